/*
 * Adapter over a fixed Achievement array: the row count is the array length and each row is filled
 * from the entry at its position. Rows are recycled through convertView, so every field is set on
 * every call; getItem and getItemId carry no data, so click handlers must work from positions.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds each rank or level range to one achievement_item row: its image, name and description.
 * Unlike AchievementAdapater nothing is locked, so no entry is faded.
 */
public class RanksAdapter extends BaseAdapter {
    private final Context mContext;
    private final Achievement[] ranks;

    public RanksAdapter(Context context, Achievement[] ranks) {
        this.mContext = context;
        this.ranks = ranks;
    }

    @Override
    public int getCount() {
        return ranks.length;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position is within 0..length-1, as ListView only asks for positions below getCount.
        final Achievement rank = ranks[position];
        View rowView = convertView;
        if (rowView == null) {
            // Inflated without a parent, so the row layout's root layout params are dropped.
            rowView = LayoutInflater.from(mContext).inflate(R.layout.achievement_item, null);
        }
        ((ImageView) rowView.findViewById(R.id.imageview_cover_art)).setImageResource(rank.getImageResource());
        ((TextView) rowView.findViewById(R.id.textview_book_name)).setText(mContext.getString(rank.getAchievementname()));
        ((TextView) rowView.findViewById(R.id.textview_book_author)).setText(mContext.getString(rank.getAchievementdescription()));
        return rowView;
    }
}

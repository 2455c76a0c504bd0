/*
 * Supplies the rows of an achievement list from a fixed array, one row per entry. Each row is
 * inflated once, with its child views cached in a ViewHolder stored as the view's tag, and
 * recycled rows reuse that holder. getView turns the achievement's resource IDs into text and an
 * icon and paints rounded backgrounds. It also fades the icon at any of the first eight positions
 * whose flag in the "data" preferences reads "null".
 */
package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AchievementAdapater extends BaseAdapter {
    private final Context mContext;
    private final Achievement[] achievements;

    /**
     * Preferences file that holds the lock flags; it is assigned when a row is first inflated and
     * reused by every later getView call.
     */
    SharedPreferences data;

    public AchievementAdapater(Context context, Achievement[] achievements) {
        this.mContext = context;
        this.achievements = achievements;
    }

    @Override
    public int getCount() {
        return achievements.length;
    }

    @Override
    public long getItemId(int position) {
        // Rows are never looked up by id or item: every id is 0 and getItem returns null, so list
        // callbacks have to work from the position.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes the array directly, so it must lie in 0..length-1, the range
        // getCount reports.
        final Achievement achievement = achievements[position];

        View rowView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.achievement_item, null);

            // configure view holder
            data = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
            final LinearLayout textwrap = (LinearLayout) rowView.findViewById(R.id.textwrap);
            ImageView imageViewCoverArt = (ImageView) rowView.findViewById(R.id.imageview_cover_art);
            TextView nameTextView = (TextView) rowView.findViewById(R.id.textview_book_name);
            TextView descriptionTextView = (TextView) rowView.findViewById(R.id.textview_book_author);
            // Keeping the found views in the tag spares findViewById calls on each recycled row.
            rowView.setTag(new AchievementAdapater.ViewHolder(nameTextView, descriptionTextView, imageViewCoverArt, textwrap));
        } else {
            rowView = convertView;
        }
        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        holder.imageViewCoverArt.setImageResource(achievement.getImageResource());
        // The stored ints are string resource IDs, so getString turns them into the displayed
        // text.
        holder.nameTextView.setText(mContext.getString(achievement.getAchievementname()));
        holder.descriptionTextView.setText(mContext.getString(achievement.getAchievementdescription()));

        // New background drawables are built on every call rather than shared, so each view owns
        // its own instance.
        GradientDrawable imgView = new GradientDrawable();
        imgView.setColor(Color.parseColor("#455A64"));
        imgView.setCornerRadius((float) 25);
        imgView.setStroke(2, Color.parseColor("#000000"));
        holder.imageViewCoverArt.setBackground(imgView);

        GradientDrawable textandprice = new GradientDrawable();
        textandprice.setColor(Color.parseColor("#FFFFFF"));
        textandprice.setCornerRadius((float) 8);
        textandprice.setStroke(2, Color.parseColor("#000000"));
        holder.textwrap.setBackground(textandprice);
        // locked achievements are shown faded
        holder.imageViewCoverArt.setAlpha((float) 1);
        // Position i is checked against key "ach" + (i + 1), so position 0 reads "ach1". Only the
        // literal string "null" marks an achievement locked, so a missing key (default "") shows
        // as unlocked, and positions 8 and above are never faded. Alpha was reset to 1 just
        // before, so a recycled row that was faded for another position does not stay faded.
        if (data.getString("ach1", "").equals("null") && position == 0) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach2", "").equals("null") && position == 1) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach3", "").equals("null") && position == 2) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach4", "").equals("null") && position == 3) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach5", "").equals("null") && position == 4) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach6", "").equals("null") && position == 5) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach7", "").equals("null") && position == 6) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }
        if (data.getString("ach8", "").equals("null") && position == 7) {
            holder.imageViewCoverArt.setAlpha((float) 0.2);
        }

        return rowView;
    }

    /**
     * Holds the four child views of one inflated row so getView can refill them without searching
     * the layout again.
     */
    private class ViewHolder {
        private final TextView nameTextView;
        private final TextView descriptionTextView;
        private final ImageView imageViewCoverArt;
        private final LinearLayout textwrap;

        public ViewHolder(TextView nameTextView, TextView descriptionTextView, ImageView imageViewCoverArt, LinearLayout textwrap) {
            this.nameTextView = nameTextView;
            this.descriptionTextView = descriptionTextView;
            this.imageViewCoverArt = imageViewCoverArt;
            this.textwrap = textwrap;
        }
    }
}

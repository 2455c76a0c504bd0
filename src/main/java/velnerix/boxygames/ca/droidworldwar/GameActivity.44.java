package velnerix.boxygames.ca.droidworldwar;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	/**
	 * Damage received by each country; can, usa and uk pair with cand, usd and ukd, the damage
	 * each one inflicted.
	 */
	private double can = 0;
	private double usa = 0;
	private double uk = 0;
	/**
	 * Damage inflicted by each country; net score is inflicted minus received, e.g. cand 500 and
	 * can 200 give 300.
	 */
	private double cand = 0;
	private double usd = 0;
	private double ukd = 0;
	private String weeklychallenge = "";
	private double weeklychallengeday = 0;
	private double weeklychalcanada = 0;
	private double weeklychalusa = 0;
	private double weeklychaluk = 0;
	/**
	 * Each list must hold at least as many entries as its adapter's _data, or getView throws
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<Double> dmglistweeklywarstats = new ArrayList<>();
	private ArrayList<Double> dmglistwarstats = new ArrayList<>();
	private HashMap<String, Object> weeklywarhash = new HashMap<>();
	
	private Intent i;
	private com.google.firebase.database.DatabaseReference warinfo;
	
	/**
	 * Overall standings: the row count comes from _data, but each row's score and country come
	 * from dmglistwarstats and the six damage fields.
	 */
	public class Warstats_listAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Warstats_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.countryview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView dmgscore = _view.findViewById(R.id.dmgscore);
			final TextView damagescorenum = _view.findViewById(R.id.damagescorenum);
			final ImageView flagimg = _view.findViewById(R.id.flagimg);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout dmgsummaryview = _view.findViewById(R.id.dmgsummaryview);
			final TextView countryname = _view.findViewById(R.id.countryname);
			final TextView place = _view.findViewById(R.id.place);
			final TextView cd = _view.findViewById(R.id.cd);
			final TextView dmginflicted = _view.findViewById(R.id.dmginflicted);
			final TextView dmginflictednum = _view.findViewById(R.id.dmginflictednum);
			final TextView dmgreceived = _view.findViewById(R.id.dmgreceived);
			final TextView dmgreceivednum = _view.findViewById(R.id.dmgreceivednum);
			
			_round_corners_white2(linear2);
			_round_corners_white2(damagescorenum);
			
			// Position is zero-based, so position 0 shows "Place #1"; ranking follows the order of
			// dmglistwarstats.
			place.setText("Place #".concat(String.valueOf((long)(_position + 1))));
			// The score is cut to a whole number, so the country lookup below matches only when a
			// net score has no fraction.
			damagescorenum.setText(String.valueOf((long)(dmglistwarstats.get((int)_position).doubleValue())));
			
			if (Double.parseDouble(damagescorenum.getText().toString()) == 0.0d) {
				linear1.setVisibility(View.GONE);
				dmgscore.setVisibility(View.GONE);
				damagescorenum.setVisibility(View.GONE);
			}
			else {
				// Rows are recycled, so a row hidden for a zero score must be shown again here.
				linear1.setVisibility(View.VISIBLE);
				dmgscore.setVisibility(View.VISIBLE);
				damagescorenum.setVisibility(View.VISIBLE);
			}
			
			// Identify the country by matching its net score (inflicted minus received)
			if (Double.parseDouble(damagescorenum.getText().toString()) == cand-can) {
				countryname.setText("Canada");
				flagimg.setImageResource(R.drawable.canf);
				dmginflictednum.setText(String.valueOf((long)(cand)));
				dmgreceivednum.setText(String.valueOf((long)(can)));
			}
			else {
				// When two countries share a net score, the earlier check wins and both rows show
				// that country; when none match, the recycled row keeps the country it showed
				// before.
				if (Double.parseDouble(damagescorenum.getText().toString()) == usd-usa) {
					countryname.setText("USA");
					flagimg.setImageResource(R.drawable.usflag);
					dmginflictednum.setText(String.valueOf((long)(usd)));
					dmgreceivednum.setText(String.valueOf((long)(usa)));
				}
				else {
					if (Double.parseDouble(damagescorenum.getText().toString()) == ukd-uk) {
						countryname.setText("UK");
						flagimg.setImageResource(R.drawable.ukflagnew);
						dmginflictednum.setText(String.valueOf((long)(ukd)));
						dmgreceivednum.setText(String.valueOf((long)(uk)));
					}
				}
			}
			
			return _view;
		}
	}

	/**
	 * Weekly standings: like the overall list, but the scores are the weekly totals and received
	 * damage is not shown.
	 */
	public class Weeklywarstats_listAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Weeklywarstats_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.weeklywar_view, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView dmgscore = _view.findViewById(R.id.dmgscore);
			final TextView damagescorenum = _view.findViewById(R.id.damagescorenum);
			final ImageView flagimg = _view.findViewById(R.id.flagimg);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout dmgsummaryview = _view.findViewById(R.id.dmgsummaryview);
			final TextView countryname = _view.findViewById(R.id.countryname);
			final TextView place = _view.findViewById(R.id.place);
			final TextView cd = _view.findViewById(R.id.cd);
			final TextView dmginflicted = _view.findViewById(R.id.dmginflicted);
			final TextView dmginflictednum = _view.findViewById(R.id.dmginflictednum);
			final TextView dmgreceived = _view.findViewById(R.id.dmgreceived);
			final TextView dmgreceivednum = _view.findViewById(R.id.dmgreceivednum);
			
			_round_corners_white2(linear2);
			_round_corners_white2(damagescorenum);
			
			place.setText("Place #".concat(String.valueOf((long)(_position + 1))));
			damagescorenum.setText(String.valueOf((long)(dmglistweeklywarstats.get((int)_position).doubleValue())));
			
			// Weekly rows only track inflicted damage.
			dmgreceivednum.setVisibility(View.GONE);
			
			if (Double.parseDouble(damagescorenum.getText().toString()) == 0.0d) {
				linear1.setVisibility(View.GONE);
				dmgscore.setVisibility(View.GONE);
				damagescorenum.setVisibility(View.GONE);
			}
			else {
				linear1.setVisibility(View.VISIBLE);
				dmgscore.setVisibility(View.VISIBLE);
				damagescorenum.setVisibility(View.VISIBLE);
			}
			
			// Ties and non-matches behave as in the overall list: Canada is checked first, then
			// USA, then UK.
			if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychalcanada) {
				countryname.setText("Canada");
				flagimg.setImageResource(R.drawable.canf);
				dmginflictednum.setText(String.valueOf((long)(weeklychalcanada)));
			}
			else {
				if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychalusa) {
					countryname.setText("USA");
					flagimg.setImageResource(R.drawable.usflag);
					dmginflictednum.setText(String.valueOf((long)(weeklychalusa)));
				}
				else {
					if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychaluk) {
						countryname.setText("UK");
						flagimg.setImageResource(R.drawable.ukflagnew);
						dmginflictednum.setText(String.valueOf((long)(weeklychaluk)));
					}
				}
			}
			
			// After the sixth day of an active weekly challenge, record the first-place country as the winner
			if (weeklychallenge.equals("true") && weeklychallengeday > 6.0d) {
				// This runs every time the first row is bound, so the winner is written again on
				// each redraw or scroll back to the top.
				if (place.getText().equals("Place #1")) {
					// No winner is recorded while the top weekly score is zero.
					if (dmglistweeklywarstats.get(0) != 0.0d) {
						weeklywarhash = new HashMap<>();
						weeklywarhash.put("wc", countryname.getText().toString());
						warinfo.child("warinfo").updateChildren(weeklywarhash);
						weeklywarhash.clear();
					}
				}
			}
			return _view;
		}
	}
}

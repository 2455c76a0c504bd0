package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private SharedPreferences data;
	private String country_str;

	private ArrayList<HashMap<String, Object>> battle_list;
	private Intent i;
	private ArrayList<String> countrybattles;
	private ArrayList<String> battleusers;
	private ArrayList<String> battle_active;
	private ArrayList<String> damlist;
    private LinearLayout battle_view_bg;
	private GifImageView attack_img;
	private LinearLayout linear4;	
    
	
	/**
	 * Each row reads battle_active, battleusers, countrybattles and damlist at the same position,
	 * but the row count comes from _data, so those four lists must be at least as long as _data
	 * and in the same order.
	 */
	public class Battle_listviewAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;

		public Battle_listviewAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// The id is the position, so ids are not stable when the list contents change.
			return _index;
		}

        @Override
		public View getView(final int _position, View _v, ViewGroup _container) {
            LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.battle_list, null);
			}

			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            final TextView damageplayer = (TextView) _view.findViewById(R.id.usersdamage);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView flag = (ImageView) _view.findViewById(R.id.flag);
			final TextView countryname = (TextView) _view.findViewById(R.id.countryname);
			final TextView username = (TextView) _view.findViewById(R.id.username);
			final TextView battlestatus = (TextView) _view.findViewById(R.id.battlestatus);
			final TextView attack_button = (TextView) _view.findViewById(R.id.attack_button);

            _round_corners_white(linear4);
			_black_corners(attack_button);
			attack_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);

            // The literal text "null" in battle_active marks a row with no active battle;
            // usernamestr must be set before rows are drawn.
            battlestatus.setText(battle_active.get(_position));
			username.setText(battleusers.get(_position));
			countryname.setText(countrybattles.get(_position));
            damageplayer.setText("Player Damage: ".concat(damlist.get(_position)));

			// Hide rows without an active battle, from the player's own country, or belonging to the player
			if((battlestatus.getText().toString().equals("null")) || (countryname.getText().toString().equals(country_str))|| (username.getText().toString().toUpperCase().equals(usernamestr.toUpperCase()))){
				linear4.setVisibility(View.GONE);
			} else {
				linear4.setVisibility(View.VISIBLE);
			}

			// The flag is chosen by exact, case-sensitive country name, and only these three names
			// set one.
			if(countryname.getText().toString().equals("Canada")) {
				flag.setImageResource(R.drawable.canadaflag);
			} else if(countryname.getText().toString().equals("USA")){
				flag.setImageResource(R.drawable.usaflag);
			} else if(countryname.getText().toString().equals("UK")){
				flag.setImageResource(R.drawable.ukflag);
			}
			
			// defender_name and defender_country are set before the delayed call, because
			// _set_defender_battle runs 750 ms later on the main looper.
			attack_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(attack_button);
                    _set_dammin_dammax();
                    _zoomin_animation(battle_view_bg);
                    attack_img.setImageResource(R.drawable.droidbattle);
                    // Each preference change is committed on its own, so the stored state is
                    // updated in this order: removals first, then the flags.
                    data.edit().remove("practice").commit();
                    data.edit().remove("stoleitem").commit();

                    data.edit().putString("checkdata", "true").commit();
                    data.edit().putString("battleinitiated", "true").commit();
			        practicebattle = false; 
                    // Upper-casing matches the case-insensitive name check used to hide the
                    // player's own rows.
                    defender_name = username.getText().toString().toUpperCase();
                    defender_country = countryname.getText().toString();
                    Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							_set_defender_battle();
						}
					}, 750);
				}
			});
			
			return _view;
		}
	}

	public class Listview_myarmorAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;

		public Listview_myarmorAdapter(ArrayList<HashMap<String, Object>> _arr) {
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

	}

    private boolean practicebattle = false;
    private String username;
    private String usernamestr;
    private String defender_name;
    private String defender_country;

}

package velnerix.boxygames.ca.droidworldwar;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen activity. Its war statistics are read from the warinfo node, and the player's
 * practice score is written under userlistinfo.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private double tutorialclicks = 0;
	private double damage_inflicted;
	private double damage_num;
	
	private String usernamestr;
	private double can = 0;
	private double usa = 0;
	private double uk = 0;
	private double n = 0;
	private double n2 = 0;
	private double cand = 0;
	private double usd = 0;
	private double ukd = 0;
	private double weeklychallengeday = 0;
	private double weeklychalcanada = 0;
	private double weeklychalusa = 0;
	private double weeklychaluk = 0;
	private ArrayList<Double> dmglistweeklywarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> weeklywarinfolistmapwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> weeklylistmapwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> warinfolistmapwarstats = new ArrayList<>();
	private ArrayList<Double> dmglistwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmapwarstats = new ArrayList<>();
	private ArrayList<Double> l1 = new ArrayList<>();
	private ArrayList<Double> l2 = new ArrayList<>();
	private ArrayList<Double> l3 = new ArrayList<>();
	private ArrayList<Double> l4 = new ArrayList<>();
	private ArrayList<Double> l5 = new ArrayList<>();
	private ArrayList<Double> l6 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap2warstats = new ArrayList<>();
	
	private ArrayList<HashMap<String, Object>> listmap2;
	
	private HashMap<String, Object> damagescoremap;
	
	private Intent i;
	private SharedPreferences settings;
	private SharedPreferences data;
	
	private DatabaseReference warinfo;
	private DatabaseReference userlistinfo;
	
	private LinearLayout warstatsview;
	private LinearLayout weeklywarbg;
	private LinearLayout warstattop;
	private NonScrollListView warstats_list;
	private LinearLayout tasksview;
	private ListView weeklywarlisthidden;
	private NonScrollListView weeklywarlist;
	private TextView weeklywarday;
	private ObjectAnimator zoomin1 = new ObjectAnimator();
	private ObjectAnimator zoomin2 = new ObjectAnimator();
	private ObjectAnimator zoomin3 = new ObjectAnimator();
	private ObjectAnimator zoomin4 = new ObjectAnimator();
	private ImageView maincountryflag;
	private Timer _timer;
	private TimerTask setdata;
	

	private void _animate_taskview () {
		// An unset preference (the empty default) counts as "fullanimation". Any other value skips
		// the animation and puts the view straight at its resting scale.
		if (settings.getString("animations2", "").equals("") || settings.getString("animations2", "").equals("fullanimation")) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					zoomin1.setTarget(tasksview);
					zoomin1.setPropertyName("scaleX");
					// Starts at four times normal size and bounces down to 1.
					zoomin1.setFloatValues((float)4, (float)1);
					zoomin1.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin1.setInterpolator(new BounceInterpolator());
					zoomin1.start();
					zoomin2.setTarget(tasksview);
					zoomin2.setPropertyName("scaleY");
					zoomin2.setFloatValues((float)4, (float)1);
					zoomin2.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin2.setInterpolator(new BounceInterpolator());
					zoomin2.start();
					// The world stats animation posts its own 500 ms delay, so it starts about
					// 1000 ms after this method is called.
					_animate_worldstat();
				}
			}, 500);
		}
		else {
			tasksview.setScaleX((float)1);
			tasksview.setScaleY((float)1);
		}
	}
	
	
	private void _animate_myflag () {
		zoomin3.setTarget(maincountryflag);
		zoomin3.setPropertyName("translationX");
		// Starts one screen width to the right, in pixels, and slides to its laid-out position.
		zoomin3.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)0);
		zoomin3.setRepeatMode(ObjectAnimator.REVERSE);
		zoomin3.setInterpolator(new LinearInterpolator());
		zoomin3.start();
	}
	
	
	private void _animate_worldstat () {
		if (settings.getString("animations2", "").equals("") || settings.getString("animations2", "").equals("fullanimation")) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					zoomin4.setTarget(warstatsview);
					zoomin4.setPropertyName("translationY");
					// Starts offset by the display width in pixels and moves back to 0.
					zoomin4.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)0);
					zoomin4.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin4.setInterpolator(new LinearInterpolator());
					zoomin4.start();
				}
			}, 500);
		}
		else {
			warstatsview.setTranslationY((float)0);
		}
	}
	
	
	/**
	 * Writes only the "pract" field for this user. updateChildren leaves the user's other fields
	 * unchanged.
	 */
	private void _set_damage_score () {
		damagescoremap = new HashMap<>();
		// Stores the difference, for example 120 inflicted minus 80 gives 40.
		damagescoremap.put("pract", damage_inflicted - damage_num);
		// The uppercased name is the key, so "bob" and "BOB" write to the same child.
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(damagescoremap);
		damagescoremap.clear();
	}
	
	
	/**
	 * Loads war totals once and fills the war stats list. Each child must hold c, u, uk, cd, ud
	 * and ukd with values that parse as numbers. A missing key or a non-number throws outside the
	 * try block.
	 */
	private void _warstats_info2 () {
		listmapwarstats.clear();
		listmap2warstats.clear();
		dmglistwarstats.clear();
		warinfolistmapwarstats.clear();
		warstats_list.setDivider(null);
		_round_corners_white2(warstattop);
		warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// Replaced on every callback. If a child fails to convert, the children read
				// before it are kept.
				warinfolistmapwarstats = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						warinfolistmapwarstats.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				l1.clear();
				l2.clear();
				l3.clear();
				l4.clear();
				l5.clear();
				l6.clear();
				n = 0;
				// l1 to l6 take each child's own values. The display rows always read child 0, so
				// every pass adds the same three rows: 3 × children rows in each list.
				for(int _repeat447 = 0; _repeat447 < (int)(warinfolistmapwarstats.size()); _repeat447++) {
					l1.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("c").toString()));
					l2.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("u").toString()));
					l3.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("uk").toString()));
					l4.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("cd").toString()));
					l5.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("ukd").toString()));
					l6.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("ud").toString()));
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("c").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("u").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("uk").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("cd").toString());
						listmap2.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("ud").toString());
						listmap2.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("ukd").toString());
						listmap2.add(_item);
					}
					
					n++;
				}
				// Needs at least one child. With an empty snapshot, get(0) throws.
				can = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("c").toString());
				usa = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("u").toString());
				uk = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("uk").toString());
				cand = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("cd").toString());
				usd = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("ud").toString());
				ukd = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("ukd").toString());
				n2 = 0;
				for(int _repeat554 = 0; _repeat554 < (int)(listmapwarstats.size()); _repeat554++) {
					// Pairs rows by position: c with cd, u with ud and uk with ukd, because both
					// lists are filled in the same order. For example, c = 300 and cd = 500 give
					// 200.
					dmglistwarstats.add(Double.parseDouble(listmap2.get((int)n2).get("cou").toString()) - Double.parseDouble(listmapwarstats.get((int)n2).get("cou").toString()));
					n2++;
				}
				// Largest value first. After sorting, dmglistwarstats no longer lines up index for
				// index with listmapwarstats.
				Collections.sort(dmglistwarstats, Collections.reverseOrder());
				warstats_list.setAdapter(new Warstats_listAdapter(listmapwarstats));
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Loads the weekly challenge totals (wccan, wcusa, wcuk) from the same warinfo node. The same
	 * rules about child 0 and numeric values apply.
	 */
	private void _weeklywar_stats_data () {
		weeklylistmapwarstats.clear();
		listmap2warstats.clear();
		dmglistweeklywarstats.clear();
		weeklywarinfolistmapwarstats.clear();
		warstats_list.setDivider(null);
		_round_corners_white2(warstattop);
		warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				weeklywarinfolistmapwarstats = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						weeklywarinfolistmapwarstats.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				l1.clear();
				l2.clear();
				l3.clear();
				l4.clear();
				l5.clear();
				l6.clear();
				n = 0;
				for(int _repeat447 = 0; _repeat447 < (int)(weeklywarinfolistmapwarstats.size()); _repeat447++) {
					l1.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wccan").toString()));
					l2.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wcusa").toString()));
					l3.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wcuk").toString()));
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wccan").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wcusa").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wcuk").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					n++;
				}
				weeklychalcanada = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wccan").toString());
				weeklychalusa = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wcusa").toString());
				weeklychaluk = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wcuk").toString());
				// Truncated toward zero. Day 3 shows "DAYS LEFT 4", and day 2.5 also shows 4.
				weeklywarday.setText("DAYS LEFT ".concat(String.valueOf((long)(7 - weeklychallengeday))));
				n2 = 0;
				for(int _repeat507 = 0; _repeat507 < (int)(weeklylistmapwarstats.size()); _repeat507++) {
					// Weekly rows are ranked on their raw totals, not on a difference.
					dmglistweeklywarstats.add(Double.parseDouble(weeklylistmapwarstats.get((int)n2).get("cou").toString()));
					n2++;
				}
				Collections.sort(dmglistweeklywarstats, Collections.reverseOrder());
				weeklywarlist.setAdapter(new Weeklywarstats_listAdapter(weeklylistmapwarstats));
				// TimerTask runs on the timer thread, so setting the adapter is passed back to the
				// UI thread. Every load schedules another task on the same timer.
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								weeklywarlisthidden.setAdapter(new Weeklywarstats_listAdapter(weeklylistmapwarstats));
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(500));
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	private void _weekly_challenge_dialog () {
		// The load is asynchronous. The views become visible at once and the list fills when the
		// callback arrives.
		_weeklywar_stats_data();
		weeklywarbg.setVisibility(View.VISIBLE);
		weeklywarlist.setVisibility(View.VISIBLE);
	}
	
	
	private void _new_button_dialog () {
		// Kept final so the click listener can reuse it for the delayed dismiss.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					View v = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(v);
					final AlertDialog dialog = builder.create();
					// The dialog can only be closed through the third tap on the background.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					// Transparent window, so only the rounded shape drawn on dialogbg shows.
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = v.findViewById(R.id.tutorialdialogtext);
					final ImageView view2 = v.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = v.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout dialogbg = v.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = (LinearLayout)v.findViewById(R.id.tutorialmainbg);
					// Moves the panel one screen width to the left so that the slide-in starts
					// off-screen.
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - (float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, dialogbg);
					_dialog_slide_in(tutorialbackground);
					
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							_animate_dialog_click(tutorialbackground);
							// The opening text below sets the count to 1, so taps 1 and 2 advance
							// the text and tap 3 closes the dialog. This depends on tutorialclicks
							// being 0 when the dialog opens, because the field is never reset
							// here.
							if (tutorialclicks == 1) {
								tutorialdialogtxt.setText("THE BIG RED BUTTON ALLOWS YOU TO DO A MULTI ATTACK ON THE ENEMY UNTIL AN ATTACK IS MISSED!");
								tutorialclicks++;
							}
							else if (tutorialclicks == 2) {
								tutorialdialogtxt.setText("CLICK THE BIG RED BUTTON NOW IT WON'T HURT!!");
								tutorialclicks++;
							}
							else if (tutorialclicks == 3) {
								_dialog_slide_out(tutorialbackground);
								// Matches the slide-out delay, so the dialog is dismissed once the
								// panel has left the screen.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
										// The flag is saved as the string "true", and only after
										// the dialog is dismissed. commit writes it synchronously.
										data.edit().putString("bigred", "true").commit();
									}
								}, 500);
							}
						}
					});
					_black_corners(confirmbutton);
					_black_corners(view2);
					tutorialdialogtxt.setText("LOOKS LIKE THE MILITARY HAS DONE SOME UPGRADES, LOOK AT THE SHINY NEW BUTTON!");
					tutorialclicks++;
					confirmbutton.setText("Dismiss");
					view2.setImageResource(R.drawable.bigredreleased);
				}
				catch (Exception e) {
				}
			}
		}, 500);
	}
}

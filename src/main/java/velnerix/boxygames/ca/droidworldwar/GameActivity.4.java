package velnerix.boxygames.ca.droidworldwar;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * Main game screen; it also receives the rewarded video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private ProgressBar _drawer_loading;
	private ImageView _drawer_profile_pic;
	private TextView _drawer_signout_button;
	private OnFailureListener _profilepics_failure_listener;
	private OnProgressListener _profilepics_upload_progress_listener;
	private OnSuccessListener<UploadTask.TaskSnapshot> _profilepics_upload_success_listener;
	private Toolbar _toolbar;
	private GridView achievementsgrid;
	private LinearLayout achieveview;
	private AdView adView;
	private LinearLayout adminview;
	private LinearLayout allequipment_dialogview;
	private LinearLayout alllevelsview;
	private LinearLayout allranksview;
	private LinearLayout armor_bg;
	private TextView armormarket_button;
	private ScrollView armorscroll;
	private GifImageView attack_img;
	private LinearLayout battle_initiated_bg;
	private NonScrollListView battle_listview;
	private ProgressBar battle_loading;
	private LinearLayout battle_view_bg;
	private LinearLayout battlehitanimation;
	private ScrollView buyselljobviewscroll;
	private LinearLayout co_workers_list;
	private TextView comeback;
	private SharedPreferences data;
	private TextView date_n_time;
	private TextView day_started;
	private LinearLayout employeeinfo_mainbg;
	private TextView equipment_button;
	private TextView equipment_stats_txt;
	private LinearLayout equipmentbg;
	private HorizontalScrollView equipmentscroll;
	private LinearLayout fightbg;
	private TextView fightbutton1hit;
	private TextView fightbutton_multihit;
	private LinearLayout food_marketbg;
	private LinearLayout foodmarket_topview;
	private TextView freegold_button;
	private TextView freerank_button;
	private ScrollView home_viewscroll;
	private ImageView imageview3;
	private TextView items_button;
	private TextView itemsupgraded_battlebutton;
	private GridView levelssgrid;
	private LinearLayout linearadview;
	private NonScrollListView listview_myarmor;
	private ProgressBar loading_data;
	private ProgressBar loadingbattle;
	private ProgressBar loadingmain1;
	private ImageView maincountryflag;
	private LinearLayout material_list_view;
	private TextView military_damage;
	private TextView militarybase_name;
	private LinearLayout missedattackanimate;
	private ScrollView my_armorall;
	private LinearLayout my_workers_list;
	private LinearLayout myarmorselection_bg;
	private LinearLayout mycareer_mainview;
	private TextView mycareertxt;
	private LinearLayout myjobinfoview;
	private ListView playerstatslist;
	private LinearLayout playerstatsview;
	private TextView practice_battletxt;
	private ProgressBar progressbar1;
	private GridView ranksgrid;
	private TextView removeadsbutt;
	private HorizontalScrollView scroll;
	private TimerTask setdata;
	private SharedPreferences settings;
	private TextView stat_button;
	private TextView tasks_button;
	private TextView tasks_text;
	private HorizontalScrollView tasksitemsequip;
	private LinearLayout tasksview;
	private TextView textview3;
	private TimerTask time;
	private LinearLayout topview;
	private Button training_button;
	private TextView training_session;
	private NonScrollListView warstats_list;
	private LinearLayout warstatsview;
	private LinearLayout weeklywarbg;
	private NonScrollListView weeklywarlist;
	private Button work;
	private EditText work_number;
	private LinearLayout workerinfobg;
	private TextView yougained;
	private TextView youmadethecompany;
	private String weeklychallenge = "";
	private String attackerstring = "";
	private boolean filepic = false;
	private String tutorial3 = "";
	private Timer _timer;
	private String category;
	private Achievement[] achieves;
	private Achievement[] ranks;
	private Achievement[] levels;
	private double daynumber;
	private double health_num;
	private String usernamestr;
	private String country_str;
	private HashMap<String, Object> updateuser;
	private String sellitemname;
	private String tutorialstr;
	private Calendar cal;
	private Intent i;
	private DatabaseReference userlistinfo;
	private StorageReference profilepics;
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Only request code 101 is handled; results for any other code are ignored.
		switch (_requestCode) {
			case 101:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				
				if (_data != null) {
					// Multiple selection comes back as ClipData; a single pick comes back only
					// through getData().
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				filepic = false;
				// Only the first selected file is uploaded. The storage object name is the stored
				// username followed by that file's full local path, e.g. "bob" +
				// "/storage/x/a.jpg".
				profilepics.child(data.getString("username", "").concat(_filePath.get((int)(0)))).putFile(Uri.fromFile(new File(_filePath.get((int)(0))))).addOnSuccessListener(_profilepics_upload_success_listener).addOnFailureListener(_profilepics_failure_listener).addOnProgressListener(_profilepics_upload_progress_listener);
				// The picture is swapped for a spinner while the upload runs. A cancelled pick
				// (the else branch) restores the picture.
				_drawer_profile_pic.setVisibility(View.GONE);
				_drawer_loading.setVisibility(View.VISIBLE);
				if (data.getString("tut3main", "").equals("")) {
					setdata = new TimerTask() {
						@Override
						public void run() {
							// TimerTask runs on the Timer's thread; starting activities and
							// touching views has to happen on the main thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The flag is saved before the restart, so the relaunched
									// activity skips this branch and does not restart again.
									data.edit().putString("tut3main", "true").commit();
									i.setClass(GameActivity.this, GameActivity.class);
									// CLEAR_TOP drops this instance so the relaunch replaces it
									// rather than stacking a second copy.
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							});
						}
					};
					_timer.schedule(setdata, (long)(500));
				}
			}
			else {
				_drawer_profile_pic.setVisibility(View.VISIBLE);
				_drawer_loading.setVisibility(View.GONE);
			}
			break;
			default:
			break;
		}
	}
	/**
	 * Builds the starting state. Views are hidden or disabled first, and after 1 s a timer task
	 * reveals them and starts the per-second clock.
	 */
	private void initializeLogic() {
		overridePendingTransition(0,0);
		// tasksview starts at four times its size and INVISIBLE (it keeps its layout space) until
		// the clock task shows it.
		tasksview.setScaleX((float) 4);
		tasksview.setScaleY((float) 4);
		// These views start one screen width or height away, so they sit off screen until moved
		// back.
		missedattackanimate.setTranslationX((float) (missedattackanimate.getTranslationX() + SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
		maincountryflag.setTranslationX((float) (maincountryflag.getTranslationX() + SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
		my_armorall.setTranslationY((float) (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - my_armorall.getTranslationY()));
		warstatsview.setTranslationY((float) (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - warstatsview.getTranslationY()));
		loadingmain1.setVisibility(View.VISIBLE);
		_drawer_signout_button.setVisibility(View.GONE);
		category.equals("null");
		// These keys hold state for one session. Removing them at startup keeps values from a
		// previous run from leaking into this one. commit() writes synchronously before the next
		// step.
		data.edit().remove("mycareer").commit();
		data.edit().putString("checkdata", "true").commit();
		data.edit().remove("battlestarted").commit();
		data.edit().remove("watchingbattle").commit();
		data.edit().remove("stat").commit();
		data.edit().remove("currentattacker").commit();
		data.edit().remove("tattacker").commit();
		data.edit().remove("mycareer").commit();
		data.edit().putString("checkdata", "true").commit();
		data.edit().remove("sellarmor").commit();
		data.edit().remove("combiningarmor").commit();
		data.edit().remove("itemdropped").commit();
		data.edit().remove("weapondrop").commit();
		data.edit().remove("click1").commit();
		data.edit().remove("click2").commit();
		data.edit().remove("click3").commit();
		data.edit().remove("click4").commit();
		createNotificationChannels();
		_set_all_enabledfalse();
		_set_fonts();
		_set_all_styles();
		_set_battle_data();
		AchievementAdapater adapter = new AchievementAdapater(this, achieves);
		
		achievementsgrid.setAdapter(adapter);
		RanksAdapter ranks_adapter = new RanksAdapter(this, ranks);
		
		ranksgrid.setAdapter(ranks_adapter);
		// The levels grid reuses the ranks adapter with the levels array.
		RanksAdapter levels_adapter = new RanksAdapter(this, levels);
		
		levelssgrid.setAdapter(levels_adapter);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			// An ad is requested only when "adsaloud" is exactly "false". Any exception in this
			// block is ignored and setup continues.
			if (data.getString("adsaloud", "").equals("false")) {
				adView.loadAd(adRequest);
			}
			removeadsbutt.setVisibility(View.VISIBLE);
			linearadview.setVisibility(View.VISIBLE);
			removeadsbutt.setVisibility(View.VISIBLE);
		} catch(Exception e) {
			
		}
		militarybase_name.setText(country_str);
		// country_str must be non-null here or concat throws.
		practice_battletxt.setText(country_str.concat(" military base"));
		loadingbattle.setVisibility(View.GONE);
		scroll.setHorizontalScrollBarEnabled(false);
		equipmentscroll.setHorizontalScrollBarEnabled(false);
		tasksitemsequip.setHorizontalScrollBarEnabled(false);
		listview_myarmor.setVerticalScrollBarEnabled(false);
		armorscroll.setVerticalScrollBarEnabled(false);
		home_viewscroll.setVerticalScrollBarEnabled(false);
		buyselljobviewscroll.setVerticalScrollBarEnabled(false);
		battle_listview.setDivider(null);
		listview_myarmor.setDivider(null);
		weeklywarlist.setDivider(null);
		work_number.setElevation((float) 8);
		_drawer_loading.setVisibility(View.GONE);
		// The string "null" is used as the "nothing selected" value, and the checks below compare
		// against that string, not against a Java null.
		sellitemname = "null";
		// This task runs once, 1 s after setup. It reveals the main UI, schedules setdata 500 ms
		// later and then replaces "time" with the repeating clock task.
		time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Animations are switched off for this one username.
						if (usernamestr.equals("EXAMPLEUSER")) {
							settings.edit().putString("animations", "").commit();
							settings.edit().putString("animations2", "noanimations").commit();
						}
						_set_rank_imgs();
						data.edit().putString("activitycreated", "true").commit();
						data.edit().putString("stat", "true").commit();
						progressbar1.setVisibility(View.GONE);
						topview.setVisibility(View.VISIBLE);
						items_button.setVisibility(View.VISIBLE);
						itemsupgraded_battlebutton.setVisibility(View.VISIBLE);
						tasks_text.setVisibility(View.VISIBLE);
						scroll.setVisibility(View.VISIBLE);
						armor_bg.setVisibility(View.VISIBLE);
						tasksitemsequip.setVisibility(View.VISIBLE);
						warstatsview.setVisibility(View.VISIBLE);
						loadingmain1.setVisibility(View.GONE);
						_set_war_info();
						_animate_taskview();
						_set_career_list();
						_check_armor_images();
						_set_all_enabledtrue();
						_check_if_fired();
						_warstats_info2();
						_check_attacker();
						_check_tutorial1();
						_check_tutorial2();
						loading_data.setVisibility(View.GONE);
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_set_status_online();
										_set_dammin_dammax();
										_set_mainuserinfo();
										_set_foodalg();
										_set_damage_score();
										// The attacker dialog opens only when no attacker is
										// recorded (the string "null") and no battle is being
										// watched. "watchingbattle" is cleared during setup, so it
										// is empty unless set after that.
										if (attackerstring.equals("null") && data.getString("watchingbattle", "").equals("")) {
											_attacker_dialog();
										}
										// This Handler is created inside runOnUiThread, so every
										// runnable posted to it runs on the main thread. That is
										// about 1.5 s after this task started.
										final Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												// tutorialstr is read when the runnable fires, not
												// when it is posted, so a change made in those 1.5 s
												// is seen.
												if (tutorialstr.equals("true")) {
													_battle_summary();
												}
											}
										}, 1500);
										if (tutorialstr.equals("true")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
												}
											}, 1500);
										}
										if (tutorial3.equals("null")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													_new_job_dialog();
												}
											}, 1500);
										}
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if (tutorialstr.equals("true")) {
													_check_achievement();
												}
											}
										}, 1500);
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if (tutorialstr.equals("true")) {
													_check_if_rewarded();
												}
											}
										}, 1500);
										if (tutorialstr.equals("null")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													_main_tutorial();
												}
											}, 1500);
										}
										// A health value below 1 hides the fight panel.
										if (health_num < 1) {
											fightbg.setVisibility(View.GONE);
										}
										if (tutorialstr.equals("true")) {
											fightbutton_multihit.setVisibility(View.VISIBLE);
											// The leaderboard needs both the local
											// "weeklychallenge" key to be empty and the loaded
											// flag to be "true".
											if (data.getString("weeklychallenge", "").equals("") && weeklychallenge.equals("true")) {
												handler.postDelayed(new Runnable() {
													@Override
													public void run() {
														_weekly_challenge_leaderboard();
													}
												}, 1500);
											}
											else if (weeklychallenge.equals("null")) {
												data.edit().remove("weeklychallenge").commit();
												updateuser = new HashMap<>();
												updateuser.put("wch", "null");
												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
												updateuser.clear();
											}
										}
										else {
											fightbutton_multihit.setVisibility(View.GONE);
										}
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(500));
						// Reassigning "time" here only changes the field. The one-shot task that
						// is already running is unaffected.
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cal = Calendar.getInstance();
										date_n_time.setText(new SimpleDateFormat("HH:mm:ss").format(cal.getTime()));
										if (new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
											// HH is always 00 to 23, so it parses to 0..23 and
											// this test always passes: the four checks run on
											// every tick at any hour.
											if (Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) < 100) {
												_check_training();
												_check_work();
												_check_health();
												_check_heal_time();
											}
										}
										else {
											_check_training();
											_check_work();
											_check_health();
											_check_heal_time();
										}
										if (data.getString("mycareer", "").equals("true")) {
											if (new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
												tasks_text.setText("Come Back After 1am To Start Your Tasks");
												tasksview.setVisibility(View.GONE);
											}
											else if (Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) < 100) {
												tasks_text.setText("Come Back After 1am To Start Your Tasks");
												tasksview.setVisibility(View.GONE);
											}
											else {
												tasks_text.setText("Daily Tasks");
											}
										}
										else if (!new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
											tasksview.setVisibility(View.VISIBLE);
											tasks_button.setEnabled(true);
											items_button.setEnabled(true);
											equipment_button.setEnabled(true);
											tasks_text.setText("Daily Tasks");
										}
										else {
											tasks_text.setText("Come Back After 1am To Start Your Tasks");
											tasksview.setVisibility(View.GONE);
										}
									}
								});
							}
						};
						// The clock ticks every 1000 ms from now on, for as long as _timer runs.
						_timer.scheduleAtFixedRate(time, (int)(0), (int)(1000));
					}
				});
			}
		};
		_timer.schedule(time, (int)(1000));
		warstats_list.setEnabled(false);
		fightbutton1hit.setBackgroundResource(R.drawable.fightbuttreleasednew);
		fightbutton1hit.setElevation((float) 10);
		weeklywarbg.setVisibility(View.GONE);
		imageview3.setVisibility(View.VISIBLE);
		stat_button.setVisibility(View.VISIBLE);
		missedattackanimate.setVisibility(View.GONE);
		battlehitanimation.setVisibility(View.GONE);
		warstatsview.setVisibility(View.GONE);
		freegold_button.setVisibility(View.GONE);
		freerank_button.setVisibility(View.GONE);
		employeeinfo_mainbg.setVisibility(View.GONE);
		loading_data.setVisibility(View.VISIBLE);
		my_armorall.setVisibility(View.GONE);
		myarmorselection_bg.setVisibility(View.GONE);
		workerinfobg.setVisibility(View.GONE);
		alllevelsview.setVisibility(View.GONE);
		allranksview.setVisibility(View.GONE);
		material_list_view.setVisibility(View.GONE);
		co_workers_list.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		my_workers_list.setVisibility(View.GONE);
		playerstatslist.setVisibility(View.GONE);
		playerstatsview.setVisibility(View.GONE);
		work.setVisibility(View.GONE);
		adminview.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		battle_view_bg.setVisibility(View.GONE);
		battle_initiated_bg.setVisibility(View.GONE);
		battle_loading.setVisibility(View.GONE);
		yougained.setVisibility(View.GONE);
		youmadethecompany.setVisibility(View.GONE);
		comeback.setVisibility(View.GONE);
		achievementsgrid.setVisibility(View.GONE);
		achieveview.setVisibility(View.GONE);
		allequipment_dialogview.setVisibility(View.GONE);
		// This hides the ad container again, after the try block above made it visible.
		linearadview.setVisibility(View.GONE);
		tasks_button.setEnabled(false);
		items_button.setEnabled(false);
		equipment_button.setEnabled(false);
		topview.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.INVISIBLE);
		items_button.setVisibility(View.GONE);
		tasks_text.setVisibility(View.VISIBLE);
		training_session.setVisibility(View.GONE);
		// cal must already hold a Calendar here; the clock task only reassigns it a second later.
		date_n_time.setText(new SimpleDateFormat("HH:mm:ss").format(cal.getTime()));
		scroll.setVisibility(View.VISIBLE);
		food_marketbg.setVisibility(View.GONE);
		foodmarket_topview.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		mycareertxt.setVisibility(View.GONE);
		armormarket_button.setVisibility(View.VISIBLE);
		equipmentbg.setVisibility(View.GONE);
		equipment_stats_txt.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.VISIBLE);
		listview_myarmor.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		attack_img.setVisibility(View.VISIBLE);
		progressbar1.setVisibility(View.GONE);
		_toolbar.setVisibility(View.GONE);
		// The stored time parts are joined as "h:m:s". If none are stored, this shows "::".
		textview3.setText(data.getString("hour", "").concat(":".concat(data.getString("minute", "").concat(":".concat(data.getString("second", ""))))));
		if (data.getString("mode", "").equals("offline")) {
			// On the first offline launch "day" is set but "daycheck" is not. So the next launch
			// takes the increment branch even on the same date and shows day 1. Later launches on
			// that date then show the same count.
			if (data.getString("day", "").equals("")) {
				data.edit().putString("day", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				data.edit().putString("daynumber", "0").commit();
				daynumber = Double.parseDouble(data.getString("daynumber", ""));
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
			else if (data.getString("daycheck", "").equals(new SimpleDateFormat("MMMdd").format(cal.getTime()))) {
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
			else {
				data.edit().putString("daycheck", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				// The stored count is read back as a double, incremented and written as a whole
				// number, e.g. "3" becomes "4", not "4.0".
				data.edit().putString("daynumber", String.valueOf((long)(Double.parseDouble(data.getString("daynumber", "")) + 1))).commit();
				daynumber = Double.parseDouble(data.getString("daynumber", ""));
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
		}
		// On first run military damage defaults to "0" so the label never shows an empty number.
		if (data.getString("militarydamage", "").equals("")) {
			data.edit().putString("militarydamage", "0").commit();
			military_damage.setText("Military Damage: ".concat(data.getString("militarydamage", "")));
		}
		else {
			military_damage.setText("Military Damage: ".concat(data.getString("militarydamage", "")));
		}
	}
	
}

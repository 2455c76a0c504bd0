package velnerix.boxygames.ca.droidworldwar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private Timer _timer;
	private double food_number;
	private double foodlimitincrease = 0;
	private String usernamestr;
	private String employer_name;
	private Calendar cal;
	
	private double healtimehundred;
	private double trainingtime;
	private String trainingday;
	private double worktime;
	private String workday;
	private double heal_time;
	private String healday_str;
	private double trainrank;
	private double totalhours;

	private SharedPreferences data;
	private Intent i;
	
	private HashMap<String, Object> reset;
	private HashMap<String, Object> battlestartedmap = new HashMap<>();
	private DatabaseReference battles;
	private DatabaseReference userlistinfo;
	private TimerTask checktraining;
	private TimerTask setdata;
	private Calendar foodcal;

	private LinearLayout fightbg;
	private LinearLayout train_bg;
	private Button train_button;

	private LinearLayout workbg;
	private Button work_button;
	private TextView quit_job;
	private TextView defendersname;

	private RewardedVideoAd mRewardedVideoAd;
	private RewardedVideoAd mRewardedVideoAd2;
	private String tutorialstr;
	private boolean filepic = false;
	private boolean canquit = false;

	
	@Override
	public void onStop() {
		super.onStop();
		// Cleanup is deferred by 250 ms and posted to the UI thread, because the timer thread must
		// not touch views or finish the activity.
		checktraining = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						data.edit().remove("checkdata").commit();
						data.edit().remove("watchingbattle").commit();
						data.edit().remove("stat").commit();
						data.edit().remove("versionnumberval").commit();
						data.edit().remove("fukyoucunt").commit();
						data.edit().putString("onstop", "true").commit();
						// When filepic is true, the task only clears the keys and marks onstop. It
						// neither finishes nor resets a battle.
						if (!filepic) {
							if (!data.getString("username", "").equals("")) {
								if (Build.VERSION.SDK_INT > 26) {
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								}
								finish();
							}
							if (!data.getString("practice", "").equals("true")) {
								// When leaving a battle that is not practice, the defender's
								// battle record is reset to Active and given this user's name. The
								// record is keyed by the uppercased defender name.
								if (data.getString("battlestarted", "").equals("true")) {
									data.edit().remove("battlestarted").commit();
									battlestartedmap = new HashMap<>();
									battlestartedmap.put("bw", "null");
									battlestartedmap.put("pd", "0");
									battlestartedmap.put("as", "null");
									battlestartedmap.put("b", "Active");
									battlestartedmap.put("d", usernamestr);
									battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
									battlestartedmap.clear();
								}
							}
						}
					}
				});
			}
		};
		_timer.schedule(checktraining, (int)(250));
		// The user is marked offline at once, while onStart marks them online again only after
		// 1500 ms.
		_set_status_offline();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRewardedVideoAd.destroy(this);
		mRewardedVideoAd2.destroy(this);
		if(!data.getString("username", "").equals("")){
			data.edit().remove("checkdata").commit();
			data.edit().remove("activitycreated").commit();
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
		}
	}
	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		data.edit().putString("checkdata", "true").commit();
	}

	@Override
	public void onStart(){
		super.onStart();
		_set_data();
		_check_war_info();
		_weeklywar_stats_data();
		// This is set again here because onStop and onDestroy remove it.
		data.edit().putString("checkdata", "true").commit();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_status_online();
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1500));
	}
	
	
	@Override
	public void onBackPressed() {
		// Back navigation does nothing unless this preference holds "true".
		if(data.getString("fuckaduck", "").equals("true")){
			super.onBackPressed();
		}
	}
	@Override
	public void onResume() {
		_set_data();
		mRewardedVideoAd.resume(this);
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		mRewardedVideoAd2.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
		loadRewardedVideoAd2();
		super.onResume();
		data.edit().putString("checkdata", "true").commit();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This key is set one second after resume and removed in onDestroy.
						data.edit().putString("activitycreated", "true").commit();
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1000));
	}


	
	private void _red_corners(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(20);
		PN.setStroke(10,(int)0xFFFF0000);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _white_corners_nobg(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(20);
		PN.setStroke(8,(int)0xFFFFFFFF);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _black_corners(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#455A64"));
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#ddc94c"));
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _black_corners_dialog(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#263238"));
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#FFFFFF"));
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _blackcorners2(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#FFFFFF"));
		_view.setBackground(PN);
		_view.setElevation(12);
	}


	private void _round_corners_white(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#FFFFFF"));
		PN.setCornerRadius(8);
		PN.setStroke(4, Color.BLACK);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _round_corners_white2(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#FFFFFF"));
		PN.setCornerRadius(25);
		PN.setStroke(4, Color.BLACK);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	// Hides training while the cooldown runs on the same day; otherwise clears the stored
	// training time, notifies the user and shows the training controls again.
	private void _check_training() {
		// The check runs when either the stored training time or the training day is set. A time
		// of 0 with a day of "null" means no training is pending, and 294 and 295 write back
		// exactly that state.
		if (trainingtime != 0 || !trainingday.equals("null")) {
			if (!data.getString("hourminute", "").equals("") || !data.getString("trainingday", "").equals("")) {
				// The clock is read as an HHmm number, so a trainrank of 2 means 200. Training
				// started at 1430 stays locked below 1630 and unlocks at 1630 or later. On any
				// other MMMdd day it always unlocks.
				if (!(Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - trainingtime == trainrank * 100 || Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - trainingtime > trainrank * 100) && new SimpleDateFormat("MMMdd").format(cal.getTime()).toLowerCase().equals(trainingday.toLowerCase())) {
					if (tutorialstr.equals("true")) {
						train_button.setVisibility(View.GONE);
						train_bg.setVisibility(View.GONE);
					}
				} else {
					if (tutorialstr.equals("true")) {
						data.edit().remove("hourminute").commit();
						data.edit().remove("trainingday").commit();
						// checkdata is "true" while the activity is started or resumed and is
						// removed in onStop and onDestroy, so this notice is posted only when the
						// screen is not in front.
						if (!data.getString("checkdata", "").equals("true")) {
							_train_time_channel();
							Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle(" Training time");
				advancebuilder.setContentText( "You can now train");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				data.edit().putString("servicestarted", "true").commit();
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				nm.notify(1, advancebuilder.build());
							
						}
							train_button.setVisibility(View.VISIBLE);
							train_bg.setVisibility(View.VISIBLE);
						reset = new HashMap<>();
						reset.put("tt", "0");
						reset.put("dt", "null");
						// User records are keyed by the uppercased username, so this must match
						// the key used wherever the record is created.
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
						reset.clear();
					}
				}
			} else {
				if (tutorialstr.equals("true")) {
					train_button.setVisibility(View.VISIBLE);
					train_bg.setVisibility(View.VISIBLE);
					reset = new HashMap<>();
					reset.put("tt", "0");
					reset.put("dt", "null");
					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
					reset.clear();
				}
			}
		}
	}
	
	
	// Hides work while the shift runs on the same day; otherwise clears the stored
	// work time, notifies the user and shows the work controls again.
	private void _check_work() {
		// An employer of "fired" skips every work check, so the work controls keep whatever
		// visibility they had.
		if (!(employer_name.equals("fired"))) {
			if (worktime != 0 || !workday.equals("null")) {
				if (!data.getString("hourminute2", "").equals("") || !data.getString("workday", "").equals("")) {
					// This is the same HHmm arithmetic as training, but totalhours is already in
					// HHmm units and is not multiplied by 100. A worktime of 900 with a totalhours
					// of 800 unlocks at 1700 on the same day.
					if (!(Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - worktime == totalhours || Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - worktime > totalhours) && new SimpleDateFormat("MMMdd").format(cal.getTime()).toLowerCase().equals(workday.toLowerCase())) {
						if (tutorialstr.equals("true")) {
							work_button.setVisibility(View.GONE);
							workbg.setVisibility(View.GONE);
							quit_job.setVisibility(View.GONE);
							// While a shift runs, the quit option is hidden and canquitjob is
							// stored as "false".
							canquit = true;
						data.edit().putString("canquitjob", "false").commit();
						}
					}else{
							if (tutorialstr.equals("true")) {
								data.edit().remove("hourminute2").commit();
								data.edit().remove("workday").commit();
								if (!data.getString("checkdata", "").equals("true")) {
									_work_time_channel();
									Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle(" Work time");
				advancebuilder.setContentText( "You can now work");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				data.edit().putString("servicestarted", "true").commit();
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				nm.notify(2, advancebuilder.build());
									
								}
								canquit = false;
						data.edit().putString("canquitjob", "true").commit();
						quit_job.setVisibility(View.VISIBLE);
								work_button.setVisibility(View.VISIBLE);
								workbg.setVisibility(View.VISIBLE);
								reset = new HashMap<>();
						reset.put("wt", "0");
						reset.put("wh", "0");
						reset.put("wd", "null");
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
						reset.clear();
							}
					}
				}else{
					if (tutorialstr.equals("true")) {
						work_button.setVisibility(View.VISIBLE);
						workbg.setVisibility(View.VISIBLE);
						quit_job.setVisibility(View.VISIBLE);
						canquit = false;
						data.edit().putString("canquitjob", "false").commit();
					}
				}
			} 
		}
	}
	
	
	// Once the heal time has passed or the day has changed, restores full health,
	// raises the food limit (capped at 15) and notifies the user.
	private void _check_heal_time() {
		// HH and mm are joined into one HHmm number. Healing completes when heal_time is set and
		// the elapsed amount reaches healtimehundred, or when the MMMdd day differs from
		// healday_str. A heal_time of 0 means nothing is pending.
		if (heal_time != 0 && (Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime()))) - heal_time == healtimehundred || Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime()))) - heal_time > healtimehundred || !(new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())).equals(healday_str)))) {
			// Same rule as the training and work checks: the heal notice and the itemdropped reset
			// happen only while checkdata is not "true".
			if (!data.getString("checkdata", "").equals("true")) {
				data.edit().remove("itemdropped").commit();
				_heal_time_channel();
				// healnotified is written before the notice is built, so at most one heal notice
				// is posted until that key is removed elsewhere. A failure inside the try still
				// leaves it marked.
				if (data.getString("healnotified", "").equals("")) {
					try { data.edit().putString("healnotified", "true").commit();
				Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle("Your Health Is Full");
				advancebuilder.setContentText( "Time To Battle");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				// Ids 1, 2 and 3 are used for training, work and heal, so each notice replaces
				// only its own earlier one.
				nm.notify(3, advancebuilder.build());
						} catch (Exception e) {}
				}
				
			}
			// Adds SketchwareUtil.getRandom(0, 4) to the current food count. The result is then
			// capped, so 13 plus 3 gives 16, which is stored as 15.
			foodlimitincrease = food_number + SketchwareUtil.getRandom(0, 4);
			if (foodlimitincrease > 14.99) {
				foodlimitincrease = 15;
			}
			reset = new HashMap<>();
			reset.put("ht", "0");
			reset.put("h", "100");
			// Unlike the other fields in this map, fl is written as a number rather than a string.
			reset.put("fl", foodlimitincrease);
			reset.put("hd", "null");
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			_custom_toast("Your SIM is fully healed".toUpperCase());
			fightbg.setVisibility(View.VISIBLE);
		}
	}
	
}

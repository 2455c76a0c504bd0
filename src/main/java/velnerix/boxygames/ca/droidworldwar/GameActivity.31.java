package velnerix.boxygames.ca.droidworldwar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main game screen. It shows the player's rank, flag and health, the employee panel and armor
 * combining, and plays the rewarded video ads. It listens for rewarded video ad events itself.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private double goldreward = 0;
	private double rankreward = 0;
	private ObjectAnimator zoomout = new ObjectAnimator();
	private ObjectAnimator zoomout2 = new ObjectAnimator();
	
	private String combineitem1 = "";
	private String combineitem2 = "";
	private ObjectAnimator animatedialog = new ObjectAnimator();
	private ObjectAnimator animatedialog2 = new ObjectAnimator();
	private ObjectAnimator aimatedialog3 = new ObjectAnimator();
	private ObjectAnimator animatedialog5 = new ObjectAnimator();
	private ObjectAnimator animatedialog7 = new ObjectAnimator();
	
	private String employeename = "";
	private Timer _timer;
	private double workcount;
	
	private double health_num;
	private String usernamestr;
	private String rank_str;
	private String country_str;
	private String employeeimg;
	private double employeesalary;
	
	private TextView employeeinfo_name;
	private TextView employeeinfo_hours;
	private ImageView employeeinfo_img;
	private TextView employeeinfo_salary;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> users;
	
	private TimerTask setdata;
	
	private ImageView mainrankimg;
	private TextView mainranktxt;
	private ImageView maincountryflag;
	private Rect rect;
	private ImageView healthbarimg;
	private TextView freegold_button;
	private TextView freerank_button;
	
	private ScrollView armorscroll;
	private LinearLayout upgradedweaponsview;
	private LinearLayout combineitem2bg;
	private ImageView equipimg1;
	private ImageView equipimg2;
	private TextView equip1;
	private TextView equip2;
	private TextView combinearmor;
	private RewardedVideoAd mRewardedVideoAd;
	private RewardedVideoAd mRewardedVideoAd2;
	private SharedPreferences data;
	private NonScrollListView listview_myarmor;
	
	private SharedPreferences settings;
	
	private void _set_employeeinfo() {
		// The employee name must be in users. Otherwise indexOf returns -1 and get(-1) throws.
		// users and userinfomap are read as parallel lists, so the name's index in one picks its
		// record in the other.
		employeesalary = (Double.parseDouble(userinfomap.get((int)(users.indexOf(employeename))).get("sal").toString()));
		employeeinfo_name.setText("Employee ".concat(employeename));
		employeeinfo_hours.setText("Hours Worked ".concat(String.valueOf((long)(workcount))));
		// The check is against the text "null" stored as a value, not a Java null. A null
		// employeeimg would throw here.
		if (!employeeimg.equals("null")) {
			// the stored image URL has its special characters spelled out as words
			Glide.with(getApplicationContext()).load(Uri.parse(employeeimg.replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", "."))).into(employeeinfo_img);
		}
		else {
			employeeinfo_img.setImageResource(R.drawable.wewantyoudroid);
		}
		if (country_str.equals("Canada")) {
			// The salary is truncated by the long cast, not rounded: 12.75 shows as "Salary $12
			// per hour". A country other than the three listed leaves the salary text as it was.
			employeeinfo_salary.setText("Salary $".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
		}
		else {
			if (country_str.equals("USA")) {
				employeeinfo_salary.setText("Salary $".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
			}
			else {
				if (country_str.equals("UK")) {
					employeeinfo_salary.setText("Salary €".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
				}
			}
		}
	}
	
	
	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
	}
	
	
	private void loadRewardedVideoAd2() {
		mRewardedVideoAd2.loadAd("YOUR_REWARDED_AD_UNIT_ID_2", new AdRequest.Builder().build());
	}
	
	
	private void _reward_gold() {
		// Only these three exact, case-sensitive usernames get the wider range. Everyone else gets
		// 1 to 3.
		if (usernamestr.equals("PLAYERALPHA") || (usernamestr.equals("PLAYERBRAVO") || usernamestr.equals("PLAYERCHARLIE"))) {
			goldreward = SketchwareUtil.getRandom((int)(1), (int)(8));
		}
		else {
			goldreward = SketchwareUtil.getRandom((int)(1), (int)(3));
		}
		// Only goldreward is set here. rankreward keeps whatever value it last had when the dialog
		// reads it.
		_reward_dialog();
	}
	

	private void _reward_rank() {
		if (usernamestr.equals("PLAYERALPHA") || (usernamestr.equals("PLAYERBRAVO") || usernamestr.equals("PLAYERCHARLIE"))) {
			// The rank reward uses the same three names: 500 to 1500 against 250 to 800 for
			// others.
			rankreward = SketchwareUtil.getRandom((int)(500), (int)(1500));
		}
		else {
			rankreward = SketchwareUtil.getRandom((int)(250), (int)(800));
		}
		_reward_dialog();
	}
	
	
	private void _show_freegold() {
		freegold_button.setVisibility(View.VISIBLE);
	}
	
	
	private void _show_freerank() {
		freerank_button.setVisibility(View.VISIBLE);
	}
	
	
	private void _set_mainuserinfo() {
		_animate_myflag();
		mainranktxt.setText(rank_str);
		// Matching is exact and case-sensitive. An unrecognised country leaves the previous flag
		// in place.
		if (country_str.equals("Canada")) {
			maincountryflag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (country_str.equals("USA")) {
				maincountryflag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (country_str.equals("UK")) {
					maincountryflag.setImageResource(R.drawable.ukflag);
				}
			}
		}
		// Rookie and Private share one insignia. Any rank string not listed below leaves the rank
		// image unchanged.
		if (rank_str.equals("Rookie") || rank_str.equals("Private")) {
			mainrankimg.setImageResource(R.drawable.privaterank);
		}
		else {
			if (rank_str.equals("Private First Class")) {
				mainrankimg.setImageResource(R.drawable.privatefirstclass);
			}
			else {
				if (rank_str.equals("Corporal")) {
					mainrankimg.setImageResource(R.drawable.corporal);
				}
				else {
					if (rank_str.equals("Sergeant")) {
						mainrankimg.setImageResource(R.drawable.sergeant);
					}
					else {
						if (rank_str.equals("Staff Sergeant")) {
							mainrankimg.setImageResource(R.drawable.staffsergeant);
						}
						else {
							if (rank_str.equals("Sergeant First Class")) {
								mainrankimg.setImageResource(R.drawable.sergeantfirstclass);
							}
							else {
								if (rank_str.equals("Master Sergeant")) {
									mainrankimg.setImageResource(R.drawable.mastersergeant);
								}
								else {
									if (rank_str.equals("First Sergeant")) {
										mainrankimg.setImageResource(R.drawable.firstsergeant);
									}
									else {
										if (rank_str.equals("Sergeant Major")) {
											mainrankimg.setImageResource(R.drawable.sergeantmajor);
										}
										else {
											if (rank_str.equals("Command Sergeant Major")) {
												mainrankimg.setImageResource(R.drawable.commandsergeantmajor);
											}
											else {
												if (rank_str.equals("Sergeant Major of the Army")) {
													mainrankimg.setImageResource(R.drawable.sergeantarmymajor);
												}
												else {
													if (rank_str.equals("Second Lieutenant")) {
														mainrankimg.setImageResource(R.drawable.seconlieutenant);
													}
													else {
														if (rank_str.equals("First Lieutenant")) {
															mainrankimg.setImageResource(R.drawable.firstlieutenant);
														}
														else {
															if (rank_str.equals("Captain")) {
																mainrankimg.setImageResource(R.drawable.captain);
															}
															else {
																if (rank_str.equals("Major")) {
																	mainrankimg.setImageResource(R.drawable.major);
																}
																else {
																	if (rank_str.equals("Lieutenant Colonel")) {
																		mainrankimg.setImageResource(R.drawable.lieutenantcolonel);
																	}
																	else {
																		if (rank_str.equals("Brigadier General")) {
																			mainrankimg.setImageResource(R.drawable.brigadiergeneral);
																		}
																		else {
																			if (rank_str.equals("Major General")) {
																				mainrankimg.setImageResource(R.drawable.majorgeneral);
																			}
																			else {
																				if (rank_str.equals("Lieutenant General")) {
																					mainrankimg.setImageResource(R.drawable.lieutenantgeneral);
																				}
																				else {
																					if (rank_str.equals("General")) {
																						mainrankimg.setImageResource(R.drawable.generall);
																					}
																					else {
																						if (rank_str.equals("General of the Army")) {
																							mainrankimg.setImageResource(R.drawable.generalofarmy);
																						}
																						else {
																							if (rank_str.equals("Master Of War")) {
																								mainrankimg.setImageResource(R.drawable.masterofwarnew);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _clearTut() {
		// Each removal commits on its own and synchronously. If one fails, the keys removed before
		// it stay removed. Removing a key that is absent does nothing.
		data.edit().remove("tut1main").commit();
		data.edit().remove("tut2main").commit();
		data.edit().remove("tut3main").commit();
		data.edit().remove("tut4main").commit();
		data.edit().remove("tut5main").commit();
		data.edit().remove("tut6main").commit();
		data.edit().remove("tut7main").commit();
		data.edit().remove("click1").commit();
		data.edit().remove("click2").commit();
		data.edit().remove("click3").commit();
		data.edit().remove("click4").commit();
		data.edit().remove("click5").commit();
	}
	
	
	private void _settextequip1() {
		upgradedweaponsview.setVisibility(View.VISIBLE);
		equipimg1.setVisibility(View.VISIBLE);
		combineitem2bg.setVisibility(View.INVISIBLE);
		// The item image is set 10 ms later on the main looper, so it lands after the rest of this
		// method has run.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_ifarmor_equals(combineitem1, equipimg1);
			}
		}, (int)(10));
		combinearmor.setVisibility(View.GONE);
		equip1.setText(combineitem1);
		((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
		// The flag is stored as the string "true", not a boolean, so readers must compare strings.
		data.edit().putString("combiningarmor", "true").commit();
	}
	
	
	private void _settextequip2() {
		combinearmor.setVisibility(View.VISIBLE);
		equipimg2.setVisibility(View.VISIBLE);
		combineitem2bg.setVisibility(View.VISIBLE);
		combinearmor.setEnabled(true);
		equip2.setText(combineitem2);
		// Scrolls back to the top so the combine controls just made visible are on screen.
		armorscroll.scrollTo(0,0);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_ifarmor_equals(combineitem2, equipimg2);
			}
		}, (int)(10));
		((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
		listview_myarmor.setVisibility(View.INVISIBLE);
		_set_finalcombined_armorstring();
	}
	
	
	private void _ifarmor_equals(final String _name, final ImageView _img) {
		// An item name not in this list leaves the ImageView showing whatever it had before.
		if (_name.equals("Leather Helmet")) {
			_img.setImageResource(R.drawable.leatherhel);
		}
		else {
			if (_name.equals("Leather Pants")) {
				_img.setImageResource(R.drawable.leatherpants);
			}
			else {
				if (_name.equals("Leather Boots")) {
					_img.setImageResource(R.drawable.leatherboots);
				}
				else {
					if (_name.equals("Leather Armor")) {
						_img.setImageResource(R.drawable.leatherarmor);
					}
					else {
						if (_name.equals("Combat Helmet")) {
							_img.setImageResource(R.drawable.combathel);
						}
						else {
							if (_name.equals("Combat Pants")) {
								_img.setImageResource(R.drawable.combatpants);
							}
							else {
								if (_name.equals("Combat Boots")) {
									_img.setImageResource(R.drawable.combatboots);
								}
								else {
									if (_name.equals("Combat Armor")) {
										_img.setImageResource(R.drawable.combatarmor);
									}
									else {
										if (_name.equals("Kevlar Helmet")) {
											_img.setImageResource(R.drawable.kevlarhelmet);
										}
										else {
											if (_name.equals("Kevlar Pants")) {
												_img.setImageResource(R.drawable.kevlarpants);
											}
											else {
												if (_name.equals("Kevlar Boots")) {
													_img.setImageResource(R.drawable.kevlarboots);
												}
												else {
													if (_name.equals("Kevlar Armor")) {
														_img.setImageResource(R.drawable.kevlararmor);
													}
													else {
														if (_name.equals("Binoculars")) {
															_img.setImageResource(R.drawable.binoculars);
														}
														else {
															if (_name.equals("Night Vision Goggles")) {
																_img.setImageResource(R.drawable.nightvisbin);
															}
															else {
																if (_name.equals("High Tech Camera")) {
																	_img.setImageResource(R.drawable.hightechbin);
																}
																else {
																	if (_name.equals("Hand Gun")) {
																		_img.setImageResource(R.drawable.handgun);
																	}
																	else {
																		if (_name.equals("Hunting Rifle")) {
																			_img.setImageResource(R.drawable.huntingrifle);
																		}
																		else {
																			if (_name.equals("Assault Rifle")) {
																				_img.setImageResource(R.drawable.assaultrifle);
																			}
																			else {
																				if (_name.equals("Rocket Launcher")) {
																					_img.setImageResource(R.drawable.rocketlauncher);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _check_connection() {
		ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork != null) {
			if (activeNetwork.isConnectedOrConnecting()) {
			}
		}
		// A null active network counts as neither Wi-Fi nor mobile, so no network at all leads to
		// the toast.
		boolean isWiFi = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
		boolean isMobile = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
		if (isWiFi == true || isMobile == true) {
			
		}
		else {
			_custom_toast("CHECK YOUR CONNECTION SOLDIER!");
		}
		finish();
	}
	
	
	private void _set_healthbar_items(final ImageView _img) {
		// Only exact multiples of 5 from 0 to 100 match a branch. A value like 47 or 102 leaves
		// the current image. The values are mutually exclusive, so at most one branch fires.
		if (health_num == 100) {
			_img.setImageResource(R.drawable.fullhealth);
		}
		if (health_num == 95 || health_num == 90) {
			_img.setImageResource(R.drawable.ninetyper);
		}
		if (health_num == 85 || health_num == 80) {
			_img.setImageResource(R.drawable.eightyper);
		}
		if (health_num == 75 || health_num == 70) {
			_img.setImageResource(R.drawable.seventyper);
		}
		if (health_num == 65 || health_num == 60) {
			_img.setImageResource(R.drawable.sixtyper);
		}
		if (health_num == 55 || health_num == 50) {
			_img.setImageResource(R.drawable.fiftyper);
		}
		if (health_num == 45 || health_num == 40) {
			_img.setImageResource(R.drawable.fourtyper);
		}
		if (health_num == 35 || health_num == 30) {
			_img.setImageResource(R.drawable.thirtyper);
		}
		if (health_num == 25 || health_num == 20) {
			_img.setImageResource(R.drawable.twentyper);
		}
		if (health_num == 15 || health_num == 10) {
			_img.setImageResource(R.drawable.tenper);
		}
		if (health_num == 5 || health_num == 0) {
			_img.setImageResource(R.drawable.zeroper);
		}
	}
	
	
	private void _set_healthbar() {
		// Same mapping as _set_healthbar_items, but it always targets healthbarimg.
		if (health_num == 100) {
			healthbarimg.setImageResource(R.drawable.fullhealth);
		}
		if (health_num == 95 || health_num == 90) {
			healthbarimg.setImageResource(R.drawable.ninetyper);
		}
		if (health_num == 85 || health_num == 80) {
			healthbarimg.setImageResource(R.drawable.eightyper);
		}
		if (health_num == 75 || health_num == 70) {
			healthbarimg.setImageResource(R.drawable.seventyper);
		}
		if (health_num == 65 || health_num == 60) {
			healthbarimg.setImageResource(R.drawable.sixtyper);
		}
		if (health_num == 55 || health_num == 50) {
			healthbarimg.setImageResource(R.drawable.fiftyper);
		}
		if (health_num == 45 || health_num == 40) {
			healthbarimg.setImageResource(R.drawable.fourtyper);
		}
		if (health_num == 35 || health_num == 30) {
			healthbarimg.setImageResource(R.drawable.thirtyper);
		}
		if (health_num == 25 || health_num == 20) {
			healthbarimg.setImageResource(R.drawable.twentyper);
		}
		if (health_num == 15 || health_num == 10) {
			healthbarimg.setImageResource(R.drawable.tenper);
		}
		if (health_num == 5 || health_num == 0) {
			healthbarimg.setImageResource(R.drawable.zeroper);
		}
	}
	
	
	private void _RadiusShape(final String _color, final double _lefttop, final double _righttop, final double _rightbottom, final double _leftbottom, final View _view) {
		GradientDrawable rs = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
		// missing '#'.
		rs.setColor(Color.parseColor(_color));
		rs.setStroke((int)6,
		Color.parseColor("#000000"));
		// GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
		// bottom-right, bottom-left. Each value is cast to int first, so 7.9 becomes 7.
		rs.setCornerRadii(new float[]{
			(int)_lefttop, (int)_lefttop, (int)_righttop, (int)_righttop, (int)_rightbottom, (int)_rightbottom, (int)_leftbottom, (int)_leftbottom
		});
		_view.setBackground(rs);
		_view.setElevation((float)(10));
	}
	
	
	private void _RadiusShapeEquip(final String _color, final double _lefttop, final double _righttop, final double _rightbottom, final double _leftbottom, final View _view) {
		GradientDrawable rs = new GradientDrawable();
		rs.setColor(Color.parseColor(_color));
		// Same shape as _RadiusShape, with a 4 px green border instead of a 6 px black one.
		rs.setStroke((int)4,
		Color.parseColor("#a4c639"));
		rs.setCornerRadii(new float[]{
			(int)_lefttop, (int)_lefttop, (int)_righttop, (int)_righttop, (int)_rightbottom, (int)_rightbottom, (int)_leftbottom, (int)_leftbottom
		});
		_view.setBackground(rs);
		_view.setElevation((float)(10));
	}
	
	
	private void _animate_dialog_click(final View _view) {
		// Two animators run together, one on scaleX and one on scaleY, so the view shrinks evenly
		// from 110 % back to normal.
		animatedialog2.setTarget(_view);
		animatedialog2.setPropertyName("scaleX");
		animatedialog2.setFloatValues((float)1.1f, (float)1f);
		// 2 is the value of ValueAnimator.REVERSE.
		animatedialog2.setRepeatMode((int)(2));
		animatedialog2.setInterpolator(new LinearInterpolator());
		animatedialog2.start();
		aimatedialog3.setTarget(_view);
		aimatedialog3.setPropertyName("scaleY");
		aimatedialog3.setFloatValues((float)1.1f, (float)1f);
		aimatedialog3.setRepeatMode((int)(2));
		aimatedialog3.setInterpolator(new LinearInterpolator());
		aimatedialog3.start();
	}
	
	
	private void _dialog_slide_in(final View _view) {
		// animatedialog is also used by _dialog_slide_out. Starting either one retargets the same
		// animator.
		animatedialog.setTarget(_view);
		animatedialog.setPropertyName("translationX");
		// Starts one screen width to the left of the current offset and ends at 0. For example,
		// with width 1080 and current offset 0 it animates from -1080 to 0.
		animatedialog.setFloatValues((float)(_view.getTranslationX() - (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()))), (float)0);
		animatedialog.setRepeatMode((int)(2));
		animatedialog.setInterpolator(new LinearInterpolator());
		animatedialog.start();
	}
	
	
	private void _dialog_slide_up(final View _view) {
		animatedialog5.setTarget(_view);
		animatedialog5.setPropertyName("translationY");
		// Starts one screen height below the current offset and rises to 0.
		animatedialog5.setFloatValues((float)(_view.getTranslationY() + (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))), (float)0);
		animatedialog5.setRepeatMode((int)(2));
		animatedialog5.setInterpolator(new LinearInterpolator());
		animatedialog5.start();
	}
	
	
	private void _dialog_slide_down(final View _view) {
		animatedialog7.setTarget(_view);
		animatedialog7.setPropertyName("translationY");
		// With a single value, ObjectAnimator animates from the property's current value to this
		// one, pushing the view one screen height down.
		animatedialog7.setFloatValues((float)(_view.getTranslationY() + (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))));
		animatedialog7.setRepeatMode((int)(2));
		animatedialog7.setInterpolator(new LinearInterpolator());
		animatedialog7.start();
		// setdata is overwritten on each call. A task scheduled earlier still runs, since the
		// timer keeps its own reference.
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// TimerTask runs on the timer's thread, so the visibility change is posted
						// to the UI thread.
						_view.setVisibility(View.GONE);
					}
				});
			}
		};
		// Hides the view after 1 s, once it has moved off screen. _timer must already exist, or
		// this throws NullPointerException.
		_timer.schedule(setdata, (int)(1000));
	}
	
	
	private void _dialog_slide_out(final View _view) {
		animatedialog.setTarget(_view);
		animatedialog.setPropertyName("translationX");
		// The reverse of _dialog_slide_in: from 0 to one screen width left of the current offset.
		animatedialog.setFloatValues((float)(0), (float)(_view.getTranslationX() - (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()))));
		animatedialog.setRepeatMode((int)(2));
		animatedialog.setInterpolator(new LinearInterpolator());
		animatedialog.start();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_view.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1000));
	}
	
	
	private void _allbutton_animation(final View _view) {
		// The press effect is installed only when the "animations" setting is unset (empty) or
		// equals "someanimation".
		if (settings.getString("animations", "").equals("") || settings.getString("animations", "").equals("someanimation")) {
			// The bounds are taken in parent coordinates when this method is called. A view that
			// has not been laid out yet gives an empty rectangle.
			rect = new Rect(((int)_view.getLeft()), ((int)_view.getTop()), ((int)_view.getRight()), ((int)_view.getBottom()));
			_view.setOnTouchListener(new View.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								_view.setAlpha((float)(0.2f));
								_view.setScaleX((float)0.8f);
								// Touch x and y are relative to the view. Adding left and top
								// converts them into the parent coordinates that rect uses.
								if (!rect.contains(_view.getLeft() + (int)event.getX(), _view.getTop() + (int)event.getY())) {
									_view.setAlpha((float)(1));
									_view.setScaleX((float)1);
								}
								break;
							}
							case MotionEvent.ACTION_UP: {
								_view.setAlpha((float)(1));
								_view.setScaleX((float)1);
								break;
							}
						}
						// Returning false leaves the event unconsumed, so the view's click
						// listener still fires.
						return false;
					}
				});
		}
	}
	
	
	private void _zoomin_animation(final View _view) {
		// The zoom starts after a 500 ms delay. Both axes grow from 1× to 4× with a bounce at the
		// end.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				zoomout.setTarget(_view);
				zoomout.setPropertyName("scaleX");
				zoomout.setFloatValues((float)1f, (float)4f);
				zoomout.setRepeatMode((int)(2));
				zoomout.setInterpolator(new BounceInterpolator());
				zoomout.start();
				zoomout2.setTarget(_view);
				zoomout2.setPropertyName("scaleY");
				zoomout2.setFloatValues((float)1f, (float)4f);
				zoomout2.setRepeatMode((int)(2));
				zoomout2.setInterpolator(new BounceInterpolator());
				zoomout2.start();
			}
		}, (int)(500));
	}
}

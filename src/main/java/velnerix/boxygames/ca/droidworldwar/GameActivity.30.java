package velnerix.boxygames.ca.droidworldwar;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tasks run on the Timer's background thread, so every callback here hops to the UI thread
 * with runOnUiThread before it touches views or the fields below.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private Timer _timer;
	
	private String usernamestr;
	private double a1d;
	private double a2d;
	private double a3d;
	private double wd;
	private double a4d;
	private double a5d;
	
	private DatabaseReference userlistinfo;
	
	private HashMap<String, Object> updatearmor;
	private HashMap<String, Object> armorlistupdate;
	private HashMap<String, Object> updateequipment;
	
	private ImageView armor1img;
	private ImageView armor2img;
	private ImageView armor3img;
	private ImageView armor4img;
	private ImageView armor5img;
	private ImageView weapon_img;
	private TextView equiparmor1;
	private TextView equiparmor2;
	private TextView equiparmor3;
	private TextView equiparmor4;
	private TextView equiparmor5;
	private TextView upgradeequiparmor1;
	private TextView upgradeequiparmor2;
	private TextView upgradeequiparmor3;
	private TextView upgradeequiparmor5;
	private TextView equipweapon;
	private TextView upgradeequipweapon;
	
	private SharedPreferences data;
	
	/**
	 * The counts start at 0, which is below the threshold of 1 used by _check_upgraded_armor. An
	 * "Upgraded" slot is therefore cleared unless its count has been set to at least 1 before its
	 * check runs.
	 */
	private double upgradedarm1num = 0;
	private double upgradedarm2num = 0;
	private double upgradedarm3num = 0;
	private double upgradedarm4num = 0;
	private double upgradedarm5num = 0;
	private double upgradedarmweapnum = 0;
	/**
	 * Holds only the most recently created task. Reassigning it after schedule() neither cancels
	 * nor replaces a task the Timer has already taken.
	 */
	private TimerTask setdata;
	
	
	// Checks the weapon and each armor slot in turn; an "Upgraded" item whose upgrade count is
	// below 1 is unequipped and reset in the user's database entry.
	private void _check_upgraded_armor () {
		// The checks form a chain: weapon, then a1, a2, a3, a4, a5. Each step schedules the next
		// only after its own UI-thread body has run, so the delays add up (about 20, 40, 60, 80,
		// 100 and 120 ms after the call).
		setdata = new TimerTask() {
			@Override
			public void run() {
				// Views may only be changed on the UI thread. Running here also keeps every step's
				// reads and writes of these fields on that one thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The counts are doubles, so any value under 1, such as 0.5, still counts
						// as not upgraded.
						if (upgradedarmweapnum < 1) {
							// The match is a case-sensitive substring test. A missing key falls
							// back to "", which never contains "Upgraded", so that slot is left
							// alone.
							if (data.getString("w6", "").contains("Upgraded")) {
								armorlistupdate = new HashMap<>();
								// The (long) cast truncates toward zero. For example, an a1d of
								// 12.9 is stored as "12" and -3.7 as "-3". Every slot's damage is
								// rewritten, not just the one being cleared.
								armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
								armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
								armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
								// The cleared slot's damage is written as "0", and its equipment
								// entry below becomes the four-letter string "null" rather than a
								// JSON null.
								armorlistupdate.put("w6d", String.valueOf((long)(0)));
								armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
								armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
								updateequipment = new HashMap<>();
								updateequipment.put("a1", data.getString("a1", ""));
								updateequipment.put("a2", data.getString("a2", ""));
								updateequipment.put("a3", data.getString("a3", ""));
								updateequipment.put("w", "null");
								updateequipment.put("a5", data.getString("a5", ""));
								updateequipment.put("a4", data.getString("a4", ""));
								updatearmor = new HashMap<>();
								// Both maps are turned into JSON strings here. The clear() calls
								// that follow cannot alter what has already been serialized.
								updatearmor.put("armd", new Gson().toJson(armorlistupdate));
								updatearmor.put("arm", new Gson().toJson(updateequipment));
								// updateChildren replaces only the keys present in the map
								// ("armd", "arm" and, for slot a1, "da1"), leaving the user's
								// other children untouched. The node key is the username in upper
								// case, converted with the default locale.
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
								updatearmor.clear();
								armorlistupdate.clear();
								updateequipment.clear();
								_reset_data();
								equipweapon.setText("EQUIP");
								upgradeequipweapon.setVisibility(View.INVISIBLE);
								weapon_img.setVisibility(View.INVISIBLE);
								// A TimerTask can be scheduled only once, so every delayed call
								// needs a fresh instance.
								setdata = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_set_dammin_dammax();
											}
										});
									}
								};
								// The damage recalculation fires 100 ms later. By then the
								// remaining slot checks, 20 ms apart, may already have run or be
								// running, so the recalculation can come before, between or after
								// them.
								_timer.schedule(setdata, (int)(100));
							}
						}
						// The next step is scheduled whether or not the weapon was cleared, so
						// every slot is always checked.
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Each step reads a1d to a5d, wd and the stored slot names
										// at its own run time. It therefore sees whatever
										// _reset_data or other code changed during the earlier
										// steps.
										if (upgradedarm1num < 1) {
											if (data.getString("a1", "").contains("Upgraded")) {
												armorlistupdate = new HashMap<>();
												armorlistupdate.put("a1d", String.valueOf((long)(0)));
												armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
												armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
												armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
												armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
												armorlistupdate.put("w6d", String.valueOf((long)(wd)));
												updateequipment = new HashMap<>();
												updateequipment.put("a1", "null");
												updateequipment.put("a2", data.getString("a2", ""));
												updateequipment.put("a3", data.getString("a3", ""));
												updateequipment.put("a4", data.getString("a4", ""));
												updateequipment.put("a5", data.getString("a5", ""));
												updateequipment.put("w", data.getString("w6", ""));
												updatearmor = new HashMap<>();
												updatearmor.put("armd", new Gson().toJson(armorlistupdate));
												updatearmor.put("arm", new Gson().toJson(updateequipment));
												// This branch also sets "da1" to "0" in the same
												// update.
												updatearmor.put("da1", "0");
												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
												updatearmor.clear();
												armorlistupdate.clear();
												updateequipment.clear();
												_reset_data();
												upgradeequiparmor1.setVisibility(View.INVISIBLE);
												equiparmor1.setText("EQUIP");
												armor1img.setVisibility(View.INVISIBLE);
												setdata = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																_set_dammin_dammax();
															}
														});
													}
												};
												_timer.schedule(setdata, (int)(100));
											}
										}
										setdata = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														if (upgradedarm2num < 1) {
															if (data.getString("a2", "").contains("Upgraded")) {
																armorlistupdate = new HashMap<>();
																armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																armorlistupdate.put("a2d", String.valueOf((long)(0)));
																armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																updateequipment = new HashMap<>();
																updateequipment.put("a1", data.getString("a1", ""));
																updateequipment.put("a2", "null");
																updateequipment.put("a3", data.getString("a3", ""));
																updateequipment.put("a4", data.getString("a4", ""));
																updateequipment.put("a5", data.getString("a5", ""));
																updateequipment.put("w", data.getString("w6", ""));
																updatearmor = new HashMap<>();
																updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																updatearmor.put("arm", new Gson().toJson(updateequipment));
																userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																updatearmor.clear();
																armorlistupdate.clear();
																updateequipment.clear();
																_reset_data();
																equiparmor2.setText("EQUIP");
																armor2img.setVisibility(View.INVISIBLE);
																upgradeequiparmor2.setVisibility(View.INVISIBLE);
																setdata = new TimerTask() {
																	@Override
																	public void run() {
																		runOnUiThread(new Runnable() {
																			@Override
																			public void run() {
																				_set_dammin_dammax();
																			}
																		});
																	}
																};
																_timer.schedule(setdata, (int)(100));
															}
														}
														setdata = new TimerTask() {
															@Override
															public void run() {
																runOnUiThread(new Runnable() {
																	@Override
																	public void run() {
																		if (upgradedarm3num < 1) {
																			if (data.getString("a3", "").contains("Upgraded")) {
																				armorlistupdate = new HashMap<>();
																				armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																				armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																				armorlistupdate.put("a3d", String.valueOf((long)(0)));
																				armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																				armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																				armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																				updateequipment = new HashMap<>();
																				updateequipment.put("a1", data.getString("a1", ""));
																				updateequipment.put("a2", data.getString("a2", ""));
																				updateequipment.put("a3", "null");
																				updateequipment.put("a4", data.getString("a4", ""));
																				updateequipment.put("a5", data.getString("a5", ""));
																				updateequipment.put("w", data.getString("w6", ""));
																				updatearmor = new HashMap<>();
																				updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																				updatearmor.put("arm", new Gson().toJson(updateequipment));
																				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																				updatearmor.clear();
																				armorlistupdate.clear();
																				updateequipment.clear();
																				_reset_data();
																				equiparmor3.setText("EQUIP");
																				armor3img.setVisibility(View.INVISIBLE);
																				upgradeequiparmor3.setVisibility(View.INVISIBLE);
																				setdata = new TimerTask() {
																					@Override
																					public void run() {
																						runOnUiThread(new Runnable() {
																							@Override
																							public void run() {
																								_set_dammin_dammax();
																							}
																						});
																					}
																				};
																				_timer.schedule(setdata, (int)(100));
																			}
																		}
																		setdata = new TimerTask() {
																			@Override
																			public void run() {
																				runOnUiThread(new Runnable() {
																					@Override
																					public void run() {
																						if (upgradedarm4num < 1) {
																							if (data.getString("a4", "").contains("Upgraded")) {
																								armorlistupdate = new HashMap<>();
																								armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																								armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																								armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																								armorlistupdate.put("a4d", String.valueOf((long)(0)));
																								armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																								armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																								updateequipment = new HashMap<>();
																								updateequipment.put("a1", data.getString("a1", ""));
																								updateequipment.put("a2", data.getString("a2", ""));
																								updateequipment.put("a3", data.getString("a3", ""));
																								updateequipment.put("a4", "null");
																								updateequipment.put("a5", data.getString("a5", ""));
																								updateequipment.put("w", data.getString("w6", ""));
																								updatearmor = new HashMap<>();
																								updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																								updatearmor.put("arm", new Gson().toJson(updateequipment));
																								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																								updatearmor.clear();
																								armorlistupdate.clear();
																								updateequipment.clear();
																								_reset_data();
																								equiparmor4.setText("EQUIP");
																								armor4img.setVisibility(View.INVISIBLE);
																								setdata = new TimerTask() {
																									@Override
																									public void run() {
																										runOnUiThread(new Runnable() {
																											@Override
																											public void run() {
																												_set_dammin_dammax();
																											}
																										});
																									}
																								};
																								_timer.schedule(setdata, (int)(100));
																							}
																						}
																						setdata = new TimerTask() {
																							@Override
																							public void run() {
																								runOnUiThread(new Runnable() {
																									@Override
																									public void run() {
																										if (upgradedarm5num < 1) {
																											if (data.getString("a5", "").contains("Upgraded")) {
																												armorlistupdate = new HashMap<>();
																												armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																												armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																												armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																												armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																												armorlistupdate.put("a5d", String.valueOf((long)(0)));
																												armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																												updateequipment = new HashMap<>();
																												updateequipment.put("a1", data.getString("a1", ""));
																												updateequipment.put("a2", data.getString("a2", ""));
																												updateequipment.put("a3", data.getString("a3", ""));
																												updateequipment.put("a4", data.getString("a4", ""));
																												updateequipment.put("a5", "null");
																												updateequipment.put("w", data.getString("w6", ""));
																												updatearmor = new HashMap<>();
																												updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																												updatearmor.put("arm", new Gson().toJson(updateequipment));
																												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																												updatearmor.clear();
																												armorlistupdate.clear();
																												updateequipment.clear();
																												_reset_data();
																												equiparmor5.setText("EQUIP");
																												armor5img.setVisibility(View.INVISIBLE);
																												upgradeequiparmor5.setVisibility(View.INVISIBLE);
																												setdata = new TimerTask() {
																													@Override
																													public void run() {
																														runOnUiThread(new Runnable() {
																															@Override
																															public void run() {
																																_set_dammin_dammax();
																															}
																														});
																													}
																												};
																												_timer.schedule(setdata, (int)(100));
																											}
																										}
																									}
																								});
																							}
																						};
																						_timer.schedule(setdata, (int)(20));
																					}
																				});
																			}
																		};
																		_timer.schedule(setdata, (int)(20));
																	}
																});
															}
														};
														_timer.schedule(setdata, (int)(20));
													}
												});
											}
										};
										_timer.schedule(setdata, (int)(20));
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(20));
					}
				});
			}
		};
		// The whole chain starts 20 ms after this call returns. The method itself does no checking
		// on the calling thread.
		_timer.schedule(setdata, (int)(20));
	}
}

package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

/**
 * Battle screen: handles single and multi-hit attacks, firing workers, and the reward and hint
 * dialogs. Level, health and heal time are held as doubles, so the checks against whole numbers
 * below match only exact values.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	
	
	private double employeesize = 0;
	private double goldreward = 0;
	private double rankreward = 0;
	private boolean practicebattle = false;
	private double workerposition;
	private String usernamestr;
	private double level_num;
	private double heal_time;
	private Calendar foodcal;
	private double health_num;
	private ArrayList<HashMap<String, Object>> workerinfolistmap;
	private Intent i;
	
	private TextView fightbutton1hit;
	private TextView fightbutton_multihit;
	private TextView itemsupgraded_battlebutton;
	private TextView items_button;
	private LinearLayout my_workers_list;
	private HashMap<String, Object> set_heal_time;
	private HashMap<String, Object> playerfired;
	private HashMap<String, Object> reset;
	private HashMap<String, Object> updatecareerusers;

	private GifImageView attack_img;
	private DatabaseReference userlistinfo;

	private SharedPreferences data;


	private void _fight_single_hit() {

		// Store the current time ("ht") and date ("hd") as the heal start for this user
		if (heal_time == 0) {

			foodcal = Calendar.getInstance();
			set_heal_time = new HashMap<>();
			if (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) == 0) {
				// "ht" is the zero-padded 24-hour hour followed by the minute, so 09:05 becomes
				// "0905" and 14:30 becomes "1430".
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) < 10) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) > 9) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			}
			// "hd" is the month abbreviation in the device locale followed by the two-digit day,
			// for example "Mar07" in English.
			set_heal_time.put("hd", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(set_heal_time);
			set_heal_time.clear();
		}


		fightbutton1hit.setEnabled(false);
		attack_img.setVisibility(View.VISIBLE);
		fightbutton1hit.setText("Attack Again");

			// Practice battles give no item or weapon drops and leave the attacker name unset.
			if (!practicebattle) {
				_item_drop();
				_weapon_drop();
				_set_attacker_name();
			}


		// Attacking needs health of 10 or more. At 9 or below, the heal image is shown instead of
		// an attack.
		if (health_num > 9) {
			// For levels 1 to 20 the upper bound of the random pick equals the level, so level 5
			// picks between 0 and 5. Only whole levels match. A fractional level such as 2.5, or
			// any level below 1, picks nothing and no attack happens.
			if (level_num==1) {
				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(1)));
			} else {
				if (level_num==2) {
					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(2)));
				} else {
					if (level_num==3) {
						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(3)));
					} else {
						if (level_num==4) {
							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(4)));
						} else {
							if (level_num==5) {
								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(5)));
							} else {
								if (level_num==6) {
									_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(6)));
								} else {
									if (level_num==7) {
										_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(7)));
									} else {
										if (level_num==8) {
											_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(8)));
										} else {
											if (level_num==9) {
												_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(9)));
											} else {
												if (level_num==10) {
													_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(10)));
												} else {
													if (level_num==11) {
														_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(11)));
													} else {
														if (level_num==12) {
															_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(12)));
														} else {
															if (level_num==13) {
																_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(13)));
															} else {
																if (level_num==14) {
																	_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(14)));
																} else {
																	if (level_num==15) {
																		_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(15)));
																	} else {
																		if (level_num==16) {
																			_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(16)));
																		} else {
																			if (level_num==17) {
																				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(17)));
																			} else {
																				if (level_num==18) {
																					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(18)));
																				} else {
																					if (level_num==19) {
																						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(19)));
																					} else {
																						if (level_num==20) {
																							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(20)));
																						} else {
																							// Above level 20 the upper bound stays at 20 and the
																							// lower bound rises to 2.
																							if (level_num>20) {
																								_fight_pick_random(SketchwareUtil.getRandom((int)(2), (int)(20)));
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
		} else {
			_custom_toast("Health To Low".toUpperCase());
			attack_img.setVisibility(View.VISIBLE);
			attack_img.setImageResource(R.drawable.healimg);

		}
	}


	private void _fight_multihit() {

		// Unlike the single hit, the multi-hit disables all four battle buttons, so none of them
		// can be tapped while it runs.
		fightbutton_multihit.setEnabled(false);
		fightbutton1hit.setEnabled(false);
		itemsupgraded_battlebutton.setEnabled(false);
		items_button.setEnabled(false);

		// Store the current time ("ht") and date ("hd") as the heal start for this user
		if (heal_time == 0) {
			foodcal = Calendar.getInstance();
			set_heal_time = new HashMap<>();
			if (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) == 0) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) < 10) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) > 9) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			}
			set_heal_time.put("hd", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(set_heal_time);
			set_heal_time.clear();
		}


		fightbutton1hit.setEnabled(false);
		attack_img.setVisibility(View.VISIBLE);
		fightbutton1hit.setText("Attack Again");

		if (!practicebattle) {
			_item_drop();
			_weapon_drop();
			_set_attacker_name();
		}


			if (health_num > 9) {
				if (level_num==1) {
					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(1)));
				} else {
					if (level_num==2) {
						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(2)));
					} else {
						if (level_num==3) {
							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(3)));
						} else {
							if (level_num==4) {
								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(4)));
							} else {
								if (level_num==5) {
									_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(5)));
								} else {
									if (level_num==6) {
										_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(6)));
									} else {
										if (level_num==7) {
											_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(7)));
										} else {
											if (level_num==8) {
												_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(8)));
											} else {
												if (level_num==9) {
													_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(9)));
												} else {
													if (level_num==10) {
														_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(10)));
													} else {
														if (level_num==11) {
															_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(11)));
														} else {
															if (level_num==12) {
																_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(12)));
															} else {
																if (level_num==13) {
																	_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(13)));
																} else {
																	if (level_num==14) {
																		_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(14)));
																	} else {
																		if (level_num==15) {
																			_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(15)));
																		} else {
																			if (level_num==16) {
																				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(16)));
																			} else {
																				if (level_num==17) {
																					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(17)));
																				} else {
																					if (level_num==18) {
																						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(18)));
																					} else {
																						if (level_num==19) {
																							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(19)));
																						} else {
																							if (level_num==20) {
																								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(20)));
																							} else {
																								if (level_num>20) {
																									_fight_pick_random(SketchwareUtil.getRandom((int)(2), (int)(20)));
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
			} else {
				_custom_toast("Health To Low".toUpperCase());
				attack_img.setVisibility(View.VISIBLE);
				attack_img.setImageResource(R.drawable.healimg);

			}
	}

	/**
	 * Asks before firing the worker at workerposition, which is truncated to int wherever it
	 * indexes workerinfolistmap. Any exception while building the dialog is swallowed.
	 */
	private void _confirm_fire() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
			View inflate = getLayoutInflater().inflate(R.layout.confirm_dialog_yesno, null);
			builder.setView(inflate);
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			// The transparent window background leaves only the layout's rounded shapes visible.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.show();

			final LinearLayout layout = inflate.findViewById(R.id.confirmdialogbg);
			final TextView view1 = inflate.findViewById(R.id.confirmtext);
			final TextView yesbutt = inflate.findViewById(R.id.yesbutton);
			final TextView nobutt = inflate.findViewById(R.id.nobutton);
			yesbutt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					_allbutton_animation(yesbutt);
					_custom_toast("You just fired".concat(workerinfolistmap.get((int) workerposition).get("wn").toString()).toUpperCase());

					playerfired = new HashMap<>();
					// The fired worker's own record is reset: the employer fields and "wd" get the
					// string "null", the numeric fields get "0", and the work status becomes
					// "fired".
					playerfired.put("emp", "null");
					playerfired.put("empln", "null");
					playerfired.put("wrk", "fired");
					playerfired.put("wd", "null");
					playerfired.put("sal", "0");

					playerfired.put("wt", "0");

					playerfired.put("wh", "0");
					
					reset = new HashMap<>();
					
					// The fired worker's name is read through workerposition here, before the
					// removal below. Moving this after the remove would update whichever worker
					// slid into that index.
					userlistinfo.child(workerinfolistmap.get((int) workerposition).get("wn").toString().toUpperCase()).updateChildren(playerfired);
					

					workerinfolistmap.remove((int)(workerposition));

					updatecareerusers = new HashMap<>();

					// Stores the remaining workers as JSON objects with the list brackets
					// stripped, so two workers become "{...},{...}" and an empty list becomes an
					// empty string.
					updatecareerusers.put("w", new Gson().toJson(workerinfolistmap).replace("[", "").replace("]", ""));

					// The new count comes from employeesize minus one, not from the list size, so
					// employeesize has to match the list when the dialog opens.
					updatecareerusers.put("cars", employeesize - 1);

					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatecareerusers);
					updatecareerusers.clear();

					playerfired.clear();
					reset.clear();
					my_workers_list.setVisibility(View.GONE);
					// Relaunching this activity with CLEAR_TOP and finishing this instance
					// rebuilds the screen from the updated data.
					i.setClass(GameActivity.this, GameActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			});
			nobutt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(nobutt);
					// Declining only closes the dialog; no data is written.
					dialog.dismiss();

				}
			});
			view1.setText("ARE YOU SURE YOU WANT TO FIRE ".concat(workerinfolistmap.get((int) workerposition).get("wn").toString().toUpperCase().concat(" ?")));
			_round_corners_white(layout);
			_round_corners_white(nobutt);
			_black_corners(yesbutt);
			yesbutt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
			nobutt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
		} catch (Exception ignored) {

		}
	}


	/**
	 * Shows the collected reward 500 ms after the call. The "freegold" preference picks the
	 * message: "true" shows goldreward as Gold Bars, and anything else, including a missing key,
	 * shows rankreward as Rank Score. Both amounts are truncated to whole numbers, so 12.7 shows
	 * as 12.
	 */
	private void _reward_dialog() {

			final Handler handler = new Handler();
			handler.postDelayed(
					new Runnable() {

						public void run() {
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
								View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
								builder.setView(inflate);
								AlertDialog dialog = builder.create();
								dialog.setCanceledOnTouchOutside(false);
								dialog.setCancelable(false);
								dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								dialog.show();

								final TextView view1 = inflate.findViewById(R.id.tutorialdialogtext);
								final ImageView view2 = inflate.findViewById(R.id.tutorialdialogimage);
								final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
								final LinearLayout layout = inflate.findViewById(R.id.tutorialdialogbg);
								final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);

								// Starts the panel one display width to the left, so the slide-in
								// animation brings it onto the screen.
								tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
								_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
								_dialog_slide_in(tutorialbackground);

								// Tapping anywhere on the background closes the dialog. The
								// Collect button only plays its press animation here.
								tutorialbackground.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);

										_dialog_slide_out(tutorialbackground);
										// Dismissal waits 500 ms so the slide-out animation can
										// finish before the dialog disappears.
										handler.postDelayed(
												new Runnable() {

													public void run() {
														dialog.dismiss();
													}
												}, 500);
									}
								});
								_black_corners(confirmbutton);
								_black_corners(view2);

								if (data.getString("freegold", "").equals("true")) {
									view1.setText("You receieved ".concat(String.valueOf((long) (goldreward)).concat(" Gold Bars")));
								} else {
									view1.setText("You receieved ".concat(String.valueOf((long) (rankreward)).concat(" Rank Score")));
								}

								if (data.getString("freegold", "").equals("true")) {
									view2.setImageResource(R.drawable.goldbar);
								} else {
									view2.setImageResource(R.drawable.trainingnew);
								}

								confirmbutton.setText("Collect");

							} catch (Exception ignored) {

							}
						}
					}, 500);

	}


	/**
	 * Shown 500 ms after the call, using the same sliding panel as the reward dialog.
	 */
	private void _check_free_gold_dialog() {
		// Hint dialog telling the user to use the free gold button; dismissing it marks the hint as shown

			final Handler handler = new Handler();
			handler.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
								View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
								builder.setView(inflate);
								final AlertDialog dialog = builder.create();
								dialog.setCanceledOnTouchOutside(false);
								dialog.setCancelable(false);
								dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								dialog.show();

								final TextView view1 = inflate.findViewById(R.id.tutorialdialogtext);
								final ImageView view2 = inflate.findViewById(R.id.tutorialdialogimage);
								final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
								final LinearLayout layout = inflate.findViewById(R.id.tutorialdialogbg);
								final ImageView view4 = inflate.findViewById(R.id.droidcharacter);
								final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);

								// Same off-screen start as the reward dialog, one display width to
								// the left, so the panel slides in from the side.
								tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
								_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
								_dialog_slide_in(tutorialbackground);

								tutorialbackground.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);
										_dialog_slide_out(tutorialbackground);
										handler.postDelayed(
												new Runnable() {
													public void run() {
														dialog.dismiss();
													}
												}, 500);
										// commit() writes the flag synchronously, so it is stored
										// by the time this returns. The dialog cannot be cancelled
										// by back or outside touches, so this tap is the only way
										// to close it.
										data.edit().putString("freegoldhint", "true").commit();

									}
								});
								_black_corners(confirmbutton);
								_black_corners(view2);

								view1.setText("LOW ON GOLD, TAP THE FREE GOLD BUTTON TO RECEIVE SOME GOLD");

								confirmbutton.setText("OKAY");
								view2.setImageResource(R.drawable.goldbar);

							} catch (Exception ignored) {

							}
						}
					}, 500);

	}

	
}

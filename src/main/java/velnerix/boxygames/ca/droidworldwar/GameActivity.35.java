package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private SharedPreferences data;
        private TimerTask setdata;
	private Button work;
	private double cand = 0;
	private double usd = 0;
	private double ukd = 0;
	private String weeklychallenge = "";
	private double summarydamage = 0;
	private HashMap<String, Object> battlestartedmap = new HashMap<>();
	private Timer _timer;
	private String usernamestr;
	private String country_str;
	private String employer_name;
	private HashMap<String, Object> updateuser;
	private double canadadamage;
	private double usadamage;
	private double ukdamage;
	private HashMap<String, Object> battlemap3;
	private String tutorialstr;
	private DatabaseReference userlistinfo;
	private DatabaseReference battles;
	private DatabaseReference warinfo;

	
	private void _battle_summary() {
		if (data.getString("battleinitiated", "").equals("true")) {
			android.os.Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						final View dialog_view = getLayoutInflater().inflate(R.layout.battle_overview_dialog, null);
						
						builder.setView(dialog_view);
						final AlertDialog dialog = builder.create();
						
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         			dialog.show();
						
						final LinearLayout summarybackground = (LinearLayout) dialog_view.findViewById(R.id.summarybackground);
						final TextView battlesummary = (TextView) dialog_view.findViewById(R.id.battlesummary);
						final ImageView summaryimg = (ImageView) dialog_view.findViewById(R.id.summaryimg);
						final TextView inflictedsummary = (TextView) dialog_view.findViewById(R.id.inflictedsummary);
						final TextView levelgainedsummary = (TextView) dialog_view.findViewById(R.id.levelgainedsummary);
						final TextView rankgainedsummary = (TextView) dialog_view.findViewById(R.id.rankgainedsummary);
						final TextView stolenitemsummary = (TextView) dialog_view.findViewById(R.id.stolenitemsummary);
						final TextView confirmbutton = (TextView) dialog_view.findViewById(R.id.summaryconfirm);
						final TextView battleagainstsummary = (TextView) dialog_view.findViewById(R.id.battleagainstsummary);
						
						summarybackground.setTranslationY(summarybackground.getTranslationY() - SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
						_dialog_slide_up(summarybackground);
						
								confirmbutton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);
										_dialog_slide_down(summarybackground);
										
										handler.postDelayed(new Runnable() {
									            @Override
									            public void run() {
										        
									        dialog.dismiss();
									        _reset_all_views_data();
									                }
									        }, 500);
										
										battlemap3 = new HashMap<>();
											if (data.getString("defcountry", "").equals("USA")) {
												if (!data.getString("summarydamage", "").equals("")) {
													battlemap3.put("u", String.valueOf((long)(Double.parseDouble(data.getString("summarydamage", "")) + usadamage)));
												}
											} else {
												if (data.getString("defcountry", "").equals("UK")) {
													if (!data.getString("summarydamage", "").equals("")) {
														battlemap3.put("uk", String.valueOf((long)(summarydamage + ukdamage)));
													}
												} else {
													if (data.getString("defcountry", "").equals("Canada")) {
														if (!data.getString("summarydamage", "").equals("")) {
															battlemap3.put("c", String.valueOf((long)(summarydamage + canadadamage)));
														}
													}
												}
											}
										data.edit().remove("battlestarted").commit();
										if (summarydamage == 0) {
											battlestartedmap = new HashMap<>();
											battlestartedmap.put("bw", "null");
											battlestartedmap.put("pd", "0");
											battlestartedmap.put("as", "null");
											battlestartedmap.put("b", "Active");
											battlestartedmap.put("d", usernamestr);
											battles.child(data.getString("battleusernameinfo", "").toUpperCase()).updateChildren(battlestartedmap);
											battlestartedmap.clear();
											data.edit().remove("battleinitiated").commit();
											data.edit().remove("summarystolenitem").commit();
											data.edit().remove("summaryrank").commit();
											data.edit().remove("summarylevel").commit();
											data.edit().remove("summarydamage").commit();
											data.edit().remove("battleusernameinfo").commit();
											data.edit().remove("damageinf").commit();
											data.edit().remove("defcountry").commit();
										} else {
											if (summarydamage > 0) {
												battlestartedmap = new HashMap<>();
												battlestartedmap.put("bw", "null");
												battlestartedmap.put("pd", "0");
												battlestartedmap.put("as", "null");
												battlestartedmap.put("d", usernamestr);
												battles.child(data.getString("battleusernameinfo", "").toUpperCase()).updateChildren(battlestartedmap);
												warinfo.child("warinfo").updateChildren(battlemap3);
												battlemap3.clear();
												battlestartedmap.clear();
												// Adds the damage to the player's country total, then clears the stored summary
												setdata = new TimerTask() {
                                                                                                        @Override
                                                                                                        public void run() {
                                                                                                                runOnUiThread(new Runnable() {
                                                                                                                @Override
                                                                                                                public void run() {
                                                                                                                        if (country_str.equals("Canada")) {
												battlestartedmap = new HashMap<>();
														battlestartedmap.put("cd",
															String.valueOf((long)(cand + summarydamage)));
														warinfo.child("warinfo").updateChildren(battlestartedmap);
														battlestartedmap.clear();
													} else {
														if (country_str.equals("USA")) {
												battlestartedmap = new HashMap<>();
																battlestartedmap.put("ud",
																	String.valueOf((long)(usd + summarydamage)));
																warinfo.child("warinfo").updateChildren(battlestartedmap);
																battlestartedmap.clear();
														} else {
															if (country_str.equals("UK")) {
												battlestartedmap = new HashMap<>();
																battlestartedmap.put("ukd",
																	String.valueOf((long)(ukd + summarydamage)));
																warinfo.child("warinfo").updateChildren(battlestartedmap);
																battlestartedmap.clear();
															}
														}
													}
                                                                                                                        setdata = new TimerTask() {
                                                                                                                                @Override
                                                                                                                                public void run() {
                                                                                                                                        runOnUiThread(new Runnable() {
                                                                                                                                        @Override
                                                                                                                                        public void run() {
														if (weeklychallenge.equals("true")
            												&& tutorialstr.equals("true")) {
													_update_weekly_war_data();
												}
												data.edit().remove("battleinitiated").commit();
												data.edit().remove("summarystolenitem").commit();
												data.edit().remove("summaryrank").commit();
												data.edit().remove("summarylevel").commit();
												data.edit().remove("summarydamage").commit();
												data.edit().remove("battleusernameinfo").commit();
												data.edit().remove("damageinf").commit();
												data.edit().remove("defcountry").commit();
											                                        }
                                                                                                                                });
                                                                                                                                }
                                                                                                                        };
                                                                                                                        _timer.schedule(setdata, 200);
                                                                                                                        }
                                                                                                                });
                                                                                                        }
                                                                                                };
                                                                                                _timer.schedule(setdata, 200);
											}
										}
									}
								});
							
						battleagainstsummary.setText("Battle Against ".concat(data.getString("battleusernameinfo", "")));
						if (!data.getString("summarydamage", "").equals("")) {
							summarydamage = Double.parseDouble(data.getString("summarydamage", ""));
							inflictedsummary.setVisibility(View.VISIBLE);
							inflictedsummary.setText("You inflicted ".concat(String.valueOf((long)(summarydamage)).concat(" damage")));
						} else {
							inflictedsummary.setText("You didn't attack ".concat(data.getString("battleusernameinfo", "").concat(" click the attack button in the battlefield to attack your opponent")));
						}
						if (!data.getString("summarylevel", "").equals("")) {
							levelgainedsummary.setVisibility(View.VISIBLE);
							levelgainedsummary.setText("You gained a level!");
						} else {
							levelgainedsummary.setVisibility(View.GONE);
						}
						if (!data.getString("summaryrank", "").equals("")) {
							rankgainedsummary.setVisibility(View.VISIBLE);
							rankgainedsummary.setText("You ranked up to ".concat(data.getString("summaryrank", "")));
						} else {
							rankgainedsummary.setVisibility(View.GONE);
						}
						if (!data.getString("summarystolenitem", "").equals("")) {
							stolenitemsummary.setVisibility(View.VISIBLE);
							stolenitemsummary.setText("You stole a ".concat(data.getString("summarystolenitem", "")));
						} else {
							stolenitemsummary.setVisibility(View.GONE);
						}
						
						_round_corners_white(summarybackground);
						_black_corners(battlesummary);
						_black_corners(confirmbutton);
						
						battleagainstsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						battlesummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
						inflictedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						levelgainedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						rankgainedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						stolenitemsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						confirmbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
						
						_black_corners(summaryimg);
						
					} catch (Exception e) {
					}
				}
			};
			handler.postDelayed(r, 500);
		}
	}
	
	
	private void _check_if_fired() {
		if (employer_name.equals("fired")) {
			android.os.Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						
						builder.setView(dialog_view);
						final AlertDialog dialog = builder.create();
						
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         			dialog.show();
						
						final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
						final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
						final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
						final LinearLayout linear2 = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);
						
						linear2.setTranslationX(linear2.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
								_dialog_slide_in(linear2);
							
								linear2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View _view) {
										_allbutton_animation(textview2);
										_dialog_slide_out(linear2);
										_animate_dialog_click(linear2);
										handler.postDelayed(new Runnable() {
									            @Override
									                public void run() {
												dialog.dismiss();
									                }
									        }, 500);
										updateuser = new HashMap<>();
											updateuser.put("emp", "null");
											updateuser.put("empln", "null");
											updateuser.put("wrk", "null");
											updateuser.put("wd", "null");
											updateuser.put("sal", "0");
											updateuser.put("wt", "0");
											updateuser.put("wh", "0");
											userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
											updateuser.clear();
										}
									});
								_black_corners(textview2);
								_black_corners(imageview1);
								textview1.setText("YOU WERE FIRED FROM YOUR JOB");
								textview2.setText("Confirm");
								imageview1.setImageResource(R.drawable.firedfromjob);
								_red_corners(imageview1);
							} catch (Exception e) {
								}
							}
					};
				handler.postDelayed(r, 500);
		}
	}
	
	private void _leaderboard_explained_dialog() {
		android.os.Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						
					builder.setView(dialog_view);
					final AlertDialog dialog = builder.create();
					
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         		dialog.show();
					
					final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
					final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
					final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
					final LinearLayout linear2 = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);
					
					linear2.setTranslationX(linear2.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
						_dialog_slide_in(linear2);
						
						linear2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View _view) {
								_allbutton_animation(textview2);
								_dialog_slide_out(linear2);
								_animate_dialog_click(linear2);
								handler.postDelayed(new Runnable() {
								           @Override
								        public void run() {
											dialog.dismiss();
												        }
												    }, 500);
												data.edit().putString("leaderboard", "true").commit();
											}
									});
									_black_corners(textview2);
									_black_corners(imageview1);
									textview1.setText("DAMAGE SCORE IS BASED ON DAMAGE DONE MINUS DAMAGE RECEIVED.  SO GET OUT THERE AND INFLICT SOME DAMAGE!");
									textview2.setText("Dismiss");
									imageview1.setImageResource(R.drawable.leaderboradicon);
								} catch (Exception e) {
								}
							}
					};
					
			handler.postDelayed(r, 500);
		
	}
	
	
	
	private void _achievement_dialog(final String _msg) {
		android.os.Handler handler = new Handler();
		final Runnable r = new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					
					builder.setView(dialog_view);
					final AlertDialog dialog = builder.create();
					
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         		dialog.show();
					
					final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
					final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
					final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
					final LinearLayout bg = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);

					bg.setTranslationX(bg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
					_dialog_slide_in(bg);
					bg.setOnClickListener(new View.OnClickListener() {
						public void onClick(View _view) {
							_allbutton_animation(textview2);
							_dialog_slide_out(bg);
							_animate_dialog_click(bg);
							handler.postDelayed(new Runnable() {
							        @Override
							        public void run() {
									    dialog.dismiss();
												        }
												    }, 500);
										_achievement_collect();
											}
									});
									_black_corners(textview2);
									textview1.setText(_msg);
									textview2.setText("Collect");
									_black_corners(imageview1);
									if (data.getString("1ach", "").equals("true")) {
										imageview1.setImageResource(R.drawable.fight);
									} else {
										if (data.getString("2ach", "").equals("true")) {
											imageview1.setImageResource(R.drawable.work);
										} else {
											if (data.getString("3ach", "").equals("true")) {
												imageview1.setImageResource(R.drawable.moneylogo);
											} else {
												if (data.getString("4ach", "").equals("true")) {
													imageview1.setImageResource(R.drawable.ic_keyboard_alt_white);
												} else {
													if (data.getString("5ach", "").equals("true")) {
														imageview1.setImageResource(R.drawable.ic_adjust_white);
													} else {
														if (data.getString("6ach", "").equals("true")) {
															imageview1.setImageResource(R.drawable.carepackage);
														} else {
															if (data.getString("7ach", "").equals("true")) {
																imageview1.setImageResource(R.drawable.app_icon);
															} else {
																if (data.getString("8ach", "").equals("true")) {
																	imageview1.setImageResource(R.drawable.sergeantfirstclass);
																}
															}
														}
													}
												}
											}
										}
									}
								} catch (Exception e) {
								}
							}
					};
					
			handler.postDelayed(r, 500);
		
	}
	}

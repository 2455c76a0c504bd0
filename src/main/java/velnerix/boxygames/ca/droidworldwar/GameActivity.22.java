package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	
	private TimerTask setdata;
	private Timer _timer;
	
	private LinearLayout battle_view_bg;
	private TextView defenderslvl;
	private ImageView imageview1;
	private TextView defenderscountry;
	private TextView defendersname;
	private TextView defendersdamage;
	private TextView player_health;
	private TextView battle_dialogue;
	private GifImageView attack_img;
	private ProgressBar battle_loading;
	private LinearLayout battle_initiated_bg;
	private LinearLayout practicebg;
	private HorizontalScrollView tasksitemsequip;
	private TextView chat_button;
	private TextView home_button;
	private LinearLayout selling_view;
	private ProgressBar loadingbattle;
	
	private SharedPreferences data;
	private String weeklychallenge = "";
	private DatabaseReference userlistinfo;
	private DatabaseReference warinfo;
	private DatabaseReference battles;
	
	private String DateString;
	private double health_num;
	private double money_num;
	private double gold_num;
	private String usernamestr;
	private String rank_str;
	private double damage_num;
	private HashMap<String, Object> updateuser;
	private double battlelistsize;
	private double defender_damage;
	private String defender_name;
	private String defender_country;
	private double rankincrease;
	private double weeklychallengeday = 0;
	private String tutorialstr;
	private double freegold;
	private String rankname;
	private String attackstat = "";
	private String attackerstring = "";
	private HashMap<String, Object> onlinestatus;
	private String warday_str;
	private double setwardaynum;
	private HashMap<String, Object> setwarday;
	private ArrayList<String> battlechecklist = new ArrayList<>();
	private ArrayList<String> attackstatus = new ArrayList<>();
	private ArrayList<String> playerdam = new ArrayList<>();
	private double pdamage = 0;
	private boolean attackerbool = false;
	private boolean practicebattle = false;
	private HashMap<String, Object> attackermap;
	private ArrayList<HashMap<String, Object>> battle_list;
	private ArrayList<String> battleusers;
	private ArrayList<String> battle_active;
	private ArrayList<String> countrybattles;
	private ArrayList<String> users_damage;
	private Intent i;
	private NonScrollListView battle_listview;
	
	private void _trainingcomplete() {
		updateuser = new HashMap<>();
		updateuser.put("m", String.valueOf((long)(money_num + 100)));
		updateuser.put("g", String.valueOf((long)(gold_num + 15)));
		updateuser.put("tut", "true");
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		updateuser.clear();
		i.setClass(getApplicationContext(), GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	
	private void _carepackgold(final double _gold) {
		if (_gold == 1) {
			freegold = 1;
		}
	}
	
	
	private void _set_practice_battle() {
		practicebattle = true;
		data.edit().putString("practice", "true").commit();
		selling_view.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_loading.setVisibility(View.VISIBLE);
		defenderslvl.setVisibility(View.INVISIBLE);
		defendersname.setText(defender_name);
		defenderscountry.setText(defender_country);
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)(defender_damage))));
		if (defender_country.equals("Canada")) {
			imageview1.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (defender_country.equals("USA")) {
				imageview1.setImageResource(R.drawable.usaflag);
			}
			else {
				if (defender_country.equals("UK")) {
					imageview1.setImageResource(R.drawable.ukflag);
				}
			}
		}
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battle_initiated_bg.setVisibility(View.VISIBLE);
						battle_view_bg.setVisibility(View.GONE);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								_main_tutorial();
							}
						}, 1000);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1500));
	}
	
	
	private void _set_rank_increase() {
		if (rank_str.equals("Rookie")) {
			rankincrease = 1000;
			rankname = "Private";
		}
		else {
			if (rank_str.equals("Private")) {
				rankincrease = 3000;
				rankname = "Private First Class";
			}
			else {
				if (rank_str.equals("Private First Class")) {
					rankincrease = 6000;
					rankname = "Corporal";
				}
				else {
					if (rank_str.equals("Corporal")) {
						rankincrease = 15000;
						rankname = "Sergeant";
					}
					else {
						if (rank_str.equals("Sergeant")) {
							rankincrease = 30000;
							rankname = "Staff Sergeant";
						}
						else {
							if (rank_str.equals("Staff Sergeant")) {
								rankincrease = 65000;
								rankname = "Sergeant First Class";
							}
							else {
								if (rank_str.equals("Sergeant First Class")) {
									rankincrease = 100000;
									rankname = "Master Sergeant";
								}
								else {
									if (rank_str.equals("Master Sergeant")) {
										rankincrease = 150000;
										rankname = "First Sergeant";
									}
									else {
										if (rank_str.equals("First Sergeant")) {
											rankincrease = 500000;
											rankname = "Sergeant Major";
										}
										else {
											if (rank_str.equals("Sergeant Major")) {
												rankincrease = 750000;
												rankname = "Command Sergeant Major";
											}
											else {
												if (rank_str.equals("Command Sergeant Major")) {
													rankincrease = 1500000;
													rankname = "Sergeant Major of the Army";
												}
												else {
													if (rank_str.equals("Sergeant Major of the Army")) {
														rankincrease = 5000000;
														rankname = "Second Lieutenant";
													}
													else {
														if (rank_str.equals("Second Lieutenant")) {
															rankincrease = 7500000;
															rankname = "First Lieutenant";
														}
														else {
															if (rank_str.equals("First Lieutenant")) {
																rankincrease = 100000000;
																rankname = "Captain";
															}
															else {
																if (rank_str.equals("Captain")) {
																	rankincrease = 125000000;
																	rankname = "Major";
																}
																else {
																	if (rank_str.equals("Major")) {
																		rankincrease = 150000000;
																		rankname = "Lieutenant Colonel";
																	}
																	else {
																		if (rank_str.equals("Lieutenant Colonel")) {
																			rankincrease = 200000000;
																			rankname = "Brigadier General";
																		}
																		else {
																			if (rank_str.equals("Brigadier General")) {
																				rankincrease = 225000000;
																				rankname = "Major General";
																			}
																			else {
																				if (rank_str.equals("Major General")) {
																					rankincrease = 250000000;
																					rankname = "Lieutenant General";
																				}
																				else {
																					if (rank_str.equals("Lieutenant General")) {
																						rankincrease = 275000000;
																						rankname = "General";
																					}
																					else {
																						if (rank_str.equals("General")) {
																							rankincrease = 300000000;
																							rankname = "General of the Army";
																						}
																						else {
																							if (rank_str.equals("General of the Army")) {
																								rankincrease = 1000000000;
																								rankname = "Master Of War";
																							}
																							else {
																								if (rank_str.equals("Master Of War")) {
																									rankincrease = 1000000000;
																									rankname = "Master Of War";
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
	}
	
	
	private void _set_status_online() {
		onlinestatus = new HashMap<>();
		onlinestatus.put("b", "null");
		battles.child(usernamestr.toUpperCase()).updateChildren(onlinestatus);
		onlinestatus.clear();
	}
	
	
	private void _set_status_offline() {
		onlinestatus = new HashMap<>();
		onlinestatus.put("b", "Active");
		battles.child(usernamestr.toUpperCase()).updateChildren(onlinestatus);
		onlinestatus.clear();
	}
	
	
	private void _setwar_day() {
		_get_UTC_time_toString();
		// Only advance the war day when the stored date differs from the current UTC date
		if (!(DateString.replace(".", "").equals(warday_str.replace(".", "")))) {
			if (!weeklychallenge.equals("null")) {
				weeklychallengeday++;
				if (weeklychallengeday > 10) {
					weeklychallengeday = 11;
				}
				else {
					if (weeklychallengeday > 11) {
						weeklychallengeday = 0;
					}
				}
			}
			setwarday = new HashMap<>();
			setwarday.put("d", String.valueOf((long)(setwardaynum + 1)));
			if (!weeklychallenge.equals("null")) {
				setwarday.put("wcd", weeklychallengeday);
				if (weeklychallengeday > 10) {
					setwarday.put("wc", "null");
					setwarday.put("wcuk", "0");
					setwarday.put("wccan", "0");
					setwarday.put("wcusa", "0");
				}
				else {
					if (weeklychallengeday == 0) {
						setwarday.put("wc", "true");
						setwarday.put("wcuk", "0");
						setwarday.put("wccan", "0");
						setwarday.put("wcusa", "0");
					}
				}
			}
			setwarday.put("wd", DateString.replace(".", ""));
			warinfo.child("warinfo").updateChildren(setwarday);
			setwarday.clear();
		}
	}
	
	
	private void _set_attacker_name() {
		if (!attackerbool) {
			attackermap = new HashMap<>();
			attackermap.put("d", usernamestr);
			battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(attackermap);
			attackermap.clear();
			attackerbool = true;
		}
	}
	
	
	private void _set_battle_data() {
		battle_listview.setTranslationY(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - battle_listview.getTranslationY());
		battles.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				battle_list = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						battle_list.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				battleusers.clear();
				battle_active.clear();
				countrybattles.clear();
				users_damage.clear();
				battlechecklist.clear();
				attackstatus.clear();
				playerdam.clear();
				battlelistsize = 0;
				for(int _repeat1091 = 0; _repeat1091 < (int)(battle_list.size()); _repeat1091++) {
					battleusers.add(battle_list.get((int)battlelistsize).get("u").toString());
					battle_active.add(battle_list.get((int)battlelistsize).get("b").toString());
					countrybattles.add(battle_list.get((int)battlelistsize).get("c").toString());
					users_damage.add(battle_list.get((int)battlelistsize).get("d").toString());
					battlechecklist.add(battle_list.get((int)battlelistsize).get("bw").toString());
					attackstatus.add(battle_list.get((int)battlelistsize).get("as").toString());
					playerdam.add(battle_list.get((int)battlelistsize).get("pd").toString());
					battlelistsize++;
				}
				loadingbattle.setVisibility(View.GONE);
				if (tutorialstr.equals("true") || data.getString("t5", "").equals("true")) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							battle_listview.setAdapter(new Battle_listviewAdapter(battle_list));
							_check_attacker();
							_dialog_slide_up(battle_listview);
						}
					}, 250);
				}
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	private void _check_attacker() {
		try {
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							data.edit().putString("attacker", battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("d").toString()).commit();
							attackstat = battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("as").toString();
							attackerstring = battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("bw").toString();
							pdamage = Double.parseDouble(battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("pd").toString());
							if (data.getString("watchingbattle", "").equals("true")) {
								_watching_battle();
							}
							if (!attackerstring.equals("null") && data.getString("watchingbattle", "").equals("")) {
								_being_attacked_dialog();
							}
						}
					});
				}
			};
			_timer.schedule(setdata, 250);
		}
		catch (Exception _e) {
			
		}
	}
	
	
	private void _watching_battle() {
		if (attackstat.equals("hit")) {
			defendersdamage.setText("Damage ".concat(String.valueOf((long)(damage_num))));
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
							attack_img.setVisibility(View.VISIBLE);
							setdata = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											battle_dialogue.setText(usernamestr.concat(" RECEIVED ".concat(String.valueOf((long)(pdamage)).concat(" damage!").toUpperCase())));
											battle_dialogue.setVisibility(View.VISIBLE);
											_set_healthbar();
										}
									});
								}
							};
							_timer.schedule(setdata, (int)(10));
						}
					});
				}
			};
			_timer.schedule(setdata, (int)(10));
		}
		else {
			if (attackstat.equals("missed")) {
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								attack_img.setVisibility(View.VISIBLE);
								attack_img.setImageResource(R.drawable.droid_miss);
								setdata = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												battle_dialogue.setText("Attack Missed".toUpperCase());
												battle_dialogue.setVisibility(View.VISIBLE);
											}
										});
									}
								};
								_timer.schedule(setdata, (int)(10));
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(10));
			}
			else {
				if (attackstat.equals("null")) {
					setdata = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									battle_dialogue.setText("BATTLE ENDED!");
									setdata = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													data.edit().remove("watchingbattle").commit();
													i.setClass(GameActivity.this, SignupSigninActivity.class);
													i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													startActivity(i);
													finish();
												}
											});
										}
									};
									_timer.schedule(setdata, (int)(1000));
								}
							});
						}
					};
					_timer.schedule(setdata, (int)(10));
				}
			}
		}
	}
	
	
	private void _attacker_dialog() {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this); final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null); builder.setView(inflate); final AlertDialog dialog = builder.create(); dialog.setCanceledOnTouchOutside(false); dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					if (!data.getString("attacker", "").equals("") && !data.getString("attacker", "").equals("null") && !data.getString("attacker", "").equals("0")) {
						dialog.show();
					}
					final TextView tutorialdialogtext = inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimage = inflate.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout main_bg = inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, main_bg);
					_dialog_slide_in(tutorialbackground);
					tutorialdialogtext.setText("YOU WERE RECENTLY ATTACKED BY ".concat(data.getString("attacker", "").toUpperCase().concat(" DURING BATTLE")));
					tutorialdialogimage.setImageResource(R.drawable.fight);
					confirmbutton.setText("Confirm");
					_red_corners(tutorialdialogimage);
					_black_corners(confirmbutton);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							attackermap = new HashMap<>();
							attackermap.put("d", "null");
							battles.child(usernamestr.toUpperCase()).updateChildren(attackermap);
							attackermap.clear();
							_dialog_slide_out(tutorialbackground);
							data.edit().remove("attacker").commit();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									i.setClass(GameActivity.this, GameActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							}, (int)(500));
						}
					});
				}
				catch (Exception _e) {
					
				}
			}
		}, (int)(500));
	}
	
	
}

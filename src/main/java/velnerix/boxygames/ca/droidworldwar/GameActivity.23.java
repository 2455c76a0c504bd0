package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private Calendar cal;
	private Intent i;
	private SharedPreferences data;
	private TimerTask traintime;
	
	private LinearLayout fightbg;
	
	private TextView my_career;
	private TextView chat_button;
	private TextView myprofile_button;
	private Button train_button;
	private Button work_button;
	private Button profile_button;
	private Button fight_button;
	private Button work;
	private TextView home_button;
	private TextView tasks_button;
	private TextView items_button;
	private TextView equipment_button;
	
	private DatabaseReference userlistinfo;

	private String set_clock_training;
	private String set_clock_work;
	private String set_clock_heal;
	private String DateString;
	private String usernamestr;
	private String rank_str;
	private double healtimehundred;
	private double healtimenum;
	private double heal_time;
	private double totalhours;
	private double food_number;
	private double worktime;
	private double trainingtime;
	private double foodlimitincrease = 0;
	private double freegold;
	private double trainrank;
	private double gold_num;
	private double level_num;
	private ArrayList<HashMap<String, Object>> achievementlistmap;
	private HashMap<String, Object> updateuser;
	private HashMap<String, Object> reset;

	private void _timedialog() {
		final android.app.AlertDialog.Builder changename = new android.app.AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.times_dialog, null);
		changename.setView(view);
		
		final android.app.AlertDialog dialog = changename.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		
		final TextView traintime =  (TextView)  view.findViewById(R.id.traintime);
		final TextView worktime =  (TextView)  view.findViewById(R.id.worktime);
		final TextView healtime =  (TextView)  view.findViewById(R.id.healtime);
		
		final TextView trainingtxt =  (TextView)  view.findViewById(R.id.trainingtxt);
		final TextView worktxt =  (TextView)  view.findViewById(R.id.worktxt);
		final TextView healtxt =  (TextView)  view.findViewById(R.id.healtxt);
		
		final TextView Boostraintime =  (TextView)  view.findViewById(R.id.boosttrainingbutton);
		final TextView Boostworktime =  (TextView)  view.findViewById(R.id.boostworkbutton);
		final TextView Boosthealtime =  (TextView)  view.findViewById(R.id.boosthealbutton);
		final TextView goldamounttrain =  (TextView)  view.findViewById(R.id.goldamount);
		final TextView goldamountwork =  (TextView)  view.findViewById(R.id.goldamountboostwork);
		final TextView goldamountheal =  (TextView)  view.findViewById(R.id.goldamountboostheal);
		
		final LinearLayout stop =  (LinearLayout)  view.findViewById(R.id.timestop);
		final LinearLayout train =  (LinearLayout)  view.findViewById(R.id.timestraining);
		final LinearLayout work =  (LinearLayout)  view.findViewById(R.id.timeswork);
		final LinearLayout heal =  (LinearLayout)  view.findViewById(R.id.timesheal);
		
		_round_corners_white(stop);
		_round_corners_white(train);
		_round_corners_white(work);
		_round_corners_white(heal);
		
		_black_corners(Boostraintime);
		_black_corners(Boostworktime);
		_black_corners(Boosthealtime);
		
		cal = Calendar.getInstance();
		
		goldamounttrain.setText("Requires ".concat(String.valueOf((long)(trainrank * 4)).concat(" Gold Resets Training Time")));
		goldamountwork.setText("Requires ".concat(String.valueOf((long)(Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1)).concat(" Gold Resets Work Time")));
		goldamountheal.setText("Requires ".concat(String.valueOf((long)(healtimenum * 5)).concat(" Gold Resets Heal Time")));
		
		if ((trainingtime == 0)) {
			
			traintime.setText("Go train");
			Boostraintime.setVisibility(View.GONE);
			goldamounttrain.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(trainingtime)).length() == 4) && ((trainrank + Double.parseDouble(String.valueOf((long)(trainingtime)).substring((int)(0), (int)(2))) > 23)))){
				traintime.setText("Tomorrow");
			}
			else {
				traintime.setText(set_clock_training.concat(" hours"));
			}
		}
		
		if ((this.worktime == 0)) {
			
			worktime.setText("Go to work");
			Boostworktime.setVisibility(View.GONE);
			goldamountwork.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(this.worktime)).length() == 4) && ((Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) + Double.parseDouble(String.valueOf((long)(this.worktime)).substring((int)(0), (int)(2))) > 23)))) {
				worktime.setText("Tomorrow");
			}
			else {
				worktime.setText(set_clock_work.concat(" hours"));
			}
		}
		
		if ((heal_time == 0)) {
			
			healtime.setText("Health is full");
			goldamountheal.setVisibility(View.GONE);
			Boosthealtime.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(heal_time)).length() == 4) && ((healtimenum + Double.parseDouble(String.valueOf((long)(heal_time)).substring((int)(0), (int)(2))) > 23)))) {
				healtime.setText("Tomorrow");
			}
			else {
				healtime.setText(set_clock_heal.concat(" hours"));
			}
		}
		
		if ((trainrank < 2)) {
			
			trainingtxt.setText("Train Every ".concat(String.valueOf((long)(trainrank)).concat(" hour")));
			
			
		}
		else {
			
			trainingtxt.setText("Train Every ".concat(String.valueOf((long)(trainrank)).concat(" hours")));
		}
		
		if ((healtimenum < 2)) {
			
			healtxt.setText("Full Health Every ".concat(String.valueOf((long)(healtimenum)).concat(" hour")));
			
			
		}
		else {
			
			healtxt.setText("Full Health Every ".concat(String.valueOf((long)(healtimenum)).concat(" hours")));
		}
		final TextView boosttrain= Boostraintime;
		Boostraintime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(boosttrain);
				
				_boost_training();
				dialog.dismiss();
				_reset_all_views_data();
			}
		});
		
		final TextView heals= Boosthealtime;
		
		Boosthealtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(heals);
				
				
				_boost_heal();
				dialog.dismiss();
				_reset_all_views_data();
				
			}
		});
		
		final TextView worksc= Boostworktime;
		Boostworktime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(worksc);
				
				
				_boost_work();
				dialog.dismiss();
				_reset_all_views_data();
			}
		});
		
	}
	
	
	private void _boost_training() {
		if (gold_num > trainrank * 4 - 1) {
			data.edit().remove("hourminute").commit();
			data.edit().remove("trainingday").commit();
			reset = new HashMap<>();
			reset.put("tt", "0");
			reset.put("dt", "null");
			reset.put("g", gold_num - trainrank * 4);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			_custom_toast("You can now train".toUpperCase());
			
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _boost_heal() {
		if (gold_num > healtimenum * 5 - 1) {
			data.edit().remove("itemdropped").commit();
			foodlimitincrease = (double)((food_number) + SketchwareUtil.getRandom((int)(0), (int)(4)));
			if (foodlimitincrease > 14.99) {
				foodlimitincrease = (double)(15);
			}
			reset = new HashMap<>();
			reset.put("ht", "0");
			reset.put("h", "100");
			reset.put("hd", "null");
			reset.put("fl", foodlimitincrease);
			reset.put("g", gold_num - healtimenum * 5);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			_custom_toast("Your SIM is fully healed".toUpperCase());
			fightbg.setVisibility(View.VISIBLE);
			
			
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _boost_work() {
		if (gold_num > Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1 - 1) {
			data.edit().remove("hourminute2").commit();
			data.edit().remove("workday").commit();
			reset = new HashMap<>();
			reset.put("wt", "0");
			reset.put("wh", "0");
			reset.put("wd", "null");
			reset.put("g", gold_num - Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _set_healing_time() {
		if (level_num < 16) {
			healtimenum = (double)(1);
			healtimehundred = healtimenum * 100;
			
		}
		else {
			healtimenum = (double)(level_num - 15);
		}
		healtimehundred = healtimenum * 100;
	}
	
	
	private void _set_trainrank() {
		if (rank_str.equals("Rookie")|| rank_str.equals("Private")) {
			trainrank = (double)(1);
			
			
		}
		else {
			if (rank_str.equals("Private First Class")) {
				trainrank = (double)(1);
			}
			else {
				if (rank_str.equals("Corporal")) {
					trainrank = (double)(1);
				}
				else {
					if (rank_str.equals("Sergeant")) {
						trainrank = (double)(2);
					}
					else {
						if (rank_str.equals("Staff Sergeant")) {
							trainrank = (double)(2);
						}
						else {
							if (rank_str.equals("Sergeant First Class")) {
								trainrank = (double)(2);
							}
							else {
								if (rank_str.equals("Master Sergeant")) {
									trainrank = (double)(3);
								}
								else {
									if (rank_str.equals("First Sergeant")) {
										trainrank = (double)(4);
									}
									else {
										if (rank_str.equals("Sergeant Major")) {
											trainrank = (double)(4);
										}
										else {
											if (rank_str.equals("Command Sergeant Major")) {
												trainrank = (double)(5);
											}
											else {
												if (rank_str.equals("Sergeant Major of the Army")) {
													trainrank = (double)(6);
												}
												else {
													if (trainrank == 11) {
														trainrank = (double)(11);
													}
													else {
														if (rank_str.equals("Second Lieutenant")) {
															trainrank = (double)(7);
														}
														else {
															if (rank_str.equals("First Lieutenant")) {
																trainrank = (double)(8);
															}
															else {
																if (rank_str.equals("Captain")) {
																	trainrank = (double)(8);
																}
																else {
																	if (rank_str.equals("Major")) {
																		trainrank = (double)(9);
																	}
																	else {
																		if (rank_str.equals("Lieutenant Colonel")) {
																			trainrank = (double)(9);
																		}
																		else {
																			if (rank_str.equals("Colonel")) {
																				trainrank = (double)(9);
																			}
																			else {
																				if (rank_str.equals("Brigadier General")) {
																					trainrank = (double)(10);
																				}
																				else {
																					if (rank_str.equals("Major General")) {
																						trainrank = (double)(10);
																					}
																					else {
																						if (rank_str.equals("Lieutenant General")) {
																							trainrank = (double)(10);
																						}
																						else {
																							if (rank_str.equals("General")) {
																								trainrank = (double)(11);
																							}
																							else {
																								if (rank_str.equals("General of the Army")) {
																									trainrank = (double)(11);
																								}
																								else {
																									if (rank_str.equals("Master Of War")) {
																										trainrank = (double)(11);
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
	}
	
	
	private void _set_achievement() {
		data.edit().putString("ach1", achievementlistmap.get((int)(0)).get("ach1").toString()).commit();
		data.edit().putString("ach2", achievementlistmap.get((int)(0)).get("ach2").toString()).commit();
		data.edit().putString("ach3", achievementlistmap.get((int)(0)).get("ach3").toString()).commit();
		data.edit().putString("ach4", achievementlistmap.get((int)(0)).get("ach4").toString()).commit();
		data.edit().putString("ach5", achievementlistmap.get((int)(0)).get("ach5").toString()).commit();
		data.edit().putString("ach6", achievementlistmap.get((int)(0)).get("ach6").toString()).commit();
		data.edit().putString("ach7", achievementlistmap.get((int)(0)).get("ach7").toString()).commit();
		data.edit().putString("ach8", achievementlistmap.get((int)(0)).get("ach8").toString()).commit();
	}
	
	
	private void _check_achievement() {
		if (data.getString("1ach", "").equals("true")) {
			freegold = (double)(1);
			data.edit().putString("1ach", "true").commit();
			_achievement_dialog("Big Fighter achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
		}
		else {
			if (data.getString("2ach", "").equals("true")) {
				freegold = (double)(1);
				data.edit().putString("2ach", "true").commit();
				_achievement_dialog("Hard Worker achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
			}
			else {
				if (data.getString("3ach", "").equals("true")) {
					freegold = (double)(2);
					data.edit().putString("3ach", "true").commit();
					_achievement_dialog("Making Money achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
				}
				else {
					if (data.getString("4ach", "").equals("true")) {
						freegold = (double)(5);
						data.edit().putString("4ach", "true").commit();
						_achievement_dialog("Business Means Business achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
					}
					else {
						if (data.getString("5ach", "").equals("true")) {
							freegold = (double)(1);
							data.edit().putString("5ach", "true").commit();
							_achievement_dialog("Job Management achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
						}
						else {
							if (data.getString("6ach", "").equals("true")) {
								freegold = (double)(2);
								data.edit().putString("6ach", "true").commit();
								_achievement_dialog("The Daily Bugle achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
							}
							else {
								if (data.getString("7ach", "").equals("true")) {
									freegold = (double)(5);
									data.edit().putString("7ach", "true").commit();
									_achievement_dialog("Leveling Up achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
								}
								else {
									if (data.getString("8ach", "").equals("true")) {
										freegold = (double)(10);
										data.edit().putString("8ach", "true").commit();
										_achievement_dialog("Ranking Soldier achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _update_achievements() {
		reset = new HashMap<>();
		reset.put("ach1", data.getString("ach1", ""));
		reset.put("ach2", data.getString("ach2", ""));
		reset.put("ach3", data.getString("ach3", ""));
		reset.put("ach4", data.getString("ach4", ""));
		reset.put("ach5", data.getString("ach5", ""));
		reset.put("ach6", data.getString("ach6", ""));
		reset.put("ach7", data.getString("ach7", ""));
		reset.put("ach8", data.getString("ach8", ""));
		updateuser = new HashMap<>();
		updateuser.put("ach", new Gson().toJson(reset));
		updateuser.put("g", String.valueOf((long)(gold_num + freegold)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		reset.clear();
		updateuser.clear();
	}
	
	private void _achievement_collect() {
		if (data.getString("1ach", "").equals("true")) {
			data.edit().remove("1ach").commit();
			data.edit().putString("ach1", "true").commit();
			_update_achievements();
		}
		else {
			if (data.getString("2ach", "").equals("true")) {
				data.edit().remove("2ach").commit();
				data.edit().putString("ach2", "true").commit();
				_update_achievements();
			}
			else {
				if (data.getString("3ach", "").equals("true")) {
					data.edit().remove("3ach").commit();
					data.edit().putString("ach3", "true").commit();
					_update_achievements();
				}
				else {
					if (data.getString("4ach", "").equals("true")) {
						data.edit().remove("4ach").commit();
						data.edit().putString("ach4", "true").commit();
						_update_achievements();
					}
					else {
						if (data.getString("5ach", "").equals("true")) {
							data.edit().remove("5ach").commit();
							data.edit().putString("ach5", "true").commit();
							_update_achievements();
							
							i.setClass(getApplicationContext(), GameActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							finish();
						}
						else {
							if (data.getString("6ach", "").equals("true")) {
								data.edit().remove("6ach").commit();
								data.edit().putString("ach6", "true").commit();
								_update_achievements();
							}
							else {
								if (data.getString("7ach", "").equals("true")) {
									data.edit().remove("7ach").commit();
									data.edit().putString("ach7", "true").commit();
									_update_achievements();
								}
								else {
									if (data.getString("8ach", "").equals("true")) {
										data.edit().remove("8ach").commit();
										data.edit().putString("ach8", "true").commit();
										_update_achievements();
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _check_levelup() {
		if (level_num == 6) {
			if (data.getString("ach7", "").equals("null")) {
				freegold = (double)(5);
				data.edit().putString("7ach", "true").commit();
				_achievement_dialog("Leveling Up achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
			}
		}
	}
	
	
	private void _check_rank_up() {
		if (rank_str.equals("Sergeant First Class")) {
			if (data.getString("ach8", "").equals("null")) {
				freegold = (double)(10);
				data.edit().putString("8ach", "true").commit();
				_achievement_dialog("Ranking Soldier achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
			}
		}
	}

	
	private void _reset_all_views_data() {
		_set_data();
	}
	
	
	private void _GetUTCDateAndTime(final Calendar calendar, final String format) {
		DateString = "";
		SimpleDateFormat objSDF = new SimpleDateFormat(format, Locale.ENGLISH);
		objSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		DateString = objSDF.format(calendar.getTime());
	}
	
	
	private void _get_UTC_time_toString() {
		cal = Calendar.getInstance(Locale.ENGLISH);
		_GetUTCDateAndTime(cal, "MMMdd");
		
	}
	
	
	private void _set_all_enabledtrue() {
		myprofile_button.setEnabled(true);
		train_button.setEnabled(true);
		work_button.setEnabled(true);
		profile_button.setEnabled(true);
		fight_button.setEnabled(true);
		work.setEnabled(true);
		chat_button.setEnabled(true);
		home_button.setEnabled(true);
		tasks_button.setEnabled(true);
		items_button.setEnabled(true);
		equipment_button.setEnabled(true);
		my_career.setEnabled(true);
	}
	
	
	private void _set_all_enabledfalse() {
		my_career.setEnabled(false);
		chat_button.setEnabled(false);
		myprofile_button.setEnabled(false);
		train_button.setEnabled(false);
		work_button.setEnabled(false);
		profile_button.setEnabled(false);
		fight_button.setEnabled(false);
		work.setEnabled(false);
		home_button.setEnabled(false);
		tasks_button.setEnabled(false);
		items_button.setEnabled(false);
		equipment_button.setEnabled(false);
	}
}

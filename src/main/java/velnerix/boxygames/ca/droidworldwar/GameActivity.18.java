package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private Timer _timer = new Timer();
	
	private double workerposition = 0;
	private double workcount = 0;
	private HashMap<String, Object> workerinfo = new HashMap<>();
	
	private ArrayList<HashMap<String, Object>> coworkersinfolistmap = new ArrayList<>();
	
	private double xp1_num = 0;
	private double xp2_num = 0;
	private double money_num = 0;
	private String usernamestr = "";
	private double level_num = 0;
	private String country_str = "";
	
	private double salary_num = 0;
	private String employer_name = "";
	private HashMap<String, Object> updateuser = new HashMap<>();
	private double xpcheck = 0;
	private double xpgained = 0;
	private HashMap<String, Object> strengthmap = new HashMap<>();
	private HashMap<String, Object> reset = new HashMap<>();
	private double salary_earned = 0;
	private double taxes = 0;
	private String mycareern = "";
	private String mycareerr = "";
	private String careerday = "";
	private double freegold = 0;
	private TimerTask setdata;
	
	private ArrayList<HashMap<String, Object>> userinfomap = new ArrayList<>();
	private ArrayList<String> users = new ArrayList<>();
	private ArrayList<String> careername = new ArrayList<>();
	private ArrayList<String> careerrole = new ArrayList<>();
	
	private ArrayList<HashMap<String, Object>> careerlistmap = new ArrayList<>();
	private ArrayList<String> careerlist = new ArrayList<>();
	private ArrayList<String> careerlistitems = new ArrayList<>();
	private ArrayList<String> careerdayy = new ArrayList<>();
	private LinearLayout armor_bg;
	private LinearLayout workbg;
	private LinearLayout equipmentbg;
	private LinearLayout myjobinfoview;
	private LinearLayout mycareerbg;
	private LinearLayout mycareer_mainview;
	private LinearLayout tasksview;
	private LinearLayout career_require_view;
	private TextView work_career;
	private TimerTask time;
	private TextView yougained;
	private TextView comeback;
	private TextView training_session;
	private TextView tasks_text;
	
	private Calendar cal = Calendar.getInstance();
	private HorizontalScrollView scroll;
	private Button work;
	private TextView businessname;
	private Button training_button;
	private EditText work_number;
	private Spinner career_spinner;
	private SharedPreferences data;
	private TextView switch_career_path;
	private TextView youmadethecompany;
	
	private DatabaseReference userlistinfo;
	private Intent i = new Intent();
	
	// Saves the player's earnings and XP, pays the taxes to the employer and takes the salary
	// from the employer's business money. A player who employs themself gets the salary back later.
	private void _set_work() {
		strengthmap = new HashMap<>();
		strengthmap.put("m", String.valueOf((long)(money_num + salary_earned)));
		strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
		strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
		strengthmap.put("l", String.valueOf((long)(level_num)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(strengthmap);
		updateuser = new HashMap<>();
		updateuser.put("m", String.valueOf((long)((Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("m").toString())) + taxes)));
		updateuser.put("bm", String.valueOf((long)((Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("bm").toString())) - salary_earned)));
		userlistinfo.child(employer_name.toUpperCase()).updateChildren(updateuser);
		_update_work_count();
		strengthmap.clear();
		updateuser.clear();
		workerinfo.clear();
		reset.clear();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						youmadethecompany.setVisibility(View.GONE);
						yougained.setVisibility(View.GONE);
						comeback.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						if (usernamestr.toUpperCase().equals(employer_name.toUpperCase())) {
							reset = new HashMap<>();
							reset.put("m", String.valueOf((long)(Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("m").toString()) + salary_earned)));
							userlistinfo.child(employer_name.toUpperCase()).updateChildren(reset);
							reset.clear();
						}
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(10000));
	}
	
	// Replaces the player's entry in the employer's co-worker list with one holding the new
	// work count, placed first, and saves the list to the employer.
	private void _update_work_count() {
		workerinfo = new HashMap<>();
		workerinfo.put("wn", usernamestr);
		workerinfo.put("wc", String.valueOf((long)(workcount + Double.parseDouble(work_number.getText().toString()))));
		workerinfo.put("wi", userinfomap.get((int)users.indexOf(usernamestr)).get("pic").toString());
		coworkersinfolistmap.remove((int)(workerposition));
		reset = new HashMap<>();
		if (coworkersinfolistmap.size() == 0) {
			reset.put("w", new Gson().toJson(workerinfo));
		}
		else {
			reset.put("w", new Gson().toJson(workerinfo).concat(",".concat(new Gson().toJson(coworkersinfolistmap).replace("[", "").replace("]", ""))));
		}
		userlistinfo.child(employer_name.toUpperCase()).updateChildren(reset);
	}
	
	private void _set_work_military() {
		youmadethecompany.setVisibility(View.GONE);
		strengthmap = new HashMap<>();
		strengthmap.put("m", String.valueOf((long)(money_num + salary_earned)));
		strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
		strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
		strengthmap.put("l", String.valueOf((long)(level_num)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(strengthmap);
		strengthmap.clear();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						yougained.setVisibility(View.GONE);
						comeback.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(10000));
	}
	
	// Quits the job: a player employer loses this worker from its co-worker list,
	// then the player's job fields are reset and the activity restarts.
	private void _quit_job() {
		_custom_toast("You just quit your job at ".concat(employer_name).toUpperCase());
		if (!employer_name.equals("Canada") && !employer_name.equals("UK") && !employer_name.equals("USA")) {
			coworkersinfolistmap.remove((int)(workerposition));
			workerinfo = new HashMap<>();
			workerinfo.put("w", new Gson().toJson(coworkersinfolistmap).replace("[", "").replace("]", ""));
			userlistinfo.child(employer_name.toUpperCase()).updateChildren(workerinfo);
			workerinfo.clear();
		}
		reset = new HashMap<>();
		reset.put("emp", "null");
		reset.put("sal", "null");
		reset.put("wrk", "null");
		reset.put("wd", "null");
		reset.put("wh", "0");
		reset.put("wm", "0");
		reset.put("wt", "0");
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
		reset.clear();
		i.setClass(this, GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	// Works the entered hours for a player's company: records the shift, pays the salary
	// minus the country's taxes and adds XP.
	private void _work_for_player() {
		_work_for_CEO();
		time = new TimerTask() {
			@Override
			public void run() {
				_set_ceos_itemstring();
				time= new TimerTask() {
					@Override
					public void run() {
						_set_ceos_items();
						time= new TimerTask() {
							@Override
							public void run() {
								_set_products_madefor_company();
							}
						};
						_timer.schedule(time, (int)(200));
					}
				};
				_timer.schedule(time, (int)(200));
			}
		};
		_timer.schedule(time, (int)(200));
		if (!work_number.getText().toString().equals("")) {
			if (Double.parseDouble(work_number.getText().toString()) > 0 && Double.parseDouble(work_number.getText().toString()) < 9) {
				if (country_str.equals("Canada")) {
					taxes = Double.parseDouble(work_number.getText().toString()) * 4;
				}
				else {
					if (country_str.equals("USA")) {
						taxes = Double.parseDouble(work_number.getText().toString()) * 2;
					}
					else {
						if (country_str.equals("UK")) {
							taxes = Double.parseDouble(work_number.getText().toString()) * 3;
						}
					}
				}
				work.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				work_number.setVisibility(View.GONE);
				cal = Calendar.getInstance();
				data.edit().putString("hourwork", String.valueOf((long)((Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) + Double.parseDouble(work_number.getText().toString())))) ).commit();
				data.edit().putString("whour", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())))) ).commit();
				data.edit().putString("wminute", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("mm").format(cal.getTime())))) ).commit();
				data.edit().putString("workday", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				reset = new HashMap<>();
				// "wt" is the start time as hour followed by a two-digit minute
				if (Double.parseDouble(data.getString("wminute", "")) == 0) {
					reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
				}
				else {
					if (Double.parseDouble(data.getString("wminute", "")) < 10 && Double.parseDouble(data.getString("whour", "")) < 10) {
						reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
					}
					else {
						if (Double.parseDouble(data.getString("whour", "")) > 9 && Double.parseDouble(data.getString("wminute", "")) < 10) {
							reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
						}
						else {
							reset.put("wt", data.getString("whour", "").concat(data.getString("wminute", "")));
						}
					}
				}
				reset.put("wm", data.getString("wminute", ""));
				reset.put("wd", data.getString("workday", ""));
				reset.put("wh", String.valueOf((long)(100 * Double.parseDouble(work_number.getText().toString()))));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
				reset.clear();
				salary_earned = (salary_num * Double.parseDouble(work_number.getText().toString())) - taxes;
				xpgained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xp1_num = xp1_num + xpgained;
				if (xp1_num > xp2_num) {
					xpcheck = xp1_num - xp2_num;
					xp2_num = xp2_num + 200;
					xp1_num = xpcheck;
					level_num = level_num + 1;
				}
				if (country_str.equals("Canada")) {
					yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" cad"))));
				}
				else {
					if (country_str.equals("USA")) {
						yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" usd"))));
					}
					else {
						if (country_str.equals("UK")) {
							yougained.setText("You made ".concat("£".concat(String.valueOf((long)(salary_earned)).concat(" gbp"))));
						}
					}
				}
				if (Double.parseDouble(work_number.getText().toString()) > 1) {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hours")));
				}
				else {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hour")));
				}
				if (Double.parseDouble(data.getString("hourwork", "")) > 23) {
					comeback.setText("Come Back".concat("Tomorrow To Work Again"));
				}
				else {
					comeback.setText("Come Back At ".concat(data.getString("hourwork", "").concat(":".concat(data.getString("wminute", ""))).concat(" to work again!")));
				}
				yougained.setVisibility(View.VISIBLE);
				comeback.setVisibility(View.VISIBLE);
				training_session.setVisibility(View.VISIBLE);
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_set_work();
								time = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_check_work();
											}
										});
									}
								};
								_timer.schedule(time, (int)(5000));
							}
						});
					}
				};
				_timer.schedule(time, (int)(2000));
				if (data.getString("ach3", "").equals("null")) {
					freegold = 2;
					myjobinfoview.setVisibility(View.GONE);
					data.edit().putString("3ach", "true").commit();
					_achievement_dialog("Making Money achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
				}
				myjobinfoview.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
			}
			else {
				_custom_toast("Hours of work cannot be less than 1 hour or greater than 8 hours".toUpperCase());
			}
		}
		else {
			_custom_toast("Enter number of hours you'd like to work".toUpperCase());
		}
	}
	
	// Works the entered hours for the country's military: records the shift, pays the full salary and adds XP.
	private void _work_for_military() {
		if (!work_number.getText().toString().equals("")) {
			if (Double.parseDouble(work_number.getText().toString()) > 0 && Double.parseDouble(work_number.getText().toString()) < 9) {
				work.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				work_number.setVisibility(View.GONE);
				cal = Calendar.getInstance();
				data.edit().putString("hourwork", String.valueOf((long)((Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) + Double.parseDouble(work_number.getText().toString())))) ).commit();
				data.edit().putString("whour", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())))) ).commit();
				data.edit().putString("wminute", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("mm").format(cal.getTime())))) ).commit();
				data.edit().putString("workday", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				reset = new HashMap<>();
				if (Double.parseDouble(data.getString("wminute", "")) > 0 && Double.parseDouble(data.getString("wminute", "")) < 10) {
					reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
				}
				else {
					reset.put("wt", data.getString("whour", "").concat(data.getString("wminute", "")));
				}
				reset.put("wm", data.getString("wminute", ""));
				reset.put("wd", data.getString("workday", ""));
				reset.put("wh", String.valueOf((long)(100 * Double.parseDouble(work_number.getText().toString()))));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
				reset.clear();
				salary_earned = (salary_num * Double.parseDouble(work_number.getText().toString()));
				xpgained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xp1_num = xp1_num + xpgained;
				if (xp1_num > xp2_num) {
					xpcheck = xp1_num - xp2_num;
					xp2_num = xp2_num + 200;
					xp1_num = xpcheck;
					level_num = level_num + 1;
				}
				if (country_str.equals("Canada")) {
					yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" cad"))));
				}
				else {
					if (country_str.equals("USA")) {
						yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" usd"))));
					}
					else {
						if (country_str.equals("UK")) {
							yougained.setText("You made ".concat("£".concat(String.valueOf((long)(salary_earned)).concat(" gbp"))));
						}
					}
				}
				if (Double.parseDouble(work_number.getText().toString()) > 1) {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hours")));
				}
				else {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hour")));
				}
				if (Double.parseDouble(data.getString("hourwork", "")) > 23) {
					comeback.setText("Come Back".concat("Tomorrow To Work Again"));
				}
				else {
					comeback.setText("Come Back At ".concat(data.getString("hourwork", "").concat(":".concat(data.getString("wminute", ""))).concat(" to work again!")));
				}
				yougained.setVisibility(View.VISIBLE);
				comeback.setVisibility(View.VISIBLE);
				training_session.setVisibility(View.VISIBLE);
				myjobinfoview.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				_set_work_military();
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_check_work();
							}
						});
					}
				};
				_timer.schedule(time, (int)(5000));
			}
			else {
				_custom_toast("Hours of work cannot be less than 1 hour or greater than 8 hours".toUpperCase());
			}
		}
		else {
			_custom_toast("Enter number of hours you'd like to work".toUpperCase());
		}
	}
	
	private void _check_career_info() {
		if (!mycareerr.equals("null")) {
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							careername.clear();
							careerrole.clear();
							careerlist.clear();
							for (int _repeat37 = 0; _repeat37 < (int)(careerlistmap.size()); _repeat37++) {
								careername.add(careerlistmap.get((int)(0)).get("carn").toString());
								careerrole.add(careerlistmap.get((int)(0)).get("carr").toString());
								careerdayy.add(careerlistmap.get((int)(0)).get("card").toString());
								mycareern = careername.get((int)(0));
								mycareerr = careerrole.get((int)(0));
								careerday = careerdayy.get((int)(0));
								data.edit().putString("careerrole", mycareerr).commit();
							}
						}
					});
				}
			};
			_timer.schedule(setdata, (int)(500));
		}
	}
	
	private void _set_career_list() {
		careerlistitems.clear();
		careerlistitems.add("Select Career");
		careerlistitems.add("Baker");
		careerlistitems.add("Farmer");
		careerlistitems.add("Fisherman");
		careerlistitems.add("Store Owner");
		career_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, careerlistitems) {
			@Override
			public View getView(int _position, View _convertView, android.view.ViewGroup _parent) {
				TextView _view = (TextView) super.getView(_position, _convertView, _parent);
				_view.setTextColor(0xFFFFFFFF);
				_view.setTextSize(30);
				_view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
				return _view;
			}
			
			@Override
			public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				llp.setMargins(10, 10, 10, 10);
				TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
				tv.setTextColor(0xFFFFFFFF);
				tv.setTextSize(35);
				tv.setLayoutParams(llp);
				_black_corners(tv);
				career_spinner.setPopupBackgroundDrawable(null);
				tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
				return tv;
			}
		});
		((ArrayAdapter<?>)career_spinner.getAdapter()).notifyDataSetChanged();
	}
	
	
	private void _check_career_day() {
		_check_career_info();
		work.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		armor_bg.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		tasksview.setVisibility(View.GONE);
		tasks_text.setVisibility(View.GONE);
		scroll.scrollTo(0, 0);
		if (mycareern.equals("null") || mycareern.equals("")) {
			career_require_view.setVisibility(View.VISIBLE);
			mycareerbg.setVisibility(View.GONE);
			mycareer_mainview.setVisibility(View.VISIBLE);
			tasksview.setVisibility(View.GONE);
			businessname.setText(mycareern);
		}
		else {
			mycareerbg.setVisibility(View.VISIBLE);
			mycareerbg.setVisibility(View.VISIBLE);
			mycareer_mainview.setVisibility(View.VISIBLE);
			tasksview.setVisibility(View.GONE);
			career_require_view.setVisibility(View.GONE);
			businessname.setText(mycareern);
			if (new SimpleDateFormat("MMM").format(cal.getTime()).concat(new SimpleDateFormat("dd").format(cal.getTime())).equals(careerday)) {
				work_career.setVisibility(View.GONE);
				tasksview.setVisibility(View.GONE);
				switch_career_path.setVisibility(View.GONE);
			}
			else {
				work_career.setVisibility(View.VISIBLE);
				tasksview.setVisibility(View.GONE);
				data.edit().remove("dailyreportclicked").commit();
			}
		}
	}
}

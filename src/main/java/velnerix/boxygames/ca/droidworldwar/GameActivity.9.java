package velnerix.boxygames.ca.droidworldwar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private SharedPreferences data;
	private DatabaseReference userlistinfo;
	private DatabaseReference battles;
	
	private ArrayList<HashMap<String, Object>> userinfomap;
	
	private LinearLayout selling_view;
	private LinearLayout battle_view_bg;
	private LinearLayout equipmentbg;
	private LinearLayout armor_bg;
	
	
	private HorizontalScrollView tasksitemsequip;
	
	private LinearLayout practicebg;
	private TextView items_button;
	private GifImageView attack_img;
	private TextView itemsupgraded_battlebutton;
	private LinearLayout battlehitanimation;
	private LinearLayout battle_initiated_bg;
	private ImageView imageview1;
	
	private TextView defenderslvl;
	private TextView defendersdamage;
	private TextView defenderscountry;
	private TextView fightbutton1hit;
	private TextView fightbutton_multihit;
	
	private ScrollView home_viewscroll;
	
	private TextView chat_button;
	
	private TextView home_button;
	private TextView exitbattle;
	private TextView player_health;
	private TextView battle_dialogue;
	private ProgressBar battle_loading;
	
	private LinearLayout missedattackanimate;
	private NonScrollListView battle_listview;
	private EditText work_number;
	private Button work;
	private TextView tempattack_text;
	private Button training_button;
	
	private ObjectAnimator zoomin5 = new ObjectAnimator();
	
	private TextView defendersname;
	
	private double damage_num;
	private double level_num;
	private double health_num;
	private double xp2_num;
	private double xp1_num;
	
	private double food1 = 0.0d;
	private double food2 = 0.0d;
	private double food3 = 0.0d;
	private double food4 = 0.0d;
	private double food5 = 0.0d;
	
	private double foodup1 = 0.0d;
	private double foodup2 = 0.0d;
	private double foodup3 = 0.0d;
	private double foodup4 = 0.0d;
	private double foodup5 = 0.0d;
	
	private ArrayList<String> users;
	
	private TimerTask setdata;
	
	private String attackerstring = "";
	
	private HashMap<String, Object> battlestartedmap = new HashMap<>();
	
	private Timer _timer;
	
	private HashMap<String, Object> battlemap2;
	
	private String defender_name;
	private String defender_country;
	private double defender_lvl;
	private double defender_damage;
	private String defenders_items_str;
	private ArrayList<HashMap<String, Object>> defenders_itemlist;
	
	private double tempattack;
	
	private String country_str;
	private String usernamestr;
	private String tutorialstr;
	private String mycareerr;
	
	private Vibrator vbb;
	
	
	
	private void _set_defender_battle() {
		selling_view.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		battle_loading.setVisibility(View.VISIBLE);
		defendersname.setText(defender_name);
		defenderscountry.setText(defender_country);
		data.edit().putString("battlestarted", "true").commit();
		if (data.getString("bigred", "").equals("") && tutorialstr.equals("true")) {
			_new_button_dialog();
		}
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		if (data.getString("tempattack1", "").equals("")) {
			tempattack_text.setText("Temp Attack: 0 damage");
		}
		else {
			tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 100.0d;
			data.edit().putString("tempattack1", String.valueOf((long)(tempattack))).commit();
			tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
		}
		defenderslvl.setText("lvl: ".concat(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("l").toString()));
		defender_damage = Double.parseDouble(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
		defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)(defender_damage))));
		defenders_items_str = userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("i").toString();
		defenders_itemlist = new Gson().fromJson("[".concat(defenders_items_str.concat("]")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
		data.edit().putString("battleusernameinfo", defendersname.getText().toString()).commit();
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
		battle_initiated_bg.setVisibility(View.VISIBLE);
		battle_view_bg.setVisibility(View.GONE);
		data.edit().putString("defcountry", defender_country).commit();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_main_tutorial();
			}
		}, (long)500);
		if (!data.getString("practice", "").equals("true")) {
			defenderscountry.setVisibility(View.VISIBLE);
			battlestartedmap = new HashMap<>();
			battlestartedmap.put("b", "null");
			battlestartedmap.put("bw", usernamestr);
			battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
			battlestartedmap.clear();
			_set_defenders_items();
		}
		if (data.getString("isaidtodoit", "").equals("true")) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					battle_initiated_bg.setVisibility(View.VISIBLE);
					battle_view_bg.setVisibility(View.GONE);
					data.edit().putString("defcountry", defender_country).commit();
					if (!data.getString("practice", "").equals("true")) {
						defenderscountry.setVisibility(View.VISIBLE);
						battlestartedmap = new HashMap<>();
						battlestartedmap.put("b", "null");
						battlestartedmap.put("bw", usernamestr);
						battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
						battlestartedmap.clear();
						_set_defenders_items();
					}
				}
			}, (long)750);
		}
	}
	
	
	private void _watch_battle() {
		tasksitemsequip.setVisibility(View.GONE);
		home_viewscroll.setVisibility(View.GONE);
		battle_view_bg.setVisibility(View.VISIBLE);
		work.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		armor_bg.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		selling_view.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		data.edit().putString("watchingbattle", "true").commit();
		battle_loading.setVisibility(View.VISIBLE);
		defendersname.setText(usernamestr.toUpperCase());
		defenderslvl.setText("LVL ".concat(userinfomap.get((int)(users.indexOf(usernamestr.toUpperCase()))).get("l").toString()));
		defendersdamage.setText("Damage ".concat(String.valueOf((long)(damage_num))));
		data.edit().putString("currentdamage", String.valueOf((long)(damage_num))).commit();
		player_health.setText("Attackers Health ".concat(userinfomap.get((int)(users.indexOf(attackerstring.toUpperCase()))).get("h").toString()));
		defenderscountry.setText(country_str);
		final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)exitbattle.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		
		if (country_str.equals("Canada")) {
			imageview1.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (country_str.equals("USA")) {
				imageview1.setImageResource(R.drawable.usaflag);
			}
			else {
				if (country_str.equals("UK")) {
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
						defenderscountry.setText(country_str);
						defenderscountry.setVisibility(View.VISIBLE);
						tempattack_text.setVisibility(View.GONE);
						fightbutton1hit.setVisibility(View.GONE);
						exitbattle.setEnabled(false);
						exitbattle.setLayoutParams(layoutParams);
						exitbattle.setText("YOU ARE WATCHING A BATTLE BETWEEN YOU AND ".concat(attackerstring.toUpperCase()));
						items_button.setVisibility(View.GONE);
						itemsupgraded_battlebutton.setVisibility(View.GONE);
						battle_initiated_bg.setVisibility(View.VISIBLE);
						battle_view_bg.setVisibility(View.GONE);
						tasksitemsequip.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(3000));
	}
	
	
	private void _setBattleAnimationhit() {
		_set_healthbar();
		battlehitanimation.setVisibility(View.VISIBLE);
		vbb.vibrate((long)(88));
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battlehitanimation.setAlpha((float)1.0d);
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										battlehitanimation.setAlpha((float)0.6d);
										setdata = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														battlehitanimation.setVisibility(View.GONE);
													}
												});
											}
										};
										_timer.schedule(setdata, (int)(66));
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(66));
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(66));
	}
	
	
	private void _setImageDefault() {
		_set_healthbar();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						attack_img.setImageResource(R.drawable.droidbattle);
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						missedattackanimate.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(500));
	}
	
	
	private void _missed_attack_animate() {
		_set_healthbar();
		missedattackanimate.setVisibility(View.VISIBLE);
		zoomin5.setTarget(missedattackanimate);
		zoomin5.setPropertyName("translationX");
		zoomin5.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) - 2500));
		zoomin5.setRepeatMode(ValueAnimator.REVERSE);
		zoomin5.setInterpolator(new LinearInterpolator());
		zoomin5.start();
	}
	
	
	// Values 1, 4, 8, 13, 16, 17 and 19 miss; the other values from 0 to 20 land a hit.
	private void _fight_pick_random(final double _rand) {
		if (_rand == 0.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 1.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 2.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 3.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 4.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 5.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 6.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 7.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 8.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 9.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 10.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 11.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 12.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 13.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 14.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 15.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 16.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 17.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 18.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 19.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 20.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
	}
	
	
	
	private void _missed_attack() {
		battle_dialogue.setVisibility(View.VISIBLE);
		battle_dialogue.setText("Attack Missed");
		data.edit().remove("multihit").commit();
		fightbutton_multihit.setEnabled(true);
		fightbutton1hit.setEnabled(true);
		itemsupgraded_battlebutton.setEnabled(true);
		items_button.setEnabled(true);
		if (data.getString("practice", "").equals("true")) {
			defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
		}
		else {
			defender_damage = Double.parseDouble(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
		}
		if (defender_lvl > level_num) {
			health_num = health_num - 15.0d;
		}
		else {
			health_num = health_num - 10.0d;
		}
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battlemap2 = new HashMap<>();
						battlemap2.put("h", String.valueOf((long)(health_num)));
						battlemap2.put("xp1", String.valueOf((long)(xp1_num)));
						battlemap2.put("xp2", String.valueOf((long)(xp2_num)));
						battlemap2.put("l", String.valueOf((long)(level_num)));
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
						battlemap2.clear();
						if (!data.getString("practice", "").equals("true")) {
							battlestartedmap = new HashMap<>();
							battlestartedmap.put("as", "missed");
							battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
							battlestartedmap.clear();
						}
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(250));
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(25));
		tempattack = 0.0d;
		data.edit().remove("tempattack1").commit();
		tempattack_text.setText("Temp Attack: 0 damage");
	}
	
	
	private void _set_foodalg() {
		
		
		
		if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
			food1 = 0.1d;
			foodup1 = 0.4d;
		}
		else {
			
			foodup1 = 0.5d;
			food1 = 0.25d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food2 = 0.2d;
			foodup2 = 0.6d;
		}
		else {
			
			foodup2 = 0.75d;
			food2 = 0.5d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food3 = 0.5d;
			foodup3 = 0.8d;
		}
		else {
			
			foodup3 = 1.0d;
			food3 = 0.75d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food4 = 1.1d;
			foodup4 = 1.5d;
		}
		else {
			
			foodup4 = 1.75d;
			food4 = 1.25d;
		}
		if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
			food5 = 1.25d;
			foodup5 = 2.0d;
		}
		else {
			
			foodup5 = 2.5d;
			food5 = 1.5d;
		}
	}
}

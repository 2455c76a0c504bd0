package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	
	private LinearLayout foodmarket_topview;
	private LinearLayout food_marketbg;
	private LinearLayout sellquantitybg;
	private LinearLayout myarmorselection_bg;
	private LinearLayout equipmenttop;
	private LinearLayout armor3bg;
	private LinearLayout buyselljob_view;
	private LinearLayout selling_view;
	private LinearLayout equipmentbottom;
	private LinearLayout armor_bg;
	private ScrollView home_viewscroll;
	private ScrollView buyselljobviewscroll;
	private ProgressBar progressbarfood;
	private TextView foodmarkettxt;
	private NonScrollListView listview_myarmor;
	private ListView listviewarmor_market;
	private ListView listview_foodmarket;
	private ListView listview_jobs;
	private TextView mindmgnum;
	private TextView maxdmgnum;
	private TextView post_item_button;
	private TextView sell_item_name;
	private EditText sellquantity_num;
	private EditText sellprice_num;
	private Spinner sellitem_spinner;
	
	private TimerTask setdata;
	
	private SharedPreferences data;
	private Timer _timer;
	private ArrayList<String> a1;
	private ArrayList<String> a2;
	private ArrayList<String> a3;
	private ArrayList<String> a4;
	private ArrayList<String> a5;
	private ArrayList<String> w6;
	private String usernamestr;
	private ArrayList<HashMap<String, Object>> armormap;
	private ArrayList<HashMap<String, Object>> armordamagelist;
	private ArrayList<HashMap<String, Object>> armoritems;
	private Intent i;
	private ArrayList<String> armordes;
	private ArrayList<String> armorcategory;
	private double level_num;
	private double attack_num;
	private String an;
	private String ac;
	private String ades;
	private String selldes;
	
	private ArrayList<HashMap<String, Object>> weapons_marketmap;
	private DatabaseReference equipmarket;
	private double marketsize;
	private ArrayList<String> sellername;
	private ArrayList<String> selleritem;
	private ArrayList<String> sellerprice;
	private ArrayList<String> sellerquantity;
	private double dam_min;
	private double dam_max;
	private DatabaseReference userlistinfo;
	private HashMap<String, Object> sellermap;
	private String sellitemname;
	private String sellcat;
	private double armorsize;
	private double armorselected;
	private double a1d;
	private double a2d;
	private double a3d;
	private double a4d;
	private double a5d;
	private double wd;
	private HashMap<String, Object> updatearmor;
	private HashMap<String, Object> armorlistupdate;
	private HashMap<String, Object> updateequipment;
	private HashMap<String, Object> updateuser;

	private void _update_armor() {
		armorlistupdate = new HashMap<>();
		armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
		armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
		armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
		armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
		armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
		armorlistupdate.put("w6d", String.valueOf((long)(wd)));
		updateequipment = new HashMap<>();
		updateequipment.put("a1", data.getString("a1", ""));
		updateequipment.put("a2", data.getString("a2", ""));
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
		armor_bg.setVisibility(View.VISIBLE);
		equipmenttop.setVisibility(View.VISIBLE);
		armor3bg.setVisibility(View.VISIBLE);
		equipmentbottom.setVisibility(View.VISIBLE);
		myarmorselection_bg.setVisibility(View.GONE);
		listview_myarmor.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_check_armor_images();
				_set_armor();
			}
		}, 500);
	}
	
	private void _set_dammin_dammax() {
		dam_min = Math.round((attack_num + (a1d + (a2d + (a3d + (a4d + (a5d + wd)))))) / 2);
		dam_max = attack_num + (a1d + (a2d + (a3d + (a4d + (a5d + wd)))));
		mindmgnum.setText(String.valueOf((long)(dam_min)));
		maxdmgnum.setText(String.valueOf((long)(dam_max)));
	}
	
	private void _set_armor() {
		a1.clear();
		a2.clear();
		a3.clear();
		a4.clear();
		a5.clear();
		w6.clear();
		armorsize = 0;
		for(int _repeat23 = 0; _repeat23 < (int)(armormap.size()); _repeat23++) {
			a1.add(armormap.get((int)(armorsize)).get("a1").toString());
			a2.add(armormap.get((int)(armorsize)).get("a2").toString());
			a3.add(armormap.get((int)(armorsize)).get("a3").toString());
			a4.add(armormap.get((int)(armorsize)).get("a4").toString());
			a5.add(armormap.get((int)(armorsize)).get("a5").toString());
			w6.add(armormap.get((int)(armorsize)).get("w").toString());
		}
		data.edit().putString("a1", a1.get((int)0)).commit();
		data.edit().putString("a2", a2.get((int)0)).commit();
		data.edit().putString("a3", a3.get((int)0)).commit();
		data.edit().putString("a4", a4.get((int)0)).commit();
		data.edit().putString("a5", a5.get((int)0)).commit();
		data.edit().putString("w6", w6.get((int)0)).commit();
		a1d = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("a1d").toString());
		a2d = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("a2d").toString());
		a3d = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("a3d").toString());
		a4d = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("a4d").toString());
		a5d = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("a5d").toString());
		wd = Double.parseDouble(armordamagelist.get((int)(armorsize)).get("w6d").toString());
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_set_dammin_dammax();
			}
		}, 500);
	}
	
	private void _load_armor_market() {
		equipmarket.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _snapshot) {
				weapons_marketmap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind2 = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data :_snapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind2);
						weapons_marketmap.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				sellername.clear();
				selleritem.clear();
				sellerprice.clear();
				sellerquantity.clear();
				armordes.clear();
				armorcategory.clear();
				marketsize = 0;
				for(int _repeat16 = 0; _repeat16 < (int)(weapons_marketmap.size()); _repeat16++) {
					sellername.add(weapons_marketmap.get((int)(marketsize)).get("sn").toString());
					selleritem.add(weapons_marketmap.get((int)(marketsize)).get("si").toString());
					sellerprice.add(weapons_marketmap.get((int)(marketsize)).get("sp").toString());
					armordes.add(weapons_marketmap.get((int)(marketsize)).get("d").toString());
					armorcategory.add(weapons_marketmap.get((int)(marketsize)).get("c").toString());
					marketsize++;
				}
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressbarfood.setVisibility(View.GONE);
								if (weapons_marketmap.size() < 1) {
									foodmarket_topview.setVisibility(View.INVISIBLE);
									listviewarmor_market.setVisibility(View.INVISIBLE);
								}
								else {
									foodmarket_topview.setVisibility(View.VISIBLE);
									listviewarmor_market.setVisibility(View.VISIBLE);
									listview_jobs.setVisibility(View.GONE);
									listview_foodmarket.setVisibility(View.GONE);
									listviewarmor_market.setAdapter(new Listviewarmor_marketAdapter(weapons_marketmap));
								}
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(1000));
			}
			@Override
			public void onCancelled(DatabaseError _error) {
			}
		});
	}
	
	private void _sell_armor() {
		foodmarkettxt.setText("Sell");
		home_viewscroll.setVisibility(View.GONE);
		food_marketbg.setVisibility(View.VISIBLE);
		selling_view.setVisibility(View.VISIBLE);
		buyselljobviewscroll.setVisibility(View.GONE);
		buyselljob_view.setVisibility(View.GONE);
		progressbarfood.setVisibility(View.GONE);
		sellquantity_num.setText("1");
		sell_item_name.setText(sellitemname);
		sellitem_spinner.setVisibility(View.GONE);
		sellquantitybg.setVisibility(View.GONE);
		foodmarket_topview.setVisibility(View.GONE);
	}
	
	private void _set_gold() {
		sellitemname = "Gold";
		foodmarkettxt.setText("Sell");
		home_viewscroll.setVisibility(View.GONE);
		food_marketbg.setVisibility(View.VISIBLE);
		selling_view.setVisibility(View.VISIBLE);
		buyselljobviewscroll.setVisibility(View.GONE);
		buyselljob_view.setVisibility(View.GONE);
		progressbarfood.setVisibility(View.GONE);
		sell_item_name.setText(sellitemname);
		sellitem_spinner.setVisibility(View.GONE);
		sellquantitybg.setVisibility(View.VISIBLE);
		foodmarket_topview.setVisibility(View.GONE);
	}
	
	private void _post_armor() {
		post_item_button.setEnabled(false);
		sellermap = new HashMap<>();
		sellermap.put("sn", usernamestr.toUpperCase());
		sellermap.put("si", sellitemname);
		sellermap.put("sp", sellprice_num.getText().toString());
		sellermap.put("sq", sellquantity_num.getText().toString());
		sellermap.put("d", selldes);
		sellermap.put("c", sellcat);
		equipmarket.push().updateChildren(sellermap);
		armoritems.remove((int)(armorselected));
		updateuser = new HashMap<>();
		updateuser.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		sellermap.clear();
		updateuser.clear();
		_custom_toast("You posted ".concat(sellitemname.concat(" ".concat(" successfully!").toUpperCase())));
		sellquantity_num.setText("");
		sellprice_num.setText("");
		i.setClass(getApplicationContext(), GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	private void _pick_one_to_three(final double _num) {
		if (_num == 1) {
			_pick_random_armor(27);
		}
		if (_num == 2) {
			_pick_random_armor(112);
		}
		if (_num == 3) {
			_pick_random_armor(236);
		}
	}
	
	private void _beef_item_drop(final double _num) {
		if (_num == 4) {
			if (level_num < 8) {
				_pick_random_armor(27);
			}
			else {
				if (level_num > 7 && level_num < 16) {
					_pick_one_to_three(SketchwareUtil.getRandom(1, 2));
				}
				else {
					if (level_num > 15 && level_num < 22) {
						_pick_one_to_three(SketchwareUtil.getRandom(1, 3));
					}
					else {
						if (level_num > 21) {
							_pick_one_to_three(SketchwareUtil.getRandom(1, 3));
						}
					}
				}
			}
		}
	}
	
	private void _crab_item_drop(final double _num) {
		if (_num == 2) {
			if (level_num < 8) {
				_pick_random_armor(27);
			}
			else {
				if (level_num > 7 && level_num < 16) {
					_pick_one_to_three(SketchwareUtil.getRandom(1, 2));
				}
				else {
					if (level_num > 15 && level_num < 22) {
						_pick_one_to_three(SketchwareUtil.getRandom(1, 3));
					}
					else {
						if (level_num > 21) {
							_pick_one_to_three(SketchwareUtil.getRandom(1, 3));
						}
					}
				}
			}
		}
	}
	
	private void _item_drop() {
		if (level_num < 8) {
			_pick_random_armor(SketchwareUtil.getRandom(0, 80));
		}
		else {
			if (level_num > 7 && level_num < 16) {
				_pick_random_armor(SketchwareUtil.getRandom(0, 170));
			}
			else {
				if (level_num > 15 && level_num < 22) {
					_pick_random_armor(SketchwareUtil.getRandom(0, 269));
				}
				else {
					if (level_num > 21) {
						_pick_random_armor(SketchwareUtil.getRandom(0, 269));
					}
				}
			}
		}
	}
	
	private void _weapon_drop() {
		if (level_num < 8) {
			_pick_random_weapon(SketchwareUtil.getRandom(300, 380));
		}
		else {
			if (level_num > 7 && level_num < 16) {
				_pick_random_weapon(SketchwareUtil.getRandom(381, 470));
			}
			else {
				if (level_num > 15 && level_num < 22) {
					_pick_random_weapon(SketchwareUtil.getRandom(471, 560));
				}
				else {
					if (level_num > 21 && level_num < 33) {
						_pick_random_weapon(SketchwareUtil.getRandom(561, 650));
					}
					else {
						if (level_num > 32) {
							_pick_random_weapon(SketchwareUtil.getRandom(300, 650));
						}
					}
				}
			}
		}
	}
	
	private void _armor_drop(final double _dace) {
		if (_dace == 0) {
			an = "Leather Helmet";
			ades = "Increases damage by +20";
			ac = "headgear";
		}
		if (_dace == 1) {
			an = "Binoculars";
			ades = "Increases damage by +5";
			ac = "vision";
		}
		if (_dace == 2) {
			an = "Leather Pants";
			ades = "Increases damage by +15";
			ac = "pants";
		}
		if (_dace == 3) {
			an = "Leather Boots";
			ades = "Increases damage by +10";
			ac = "footgear";
		}
		if (_dace == 4) {
			an = "Leather Armor";
			ades = "Increases damage by +40";
			ac = "armor";
		}
		if (_dace == 5) {
			an = "Combat Helmet";
			ades = "Increases damage by +80";
			ac = "headgear";
		}
		if (_dace == 6) {
			an = "Night Vision Goggles";
			ades = "Increases damage by +15";
			ac = "vision";
		}
		if (_dace == 7) {
			an = "Combat Pants";
			ades = "Increases damage by +45";
			ac = "pants";
		}
		if (_dace == 8) {
			an = "Combat Boots";
			ades = "Increases damage by +25";
			ac = "footgear";
		}
		if (_dace == 9) {
			an = "Combat Armor";
			ades = "Increases damage by +120";
			ac = "armor";
		}
		if (_dace == 10) {
			an = "Kevlar Helmet";
			ades = "Increases damage by +150";
			ac = "headgear";
		}
		if (_dace == 11) {
			an = "High Tech Camera";
			ades = "Increases damage by +25";
			ac = "vision";
		}
		if (_dace == 12) {
			an = "Kevlar Pants";
			ades = "Increases damage by +70";
			ac = "pants";
		}
		if (_dace == 13) {
			an = "Kevlar Boots";
			ades = "Increases damage by +60";
			ac = "footgear";
		}
		if (_dace == 14) {
			an = "Kevlar Armor";
			ades = "Increases damage by +250";
			ac = "armor";
		}
	}
	
	private void _weapon_drop(final double _dacWpn) {
		if (_dacWpn == 0) {
			an = "Hand Gun";
			ades = "Increases damage by +20";
			ac = "weapons";
		}
		if (_dacWpn == 1) {
			an = "Hunting Rifle";
			ades = "Increases damage by +50";
			ac = "weapons";
		}
		if (_dacWpn == 2) {
			an = "Assault Rifle";
			ades = "Increases damage by +120";
			ac = "weapons";
		}
		if (_dacWpn == 3) {
			an = "Rocket Launcher";
			ades = "Increases damage by +1000";
			ac = "weapons";
		}
		if (_dacWpn == 4) {
			an = "Kaboom";
			ades = "Increases damage by +120000";
			ac = "weapons";
		}
	}
	
	private void _pick_random_weapon(final double _item) {
		if (!data.getString("weapondrop", "").equals("true")) {
			if (_item == 310 || _item == 345) {
				_weapon_drop(0);
				data.edit().putString("weapondrop", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
			if (_item == 390 || _item == 411) {
				_weapon_drop(1);
				data.edit().putString("weapondrop", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
			if (_item == 482 || _item == 501) {
				_weapon_drop(2);
				data.edit().putString("weapondrop", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
			if (_item == 568 || _item == 605) {
				_weapon_drop(3);
				data.edit().putString("weapondrop", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
		}
	}
	
	private void _pick_random_armor(final double _dac) {
		if (!data.getString("itemdropped", "").equals("true")) {
			if (_dac == 5 || _dac == 12 || _dac == 21 || _dac == 23 || _dac == 27 || _dac == 32 || _dac == 39 || _dac == 43 || _dac == 51 || _dac == 56 || _dac == 66) {
				_armor_drop(SketchwareUtil.getRandom(0, 4));
				data.edit().putString("itemdropped", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
			if (_dac == 82 || _dac == 90 || _dac == 99 || _dac == 101 || _dac == 112 || _dac == 129 || _dac == 132 || _dac == 139) {
				_armor_drop(SketchwareUtil.getRandom(5, 9));
				data.edit().putString("itemdropped", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
			if (_dac == 182 || _dac == 200 || _dac == 211 || _dac == 255) {
				_armor_drop(SketchwareUtil.getRandom(10, 14));
				data.edit().putString("itemdropped", "true").commit();
				_item_received_dialog();
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_updatearmorlist();
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(100));
			}
		}
	}
}

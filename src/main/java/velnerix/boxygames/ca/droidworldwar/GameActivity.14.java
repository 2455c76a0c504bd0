package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener
{
	private DatabaseReference userlistinfo;
	private ListView listviewarmor_market ;
	private ListView listview_foodmarket;
	private LinearLayout foodmarket_topview;
	private LinearLayout not_home_view;
	private ListView listview_jobs;
	private ProgressBar progressbarfood;

	private ArrayList<HashMap<String, Object>> foodmarketmap;

	private double attack_num;
	private double sellitemnum = 0;
	private TimerTask setdata;
	private Timer _timer;
	private double total_damage;
	private String usernamestr;
	private double level_num;
	private String rank_str;
	private String country_str;
	private HashMap<String, Object> updateuser;

	private double bread;
	private double chicken;
	private double apple;
	private double potatoe;
	private double fish;
	private double bread2;
	private double chicken2;
	private double apple2;
	private double potatoe2;
	private double fish2;
	private double canadadamage;
	private double usadamage;
	private double ukdamage;
	private double marketsize;
	private String sn;
	private double sp;
	private double sq;
	private double money_earned;

	private HashMap<String, Object> sellermap;
	private HashMap<String, Object> buyermap;
	private HashMap<String, Object> updatemarket;
	private String itempurchased;
	private HashMap<String, Object> itemspurchased;
	private String sellitemname;
	private double freegold;

	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> users;
	private ArrayList<String> sellername;
	private ArrayList<String> selleritem;
	private ArrayList<String> sellerprice;
	private ArrayList<String> sellerquantity;
	private ArrayList<String> sellernameanditem;
	private EditText sellprice_num;
	private EditText sellquantity_num;
	private TextView post_item_button;

	private SharedPreferences data;

	private DatabaseReference foodmarket;
	private Intent i;

	private DatabaseReference canadamonetarymarket;
	private DatabaseReference usamonetarymarket;
	private DatabaseReference ukmonetarymarket;

	private void _profile_dialog () {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.profilestats,null);
		alert.setView(view);
		final AlertDialog alertD = alert.create();
		alertD.setCanceledOnTouchOutside(true);
		alertD.setCancelable(true);
		alertD.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alertD.show();

		ImageView imageviewrank = view.findViewById(R.id.imageviewrank);

		TextView textviewstrength = view.findViewById(R.id.textviewstrength);
		TextView textviewlevel = view.findViewById(R.id.textviewlevel);
		TextView textviewdamage = view.findViewById(R.id.textviewdamage);
		TextView textviewcountry = view.findViewById(R.id.textviewcountry);
		TextView textviewrank = view.findViewById(R.id.textviewrank);

		LinearLayout lineardamage = view.findViewById(R.id.lineardamage);
		LinearLayout linearcountry = view.findViewById(R.id.linearcountry);
		LinearLayout linearstrength = view.findViewById(R.id.linearstrength);

		TextView canadadamage = view.findViewById(R.id.canadadamage);
		TextView usadamage = view.findViewById(R.id.usadamage);
		TextView ukdamage = view.findViewById(R.id.ukdamage);

		LinearLayout linearrank = view.findViewById(R.id.linearrank);
		LinearLayout linearlevel = view.findViewById(R.id.linearlevel);
		LinearLayout linearcanada = view.findViewById(R.id.linearcanada);
		LinearLayout linearusa = view.findViewById(R.id.linearusa);
		LinearLayout linearuk = view.findViewById(R.id.linearuk);

		LinearLayout linearworldstats = view.findViewById(R.id.linearworldstats);
		LinearLayout linearwarinfo = view.findViewById(R.id.linearwarinfo);
		LinearLayout linearprofile = view.findViewById(R.id.linearprofile);

		textviewrank.setText(rank_str);
		textviewlevel.setText(String.valueOf((long)(level_num)));
		textviewstrength.setText(String.valueOf((long)(attack_num)));
		textviewdamage.setText(String.valueOf((long)(total_damage)));
		textviewcountry.setText(country_str);

		canadadamage.setText("Damage: ".concat(String.valueOf((long)(this.canadadamage))));
		usadamage.setText("Damage: ".concat(String.valueOf((long)(this.usadamage))));
		ukdamage.setText("Damage: ".concat(String.valueOf((long)(this.ukdamage))));

		_round_corners_white(linearlevel);	
		_round_corners_white(lineardamage);
		_round_corners_white(linearstrength);
		_round_corners_white(linearcountry);
		_round_corners_white(linearrank);
		_round_corners_white(linearwarinfo);
		_round_corners_white(linearcanada);
		_round_corners_white(linearusa);
		_round_corners_white(linearuk);
		_round_corners_white(canadadamage);
		_round_corners_white(usadamage);
		_round_corners_white(ukdamage);

		if(data.getString("selection", "").equals("profile")) {
			linearworldstats.setVisibility(View.GONE);
			linearprofile.setVisibility(View.VISIBLE);
		} else {
			linearworldstats.setVisibility(View.VISIBLE);
			linearprofile.setVisibility(View.GONE);
		}

		if(rank_str.equals("Rookie") || rank_str.equals("Private"))  {
			imageviewrank.setImageResource(R.drawable.privaterank);
		} else {
			if(rank_str.equals("Private First Class")) {
				imageviewrank.setImageResource(R.drawable.privatefirstclass);
			} else {
				if(rank_str.equals("Corporal")) {
					imageviewrank.setImageResource(R.drawable.corporal);
				} else {
					if(rank_str.equals("Sergeant")) {
						imageviewrank.setImageResource(R.drawable.sergeant);
					} else {
						if(rank_str.equals("Staff Sergeant")) {
							imageviewrank.setImageResource(R.drawable.staffsergeant);
						} else {
							if(rank_str.equals("Sergeant First Class")) {
								imageviewrank.setImageResource(R.drawable.sergeantfirstclass);
							} else {
								if(rank_str.equals("Master Sergeant")) {
									imageviewrank.setImageResource(R.drawable.mastersergeant);
								} else {
									if(rank_str.equals("First Sergeant")) {
										imageviewrank.setImageResource(R.drawable.firstsergeant);
									} else {
										if(rank_str.equals("Sergeant Major")) {
											imageviewrank.setImageResource(R.drawable.sergeantmajor);
										} else {
											if(rank_str.equals("Command Sergeant Major")) {
												imageviewrank.setImageResource(R.drawable.commandsergeantmajor);
											} else {
												if(rank_str.equals("Sergeant Major of the Army")) {
													imageviewrank.setImageResource(R.drawable.sergeantarmymajor);
												} else {
													if(rank_str.equals("Second Lieutenant")) {
														imageviewrank.setImageResource(R.drawable.seconlieutenant);
													} else {
														if(rank_str.equals("First Lieutenant")) {
															imageviewrank.setImageResource(R.drawable.firstlieutenant);
														} else {
															if(rank_str.equals("Captain")) {
																imageviewrank.setImageResource(R.drawable.captain);
															} else {
																if(rank_str.equals("Major")) {
																	imageviewrank.setImageResource(R.drawable.major);
																} else {
																	if(rank_str.equals("Lieutenant Colonel")) {
																		imageviewrank.setImageResource(R.drawable.lieutenantcolonel);
																	} else {
																		if(rank_str.equals("Brigadier General")) {
																			imageviewrank.setImageResource(R.drawable.brigadiergeneral);
																		} else {
																			if(rank_str.equals("Major General")) {
																				imageviewrank.setImageResource(R.drawable.majorgeneral);
																			} else {
																				if(rank_str.equals("Lieutenant General")) {
																					imageviewrank.setImageResource(R.drawable.lieutenantgeneral);
																				} else {
																					if(rank_str.equals("General")) {
																						imageviewrank.setImageResource(R.drawable.generall);
																					} else {
																						if(rank_str.equals("General of the Army")) {
																							imageviewrank.setImageResource(R.drawable.generalofarmy);
																						} else {
																							if(rank_str.equals("Master Of War")) {
																								imageviewrank.setImageResource(R.drawable.generalofarmy);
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

	private void _load_market_itemswhenselling () {
		foodmarket.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				foodmarketmap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						foodmarketmap.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				sellername.clear();
				selleritem.clear();
				sellerprice.clear();
				sellerquantity.clear();
				sellernameanditem.clear();
				marketsize = 0;
				for(int c = 0; c < foodmarketmap.size(); c++) {
					sellername.add(foodmarketmap.get((int)marketsize).get("sn").toString());
					selleritem.add(foodmarketmap.get((int)marketsize).get("si").toString());
					sellerprice.add(foodmarketmap.get((int)marketsize).get("sp").toString());
					sellerquantity.add(foodmarketmap.get((int)marketsize).get("sq").toString());
					sellernameanditem.add(foodmarketmap.get((int)marketsize).get("sni").toString());

					marketsize++;
				}
			}

			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}

	private void _load_market_data () {
		foodmarket.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				foodmarketmap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						foodmarketmap.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				sellername.clear();
				selleritem.clear();
				sellerprice.clear();
				sellerquantity.clear();
				sellernameanditem.clear();
				marketsize = 0;
				for(int c = 0; c < foodmarketmap.size(); c++) {
					sellername.add(foodmarketmap.get((int)marketsize).get("sn").toString());
					selleritem.add(foodmarketmap.get((int)marketsize).get("si").toString());
					sellerprice.add(foodmarketmap.get((int)marketsize).get("sp").toString());
					sellerquantity.add(foodmarketmap.get((int)marketsize).get("sq").toString());
					sellernameanditem.add(foodmarketmap.get((int)marketsize).get("sni").toString());

					marketsize++;
				}

				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listview_foodmarket.setAdapter(new Listview_foodmarketAdapter(foodmarketmap));
								progressbarfood.setVisibility(View.GONE);
								not_home_view.setVisibility(View.VISIBLE);
								listviewarmor_market.setVisibility(View.GONE);
								listview_jobs.setVisibility(View.GONE);
								listview_foodmarket.setVisibility(View.VISIBLE);
								foodmarket_topview.setVisibility(View.VISIBLE);
							}
						});
					}
				};
				_timer.schedule(setdata, 1000);
			}

			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}

	private void _buy_item () {
		itemspurchased = new HashMap<>();
		itemspurchased.put("b", String.valueOf((long)(bread)));
		itemspurchased.put("c", String.valueOf((long)(chicken)));
		itemspurchased.put("f", String.valueOf((long)(fish)));
		itemspurchased.put("p", String.valueOf((long)(potatoe)));
		itemspurchased.put("a", String.valueOf((long)(apple)));
		buyermap = new HashMap<>();
		if(!sn.equals(usernamestr)) {
			buyermap.put("m", String.valueOf((long)(sp)));
		}

		buyermap.put("i", new Gson().toJson(itemspurchased));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(buyermap);

		updatemarket = new HashMap<>();
		updatemarket.put("sq", String.valueOf((long)(sq)));
		foodmarket.child(sn.toUpperCase().concat(itempurchased.toLowerCase())).updateChildren(updatemarket);

		if(!sn.equals(usernamestr)) {
			sellermap = new HashMap<>();
			sellermap.put("m", String.valueOf((long)(money_earned + Double.parseDouble(userinfomap.get(users.indexOf(sn.toUpperCase())).get("m").toString()))));
			userlistinfo.child(sn.toUpperCase()).updateChildren(sellermap); 
		}

		buyermap.clear();
		itemspurchased.clear();
		sellermap.clear();
		updatemarket.clear();
		_load_market_data();
	}

	private void _buy_item2 () {
		itemspurchased = new HashMap<>();
		itemspurchased.put("b", String.valueOf((long)(bread2)));
		itemspurchased.put("c", String.valueOf((long)(chicken2)));
		itemspurchased.put("f", String.valueOf((long)(fish2)));
		itemspurchased.put("p", String.valueOf((long)(potatoe2)));
		itemspurchased.put("a", String.valueOf((long)(apple2)));
		buyermap = new HashMap<>();
		if(!sn.equals(usernamestr)) {
			buyermap.put("m", String.valueOf((long)(sp)));
		}
		buyermap.put("i2", new Gson().toJson(itemspurchased));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(buyermap);

		if(!sn.equals(usernamestr)) {
			sellermap = new HashMap<>();
			sellermap.put("m", String.valueOf((long)(money_earned + Double.parseDouble(userinfomap.get(users.indexOf(sn.toUpperCase())).get("m").toString()))));
			userlistinfo.child(sn.toUpperCase()).updateChildren(sellermap); 
		}
		updatemarket = new HashMap<>();
		updatemarket.put("sq", String.valueOf((long)(sq)));
		foodmarket.child(sn.toUpperCase().concat(itempurchased.toLowerCase())).updateChildren(updatemarket);

		buyermap.clear();
		itemspurchased.clear();
		sellermap.clear();
		updatemarket.clear();
		_load_market_data();
	}

	private void _buy_gold () {

		if(!sn.equals(usernamestr)) {
			sellermap = new HashMap<>();
			sellermap.put("m", String.valueOf((long)(money_earned + Double.parseDouble(userinfomap.get(users.indexOf(sn.toUpperCase())).get("m").toString()))));
			userlistinfo.child(sn.toUpperCase()).updateChildren(sellermap); 
		}
		buyermap = new HashMap<>();
		buyermap.put("g", String.valueOf((long)(freegold)));
		if(!sn.equals(usernamestr)) {
			buyermap.put("m", String.valueOf((long)(sp)));
		}
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(buyermap);
		updatemarket = new HashMap<>();
		updatemarket.put("sq", String.valueOf((long)(sq)));

		if(country_str.equals("Canada")) {
			canadamonetarymarket.child(sn.toUpperCase().concat(itempurchased.toLowerCase())).updateChildren(updatemarket);
		}

		if(country_str.equals("USA")) {
			usamonetarymarket.child(sn.toUpperCase().concat(itempurchased.toLowerCase())).updateChildren(updatemarket);
		}

		if(country_str.equals("UK")) {
			ukmonetarymarket.child(sn.toUpperCase().concat(itempurchased.toLowerCase())).updateChildren(updatemarket);
		}
		buyermap.clear();
		sellermap.clear();
		updatemarket.clear();
		i.setClass(GameActivity.this, GameActivity.class);
		i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	private void _sell_items () {
		post_item_button.setEnabled(false);
		if(sellitemname.equals("Apples")) {
			apple = apple - Double.parseDouble(sellquantity_num.getText().toString());
		} else {
			if(sellitemname.equals("Potatoes")) {
				potatoe = potatoe - Double.parseDouble(sellquantity_num.getText().toString());
			} else {
				if(sellitemname.equals("Chicken")) {
					chicken = chicken - Double.parseDouble(sellquantity_num.getText().toString());
				} else {
					if(sellitemname.equals("Fish")) {
						fish = fish - Double.parseDouble(sellquantity_num.getText().toString());
					} else {
						if(sellitemname.equals("Bread")) {
							bread = bread - Double.parseDouble(sellquantity_num.getText().toString());
						} else {
							if(sellitemname.equals("Biscuits")) {
								bread2 = bread2 - Double.parseDouble(sellquantity_num.getText().toString());
							} else {
								if(sellitemname.equals("French Fries")) {
									potatoe2 = potatoe2 - Double.parseDouble(sellquantity_num.getText().toString());
								} else {
									if(sellitemname.equals("Banana")) {
										apple2 = apple2 - Double.parseDouble(sellquantity_num.getText().toString());
									} else {
										if(sellitemname.equals("Beef")) {
											chicken2 = chicken2 - Double.parseDouble(sellquantity_num.getText().toString());
										} else {
											if(sellitemname.equals("Crab Legs")) {
												fish2 = fish2 - Double.parseDouble(sellquantity_num.getText().toString());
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
		sellermap = new HashMap<>();
		sellermap.put("sn", usernamestr.toUpperCase());
		sellermap.put("si", sellitemname);
		sellermap.put("sp", sellprice_num.getText().toString());
		sellermap.put("sq", String.valueOf((long)(Double.parseDouble(sellquantity_num.getText().toString()) + sellitemnum)));
		sellermap.put("sni", usernamestr.toUpperCase().concat(sellitemname.toLowerCase()));
		foodmarket.child(usernamestr.toUpperCase().concat(sellitemname.toLowerCase())).updateChildren(sellermap);
		updateuser = new HashMap<>();
		updateuser.put("a", String.valueOf((long)(apple)));
		updateuser.put("f", String.valueOf((long)(fish)));
		updateuser.put("b", String.valueOf((long)(bread)));
		updateuser.put("c", String.valueOf((long)(chicken)));
		updateuser.put("p", String.valueOf((long)(potatoe)));
		updatemarket = new HashMap<>();
		updatemarket.put("i", new Gson().toJson(updateuser));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatemarket);
		sellermap.clear();
		updateuser.clear();
		updatemarket.clear();

		_custom_toast("You posted ".concat(sellquantity_num.getText().toString().concat(" ".concat(sellitemname.concat(" successfully!").toUpperCase()))));
		sellquantity_num.setText("");
		sellprice_num.setText("");
		i.setClass(getApplicationContext(), GameActivity.class);
		i.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
}

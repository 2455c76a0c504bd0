package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import pl.droidsonroids.gif.GifImageView;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private String usernamestr;
	private String ac;
	
	private ArrayList<HashMap<String, Object>> userinfomap;
	
	private HashMap<String, Object> buyermap;
	
	private HashMap<String, Object> sellermap;
	private HashMap<String, Object> itemspurchased;
	
	private String sn;
	private String ades;
	private String an;
	private String equipmentkey;
	private double sp;
	private double money_earned;
	private String armor_list_string;
	private String country_str;
	
	private HashMap<String, Object> itemdrop;
	private HashMap<String, Object> itemdrop2;
	private ArrayList<String> users;
	private TimerTask setdata;
	private Timer _timer;
	private SharedPreferences data;
	
	private ArrayList<String> sellername;
	private ArrayList<String> selleritem;
	private ArrayList<String> sellerprice;
	private ArrayList<HashMap<String, Object>> jobmarketlistmap;
	
	private LinearLayout foodmarket_topview;
	private ListView listview_jobs;
	private ListView listview_foodmarket;
	private ListView listviewarmor_market;
	private ProgressBar progressbarfood;
	
	private ArrayList<String> emplimg;
	private ArrayList<String> emplname;
	private ArrayList<String> emplrole;
	private ArrayList<String> emplsal;
	private ArrayList<String> empldesc;
	private ArrayList<String> companyname;
	private HashMap<String, Object> applyjobmap;
	private HashMap<String, Object> workerinfo;
	private HashMap<String, Object> updateuser;
	private Intent i;
	
	private DatabaseReference userlistinfo;
	private DatabaseReference equipmarket;
	private DatabaseReference jobmarket;
	private DatabaseReference usajobmarket;
	private DatabaseReference ukjobmarket;
	
	private GifImageView attack_img;
	
	private String employersemployees;
	private String employerrole;
	private String employersalary;
	private String employersname;
	private String employer_n;
	
	private double jobmarketsize;
	
	private void _item_received_dialog() {
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				final View view = getLayoutInflater().inflate(R.layout.itemdropped, null);
				builder.setView(view);
				final AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.show();
				
				final LinearLayout linearitemdrop = view.findViewById(R.id.linearidrop);
				
				final TextView idroptitle = view.findViewById(R.id.idroptitle);
				final TextView idropname = view.findViewById(R.id.idropname);
				final ImageView idropimage = view.findViewById(R.id.idropimage);
				
				// Start off-screen to the left so the slide-in animation brings it into view
				linearitemdrop.setTranslationX(linearitemdrop.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
				_dialog_slide_in(linearitemdrop);
				
				linearitemdrop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						_dialog_slide_out(linearitemdrop);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
							}
						}, 750);
					}
				});
				_black_corners(linearitemdrop);
				idroptitle.setText("You received an item drop");
				idropname.setText(an);
				if (an.equals("Leather Helmet")) {
					idropimage.setImageResource(R.drawable.leatherhel);
				}
				else {
					if (an.equals("Leather Pants")) {
						idropimage.setImageResource(R.drawable.leatherpants);
					}
					else {
						if (an.equals("Leather Boots")) {
							idropimage.setImageResource(R.drawable.leatherboots);
						}
						else {
							if (an.equals("Leather Armor")) {
								idropimage.setImageResource(R.drawable.leatherarmor);
							}
							else {
								if (an.equals("Combat Helmet")) {
									idropimage.setImageResource(R.drawable.combathel);
								}
								else {
									if (an.equals("Combat Pants")) {
										idropimage.setImageResource(R.drawable.combatpants);
									}
									else {
										if (an.equals("Combat Boots")) {
											idropimage.setImageResource(R.drawable.combatboots);
										}
										else {
											if (an.equals("Combat Armor")) {
												idropimage.setImageResource(R.drawable.combatarmor);
											}
											else {
												if (an.equals("Kevlar Helmet")) {
													idropimage.setImageResource(R.drawable.kevlarhelmet);
												}
												else {
													if (an.equals("Kevlar Pants")) {
														idropimage.setImageResource(R.drawable.kevlarpants);
													}
													else {
														if (an.equals("Kevlar Boots")) {
															idropimage.setImageResource(R.drawable.kevlarboots);
														}
														else {
															if (an.equals("Kevlar Armor")) {
																idropimage.setImageResource(R.drawable.kevlararmor);
															}
															else {
																if (an.equals("Binoculars")) {
																	idropimage.setImageResource(R.drawable.binoculars);
																}
																else {
																	if (an.equals("Night Vision Goggles")) {
																		idropimage.setImageResource(R.drawable.nightvisbin);
																	}
																	else {
																		if (an.equals("High Tech Camera")) {
																			idropimage.setImageResource(R.drawable.hightechbin);
																		}
																		else {
																			if (an.equals("Hand Gun")) {
																				idropimage.setImageResource(R.drawable.handgun);
																			}
																			else {
																				if (an.equals("Hunting Rifle")) {
																					idropimage.setImageResource(R.drawable.huntingrifle);
																				}
																				else {
																					if (an.equals("Assault Rifle")) {
																						idropimage.setImageResource(R.drawable.assaultrifle);
																					}
																					else {
																						if (an.equals("Rocket Launcher")) {
																							idropimage.setImageResource(R.drawable.rocketlauncher);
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
		};
		handler.postDelayed(runnable, 500);
	}
	
	private void _updatearmorlist() {
		if (armor_list_string.equals("null") || armor_list_string.equals("")) {
			itemdrop = new HashMap<>();
			itemdrop.put("an", an);
			itemdrop.put("ad", ades);
			itemdrop.put("ac", ac);
			itemdrop2 = new HashMap<>();
			itemdrop2.put("ai", new Gson().toJson(itemdrop));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(itemdrop2);
			itemdrop.clear();
			itemdrop2.clear();
		}
		else {
			itemdrop = new HashMap<>();
			itemdrop.put("an", an);
			itemdrop.put("ad", ades);
			itemdrop.put("ac", ac);
			itemdrop2 = new HashMap<>();
			itemdrop2.put("ai", armor_list_string.concat(",".concat(new Gson().toJson(itemdrop))));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(itemdrop2);
			itemdrop.clear();
			itemdrop2.clear();
		}
	}
	
	private void _reset_data() {
		_set_data();
		_set_war_info();
		_check_training();
		_check_work();
		_check_health();
		_check_heal_time();
	}
	
	private void _pickrandom_fight_img(final double _num) {
		if (_num == 0) {
			attack_img.setImageResource(R.drawable.droid_hit2);
		}
		if (_num == 1) {
			attack_img.setImageResource(R.drawable.droid_hit1);
		}
		if (_num == 2) {
			attack_img.setImageResource(R.drawable.droid_hit2);
		}
		if (_num == 3) {
			attack_img.setImageResource(R.drawable.droid_hit1);
		}
	}
	
	private void _buy_armor() {
		sellermap = new HashMap<>();
		sellermap.put("m", String.valueOf((long)(money_earned + Double.parseDouble(userinfomap.get(users.indexOf(sn.toUpperCase())).get("m").toString()))));
		userlistinfo.child(sn.toUpperCase()).updateChildren(sellermap);
		itemspurchased = new HashMap<>();
		itemspurchased.put("ad", ades);
		itemspurchased.put("an", an);
		itemspurchased.put("ac", ac);
		buyermap = new HashMap<>();
		buyermap.put("m", String.valueOf((long)(sp)));
		if (armor_list_string.equals("null") || armor_list_string.equals("")) {
			buyermap.put("ai", new Gson().toJson(itemspurchased));
		}
		else {
			buyermap.put("ai", armor_list_string.concat(",".concat(new Gson().toJson(itemspurchased))));
		}
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(buyermap);
		equipmarket.child(equipmentkey).removeValue();
		buyermap.clear();
		itemspurchased.clear();
		sellermap.clear();
		_load_armor_market();
	}
	
	private void _load_job_market() {
		if (country_str.equals("Canada")) {
			jobmarket.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					jobmarketlistmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>(){};
						for (DataSnapshot _data : dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							jobmarketlistmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					emplname.clear();
					emplrole.clear();
					emplsal.clear();
					empldesc.clear();
					emplimg.clear();
					companyname.clear();
					jobmarketsize = 0;
					for(int _repeat356 = 0; _repeat356 < (int)(jobmarketlistmap.size()); _repeat356++) {
						sellername.add(jobmarketlistmap.get((int)jobmarketsize).get("en").toString());
						selleritem.add(jobmarketlistmap.get((int)jobmarketsize).get("er").toString());
						sellerprice.add(jobmarketlistmap.get((int)jobmarketsize).get("es").toString());
						emplimg.add(jobmarketlistmap.get((int)jobmarketsize).get("ei").toString());
						empldesc.add(jobmarketlistmap.get((int)jobmarketsize).get("ed").toString());
						companyname.add(jobmarketlistmap.get((int)jobmarketsize).get("cn").toString());
						jobmarketsize++;
					}
					setdata = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									progressbarfood.setVisibility(View.GONE);
									if (jobmarketlistmap.size() < 1) {
										foodmarket_topview.setVisibility(View.INVISIBLE);
										listview_jobs.setVisibility(View.INVISIBLE);
									}
									else {
										foodmarket_topview.setVisibility(View.GONE);
										listviewarmor_market.setVisibility(View.GONE);
										listview_jobs.setVisibility(View.VISIBLE);
										listview_foodmarket.setVisibility(View.GONE);
										listview_jobs.setAdapter(new Listview_jobsAdapter(jobmarketlistmap));
									}
								}
							});
						}
					};
					_timer.schedule(setdata, (int)(3 * 1000));
				}
				@Override
				public void onCancelled(DatabaseError databaseError) {
				}
			});
		}
		else {
			if (country_str.equals("USA")) {
				usajobmarket.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						jobmarketlistmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>(){};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								jobmarketlistmap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						emplname.clear();
						emplrole.clear();
						emplsal.clear();
						empldesc.clear();
						emplimg.clear();
						companyname.clear();
						jobmarketsize = 0;
						for(int _repeat379 = 0; _repeat379 < (int)(jobmarketlistmap.size()); _repeat379++) {
							sellername.add(jobmarketlistmap.get((int)jobmarketsize).get("en").toString());
							selleritem.add(jobmarketlistmap.get((int)jobmarketsize).get("er").toString());
							sellerprice.add(jobmarketlistmap.get((int)jobmarketsize).get("es").toString());
							emplimg.add(jobmarketlistmap.get((int)jobmarketsize).get("ei").toString());
							empldesc.add(jobmarketlistmap.get((int)jobmarketsize).get("ed").toString());
							companyname.add(jobmarketlistmap.get((int)jobmarketsize).get("cn").toString());
							jobmarketsize++;
						}
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										progressbarfood.setVisibility(View.GONE);
										if (jobmarketlistmap.size() < 1) {
											foodmarket_topview.setVisibility(View.INVISIBLE);
											listview_jobs.setVisibility(View.INVISIBLE);
										}
										else {
											foodmarket_topview.setVisibility(View.GONE);
											listviewarmor_market.setVisibility(View.GONE);
											listview_jobs.setVisibility(View.VISIBLE);
											listview_foodmarket.setVisibility(View.GONE);
											listview_jobs.setAdapter(new Listview_jobsAdapter(jobmarketlistmap));
										}
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(3 * 1000));
					}
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			else {
				if (country_str.equals("UK")) {
					ukjobmarket.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							jobmarketlistmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>(){};
								for (DataSnapshot _data : dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									jobmarketlistmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							emplname.clear();
							emplrole.clear();
							emplsal.clear();
							empldesc.clear();
							emplimg.clear();
							companyname.clear();
							jobmarketsize = 0;
							for(int _repeat402 = 0; _repeat402 < (int)(jobmarketlistmap.size()); _repeat402++) {
								sellername.add(jobmarketlistmap.get((int)jobmarketsize).get("en").toString());
								selleritem.add(jobmarketlistmap.get((int)jobmarketsize).get("er").toString());
								sellerprice.add(jobmarketlistmap.get((int)jobmarketsize).get("es").toString());
								emplimg.add(jobmarketlistmap.get((int)jobmarketsize).get("ei").toString());
								empldesc.add(jobmarketlistmap.get((int)jobmarketsize).get("ed").toString());
								companyname.add(jobmarketlistmap.get((int)jobmarketsize).get("cn").toString());
								jobmarketsize++;
							}
							setdata = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											progressbarfood.setVisibility(View.GONE);
											if (jobmarketlistmap.size() < 1) {
												foodmarket_topview.setVisibility(View.INVISIBLE);
												listview_jobs.setVisibility(View.INVISIBLE);
											}
											else {
												foodmarket_topview.setVisibility(View.GONE);
												listviewarmor_market.setVisibility(View.GONE);
												listview_jobs.setVisibility(View.VISIBLE);
												listview_foodmarket.setVisibility(View.GONE);
												listview_jobs.setAdapter(new Listview_jobsAdapter(jobmarketlistmap));
											}
										}
									});
								}
							};
							_timer.schedule(setdata, (int)(3 * 1000));
						}
						@Override
						public void onCancelled(DatabaseError databaseError) {
						}
					});
				}
			}
		}
	}
	
	private void _apply_for_job() {
		applyjobmap= new HashMap<>();
		applyjobmap.put("wrk", employersname);
		applyjobmap.put("emp", employerrole);
		applyjobmap.put("sal", employersalary);
		applyjobmap.put("empln", employer_n);
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(applyjobmap);
		// Military jobs stay on the market and do not track their workers
		if (employer_n.equals("Canada Military") || employer_n.equals("USA Military") || employer_n.equals("UK Military")) {
			
		}
		else {
			if (country_str.equals("Canada")) {
				jobmarket.child(employersname.toUpperCase()).removeValue();
			}
			else {
				if (country_str.equals("USA")) {
					usajobmarket.child(employersname.toUpperCase()).removeValue();
				}
				else {
					if (country_str.equals("UK")) {
						ukjobmarket.child(employersname.toUpperCase()).removeValue();
					}
				}
			}
		}
		if (employer_n.equals("Canada Military") || employer_n.equals("USA Military") || employer_n.equals("UK Military")) {
			
		}
		else {
			if (employersemployees.equals("null")) {
				workerinfo = new HashMap<>();
				workerinfo.put("wn", usernamestr);
				workerinfo.put("wc", "0");
				workerinfo.put("wi", userinfomap.get(users.indexOf(usernamestr)).get("pic").toString());
				updateuser = new HashMap<>();
				updateuser.put("w", new Gson().toJson(workerinfo));
				userlistinfo.child(employersname.toUpperCase()).updateChildren(updateuser);
				updateuser.clear();
				workerinfo.clear();
			}
			else {
				workerinfo = new HashMap<>();
				workerinfo.put("wn", usernamestr);
				workerinfo.put("wc", "0");
				workerinfo.put("wi", userinfomap.get(users.indexOf(usernamestr)).get("pic").toString());
				updateuser = new HashMap<>();
				updateuser.put("w", employersemployees.concat(",".concat(new Gson().toJson(workerinfo))));
				userlistinfo.child(employersname.toUpperCase()).updateChildren(updateuser);
				updateuser.clear();
				workerinfo.clear();
			}
		}
		applyjobmap.clear();
		if (data.getString("hiredforfirsttime", "").equals("")) {
			data.edit().putString("hiredforfirsttime", "true").commit();
			
		}
		i.setClass(this, GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
}

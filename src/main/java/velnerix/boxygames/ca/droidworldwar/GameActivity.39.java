package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private SharedPreferences data;
	private ImageView imageview1;
	private LinearLayout linear4;
	private TimerTask setdata;
	private TextView textview2;
	private boolean canquit = false;
	private Timer _timer;
	private String employersemployees;
	private String equipmentkey;
	private double money_num;
	private String usernamestr;
	private String country_str;
	private String employer_name;
	private String sn;
	private double sp;
	private double money_earned;
	private String itempurchased;
	private String ac;
	private String an;
	private String ades;
	private String employername;
	private String employerrole;
	private String employersalary;
	private String employer_n;
	private String employersname;
	private double freegold;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> equipmentkeys;
	private ArrayList<String> users;
	private ArrayList<String> salary;
	private ArrayList<HashMap<String, Object>> weapons_marketmap;
	private ArrayList<HashMap<String, Object>> jobmarketlistmap;
	private ArrayList<String> companyname;
	private Intent i;
	private DatabaseReference jobmarket;
	private DatabaseReference usajobmarket;
	private DatabaseReference ukjobmarket;
	
	public class Listviewarmor_marketAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listviewarmor_marketAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.market_view, null);
			}
			
			final LinearLayout bg = _view.findViewById(R.id.bg);
			final LinearLayout bgInner = _view.findViewById(R.id.linear1);
			final TextView descriptiontxt = _view.findViewById(R.id.descriptiontxt);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView itemname = _view.findViewById(R.id.itemname);
			final TextView seller_name = _view.findViewById(R.id.seller_name);
			final TextView dollarsign = _view.findViewById(R.id.dollarsign);
			final TextView price = _view.findViewById(R.id.price);
			final TextView currency = _view.findViewById(R.id.currency);
			final TextView quantity = _view.findViewById(R.id.quantity);
			final TextView requiredfoodlimit = _view.findViewById(R.id.requiredfoodlimit);
			final LinearLayout countview = _view.findViewById(R.id.countview);
			final Button buy_button = _view.findViewById(R.id.buy_button);
			final ImageView minusbutt = _view.findViewById(R.id.minusbutt);
			final EditText count_edittext = _view.findViewById(R.id.count_edittext);
			final ImageView plusbutt = _view.findViewById(R.id.plusbutt);
			
			requiredfoodlimit.setVisibility(View.GONE);
			quantity.setVisibility(View.INVISIBLE);
			countview.setVisibility(View.INVISIBLE);
			_round_corners_white(bg);
			_black_corners(imageview1);
			_round_corners_white(count_edittext);
			_black_corners(buy_button);
			buy_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
			seller_name.setText(weapons_marketmap.get((int)_position).get("sn").toString());
			price.setText(weapons_marketmap.get((int)_position).get("sp").toString());
			itemname.setText(weapons_marketmap.get((int)_position).get("si").toString());
			descriptiontxt.setText(weapons_marketmap.get((int)_position).get("d").toString());
			
			plusbutt.setVisibility(View.GONE);
			minusbutt.setVisibility(View.GONE);
			
			if (seller_name.getText().toString().equals(usernamestr.toUpperCase())) {
				bg.setVisibility(View.GONE);
				bgInner.setVisibility(View.GONE);
			}
			else {
				bg.setVisibility(View.VISIBLE);
				bgInner.setVisibility(View.VISIBLE);
			}
			
			if (country_str.equals("Canada")) {
				currency.setText("CAD");
				dollarsign.setText("$");
			}
			else {
				if (country_str.equals("USA")) {
					currency.setText("USD");
					dollarsign.setText("$");
				}
				else {
					if (country_str.equals("UK")) {
						currency.setText("GBP");
						dollarsign.setText("£");
					}
					else {
						
					}
				}
			}
			bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(bg);
					if ((usernamestr.equals("TESTACCOUNTUSA") || usernamestr.equals("TESTACOUNTUK"))) {
						
						equipmentkey = equipmentkeys.get((int)_position).toString().toUpperCase();
						_custom_toast(equipmentkey);
						_custom_toast(String.valueOf((long)_position));																		
					}
				}
			});
			buy_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(buy_button);
					if ((money_num == Double.parseDouble(price.getText().toString()) || money_num > Double.parseDouble(price.getText().toString()))) {
						itempurchased = itemname.getText().toString().toLowerCase();
						sn = seller_name.getText().toString().toUpperCase();
						money_earned = Double.parseDouble(price.getText().toString());
						sp = money_num - Double.parseDouble(price.getText().toString());
						ac = weapons_marketmap.get((int)_position).get("c").toString();
						an = itemname.getText().toString();
						ades = descriptiontxt.getText().toString();
						bg.setVisibility(View.GONE);
						
						equipmentkey = equipmentkeys.get((int)_position).toString();
						equipmentkeys.remove((int)(_position));
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_buy_armor();
										_custom_toast("You bought ".concat(" ".concat(itemname.getText().toString().toUpperCase())));
										_load_armor_market();
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(500));
					}
					else {
						_custom_toast("You don't have enough money".toUpperCase());
					}
				}
			});
			if (itemname.getText().toString().equals("Leather Helmet")) {
				imageview1.setImageResource(R.drawable.leatherhel);
			}
			else {
				if (itemname.getText().toString().equals("Combat Helmet")) {
					imageview1.setImageResource(R.drawable.leatherhel);
				}
				else {
					if (itemname.getText().toString().equals("Kevlar Helmet")) {
						imageview1.setImageResource(R.drawable.leatherhel);
					}
					else {
						
					}
				}
			}
			if (itemname.getText().toString().equals("Binoculars")) {
				imageview1.setImageResource(R.drawable.binoculars);
			}
			else {
				if (itemname.getText().toString().equals("Night Vision Goggles")) {
					imageview1.setImageResource(R.drawable.nightvisbin);
				}
				else {
					if (itemname.getText().toString().equals("High Tech Camera")) {
						imageview1.setImageResource(R.drawable.hightechbin);
					}
					else {
						
					}
				}
			}
			if (itemname.getText().toString().equals("Leather Boots")) {
				imageview1.setImageResource(R.drawable.leatherboots);
			}
			else {
				if (itemname.getText().toString().equals("Combat Boots")) {
					imageview1.setImageResource(R.drawable.combatboots);
				}
				else {
					if (itemname.getText().toString().equals("Kevlar Boots")) {
						imageview1.setImageResource(R.drawable.kevlarboots);
					}
					else {
						
					}
				}
			}
			if (itemname.getText().toString().equals("Leather Pants")) {
				imageview1.setImageResource(R.drawable.leatherpants);
			}
			else {
				if (itemname.getText().toString().equals("Combat Pants")) {
					imageview1.setImageResource(R.drawable.combatpants);
				}
				else {
					if (itemname.getText().toString().equals("Kevlar Pants")) {
						imageview1.setImageResource(R.drawable.kevlarpants);
					}
					else {
						
					}
				}
			}
			if (itemname.getText().toString().equals("Leather Armor")) {
				imageview1.setImageResource(R.drawable.leatherarmor);
			}
			else {
				if (itemname.getText().toString().equals("Combat Armor")) {
					imageview1.setImageResource(R.drawable.combatarmor);
				}
				else {
					if (itemname.getText().toString().equals("Kevlar Armor")) {
						imageview1.setImageResource(R.drawable.kevlararmor);
					}
					else {
						
					}
				}
			}
			if (itemname.getText().toString().equals("Hand Gun")) {
				imageview1.setImageResource(R.drawable.handgun);
			}
			else {
				if (itemname.getText().toString().equals("Hunting Rifle")) {
					imageview1.setImageResource(R.drawable.huntingrifle);
				}
				else {
					if (itemname.getText().toString().equals("Assault Rifle")) {
						imageview1.setImageResource(R.drawable.assaultrifle);
					}
					else {
						if (itemname.getText().toString().equals("Rocket Launcher")) {
							imageview1.setImageResource(R.drawable.rocketlauncher);
						}
						else {
							
						}
					}
				}
			}
			return _view;
		}
	}
	
	public class Listview_jobsAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_jobsAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.job_marketview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear90 = _view.findViewById(R.id.linear90);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final TextView employername = _view.findViewById(R.id.employername);
			final ImageView employerimg = _view.findViewById(R.id.employerimg);
			final TextView companyname = _view.findViewById(R.id.companyname);
			final TextView employeelist = _view.findViewById(R.id.employeelist);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final TextView description = _view.findViewById(R.id.description);
			final TextView apply_button = _view.findViewById(R.id.apply_button);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			final TextView tradename = _view.findViewById(R.id.tradename);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final TextView salary = _view.findViewById(R.id.salary);
			
			_black_corners(linear1);
			_round_corners_white(apply_button);
			employername.setText("EMPLOYER ".concat(jobmarketlistmap.get((int)_position).get("en").toString()));
			companyname.setText("Company: ".concat(jobmarketlistmap.get((int)_position).get("cn").toString()));
			tradename.setText(jobmarketlistmap.get((int)_position).get("er").toString());
			if (country_str.equals("Canada")) {
				salary.setText("$".concat(jobmarketlistmap.get((int)_position).get("es").toString()));
			}
			else {
				if (country_str.equals("USA")) {
					salary.setText("$".concat(jobmarketlistmap.get((int)_position).get("es").toString()));
				}
				else {
					if (country_str.equals("UK")) {
						salary.setText("£".concat(jobmarketlistmap.get((int)_position).get("es").toString()));
					}
					else {
						
					}
				}
			}
			if (tradename.getText().equals("Farmers Labourer")) {
				description.setText("Farmers Labourer can produce apples, potatoes and chicken plus salary.");
			}
			else {
				if (tradename.getText().equals("Fisherman Assistant")) {
					description.setText("Fisherman Assistant helps catch fish plus salary.");
				}
				else {
					if (tradename.getText().equals("Bakers Cook")) {
						description.setText("Bakers Cook can bake fresh bread plus salary.");
					}
					else {
						if (tradename.getText().equals("Store Manager")) {
							description.setText("Store Manager can produce all items plus salary.");
						}
						else {
							if (tradename.getText().equals("Army Janitor")) {
								description.setText("Army Janitor makes $1 an hour and can work up to 8 hours at a time.");
							}
							else {
								
							}
						}
					}
				}
			}
			if ((companyname.getText().toString().equals("Company: Canada Military") || (companyname.getText().toString().equals("Company: USA Military") || companyname.getText().toString().equals("Company: UK Military")))) {
				if (country_str.equals("Canada")) {
					description.setText("Army Janitor makes $1 an hour and can work up to 8 hours at a time.");
				}
				else {
					if (country_str.equals("USA")) {
						description.setText("Army Janitor makes $1 an hour and can work up to 8 hours at a time.");
					}
					else {
						if (country_str.equals("UK")) {
							description.setText("Army Janitor makes £1 an hour and can work up to 8 hours at a time.");
						}
						else {
							
						}
					}
				}
			}
			else {
				employeelist.setText(userinfomap.get((int)(users.indexOf(jobmarketlistmap.get((int)_position).get("en").toString()))).get("w").toString());
			}
			if (jobmarketlistmap.get((int)_position).get("ei").toString().equals("null")) {
				if (country_str.equals("Canada")) {
					employerimg.setImageResource(R.drawable.canadaflag);
				}
				else {
					if (country_str.equals("USA")) {
						employerimg.setImageResource(R.drawable.usaflag);
					}
					else {
						if (country_str.equals("UK")) {
							employerimg.setImageResource(R.drawable.ukflag);
						}
						else {
							
						}
					}
				}
			}
			else {
				Glide.with(getApplicationContext()).load(Uri.parse(jobmarketlistmap.get((int)_position).get("ei").toString().replace("colonsymbol", ":")
				        .replace("percentsymbol", "%".trim())
				        .replace("atsymbol", " @".trim())
				        .replace("dashsymbol", "-")
				        .replace("forwardslash", "/")
				        .replace("dotsymbol", "."))).into(employerimg);
			}
			
			if (employername.getText().toString().toUpperCase().equals("EMPLOYER ".concat(usernamestr.toUpperCase()))) {
				apply_button.setText("Apply");
				linear1.setVisibility(View.VISIBLE);
			}
			else {
				if ((!(employer_name.equals("Apply For Job"))) && employer_name.equals(jobmarketlistmap.get((int)_position).get("en").toString())) {
					if (employer_name.equals(jobmarketlistmap.get((int)_position).get("en").toString())) {
						linear1.setVisibility(View.VISIBLE);
						apply_button.setText("Quit Job");
					}
					else {
						
					}
				}
				else {
					linear1.setVisibility(View.VISIBLE);
					apply_button.setText("Apply");
				}
			}
			apply_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(apply_button);
					if ((!(employer_name.equals("null"))) && (!(employer_name.equals("Apply For Job")))) {
						_custom_toast("You need to quit your current job before applying to a new one");
					}
					else {
						if (apply_button.getText().toString().equals("Apply")) {
							if (!canquit) {
								if (data.getString("ach2", "").equals("null")) {
									freegold = 1;
									data.edit().putString("2ach", "true").commit();
									_achievement_dialog("Hard Worker achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
								}
								else {
									
								}
								
								employer_n = jobmarketlistmap.get((int)_position).get("cn").toString();
								employerrole = jobmarketlistmap.get((int)_position).get("er").toString();
								employersalary = String.valueOf((long)(Double.parseDouble(jobmarketlistmap.get((int)_position).get("es").toString())));
								employersname = jobmarketlistmap.get((int)_position).get("en").toString();
								if ((employer_n.equals("Canada Military") || (employer_n.equals("USA Military") || employer_n.equals("UK Military")))) {
									
								}
								else {
									employersemployees = employeelist.getText().toString();
									if ((employersemployees.equals("null") || employersemployees.equals(""))) {
										employersemployees = "null";
									}
									else {
										
									}
								}
								_apply_for_job();
								linear1.setVisibility(View.GONE);
								_custom_toast("You were just hired and now work for ".concat(employername.getText().toString().concat(" at ".concat(companyname.getText().toString().toUpperCase()))));
								apply_button.setText("Quit Job");
								_load_job_market();
							}
							else {
								_custom_toast("You can't apply to new job until all hours are worked at current job".toUpperCase());
							}
						}
						else {
							if (apply_button.getText().toString().equals("Quit Job")) {
								if (!canquit) {
									employer_name = jobmarketlistmap.get((int)_position).get("en").toString();
									_quit_job();
									linear1.setVisibility(View.GONE);
									_load_job_market();
								}
								else {
									_custom_toast("You can't quit until you worked all your hours".toUpperCase());
								}
							}
							else {
								if (apply_button.getText().toString().equals("Remove Listing")) {
									linear1.setVisibility(View.GONE);
									if (country_str.equals("Canada")) {
										jobmarket.child(usernamestr.toUpperCase()).removeValue();
									}
									else {
										if (country_str.equals("USA")) {
											usajobmarket.child(usernamestr.toUpperCase()).removeValue();
										}
										else {
											if (country_str.equals("UK")) {
												ukjobmarket.child(usernamestr.toUpperCase()).removeValue();
											}
											else {
												
											}
										}
									}
									_load_job_market();
								}
								else {
									
								}
							}
						}
					}
				}
			});
			return _view;
		}
	}
	
}

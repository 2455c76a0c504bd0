package velnerix.boxygames.ca.droidworldwar;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity holding the player's job and country market state, loaded from Firebase into parallel
 * lists; it also receives rewarded video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private String coworkers;
	private String usernamestr;
	private String country_str;
	private String sellitemname;
	private double workersize;
	private double workerposition;
	private double workcount;
	private double marketsize;
	/**
	 * Stays 0 until a market entry for the player's item is found.
	 */
	private double sellitemnum = 0;
	private String employer_name;
	private Calendar foodcal;
	private Timer _timer;
	private TimerTask setdata;
	private Intent i;
	private NotificationManagerCompat notificationManager;
	
	private ArrayList<String> workerslist;
	private ArrayList<String> c;
	private ArrayList<String> sellername;
	private ArrayList<String> selleritem;
	private ArrayList<String> sellerprice;
	private ArrayList<String> sellerquantity;
	private ArrayList<String> sellernameanditem;
	private ArrayList<HashMap<String, Object>> coworkersinfolistmap;
	private ArrayList<HashMap<String, Object>> foodmarketmap;
	private ArrayList<HashMap<String, Object>> monetarymarketmap;
	private ArrayList<HashMap<String, Object>> monetarycanadamarketmap;
	private ArrayList<HashMap<String, Object>> monetaryusamarketmap;
	private ArrayList<HashMap<String, Object>> monetaryukmarketmap;
	
	private SharedPreferences data;
	
	private ListView listview_foodmarket;
	private ListView listviewarmor_market;
	private ListView listview_jobs;
	private ProgressBar progressbarfood;
	private LinearLayout foodmarket_topview;
	private LinearLayout not_home_view;
	private TextView employernametxt;
	
	private DatabaseReference canadamonetarymarket;
	private DatabaseReference usamonetarymarket;
	private DatabaseReference ukmonetarymarket;


	private void _heal_time_channel() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 32768);
		// Tapping opens MainActivity, and setAutoCancel removes the notification at the same time.
		Notification notification = new NotificationCompat.Builder(this, "healtime").setSmallIcon(R.drawable.droidimg).setContentTitle("Health Is Full").setContentText("You Can Now Battle").setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent).setAutoCancel(true).build();
		// Notifying again with id 3 replaces the existing health notification rather than adding
		// another. On Android 8 and later it is shown only if a channel with id "healtime" exists.
		notificationManager.notify(3, notification);

	}
	
	
	private void _start_service() {
		startService(new Intent(this, ExampleService.class));
		_check_service_running();
	}
	
	
	private void _check_service_running() {
		// The timestamp and player checks run only when the service is found running.
		if (isServiceRunning(getApplicationContext(), ExampleService.class)) {
			
			
			// foodcal records the moment of this check.
			foodcal = Calendar.getInstance();
			_check_player_data();
		}
	}
	
	public boolean isServiceRunning(Context context, Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Matches on the fully qualified class name of any running service the system reports to
		// this app.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(serviceClass.getName())) {
				return true;
				
			}
		}
		return false;
	}
	
	
	private void _stop_service() {
		stopService(new Intent(this, ExampleService.class));
		// commit writes synchronously, so the "servicestarted" flag is gone before this method
		// returns.
		data.edit().remove("servicestarted").commit();
		
	}
	
	
	private void _check_player_data() {
		
		_check_training();
		_check_heal_time();
		_check_work();
		
		
	}
	
	
	private void _set_worker_position_and_count() {
		try {
			employernametxt.setText(employer_name);
			// These names, including the literal string "null", mean the player has no employer,
			// so coworkers are not parsed and workerslist, workerposition and workcount keep their
			// old values. A null employer_name throws on equals and the catch below swallows it.
			if (employer_name.equals("Apply For Job") || employer_name.equals("Canada") || employer_name.equals("UK") || employer_name.equals("USA") || employer_name.equals("fired") || employer_name.equals("null")) {
				
				
			}
			else {
				// The stored coworkers string is a comma-separated run of JSON objects with no
				// surrounding brackets, so it is wrapped into an array first. For example,
				// {"wn":"ann","wc":4},{"wn":"bo","wc":7} becomes a two-element list. Gson reads
				// untyped numbers as Double, so "wc" comes back as "4.0", which parseDouble still
				// accepts.
				coworkersinfolistmap = new Gson().fromJson("[".concat(coworkers.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				workerslist.clear();
				workersize = 0;
				// workersize advances in step with the loop counter, so it is the current index
				// and ends equal to the number of coworkers.
				for(int _repeat22 = 0; _repeat22 < (int)(coworkersinfolistmap.size()); _repeat22++) {
					// An entry without "wn" throws here, ending the loop with workerslist only
					// partly filled.
					workerslist.add(coworkersinfolistmap.get((int)workersize).get("wn").toString());
					// If the username never appears, workerposition and workcount stay as they
					// were; if it appears twice, the later entry wins.
					if (usernamestr.equals(workerslist.get((int)workersize))) {
						workerposition = workersize;
						workcount = Double.parseDouble(coworkersinfolistmap.get((int)workersize).get("wc").toString());
						
					}
					workersize++;
				}
				
			}
		} catch (Exception e) {
			
		}
	}
	
	
	private void _load_monetary_marketitems() {
		// Only "Canada", "USA" and "UK" load anything; any other country_str leaves every list
		// unchanged. A null country_str throws here.
		if (country_str.equals("Canada")) {
			canadamonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					monetarycanadamarketmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							monetarycanadamarketmap.add(_map);
						}
					} catch (Exception _e) {
						_e.printStackTrace();
					}
					// The five seller lists are cleared and refilled together so that index i in
					// each one describes the same market entry. They are shared with
					// _load_monetary_market_data, so whichever callback runs last decides their
					// contents.
					sellername.clear();
					selleritem.clear();
					sellerprice.clear();
					sellerquantity.clear();
					sellernameanditem.clear();
					marketsize = 0;
					for(int _repeat37 = 0; _repeat37 < (int)(monetarycanadamarketmap.size()); _repeat37++) {
						sellername.add(monetarycanadamarketmap.get((int)marketsize).get("sn").toString());
						selleritem.add(monetarycanadamarketmap.get((int)marketsize).get("si").toString());
						sellerprice.add(monetarycanadamarketmap.get((int)marketsize).get("sp").toString());
						sellerquantity.add(monetarycanadamarketmap.get((int)marketsize).get("sq").toString());
						sellernameanditem.add(monetarycanadamarketmap.get((int)marketsize).get("sni").toString());
						marketsize++;
					}
					try {
						// The lookup key is the player's name followed by the lowercased item
						// name, matching the "sni" field; user "bob" selling "Bread" looks for
						// "bobbread". If no entry matches, indexOf gives -1, get throws, and
						// sellitemnum keeps its previous value. This branch reads right away,
						// while the USA and UK branches wait 200 ms.
						sellitemnum = Double.parseDouble(monetarycanadamarketmap.get((int)(sellernameanditem.indexOf(usernamestr.concat(sellitemname.toLowerCase())))).get("sq").toString());
					} catch (Exception e) {
						
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
		else {
			if (country_str.equals("USA")) {
				usamonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						monetaryusamarketmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								monetaryusamarketmap.add(_map);
							}
						} catch (Exception _e) {
							_e.printStackTrace();
						}
						sellername.clear();
						selleritem.clear();
						sellerprice.clear();
						sellerquantity.clear();
						sellernameanditem.clear();
						marketsize = 0;
						for(int _repeat44 = 0; _repeat44 < (int)(monetaryusamarketmap.size()); _repeat44++) {
							sellername.add(monetaryusamarketmap.get((int)marketsize).get("sn").toString());
							selleritem.add(monetaryusamarketmap.get((int)marketsize).get("si").toString());
							sellerprice.add(monetaryusamarketmap.get((int)marketsize).get("sp").toString());
							sellerquantity.add(monetaryusamarketmap.get((int)marketsize).get("sq").toString());
							sellernameanditem.add(monetaryusamarketmap.get((int)marketsize).get("sni").toString());
							marketsize++;
						}
						// The task replaces whatever setdata held, but tasks already scheduled
						// still run. Timer tasks run on the timer thread, so the read is posted
						// back to the UI thread.
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											// The field is read when the task runs, so a newer
											// callback arriving within the 200 ms supplies the
											// data.
											sellitemnum = Double.parseDouble(monetaryusamarketmap.get((int)(sellernameanditem.indexOf(usernamestr.concat(sellitemname.toLowerCase())))).get("sq").toString());
										} catch (Exception e) {
											
										}
									}
								});
							}
						};
						// Timer.schedule throws IllegalStateException if _timer has been
						// cancelled.
						_timer.schedule(setdata, (int)(200));
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			else {
				if (country_str.equals("UK")) {
					ukmonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							monetaryukmarketmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									monetaryukmarketmap.add(_map);
								}
							} catch (Exception _e) {
								_e.printStackTrace();
							}
							sellername.clear();
							selleritem.clear();
							sellerprice.clear();
							sellerquantity.clear();
							sellernameanditem.clear();
							marketsize = 0;
							for(int _repeat44 = 0; _repeat44 < (int)(monetaryukmarketmap.size()); _repeat44++) {
								sellername.add(monetaryukmarketmap.get((int)marketsize).get("sn").toString());
								selleritem.add(monetaryukmarketmap.get((int)marketsize).get("si").toString());
								sellerprice.add(monetaryukmarketmap.get((int)marketsize).get("sp").toString());
								sellerquantity.add(monetaryukmarketmap.get((int)marketsize).get("sq").toString());
								sellernameanditem.add(monetaryukmarketmap.get((int)marketsize).get("sni").toString());
								marketsize++;
							}
							setdata = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											try {
												sellitemnum = Double.parseDouble(monetaryukmarketmap.get((int)(sellernameanditem.indexOf(usernamestr.concat(sellitemname.toLowerCase())))).get("sq").toString());
											} catch (Exception e) {

											}
										}
									});
								}
							};
							_timer.schedule(setdata, (int)(200));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
		}
	}
	
	
	private void _load_monetary_market_data() {
		if (country_str.equals("Canada")) {
			canadamonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					// Every country writes into the same monetarymarketmap, which is the list the
					// adapter shows.
					monetarymarketmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							monetarymarketmap.add(_map);
						}
					} catch (Exception _e) {
						_e.printStackTrace();
					}
					sellername.clear();
					selleritem.clear();
					sellerprice.clear();
					sellerquantity.clear();
					sellernameanditem.clear();
					marketsize = 0;
					for(int _repeat37 = 0; _repeat37 < (int)(monetarymarketmap.size()); _repeat37++) {
						sellername.add(monetarymarketmap.get((int)marketsize).get("sn").toString());
						selleritem.add(monetarymarketmap.get((int)marketsize).get("si").toString());
						sellerprice.add(monetarymarketmap.get((int)marketsize).get("sp").toString());
						sellerquantity.add(monetarymarketmap.get((int)marketsize).get("sq").toString());
						sellernameanditem.add(monetarymarketmap.get((int)marketsize).get("sni").toString());
						marketsize++;
					}
					setdata = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The adapter is built from whatever monetarymarketmap holds
									// when this runs, not when the data arrived.
									listview_foodmarket.setAdapter(new Listview_foodmarketAdapter(monetarymarketmap));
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
					// The progress bar is hidden and the market shown only once this 3000 ms delay
					// elapses.
					_timer.schedule(setdata, (int)(3000));
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
		else {
			if (country_str.equals("USA")) {
				usamonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						monetarymarketmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								monetarymarketmap.add(_map);
							}
						} catch (Exception _e) {
							_e.printStackTrace();
						}
						sellername.clear();
						selleritem.clear();
						sellerprice.clear();
						sellerquantity.clear();
						sellernameanditem.clear();
						marketsize = 0;
						for(int _repeat44 = 0; _repeat44 < (int)(monetarymarketmap.size()); _repeat44++) {
							sellername.add(monetarymarketmap.get((int)marketsize).get("sn").toString());
							selleritem.add(monetarymarketmap.get((int)marketsize).get("si").toString());
							sellerprice.add(monetarymarketmap.get((int)marketsize).get("sp").toString());
							sellerquantity.add(monetarymarketmap.get((int)marketsize).get("sq").toString());
							sellernameanditem.add(monetarymarketmap.get((int)marketsize).get("sni").toString());
							marketsize++;
						}
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listview_foodmarket.setAdapter(new Listview_foodmarketAdapter(monetarymarketmap));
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
						_timer.schedule(setdata, (int)(3000));
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			else {
				if (country_str.equals("UK")) {
					ukmonetarymarket.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							monetarymarketmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									monetarymarketmap.add(_map);
								}
							} catch (Exception _e) {
								_e.printStackTrace();
							}
							sellername.clear();
							selleritem.clear();
							sellerprice.clear();
							sellerquantity.clear();
							sellernameanditem.clear();
							marketsize = 0;
							for(int _repeat44 = 0; _repeat44 < (int)(monetarymarketmap.size()); _repeat44++) {
								sellername.add(monetarymarketmap.get((int)marketsize).get("sn").toString());
								selleritem.add(monetarymarketmap.get((int)marketsize).get("si").toString());
								sellerprice.add(monetarymarketmap.get((int)marketsize).get("sp").toString());
								sellerquantity.add(monetarymarketmap.get((int)marketsize).get("sq").toString());
								sellernameanditem.add(monetarymarketmap.get((int)marketsize).get("sni").toString());
								marketsize++;
							}
							setdata = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											listview_foodmarket.setAdapter(new Listview_foodmarketAdapter(monetarymarketmap));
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
							_timer.schedule(setdata, (int)(3000));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
		}
	}
}

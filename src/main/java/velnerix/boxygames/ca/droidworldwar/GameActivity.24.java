package velnerix.boxygames.ca.droidworldwar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	private NotificationManagerCompat notificationManager;
	
	private HashMap<String, Object> scoringpstats = new HashMap<>();
	private ArrayList<Double> damagenumberpstats = new ArrayList<>();
	private ArrayList<String> userspstats = new ArrayList<>();
	private ArrayList<String> countrypstats = new ArrayList<>();
	private ArrayList<String> rank_namepstats = new ArrayList<>();
	private ArrayList<String> levelpstats = new ArrayList<>();
	private ArrayList<String> strengthpstats = new ArrayList<>();
	private ArrayList<String> damage_receivedpstats = new ArrayList<>();
	private ArrayList<String> picturepstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dmglist1pstats = new ArrayList<>();
	private ArrayList<String> damagenumber_stringpstats = new ArrayList<>();
	private ArrayList<String> totaldamagepstats = new ArrayList<>();
	
	private ArrayList<String> currentcountrypstats = new ArrayList<>();
	
	private SharedPreferences data;
	private ListView playerstatslist;
	private TextView defendersname;
	private TimerTask setdata;
	private Timer _timer;
	private ArrayList<Double> totaldammage1 = new ArrayList<>();
	private ArrayList<String> currentcountry = new ArrayList<>();
	private DatabaseReference userlistinfo;
	private HashMap<String, Object> stolenitems;
	private HashMap<String, Object> playerstole;
	private HashMap<String, Object> defenderlost;
	private HashMap<String, Object> stolenitems2;
	private double num1;
	private double num2;
	private ArrayList<Double> damagenumber;
	private Intent i;
	private ArrayList<HashMap<String, Object>> listmap1;
	private ArrayList<String> picture;
	private String usernamestr;
	private double bread;
	private double chicken;
	private double apple;
	private double potatoe;
	private double fish;
	private double breaddefender;
	private double chickendefender;
	private double appledefender;
	private double potatoedefender;
	private double fishdefender;
	private double itemsizedefender;
	private double num3;
	private ArrayList<HashMap<String, Object>> dmglist2pstats;
	private ArrayList<HashMap<String, Object>> defenders_itemlist;
	private ArrayList<String> bdefender;
	private ArrayList<String> adefender;
	private ArrayList<String> fdefender;
	private ArrayList<String> cdefender;
	private ArrayList<String> pdefender;
	
	
	private void _load_scores () {
		data.edit().remove("playerstats").commit();
		userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				listmap1 = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						listmap1.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				totaldammage1.clear();
				num1 = 0;
				for(int _repeat36 = 0; _repeat36 < (int)(listmap1.size()); _repeat36++) {
					// Total Damage - Damage =Damage Scored
					totaldammage1.add(Double.parseDouble(listmap1.get((int)num1).get("td").toString()) - Double.parseDouble(listmap1.get((int)num1).get("dam").toString()));
					scoringpstats = new HashMap<>();
					scoringpstats.put("ds", String.valueOf((long)(totaldammage1.get((int)num1).doubleValue())));
					scoringpstats.put("td", listmap1.get((int)num1).get("td").toString());
					scoringpstats.put("dam", listmap1.get((int)num1).get("dam").toString());
					scoringpstats.put("u", listmap1.get((int)num1).get("u").toString());
					scoringpstats.put("cou", listmap1.get((int)num1).get("cou").toString());
					scoringpstats.put("rnk", listmap1.get((int)num1).get("rnk").toString());
					scoringpstats.put("l", listmap1.get((int)num1).get("l").toString());
					scoringpstats.put("str", listmap1.get((int)num1).get("atk").toString());
					scoringpstats.put("pic", listmap1.get((int)num1).get("pic").toString());
					scoringpstats.put("ccou", listmap1.get((int)num1).get("ccou").toString());
					if (data.getString("playerstats", "").equals("")) {
						data.edit().putString("playerstats", new Gson().toJson(scoringpstats)).commit();
					}
					else {
						data.edit().putString("playerstats", data.getString("playerstats", "").concat(",".concat(new Gson().toJson(scoringpstats)))).commit();
					}
					scoringpstats.clear();
					num1++;
				}
				_load_places();
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	private void _load_places () {
		dmglist1pstats = new Gson().fromJson("[".concat(data.getString("playerstats", "").concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		num3 = 0;
		// Players without damage dealt or taken are dropped before listing
		for(int _repeat53 = 0; _repeat53 < (int)(dmglist1pstats.size()); _repeat53++) {
			if (Double.parseDouble(dmglist1pstats.get((int)num3).get("dam").toString()) == 0 || Double.parseDouble(dmglist1pstats.get((int)num3).get("td").toString()) == 0) {
				dmglist1pstats.remove((int)(num3));
				data.edit().putString("playerstats2", new Gson().toJson(dmglist1pstats).replace("[", "").replace("]", "")).commit();
			}
			dmglist2pstats = new Gson().fromJson("[".concat(data.getString("playerstats2", "").concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			num3++;
		}
		_SortMap(dmglist2pstats, "ds", true, false);
		playerstatslist.setAdapter(new PlayerstatslistAdapter(dmglist2pstats));
		
		damagenumber.clear();
		damagenumber_stringpstats.clear();
		totaldamagepstats.clear();
		damage_receivedpstats.clear();
		userspstats.clear();
		countrypstats.clear();
		rank_namepstats.clear();
		levelpstats.clear();
		strengthpstats.clear();
		picture.clear();
		currentcountry.clear();
		num2 = 0;
		for(int _repeat36 = 0; _repeat36 < (int)(dmglist1pstats.size()); _repeat36++) {
			damagenumberpstats.add(Double.parseDouble(dmglist1pstats.get((int)num2).get("ds").toString()));
			damagenumber_stringpstats.add(dmglist1pstats.get((int)num2).get("ds").toString());
			totaldamagepstats.add(dmglist1pstats.get((int)num2).get("td").toString());
			damage_receivedpstats.add(dmglist1pstats.get((int)num2).get("dam").toString());
			userspstats.add(dmglist1pstats.get((int)num2).get("u").toString());
			countrypstats.add(dmglist1pstats.get((int)num2).get("cou").toString());
			currentcountrypstats.add(dmglist1pstats.get((int)num2).get("ccou").toString());
			rank_namepstats.add(dmglist1pstats.get((int)num2).get("rnk").toString());
			levelpstats.add(dmglist1pstats.get((int)num2).get("l").toString());
			strengthpstats.add(dmglist1pstats.get((int)num2).get("str").toString());
			picturepstats.add(dmglist1pstats.get((int)num2).get("pic").toString());
			num2++;
		}
	}
	
	
	private void _SortMap(final ArrayList<HashMap<String, Object>> _listMap, final String _key, final boolean _isNumber, final boolean _Ascending) {
		Collections.sort(_listMap, new Comparator<HashMap<String, Object>>(){
			@Override
			public int compare(HashMap<String, Object> _compareMap1, HashMap<String, Object> _compareMap2){
				if (_isNumber) {
					int _result1 = Integer.valueOf(_compareMap1.get(_key).toString());
					int _result2 = Integer.valueOf(_compareMap2.get(_key).toString());
					if (_Ascending) {
						return  _result1 < _result2 ?  -1  :  _result1 == _result2 ? 0 : 1;
					}
					else {
						return  _result1 > _result2 ?  -1  :  _result1 == _result2 ? 0 : 1;
					}
				}
				else {
					if (_Ascending) {
						return _compareMap1.get(_key).toString().compareTo(_compareMap2.get(_key).toString());
					}
					else {
						return _compareMap2.get(_key).toString().compareTo(_compareMap1.get(_key).toString());
					}
				}
			}
		});
	}
	
	
	private void _set_defenders_items () {
		bdefender.clear();
		adefender.clear();
		fdefender.clear();
		cdefender.clear();
		pdefender.clear();
		itemsizedefender = 0;
		for(int _repeat15 = 0; _repeat15 < (int)(defenders_itemlist.size()); _repeat15++) {
			bdefender.add(defenders_itemlist.get((int)itemsizedefender).get("b").toString());
			adefender.add(defenders_itemlist.get((int)itemsizedefender).get("a").toString());
			fdefender.add(defenders_itemlist.get((int)itemsizedefender).get("f").toString());
			cdefender.add(defenders_itemlist.get((int)itemsizedefender).get("c").toString());
			pdefender.add(defenders_itemlist.get((int)itemsizedefender).get("p").toString());
		}
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						breaddefender = Double.parseDouble(bdefender.get((int)(0)));
						appledefender = Double.parseDouble(adefender.get((int)(0)));
						fishdefender = Double.parseDouble(fdefender.get((int)(0)));
						chickendefender = Double.parseDouble(cdefender.get((int)(0)));
						potatoedefender = Double.parseDouble(pdefender.get((int)(0)));
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(20));
	}
	
	
	private void _check_stolen () {
		if (data.getString("stoleitem", "").equals("true")) {
			
		}
		else {
			_steal_pick_random(SketchwareUtil.getRandom(0, 200));
		}
	}
	
	
	// Specific random rolls steal one item from the defender
	private void _steal_pick_random (final double _number) {
		if (_number == 55 || _number == 19 || _number == 69 || _number == 102 || _number == 123) {
			if (breaddefender > 0) {
				defenderlost = new HashMap<>();
				// Bread
				defenderlost.put("b", String.valueOf((long)(breaddefender - 1)));
				defenderlost.put("a", String.valueOf((long)(appledefender)));
				defenderlost.put("c", String.valueOf((long)(chickendefender)));
				defenderlost.put("f", String.valueOf((long)(fishdefender)));
				defenderlost.put("p", String.valueOf((long)(potatoedefender)));
				_custom_toast("You stole 1 bread from ".concat(defendersname.getText().toString().toUpperCase()));
				data.edit().putString("summarystolenitem", "bread").commit();
				playerstole = new HashMap<>();
				playerstole.put("b", String.valueOf((long)(bread + 1)));
				playerstole.put("a", String.valueOf((long)(apple)));
				playerstole.put("c", String.valueOf((long)(chicken)));
				playerstole.put("f", String.valueOf((long)(fish)));
				playerstole.put("p", String.valueOf((long)(potatoe)));
				stolenitems = new HashMap<>();
				stolenitems.put("i", new Gson().toJson(defenderlost));
				userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(stolenitems);
				stolenitems2 = new HashMap<>();
				stolenitems2.put("i", new Gson().toJson(playerstole));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(stolenitems2);
				stolenitems.clear();
				playerstole.clear();
				defenderlost.clear();
				stolenitems2.clear();
				data.edit().putString("stoleitem", "true").commit();
			}
		}
		if (_number == 57 || _number == 21 || _number == 71 || _number == 101 || _number == 125) {
			if (appledefender > 0) {
				defenderlost = new HashMap<>();
				defenderlost.put("b", String.valueOf((long)(breaddefender)));
				// Apple
				defenderlost.put("a", String.valueOf((long)(appledefender - 1)));
				defenderlost.put("c", String.valueOf((long)(chickendefender)));
				defenderlost.put("f", String.valueOf((long)(fishdefender)));
				defenderlost.put("p", String.valueOf((long)(potatoedefender)));
				_custom_toast("You stole 1 apple from ".concat(defendersname.getText().toString().toUpperCase()));
				data.edit().putString("summarystolenitem", "apple").commit();
				playerstole = new HashMap<>();
				playerstole.put("b", String.valueOf((long)(bread)));
				playerstole.put("a", String.valueOf((long)(apple + 1)));
				playerstole.put("c", String.valueOf((long)(chicken)));
				playerstole.put("f", String.valueOf((long)(fish)));
				playerstole.put("p", String.valueOf((long)(potatoe)));
				stolenitems = new HashMap<>();
				stolenitems.put("i", new Gson().toJson(defenderlost));
				userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(stolenitems);
				stolenitems2 = new HashMap<>();
				stolenitems2.put("i", new Gson().toJson(playerstole));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(stolenitems2);
				stolenitems.clear();
				playerstole.clear();
				defenderlost.clear();
				stolenitems2.clear();
				data.edit().putString("stoleitem", "true").commit();
			}
		}
		if (_number == 58 || _number == 22 || _number == 72 || _number == 105 || _number == 126) {
			if (chickendefender > 0) {
				defenderlost = new HashMap<>();
				defenderlost.put("b", String.valueOf((long)(breaddefender)));
				defenderlost.put("a", String.valueOf((long)(appledefender)));
				// Chicken
				defenderlost.put("c", String.valueOf((long)(chickendefender - 1)));
				defenderlost.put("f", String.valueOf((long)(fishdefender)));
				defenderlost.put("p", String.valueOf((long)(potatoedefender)));
				_custom_toast("You stole 1 chicken from ".concat(defendersname.getText().toString().toUpperCase()));
				data.edit().putString("summarystolenitem", "chicken").commit();
				playerstole = new HashMap<>();
				playerstole.put("b", String.valueOf((long)(bread)));
				playerstole.put("a", String.valueOf((long)(apple)));
				playerstole.put("c", String.valueOf((long)(chicken + 1)));
				playerstole.put("f", String.valueOf((long)(fish)));
				playerstole.put("p", String.valueOf((long)(potatoe)));
				stolenitems = new HashMap<>();
				stolenitems.put("i", new Gson().toJson(defenderlost));
				userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(stolenitems);
				stolenitems2 = new HashMap<>();
				stolenitems2.put("i", new Gson().toJson(playerstole));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(stolenitems2);
				stolenitems.clear();
				playerstole.clear();
				defenderlost.clear();
				stolenitems2.clear();
				data.edit().putString("stoleitem", "true").commit();
			}
		}
		if (_number == 59 || _number == 23 || _number == 73 || _number == 106 || _number == 127) {
			if (fishdefender > 0) {
				defenderlost = new HashMap<>();
				defenderlost.put("b", String.valueOf((long)(breaddefender)));
				defenderlost.put("a", String.valueOf((long)(appledefender)));
				defenderlost.put("c", String.valueOf((long)(chickendefender)));
				// Fish
				defenderlost.put("f", String.valueOf((long)(fishdefender - 1)));
				defenderlost.put("p", String.valueOf((long)(potatoedefender)));
				_custom_toast("You stole 1 fish from ".concat(defendersname.getText().toString().toUpperCase()));
				data.edit().putString("summarystolenitem", "fish").commit();
				playerstole = new HashMap<>();
				playerstole.put("b", String.valueOf((long)(bread)));
				playerstole.put("a", String.valueOf((long)(apple)));
				playerstole.put("c", String.valueOf((long)(chicken)));
				playerstole.put("f", String.valueOf((long)(fish + 1)));
				playerstole.put("p", String.valueOf((long)(potatoe)));
				stolenitems = new HashMap<>();
				stolenitems.put("i", new Gson().toJson(defenderlost));
				userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(stolenitems);
				stolenitems2 = new HashMap<>();
				stolenitems2.put("i", new Gson().toJson(playerstole));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(stolenitems2);
				stolenitems.clear();
				playerstole.clear();
				defenderlost.clear();
				stolenitems2.clear();
				data.edit().putString("stoleitem", "true").commit();
			}
		}
		if (_number == 60 || _number == 24 || _number == 74 || _number == 107 || _number == 128) {
			if (potatoedefender > 0) {
				defenderlost = new HashMap<>();
				defenderlost.put("b", String.valueOf((long)(breaddefender)));
				defenderlost.put("a", String.valueOf((long)(appledefender)));
				defenderlost.put("c", String.valueOf((long)(chickendefender)));
				defenderlost.put("f", String.valueOf((long)(fishdefender)));
				// Potatoe
				defenderlost.put("p", String.valueOf((long)(potatoedefender - 1)));
				_custom_toast("You stole 1 potatoe from ".concat(defendersname.getText().toString().toUpperCase()));
				data.edit().putString("summarystolenitem", "potatoe").commit();
				playerstole = new HashMap<>();
				playerstole.put("b", String.valueOf((long)(bread)));
				playerstole.put("a", String.valueOf((long)(apple)));
				playerstole.put("c", String.valueOf((long)(chicken)));
				playerstole.put("f", String.valueOf((long)(fish)));
				playerstole.put("p", String.valueOf((long)(potatoe + 1)));
				stolenitems = new HashMap<>();
				stolenitems.put("i", new Gson().toJson(defenderlost));
				userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(stolenitems);
				stolenitems2 = new HashMap<>();
				stolenitems2.put("i", new Gson().toJson(playerstole));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(stolenitems2);
				stolenitems.clear();
				playerstole.clear();
				defenderlost.clear();
				stolenitems2.clear();
				data.edit().putString("stoleitem", "true").commit();
			}
		}
	}
	
	private void createNotificationChannels() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel worktimechan = new NotificationChannel("worktime", "Work", NotificationManager.IMPORTANCE_HIGH);
			worktimechan.setDescription("Work Notify");
			
			NotificationChannel traintimechan = new NotificationChannel("traintime", "Training", NotificationManager.IMPORTANCE_HIGH);
			traintimechan.setDescription("Training Notification");
			
			NotificationChannel healingtimechan = new NotificationChannel("healtime", "Healing", NotificationManager.IMPORTANCE_HIGH);
			healingtimechan.setDescription("Healing Notification");
			
			NotificationChannel watchbattle = new NotificationChannel("watchbattle", "Battle", NotificationManager.IMPORTANCE_HIGH);
			watchbattle.setDescription("Being Attacked");
			
			NotificationManager manager = getSystemService(NotificationManager.class);
			manager.createNotificationChannel(worktimechan);
			manager.createNotificationChannel(traintimechan);
			manager.createNotificationChannel(healingtimechan);
			manager.createNotificationChannel(watchbattle);
		}
	}
	
	private void _beingattacked__channel() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		PendingIntent contentintent = PendingIntent.getActivity(this, 0, intent, 32768);
		
		Notification notification = new NotificationCompat.Builder(this, "watchbattle")
		.setSmallIcon(R.drawable.wewantyoudroid)
		.setContentTitle("You Are Being Attacked")
		.setContentText("Click To Watch The Battle")
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setContentIntent(contentintent)
		.setAutoCancel(true)
		.build();

		notificationManager.notify(4, notification);
	}
	
	private void _work_time_channel() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		PendingIntent contentintent = PendingIntent.getActivity(this, 0, intent, 32768);
		
		Notification notification = new NotificationCompat.Builder(this, "worktime")
		.setSmallIcon(R.drawable.droidimg)
		.setContentTitle("Work Time")
		.setContentText("You Can Now Go To Work")
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setContentIntent(contentintent)
		.setAutoCancel(true)
		.build();
		
		notificationManager.notify(1, notification);
	}
	
	private void _train_time_channel() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		PendingIntent contentintent = PendingIntent.getActivity(this, 0, intent, 32768);
		
		Notification notification = new NotificationCompat.Builder(this, "traintime")
		.setSmallIcon(R.drawable.droidimg)
		.setContentTitle("Training Time")
		.setContentText("You Can Now Go Train")
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setContentIntent(contentintent)
		.setAutoCancel(true)
		.build();
		
		notificationManager.notify(2, notification);
	}
}

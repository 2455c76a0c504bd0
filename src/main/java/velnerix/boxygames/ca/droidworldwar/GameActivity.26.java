package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private Timer _timer;
	
	private LinearLayout mycareer_mainview;
	private TextView equipment_stats_txt;
	private ListView playerstatslist;
	private GridView achievementsgrid;
	private LinearLayout myjobinfoview;
	private LinearLayout playerstatsview;
	private LinearLayout allranksview;
	private LinearLayout alllevelsview;
	private LinearLayout achieveview;
	private LinearLayout equipmentbg;
	private ScrollView my_armorall;
	private LinearLayout tasksview;
	private TextView tasks_text;
	private SharedPreferences data;
	private EditText sellquantity_num;
	private EditText sellprice_num;
	private TextView post_item_button;
	
	private HashMap<String, Object> sellermap;
	private HashMap<String, Object> updateuser;
	private Intent i;
	private DatabaseReference canadamonetarymarket;
	private DatabaseReference userlistinfo;
	
	private double sellitemnum = 0;
	private String sellitemname;
	private String usernamestr;
	private String country_str;
	private double gold_num;
	private DatabaseReference usamonetarymarket;
	private DatabaseReference ukmonetarymarket;
	
	private TimerTask setdata;
	private double iron;
	private double copper;
	private double itemsize;
	private ArrayList<String> ironlist;
	private ArrayList<String> copperlist;
	private ArrayList<String> cowhidelist;
	private ArrayList<String> sheepwoollist;
	private double cowhide;
	private double sheepwool;
	private ArrayList<HashMap<String, Object>> players_upgradeditemlist;
	private ArrayList<HashMap<String, Object>> players_itemlist;
	
	private void _sell_gold() {
		if (sellitemname.equals("Gold")) {
			if (Double.parseDouble(sellquantity_num.getText().toString()) > gold_num) {
				_custom_toast("Lower Quantity");
			} else {
				gold_num = gold_num - Double.parseDouble(sellquantity_num.getText().toString());
				post_item_button.setEnabled(false);
				sellermap = new HashMap<>();
				sellermap.put("sn", usernamestr.toUpperCase());
				sellermap.put("si", sellitemname);
				sellermap.put("sp", sellprice_num.getText().toString());
				// Converting to String without Float
				sellermap.put("sq", String.valueOf((long)(Double.parseDouble(sellquantity_num.getText().toString()) + sellitemnum)));
				sellermap.put("sni", usernamestr.toUpperCase().concat(sellitemname.toLowerCase()));
				if (country_str.equals("Canada")) {
					canadamonetarymarket.child(usernamestr.toUpperCase().concat(sellitemname.toLowerCase())).updateChildren(sellermap);
				} else {
					if (country_str.equals("USA")) {
						usamonetarymarket.child(usernamestr.toUpperCase().concat(sellitemname.toLowerCase())).updateChildren(sellermap);
					} else {
						if (country_str.equals("UK")) {
							ukmonetarymarket.child(usernamestr.toUpperCase().concat(sellitemname.toLowerCase())).updateChildren(sellermap);
						}
					}
				}
				// Converting to String without Float
				updateuser = new HashMap<>();
				updateuser.put("g", String.valueOf((long)(gold_num)));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
				sellermap.clear();
				updateuser.clear();
				data.edit().remove("sellgodl").commit();
				_custom_toast("You posted ".concat(sellquantity_num.getText().toString().concat(" ".concat(sellitemname.concat(" successfully!").toUpperCase()))));
				sellquantity_num.setText("");
				sellprice_num.setText("");
				i.setClass(getApplicationContext(), GameActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		}
	}
	
	
	private void _set_material() {
		ironlist.clear();
		copperlist.clear();
		cowhidelist.clear();
		sheepwoollist.clear();
		itemsize = (double) 0;
		for(int _repeat20 = 0; _repeat20 < (int)(players_upgradeditemlist .size()); _repeat20++) {
			ironlist.add(players_itemlist.get((int)itemsize).get("iron").toString());
			copperlist.add(players_itemlist.get((int)itemsize).get("copper").toString());
			cowhidelist.add(players_itemlist.get((int)itemsize).get("cowhide").toString());
			sheepwoollist.add(players_itemlist.get((int)itemsize).get("sheepwool").toString());
		}
		
		setdata = new TimerTask() {
			@ Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						iron = Double.parseDouble(ironlist.get((int)(0)));
						copper = Double.parseDouble(copperlist.get((int)(0)));
						cowhide = Double.parseDouble(cowhidelist.get((int)(0)));
						sheepwool = Double.parseDouble(sheepwoollist.get((int)(0)));
						
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(20));
	}
	
	
	private void _material_dialog() {
		AlertDialog.Builder materialdialog = new AlertDialog.Builder(this);
		View inflate = getLayoutInflater().inflate(R.layout.items,null);
		materialdialog.setView(inflate);
		final AlertDialog alertmaterialdialog = materialdialog.create();
		alertmaterialdialog.setCanceledOnTouchOutside(true);
		alertmaterialdialog.setCancelable(true);
		
		alertmaterialdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alertmaterialdialog.show();
		
		LinearLayout linear1 = (LinearLayout)inflate.findViewById(R.id.linear1);
		LinearLayout bread_bg = (LinearLayout)inflate.findViewById(R.id.breadbg);
		ImageView breadimg = (ImageView)inflate.findViewById(R.id.breadimg);
		TextView pizzaqua = (TextView)inflate.findViewById(R.id.bread_num);
		LinearLayout applebg = (LinearLayout)inflate.findViewById(R.id.applebg);
		ImageView appleimg = (ImageView)inflate.findViewById(R.id.appleimg);
		TextView apple_num = (TextView)inflate.findViewById(R.id.apple_num);
		LinearLayout fishbg = (LinearLayout)inflate.findViewById(R.id.fish_bg);
		ImageView fishimg = (ImageView)inflate.findViewById(R.id.fishimg);
		TextView fishmum = (TextView)inflate.findViewById(R.id.fishnum);
		LinearLayout chickenbg = (LinearLayout)inflate.findViewById(R.id.chicken_bg);
		ImageView chickenimg = (ImageView)inflate.findViewById(R.id.chicken_img);
		TextView chickennum = (TextView)inflate.findViewById(R.id.chicken_num);
		LinearLayout potatoesbg = (LinearLayout)inflate.findViewById(R.id.potatoes_bg);
		ImageView potatoimg = (ImageView)inflate.findViewById(R.id.potatoes_img);
		TextView potatoesnum = (TextView)inflate.findViewById(R.id.potatoe_num);
		TextView foodlimittext = (TextView)inflate.findViewById(R.id.foodlimittext);
		
		applebg.setVisibility(View.GONE);
		breadimg.setImageResource(R.drawable.goldbar);
		fishimg.setImageResource(R.drawable.goldbar);
		chickenimg.setImageResource(R.drawable.goldbar);
		potatoimg.setImageResource(R.drawable.goldbar);
		
		_black_corners(bread_bg);
		_black_corners(applebg);
		_black_corners(fishbg);
		_black_corners(chickenbg);
		_black_corners(potatoesbg);
		_round_corners_white(appleimg);
		_round_corners_white(breadimg);
		_round_corners_white(fishimg);
		_round_corners_white(chickenimg);
		_round_corners_white(potatoimg);
		
		
		// Converting to String without Float
		pizzaqua.setText(String.valueOf((long)(iron)));
		// Converting to String without Float
		fishmum.setText(String.valueOf((long)(copper)));
		// Converting to String without Float
		potatoesnum.setText(String.valueOf((long)(cowhide)));
		// Converting to String without Float
		chickennum.setText(String.valueOf((long)(sheepwool)));
		
	}
	
	
	private void _backbutton_equipment() {
		my_armorall.setVisibility(View.GONE);
		tasks_text.setText("Daily Tasks");
		tasks_text.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.VISIBLE);
		equipment_stats_txt.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		
	}
	
	
	private void _backbutton_playerstats() {
		tasks_text.setText("Daily Tasks");
		playerstatsview.setVisibility(View.GONE);
		playerstatslist.setVisibility(View.GONE);
		tasks_text.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.VISIBLE);
		equipment_stats_txt.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		
	}
	
	
	private void _backbutton_achievements() {
		tasks_text.setText("Daily Tasks");
		achieveview.setVisibility(View.GONE);
		achievementsgrid.setVisibility(View.GONE);
		tasks_text.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.VISIBLE);
		equipment_stats_txt.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		
	}
	
	
	private void _backbutton_exitcareer() {
		tasks_text.setText("Daily Tasks");
		allranksview.setVisibility(View.GONE);
		alllevelsview.setVisibility(View.GONE);
		achieveview.setVisibility(View.GONE);
		tasks_text.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.VISIBLE);
		equipment_stats_txt.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		
	}
	
}

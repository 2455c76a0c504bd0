package velnerix.boxygames.ca.droidworldwar;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	private TextView work_career;
	private DatabaseReference userlistinfo;
	
	private Timer _timer;
	
	private Calendar cal;
	private HashMap<String, Object> carmap;
	private HashMap<String, Object> updateuser;
	private HashMap<String, Object> resetfood;
	private HashMap<String, Object> resetfood2;
	private String usernamestr;
	private double chicken;
	private double apple;
	private double potatoe;
	private double fish;
	private double bread;
	private double chicken2;
	private double apple2;
	private double potatoe2;
	private double fish2;
	private double bread2;
	private double pchicken;
	private double papple;
	private double ppotatoe;
	private double pfish;
	private double pbread;
	private double pchicken2;
	private double papple2;
	private double ppotatoe2;
	private double pfish2;
	private double pbread2;
	private double mybizmoney;
	private double businesslevel = 0;
	private double money_earned;
	private String mycareern;
	private String mycareerr;
	
	/**
	 * After a short delay, writes the career, food stock and business money
	 * of the current user to the user's record, then rechecks the career info.
	 */
	private void _get_career_data () {
		work_career.setVisibility(View.GONE);
		cal = Calendar.getInstance();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (businesslevel == 1) {
							carmap = new HashMap<>();
							carmap.put("carn", mycareern);
							carmap.put("carr", mycareerr);
							carmap.put("card", (new SimpleDateFormat("MMM").format(cal.getTime())).concat((new SimpleDateFormat("dd").format(cal.getTime()))));
							
							resetfood = new HashMap<>();
							resetfood.put("a", String.valueOf((long)(apple + papple)));
							resetfood.put("c", String.valueOf((long)(chicken + pchicken)));
							resetfood.put("f", String.valueOf((long)(fish + pfish)));
							resetfood.put("b", String.valueOf((long)(bread + pbread)));
							resetfood.put("p", String.valueOf((long)(potatoe + ppotatoe)));
							
							updateuser = new HashMap<>();
							updateuser.put("car", new Gson().toJson(carmap));
							updateuser.put("i", new Gson().toJson(resetfood));
							updateuser.put("bm", money_earned + mybizmoney);
							userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
							carmap.clear();
							resetfood.clear();
							updateuser.clear();
							_check_career_info();
						}
						else {
							if (businesslevel == 2) {
								carmap = new HashMap<>();
								carmap.put("carn", mycareern);
								carmap.put("carr", mycareerr);
								carmap.put("card", (new SimpleDateFormat("MMM").format(cal.getTime())).concat((new SimpleDateFormat("dd").format(cal.getTime()))));
								
								resetfood = new HashMap<>();
								resetfood.put("a", String.valueOf((long)(apple + papple)));
								resetfood.put("c", String.valueOf((long)(chicken + pchicken)));
								resetfood.put("f", String.valueOf((long)(fish + pfish)));
								resetfood.put("b", String.valueOf((long)(bread + pbread)));
								resetfood.put("p", String.valueOf((long)(potatoe + ppotatoe)));
								
								resetfood2 = new HashMap<>();
								resetfood2.put("a", String.valueOf((long)(apple2 + papple2)));
								resetfood2.put("c", String.valueOf((long)(chicken2 + pchicken2)));
								resetfood2.put("f", String.valueOf((long)(fish2 + pfish2)));
								resetfood2.put("b", String.valueOf((long)(bread2 + pbread2)));
								resetfood2.put("p", String.valueOf((long)(potatoe2 + ppotatoe2)));
								
								updateuser = new HashMap<>();
								updateuser.put("car", new Gson().toJson(carmap));
								updateuser.put("i", new Gson().toJson(resetfood));
								updateuser.put("i2", new Gson().toJson(resetfood2));
								updateuser.put("bm", money_earned + mybizmoney);
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
								carmap.clear();
								resetfood2.clear();
								resetfood.clear();
								updateuser.clear();
								_check_career_info();
							}
						}
					}
				});
			}
		};
		_timer.schedule(setdata, 250);
	}
	private TimerTask setdata;
	
}

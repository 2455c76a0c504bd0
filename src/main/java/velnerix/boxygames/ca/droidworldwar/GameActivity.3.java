package velnerix.boxygames.ca.droidworldwar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private String usernamestr;
	private double rankreward = 0;
	private double gold_num;
	private double goldreward = 0;
	private HashMap<String, Object> updateuser;
	private double ranknum;
	
	private SharedPreferences data;
	
	private RewardedVideoAd mRewardedVideoAd;
	private RewardedVideoAd mRewardedVideoAd2;
	
	private DatabaseReference userlistinfo;
	
	
	@Override
	public void onRewardedVideoAdLoaded() {
		_show_freegold();
		_show_freerank();
	}
	
	
	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
	}
	
	
	@Override
	public void onRewarded(final RewardItem item) {
		if (data.getString("freegold", "").equals("true")) {
			_reward_gold();
			data.edit().remove("freegold").commit();
			// Push the new gold total to the user's record after a short delay
			new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						updateuser = new HashMap<>();
						updateuser.put("g", gold_num + goldreward);
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
						updateuser.clear();
					}
				}, 1500);
		}
		else {
			_reward_rank();
			data.edit().remove("freerank").commit();
			// Push the new rank total to the user's record after a short delay
			new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						updateuser = new HashMap<>();
						updateuser.put("rn", ranknum + rankreward);
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
						updateuser.clear();
					}
				}, 1500);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.game);
		initialize(_savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initializeLogic();
		MobileAds.initialize(GameActivity.this, "ca-app-pub-0000000000000000~0000000000");
		mRewardedVideoAd.setRewardedVideoAdListener(GameActivity.this);
		mRewardedVideoAd2.setRewardedVideoAdListener(GameActivity.this);
		loadRewardedVideoAd();
		loadRewardedVideoAd2();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			try {
				initializeLogic();
				MobileAds.initialize(GameActivity.this, "ca-app-pub-0000000000000000~0000000000");
				mRewardedVideoAd.setRewardedVideoAdListener(GameActivity.this);
				mRewardedVideoAd2.setRewardedVideoAdListener(GameActivity.this);
				loadRewardedVideoAd();
				loadRewardedVideoAd2();
			}
			catch (Exception e) {
			}
		}
	}
	
	
}

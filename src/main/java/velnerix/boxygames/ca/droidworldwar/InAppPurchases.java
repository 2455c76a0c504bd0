/*
 * Runs an in-game store screen that sells seven consumable Google Play products: four care
 * packages that add money and gold, and three food packs that add food items. On startup it reads
 * the player's saved stats from SharedPreferences, styles the views, and asks each of seven
 * BillingProcessor instances for owned products and listing details. Each product card is shown
 * either as already bought or, after a timer delay, with its store price. When a purchase arrives,
 * or a card marked "Purchased" is tapped, a completion method writes the new totals to the
 * player's Firebase record and appends a backup entry under "purchases". It then consumes the
 * product and restores the card. SharedPreferences flags carry the purchase state between
 * launches.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own billing handler, so every BillingProcessor built in initialize() reports
 * purchases and errors back to the callbacks below.
 */
public class InAppPurchases extends AppCompatActivity implements BillingProcessor.IBillingHandler {
	
	/**
	 * Timestamp source for the "t" field of purchase backups. It is set when the field is created
	 * and replaced only in _completeBasicPurchase, so the other completion methods format whatever
	 * instant it holds at that moment.
	 */
	private Calendar purchasecal = Calendar.getInstance();
	
	/**
	 * Player balances parsed once in initializeLogic from the "mymoney", "mygold" and food
	 * preference strings. The completion methods add package amounts to these bases and do not
	 * write the results back into the fields.
	 */
	private double money = 0;
	private double gold = 0;
	private double applenum = 0;
	private double chickennum = 0;
	private double fishnum = 0;
	private double potatoesnum = 0;
	private double breadnum = 0;
	private double strengthnum = 0;
	private double foodlimitnum = 0;
	
	/**
	 * A single Timer thread runs every delayed price refresh. Its tasks run off the UI thread,
	 * which is why each one posts its view work through runOnUiThread.
	 */
	private Timer _timer = new Timer();
	/**
	 * Holds only the most recently created task; the Timer keeps its own reference to each
	 * scheduled task, so overwriting this field does not cancel earlier ones.
	 */
	private TimerTask t3;
	/**
	 * The app-private "data" preferences file. It holds the player's stats as strings, the
	 * username, the tab state under "default", the "bundleN"/"foodNpurch" flags set when a
	 * purchase is detected, and the "p1" to "p7" flags.
	 */
	private SharedPreferences data;
	
	/**
	 * One Intent object reused for every navigation; each use sets its target class and flags
	 * again before startActivity.
	 */
	private Intent intent = new Intent();
	
	private ScrollView care_package_views;
	private ScrollView myinventory_view;
	private ScrollView food_items_view;
	
	private TextView home_button;
	private TextView myinventory;
	private TextView carepackages_button;
	private TextView food_button;
	private TextView exitmyinventory;
	private TextView gmarkettxt;
	private TextView basicpackage_button;
	private TextView basicbundle_price;
	private TextView basicbundle_gold;
	private TextView basicbundle_money;
	private LinearLayout basicbundleview;
	private TextView mediumpackage_buttonn;
	private TextView mediumbundle_price;
	private TextView mediumbundle_gold;
	private TextView mediumbundle_money;
	private LinearLayout mediumbundleview;
	private TextView largepackage_buttonn;
	private TextView largebundle_price;
	private TextView largebundle_gold;
	private TextView largebundle_money;
	private LinearLayout largebundleview;
	private TextView xlargepackage_buttonn;
	private TextView xlargebundle_price;
	private TextView xlargebundle_gold;
	private TextView xlargebundle_money;
	private LinearLayout xlargebundleview;
	private TextView mygold;
	private TextView mymoney;
	private TextView food1_price;
	private TextView food1_apple;
	private TextView food1_chicken;
	private TextView food1_potatoe;
	private TextView food1_bread;
	private TextView food1_fish;
	private TextView food1_buttonn;
	private LinearLayout food1view;
	private TextView food2_price;
	private TextView food2_apple;
	private TextView food2_chicken;
	private TextView food2_potatoe;
	private TextView food2_bread;
	private TextView food2_fish;
	private TextView food2_buttonn;
	private LinearLayout food2view;
	private TextView food3_price;
	private TextView food3_apple;
	private TextView food3_chicken;
	private TextView food3_potatoe;
	private TextView food3_bread;
	private TextView food3_fish;
	private TextView food3_buttonn;
	private LinearLayout food3view;
	private TextView myapples;
	private TextView mychicken;
	private TextView myfish;
	private TextView mypotatoes;
	private TextView mybread;
	private TextView mystrength;
	private TextView myfoodlimit;
	
	/**
	 * One processor per product, paired by suffix: bpone to bpfour for the four care packages,
	 * bpfood1 to bpfood3 for the food packs. Each is created in initialize() and released in
	 * onDestroy().
	 */
	private BillingProcessor bpone, bptwo, bpthree, bpfour, bpfood1, bpfood2, bpfood3, bptest;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

    /**
     * Scratch maps rebuilt for every write: setplyritems holds the fields sent to the player's
     * record, purchasebackups the fields of one backup entry, and fooditems the food counts
     * serialized into JSON.
     */
    private HashMap<String, Object> setplyritems = new HashMap<>();
    private HashMap<String, Object> purchasebackups = new HashMap<>();
    private HashMap<String, Object> fooditems = new HashMap<>();

	/**
	 * Root node holding per-player records keyed by the upper-cased username; completion methods
	 * update the "m", "g" and "i" children under it.
	 */
	private DatabaseReference userlistinfo = _firebase.getReference("userlistinfo");
	private ChildEventListener _userlistinfo_child_listener;

	/**
	 * Node receiving one pushed backup entry per completed purchase.
	 */
	private DatabaseReference purchases = _firebase.getReference("purchases");
	private ChildEventListener _purchases_child_listener;
	
	/**
	 * The layout must be set before initialize() looks up views, and initialize() must create the
	 * billing processors and preferences before initializeLogic() reads them.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.inapp_billing_topview);
		initialize();
		initializeLogic();
	}

	/**
	 * Ignores _productId and instead asks every processor whether its product is owned. Each owned
	 * product has its flag saved with commit(), which writes synchronously, and is then completed.
	 * Completion consumes the product, so a later callback will not grant it again once the store
	 * has recorded the consumption.
	 */
	@Override
	public void onProductPurchased(final String _productId, TransactionDetails _details) {
	    // The flag is written before completion runs, so the card can still show "Purchased" if
	    // the process dies before the grant finishes; completion removes the flag again.
	    if (bpone.isPurchased("velnerix.boxygames.ca.droidworldwar.basicbun")) {
           	data.edit().putString("bundle1", "true").commit();
           	_completeBasicPurchase();
        }
        if (bptwo.isPurchased("velnerix.boxygames.ca.droidworldwar.mediumbun")) {
        	data.edit().putString("bundle2", "true").commit();
           	_completeMediumPurchase();
        }
        if (bpthree.isPurchased("velnerix.boxygames.ca.droidworldwar.largebun")) {
        	data.edit().putString("bundle3", "true").commit();
           	_completeLargePurchase();
        }
        if (bpfour.isPurchased("velnerix.boxygames.ca.droidworldwar.xlargebun")) {
        	data.edit().putString("bundle4", "true").commit();
           	_completeXLargePurchase();
        }
        if (bpfood1.isPurchased("velnerix.boxygames.ca.droidworldwar.smalllunchbox")) {
        	data.edit().putString("food1purch", "true").commit();
           	_completeLunchboxPurchase();
        }
        if (bpfood2.isPurchased("velnerix.boxygames.ca.droidworldwar.mediumlunchbox")) {
        	data.edit().putString("food2purch", "true").commit();
           	_completeFoodCoolerPurchase();
        }
        // For the food crate the card text is set here, but _completeFoodCratePurchase then resets
        // the button text to "Food Crate".
        if (bpfood3.isPurchased("velnerix.boxygames.ca.droidworldwar.largelunchbox")) {
        	data.edit().putString("food3purch", "true").commit();
        	food3_price.setText("Complete Purchase");
        	food3_buttonn.setText("Purchased");
           	_completeFoodCratePurchase();
        }
	}
	
	/**
	 * Handles a billing error by scheduling a price reload for only the first product in chain
	 * order that is not yet owned. For example, if the basic bundle is owned but the medium one is
	 * not, only the medium card is refreshed. Any exception thrown while checking or scheduling is
	 * caught and dropped.
	 */
	@Override
	public void onBillingError(final int _errorCode, final Throwable _error) {
	     try{
		// 1500 ms after the error, the task shows the card and fills its price from the store
		// listing. An empty price text is treated as a network failure: the user is sent back to
		// GameActivity with a toast.
		if (!bpone.isPurchased("velnerix.boxygames.ca.droidworldwar.basicbun")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {basicbundleview.setVisibility(View.VISIBLE);
							basicbundle_price.setText(bpone.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.basicbun").priceText);
							if(basicbundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			// Each branch schedules the same kind of task for the next product; the else-if chain
			// stops at the first unowned product.
			_timer.schedule(t3, (int)(1500));} else if (!bptwo.isPurchased("velnerix.boxygames.ca.droidworldwar.mediumbun")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {mediumbundleview.setVisibility(View.VISIBLE);
							mediumbundle_price.setText(bptwo.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumbun").priceText);
							if(mediumbundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}else if (!bpthree.isPurchased("velnerix.boxygames.ca.droidworldwar.largebun")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {largebundleview.setVisibility(View.VISIBLE);
							largebundle_price.setText(bpthree.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largebun").priceText);
							if(largebundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}else if (!bpfour.isPurchased("velnerix.boxygames.ca.droidworldwar.xlargebun")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {xlargebundleview.setVisibility(View.VISIBLE);
							xlargebundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.xlargebun").priceText);
							if(xlargebundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}
		else if (!bpfood1.isPurchased("velnerix.boxygames.ca.droidworldwar.smalllunchbox")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {food1view.setVisibility(View.VISIBLE);
							food1_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.smalllunchbox").priceText);
							if(food1_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}
		else if (!bpfood2.isPurchased("velnerix.boxygames.ca.droidworldwar.mediumlunchbox")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {food2view.setVisibility(View.VISIBLE);
							food2_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumlunchbox").priceText);
							if(food2_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}
		else if (!bpfood3.isPurchased("velnerix.boxygames.ca.droidworldwar.largelunchbox")) {t3 = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {food3view.setVisibility(View.VISIBLE);
							food3_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largelunchbox").priceText);
							if(food3_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
			};
			_timer.schedule(t3, (int)(1500));}
	     }catch(Exception error){
	     	;
	     }
	}
	
	/**
	 * No work is done on initialization; listing and ownership queries are issued from
	 * initializeLogic instead.
	 */
	@Override
	public void onBillingInitialized() {
		
	}
	
	@Override
	public void onPurchaseHistoryRestored() {
		
	}
	
	/**
	 * Each processor gets a chance to handle the result; handleActivityResult returns true when it
	 * handled it. The superclass call runs once for every processor that returns false, not just
	 * once overall.
	 */
	@Override
	protected void onActivityResult(final int _requestCode, final int _resultCode, final Intent _data) {
	    if (!bpone.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bptwo.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bpthree.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bpfour.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bpfood1.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bpfood2.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (!bpfood3.handleActivityResult(_requestCode, _resultCode, _data))
        super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Each processor is released before the superclass teardown. The null checks cover an activity
	 * destroyed before initialize() created them.
	 */
	@Override
	public void onDestroy() {
	    if (bpone != null) {
            bpone.release();
        }
        if (bptwo != null) {
            bptwo.release();
        }
        if (bpthree != null) {
            bpthree.release();
        }
        if (bpfour != null) {
            bpfour.release();
        }
        if (bpfood1 != null) {
            bpfood1.release();
        }
        if (bpfood2 != null) {
            bpfood2.release();
        }
        if (bpfood3 != null) {
            bpfood3.release();
        }
	    
		super.onDestroy();
	}
	
	/**
	 * Binds views, creates the billing processors, attaches click listeners and registers the
	 * Firebase child listeners. Every step after the view lookups relies on those views, so the
	 * findViewById calls must stay first.
	 */
	private void initialize() {
		// Shared with the rest of the app by name; other screens are expected to have written the
		// stat strings that initializeLogic parses.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		home_button = (TextView) findViewById(R.id.home_button);
		myinventory = (TextView) findViewById(R.id.my_stuff);
		carepackages_button = (TextView) findViewById(R.id.carepackages_button);
		food_button = (TextView) findViewById(R.id.food_button);
		care_package_views = (ScrollView) findViewById(R.id.care_package_views);
		food_items_view = (ScrollView) findViewById(R.id.food_items_view);
		myinventory_view = (ScrollView) findViewById(R.id.myinventory_view);
		mygold = (TextView) findViewById(R.id.mygold);
		mymoney = (TextView) findViewById(R.id.mymoney);
		myapples = (TextView) findViewById(R.id.apples);
		mychicken = (TextView) findViewById(R.id.chicken);
		myfish = (TextView) findViewById(R.id.fish);
		mypotatoes = (TextView) findViewById(R.id.potatoes);
		mybread = (TextView) findViewById(R.id.bread);
		mystrength = (TextView) findViewById(R.id.strength);
		myfoodlimit = (TextView) findViewById(R.id.foodlimit);
		gmarkettxt = (TextView) findViewById(R.id.gmarkettxt);
		basicbundleview = (LinearLayout) findViewById(R.id.basicbundleview);
		basicpackage_button = (TextView) findViewById(R.id.basicpackage_buttonn);
		basicbundle_price = (TextView) findViewById(R.id.basicbundle_price);
		basicbundle_gold = (TextView) findViewById(R.id.basicbundle_gold);
		basicbundle_money = (TextView) findViewById(R.id.basicbundle_money);
		mediumbundleview = (LinearLayout) findViewById(R.id.mediumbundleview);
		mediumpackage_buttonn = (TextView) findViewById(R.id.mediumpackage_buttonn);
		mediumbundle_price = (TextView) findViewById(R.id.mediumbundle_price);
		mediumbundle_gold = (TextView) findViewById(R.id.mediumbundle_gold);
		mediumbundle_money = (TextView) findViewById(R.id.mediumbundle_money);
		largebundleview = (LinearLayout) findViewById(R.id.largebundleview);
		largepackage_buttonn = (TextView) findViewById(R.id.largepackage_buttonn);
		largebundle_price = (TextView) findViewById(R.id.largebundle_price);
		largebundle_gold = (TextView) findViewById(R.id.largebundle_gold);
		largebundle_money = (TextView) findViewById(R.id.largebundle_money);
		xlargebundleview = (LinearLayout) findViewById(R.id.xlargebundleview);
		xlargepackage_buttonn = (TextView) findViewById(R.id.xlargepackage_buttonn);
		xlargebundle_price = (TextView) findViewById(R.id.xlargebundle_price);
		xlargebundle_gold = (TextView) findViewById(R.id.xlargebundle_gold);
		xlargebundle_money = (TextView) findViewById(R.id.xlargebundle_money);
		food1view = (LinearLayout) findViewById(R.id.food1view);
		food1_price = (TextView) findViewById(R.id.food1_price);
		food1_apple = (TextView) findViewById(R.id.food1_apple);
		food1_chicken = (TextView) findViewById(R.id.food1_chicken);
		food1_potatoe = (TextView) findViewById(R.id.food1_potatoe);
		food1_bread = (TextView) findViewById(R.id.food1_bread);
		food1_fish = (TextView) findViewById(R.id.food1_fish);
		food1_buttonn = (TextView) findViewById(R.id.food1_buttonn);
		food2view = (LinearLayout) findViewById(R.id.food2view);
		food2_price = (TextView) findViewById(R.id.food2_price);
		food2_apple = (TextView) findViewById(R.id.food2_apple);
		food2_chicken = (TextView) findViewById(R.id.food2_chicken);
		food2_potatoe = (TextView) findViewById(R.id.food2_potatoe);
		food2_bread = (TextView) findViewById(R.id.food2_bread);
		food2_fish = (TextView) findViewById(R.id.food2_fish);
		food2_buttonn = (TextView) findViewById(R.id.food2_buttonn);
		food3view = (LinearLayout) findViewById(R.id.food3view);
		food3_price = (TextView) findViewById(R.id.food3_price);
		food3_apple = (TextView) findViewById(R.id.food3_apple);
		food3_chicken = (TextView) findViewById(R.id.food3_chicken);
		food3_potatoe = (TextView) findViewById(R.id.food3_potatoe);
		food3_bread = (TextView) findViewById(R.id.food3_bread);
		food3_fish = (TextView) findViewById(R.id.food3_fish);
		food3_buttonn = (TextView) findViewById(R.id.food3_buttonn);
		// Seven separate processors are built with identical arguments; each is later queried only
		// for its own product ID.
		bpone = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bptwo = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bpthree = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bpfour = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bpfood1 = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bpfood2 = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		bpfood3 = new BillingProcessor(InAppPurchases.this, "YOUR_GOOGLE_PLAY_LICENSE_KEY",InAppPurchases.this);
		
		// Tab switch: the tab is taken from the "default" preference rather than from which view
		// is visible. If the food tab is active, this swaps styles, text colors and visible lists,
		// then records "carepackages". Tapping the tab that is already active disables its own
		// button, and it is re-enabled when the other tab is chosen.
		carepackages_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
					if(data.getString("default", "").equals("food")) {
						_round_corners_white(carepackages_button);
						_black_corners(food_button);
						carepackages_button.setTextColor(Color.parseColor("#000000"));
						food_button.setTextColor(Color.parseColor("#FFFFFF"));
						food_button.setEnabled(true);
						care_package_views.setVisibility(View.VISIBLE);
						food_items_view.setVisibility(View.GONE);
						data.edit().putString("default", "carepackages").commit();
					}
					else {
						carepackages_button.setEnabled(false);
					}
			}
		});
		
		// Mirror of the care-package tab handler. It switches to the food list only when the
		// stored tab is "carepackages" and re-enables the care-package button on the way.
		food_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if(data.getString("default", "").equals("carepackages")) {
					_round_corners_white(food_button);
					_black_corners(carepackages_button);
					food_button.setTextColor(Color.parseColor("#000000"));
					carepackages_button.setTextColor(Color.parseColor("#FFFFFF"));
					carepackages_button.setEnabled(true);
					care_package_views.setVisibility(View.GONE);
					food_items_view.setVisibility(View.VISIBLE);
					data.edit().putString("default", "food").commit();
			}
			else {
				food_button.setEnabled(false);
			}
			}
		});
		
		// The button's text doubles as state. "Home" leaves for SignupSigninActivity and closes
		// this screen; "Back" closes the inventory overlay opened by the inventory button and
		// restores the "Home" label.
		home_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (home_button.getText().equals("Home")) {
					intent.setClass(InAppPurchases.this, SignupSigninActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				 else if (home_button.getText().equals("Back")) {
					myinventory_view.setVisibility(View.GONE);
					home_button.setText("Home");
				}
			}
		});
		
		// Opens the inventory overlay and relabels the home button so its next tap closes the
		// overlay instead of leaving the screen.
		myinventory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				myinventory_view.setVisibility(View.VISIBLE);
				home_button.setText("Back");
			}
		});
		
		// The card's button text selects the action. The product name starts a store purchase and
		// sets "p1". "Purchased", set by _check_if_purchased when "bundle1" was stored, grants the
		// items now. Any other text, such as during a price reload, does nothing.
		basicbundleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (basicpackage_button.getText().toString().equals("Small Care Package")) {
				    bpone.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.basicbun");
				    // The "p1" flag is committed as soon as the purchase flow is launched, before
				    // the store reports any result; completion removes it.
				    data.edit().putString("p1", "true").commit();
				}
				else if (basicpackage_button.getText().equals("Purchased")) {
					_completeBasicPurchase();

				}
			}
		});
		
		// Same two-state click handling as the basic card, keyed on the medium package name and
		// the "p2" flag.
		mediumbundleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (mediumpackage_buttonn.getText().toString().equals("Baller Care Package")) {
					bptwo.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.mediumbun");
					data.edit().putString("p2", "true").commit();
				}
				else if (mediumpackage_buttonn.getText().equals("Purchased")) {
					_completeMediumPurchase();
				}
			}
		});
		
		// Same two-state click handling, keyed on the large package name and the "p3" flag.
		largebundleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (largepackage_buttonn.getText().toString().equals("First Class Care Package")) {
					bpthree.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.largebun");
					data.edit().putString("p3", "true").commit();
				}
					else if (largepackage_buttonn.getText().equals("Purchased")) {
						_completeLargePurchase();
					}
			}
		});
		
		// Same two-state click handling, keyed on the extra-large package name and the "p4" flag.
		xlargebundleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (xlargepackage_buttonn.getText().toString().equals("High Roller Care Package")) {
					bpfour.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.xlargebun");
					data.edit().putString("p4", "true").commit();
				}
				else if (xlargepackage_buttonn.getText().equals("Purchased")) {
					_completeXLargePurchase();
				}
			}
		});
		
		// Food pack version of the card handler. "LunchBox" starts a purchase and sets "p5";
		// "Purchased" grants the food items at once.
		food1view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (food1_buttonn.getText().toString().equals("LunchBox")) {
					bpfood1.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.smalllunchbox");
					data.edit().putString("p5", "true").commit();
				}
				else if (food1_buttonn.getText().equals("Purchased")) {
					_completeLunchboxPurchase();
				}
			}
		});
		
		// Cooler card: purchase on the "Cooler" label with flag "p6", grant on "Purchased".
		food2view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (food2_buttonn.getText().toString().equals("Cooler")) {
					bpfood2.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.mediumlunchbox");
					data.edit().putString("p6", "true").commit();
				}
				else if (food2_buttonn.getText().equals("Purchased")) {
					_completeFoodCoolerPurchase();
				}
			}
		});
		
		// Food crate card: purchase on the "Food Crate" label with flag "p7", grant on
		// "Purchased".
		food3view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
					if (food3_buttonn.getText().toString().equals("Food Crate")) {
						bpfood3.purchase(InAppPurchases.this, "velnerix.boxygames.ca.droidworldwar.largelunchbox");
						data.edit().putString("p7", "true").commit();
					}
					else if (food3_buttonn.getText().equals("Purchased")) {
						_completeFoodCratePurchase();
					}
			}
		});
		
		// Firebase calls onChildAdded once for every existing child when the listener is attached,
		// then again for each new child, so this runs for every player record under userlistinfo.
		_userlistinfo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous GenericTypeIndicator subclass keeps the generic map type at
				// runtime so getValue can convert the child into a HashMap.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						
					}
					
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						
					}
					
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// The listener stays attached for the life of the activity; no matching removal is made in
		// onDestroy.
		userlistinfo.addChildEventListener(_userlistinfo_child_listener);
		
		_purchases_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				purchases.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						
					}
					
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				purchases.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						
					}
					
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Attaching this listener delivers every existing backup entry under "purchases" to
		// onChildAdded.
		purchases.addChildEventListener(_purchases_child_listener);
	}
	
	/**
	 * Sets up the screen's starting state. All cards start hidden and the care-package tab is
	 * selected. The player's stats are parsed, styles and fonts applied, billing data requested,
	 * inventory labels filled, and each card is finally resolved to "purchased" or "price
	 * pending".
	 */
	private void initializeLogic() {
		// Zero animation resources disable the enter transition into this screen.
		overridePendingTransition(0, 0);
		myinventory_view.setVisibility(View.GONE);
		basicbundleview.setVisibility(View.GONE);
		mediumbundleview.setVisibility(View.GONE);
		largebundleview.setVisibility(View.GONE);
		xlargebundleview.setVisibility(View.GONE);
		food_items_view.setVisibility(View.GONE);
		// Resetting the stored tab to "carepackages" keeps the preference in step with the lists
		// as first shown, with care packages visible and food hidden.
		data.edit().putString("default", "carepackages").commit();
		// Precondition: each stat preference must hold a parseable number. A missing key yields
		// "", and Double.parseDouble("") throws NumberFormatException, which would abort onCreate.
		// Example: "mymoney" = "1250" gives money = 1250.0.
		money = Double.parseDouble(data.getString("mymoney",""));
		gold = Double.parseDouble(data.getString("mygold",""));
		applenum = Double.parseDouble(data.getString("myapple",""));
		chickennum = Double.parseDouble(data.getString("mychicken",""));
		fishnum = Double.parseDouble(data.getString("myfish",""));
		potatoesnum = Double.parseDouble(data.getString("mypotatoe",""));
		breadnum = Double.parseDouble(data.getString("mybread",""));
		strengthnum = Double.parseDouble(data.getString("mystrength",""));
		foodlimitnum = Double.parseDouble(data.getString("myfoodlimit",""));
		_set_fonts();
		_setStyles();
		// Ownership is refreshed before _check_if_purchased schedules its price tasks.
		_set_price_info();
		_get_all_purchases();
		// The labels show the raw stored strings, not the parsed doubles, so "1250" is shown as
		// "Gold 1250" rather than "1250.0".
		mygold.setText("Gold ".concat(data.getString("mygold", "")));
		mymoney.setText("Money ".concat(data.getString("mymoney", "")));
		myapples.setText("Apples ".concat(data.getString("myapple", "")));
		mychicken.setText("Chicken ".concat(data.getString("mychicken", "")));
		myfish.setText("Fish ".concat(data.getString("myfish", "")));
		mypotatoes.setText("Potatoes ".concat(data.getString("mypotatoe", "")));
		mybread.setText("Bread ".concat(data.getString("mybread", "")));
		mystrength.setText("Strength ".concat(data.getString("mystrength", "")));
		myfoodlimit.setText("Food Limit ".concat(data.getString("myfoodlimit", "")));
		basicpackage_button.setEnabled(true);
	
		// Must run after the styles and texts above, because it overwrites the price and button
		// labels of cards whose purchase flag is set.
		_check_if_purchased();
	}
	
	/**
	 * For each of the seven products, a stored "true" flag shows the card at once as "Purchased"
	 * with a "Complete Purchase" price label, so tapping it grants the items. Otherwise the card
	 * is shown 1500 ms later with its store price. An empty price sends the user to GameActivity
	 * with a network-error toast. Up to seven tasks may be queued at once; t3 keeps only the last.
	 */
	private void _check_if_purchased() {
		if (data.getString("bundle1","").equals("true")) {
			    basicbundle_price.setText("Complete Purchase");
		    	basicpackage_button.setText("Purchased");
		    	basicbundleview.setVisibility(View.VISIBLE);
		    	// Re-asserts the matching "p" flag for a pending purchase, so both flags stay set
		    	// until completion removes them.
		    	data.edit().putString("p1", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					// TimerTask.run executes on the timer thread, so the view changes are posted
					// to the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							basicbundleview.setVisibility(View.VISIBLE);
							basicbundle_price.setText(bpone.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.basicbun").priceText);
							// getPurchaseListingDetails returns the listing whose priceText fills
							// the label; an empty label is the sign used throughout this class
							// that the store gave no price.
							if(basicbundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		// Medium bundle: same flag check as above, using "bundle2" and "p2".
		if (data.getString("bundle2","").equals("true")) {
		    	mediumbundle_price.setText("Complete Purchase");
		    	mediumpackage_buttonn.setText("Purchased");
		    	mediumbundleview.setVisibility(View.VISIBLE);
		    	data.edit().putString("p2", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {mediumbundleview.setVisibility(View.VISIBLE);
							mediumbundle_price.setText(bptwo.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumbun").priceText);
							if(mediumbundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		if (data.getString("bundle3","").equals("true")) {
		    	largebundle_price.setText("Complete Purchase");
		    	largepackage_buttonn.setText("Purchased");
		    	largebundleview.setVisibility(View.VISIBLE);
		    	data.edit().putString("p3", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {largebundleview.setVisibility(View.VISIBLE);
							largebundle_price.setText(bpthree.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largebun").priceText);
							if(largebundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		if (data.getString("bundle4","").equals("true")) {
		    	xlargebundle_price.setText("Complete Purchase");
		    	xlargepackage_buttonn.setText("Purchased");
		    	xlargebundleview.setVisibility(View.VISIBLE);
		    	data.edit().putString("p4", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {xlargebundleview.setVisibility(View.VISIBLE);
							xlargebundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.xlargebun").priceText);
							if(xlargebundle_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		// Food packs use "food1purch" to "food3purch" as their detected-purchase flags and "p5" to
		// "p7" as their launch flags.
		if (data.getString("food1purch","").equals("true")) {
		    	food1_price.setText("Complete Purchase");
		    	food1_buttonn.setText("Purchased");
		    	food1view.setVisibility(View.VISIBLE);
		    	data.edit().putString("p5", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {food1view.setVisibility(View.VISIBLE);
							food1_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.smalllunchbox").priceText);
							if(food1_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		if (data.getString("food2purch","").equals("true")) {
		    	food2_price.setText("Complete Purchase");
		    	food2_buttonn.setText("Purchased");
		    	food2view.setVisibility(View.VISIBLE);
		    	data.edit().putString("p6", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							food2view.setVisibility(View.VISIBLE);
							food2_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumlunchbox").priceText);
							if(food2_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
		if (data.getString("food3purch","").equals("true")) {
		    	food3_price.setText("Complete Purchase");
		    	food3_buttonn.setText("Purchased");
		    	food3view.setVisibility(View.VISIBLE);
		    	data.edit().putString("p7", "true").commit();
		} else {t3 = new TimerTask() {
			    @Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {food3view.setVisibility(View.VISIBLE);
							food3_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largelunchbox").priceText);
							if(food3_price.getText().toString().equals("")){
								        intent.setClass(InAppPurchases.this, GameActivity.class);
								        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								        startActivity(intent);
								        finish();
								        _custom_toast("A Network Error Occurred");
							}
						}
					});
				}
		};
		_timer.schedule(t3, (int)(1500));}
	}
	
	/**
	 * Requests store listing details for all seven products; the returned values are dropped here,
	 * and the timer tasks ask for them again when filling price labels.
	 */
	private void _get_all_purchases() {
		bpone.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.basicbun");
		bptwo.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumbun");
		bpthree.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largebun");
		bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.xlargebun");
		bpfood1.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.smalllunchbox");
		bpfood2.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumlunchbox");
		bpfood3.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largelunchbox");
	}
	
	/**
	 * Gives each product card a rounded panel background with bordered name and price labels. The
	 * care-package tab starts in the white active style and the food tab in the dark inactive
	 * style, matching the tab state set in initializeLogic.
	 */
	private void _setStyles() {
		_round_corners_green(basicbundleview);
		_black_corners(basicpackage_button);
		_black_corners(basicbundle_price);
		_round_corners_green(mediumbundleview);
		_black_corners(mediumpackage_buttonn);
		_black_corners(mediumbundle_price);
		_round_corners_green(largebundleview);
		_black_corners(largepackage_buttonn);
		_black_corners(largebundle_price);
		_round_corners_green(xlargebundleview);
		_black_corners(xlargepackage_buttonn);
		_black_corners(xlargebundle_price);
		_round_corners_green(food1view);
		_black_corners(food1_buttonn);
		_black_corners(food1_price);
		_round_corners_green(food2view);
		_black_corners(food2_buttonn);
		_black_corners(food2_price);
		_round_corners_green(food3view);
		_black_corners(food3_buttonn);
		_black_corners(food3_price);
		_black_corners(food_button);
		_round_corners_white(carepackages_button);
		_round_corners_white(mymoney);
		_round_corners_white(mygold);
		_round_corners_white(myapples);
		_round_corners_white(mychicken);
		_round_corners_white(myfish);
		_round_corners_white(mybread);
		_round_corners_white(mypotatoes);
		_round_corners_white(mystrength);
		_round_corners_white(myfoodlimit);
		_round_corners_white(myinventory);
		_round_corners_white(home_button);
	}
	
	/**
	 * Loads a typeface from the app assets for every label: "font1" for titles and buttons,
	 * "font2" for prices and counts. A style of 1 is Typeface.BOLD. Each call creates a new
	 * Typeface object from the asset file.
	 */
	private void _set_fonts() {
		basicpackage_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		basicbundle_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		basicbundle_gold.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		basicbundle_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mediumpackage_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		mediumbundle_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mediumbundle_gold.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mediumbundle_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		largepackage_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		largebundle_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		largebundle_gold.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		largebundle_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		xlargepackage_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		xlargebundle_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		xlargebundle_gold.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		xlargebundle_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		food1_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_apple.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_chicken.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_potatoe.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_bread.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food1_fish.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		food2_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_apple.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_chicken.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_potatoe.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_bread.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food2_fish.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_buttonn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		food3_price.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_apple.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_chicken.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_potatoe.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_bread.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		food3_fish.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		carepackages_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		food_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		gmarkettxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		home_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		myinventory.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		myapples.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		myfoodlimit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		myfish.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mychicken.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mybread.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mystrength.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mypotatoes.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		myfoodlimit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mygold.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
		mymoney.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 1);
	}
	
	/**
	 * Builds a fresh GradientDrawable for each view. The corner radius is 25 px and the stroke is
	 * 2 px of #000000, with 10 px elevation, so the views never share a drawable's state.
	 */
	private void _black_corners(final View _view) {
		android.graphics.drawable.GradientDrawable pp = new android.graphics.drawable.GradientDrawable();
		pp.setColor(Color.parseColor("#455A64"));
		pp.setCornerRadius(25);
		pp.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(pp);
		_view.setElevation(10);
	}
	
	/**
	 * Style for the active tab and the inventory labels: white fill, 8 px corners, 2 px border and
	 * 10 px elevation.
	 */
	private void _round_corners_white(final View _view) {
		android.graphics.drawable.GradientDrawable pp = new android.graphics.drawable.GradientDrawable();
		pp.setColor(Color.parseColor("#FFFFFF"));
		pp.setCornerRadius(8);
		pp.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(pp);
		_view.setElevation(10);
	}
	
	/**
	 * Panel style for product cards. It has the same fill, 25 px radius and stroke as
	 * _black_corners.
	 */
	private void _round_corners_green(final View _view) {
		android.graphics.drawable.GradientDrawable pp = new android.graphics.drawable.GradientDrawable();
		pp.setColor(Color.parseColor("#455A64"));
		pp.setCornerRadius(25);
		pp.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(pp);
		_view.setElevation(10);
	}
	
	/**
	 * Shows a long toast built from the custom toast layout with the given text. The Toast is
	 * created with empty text and then given the inflated view, so only the layout's text view
	 * shows the message. The text background and elevation are styled afterwards on the same view
	 * objects.
	 */
	private void _custom_toast(final String _text) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.customtoastview, (ViewGroup) findViewById(R.id.custom_toastview));
		TextView text = (TextView) layout.findViewById(R.id.textviewtoast);
		LinearLayout lay = (LinearLayout) layout.findViewById(R.id.custom_toastview);
		
		text.setText(_text);
		
		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
		toast.setGravity(Gravity.TOP,0,0);
		
		android.graphics.drawable.GradientDrawable fp = new android.graphics.drawable.GradientDrawable();
		fp.setColor(Color.parseColor("#FFFFFF"));
		fp.setCornerRadius(12);
		fp.setStroke(2, Color.parseColor("#000000"));
		text.setBackground(fp);
		lay.setElevation(8);
	}
	
	/**
	 * listOwnedProducts results are discarded. loadOwnedPurchasesFromGoogle asks each processor to
	 * reload owned purchases from the store, so the later isPurchased checks reflect the account's
	 * current ownership.
	 */
	private void _set_price_info() {
		bpone.listOwnedProducts();
		bptwo.listOwnedProducts();
		bpthree.listOwnedProducts();
		bpfour.listOwnedProducts();
		bpfood1.listOwnedProducts();
		bpfood2.listOwnedProducts();
		bpfood3.listOwnedProducts();
		
		bpone.loadOwnedPurchasesFromGoogle();
		bptwo.loadOwnedPurchasesFromGoogle();
		bpthree.loadOwnedPurchasesFromGoogle();
		bpfour.loadOwnedPurchasesFromGoogle();
		bpfood1.loadOwnedPurchasesFromGoogle();
		bpfood2.loadOwnedPurchasesFromGoogle();
		bpfood3.loadOwnedPurchasesFromGoogle();
		
	}
	
	/**
	 * Grants the small care package and records it. It shows a toast, clears the "bundle1" and
	 * "p1" flags, and writes money+1000 and gold+250 to the player's record. It then pushes a
	 * backup of the old values, consumes the product so it can be bought again, restores the buy
	 * label and reloads the price after 1500 ms. Example: money 1250, gold 40 gives m = 2250.0 and
	 * g = 290.0.
	 */
	private void _completeBasicPurchase() {
		// Only this completion method refreshes purchasecal, so its backup timestamp is the
		// completion time.
		purchasecal = Calendar.getInstance();
		_custom_toast("Items Have Been Added To Your Account!");
		// Removing both flags before the Firebase write means a later _check_if_purchased shows
		// the card as buyable again even if the write has not yet reached the server.
		data.edit().remove("bundle1").commit();
		data.edit().remove("p1").commit();
		setplyritems = new HashMap<>();
		setplyritems.put("m", money + 1000d);
		setplyritems.put("g", gold + 250d);
		// updateChildren changes only "m" and "g", leaving the record's other children untouched.
		// The key is the stored username upper-cased, so "bob" and "BOB" map to the same record.
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		// The map can be cleared right after the call because updateChildren has already taken its
		// contents.
		setplyritems.clear();
		purchasebackups = new HashMap<>();
		// The backup keeps the pre-purchase "om"/"og" strings straight from preferences, so the
		// old balance can be compared with the granted one. "pkg" holds a short package code.
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "sm");
		purchasebackups.put("om", data.getString("mymoney", ""));
		purchasebackups.put("og", data.getString("mygold", ""));
		// Pattern "MMMddHHmm" gives a short month name, day, hour and minute with no year or
		// separators, in the device's default locale and time zone.
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		// push() creates a new child with a unique, time-ordered key, so each completion adds an
		// entry instead of overwriting an earlier one.
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		// Consuming the purchase is what lets the same consumable be bought again and keeps
		// onProductPurchased from granting it a second time.
		bpone.consumePurchase("velnerix.boxygames.ca.droidworldwar.basicbun");
		// Restoring the product name makes the next tap on this card start a new purchase instead
		// of another grant.
		basicpackage_button.setText("Small Care Package");
		// After 1500 ms the price label is refilled from the store listing, replacing "Complete
		// Purchase". An empty result sends the player to GameActivity with a network-error toast.
		t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            basicbundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.basicbun").priceText);
		            if(basicbundle_price.getText().toString().equals("")){
			        intent.setClass(InAppPurchases.this, GameActivity.class);
			        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(intent);
			        finish();
			        _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
		};
		_timer.schedule(t3, 1500);
	}
	
	/**
	 * Medium care package: same steps as the basic completion, adding 2500 money and 550 gold and
	 * recording package code "m". Its backup timestamp comes from the current value of
	 * purchasecal, which this method does not refresh.
	 */
	private void _completeMediumPurchase() {
		_custom_toast("Items Have Been Added To Your Account!");
		data.edit().remove("bundle2").commit();
		data.edit().remove("p2").commit();
		setplyritems = new HashMap<>();
		// Example: money 1250 and gold 40 are written as m = 3750.0 and g = 590.0.
		setplyritems.put("m", money + 2500d);
		setplyritems.put("g", gold + 550d);
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		setplyritems.clear();
		purchasebackups = new HashMap<>();
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "m");
		purchasebackups.put("om", data.getString("mymoney", ""));
		purchasebackups.put("og", data.getString("mygold", ""));
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		bptwo.consumePurchase("velnerix.boxygames.ca.droidworldwar.mediumbun");
		mediumpackage_buttonn.setText("Baller Care Package");
		t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            mediumbundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumbun").priceText);
		            if(mediumbundle_price.getText().toString().equals("")){
			        intent.setClass(InAppPurchases.this, GameActivity.class);
			        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(intent);
			        finish();
			        _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
		};
		_timer.schedule(t3, 1500);
	}
	
	/**
	 * Large care package: adds 6500 money and 1200 gold, records code "l", consumes the product
	 * and restores the "First Class Care Package" label.
	 */
	private void _completeLargePurchase() {
		_custom_toast("Items Have Been Added To Your Account!");
		data.edit().remove("bundle3").commit();
		data.edit().remove("p3").commit();
		setplyritems = new HashMap<>();
		// Example: money 1250 and gold 40 become m = 7750.0 and g = 1240.0.
		setplyritems.put("m", money + 6500d);
		setplyritems.put("g", gold + 1200d);
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		setplyritems.clear();
		purchasebackups = new HashMap<>();
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "l");
		purchasebackups.put("om", data.getString("mymoney", ""));
		purchasebackups.put("og", data.getString("mygold", ""));
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		bpthree.consumePurchase("velnerix.boxygames.ca.droidworldwar.largebun");
		largepackage_buttonn.setText("First Class Care Package");
		t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            largebundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largebun").priceText);
		            if(largebundle_price.getText().toString().equals("")){
			        intent.setClass(InAppPurchases.this, GameActivity.class);
			        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(intent);
			        finish();
			        _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
		};
		_timer.schedule(t3, 1500);
	}
	
	/**
	 * Extra-large care package: adds 12000 money and 3000 gold, records code "xl", consumes the
	 * product and restores the "High Roller Care Package" label.
	 */
	private void _completeXLargePurchase() {
		_custom_toast("Items Have Been Added To Your Account!");
		data.edit().remove("bundle4").commit();
		data.edit().remove("p4").commit();
		setplyritems = new HashMap<>();
		// Example: money 1250 and gold 40 become m = 13250.0 and g = 3040.0.
		setplyritems.put("m", money + 12000d);
		setplyritems.put("g", gold + 3000d);
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		setplyritems.clear();
		purchasebackups = new HashMap<>();
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "xl");
		purchasebackups.put("om", data.getString("mymoney", ""));
		purchasebackups.put("og", data.getString("mygold", ""));
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		bpfour.consumePurchase("velnerix.boxygames.ca.droidworldwar.xlargebun");
		xlargepackage_buttonn.setText("High Roller Care Package");
		t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            xlargebundle_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.xlargebun").priceText);
		            if(xlargebundle_price.getText().toString().equals("")){
		        intent.setClass(InAppPurchases.this, GameActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(intent);
		            finish();
	                _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
		};
		_timer.schedule(t3, 1500);
	}
	
	/**
	 * Grants the lunchbox food pack. It adds 5 apples, 2 chicken, 4 potatoes, 10 bread and 1 fish
	 * to the counts parsed at startup. The counts are serialized to one JSON string stored under
	 * the player's "i" child, and the old counts are backed up with code "food1". It then consumes
	 * the product and resets the card.
	 */
	private void _completeLunchboxPurchase() {
	    _custom_toast("Items Have Been Added To Your Account!");
	    data.edit().remove("food1purch").commit();
	    data.edit().remove("p5").commit();
	    // Food counts are keyed by single letters: a apples, c chicken, p potatoes, b bread, f
	    // fish.
	    fooditems = new HashMap<>();
		fooditems.put("a", applenum + 5d);
		fooditems.put("c", chickennum + 2d);
		fooditems.put("p", potatoesnum + 4d);
		fooditems.put("b", breadnum + 10d);
		fooditems.put("f", fishnum + 1d);
		setplyritems = new HashMap<>();
		// Gson writes the doubles with a decimal point, so apples 3 becomes "a":8.0 in the JSON.
		// HashMap order is not fixed, so the key order in the string can vary.
		setplyritems.put("i", new Gson().toJson(fooditems));
	    // updateChildren replaces the whole "i" value with this string, so the stored inventory
	    // afterwards holds exactly these five counts.
	    userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
	    setplyritems.clear();
	    fooditems.clear();
	    purchasebackups = new HashMap<>();
	    purchasebackups.put("username", data.getString("username", "").toUpperCase());
	    purchasebackups.put("pkg", "food1");
	    // Old food counts are saved as the raw preference strings under "o" plus the item letter,
	    // so the backup shows the inventory before the grant.
	    purchasebackups.put("oa", data.getString("myapple", ""));
	    purchasebackups.put("oc", data.getString("mychicken", ""));
	    purchasebackups.put("op", data.getString("mypotatoe", ""));
	    purchasebackups.put("ob", data.getString("mybread", ""));
	    purchasebackups.put("of", data.getString("myfish", ""));
	    purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
	    purchases.push().updateChildren(purchasebackups);
	    purchasebackups.clear();
	    // Consumed so the lunchbox can be bought again; the button text is then reset to
	    // "LunchBox" so the next tap starts a purchase.
	    bpfood1.consumePurchase("velnerix.boxygames.ca.droidworldwar.smalllunchbox");
	    food1_buttonn.setText("LunchBox");
	t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            food1_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.smalllunchbox").priceText);
		            if(food1_price.getText().toString().equals("")){
			        intent.setClass(InAppPurchases.this, GameActivity.class);
			        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(intent);
			        finish();
			        _custom_toast("A Network Error Occurred");
		        }
		    }
		});
		}
	};
	_timer.schedule(t3, 1500);
	}
	
	/**
	 * Cooler food pack: same steps as the lunchbox, adding 12 apples, 4 chicken, 10 potatoes, 15
	 * bread and 2 fish, with backup code "food2".
	 */
	private void _completeFoodCoolerPurchase() {
		_custom_toast("Items Have Been Added To Your Account!");
		data.edit().remove("food2purch").commit();
		data.edit().remove("p6").commit();
		fooditems = new HashMap<>();
		// Example: apples 3 and fish 0 give "a":15.0 and "f":2.0 in the stored JSON.
		fooditems.put("a", applenum + 12d);
		fooditems.put("c", chickennum + 4d);
		fooditems.put("p", potatoesnum + 10d);
		fooditems.put("b", breadnum + 15d);
		fooditems.put("f", fishnum + 2d);
		setplyritems = new HashMap<>();
		setplyritems.put("i", new Gson().toJson(fooditems));
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		setplyritems.clear();
		fooditems.clear();
		purchasebackups = new HashMap<>();
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "food2");
		purchasebackups.put("oa", data.getString("myapple", ""));
		purchasebackups.put("oc", data.getString("mychicken", ""));
		purchasebackups.put("op", data.getString("mypotatoe", ""));
		purchasebackups.put("ob", data.getString("mybread", ""));
		purchasebackups.put("of", data.getString("myfish", ""));
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		bpfood2.consumePurchase("velnerix.boxygames.ca.droidworldwar.mediumlunchbox");
		food2_buttonn.setText("Cooler");
	t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            food2_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.mediumlunchbox").priceText);
		            if(food2_price.getText().toString().equals("")){
		        intent.setClass(InAppPurchases.this, GameActivity.class);
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(intent);
		        finish();
		        _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
	};
	_timer.schedule(t3, 1500);
	}
	
	/**
	 * Food crate pack: adds 25 apples, 6 chicken, 18 potatoes, 30 bread and 5 fish, backs up the
	 * old counts with code "food3", consumes the product and restores the "Food Crate" label.
	 */
	private void _completeFoodCratePurchase() {
		_custom_toast("Items Have Been Added To Your Account!");
		data.edit().remove("food3purch").commit();
		data.edit().remove("p7").commit();
		fooditems = new HashMap<>();
		// Example: apples 3 and bread 10 give "a":28.0 and "b":40.0.
		fooditems.put("a", applenum + 25d);
		fooditems.put("c", chickennum + 6d);
		fooditems.put("p", potatoesnum + 18d);
		fooditems.put("b", breadnum + 30d);
		fooditems.put("f", fishnum + 5d);
		setplyritems = new HashMap<>();
		setplyritems.put("i", new Gson().toJson(fooditems));
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(setplyritems);
		setplyritems.clear();
		fooditems.clear();
		purchasebackups = new HashMap<>();
		purchasebackups.put("username", data.getString("username", "").toUpperCase());
		purchasebackups.put("pkg", "food3");
		purchasebackups.put("oa", data.getString("myapple", ""));
		purchasebackups.put("oc", data.getString("mychicken", ""));
		purchasebackups.put("op", data.getString("mypotatoe", ""));
		purchasebackups.put("ob", data.getString("mybread", ""));
		purchasebackups.put("of", data.getString("myfish", ""));
		purchasebackups.put("t", new SimpleDateFormat("MMMddHHmm").format(purchasecal.getTime()));
		purchases.push().updateChildren(purchasebackups);
		purchasebackups.clear();
		bpfood3.consumePurchase("velnerix.boxygames.ca.droidworldwar.largelunchbox");
		food3_buttonn.setText("Food Crate");
	t3 = new TimerTask() {
		@Override
		public void run() {
		    runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            food3_price.setText(bpfour.getPurchaseListingDetails("velnerix.boxygames.ca.droidworldwar.largelunchbox").priceText);
		            if(food3_price.getText().toString().equals("")){
		        intent.setClass(InAppPurchases.this, GameActivity.class);
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(intent);
		        finish();
		        _custom_toast("A Network Error Occurred");
		            }
		        }
		    });
		}
	};
	_timer.schedule(t3, 1500);
	}
	
	/**
	 * super.onBackPressed() already finishes this activity; the explicit start then opens
	 * SignupSigninActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the back stack
	 * is reused and the activities above it are removed.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
				intent.setClass(InAppPurchases.this, SignupSigninActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
	}
	
}

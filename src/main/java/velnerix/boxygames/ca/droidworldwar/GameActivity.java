package velnerix.boxygames.ca.droidworldwar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import pl.droidsonroids.gif.GifImageView;

// The instance fields of GameActivity store the game state, the player data, the market
// and battle lists, and the Firebase references used throughout the class.
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	
	
	/**
	 * Counts in this class are held as double. Whole numbers stay exact up to 2^53. Turning one
	 * into text with String.valueOf or string concatenation gives "3.0", not "3", so cast to an
	 * integer type first wherever the text is shown or used as a key.
	 */
	/**
	 * Stays 0 until a market entry for the player's item is found.
	 */
	private double sellitemnum = 0;
    /**
     * Filled from keys "da1" to "da5" and "daw" of the player's record.
     */
	/**
	 * An upgraded amount below 1 means the piece has no upgrade, and _set_armor_damage sends
	 * nothing for it.
	 */
	/**
	 * The counts start at 0, which is below the threshold of 1 used by _check_upgraded_armor. An
	 * "Upgraded" slot is therefore cleared unless its count has been set to at least 1 before its
	 * check runs.
	 */
	/**
	 * Set to 100 when an upgraded item is equipped into the matching slot: 1 headgear, 2 vision, 3
	 * pants, 4 footgear, 5 armor, and weapons for the last one.
	 */
	private double upgradedarm1num = 0;
	private double upgradedarm2num = 0;
	private double upgradedarm3num = 0;
	private double upgradedarm4num = 0;
	private double upgradedarm5num = 0;
	private double upgradedarmweapnum = 0;
	private double businesslevel = 0;
    /**
     * Starts as "" so it is never null before the first load.
     */
	private String currentcountryname = "";
	private ArrayList<String> businesslevellist = new ArrayList<>();
	private ArrayList<String> currentcountry = new ArrayList<>();
	private String upgradeditems = "";
	private ArrayList<String> upgradeditemslist = new ArrayList<>();
	private double upgradeprice = 0;
	private double applesproducednum = 0;
	private double chickenproducednum = 0;
	private double potatoesproducednum = 0;
	private double breadproducednum = 0;
	private double fishproducednum = 0;
	/**
	 * Values in these HashMap<String, Object> maps come back as Object and must be cast on read. A
	 * cast to the wrong type throws ClassCastException, and a missing key returns null.
	 */
	private ArrayList<HashMap<String, Object>> employees_itemlist = new ArrayList<>();
	private String employee_production_string = "";
	private String employeename = "";
	private boolean taskclicked = false;
	private boolean equip = false;
	/**
	 * These flags start false, the same as the Java default. Each is a plain field with no
	 * synchronization, so a change made on one thread is not guaranteed to be seen on another.
	 */
	private boolean training = false;
	private boolean equipmentdialog = false;
	private boolean stats = false;
	private boolean achieve = false;
	private boolean mycareerbool = false;
	private boolean attackerbool = false;
	private boolean practicebattle = false;
	private boolean sellarmor = false;
	private boolean market = false;
	private boolean active = false;
	private boolean filepic = false;
	private boolean battle = false;
	private boolean myemployeesclicked = false;
	private boolean canquit = false;
	private String tutorial2 = "";
	private String tutorial3 = "";
	private ArrayList<String> tutorial2list = new ArrayList<>();
	private ArrayList<String> tutorial3list = new ArrayList<>();
	
	
	/**
	 * Unlike the fields above, the fields from here down have no initializer. Until some method
	 * assigns them, object fields are null, double fields are 0.0 and boolean fields are false.
	 * Calling add, get or put on any of these lists or maps before it is created throws
	 * NullPointerException.
	 */
	private HashMap<String, Object> updatemarket;
	private HashMap<String, Object> itemspurchased;
	/**
	 * sellitemname holds a String and sellitemnum a double. They are separate fields despite the
	 * shared prefix.
	 */
	private String sellitemname;
	private double thour_num;
	private double tminute_num;
	private double gettraining;
	/**
	 * Holds the last refill key in the same "MMMdd" form that _check_health builds.
	 */
	private String foodday;
	/**
	 * A scratch map that is rebuilt for each database write, so earlier keys never leak into a
	 * later update.
	 */
	private HashMap<String, Object> resetfood;
	private HashMap<String, Object> resetfood2;
	private double heal_time;
	private HashMap<String, Object> set_heal_time;
	private double damage_inflicted;
	private double ranknum;
	private double dam_min;
	private double dam_max;
	/**
	 * armor1 to armor5, a1d to a5d and wd, and a1 to a5 and w6 are three parallel sets. Adding or
	 * removing a slot means editing each set.
	 */
	private double armor1;
	private double armor2;
	private double armor3;
	private double armor4;
	private double armor5;
	private String players_armor;
	private double armorsize;
	private String armor_list_string;
    	/**
    	 * Row position of the armor picked for selling.
    	 */
	private double armorselected;
	private HashMap<String, Object> equip_map;
	private String armdstring;
	/**
	 * Per-slot values assigned on equip. a1d headgear, a2d vision, a3d pants, a4d footgear, a5d
	 * armor, wd weapons. For example, Leather Helmet gives a1d 20 and its upgraded form gives 50.
	 */
	private double a1d;
	private double a2d;
	private double a3d;
	private double a4d;
	private double a5d;
	private double wd;
	private double playerindex;
	private ArrayList<HashMap<String, Object>> dmglist2pstats;
	private HashMap<String, Object> updatearmor;
	private HashMap<String, Object> armorlistupdate;
	private String itemequipstring;
	private HashMap<String, Object> updateequipment;
	private HashMap<String, Object> itemdrop;
	private HashMap<String, Object> itemdrop2;
	private String ac;
	private double ad;
	private String an;
	private String ades;
	private String adam;
	private String selldes;
	private String sellcat;
	private double rank_increase;
	private double rankearned;
	private double jobmarketsize;
	private String employername;
	private String employerrole;
	private String employersalary;
	private HashMap<String, Object> applyjobmap;
	private String employer_company;
	private String workday;
	private double totalhours;
	private String productmadeatwork;
	private double papple;
	private double pchicken;
	private double ppotatoe;
	private double pfish;
	private double pbread;
	private double papple2;
	private double pchicken2;
	private double ppotatoe2;
	private double pfish2;
	private double pbread2;
	private String employersname;
	private double careersize;
	private String careermap;
	private String careerselected;
	private double careergold;
	private HashMap<String, Object> carmap;
    /**
     * The tutorial runs only while this holds the text "null".
     */
	private String tutorialstr;
	private double tutsize;
	private HashMap<String, Object> set_tut;
	private String carepackday;
	private HashMap<String, Object> postjob;
	private String rankname;
	private String healday_str;
	private HashMap<String, Object> onlinestatus;
	/**
	 * warday_str, the three damage values and setwardaynum are copies of entry 0 of the war node,
	 * set in _set_war_info.
	 */
	private String warday_str;
	private double setwardaynum;
	private HashMap<String, Object> setwarday;
	private String set_clock_training;
	private String set_clock_work;
	private String set_clock_heal;
	private HashMap<String, Object> achiementsmap;
	private ArrayList<HashMap<String, Object>> userslist;
	
	private ArrayList<HashMap<String, Object>> attackerlistmap;
    private ArrayList<String> attacker;
    private HashMap<String, Object> attackermap;

    private ArrayList<String> totaldamage;
    private ArrayList<String> achievementlist;
    private ArrayList<String> equipmentkeys;
    private ArrayList<String> leadboardkeys;
    private ArrayList<String> workerslist;
    private ArrayList<String> health;
    private ArrayList<String> xp1;
    private ArrayList<String> xp2;
    private ArrayList<String> damlist;
    private ArrayList<String> goldlist;
    private ArrayList<String> moneylist;
    private ArrayList<String> trainingsessions;
    private ArrayList<String> strength;
    private ArrayList<String> country;
    private ArrayList<String> level;
    private ArrayList<String> rnknumber;
    private ArrayList<String> rank;
    private ArrayList<String> employer;
    private ArrayList<String> jobname;
    private ArrayList<String> salary;
    private ArrayList<String> piclist;
    private ArrayList<HashMap<String, Object>> battle_list;
    private ArrayList<String> battleusers;
    private ArrayList<String> battle_active;
    private ArrayList<String> countrybattles;
    private ArrayList<String> users_damage;
    private ArrayList<String> practicedamage;
    private ArrayList<String> attackdmg;
    private ArrayList<HashMap<String, Object>> players_itemlist;
    private ArrayList<HashMap<String, Object>> players_upgradeditemlist;
    private ArrayList<HashMap<String, Object>> defenders_itemlist;
    private ArrayList<String> items;
    private ArrayList<String> b;
    private ArrayList<String> a;
    private ArrayList<String> f;
    private ArrayList<String> c;
    private ArrayList<String> p;
    private ArrayList<String> b2;
    private ArrayList<String> app2;
    private ArrayList<String> f2;
    private ArrayList<String> c2;
    private ArrayList<String> p2;
    private ArrayList<String> itemsdefender;
    private ArrayList<String> bdefender;
    private ArrayList<String> adefender;
    private ArrayList<String> fdefender;
    private ArrayList<String> cdefender;
    private ArrayList<String> pdefender;
    private ArrayList<String> breadmade;
    private ArrayList<String> applemade;
    private ArrayList<String> fishmade;
    private ArrayList<String> chickenmade;
    private ArrayList<String> potatoemade;
    private ArrayList<String> tt;

    private ArrayList<String> wt;
    private ArrayList<String> dt;
	/**
	 * Each entry holds the text of one field from one war child. See _set_war_info for the index
	 * alignment among uk_, usa_, canada_, daystarted and wday.
	 */
    private ArrayList<String> canada_;
    private ArrayList<String> usa_;
    private ArrayList<String> uk_;
	/**
	 * Raw children of the war node as key-to-value maps, in snapshot order. The list is replaced
	 * on every read.
	 */
    private ArrayList<HashMap<String, Object>> warinfomap;
    private ArrayList<String> daystarted;
    private ArrayList<String> my_info;
    private ArrayList<HashMap<String, Object>> market_map;
    private ArrayList<String> sellername;
    private ArrayList<String> selleritem;
    private ArrayList<String> sellerprice;
    private ArrayList<String> sellerquantity;
    private ArrayList<String> sellernameanditem;
    private ArrayList<HashMap<String, Object>> foodmarketmap;
    private ArrayList<HashMap<String, Object>> monetarymarketmap;
    /**
     * The per-country monetary market lists pair with the canadamonetarymarket, usamonetarymarket
     * and ukmonetarymarket references below. Adding a country needs both a list and a reference.
     */
    private ArrayList<HashMap<String, Object>> monetarycanadamarketmap;
    private ArrayList<HashMap<String, Object>> monetaryusamarketmap;
    private ArrayList<HashMap<String, Object>> monetaryukmarketmap;
    private ArrayList<String> moneyearned;
    private ArrayList<HashMap<String, Object>> weapons_marketmap;
    private ArrayList<String> allitems_spinner;
    private ArrayList<String> thour;
    private ArrayList<String> tminute;
    private ArrayList<String> foodlimit;
    private ArrayList<String> foodlimitday;
    private ArrayList<String> healthtime;
    private ArrayList<String> ranknumber;
    private ArrayList<String> armor;
    private ArrayList<HashMap<String, Object>> armormap;
    private ArrayList<String> a1;
    private ArrayList<String> a2;
    private ArrayList<String> a3;
    private ArrayList<String> a4;
    private ArrayList<String> a5;
    private ArrayList<String> w6;
    private ArrayList<String> armorlist;
    private ArrayList<HashMap<String, Object>> workerslistmap;
    private ArrayList<HashMap<String, Object>> armoritems;
    private ArrayList<String> armordamage;
    private ArrayList<HashMap<String, Object>> armordamagelist;
    private ArrayList<String> armordes;
    private ArrayList<String> armorcategory;
    private ArrayList<HashMap<String, Object>> jobmarketlistmap;
    private ArrayList<String> emplname;
    private ArrayList<String> emplrole;
    private ArrayList<String> emplsal;
    private ArrayList<String> emplimg;
    private ArrayList<String> empldesc;
    private ArrayList<String> work_day;
    private ArrayList<String> work_hourtime;
    private ArrayList<String> employernme;
    private ArrayList<String> companyname;
    private ArrayList<String> career;
    private ArrayList<String> tut;
    private ArrayList<HashMap<String, Object>> tutoriallistmap;
    private ArrayList<String> tutlist;
    private ArrayList<String> carepack;
    private ArrayList<String> task;
    private ArrayList<String> tasktime;
    /**
     * taskstimes and tasktimes are two separate lists that differ only in letter order. Check
     * which one a change is meant to touch.
     */
    private ArrayList<HashMap<String, Object>> taskstimes;
    private ArrayList<HashMap<String, Object>> tasktimes;
    private ArrayList<String> healday;
    private ArrayList<String> wday;
    private ArrayList<HashMap<String, Object>> achievementlistmap;
    private ArrayList<HashMap<String, Object>> versionlist;
    private ArrayList<String> versioncode;

    private DatabaseReference leaderboard;
    private DatabaseReference userlistinfo;
    private DatabaseReference userlist;
    private Intent imgs;
    private StorageReference profilepics;
    private DatabaseReference battles;
    private DatabaseReference countries;
    /**
     * This is read once per _set_war_info call, and each call registers a fresh one-shot listener.
     */
    private DatabaseReference warinfo;
    private DatabaseReference foodmarket;
    private DatabaseReference weaponsmarket;
    private Calendar traincal;
    private Calendar workcal;
    private Calendar foodcal;
    private DatabaseReference equipmarket;
    private DatabaseReference jobmarket;
    private DatabaseReference usajobmarket;
    private DatabaseReference ukjobmarket;
    private DatabaseReference ukcareerlist;
    private DatabaseReference usacareerlist;
    private DatabaseReference canadacareerlist;
    private Calendar war;
    private DatabaseReference canadamonetarymarket;
    private DatabaseReference usamonetarymarket;
    private DatabaseReference ukmonetarymarket;
    




/**
 * Request code that tags results coming back to this activity. It must differ from any other
 * request code the activity uses, or the two results cannot be told apart.
 */
public final int REQ_CD_IMGS = 101;
       private Button work;

	/**
	 * A java.util.Timer runs its tasks on its own background thread, so view updates from those
	 * tasks must be posted back to the main thread. Once cancelled, a Timer rejects new tasks with
	 * IllegalStateException, so a new Timer must be created to schedule again.
	 */
/**
 * A single java.util.Timer owns one background thread, so its tasks do not run on the UI thread.
 * Any view change made from a task has to be posted back to the main thread.
 */
private Timer _timer = new Timer();

/**
 * Both instances are fetched while the activity object is being built, before onCreate.
 * FirebaseApp must already be initialised at that point, or getInstance throws. Field initialisers
 * run before the constructor body, so these are always set by the time the constructor calls
 * getReference on them.
 */
private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
private FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();

private double trainrank = 0;
private double healtimenum = 0;
private double healtimehundred = 0;
private double equipmentsize = 0;
private String category = "";

private double sheepwool = 0;
private double cowhide = 0;
private double psheepwool = 0;
private double pcowhide = 0;
private double iron = 0;
private double copper = 0;
private double piron = 0;
private double pcopper = 0;

private String materialliststring = "";
private ArrayList<String> sheepwoollist = new ArrayList<>();
private ArrayList<String> cowhidelist = new ArrayList<>();
private ArrayList<String> ironlist = new ArrayList<>();
private ArrayList<String> copperlist = new ArrayList<>();
private ArrayList<String> materiallist = new ArrayList<>();
private ArrayList<HashMap<String, Object>> materiallistmap = new ArrayList<>();

private String DateString = "";

private ArrayList<String> workusers = new ArrayList<>();
private double mybizmoney = 0;

private double employerbizmoney = 0;

private ArrayList<String> businessmoney = new ArrayList<>();

private double workersize = 0;

/**
 * This starts as the four-letter text "null", not a null reference. Any check for "no employees
 * yet" has to compare against that text; a == null test will not match it.
 */
private String myemployees = "null";

private String coworkers = "";

private String employersemployees = "";

    	/**
    	 * Row position of the worker picked for firing, stored before _confirm_fire runs.
    	 */
private double workerposition = 0;

    	/**
    	 * Parsed from the chosen worker's "wc" value when its Info button is pressed.
    	 */
private double workcount = 0;

private HashMap<String, Object> playerfired = new HashMap<>();

private HashMap<String, Object> updatecareerusers = new HashMap<>();

private HashMap<String, Object> workerinfo = new HashMap<>();

private ArrayList<HashMap<String, Object>> workerinfolistmap = new ArrayList<>();

private ArrayList<HashMap<String, Object>> coworkersinfolistmap = new ArrayList<>();

private String workers_json = "";




private String leaderboardstring = "";



private HashMap<String, Object> stolenitems = new HashMap<>();
private HashMap<String, Object> playerstole = new HashMap<>();
private HashMap<String, Object> defenderlost = new HashMap<>();
private HashMap<String, Object> stolenitems2 = new HashMap<>();

private String defenders_items_str = "";

/**
 * Each entry pairs a name string, a description string and an icon. The eighth entry reuses the
 * sergeantfirstclass drawable that the sixth rank also shows.
 */
private Achievement[] achieves = new Achievement[]{
new Achievement(R.string.ach1name, R.string.ach1descr, R.drawable.fight),
new Achievement(R.string.ach2name, R.string.ach2descr, R.drawable.work),
new Achievement(R.string.ach3name, R.string.ach3descr, R.drawable.moneylogo),
new Achievement(R.string.ach4name, R.string.ach4descr, R.drawable.ic_keyboard_alt_white),
new Achievement(R.string.ach5name, R.string.ach5descr, R.drawable.ic_adjust_white),
new Achievement(R.string.ach6name, R.string.ach6descr, R.drawable.carepackage),
new Achievement(R.string.ach7name, R.string.ach7descr, R.drawable.app_icon),
new Achievement(R.string.ach8name, R.string.ach8descr, R.drawable.sergeantfirstclass)
};
/**
 * There are 22 entries, and array position does not follow the resource number. rank22 sits at
 * index 7, between rank7 at index 6 and rank8 at index 8. The last entry, rankfinal, is at index
 * 21. Inserting or reordering entries shifts every index after that point.
 */
private Achievement[] ranks = new Achievement[]{
new Achievement(R.string.rank1, R.string.rank1desc, R.drawable.privaterank),
new Achievement(R.string.rank2, R.string.rank2desc, R.drawable.privatefirstclass),
new Achievement(R.string.rank3, R.string.rank3desc, R.drawable.corporal),
new Achievement(R.string.rank4, R.string.rank4desc, R.drawable.sergeant),
new Achievement(R.string.rank5, R.string.rank5desc, R.drawable.staffsergeant),
new Achievement(R.string.rank6, R.string.rank6desc, R.drawable.sergeantfirstclass),
new Achievement(R.string.rank7, R.string.rank7desc, R.drawable.mastersergeant),
new Achievement(R.string.rank22, R.string.rank22desc, R.drawable.firstsergeant),
new Achievement(R.string.rank8, R.string.rank8desc, R.drawable.sergeantmajor),
new Achievement(R.string.rank9, R.string.rank9desc, R.drawable.commandsergeantmajor),
new Achievement(R.string.rank10, R.string.rank10desc, R.drawable.sergeantarmymajor),
new Achievement(R.string.rank11, R.string.rank11desc, R.drawable.seconlieutenant),
new Achievement(R.string.rank12, R.string.rank12desc, R.drawable.firstlieutenant),
new Achievement(R.string.rank13, R.string.rank13desc, R.drawable.captain),
new Achievement(R.string.rank14, R.string.rank14desc, R.drawable.major),
new Achievement(R.string.rank15, R.string.rank15desc, R.drawable.lieutenantcolonel),
new Achievement(R.string.rank16, R.string.rank16desc, R.drawable.brigadiergeneral),
new Achievement(R.string.rank17, R.string.rank17desc, R.drawable.majorgeneral),
new Achievement(R.string.rank18, R.string.rank18desc, R.drawable.lieutenantgeneral),
new Achievement(R.string.rank19, R.string.rank19desc, R.drawable.generall),
new Achievement(R.string.rank20, R.string.rank20desc, R.drawable.generalofarmy),
new Achievement(R.string.rankfinal, R.string.rankfinaldesc, R.drawable.masterofwarnew)
};
/**
 * Five entries, indexes 0 to 4, in the order their resource names give, lowest band first.
 */
private Achievement[] levels = new Achievement[]{
new Achievement(R.string.lvlonetoeight, R.string.lvlonetoeightdef, R.drawable.lvl1to8),
new Achievement(R.string.lvleighttofifteen, R.string.lvleighttofifteendef, R.drawable.lvl8to15),
new Achievement(R.string.lvlsixteentotwentyone, R.string.lvlsixteentotwentyonedef, R.drawable.lvl16to21),
new Achievement(R.string.lvltwentytwotothirtyone, R.string.lvltwentytwotothirtyonedef, R.drawable.lvl22to31),
new Achievement(R.string.lvlthirtytwoabove, R.string.lvlthirtytwoabovedef, R.drawable.lvl33andup)
};
private double num1 = 0;
private double num2 = 0;

private double multihitnumber = 0;
private ArrayList<HashMap<String, Object>> userlist_map = new ArrayList<>();
	/**
	 * The Double elements are boxed. Unboxing a null element into a double throws
	 * NullPointerException.
	 */
private ArrayList<Double> damagenumber = new ArrayList<>();
private ArrayList<String> damagescore = new ArrayList<>();
private ArrayList<String> score = new ArrayList<>();



private ArrayList<Double> listnum1 = new ArrayList<>();
private ArrayList<Double> listnum2 = new ArrayList<>();
private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
private ArrayList<HashMap<String, Object>> listmap2 = new ArrayList<>();




private ArrayList<String> usersstats = new ArrayList<>();
private ArrayList<String> countrystats = new ArrayList<>();
private ArrayList<String> rank_name = new ArrayList<>();
private ArrayList<String> levelstats = new ArrayList<>();

private ArrayList<String> strengthstats = new ArrayList<>();
private ArrayList<String> damage_received = new ArrayList<>();
private ArrayList<String> picture = new ArrayList<>();

private double keys = 0;
private double freemoney = 0;
private double total_damage = 0;
private String achievements_string = "";
private String versioncodestr = "";
private String equipmentkey = "";
private String day = "";
private double daynumber = 0;
private double traintime_num = 0;
private double seconds = 0;
private double minutes = 0;
private String hour = "";
private String username = "";
    /**
     * Health is kept at or below 100 after each heal. No lower bound is enforced here.
     */
private double health_num = 0;
private double xp1_num = 0;
private double xp2_num = 0;
	/**
	 * rank_num, ranknum, rnknumber and ranknumber are four separate fields. Assigning one never
	 * updates the others.
	 */
private double rank_num = 0;
	/**
	 * Money and gold are doubles. Whole amounts are exact, but fractions are rounded in binary, so
	 * 0.1 + 0.2 gives 0.30000000000000004. Compare such values with a tolerance or after rounding,
	 * not with ==.
	 */
private double money_num = 0;
private double gold_num = 0;
private String usernamestr = "";
	/**
	 * level_num is a single double, while level is a list of strings. Updating one leaves the
	 * other unchanged.
	 */
private double level_num = 0;
private String rank_str = "";
private String rank_str_increase = "";
private String country_str = "";
private double strength_num = 0;


private double damage_num = 0;

private double training_sessions = 0;
private double list1size = 0;
private double salary_num = 0;

private String jobtitle = "";

	/**
	 * employer_name, employername, employersname, employer_company and employernme are all distinct
	 * fields. A value written to one is not visible through the others.
	 */
private String employer_name = "";

private String profilepic = "";

private HashMap<String, Object> updateuser = new HashMap<>();

	private HashMap<String, Object> newdata = new HashMap<>();


	private String pic = "";




	private double battlelistsize = 0;
	private double military_dam = 0;
	private double attack_num = 0;
	private String players_items = "";




	private double defender_damage = 0;
	private String defender_name = "";
	private String defender_country = "";




	private double attack_set = 0;
	private HashMap<String, Object> battlemap1 = new HashMap<>();
	private HashMap<String, Object> battlemap2 = new HashMap<>();
	private HashMap<String, Object> damagescoremap = new HashMap<>();

	private double xpcheck = 0;
	private double xpgained = 0;

	private double defender_lvl = 0;

	private String item_used = "";

    /**
     * A fresh map is built for each save, so a save never carries keys left over from an earlier
     * one.
     */
private HashMap<String, Object> healthmap = new HashMap<>();

	/**
	 * The food counters come in parallel groups: the plain names, the names ending in 2, the names
	 * ending in defender, and the names prefixed with p. Each group is its own set of fields, so a
	 * change to one food usually has to be repeated in every group that tracks it.
	 */
	/**
	 * Stock counts for the ten food items. Any nonzero value puts the item in the sell list.
	 */
private double bread = 0;
private double chicken = 0;
private double apple = 0;
private double potatoe = 0;
private double fish = 0;

private double bread2 = 0;
private double chicken2 = 0;
private double apple2 = 0;
private double potatoe2 = 0;
private double fish2 = 0;
private double itemsize2 = 0;


private double breaddefender = 0;
private double chickendefender = 0;
private double appledefender = 0;
private double potatoedefender = 0;
private double fishdefender = 0;

	/**
	 * Built fresh on each _set_armor_damage call, with keys da1 to da5 and daw, one per upgraded
	 * piece.
	 */
private HashMap<String, Object> armordamagemap = new HashMap<>();

private HashMap<String, Object> imap = new HashMap<>();
private HashMap<String, Object> imap2 = new HashMap<>();
    /**
     * Mirrors the value last written to "tempattack1", which is the figure the label shows.
     */
private double tempattack = 0;
private double itemsize = 0;


	private double itemsizedefender = 0;
	/**
	 * rankincrease, rank_increase and rank_str_increase are independent fields, and rankearned is
	 * separate again.
	 */
	private double rankincrease = 0;
	private double strength_gained = 0;
	private HashMap<String, Object> strengthmap = new HashMap<>();
	private double trainingtime = 0;
	private double worktime = 0;
	private String trainingday = "";
	private HashMap<String, Object> reset = new HashMap<>();
	private String FUCK = "";

	private double warinfonum = 0;
	/**
	 * canadadamage, usadamage and ukdamage line up with canada_, usa_ and uk_ further down. They
	 * are separate fields and are not linked automatically.
	 */
	private double canadadamage = 0;
	private double usadamage = 0;
	private double ukdamage = 0;

	private HashMap<String, Object> battlemap3 = new HashMap<>();

	private String employeeimg = "";

	private double employeesalary = 0;

	private String market_json = "";

	private double marketsize = 0;

	private String sn = "";

	private double buyermoneyleft = 0;

	private double sq = 0;

	private double money_earned = 0;

	private HashMap<String, Object> sellermap = new HashMap<>();
	private HashMap<String, Object> buyermap = new HashMap<>();

	private String itempurchased = "";

	private double food_number = 0;

	// Starting values of the remaining state, plus the Firebase database and storage references.
	public GameActivity() {
	// These fields are declared elsewhere in the class. The constructor body runs after all field
	// initialisers, so the values assigned here replace whatever those declarations set.
	updatemarket = new HashMap<>();
	itemspurchased = new HashMap<>();
	sellitemname = "";
	thour_num = 0;
	tminute_num = 0;
	gettraining = 0;
	foodday = "";
	resetfood = new HashMap<>();
	resetfood2 = new HashMap<>();
	heal_time = 0;
	set_heal_time = new HashMap<>();
	damage_inflicted = 0;
	ranknum = 0;
	dam_min = 0;
	dam_max = 0;
	armor1 = 0;
	armor2 = 0;
	armor3 = 0;
	armor4 = 0;
	armor5 = 0;
	players_armor = "";
	armorsize = 0;
	armor_list_string = "";
	armorselected = 0;
	equip_map = new HashMap<>();
	armdstring = "";
	a1d = 0;
	a2d = 0;
	a3d = 0;
	a4d = 0;
	a5d = 0;
	wd = 0;
	playerindex = 0;
	dmglist2pstats = new ArrayList<>();
	updatearmor = new HashMap<>();
	armorlistupdate = new HashMap<>();
	itemequipstring = "";
	updateequipment = new HashMap<>();
	itemdrop = new HashMap<>();
	itemdrop2 = new HashMap<>();
	ac = "";
	ad = 0;
	an = "";
	ades = "";
	adam = "";
	selldes = "";
	sellcat = "";
	rank_increase = 0;
	rankearned = 0;
	jobmarketsize = 0;
	employername = "";
	employerrole = "";
	employersalary = "";
	applyjobmap = new HashMap<>();
	employer_company = "";
	salary_earned = 0;
	workday = "";
	totalhours = 0;
	taxes = 0;
	productmadeatwork = "";
	papple = 0;
	pchicken = 0;
	ppotatoe = 0;
	pfish = 0;
	pbread = 0;
	papple2 = 0;
	pchicken2 = 0;
	ppotatoe2 = 0;
	pfish2 = 0;
	pbread2 = 0;
	employersname = "";
	careersize = 0;
	careermap = "";
	mycareern = "";
	mycareerr = "";
	careerselected = "";
	careergold = 0;
	carmap = new HashMap<>();
	careerday = "";
	tutorialstr = "";
	tutsize = 0;
	set_tut = new HashMap<>();
	freegold = 0;
	carepackday = "";
	postjob = new HashMap<>();
	rankname = "";
	healday_str = "";
	onlinestatus = new HashMap<>();
	warday_str = "";
	setwardaynum = 0;
	setwarday = new HashMap<>();
	set_clock_training = "";
	set_clock_work = "";
	set_clock_heal = "";
	achiementsmap = new HashMap<>();
	userinfomap = new ArrayList<>();
	userslist = new ArrayList<>();
	attackerlistmap = new ArrayList<>();
	attacker = new ArrayList<>();
	attackermap = new HashMap<>();
	totaldamage = new ArrayList<>();
	achievementlist = new ArrayList<>();
	equipmentkeys = new ArrayList<>();
	leadboardkeys = new ArrayList<>();
	workerslist = new ArrayList<>();
	users = new ArrayList<>();
	health = new ArrayList<>();
	xp1 = new ArrayList<>();
	xp2 = new ArrayList<>();
	damlist = new ArrayList<>();
	goldlist = new ArrayList<>();
	moneylist = new ArrayList<>();
	trainingsessions = new ArrayList<>();
	strength = new ArrayList<>();
	country = new ArrayList<>();
	level = new ArrayList<>();
	rnknumber = new ArrayList<>();
	rank = new ArrayList<>();
	employer = new ArrayList<>();
	jobname = new ArrayList<>();
	salary = new ArrayList<>();
	piclist = new ArrayList<>();
	battle_list = new ArrayList<>();
	battleusers = new ArrayList<>();
	battle_active = new ArrayList<>();
	countrybattles = new ArrayList<>();
	users_damage = new ArrayList<>();
	practicedamage = new ArrayList<>();
	attackdmg = new ArrayList<>();
	players_itemlist = new ArrayList<>();
	players_upgradeditemlist = new ArrayList<>();
	defenders_itemlist = new ArrayList<>();
	items = new ArrayList<>();
	b = new ArrayList<>();
	a = new ArrayList<>();
	f = new ArrayList<>();
	c = new ArrayList<>();
	p = new ArrayList<>();
	b2 = new ArrayList<>();
	app2 = new ArrayList<>();
	f2 = new ArrayList<>();
	c2 = new ArrayList<>();
	p2 = new ArrayList<>();
	itemsdefender = new ArrayList<>();
	bdefender = new ArrayList<>();
	adefender = new ArrayList<>();
	fdefender = new ArrayList<>();
	cdefender = new ArrayList<>();
	pdefender = new ArrayList<>();
	breadmade = new ArrayList<>();
	applemade = new ArrayList<>();
	fishmade = new ArrayList<>();
	chickenmade = new ArrayList<>();
	potatoemade = new ArrayList<>();
	tt = new ArrayList<>();
	wt = new ArrayList<>();
	dt = new ArrayList<>();
	canada_ = new ArrayList<>();
	usa_ = new ArrayList<>();
	uk_ = new ArrayList<>();
	warinfomap = new ArrayList<>();
	daystarted = new ArrayList<>();
	my_info = new ArrayList<>();
	market_map = new ArrayList<>();
	sellername = new ArrayList<>();
	selleritem = new ArrayList<>();
	sellerprice = new ArrayList<>();
	sellerquantity = new ArrayList<>();
	sellernameanditem = new ArrayList<>();
	foodmarketmap = new ArrayList<>();
	monetarymarketmap = new ArrayList<>();
	monetarycanadamarketmap = new ArrayList<>();
	monetaryusamarketmap = new ArrayList<>();
	monetaryukmarketmap = new ArrayList<>();
	moneyearned = new ArrayList<>();
	weapons_marketmap = new ArrayList<>();
	allitems_spinner = new ArrayList<>();
	thour = new ArrayList<>();
	tminute = new ArrayList<>();
	foodlimit = new ArrayList<>();
	foodlimitday = new ArrayList<>();
	healthtime = new ArrayList<>();
	ranknumber = new ArrayList<>();
	armor = new ArrayList<>();
	armormap = new ArrayList<>();
	a1 = new ArrayList<>();
	a2 = new ArrayList<>();
	a3 = new ArrayList<>();
	a4 = new ArrayList<>();
	a5 = new ArrayList<>();
	w6 = new ArrayList<>();
	armorlist = new ArrayList<>();
	workerslistmap = new ArrayList<>();
	armoritems = new ArrayList<>();
	armordamage = new ArrayList<>();
	armordamagelist = new ArrayList<>();
	armordes = new ArrayList<>();
	armorcategory = new ArrayList<>();
	jobmarketlistmap = new ArrayList<>();
	emplname = new ArrayList<>();
	emplrole = new ArrayList<>();
	emplsal = new ArrayList<>();
	emplimg = new ArrayList<>();
	empldesc = new ArrayList<>();
	work_day = new ArrayList<>();
	work_hourtime = new ArrayList<>();
	employernme = new ArrayList<>();
	companyname = new ArrayList<>();
	careername = new ArrayList<>();
	careerrole = new ArrayList<>();
	careerlistmap = new ArrayList<>();
	career = new ArrayList<>();
	careerlist = new ArrayList<>();
	careerlistitems = new ArrayList<>();
	careerdayy = new ArrayList<>();
	tut = new ArrayList<>();
	tutoriallistmap = new ArrayList<>();
	tutlist = new ArrayList<>();
	carepack = new ArrayList<>();
	task = new ArrayList<>();
	tasktime = new ArrayList<>();
	taskstimes = new ArrayList<>();
	tasktimes = new ArrayList<>();
	healday = new ArrayList<>();
	wday = new ArrayList<>();
	achievementlistmap = new ArrayList<>();
	versionlist = new ArrayList<>();
	versioncode = new ArrayList<>();

	// Calendar.getInstance captures the current time when the activity is constructed. cal keeps
	// that moment until something sets or re-reads it, so it does not track the clock by itself.
	cal = Calendar.getInstance();
	// An empty Intent kept for reuse. Any action, component or extras left on it from an earlier
	// use stay until they are overwritten.
	i = new Intent();
	// getReference only builds a path and makes no network call. Data flows only once a listener
	// is attached or a write is made. The path strings here must match the database exactly; a
	// renamed path reads and writes a different, empty node.
	leaderboard = _firebase.getReference("leaderboard");

	userlistinfo = _firebase.getReference("userlistinfo");

	userlist = _firebase.getReference("userlist");

	// An ACTION_GET_CONTENT intent for picking content. This constructor sets no MIME type on it.
	imgs = new Intent(Intent.ACTION_GET_CONTENT);

	// A Cloud Storage reference under the "profilepics" folder. Like the database references,
	// building it does not contact the server.
	profilepics = _firebase_storage.getReference("profilepics");

	battles = _firebase.getReference("battles");

	countries = _firebase.getReference("countries");

	warinfo = _firebase.getReference("warinfo");

	foodmarket = _firebase.getReference("foodmarket");

	weaponsmarket = _firebase.getReference("weaponsmarket");

	// traincal, workcal and foodcal are three separate Calendar objects. Setting a field on one
	// does not move the others. Each starts at the construction time, the same moment cal
	// captures.
	traincal = Calendar.getInstance();
	workcal = Calendar.getInstance();
	foodcal = Calendar.getInstance();

	// The job-market and career-list paths come in separate nodes per prefix. Data written under
	// one path is never visible under another, so code that reads a market has to pick the same
	// path the writer used.
	equipmarket = _firebase.getReference("equipmarket");

	jobmarket = _firebase.getReference("jobmarket");

	usajobmarket = _firebase.getReference("usajobmarket");

	ukjobmarket = _firebase.getReference("ukjobmarket");

	ukcareerlist = _firebase.getReference("ukcareerlist");

	usacareerlist = _firebase.getReference("usacareerlist");

	canadacareerlist = _firebase.getReference("canadacareerlist");

	// A further independent Calendar, also fixed at the construction time until it is changed.
	war = Calendar.getInstance();

	// Each of the three monetary-market references points at its own top-level node. Orders placed
	// in one are not seen by readers of the other two.
	canadamonetarymarket = _firebase.getReference("canadamonetarymarket");

	usamonetarymarket = _firebase.getReference("usamonetarymarket");

	ukmonetarymarket = _firebase.getReference("ukmonetarymarket");
	}



	
	private double rankreward = 0;
	private double goldreward = 0;
	
	/**
	 * Holds tutorial progress as string keys tut1main to tut7main and click1 to click5. Each key
	 * is either "true" or absent.
	 */
	/**
	 * Holds the tutorial flags. Each key is either missing or "" for not done, or "true" for done.
	 */
	private SharedPreferences data;
	
	private RewardedVideoAd mRewardedVideoAd;
	private RewardedVideoAd mRewardedVideoAd2;
	
	
	
	@Override
	public void onRewardedVideoAdLoaded() {
		_show_freegold();
		_show_freerank();
	}
	
	
	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
		// Both videos report here; each needs loading again before it can be shown.
		loadRewardedVideoAd2();
	}
	
	
	@Override
	public void onRewarded(final RewardItem item) {
		if (data.getString("freegold", "").equals("true")) {
			_reward_gold();
			// Push the new gold total to the user's record after a short delay
			new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						updateuser = new HashMap<>();
						updateuser.put("g", gold_num + goldreward);
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
						updateuser.clear();
						// Kept until now: the reward dialog, shown 500 ms after the reward, reads it.
						data.edit().remove("freegold").commit();
						// The new total is read back, so the next video adds to it.
						_reset_all_views_data();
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
						_reset_all_views_data();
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
	
	// Looks up the views of layout game and its drawer, opens the preferences, the rewarded ads and
	// the helpers, and sets each control's listener.
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_drawer = findViewById(R.id._drawer);
		// The sign-out button is hidden while the screen loads and shows once the drawer is opened.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(GameActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerOpened(View _drawerView) {
				super.onDrawerOpened(_drawerView);
				_drawer_signout_button.setVisibility(View.VISIBLE);
			}
		};
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		progressbar1 = findViewById(R.id.progressbar1);
		topview = findViewById(R.id.topview);
		imageview3 = findViewById(R.id.imageview3);
		maincountryflag = findViewById(R.id.maincountryflag);
		mainrankimg = findViewById(R.id.mainrankimg);
		mainranktxt = findViewById(R.id.mainranktxt);
		healthbarimg = findViewById(R.id.healthbarimg);
		military_damage = findViewById(R.id.military_damage);
		date_n_time = findViewById(R.id.date_n_time);
		day_started = findViewById(R.id.day_started);
		textview3 = findViewById(R.id.textview3);
		stat_button = findViewById(R.id.stat_button);
		loadingmain1 = findViewById(R.id.loadingmain1);
		scroll = findViewById(R.id.scroll);
		linear4 = findViewById(R.id.linear4);
		clockimg = findViewById(R.id.clockimg);
		home_button = findViewById(R.id.home_button);
		chat_button = findViewById(R.id.chat_button);
		my_career = findViewById(R.id.my_career);
		market_button = findViewById(R.id.market_button);
		myprofile_button = findViewById(R.id.myprofile_button);
		player_stats = findViewById(R.id.player_stats);
		achievement_button = findViewById(R.id.achievement_button);
		ranking_button = findViewById(R.id.ranking_button);
		levelsbutton = findViewById(R.id.levelsbutton);
		loading_data = findViewById(R.id.loading_data);
		home_viewscroll = findViewById(R.id.home_viewscroll);
		tasks_text = findViewById(R.id.tasks_text);
		tasksview = findViewById(R.id.tasksview);
		train_bg = findViewById(R.id.train_bg);
		train_button = findViewById(R.id.train_button);
		workbg = findViewById(R.id.workbg);
		work_button = findViewById(R.id.work_button);
		quit_job = findViewById(R.id.quit_job);
		fightbg = findViewById(R.id.fightbg);
		fight_button = findViewById(R.id.fight_button);
		profile_bg = findViewById(R.id.profile_bg);
		profile_button = findViewById(R.id.profile_button);
		training_button = findViewById(R.id.training_button);
		work_number = findViewById(R.id.work_number);
		work = findViewById(R.id.work);
		training_session = findViewById(R.id.training_session);
		yougained = findViewById(R.id.yougained);
		youmadethecompany = findViewById(R.id.youmadethecompany);
		comeback = findViewById(R.id.comeback);
		myjobinfoview = findViewById(R.id.myjobinfoview);
		employerheader = findViewById(R.id.employerheader);
		employernametxt = findViewById(R.id.employernametxt);
		coworkers_button = findViewById(R.id.coworkers_button);
		co_workers_list = findViewById(R.id.co_workers_list);
		coworkerheader = findViewById(R.id.coworkerheader);
		coworker_txt = findViewById(R.id.coworker_txt);
		coworkeremployertxt = findViewById(R.id.coworkeremployertxt);
		exitcoworkersemployees = findViewById(R.id.exitcoworkersemployees);
		armor_bg = findViewById(R.id.armor_bg);
		equipmenttop = findViewById(R.id.equipmenttop);
		armor1bg = findViewById(R.id.armor1bg);
		armor1img = findViewById(R.id.armor1img);
		armor2bg = findViewById(R.id.armor2bg);
		armor2img = findViewById(R.id.armor2img);
		armor3bg = findViewById(R.id.armor3bg);
		armor3img = findViewById(R.id.armor3img);
		equipmentscroll = findViewById(R.id.equipmentscroll);
		equipmentbottom = findViewById(R.id.equipmentbottom);
		armor4bg = findViewById(R.id.armor4bg);
		armor4img = findViewById(R.id.armor4img);
		armor5bg = findViewById(R.id.armor5bg);
		armor5img = findViewById(R.id.armor5img);
		weaponbg = findViewById(R.id.weaponbg);
		weapon_img = findViewById(R.id.weapon_img);
		myarmorselection_bg = findViewById(R.id.myarmorselection_bg);
		exitmyequipment = findViewById(R.id.exitmyequipment);
		upgradearm_hint = findViewById(R.id.upgradearm_hint);
		armorscroll = findViewById(R.id.armorscroll);
		upgradedweaponsview = findViewById(R.id.upgradedweaponsview);
		linearcombineitem1 = findViewById(R.id.linearcombineitem1);
		equipimg1 = findViewById(R.id.equipimg1);
		equip1 = findViewById(R.id.equip1);
		combineitem2bg = findViewById(R.id.combineitem2bg);
		linearcombineitem2 = findViewById(R.id.linearcombineitem2);
		equipimg2 = findViewById(R.id.equipimg2);
		equip2 = findViewById(R.id.equip2);
		upgradename = findViewById(R.id.upgradename);
		upgradedescrip = findViewById(R.id.upgradedescrip);
		combinearmor = findViewById(R.id.combinearmor);
		cancelcombine = findViewById(R.id.cancelcombine);
		listview_myarmor = findViewById(R.id.listview_myarmor);
		equipmentbg = findViewById(R.id.equipmentbg);
		equipment_stats_txt = findViewById(R.id.equipment_stats_txt);
		myequipint = findViewById(R.id.myequipint);
		mindmgnum = findViewById(R.id.mindmgnum);
		maxdmgnum = findViewById(R.id.maxdmgnum);
		exitequipmentview = findViewById(R.id.exitequipmentview);
		mycareer_mainview = findViewById(R.id.mycareer_mainview);
		mycareertxt = findViewById(R.id.mycareertxt);
		backbuttoncareer = findViewById(R.id.backbuttoncareer);
		career_require_view = findViewById(R.id.career_require_view);
		career_spinner = findViewById(R.id.career_spinner);
		entercompname = findViewById(R.id.entercompname);
		choose_career_button = findViewById(R.id.choose_career_button);
		mycareerbg = findViewById(R.id.mycareerbg);
		businessname = findViewById(R.id.businessname);
		mybiznetworth = findViewById(R.id.mybiznetworth);
		work_career = findViewById(R.id.work_career);
		entermoney_amount = findViewById(R.id.entermoney_amount);
		add_money_button = findViewById(R.id.add_money_button);
		withdraw_money_button = findViewById(R.id.withdraw_money_button);
		upgrade_business = findViewById(R.id.upgrade_business);
		myemployees_button = findViewById(R.id.myemployees_button);
		postjob_button = findViewById(R.id.postjob_button);
		entersalary = findViewById(R.id.entersalary);
		completejobpost = findViewById(R.id.completejobpost);
		switch_career_path = findViewById(R.id.switch_career_path);
		my_workers_list = findViewById(R.id.my_workers_list);
		myworkers_txt = findViewById(R.id.myworkers_txt);
		exitmyemployees = findViewById(R.id.exitmyemployees);
		workerinfobg = findViewById(R.id.workerinfobg);
		workerinfoname = findViewById(R.id.workerinfoname);
		row1productions = findViewById(R.id.row1productions);
		applesproduced = findViewById(R.id.applesproduced);
		chickensproduced = findViewById(R.id.chickensproduced);
		potatoesproduced = findViewById(R.id.potatoesproduced);
		row2productions = findViewById(R.id.row2productions);
		fishproduced = findViewById(R.id.fishproduced);
		breadproduced = findViewById(R.id.breadproduced);
		exitproduction = findViewById(R.id.exitproduction);
		employeeinfo_mainbg = findViewById(R.id.employeeinfo_mainbg);
		employeeinfo_img = findViewById(R.id.employeeinfo_img);
		employeeinfo_name = findViewById(R.id.employeeinfo_name);
		employeeinfo_hours = findViewById(R.id.employeeinfo_hours);
		employeeinfo_salary = findViewById(R.id.employeeinfo_salary);
		employeeinfo_editsalary = findViewById(R.id.employeeinfo_editsalary);
		employeeinfo_changesalary = findViewById(R.id.employeeinfo_changesalary);
		employeeinfo_production = findViewById(R.id.employeeinfo_production);
		exit_employeeinfo = findViewById(R.id.exit_employeeinfo);
		achieveview = findViewById(R.id.achieveview);
		achievetext = findViewById(R.id.achievetext);
		achievementsgrid = findViewById(R.id.achievementsgrid);
		allranksview = findViewById(R.id.allranksview);
		rankstext = findViewById(R.id.rankstext);
		ranksgrid = findViewById(R.id.ranksgrid);
		alllevelsview = findViewById(R.id.alllevelsview);
		levelsstext = findViewById(R.id.levelsstext);
		levelssgrid = findViewById(R.id.levelssgrid);
		playerstatsview = findViewById(R.id.playerstatsview);
		playerstatstext = findViewById(R.id.playerstatstext);
		playerstatslist = findViewById(R.id.playerstatslist);
		warstatsview = findViewById(R.id.warstatsview);
		warstattop = findViewById(R.id.warstattop);
		weeklywartxt = findViewById(R.id.weeklywartxt);
		warstats_list = findViewById(R.id.warstats_list);
		weeklywarbg = findViewById(R.id.weeklywarbg);
		weeklywarday = findViewById(R.id.weeklywarday);
		weeklywarlist = findViewById(R.id.weeklywarlist);
		weeklywarlisthidden = findViewById(R.id.weeklywarlisthidden);
		freegold_button = findViewById(R.id.freegold_button);
		freerank_button = findViewById(R.id.freerank_button);
		recruit_friend_butt = findViewById(R.id.recruit_friend_butt);
		discordbutton = findViewById(R.id.discordbutton);
		linearadview = findViewById(R.id.linearadview);
		adView = findViewById(R.id.adView);
		removeadsbutt = findViewById(R.id.removeadsbutt);
		material_list_view = findViewById(R.id.material_list_view);
		adminview = findViewById(R.id.adminview);
		food_marketbg = findViewById(R.id.food_marketbg);
		foodmarkettxt = findViewById(R.id.foodmarkettxt);
		buyselljobviewscroll = findViewById(R.id.buyselljobviewscroll);
		buyselljob_view = findViewById(R.id.buyselljob_view);
		foodmarket_button = findViewById(R.id.foodmarket_button);
		monetary_market_button = findViewById(R.id.monetary_market_button);
		armormarket_button = findViewById(R.id.armormarket_button);
		job_market_button = findViewById(R.id.job_market_button);
		sellitems_button = findViewById(R.id.sellitems_button);
		sellgold_button = findViewById(R.id.sellgold_button);
		play_market_button = findViewById(R.id.play_market_button);
		selling_view = findViewById(R.id.selling_view);
		sell_item_name = findViewById(R.id.sell_item_name);
		sellitem_spinner = findViewById(R.id.sellitem_spinner);
		itemnametxt = findViewById(R.id.itemnametxt);
		sellquantitybg = findViewById(R.id.sellquantitybg);
		sell_quantity = findViewById(R.id.sell_quantity);
		sellquantity_num = findViewById(R.id.sellquantity_num);
		pricetxt = findViewById(R.id.pricetxt);
		sellprice_num = findViewById(R.id.sellprice_num);
		post_item_button = findViewById(R.id.post_item_button);
		progressbarfood = findViewById(R.id.progressbarfood);
		not_home_view = findViewById(R.id.not_home_view);
		foodmarket_topview = findViewById(R.id.foodmarket_topview);
		fooditemtxt = findViewById(R.id.fooditemtxt);
		foodsellertxt = findViewById(R.id.foodsellertxt);
		foodpricetxt = findViewById(R.id.foodpricetxt);
		foodbuytxt = findViewById(R.id.foodbuytxt);
		listview_foodmarket = findViewById(R.id.listview_foodmarket);
		listviewarmor_market = findViewById(R.id.listviewarmor_market);
		listview_jobs = findViewById(R.id.listview_jobs);
		battle_view_bg = findViewById(R.id.battle_view_bg);
		battle_txt = findViewById(R.id.battle_txt);
		loadingbattle = findViewById(R.id.loadingbattle);
		practicebg = findViewById(R.id.practicebg);
		militarybase_name = findViewById(R.id.militarybase_name);
		practice_battletxt = findViewById(R.id.practice_battletxt);
		attack_practice = findViewById(R.id.attack_practice);
		battle_listview = findViewById(R.id.battle_listview);
		battle_initiated_bg = findViewById(R.id.battle_initiated_bg);
		defenderflag = findViewById(R.id.imageview1);
		defendersname = findViewById(R.id.defendersname);
		defenderscountry = findViewById(R.id.defenderscountry);
		defenderslvl = findViewById(R.id.defenderslvl);
		defendersdamage = findViewById(R.id.defendersdamage);
		player_health = findViewById(R.id.player_health);
		tempattack_text = findViewById(R.id.tempattack_text);
		battle_dialogue = findViewById(R.id.battle_dialogue);
		battle_loading = findViewById(R.id.battle_loading);
		attack_img = findViewById(R.id.attack_img);
		battlehitanimation = findViewById(R.id.battlehitanimation);
		missedattackanimate = findViewById(R.id.missedattackanimate);
		fightbutton1hit = findViewById(R.id.fightbutton1hit);
		fightbutton_multihit = findViewById(R.id.fightbutton_multihit);
		items_button = findViewById(R.id.items_button);
		itemsupgraded_battlebutton = findViewById(R.id.itemsupgraded_battlebutton);
		exitbattle = findViewById(R.id.exitbattle);
		my_armorall = findViewById(R.id.my_armorall);
		exitmyarmorlist = findViewById(R.id.exitmyarmorlist);
		myequip = findViewById(R.id.myequip);
		allequip = findViewById(R.id.allequip);
		equiparmor1 = findViewById(R.id.equiparmor1);
		upgradeequiparmor1 = findViewById(R.id.upgradeequiparmor1);
		equiparmor2 = findViewById(R.id.equiparmor2);
		upgradeequiparmor2 = findViewById(R.id.upgradeequiparmor2);
		equiparmor3 = findViewById(R.id.equiparmor3);
		upgradeequiparmor3 = findViewById(R.id.upgradeequiparmor3);
		equiparmor4 = findViewById(R.id.equiparmor4);
		upgradeequiparmor4 = findViewById(R.id.upgradeequiparmor4);
		equiparmor5 = findViewById(R.id.equiparmor5);
		upgradeequiparmor5 = findViewById(R.id.upgradeequiparmor5);
		equipweapon = findViewById(R.id.equipweapon);
		upgradeequipweapon = findViewById(R.id.upgradeequipweapon);
		allequipment_dialogview = findViewById(R.id.allequipment_dialogview);
		allarmor_list = findViewById(R.id.allarmor_list);
		tasksitemsequip = findViewById(R.id.tasksitemsequip);
		tasks_button = findViewById(R.id.tasks_button);
		items_button_main = findViewById(R.id.items_button_main);
		upgraded_items_main = findViewById(R.id.upgraded_items_main);
		equipment_button = findViewById(R.id.equipment_button);
		myequipment = findViewById(R.id.myequipment);
		_drawer_vscroll1 = _nav_view.findViewById(R.id.vscroll1);
		_drawer_profile_pic = _nav_view.findViewById(R.id.profile_pic);
		_drawer_loading = _nav_view.findViewById(R.id.loading);
		_drawer_username = _nav_view.findViewById(R.id.username);
		_drawer_flag = _nav_view.findViewById(R.id.flag);
		_drawer_citizenshiptxt = _nav_view.findViewById(R.id.citizenshiptxt);
		_drawer_rank_image = _nav_view.findViewById(R.id.rank_image);
		_drawer_rank = _nav_view.findViewById(R.id.rank);
		_drawer_lvl_number = _nav_view.findViewById(R.id.lvl_number);
		_drawer_xpbg = _nav_view.findViewById(R.id.xpbg);
		_drawer_xpbar = _nav_view.findViewById(R.id.xpbar);
		_drawer_xptxt = _nav_view.findViewById(R.id.xptxt);
		_drawer_xpnumber = _nav_view.findViewById(R.id.xpnumber);
		_drawer_rankbar_bg = _nav_view.findViewById(R.id.rankbar_bg);
		_drawer_rankbar = _nav_view.findViewById(R.id.rankbar);
		_drawer_ranktxt = _nav_view.findViewById(R.id.ranktxt);
		_drawer_ranknumber = _nav_view.findViewById(R.id.ranknumber);
		_drawer_healthbar_bg = _nav_view.findViewById(R.id.healthbar_bg);
		_drawer_healthbar = _nav_view.findViewById(R.id.healthbar);
		_drawer_healthtxt = _nav_view.findViewById(R.id.healthtxt);
		_drawer_goldbarstxt = _nav_view.findViewById(R.id.goldbarstxt);
		_drawer_moneytxt = _nav_view.findViewById(R.id.moneytxt);
		_drawer_signout_button = _nav_view.findViewById(R.id.signout_button);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd2 = MobileAds.getRewardedVideoAdInstance(this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		notificationManager = NotificationManagerCompat.from(this);
		imgs.setType("image/*");
		imgs.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		clockimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_timedialog();
			}
		});
		
		home_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), GameActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		chat_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// CountryChat reads the room from "country" and the sender from these keys.
				data.edit().putString("username", usernamestr).commit();
				data.edit().putString("icon", profilepic).commit();
				data.edit().putString("img", "null").commit();
				i.setClass(getApplicationContext(), CountryChat.class);
				i.putExtra("country", country_str);
				startActivity(i);
			}
		});
		
		tasks_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				achieveview.setVisibility(View.GONE);
				allranksview.setVisibility(View.GONE);
				alllevelsview.setVisibility(View.GONE);
				playerstatsview.setVisibility(View.GONE);
				equipmentbg.setVisibility(View.GONE);
				mycareer_mainview.setVisibility(View.GONE);
				myjobinfoview.setVisibility(View.GONE);
				tasks_text.setText("Daily Tasks");
				tasks_text.setVisibility(View.VISIBLE);
				tasksview.setVisibility(View.VISIBLE);
				_daily_care_package();
			}
		});
		
		items_button_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_items_dialog();
			}
		});
		
		upgraded_items_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_upgraded_items_dialog();
			}
		});
		
		items_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_items_dialog();
			}
		});
		
		itemsupgraded_battlebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_upgraded_items_dialog();
			}
		});
		
		equipment_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tasksview.setVisibility(View.GONE);
				tasks_text.setVisibility(View.GONE);
				mycareer_mainview.setVisibility(View.GONE);
				myjobinfoview.setVisibility(View.GONE);
				armor_bg.setVisibility(View.VISIBLE);
				equipmentbg.setVisibility(View.VISIBLE);
				equipment_stats_txt.setVisibility(View.VISIBLE);
				if (data.getString("equipmenttutorial", "").equals("")) {
					_equipment_explanation_dialog();
				}
			}
		});
		
		exitequipmentview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_equipment();
			}
		});
		
		myequipment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				my_armorall.setVisibility(View.VISIBLE);
				_dialog_slide_up(my_armorall);
			}
		});
		
		exitmyarmorlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_equipment();
			}
		});
		
		allequip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				allequipment_dialogview.setVisibility(View.VISIBLE);
			}
		});
		
		myequip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				allequipment_dialogview.setVisibility(View.GONE);
			}
		});
		
		// A slot (on the home screen or in the equipment list) opens my armor filtered to the slot's
		// category, which the row adapter reads from "armorcat"; the slot's category is its tag.
		final View.OnClickListener _slot_listener = new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A slot button that reads UNEQUIP empties its slot (name "null", damage 0), as
				// _check_upgraded_armor empties a worn-out slot.
				if (_view instanceof TextView && ((TextView)_view).getText().toString().equals("UNEQUIP")) {
					final String _cat = _view.getTag().toString();
					if (_cat.equals("headgear")) { a1d = 0; data.edit().putString("a1", "null").commit(); }
					if (_cat.equals("vision")) { a2d = 0; data.edit().putString("a2", "null").commit(); }
					if (_cat.equals("pants")) { a3d = 0; data.edit().putString("a3", "null").commit(); }
					if (_cat.equals("footgear")) { a4d = 0; data.edit().putString("a4", "null").commit(); }
					if (_cat.equals("armor")) { a5d = 0; data.edit().putString("a5", "null").commit(); }
					if (_cat.equals("weapons")) { wd = 0; data.edit().putString("w6", "null").commit(); }
					_update_armor();
					return;
				}
				category = "";
				data.edit().putString("armorcat", _view.getTag().toString()).commit();
				my_armorall.setVisibility(View.GONE);
				equipmenttop.setVisibility(View.GONE);
				armor3bg.setVisibility(View.GONE);
				equipmentbottom.setVisibility(View.GONE);
				upgradedweaponsview.setVisibility(View.GONE);
				myarmorselection_bg.setVisibility(View.VISIBLE);
				listview_myarmor.setVisibility(View.VISIBLE);
				if (listview_myarmor.getAdapter() != null) {
					((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
				}
			}
		};
		armor1bg.setOnClickListener(_slot_listener);
		armor2bg.setOnClickListener(_slot_listener);
		armor3bg.setOnClickListener(_slot_listener);
		armor4bg.setOnClickListener(_slot_listener);
		armor5bg.setOnClickListener(_slot_listener);
		weaponbg.setOnClickListener(_slot_listener);
		equiparmor1.setOnClickListener(_slot_listener);
		equiparmor2.setOnClickListener(_slot_listener);
		equiparmor3.setOnClickListener(_slot_listener);
		equiparmor4.setOnClickListener(_slot_listener);
		equiparmor5.setOnClickListener(_slot_listener);
		equipweapon.setOnClickListener(_slot_listener);
		
		// The combine buttons open the same list in the "upgrade" category, where each row reads
		// COMBINE.
		final View.OnClickListener _upgrade_listener = new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_slot_listener.onClick(_view);
				category = "upgrade";
				if (listview_myarmor.getAdapter() != null) {
					((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
				}
			}
		};
		upgradeequiparmor1.setOnClickListener(_upgrade_listener);
		upgradeequiparmor2.setOnClickListener(_upgrade_listener);
		upgradeequiparmor3.setOnClickListener(_upgrade_listener);
		upgradeequiparmor4.setOnClickListener(_upgrade_listener);
		upgradeequiparmor5.setOnClickListener(_upgrade_listener);
		upgradeequipweapon.setOnClickListener(_upgrade_listener);
		
		exitmyequipment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				equipmenttop.setVisibility(View.VISIBLE);
				armor3bg.setVisibility(View.VISIBLE);
				equipmentbottom.setVisibility(View.VISIBLE);
				myarmorselection_bg.setVisibility(View.GONE);
				listview_myarmor.setVisibility(View.GONE);
			}
		});
		
		combinearmor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				combinearmor.setEnabled(false);
				_updatearmorlist_upgrade();
				data.edit().remove("combiningarmor").commit();
				_custom_toast("You made ".concat(an).toUpperCase());
				home_button.performClick();
			}
		});
		
		cancelcombine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The two picked items were only taken out of the list in memory; reloading puts
				// them back.
				data.edit().remove("combiningarmor").commit();
				home_button.performClick();
			}
		});
		
		my_career.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("mycareer", "true").commit();
				_check_career_names();
				_check_career_day();
				_check_tutorial2_data();
			}
		});
		
		backbuttoncareer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().remove("mycareer").commit();
				_backbutton_exitcareer();
			}
		});
		
		career_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				if (_position == 0) {
					careerselected = "null";
				}
				else {
					careerselected = careerlistitems.get((int)_position);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		choose_career_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (careerselected.equals("") || careerselected.equals("null") || entercompname.getText().toString().trim().equals("")) {
					_custom_toast("Select a career and name your business".toUpperCase());
				}
				else {
					if (carerrnamesliststring.contains(entercompname.getText().toString().trim())) {
						_custom_toast("That name is already taken".toUpperCase());
					}
					else {
						carmap = new HashMap<>();
						carmap.put("carn", entercompname.getText().toString().trim());
						carmap.put("carr", careerselected);
						carmap.put("card", "null");
						updateuser = new HashMap<>();
						updateuser.put("car", new Gson().toJson(carmap));
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
						// The country's career list is what _check_career_names reads back.
						if (country_str.equals("Canada")) {
							canadacareerlist.child(usernamestr.toUpperCase()).updateChildren(carmap);
						}
						else {
							if (country_str.equals("USA")) {
								usacareerlist.child(usernamestr.toUpperCase()).updateChildren(carmap);
							}
							else {
								if (country_str.equals("UK")) {
									ukcareerlist.child(usernamestr.toUpperCase()).updateChildren(carmap);
								}
							}
						}
						carmap.clear();
						updateuser.clear();
						// The restarted screen offers the achievement (_check_achievement).
						if (data.getString("ach4", "").equals("null")) {
							data.edit().putString("4ach", "true").commit();
						}
						// The career tutorial's next step ("You've created your new business!") waits for this.
						data.edit().putString("tutcareer2", "true").commit();
						home_button.performClick();
					}
				}
			}
		});
		
		switch_career_path.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mycareerbg.setVisibility(View.GONE);
				career_require_view.setVisibility(View.VISIBLE);
			}
		});
		
		work_career.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_get_career_data();
			}
		});
		
		add_money_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (entermoney_amount.getText().toString().equals("") || Double.parseDouble(entermoney_amount.getText().toString()) > money_num) {
					_custom_toast("You don't have enough money".toUpperCase());
				}
				else {
					updateuser = new HashMap<>();
					updateuser.put("m", String.valueOf((long)(money_num - Double.parseDouble(entermoney_amount.getText().toString()))));
					updateuser.put("bm", String.valueOf((long)(mybizmoney + Double.parseDouble(entermoney_amount.getText().toString()))));
					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
					updateuser.clear();
					home_button.performClick();
				}
			}
		});
		
		withdraw_money_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (entermoney_amount.getText().toString().equals("") || Double.parseDouble(entermoney_amount.getText().toString()) > mybizmoney) {
					_custom_toast("Your business doesn't have enough money".toUpperCase());
				}
				else {
					updateuser = new HashMap<>();
					updateuser.put("m", String.valueOf((long)(money_num + Double.parseDouble(entermoney_amount.getText().toString()))));
					updateuser.put("bm", String.valueOf((long)(mybizmoney - Double.parseDouble(entermoney_amount.getText().toString()))));
					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
					updateuser.clear();
					home_button.performClick();
				}
			}
		});
		
		// The daily career work knows business levels 1 and 2 (level 2 also makes the second-tier
		// food); the code names no price for the step.
		upgrade_business.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (businesslevel == 1) {
					updateuser = new HashMap<>();
					updateuser.put("bl", "2");
					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
					updateuser.clear();
					home_button.performClick();
				}
			}
		});
		
		postjob_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				entersalary.setVisibility(View.VISIBLE);
				completejobpost.setVisibility(View.VISIBLE);
			}
		});
		
		completejobpost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (entersalary.getText().toString().equals("")) {
					_custom_toast("Enter a salary per hour".toUpperCase());
				}
				else {
					// One listing per employer, under the country's job market; the job titles are
					// the ones _work_for_CEO produces for.
					postjob = new HashMap<>();
					postjob.put("en", usernamestr.toUpperCase());
					postjob.put("cn", mycareern);
					if (mycareerr.equals("Farmer")) {
						postjob.put("er", "Farmers Labourer");
					}
					else {
						if (mycareerr.equals("Fisherman")) {
							postjob.put("er", "Fisherman Assistant");
						}
						else {
							if (mycareerr.equals("Baker")) {
								postjob.put("er", "Bakers Cook");
							}
							else {
								postjob.put("er", "Store Manager");
							}
						}
					}
					postjob.put("es", entersalary.getText().toString());
					postjob.put("ei", userinfomap.get((int)(users.indexOf(usernamestr))).get("pic").toString());
					postjob.put("ed", mycareerr);
					if (country_str.equals("Canada")) {
						jobmarket.child(usernamestr.toUpperCase()).updateChildren(postjob);
					}
					else {
						if (country_str.equals("USA")) {
							usajobmarket.child(usernamestr.toUpperCase()).updateChildren(postjob);
						}
						else {
							if (country_str.equals("UK")) {
								ukjobmarket.child(usernamestr.toUpperCase()).updateChildren(postjob);
							}
						}
					}
					postjob.clear();
					_custom_toast("Your job was posted".toUpperCase());
					// The restarted screen offers the achievement (_check_achievement).
					if (data.getString("ach5", "").equals("null")) {
						data.edit().putString("5ach", "true").commit();
					}
					// The career tutorial's next step ("You have now posted your first job") waits for this.
					data.edit().putString("tutcareer5", "true").commit();
					home_button.performClick();
				}
			}
		});
		
		myemployees_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_check_employees();
				// The rows offer Fire and Info when the employer shown is the player, as here.
				employernametxt.setText(usernamestr);
				((ListView)findViewById(R.id.listviewworkers)).setAdapter(new ListviewworkersAdapter(workerinfolistmap));
				mycareerbg.setVisibility(View.GONE);
				my_workers_list.setVisibility(View.VISIBLE);
			}
		});
		
		exitmyemployees.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				my_workers_list.setVisibility(View.GONE);
				mycareerbg.setVisibility(View.VISIBLE);
			}
		});
		
		employeeinfo_production.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_set_employee_production_itemstring();
			}
		});
		
		exitproduction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				workerinfobg.setVisibility(View.GONE);
			}
		});
		
		employeeinfo_changesalary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (employeeinfo_editsalary.getText().toString().equals("")) {
					_custom_toast("Enter a salary per hour".toUpperCase());
				}
				else {
					updateuser = new HashMap<>();
					updateuser.put("sal", employeeinfo_editsalary.getText().toString());
					userlistinfo.child(employeename.toUpperCase()).updateChildren(updateuser);
					updateuser.clear();
					employeeinfo_salary.setText("Salary ".concat(employeeinfo_editsalary.getText().toString()));
				}
			}
		});
		
		exit_employeeinfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				employeeinfo_mainbg.setVisibility(View.GONE);
			}
		});
		
		market_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				foodmarkettxt.setText("Market");
				home_viewscroll.setVisibility(View.GONE);
				food_marketbg.setVisibility(View.VISIBLE);
				buyselljobviewscroll.setVisibility(View.VISIBLE);
				buyselljob_view.setVisibility(View.VISIBLE);
				selling_view.setVisibility(View.GONE);
				not_home_view.setVisibility(View.GONE);
			}
		});
		
		foodmarket_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				foodmarkettxt.setText("Food Market");
				// The market rows read which market is shown: their own listings read Remove.
				data.edit().putString("marketselected", "foodmarket").commit();
				progressbarfood.setVisibility(View.VISIBLE);
				_load_market_data();
			}
		});
		
		monetary_market_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				foodmarkettxt.setText("Gold Market");
				data.edit().putString("marketselected", "moneymarket").commit();
				progressbarfood.setVisibility(View.VISIBLE);
				_load_monetary_market_data();
			}
		});
		
		armormarket_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				foodmarkettxt.setText("Equipment Market");
				progressbarfood.setVisibility(View.VISIBLE);
				not_home_view.setVisibility(View.VISIBLE);
				_load_armor_market();
			}
		});
		
		job_market_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				foodmarkettxt.setText("Job Market");
				progressbarfood.setVisibility(View.VISIBLE);
				not_home_view.setVisibility(View.VISIBLE);
				// The listings' employers are looked up in users, so players who joined since the last read are read too.
				_set_data();
				_load_job_market();
			}
		});
		
		sellitems_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sellarmor = false;
				data.edit().remove("sellarmor").commit();
				sellitemname = "null";
				foodmarkettxt.setText("Sell");
				buyselljobviewscroll.setVisibility(View.GONE);
				not_home_view.setVisibility(View.GONE);
				selling_view.setVisibility(View.VISIBLE);
				sellitem_spinner.setVisibility(View.VISIBLE);
				sellquantitybg.setVisibility(View.VISIBLE);
				allitems_spinner.clear();
				_set_items_list();
				_load_market_itemswhenselling();
			}
		});
		
		sellitem_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				if (_position == 0) {
					sellitemname = "null";
				}
				else {
					sellitemname = allitems_spinner.get((int)_position);
					sell_item_name.setText(sellitemname);
					// The quantity already listed by this player is added to the new listing.
					sellitemnum = 0;
					if (sellernameanditem.contains(usernamestr.toUpperCase().concat(sellitemname.toLowerCase()))) {
						sellitemnum = Double.parseDouble(sellerquantity.get((int)sellernameanditem.indexOf(usernamestr.toUpperCase().concat(sellitemname.toLowerCase()))));
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		sellgold_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sellarmor = false;
				data.edit().remove("sellarmor").commit();
				sellitemnum = 0;
				_set_gold();
				_load_monetary_marketitems();
			}
		});
		
		post_item_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (sellprice_num.getText().toString().equals("") || sellquantity_num.getText().toString().equals("")) {
					_custom_toast("Enter a price and a quantity".toUpperCase());
				}
				else {
					if (sellarmor) {
						_post_armor();
					}
					else {
						if (sellitemname.equals("Gold")) {
							_sell_gold();
						}
						else {
							if (sellitemname.equals("null")) {
								_custom_toast("Select an item to sell".toUpperCase());
							}
							else {
								_sell_items();
							}
						}
					}
				}
			}
		});
		
		play_market_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// InAppPurchases shows the inventory from these keys.
				data.edit().putString("mymoney", String.valueOf((long)(money_num))).commit();
				data.edit().putString("mygold", String.valueOf((long)(gold_num))).commit();
				data.edit().putString("myapple", String.valueOf((long)(apple))).commit();
				data.edit().putString("mychicken", String.valueOf((long)(chicken))).commit();
				data.edit().putString("myfish", String.valueOf((long)(fish))).commit();
				data.edit().putString("mypotatoe", String.valueOf((long)(potatoe))).commit();
				data.edit().putString("mybread", String.valueOf((long)(bread))).commit();
				data.edit().putString("mystrength", String.valueOf((long)(attack_num))).commit();
				data.edit().putString("myfoodlimit", new DecimalFormat("0.00").format(food_number)).commit();
				i.setClass(getApplicationContext(), InAppPurchases.class);
				startActivity(i);
			}
		});
		
		removeadsbutt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				play_market_button.performClick();
			}
		});
		
		achievement_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tasksview.setVisibility(View.GONE);
				tasks_text.setVisibility(View.GONE);
				achieveview.setVisibility(View.VISIBLE);
				achievementsgrid.setVisibility(View.VISIBLE);
			}
		});
		
		achievetext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_achievements();
			}
		});
		
		ranking_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tasksview.setVisibility(View.GONE);
				tasks_text.setVisibility(View.GONE);
				allranksview.setVisibility(View.VISIBLE);
			}
		});
		
		rankstext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_exitcareer();
			}
		});
		
		levelsbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tasksview.setVisibility(View.GONE);
				tasks_text.setVisibility(View.GONE);
				alllevelsview.setVisibility(View.VISIBLE);
			}
		});
		
		levelsstext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_exitcareer();
			}
		});
		
		player_stats.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tasksview.setVisibility(View.GONE);
				tasks_text.setVisibility(View.GONE);
				playerstatsview.setVisibility(View.VISIBLE);
				playerstatslist.setVisibility(View.VISIBLE);
				_load_scores();
				if (!data.getString("leaderboard", "").equals("true")) {
					_leaderboard_explained_dialog();
				}
			}
		});
		
		playerstatstext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_backbutton_playerstats();
			}
		});
		
		myprofile_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("selection", "profile").commit();
				_profile_dialog();
			}
		});
		
		stat_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("selection", "world").commit();
				_profile_dialog();
			}
		});
		
		weeklywartxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_weekly_challenge_dialog();
			}
		});
		
		weeklywarday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				weeklywarbg.setVisibility(View.GONE);
			}
		});
		
		freegold_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// onRewarded pays gold while "freegold" is "true", else rank score.
				data.edit().putString("freegold", "true").commit();
				mRewardedVideoAd.show();
			}
		});
		
		freerank_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().remove("freegold").commit();
				data.edit().putString("freerank", "true").commit();
				mRewardedVideoAd2.show();
			}
		});
		
		recruit_friend_butt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent _share = new Intent(Intent.ACTION_SEND);
				_share.setType("text/plain");
				_share.putExtra(Intent.EXTRA_TEXT, "Play Droid World War today and help your country of choice win the war in the MMOG!  Enter username ".concat(usernamestr.concat(" when signing up to receive bonus gold.")));
				startActivity(Intent.createChooser(_share, "Share using"));
			}
		});
		
		train_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				training_button.setVisibility(View.VISIBLE);
			}
		});
		
		training_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// One training session: strength and XP gained, then the cooldown that _check_training
				// reads back from tt (HHmm) and dt (MMMdd).
				cal = Calendar.getInstance();
				strength_gained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xpgained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xp1_num = xp1_num + xpgained;
				if (xp1_num > xp2_num) {
					xpcheck = xp1_num - xp2_num;
					xp2_num = xp2_num + 200;
					xp1_num = xpcheck;
					level_num = level_num + 1;
				}
				data.edit().putString("hourminute", new SimpleDateFormat("HHmm").format(cal.getTime())).commit();
				data.edit().putString("trainingday", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				reset = new HashMap<>();
				reset.put("tt", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())))));
				reset.put("dt", new SimpleDateFormat("MMMdd").format(cal.getTime()));
				reset.put("tr", String.valueOf((long)(training_sessions + 1)));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
				reset.clear();
				training_session.setText("Training session ".concat(String.valueOf((long)(training_sessions + 1))));
				yougained.setText("You gained ".concat(String.valueOf((long)(strength_gained)).concat(" strength")));
				comeback.setText("Come back in ".concat(String.valueOf((long)(trainrank)).concat(" hours to train again")));
				training_session.setVisibility(View.VISIBLE);
				yougained.setVisibility(View.VISIBLE);
				comeback.setVisibility(View.VISIBLE);
				training_button.setVisibility(View.GONE);
				train_button.setVisibility(View.GONE);
				train_bg.setVisibility(View.GONE);
				_set_strength();
				// The new cooldown and strength are read back for the clock's check and the times dialog.
				_set_data();
				_main_tutorial();
			}
		});
		
		work_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (employer_name.equals("Apply For Job")) {
					if (data.getString("myfirstjob", "").equals("")) {
						_nojob_dialog();
					}
					else {
						_custom_toast("You don't have a job yet".toUpperCase());
					}
				}
				else {
					_set_worker_position_and_count();
					_set_employee_products_itemstring();
					myjobinfoview.setVisibility(View.VISIBLE);
					work_number.setVisibility(View.VISIBLE);
					work.setVisibility(View.VISIBLE);
				}
			}
		});
		
		work.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (employer_name.equals("Canada") || (employer_name.equals("USA") || employer_name.equals("UK"))) {
					_work_for_military();
				}
				else {
					_work_for_player();
				}
			}
		});
		
		quit_job.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (canquit) {
					_custom_toast("You can't quit until you worked all your hours".toUpperCase());
				}
				else {
					if (!employer_name.equals("Apply For Job")) {
						_set_worker_position_and_count();
						_quit_job();
					}
				}
			}
		});
		
		coworkers_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				coworkeremployertxt.setText(employer_name);
				((ListView)findViewById(R.id.listviewcoworkers)).setAdapter(new ListviewcoworkersAdapter(coworkersinfolistmap));
				co_workers_list.setVisibility(View.VISIBLE);
			}
		});
		
		exitcoworkersemployees.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				co_workers_list.setVisibility(View.GONE);
			}
		});
		
		fight_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				home_viewscroll.setVisibility(View.GONE);
				// The practice base is named after the player's country, which is only known once
				// the record is read (after initializeLogic named it).
				militarybase_name.setText(country_str);
				practice_battletxt.setText(country_str.concat(" military base"));
				battle_view_bg.setVisibility(View.VISIBLE);
				practicebg.setVisibility(View.VISIBLE);
				battle_listview.setVisibility(View.VISIBLE);
				// The tutorial's battle steps (t3 "Attack To Initiate The Fight", t7 "Choose A Player To Attack").
				_main_tutorial();
			}
		});
		
		attack_practice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The practice target is the player's own military base, with the damage stored
				// under "militarydamage".
				data.edit().remove("battleinitiated").commit();
				defender_name = practice_battletxt.getText().toString();
				defender_country = country_str;
				defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
				attack_img.setImageResource(R.drawable.droidbattle);
				_set_dammin_dammax();
				_set_practice_battle();
			}
		});
		
		fightbutton1hit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_fight_single_hit();
				// The tutorial's step after the first practice hit (t5 "You Have Inflicted Damage On Your Military Base").
				_main_tutorial();
			}
		});
		
		fightbutton_multihit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// _fight_1_hit repeats the attack while "multihit" is "true".
				data.edit().putString("multihit", "true").commit();
				_fight_multihit();
			}
		});
		
		exitbattle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The restarted screen shows the battle summary while "battleinitiated" is "true".
				home_button.performClick();
			}
		});
		
		profile_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_drawer.openDrawer(GravityCompat.START);
			}
		});
		
		_drawer_profile_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// filepic keeps onStop from finishing the screen while the picker is open.
				filepic = true;
				startActivityForResult(imgs, REQ_CD_IMGS);
			}
		});
		
		_drawer_signout_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("staysignedin", "false").commit();
				// The device's tutorial progress goes with the player who signs out.
				_clearTut();
				_stop_service();
				i.setClass(getApplicationContext(), SignupSigninActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		
		_battles_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				// While the player watches their battle, each change of their own record (a hit, a
				// miss, the end) is read again and shown by _check_attacker and _watching_battle.
				if (_param1.getKey().equals(usernamestr.toUpperCase()) && data.getString("watchingbattle", "").equals("true")) {
					_set_battle_data();
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		battles.addChildEventListener(_battles_child_listener);
		
		_profilepics_upload_progress_listener = new OnProgressListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onProgress(UploadTask.TaskSnapshot _param1) {
				double _progressValue = (100.0 * _param1.getBytesTransferred()) / _param1.getTotalByteCount();
				
			}
		};
		
		_profilepics_upload_success_listener = new OnSuccessListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(UploadTask.TaskSnapshot _param1) {
				final String _downloadUrl = _param1.getDownloadUrl().toString();
				// The record keeps the address with its special characters as words, as
				// _set_user_info reads it back.
				pic = _downloadUrl.replace(":", "colonsymbol").replace("%", "percentsymbol").replace("@", "atsymbol").replace("-", "dashsymbol").replace("/", "forwardslash").replace(".", "dotsymbol");
				updateuser = new HashMap<>();
				updateuser.put("pic", pic);
				userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(updateuser);
				updateuser.clear();
				profilepic = _downloadUrl;
				_set_img_url(_drawer_profile_pic);
				_drawer_loading.setVisibility(View.GONE);
				_drawer_profile_pic.setVisibility(View.VISIBLE);
			}
		};
		
		_profilepics_failure_listener = new OnFailureListener() {
			@Override
			public void onFailure(Exception _param1) {
				final String _message = _param1.getMessage();
				_drawer_loading.setVisibility(View.GONE);
				_drawer_profile_pic.setVisibility(View.VISIBLE);
				_custom_toast(_message);
			}
		};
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
	
	



	
	private ProgressBar _drawer_loading;
	private ImageView _drawer_profile_pic;
	private TextView _drawer_signout_button;
	private OnFailureListener _profilepics_failure_listener;
	private OnProgressListener _profilepics_upload_progress_listener;
	private OnSuccessListener<UploadTask.TaskSnapshot> _profilepics_upload_success_listener;
	private ChildEventListener _battles_child_listener;
	// The per-second clock task, which onDestroy ends.
	private TimerTask clock;
	private Toolbar _toolbar;
	private GridView achievementsgrid;
	private LinearLayout achieveview;
	private AdView adView;
	private LinearLayout adminview;
	private LinearLayout allequipment_dialogview;
	private LinearLayout alllevelsview;
	private LinearLayout allranksview;
	private LinearLayout armor_bg;
	private TextView armormarket_button;
	private ScrollView armorscroll;
	private GifImageView attack_img;
	private LinearLayout battle_initiated_bg;
	private NonScrollListView battle_listview;
	private ProgressBar battle_loading;
	private LinearLayout battle_view_bg;
	private LinearLayout battlehitanimation;
	private ScrollView buyselljobviewscroll;
	private LinearLayout co_workers_list;
	private TextView comeback;
	private TextView date_n_time;
	private TextView day_started;
	private LinearLayout employeeinfo_mainbg;
	private TextView equipment_button;
	private TextView equipment_stats_txt;
	private LinearLayout equipmentbg;
	private HorizontalScrollView equipmentscroll;
	private LinearLayout fightbg;
	private TextView fightbutton1hit;
	private TextView fightbutton_multihit;
	private LinearLayout food_marketbg;
	private LinearLayout foodmarket_topview;
	private TextView freegold_button;
	private TextView freerank_button;
	private ScrollView home_viewscroll;
	private ImageView imageview3;
	private TextView items_button;
	private TextView itemsupgraded_battlebutton;
	private GridView levelssgrid;
	private LinearLayout linearadview;
	private NonScrollListView listview_myarmor;
	private ProgressBar loading_data;
	private ProgressBar loadingbattle;
	private ProgressBar loadingmain1;
	private ImageView maincountryflag;
	private LinearLayout material_list_view;
	private TextView military_damage;
	private TextView militarybase_name;
	private LinearLayout missedattackanimate;
	private ScrollView my_armorall;
	private LinearLayout my_workers_list;
	private LinearLayout myarmorselection_bg;
	private LinearLayout mycareer_mainview;
	private TextView mycareertxt;
	private LinearLayout myjobinfoview;
	private ListView playerstatslist;
	private LinearLayout playerstatsview;
	private TextView practice_battletxt;
	private ProgressBar progressbar1;
	private GridView ranksgrid;
	private TextView removeadsbutt;
	private HorizontalScrollView scroll;
	/**
	 * Holds only the most recently created task. Reassigning it after schedule() neither cancels
	 * nor replaces a task the Timer has already taken.
	 */
	private TimerTask setdata;
	private SharedPreferences settings;
	private TextView stat_button;
	private TextView tasks_button;
	private TextView tasks_text;
	private HorizontalScrollView tasksitemsequip;
	private LinearLayout tasksview;
	private TextView textview3;
	private TimerTask time;
	private LinearLayout topview;
	private Button training_button;
	private TextView training_session;
	private NonScrollListView warstats_list;
	private LinearLayout warstatsview;
	private LinearLayout weeklywarbg;
	private NonScrollListView weeklywarlist;
	private EditText work_number;
	private LinearLayout workerinfobg;
	private TextView yougained;
	private TextView youmadethecompany;
	private String weeklychallenge = "";
	private String attackerstring = "";
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Only request code REQ_CD_IMGS is handled; results for any other code are ignored.
		switch (_requestCode) {
			case REQ_CD_IMGS:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				
				if (_data != null) {
					// Multiple selection comes back as ClipData; a single pick comes back only
					// through getData().
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				filepic = false;
				// Only the first selected file is uploaded. The storage object name is the stored
				// username followed by that file's full local path, e.g. "bob" +
				// "/storage/x/a.jpg".
				profilepics.child(data.getString("username", "").concat(_filePath.get((int)(0)))).putFile(Uri.fromFile(new File(_filePath.get((int)(0))))).addOnSuccessListener(_profilepics_upload_success_listener).addOnFailureListener(_profilepics_failure_listener).addOnProgressListener(_profilepics_upload_progress_listener);
				// The picture is swapped for a spinner while the upload runs. A cancelled pick
				// (the else branch) restores the picture.
				_drawer_profile_pic.setVisibility(View.GONE);
				_drawer_loading.setVisibility(View.VISIBLE);
				if (data.getString("tut3main", "").equals("")) {
					setdata = new TimerTask() {
						@Override
						public void run() {
							// TimerTask runs on the Timer's thread; starting activities and
							// touching views has to happen on the main thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The flag is saved before the restart, so the relaunched
									// activity skips this branch and does not restart again.
									data.edit().putString("tut3main", "true").commit();
									i.setClass(GameActivity.this, GameActivity.class);
									// CLEAR_TOP drops this instance so the relaunch replaces it
									// rather than stacking a second copy.
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							});
						}
					};
					_timer.schedule(setdata, (long)(500));
				}
			}
			else {
				_drawer_profile_pic.setVisibility(View.VISIBLE);
				_drawer_loading.setVisibility(View.GONE);
			}
			break;
			default:
			break;
		}
	}
	/**
	 * Builds the starting state. Views are hidden or disabled first, and after 1 s a timer task
	 * reveals them and starts the per-second clock.
	 */
	private void initializeLogic() {
		overridePendingTransition(0,0);
		// tasksview starts at four times its size and INVISIBLE (it keeps its layout space) until
		// the clock task shows it.
		tasksview.setScaleX((float) 4);
		tasksview.setScaleY((float) 4);
		// These views start one screen width or height away, so they sit off screen until moved
		// back.
		missedattackanimate.setTranslationX((float) (missedattackanimate.getTranslationX() + SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
		maincountryflag.setTranslationX((float) (maincountryflag.getTranslationX() + SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
		my_armorall.setTranslationY((float) (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - my_armorall.getTranslationY()));
		warstatsview.setTranslationY((float) (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - warstatsview.getTranslationY()));
		loadingmain1.setVisibility(View.VISIBLE);
		_drawer_signout_button.setVisibility(View.GONE);
		category.equals("null");
		// These keys hold state for one session. Removing them at startup keeps values from a
		// previous run from leaking into this one. commit() writes synchronously before the next
		// step.
		data.edit().remove("mycareer").commit();
		data.edit().putString("checkdata", "true").commit();
		data.edit().remove("battlestarted").commit();
		data.edit().remove("watchingbattle").commit();
		data.edit().remove("stat").commit();
		data.edit().remove("currentattacker").commit();
		data.edit().remove("tattacker").commit();
		data.edit().remove("mycareer").commit();
		data.edit().putString("checkdata", "true").commit();
		data.edit().remove("sellarmor").commit();
		data.edit().remove("combiningarmor").commit();
		data.edit().remove("itemdropped").commit();
		data.edit().remove("weapondrop").commit();
		data.edit().remove("click1").commit();
		data.edit().remove("click2").commit();
		data.edit().remove("click3").commit();
		data.edit().remove("click4").commit();
		createNotificationChannels();
		_set_all_enabledfalse();
		_set_fonts();
		_set_all_styles();
		_set_battle_data();
		AchievementAdapater adapter = new AchievementAdapater(this, achieves);
		
		achievementsgrid.setAdapter(adapter);
		RanksAdapter ranks_adapter = new RanksAdapter(this, ranks);
		
		ranksgrid.setAdapter(ranks_adapter);
		// The levels grid reuses the ranks adapter with the levels array.
		RanksAdapter levels_adapter = new RanksAdapter(this, levels);
		
		levelssgrid.setAdapter(levels_adapter);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			// An ad is requested only when "adsaloud" is exactly "false". Any exception in this
			// block is ignored and setup continues.
			if (data.getString("adsaloud", "").equals("false")) {
				adView.loadAd(adRequest);
			}
			removeadsbutt.setVisibility(View.VISIBLE);
			linearadview.setVisibility(View.VISIBLE);
			removeadsbutt.setVisibility(View.VISIBLE);
		} catch(Exception e) {
			
		}
		militarybase_name.setText(country_str);
		// country_str must be non-null here or concat throws.
		practice_battletxt.setText(country_str.concat(" military base"));
		loadingbattle.setVisibility(View.GONE);
		scroll.setHorizontalScrollBarEnabled(false);
		equipmentscroll.setHorizontalScrollBarEnabled(false);
		tasksitemsequip.setHorizontalScrollBarEnabled(false);
		listview_myarmor.setVerticalScrollBarEnabled(false);
		armorscroll.setVerticalScrollBarEnabled(false);
		home_viewscroll.setVerticalScrollBarEnabled(false);
		buyselljobviewscroll.setVerticalScrollBarEnabled(false);
		battle_listview.setDivider(null);
		listview_myarmor.setDivider(null);
		weeklywarlist.setDivider(null);
		work_number.setElevation((float) 8);
		_drawer_loading.setVisibility(View.GONE);
		// The string "null" is used as the "nothing selected" value, and the checks below compare
		// against that string, not against a Java null.
		sellitemname = "null";
		// This task runs once, 1 s after setup. It reveals the main UI, schedules setdata 500 ms
		// later and then replaces "time" with the repeating clock task.
		time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Animations are switched off for this one username.
						if (usernamestr.equals("EXAMPLEUSER")) {
							settings.edit().putString("animations", "").commit();
							settings.edit().putString("animations2", "noanimations").commit();
						}
						_set_rank_imgs();
						data.edit().putString("activitycreated", "true").commit();
						data.edit().putString("stat", "true").commit();
						progressbar1.setVisibility(View.GONE);
						topview.setVisibility(View.VISIBLE);
						items_button.setVisibility(View.VISIBLE);
						itemsupgraded_battlebutton.setVisibility(View.VISIBLE);
						tasks_text.setVisibility(View.VISIBLE);
						scroll.setVisibility(View.VISIBLE);
						armor_bg.setVisibility(View.VISIBLE);
						tasksitemsequip.setVisibility(View.VISIBLE);
						warstatsview.setVisibility(View.VISIBLE);
						loadingmain1.setVisibility(View.GONE);
						_set_war_info();
						_animate_taskview();
						_set_career_list();
						_check_armor_images();
						_set_all_enabledtrue();
						_check_if_fired();
						_warstats_info2();
						_check_attacker();
						_check_tutorial1();
						_check_tutorial2();
						loading_data.setVisibility(View.GONE);
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_set_status_online();
										_set_dammin_dammax();
										_set_mainuserinfo();
										_set_foodalg();
										_set_damage_score();
										// The attacker dialog opens only when no attacker is
										// recorded (the string "null") and no battle is being
										// watched. "watchingbattle" is cleared during setup, so it
										// is empty unless set after that.
										if (attackerstring.equals("null") && data.getString("watchingbattle", "").equals("")) {
											_attacker_dialog();
										}
										// This Handler is created inside runOnUiThread, so every
										// runnable posted to it runs on the main thread. That is
										// about 1.5 s after this task started.
										final Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												// tutorialstr is read when the runnable fires, not
												// when it is posted, so a change made in those 1.5 s
												// is seen.
												if (tutorialstr.equals("true")) {
													_battle_summary();
												}
											}
										}, 1500);
										if (tutorialstr.equals("true")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
												}
											}, 1500);
										}
										if (tutorial3.equals("null")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													_new_job_dialog();
												}
											}, 1500);
										}
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if (tutorialstr.equals("true")) {
													_check_achievement();
												}
											}
										}, 1500);
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if (tutorialstr.equals("true")) {
													_check_if_rewarded();
												}
											}
										}, 1500);
										if (tutorialstr.equals("null")) {
											handler.postDelayed(new Runnable() {
												@Override
												public void run() {
													_main_tutorial();
												}
											}, 1500);
										}
										// A health value below 1 hides the fight panel.
										if (health_num < 1) {
											fightbg.setVisibility(View.GONE);
										}
										if (tutorialstr.equals("true")) {
											fightbutton_multihit.setVisibility(View.VISIBLE);
											// The leaderboard needs both the local
											// "weeklychallenge" key to be empty and the loaded
											// flag to be "true".
											if (data.getString("weeklychallenge", "").equals("") && weeklychallenge.equals("true")) {
												handler.postDelayed(new Runnable() {
													@Override
													public void run() {
														_weekly_challenge_leaderboard();
													}
												}, 1500);
											}
											else if (weeklychallenge.equals("null")) {
												data.edit().remove("weeklychallenge").commit();
												updateuser = new HashMap<>();
												updateuser.put("wch", "null");
												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
												updateuser.clear();
											}
										}
										else {
											fightbutton_multihit.setVisibility(View.GONE);
										}
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(500));
						// Reassigning "time" here only changes the field. The one-shot task that
						// is already running is unaffected.
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cal = Calendar.getInstance();
										// The heal and food checks below read the time from foodcal.
										foodcal = cal;
										date_n_time.setText(new SimpleDateFormat("HH:mm:ss").format(cal.getTime()));
										if (new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
											// HH is always 00 to 23, so it parses to 0..23 and
											// this test always passes: the four checks run on
											// every tick at any hour.
											if (Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) < 100) {
												_check_training();
												_check_work();
												_check_health();
												_check_heal_time();
											}
										}
										else {
											_check_training();
											_check_work();
											_check_health();
											_check_heal_time();
										}
										if (data.getString("mycareer", "").equals("true")) {
											if (new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
												tasks_text.setText("Come Back After 1am To Start Your Tasks");
												tasksview.setVisibility(View.GONE);
											}
											else if (Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) < 100) {
												tasks_text.setText("Come Back After 1am To Start Your Tasks");
												tasksview.setVisibility(View.GONE);
											}
											else {
												tasks_text.setText("Daily Tasks");
											}
										}
										else if (!new SimpleDateFormat("HH").format(cal.getTime()).equals("00")) {
											tasksview.setVisibility(View.VISIBLE);
											tasks_button.setEnabled(true);
											items_button.setEnabled(true);
											equipment_button.setEnabled(true);
											tasks_text.setText("Daily Tasks");
										}
										else {
											tasks_text.setText("Come Back After 1am To Start Your Tasks");
											tasksview.setVisibility(View.GONE);
										}
									}
								});
							}
						};
						// The clock ticks every 1000 ms from now on, until onDestroy ends it.
						_timer.scheduleAtFixedRate(time, (int)(0), (int)(1000));
						clock = time;
					}
				});
			}
		};
		_timer.schedule(time, (int)(1000));
		warstats_list.setEnabled(false);
		fightbutton1hit.setBackgroundResource(R.drawable.fightbuttreleasednew);
		fightbutton1hit.setElevation((float) 10);
		weeklywarbg.setVisibility(View.GONE);
		imageview3.setVisibility(View.VISIBLE);
		stat_button.setVisibility(View.VISIBLE);
		missedattackanimate.setVisibility(View.GONE);
		battlehitanimation.setVisibility(View.GONE);
		warstatsview.setVisibility(View.GONE);
		freegold_button.setVisibility(View.GONE);
		freerank_button.setVisibility(View.GONE);
		employeeinfo_mainbg.setVisibility(View.GONE);
		loading_data.setVisibility(View.VISIBLE);
		my_armorall.setVisibility(View.GONE);
		myarmorselection_bg.setVisibility(View.GONE);
		workerinfobg.setVisibility(View.GONE);
		alllevelsview.setVisibility(View.GONE);
		allranksview.setVisibility(View.GONE);
		material_list_view.setVisibility(View.GONE);
		co_workers_list.setVisibility(View.GONE);
		myjobinfoview.setVisibility(View.GONE);
		my_workers_list.setVisibility(View.GONE);
		playerstatslist.setVisibility(View.GONE);
		playerstatsview.setVisibility(View.GONE);
		work.setVisibility(View.GONE);
		adminview.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		battle_view_bg.setVisibility(View.GONE);
		battle_initiated_bg.setVisibility(View.GONE);
		battle_loading.setVisibility(View.GONE);
		yougained.setVisibility(View.GONE);
		youmadethecompany.setVisibility(View.GONE);
		comeback.setVisibility(View.GONE);
		achievementsgrid.setVisibility(View.GONE);
		achieveview.setVisibility(View.GONE);
		allequipment_dialogview.setVisibility(View.GONE);
		// This hides the ad container again, after the try block above made it visible.
		linearadview.setVisibility(View.GONE);
		tasks_button.setEnabled(false);
		items_button.setEnabled(false);
		equipment_button.setEnabled(false);
		topview.setVisibility(View.VISIBLE);
		tasksview.setVisibility(View.INVISIBLE);
		items_button.setVisibility(View.GONE);
		tasks_text.setVisibility(View.VISIBLE);
		training_session.setVisibility(View.GONE);
		// cal must already hold a Calendar here; the clock task only reassigns it a second later.
		date_n_time.setText(new SimpleDateFormat("HH:mm:ss").format(cal.getTime()));
		scroll.setVisibility(View.VISIBLE);
		food_marketbg.setVisibility(View.GONE);
		foodmarket_topview.setVisibility(View.GONE);
		mycareer_mainview.setVisibility(View.GONE);
		mycareertxt.setVisibility(View.GONE);
		armormarket_button.setVisibility(View.VISIBLE);
		equipmentbg.setVisibility(View.GONE);
		equipment_stats_txt.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.VISIBLE);
		listview_myarmor.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		attack_img.setVisibility(View.VISIBLE);
		progressbar1.setVisibility(View.GONE);
		_toolbar.setVisibility(View.GONE);
		// The stored time parts are joined as "h:m:s". If none are stored, this shows "::".
		textview3.setText(data.getString("hour", "").concat(":".concat(data.getString("minute", "").concat(":".concat(data.getString("second", ""))))));
		if (data.getString("mode", "").equals("offline")) {
			// On the first offline launch "day" is set but "daycheck" is not. So the next launch
			// takes the increment branch even on the same date and shows day 1. Later launches on
			// that date then show the same count.
			if (data.getString("day", "").equals("")) {
				data.edit().putString("day", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				data.edit().putString("daynumber", "0").commit();
				daynumber = Double.parseDouble(data.getString("daynumber", ""));
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
			else if (data.getString("daycheck", "").equals(new SimpleDateFormat("MMMdd").format(cal.getTime()))) {
				daynumber = Double.parseDouble(data.getString("daynumber", ""));
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
			else {
				data.edit().putString("daycheck", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				// The stored count is read back as a double, incremented and written as a whole
				// number, e.g. "3" becomes "4", not "4.0".
				data.edit().putString("daynumber", String.valueOf((long)(Double.parseDouble(data.getString("daynumber", "")) + 1))).commit();
				daynumber = Double.parseDouble(data.getString("daynumber", ""));
				day_started.setText("day".concat(" ".concat(String.valueOf((long)(daynumber)))));
			}
		}
		// On first run military damage defaults to "0" so the label never shows an empty number.
		if (data.getString("militarydamage", "").equals("")) {
			data.edit().putString("militarydamage", "0").commit();
			military_damage.setText("Military Damage: ".concat(data.getString("militarydamage", "")));
		}
		else {
			military_damage.setText("Military Damage: ".concat(data.getString("militarydamage", "")));
		}
	}
	



	private double foodlimitincrease = 0;
	

	
	private HashMap<String, Object> battlestartedmap = new HashMap<>();
	private TimerTask onstopcleanup;

	private LinearLayout train_bg;
	private Button train_button;

	private LinearLayout workbg;
	private Button work_button;
	private TextView quit_job;
	private TextView defendersname;


	
	@Override
	public void onStop() {
		super.onStop();
		// Cleanup is deferred by 250 ms and posted to the UI thread, because the timer thread must
		// not touch views or finish the activity.
		onstopcleanup = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						data.edit().remove("checkdata").commit();
						data.edit().remove("watchingbattle").commit();
						data.edit().remove("stat").commit();
						data.edit().remove("versionnumberval").commit();
						data.edit().remove("fukyoucunt").commit();
						data.edit().putString("onstop", "true").commit();
						// When filepic is true, the task only clears the keys and marks onstop. It
						// neither finishes nor resets a battle.
						if (!filepic) {
							if (!data.getString("username", "").equals("")) {
								if (Build.VERSION.SDK_INT > 26) {
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								}
								finish();
							}
							if (!data.getString("practice", "").equals("true")) {
								// When leaving a battle that is not practice, the defender's
								// battle record is reset to Active and given this user's name. The
								// record is keyed by the uppercased defender name.
								if (data.getString("battlestarted", "").equals("true")) {
									data.edit().remove("battlestarted").commit();
									battlestartedmap = new HashMap<>();
									battlestartedmap.put("bw", "null");
									battlestartedmap.put("pd", "0");
									battlestartedmap.put("as", "null");
									battlestartedmap.put("b", "Active");
									battlestartedmap.put("d", usernamestr);
									battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
									battlestartedmap.clear();
								}
							}
						}
					}
				});
			}
		};
		_timer.schedule(onstopcleanup, 250);
		// The user is marked offline at once, while onStart marks them online again only after
		// 1500 ms.
		_set_status_offline();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the per-second clock task, which would otherwise keep checking and writing this
		// player's record after the screen is gone; onStop's task still runs.
		if (clock != null) {
			clock.cancel();
		}
		// A closed screen no longer follows the battle being watched.
		battles.removeEventListener(_battles_child_listener);
		mRewardedVideoAd.destroy(this);
		mRewardedVideoAd2.destroy(this);
		if(!data.getString("username", "").equals("")){
			data.edit().remove("checkdata").commit();
			data.edit().remove("activitycreated").commit();
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
		}
	}
	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		data.edit().putString("checkdata", "true").commit();
	}

	@Override
	public void onStart(){
		super.onStart();
		_set_data();
		_check_war_info();
		_weeklywar_stats_data();
		// This is set again here because onStop and onDestroy remove it.
		data.edit().putString("checkdata", "true").commit();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_status_online();
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1500));
	}
	
	
	@Override
	public void onBackPressed() {
		// Back navigation does nothing unless this preference holds "true".
		if(data.getString("fuckaduck", "").equals("true")){
			super.onBackPressed();
		}
	}
	@Override
	public void onResume() {
		_set_data();
		mRewardedVideoAd.resume(this);
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		mRewardedVideoAd2.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
		loadRewardedVideoAd2();
		super.onResume();
		data.edit().putString("checkdata", "true").commit();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This key is set one second after resume and removed in onDestroy.
						data.edit().putString("activitycreated", "true").commit();
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1000));
	}


	
	private void _red_corners(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(20);
		PN.setStroke(10,(int)0xFFFF0000);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _white_corners_nobg(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(20);
		PN.setStroke(8,(int)0xFFFFFFFF);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _black_corners(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#455A64"));
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#ddc94c"));
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _black_corners_dialog(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#263238"));
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#FFFFFF"));
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _blackcorners2(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setCornerRadius(25);
		PN.setStroke(2, Color.parseColor("#FFFFFF"));
		_view.setBackground(PN);
		_view.setElevation(12);
	}


	private void _round_corners_white(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#FFFFFF"));
		PN.setCornerRadius(8);
		PN.setStroke(4, Color.BLACK);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	private void _round_corners_white2(final View _view) {
		android.graphics.drawable.GradientDrawable PN = new android.graphics.drawable.GradientDrawable();
		PN.setColor(Color.parseColor("#FFFFFF"));
		PN.setCornerRadius(25);
		PN.setStroke(4, Color.BLACK);
		_view.setBackground(PN);
		_view.setElevation(10);
	}


	// Hides training while the cooldown runs on the same day; otherwise clears the stored
	// training time, notifies the user and shows the training controls again.
	private void _check_training() {
		// The check runs when either the stored training time or the training day is set. A time
		// of 0 with a day of "null" means no training is pending, and both branches below write back
		// exactly that state.
		if (trainingtime != 0 || !trainingday.equals("null")) {
			if (!data.getString("hourminute", "").equals("") || !data.getString("trainingday", "").equals("")) {
				// The clock is read as an HHmm number, so a trainrank of 2 means 200. Training
				// started at 1430 stays locked below 1630 and unlocks at 1630 or later. On any
				// other MMMdd day it always unlocks.
				if (!(Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - trainingtime == trainrank * 100 || Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - trainingtime > trainrank * 100) && new SimpleDateFormat("MMMdd").format(cal.getTime()).toLowerCase().equals(trainingday.toLowerCase())) {
					if (tutorialstr.equals("true")) {
						train_button.setVisibility(View.GONE);
						train_bg.setVisibility(View.GONE);
					}
				} else {
					if (tutorialstr.equals("true")) {
						data.edit().remove("hourminute").commit();
						data.edit().remove("trainingday").commit();
						// checkdata is "true" while the activity is started or resumed and is
						// removed in onStop and onDestroy, so this notice is posted only when the
						// screen is not in front.
						if (!data.getString("checkdata", "").equals("true")) {
							_train_time_channel();
							Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle(" Training time");
				advancebuilder.setContentText( "You can now train");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				data.edit().putString("servicestarted", "true").commit();
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				nm.notify(1, advancebuilder.build());
							
						}
							train_button.setVisibility(View.VISIBLE);
							train_bg.setVisibility(View.VISIBLE);
						reset = new HashMap<>();
						reset.put("tt", "0");
						reset.put("dt", "null");
						// User records are keyed by the uppercased username, so this must match
						// the key used wherever the record is created.
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
						reset.clear();
					}
				}
			} else {
				if (tutorialstr.equals("true")) {
					train_button.setVisibility(View.VISIBLE);
					train_bg.setVisibility(View.VISIBLE);
					reset = new HashMap<>();
					reset.put("tt", "0");
					reset.put("dt", "null");
					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
					reset.clear();
				}
			}
		}
	}
	
	
	// Hides work while the shift runs on the same day; otherwise clears the stored
	// work time, notifies the user and shows the work controls again.
	private void _check_work() {
		// An employer of "fired" skips every work check, so the work controls keep whatever
		// visibility they had.
		if (!(employer_name.equals("fired"))) {
			if (worktime != 0 || !workday.equals("null")) {
				if (!data.getString("hourminute2", "").equals("") || !data.getString("workday", "").equals("")) {
					// This is the same HHmm arithmetic as training, but totalhours is already in
					// HHmm units and is not multiplied by 100. A worktime of 900 with a totalhours
					// of 800 unlocks at 1700 on the same day.
					if (!(Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - worktime == totalhours || Double.parseDouble(new SimpleDateFormat("HHmm").format(cal.getTime())) - worktime > totalhours) && new SimpleDateFormat("MMMdd").format(cal.getTime()).toLowerCase().equals(workday.toLowerCase())) {
						if (tutorialstr.equals("true")) {
							work_button.setVisibility(View.GONE);
							workbg.setVisibility(View.GONE);
							quit_job.setVisibility(View.GONE);
							// While a shift runs, the quit option is hidden and canquitjob is
							// stored as "false".
							canquit = true;
						data.edit().putString("canquitjob", "false").commit();
						}
					}else{
							if (tutorialstr.equals("true")) {
								data.edit().remove("hourminute2").commit();
								data.edit().remove("workday").commit();
								if (!data.getString("checkdata", "").equals("true")) {
									_work_time_channel();
									Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle(" Work time");
				advancebuilder.setContentText( "You can now work");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				data.edit().putString("servicestarted", "true").commit();
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				nm.notify(2, advancebuilder.build());
									
								}
								canquit = false;
						data.edit().putString("canquitjob", "true").commit();
						quit_job.setVisibility(View.VISIBLE);
								work_button.setVisibility(View.VISIBLE);
								workbg.setVisibility(View.VISIBLE);
								reset = new HashMap<>();
						reset.put("wt", "0");
						reset.put("wh", "0");
						reset.put("wd", "null");
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
						reset.clear();
							}
					}
				}else{
					if (tutorialstr.equals("true")) {
						work_button.setVisibility(View.VISIBLE);
						workbg.setVisibility(View.VISIBLE);
						quit_job.setVisibility(View.VISIBLE);
						canquit = false;
						data.edit().putString("canquitjob", "false").commit();
					}
				}
			} 
		}
	}
	
	
	// Once the heal time has passed or the day has changed, restores full health,
	// raises the food limit (capped at 15) and notifies the user.
	private void _check_heal_time() {
		// HH and mm are joined into one HHmm number. Healing completes when heal_time is set and
		// the elapsed amount reaches healtimehundred, or when the MMMdd day differs from
		// healday_str. A heal_time of 0 means nothing is pending.
		if (heal_time != 0 && (Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime()))) - heal_time == healtimehundred || Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime()))) - heal_time > healtimehundred || !(new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())).equals(healday_str)))) {
			// Same rule as the training and work checks: the heal notice and the itemdropped reset
			// happen only while checkdata is not "true".
			if (!data.getString("checkdata", "").equals("true")) {
				data.edit().remove("itemdropped").commit();
				_heal_time_channel();
				// healnotified is written before the notice is built, so at most one heal notice
				// is posted until that key is removed elsewhere. A failure inside the try still
				// leaves it marked.
				if (data.getString("healnotified", "").equals("")) {
					try { data.edit().putString("healnotified", "true").commit();
				Notification.Builder advancebuilder = new Notification.Builder(this);

				advancebuilder.setSmallIcon(R.drawable.droidimg);
				advancebuilder.setContentTitle("Your Health Is Full");
				advancebuilder.setContentText( "Time To Battle");
				advancebuilder.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				Intent in = new Intent(getApplicationContext(), SignupSigninActivity.class);
				PendingIntent contI = PendingIntent.
				getActivity(this, 0, in, 32768);
				advancebuilder.setContentIntent(contI).setAutoCancel(true);
				// Ids 1, 2 and 3 are used for training, work and heal, so each notice replaces
				// only its own earlier one.
				nm.notify(3, advancebuilder.build());
						} catch (Exception e) {}
				}
				
			}
			// Adds SketchwareUtil.getRandom(0, 4) to the current food count. The result is then
			// capped, so 13 plus 3 gives 16, which is stored as 15.
			foodlimitincrease = food_number + SketchwareUtil.getRandom(0, 4);
			if (foodlimitincrease > 14.99) {
				foodlimitincrease = 15;
			}
			reset = new HashMap<>();
			reset.put("ht", "0");
			reset.put("h", "100");
			// Unlike the other fields in this map, fl is written as a number rather than a string.
			reset.put("fl", foodlimitincrease);
			reset.put("hd", "null");
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			// The heal is done: the next ticks skip it, and the player's values are read back.
			heal_time = 0;
			_reset_all_views_data();
			_custom_toast("Your SIM is fully healed".toUpperCase());
			fightbg.setVisibility(View.VISIBLE);
		}
	}
	



    /**
     * Filled from the record's "cars" key, not "w", in _set_user_info.
     */
    private double employeesize = 0;
    private String mycareerrstr = "";
    private String weeklychallengeconfirmation = "";








    private ListView allarmor_list;

    private TextView mybiznetworth;
    private TextView player_health;


    // Loads the signed-in player's record from userinfomap after a short delay and refreshes the screen.
    private void _set_user_info() {
        // With no saved username this is "", and the lookups below only work if users holds that
        // exact string.
        usernamestr = data.getString("username", "");
        // A fresh task is built on every call because a TimerTask can be scheduled only once.
        setdata = new TimerTask() {
            @Override
            public void run() {
                // The timer fires on its own background thread, and the TextView and ListView
                // updates below must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the username is not in users, indexOf returns -1 and get(-1) throws
                        // here, outside any try. Every key read in this block must also exist, or
                        // toString on the missing value throws.
                        upgradedarm1num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da1").toString());
                        upgradedarm2num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da2").toString());
                        upgradedarm3num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da3").toString());
                        upgradedarm4num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da4").toString());
                        upgradedarm5num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da5").toString());
                        upgradedarmweapnum = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("daw").toString());
                        health_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("h").toString());
                        xp1_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("xp1").toString());
                        xp2_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("xp2").toString());
                        // "rn" fills ranknum and "rnkn" fills rank_num; these are two separate
                        // fields.
                        ranknum = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("rn").toString());
                        rank_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("rnkn").toString());
                        level_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("l").toString());
                        money_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("m").toString());
                        gold_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("g").toString());
                        strength_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("str").toString());
                        damage_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("dam").toString());
                        training_sessions = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tr").toString());
                        rank_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("rnk").toString();
                        country_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("cou").toString();
                        // "null" here is stored text, not a Java null. When "sal" holds it,
                        // salary_num keeps its earlier value.
                        if (!userinfomap.get((int) (users.indexOf(usernamestr))).get("sal").toString().equals("null")) {
                            salary_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("sal").toString());
                        }
                        // "Apply For Job" stands for "no job", and the employer checks below treat
                        // it as a placeholder.
                        if (userinfomap.get((int) (users.indexOf(usernamestr))).get("emp").toString().equals("null")) {
                            jobtitle = "Apply For Job";
                        } else {
                            jobtitle = userinfomap.get((int) (users.indexOf(usernamestr))).get("emp").toString();
                        }

                        if (userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString().equals("null")) {
                            employer_name = "Apply For Job";
                        } else {
                            if (userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString().equals("fired")) {
                                employer_name = "fired";
                            } else {
                                employer_name = userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString();
                            }
                        }
                        // The stored picture address has its special characters replaced by word tokens.
                        if (!userinfomap.get((int) (users.indexOf(usernamestr))).get("pic").toString().equals("null")) {
                            // The tokens are replaced in this order. For example
                            // "acolonsymbolbforwardslashc" becomes "a:b/c". The trim calls leave
                            // "%" and "@".
                            profilepic = userinfomap.get((int) (users.indexOf(usernamestr))).get("pic").toString().replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", ".");
                        } else {
                            profilepic = "null";
                        }

                        military_dam = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("pract").toString());
                        attack_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("atk").toString());
                        trainingtime = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tt").toString());
                        worktime = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("wt").toString());
                        thour_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("th").toString());

                        tminute_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tm").toString());
                        trainingday = userinfomap.get((int) (users.indexOf(usernamestr))).get("dt").toString();
                        workday = userinfomap.get((int) (users.indexOf(usernamestr))).get("wd").toString();
                        totalhours = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("wh").toString());

                        players_items = userinfomap.get((int) (users.indexOf(usernamestr))).get("i").toString();
                        upgradeditems = userinfomap.get((int) (users.indexOf(usernamestr))).get("i2").toString();
                        players_armor = userinfomap.get((int) (users.indexOf(usernamestr))).get("arm").toString();
                        food_number = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("fl").toString());
                        heal_time = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("ht").toString());
                        foodday = userinfomap.get((int) (users.indexOf(usernamestr))).get("fld").toString();
                        armor_list_string = userinfomap.get((int) (users.indexOf(usernamestr))).get("ai").toString();
                        armdstring = userinfomap.get((int) (users.indexOf(usernamestr))).get("armd").toString();

                        mycareerrstr = userinfomap.get((int) (users.indexOf(usernamestr))).get("car").toString();
                        employersname = userinfomap.get((int) (users.indexOf(usernamestr))).get("empln").toString();
                        weeklychallengeconfirmation = userinfomap.get((int) (users.indexOf(usernamestr))).get("wch").toString();
                        tutorialstr = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut").toString();
                        tutorial2 = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut2").toString();
                        tutorial3 = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut3").toString();
                        carepackday = userinfomap.get((int) (users.indexOf(usernamestr))).get("cp").toString();

                        healday_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("hd").toString();
                        currentcountryname = userinfomap.get((int) (users.indexOf(usernamestr))).get("ccou").toString();

                        businesslevel = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("bl").toString());
                        materialliststring = userinfomap.get((int) (users.indexOf(usernamestr))).get("ml").toString();
                        employeesize = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("cars").toString());
                        mybizmoney = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("bm").toString());

                        // Only Canada, USA and UK set the label. Any other country leaves the net
                        // worth text as it was. The cast drops the fraction, so 1234.9 shows as
                        // "1234".
                        if (country_str.equals("Canada")) {
                            mybiznetworth.setText("Net Worth $".concat(String.valueOf((long) (mybizmoney))));
                        } else {
                            if (country_str.equals("USA")) {
                                mybiznetworth.setText("Net Worth $".concat(String.valueOf((long) (mybizmoney))));
                            } else {
                                if (country_str.equals("UK")) {
                                    mybiznetworth.setText("Net Worth €".concat(String.valueOf((long) (mybizmoney))));
                                }
                            }
                        }
                        myemployees = userinfomap.get((int) (users.indexOf(usernamestr))).get("w").toString();
                        // Lists are stored as comma-joined JSON objects without brackets, so
                        // '{"a":1},{"b":2}' is wrapped to '[{"a":1},{"b":2}]' before parsing. For
                        // any placeholder value the earlier workerinfolistmap stays.
                        if (!(myemployees.equals("Apply For Job") || (myemployees.equals("Canada") || (myemployees.equals("UK") || (myemployees.equals("USA") || (myemployees.equals("fired") || (myemployees.equals("null") || myemployees.equals("")))))))) {
                            workerinfolistmap = new Gson().fromJson("[".concat(myemployees.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // The employer name is looked up as a username, so it must be in users.
                        // Otherwise indexOf gives -1 and the get throws.
                        if (!(employer_name.equals("Apply For Job") || (employer_name.equals("Canada") || (employer_name.equals("UK") || (employer_name.equals("USA") || (employer_name.equals("fired") || (employer_name.equals("null") || employer_name.equals("")))))))) {
                            employerbizmoney = Double.parseDouble(userinfomap.get((int) (users.indexOf(employer_name))).get("bm").toString());
                            coworkers = userinfomap.get((int) (users.indexOf(employer_name))).get("w").toString();
                            coworkersinfolistmap = new Gson().fromJson("[".concat(coworkers.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // Any failure in this block is dropped without notice, whether a missing
                        // "td" or "ach", bad JSON, or an error in _set_achievement. Fields set
                        // before the failure keep their new values.
                        try {
                            total_damage = Double.parseDouble((userinfomap.get((int) (users.indexOf(usernamestr))).get("td")).toString());

                            achievements_string = (userinfomap.get((int) (users.indexOf(usernamestr))).get("ach")).toString();
                            achievementlistmap = new Gson().fromJson("[".concat(achievements_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            _set_achievement();
                        } catch (Exception e) {
                        }
                        // Each commit writes to storage before returning. This copies the day
                        // strings into preferences on every refresh.
                        data.edit().putString("trainingday", trainingday).commit();
                        data.edit().putString("workday", workday).commit();
                        military_damage.setText("Military Damage: ".concat(String.valueOf((long) (military_dam))));
                        // These run before the clock strings are built, so trainrank and
                        // healtimenum below hold their values as they stand after these calls.
                        _set_player_txt();
                        _set_trainrank();
                        _set_healing_time();
                        // Parsed with no "null" check, unlike the lists below, using the same
                        // bracket-wrapping convention.
                        players_itemlist = new Gson().fromJson("[".concat(players_items.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        players_upgradeditemlist = new Gson().fromJson("[".concat(upgradeditems.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        armormap = new Gson().fromJson("[".concat(players_armor.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        armordamagelist = new Gson().fromJson("[".concat(armdstring.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());

                        // When "ai" is "null" both armor lists keep their earlier adapters.
                        if (!armor_list_string.equals("null")) {
                            armoritems = new Gson().fromJson("[".concat(armor_list_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            listview_myarmor.setAdapter(new Listview_myarmorAdapter(armoritems));
                            allarmor_list.setAdapter(new Allarmor_listAdapter(armoritems));
                        }
                        // workers_json is not read from the record in this method; it is parsed
                        // from whatever it held before.
                        if (!workers_json.equals("null")) {
                            workerslistmap = new Gson().fromJson("[".concat(workers_json.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        if (!materialliststring.equals("null")) {
                            materiallistmap = new Gson().fromJson("[".concat(materialliststring.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // _check_career_info only runs when a career list was parsed.
                        if (!mycareerrstr.equals("null")) {
                            careerlistmap = new Gson().fromJson("[".concat(mycareerrstr.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            _check_career_info();
                        }
                        // Called after the item and armor lists above have been rebuilt.
                        _set_upgraded_items();
                        _set_items();
                        _set_armor();
                        // The attacker name is uppercased before lookup, so it only matches if it
                        // is stored that way in users. A failed lookup leaves the health label
                        // unchanged.
                        if (data.getString("watchingbattle", "").equals("true")) {
                            try {
                                player_health.setText("Attackers Health ".concat(userinfomap.get((int) (users.indexOf(attackerstring.toUpperCase()))).get("h").toString()));
                            } catch (Exception e) {
                            }
                        }
                        // Times are stored as HMM or HHMM numbers; build "h:mm" clock strings from them.
                        if (trainingtime != 0) {
                            // Four digits are read as HHMM and otherwise as HMM. With trainrank 2,
                            // 1430 gives "16:30" and 930 gives "11:30". Hours are not wrapped, so
                            // 2330 with trainrank 2 gives "25:30". Minutes keep a leading zero, so
                            // 905 gives ":05". Values below 100 are padded to three digits, so
                            // 4 gives "2:04". A value of 0 skips this and leaves the old
                            // clock string.
                            if (String.valueOf((long) (trainingtime)).length() == 4) {
                                set_clock_training = String.valueOf((long) (trainrank + Double.parseDouble(String.valueOf((long) (trainingtime)).substring((int) (0), (int) (2))))).concat(":".concat(String.valueOf((long) (trainingtime)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_training = String.valueOf((long) (trainrank + Double.parseDouble(String.format("%03d", (long) (trainingtime)).substring((int) (0), (int) (1))))).concat(":".concat(String.format("%03d", (long) (trainingtime)).substring((int) (1), (int) (3))));
                            }
                        }
                        if (worktime != 0) {
                            if (String.valueOf((long) (worktime)).length() == 4) {
                                // The hour offset is only the first digit of totalhours. With
                                // totalhours 8, worktime 930 gives "17:30". With totalhours 12 the
                                // offset is 1, not 12.
                                set_clock_work = String.valueOf((long) ((Double.parseDouble(String.valueOf((long) (totalhours)).substring((int) (0), (int) (1))) + Double.parseDouble(String.valueOf((long) (worktime)).substring((int) (0), (int) (2)))))).concat(":".concat(String.valueOf((long) (worktime)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_work = String.valueOf((long) ((Double.parseDouble(String.valueOf((long) (totalhours)).substring((int) (0), (int) (1))) + Double.parseDouble(String.format("%03d", (long) (worktime)).substring((int) (0), (int) (1)))))).concat(":".concat(String.format("%03d", (long) (worktime)).substring((int) (1), (int) (3))));
                            }
                        }
                        if (heal_time != 0) {
                            if (String.valueOf((long) (heal_time)).length() == 4) {
                                // The same HHMM or HMM split, offset by healtimenum. With
                                // healtimenum 1, 845 gives "9:45".
                                set_clock_heal = String.valueOf((long) (healtimenum + Double.parseDouble(String.valueOf((long) (heal_time)).substring((int) (0), (int) (2))))).concat(":".concat(String.valueOf((long) (heal_time)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_heal = String.valueOf((long) (healtimenum + Double.parseDouble(String.format("%03d", (long) (heal_time)).substring((int) (0), (int) (1))))).concat(":".concat(String.format("%03d", (long) (heal_time)).substring((int) (1), (int) (3))));
                            }
                        }
                    }
                });
            }
        };
        // Runs once after a 500 ms delay, not repeatedly. _timer must be non-null and not
        // cancelled, or schedule throws.
        _timer.schedule(setdata, (int) (500));
    }



	
	
	private ArrayList<String> checkweeklystring = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> allcareernameslistmap = new ArrayList<>();
	private ArrayList<String> employeesizenumber = new ArrayList<>();
	private ArrayList<String> upgradedarm1 = new ArrayList<>();
	private ArrayList<String> upgradedarm2 = new ArrayList<>();
	private ArrayList<String> upgradedarm3 = new ArrayList<>();
	private ArrayList<String> upgradedarm4 = new ArrayList<>();
	private ArrayList<String> upgradedarm5 = new ArrayList<>();
	private ArrayList<String> upgradedarmweap = new ArrayList<>();
	private ArrayList<String> carerrnamesliststring = new ArrayList<>();
	
	
	
	/**
	 * Loads the career names for the player's country into carerrnamesliststring. Only "Canada",
	 * "USA" and "UK" are handled. For any other value no read starts and the lists keep their
	 * earlier contents. country_str must be non-null before this is called.
	 */
	private void _check_career_names() {
		if (country_str.equals("Canada")) {
			// A single-value listener reads the node once and is then removed, so later changes to
			// the career list are not picked up.
			canadacareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					// The list is replaced rather than cleared. If one child fails to deserialize,
					// the children read before it stay in the list and the rest are skipped.
					allcareernameslistmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							allcareernameslistmap.add(_map);
						}
					}
					catch (Exception e) {
						
					}
					// Rebuilt from scratch on every read so names never accumulate across calls.
					// careersize tracks the loop index as a double and is cast back for get().
					carerrnamesliststring.clear();
					careersize = 0;
					for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
						// Every career record must have a "carn" key, or toString() throws.
						carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
						careersize++;
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
		else {
			if (country_str.equals("USA")) {
				usacareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// Same rebuild as the Canada branch, except a failed deserialization is
						// printed instead of being silently ignored.
						allcareernameslistmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								allcareernameslistmap.add(_map);
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						carerrnamesliststring.clear();
						careersize = 0;
						for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
							carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
							careersize++;
						}
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			else {
				if (country_str.equals("UK")) {
					ukcareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							// Same rebuild as the Canada branch, except a failed deserialization
							// is printed instead of being silently ignored.
							allcareernameslistmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									allcareernameslistmap.add(_map);
								}
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							carerrnamesliststring.clear();
							careersize = 0;
							for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
								carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
								careersize++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
		}
	}
	
	/**
	 * Loads every child under userlistinfo once and splits each record into parallel per-field
	 * lists; position k in every list belongs to the k-th child, so all lists must be cleared and
	 * refilled together.
	 */
	private void _set_data() {
		userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				userinfomap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						userinfomap.add(_map);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// Every list is cleared before refilling so stale entries from an earlier read
				// cannot shift the indices. materiallist, businessmoney, achievementlist and the
				// other lists without an initializer must be assigned before this runs, or clear()
				// throws.
				checkweeklystring.clear();
				upgradedarm1.clear();
				upgradedarm2.clear();
				upgradedarm3.clear();
				upgradedarm4.clear();
				upgradedarm5.clear();
				upgradedarmweap.clear();
				upgradeditemslist.clear();
				businesslevellist.clear();
				currentcountry.clear();
				employeesizenumber.clear();
				tutorial2list.clear();
				tutorial3list.clear();
				materiallist.clear();
				businessmoney.clear();
				workerslist.clear();
				users.clear();
				health.clear();
				xp1.clear();
				xp2.clear();
				damlist.clear();
				goldlist.clear();
				moneylist.clear();
				trainingsessions.clear();
				strength.clear();
				country.clear();
				level.clear();
				rnknumber.clear();
				rank.clear();
				employer.clear();
				jobname.clear();
				salary.clear();
				piclist.clear();
				practicedamage.clear();
				attackdmg.clear();
				items.clear();
				tt.clear();
				wt.clear();
				dt.clear();
				thour.clear();
				tminute.clear();
				foodlimit.clear();
				foodlimitday.clear();
				healthtime.clear();
				ranknumber.clear();
				armor.clear();
				armorlist.clear();
				armordamage.clear();
				work_day.clear();
				work_hourtime.clear();
				employernme.clear();
				career.clear();
				tutlist.clear();
				carepack.clear();
				healday.clear();
				totaldamage.clear();
				achievementlist.clear();
				// list1size is a double kept in step with _repeat130 and cast to int for each
				// lookup; it is reset here so indexing restarts at the first record.
				list1size = 0;
				for(int _repeat130 = 0; _repeat130 < (int)(userinfomap.size()); _repeat130++) {
					// Each field is read by key and converted with toString(), so every record
					// needs every key in this part of the loop; a missing key throws from
					// get(...).toString().
					workerslist.add(userinfomap.get((int)list1size).get("w").toString());
					checkweeklystring.add(userinfomap.get((int)list1size).get("wch").toString());
					users.add(userinfomap.get((int)list1size).get("u").toString());
					health.add(userinfomap.get((int)list1size).get("h").toString());
					xp1.add(userinfomap.get((int)list1size).get("xp1").toString());
					xp2.add(userinfomap.get((int)list1size).get("xp2").toString());
					damlist.add(userinfomap.get((int)list1size).get("dam").toString());
					goldlist.add(userinfomap.get((int)list1size).get("g").toString());
					moneylist.add(userinfomap.get((int)list1size).get("m").toString());
					trainingsessions.add(userinfomap.get((int)list1size).get("tr").toString());
					strength.add(userinfomap.get((int)list1size).get("str").toString());
					country.add(userinfomap.get((int)list1size).get("cou").toString());
					level.add(userinfomap.get((int)list1size).get("l").toString());
					rnknumber.add(userinfomap.get((int)list1size).get("rnkn").toString());
					rank.add(userinfomap.get((int)list1size).get("rnk").toString());
					employer.add(userinfomap.get((int)list1size).get("emp").toString());
					jobname.add(userinfomap.get((int)list1size).get("wrk").toString());
					salary.add(userinfomap.get((int)list1size).get("sal").toString());
					piclist.add(userinfomap.get((int)list1size).get("pic").toString());
					practicedamage.add(userinfomap.get((int)list1size).get("pract").toString());
					attackdmg.add(userinfomap.get((int)list1size).get("atk").toString());
					items.add(userinfomap.get((int)list1size).get("i").toString());
					tt.add(userinfomap.get((int)list1size).get("tt").toString());
					wt.add(userinfomap.get((int)list1size).get("wt").toString());
					dt.add(userinfomap.get((int)list1size).get("dt").toString());
					thour.add(userinfomap.get((int)list1size).get("th").toString());
					tminute.add(userinfomap.get((int)list1size).get("tm").toString());
					foodlimit.add(userinfomap.get((int)list1size).get("fl").toString());
					foodlimitday.add(userinfomap.get((int)list1size).get("fld").toString());
					healthtime.add(userinfomap.get((int)list1size).get("ht").toString());
					ranknumber.add(userinfomap.get((int)list1size).get("rn").toString());
					armor.add(userinfomap.get((int)list1size).get("arm").toString());
					armorlist.add(userinfomap.get((int)list1size).get("ai").toString());
					armordamage.add(userinfomap.get((int)list1size).get("armd").toString());
					work_day.add(userinfomap.get((int)list1size).get("wd").toString());
					work_hourtime.add(userinfomap.get((int)list1size).get("wh").toString());
					employernme.add(userinfomap.get((int)list1size).get("empln").toString());
					career.add(userinfomap.get((int)list1size).get("car").toString());
					tutlist.add(userinfomap.get((int)list1size).get("tut").toString());
					carepack.add(userinfomap.get((int)list1size).get("cp").toString());
					healday.add(userinfomap.get((int)list1size).get("hd").toString());
					businessmoney.add(userinfomap.get((int)list1size).get("bm").toString());
					materiallist.add(userinfomap.get((int)list1size).get("ml").toString());
					tutorial2list.add(userinfomap.get((int)list1size).get("tut2").toString());
					tutorial3list.add(userinfomap.get((int)list1size).get("tut3").toString());
					employeesizenumber.add(userinfomap.get((int)list1size).get("cars").toString());
					upgradedarm1.add(userinfomap.get((int)list1size).get("da1").toString());
					upgradedarm2.add(userinfomap.get((int)list1size).get("da2").toString());
					upgradedarm3.add(userinfomap.get((int)list1size).get("da3").toString());
					upgradedarm4.add(userinfomap.get((int)list1size).get("da4").toString());
					upgradedarm5.add(userinfomap.get((int)list1size).get("da5").toString());
					upgradedarmweap.add(userinfomap.get((int)list1size).get("daw").toString());
					// These keys may be missing on older user records
					try {
						// The keys are added in this order, and the first missing one skips the
						// rest of the block for that record. For example, a record without "bl"
						// still gets "i2" and "ccou" but no "bl", "td" or "ach", so these five
						// lists can be shorter than the others and stop matching their positions.
						upgradeditemslist.add(userinfomap.get((int)list1size).get("i2").toString());
						currentcountry.add(userinfomap.get((int)list1size).get("ccou").toString());
						businesslevellist.add(userinfomap.get((int)list1size).get("bl").toString());
						totaldamage.add(userinfomap.get((int)list1size).get("td").toString());
						achievementlist.add(userinfomap.get((int)list1size).get("ach").toString());
					}
					catch (Exception e) {
						
					}
					list1size++;
				}
				// Runs only after every list is filled, so _set_user_info sees a complete,
				// index-aligned set. The call stays inside the callback because the read completes
				// asynchronously.
				_set_user_info();
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Styles a view as a blue rounded bar. The radius of 25 and stroke of 6 are in pixels, not dp,
	 * so they look smaller on denser screens. setElevation needs API 21 or later.
	 */
	private void _set_xpbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#2196F3"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * Same shape as the XP bar, filled purple for the rank bar.
	 */
	private void _set_rankbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#673AB7"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * Same shape as the XP bar, filled red for the health bar.
	 */
	private void _set_healthbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#F44336"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * A black fill with a thinner 3 px white stroke, so the outline stays visible against the dark
	 * fill.
	 */
	private void _set_black(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#000000"));
		s.setCornerRadius(25);
		s.setStroke(3, Color.parseColor("#FFFFFF"));
		_view.setBackground(s);
		_view.setElevation(12);
	}



    private TextView _drawer_citizenshiptxt,_drawer_healthtxt,_drawer_moneytxt
    ,_drawer_goldbarstxt,_drawer_xptxt,_drawer_xpnumber,_drawer_lvl_number,_drawer_rank,_drawer_username
    ,_drawer_ranknumber,_drawer_ranktxt;
    private ImageView _drawer_flag;
    private ScrollView _drawer_vscroll1;
    private TextView battle_dialogue;
    private TextView tempattack_text,defendersdamage;
    private double damagesummary = 0;
    // setting the user info for battle

    private void _set_player_txt() {
        _drawer_vscroll1.setElevation((float)10);
        _drawer_username.setText(usernamestr);
        _drawer_lvl_number.setText(String.valueOf((long)level_num));
        _drawer_rank.setText(rank_str);
        _drawer_xptxt.setText("XP");
        _drawer_xpnumber.setText(String.valueOf((long)xp1_num)+"/"+String.valueOf((long)xp2_num));
        _drawer_ranktxt.setText("Next Rank");
        _drawer_ranknumber.setText(String.valueOf((long)ranknum)+"/"+String.valueOf((long)rank_num));
        _drawer_healthtxt.setText("Health: "+String.valueOf((long)health_num));
        _drawer_goldbarstxt.setText("Gold Bars: "+String.valueOf((long)gold_num));
        if(country_str.equals("Canada")) {
            _drawer_moneytxt.setText("Money: $" + String.valueOf((long) money_num));
        }
        else if(country_str.equals("USA")) {
            _drawer_moneytxt.setText("Money: $" + String.valueOf((long) money_num));
        }
        else if(country_str.equals("UK")) {
            _drawer_moneytxt.setText("Money: £" + String.valueOf((long) money_num));
        }
        _drawer_citizenshiptxt.setText(country_str);

        _drawer_signout_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
        _round_corners_white(_drawer_signout_button);
        if (!(profilepic.equals("null"))) {
            _set_img_url(_drawer_profile_pic);
        }
        if(country_str.equals("Canada")) {
            _drawer_flag.setImageResource(R.drawable.canadaflag);
        }
        else if(country_str.equals("USA")){
            _drawer_flag.setImageResource(R.drawable.usaflag);
        }
        else if (country_str.equals("UK")){
            _drawer_flag.setImageResource(R.drawable.ukflag);
        }
    }


    private void _custom_toast(String message) {
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.customtoastview, (ViewGroup) findViewById(R.id.custom_toastview));
        TextView tv = (TextView) view.findViewById(R.id.textviewtoast);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.custom_toastview);
        tv.setText(message);
        Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        toast.setGravity(Gravity.TOP,0,0);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius((float)12);
        gd.setStroke((int)2,Color.parseColor("#000000"));
        tv.setBackground(gd);
        ll.setElevation((float)8);

    }

    private void _set_img_url(final android.widget.ImageView _imageview) {
        Glide.with(getApplicationContext()).load(Uri.parse(profilepic)).into(_imageview);
    }

    private void _fight_1_hit() {
        if(health_num>0) {
            // Once earned (1ach) it waits for its Collect: no further hit offers it again.
            if(tutorialstr.equals("true")&&data.getString("ach1","").equals("null")&&!data.getString("1ach","").equals("true")) {
                freegold = 1;
                data.edit().putString("1ach","true").commit();
                _achievement_dialog("Big Fighter achievement complete!  You earned "+String.valueOf((long)freegold)+" gold bar for completing this achievement!");
            }
            _set_armor_damage();
            // set the attack number
            attack_set = SketchwareUtil.getRandom((int)dam_min, (int)dam_max);
            damage_inflicted = attack_set + tempattack;
            if(!data.getString("practice","").equals("true")) {
                rankearned = ranknum + attack_set;
            }
            // minus the health of the characters
            health_num = health_num - 10;
            if(health_num < 0){
                health_num = 0;
            }
            // xp section
            if(level_num<2){
                xpgained = SketchwareUtil.getRandom(5, 20);
            }
            else if(data.getString("practice","").equals("true")){
                xpgained = SketchwareUtil.getRandom(1, 2);
            }
            else if(defender_lvl>level_num){
                xpgained = SketchwareUtil.getRandom(5, 15);
            }
            else{
                xpgained = SketchwareUtil.getRandom(8, 25);
            }
            xp1_num = xp1_num + xpgained;
            if(xp1_num > xp2_num) {
                freegold = SketchwareUtil.getRandom(2, 3);
                xpcheck = xp1_num-xp2_num;
                xp2_num = xp2_num+200;
                xp1_num = xpcheck;
                level_num = level_num+1;
                if(!(tutorialstr.equals("true")) || !(data.getString("tut6main", "").equals("true"))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _check_tutorial_data();
                        }
                    }, 500);
                }
                if(tutorialstr.equals("true")){
                    _gained_level_dialog("You just gained a level an received "+String.valueOf((long)freegold)+" gold bars!");
                }
                _check_levelup();
                data.edit().putString("summarylevel","true").commit();
            }
            // setting rank increase and rank number
            if(rankearned > rank_num) {
                _set_rank_increase();
                rank_num = rankincrease;
                ranknum = 0;
                data.edit().putString("rankincreased","true").commit();
                _check_rank_up();
                freegold = SketchwareUtil.getRandom(2, 3);
                if(country_str.equals("Canada")) {
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "$" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
                else if(country_str.equals("USA")) {
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "$" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
                else if(country_str.equals("UK")){
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "£" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
            }
            tempattack = 0;
            data.edit().remove("tempattack1").commit();
            tempattack_text.setText("Temp Attack: 0 damage");
            battle_dialogue.setVisibility(View.VISIBLE);
            if(damage_inflicted > dam_max-100){
                _setBattleAnimationhit();
                battle_dialogue.setText("CRITICAL HIT! "+defendersname.getText().toString().toUpperCase()+" received ".concat(String.valueOf((long)damage_inflicted).concat(" damage!")).toUpperCase());

            }
            else {
                battle_dialogue.setText(defendersname.getText().toString().toUpperCase() + " received ".concat(String.valueOf((long) damage_inflicted).concat(" damage!")).toUpperCase());
            }
            if(data.getString("practice","").equals("true")){
                if(data.getString("militarydamage","").equals("")){
                    data.edit().putString("militarydamage",String.valueOf((long)damage_inflicted)).commit();
                    defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
                }
                else {
                    data.edit().putString("militarydamage", String.valueOf((long) (Double.parseDouble(data.getString("militarydamage","")) + damage_inflicted))).commit();
                }
                defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
            }
            player_health.setText("Your Health: "+String.valueOf((long)health_num));
            if(data.getString("summarydamage","").equals("")){
                damagesummary = damage_inflicted;
                data.edit().putString("summarydamage",String.valueOf((long)damagesummary)).commit();
            }
            else{
                data.edit().putString("summarydamage",String.valueOf((long)(Double.parseDouble(data.getString("summarydamage","")) + damage_inflicted))).commit();
            }
            if(!data.getString("practice","").equals("true")) {
                setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _check_upgraded_armor();
                                battlestartedmap = new HashMap<>();
                                battlestartedmap.put("as", "hit");
                                battlestartedmap.put("pd", damage_inflicted);
                                battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
                                battlestartedmap.clear();
                                if(data.getString("damageinf","").equals("")){
                                    data.edit().putString("damageinf",String.valueOf((long)damage_inflicted)).commit();
                                }
                                else{
                                    data.edit().putString("damageinf",String.valueOf((long)(Double.parseDouble(data.getString("damageinf","")) + damage_inflicted))).commit();
                                }
                                battlemap1 = new HashMap<>();
                                battlemap1.put("dam", String.valueOf((long) (defender_damage + damage_inflicted)));
                                userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlemap1);
                                battlemap1.clear();
                                battlemap2 = new HashMap<>();
                                battlemap2.put("h", String.valueOf((long) health_num));
                                battlemap2.put("xp1", String.valueOf((long) xp1_num));
                                battlemap2.put("xp2", String.valueOf((long) xp2_num));
                                battlemap2.put("l", String.valueOf((long) level_num));
                                battlemap2.put("rnkn", String.valueOf((long) rank_num));
                                battlemap2.put("td", String.valueOf((long) (total_damage + damage_inflicted)));
                                if (data.getString("rankincreased","").equals("true")) {
                                    battlemap2.put("rn", String.valueOf((long) ranknum));
                                    battlemap2.put("rnk", rankname);
                                    data.edit().remove("rankincreased").commit();
                                }
                                else {
                                    battlemap2.put("rn", String.valueOf((long) rankearned));
                                }
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
                                battlemap2.clear();
                                // The records are read back, so the next hit adds to the new damage,
                                // total damage and rank score rather than to those of the battle's start.
                                _set_data();
                                setdata = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                defender_damage = Double.parseDouble(userinfomap.get((int) (users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
                                                setdata = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                defender_damage = Double.parseDouble(userinfomap.get((int) (users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
                                                                defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long) defender_damage)));
                                                                setdata = new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (data.getString("multihit", "").equals("true")) {
                                                                                    multihitnumber++;
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            _fight_multihit();
                                                                                            if(multihitnumber>4){
                                                                                                data.edit().remove("multihit").commit();
                                                                                                multihitnumber =0;
                                                                                                data.edit().remove("multihit").commit();
                                                                                                fightbutton_multihit.setEnabled(true);
                                                                                                fightbutton1hit.setEnabled(true);
                                                                                                itemsupgraded_battlebutton.setEnabled(true);
                                                                                                items_button.setEnabled(true);
                                                                                                attack_img.setVisibility(View.VISIBLE);
                                                                                            }
                                                                                        }
                                                                                    }, 1000);
                                                                                    fightbutton1hit.setEnabled(false);
                                                                                    attack_img.setVisibility(View.VISIBLE);
                                                                                } else {
                                                                                    fightbutton1hit.setEnabled(true);
                                                                                    attack_img.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                };
                                                                _timer.schedule(setdata, (int) (500));
                                                            }
                                                        });
                                                    }
                                                };
                                                _timer.schedule(setdata, (int) (50));
                                            }
                                        });
                                    }
                                };
                                _timer.schedule(setdata, (int) (50));
                            }
                        });
                    }
                };
                _timer.schedule(setdata, (int) (50));
            }
            else if(data.getString("practice","").equals("true")){
                setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                battlemap2 = new HashMap<>();
                                battlemap2.put("h", String.valueOf((long) health_num));
                                battlemap2.put("xp1", String.valueOf((long) xp1_num));
                                battlemap2.put("xp2", String.valueOf((long) xp2_num));
                                battlemap2.put("l", String.valueOf((long) level_num));
                                battlemap2.put("rnkn", String.valueOf((long) rank_num));
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
                                battlemap2.clear();
                                setdata = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setdata = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)defender_damage)));
                                                                fightbutton1hit.setEnabled(true);
                                                                attack_img.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    }
                                                };
                                                _timer.schedule(setdata, (int)(500));
                                            }
                                        });
                                    }
                                };
                                _timer.schedule(setdata, (int)(25));
                            }
                        });
                    }
                };
                _timer.schedule(setdata, (int)(25));
                attack_img.setVisibility(View.VISIBLE);
            }
        }
        else {
            attack_img.setImageResource(R.drawable.healimg);
            player_health.setText("Your Health: ".concat(String.valueOf((long)0)));
            battle_dialogue.setText("Your Health Is To Low");
        }
    }




	
	
	
	private LinearLayout selling_view;
	
	
	
	private LinearLayout practicebg;
	private ImageView defenderflag;
	
	private TextView defenderslvl;
	private TextView defenderscountry;
	
	
	private TextView chat_button;
	
	private TextView home_button;
	private TextView exitbattle;
	
	
	private ObjectAnimator missedattackslide = new ObjectAnimator();
	
	
	
    /**
     * Per-item food costs: food1 bread, food2 potatoes, food3 apples, food4 chicken, food5 fish,
     * and foodup1 to foodup5 for biscuits, french fries, banana, beef and crab legs. While they
     * stay 0, eating leaves food_number unchanged.
     */
	private double food1 = 0.0d;
	private double food2 = 0.0d;
	private double food3 = 0.0d;
	private double food4 = 0.0d;
	private double food5 = 0.0d;
	
    /**
     * Food-limit costs shown on the five item tiles. They print through String.valueOf(double), so
     * 2 shows as "-2.0 FL".
     */
	private double foodup1 = 0.0d;
	private double foodup2 = 0.0d;
	private double foodup3 = 0.0d;
	private double foodup4 = 0.0d;
	private double foodup5 = 0.0d;
	
	
	
	
	
	
	
	
	
	
	private Vibrator vibrator;
	
	
	
	private void _set_defender_battle() {
		selling_view.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		battle_loading.setVisibility(View.VISIBLE);
		defendersname.setText(defender_name);
		defenderscountry.setText(defender_country);
		data.edit().putString("battlestarted", "true").commit();
		if (data.getString("bigred", "").equals("") && tutorialstr.equals("true")) {
			_new_button_dialog();
		}
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		if (data.getString("tempattack1", "").equals("")) {
			tempattack_text.setText("Temp Attack: 0 damage");
		}
		else {
			tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 100.0d;
			data.edit().putString("tempattack1", String.valueOf((long)(tempattack))).commit();
			tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
		}
		defenderslvl.setText("lvl: ".concat(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("l").toString()));
		// The fight's XP and a miss's health loss compare the defender's level with the player's.
		defender_lvl = Double.parseDouble(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("l").toString());
		defender_damage = Double.parseDouble(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
		defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)(defender_damage))));
		defenders_items_str = userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("i").toString();
		defenders_itemlist = new Gson().fromJson("[".concat(defenders_items_str.concat("]")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
		data.edit().putString("battleusernameinfo", defendersname.getText().toString()).commit();
		if (defender_country.equals("Canada")) {
			defenderflag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (defender_country.equals("USA")) {
				defenderflag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (defender_country.equals("UK")) {
					defenderflag.setImageResource(R.drawable.ukflag);
				}
			}
		}
		battle_initiated_bg.setVisibility(View.VISIBLE);
		battle_view_bg.setVisibility(View.GONE);
		data.edit().putString("defcountry", defender_country).commit();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_main_tutorial();
			}
		}, (long)500);
		if (!data.getString("practice", "").equals("true")) {
			defenderscountry.setVisibility(View.VISIBLE);
			battlestartedmap = new HashMap<>();
			battlestartedmap.put("b", "null");
			battlestartedmap.put("bw", usernamestr);
			battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
			battlestartedmap.clear();
			_set_defenders_items();
		}
		if (data.getString("isaidtodoit", "").equals("true")) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					battle_initiated_bg.setVisibility(View.VISIBLE);
					battle_view_bg.setVisibility(View.GONE);
					data.edit().putString("defcountry", defender_country).commit();
					if (!data.getString("practice", "").equals("true")) {
						defenderscountry.setVisibility(View.VISIBLE);
						battlestartedmap = new HashMap<>();
						battlestartedmap.put("b", "null");
						battlestartedmap.put("bw", usernamestr);
						battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
						battlestartedmap.clear();
						_set_defenders_items();
					}
				}
			}, (long)750);
		}
	}
	
	
	private void _watch_battle() {
		tasksitemsequip.setVisibility(View.GONE);
		home_viewscroll.setVisibility(View.GONE);
		battle_view_bg.setVisibility(View.VISIBLE);
		work.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		armor_bg.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		selling_view.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		data.edit().putString("watchingbattle", "true").commit();
		battle_loading.setVisibility(View.VISIBLE);
		defendersname.setText(usernamestr.toUpperCase());
		defenderslvl.setText("LVL ".concat(userinfomap.get((int)(users.indexOf(usernamestr.toUpperCase()))).get("l").toString()));
		defendersdamage.setText("Damage ".concat(String.valueOf((long)(damage_num))));
		data.edit().putString("currentdamage", String.valueOf((long)(damage_num))).commit();
		player_health.setText("Attackers Health ".concat(userinfomap.get((int)(users.indexOf(attackerstring.toUpperCase()))).get("h").toString()));
		defenderscountry.setText(country_str);
		final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)exitbattle.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		
		if (country_str.equals("Canada")) {
			defenderflag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (country_str.equals("USA")) {
				defenderflag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (country_str.equals("UK")) {
					defenderflag.setImageResource(R.drawable.ukflag);
				}
			}
		}
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battle_initiated_bg.setVisibility(View.VISIBLE);
						defenderscountry.setText(country_str);
						defenderscountry.setVisibility(View.VISIBLE);
						tempattack_text.setVisibility(View.GONE);
						fightbutton1hit.setVisibility(View.GONE);
						exitbattle.setEnabled(false);
						exitbattle.setLayoutParams(layoutParams);
						exitbattle.setText("YOU ARE WATCHING A BATTLE BETWEEN YOU AND ".concat(attackerstring.toUpperCase()));
						items_button.setVisibility(View.GONE);
						itemsupgraded_battlebutton.setVisibility(View.GONE);
						battle_initiated_bg.setVisibility(View.VISIBLE);
						battle_view_bg.setVisibility(View.GONE);
						tasksitemsequip.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(3000));
	}
	
	
	private void _setBattleAnimationhit() {
		_set_healthbar();
		battlehitanimation.setVisibility(View.VISIBLE);
		vibrator.vibrate(88);
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battlehitanimation.setAlpha((float)1.0d);
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										battlehitanimation.setAlpha((float)0.6d);
										setdata = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														battlehitanimation.setVisibility(View.GONE);
													}
												});
											}
										};
										_timer.schedule(setdata, (int)(66));
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(66));
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(66));
	}
	
	
	private void _setImageDefault() {
		_set_healthbar();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						attack_img.setImageResource(R.drawable.droidbattle);
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						missedattackanimate.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(500));
	}
	
	
	private void _missed_attack_animate() {
		_set_healthbar();
		missedattackanimate.setVisibility(View.VISIBLE);
		missedattackslide.setTarget(missedattackanimate);
		missedattackslide.setPropertyName("translationX");
		missedattackslide.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) - 2500));
		missedattackslide.setRepeatMode(ValueAnimator.REVERSE);
		missedattackslide.setInterpolator(new LinearInterpolator());
		missedattackslide.start();
	}
	
	
	// Values 1, 4, 8, 13, 16, 17 and 19 miss; the other values from 0 to 20 land a hit.
	private void _fight_pick_random(final double _rand) {
		if (_rand == 0.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 1.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 2.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 3.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 4.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 5.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 6.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 7.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 8.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 9.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 10.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 11.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 12.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 13.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 14.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 15.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 16.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 17.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 18.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
		if (_rand == 19.0d) {
			_missed_attack();
			attack_img.setImageResource(R.drawable.droid_miss);
			attack_img.setVisibility(View.VISIBLE);
			_setImageDefault();
			_missed_attack_animate();
		}
		if (_rand == 20.0d) {
			_fight_1_hit();
			_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
			_check_stolen();
			_setImageDefault();
		}
	}
	
	
	
	private void _missed_attack() {
		battle_dialogue.setVisibility(View.VISIBLE);
		battle_dialogue.setText("Attack Missed");
		data.edit().remove("multihit").commit();
		fightbutton_multihit.setEnabled(true);
		fightbutton1hit.setEnabled(true);
		itemsupgraded_battlebutton.setEnabled(true);
		items_button.setEnabled(true);
		if (data.getString("practice", "").equals("true")) {
			defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
		}
		else {
			defender_damage = Double.parseDouble(userinfomap.get((int)(users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
		}
		if (defender_lvl > level_num) {
			health_num = health_num - 15.0d;
		}
		else {
			health_num = health_num - 10.0d;
		}
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battlemap2 = new HashMap<>();
						battlemap2.put("h", String.valueOf((long)(health_num)));
						battlemap2.put("xp1", String.valueOf((long)(xp1_num)));
						battlemap2.put("xp2", String.valueOf((long)(xp2_num)));
						battlemap2.put("l", String.valueOf((long)(level_num)));
						userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
						battlemap2.clear();
						if (!data.getString("practice", "").equals("true")) {
							battlestartedmap = new HashMap<>();
							battlestartedmap.put("as", "missed");
							battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
							battlestartedmap.clear();
						}
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(250));
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(25));
		tempattack = 0.0d;
		data.edit().remove("tempattack1").commit();
		tempattack_text.setText("Temp Attack: 0 damage");
	}
	
	
	private void _set_foodalg() {
		
		
		
		if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
			food1 = 0.1d;
			foodup1 = 0.4d;
		}
		else {
			
			foodup1 = 0.5d;
			food1 = 0.25d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food2 = 0.2d;
			foodup2 = 0.6d;
		}
		else {
			
			foodup2 = 0.75d;
			food2 = 0.5d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food3 = 0.5d;
			foodup3 = 0.8d;
		}
		else {
			
			foodup3 = 1.0d;
			food3 = 0.75d;
		}
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food4 = 1.1d;
			foodup4 = 1.5d;
		}
		else {
			
			foodup4 = 1.75d;
			food4 = 1.25d;
		}
		if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
			food5 = 1.25d;
			foodup5 = 2.0d;
		}
		else {
			
			foodup5 = 2.5d;
			food5 = 1.5d;
		}
	}



    // Eats the selected food item: raises health, uses up food limit, saves the inventory
    // and, for most items, adds to the temporary attack bonus.
    private void _set_health () {
        // item_used must not be null, since equals is called on it. Only these exact lowercase
        // names act: "bread", "chicken", "fish", "potatoes", "apples", "crablegs", "beef",
        // "banana", "frenchfries", "biscuits". Any other value does nothing here except the health
        // bar refresh at the end.
        if (item_used.equals("bread")) {
            // The order of checks decides the message. With full health, "Health Is Full" is shown
            // even when the item is out of stock, and nothing is used up.
            if (health_num < 100) {
                if (bread > 0) {
                    // Bread needs food_number above 0.24, or above 0.09 for a Baker or Store
                    // Owner. Both comparisons are strict, so exactly 0.24 fails for other careers.
                    // The parse of String.valueOf gives back the same double.
                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.24)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.09) && (mycareerr.equals("Baker") || (mycareerr.equals("Store Owner"))))) {
                        health_num = health_num + 5;
                        // The clamp must run before "h" is built so the stored health never goes
                        // above 100. For example, 98 + 5 becomes 100, not 103. The earlier
                        // health_num < 100 check still lets 99 eat a full item.
                        _if_health_gr_100();
                        bread--;
                        // The amount taken off is food1, not the threshold tested above. Nothing
                        // here stops food_number from going below zero after the subtraction.
                        food_number -= food1;
                        imap = new HashMap<>();
                        // Counts are held as doubles but stored as whole-number strings. The
                        // (long) cast truncates toward zero, so 3.0 becomes "3".
                        imap.put("b", String.valueOf((long) (bread)));
                        imap.put("c", String.valueOf((long) (chicken)));
                        imap.put("f", String.valueOf((long) (fish)));
                        imap.put("p", String.valueOf((long) (potatoe)));
                        imap.put("a", String.valueOf((long) (apple)));
                        healthmap = new HashMap<>();
                        // Gson turns the whole first-tier inventory into one JSON string under
                        // "i". updateChildren replaces that child as a unit, so all five counts
                        // are written, not only the one that changed.
                        healthmap.put("i", new Gson().toJson(imap));
                        healthmap.put("h", String.valueOf((long) (health_num)));
                        // DecimalFormat(".00") always prints two decimals and drops the leading
                        // zero below 1, so 0.5 is stored as ".50" and 1.234 as "1.23". Rounding is
                        // half-even and the separator follows the default locale, so anything
                        // reading "fl" back must parse this shape.
                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                        // The user node is keyed by the upper-cased name, so names differing only
                        // in case share one node. Only "i" (or "i2"), "h" and "fl" are sent, and
                        // other children of the node are left as they are.
                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                        healthmap.clear();
                        imap.clear();
                    } else {
                        // Every message is upper-cased before it is shown.
                        _custom_toast("Food limit to low".toUpperCase());
                    }
                } else {
                    _custom_toast("You don't have enough bread".toUpperCase());
                }
            } else {
                _custom_toast("Health Is Full".toUpperCase());
            }
        } else {
            if (item_used.equals("chicken")) {
                if (health_num < 100) {
                    if (chicken > 0) {
                        // Chicken heals 25 and needs food_number above 1.24, or above 1.09 for a
                        // Farmer or Store Owner. It adds 100 to the temporary attack bonus.
                        if (((Double.parseDouble(String.valueOf(food_number)) > 1.24)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.09) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                            health_num = health_num + 25;
                            _if_health_gr_100();
                            chicken--;
                            food_number -= food4;
                            imap = new HashMap<>();
                            imap.put("b", String.valueOf((long) (bread)));
                            imap.put("c", String.valueOf((long) (chicken)));
                            imap.put("f", String.valueOf((long) (fish)));
                            imap.put("p", String.valueOf((long) (potatoe)));
                            imap.put("a", String.valueOf((long) (apple)));
                            healthmap = new HashMap<>();
                            healthmap.put("i", new Gson().toJson(imap));
                            healthmap.put("h", String.valueOf((long) (health_num)));
                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                            healthmap.clear();
                            imap.clear();
                            // The running temporary attack bonus lives in SharedPreferences as a
                            // whole-number string under "tempattack1". A missing or empty value
                            // starts the bonus at this item's amount. Any other value must parse
                            // as a number, or Double.parseDouble throws. Bread, potatoes and
                            // apples never change it.
                            if (data.getString("tempattack1", "").equals("")) {
                                tempattack = 100;
                                // commit() writes synchronously before the label reads
                                // "tempattack1" back, so the text shows the new total. Its boolean
                                // result is not checked.
                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                            } else {
                                // Adds to the stored bonus rather than replacing it. For example,
                                // a stored "100" plus chicken's 100 becomes "200".
                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 100;
                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                            }
                        } else {
                            _custom_toast("Food limit to low".toUpperCase());
                        }
                    } else {
                        _custom_toast("You don't have enough chicken".toUpperCase());
                    }
                } else {
                    _custom_toast("Health Is Full".toUpperCase());
                }
            } else {
                if (item_used.equals("fish")) {
                    if (health_num < 100) {
                        if (fish > 0) {
                            // Fish heals 30 and needs more than 1.49, or more than 1.24 for a
                            // Fisherman or Store Owner. It adds 150 to the bonus.
                            if (((Double.parseDouble(String.valueOf(food_number)) > 1.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.24) && (mycareerr.equals("Fisherman") || (mycareerr.equals("Store Owner"))))) {
                                health_num = health_num + 30;
                                _if_health_gr_100();
                                fish--;
                                food_number -= food5;
                                imap = new HashMap<>();
                                imap.put("b", String.valueOf((long) (bread)));
                                imap.put("c", String.valueOf((long) (chicken)));
                                imap.put("f", String.valueOf((long) (fish)));
                                imap.put("p", String.valueOf((long) (potatoe)));
                                imap.put("a", String.valueOf((long) (apple)));
                                healthmap = new HashMap<>();
                                healthmap.put("i", new Gson().toJson(imap));
                                healthmap.put("h", String.valueOf((long) (health_num)));
                                healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                healthmap.clear();
                                imap.clear();
                                if (data.getString("tempattack1", "").equals("")) {
                                    tempattack = 150;
                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                } else {
                                    tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 150;
                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                }
                            } else {
                                _custom_toast("Food limit to low".toUpperCase());
                            }
                        } else {
                            _custom_toast("You don't have enough fish".toUpperCase());
                        }
                    } else {
                        _custom_toast("Health Is Full".toUpperCase());
                    }
                } else {
                    if (item_used.equals("potatoes")) {
                        if (health_num < 100) {
                            if (potatoe > 0) {
                                // Potatoes heal 10 and need more than 0.49, or more than 0.19 for
                                // a Farmer or Store Owner. There is no attack bonus.
                                if (((Double.parseDouble(String.valueOf(food_number)) > 0.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.19) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                    health_num = health_num + 10;
                                    _if_health_gr_100();
                                    potatoe--;
                                    food_number -= food2;
                                    imap = new HashMap<>();
                                    imap.put("b", String.valueOf((long) (bread)));
                                    imap.put("c", String.valueOf((long) (chicken)));
                                    imap.put("f", String.valueOf((long) (fish)));
                                    imap.put("p", String.valueOf((long) (potatoe)));
                                    imap.put("a", String.valueOf((long) (apple)));
                                    healthmap = new HashMap<>();
                                    healthmap.put("i", new Gson().toJson(imap));
                                    healthmap.put("h", String.valueOf((long) (health_num)));
                                    healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                    userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                    healthmap.clear();
                                    imap.clear();
                                } else {
                                    _custom_toast("Food limit to low".toUpperCase());
                                }
                            } else {
                                _custom_toast("You don't have enough potatoes".toUpperCase());
                            }
                        } else {
                            _custom_toast("Health Is Full".toUpperCase());
                        }
                    } else {
                        if (item_used.equals("apples")) {
                            if (health_num < 100) {
                                if (apple > 0) {
                                    // Apples heal 15 and need more than 0.74, or more than 0.49
                                    // for a Farmer or Store Owner. There is no attack bonus.
                                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.49) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                        health_num = health_num + 15;
                                        _if_health_gr_100();
                                        apple--;
                                        food_number -= food3;
                                        imap = new HashMap<>();
                                        imap.put("b", String.valueOf((long) (bread)));
                                        imap.put("c", String.valueOf((long) (chicken)));
                                        imap.put("f", String.valueOf((long) (fish)));
                                        imap.put("p", String.valueOf((long) (potatoe)));
                                        imap.put("a", String.valueOf((long) (apple)));
                                        healthmap = new HashMap<>();
                                        healthmap.put("i", new Gson().toJson(imap));
                                        healthmap.put("h", String.valueOf((long) (health_num)));
                                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                        healthmap.clear();
                                        imap.clear();
                                    } else {
                                        _custom_toast("Food limit to low".toUpperCase());
                                    }
                                } else {
                                    _custom_toast("You don't have enough apples".toUpperCase());
                                }
                            } else {
                                _custom_toast("Health Is Full".toUpperCase());
                            }
                        } else {
                            // Crab legs are counted in fish2 and saved in the second-tier map
                            // under "i2". The first-tier "i" is not touched by this branch.
                            if (item_used.equals("crablegs")) {
                                if (health_num < 100) {
                                    if (fish2 > 0) {
                                        // The Fisherman and Store Owner bound is the literal
                                        // 1.9900000000000002, so a food_number of exactly 1.99
                                        // fails it, while 2.0 passes. Other careers need more than
                                        // 2.49.
                                        if (((Double.parseDouble(String.valueOf(food_number)) > 2.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.9900000000000002) && (mycareerr.equals("Fisherman") || (mycareerr.equals("Store Owner"))))) {
                                            // Crab legs heal 50, the most of any item, and add 250
                                            // to the bonus.
                                            health_num = health_num + 50;
                                            _if_health_gr_100();
                                            fish2--;
                                            food_number -= foodup5;
                                            // Second-tier items (crab legs, beef, banana, french
                                            // fries, biscuits) rebuild imap2 from the *2 fields.
                                            // Every one of the five must be present because "i2"
                                            // is replaced whole.
                                            imap2 = new HashMap<>();
                                            imap2.put("b", String.valueOf((long) (bread2)));
                                            imap2.put("c", String.valueOf((long) (chicken2)));
                                            imap2.put("f", String.valueOf((long) (fish2)));
                                            imap2.put("p", String.valueOf((long) (potatoe2)));
                                            imap2.put("a", String.valueOf((long) (apple2)));
                                            healthmap = new HashMap<>();
                                            // The second tier goes under "i2" with the same
                                            // b/c/f/p/a keys as "i", so each key's meaning depends
                                            // on which map it sits in.
                                            healthmap.put("i2", new Gson().toJson(imap2));
                                            healthmap.put("h", String.valueOf((long) (health_num)));
                                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                            healthmap.clear();
                                            imap2.clear();
                                            if (data.getString("tempattack1", "").equals("")) {
                                                tempattack = 250;
                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                            } else {
                                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 250;
                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                            }
                                        } else {
                                            _custom_toast("Food limit to low".toUpperCase());
                                        }
                                    } else {
                                        _custom_toast("You don't have enough crab legs".toUpperCase());
                                    }
                                } else {
                                    _custom_toast("Health Is Full".toUpperCase());
                                }
                            } else {
                                if (item_used.equals("beef")) {
                                    if (health_num < 100) {
                                        if (chicken2 > 0) {
                                            // Beef is counted in chicken2. It heals 35, needs more
                                            // than 1.74 (1.49 for a Farmer or Store Owner), and
                                            // adds 200 to the bonus.
                                            if (((Double.parseDouble(String.valueOf(food_number)) > 1.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.49) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                health_num = health_num + 35;
                                                _if_health_gr_100();
                                                chicken2--;
                                                food_number -= foodup4;
                                                imap2 = new HashMap<>();
                                                imap2.put("b", String.valueOf((long) (bread2)));
                                                imap2.put("c", String.valueOf((long) (chicken2)));
                                                imap2.put("f", String.valueOf((long) (fish2)));
                                                imap2.put("p", String.valueOf((long) (potatoe2)));
                                                imap2.put("a", String.valueOf((long) (apple2)));
                                                healthmap = new HashMap<>();
                                                healthmap.put("i2", new Gson().toJson(imap2));
                                                healthmap.put("h", String.valueOf((long) (health_num)));
                                                healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                healthmap.clear();
                                                imap2.clear();
                                                if (data.getString("tempattack1", "").equals("")) {
                                                    tempattack = 200;
                                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                } else {
                                                    tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 200;
                                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                }
                                            } else {
                                                _custom_toast("Food limit to low".toUpperCase());
                                            }
                                        } else {
                                            _custom_toast("You don't have enough beef".toUpperCase());
                                        }
                                    } else {
                                        _custom_toast("Health Is Full".toUpperCase());
                                    }
                                } else {
                                    if (item_used.equals("banana")) {
                                        if (health_num < 100) {
                                            if (apple2 > 0) {
                                                // Banana is counted in apple2. It heals 20, needs
                                                // more than 0.99 (0.79 for a Farmer or Store Owner),
                                                // and adds 75 to the bonus.
                                                if (((Double.parseDouble(String.valueOf(food_number)) > 0.99)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.79) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                    health_num = health_num + 20;
                                                    _if_health_gr_100();
                                                    apple2--;
                                                    food_number -= foodup3;
                                                    imap2 = new HashMap<>();
                                                    imap2.put("b", String.valueOf((long) (bread2)));
                                                    imap2.put("c", String.valueOf((long) (chicken2)));
                                                    imap2.put("f", String.valueOf((long) (fish2)));
                                                    imap2.put("p", String.valueOf((long) (potatoe2)));
                                                    imap2.put("a", String.valueOf((long) (apple2)));
                                                    healthmap = new HashMap<>();
                                                    healthmap.put("i2", new Gson().toJson(imap2));
                                                    healthmap.put("h", String.valueOf((long) (health_num)));
                                                    healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                    userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                    healthmap.clear();
                                                    imap2.clear();
                                                    if (data.getString("tempattack1", "").equals("")) {
                                                        tempattack = 75;
                                                        data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                        tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                    } else {
                                                        tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 75;
                                                        data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                        tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                    }
                                                } else {
                                                    _custom_toast("Food limit to low".toUpperCase());
                                                }
                                            } else {
                                                _custom_toast("You don't have enough bananas".toUpperCase());
                                            }
                                        } else {
                                            _custom_toast("Health Is Full".toUpperCase());
                                        }
                                    } else {
                                        if (item_used.equals("frenchfries")) {
                                            if (health_num < 100) {
                                                if (potatoe2 > 0) {
                                                    // French fries are counted in potatoe2. They heal
                                                    // 15, need more than 0.74 (0.59 for a Farmer or
                                                    // Store Owner), and add 50 to the bonus.
                                                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.59) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                        health_num = health_num + 15;
                                                        _if_health_gr_100();
                                                        potatoe2--;
                                                        food_number -= foodup2;
                                                        imap2 = new HashMap<>();
                                                        imap2.put("b", String.valueOf((long) (bread2)));
                                                        imap2.put("c", String.valueOf((long) (chicken2)));
                                                        imap2.put("f", String.valueOf((long) (fish2)));
                                                        imap2.put("p", String.valueOf((long) (potatoe2)));
                                                        imap2.put("a", String.valueOf((long) (apple2)));
                                                        healthmap = new HashMap<>();
                                                        healthmap.put("i2", new Gson().toJson(imap2));
                                                        healthmap.put("h", String.valueOf((long) (health_num)));
                                                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                        healthmap.clear();
                                                        imap2.clear();
                                                        if (data.getString("tempattack1", "").equals("")) {
                                                            tempattack = 50;
                                                            data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                            tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                        } else {
                                                            tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 50;
                                                            data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                            tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                        }
                                                    } else {
                                                        _custom_toast("Food limit to low".toUpperCase());
                                                    }
                                                } else {
                                                    _custom_toast("You don't have enough french fries".toUpperCase());
                                                }
                                            } else {
                                                _custom_toast("Health Is Full".toUpperCase());
                                            }
                                        } else {
                                            if (item_used.equals("biscuits")) {
                                                if (health_num < 100) {
                                                    if (bread2 > 0) {
                                                        // Biscuits are counted in bread2. They heal 10, need
                                                        // more than 0.49 (0.39 for a Baker or Store Owner),
                                                        // and add 20 to the bonus.
                                                        if (((Double.parseDouble(String.valueOf(food_number)) > 0.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.39) && (mycareerr.equals("Baker") || (mycareerr.equals("Store Owner"))))) {
                                                            health_num = health_num + 10;
                                                            _if_health_gr_100();
                                                            bread2--;
                                                            food_number -= foodup1;
                                                            imap2 = new HashMap<>();
                                                            imap2.put("b", String.valueOf((long) (bread2)));
                                                            imap2.put("b", String.valueOf((long) (bread2)));
                                                            imap2.put("c", String.valueOf((long) (chicken2)));
                                                            imap2.put("f", String.valueOf((long) (fish2)));
                                                            imap2.put("p", String.valueOf((long) (potatoe2)));
                                                            imap2.put("a", String.valueOf((long) (apple2)));
                                                            healthmap = new HashMap<>();
                                                            healthmap.put("i2", new Gson().toJson(imap2));
                                                            healthmap.put("h", String.valueOf((long) (health_num)));
                                                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                            healthmap.clear();
                                                            imap2.clear();
                                                            if (data.getString("tempattack1", "").equals("")) {
                                                                tempattack = 20;
                                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                            } else {
                                                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 20;
                                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                            }
                                                        } else {
                                                            _custom_toast("Food limit to low".toUpperCase());
                                                        }
                                                    } else {
                                                        _custom_toast("You don't have enough biscuits".toUpperCase());
                                                    }
                                                } else {
                                                    _custom_toast("Health Is Full".toUpperCase());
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
        // Runs after every path, including the toast-only paths and unmatched item names, so the
        // bar always reflects health_num.
        _set_healthbar();
    }


    /**
     * Caps health at 100 and leaves smaller values, including negative ones, unchanged. It must
     * run after a heal is added and before health is saved or shown.
     */
    private void _if_health_gr_100 () {
        if (health_num > 100) {
            health_num = 100;
        }
    }




	
    /**
     * Gold charged for the food-limit boost. It is set when either items dialog is built with a
     * limit below 15, and it stays 0 until then.
     * A tap on the boost sets it again from the limit as it is then.
     */
	private double boostfood = 0;
	

	
	
	
	
	
	



	/**
	 * Builds and shows the items dialog, where the player eats food or buys a higher daily food
	 * limit. Food clicks are wired only if food_number was above 0 when the dialog opened. Once
	 * wired, they stay active while it is open.
	 */
	private void _items_dialog() {final AlertDialog dialog;
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
		final View inflater = getLayoutInflater().inflate(R.layout.items, null);
		
		builder.setView(inflater);
		dialog = builder.create();
		
		// The dialog ignores back presses and outside taps, so it closes only through the exit
		// button or a successful boost.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		
		final TextView boostFoodLimit =
									(TextView) inflater.findViewById(R.id.boost_foodlimit);
		final TextView boostFoodRequires =
									(TextView) inflater.findViewById(R.id.boostfoodrequires);
		final LinearLayout linearmainbg = 
								(LinearLayout) inflater.findViewById(R.id.linearmainbg);
		final LinearLayout breadbg =
								(LinearLayout) inflater.findViewById(R.id.breadbg);
		final ImageView breadImage =
								(ImageView) inflater.findViewById(R.id.breadimg);
	
		final TextView bread_num = (TextView) inflater.findViewById(R.id.bread_num);
		
		
		final LinearLayout applebg =
								(LinearLayout) inflater.findViewById(R.id.applebg);
		final ImageView appleImage =
								(ImageView) inflater.findViewById(R.id.appleimg);
		final TextView apple_num = (TextView) inflater.findViewById(R.id.apple_num);
		
		
		final LinearLayout fish_bg = 
								(LinearLayout) inflater.findViewById(R.id.fish_bg);
		final ImageView fishImage =
								(ImageView) inflater.findViewById(R.id.fishimg);
		final TextView fishnum =
								(TextView) inflater.findViewById(R.id.fishnum);
		
		
		final LinearLayout chicken_bg = 
								(LinearLayout) inflater.findViewById(R.id.chicken_bg);
		final LinearLayout potatoes_bg =
								(LinearLayout) inflater.findViewById(R.id.potatoes_bg);
		final ImageView chickenImage =
								(ImageView) inflater.findViewById(R.id.chicken_img);
		final TextView chicken_num =
								(TextView) inflater.findViewById(R.id.chicken_num);
		final ImageView potatoesImage =
								(ImageView) inflater.findViewById(R.id.potatoes_img);
		final TextView potatoe_num =
								(TextView) inflater.findViewById(R.id.potatoe_num);
		
		
		final TextView foodlimit = (TextView) inflater.findViewById(R.id.foodlimittext);
		final TextView exitFoodButton = 
									(TextView) inflater.findViewById(R.id.exitfood);
		final ImageView itemshealthbarimage =
										(ImageView) inflater.findViewById(R.id.itemshealthbarimg);
		final TextView healthtxt = 
									(TextView) inflater.findViewById(R.id.itemshealthtxt);
		final TextView food1Label = 
									(TextView) inflater.findViewById(R.id.c1);
		final TextView food2Label = 
									(TextView) inflater.findViewById(R.id.c2);
		final TextView food3Label = 
									(TextView) inflater.findViewById(R.id.c3);
		final TextView food4Label = 
									(TextView) inflater.findViewById(R.id.c4);
		final TextView food5Label =
									(TextView) inflater.findViewById(R.id.c5);

		// slides up from the bottom of the screen
		linearmainbg.setTranslationY(linearmainbg.getTranslationY() + SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
		_dialog_slide_up(linearmainbg);

		// button to exit the food limit and items dialog box
		exitFoodButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View _view) {
				
				_allbutton_animation(exitFoodButton);
				
				_dialog_slide_out(linearmainbg);
				
				// Dismissal waits 500 ms so the slide-out started above has time to play before
				// the window goes away.
				new Handler().postDelayed(new Runnable() {
					
					@Override public void run() {
						dialog.dismiss();
					}
				}, 500);
				
			}
		});

		//
		// boosts the user's food limit if that player has the gold needed to do it
		//
		boostFoodLimit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View _view) {
				
				_allbutton_animation(boostFoodLimit);
				
				// A boost costs 15 minus the current food_number, so it needs gold of at least
				// that amount. For example, food_number 9.5 needs 5.5 gold.
				if (gold_num > 15-food_number 
						|| gold_num == 15-food_number) {
					_custom_toast(("You Boosted Your Daily Food Limit"));
					
					dialog.dismiss();
					
					reset = new HashMap<>();
					// The limit is written as the string "15", while gold is written as a double.
					reset.put("fl", "15");
					boostfood = 15 - food_number;
					// The gold deducted is boostfood, the cost worked out again at the click,
					// as a meal in the open dialog may have lowered the limit.
					reset.put("g", (gold_num - boostfood));
					// The user record is keyed by the upper-cased username, so every read and
					// write of it must use the same casing.
					userlistinfo.child(usernamestr.toUpperCase()
							.toString())
							.updateChildren(reset);
					reset.clear();
					// The new limit and gold are read back for the next meal and boost.
					_reset_all_views_data();
				} else {
					
					if (gold_num < 15-food_number) {
						_custom_toast(("You Don't Have Enough Gold To Boost Your Limit").toUpperCase());
					}
				}
			}
		});

		// food can only be eaten while some of the daily food limit is left
		if (food_number > 0) {
			
			//
			// eats a potato
			//
			potatoes_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					// Health and stock are recalculated first, so the count, fight controls and
					// labels below show the state after eating.
					_allbutton_animation(potatoes_bg);
					
					item_used = "potatoes";
					
					_set_health();
					
					potatoe_num.setText(String.valueOf((long) potatoe));
	
					// Above 5 health the fight controls are shown and enabled again. This method
					// never hides them.
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					// The day key is the short month name plus the two-digit day of foodcal, for
					// example "Mar07" in an English locale, and it holds no year. A stored literal
					// "null" or any other value resets the food day before _setfood runs.
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
					
					// _setfood runs after any day reset, so the limit it works from belongs to the
					// current day.
					_setfood();
					
					
					// The ".00" pattern has no required integer digit. 7.5 shows as "7.50", 0.25
					// as ".25" and 0 as ".00".
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats a piece of bread
			//
			breadbg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View _view) {
					_allbutton_animation(breadbg);
					
					item_used = "bread";
					
					_set_health();
					
					bread_num.setText(String.valueOf((long) bread));
	
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
					
				
					_setfood();
					
		
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats an apple
			//
			applebg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(applebg);
					
					item_used = "apples";
					
					_set_health();
					
					apple_num.setText(String.valueOf((long) apple));
					
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
				
					_setfood();
					
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats a fish
			//
			fish_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(fish_bg);
					
					
					item_used = "fish";
					
					_set_health();
					
					fishnum.setText(String.valueOf((long) fish));
					
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						
						_reset_food_day();
					}
					
				
					_setfood();
					
				
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
	
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
					
				}
			});
			
			//
			// eats some chicken
			//
			chicken_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(chicken_bg);
					
					item_used = "chicken";
					
					_set_health();
					
					chicken_num.setText(String.valueOf((long) chicken));
	
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						
						_reset_food_day();
					}
				
					_setfood();
					
					
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
		
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
					
				}
			});
		}
		
		if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
			// food1 is a double, so a value of 2 shows as "-2.0 FL".
			food1Label.setText("-".concat(String.valueOf(food1).concat(" FL")));
		} else {
			
			food1Label.setText("-".concat(String.valueOf(food1).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food2Label.setText("-".concat(String.valueOf(food2).concat(" FL")));
		} else {
			
			food2Label.setText("-".concat(String.valueOf(food2).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food3Label.setText("-".concat(String.valueOf(food3).concat(" FL")));
		} else {
			
			food3Label.setText("-".concat(String.valueOf(food3).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food4Label.setText("-".concat(String.valueOf(food4).concat(" FL")));
		} else {
			
			food4Label.setText("-".concat(String.valueOf(food4).concat(" FL")));
		}
		
		if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
			food5Label.setText("-".concat(String.valueOf(food5).concat(" FL")));
		} else {
			food5Label.setText("-".concat(String.valueOf(food5).concat(" FL")));
		}
		
		// The boost button shows only below 15 and hides at exactly 15. Above 15 neither branch
		// runs, so both views keep their layout visibility.
		if (food_number == 15) {
			boostFoodLimit.setVisibility(View.GONE);
			boostFoodRequires.setVisibility(View.GONE);
		} else {
			if (food_number < 15){
				boostFoodLimit.setVisibility(View.VISIBLE);
				boostFoodRequires.setVisibility(View.VISIBLE);
				// For example, food_number 12.5 gives boostfood 2.5, but the label below shows
				// "Requires 2 gold" because of the cast to long.
				boostfood = 15 - food_number;
				boostFoodRequires.setText("Requires ".concat(String.valueOf((long) (15 - food_number)).concat(" gold")));
			}
		}
		
		_set_healthbar_items(itemshealthbarimage);
		
		healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
		// Style 1 is Typeface.BOLD.
		exitFoodButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		boostFoodLimit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		
		_black_corners(exitFoodButton);
		_black_corners(breadbg);
		_black_corners(applebg);
		_black_corners(fish_bg);
		_black_corners(chicken_bg);
		_black_corners(potatoes_bg);
		
		_round_corners_white(appleImage);
		_round_corners_white(fishImage);
		_round_corners_white(chickenImage);
		_round_corners_white(potatoesImage);
		_round_corners_white(breadImage);
		
		_black_corners(boostFoodLimit);
		
		// Counts are cast to long, so any fraction is dropped from the display.
		bread_num.setText(String.valueOf((long) (bread)));
		apple_num.setText(String.valueOf((long) (apple)));
		fishnum.setText(String.valueOf((long) (fish)));
		chicken_num.setText(String.valueOf((long) (chicken)));
		potatoe_num.setText(String.valueOf((long) (potatoe)));
		
		foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
		
	}














    private ImageView _drawer_rank_image;




    /**
     * Builds and shows the food dialog: item counts, each item's limit cost, current health and
     * the option to buy the limit back up to 15.
     */
    private void _upgraded_items_dialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(GameActivity.this);
                View inflate = getLayoutInflater().inflate(R.layout.items2, null);
                dialog.setView(inflate);
                AlertDialog alertDialog = dialog.create();

                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.setCancelable(true);
                // The window background is transparent, so only the inflated layout's own shape
                // shows around the panel.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();


                final TextView boostFoodLimit = (TextView) inflate.findViewById(R.id.boost_foodlimit);
                final TextView requiresText = (TextView) inflate.findViewById(R.id.boostfoodrequires);

                final LinearLayout linearmainbg = (LinearLayout) inflate.findViewById(R.id.linearmainbg);
                LinearLayout breadbg = (LinearLayout) inflate.findViewById(R.id.breadbg);
                ImageView breadImage = (ImageView) inflate.findViewById(R.id.breadimg);
                TextView bread_num = (TextView) inflate.findViewById(R.id.bread_num);
                LinearLayout applebg = (LinearLayout) inflate.findViewById(R.id.applebg);
                ImageView appleImage = (ImageView) inflate.findViewById(R.id.appleimg);
                TextView apple_num = (TextView) inflate.findViewById(R.id.apple_num);
                LinearLayout fish_bg = (LinearLayout) inflate.findViewById(R.id.fish_bg);
                ImageView fishImage = (ImageView) inflate.findViewById(R.id.fishimg);
                TextView fishnum = (TextView) inflate.findViewById(R.id.fishnum);
                LinearLayout chicken_bg = (LinearLayout) inflate.findViewById(R.id.chicken_bg);
                LinearLayout potatoes_bg = (LinearLayout) inflate.findViewById(R.id.potatoes_bg);
                ImageView chickenImage = (ImageView) inflate.findViewById(R.id.chicken_img);
                TextView chicken_num = (TextView) inflate.findViewById(R.id.chicken_num);
                ImageView potatoImage = (ImageView) inflate.findViewById(R.id.potatoes_img);
                TextView potatoe_num = (TextView) inflate.findViewById(R.id.potatoe_num);
                TextView foodlimit = (TextView) inflate.findViewById(R.id.foodlimittext);
                final TextView exitfoodbutton = (TextView) inflate.findViewById(R.id.exitfood2);
                final ImageView itemshealthbarimage = (ImageView) inflate.findViewById(R.id.itemshealthbarimg);
                final TextView healthtxt = (TextView) inflate.findViewById(R.id.itemshealthtxt);

                final TextView costText1 = (TextView) inflate.findViewById(R.id.c1);
                final TextView costText2 = (TextView) inflate.findViewById(R.id.c2);
                final TextView costText3 = (TextView) inflate.findViewById(R.id.c3);
                final TextView costText4 = (TextView) inflate.findViewById(R.id.c4);
                final TextView costText5 = (TextView) inflate.findViewById(R.id.c5);

                // Pushes the panel down by one full display height so it starts off-screen before
                // the slide-up runs.
                linearmainbg.setTranslationY(linearmainbg.getTranslationY() + SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));

                // Slide the dialog in from below the screen
                _dialog_slide_up(linearmainbg);

                exitfoodbutton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        _allbutton_animation(exitfoodbutton);
                        _dialog_slide_out(linearmainbg);
                        // The dismiss waits 500 ms so the slide-out can play while the window is
                        // still open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alertDialog.dismiss();
                            }
                        }, 500);

                    }
                });
                boostFoodLimit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _allbutton_animation(boostFoodLimit);

                        // Same as gold_num >= 15 - food_number. With a limit of 9, at least 6 gold
                        // is needed.
                        if (gold_num > 15 - food_number || gold_num == 15 - food_number) {
                            _custom_toast(("You Boosted Your Daily Food Limit"));
                            // The dialog closes before the write, and the write goes to Firebase
                            // without waiting for a result.
                            alertDialog.dismiss();
                            reset = new HashMap<>();
                            // The limit is stored as the string "15", while the new gold total is
                            // stored as a number.
                            reset.put("fl", "15");
                            boostfood = 15 - food_number;
                            // Charges boostfood, worked out again from the current limit, which a
                            // meal in the open dialog may have lowered.
                            reset.put("g", (gold_num - boostfood));
                            // updateChildren changes only the "fl" and "g" keys and leaves the
                            // rest of the player record as it is.
                            userlistinfo.child(usernamestr.toUpperCase().toString()).updateChildren(reset);
                            reset.clear();
                            // The new limit and gold are read back for the next meal and boost.
                            _reset_all_views_data();
                        } else if (gold_num < 15 - food_number) {
                            _custom_toast("You Don't Have Enough Gold To Boost Your Limit".toUpperCase());
                        }

                    }
                });
                // Item tiles get click listeners only if the limit is above zero when the dialog
                // opens. With a limit of 0 they stay inert for the life of this dialog.
                if (food_number > 0) {
                    potatoes_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(potatoes_bg);
                            // The recorded name differs from the tile: the potato tile records
                            // "frenchfries". Keep the string exactly as it is.
                            item_used = "frenchfries";
                            _set_health();
                            // Counts come from the "2" fields and are cut to whole numbers, so 3.7
                            // shows "3".
                            potatoe_num.setText(String.valueOf((long) (potatoe2)));
                            // Fight controls are re-shown only above 5 health. They are never
                            // hidden here when health is 5 or less.
                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);


                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            // The literal string "null" marks a food day that was never set, and
                            // it always leads to a reset.
                            if (!foodday.equals("null")) {
                                // The food day is the month abbreviation plus a two-digit day, for
                                // example "Mar07". It carries no year, and the month text follows
                                // the default locale. A match recomputes the limit; any other
                                // value resets the day first.
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    // The ".00" pattern drops the leading zero below 1, so 0.5
                                    // shows ".50" and 12 shows "12.00".
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    // The reset must run before _setfood() so the limit is
                                    // recomputed for the new day.
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    breadbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(breadbg);
                            item_used = "biscuits";
                            _set_health();
                            bread_num.setText(String.valueOf((long) (bread2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }

                        }
                    });
                    applebg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(applebg);
                            item_used = "banana";
                            _set_health();

                            apple_num.setText(String.valueOf((long) (apple2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    fish_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(fish_bg);
                            item_used = "crablegs";
                            _set_health();

                            fishnum.setText(String.valueOf((long) (fish2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    chicken_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(chicken_bg);
                            item_used = "beef";
                            _set_health();

                            chicken_num.setText(String.valueOf((long) (chicken2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });

                }
                // Show the food-limit cost of each item

                if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
                    costText1.setText("-".concat(String.valueOf(foodup1).concat(" FL")));
                } else {
                    costText1.setText("-".concat(String.valueOf(foodup1).concat(" FL")));
                }
                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText2.setText("-".concat(String.valueOf(foodup2).concat(" FL")));
                } else {
                    costText2.setText("-".concat(String.valueOf(foodup2).concat(" FL")));
                }

                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText3.setText("-".concat(String.valueOf(foodup3).concat(" FL")));
                } else {
                    costText3.setText("-".concat(String.valueOf(foodup3).concat(" FL")));
                }
                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText4.setText("-".concat(String.valueOf(foodup4).concat(" FL")));
                } else {
                    costText4.setText("-".concat(String.valueOf(foodup4).concat(" FL")));
                }

                if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
                    costText5.setText("-".concat(String.valueOf(foodup5).concat(" FL")));
                } else {
                    costText5.setText("-".concat(String.valueOf(foodup5).concat(" FL")));
                }

                // Offer the limit boost only while the daily food limit is below 15
                if (food_number == 15) {
                    boostFoodLimit.setVisibility(View.GONE);
                    requiresText.setVisibility(View.GONE);
                } else if (food_number < 15) {
                    boostFoodLimit.setVisibility(View.VISIBLE);
                    requiresText.setVisibility(View.VISIBLE);
                    // Example: a limit of 9 gives a boost cost of 6 and "Requires 6 gold".
                    boostfood = 15 - food_number;
                    // The label truncates the cost. With a limit of 9.5 it reads "Requires 5
                    // gold", while the button needs 5.5.
                    requiresText.setText("Requires ".concat((String.valueOf((long) (15 - food_number)).concat(" gold"))));
                }


                _set_healthbar_items(itemshealthbarimage);
                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));


                // The font is loaded from assets again on every call.
                exitfoodbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);
                boostFoodLimit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);
                _black_corners(exitfoodbutton);
                _black_corners(breadbg);
                _black_corners(applebg);
                _black_corners(fish_bg);
                _black_corners(chicken_bg);
                _black_corners(potatoes_bg);
                _round_corners_white(appleImage);
                _round_corners_white(fishImage);
                _round_corners_white(chickenImage);
                _round_corners_white(potatoImage);
                _round_corners_white(breadImage);
                _black_corners(boostFoodLimit);
                // Sets the initial counts. The tile listeners refresh their own count after each
                // use.
                bread_num.setText(String.valueOf((long) (bread2)));
                apple_num.setText(String.valueOf((long) (apple2)));
                fishnum.setText(String.valueOf((long) (fish2)));
                chicken_num.setText(String.valueOf((long) (chicken2)));
                potatoe_num.setText(String.valueOf((long) (potatoe2)));
                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));

}

    /**
     * Rebuilds the item string lists from players_itemlist, then parses the first entry of each
     * list into the item fields after 20 ms on the UI thread.
     */
    private void _set_items() {
        b.clear();
        a.clear();
        f.clear();
        c.clear();
        p.clear();

            itemsize = 0d;
            // Every map in players_itemlist must hold the keys b, a, f, c and p. A missing key
            // throws NullPointerException on toString().
            for (int i = 0; i<players_itemlist.size(); i ++ ){
                b.add(players_itemlist.get((int)itemsize).get("b").toString());
                a.add(players_itemlist.get((int)itemsize).get("a").toString());
                f.add(players_itemlist.get((int)itemsize).get("f").toString());
                c.add(players_itemlist.get((int)itemsize).get("c").toString());
                p.add(players_itemlist.get((int)itemsize).get("p").toString());
            }
        // setdata is a shared field and is replaced here. A task already handed to _timer still
        // runs.
        setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only index 0 is read. An empty players_itemlist throws
                                // IndexOutOfBoundsException here, and non-numeric text throws
                                // NumberFormatException.
                                bread = Double.parseDouble(b.get(0));
                                apple = Double.parseDouble(a.get(0));
                                fish = Double.parseDouble(f.get(0));
                                chicken = Double.parseDouble(c.get(0));
                                potatoe = Double.parseDouble(p.get(0));

                            }
                        });
                    }
                };
                // schedule throws IllegalStateException if _timer has already been cancelled.
                _timer.schedule(setdata, 20);


    }

    /**
     * Saves attack, both xp values and level as whole-number strings, then hides the training
     * result texts after 10 seconds.
     */
    private void _set_strength() {
        strengthmap = new HashMap<>();
        // Gained strength is added before truncating: 12 + 3.6 is stored as "15".
        strengthmap.put("atk", String.valueOf((long) (attack_num + strength_gained)));
        strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
        strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
        strengthmap.put("l", String.valueOf((long)(level_num)));
        // The record key is the upper-cased username, the same key the food boost writes to.
        userlistinfo.child(usernamestr.toUpperCase())
                .updateChildren(strengthmap);
        // The fields above are written as strings, unlike the numeric gold written by the boost.
        strengthmap.clear();
        setdata = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       // The task runs on the timer thread, so the view changes are posted to the
                       // UI thread.
                       youmadethecompany.setVisibility(View.GONE);
                       yougained.setVisibility(View.GONE);
                       comeback.setVisibility(View.GONE);
                       training_session.setVisibility(View.GONE);
                    }
                });
            }
        };
        _timer.schedule(setdata, 10000);
    }


    /**
     * Sets the drawer badge from rank_str. Rookie and Private share one image. A rank not listed
     * leaves the current image unchanged, and a null rank_str throws NullPointerException.
     */
    private void _set_rank_imgs() {
        if (!rank_str.equals("Rookie") && !rank_str.equals("Private")) {
                if (rank_str.equals("Private First Class")) {
                    _drawer_rank_image.setImageResource(R.drawable.privatefirstclass);
                } else if (rank_str.equals("Corporal")) {
                    _drawer_rank_image.setImageResource(R.drawable.corporal);
                } else if (rank_str.equals("Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeant);
                } else if (rank_str.equals("Staff Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.staffsergeant);
                } else if (rank_str.equals("Sergeant First Class")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantfirstclass);
                } else if (rank_str.equals("Master Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.mastersergeant);
                } else if (rank_str.equals("First Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.firstsergeant);
                } else if (rank_str.equals("Sergeant Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantmajor);
                } else if (rank_str.equals("Command Sergeant Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.commandsergeantmajor);
                } else if (rank_str.equals("Sergeant Major of the Army")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantarmymajor);
                } else if (rank_str.equals("Second Lieutenant")) {
                    _drawer_rank_image.setImageResource(R.drawable.seconlieutenant);
                } else if (rank_str.equals("First Lieutenant")) {
                    _drawer_rank_image.setImageResource(R.drawable.firstlieutenant);
                } else if (rank_str.equals("Captain")) {
                    _drawer_rank_image.setImageResource(R.drawable.captain);
                } else if (rank_str.equals("Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.major);
                } else if (rank_str.equals("Lieutenant Colonel")) {
                    _drawer_rank_image.setImageResource(R.drawable.lieutenantcolonel);
                } else if (rank_str.equals("Brigadier General")) {
                    _drawer_rank_image.setImageResource(R.drawable.brigadiergeneral);
                } else if (rank_str.equals("Major General")) {
                    _drawer_rank_image.setImageResource(R.drawable.majorgeneral);
                } else if (rank_str.equals("Lieutenant General")) {
                    _drawer_rank_image.setImageResource(R.drawable.lieutenantgeneral);
                } else if (rank_str.equals("General")) {
                    _drawer_rank_image.setImageResource(R.drawable.generall);
                } else if (rank_str.equals("General of the Army")) {
                    _drawer_rank_image.setImageResource(R.drawable.generalofarmy);
                } else if (rank_str.equals("Master Of War")) {
                    _drawer_rank_image.setImageResource(R.drawable.masterofwarnew);
                }
        } else {
            _drawer_rank_image.setImageResource(R.drawable.privaterank);
        }
    }
    



    private TextView player_stats;
    private TextView upgraded_items_main;
    private TextView items_button_main;
    private TextView myprofile_button;
    private TextView attack_practice;
    private TextView allequip;
    private TextView exitmyarmorlist;
    private TextView weeklywartxt;
    private TextView employeeinfo_changesalary;
    private TextView employeeinfo_production;
    private TextView exit_employeeinfo;
    private TextView exitequipmentview;
    private TextView exitproduction;
    private TextView backbuttoncareer;
    private TextView withdraw_money_button;
    private TextView upgrade_business;
    private TextView add_money_button;
    private TextView exitmyequipment;
    private TextView exitcoworkersemployees;
    private TextView exitmyemployees;
    private TextView coworkers_button;
    private TextView playerstatstext;
    private TextView levelsstext;
    private TextView rankstext;
    private TextView achievetext;
    private TextView achievement_button;
    private TextView levelsbutton;
    private TextView ranking_button;
    private TextView myequip;
    private TextView myequipment;
    private TextView employernametxt;
    private TextView myworkers_txt;
    private TextView foodmarkettxt;
    private TextView battle_txt;
    private TextView sellgold_button;
    private TextView sellitems_button;
    private TextView play_market_button;
    private TextView monetary_market_button;
    private TextView job_market_button;
    private TextView recruit_friend_butt;
    private TextView foodmarket_button;
    private TextView itemnametxt;
    private TextView sell_quantity;
    private TextView pricetxt;
    private TextView post_item_button;
    private TextView market_button;
    private TextView upgradeequiparmor1;
    private TextView upgradeequiparmor2;
    private TextView upgradeequiparmor3;
    private TextView upgradeequiparmor4;
    private TextView upgradeequiparmor5;
    private TextView upgradeequipweapon;
    private TextView equiparmor1;
    private TextView equiparmor2;
    private TextView equiparmor3;
    private TextView equiparmor4;
    private TextView equiparmor5;
    private TextView equipweapon;
    private TextView my_career;
    private TextView myemployees_button;
    private TextView work_career;
    private TextView switch_career_path;
    private TextView choose_career_button;
    private TextView businessname;
    private TextView completejobpost;
    private TextView postjob_button;
    private TextView coworkeremployertxt;
    private TextView coworker_txt;
    private TextView combinearmor;
    private TextView cancelcombine;

    /**
     * Reads the war node once through a single-value listener and does not keep watching it. The
     * result arrives later in onDataChange, so the lists and fields are not filled when this
     * method returns. Firebase delivers the callback on the main thread, so the view update in it
     * needs no thread hop.
     */
    private void _set_war_info () {
        warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot _dataSnapshot) {

                // A new list is built on every call instead of clearing the old one, so a list
                // handed out earlier is not changed by a later read.
                warinfomap = new ArrayList<HashMap<String, Object>>();
                // If one child fails to convert, the catch ends the whole loop. Children read
                // before the failure stay in warinfomap, and the code below runs on that shorter
                // list.
                try {
                    GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                    for (DataSnapshot _data : _dataSnapshot.getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        warinfomap.add(_map);
                    }
                }
                catch (Exception _e) {
                    _e.printStackTrace();
                }

                // The lists are cleared before refilling so that repeated calls replace the data
                // rather than append to it.
                canada_.clear();
                usa_.clear();
                uk_.clear();
                daystarted.clear();
                wday.clear();

                warinfonum = 0;
                // The five lists stay index-aligned: position k in canada_, usa_, uk_, daystarted
                // and wday all come from the k-th child in snapshot order. Every child must carry
                // "c", "u", "uk", "d" and "wd", because toString() on a missing key throws
                // NullPointerException.
                for(int _repeat41 = 0; _repeat41 < (int)(warinfomap.size()); _repeat41++) {

                    canada_.add(warinfomap.get((int)warinfonum).get("c").toString());
                    usa_.add(warinfomap.get((int)warinfonum).get("u").toString());
                    uk_.add(warinfomap.get((int)warinfonum).get("uk").toString());
                    daystarted.add(warinfomap.get((int)warinfonum).get("d").toString());
                    wday.add(warinfomap.get((int)warinfonum).get("wd").toString());
                    // warinfonum advances in step with _repeat41, so both hold the same index on
                    // every pass. It is a double, so it is cast to int for get().
                    warinfonum++;
                }

                // Entry 0 is read without a size check, so the node must hold at least one child.
                // With none, get(0) throws IndexOutOfBoundsException inside the callback. For
                // example, "d" = "12" shows "Day: 12" and sets setwardaynum to 12.0.
                day_started.setText("Day: ".concat(warinfomap.get((int)0).get("d").toString()));
                // "c", "u", "uk" and "d" go through toString() before parseDouble, so they may be
                // stored as numbers or as numeric text. Any other text throws
                // NumberFormatException, and then the later fields and _setwar_day() are skipped.
                canadadamage = Double.parseDouble(warinfomap.get((int)0).get("c").toString());
                usadamage = Double.parseDouble(warinfomap.get((int)0).get("u").toString());
                ukdamage = Double.parseDouble(warinfomap.get((int)0).get("uk").toString());
                setwardaynum = Double.parseDouble(warinfomap.get((int)0).get("d").toString());
                warday_str = warinfomap.get((int)0).get("wd").toString();
                // This runs only after all five values from entry 0 are assigned, so any read of
                // those fields here sees this snapshot and not an earlier one.
                _setwar_day();
            }
            // A cancelled or denied read changes nothing: the lists, the damage fields and the day
            // label keep their previous values.
            @Override
            public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    /**
     * Every view named here must already be bound before this is called, or setTypeface throws
     * NullPointerException. Each line loads its own Typeface from assets, and a missing asset path
     * makes createFromAsset throw.
     */
    private void _set_fonts () {
        // Information labels use font2 with style 0, which is Typeface.NORMAL.
        day_started.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        date_n_time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        tasks_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        player_health.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        tempattack_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defendersdamage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defenderscountry.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defenderslvl.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defendersname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        // Buttons and headings use font1 with style 1, which is Typeface.BOLD. Android synthesizes
        // bold when the font file has no bold face.
        attack_practice.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        allequip.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyarmorlist.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        weeklywartxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employeeinfo_changesalary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employeeinfo_production.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exit_employeeinfo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitequipmentview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitproduction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        backbuttoncareer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        withdraw_money_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgrade_business.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        add_money_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyequipment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitcoworkersemployees.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyemployees.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworkers_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        quit_job.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        playerstatstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        levelsstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        rankstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        achievetext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        achievement_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        levelsbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        ranking_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        player_stats.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myequip.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myequipment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employernametxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myworkers_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        // work and training_button are Buttons rather than TextViews. Button extends TextView, so
        // it takes the same two-argument setTypeface call.
        work.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        training_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        fightbutton_multihit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        fightbutton1hit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        foodmarkettxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitbattle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        battle_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        itemsupgraded_battlebutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        items_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgraded_items_main.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        items_button_main.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myprofile_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        stat_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        job_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        armormarket_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        recruit_friend_butt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        freegold_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        freerank_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sellgold_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sellitems_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        play_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        monetary_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        foodmarket_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        itemnametxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sell_quantity.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        pricetxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        post_item_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equipment_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        tasks_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        chat_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        home_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequipweapon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equipweapon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        my_career.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myemployees_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        work_career.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        switch_career_path.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        choose_career_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        businessname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        completejobpost.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        postjob_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworkeremployertxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworker_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        combinearmor.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        cancelcombine.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
    }


	private ListView listviewarmor_market ;
	private ListView listview_foodmarket;
	private LinearLayout not_home_view;
	private ListView listview_jobs;
	private ProgressBar progressbarfood;





	private EditText sellprice_num;
	private EditText sellquantity_num;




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
			buyermap.put("m", String.valueOf((long)(buyermoneyleft)));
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
		_set_data();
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
			buyermap.put("m", String.valueOf((long)(buyermoneyleft)));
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
		_set_data();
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
			buyermap.put("m", String.valueOf((long)(buyermoneyleft)));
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
		// The second-tier foods sold come out of "i2".
		reset = new HashMap<>();
		reset.put("a", String.valueOf((long)(apple2)));
		reset.put("f", String.valueOf((long)(fish2)));
		reset.put("b", String.valueOf((long)(bread2)));
		reset.put("c", String.valueOf((long)(chicken2)));
		reset.put("p", String.valueOf((long)(potatoe2)));
		updatemarket.put("i2", new Gson().toJson(reset));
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



	private TextView _drawer_healthbar;
	private LinearLayout _drawer_healthbar_bg;
	private TextView _drawer_rankbar;
	private LinearLayout _drawer_rankbar_bg;
	private TextView _drawer_xpbar;
	private LinearLayout _drawer_xpbg;
	private LinearLayout armor1bg;
	private ImageView armor1img;
	private LinearLayout armor2bg;
	private ImageView armor2img;
	private LinearLayout armor3bg;
	private ImageView armor3img;
	private LinearLayout armor4bg;
	private LinearLayout armor5bg;
	private LinearLayout career_require_view;
	private Spinner career_spinner;
	private ImageView clockimg;
	private LinearLayout coworkerheader;
	private LinearLayout discordbutton;
	private EditText employeeinfo_editsalary;
	private LinearLayout employerheader;
	private EditText entercompname;
	private EditText entermoney_amount;
	private EditText entersalary;
	private ImageView equipimg1;
	private ImageView equipimg2;
	private TextView foodbuytxt;
	private TextView fooditemtxt;
	private TextView foodpricetxt;
	private TextView foodsellertxt;
	private LinearLayout linear4;
	private LinearLayout linearcombineitem1;
	private LinearLayout linearcombineitem2;
	private LinearLayout mycareerbg;
	private TextView myequipint;
	private LinearLayout profile_bg;
	private Spinner sellitem_spinner;
	private TextView upgradearm_hint;
	private LinearLayout upgradedweaponsview;
	private LinearLayout weaponbg;
	private TextView weeklywarday;

	/**
	 * Each helper replaces the view's background, so if a view is styled twice, the later call
	 * wins.
	 */
	private void _set_all_styles() {
		_set_xpbar(_drawer_xpbar);
		_set_rankbar(_drawer_rankbar);
		_set_healthbar(_drawer_healthbar);
		_set_black(_drawer_xpbg);
		_set_black(_drawer_rankbar_bg);
		_set_black(_drawer_healthbar_bg);
		_white_corners_nobg(linear4);
		_black_corners(myequipint);
		_RadiusShapeEquip("#263238",8,45,8,45,my_armorall);
		_red_corners(tasksview);
		_round_corners_white(exitbattle);
		_round_corners_white(exitmyarmorlist);
		_round_corners_white(weeklywarday);
		_round_corners_white(discordbutton);
		_round_corners_white(upgradedweaponsview);
		_round_corners_white(cancelcombine);
		_round_corners_white(myequipment);
		_round_corners_white(myequip);
		_round_corners_white(achievetext);
		_round_corners_white(levelsstext);
		_round_corners_white(rankstext);
		_round_corners_white(practicebg);
		_round_corners_white(removeadsbutt);
		_round_corners_white(work);
		_round_corners_white(weeklywartxt);
		_round_corners_white(playerstatstext);
		_round_corners_white(training_button);
		_round_corners_white(upgraded_items_main);
		_round_corners_white(itemsupgraded_battlebutton);
		_round_corners_white(items_button_main);
		_round_corners_white(items_button);
		_round_corners_white(tasks_button);
		_round_corners_white(chat_button);
		_round_corners_white(home_button);
		_round_corners_white(equipment_button);
		_round_corners_white(choose_career_button);
		_round_corners_white(work_career);
		_round_corners_white(myemployees_button);
		_round_corners_white(switch_career_path);
		_round_corners_white(postjob_button);
		_round_corners_white(completejobpost);
		_round_corners_white(entersalary);
		_round_corners_white(employerheader);
		_round_corners_white(sellprice_num);
		_round_corners_white(sellquantity_num);
		_round_corners_white(work_number);
		_round_corners_white(quit_job);
		_round_corners_white(coworkers_button);
		_round_corners_white(myjobinfoview);
		_round_corners_white(exitcoworkersemployees);
		_round_corners_white(exitmyemployees);
		_round_corners_white(exitmyequipment);
		_round_corners_white(coworkerheader);
		_round_corners_white(withdraw_money_button);
		_round_corners_white(upgrade_business);
		_round_corners_white(add_money_button);
		_round_corners_white(entermoney_amount);
		_round_corners_white(backbuttoncareer);
		_round_corners_white(workerinfobg);
		_round_corners_white(exitproduction);
		_round_corners_white(exit_employeeinfo);
		_round_corners_white(employeeinfo_mainbg);
		_round_corners_white(employeeinfo_editsalary);
		_black_corners(allequip);
		_black_corners(equipimg1);
		_black_corners(equipimg2);
		_black_corners(combinearmor);
		_black_corners(employeeinfo_production);
		_black_corners(employeeinfo_changesalary);
		_black_corners(upgradearm_hint);
		_black_corners(exitequipmentview);
		_black_corners(achievement_button);
		_black_corners(career_require_view);
		_black_corners(clockimg);
		_black_corners(mycareerbg);
		_black_corners(train_bg);
		_black_corners(workbg);
		_black_corners(fightbg);
		_black_corners(profile_bg);
		_black_corners(attack_practice);
		_black_corners(myprofile_button);
		_black_corners(levelsbutton);
		_black_corners(ranking_button);
		_black_corners(player_stats);
		_black_corners(stat_button);
		_black_corners(market_button);
		_black_corners(recruit_friend_butt);
		_black_corners(fooditemtxt);
		_black_corners(foodsellertxt);
		_black_corners(foodpricetxt);
		_black_corners(foodbuytxt);
		_black_corners(play_market_button);
		_black_corners(monetary_market_button);
		_black_corners(foodmarket_button);
		_black_corners(armormarket_button);
		_black_corners(freegold_button);
		_black_corners(freerank_button);
		_black_corners(sellgold_button);
		_black_corners(sellitems_button);
		_black_corners(itemnametxt);
		_black_corners(sell_quantity);
		_black_corners(pricetxt);
		_black_corners(post_item_button);
		_black_corners(armormarket_button);
		_black_corners(job_market_button);
		_white_corners(linearcombineitem1);
		_white_corners(linearcombineitem2);
		_white_corners(armor1bg);
		_white_corners(armor2bg);
		_white_corners(armor3bg);
		_white_corners(armor4bg);
		_white_corners(armor5bg);
		_white_corners(weaponbg);
		_black_corners(upgradeequiparmor1);
		_black_corners(upgradeequiparmor2);
		_black_corners(upgradeequiparmor3);
		_black_corners(upgradeequiparmor4);
		_black_corners(upgradeequiparmor5);
		_black_corners(upgradeequipweapon);
		_black_corners(equiparmor1);
		_black_corners(equiparmor2);
		_black_corners(equiparmor3);
		_black_corners(equiparmor4);
		_black_corners(equiparmor5);
		_black_corners(equipweapon);
		_black_corners(my_career);
		_round_corners_white(entercompname);
		_blackcorners2(career_spinner);
	}

	private void _set_items_list() {
		// "Select Item" always sits at position 0, so each food entry is one position after its
		// index in the stock order. Code that reads the selection must allow for this offset.
		allitems_spinner.add("Select Item");
		// Only nonzero counts add an entry, and the order below is fixed. A negative count still
		// adds its label.
		if (apple != 0) {
			allitems_spinner.add("Apples");
		}
		if (bread != 0) {
			allitems_spinner.add("Bread");
		}
		if (chicken != 0) {
			allitems_spinner.add("Chicken");
		}
		if (fish != 0) {
			allitems_spinner.add("Fish");
		}
		if (potatoe != 0) {
			allitems_spinner.add("Potatoes");
		}
		// The second field of each food type maps to its own label, listed after all five
		// first-tier entries.
		if (apple2 != 0) {
			allitems_spinner.add("Banana");
		}
		if (bread2 != 0) {
			allitems_spinner.add("Biscuits");
		}
		if (chicken2 != 0) {
			allitems_spinner.add("Beef");
		}
		if (fish2 != 0) {
			allitems_spinner.add("Crab Legs");
		}
		if (potatoe2 != 0) {
			allitems_spinner.add("French Fries");
		}

		sellitem_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, allitems_spinner) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				// The cast holds because simple_list_item_1 has a TextView as its root.
				TextView textViewColor = (TextView) view;
				// The closed spinner shows white text and the open list shows black text, both at
				// 16sp.
				textViewColor.setTextColor(Color.WHITE);
				textViewColor.setTextSize(16.0f);
				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView textViewColor = (TextView) view;
				textViewColor.setTextColor(Color.BLACK);
				textViewColor.setTextSize(16.0f);
				return view;
			}
		});
		((ArrayAdapter) sellitem_spinner.getAdapter()).notifyDataSetChanged();
	}
	// Refills the food level once per day, keyed by the month and day of foodcal
	private void _check_health() {
		// The day key is the short month name followed by the two-digit day, e.g. March 7 gives
		// "Mar07". It has no year, so the same date a year later counts as already refilled. The
		// month name follows the device's default locale, so the same day can give a different key
		// on a device with another language. A null foodday never matches, so it always triggers a
		// refill.
		if (new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())).equals(foodday)) {
			food_number = food_number;
		} else {
			// The refill sets the level to a fixed 15, whatever food was left. It does not add to
			// the current level.
			food_number = 15;
			resetfood = new HashMap<>();
			// food_number is a double, so the stored value has a decimal, e.g. 15 is written as
			// "15.0". Anything that reads "fl" must parse it as a decimal string, not a whole
			// number.
			resetfood.put("fl", String.valueOf(food_number));
			resetfood.put("fld", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			// One updateChildren call writes both "fl" and "fld", so the level and its date always
			// change together. The user node is keyed by the upper-cased username, so "bob" and
			// "BOB" share one entry.
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(resetfood);
			// The day is kept here too, so the refill runs once and not on every clock tick.
			foodday = resetfood.get("fld").toString();
			resetfood.clear();
		}
	}


	/**
	 * Writes only "fl" and leaves "fld" as it is, so a later day check still sees the previously
	 * stored date.
	 */
	private void _setfood() {
		resetfood = new HashMap<>();
		resetfood.put("fl", String.valueOf(food_number));
		// The username comes from SharedPreferences here, not from usernamestr as in
		// _check_health. Both are upper-cased, so they reach the same node only if the two names
		// match.
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(resetfood);
		resetfood.clear();
	}


	/**
	 * Writes only "fld" with today's key and leaves the level as it is. This marks today as
	 * already refilled without changing the food count.
	 */
	private void _reset_food_day() {
		resetfood = new HashMap<>();
		resetfood.put("fld", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(resetfood);
		resetfood.clear();
	}

	/**
	 * The radius, stroke width and elevation are raw pixel values, so they look smaller on denser
	 * screens. This replaces any background set in the layout.
	 */
	private void _white_corners (final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setCornerRadius(25);
		gd.setStroke(2, Color.parseColor("#00BCD4"));
		_view.setBackground(gd);
		_view.setElevation(10);
	}


	private void _check_armor_images() {
		// Scrolls the list back to the top before the slots are redrawn.
		equipmentscroll.scrollTo(0, 0);

		// This is the only slot that treats "" as empty as well as the string "null". The other
		// slots treat only "null" as empty.
		if (data.getString("a1", "").equals("null") || data.getString("a1", "").equals("")) {
			armor1img.setVisibility(View.INVISIBLE);
			equiparmor1.setText("EQUIP");
			upgradeequiparmor1.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm1num > 0) {
				// The count is cut to a long before display, so 12.7 shows as "DMG12". While the
				// count is above zero, the upgrade button stays hidden.
				equiparmor1.setText("DMG".concat(String.valueOf((long) (upgradedarm1num))));
				upgradeequiparmor1.setVisibility(View.INVISIBLE);
				armor1img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor1.setVisibility(View.VISIBLE);
				armor1img.setVisibility(View.VISIBLE);
				equiparmor1.setText("UNEQUIP");
			}
		}
		// This chain runs after the block above, so it can override that block's visibility. Each
		// of the three base helmets re-shows the upgrade button even when upgradedarm1num is above
		// zero.
		if (data.getString("a1", "").equals("Leather Helmet")) {

			armor1img.setImageResource(R.drawable.leatherhel);
			upgradeequiparmor1.setVisibility(View.VISIBLE);
			armor1img.setVisibility(View.VISIBLE);
		} else {
			if (data.getString("a1", "").equals("Combat Helmet")) {

				armor1img.setImageResource(R.drawable.combathel);
				upgradeequiparmor1.setVisibility(View.VISIBLE);
				armor1img.setVisibility(View.VISIBLE);
			} else {
				if (data.getString("a1", "").equals("Kevlar Helmet")) {

					armor1img.setImageResource(R.drawable.kevlarhelmet);
					upgradeequiparmor1.setVisibility(View.VISIBLE);
					armor1img.setVisibility(View.VISIBLE);
				} else {
					// Any other non-"null" name gets the generic helmet image with the upgrade
					// button hidden, so unknown names are treated as already upgraded.
					if (!data.getString("a1", "").equals("null")) {
						armor1img.setImageResource(R.drawable.helmet1);
						upgradeequiparmor1.setVisibility(View.INVISIBLE);
						armor1img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a2", "").equals("null")) {
			armor2img.setVisibility(View.INVISIBLE);
			equiparmor2.setText("EQUIP");
			upgradeequiparmor2.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm2num > 0) {
				equiparmor2.setText("DMG".concat(String.valueOf((long) (upgradedarm2num))));
				upgradeequiparmor2.setVisibility(View.INVISIBLE);
				armor2img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor2.setVisibility(View.VISIBLE);
				armor2img.setVisibility(View.VISIBLE);
				equiparmor2.setText("UNEQUIP");
			}

		}
		// Base vision items only swap the image. The label and upgrade button stay as the block
		// above set them.
		if (data.getString("a2", "").equals("Binoculars")) {

			armor2img.setImageResource(R.drawable.binoculars);

		} else {
			if (data.getString("a2", "").equals("Night Vision Goggles")) {

				armor2img.setImageResource(R.drawable.nightvisbin);
			} else {
				if (data.getString("a2", "").equals("High Tech Camera")) {

					armor2img.setImageResource(R.drawable.hightechbin);
				} else {
					if (!data.getString("a2", "").equals("null")) {
						armor2img.setImageResource(R.drawable.upgradedvision);
						upgradeequiparmor2.setVisibility(View.INVISIBLE);
						armor2img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a3", "").equals("null")) {
			armor3img.setVisibility(View.INVISIBLE);
			equiparmor3.setText("EQUIP");
			upgradeequiparmor3.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm3num > 0) {
				equiparmor3.setText("DMG".concat(String.valueOf((long) (upgradedarm3num))));
				upgradeequiparmor3.setVisibility(View.INVISIBLE);
				armor3img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor3.setVisibility(View.VISIBLE);
				armor3img.setVisibility(View.VISIBLE);
				equiparmor3.setText("UNEQUIP");
			}
		}

		// The base pants also reset the label to "UNEQUIP", which replaces any "DMG" label set
		// just above.
		if (data.getString("a3", "").equals("Leather Pants")) {

			armor3img.setImageResource(R.drawable.leatherpants);
			upgradeequiparmor3.setVisibility(View.VISIBLE);
			armor3img.setVisibility(View.VISIBLE);
			equiparmor3.setText("UNEQUIP");
		} else {
			if (data.getString("a3", "").equals("Combat Pants")) {

				armor3img.setImageResource(R.drawable.combatpants);
				upgradeequiparmor3.setVisibility(View.VISIBLE);
				armor3img.setVisibility(View.VISIBLE);
				equiparmor3.setText("UNEQUIP");
			} else {
				if (data.getString("a3", "").equals("Kevlar Pants")) {

					armor3img.setImageResource(R.drawable.kevlarpants);
					upgradeequiparmor3.setVisibility(View.VISIBLE);
					armor3img.setVisibility(View.VISIBLE);
					equiparmor3.setText("UNEQUIP");
				} else {
					// Unlike the other slots, the fallback requires the name to contain
					// "Upgraded". Other unknown names keep the image and visibility left from
					// before.
					if (data.getString("a3", "").contains("Upgraded")) {
						armor3img.setImageResource(R.drawable.pantsupgraded);
						upgradeequiparmor3.setVisibility(View.INVISIBLE);
						armor3img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a4", "").equals("null")) {
			armor4img.setVisibility(View.INVISIBLE);
			equiparmor4.setText("EQUIP");
			upgradeequiparmor4.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm4num > 0) {
				equiparmor4.setText("DMG".concat(String.valueOf((long) (upgradedarm4num))));
				upgradeequiparmor4.setVisibility(View.INVISIBLE);
				armor4img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor4.setVisibility(View.VISIBLE);
				armor4img.setVisibility(View.VISIBLE);
				equiparmor4.setText("UNEQUIP");
			}
		}

		// Base boots only swap the image. Visibility and label come from the block above.
		if (data.getString("a4", "").equals("Leather Boots")) {

			armor4img.setImageResource(R.drawable.leatherboots);
		} else {
			if (data.getString("a4", "").equals("Combat Boots")) {

				armor4img.setImageResource(R.drawable.combatboots);
			} else {
				if (data.getString("a4", "").equals("Kevlar Boots")) {

					armor4img.setImageResource(R.drawable.kevlarboots);
				} else {
					if (!data.getString("a4", "").equals("null")) {
						upgradeequiparmor4.setVisibility(View.INVISIBLE);
						armor4img.setVisibility(View.VISIBLE);
						armor4img.setImageResource(R.drawable.boots1);
					}
				}
			}
		}

		if (data.getString("a5", "").equals("null")) {
			armor5img.setVisibility(View.INVISIBLE);
			equiparmor5.setText("EQUIP");
			upgradeequiparmor5.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm5num > 0) {
				equiparmor5.setText("DMG".concat(String.valueOf((long) (upgradedarm5num))));
				upgradeequiparmor5.setVisibility(View.INVISIBLE);
				armor5img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor5.setVisibility(View.VISIBLE);
				armor5img.setVisibility(View.VISIBLE);
				equiparmor5.setText("UNEQUIP");
			}
		}

		// Base armor only swaps the image. Visibility and label come from the block above.
		if (data.getString("a5", "").equals("Leather Armor")) {

			armor5img.setImageResource(R.drawable.leatherarmor);
		} else {
			if (data.getString("a5", "").equals("Combat Armor")) {

				armor5img.setImageResource(R.drawable.combatarmor);
			} else {
				if (data.getString("a5", "").equals("Kevlar Armor")) {

					armor5img.setImageResource(R.drawable.kevlararmor);
				} else {
					if (!data.getString("a5", "").equals("null")) {
						armor5img.setImageResource(R.drawable.vest1);
						armor5img.setVisibility(View.VISIBLE);
						upgradeequiparmor5.setVisibility(View.INVISIBLE);
					}
				}
			}
		}


		if (data.getString("w6", "").equals("null")) {
			weapon_img.setVisibility(View.INVISIBLE);
			equipweapon.setText("EQUIP");
			upgradeequipweapon.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarmweapnum > 0) {
				equipweapon.setText("DMG".concat(String.valueOf((long) (upgradedarmweapnum))));
				upgradeequipweapon.setVisibility(View.INVISIBLE);
				weapon_img.setVisibility(View.VISIBLE);
			} else {
				weapon_img.setVisibility(View.VISIBLE);
				upgradeequipweapon.setVisibility(View.VISIBLE);
				equipweapon.setText("UNEQUIP");
			}
		}

		// A weapon name that matches none of these leaves the image from the previous call in
		// place.
		if (data.getString("w6", "").equals("Hand Gun")) {

			weapon_img.setImageResource(R.drawable.handgun);
		} else {
			if (data.getString("w6", "").equals("Hunting Rifle")) {

				weapon_img.setImageResource(R.drawable.huntingrifle);
			} else {
				if (data.getString("w6", "").equals("Assault Rifle")) {

					weapon_img.setImageResource(R.drawable.assaultrifle);
				} else {
					if (data.getString("w6", "").equals("Rocket Launcher")) {

						weapon_img.setImageResource(R.drawable.rocketlauncher);
					} else {
						if (data.getString("w6", "").equals("Kaboom")) {

							weapon_img.setImageResource(R.drawable.kaboom);
						} else {
							if (data.getString("w6", "").equals("Upgraded Rocket Launcher")) {

								weapon_img.setImageResource(R.drawable.upgradedrocketlauncher);
							} else {
								if (data.getString("w6", "").equals("Upgraded Assault Rifle")) {

									weapon_img.setImageResource(R.drawable.upgradedassaultrifle);
								} else {
									if (data.getString("w6", "").equals("Upgraded Hunting Rifle")) {

										weapon_img.setImageResource(R.drawable.upgradedhuntingrifle);
									} else {
										if (data.getString("w6", "").equals("Upgraded Hand Gun")) {

											weapon_img.setImageResource(R.drawable.upgradedhandgun);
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




	
	private LinearLayout sellquantitybg;
	private LinearLayout equipmenttop;
	private LinearLayout buyselljob_view;
	private LinearLayout equipmentbottom;
	private TextView mindmgnum;
	private TextView maxdmgnum;
	private TextView sell_item_name;
	
	
	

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
		// _set_armor below reads the slots back from the player's record.
		_set_data();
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
				equipmentkeys.clear();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind2 = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data :_snapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind2);
						weapons_marketmap.add(_map);
						equipmentkeys.add(_data.getKey());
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
			_pick_random_armor(255);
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
	
	private void _pick_random_weapon(final double _roll) {
		if (!data.getString("weapondrop", "").equals("true")) {
			if (_roll == 310 || _roll == 345) {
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
			if (_roll == 390 || _roll == 411) {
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
			if (_roll == 482 || _roll == 501) {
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
			if (_roll == 568 || _roll == 605) {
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
	
	private void _pick_random_armor(final double _roll) {
		if (!data.getString("itemdropped", "").equals("true")) {
			if (_roll == 5 || _roll == 12 || _roll == 21 || _roll == 23 || _roll == 27 || _roll == 32 || _roll == 39 || _roll == 43 || _roll == 51 || _roll == 56 || _roll == 66) {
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
			if (_roll == 82 || _roll == 90 || _roll == 99 || _roll == 101 || _roll == 112 || _roll == 129 || _roll == 132 || _roll == 139) {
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
			if (_roll == 182 || _roll == 200 || _roll == 211 || _roll == 255) {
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
			// A later drop of the same session adds to this list, not to the one read at the start.
			armor_list_string = itemdrop2.get("ai").toString();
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
			armor_list_string = itemdrop2.get("ai").toString();
			itemdrop.clear();
			itemdrop2.clear();
		}
		// A reload the hit asked for before this drop was written would put the older list back:
		// reading again keeps every drop of the battle.
		_set_data();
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
		buyermap.put("m", String.valueOf((long)(buyermoneyleft)));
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
		_set_data();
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
		applyjobmap.put("empln", employer_company);
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(applyjobmap);
		// Military jobs stay on the market and do not track their workers
		if (employer_company.equals("Canada Military") || employer_company.equals("USA Military") || employer_company.equals("UK Military")) {
			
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
		if (employer_company.equals("Canada Military") || employer_company.equals("USA Military") || employer_company.equals("UK Military")) {
			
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
	


	
	
	
	
	
	private double salary_earned = 0;
	private double taxes = 0;
	private String mycareern = "";
	private String mycareerr = "";
	private String careerday = "";
	private double freegold = 0;
	
    /**
     * Parallel to users: the record at index i belongs to the name at users index i, and every
     * lookup depends on that.
     */
	private ArrayList<HashMap<String, Object>> userinfomap = new ArrayList<>();
    /**
     * Names in the same order as userinfomap; lookups use indexOf, so each name must be present
     * and should appear once.
     */
	private ArrayList<String> users = new ArrayList<>();
	private ArrayList<String> careername = new ArrayList<>();
	private ArrayList<String> careerrole = new ArrayList<>();
	
	private ArrayList<HashMap<String, Object>> careerlistmap = new ArrayList<>();
	private ArrayList<String> careerlist = new ArrayList<>();
	private ArrayList<String> careerlistitems = new ArrayList<>();
	private ArrayList<String> careerdayy = new ArrayList<>();
	
    /**
     * Calendar objects are mutable. Calling set or add on one of cal, traincal, workcal, foodcal
     * or war changes what every later reader of that same field sees.
     */
	private Calendar cal = Calendar.getInstance();
	
    /**
     * A single Intent reused for every restart of this activity.
     */
	/**
	 * Reused to restart this activity at the end of the t8 and t9 steps.
	 */
	private Intent i = new Intent();
	
	// Saves the player's earnings and XP, pays the taxes to the employer and takes the salary
	// from the employer's business money. A player who employs themself gets the salary back later.
	private void _set_work() {
		strengthmap = new HashMap<>();
		strengthmap.put("m", String.valueOf((long)(money_num + salary_earned)));
		strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
		strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
		strengthmap.put("l", String.valueOf((long)(level_num)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(strengthmap);
		updateuser = new HashMap<>();
		updateuser.put("m", String.valueOf((long)((Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("m").toString())) + taxes)));
		updateuser.put("bm", String.valueOf((long)((Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("bm").toString())) - salary_earned)));
		userlistinfo.child(employer_name.toUpperCase()).updateChildren(updateuser);
		_update_work_count();
		strengthmap.clear();
		updateuser.clear();
		workerinfo.clear();
		reset.clear();
		// The shift and its pay are read back, so the clock's work check sees the shift.
		_set_data();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						youmadethecompany.setVisibility(View.GONE);
						yougained.setVisibility(View.GONE);
						comeback.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						if (usernamestr.toUpperCase().equals(employer_name.toUpperCase())) {
							reset = new HashMap<>();
							reset.put("m", String.valueOf((long)(Double.parseDouble(userinfomap.get((int)users.indexOf(employer_name.toUpperCase())).get("m").toString()) + salary_earned)));
							userlistinfo.child(employer_name.toUpperCase()).updateChildren(reset);
							reset.clear();
						}
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(10000));
	}
	
	// Replaces the player's entry in the employer's co-worker list with one holding the new
	// work count, placed first, and saves the list to the employer.
	private void _update_work_count() {
		workerinfo = new HashMap<>();
		workerinfo.put("wn", usernamestr);
		workerinfo.put("wc", String.valueOf((long)(workcount + Double.parseDouble(work_number.getText().toString()))));
		workerinfo.put("wi", userinfomap.get((int)users.indexOf(usernamestr)).get("pic").toString());
		coworkersinfolistmap.remove((int)(workerposition));
		reset = new HashMap<>();
		if (coworkersinfolistmap.size() == 0) {
			reset.put("w", new Gson().toJson(workerinfo));
		}
		else {
			reset.put("w", new Gson().toJson(workerinfo).concat(",".concat(new Gson().toJson(coworkersinfolistmap).replace("[", "").replace("]", ""))));
		}
		userlistinfo.child(employer_name.toUpperCase()).updateChildren(reset);
	}
	
	private void _set_work_military() {
		youmadethecompany.setVisibility(View.GONE);
		strengthmap = new HashMap<>();
		strengthmap.put("m", String.valueOf((long)(money_num + salary_earned)));
		strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
		strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
		strengthmap.put("l", String.valueOf((long)(level_num)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(strengthmap);
		strengthmap.clear();
		// The shift and its pay are read back, so the clock's work check sees the shift.
		_set_data();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						yougained.setVisibility(View.GONE);
						comeback.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
						training_session.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(10000));
	}
	
	// Quits the job: a player employer loses this worker from its co-worker list,
	// then the player's job fields are reset and the activity restarts.
	private void _quit_job() {
		_custom_toast("You just quit your job at ".concat(employer_name).toUpperCase());
		if (!employer_name.equals("Canada") && !employer_name.equals("UK") && !employer_name.equals("USA")) {
			coworkersinfolistmap.remove((int)(workerposition));
			workerinfo = new HashMap<>();
			workerinfo.put("w", new Gson().toJson(coworkersinfolistmap).replace("[", "").replace("]", ""));
			userlistinfo.child(employer_name.toUpperCase()).updateChildren(workerinfo);
			workerinfo.clear();
		}
		reset = new HashMap<>();
		reset.put("emp", "null");
		reset.put("sal", "null");
		reset.put("wrk", "null");
		reset.put("wd", "null");
		reset.put("wh", "0");
		reset.put("wm", "0");
		reset.put("wt", "0");
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
		reset.clear();
		i.setClass(this, GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	// Works the entered hours for a player's company: records the shift, pays the salary
	// minus the country's taxes and adds XP.
	private void _work_for_player() {
		if (!work_number.getText().toString().equals("")) {
			if (Double.parseDouble(work_number.getText().toString()) > 0 && Double.parseDouble(work_number.getText().toString()) < 9) {
				// The shift's output is made only for hours the code accepts.
				_work_for_CEO();
				time = new TimerTask() {
					@Override
					public void run() {
						_set_ceos_itemstring();
						time= new TimerTask() {
							@Override
							public void run() {
								_set_ceos_items();
								time= new TimerTask() {
									@Override
									public void run() {
										_set_products_madefor_company();
									}
								};
								_timer.schedule(time, (int)(200));
							}
						};
						_timer.schedule(time, (int)(200));
					}
				};
				_timer.schedule(time, (int)(200));
				if (country_str.equals("Canada")) {
					taxes = Double.parseDouble(work_number.getText().toString()) * 4;
				}
				else {
					if (country_str.equals("USA")) {
						taxes = Double.parseDouble(work_number.getText().toString()) * 2;
					}
					else {
						if (country_str.equals("UK")) {
							taxes = Double.parseDouble(work_number.getText().toString()) * 3;
						}
					}
				}
				work.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				work_number.setVisibility(View.GONE);
				cal = Calendar.getInstance();
				data.edit().putString("hourwork", String.valueOf((long)((Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) + Double.parseDouble(work_number.getText().toString())))) ).commit();
				data.edit().putString("whour", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())))) ).commit();
				data.edit().putString("wminute", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("mm").format(cal.getTime())))) ).commit();
				data.edit().putString("workday", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				reset = new HashMap<>();
				// "wt" is the start time as hour followed by a two-digit minute
				if (Double.parseDouble(data.getString("wminute", "")) == 0) {
					reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
				}
				else {
					if (Double.parseDouble(data.getString("wminute", "")) < 10 && Double.parseDouble(data.getString("whour", "")) < 10) {
						reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
					}
					else {
						if (Double.parseDouble(data.getString("whour", "")) > 9 && Double.parseDouble(data.getString("wminute", "")) < 10) {
							reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
						}
						else {
							reset.put("wt", data.getString("whour", "").concat(data.getString("wminute", "")));
						}
					}
				}
				reset.put("wm", data.getString("wminute", ""));
				reset.put("wd", data.getString("workday", ""));
				reset.put("wh", String.valueOf((long)(100 * Double.parseDouble(work_number.getText().toString()))));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
				reset.clear();
				salary_earned = (salary_num * Double.parseDouble(work_number.getText().toString())) - taxes;
				xpgained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xp1_num = xp1_num + xpgained;
				if (xp1_num > xp2_num) {
					xpcheck = xp1_num - xp2_num;
					xp2_num = xp2_num + 200;
					xp1_num = xpcheck;
					level_num = level_num + 1;
				}
				if (country_str.equals("Canada")) {
					yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" cad"))));
				}
				else {
					if (country_str.equals("USA")) {
						yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" usd"))));
					}
					else {
						if (country_str.equals("UK")) {
							yougained.setText("You made ".concat("£".concat(String.valueOf((long)(salary_earned)).concat(" gbp"))));
						}
					}
				}
				if (Double.parseDouble(work_number.getText().toString()) > 1) {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hours")));
				}
				else {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hour")));
				}
				if (Double.parseDouble(data.getString("hourwork", "")) > 23) {
					comeback.setText("Come Back".concat("Tomorrow To Work Again"));
				}
				else {
					comeback.setText("Come Back At ".concat(data.getString("hourwork", "").concat(":".concat(data.getString("wminute", ""))).concat(" to work again!")));
				}
				yougained.setVisibility(View.VISIBLE);
				comeback.setVisibility(View.VISIBLE);
				training_session.setVisibility(View.VISIBLE);
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_set_work();
								time = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_check_work();
											}
										});
									}
								};
								_timer.schedule(time, (int)(5000));
							}
						});
					}
				};
				_timer.schedule(time, (int)(2000));
				if (data.getString("ach3", "").equals("null")) {
					freegold = 2;
					myjobinfoview.setVisibility(View.GONE);
					data.edit().putString("3ach", "true").commit();
					_achievement_dialog("Making Money achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
				}
				myjobinfoview.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
			}
			else {
				_custom_toast("Hours of work cannot be less than 1 hour or greater than 8 hours".toUpperCase());
			}
		}
		else {
			_custom_toast("Enter number of hours you'd like to work".toUpperCase());
		}
	}
	
	// Works the entered hours for the country's military: records the shift, pays the full salary and adds XP.
	private void _work_for_military() {
		if (!work_number.getText().toString().equals("")) {
			if (Double.parseDouble(work_number.getText().toString()) > 0 && Double.parseDouble(work_number.getText().toString()) < 9) {
				work.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				work_number.setVisibility(View.GONE);
				cal = Calendar.getInstance();
				data.edit().putString("hourwork", String.valueOf((long)((Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())) + Double.parseDouble(work_number.getText().toString())))) ).commit();
				data.edit().putString("whour", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("HH").format(cal.getTime())))) ).commit();
				data.edit().putString("wminute", String.valueOf((long)(Double.parseDouble(new SimpleDateFormat("mm").format(cal.getTime())))) ).commit();
				data.edit().putString("workday", new SimpleDateFormat("MMMdd").format(cal.getTime())).commit();
				reset = new HashMap<>();
				if (Double.parseDouble(data.getString("wminute", "")) >= 0 && Double.parseDouble(data.getString("wminute", "")) < 10) {
					reset.put("wt", data.getString("whour", "").concat("0".concat(data.getString("wminute", ""))));
				}
				else {
					reset.put("wt", data.getString("whour", "").concat(data.getString("wminute", "")));
				}
				reset.put("wm", data.getString("wminute", ""));
				reset.put("wd", data.getString("workday", ""));
				reset.put("wh", String.valueOf((long)(100 * Double.parseDouble(work_number.getText().toString()))));
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
				reset.clear();
				salary_earned = (salary_num * Double.parseDouble(work_number.getText().toString()));
				xpgained = SketchwareUtil.getRandom((int)(5), (int)(25));
				xp1_num = xp1_num + xpgained;
				if (xp1_num > xp2_num) {
					xpcheck = xp1_num - xp2_num;
					xp2_num = xp2_num + 200;
					xp1_num = xpcheck;
					level_num = level_num + 1;
				}
				if (country_str.equals("Canada")) {
					yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" cad"))));
				}
				else {
					if (country_str.equals("USA")) {
						yougained.setText("You made ".concat("$".concat(String.valueOf((long)(salary_earned)).concat(" usd"))));
					}
					else {
						if (country_str.equals("UK")) {
							yougained.setText("You made ".concat("£".concat(String.valueOf((long)(salary_earned)).concat(" gbp"))));
						}
					}
				}
				if (Double.parseDouble(work_number.getText().toString()) > 1) {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hours")));
				}
				else {
					training_session.setText("You worked for ".concat(String.valueOf((long)(Double.parseDouble(work_number.getText().toString()))).concat(" hour")));
				}
				if (Double.parseDouble(data.getString("hourwork", "")) > 23) {
					comeback.setText("Come Back".concat("Tomorrow To Work Again"));
				}
				else {
					comeback.setText("Come Back At ".concat(data.getString("hourwork", "").concat(":".concat(data.getString("wminute", ""))).concat(" to work again!")));
				}
				yougained.setVisibility(View.VISIBLE);
				comeback.setVisibility(View.VISIBLE);
				training_session.setVisibility(View.VISIBLE);
				myjobinfoview.setVisibility(View.GONE);
				workbg.setVisibility(View.GONE);
				_set_work_military();
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_check_work();
							}
						});
					}
				};
				_timer.schedule(time, (int)(5000));
			}
			else {
				_custom_toast("Hours of work cannot be less than 1 hour or greater than 8 hours".toUpperCase());
			}
		}
		else {
			_custom_toast("Enter number of hours you'd like to work".toUpperCase());
		}
	}
	
	private void _check_career_info() {
		if (!mycareerr.equals("null")) {
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							careername.clear();
							careerrole.clear();
							careerlist.clear();
							careerdayy.clear();
							for (int _repeat37 = 0; _repeat37 < (int)(careerlistmap.size()); _repeat37++) {
								careername.add(careerlistmap.get((int)(0)).get("carn").toString());
								careerrole.add(careerlistmap.get((int)(0)).get("carr").toString());
								careerdayy.add(careerlistmap.get((int)(0)).get("card").toString());
								mycareern = careername.get((int)(0));
								mycareerr = careerrole.get((int)(0));
								careerday = careerdayy.get((int)(0));
								data.edit().putString("careerrole", mycareerr).commit();
							}
						}
					});
				}
			};
			// Runs now (callers are on the UI thread): the career view reads these values right after the call.
			setdata.run();
		}
	}
	
	private void _set_career_list() {
		careerlistitems.clear();
		careerlistitems.add("Select Career");
		careerlistitems.add("Baker");
		careerlistitems.add("Farmer");
		careerlistitems.add("Fisherman");
		careerlistitems.add("Store Owner");
		career_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, careerlistitems) {
			@Override
			public View getView(int _position, View _convertView, android.view.ViewGroup _parent) {
				TextView _view = (TextView) super.getView(_position, _convertView, _parent);
				_view.setTextColor(0xFFFFFFFF);
				_view.setTextSize(30);
				_view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
				return _view;
			}
			
			@Override
			public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				llp.setMargins(10, 10, 10, 10);
				TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
				tv.setTextColor(0xFFFFFFFF);
				tv.setTextSize(35);
				tv.setLayoutParams(llp);
				_black_corners(tv);
				career_spinner.setPopupBackgroundDrawable(null);
				tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
				return tv;
			}
		});
		((ArrayAdapter<?>)career_spinner.getAdapter()).notifyDataSetChanged();
	}
	
	
	private void _check_career_day() {
		_check_career_info();
		work.setVisibility(View.GONE);
		work_number.setVisibility(View.GONE);
		training_button.setVisibility(View.GONE);
		armor_bg.setVisibility(View.GONE);
		equipmentbg.setVisibility(View.GONE);
		tasksview.setVisibility(View.GONE);
		tasks_text.setVisibility(View.GONE);
		scroll.scrollTo(0, 0);
		if (mycareern.equals("null") || mycareern.equals("")) {
			career_require_view.setVisibility(View.VISIBLE);
			mycareerbg.setVisibility(View.GONE);
			mycareer_mainview.setVisibility(View.VISIBLE);
			tasksview.setVisibility(View.GONE);
			businessname.setText(mycareern);
		}
		else {
			mycareerbg.setVisibility(View.VISIBLE);
			mycareerbg.setVisibility(View.VISIBLE);
			mycareer_mainview.setVisibility(View.VISIBLE);
			tasksview.setVisibility(View.GONE);
			career_require_view.setVisibility(View.GONE);
			businessname.setText(mycareern);
			if (new SimpleDateFormat("MMM").format(cal.getTime()).concat(new SimpleDateFormat("dd").format(cal.getTime())).equals(careerday)) {
				work_career.setVisibility(View.GONE);
				tasksview.setVisibility(View.GONE);
				switch_career_path.setVisibility(View.GONE);
			}
			else {
				work_career.setVisibility(View.VISIBLE);
				tasksview.setVisibility(View.GONE);
				data.edit().remove("dailyreportclicked").commit();
			}
		}
	}


	
	
	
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
							// The day's work is read back, so the career view sees it done.
							_set_data();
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
								_set_data();
								_check_career_info();
							}
						}
					}
				});
			}
		};
		_timer.schedule(setdata, 250);
	}
	


	


	private Button profile_button;
	private DrawerLayout _drawer;

    // Shows the tutorial dialog for the first step whose progress flag is not yet saved.
    private void _check_tutorial_data() {
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one. Every delayed show, dismiss and restart below posts to it.
        final Handler handlertutorial = new Handler();
        // Only the literal text "null" turns the tutorial on. This is a string comparison, so a
        // null tutorialstr reference would throw here instead. The else-if chain runs one step per
        // call. A step is picked when its own tut key is "true" and the next tut key is still
        // unset. A missing key reads as "" through the getString default.
        if (tutorialstr.equals("null")) {
            // Step 1 is shown at once, while every later step is posted 500 ms ahead. This step
            // never stores tut1main, so it appears again on each call until tut1main holds "true".
            if (data.getString("tut1main", "").equals("")) {
                // Any exception while building the dialog is dropped. No tut or click key is
                // written on that path, so the same step is attempted on the next call.
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    final View view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                    builder.setView(view);
                    final AlertDialog dialog = builder.create();
                    // Neither outside taps nor Back can close the dialog. A step only ends through
                    // the panel click handler.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    // A transparent window background keeps the default dialog frame from being
                    // drawn behind the inflated layout.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    LinearLayout message_bg = (LinearLayout) view.findViewById(R.id.tutorialdialogbg);
                    TextView tutorialdialogtext = (TextView) view.findViewById(R.id.tutorialdialogtext);
                    ImageView tutorialdialogimage = (ImageView) view.findViewById(R.id.tutorialdialogimage);
                    TextView tutorialdialogbutton = (TextView) view.findViewById(R.id.tutorialdialogbutton);
                    LinearLayout tutorialmainbg = (LinearLayout) view.findViewById(R.id.tutorialmainbg);
                    // Starts the panel one display width to the left of its laid-out position
                    // before _dialog_slide_in runs. On a 1080 px wide display, translationX goes
                    // from 0 to -1080, fully past the left edge.
                    tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                    _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                    final LinearLayout tutorial_bg_dialog = tutorialmainbg;
                    final TextView confirm_button = tutorialdialogbutton;
                    final ImageView principal_tutorial_image = tutorialdialogimage;
                    final TextView principal_tutorial_text = tutorialdialogtext;
                    _dialog_slide_in(tutorial_bg_dialog);
                    // The listener sits on the whole panel, not on confirm_button, so a tap
                    // anywhere on the panel advances the step. confirm_button only gets the press
                    // animation.
                    tutorial_bg_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            _allbutton_animation(confirm_button);
                            _animate_dialog_click(tutorial_bg_dialog);
                            // The click keys count the pages inside a step. Each one is committed
                            // on its click, but the button label is not stored. After an
                            // interruption the step reopens with its starting label and resumes at
                            // the page after the last saved key. This step never sets the label
                            // before the first click, so its first two branches depend on the
                            // label the layout gives the button.
                            if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals(""))) {
                                principal_tutorial_text.setText("LET'S GET TO TRAINING WE DON'T HAVE TIME TO WASTE!");
                                confirm_button.setText("Next");
                                principal_tutorial_image.setImageResource(R.drawable.trainingnew);
                                data.edit().putString("click1", "true").commit();
                            } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("")))) {
                                principal_tutorial_text.setText("GO TRAIN SOLDIER!");
                                principal_tutorial_image.setImageResource(R.drawable.trainingnew);
                                data.edit().putString("click2", "true").commit();
                                confirm_button.setText("Confirm");;
                            } else if ((data.getString("click1", "").equals("true")) && (data.getString("click2", "").equals("true"))) {
                                data.edit().remove("click1").commit();
                                data.edit().remove("click2").commit();
                                _dialog_slide_out(tutorial_bg_dialog);
                                // Dismissal waits 500 ms after _dialog_slide_out starts, so the
                                // dialog stays up while it runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                }, 500);
                                // Leaves only the training panel showing, with every navigation
                                // control listed here disabled.
                                train_bg.setVisibility(View.VISIBLE);
                                workbg.setVisibility(View.GONE);
                                fightbg.setVisibility(View.GONE);
                                profile_bg.setVisibility(View.GONE);
                                warstatsview.setVisibility(View.GONE);
                                clockimg.setEnabled(false);
                                my_career.setEnabled(false);
                                chat_button.setEnabled(false);
                                home_button.setEnabled(false);
                                profile_button.setEnabled(false);
                                market_button.setEnabled(false);
                                achievement_button.setEnabled(false);
                                player_stats.setEnabled(false);
                                levelsbutton.setEnabled(false);
                                ranking_button.setEnabled(false);
                                items_button_main.setEnabled(false);
                                upgraded_items_main.setEnabled(false);
                                tasks_button.setEnabled(false);
                                equipment_button.setEnabled(false);
                                myequipment.setEnabled(false);
                            }
                        }
                    });
                    _black_corners(confirm_button);
                    _black_corners(principal_tutorial_image);
                    // A null country_str throws here, and the catch below drops it after the
                    // dialog is already on screen.
                    principal_tutorial_text.setText("WELCOME RECRUIT YOU HAVE SUCCESSFULLY ENLISTED TO JOIN THE ".concat(country_str.concat(" MILITARY!")));
                    // Only Canada, USA and UK get a flag. Any other value keeps whatever image the
                    // layout sets.
                    if (country_str.equals("Canada")) {
                        principal_tutorial_image.setImageResource(R.drawable.canadaflag);
                    } else {
                        if (country_str.equals("USA")) {
                            principal_tutorial_image.setImageResource(R.drawable.usaflag);
                        } else {
                            if (country_str.equals("UK")) {
                                principal_tutorial_image.setImageResource(R.drawable.ukflag);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            } else if (data.getString("tut1main", "").equals("true") && (data.getString("tut2main", "").equals(""))) {
                // Every step after the first is shown 500 ms after this method returns, not
                // immediately.
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view2 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view2);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view2.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view2.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view2.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view2.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view2.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg2 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg2);
                            tutorialmainbg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _animate_dialog_click(tutorialmainbg2);
                                    if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals(""))) {
                                        principal_tutorial_text.setText("CLICK THE CLOCK TO CHECK WHEN YOU CAN TRAIN, WORK, OR BATTLE AGAIN!");
                                        confirm_button.setText("Next");
                                        principal_tutorial_image.setImageResource(R.drawable.clock);
                                        data.edit().putString("click1", "true").commit();
                                        // Setting click1, click2 and click3 in one click makes the
                                        // next click match the click3 branch directly. This step
                                        // therefore closes on the second click.
                                        data.edit().putString("click3", "true").commit();
                                        data.edit().putString("click2", "true").commit();
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("")))) {
                                        principal_tutorial_text.setText("NOW CLICK THE ICON SHOW ABOVE TO CHANGE YOUR PICTURE.");
                                        principal_tutorial_image.setImageResource(R.drawable.profileraw);
                                        confirm_button.setText("Next");
                                    } else if ((data.getString("click2", "").equals("true")) && (data.getString("click3", "").equals(""))) {
                                        principal_tutorial_text.setText("HURRY UP AND CHANGE YOUR PICTURE,WE NEED TO GET GOING!");
                                        principal_tutorial_image.setImageResource(R.drawable.profileraw);
                                        confirm_button.setText("Confirm");
                                    } else if ((data.getString("click3", "").equals("true"))) {
                                        data.edit().remove("click1").commit();
                                        data.edit().remove("click2").commit();
                                        data.edit().remove("click3").commit();
                                        data.edit().remove("click4").commit();
                                        data.edit().remove("click5").commit();
                                        // Storing tut3main together with tut2main means the next
                                        // call skips the step that needs tut2main "true" and
                                        // tut3main unset. It goes straight to the tut4main step.
                                        data.edit().putString("tut2main", "true").commit();
                                        data.edit().putString("tut3main", "true").commit();
                                        _dialog_slide_out(tutorialmainbg2);
                                        handlertutorial.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                // commit() writes synchronously, so the keys above
                                                // are already saved when this runs 500 ms later.
                                                // CLEAR_TOP plus finish() replaces this instance
                                                // with a fresh GameActivity built from the shared
                                                // Intent i.
                                                i.setClass(GameActivity.this, GameActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                finish();
                                            }
                                        }, 500);
                                        // These panel and button changes apply at once, behind the
                                        // sliding dialog, and last only until the restart posted
                                        // above.
                                        train_bg.setVisibility(View.GONE);
                                        profile_bg.setVisibility(View.VISIBLE);
                                        workbg.setVisibility(View.GONE);
                                        fightbg.setVisibility(View.GONE);
                                        profile_bg.setVisibility(View.VISIBLE);
                                        warstatsview.setVisibility(View.GONE);
                                        clockimg.setEnabled(false);
                                        my_career.setEnabled(false);
                                        chat_button.setEnabled(false);
                                        home_button.setEnabled(false);
                                        profile_button.setEnabled(true);
                                        market_button.setEnabled(false);
                                        achievement_button.setEnabled(false);
                                        player_stats.setEnabled(false);
                                        levelsbutton.setEnabled(false);
                                        ranking_button.setEnabled(false);
                                        items_button_main.setEnabled(false);
                                        upgraded_items_main.setEnabled(false);
                                        tasks_button.setEnabled(false);
                                        equipment_button.setEnabled(false);
                                        myequipment.setEnabled(false);
                                    }
                                }
                            });
                            _black_corners(confirm_button);
                            _black_corners(principal_tutorial_image);
                            principal_tutorial_text.setText("TRAINING HAS INCREASED YOUR SIMS STRENGTH SO YOU CAN INFLICT MORE DAMAGE WHEN IN BATTLE!");
                            confirm_button.setText("Next");
                            principal_tutorial_image.setImageResource(R.drawable.trainingnew);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut2main", "").equals("true") && (data.getString("tut3main", "").equals(""))) {
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view3 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view3);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view3.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view3.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view3.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view3.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view3.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg3 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg3);
                            tutorialmainbg3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _animate_dialog_click(tutorialmainbg3);
                                    // This step dismisses at once with no slide-out and stores no
                                    // tut key. It keeps reappearing on each call until tut3main is
                                    // "true".
                                    dialog.dismiss();
                                    train_bg.setVisibility(View.GONE);
                                    workbg.setVisibility(View.GONE);
                                    fightbg.setVisibility(View.GONE);
                                    profile_bg.setVisibility(View.VISIBLE);
                                    clockimg.setEnabled(false);
                                    my_career.setEnabled(false);
                                    chat_button.setEnabled(false);
                                    home_button.setEnabled(false);
                                    profile_button.setEnabled(true);
                                    market_button.setEnabled(false);
                                    achievement_button.setEnabled(false);
                                    player_stats.setEnabled(false);
                                    ranking_button.setEnabled(false);
                                    levelsbutton.setEnabled(false);
                                    items_button_main.setEnabled(false);
                                    upgraded_items_main.setEnabled(false);
                                    tasks_button.setEnabled(false);
                                    equipment_button.setEnabled(false);
                                    myequipment.setEnabled(false);
                                }
                            });
                            _black_corners(confirm_button);
                            principal_tutorial_text.setText("HAVE YOU CHANGED YOUR PICTURE YET?! CLICK THE ICON TO CHANGE IT NOW!");
                            confirm_button.setText("Confirm");
                            principal_tutorial_image.setImageResource(R.drawable.profile);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut3main", "").equals("true") && (data.getString("tut4main", "").equals(""))) {
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view4 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view4);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view4.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view4.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view4.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view4.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view4.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg4 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg4);
                            tutorialmainbg4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    // This step stores no tut key either, so it reappears on each
                                    // call until tut4main is "true".
                                    _dialog_slide_out(tutorialmainbg4);
                                    _animate_dialog_click(tutorialmainbg4);
                                    handlertutorial.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                        }
                                    }, 500);
                                    _drawer.closeDrawers();
                                    train_bg.setVisibility(View.GONE);
                                    workbg.setVisibility(View.GONE);
                                    fightbg.setVisibility(View.VISIBLE);
                                    profile_bg.setVisibility(View.GONE);
                                    clockimg.setEnabled(false);
                                    my_career.setEnabled(false);
                                    chat_button.setEnabled(false);
                                    home_button.setEnabled(false);
                                    profile_button.setEnabled(true);
                                    market_button.setEnabled(false);
                                    achievement_button.setEnabled(false);
                                    player_stats.setEnabled(false);
                                    levelsbutton.setEnabled(false);
                                    ranking_button.setEnabled(false);
                                    items_button_main.setEnabled(false);
                                    upgraded_items_main.setEnabled(false);
                                    tasks_button.setEnabled(false);
                                    equipment_button.setEnabled(false);
                                    myequipment.setEnabled(false);
                                }
                            });
                            _black_corners(confirm_button);
                            _black_corners(principal_tutorial_image);
                            principal_tutorial_text.setText("HURRY WE NEED TO GO BATTLE!");
                            confirm_button.setText("Confirm");
                            principal_tutorial_image.setImageResource(R.drawable.fight);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut4main", "").equals("true") && (data.getString("tut5main", "").equals(""))) {
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view5 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view5);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view5.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view5.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view5.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view5.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view5.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg5 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg5);
                            tutorialmainbg5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _dialog_slide_out(tutorialmainbg5);
                                    _animate_dialog_click(tutorialmainbg5);
                                    handlertutorial.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                        }
                                    }, 500);
                                    // tut5main is written at the click, before the delayed
                                    // dismiss, so the next call moves on. This step changes only
                                    // button states, not panel visibility.
                                    data.edit().putString("tut5main", "true").commit();
                                    clockimg.setEnabled(false);
                                    my_career.setEnabled(false);
                                    chat_button.setEnabled(false);
                                    home_button.setEnabled(false);
                                    profile_button.setEnabled(true);
                                    market_button.setEnabled(false);
                                    achievement_button.setEnabled(false);
                                    player_stats.setEnabled(false);
                                    levelsbutton.setEnabled(false);
                                    ranking_button.setEnabled(false);
                                    items_button_main.setEnabled(false);
                                    upgraded_items_main.setEnabled(false);
                                    tasks_button.setEnabled(false);
                                    equipment_button.setEnabled(false);
                                    myequipment.setEnabled(false);
                                }
                            });
                            _black_corners(confirm_button);
                            _black_corners(principal_tutorial_image);
                            principal_tutorial_text.setText("ATTACK TO INITIATE THE BATTLE!");
                            confirm_button.setText("Confirm");
                            principal_tutorial_image.setImageResource(R.drawable.fight);
                            // In this step the image is hidden, leaving only the text and the
                            // button.
                            principal_tutorial_image.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut5main", "").equals("true") && (data.getString("tut6main", "").equals(""))) {
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view6 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view6);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view6.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view6.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view6.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view6.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view6.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg6 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg6);
                            tutorialmainbg6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _dialog_slide_out(tutorialmainbg6);
                                    _animate_dialog_click(tutorialmainbg6);
                                    handlertutorial.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                        }
                                    }, 500);
                                    train_bg.setVisibility(View.GONE);
                                    workbg.setVisibility(View.GONE);
                                    fightbg.setVisibility(View.VISIBLE);
                                    profile_bg.setVisibility(View.GONE);
                                    _drawer.closeDrawers();
                                    // Stores tut6main. Unlike the previous step it leaves the
                                    // button enable states as they were.
                                    data.edit().putString("tut6main", "true").commit();
                                }
                            });
                            _black_corners(confirm_button);
                            _black_corners(principal_tutorial_image);
                            principal_tutorial_text.setText("NOW BEGIN THE FIGHT.");
                            confirm_button.setText("Confirm");
                            principal_tutorial_image.setImageResource(R.drawable.fighticontut);
                            principal_tutorial_image.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut6main", "").equals("true") && (data.getString("tut7main", "").equals(""))) {
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view7 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view7);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view7.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view7.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view7.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view7.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view7.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg7 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg7);
                            tutorialmainbg7.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _animate_dialog_click(tutorialmainbg7);
                                    if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals(""))) {
                                        principal_tutorial_text.setText("YOUR HEALTH WILL REGENERATE EVERY X AMOUNT OF HOURS DEPENDING ON YOUR SIMS LVL");
                                        principal_tutorial_image.setImageResource(R.drawable.healimg);
                                        confirm_button.setText("Next");
                                        data.edit().putString("click1", "true").commit();
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("")))) {
                                        principal_tutorial_text.setText("VISIT THE MARKET TO PURCHASE RATIONS TO HEAL YOUR SIM");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click2", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.marketbutton);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("true") && (data.getString("click3", "").equals(""))))) {
                                        principal_tutorial_text.setText("GOOD JOB YOU HAVE COMPLETED YOUR FIRST BATTLE");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click3", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.fight);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("true") && (data.getString("click3", "").equals("true") && (data.getString("click4", "").equals("")))))) {
                                        principal_tutorial_text.setText("COME BACK AND BATTLE OTHER PLAYERS THROUGHOUT THE DAY SO THAT YOUR COUNTRY CAN WIN THE WAR!");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click4", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.brigadiergeneral);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click4", "").equals("true"))) {
                                        confirm_button.setText("Confirm");
                                        principal_tutorial_text.setText("THE WAR WILL END ON THE 365TH DAY, WHAT HAPPENS NEXT IS ALL UP TO YOU!");
                                        confirm_button.setText("Confirm");
                                        data.edit().putString("click5", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.droidimg);
                                    } else if (confirm_button.getText().equals("Confirm") && (data.getString("click5", "").equals("true"))) {
                                        _dialog_slide_out(tutorialmainbg7);
                                        handlertutorial.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                i.setClass(GameActivity.this, GameActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                finish();
                                            }
                                        }, 500);
                                        data.edit().remove("click1").commit();
                                        data.edit().remove("click2").commit();
                                        data.edit().remove("click3").commit();
                                        data.edit().remove("click4").commit();
                                        data.edit().remove("click5").commit();
                                        // tut7main is committed before the delayed restart runs,
                                        // so the new instance already has it.
                                        data.edit().putString("tut7main", "true").commit();
                                    }
                                }
                            });
                            _black_corners(confirm_button);
                            _black_corners(principal_tutorial_image);
                            principal_tutorial_text.setText("YOU GAINED A LEVEL!  LEVELING UP UNLOCKS BETTER EQUIPMENT, ENABLES UPGRADES AND MORE ITEM DROPS");
                            // Starting at Next is what lets the first click match. The closing
                            // branch only matches once the label becomes Confirm.
                            confirm_button.setText("Next");
                            principal_tutorial_image.setImageResource(R.drawable.levelupicon);
                            principal_tutorial_image.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            } else if (data.getString("tut7main", "").equals("true")) {
                // No key above tut7main is checked, so this last step is chosen on every call once
                // tut7main is "true". Nothing in this method writes a key that stops it.
                handlertutorial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            final View view8 = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
                            builder.setView(view8);
                            final AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            LinearLayout message_bg = (LinearLayout) view8.findViewById(R.id.tutorialdialogbg);
                            TextView tutorialdialogtext = (TextView) view8.findViewById(R.id.tutorialdialogtext);
                            ImageView tutorialdialogimage = (ImageView) view8.findViewById(R.id.tutorialdialogimage);
                            TextView tutorialdialogbutton = (TextView) view8.findViewById(R.id.tutorialdialogbutton);
                            LinearLayout tutorialmainbg = (LinearLayout) view8.findViewById(R.id.tutorialmainbg);
                            tutorialmainbg.setTranslationX(tutorialmainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
                            _RadiusShape("#FFFFFF", 90, 90, 90, 8, message_bg);
                            final LinearLayout tutorialmainbg8 = tutorialmainbg;
                            final TextView confirm_button = tutorialdialogbutton;
                            final ImageView principal_tutorial_image = tutorialdialogimage;
                            final TextView principal_tutorial_text = tutorialdialogtext;
                            _dialog_slide_in(tutorialmainbg8);
                            tutorialmainbg8.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    _allbutton_animation(confirm_button);
                                    _animate_dialog_click(tutorialmainbg8);
                                    if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals(""))) {
                                        principal_tutorial_text.setText("WORKING FOR OTHERS IN YOUR COUNTRY HELPS BOOST ECONOMY AND PRODUCTION OF FOOD AND GOODS!");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click1", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.moneylogo);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click1", "").equals("true") && (data.getString("click2", "").equals("")))) {
                                        principal_tutorial_text.setText("YOU JUST RECEIVED 15 GOLD BARS AND 50 DOLLARS FOR COMPLETING THE INITIAL TRAINING!");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click2", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.droidimg);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click2", "").equals("true") && (data.getString("click3", "").equals("")))) {
                                        principal_tutorial_text.setText("NOW HEAD BACK OUT TO THE BATTLEFIELD, YOUR COUNTRY NEEDS YOU!");
                                        confirm_button.setText("Next");
                                        data.edit().putString("click3", "true").commit();
                                        // click3 and click4 are set together, so the next click
                                        // lands on the closing branch.
                                        data.edit().putString("click4", "true").commit();
                                        principal_tutorial_image.setImageResource(R.drawable.fight);
                                    } else if (confirm_button.getText().equals("Next") && (data.getString("click3", "").equals("true") && (data.getString("click4", "").equals("")))) {
                                        principal_tutorial_text.setText("");
                                        confirm_button.setText("Confirm");
                                        principal_tutorial_image.setImageResource(R.drawable.goldbar);
                                    } else if (data.getString("click4", "").equals("true")) {
                                        _dialog_slide_out(tutorialmainbg8);
                                        // _trainingcomplete runs at the click itself, before the
                                        // 500 ms dismiss and restart.
                                        _trainingcomplete();
                                        handlertutorial.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                i.setClass(getApplicationContext(), GameActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                finish();
                                            }
                                        }, 500);
                                    }
                                }
                            });
                            _black_corners(confirm_button);
                            principal_tutorial_text.setText("GOOD WORK SOLDIER YOU'VE COMPLETED YOUR INITIAL TRAINING, YOU CAN NOW APPLY FOR A JOB");
                            confirm_button.setText("Next");
                            principal_tutorial_image.setImageResource(R.drawable.worknew);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            }
        }
    }



	
	/**
	 * Tap counter shared by every tutorial dialog. It is 0 when idle, becomes 1 when a dialog
	 * opens and goes up by one per tap. It goes back to 0 when a step finishes. It is a double but
	 * only holds small whole numbers, so the == tests are exact.
	 */
	private double tutorialclicks = 0;
	


	

	

	// Shows the dialog for the first tutorial step ("t1".."t9") not yet stored as done.
	private void _main_tutorial () {
		// tutorialstr must not be null, because this test sits outside the try. When it is "true",
		// no tutorial step is shown at all.
		if (!tutorialstr.equals("true")) {
			// new Handler() binds to the calling thread's Looper, so this method has to run on the
			// UI thread. The delayed runnables change views.
			final Handler  handlertutorial = new Handler();
			try {
				// A missing key reads as "", meaning not done. Every later branch also requires
				// the previous key to be "true", so the steps appear strictly in order from t1 to
				// t9, one step per call.
				if (data.getString("t1", "").equals("")) {
					final AlertDialog.Builder dialog1inttut = new AlertDialog.Builder(this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					dialog1inttut.setView(inflate);
					final AlertDialog dialog = dialog1inttut.create();
					// Neither back nor a touch outside closes the dialog. The only way out is
					// tapping through to the point where the step's flag is stored.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					// A transparent window lets only the rounded panel drawn by _RadiusShape show.
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = (TextView) 
							inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimg = (ImageView) 
							inflate.findViewById(R.id.tutorialdialogimage);

					final TextView tutorialconfirm_button = (TextView) 
							inflate.findViewById(R.id.tutorialdialogbutton);
					
					final LinearLayout dialog_background = (LinearLayout) 
							inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

					// Starts the panel one display width to the left, so it is off-screen before
					// _dialog_slide_in runs. For example, on a 1080 px wide screen a translation
					// of 0 becomes -1080.
					tutorialbg.setTranslationX(tutorialbg.getTranslationX()
					-
					SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));

					final LinearLayout tutorialbackground = tutorialbg;
					_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
					_dialog_slide_in(tutorialbackground);
					// The whole panel is the tap target. The confirm button only gets the press
					// animation.
					tutorialbackground.setOnClickListener(new View.OnClickListener()
					{ @Override
					public void onClick(View _view) {
						_allbutton_animation(tutorialconfirm_button);
						_animate_dialog_click(tutorialbackground);
						
						if (tutorialclicks == 1) {
							tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
							tutorialdialogtxt.setText("We Want You To Fight In This Massive Online War Among 3 Countries!");
							tutorialclicks = tutorialclicks + 1;
						}
						else {
							if (tutorialclicks == 2) {
								tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
								tutorialdialogtxt.setText("Now Stop Standing There & Go Train Your Droid!");
								tutorialclicks = tutorialclicks + 1;
							}
							else {
								if (tutorialclicks == 3) {
									tutorialdialogimg.setImageResource(R.drawable.trainingnew);
									tutorialdialogtxt.setText("Tap The Training Icon To Train.");
									tutorialclicks = tutorialclicks + 1;
								}
								else {
									// The fourth tap shows the third message again, then stores t1
									// and slides out.
									if (tutorialclicks == 4) {
										tutorialdialogimg.setImageResource(R.drawable.trainingnew);
										tutorialdialogtxt.setText("Tap The Training Icon To Train.");
										tutorialclicks = tutorialclicks + 1;
										// Together with the line above, this resets the counter to
										// 0. No branch matches 0, so taps during the 500 ms
										// slide-out are ignored, and the next step's dialog starts
										// counting from 0 again.
										tutorialclicks = 0;
										// commit() writes synchronously, so t1 is recorded before
										// the dialog closes. The next call then goes on to the t2
										// step.
										data.edit().putString("t1","true").commit();	
										_dialog_slide_out(tutorialbackground);
										// Waits 500 ms after the slide-out starts before
										// dismissing. It then leaves only the training panel and
										// the train button visible.
										handlertutorial.postDelayed(new Runnable() {
											@Override
											public void run() {
												dialog.dismiss();
												workbg.setVisibility(View.GONE);
												fightbg.setVisibility(View.GONE);
												profile_bg.setVisibility(View.GONE);
												train_bg.setVisibility(View.VISIBLE);
												train_button.setVisibility(View.VISIBLE);
											}
										}, 500);
									}
								}
							}
						}
					}});
					// The counter must be 0 when the method is entered; this moves it to 1 so the
					// first tap matches the "== 1" branch. It is set after the listener is
					// registered, but taps only arrive later on the UI thread, so the first tap
					// sees 1.
					tutorialclicks = tutorialclicks + 1;
					tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
					tutorialdialogtxt.setText("Welcome Recruit To Droid World War");
				}
				else if (data.getString("t1", "").equals("true") && data.getString("t2", "").equals("")) {
					final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					dialog2inttut.setView(inflate);
					final AlertDialog dialog = dialog2inttut.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					final TextView tutorialdialogtxt = (TextView) 
							inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimg = (ImageView) 
							inflate.findViewById(R.id.tutorialdialogimage);
					
					final TextView tutorialconfirm_button = (TextView) 
							inflate.findViewById(R.id.tutorialdialogbutton);
					
					final LinearLayout dialog_background = (LinearLayout) 
							inflate.findViewById(R.id.tutorialdialogbg);
					
					final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

					tutorialbg.setTranslationX(tutorialbg.getTranslationX()
					-
					SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					final LinearLayout tutorialbackground = tutorialbg;
					_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener()
					{@Override
					public void onClick(View _view) {
						_allbutton_animation(tutorialconfirm_button);
						_animate_dialog_click(tutorialbackground);
						
						if (tutorialclicks == 1) {
							tutorialdialogimg.setImageResource(R.drawable.trainingnew);
							tutorialdialogtxt.setText("Increasing Your Droids Strength Throughout The Day Will Help Inflict More Damage On The Battlefield.");
							tutorialclicks = tutorialclicks + 1;
						}
						else {
							if (tutorialclicks == 2) {
								tutorialdialogimg.setImageResource(R.drawable.fight);
								tutorialdialogtxt.setText("We Need To Do Some Battle Training!");
								tutorialclicks = tutorialclicks + 1;
							}
							else {
								if (tutorialclicks == 3) {
									tutorialdialogimg.setImageResource(R.drawable.fight);
									tutorialdialogtxt.setText("Tap The Battle Icon Now!");
									tutorialclicks = tutorialclicks + 1;
								}
								else {
									if (tutorialclicks == 4) {
										tutorialdialogimg.setImageResource(R.drawable.fight);
										tutorialdialogtxt.setText("Tap The Battle Icon Now!");
										tutorialclicks = tutorialclicks + 1;
										tutorialclicks = 0;
										data.edit().putString("t2","true").commit();
										_dialog_slide_out(tutorialbackground);
										// Shows the fight panel and keeps the train button
										// visible.
										handlertutorial.postDelayed(new Runnable() {
											@Override
											public void run() {
												dialog.dismiss();
												workbg.setVisibility(View.GONE);
												fightbg.setVisibility(View.VISIBLE);
												profile_bg.setVisibility(View.GONE);
												train_bg.setVisibility(View.GONE);
												train_button.setVisibility(View.VISIBLE);
											}
										}, 500);
									}
								}
							}
						}
					}});
					tutorialclicks = tutorialclicks + 1;
					tutorialdialogimg.setImageResource(R.drawable.trainingnew);
					tutorialdialogtxt.setText("Great Training, You Have Just Increased Your Droids Strength!");
				}
				else if (data.getString("t2", "").equals("true") && data.getString("t3", "").equals("")) {
					final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					dialog2inttut.setView(inflate);
					final AlertDialog dialog = dialog2inttut.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = (TextView) 
							inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimg = (ImageView) 
							inflate.findViewById(R.id.tutorialdialogimage);
					final TextView tutorialconfirm_button = (TextView) 
							inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout dialog_background = (LinearLayout) 
							inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

					tutorialbg.setTranslationX(tutorialbg.getTranslationX()
					-
					SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					final LinearLayout tutorialbackground = tutorialbg;
					_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener()
					{@Override
					public void onClick(View _view) {
						_allbutton_animation(tutorialconfirm_button);
						_animate_dialog_click(tutorialbackground);
						
						// This step takes a single tap. The tap shows the same text as the opening
						// text and stores t3 at once.
						if (tutorialclicks == 1) {
							tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
							tutorialdialogtxt.setText("Attack To Initiate The Fight");
							tutorialclicks = tutorialclicks + 1;
							tutorialclicks = 0;
							data.edit().putString("t3","true").commit();
							_dialog_slide_out(tutorialbackground);
							handlertutorial.postDelayed(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
								}
							}, 500);
						}
					}});
					tutorialclicks = tutorialclicks + 1;
					tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
					tutorialdialogtxt.setText("Attack To Initiate The Fight");
				}
				else if (data.getString("t3", "").equals("true") && data.getString("t4", "").equals("")) {
					final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					dialog2inttut.setView(inflate);
					final AlertDialog dialog = dialog2inttut.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = (TextView) 
							inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimg = (ImageView) 
							inflate.findViewById(R.id.tutorialdialogimage);
					final TextView tutorialconfirm_button = (TextView) 
							inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout dialog_background = (LinearLayout) 
							inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

					tutorialbg.setTranslationX(tutorialbg.getTranslationX()
					-
					SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					final LinearLayout tutorialbackground = tutorialbg;
					_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener()
					{@Override
					public void onClick(View _view) {
						_allbutton_animation(tutorialconfirm_button);
						_animate_dialog_click(tutorialbackground);
						
						// Also a single tap, but the image changes to the released fight button
						// while the text stays the same.
						if (tutorialclicks == 1) {
							tutorialdialogimg.setImageResource(R.drawable.fightbuttreleasednew);
							tutorialdialogtxt.setText("Fight To Inflict Damage On The Enemy!");
							tutorialclicks = tutorialclicks + 1;
							tutorialclicks = 0;
							data.edit().putString("t4","true").commit();
							_dialog_slide_out(tutorialbackground);
							handlertutorial.postDelayed(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
								}
							}, 500);
						}
					}});
					tutorialclicks = tutorialclicks + 1;
					tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
					tutorialdialogtxt.setText("Fight To Inflict Damage On The Enemy!");
				}
				else if (data.getString("t4", "").equals("true") && data.getString("t5", "").equals("")) {
					final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					dialog2inttut.setView(inflate);
					final AlertDialog dialog = dialog2inttut.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = (TextView) 
							inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimg = (ImageView) 
							inflate.findViewById(R.id.tutorialdialogimage);
					final TextView tutorialconfirm_button = (TextView) 
							inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout dialog_background = (LinearLayout) 
							inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

					tutorialbg.setTranslationX(tutorialbg.getTranslationX()
					-
					SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					final LinearLayout tutorialbackground = tutorialbg;
					_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener()
					{@Override
					public void onClick(View _view) {
						_allbutton_animation(tutorialconfirm_button);
						_animate_dialog_click(tutorialbackground);
						
						if (tutorialclicks == 1) {
							tutorialdialogimg.setImageResource(R.drawable.fightbuttreleasednew);
							tutorialdialogtxt.setText("This Does Not Help Your Country Win The War!");
							tutorialclicks = tutorialclicks + 1;
						}
						else {
							if (tutorialclicks == 2) {
								tutorialdialogimg.setImageResource(R.drawable.fightbuttreleasednew);
								tutorialdialogtxt.setText("Exit The Battle So You Can Do Some Damage On The Enemy!");
								tutorialclicks = tutorialclicks + 1;
							}
							else {
								// The third tap changes no text. It stores t5 and disables
								// fightbutton1hit, fightbutton_multihit,
								// itemsupgraded_battlebutton and items_button before sliding out.
								if (tutorialclicks == 3) {
									tutorialclicks = 0;
									data.edit().putString("t5","true").commit();
									fightbutton1hit.setEnabled(false);
									fightbutton_multihit.setEnabled(false);
									itemsupgraded_battlebutton.setEnabled(false);
									items_button.setEnabled(false);
									_dialog_slide_out(tutorialbackground);
									handlertutorial.postDelayed(new Runnable() {
										@Override
										public void run() {
											dialog.dismiss();
										}
									}, 500);
								}
							}
						}
					}});
					tutorialclicks = tutorialclicks + 1;
					tutorialdialogimg.setImageResource(R.drawable.baseicon);
					tutorialdialogtxt.setText("You Have Inflicted Damage On Your Military Base.");
				}
				else {
					// The steps from t5 to t9 are all checked inside this else.
					if (data.getString("t5", "").equals("true") && data.getString("t6", "").equals("")) {
						final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
						final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						dialog2inttut.setView(inflate);
						final AlertDialog dialog = dialog2inttut.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.show();
						
						final TextView tutorialdialogtxt = (TextView) 
								inflate.findViewById(R.id.tutorialdialogtext);
						final ImageView tutorialdialogimg = (ImageView) 
								inflate.findViewById(R.id.tutorialdialogimage);
						final TextView tutorialconfirm_button = (TextView) 
								inflate.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout dialog_background = (LinearLayout) 
								inflate.findViewById(R.id.tutorialdialogbg);
						final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

						tutorialbg.setTranslationX(tutorialbg.getTranslationX()
						-
						SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						
						_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
						final LinearLayout tutorialbackground = tutorialbg;
						_dialog_slide_in(tutorialbackground);
						tutorialbackground.setOnClickListener(new View.OnClickListener()
						{@Override
						public void onClick(View _view) {
							_allbutton_animation(tutorialconfirm_button);
							_animate_dialog_click(tutorialbackground);
							
							// One tap stores t6. After dismissal it shows only the fight panel and
							// also hides the train button.
							if (tutorialclicks == 1) {
								tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
								tutorialdialogtxt.setText("Battle Again!");
								tutorialclicks = 0;
								data.edit().putString("t6","true").commit();
								_dialog_slide_out(tutorialbackground);
								handlertutorial.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
										workbg.setVisibility(View.GONE);
										fightbg.setVisibility(View.VISIBLE);
										profile_bg.setVisibility(View.GONE);
										train_bg.setVisibility(View.GONE);
										train_button.setVisibility(View.GONE);
									}
								}, 500);
							}
						}});
						tutorialclicks = tutorialclicks + 1;
						tutorialdialogimg.setImageResource(R.drawable.fight);
						tutorialdialogtxt.setText("Battle Again!");
					}
					// This is a separate if, not else-if, yet one call still opens at most one
					// dialog. This block needs t6 to be "true", while the block above only runs
					// while t6 is still empty.
					if (data.getString("t6", "").equals("true") && data.getString("t7", "").equals("")) {
						final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
						final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						dialog2inttut.setView(inflate);
						final AlertDialog dialog = dialog2inttut.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.show();
						
						final TextView tutorialdialogtxt = (TextView) 
								inflate.findViewById(R.id.tutorialdialogtext);
						final ImageView tutorialdialogimg = (ImageView) 
								inflate.findViewById(R.id.tutorialdialogimage);
						final TextView tutorialconfirm_button = (TextView) 
								inflate.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout dialog_background = (LinearLayout) 
								inflate.findViewById(R.id.tutorialdialogbg);
						final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

						tutorialbg.setTranslationX(tutorialbg.getTranslationX()
						-
						SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						
						_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
						final LinearLayout tutorialbackground = tutorialbg;
						_dialog_slide_in(tutorialbackground);
						tutorialbackground.setOnClickListener(new View.OnClickListener()
						{@Override
						public void onClick(View _view) {
							_allbutton_animation(tutorialconfirm_button);
							_animate_dialog_click(tutorialbackground);
							
							if (tutorialclicks == 1) {
								tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
								tutorialdialogtxt.setText("Choose A Player To Attack!");
								tutorialclicks = 0;
								data.edit().putString("t7","true").commit();
								_dialog_slide_out(tutorialbackground);
								handlertutorial.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
										// These buttons are disabled only after the dialog is
										// gone, 500 ms after the tap.
										attack_practice.setEnabled(false);
										home_button.setEnabled(false);
										chat_button.setEnabled(false);
									}
								}, 500);
							}
						}});
						tutorialclicks = tutorialclicks + 1;
						tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
						tutorialdialogtxt.setText("Choose A Player To Attack");
					}
					else if (data.getString("t7", "").equals("true") && data.getString("t8", "").equals("")) {
						final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
						final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						dialog2inttut.setView(inflate);
						final AlertDialog dialog = dialog2inttut.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.show();
						
						final TextView tutorialdialogtxt = (TextView) 
								inflate.findViewById(R.id.tutorialdialogtext);
						final ImageView tutorialdialogimg = (ImageView) 
								inflate.findViewById(R.id.tutorialdialogimage);
						final TextView tutorialconfirm_button = (TextView) 
								inflate.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout dialog_background = (LinearLayout) 
								inflate.findViewById(R.id.tutorialdialogbg);
						final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);

						tutorialbg.setTranslationX(tutorialbg.getTranslationX()
						-
						SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						
						_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
						final LinearLayout tutorialbackground = tutorialbg;
						_dialog_slide_in(tutorialbackground);
						tutorialbackground.setOnClickListener(new View.OnClickListener()
						{@Override
						public void onClick(View _view) {
							_allbutton_animation(tutorialconfirm_button);
							_animate_dialog_click(tutorialbackground);
							
							// This step runs through seven taps. The counter goes 1 to 7, and the
							// seventh tap repeats the sixth message before storing t8.
							if (tutorialclicks == 1) {
								tutorialdialogimg.setImageResource(R.drawable.helmet1);
								tutorialdialogtxt.setText("When You Fight Other Players You'll Receive Equipment Drops.");
								tutorialclicks = tutorialclicks + 1;
							}
							else {
								if (tutorialclicks == 2) {
									tutorialdialogimg.setImageResource(R.drawable.kevlararmor);
									tutorialdialogtxt.setText("Equip Your Droid With A Variety Of Armor & Weapons Which Boosts Your Strength.");
									tutorialclicks = tutorialclicks + 1;
								}
								else {
									if (tutorialclicks == 3) {
										tutorialdialogimg.setImageResource(R.drawable.sixtyper);
										tutorialdialogtxt.setText("Your Droid Will Also Receive Damage From The Enemy.");
										tutorialclicks = tutorialclicks + 1;
									}
									else {
										if (tutorialclicks == 4) {
											tutorialdialogimg.setImageResource(R.drawable.apple);
											tutorialdialogtxt.setText("Heal Your Droid By Consuming Q1 Or Q2 Rations.");
											tutorialclicks = tutorialclicks + 1;
										}
										else {
											if (tutorialclicks == 5) {
												tutorialdialogimg.setImageResource(R.drawable.clock);
												tutorialdialogtxt.setText("Your Droid Will Also Heal After Time.");
												tutorialclicks = tutorialclicks + 1;
											}
											else {
												if (tutorialclicks == 6) {
													tutorialdialogimg.setImageResource(R.drawable.clock);
													tutorialdialogtxt.setText("Check Your Times By Tapping The Clock At The Main Task Screen.");
													tutorialclicks = tutorialclicks + 1;
												}
												else {
													if (tutorialclicks == 7) {
														tutorialdialogimg.setImageResource(R.drawable.clock);
														tutorialdialogtxt.setText("Check Your Times By Tapping The Clock At The Main Task Screen.");
														// Reset before the restart so a tap during the delay
														// matches no branch.
														tutorialclicks = 0;
														data.edit().putString("t8","true").commit();
														_dialog_slide_out(tutorialbackground);
														handlertutorial.postDelayed(new Runnable() {
															@Override
															public void run() {
																dialog.dismiss();
																// The same four buttons as in the t5 step are
																// disabled again before the activity restarts.
																fightbutton1hit.setEnabled(false);
																fightbutton_multihit.setEnabled(false);
																itemsupgraded_battlebutton.setEnabled(false);
																items_button.setEnabled(false);
																// i must already be set. t8 was committed above, so
																// the new instance sees that step as done.
																// FLAG_ACTIVITY_CLEAR_TOP clears anything above an
																// existing GameActivity in the task, and finish()
																// ends this instance.
																i.setClass(GameActivity.this, GameActivity.class);
																i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
																startActivity(i);
																GameActivity.this.finish();
															}
														}, 500);
													}
												}
											}
										}
									}
								}
							}
						}});
						tutorialclicks = tutorialclicks + 1;
						tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
						tutorialdialogtxt.setText("Looks Like Your Country Needs A Stronger Soldier!");
					}
					else if (data.getString("t8", "").equals("true") && data.getString("t9", "").equals("")) {
						final AlertDialog.Builder dialog2inttut = new AlertDialog.Builder(this);
						final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						dialog2inttut.setView(inflate);

						final AlertDialog dialog = dialog2inttut.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.show();

						final TextView tutorialdialogtxt = (TextView) 
						inflate.findViewById(R.id.tutorialdialogtext);
						final ImageView tutorialdialogimg = (ImageView) 
						inflate.findViewById(R.id.tutorialdialogimage);
						final TextView tutorialconfirm_button = (TextView) 
						inflate.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout dialog_background = (LinearLayout) 
						inflate.findViewById(R.id.tutorialdialogbg);
						final LinearLayout tutorialbg = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);
						tutorialbg.setTranslationX(tutorialbg.getTranslationX()
						-
						SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						_RadiusShape("#FFFFFF",90, 90, 90, 8, dialog_background);
						final LinearLayout tutorialbackground = tutorialbg;
						_dialog_slide_in(tutorialbackground);
						tutorialbackground.setOnClickListener(new View.OnClickListener()
						{@Override
						public void onClick(View _view) {
							_allbutton_animation(tutorialconfirm_button);
							_animate_dialog_click(tutorialbackground);
							if (tutorialclicks == 1) {
								tutorialdialogimg.setImageResource(R.drawable.fight);
								tutorialdialogtxt.setText("You'll Notice You Have Daily Tasks To Complete Throughout The Day.");
								tutorialclicks = tutorialclicks + 1;
							}
							else {
								if (tutorialclicks == 2) {
									tutorialdialogimg.setImageResource(R.drawable.profileraw);
									tutorialdialogtxt.setText("Make Sure To Complete Your Daily Tasks So You Can Help Your Country Win The War!");
									tutorialclicks = tutorialclicks + 1;
								}
								else {
									if (tutorialclicks == 3) {
										tutorialdialogimg.setImageResource(R.drawable.worknew);
										tutorialdialogtxt.setText("Now You Are On Your Own, Perhaps Try Finding A Job So That You Can Make Some Money To Buy Equipment Or Rations.");
										tutorialclicks = tutorialclicks + 1;
									}
									else {
										if (tutorialclicks == 4) {
											tutorialdialogimg.setImageResource(R.drawable.chicken);
											tutorialdialogtxt.setText("Now You Are On Your Own, Try Finding A Job So That You Can Make Some Money To Buy Equipment Or Rations.");
											tutorialclicks = tutorialclicks + 1;
										}
										else {
											if (tutorialclicks == 5) {
												tutorialdialogimg.setImageResource(R.drawable.wewantyoudroid);
												tutorialdialogtxt.setText("You Completed Your Initial Training & Collected 15 Gold Bars & 50 Dollars!");
												tutorialclicks = tutorialclicks + 1;
											}
											else {
												// The sixth tap shows no new text and does not slide
												// the panel out. It stores t9, runs
												// _trainingcomplete, then dismisses the dialog and
												// restarts the activity 500 ms later.
												if (tutorialclicks == 6) {
													// Reset so a tap during the delay matches no branch.
													tutorialclicks = 0;
													// Committed before the restart, so the new instance
													// finds all nine keys set to "true".
													data.edit().putString("t9","true").commit();
													_trainingcomplete();
													handlertutorial.postDelayed(new Runnable() {
														@Override
														public void run() {
															dialog.dismiss();
															// The application context is enough for setClass.
															// Only the component name is taken from it.
															i.setClass(getApplicationContext(), GameActivity.class);
															i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
															startActivity(i);
															GameActivity.this.finish();
														}
													}, 500);
												}
											}
										}
									}
								}
							}
						}});
						tutorialclicks = tutorialclicks + 1;
						tutorialdialogimg.setImageResource(R.drawable.trainingnew);
						tutorialdialogtxt.setText("Great Job At Completing Your Initial Training!");
					}
				}
			}
			catch (Exception q) { }
		}
	}



	
	
	
	
	
	private double weeklychallengeday = 0;
	private String attackstat = "";
	private ArrayList<String> battlechecklist = new ArrayList<>();
	private ArrayList<String> attackstatus = new ArrayList<>();
	private ArrayList<String> playerdam = new ArrayList<>();
	private double pdamage = 0;
	
	private void _trainingcomplete() {
		updateuser = new HashMap<>();
		updateuser.put("m", String.valueOf((long)(money_num + 100)));
		updateuser.put("g", String.valueOf((long)(gold_num + 15)));
		updateuser.put("tut", "true");
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		updateuser.clear();
		i.setClass(getApplicationContext(), GameActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	
	private void _carepackgold(final double _gold) {
		if (_gold == 1) {
			freegold = 1;
		}
	}
	
	
	private void _set_practice_battle() {
		practicebattle = true;
		data.edit().putString("practice", "true").commit();
		selling_view.setVisibility(View.GONE);
		battle_listview.setVisibility(View.GONE);
		battle_dialogue.setVisibility(View.INVISIBLE);
		practicebg.setVisibility(View.GONE);
		home_button.setVisibility(View.GONE);
		tasksitemsequip.setVisibility(View.GONE);
		chat_button.setVisibility(View.GONE);
		battle_loading.setVisibility(View.VISIBLE);
		defenderslvl.setVisibility(View.INVISIBLE);
		defendersname.setText(defender_name);
		defenderscountry.setText(defender_country);
		player_health.setText("Your Health: ".concat(String.valueOf((long)(health_num))));
		defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)(defender_damage))));
		if (defender_country.equals("Canada")) {
			defenderflag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (defender_country.equals("USA")) {
				defenderflag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (defender_country.equals("UK")) {
					defenderflag.setImageResource(R.drawable.ukflag);
				}
			}
		}
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						battle_initiated_bg.setVisibility(View.VISIBLE);
						battle_view_bg.setVisibility(View.GONE);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								_main_tutorial();
							}
						}, 1000);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1500));
	}
	
	
	private void _set_rank_increase() {
		if (rank_str.equals("Rookie")) {
			rankincrease = 1000;
			rankname = "Private";
		}
		else {
			if (rank_str.equals("Private")) {
				rankincrease = 3000;
				rankname = "Private First Class";
			}
			else {
				if (rank_str.equals("Private First Class")) {
					rankincrease = 6000;
					rankname = "Corporal";
				}
				else {
					if (rank_str.equals("Corporal")) {
						rankincrease = 15000;
						rankname = "Sergeant";
					}
					else {
						if (rank_str.equals("Sergeant")) {
							rankincrease = 30000;
							rankname = "Staff Sergeant";
						}
						else {
							if (rank_str.equals("Staff Sergeant")) {
								rankincrease = 65000;
								rankname = "Sergeant First Class";
							}
							else {
								if (rank_str.equals("Sergeant First Class")) {
									rankincrease = 100000;
									rankname = "Master Sergeant";
								}
								else {
									if (rank_str.equals("Master Sergeant")) {
										rankincrease = 150000;
										rankname = "First Sergeant";
									}
									else {
										if (rank_str.equals("First Sergeant")) {
											rankincrease = 500000;
											rankname = "Sergeant Major";
										}
										else {
											if (rank_str.equals("Sergeant Major")) {
												rankincrease = 750000;
												rankname = "Command Sergeant Major";
											}
											else {
												if (rank_str.equals("Command Sergeant Major")) {
													rankincrease = 1500000;
													rankname = "Sergeant Major of the Army";
												}
												else {
													if (rank_str.equals("Sergeant Major of the Army")) {
														rankincrease = 5000000;
														rankname = "Second Lieutenant";
													}
													else {
														if (rank_str.equals("Second Lieutenant")) {
															rankincrease = 7500000;
															rankname = "First Lieutenant";
														}
														else {
															if (rank_str.equals("First Lieutenant")) {
																rankincrease = 100000000;
																rankname = "Captain";
															}
															else {
																if (rank_str.equals("Captain")) {
																	rankincrease = 125000000;
																	rankname = "Major";
																}
																else {
																	if (rank_str.equals("Major")) {
																		rankincrease = 150000000;
																		rankname = "Lieutenant Colonel";
																	}
																	else {
																		if (rank_str.equals("Lieutenant Colonel")) {
																			rankincrease = 200000000;
																			rankname = "Brigadier General";
																		}
																		else {
																			if (rank_str.equals("Brigadier General")) {
																				rankincrease = 225000000;
																				rankname = "Major General";
																			}
																			else {
																				if (rank_str.equals("Major General")) {
																					rankincrease = 250000000;
																					rankname = "Lieutenant General";
																				}
																				else {
																					if (rank_str.equals("Lieutenant General")) {
																						rankincrease = 275000000;
																						rankname = "General";
																					}
																					else {
																						if (rank_str.equals("General")) {
																							rankincrease = 300000000;
																							rankname = "General of the Army";
																						}
																						else {
																							if (rank_str.equals("General of the Army")) {
																								rankincrease = 1000000000;
																								rankname = "Master Of War";
																							}
																							else {
																								if (rank_str.equals("Master Of War")) {
																									rankincrease = 1000000000;
																									rankname = "Master Of War";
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
	}
	
	
	private void _set_status_online() {
		onlinestatus = new HashMap<>();
		onlinestatus.put("b", "null");
		battles.child(usernamestr.toUpperCase()).updateChildren(onlinestatus);
		onlinestatus.clear();
	}
	
	
	private void _set_status_offline() {
		onlinestatus = new HashMap<>();
		onlinestatus.put("b", "Active");
		battles.child(usernamestr.toUpperCase()).updateChildren(onlinestatus);
		onlinestatus.clear();
	}
	
	
	private void _setwar_day() {
		_get_UTC_time_toString();
		// Only advance the war day when the stored date differs from the current UTC date
		if (!(DateString.replace(".", "").equals(warday_str.replace(".", "")))) {
			// Day 11 ends the week ("null"); the day after it the next week starts at day 0.
			if (!weeklychallenge.equals("null") || weeklychallengeday > 10) {
				weeklychallengeday++;
				if (weeklychallengeday > 11) {
					weeklychallengeday = 0;
					weeklychallenge = "true";
				}
				else {
					if (weeklychallengeday > 10) {
						weeklychallengeday = 11;
					}
				}
			}
			setwarday = new HashMap<>();
			setwarday.put("d", String.valueOf((long)(setwardaynum + 1)));
			if (!weeklychallenge.equals("null")) {
				setwarday.put("wcd", weeklychallengeday);
				if (weeklychallengeday > 10) {
					setwarday.put("wc", "null");
					setwarday.put("wcuk", "0");
					setwarday.put("wccan", "0");
					setwarday.put("wcusa", "0");
				}
				else {
					if (weeklychallengeday == 0) {
						setwarday.put("wc", "true");
						setwarday.put("wcuk", "0");
						setwarday.put("wccan", "0");
						setwarday.put("wcusa", "0");
					}
				}
			}
			setwarday.put("wd", DateString.replace(".", ""));
			warinfo.child("warinfo").updateChildren(setwarday);
			setwarday.clear();
		}
	}
	
	
	private void _set_attacker_name() {
		if (!attackerbool) {
			attackermap = new HashMap<>();
			attackermap.put("d", usernamestr);
			battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(attackermap);
			attackermap.clear();
			attackerbool = true;
		}
	}
	
	
	private void _set_battle_data() {
		battle_listview.setTranslationY(SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) - battle_listview.getTranslationY());
		battles.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				battle_list = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						battle_list.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				battleusers.clear();
				battle_active.clear();
				countrybattles.clear();
				users_damage.clear();
				battlechecklist.clear();
				attackstatus.clear();
				playerdam.clear();
				battlelistsize = 0;
				for(int _repeat1091 = 0; _repeat1091 < (int)(battle_list.size()); _repeat1091++) {
					battleusers.add(battle_list.get((int)battlelistsize).get("u").toString());
					battle_active.add(battle_list.get((int)battlelistsize).get("b").toString());
					countrybattles.add(battle_list.get((int)battlelistsize).get("c").toString());
					users_damage.add(battle_list.get((int)battlelistsize).get("d").toString());
					battlechecklist.add(battle_list.get((int)battlelistsize).get("bw").toString());
					attackstatus.add(battle_list.get((int)battlelistsize).get("as").toString());
					playerdam.add(battle_list.get((int)battlelistsize).get("pd").toString());
					battlelistsize++;
				}
				loadingbattle.setVisibility(View.GONE);
				if (tutorialstr.equals("true") || data.getString("t5", "").equals("true")) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							battle_listview.setAdapter(new Battle_listviewAdapter(battle_list));
							_check_attacker();
							_dialog_slide_up(battle_listview);
						}
					}, 250);
				}
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	private void _check_attacker() {
		try {
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							data.edit().putString("attacker", battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("d").toString()).commit();
							attackstat = battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("as").toString();
							attackerstring = battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("bw").toString();
							pdamage = Double.parseDouble(battle_list.get((int)battleusers.indexOf(usernamestr.toUpperCase())).get("pd").toString());
							if (data.getString("watchingbattle", "").equals("true")) {
								_watching_battle();
							}
							if (!attackerstring.equals("null") && data.getString("watchingbattle", "").equals("")) {
								_being_attacked_dialog();
								// The "watchbattle" channel's notification tells of the same attack.
								_beingattacked__channel();
							}
						}
					});
				}
			};
			_timer.schedule(setdata, 250);
		}
		catch (Exception _e) {
			
		}
	}
	
	
	private void _watching_battle() {
		if (attackstat.equals("hit")) {
			defendersdamage.setText("Damage ".concat(String.valueOf((long)(damage_num))));
			setdata = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_pickrandom_fight_img(SketchwareUtil.getRandom((int)(0), (int)(3)));
							attack_img.setVisibility(View.VISIBLE);
							setdata = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											battle_dialogue.setText(usernamestr.concat(" RECEIVED ".concat(String.valueOf((long)(pdamage)).concat(" damage!").toUpperCase())));
											battle_dialogue.setVisibility(View.VISIBLE);
											_set_healthbar();
										}
									});
								}
							};
							_timer.schedule(setdata, (int)(10));
						}
					});
				}
			};
			_timer.schedule(setdata, (int)(10));
		}
		else {
			if (attackstat.equals("missed")) {
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								attack_img.setVisibility(View.VISIBLE);
								attack_img.setImageResource(R.drawable.droid_miss);
								setdata = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												battle_dialogue.setText("Attack Missed".toUpperCase());
												battle_dialogue.setVisibility(View.VISIBLE);
											}
										});
									}
								};
								_timer.schedule(setdata, (int)(10));
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(10));
			}
			else {
				if (attackstat.equals("null")) {
					setdata = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									battle_dialogue.setText("BATTLE ENDED!");
									setdata = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													data.edit().remove("watchingbattle").commit();
													i.setClass(GameActivity.this, SignupSigninActivity.class);
													i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													startActivity(i);
													finish();
												}
											});
										}
									};
									_timer.schedule(setdata, (int)(1000));
								}
							});
						}
					};
					_timer.schedule(setdata, (int)(10));
				}
			}
		}
	}
	
	
	private void _attacker_dialog() {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this); final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null); builder.setView(inflate); final AlertDialog dialog = builder.create(); dialog.setCanceledOnTouchOutside(false); dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					if (!data.getString("attacker", "").equals("") && !data.getString("attacker", "").equals("null") && !data.getString("attacker", "").equals("0")) {
						dialog.show();
					}
					final TextView tutorialdialogtext = inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView tutorialdialogimage = inflate.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout main_bg = inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, main_bg);
					_dialog_slide_in(tutorialbackground);
					tutorialdialogtext.setText("YOU WERE RECENTLY ATTACKED BY ".concat(data.getString("attacker", "").toUpperCase().concat(" DURING BATTLE")));
					tutorialdialogimage.setImageResource(R.drawable.fight);
					confirmbutton.setText("Confirm");
					_red_corners(tutorialdialogimage);
					_black_corners(confirmbutton);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							attackermap = new HashMap<>();
							attackermap.put("d", "null");
							battles.child(usernamestr.toUpperCase()).updateChildren(attackermap);
							attackermap.clear();
							_dialog_slide_out(tutorialbackground);
							data.edit().remove("attacker").commit();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									i.setClass(GameActivity.this, GameActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							}, (int)(500));
						}
					});
				}
				catch (Exception _e) {
					
				}
			}
		}, (int)(500));
	}
	
	


	
	private TimerTask traintime;
	
	
	private Button fight_button;
	


	private void _timedialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.times_dialog, null);
		builder.setView(view);
		
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		
		final TextView traintime =  (TextView)  view.findViewById(R.id.traintime);
		final TextView worktime =  (TextView)  view.findViewById(R.id.worktime);
		final TextView healtime =  (TextView)  view.findViewById(R.id.healtime);
		
		final TextView trainingtxt =  (TextView)  view.findViewById(R.id.trainingtxt);
		final TextView worktxt =  (TextView)  view.findViewById(R.id.worktxt);
		final TextView healtxt =  (TextView)  view.findViewById(R.id.healtxt);
		
		final TextView Boostraintime =  (TextView)  view.findViewById(R.id.boosttrainingbutton);
		final TextView Boostworktime =  (TextView)  view.findViewById(R.id.boostworkbutton);
		final TextView Boosthealtime =  (TextView)  view.findViewById(R.id.boosthealbutton);
		final TextView goldamounttrain =  (TextView)  view.findViewById(R.id.goldamount);
		final TextView goldamountwork =  (TextView)  view.findViewById(R.id.goldamountboostwork);
		final TextView goldamountheal =  (TextView)  view.findViewById(R.id.goldamountboostheal);
		
		final LinearLayout stop =  (LinearLayout)  view.findViewById(R.id.timestop);
		final LinearLayout train =  (LinearLayout)  view.findViewById(R.id.timestraining);
		final LinearLayout work =  (LinearLayout)  view.findViewById(R.id.timeswork);
		final LinearLayout heal =  (LinearLayout)  view.findViewById(R.id.timesheal);
		
		_round_corners_white(stop);
		_round_corners_white(train);
		_round_corners_white(work);
		_round_corners_white(heal);
		
		_black_corners(Boostraintime);
		_black_corners(Boostworktime);
		_black_corners(Boosthealtime);
		
		cal = Calendar.getInstance();
		
		goldamounttrain.setText("Requires ".concat(String.valueOf((long)(trainrank * 4)).concat(" Gold Resets Training Time")));
		goldamountwork.setText("Requires ".concat(String.valueOf((long)(Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1)).concat(" Gold Resets Work Time")));
		goldamountheal.setText("Requires ".concat(String.valueOf((long)(healtimenum * 5)).concat(" Gold Resets Heal Time")));
		
		if ((trainingtime == 0)) {
			
			traintime.setText("Go train");
			Boostraintime.setVisibility(View.GONE);
			goldamounttrain.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(trainingtime)).length() == 4) && ((trainrank + Double.parseDouble(String.valueOf((long)(trainingtime)).substring((int)(0), (int)(2))) > 23)))){
				traintime.setText("Tomorrow");
			}
			else {
				traintime.setText(set_clock_training.concat(" hours"));
			}
		}
		
		if ((this.worktime == 0)) {
			
			worktime.setText("Go to work");
			Boostworktime.setVisibility(View.GONE);
			goldamountwork.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(this.worktime)).length() == 4) && ((Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) + Double.parseDouble(String.valueOf((long)(this.worktime)).substring((int)(0), (int)(2))) > 23)))) {
				worktime.setText("Tomorrow");
			}
			else {
				worktime.setText(set_clock_work.concat(" hours"));
			}
		}
		
		if ((heal_time == 0)) {
			
			healtime.setText("Health is full");
			goldamountheal.setVisibility(View.GONE);
			Boosthealtime.setVisibility(View.GONE);
			
			
		}
		else {
			
			if (((String.valueOf((long)(heal_time)).length() == 4) && ((healtimenum + Double.parseDouble(String.valueOf((long)(heal_time)).substring((int)(0), (int)(2))) > 23)))) {
				healtime.setText("Tomorrow");
			}
			else {
				healtime.setText(set_clock_heal.concat(" hours"));
			}
		}
		
		if ((trainrank < 2)) {
			
			trainingtxt.setText("Train Every ".concat(String.valueOf((long)(trainrank)).concat(" hour")));
			
			
		}
		else {
			
			trainingtxt.setText("Train Every ".concat(String.valueOf((long)(trainrank)).concat(" hours")));
		}
		
		if ((healtimenum < 2)) {
			
			healtxt.setText("Full Health Every ".concat(String.valueOf((long)(healtimenum)).concat(" hour")));
			
			
		}
		else {
			
			healtxt.setText("Full Health Every ".concat(String.valueOf((long)(healtimenum)).concat(" hours")));
		}
		final TextView boosttrain= Boostraintime;
		Boostraintime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(boosttrain);
				
				_boost_training();
				dialog.dismiss();
				_reset_all_views_data();
			}
		});
		
		final TextView heals= Boosthealtime;
		
		Boosthealtime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(heals);
				
				
				_boost_heal();
				dialog.dismiss();
				_reset_all_views_data();
				
			}
		});
		
		final TextView worksc= Boostworktime;
		Boostworktime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_allbutton_animation(worksc);
				
				
				_boost_work();
				dialog.dismiss();
				_reset_all_views_data();
			}
		});
		
	}
	
	
	private void _boost_training() {
		if (gold_num > trainrank * 4 - 1) {
			data.edit().remove("hourminute").commit();
			data.edit().remove("trainingday").commit();
			reset = new HashMap<>();
			reset.put("tt", "0");
			reset.put("dt", "null");
			reset.put("g", gold_num - trainrank * 4);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			// The reload reads no timer, so the training controls are shown here.
			train_button.setVisibility(View.VISIBLE);
			train_bg.setVisibility(View.VISIBLE);
			_custom_toast("You can now train".toUpperCase());
			
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _boost_heal() {
		if (gold_num > healtimenum * 5 - 1) {
			data.edit().remove("itemdropped").commit();
			foodlimitincrease = (double)((food_number) + SketchwareUtil.getRandom((int)(0), (int)(4)));
			if (foodlimitincrease > 14.99) {
				foodlimitincrease = (double)(15);
			}
			reset = new HashMap<>();
			reset.put("ht", "0");
			reset.put("h", "100");
			reset.put("hd", "null");
			reset.put("fl", foodlimitincrease);
			reset.put("g", gold_num - healtimenum * 5);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			_custom_toast("Your SIM is fully healed".toUpperCase());
			fightbg.setVisibility(View.VISIBLE);
			
			
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _boost_work() {
		if (gold_num > Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1 - 1) {
			data.edit().remove("hourminute2").commit();
			data.edit().remove("workday").commit();
			reset = new HashMap<>();
			reset.put("wt", "0");
			reset.put("wh", "0");
			reset.put("wd", "null");
			reset.put("g", gold_num - Double.parseDouble(String.valueOf((long)(totalhours)).substring((int)(0), (int)(1))) * 1);
			if (gold_num < 1) {
				reset.put("g", "0");
			}
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
			reset.clear();
			// The reload reads no shift, so the work controls are shown and quitting allowed here.
			canquit = false;
			data.edit().putString("canquitjob", "true").commit();
			quit_job.setVisibility(View.VISIBLE);
			work_button.setVisibility(View.VISIBLE);
			workbg.setVisibility(View.VISIBLE);
		}
		else {
			_custom_toast("You don't have enough gold".toUpperCase());
		}
	}
	
	
	private void _set_healing_time() {
		if (level_num < 16) {
			healtimenum = (double)(1);
			healtimehundred = healtimenum * 100;
			
		}
		else {
			healtimenum = (double)(level_num - 15);
		}
		healtimehundred = healtimenum * 100;
	}
	
	
	private void _set_trainrank() {
		if (rank_str.equals("Rookie")|| rank_str.equals("Private")) {
			trainrank = (double)(1);
			
			
		}
		else {
			if (rank_str.equals("Private First Class")) {
				trainrank = (double)(1);
			}
			else {
				if (rank_str.equals("Corporal")) {
					trainrank = (double)(1);
				}
				else {
					if (rank_str.equals("Sergeant")) {
						trainrank = (double)(2);
					}
					else {
						if (rank_str.equals("Staff Sergeant")) {
							trainrank = (double)(2);
						}
						else {
							if (rank_str.equals("Sergeant First Class")) {
								trainrank = (double)(2);
							}
							else {
								if (rank_str.equals("Master Sergeant")) {
									trainrank = (double)(3);
								}
								else {
									if (rank_str.equals("First Sergeant")) {
										trainrank = (double)(4);
									}
									else {
										if (rank_str.equals("Sergeant Major")) {
											trainrank = (double)(4);
										}
										else {
											if (rank_str.equals("Command Sergeant Major")) {
												trainrank = (double)(5);
											}
											else {
												if (rank_str.equals("Sergeant Major of the Army")) {
													trainrank = (double)(6);
												}
												else {
													if (trainrank == 11) {
														trainrank = (double)(11);
													}
													else {
														if (rank_str.equals("Second Lieutenant")) {
															trainrank = (double)(7);
														}
														else {
															if (rank_str.equals("First Lieutenant")) {
																trainrank = (double)(8);
															}
															else {
																if (rank_str.equals("Captain")) {
																	trainrank = (double)(8);
																}
																else {
																	if (rank_str.equals("Major")) {
																		trainrank = (double)(9);
																	}
																	else {
																		if (rank_str.equals("Lieutenant Colonel")) {
																			trainrank = (double)(9);
																		}
																		else {
																			if (rank_str.equals("Colonel")) {
																				trainrank = (double)(9);
																			}
																			else {
																				if (rank_str.equals("Brigadier General")) {
																					trainrank = (double)(10);
																				}
																				else {
																					if (rank_str.equals("Major General")) {
																						trainrank = (double)(10);
																					}
																					else {
																						if (rank_str.equals("Lieutenant General")) {
																							trainrank = (double)(10);
																						}
																						else {
																							if (rank_str.equals("General")) {
																								trainrank = (double)(11);
																							}
																							else {
																								if (rank_str.equals("General of the Army")) {
																									trainrank = (double)(11);
																								}
																								else {
																									if (rank_str.equals("Master Of War")) {
																										trainrank = (double)(11);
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
		}
	}
	
	
	private void _set_achievement() {
		data.edit().putString("ach1", achievementlistmap.get((int)(0)).get("ach1").toString()).commit();
		data.edit().putString("ach2", achievementlistmap.get((int)(0)).get("ach2").toString()).commit();
		data.edit().putString("ach3", achievementlistmap.get((int)(0)).get("ach3").toString()).commit();
		data.edit().putString("ach4", achievementlistmap.get((int)(0)).get("ach4").toString()).commit();
		data.edit().putString("ach5", achievementlistmap.get((int)(0)).get("ach5").toString()).commit();
		data.edit().putString("ach6", achievementlistmap.get((int)(0)).get("ach6").toString()).commit();
		data.edit().putString("ach7", achievementlistmap.get((int)(0)).get("ach7").toString()).commit();
		data.edit().putString("ach8", achievementlistmap.get((int)(0)).get("ach8").toString()).commit();
	}
	
	
	private void _check_achievement() {
		if (data.getString("1ach", "").equals("true")) {
			freegold = (double)(1);
			data.edit().putString("1ach", "true").commit();
			_achievement_dialog("Big Fighter achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
		}
		else {
			if (data.getString("2ach", "").equals("true")) {
				freegold = (double)(1);
				data.edit().putString("2ach", "true").commit();
				_achievement_dialog("Hard Worker achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
			}
			else {
				if (data.getString("3ach", "").equals("true")) {
					freegold = (double)(2);
					data.edit().putString("3ach", "true").commit();
					_achievement_dialog("Making Money achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
				}
				else {
					if (data.getString("4ach", "").equals("true")) {
						freegold = (double)(5);
						data.edit().putString("4ach", "true").commit();
						_achievement_dialog("Business Means Business achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
					}
					else {
						if (data.getString("5ach", "").equals("true")) {
							freegold = (double)(1);
							data.edit().putString("5ach", "true").commit();
							_achievement_dialog("Job Management achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bar for completing this achievement!")));
						}
						else {
							if (data.getString("6ach", "").equals("true")) {
								freegold = (double)(2);
								data.edit().putString("6ach", "true").commit();
								_achievement_dialog("The Daily Bugle achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
							}
							else {
								if (data.getString("7ach", "").equals("true")) {
									freegold = (double)(5);
									data.edit().putString("7ach", "true").commit();
									_achievement_dialog("Leveling Up achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
								}
								else {
									if (data.getString("8ach", "").equals("true")) {
										freegold = (double)(10);
										data.edit().putString("8ach", "true").commit();
										_achievement_dialog("Ranking Soldier achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _update_achievements() {
		reset = new HashMap<>();
		reset.put("ach1", data.getString("ach1", ""));
		reset.put("ach2", data.getString("ach2", ""));
		reset.put("ach3", data.getString("ach3", ""));
		reset.put("ach4", data.getString("ach4", ""));
		reset.put("ach5", data.getString("ach5", ""));
		reset.put("ach6", data.getString("ach6", ""));
		reset.put("ach7", data.getString("ach7", ""));
		reset.put("ach8", data.getString("ach8", ""));
		updateuser = new HashMap<>();
		updateuser.put("ach", new Gson().toJson(reset));
		updateuser.put("g", String.valueOf((long)(gold_num + freegold)));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		reset.clear();
		updateuser.clear();
	}
	
	private void _achievement_collect() {
		if (data.getString("1ach", "").equals("true")) {
			data.edit().remove("1ach").commit();
			data.edit().putString("ach1", "true").commit();
			_update_achievements();
		}
		else {
			if (data.getString("2ach", "").equals("true")) {
				data.edit().remove("2ach").commit();
				data.edit().putString("ach2", "true").commit();
				_update_achievements();
			}
			else {
				if (data.getString("3ach", "").equals("true")) {
					data.edit().remove("3ach").commit();
					data.edit().putString("ach3", "true").commit();
					_update_achievements();
				}
				else {
					if (data.getString("4ach", "").equals("true")) {
						data.edit().remove("4ach").commit();
						data.edit().putString("ach4", "true").commit();
						_update_achievements();
					}
					else {
						if (data.getString("5ach", "").equals("true")) {
							data.edit().remove("5ach").commit();
							data.edit().putString("ach5", "true").commit();
							_update_achievements();
							
							i.setClass(getApplicationContext(), GameActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							finish();
						}
						else {
							if (data.getString("6ach", "").equals("true")) {
								data.edit().remove("6ach").commit();
								data.edit().putString("ach6", "true").commit();
								_update_achievements();
							}
							else {
								if (data.getString("7ach", "").equals("true")) {
									data.edit().remove("7ach").commit();
									data.edit().putString("ach7", "true").commit();
									_update_achievements();
								}
								else {
									if (data.getString("8ach", "").equals("true")) {
										data.edit().remove("8ach").commit();
										data.edit().putString("ach8", "true").commit();
										_update_achievements();
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _check_levelup() {
		if (level_num == 6) {
			if (data.getString("ach7", "").equals("null")) {
				freegold = (double)(5);
				data.edit().putString("7ach", "true").commit();
				_achievement_dialog("Leveling Up achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
			}
		}
	}
	
	
	private void _check_rank_up() {
		if (rank_str.equals("Sergeant First Class")) {
			if (data.getString("ach8", "").equals("null")) {
				freegold = (double)(10);
				data.edit().putString("8ach", "true").commit();
				_achievement_dialog("Ranking Soldier achievement complete!  You earned ".concat(String.valueOf((long)(freegold)).concat(" gold bars for completing this achievement!")));
			}
		}
	}

	
	private void _reset_all_views_data() {
		_set_data();
	}
	
	
	private void _GetUTCDateAndTime(final Calendar calendar, final String format) {
		DateString = "";
		SimpleDateFormat objSDF = new SimpleDateFormat(format, Locale.ENGLISH);
		objSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		DateString = objSDF.format(calendar.getTime());
	}
	
	
	private void _get_UTC_time_toString() {
		cal = Calendar.getInstance(Locale.ENGLISH);
		_GetUTCDateAndTime(cal, "MMMdd");
		
	}
	
	
	private void _set_all_enabledtrue() {
		myprofile_button.setEnabled(true);
		train_button.setEnabled(true);
		work_button.setEnabled(true);
		profile_button.setEnabled(true);
		fight_button.setEnabled(true);
		work.setEnabled(true);
		chat_button.setEnabled(true);
		home_button.setEnabled(true);
		tasks_button.setEnabled(true);
		items_button.setEnabled(true);
		equipment_button.setEnabled(true);
		my_career.setEnabled(true);
	}
	
	
	private void _set_all_enabledfalse() {
		my_career.setEnabled(false);
		chat_button.setEnabled(false);
		myprofile_button.setEnabled(false);
		train_button.setEnabled(false);
		work_button.setEnabled(false);
		profile_button.setEnabled(false);
		fight_button.setEnabled(false);
		work.setEnabled(false);
		home_button.setEnabled(false);
		tasks_button.setEnabled(false);
		items_button.setEnabled(false);
		equipment_button.setEnabled(false);
	}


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
	
	private ArrayList<Double> damagescored = new ArrayList<>();
	
	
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
				damagescored.clear();
				num1 = 0;
				for(int _repeat36 = 0; _repeat36 < (int)(listmap1.size()); _repeat36++) {
					// Total Damage - Damage =Damage Scored
					damagescored.add(Double.parseDouble(listmap1.get((int)num1).get("td").toString()) - Double.parseDouble(listmap1.get((int)num1).get("dam").toString()));
					scoringpstats = new HashMap<>();
					scoringpstats.put("ds", String.valueOf((long)(damagescored.get((int)num1).doubleValue())));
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
		playerindex = 0;
		// Starts as every player, so a load that drops nobody lists them all, not an earlier load's list.
		data.edit().putString("playerstats2", data.getString("playerstats", "")).commit();
		// Players without damage dealt or taken are dropped before listing
		for(int _repeat53 = 0; playerindex < (int)(dmglist1pstats.size()); _repeat53++) {
			if (Double.parseDouble(dmglist1pstats.get((int)playerindex).get("dam").toString()) == 0 || Double.parseDouble(dmglist1pstats.get((int)playerindex).get("td").toString()) == 0) {
				dmglist1pstats.remove((int)(playerindex));
				// The next player has moved into this place.
				playerindex--;
				data.edit().putString("playerstats2", new Gson().toJson(dmglist1pstats).replace("[", "").replace("]", "")).commit();
			}
			dmglist2pstats = new Gson().fromJson("[".concat(data.getString("playerstats2", "").concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			playerindex++;
		}
		_SortMap(dmglist2pstats, "ds", true, false);
		playerstatslist.setAdapter(new PlayerstatslistAdapter(dmglist2pstats));
		
		damagenumberpstats.clear();
		damagenumber_stringpstats.clear();
		totaldamagepstats.clear();
		damage_receivedpstats.clear();
		userspstats.clear();
		countrypstats.clear();
		rank_namepstats.clear();
		levelpstats.clear();
		strengthpstats.clear();
		picturepstats.clear();
		currentcountrypstats.clear();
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
		Intent intent = new Intent(getApplicationContext(), CameraFilePermission.class);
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
		Intent intent = new Intent(getApplicationContext(), CameraFilePermission.class);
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
		Intent intent = new Intent(getApplicationContext(), CameraFilePermission.class);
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


	
	
	
	
	


	private void _heal_time_channel() {
		Intent intent = new Intent(getApplicationContext(), CameraFilePermission.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 32768);
		// Tapping opens CameraFilePermission, and setAutoCancel removes the notification at the same time.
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
		
		LinearLayout bread_bg = (LinearLayout)inflate.findViewById(R.id.breadbg);
		ImageView breadimg = (ImageView)inflate.findViewById(R.id.breadimg);
		TextView ironnum = (TextView)inflate.findViewById(R.id.bread_num);
		LinearLayout applebg = (LinearLayout)inflate.findViewById(R.id.applebg);
		ImageView appleimg = (ImageView)inflate.findViewById(R.id.appleimg);
		LinearLayout fishbg = (LinearLayout)inflate.findViewById(R.id.fish_bg);
		ImageView fishimg = (ImageView)inflate.findViewById(R.id.fishimg);
		TextView coppernum = (TextView)inflate.findViewById(R.id.fishnum);
		LinearLayout chickenbg = (LinearLayout)inflate.findViewById(R.id.chicken_bg);
		ImageView chickenimg = (ImageView)inflate.findViewById(R.id.chicken_img);
		TextView sheepwoolnum = (TextView)inflate.findViewById(R.id.chicken_num);
		LinearLayout potatoesbg = (LinearLayout)inflate.findViewById(R.id.potatoes_bg);
		ImageView potatoimg = (ImageView)inflate.findViewById(R.id.potatoes_img);
		TextView cowhidenum = (TextView)inflate.findViewById(R.id.potatoe_num);
		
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
		ironnum.setText(String.valueOf((long)(iron)));
		// Converting to String without Float
		coppernum.setText(String.valueOf((long)(copper)));
		// Converting to String without Float
		cowhidenum.setText(String.valueOf((long)(cowhide)));
		// Converting to String without Float
		sheepwoolnum.setText(String.valueOf((long)(sheepwool)));
		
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
	



	private String ceositems = "";

	private void _check_tutorial2_data() {
		if ((mycareerr.equals("null") || tutorial2.equals("null")) && !tutorial2.equals("true")
				&& data.getString("activitycreated", "").equals("true")) {
			if (data.getString("tutcareer1", "").equals("")) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							AlertDialog.Builder dialog =
									new AlertDialog.Builder(GameActivity.this);
							View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
							dialog.setView(inflated);
							AlertDialog alert = dialog.create();
							alert.setCanceledOnTouchOutside(false);
							alert.setCancelable(false);
							alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							alert.show();

							TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
							ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
							TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
							LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
							LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

							mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
							_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);

							_dialog_slide_in(mainbg);

							mainbg.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									_allbutton_animation(btn);
									_dialog_slide_out(mainbg);
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											alert.dismiss();
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													_check_tutorial2_data();
												}
											}, 500);
										}
									}, 500);
									data.edit().putString("tutcareer1", "true").commit();
								}
							});

							btn.setText("Next");
							_black_corners(btn);
							txt.setText("You have now collected enough gold to create your own business.  Select a career path and name it whatever you'd like.");
							if (country_str.equals("Canada")) {
								icon.setImageResource(R.drawable.canadaflag);
							}
							else {
								if (country_str.equals("USA")) {
									icon.setImageResource(R.drawable.usaflag);
								}
								else {
									if (country_str.equals("UK")) {
										icon.setImageResource(R.drawable.ukflag);
									}
								}
							}
						} catch (Exception e) {

						}
					}
				}, 500);
			}
			else {
				if (data.getString("tutcareer1", "").equals("true") && data.getString("tutcareer2", "").equals("")) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								AlertDialog.Builder dialog =
										new AlertDialog.Builder(GameActivity.this);
								View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
								dialog.setView(inflated);
								AlertDialog alert = dialog.create();
								alert.setCanceledOnTouchOutside(false);
								alert.setCancelable(false);
								alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								alert.show();

								TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
								ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
								TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
								LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
								LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

								mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
								_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
								
								_dialog_slide_in(mainbg);
								
								mainbg.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										_allbutton_animation(btn);
										_dialog_slide_out(mainbg);
										_animate_dialog_click(mainbg);
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												alert.dismiss();
											}
										}, 500);
									}
								});

								_black_corners(btn);
								_black_corners(icon);
								txt.setText("Once you've selected your career and named it, click choose career");
								btn.setText("Confirm");
								icon.setImageResource(R.drawable.trainingnew);
								icon.setVisibility(View.GONE);

							} catch (Exception e) {
								
							}
						}
					}, 500);
				}
				else {
					if (data.getString("tutcareer2", "").equals("true") && data.getString("tutcareer3", "").equals("")) {
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									AlertDialog.Builder dialog =
											new AlertDialog.Builder(GameActivity.this);
									View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
									dialog.setView(inflated);
									AlertDialog alert = dialog.create();
									alert.setCanceledOnTouchOutside(false);
									alert.setCancelable(false);
									alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
									alert.show();

									TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
									ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
									TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
									LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
									LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

									mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
									_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
									
									_dialog_slide_in(mainbg);
									
									mainbg.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											_allbutton_animation(btn);
											_animate_dialog_click(mainbg);
											if (tutorialclicks == 1) {
												txt.setText("Come back here daily to check your daily report to produce items and money for your business.");
												tutorialclicks++;
											}
											else {
												if (tutorialclicks == 2) {
													txt.setText("Your SIMs level determines how many items you can produce so don't forget to level up as much as you can");
													tutorialclicks++;
												}
												else {
													if (tutorialclicks == 3) {
														txt.setText("When capable, you can upgrade your business when you have enough gold so that you can produce better items.");
														tutorialclicks++;
													}
													else {
														if (tutorialclicks == 4) {
															handler.postDelayed(new Runnable() {
																@Override
																public void run() {
																	_dialog_slide_out(mainbg);
																	alert.dismiss();
																	data.edit().putString("tutcareer3", "true").commit();
																	_check_tutorial2_data();
																}
															}, 500);
														}
													}
												}
											}
										}
									});

									_black_corners(btn);
									txt.setText("You've created your new business!");
									tutorialclicks++;
									btn.setText("Confirm");
									icon.setImageResource(R.drawable.worknew);
									
								} catch (Exception e) {
									
								}
							}
						}, 500);
					}
					else {
						if (data.getString("tutcareer3", "").equals("true") && data.getString("tutcareer4", "").equals("")) {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										AlertDialog.Builder dialog =
												new AlertDialog.Builder(GameActivity.this);
										View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
										dialog.setView(inflated);
										AlertDialog alert = dialog.create();
										alert.setCanceledOnTouchOutside(false);
										alert.setCancelable(false);
										alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
										alert.show();

										TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
										ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
										TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
										LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
										LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

										mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
										_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
										
										_dialog_slide_in(mainbg);
										
										mainbg.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												_allbutton_animation(btn);
												_animate_dialog_click(mainbg);

												handler.postDelayed(new Runnable() {
													@Override
													public void run() {
														alert.dismiss();
														_dialog_slide_out(mainbg);
														new Handler().postDelayed(new Runnable() {
															@Override
															public void run() {
																_check_tutorial2_data();
															}
														}, 500);
													}
												}, 500);
												reset = new HashMap<>();
												reset.put("bm", "300");
												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
												reset.clear();

												data.edit().putString("tutcareer4", "true").commit();
											}
										});

										_black_corners(btn);
										txt.setText("Now you are going to want to add some money to your business, for now here is 300 dollars to help your new business.");
										btn.setText("Collect");
										icon.setImageResource(R.drawable.moneylogo);
										
									} catch (Exception e) {
										
									}
								}
							}, 500);
						}
						else {
							if (data.getString("tutcareer4", "").equals("true") && data.getString("tutcareer5", "").equals("")) {
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										try {
											AlertDialog.Builder dialog =
													new AlertDialog.Builder(GameActivity.this);
											View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
											dialog.setView(inflated);
											AlertDialog alert = dialog.create();
											alert.setCanceledOnTouchOutside(false);
											alert.setCancelable(false);
											alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
											alert.show();

											TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
											ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
											TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
											LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
											LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

											mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
											_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
											
											_dialog_slide_in(mainbg);
											
											mainbg.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View _view) {
													_allbutton_animation(btn);
													_dialog_slide_out(mainbg);
													_animate_dialog_click(mainbg);

													handler.postDelayed(new Runnable() {
														@Override
														public void run() {
															alert.dismiss();
														}
													}, 500);
												}
											});

											_black_corners(btn);
											txt.setText("Now that we've added money to your business scroll down and click post job.  You need to enter at least minimum salary per hour for your country but you can make the minimum wage whatever your business can pay.");
											btn.setText("Confirm");
											icon.setImageResource(R.drawable.profile);
											icon.setVisibility(View.GONE);
											
										} catch (Exception e) {
											
										}
									}
								}, 500);
							}
							else {
								if (data.getString("tutcareer5", "").equals("true") && data.getString("tutcareer6", "").equals("")) {
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											try {
												AlertDialog.Builder dialog =
														new AlertDialog.Builder(GameActivity.this);
												View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
												dialog.setView(inflated);
												AlertDialog alert = dialog.create();
												alert.setCanceledOnTouchOutside(false);
												alert.setCancelable(false);
												alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
												alert.show();

												TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
												ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
												TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
												LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
												LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

												mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
												_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
												
												_dialog_slide_in(mainbg);

												mainbg.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View _view) {
														_allbutton_animation(btn);
														_dialog_slide_out(mainbg);
														_animate_dialog_click(mainbg);

														handler.postDelayed(new Runnable() {
															@Override
															public void run() {
																alert.dismiss();
																data.edit().putString("tutcareer6", "true").commit();
																new Handler().postDelayed(new Runnable() {
																	@Override
																	public void run() {
																		_check_tutorial2_data();
																	}
																}, 500);
															}
														}, 500);
													}
												});

												_black_corners(btn);
												txt.setText("You have now posted your first job, you can only post one job at a time but you can hire as many employees that your business can handle paying.  You can also work for you own company if no one else is hiring, but you only produce items for the company in this case.");
												btn.setText("Next");
												icon.setImageResource(R.drawable.jobmarketicon);
												icon.setVisibility(View.GONE);
												
											} catch (Exception e) {
												
											}
										}
									}, 500);
								}
								else {
									if (data.getString("tutcareer6", "").equals("true") && data.getString("tutcareer7", "").equals("")) {
										Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												try {
													AlertDialog.Builder dialog =
															new AlertDialog.Builder(GameActivity.this);
													View inflated = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
													dialog.setView(inflated);
													AlertDialog alert = dialog.create();
													alert.setCanceledOnTouchOutside(false);
													alert.setCancelable(false);
													alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
													alert.show();

													TextView txt = inflated.findViewById(R.id.tutorialdialogtext);
													ImageView icon = inflated.findViewById(R.id.tutorialdialogimage);
													TextView btn = inflated.findViewById(R.id.tutorialdialogbutton);
													LinearLayout bg = inflated.findViewById(R.id.tutorialdialogbg);
													LinearLayout mainbg = inflated.findViewById(R.id.tutorialmainbg);

													mainbg.setTranslationX(mainbg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
													_RadiusShape("#FFFFFF", 90d, 90d, 90d, 8d, bg);
													
													_dialog_slide_in(mainbg);
													
													mainbg.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View _view) {
															_allbutton_animation(btn);
															_dialog_slide_out(mainbg);
															_animate_dialog_click(mainbg);
															handler.postDelayed(new Runnable() {
																@Override
																public void run() {
																	alert.dismiss();
																	i.setClass(GameActivity.this, GameActivity.class);
																	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
																	startActivity(i);
																	finish();
																}
															}, 500);
															data.edit().putString("tutcareer2", "true").commit();
															reset = new HashMap<>();
															reset.put("tut2", "true");
															userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
															reset.clear();
														}
													});

													_black_corners(btn);
													txt.setText("Now that you have a grasp of creating your own business, you can switch your career whenever your day is up but switching careers is costly.  Great job at becoming your own CEO now get to work!");
													btn.setText("Confirm");
													icon.setImageResource(R.drawable.ic_keyboard_alt_white);
													icon.setVisibility(View.GONE);
													
												} catch (Exception e) {
													
												}
											}
										}, 500);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	private void _check_tutorial2() {
		if (tutorial2.equals("true")) {
			data.edit().putString("tutcareer1", "true").commit();
			data.edit().putString("tutcareer2", "true").commit();
			data.edit().putString("tutcareer3", "true").commit();
			data.edit().putString("tutcareer4", "true").commit();
			data.edit().putString("tutcareer5", "true").commit();
			data.edit().putString("tutcareer6", "true").commit();
			data.edit().putString("tutcareer7", "true").commit();
		}
	}
	
	
	private void _check_tutorial1() {
		if (tutorialstr.equals("true")) {
			data.edit().putString("tut1main", "true").commit();
			data.edit().putString("tut2main", "true").commit();
			data.edit().putString("tut3main", "true").commit();
			data.edit().putString("tut4main", "true").commit();
			data.edit().putString("tut5main", "true").commit();
			data.edit().putString("tut6main", "true").commit();
			data.edit().putString("tut7main", "true").commit();
			data.edit().remove("click1").commit();
			data.edit().remove("click2").commit();
			data.edit().remove("click3").commit();
			data.edit().remove("click4").commit();
			data.edit().remove("click5").commit();
		}
	}
	
	
	private void _set_ceos_itemstring() {
		try {
			ceositems = userinfomap.get(users.indexOf(employer_name.toUpperCase())).get("i").toString();
			defenders_itemlist = new Gson().fromJson(("[".concat(ceositems.concat("]"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		} catch (Exception e) {
			
		}
	}



	private TextView applesproduced;
	private TextView breadproduced;
	private TextView chickensproduced;
	private TextView fishproduced;
	private TextView potatoesproduced;
	private LinearLayout row1productions;
	private LinearLayout row2productions;
	private TextView workerinfoname;

/**
 * This loads the defender totals (keys b, a, f, c, p) from defenders_itemlist into the *defender
 * fields, which are later added to the shift output.
 */
private void _set_ceos_items() {
	bdefender.clear();
	adefender.clear();
	fdefender.clear();
	cdefender.clear();
	pdefender.clear();
	itemsizedefender = 0;
	for(int _repeat40 = 0; _repeat40 < (int)(defenders_itemlist.size()); _repeat40++) {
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
					// This runs on the UI thread when the timer fires, because TimerTask runs on
					// the timer's own thread. Only the first entry is read. The list must have at
					// least one entry and hold numeric strings, or get(0) or parseDouble throws
					// here.
					breaddefender = Double.parseDouble(bdefender.get((int)0));
					appledefender = Double.parseDouble(adefender.get((int)0));
					fishdefender = Double.parseDouble(fdefender.get((int)0));
					chickendefender = Double.parseDouble(cdefender.get((int)0));
					potatoedefender = Double.parseDouble(pdefender.get((int)0));
				}
			});
		}
	};
	// The parse is deferred by 20 ms on the shared _timer. setdata is reassigned, so it only
	// refers to the most recently scheduled task.
	_timer.schedule(setdata, (int)(20));
}

private void _work_for_CEO() {
	// jobtitle must be non-null, since equals is called on it.
	if (jobtitle.equals("Farmers Labourer")) {
		// Levels are split into bands: below 7, above 6 and below 16, and above 15. Because these
		// are else-ifs, the first matching band wins.
		if (level_num < 7) {
			// Each amount is a getRandom(min, max) roll multiplied by the number typed into
			// work_number. For example, a roll of 2 with "3" entered gives 6.0 apples. An empty or
			// non-numeric entry makes parseDouble throw NumberFormatException.
			papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
		}
		else if (level_num > 6 && level_num < 16) {
			papple = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(7)) * Double.parseDouble(work_number.getText().toString());
		}
		else if (level_num > 15) {
			papple = SketchwareUtil.getRandom((int)(1), (int)(9)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(2), (int)(10)) * Double.parseDouble(work_number.getText().toString());
		}
		productmadeatwork = String.valueOf((long)(papple)).concat(" Apple ".concat(String.valueOf((long)(pchicken)).concat(" Chicken & ".concat(String.valueOf((long)(ppotatoe)).concat(" Potatoe")))));
		youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
		youmadethecompany.setVisibility(View.VISIBLE);
		my_career.setEnabled(false);
	}
	else {
		if (jobtitle.equals("Fisherman Assistant")) {
			if (level_num < 7) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(8)) * Double.parseDouble(work_number.getText().toString());
			}
			productmadeatwork = String.valueOf((long)(pfish)).concat(" Fish ");
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Bakers Cook")) {
			if (level_num < 7) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(6)) * Double.parseDouble(work_number.getText().toString());
			}
			productmadeatwork = String.valueOf((long)(pbread)).concat(" Bread ");
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Store Manager")) {
			if (level_num < 7) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(0), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(0), (int)(3)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(1), (int)(6)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(1), (int)(4)) * Double.parseDouble(work_number.getText().toString());
			}
			// The label truncates each amount to a whole number. The unrounded doubles stay in the
			// p* fields for _set_products_madefor_company.
			productmadeatwork = String.valueOf((long)(papple)).concat(" Apple ".concat(String.valueOf((long)(pchicken)).concat(" Chicken ".concat(String.valueOf((long)(ppotatoe)).concat(" Potatoe ".concat(String.valueOf((long)(pfish)).concat(" Fish & ".concat(String.valueOf((long)(pbread)).concat(" Bread")))))))));
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Animal Farmer")) {
			if (level_num < 7) {
				// Animal Farmer output does not use work_number. money_earned is displayed as it
				// already stands and is not set here.
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(2));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(2));
			}
			else if (level_num > 6 && level_num < 16) {
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(2));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(2));
			}
			else if (level_num > 15) {
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(5));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(5));
			}
			productmadeatwork = String.valueOf((long)(pcowhide)).concat(" Cow Hide & ".concat(String.valueOf((long)(psheepwool)).concat(" Sheep Wool & ".concat(String.valueOf((long)(money_earned)).concat(" dollars!")))));
			youmadethecompany.setText("You Produced ".concat(productmadeatwork));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		// This line runs for every title except Farmers Labourer, including titles that match none
		// of the branches above.
		switch_career_path.setVisibility(View.GONE);
	}
}

private void _set_products_madefor_company() {
	imap = new HashMap<>();
	// Each total is the stored value plus this shift's output, truncated to a whole number by the
	// long cast and saved as a string. For example, breaddefender 12 plus pbread 3.0 gives "15".
	imap.put("b", String.valueOf((long)(breaddefender + pbread)));
	imap.put("c", String.valueOf((long)(chickendefender + pchicken)));
	imap.put("f", String.valueOf((long)(fishdefender + pfish)));
	imap.put("p", String.valueOf((long)(potatoedefender + ppotatoe)));
	imap.put("a", String.valueOf((long)(appledefender + papple)));
	updateuser = new HashMap<>();
	updateuser.put("b", String.valueOf((long)(breadproducednum + pbread)));
	updateuser.put("c", String.valueOf((long)(chickenproducednum + pchicken)));
	updateuser.put("f", String.valueOf((long)(fishproducednum + pfish)));
	updateuser.put("p", String.valueOf((long)(potatoesproducednum + ppotatoe)));
	updateuser.put("a", String.valueOf((long)(applesproducednum + papple)));
	healthmap = new HashMap<>();
	healthmap.put("i", new Gson().toJson(imap));
	// The key is the username followed by "pitems", so "ab" gives "abpitems". It is written on the
	// employer's node, beside "i", in the same updateChildren call.
	healthmap.put(usernamestr.concat("pitems"), new Gson().toJson(updateuser));
	// The node key is the employer name in upper case, which matches how users is searched in
	// _set_employee_products_itemstring.
	userlistinfo.child(employer_name.toUpperCase()).updateChildren(healthmap);
	updateuser.clear();
	healthmap.clear();
	imap.clear();
}

private void _set_employee_products_itemstring() {
	try {
		employee_production_string = userinfomap.get((int)(users.indexOf(employer_name.toUpperCase()))).get(usernamestr.concat("pitems")).toString();
		// The stored value is a bracketless, comma-separated run of JSON objects, so it is wrapped
		// in "[" and "]" before Gson parses it as a list. For example, {"b":"3","a":"1"} becomes
		// [{"b":"3","a":"1"}], a one-entry list. A missing employer makes indexOf return -1 and
		// get throw, and a missing key throws too; the empty catch then leaves employees_itemlist
		// unchanged and schedules nothing.
		employees_itemlist = new Gson().fromJson("[".concat(employee_production_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_employees_products_todouble();
					}
				});
			}
		};
		// This step and the next are chained: this one waits 20 ms before converting the list, and
		// the conversion then waits another 60 ms before the totals are parsed.
		_timer.schedule(setdata, (int)(20));
	} catch(Exception e) {}
}
 
/**
 * This turns the parsed employee list into the *producednum totals that the next shift's output is
 * added to.
 */
private void _set_employees_products_todouble() {
	breadmade.clear();
	applemade.clear();
	fishmade.clear();
	chickenmade.clear();
	potatoemade.clear();
	itemsizedefender = 0;
	for(int _repeat42 = 0; _repeat42 < (int)(employees_itemlist.size()); _repeat42++) {
		breadmade.add(employees_itemlist.get((int)itemsizedefender).get("b").toString());
		applemade.add(employees_itemlist.get((int)itemsizedefender).get("a").toString());
		fishmade.add(employees_itemlist.get((int)itemsizedefender).get("f").toString());
		chickenmade.add(employees_itemlist.get((int)itemsizedefender).get("c").toString());
		potatoemade.add(employees_itemlist.get((int)itemsizedefender).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// These *producednum totals are what _set_products_madefor_company adds the
					// shift output to. If this has not run yet, the sums start from the field
					// defaults.
					breadproducednum = Double.parseDouble(breadmade.get((int)0));
					applesproducednum = Double.parseDouble(applemade.get((int)0));
					fishproducednum = Double.parseDouble(fishmade.get((int)0));
					chickenproducednum = Double.parseDouble(chickenmade.get((int)0));
					potatoesproducednum = Double.parseDouble(potatoemade.get((int)0));
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(60));
}
 
private void _set_employee_production_itemstring() {
	try {
		employee_production_string = userinfomap.get((int)(users.indexOf(usernamestr.toUpperCase()))).get(employeename.concat("pitems")).toString();
		employees_itemlist = new Gson().fromJson("[".concat(employee_production_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_employees_production_items();
					}
				});
			}
		};
		// The lookup is reversed from _set_employee_products_itemstring: it reads the current
		// user's node and takes the "pitems" key of employeename.
		_timer.schedule(setdata, (int)(60));
	} catch(Exception e) {}
}
 
private void _set_employees_production_items() {
	bdefender.clear();
	adefender.clear();
	fdefender.clear();
	cdefender.clear();
	pdefender.clear();
	itemsizedefender = 0;
	for(int _repeat44 = 0; _repeat44 < (int)(employees_itemlist.size()); _repeat44++) {
		bdefender.add(employees_itemlist.get((int)itemsizedefender).get("b").toString());
		adefender.add(employees_itemlist.get((int)itemsizedefender).get("a").toString());
		fdefender.add(employees_itemlist.get((int)itemsizedefender).get("f").toString());
		cdefender.add(employees_itemlist.get((int)itemsizedefender).get("c").toString());
		pdefender.add(employees_itemlist.get((int)itemsizedefender).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Bread and fish labels are set only in the Baker, Fisherman and Store Owner
					// branches. Apples, chicken and potatoes are set for every career after the
					// branch, and the panel is shown last.
					breadproducednum = Double.parseDouble(bdefender.get((int)0));
					applesproducednum = Double.parseDouble(adefender.get((int)0));
					fishproducednum = Double.parseDouble(fdefender.get((int)0));
					chickenproducednum = Double.parseDouble(cdefender.get((int)0));
					potatoesproducednum = Double.parseDouble(pdefender.get((int)0));
					workerinfoname.setText(employeename);
					if (mycareerr.equals("Baker")) {
						row1productions.setVisibility(View.GONE);
						fishproduced.setVisibility(View.GONE);
						breadproduced.setText("Bread Produced ".concat(String.valueOf((long)(breadproducednum))));
					}
					else {
						if (mycareerr.equals("Fisherman")) {
							row1productions.setVisibility(View.GONE);
							breadproduced.setVisibility(View.GONE);
							fishproduced.setText("Fish Produced ".concat(String.valueOf((long)(fishproducednum))));
						}
						else {
							if (mycareerr.equals("Store Owner")) {
								applesproduced.setText("Apples Produced ".concat(String.valueOf((long)(applesproducednum))));
								chickensproduced.setText("Chicken Produced ".concat(String.valueOf((long)(chickenproducednum))));
								potatoesproduced.setText("Potatoes Produced ".concat(String.valueOf((long)(potatoesproducednum))));
								fishproduced.setText("Fish Produced ".concat(String.valueOf((long)(fishproducednum))));
								breadproduced.setText("Bread Produced ".concat(String.valueOf((long)(breadproducednum))));
							}
							else {
								if (mycareerr.equals("Farmer")) {
									row2productions.setVisibility(View.GONE);
								}
							}
						}
					}
					applesproduced.setText("Apples Produced ".concat(String.valueOf((long)(applesproducednum))));
					chickensproduced.setText("Chicken Produced ".concat(String.valueOf((long)(chickenproducednum))));
					potatoesproduced.setText("Potatoes Produced ".concat(String.valueOf((long)(potatoesproducednum))));
					workerinfobg.setVisibility(View.VISIBLE);
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(20));
}
 
private void _check_employees() {
	// The current employee count is written under "cars" on the user's node only when the list is
	// larger than employeesize.
	if (workerinfolistmap.size() > employeesize) {
		_custom_toast("You have a new employee");
		updateuser = new HashMap<>();
		updateuser.put("cars", workerinfolistmap.size());
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		updateuser.clear();
		// Firing counts down from the count just written.
		employeesize = workerinfolistmap.size();
	}
}
 
/**
 * This fills bread2, apple2, fish2, chicken2 and potatoe2 from the first entry of
 * players_upgradeditemlist, using the same b, a, f, c, p keys.
 */
private void _set_upgraded_items() {
	b2.clear();
	app2.clear();
	f2.clear();
	c2.clear();
	p2.clear();
	itemsize2 = 0;
	for(int _repeat28 = 0; _repeat28 < (int)(players_upgradeditemlist.size()); _repeat28++) {
		b2.add(players_upgradeditemlist.get((int)itemsize2).get("b").toString());
		app2.add(players_upgradeditemlist.get((int)itemsize2).get("a").toString());
		f2.add(players_upgradeditemlist.get((int)itemsize2).get("f").toString());
		c2.add(players_upgradeditemlist.get((int)itemsize2).get("c").toString());
		p2.add(players_upgradeditemlist.get((int)itemsize2).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bread2 = Double.parseDouble(b2.get((int)0));
					apple2 = Double.parseDouble(app2.get((int)0));
					fish2 = Double.parseDouble(f2.get((int)0));
					chicken2 = Double.parseDouble(c2.get((int)0));
					potatoe2 = Double.parseDouble(p2.get((int)0));
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(20));
}
 
private void _start_foreground_service() {
	stopService(new Intent(GameActivity.this, ExampleService.class));
}
 
private void _updatearmorlist_upgrade() {
	// A literal "null" string or an empty string means no armor is stored yet. In that case the
	// first object is written alone, with no leading comma.
	if (armor_list_string.equals("null") || armor_list_string.equals("") || armoritems.isEmpty()) {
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
		// append the new armor entry to the existing comma-separated list
		itemdrop = new HashMap<>();
		itemdrop.put("an", an);
		itemdrop.put("ad", ades);
		itemdrop.put("ac", ac);
		itemdrop2 = new HashMap<>();
		// Keeps the "ai" value in the same bracketless form that is read back by wrapping it in
		// brackets. The list is serialized, every "[" and "]" is stripped, and then "," plus the
		// new object is appended.
		itemdrop2.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", "").concat(",".concat(new Gson().toJson(itemdrop))));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(itemdrop2);
		itemdrop.clear();
		itemdrop2.clear();
	}
}





	/**
	 * An empty string means this combine pick is still open. The combine flow tests for "" to tell
	 * an empty pick from a filled one.
	 */
	/**
	 * Start as empty strings so the equals checks in _set_finalcombined_armorstring can run before
	 * any item is chosen.
	 */
	private String combineitem1 = "";
	private String combineitem2 = "";
	private String finalcombination = "";
	private TextView upgradedescrip;
	private TextView upgradename;
		
			// Writes a slightly randomized damage value for every upgraded armor piece to the user's record
			private void _set_armor_damage (){
				
				armordamagemap = new HashMap<>();
				
			     // Written as !(x < 1), so any amount of 1 or more is written, and an amount below
			     // 1 means the piece is not upgraded and is skipped.
			     if  (!(upgradedarm1num < 1)) {
			        // The stored value is the upgraded amount minus getRandom(1, 10), cut toward
			        // zero by the long cast and written as a string, not a number. For example,
			        // 100.6 minus 3 gives "97". An amount near 1 can end up zero or negative: 1
			        // minus 5 gives "-4".
			        armordamagemap.put("da1", String.valueOf((long)(upgradedarm1num - SketchwareUtil.getRandom(1, 10))));
			    }
			     if  (!(upgradedarm2num < 1)) {
			        armordamagemap.put("da2", String.valueOf((long)(upgradedarm2num - SketchwareUtil.getRandom(1, 10))));
			    }
			     if  (!(upgradedarm3num < 1)) {
				    // This slot's random reduction reaches up to 15, where the others use 10, 8 or
				    // 12.
				    armordamagemap.put("da3", String.valueOf((long)(upgradedarm3num -  SketchwareUtil.getRandom(1, 15))));
				}
			     if  (!(upgradedarm4num < 1)) {
				    armordamagemap.put("da4", String.valueOf((long)(upgradedarm4num -  SketchwareUtil.getRandom(1, 10))));
				}
			     if  (!(upgradedarm5num < 1)) {
				    armordamagemap.put("da5", String.valueOf((long)(upgradedarm5num -  SketchwareUtil.getRandom(1, 8))));
				}
			     if  (!(upgradedarmweapnum < 1)) {
				    armordamagemap.put("daw", String.valueOf((long)(upgradedarmweapnum -  SketchwareUtil.getRandom(1, 12))));
				}
				
				// Only the keys put above are sent, and updateChildren leaves every other child of
				// this user's record unchanged. A piece below 1 therefore keeps whatever damage it
				// had stored before. An empty map changes nothing.
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(armordamagemap);
				
				
				
				armordamagemap.clear();
				
				
		}
			
			
			// Sets the name, description and category of the upgrade made from two identical items
			private void _set_finalcombined_armorstring () {
				
				// An upgrade needs both items to carry the same exact, case-sensitive name. Mixed
				// pairs and unknown names match no branch. Then finalcombination, an, ades, ac and
				// both text views keep their previous values, so callers must not assume they were
				// reset.
				if   (combineitem1.equals("Leather Helmet") && combineitem2.equals("Leather Helmet")) {
					finalcombination = "Upgraded Leather Helmet";
					an = "Upgraded Leather Helmet";
					// The amount in ades is display text only; this method changes no stored
					// damage value.
					ades = "Increases damage by +50";
					// ac takes one of six categories: headgear, armor, footgear, vision, pants or
					// weapons.
					ac = "headgear";
					upgradename.setText(an);
					upgradedescrip.setText(ades);
					
				    
				}else {
					if (combineitem1.equals("Leather Armor") && combineitem2.equals("Leather Armor")) {
				          finalcombination = "Upgraded Leather Armor";
						an = "Upgraded Leather Armor";
						ades = "Increases damage by +100";
						ac = "armor";
						upgradename.setText(an);
						upgradedescrip.setText(ades);
					
				    
				   }else {
						if (combineitem1.equals("Leather Boots") && combineitem2.equals("Leather Boots")) {
				              finalcombination = "Upgraded Leather Boots";
							an = "Upgraded Leather Boots";
							ades = "Increases damage by +20";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
						if (combineitem1.equals("Binoculars") && combineitem2.equals("Binoculars")) {
				              finalcombination = "Upgraded Binoculars Armor";
							an = "Upgraded Binoculars";
							ades = "Increases damage by +15";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
				    
				   }else {
						if (combineitem1.equals("Leather Pants") && combineitem2.equals("Leather Pants")) {
				              finalcombination = "Upgraded Leather Pants";
							an = "Upgraded Leather Pants";
							ades = "Increases damage by +25";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
						if (combineitem1.equals("Combat Helmet") && combineitem2.equals("Combat Helmet")) {
							finalcombination = "Upgraded Combat Helmet";
							an = "Upgraded Combat Helmet";
							ades = "Increases damage by +140";
							ac = "headgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
							if (combineitem1.equals("Combat Armor") && combineitem2.equals("Combat Armor")) {
				              finalcombination = "Upgraded Combat Armor";
							an = "Upgraded Combat Armor";
							ades = "Increases damage by +250";
							ac = "armor";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Combat Boots") && combineitem2.equals("Combat Boots")) {
				              finalcombination = "Upgraded Combat Boots";
							an = "Upgraded Combat Boots";
							ades = "Increases damage by +60";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
							if (combineitem1.equals("Night Vision Goggles") && combineitem2.equals("Night Vision Goggles")) {
				              finalcombination = "Upgraded Night Vision Goggles";
							an = "Upgraded Night Vision Goggles";
							ades = "Increases damage by +35";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
						   }else {
							if (combineitem1.equals("Combat Pants") && combineitem2.equals("Combat Pants")) {
				              finalcombination = "Upgraded Combat Pants";
							an = "Upgraded Combat Pants";
							ades = "Increases damage by +110";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else { 
							if (combineitem1.equals("Kevlar Helmet") && combineitem2.equals("Kevlar Helmet")) {
				              finalcombination = "Upgraded Kevlar Helmet";
							an = "Upgraded Kevlar Helmet";
							ades = "Increases damage by +260";
							ac = "headgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				   }else {
							if (combineitem1.equals("Kevlar Armor") && combineitem2.equals("Kevlar Armor")) {
				              finalcombination = "Upgraded Kevlar Armor";
							an = "Upgraded Kevlar Armor";
							ades = "Increases damage by +500";
							ac = "armor";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Kevlar Boots") && combineitem2.equals("Kevlar Boots")) {
				              finalcombination = "Upgraded Kevlar Boots";
							an = "Upgraded Kevlar Boots";
							ades = "Increases damage by +150";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							   }else {
								if (combineitem1.equals("High Tech Camera") && combineitem2.equals("High Tech Camera")) {
				              finalcombination = "Upgraded High Tech Camera";
							an = "Upgraded High Tech Camera";
							ades = "Increases damage by +60";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Kevlar Pants") && combineitem2.equals("Kevlar Pants")) {
				              finalcombination = "Upgraded Kevlar Pants";
							an = "Upgraded Kevlar Pants";
							ades = "Increases damage by +180";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				   }else {
							if (combineitem1.equals("Hand Gun") && combineitem2.equals("Hand Gun")) {
				              finalcombination = "Upgraded Hand Gun";
							an = "Upgraded Hand Gun";
							ades = "Increases damage by +50";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Hunting Rifle") && combineitem2.equals("Hunting Rifle")) {
				              finalcombination = "Upgraded Hunting Rifle";
							an = "Upgraded Hunting Rifle";
							ades = "Increases damage by +125";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				   }else {
							if (combineitem1.equals("Assault Rifle") && combineitem2.equals("Assault Rifle")) {
				              finalcombination = "Upgraded Assault Rifle";
							an = "Upgraded Assault Rifle";
							ades = "Increases damage by +200";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				   }else {
									
							if (combineitem1.equals("Rocket Launcher") && combineitem2.equals("Rocket Launcher")) {
				              finalcombination = "Upgraded Rocket Launcher";
							an = "Upgraded Rocket Launcher";
							ades = "Increases damage by +1750";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
						}else {
							if (combineitem1.equals("Kaboom") && combineitem2.equals("Kaboom")) {
				              finalcombination = "Upgraded Kaboom";
							an = "Upgraded Kaboom";
							ades = "Increases damage by +220000";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							}
							/*
				   			if none of the above then nothing happens 
							*/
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


	
	
	
	
	
	private ImageView armor4img;
	private ImageView armor5img;
	private ImageView weapon_img;
	
	
	
	
	// Checks the weapon and each armor slot in turn; an "Upgraded" item whose upgrade count is
	// below 1 is unequipped and reset in the user's database entry.
	private void _check_upgraded_armor () {
		// The checks form a chain: weapon, then a1, a2, a3, a4, a5. Each step schedules the next
		// only after its own UI-thread body has run, so the delays add up (about 20, 40, 60, 80,
		// 100 and 120 ms after the call).
		setdata = new TimerTask() {
			@Override
			public void run() {
				// Views may only be changed on the UI thread. Running here also keeps every step's
				// reads and writes of these fields on that one thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The counts are doubles, so any value under 1, such as 0.5, still counts
						// as not upgraded.
						if (upgradedarmweapnum < 1) {
							// The match is a case-sensitive substring test. A missing key falls
							// back to "", which never contains "Upgraded", so that slot is left
							// alone.
							if (data.getString("w6", "").contains("Upgraded")) {
								armorlistupdate = new HashMap<>();
								// The (long) cast truncates toward zero. For example, an a1d of
								// 12.9 is stored as "12" and -3.7 as "-3". Every slot's damage is
								// rewritten, not just the one being cleared.
								armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
								armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
								armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
								// The cleared slot's damage is written as "0", and its equipment
								// entry below becomes the four-letter string "null" rather than a
								// JSON null.
								armorlistupdate.put("w6d", String.valueOf((long)(0)));
								armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
								armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
								updateequipment = new HashMap<>();
								updateequipment.put("a1", data.getString("a1", ""));
								updateequipment.put("a2", data.getString("a2", ""));
								updateequipment.put("a3", data.getString("a3", ""));
								updateequipment.put("w", "null");
								updateequipment.put("a5", data.getString("a5", ""));
								updateequipment.put("a4", data.getString("a4", ""));
								updatearmor = new HashMap<>();
								// Both maps are turned into JSON strings here. The clear() calls
								// that follow cannot alter what has already been serialized.
								updatearmor.put("armd", new Gson().toJson(armorlistupdate));
								updatearmor.put("arm", new Gson().toJson(updateequipment));
								// updateChildren replaces only the keys present in the map
								// ("armd", "arm" and, for slot a1, "da1"), leaving the user's
								// other children untouched. The node key is the username in upper
								// case, converted with the default locale.
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
								updatearmor.clear();
								armorlistupdate.clear();
								updateequipment.clear();
								_reset_data();
								equipweapon.setText("EQUIP");
								upgradeequipweapon.setVisibility(View.INVISIBLE);
								weapon_img.setVisibility(View.INVISIBLE);
								// A TimerTask can be scheduled only once, so every delayed call
								// needs a fresh instance.
								setdata = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_set_dammin_dammax();
											}
										});
									}
								};
								// The damage recalculation fires 100 ms later. By then the
								// remaining slot checks, 20 ms apart, may already have run or be
								// running, so the recalculation can come before, between or after
								// them.
								_timer.schedule(setdata, (int)(100));
							}
						}
						// The next step is scheduled whether or not the weapon was cleared, so
						// every slot is always checked.
						setdata = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Each step reads a1d to a5d, wd and the stored slot names
										// at its own run time. It therefore sees whatever
										// _reset_data or other code changed during the earlier
										// steps.
										if (upgradedarm1num < 1) {
											if (data.getString("a1", "").contains("Upgraded")) {
												armorlistupdate = new HashMap<>();
												armorlistupdate.put("a1d", String.valueOf((long)(0)));
												armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
												armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
												armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
												armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
												armorlistupdate.put("w6d", String.valueOf((long)(wd)));
												updateequipment = new HashMap<>();
												updateequipment.put("a1", "null");
												updateequipment.put("a2", data.getString("a2", ""));
												updateequipment.put("a3", data.getString("a3", ""));
												updateequipment.put("a4", data.getString("a4", ""));
												updateequipment.put("a5", data.getString("a5", ""));
												updateequipment.put("w", data.getString("w6", ""));
												updatearmor = new HashMap<>();
												updatearmor.put("armd", new Gson().toJson(armorlistupdate));
												updatearmor.put("arm", new Gson().toJson(updateequipment));
												// This branch also sets "da1" to "0" in the same
												// update.
												updatearmor.put("da1", "0");
												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
												updatearmor.clear();
												armorlistupdate.clear();
												updateequipment.clear();
												_reset_data();
												upgradeequiparmor1.setVisibility(View.INVISIBLE);
												equiparmor1.setText("EQUIP");
												armor1img.setVisibility(View.INVISIBLE);
												setdata = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																_set_dammin_dammax();
															}
														});
													}
												};
												_timer.schedule(setdata, (int)(100));
											}
										}
										setdata = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														if (upgradedarm2num < 1) {
															if (data.getString("a2", "").contains("Upgraded")) {
																armorlistupdate = new HashMap<>();
																armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																armorlistupdate.put("a2d", String.valueOf((long)(0)));
																armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																updateequipment = new HashMap<>();
																updateequipment.put("a1", data.getString("a1", ""));
																updateequipment.put("a2", "null");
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
																_reset_data();
																equiparmor2.setText("EQUIP");
																armor2img.setVisibility(View.INVISIBLE);
																upgradeequiparmor2.setVisibility(View.INVISIBLE);
																setdata = new TimerTask() {
																	@Override
																	public void run() {
																		runOnUiThread(new Runnable() {
																			@Override
																			public void run() {
																				_set_dammin_dammax();
																			}
																		});
																	}
																};
																_timer.schedule(setdata, (int)(100));
															}
														}
														setdata = new TimerTask() {
															@Override
															public void run() {
																runOnUiThread(new Runnable() {
																	@Override
																	public void run() {
																		if (upgradedarm3num < 1) {
																			if (data.getString("a3", "").contains("Upgraded")) {
																				armorlistupdate = new HashMap<>();
																				armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																				armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																				armorlistupdate.put("a3d", String.valueOf((long)(0)));
																				armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																				armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																				armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																				updateequipment = new HashMap<>();
																				updateequipment.put("a1", data.getString("a1", ""));
																				updateequipment.put("a2", data.getString("a2", ""));
																				updateequipment.put("a3", "null");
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
																				_reset_data();
																				equiparmor3.setText("EQUIP");
																				armor3img.setVisibility(View.INVISIBLE);
																				upgradeequiparmor3.setVisibility(View.INVISIBLE);
																				setdata = new TimerTask() {
																					@Override
																					public void run() {
																						runOnUiThread(new Runnable() {
																							@Override
																							public void run() {
																								_set_dammin_dammax();
																							}
																						});
																					}
																				};
																				_timer.schedule(setdata, (int)(100));
																			}
																		}
																		setdata = new TimerTask() {
																			@Override
																			public void run() {
																				runOnUiThread(new Runnable() {
																					@Override
																					public void run() {
																						if (upgradedarm4num < 1) {
																							if (data.getString("a4", "").contains("Upgraded")) {
																								armorlistupdate = new HashMap<>();
																								armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																								armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																								armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																								armorlistupdate.put("a4d", String.valueOf((long)(0)));
																								armorlistupdate.put("a5d", String.valueOf((long)(a5d)));
																								armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																								updateequipment = new HashMap<>();
																								updateequipment.put("a1", data.getString("a1", ""));
																								updateequipment.put("a2", data.getString("a2", ""));
																								updateequipment.put("a3", data.getString("a3", ""));
																								updateequipment.put("a4", "null");
																								updateequipment.put("a5", data.getString("a5", ""));
																								updateequipment.put("w", data.getString("w6", ""));
																								updatearmor = new HashMap<>();
																								updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																								updatearmor.put("arm", new Gson().toJson(updateequipment));
																								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																								updatearmor.clear();
																								armorlistupdate.clear();
																								updateequipment.clear();
																								_reset_data();
																								equiparmor4.setText("EQUIP");
																								armor4img.setVisibility(View.INVISIBLE);
																								setdata = new TimerTask() {
																									@Override
																									public void run() {
																										runOnUiThread(new Runnable() {
																											@Override
																											public void run() {
																												_set_dammin_dammax();
																											}
																										});
																									}
																								};
																								_timer.schedule(setdata, (int)(100));
																							}
																						}
																						setdata = new TimerTask() {
																							@Override
																							public void run() {
																								runOnUiThread(new Runnable() {
																									@Override
																									public void run() {
																										if (upgradedarm5num < 1) {
																											if (data.getString("a5", "").contains("Upgraded")) {
																												armorlistupdate = new HashMap<>();
																												armorlistupdate.put("a1d", String.valueOf((long)(a1d)));
																												armorlistupdate.put("a2d", String.valueOf((long)(a2d)));
																												armorlistupdate.put("a3d", String.valueOf((long)(a3d)));
																												armorlistupdate.put("a4d", String.valueOf((long)(a4d)));
																												armorlistupdate.put("a5d", String.valueOf((long)(0)));
																												armorlistupdate.put("w6d", String.valueOf((long)(wd)));
																												updateequipment = new HashMap<>();
																												updateequipment.put("a1", data.getString("a1", ""));
																												updateequipment.put("a2", data.getString("a2", ""));
																												updateequipment.put("a3", data.getString("a3", ""));
																												updateequipment.put("a4", data.getString("a4", ""));
																												updateequipment.put("a5", "null");
																												updateequipment.put("w", data.getString("w6", ""));
																												updatearmor = new HashMap<>();
																												updatearmor.put("armd", new Gson().toJson(armorlistupdate));
																												updatearmor.put("arm", new Gson().toJson(updateequipment));
																												userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatearmor);
																												updatearmor.clear();
																												armorlistupdate.clear();
																												updateequipment.clear();
																												_reset_data();
																												equiparmor5.setText("EQUIP");
																												armor5img.setVisibility(View.INVISIBLE);
																												upgradeequiparmor5.setVisibility(View.INVISIBLE);
																												setdata = new TimerTask() {
																													@Override
																													public void run() {
																														runOnUiThread(new Runnable() {
																															@Override
																															public void run() {
																																_set_dammin_dammax();
																															}
																														});
																													}
																												};
																												_timer.schedule(setdata, (int)(100));
																											}
																										}
																									}
																								});
																							}
																						};
																						_timer.schedule(setdata, (int)(20));
																					}
																				});
																			}
																		};
																		_timer.schedule(setdata, (int)(20));
																	}
																});
															}
														};
														_timer.schedule(setdata, (int)(20));
													}
												});
											}
										};
										_timer.schedule(setdata, (int)(20));
									}
								});
							}
						};
						_timer.schedule(setdata, (int)(20));
					}
				});
			}
		};
		// The whole chain starts 20 ms after this call returns. The method itself does no checking
		// on the calling thread.
		_timer.schedule(setdata, (int)(20));
	}




	private ObjectAnimator zoomout = new ObjectAnimator();
	private ObjectAnimator zoomout2 = new ObjectAnimator();
	
	private ObjectAnimator animatedialog = new ObjectAnimator();
	private ObjectAnimator animatedialog2 = new ObjectAnimator();
	private ObjectAnimator aimatedialog3 = new ObjectAnimator();
	private ObjectAnimator animatedialog5 = new ObjectAnimator();
	private ObjectAnimator animatedialog7 = new ObjectAnimator();
	
	
	
	private TextView employeeinfo_name;
	private TextView employeeinfo_hours;
	private ImageView employeeinfo_img;
	private TextView employeeinfo_salary;
	
	
	private ImageView mainrankimg;
	private TextView mainranktxt;
	private Rect rect;
	private ImageView healthbarimg;
	
	private LinearLayout combineitem2bg;
	private TextView equip1;
	private TextView equip2;
	
	
	private void _set_employeeinfo() {
		// The employee name must be in users. Otherwise indexOf returns -1 and get(-1) throws.
		// users and userinfomap are read as parallel lists, so the name's index in one picks its
		// record in the other.
		employeesalary = (Double.parseDouble(userinfomap.get((int)(users.indexOf(employeename))).get("sal").toString()));
		employeeinfo_name.setText("Employee ".concat(employeename));
		employeeinfo_hours.setText("Hours Worked ".concat(String.valueOf((long)(workcount))));
		// The check is against the text "null" stored as a value, not a Java null. A null
		// employeeimg would throw here.
		if (!employeeimg.equals("null")) {
			// the stored image URL has its special characters spelled out as words
			Glide.with(getApplicationContext()).load(Uri.parse(employeeimg.replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", "."))).into(employeeinfo_img);
		}
		else {
			employeeinfo_img.setImageResource(R.drawable.wewantyoudroid);
		}
		if (country_str.equals("Canada")) {
			// The salary is truncated by the long cast, not rounded: 12.75 shows as "Salary $12
			// per hour". A country other than the three listed leaves the salary text as it was.
			employeeinfo_salary.setText("Salary $".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
		}
		else {
			if (country_str.equals("USA")) {
				employeeinfo_salary.setText("Salary $".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
			}
			else {
				if (country_str.equals("UK")) {
					employeeinfo_salary.setText("Salary €".concat(String.valueOf((long)(employeesalary)).concat(" per hour")));
				}
			}
		}
	}
	
	
	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
	}
	
	
	private void loadRewardedVideoAd2() {
		mRewardedVideoAd2.loadAd("YOUR_REWARDED_AD_UNIT_ID_2", new AdRequest.Builder().build());
	}
	
	
	private void _reward_gold() {
		// Only these three exact, case-sensitive usernames get the wider range. Everyone else gets
		// 1 to 3.
		if (usernamestr.equals("PLAYERALPHA") || (usernamestr.equals("PLAYERBRAVO") || usernamestr.equals("PLAYERCHARLIE"))) {
			goldreward = SketchwareUtil.getRandom((int)(1), (int)(8));
		}
		else {
			goldreward = SketchwareUtil.getRandom((int)(1), (int)(3));
		}
		// Only goldreward is set here. rankreward keeps whatever value it last had when the dialog
		// reads it.
		_reward_dialog();
	}
	

	private void _reward_rank() {
		if (usernamestr.equals("PLAYERALPHA") || (usernamestr.equals("PLAYERBRAVO") || usernamestr.equals("PLAYERCHARLIE"))) {
			// The rank reward uses the same three names: 500 to 1500 against 250 to 800 for
			// others.
			rankreward = SketchwareUtil.getRandom((int)(500), (int)(1500));
		}
		else {
			rankreward = SketchwareUtil.getRandom((int)(250), (int)(800));
		}
		_reward_dialog();
	}
	
	
	private void _show_freegold() {
		freegold_button.setVisibility(View.VISIBLE);
	}
	
	
	private void _show_freerank() {
		freerank_button.setVisibility(View.VISIBLE);
	}
	
	
	private void _set_mainuserinfo() {
		_animate_myflag();
		mainranktxt.setText(rank_str);
		// Matching is exact and case-sensitive. An unrecognised country leaves the previous flag
		// in place.
		if (country_str.equals("Canada")) {
			maincountryflag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (country_str.equals("USA")) {
				maincountryflag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (country_str.equals("UK")) {
					maincountryflag.setImageResource(R.drawable.ukflag);
				}
			}
		}
		// Rookie and Private share one insignia. Any rank string not listed below leaves the rank
		// image unchanged.
		if (rank_str.equals("Rookie") || rank_str.equals("Private")) {
			mainrankimg.setImageResource(R.drawable.privaterank);
		}
		else {
			if (rank_str.equals("Private First Class")) {
				mainrankimg.setImageResource(R.drawable.privatefirstclass);
			}
			else {
				if (rank_str.equals("Corporal")) {
					mainrankimg.setImageResource(R.drawable.corporal);
				}
				else {
					if (rank_str.equals("Sergeant")) {
						mainrankimg.setImageResource(R.drawable.sergeant);
					}
					else {
						if (rank_str.equals("Staff Sergeant")) {
							mainrankimg.setImageResource(R.drawable.staffsergeant);
						}
						else {
							if (rank_str.equals("Sergeant First Class")) {
								mainrankimg.setImageResource(R.drawable.sergeantfirstclass);
							}
							else {
								if (rank_str.equals("Master Sergeant")) {
									mainrankimg.setImageResource(R.drawable.mastersergeant);
								}
								else {
									if (rank_str.equals("First Sergeant")) {
										mainrankimg.setImageResource(R.drawable.firstsergeant);
									}
									else {
										if (rank_str.equals("Sergeant Major")) {
											mainrankimg.setImageResource(R.drawable.sergeantmajor);
										}
										else {
											if (rank_str.equals("Command Sergeant Major")) {
												mainrankimg.setImageResource(R.drawable.commandsergeantmajor);
											}
											else {
												if (rank_str.equals("Sergeant Major of the Army")) {
													mainrankimg.setImageResource(R.drawable.sergeantarmymajor);
												}
												else {
													if (rank_str.equals("Second Lieutenant")) {
														mainrankimg.setImageResource(R.drawable.seconlieutenant);
													}
													else {
														if (rank_str.equals("First Lieutenant")) {
															mainrankimg.setImageResource(R.drawable.firstlieutenant);
														}
														else {
															if (rank_str.equals("Captain")) {
																mainrankimg.setImageResource(R.drawable.captain);
															}
															else {
																if (rank_str.equals("Major")) {
																	mainrankimg.setImageResource(R.drawable.major);
																}
																else {
																	if (rank_str.equals("Lieutenant Colonel")) {
																		mainrankimg.setImageResource(R.drawable.lieutenantcolonel);
																	}
																	else {
																		if (rank_str.equals("Brigadier General")) {
																			mainrankimg.setImageResource(R.drawable.brigadiergeneral);
																		}
																		else {
																			if (rank_str.equals("Major General")) {
																				mainrankimg.setImageResource(R.drawable.majorgeneral);
																			}
																			else {
																				if (rank_str.equals("Lieutenant General")) {
																					mainrankimg.setImageResource(R.drawable.lieutenantgeneral);
																				}
																				else {
																					if (rank_str.equals("General")) {
																						mainrankimg.setImageResource(R.drawable.generall);
																					}
																					else {
																						if (rank_str.equals("General of the Army")) {
																							mainrankimg.setImageResource(R.drawable.generalofarmy);
																						}
																						else {
																							if (rank_str.equals("Master Of War")) {
																								mainrankimg.setImageResource(R.drawable.masterofwarnew);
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
	
	
	private void _clearTut() {
		// Each removal commits on its own and synchronously. If one fails, the keys removed before
		// it stay removed. Removing a key that is absent does nothing.
		data.edit().remove("tut1main").commit();
		data.edit().remove("tut2main").commit();
		data.edit().remove("tut3main").commit();
		data.edit().remove("tut4main").commit();
		data.edit().remove("tut5main").commit();
		data.edit().remove("tut6main").commit();
		data.edit().remove("tut7main").commit();
		data.edit().remove("click1").commit();
		data.edit().remove("click2").commit();
		data.edit().remove("click3").commit();
		data.edit().remove("click4").commit();
		data.edit().remove("click5").commit();
	}
	
	
	private void _settextequip1() {
		upgradedweaponsview.setVisibility(View.VISIBLE);
		equipimg1.setVisibility(View.VISIBLE);
		combineitem2bg.setVisibility(View.INVISIBLE);
		// The item image is set 10 ms later on the main looper, so it lands after the rest of this
		// method has run.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_set_armor_image(combineitem1, equipimg1);
			}
		}, (int)(10));
		combinearmor.setVisibility(View.GONE);
		equip1.setText(combineitem1);
		((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
		// The flag is stored as the string "true", not a boolean, so readers must compare strings.
		data.edit().putString("combiningarmor", "true").commit();
	}
	
	
	private void _settextequip2() {
		combinearmor.setVisibility(View.VISIBLE);
		equipimg2.setVisibility(View.VISIBLE);
		combineitem2bg.setVisibility(View.VISIBLE);
		combinearmor.setEnabled(true);
		equip2.setText(combineitem2);
		// Scrolls back to the top so the combine controls just made visible are on screen.
		armorscroll.scrollTo(0,0);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				_set_armor_image(combineitem2, equipimg2);
			}
		}, (int)(10));
		((BaseAdapter)listview_myarmor.getAdapter()).notifyDataSetChanged();
		listview_myarmor.setVisibility(View.INVISIBLE);
		_set_finalcombined_armorstring();
	}
	
	
	private void _set_armor_image(final String _name, final ImageView _img) {
		// An item name not in this list leaves the ImageView showing whatever it had before.
		if (_name.equals("Leather Helmet")) {
			_img.setImageResource(R.drawable.leatherhel);
		}
		else {
			if (_name.equals("Leather Pants")) {
				_img.setImageResource(R.drawable.leatherpants);
			}
			else {
				if (_name.equals("Leather Boots")) {
					_img.setImageResource(R.drawable.leatherboots);
				}
				else {
					if (_name.equals("Leather Armor")) {
						_img.setImageResource(R.drawable.leatherarmor);
					}
					else {
						if (_name.equals("Combat Helmet")) {
							_img.setImageResource(R.drawable.combathel);
						}
						else {
							if (_name.equals("Combat Pants")) {
								_img.setImageResource(R.drawable.combatpants);
							}
							else {
								if (_name.equals("Combat Boots")) {
									_img.setImageResource(R.drawable.combatboots);
								}
								else {
									if (_name.equals("Combat Armor")) {
										_img.setImageResource(R.drawable.combatarmor);
									}
									else {
										if (_name.equals("Kevlar Helmet")) {
											_img.setImageResource(R.drawable.kevlarhelmet);
										}
										else {
											if (_name.equals("Kevlar Pants")) {
												_img.setImageResource(R.drawable.kevlarpants);
											}
											else {
												if (_name.equals("Kevlar Boots")) {
													_img.setImageResource(R.drawable.kevlarboots);
												}
												else {
													if (_name.equals("Kevlar Armor")) {
														_img.setImageResource(R.drawable.kevlararmor);
													}
													else {
														if (_name.equals("Binoculars")) {
															_img.setImageResource(R.drawable.binoculars);
														}
														else {
															if (_name.equals("Night Vision Goggles")) {
																_img.setImageResource(R.drawable.nightvisbin);
															}
															else {
																if (_name.equals("High Tech Camera")) {
																	_img.setImageResource(R.drawable.hightechbin);
																}
																else {
																	if (_name.equals("Hand Gun")) {
																		_img.setImageResource(R.drawable.handgun);
																	}
																	else {
																		if (_name.equals("Hunting Rifle")) {
																			_img.setImageResource(R.drawable.huntingrifle);
																		}
																		else {
																			if (_name.equals("Assault Rifle")) {
																				_img.setImageResource(R.drawable.assaultrifle);
																			}
																			else {
																				if (_name.equals("Rocket Launcher")) {
																					_img.setImageResource(R.drawable.rocketlauncher);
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
	
	
	private void _check_connection() {
		ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork != null) {
			if (activeNetwork.isConnectedOrConnecting()) {
			}
		}
		// A null active network counts as neither Wi-Fi nor mobile, so no network at all leads to
		// the toast.
		boolean isWiFi = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
		boolean isMobile = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
		if (isWiFi == true || isMobile == true) {
			
		}
		else {
			_custom_toast("CHECK YOUR CONNECTION SOLDIER!");
			finish();
		}
	}
	
	
	private void _set_healthbar_items(final ImageView _img) {
		// Only exact multiples of 5 from 0 to 100 match a branch. A value like 47 or 102 leaves
		// the current image. The values are mutually exclusive, so at most one branch fires.
		if (health_num == 100) {
			_img.setImageResource(R.drawable.fullhealth);
		}
		if (health_num == 95 || health_num == 90) {
			_img.setImageResource(R.drawable.ninetyper);
		}
		if (health_num == 85 || health_num == 80) {
			_img.setImageResource(R.drawable.eightyper);
		}
		if (health_num == 75 || health_num == 70) {
			_img.setImageResource(R.drawable.seventyper);
		}
		if (health_num == 65 || health_num == 60) {
			_img.setImageResource(R.drawable.sixtyper);
		}
		if (health_num == 55 || health_num == 50) {
			_img.setImageResource(R.drawable.fiftyper);
		}
		if (health_num == 45 || health_num == 40) {
			_img.setImageResource(R.drawable.fourtyper);
		}
		if (health_num == 35 || health_num == 30) {
			_img.setImageResource(R.drawable.thirtyper);
		}
		if (health_num == 25 || health_num == 20) {
			_img.setImageResource(R.drawable.twentyper);
		}
		if (health_num == 15 || health_num == 10) {
			_img.setImageResource(R.drawable.tenper);
		}
		if (health_num == 5 || health_num == 0) {
			_img.setImageResource(R.drawable.zeroper);
		}
	}
	
	
	private void _set_healthbar() {
		// Same mapping as _set_healthbar_items, but it always targets healthbarimg.
		if (health_num == 100) {
			healthbarimg.setImageResource(R.drawable.fullhealth);
		}
		if (health_num == 95 || health_num == 90) {
			healthbarimg.setImageResource(R.drawable.ninetyper);
		}
		if (health_num == 85 || health_num == 80) {
			healthbarimg.setImageResource(R.drawable.eightyper);
		}
		if (health_num == 75 || health_num == 70) {
			healthbarimg.setImageResource(R.drawable.seventyper);
		}
		if (health_num == 65 || health_num == 60) {
			healthbarimg.setImageResource(R.drawable.sixtyper);
		}
		if (health_num == 55 || health_num == 50) {
			healthbarimg.setImageResource(R.drawable.fiftyper);
		}
		if (health_num == 45 || health_num == 40) {
			healthbarimg.setImageResource(R.drawable.fourtyper);
		}
		if (health_num == 35 || health_num == 30) {
			healthbarimg.setImageResource(R.drawable.thirtyper);
		}
		if (health_num == 25 || health_num == 20) {
			healthbarimg.setImageResource(R.drawable.twentyper);
		}
		if (health_num == 15 || health_num == 10) {
			healthbarimg.setImageResource(R.drawable.tenper);
		}
		if (health_num == 5 || health_num == 0) {
			healthbarimg.setImageResource(R.drawable.zeroper);
		}
	}
	
	
	private void _RadiusShape(final String _color, final double _lefttop, final double _righttop, final double _rightbottom, final double _leftbottom, final View _view) {
		GradientDrawable rs = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
		// missing '#'.
		rs.setColor(Color.parseColor(_color));
		rs.setStroke((int)6,
		Color.parseColor("#000000"));
		// GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
		// bottom-right, bottom-left. Each value is cast to int first, so 7.9 becomes 7.
		rs.setCornerRadii(new float[]{
			(int)_lefttop, (int)_lefttop, (int)_righttop, (int)_righttop, (int)_rightbottom, (int)_rightbottom, (int)_leftbottom, (int)_leftbottom
		});
		_view.setBackground(rs);
		_view.setElevation((float)(10));
	}
	
	
	private void _RadiusShapeEquip(final String _color, final double _lefttop, final double _righttop, final double _rightbottom, final double _leftbottom, final View _view) {
		GradientDrawable rs = new GradientDrawable();
		rs.setColor(Color.parseColor(_color));
		// Same shape as _RadiusShape, with a 4 px green border instead of a 6 px black one.
		rs.setStroke((int)4,
		Color.parseColor("#a4c639"));
		rs.setCornerRadii(new float[]{
			(int)_lefttop, (int)_lefttop, (int)_righttop, (int)_righttop, (int)_rightbottom, (int)_rightbottom, (int)_leftbottom, (int)_leftbottom
		});
		_view.setBackground(rs);
		_view.setElevation((float)(10));
	}
	
	
	private void _animate_dialog_click(final View _view) {
		// Two animators run together, one on scaleX and one on scaleY, so the view shrinks evenly
		// from 110 % back to normal.
		animatedialog2.setTarget(_view);
		animatedialog2.setPropertyName("scaleX");
		animatedialog2.setFloatValues(1.1f, 1f);
		animatedialog2.setRepeatMode(ObjectAnimator.REVERSE);
		animatedialog2.setInterpolator(new LinearInterpolator());
		animatedialog2.start();
		aimatedialog3.setTarget(_view);
		aimatedialog3.setPropertyName("scaleY");
		aimatedialog3.setFloatValues(1.1f, 1f);
		aimatedialog3.setRepeatMode(ObjectAnimator.REVERSE);
		aimatedialog3.setInterpolator(new LinearInterpolator());
		aimatedialog3.start();
	}
	
	
	private void _dialog_slide_in(final View _view) {
		// animatedialog is also used by _dialog_slide_out. Starting either one retargets the same
		// animator.
		animatedialog.setTarget(_view);
		animatedialog.setPropertyName("translationX");
		// Starts one screen width to the left of the current offset and ends at 0. For example,
		// with width 1080 and current offset 0 it animates from -1080 to 0.
		animatedialog.setFloatValues((float)(_view.getTranslationX() - (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()))), (float)0);
		animatedialog.setRepeatMode(ObjectAnimator.REVERSE);
		animatedialog.setInterpolator(new LinearInterpolator());
		animatedialog.start();
	}
	
	
	private void _dialog_slide_up(final View _view) {
		animatedialog5.setTarget(_view);
		animatedialog5.setPropertyName("translationY");
		// Starts one screen height below the current offset and rises to 0.
		animatedialog5.setFloatValues((float)(_view.getTranslationY() + (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))), (float)0);
		animatedialog5.setRepeatMode(ObjectAnimator.REVERSE);
		animatedialog5.setInterpolator(new LinearInterpolator());
		animatedialog5.start();
	}
	
	
	private void _dialog_slide_down(final View _view) {
		animatedialog7.setTarget(_view);
		animatedialog7.setPropertyName("translationY");
		// With a single value, ObjectAnimator animates from the property's current value to this
		// one, pushing the view one screen height down.
		animatedialog7.setFloatValues((float)(_view.getTranslationY() + (SketchwareUtil.getDisplayHeightPixels(getApplicationContext()))));
		animatedialog7.setRepeatMode(ObjectAnimator.REVERSE);
		animatedialog7.setInterpolator(new LinearInterpolator());
		animatedialog7.start();
		// setdata is overwritten on each call. A task scheduled earlier still runs, since the
		// timer keeps its own reference.
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// TimerTask runs on the timer's thread, so the visibility change is posted
						// to the UI thread.
						_view.setVisibility(View.GONE);
					}
				});
			}
		};
		// Hides the view after 1 s, once it has moved off screen. _timer must already exist, or
		// this throws NullPointerException.
		_timer.schedule(setdata, (int)(1000));
	}
	
	
	private void _dialog_slide_out(final View _view) {
		animatedialog.setTarget(_view);
		animatedialog.setPropertyName("translationX");
		// The reverse of _dialog_slide_in: from 0 to one screen width left of the current offset.
		animatedialog.setFloatValues((float)(0), (float)(_view.getTranslationX() - (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()))));
		animatedialog.setRepeatMode(ObjectAnimator.REVERSE);
		animatedialog.setInterpolator(new LinearInterpolator());
		animatedialog.start();
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_view.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(setdata, (int)(1000));
	}
	
	
	private void _allbutton_animation(final View _view) {
		// The press effect is installed only when the "animations" setting is unset (empty) or
		// equals "someanimation".
		if (settings.getString("animations", "").equals("") || settings.getString("animations", "").equals("someanimation")) {
			// The bounds are taken in parent coordinates when this method is called. A view that
			// has not been laid out yet gives an empty rectangle.
			rect = new Rect(((int)_view.getLeft()), ((int)_view.getTop()), ((int)_view.getRight()), ((int)_view.getBottom()));
			_view.setOnTouchListener(new View.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								_view.setAlpha(0.2f);
								_view.setScaleX(0.8f);
								// Touch x and y are relative to the view. Adding left and top
								// converts them into the parent coordinates that rect uses.
								if (!rect.contains(_view.getLeft() + (int)event.getX(), _view.getTop() + (int)event.getY())) {
									_view.setAlpha((float)(1));
									_view.setScaleX((float)1);
								}
								break;
							}
							case MotionEvent.ACTION_UP: {
								_view.setAlpha((float)(1));
								_view.setScaleX((float)1);
								break;
							}
						}
						// Returning false leaves the event unconsumed, so the view's click
						// listener still fires.
						return false;
					}
				});
		}
	}
	
	
	private void _zoomin_animation(final View _view) {
		// The zoom starts after a 500 ms delay. Both axes grow from 1× to 4× with a bounce at the
		// end.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				zoomout.setTarget(_view);
				zoomout.setPropertyName("scaleX");
				zoomout.setFloatValues(1f, 4f);
				zoomout.setRepeatMode(ObjectAnimator.REVERSE);
				zoomout.setInterpolator(new BounceInterpolator());
				zoomout.start();
				zoomout2.setTarget(_view);
				zoomout2.setPropertyName("scaleY");
				zoomout2.setFloatValues(1f, 4f);
				zoomout2.setRepeatMode(ObjectAnimator.REVERSE);
				zoomout2.setInterpolator(new BounceInterpolator());
				zoomout2.start();
			}
		}, (int)(500));
	}



	
	/**
	 * Damage received by each country; can, usa and uk pair with cand, usd and ukd, the damage
	 * each one inflicted.
	 */
	private double can = 0;
	private double usa = 0;
	private double uk = 0;
	private double n = 0;
	private double n2 = 0;
	/**
	 * Damage inflicted by each country; net score is inflicted minus received, e.g. cand 500 and
	 * can 200 give 300.
	 */
	private double cand = 0;
	private double usd = 0;
	private double ukd = 0;
	private double weeklychalcanada = 0;
	private double weeklychalusa = 0;
	private double weeklychaluk = 0;
	/**
	 * Each list must hold at least as many entries as its adapter's _data, or getView throws
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<Double> dmglistweeklywarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> weeklywarinfolistmapwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> weeklylistmapwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> warinfolistmapwarstats = new ArrayList<>();
	private ArrayList<Double> dmglistwarstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmapwarstats = new ArrayList<>();
	private ArrayList<Double> l1 = new ArrayList<>();
	private ArrayList<Double> l2 = new ArrayList<>();
	private ArrayList<Double> l3 = new ArrayList<>();
	private ArrayList<Double> l4 = new ArrayList<>();
	private ArrayList<Double> l5 = new ArrayList<>();
	private ArrayList<Double> l6 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap2warstats = new ArrayList<>();
	
	
	
	
	
	private LinearLayout warstattop;
	private ListView weeklywarlisthidden;
	private ObjectAnimator zoomin1 = new ObjectAnimator();
	private ObjectAnimator zoomin2 = new ObjectAnimator();
	private ObjectAnimator zoomin3 = new ObjectAnimator();
	private ObjectAnimator zoomin4 = new ObjectAnimator();
	

	private void _animate_taskview () {
		// An unset preference (the empty default) counts as "fullanimation". Any other value skips
		// the animation and puts the view straight at its resting scale.
		if (settings.getString("animations2", "").equals("") || settings.getString("animations2", "").equals("fullanimation")) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					zoomin1.setTarget(tasksview);
					zoomin1.setPropertyName("scaleX");
					// Starts at four times normal size and bounces down to 1.
					zoomin1.setFloatValues((float)4, (float)1);
					zoomin1.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin1.setInterpolator(new BounceInterpolator());
					zoomin1.start();
					zoomin2.setTarget(tasksview);
					zoomin2.setPropertyName("scaleY");
					zoomin2.setFloatValues((float)4, (float)1);
					zoomin2.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin2.setInterpolator(new BounceInterpolator());
					zoomin2.start();
					// The world stats animation posts its own 500 ms delay, so it starts about
					// 1000 ms after this method is called.
					_animate_worldstat();
				}
			}, 500);
		}
		else {
			tasksview.setScaleX((float)1);
			tasksview.setScaleY((float)1);
		}
	}
	
	
	private void _animate_myflag () {
		zoomin3.setTarget(maincountryflag);
		zoomin3.setPropertyName("translationX");
		// Starts one screen width to the right, in pixels, and slides to its laid-out position.
		zoomin3.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)0);
		zoomin3.setRepeatMode(ObjectAnimator.REVERSE);
		zoomin3.setInterpolator(new LinearInterpolator());
		zoomin3.start();
	}
	
	
	private void _animate_worldstat () {
		if (settings.getString("animations2", "").equals("") || settings.getString("animations2", "").equals("fullanimation")) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					zoomin4.setTarget(warstatsview);
					zoomin4.setPropertyName("translationY");
					// Starts offset by the display width in pixels and moves back to 0.
					zoomin4.setFloatValues((float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (float)0);
					zoomin4.setRepeatMode(ObjectAnimator.REVERSE);
					zoomin4.setInterpolator(new LinearInterpolator());
					zoomin4.start();
				}
			}, 500);
		}
		else {
			warstatsview.setTranslationY((float)0);
		}
	}
	
	
	/**
	 * Writes only the "pract" field for this user. updateChildren leaves the user's other fields
	 * unchanged.
	 */
	private void _set_damage_score () {
		damagescoremap = new HashMap<>();
		// Stores the difference, for example 120 inflicted minus 80 gives 40.
		damagescoremap.put("pract", damage_inflicted - damage_num);
		// The uppercased name is the key, so "bob" and "BOB" write to the same child.
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(damagescoremap);
		damagescoremap.clear();
	}
	
	
	/**
	 * Loads war totals once and fills the war stats list. Each child must hold c, u, uk, cd, ud
	 * and ukd with values that parse as numbers. A missing key or a non-number throws outside the
	 * try block.
	 */
	private void _warstats_info2 () {
		listmapwarstats.clear();
		listmap2warstats.clear();
		dmglistwarstats.clear();
		warinfolistmapwarstats.clear();
		warstats_list.setDivider(null);
		_round_corners_white2(warstattop);
		warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// Replaced on every callback. If a child fails to convert, the children read
				// before it are kept.
				warinfolistmapwarstats = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						warinfolistmapwarstats.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				l1.clear();
				l2.clear();
				l3.clear();
				l4.clear();
				l5.clear();
				l6.clear();
				n = 0;
				// l1 to l6 take each child's own values. The display rows always read child 0, so
				// every pass adds the same three rows: 3 × children rows in each list.
				for(int _repeat447 = 0; _repeat447 < (int)(warinfolistmapwarstats.size()); _repeat447++) {
					l1.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("c").toString()));
					l2.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("u").toString()));
					l3.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("uk").toString()));
					l4.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("cd").toString()));
					l5.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("ukd").toString()));
					l6.add(Double.parseDouble(warinfolistmapwarstats.get((int)n).get("ud").toString()));
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("c").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("u").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("uk").toString());
						listmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("cd").toString());
						listmap2.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("ud").toString());
						listmap2.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", warinfolistmapwarstats.get((int)0).get("ukd").toString());
						listmap2.add(_item);
					}
					
					n++;
				}
				// Needs at least one child. With an empty snapshot, get(0) throws.
				can = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("c").toString());
				usa = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("u").toString());
				uk = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("uk").toString());
				cand = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("cd").toString());
				usd = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("ud").toString());
				ukd = Double.parseDouble(warinfolistmapwarstats.get((int)0).get("ukd").toString());
				n2 = 0;
				for(int _repeat554 = 0; _repeat554 < (int)(listmapwarstats.size()); _repeat554++) {
					// Pairs rows by position: c with cd, u with ud and uk with ukd, because both
					// lists are filled in the same order. For example, c = 300 and cd = 500 give
					// 200.
					dmglistwarstats.add(Double.parseDouble(listmap2.get((int)n2).get("cou").toString()) - Double.parseDouble(listmapwarstats.get((int)n2).get("cou").toString()));
					n2++;
				}
				// Largest value first. After sorting, dmglistwarstats no longer lines up index for
				// index with listmapwarstats.
				Collections.sort(dmglistwarstats, Collections.reverseOrder());
				warstats_list.setAdapter(new Warstats_listAdapter(listmapwarstats));
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Loads the weekly challenge totals (wccan, wcusa, wcuk) from the same warinfo node. The same
	 * rules about child 0 and numeric values apply.
	 */
	private void _weeklywar_stats_data () {
		weeklylistmapwarstats.clear();
		listmap2warstats.clear();
		dmglistweeklywarstats.clear();
		weeklywarinfolistmapwarstats.clear();
		warstats_list.setDivider(null);
		_round_corners_white2(warstattop);
		warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				weeklywarinfolistmapwarstats = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						weeklywarinfolistmapwarstats.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				l1.clear();
				l2.clear();
				l3.clear();
				l4.clear();
				l5.clear();
				l6.clear();
				n = 0;
				for(int _repeat447 = 0; _repeat447 < (int)(weeklywarinfolistmapwarstats.size()); _repeat447++) {
					l1.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wccan").toString()));
					l2.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wcusa").toString()));
					l3.add(Double.parseDouble(weeklywarinfolistmapwarstats.get((int)n).get("wcuk").toString()));
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wccan").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wcusa").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					{
						HashMap<String, Object> _item = new HashMap<>();
						_item.put("cou", weeklywarinfolistmapwarstats.get((int)0).get("wcuk").toString());
						weeklylistmapwarstats.add(_item);
					}
					
					n++;
				}
				weeklychalcanada = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wccan").toString());
				weeklychalusa = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wcusa").toString());
				weeklychaluk = Double.parseDouble(weeklywarinfolistmapwarstats.get((int)0).get("wcuk").toString());
				// Truncated toward zero. Day 3 shows "DAYS LEFT 4", and day 2.5 also shows 4.
				weeklywarday.setText("DAYS LEFT ".concat(String.valueOf((long)(7 - weeklychallengeday))));
				n2 = 0;
				for(int _repeat507 = 0; _repeat507 < (int)(weeklylistmapwarstats.size()); _repeat507++) {
					// Weekly rows are ranked on their raw totals, not on a difference.
					dmglistweeklywarstats.add(Double.parseDouble(weeklylistmapwarstats.get((int)n2).get("cou").toString()));
					n2++;
				}
				Collections.sort(dmglistweeklywarstats, Collections.reverseOrder());
				weeklywarlist.setAdapter(new Weeklywarstats_listAdapter(weeklylistmapwarstats));
				// TimerTask runs on the timer thread, so setting the adapter is passed back to the
				// UI thread. Every load schedules another task on the same timer.
				setdata = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								weeklywarlisthidden.setAdapter(new Weeklywarstats_listAdapter(weeklylistmapwarstats));
							}
						});
					}
				};
				_timer.schedule(setdata, (int)(500));
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	private void _weekly_challenge_dialog () {
		// The load is asynchronous. The views become visible at once and the list fills when the
		// callback arrives.
		_weeklywar_stats_data();
		weeklywarbg.setVisibility(View.VISIBLE);
		weeklywarlist.setVisibility(View.VISIBLE);
	}
	
	
	private void _new_button_dialog () {
		// Kept final so the click listener can reuse it for the delayed dismiss.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					View v = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(v);
					final AlertDialog dialog = builder.create();
					// The dialog can only be closed through the third tap on the background.
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					// Transparent window, so only the rounded shape drawn on dialogbg shows.
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					
					final TextView tutorialdialogtxt = v.findViewById(R.id.tutorialdialogtext);
					final ImageView view2 = v.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = v.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout dialogbg = v.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = (LinearLayout)v.findViewById(R.id.tutorialmainbg);
					// Moves the panel one screen width to the left so that the slide-in starts
					// off-screen.
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - (float)(SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, dialogbg);
					_dialog_slide_in(tutorialbackground);
					
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							_animate_dialog_click(tutorialbackground);
							// The opening text below sets the count to 1, so taps 1 and 2 advance
							// the text and tap 3 closes the dialog. This depends on tutorialclicks
							// being 0 when the dialog opens, because the field is never reset
							// here.
							if (tutorialclicks == 1) {
								tutorialdialogtxt.setText("THE BIG RED BUTTON ALLOWS YOU TO DO A MULTI ATTACK ON THE ENEMY UNTIL AN ATTACK IS MISSED!");
								tutorialclicks++;
							}
							else if (tutorialclicks == 2) {
								tutorialdialogtxt.setText("CLICK THE BIG RED BUTTON NOW IT WON'T HURT!!");
								tutorialclicks++;
							}
							else if (tutorialclicks == 3) {
								_dialog_slide_out(tutorialbackground);
								// Matches the slide-out delay, so the dialog is dismissed once the
								// panel has left the screen.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
										// The flag is saved as the string "true", and only after
										// the dialog is dismissed. commit writes it synchronously.
										data.edit().putString("bigred", "true").commit();
									}
								}, 500);
							}
						}
					});
					_black_corners(confirmbutton);
					_black_corners(view2);
					tutorialdialogtxt.setText("LOOKS LIKE THE MILITARY HAS DONE SOME UPGRADES, LOOK AT THE SHINY NEW BUTTON!");
					tutorialclicks++;
					confirmbutton.setText("Dismiss");
					view2.setImageResource(R.drawable.bigredreleased);
				}
				catch (Exception e) {
				}
			}
		}, 500);
	}


	private ArrayList<String> weeklychallengestring = new ArrayList<>();
	private ArrayList<String> weeklychallengenum = new ArrayList<>();
	private ArrayList<String> weeklychallengecanada = new ArrayList<>();
	private ArrayList<String> weeklychallengeusa = new ArrayList<>();
	private ArrayList<String> weeklychallengeuk = new ArrayList<>();


	private double summarydamage = 0;

	private HashMap<String, Object> weeklywarhash = new HashMap<>();

	private void _equipment_explanation_dialog() {
		final android.os.Handler handler = new android.os.Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog dialog;
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(inflate);
					dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					final TextView tutorialdialogtxt = (TextView) inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView dialogimage = (ImageView) inflate.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = (TextView) inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);
					tutorialbackground.setTranslationX((tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
					_dialog_slide_in(tutorialbackground);
					confirmbutton.setVisibility(View.GONE);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							_animate_dialog_click(tutorialbackground);
							//Tutorial naration initiating!
							if (data.getString("equipmenttutorial", "").equals("")) {
								if (tutorialclicks == 1) {
									tutorialdialogtxt.setText("EQUIP ANY ITEMS YOU FIND ON THE BATTLEFIELD");
									tutorialclicks++;
								} else if (tutorialclicks == 2) {
									tutorialclicks++;
									tutorialdialogtxt.setText("TRY IT NOW GO EQUIP SOMETHING!");
								} else if (tutorialclicks == 3) {
									data.edit().putString("equipmenttutorial", "true").commit();
									tutorialclicks = 0;
									_dialog_slide_out(tutorialbackground);
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											dialog.dismiss();
										}
									}, 500);
								}
							} else {
								if (tutorialclicks == 1) {
									tutorialdialogtxt.setText("WHEN YOU HAVE TWO OF THE SAME ITEM YOU CAN COMBINE THEM TO MAKE A BETTER PIECE OF EQUIPMENT");
									tutorialclicks++;
								} else if (tutorialclicks == 2) {
									tutorialdialogtxt.setText("BUT BE WARNED WHEN YOU COMBINE EQUIPMENT THOSE TWO ITEMS ARE GONE FOREVER!");
									tutorialclicks++;
								} else if (tutorialclicks == 3) {
									tutorialdialogtxt.setText("YOU WILL ALSO NOTICE WHEN YOU COMBINE EQUIPMENT THEY HAVE A DMG PERCENT");
									tutorialclicks++;
								} else if (tutorialclicks == 4) {
									tutorialdialogtxt.setText("SO YOU'LL ONLY BE ABLE TO USE THE COMBINED ARMOR FOR A SPECIFIC AMOUNT OF ATTACKS");
									tutorialclicks++;
								} else if (tutorialclicks == 5) {
									tutorialdialogtxt.setText("NOW GET OUT THERE AND SHOW OFF YOUR SHINY NEW EQUIPMENT!");
									tutorialclicks++;
								} else if (tutorialclicks == 6) {
									data.edit().putString("equipmentfinished", "true").commit();
									_dialog_slide_out(tutorialbackground);
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											dialog.dismiss();
										}
									}, 500);
								}
							}
						}
					});
					_black_corners(confirmbutton);
					_black_corners(dialogimage);
					if (data.getString("equipmenttutorial", "").equals("")) {
						tutorialdialogtxt.setText("THIS IS YOUR DROIDS EQUIPMENT STATS");
						tutorialclicks++;
					} else {
						tutorialdialogtxt.setText("NOTICE WHEN YOU EQUIP YOUR DROID WITH ARMOR YOUR STRENGTH INCREASES");
						tutorialclicks++;
					}
					confirmbutton.setText("NEXT");
					dialogimage.setImageResource(R.drawable.weeklychalicon);
				} catch (Exception e) {

				}
			}
		}, 500);
	}

	private void _weekly_challenge_leaderboard() {
		final android.os.Handler handler = new android.os.Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog dialog;
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(inflate);
					dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					final TextView tutorialdialogtxt = (TextView) inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView dialogimage = (ImageView) inflate.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = (TextView) inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);
					tutorialbackground.setTranslationX((tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							_animate_dialog_click(tutorialbackground);
							//Tutorial naration initiating!
							if (data.getString("click1", "").equals("")) {
								confirmbutton.setText("NEXT");
								tutorialdialogtxt.setText("HELP YOUR COUNTRY BY INFLICTING AS MUCH DAMAGE AS POSSIBLE AND BE REWARDED IF YOUR COUNTRY WINS.");
								data.edit().putString("click1", "true").commit();
							} else if (data.getString("click1", "").equals("true") && data.getString("click2", "").equals("")) {
								confirmbutton.setText("NEXT");
								data.edit().putString("click2", "true").commit();
								tutorialdialogtxt.setText("CHECK THE WEEKLY WAR STATS WITHIN THE NAV BAR AT THE TOP LOCATED NEXT TO PLAYERS STATS");
							} else if (data.getString("click2", "").equals("true") && data.getString("click3", "").equals("")) {
								confirmbutton.setText("NEXT");
								data.edit().putString("click3", "true").commit();
								tutorialdialogtxt.setText("MAKE SURE TO COME BACK HERE TO COLLECT YOUR REWARD IF YOUR COUNTRY WINS AS NEW WARS BEGIN 3 DAYS AFTER THE WEEKLY WAR ENDS");
							} else if (data.getString("click3", "").equals("true") && data.getString("click4", "").equals("")) {
								confirmbutton.setText("DISMISS");
								data.edit().putString("click4", "true").commit();
								tutorialdialogtxt.setText("ON THE 7TH DAY THE WAR WILL END!" + "  " + "SO STOP WASTING TIME, GET BACK OUT THERE AND FIGHT!");
							} else if (data.getString("click4", "").equals("true")) {
								_dialog_slide_out(tutorialbackground);
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
									}
								}, 500);
								data.edit().remove("click1").commit();
								data.edit().remove("click2").commit();
								data.edit().remove("click3").commit();
								data.edit().remove("click4").commit();
								data.edit().putString("weeklychallenge", "true").commit();
							}
						}
					});
					_black_corners(confirmbutton);
					_black_corners(dialogimage);
					tutorialdialogtxt.setText("WELCOME SOLDIER TO THE WEEKLY WAR!");
					confirmbutton.setText("NEXT");
					dialogimage.setImageResource(R.drawable.weeklychalicon);
				} catch (Exception e) {

				}
			}
		}, 500);
	}

	private void _update_weekly_war_data() {
		if (country_str.equals("Canada")) {
			weeklywarhash = new HashMap<>();
			double damage = weeklychalcanada + summarydamage;
			weeklywarhash.put("wccan", String.valueOf((long)(damage)));
			warinfo.child("warinfo").updateChildren(weeklywarhash);
			weeklywarhash.clear();
		} else {
			if (country_str.equals("USA")) {
				weeklywarhash = new HashMap<>();
				double damage = weeklychalusa + summarydamage;
				weeklywarhash.put("wcusa", String.valueOf((long)(damage)));
				warinfo.child("warinfo").updateChildren(weeklywarhash);
				weeklywarhash.clear();
			} else {
				if (country_str.equals("UK")) {
					weeklywarhash = new HashMap<>();
					double damage = weeklychaluk + summarydamage;
					weeklywarhash.put("wcuk", String.valueOf((long)(damage)));
					warinfo.child("warinfo").updateChildren(weeklywarhash);
					weeklywarhash.clear();
				}
			}
		}
	}

	private void _check_war_info() {
		warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				warinfomap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
					};
					for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						warinfomap.add(_map);
					}
				} catch (Exception _e) {
					_e.printStackTrace();
				}
				canada_.clear();
				usa_.clear();
				uk_.clear();
				daystarted.clear();
				wday.clear();
				weeklychallengecanada.clear();
				weeklychallengeusa.clear();
				weeklychallengeuk.clear();
				weeklychallengestring.clear();
				weeklychallengenum.clear();
				warinfonum = 0;
				for (int _repeat51 = 0; _repeat51 < (int) (warinfomap.size()); _repeat51++) {
					canada_.add(warinfomap.get((int) warinfonum).get("c").toString());
					usa_.add(warinfomap.get((int) warinfonum).get("u").toString());
					uk_.add(warinfomap.get((int) warinfonum).get("uk").toString());
					daystarted.add(warinfomap.get((int) warinfonum).get("d").toString());
					wday.add(warinfomap.get((int) warinfonum).get("wd").toString());
					weeklychallengestring.add(warinfomap.get((int) warinfonum).get("wc").toString());
					weeklychallengenum.add(warinfomap.get((int) warinfonum).get("wcd").toString());
					weeklychallengecanada.add(warinfomap.get((int) warinfonum).get("wccan").toString());
					weeklychallengeusa.add(warinfomap.get((int) warinfonum).get("wcusa").toString());
					weeklychallengeuk.add(warinfomap.get((int) warinfonum).get("wcuk").toString());
					warinfonum++;
				}
				weeklychallenge = warinfomap.get((int) 0).get("wc").toString();
				weeklychallengeday = Double.parseDouble(warinfomap.get((int) 0).get("wcd").toString());
				day_started.setText("Day: ".concat(warinfomap.get((int) 0).get("d").toString()));
				canadadamage = Double.parseDouble(warinfomap.get((int) 0).get("c").toString());
				usadamage = Double.parseDouble(warinfomap.get((int) 0).get("u").toString());
				ukdamage = Double.parseDouble(warinfomap.get((int) 0).get("uk").toString());
				setwardaynum = Double.parseDouble(warinfomap.get((int) 0).get("d").toString());
				warday_str = warinfomap.get((int) 0).get("wd").toString();
				weeklychalcanada = Double.parseDouble(warinfomap.get((int) 0).get("wccan").toString());
				weeklychalusa = Double.parseDouble(warinfomap.get((int) 0).get("wcusa").toString());
				weeklychaluk = Double.parseDouble(warinfomap.get((int) 0).get("wcuk").toString());
				_setwar_day();
			}

			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}

	private void _check_if_rewarded() {
		if (!weeklychallenge.equals("null") && !weeklychallenge.equals("true") && weeklychallengeconfirmation.equals("null")) {
			_weekwar_result_dialog();
		}
	}

	private void _weekwar_result_dialog() {
		final android.os.Handler handler = new android.os.Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog dialog;
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(inflate);
					dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.show();
					final TextView tutorialdialogtxt = (TextView) inflate.findViewById(R.id.tutorialdialogtext);
					final ImageView dialogimage = (ImageView) inflate.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = (TextView) inflate.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = (LinearLayout) inflate.findViewById(R.id.tutorialmainbg);
					tutorialbackground.setTranslationX((tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
					_dialog_slide_in(tutorialbackground);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_allbutton_animation(confirmbutton);
							_animate_dialog_click(tutorialbackground);
							if (!weeklychallengeconfirmation.equals("true") && weeklychallenge.equals(country_str)) {
								_dialog_slide_out(tutorialbackground);
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										dialog.dismiss();
									}
								}, 1500);
								updateuser = new HashMap<>();
								updateuser.put("g", gold_num + 25);
								updateuser.put("wch", "true");
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
								updateuser.clear();
							} else {
								if (!weeklychallengeconfirmation.equals("true") && !weeklychallenge.equals(country_str)) {
									_dialog_slide_out(tutorialbackground);
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											dialog.dismiss();
										}
									}, 500);
									updateuser = new HashMap<>();
									updateuser.put("g", gold_num + 3);
									updateuser.put("wch", "true");
									userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
									updateuser.clear();
								}
							}
						}
					});
					_black_corners(confirmbutton);
					_black_corners(dialogimage);
					if (weeklychallenge.equals(country_str)) {
						tutorialdialogtxt.setText("YOUR COUNTRY WON THE WEEKLY WAR HERE IS 25 GOLD FOR WINNING, CONGRATULATIONS!");
					} else {
						tutorialdialogtxt.setText("YOUR COUNTRY LOST THE WEEKLY WAR, TRY HARDER NEXT TIME SOLDIER HERE'S 3 GOLD FOR TRYING!");
					}
					confirmbutton.setText("COLLECT");
					dialogimage.setImageResource(R.drawable.weeklychalicon);
				} catch (Exception e) {

				}
			}
		}, 500);
	}



	
	
	
	




	private void _fight_single_hit() {

		// Store the current time ("ht") and date ("hd") as the heal start for this user
		if (heal_time == 0) {

			foodcal = Calendar.getInstance();
			set_heal_time = new HashMap<>();
			if (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) == 0) {
				// "ht" is the zero-padded 24-hour hour followed by the minute, so 09:05 becomes
				// "0905" and 14:30 becomes "1430".
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) < 10) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) > 9) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			}
			// "hd" is the month abbreviation in the device locale followed by the two-digit day,
			// for example "Mar07" in English.
			set_heal_time.put("hd", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(set_heal_time);
			set_heal_time.clear();
		}


		fightbutton1hit.setEnabled(false);
		attack_img.setVisibility(View.VISIBLE);
		fightbutton1hit.setText("Attack Again");

			// Practice battles give no item or weapon drops and leave the attacker name unset.
			if (!practicebattle) {
				_item_drop();
				_weapon_drop();
				_set_attacker_name();
			}


		// Attacking needs health of 10 or more. At 9 or below, the heal image is shown instead of
		// an attack.
		if (health_num > 9) {
			// For levels 1 to 20 the upper bound of the random pick equals the level, so level 5
			// picks between 0 and 5. Only whole levels match. A fractional level such as 2.5, or
			// any level below 1, picks nothing and no attack happens.
			if (level_num==1) {
				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(1)));
			} else {
				if (level_num==2) {
					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(2)));
				} else {
					if (level_num==3) {
						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(3)));
					} else {
						if (level_num==4) {
							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(4)));
						} else {
							if (level_num==5) {
								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(5)));
							} else {
								if (level_num==6) {
									_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(6)));
								} else {
									if (level_num==7) {
										_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(7)));
									} else {
										if (level_num==8) {
											_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(8)));
										} else {
											if (level_num==9) {
												_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(9)));
											} else {
												if (level_num==10) {
													_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(10)));
												} else {
													if (level_num==11) {
														_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(11)));
													} else {
														if (level_num==12) {
															_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(12)));
														} else {
															if (level_num==13) {
																_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(13)));
															} else {
																if (level_num==14) {
																	_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(14)));
																} else {
																	if (level_num==15) {
																		_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(15)));
																	} else {
																		if (level_num==16) {
																			_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(16)));
																		} else {
																			if (level_num==17) {
																				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(17)));
																			} else {
																				if (level_num==18) {
																					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(18)));
																				} else {
																					if (level_num==19) {
																						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(19)));
																					} else {
																						if (level_num==20) {
																							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(20)));
																						} else {
																							// Above level 20 the upper bound stays at 20 and the
																							// lower bound rises to 2.
																							if (level_num>20) {
																								_fight_pick_random(SketchwareUtil.getRandom((int)(2), (int)(20)));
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
		} else {
			_custom_toast("Health To Low".toUpperCase());
			attack_img.setVisibility(View.VISIBLE);
			attack_img.setImageResource(R.drawable.healimg);

		}
	}


	private void _fight_multihit() {

		// Unlike the single hit, the multi-hit disables all four battle buttons, so none of them
		// can be tapped while it runs.
		fightbutton_multihit.setEnabled(false);
		fightbutton1hit.setEnabled(false);
		itemsupgraded_battlebutton.setEnabled(false);
		items_button.setEnabled(false);

		// Store the current time ("ht") and date ("hd") as the heal start for this user
		if (heal_time == 0) {
			foodcal = Calendar.getInstance();
			set_heal_time = new HashMap<>();
			if (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) == 0) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) < 10) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else if ((Double.parseDouble(new SimpleDateFormat("HH").format(foodcal.getTime())) > 9) && (Double.parseDouble(new SimpleDateFormat("mm").format(foodcal.getTime())) < 10)) {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			} else {
				set_heal_time.put("ht", new SimpleDateFormat("HH").format(foodcal.getTime()).concat(new SimpleDateFormat("mm").format(foodcal.getTime())));
			}
			set_heal_time.put("hd", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(set_heal_time);
			set_heal_time.clear();
		}


		fightbutton1hit.setEnabled(false);
		attack_img.setVisibility(View.VISIBLE);
		fightbutton1hit.setText("Attack Again");

		if (!practicebattle) {
			_item_drop();
			_weapon_drop();
			_set_attacker_name();
		}


			if (health_num > 9) {
				if (level_num==1) {
					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(1)));
				} else {
					if (level_num==2) {
						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(2)));
					} else {
						if (level_num==3) {
							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(3)));
						} else {
							if (level_num==4) {
								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(4)));
							} else {
								if (level_num==5) {
									_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(5)));
								} else {
									if (level_num==6) {
										_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(6)));
									} else {
										if (level_num==7) {
											_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(7)));
										} else {
											if (level_num==8) {
												_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(8)));
											} else {
												if (level_num==9) {
													_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(9)));
												} else {
													if (level_num==10) {
														_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(10)));
													} else {
														if (level_num==11) {
															_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(11)));
														} else {
															if (level_num==12) {
																_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(12)));
															} else {
																if (level_num==13) {
																	_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(13)));
																} else {
																	if (level_num==14) {
																		_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(14)));
																	} else {
																		if (level_num==15) {
																			_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(15)));
																		} else {
																			if (level_num==16) {
																				_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(16)));
																			} else {
																				if (level_num==17) {
																					_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(17)));
																				} else {
																					if (level_num==18) {
																						_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(18)));
																					} else {
																						if (level_num==19) {
																							_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(19)));
																						} else {
																							if (level_num==20) {
																								_fight_pick_random(SketchwareUtil.getRandom((int)(0), (int)(20)));
																							} else {
																								if (level_num>20) {
																									_fight_pick_random(SketchwareUtil.getRandom((int)(2), (int)(20)));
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
			} else {
				_custom_toast("Health To Low".toUpperCase());
				attack_img.setVisibility(View.VISIBLE);
				attack_img.setImageResource(R.drawable.healimg);

			}
	}

	/**
	 * Asks before firing the worker at workerposition, which is truncated to int wherever it
	 * indexes workerinfolistmap. Any exception while building the dialog is swallowed.
	 */
	private void _confirm_fire() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
			View inflate = getLayoutInflater().inflate(R.layout.confirm_dialog_yesno, null);
			builder.setView(inflate);
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			// The transparent window background leaves only the layout's rounded shapes visible.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.show();

			final LinearLayout layout = inflate.findViewById(R.id.confirmdialogbg);
			final TextView view1 = inflate.findViewById(R.id.confirmtext);
			final TextView yesbutt = inflate.findViewById(R.id.yesbutton);
			final TextView nobutt = inflate.findViewById(R.id.nobutton);
			yesbutt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					_allbutton_animation(yesbutt);
					_custom_toast("You just fired".concat(workerinfolistmap.get((int) workerposition).get("wn").toString()).toUpperCase());

					playerfired = new HashMap<>();
					// The fired worker's own record is reset: the employer fields and "wd" get the
					// string "null", the numeric fields get "0", and the work status becomes
					// "fired".
					playerfired.put("emp", "null");
					playerfired.put("empln", "null");
					playerfired.put("wrk", "fired");
					playerfired.put("wd", "null");
					playerfired.put("sal", "0");

					playerfired.put("wt", "0");

					playerfired.put("wh", "0");
					
					reset = new HashMap<>();
					
					// The fired worker's name is read through workerposition here, before the
					// removal below. Moving this after the remove would update whichever worker
					// slid into that index.
					userlistinfo.child(workerinfolistmap.get((int) workerposition).get("wn").toString().toUpperCase()).updateChildren(playerfired);
					

					workerinfolistmap.remove((int)(workerposition));

					updatecareerusers = new HashMap<>();

					// Stores the remaining workers as JSON objects with the list brackets
					// stripped, so two workers become "{...},{...}" and an empty list becomes an
					// empty string.
					updatecareerusers.put("w", new Gson().toJson(workerinfolistmap).replace("[", "").replace("]", ""));

					// The new count comes from employeesize minus one, not from the list size, so
					// employeesize has to match the list when the dialog opens.
					updatecareerusers.put("cars", employeesize - 1);

					userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updatecareerusers);
					updatecareerusers.clear();

					playerfired.clear();
					reset.clear();
					my_workers_list.setVisibility(View.GONE);
					// Relaunching this activity with CLEAR_TOP and finishing this instance
					// rebuilds the screen from the updated data.
					i.setClass(GameActivity.this, GameActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
			});
			nobutt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(nobutt);
					// Declining only closes the dialog; no data is written.
					dialog.dismiss();

				}
			});
			view1.setText("ARE YOU SURE YOU WANT TO FIRE ".concat(workerinfolistmap.get((int) workerposition).get("wn").toString().toUpperCase().concat(" ?")));
			_round_corners_white(layout);
			_round_corners_white(nobutt);
			_black_corners(yesbutt);
			yesbutt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
			nobutt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
		} catch (Exception ignored) {

		}
	}


	/**
	 * Shows the collected reward 500 ms after the call. The "freegold" preference picks the
	 * message: "true" shows goldreward as Gold Bars, and anything else, including a missing key,
	 * shows rankreward as Rank Score. Both amounts are truncated to whole numbers, so 12.7 shows
	 * as 12.
	 */
	private void _reward_dialog() {

			final Handler handler = new Handler();
			handler.postDelayed(
					new Runnable() {

						public void run() {
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
								View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
								builder.setView(inflate);
								AlertDialog dialog = builder.create();
								dialog.setCanceledOnTouchOutside(false);
								dialog.setCancelable(false);
								dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								dialog.show();

								final TextView view1 = inflate.findViewById(R.id.tutorialdialogtext);
								final ImageView view2 = inflate.findViewById(R.id.tutorialdialogimage);
								final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
								final LinearLayout layout = inflate.findViewById(R.id.tutorialdialogbg);
								final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);

								// Starts the panel one display width to the left, so the slide-in
								// animation brings it onto the screen.
								tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
								_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
								_dialog_slide_in(tutorialbackground);

								// Tapping anywhere on the background closes the dialog. The
								// Collect button only plays its press animation here.
								tutorialbackground.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);

										_dialog_slide_out(tutorialbackground);
										// Dismissal waits 500 ms so the slide-out animation can
										// finish before the dialog disappears.
										handler.postDelayed(
												new Runnable() {

													public void run() {
														dialog.dismiss();
													}
												}, 500);
									}
								});
								_black_corners(confirmbutton);
								_black_corners(view2);

								if (data.getString("freegold", "").equals("true")) {
									view1.setText("You receieved ".concat(String.valueOf((long) (goldreward)).concat(" Gold Bars")));
								} else {
									view1.setText("You receieved ".concat(String.valueOf((long) (rankreward)).concat(" Rank Score")));
								}

								if (data.getString("freegold", "").equals("true")) {
									view2.setImageResource(R.drawable.goldbar);
								} else {
									view2.setImageResource(R.drawable.trainingnew);
								}

								confirmbutton.setText("Collect");

							} catch (Exception ignored) {

							}
						}
					}, 500);

	}


	/**
	 * Shown 500 ms after the call, using the same sliding panel as the reward dialog.
	 */
	private void _check_free_gold_dialog() {
		// Hint dialog telling the user to use the free gold button; dismissing it marks the hint as shown

			final Handler handler = new Handler();
			handler.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
								View inflate = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
								builder.setView(inflate);
								final AlertDialog dialog = builder.create();
								dialog.setCanceledOnTouchOutside(false);
								dialog.setCancelable(false);
								dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								dialog.show();

								final TextView view1 = inflate.findViewById(R.id.tutorialdialogtext);
								final ImageView view2 = inflate.findViewById(R.id.tutorialdialogimage);
								final TextView confirmbutton = inflate.findViewById(R.id.tutorialdialogbutton);
								final LinearLayout layout = inflate.findViewById(R.id.tutorialdialogbg);
								final ImageView view4 = inflate.findViewById(R.id.droidcharacter);
								final LinearLayout tutorialbackground = inflate.findViewById(R.id.tutorialmainbg);

								// Same off-screen start as the reward dialog, one display width to
								// the left, so the panel slides in from the side.
								tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
								_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
								_dialog_slide_in(tutorialbackground);

								tutorialbackground.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);
										_dialog_slide_out(tutorialbackground);
										handler.postDelayed(
												new Runnable() {
													public void run() {
														dialog.dismiss();
													}
												}, 500);
										// commit() writes the flag synchronously, so it is stored
										// by the time this returns. The dialog cannot be cancelled
										// by back or outside touches, so this tap is the only way
										// to close it.
										data.edit().putString("freegoldhint", "true").commit();

									}
								});
								_black_corners(confirmbutton);
								_black_corners(view2);

								view1.setText("LOW ON GOLD, TAP THE FREE GOLD BUTTON TO RECEIVE SOME GOLD");

								confirmbutton.setText("OKAY");
								view2.setImageResource(R.drawable.goldbar);

							} catch (Exception ignored) {

							}
						}
					}, 500);

	}

	




	
	private void _battle_summary() {
		if (data.getString("battleinitiated", "").equals("true")) {
			android.os.Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						final View dialog_view = getLayoutInflater().inflate(R.layout.battle_overview_dialog, null);
						
						builder.setView(dialog_view);
						final AlertDialog dialog = builder.create();
						
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         			dialog.show();
						
						final LinearLayout summarybackground = (LinearLayout) dialog_view.findViewById(R.id.summarybackground);
						final TextView battlesummary = (TextView) dialog_view.findViewById(R.id.battlesummary);
						final ImageView summaryimg = (ImageView) dialog_view.findViewById(R.id.summaryimg);
						final TextView inflictedsummary = (TextView) dialog_view.findViewById(R.id.inflictedsummary);
						final TextView levelgainedsummary = (TextView) dialog_view.findViewById(R.id.levelgainedsummary);
						final TextView rankgainedsummary = (TextView) dialog_view.findViewById(R.id.rankgainedsummary);
						final TextView stolenitemsummary = (TextView) dialog_view.findViewById(R.id.stolenitemsummary);
						final TextView confirmbutton = (TextView) dialog_view.findViewById(R.id.summaryconfirm);
						final TextView battleagainstsummary = (TextView) dialog_view.findViewById(R.id.battleagainstsummary);
						
						summarybackground.setTranslationY(summarybackground.getTranslationY() - SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
						_dialog_slide_up(summarybackground);
						
								confirmbutton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View _view) {
										_allbutton_animation(confirmbutton);
										_dialog_slide_down(summarybackground);
										
										handler.postDelayed(new Runnable() {
									            @Override
									            public void run() {
										        
									        dialog.dismiss();
									        _reset_all_views_data();
									                }
									        }, 500);
										
										battlemap3 = new HashMap<>();
											if (data.getString("defcountry", "").equals("USA")) {
												if (!data.getString("summarydamage", "").equals("")) {
													battlemap3.put("u", String.valueOf((long)(Double.parseDouble(data.getString("summarydamage", "")) + usadamage)));
												}
											} else {
												if (data.getString("defcountry", "").equals("UK")) {
													if (!data.getString("summarydamage", "").equals("")) {
														battlemap3.put("uk", String.valueOf((long)(summarydamage + ukdamage)));
													}
												} else {
													if (data.getString("defcountry", "").equals("Canada")) {
														if (!data.getString("summarydamage", "").equals("")) {
															battlemap3.put("c", String.valueOf((long)(summarydamage + canadadamage)));
														}
													}
												}
											}
										data.edit().remove("battlestarted").commit();
										if (summarydamage == 0) {
											battlestartedmap = new HashMap<>();
											battlestartedmap.put("bw", "null");
											battlestartedmap.put("pd", "0");
											battlestartedmap.put("as", "null");
											battlestartedmap.put("b", "Active");
											battlestartedmap.put("d", usernamestr);
											battles.child(data.getString("battleusernameinfo", "").toUpperCase()).updateChildren(battlestartedmap);
											battlestartedmap.clear();
											data.edit().remove("battleinitiated").commit();
											data.edit().remove("summarystolenitem").commit();
											data.edit().remove("summaryrank").commit();
											data.edit().remove("summarylevel").commit();
											data.edit().remove("summarydamage").commit();
											data.edit().remove("battleusernameinfo").commit();
											data.edit().remove("damageinf").commit();
											data.edit().remove("defcountry").commit();
										} else {
											if (summarydamage > 0) {
												battlestartedmap = new HashMap<>();
												battlestartedmap.put("bw", "null");
												battlestartedmap.put("pd", "0");
												battlestartedmap.put("as", "null");
												battlestartedmap.put("d", usernamestr);
												battles.child(data.getString("battleusernameinfo", "").toUpperCase()).updateChildren(battlestartedmap);
												warinfo.child("warinfo").updateChildren(battlemap3);
												battlemap3.clear();
												battlestartedmap.clear();
												// Adds the damage to the player's country total, then clears the stored summary
												setdata = new TimerTask() {
                                                                                                        @Override
                                                                                                        public void run() {
                                                                                                                runOnUiThread(new Runnable() {
                                                                                                                @Override
                                                                                                                public void run() {
                                                                                                                        if (country_str.equals("Canada")) {
												battlestartedmap = new HashMap<>();
														battlestartedmap.put("cd",
															String.valueOf((long)(cand + summarydamage)));
														warinfo.child("warinfo").updateChildren(battlestartedmap);
														battlestartedmap.clear();
													} else {
														if (country_str.equals("USA")) {
												battlestartedmap = new HashMap<>();
																battlestartedmap.put("ud",
																	String.valueOf((long)(usd + summarydamage)));
																warinfo.child("warinfo").updateChildren(battlestartedmap);
																battlestartedmap.clear();
														} else {
															if (country_str.equals("UK")) {
												battlestartedmap = new HashMap<>();
																battlestartedmap.put("ukd",
																	String.valueOf((long)(ukd + summarydamage)));
																warinfo.child("warinfo").updateChildren(battlestartedmap);
																battlestartedmap.clear();
															}
														}
													}
                                                                                                                        setdata = new TimerTask() {
                                                                                                                                @Override
                                                                                                                                public void run() {
                                                                                                                                        runOnUiThread(new Runnable() {
                                                                                                                                        @Override
                                                                                                                                        public void run() {
														if (weeklychallenge.equals("true")
            												&& tutorialstr.equals("true")) {
													_update_weekly_war_data();
												}
												data.edit().remove("battleinitiated").commit();
												data.edit().remove("summarystolenitem").commit();
												data.edit().remove("summaryrank").commit();
												data.edit().remove("summarylevel").commit();
												data.edit().remove("summarydamage").commit();
												data.edit().remove("battleusernameinfo").commit();
												data.edit().remove("damageinf").commit();
												data.edit().remove("defcountry").commit();
											                                        }
                                                                                                                                });
                                                                                                                                }
                                                                                                                        };
                                                                                                                        _timer.schedule(setdata, 200);
                                                                                                                        }
                                                                                                                });
                                                                                                        }
                                                                                                };
                                                                                                _timer.schedule(setdata, 200);
											}
										}
									}
								});
							
						battleagainstsummary.setText("Battle Against ".concat(data.getString("battleusernameinfo", "")));
						if (!data.getString("summarydamage", "").equals("")) {
							summarydamage = Double.parseDouble(data.getString("summarydamage", ""));
							inflictedsummary.setVisibility(View.VISIBLE);
							inflictedsummary.setText("You inflicted ".concat(String.valueOf((long)(summarydamage)).concat(" damage")));
						} else {
							inflictedsummary.setText("You didn't attack ".concat(data.getString("battleusernameinfo", "").concat(" click the attack button in the battlefield to attack your opponent")));
						}
						if (!data.getString("summarylevel", "").equals("")) {
							levelgainedsummary.setVisibility(View.VISIBLE);
							levelgainedsummary.setText("You gained a level!");
						} else {
							levelgainedsummary.setVisibility(View.GONE);
						}
						if (!data.getString("summaryrank", "").equals("")) {
							rankgainedsummary.setVisibility(View.VISIBLE);
							rankgainedsummary.setText("You ranked up to ".concat(data.getString("summaryrank", "")));
						} else {
							rankgainedsummary.setVisibility(View.GONE);
						}
						if (!data.getString("summarystolenitem", "").equals("")) {
							stolenitemsummary.setVisibility(View.VISIBLE);
							stolenitemsummary.setText("You stole a ".concat(data.getString("summarystolenitem", "")));
						} else {
							stolenitemsummary.setVisibility(View.GONE);
						}
						
						_round_corners_white(summarybackground);
						_black_corners(battlesummary);
						_black_corners(confirmbutton);
						
						battleagainstsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						battlesummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
						inflictedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						levelgainedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						rankgainedsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						stolenitemsummary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
						confirmbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
						
						_black_corners(summaryimg);
						
					} catch (Exception e) {
					}
				}
			};
			handler.postDelayed(r, 500);
		}
	}
	
	
	private void _check_if_fired() {
		if (employer_name.equals("fired")) {
			android.os.Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						
						builder.setView(dialog_view);
						final AlertDialog dialog = builder.create();
						
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         			dialog.show();
						
						final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
						final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
						final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
						final LinearLayout linear2 = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);
						
						linear2.setTranslationX(linear2.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
								_dialog_slide_in(linear2);
							
								linear2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View _view) {
										_allbutton_animation(textview2);
										_dialog_slide_out(linear2);
										_animate_dialog_click(linear2);
										handler.postDelayed(new Runnable() {
									            @Override
									                public void run() {
												dialog.dismiss();
									                }
									        }, 500);
										updateuser = new HashMap<>();
											updateuser.put("emp", "null");
											updateuser.put("empln", "null");
											updateuser.put("wrk", "null");
											updateuser.put("wd", "null");
											updateuser.put("sal", "0");
											updateuser.put("wt", "0");
											updateuser.put("wh", "0");
											userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
											updateuser.clear();
										}
									});
								_black_corners(textview2);
								_black_corners(imageview1);
								textview1.setText("YOU WERE FIRED FROM YOUR JOB");
								textview2.setText("Confirm");
								imageview1.setImageResource(R.drawable.firedfromjob);
								_red_corners(imageview1);
							} catch (Exception e) {
								}
							}
					};
				handler.postDelayed(r, 500);
		}
	}
	
	private void _leaderboard_explained_dialog() {
		android.os.Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						
					builder.setView(dialog_view);
					final AlertDialog dialog = builder.create();
					
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         		dialog.show();
					
					final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
					final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
					final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
					final LinearLayout linear2 = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);
					
					linear2.setTranslationX(linear2.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
						_dialog_slide_in(linear2);
						
						linear2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View _view) {
								_allbutton_animation(textview2);
								_dialog_slide_out(linear2);
								_animate_dialog_click(linear2);
								handler.postDelayed(new Runnable() {
								           @Override
								        public void run() {
											dialog.dismiss();
												        }
												    }, 500);
												data.edit().putString("leaderboard", "true").commit();
											}
									});
									_black_corners(textview2);
									_black_corners(imageview1);
									textview1.setText("DAMAGE SCORE IS BASED ON DAMAGE DONE MINUS DAMAGE RECEIVED.  SO GET OUT THERE AND INFLICT SOME DAMAGE!");
									textview2.setText("Dismiss");
									imageview1.setImageResource(R.drawable.leaderboradicon);
								} catch (Exception e) {
								}
							}
					};
					
			handler.postDelayed(r, 500);
		
	}
	
	
	
	private void _achievement_dialog(final String _msg) {
		android.os.Handler handler = new Handler();
		final Runnable r = new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					final View dialog_view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					
					builder.setView(dialog_view);
					final AlertDialog dialog = builder.create();
					
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                         		dialog.show();
					
					final TextView textview1 = (TextView) dialog_view.findViewById(R.id.tutorialdialogtext);
					final ImageView imageview1 = (ImageView) dialog_view.findViewById(R.id.tutorialdialogimage);
					final TextView textview2 = (TextView) dialog_view.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout linear1 = (LinearLayout) dialog_view.findViewById(R.id.tutorialdialogbg);
					final LinearLayout bg = (LinearLayout) dialog_view.findViewById(R.id.tutorialmainbg);

					bg.setTranslationX(bg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, linear1);
					_dialog_slide_in(bg);
					bg.setOnClickListener(new View.OnClickListener() {
						public void onClick(View _view) {
							_allbutton_animation(textview2);
							_dialog_slide_out(bg);
							_animate_dialog_click(bg);
							handler.postDelayed(new Runnable() {
							        @Override
							        public void run() {
									    dialog.dismiss();
												        }
												    }, 500);
										_achievement_collect();
											}
									});
									_black_corners(textview2);
									textview1.setText(_msg);
									textview2.setText("Collect");
									_black_corners(imageview1);
									if (data.getString("1ach", "").equals("true")) {
										imageview1.setImageResource(R.drawable.fight);
									} else {
										if (data.getString("2ach", "").equals("true")) {
											imageview1.setImageResource(R.drawable.work);
										} else {
											if (data.getString("3ach", "").equals("true")) {
												imageview1.setImageResource(R.drawable.moneylogo);
											} else {
												if (data.getString("4ach", "").equals("true")) {
													imageview1.setImageResource(R.drawable.ic_keyboard_alt_white);
												} else {
													if (data.getString("5ach", "").equals("true")) {
														imageview1.setImageResource(R.drawable.ic_adjust_white);
													} else {
														if (data.getString("6ach", "").equals("true")) {
															imageview1.setImageResource(R.drawable.carepackage);
														} else {
															if (data.getString("7ach", "").equals("true")) {
																imageview1.setImageResource(R.drawable.app_icon);
															} else {
																if (data.getString("8ach", "").equals("true")) {
																	imageview1.setImageResource(R.drawable.sergeantfirstclass);
																}
															}
														}
													}
												}
											}
										}
									}
								} catch (Exception e) {
								}
							}
					};
					
			handler.postDelayed(r, 500);
		
	}


	
	
	
	
	
	
	
	
	
	
	
	
	private void _nojob_dialog() {
		Handler handlerworkdialog = new Handler();
		handlerworkdialog.postDelayed(new Runnable() {
			@Override
			public void run() {
				try{
					
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					View view = getLayoutInflater().inflate(R.layout.nojobyetdialog, null);
					builder.setView(view);
					AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Start the pop up dialog.
					dialog.show();
					
					TextView dialogtext = (TextView) view.findViewById(R.id.noworkdialogtext);
					ImageView dialogimage = (ImageView) view.findViewById(R.id.noworkdialogimage);
					TextView buttondialog = (TextView) view.findViewById(R.id.noworkdialogbutton);
					LinearLayout bg = (LinearLayout) view.findViewById(R.id.noworkdialogbg);
					LinearLayout tutorialbackground = (LinearLayout) view.findViewById(R.id.tutorialmainbg);
					
					// Move the dialog off screen so it can slide in.
					bg.setTranslationX(bg.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					// rounded corners!
					_RadiusShape("#FFFFFF", 90, 8, 90, 8, bg);
					
					// pop up the dialog
					_dialog_slide_in(bg);
					
					// Set texts.
					dialogtext.setText("You don't have a job yet, scroll left through the top navigation until you find the market button.");
					buttondialog.setVisibility(View.GONE);
					bg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_allbutton_animation(buttondialog);
							_dialog_slide_out(bg);
							
							handlerworkdialog.postDelayed(new Runnable() {
								@Override
								public void run(){
									dialog.dismiss();
									// Stop this dialog from repeating.
									data.edit().putString("myfirstjob", "true").commit();
								}
							}, 500);
						}
					});
					// Set button corners.
					_black_corners(buttondialog);
					_black_corners(dialogimage);
					
					// Set texts.
					buttondialog.setText("Confirm");
					dialogimage.setImageResource(R.drawable.marketbutton);
					_red_corners(dialogimage);
					
				} catch (Exception e){  }
			}
		}, 500);
		
	}
	
	
	private void _daily_care_package() {
		Handler handlerdailycare = new Handler();
		handlerdailycare.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					// Show the care package once per day, after the tutorial is done.
					if (data.getString("activitycreated", "").equals("true") && !(new SimpleDateFormat("MMM").format(cal.getTime()).concat(new SimpleDateFormat("dd").format(cal.getTime())).equals(carepackday)) && tutorialstr.equals("true")) {
						
						_carepackgold(1);
						
						// Get random amount from 1 to 2 to reward them with
						papple = SketchwareUtil.getRandom((int)(1), (int)(2));
						// Get random amount from 0 to 1 bread.
						pbread = SketchwareUtil.getRandom((int)(0), (int)(1));
						
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						View view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
						builder.setView(view);
						AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						// Start the pop up dialog.
						dialog.show();
						
						TextView dialogtext = (TextView) view.findViewById(R.id.tutorialdialogtext);
						ImageView dialogimage = (ImageView) view.findViewById(R.id.tutorialdialogimage);
						TextView buttondialog = (TextView) view.findViewById(R.id.tutorialdialogbutton);
						LinearLayout bg = (LinearLayout) view.findViewById(R.id.tutorialdialogbg);
						LinearLayout tutorialbackground = (LinearLayout) view.findViewById(R.id.tutorialmainbg);
						
						// Move the dialog off screen so it can slide in.
						tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						
						// rounded corners!
						_RadiusShape("#FFFFFF", 90, 90, 90, 8, bg);
						
						// pop up the dialog
						_dialog_slide_in(tutorialbackground);
						
						tutorialbackground.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								_allbutton_animation(buttondialog);
								_animate_dialog_click(tutorialbackground);
								_dialog_slide_out(tutorialbackground);
								
								resetfood = new HashMap<>();
								resetfood.put("a", String.valueOf((long)(apple + papple)));
								resetfood.put("b", String.valueOf((long)(bread + pbread)));
								resetfood.put("c", String.valueOf((long)(chicken)));
								resetfood.put("f", String.valueOf((long)(fish)));
								resetfood.put("p", String.valueOf((long)(potatoe)));
								updateuser = new HashMap<>();
								updateuser.put("g", String.valueOf((long)(gold_num + freegold)));
								updateuser.put("i", new Gson().toJson(resetfood));
								// Last date have they collected their daily pick up box?
								updateuser.put("cp", new SimpleDateFormat("MMM").format(cal.getTime()).concat(new SimpleDateFormat("dd").format(cal.getTime())));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
								updateuser.clear();
								resetfood.clear();
								// The restarted screen offers the achievement (_check_achievement).
								if (data.getString("ach6", "").equals("null")) {
									data.edit().putString("6ach", "true").commit();
								}
								
								handlerdailycare.postDelayed(new Runnable() {
									@Override
									public void run(){
										dialog.dismiss();
										i.setClass(getApplicationContext(), GameActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
										finish();
									}
								}, 500);
							}
						});
						buttondialog.setVisibility(View.GONE);
						// Set button corners.
						_black_corners(buttondialog);
						_black_corners(dialogimage);
						
						if (freegold == 0 && papple > 0 && pbread == 0) {
							dialogtext.setText("You received a care package, you were just granted ".concat(String.valueOf((long)(papple)).concat(" Apples".concat(" come back tomorrow to receive your daily rations"))));
							buttondialog.setText("Collect");
						}
						else {
							
							if (freegold == 0 && papple > 0 && pbread == 1) {
								dialogtext.setText("You received a care package, you were just granted ".concat(String.valueOf((long)(papple)).concat(" Apple and ".concat(String.valueOf((long)(pbread)).concat(" Bread".concat(" come back tomorrow to receive your daily rations"))))));
								buttondialog.setText("Collect");
							}
							else {
								
								if (freegold == 1 && papple > 0 && pbread == 1) {
									dialogtext.setText("You received a care package, you were just granted ".concat(String.valueOf((long)(freegold)).concat(" Gold ".concat(String.valueOf((long)(papple)).concat(" Apple & ".concat(String.valueOf((long)(pbread)).concat(" Bread".concat(" come back tomorrow to receive your daily rations"))))))));
									buttondialog.setText("Collect");
								}
								else {
									
									if (freegold == 1 && papple > 0 && pbread == 0) {
										dialogtext.setText("You received a care package, you were just granted ".concat(String.valueOf((long)(freegold)).concat(" Gold & ".concat(String.valueOf((long)(papple)).concat(" Apple".concat(" come back tomorrow to receive your daily rations"))))));
										buttondialog.setText("Collect");
									}
								}
							}
						}
						_red_corners(dialogimage);
						dialogimage.setImageResource(R.drawable.carepackage);
						
					}
				} catch (Exception e){ e.printStackTrace(); }
			}
		}, 500);
	}
	
	
	private void _gained_level_dialog(final String _msg) {
		Handler handlerlvlgained = new Handler();
		handlerlvlgained.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					View view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(view);
					AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Start the pop up dialog.
					dialog.show();
					
					TextView dialogtext = (TextView) view.findViewById(R.id.tutorialdialogtext);
					ImageView dialogimage = (ImageView) view.findViewById(R.id.tutorialdialogimage);
					TextView buttondialog = (TextView) view.findViewById(R.id.tutorialdialogbutton);
					LinearLayout bg = (LinearLayout) view.findViewById(R.id.tutorialdialogbg);
					LinearLayout tutorialbackground = (LinearLayout) view.findViewById(R.id.tutorialmainbg);
					
					// Move the dialog off screen so it can slide in.
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					// rounded corners!
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, bg);
					
					// pop up the dialog
					_dialog_slide_in(tutorialbackground);
					
					// Set texts.
					dialogtext.setText(_msg);
					
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_allbutton_animation(buttondialog);
							_dialog_slide_out(tutorialbackground);
							
							handlerlvlgained.postDelayed(new Runnable() {
								@Override
								public void run(){
									dialog.dismiss();
								}
							}, 500);
							
							updateuser = new HashMap<>();
							updateuser.put("g", String.valueOf((long)(gold_num + freegold)));
							userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
							updateuser.clear();
						}
					});
					// Set button corners.
					_black_corners(buttondialog);
					
					// Set texts.
					buttondialog.setText("Collect");
					dialogimage.setImageResource(R.drawable.levelupicon);
					_black_corners(dialogimage);
				} catch (Exception e){  }
			}
		}, 500);
	}
	
	
	private void _rank_increase_dialog(final String _msg) {
		Handler handlerlvlgained = new Handler();
		handlerlvlgained.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					View view = getLayoutInflater().inflate(R.layout.tutorialdialog, null);
					builder.setView(view);
					AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Start the pop up dialog.
					dialog.show();
					
					TextView dialogtext = (TextView) view.findViewById(R.id.tutorialdialogtext);
					ImageView dialogimage = (ImageView) view.findViewById(R.id.tutorialdialogimage);
					ImageView droidcharacter = (ImageView) view.findViewById(R.id.droidcharacter);
					
					TextView buttondialog = (TextView) view.findViewById(R.id.tutorialdialogbutton);
					LinearLayout bg = (LinearLayout) view.findViewById(R.id.tutorialdialogbg);
					LinearLayout tutorialbackground = (LinearLayout) view.findViewById(R.id.tutorialmainbg);
					
					// Move the dialog off screen so it can slide in.
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					
					// rounded corners!
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, bg);
					
					// pop up the dialog
					_dialog_slide_in(tutorialbackground);
					
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {						
							_allbutton_animation(buttondialog);
							_dialog_slide_out(tutorialbackground);
							_animate_dialog_click(tutorialbackground);
							
							handlerlvlgained.postDelayed(new Runnable() {
								@Override
								public void run(){
									dialog.dismiss();
								}
							}, 500);
							// Now set the users primary rank image.
							_set_rank_imgs();
							
							updateuser = new HashMap<>();
							updateuser.put("m", String.valueOf((long)(money_num + freemoney)));
							updateuser.put("g", String.valueOf((long)(gold_num + freegold)));
							userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
							updateuser.clear();
						}
					});
					// Set button corners.
					_black_corners(buttondialog);
					
					if (rank_str.equals("Rookie") || rank_str.equals("Private")) {
						dialogimage.setImageResource(R.drawable.privatefirstclass);
						if (rank_str.equals("Rookie")) {
							rank_str_increase = "Private";
						}
						else {
							if (rank_str.equals("Private")) {
								rank_str_increase = "Private First Class";
							}
						}
						
					} else {
						if (rank_str.equals("Private First Class")) {
							dialogimage.setImageResource(R.drawable.corporal);
							rank_str_increase = "Corporal";
						}
						else {
							if (rank_str.equals("Corporal")) {
								dialogimage.setImageResource(R.drawable.sergeant);
								rank_str_increase = "Sergeant";
							}
							else {
								if (rank_str.equals("Sergeant")) {
									dialogimage.setImageResource(R.drawable.staffsergeant);
									rank_str_increase = "Staff Sergeant";
								}
								else {
									if (rank_str.equals("Staff Sergeant")) {
										dialogimage.setImageResource(R.drawable.sergeantfirstclass);
										rank_str_increase = "Sergeant First Class";
									}
									else {
										if (rank_str.equals("Sergeant First Class")) {
											dialogimage.setImageResource(R.drawable.mastersergeant);
											rank_str_increase = "Master Sergeant";
										}
										else {
											if (rank_str.equals("Master Sergeant")) {
												dialogimage.setImageResource(R.drawable.firstsergeant);
												rank_str_increase = "First Sergeant";
											}
											else {
												if (rank_str.equals("First Sergeant")) {
													dialogimage.setImageResource(R.drawable.sergeantmajor);
													rank_str_increase = "Sergeant Major";
												}
												else {
													if (rank_str.equals("Sergeant Major")) {
														dialogimage.setImageResource(R.drawable.commandsergeantmajor);
														rank_str_increase = "Command Sergeant Major";
													}
													else {
														if (rank_str.equals("Command Sergeant Major")) {
															dialogimage.setImageResource(R.drawable.sergeantarmymajor);
															rank_str_increase = "Sergeant Major of the Army";
														}
														else {
															if (rank_str.equals("Sergeant Major of the Army")) {
																dialogimage.setImageResource(R.drawable.seconlieutenant);
															}
															else {
																if (rank_str.equals("Second Lieutenant")) {
																	dialogimage.setImageResource(R.drawable.firstlieutenant);
																}
																else {
																	if (rank_str.equals("First Lieutenant")) {
																		dialogimage.setImageResource(R.drawable.captain);
																	}
																	else {
																		if (rank_str.equals("Captain")) {
																			dialogimage.setImageResource(R.drawable.major);
																		}
																		else {
																			if (rank_str.equals("Major")) {
																				dialogimage.setImageResource(R.drawable.lieutenantcolonel);
																			}
																			else {
																				if (rank_str.equals("Lieutenant Colonel")) {
																					dialogimage.setImageResource(R.drawable.brigadiergeneral);
																				}
																				else {
																					if (rank_str.equals("Brigadier General")) {
																						dialogimage.setImageResource(R.drawable.majorgeneral);
																					}
																					else {
																						if (rank_str.equals("Major General")) {
																							dialogimage.setImageResource(R.drawable.lieutenantgeneral);
																						}
																						else {
																							if (rank_str.equals("Lieutenant General")) {
																								dialogimage.setImageResource(R.drawable.generall);
																							}
																							else {
																								if (rank_str.equals("General")) {
																									dialogimage.setImageResource(R.drawable.generalofarmy);
																								}
																								else {
																									if (rank_str.equals("General of the Army")) {
																										dialogimage.setImageResource(R.drawable.generalofarmy);
																									}
																									else {
																										if (rank_str.equals("Master Of War")) {
																											dialogimage.setImageResource(R.drawable.generalofarmy);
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
					dialogtext.setText(_msg);
					buttondialog.setText("Collect");
					_black_corners(dialogimage);
				} catch (Exception e){  }
			}
		}, 500);
	}




	
	/**
	 * Shows the first-job tutorial only while the "hiredforfirsttime" pref holds the string
	 * "true". Finishing the tutorial stores "null", so it does not open again.
	 */
	private void _new_job_dialog() {
		if (data.getString("hiredforfirsttime", "").equals("true")) {
			/*******************
			tutorial dialog
			*******************/
			final Handler handler = new Handler();
			// Builds the dialog after 500 ms. Any exception while building is swallowed, and then
			// no dialog appears.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
						LayoutInflater inflater = getLayoutInflater();
						View dialog_view = inflater.inflate(R.layout.tutorialdialog, null);
						builder.setView(dialog_view);
						 final AlertDialog dialog = builder.create();
						 dialog.setCanceledOnTouchOutside(false);
						 // The dialog cannot be cancelled, so the only way out is tapping through
						 // every step.
						 dialog.setCancelable(false);
						 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						 dialog.show();
						TextView tutorialdialogtxt = dialog_view.findViewById(R.id.tutorialdialogtext);
						ImageView tutorialdialogimg = dialog_view.findViewById(R.id.tutorialdialogimage);
						final TextView confirmbutton = dialog_view.findViewById(R.id.tutorialdialogbutton);
						final LinearLayout layout = dialog_view.findViewById(R.id.tutorialdialogbg);
						final LinearLayout tutorialbackground = dialog_view.findViewById(R.id.tutorialmainbg);
						// Starting one screen width to the left lets _dialog_slide_in bring the
						// panel in from off screen.
						final int xoffset =  - SketchwareUtil.getDisplayWidthPixels(getApplicationContext());
						tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() + xoffset);
						_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
						_dialog_slide_in(tutorialbackground);
						// The whole panel is the tap target, and each tap advances one step. A
						// branch runs only when the previous step's flag is "true" and its own
						// flag is still empty, so click10, click21, click31 and click41 are set in
						// that order, one per tap.
						tutorialbackground.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								_allbutton_animation(confirmbutton);
								_animate_dialog_click(tutorialbackground);
								if (confirmbutton.getText().equals("Next") && data.getString("click10", "").equals("")) {
									tutorialdialogtxt.setText("You can now check your tasks screen and work every min of 1 and max of 8 hours");
									tutorialdialogimg.setImageResource(R.drawable.worknew);
									confirmbutton.setText("Next");
									data.edit().putString("click10","true").commit();
									
								}
								else if (confirmbutton.getText().equals("Next") && data.getString("click10", "").equals("true") && data.getString("click21", "").equals("")) {
									tutorialdialogtxt.setText("Working boosts economy in your country and products for the company");
									tutorialdialogimg.setImageResource(R.drawable.moneylogo);
									confirmbutton.setText("Next");
									data.edit().putString("click21","true").commit();
			
								}
								else if (confirmbutton.getText().equals("Next") && data.getString("click21", "").equals("true") && data.getString("click31", "").equals("")) {
									tutorialdialogtxt.setText("Work as much as you can or your employer could fire you");
									tutorialdialogimg.setImageResource(R.drawable.clock);
									confirmbutton.setText("Next");
									data.edit().putString("click31","true").commit();
								}
								else if (confirmbutton.getText().equals("Next") && data.getString("click31", "").equals("true") && data.getString("click41", "").equals("")) {
									tutorialdialogtxt.setText("Good luck with your first job, don't forget to work hard!");
									tutorialdialogimg.setImageResource(R.drawable.worknew);
									// The last step relabels the button, so the next tap reaches
									// the closing branch.
									confirmbutton.setText("Confirm");
									data.edit().putString("click41","true").commit();
								}
								else if (data.getString("click41", "").equals("true")) {
									_dialog_slide_out(tutorialbackground);
									// The 500 ms delay lets the slide-out play before the dialog
									// closes and the activity relaunches itself with CLEAR_TOP.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											dialog.dismiss();
											i.setClass(GameActivity.this, GameActivity.class);
											i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											startActivity(i);
											finish();
										}
									}, 500);
									data.edit().remove("click10").commit();
									data.edit().remove("click21").commit();
									data.edit().remove("click31").commit();
									data.edit().remove("click41").commit();
									// Any value other than "true" keeps this tutorial from opening
									// again.
									data.edit().putString("hiredforfirsttime","null").commit();
									reset = new HashMap<>();
									reset.put("tut3","true");
									// Marks tut3 on the user's record, keyed by the upper-cased
									// username.
									userlistinfo.child(usernamestr.toUpperCase()).updateChildren(reset);
									reset.clear();
								}
							}
						});
						_black_corners(confirmbutton);
						_black_corners(tutorialdialogimg);
						// First step. The button reads "Next", so the first tap matches the
						// click10 branch.
						tutorialdialogtxt.setText("Congratulations you were just hired to work your first job!");
						confirmbutton.setText("Next");
						tutorialdialogimg.setImageResource(R.drawable.worknew);
					} catch (Exception e) {
					}
				}
			}, 500);
		}
	}
	
	
	/**
	 * Warns that attackerstring is attacking. If attackerstring is the literal "null", the dialog
	 * is still built but never shown.
	 */
	private void _being_attacked_dialog() {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
					LayoutInflater inflater = getLayoutInflater();
					View dialog_view = inflater.inflate(R.layout.tutorialdialog, null);
					builder.setView(dialog_view);
					 final AlertDialog dialog = builder.create();
					 dialog.setCanceledOnTouchOutside(false);
					 dialog.setCancelable(false);
					 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					 if (!attackerstring.equals("null")) {
					 	dialog.show();
					 }
					TextView tutorialdialogtxt = dialog_view.findViewById(R.id.tutorialdialogtext);
					ImageView tutorialdialogimg = dialog_view.findViewById(R.id.tutorialdialogimage);
					final TextView confirmbutton = dialog_view.findViewById(R.id.tutorialdialogbutton);
					final LinearLayout layout = dialog_view.findViewById(R.id.tutorialdialogbg);
					final LinearLayout tutorialbackground = dialog_view.findViewById(R.id.tutorialmainbg);
					final int xoffset =  - SketchwareUtil.getDisplayWidthPixels(getApplicationContext());
					tutorialbackground.setTranslationX(tutorialbackground.getTranslationX() + xoffset);
					_RadiusShape("#FFFFFF", 90, 90, 90, 8, layout);
					_dialog_slide_in(tutorialbackground);
					tutorialdialogtxt.setText("YOU ARE BEING ATTACKED BY ".concat(attackerstring.concat(" CLICK TO WATCH THE BATTLE OR COME BACK LATER")));
					tutorialdialogimg.setImageResource(R.drawable.fight);
					confirmbutton.setText("WATCH BATTLE");
					_red_corners(tutorialdialogimg);
					_black_corners(confirmbutton);
					tutorialbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_allbutton_animation(confirmbutton);
							_dialog_slide_out(tutorialbackground);
							_animate_dialog_click(tutorialbackground);
							// Waits 500 ms for the slide-out, then closes the dialog and opens the
							// battle.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									_watch_battle();
								}
							}, 500);
						}
					});
					
				} catch (Exception e) {
				}
			}
		}, 500);
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}


	
	private LinearLayout linear7;
	
	
	/**
	 * Row adapter for the stats list. getCount sizes the list from _data, but getView reads every
	 * row field from the outer dmglist2pstats by position. The list passed in must therefore match
	 * dmglist2pstats in order and length, or rows past its end throw IndexOutOfBoundsException.
	 */
	public class PlayerstatslistAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public PlayerstatslistAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// When _v is non-null it is a recycled row that still shows another player's values.
			// Every widget below must be set on every call. Any branch that sets nothing leaves
			// the previous row's text or image in place.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// Inflating with a null parent means the layout root's own layout attributes are
				// not applied. The row is sized by the list instead.
				_view = _inflater.inflate(R.layout.players_statslist, null);
			}
			
			final LinearLayout playersstatsbg = (LinearLayout) _view.findViewById(R.id.playersstatsbg);
			 
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final TextView usernametxt = (TextView) _view.findViewById(R.id.username_name);
			final ImageView userimg = (ImageView) _view.findViewById(R.id.userimg);
			final TextView ranknametxt = (TextView) _view.findViewById(R.id.rankname);
			final ImageView rankimg = (ImageView) _view.findViewById(R.id.rankimg);
			final TextView placetxt = (TextView) _view.findViewById(R.id.placetxt);
			final TextView damagescoretxt = (TextView) _view.findViewById(R.id.damagescoretxt);
			final TextView damagescore = (TextView) _view.findViewById(R.id.damage_score);
			final TextView totaldamagetxt = (TextView) _view.findViewById(R.id.totaldamagetxt);
			final TextView totaldmg = (TextView) _view.findViewById(R.id.total_damage);
			final TextView receivedtxt = (TextView) _view.findViewById(R.id.dmgreceivedtxt);
			final TextView damagereceived = (TextView) _view.findViewById(R.id.damage_received);
			final TextView strengthtxt = (TextView) _view.findViewById(R.id.strengthtxt);
			final TextView strengthnum = (TextView) _view.findViewById(R.id.strengthnum);
			final TextView leveltxt = (TextView) _view.findViewById(R.id.leveltxt);
			final TextView levelnum = (TextView) _view.findViewById(R.id.levelnum);
			
			final LinearLayout countryview = (LinearLayout) _view.findViewById(R.id.countryview);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout countrybg = (LinearLayout) _view.findViewById(R.id.countrybg);
			final TextView currentcountry = (TextView) _view.findViewById(R.id.currcou);
			final TextView currentcountryinfo = (TextView) _view.findViewById(R.id.currcouinfo);
			final ImageView currcountryimg = (ImageView) _view.findViewById(R.id.currcountryimg);
			final TextView countrytxt = (TextView) _view.findViewById(R.id.countrytxt);
			final TextView countryname = (TextView) _view.findViewById(R.id.countryname);
			final ImageView flag = (ImageView) _view.findViewById(R.id.flag);
			
			_round_corners_white(playersstatsbg);
			
			// _position is zero-based and the shown place is one-based, so position 0 reads "PLACE
			// # 1" and position 9 reads "PLACE # 10".
			placetxt.setText("PLACE # ".concat(String.valueOf((long)(_position + 1))).toUpperCase());
			// Each row map must hold the keys ds, u, rnk, td, dam, cou, l, str and ccou. A missing
			// key returns null, and toString on it throws NullPointerException.
			damagescore.setText(dmglist2pstats.get((int)_position).get("ds").toString());
			usernametxt.setText(dmglist2pstats.get((int)_position).get("u").toString());
			ranknametxt.setText(dmglist2pstats.get((int)_position).get("rnk").toString());
			totaldmg.setText(dmglist2pstats.get((int)_position).get("td").toString());
			damagereceived.setText(dmglist2pstats.get((int)_position).get("dam").toString());
			countryname.setText(dmglist2pstats.get((int)_position).get("cou").toString());
			levelnum.setText(dmglist2pstats.get((int)_position).get("l").toString());
			strengthnum.setText(dmglist2pstats.get((int)_position).get("str").toString());
			currentcountryinfo.setText(dmglist2pstats.get((int)_position).get("ccou").toString());
			
			
			// The name shown on this row is looked up in users, and that index is used in
			// userinfomap. The two lists must stay parallel, and the name must be present: indexOf
			// returns -1 for an unknown name and get(-1) throws. A "pic" value equal to the text
			// "null" means there is no picture, so the bundled droidimg is shown instead of
			// loading anything.
			if (userinfomap.get((int)users.indexOf(usernametxt.getText().toString())).get("pic").toString().equals("null")) {
				userimg.setImageResource(R.drawable.droidimg);
				
			}
			else {
				// stored picture URLs spell special characters out as words
				Glide.with(getApplicationContext()).load(Uri.parse(userinfomap.get((int)users.indexOf(usernametxt.getText().toString())).get("pic").toString().replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", "."))).into(userimg);
			}
			
			// td must parse as a number. Empty or non-numeric text makes Double.parseDouble throw
			// NumberFormatException, which aborts the whole row.
			if (Double.parseDouble(totaldmg.getText().toString()) == 0) {
				playersstatsbg.setVisibility(View.VISIBLE);
				
			}
			else {
				playersstatsbg.setVisibility(View.VISIBLE);
			}
			// Home country flags are matched by exact, case-sensitive name, and only these three
			// names have a flag. Any other name leaves the flag view untouched.
			if (countryname.getText().toString().equals("Canada")) {
				flag.setImageResource(R.drawable.canadaflag);
				
			}
			else {
				if (countryname.getText().toString().equals("USA")) {
					flag.setImageResource(R.drawable.usaflag);
					
				}
				else {
					if (countryname.getText().toString().equals("UK")) {
						flag.setImageResource(R.drawable.ukflag);
						
					}
				}
			}
			// Current country flags come from two sources: some are bundled drawables, others are
			// fetched over the network by Glide and appear only once loaded. Names are compared
			// exactly, and a name not listed sets no image.
			if (currentcountryinfo.getText().toString().equals("Canada")) {
				currcountryimg.setImageResource(R.drawable.canadaflag);
				
			}
			else {
				if (currentcountryinfo.getText().toString().equals("USA")) {
					currcountryimg.setImageResource(R.drawable.usaflag);
					
				}
				else {
					if (currentcountryinfo.getText().toString().equals("UK")) {
						currcountryimg.setImageResource(R.drawable.ukflag);
						
					}
					else {
						if (currentcountryinfo.getText().toString().equals("Finland")) {
							
							Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/b/bc/Flag_of_Finland.svg/2000px-Flag_of_Finland.svg.png")).into(currcountryimg);
						}
						else {
							if (currentcountryinfo.getText().toString().equals("Germany")) {
								
								Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/b/ba/Flag_of_Germany.svg/1280px-Flag_of_Germany.svg.png")).into(currcountryimg);
							}
							else {
								if (currentcountryinfo.getText().toString().equals("Greece")) {
									
									Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/5/5c/Flag_of_Greece.svg/2000px-Flag_of_Greece.svg.png")).into(currcountryimg);
								}
								else {
									if (currentcountryinfo.getText().toString().equals("Norway")) {
										
										Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/d/d9/Flag_of_Norway.svg/2000px-Flag_of_Norway.svg.png")).into(currcountryimg);
									}
									else {
										if (currentcountryinfo.getText().toString().equals("Poland")) {
											
											Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/1/12/Flag_of_Poland.svg/255px-Flag_of_Poland.svg.png")).into(currcountryimg);
										}
										else {
											if (currentcountryinfo.getText().toString().equals("Russia")) {
												currcountryimg.setImageResource(R.drawable.russianflsg);
												
											}
											else {
												if (currentcountryinfo.getText().toString().equals("Sweden")) {
													currcountryimg.setImageResource(R.drawable.swedenflag);
													
												}
												else {
													if (currentcountryinfo.getText().toString().equals("Ukraine")) {
														
														Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/Flag_of_Ukraine.svg/2000px-Flag_of_Ukraine.svg.png")).into(currcountryimg);
													}
													else {
														if (currentcountryinfo.getText().toString().equals("Hungary")) {
															
															Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/c/c1/Flag_of_Hungary.svg/1280px-Flag_of_Hungary.svg.png")).into(currcountryimg);
														}
														else {
															if (currentcountryinfo.getText().toString().equals("India")) {
																
																Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/4/41/Flag_of_India.svg/1024px-Flag_of_India.svg.png")).into(currcountryimg);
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
			// The rank image is chosen from the "rnk" in dmglist1pstats at this user's index in
			// userspstats, not from the row's own "rnk" in dmglist2pstats. userspstats must be
			// parallel to dmglist1pstats and must contain the name, or get(-1) throws. Because ||
			// short-circuits, the Private test runs only when the first test is false. Rookie and Private
			// share one image.
			if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Rookie") || dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Private")) {
				rankimg.setImageResource(R.drawable.privaterank);
				
			}
			else {
				// Ranks are tested one by one from the lowest up, with exact, case-sensitive text.
				// A rank string that matches none of them sets no image.
				if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Private First Class")) {
					rankimg.setImageResource(R.drawable.privatefirstclass);
					
				}
				else {
					if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Corporal")) {
						rankimg.setImageResource(R.drawable.corporal);
						
					}
					else {
						if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant")) {
							rankimg.setImageResource(R.drawable.sergeant);
							
						}
						else {
							if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Staff Sergeant")) {
								rankimg.setImageResource(R.drawable.staffsergeant);
								
							}
							else {
								if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant First Class")) {
									rankimg.setImageResource(R.drawable.sergeantfirstclass);
									
								}
								else {
									if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Master Sergeant")) {
										rankimg.setImageResource(R.drawable.mastersergeant);
										
									}
									else {
										if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("First Sergeant")) {
											rankimg.setImageResource(R.drawable.firstsergeant);
											
										}
										else {
											if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant Major")) {
												rankimg.setImageResource(R.drawable.sergeantmajor);
												
											}
											else {
												if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Command Sergeant Major")) {
													rankimg.setImageResource(R.drawable.commandsergeantmajor);
													
												}
												else {
													if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant Major of the Army")) {
														rankimg.setImageResource(R.drawable.sergeantarmymajor);
														
													}
													else {
														if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Second Lieutenant")) {
															rankimg.setImageResource(R.drawable.seconlieutenant);
															
														}
														else {
															if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("First Lieutenant")) {
																rankimg.setImageResource(R.drawable.firstlieutenant);
																
															}
															else {
																if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Captain")) {
																	rankimg.setImageResource(R.drawable.captain);
																	
																}
																else {
																	if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Major")) {
																		rankimg.setImageResource(R.drawable.major);
																		
																	}
																	else {
																		if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Lieutenant Colonel")) {
																			rankimg.setImageResource(R.drawable.lieutenantcolonel);
																			
																		}
																		else {
																			if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Brigadier General")) {
																				rankimg.setImageResource(R.drawable.brigadiergeneral);
																				
																			}
																			else {
																				if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Major General")) {
																					rankimg.setImageResource(R.drawable.majorgeneral);
																					
																				}
																				else {
																					if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Lieutenant General")) {
																						rankimg.setImageResource(R.drawable.lieutenantgeneral);
																						
																					}
																					else {
																						if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("General")) {
																							rankimg.setImageResource(R.drawable.generall);
																							
																						}
																						else {
																							if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("General of the Army")) {
																								rankimg.setImageResource(R.drawable.generalofarmy);
																								
																							}
																							else {
																								if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Master Of War")) {
																									// Master Of War is the last rank tested. Its exact
																									// capitalisation, with "Of" in upper case, differs
																									// from the other ranks and must match the stored
																									// text.
																									rankimg.setImageResource(R.drawable.masterofwarnew);
																									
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
			// The same view instance is returned whether it was freshly inflated or recycled, so
			// the list keeps reusing it for later positions.
			return _view;
		}
	}
	



	
	private TextView textview2;
	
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
						buyermoneyleft = money_num - Double.parseDouble(price.getText().toString());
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
					imageview1.setImageResource(R.drawable.combathel);
				}
				else {
					if (itemname.getText().toString().equals("Kevlar Helmet")) {
						imageview1.setImageResource(R.drawable.kevlarhelmet);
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
				apply_button.setText("Remove Listing");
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
					if (apply_button.getText().toString().equals("Apply") && (!(employer_name.equals("null"))) && (!(employer_name.equals("Apply For Job")))) {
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
								
								employer_company = jobmarketlistmap.get((int)_position).get("cn").toString();
								employerrole = jobmarketlistmap.get((int)_position).get("er").toString();
								employersalary = String.valueOf((long)(Double.parseDouble(jobmarketlistmap.get((int)_position).get("es").toString())));
								employersname = jobmarketlistmap.get((int)_position).get("en").toString();
								if ((employer_company.equals("Canada Military") || (employer_company.equals("USA Military") || employer_company.equals("UK Military")))) {
									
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
									_set_worker_position_and_count();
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
	


	
	
	







	public class Listview_foodmarketAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview_foodmarketAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			
			final LinearLayout bg = (LinearLayout) _view.findViewById(R.id.bg);
			; final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1); final TextView descriptiontxt = (TextView) _view.findViewById(R.id.descriptiontxt); ; final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1); final TextView itemname = (TextView) _view.findViewById(R.id.itemname); final TextView seller_name = (TextView) _view.findViewById(R.id.seller_name); final TextView dollarsign = (TextView) _view.findViewById(R.id.dollarsign); final TextView price = (TextView) _view.findViewById(R.id.price); final TextView currency = (TextView) _view.findViewById(R.id.currency); final TextView quantity = (TextView) _view.findViewById(R.id.quantity); final TextView requiredfoodlimit = (TextView) _view.findViewById(R.id.requiredfoodlimit); final LinearLayout countview = (LinearLayout) _view.findViewById(R.id.countview); final Button buy_button = (Button) _view.findViewById(R.id.buy_button); final ImageView minusbutt = (ImageView) _view.findViewById(R.id.minusbutt); final EditText count_edittext = (EditText) _view.findViewById(R.id.count_edittext); final ImageView plusbutt = (ImageView) _view.findViewById(R.id.plusbutt);
			
			_round_corners_white(bg);
			_black_corners(imageview1);
            _round_corners_white(count_edittext);
			_black_corners(buy_button);
            buy_button.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font1.ttf"), Typeface.BOLD);
            seller_name.setText(sellername.get((int)_position));

            price.setText(sellerprice.get((int)_position));

            quantity.setText(sellerquantity.get((int)_position));

            itemname.setText(selleritem.get((int)_position));

            plusbutt.setVisibility(View.GONE);
            minusbutt.setVisibility(View.GONE);

            if (itemname.getText().toString().equals("Apples")) {
                    imageview1.setImageResource(R.drawable.apple);
                    descriptiontxt.setText("Increases Health +15");
                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.75).concat(" FL")));
                } else {
                    if (itemname.getText().toString().equals("Bread")) {
                        imageview1.setImageResource(R.drawable.bread);
                        descriptiontxt.setText("Increases Health +5");
                    requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.25).concat(" FL")));
                } else {
                        if (itemname.getText().toString().equals("Chicken")) {
                            imageview1.setImageResource(R.drawable.chicken);
                            descriptiontxt.setText("Increases Health +25 Sets Strength +100 for 1 hit");
                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.25).concat(" FL")));
                    } else {
                            if (itemname.getText().toString().equals("Fish")) {
                                imageview1.setImageResource(R.drawable.fish);
                                descriptiontxt.setText("Increases Health +30 Sets Strength +150 for 1 hit");
                            requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.5).concat(" FL")));
                        } else {
                                if (itemname.getText().toString().equals("Potatoes")) {

                                    imageview1.setImageResource(R.drawable.potatoe);
                                    descriptiontxt.setText("Increases Health +10");
                                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.5).concat(" FL")));
                            } else {
                                    if (itemname.getText().toString().equals("Gold")) {
                                        imageview1.setImageResource(R.drawable.goldbar);
                                        descriptiontxt.setText("Used To Boost Task Or Start A Business");
                                } else {
                                        if (itemname.getText().toString().equals("Biscuits")) {
                                            imageview1.setImageResource(R.drawable.biscuits);
                                            descriptiontxt.setText("Increases Health +10 Sets Strength +20 For 1 Hit");
                                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.5).concat(" FL")));
                                    } else {
                                            if (itemname.getText().toString().equals("French Fries")) {
                                                imageview1.setImageResource(R.drawable.frenchfries);
                                                descriptiontxt.setText("Increases Health +15 Sets Strength +50 For 1 Hit");
                                            requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.75).concat(" FL")));
                                        } else {
                                                if (itemname.getText().toString().equals("Banana")) {
                                                    imageview1.setImageResource(R.drawable.banana);
                                                    descriptiontxt.setText("Increases Health +20 Sets Strength +75 For 1 Hit");
                                                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.0).concat(" FL")));
                                            } else {
                                                    if (itemname.getText().toString().equals("Beef")) {
                                                        imageview1.setImageResource(R.drawable.beef);
                                                        descriptiontxt.setText("Increases Health +35 Sets Strength +200 For 1 Hit");
                                                    requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.75).concat(" FL")));
                                                } else {
                                                        if (itemname.getText().toString().equals("Crab Legs")) {
                                                            imageview1.setImageResource(R.drawable.crablegs);
                                                            descriptiontxt.setText("Increases Health +50 Sets Strength +250 For 1 Hit");
                                                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(2.5).concat(" FL")));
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

            if (country_str.equals("Canada") ) {
                currency.setText("CAD");
                dollarsign.setText("$");
            } else {
                if (country_str.equals("USA")) {
                    currency.setText("USD");
                    dollarsign.setText("$");
                } else {
                    if (country_str.equals("UK")) {
                        currency.setText("GBP");
                        dollarsign.setText("£");
                    }
                }
            }
            if (data.getString("marketselected", "").equals("foodmarket")) {
                    if (Double.parseDouble(quantity.getText().toString())==0) {
                        bg.setVisibility(View.GONE);
                        linear1.setVisibility(View.GONE);
                } else {
                        if (foodmarketmap.get((int)_position).get("sn").toString().toUpperCase().equals(usernamestr.toUpperCase())) {
                            bg.setVisibility(View.VISIBLE);
                            linear1.setVisibility(View.VISIBLE);
                            buy_button.setText("Remove");
                    } else {
                            bg.setVisibility(View.VISIBLE);
                            linear1.setVisibility(View.VISIBLE);
                            buy_button.setText("Buy");
                        }
                    }
                    } else {
                if (data.getString("marketselected", "").equals("moneymarket")) {
                        if (Double.parseDouble(quantity.getText().toString())==0) {
                            bg.setVisibility(View.GONE);
                            linear1.setVisibility(View.GONE);
                    } else {
                            if (monetarymarketmap.get((int)_position).get("sn").toString().toUpperCase().equals(usernamestr.toUpperCase())) {
                                bg.setVisibility(View.VISIBLE);
                                linear1.setVisibility(View.VISIBLE);
                                buy_button.setText("Remove");
                        } else {
                                bg.setVisibility(View.VISIBLE);
                                linear1.setVisibility(View.VISIBLE);
                                buy_button.setText("Buy");
                            }
                        }
                    }
                    }
            count_edittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    count_edittext.setFocusableInTouchMode(true);
                    count_edittext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                            final String _charSeq = _param1.toString();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

                        }

                        @Override
                        public void afterTextChanged(Editable _param1) {

                        }
                    });
                    count_edittext.requestFocus();
                    }
            });
            buy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    _allbutton_animation(buy_button);
                    if (buy_button.getText().equals("Buy")) {
                        if (!count_edittext.getText().toString().equals("")) {
                                if (!(money_num == (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString())) || money_num > (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString())))) {
                                    _custom_toast("You don't have enough money".toUpperCase());
                            } else {
                                    if (Double.parseDouble(count_edittext.getText().toString())>Double.parseDouble(quantity.getText().toString())) {
                                        _custom_toast("Lower Quantity".toUpperCase());
                                } else {
                                        if (Double.parseDouble(count_edittext.getText().toString())<1) {
                                            _custom_toast("Add min 1 item".toUpperCase());
                                    } else {
                                            itempurchased = itemname.getText().toString().toLowerCase();
                                            sn = seller_name.getText().toString().toUpperCase();
                                            money_earned = Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString());
                                            buyermoneyleft = money_num - (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString()));
                                            sq = Double.parseDouble(quantity.getText().toString()) - Double.parseDouble(count_edittext.getText().toString());

                                            if (itemname.getText().toString().equals("Apples")) {
                                                    apple = apple + Double.parseDouble(count_edittext.getText().toString());
                                            } else {
                                                    if (itemname.getText().toString().equals("Chicken")) {
                                                        chicken = chicken + Double.parseDouble(count_edittext.getText().toString());
                                                } else {
                                                        if (itemname.getText().toString().equals("Fish")) {
                                                            fish = fish + Double.parseDouble(count_edittext.getText().toString());
                                                    } else {
                                                            if (itemname.getText().toString().equals("Potatoes")) {
                                                                potatoe = potatoe + Double.parseDouble(count_edittext.getText().toString());
                                                        } else {
                                                                if (itemname.getText().toString().equals("Bread")) {
                                                                    bread = bread + Double.parseDouble(count_edittext.getText().toString());
                                                            } else {
                                                                    if (itemname.getText().toString().equals("Gold")) {
                                                                        freegold = gold_num + Double.parseDouble(count_edittext.getText().toString());
                                                                } else {
                                                                        if (itemname.getText().toString().equals("Biscuits")) {
                                                                            bread2 = bread2 + Double.parseDouble(count_edittext.getText().toString());
                                                                    } else {
                                                                            if (itemname.getText().toString().equals("French Fries")) {
                                                                                potatoe2 = potatoe2 + Double.parseDouble(count_edittext.getText().toString());
                                                                        } else {
                                                                                if (itemname.getText().toString().equals("Banana")) {
                                                                                    apple2 = apple2 + Double.parseDouble(count_edittext.getText().toString());
                                                                            } else {
                                                                                    if (itemname.getText().toString().equals("Beef")) {
                                                                                        chicken2 = chicken2 + Double.parseDouble(count_edittext.getText().toString());
                                                                                } else {
                                                                                       if (itemname.getText().toString().equals("Crab Legs")) {
                                                                                            fish2 = fish2 + Double.parseDouble(count_edittext.getText().toString());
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
                                            setdata = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            bg.setVisibility(View.GONE);
                                                            if (itemname.getText().toString().equals("Gold")) {
                                                                _buy_gold();
                                                                _custom_toast("You bought "
                                                                        .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                        .concat(" "
                                                                        .concat(itemname.getText().toString().toUpperCase()))));
                                                        } else {
                                                                if (itemname.getText().equals("Beef") || (itemname.getText().equals("Crab Legs") || (itemname.getText().equals("Biscuits") || (itemname.getText().equals("French Fries") || itemname.getText().equals("Banana"))))) {
                                                                    _custom_toast("You bought "
                                                                            .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                            .concat(" "
                                                                            .concat(itemname.getText().toString().toUpperCase()))));
                                                                    _buy_item2();
                                                            } else {
                                                                    _buy_item();
                                                                }
                                                                }
                                                            _custom_toast("You bought "
                                                                    .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                    .concat(" "
                                                                    .concat(itemname.getText().toString().toUpperCase()))));
                                                    }
                                                    });
                                            }
                                            };
                                            _timer.schedule(setdata, (int)(500));
                                    }
                                    }
                            }
                    } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    } else {
                    if (buy_button.getText().equals("Remove")) {
                            if (!count_edittext.getText().toString().equals("")) {
                                if (Double.parseDouble(count_edittext.getText().toString())>Double.parseDouble(quantity.getText().toString())) {
                                    _custom_toast("Lower Quantity".toUpperCase());
                            } else {
                                    if (Double.parseDouble(count_edittext.getText().toString())<1) {
                                        _custom_toast("Add min 1 item".toUpperCase());
                                } else {
                                        itempurchased = itemname.getText().toString().toLowerCase();
                                        sn = seller_name.getText().toString().toUpperCase();
                                        money_earned = Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString());
                                        buyermoneyleft = money_num - (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString()));
                                        sq = Double.parseDouble(quantity.getText().toString()) - Double.parseDouble(count_edittext.getText().toString());

                                        if (itemname.getText().toString().equals("Apples")) {
                                                apple = apple + Double.parseDouble(count_edittext.getText().toString());
                                        } else {
                                                if (itemname.getText().toString().equals("Chicken")) {
                                                    chicken = chicken + Double.parseDouble(count_edittext.getText().toString());
                                            } else {
                                                    if (itemname.getText().toString().equals("Fish")) {
                                                        fish = fish + Double.parseDouble(count_edittext.getText().toString());
                                                } else {
                                                        if (itemname.getText().toString().equals("Potatoes")) {
                                                            potatoe = potatoe + Double.parseDouble(count_edittext.getText().toString());
                                                    } else {
                                                            if (itemname.getText().toString().equals("Bread")) {
                                                                bread = bread + Double.parseDouble(count_edittext.getText().toString());
                                                        } else {
                                                                if (itemname.getText().toString().equals("Gold")) {
                                                                    freegold = gold_num + Double.parseDouble(count_edittext.getText().toString());
                                                            } else {
                                                                    if (itemname.getText().toString().equals("Biscuits")) {
                                                                        bread2 = bread2 + Double.parseDouble(count_edittext.getText().toString());
                                                                } else {
                                                                        if (itemname.getText().toString().equals("French Fries")) {
                                                                            potatoe2 = potatoe2 + Double.parseDouble(count_edittext.getText().toString());
                                                                    } else {
                                                                            if (itemname.getText().toString().equals("Banana")) {
                                                                                apple2 = apple2 + Double.parseDouble(count_edittext.getText().toString());
                                                                        } else {
                                                                                if (itemname.getText().toString().equals("Beef")) {
                                                                                    chicken2 = chicken2 + Double.parseDouble(count_edittext.getText().toString());
                                                                            } else {
                                                                                   if (itemname.getText().toString().equals("Crab Legs")) {
                                                                                        fish2 = fish2 + Double.parseDouble(count_edittext.getText().toString());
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
                                        setdata = new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        bg.setVisibility(View.GONE);
                                                        if (itemname.getText().toString().equals("Gold")) {
                                                            _buy_gold();
                                                            _custom_toast("You removed "
                                                                    .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                    .concat(" "
                                                                    .concat(itemname.getText().toString().toUpperCase()))));
                                                    } else {
                                                            if (itemname.getText().equals("Beef") || (itemname.getText().equals("Crab Legs") || (itemname.getText().equals("Biscuits") || (itemname.getText().equals("French Fries") || itemname.getText().equals("Banana"))))) {
                                                                _custom_toast("You removed "
                                                                        .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                        .concat(" "
                                                                        .concat(itemname.getText().toString().toUpperCase()))));
                                                                _buy_item2();
                                                        } else {
                                                                _buy_item();
                                                            }
                                                            }
                                                        _custom_toast("You removed "
                                                                .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                .concat(" "
                                                                .concat(itemname.getText().toString().toUpperCase()))));
                                                }
                                                });
                                        }
                                        };
                                        _timer.schedule(setdata, (int)(500));
                                }
                                }
                        } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    }
                }
            });
			
			return _view;
		}
	}




	

    
	
	/**
	 * Each row reads battle_active, battleusers, countrybattles and damlist at the same position,
	 * but the row count comes from _data, so those four lists must be at least as long as _data
	 * and in the same order.
	 */
	public class Battle_listviewAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;

		public Battle_listviewAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// The id is the position, so ids are not stable when the list contents change.
			return _index;
		}

        @Override
		public View getView(final int _position, View _v, ViewGroup _container) {
            LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.battle_list, null);
			}

			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            final TextView damageplayer = (TextView) _view.findViewById(R.id.usersdamage);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final ImageView flag = (ImageView) _view.findViewById(R.id.flag);
			final TextView countryname = (TextView) _view.findViewById(R.id.countryname);
			final TextView username = (TextView) _view.findViewById(R.id.username);
			final TextView battlestatus = (TextView) _view.findViewById(R.id.battlestatus);
			final TextView attack_button = (TextView) _view.findViewById(R.id.attack_button);

            _round_corners_white(linear4);
			_black_corners(attack_button);
			attack_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);

            // The literal text "null" in battle_active marks a row with no active battle;
            // usernamestr must be set before rows are drawn.
            battlestatus.setText(battle_active.get(_position));
			username.setText(battleusers.get(_position));
			countryname.setText(countrybattles.get(_position));
            damageplayer.setText("Player Damage: ".concat(damlist.get(_position)));

			// Hide rows without an active battle, from the player's own country, or belonging to the player
			if((battlestatus.getText().toString().equals("null")) || (countryname.getText().toString().equals(country_str))|| (username.getText().toString().toUpperCase().equals(usernamestr.toUpperCase()))){
				linear4.setVisibility(View.GONE);
			} else {
				linear4.setVisibility(View.VISIBLE);
			}

			// The flag is chosen by exact, case-sensitive country name, and only these three names
			// set one.
			if(countryname.getText().toString().equals("Canada")) {
				flag.setImageResource(R.drawable.canadaflag);
			} else if(countryname.getText().toString().equals("USA")){
				flag.setImageResource(R.drawable.usaflag);
			} else if(countryname.getText().toString().equals("UK")){
				flag.setImageResource(R.drawable.ukflag);
			}
			
			// defender_name and defender_country are set before the delayed call, because
			// _set_defender_battle runs 750 ms later on the main looper.
			attack_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(attack_button);
                    _set_dammin_dammax();
                    _zoomin_animation(battle_view_bg);
                    attack_img.setImageResource(R.drawable.droidbattle);
                    // Each preference change is committed on its own, so the stored state is
                    // updated in this order: removals first, then the flags.
                    data.edit().remove("practice").commit();
                    data.edit().remove("stoleitem").commit();

                    data.edit().putString("checkdata", "true").commit();
                    data.edit().putString("battleinitiated", "true").commit();
			        practicebattle = false; 
                    // Upper-casing matches the case-insensitive name check used to hide the
                    // player's own rows.
                    defender_name = username.getText().toString().toUpperCase();
                    defender_country = countryname.getText().toString();
                    Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							_set_defender_battle();
						}
					}, 750);
				}
			});
			
			return _view;
		}
	}

	/**
	 * Builds one row per entry of armoritems. Each entry must hold non-null "an" (name), "ad"
	 * (description) and "ac" (category), because every one is read with toString().
	 */
	public class Listview_myarmorAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;

		public Listview_myarmorAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// A recycled row keeps whatever text, visibility and image it was last given. So
				// each property below must be set on every path, or it carries over from another
				// item.
				_view = _inflater.inflate(R.layout.armoritems, null);
			}
			
			final LinearLayout itembg = (LinearLayout) _view.findViewById(R.id.itembg);
			final LinearLayout layout1 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout layout2 = (LinearLayout) _view.findViewById(R.id.linear1);
			final ImageView itemImage = (ImageView) _view.findViewById(R.id.itemimg);
			final TextView itemname = (TextView) _view.findViewById(R.id.itemname);
			final TextView armordescription = (TextView) _view.findViewById(R.id.armordescription);
			final TextView armorcategory = (TextView) _view.findViewById(R.id.armorcategory);
			final Button equipbutton = (Button) _view.findViewById(R.id.equipbutton);
			final TextView sellbutton = (TextView) _view.findViewById(R.id.sellbutton);
			
			_black_corners(itembg);
			_black_corners(sellbutton);
			_black_corners(equipbutton);
			// Throws if the entry at this position lacks "an".
			itemname.setText(armoritems.get((int)_position).get("an").toString());
			armordescription.setText(armoritems.get((int)_position).get("ad").toString());
			armorcategory.setText(armoritems.get((int)_position).get("ac").toString());
			itembg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(itembg);
					// Shows the row's position, for example "3" for the fourth entry.
					_custom_toast(String.valueOf((long)_position));
				}
			});
			   // The sell button is hidden when the name matches an equipped slot (a1 to a5 or w6)
			   // or contains "Upgraded". The "Upgraded" test is case-sensitive.
			   if (data.getString("a1","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")){
				   sellbutton.setVisibility(View.GONE);
			   }
			
			else if (data.getString("a2","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")){
				sellbutton.setVisibility(View.GONE);
			}
			
			else if (data.getString("a3","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("a4","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("a5","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("w6","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			
			else {
				// Every name containing "Upgraded" is already caught by the first test, so this
				// condition always holds here. Every path therefore sets the button's visibility.
				if (!armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
					sellbutton.setVisibility(View.VISIBLE);
				}
			}

			if (category.equals("upgrade")) {

			}
			else {
				// Only slots a1 to a5 are compared here, so a name held only in w6 does not read
				// UNEQUIP.
				if (itemname.getText().toString().equals(data.getString("a1","")) || itemname.getText().toString().equals(data.getString("a2","")) || itemname.getText().toString().equals(data.getString("a3","")) || itemname.getText().toString().equals(data.getString("a4","")) || itemname.getText().toString().equals(data.getString("a5",""))) {
					equipbutton.setText("UNEQUIP");
				}
			}

			// In the upgrade category every row reads COMBINE, whether or not the item is
			// equipped.
			if (category.equals("upgrade")) {
				equipbutton.setText("COMBINE");
			}
			else {
				if (itemname.getText().toString().equals(data.getString("a1", "")) || itemname.getText().toString().equals(data.getString("a2", "")) || itemname.getText().toString().equals(data.getString("a3", "")) || itemname.getText().toString().equals(data.getString("a4", "")) || itemname.getText().toString().equals(data.getString("a5", ""))) {
				}
				else {
					// The non-upgrade path always sets a label, which resets rows that were
					// recycled from the other case.
					equipbutton.setText("EQUIP");
				}
			}
			sellbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(sellbutton);
					sellitemname = itemname.getText().toString();
					selldes = armordescription.getText().toString();
					sellcat = armorcategory.getText().toString();
					// Copies the details of the clicked row before _sell_armor runs. The
					// "sellarmor" flag is then kept both in memory and as the string "true" in
					// preferences.
					armorselected = _position;
					_sell_armor();
					sellarmor = true;
					data.edit().putString("sellarmor","true").commit();
				}
			});
			
			// Rows outside the stored "armorcat" category are hidden, not removed, so positions
			// still count them. The comparison ignores case. If "armorcat" is unset, only rows
			// with an empty category stay visible.
			if ((data.getString("armorcat","").toLowerCase().equals(armorcategory.getText().toString().toLowerCase()))) {
				itembg.setVisibility(View.VISIBLE);
			}
			else {
				itembg.setVisibility(View.GONE);
			}
			// The image is picked by exact name. A name with no match, such as "Kaboom", leaves
			// the image view unchanged, so a recycled row keeps its previous picture.
			if (armoritems.get((int)_position).get("an").toString().equals("Leather Helmet") ) {
				itemImage.setImageResource(R.drawable.leatherhel);
			}else if (itemname.getText().toString().equals("Combat Helmet")) {
				itemImage.setImageResource(R.drawable.combathel);
			}else if (itemname.getText().toString().equals("Kevlar Helmet")) {
				itemImage.setImageResource(R.drawable.kevlarhelmet);
			}else if (itemname.getText().toString().equals("Binoculars")) {
				itemImage.setImageResource(R.drawable.binoculars);
			}else if (itemname.getText().toString().equals("Night Vision Goggles")) {
				itemImage.setImageResource(R.drawable.nightvisbin);
			}else if (itemname.getText().toString().equals("High Tech Camera")) {
				itemImage.setImageResource(R.drawable.hightechbin);
			}else if (itemname.getText().toString().equals("Leather Boots")) {
				itemImage.setImageResource(R.drawable.leatherboots);
			}else if (itemname.getText().toString().equals("Combat Boots")) {
				itemImage.setImageResource(R.drawable.combatboots);
			}else if (itemname.getText().toString().equals("Kevlar Boots")) {
				itemImage.setImageResource(R.drawable.kevlarboots);
			}else if (itemname.getText().toString().equals("Leather Pants")) {
				itemImage.setImageResource(R.drawable.leatherpants);
			}else if (itemname.getText().toString().equals("Combat Pants")) {
				itemImage.setImageResource(R.drawable.combatpants);
			}else if (itemname.getText().toString().equals("Kevlar Pants")) {
				itemImage.setImageResource(R.drawable.kevlarpants);
			}else if (itemname.getText().toString().equals("Leather Armor")) {
				itemImage.setImageResource(R.drawable.leatherarmor);
			}else if (itemname.getText().toString().equals("Combat Armor")) {
				itemImage.setImageResource(R.drawable.combatarmor);
			}else if (itemname.getText().toString().equals("Kevlar Armor")) {
				itemImage.setImageResource(R.drawable.kevlararmor);
			}else if (itemname.getText().toString().equals("Hand Gun")) {
				itemImage.setImageResource(R.drawable.handgun);
			}else if (itemname.getText().toString().equals("Hunting Rifle")) {
				itemImage.setImageResource(R.drawable.huntingrifle);
			}else if (itemname.getText().toString().equals("Assault Rifle")) {
				itemImage.setImageResource(R.drawable.assaultrifle);
			}else if (itemname.getText().toString().equals("Rocket Launcher")) {
				itemImage.setImageResource(R.drawable.rocketlauncher);
			}else if (itemname.getText().toString().equals("Upgraded Leather Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Binoculars")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded Night Vision Goggles")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded High Tech Camera")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded Leather Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Leather Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Combat Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Leather Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Hand Gun")) {
				itemImage.setImageResource(R.drawable.upgradedhandgun);
			}else if (itemname.getText().toString().equals("Upgraded Hunting Rifle")) {
				itemImage.setImageResource(R.drawable.upgradedhuntingrifle);
			}else if (itemname.getText().toString().equals("Upgraded Assault Rifle")) {
				itemImage.setImageResource(R.drawable.upgradedassaultrifle);
			}else if (itemname.getText().toString().equals("Upgraded Rocket Launcher")) {
				itemImage.setImageResource(R.drawable.upgradedrocketlauncher);
			}
			
			equipbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(equipbutton);
					// Pressing the button acts according to its label: EQUIP equips the item and
					// COMBINE adds it to a combine pick. UNEQUIP falls through both branches here.
					if (equipbutton.getText().equals("EQUIP")) {
						// The tutorial dialog opens only while "equipmenttutorial" is "true" and
						// "equipmentfinished" is not yet "true".
						if (data.getString("equipmenttutorial","").equals("true")) {
							if (!data.getString("equipmentfinished","").equals("true")) {
								_equipment_explanation_dialog();
							}
						}

						// The category picks the slot key and value field: headgear to a1/a1d,
						// vision to a2/a2d, pants to a3/a3d, footgear to a4/a4d, armor to a5/a5d,
						// weapons to w6/wd. Pants use a3 and footgear a4. A name matching no
						// branch stores nothing but still shows the equipment views below.
						if (armorcategory.getText().toString().equals("headgear")) {
							if (itemname.getText().toString().equals("Leather Helmet")) {
								a1d = 20;
								// commit() writes synchronously, so the new slot name is stored
								// before _update_armor runs.
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Helmet")) {
								a1d = 80;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Helmet")) {
								a1d = 150;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Helmet")) {
								upgradedarm1num = 100;
								a1d = 50;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								// The upgraded item leaves the inventory on equip. It must be
								// removed before the list is serialized, or the saved "ai" would
								// still contain it.
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								// Every '[' and ']' in the JSON is stripped, not only the outer
								// pair, so any value containing a bracket loses it too. For
								// example [{"an":"X"},{"an":"Y"}] becomes {"an":"X"},{"an":"Y"}.
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								// updateChildren writes only the keys in imap and leaves the
								// user's other children untouched. The node is keyed by the
								// uppercased username, so "bob" and "BOB" share one node.
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								// The label shows the stored 100 ("DMG 100"), not the slot value
								// a1d.
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								// Headgear also disables the upgrade control. The other slots
								// below only make it invisible.
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Helmet")) {
								upgradedarm1num = 100;
								a1d = 140;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Helmet")) {
								upgradedarm1num = 100;
								a1d = 260;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
						}
						else if (armorcategory.getText().toString().equals("vision")) {
							if (itemname.getText().toString().equals("Binoculars")) {
								a2d = 5;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Night Vision Goggles")) {
								a2d = 10;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("High Tech Camera")) {
								a2d = 15;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded High Tech Camera")) {
								// Among the vision upgrades, High Tech Camera gives a2d 60, Night
								// Vision Goggles 35 and Binoculars 15. The base values are 15, 10
								// and 5.
								upgradedarm2num = 100;
								a2d = 60;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Night Vision Goggles")) {
								upgradedarm2num = 100;
								a2d = 35;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Binoculars")) {
								upgradedarm2num = 100;
								a2d = 15;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("footgear")) {
							if (itemname.getText().toString().equals("Leather Boots")) {
								a4d = 10;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Boots")) {
								a4d = 25;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Boots")) {
								a4d = 60;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Boots")) {
								// Upgraded footgear values: Kevlar 150, Combat 60, Leather 20. The
								// base values are 60, 25 and 10.
								upgradedarm4num = 100;
								a4d = 150;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Boots")) {
								upgradedarm4num = 100;
								a4d = 60;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Boots")) {
								upgradedarm4num = 100;
								a4d = 20;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("pants")) {
							if (itemname.getText().toString().equals("Leather Pants")) {
								a3d = 15;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Pants")) {
								a3d = 45;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Pants")) {
								a3d = 70;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Pants")) {
								// Upgraded pants values: Kevlar 180, Combat 110, Leather 25. The
								// base values are 70, 45 and 15.
								upgradedarm3num = 100;
								a3d = 180;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Pants")) {
								upgradedarm3num = 100;
								a3d = 110;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Pants")) {
								upgradedarm3num = 100;
								a3d = 25;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("armor")) {
							if (itemname.getText().toString().equals("Leather Armor")) {
								a5d = 40;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Armor")) {
								a5d = 120;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Armor")) {
								a5d = 250;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Armor")) {
								// Upgraded armor values: Kevlar 500, Combat 250, Leather 100. The
								// base values are 250, 120 and 40.
								upgradedarm5num = 100;
								a5d = 500;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Armor")) {
								upgradedarm5num = 100;
								a5d = 250;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Armor")) {
								upgradedarm5num = 100;
								a5d = 100;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("weapons")) {
							if (itemname.getText().toString().equals("Hand Gun")) {
								wd = 20;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Hunting Rifle")) {
								wd = 50;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Assault Rifle")) {
								wd = 120;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Rocket Launcher")) {
								wd = 1000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kaboom")) {
								wd = 120000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kaboom")) {
								// Unlike the other upgraded entries, this one stays in armoritems
								// and only "daw" is written. "ai" is not rewritten.
								upgradedarmweapnum = 100;
								wd = 220000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Rocket Launcher")) {
								upgradedarmweapnum = 100;
								// Upgraded weapon values: Rocket Launcher 1750, Assault Rifle 200,
								// Hunting Rifle 125, Hand Gun 50. The base values are 1000, 120,
								// 50 and 20.
								wd = 1750;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Assault Rifle")) {
								upgradedarmweapnum = 100;
								wd = 200;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Hunting Rifle")) {
								upgradedarmweapnum = 100;
								wd = 125;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Hand Gun")) {
								upgradedarmweapnum = 100;
								wd = 50;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
						}
						// Runs after every EQUIP press, including names that matched no branch.
						allequip.setVisibility(View.VISIBLE);
						myequip.setVisibility(View.VISIBLE);
					}
					
					else {
						if (equipbutton.getText().equals("COMBINE")) {
							// Upgraded items are rejected here before anything is removed from the
							// list.
							if (armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
								_custom_toast("UPGRADED EQUIPMENT CANNOT BE COMBINED");
							}
							else {
								// The first pick is taken only when both picks are empty. Its name
								// and index are kept, and the item is taken out of armoritems.
								// Removing it shifts every later entry down by one, so an item
								// that sat at index 5 is at index 4 afterwards.
								if (combineitem1.equals("") && combineitem2.equals("")) {
									combineitem1 = armoritems.get((int)_position).get("an").toString();
									upgrade_equip1_pos = _position;
									armoritems.remove((int)(_position));
									_settextequip1();
								}
								else {
									// A second pick must have exactly the same name as the first.
									// A different name gives the toast below. Once both picks are
									// filled, a further matching press does nothing.
									if (combineitem1.equals(armoritems.get((int)_position).get("an").toString())) {
										if (!combineitem1.equals("") && combineitem2.equals("")) {
											combineitem2 = armoritems.get((int)_position).get("an").toString();
											upgrade_equip2_pos = _position;
											armoritems.remove((int)(_position));
											_settextequip2();
										}
									}
									else {
										_custom_toast("EQUIPMENT CANNOT BE COMBINED");
									}
								}
							}
						}
					}
				}
			});
			return _view;
		}

        @Override
    	public long getItemId(int _index) {
    		return _index;
    	}
	}




	
	/**
	 * Row indices of the first and second combine picks, stored as doubles. Each is the armoritems
	 * index at the moment of the click.
	 */
	private double upgrade_equip1_pos = 0;
	private double upgrade_equip2_pos = 0;
	


	
	
	











    /**
     * Row adapter for the armor list. Each row shows an item's name, description and category,
     * plus equip and sell controls.
     */
    public class Allarmor_listAdapter extends BaseAdapter {
    	ArrayList<HashMap<String, Object>> _data;
    	public Allarmor_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
    		// The position doubles as the id, so ids are not stable if the list is reordered.
    		return _index;
    	}

    	@Override
    	public View getView(final int _position, View _v, ViewGroup _container) {
    		// A reused row keeps every state set on it earlier. Each visibility and label below is
    		// set on every path so old rows show current values.
    		LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View _view = _v;
    		if (_view == null) {
    			_view = _inflater.inflate(R.layout.armoritems, null);
    		}

    		final LinearLayout itembg = (LinearLayout) _view.findViewById(R.id.itembg);
    		final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
    		final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
    		final ImageView itemimage = (ImageView) _view.findViewById(R.id.itemimg);
    		final TextView itemname = (TextView) _view.findViewById(R.id.itemname);
    		final TextView armordescription = (TextView) _view.findViewById(R.id.armordescription);
    		final TextView armorcategory = (TextView) _view.findViewById(R.id.armorcategory);
    		final Button button = (Button) _view.findViewById(R.id.equipbutton);
    		final TextView sellbutton = (TextView) _view.findViewById(R.id.sellbutton);

    		_black_corners(itembg);
    		_black_corners(sellbutton);
    		_black_corners(button);

    		// The equip button is hidden on every row. Its label is still kept up to date below.
    		button.setVisibility(View.GONE);

    		// Text comes from the activity's armoritems list at this position, not from _data.
    		// That list must have an entry for every counted position. Its "an", "ad" and "ac"
    		// values must be non-null, or toString throws.
    		itemname.setText(armoritems.get((int)_position).get("an").toString());
    		armordescription.setText(armoritems.get((int) _position).get("ad").toString());
    		armorcategory.setText(armoritems.get((int) _position).get("ac").toString());

    		// An item counts as equipped when its name matches the name stored in any of the slots
    		// a1 to a5.
    		if (itemname.getText().toString().equals(data.getString("a1",""))
    		||itemname.getText().toString().equals(data.getString("a2", ""))
    		||itemname.getText().toString().equals(data.getString("a3", ""))
    		||itemname.getText().toString().equals(data.getString("a4", ""))
    		||itemname.getText().toString().equals(data.getString("a5", ""))){
    		   button.setText("UNEQUIP");
    		} else {
    		     button.setText("EQUIP");
    		}

    		sellbutton.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View _view) {
    				_allbutton_animation(sellbutton);

    				// The row's values are copied into fields, and the position into
    				// armorselected, before _sell_armor is called.
    				sellitemname = itemname.getText().toString();
    				selldes = armordescription.getText().toString();
    				sellcat = armorcategory.getText().toString();

    				armorselected = _position;
    				// Both armor views are hidden before the sell step is shown.
    				allequipment_dialogview.setVisibility(View.GONE);
                    my_armorall.setVisibility(View.GONE);
    				_sell_armor();
    				sellarmor = true;
    				// commit() writes the flag synchronously, so the stored value is set before
    				// this handler returns.
    				data.edit().putString("sellarmor", "true").commit();
    			}
    		});

    		// Equipped and upgraded items cannot be sold
    		if (data.getString("a1","").equals(armoritems.get((int) _position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			   // The sell button is hidden when the name matches slot a1 to a5 or w6, or
    			   // contains "Upgraded". The check is case-sensitive.
    			   sellbutton.setVisibility(View.GONE);
    		} else {
    		        if(data.getString("a2","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			          sellbutton.setVisibility(View.GONE);
    		        } else {
    		                    if(data.getString("a3","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                   sellbutton.setVisibility(View.GONE);
    		                      } else {
    		                                  if(data.getString("a4","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int) _position).get("an").toString().contains("Upgraded")) {
    			                                 sellbutton.setVisibility(View.GONE);
    		                                     } else {
    		                                                  if(data.getString("a5","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                                                 sellbutton.setVisibility(View.GONE);
    		                                                 } else {
    		                                                            if(data.getString("w6","").equals(armoritems.get((int) _position).get("an").toString())|| armoritems.get((int) _position).get("an").toString().contains("Upgraded")) {
    			                                                           sellbutton.setVisibility(View.GONE);
    		                                                            } else {
    		                                                                  if(!armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                                                                    // VISIBLE is set explicitly because a reused row may
    			                                                                    // still have its sell button hidden.
    			                                                                    sellbutton.setVisibility(View.VISIBLE);
    		                                                                         }
    	                                                            }
    		                                                }
    			                        }
    			              }
    		         }
    		}

    		// Names must match exactly, case included. A name not listed here leaves whatever
    		// image the reused row already showed.
    		if(itemname.getText().toString().equals("Leather Helmet")) {
    			   itemimage.setImageResource(R.drawable.leatherhel);
    		} else if(itemname.getText().toString().equals("Combat Helmet"))
{
    			   itemimage.setImageResource(R.drawable.combathel);
    		} else if(itemname.getText().toString().equals("Kevlar Helmet"))
{
    			   itemimage.setImageResource(R.drawable.kevlarhelmet);
    		} else if(itemname.getText().toString().equals("Binoculars"))
{
    			   itemimage.setImageResource(R.drawable.binoculars);
    		} else if(itemname.getText().toString().equals("Night Vision Goggles"))
{
    			   itemimage.setImageResource(R.drawable.nightvisbin);
    		} else if(itemname.getText().toString().equals("High Tech Camera"))
{
    			   itemimage.setImageResource(R.drawable.hightechbin);
    		} else if(itemname.getText().toString().equals("Leather Boots"))
{
    			   itemimage.setImageResource(R.drawable.leatherboots);
    		} else if(itemname.getText().toString().equals("Combat Boots"))
{
    			   itemimage.setImageResource(R.drawable.combatboots);
    		} else if(itemname.getText().toString().equals("Kevlar Boots"))
{
    			   itemimage.setImageResource(R.drawable.kevlarboots);
    		} else if(itemname.getText().toString().equals("Leather Pants"))
{
    			   itemimage.setImageResource(R.drawable.leatherpants);
    		} else if(itemname.getText().toString().equals("Combat Pants"))
{
    			   itemimage.setImageResource(R.drawable.combatpants);
    		} else if(itemname.getText().toString().equals("Kevlar Pants"))
{
    			   itemimage.setImageResource(R.drawable.kevlarpants);
    		} else if(itemname.getText().toString().equals("Leather Armor"))
{
    			   itemimage.setImageResource(R.drawable.leatherarmor);
    		} else if(itemname.getText().toString().equals("Combat Armor"))
{
    			   itemimage.setImageResource(R.drawable.combatarmor);
    		} else if(itemname.getText().toString().equals("Kevlar Armor"))
{
    			   itemimage.setImageResource(R.drawable.kevlararmor);
    		} else if(itemname.getText().toString().equals("Hand Gun"))
{
    			   itemimage.setImageResource(R.drawable.handgun);
    		} else if(itemname.getText().toString().equals("Hunting Rifle"))
{
    			   itemimage.setImageResource(R.drawable.huntingrifle);
    		} else if(itemname.getText().toString().equals("Assault Rifle"))
{
    			   itemimage.setImageResource(R.drawable.assaultrifle);
    		} else if(itemname.getText().toString().equals("Rocket Launcher"))
{
    			   itemimage.setImageResource(R.drawable.rocketlauncher);

    		} else if(itemname.getText().toString().equals("Upgraded Leather Helmet"))
{
    			   // All upgraded items of one kind share a single drawable, so all three upgraded
    			   // helmets look alike.
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Helmet"))
{
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Helmet"))
{
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Binoculars"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded Night Vision Goggles"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded High Tech Camera"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Hand Gun"))
{
    			   itemimage.setImageResource(R.drawable.upgradedhandgun);
    		} else if(itemname.getText().toString().equals("Upgraded Hunting Rifle"))
{
    			   itemimage.setImageResource(R.drawable.upgradedhuntingrifle);
    		} else if(itemname.getText().toString().equals("Upgraded Assault Rifle"))
{
    			   itemimage.setImageResource(R.drawable.upgradedassaultrifle);
    		} else if(itemname.getText().toString().equals("Upgraded Rocket Launcher"))
{
    			   itemimage.setImageResource(R.drawable.upgradedrocketlauncher);
    		}

    		return _view;
    	}
    }
    /**
     * Row adapter for the current employer's workers. Rows read workerinfolistmap at the row
     * position, not _data.
     */
    public class ListviewworkersAdapter extends BaseAdapter {
    	ArrayList<HashMap<String, Object>> _data;
    	public ListviewworkersAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
    		LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View _view = _v;
    		if (_view == null) {
    			_view = _inflater.inflate(R.layout.workerinfo, null);
    		}
    		
    		final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
    		final ImageView workerimage = (ImageView) _view.findViewById(R.id.workerimg);
    		final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
    		final TextView firebutton = (TextView) _view.findViewById(R.id.firebutton);
    		final TextView workername = (TextView) _view.findViewById(R.id.workername);
    		final TextView workercount = (TextView) _view.findViewById(R.id.workercount);
    		final TextView workerprod = (TextView) _view.findViewById(R.id.workerproduction);

    			_black_corners(workerprod);
    			_round_corners_white(linear2);
    			_black_corners(firebutton);
    			// Each worker map needs non-null "wn", "wc" and "wi" values, or toString throws
    			// here or in the click handlers.
    			workername.setText("Employee ".concat(workerinfolistmap.get((int) _position).get("wn").toString()));
    			workercount.setText("Hours Worked ".concat(workerinfolistmap.get((int) _position).get("wc").toString()));
                // The literal text "null" in "wi" means no picture, so a flag for the player's
                // country is shown. A country other than Canada, USA or UK sets no image.
                if(workerinfolistmap.get((int)_position).get("wi").toString().equals("null")) {
                    if (country_str.equals("Canada")) {
                        workerimage.setImageResource(R.drawable.canadaflag);
                    } else {
                        if (country_str.equals("USA")) {
                            workerimage.setImageResource(R.drawable.usaflag);
                        } else {
                            if (country_str.equals("UK")) {
                                workerimage.setImageResource(R.drawable.ukflag);
                            }
                        }
                    }
                } else {
                    // The stored image address has its special characters replaced by placeholder words
                    Glide.with(getApplicationContext())
                            .load(Uri.parse(workerinfolistmap.get((int)_position)
                                    .get("wi").toString()
                                    .replace("colonsymbol", ":")
                                    .replace("percentsymbol", "%".trim())
                                    .replace("atsymbol", " @".trim())
                                    .replace("dashsymbol", "-")
                                    .replace("forwardslash", "/")
                                    .replace("dotsymbol", "."))
                                    )
                            .into(workerimage);

                }
                // Fire and Info are shown only when the logged-in name equals the employer name on
                // screen. Other viewers see names, hours and pictures only.
                if (!(usernamestr.equals(employernametxt.getText()))) {
                    firebutton.setVisibility(View.GONE);
                    workerprod.setVisibility(View.GONE);
                } else {
                    firebutton.setVisibility(View.VISIBLE);
                    workerprod.setVisibility(View.VISIBLE);
                }

                if(usernamestr.equals(workername.getText().toString())){

                } else {

                }
                workerprod.setText("Info");
                workerprod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        _allbutton_animation(workerprod);
                        employeename = workerinfolistmap.get((int)_position).get("wn").toString();
                        // Throws NumberFormatException if "wc" is not a number.
                        workcount = Double.parseDouble(workerinfolistmap.get((int)_position).get("wc").toString());
                        employeeimg = workerinfolistmap.get((int)_position).get("wi").toString();

                        // The panel is made visible before _set_employeeinfo fills it from the
                        // three fields just set.
                        employeeinfo_mainbg.setVisibility(View.VISIBLE);
                        _set_employeeinfo();
                    }
                });

                firebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        _allbutton_animation(firebutton);
                        // Names are compared without case. Firing someone else is always allowed.
                        // Removing yourself is allowed only while the "canquitjob" preference is
                        // the string "true".
                        if ((usernamestr.toUpperCase().equals(workerinfolistmap.get((int)_position).get("wn").toString().toUpperCase()) && data.getString("canquitjob", "").equals("true")) || !(usernamestr.toUpperCase().equals(workerinfolistmap.get((int)_position).get("wn").toString().toUpperCase()))) {
                            // The position is stored before confirmation, so _confirm_fire can
                            // refer to the row later.
                            workerposition = _position;

                            _confirm_fire();
                        } else {
                            _custom_toast("YOU CAN'T FIRE YOURSELF AFTER YOU WORKED!");
                        }
                    }
                });

    	return _view;
    	}
    }

    /**
     * Row adapter for co-workers. It reads coworkersinfolistmap at the row position and uses the
     * same row layout as the workers list.
     */
    public class ListviewcoworkersAdapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;
        public ListviewcoworkersAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
            LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            if (_view == null) {
                _view = _inflater.inflate(R.layout.workerinfo, null);
            }

            final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
            final ImageView workerimage = (ImageView) _view.findViewById(R.id.workerimg);
            final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            final TextView firebutton = (TextView) _view.findViewById(R.id.firebutton);
            final TextView workername = (TextView) _view.findViewById(R.id.workername);
            final TextView workercount = (TextView) _view.findViewById(R.id.workercount);
            final TextView workerproduction = (TextView) _view.findViewById(R.id.workerproduction);

                _black_corners(workerproduction);
                _round_corners_white(linear2);
                _black_corners(firebutton);
                workername.setText("Employee ".concat(coworkersinfolistmap.get((int) _position).get("wn").toString()));
                workercount.setText("Hours Worked ".concat(coworkersinfolistmap.get((int) _position).get("wc").toString()));
                // Same "null" convention and country flag fallback as the workers list.
                if(coworkersinfolistmap.get((int)_position).get("wi").toString().equals("null")) {
                    if (country_str.equals("Canada")) {
                        workerimage.setImageResource(R.drawable.canadaflag);
                    } else {
                        if (country_str.equals("USA")) {
                            workerimage.setImageResource(R.drawable.usaflag);
                        } else {
                            if (country_str.equals("UK")) {
                                workerimage.setImageResource(R.drawable.ukflag);
                            }
                        }
                    }
                } else {
                    // A failed parse or load is swallowed here. The row then keeps whatever image
                    // it already had.
                    try {
                        Glide.with(getApplicationContext())
                                .load(Uri.parse(coworkersinfolistmap.get(_position)
                                        .get("wi").toString()
                                        .replace("colonsymbol", ":")
                                        .replace("percentsymbol", "%".trim())
                                        .replace("atsymbol", " @".trim())
                                        .replace("dashsymbol", "-")
                                        .replace("forwardslash", "/")
                                        .replace("dotsymbol", "."))
                                        )
                                .into(workerimage);
                    }
                    catch (Exception ex) {

                    }

                }
                // Both branches hide fire and info, so co-worker rows never offer these actions.
                if (!(usernamestr.equals(employernametxt.getText()))) {
                    firebutton.setVisibility(View.GONE);
                    workerproduction.setVisibility(View.GONE);
                } else {
                    firebutton.setVisibility(View.GONE);
                    workerproduction.setVisibility(View.GONE);
                }

                if(usernamestr.equals(workername.getText().toString())){

                } else {

                }

            return _view;
        }
    }


	
	
	
	/**
	 * Overall standings: the row count comes from _data, but each row's score and country come
	 * from dmglistwarstats and the six damage fields.
	 */
	public class Warstats_listAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Warstats_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
				_view = _inflater.inflate(R.layout.countryview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView dmgscore = _view.findViewById(R.id.dmgscore);
			final TextView damagescorenum = _view.findViewById(R.id.damagescorenum);
			final ImageView flagimg = _view.findViewById(R.id.flagimg);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout dmgsummaryview = _view.findViewById(R.id.dmgsummaryview);
			final TextView countryname = _view.findViewById(R.id.countryname);
			final TextView place = _view.findViewById(R.id.place);
			final TextView cd = _view.findViewById(R.id.cd);
			final TextView dmginflicted = _view.findViewById(R.id.dmginflicted);
			final TextView dmginflictednum = _view.findViewById(R.id.dmginflictednum);
			final TextView dmgreceived = _view.findViewById(R.id.dmgreceived);
			final TextView dmgreceivednum = _view.findViewById(R.id.dmgreceivednum);
			
			_round_corners_white2(linear2);
			_round_corners_white2(damagescorenum);
			
			// Position is zero-based, so position 0 shows "Place #1"; ranking follows the order of
			// dmglistwarstats.
			place.setText("Place #".concat(String.valueOf((long)(_position + 1))));
			// The score is cut to a whole number, so the country lookup below matches only when a
			// net score has no fraction.
			damagescorenum.setText(String.valueOf((long)(dmglistwarstats.get((int)_position).doubleValue())));
			
			if (Double.parseDouble(damagescorenum.getText().toString()) == 0.0d) {
				linear1.setVisibility(View.GONE);
				dmgscore.setVisibility(View.GONE);
				damagescorenum.setVisibility(View.GONE);
			}
			else {
				// Rows are recycled, so a row hidden for a zero score must be shown again here.
				linear1.setVisibility(View.VISIBLE);
				dmgscore.setVisibility(View.VISIBLE);
				damagescorenum.setVisibility(View.VISIBLE);
			}
			
			// Identify the country by matching its net score (inflicted minus received)
			if (Double.parseDouble(damagescorenum.getText().toString()) == cand-can) {
				countryname.setText("Canada");
				flagimg.setImageResource(R.drawable.canf);
				dmginflictednum.setText(String.valueOf((long)(cand)));
				dmgreceivednum.setText(String.valueOf((long)(can)));
			}
			else {
				// When two countries share a net score, the earlier check wins and both rows show
				// that country; when none match, the recycled row keeps the country it showed
				// before.
				if (Double.parseDouble(damagescorenum.getText().toString()) == usd-usa) {
					countryname.setText("USA");
					flagimg.setImageResource(R.drawable.usflag);
					dmginflictednum.setText(String.valueOf((long)(usd)));
					dmgreceivednum.setText(String.valueOf((long)(usa)));
				}
				else {
					if (Double.parseDouble(damagescorenum.getText().toString()) == ukd-uk) {
						countryname.setText("UK");
						flagimg.setImageResource(R.drawable.ukflagnew);
						dmginflictednum.setText(String.valueOf((long)(ukd)));
						dmgreceivednum.setText(String.valueOf((long)(uk)));
					}
				}
			}
			
			return _view;
		}
	}

	/**
	 * Weekly standings: like the overall list, but the scores are the weekly totals and received
	 * damage is not shown.
	 */
	public class Weeklywarstats_listAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Weeklywarstats_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
				_view = _inflater.inflate(R.layout.weeklywar_view, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView dmgscore = _view.findViewById(R.id.dmgscore);
			final TextView damagescorenum = _view.findViewById(R.id.damagescorenum);
			final ImageView flagimg = _view.findViewById(R.id.flagimg);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout dmgsummaryview = _view.findViewById(R.id.dmgsummaryview);
			final TextView countryname = _view.findViewById(R.id.countryname);
			final TextView place = _view.findViewById(R.id.place);
			final TextView cd = _view.findViewById(R.id.cd);
			final TextView dmginflicted = _view.findViewById(R.id.dmginflicted);
			final TextView dmginflictednum = _view.findViewById(R.id.dmginflictednum);
			final TextView dmgreceived = _view.findViewById(R.id.dmgreceived);
			final TextView dmgreceivednum = _view.findViewById(R.id.dmgreceivednum);
			
			_round_corners_white2(linear2);
			_round_corners_white2(damagescorenum);
			
			place.setText("Place #".concat(String.valueOf((long)(_position + 1))));
			damagescorenum.setText(String.valueOf((long)(dmglistweeklywarstats.get((int)_position).doubleValue())));
			
			// Weekly rows only track inflicted damage.
			dmgreceivednum.setVisibility(View.GONE);
			
			if (Double.parseDouble(damagescorenum.getText().toString()) == 0.0d) {
				linear1.setVisibility(View.GONE);
				dmgscore.setVisibility(View.GONE);
				damagescorenum.setVisibility(View.GONE);
			}
			else {
				linear1.setVisibility(View.VISIBLE);
				dmgscore.setVisibility(View.VISIBLE);
				damagescorenum.setVisibility(View.VISIBLE);
			}
			
			// Ties and non-matches behave as in the overall list: Canada is checked first, then
			// USA, then UK.
			if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychalcanada) {
				countryname.setText("Canada");
				flagimg.setImageResource(R.drawable.canf);
				dmginflictednum.setText(String.valueOf((long)(weeklychalcanada)));
			}
			else {
				if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychalusa) {
					countryname.setText("USA");
					flagimg.setImageResource(R.drawable.usflag);
					dmginflictednum.setText(String.valueOf((long)(weeklychalusa)));
				}
				else {
					if (Double.parseDouble(damagescorenum.getText().toString()) == weeklychaluk) {
						countryname.setText("UK");
						flagimg.setImageResource(R.drawable.ukflagnew);
						dmginflictednum.setText(String.valueOf((long)(weeklychaluk)));
					}
				}
			}
			
			// After the sixth day of an active weekly challenge, record the first-place country as the winner
			if (weeklychallenge.equals("true") && weeklychallengeday > 6.0d) {
				// This runs every time the first row is bound, so the winner is written again on
				// each redraw or scroll back to the top.
				if (place.getText().equals("Place #1")) {
					// No winner is recorded while the top weekly score is zero.
					if (dmglistweeklywarstats.get(0) != 0.0d) {
						weeklywarhash = new HashMap<>();
						weeklywarhash.put("wc", countryname.getText().toString());
						warinfo.child("warinfo").updateChildren(weeklywarhash);
						weeklywarhash.clear();
					}
				}
			}
			return _view;
		}
	}
}

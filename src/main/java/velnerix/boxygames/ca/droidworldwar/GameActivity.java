package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

// The instance fields of GameActivity store the game state, the player data, the market
// and battle lists, and the Firebase references used throughout the class.
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	
	
	/**
	 * Counts in this class are held as double. Whole numbers stay exact up to 2^53. Turning one
	 * into text with String.valueOf or string concatenation gives "3.0", not "3", so cast to an
	 * integer type first wherever the text is shown or used as a key.
	 */
	private double sellitemnum = 0;
	private double upgradedarm1num = 0;
	private double upgradedarm2num = 0;
	private double upgradedarm3num = 0;
	private double upgradedarm4num = 0;
	private double upgradedarm5num = 0;
	private double upgradedarmweapnum = 0;
	private double businesslevel = 0;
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
	 * A blank final field: every constructor must assign it exactly once, or the class does not
	 * compile. After that it cannot change for the life of the instance.
	 */
	public final int REQ_CD_IMGS;
	/**
	 * A java.util.Timer runs its tasks on its own background thread, so view updates from those
	 * tasks must be posted back to the main thread. Once cancelled, a Timer rejects new tasks with
	 * IllegalStateException, so a new Timer must be created to schedule again.
	 */
	private Timer _timer;
	private FirebaseDatabase _firebase;
	private FirebaseStorage _firebase_storage;
	
	/**
	 * Unlike the fields above, the fields from here down have no initializer. Until some method
	 * assigns them, object fields are null, double fields are 0.0 and boolean fields are false.
	 * Calling add, get or put on any of these lists or maps before it is created throws
	 * NullPointerException.
	 */
	private double trainrank;
	private double healtimenum;
	private double healtimehundred;
	private double equipmentsize;
	private String category;
	private double sheepwool;
	private double cowhide;
	private double psheepwool;
	private double pcowhide;
	private double iron;
	private double copper;
	private double piron;
	private double pcopper;
	private String materialliststring;
	private ArrayList<String> sheepwoollist;
	private ArrayList<String> cowhidelist;
	private ArrayList<String> ironlist;
	private ArrayList<String> copperlist;
	private ArrayList<String> materiallist;
	private ArrayList<HashMap<String, Object>> materiallistmap;
	private String DateString;
	private ArrayList<String> workusers;
	private double mybizmoney;
	private double employerbizmoney;
	private ArrayList<String> businessmoney;
	private double workersize;
	private String myemployees;
	private String coworkers;
	private String employersemployees;
	private double workerposition;
	private double workcount;
	private HashMap<String, Object> playerfired;
	private HashMap<String, Object> updatecareerusers;
	private HashMap<String, Object> workerinfo;
	private ArrayList<HashMap<String, Object>> workerinfolistmap;
	private ArrayList<HashMap<String, Object>> coworkersinfolistmap;
	private String workers_json;
	private String leaderboardstring;
	private HashMap<String, Object> stolenitems;
	private HashMap<String, Object> playerstole;
	private HashMap<String, Object> defenderlost;
	private HashMap<String, Object> stolenitems2;
	private String defenders_items_str;
	private Achievement[] achieves;
	private Achievement[] ranks;
	private Achievement[] levels;
	private double num1;
	private double num2;
	private double multihitnumber;
	private ArrayList<HashMap<String, Object>> userlist_map;
	/**
	 * The Double elements are boxed. Unboxing a null element into a double throws
	 * NullPointerException.
	 */
	private ArrayList<Double> damagenumber;
	private ArrayList<String> damagescore;
	private ArrayList<String> score;
	private ArrayList<Double> listnum1;
	private ArrayList<Double> listnum2;
	private ArrayList<HashMap<String, Object>> listmap1;
	private ArrayList<HashMap<String, Object>> listmap2;
	private ArrayList<String> usersstats;
	private ArrayList<String> countrystats;
	private ArrayList<String> rank_name;
	private ArrayList<String> levelstats;
	private ArrayList<String> strengthstats;
	private ArrayList<String> damage_received;
	private ArrayList<String> picture;
	private double keys;
	private double freemoney;
	private double total_damage;
	private String achievements_string;
	private String versioncodestr;
	private String equipmentkey;
	private String day;
	private double daynumber;
	private double traintime_num;
	private double seconds;
	private double minutes;
	private String hour;
	private String username;
	private double health_num;
	private double xp1_num;
	private double xp2_num;
	/**
	 * rank_num, ranknum, rnknumber and ranknumber are four separate fields. Assigning one never
	 * updates the others.
	 */
	private double rank_num;
	/**
	 * Money and gold are doubles. Whole amounts are exact, but fractions are rounded in binary, so
	 * 0.1 + 0.2 gives 0.30000000000000004. Compare such values with a tolerance or after rounding,
	 * not with ==.
	 */
	private double money_num;
	private double gold_num;
	private String usernamestr;
	/**
	 * level_num is a single double, while level is a list of strings. Updating one leaves the
	 * other unchanged.
	 */
	private double level_num;
	private String rank_str;
	private String rank_str_increase;
	private String country_str;
	private double strength_num;
	private double damage_num;
	private double training_sessions;
	private double list1size;
	private double salary_num;
	private String jobtitle;
	/**
	 * employer_name, employername, employersname, employer_n and employernme are all distinct
	 * fields. A value written to one is not visible through the others.
	 */
	private String employer_name;
	private String profilepic;
	private HashMap<String, Object> updateuser;
	private HashMap<String, Object> newdata;
	private String pic;
	private double battlelistsize;
	private double military_dam;
	private double attack_num;
	private String players_items;
	private double defender_damage;
	private String defender_name;
	private String defender_country;
	private double attack_set;
	private HashMap<String, Object> battlemap1;
	private HashMap<String, Object> battlemap2;
	private HashMap<String, Object> damagescoremap;
	private double xpcheck;
	private double xpgained;
	private double defender_lvl;
	private String item_used;
	private HashMap<String, Object> healthmap;
	/**
	 * The food counters come in parallel groups: the plain names, the names ending in 2, the names
	 * ending in defender, and the names prefixed with p. Each group is its own set of fields, so a
	 * change to one food usually has to be repeated in every group that tracks it.
	 */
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
	private double itemsize2;
	private double breaddefender;
	private double chickendefender;
	private double appledefender;
	private double potatoedefender;
	private double fishdefender;
	private HashMap<String, Object> armordamagemap;
	private HashMap<String, Object> imap;
	private HashMap<String, Object> imap2;
	private double tempattack;
	private double itemsize;
	private double itemsizedefender;
	/**
	 * rankincrease, rank_increase and rank_str_increase are independent fields, and rankearned is
	 * separate again.
	 */
	private double rankincrease;
	private double strength_gained;
	private HashMap<String, Object> strengthmap;
	private double trainingtime;
	private double worktime;
	private String trainingday;
	private HashMap<String, Object> reset;
	private String FUCK;
	private double warinfonum;
	/**
	 * canadadamage, usadamage and ukdamage line up with canada_, usa_ and uk_ further down. They
	 * are separate fields and are not linked automatically.
	 */
	private double canadadamage;
	private double usadamage;
	private double ukdamage;
	private HashMap<String, Object> battlemap3;
	private String employeeimg;
	private double employeesalary;
	private String market_json;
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
	/**
	 * sellitemname holds a String and sellitemnum a double. They are separate fields despite the
	 * shared prefix.
	 */
	private String sellitemname;
	private double thour_num;
	private double tminute_num;
	private double gettraining;
	private double food_number;
	private String foodday;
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
	private double armorselected;
	private HashMap<String, Object> equip_map;
	private String armdstring;
	private double a1d;
	private double a2d;
	private double a3d;
	private double a4d;
	private double a5d;
	private double wd;
	private double num3;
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
	private String employer_n;
	private double salary_earned;
	private String workday;
	private double totalhours;
	private double taxes;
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
	private String mycareern;
	private String mycareerr;
	private String careerselected;
	private double careergold;
	private HashMap<String, Object> carmap;
	private String careerday;
	private String tutorialstr;
	private double tutsize;
	private HashMap<String, Object> set_tut;
	private double freegold;
	private String carepackday;
	private HashMap<String, Object> postjob;
	private String rankname;
	private String healday_str;
	private HashMap<String, Object> onlinestatus;
	private String warday_str;
	private double setwardaynum;
	private HashMap<String, Object> setwarday;
	private String set_clock_training;
	private String set_clock_work;
	private String set_clock_heal;
	private HashMap<String, Object> achiementsmap;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<HashMap<String, Object>> userslist;
	
	private ArrayList<HashMap<String, Object>> attackerlistmap;
    private ArrayList<String> attacker;
    private HashMap<String, Object> attackermap;

    private ArrayList<String> totaldamage;
    private ArrayList<String> achievementlist;
    private ArrayList<String> equipmentkeys;
    private ArrayList<String> leadboardkeys;
    private ArrayList<String> workerslist;
    private ArrayList<String> users;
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
    private ArrayList<String> canada_;
    private ArrayList<String> usa_;
    private ArrayList<String> uk_;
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
    private ArrayList<String> careername;
    private ArrayList<String> careerrole;
    private ArrayList<HashMap<String, Object>> careerlistmap;
    private ArrayList<String> career;
    private ArrayList<String> careerlist;
    private ArrayList<String> careerlistitems;
    private ArrayList<String> careerdayy;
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

    /**
     * Calendar objects are mutable. Calling set or add on one of cal, traincal, workcal, foodcal
     * or war changes what every later reader of that same field sees.
     */
    private Calendar cal;
    private Intent i;
    private DatabaseReference leaderboard;
    private DatabaseReference userlistinfo;
    private DatabaseReference userlist;
    private Intent imgs;
    private StorageReference profilepics;
    private DatabaseReference battles;
    private DatabaseReference countries;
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
    

}

package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

/**
 * An activity whose state lives in the fields below and whose data lives in Firebase Realtime
 * Database and Storage. Because it implements RewardedVideoAdListener, the ad SDK can deliver
 * rewarded-video events to this activity as well.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

/**
 * Request code that tags results coming back to this activity. It must differ from any other
 * request code the activity uses, or the two results cannot be told apart.
 */
public final int REQ_CD_IMGS = 101;
       private Button work;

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

private double workerposition = 0;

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
private double health_num = 0;
private double xp1_num = 0;
private double xp2_num = 0;
private double rank_num = 0;
private double money_num = 0;
private double gold_num = 0;
private String usernamestr = "";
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

private HashMap<String, Object> healthmap = new HashMap<>();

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

private HashMap<String, Object> armordamagemap = new HashMap<>();

private HashMap<String, Object> imap = new HashMap<>();
private HashMap<String, Object> imap2 = new HashMap<>();
private double tempattack = 0;
private double itemsize = 0;


	private double itemsizedefender = 0;
	private double rankincrease = 0;
	private double strength_gained = 0;
	private HashMap<String, Object> strengthmap = new HashMap<>();
	private double trainingtime = 0;
	private double worktime = 0;
	private String trainingday = "";
	private HashMap<String, Object> reset = new HashMap<>();
	private String FUCK = "";

	private double warinfonum = 0;
	private double canadadamage = 0;
	private double usadamage = 0;
	private double ukdamage = 0;

	private HashMap<String, Object> battlemap3 = new HashMap<>();

	private String employeeimg = "";

	private double employeesalary = 0;

	private String market_json = "";

	private double marketsize = 0;

	private String sn = "";

	private double sp = 0;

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
	num3 = 0;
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
	employer_n = "";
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

}

/*
 * Runs one chat screen for a country room (Canada, USA or UK, chosen by the "country" intent
 * extra), a beta room shown only to listed users, or a direct-message thread, all stored in
 * Firebase Realtime Database. Messages are small maps with sender, text, time, icon and an image
 * URL: sending pushes one map into the current room, and that room's child listener re-reads the
 * whole room and rebuilds the list adapter. Images go to Firebase Storage first, and their encoded
 * download URL waits in the "data" preferences until the next message carries it. The same
 * preferences carry state between callbacks: "notify" is 1 while the screen is started and 0 after
 * pause or stop, and a reload that finds it not 1 posts a notification and finishes the screen,
 * while "fileselect" and "imgselect" mark a camera or picker round trip and a pending upload.
 * onCreate runs initialize, which binds views and attaches listeners, before initializeLogic,
 * which reads the country and schedules the first load.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are read and written on the main thread: database and storage callbacks are delivered
 * there, and every timer task hops back with runOnUiThread before it touches a view or a field.
 */
public class CountryChat extends AppCompatActivity {
	
	/**
	 * Request codes handed to startActivityForResult and matched again in onActivityResult: 101
	 * marks a camera capture, 102 a gallery pick.
	 */
	public final int REQ_CD_CAM = 101;
	public final int REQ_CD_IMGSELECT = 102;
	/**
	 * One timer thread runs every delayed task in turn. The field t is overwritten by each new
	 * task, and overwriting it does not cancel a task that is already scheduled.
	 */
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private FirebaseStorage _firebase_storage = FirebaseStorage.getInstance();
	
	private FloatingActionButton _fab;
	private LinearLayout mainbg;
	private LinearLayout loading;
	private LinearLayout wallpaper;
	private LinearLayout chatinputbg;
	private LinearLayout custom_toolbar;
	private AdView adview1;
	private ListView listview1;
	private ImageView backbutton;
	private ImageView flag;
	private TextView toolbartitle;
	private LinearLayout linear5;
	private Spinner settings_spinner;
	private ImageView imageview1;
	private LinearLayout linear3;
	private LinearLayout imgnedittextbg;
	private LinearLayout linear2;
	private LinearLayout cambg;
	private LinearLayout filepickbg;
	private LinearLayout gamebg;
	private LinearLayout betabuttbg;
	private TextView takepicture;
	private TextView chooseimage;
	private TextView game;
	private ImageView betachat_button;
	private ProgressBar progressbar1;
	private ImageView imagepreview;
	private EditText edittext1;
	private ImageView pimage1;
	
	private SharedPreferences message;
	/**
	 * Holds the user's "username", "email" and "icon", which this screen only reads, plus the
	 * state keys it writes itself: "notify", "fileselect", "imgselect", "img", "theme" and
	 * "wallpaper". It also holds "directmsg" and "usernametwo", which this screen reads and
	 * clears.
	 */
	private SharedPreferences data;
	private Vibrator vibrator;
	private TimerTask t;
	
	/**
	 * Created once in initialize and reused for every capture; the camera saves into it, and
	 * onActivityResult uploads it again by its absolute path.
	 */
	private File _file_cam;
	Uri _uri_cam = null;
	
	private ChildEventListener _fastchat_child_listener;
	private OnProgressListener _imgs_upload_progress_listener;
	private OnProgressListener _imgs_download_progress_listener;
	private OnSuccessListener<UploadTask.TaskSnapshot> _imgs_upload_success_listener;
	private OnSuccessListener<FileDownloadTask.TaskSnapshot> _imgs_download_success_listener;
	private OnSuccessListener _imgs_delete_success_listener;
	private OnFailureListener _imgs_failure_listener;
	private ChildEventListener _directmessages_child_listener;
	private ChildEventListener _userlist_child_listener;
	private ChildEventListener _userlistinfo_child_listener;
	private ChildEventListener _canadachat_child_listener;
	private ChildEventListener _usachat_child_listener;
	private ChildEventListener _ukchat_child_listener;
	private ChildEventListener _betausers_child_listener;
	private ChildEventListener _betachat_child_listener;
	
	private double num = 0;
	private HashMap<String, Object> msgsend = new HashMap<>();
	private double wallpapernum = 0;
	private String chatimgurl = "";
	/**
	 * Encoded download URL of the last finished upload; it is emptied again after a send or a
	 * cancelled pick.
	 */
	private String v = "";
	private double i = 0;
	private double imageselect = 0;
	/**
	 * Back-press counter: a gallery pick sets it to 1, and every back press lowers it by one
	 * without any floor.
	 */
	private double bp = 0;
	private String imgpath = "";
	/**
	 * Mirrors the "notify" preference, but the loaders test the preference, not this field.
	 */
	private double notify = 0;
	private String biggerimg = "";
	/**
	 * Mirrors the "fileselect" preference: 1 while the camera or picker is open, 0 otherwise.
	 */
	private double imgselectnum = 0;
	private HashMap<String, Object> typing = new HashMap<>();
	private double typingnum = 0;
	/**
	 * Row count of the latest room reload; the notification code uses chatlist - 1 to reach the
	 * newest message.
	 */
	private double chatlist = 0;
	private String urlstring = "";
	/**
	 * Extension for a saved image copy; it is kept between clicks, so a URL with no known
	 * extension reuses the previous value.
	 */
	private String jpgorpng = "";
	private HashMap<String, Object> dmmap = new HashMap<>();
	private String directmsgsstring = "";
	private double dmindex = 0;
	private String usertwo = "";
	/**
	 * Country name from the intent; the equality tests against "Canada", "USA" and "UK" pick the
	 * room to load and to post into.
	 */
	private String countrystr = "";
	private double userindex = 0;
	private String appstr = "";
	private String betastr = "";
	private double betauserindex = 0;
	/**
	 * Holds "Beta" while the beta room is open, and otherwise the four-letter string "null".
	 */
	private String betacheck = "";
	
	private ArrayList<String> message_list = new ArrayList<>();
	/**
	 * Rows the list view shows for any room. Every reload builds a new list and a new adapter
	 * around it, so no old list is changed in place.
	 */
	private ArrayList<HashMap<String, Object>> fastchat_listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> direct_msg_listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dm_listmap = new ArrayList<>();
	/**
	 * usernames and userspics are filled in the same order as userlistmap, so an index found in
	 * usernames also picks the matching map.
	 */
	private ArrayList<String> usernames = new ArrayList<>();
	private ArrayList<String> userspics = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> userlistmap = new ArrayList<>();
	private ArrayList<String> settings_items = new ArrayList<>();
	/**
	 * betalistmap holds the raw children of betausers, betauserentries the parsed entries, and
	 * betauserslist just their "u" names.
	 */
	private ArrayList<HashMap<String, Object>> betalistmap = new ArrayList<>();
	private ArrayList<String> betauserslist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> betauserentries = new ArrayList<>();
	
	/**
	 * Database paths: each country room and the beta room is a flat list of pushed message maps.
	 */
	private DatabaseReference fastchat = _firebase.getReference("fastchat/chat");
	private Calendar time = Calendar.getInstance();
	private Intent intent = new Intent();
	/**
	 * cam and imgselect are set up in initialize with an output URI, an image filter and
	 * multi-select.
	 */
	private Intent cam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	private Intent imgselect = new Intent(Intent.ACTION_GET_CONTENT);
	/**
	 * Storage root for chat images; each upload sits below it, under an email-derived prefix
	 * joined to the local file path.
	 */
	private StorageReference imgs = _firebase_storage.getReference("imgs");
	private DatabaseReference directmessages = _firebase.getReference("directmessages");
	private DatabaseReference userlist = _firebase.getReference("userlist");
	private DatabaseReference userlistinfo = _firebase.getReference("userlistinfo");
	private DatabaseReference canadachat = _firebase.getReference("canadachat");
	private DatabaseReference usachat = _firebase.getReference("usachat");
	private DatabaseReference ukchat = _firebase.getReference("ukchat");
	private DatabaseReference betausers = _firebase.getReference("betausers");
	private DatabaseReference betachat = _firebase.getReference("betachat");
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.chat_main);
		initialize(_savedInstanceState);
		
		// checkSelfPermission returns only GRANTED or DENIED, so "not denied" means granted. All
		// three permissions must already be held to start at once; otherwise request code 1000
		// moves the start to onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs whatever the user answered, so the chat opens even when the
		// permissions are refused.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = (FloatingActionButton) findViewById(R.id._fab);
		mainbg = (LinearLayout) findViewById(R.id.mainbg);
		loading = (LinearLayout) findViewById(R.id.loading);
		wallpaper = (LinearLayout) findViewById(R.id.wallpaper);
		chatinputbg = (LinearLayout) findViewById(R.id.chatinputbg);
		custom_toolbar = (LinearLayout) findViewById(R.id.custom_toolbar);
		adview1 = (AdView) findViewById(R.id.adview1);
		listview1 = (ListView) findViewById(R.id.listview1);
		backbutton = (ImageView) findViewById(R.id.backbutton);
		flag = (ImageView) findViewById(R.id.flag);
		toolbartitle = (TextView) findViewById(R.id.toolbartitle);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		settings_spinner = (Spinner) findViewById(R.id.settings_spinner);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		imgnedittextbg = (LinearLayout) findViewById(R.id.imgnedittextbg);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		cambg = (LinearLayout) findViewById(R.id.cambg);
		filepickbg = (LinearLayout) findViewById(R.id.filepickbg);
		gamebg = (LinearLayout) findViewById(R.id.gamebg);
		betabuttbg = (LinearLayout) findViewById(R.id.betabuttbg);
		takepicture = (TextView) findViewById(R.id.takepicture);
		chooseimage = (TextView) findViewById(R.id.chooseimage);
		game = (TextView) findViewById(R.id.game);
		betachat_button = (ImageView) findViewById(R.id.betachat_button);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		imagepreview = (ImageView) findViewById(R.id.imagepreview);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		pimage1 = (ImageView) findViewById(R.id.pimage1);
		message = getSharedPreferences("message", Activity.MODE_PRIVATE);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		_file_cam = FileUtil.createNewPictureFile(getApplicationContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			_uri_cam = FileProvider.getUriForFile(getApplicationContext(), "velnerix.boxygames.ca.droidworldwar.provider", _file_cam);
		}
		else {
			_uri_cam = Uri.fromFile(_file_cam);
		}
		// Tells the camera to save into _file_cam's URI. onActivityResult then reads that file
		// back by path to upload it.
		cam.putExtra(MediaStore.EXTRA_OUTPUT, _uri_cam);
		cam.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The picker accepts any image type and may return several items, which arrive as
		// ClipData.
		imgselect.setType("image/*");
		imgselect.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				
			}
		});
		
		listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				// Copies the "msg" text of the row at this position from fastchat_listmap, the
				// list the room loaders fill, and vibrates for 88 ms as feedback. Returning true
				// consumes the long press, so no click follows it.
				SketchwareUtil.showMessage(getApplicationContext(), "Message copied to clipboard");
				vibrator.vibrate(88);
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", fastchat_listmap.get(_position).get("msg").toString()));
				return true;
			}
		});
		
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Leaves the beta room. It clears the beta background, hides this button and
				// resets betacheck before it reloads, because the loaders and child listeners test
				// betacheck and countrystr to decide which room owns the list.
				listview1.setBackgroundResource(0);
				backbutton.setVisibility(View.GONE);
				betacheck = "null";
				if (countrystr.equals("Canada")) {
					_loadchat_canada();
				}
				else {
					if (countrystr.equals("USA")) {
						_loadusachat();
					}
					else {
						if (countrystr.equals("UK")) {
							_load_ukchat();
						}
					}
				}
			}
		});
		
		settings_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				// Only the two labels tested here do anything. The first item is selected by the
				// spinner on its own once the adapter is set, and it matches neither label.
				if (settings_items.get(_position).equals("Recruit Friends")) {
					// The share text inserts the user's stored username in the middle of a fixed
					// sentence.
					appstr = "Play Droid World War today and help your country of choice win the war in the MMOG!  Enter username ".concat(data.getString("username", "").concat(" when signing up to receive bonus gold.  Click the link to download it today!".concat(" https://play.google.com/store/apps/details?id=velnerix.boxygames.ca.droidworldwar")));
					Intent _share = new Intent(Intent.ACTION_SEND);
					_share.setType("text/plain");
					_share.putExtra(Intent.EXTRA_TEXT, appstr);
					startActivity(Intent.createChooser(_share, "Share using"));
				}
				if (settings_items.get(_position).equals("Back To War")) {
					// FLAG_ACTIVITY_CLEAR_TOP brings back an existing GameActivity from the back
					// stack, clearing the screens above it. finish closes this chat in either
					// case.
					intent.setClass(getApplicationContext(), GameActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		takepicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(cam, REQ_CD_CAM);
				// "fileselect" 1 marks a pick in progress, so onPause and onStop leave intent's
				// flags alone. "imgselect" "true" makes every send method refuse until the upload
				// succeeds, fails or is cancelled.
				imgselectnum = 1;
				data.edit().putString("fileselect", String.valueOf((long)(imgselectnum))).commit();
				data.edit().putString("imgselect", "true").commit();
			}
		});
		
		chooseimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(imgselect, REQ_CD_IMGSELECT);
				// Sets the same pending-image marks as the camera. bp is set to 1 so that the
				// first back press after a pick only hides the preview, as bp drops to 0, and does
				// not leave the beta room.
				data.edit().putString("imgselect", "true").commit();
				bp = 1;
				imgselectnum = 1;
				data.edit().putString("fileselect", String.valueOf((long)(imgselectnum))).commit();
			}
		});
		
		game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), GameActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		
		betachat_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Enters the beta room. betacheck has to be "Beta" before the load runs, because
				// _loadbetachat and the betachat listener do nothing otherwise. The load itself is
				// deferred 100 ms on the timer and posted back to the main thread.
				listview1.setBackgroundResource(R.drawable.betaicon);
				backbutton.setVisibility(View.VISIBLE);
				betacheck = "Beta";
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_loadbetachat();
							}
						});
					}
				};
				_timer.schedule(t, 100);
			}
		});
		
		edittext1.addTextChangedListener(new TextWatcher() {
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
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// time is refreshed on every tap, just before a send method formats it, so the
				// stamp records the moment of sending.
				time = Calendar.getInstance();
				// With "directmsg" set to "true" the message goes to the direct-message partner.
				// Otherwise the beta flag picks between the beta room and the country room.
				if (!data.getString("directmsg", "").equals("true") && !betacheck.equals("Beta")) {
					_global_chat();
				}
				else {
					// Reached when direct mode is on, beta is on, or both. Beta chat is chosen
					// only while direct mode is off, so direct mode wins when both are set.
					if (betacheck.equals("Beta") && !data.getString("directmsg", "").equals("true")) {
						_beta_chat();
					}
					else {
						_direct_messaging();
					}
				}
			}
		});
		
		_fastchat_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		fastchat.addChildEventListener(_fastchat_child_listener);
		
		_imgs_upload_progress_listener = new OnProgressListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onProgress(UploadTask.TaskSnapshot _param1) {
				// Percentage of bytes sent: for example 512 of 2048 bytes gives 25.0. The
				// arithmetic is floating point, so a total of 0 yields NaN or Infinity instead of
				// throwing.
				double _progressValue = (100.0 * _param1.getBytesTransferred()) / _param1.getTotalByteCount();
				
			}
		};
		
		_imgs_download_progress_listener = new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onProgress(FileDownloadTask.TaskSnapshot _param1) {
				double _progressValue = (100.0 * _param1.getBytesTransferred()) / _param1.getTotalByteCount();
				
			}
		};
		
		_imgs_upload_success_listener = new OnSuccessListener<UploadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(UploadTask.TaskSnapshot _param1) {
				final String _downloadUrl = _param1.getDownloadUrl().toString();
				// Encode the URL's special characters so it can be stored as a plain value
				v = _downloadUrl.replace(":", "colonsymbol").replace("%", "percentsymbol").replace("@", "atsymbol").replace("-", "dashsymbol").replace("/", "forwardslash").replace(".", "dotsymbol");
				// With "imgselect" cleared the send methods stop refusing. "img" now holds the
				// encoded URL: for example a:b/c.d becomes acolonsymbolbforwardslashcdotsymbold,
				// and the next message sent carries it.
				data.edit().putString("imgselect", "false").commit();
				data.edit().putString("img", v).commit();
				// The preview loads the plain URL, not the encoded one.
				Glide.with(getApplicationContext()).load(Uri.parse(_downloadUrl)).into(imagepreview);
				_fab.setEnabled(true);
				progressbar1.setVisibility(View.GONE);
				imagepreview.setVisibility(View.VISIBLE);
			}
		};
		
		_imgs_download_success_listener = new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
			@Override
			public void onSuccess(FileDownloadTask.TaskSnapshot _param1) {
				final long _totalByteCount = _param1.getTotalByteCount();
				
			}
		};
		
		_imgs_delete_success_listener = new OnSuccessListener() {
			@Override
			public void onSuccess(Object _param1) {
				
			}
		};
		
		_imgs_failure_listener = new OnFailureListener() {
			@Override
			public void onFailure(Exception _param1) {
				final String _message = _param1.getMessage();
				// A failed upload lifts the pending-image state, so sending is no longer refused.
				SketchwareUtil.showMessage(getApplicationContext(), _message);
				data.edit().putString("imgselect", "false").commit();
				// The same failure listener serves uploads and the image downloads started from
				// list rows, so a failed save also shows its message and hides this bar.
				progressbar1.setVisibility(View.GONE);
			}
		};
		
		_directmessages_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		directmessages.addChildEventListener(_directmessages_child_listener);
		
		_userlist_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		userlist.addChildEventListener(_userlist_child_listener);
		
		_userlistinfo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		userlistinfo.addChildEventListener(_userlistinfo_child_listener);
		
		_canadachat_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The Realtime Database calls onChildAdded once for each existing child when the
				// listener attaches, and then once for each new child. Opening a room with N
				// messages can therefore start up to N full reads. The reload runs only while
				// Canada is the current room and direct mode is off.
				if (countrystr.equals("Canada") && !data.getString("directmsg", "").equals("true")) {
					canadachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							// The whole room is read again and wrapped in a fresh adapter.
							// Children come back in key order, and push keys sort by creation
							// time, so the oldest message is first.
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
							chatlist = fastchat_listmap.size();
							// "notify" is 0 after onPause or onStop and 1 after onStart or
							// onResume, so this branch runs only for a message that arrives while
							// the screen is not in front. parseDouble throws on an empty value, so
							// the key must already hold a number.
							if (Double.parseDouble(data.getString("notify", "")) != 1) {
								RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
								Notification.Builder builder = new Notification.Builder(CountryChat.this);
								builder.setSmallIcon(R.drawable.droidimg);
								builder.setContent(rv);
								builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
								NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								// Tapping the notification reopens this screen with the same
								// country extra.
								Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
								notify = 1;
								// The screen closes for the notification to reopen it, but not while its camera or
								// picker is open ("fileselect" 1), so that pick's result still arrives.
								if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
									finish();
								}
								// Notification id 3 with request code 0. A later notification
								// replaces the earlier one, and FLAG_CANCEL_CURRENT replaces its
								// pending intent, so only the newest tap target remains.
								builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
								manager.notify(3, builder.build());
								// A second notification, posted through _Oreo_Notification with id
								// 1. Its title is the sender of the last row in upper case, so
								// sender Sam gives "SAM SENT A MSG", and its body is the message
								// text.
								_Oreo_Notification(fastchat_listmap.get((int)chatlist - 1).get("u").toString().concat(" sent a msg").toUpperCase(), fastchat_listmap.get((int)chatlist - 1).get("msg").toString());
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// An edited message reloads the room whenever Canada is current. Here there is no
				// direct-mode test and no notification.
				if (countrystr.equals("Canada")) {
					canadachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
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
		canadachat.addChildEventListener(_canadachat_child_listener);
		
		_usachat_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Same flow as the Canada listener, gated on "USA".
				if (countrystr.equals("USA") && !data.getString("directmsg", "").equals("true")) {
					usachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
							chatlist = fastchat_listmap.size();
							if (Double.parseDouble(data.getString("notify", "")) != 1) {
								RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
								Notification.Builder builder = new Notification.Builder(CountryChat.this);
								builder.setSmallIcon(R.drawable.droidimg);
								builder.setContent(rv);
								builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
								NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
								notify = 1;
								if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
									finish();
								}
								builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
								manager.notify(3, builder.build());
								_Oreo_Notification(fastchat_listmap.get((int)chatlist - 1).get("u").toString().concat(" sent a msg").toUpperCase(), fastchat_listmap.get((int)chatlist - 1).get("msg").toString());
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (countrystr.equals("USA")) {
					usachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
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
		usachat.addChildEventListener(_usachat_child_listener);
		
		_ukchat_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Same flow as the Canada listener, gated on "UK".
				if (countrystr.equals("UK") && !data.getString("directmsg", "").equals("true")) {
					ukchat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
							chatlist = fastchat_listmap.size();
							if (Double.parseDouble(data.getString("notify", "")) != 1) {
								RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
								Notification.Builder builder = new Notification.Builder(CountryChat.this);
								builder.setSmallIcon(R.drawable.droidimg);
								builder.setContent(rv);
								builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
								NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
								notify = 1;
								if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
									finish();
								}
								builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
								manager.notify(3, builder.build());
								_Oreo_Notification(fastchat_listmap.get((int)chatlist - 1).get("u").toString().concat(" sent a msg").toUpperCase(), fastchat_listmap.get((int)chatlist - 1).get("msg").toString());
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (countrystr.equals("UK")) {
					ukchat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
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
		ukchat.addChildEventListener(_ukchat_child_listener);
		
		_betausers_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		betausers.addChildEventListener(_betausers_child_listener);
		
		_betachat_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Gated on betacheck instead of the country, so beta messages reload the list only
				// while the beta room is open. The notification still reopens the country room
				// through the "country" extra.
				if (betacheck.equals("Beta") && !data.getString("directmsg", "").equals("true")) {
					betachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
							chatlist = fastchat_listmap.size();
							if (Double.parseDouble(data.getString("notify", "")) != 1) {
								RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
								Notification.Builder builder = new Notification.Builder(CountryChat.this);
								builder.setSmallIcon(R.drawable.droidimg);
								builder.setContent(rv);
								builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
								NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
								notify = 1;
								if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
									finish();
								}
								builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
								manager.notify(3, builder.build());
								_Oreo_Notification(fastchat_listmap.get((int)chatlist - 1).get("u").toString().concat(" sent a msg").toUpperCase(), fastchat_listmap.get((int)chatlist - 1).get("msg").toString());
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (betacheck.equals("Beta")) {
					betachat.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							fastchat_listmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									fastchat_listmap.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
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
		betachat.addChildEventListener(_betachat_child_listener);
	}
	
	private void initializeLogic() {
		// The country extra decides the title, the flag, the room loaded and the room posted to.
		countrystr = getIntent().getStringExtra("country");
		toolbartitle.setText(countrystr.concat(" Chat"));
		// betacheck starts as the string "null", never a null reference, so the equals calls on it
		// always have a receiver.
		betacheck = "null";
		// Starts an asynchronous read of the beta list. The beta button's visibility is set only
		// when that read returns.
		_set_betausers();
		adview1.loadAd(new AdRequest.Builder().build());
		backbutton.setVisibility(View.GONE);
		// A zero transition disables the opening animation. ALWAYS_SCROLL with stack-from-bottom
		// keeps the newest row in view every time an adapter is replaced.
		overridePendingTransition(0, 0);
		listview1.setVerticalScrollBarEnabled(false);
		listview1.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		listview1.setStackFromBottom(true);
		listview1.setDivider(null);
		// Elevation is given in pixels, so 10 is not scaled for screen density.
		_fab.setElevation((float)10);
		custom_toolbar.setElevation((float)10);
		chatinputbg.setElevation((float)10);
		_FabColor("#263238");
		imagepreview.setVisibility(View.GONE);
		if (countrystr.equals("Canada")) {
			flag.setImageResource(R.drawable.canadaflag);
		}
		else {
			if (countrystr.equals("USA")) {
				flag.setImageResource(R.drawable.usaflag);
			}
			else {
				if (countrystr.equals("UK")) {
					flag.setImageResource(R.drawable.ukflag);
				}
				else {
					if (countrystr.equals("Beta")) {
						flag.setImageResource(R.drawable.betaicon);
					}
				}
			}
		}
		// Writes a default theme only when none is stored.
		if (data.getString("theme", "").equals("")) {
			data.edit().putString("theme", "Dark").commit();
		}
		// _getuserinfo reads the user list asynchronously. Rows drawn before it returns show no
		// sender picture until the next adapter is built.
		_getuserinfo();
		_setfont();
		_set_wallpaper();
		_loading_set();
		_set_styles();
		_add_settings();
		progressbar1.setVisibility(View.GONE);
		notify = 1;
		// In room mode the first load waits 500 ms on the timer. A country other than the three
		// tested loads nothing here.
		if (!data.getString("directmsg", "").equals("true")) {
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (countrystr.equals("Canada")) {
								_loadchat_canada();
							}
							else {
								if (countrystr.equals("USA")) {
									_loadusachat();
								}
								else {
									if (countrystr.equals("UK")) {
										_load_ukchat();
									}
								}
							}
						}
					});
				}
			};
			_timer.schedule(t, 500);
		}
		else {
			// In direct mode the list starts from direct_msg_listmap, and the title names the
			// partner from the "usernametwo" extra.
			listview1.setAdapter(new Listview1Adapter(direct_msg_listmap));
			usertwo = getIntent().getStringExtra("usernametwo");
			setTitle("Send msg to ".concat(usertwo));
		}
		// Makes sure "fileselect" holds a number, since onPause, onStop and the loaders pass it to
		// parseDouble.
		if (data.getString("fileselect", "").equals("")) {
			imgselectnum = 0;
			data.edit().putString("fileselect", String.valueOf((long)(imgselectnum))).commit();
		}
		else {
			imgselectnum = Double.parseDouble(data.getString("fileselect", ""));
		}
		// "null" is the marker for "no image": the adapter hides the image view of any row whose
		// "img" equals this string.
		data.edit().putString("img", "null").commit();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_CAM:
			if (_resultCode == Activity.RESULT_OK) {
				String _filePath = _file_cam.getAbsolutePath();
				imgs.child(data.getString("email", "").replace(" @", "at").replace(".", "dot").concat(_filePath)).putFile(Uri.fromFile(new File(_filePath))).addOnSuccessListener(_imgs_upload_success_listener).addOnFailureListener(_imgs_failure_listener).addOnProgressListener(_imgs_upload_progress_listener);
				// The bar stays visible until the upload's success or failure listener hides it.
				progressbar1.setVisibility(View.VISIBLE);
			}
			else {
				// A cancelled capture lifts the pending-image marks set when the camera opened, so
				// messages can be sent again without an image.
				imagepreview.setVisibility(View.GONE);
				data.edit().putString("image", "false").commit();
				data.edit().putString("imgselect", "false").commit();
				data.edit().putString("img", "null").commit();
				v = "";
			}
			break;
			
			case REQ_CD_IMGSELECT:
			if (_resultCode == Activity.RESULT_OK) {
				// Several picks arrive as ClipData and a single pick as getData. Each URI is
				// turned into a file path.
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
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
				// Only the first chosen image is uploaded. The two replacements run in the other
				// order here, but neither can create the other's pattern, so the prefix is the
				// same as for the camera.
				imgs.child(data.getString("email", "").replace(".", "dot").replace(" @", "at").concat(_filePath.get(0))).putFile(Uri.fromFile(new File(_filePath.get(0)))).addOnSuccessListener(_imgs_upload_success_listener).addOnFailureListener(_imgs_failure_listener).addOnProgressListener(_imgs_upload_progress_listener);
				progressbar1.setVisibility(View.VISIBLE);
			}
			else {
				imagepreview.setVisibility(View.GONE);
				data.edit().putString("image", "false").commit();
				data.edit().putString("imgselect", "false").commit();
				data.edit().putString("img", "null").commit();
				v = "";
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		bp--;
		imagepreview.setVisibility(View.GONE);
		// Back returns to the country room only when bp has gone below zero and the beta room is
		// open. For example, after a pick bp is 1: the first back leaves 0 and only hides the
		// preview, and the second leaves -1 and exits beta. super.onBackPressed is never called,
		// so back does not close this screen.
		if ((bp < 0) && betacheck.equals("Beta")) {
			listview1.setBackgroundResource(0);
			backbutton.setVisibility(View.GONE);
			betacheck = "null";
			if (countrystr.equals("Canada")) {
				_loadchat_canada();
			}
			else {
				if (countrystr.equals("USA")) {
					_loadusachat();
				}
				else {
					if (countrystr.equals("UK")) {
						_load_ukchat();
					}
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		notify = 0;
		// Writing 0 makes any reload that arrives while the screen is paused post a notification.
		data.edit().putString("notify", String.valueOf((long)(notify))).commit();
		// The flag is set on the shared intent field and only affects its next startActivity call.
		// A pick in progress leaves the flags as they are.
		if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		notify = 0;
		data.edit().putString("notify", String.valueOf((long)(notify))).commit();
		// Removing "directmsg" means direct mode lasts only while the screen is visible. A load
		// that runs after this uses room mode, because the loaders read the key each time.
		data.edit().remove("directmsg").commit();
		if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		notify = 1;
		// Writing 1 stops reloads from notifying while the screen is visible.
		data.edit().putString("notify", String.valueOf((long)(notify))).commit();
		// Resetting "fileselect" to 0 clears the mark of a finished camera or picker trip, so a
		// later background message can finish the screen again.
		imgselectnum = 0;
		data.edit().putString("fileselect", String.valueOf((long)(imgselectnum))).commit();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		notify = 1;
		data.edit().putString("notify", String.valueOf((long)(notify))).commit();
		imgselectnum = 0;
		data.edit().putString("fileselect", String.valueOf((long)(imgselectnum))).commit();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database listeners that initialize added go with the screen, so a closed chat
		// neither reloads its room nor raises notifications.
		fastchat.removeEventListener(_fastchat_child_listener);
		directmessages.removeEventListener(_directmessages_child_listener);
		userlist.removeEventListener(_userlist_child_listener);
		userlistinfo.removeEventListener(_userlistinfo_child_listener);
		canadachat.removeEventListener(_canadachat_child_listener);
		usachat.removeEventListener(_usachat_child_listener);
		ukchat.removeEventListener(_ukchat_child_listener);
		betausers.removeEventListener(_betausers_child_listener);
		betachat.removeEventListener(_betachat_child_listener);
	}
	
	private void _set_wallpaper() {
		// An empty value is written back unchanged, which leaves wallpapernum at 0 and so the
		// solid colour. A stored number other than 0 keeps the layout's own background, and a
		// non-numeric value makes parseDouble throw.
		if (data.getString("wallpaper", "").equals("")) {
			data.edit().putString("wallpaper", "").commit();
		}
		else {
			wallpapernum = Double.parseDouble(data.getString("wallpaper", ""));
		}
		if (wallpapernum == 0) {
			wallpaper.setBackgroundColor(0xFF37474F);
		}
	}
	
	/**
	 * Shows a spinner in place of the chat for a fixed 2 seconds. The delay is not tied to any
	 * read finishing.
	 */
	private void _loading_set() {
		mainbg.setVisibility(View.GONE);
		ProgressBar _progressBar = new ProgressBar(this);
		loading.addView(_progressBar);
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mainbg.setVisibility(View.VISIBLE);
						loading.setVisibility(View.GONE);
					}
				});
			}
		};
		_timer.schedule(t, 2000);
	}
	
	/**
	 * Posts the custom-layout notification with id 3, whose tap opens SignupSigninActivity, and
	 * then finishes this screen. Unlike the loaders, it checks neither "notify" nor "fileselect"
	 * first.
	 */
	private void _notification() {
		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
		Notification.Builder builder = new Notification.Builder(this);
		builder.setSmallIcon(R.drawable.droidimg);
		builder.setContent(rv);
		builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent _notifyIntent = new Intent(getApplicationContext(), SignupSigninActivity.class);
		notify = 1;
		finish();
		builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
		manager.notify(3, builder.build());
	}
	
	private void _set_styles() {
		_set_stylizing(cambg);
		_set_stylizing(filepickbg);
		_set_stylizing(gamebg);
		_set_stylizing(betabuttbg);
		_set_stylizing(imagepreview);
	}
	
	/**
	 * White fill, 50 px corner radius and a 2 px black border, with elevation 10 px; each view
	 * gets its own drawable instance.
	 */
	private void _set_stylizing(final View _view) {
		GradientDrawable gg = new GradientDrawable();
		gg.setColor(Color.parseColor("#FFFFFF"));
		gg.setCornerRadius((float)50);
		gg.setStroke((int)2, Color.BLACK);
		_view.setBackground(gg);
		_view.setElevation((float)10);
	}
	
	/**
	 * Same drawable values as _set_stylizing.
	 */
	private void _drawer_stylize(final View _view) {
		GradientDrawable gg = new GradientDrawable();
		gg.setColor(Color.parseColor("#FFFFFF"));
		gg.setCornerRadius((float)50);
		gg.setStroke((int)2, Color.BLACK);
		_view.setBackground(gg);
		_view.setElevation((float)10);
	}
	
	private void _directlymsgdata() {
		// Runs only in direct mode. It empties the three lists first and then reads every child of
		// directmessages once.
		if (data.getString("directmsg", "").equals("true")) {
			fastchat_listmap.clear();
			direct_msg_listmap.clear();
			dm_listmap.clear();
			directmessages.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					direct_msg_listmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							direct_msg_listmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					dmindex = 0;
					for (int _repeat = 0; _repeat < direct_msg_listmap.size(); _repeat++) {
						// Both tests read only preferences, not the entry, so every pass of the
						// loop takes the same branch. In the first branch the key looked up is
						// email followed by username; in the second it is username followed by
						// email.
						if (data.getString("u", "").equals(data.getString("username", ""))) {
							// The stored value is one JSON object, so it is wrapped in brackets to
							// parse as a one-element list. Example: {"msg":"hi"} becomes
							// [{"msg":"hi"}]. The adapter is replaced on every match, so the last
							// matching entry stays on screen. dmindex always equals _repeat.
							dm_listmap = new Gson().fromJson("[".concat(direct_msg_listmap.get((int)dmindex).get(data.getString("email", "").concat(data.getString("username", ""))).toString().concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							listview1.setAdapter(new Listview1Adapter(dm_listmap));
						}
						else {
							if (data.getString("email", "").equals(data.getString("usernametwo", ""))) {
								dm_listmap = new Gson().fromJson("[".concat(direct_msg_listmap.get((int)dmindex).get(data.getString("username", "").concat(data.getString("email", ""))).toString().concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
								listview1.setAdapter(new Listview1Adapter(dm_listmap));
							}
						}
						dmindex++;
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
	}
	
	private void _global_chat() {
		// Checks run in order and each refusal shows a toast: blank text, then the word list, then
		// a pending upload.
		if (!edittext1.getText().toString().equals("")) {
			// Each listed word is tested by substring, once in upper and once in lower case. The
			// text is refused if either form appears anywhere in it.
			if (!edittext1.getText().toString().contains("fuck".toUpperCase()) && !edittext1.getText().toString().contains("shit".toUpperCase()) && !edittext1.getText().toString().contains("ass".toUpperCase()) && !edittext1.getText().toString().contains("bitch".toUpperCase()) && !edittext1.getText().toString().contains("fuck".toLowerCase()) && !edittext1.getText().toString().contains("shit".toLowerCase()) && !edittext1.getText().toString().contains("ass".toLowerCase()) && !edittext1.getText().toString().contains("bitch".toLowerCase())) {
				if (data.getString("imgselect", "").equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please wait for image to upload");
				}
				else {
					// Room messages use keys "msg", "u", "t", "i" and "img"; the adapter reads all
					// of them except "i".
					msgsend = new HashMap<>();
					msgsend.put("msg", edittext1.getText().toString());
					msgsend.put("u", data.getString("username", ""));
					// "HH" gives the 24-hour hour, which picks the suffix, and "hh" prints the
					// 12-hour hour. For example 14:05 on 3 March gives "Mar 3 02:05 pm", 12:30
					// gives "12:30 pm", and 00:15 gives "12:15 am".
					if (Double.parseDouble(new SimpleDateFormat("HH").format(time.getTime())) >= 12) {
						msgsend.put("t", new SimpleDateFormat("MMM d hh:mm").format(time.getTime()).concat(" pm"));
					}
					else {
						msgsend.put("t", new SimpleDateFormat("MMM d hh:mm").format(time.getTime()).concat(" am"));
					}
					msgsend.put("i", data.getString("icon", ""));
					msgsend.put("img", data.getString("img", ""));
					// push creates a new child whose key sorts after earlier ones. A country other
					// than the three sends nothing, but the box below is still cleared.
					if (countrystr.equals("Canada")) {
						canadachat.push().updateChildren(msgsend);
					}
					else {
						if (countrystr.equals("USA")) {
							usachat.push().updateChildren(msgsend);
						}
						else {
							if (countrystr.equals("UK")) {
								ukchat.push().updateChildren(msgsend);
							}
						}
					}
					msgsend.clear();
					edittext1.setText("");
					// The text box empties at once. 50 ms later the image state goes back to "img"
					// "null", so the next message carries no image unless a new upload finishes.
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									imagepreview.setVisibility(View.GONE);
									data.edit().putString("image", "false").commit();
									data.edit().putString("imgselect", "false").commit();
									data.edit().putString("img", "null").commit();
									v = "";
								}
							});
						}
					};
					_timer.schedule(t, 50);
				}
			}
			else {
				SketchwareUtil.showMessage(getApplicationContext(), "No Swearing");
			}
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Message Can't Be Blank");
		}
	}
	
	private void _direct_messaging() {
		if (!edittext1.getText().toString().equals("")) {
			if (!edittext1.getText().toString().contains("fuck".toUpperCase()) && !edittext1.getText().toString().contains("shit".toUpperCase()) && !edittext1.getText().toString().contains("ass".toUpperCase()) && !edittext1.getText().toString().contains("bitch".toUpperCase()) && !edittext1.getText().toString().contains("fuck".toLowerCase()) && !edittext1.getText().toString().contains("shit".toLowerCase()) && !edittext1.getText().toString().contains("ass".toLowerCase()) && !edittext1.getText().toString().contains("bitch".toLowerCase())) {
				if (data.getString("imgselect", "").equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please wait for image to upload");
				}
				else {
					msgsend = new HashMap<>();
					msgsend.put("msg", edittext1.getText().toString());
					msgsend.put("u", data.getString("username", ""));
					// This stamp uses the 12-hour hour with no am or pm: 3 March 14:05:09 gives
					// "Mar:03:02:05:09".
					msgsend.put("t", new SimpleDateFormat("MMM:dd:hh:mm:ss").format(time.getTime()));
					// Direct messages store the icon under "icon", not the "i" used in rooms.
					msgsend.put("icon", data.getString("icon", ""));
					msgsend.put("img", data.getString("img", ""));
					dmmap = new HashMap<>();
					// The map has two keys in both orders, each holding the same JSON of msgsend.
					// With username A and partner B, both children AB and BA receive fields AB and
					// BA. updateChildren overwrites those fields, so each one keeps only the
					// latest message.
					dmmap.put(data.getString("username", "").concat(data.getString("usernametwo", "")), new Gson().toJson(msgsend));
					dmmap.put(data.getString("usernametwo", "").concat(data.getString("username", "")), new Gson().toJson(msgsend));
					directmessages.child(data.getString("username", "").concat(data.getString("usernametwo", ""))).updateChildren(dmmap);
					directmessages.child(data.getString("usernametwo", "").concat(data.getString("username", ""))).updateChildren(dmmap);
					msgsend.clear();
					dmmap.clear();
					edittext1.setText("");
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									imagepreview.setVisibility(View.GONE);
									data.edit().putString("image", "false").commit();
									data.edit().putString("imgselect", "false").commit();
									data.edit().putString("img", "null").commit();
									v = "";
								}
							});
						}
					};
					_timer.schedule(t, 50);
				}
			}
			else {
				SketchwareUtil.showMessage(getApplicationContext(), "No Swearing");
			}
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Message Can't Be Blank");
		}
	}
	
	private void _loadchat_canada() {
		// The same read the Canada child listener does, called directly at start and when leaving
		// beta. It posts only the id 3 notification, not the _Oreo_Notification one.
		if (!data.getString("directmsg", "").equals("true")) {
			canadachat.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					fastchat_listmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							fastchat_listmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
					chatlist = fastchat_listmap.size();
					if (Double.parseDouble(data.getString("notify", "")) != 1) {
						RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
						Notification.Builder builder = new Notification.Builder(CountryChat.this);
						builder.setSmallIcon(R.drawable.droidimg);
						builder.setContent(rv);
						builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
						notify = 1;
						if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
							finish();
						}
						builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
						manager.notify(3, builder.build());
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
	}
	
	private void _FabColor(final String _color) {
		// The colour string must parse with Color.parseColor, for example "#263238"; a bad string
		// throws.
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(_color)));
	}
	
	private void _getuserinfo() {
		// Reads userlistinfo once, when the screen starts; later changes reach the adapter only
		// when this screen opens again.
		userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				userlistmap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						userlistmap.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				usernames.clear();
				userspics.clear();
				userindex = 0;
				// Builds usernames and userspics in the same order as userlistmap. Rows look names
				// up in upper case, so only entries whose "u" is stored in upper case are found.
				for (int _repeat = 0; _repeat < userlistmap.size(); _repeat++) {
					usernames.add(userlistmap.get((int)userindex).get("u").toString());
					userspics.add(userlistmap.get((int)userindex).get("pic").toString());
					userindex++;
				}
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	private void _loadusachat() {
		// The same read the USA child listener does, called directly at start and when leaving
		// beta.
		if (!data.getString("directmsg", "").equals("true")) {
			usachat.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					fastchat_listmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							fastchat_listmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
					chatlist = fastchat_listmap.size();
					if (Double.parseDouble(data.getString("notify", "")) != 1) {
						RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
						Notification.Builder builder = new Notification.Builder(CountryChat.this);
						builder.setSmallIcon(R.drawable.droidimg);
						builder.setContent(rv);
						builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
						notify = 1;
						if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
							finish();
						}
						builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
						manager.notify(3, builder.build());
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
	}
	
	private void _add_settings() {
		// Items are appended, and the order sets the spinner positions that onItemSelected
		// receives.
		settings_items.add("Settings");
		settings_items.add("Back To War");
		settings_items.add("Recruit Friends");
		settings_items.add("Exit");
		settings_spinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, settings_items));
	}
	
	private void _load_ukchat() {
		// The same read the UK child listener does. It posts both the id 3 notification and an
		// _Oreo_Notification with fixed text.
		if (!data.getString("directmsg", "").equals("true")) {
			ukchat.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					fastchat_listmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							fastchat_listmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
					chatlist = fastchat_listmap.size();
					if (Double.parseDouble(data.getString("notify", "")) != 1) {
						RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
						Notification.Builder builder = new Notification.Builder(CountryChat.this);
						builder.setSmallIcon(R.drawable.droidimg);
						builder.setContent(rv);
						builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
						notify = 1;
						if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
							finish();
						}
						builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
						manager.notify(3, builder.build());
						_Oreo_Notification("Milk Duds", "Poop");
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
	}
	
	private void _Oreo_Notification(final String _title, final String _message) {
		Context _context = getApplicationContext();
		Intent _notifyIntent = new Intent();
		NotificationManager manager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist from Android O. Creating a channel whose id already exists adds no second
		// channel, so calling this every time is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH));
		}
		// NotificationCompat keeps the channel id and uses it only where channels exist.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(_context, "channel-01").setSmallIcon(R.drawable.wewantyoudroid).setContentTitle(_title).setContentText(_message);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(_context);
		// The content intent is built from an empty Intent through a task stack, with
		// FLAG_UPDATE_CURRENT.
		stackBuilder.addNextIntent(_notifyIntent);
		builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
		// Id 1 differs from the id 3 of the custom-layout notification, so both can be shown at
		// once. Each new one replaces the previous one with the same id.
		manager.notify(1, builder.build());
	}
	
	private void _set_betausers() {
		betausers.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				betalistmap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						betalistmap.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				// The first entry holds the beta user list as a JSON string
				betastr = betalistmap.get(0).get("j").toString();
				// Wrapping in brackets lets a stored value such as {"u":"A"},{"u":"B"} parse as a
				// list of two entries.
				betauserentries = new Gson().fromJson("[".concat(betastr.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				betauserslist.clear();
				betauserindex = 0;
				for (int _repeat = 0; _repeat < betauserentries.size(); _repeat++) {
					betauserslist.add(betauserentries.get((int)betauserindex).get("u").toString());
					betauserindex++;
					// Visibility is recomputed after each name is added, so the final state says
					// whether the whole list contains the upper-cased username. An empty list
					// leaves the button as it was.
					if (betauserslist.contains(data.getString("username", "").toUpperCase())) {
						betabuttbg.setVisibility(View.VISIBLE);
					}
					else {
						betabuttbg.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	private void _loadbetachat() {
		// Runs only while the beta room is open and direct mode is off, so a stray timer task
		// after leaving beta reads nothing.
		if (betacheck.equals("Beta") && !data.getString("directmsg", "").equals("true")) {
			betachat.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					fastchat_listmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							fastchat_listmap.add(_map);
						}
					}
					catch (Exception _e) {
						_e.printStackTrace();
					}
					listview1.setAdapter(new Listview1Adapter(fastchat_listmap));
					chatlist = fastchat_listmap.size();
					if (Double.parseDouble(data.getString("notify", "")) != 1) {
						RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification);
						Notification.Builder builder = new Notification.Builder(CountryChat.this);
						builder.setSmallIcon(R.drawable.droidimg);
						builder.setContent(rv);
						builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
						NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						Intent _notifyIntent = new Intent(getApplicationContext(), CountryChat.class).putExtra("country", countrystr);
						notify = 1;
						if (Double.parseDouble(data.getString("fileselect", "")) != 1) {
							finish();
						}
						builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, _notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(true);
						manager.notify(3, builder.build());
						_Oreo_Notification(fastchat_listmap.get((int)chatlist - 1).get("u").toString().concat(" sent a msg").toUpperCase(), fastchat_listmap.get((int)chatlist - 1).get("msg").toString());
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
	}
	
	private void _beta_chat() {
		// Same checks, message map and reset as _global_chat, but the message always goes to
		// betachat.
		if (!edittext1.getText().toString().equals("")) {
			if (!edittext1.getText().toString().contains("fuck".toUpperCase()) && !edittext1.getText().toString().contains("shit".toUpperCase()) && !edittext1.getText().toString().contains("ass".toUpperCase()) && !edittext1.getText().toString().contains("bitch".toUpperCase()) && !edittext1.getText().toString().contains("fuck".toLowerCase()) && !edittext1.getText().toString().contains("shit".toLowerCase()) && !edittext1.getText().toString().contains("ass".toLowerCase()) && !edittext1.getText().toString().contains("bitch".toLowerCase())) {
				if (data.getString("imgselect", "").equals("true")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please wait for image to upload");
				}
				else {
					msgsend = new HashMap<>();
					msgsend.put("msg", edittext1.getText().toString());
					msgsend.put("u", data.getString("username", ""));
					if (Double.parseDouble(new SimpleDateFormat("HH").format(time.getTime())) >= 12) {
						msgsend.put("t", new SimpleDateFormat("MMM d hh:mm").format(time.getTime()).concat(" pm"));
					}
					else {
						msgsend.put("t", new SimpleDateFormat("MMM d hh:mm").format(time.getTime()).concat(" am"));
					}
					msgsend.put("i", data.getString("icon", ""));
					msgsend.put("img", data.getString("img", ""));
					betachat.push().updateChildren(msgsend);
					msgsend.clear();
					edittext1.setText("");
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									imagepreview.setVisibility(View.GONE);
									data.edit().putString("image", "false").commit();
									data.edit().putString("imgselect", "false").commit();
									data.edit().putString("img", "null").commit();
									v = "";
								}
							});
						}
					};
					_timer.schedule(t, 50);
				}
			}
			else {
				SketchwareUtil.showMessage(getApplicationContext(), "No Swearing");
			}
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Message Can't Be Blank");
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Inclusive at both ends: min 1 and max 6 give nextInt(6) + 1, a value from 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose checked flag is true are returned, converted to doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current display density.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	private void _drawer_styles() {
	}
	
	private void _setedit() {
	}
	
	private void _setfont() {
	}
	
	/**
	 * Keeps the given list without copying it. Each row reads "msg", "t", "u" and "img" through
	 * toString.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// A recycled row is reused as it is, so every field below is set again for it.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.chatview, null);
			}
			
			final LinearLayout msgview = (LinearLayout) _view.findViewById(R.id.msgview);
			final LinearLayout msgsbg = (LinearLayout) _view.findViewById(R.id.msgsbg);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final TextView msg = (TextView) _view.findViewById(R.id.msg);
			final ImageView chatimage = (ImageView) _view.findViewById(R.id.imageview1);
			final ImageView userspic = (ImageView) _view.findViewById(R.id.userspic);
			final TextView username = (TextView) _view.findViewById(R.id.username);
			final TextView msgtime = (TextView) _view.findViewById(R.id.time);
			
			msg.setText(_data.get(_position).get("msg").toString());
			msgtime.setText(_data.get(_position).get("t").toString());
			username.setText(_data.get(_position).get("u").toString());
			// Decode the stored picture URL back into a normal URL
			// A sender missing from the user list (not loaded yet, or joined after this screen
			// opened) gets no picture.
			if (usernames.contains(username.getText().toString().toUpperCase())) {
				// The upper-cased sender name is looked up in usernames, and the same index picks
				// the row's map in userlistmap. Its "pic" value is decoded the same way as message
				// images.
				Glide.with(getApplicationContext()).load(Uri.parse(userlistmap.get(usernames.indexOf(username.getText().toString().toUpperCase())).get("pic").toString().replace("colonsymbol", ":").replace("percentsymbol", "%").replace("atsymbol", "@").replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", "."))).into(userspic);
			}
			else {
				// Clearing the view stops a recycled row from keeping the previous sender's
				// picture.
				Glide.clear(userspic);
			}
			if (_data.get(_position).get("img").toString().equals("null")) {
				chatimage.setVisibility(View.GONE);
			}
			else {
				// chatimgurl is a field, so it holds the URL of the row drawn last, not of any
				// particular row.
				chatimgurl = _data.get(_position).get("img").toString().replace("colonsymbol", ":").replace("percentsymbol", "%").replace("atsymbol", "@").replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", ".");
				chatimage.setVisibility(View.VISIBLE);
				Glide.with(getApplicationContext()).load(Uri.parse(chatimgurl)).into(chatimage);
			}
			// Rows whose sender matches the user, ignoring case, are placed on the right. In beta
			// every bubble also gets the white rounded style.
			if (username.getText().toString().toUpperCase().equals(data.getString("username", "").toUpperCase())) {
				msgview.setGravity(Gravity.RIGHT);
				if (betacheck.equals("Beta")) {
					GradientDrawable gg = new GradientDrawable();
					gg.setColor(Color.parseColor("#FFFFFF"));
					gg.setCornerRadius((float)50);
					gg.setStroke((int)2, Color.BLACK);
					msgsbg.setBackground(gg);
					msgsbg.setElevation((float)10);
					msg.setTextColor(0xFF263238);
					username.setTextColor(0xFF263238);
				}
			}
			else {
				msgview.setGravity(Gravity.LEFT);
				if (betacheck.equals("Beta")) {
					GradientDrawable gg = new GradientDrawable();
					gg.setColor(Color.parseColor("#FFFFFF"));
					gg.setCornerRadius((float)50);
					gg.setStroke((int)2, Color.BLACK);
					msgsbg.setBackground(gg);
					msgsbg.setElevation((float)10);
					msg.setTextColor(0xFF263238);
					username.setTextColor(0xFF263238);
				}
			}
			chatimage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _clickedView) {
					urlstring = _data.get(_position).get("img").toString().replace("colonsymbol", ":").replace("percentsymbol", "%").replace("atsymbol", "@").replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", ".");
					// Checked in this order. ".jpeg" does not contain ".jpg", so it is reached
					// only when neither earlier test matches.
					if (urlstring.contains(".png")) {
						jpgorpng = ".png";
					}
					else {
						if (urlstring.contains(".jpg")) {
							jpgorpng = ".jpg";
						}
						else {
							if (urlstring.contains(".jpeg")) {
								jpgorpng = ".jpeg";
							}
						}
					}
					// Save a copy of the image to the Pictures folder, named after the message
					_firebase_storage.getReferenceFromUrl(urlstring).getFile(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), _data.get(_position).get("msg").toString().replace("/", "_").concat(String.valueOf(SketchwareUtil.getRandom(1, 1000))).concat(jpgorpng))).addOnSuccessListener(_imgs_download_success_listener).addOnFailureListener(_imgs_failure_listener).addOnProgressListener(_imgs_download_progress_listener);
					// The saved copy and the enlarged view start together, and the dialog does not
					// wait for the download to finish.
					AlertDialog.Builder _builder = new AlertDialog.Builder(CountryChat.this);
					View _dialogView = getLayoutInflater().inflate(R.layout.imagebigger, null);
					_builder.setView(_dialogView);
					final AlertDialog _dialog = _builder.create();
					_dialog.setCanceledOnTouchOutside(true);
					_dialog.setCancelable(true);
					// A transparent window background leaves only the image and the button drawn.
					_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					_dialog.show();
					ImageView bigimage = (ImageView) _dialogView.findViewById(R.id.imageview1);
					Button closebutton = (Button) _dialogView.findViewById(R.id.button1);
					closebutton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_dialog.dismiss();
						}
					});
					Glide.with(getApplicationContext()).load(Uri.parse(urlstring)).into(bigimage);
					GradientDrawable imagebg = new GradientDrawable();
					imagebg.setCornerRadius((float)20);
					imagebg.setStroke((int)2, Color.BLACK);
					bigimage.setBackground(imagebg);
					GradientDrawable buttonbg = new GradientDrawable();
					buttonbg.setColor(Color.parseColor("#FFFFFF"));
					buttonbg.setCornerRadius((float)20);
					buttonbg.setStroke((int)2, Color.BLACK);
					closebutton.setBackground(buttonbg);
				}
			});
			
			return _view;
		}
	}
	
}

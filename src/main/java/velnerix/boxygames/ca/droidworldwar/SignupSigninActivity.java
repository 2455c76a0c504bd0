/*
 * Shows the sign-in and registration screen, checks the form against a user list read from
 * Firebase Realtime Database, and creates or signs in accounts with Firebase Authentication before
 * opening GameActivity. initializeLogic picks one of three start paths from SharedPreferences:
 * first launch, automatic sign-in with stored credentials, or a prefilled sign-in form. _set_data
 * must fill the parallel lists userinfo, usernames and emails before any form check can find a
 * user. A successful registration writes the new player's records under four database nodes keyed
 * by the upper-cased username. Both auth listeners store the credentials and switch to
 * GameActivity after a timer delay, and a preference named signin tracks register mode so the back
 * button can leave it.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All form state lives in fields shared by click handlers, Firebase callbacks and timer tasks; the
 * timer tasks hop back to the UI thread with runOnUiThread before touching views.
 */
public class SignupSigninActivity extends AppCompatActivity {
	
	
	public final int REQ_CD_FILEPICKER = 101;
	public final int REQ_CD_CAMERA = 102;
	
	private LinearLayout linear1;
	private LinearLayout topviewintrosignup;
	private ScrollView vscroll1;
	private LinearLayout mainbg;
	private LinearLayout linear4;
	private EditText username;
	private EditText email;
	private EditText password1;
	private EditText password2;
	private Spinner country_select;
	private Spinner currentcountry_select;
	private LinearLayout linear2;
	private ProgressBar progressbar1;
	private ImageView imageview1;
	private TextView gamename;
	private LinearLayout recruitedby_view;
	private TextView signin;
	private CheckBox checkbox1;
	private LinearLayout linear3;
	private TextView register;
	private TextView textview1;
	private EditText recruitedby_;
	private TextView fighttxt;
	private TextView defeattxt;
	private TextView gamenameintrosignup;
	private TextView versionnumber;
	private LinearLayout spinner1bg;
	private LinearLayout spinner2bg;
	private Intent filepicker = new Intent(Intent.ACTION_GET_CONTENT);
	private Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	private File _file_camera;
	private FirebaseAuth users;
	private OnCompleteListener<AuthResult> _users_create_user_listener;
	private OnCompleteListener<AuthResult> _users_sign_in_listener;
	private OnCompleteListener<Void> _users_reset_password_listener;
	/**
	 * Each animator is reused: a helper retargets and restarts it, so calling the same helper for
	 * another view takes over that animator.
	 */
	private ObjectAnimator animateslideinleft = new ObjectAnimator();
	private ObjectAnimator animateslideinright = new ObjectAnimator();
	private ObjectAnimator animatezoomin = new ObjectAnimator();
	private ObjectAnimator animatezoomin2 = new ObjectAnimator();
	/**
	 * _timer runs the delayed switch to GameActivity on its own background thread, which is why
	 * the scheduled tasks post their work through runOnUiThread.
	 */
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Scratch maps that _complete_register and _setbonus rebuild for each write and empty
	 * afterwards.
	 */
	private HashMap<String, Object> register_map = new HashMap<>();
	/**
	 * Loop index that _set_data uses to walk userinfo; it is a double and is cast to int at each
	 * use.
	 */
	private double usernum = 0;
	private boolean signingin = false;
	private HashMap<String, Object> items_map = new HashMap<>();
	private HashMap<String, Object> items2_map = new HashMap<>();
	/**
	 * Holds the spinner choice, or the text "null" while the prompt row at position 0 is selected;
	 * registration compares against that string, not Java null.
	 */
	private String countryselected = "";
	private String currentcountryselected = "";
	private HashMap<String, Object> weaponsmap = new HashMap<>();
	private HashMap<String, Object> usersmap = new HashMap<>();
	private HashMap<String, Object> battlesmap = new HashMap<>();
	private HashMap<String, Object> armorequip = new HashMap<>();
	private HashMap<String, Object> armordamage = new HashMap<>();
	private HashMap<String, Object> career = new HashMap<>();
	private HashMap<String, Object> bonusmap = new HashMap<>();
	private HashMap<String, Object> achiementsmap = new HashMap<>();
	/**
	 * userinfo, usernames, emails and goldinfo are parallel: _set_data fills them in one pass, so
	 * one index refers to the same user in each. emails holds addresses with "@" stored as
	 * "atsymbol" and "." as "dotsymbol", and usernames holds the stored upper-case names.
	 */
	private ArrayList<HashMap<String, Object>> userinfo = new ArrayList<>();
	private ArrayList<String> emails = new ArrayList<>();
	private ArrayList<String> usernames = new ArrayList<>();
	private ArrayList<String> countries = new ArrayList<>();
	private ArrayList<String> currentcountries = new ArrayList<>();
	private ArrayList<String> goldinfo = new ArrayList<>();
	/**
	 * Database nodes that registration writes to; every child key is the upper-cased username.
	 */
	private DatabaseReference userlistinfo = _firebase.getReference("userlistinfo");
	private ChildEventListener _userlistinfo_child_listener;
	/**
	 * Preferences file "data" keeps string flags and the stored credentials: username, email,
	 * password, staysignedin, signin, checklogin, welcomedialog and privacyconfirmed.
	 */
	private SharedPreferences data;
	private DatabaseReference userlist = _firebase.getReference("userlist");
	private ChildEventListener _userlist_child_listener;
	private Intent intent = new Intent();
	private DatabaseReference battles = _firebase.getReference("battles");
	private ChildEventListener _battles_child_listener;
	private DatabaseReference bupacc = _firebase.getReference("bupacc");
	private ChildEventListener _bupacc_child_listener;
	
	private TimerTask setdata;
	private TimerTask opengame;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.signup_signin_topview);
		// initialize must run before initializeLogic, because the latter reads data and the views
		// that initialize looks up.
		initialize(_savedInstanceState);
		// Zero resource ids turn off the transition animation into this screen.
		overridePendingTransition(0,0);
		initializeLogic();
		if (data.getString("versiondatastr", "").equals(data.getString("versioncodestr", ""))) {
			
		}
		
		else {
			
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		spinner1bg = findViewById(R.id.spinner1bg);
		spinner2bg = findViewById(R.id.spinner2bg);
		versionnumber = findViewById(R.id.versionnumber);
		fighttxt = findViewById(R.id.fighttext);
		defeattxt = findViewById(R.id.defeattext);
		gamenameintrosignup = findViewById(R.id.gamenameintrosignup);
		topviewintrosignup = findViewById(R.id.topviewintrosignup);
		vscroll1 = findViewById(R.id.vscroll1);
		mainbg = findViewById(R.id.mainbg);
		linear1 = findViewById(R.id.linear1);
		linear4 = findViewById(R.id.linear4);
		username = findViewById(R.id.username);
		email = findViewById(R.id.email);
		password1 = findViewById(R.id.password1);
		password2 = findViewById(R.id.password2);
		country_select = findViewById(R.id.country_select);
		currentcountry_select = findViewById(R.id.currentcountry_select);
		linear2 = findViewById(R.id.linear2);
		progressbar1 = findViewById(R.id.progressbar1);
		imageview1 = findViewById(R.id.imageview1);
		gamename = findViewById(R.id.gamename);
		recruitedby_view = findViewById(R.id.recruitedby_view);
		signin = findViewById(R.id.signin);
		checkbox1 = findViewById(R.id.checkbox1);
		linear3 = findViewById(R.id.linear3);
		register = findViewById(R.id.register);
		textview1 = findViewById(R.id.textview1);
		recruitedby_ = findViewById(R.id.recruitedby_);
		users = FirebaseAuth.getInstance();
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		country_select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _position, long _param4) {
				// Position 0 is the prompt row that _country_list adds first, so it maps to the
				// "null" sentinel; other positions index the same list the adapter displays.
				if (_position == 0) {
					countryselected = "null";
				}
				else {
					countryselected = countries.get(_position);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		currentcountry_select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _position, long _param4) {
				// Same sentinel rule as country_select, using the list built by
				// _currentcountry_list.
				if (_position == 0) {
					currentcountryselected = "null";
				}
				else {
					currentcountryselected = currentcountries.get(_position);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Upper-cases the typed recruiter so the lookup ignores case, then toasts that
				// user's value under key g from the matching userinfo entry; an unknown name does
				// nothing.
				if (usernames.contains(recruitedby_.getText().toString().toUpperCase())) {
					_custom_toast(userinfo.get(usernames.indexOf(recruitedby_.getText().toString().toUpperCase())).get("g").toString());
				}
			}
		});
		
		signin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Puts the form back into sign-in mode: password2 is hidden, signin gets the
				// filled style and register the plain one.
				username.setVisibility(View.VISIBLE);
				password1.setVisibility(View.VISIBLE);
				email.setVisibility(View.VISIBLE);
				password2.setVisibility(View.GONE);
				register.setText("Register");
				signin.setText("Sign In");
				_rounded_signin(signin);
				_set_rounded_corners(register);
				register.setTextColor(0xFF000000);
				signin.setTextColor(0xFFFFFFFF);
				// The text was set to "Sign In" just above, so this branch is always entered.
				if (signin.getText().toString().equals("Sign In")) {
					if (!username.getText().toString().toUpperCase().equals("")) {
						if (!email.getText().toString().equals("")) {
							if (!password1.getText().toString().equals("")) {
								if (emails.contains(email.getText().toString().replace("@", "atsymbol").replace(".", "dotsymbol"))) {
									// The username must equal the u value of the userinfo entry at
									// the email's index, which relies on the lists being parallel;
									// typing "bob" matches a stored "BOB". Only then is Firebase
									// asked to sign in with the raw email and password, and
									// _users_sign_in_listener handles the result on this activity.
									if (username.getText().toString().toUpperCase().equals(userinfo.get(emails.indexOf(email.getText().toString().replace("@", "atsymbol").replace(".", "dotsymbol"))).get("u").toString())) {
										users.signInWithEmailAndPassword(email.getText().toString(), password1.getText().toString()).addOnCompleteListener(SignupSigninActivity.this, _users_sign_in_listener);
									}
									else {
										_custom_toast("Username and Email Don't Match");
									}
								}
								else {
									_custom_toast("Email Doesn't Exist");
								}
							}
							else {
								_custom_toast("Enter Password");
							}
						}
						else {
							_custom_toast("Enter Email");
						}
					}
					else {
						_custom_toast("Enter Username");
					}
				}
			}
		});
		
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				// Stores the choice as the text "true" or "false", which initializeLogic reads on
				// the next launch to decide on automatic sign-in. setChecked with the state the
				// box already has does not notify again, so this does not loop.
				if (_isChecked) {
					data.edit().putString("staysignedin", "true").commit();
					checkbox1.setChecked(true);
				}
				else {
					data.edit().putString("staysignedin", "false").commit();
					checkbox1.setChecked(false);
				}
			}
		});
		
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The button has two states keyed on its text: the first press turns the form into
				// register mode and renames it "Complete Registration", the second press submits.
				if (register.getText().toString().equals("Register")) {
					register.setText("Complete Registration");
					recruitedby_view.setVisibility(View.VISIBLE);
					username.setVisibility(View.VISIBLE);
					password1.setVisibility(View.VISIBLE);
					password2.setVisibility(View.VISIBLE);
					email.setVisibility(View.VISIBLE);
					spinner1bg.setVisibility(View.VISIBLE);
					spinner2bg.setVisibility(View.VISIBLE);
					_rounded_signin(register);
					_set_rounded_corners(signin);
					signin.setTextColor(0xFF000000);
					register.setTextColor(0xFFFFFFFF);
					signin.setVisibility(View.GONE);
					// This flag marks register mode so onBackPressed can undo it instead of
					// closing the screen.
					data.edit().putString("signin", "true").commit();
				}
				else {
					if (register.getText().toString().equals("Complete Registration")) {
						// Checks run in a fixed order and stop at the first failing field with one
						// toast. Duplicate names are found after upper-casing, so "Bob" is
						// rejected when "BOB" exists.
						if (!username.getText().toString().toUpperCase().equals("")) {
							if (!usernames.contains(username.getText().toString().toUpperCase())) {
								if (!password1.getText().toString().equals("")) {
									if (!password2.getText().toString().equals("")) {
										if (!email.getText().toString().equals("")) {
											// The password match is only compared once every field
											// is non-empty.
											if (!password2.getText().toString().equals(password1.getText().toString())) {
												_custom_toast("Passwords Don't Match");
											}
											else {
												if (!countryselected.equals("null")) {
													if (!currentcountryselected.equals("null")) {
														// The username becomes a database child key in
														// _complete_register, and Realtime Database keys
														// cannot contain . / # $ [ ], so those characters
														// are rejected here.
														if (username.getText().toString().matches(".*[./#$\\[\\]].*")) {
															_custom_toast("Username Can't Contain . / # $ [ ]");
														}
														else {
															// An empty recruiter field is allowed, but a
															// non-empty one must name a known user. After
															// account creation, _users_create_user_listener
															// chooses between plain registration and the
															// recruiter bonus.
															if (!recruitedby_.getText().toString().equals("") && !usernames.contains(recruitedby_.getText().toString().toUpperCase())) {
																_custom_toast("User Doesn't Exist");
															}
															else {
																users.createUserWithEmailAndPassword(email.getText().toString(), password1.getText().toString()).addOnCompleteListener(SignupSigninActivity.this, _users_create_user_listener);
															}
														}
													}
													else {
														_custom_toast("Select Your Country");
													}
												}
												else {
													_custom_toast("Select Country You're Fighting For");
												}
											}
										}
										else {
											_custom_toast("Enter Valid Email");
										}
									}
									else {
										_custom_toast("Re enter password");
									}
								}
								else {
									_custom_toast("Enter Password");
								}
							}
							else {
								_custom_toast("Username Already Taken");
							}
						}
						else {
							_custom_toast("Enter Username");
						}
					}
				}
			}
		});
		
		// The four child listeners decode each changed child into a map but store nothing; the
		// lists the form checks against come only from the one-time read in _set_data.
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
		
		_battles_child_listener = new ChildEventListener() {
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
		battles.addChildEventListener(_battles_child_listener);
		
		_bupacc_child_listener = new ChildEventListener() {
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
		bupacc.addChildEventListener(_bupacc_child_listener);
		
		_users_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				// The recruiter field decides which method writes the new player's records. Both
				// write the same defaults, and _setbonus also adds 2 to the recruiter's g value.
				if (_success) {
					if (recruitedby_.getText().toString().equals("")) {
						_complete_register();
					}
					else {
						_setbonus();
					}
					// Hides the whole form and shows the progress bar while the timer waits.
					progressbar1.setVisibility(View.VISIBLE);
					spinner1bg.setVisibility(View.GONE);
					spinner2bg.setVisibility(View.GONE);
					_set_view_gone(password1);
					_set_view_gone(username);
					_set_view_gone(signin);
					_set_view_gone(register);
					_set_view_gone(email);
					_set_view_gone(country_select);
					_set_view_gone(currentcountry_select);
					_set_view_gone(password2);
					_set_view_gone(checkbox1);
					_set_view_gone(recruitedby_view);
					_custom_toast("Account Created Successfully");
					// After 3000 ms the task saves the upper-cased username, the email and the
					// password to preferences for the next launch, then opens GameActivity with
					// FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
					opengame = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									intent.setClass(getApplicationContext(), GameActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									data.edit().putString("username", username.getText().toString().toUpperCase()).commit();
									data.edit().putString("email", email.getText().toString()).commit();
									data.edit().putString("password", password1.getText().toString()).commit();
									startActivity(intent);
									finish();
								}
							});
						}
					};
					_timer.schedule(opengame, 3000);
				}
				else {
					_custom_toast("Error Logging In Please Restart The Game Or Check Your Connection");
				}
			}
		};
		
		_users_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
				// Same hand-off as registration, but after 500 ms. The values saved come from the
				// form fields, which the automatic sign-in path filled from preferences.
				if (_success) {
					progressbar1.setVisibility(View.VISIBLE);
					_set_view_gone(password1);
					_set_view_gone(username);
					_set_view_gone(signin);
					_set_view_gone(register);
					_set_view_gone(email);
					_set_view_gone(country_select);
					_set_view_gone(currentcountry_select);
					_set_view_gone(recruitedby_view);
					_set_view_gone(spinner1bg);
					_set_view_gone(spinner2bg);
					opengame = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									intent.setClass(getApplicationContext(), GameActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									data.edit().putString("username", username.getText().toString().toUpperCase()).commit();
									data.edit().putString("email", email.getText().toString()).commit();
									data.edit().putString("password", password1.getText().toString()).commit();
									startActivity(intent);
									finish();
								}
							});
						}
					};
					_timer.schedule(opengame, 500);
				}
				else {
					// Counts failed sign-ins in preferences as a number stored as text. The first
					// failure stores "1". The second stores 1+1 = "2", which is not above 2. The
					// third stores "3", and 3 > 2 triggers the reset below. A successful sign-in
					// leaves the counter untouched.
					if (data.getString("checklogin", "").equals("")) {
						data.edit().putString("checklogin", "1").commit();
					}
					else {
						data.edit().putString("checklogin", String.valueOf((long)(Double.parseDouble(data.getString("checklogin", ""))+1))).commit();
						if (Double.parseDouble(data.getString("checklogin", "")) > 2) {
							data.edit().remove("email").commit();
							data.edit().remove("password").commit();
							data.edit().remove("username").commit();
							data.edit().remove("checklogin").commit();
							// With the stored username removed, the restarted activity takes the
							// first-launch path in initializeLogic.
							intent.setClass(getApplicationContext(), SignupSigninActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							finish();
						}
						else {
							
						}
					}
					// The toast appears on every failure, including the third one just before the
					// restart.
					_custom_toast("Error Logging In Please Restart The Game Or Check Your Connection");
				}
			}
		};
		
		_users_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
			}
		};
	}
	
	private void initializeLogic() {
		// _welcome_dialog only schedules its dialog 1500 ms ahead, so the rest of this setup runs
		// first.
		_welcome_dialog();
		recruitedby_view.setVisibility(View.GONE);
		versionnumber.setText(data.getString("versionnumberval", ""));
		// Both selections start at the "null" sentinel, so registration is refused until a real
		// entry is picked in each spinner.
		countryselected = "null";
		currentcountryselected = "null";
		_rounded_bg(linear1);
		_rounded_bg(topviewintrosignup);
		_set_rounded_corners(username);
		_set_rounded_corners(email);
		_set_rounded_corners(password1);
		_set_rounded_corners(password2);
		_rounded_signin(signin);
		_set_rounded_corners(register);
		_set_rounded_corners(spinner1bg);
		_set_rounded_corners(spinner2bg);
		_set_rounded_corners(recruitedby_);
		_set_font();
		// The lists are built once per activity, and their first entry is the prompt that the
		// spinner listeners map to "null".
		_country_list();
		_currentcountry_list();
		// No stored username means a first launch or cleared credentials, so the form is shown in
		// sign-in mode. Otherwise staysignedin chooses between automatic sign-in and a prefilled
		// form.
		if (data.getString("username", "").equals("")) {
			vscroll1.setVisibility(View.GONE);
			topviewintrosignup.setVisibility(View.VISIBLE);
				// After 3000 ms the form appears and _set_data starts the one-time user read;
				// until that read returns, the sign-in and duplicate-name checks see empty lists.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						_set_data();
						vscroll1.setVisibility(View.VISIBLE);
						topviewintrosignup.setVisibility(View.GONE);
					}
				}, 3000);
			// Sign-in mode: the spinners and password2 stay hidden until register is pressed.
			spinner1bg.setVisibility(View.GONE);
			spinner2bg.setVisibility(View.GONE);
			username.setVisibility(View.VISIBLE);
			password1.setVisibility(View.VISIBLE);
			password2.setVisibility(View.GONE);
			email.setVisibility(View.VISIBLE);
			progressbar1.setVisibility(View.GONE);
			// topviewintrosignup is hidden again right after being shown, so the only lasting
			// effect during the 3000 ms delay is the hidden form.
			topviewintrosignup.setVisibility(View.GONE);
			defeattxt.setVisibility(View.GONE);
			fighttxt.setVisibility(View.GONE);
		}
		else {
			// Automatic sign-in fills the form from stored credentials, hides it behind the intro
			// view and plays a staged animation before signing in. The Firebase call below goes
			// straight to authentication, so this path does not need _set_data.
			if (data.getString("staysignedin", "").equals("true")) {
				username.setText(data.getString("username", ""));
				email.setText(data.getString("email", ""));
				password1.setText(data.getString("password", ""));
				password2.setText(data.getString("password", ""));
				checkbox1.setChecked(true);
				checkbox1.setVisibility(View.GONE);
				topviewintrosignup.setVisibility(View.VISIBLE);
				vscroll1.setVisibility(View.GONE);
				linear1.setVisibility(View.GONE);
				progressbar1.setVisibility(View.VISIBLE);
				_set_view_gone(password1);
				_set_view_gone(username);
				_set_view_gone(signin);
				_set_view_gone(register);
				_set_view_gone(spinner1bg);
				_set_view_gone(spinner2bg);
				_set_view_gone(email);
				_set_view_gone(country_select);
				_set_view_gone(password2);
				_set_view_gone(recruitedby_view);
				linear1.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
				defeattxt.setVisibility(View.GONE);
				fighttxt.setVisibility(View.VISIBLE);
				// Both intro texts are moved one display width off-screen, to the left and to the
				// right, and defeattxt is pre-scaled to 4 to match the zoom's start value.
				// _slide_in_left subtracts another width, so on a 1080-pixel display the title
				// animates from -2160 to 0.
				gamenameintrosignup.setTranslationX(gamenameintrosignup.getTranslationX() - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
				fighttxt.setTranslationX(fighttxt.getTranslationX() + SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
				defeattxt.setScaleX((float)4);
				defeattxt.setScaleY((float)4);
				final Handler handler = new Handler();
				// Three chained 500 ms delays on one Handler. At 500 ms the title slides in, at
				// 1000 ms fighttxt slides in, and at 1500 ms defeattxt zooms and the stored email
				// and password go to Firebase, with _users_sign_in_listener handling the result.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						_slide_in_left(gamenameintrosignup);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								_slide_in_right(fighttxt);
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										defeattxt.setVisibility(View.VISIBLE);
										_animate_zoom(defeattxt);
										users.signInWithEmailAndPassword(email.getText().toString(), password1.getText().toString()).addOnCompleteListener(SignupSigninActivity.this, _users_sign_in_listener);
									}
								}, 500);
							}
						}, 500);
					}
				}, 500);
			}
			else {
				// Prefilled sign-in: the stored username and email are shown, the password must be
				// typed again, register is hidden, and _set_data loads the lists right away.
				username.setText(data.getString("username", ""));
				email.setText(data.getString("email", ""));
				password1.setText("");
				register.setVisibility(View.GONE);
				checkbox1.setChecked(false);
				vscroll1.setVisibility(View.VISIBLE);
				topviewintrosignup.setVisibility(View.GONE);
				_set_view_gone(spinner1bg);
				_set_view_gone(spinner2bg);
				_set_view_gone(password2);
				_set_view_gone(country_select);
				_set_view_gone(progressbar1);
				_set_view_gone(recruitedby_view);
				_set_data();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The activity finishes whenever it stops, so opening GameActivity or PrivacyPolicy or
		// going to the background always ends it. The flag only affects later starts that reuse
		// the shared intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
	}
	@Override
	public void onBackPressed() {
		// The signin preference is "true" only while register mode is shown. Back then restores
		// sign-in mode and resets the flag instead of leaving the screen.
		if (data.getString("signin", "").equals("true")) {
			data.edit().putString("signin", "false").commit();
			recruitedby_view.setVisibility(View.GONE);
			signin.setVisibility(View.VISIBLE);
			username.setVisibility(View.VISIBLE);
			email.setVisibility(View.VISIBLE);
			password1.setVisibility(View.VISIBLE);
			password2.setVisibility(View.GONE);
			spinner1bg.setVisibility(View.GONE);
			spinner2bg.setVisibility(View.GONE);
			_set_rounded_corners(register);
			_rounded_signin(signin);
			register.setTextColor(0xFF000000);
			signin.setTextColor(0xFFFFFFFF);
			register.setText("Register");
		}
		else {
			finish();
		}
	}
	/**
	 * Animates translationX from one display width left of the current offset to 0, with a linear
	 * curve and the default duration. The repeat count stays at its default of 0, so the animation
	 * runs once.
	 */
	private void _slide_in_left(final View _relative) {
		animateslideinleft.setTarget(_relative);
		animateslideinleft.setPropertyName("translationX");
		animateslideinleft.setFloatValues(_relative.getTranslationX()-SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (float)0);
		animateslideinleft.setRepeatMode(ValueAnimator.REVERSE);
		animateslideinleft.setInterpolator(new LinearInterpolator());
		animateslideinleft.start();
	}
	
	
	/**
	 * Mirror of _slide_in_left: the animation starts one display width right of the current offset
	 * and ends at 0.
	 */
	private void _slide_in_right(final View _relative) {
		animateslideinright.setTarget(_relative);
		animateslideinright.setPropertyName("translationX");
		animateslideinright.setFloatValues(_relative.getTranslationX()+SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), (float)0);
		animateslideinright.setRepeatMode(ValueAnimator.REVERSE);
		animateslideinright.setInterpolator(new LinearInterpolator());
		animateslideinright.start();
	}
	
	
	/**
	 * Two separate animators scale X and Y from 4 down to 1 with a bounce. They start back to
	 * back, so both axes move together.
	 */
	private void _animate_zoom(final View _relative) {
		animatezoomin.setTarget(_relative);
		animatezoomin.setPropertyName("scaleX");
		animatezoomin.setFloatValues((float)4, (float)1);
		animatezoomin.setRepeatMode(ValueAnimator.REVERSE);
		animatezoomin.setInterpolator(new BounceInterpolator());
		animatezoomin.start();
		animatezoomin2.setTarget(_relative);
		animatezoomin2.setPropertyName("scaleY");
		animatezoomin2.setFloatValues((float)4, (float)1);
		animatezoomin2.setRepeatMode(ValueAnimator.REVERSE);
		animatezoomin2.setInterpolator(new BounceInterpolator());
		animatezoomin2.start();
	}
	
	
	/**
	 * White fill, 8 pixel corner radius, a 2 pixel black outline and elevation 10. The sign-in and
	 * register buttons also use this as their inactive style.
	 */
	private void _set_rounded_corners(final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#FFFFFF"));
		gd.setCornerRadius((float)8);
		gd.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(gd);
		_view.setElevation((float)10);
	}
	
	
	private void _set_data() {
		// Reads userlistinfo once. Later changes on the server do not refresh the lists until this
		// method is called again.
		userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// userinfo is replaced with a new list. If a child fails to decode, the exception
				// is printed and the children read so far are kept.
				userinfo = new ArrayList<>();
				try{
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						userinfo.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				emails.clear();
				usernames.clear();
				goldinfo.clear();
				usernum = 0;
				// Rebuilds the three lists in userinfo order so their indexes line up. A child
				// lacking u, e or g makes toString throw here, and the remaining users are not
				// added.
				for(int _repeat38 = 0; _repeat38 < userinfo.size(); _repeat38++) {
					usernames.add(userinfo.get((int)usernum).get("u").toString());
					emails.add(userinfo.get((int)usernum).get("e").toString());
					goldinfo.add(userinfo.get((int)usernum).get("g").toString());
					usernum++;
				}
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Inflates customtoastview, puts the text on textviewtoast and uses the layout as a short
	 * toast's view. It then applies top gravity with a 50 pixel offset and the rounded white
	 * background.
	 */
	private void _custom_toast(final String _s) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.customtoastview, findViewById(R.id.custom_toastview));
		
		TextView text = layout.findViewById(R.id.textviewtoast);
		LinearLayout linearlayout = layout.findViewById(R.id.custom_toastview);
		
		text.setText(_s);
		
		// The empty text is never shown, because the custom layout replaces the toast's view just
		// below.
		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		
		toast.setGravity(Gravity.TOP, 0, 50);
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#FFFFFF"));
		gd.setCornerRadius((float)12);
		gd.setStroke(2, Color.parseColor("#000000"));
		text.setBackground(gd);
		linearlayout.setElevation((float)8);
		
	}
	
	
	/**
	 * Builds the new player's default record as string values, with the nested item, armour and
	 * achievement maps turned into JSON strings by Gson, then writes it under the upper-cased
	 * username. The same record goes to userlistinfo and bupacc, a map holding only u goes to
	 * userlist, and a battle record carrying the country as c goes to battles. updateChildren
	 * merges these keys into any existing child rather than replacing it.
	 */
	private void _complete_register() {
		register_map = new HashMap<>();
		register_map.put("u", username.getText().toString().toUpperCase());
		// The email is encoded the same way the sign-in check encodes the typed address, so the
		// two compare equal.
		register_map.put("e", email.getText().toString().replace("@", "atsymbol").replace(".", "dotsymbol"));
		register_map.put("h", "100");
		register_map.put("ht", "0");
		register_map.put("hd", "0");
		register_map.put("xp1", "0");
		register_map.put("xp2", "10");
		register_map.put("l", "1");
		register_map.put("rnk", "Rookie");
		register_map.put("rn", "0");
		register_map.put("rnkn", "1000");
		register_map.put("cou", countryselected);
		register_map.put("ccou", currentcountryselected);
		register_map.put("pic", "null");
		register_map.put("pract", "0");
		register_map.put("atk", "200");
		register_map.put("tt", "0");
		register_map.put("bm", "0");
		register_map.put("cp", "null");
		register_map.put("tut2", "null");
		register_map.put("tut3", "null");
		register_map.put("ml", "null");
		register_map.put("cars", "0");
		register_map.put("bl", "1");
		register_map.put("tut", "null");
		register_map.put("wt", "0");
		register_map.put("wd", "null");
		register_map.put("wh", "0");
		register_map.put("empln", "null");
		register_map.put("dt", "null");
		register_map.put("td", "0");
		armordamage = new HashMap<>();
		armordamage.put("a1d", "0");
		armordamage.put("a2d", "0");
		armordamage.put("a3d", "0");
		armordamage.put("a4d", "0");
		armordamage.put("a5d", "0");
		armordamage.put("w6d", "0");
		register_map.put("th", "0");
		register_map.put("tm", "0");
		register_map.put("wm", "0");
		register_map.put("emp", "null");
		register_map.put("wrk", "null");
		register_map.put("sal", "null");
		register_map.put("tr", "0");
		register_map.put("str", "300");
		register_map.put("m", "0");
		register_map.put("dam", "0");
		register_map.put("g", "0");
		register_map.put("me", "0");
		register_map.put("fl", "15");
		register_map.put("fld", "null");
		register_map.put("wch", "null");
		register_map.put("da1", "0");
		register_map.put("da2", "0");
		register_map.put("da3", "0");
		register_map.put("da4", "0");
		register_map.put("da5", "0");
		register_map.put("daw", "0");
		items_map = new HashMap<>();
		items_map.put("b", "5");
		items_map.put("f", "0");
		items_map.put("c", "0");
		items_map.put("a", "0");
		items_map.put("p", "0");
		items2_map = new HashMap<>();
		items2_map.put("b", "0");
		items2_map.put("f", "0");
		items2_map.put("c", "0");
		items2_map.put("a", "0");
		items2_map.put("p", "0");
		armorequip = new HashMap<>();
		armorequip.put("a1", "null");
		armorequip.put("a2", "null");
		armorequip.put("a3", "null");
		armorequip.put("a4", "null");
		armorequip.put("a5", "null");
		armorequip.put("w", "null");
		career = new HashMap<>();
		career.put("carn", "null");
		career.put("carr", "null");
		career.put("card", "null");
		// Each nested map becomes a single JSON string value in the record rather than a database
		// subtree.
		register_map.put("i", new Gson().toJson(items_map));
		register_map.put("i2", new Gson().toJson(items2_map));
		register_map.put("w", "null");
		register_map.put("ai", "null");
		register_map.put("arm", new Gson().toJson(armorequip));
		register_map.put("armd", new Gson().toJson(armordamage));
		achiementsmap = new HashMap<>();
		achiementsmap.put("ach1", "null");
		achiementsmap.put("ach2", "null");
		achiementsmap.put("ach3", "null");
		achiementsmap.put("ach4", "null");
		achiementsmap.put("ach5", "null");
		achiementsmap.put("ach6", "null");
		achiementsmap.put("ach7", "null");
		achiementsmap.put("ach8", "null");
		achiementsmap.put("ach9", "null");
		achiementsmap.put("ach10", "null");
		achiementsmap.put("ach11", "null");
		achiementsmap.put("ach12", "null");
		register_map.put("ach", new Gson().toJson(achiementsmap));
		register_map.put("car", "null");
		// The writes are started without completion listeners, and nothing here waits for them.
		userlistinfo.child(username.getText().toString().toUpperCase()).updateChildren(register_map);
		bupacc.child(username.getText().toString().toUpperCase()).updateChildren(register_map);
		usersmap = new HashMap<>();
		usersmap.put("u", username.getText().toString().toUpperCase());
		userlist.child(username.getText().toString().toUpperCase()).updateChildren(usersmap);
		battlesmap = new HashMap<>();
		battlesmap.put("b", "null");
		battlesmap.put("bw", "null");
		battlesmap.put("as", "null");
		battlesmap.put("pd", "0");
		battlesmap.put("u", username.getText().toString().toUpperCase());
		battlesmap.put("c", countryselected);
		battlesmap.put("d", "null");
		battles.child(username.getText().toString().toUpperCase()).updateChildren(battlesmap);
		// The scratch maps are emptied after the update calls; both writer methods rebuild them
		// from scratch each time.
		register_map.clear();
		items2_map.clear();
		items_map.clear();
		usersmap.clear();
		battlesmap.clear();
		armorequip.clear();
		armorequip.clear();
		career.clear();
		achiementsmap.clear();
	}
	
	
	/**
	 * Index 0 is the prompt that the spinner listener maps to "null". The list is never cleared,
	 * so a second call would append the entries again.
	 */
	private void _country_list() {
		countries.add("Select Country Fighting With");
		countries.add("Canada");
		countries.add("UK");
		countries.add("USA");
		country_select.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, countries));
	}
	
	
	/**
	 * Same structure as _country_list with a longer list. The adapter shows this very list, so the
	 * position the listener receives indexes it directly.
	 */
	private void _currentcountry_list() {
		currentcountries.add("Select Your Country");
		currentcountries.add("Canada");
		currentcountries.add("Finland");
		currentcountries.add("Germany");
		currentcountries.add("Greece");
		currentcountries.add("Hungary");
		currentcountries.add("India");
		currentcountries.add("Ireland");
		currentcountries.add("UK");
		currentcountries.add("USA");
		currentcountries.add("Ukraine");
		currentcountries.add("Norway");
		currentcountries.add("Poland");
		currentcountries.add("Russia");
		currentcountries.add("Swedan");
		currentcountry_select.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, currentcountries));
	}
	
	
	/**
	 * Same shape as _set_rounded_corners but with a #3F51B5 fill; it marks whichever of signin and
	 * register is the active mode.
	 */
	private void _rounded_signin(final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#3F51B5"));
		gd.setCornerRadius((float)8);
		gd.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(gd);
		_view.setElevation((float)10);
	}
	
	
	/**
	 * No fill colour is set, so only the 8 pixel #E53935 outline with radius 25 is drawn.
	 */
	private void _rounded_bg(final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setCornerRadius((float)25);
		gd.setStroke(8, Color.parseColor("#E53935"));
		_view.setBackground(gd);
	}
	
	
	/**
	 * Loads font1.ttf from assets separately for each text view and applies style 1, which is
	 * Typeface.BOLD.
	 */
	private void _set_font() {
		gamenameintrosignup.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		signin.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		register.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		gamename.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		fighttxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		defeattxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
	}
	
	
	private void _set_view_gone(final View _view) {
		_view.setVisibility(View.GONE);
	}
	
	
	/**
	 * Called from _users_create_user_listener only when the recruiter field is non-empty. It
	 * checks the recruiter again, adds 2 to the recruiter's g value and then writes the same
	 * default records as _complete_register.
	 */
	private void _setbonus() {
		if (!recruitedby_.getText().toString().equals("")) {
			if (usernames.contains(recruitedby_.getText().toString().toUpperCase())) {
				recruitedby_view.setVisibility(View.GONE);
				bonusmap = new HashMap<>();
				// The new g is the cached value parsed as a double plus 2, truncated to a whole
				// number: "5" becomes "7" and "3.9" becomes "5". The cached value comes from the
				// last _set_data read, so any server change since then is overwritten.
				bonusmap.put("g", String.valueOf((long)(Double.parseDouble(userinfo.get(usernames.indexOf(recruitedby_.getText().toString().toUpperCase())).get("g").toString())+2)));
				userlistinfo.child(recruitedby_.getText().toString().toUpperCase()).updateChildren(bonusmap);
				register_map = new HashMap<>();
				register_map.put("u", username.getText().toString().toUpperCase());
				register_map.put("e", email.getText().toString().replace("@", "atsymbol").replace(".", "dotsymbol"));
				register_map.put("h", "100");
				register_map.put("ht", "0");
				register_map.put("hd", "0");
				register_map.put("xp1", "0");
				register_map.put("xp2", "10");
				register_map.put("l", "1");
				register_map.put("rnk", "Rookie");
				register_map.put("rn", "0");
				register_map.put("rnkn", "1000");
				register_map.put("cou", countryselected);
				register_map.put("ccou", currentcountryselected);
				register_map.put("pic", "null");
				register_map.put("pract", "0");
				register_map.put("atk", "200");
				register_map.put("tt", "0");
				register_map.put("bm", "0");
				register_map.put("cp", "null");
				register_map.put("tut2", "null");
				register_map.put("tut3", "null");
				register_map.put("ml", "null");
				register_map.put("tut", "null");
				register_map.put("wt", "0");
				register_map.put("wd", "null");
				register_map.put("wh", "0");
				register_map.put("empln", "null");
				register_map.put("dt", "null");
				register_map.put("td", "0");
				register_map.put("cars", "0");
				register_map.put("bl", "1");
				armordamage = new HashMap<>();
				armordamage.put("a1d", "0");
				armordamage.put("a2d", "0");
				armordamage.put("a3d", "0");
				armordamage.put("a4d", "0");
				armordamage.put("a5d", "0");
				armordamage.put("w6d", "0");
				register_map.put("th", "0");
				register_map.put("tm", "0");
				register_map.put("wm", "0");
				register_map.put("emp", "null");
				register_map.put("wrk", "null");
				register_map.put("sal", "null");
				register_map.put("tr", "0");
				register_map.put("str", "300");
				register_map.put("m", "0");
				register_map.put("dam", "0");
				register_map.put("g", "0");
				register_map.put("me", "0");
				register_map.put("fl", "15");
				register_map.put("fld", "null");
				register_map.put("wch", "null");
				items_map = new HashMap<>();
				items_map.put("b", "5");
				items_map.put("f", "0");
				items_map.put("c", "0");
				items_map.put("a", "0");
				items_map.put("p", "0");
				items2_map = new HashMap<>();
				items2_map.put("b", "0");
				items2_map.put("f", "0");
				items2_map.put("c", "0");
				items2_map.put("a", "0");
				items2_map.put("p", "0");
				armorequip = new HashMap<>();
				armorequip.put("a1", "null");
				armorequip.put("a2", "null");
				armorequip.put("a3", "null");
				armorequip.put("a4", "null");
				armorequip.put("a5", "null");
				armorequip.put("w", "null");
				career = new HashMap<>();
				career.put("carn", "null");
				career.put("carr", "null");
				career.put("card", "null");
				register_map.put("i", new Gson().toJson(items_map));
				register_map.put("i2", new Gson().toJson(items2_map));
				register_map.put("w", "null");
				register_map.put("ai", "null");
				register_map.put("arm", new Gson().toJson(armorequip));
				register_map.put("armd", new Gson().toJson(armordamage));
				register_map.put("da1", "0");
				register_map.put("da2", "0");
				register_map.put("da3", "0");
				register_map.put("da4", "0");
				register_map.put("da5", "0");
				register_map.put("daw", "0");
				achiementsmap = new HashMap<>();
				achiementsmap.put("ach1", "null");
				achiementsmap.put("ach2", "null");
				achiementsmap.put("ach3", "null");
				achiementsmap.put("ach4", "null");
				achiementsmap.put("ach5", "null");
				achiementsmap.put("ach6", "null");
				achiementsmap.put("ach7", "null");
				achiementsmap.put("ach8", "null");
				achiementsmap.put("ach9", "null");
				achiementsmap.put("ach10", "null");
				achiementsmap.put("ach11", "null");
				achiementsmap.put("ach12", "null");
				register_map.put("ach", new Gson().toJson(achiementsmap));
				register_map.put("car", "null");
				// Writes go to the same four nodes and keys as in _complete_register.
				userlistinfo.child(username.getText().toString().toUpperCase()).updateChildren(register_map);
				bupacc.child(username.getText().toString().toUpperCase()).updateChildren(register_map);
				usersmap = new HashMap<>();
				usersmap.put("u", username.getText().toString().toUpperCase());
				userlist.child(username.getText().toString().toUpperCase()).updateChildren(usersmap);
				battlesmap = new HashMap<>();
				battlesmap.put("b", "null");
				battlesmap.put("bw", "null");
				battlesmap.put("pd", "0");
				battlesmap.put("as", "null");
				battlesmap.put("u", username.getText().toString().toUpperCase());
				battlesmap.put("c", countryselected);
				battlesmap.put("d", "null");
				battles.child(username.getText().toString().toUpperCase()).updateChildren(battlesmap);
				// Empties the scratch maps after the update calls, as _complete_register does.
				register_map.clear();
				items_map.clear();
				usersmap.clear();
				battlesmap.clear();
				armorequip.clear();
				armorequip.clear();
				career.clear();
				achiementsmap.clear();
			}
			else {
				_custom_toast("User Doesn't Exist");
			}
		}
		else {
			_custom_toast("Enter Username Of Recruiter");
		}
	}
	
	
	/**
	 * Runs when the welcome flag is unset or no username is stored, so every launch without stored
	 * credentials shows the dialog again. It appears 1500 ms later and cannot be cancelled by
	 * touching outside it or by pressing back.
	 */
	private void _welcome_dialog() {
		if (data.getString("welcomedialog", "").equals("") || data.getString("username", "").equals("")) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Any exception while building or showing the dialog is caught, and the dialog
					// is then not shown.
					try {
						// create a dialog builder
						AlertDialog.Builder builder = new AlertDialog.Builder(SignupSigninActivity.this);
						// inflate the dialog layout
						View createview = getLayoutInflater().inflate(R.layout.welcome_dialog_layout, null);
						builder.setView(createview);
						// create the dialog
						final AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.show();
						// find views
						LinearLayout linear = createview.findViewById(R.id.welcomebackground);
						TextView confirm = createview.findViewById(R.id.confirmwelcome);
						TextView privacy = createview.findViewById(R.id.privacy);
						// set listeners
						privacy.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Opens PrivacyPolicy through the shared intent and finishes this
								// screen.
								intent.setClass(SignupSigninActivity.this, PrivacyPolicy.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						});
						confirm.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Only the confirm button closes the dialog. It records
								// welcomedialog, so later launches that also have a stored
								// username skip the dialog.
								dialog.dismiss();
								data.edit().putString("welcomedialog", "true").commit();
							}
						});
						// modify views
						_round_corners_white(linear);
						_round_corners_white(confirm);
						_black_corners(privacy);
						confirm.setTypeface(Typeface.createFromAsset(SignupSigninActivity.this.getAssets(), "fonts/font1.ttf"), 0);
						// With no privacyconfirmed value stored, the confirm button is hidden and
						// disabled, which leaves the dialog with no way to close other than the
						// privacy button.
						if (data.getString("privacyconfirmed", "").equals("")) {
							confirm.setEnabled(false);
							confirm.setVisibility(View.GONE);
						}
						else {
							if (data.getString("privacyconfirmed", "").equals("true")) {
								confirm.setVisibility(View.VISIBLE);
							}
						}
					} catch (Exception e) {
					}
				}
			}, 1500);
		}
	}
	
	
	/**
	 * Same style as _set_rounded_corners, used for the welcome dialog's background and its confirm
	 * button.
	 */
	private void _round_corners_white(final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#FFFFFF"));
		gd.setCornerRadius((float)8);
		gd.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(gd);
		_view.setElevation((float)10);
	}
	
	
	/**
	 * Grey #455A64 fill with radius 25 and a 2 pixel black outline, used for the privacy button.
	 */
	private void _black_corners(final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor("#455A64"));
		gd.setCornerRadius((float)25);
		gd.setStroke(2, Color.parseColor("#000000"));
		_view.setBackground(gd);
		_view.setElevation((float)10);
	}
	
}

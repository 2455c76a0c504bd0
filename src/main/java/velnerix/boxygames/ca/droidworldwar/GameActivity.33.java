package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	private TextView day_started;
	private double tutorialclicks = 0;
	private ArrayList<String> daystarted;
	private ArrayList<String> wday;
	private String weeklychallenge = "";
	private double weeklychallengeday = 0;
	private ArrayList<HashMap<String, Object>> warinfomap;
	private DatabaseReference warinfo;
	private DatabaseReference userlistinfo;
	private ArrayList<String> canada_;
	private ArrayList<String> usa_;
	private ArrayList<String> uk_;
	private ArrayList<String> weeklychallengestring = new ArrayList<>();
	private ArrayList<String> weeklychallengenum = new ArrayList<>();
	private ArrayList<String> weeklychallengecanada = new ArrayList<>();
	private ArrayList<String> weeklychallengeusa = new ArrayList<>();
	private ArrayList<String> weeklychallengeuk = new ArrayList<>();

	private double weeklychalcanada = 0;
	private double weeklychalusa = 0;
	private double weeklychaluk = 0;

	private String weeklychallengeconfirmation = "";
	private double summarydamage = 0;
	private HashMap<String, Object> updateuser;
	private double gold_num;
	private String usernamestr;
	private String country_str;
	private double warinfonum;
	private double canadadamage;
	private double usadamage;
	private double ukdamage;
	private String warday_str;
	private double setwardaynum;

	private Intent i;
	private SharedPreferences data;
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
						tutorialdialogtxt.setText("THIS IS YOUR DROIDS EQUIPMENT STATS".toUpperCase());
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
			_weekwarwon_dialog();
		}
	}

	private void _weekwarwon_dialog() {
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
}

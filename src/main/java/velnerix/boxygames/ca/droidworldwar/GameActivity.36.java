package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private HashMap<String, Object> updateuser;
	private HashMap<String, Object> resetfood;
	
	private SharedPreferences data;
	private Calendar cal;
	private Intent i;
	
	private String rank_str;
	
	private DatabaseReference userlistinfo;
	
	private String usernamestr;
	
	private double money_num;
	private double gold_num;
	private double freemoney;
	
	private double bread;
	private double chicken;
	private double apple;
	private double potatoe;
	private double fish;
	
	private String rank_str_increase;
	
	private String carepackday;
	private String tutorialstr;
	
	private double papple;
	private double pbread;
	
	private double freegold;
	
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
					_RadiusShape("#FFFFFF", (double)90, (double)8, (double)90, (double)8, bg);
					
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
						_RadiusShape("#FFFFFF", (double)90, (double)90, (double)90, (double)8, bg);
						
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
					_RadiusShape("#FFFFFF", (double)90, (double)90, (double)90, (double)8, bg);
					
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
					_RadiusShape("#FFFFFF", (double)90, (double)90, (double)90, (double)8, bg);
					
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
}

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
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private SharedPreferences data;
	private double tutorialclicks = 0.0;
	private String ceositems = "";
	private String tutorial2 = "";
	private String usernamestr;
	private String country_str;
	private String employer_name;
	private HashMap<String, Object> reset;
	private String mycareerr;
	private String tutorialstr;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> users;
	private ArrayList<HashMap<String, Object>> defenders_itemlist;
	private Intent i;
	private DatabaseReference userlistinfo;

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
}

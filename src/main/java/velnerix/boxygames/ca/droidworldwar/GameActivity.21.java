package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Game screen. It also listens for rewarded video events. The part shown runs the first-run
 * tutorial, whose progress is kept in data as the string "true" under the keys "t1" to "t9".
 */
public class GameActivity extends AppCompatActivity  implements RewardedVideoAdListener {
	
	private String tutorialstr;
	/**
	 * Tap counter shared by every tutorial dialog. It is 0 when idle, becomes 1 when a dialog
	 * opens and goes up by one per tap. It goes back to 0 when a step finishes. It is a double but
	 * only holds small whole numbers, so the == tests are exact.
	 */
	private double tutorialclicks = 0;
	private double chicken;
	private double apple;
	
	private TextView attack_practice;

	private LinearLayout workbg;
	private LinearLayout fightbg;
	private LinearLayout profile_bg;
	private LinearLayout train_bg;

	private Button train_button;
	private TextView home_button;
	private TextView chat_button;
	private TextView items_button;
	
	private TextView fightbutton1hit;
	private TextView fightbutton_multihit;
	private TextView itemsupgraded_battlebutton;

	/**
	 * Reused to restart this activity at the end of the t8 and t9 steps.
	 */
	private Intent i;
	
	/**
	 * Holds the tutorial flags. Each key is either missing or "" for not done, or "true" for done.
	 */
	private SharedPreferences data;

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
}

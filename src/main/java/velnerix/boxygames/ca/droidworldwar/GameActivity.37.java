package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.HashMap;

/**
 * Game screen. It also receives rewarded video callbacks, and the ones shown here do nothing.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private Intent i;
	private SharedPreferences data;
	private HashMap<String, Object> reset;
	private String attackerstring = "";
	private String usernamestr;

	private DatabaseReference userlistinfo;
	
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
									data.edit().remove("click1").commit();
									data.edit().remove("click2").commit();
									data.edit().remove("click3").commit();
									data.edit().remove("click4").commit();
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
}

package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Main game screen. The tutorial part is a chain of dialogs, one step per call, with progress kept
 * as keys in data.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	

	/**
	 * Holds tutorial progress as string keys tut1main to tut7main and click1 to click5. Each key
	 * is either "true" or absent.
	 */
	private SharedPreferences data;
    /**
     * A single Intent reused for every restart of this activity.
     */
    private Intent i;
    private String country_str;

    private TextView home_button;
	private TextView chat_button;
	private TextView market_button;
	private Button profile_button;
	private TextView player_stats;
	private TextView ranking_button;
	private LinearLayout profile_bg;
	private TextView upgraded_items_main;
	private TextView tasks_button;
	private TextView items_button_main;
	private TextView my_career;
	private TextView myequipment;
	private ImageView clockimg;
	private LinearLayout fightbg;
	private LinearLayout warstatsview;
	private LinearLayout train_bg;
	private LinearLayout workbg;
	private DrawerLayout _drawer;
	private TextView equipment_button;
	private TextView levelsbutton;
    private TextView achievement_button;
    /**
     * The tutorial runs only while this holds the text "null".
     */
    private String tutorialstr;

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

}

package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen that shows player stats, a food dialog, training results and a rank badge, and
 * writes changes to the player's record under the upper-cased username.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {


    private String usernamestr;

    private double level_num;
    private double xp1_num;
    private double xp2_num;
    private double gold_num;
    private double food_number;
    private String mycareerr;
    private String rank_str;
    private double health_num;
    private double attack_num;
    private String item_used;
    private String foodday;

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
    private double itemsize;

    private TextView youmadethecompany;
    private TextView yougained;
    private TextView comeback;
    private TextView fightbutton1hit;
    private TextView player_health;
    private LinearLayout fightbg;
    private TextView training_session;

    private double strength_gained;

    private HashMap<String, Object> strengthmap;
    private HashMap<String, Object> reset;

    private ArrayList<HashMap<String, Object>> players_itemlist;
    private ArrayList<String> b;
    private ArrayList<String> a;
    private ArrayList<String> f;
    private ArrayList<String> c;
    private ArrayList<String> p;
    private ArrayList<String> c2;

    private Intent i;
    private DatabaseReference userlistinfo;
    private Calendar foodcal;

    private Timer _timer;

    private TimerTask setdata;
    private ImageView _drawer_rank_image;


    /**
     * Gold charged for the food-limit boost. It is set only when the items dialog is built with a
     * limit below 15, and it stays 0 until then.
     */
    private double boostfood = 0;
    /**
     * Food-limit costs shown on the five item tiles. They print through String.valueOf(double), so
     * 2 shows as "-2.0 FL".
     */
    private double foodup1 = 0;
    private double foodup2 = 0;
    private double foodup3 = 0;
    private double foodup4 = 0;
    private double foodup5 = 0;


    /**
     * Builds and shows the food dialog: item counts, each item's limit cost, current health and
     * the option to buy the limit back up to 15.
     */
    private void _upgraded_items_dialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(GameActivity.this);
                View inflate = getLayoutInflater().inflate(R.layout.items2, null);
                dialog.setView(inflate);
                AlertDialog alertDialog = dialog.create();

                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.setCancelable(true);
                // The window background is transparent, so only the inflated layout's own shape
                // shows around the panel.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();


                final TextView boostfoodfuck = (TextView) inflate.findViewById(R.id.boost_foodlimit);
                final TextView requiresText = (TextView) inflate.findViewById(R.id.boostfoodrequires);

                final LinearLayout linearmainbg = (LinearLayout) inflate.findViewById(R.id.linearmainbg);
                LinearLayout breadbg = (LinearLayout) inflate.findViewById(R.id.breadbg);
                ImageView breadImage = (ImageView) inflate.findViewById(R.id.breadimg);
                TextView bread_num = (TextView) inflate.findViewById(R.id.bread_num);
                LinearLayout applebg = (LinearLayout) inflate.findViewById(R.id.applebg);
                ImageView appleImage = (ImageView) inflate.findViewById(R.id.appleimg);
                TextView apple_num = (TextView) inflate.findViewById(R.id.apple_num);
                LinearLayout fish_bg = (LinearLayout) inflate.findViewById(R.id.fish_bg);
                ImageView fishImage = (ImageView) inflate.findViewById(R.id.fishimg);
                TextView fishnum = (TextView) inflate.findViewById(R.id.fishnum);
                LinearLayout chicken_bg = (LinearLayout) inflate.findViewById(R.id.chicken_bg);
                LinearLayout potatoes_bg = (LinearLayout) inflate.findViewById(R.id.potatoes_bg);
                ImageView chickenImage = (ImageView) inflate.findViewById(R.id.chicken_img);
                TextView chicken_num = (TextView) inflate.findViewById(R.id.chicken_num);
                ImageView potatoImage = (ImageView) inflate.findViewById(R.id.potatoes_img);
                TextView potatoe_num = (TextView) inflate.findViewById(R.id.potatoe_num);
                TextView foodlimit = (TextView) inflate.findViewById(R.id.foodlimittext);
                final TextView exitfoodbutton = (TextView) inflate.findViewById(R.id.exitfood2);
                final ImageView itemshealthbarimage = (ImageView) inflate.findViewById(R.id.itemshealthbarimg);
                final TextView healthtxt = (TextView) inflate.findViewById(R.id.itemshealthtxt);

                final TextView costText1 = (TextView) inflate.findViewById(R.id.c1);
                final TextView costText2 = (TextView) inflate.findViewById(R.id.c2);
                final TextView costText3 = (TextView) inflate.findViewById(R.id.c3);
                final TextView costText4 = (TextView) inflate.findViewById(R.id.c4);
                final TextView costText5 = (TextView) inflate.findViewById(R.id.c5);

                // Pushes the panel down by one full display height so it starts off-screen before
                // the slide-up runs.
                linearmainbg.setTranslationY(linearmainbg.getTranslationY() + SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));

                // Slide the dialog in from below the screen
                _dialog_slide_up(linearmainbg);

                exitfoodbutton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        _allbutton_animation(exitfoodbutton);
                        _dialog_slide_out(linearmainbg);
                        // The dismiss waits 500 ms so the slide-out can play while the window is
                        // still open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alertDialog.dismiss();
                            }
                        }, 500);

                    }
                });
                boostfoodfuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _allbutton_animation(boostfoodfuck);

                        // Same as gold_num >= 15 - food_number. With a limit of 9, at least 6 gold
                        // is needed.
                        if (gold_num > 15 - food_number || gold_num == 15 - food_number) {
                            _custom_toast(("You Boosted Your Daily Food Limit"));
                            // The dialog closes before the write, and the write goes to Firebase
                            // without waiting for a result.
                            alertDialog.dismiss();
                            reset = new HashMap<>();
                            // The limit is stored as the string "15", while the new gold total is
                            // stored as a number.
                            reset.put("fl", "15");
                            // Charges boostfood, which was fixed when the dialog was built, not
                            // recomputed from the current limit.
                            reset.put("g", (gold_num - boostfood));
                            // updateChildren changes only the "fl" and "g" keys and leaves the
                            // rest of the player record as it is.
                            userlistinfo.child(usernamestr.toUpperCase().toString()).updateChildren(reset);
                            reset.clear();
                        } else if (gold_num < 15 - food_number) {
                            _custom_toast("You Don't Have Enough Gold To Boost Your Limit".toUpperCase());
                        }

                    }
                });
                // Item tiles get click listeners only if the limit is above zero when the dialog
                // opens. With a limit of 0 they stay inert for the life of this dialog.
                if (food_number > 0) {
                    potatoes_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(potatoes_bg);
                            // The recorded name differs from the tile: the potato tile records
                            // "frenchfries". Keep the string exactly as it is.
                            item_used = "frenchfries";
                            _set_health();
                            // Counts come from the "2" fields and are cut to whole numbers, so 3.7
                            // shows "3".
                            potatoe_num.setText(String.valueOf((long) (potatoe2)));
                            // Fight controls are re-shown only above 5 health. They are never
                            // hidden here when health is 5 or less.
                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);


                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            // The literal string "null" marks a food day that was never set, and
                            // it always leads to a reset.
                            if (!foodday.equals("null")) {
                                // The food day is the month abbreviation plus a two-digit day, for
                                // example "Mar07". It carries no year, and the month text follows
                                // the default locale. A match recomputes the limit; any other
                                // value resets the day first.
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    // The ".00" pattern drops the leading zero below 1, so 0.5
                                    // shows ".50" and 12 shows "12.00".
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    // The reset must run before _setfood() so the limit is
                                    // recomputed for the new day.
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    breadbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(breadbg);
                            item_used = "biscuits";
                            _set_health();
                            bread_num.setText(String.valueOf((long) (bread2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }

                        }
                    });
                    applebg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(applebg);
                            item_used = "banana";
                            _set_health();

                            apple_num.setText(String.valueOf((long) (apple2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    fish_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(fish_bg);
                            item_used = "crablegs";
                            _set_health();

                            fishnum.setText(String.valueOf((long) (fish2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });
                    chicken_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _allbutton_animation(chicken_bg);
                            item_used = "beef";
                            _set_health();

                            chicken_num.setText(String.valueOf((long) (chicken2)));

                            if (health_num > 5) {
                                fightbutton1hit.setVisibility(View.VISIBLE);
                                fightbutton1hit.setEnabled(true);
                                fightbg.setVisibility(View.VISIBLE);
                            }
                            player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
                            if (!foodday.equals("null")) {
                                if (foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime())))) {
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                } else {
                                    _reset_food_day();
                                    _setfood();
                                    foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                    _set_healthbar_items(itemshealthbarimage);
                                    healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                                }
                            } else {
                                _reset_food_day();
                                _setfood();
                                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
                                _set_healthbar_items(itemshealthbarimage);
                                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
                            }
                        }
                    });

                }
                // Show the food-limit cost of each item

                if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
                    costText1.setText("-".concat(String.valueOf(foodup1).concat(" FL")));
                } else {
                    costText1.setText("-".concat(String.valueOf(foodup1).concat(" FL")));
                }
                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText2.setText("-".concat(String.valueOf(foodup2).concat(" FL")));
                } else {
                    costText2.setText("-".concat(String.valueOf(foodup2).concat(" FL")));
                }

                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText3.setText("-".concat(String.valueOf(foodup3).concat(" FL")));
                } else {
                    costText3.setText("-".concat(String.valueOf(foodup3).concat(" FL")));
                }
                if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
                    costText4.setText("-".concat(String.valueOf(foodup4).concat(" FL")));
                } else {
                    costText4.setText("-".concat(String.valueOf(foodup4).concat(" FL")));
                }

                if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
                    costText5.setText("-".concat(String.valueOf(foodup5).concat(" FL")));
                } else {
                    costText5.setText("-".concat(String.valueOf(foodup5).concat(" FL")));
                }

                // Offer the limit boost only while the daily food limit is below 15
                if (food_number == 15) {
                    boostfoodfuck.setVisibility(View.GONE);
                    requiresText.setVisibility(View.GONE);
                } else if (food_number < 15) {
                    boostfoodfuck.setVisibility(View.VISIBLE);
                    requiresText.setVisibility(View.VISIBLE);
                    // Example: a limit of 9 gives a boost cost of 6 and "Requires 6 gold".
                    boostfood = 15 - food_number;
                    // The label truncates the cost. With a limit of 9.5 it reads "Requires 5
                    // gold", while the button needs 5.5.
                    requiresText.setText("Requires ".concat((String.valueOf((long) (15 - food_number)).concat(" gold"))));
                }


                _set_healthbar_items(itemshealthbarimage);
                healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));


                // The font is loaded from assets again on every call.
                exitfoodbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);
                boostfoodfuck.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), Typeface.BOLD);
                _black_corners(exitfoodbutton);
                _black_corners(breadbg);
                _black_corners(applebg);
                _black_corners(fish_bg);
                _black_corners(chicken_bg);
                _black_corners(potatoes_bg);
                _round_corners_white(appleImage);
                _round_corners_white(fishImage);
                _round_corners_white(chickenImage);
                _round_corners_white(potatoImage);
                _round_corners_white(breadImage);
                _black_corners(boostfoodfuck);
                // Sets the initial counts. The tile listeners refresh their own count after each
                // use.
                bread_num.setText(String.valueOf((long) (bread2)));
                apple_num.setText(String.valueOf((long) (apple2)));
                fishnum.setText(String.valueOf((long) (fish2)));
                chicken_num.setText(String.valueOf((long) (chicken2)));
                potatoe_num.setText(String.valueOf((long) (potatoe2)));
                foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));

}

    /**
     * Rebuilds the item string lists from players_itemlist, then parses the first entry of each
     * list into the item fields after 20 ms on the UI thread.
     */
    private void _set_items() {
        b.clear();
        a.clear();
        f.clear();
        c.clear();
        p.clear();

            itemsize = 0d;
            // Every map in players_itemlist must hold the keys b, a, f, c and p. A missing key
            // throws NullPointerException on toString().
            for (int i = 0; i<players_itemlist.size(); i ++ ){
                b.add(players_itemlist.get((int)itemsize).get("b").toString());
                a.add(players_itemlist.get((int)itemsize).get("a").toString());
                f.add(players_itemlist.get((int)itemsize).get("f").toString());
                c.add(players_itemlist.get((int)itemsize).get("c").toString());
                p.add(players_itemlist.get((int)itemsize).get("p").toString());
            }
        // setdata is a shared field and is replaced here. A task already handed to _timer still
        // runs.
        setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only index 0 is read. An empty players_itemlist throws
                                // IndexOutOfBoundsException here, and non-numeric text throws
                                // NumberFormatException.
                                bread = Double.parseDouble(b.get(0));
                                apple = Double.parseDouble(a.get(0));
                                fish = Double.parseDouble(f.get(0));
                                chicken = Double.parseDouble(c.get(0));
                                potatoe = Double.parseDouble(p.get(0));

                            }
                        });
                    }
                };
                // schedule throws IllegalStateException if _timer has already been cancelled.
                _timer.schedule(setdata, 20);


    }

    /**
     * Saves attack, both xp values and level as whole-number strings, then hides the training
     * result texts after 10 seconds.
     */
    private void _set_strength() {
        strengthmap = new HashMap<>();
        // Gained strength is added before truncating: 12 + 3.6 is stored as "15".
        strengthmap.put("atk", String.valueOf((long) (attack_num + strength_gained)));
        strengthmap.put("xp1", String.valueOf((long)(xp1_num)));
        strengthmap.put("xp2", String.valueOf((long)(xp2_num)));
        strengthmap.put("l", String.valueOf((long)(level_num)));
        // The record key is the upper-cased username, the same key the food boost writes to.
        userlistinfo.child(usernamestr.toUpperCase())
                .updateChildren(strengthmap);
        // The fields above are written as strings, unlike the numeric gold written by the boost.
        strengthmap.clear();
        setdata = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       // The task runs on the timer thread, so the view changes are posted to the
                       // UI thread.
                       youmadethecompany.setVisibility(View.GONE);
                       yougained.setVisibility(View.GONE);
                       comeback.setVisibility(View.GONE);
                       training_session.setVisibility(View.GONE);
                    }
                });
            }
        };
        _timer.schedule(setdata, 10000);
    }


    /**
     * Sets the drawer badge from rank_str. Rookie and Private share one image. A rank not listed
     * leaves the current image unchanged, and a null rank_str throws NullPointerException.
     */
    private void _set_rank_imgs() {
        if (!rank_str.equals("Rookie") && !rank_str.equals("Private")) {
                if (rank_str.equals("Private First Class")) {
                    _drawer_rank_image.setImageResource(R.drawable.privatefirstclass);
                } else if (rank_str.equals("Corporal")) {
                    _drawer_rank_image.setImageResource(R.drawable.corporal);
                } else if (rank_str.equals("Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeant);
                } else if (rank_str.equals("Staff Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.staffsergeant);
                } else if (rank_str.equals("Sergeant First Class")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantfirstclass);
                } else if (rank_str.equals("Master Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.mastersergeant);
                } else if (rank_str.equals("First Sergeant")) {
                    _drawer_rank_image.setImageResource(R.drawable.firstsergeant);
                } else if (rank_str.equals("Sergeant Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantmajor);
                } else if (rank_str.equals("Command Sergeant Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.commandsergeantmajor);
                } else if (rank_str.equals("Sergeant Major of the Army")) {
                    _drawer_rank_image.setImageResource(R.drawable.sergeantarmymajor);
                } else if (rank_str.equals("Second Lieutenant")) {
                    _drawer_rank_image.setImageResource(R.drawable.seconlieutenant);
                } else if (rank_str.equals("First Lieutenant")) {
                    _drawer_rank_image.setImageResource(R.drawable.firstlieutenant);
                } else if (rank_str.equals("Captain")) {
                    _drawer_rank_image.setImageResource(R.drawable.captain);
                } else if (rank_str.equals("Major")) {
                    _drawer_rank_image.setImageResource(R.drawable.major);
                } else if (rank_str.equals("Lieutenant Colonel")) {
                    _drawer_rank_image.setImageResource(R.drawable.lieutenantcolonel);
                } else if (rank_str.equals("Brigadier General")) {
                    _drawer_rank_image.setImageResource(R.drawable.brigadiergeneral);
                } else if (rank_str.equals("Major General")) {
                    _drawer_rank_image.setImageResource(R.drawable.majorgeneral);
                } else if (rank_str.equals("Lieutenant General")) {
                    _drawer_rank_image.setImageResource(R.drawable.lieutenantgeneral);
                } else if (rank_str.equals("General")) {
                    _drawer_rank_image.setImageResource(R.drawable.generall);
                } else if (rank_str.equals("General of the Army")) {
                    _drawer_rank_image.setImageResource(R.drawable.generalofarmy);
                } else if (rank_str.equals("Master Of War")) {
                    _drawer_rank_image.setImageResource(R.drawable.masterofwarnew);
                }
        } else {
            _drawer_rank_image.setImageResource(R.drawable.privaterank);
        }
    }
    
}

package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.HashMap;

// This file is an excerpt of the GameActivity class. It holds the view fields and the
// methods that load war information from the database and apply fonts to the screen.
// Members used here but declared elsewhere in the class:
//   private void _setwar_day()
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	/**
	 * warday_str, the three damage values and setwardaynum are copies of entry 0 of the war node,
	 * set in _set_war_info.
	 */
	private String warday_str;
	private double canadadamage;
	private double usadamage;
	private double ukdamage;
	private double warinfonum;
	/**
	 * Each entry holds the text of one field from one war child. See _set_war_info for the index
	 * alignment among uk_, usa_, canada_, daystarted and wday.
	 */
	private ArrayList<String> uk_;
	private ArrayList<String> usa_;
	private ArrayList<String> canada_;
	private ArrayList<String> wday;
    private ArrayList<String> daystarted;
    private double setwardaynum;
	/**
	 * Raw children of the war node as key-to-value maps, in snapshot order. The list is replaced
	 * on every read.
	 */
	private ArrayList<HashMap<String, Object>> warinfomap;
    private Intent i;
    private TextView day_started;
    private TextView date_n_time;
    private TextView tasks_text;
    private TextView tempattack_text;
    private TextView defendersdamage;
    private TextView defenderscountry;
    private TextView defenderslvl;
    private TextView defendersname;
    private TextView player_stats;
    private TextView itemsupgraded_battlebutton;
    private TextView player_health;
    private TextView upgraded_items_main;
    private TextView items_button_main;
    private TextView myprofile_button;
    private TextView tasks_button;
    private TextView chat_button;
    private TextView equipment_button;
    private TextView attack_practice;
    private TextView stat_button;
    private TextView home_button;
    private TextView allequip;
    private TextView exitmyarmorlist;
    private TextView weeklywartxt;
    private TextView employeeinfo_changesalary;
    private TextView employeeinfo_production;
    private TextView exit_employeeinfo;
    private TextView exitequipmentview;
    private TextView exitproduction;
    private TextView backbuttoncareer;
    private TextView withdraw_money_button;
    private TextView upgrade_business;
    private TextView add_money_button;
    private TextView exitmyequipment;
    private TextView exitcoworkersemployees;
    private TextView exitmyemployees;
    private TextView coworkers_button;
    private TextView quit_job;
    private TextView playerstatstext;
    private TextView levelsstext;
    private TextView rankstext;
    private TextView achievetext;
    private TextView achievement_button;
    private TextView levelsbutton;
    private TextView ranking_button;
    private TextView myequip;
    private TextView myequipment;
    private TextView employernametxt;
    private TextView myworkers_txt;
    private Button work;
    private Button training_button;
    private TextView fightbutton_multihit;
    private TextView fightbutton1hit;
    private TextView foodmarkettxt;
    private TextView exitbattle;
    private TextView battle_txt;
    private TextView freegold_button;
    private TextView freerank_button;
    private TextView sellgold_button;
    private TextView sellitems_button;
    private TextView items_button;
    private TextView play_market_button;
    private TextView monetary_market_button;
    private TextView job_market_button;
    private TextView armormarket_button;
    private TextView recruit_friend_butt;
    private TextView foodmarket_button;
    private TextView itemnametxt;
    private TextView sell_quantity;
    private TextView pricetxt;
    private TextView post_item_button;
    private TextView market_button;
    private TextView upgradeequiparmor1;
    private TextView upgradeequiparmor2;
    private TextView upgradeequiparmor3;
    private TextView upgradeequiparmor4;
    private TextView upgradeequiparmor5;
    private TextView upgradeequipweapon;
    private TextView equiparmor1;
    private TextView equiparmor2;
    private TextView equiparmor3;
    private TextView equiparmor4;
    private TextView equiparmor5;
    private TextView equipweapon;
    private TextView my_career;
    private TextView myemployees_button;
    private TextView work_career;
    private TextView switch_career_path;
    private TextView choose_career_button;
    private TextView businessname;
    private TextView completejobpost;
    private TextView postjob_button;
    private TextView coworkeremployertxt;
    private TextView coworker_txt;
    private TextView combinearmor;
    private TextView cancelcombine;
    /**
     * This is read once per _set_war_info call, and each call registers a fresh one-shot listener.
     */
    private DatabaseReference warinfo;

    /**
     * Reads the war node once through a single-value listener and does not keep watching it. The
     * result arrives later in onDataChange, so the lists and fields are not filled when this
     * method returns. Firebase delivers the callback on the main thread, so the view update in it
     * needs no thread hop.
     */
    private void _set_war_info () {
        warinfo.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot _dataSnapshot) {

                // A new list is built on every call instead of clearing the old one, so a list
                // handed out earlier is not changed by a later read.
                warinfomap = new ArrayList<HashMap<String, Object>>();
                // If one child fails to convert, the catch ends the whole loop. Children read
                // before the failure stay in warinfomap, and the code below runs on that shorter
                // list.
                try {
                    GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                    for (DataSnapshot _data : _dataSnapshot.getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        warinfomap.add(_map);
                    }
                }
                catch (Exception _e) {
                    _e.printStackTrace();
                }

                // The lists are cleared before refilling so that repeated calls replace the data
                // rather than append to it.
                canada_.clear();
                usa_.clear();
                uk_.clear();
                daystarted.clear();
                wday.clear();

                warinfonum = 0;
                // The five lists stay index-aligned: position k in canada_, usa_, uk_, daystarted
                // and wday all come from the k-th child in snapshot order. Every child must carry
                // "c", "u", "uk", "d" and "wd", because toString() on a missing key throws
                // NullPointerException.
                for(int _repeat41 = 0; _repeat41 < (int)(warinfomap.size()); _repeat41++) {

                    canada_.add(warinfomap.get((int)warinfonum).get("c").toString());
                    usa_.add(warinfomap.get((int)warinfonum).get("u").toString());
                    uk_.add(warinfomap.get((int)warinfonum).get("uk").toString());
                    daystarted.add(warinfomap.get((int)warinfonum).get("d").toString());
                    wday.add(warinfomap.get((int)warinfonum).get("wd").toString());
                    // warinfonum advances in step with _repeat41, so both hold the same index on
                    // every pass. It is a double, so it is cast to int for get().
                    warinfonum++;
                }

                // Entry 0 is read without a size check, so the node must hold at least one child.
                // With none, get(0) throws IndexOutOfBoundsException inside the callback. For
                // example, "d" = "12" shows "Day: 12" and sets setwardaynum to 12.0.
                day_started.setText("Day: ".concat(warinfomap.get((int)0).get("d").toString()));
                // "c", "u", "uk" and "d" go through toString() before parseDouble, so they may be
                // stored as numbers or as numeric text. Any other text throws
                // NumberFormatException, and then the later fields and _setwar_day() are skipped.
                canadadamage = Double.parseDouble(warinfomap.get((int)0).get("c").toString());
                usadamage = Double.parseDouble(warinfomap.get((int)0).get("u").toString());
                ukdamage = Double.parseDouble(warinfomap.get((int)0).get("uk").toString());
                setwardaynum = Double.parseDouble(warinfomap.get((int)0).get("d").toString());
                warday_str = warinfomap.get((int)0).get("wd").toString();
                // This runs only after all five values from entry 0 are assigned, so any read of
                // those fields here sees this snapshot and not an earlier one.
                _setwar_day();
            }
            // A cancelled or denied read changes nothing: the lists, the damage fields and the day
            // label keep their previous values.
            @Override
            public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    /**
     * Every view named here must already be bound before this is called, or setTypeface throws
     * NullPointerException. Each line loads its own Typeface from assets, and a missing asset path
     * makes createFromAsset throw.
     */
    private void _set_fonts () {
        // Information labels use font2 with style 0, which is Typeface.NORMAL.
        day_started.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        date_n_time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        tasks_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        player_health.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        tempattack_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defendersdamage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defenderscountry.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defenderslvl.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        defendersname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font2.ttf"), 0);
        // Buttons and headings use font1 with style 1, which is Typeface.BOLD. Android synthesizes
        // bold when the font file has no bold face.
        attack_practice.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        allequip.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyarmorlist.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        weeklywartxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employeeinfo_changesalary.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employeeinfo_production.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exit_employeeinfo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitequipmentview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitproduction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        backbuttoncareer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        withdraw_money_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgrade_business.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        add_money_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyequipment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitcoworkersemployees.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitmyemployees.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworkers_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        quit_job.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        playerstatstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        levelsstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        rankstext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        achievetext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        achievement_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        levelsbutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        ranking_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        player_stats.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myequip.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myequipment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        employernametxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myworkers_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        // work and training_button are Buttons rather than TextViews. Button extends TextView, so
        // it takes the same two-argument setTypeface call.
        work.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        training_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        fightbutton_multihit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        fightbutton1hit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        foodmarkettxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        exitbattle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        battle_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        itemsupgraded_battlebutton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        items_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgraded_items_main.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        items_button_main.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myprofile_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        stat_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        job_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        armormarket_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        recruit_friend_butt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        freegold_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        freerank_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sellgold_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sellitems_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        play_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        monetary_market_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        foodmarket_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        itemnametxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        sell_quantity.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        pricetxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        post_item_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equipment_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        tasks_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        chat_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        home_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequiparmor5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        upgradeequipweapon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equiparmor5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        equipweapon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        my_career.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        myemployees_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        work_career.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        switch_career_path.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        choose_career_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        businessname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        completejobpost.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        postjob_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworkeremployertxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        coworker_txt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        combinearmor.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
        cancelcombine.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
    }
}

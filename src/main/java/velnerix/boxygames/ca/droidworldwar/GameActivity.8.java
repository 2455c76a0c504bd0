package velnerix.boxygames.ca.droidworldwar;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private TextView _drawer_citizenshiptxt,_drawer_healthtxt,_drawer_moneytxt
    ,_drawer_goldbarstxt,_drawer_xptxt,_drawer_xpnumber,_drawer_lvl_number,_drawer_rank,_drawer_username,_drawer_signout_button
    ,_drawer_ranknumber,_drawer_ranktxt;
    private ImageView _drawer_profile_pic,_drawer_flag;
    private ScrollView _drawer_vscroll1;
    private TextView battle_dialogue;
    private TextView tempattack_text,defendersdamage,defendersname,player_health;
    private GifImageView attack_img;
    private SharedPreferences data;
    private TextView items_button;
    private TextView itemsupgraded_battlebutton,fightbutton1hit,fightbutton_multihit;
    private HashMap<String, Object> battlestartedmap = new HashMap<>();
    private ArrayList<String> users;
    private ArrayList<HashMap<String, Object>> userinfomap;
    private double damagesummary = 0, multihitnumber, freemoney, freegold;
    private double total_damage, health_num, xp1_num, xp2_num, rank_num, money_num, gold_num, level_num;
    private String usernamestr, rank_str, country_str, profilepic, tutorialstr, rankname;
    private double defender_damage, attack_set, xpcheck, xpgained, defender_lvl, tempattack, rankincrease
    , damage_inflicted, ranknum, dam_min, dam_max, rankearned;
    private Timer _timer;
    private TimerTask setdata;
    private DatabaseReference userlistinfo,battles;
    private HashMap<String, Object> battlemap1,battlemap2;
    // setting the user info for battle

    private void _set_player_txt() {
        _drawer_vscroll1.setElevation((float)10);
        _drawer_username.setText(usernamestr);
        _drawer_lvl_number.setText(String.valueOf((long)level_num));
        _drawer_rank.setText(rank_str);
        _drawer_xptxt.setText("XP");
        _drawer_xpnumber.setText(String.valueOf((long)xp1_num)+"/"+String.valueOf((long)xp2_num));
        _drawer_ranktxt.setText("Next Rank");
        _drawer_ranknumber.setText(String.valueOf((long)ranknum)+"/"+String.valueOf((long)rank_num));
        _drawer_healthtxt.setText("Health: "+String.valueOf((long)health_num));
        _drawer_goldbarstxt.setText("Gold Bars: "+String.valueOf((long)gold_num));
        if(country_str.equals("Canada")) {
            _drawer_moneytxt.setText("Money: $" + String.valueOf((long) money_num));
        }
        else if(country_str.equals("USA")) {
            _drawer_moneytxt.setText("Money: $" + String.valueOf((long) money_num));
        }
        else if(country_str.equals("UK")) {
            _drawer_moneytxt.setText("Money: £" + String.valueOf((long) money_num));
        }
        _drawer_citizenshiptxt.setText(country_str);

        _drawer_signout_button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 0);
        _round_corners_white(_drawer_signout_button);
        if (!(profilepic.equals("null"))) {
            _set_img_url(_drawer_profile_pic);
        }
        if(country_str.equals("Canada")) {
            _drawer_flag.setImageResource(R.drawable.canadaflag);
        }
        else if(country_str.equals("USA")){
            _drawer_flag.setImageResource(R.drawable.usaflag);
        }
        else if (country_str.equals("UK")){
            _drawer_flag.setImageResource(R.drawable.ukflag);
        }
    }


    private void _custom_toast(String message) {
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.customtoastview, (ViewGroup) findViewById(R.id.custom_toastview));
        TextView tv = (TextView) view.findViewById(R.id.textviewtoast);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.custom_toastview);
        tv.setText(message);
        Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        toast.setGravity(Gravity.TOP,0,0);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius((float)12);
        gd.setStroke((int)2,Color.parseColor("#000000"));
        tv.setBackground(gd);
        ll.setElevation((float)8);

    }

    private void _set_img_url(final android.widget.ImageView _imageview) {
        Glide.with(getApplicationContext()).load(Uri.parse(profilepic)).into(_imageview);
    }

    private void _fight_1_hit() {
        if(health_num>0) {
            if(tutorialstr.equals("true")&&data.getString("ach1","").equals("null")) {
                freegold = 1;
                data.edit().putString("1ach","true").commit();
                _achievement_dialog("Big Fighter achievement complete!  You earned "+String.valueOf((long)freegold)+" gold bar for completing this achievement!");
            }
            _set_armor_damage();
            // set the attack number
            attack_set = SketchwareUtil.getRandom((int)dam_min, (int)dam_max);
            damage_inflicted = attack_set + tempattack;
            if(!data.getString("practice","").equals("true")) {
                rankearned = ranknum + (double) attack_set;
            }
            // minus the health of the characters
            health_num = health_num - 10;
            if(health_num < 0){
                health_num = 0;
            }
            // xp section
            if(level_num<2){
                xpgained = SketchwareUtil.getRandom(5, 20);
            }
            else if(data.getString("practicebattle","").equals("true")){
                xpgained = SketchwareUtil.getRandom(1, 2);
            }
            else if(defender_lvl>level_num){
                xpgained = SketchwareUtil.getRandom(5, 15);
            }
            else{
                xpgained = SketchwareUtil.getRandom(8, 25);
            }
            xp1_num = xp1_num + xpgained;
            if(xp1_num > xp2_num) {
                freegold = SketchwareUtil.getRandom(2, 3);
                xpcheck = (double) (xp1_num-xp2_num);
                xp2_num = (double) (xp2_num+200);
                xp1_num = xpcheck;
                level_num = level_num+1;
                if(!(tutorialstr.equals("true")) || !(data.getString("tut6main", "").equals("true"))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _check_tutorial_data();
                        }
                    }, 500);
                }
                if(tutorialstr.equals("true")){
                    _gained_level_dialog("You just gained a level an received "+String.valueOf((long)freegold)+" gold bars!");
                }
                _check_levelup();
                data.edit().putString("summarylevel","true").commit();
            }
            // setting rank increase and rank number
            if(rankearned > rank_num) {
                _set_rank_increase();
                rank_num = rankincrease;
                ranknum = 0;
                data.edit().putString("rankincreased","true").commit();
                _check_rank_up();
                freegold = SketchwareUtil.getRandom(2, 3);
                if(country_str.equals("Canada")) {
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "$" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
                else if(country_str.equals("USA")) {
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "$" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
                else if(country_str.equals("UK")){
                    freemoney = SketchwareUtil.getRandom(100, 200);
                    _rank_increase_dialog("You just ranked up to " + rankname + " and received " + String.valueOf((long) freegold) + " gold bars and " + "£" + String.valueOf((long) freemoney));
                    data.edit().putString("summaryrank", rankname).commit();
                }
            }
            tempattack = 0;
            data.edit().remove("tempattack1").commit();
            tempattack_text.setText("Temp Attack: 0 damage");
            battle_dialogue.setVisibility(View.VISIBLE);
            if(damage_inflicted > (double)(dam_max-100)){
                _setBattleAnimationhit();
                battle_dialogue.setText("CRITICAL HIT! "+defendersname.getText().toString().toUpperCase()+" received ".concat(String.valueOf((long)damage_inflicted).concat(" damage!")).toUpperCase());

            }
            else {
                battle_dialogue.setText(defendersname.getText().toString().toUpperCase() + " received ".concat(String.valueOf((long) damage_inflicted).concat(" damage!")).toUpperCase());
            }
            if(data.getString("practice","").equals("true")){
                if(data.getString("militarydamage","").equals("")){
                    data.edit().putString("militarydamage",String.valueOf((long)damage_inflicted)).commit();
                    defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
                }
                else {
                    data.edit().putString("militarydamage", String.valueOf((long) (Double.parseDouble(data.getString("militarydamage","")) + damage_inflicted))).commit();
                }
                defender_damage = Double.parseDouble(data.getString("militarydamage", ""));
            }
            player_health.setText("Your Health: "+String.valueOf((long)health_num));
            if(data.getString("summarydamage","").equals("")){
                damagesummary = damage_inflicted;
                data.edit().putString("summarydamage",String.valueOf((long)damagesummary)).commit();
            }
            else{
                data.edit().putString("summarydamage",String.valueOf((long)(Double.parseDouble(data.getString("summarydamage","")) + damage_inflicted))).commit();
            }
            if(!data.getString("practice","").equals("true")) {
                setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _check_upgraded_armor();
                                battlestartedmap = new HashMap<>();
                                battlestartedmap.put("as", "hit");
                                battlestartedmap.put("pd", damage_inflicted);
                                battles.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlestartedmap);
                                battlestartedmap.clear();
                                if(data.getString("damageinf","").equals("")){
                                    data.edit().putString("damageinf",String.valueOf((long)damage_inflicted)).commit();
                                }
                                else{
                                    data.edit().putString("damageinf",String.valueOf((long)(Double.parseDouble(data.getString("damageinf","")) + damage_inflicted))).commit();
                                }
                                battlemap1 = new HashMap<>();
                                battlemap1.put("dam", String.valueOf((long) (defender_damage + damage_inflicted)));
                                userlistinfo.child(defendersname.getText().toString().toUpperCase()).updateChildren(battlemap1);
                                battlemap1.clear();
                                battlemap2 = new HashMap<>();
                                battlemap2.put("h", String.valueOf((long) health_num));
                                battlemap2.put("xp1", String.valueOf((long) xp1_num));
                                battlemap2.put("xp2", String.valueOf((long) xp2_num));
                                battlemap2.put("l", String.valueOf((long) level_num));
                                battlemap2.put("rnkn", String.valueOf((long) rank_num));
                                battlemap2.put("td", String.valueOf((long) (total_damage + damage_inflicted)));
                                if (data.getString("rankincreased","").equals("true")) {
                                    battlemap2.put("rn", String.valueOf((long) ranknum));
                                    battlemap2.put("rnk", rankname);
                                    data.edit().remove("rankincreased").commit();
                                }
                                else {
                                    battlemap2.put("rn", String.valueOf((long) rankearned));
                                }
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
                                battlemap2.clear();
                                setdata = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                defender_damage = Double.parseDouble(userinfomap.get((int) (users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
                                                setdata = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                defender_damage = Double.parseDouble(userinfomap.get((int) (users.indexOf(defendersname.getText().toString().toUpperCase()))).get("dam").toString());
                                                                defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long) defender_damage)));
                                                                setdata = new TimerTask() {
                                                                    @Override
                                                                    public void run() {
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (data.getString("multihit", "").equals("true")) {
                                                                                    multihitnumber++;
                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            _fight_multihit();
                                                                                            if(multihitnumber>4){
                                                                                                data.edit().remove("multihit").commit();
                                                                                                multihitnumber =0;
                                                                                                data.edit().remove("multihit").commit();
                                                                                                fightbutton_multihit.setEnabled(true);
                                                                                                fightbutton1hit.setEnabled(true);
                                                                                                itemsupgraded_battlebutton.setEnabled(true);
                                                                                                items_button.setEnabled(true);
                                                                                                attack_img.setVisibility(View.VISIBLE);
                                                                                            }
                                                                                        }
                                                                                    }, 1000);
                                                                                    fightbutton1hit.setEnabled(false);
                                                                                    attack_img.setVisibility(View.VISIBLE);
                                                                                } else {
                                                                                    fightbutton1hit.setEnabled(true);
                                                                                    attack_img.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                };
                                                                _timer.schedule(setdata, (int) (500));
                                                            }
                                                        });
                                                    }
                                                };
                                                _timer.schedule(setdata, (int) (50));
                                            }
                                        });
                                    }
                                };
                                _timer.schedule(setdata, (int) (50));
                            }
                        });
                    }
                };
                _timer.schedule(setdata, (int) (50));
            }
            else if(data.getString("practice","").equals("true")){
                setdata = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                battlemap2 = new HashMap<>();
                                battlemap2.put("h", String.valueOf((long) health_num));
                                battlemap2.put("xp1", String.valueOf((long) xp1_num));
                                battlemap2.put("xp2", String.valueOf((long) xp2_num));
                                battlemap2.put("l", String.valueOf((long) level_num));
                                battlemap2.put("rnkn", String.valueOf((long) rank_num));
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(battlemap2);
                                battlemap2.clear();
                                setdata = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setdata = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                defendersdamage.setText("Defenders Damage: ".concat(String.valueOf((long)defender_damage)));
                                                                fightbutton1hit.setEnabled(true);
                                                                attack_img.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    }
                                                };
                                                _timer.schedule(setdata, (int)(500));
                                            }
                                        });
                                    }
                                };
                                _timer.schedule(setdata, (int)(25));
                            }
                        });
                    }
                };
                _timer.schedule(setdata, (int)(25));
                attack_img.setVisibility(View.VISIBLE);
            }
        }
        else {
            attack_img.setImageResource(R.drawable.healimg);
            player_health.setText("Your Health: ".concat(String.valueOf((long)0)));
            battle_dialogue.setText("Your Health Is To Low");
        }
    }

}

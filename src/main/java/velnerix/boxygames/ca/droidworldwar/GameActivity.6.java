package velnerix.boxygames.ca.droidworldwar;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen that keeps the signed-in player's record as fields, rebuilt from userinfomap, and
 * receives rewarded video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private SharedPreferences data;

    private String usernamestr;
    private double health_num;
    private double xp1_num;
    private double xp2_num;
    private double rank_num;
    private double level_num;
    private double money_num;
    private double gold_num;
    private String rank_str;
    private double strength_num;
    private double damage_num;
    private String country_str;
    private double training_sessions;
    private double salary_num;
    /**
     * Filled from the record's "cars" key, not "w", in _set_user_info.
     */
    private double employeesize = 0;
    private double businesslevel = 0;
    private String jobtitle;
    private String employer_name;
    private String profilepic;
    private double employerbizmoney;
    /**
     * Starts as "" so it is never null before the first load.
     */
    private String currentcountryname = "";
    private double mybizmoney;
    private String myemployees;
    private String coworkers;
    private String mycareerrstr = "";
    private String attackerstring = "";
    private double military_dam;
    private double attack_num;
    private double trainingtime;
    private double worktime;
    private String trainingday;
    private double thour_num;
    private double tminute_num;
    private double food_number;
    private double heal_time;
    private double ranknum;
    private String armdstring;
    private String workday;
    private double totalhours;
    private double total_damage;
    private String employersname;
    private String weeklychallengeconfirmation = "";
    private String tutorialstr;
    private String tutorial2 = "";
    private String tutorial3 = "";
    private String carepackday;
    private String healday_str;
    /**
     * Parallel to users: the record at index i belongs to the name at users index i, and every
     * lookup depends on that.
     */
    private ArrayList<HashMap<String, Object>> userinfomap;

    private ArrayList<HashMap<String, Object>> players_itemlist;
    private ArrayList<HashMap<String, Object>> players_upgradeditemlist;
    private ArrayList<HashMap<String, Object>> armormap;
    private ArrayList<HashMap<String, Object>> workerslistmap;
    private ArrayList<HashMap<String, Object>> armoritems;
    private ArrayList<HashMap<String, Object>> armordamagelist;
    private ArrayList<HashMap<String, Object>> careerlistmap;
    private ArrayList<HashMap<String, Object>> coworkersinfolistmap;
    private ArrayList<HashMap<String, Object>> workerinfolistmap;
    private ArrayList<HashMap<String, Object>> achievementlistmap;
    private ArrayList<HashMap<String, Object>> materiallistmap;

    private String armor_list_string;
    private String materialliststring;
    private String players_items;
    private String players_armor;
    private String foodday;
    private String workers_json;

    private double trainrank;
    private double healtimenum;
    private String set_clock_training;
    private String set_clock_work;
    private String set_clock_heal;

    private String achievements_string;

    private String upgradeditems = "";

    /**
     * Filled from keys "da1" to "da5" and "daw" of the player's record.
     */
    private double upgradedarm1num = 0.0;
    private double upgradedarm2num = 0.0;
    private double upgradedarm3num = 0.0;
    private double upgradedarm4num = 0.0;
    private double upgradedarm5num = 0.0;
    private double upgradedarmweapnum = 0.0;

    private Timer _timer;
    private TimerTask setdata;

    private NonScrollListView listview_myarmor;
    private ListView allarmor_list;

    private TextView military_damage;
    private TextView mybiznetworth;
    private TextView player_health;

    /**
     * Names in the same order as userinfomap; lookups use indexOf, so each name must be present
     * and should appear once.
     */
    private ArrayList<String> users;

    // Loads the signed-in player's record from userinfomap after a short delay and refreshes the screen.
    private void _set_user_info() {
        // With no saved username this is "", and the lookups below only work if users holds that
        // exact string.
        usernamestr = data.getString("username", "");
        // A fresh task is built on every call because a TimerTask can be scheduled only once.
        setdata = new TimerTask() {
            @Override
            public void run() {
                // The timer fires on its own background thread, and the TextView and ListView
                // updates below must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the username is not in users, indexOf returns -1 and get(-1) throws
                        // here, outside any try. Every key read in this block must also exist, or
                        // toString on the missing value throws.
                        upgradedarm1num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da1").toString());
                        upgradedarm2num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da2").toString());
                        upgradedarm3num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da3").toString());
                        upgradedarm4num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da4").toString());
                        upgradedarm5num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("da5").toString());
                        upgradedarmweapnum = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("daw").toString());
                        health_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("h").toString());
                        xp1_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("xp1").toString());
                        xp2_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("xp2").toString());
                        // "rn" fills ranknum and "rnkn" fills rank_num; these are two separate
                        // fields.
                        ranknum = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("rn").toString());
                        rank_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("rnkn").toString());
                        level_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("l").toString());
                        money_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("m").toString());
                        gold_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("g").toString());
                        strength_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("str").toString());
                        damage_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("dam").toString());
                        training_sessions = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tr").toString());
                        rank_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("rnk").toString();
                        country_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("cou").toString();
                        // "null" here is stored text, not a Java null. When "sal" holds it,
                        // salary_num keeps its earlier value.
                        if (!userinfomap.get((int) (users.indexOf(usernamestr))).get("sal").toString().equals("null")) {
                            salary_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("sal").toString());
                        }
                        // "Apply For Job" stands for "no job", and the employer checks below treat
                        // it as a placeholder.
                        if (userinfomap.get((int) (users.indexOf(usernamestr))).get("emp").toString().equals("null")) {
                            jobtitle = "Apply For Job";
                        } else {
                            jobtitle = userinfomap.get((int) (users.indexOf(usernamestr))).get("emp").toString();
                        }

                        if (userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString().equals("null")) {
                            employer_name = "Apply For Job";
                        } else {
                            if (userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString().equals("fired")) {
                                employer_name = "fired";
                            } else {
                                employer_name = userinfomap.get((int) (users.indexOf(usernamestr))).get("wrk").toString();
                            }
                        }
                        // The stored picture address has its special characters replaced by word tokens.
                        if (!userinfomap.get((int) (users.indexOf(usernamestr))).get("pic").toString().equals("null")) {
                            // The tokens are replaced in this order. For example
                            // "acolonsymbolbforwardslashc" becomes "a:b/c". The trim calls leave
                            // "%" and "@".
                            profilepic = userinfomap.get((int) (users.indexOf(usernamestr))).get("pic").toString().replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", ".");
                        } else {
                            profilepic = "null";
                        }

                        military_dam = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("pract").toString());
                        attack_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("atk").toString());
                        trainingtime = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tt").toString());
                        worktime = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("wt").toString());
                        thour_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("th").toString());

                        tminute_num = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("tm").toString());
                        trainingday = userinfomap.get((int) (users.indexOf(usernamestr))).get("dt").toString();
                        workday = userinfomap.get((int) (users.indexOf(usernamestr))).get("wd").toString();
                        totalhours = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("wh").toString());

                        players_items = userinfomap.get((int) (users.indexOf(usernamestr))).get("i").toString();
                        upgradeditems = userinfomap.get((int) (users.indexOf(usernamestr))).get("i2").toString();
                        players_armor = userinfomap.get((int) (users.indexOf(usernamestr))).get("arm").toString();
                        food_number = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("fl").toString());
                        heal_time = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("ht").toString());
                        foodday = userinfomap.get((int) (users.indexOf(usernamestr))).get("fld").toString();
                        armor_list_string = userinfomap.get((int) (users.indexOf(usernamestr))).get("ai").toString();
                        armdstring = userinfomap.get((int) (users.indexOf(usernamestr))).get("armd").toString();

                        mycareerrstr = userinfomap.get((int) (users.indexOf(usernamestr))).get("car").toString();
                        employersname = userinfomap.get((int) (users.indexOf(usernamestr))).get("empln").toString();
                        weeklychallengeconfirmation = userinfomap.get((int) (users.indexOf(usernamestr))).get("wch").toString();
                        tutorialstr = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut").toString();
                        tutorial2 = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut2").toString();
                        tutorial3 = userinfomap.get((int) (users.indexOf(usernamestr))).get("tut3").toString();
                        carepackday = userinfomap.get((int) (users.indexOf(usernamestr))).get("cp").toString();

                        healday_str = userinfomap.get((int) (users.indexOf(usernamestr))).get("hd").toString();
                        currentcountryname = userinfomap.get((int) (users.indexOf(usernamestr))).get("ccou").toString();

                        businesslevel = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("bl").toString());
                        materialliststring = userinfomap.get((int) (users.indexOf(usernamestr))).get("ml").toString();
                        employeesize = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("cars").toString());
                        mybizmoney = Double.parseDouble(userinfomap.get((int) (users.indexOf(usernamestr))).get("bm").toString());

                        // Only Canada, USA and UK set the label. Any other country leaves the net
                        // worth text as it was. The cast drops the fraction, so 1234.9 shows as
                        // "1234".
                        if (country_str.equals("Canada")) {
                            mybiznetworth.setText("Net Worth $".concat(String.valueOf((long) (mybizmoney))));
                        } else {
                            if (country_str.equals("USA")) {
                                mybiznetworth.setText("Net Worth $".concat(String.valueOf((long) (mybizmoney))));
                            } else {
                                if (country_str.equals("UK")) {
                                    mybiznetworth.setText("Net Worth €".concat(String.valueOf((long) (mybizmoney))));
                                }
                            }
                        }
                        myemployees = userinfomap.get((int) (users.indexOf(usernamestr))).get("w").toString();
                        // Lists are stored as comma-joined JSON objects without brackets, so
                        // '{"a":1},{"b":2}' is wrapped to '[{"a":1},{"b":2}]' before parsing. For
                        // any placeholder value the earlier workerinfolistmap stays.
                        if (!(myemployees.equals("Apply For Job") || (myemployees.equals("Canada") || (myemployees.equals("UK") || (myemployees.equals("USA") || (myemployees.equals("fired") || (myemployees.equals("null") || myemployees.equals("")))))))) {
                            workerinfolistmap = new Gson().fromJson("[".concat(myemployees.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // The employer name is looked up as a username, so it must be in users.
                        // Otherwise indexOf gives -1 and the get throws.
                        if (!(employer_name.equals("Apply For Job") || (employer_name.equals("Canada") || (employer_name.equals("UK") || (employer_name.equals("USA") || (employer_name.equals("fired") || (employer_name.equals("null") || employer_name.equals("")))))))) {
                            employerbizmoney = Double.parseDouble(userinfomap.get((int) (users.indexOf(employer_name))).get("bm").toString());
                            coworkers = userinfomap.get((int) (users.indexOf(employer_name))).get("w").toString();
                            coworkersinfolistmap = new Gson().fromJson("[".concat(coworkers.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // Any failure in this block is dropped without notice, whether a missing
                        // "td" or "ach", bad JSON, or an error in _set_achievement. Fields set
                        // before the failure keep their new values.
                        try {
                            total_damage = Double.parseDouble((userinfomap.get((int) (users.indexOf(usernamestr))).get("td")).toString());

                            achievements_string = (userinfomap.get((int) (users.indexOf(usernamestr))).get("ach")).toString();
                            achievementlistmap = new Gson().fromJson("[".concat(achievements_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            _set_achievement();
                        } catch (Exception e) {
                        }
                        // Each commit writes to storage before returning. This copies the day
                        // strings into preferences on every refresh.
                        data.edit().putString("trainingday", trainingday).commit();
                        data.edit().putString("workday", workday).commit();
                        military_damage.setText("Military Damage: ".concat(String.valueOf((long) (military_dam))));
                        // These run before the clock strings are built, so trainrank and
                        // healtimenum below hold their values as they stand after these calls.
                        _set_player_txt();
                        _set_trainrank();
                        _set_healing_time();
                        // Parsed with no "null" check, unlike the lists below, using the same
                        // bracket-wrapping convention.
                        players_itemlist = new Gson().fromJson("[".concat(players_items.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        players_upgradeditemlist = new Gson().fromJson("[".concat(upgradeditems.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        armormap = new Gson().fromJson("[".concat(players_armor.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        armordamagelist = new Gson().fromJson("[".concat(armdstring.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());

                        // When "ai" is "null" both armor lists keep their earlier adapters.
                        if (!armor_list_string.equals("null")) {
                            armoritems = new Gson().fromJson("[".concat(armor_list_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            listview_myarmor.setAdapter(new Listview_myarmorAdapter(armoritems));
                            allarmor_list.setAdapter(new Allarmor_listAdapter(armoritems));
                        }
                        // workers_json is not read from the record in this method; it is parsed
                        // from whatever it held before.
                        if (!workers_json.equals("null")) {
                            workerslistmap = new Gson().fromJson("[".concat(workers_json.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        if (!materialliststring.equals("null")) {
                            materiallistmap = new Gson().fromJson("[".concat(materialliststring.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                        }
                        // _check_career_info only runs when a career list was parsed.
                        if (!mycareerrstr.equals("null")) {
                            careerlistmap = new Gson().fromJson("[".concat(mycareerrstr.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            _check_career_info();
                        }
                        // Called after the item and armor lists above have been rebuilt.
                        _set_upgraded_items();
                        _set_items();
                        _set_armor();
                        // The attacker name is uppercased before lookup, so it only matches if it
                        // is stored that way in users. A failed lookup leaves the health label
                        // unchanged.
                        if (data.getString("watchingbattle", "").equals("true")) {
                            try {
                                player_health.setText("Attackers Health ".concat(userinfomap.get((int) (users.indexOf(attackerstring.toUpperCase()))).get("h").toString()));
                            } catch (Exception e) {
                            }
                        }
                        // Times are stored as HMM or HHMM numbers; build "h:mm" clock strings from them.
                        if (trainingtime != 0) {
                            // Four digits are read as HHMM and otherwise as HMM. With trainrank 2,
                            // 1430 gives "16:30" and 930 gives "11:30". Hours are not wrapped, so
                            // 2330 with trainrank 2 gives "25:30". Minutes keep a leading zero, so
                            // 905 gives ":05". Values below 100 have fewer than three digits, and
                            // substring(1, 3) throws. A value of 0 skips this and leaves the old
                            // clock string.
                            if (String.valueOf((long) (trainingtime)).length() == 4) {
                                set_clock_training = String.valueOf((long) (trainrank + Double.parseDouble(String.valueOf((long) (trainingtime)).substring((int) (0), (int) (2))))).concat(":".concat(String.valueOf((long) (trainingtime)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_training = String.valueOf((long) (trainrank + Double.parseDouble(String.valueOf((long) (trainingtime)).substring((int) (0), (int) (1))))).concat(":".concat(String.valueOf((long) (trainingtime)).substring((int) (1), (int) (3))));
                            }
                        }
                        if (worktime != 0) {
                            if (String.valueOf((long) (worktime)).length() == 4) {
                                // The hour offset is only the first digit of totalhours. With
                                // totalhours 8, worktime 930 gives "17:30". With totalhours 12 the
                                // offset is 1, not 12.
                                set_clock_work = String.valueOf((long) ((Double.parseDouble(String.valueOf((long) (totalhours)).substring((int) (0), (int) (1))) + Double.parseDouble(String.valueOf((long) (worktime)).substring((int) (0), (int) (2)))))).concat(":".concat(String.valueOf((long) (worktime)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_work = String.valueOf((long) ((Double.parseDouble(String.valueOf((long) (totalhours)).substring((int) (0), (int) (1))) + Double.parseDouble(String.valueOf((long) (worktime)).substring((int) (0), (int) (1)))))).concat(":".concat(String.valueOf((long) (worktime)).substring((int) (1), (int) (3))));
                            }
                        }
                        if (heal_time != 0) {
                            if (String.valueOf((long) (heal_time)).length() == 4) {
                                // The same HHMM or HMM split, offset by healtimenum. With
                                // healtimenum 1, 845 gives "9:45".
                                set_clock_heal = String.valueOf((long) (healtimenum + Double.parseDouble(String.valueOf((long) (heal_time)).substring((int) (0), (int) (2))))).concat(":".concat(String.valueOf((long) (heal_time)).substring((int) (2), (int) (4))));
                            } else {
                                set_clock_heal = String.valueOf((long) (healtimenum + Double.parseDouble(String.valueOf((long) (heal_time)).substring((int) (0), (int) (1))))).concat(":".concat(String.valueOf((long) (heal_time)).substring((int) (1), (int) (3))));
                            }
                        }
                    }
                });
            }
        };
        // Runs once after a 500 ms delay, not repeatedly. _timer must be non-null and not
        // cancelled, or schedule throws.
        _timer.schedule(setdata, (int) (500));
    }
}

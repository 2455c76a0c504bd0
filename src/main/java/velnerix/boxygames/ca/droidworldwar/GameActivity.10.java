package velnerix.boxygames.ca.droidworldwar;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Holds two tiers of food stock as doubles, the player's health and food limit, and a temporary
 * attack bonus kept in SharedPreferences.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private SharedPreferences data;
    /**
     * Health is kept at or below 100 after each heal. No lower bound is enforced here.
     */
    private double health_num;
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
    /**
     * Mirrors the value last written to "tempattack1", which is the figure the label shows.
     */
    private double tempattack;
    private double food_number;
    /**
     * Per-item food costs: food1 bread, food2 potatoes, food3 apples, food4 chicken, food5 fish,
     * and foodup1 to foodup5 for biscuits, french fries, banana, beef and crab legs. While they
     * stay 0, eating leaves food_number unchanged.
     */
    private double food1 = 0, food2 = 0, food3 = 0, food4 = 0, food5 = 0, foodup1 = 0, foodup2 = 0, foodup3 = 0, foodup4 = 0, foodup5 = 0;
    private String usernamestr;
    private String mycareerr;
    private String item_used;
    /**
     * A fresh map is built for each save, so a save never carries keys left over from an earlier
     * one.
     */
    private HashMap<String, Object> healthmap;
    private HashMap<String, Object> imap;
    private HashMap<String, Object> imap2;
    private DatabaseReference userlistinfo;
    private TextView tempattack_text;

    // Eats the selected food item: raises health, uses up food limit, saves the inventory
    // and, for most items, adds to the temporary attack bonus.
    private void _set_health () {
        // item_used must not be null, since equals is called on it. Only these exact lowercase
        // names act: "bread", "chicken", "fish", "potatoes", "apples", "crablegs", "beef",
        // "banana", "frenchfries", "biscuits". Any other value does nothing here except the health
        // bar refresh at the end.
        if (item_used.equals("bread")) {
            // The order of checks decides the message. With full health, "Health Is Full" is shown
            // even when the item is out of stock, and nothing is used up.
            if (health_num < 100) {
                if (bread > 0) {
                    // Bread needs food_number above 0.24, or above 0.09 for a Baker or Store
                    // Owner. Both comparisons are strict, so exactly 0.24 fails for other careers.
                    // The parse of String.valueOf gives back the same double.
                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.24)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.09) && (mycareerr.equals("Baker") || (mycareerr.equals("Store Owner"))))) {
                        health_num = health_num + 5;
                        // The clamp must run before "h" is built so the stored health never goes
                        // above 100. For example, 98 + 5 becomes 100, not 103. The earlier
                        // health_num < 100 check still lets 99 eat a full item.
                        _if_health_gr_100();
                        bread--;
                        // The amount taken off is food1, not the threshold tested above. Nothing
                        // here stops food_number from going below zero after the subtraction.
                        food_number -= food1;
                        imap = new HashMap<>();
                        // Counts are held as doubles but stored as whole-number strings. The
                        // (long) cast truncates toward zero, so 3.0 becomes "3".
                        imap.put("b", String.valueOf((long) (bread)));
                        imap.put("c", String.valueOf((long) (chicken)));
                        imap.put("f", String.valueOf((long) (fish)));
                        imap.put("p", String.valueOf((long) (potatoe)));
                        imap.put("a", String.valueOf((long) (apple)));
                        healthmap = new HashMap<>();
                        // Gson turns the whole first-tier inventory into one JSON string under
                        // "i". updateChildren replaces that child as a unit, so all five counts
                        // are written, not only the one that changed.
                        healthmap.put("i", new Gson().toJson(imap));
                        healthmap.put("h", String.valueOf((long) (health_num)));
                        // DecimalFormat(".00") always prints two decimals and drops the leading
                        // zero below 1, so 0.5 is stored as ".50" and 1.234 as "1.23". Rounding is
                        // half-even and the separator follows the default locale, so anything
                        // reading "fl" back must parse this shape.
                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                        // The user node is keyed by the upper-cased name, so names differing only
                        // in case share one node. Only "i" (or "i2"), "h" and "fl" are sent, and
                        // other children of the node are left as they are.
                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                        healthmap.clear();
                        imap.clear();
                    } else {
                        // Every message is upper-cased before it is shown.
                        _custom_toast("Food limit to low".toUpperCase());
                    }
                } else {
                    _custom_toast("You don't have enough bread".toUpperCase());
                }
            } else {
                _custom_toast("Health Is Full".toUpperCase());
            }
        } else {
            if (item_used.equals("chicken")) {
                if (health_num < 100) {
                    if (chicken > 0) {
                        // Chicken heals 25 and needs food_number above 1.24, or above 1.09 for a
                        // Farmer or Store Owner. It adds 100 to the temporary attack bonus.
                        if (((Double.parseDouble(String.valueOf(food_number)) > 1.24)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.09) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                            health_num = health_num + 25;
                            _if_health_gr_100();
                            chicken--;
                            food_number -= food4;
                            imap = new HashMap<>();
                            imap.put("b", String.valueOf((long) (bread)));
                            imap.put("c", String.valueOf((long) (chicken)));
                            imap.put("f", String.valueOf((long) (fish)));
                            imap.put("p", String.valueOf((long) (potatoe)));
                            imap.put("a", String.valueOf((long) (apple)));
                            healthmap = new HashMap<>();
                            healthmap.put("i", new Gson().toJson(imap));
                            healthmap.put("h", String.valueOf((long) (health_num)));
                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                            healthmap.clear();
                            imap.clear();
                            // The running temporary attack bonus lives in SharedPreferences as a
                            // whole-number string under "tempattack1". A missing or empty value
                            // starts the bonus at this item's amount. Any other value must parse
                            // as a number, or Double.parseDouble throws. Bread, potatoes and
                            // apples never change it.
                            if (data.getString("tempattack1", "").equals("")) {
                                tempattack = 100;
                                // commit() writes synchronously before the label reads
                                // "tempattack1" back, so the text shows the new total. Its boolean
                                // result is not checked.
                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                            } else {
                                // Adds to the stored bonus rather than replacing it. For example,
                                // a stored "100" plus chicken's 100 becomes "200".
                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 100;
                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                            }
                        } else {
                            _custom_toast("Food limit to low".toUpperCase());
                        }
                    } else {
                        _custom_toast("You don't have enough chicken".toUpperCase());
                    }
                } else {
                    _custom_toast("Health Is Full".toUpperCase());
                }
            } else {
                if (item_used.equals("fish")) {
                    if (health_num < 100) {
                        if (fish > 0) {
                            // Fish heals 30 and needs more than 1.49, or more than 1.24 for a
                            // Fisherman or Store Owner. It adds 150 to the bonus.
                            if (((Double.parseDouble(String.valueOf(food_number)) > 1.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.24) && (mycareerr.equals("Fisherman") || (mycareerr.equals("Store Owner"))))) {
                                health_num = health_num + 30;
                                _if_health_gr_100();
                                fish--;
                                food_number -= food5;
                                imap = new HashMap<>();
                                imap.put("b", String.valueOf((long) (bread)));
                                imap.put("c", String.valueOf((long) (chicken)));
                                imap.put("f", String.valueOf((long) (fish)));
                                imap.put("p", String.valueOf((long) (potatoe)));
                                imap.put("a", String.valueOf((long) (apple)));
                                healthmap = new HashMap<>();
                                healthmap.put("i", new Gson().toJson(imap));
                                healthmap.put("h", String.valueOf((long) (health_num)));
                                healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                healthmap.clear();
                                imap.clear();
                                if (data.getString("tempattack1", "").equals("")) {
                                    tempattack = 150;
                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                } else {
                                    tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 150;
                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                }
                            } else {
                                _custom_toast("Food limit to low".toUpperCase());
                            }
                        } else {
                            _custom_toast("You don't have enough fish".toUpperCase());
                        }
                    } else {
                        _custom_toast("Health Is Full".toUpperCase());
                    }
                } else {
                    if (item_used.equals("potatoes")) {
                        if (health_num < 100) {
                            if (potatoe > 0) {
                                // Potatoes heal 10 and need more than 0.49, or more than 0.19 for
                                // a Farmer or Store Owner. There is no attack bonus.
                                if (((Double.parseDouble(String.valueOf(food_number)) > 0.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.19) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                    health_num = health_num + 10;
                                    _if_health_gr_100();
                                    potatoe--;
                                    food_number -= food2;
                                    imap = new HashMap<>();
                                    imap.put("b", String.valueOf((long) (bread)));
                                    imap.put("c", String.valueOf((long) (chicken)));
                                    imap.put("f", String.valueOf((long) (fish)));
                                    imap.put("p", String.valueOf((long) (potatoe)));
                                    imap.put("a", String.valueOf((long) (apple)));
                                    healthmap = new HashMap<>();
                                    healthmap.put("i", new Gson().toJson(imap));
                                    healthmap.put("h", String.valueOf((long) (health_num)));
                                    healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                    userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                    healthmap.clear();
                                    imap.clear();
                                } else {
                                    _custom_toast("Food limit to low".toUpperCase());
                                }
                            } else {
                                _custom_toast("You don't have enough potatoes".toUpperCase());
                            }
                        } else {
                            _custom_toast("Health Is Full".toUpperCase());
                        }
                    } else {
                        if (item_used.equals("apples")) {
                            if (health_num < 100) {
                                if (apple > 0) {
                                    // Apples heal 15 and need more than 0.74, or more than 0.49
                                    // for a Farmer or Store Owner. There is no attack bonus.
                                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.49) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                        health_num = health_num + 15;
                                        _if_health_gr_100();
                                        apple--;
                                        food_number -= food3;
                                        imap = new HashMap<>();
                                        imap.put("b", String.valueOf((long) (bread)));
                                        imap.put("c", String.valueOf((long) (chicken)));
                                        imap.put("f", String.valueOf((long) (fish)));
                                        imap.put("p", String.valueOf((long) (potatoe)));
                                        imap.put("a", String.valueOf((long) (apple)));
                                        healthmap = new HashMap<>();
                                        healthmap.put("i", new Gson().toJson(imap));
                                        healthmap.put("h", String.valueOf((long) (health_num)));
                                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                        healthmap.clear();
                                        imap.clear();
                                    } else {
                                        _custom_toast("Food limit to low".toUpperCase());
                                    }
                                } else {
                                    _custom_toast("You don't have enough apples".toUpperCase());
                                }
                            } else {
                                _custom_toast("Health Is Full".toUpperCase());
                            }
                        } else {
                            // Crab legs are counted in fish2 and saved in the second-tier map
                            // under "i2". The first-tier "i" is not touched by this branch.
                            if (item_used.equals("crablegs")) {
                                if (health_num < 100) {
                                    if (fish2 > 0) {
                                        // The Fisherman and Store Owner bound is the literal
                                        // 1.9900000000000002, so a food_number of exactly 1.99
                                        // fails it, while 2.0 passes. Other careers need more than
                                        // 2.49.
                                        if (((Double.parseDouble(String.valueOf(food_number)) > 2.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.9900000000000002) && (mycareerr.equals("Fisherman") || (mycareerr.equals("Store Owner"))))) {
                                            // Crab legs heal 50, the most of any item, and add 250
                                            // to the bonus.
                                            health_num = health_num + 50;
                                            _if_health_gr_100();
                                            fish2--;
                                            food_number -= foodup5;
                                            // Second-tier items (crab legs, beef, banana, french
                                            // fries, biscuits) rebuild imap2 from the *2 fields.
                                            // Every one of the five must be present because "i2"
                                            // is replaced whole.
                                            imap2 = new HashMap<>();
                                            imap2.put("b", String.valueOf((long) (bread2)));
                                            imap2.put("c", String.valueOf((long) (chicken2)));
                                            imap2.put("f", String.valueOf((long) (fish2)));
                                            imap2.put("p", String.valueOf((long) (potatoe2)));
                                            imap2.put("a", String.valueOf((long) (apple2)));
                                            healthmap = new HashMap<>();
                                            // The second tier goes under "i2" with the same
                                            // b/c/f/p/a keys as "i", so each key's meaning depends
                                            // on which map it sits in.
                                            healthmap.put("i2", new Gson().toJson(imap2));
                                            healthmap.put("h", String.valueOf((long) (health_num)));
                                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                            healthmap.clear();
                                            imap2.clear();
                                            if (data.getString("tempattack1", "").equals("")) {
                                                tempattack = 250;
                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                            } else {
                                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 250;
                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                            }
                                        } else {
                                            _custom_toast("Food limit to low".toUpperCase());
                                        }
                                    } else {
                                        _custom_toast("You don't have enough crab legs".toUpperCase());
                                    }
                                } else {
                                    _custom_toast("Health Is Full".toUpperCase());
                                }
                            } else {
                                if (item_used.equals("beef")) {
                                    if (health_num < 100) {
                                        if (chicken2 > 0) {
                                            // Beef is counted in chicken2. It heals 35, needs more
                                            // than 1.74 (1.49 for a Farmer or Store Owner), and
                                            // adds 200 to the bonus.
                                            if (((Double.parseDouble(String.valueOf(food_number)) > 1.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 1.49) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                health_num = health_num + 35;
                                                _if_health_gr_100();
                                                chicken2--;
                                                food_number -= foodup4;
                                                imap2 = new HashMap<>();
                                                imap2.put("b", String.valueOf((long) (bread2)));
                                                imap2.put("c", String.valueOf((long) (chicken2)));
                                                imap2.put("f", String.valueOf((long) (fish2)));
                                                imap2.put("p", String.valueOf((long) (potatoe2)));
                                                imap2.put("a", String.valueOf((long) (apple2)));
                                                healthmap = new HashMap<>();
                                                healthmap.put("i2", new Gson().toJson(imap2));
                                                healthmap.put("h", String.valueOf((long) (health_num)));
                                                healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                healthmap.clear();
                                                imap2.clear();
                                                if (data.getString("tempattack1", "").equals("")) {
                                                    tempattack = 200;
                                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                } else {
                                                    tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 200;
                                                    data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                    tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                }
                                            } else {
                                                _custom_toast("Food limit to low".toUpperCase());
                                            }
                                        } else {
                                            _custom_toast("You don't have enough beef".toUpperCase());
                                        }
                                    } else {
                                        _custom_toast("Health Is Full".toUpperCase());
                                    }
                                } else {
                                    if (item_used.equals("banana")) {
                                        if (health_num < 100) {
                                            if (apple2 > 0) {
                                                // Banana is counted in apple2. It heals 20, needs
                                                // more than 0.99 (0.79 for a Farmer or Store Owner),
                                                // and adds 75 to the bonus.
                                                if (((Double.parseDouble(String.valueOf(food_number)) > 0.99)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.79) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                    health_num = health_num + 20;
                                                    _if_health_gr_100();
                                                    apple2--;
                                                    food_number -= foodup3;
                                                    imap2 = new HashMap<>();
                                                    imap2.put("b", String.valueOf((long) (bread2)));
                                                    imap2.put("c", String.valueOf((long) (chicken2)));
                                                    imap2.put("f", String.valueOf((long) (fish2)));
                                                    imap2.put("p", String.valueOf((long) (potatoe2)));
                                                    imap2.put("a", String.valueOf((long) (apple2)));
                                                    healthmap = new HashMap<>();
                                                    healthmap.put("i2", new Gson().toJson(imap2));
                                                    healthmap.put("h", String.valueOf((long) (health_num)));
                                                    healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                    userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                    healthmap.clear();
                                                    imap2.clear();
                                                    if (data.getString("tempattack1", "").equals("")) {
                                                        tempattack = 75;
                                                        data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                        tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                    } else {
                                                        tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 75;
                                                        data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                        tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                    }
                                                } else {
                                                    _custom_toast("Food limit to low".toUpperCase());
                                                }
                                            } else {
                                                _custom_toast("You don't have enough bananas".toUpperCase());
                                            }
                                        } else {
                                            _custom_toast("Health Is Full".toUpperCase());
                                        }
                                    } else {
                                        if (item_used.equals("frenchfries")) {
                                            if (health_num < 100) {
                                                if (potatoe2 > 0) {
                                                    // French fries are counted in potatoe2. They heal
                                                    // 15, need more than 0.74 (0.59 for a Farmer or
                                                    // Store Owner), and add 50 to the bonus.
                                                    if (((Double.parseDouble(String.valueOf(food_number)) > 0.74)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.59) && (mycareerr.equals("Farmer") || (mycareerr.equals("Store Owner"))))) {
                                                        health_num = health_num + 15;
                                                        _if_health_gr_100();
                                                        potatoe2--;
                                                        food_number -= foodup2;
                                                        imap2 = new HashMap<>();
                                                        imap2.put("b", String.valueOf((long) (bread2)));
                                                        imap2.put("c", String.valueOf((long) (chicken2)));
                                                        imap2.put("f", String.valueOf((long) (fish2)));
                                                        imap2.put("p", String.valueOf((long) (potatoe2)));
                                                        imap2.put("a", String.valueOf((long) (apple2)));
                                                        healthmap = new HashMap<>();
                                                        healthmap.put("i2", new Gson().toJson(imap2));
                                                        healthmap.put("h", String.valueOf((long) (health_num)));
                                                        healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                        userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                        healthmap.clear();
                                                        imap2.clear();
                                                        if (data.getString("tempattack1", "").equals("")) {
                                                            tempattack = 50;
                                                            data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                            tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                        } else {
                                                            tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 50;
                                                            data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                            tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                        }
                                                    } else {
                                                        _custom_toast("Food limit to low".toUpperCase());
                                                    }
                                                } else {
                                                    _custom_toast("You don't have enough french fries".toUpperCase());
                                                }
                                            } else {
                                                _custom_toast("Health Is Full".toUpperCase());
                                            }
                                        } else {
                                            if (item_used.equals("biscuits")) {
                                                if (health_num < 100) {
                                                    if (bread2 > 0) {
                                                        // Biscuits are counted in bread2. They heal 10, need
                                                        // more than 0.49 (0.39 for a Baker or Store Owner),
                                                        // and add 20 to the bonus.
                                                        if (((Double.parseDouble(String.valueOf(food_number)) > 0.49)) || ((Double.parseDouble(String.valueOf(food_number)) > 0.39) && (mycareerr.equals("Baker") || (mycareerr.equals("Store Owner"))))) {
                                                            health_num = health_num + 10;
                                                            _if_health_gr_100();
                                                            bread2--;
                                                            food_number -= foodup1;
                                                            imap2 = new HashMap<>();
                                                            imap2.put("b", String.valueOf((long) (bread2)));
                                                            imap2.put("b", String.valueOf((long) (bread2)));
                                                            imap2.put("c", String.valueOf((long) (chicken2)));
                                                            imap2.put("f", String.valueOf((long) (fish2)));
                                                            imap2.put("p", String.valueOf((long) (potatoe2)));
                                                            imap2.put("a", String.valueOf((long) (apple2)));
                                                            healthmap = new HashMap<>();
                                                            healthmap.put("i2", new Gson().toJson(imap2));
                                                            healthmap.put("h", String.valueOf((long) (health_num)));
                                                            healthmap.put("fl", new DecimalFormat(".00").format(food_number));
                                                            userlistinfo.child(usernamestr.toUpperCase()).updateChildren(healthmap);
                                                            healthmap.clear();
                                                            imap2.clear();
                                                            if (data.getString("tempattack1", "").equals("")) {
                                                                tempattack = 20;
                                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                            } else {
                                                                tempattack = Double.parseDouble(data.getString("tempattack1", "")) + 20;
                                                                data.edit().putString("tempattack1", String.valueOf((long) (tempattack))).commit();
                                                                tempattack_text.setText("Temp Attack: ".concat(data.getString("tempattack1", "").concat(" damage")));
                                                            }
                                                        } else {
                                                            _custom_toast("Food limit to low".toUpperCase());
                                                        }
                                                    } else {
                                                        _custom_toast("You don't have enough biscuits".toUpperCase());
                                                    }
                                                } else {
                                                    _custom_toast("Health Is Full".toUpperCase());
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
        // Runs after every path, including the toast-only paths and unmatched item names, so the
        // bar always reflects health_num.
        _set_healthbar();
    }


    /**
     * Caps health at 100 and leaves smaller values, including negative ones, unchanged. It must
     * run after a heal is added and before health is saved or shown.
     */
    private void _if_health_gr_100 () {
        if (health_num > 100) {
            health_num = 100;
        }
    }


}

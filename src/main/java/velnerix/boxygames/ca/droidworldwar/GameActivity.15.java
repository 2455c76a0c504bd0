package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Screen that styles its views, builds the sell-item spinner from food stock, keeps a daily food
 * level in Firebase under the upper-cased username, and shows the equipped armor and weapon slots
 * a1–a5 and w6.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private TextView _drawer_healthbar;
	private LinearLayout _drawer_healthbar_bg;
	private TextView _drawer_rankbar;
	private LinearLayout _drawer_rankbar_bg;
	private TextView _drawer_xpbar;
	private LinearLayout _drawer_xpbg;
	private TextView achievement_button;
	private TextView achievetext;
	private TextView add_money_button;
	private TextView allequip;
	private LinearLayout armor1bg;
	private ImageView armor1img;
	private LinearLayout armor2bg;
	private ImageView armor2img;
	private LinearLayout armor3bg;
	private ImageView armor3img;
	private LinearLayout armor4bg;
	private LinearLayout armor5bg;
	private TextView armormarket_button;
	private TextView attack_practice;
	private TextView backbuttoncareer;
	private TextView cancelcombine;
	private LinearLayout career_require_view;
	private Spinner career_spinner;
	private TextView chat_button;
	private TextView choose_career_button;
	private ImageView clockimg;
	private TextView combinearmor;
	private TextView completejobpost;
	private LinearLayout coworkerheader;
	private TextView coworkers_button;
	private SharedPreferences data;
	private LinearLayout discordbutton;
	private TextView employeeinfo_changesalary;
	private EditText employeeinfo_editsalary;
	private LinearLayout employeeinfo_mainbg;
	private TextView employeeinfo_production;
	private LinearLayout employerheader;
	private EditText entercompname;
	private EditText entermoney_amount;
	private EditText entersalary;
	private TextView equiparmor1;
	private TextView equiparmor2;
	private TextView equiparmor3;
	private TextView equiparmor4;
	private TextView equiparmor5;
	private ImageView equipimg1;
	private ImageView equipimg2;
	private TextView equipment_button;
	private TextView equipweapon;
	private TextView exit_employeeinfo;
	private TextView exitbattle;
	private TextView exitcoworkersemployees;
	private TextView exitequipmentview;
	private TextView exitmyarmorlist;
	private TextView exitmyemployees;
	private TextView exitmyequipment;
	private TextView exitproduction;
	private LinearLayout fightbg;
	private TextView foodbuytxt;
	private TextView fooditemtxt;
	private TextView foodmarket_button;
	private TextView foodpricetxt;
	private TextView foodsellertxt;
	private TextView freegold_button;
	private TextView freerank_button;
	private TextView home_button;
	private TextView itemnametxt;
	private TextView items_button;
	private TextView items_button_main;
	private TextView itemsupgraded_battlebutton;
	private TextView job_market_button;
	private TextView levelsbutton;
	private TextView levelsstext;
	private LinearLayout linear4;
	private LinearLayout linearcombineitem1;
	private LinearLayout linearcombineitem2;
	private TextView market_button;
	private TextView monetary_market_button;
	private ScrollView my_armorall;
	private TextView my_career;
	private LinearLayout mycareerbg;
	private TextView myemployees_button;
	private TextView myequip;
	private TextView myequipint;
	private TextView myequipment;
	private LinearLayout myjobinfoview;
	private TextView myprofile_button;
	private TextView play_market_button;
	private TextView player_stats;
	private TextView playerstatstext;
	private TextView post_item_button;
	private TextView postjob_button;
	private LinearLayout practicebg;
	private TextView pricetxt;
	private LinearLayout profile_bg;
	private TextView quit_job;
	private TextView ranking_button;
	private TextView rankstext;
	private TextView recruit_friend_butt;
	private TextView removeadsbutt;
	private TextView sell_quantity;
	private TextView sellgold_button;
	private Spinner sellitem_spinner;
	private TextView sellitems_button;
	private EditText sellprice_num;
	private EditText sellquantity_num;
	private TextView stat_button;
	private TextView switch_career_path;
	private TextView tasks_button;
	private LinearLayout tasksview;
	private LinearLayout train_bg;
	private Button training_button;
	private TextView upgrade_business;
	private TextView upgradearm_hint;
	private TextView upgraded_items_main;
	private LinearLayout upgradedweaponsview;
	private TextView upgradeequiparmor1;
	private TextView upgradeequiparmor2;
	private TextView upgradeequiparmor3;
	private TextView upgradeequiparmor4;
	private TextView upgradeequiparmor5;
	private TextView upgradeequipweapon;
	private LinearLayout weaponbg;
	private TextView weeklywarday;
	private TextView weeklywartxt;
	private TextView withdraw_money_button;
	private Button work;
	private TextView work_career;
	private EditText work_number;
	private LinearLayout workbg;
	private LinearLayout workerinfobg;
	private String usernamestr;
	/**
	 * Stock counts for the ten food items. Any nonzero value puts the item in the sell list.
	 */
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
	private double food_number;
	/**
	 * Holds the last refill key in the same "MMMdd" form that _check_health builds.
	 */
	private String foodday;
	/**
	 * A scratch map that is rebuilt for each database write, so earlier keys never leak into a
	 * later update.
	 */
	private HashMap<String, Object> resetfood;
	private ArrayList<String> allitems_spinner;
	private Intent i;
	private DatabaseReference userlistinfo;
	private Calendar foodcal;

	/**
	 * Each helper replaces the view's background, so if a view is styled twice, the later call
	 * wins.
	 */
	private void _set_all_styles() {
		_set_xpbar(_drawer_xpbar);
		_set_rankbar(_drawer_rankbar);
		_set_healthbar(_drawer_healthbar);
		_set_black(_drawer_xpbg);
		_set_black(_drawer_rankbar_bg);
		_set_black(_drawer_healthbar_bg);
		_white_corners_nobg(linear4);
		_black_corners(myequipint);
		_RadiusShapeEquip("#263238",8,45,8,45,my_armorall);
		_red_corners(tasksview);
		_round_corners_white(exitbattle);
		_round_corners_white(exitmyarmorlist);
		_round_corners_white(weeklywarday);
		_round_corners_white(discordbutton);
		_round_corners_white(upgradedweaponsview);
		_round_corners_white(cancelcombine);
		_round_corners_white(myequipment);
		_round_corners_white(myequip);
		_round_corners_white(achievetext);
		_round_corners_white(levelsstext);
		_round_corners_white(rankstext);
		_round_corners_white(practicebg);
		_round_corners_white(removeadsbutt);
		_round_corners_white(work);
		_round_corners_white(weeklywartxt);
		_round_corners_white(playerstatstext);
		_round_corners_white(training_button);
		_round_corners_white(upgraded_items_main);
		_round_corners_white(itemsupgraded_battlebutton);
		_round_corners_white(items_button_main);
		_round_corners_white(items_button);
		_round_corners_white(tasks_button);
		_round_corners_white(chat_button);
		_round_corners_white(home_button);
		_round_corners_white(equipment_button);
		_round_corners_white(choose_career_button);
		_round_corners_white(work_career);
		_round_corners_white(myemployees_button);
		_round_corners_white(switch_career_path);
		_round_corners_white(postjob_button);
		_round_corners_white(completejobpost);
		_round_corners_white(entersalary);
		_round_corners_white(employerheader);
		_round_corners_white(sellprice_num);
		_round_corners_white(sellquantity_num);
		_round_corners_white(work_number);
		_round_corners_white(quit_job);
		_round_corners_white(coworkers_button);
		_round_corners_white(myjobinfoview);
		_round_corners_white(exitcoworkersemployees);
		_round_corners_white(exitmyemployees);
		_round_corners_white(exitmyequipment);
		_round_corners_white(coworkerheader);
		_round_corners_white(withdraw_money_button);
		_round_corners_white(upgrade_business);
		_round_corners_white(add_money_button);
		_round_corners_white(entermoney_amount);
		_round_corners_white(backbuttoncareer);
		_round_corners_white(workerinfobg);
		_round_corners_white(exitproduction);
		_round_corners_white(exit_employeeinfo);
		_round_corners_white(employeeinfo_mainbg);
		_round_corners_white(employeeinfo_editsalary);
		_black_corners(allequip);
		_black_corners(equipimg1);
		_black_corners(equipimg2);
		_black_corners(combinearmor);
		_black_corners(employeeinfo_production);
		_black_corners(employeeinfo_changesalary);
		_black_corners(upgradearm_hint);
		_black_corners(exitequipmentview);
		_black_corners(achievement_button);
		_black_corners(career_require_view);
		_black_corners(clockimg);
		_black_corners(mycareerbg);
		_black_corners(train_bg);
		_black_corners(workbg);
		_black_corners(fightbg);
		_black_corners(profile_bg);
		_black_corners(attack_practice);
		_black_corners(myprofile_button);
		_black_corners(levelsbutton);
		_black_corners(ranking_button);
		_black_corners(player_stats);
		_black_corners(stat_button);
		_black_corners(market_button);
		_black_corners(recruit_friend_butt);
		_black_corners(fooditemtxt);
		_black_corners(foodsellertxt);
		_black_corners(foodpricetxt);
		_black_corners(foodbuytxt);
		_black_corners(play_market_button);
		_black_corners(monetary_market_button);
		_black_corners(foodmarket_button);
		_black_corners(armormarket_button);
		_black_corners(freegold_button);
		_black_corners(freerank_button);
		_black_corners(sellgold_button);
		_black_corners(sellitems_button);
		_black_corners(itemnametxt);
		_black_corners(sell_quantity);
		_black_corners(pricetxt);
		_black_corners(post_item_button);
		_black_corners(armormarket_button);
		_black_corners(job_market_button);
		_white_corners(linearcombineitem1);
		_white_corners(linearcombineitem2);
		_white_corners(armor1bg);
		_white_corners(armor2bg);
		_white_corners(armor3bg);
		_white_corners(armor4bg);
		_white_corners(armor5bg);
		_white_corners(weaponbg);
		_black_corners(upgradeequiparmor1);
		_black_corners(upgradeequiparmor2);
		_black_corners(upgradeequiparmor3);
		_black_corners(upgradeequiparmor4);
		_black_corners(upgradeequiparmor5);
		_black_corners(upgradeequipweapon);
		_black_corners(equiparmor1);
		_black_corners(equiparmor2);
		_black_corners(equiparmor3);
		_black_corners(equiparmor4);
		_black_corners(equiparmor5);
		_black_corners(equipweapon);
		_black_corners(my_career);
		_round_corners_white(entercompname);
		_blackcorners2(career_spinner);
	}

	private void _set_items_list() {
		// "Select Item" always sits at position 0, so each food entry is one position after its
		// index in the stock order. Code that reads the selection must allow for this offset.
		allitems_spinner.add("Select Item");
		// Only nonzero counts add an entry, and the order below is fixed. A negative count still
		// adds its label.
		if (apple != 0) {
			allitems_spinner.add("Apples");
		}
		if (bread != 0) {
			allitems_spinner.add("Bread");
		}
		if (chicken != 0) {
			allitems_spinner.add("Chicken");
		}
		if (fish != 0) {
			allitems_spinner.add("Fish");
		}
		if (potatoe != 0) {
			allitems_spinner.add("Potatoes");
		}
		// The second field of each food type maps to its own label, listed after all five
		// first-tier entries.
		if (apple2 != 0) {
			allitems_spinner.add("Banana");
		}
		if (bread2 != 0) {
			allitems_spinner.add("Biscuits");
		}
		if (chicken2 != 0) {
			allitems_spinner.add("Beef");
		}
		if (fish2 != 0) {
			allitems_spinner.add("Crab Legs");
		}
		if (potatoe2 != 0) {
			allitems_spinner.add("French Fries");
		}

		sellitem_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, allitems_spinner) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				// The cast holds because simple_list_item_1 has a TextView as its root.
				TextView textViewColor = (TextView) view;
				// The closed spinner shows white text and the open list shows black text, both at
				// 16sp.
				textViewColor.setTextColor(Color.WHITE);
				textViewColor.setTextSize(16.0f);
				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView textViewColor = (TextView) view;
				textViewColor.setTextColor(Color.BLACK);
				textViewColor.setTextSize(16.0f);
				return view;
			}
		});
		((ArrayAdapter) sellitem_spinner.getAdapter()).notifyDataSetChanged();
	}
	// Refills the food level once per day, keyed by the month and day of foodcal
	private void _check_health() {
		// The day key is the short month name followed by the two-digit day, e.g. March 7 gives
		// "Mar07". It has no year, so the same date a year later counts as already refilled. The
		// month name follows the device's default locale, so the same day can give a different key
		// on a device with another language. A null foodday never matches, so it always triggers a
		// refill.
		if (new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())).equals(foodday)) {
			food_number = food_number;
		} else {
			// The refill sets the level to a fixed 15, whatever food was left. It does not add to
			// the current level.
			food_number = 15;
			resetfood = new HashMap<>();
			// food_number is a double, so the stored value has a decimal, e.g. 15 is written as
			// "15.0". Anything that reads "fl" must parse it as a decimal string, not a whole
			// number.
			resetfood.put("fl", String.valueOf(food_number));
			resetfood.put("fld", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
			// One updateChildren call writes both "fl" and "fld", so the level and its date always
			// change together. The user node is keyed by the upper-cased username, so "bob" and
			// "BOB" share one entry.
			userlistinfo.child(usernamestr.toUpperCase()).updateChildren(resetfood);
			resetfood.clear();
		}
	}


	/**
	 * Writes only "fl" and leaves "fld" as it is, so a later day check still sees the previously
	 * stored date.
	 */
	private void _setfood() {
		resetfood = new HashMap<>();
		resetfood.put("fl", String.valueOf(food_number));
		// The username comes from SharedPreferences here, not from usernamestr as in
		// _check_health. Both are upper-cased, so they reach the same node only if the two names
		// match.
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(resetfood);
		resetfood.clear();
	}


	/**
	 * Writes only "fld" with today's key and leaves the level as it is. This marks today as
	 * already refilled without changing the food count.
	 */
	private void _reset_food_day() {
		resetfood = new HashMap<>();
		resetfood.put("fld", new SimpleDateFormat("MMM").format(foodcal.getTime()).concat(new SimpleDateFormat("dd").format(foodcal.getTime())));
		userlistinfo.child(data.getString("username", "").toUpperCase()).updateChildren(resetfood);
		resetfood.clear();
	}

	/**
	 * The radius, stroke width and elevation are raw pixel values, so they look smaller on denser
	 * screens. This replaces any background set in the layout.
	 */
	private void _white_corners (final View _view) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setCornerRadius(25);
		gd.setStroke(2, Color.parseColor("#00BCD4"));
		_view.setBackground(gd);
		_view.setElevation(10);
	}


	private void _check_armor_images() {
		// Scrolls the list back to the top before the slots are redrawn.
		equipmentscroll.scrollTo(0, 0);

		// This is the only slot that treats "" as empty as well as the string "null". The other
		// slots treat only "null" as empty.
		if (data.getString("a1", "").equals("null") || data.getString("a1", "").equals("")) {
			armor1img.setVisibility(View.INVISIBLE);
			equiparmor1.setText("EQUIP");
			upgradeequiparmor1.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm1num > 0) {
				// The count is cut to a long before display, so 12.7 shows as "DMG12". While the
				// count is above zero, the upgrade button stays hidden.
				equiparmor1.setText("DMG".concat(String.valueOf((long) (upgradedarm1num))));
				upgradeequiparmor1.setVisibility(View.INVISIBLE);
				armor1img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor1.setVisibility(View.VISIBLE);
				armor1img.setVisibility(View.VISIBLE);
				equiparmor1.setText("UNEQUIP");
			}
		}
		// This chain runs after the block above, so it can override that block's visibility. Each
		// of the three base helmets re-shows the upgrade button even when upgradedarm1num is above
		// zero.
		if (data.getString("a1", "").equals("Leather Helmet")) {

			armor1img.setImageResource(R.drawable.leatherhel);
			upgradeequiparmor1.setVisibility(View.VISIBLE);
			armor1img.setVisibility(View.VISIBLE);
		} else {
			if (data.getString("a1", "").equals("Combat Helmet")) {

				armor1img.setImageResource(R.drawable.combathel);
				upgradeequiparmor1.setVisibility(View.VISIBLE);
				armor1img.setVisibility(View.VISIBLE);
			} else {
				if (data.getString("a1", "").equals("Kevlar Helmet")) {

					armor1img.setImageResource(R.drawable.kevlarhelmet);
					upgradeequiparmor1.setVisibility(View.VISIBLE);
					armor1img.setVisibility(View.VISIBLE);
				} else {
					// Any other non-"null" name gets the generic helmet image with the upgrade
					// button hidden, so unknown names are treated as already upgraded.
					if (!data.getString("a1", "").equals("null")) {
						armor1img.setImageResource(R.drawable.helmet1);
						upgradeequiparmor1.setVisibility(View.INVISIBLE);
						armor1img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a2", "").equals("null")) {
			armor2img.setVisibility(View.INVISIBLE);
			equiparmor2.setText("EQUIP");
			upgradeequiparmor2.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm2num > 0) {
				equiparmor2.setText("DMG".concat(String.valueOf((long) (upgradedarm2num))));
				upgradeequiparmor2.setVisibility(View.INVISIBLE);
				armor2img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor2.setVisibility(View.VISIBLE);
				armor2img.setVisibility(View.VISIBLE);
				equiparmor2.setText("UNEQUIP");
			}

		}
		// Base vision items only swap the image. The label and upgrade button stay as the block
		// above set them.
		if (data.getString("a2", "").equals("Binoculars")) {

			armor2img.setImageResource(R.drawable.binoculars);

		} else {
			if (data.getString("a2", "").equals("Night Vision Goggles")) {

				armor2img.setImageResource(R.drawable.nightvisbin);
			} else {
				if (data.getString("a2", "").equals("High Tech Camera")) {

					armor2img.setImageResource(R.drawable.hightechbin);
				} else {
					if (!data.getString("a2", "").equals("null")) {
						armor2img.setImageResource(R.drawable.upgradedvision);
						upgradeequiparmor2.setVisibility(View.INVISIBLE);
						armor2img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a3", "").equals("null")) {
			armor3img.setVisibility(View.INVISIBLE);
			equiparmor3.setText("EQUIP");
			upgradeequiparmor3.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm3num > 0) {
				equiparmor3.setText("DMG".concat(String.valueOf((long) (upgradedarm3num))));
				upgradeequiparmor3.setVisibility(View.INVISIBLE);
				armor3img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor3.setVisibility(View.VISIBLE);
				armor3img.setVisibility(View.VISIBLE);
				equiparmor3.setText("UNEQUIP");
			}
		}

		// The base pants also reset the label to "UNEQUIP", which replaces any "DMG" label set
		// just above.
		if (data.getString("a3", "").equals("Leather Pants")) {

			armor3img.setImageResource(R.drawable.leatherpants);
			upgradeequiparmor3.setVisibility(View.VISIBLE);
			armor3img.setVisibility(View.VISIBLE);
			equiparmor3.setText("UNEQUIP");
		} else {
			if (data.getString("a3", "").equals("Combat Pants")) {

				armor3img.setImageResource(R.drawable.combatpants);
				upgradeequiparmor3.setVisibility(View.VISIBLE);
				armor3img.setVisibility(View.VISIBLE);
				equiparmor3.setText("UNEQUIP");
			} else {
				if (data.getString("a3", "").equals("Kevlar Pants")) {

					armor3img.setImageResource(R.drawable.kevlarpants);
					upgradeequiparmor3.setVisibility(View.VISIBLE);
					armor3img.setVisibility(View.VISIBLE);
					equiparmor3.setText("UNEQUIP");
				} else {
					// Unlike the other slots, the fallback requires the name to contain
					// "Upgraded". Other unknown names keep the image and visibility left from
					// before.
					if (data.getString("a3", "").contains("Upgraded")) {
						armor3img.setImageResource(R.drawable.pantsupgraded);
						upgradeequiparmor3.setVisibility(View.INVISIBLE);
						armor3img.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		if (data.getString("a4", "").equals("null")) {
			armor4img.setVisibility(View.INVISIBLE);
			equiparmor4.setText("EQUIP");
			upgradeequiparmor4.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm4num > 0) {
				equiparmor4.setText("DMG".concat(String.valueOf((long) (upgradedarm4num))));
				upgradeequiparmor4.setVisibility(View.INVISIBLE);
				armor4img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor4.setVisibility(View.VISIBLE);
				armor4img.setVisibility(View.VISIBLE);
				equiparmor4.setText("UNEQUIP");
			}
		}

		// Base boots only swap the image. Visibility and label come from the block above.
		if (data.getString("a4", "").equals("Leather Boots")) {

			armor4img.setImageResource(R.drawable.leatherboots);
		} else {
			if (data.getString("a4", "").equals("Combat Boots")) {

				armor4img.setImageResource(R.drawable.combatboots);
			} else {
				if (data.getString("a4", "").equals("Kevlar Boots")) {

					armor4img.setImageResource(R.drawable.kevlarboots);
				} else {
					if (!data.getString("a4", "").equals("null")) {
						upgradeequiparmor4.setVisibility(View.INVISIBLE);
						armor4img.setVisibility(View.VISIBLE);
						armor4img.setImageResource(R.drawable.boots1);
					}
				}
			}
		}

		if (data.getString("a5", "").equals("null")) {
			armor5img.setVisibility(View.INVISIBLE);
			equiparmor5.setText("EQUIP");
			upgradeequiparmor5.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarm5num > 0) {
				equiparmor5.setText("DMG".concat(String.valueOf((long) (upgradedarm5num))));
				upgradeequiparmor5.setVisibility(View.INVISIBLE);
				armor5img.setVisibility(View.VISIBLE);
			} else {
				upgradeequiparmor5.setVisibility(View.VISIBLE);
				armor5img.setVisibility(View.VISIBLE);
				equiparmor5.setText("UNEQUIP");
			}
		}

		// Base armor only swaps the image. Visibility and label come from the block above.
		if (data.getString("a5", "").equals("Leather Armor")) {

			armor5img.setImageResource(R.drawable.leatherarmor);
		} else {
			if (data.getString("a5", "").equals("Combat Armor")) {

				armor5img.setImageResource(R.drawable.combatarmor);
			} else {
				if (data.getString("a5", "").equals("Kevlar Armor")) {

					armor5img.setImageResource(R.drawable.kevlararmor);
				} else {
					if (!data.getString("a5", "").equals("null")) {
						armor5img.setImageResource(R.drawable.vest1);
						armor5img.setVisibility(View.VISIBLE);
						upgradeequiparmor5.setVisibility(View.INVISIBLE);
					}
				}
			}
		}


		if (data.getString("w6", "").equals("null")) {
			weapon_img.setVisibility(View.INVISIBLE);
			equipweapon.setText("EQUIP");
			upgradeequipweapon.setVisibility(View.INVISIBLE);
		} else {
			if (upgradedarmweapnum > 0) {
				equipweapon.setText("DMG".concat(String.valueOf((long) (upgradedarmweapnum))));
				upgradeequipweapon.setVisibility(View.INVISIBLE);
				weapon_img.setVisibility(View.VISIBLE);
			} else {
				weapon_img.setVisibility(View.VISIBLE);
				upgradeequipweapon.setVisibility(View.VISIBLE);
				equipweapon.setText("UNEQUIP");
			}
		}

		// A weapon name that matches none of these leaves the image from the previous call in
		// place.
		if (data.getString("w6", "").equals("Hand Gun")) {

			weapon_img.setImageResource(R.drawable.handgun);
		} else {
			if (data.getString("w6", "").equals("Hunting Rifle")) {

				weapon_img.setImageResource(R.drawable.huntingrifle);
			} else {
				if (data.getString("w6", "").equals("Assault Rifle")) {

					weapon_img.setImageResource(R.drawable.assaultrifle);
				} else {
					if (data.getString("w6", "").equals("Rocket Launcher")) {

						weapon_img.setImageResource(R.drawable.rocketlauncher);
					} else {
						if (data.getString("w6", "").equals("Kaboom")) {

							weapon_img.setImageResource(R.drawable.kaboom);
						} else {
							if (data.getString("w6", "").equals("Upgraded Rocket Launcher")) {

								weapon_img.setImageResource(R.drawable.upgradedrocketlauncher);
							} else {
								if (data.getString("w6", "").equals("Upgraded Assault Rifle")) {

									weapon_img.setImageResource(R.drawable.upgradedassaultrifle);
								} else {
									if (data.getString("w6", "").equals("Upgraded Hunting Rifle")) {

										weapon_img.setImageResource(R.drawable.upgradedhuntingrifle);
									} else {
										if (data.getString("w6", "").equals("Upgraded Hand Gun")) {

											weapon_img.setImageResource(R.drawable.upgradedhandgun);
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

package velnerix.boxygames.ca.droidworldwar;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity behind the equipment screen. It holds the equipped item per slot, the values assigned
 * when an item is equipped, and the two picks of a pending combine. It also receives rewarded
 * video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	
	/**
	 * Row indices of the first and second combine picks, stored as doubles. Each is the armoritems
	 * index at the moment of the click.
	 */
	private double upgrade_equip1_pos = 0;
	private double upgrade_equip2_pos = 0;
	/**
	 * An empty string means this combine pick is still open. The combine flow tests for "" to tell
	 * an empty pick from a filled one.
	 */
	private String combineitem1 ="";
	private String combineitem2 = "";
	/**
	 * Set to 100 when an upgraded item is equipped into the matching slot: 1 headgear, 2 vision, 3
	 * pants, 4 footgear, 5 armor, and weapons for the last one.
	 */
	private double upgradedarm1num = 0;
	private double upgradedarm2num = 0;
	private double upgradedarm3num = 0;
	private double upgradedarm4num = 0;
	private double upgradedarm5num = 0;
	private double upgradedarmweapnum = 0;
	private boolean sellarmor = false;
	private String category;
	private String usernamestr;
	private HashMap<String, Object> imap;
	private String sellitemname;
	private double armorselected;
	/**
	 * Per-slot values assigned on equip. a1d headgear, a2d vision, a3d pants, a4d footgear, a5d
	 * armor, wd weapons. For example, Leather Helmet gives a1d 20 and its upgraded form gives 50.
	 */
	private double a1d;
	private double a2d;
	private double a3d;
	private double a4d;
	private double a5d;
	private double wd;
	private String selldes;
	private String sellcat;
	
	private ArrayList<HashMap<String, Object>> armoritems;
	private ArrayList<String> armorcategory;
	private SharedPreferences data;
	private TextView allequip;
	private TextView equiparmor1;
	private TextView upgradeequiparmor1;
	private TextView equiparmor2;
	private TextView upgradeequiparmor2;
	private TextView equiparmor3;
	private TextView upgradeequiparmor3;
	private TextView equiparmor4;
	private TextView upgradeequiparmor4;
	private TextView equiparmor5;
	private TextView upgradeequiparmor5;
	private TextView equipweapon;
	private TextView upgradeequipweapon;


	
	private TextView myequip;
	private DatabaseReference userlistinfo;
	
	
	/**
	 * Builds one row per entry of armoritems. Each entry must hold non-null "an" (name), "ad"
	 * (description) and "ac" (category), because every one is read with toString().
	 */
	public class Listview_myarmorAdapter extends BaseAdapter {
		
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// A recycled row keeps whatever text, visibility and image it was last given. So
				// each property below must be set on every path, or it carries over from another
				// item.
				_view = _inflater.inflate(R.layout.armoritems, null);
			}
			
			final LinearLayout itembg = (LinearLayout) _view.findViewById(R.id.itembg);
			final LinearLayout layout1 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout layout2 = (LinearLayout) _view.findViewById(R.id.linear1);
			final ImageView itemImage = (ImageView) _view.findViewById(R.id.itemimg);
			final TextView itemname = (TextView) _view.findViewById(R.id.itemname);
			final TextView armordescription = (TextView) _view.findViewById(R.id.armordescription);
			final TextView armorcategory = (TextView) _view.findViewById(R.id.armorcategory);
			final Button equipbutton = (Button) _view.findViewById(R.id.equipbutton);
			final TextView sellbutton = (TextView) _view.findViewById(R.id.sellbutton);
			
			_black_corners(itembg);
			_black_corners(sellbutton);
			_black_corners(equipbutton);
			// Throws if the entry at this position lacks "an".
			itemname.setText(armoritems.get((int)_position).get("an").toString());
			armordescription.setText(armoritems.get((int)_position).get("ad").toString());
			armorcategory.setText(armoritems.get((int)_position).get("ac").toString());
			itembg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(itembg);
					// Shows the row's position, for example "3" for the fourth entry.
					_custom_toast(String.valueOf((long)_position));
				}
			});
			   // The sell button is hidden when the name matches an equipped slot (a1 to a5 or w6)
			   // or contains "Upgraded". The "Upgraded" test is case-sensitive.
			   if (data.getString("a1","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")){
				   sellbutton.setVisibility(View.GONE);
			   }
			
			else if (data.getString("a2","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")){
				sellbutton.setVisibility(View.GONE);
			}
			
			else if (data.getString("a3","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("a4","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("a5","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			else if (data.getString("w6","").equals(armoritems.get((int)_position).get("an").toString())|| armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
				sellbutton.setVisibility(View.GONE);
			}
			
			else {
				// Every name containing "Upgraded" is already caught by the first test, so this
				// condition always holds here. Every path therefore sets the button's visibility.
				if (!armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
					sellbutton.setVisibility(View.VISIBLE);
				}
			}

			if (category.equals("upgrade")) {

			}
			else {
				// Only slots a1 to a5 are compared here, so a name held only in w6 does not read
				// UNEQUIP.
				if (itemname.getText().toString().equals(data.getString("a1","")) || itemname.getText().toString().equals(data.getString("a2","")) || itemname.getText().toString().equals(data.getString("a3","")) || itemname.getText().toString().equals(data.getString("a4","")) || itemname.getText().toString().equals(data.getString("a5",""))) {
					equipbutton.setText("UNEQUIP");
				}
			}

			// In the upgrade category every row reads COMBINE, whether or not the item is
			// equipped.
			if (category.equals("upgrade")) {
				equipbutton.setText("COMBINE");
			}
			else {
				if (itemname.getText().toString().equals(data.getString("a1", "")) || itemname.getText().toString().equals(data.getString("a2", "")) || itemname.getText().toString().equals(data.getString("a3", "")) || itemname.getText().toString().equals(data.getString("a4", "")) || itemname.getText().toString().equals(data.getString("a5", ""))) {
				}
				else {
					// The non-upgrade path always sets a label, which resets rows that were
					// recycled from the other case.
					equipbutton.setText("EQUIP");
				}
			}
			sellbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(sellbutton);
					sellitemname = itemname.getText().toString();
					selldes = armordescription.getText().toString();
					sellcat = armorcategory.getText().toString();
					// Copies the details of the clicked row before _sell_armor runs. The
					// "sellarmor" flag is then kept both in memory and as the string "true" in
					// preferences.
					armorselected = _position;
					_sell_armor();
					sellarmor = true;
					data.edit().putString("sellarmor","true").commit();
				}
			});
			
			// Rows outside the stored "armorcat" category are hidden, not removed, so positions
			// still count them. The comparison ignores case. If "armorcat" is unset, only rows
			// with an empty category stay visible.
			if ((data.getString("armorcat","").toLowerCase().equals(armorcategory.getText().toString().toLowerCase()))) {
				itembg.setVisibility(View.VISIBLE);
			}
			else {
				itembg.setVisibility(View.GONE);
			}
			// The image is picked by exact name. A name with no match, such as "Kaboom", leaves
			// the image view unchanged, so a recycled row keeps its previous picture.
			if (armoritems.get((int)_position).get("an").toString().equals("Leather Helmet") ) {
				itemImage.setImageResource(R.drawable.leatherhel);
			}else if (itemname.getText().toString().equals("Combat Helmet")) {
				itemImage.setImageResource(R.drawable.combathel);
			}else if (itemname.getText().toString().equals("Kevlar Helmet")) {
				itemImage.setImageResource(R.drawable.kevlarhelmet);
			}else if (itemname.getText().toString().equals("Binoculars")) {
				itemImage.setImageResource(R.drawable.binoculars);
			}else if (itemname.getText().toString().equals("Night Vision Goggles")) {
				itemImage.setImageResource(R.drawable.nightvisbin);
			}else if (itemname.getText().toString().equals("High Tech Camera")) {
				itemImage.setImageResource(R.drawable.hightechbin);
			}else if (itemname.getText().toString().equals("Leather Boots")) {
				itemImage.setImageResource(R.drawable.leatherboots);
			}else if (itemname.getText().toString().equals("Combat Boots")) {
				itemImage.setImageResource(R.drawable.combatboots);
			}else if (itemname.getText().toString().equals("Kevlar Boots")) {
				itemImage.setImageResource(R.drawable.kevlarboots);
			}else if (itemname.getText().toString().equals("Leather Pants")) {
				itemImage.setImageResource(R.drawable.leatherpants);
			}else if (itemname.getText().toString().equals("Combat Pants")) {
				itemImage.setImageResource(R.drawable.combatpants);
			}else if (itemname.getText().toString().equals("Kevlar Pants")) {
				itemImage.setImageResource(R.drawable.kevlarpants);
			}else if (itemname.getText().toString().equals("Leather Armor")) {
				itemImage.setImageResource(R.drawable.leatherarmor);
			}else if (itemname.getText().toString().equals("Combat Armor")) {
				itemImage.setImageResource(R.drawable.combatarmor);
			}else if (itemname.getText().toString().equals("Kevlar Armor")) {
				itemImage.setImageResource(R.drawable.kevlararmor);
			}else if (itemname.getText().toString().equals("Hand Gun")) {
				itemImage.setImageResource(R.drawable.handgun);
			}else if (itemname.getText().toString().equals("Hunting Rifle")) {
				itemImage.setImageResource(R.drawable.huntingrifle);
			}else if (itemname.getText().toString().equals("Assault Rifle")) {
				itemImage.setImageResource(R.drawable.assaultrifle);
			}else if (itemname.getText().toString().equals("Rocket Launcher")) {
				itemImage.setImageResource(R.drawable.rocketlauncher);
			}else if (itemname.getText().toString().equals("Upgraded Leather Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Helmet")) {
				itemImage.setImageResource(R.drawable.helmet1);
			}else if (itemname.getText().toString().equals("Upgraded Binoculars")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded Night Vision Goggles")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded High Tech Camera")) {
				itemImage.setImageResource(R.drawable.upgradedvision);
			}else if (itemname.getText().toString().equals("Upgraded Leather Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Boots")) {
				itemImage.setImageResource(R.drawable.boots1);
			}else if (itemname.getText().toString().equals("Upgraded Leather Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Combat Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Pants")) {
				itemImage.setImageResource(R.drawable.pantsupgraded);
			}else if (itemname.getText().toString().equals("Upgraded Leather Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Combat Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Kevlar Armor")) {
				itemImage.setImageResource(R.drawable.vest1);
			}else if (itemname.getText().toString().equals("Upgraded Hand Gun")) {
				itemImage.setImageResource(R.drawable.upgradedhandgun);
			}else if (itemname.getText().toString().equals("Upgraded Hunting Rifle")) {
				itemImage.setImageResource(R.drawable.upgradedhuntingrifle);
			}else if (itemname.getText().toString().equals("Upgraded Assault Rifle")) {
				itemImage.setImageResource(R.drawable.upgradedassaultrifle);
			}else if (itemname.getText().toString().equals("Upgraded Rocket Launcher")) {
				itemImage.setImageResource(R.drawable.upgradedrocketlauncher);
			}
			
			equipbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_allbutton_animation(equipbutton);
					// Pressing the button acts according to its label: EQUIP equips the item and
					// COMBINE adds it to a combine pick. UNEQUIP falls through both branches here.
					if (equipbutton.getText().equals("EQUIP")) {
						// The tutorial dialog opens only while "equipmenttutorial" is "true" and
						// "equipmentfinished" is not yet "true".
						if (data.getString("equipmenttutorial","").equals("true")) {
							if (!data.getString("equipmentfinished","").equals("true")) {
								_equipment_explanation_dialog();
							}
						}

						// The category picks the slot key and value field: headgear to a1/a1d,
						// vision to a2/a2d, pants to a3/a3d, footgear to a4/a4d, armor to a5/a5d,
						// weapons to w6/wd. Pants use a3 and footgear a4. A name matching no
						// branch stores nothing but still shows the equipment views below.
						if (armorcategory.getText().toString().equals("headgear")) {
							if (itemname.getText().toString().equals("Leather Helmet")) {
								a1d = 20;
								// commit() writes synchronously, so the new slot name is stored
								// before _update_armor runs.
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Helmet")) {
								a1d = 80;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Helmet")) {
								a1d = 150;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Helmet")) {
								upgradedarm1num = 100;
								a1d = 50;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								// The upgraded item leaves the inventory on equip. It must be
								// removed before the list is serialized, or the saved "ai" would
								// still contain it.
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								// Every '[' and ']' in the JSON is stripped, not only the outer
								// pair, so any value containing a bracket loses it too. For
								// example [{"an":"X"},{"an":"Y"}] becomes {"an":"X"},{"an":"Y"}.
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								// updateChildren writes only the keys in imap and leaves the
								// user's other children untouched. The node is keyed by the
								// uppercased username, so "bob" and "BOB" share one node.
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								// The label shows the stored 100 ("DMG 100"), not the slot value
								// a1d.
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								// Headgear also disables the upgrade control. The other slots
								// below only make it invisible.
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Helmet")) {
								upgradedarm1num = 100;
								a1d = 140;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Helmet")) {
								upgradedarm1num = 100;
								a1d = 260;
								data.edit().putString("a1",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da1",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor1.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor1.setVisibility(View.INVISIBLE);
								upgradeequiparmor1.setEnabled(false);
							}
						}
						else if (armorcategory.getText().toString().equals("vision")) {
							if (itemname.getText().toString().equals("Binoculars")) {
								a2d = 5;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Night Vision Goggles")) {
								a2d = 10;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("High Tech Camera")) {
								a2d = 15;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded High Tech Camera")) {
								// Among the vision upgrades, High Tech Camera gives a2d 60, Night
								// Vision Goggles 35 and Binoculars 15. The base values are 15, 10
								// and 5.
								upgradedarm2num = 100;
								a2d = 60;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Night Vision Goggles")) {
								upgradedarm2num = 100;
								a2d = 35;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Binoculars")) {
								upgradedarm2num = 100;
								a2d = 15;
								data.edit().putString("a2",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da2",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor2.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor2.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("footgear")) {
							if (itemname.getText().toString().equals("Leather Boots")) {
								a4d = 10;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Boots")) {
								a4d = 25;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Boots")) {
								a4d = 60;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Boots")) {
								// Upgraded footgear values: Kevlar 150, Combat 60, Leather 20. The
								// base values are 60, 25 and 10.
								upgradedarm4num = 100;
								a4d = 150;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Boots")) {
								upgradedarm4num = 100;
								a4d = 60;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Boots")) {
								upgradedarm4num = 100;
								a4d = 20;
								data.edit().putString("a4",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da4",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor4.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor4.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("pants")) {
							if (itemname.getText().toString().equals("Leather Pants")) {
								a3d = 15;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Pants")) {
								a3d = 45;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Pants")) {
								a3d = 70;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Pants")) {
								// Upgraded pants values: Kevlar 180, Combat 110, Leather 25. The
								// base values are 70, 45 and 15.
								upgradedarm3num = 100;
								a3d = 180;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Pants")) {
								upgradedarm3num = 100;
								a3d = 110;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Pants")) {
								upgradedarm3num = 100;
								a3d = 25;
								data.edit().putString("a3",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da3",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor3.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor3.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("armor")) {
							if (itemname.getText().toString().equals("Leather Armor")) {
								a5d = 40;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Combat Armor")) {
								a5d = 120;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kevlar Armor")) {
								a5d = 250;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kevlar Armor")) {
								// Upgraded armor values: Kevlar 500, Combat 250, Leather 100. The
								// base values are 250, 120 and 40.
								upgradedarm5num = 100;
								a5d = 500;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Combat Armor")) {
								upgradedarm5num = 100;
								a5d = 250;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Leather Armor")) {
								upgradedarm5num = 100;
								a5d = 100;
								data.edit().putString("a5",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("da5",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equiparmor5.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequiparmor5.setVisibility(View.INVISIBLE);
							}
						}
						else if (armorcategory.getText().toString().equals("weapons")) {
							if (itemname.getText().toString().equals("Hand Gun")) {
								wd = 20;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Hunting Rifle")) {
								wd = 50;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Assault Rifle")) {
								wd = 120;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Rocket Launcher")) {
								wd = 1000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Kaboom")) {
								wd = 120000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
							}
							else if (itemname.getText().toString().equals("Upgraded Kaboom")) {
								// Unlike the other upgraded entries, this one stays in armoritems
								// and only "daw" is written. "ai" is not rewritten.
								upgradedarmweapnum = 100;
								wd = 220000;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Rocket Launcher")) {
								upgradedarmweapnum = 100;
								// Upgraded weapon values: Rocket Launcher 1750, Assault Rifle 200,
								// Hunting Rifle 125, Hand Gun 50. The base values are 1000, 120,
								// 50 and 20.
								wd = 1750;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Assault Rifle")) {
								upgradedarmweapnum = 100;
								wd = 200;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Hunting Rifle")) {
								upgradedarmweapnum = 100;
								wd = 125;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
							else if (itemname.getText().toString().equals("Upgraded Hand Gun")) {
								upgradedarmweapnum = 100;
								wd = 50;
								data.edit().putString("w6",itemname.getText().toString()).commit();
								_update_armor();
								armoritems.remove((int)(_position));
								imap = new HashMap<>();
								imap.put("daw",String.valueOf((long)100));
								imap.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", ""));
								userlistinfo.child(usernamestr.toUpperCase()).updateChildren(imap);
								imap.clear();
								equipweapon.setText("DMG ".concat(String.valueOf((long)100)));
								upgradeequipweapon.setVisibility(View.INVISIBLE);
							}
						}
						// Runs after every EQUIP press, including names that matched no branch.
						allequip.setVisibility(View.VISIBLE);
						myequip.setVisibility(View.VISIBLE);
					}
					
					else {
						if (equipbutton.getText().equals("COMBINE")) {
							// Upgraded items are rejected here before anything is removed from the
							// list.
							if (armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
								_custom_toast("UPGRADED EQUIPMENT CANNOT BE COMBINED");
							}
							else {
								// The first pick is taken only when both picks are empty. Its name
								// and index are kept, and the item is taken out of armoritems.
								// Removing it shifts every later entry down by one, so an item
								// that sat at index 5 is at index 4 afterwards.
								if (combineitem1.equals("") && combineitem2.equals("")) {
									combineitem1 = armoritems.get((int)_position).get("an").toString();
									upgrade_equip1_pos = _position;
									armoritems.remove((int)(_position));
									_settextequip1();
								}
								else {
									// A second pick must have exactly the same name as the first.
									// A different name gives the toast below. Once both picks are
									// filled, a further matching press does nothing.
									if (combineitem1.equals(armoritems.get((int)_position).get("an").toString())) {
										if (!combineitem1.equals("") && combineitem2.equals("")) {
											combineitem2 = armoritems.get((int)_position).get("an").toString();
											upgrade_equip2_pos = _position;
											armoritems.remove((int)(_position));
											_settextequip2();
										}
									}
									else {
										_custom_toast("EQUIPMENT CANNOT BE COMBINED");
									}
								}
							}
						}
					}
				}
			});
			return _view;
		}
	}

}

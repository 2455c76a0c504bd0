package velnerix.boxygames.ca.droidworldwar;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.util.HashMap;

/**
 * Activity that also receives rewarded video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	/**
	 * Built fresh on each _set_armor_damage call, with keys da1 to da5 and daw, one per upgraded
	 * piece.
	 */
	private HashMap<String, Object> armordamagemap;
	private DatabaseReference userlistinfo;

	/**
	 * Start as empty strings so the equals checks in _set_finalcombined_armorstring can run before
	 * any item is chosen.
	 */
	private String combineitem1 = "";
	private String combineitem2 = "";
	private String usernamestr;
	private String finalcombination = "";
	private String an, ades, ac;
	/**
	 * An upgraded amount below 1 means the piece has no upgrade, and _set_armor_damage sends
	 * nothing for it.
	 */
	private double upgradedarm1num  = 0;
	private double upgradedarm2num  = 0;
	private double upgradedarm3num  = 0;
	private double upgradedarm4num  = 0;
	private double upgradedarm5num  = 0;
	private double upgradedarmweapnum  = 0;
	private TextView upgradedescrip;
	private TextView upgradename;
		
			// Writes a slightly randomized damage value for every upgraded armor piece to the user's record
			private void _set_armor_damage (){
				
				armordamagemap = new HashMap<>();
				
			     // Written as !(x < 1), so any amount of 1 or more is written, and an amount below
			     // 1 means the piece is not upgraded and is skipped.
			     if  (!(upgradedarm1num < 1)) {
			        // The stored value is the upgraded amount minus getRandom(1, 10), cut toward
			        // zero by the long cast and written as a string, not a number. For example,
			        // 100.6 minus 3 gives "97". An amount near 1 can end up zero or negative: 1
			        // minus 5 gives "-4".
			        armordamagemap.put("da1", String.valueOf((long)(upgradedarm1num - SketchwareUtil.getRandom(1, 10))));
			    }
			     if  (!(upgradedarm2num < 1)) {
			        armordamagemap.put("da2", String.valueOf((long)(upgradedarm2num - SketchwareUtil.getRandom(1, 10))));
			    }
			     if  (!(upgradedarm3num < 1)) {
				    // This slot's random reduction reaches up to 15, where the others use 10, 8 or
				    // 12.
				    armordamagemap.put("da3", String.valueOf((long)(upgradedarm3num -  SketchwareUtil.getRandom(1, 15))));
				}
			     if  (!(upgradedarm4num < 1)) {
				    armordamagemap.put("da4", String.valueOf((long)(upgradedarm4num -  SketchwareUtil.getRandom(1, 10))));
				}
			     if  (!(upgradedarm5num < 1)) {
				    armordamagemap.put("da5", String.valueOf((long)(upgradedarm5num -  SketchwareUtil.getRandom(1, 8))));
				}
			     if  (!(upgradedarmweapnum < 1)) {
				    armordamagemap.put("daw", String.valueOf((long)(upgradedarmweapnum -  SketchwareUtil.getRandom(1, 12))));
				}
				
				// Only the keys put above are sent, and updateChildren leaves every other child of
				// this user's record unchanged. A piece below 1 therefore keeps whatever damage it
				// had stored before. An empty map changes nothing.
				userlistinfo.child(usernamestr.toUpperCase()).updateChildren(armordamagemap);
				
				
				
				armordamagemap.clear();
				
				
		}
			
			
			// Sets the name, description and category of the upgrade made from two identical items
			private void _set_finalcombined_armorstring () {
				
				// An upgrade needs both items to carry the same exact, case-sensitive name. Mixed
				// pairs and unknown names match no branch. Then finalcombination, an, ades, ac and
				// both text views keep their previous values, so callers must not assume they were
				// reset.
				if   (combineitem1.equals("Leather Helmet") && combineitem2.equals("Leather Helmet")) {
					finalcombination = "Upgraded Leather Helmet";
					an = "Upgraded Leather Helmet";
					// The amount in ades is display text only; this method changes no stored
					// damage value.
					ades = "Increases damage by +50";
					// ac takes one of six categories: headgear, armor, footgear, vision, pants or
					// weapons.
					ac = "headgear";
					upgradename.setText(an);
					upgradedescrip.setText(ades);
					
				    
				}else {
					if (combineitem1.equals("Leather Armor") && combineitem2.equals("Leather Armor")) {
				          finalcombination = "Upgraded Leather Armor";
						an = "Upgraded Leather Armor";
						ades = "Increases damage by +100";
						ac = "armor";
						upgradename.setText(an);
						upgradedescrip.setText(ades);
					
				    
				   }else {
						if (combineitem1.equals("Leather Boots") && combineitem2.equals("Leather Boots")) {
				              finalcombination = "Upgraded Leather Boots";
							an = "Upgraded Leather Boots";
							ades = "Increases damage by +20";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
						if (combineitem1.equals("Binoculars") && combineitem2.equals("Binoculars")) {
				              finalcombination = "Upgraded Binoculars Armor";
							an = "Upgraded Binoculars";
							ades = "Increases damage by +15";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
				    
				   }else {
						if (combineitem1.equals("Leather Pants") && combineitem2.equals("Leather Pants")) {
				              finalcombination = "Upgraded Leather Pants";
							an = "Upgraded Leather Pants";
							ades = "Increases damage by +25";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
						if (combineitem1.equals("Combat Helmet") && combineitem2.equals("Combat Helmet")) {
							finalcombination = "Upgraded Combat Helmet";
							an = "Upgraded Combat Helmet";
							ades = "Increases damage by +140";
							ac = "headgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
							if (combineitem1.equals("Combat Armor") && combineitem2.equals("Combat Armor")) {
				              finalcombination = "Upgraded Combat Armor";
							an = "Upgraded Combat Armor";
							ades = "Increases damage by +250";
							ac = "armor";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Combat Boots") && combineitem2.equals("Combat Boots")) {
				              finalcombination = "Upgraded Combat Boots";
							an = "Upgraded Combat Boots";
							ades = "Increases damage by +60";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else {
							if (combineitem1.equals("Night Vision Goggles") && combineitem2.equals("Night Vision Goggles")) {
				              finalcombination = "Upgraded Night Vision Goggles";
							an = "Upgraded Night Vision Goggles";
							ades = "Increases damage by +35";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
						   }else {
							if (combineitem1.equals("Combat Pants") && combineitem2.equals("Combat Pants")) {
				              finalcombination = "Upgraded Combat Pants";
							an = "Upgraded Combat Pants";
							ades = "Increases damage by +110";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				    
				   }else { 
							if (combineitem1.equals("Kevlar Helmet") && combineitem2.equals("Kevlar Helmet")) {
				              finalcombination = "Upgraded Kevlar Helmet";
							an = "Upgraded Kevlar Helmet";
							ades = "Increases damage by +260";
							ac = "headgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				   }else {
							if (combineitem1.equals("Kevlar Armor") && combineitem2.equals("Kevlar Armor")) {
				              finalcombination = "Upgraded Kevlar Armor";
							an = "Upgraded Kevlar Armor";
							ades = "Increases damage by +500";
							ac = "armor";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Kevlar Boots") && combineitem2.equals("Kevlar Boots")) {
				              finalcombination = "Upgraded Kevlar Boots";
							an = "Upgraded Kevlar Boots";
							ades = "Increases damage by +150";
							ac = "footgear";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							   }else {
								if (combineitem1.equals("High Tech Camera") && combineitem2.equals("High Tech Camera")) {
				              finalcombination = "Upgraded High Tech Camera";
							an = "Upgraded High Tech Camera";
							ades = "Increases damage by +60";
							ac = "vision";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Kevlar Pants") && combineitem2.equals("Kevlar Pants")) {
				              finalcombination = "Upgraded Kevlar Pants";
							an = "Upgraded Kevlar Pants";
							ades = "Increases damage by +180";
							ac = "pants";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				   }else {
							if (combineitem1.equals("Hand Gun") && combineitem2.equals("Hand Gun")) {
				              finalcombination = "Upgraded Hand Gun";
							an = "Upgraded Hand Gun";
							ades = "Increases damage by +50";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				    
				   }else {
							if (combineitem1.equals("Hunting Rifle") && combineitem2.equals("Hunting Rifle")) {
				              finalcombination = "Upgraded Hunting Rifle";
							an = "Upgraded Hunting Rifle";
							ades = "Increases damage by +125";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
							
				   }else {
							if (combineitem1.equals("Assault Rifle") && combineitem2.equals("Assault Rifle")) {
				              finalcombination = "Upgraded Assault Rifle";
							an = "Upgraded Assault Rifle";
							ades = "Increases damage by +200";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							
				   }else {
									
							if (combineitem1.equals("Rocket Launcher") && combineitem2.equals("Rocket Launcher")) {
				              finalcombination = "Upgraded Rocket Launcher";
							an = "Upgraded Rocket Launcher";
							ades = "Increases damage by +1750";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
						}else {
							if (combineitem1.equals("Kaboom") && combineitem2.equals("Kaboom")) {
				              finalcombination = "Upgraded Kaboom";
							an = "Upgraded Kaboom";
							ades = "Increases damage by +220000";
							ac = "weapons";
							upgradename.setText(an);
							upgradedescrip.setText(ades);
							}
							/*
				   			if none of the above then nothing happens 
							*/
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

/*
 * Robolectric tests that drive GameActivity through battles, the battle summary, being attacked,
 * war stats and the leaderboard, against records read and written with Driver's read and write
 * under paths such as userlistinfo/, battles/ and warinfo/warinfo. Setup helpers build the state:
 * veteran registers a player and finishes the tutorial, other adds opponents, war seeds the war
 * record, and open, attacking or watching launch the game and reach a screen. strike and fightOut
 * tap the fight buttons and record each attack from changes of the health text. settled then
 * rebuilds the expected health, damage, rank and XP from records read before the attacks, so
 * callers must read those records before striking.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.battleRow;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.dialog;
import static velnerix.boxygames.ca.droidworldwar.Driver.field;
import static velnerix.boxygames.ca.droidworldwar.Driver.image;
import static velnerix.boxygames.ca.droidworldwar.Driver.list;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.number;
import static velnerix.boxygames.ca.droidworldwar.Driver.other;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.reopen;
import static velnerix.boxygames.ca.droidworldwar.Driver.restart;
import static velnerix.boxygames.ca.droidworldwar.Driver.started;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.toasts;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.until;
import static velnerix.boxygames.ca.droidworldwar.Driver.write;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Jobs C.21-C.26: battle list, fights, battle summary, being attacked, war stats, leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class GameBattleTest {

	/**
	 * Must match the whole dialogue text, so "X RECEIVED 150 DAMAGE!" yields group 1 = 150, while
	 * "Attack Missed" fails and strike counts it as a miss, -1.
	 */
	private static final Pattern HIT = Pattern.compile(".*RECEIVED (\\d+) DAMAGE!");

	/** What a player below level 8 can be given after a battle (the first armor tier, the hand gun). */
	private static final List<String> DROPS = Arrays.asList("Leather Helmet", "Binoculars", "Leather Pants", "Leather Boots", "Leather Armor", "Hand Gun");

	/**
	 * Registers the player under test through the app (country: 1 Canada, 2 UK, 3 USA) and takes
	 * the tutorial's last step in the app (its earlier steps, job B.18, leave keys t1-t8 on the
	 * device): its six taps end the tutorial.
	 */
	private static Intent veteran(String name, int country) {
		// The returned intent is kept and reused by every later open or reopen of this player's
		// game.
		Intent game = registerPlayer(name, country, false);
		// The keys are written before the activity is built so that, at start, the app finds the
		// earlier tutorial steps done; commit writes synchronously, so the values are stored
		// before setup runs.
		for (int t = 1; t <= 8; t++) {
			data().edit().putString("t" + t, "true").commit();
		}
		// setup drives the activity through create, start and resume, so the tutorial dialog can
		// appear while the loop below waits.
		ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class, game).setup();
		String last = "Great Job At Completing Your Initial Training!";
		until(() -> dialog(R.id.tutorialdialogtext, last) != null);
		// The taps go to the dialog's background view, tutorialmainbg, not to its text view.
		View panel = dialog(R.id.tutorialdialogtext, last).findViewById(R.id.tutorialmainbg);
		for (int tap = 0; tap < 6; tap++) {
			panel.performClick();
		}
		// The tutorial is judged finished by "tut" turning "true" in the player's stored record,
		// not by anything on screen.
		until(() -> "true".equals(read("userlistinfo/" + name).get("tut")));
		// This activity is torn down so that each test opens its own from the returned intent.
		c.pause().stop().destroy();
		return game;
	}

	/** The war record as the server holds it between battles (seed.json's keys), today's war day. */
	private static void war(Object... values) {
		// Every key gets a default: all country damages and weekly totals "0", day "3", today's
		// war day, "wc" "true" and "wcd" "2".
		HashMap<String, Object> w = map("c", "0", "u", "0", "uk", "0", "cd", "0", "ud", "0", "ukd", "0", "d", "3", "wd", day(0), "wc", "true", "wcd", "2", "wccan", "0", "wcusa", "0", "wcuk", "0");
		// The caller's values are key, value pairs that replace the defaults; for example,
		// war("u", "40") changes only "u".
		w.putAll(map(values));
		write("warinfo/warinfo", w);
	}

	/** The war day's date (UTC, as _setwar_day writes it), days from today. */
	private static String day(int days) {
		// The format gives an English three-letter month followed by a two-digit day of the month.
		SimpleDateFormat f = new SimpleDateFormat("MMMdd", Locale.ENGLISH);
		// Fixing UTC keeps the string the same whatever the test machine's time zone is.
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The long literal makes the product a long before it is added; day(-1) gives the previous
		// date, which the app reads as a new war day.
		return f.format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	/** Opens the game on the intent the app started it with and waits for the home screen. */
	private static ActivityController<GameActivity> open(Intent game) {
		// Screens the tutorial's end asked for are left behind: this one is opened instead.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		// Qualified so that it calls Driver's open and not this method of the same name.
		ActivityController<GameActivity> c = Driver.open(game);
		// The war stats view becoming visible is taken as the sign that the home screen has
		// loaded.
		until(() -> c.get().findViewById(R.id.warstatsview).getVisibility() == View.VISIBLE);
		started();
		return c;
	}

	/** The row a list's own adapter makes for the position. */
	private static View row(GameActivity a, int list, int position) {
		// The list's adapter is asked directly instead of the ListView's children.
		ListView l = a.findViewById(list);
		// A null convertView makes the adapter build and bind a fresh row, so the test sees the
		// row for any position, laid out or not.
		return l.getAdapter().getView(position, null, l);
	}

	/** Opens the battle list from the fight control and attacks the player from their row. */
	private static void attack(GameActivity a, String name) {
		// The fight control opens the battle list that battleRow searches.
		click(a, R.id.fight_button);
		View r = battleRow(a, name);
		// A GONE linear4 is how the list hides a player it won't offer (see the battle list test),
		// so this checks that the enemy can be attacked before its button is tapped.
		assertEquals(View.VISIBLE, r.findViewById(R.id.linear4).getVisibility());
		r.findViewById(R.id.attack_button).performClick();
		// The battle screen's background becoming visible marks the battle as begun.
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
	}

	/** Registers the player (country as in veteran) and the enemy (with the changes), opens the game and attacks the enemy. */
	private static ActivityController<GameActivity> attacking(String me, int country, String enemy, String enemyCountry, Object... changes) {
		Intent game = veteran(me, country);
		// Written after the player exists; the changes are key, value pairs for the enemy's
		// record, such as "l", "10" or "i", FOOD.
		other(me, enemy, enemyCountry, changes);
		ActivityController<GameActivity> c = open(game);
		// The attack starts right after the game opens, so callers get a controller already in
		// battle.
		attack(c.get(), enemy);
		return c;
	}

	/**
	 * The player (UK) is under attack by the attacker (Canada, with the changes), as the attacker's
	 * app writes it on the defender's battle record; opens the game and taps the being-attacked
	 * dialog to watch the battle.
	 */
	private static ActivityController<GameActivity> watching(String me, String attacker, Object... changes) {
		Intent game = veteran(me, 2);
		// The attacker is always Canadian here, so the changes only alter their record, such as
		// their health "h".
		other(me, attacker, "Canada", changes);
		// Written before the game opens so that the app finds the battle in progress at start:
		// "bw" and "d" name the attacker, and "as" and "pd" give the last attack's result and
		// damage.
		write("battles/" + me, map("bw", attacker, "as", "hit", "pd", "150", "d", attacker));
		ActivityController<GameActivity> c = open(game);
		// The exact dialog text the app shows to a defender under attack.
		String told = "YOU ARE BEING ATTACKED BY " + attacker + " CLICK TO WATCH THE BATTLE OR COME BACK LATER";
		until(() -> dialog(R.id.tutorialdialogtext, told) != null);
		dialog(R.id.tutorialdialogtext, told).findViewById(R.id.tutorialmainbg).performClick();
		// The exit control's text changing to this message marks watch mode, which is where the
		// helper hands over.
		until(() -> text(c.get(), R.id.exitbattle).equals("YOU ARE WATCHING A BATTLE BETWEEN YOU AND " + attacker));
		return c;
	}

	/**
	 * Taps the single hit until an attack hits, and as it hits rolls the drop the app's pick method
	 * matches (the roll is random in the app); waits for the hit's timed steps to end.
	 */
	private static void hitWithDrop(GameActivity a, String pick, double roll) {
		// Only the single hit is used, so each tap makes at most one attack.
		View fight = a.findViewById(R.id.fightbutton1hit);
		TextView said = a.findViewById(R.id.battle_dialogue);
		do {
			until(fight::isEnabled);
			// The dialogue is cleared before each tap so that a "RECEIVED" left from an earlier
			// hit cannot end the loop; a miss leaves no "RECEIVED", so the loop taps again.
			said.setText("");
			fight.performClick();
		} while (!said.getText().toString().contains("RECEIVED"));
		// Calls the app's private pick method by reflection with a fixed roll so that the drop it
		// chooses is known; the parameter type must be double.class to match that method's
		// signature.
		ReflectionHelpers.callInstanceMethod(a, pick, ClassParameter.from(double.class, roll));
		// 1500 ms lets the hit's delayed steps finish before the next tap or check.
		Driver.sleep(1500);
	}

	private static double val(HashMap<String, Object> r, String key) {
		// String.valueOf accepts a stored string or number, so "150" and 150 both give 150.0; a
		// missing key becomes "null", and parsing it throws NumberFormatException.
		return Double.parseDouble(String.valueOf(r.get(key)));
	}

	/**
	 * Taps a fight button once and follows every attack it makes (a multi hit makes several, one
	 * each change of the player's health) until the buttons are back or the health is too low;
	 * returns each attack's damage, -1 for a miss.
	 */
	private static List<Integer> strike(GameActivity a, int button) {
		View b = a.findViewById(button);
		// Waits for the button to be enabled, since a tap on a disabled button would make no
		// attack.
		until(b::isEnabled);
		List<Integer> seen = new ArrayList<>();
		// A one-element array, so the lambda below can update the last health text it saw while
		// the variable stays effectively final.
		String[] health = {text(a, R.id.player_health)};
		BooleanSupplier look = () -> {
			// Each change of the health text counts as one attack, and the dialogue is read at
			// that moment to tell a hit from a miss.
			if (!text(a, R.id.player_health).equals(health[0])) {
				health[0] = text(a, R.id.player_health);
				Matcher hit = HIT.matcher(text(a, R.id.battle_dialogue));
				seen.add(hit.matches() ? Integer.parseInt(hit.group(1)) : -1);
				// A miss must show exactly "Attack Missed"; any other text that is not a hit fails
				// the test.
				if (!hit.matches()) {
					assertEquals("Attack Missed", text(a, R.id.battle_dialogue));
				}
			}
			// && binds tighter than ||, so the wait ends when both this button and the single hit
			// are enabled again, or when the low-health toast has been shown.
			return b.isEnabled() && a.findViewById(R.id.fightbutton1hit).isEnabled() || toasts().contains("HEALTH TO LOW");
		};
		// The baseline health is taken before the tap, so the first attack's change is not missed.
		b.performClick();
		// For a multi hit, the look runs on every poll and records several attacks before the
		// buttons come back.
		until(look);
		// The last attack's timed steps (up to 650 ms) end before the next tap.
		long end = System.currentTimeMillis() + 700;
		// Polls the clock instead of sleeping, so the pause goes through until like the other
		// waits.
		until(() -> System.currentTimeMillis() > end);
		return seen;
	}

	/**
	 * Checks the records after the attacks against those before (mine, theirs): each attack costs
	 * 10 health, 15 for a miss against a higher level; each hit's damage is 100-200 (the
	 * equipment's min and max, no temporary attack), added to the defender's damage, the player's
	 * total damage and the rank score, until the score passes the rank's mark: then the rank goes
	 * up and the score starts again. A lone hit gives 5-20 XP at level 1, 1-2 in practice, 5-15
	 * against a higher level, else 8-25. In practice (no defender) no damage or score is written.
	 */
	private static void settled(String me, String defender, HashMap<String, Object> mine, HashMap<String, Object> theirs, List<Integer> attacks) {
		// Practice has no defender, so its received damage starts at 0 and only the player's
		// record is read.
		double health = val(mine, "h"), damage = defender == null ? 0 : val(theirs, "dam"), total = val(mine, "td"), score = val(mine, "rn"), mark = val(mine, "rnkn");
		// "Higher" needs a real defender, so practice never takes the 15-health miss or the 5-15
		// XP range.
		boolean higher = defender != null && val(theirs, "l") > val(mine, "l");
		String rank = (String) mine.get("rnk");
		int hits = 0;
		for (int d : attacks) {
			// A hit's health stops at 0, a miss's does not.
			health = d < 0 ? health - (higher ? 15 : 10) : Math.max(health - 10, 0);
			// Only hits count toward damage, score and the hit count used for XP; for example,
			// attacks [150, -1] against a higher level take health 100 to 90, then 75.
			if (d >= 0) {
				hits++;
				// The 100-200 range matches the minimum and maximum damage the battle screen
				// shows.
				assertTrue(d + " damage", d >= 100 && d <= 200);
				if (defender != null) {
					damage += d;
					total += d;
					// Worked example: with a score of 950 and a mark of 1000, a hit of 120 gives
					// 1070 > 1000, so the rank becomes Private, the mark 1000 and the score 0; the
					// hit's damage is not carried into the new score.
					if (score + d > mark) {
						// Only one rank step is modelled, so a second rank-up within the same call
						// would fail here.
						assertEquals("Rookie", rank);
						rank = "Private";
						mark = 1000;
						score = 0;
					}
					else {
						score += d;
					}
				}
			}
		}
		double endHealth = health;
		// Waits until the stored health reaches the expected value before the other fields are
		// read.
		until(() -> number(me, "h") == endHealth);
		HashMap<String, Object> now = read("userlistinfo/" + me);
		if (defender != null) {
			// Delta 0: the defender's stored damage must equal the sum exactly.
			assertEquals(damage, number(defender, "dam"), 0);
		}
		assertEquals(total, val(now, "td"), 0);
		assertEquals(score, val(now, "rn"), 0);
		assertEquals(rank, now.get("rnk"));
		assertEquals(mark, val(now, "rnkn"), 0);
		// XP gained, counting what each level-up took: xp1 falls by xp2, and xp2 grows by 200.
		double gained = val(now, "xp1") - val(mine, "xp1");
		// Worked example: at level 1 with xp1 90 and xp2 100, a gain of 15 levels up, xp1 becomes
		// 5 and xp2 300; gained = 5 - 90 + 100 = 15.
		for (double l = val(mine, "l"), need = val(mine, "xp2"); l < val(now, "l"); l++, need += 200) {
			gained += need;
		}
		// Checks the 200 rise of xp2 for each level gained, the same step the loop above undoes.
		assertEquals(val(mine, "xp2") + 200 * (val(now, "l") - val(mine, "l")), val(now, "xp2"), 0);
		// The checks run in order: a level below 2 wins over practice and over a higher defender,
		// so a level 1 player in practice expects 5-20.
		int[] xp = val(mine, "l") < 2 ? new int[] {5, 20} : defender == null ? new int[] {1, 2} : higher ? new int[] {5, 15} : new int[] {8, 25};
		if (hits == 1) {
			assertTrue(gained + " XP", gained >= xp[0] && gained <= xp[1]);
		}
		else {
			// For several hits only a loose bound is checked: at least 1 and at most 25 XP per
			// hit.
			assertTrue(gained + " XP for " + hits + " hits", gained >= hits && gained <= 25 * hits);
		}
	}

	/** Fights with single hits until the health is too low, checking each attack. */
	private static List<Integer> fightOut(GameActivity a, String me, String enemy) {
		// Gathers every attack of the fight for the caller, who can then check things such as the
		// last result.
		List<Integer> all = new ArrayList<>();
		while (!toasts().contains("HEALTH TO LOW")) {
			// Both records are read again before each tap, so settled checks one round at a time
			// against fresh values.
			HashMap<String, Object> mine = read("userlistinfo/" + me), theirs = enemy == null ? null : read("userlistinfo/" + enemy);
			List<Integer> attacks = strike(a, R.id.fightbutton1hit);
			settled(me, enemy, mine, theirs, attacks);
			all.addAll(attacks);
		}
		// Each attack costs at least 10 health, so the low-health toast means the stored health is
		// below 10.
		assertTrue(number(me, "h") < 10);
		// When the health is too low, the attack control's image switches to the heal image.
		assertEquals(R.drawable.healimg, image(a.findViewById(R.id.attack_img)));
		return all;
	}

	/** A defender's food as sign-up gives it but five of each: what a theft can take. */
	private static final String FOOD = "{\"b\":\"5\",\"f\":\"5\",\"c\":\"5\",\"a\":\"5\",\"p\":\"5\"}";

	/**
	 * Checks what the battle's rolls gave, if anything: a drop (its dialog) is of the player's
	 * tier and added to the armor list; a theft (its toast) moves one food from the defender
	 * (five of each) to the player (five bread, no other food).
	 */
	private static void spoils(String me, String enemy) {
		// Looks at every dialog shown so far in the test, so a drop from any earlier hit is
		// checked too.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Only drop dialogs have an idropname view.
			if (d.findViewById(R.id.idropname) != null) {
				String item = ((TextView) d.findViewById(R.id.idropname)).getText().toString();
				assertTrue(item, DROPS.contains(item));
				// A drop counts only once its "an" entry appears in the player's "ai" field.
				until(() -> field(me, "ai").contains("\"an\":\"" + item + "\""));
			}
		}
		for (String toast : toasts()) {
			// Toasts without a theft are ignored, so a battle with no theft passes.
			if (toast.startsWith("You stole 1 ")) {
				assertTrue(toast.endsWith(" from " + enemy));
				// "You stole 1 " is 12 characters, so index 12 holds the food key; for example,
				// "You stole 1 b from X" gives "b".
				String key = toast.substring(12, 13);
				// The defender started with five of each, so one theft leaves "4".
				assertTrue(String.valueOf(read("userlistinfo/" + enemy).get("i")).contains("\"" + key + "\":\"4\""));
				// The player started with five bread and no other food, so a stolen "b" gives 6
				// and any other key gives 1.
				assertTrue(String.valueOf(read("userlistinfo/" + me).get("i")).contains("\"" + key + "\":\"" + (key.equals("b") ? 6 : 1) + "\""));
			}
		}
	}

	@Test
	public void battleListShowsOfflinePlayersOfOtherCountriesAndOpensTheBattle() {
		// The player is Canadian (country 1), so the USA and UK players are foreign and the
		// Canadian one is home.
		String me = unique("LST");
		Intent game = veteran(me, 1);
		String usa = unique("USA"), uk = unique("UKO"), home = unique("CAN");
		// The USA player gets level 4 and 350 damage so that the row and the battle screen can be
		// checked against known values.
		other(me, usa, "USA", "l", "4", "dam", "350");
		other(me, uk, "UK");
		other(me, home, "Canada");
		// The UK player's battle record gets "b" "null", the state that leaves them off the list
		// below.
		write("battles/" + uk, map("b", "null"));
		ActivityController<GameActivity> c = open(game);
		GameActivity a = c.get();
		click(a, R.id.fight_button);
		// Waits for the adapter, which the battle list sets once its data has loaded.
		until(() -> ((ListView) a.findViewById(R.id.battle_listview)).getAdapter() != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.battle_view_bg).getVisibility());
		// The practice button names the player's own country's base.
		assertEquals("Canada military base", text(a, R.id.practice_battletxt));
		View target = battleRow(a, usa);
		assertEquals(View.VISIBLE, target.findViewById(R.id.linear4).getVisibility());
		assertEquals("USA", text(target, R.id.countryname));
		assertEquals("Player Damage: 350", text(target, R.id.usersdamage));
		assertEquals(R.drawable.usaflag, image(target.findViewById(R.id.flag)));
		// Online, of the player's own country, or the player: not listed.
		assertEquals(View.GONE, battleRow(a, uk).findViewById(R.id.linear4).getVisibility());
		assertEquals(View.GONE, battleRow(a, home).findViewById(R.id.linear4).getVisibility());
		assertEquals(View.GONE, battleRow(a, me).findViewById(R.id.linear4).getVisibility());

		// The row's attack button starts the battle straight from the list.
		target.findViewById(R.id.attack_button).performClick();
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
		assertEquals(usa, text(a, R.id.defendersname));
		assertEquals("USA", text(a, R.id.defenderscountry));
		assertEquals("lvl: 4", text(a, R.id.defenderslvl));
		assertEquals("Defenders Damage: 350", text(a, R.id.defendersdamage));
		// A new player starts with 100 health and no temporary attack.
		assertEquals("Your Health: 100", text(a, R.id.player_health));
		assertEquals("Temp Attack: 0 damage", text(a, R.id.tempattack_text));
		assertEquals(R.drawable.usaflag, image(a.findViewById(R.id.imageview1)));
		assertEquals(View.GONE, a.findViewById(R.id.battle_view_bg).getVisibility());
		// The damage range shown here is the 100-200 range that settled expects for each hit.
		assertEquals("100", text(a, R.id.mindmgnum));
		assertEquals("200", text(a, R.id.maxdmgnum));
		HashMap<String, Object> battle = read("battles/" + usa);
		// Starting the attack marks the defender's battle record: "bw" names the attacker and "b"
		// becomes "null", the same value that hid the UK player.
		assertEquals(me, battle.get("bw"));
		assertEquals("null", battle.get("b"));
		c.pause().stop().destroy();
	}

	@Test
	public void defenderIsListedAgainOnceTheAttackersScreenCloses() {
		String me = unique("CLS"), enemy = unique("CLD");
		ActivityController<GameActivity> c = attacking(me, 1, enemy, "USA");
		// While the attacker's screen is open, the defender stays marked "null".
		assertEquals("null", read("battles/" + enemy).get("b"));
		c.pause().stop().destroy();
		// Closing the attacker's activity sets the defender back to "Active", and "d" keeps the
		// attacker's name.
		until(() -> "Active".equals(read("battles/" + enemy).get("b")));
		assertEquals(me, read("battles/" + enemy).get("d"));
	}

	@Test
	public void fightWithSingleAndMultiHitsUntilHealthIsTooLow() {
		String me = unique("FGT"), enemy = unique("DEF");
		// The defender gets FOOD so that a theft, if rolled, can be checked by spoils.
		ActivityController<GameActivity> c = attacking(me, 2, enemy, "USA", "i", FOOD);
		GameActivity a = c.get();
		List<Integer> all = new ArrayList<>();
		// One single hit, then one multi hit, each settled against records read just before it.
		for (int button : new int[] {R.id.fightbutton1hit, R.id.fightbutton_multihit}) {
			HashMap<String, Object> mine = read("userlistinfo/" + me), theirs = read("userlistinfo/" + enemy);
			// At least one attack must be seen, since each tap is made only once its button is
			// enabled.
			List<Integer> attacks = strike(a, button);
			assertFalse(attacks.isEmpty());
			// A multi hit goes on until a miss, five hits or too little health.
			assertTrue(attacks.toString(), button == R.id.fightbutton1hit ? attacks.size() == 1 : attacks.size() == 6 || attacks.contains(-1) || number(me, "h") < 10);
			settled(me, enemy, mine, theirs, attacks);
			all.addAll(attacks);
		}
		// Then single hits until the health is too low, with fightOut's checks.
		all.addAll(fightOut(a, me, enemy));
		HashMap<String, Object> battle = read("battles/" + enemy);
		assertEquals(me, battle.get("bw"));
		assertEquals(me, battle.get("d"));
		// "as" reflects only the last attack of the whole fight: "missed" if its damage was -1.
		assertEquals(all.get(all.size() - 1) < 0 ? "missed" : "hit", battle.get("as"));
		spoils(me, enemy);
		// The first hit earns the fighter achievement; the later hits, its Collect not yet tapped, offer it no more.
		int offered = 0;
		// Counts every achievement dialog shown during the test, whatever its state.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = d.findViewById(R.id.tutorialdialogtext);
			offered += t != null && t.getText().toString().startsWith("Big Fighter achievement complete!") ? 1 : 0;
		}
		assertEquals(1, offered);
		c.pause().stop().destroy();
	}

	@Test
	public void everyDropOfABattleStaysInTheArmorList() {
		String me = unique("DRP"), enemy = unique("DRD");
		// The American player attacks a UK enemy with no changes to its record.
		ActivityController<GameActivity> c = attacking(me, 3, enemy, "UK");
		GameActivity a = c.get();
		// An armor piece of the first tier, then the hand gun (the rolls 5 and 310).
		hitWithDrop(a, "_pick_random_armor", 5);
		// The second drop must not replace the first.
		hitWithDrop(a, "_pick_random_weapon", 310);
		spoils(me, enemy);
		// Both drops are expected in "ai": nothing else was dropped, because the rolls were fixed.
		assertEquals(2, list(me, "ai").size());
		c.pause().stop().destroy();
	}

	@Test
	public void practiceBattleWritesNothingToTheDefender() {
		String me = unique("PRC");
		ActivityController<GameActivity> c = open(veteran(me, 3));
		GameActivity a = c.get();
		click(a, R.id.fight_button);
		// Practice is entered from the battle list's practice control, not from a player's row.
		click(a, R.id.attack_practice);
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
		assertEquals("USA military base", text(a, R.id.defendersname));
		assertEquals("Defenders Damage: 0", text(a, R.id.defendersdamage));
		assertEquals(R.drawable.usaflag, image(a.findViewById(R.id.imageview1)));
		// The running total of damage that the base's display should show.
		int base = 0;
		while (!toasts().contains("HEALTH TO LOW")) {
			HashMap<String, Object> mine = read("userlistinfo/" + me);
			List<Integer> attacks = strike(a, R.id.fightbutton1hit);
			settled(me, null, mine, null, attacks);
			// A single hit makes at most one attack; Math.max turns a miss's -1 into 0.
			base += Math.max(attacks.isEmpty() ? 0 : attacks.get(0), 0);
			int shown = base;
			// The base's "Defenders Damage" shows the running total; shown is a final copy for the
			// lambda.
			until(() -> text(a, R.id.defendersdamage).equals("Defenders Damage: " + shown));
			// The same total is stored on the device under "militarydamage" as a string.
			assertEquals(String.valueOf(base), data().getString("militarydamage", ""));
		}
		// The base never gets a player or battle record of its own in the store.
		assertNull(read("userlistinfo/USA MILITARY BASE"));
		assertNull(read("battles/USA MILITARY BASE"));
		c.pause().stop().destroy();
	}

	@Test
	public void battleSummaryAddsTheDamageToTheWar() {
		// Starting values, so that the checks below are 40, 60 and 70 plus the damage dealt.
		war("u", "40", "cd", "60", "wccan", "70");
		String me = unique("SUM"), enemy = unique("USS");
		ActivityController<GameActivity> c = attacking(me, 1, enemy, "USA");
		int inflicted = 0;
		// Keeps striking until some damage lands, or until the health runs out with none.
		do {
			for (int d : strike(c.get(), R.id.fightbutton1hit)) {
				inflicted += Math.max(d, 0);
			}
		} while (inflicted == 0 && !toasts().contains("HEALTH TO LOW"));
		click(c.get(), R.id.exitbattle);
		// The summary dialog appears on the game's next start after leaving the battle.
		c = restart(c);
		until(() -> dialog(R.id.battleagainstsummary, "Battle Against") != null);
		Dialog summary = dialog(R.id.battleagainstsummary, "Battle Against");
		assertEquals("Battle Against " + enemy, ((TextView) summary.findViewById(R.id.battleagainstsummary)).getText().toString());
		TextView result = summary.findViewById(R.id.inflictedsummary);
		// With no damage dealt, the summary tells the player how to attack instead of giving a
		// total.
		assertEquals(inflicted > 0 ? "You inflicted " + inflicted + " damage" : "You didn't attack " + enemy + " click the attack button in the battlefield to attack your opponent", result.getText().toString());
		// The new player starts at level 1, so any higher level means a level was gained during
		// the fight.
		boolean levelled = number(me, "l") > 1;
		assertEquals(levelled ? View.VISIBLE : View.GONE, summary.findViewById(R.id.levelgainedsummary).getVisibility());
		assertEquals(levelled ? "You gained a level!" : "", ((TextView) summary.findViewById(R.id.levelgainedsummary)).getText().toString());
		summary.findViewById(R.id.summaryconfirm).performClick();
		// Confirming the summary clears "battleinitiated" on the device.
		until(() -> data().getString("battleinitiated", "").isEmpty());
		HashMap<String, Object> w = read("warinfo/warinfo"), battle = read("battles/" + enemy);
		// The defender's country's damage received, the player's country's inflicted and its weekly total.
		assertEquals(40 + inflicted, val(w, "u"), 0);
		assertEquals(60 + inflicted, val(w, "cd"), 0);
		assertEquals(70 + inflicted, val(w, "wccan"), 0);
		// The summary resets "bw" and "as" to "null" but keeps the attacker in "d".
		assertEquals("null", battle.get("bw"));
		assertEquals("null", battle.get("as"));
		assertEquals(me, battle.get("d"));
		if (inflicted == 0) {
			// No damage: the defender is attackable again at once.
			assertEquals("Active", battle.get("b"));
		}
		c.pause().stop().destroy();
	}

	@Test
	public void beingAttackedOffersToWatchTheBattleThenTellsWhoAttacked() {
		String me = unique("ATD"), attacker = unique("ATK");
		// The attacker's "h" of 70 is what the defender's screen shows as the attacker's health.
		ActivityController<GameActivity> c = watching(me, attacker, "h", "70");
		GameActivity a = c.get();
		assertEquals("You Are Being Attacked", shadowOf(shadowOf(((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))).getNotification(4)).getContentTitle());
		assertEquals(View.VISIBLE, a.findViewById(R.id.battle_initiated_bg).getVisibility());
		assertEquals(me, text(a, R.id.defendersname));
		assertEquals("LVL 1", text(a, R.id.defenderslvl));
		// In watch mode, the player-health view shows the attacker's health.
		assertEquals("Attackers Health 70", text(a, R.id.player_health));
		// Watch mode hides the fight buttons and disables the exit control.
		assertEquals(View.GONE, a.findViewById(R.id.fightbutton1hit).getVisibility());
		assertFalse(a.findViewById(R.id.exitbattle).isEnabled());

		// The battle is over (the attacker's summary cleared "bw"): the next start tells who attacked.
		write("battles/" + me, map("bw", "null", "as", "null", "pd", "0"));
		// The game is opened again with the intent it was last started on.
		c = reopen(c, a.getIntent());
		String recent = "YOU WERE RECENTLY ATTACKED BY " + attacker + " DURING BATTLE";
		until(() -> dialog(R.id.tutorialdialogtext, recent) != null);
		dialog(R.id.tutorialdialogtext, recent).findViewById(R.id.tutorialmainbg).performClick();
		// Tapping the dialog clears "d" to "null", so it is told only once.
		until(() -> "null".equals(read("battles/" + me).get("d")));
		// Then the game starts again.
		GameActivity told2 = c.get();
		// After the tap, the app starts GameActivity again.
		until(() -> shadowOf(told2).peekNextStartedActivity() != null);
		assertEquals(GameActivity.class.getName(), shadowOf(told2).peekNextStartedActivity().getComponent().getClassName());
		c.pause().stop().destroy();
	}

	@Test
	public void aWatchedBattleShowsEachAttackThenItsEnd() {
		String me = unique("WCH"), attacker = unique("WAT");
		// No changes: the attacker has default stats.
		ActivityController<GameActivity> c = watching(me, attacker);
		GameActivity a = c.get();
		// What the attacker's app writes on each attack, then its summary at the battle's end.
		write("battles/" + me, map("as", "missed"));
		// Each write supplies only the keys that change; the screen follows "as" as it changes.
		until(() -> text(a, R.id.battle_dialogue).equals("ATTACK MISSED"));
		// "pd" is written as a number here and still shows as 120.
		write("battles/" + me, map("as", "hit", "pd", 120));
		until(() -> text(a, R.id.battle_dialogue).equals(me + " RECEIVED 120 DAMAGE!"));
		write("battles/" + me, map("bw", "null", "as", "null", "pd", "0"));
		// "bw" going to "null" is what ends the watched battle.
		until(() -> text(a, R.id.battle_dialogue).equals("BATTLE ENDED!"));
		// Then the game leaves for the sign-in screen (the newest screen started).
		until(() -> shadowOf(a).peekNextStartedActivity().getComponent().getClassName().equals(SignupSigninActivity.class.getName()));
		// The watching activity finishes itself as it leaves.
		assertTrue(a.isFinishing());
		c.pause().stop().destroy();
	}

	@Test
	public void warStatsPlaceTheCountriesAndTheWeeklyWarPaysItsWinner() {
		// The week's last day starts today: its winner is the top weekly country.
		war("c", "100", "u", "300", "uk", "50", "cd", "500", "ud", "200", "ukd", "900", "wd", day(-1), "wcd", "6", "wccan", "700", "wcusa", "200", "wcuk", "400");
		String me = unique("WAR");
		Intent game = veteran(me, 1);
		ActivityController<GameActivity> c = open(game);
		GameActivity a = c.get();
		// Expected rows: the score is inflicted minus received, sorted high to low; for example,
		// UK 900 - 50 = 850, Canada 500 - 100 = 400 and USA 200 - 300 = -100.
		String[][] places = {{"UK", "850", "900", "50"}, {"Canada", "400", "500", "100"}, {"USA", "-100", "200", "300"}};
		for (int p = 0; p < 3; p++) {
			View r = row(a, R.id.warstats_list, p);
			assertEquals("Place #" + (p + 1), text(r, R.id.place));
			assertEquals(places[p][0], text(r, R.id.countryname));
			assertEquals(places[p][1], text(r, R.id.damagescorenum));
			assertEquals(places[p][2], text(r, R.id.dmginflictednum));
			assertEquals(places[p][3], text(r, R.id.dmgreceivednum));
		}
		// The weekly war list opens from its own text control.
		click(a, R.id.weeklywartxt);
		until(() -> ((ListView) a.findViewById(R.id.weeklywarlist)).getAdapter().getCount() == 3);
		assertEquals("DAYS LEFT 0", text(a, R.id.weeklywarday));
		assertEquals(View.VISIBLE, a.findViewById(R.id.weeklywarbg).getVisibility());
		// The weekly list is ordered by the weekly totals "wccan", "wcuk" and "wcusa".
		String[][] weekly = {{"Canada", "700"}, {"UK", "400"}, {"USA", "200"}};
		for (int p = 0; p < 3; p++) {
			View r = row(a, R.id.weeklywarlist, p);
			assertEquals(weekly[p][0], text(r, R.id.countryname));
			assertEquals(weekly[p][1], text(r, R.id.damagescorenum));
		}
		// Opening the stats settles the week, so "wc" now names the country with the top weekly
		// total.
		assertEquals("Canada", read("warinfo/warinfo").get("wc"));

		// Back in the game: the winner's player collects 25 gold once.
		c = reopen(c, game);
		// Canada, the player's country, won, so this player is offered the prize.
		String won = "YOUR COUNTRY WON THE WEEKLY WAR HERE IS 25 GOLD FOR WINNING, CONGRATULATIONS!";
		until(() -> dialog(R.id.tutorialdialogtext, won) != null);
		dialog(R.id.tutorialdialogtext, won).findViewById(R.id.tutorialmainbg).performClick();
		// "wch" turns "true" once the gold is taken, so the prize is not paid twice.
		until(() -> "true".equals(read("userlistinfo/" + me).get("wch")));
		// The 25 gold is added to what registration gave, for 40 in all.
		assertEquals(40, number(me, "g"), 0);
		c.pause().stop().destroy();
	}

	@Test
	public void leaderboardListsPlayersWhoDealtAndTookDamageByDamageScore() {
		String me = unique("LBM");
		Intent game = veteran(me, 1);
		// Players without damage dealt or without damage taken are left out (ranked first in the
		// record order, before those listed).
		String idle = unique("AAI"), untouched = unique("AAU"), unhurt = unique("AAH");
		// Named so that, in the record order, they come before the ranked players.
		other(me, idle, "UK", "rnk", "Private");
		other(me, untouched, "UK", "td", "500", "rnk", "Private");
		other(me, unhurt, "USA", "dam", "80", "rnk", "Private");
		String first = unique("LBF"), second = unique("LBS"), third = unique("LBT");
		// The second player's score should be 900 - 100 = 800, checked on its row below.
		other(me, second, "USA", "td", "900", "dam", "100", "rnk", "Corporal", "l", "5", "atk", "450");
		other(me, third, "UK", "td", "300", "dam", "200", "rnk", "Private");
		// The first player's score is 2000 - 100 = 1900, the highest of the three.
		other(me, first, "Canada", "td", "2000", "dam", "100", "rnk", "Master Of War");
		ActivityController<GameActivity> c = open(game);
		GameActivity a = c.get();
		click(a, R.id.player_stats);
		// The leaderboard is opened from the player stats control and waited on like the battle
		// list.
		until(() -> ((ListView) a.findViewById(R.id.playerstatslist)).getAdapter() != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.playerstatsview).getVisibility());
		ListView list = a.findViewById(R.id.playerstatslist);
		List<String> listed = new ArrayList<>();
		// Each row is built through the adapter, so names are read for all positions.
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			listed.add(text(row(a, R.id.playerstatslist, p), R.id.username_name));
		}
		// The player has neither damage dealt nor damage taken, so is left out like the other
		// three.
		assertFalse(listed.contains(me) || listed.contains(idle) || listed.contains(untouched) || listed.contains(unhurt));
		int at = listed.indexOf(first);
		// Other players already in the store may come before these, so the check starts at the
		// first one's index.
		assertEquals(Arrays.asList(first, second, third), listed.subList(at, at + 3));
		View r = row(a, R.id.playerstatslist, at + 1);
		// Places are 1-based, so index at + 1 shows place at + 2.
		assertEquals("PLACE # " + (at + 2), text(r, R.id.placetxt));
		assertEquals("800", text(r, R.id.damage_score));
		assertEquals("900", text(r, R.id.total_damage));
		assertEquals("100", text(r, R.id.damage_received));
		// "atk" shows as the strength value.
		assertEquals("450", text(r, R.id.strengthnum));
		assertEquals("5", text(r, R.id.levelnum));
		assertEquals("USA", text(r, R.id.countryname));
		// Each rank's image.
		assertEquals(R.drawable.masterofwarnew, image(row(a, R.id.playerstatslist, at).findViewById(R.id.rankimg)));
		// Each rank string maps to its own image.
		assertEquals(R.drawable.corporal, image(r.findViewById(R.id.rankimg)));
		assertEquals(R.drawable.privaterank, image(row(a, R.id.playerstatslist, at + 2).findViewById(R.id.rankimg)));
		// A tip dialog explaining the damage score is shown with the leaderboard.
		until(() -> dialog(R.id.tutorialdialogtext, "DAMAGE SCORE IS BASED ON DAMAGE DONE MINUS DAMAGE RECEIVED") != null);
		c.pause().stop().destroy();
	}

	@Test
	public void againstAHigherLevelAMissCostsMoreAndAHitGivesLessXp() {
		String me = unique("HLV"), enemy = unique("HIG");
		// Level 10 against a level 1 player makes settled use the higher-level costs and XP range
		// throughout.
		ActivityController<GameActivity> c = attacking(me, 3, enemy, "UK", "l", "10", "i", FOOD);
		fightOut(c.get(), me, enemy);
		spoils(me, enemy);
		c.pause().stop().destroy();
	}

	@Test
	public void warDayMovesOnOncePerDateAndTheWeeklyWarEndsAfterItsTenthDayAndStartsAgainTheDayAfter() {
		// Day 8, dated yesterday, with "wcd" at 10 and a past winner "UK".
		war("d", "8", "wd", day(-1), "wc", "UK", "wcd", "10", "wccan", "300", "wcusa", "200", "wcuk", "900");
		String me = unique("DAY");
		Intent game = veteran(me, 1);
		ActivityController<GameActivity> c = open(game);
		// A new date moves the day on by one, to 9.
		until(() -> text(c.get(), R.id.day_started).equals("Day: 9"));
		HashMap<String, Object> w = read("warinfo/warinfo");
		assertEquals(day(0), w.get("wd"));
		assertEquals("9", w.get("d"));
		// "wcd" going past 10 ends the weekly war: "wc" is reset to "null" and the weekly totals
		// to zero.
		assertEquals(11, val(w, "wcd"), 0);
		assertEquals("null", w.get("wc"));
		assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(w.get("wccan"), w.get("wcusa"), w.get("wcuk")));
		// The same date again: nothing moves.
		ActivityController<GameActivity> again = reopen(c, game);
		// Opened again on the same date, the day stays at 9.
		until(() -> text(again.get(), R.id.day_started).equals("Day: 9"));
		assertEquals("9", read("warinfo/warinfo").get("d"));
		// The next day the next weekly war starts.
		write("warinfo/warinfo", map("wd", day(-1)));
		// The date is set back to yesterday, so this start counts as the next day.
		ActivityController<GameActivity> next = reopen(again, game);
		until(() -> text(next.get(), R.id.day_started).equals("Day: 10"));
		w = read("warinfo/warinfo");
		// The weekly war begins again: "wcd" goes back to 0 and "wc" to "true".
		assertEquals(0, val(w, "wcd"), 0);
		assertEquals("true", w.get("wc"));
		next.pause().stop().destroy();
	}
}

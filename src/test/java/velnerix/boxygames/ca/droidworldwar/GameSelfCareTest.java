/*
 * Runs the game activity under Robolectric to check training, work, eating, healing and the timers
 * dialog against both the screen and the stored player record. Each test registers a player and
 * seeds record values through open, or through enlisted for the USA military job, before the
 * activity is built. It then taps controls through the Driver helpers and reads back view text,
 * toasts, notifications and record fields. Time moves through clockAt and later; later shifts the
 * default time zone's offset, so the HHmm the game formats jumps ahead. Tests about notifications
 * pause and stop the activity before moving time, so the timers end while the game is in the
 * background.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.awaitText;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.clockAt;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.day;
import static velnerix.boxygames.ca.droidworldwar.Driver.field;
import static velnerix.boxygames.ca.droidworldwar.Driver.inDialog;
import static velnerix.boxygames.ca.droidworldwar.Driver.json;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.number;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.restart;
import static velnerix.boxygames.ca.droidworldwar.Driver.sleep;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.toasts;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs B.8 (train), B.9 (work), B.10 (eat), B.11 (heal timer, daily food) and B.12 (timers dialog),
 * with the rules they rest on: XP and level-up, cooldown by rank, tax on salary, food costs.
 * Values a player reaches only with time or battles (tutorial done, rank, health lost, stock, gold,
 * a running timer) are written into the registered player's record before the game opens; the
 * hours pass for the game's clock through the default time zone.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSelfCareTest {

	/** The game counts hours as HHmm of the day and a new day ends every timer: the tests run at midday unless one sets the clock. */
	@Before
	public void midday() {
		// Starting at 12:00 leaves room for shifts of up to three hours, as in later(3) or
		// clock(started, 3), without crossing midnight, where a new day would end every timer.
		clockAt(12, 0, 0);
	}

	/** Lets the hours pass for the game's clock. */
	private static void later(int hours) {
		// Adds hours × 3600000 ms to the current default offset, so calls add up. For example,
		// later(1) twice from 12:xx makes the game format 14:xx. Only the time of day shown
		// through the zone changes; the instant itself stays the same.
		TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + hours * 3600000, "GMT"));
	}

	private static String now() {
		// Formats the time as HHmm and parses it as a long to drop leading zeros, the form the
		// game stores, so 09:05 gives "905" and 00:04 gives "4". Tests compare record times such
		// as "tt" with this.
		return String.valueOf(Long.parseLong(new SimpleDateFormat("HHmm").format(Calendar.getInstance().getTime())));
	}

	/** The times dialog's clock: a timer started at HHmm ends that many hours later. */
	private static String clock(String hhmm, int hours) {
		// Splits HHmm into hour t / 100 and minute t % 100 and adds the hours to the hour alone.
		// For example, "1131" with 1 gives "12:31 hours", and "4" with 3 gives "3:04 hours"
		// through the %02d padding.
		int t = Integer.parseInt(hhmm);
		return (t / 100 + hours) + ":" + String.format("%02d", t % 100) + " hours";
	}

	/** Registers the player, writes the values into its record and opens the game at the home screen. */
	private static ActivityController<GameActivity> open(String name, int country, String rank, Object... values) {
		// The values are written before the activity is built, so the game reads them at startup.
		// Waiting for the rank text makes sure the record has loaded before any tap.
		Intent game = registerPlayer(name, country, false);
		own(name, values);
		ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class, game).setup();
		awaitText(c.get(), R.id.mainranktxt, rank);
		return c;
	}

	private static String dialogText(int id) {
		// Finds the view among the open dialog's views, then reads it through that dialog's root
		// view, because dialog views are outside the activity's own view tree.
		return text(inDialog(id).getRootView(), id);
	}

	private static int count(String toast) {
		// Counts exact repeats of the toast, so a test can prove that a message appeared once and
		// not on every tick.
		return Collections.frequency(toasts(), toast);
	}

	/** The notification the game posted with the title, or null. */
	private static Notification notice(GameActivity a, String title) {
		// Returns the first posted notification whose title matches. String.valueOf turns a
		// missing title into text, so the comparison never throws.
		for (Notification n : shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications()) {
			if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
				return n;
			}
		}
		return null;
	}

	/** Applies through the job market to the job of the listing (server data) and follows the game's restart. */
	private static ActivityController<GameActivity> apply(ActivityController<GameActivity> game, String market, String employer, String company, String role, String salary) {
		// The listing is stored under the market path plus the upper-cased employer. Its map
		// carries the employer, company, role and salary under the keys shown, with "ei" set to
		// the text "null".
		Driver.apply(game.get(), market + "/" + employer.toUpperCase(), map("en", employer, "cn", company, "er", role, "es", salary, "ei", "null", "ed", role));
		// Applying makes the game restart, so callers must use the returned controller and not the
		// old one.
		return restart(game);
	}

	/** Trains, waits for the home screen to show the new XP and opens the times dialog; returns the training time stored. */
	private static String trainAndOpenTimes(GameActivity a, String name) {
		// The first tap opens the training panel and the second trains. "tt" is read at once so
		// the dialog's clock can be computed from it.
		click(a, R.id.train_button);
		click(a, R.id.training_button);
		String trained = field(name, "tt");
		// The dialog is opened only after the home screen shows the record's new XP, so it reads
		// the values written by the training.
		waitFor(() -> text(a, R.id.xpnumber).equals(field(name, "xp1") + "/" + field(name, "xp2")));
		click(a, R.id.clockimg);
		return trained;
	}

	/** A USA player past the tutorial, with the values, takes the military job (2 an hour) and opens the work panel. */
	private static ActivityController<GameActivity> enlisted(String name, Object... values) {
		// Puts "tut","true" first and the caller's pairs after it. For example, ("g","12") becomes
		// {"tut","true","g","12"}.
		Object[] record = Arrays.copyOf(new Object[] {"tut", "true"}, 2 + values.length);
		System.arraycopy(values, 0, record, 2, values.length);
		// Country 3 with the "usajobmarket" listing for employer USA at salary 2 gives the
		// military job used by the later tests.
		ActivityController<GameActivity> game = apply(open(name, 3, "Rookie", record), "usajobmarket", "USA", "USA Military", "Army Janitor", "2");
		click(game.get(), R.id.work_button);
		return game;
	}

	/** Types the hours and taps work. */
	private static void work(GameActivity a, String hours) {
		// An empty string is passed as is, which lets a test reach the game's no-hours branch.
		type(a, R.id.work_number, hours);
		click(a, R.id.work);
	}

	@Test
	public void trainingRaisesStrengthAndXpAndStartsTheCooldown() {
		String name = unique("TRAIN");
		ActivityController<GameActivity> game = open(name, 1, "Rookie");
		GameActivity a = game.get();
		String before = now();
		click(a, R.id.train_button);
		assertEquals(View.VISIBLE, a.findViewById(R.id.training_button).getVisibility());
		click(a, R.id.training_button);
		assertEquals("Training session 1", text(a, R.id.training_session));
		assertEquals("Come back in 1 hours to train again", text(a, R.id.comeback));
		assertEquals(View.GONE, a.findViewById(R.id.train_button).getVisibility());
		String gained = text(a, R.id.yougained).replaceAll("You gained (\\d+) strength", "$1");
		int strength = Integer.parseInt(gained);
		assertTrue(strength >= 5 && strength <= 25);
		Map<String, Object> record = read("userlistinfo/" + name);
		// A fresh player's "atk" is 200, so a gain of 12 stores "212".
		assertEquals(String.valueOf(200 + strength), record.get("atk"));
		assertEquals("1", record.get("tr"));
		assertTrue(record.get("tt").equals(before) || record.get("tt").equals(now()));
		// "dt" holds the training day, and day(0) is today.
		assertEquals(day(0), record.get("dt"));
		// XP 0 of 10: a gain of 5 to 25 either stays below the bar or passes it into level 2.
		int xp = Integer.parseInt(record.get("xp1").toString());
		// A gain of 11 to 25 passes the 10 bar and carries over. For example, a gain of 18 gives
		// level 2 with xp1 8 of 210. A gain of exactly 10 stays at level 1 with xp1 10, which is
		// why the lower branch allows up to 10.
		if ("2".equals(record.get("l"))) {
			assertEquals("210", record.get("xp2"));
			assertTrue(xp >= 1 && xp <= 15);
		}
		else {
			assertEquals("1", record.get("l"));
			assertTrue(xp >= 5 && xp <= 10);
		}
		// The new strength and cooldown are the player's values from now on (the drawer and times dialog read them).
		awaitText(a, R.id.xpnumber, xp + "/" + record.get("xp2"));
		game.pause().stop().destroy();
	}

	@Test
	public void workForAPlayerPaysTheSalaryLessTaxAndFeedsTheEmployer() {
		String boss = unique("BOSS");
		// The employer is a second registered player whose game is never opened; only its record
		// is checked.
		registerPlayer(boss, 1, false);
		String name = unique("HAND");
		ActivityController<GameActivity> game = apply(open(name, 1, "Rookie", "tut", "true"), "jobmarket", boss, "Farm Co", "Farmers Labourer", "10");
		assertEquals(boss, field(name, "wrk"));
		// Snapshot of the employer's stock, used to prove that rejected inputs produce nothing.
		String stock = field(boss, "i");
		GameActivity a = game.get();
		click(a, R.id.work_button);
		assertEquals(View.VISIBLE, a.findViewById(R.id.myjobinfoview).getVisibility());
		work(a, "");
		assertTrue(toasts().contains("ENTER NUMBER OF HOURS YOU'D LIKE TO WORK"));
		work(a, "9");
		assertTrue(toasts().contains("HOURS OF WORK CANNOT BE LESS THAN 1 HOUR OR GREATER THAN 8 HOURS"));
		// The pause gives any asynchronous write time to land before the stock is compared.
		sleep(800);
		assertEquals(stock, field(boss, "i"));
		work(a, "3");
		assertEquals("You made $18 cad", text(a, R.id.yougained));
		String made = text(a, R.id.youmadethecompany);
		// Apples and potatoes are one random digit each, while chicken always equals the hours
		// worked.
		assertTrue(made, made.matches("You Produced \\d Apple 3 Chicken & \\d Potatoe for the company"));
		String apples = made.replaceAll("You Produced (\\d) Apple.*", "$1");
		String potatoes = made.replaceAll(".*& (\\d) Potatoe.*", "$1");
		waitFor(() -> "18".equals(field(name, "m")));
		assertEquals("12", field(boss, "m"));
		assertEquals("-18", field(boss, "bm"));
		assertEquals("3", json(boss, "w").get("wc"));
		waitFor(() -> "3".equals(json(boss, "i").get("c")));
		assertEquals(apples, json(boss, "i").get("a"));
		assertEquals(potatoes, json(boss, "i").get("p"));
		// "wh" stores hours × 100, so 3 hours gives "300", just as 2 military hours gives "200"
		// later.
		assertEquals("300", field(name, "wh"));
		assertEquals(day(0), field(name, "wd"));
		// The shift runs: the job cannot be quit until its hours are worked.
		waitFor(() -> a.findViewById(R.id.quit_job).getVisibility() == View.GONE);
		click(a, R.id.quit_job);
		assertTrue(toasts().contains("YOU CAN'T QUIT UNTIL YOU WORKED ALL YOUR HOURS"));
		// Three hours later the shift is over and the job can be quit.
		later(3);
		waitFor(() -> a.findViewById(R.id.quit_job).getVisibility() == View.VISIBLE);
		assertEquals("0", field(name, "wt"));
		click(a, R.id.quit_job);
		assertTrue(toasts().contains(("You just quit your job at " + boss).toUpperCase()));
		assertEquals("null", field(name, "wrk"));
		assertEquals("", field(boss, "w"));
		// Quitting also restarts the game, so the new controller is the one torn down.
		restart(game).pause().stop().destroy();
	}

	@Test
	public void eatingHealsSpendsTheFoodLimitAndBoostsWithGold() {
		String name = unique("EAT");
		// Only the "i2" stock is seeded with one biscuit and one potato. The plain stock holds 5
		// bread, since one meal leaves 4.
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "h", "50", "g", "3", "i2", "{\"b\":\"1\",\"a\":\"0\",\"f\":\"0\",\"c\":\"0\",\"p\":\"1\"}");
		GameActivity a = game.get();
		// The daily refill runs at the first tick and sets "fld" to today. Waiting for it keeps
		// the refill from overwriting the limit the test is about to spend.
		waitFor(() -> day(0).equals(field(name, "fld")));
		click(a, R.id.items_button_main);
		assertEquals("Daily Food Limit 15.00", dialogText(R.id.foodlimittext));
		assertEquals("-0.25 FL", dialogText(R.id.c1));
		inDialog(R.id.breadbg).performClick();
		assertEquals("4", dialogText(R.id.bread_num));
		// Bread heals 5 (50 to 55) and spends 0.25 of the 15 limit.
		assertEquals("Your Health55", dialogText(R.id.itemshealthtxt));
		assertEquals("Daily Food Limit 14.75", dialogText(R.id.foodlimittext));
		assertEquals("4", json(name, "i").get("b"));
		assertEquals("55", field(name, "h"));
		// The spent limit stays spent while the clock ticks (the daily refill ran once, at the first tick).
		sleep(2200);
		assertEquals("14.75", field(name, "fl"));
		inDialog(R.id.exitfood).performClick();
		sleep(600);
		click(a, R.id.items_button_main);
		assertEquals("Daily Food Limit 14.75", dialogText(R.id.foodlimittext));
		// The tap charges what the limit lacks, 15 − 14.75 = 0.25, so gold goes from 3 to 2.75 and
		// the home screen shows the whole bars, 2.
		assertEquals("Requires 0 gold", dialogText(R.id.boostfoodrequires));
		inDialog(R.id.boost_foodlimit).performClick();
		assertTrue(toasts().contains("You Boosted Your Daily Food Limit"));
		assertEquals("15", field(name, "fl"));
		assertEquals(2.75, number(name, "g"), 0.001);
		awaitText(a, R.id.goldbarstxt, "Gold Bars: 2");
		// The upgraded ration heals, spends its limit from the boosted 15 and adds temporary attack.
		click(a, R.id.upgraded_items_main);
		assertEquals("-0.5 FL", dialogText(R.id.c1));
		// A biscuit heals 10 (55 to 65), spends 0.5 and adds 20 temporary attack.
		inDialog(R.id.breadbg).performClick();
		assertEquals("0", dialogText(R.id.bread_num));
		assertEquals("Daily Food Limit 14.50", dialogText(R.id.foodlimittext));
		assertEquals("65", field(name, "h"));
		assertEquals("0", json(name, "i2").get("b"));
		assertEquals("Temp Attack: 20 damage", text(a, R.id.tempattack_text));
		// An empty stock takes its own branch.
		inDialog(R.id.breadbg).performClick();
		assertTrue(toasts().contains("YOU DON'T HAVE ENOUGH BISCUITS"));
		assertEquals("65", field(name, "h"));
		// A meal in the open dialog raises the boost's price: each dialog's boost charges what the limit lacks when tapped.
		inDialog(R.id.exitfood2).performClick();
		sleep(600);
		click(a, R.id.upgraded_items_main);
		inDialog(R.id.potatoes_bg).performClick();
		// The upgraded potato spends 0.75 (14.50 to 13.75), so the boost charges 1.25 and gold
		// drops from 2.75 to 1.5.
		assertEquals("Daily Food Limit 13.75", dialogText(R.id.foodlimittext));
		inDialog(R.id.boost_foodlimit).performClick();
		assertEquals("15", field(name, "fl"));
		assertEquals(1.5, number(name, "g"), 0.001);
		awaitText(a, R.id.goldbarstxt, "Gold Bars: 1");
		// Two bread meals, one in a closed dialog and one in a reopened one, lower the limit to
		// 14.50. The boost then charges 0.5 for both, taking gold from 1.5 to 1.
		click(a, R.id.items_button_main);
		inDialog(R.id.breadbg).performClick();
		inDialog(R.id.exitfood).performClick();
		sleep(600);
		click(a, R.id.items_button_main);
		inDialog(R.id.breadbg).performClick();
		assertEquals("Daily Food Limit 14.50", dialogText(R.id.foodlimittext));
		inDialog(R.id.boost_foodlimit).performClick();
		assertEquals("15", field(name, "fl"));
		assertEquals(1, number(name, "g"), 0.001);
		game.pause().stop().destroy();
	}

	@Test
	public void healTimerEndsWhileTheGameRunsAndFoodRefillsOnANewDay() {
		String name = unique("HEAL");
		// At 12:30 a heal started at 1131 has one minute left. The limit of 3 dated yesterday
		// makes the first tick refill it to 15.
		clockAt(12, 30, 0);
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "h", "40", "ht", "1131", "hd", day(0), "fl", "3", "fld", day(-1));
		GameActivity a = game.get();
		waitFor(() -> day(0).equals(field(name, "fld")));
		assertEquals(15, number(name, "fl"), 0.001);
		assertEquals("40", field(name, "h"));
		// The heal started at 11:31 ends one hour later, at 12:31, while the game runs.
		clockAt(12, 31, 1);
		waitFor(() -> count("YOUR SIM IS FULLY HEALED") == 1);
		Map<String, Object> record = read("userlistinfo/" + name);
		assertEquals("100", record.get("h"));
		assertEquals("0", record.get("ht"));
		assertEquals("null", record.get("hd"));
		awaitText(a, R.id.healthtxt, "Health: 100");
		// Ending the heal sets "ht" to "0" and "hd" to "null", so later ticks find no timer and
		// the toast stays at one.
		sleep(2500);
		assertEquals(1, count("YOUR SIM IS FULLY HEALED"));
		game.pause().stop().destroy();
	}

	@Test
	public void timersEndingWhileTheGameIsAwayNotify() {
		String name = unique("AWAY");
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "tut", "true", "h", "40", "ht", now(), "hd", day(0));
		GameActivity a = game.get();
		click(a, R.id.train_button);
		click(a, R.id.training_button);
		Map<String, Object> record = read("userlistinfo/" + name);
		awaitText(a, R.id.xpnumber, record.get("xp1") + "/" + record.get("xp2"));
		// A tick passes while the game runs, and the cooldown must post no training notification
		// yet.
		sleep(1200);
		assertEquals(View.GONE, a.findViewById(R.id.train_button).getVisibility());
		assertEquals(null, notice(a, "Training Time"));
		// The notifications must come while the activity is stopped. The short sleep lets the stop
		// settle before time moves.
		game.pause().stop();
		sleep(400);
		later(2);
		waitFor(() -> notice(a, "Training Time") != null && notice(a, "Your Health Is Full") != null);
		assertEquals("traintime", notice(a, "Training Time").getChannelId());
		assertEquals("0", field(name, "tt"));
		assertEquals("null", field(name, "dt"));
		assertEquals("100", field(name, "h"));
		// Only destroy is left, because pause and stop already ran.
		game.destroy();
	}

	@Test
	public void timersDialogShowsTheTimesAndEachBoostSpendsGoldAndEndsItsTimer() {
		String name = unique("TIMES");
		String started = now();
		// Gold 12 is exactly the three Rookie boost prices, 4 + 3 + 5, so the balance goes 12, 8,
		// 5, 0. Work started now with "wh" 300 ends three hours on, and heal ends one hour on.
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "g", "12", "h", "40", "ht", started, "hd", day(0), "wt", started, "wd", day(0), "wh", "300");
		GameActivity a = game.get();
		String trained = trainAndOpenTimes(a, name);
		assertEquals(clock(trained, 1), dialogText(R.id.traintime));
		assertEquals(clock(started, 3), dialogText(R.id.worktime));
		assertEquals(clock(started, 1), dialogText(R.id.healtime));
		assertEquals("Train Every 1 hour", dialogText(R.id.trainingtxt));
		assertEquals("Full Health Every 1 hour", dialogText(R.id.healtxt));
		assertEquals("Requires 4 Gold Resets Training Time", dialogText(R.id.goldamount));
		assertEquals("Requires 3 Gold Resets Work Time", dialogText(R.id.goldamountboostwork));
		assertEquals("Requires 5 Gold Resets Heal Time", dialogText(R.id.goldamountboostheal));
		inDialog(R.id.boosttrainingbutton).performClick();
		assertTrue(toasts().contains("YOU CAN NOW TRAIN"));
		assertEquals("0", field(name, "tt"));
		assertEquals("null", field(name, "dt"));
		assertEquals(8, number(name, "g"), 0.001);
		awaitText(a, R.id.goldbarstxt, "Gold Bars: 8");
		// The dialog is reopened after each boost to read the text that boost left.
		click(a, R.id.clockimg);
		assertEquals("Go train", dialogText(R.id.traintime));
		inDialog(R.id.boostworkbutton).performClick();
		assertEquals("0", field(name, "wt"));
		// The work boost clears the shift length "wh" as well as its start and day.
		assertEquals("0", field(name, "wh"));
		assertEquals("null", field(name, "wd"));
		assertEquals(5, number(name, "g"), 0.001);
		awaitText(a, R.id.goldbarstxt, "Gold Bars: 5");
		click(a, R.id.clockimg);
		assertEquals("Go to work", dialogText(R.id.worktime));
		inDialog(R.id.boosthealbutton).performClick();
		assertTrue(toasts().contains("YOUR SIM IS FULLY HEALED"));
		assertEquals("100", field(name, "h"));
		assertEquals("0", field(name, "ht"));
		assertEquals(0, number(name, "g"), 0.001);
		awaitText(a, R.id.goldbarstxt, "Gold Bars: 0");
		click(a, R.id.clockimg);
		assertEquals("Health is full", dialogText(R.id.healtime));
		game.pause().stop().destroy();
	}

	@Test
	public void boostsShowTheTrainingAndWorkControlsAtOnce() {
		String name = unique("BOOST");
		// Twelve gold covers the training boost (4) and the work boost (3).
		ActivityController<GameActivity> game = enlisted(name, "g", "12");
		GameActivity a = game.get();
		work(a, "3");
		trainAndOpenTimes(a, name);
		// After a tick, both the training and work backgrounds are hidden by their running timers.
		sleep(1200);
		assertEquals(View.GONE, a.findViewById(R.id.train_bg).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.workbg).getVisibility());
		inDialog(R.id.boosttrainingbutton).performClick();
		// The controls show at the tap, without waiting for a tick.
		assertEquals(View.VISIBLE, a.findViewById(R.id.train_button).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.train_bg).getVisibility());
		click(a, R.id.clockimg);
		inDialog(R.id.boostworkbutton).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.work_button).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.workbg).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.quit_job).getVisibility());
		// After a tick they are still shown, because the boosts cleared the timers the tick
		// checks.
		sleep(1200);
		assertEquals(View.VISIBLE, a.findViewById(R.id.train_bg).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.workbg).getVisibility());
		game.pause().stop().destroy();
	}

	@Test
	public void militaryShiftBegunOnTheHourKeepsItsCooldown() {
		String name = unique("HOUR");
		ActivityController<GameActivity> game = enlisted(name);
		GameActivity a = game.get();
		// Sets the clock to exactly 12:00, so the shift stores "1200". A tick 1.5 s later must
		// neither end it nor clear "wt".
		clockAt(12, 0, 0);
		work(a, "3");
		assertEquals("1200", field(name, "wt"));
		sleep(1500);
		assertEquals(View.GONE, a.findViewById(R.id.work_button).getVisibility());
		assertEquals("1200", field(name, "wt"));
		game.pause().stop().destroy();
	}

	@Test
	public void timersStartedInTheFirstHourOfTheDayShowTheirClock() {
		// At 00:04, times are stored as "4" with no leading zeros. The literal expectations check
		// that the dialog still pads the minutes.
		clockAt(0, 4, 0);
		String name = unique("NIGHT");
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "h", "40", "ht", "4", "hd", day(0), "wt", "4", "wd", day(0), "wh", "300");
		GameActivity a = game.get();
		String trained = trainAndOpenTimes(a, name);
		assertEquals(clock(trained, 1), dialogText(R.id.traintime));
		assertEquals("3:04 hours", dialogText(R.id.worktime));
		assertEquals("1:04 hours", dialogText(R.id.healtime));
		game.pause().stop().destroy();
	}

	@Test
	public void trainingCooldownFollowsTheRankAndXpPastTheBarRaisesTheLevel() {
		String name = unique("SARGE");
		// With xp1 9, any gain of 5 to 25 passes the bar of 10, so level 2 always follows with xp1
		// from 4 to 24.
		ActivityController<GameActivity> game = open(name, 1, "Sergeant", "tut", "true", "rnk", "Sergeant", "xp1", "9");
		GameActivity a = game.get();
		click(a, R.id.train_button);
		click(a, R.id.training_button);
		assertEquals("Come back in 2 hours to train again", text(a, R.id.comeback));
		Map<String, Object> record = read("userlistinfo/" + name);
		assertEquals("2", record.get("l"));
		assertEquals("210", record.get("xp2"));
		int xp = Integer.parseInt(record.get("xp1").toString());
		assertTrue(xp >= 4 && xp <= 24);
		awaitText(a, R.id.lvl_number, "2");
		click(a, R.id.clockimg);
		assertEquals("Train Every 2 hours", dialogText(R.id.trainingtxt));
		// A Sergeant waits 2 hours and pays 8 gold, against 1 hour and 4 gold for a Rookie.
		assertEquals("Requires 8 Gold Resets Training Time", dialogText(R.id.goldamount));
		assertEquals(clock(record.get("tt").toString(), 2), dialogText(R.id.traintime));
		// One hour on, a Sergeant still waits; two hours on, training is open again.
		later(1);
		sleep(1500);
		assertEquals(View.GONE, a.findViewById(R.id.train_button).getVisibility());
		assertEquals(record.get("tt"), field(name, "tt"));
		later(1);
		waitFor(() -> a.findViewById(R.id.train_button).getVisibility() == View.VISIBLE);
		assertEquals("0", field(name, "tt"));
		game.pause().stop().destroy();
	}

	@Test
	public void eachFoodHealsAndCostsItsOwnAmount() {
		String name = unique("MEAL");
		// Health starts at 10, with one of each plain food and one biscuit.
		ActivityController<GameActivity> game = open(name, 1, "Rookie", "h", "10", "i", "{\"b\":\"1\",\"a\":\"1\",\"f\":\"1\",\"c\":\"1\",\"p\":\"1\"}", "i2", "{\"b\":\"1\",\"a\":\"0\",\"f\":\"0\",\"c\":\"0\",\"p\":\"0\"}");
		GameActivity a = game.get();
		waitFor(() -> day(0).equals(field(name, "fld")));
		click(a, R.id.items_button_main);
		assertEquals("-0.25 FL -0.5 FL -0.75 FL -1.25 FL -1.5 FL", dialogText(R.id.c1) + " " + dialogText(R.id.c2) + " " + dialogText(R.id.c3) + " " + dialogText(R.id.c4) + " " + dialogText(R.id.c5));
		// Each row holds the view id name, the health after the meal, the limit after the meal and
		// the "tempattack1" preference. Heals run +5, +10, +15, +25, +30 and costs 0.25, 0.5,
		// 0.75, 1.25, 1.5 from 15. Chicken sets the temporary attack to 100 and fish raises it to
		// 250.
		String[][] meals = {{"breadbg", "15", "14.75", ""}, {"potatoes_bg", "25", "14.25", ""}, {"applebg", "40", "13.50", ""}, {"chicken_bg", "65", "12.25", "100"}, {"fish_bg", "95", "10.75", "250"}};
		for (String[] meal : meals) {
			// Resolves each row's view id from its name at runtime.
			inDialog(a.getResources().getIdentifier(meal[0], "id", a.getPackageName())).performClick();
			assertEquals(meal[0], "Your Health" + meal[1], dialogText(R.id.itemshealthtxt));
			assertEquals(meal[0], "Daily Food Limit " + meal[2], dialogText(R.id.foodlimittext));
			assertEquals(meal[0], meal[3], data().getString("tempattack1", ""));
		}
		// The TreeMap sorts the keys, so the text comparison does not depend on map order.
		assertEquals("{a=0, b=0, c=0, f=0, p=0}", new TreeMap<>(json(name, "i")).toString());
		inDialog(R.id.breadbg).performClick();
		assertTrue(toasts().contains("YOU DON'T HAVE ENOUGH BREAD"));
		inDialog(R.id.exitfood).performClick();
		sleep(600);
		// Biscuits heal 10 more: health stops at 100, and a full health takes its branch before the empty stock.
		click(a, R.id.upgraded_items_main);
		inDialog(R.id.breadbg).performClick();
		assertEquals("100", field(name, "h"));
		inDialog(R.id.applebg).performClick();
		assertTrue(toasts().contains("HEALTH IS FULL"));
		// 250 from chicken and fish plus the biscuit's 20 gives 270.
		assertEquals("Temp Attack: 270 damage", text(a, R.id.tempattack_text));
		game.pause().stop().destroy();
	}

	@Test
	public void militaryPaysTheWholeSalaryAndItsShiftEndingAwayNotifies() {
		String name = unique("PRIVATE");
		ActivityController<GameActivity> game = enlisted(name);
		GameActivity a = game.get();
		work(a, "2");
		// Two hours at salary 2 pay the whole $4, with nothing withheld, unlike the 18 of 30 in
		// the player job.
		assertEquals("You made $4 usd", text(a, R.id.yougained));
		waitFor(() -> "4".equals(field(name, "m")));
		assertEquals("200", field(name, "wh"));
		awaitText(a, R.id.moneytxt, "Money: $4");
		assertEquals(null, notice(a, "Work Time"));
		game.pause().stop();
		sleep(400);
		// Moves past the 2-hour shift while stopped, so the game posts on the "worktime" channel
		// and clears "wt".
		later(2);
		waitFor(() -> notice(a, "Work Time") != null);
		assertEquals("worktime", notice(a, "Work Time").getChannelId());
		assertEquals("0", field(name, "wt"));
		game.destroy();
	}
}

/*
 * Plays the game's progression features under Robolectric and checks both the player's server
 * record and the device preferences that data returns. The record is read through field, number
 * and json. Tests set up a player with register or open, often with values from veteran that count
 * the main tutorial as done. They then tap dialogs found by their text through tap, tapped or
 * shown. Many actions end with the game starting itself again: follow catches that restart, closes
 * the old screen and returns the new controller, which the test must use from then on. The clock
 * is pinned before each test, so day(-1) and day(0) give the care package's dates.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.apply;
import static velnerix.boxygames.ca.droidworldwar.Driver.battleRow;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.clockAt;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.day;
import static velnerix.boxygames.ca.droidworldwar.Driver.decode;
import static velnerix.boxygames.ca.droidworldwar.Driver.dialog;
import static velnerix.boxygames.ca.droidworldwar.Driver.field;
import static velnerix.boxygames.ca.droidworldwar.Driver.idleFor;
import static velnerix.boxygames.ca.droidworldwar.Driver.inDialog;
import static velnerix.boxygames.ca.droidworldwar.Driver.json;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.number;
import static velnerix.boxygames.ca.droidworldwar.Driver.other;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.row;
import static velnerix.boxygames.ca.droidworldwar.Driver.select;
import static velnerix.boxygames.ca.droidworldwar.Driver.started;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs B.13-B.19: profile picture, profile and world stats, rewarded videos, achievements and the
 * ranks and levels grids, level-up and rank-up dialogs, tutorials, daily care package; with the
 * rules they rest on. The main tutorial is stepped through as a player does; other tests write the
 * state it leaves (and values a player reaches only with battles) into the registered player's
 * record before the game opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {

	/** The other player's values: the tutorial done, at a new player's level, XP and rank score. */
	private static final Object[] NEW = {"tut", "true", "l", "1", "xp1", "0", "xp2", "10", "rn", "0"};

	/** The game counts hours as HHmm of the day and keeps days as MMMdd: the tests run at midday. */
	@Before
	public void midday() {
		// Pinning the time keeps day(-1) and day(0) on the dates the game itself computes during
		// the test.
		clockAt(12, 0, 0);
	}

	@Test
	public void profilePictureIsUploadedToStorageAndShown() throws Exception {
		String name = unique("PIC");
		ActivityController<GameActivity> game = open(name);
		GameActivity a = game.get();
		View pic = a.findViewById(R.id._nav_view).findViewById(R.id.profile_pic);
		pic.performClick();
		// Tapping the picture must start a picker for a result; the test takes that request and
		// answers it itself.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
		// Three known bytes make up the picked file, so the upload can be compared byte for byte.
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The record holds the text null until the upload's address is written.
		until(() -> !"null".equals(field(name, "pic")));
		String url = decode(field(name, "pic"));
		File stored = new File(Uri.parse(url).getPath());
		// file.getPath() is absolute, so the stored path is /profilepics/, then the player's name,
		// then the picked file's full path joined directly.
		assertTrue(stored.getPath(), stored.getPath().endsWith("/profilepics/" + name + file.getPath()));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(stored.toPath()));
		assertEquals(View.VISIBLE, pic.getVisibility());
		// Once the upload finishes the picture shows and the loading view is gone.
		assertEquals(View.GONE, a.findViewById(R.id._nav_view).findViewById(R.id.loading).getVisibility());
		// The picture was the tutorial's task: the game marks it and starts again.
		game = follow(game);
		assertEquals("true", data().getString("tut3main", ""));
		game.pause().stop().destroy();
	}

	@Test
	public void profileAndWorldStatsDialogs() {
		String name = unique("STAT");
		// Values written before opening: strength 350, damage 1200, level 4; the rank stays at the
		// starting Rookie.
		ActivityController<GameActivity> game = open(name, "atk", "350", "td", "1200", "l", "4");
		GameActivity a = game.get();
		click(a, R.id.myprofile_button);
		View profile = shown(R.id.linearprofile);
		assertEquals(View.VISIBLE, profile.getVisibility());
		// Profile and world stats share one dialog layout; each button shows its own section and
		// hides the other.
		assertEquals(View.GONE, profile.getRootView().findViewById(R.id.linearworldstats).getVisibility());
		assertEquals("Rookie", text(profile, R.id.textviewrank));
		assertEquals("4", text(profile, R.id.textviewlevel));
		assertEquals("350", text(profile, R.id.textviewstrength));
		assertEquals("1200", text(profile, R.id.textviewdamage));
		assertEquals("Canada", text(profile, R.id.textviewcountry));
		click(a, R.id.stat_button);
		View world = shown(R.id.linearworldstats);
		assertEquals(View.VISIBLE, world.getVisibility());
		assertEquals(View.GONE, world.getRootView().findViewById(R.id.linearprofile).getVisibility());
		// The world figures are whatever warinfo holds under keys c, u and uk.
		HashMap<String, Object> war = read("warinfo/warinfo");
		assertEquals("Damage: " + war.get("c"), text(world, R.id.canadadamage));
		assertEquals("Damage: " + war.get("u"), text(world, R.id.usadamage));
		assertEquals("Damage: " + war.get("uk"), text(world, R.id.ukdamage));
		game.pause().stop().destroy();
	}

	@Test
	public void rewardedVideosPayFreeGoldAndFreeRankScore() {
		String name = unique("AD");
		ActivityController<GameActivity> game = open(name);
		GameActivity a = game.get();
		View gold = a.findViewById(R.id.freegold_button), rank = a.findViewById(R.id.freerank_button);
		// Both video buttons appear only after a wait, so the test polls for both.
		until(() -> gold.getVisibility() == View.VISIBLE && rank.getVisibility() == View.VISIBLE);
		gold.performClick();
		// A gold video pays 1 to 3 bars, and since a new player has no gold the record's g must
		// equal that number.
		int g = Integer.parseInt(tapped("You receieved (\\d+) Gold Bars").group(1));
		assertTrue(g >= 1 && g <= 3);
		until(() -> number(name, "g") == g);
		// Each video can be shown again once it closed, and the rank scores add up.
		int score = 0;
		// The rank video plays twice to show it can be replayed and that scores add up: 300 then
		// 500 give 800 and 800/1000 in the drawer.
		for (int k = 0; k < 2; k++) {
			rank.performClick();
			int r = Integer.parseInt(tapped("You receieved (\\d+) Rank Score").group(1));
			assertTrue(r >= 250 && r <= 800);
			// sum is a fresh final copy that the lambda can read, because score changes on each
			// pass.
			int sum = score + r;
			until(() -> number(name, "rn") == sum && text(a.findViewById(R.id._nav_view), R.id.ranknumber).equals(sum + "/1000"));
			score = sum;
		}
		// The rank videos leave the gold untouched.
		assertEquals(g, number(name, "g"), 0);
		game.pause().stop().destroy();
	}

	/**
	 * The grids show every achievement, rank and level range; an achievement not yet collected is
	 * faded. The first job earns Hard Worker: the next start offers it, its Collect adds its gold
	 * once and unlocks it.
	 */
	@Test
	public void achievementsRanksAndLevelsGridsAndCollect() {
		String name = unique("ACH");
		// veteran starts the player with 15 gold and the tutorial done.
		ActivityController<GameActivity> game = open(name, veteran());
		GameActivity a = game.get();
		click(a, R.id.achievement_button);
		assertEquals(View.VISIBLE, a.findViewById(R.id.achieveview).getVisibility());
		GridView achievements = a.findViewById(R.id.achievementsgrid);
		// 8 achievements, 22 ranks and 5 level ranges; position 1 is Hard Worker, drawn at alpha
		// 0.2 until it is collected.
		assertEquals(8, achievements.getAdapter().getCount());
		View hardWorker = achievements.getAdapter().getView(1, null, achievements);
		assertEquals("Hard Worker", text(hardWorker, R.id.textview_book_name));
		assertEquals(0.2f, hardWorker.findViewById(R.id.imageview_cover_art).getAlpha(), 0.001);
		click(a, R.id.ranking_button);
		assertEquals(View.VISIBLE, a.findViewById(R.id.allranksview).getVisibility());
		GridView ranks = a.findViewById(R.id.ranksgrid);
		assertEquals(22, ranks.getAdapter().getCount());
		assertEquals("Private", text(ranks.getAdapter().getView(0, null, ranks), R.id.textview_book_name));
		click(a, R.id.levelsbutton);
		assertEquals(View.VISIBLE, a.findViewById(R.id.alllevelsview).getVisibility());
		GridView levels = a.findViewById(R.id.levelssgrid);
		assertEquals(5, levels.getAdapter().getCount());
		assertEquals("Level 33 And Up", text(levels.getAdapter().getView(4, null, levels), R.id.textview_book_name));
		// Taking a job earns Hard Worker; the game restarts, and the new screen offers it.
		applyForJob(a);
		game = follow(game);
		tap("Hard Worker achievement complete!  You earned 1 gold bar", 1);
		// Collect adds 1 bar, 15 + 1 = 16, and sets only ach2; ach1 stays null.
		until(() -> number(name, "g") == 16);
		assertEquals("true", json(name, "ach").get("ach2"));
		assertEquals("null", json(name, "ach").get("ach1"));
		// A fresh screen is opened and the grid is read once ach2 reaches the device preferences.
		game = reopen(game);
		GridView grid = game.get().findViewById(R.id.achievementsgrid);
		until(() -> "true".equals(data().getString("ach2", "")));
		assertEquals(1f, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageview_cover_art).getAlpha(), 0.001);
		// The grid reuses a row that scrolled away: one that showed a locked achievement shows the collected one unfaded.
		View locked = grid.getAdapter().getView(0, null, grid);
		assertEquals(0.2f, locked.findViewById(R.id.imageview_cover_art).getAlpha(), 0.001);
		assertEquals(1f, grid.getAdapter().getView(1, locked, grid).findViewById(R.id.imageview_cover_art).getAlpha(), 0.001);
		// After three idle seconds no offer returns and gold stays 16, so a collected achievement
		// pays once.
		idleFor(3000);
		assertEquals(null, showing("Hard Worker"));
		assertEquals(16, number(name, "g"), 0);
		game.pause().stop().destroy();
	}

	/**
	 * Starting a business, posting its job and collecting the care package each earn their
	 * achievement: the restarted game offers it, and its Collect adds its gold.
	 */
	@Test
	public void businessJobPostAndCarePackageEarnTheirAchievements() {
		String name = unique("BIZ");
		ActivityController<GameActivity> game = open(name, veteran("cp", day(-1)));
		GameActivity a = game.get();
		// The start's last steps (the achievement check among them) run before the screen restarts.
		started();
		click(a, R.id.my_career);
		// Career spinner position 2 gives the Farmer role checked below.
		select(a, R.id.career_spinner, 2);
		type(a, R.id.entercompname, name + " Farms");
		click(a, R.id.choose_career_button);
		// Each collect follows a restart and checks the running gold total: 15 + 5 = 20 for the
		// business, then + 1 = 21 for the job post.
		game = collect(game, name, "Business Means Business achievement complete!  You earned 5 gold bars", "ach4", 20);
		GameActivity b = game.get();
		until(() -> "Farmer".equals(data().getString("careerrole", "")));
		click(b, R.id.postjob_button);
		type(b, R.id.entersalary, "12");
		click(b, R.id.completejobpost);
		game = collect(game, name, "Job Management achievement complete!  You earned 1 gold bar", "ach5", 21);
		game = follow(game);
		// The care package is due because cp was set to yesterday: it adds 1 bar (22), and its
		// achievement adds 2 more (24).
		started();
		click(game.get(), R.id.tasks_button);
		tapped("You received a care package");
		until(() -> number(name, "g") == 22);
		game = collect(game, name, "The Daily Bugle achievement complete!  You earned 2 gold bars", "ach6", 24);
		game.pause().stop().destroy();
	}

	/**
	 * Level-up: XP past the level's mark (xp2) gives a level, the XP over the mark and a mark 200
	 * higher; its dialog's Collect pays the gold it names. Rank-up: a hit that takes the rank score
	 * past the rank's mark gives the next rank and starts the score again; its dialog's Collect pays
	 * the gold and money it names.
	 */
	@Test
	public void levelUpAndRankUpDialogsPayTheirRewards() {
		String name = unique("LVL"), enemy = unique("FOE");
		// Big Fighter (the first attack after the tutorial) is collected already: its dialog would share the gold reward.
		String ach = "{\"ach1\":\"true\",\"ach2\":\"null\",\"ach3\":\"null\",\"ach4\":\"null\",\"ach5\":\"null\",\"ach6\":\"null\",\"ach7\":\"null\",\"ach8\":\"null\"}";
		// With xp1 equal to xp2, any XP from the next hit passes the level's mark.
		ActivityController<GameActivity> game = open(name, veteran("l", "3", "xp1", "410", "xp2", "410", "ach", ach));
		GameActivity a = game.get();
		// A practice hit at level 3 gives 1-2 XP.
		click(a, R.id.fight_button);
		click(a, R.id.attack_practice);
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
		hit(a);
		Matcher level = tapped("You just gained a level an received (\\d+) gold bars!");
		until(() -> number(name, "g") == 15 + Integer.parseInt(level.group(1)));
		// Level 3 becomes 4, the mark rises 410 + 200 = 610, and xp1 keeps only the 1-2 XP the hit
		// gave over the mark.
		assertEquals(4, number(name, "l"), 0);
		assertEquals(610, number(name, "xp2"), 0);
		assertTrue(number(name, "xp1") >= 1 && number(name, "xp1") <= 2);
		// A hit of 100-200 damage takes a score of 901 past Rookie's mark of 1000.
		other(name, enemy, "USA", NEW);
		// The enemy is a fresh USA player with NEW's values, and the rank score is set just under
		// the mark.
		own(name, "rn", "901");
		// Reopening makes the screen read the rank score written just before.
		game = reopen(game);
		GameActivity b = game.get();
		attack(b, enemy);
		hit(b);
		Matcher rank = tapped("You just ranked up to Private and received (\\d+) gold bars and \\$(\\d+)");
		// The rank's money comes on top of veteran's 100, and its gold on top of 15 plus the
		// level's bars.
		until(() -> number(name, "m") == 100 + Integer.parseInt(rank.group(2)));
		assertEquals(15 + Integer.parseInt(level.group(1)) + Integer.parseInt(rank.group(1)), number(name, "g"), 0);
		assertTrue(Integer.parseInt(rank.group(1)) >= 2 && Integer.parseInt(rank.group(1)) <= 3);
		assertTrue(Integer.parseInt(rank.group(2)) >= 100 && Integer.parseInt(rank.group(2)) <= 200);
		// After the rank-up the score restarts at 0 and rnkn holds 1000, while the level stays 4.
		assertEquals("Private", field(name, "rnk"));
		assertEquals(0, number(name, "rn"), 0);
		assertEquals(1000, number(name, "rnkn"), 0);
		assertEquals(4, number(name, "l"), 0);
		game.pause().stop().destroy();
	}

	/** The main tutorial, t1 to t9, as a new player steps through it; its end pays 15 gold and 100 money. */
	@Test
	public void mainTutorialStepsThroughToItsReward() {
		String name = unique("TUT"), enemy = unique("TFOE");
		// register without values leaves tut unset, so the tutorial starts with the game; the
		// enemy is written before the screen opens.
		Intent intent = register(name);
		other(name, enemy, "UK", NEW);
		ActivityController<GameActivity> game = start(intent);
		GameActivity a = game.get();
		// Each tap call waits for a step's text and clicks its panel once per page, 4 times for
		// the welcome.
		tap("Welcome Recruit To Droid World War", 4);
		assertEquals("true", data().getString("t1", ""));
		until(() -> a.findViewById(R.id.train_bg).getVisibility() == View.VISIBLE);
		click(a, R.id.train_button);
		click(a, R.id.training_button);
		tap("Great Training, You Have Just Increased Your Droids Strength!", 4);
		assertEquals("true", data().getString("t2", ""));
		until(() -> a.findViewById(R.id.fightbg).getVisibility() == View.VISIBLE);
		click(a, R.id.fight_button);
		tap("Attack To Initiate The Fight", 1);
		click(a, R.id.attack_practice);
		tap("Fight To Inflict Damage On The Enemy!", 1);
		click(a, R.id.fightbutton1hit);
		tap("You Have Inflicted Damage On Your Military Base.", 3);
		assertEquals("true", data().getString("t5", ""));
		click(a, R.id.exitbattle);
		game = follow(game);
		GameActivity b = game.get();
		tap("Battle Again!", 1);
		click(b, R.id.fight_button);
		tap("Choose A Player To Attack", 1);
		// During this step the practice and home controls are disabled, leaving only the player
		// rows.
		until(() -> !b.findViewById(R.id.attack_practice).isEnabled() && !b.findViewById(R.id.home_button).isEnabled());
		attackRow(b, enemy);
		tap("Looks Like Your Country Needs A Stronger Soldier!", 7);
		game = follow(game);
		tap("Great Job At Completing Your Initial Training!", 6);
		// A quick second tap on the last panel adds nothing.
		tap("You Completed Your Initial Training", 1);
		// All nine steps end marked on the device, and the record's tut turns true with 15 gold
		// and 100 money paid.
		for (int t = 1; t <= 9; t++) {
			assertEquals("t" + t, "true", data().getString("t" + t, ""));
		}
		until(() -> "true".equals(field(name, "tut")));
		assertEquals(15, number(name, "g"), 0);
		assertEquals(100, number(name, "m"), 0);
		game = follow(game);
		// The end of the tutorial restarts the game twice (_trainingcomplete, then the panel itself), however often it is tapped.
		assertEquals(2, restarts);
		// Once done, no step shows again.
		idleFor(3000);
		// After three idle seconds the first step does not reopen.
		assertEquals(null, showing("Welcome Recruit"));
		game.pause().stop().destroy();
	}

	/**
	 * The level-up tutorial (_check_tutorial_data) opens at a level-up before the main tutorial is
	 * done; its first step counts its pages in click1 and click2 and leaves only training open.
	 */
	@Test
	public void levelUpTutorialOpensAtALevelUp() {
		String name = unique("LUT");
		// Without tut set, the level gained past the 410 mark opens the level-up tutorial.
		ActivityController<GameActivity> game = open(name, "l", "3", "xp1", "410", "xp2", "410");
		GameActivity a = game.get();
		click(a, R.id.fight_button);
		click(a, R.id.attack_practice);
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
		hit(a);
		View step = shown("WELCOME RECRUIT YOU HAVE SUCCESSFULLY ENLISTED TO JOIN THE Canada MILITARY!");
		step.performClick();
		assertEquals("true", data().getString("click1", ""));
		step.performClick();
		assertEquals("true", data().getString("click2", ""));
		step.performClick();
		// The third tap clears both counters and closes the step, leaving the training screen up
		// and the market disabled.
		assertEquals("", data().getString("click1", ""));
		assertEquals("", data().getString("click2", ""));
		assertEquals(View.VISIBLE, a.findViewById(R.id.train_bg).getVisibility());
		assertFalse(a.findViewById(R.id.market_button).isEnabled());
		game.pause().stop().destroy();
	}

	/** The career tutorial (tutcareer1-7) follows the player's business: choose a career, money, a job post. */
	@Test
	public void careerTutorialFollowsTheNewBusiness() {
		String name = unique("CAR");
		ActivityController<GameActivity> game = open(name, veteran());
		GameActivity a = game.get();
		click(a, R.id.my_career);
		tap("You have now collected enough gold to create your own business.", 1);
		tap("Once you've selected your career and named it, click choose career", 1);
		select(a, R.id.career_spinner, 2);
		type(a, R.id.entercompname, name + " Farms");
		click(a, R.id.choose_career_button);
		game = follow(game);
		GameActivity b = game.get();
		until(() -> "Farmer".equals(data().getString("careerrole", "")));
		click(b, R.id.my_career);
		tap("You've created your new business!", 4);
		tap("for now here is 300 dollars to help your new business.", 1);
		// The tutorial's 300 goes into bm, not m.
		until(() -> number(name, "bm") == 300);
		tap("scroll down and click post job.", 1);
		assertEquals("true", data().getString("tutcareer4", ""));
		click(b, R.id.postjob_button);
		type(b, R.id.entersalary, "12");
		click(b, R.id.completejobpost);
		// The Farmer business's job is posted under the owner's name in jobmarket with role
		// Farmers Labourer.
		assertEquals("Farmers Labourer", read("jobmarket/" + name).get("er"));
		game = follow(game);
		click(game.get(), R.id.my_career);
		tap("You have now posted your first job", 1);
		tap("Great job at becoming your own CEO now get to work!", 1);
		// The last step marks tut2 in the record; after one more restart tutcareer7 is set on the
		// device.
		until(() -> "true".equals(field(name, "tut2")));
		game = follow(game);
		until(() -> "true".equals(data().getString("tutcareer7", "")));
		game.pause().stop().destroy();
	}

	/** The first job's tutorial steps through click10-click41, clears them and marks tut3. */
	@Test
	public void newJobTutorialAfterTheFirstJob() {
		String name = unique("JOB");
		ActivityController<GameActivity> game = open(name);
		applyForJob(game.get());
		// The hire sets hiredforfirsttime on the device, and the restarted screen answers it with
		// the job tutorial.
		assertEquals("true", data().getString("hiredforfirsttime", ""));
		game = follow(game);
		tap("Congratulations you were just hired to work your first job!", 5);
		// When done, the counters click10 to click41 are emptied and hiredforfirsttime becomes the
		// text null.
		for (String k : new String[] {"click10", "click21", "click31", "click41"}) {
			assertEquals(k, "", data().getString(k, ""));
		}
		assertEquals("null", data().getString("hiredforfirsttime", ""));
		until(() -> "true".equals(field(name, "tut3")));
		game = follow(game);
		idleFor(3000);
		assertEquals(null, showing("Congratulations you were just hired"));
		game.pause().stop().destroy();
	}

	/** The weekly war's tutorial opens by itself after the main tutorial; the equipment one at the equipment control and at the first equip. */
	@Test
	public void weeklyWarAndEquipmentTutorials() {
		String name = unique("EQT");
		// ai holds one Leather Helmet, so the armor list has a row to equip.
		ActivityController<GameActivity> game = open(name, veteran("ai", "{\"ad\":\"Increases damage by +20\",\"an\":\"Leather Helmet\",\"ac\":\"headgear\"}"));
		GameActivity a = game.get();
		// With the main tutorial done, the weekly war steps open unasked; finishing them sets
		// weeklychallenge and clears click4.
		tap("WELCOME SOLDIER TO THE WEEKLY WAR!", 5);
		assertEquals("true", data().getString("weeklychallenge", ""));
		assertEquals("", data().getString("click4", ""));
		click(a, R.id.equipment_button);
		tap("THIS IS YOUR DROIDS EQUIPMENT STATS", 3);
		assertEquals("true", data().getString("equipmenttutorial", ""));
		click(a, R.id.equiparmor1);
		row(a.findViewById(R.id.listview_myarmor), R.id.itemname, "Leather Helmet").findViewById(R.id.equipbutton).performClick();
		// Equipping opens the second equipment tutorial, which ends by setting equipmentfinished.
		tap("NOTICE WHEN YOU EQUIP YOUR DROID WITH ARMOR YOUR STRENGTH INCREASES", 6);
		assertEquals("true", data().getString("equipmentfinished", ""));
		game.pause().stop().destroy();
	}

	/** The care package comes once a day after the tutorial: 1 gold, 1-2 apples and 0-1 bread. */
	@Test
	public void dailyCarePackageOncePerDay() {
		String name = unique("CARE");
		String yesterday = day(-1);
		ActivityController<GameActivity> game = open(name, veteran("cp", yesterday));
		click(game.get(), R.id.tasks_button);
		// The two alternatives cover the two grants: group 1 holds the apples when no bread is
		// named, and groups 2 and 3 hold apples and bread otherwise.
		Matcher got = tapped("You received a care package, you were just granted 1 Gold (?:& (\\d) Apple|(\\d) Apple & (\\d) Bread) come back tomorrow to receive your daily rations");
		until(() -> day(0).equals(field(name, "cp")));
		// 1 bar on top of veteran's 15 gives 16.
		assertEquals(16, number(name, "g"), 0);
		Map<String, Object> items = json(name, "i");
		int apples = Integer.parseInt(got.group(1) != null ? got.group(1) : got.group(2));
		assertTrue(apples >= 1 && apples <= 2);
		assertEquals(String.valueOf(apples), items.get("a"));
		// The apple count equals the grant because the player starts with none; bread is expected
		// at 5 + 1 = 6 when named, otherwise 5.
		assertEquals(got.group(3) != null ? "6" : "5", items.get("b"));
		// After a restart on the same day no package comes and gold stays 16.
		game = follow(game);
		click(game.get(), R.id.tasks_button);
		idleFor(2000);
		assertEquals(null, showing("You received a care package"));
		assertEquals(16, number(name, "g"), 0);
		game.pause().stop().destroy();
	}

	// ---- helpers ----

	/** Registers the player through the app, writes the values into its record and opens the game at the home screen. */
	private static ActivityController<GameActivity> open(String name, Object... values) {
		return start(register(name, values));
	}

	/** Registers the player (Canada) through the app and writes the values into its record; returns the intent that opens the game. */
	private static Intent register(String name, Object... values) {
		Intent intent = registerPlayer(name, 1, false);
		if (values.length > 0) {
			// Only given values are written, so open(name) keeps the registered defaults.
			own(name, values);
		}
		// The device keeps the tutorial's steps too.
		for (int t = 1; t <= 9 && "true".equals(map(values).get("tut")); t++) {
			// The loop's condition is checked on every pass, so t1 to t9 are written only when the
			// values set tut to true.
			data().edit().putString("t" + t, "true").commit();
		}
		return intent;
	}

	private static ActivityController<GameActivity> start(Intent intent) {
		// setup runs the screen up to visible, then home waits for its loads to finish.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
		home(game.get());
		return game;
	}

	/** What the main tutorial leaves in the record (_trainingcomplete) and on the device (t1-t9), with more values. */
	private static Object[] veteran(Object... more) {
		// Defaults come first and the extra pairs follow: veteran("cp", d) gives tut, m, g, then
		// cp.
		Object[] v = {"tut", "true", "m", "100", "g", "15"};
		Object[] all = new Object[v.length + more.length];
		System.arraycopy(v, 0, all, 0, v.length);
		System.arraycopy(more, 0, all, v.length, more.length);
		return all;
	}

	/** Waits for the home screen and its clock. */
	private static void home(GameActivity a) {
		// The rank text fills once the record has loaded; activitycreated is read from the device
		// preferences.
		until(() -> !text(a, R.id.mainranktxt).isEmpty());
		until(() -> a.findViewById(R.id.warstatsview).getVisibility() == View.VISIBLE && "true".equals(data().getString("activitycreated", "")));
	}

	/** Closes the screen and opens the game again, as the player returning to it. */
	private static ActivityController<GameActivity> reopen(ActivityController<GameActivity> game) {
		// The same intent reopens the screen for the same player.
		Intent intent = game.get().getIntent();
		close(game);
		return start(intent);
	}

	/** Closes the screen with the dialogs it shows. */
	private static void close(ActivityController<GameActivity> game) {
		// Shown dialogs are dismissed before the lifecycle runs down, so none is left open across
		// screens.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			d.dismiss();
		}
		game.pause().stop().destroy();
	}

	/** How many times the screen the last follow left started the game. */
	private static int restarts;

	/** Follows the game's restart of itself: lets the old screen's pending restarts run, then opens the last one. */
	private static ActivityController<GameActivity> follow(ActivityController<GameActivity> game) {
		// A one-slot array lets the lambda keep the last GameActivity intent.
		Intent[] next = {null};
		restarts = 0;
		BooleanSupplier started = () -> {
			// Every started activity is drained; only those aimed at GameActivity count, and the
			// last one wins.
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
				if (i.getComponent() != null && GameActivity.class.getName().equals(i.getComponent().getClassName())) {
					next[0] = i;
					restarts++;
				}
			}
			return next[0] != null;
		};
		until(started);
		// After the first restart appears, idle time and a sleep let later restarts fire, and a
		// final drain counts them, which is how the tutorial's two restarts are both seen.
		idleFor(1000);
		Driver.sleep(600);
		started.getAsBoolean();
		close(game);
		// Only then is the old screen closed and the newest intent opened.
		return start(next[0]);
	}

	/** Opens the battle list from the fight control and attacks the player. */
	private static void attack(GameActivity a, String enemy) {
		click(a, R.id.fight_button);
		attackRow(a, enemy);
	}

	/** Taps Attack on the player's row of the battle list. */
	private static void attackRow(GameActivity a, String enemy) {
		battleRow(a, enemy).findViewById(R.id.attack_button).performClick();
		until(() -> a.findViewById(R.id.battle_initiated_bg).getVisibility() == View.VISIBLE);
	}

	/** Taps the single hit until an attack hits (a miss costs health; the player starts with 100). */
	private static void hit(GameActivity a) {
		View fight = a.findViewById(R.id.fightbutton1hit);
		TextView said = a.findViewById(R.id.battle_dialogue);
		// Ten tries bound the loop, and each click waits for the button to be enabled again.
		for (int k = 0; k < 10; k++) {
			until(fight::isEnabled);
			// Clearing the text lets a new message be told apart from the last one.
			said.setText("");
			fight.performClick();
			until(() -> said.getText().length() > 0);
			// RECEIVED in the text marks a hit; anything else counts as a miss.
			if (said.getText().toString().contains("RECEIVED")) {
				return;
			}
		}
		throw new AssertionError("no hit in 10 attacks");
	}

	/** Applies in the job market for the country's military job (server data). */
	private static void applyForJob(GameActivity a) {
		// The listing is the Army Janitor role of Canada Military, paying 20.
		apply(a, "jobmarket/CANADA", map("en", "Canada", "cn", "Canada Military", "er", "Army Janitor", "es", "20", "ei", "null", "ed", "Military"));
	}

	/** Follows the game's restart, collects the achievement it offers and waits for the gold; returns the screen. */
	private static ActivityController<GameActivity> collect(ActivityController<GameActivity> game, String name, String offer, String key, int gold) {
		game = follow(game);
		tap(offer, 1);
		// Waits for both the key set to true and the exact gold total.
		until(() -> "true".equals(json(name, "ach").get(key)) && number(name, "g") == gold);
		return game;
	}

	/** Waits for the tutorial-style dialog whose text holds the part and taps its panel the given times. */
	private static void tap(String part, int times) {
		View panel = shown(part);
		for (int k = 0; k < times; k++) {
			panel.performClick();
			// A short idle after each click lets its handlers run before the next click.
			idleFor(10);
		}
	}

	/** Waits for the dialog whose text matches the pattern, taps it once and returns the match. */
	private static Matcher tapped(String pattern) {
		// One matcher is reset against each dialog's text, and callers read the numbers from the
		// matcher returned after the click.
		Matcher m = Pattern.compile(pattern).matcher("");
		View[] panel = {null};
		until(() -> (panel[0] = find(t -> m.reset(t).find())) != null);
		panel[0].performClick();
		return m;
	}

	/** The panel of the newest dialog on screen whose text holds the part. */
	private static View shown(String part) {
		View[] panel = {null};
		until(() -> (panel[0] = showing(part)) != null);
		return panel[0];
	}

	private static View showing(String part) {
		return find(t -> t.contains(part));
	}

	private static View find(Predicate<String> says) {
		Dialog d = dialog(R.id.tutorialdialogtext, says);
		// Tutorial-style dialogs are found by their text view; the clickable panel is
		// tutorialmainbg, and null means none is showing.
		return d == null ? null : d.findViewById(R.id.tutorialmainbg);
	}

	/** The view with the id in the newest dialog on screen that holds it. */
	private static View shown(int id) {
		View[] v = {null};
		// Polls until some shown dialog holds the id.
		until(() -> (v[0] = inDialog(id)) != null);
		return v[0];
	}
}

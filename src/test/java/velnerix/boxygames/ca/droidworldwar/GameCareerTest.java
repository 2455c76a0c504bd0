/*
 * Drives the game screen through Robolectric to check equipment, the job market, hiring and
 * firing, and the career and business screens against the records they write. The helpers build on
 * each other. choose names a business and hands back a restarted controller, and post opens the
 * career through career to list a job. hire chains registration, choose and post for an employer,
 * then registers a worker who applies through job. Each test names its players through unique and
 * ends by pausing, stopping and destroying its last controller. Assertions mostly read the stored
 * records through read, json, list and field. waitFor polls wherever the screen writes or reads
 * back later.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.awaitText;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.day;
import static velnerix.boxygames.ca.droidworldwar.Driver.dialog;
import static velnerix.boxygames.ca.droidworldwar.Driver.earn;
import static velnerix.boxygames.ca.droidworldwar.Driver.field;
import static velnerix.boxygames.ca.droidworldwar.Driver.idleFor;
import static velnerix.boxygames.ca.droidworldwar.Driver.image;
import static velnerix.boxygames.ca.droidworldwar.Driver.json;
import static velnerix.boxygames.ca.droidworldwar.Driver.list;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.open;
import static velnerix.boxygames.ca.droidworldwar.Driver.other;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.reopen;
import static velnerix.boxygames.ca.droidworldwar.Driver.restart;
import static velnerix.boxygames.ca.droidworldwar.Driver.row;
import static velnerix.boxygames.ca.droidworldwar.Driver.select;
import static velnerix.boxygames.ca.droidworldwar.Driver.signIn;
import static velnerix.boxygames.ca.droidworldwar.Driver.sleep;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.toasts;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.waitFor;
import static velnerix.boxygames.ca.droidworldwar.Driver.write;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D.29 (equipment), D.31 (job market), D.32 (employees) and D.33 (career and business), with their rules. */
@RunWith(RobolectricTestRunner.class)
public class GameCareerTest {

	/** Opens My Career once the player's career is loaded (the view shows the business name). */
	private static void career(GameActivity a, String business) {
		// The click is inside the polled block, so it is retried until the business name shows. A
		// click made before the career is read back therefore does not end the wait.
		waitFor(() -> {
			click(a, R.id.my_career);
			return business.equals(text(a, R.id.businessname));
		});
	}

	/** Chooses the career at the spinner's position and names the business; the screen restarts. */
	private static ActivityController<GameActivity> choose(ActivityController<GameActivity> game, int career, String business) {
		GameActivity a = game.get();
		click(a, R.id.my_career);
		// career is a spinner position. The tests pass 2, which stores the career Farmer with the
		// role Farmers Labourer, and pass 1 only in the name-rule test.
		select(a, R.id.career_spinner, career);
		type(a, R.id.entercompname, business);
		click(a, R.id.choose_career_button);
		// Callers always carry on with the returned controller, as the tests reassign game from
		// it.
		return restart(game);
	}

	/** Posts the business's job at the salary; the screen restarts. */
	private static ActivityController<GameActivity> post(ActivityController<GameActivity> game, String business, String salary) {
		career(game.get(), business);
		click(game.get(), R.id.postjob_button);
		type(game.get(), R.id.entersalary, salary);
		click(game.get(), R.id.completejobpost);
		return restart(game);
	}

	/** The row of the employer's listing in the job market. */
	private static View job(GameActivity a, String employer) {
		click(a, R.id.market_button);
		click(a, R.id.job_market_button);
		// Picks, from the jobs list, the row whose employername reads "EMPLOYER " plus the name.
		return row(a.findViewById(R.id.listview_jobs), R.id.employername, "EMPLOYER " + employer);
	}

	/** The employer takes a Farmer business and posts a job; the worker, registered next, applies to it. Returns the worker's screen. */
	private static ActivityController<GameActivity> hire(String employer, String business, String worker) {
		// The employer's controller is torn down once the job is posted, before the worker's
		// screen opens. The salary "12" is the one later checked as "$12 per hour" and used in the
		// pay arithmetic.
		post(choose(open(registerPlayer(employer, 1, false)), 2, business), business, "12").pause().stop().destroy();
		ActivityController<GameActivity> game = open(registerPlayer(worker, 1, false));
		job(game.get(), employer).findViewById(R.id.apply_button).performClick();
		return restart(game);
	}

	/** Lets the equipment screen read the slots back: the record's reload (timer), then the code's two 500 ms steps. */
	private static void settle() {
		// One second of real time, then two idle passes of 600 ms, each longer than a 500 ms step.
		sleep(1000);
		idleFor(600);
		idleFor(600);
	}

	/** The being-fired dialog, once shown. */
	private static Dialog fired() {
		// Used as a poll condition (fired() != null), so it must be null until the dialog shows.
		return dialog(R.id.tutorialdialogtext, "YOU WERE FIRED FROM YOUR JOB"::equals);
	}

	@Test
	public void equipUnequipAndCombineArmor() {
		String seller = unique("SMITH");
		// The seller only needs to exist as a player so the listings name a real seller.
		registerPlayer(seller, 1, false);
		String name = unique("TROOPER");
		// The buy assertions imply a starting balance of 400: one 10 purchase leaves 390 and two
		// leave 380.
		ActivityController<GameActivity> game = earn(open(registerPlayer(name, 1, false)), "Canada", 50);
		Map<String, Object> helmet = map("sn", seller, "si", "Leather Helmet", "sp", "10", "sq", "1", "d", "Increases damage by +20", "c", "headgear");
		// Two listings under distinct keys, each of quantity 1, so every purchase consumes a whole
		// listing.
		write("equipmarket/" + unique("K"), helmet);
		write("equipmarket/" + unique("K"), helmet);
		click(game.get(), R.id.market_button);
		click(game.get(), R.id.armormarket_button);
		ListView market = game.get().findViewById(R.id.listviewarmor_market);
		row(market, R.id.seller_name, seller).findViewById(R.id.buy_button).performClick();
		// The first adapter is kept so the wait below ends only once the list is rebuilt after the
		// first purchase. The second lookup then finds the remaining listing.
		Object first = market.getAdapter();
		waitFor(() -> market.getAdapter() != first);
		awaitText(game.get(), R.id.moneytxt, "Money: $390");
		row(market, R.id.seller_name, seller).findViewById(R.id.buy_button).performClick();
		waitFor(() -> list(name, "ai").size() == 2);
		assertEquals("380", read("userlistinfo/" + name).get("m"));

		// Reopening reads the two bought helmets back from the record into the equipment screen.
		game = reopen(game, game.getIntent());
		GameActivity a = game.get();
		click(a, R.id.equipment_button);
		assertEquals("EQUIP", text(a, R.id.equiparmor1));
		ListView mine = a.findViewById(R.id.listview_myarmor);
		click(a, R.id.equiparmor2);
		// The helmet's row background is hidden while slot 2 is chosen and shown while slot 1 is
		// chosen.
		assertEquals(View.GONE, row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.itembg).getVisibility());
		click(a, R.id.equiparmor1);
		assertEquals(View.VISIBLE, row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.itembg).getVisibility());
		row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.equipbutton).performClick();
		// Empty slots are stored as the string "null", not left out. The slot's damage a1d is 20,
		// matching the "+20" in the item description.
		assertEquals(map("a1", "Leather Helmet", "a2", "null", "a3", "null", "a4", "null", "a5", "null", "w", "null"), json(name, "arm"));
		assertEquals("20", json(name, "armd").get("a1d"));
		settle();
		// Equipping lifts the maximum from 200 to 220, the helmet's 20, and shows a minimum of
		// 110.
		assertEquals("220", text(a, R.id.maxdmgnum));
		assertEquals("110", text(a, R.id.mindmgnum));
		assertEquals("UNEQUIP", text(a, R.id.equiparmor1));
		ImageView slot = a.findViewById(R.id.armor1img);
		assertEquals(View.VISIBLE, slot.getVisibility());
		assertEquals(R.drawable.leatherhel, image(slot));

		click(a, R.id.equiparmor1);
		// Unequipping writes "null" back into the slot rather than removing the key.
		assertEquals("null", json(name, "arm").get("a1"));
		settle();
		assertEquals("200", text(a, R.id.maxdmgnum));
		assertEquals("EQUIP", text(a, R.id.equiparmor1));
		assertEquals(View.INVISIBLE, slot.getVisibility());

		// In upgrade mode the first helmet clicked is picked, and the second matching row then
		// offers COMBINE. Combining the two "+20" helmets leaves a single "Upgraded" item
		// described as "+50" in ai.
		click(a, R.id.upgradeequiparmor1);
		row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.equipbutton).performClick();
		View second = row(mine, R.id.itemname, "Leather Helmet");
		assertEquals("COMBINE", text(second, R.id.equipbutton));
		second.findViewById(R.id.equipbutton).performClick();
		assertEquals("Upgraded Leather Helmet", text(a, R.id.upgradename));
		click(a, R.id.combinearmor);
		assertEquals(List.of(map("an", "Upgraded Leather Helmet", "ad", "Increases damage by +50", "ac", "headgear")), list(name, "ai"));
		restart(game).pause().stop().destroy();
	}

	@Test
	public void upgradedItemJustEquippedShowsItsDamageAndStaysInItsSlot() {
		String name = unique("UPGRADE");
		// Stored as raw JSON, with two copies joined by a comma, so the player owns two helmets
		// without buying them.
		String helmet = "{\"an\":\"Leather Helmet\",\"ad\":\"Increases damage by +20\",\"ac\":\"headgear\"}";
		Intent intent = registerPlayer(name, 1, false);
		own(name, "ai", helmet + "," + helmet);
		ActivityController<GameActivity> game = open(intent);
		GameActivity a = game.get();
		click(a, R.id.equipment_button);
		ListView mine = a.findViewById(R.id.listview_myarmor);
		// The same pick-and-combine path as the market test, but starting from owned items.
		click(a, R.id.upgradeequiparmor1);
		row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.equipbutton).performClick();
		row(mine, R.id.itemname, "Leather Helmet").findViewById(R.id.equipbutton).performClick();
		click(a, R.id.combinearmor);
		game = restart(game);
		GameActivity b = game.get();
		click(b, R.id.equipment_button);
		// Choosing slot 1 and then equipping the upgraded helmet writes da1 = 100.
		click(b, R.id.equiparmor1);
		row(b.findViewById(R.id.listview_myarmor), R.id.itemname, "Upgraded Leather Helmet").findViewById(R.id.equipbutton).performClick();
		assertEquals("100", field(name, "da1"));
		settle();
		// After the read-back, the slot button shows the equipped item's damage.
		assertEquals("DMG100", text(b, R.id.equiparmor1));
		// Clicking the slot again and settling must leave both the slot item and da1 unchanged.
		click(b, R.id.equiparmor1);
		settle();
		assertEquals("Upgraded Leather Helmet", json(name, "arm").get("a1"));
		assertEquals("100", field(name, "da1"));
		game.pause().stop().destroy();
	}

	@Test
	public void jobMarketPostRemoveApplyAndQuit() {
		String boss = unique("BOSS"), business = unique("ORCHARD");
		ActivityController<GameActivity> game = post(choose(open(registerPlayer(boss, 1, false)), 2, business), business, "12");
		// The listing holds the employer, business, role, salary and career, with ei as the string
		// "null".
		assertEquals(map("en", boss, "cn", business, "er", "Farmers Labourer", "es", "12", "ei", "null", "ed", "Farmer"), read("jobmarket/" + boss));
		View own = job(game.get(), boss);
		// The employer's own listing offers removal, and removing it deletes the jobmarket record.
		assertEquals("Remove Listing", text(own, R.id.apply_button));
		own.findViewById(R.id.apply_button).performClick();
		assertNull(read("jobmarket/" + boss));
		// The job is listed again so the next player can apply. The boss's screen is then torn
		// down.
		post(game, business, "12").pause().stop().destroy();

		String hand = unique("HAND");
		game = open(registerPlayer(hand, 1, false));
		View listing = job(game.get(), boss);
		assertEquals("Apply", text(listing, R.id.apply_button));
		listing.findViewById(R.id.apply_button).performClick();
		// Applying adds the worker to the boss's w list with wc "0" and wi "null".
		assertEquals(List.of(map("wn", hand, "wc", "0", "wi", "null")), list(boss, "w"));
		Map<String, Object> record = read("userlistinfo/" + hand);
		// The four fields are copied into one map as strings so a single assertion covers them,
		// whatever else the record holds.
		assertEquals(map("wrk", boss, "emp", "Farmers Labourer", "sal", "12", "empln", business), map("wrk", record.get("wrk").toString(), "emp", record.get("emp").toString(), "sal", record.get("sal").toString(), "empln", record.get("empln").toString()));
		// A listing leaves the market once someone takes the job.
		assertNull(read("jobmarket/" + boss));
		game = restart(game);
		click(game.get(), R.id.quit_job);
		// Quitting empties the boss's w to "" and resets the worker's wrk to the string "null".
		assertEquals("", read("userlistinfo/" + boss).get("w"));
		assertEquals("null", read("userlistinfo/" + hand).get("wrk"));
		assertTrue(toasts().contains("YOU JUST QUIT YOUR JOB AT " + boss));
		restart(game).pause().stop().destroy();
	}

	@Test
	public void listingOfAnEmployerWhoJoinedSinceTheStartAppliedToThenQuitFromTheListing() {
		String hand = unique("NEWHAND");
		ActivityController<GameActivity> game = open(registerPlayer(hand, 1, false));
		// On another device, after this screen read the players: an employer with one worker joins and lists a job.
		String boss = unique("NEWBOSS"), first = unique("FIRSTHAND"), business = unique("GROVE");
		other(hand, first, "Canada");
		Map<String, Object> worker = map("wn", first, "wc", "0", "wi", "null");
		// The boss record is given a w list holding one worker already. The new applicant is
		// expected to be appended after that entry.
		other(hand, boss, "Canada", "w", new Gson().toJson(worker));
		Map<String, Object> listing = map("en", boss, "cn", business, "er", "Farmers Labourer", "es", "12", "ei", "null", "ed", "Farmer");
		// The listing is written straight into the market rather than posted from a screen.
		write("jobmarket/" + boss, listing);
		View row = job(game.get(), boss);
		assertEquals("Apply", text(row, R.id.apply_button));
		row.findViewById(R.id.apply_button).performClick();
		assertEquals(List.of(worker, map("wn", hand, "wc", "0", "wi", "null")), list(boss, "w"));
		game = restart(game);

		// The employer lists the job again; the worker quits from its listing.
		write("jobmarket/" + boss, listing);
		row = job(game.get(), boss);
		// The worker already works for this boss, so the relisted job offers Quit Job instead of
		// Apply.
		assertEquals("Quit Job", text(row, R.id.apply_button));
		row.findViewById(R.id.apply_button).performClick();
		game = restart(game);
		assertTrue(toasts().contains("YOU JUST QUIT YOUR JOB AT " + boss));
		assertEquals("null", read("userlistinfo/" + hand).get("wrk"));
		// Quitting removes only this worker and leaves the earlier one in the boss's list.
		assertEquals(List.of(worker), list(boss, "w"));
		game.pause().stop().destroy();
	}

	@Test
	public void employerSeesWorkersChangesSalaryAndFires() {
		String boss = unique("CHIEF"), business = unique("FIELDS"), hand = unique("HELPER");
		ActivityController<GameActivity> game = hire(boss, business, hand);
		GameActivity a = game.get();
		// The worker's coworkers view names the employer and lists the worker as an employee.
		click(a, R.id.coworkers_button);
		assertEquals(boss, text(a, R.id.coworkeremployertxt));
		assertEquals("Employee " + hand, text(row(a.findViewById(R.id.listviewcoworkers), R.id.workername, "Employee " + hand), R.id.workername));
		game.pause().stop().destroy();

		game = open(signIn(boss));
		a = game.get();
		career(a, business);
		click(a, R.id.myemployees_button);
		View worker = row(a.findViewById(R.id.listviewworkers), R.id.workername, "Employee " + hand);
		// No hours worked yet, and the boss's row offers firing.
		assertEquals("Hours Worked 0", text(worker, R.id.workercount));
		assertEquals(View.VISIBLE, worker.findViewById(R.id.firebutton).getVisibility());
		worker.findViewById(R.id.workerproduction).performClick();
		assertEquals("Salary $12 per hour", text(a, R.id.employeeinfo_salary));
		type(a, R.id.employeeinfo_editsalary, "15");
		// The new salary is written into the worker's own record as sal "15".
		click(a, R.id.employeeinfo_changesalary);
		assertEquals("15", read("userlistinfo/" + hand).get("sal"));
		worker.findViewById(R.id.firebutton).performClick();
		// The fire button opens a confirmation dialog, taken as the latest one shown.
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("ARE YOU SURE YOU WANT TO FIRE " + hand + " ?", ((TextView) confirm.findViewById(R.id.confirmtext)).getText().toString());
		confirm.findViewById(R.id.yesbutton).performClick();
		// Firing marks the worker as "fired" rather than "null", empties the boss's w and leaves
		// cars at 0. cars is stored as a number, so it is compared as a double.
		assertEquals("fired", read("userlistinfo/" + hand).get("wrk"));
		assertEquals("", read("userlistinfo/" + boss).get("w"));
		assertEquals(0.0, ((Number) read("userlistinfo/" + boss).get("cars")).doubleValue(), 0);
		restart(game).pause().stop().destroy();

		game = open(signIn(hand));
		// Idles 100 ms per poll until the fired dialog appears on the worker's next sign-in.
		waitFor(() -> {
			idleFor(100);
			return fired() != null;
		});
		// Dismissing the dialog turns "fired" into "null", so the notice is shown only until
		// dismissed.
		fired().findViewById(R.id.tutorialmainbg).performClick();
		assertEquals("null", read("userlistinfo/" + hand).get("wrk"));
		game.pause().stop().destroy();
	}

	@Test
	public void careerChooseWorkMoveMoneyAndUpgrade() {
		String name = unique("FARMER"), business = unique("ACRES");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		click(game.get(), R.id.my_career);
		// Without a career, the career view shows its requirement panel.
		assertEquals(View.VISIBLE, game.get().findViewById(R.id.career_require_view).getVisibility());
		game = choose(game, 2, business);
		// The same career map is stored both in the player's car field and under canadacareerlist.
		Map<String, Object> career = map("carn", business, "carr", "Farmer", "card", "null");
		assertEquals(career, json(name, "car"));
		assertEquals(career, read("canadacareerlist/" + name));

		game = earn(game, "Canada", 50);
		GameActivity a = game.get();
		career(a, business);
		assertEquals(View.VISIBLE, a.findViewById(R.id.work_career).getVisibility());
		click(a, R.id.work_career);
		// Working records today's day(0) in card. The check parses the stored JSON because the
		// write lands later.
		career.put("card", day(0));
		waitFor(() -> career.equals(new Gson().fromJson(read("userlistinfo/" + name).get("car").toString(), Map.class)));

		// Moving 100 into the business turns 400 money into m 300 and bm 100.
		type(a, R.id.entermoney_amount, "100");
		click(a, R.id.add_money_button);
		assertEquals("300", read("userlistinfo/" + name).get("m"));
		assertEquals("100", read("userlistinfo/" + name).get("bm"));
		game = restart(game);
		a = game.get();
		career(a, business);
		// Work has already been done today, so the work button is gone after the restart.
		assertEquals(View.GONE, a.findViewById(R.id.work_career).getVisibility());
		type(a, R.id.entermoney_amount, "40");
		// Withdrawing 40 gives m 340 and bm 60.
		click(a, R.id.withdraw_money_button);
		assertEquals("340", read("userlistinfo/" + name).get("m"));
		assertEquals("60", read("userlistinfo/" + name).get("bm"));
		game = restart(game);
		click(game.get(), R.id.upgrade_business);
		// One upgrade raises the business level bl to "2".
		assertEquals("2", read("userlistinfo/" + name).get("bl"));
		restart(game).pause().stop().destroy();
	}

	@Test
	public void careerViewFollowsTheRecordAsSoonAsItIsReadBack() {
		String name = unique("GROWER"), business = unique("PLOTS");
		ActivityController<GameActivity> game = choose(open(registerPlayer(name, 1, false)), 2, business);
		GameActivity a = game.get();
		career(a, business);
		// Money comes in from elsewhere meanwhile: the home screen shows it once the record is read back.
		own(name, "m", "77");
		click(a, R.id.work_career);
		waitFor(() -> "Money: $77".equals(text(a, R.id.moneytxt)));
		click(a, R.id.my_career);
		// Working also stamps today in card and hides the work button.
		assertEquals(day(0), json(name, "car").get("card"));
		assertEquals(View.GONE, a.findViewById(R.id.work_career).getVisibility());

		// On another device the player switches to a bakery; back on this screen the record is read again.
		sleep(1000);
		String bakery = unique("OVENS");
		own(name, "car", new Gson().toJson(map("carn", bakery, "carr", "Baker", "card", "null")), "m", "88");
		// Pausing and resuming makes the screen read the record again. It then shows 88, the
		// bakery's name and a work button, because the new career's card is "null".
		game.pause().resume();
		waitFor(() -> "Money: $88".equals(text(a, R.id.moneytxt)));
		click(a, R.id.my_career);
		assertEquals(bakery, text(a, R.id.businessname));
		assertEquals(View.VISIBLE, a.findViewById(R.id.work_career).getVisibility());
		game.pause().stop().destroy();
	}

	@Test
	public void workForAnEmployerPaysSalaryLessTaxAndStocksTheBusiness() {
		String boss = unique("OWNER"), business = unique("FARM"), hand = unique("LABOURER");
		ActivityController<GameActivity> game = hire(boss, business, hand);
		GameActivity a = game.get();
		// Two hours at 12, less 4 tax an hour, gives the worker 24 - 8 = 16.
		click(a, R.id.work_button);
		type(a, R.id.work_number, "2");
		click(a, R.id.work);
		// Canada's tax is 4 an hour: the worker keeps 2 x 12 - 8, the employer's record takes the
		// tax into its money and the salary out of its business money.
		waitFor(() -> "16".equals(read("userlistinfo/" + hand).get("m")));
		assertEquals("8", read("userlistinfo/" + boss).get("m"));
		assertEquals("-16", read("userlistinfo/" + boss).get("bm"));
		// A Farmers Labourer makes 1 chicken an hour (1 to 2 apples, 1 to 3 potatoes) for the business.
		waitFor(() -> read("userlistinfo/" + boss).containsKey(hand + "pitems"));
		Map<?, ?> stock = json(boss, "i");
		// c is 2, one per hour for two hours. a is checked only as a range, 2 to 4, because the
		// apples an hour vary.
		assertEquals("2", stock.get("c"));
		assertEquals("5", stock.get("b"));
		assertTrue(Integer.parseInt(stock.get("a").toString()) >= 2 && Integer.parseInt(stock.get("a").toString()) <= 4);
		// The worker's pitems entry records the same 2 chickens.
		assertEquals("2", json(boss, hand + "pitems").get("c"));
		game.pause().stop().destroy();
	}

	@Test
	public void careerNameMoneyAndUpgradeRules() {
		String taken = unique("TAKEN");
		// A rival's career already uses the name, which the player will try to take.
		write("canadacareerlist/" + unique("RIVAL"), map("carn", taken, "carr", "Baker", "card", "null"));
		String name = unique("NEWBIE");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		GameActivity a = game.get();
		click(a, R.id.my_career);
		click(a, R.id.choose_career_button);
		// With no career chosen and no name, choosing only shows a toast.
		assertTrue(toasts().contains("SELECT A CAREER AND NAME YOUR BUSINESS"));
		select(a, R.id.career_spinner, 1);
		type(a, R.id.entercompname, taken);
		click(a, R.id.choose_career_button);
		assertTrue(toasts().contains("THAT NAME IS ALREADY TAKEN"));
		// After both refusals, car is still the string "null".
		assertEquals("null", read("userlistinfo/" + name).get("car"));
		// Both balances are 0, so moving 1 either way is refused and neither balance changes.
		type(a, R.id.entermoney_amount, "1");
		click(a, R.id.add_money_button);
		assertTrue(toasts().contains("YOU DON'T HAVE ENOUGH MONEY"));
		click(a, R.id.withdraw_money_button);
		assertTrue(toasts().contains("YOUR BUSINESS DOESN'T HAVE ENOUGH MONEY"));
		assertEquals("0", read("userlistinfo/" + name).get("m"));
		assertEquals("0", read("userlistinfo/" + name).get("bm"));
		// Level 2 is the last level the daily career work knows: a second upgrade changes nothing.
		click(a, R.id.upgrade_business);
		game = restart(game);
		click(game.get(), R.id.upgrade_business);
		assertEquals("2", read("userlistinfo/" + name).get("bl"));
		// No other activity was started by the upgrade clicks.
		assertNull(shadowOf(game.get()).peekNextStartedActivity());
		game.pause().stop().destroy();
	}
}

/*
 * Drives the game's market screens under Robolectric and checks the server records each action
 * leaves behind. Each test registers players and writes listings straight into the market paths.
 * It then opens the food, gold or equipment list, types a count into a row and taps its button,
 * and reads back the listing's sq, the buyer's and seller's m, and the item counts held as JSON in
 * the player's record. Selling goes through the Sell view, after which the game restarts its
 * screen, so every test carries on with the controller that sell, restart or reopen returns. A
 * food or gold listing's path ends in the seller's name joined to the lower-cased item name, the
 * same value its sni field holds.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velnerix.boxygames.ca.droidworldwar.Driver.awaitText;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.earn;
import static velnerix.boxygames.ca.droidworldwar.Driver.image;
import static velnerix.boxygames.ca.droidworldwar.Driver.json;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.open;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.reopen;
import static velnerix.boxygames.ca.droidworldwar.Driver.restart;
import static velnerix.boxygames.ca.droidworldwar.Driver.row;
import static velnerix.boxygames.ca.droidworldwar.Driver.select;
import static velnerix.boxygames.ca.droidworldwar.Driver.sleep;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.toasts;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.waitFor;
import static velnerix.boxygames.ca.droidworldwar.Driver.write;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs D.27 (food market), D.28 (gold market) and D.30 (equipment market), with the rules of prices and money. */
@RunWith(RobolectricTestRunner.class)
public class GameMarketTest {

	/** A listing as the sell methods write it. */
	private static Map<String, Object> listing(String seller, String item, String price, String quantity) {
		// The sni value is also the last part of the market path the tests read and write: a
		// seller named AB listing Apples sits under foodmarket/ABapples.
		return map("sn", seller, "si", item, "sp", price, "sq", quantity, "sni", seller + item.toLowerCase());
	}

	/** Opens the food market and returns its list. */
	private static ListView foodMarket(GameActivity a) {
		click(a, R.id.market_button);
		click(a, R.id.foodmarket_button);
		ListView list = a.findViewById(R.id.listview_foodmarket);
		// The list can be used only once its adapter is set and it is visible; rows searched
		// before then would find no listings.
		waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
		return list;
	}

	/** Types the count into the market row of the seller and item and taps its button; waits for the code's 500 ms step. */
	private static void tap(ListView list, String seller, String item, String count) {
		// Rows are built fresh from the adapter rather than taken from the screen, so the count
		// typed and the button clicked belong to the same built view; the first row whose seller
		// and item both match is used.
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			View row = list.getAdapter().getView(p, null, list);
			if (seller.equals(text(row, R.id.seller_name)) && item.equals(text(row, R.id.itemname))) {
				((EditText) row.findViewById(R.id.count_edittext)).setText(count);
				row.findViewById(R.id.buy_button).performClick();
				// A full second leaves a margin past that step before the test reads any record.
				sleep(1000);
				return;
			}
		}
		// Reaching here means no row matched, and the test fails at once rather than later at a
		// read.
		throw new AssertionError("no listing " + seller + " " + item);
	}

	private static String item(String player, String key, String tier) {
		// String.valueOf turns a missing key into the text null, so an absent item compares as
		// that text; these tests read the tier field i for first-tier food and i2 for second-tier
		// food.
		return String.valueOf(json(player, tier).get(key));
	}

	/** Sells in the market's Sell view; the sell method restarts the screen. */
	private static ActivityController<GameActivity> sell(ActivityController<GameActivity> game, int item, String quantity, String price) {
		GameActivity a = game.get();
		click(a, R.id.market_button);
		click(a, R.id.sellitems_button);
		// The short sleep gives the Sell view time to fill before the spinner is set.
		sleep(100);
		select(a, R.id.sellitem_spinner, item);
		type(a, R.id.sellquantity_num, quantity);
		type(a, R.id.sellprice_num, price);
		click(a, R.id.post_item_button);
		// Callers must carry on with the returned controller, because the one passed in belongs to
		// the screen the sell replaced.
		return restart(game);
	}

	@Test
	public void sellFoodThenRemoveOwnListing() {
		String name = unique("SELL");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		// Spinner item 1 is Bread here: 3 loaves at $4 each.
		game = sell(game, 1, "3", "4");
		assertEquals(listing(name, "Bread", "4", "3"), read("foodmarket/" + name + "bread"));
		// A new player's 5 bread less the 3 posted leaves 2.
		assertEquals("2", item(name, "b", "i"));
		assertTrue(toasts().contains("You posted 3 BREAD SUCCESSFULLY!"));
		ListView market = foodMarket(game.get());
		View own = row(market, R.id.seller_name, name);
		// The player's own listing offers Remove in place of a purchase.
		assertEquals("Remove", text(own, R.id.buy_button));
		tap(market, name, "Bread", "3");
		// Removing all 3 leaves the listing at quantity 0, returns the bread (2 + 3 = 5) and
		// charges nothing, so money stays 0.
		assertEquals("0", read("foodmarket/" + name + "bread").get("sq"));
		assertEquals("5", item(name, "b", "i"));
		assertEquals("0", read("userlistinfo/" + name).get("m"));
		assertTrue(toasts().contains("You removed 3 BREAD"));
		game.pause().stop().destroy();
	}

	@Test
	public void buyFoodOfBothTiersFromAnotherPlayer() {
		String seller = unique("GROCER");
		registerPlayer(seller, 1, false);
		String name = unique("BUYER");
		// The sums below start from the buyer's $400 and the seller's $0.
		ActivityController<GameActivity> game = earn(open(registerPlayer(name, 1, false)), "Canada", 50);
		write("foodmarket/" + seller + "apples", listing(seller, "Apples", "10", "5"));
		write("foodmarket/" + seller + "beef", listing(seller, "Beef", "30", "4"));
		ListView market = foodMarket(game.get());
		tap(market, seller, "Apples", "2");
		// 2 of 5 apples at $10: stock 3, buyer 400 − 20 = 380, seller 0 + 20 = 20.
		assertEquals("3", read("foodmarket/" + seller + "apples").get("sq"));
		assertEquals("2", item(name, "a", "i"));
		assertEquals("380", read("userlistinfo/" + name).get("m"));
		assertEquals("20", read("userlistinfo/" + seller).get("m"));
		// The next purchase starts from the money and stock the first one left.
		awaitText(game.get(), R.id.moneytxt, "Money: $380");
		tap(market, seller, "Beef", "1");
		// 1 beef at $30: stock 4 − 1 = 3, buyer 380 − 30 = 350, seller 20 + 30 = 50; the beef
		// lands under key c of the second-tier field i2.
		assertEquals("3", read("foodmarket/" + seller + "beef").get("sq"));
		assertEquals("1", item(name, "c", "i2"));
		assertEquals("350", read("userlistinfo/" + name).get("m"));
		assertEquals("50", read("userlistinfo/" + seller).get("m"));
		assertTrue(toasts().contains("You bought 1 BEEF"));
		// A second-tier food sold leaves the stock too.
		game = sell(reopen(game, game.getIntent()), 3, "1", "40");
		// Spinner item 3 is the one beef held, so after posting it c drops to 0.
		assertEquals(listing(name, "Beef", "40", "1"), read("foodmarket/" + name + "beef"));
		assertEquals("0", item(name, "c", "i2"));
		game.pause().stop().destroy();
	}

	@Test
	public void goldMarketBuyThenSell() {
		String seller = unique("MINER");
		registerPlayer(seller, 1, false);
		String name = unique("GOLDBUG");
		ActivityController<GameActivity> game = earn(open(registerPlayer(name, 1, false)), "Canada", 50);
		write("canadamonetarymarket/" + seller + "gold", listing(seller, "Gold", "20", "5"));
		click(game.get(), R.id.market_button);
		click(game.get(), R.id.monetary_market_button);
		// The gold market reuses the food market's list view id.
		ListView market = game.get().findViewById(R.id.listview_foodmarket);
		waitFor(() -> market.getAdapter() != null);
		tap(market, seller, "Gold", "2");
		// 2 bars at $20: stock 5 − 2 = 3, buyer g 2 and m 400 − 40 = 360, seller m 40.
		assertEquals("3", read("canadamonetarymarket/" + seller + "gold").get("sq"));
		assertEquals("2", read("userlistinfo/" + name).get("g"));
		assertEquals("360", read("userlistinfo/" + name).get("m"));
		assertEquals("40", read("userlistinfo/" + seller).get("m"));
		game = restart(game);
		GameActivity a = game.get();
		click(a, R.id.market_button);
		click(a, R.id.sellgold_button);
		// The gold sell view fixes the item to Gold, so only quantity and price are typed.
		assertEquals("Gold", text(a, R.id.sell_item_name));
		type(a, R.id.sellquantity_num, "1");
		type(a, R.id.sellprice_num, "25");
		click(a, R.id.post_item_button);
		assertEquals(listing(name, "Gold", "25", "1"), read("canadamonetarymarket/" + name + "gold"));
		// Posting 1 of the 2 bars leaves g at 1.
		assertEquals("1", read("userlistinfo/" + name).get("g"));
		restart(game).pause().stop().destroy();
	}

	@Test
	public void equipmentMarketBuyThenSellArmor() {
		String seller = unique("SMITH");
		registerPlayer(seller, 1, false);
		String name = unique("KNIGHT");
		ActivityController<GameActivity> game = earn(open(registerPlayer(name, 1, false)), "Canada", 50);
		String key = unique("K");
		// Equipment listings drop sni, sit under a key of the test's choosing, and add the
		// description d and category c.
		Map<String, Object> helmet = listing(seller, "Combat Helmet", "100", "1");
		helmet.remove("sni");
		helmet.put("d", "Increases damage by +80");
		helmet.put("c", "headgear");
		write("equipmarket/" + key, helmet);
		click(game.get(), R.id.market_button);
		click(game.get(), R.id.armormarket_button);
		View row = row(game.get().findViewById(R.id.listviewarmor_market), R.id.seller_name, seller);
		assertEquals(R.drawable.combathel, image(row.findViewById(R.id.imageview1)));
		row.findViewById(R.id.buy_button).performClick();
		sleep(1000);
		// Buying the single helmet deletes the listing, stores its name, description and category
		// in the buyer's ai JSON, and moves $100: 400 → 300 for the buyer, 0 → 100 for the seller.
		assertNull(read("equipmarket/" + key));
		assertEquals(map("an", "Combat Helmet", "ad", "Increases damage by +80", "ac", "headgear"), json(name, "ai"));
		assertEquals("300", read("userlistinfo/" + name).get("m"));
		assertEquals("100", read("userlistinfo/" + seller).get("m"));
		game = reopen(game, game.getIntent());
		GameActivity a = game.get();
		click(a, R.id.equipment_button);
		click(a, R.id.equiparmor1);
		row(a.findViewById(R.id.listview_myarmor), R.id.itemname, "Combat Helmet").findViewById(R.id.sellbutton).performClick();
		type(a, R.id.sellprice_num, "150");
		click(a, R.id.post_item_button);
		// The posted listing is the bought one with the buyer as seller and the new price; the
		// game picks its key, so the whole equipmarket path is searched by value.
		helmet.put("sn", name);
		helmet.put("sp", "150");
		assertTrue(read("equipmarket").containsValue(helmet));
		// Selling the only armor leaves ai as an empty string.
		assertEquals("", read("userlistinfo/" + name).get("ai"));
		restart(game).pause().stop().destroy();
	}

	@Test
	public void marketRefusesWhatTheBuyerCannotPayOrTheListingLacks() {
		String seller = unique("HAWKER");
		registerPlayer(seller, 1, false);
		String name = unique("POOR");
		// Without earn the buyer cannot pay even one $5 fish.
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		write("foodmarket/" + seller + "fish", listing(seller, "Fish", "5", "2"));
		// A price of 0 makes money no obstacle, so the later taps reach the quantity checks: 3
		// exceeds the stock of 2, 0 is under the minimum of 1, and blank gives no number.
		write("foodmarket/" + seller + "potatoes", listing(seller, "Potatoes", "0", "2"));
		ListView market = foodMarket(game.get());
		tap(market, seller, "Fish", "1");
		assertTrue(toasts().contains("YOU DON'T HAVE ENOUGH MONEY"));
		tap(market, seller, "Potatoes", "3");
		assertTrue(toasts().contains("LOWER QUANTITY"));
		tap(market, seller, "Potatoes", "0");
		assertTrue(toasts().contains("ADD MIN 1 ITEM"));
		tap(market, seller, "Potatoes", "");
		assertTrue(toasts().contains("ENTER QUANTITY"));
		// None of the refused taps changes either listing's stock.
		assertEquals("2", read("foodmarket/" + seller + "fish").get("sq"));
		assertEquals("2", read("foodmarket/" + seller + "potatoes").get("sq"));
		GameActivity a = game.get();
		// The player holds no gold, so posting 1 bar is refused and no gold listing is written.
		click(a, R.id.sellgold_button);
		type(a, R.id.sellquantity_num, "1");
		type(a, R.id.sellprice_num, "5");
		click(a, R.id.post_item_button);
		assertTrue(toasts().contains("Lower Quantity"));
		assertNull(read("canadamonetarymarket/" + name + "gold"));
		game.pause().stop().destroy();
	}
}

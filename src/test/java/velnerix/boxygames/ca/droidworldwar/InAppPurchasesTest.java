/*
 * Runs the store activity under Robolectric with Play's billing bind intent routed to the play
 * object, so product listings and payments come from it. setUp writes the shopper's server record
 * under the upper-cased name, together with the shared preferences the store reads for its
 * inventory panel. Each test opens the store through open, which waits for every price, then taps
 * a product row, idles and checks the record, the "purchases" log and whether the purchase was
 * consumed. Only products marked paid on play grant anything.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.awaitText;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.idle;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.waitFor;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.android.vending.billing.PlayBillingStandIn;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasesTest {

	/**
	 * The product id is this prefix plus the item's name, for example PRODUCT + "mediumbun".
	 */
	private static final String PRODUCT = "velnerix.boxygames.ca.droidworldwar.";
	/**
	 * JUnit makes a new instance for each test, so every test binds its own billing object with no
	 * paid products.
	 */
	private final PlayBillingStandIn play = new PlayBillingStandIn();
	private String player;

	@Before
	public void setUp() {
		// Play's billing service, bound where the Play Store would be.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Any bindService call with this intent gets play as its binder and the vending component
		// as its name.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), play);
		player = unique("Shopper");
		// The server record key is upper-cased while the "username" preference keeps the original
		// case. purchaseOf upper-cases the name to match.
		own(player.toUpperCase(), "m", "1500", "g", "250", "i", "{\"a\":\"3\",\"c\":\"2\",\"f\":\"1\",\"p\":\"4\",\"b\":\"5\"}");
		// What the game's store control writes before it opens the store.
		data().edit().putString("username", player).putString("mymoney", "1500").putString("mygold", "250").putString("myapple", "3").putString("mychicken", "2").putString("myfish", "1").putString("mypotatoe", "4").putString("mybread", "5").putString("mystrength", "12").putString("myfoodlimit", "2.50").commit();
	}

	@Test
	public void openShowsInventoryTabsAndCataloguePrices() throws Exception {
		InAppPurchases store = open();
		assertEquals("$0.99 $2.99 $5.99 $9.99 $0.79 $1.99 $3.49", text(store, R.id.basicbundle_price) + " " + text(store, R.id.mediumbundle_price) + " " + text(store, R.id.largebundle_price) + " " + text(store, R.id.xlargebundle_price) + " " + text(store, R.id.food1_price) + " " + text(store, R.id.food2_price) + " " + text(store, R.id.food3_price));
		assertEquals(View.VISIBLE, store.findViewById(R.id.xlargebundleview).getVisibility());
		assertEquals(View.GONE, store.findViewById(R.id.food_items_view).getVisibility());
		click(store, R.id.food_button);
		assertEquals(View.VISIBLE, store.findViewById(R.id.food_items_view).getVisibility());
		assertEquals(View.GONE, store.findViewById(R.id.care_package_views).getVisibility());
		click(store, R.id.carepackages_button);
		assertEquals(View.VISIBLE, store.findViewById(R.id.care_package_views).getVisibility());
		assertEquals(View.GONE, store.findViewById(R.id.food_items_view).getVisibility());
		click(store, R.id.my_stuff);
		assertEquals(View.VISIBLE, store.findViewById(R.id.myinventory_view).getVisibility());
		// The inventory shows the preference strings as written, so the food limit keeps "2.50".
		assertEquals("Money 1500|Gold 250|Apples 3|Chicken 2|Fish 1|Potatoes 4|Bread 5|Strength 12|Food Limit 2.50", text(store, R.id.mymoney) + "|" + text(store, R.id.mygold) + "|" + text(store, R.id.apples) + "|" + text(store, R.id.chicken) + "|" + text(store, R.id.fish) + "|" + text(store, R.id.potatoes) + "|" + text(store, R.id.bread) + "|" + text(store, R.id.strength) + "|" + text(store, R.id.foodlimit));
		assertEquals("Back", text(store, R.id.home_button));
		click(store, R.id.home_button);
		assertEquals(View.GONE, store.findViewById(R.id.myinventory_view).getVisibility());
		// The home button reads "Back" while the inventory is open and "Home" once it is closed.
		assertEquals("Home", text(store, R.id.home_button));
	}

	@Test
	public void unpaidBuyGrantsNothing() throws Exception {
		InAppPurchases store = open();
		click(store, R.id.basicbundleview);
		click(store, R.id.food1view);
		idle();
		// Tapping a product sets the "p5" preference to "true" even when nothing is paid.
		assertEquals("true", data().getString("p5", ""));
		Map<String, Object> record = read("userlistinfo/" + player.toUpperCase());
		assertEquals("1500 250 {\"a\":\"3\",\"c\":\"2\",\"f\":\"1\",\"p\":\"4\",\"b\":\"5\"}", record.get("m") + " " + record.get("g") + " " + record.get("i"));
		assertNull(purchaseOf(player));
		assertEquals("Small Care Package", text(store, R.id.basicpackage_buttonn));
	}

	@Test
	public void paidCarePackageIsGrantedLoggedAndConsumed() throws Exception {
		InAppPurchases store = open();
		play.markPaid(PRODUCT + "mediumbun");
		click(store, R.id.mediumbundleview);
		idle();
		Map<String, Object> record = read("userlistinfo/" + player.toUpperCase());
		// Stored numbers come back as Doubles. The medium bundle takes money from 1500 to 4000 and
		// gold from 250 to 800.
		assertEquals(4000.0, record.get("m"));
		assertEquals(800.0, record.get("g"));
		Map<String, Object> purchase = purchaseOf(player);
		// The log keeps the package key with the balances before the grant, under "om" and "og".
		assertEquals("m 1500 250", purchase.get("pkg") + " " + purchase.get("om") + " " + purchase.get("og"));
		// An empty owned list after the grant shows the purchase was consumed, so it can be bought
		// again.
		assertTrue(play.getPurchases(3, store.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
		assertEquals("Baller Care Package", text(store, R.id.mediumpackage_buttonn));
	}

	@Test
	public void paidFoodCrateIsGrantedLoggedAndConsumed() throws Exception {
		InAppPurchases store = open();
		play.markPaid(PRODUCT + "largelunchbox");
		click(store, R.id.food_button);
		click(store, R.id.food3view);
		idle();
		Map<?, ?> food = new Gson().fromJson(read("userlistinfo/" + player.toUpperCase()).get("i").toString(), Map.class);
		// The crate adds 25 apples, 6 chicken, 18 potatoes, 30 bread and 5 fish to 3, 2, 4, 5 and
		// 1. Gson reads the numbers as Doubles, hence "28.0".
		assertEquals("28.0 8.0 22.0 35.0 6.0", food.get("a") + " " + food.get("c") + " " + food.get("p") + " " + food.get("b") + " " + food.get("f"));
		Map<String, Object> purchase = purchaseOf(player);
		assertEquals("food3 3 2 4 5 1", purchase.get("pkg") + " " + purchase.get("oa") + " " + purchase.get("oc") + " " + purchase.get("op") + " " + purchase.get("ob") + " " + purchase.get("of"));
		assertTrue(play.getPurchases(3, store.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
		// The other food rows keep their own name and price.
		assertEquals("Food Crate Cooler $0.79", text(store, R.id.food3_buttonn) + " " + text(store, R.id.food2_buttonn) + " " + text(store, R.id.food1_price));
		awaitText(store, R.id.food3_price, "$3.49");
	}

	@Test
	public void homeAndBackReturnToSignIn() throws Exception {
		InAppPurchases store = open();
		click(store, R.id.home_button);
		// Both the home button and back start sign-in and finish the store.
		assertEquals(SignupSigninActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
		assertTrue(store.isFinishing());
		InAppPurchases again = open();
		again.onBackPressed();
		assertEquals(SignupSigninActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	// Opens the store and waits until each product row shows its listing.
	private InAppPurchases open() throws Exception {
		InAppPurchases store = Robolectric.buildActivity(InAppPurchases.class).setup().get();
		// Prices arrive asynchronously from the billing service, so taps made before every row
		// shows one would act on a store that is not ready.
		waitFor(() -> {
			for (int id : new int[]{R.id.basicbundle_price, R.id.mediumbundle_price, R.id.largebundle_price, R.id.xlargebundle_price, R.id.food1_price, R.id.food2_price, R.id.food3_price}) {
				if (text(store, id).isEmpty()) {
					return false;
				}
			}
			return true;
		});
		return store;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> purchaseOf(String name) {
		// With no "purchases" node, the empty map makes the loop return null. Otherwise the first
		// entry whose "username" matches the upper-cased name is returned.
		for (Object entry : Objects.requireNonNullElse(read("purchases"), new HashMap<>()).values()) {
			if (((Map<String, Object>) entry).get("username").equals(name.toUpperCase())) {
				return (Map<String, Object>) entry;
			}
		}
		return null;
	}
}

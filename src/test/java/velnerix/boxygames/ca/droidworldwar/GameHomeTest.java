package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Jobs B.7 (home screen shows the player's stats) and B.20 (sign out from the drawer). */
@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {

	private final String id = Long.toString(System.nanoTime(), 36).toUpperCase();

	@Test
	public void homeShowsThePlayersStats() throws Exception {
		String name = "HOME" + id;
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, register(name, false)).setup();
		GameActivity a = game.get();
		await(a, R.id.mainranktxt, "Rookie");
		View drawer = a.findViewById(R.id._nav_view);
		assertEquals(name, text(drawer, R.id.username));
		assertEquals("1", text(drawer, R.id.lvl_number));
		assertEquals("Rookie", text(drawer, R.id.rank));
		assertEquals("0/10", text(drawer, R.id.xpnumber));
		assertEquals("Health: 100", text(drawer, R.id.healthtxt));
		assertEquals("Gold Bars: 0", text(drawer, R.id.goldbarstxt));
		assertEquals("Money: $0", text(drawer, R.id.moneytxt));
		assertEquals("Canada", text(drawer, R.id.citizenshiptxt));
		assertEquals(R.drawable.canadaflag, shadowOf(((ImageView) drawer.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
		assertTrue(text(a.findViewById(android.R.id.content), R.id.day_started).matches("Day: \\d+"));
		assertTrue(text(a.findViewById(android.R.id.content), R.id.date_n_time).matches("\\d\\d:\\d\\d:\\d\\d"));
		game.pause().stop().destroy();
	}

	@Test
	public void signOutFromTheDrawerReturnsToSignIn() throws Exception {
		String name = "OUT" + id;
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, register(name, true)).setup();
		GameActivity a = game.get();
		await(a, R.id.mainranktxt, "Rookie");
		View signout = a.findViewById(R.id._nav_view).findViewById(R.id.signout_button);
		assertEquals(View.GONE, signout.getVisibility());
		((DrawerLayout) a.findViewById(R.id._drawer)).openDrawer(GravityCompat.START, false);
		assertEquals(View.VISIBLE, signout.getVisibility());
		signout.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals("false", data().getString("staysignedin", ""));
		game.pause().stop().destroy();
		SignupSigninActivity signin = Robolectric.buildActivity(SignupSigninActivity.class, next).setup().get();
		idle();
		assertEquals(View.VISIBLE, signin.findViewById(R.id.signin).getVisibility());
		assertEquals(name, ((EditText) signin.findViewById(R.id.username)).getText().toString());
	}

	/** Registers a player from the app's launcher, as a player does; returns the intent that opens the game. */
	private Intent register(String name, boolean stay) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity gate = Robolectric.buildActivity(CameraFilePermission.class).setup().get();
		SignupSigninActivity a = Robolectric.buildActivity(SignupSigninActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
		idleFor(3100);
		View register = a.findViewById(R.id.register);
		register.performClick();
		((EditText) a.findViewById(R.id.username)).setText(name.toLowerCase());
		((EditText) a.findViewById(R.id.email)).setText(name.toLowerCase() + "@test.com");
		((EditText) a.findViewById(R.id.password1)).setText("secret1");
		((EditText) a.findViewById(R.id.password2)).setText("secret1");
		((Spinner) a.findViewById(R.id.country_select)).setSelection(1);
		((Spinner) a.findViewById(R.id.currentcountry_select)).setSelection(1);
		idle();
		((CheckBox) a.findViewById(R.id.checkbox1)).setChecked(stay);
		register.performClick();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (int n = 0; n < 200 && app.peekNextStartedActivity() == null; n++) {
			Thread.sleep(50);
			idle();
		}
		Intent next = app.getNextStartedActivity();
		assertNotNull(next);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Lets the game's java.util.Timer threads and the main looper run until the view shows the text. */
	private static void await(Activity a, int id, String expected) throws InterruptedException {
		for (int n = 0; n < 200 && !expected.equals(text(a.findViewById(android.R.id.content), id)); n++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(expected, text(a.findViewById(android.R.id.content), id));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}
}

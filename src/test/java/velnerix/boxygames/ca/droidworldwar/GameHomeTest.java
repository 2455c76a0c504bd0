/*
 * Opens the game screen for newly registered players and checks the drawer's stats, the day and
 * clock, the daily tasks at midday and signing out. Signing out is checked through the stored
 * preferences, the next started activity and the sign-in screen it leads to.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.clockAt;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.idle;
import static velnerix.boxygames.ca.droidworldwar.Driver.image;
import static velnerix.boxygames.ca.droidworldwar.Driver.open;
import static velnerix.boxygames.ca.droidworldwar.Driver.registerPlayer;
import static velnerix.boxygames.ca.droidworldwar.Driver.sleep;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs B.7 (home screen shows the player's stats) and B.20 (sign out from the drawer). */
@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {

	@Test
	public void homeShowsThePlayersStats() {
		String name = unique("HOME");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		GameActivity a = game.get();
		View drawer = a.findViewById(R.id._nav_view);
		// A new level 1 player starts as Rookie with 0/10 xp, 100 health, no gold or money, and a
		// Canadian flag.
		assertEquals(name, text(drawer, R.id.username));
		assertEquals("1", text(drawer, R.id.lvl_number));
		assertEquals("Rookie", text(drawer, R.id.rank));
		assertEquals("0/10", text(drawer, R.id.xpnumber));
		assertEquals("Health: 100", text(drawer, R.id.healthtxt));
		assertEquals("Gold Bars: 0", text(drawer, R.id.goldbarstxt));
		assertEquals("Money: $0", text(drawer, R.id.moneytxt));
		assertEquals("Canada", text(drawer, R.id.citizenshiptxt));
		assertEquals(R.drawable.canadaflag, image(drawer.findViewById(R.id.flag)));
		// Only the formats are checked, because the day and time depend on the clock.
		assertTrue(text(a, R.id.day_started).matches("Day: \\d+"));
		assertTrue(text(a, R.id.date_n_time).matches("\\d\\d:\\d\\d:\\d\\d"));
		game.pause().stop().destroy();
	}

	/** At midday the day's tasks are open, also on coming home from My Career through the ranks' back button. */
	@Test
	public void dailyTasksOpenAtMiddayAfterCareerAndRanks() {
		// Fixes the clock at 12:00:00 before the screen opens, so the midday check sees noon.
		clockAt(12, 0, 0);
		String name = unique("TASKS");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, false));
		GameActivity a = game.get();
		// Goes out to My Career and ranks, then back through the ranks' back text.
		click(a, R.id.my_career);
		click(a, R.id.ranking_button);
		click(a, R.id.rankstext);
		// The clock checks the hour every second.
		sleep(1500);
		assertEquals("Daily Tasks", text(a, R.id.tasks_text));
		assertEquals(View.VISIBLE, a.findViewById(R.id.tasksview).getVisibility());
		game.pause().stop().destroy();
	}

	@Test
	public void signOutFromTheDrawerReturnsToSignIn() {
		String name = unique("OUT");
		ActivityController<GameActivity> game = open(registerPlayer(name, 1, true));
		GameActivity a = game.get();
		View signout = a.findViewById(R.id._nav_view).findViewById(R.id.signout_button);
		// The sign-out button is hidden until the drawer is opened, here without animation.
		assertEquals(View.GONE, signout.getVisibility());
		((DrawerLayout) a.findViewById(R.id._drawer)).openDrawer(GravityCompat.START, false);
		assertEquals(View.VISIBLE, signout.getVisibility());
		// The tutorial's progress on the device (another player's, say) goes with the sign-out.
		String[] progress = {"tut1main", "tut2main", "tut3main", "tut4main", "tut5main", "tut6main", "tut7main", "click1", "click2", "click3", "click4", "click5"};
		for (String key : progress) {
			// commit writes synchronously, so the values are stored before sign-out runs.
			data().edit().putString(key, "true").commit();
		}
		signout.performClick();
		for (String key : progress) {
			assertEquals(key, "", data().getString(key, ""));
		}
		// Sign-out starts the sign-in activity, finishes this one and stores staysignedin as
		// "false".
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals("false", data().getString("staysignedin", ""));
		game.pause().stop().destroy();
		// Built from the same intent, the sign-in screen opens on its sign-in view with the
		// player's name filled in.
		SignupSigninActivity signin = Robolectric.buildActivity(SignupSigninActivity.class, next).setup().get();
		idle();
		assertEquals(View.VISIBLE, signin.findViewById(R.id.signin).getVisibility());
		assertEquals(name, text(signin, R.id.username));
	}
}

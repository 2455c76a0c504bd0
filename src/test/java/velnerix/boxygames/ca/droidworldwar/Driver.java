/*
 * Static helpers the tests share, in three groups: driving screens (launch follows the launcher
 * into sign-up, fill, register and signIn use the form, open, reopen and restart follow
 * GameActivity), waiting (waitFor and until poll a condition while moving the main looper, since
 * the app mixes java.util.Timer threads with looper posts), and reading or writing state (database
 * paths, the "data" preferences, toasts and dialogs). read blocks by polling until its callback
 * lands. Higher helpers build on lower ones: earn uses apply, restart and reopen, which use
 * waitFor and text.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a player does, for the tests: launch, register, wait, read texts and the database. */
final class Driver {

	private Driver() {
	}

	/** A name no other test uses: the database stand-in is one tree for the whole test JVM. */
	static String unique(String prefix) {
		// nanoTime in base 36, uppercased, appended to the prefix; two calls differ as long as
		// nanoTime has moved between them.
		return prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
	}

	/** Starts the app at its launcher with permissions granted and follows it into SignupSigninActivity. */
	static SignupSigninActivity launch() {
		// Granted first, so the launcher's started intent is already there to read on the next
		// line.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity gate = Robolectric.buildActivity(CameraFilePermission.class).setup().get();
		Intent next = shadowOf(gate).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
		SignupSigninActivity a = Robolectric.buildActivity(SignupSigninActivity.class, next).setup().get();
		// Moves the looper clock 3100 ms, so posts the sign-up screen delays by up to 3.1 s have
		// run.
		idleFor(3100);
		return a;
	}

	/** Registers through the form (see fill); returns the intent of the screen it opens. */
	static Intent register(SignupSigninActivity a, String name, String mail, String password, String recruiter, int country, boolean stay) {
		fill(a, name, mail, password, recruiter, country, stay);
		return awaitStarted();
	}

	/**
	 * Fills the register form in two taps, as a player does (home country and "fighting for" at the
	 * spinners' given positions: 1 Canada, 2 UK, 3 USA).
	 */
	static void fill(SignupSigninActivity a, String name, String mail, String password, String recruiter, int country, boolean stay) {
		View register = a.findViewById(R.id.register);
		// The first tap opens the register form; the second, after filling it, submits.
		register.performClick();
		type(a, R.id.username, name);
		type(a, R.id.email, mail);
		type(a, R.id.password1, password);
		type(a, R.id.password2, password);
		// recruitedby_ may be "" for no recruiter, as registerPlayer passes.
		type(a, R.id.recruitedby_, recruiter);
		select(a, R.id.country_select, country);
		// Both spinners get the same position, so home country and fighting-for always match here.
		select(a, R.id.currentcountry_select, country);
		((CheckBox) a.findViewById(R.id.checkbox1)).setChecked(stay);
		register.performClick();
	}

	/** Registers a new player from the launcher; returns the intent that opens GameActivity. */
	static Intent registerPlayer(String name, int country, boolean stay) {
		// Username and email are lowercased, and the password is always secret1, which signIn
		// relies on.
		Intent game = register(launch(), name.toLowerCase(), name.toLowerCase() + "@test.com", "secret1", "", country, stay);
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		return game;
	}

	/** Signs in from the launcher a player that registerPlayer made; returns the intent that opens GameActivity. */
	static Intent signIn(String name) {
		SignupSigninActivity a = launch();
		type(a, R.id.username, name.toLowerCase());
		type(a, R.id.email, name.toLowerCase() + "@test.com");
		type(a, R.id.password1, "secret1");
		click(a, R.id.signin);
		Intent game = awaitStarted();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		return game;
	}

	/** Waits for a started activity, letting the code's java.util.Timer threads fire. */
	static Intent awaitStarted() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Polls the application's queue rather than one activity's, so a start from any screen
		// counts.
		waitFor(() -> app.peekNextStartedActivity() != null);
		Intent next = app.getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	/** Runs the main looper and waits (java.util.Timer tasks run on their own threads) until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		// Up to 250 tries, each idling the looper then sleeping 40 ms of real time: about 10 s
		// before it fails.
		poll(condition, 250, Driver::idle, 40);
	}

	/** Waits, moving the looper's clock along with real time (the code mixes Timer tasks and delayed posts). */
	static void until(BooleanSupplier condition) {
		// Up to 400 tries, each moving the looper clock 50 ms then sleeping 30 ms, so looper time
		// runs ahead of real time: 400 x 50 ms gives 20 s of looper time.
		poll(condition, 400, () -> idleFor(50), 30);
	}

	private static void poll(BooleanSupplier condition, int most, Runnable step, long ms) {
		// The condition is checked before each step, so one already true returns without idling;
		// running out of tries fails with "timed out".
		for (int tries = 0; !condition.getAsBoolean(); tries++) {
			assertTrue("timed out", tries < most);
			step.run();
			try {
				Thread.sleep(ms);
			}
			catch (InterruptedException e) {
				// An interruption fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the text, then for the short Timer tasks of the same reload (e.g. the upgraded items) to land. */
	static void awaitText(Activity a, int id, String expected) {
		waitFor(() -> expected.equals(text(a, id)));
		sleep(300);
	}

	static void idle() {
		// Runs the tasks already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long ms) {
		// Moves the looper clock forward, running posts that come due within that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void select(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		// Idles so the spinner's selection listener runs before the next step.
		idle();
	}

	/** Taps the view with the id. */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		// Searches under android.R.id.content, so only the activity's own layout is seen.
		return text(a.findViewById(android.R.id.content), id);
	}

	static String text(View root, int id) {
		// Casts the found view: a view that is not a TextView throws ClassCastException, and a
		// missing id throws NullPointerException.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The texts of every toast shown so far, the app's custom toasts included. */
	static List<String> toasts() {
		idle();
		List<String> all = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			// A custom toast has a view and is read through textviewtoast; a plain toast has none,
			// so its text is read from the shadow's private field.
			all.add(t.getView() != null ? text(t.getView(), R.id.textviewtoast) : String.valueOf(ReflectionHelpers.getField(shadowOf(t), "text")));
		}
		return all;
	}

	/** The resource the image view was given. */
	static int image(View v) {
		// Works only for a drawable created from a resource, whose id the shadow reports.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	/** The newest dialog on screen whose text view with the id says what the test looks for, or null. */
	static Dialog dialog(int id, Predicate<String> says) {
		// Walks from the newest shown dialog back, skipping hidden ones, so the latest matching
		// dialog wins.
		for (int k = ShadowDialog.getShownDialogs().size() - 1; k >= 0; k--) {
			Dialog d = ShadowDialog.getShownDialogs().get(k);
			View v = d.isShowing() ? d.findViewById(id) : null;
			if (v instanceof TextView && says.test(((TextView) v).getText().toString())) {
				return d;
			}
		}
		return null;
	}

	/** The newest dialog on screen whose text view with the id holds the part, or null. */
	static Dialog dialog(int id, String part) {
		return dialog(id, t -> t.contains(part));
	}

	/** The view with the id in the newest dialog on screen that holds it, or null. */
	static View inDialog(int id) {
		for (int k = ShadowDialog.getShownDialogs().size() - 1; k >= 0; k--) {
			Dialog d = ShadowDialog.getShownDialogs().get(k);
			if (d.isShowing() && d.findViewById(id) != null) {
				return d.findViewById(id);
			}
		}
		return null;
	}

	static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
	}

	/** The node at the path as the database holds it now (a map, or null). */
	static HashMap<String, Object> read(String path) {
		List<HashMap<String, Object>> out = new ArrayList<>();
		FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot s) {
				// A missing node yields null, which is still added, so the wait ends and read
				// returns null.
				out.add(s.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
			}

			// A cancelled read adds nothing, so the caller's waitFor times out.
			@Override
			public void onCancelled(DatabaseError e) {
			}
		});
		waitFor(() -> !out.isEmpty());
		return out.get(0);
	}

	/** Writes the values into the node at the path, as the app writes them. */
	static void write(String path, Map<String, Object> values) {
		FirebaseDatabase.getInstance().getReference(path).updateChildren(values);
		// One looper pass for the write's local callbacks; the write itself is not awaited.
		idle();
	}

	/** The pairs of keys and values as a map. */
	static HashMap<String, Object> map(Object... pairs) {
		HashMap<String, Object> m = new HashMap<>();
		// Steps by two: even indexes are String keys, odd ones their values, so map("a", 1, "b",
		// 2) gives {a=1, b=2}; an odd count fails on the last key's missing value.
		for (int k = 0; k < pairs.length; k += 2) {
			m.put((String) pairs[k], pairs[k + 1]);
		}
		return m;
	}

	/** Writes the pairs of keys and values into the player's record. */
	static void own(String name, Object... values) {
		write("userlistinfo/" + name, map(values));
	}

	/** The value of the key in the player's record, as text ("null" when it has none). */
	static String field(String name, String key) {
		// A missing key gives the text "null"; a missing record makes read return null and get
		// throw NullPointerException.
		return String.valueOf(read("userlistinfo/" + name).get(key));
	}

	/** The list the player's record holds as JSON objects (without the brackets) under the key. */
	static List<?> list(String name, String key) {
		// The brackets turn comma-separated objects into a JSON array: {"u":"a"},{"u":"b"} becomes
		// a two-element list, and a missing key gives [null], one null element.
		return new Gson().fromJson("[" + field(name, key) + "]", List.class);
	}

	/** The number the player's record holds under the key. */
	static double number(String name, String key) {
		// Parsed as a double, so "8" gives 8.0; non-numeric text throws NumberFormatException.
		return Double.parseDouble(field(name, key));
	}

	/** The JSON object the player's record holds as text under the key. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> json(String name, String key) {
		return new Gson().fromJson(field(name, key), Map.class);
	}

	/** The date days from today as the game keeps days (MMMdd, the default time zone). */
	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		// Month text follows the default locale and the date the default time zone, so clockAt
		// changes it too.
		return new SimpleDateFormat("MMMdd").format(c.getTime());
	}

	/** Sets the time of day the game's clock reads now (it reads the time in the default time zone). */
	static void clockAt(int h, int m, int s) {
		// Wanted time of day minus the current UTC time of day, in ms: for 10:00:00 at 08:00 UTC,
		// 36000000 - 28800000 = 7200000, a +2 h zone; Java's % keeps the sign, so the result lies
		// strictly between -24 h and +24 h.
		long offset = ((h * 3600L + m * 60 + s) * 1000 - System.currentTimeMillis() % 86400000L) % 86400000L;
		// Shifts by a whole day into -12 h..+12 h, e.g. +20 h becomes -4 h; the time of day read
		// is the same, only the zone offset stays within a usual range.
		offset += offset > 43200000L ? -86400000L : offset < -43200000L ? 86400000L : 0;
		// Sets the JVM-wide default zone, which stays in force for all later code until changed
		// again.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "GMT"));
	}

	/** A URL the game stored with its symbol words (colonsymbol, dotsymbol ...) in place of the characters. */
	static String decode(String url) {
		return url.replace("colonsymbol", ":").replace("percentsymbol", "%").replace("atsymbol", "@").replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", ".");
	}

	/**
	 * Another player, written complete as sign-up writes it (copied from the record of the player
	 * "from") with the given changes; offline ("b" Active, as the app writes on leaving), so attackable.
	 */
	static void other(String from, String name, String country, Object... changes) {
		// Starts from the full record of an existing player, so every field the game reads is
		// present; u, cou, ccou and e are replaced, then the caller's changes applied last.
		HashMap<String, Object> record = read("userlistinfo/" + from);
		record.putAll(map("u", name, "cou", country, "ccou", country, "e", name.toLowerCase() + "atsymboltestdotsymbolcom"));
		record.putAll(map(changes));
		// The same record goes under userlistinfo and bupacc, the bare name under userlist, and a
		// battles entry with b "Active".
		write("userlistinfo/" + name, record);
		write("bupacc/" + name, record);
		write("userlist/" + name, map("u", name));
		write("battles/" + name, map("b", "Active", "bw", "null", "as", "null", "pd", "0", "u", name, "c", country, "d", "null"));
	}

	/** Lets the app's java.util.Timer tasks of the next milliseconds run (real time), running the main looper meanwhile. */
	static void sleep(long ms) {
		long end = System.currentTimeMillis() + ms;
		// Waits by real time while idling the looper on every try, so Timer threads and
		// main-looper work both progress; a wait much over 10 s exceeds waitFor's tries and fails.
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	/** Lets the start's last steps run: a task 0.5 s after the screen shows, then posts 1.5 s later. */
	static void started() {
		// 700 ms of real time covers the Timer task due 0.5 s after showing, with margin.
		long real = System.currentTimeMillis() + 700;
		until(() -> System.currentTimeMillis() > real);
		// Measured from the looper clock after the first wait, so the posts the Timer task queued
		// 1.5 s ahead fall inside the 2100 ms window.
		long clock = SystemClock.uptimeMillis() + 2100;
		until(() -> SystemClock.uptimeMillis() > clock);
	}

	/** Follows GameActivity's restart of itself (it starts a new GameActivity and finishes) and waits for the new home screen. */
	static ActivityController<GameActivity> restart(ActivityController<GameActivity> game) {
		// The old activity starts the new one, so its own shadow holds the intent.
		waitFor(() -> shadowOf(game.get()).peekNextStartedActivity() != null);
		return reopen(game, shadowOf(game.get()).getNextStartedActivity());
	}

	/** Opens GameActivity with the intent and waits for the home screen of a Rookie. */
	static ActivityController<GameActivity> open(Intent intent) {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
		// Only a fresh player's "Rookie" home screen passes, and awaitText then lets follow-up
		// Timer tasks land for 300 ms.
		awaitText(game.get(), R.id.mainranktxt, "Rookie");
		return game;
	}

	/** Closes the screen and opens GameActivity again with the intent, as the player reopening the app; waits for the home screen. */
	static ActivityController<GameActivity> reopen(ActivityController<GameActivity> game, Intent intent) {
		// The old screen is fully destroyed before the new one is built, as when the player leaves
		// the app.
		game.pause().stop().destroy();
		ActivityController<GameActivity> next = Robolectric.buildActivity(GameActivity.class, intent).setup();
		// Any non-empty rank passes, unlike open, which wants "Rookie".
		waitFor(() -> !text(next.get(), R.id.mainranktxt).isEmpty());
		return next;
	}

	/** The first row of the list's adapter that holds the text in the view with the id. */
	static View row(ListView list, int id, String text) {
		// Only the adapter is awaited; rows are built fresh with getView(p, null, list) and read
		// without laying out the list.
		waitFor(() -> list.getAdapter() != null);
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			View row = list.getAdapter().getView(p, null, list);
			if (text.equals(text(row, id))) {
				return row;
			}
		}
		// Fails instead of returning null, so callers can chain findViewById on the result.
		throw new AssertionError("no row with " + text);
	}

	/** The battle list's row of the player, once the list is loaded. */
	static View battleRow(GameActivity a, String name) {
		ListView list = a.findViewById(R.id.battle_listview);
		// until moves the looper clock as well as real time, which waitFor does not.
		until(() -> list.getAdapter() != null);
		return row(list, R.id.username, name);
	}

	/** Lists the job (server data) at the path and applies to it in the job market, as a player does. */
	static void apply(GameActivity a, String path, Map<String, Object> job) {
		write(path, job);
		click(a, R.id.market_button);
		click(a, R.id.job_market_button);
		// Finds the job's row by its "Company: " plus cn text and taps that row's apply button.
		row(a.findViewById(R.id.listview_jobs), R.id.companyname, "Company: " + job.get("cn")).findViewById(R.id.apply_button).performClick();
	}

	/**
	 * The player earns money as the app lets a new player: the country's military job (server data,
	 * salary per hour) is taken in the job market and worked for 8 hours; the app is then reopened.
	 */
	static ActivityController<GameActivity> earn(ActivityController<GameActivity> game, String country, int salary) {
		// The market path is "jobmarket/CANADA" for Canada and e.g. "ukjobmarket/UK" for UK; es
		// holds the hourly salary as text.
		apply(game.get(), (country.equals("Canada") ? "" : country.toLowerCase()) + "jobmarket/" + country.toUpperCase(), map("en", country, "cn", country + " Military", "er", "Army Janitor", "es", String.valueOf(salary), "ei", "null", "ed", "Military"));
		// Applying restarts GameActivity, so the work is started on the new instance.
		game = restart(game);
		click(game.get(), R.id.work_button);
		type(game.get(), R.id.work_number, "8");
		click(game.get(), R.id.work);
		// Reopened with the same intent, as a player coming back to the app.
		return reopen(game, game.getIntent());
	}
}

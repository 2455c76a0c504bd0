/*
 * Drives SignupSigninActivity under Robolectric through registration, the recruiter bonus,
 * sign-in, staying signed in, the welcome dialog with its privacy step, and the order in which the
 * form's checks fire. Each test launches the activity, types and clicks by view id, then awaits
 * the next started activity or inspects the latest toast, the preferences from data() and records
 * read by path. Firebase answers are posted to the main looper, so some steps idle or await before
 * checking. Names and mails carry a per-test suffix because FirebaseAuth keeps its accounts in one
 * static instance for the whole process.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.awaitStarted;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.fill;
import static velnerix.boxygames.ca.droidworldwar.Driver.idle;
import static velnerix.boxygames.ca.droidworldwar.Driver.idleFor;
import static velnerix.boxygames.ca.droidworldwar.Driver.launch;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.register;
import static velnerix.boxygames.ca.droidworldwar.Driver.select;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.toasts;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs A.2-A.6: register, recruiter bonus, sign in, stay signed in, welcome dialog and privacy. */
@RunWith(RobolectricTestRunner.class)
public class SignupSigninTest {

	/**
	 * JUnit builds a new instance for each test, so this suffix is computed once per test and
	 * shared by every name and mail in it.
	 */
	private final String id = unique("");

	@Test
	public void registerCreatesAccountAndOpensGame() {
		String name = "REG" + id, mail = "reg" + id + "@test.com";
		// The name is typed in lower case, yet the records below are keyed by and hold the
		// upper-case form, so registration upper-cases it before writing.
		Intent next = register(launch(), name.toLowerCase(), mail, "secret1", "", 1, false);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		HashMap<String, Object> info = read("userlistinfo/" + name);
		assertEquals(name, info.get("u"));
		// The mail is stored with "@" turned into atsymbol and "." into dotsymbol:
		// reg<id>@test.com becomes reg<id>atsymboltestdotsymbolcom.
		assertEquals(mail.replace("@", "atsymbol").replace(".", "dotsymbol"), info.get("e"));
		assertEquals("Canada", info.get("cou"));
		assertEquals(name, read("bupacc/" + name).get("u"));
		assertEquals(name, read("userlist/" + name).get("u"));
		assertEquals("Canada", read("battles/" + name).get("c"));
		// The preferences keep the upper-cased name and the mail and password as typed;
		// returningUserSignsIn relies on them to prefill the form.
		assertEquals(name, data().getString("username", ""));
		assertEquals(mail, data().getString("email", ""));
		assertEquals("secret1", data().getString("password", ""));
	}

	@Test
	public void recruiterGetsTwoGold() {
		String boss = "BOSS" + id;
		seed(boss, "boss" + id + "@test.com", "5");
		// The recruiter is typed in lower case and still finds the upper-case BOSS record, so that
		// lookup upper-cases it too.
		Intent next = register(launch(), "recruit" + id, "recruit" + id + "@test.com", "pw1234", boss.toLowerCase(), 1, false);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		// Gold is kept as a string: the seeded "5" plus the bonus of 2 reads back as "7".
		assertEquals("7", read("userlistinfo/" + boss).get("g"));
		assertEquals("RECRUIT" + id, read("userlistinfo/RECRUIT" + id).get("u"));

		SignupSigninActivity a = launch();
		// A recruiter that was never seeded stops registration with a toast; the retry below on
		// the same activity, with the recruiter field emptied and the same mail, then succeeds.
		fill(a, "lone" + id, "lone" + id + "@test.com", "pw1234", "nobody" + id, 1, false);
		assertEquals("User Doesn't Exist", toast());
		click(a, R.id.imageview1);
		type(a, R.id.recruitedby_, "");
		click(a, R.id.register);
		assertEquals(GameActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertEquals("LONE" + id, read("userlistinfo/LONE" + id).get("u"));
	}

	@Test
	public void returningUserSignsIn() {
		String name = "SIGN" + id, mail = "sign" + id + "@test.com";
		register(launch(), name, mail, "secret2", "", 1, false);
		SignupSigninActivity a = launch();
		// A new launch fills the name and mail from the stored login, but the password must be
		// typed again.
		assertEquals(name, text(a, R.id.username));
		assertEquals(mail, text(a, R.id.email));
		type(a, R.id.password1, "secret2");
		click(a, R.id.signin);
		assertEquals(GameActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertEquals("secret2", data().getString("password", ""));
	}

	@Test
	public void staySignedInSignsInOnNextLaunch() {
		String name = "STAY" + id;
		register(launch(), name, "stay" + id + "@test.com", "secret3", "", 1, true);
		// Passing true as the last argument stores the string "true", which the next launch reads
		// to hide the sign-in button and open the game without a click.
		assertEquals("true", data().getString("staysignedin", ""));
		SignupSigninActivity a = launch();
		assertEquals(View.GONE, a.findViewById(R.id.signin).getVisibility());
		assertEquals(GameActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void welcomeDialogConfirmShowsAfterPrivacyAccepted() {
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.confirmwelcome).getVisibility());
		dialog.findViewById(R.id.privacy).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());

		PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
		assertTrue(text(policy, R.id.privacytext).contains("email"));
		click(policy, R.id.accept);
		assertEquals("true", data().getString("privacyconfirmed", ""));
		next = shadowOf(policy).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());

		// This launch sees privacyconfirmed set; its welcome dialog is read only after
		// idleFor(1600), so it must be showing by then, this time with confirm visible.
		Robolectric.buildActivity(SignupSigninActivity.class, next).setup();
		idleFor(1600);
		dialog = ShadowDialog.getLatestDialog();
		View confirm = dialog.findViewById(R.id.confirmwelcome);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		confirm.performClick();
		assertEquals("true", data().getString("welcomedialog", ""));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void registerChecksEachFieldInOrder() {
		String taken = "TAKEN" + id;
		seed(taken, "taken" + id + "@test.com", "0");
		SignupSigninActivity a = launch();
		View register = a.findViewById(R.id.register);
		// toast() reads only the latest message, so the assert checks the toast of the second
		// click.
		register.performClick();
		register.performClick();
		assertEquals("Enter Username", toast());
		// The taken name is typed in lower case against the upper-case seed, so the check ignores
		// case.
		type(a, R.id.username, taken.toLowerCase());
		register.performClick();
		assertEquals("Username Already Taken", toast());
		type(a, R.id.username, "fresh" + id);
		register.performClick();
		assertEquals("Enter Password", toast());
		type(a, R.id.password1, "abc123");
		register.performClick();
		assertEquals("Re enter password", toast());
		type(a, R.id.password2, "abc124");
		register.performClick();
		// The passwords abc123 and abc124 already differ, yet the mail is checked first; the
		// mismatch is reported only once the mail is valid.
		assertEquals("Enter Valid Email", toast());
		type(a, R.id.email, "fresh" + id + "@test.com");
		register.performClick();
		assertEquals("Passwords Don't Match", toast());
		type(a, R.id.password2, "abc123");
		register.performClick();
		assertEquals("Select Country You're Fighting For", toast());
		select(a, R.id.country_select, 2);
		register.performClick();
		assertEquals("Select Your Country", toast());
		select(a, R.id.currentcountry_select, 2);
		// With every other field valid, forbidden characters are checked last; fresh.<id> holds a
		// '.', which DatabaseReference.child refuses in a path.
		type(a, R.id.username, "fresh." + id);
		register.performClick();
		assertEquals("Username Can't Contain . / # $ [ ]", toast());
		// A "/" would make the record a nested node without "u", which every player's load reads.
		type(a, R.id.username, "fresh/" + id);
		register.performClick();
		assertEquals("Username Can't Contain . / # $ [ ]", toast());
		// Neither the full name nor the part before the "/" got a record, so nothing was written
		// before the check.
		assertNull(read("userlistinfo/FRESH" + id));
		assertNull(read("userlistinfo/FRESH"));
	}

	@Test
	public void signInFailuresAndThreeWrongPasswordsClearLogin() {
		String name = "FAIL" + id, mail = "fail" + id + "@test.com";
		seed(name, mail, "0");
		seed("OTHER" + id, "other" + id + "@test.com", "0");
		// The account is stored at once and only its completion is posted, so no idling is needed;
		// commit() then writes the login synchronously, so the launch below sees it.
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "right1");
		data().edit().putString("username", name).putString("email", mail).putString("password", "right1").commit();
		SignupSigninActivity a = launch();
		View signin = a.findViewById(R.id.signin);
		signin.performClick();
		assertEquals("Enter Password", toast());
		type(a, R.id.username, "");
		// Username and password are now both empty and the username is named, and below the mail
		// is named over the empty password: both are checked before the password.
		signin.performClick();
		assertEquals("Enter Username", toast());
		type(a, R.id.username, name);
		type(a, R.id.email, "");
		signin.performClick();
		assertEquals("Enter Email", toast());
		type(a, R.id.password1, "wrong1");
		type(a, R.id.email, "ghost" + id + "@test.com");
		// With a wrong password typed, an unknown mail and then another player's mail are each
		// refused with their own message, so these record lookups come before the password is
		// tried.
		signin.performClick();
		assertEquals("Email Doesn't Exist", toast());
		type(a, R.id.email, "other" + id + "@test.com");
		signin.performClick();
		assertEquals("Username and Email Don't Match", toast());
		type(a, R.id.email, mail);
		// idle() runs the looper so each posted sign-in failure is delivered; the mail is still
		// stored before each of the three tries, so the login is cleared only after the third.
		for (int n = 1; n <= 3; n++) {
			assertEquals(mail, data().getString("email", ""));
			signin.performClick();
			idle();
			assertEquals("Error Logging In Please Restart The Game Or Check Your Connection", toast());
		}
		assertEquals("", data().getString("email", ""));
		assertEquals("", data().getString("username", ""));
		assertEquals("", data().getString("password", ""));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * Writes a player record into userlistinfo, where recruiterGetsTwoGold reads the seeded gold
	 * back, with the mail encoded as registration does and gold as a string.
	 */
	private static void seed(String name, String mail, String gold) {
		own(name, "u", name, "e", mail.replace("@", "atsymbol").replace(".", "dotsymbol"), "g", gold);
	}

	/** The text of the latest toast. */
	private static String toast() {
		// If no toast has been shown, get(-1) throws IndexOutOfBoundsException and the test
		// errors.
		List<String> all = toasts();
		return all.get(all.size() - 1);
	}
}

package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs A.2-A.6: register, recruiter bonus, sign in, stay signed in, welcome dialog and privacy. */
@RunWith(RobolectricTestRunner.class)
public class SignupSigninTest {

	private final String id = Long.toString(System.nanoTime(), 36).toUpperCase();

	@Test
	public void registerCreatesAccountAndOpensGame() throws Exception {
		String name = "REG" + id, mail = "reg" + id + "@test.com";
		Intent next = register(launch(), name.toLowerCase(), mail, "secret1", "", false);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		HashMap<String, Object> info = read("userlistinfo", name);
		assertEquals(name, info.get("u"));
		assertEquals(mail.replace("@", "atsymbol").replace(".", "dotsymbol"), info.get("e"));
		assertEquals("Canada", info.get("cou"));
		assertEquals(name, read("bupacc", name).get("u"));
		assertEquals(name, read("userlist", name).get("u"));
		assertEquals("Canada", read("battles", name).get("c"));
		assertEquals(name, data().getString("username", ""));
		assertEquals(mail, data().getString("email", ""));
		assertEquals("secret1", data().getString("password", ""));
	}

	@Test
	public void recruiterGetsTwoGold() throws Exception {
		String boss = "BOSS" + id;
		seed(boss, "boss" + id + "@test.com", "5");
		Intent next = register(launch(), "recruit" + id, "recruit" + id + "@test.com", "pw1234", boss.toLowerCase(), false);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("7", read("userlistinfo", boss).get("g"));
		assertEquals("RECRUIT" + id, read("userlistinfo", "RECRUIT" + id).get("u"));

		register(launch(), "lone" + id, "lone" + id + "@test.com", "pw1234", "nobody" + id, false);
		assertTrue(toasts().contains("User Doesn't Exist"));
	}

	@Test
	public void returningUserSignsIn() throws Exception {
		String name = "SIGN" + id, mail = "sign" + id + "@test.com";
		register(launch(), name, mail, "secret2", "", false);
		SignupSigninActivity a = launch();
		assertEquals(name, text(a, R.id.username));
		assertEquals(mail, text(a, R.id.email));
		type(a, R.id.password1, "secret2");
		a.findViewById(R.id.signin).performClick();
		assertEquals(GameActivity.class.getName(), awaitStarted().getComponent().getClassName());
		assertEquals("secret2", data().getString("password", ""));
	}

	@Test
	public void staySignedInSignsInOnNextLaunch() throws Exception {
		String name = "STAY" + id;
		register(launch(), name, "stay" + id + "@test.com", "secret3", "", true);
		assertEquals("true", data().getString("staysignedin", ""));
		SignupSigninActivity a = launch();
		assertEquals(View.GONE, a.findViewById(R.id.signin).getVisibility());
		assertEquals(GameActivity.class.getName(), awaitStarted().getComponent().getClassName());
	}

	@Test
	public void welcomeDialogConfirmShowsAfterPrivacyAccepted() throws Exception {
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.confirmwelcome).getVisibility());
		dialog.findViewById(R.id.privacy).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());

		PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
		assertTrue(text(policy, R.id.privacytext).contains("email"));
		policy.findViewById(R.id.accept).performClick();
		assertEquals("true", data().getString("privacyconfirmed", ""));
		next = shadowOf(policy).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());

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
	public void registerChecksEachFieldInOrder() throws Exception {
		String taken = "TAKEN" + id;
		seed(taken, "taken" + id + "@test.com", "0");
		SignupSigninActivity a = launch();
		View register = a.findViewById(R.id.register);
		register.performClick();
		register.performClick();
		assertEquals("Enter Username", toast());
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
		assertNull(read("userlistinfo", "FRESH" + id));
	}

	@Test
	public void signInFailuresAndThreeWrongPasswordsClearLogin() throws Exception {
		String name = "FAIL" + id, mail = "fail" + id + "@test.com";
		seed(name, mail, "0");
		seed("OTHER" + id, "other" + id + "@test.com", "0");
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "right1");
		data().edit().putString("username", name).putString("email", mail).putString("password", "right1").commit();
		SignupSigninActivity a = launch();
		View signin = a.findViewById(R.id.signin);
		signin.performClick();
		assertEquals("Enter Password", toast());
		type(a, R.id.username, "");
		signin.performClick();
		assertEquals("Enter Username", toast());
		type(a, R.id.username, name);
		type(a, R.id.email, "");
		signin.performClick();
		assertEquals("Enter Email", toast());
		type(a, R.id.password1, "wrong1");
		type(a, R.id.email, "ghost" + id + "@test.com");
		signin.performClick();
		assertEquals("Email Doesn't Exist", toast());
		type(a, R.id.email, "other" + id + "@test.com");
		signin.performClick();
		assertEquals("Username and Email Don't Match", toast());
		type(a, R.id.email, mail);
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

	/** Starts the app at its launcher with permissions granted and follows it into SignupSigninActivity. */
	private SignupSigninActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity gate = Robolectric.buildActivity(CameraFilePermission.class).setup().get();
		Intent next = shadowOf(gate).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
		SignupSigninActivity a = Robolectric.buildActivity(SignupSigninActivity.class, next).setup().get();
		idleFor(3100);
		return a;
	}

	/** Fills the register form in two taps, as a player does; returns the screen it opens next. */
	private Intent register(SignupSigninActivity a, String name, String mail, String pw, String recruiter, boolean stay) throws Exception {
		View register = a.findViewById(R.id.register);
		register.performClick();
		type(a, R.id.username, name);
		type(a, R.id.email, mail);
		type(a, R.id.password1, pw);
		type(a, R.id.password2, pw);
		type(a, R.id.recruitedby_, recruiter);
		select(a, R.id.country_select, 1);
		select(a, R.id.currentcountry_select, 1);
		((CheckBox) a.findViewById(R.id.checkbox1)).setChecked(stay);
		register.performClick();
		return awaitStarted();
	}

	private static void seed(String name, String mail, String gold) {
		HashMap<String, Object> m = new HashMap<>();
		m.put("u", name);
		m.put("e", mail.replace("@", "atsymbol").replace(".", "dotsymbol"));
		m.put("g", gold);
		FirebaseDatabase.getInstance().getReference("userlistinfo").child(name).updateChildren(m);
		idle();
	}

	private static HashMap<String, Object> read(String root, String key) {
		final HashMap<String, Object>[] out = new HashMap[1];
		FirebaseDatabase.getInstance().getReference(root).child(key).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot s) {
				out[0] = s.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {});
			}

			@Override
			public void onCancelled(DatabaseError e) {
			}
		});
		idle();
		return out[0];
	}

	/** Waits for a started activity, letting the code's java.util.Timer (a real thread) fire. */
	private static Intent awaitStarted() throws InterruptedException {
		org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (int n = 0; n < 200 && app.peekNextStartedActivity() == null; n++) {
			Thread.sleep(50);
			idle();
		}
		Intent next = app.getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void select(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		idle();
	}

	private static String toast() {
		idle();
		return toastText(ShadowToast.getLatestToast());
	}

	private static java.util.List<String> toasts() {
		java.util.List<String> all = new java.util.ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			all.add(toastText(t));
		}
		return all;
	}

	private static String toastText(Toast t) {
		return ((TextView) t.getView().findViewById(R.id.textviewtoast)).getText().toString();
	}

	private static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}

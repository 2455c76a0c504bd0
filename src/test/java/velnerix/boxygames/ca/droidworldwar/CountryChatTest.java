/*
 * Opens CountryChat under Robolectric with a country extra and drives it through the database and
 * storage clients: messages are pushed under <room>chat nodes, and the tests check list rows,
 * pushed message maps, toasts, preferences, notifications and started intents. Every test makes
 * fresh player names with unique(), because the database tree outlives a single test. open()
 * blocks until the room's first load, and each later check polls with waitFor because replies
 * arrive asynchronously. setUp clears the FileProvider cache, grants permissions and signs in a
 * player; tearDown always takes the chat through its full lifecycle.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnerix.boxygames.ca.droidworldwar.Driver.click;
import static velnerix.boxygames.ca.droidworldwar.Driver.data;
import static velnerix.boxygames.ca.droidworldwar.Driver.decode;
import static velnerix.boxygames.ca.droidworldwar.Driver.idle;
import static velnerix.boxygames.ca.droidworldwar.Driver.map;
import static velnerix.boxygames.ca.droidworldwar.Driver.own;
import static velnerix.boxygames.ca.droidworldwar.Driver.read;
import static velnerix.boxygames.ca.droidworldwar.Driver.text;
import static velnerix.boxygames.ca.droidworldwar.Driver.type;
import static velnerix.boxygames.ca.droidworldwar.Driver.unique;
import static velnerix.boxygames.ca.droidworldwar.Driver.waitFor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs E.34-E.39: the country chat as the game's chat control opens it. */
@RunWith(RobolectricTestRunner.class)
public class CountryChatTest {

	/**
	 * Root reference; rooms such as "usachat" are its direct children.
	 */
	private final DatabaseReference db = FirebaseDatabase.getInstance().getReference("");
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Null until open() runs; a test that destroys the chat itself sets it back to null so
	 * tearDown does not destroy it twice.
	 */
	private ActivityController<CountryChat> controller;
	private CountryChat chat;
	/**
	 * The player signed into the "data" preferences for the current test.
	 */
	private String me;

	@Before
	public void setUp() throws Exception {
		// FileProvider keeps the roots it found for an authority in a static cache; each test has new folders.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		// The cache field is private and static, so reflection opens it and get(null) reads it
		// without an instance.
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		// The app's start screen has the camera and storage permissions granted.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		me = player("P");
		// img "null" means no picture waits to be sent; the picture tests expect it to return to
		// "null" after a send.
		data().edit().putString("username", me).putString("email", me.toLowerCase() + "@mail.com").putString("icon", "null").putString("img", "null").commit();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			// Full lifecycle in order; a destroyed chat stops hearing its room, so its listeners
			// do not touch later tests.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void roomOfThePlayersCountryLoadsAndUpdates() {
		String other = player("O");
		// Written before the chat opens, so it must come with the first load.
		say("usachat", other, "Before " + other);
		open("USA");
		assertEquals("USA Chat", text(chat, R.id.toolbartitle));
		waitFor(() -> row("Before " + other) >= 0);
		View row = rowView(row("Before " + other));
		assertEquals(other, text(row, R.id.username));
		// The time text is the stored "t" shown as is; message() always writes this value.
		assertEquals("Mar 3 02:05 pm", text(row, R.id.time));
		// The picture view is hidden because the message's img is "null".
		assertEquals(View.GONE, row.findViewById(R.id.imageview1).getVisibility());
		// me is a fresh name, so no betausers list written by another test can name it and the
		// beta button stays hidden.
		assertEquals(View.GONE, chat.findViewById(R.id.betabuttbg).getVisibility());
		say("usachat", other, "After " + other);
		say("canadachat", other, "Elsewhere " + other);
		waitFor(() -> row("After " + other) >= 0);
		// Checked only after After arrived, so the canadachat message had the same chance to show
		// yet did not.
		assertEquals(-1, row("Elsewhere " + other));
		// A player who signed up after the chat opened is not in its user list, yet the row shows.
		String newcomer = player("N");
		say("usachat", newcomer, "Hi from " + newcomer);
		waitFor(() -> row("Hi from " + newcomer) >= 0);
		assertEquals(newcomer, text(rowView(row("Hi from " + newcomer)), R.id.username));
	}

	@Test
	public void sendTextRefusesBlankAndSwearingElsePushes() {
		open("Canada");
		// Empty text is refused with a toast before anything is pushed.
		send("");
		assertEquals("Message Can't Be Blank", ShadowToast.getTextOfLatestToast());
		// The swear filter catches the word inside a sentence.
		send("what an ass");
		assertEquals("No Swearing", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, row("what an ass"));
		send("Hello from " + me);
		waitFor(() -> row("Hello from " + me) >= 0);
		Map<String, Object> sent = last("canadachat");
		assertEquals("Hello from " + me, sent.get("msg"));
		assertEquals(me, sent.get("u"));
		assertEquals("null", sent.get("img"));
		// Matches times like "Mar 3 02:05 pm": three-letter month, unpadded day, two-digit 12-hour
		// clock and lowercase am or pm.
		assertTrue(sent.get("t").toString().matches("[A-Z][a-z]{2} \\d{1,2} \\d\\d:\\d\\d (am|pm)"));
		// The input is cleared after a successful send.
		assertEquals("", text(chat, R.id.edittext1));
	}

	@Test
	public void pictureFromCameraOrGalleryIsUploadedAndCarriedByTheNextMessage() throws Exception {
		open("UK");
		byte[] photo = picture();
		// takepicture starts the camera for a result; its EXTRA_OUTPUT Uri names the file the chat
		// will upload.
		click(chat, R.id.takepicture);
		Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes the photo to the file behind the Uri it was given.
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The photo is put under the Uri's file name in getExternalFilesDir(PICTURES), the folder
		// FileUtil.createNewPictureFile makes files in.
		Files.write(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
		send("too early");
		// Sending while the camera is out and no upload has finished is refused.
		assertEquals("Please wait for image to upload", ShadowToast.getTextOfLatestToast());
		// RESULT_OK with null data: the camera's reply carries nothing, so the chat must use the
		// Uri it handed out.
		shadowOf(chat).receiveResult(camera, CountryChat.RESULT_OK, null);
		waitFor(() -> chat.findViewById(R.id.imagepreview).getVisibility() == View.VISIBLE);
		String img = data().getString("img", "");
		assertTrue(Uri.parse(decode(img)).getPath().contains("/imgs/" + me.toLowerCase() + "@maildotcom/"));
		// Downloading that URL returns exactly the bytes written, so the upload read the camera's
		// file.
		assertArrayEquals(photo, download(decode(img)));
		send("Look " + me);
		waitFor(() -> row("Look " + me) >= 0);
		// The message carries img in its stored, encoded form, not decoded.
		assertEquals(img, last("ukchat").get("img"));
		assertEquals(View.VISIBLE, rowView(row("Look " + me)).findViewById(R.id.imageview1).getVisibility());
		// After the send, img returns to "null" and the preview hides, so the next message goes
		// without a picture.
		waitFor(() -> data().getString("img", "").equals("null") && chat.findViewById(R.id.imagepreview).getVisibility() == View.GONE);

		File picked = new File(app.getCacheDir(), "picked" + me + ".png");
		Files.write(picked.toPath(), photo);
		click(chat, R.id.chooseimage);
		Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// The picked picture comes back as a file: Uri in the result's data, unlike the camera's
		// empty result.
		shadowOf(chat).receiveResult(gallery, CountryChat.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The uploaded URL's path ends with the picked file's full local path, which shows that
		// this file was the one uploaded.
		waitFor(() -> Uri.parse(decode(data().getString("img", ""))).getPath().endsWith(picked.getPath()));
		assertArrayEquals(photo, download(decode(data().getString("img", ""))));
	}

	@Test
	public void failedUploadIsShownAndTheNextMessageGoesWithoutPicture() {
		open("Canada");
		click(chat, R.id.takepicture);
		Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
		// The camera answers OK but saved no photo, so the upload fails.
		shadowOf(chat).receiveResult(camera, CountryChat.RESULT_OK, null);
		// The failure arrives asynchronously as a toast starting "No file at", so it is polled
		// for.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("No file at"));
		// The progress bar is hidden again after the failure.
		assertEquals(View.GONE, chat.findViewById(R.id.progressbar1).getVisibility());
		send("Text only " + me);
		waitFor(() -> row("Text only " + me) >= 0);
		// img stays "null", so the failed picture does not ride on the next message.
		assertEquals("null", last("canadachat").get("img"));
	}

	@Test
	public void tapPictureShowsItBigAndLongPressCopiesTheMessage() throws Exception {
		String other = player("O");
		File file = new File(app.getCacheDir(), "shot.png");
		Files.write(file.toPath(), picture());
		String[] url = new String[1];
		// Uploaded directly through the storage client under imgs/<other>/, not by the chat, so
		// only the chat's display side is tested.
		FirebaseStorage.getInstance().getReference("imgs").child(other + "/shot.png").putFile(Uri.fromFile(file)).addOnSuccessListener(s -> url[0] = s.getDownloadUrl().toString());
		waitFor(() -> url[0] != null);
		Map<String, Object> msg = message(other, "Pic " + other);
		// Encodes the URL as the chat stores img: each of : % @ - / . becomes its symbol word, the
		// inverse of Driver.decode.
		msg.put("img", url[0].replace(":", "colonsymbol").replace("%", "percentsymbol").replace("@", "atsymbol").replace("-", "dashsymbol").replace("/", "forwardslash").replace(".", "dotsymbol"));
		db.child("usachat").push().updateChildren(msg);
		open("USA");
		waitFor(() -> row("Pic " + other) >= 0);
		int position = row("Pic " + other);
		View row = rowView(position);
		row.findViewById(R.id.imageview1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.imageview1));
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Showing the picture also saves one .png in the public Pictures folder whose name starts
		// with the message text.
		waitFor(() -> pictures.list((d, n) -> n.startsWith("Pic " + other) && n.endsWith(".png")).length == 1);
		// The saved file is a byte-for-byte copy of the uploaded picture, not a re-encoded bitmap.
		assertArrayEquals(picture(), Files.readAllBytes(pictures.listFiles((d, n) -> n.startsWith("Pic " + other))[0].toPath()));
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());

		ListView list = chat.findViewById(R.id.listview1);
		// The long-click listener is invoked directly, with the position also passed as the id.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Pic " + other, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Message copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void betaRoomForListedUsersAndSettingsSpinner() {
		String other = player("O");
		// The list is one "j" string of comma-separated JSON objects without brackets, each naming
		// a user under "u"; me is among them, so the beta button appears.
		db.child("betausers/list").updateChildren(new HashMap<>(Map.of("j", "{\"u\":\"" + other + "\"},{\"u\":\"" + me + "\"}")));
		say("betachat", other, "Beta hi " + other);
		open("Canada");
		waitFor(() -> chat.findViewById(R.id.betabuttbg).getVisibility() == View.VISIBLE);
		// Switches the list to the betachat room; the back button becomes visible there.
		click(chat, R.id.betachat_button);
		waitFor(() -> row("Beta hi " + other) >= 0);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.backbutton).getVisibility());
		send("Beta reply " + me);
		waitFor(() -> row("Beta reply " + me) >= 0);
		assertEquals("Beta reply " + me, last("betachat").get("msg"));
		click(chat, R.id.backbutton);
		// Back returns to the country room, whose rows lack the beta message.
		waitFor(() -> row("Beta hi " + other) < 0);

		Spinner settings = chat.findViewById(R.id.settings_spinner);
		// Position 2 shares an invite and position 1 returns to GameActivity; the selection
		// listener runs on the looper, so waitFor idles until an activity is started.
		settings.setSelection(2);
		waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(chat).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the share intent in EXTRA_INTENT; its text tells the reader to enter
		// me's username when signing up.
		String share = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(share.contains("Enter username " + me + " when signing up"));
		settings.setSelection(1);
		waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
		Intent war = shadowOf(chat).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), war.getComponent().getClassName());
		// Flags are exactly CLEAR_TOP, and the chat finishes itself after starting the game.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, war.getFlags());
		assertTrue(chat.isFinishing());
	}

	@Test
	public void newMessageNotifiesOnlyWhenTheChatIsNotInFront() {
		String other = player("O");
		open("UK");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		say("ukchat", other, "Seen " + other);
		waitFor(() -> row("Seen " + other) >= 0);
		// While the chat is in front, a new row is all that happens: nothing is posted.
		assertEquals(0, shadowOf(notifications).size());
		// Backgrounds the chat, the state in which new messages notify.
		controller.pause().stop();
		say("ukchat", other, "Unseen " + other);
		// Each background message posts two notifications: id 1 with title and text, and id 3 with
		// the custom layout.
		waitFor(() -> shadowOf(notifications).size() == 2);
		Notification shown = shadowOf(notifications).getNotification(1);
		assertEquals(other + " SENT A MSG", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Unseen " + other, shown.extras.getString(Notification.EXTRA_TEXT));
		Notification custom = shadowOf(notifications).getNotification(3);
		assertEquals(R.layout.notification, custom.contentView.getLayoutId());
		// Tapping the custom notification reopens CountryChat for the same country through its
		// PendingIntent.
		Intent reopen = shadowOf(custom.contentIntent).getSavedIntent();
		assertEquals(CountryChat.class.getName(), reopen.getComponent().getClassName());
		assertEquals("UK", reopen.getStringExtra("country"));
		// Stopping with no camera result pending made the chat finish itself, unlike the camera
		// test below.
		assertTrue(chat.isFinishing());
		controller.destroy();
		controller = null;
		// The closed chat hears its room no more.
		notifications.cancelAll();
		say("ukchat", other, "Later " + other);
		// Two looper passes let any callback the write would cause run before the count is read.
		idle();
		idle();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void newMessageWhileTakingAPictureNotifiesAndKeepsTheChatForThePhoto() throws Exception {
		String other = player("O");
		open("USA");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		click(chat, R.id.takepicture);
		Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
		// Backgrounds the chat as the camera app does while it runs.
		controller.pause().stop();
		say("usachat", other, "Meanwhile " + other);
		waitFor(() -> shadowOf(notifications).size() == 2);
		assertEquals("Meanwhile " + other, shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
		// With a camera result pending, the chat stays alive instead of finishing, so the photo
		// can still arrive.
		assertFalse(chat.isFinishing());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), picture());
		// restart, then the result, then resume: the order Android delivers a result to an
		// activity coming back to the front.
		controller.restart();
		shadowOf(chat).receiveResult(camera, CountryChat.RESULT_OK, null);
		controller.resume();
		waitFor(() -> chat.findViewById(R.id.imagepreview).getVisibility() == View.VISIBLE);
		String img = data().getString("img", "");
		send("Photo " + me);
		waitFor(() -> row("Photo " + me) >= 0);
		assertEquals(img, last("usachat").get("img"));
	}

	// A registered player (userlistinfo as sign-up writes it) with a name no other test uses.
	private String player(String prefix) {
		String name = unique(prefix);
		own(name, "u", name, "pic", "null");
		return name;
	}

	// Opens the chat and waits for the room's first load, which the chat's Timer hands to the main thread
	// 500 ms later (else it may land after a test's steps): a task queued behind it on that Timer tells when.
	private void open(String country) {
		// The country extra picks the room: "USA" opens usachat titled "USA Chat".
		controller = Robolectric.buildActivity(CountryChat.class, new Intent(app, CountryChat.class).putExtra("country", country)).setup();
		chat = controller.get();
		// _timer runs its tasks one after another in order of due time, so a task due at 600 ms
		// runs only after the chat's 500 ms load task.
		AtomicBoolean loaded = new AtomicBoolean();
		((Timer) ReflectionHelpers.getField(chat, "_timer")).schedule(new TimerTask() {
			@Override
			public void run() {
				loaded.set(true);
			}
		}, 600);
		waitFor(loaded::get);
		// The load task hands its work to the main thread; this idle runs it.
		idle();
	}

	private Map<String, Object> message(String from, String text) {
		// Every message has the same fixed time and "null" icon and picture, so rows show "Mar 3
		// 02:05 pm" and no image.
		return map("msg", text, "u", from, "t", "Mar 3 02:05 pm", "i", "null", "img", "null");
	}

	private void say(String room, String from, String text) {
		db.child(room).push().updateChildren(message(from, text));
	}

	private void send(String text) {
		type(chat, R.id.edittext1, text);
		// _fab is the send control; idle runs the work its click posts.
		click(chat, R.id._fab);
		idle();
	}

	// The room's newest message: push keys sort in the order they were made.
	@SuppressWarnings("unchecked")
	private Map<String, Object> last(String room) {
		// TreeMap sorts the room's children by key, so for {k1: ..., k2: ...} lastEntry gives k2's
		// message map.
		return (Map<String, Object>) new TreeMap<>(read(room)).lastEntry().getValue();
	}

	// The position of the chat row showing this text, or -1.
	private int row(String text) {
		ListView list = chat.findViewById(R.id.listview1);
		// A null adapter, before the room has loaded, counts as no rows and gives -1.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (text(rowView(i), R.id.msg).equals(text)) {
				return i;
			}
		}
		return -1;
	}

	private View rowView(int position) {
		ListView list = chat.findViewById(R.id.listview1);
		// A fresh row from the adapter with no recycled view, so it reflects the current data even
		// if the list never laid it out.
		return list.getAdapter().getView(position, null, list);
	}

	private byte[] picture() throws Exception {
		// The game's droidimg drawable as raw, undecoded bytes, used as the photo's content.
		try (InputStream in = app.getResources().openRawResource(R.drawable.droidimg)) {
			return in.readAllBytes();
		}
	}

	private byte[] download(String url) throws Exception {
		// The nanoTime suffix keeps several downloads in one test apart.
		File copy = new File(app.getCacheDir(), "download" + System.nanoTime());
		boolean[] done = new boolean[1];
		// getReferenceFromUrl maps the decoded URL back to its storage object, which is copied
		// into the file.
		FirebaseStorage.getInstance().getReferenceFromUrl(url).getFile(copy).addOnSuccessListener(s -> done[0] = true);
		waitFor(() -> done[0]);
		return Files.readAllBytes(copy.toPath());
	}
}

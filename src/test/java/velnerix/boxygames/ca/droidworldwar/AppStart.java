/*
 * Walks the app's chain of started activities: builds the launcher, answers its permission
 * request, then repeatedly takes the next started intent, builds that activity with it, lets it
 * run about four seconds and prints it. Printing recurses over the decor view's visible views and
 * also covers the latest dialog if it is showing. Intents without a component are printed and
 * skipped.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a person would: the launcher activity under Robolectric, answering its permission
 * request, then each screen it opens; prints every screen and dialog it reaches with its visible texts.
 * Run with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(CameraFilePermission.class).setup().get();
		print(activity);
		if (shadowOf(activity).getLastRequestedPermission() != null) {
			// Replays the request as answered with three grants under request code 1000; the
			// launcher's reaction decides which screen is started next.
			activity.onRequestPermissionsResult(1000, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		}
		Intent next;
		// Only the most recently built activity's started intents are followed; a screen that
		// starts nothing ends the walk.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				System.out.println("-> " + next);
				// An implicit intent such as a chooser cannot be built into an activity, so it is
				// only reported and the same activity's next intent is read.
				continue;
			}
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, next).setup().get();
			// Lets the screen's delayed steps and the database's answers arrive.
			for (int i = 0; i < 40; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				// idleFor advances the looper clock for delayed posts while the sleep lets
				// real-time Timer threads fire; 40 rounds of 100 ms give about 4 s of each.
				Thread.sleep(100);
			}
			print(activity);
		}
	}

	private static void print(Activity activity) {
		System.out.println("== Screen: " + activity.getClass().getSimpleName());
		texts(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== Dialog over " + activity.getClass().getSimpleName());
			texts(dialog.getWindow().getDecorView(), "  ");
		}
	}

	private static void texts(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText shows its hint in brackets; every other view shows its text as is.
			String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
			if (!shown.trim().isEmpty()) {
				System.out.println(indent + view.getClass().getSimpleName() + ": " + shown.trim().replace('\n', ' '));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), indent);
			}
		}
	}
}

/*
 * Checks under Robolectric that CameraFilePermission hands over to SignupSigninActivity in both
 * shown cases. When camera and storage permissions are granted beforehand, the start happens
 * during setup itself. When nothing is granted, the activity first asks with request code 1000,
 * and an answer to that request leads on even when it is a denial. Each test reads the started
 * intent from the shadow's queue of started activities.
 */
package velnerix.boxygames.ca.droidworldwar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void grantedPermissionsOpenSignup() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		CameraFilePermission activity = Robolectric.setupActivity(CameraFilePermission.class);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SignupSigninActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void answeredRequestOpensSignup() {
		ActivityController<CameraFilePermission> controller = Robolectric.buildActivity(CameraFilePermission.class).setup();
		CameraFilePermission activity = controller.get();
		assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
		// Robolectric only records the request, so the answer is delivered by hand; only CAMERA is
		// passed and it is denied, yet the next activity must still start.
		activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals(SignupSigninActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

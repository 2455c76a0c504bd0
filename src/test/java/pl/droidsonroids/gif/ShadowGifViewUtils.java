/*
 * Registered by class name because the shadowed class is not in the Android SDK; every setResource
 * call returns false without touching the view.
 */
package pl.droidsonroids.gif;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The GIF decoder is a bionic .so a desktop JVM cannot load: GifImageView shows its resource as an ImageView. */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

	@Implementation
	protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
		return false;
	}
}

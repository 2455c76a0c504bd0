/*
 * Stateless static helpers; each call stands alone.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

/**
 * Small helpers the screens share: random rolls, display size and toasts.
 */
public class SketchwareUtil {

	/** Both bounds are inclusive. */
	public static int getRandom(int _min, int _max) {
		// nextInt(max - min + 1) gives 0..max-min, then shifted by min: getRandom(3, 5) yields 3,
		// 4 or 5. A new Random is made on every call.
		return new Random().nextInt(_max - _min + 1) + _min;
	}

	public static int getDisplayWidthPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeightPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().heightPixels;
	}

	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}

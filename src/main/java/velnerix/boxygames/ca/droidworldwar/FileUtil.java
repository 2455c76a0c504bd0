/*
 * Gives the camera a fresh, time-stamped JPEG file in the app's external pictures folder, and
 * turns a file: or content: Uri back into a local path; the two helpers are independent and share
 * no state.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers: a new file for the camera to write into, and the local path behind a picked Uri.
 */
public class FileUtil {

	public static File createNewPictureFile(Context _context) {
		// Locale.US keeps the digits ASCII whatever the device locale; the stamp has one-second
		// resolution, so calls within the same second return the same name.
		SimpleDateFormat _format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
		File _dir = _context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		_dir.mkdirs();
		return new File(_dir, "IMG_" + _format.format(new Date()) + ".jpg");
	}

	/** The path of a file: Uri, or the media store's data column of a content: Uri; else null. */
	public static String convertUriToFilePath(Context _context, Uri _uri) {
		if ("file".equals(_uri.getScheme())) {
			return _uri.getPath();
		}
		// A null cursor is allowed here: try-with-resources skips closing a null resource and the
		// method falls through to null.
		try (Cursor _cursor = _context.getContentResolver().query(_uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
			if (_cursor != null && _cursor.moveToFirst()) {
				return _cursor.getString(0);
			}
		}
		return null;
	}
}

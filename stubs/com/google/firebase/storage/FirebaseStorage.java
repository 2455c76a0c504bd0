// Stand-in for Firebase Storage: files kept in a folder on this machine (system property
// firebase.storage.dir, else <java.io.tmpdir>/firebase-storage); no network.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;

public class FirebaseStorage {
	
	private static FirebaseStorage instance;
	private final File folder = new File(System.getProperty("firebase.storage.dir", new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath())).getAbsoluteFile();
	
	public static synchronized FirebaseStorage getInstance() {
		if (instance == null) {
			instance = new FirebaseStorage();
		}
		return instance;
	}
	
	public StorageReference getReference(String path) {
		return new StorageReference(folder, path);
	}
	
	// Takes a download URL that this storage gave (a file:// Uri of the stored copy).
	public StorageReference getReferenceFromUrl(String url) {
		String file = Uri.parse(url).getPath();
		if (file == null || !file.startsWith(folder.getPath() + "/")) {
			throw new IllegalArgumentException("Not a URL of this storage: " + url);
		}
		return new StorageReference(folder, file.substring(folder.getPath().length() + 1));
	}
}

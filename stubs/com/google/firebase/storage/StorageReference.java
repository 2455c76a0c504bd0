// Stand-in for Firebase Storage: a path under the storage folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
	
	private final File folder;
	private final String path;
	
	StorageReference(File folder, String path) {
		this.folder = folder;
		this.path = path;
	}
	
	public StorageReference child(String path) {
		return new StorageReference(folder, this.path + "/" + path);
	}
	
	// Stores a copy of the file under this path.
	public UploadTask putFile(Uri file) {
		final File from = new File(file.getPath());
		final File to = new File(folder, path);
		final UploadTask task = new UploadTask();
		// The copy itself runs on the main thread, while Firebase transfers in the background.
		// Failures here are IOExceptions, not StorageExceptions.
		StorageTask.post(new Runnable() {
			@Override
			public void run() {
				try {
					long size = copy(from, to);
					task.finish(new UploadTask.TaskSnapshot(size, Uri.fromFile(to)), null);
				}
				catch (IOException e) {
					task.finish(null, e);
				}
			}
		});
		return task;
	}
	
	// Copies the stored bytes of this path into the file.
	public FileDownloadTask getFile(final File destination) {
		final File from = new File(folder, path);
		final FileDownloadTask task = new FileDownloadTask();
		StorageTask.post(new Runnable() {
			@Override
			public void run() {
				try {
					task.finish(new FileDownloadTask.TaskSnapshot(copy(from, destination)), null);
				}
				catch (IOException e) {
					task.finish(null, e);
				}
			}
		});
		return task;
	}
	
	private static long copy(File from, File to) throws IOException {
		if (!from.isFile()) {
			throw new IOException("No file at " + from);
		}
		to.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return to.length();
	}
}

// Stand-in for Firebase Storage: the download that StorageReference.getFile starts.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
	
	public static class TaskSnapshot extends StorageTask.SnapshotBase {
		
		TaskSnapshot(long bytes) {
			super(bytes);
		}
	}
}

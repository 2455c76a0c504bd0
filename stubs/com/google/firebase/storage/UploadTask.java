// Stand-in for Firebase Storage: the upload that StorageReference.putFile starts.
package com.google.firebase.storage;

import android.net.Uri;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
	
	public static class TaskSnapshot extends StorageTask.SnapshotBase {
		
		private final Uri downloadUrl;
		
		TaskSnapshot(long bytes, Uri downloadUrl) {
			super(bytes);
			this.downloadUrl = downloadUrl;
		}
		
		public Uri getDownloadUrl() {
			return downloadUrl;
		}
	}
}

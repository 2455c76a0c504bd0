// Stand-in for Firebase Storage: an upload or download that ends on the main thread, with
// progress, success and failure listeners chained as the app adds them.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;

public class StorageTask<R> {
	
	private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
	private final List<OnProgressListener<? super R>> progressListeners = new ArrayList<>();
	
	public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
		source.getTask().addOnSuccessListener(listener);
		return this;
	}
	
	public StorageTask<R> addOnFailureListener(OnFailureListener listener) {
		source.getTask().addOnFailureListener(listener);
		return this;
	}
	
	public StorageTask<R> addOnProgressListener(OnProgressListener<? super R> listener) {
		progressListeners.add(listener);
		return this;
	}
	
	// Called on the main thread once the bytes are copied (snapshot) or could not be (error).
	void finish(R snapshot, Exception error) {
		if (error != null) {
			source.setException(error);
			return;
		}
		// Progress is reported only once, with the whole count, and never on failure. Firebase
		// reports progress during the transfer.
		for (OnProgressListener<? super R> listener : progressListeners) {
			listener.onProgress(snapshot);
		}
		source.setResult(snapshot);
	}
	
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
	
	// What a snapshot of either task tells: bytes copied so far and in all.
	public static class SnapshotBase {
		
		private final long bytes;
		
		SnapshotBase(long bytes) {
			this.bytes = bytes;
		}
		
		public long getBytesTransferred() {
			return bytes;
		}
		
		public long getTotalByteCount() {
			return bytes;
		}
	}
}

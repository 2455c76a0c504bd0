// Stand-in for Firebase Storage: receives the progress of an upload or download.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
	
	void onProgress(T snapshot);
}

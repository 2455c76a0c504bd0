// Stand-in for Firebase Realtime Database: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {
	
	private final FirebaseDatabase database;
	private final String path;
	
	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}
	
	// As Firebase, it refuses a path holding '.', '#', '$', '[' or ']'.
	public DatabaseReference child(String path) {
		if (path.matches(".*[.#$\\[\\]].*")) {
			throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
		}
		return new DatabaseReference(database, this.path + "/" + path);
	}
	
	public DatabaseReference push() {
		return child(FirebaseDatabase.pushKey());
	}
	
	// Each key (it may be a path) gets its new value; the node's other children stay.
	public void updateChildren(Map<String, Object> values) {
		database.update(path, values);
	}
	
	public void removeValue() {
		database.remove(path);
	}
	
	// The value as it stands when delivered, once on the main thread: as with Firebase, which
	// applies a client's own writes locally at once, writes made meanwhile are in it.
	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		FirebaseDatabase.post(new Runnable() {
			@Override
			public void run() {
				// onCancelled is never called, where Firebase calls it when the read is refused.
				listener.onDataChange(database.snapshot(path));
			}
		});
	}
	
	// The listener hears no more changes.
	public void removeEventListener(ChildEventListener listener) {
		database.unlisten(listener);
	}
	
	// onChildAdded for each child there now, then added, changed and removed children as writes come.
	public void addChildEventListener(ChildEventListener listener) {
		database.listen(path, listener);
	}
}

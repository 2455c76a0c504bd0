// Stand-in for Firebase Realtime Database: what it throws for a path it refuses.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
	
	public DatabaseException(String message) {
		super(message);
	}
}

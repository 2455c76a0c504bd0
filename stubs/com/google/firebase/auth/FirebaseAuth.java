// Stand-in for Firebase Auth: e-mail and password accounts kept in memory in this process.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;

public class FirebaseAuth {
	
	private static FirebaseAuth instance;
	/**
	 * Accounts last for the process, and there is no current user or sign-out, unlike Firebase's
	 * getCurrentUser and signOut.
	 */
	private final HashMap<String, String> passwords = new HashMap<>();
	
	public static synchronized FirebaseAuth getInstance() {
		if (instance == null) {
			instance = new FirebaseAuth();
		}
		return instance;
	}
	
	public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
		String error = null;
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			error = "The email address is badly formatted.";
		}
		else if (password.length() < 6) {
			error = "The password is too weak: it needs at least 6 characters.";
		}
		else if (passwords.containsKey(email.toLowerCase())) {
			error = "The email address is already used by another account.";
		}
		else {
			passwords.put(email.toLowerCase(), password);
		}
		return complete(error);
	}
	
	public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
		String known = passwords.get(email.toLowerCase());
		if (known == null) {
			return complete("There is no account with this email address.");
		}
		return complete(known.equals(password) ? null : "The password is wrong.");
	}
	
	// A task that the main thread completes: with an AuthResult, or failed with the message.
	private static Task<AuthResult> complete(final String error) {
		final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					source.setResult(new AuthResult() {});
				}
				else {
					// A plain Exception here; Firebase fails with FirebaseAuthException
					// subclasses.
					source.setException(new Exception(error));
				}
			}
		});
		return source.getTask();
	}
}

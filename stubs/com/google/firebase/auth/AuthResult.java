// Stand-in for Firebase Auth: the result of a sign-up or sign-in that succeeded.
package com.google.firebase.auth;

/**
 * No getUser, unlike Firebase's.
 */
public interface AuthResult {
}

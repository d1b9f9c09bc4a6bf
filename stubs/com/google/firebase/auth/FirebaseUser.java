/*
 * Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth): the signed-in anonymous user.
 */
package com.google.firebase.auth;

public class FirebaseUser {
}

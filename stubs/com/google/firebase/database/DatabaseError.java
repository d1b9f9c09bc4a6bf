/*
 * Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-process
 * database never cancels a read, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {
}

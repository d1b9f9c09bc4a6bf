/*
 * Stand-in for Firebase Realtime Database (not served by the reachable registries): a small
 * working in-process database. It keeps one JSON-like tree in memory for the life of the process;
 * nothing is sent to a server.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The root node: child keys in key order, leaves are Long, Double, String or Boolean. */
    final Map<String, Object> root = new TreeMap<>();
    /** Listeners added with addValueEventListener, called again after each write. */
    final List<Query.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }
}

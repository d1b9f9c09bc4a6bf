/*
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): reads the in-process
 * tree, ordered by a child's value and limited to the last entries.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Never calls onCancelled, unlike Firebase, which does when a read is denied.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, String orderBy, int limitToLast) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, limitToLast);
    }

    /**
     * A limit of zero or less means no limit here, whereas Firebase throws.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, orderBy, limit);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.registrations.add(new Registration(this, listener));
        }
        deliver(listener);
        return listener;
    }

    /**
     * Removes the listener from every query, whereas Firebase removes it only at this location.
     */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    /** As in Firebase, results reach the listener later on the main thread. */
    void deliver(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private DataSnapshot snapshot() {
        synchronized (database) {
            Object value = DataSnapshot.copy(DatabaseReference.read(database.root, path));
            if (!(value instanceof Map)) return new DataSnapshot(value, null);
            List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
            if (orderBy != null) {
                Map<String, Object> children = (Map<String, Object>) value;
                keys.sort(Comparator.comparing((String k) -> childValue(children.get(k)), Query::compareValues));
            }
            if (limitToLast > 0 && keys.size() > limitToLast) keys = keys.subList(keys.size() - limitToLast, keys.size());
            return new DataSnapshot(value, keys);
        }
    }

    private Object childValue(Object node) {
        // Takes orderBy as one key, so a nested child path does not resolve, unlike Firebase.
        return node instanceof Map ? ((Map<?, ?>) node).get(orderBy) : null;
    }

    /** Firebase's order: missing values first, then booleans, numbers, strings, then nodes. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean || a instanceof String) return ((Comparable<Object>) a).compareTo(b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    static class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}

/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path in
 * the in-process tree that can be written.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    private static long lastPushKey;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) childPath.add(part);
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        long key;
        synchronized (DatabaseReference.class) {
            key = lastPushKey = Math.max(System.currentTimeMillis() * 1000, lastPushKey + 1);
        }
        // Keys here are a dash and a 19-digit number, unlike Firebase's 20-character push IDs,
        // though both sort in push order.
        return child(String.format("-%019d", key));
    }

    /** Stores the value here; null removes it. An object's public fields become its children. */
    public void setValue(Object value) {
        // The write and every matching listener call finish within this call, whereas Firebase's
        // setValue returns a Task and completes asynchronously.
        Object converted = convert(value);
        List<Query.Registration> toNotify = new ArrayList<>();
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    if (converted == null) return;
                    next = new TreeMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            if (path.isEmpty()) {
                database.root.clear();
                if (converted instanceof Map) database.root.putAll((Map<String, Object>) converted);
            } else if (converted == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), converted);
            }
            for (Query.Registration registration : database.registrations) {
                if (overlaps(registration.query.path, path)) toNotify.add(registration);
            }
        }
        for (Query.Registration registration : toNotify) registration.query.deliver(registration.listener);
    }

    static Object read(Map<String, Object> root, List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object convert(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = convert(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else {
            // Only public fields are read here; Firebase's class mapping also reads public
            // getters.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    Object child = convert(field.get(value));
                    if (child != null) node.put(field.getName(), child);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }
}

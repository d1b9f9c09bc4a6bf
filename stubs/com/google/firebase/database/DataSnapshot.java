/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a copy of one
 * node of the in-process tree as it was when read.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final Object value;
    /** The children's keys in the order a query gave them, or null for key order. */
    private final List<String> order;

    DataSnapshot(Object value, List<String> order) {
        this.value = value;
        this.order = order;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (!(value instanceof Map)) return children;
        Map<String, Object> map = (Map<String, Object>) value;
        for (String childKey : order != null ? order : new ArrayList<>(map.keySet())) {
            children.add(new DataSnapshot(map.get(childKey), null));
        }
        return children;
    }

    public long getChildrenCount() {
        if (!(value instanceof Map)) return 0;
        return order != null ? order.size() : ((Map<?, ?>) value).size();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(node, null);
    }

    /** Numbers convert to the asked number type; a missing value gives null. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class) return valueType.cast(number.intValue());
            if (valueType == Long.class) return valueType.cast(number.longValue());
            if (valueType == Double.class) return valueType.cast(number.doubleValue());
            if (valueType == Float.class) return valueType.cast(number.floatValue());
        }
        if (valueType == String.class && !(value instanceof Map)) return valueType.cast(String.valueOf(value));
        return valueType.cast(value);
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}

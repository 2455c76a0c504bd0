// Stand-in for Firebase Realtime Database: an in-memory tree in this process, started from seed.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
	
	// Firebase's key order: keys that are 32-bit integers first, by value, then the others as text.
	static final Comparator<String> KEY_ORDER = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			Integer x = asInt(a);
			Integer y = asInt(b);
			if (x != null && y != null) {
				return x.compareTo(y);
			}
			if (x != null || y != null) {
				return x != null ? -1 : 1;
			}
			return a.compareTo(b);
		}
	};
	private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
	private static FirebaseDatabase instance;
	private static long lastPushTime;
	private static long pushCount;
	
	// A node is a TreeMap in KEY_ORDER or a plain value. A write copies the maps on its path and
	// never changes a map already in the tree, so a node once read stays as it was.
	private Object root;
	private final List<String> listenerPaths = new ArrayList<>();
	private final List<ChildEventListener> listeners = new ArrayList<>();
	
	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
			// Numbers from seed.json come back as Double, even whole ones. Firebase gives Long for
			// whole numbers.
			instance.root = node(new Gson().fromJson(new InputStreamReader(FirebaseDatabase.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Map.class));
		}
		return instance;
	}
	
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}
	
	synchronized DataSnapshot snapshot(String path) {
		String[] keys = keys(path);
		return new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], at(root, path));
	}
	
	synchronized void update(String path, Map<String, Object> values) {
		Object before = root;
		for (Map.Entry<String, Object> e : values.entrySet()) {
			root = put(root, keys(path + "/" + e.getKey()), 0, node(e.getValue()));
		}
		changed(before);
	}
	
	synchronized void remove(String path) {
		Object before = root;
		root = put(root, keys(path), 0, null);
		changed(before);
	}
	
	synchronized void listen(String path, ChildEventListener listener) {
		listenerPaths.add(path);
		listeners.add(listener);
		postChildEvents(null, at(root, path), listener);
	}
	
	synchronized void unlisten(ChildEventListener listener) {
		int i = listeners.indexOf(listener);
		if (i >= 0) {
			listenerPaths.remove(i);
			listeners.remove(i);
		}
	}
	
	// Tells each child listener whose node is no longer the same object what changed under it.
	private void changed(Object before) {
		for (int i = 0; i < listeners.size(); i++) {
			Object old = at(before, listenerPaths.get(i));
			Object now = at(root, listenerPaths.get(i));
			if (old != now) {
				postChildEvents(old, now, listeners.get(i));
			}
		}
	}
	
	private static void postChildEvents(Object before, Object now, final ChildEventListener listener) {
		final Map<String, Object> a = children(before);
		final Map<String, Object> b = children(now);
		for (final String key : a.keySet()) {
			if (!b.containsKey(key)) {
				post(new Runnable() {
					@Override
					public void run() {
						listener.onChildRemoved(new DataSnapshot(key, a.get(key)));
					}
				});
			}
		}
		String previous = null;
		for (final String key : b.keySet()) {
			final String previousKey = previous;
			final boolean added = !a.containsKey(key);
			if (added || !a.get(key).equals(b.get(key))) {
				post(new Runnable() {
					@Override
					public void run() {
						if (added) {
							listener.onChildAdded(new DataSnapshot(key, b.get(key)), previousKey);
						}
						else {
							listener.onChildChanged(new DataSnapshot(key, b.get(key)), previousKey);
						}
					}
				});
			}
			previous = key;
		}
	}
	
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
	
	// Unique keys that sort in the order they were made: 8 characters of time, 12 of a counter.
	static synchronized String pushKey() {
		// Within one millisecond, the last 12 characters count up from zero. Firebase push keys
		// fill them with random characters instead.
		long now = Math.max(System.currentTimeMillis(), lastPushTime);
		pushCount = now == lastPushTime ? pushCount + 1 : 0;
		lastPushTime = now;
		char[] key = new char[20];
		long time = now;
		for (int i = 7; i >= 0; i--, time >>>= 6) {
			key[i] = PUSH_CHARS.charAt((int)(time & 63));
		}
		long count = pushCount;
		for (int i = 19; i >= 8; i--, count >>>= 6) {
			key[i] = PUSH_CHARS.charAt((int)(count & 63));
		}
		return new String(key);
	}
	
	private static Integer asInt(String key) {
		if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
			return null;
		}
		long v = Long.parseLong(key);
		return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? Integer.valueOf((int)v) : null;
	}
	
	static String[] keys(String path) {
		List<String> keys = new ArrayList<>();
		for (String k : path.split("/")) {
			if (!k.isEmpty()) {
				keys.add(k);
			}
		}
		return keys.toArray(new String[0]);
	}
	
	private static Object at(Object node, String path) {
		for (String k : keys(path)) {
			node = node instanceof Map ? ((Map<?, ?>)node).get(k) : null;
		}
		return node;
	}
	
	@SuppressWarnings("unchecked")
	static Map<String, Object> children(Object node) {
		return node instanceof TreeMap ? (Map<String, Object>)node : new TreeMap<String, Object>();
	}
	
	@SuppressWarnings("unchecked")
	private static Object put(Object node, String[] keys, int i, Object value) {
		if (i == keys.length) {
			return value;
		}
		TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
		if (node instanceof TreeMap) {
			copy.putAll((TreeMap<String, Object>)node);
		}
		Object child = put(copy.get(keys[i]), keys, i + 1, value);
		if (child == null) {
			copy.remove(keys[i]);
		}
		else {
			copy.put(keys[i], child);
		}
		return copy.isEmpty() ? null : copy;
	}
	
	// The app's value in tree form: maps become new TreeMaps, empty maps and nulls are dropped.
	private static Object node(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
		for (Map.Entry<?, ?> e : ((Map<?, ?>)value).entrySet()) {
			Object child = node(e.getValue());
			if (child != null) {
				node.put(String.valueOf(e.getKey()), child);
			}
		}
		return node.isEmpty() ? null : node;
	}
	
	// A copy of a node for the app: maps become HashMaps, values stay as they were written.
	static Object plain(Object node) {
		// Children with integer keys always stay a map here, while Firebase may return them as a
		// List. Written numbers are also not turned into Long.
		if (!(node instanceof Map)) {
			return node;
		}
		HashMap<String, Object> copy = new HashMap<>();
		for (Map.Entry<String, Object> e : children(node).entrySet()) {
			copy.put(e.getKey(), plain(e.getValue()));
		}
		return copy;
	}
}

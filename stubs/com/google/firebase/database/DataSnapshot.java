// Stand-in for Firebase Realtime Database: a node of the in-memory tree as it was when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
	
	private final String key;
	private final Object node;
	
	DataSnapshot(String key, Object node) {
		this.key = key;
		this.node = node;
	}
	
	public String getKey() {
		return key;
	}
	
	// A copy: maps come as HashMaps, values as the app wrote them; null when the node holds nothing.
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		// The type argument is ignored, where Firebase converts the value to it.
		return (T)FirebaseDatabase.plain(node);
	}
	
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<>();
		for (Map.Entry<String, Object> e : FirebaseDatabase.children(node).entrySet()) {
			children.add(new DataSnapshot(e.getKey(), e.getValue()));
		}
		return children;
	}
}

/*
 * Keeps a LinkedHashMap bounded by a count: once an insertion pushes the size past the limit, the
 * eldest entry is removed and its value handed to the onRemove listener. The overridden access
 * methods lock on the map itself.
 */
package com.galterex.libandroid;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 说明：可指定容量的先进先出的Map
 * 
 */
public class LinkedCachedHashMap<K, V> extends LinkedHashMap<K, V> {
	public OnRemove<V> onRemove;

	public interface OnRemove<T> {
		void onRemove(T deleteObj);
	}

	private static final long serialVersionUID = 1L;
	private int mCapacity;

	public LinkedCachedHashMap(int capacity, float loadFactor,
			boolean isLRUType, OnRemove<V> onRemove) {
		// isLRUType is the access-order flag: true makes the eldest entry the least recently read,
		// false the first inserted.
		super(capacity, loadFactor, isLRUType);
		mCapacity = capacity;
		this.onRemove = onRemove;
	}

	/**
	 * The limit can only grow here.
	 */
	public void ensureCapacity(int aCapacity) {
		if (aCapacity > mCapacity)
			mCapacity = aCapacity;
	}

	@Override
	public Collection<V> values() {
		synchronized (this) {
			return super.values();
		}
	}

	@Override
	public void clear() {
		synchronized (this) {
			super.clear();
		}
	}

	@Override
	public boolean containsValue(Object value) {
		synchronized (this) {
			return super.containsValue(value);
		}
	}

	@Override
	public V get(Object key) {
		synchronized (this) {
			return super.get(key);
		}
	}

	@Override
	public boolean containsKey(Object key) {
		synchronized (this) {
			return super.containsKey(key);
		}
	}

	@Override
	public V put(K key, V value) {
		synchronized (this) {
			return super.put(key, value);
		}
	}

	@Override
	public V remove(Object key) {
		synchronized (this) {
			return super.remove(key);
		}
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		synchronized (this) {
			if (size() > mCapacity) {
				if (onRemove != null) {

					// With capacity 2, putting a, b, c gives size 3, so a is removed and its value
					// passed on; with no listener nothing is dropped.
					onRemove.onRemove(remove(eldest.getKey()));
				}
			}
			// False because any eviction was already done above.
			return false;
		}
	}
}

/*
 * Key-value cache where each entry carries an expiry deadline in milliseconds: the time it was
 * stored plus expireTime. Builder fixes the map type, the expiry length and two callbacks before
 * construction. The put, putIfAbsent, contains and get calls first sweep the whole map through
 * invalidateData. That sweep drops entries whose deadline has passed unless cancelRemovingIf
 * vetoes it, and hands each dropped entry to afterRemoving.
 */
package brirotro.lib.commons.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import brirotro.lib.commons.utils.Pair;

public class Cache<K, V> {
	
	// key -> (expiry timestamp in millis, value)
	private final Map<K, Pair<Long, V>> data;
	/**
	 * Runs with the key and value after an entry leaves through the expiry sweep or clear;
	 * wipeData never calls it.
	 */
	private final BiConsumer<K, V> afterRemoving;
	/**
	 * An expired entry this accepts stays in the map and is tested again on every later sweep.
	 */
	private final BiPredicate<K, V> cancelRemovingIf;
	/**
	 * When true, each get of a present key pushes its deadline forward, so reads keep an entry
	 * alive.
	 */
	private final boolean dropExpireAfterAccess;
	private final long expireTime;
	
	Cache(Builder<K,V> builder) {
		// Zero picks a plain HashMap; any other value, negative included, picks a
		// ConcurrentHashMap, and the number is not used further.
		if(builder.concurrencyLevel == 0) {
			this.data = new HashMap<K, Pair<Long, V>>();
		}
		else {
			this.data = new ConcurrentHashMap<K, Pair<Long, V>>();
		}
		
		this.afterRemoving = builder.afterRemoving;
		this.cancelRemovingIf = builder.cancelRemovingIf;
		this.dropExpireAfterAccess = builder.dropExpireAfterAccess;
		this.expireTime = builder.expireTime;
	}
	
	public static class Builder<K, V> {
		private int concurrencyLevel;
		private BiConsumer<K, V> afterRemoving;
		private BiPredicate<K, V> cancelRemovingIf;
		private boolean dropExpireAfterAccess;
		private long expireTime;
		
		/**
		 * The defaults are HashMap storage, a no-op removal callback, no veto, no sliding expiry
		 * and ten minutes (600000 ms).
		 */
		public Builder() {
			this.concurrencyLevel = 0;
			this.afterRemoving = (k, v) -> {};
			this.cancelRemovingIf = (k, v) -> false;
			this.dropExpireAfterAccess = false;
			this.expireTime = TimeUnit.MINUTES.toMillis(10);
		}
		
		public Builder<K, V> setAfterRemoving(BiConsumer<K, V> afterRemoving) {
			this.afterRemoving = afterRemoving;
			return this;
		}
		
		public Builder<K, V> setCancelRemovingIf(BiPredicate<K, V> cancelRemovingIf) {
			this.cancelRemovingIf = cancelRemovingIf;
			return this;
		}
		
		public Builder<K, V> setConcurrencyLevel(final int concurrencyLevel) {
			this.concurrencyLevel = concurrencyLevel;
			return this;
		}
		
		public Builder<K, V> setDropExpireAfterAccess(boolean dropExpireAfterAccess) {
			this.dropExpireAfterAccess = dropExpireAfterAccess;
			return this;
		}
		
		public Builder<K, V> setExpireTime(final long expireTime) {
			this.expireTime = expireTime;
			return this;
		}
		
		public Builder<K, V> setExpireTime(final TimeUnit unit, final long time) {
			this.expireTime = unit.toMillis(time);
			return this;
		}
		
		public Cache<K, V> build() {
			return new Cache<K, V>(this);
		}
		
	}
	
	/**
	 * Empties the map silently, unlike clear, which reports each entry to afterRemoving.
	 */
	public void wipeData() {
		this.data.clear();
	}
	
	public void clear() {
		Iterator<Map.Entry<K, Pair<Long, V>>> iterator = this.data.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<K, Pair<Long, V>> entry = iterator.next();
			K key = entry.getKey();
			V value = entry.getValue().getSecond();
			iterator.remove();
			this.afterRemoving.accept(key, value);
		}
	}
	
	public void put(K key, V value) {
		invalidateData();
		// With the default 600000 ms, a put at time 1000 stores deadline 601000, and any sweep at
		// or after 601000 removes the entry.
		this.data.put(key, Pair.of(System.currentTimeMillis() + this.expireTime, value));
	}
	
	public void putIfAbsent(K key, V value) {
		invalidateData();
		this.data.putIfAbsent(key, Pair.of(System.currentTimeMillis() + this.expireTime, value));
	}
	
	public boolean contains(K key) {
		invalidateData();
		return this.data.containsKey(key);
	}
	
	/**
	 * Skips the sweep, so an entry past its deadline still counts until another call removes it.
	 */
	public boolean has(K key) {
		return this.data.containsKey(key);
	}
	
	private Pair<Long, V> _get(K key) {
		invalidateData();
		Pair<Long, V> pair = this.data.get(key);
		if(this.dropExpireAfterAccess && pair != null) {
			// The found pair's deadline moves to now plus expireTime in place, then the entry is
			// swapped for the pair's clone.
			pair.setFirst(System.currentTimeMillis() + this.expireTime);
			Pair<Long, V> newPair = pair.clone().orElse(Pair.of(System.currentTimeMillis() + this.expireTime, null));
			this.data.replace(key, pair, newPair);
		}
		return this.data.get(key);
	}
	
	public Optional<V> get(K key) {
		Pair<Long, V> pair = this._get(key);
		return Optional.ofNullable(pair == null ? null : pair.getSecond());
	}
	
	private void invalidateData() {
		Iterator<Map.Entry<K, Pair<Long, V>>> iterator = data.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<K, Pair<Long, V>> entry = iterator.next();
			K key = entry.getKey();
			V value = entry.getValue().getSecond();
			long expiryTime = entry.getValue().getFirst();
			// The check is inclusive, so a deadline equal to the current time already counts as
			// expired.
			if(System.currentTimeMillis() >= expiryTime && !cancelRemovingIf.test(key, value)) {
				iterator.remove();
				this.afterRemoving.accept(key, value);
			}
		}
	}
	
	public static <K, V> Builder<K, V> builder() {
		return new Builder<K, V>();
	}
	
}

package com.ralnoro.solutions.risk.irm.server.core;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A key generator service.<br>
 * A namespace may hold all keys for a specific table e.g. PCGroup, PCEntity,
 * etc.
 */
public class KeyGeneratorService extends ComputationServiceBase implements Startup {
	private static final Logger Logger = LogManager.getLogger(KeyGeneratorService.class);
	private static KeyGeneratorService Instance;
	private static int KEY_GEN_MAX_RETRIES_DEFAULT = 10;

	/**
	 * Initialized state.
	 */
	private boolean _initialized = false;
	/**
	 * Random number generator.
	 */
	private Random _random = new Random(System.currentTimeMillis());
	/**
	 * Maximum retries to generate a unique key.
	 */
	private int _maxRetries = KEY_GEN_MAX_RETRIES_DEFAULT;
	/**
	 * A map of entity cache instances frequently used to lookup keys and generate
	 * unique key candidates.
	 */
	private Map<String, EntityCache<Long, Long>> _namespaceMap = new LinkedHashMap<>();

	/**
	 * Returns the singleton instance.
	 *
	 * @return KeyGeneratorService
	 */
	public static synchronized KeyGeneratorService getInstance() {
		if (Instance == null) {
			Instance = new KeyGeneratorService();
		}
		return Instance;
	}

	/**
	 * Singleton constructor.
	 */
	private KeyGeneratorService() {
	}

	/**
	 * Generates a key for a global namespace.
	 *
	 * @param namespace Namespace e.g. table name like PCEntity
	 * @return Next key for a given namespace
	 */
	public long generateKey(String namespace) {
		validate(namespace, "Invalid namespace !");
		EntityCache<Long, Long> cache = getCache(namespace);
		// Keys come from Math.abs(nextInt()), so they fall in 0..Integer.MAX_VALUE except that
		// abs(Integer.MIN_VALUE) stays negative and widens to -2147483648.
		long key = nextKey();
		int noRetries = 0;

		// At most _maxRetries lookups; with the default of 10, ten keys found taken in a row ends
		// the loop with key set to 0.
		for (int i = 0; i < _maxRetries; i++) {
			// putIfAbsent checks and stores the key in one step, so two callers cannot both see the
			// same key as free.
			if (cache.getMap().putIfAbsent(key, key) == null) {
				break;
			} else {
				key = nextKey();
				noRetries++;
				// On the last failed pass the fresh candidate is never checked, so it is dropped
				// and 0 marks failure.
				if (i == _maxRetries - 1) {
					key = 0;
				}

				Thread.yield();
			}
		}

		// A random 0 that was free is also put in the cache and then reported as a failure, since
		// 0 doubles as the failure marker.
		if (key == 0) {
			throw new RuntimeException("Cannot generate unique '" + namespace + "' key after " + _maxRetries + " retries !");
		}
		// noRetries counts taken candidates; it is at most _maxRetries - 1 when a key is returned.
		if (noRetries > 0) {
			Logger.debug("Generated " + namespace + " key " + key + " after " + noRetries + " retries !");
		}
		return key;
	}

	/**
	 * Remove a key from a specific namespace lookup cache.
	 *
	 * @param key Key to remove
	 * @param namespace Namespace of key.
	 */
	public void removeKey(long key, String namespace) {
		validate(namespace, "Invalid namespace !");
		EntityCache<Long, Long> cache = getCache(namespace);

		// A key that is not present is ignored rather than reported.
		if (cache.containsKey(key)) {
			cache.remove(key);
		}
	}

	/**
	 * Load a list of keys to the specified pre-defined namespace.
	 *
	 * @param namespace Namespace to load keys for
	 * @param keys List of keys
	 * @return True if any keys were loaded and false o/w
	 */
	public boolean loadKeys(String namespace, List<Long> keys) {
		validate(namespace, "Invalid namespace !");
		if (keys == null) {
			return false;
		}

		// Both null and an empty list return false without touching the cache or requiring the
		// namespace to exist.
		int n = keys.size();
		if (n == 0) {
			return false;
		}

		Logger.trace("Loading keys for " + namespace + " ...");
		EntityCache<Long, Long> cache = getCache(namespace);
		// Keys are stored as key to key, so later containsKey checks in generateKey see them as
		// taken.
		for (Long key : keys) {
			cache.put(key, key);
			Thread.yield();
		}

		Logger.debug("Loaded " + keys.size() + " keys for " + namespace);
		return true;
	}

	@Override
	public void start() {
		// Only the log message is guarded; the flag is set outside the lock, so concurrent starts
		// can each log "Starting".
		synchronized (this) {
			if (_initialized == false) {
				Logger.info("Starting " + KeyGeneratorService.class.getSimpleName() + "...");
			}
		}

		_initialized = true;

		Logger.info("Started " + KeyGeneratorService.class.getSimpleName() + ".");
	}

	@Override
	public void stop() {
		synchronized (this) {
			if (_initialized == true) {
				_initialized = false;
				Logger.info("Stopped " + KeyGeneratorService.class.getSimpleName() + "...");
			} else {
				return;
			}
		}
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * Set maximum retries key generation attempts.
	 *
	 * @param value Maximum retries
	 */
	public void setMaxRetries(int value) {
		// Zero or negative values fall back to the default of 10 instead of being rejected.
		if (value <= 0) {
			_maxRetries = KEY_GEN_MAX_RETRIES_DEFAULT;
		} else {
			_maxRetries = value;
		}
	}

	/**
	 * Return the maximum retries used during key generation attempts.
	 *
	 * @return Maximum retry value
	 */
	public int getMaxRetries() {
		return _maxRetries;
	}

	/**
	 * Add a namespace to this service.
	 *
	 * @param namespace Namespace associated with the given cache id
	 * @param cacheId Entity cache id
	 */
	public void addNamespace(String namespace, String cacheId) {
		// A namespace that already exists keeps its first cache, even if a different cacheId is
		// passed now.
		if (hasNamespace(namespace)) {
			return;
		}

		DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();
		EntityCache<Long, Long> cache = cacheService.getEntityCache(cacheId);
		// An existing cache with this id is reused, so several namespaces can share one cache and
		// its keys.
		if (cache == null) {
			cache = cacheService.addEntityCache(cacheId, Long.class, Long.class);
		}

		if (cache == null) {
			throw new RuntimeException("Cannot create '" + namespace + "' cache during !");
		}
		// The map is a plain LinkedHashMap with no locking, so namespaces should be added before
		// concurrent key generation starts.
		_namespaceMap.put(namespace, cache);
	}

	/**
	 * Has namespace been already added ?
	 *
	 * @param namespace Namespace
	 * @return True if it is previously added to this service
	 */
	public boolean hasNamespace(String namespace) {
		validate(namespace, "Invalid namespace !");
		return _namespaceMap.containsKey(namespace);
	}

	/**
	 * Returns the distributed cache associated with the given namespace
	 * or throws if not present !
	 *
	 * @param namespace Namespace associated with the required cache
	 * @return EntityCache
	 */
	private EntityCache<Long, Long> getCache(String namespace) {
		validate(namespace, "Invalid namespace !");
		EntityCache<Long, Long> cache = _namespaceMap.get(namespace);

		validate(cache, "Cannot find cache of namespace: " + namespace);
		return cache;
	}

	/**
	 * Generates a random long.
	 *
	 * @return Random long
	 */
	private long nextKey() {
		return Math.abs(_random.nextInt());
	}
}

/*
 * Wraps a commons-pool GenericObjectPool of SessionImpl objects made by PoolableSessionFactory,
 * using the pool name as the prefix of the system properties that tune it. Callers borrow a
 * session and must hand it back through returnSession, and checked pool exceptions reach them as
 * RuntimeException.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import org.apache.commons.pool.impl.GenericObjectPool;

public class SessionPool extends NamedEntity
{
	private GenericObjectPool.Config _config;
	private GenericObjectPool _pool;

	public SessionPool(String name) {
		this(name, null);
	}
	
	public SessionPool(String poolName, GenericObjectPool.Config config) {
		super();
        String name = poolName;
        // A null or empty name falls back to the fixed default name, which then also becomes the
        // property prefix read by loadConfiguration.
        if (poolName == null || poolName.length() == 0) {
        	name = "com.ralnoro.solutions.risk.irm.mid.sessionpool";
        }
        setName(name);
        // A supplied config is used as given; only a null config triggers the built-in defaults
        // and system property overrides.
        if (config != null) {
        	_config = config;
        }
        else {
        	_config = loadConfiguration(name);
        }
        
        _pool = new GenericObjectPool(new PoolableSessionFactory(), _config);
	}
	
	public SessionImpl borrowSession() {
        Object obj = null;
        try {
            obj = _pool.borrowObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return (SessionImpl)obj;
	}
	
	public void returnSession(SessionImpl obj) {
        try {
			_pool.returnObject(obj);
		} catch (Exception e) {
            throw new RuntimeException(e);
		}
	}

	public GenericObjectPool getPool() {
		return _pool;
	}

    /**
     * Load the configuration settings from the System properties using the Session Pool name
     * 
     * @param name The name of the pool.
     * @return The initialized pool configuration object
     */
    private GenericObjectPool.Config loadConfiguration(String name) {
    	if (name == null || name.length() == 0) {
    		throw new IllegalArgumentException();
    	}
        GenericObjectPool.Config config = new GenericObjectPool.Config();

        // set default value
        config.maxActive = 30;
        // Under commons-pool, GROW makes borrowObject create a further session instead of waiting
        // when the pool is exhausted, so maxActive does not cap the count and maxWait only matters
        // if the action is overridden to block.
        config.whenExhaustedAction = GenericObjectPool.WHEN_EXHAUSTED_GROW;
        config.maxWait = -1;
        config.maxIdle = 25;
        // 1000 * 60 * 2 = 120000 ms, two minutes idle before a session may be evicted.
        config.minEvictableIdleTimeMillis = 1000 * 60 * 2;
        
        // override from the System properties whenever a valid non-default value 
        // is found
        String maxActive = System.getProperty(name + ".maxActive");
        // Properties are named like "<pool name>.maxActive"; an empty value is ignored, and a
        // non-numeric one throws NumberFormatException out of the constructor.
        if (maxActive != null && maxActive.length() > 0) {
        	config.maxActive = Integer.parseInt(maxActive);
        }

        String whenExhaustedAction = System.getProperty(name + ".whenExhaustedAction");
        if (whenExhaustedAction != null && whenExhaustedAction.length() > 0) {
        	// Parsed as a byte, so the property must hold the numeric code of a GenericObjectPool
        	// exhausted-action constant.
        	config.whenExhaustedAction = Byte.parseByte(whenExhaustedAction);
        }

        String maxWait = System.getProperty(name + ".maxWait");
        if (maxWait != null && maxWait.length() > 0) {
        	config.maxWait = Long.parseLong(maxWait);
        }

        String maxIdle = System.getProperty(name + ".maxIdle");
        if (maxIdle != null && maxIdle.length() > 0) {
        	config.maxIdle = Integer.parseInt(maxIdle);
        }

        String minEvictableIdleTimeMillis = System.getProperty(name + ".minEvictableIdleTimeMillis");
        if (minEvictableIdleTimeMillis != null && minEvictableIdleTimeMillis.length() > 0) {
        	config.minEvictableIdleTimeMillis = Long.parseLong(minEvictableIdleTimeMillis);
        }
        
        // no eviction runs when the idle time equals the library default
        if (config.minEvictableIdleTimeMillis == GenericObjectPool.DEFAULT_MIN_EVICTABLE_IDLE_TIME_MILLIS) {
            // When the idle time equals the library default, the evictor is turned off with -1;
            // otherwise it runs every twice the idle time, e.g. the 120000 ms default gives a run
            // every 240000 ms.
            config.timeBetweenEvictionRunsMillis = -1L;
        }
        else {
            config.timeBetweenEvictionRunsMillis = 2 * config.minEvictableIdleTimeMillis;
        }
        
        return config;
    }
}

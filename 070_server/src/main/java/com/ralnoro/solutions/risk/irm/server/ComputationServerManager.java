/*
 * Tracks computation servers in a shared entity cache, behind a single lazily created instance.
 * The expected order is getInstance, optionally setContext, then start, then initializeCache with
 * a cache service. The lookup, add, remove and lock methods read _serversCache directly, so they
 * rely on initializeCache having run; only getServerCount handles the cache being absent, by
 * reporting 0. start and stop only flip the _initialized flag under the instance monitor. The
 * local server is looked up and removed by an id of the form host name + "/" + address, taken from
 * InetAddress.getLocalHost.
 */
package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * This class keeps track of all Computation Servers that have been started
 * against the distributed cache.
 */
public class ComputationServerManager implements Startup {

    private final static Logger Logger = LogManager.getLogger(ComputationServerManager.class);
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static ComputationServerManager Instance;

    /**
     * Set by start and cleared by stop; initializeCache refuses to run while it is false.
     */
    private boolean _initialized = false;
    private ApplicationContext _context;

    private DistributedCacheService _cacheService;
    /**
     * Stays null until initializeCache succeeds; getServerCount reads null as zero servers.
     */
    private EntityCache<String, ComputationServerInfo> _serversCache = null;

    // For Singleton pattern
    public static synchronized ComputationServerManager getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create only one
        // instance.
        if (Instance == null) {
            Instance = new ComputationServerManager();
        }
        return Instance;
    }

    public void start() {
        synchronized(this) {
            // Repeated start calls return here, so starting is idempotent.
            if (_initialized) {
                return; // Already started
            }

            Logger.info("Starting ComputationServerManager...");
            // A missing context is only logged; the manager is still marked as started below.
            if (_context == null) {
                Logger.error("Cannot start ComputationServerManager. Invalid context !");
            }

            _initialized = true;
            Logger.info("Started ComputationServerManager.");
        }
    }

    public void stop() {
        synchronized(this) {
            if (_initialized == false) {
                return; // Already stopped
            }

            _initialized = false;
            Logger.info("Stopped ComputationServerManager.");
        }
    }

    public boolean isStarted() {
        return _initialized;
    }

    public void setContext(final ApplicationContext value) {
        _context = value;
    }

    public ComputationServerInfo getLocalServer() {
        InetAddress ip;
        try {
            ip = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
        return getServer(ip.getHostName() + "/" + ip.getHostAddress());
    }

    public int getServerCount() {
        if (_serversCache == null) {
            return 0;
        }
        return _serversCache.size();
    }

    public Collection<ComputationServerInfo> getServers() {
        return _serversCache.values();
    }

    public ComputationServerInfo getServer(final String serverId) {
        // A null or empty id returns null without touching the cache.
        if (StringUtils.isEmpty(serverId)) {
            return null;
        }
        return _serversCache.get(serverId);
    }

    /**
     * Compares case-insensitively against the host name stored for the local server, and throws
     * when the cache has no entry for the local id.
     */
    public boolean isLocalhost(String host) {
        ComputationServerInfo info = getLocalServer();
        if (info == null) {
            throw new IllegalStateException("Local host is not configured !");
        }
        return StringUtils.equalsIgnoreCase(host, info.getHostName());
    }

    /**
     * Must follow start, otherwise it throws. It reuses the region with the fixed name when one
     * exists, or creates it with String keys and ComputationServerInfo values. If creation returns
     * null, only an error is logged and _serversCache stays null.
     */
    public void initializeCache(final DistributedCacheService cacheService) {

        synchronized(this) {
            if (_initialized == false) {
                throw new IllegalStateException("ComputationServerManager was not started !");
            }

            if (cacheService == null) {
                throw new IllegalArgumentException("Invalid cache service !");
            }

            _cacheService = cacheService;

            // Get or create the servers cache region
            _serversCache = _cacheService.getEntityCache("sas_gemfire_region_irm_csrv");
            if (_serversCache == null) {
                _serversCache = _cacheService.addEntityCache("sas_gemfire_region_irm_csrv",
                                                             String.class,
                                                             ComputationServerInfo.class);
                if (_serversCache == null) {
                    Logger.error("Cannot create server cache during startup!");
                }
            }
        }
    }

    /**
     * Builds the entry from the local host name and address and stores it under the id reported by
     * the info object.
     */
    public ComputationServerInfo addLocalServer() {
        InetAddress ip;
        try {
            ip = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
        ComputationServerInfo info = new ComputationServerInfo();
        info.setName(ip.getHostName());
        info.setIpAddress(ip.getHostAddress());
        _serversCache.put(info.getId(), info);
        Logger.debug("Added server " + info + " to the cache.");

        return info;
    }

    public ComputationServerInfo removeLocalServer() {
        InetAddress ip;
        try {
            ip = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
        return removeServer(ip.getHostName() + "/" + ip.getHostAddress());
    }

    private ComputationServerInfo removeServer(final String serverId) {
        if (StringUtils.isEmpty(serverId)) {
            return null;
        }
        // Returns the removed entry, or null when no server had that id; the log line is written
        // only when an entry was removed.
        ComputationServerInfo info = _serversCache.remove(serverId);
        if (info != null) {
            Logger.debug("Removed server " + info + " from the cache.");
        }
        return info;
    }

    /**
     * Blocks on the cache-wide lock; each call is expected to be paired with unlockServers.
     */
    public void lockServers() {
        //////
        // CRITICAL SECTION
        //////
        _serversCache.lockCache();
        Logger.debug("Locked servers cache.");
    }

    public void lockServers(long timeout) {
        // CRITICAL SECTION
        long waitTimeout = (long) (1000 * 60 * 2); // 2 minutes
        _serversCache.lockCache(waitTimeout, timeout);
        Logger.debug("Locked servers cache: " + timeout);
    }

    /**
     * Releases the lock taken by either lockServers overload.
     */
    public void unlockServers() {
        _serversCache.unlockCache();
        Logger.debug("Unlocked servers cache.");
        //////
        // END OF CRITICAL SECTION
        //////
    }
}

/*
 * A query processor process that registers itself with a remote dispatcher over RMI and runs the
 * requests it sends. main reads settings from system properties, creates the singleton and enters
 * registerSelf. registerSelf loops: look up the dispatcher, register, merge the dispatcher's
 * properties and logging setup, then block. After a failure or return it waits for an idle
 * interval and registers again. execute builds request data with a DataBuilder that shares
 * dataMap, then wraps the result or throwable in a ProcessorResponse. update and both clearCache
 * methods change dataMap under the same instance lock that build uses.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.datasynch.CompositeKey;
import com.ralnoro.solutions.odcs.datasynch.CompressedFactListId;
import com.ralnoro.solutions.odcs.datasynch.DataBuilder;
import com.ralnoro.solutions.odcs.datasynch.DeltaCompressedFactListId;
import com.ralnoro.solutions.odcs.datasynch.NIVMap;
import com.ralnoro.solutions.odcs.datasynch.NameIdVersionKey;
import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.dispatcher.DispatcherInterface;
import com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.LoggerConfigurator;
import com.ralnoro.solutions.odcs.util.LoggerThreadContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * This class represents a Query Processor used in the Dispatcher-Query Processor framework.
 */

public final class QueryProcessor
        extends UnicastRemoteObject
        implements QueryProcessorInterface {
    /**
     * Created lazily by getInstance and replaced by reAttach when a dispatcher connection is
     * dropped.
     */
    private static QueryProcessor singleton;
    private static final String PRIORITY = "odcs.queryprocessor.priority";
    private static final String PRIORITY_DEFAULT = "0";
    public static final String MAXTHREADS = "odcs.queryprocessor.maxthreads";
    /**
     * Evaluated once at class load, so the default thread count is the number of processors the
     * JVM reports at startup.
     */
    public static final String MAXTHREADS_DEFAULT = "" + Runtime.getRuntime().availableProcessors();
    private static final String REATTACH = "odcs.queryprocessor.reattach";
    private static final String REATTACH_DEFAULT = "false";

    /**
     * Both the sleep step and the idle threshold used between registration attempts in
     * registerSelf.
     */
    private static final long INTERVAL = 30000; //In milliseconds

    /**
     * Set only in main. It is one of the conditions execute uses to decide whether to capture
     * logs.
     */
    private static boolean standalone;
    private final Logger logger = Logger.getLogger(QueryProcessor.class);

    /**
     * Updated at the start of every execute call and read by the idle wait in registerSelf. -1
     * means no request has run yet.
     */
    private long lastAccessed = -1;
    private boolean done = false;
    private DispatcherInterface dispatcher = null;

    /**
     * The cache of fact lists keyed by list ids. It is handed to the DataBuilder, so builds see
     * exactly what update and clearCache leave here.
     */
    private final transient TreeMap dataMap;
    private final transient DataBuilder dataBuilder;

    /**
     * Decides whether reAttach resets and keeps running (true) or shuts the process down (false).
     */
    private transient boolean shouldReattach;
    private transient boolean dispatcherSupportsExecutionLog;

    /**
     * Treats the log4j.configuration property as a URL and returns the whole resource as text. It
     * returns null when the property is unset or when any IOException occurs, including a
     * malformed URL.
     */
    public static String readLog4jConfig() {
        String parm = System.getProperty("log4j.configuration");
        if (parm == null) {
            return null;
        }

        try {
            URL url = new URL(parm);
            InputStream inputStream = url.openStream();
            StringBuffer sb = new StringBuffer();
            int len = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop. The bytes are decoded with
            // the platform default charset.
            while ((len = inputStream.read(buffer)) > 0) {
                String appendText = new String(buffer, 0, len);
                sb.append(appendText);
            }
            inputStream.close();
            return sb.toString();
        } catch (IOException e) {
            return null;
        }
    }

    private QueryProcessor()
            throws RemoteException {
        super();
        this.dataMap = new TreeMap();
        // DataBuilder receives the same map instance, not a copy.
        this.dataBuilder = new DataBuilder(dataMap);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The checked
     * RemoteException from exporting is rethrown unchecked.
     */
    public static synchronized QueryProcessor getInstance() {
        if (singleton == null) {
            try {
                singleton = new QueryProcessor();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
        return singleton;
    }

    private long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Shares the instance lock with update and clearCache, so a build never runs while those
     * methods are part way through changing dataMap.
     */
    synchronized ProcessorData build(ProcessorData data) {
        return dataBuilder.build(data);
    }

    public ProcessorResponse execute(ProcessorData data,
                                     ProcessorRequest request,
                                     Long guid,
                                     int cpuIndex)
            throws RemoteException {
        ProcessorResponse response;
        // && binds tighter than ||. A context is created when the request wants its own log, or
        // when running standalone against a dispatcher that supports execution logs.
        boolean useLoggerThreadContext = request.wantsRequestLog() || standalone && dispatcherSupportsExecutionLog;

        try {
            LoggerThreadContext ctx = null;
            if (useLoggerThreadContext) {
                ctx = new LoggerThreadContext();
                LoggerThreadContext.setCurrentLoggerContext(ctx);
            }
            try {
                // Marks activity so that the idle wait in registerSelf does not re-register while
                // requests are arriving.
                lastAccessed = currentTime();
                data = build(data);
                long start = System.currentTimeMillis();
                Object result = request.execute(data);
                long total = System.currentTimeMillis() - start;
                if (logger.isDebugEnabled()) {
                    logger.debug(guid + ": Ran task in " + total + "ms");
                }
                response = new ProcessorResponse(result);
                response.setElapsedTime(total);
            } catch (Throwable x) {
                response = new ProcessorResponse(x);
            }
            // Logs are attached whether the request succeeded or failed.
            if (ctx != null) {
                response.setExecutionLog(ctx.getExecutionLog());
                response.setRequestLog(ctx.getRequestLog());
            }
            return response;
        } finally {
            // Cleared in finally so the thread does not keep this request's logger context after
            // the call returns.
            if (useLoggerThreadContext) {
                LoggerThreadContext.setCurrentLoggerContext(null);
            }
        }
    }

    /**
     * Does anything only if a dispatcher was attached. Without reattach enabled, shutdown ends the
     * JVM. Otherwise it drops the dispatcher and sets the guid to -1 and active threads to 0 for
     * the next registration, then replaces the static singleton with a fresh instance that has an
     * empty cache.
     */
    void reAttach(ProcessorInfo pi) {
        if (dispatcher != null) {
            if (!shouldReattach) {
                shutdown();
            }
            dispatcher = null;
            pi.setGuid(-1);
            pi.setActiveThreads(0);
            try {
                singleton = new QueryProcessor();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Waiting to attach to Dispatcher");
        }

    }

    void registerSelf(String host, int port, ProcessorInfo pi, String passkey) {
        // When a local log4j configuration is given, the logging configuration sent by the
        // dispatcher is never applied.
        boolean useLocalLogging = System.getProperty("log4j.configuration") != null;

        // Each pass registers, blocks and then waits for idleness. The loop only stops once done
        // is set.
        while (!done) {
            try {
                // A lookup happens only when no dispatcher is held, such as on the first pass or
                // after reAttach cleared it. Otherwise the existing stub is used to register
                // again.
                boolean noDispatcher = dispatcher == null;
                if (noDispatcher) {
                    Registry registry = LocateRegistry.getRegistry(host, port);
                    dispatcher = (DispatcherInterface) registry.lookup("odcs.dispatcher");
                }

                // The ProcessorInfo returned by the dispatcher replaces the local one and is used
                // for everything that follows in this pass.
                pi = dispatcher.register(pi, passkey);

                MergeProperties.merge(pi.getDispatcherSystemProperties());

                // Read after the merge so that a value supplied by the dispatcher can take effect.
                // It defaults to true.
                dispatcherSupportsExecutionLog =
                        ODCSConfig.getBooleanProperty("odcs.dispatcher.supportsRemoteExecutionLog",
                                true);

                if (!useLocalLogging) {
                    LoggerConfigurator.configureLogging(pi.getLog4jConfigString());
                }

                // Logged only for a registration that needed a fresh lookup.
                if (noDispatcher && logger.isInfoEnabled()) {
                    logger.info("Registered with remote dispatcher as " + pi.getHostName() + " " + pi.getGuid());
                }
                // This pass ends only when the dispatcher's block call returns or throws.
                dispatcher.block();

            } catch (RemoteException e) {
                reAttach(pi);
            } catch (NotBoundException e) {
                reAttach(pi);
            }
            // Sleeps in 30-second steps until a full interval has passed since the last request.
            // For example, with the wait starting at t=0 and a request at t=25s, the check at
            // t=30s sees 5s and sleeps again, while the check at t=60s sees 35s and exits.
            try {
                // wait until no request has arrived for a full interval
                while (true) {
                    Thread.sleep(INTERVAL);
                    if (currentTime() - lastAccessed >= INTERVAL) {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The body is empty. A call that completes tells the caller the remote object is reachable.
     */
    public void ping() throws RemoteException {
        }

    /**
     * System.exit ends the JVM, so the registration loop never sees done after this call.
     */
    public void shutdown() {
        done = true;
        if (logger.isInfoEnabled()) {
            logger.info("Dispatcher sent shutdown command");
        }
        System.exit(0);
    }

    /**
     * Forwards a completion to the dispatcher if one is attached. A RemoteException is printed and
     * not propagated.
     */
    void asynchronousCompletionNotification(Object guid, Object ret) {
        try {
            if (dispatcher != null) {
                dispatcher.completedQuery(guid, ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public DispatcherInterface getDispatcher() {
        return this.dispatcher;
    }

    public void setDispatcher(DispatcherInterface dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static void main(String[] args)
            throws Exception {
        standalone = true;
        LoggerConfigurator.initializeLog4J(true);
        String host = System.getProperty("odcs.dispatcher.host", "localhost");
        String portStr = System.getProperty("odcs.dispatcher.port", "9876");
        int port = Integer.parseInt(portStr);
        String passkey = System.getProperty("odcs.dispatcher.passkey", "passkey");
        String priorityStr = System.getProperty(PRIORITY, PRIORITY_DEFAULT);
        int priority = Integer.parseInt(priorityStr);
        String maxThreadsStr = System.getProperty(MAXTHREADS, MAXTHREADS_DEFAULT);
        int maxThreads = Integer.parseInt(maxThreadsStr);
        String reattachStr = System.getProperty(REATTACH, REATTACH_DEFAULT);
        boolean reat = Boolean.valueOf(reattachStr);
        // Set before getInstance creates and exports the first remote object, so RMI class loading
        // picks up this provider.
        System.setProperty("java.rmi.server.RMIClassLoaderSpi",
                "com.ralnoro.solutions.odcs.processor.RMIClassLoaderSPIImpl");
        QueryProcessor qp = getInstance();
        qp.shouldReattach = reat;
        ProcessorInfo pi = new ProcessorInfo(qp, priority);
        pi.setMaxThreads(maxThreads);
        qp.registerSelf(host, port, pi, passkey);
    }

    /**
     * Waits on a private object that nothing else can reach to notify. It effectively returns only
     * if the thread is interrupted.
     */
    public void block() {
        Object o = new Object();
        synchronized (o) {
            try {
                o.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @param m Map of the new updates cfl expects a {@link NameIdVersionKey NameIdVersionKey} to
     *          a {@link CompressedFactList}.
     * @return Set of keys for the current data cache that is populated on the Query Processor.
     */
    public synchronized Set update(Map m, Object deleteHints) {

        // apply the updates
        final Iterator iter = m.entrySet().iterator();
        while (iter.hasNext()) {
            final Map.Entry e = (Map.Entry) iter.next();
            final Object key = e.getKey();
            final Object val = e.getValue();
            // A delta is applied to the list already stored under the delta key. If no such list
            // exists, a RuntimeException is thrown, and entries applied earlier from this same map
            // stay in place.
            if (key instanceof DeltaCompressedFactListId) { // this is a delta
                final CompressedFactList oldCfl = (CompressedFactList) dataMap.get(key);
                if (oldCfl == null) { // something is very wrong
                    final Collection keys = dataMap.keySet();
                    throw new RuntimeException("Cannot apply delta, missing key=" + key + " in keyset=" + keys);
                } else { // construct new cfl and dflid, put in map
                    final CompressedFactList deltaList = (CompressedFactList) val;
                    final CompressedFactList newCfl = oldCfl.applyDelta(deltaList);
                    // The merged list is stored under an id built from the merged list itself. The
                    // old entry is not removed here, but the version pruning below may drop it.
                    final CompressedFactListId newCflid = new CompressedFactListId(newCfl);
                    dataMap.put(newCflid, newCfl);
                }
            } else {
                // not a delta, add new key/cfl to mem cache
                dataMap.put(key, val);
            }
        }
        // Only clears the local reference. The caller's map is left unchanged.
        m = null; // work done, reclaim its memory

        // clear older data versions
        final VersionDataUsageCount vduc = (VersionDataUsageCount) deleteHints;
        // Both sides are grouped as name, then id, then a sorted set of versions, so the two can
        // be compared one item at a time.
        final NIVMap localMap = new NIVMap(dataMap.keySet());
        final NIVMap remoteMap = new NIVMap(vduc.map().keySet());
        final ArrayList removeList = new ArrayList();

        Map.Entry e;
        Comparable itemName;
        TreeMap localIdMap;
        for (Iterator iter1 = localMap.names().entrySet().iterator(); iter1.hasNext();) {
            e = (Map.Entry) iter1.next();
            itemName = (Comparable) e.getKey();
            localIdMap = (TreeMap) e.getValue();
            TreeMap remoteIdMap = remoteMap.ids(itemName);
            if (remoteIdMap == null) {
                // don't mess with client data that hasn't been seen here
                continue;
            }
            Map.Entry e2;
            Comparable itemId;
            TreeSet localSet;
            for (Iterator iter2 = localIdMap.entrySet().iterator(); iter2.hasNext();) {
                e2 = (Map.Entry) iter2.next();
                itemId = (Comparable) e2.getKey();
                localSet = (TreeSet) e2.getValue();
                TreeSet remoteSet = (TreeSet) remoteIdMap.get(itemId);
                if (remoteSet == null) {
                    // don't mess with client data that hasn't been seen here
                    continue;
                }
                // Local versions older than the caller's oldest version for this name and id are
                // marked for removal. For example, local {3,5,7} and remote {5,8} give an oldest
                // of 5, so 3 is removed and the scan stops at 5.
                final Comparable oldestRemoteVersion = (Comparable) remoteSet.first();
                Iterator sIter = localSet.iterator();
                Comparable localVersion;
                while (sIter.hasNext()) {
                    localVersion = (Comparable) sIter.next();
                    if (localVersion.compareTo(oldestRemoteVersion) >= 0) {
                        break;
                    }
                    // if here, mark datamap array for key for removal
                    final Object[] ki = {itemName, itemId, localVersion};
                    final CompositeKey newKey = new CompositeKey(ki);
                    removeList.add(newKey);
                }
            }
        }
        // Removals are applied only after all the scans finish, so dataMap does not change while
        // its keys are being walked.
        for (Iterator iter2 = removeList.iterator(); iter2.hasNext();) {
            final Object key = iter2.next();
            dataMap.remove(key);
        }
        // create current cache Set for return
        final Set cacheKeys = new TreeSet();
        final Set currentKeys = dataMap.keySet();
        cacheKeys.addAll(currentKeys);
        return cacheKeys;
    }

    /**
     * Clears the entire cache,
     *
     * @return the current set of keys in the qp cache
     */
    public synchronized Set clearCache() {
        dataMap.clear();
        // The cache is now empty, so an empty set is the current key set.
        return new TreeSet();
    }

    /**
     * Clears entries from the cache corresponding to the given set of keys,
     *
     * @param ids Collection of {@link NameIdVersionKey NameIdVersionKey} to remove from
     *            the cache
     * @return the updated set of keys currently in this qp's cache
     */
    public synchronized Set clearCache(Collection ids) {
        // For each id, this scans the whole cache and removes only the first entry in key order
        // whose name and id match. Any other versions with the same name and id stay cached.
        final Iterator idIter = ids.iterator();
        while (idIter.hasNext()) {
            final NameIdVersionKey niv = (NameIdVersionKey) idIter.next();
            final Comparable idName = niv.getName();
            final Comparable idId = niv.getId();

            final Iterator dmIter = dataMap.entrySet().iterator();
            while (dmIter.hasNext()) {
                final Map.Entry e = (Map.Entry) dmIter.next();
                final NameIdVersionKey mapKey = (NameIdVersionKey) e.getKey();
                final Comparable dmName = mapKey.getName();
                final Comparable dmId = mapKey.getId();
                if (dmName.equals(idName) && dmId.equals(idId)) {
                    dmIter.remove();
                    break;
                }
            }
        }
        // A copy of the remaining keys, as in update.
        return new TreeSet(dataMap.keySet());
    }


}

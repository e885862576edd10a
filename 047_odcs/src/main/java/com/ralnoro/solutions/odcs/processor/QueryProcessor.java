/*
 * Runs as the remote worker side of a dispatcher. main reads system properties and creates the
 * single exported instance. registerSelf then looks up the dispatcher in an RMI registry,
 * registers, applies the dispatcher's properties and logging, and blocks on it, retrying after
 * idle periods or failures. The dispatcher drives the rest remotely: execute builds the fact lists
 * a request needs and runs it, update merges pushed data and drops outdated versions, and the
 * clearCache variants evict entries. All of these share dataMap, which DataBuilder also holds; the
 * methods that change it synchronize on this instance, and update and clearCache return a sorted
 * copy of the keys that remain.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.datasynch.CompositeKey;
import com.ralnoro.solutions.odcs.datasynch.CompressedFactListId;
import com.ralnoro.solutions.odcs.datasynch.CubeFactInfoId;
import com.ralnoro.solutions.odcs.datasynch.DataBuilder;
import com.ralnoro.solutions.odcs.datasynch.DeltaCompressedFactListId;
import com.ralnoro.solutions.odcs.datasynch.NIVMap;
import com.ralnoro.solutions.odcs.datasynch.NameIdVersionKey;
import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.dispatcher.DispatcherInterface;
import com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedList;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.util.LoggerConfigurator;
import com.ralnoro.solutions.odcs.util.LoggerThreadContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public final class QueryProcessor extends UnicastRemoteObject implements QueryProcessorInterface
{
    /**
     * Created lazily by getInstance and replaced by reAttach when the processor reattaches.
     */
    private static QueryProcessor singleton;
    //default priority of 0
    private static final String PRIORITY = "odcs.queryprocessor.priority";

    private static final String PRIORITY_DEFAULT = "0";

    public static final String MAXTHREADS = "odcs.queryprocessor.maxthreads";

    /**
     * Defaults to the JVM's processor count as a string, for example "8" on an eight-processor
     * machine; main parses it back to an int.
     */
    public static final String MAXTHREADS_DEFAULT = "" + Runtime.getRuntime().availableProcessors();

    private static final String REATTACH = "odcs.queryprocessor.reattach";

    private static final String REATTACH_DEFAULT = "false";

    /**
     * 30,000 ms: registerSelf sleeps in steps of this length and treats this much time without an
     * execute call as idle.
     */
    private static final long INTERVAL = 1000l * 30l;

    /**
     * Set true only by main; it gates the execution log in execute and the loopback hint in
     * registerSelf.
     */
    private static boolean standalone;

    private final Logger logger = Logger.getLogger(QueryProcessor.class);
    //remote access variables
    private long lastAccessed = -1;
    /**
     * Volatile because shutdown sets it from an RMI call thread while registerSelf loops on
     * another thread.
     */
    private volatile boolean done = false;
    /**
     * Null until the registry lookup succeeds, and null again after reAttach; a null value makes
     * the next registerSelf pass repeat the lookup.
     */
    private volatile DispatcherInterface dispatcher = null;
    /**
     * Cache of fact lists and related objects keyed by id; build, update and the clearCache
     * variants change it only while holding this instance's lock.
     */
    private final transient TreeMap dataMap;
    private final transient DataBuilder dataBuilder;
    /**
     * Copied from the odcs.queryprocessor.reattach property by main; when false, losing the
     * dispatcher ends the process.
     */
    private transient boolean shouldReattach;
    /**
     * Refreshed from the dispatcher's properties on every registration, defaulting to true.
     */
    private transient boolean dispatcherSupportsExecutionLog;

    /**
     * Returns the text at the URL named by log4j.configuration, or null when the property is unset
     * or reading fails; a malformed URL also lands in the catch, because MalformedURLException is
     * an IOException.
     */
    public static String readLog4jConfig()
    {
        String parm = System.getProperty("log4j.configuration");
        if (parm == null)
            return null;
        try {
            java.net.URL url = new URL(parm);
            InputStream is = url.openStream();
            StringBuffer sb = new StringBuffer();
            int len = 0;
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1 at end of stream, appending each chunk
            // decoded with the platform charset.
            while ((len = is.read(buffer)) > 0) {
                String s = new String(buffer, 0, len);
                sb.append(s);
            }
            is.close();
            return sb.toString();
        } catch (IOException ioe) {
            return null;
        }
    }
    /**
     * Create the "real" QueryProcessor implementation. This is the
     * UnicastRemoteObject that will reside on the remote JVM
     * and dispatch requests.
     * @throws RemoteException
     */
    private QueryProcessor () throws RemoteException
    {
        // Export happens in the UnicastRemoteObject constructor, so an export failure surfaces
        // here as a RemoteException.
        super();
        this.dataMap = new TreeMap();
        // DataBuilder is given this same map object rather than a copy.
        this.dataBuilder = new DataBuilder(this.dataMap);
    }
    /**
     * Get the singleton instance of the QueryProcessor.  Only one can
     * ever exist inside a JVM
     * @return singleton QueryProcessor on this JVM
     */
    public synchronized static QueryProcessor getInstance()
    {
        // Lazy creation under the class lock; an export RemoteException is rethrown wrapped, so
        // callers see a RuntimeException.
        if (QueryProcessor.singleton == null) {
            try {
                QueryProcessor.singleton = new QueryProcessor();
            }
            catch (RemoteException e1) {
                throw new RuntimeException(e1);
            }
        }

        return QueryProcessor.singleton;
    }
    private long currentTime()
    {
        return System.currentTimeMillis();
    }

    /**
     * Build the data if necessary, but return it regardless.  This is
     * the point where fact lists are constructed.
     *
     * The built data is also retained and stored in the internal map.
     *
     * @param data
     * @return the data, prepared for use
     */
    synchronized ProcessorData build(ProcessorData data)
    {
        // It builds the datalist for this request.
        QueryData retval = this.dataBuilder.build(data);
        // getExplodedRuntimeFactLists returns a fresh TreeMap copy, so iterating it below can't be
        // disturbed by changes to the QueryData's own map.
        Map explodedCFLs = retval.getExplodedRuntimeFactLists();

        if ((explodedCFLs != null) && (explodedCFLs.size() > 0)) {
            if (logger.isDebugEnabled()) {
                logger.debug("build() generated "
                    + explodedCFLs.size()
                    + " fact list(s) to push to dataMap");
            }

            Iterator<Map.Entry> i = explodedCFLs.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry next = i.next();
                // This PUTS the new fact list into the dataMap
                Object key = next.getKey();
                Object val = next.getValue();
                // Copying the lists into dataMap makes them available to later requests and to the
                // eviction logic in update and clearCache; an existing entry with the same key is
                // replaced.
                this.dataMap.put(key, val);
            }
        }

        // This returns the query data map which contains the data set for this request.
        return retval;
    }


    /**
     * Run the request after ensuring that the data is built and returning
     * a ProcessorResponse object.
     */
    public ProcessorResponse execute(ProcessorData data, ProcessorRequest request, Long guid, int cpuIndex)
        throws RemoteException
    {
        // A per-thread logging context is installed when the request asks for its request log, or
        // when running standalone against a dispatcher that supports execution logs.
        boolean useLoggerThreadContext =
            request.wantsRequestLog()
            ||
            (QueryProcessor.standalone
                && this.dispatcherSupportsExecutionLog);
        try {
            LoggerThreadContext ctx = null;
            if (useLoggerThreadContext) {
                ctx = new LoggerThreadContext();
                LoggerThreadContext.setCurrentLoggerContext(ctx);
            }

            ProcessorResponse response;
            try {
                // Stamping lastAccessed keeps registerSelf's idle loop sleeping while work keeps
                // arriving.
                this.lastAccessed = this.currentTime();
                data = this.build(data); // BUILDS THE CFLS REQUIRED BY THIS REQUEST
                // Timing starts after build, so the elapsed time covers only request.execute, not
                // fact list construction.
                long start = System.currentTimeMillis();
                Object result = request.execute(data); // EXECUTES THE REQUEST.
                long total = System.currentTimeMillis() - start;
                if (logger.isDebugEnabled()) {
                    logger.debug(guid + ": Ran task in " + total + " ms");
                }
                response =  new ProcessorResponse(result);
                response.setElapsedTime(total);
                // build always returns a QueryData, so this cast holds; the keys sent back are the
                // ids of the lists built for this request.
                Map explodedCFLs = ((QueryData) data).getExplodedRuntimeFactLists();
                if (explodedCFLs != null && explodedCFLs.size() > 0) {
                    // Copied into a HashSet so the response carries its own set instead of a view
                    // of the map's keys.
                    response.setKeys(new HashSet(explodedCFLs.keySet()));
                }
            }
            catch (Throwable x) {
                logger.error(x.getMessage(), x);
                response = new ProcessorResponse(x);
            }
            
            // Logs are attached to both success and failure responses whenever a context was
            // installed.
            if (ctx != null) {
                response.setExecutionLog(ctx.getExecutionLog());
                response.setRequestLog(ctx.getRequestLog());
            }
            
            
            return response;
        } finally {
            // Clearing the context in finally keeps it from leaking into the next call that reuses
            // this thread.
            if (useLoggerThreadContext) {
                LoggerThreadContext.setCurrentLoggerContext(null);
            }
        }
    }
    /**
     * The main loop here is that we lookup the Dispatcher (if we
     * must), register ourselves, and then sleep.  If the Dispatcher
     * simply stops calling us for work (based on the lastAccessed
     * time) then we will exit this loop and restart the process all
     * over again.
     * @param host String
     * @param socket int
     * @param processorInfo ProcessorInfo
     * @param passkey String
     */
    void registerSelf (final String host, final int socket, ProcessorInfo processorInfo, final String passkey)
    {
        // A local log4j.configuration property takes precedence over the log configuration the
        // dispatcher sends.
        boolean useLocalLogging = (System.getProperty("log4j.configuration") != null);
        while (this.done == false) {
            try {
                // Remembered so the registration message is logged only after a fresh lookup, not
                // on every re-registration with a dispatcher already known.
                boolean noDispatcher = (this.dispatcher == null);
                if (noDispatcher) {
                    // find our Remote Dispatcher
                    Registry registry = LocateRegistry.getRegistry(host, socket);
                    this.dispatcher = (DispatcherInterface) registry.lookup(Dispatcher.RMINAME);
                }
                // ask him to register us, then block on him indefinitely
                processorInfo = this.dispatcher.register(processorInfo, passkey);
                MergeProperties.merge(processorInfo.getDispatcherSystemProperties());
                dispatcherSupportsExecutionLog = ODCSConfig.getBooleanProperty("odcs.dispatcher.supportsRemoteExecutionLog", true);
                if (!useLocalLogging)
                    LoggerConfigurator.configureLogging(processorInfo.getLog4jConfigString());
                if (noDispatcher && logger.isInfoEnabled()) {
                    logger.info("Registered with remote dispatcher as " + processorInfo.getHostName() + " " + processorInfo.getGuid());
                }
                // A blocking remote call that ends either by returning or by a RemoteException; a
                // RemoteException sends control to reAttach below.
                this.dispatcher.block();
            }
            catch (java.rmi.ConnectException ce) {
                logger.error("unable to call dispatcher " + Dispatcher.RMINAME + "@" + host + ":" + socket, ce);
                String msg = ce.getMessage().toLowerCase();
                // In standalone mode, a message that mentions a 127.x address or localhost
                // suggests the remote side bound to a loopback interface, so extra guidance is
                // logged.
                if (msg != null
                    && standalone
                    && (msg.indexOf(" 127.")>=0 || msg.indexOf(" localhost")>=0)) {
                    logger.error("Check the bind address of the JmxSocketListener class in the remote ODCS");
                    logger.error("WebAppServer/" + (ODCSConfig.IS_READONLY_SERVER? "SASServer4_1" : " SASServer3_1") + "/conf/server.xml file. If it is set to local loopback -");
                    logger.error("i.e., 127.0.0.1 or localhost - it may need to be changed to the actual");
                    logger.error("host name and the servers restarted before remote QPs can attach to it.");
                }
                // reAttach either ends the process or clears the dispatcher so the next pass looks
                // it up again.
                this.reAttach(processorInfo);
            }
            catch (RemoteException re) {
                logger.error("unable to call dispatcher " + Dispatcher.RMINAME + "@" + host + ":" + socket, re);
                this.reAttach(processorInfo);
            }
            catch (NotBoundException nbe) {
                logger.error("unable to lookup dispatcher " + Dispatcher.RMINAME + "@" + host + ":" + socket, nbe);
                this.reAttach(processorInfo);
            }
            // Sleeps at least one interval, then keeps sleeping while the last execute came less
            // than INTERVAL ago. With lastAccessed at 100 s and a wake at 130 s, the 30 s gap is
            // not below 30 s, so the loop ends and the outer loop registers again. Because
            // lastAccessed starts at -1, the first wake always exits.
            try {
                do {
                    Thread.sleep(INTERVAL);
                }
                while ((this.currentTime() - this.lastAccessed) < INTERVAL);
            }
            catch (InterruptedException ie) {
                // An interrupt only ends this wait early; the outer loop carries on.
                ie.printStackTrace();
            }
        } // end while done == false
    }
/**
 * a simple heartbeat available for the Dispatcher to call
 *
 */
    public void ping() throws RemoteException
    {
        //nothing to do here... that's literally why we're here...
    }
/**
 * the dispatcher can ask the queryprocessor to shutdown.
 */
    public void shutdown()
    {
        this.done = true;
        if (logger.isInfoEnabled()) {
            logger.info("Dispatcher sent shutdown command");
        }
        // System.exit(0) ends the JVM, so callers such as reAttach do not continue past this call
        // in the normal case.
        System.exit(0);
    }
    /**
     * Called after a failed dispatcher call. With no dispatcher known it only logs; otherwise it
     * exits unless reattach is enabled, then clears the dispatcher so the next loop pass repeats
     * the lookup.
     */
    void reAttach(final ProcessorInfo processorInfo)
    {
        if (this.dispatcher != null) {
            if (!this.shouldReattach) {
                this.shutdown();
            }
            dispatcher = null;
            // Resetting guid to -1 and active threads to 0 clears the values left from the
            // previous registration before the next register call.
            processorInfo.setGuid(-1);
            processorInfo.setActiveThreads(0);
            try{
                // A fresh instance with an empty dataMap becomes the singleton that later
                // getInstance calls return; this object, still running registerSelf, keeps its own
                // cache.
                QueryProcessor.singleton = new QueryProcessor();
            }
            catch (RemoteException re) {
                re.printStackTrace();
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Waiting to attach to Dispatcher");
        }
    }
    public DispatcherInterface getDispatcher()
    {
        return this.dispatcher;
    }
    public void setDispatcher(final DispatcherInterface dispatcher)
    {
        this.dispatcher = dispatcher;
    }
    /**
     * Setup necessary values then start "looking" for the Dispatcher.
     * @param arguments String[]
     * @throws Exception
     */
    public static void main (String[] arguments)
        throws Exception
    {
        // Marks the process as standalone before anything reads the flag.
        QueryProcessor.standalone = true;

        LoggerConfigurator.initializeLog4J(true);

        String host = System.getProperty("odcs.dispatcher.host", "localhost");
        String portStr = System.getProperty("odcs.dispatcher.port", "9876");
        // Integer.parseInt throws NumberFormatException on non-numeric text, here and for the
        // priority and thread counts; main lets it propagate and ends startup.
        int port = Integer.parseInt(portStr);

        String passkey = System.getProperty("odcs.dispatcher.passkey", "passkey");

        String priorityStr = System.getProperty(PRIORITY, PRIORITY_DEFAULT);
        int priority = Integer.parseInt(priorityStr);

        String maxThreadsStr = System.getProperty(MAXTHREADS, MAXTHREADS_DEFAULT);
        int maxThreads = Integer.parseInt(maxThreadsStr);

        String reattachStr = System.getProperty(REATTACH, REATTACH_DEFAULT);
        // Boolean.valueOf yields true only for "true" in any letter case; any other text means no
        // reattach.
        boolean reat = Boolean.valueOf(reattachStr).booleanValue();

        // Set before getInstance exports the remote object, naming the class loader provider that
        // RMI is to use.
        System.setProperty("java.rmi.server.RMIClassLoaderSpi", "com.ralnoro.solutions.odcs.processor.RMIClassLoaderSPIImpl");

        // register this machines rmi object.
        QueryProcessor qp = QueryProcessor.getInstance();
        // Set before registerSelf starts, because reAttach reads it on the first failure.
        qp.shouldReattach = reat;

        // inform this "Registry" that we're ready to do work.
        QueryProcessor qrs = qp;
        // This ProcessorInfo, holding the same object as qp and its priority, is what registerSelf
        // passes to dispatcher.register on the first pass.
        ProcessorInfo processorInfo = new ProcessorInfo(qrs, priority);
        processorInfo.setMaxThreads(maxThreads);
        // blocks until the processor is shut down
        qp.registerSelf(host, port, processorInfo, passkey);

    }
    /**
     * Indefinitely block the caller with a wait on a private monitor.
     */
    public void block()
    {
        // Nobody else holds this monitor, so the wait only ends
        // if the thread is interrupted.
        java.lang.Object o = new java.lang.Object();
        synchronized (o) {
            try {
                o.wait();
            }
            catch (InterruptedException ie) {
                // An interrupt ends the wait; the stack trace is printed and block returns
                // normally to the remote caller.
                ie.printStackTrace();
            }
        }
    }

    /**
     * update this processor's internal map of data from map.
     * @param data
     * @param deleteHints
     */
    public synchronized Set update(Map data, Object deleteHints)
    {
        // Works in two phases under this instance's lock. First it merges every pushed entry into
        // dataMap, expanding delta lists against the cached ones. Then it removes local versions
        // older than the oldest version the dispatcher still reports, and returns a sorted copy of
        // the remaining keys.
        try {
            Iterator iter = data.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry) iter.next();
                Object key = e.getKey();
                Object val = e.getValue();
                // Only DeltaCompressedFactListId keys get delta handling; every other key is
                // stored as sent, replacing any existing value.
                if (key instanceof DeltaCompressedFactListId) {
                    DeltaCompressedFactListId id = (DeltaCompressedFactListId) key;
                    CompressedFactList deltaList = (CompressedFactList) val;
                    CompressedList cl = deltaList.getCompressedList();
                    CompressedListRowMajor clrm = null;
                    if (cl != null && cl instanceof CompressedListRowMajor) {
                        clrm = (CompressedListRowMajor) cl;
                    }
                    // Lists that are not row-major keep isDelta true, so they are merged whenever
                    // an older list exists under the same key.
                    boolean isDelta = true;
                    if (clrm != null) {
                        isDelta = clrm.isDelta();
                        if (! isDelta) {
                            // A full, non-delta list has its indices rebuilt before it is stored.
                            clrm.rebuildIndices();
                        }
                        // log fact count information.
                        if (logger.isDebugEnabled()) {
                            int mutableSize = clrm.mutableSize();
                            int immutableSize = clrm.immutableSize();
                            logger.debug("update() fact set - id = " + id.toString()
                                + "; mutable fact count = " + mutableSize
                                + "; immutable fact count = " + immutableSize
                                + "; isDelta = " + isDelta);
                        }

                    }
                    // The cached list is looked up by the incoming delta key, but the result is
                    // stored under a CompressedFactListId computed from the final list rather than
                    // under that key.
                    CompressedFactList oldCfl = (CompressedFactList) this.dataMap.get(key);
                    CompressedFactListId newCflid;
                    // A cached list plus a delta gives the merged list from applyDelta; a full
                    // list, or a delta with nothing cached under its key, is stored unchanged.
                    if (oldCfl != null && isDelta) {
                        CompressedFactList newCfl = oldCfl.applyDelta(deltaList);
                        deltaList = newCfl;
                        newCflid = new CompressedFactListId(deltaList);
                    } else {
                        newCflid = new CompressedFactListId(deltaList);
                    }
                    this.dataMap.put(newCflid, deltaList);
                } else {
                    this.dataMap.put(key, val);
                }
            }
            data = null;

            // now handle version management removal logic...
            VersionDataUsageCount vduc = (VersionDataUsageCount) deleteHints;
            // Both key sets are grouped by name, then by id, into sorted version sets, so the
            // local and remote versions of one item can be compared directly.
            NIVMap localMap = new NIVMap(this.dataMap.keySet());
            NIVMap remoteMap = new NIVMap(vduc.map().keySet());
            ArrayList removeList = new ArrayList();
            // traverse the local itemName to itemId mappings
            Iterator iter1 = localMap.names().entrySet().iterator();
            while (iter1.hasNext()) {
                Map.Entry e = (Map.Entry) iter1.next();
                Comparable itemName = (Comparable) e.getKey();
                TreeMap localIdMap = (TreeMap) e.getValue();
                TreeMap remoteIdMap = remoteMap.ids(itemName);
                // Names the dispatcher doesn't report are skipped, and so are ids below, so their
                // versions are kept.
                if (remoteIdMap == null) {
                    continue;
                }
                Iterator iter2 = localIdMap.entrySet().iterator();
                while (iter2.hasNext()) {
                    Map.Entry e2 = (Map.Entry) iter2.next();
                    Comparable itemId = (Comparable) e2.getKey();
                    TreeSet localSet = (TreeSet) e2.getValue();
                    TreeSet remoteSet = (TreeSet) remoteIdMap.get(itemId);
                    if (remoteSet == null) {
                        continue;
                    }
                    // Local versions below the oldest remote one are collected, and the scan stops
                    // at the first version that is not older, since the set is sorted. For
                    // example, local {3, 5, 7} against remote {5, 8} removes only 3.
                    Comparable oldestRemoteVersion = (Comparable) remoteSet.first();
                    Iterator sIter = localSet.iterator();
                    while (sIter.hasNext()) {
                        Comparable localVersion = (Comparable) sIter.next();
                        if (localVersion.compareTo(oldestRemoteVersion) >= 0) {
                            break;
                        }
                        Object[] ki = {itemName, itemId, localVersion};
                        // The dataMap key is rebuilt from name, id and version to address the
                        // matching entry.
                        CompositeKey newKey = new CompositeKey(ki);
                        removeList.add(newKey);
                    }
                }
            }

            // Now do an indexerThreadTerminate on versions that should be removed
            Iterator iter2 = removeList.iterator();
            while (iter2.hasNext()) {
                Object key = iter2.next();
                // get the data object associated with this key...
                Object val = this.dataMap.get(key);
                if (val != null && val instanceof CompressedFactList) {
                    CompressedFactList cfl = (CompressedFactList) val;
                    CompressedList cl = cfl.getCompressedList();
                    if (cl != null && cl instanceof CompressedListRowMajor) {
                        CompressedListRowMajor clrm = (CompressedListRowMajor) cl;
                        // A running indexer thread is stopped before its list leaves the cache.
                        clrm.terminateIndexerThreadIfRunning();
                    }
                }
                // Every collected key is removed, whether or not a fact list was found under it.
                this.dataMap.remove(key);
            }

            // A TreeSet copy is returned instead of the live key view, so later map changes don't
            // alter what the caller received.
            Set cacheKeys = new TreeSet();
            Set currentKeys = this.dataMap.keySet();
            cacheKeys.addAll(currentKeys);
            return cacheKeys;
        } catch (Throwable e) {
            throw e;
        }
    }

	/**
	 * Stops the indexer threads of every cached row-major fact list, then empties dataMap; the
	 * returned set is always empty, matching the empty cache.
	 */
	public synchronized Set clearCache() {
        Set keySet = this.dataMap.keySet();
        Iterator iter = keySet.iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if (key instanceof CompressedFactListId) {
                Object val = this.dataMap.get(key);
                if (val != null && val instanceof CompressedFactList) {
                    CompressedFactList cfl = (CompressedFactList) val;
                    CompressedList cl = cfl.getCompressedList();
                    if (cl != null && cl instanceof CompressedListRowMajor) {
                        CompressedListRowMajor clrm = (CompressedListRowMajor) cl;
                        clrm.terminateIndexerThreadIfRunning();
                    }
                }
            }
        }

        this.dataMap.clear();
        
        Set cacheKeys = new TreeSet();
        return cacheKeys;
	}

	public synchronized Set clearCache(FactSetID factSetIdToRemove)
	{
	    // Removes the fact lists whose id equals this fact set id, plus every CubeFactInfo that
	    // references that fact set, and returns a sorted copy of the keys left.
	    int fsid = factSetIdToRemove.getId();
        int initialSize = this.dataMap.size();
        Iterator iterator = this.dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            if (key instanceof CompressedFactListId
                && val instanceof CompressedFactList) {
                CompressedFactListId cflid = (CompressedFactListId) key;
                CompressedFactList cfl = (CompressedFactList) val;
                // The stored id is cast to Long and compared with the int fsid widened to long, so
                // 42L matches 42.
                Long storedFactSetId = (Long) cflid.getId();
                if (storedFactSetId.longValue() == fsid) {
                    if (cfl != null) {
                        CompressedList cl = cfl.getCompressedList();
                        if (cl != null && cl instanceof CompressedListRowMajor) {
                            CompressedListRowMajor clrm = (CompressedListRowMajor) cl;
                            clrm.terminateIndexerThreadIfRunning();
                        }
                    }                        
                    // Removing through the iterator lets entries be deleted while walking dataMap
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            } else if (key instanceof CubeFactInfoId) {
                CubeFactInfo cfi = (CubeFactInfo) val;
                try {
                    // getFactSetIdx serves as a membership test: returning means the fact set is
                    // referenced, and throwing means it isn't.
                    cfi.getFactSetIdx(fsid);
                    // This CubeFactInfo references the removed fact set.
                    iterator.remove();
                } catch (Exception e) {
                     // not referenced by this CubeFactInfo; keep it.
                }
            }
        }
        
        if (logger.isDebugEnabled()) {
            int finalSize = this.dataMap.size();
            // The count includes both the fact lists and the CubeFactInfo entries that were
            // dropped.
            int removedSize = initialSize - finalSize ;
            logger.debug("clearCache() expunged " + removedSize + " mappings related to fact set "
                + fsid + "; retained " + finalSize + " unrelated mappings");
        }
        TreeSet retval = new TreeSet();
        retval.addAll(this.dataMap.keySet());
        return retval;

    }

    /**
     * Every dataMap key must be a NameIdVersionKey, since each one is cast during the scan. For
     * each requested key, only the first entry in sort order with the same name and id is removed,
     * whatever its version. If (a, 1, v1) sorts before (a, 1, v2), one request for a and 1 removes
     * only (a, 1, v1).
     */
    public synchronized Set clearCache(Collection ids)
    {
        Iterator idIter = ids.iterator();
        while (idIter.hasNext()) {
            NameIdVersionKey niv = (NameIdVersionKey) idIter.next();
            Comparable idName = niv.getName();
            Comparable idId = niv.getId();

            Iterator dmIter = this.dataMap.entrySet().iterator();
            
            while (dmIter.hasNext()) {
                Map.Entry e = (Map.Entry) dmIter.next();
                NameIdVersionKey mapKey = (NameIdVersionKey) e.getKey();
                Comparable dmName = mapKey.getName();
                Comparable dmId = mapKey.getId();
                if (dmName.equals(idName) && dmId.equals(idId)) {
                    Object mapVal = e.getValue();
                    if (mapVal != null && mapVal instanceof CompressedFactList) {
                        CompressedFactList cfl = (CompressedFactList) mapVal;
                        CompressedList cl = cfl.getCompressedList();
                        if (cl != null && cl instanceof CompressedListRowMajor) {
                            CompressedListRowMajor clrm = (CompressedListRowMajor) cl;
                            clrm.terminateIndexerThreadIfRunning();
                        }
                    }
                    dmIter.remove();
                    // exit the inner while loop.
                    break;
                }
            }
        }
        TreeSet retVal = new TreeSet(this.dataMap.keySet());
        return retVal;
    }
}

/*
 * Runs a single RMI-exported dispatcher that splits each query into subqueries and farms them out
 * to query processors, one in this JVM and others that attach remotely through register. Each
 * registered processor gets its own pool of ProcessorThreads, which draw work from the shared
 * untargeted queue or from the processor's local queue. The threads wait on one of two monitors,
 * internalMutex for colocated processors and externalMutex for remote ones. Whether the colocated
 * threads are disabled depends on how many remote processors remain and on useInternalQP, and
 * every change to that wakes the waiting threads. A caller of query blocks until all its
 * subqueries complete, while DispatchStats records timings and VersionDataUsageCount tracks data
 * in use so that cache clears can be deferred.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.datasynch.DataStripper;
import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.ProcessorRequest;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;
import com.ralnoro.solutions.odcs.processor.QueryProcessor;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public final class Dispatcher extends UnicastRemoteObject implements DispatcherInterface {

    private static final Logger logger = Logger.getLogger(Dispatcher.class);

    public static final String RMINAME = "odcs.dispatcher";

    public static final String RMIPORT = "odcs.dispatcher.port";

    public static final String RMIPORT_DEFAULT = "9876";

    public static final String RMIHOST = "odcs.dispatcher.host";

    public static final String RMIHOST_DEFAULT = "localhost";

    public static final String PASSKEY = "odcs.dispatcher.passkey";

    public static final String PASSKEY_DEFAULT = "passkey";

    public static final String IPFILTER = "odcs.dispatcher.ipfilter";

    /**
     * Set by startup and cleared by shutdown; every static entry point dereferences it, so they
     * must be called between the two.
     */
    private static Dispatcher singleton;

    /**
     * Replaced by a new array on every add or remove rather than changed in place, so a loop over
     * a reference it has already read sees one consistent set.
     */
    private ProcessorInfo[] processors = new ProcessorInfo[0];

    // all Query Processors must present this security credential when they try to attach
    private String passkey;

    // security - accept connections only from these IP addresses (optional)
    private ArrayList ipFilter;

    /**
     * Next guid to hand out; the in-memory processor registered at startup takes 0.
     */
    private int processorGuid = 0;

    /**
     * Incremented before use, so the first query gets guid 1.
     */
    private int groupId = 0;

    private Registry registry;

    private Object internalMutex = new Object();

    private Object externalMutex = new Object();

    /**
     * The monitor that untargeted work notifies: first the one of the last registered processor,
     * then internal once no remote processor is left and external otherwise.
     */
    private Object currentMutex;

    private SubQueryQueue queue = new SubQueryQueue();

    private DispatchStats ds = new DispatchStats();

    private DataStripper dataStripper = new DataStripper();

    private VersionDataUsageCount vduc = new VersionDataUsageCount();

    private Properties dispatcherSystemProperties;

    private String log4jConfigString;

    // if the Dispatcher should use an internal query processor to assist with the workload
    private boolean useInternalQP;

    /**
     * Set when a cache clear is requested while data is in use; the next addSubqueries retries the
     * clear.
     */
    private transient boolean deferredClear;

    // configuration is read from System properties; see startSingleton()
    public static void startup() {
        try {
            // A RemoteException from exporting the new object is printed and startup returns
            // without running startSingleton.
            singleton = new Dispatcher();
            singleton.startSingleton();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private synchronized void startSingleton() {
        log("Dispatcher singleton creation starts");

        log4jConfigString = QueryProcessor.readLog4jConfig();

        dispatcherSystemProperties = System.getProperties();

        passkey = System.getProperty(PASSKEY, PASSKEY_DEFAULT);

        String portStr = System.getProperty(RMIPORT, RMIPORT_DEFAULT);

        ipFilter = new ArrayList();
        String ips = System.getProperty(IPFILTER);
        if (ips != null) {
            // Comma and space both delimit, so "a, b c" yields the three entries a, b and c; an
            // unset property leaves the list empty, and an empty list admits every host.
            StringTokenizer stok = new StringTokenizer(ips, ", ");
            while (stok.hasMoreTokens()) {
                String nextTok = stok.nextToken();
                ipFilter.add(nextTok);
            }
        }

        useInternalQP = ODCSConfig.USE_INTERNAL_QP;

        // A port that is not a number throws NumberFormatException here, before any processor is
        // registered.
        int port = Integer.parseInt(portStr);

        QueryProcessor localProcessor = QueryProcessor.getInstance();
        localProcessor.setDispatcher(this);

        // The in-memory processor goes through the same register path as remote ones, with the
        // dispatcher's own passkey, so the password check passes.
        ProcessorInfo pi = new ProcessorInfo(localProcessor, -1);

        String threadStr = System.getProperty("odcs.queryprocessor.maxthreads", "" + QueryProcessor.MAXTHREADS_DEFAULT);
        pi.setMaxThreads(Integer.parseInt(threadStr));

        pi.setColocated(true);
        register(pi, passkey);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // so Dispatcher can be accessed by others over rmi
        try {
            // getRegistry only builds a stub, so a missing registry shows up as a RemoteException
            // from rebind, and the catch then creates a registry on the same port.
            registry = LocateRegistry.getRegistry(port);
            registry.rebind(RMINAME, this);
        } catch (RemoteException e) {
            try {
                registry = LocateRegistry.createRegistry(port);
                registry.rebind(RMINAME, this);
            } // end try to create rmi registry
            catch (RemoteException e2) {
                System.err.println("Can neither use existing nor create new rmi registry");
                throw new RuntimeException(e2);
            } // end catch
        } // end catch ( access rmi registry )
        log("Dispatcher singleton created and in-memory QP ready");
    }

    void setRegistry(Registry registry) {
        this.registry = registry;
    } // end setRegistry(java.rmi.registry.Registry)

    private void removeAllProcessors() {
        while (processors.length > 0) {
            // Always removes the last entry; each removal shrinks the array by one, so the loop
            // ends when it is empty.
            removeProcessor(processors[processors.length - 1]);
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void releaseAllMemory() {
        processors = null;
        passkey = null;
        ipFilter = null;
        registry = null;
        internalMutex = null;
        externalMutex = null;
        currentMutex = null;
        queue = null;
        ds = null;
    }

    public static void shutdown() {
        singleton.removeAllProcessors();
        // The registry reference is taken before releaseAllMemory clears the field, because the
        // unbind below still needs it.
        Registry r = singleton.registry;
        singleton.releaseAllMemory();
        try {
            r.unbind(RMINAME);
        } catch (AccessException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NotBoundException e) {
            e.printStackTrace();
        } finally {
            // The singleton is cleared whether or not the unbind succeeded.
            singleton = null;
            System.gc();
        }
        return;
    } // end shutdown()

    public static DispatchStats getDispatchStats() {
        // Callers get a copy made under the stats lock, not the live object.
        return (DispatchStats) singleton.ds.clone();
    }

    // synchronize successive calls in case getProcessorInfoList is called by two threads
    // at the same time with a removal request from 1
    // and a get request from the other
    public static ProcessorInfo[] getProcessorInfoList() {
        ProcessorInfo[] piv2;
        // Locks the same monitor as register and removeProcessor, so the length and the entries
        // come from one array; each entry is cloned so callers cannot change the live ones.
        synchronized (singleton) {
            piv2 = new ProcessorInfo[singleton.processors.length];
            for (int i = 0; i < singleton.processors.length; i++) {
                ProcessorInfo pi = singleton.processors[i];
                piv2[i] = (ProcessorInfo) pi.clone();
            }
        }
        return piv2;
    } // end getProcessorInfoList()

    private Dispatcher() throws RemoteException {
        super();
    }

    private void validateQueryProcessorPassword(String localPassword, String remotePassword) {
        // Exact string comparison; a null remote passkey fails the check.
        if (localPassword.equals(remotePassword))
            return;
        throw new RuntimeException("Attempted attach by Query Processor with invalid password");
    }

    private void validateQueryProcessorIPAddress(Collection validIPAddresses, String remoteIPAddress) {
        // assume local host is ok
        if (remoteIPAddress.equals("localhost"))
            return;

        // if empty, return true by default
        if (validIPAddresses.size() == 0)
            return;

        // otherwise look for ip address in the list
        Iterator iter = validIPAddresses.iterator();
        // Uses exact string equality against the client host string, so a host name and a numeric
        // address for the same machine do not match each other.
        while (iter.hasNext()) {
            String legitAddress = (String) iter.next();
            if (legitAddress.equals(remoteIPAddress))
                return;
        } // end while

        // if not found, throw security exception
        throw new RuntimeException("Attempted attach by Query Processor with IP address not in allowed set");
    } // end validateQueryProcessorIPAddress(java.util.Collection, java.lang.String)

    // The dispatcher creates an instance of QueryProcessor and registers it so there
    // is always something available to fulfill query requests.
    // The ProcessorInfo parameter can be either the in-memory instance or
    // a QP that runs in its own jvm
    public synchronized ProcessorInfo register(ProcessorInfo pi, String qpPasskey) {
        // check password
        validateQueryProcessorPassword(passkey, qpPasskey);

        // check Query Processor's host IP address
        boolean isLocalHostQP = false;
        // Stays "localhost" when register is not called over RMI, because getClientHost then
        // throws ServerNotActiveException; this is how the in-memory processor passes the IP
        // filter.
        String qpHost = "localhost";
        try {
            qpHost = RemoteServer.getClientHost();
            // only set this if it hasn't been set already
            if (ProcessorRequest.LOCAL_HOST_QP == -1) {
                // Only the first remote processor found on this machine is marked, since
                // LOCAL_HOST_QP must still be -1; a failed host lookup leaves it unmarked.
                if (qpHost.equals("localhost") || InetAddress.getLocalHost().equals(InetAddress.getByName(qpHost))) {
                    isLocalHostQP = true;
                }
            }
        } catch (ServerNotActiveException snae) {
            // this is in-memory
        } catch (UnknownHostException e) {
        }
        validateQueryProcessorIPAddress(ipFilter, qpHost);

        // A processor whose guid is already listed is returned as passed in, without new threads
        // or a new guid.
        ProcessorInfo pi2 = null;
        // using guid allows an existing QP to be passed *back* in while preserving its guid
        for (int i = 0; i < processors.length; i++) {
            if (processors[i].getGuid() == pi.getGuid())
                pi2 = pi;
        } // end for
        if (pi2 != null)
            return pi2;

        pi.setLocalQueue(new SubQueryQueue());

        // Guids count up from 0 and are never reused, even after a removal.
        pi.setGuid(processorGuid++);
        pi.setDispatcherSystemProperties(dispatcherSystemProperties);
        pi.setLog4jConfigString(log4jConfigString);
        pi.refreshTransients();
        log("Registering " + pi);

        boolean internal = pi.isColocated();
        boolean disableThread = false;

        // mark this QP as the local QP
        if (isLocalHostQP && !internal) {
            // The marked processor's threads are created disabled.
            ProcessorRequest.LOCAL_HOST_QP = pi.getGuid();
            log("Setting Show Contributing Facts QP to " + pi);
            disableThread = true;
        }

        // Threads of colocated processors wait on internalMutex and all others on externalMutex;
        // currentMutex follows the newest processor.
        Object mutex = internal ? internalMutex : externalMutex;
        currentMutex = mutex;
        ProcessorThread[] ptv = new ProcessorThread[pi.getMaxThreads()];
        for (int i = 0; i < pi.getMaxThreads(); i++) {
            ptv[i] = new ProcessorThread(this, pi, mutex, queue, i);
            ptv[i].setDisabled(disableThread);
        }
        pi.setProcessorThread(ptv);
        // The threads are started after pi holds them but before pi is added to processors.
        for (int i = 0; i < pi.getMaxThreads(); i++) {
            Thread t = new Thread(ptv[i]);
            t.start();
        }
        ProcessorInfo[] piNew = new ProcessorInfo[processors.length + 1];
        System.arraycopy(processors, 0, piNew, 0, processors.length);
        piNew[piNew.length - 1] = pi;
        processors = piNew;
        // Adding a remote processor disables the colocated threads unless useInternalQP is set,
        // while adding a colocated one enables them.
        if (!internal) {
            pi.listenForDeath(this);
            setInternalThreadsDisabled(!useInternalQP);
        } else
            setInternalThreadsDisabled(false);
        return pi;
    }

    synchronized void removeProcessor(ProcessorInfo pi) {
        removeProcessor(pi.getGuid());
    }

    synchronized void removeProcessor(int piGuid) {
        int index = -1;
        // Stops at the first match; an unknown guid is logged and ignored, which also covers two
        // threads removing the same processor.
        for (int i = 0; index == -1 && i < processors.length; i++) {
            if (processors[i].getGuid() == piGuid) {
                index = i;
            }
        }
        if (index == -1) {
            log("Processor " + piGuid + " already shut down by another thread");
            return;
        }

        ProcessorInfo pi = processors[index];
        log("Removing processor " + pi + " from thread pool");
        ProcessorThread[] pt = pi.getProcessorThread();
        for (int j = 0; j < pt.length; j++) {
            // The threads are only flagged here; they are woken later by
            // setInternalThreadsDisabled, which ends with notifyThreads.
            pt[j].setShutdown(true);
        }
        ProcessorInfo[] piNew = new ProcessorInfo[processors.length - 1];
        int cnt = 0;
        for (int i = 0; i < processors.length; i++) {
            if (i != index)
                piNew[cnt++] = processors[i];
        } // end for
        processors = piNew;
        if (!pi.isColocated()) {
            // stop listening for death since the processor is deliberately shutdown
            pi.stopListeningForDeath();
        }
        int externalProcessorCount = 0;
        for (int i = 0; i < processors.length; i++) {
            if (!processors[i].isColocated())
                externalProcessorCount++;
        }
        log("external processors left=" + externalProcessorCount);
        // Same rule as register: with no remote processor left, the colocated threads are enabled
        // and untargeted work notifies internalMutex; otherwise work notifies externalMutex and
        // colocated threads stay disabled unless useInternalQP is set.
        if (externalProcessorCount < 1) {
            currentMutex = internalMutex;
            setInternalThreadsDisabled(false);
        } else {
            currentMutex = externalMutex;
            setInternalThreadsDisabled(!useInternalQP);
        } // end statements and-or else (externalProcessorCount < 1)

        if (!pi.isColocated()) {
            pi.setDead(true);
            // Try to shutdown the processor and ignore any remote exception,
            // since all its threads have already been told to stop
            try {
                // By this point the processor is out of the list and its threads are flagged, so a
                // failing remote call leaves the dispatcher's state unchanged.
                pi.processor.shutdown();
            } catch (RemoteException e) {
                log("Ignoring remote exception during shutdown");
            }
        }
    } // end removeProcessor(int)

    private void setInternalThreadsDisabled(boolean disabled) {
        log("Signal internal threads that disabled=" + disabled);
        for (int i = 0; i < processors.length; i++) {
            ProcessorInfo pi = processors[i];
            // Only colocated processors are touched; the flags of remote processors' threads stay
            // as they are.
            if (pi.isColocated()) {
                ProcessorThread[] pt = pi.getProcessorThread();
                for (int j = 0; j < pt.length; j++) {
                    pt[j].setDisabled(disabled);
                }
            }
        } // end for

        notifyThreads();
    } // end setInternalThreadsDisabled(boolean)

    void notifyThreads() {
        // Wakes every thread waiting on either monitor, after flags or queues have changed.
        synchronized (internalMutex) {
            internalMutex.notifyAll();
        } // end synchronized ( internal )
        synchronized (externalMutex) {
            externalMutex.notifyAll();
        } // end synchronized ( external )
    } // end notifyThreads(

    public static ProcessorResponse[] query(SecurityContext user, ProcessorData data, ProcessorRequest[] parmVec) {
        return singleton.farmOutQuery(user, data, parmVec);
    }

    public static void remove(int qpid) {
        singleton.removeProcessor(qpid);
    }

    private ProcessorResponse[] farmOutQuery(SecurityContext user, ProcessorData data, ProcessorRequest[] parms) {
        // The subqueries are already queued and threads woken before the query is registered in
        // the stats, so workers can finish first. waitForCompletion returns only after all have
        // reported, and then the timings are folded into the stats.
        DispatchedQuery dq = addSubqueries(user, data, parms);
        ds.enqueueDispatchedQuery(dq);
        dq.waitForCompletion();
        ds.dequeueDispatchedQuery(dq);
        return dq.getReturnValues();
    }

    private ProcessorInfo targetQP(Object request) {
        if (!(request instanceof ProcessorRequest)) {
            return null;
        }
        ProcessorRequest pr = (ProcessorRequest) request;
        int qpid = pr.getQueryProcessorId();
        // A qpid of -1, like a request that is not a ProcessorRequest, sends the subquery to the
        // shared queue.
        if (qpid == -1) {
            // untargeted
            return null;
        }
        // Zero maps to whatever processor is first in the array at the time of the call.
        if (qpid == 0) {
            // 0 => first registered processor
            return processors[0];
        }
        for (int i = 0; i < processors.length; i++) {
            if (qpid == processors[i].getGuid()) {
                return processors[i];
            }
        }
        // sq is targeted, but no longer exists in ProcessorInfo list,
        // so fall through to normal queue logic
        return null;
    }

    private synchronized DispatchedQuery addSubqueries(SecurityContext user, ProcessorData data,
            ProcessorRequest[] parms) {
        // A deferred clear is retried before the new query raises any counts; if data is still in
        // use, delcache sets the flag again.
        if (deferredClear) {
            deferredClear = false;
            delcache();
        }
        // groupId is basically guid for this query!!!!
        DispatchedQuery dq = new DispatchedQuery();
        dq.queryGuid = new Long(++groupId);
        int n = parms.length;
        dq.returnValues = new ProcessorResponse[n];
        dq.subQueries = new SubQuery[n];
        dq.dataMap = dataStripper.referenceMap(data);
        dq.vduc = vduc;
        // Raising the usage counts before any subquery is queued means a delcache arriving
        // meanwhile is deferred rather than clearing data this query needs.
        dq.increaseReference();

        for (int i = 0; i < n; i++) {
            SubQuery sq = new SubQuery();
            sq.security = user;
            sq.request = parms[i];
            sq.data = data;
            sq.dispatchedQuery = dq;
            // The guid is the index i, which DispatchedQuery.complete uses to place the result.
            sq.guid = new Long(i);
            dq.subQueries[i] = sq;
            ProcessorInfo pi = targetQP(sq.request);
            if (pi != null) {
                log("adding " + sq + " to queue for qp#" + pi.getGuid());
                pi.getLocalQueue().addLast(sq);

                boolean internal = pi.isColocated();
                // For a colocated target one internal thread is woken; for a remote target every
                // thread on externalMutex is woken, since that monitor is shared by all remote
                // processors.
                if (internal) {
                    synchronized (internalMutex) {
                        internalMutex.notify();
                    }
                } else {
                    synchronized (externalMutex) {
                        externalMutex.notifyAll();
                    }
                }
            } // end if ( pi != null )
            else {
                log("adding " + sq + " to untargeted queue");
                queue.addLast(sq);
                synchronized (currentMutex) {
                    currentMutex.notifyAll();
                }
                // When untargeted work went to the external monitor and useInternalQP is set, one
                // colocated thread is also woken so the in-memory processor can take part.
                if (currentMutex != internalMutex && useInternalQP) {
                    synchronized (internalMutex) {
                        internalMutex.notify();
                    }
                } // end if ( currentMutex != internalMutex )
            } // end if ( pi != null ) else
        }
        return dq;
    }

    void log(String s) {
        // The message is passed to the logger only when debug logging is enabled.
        if (logger.isDebugEnabled()) {
            logger.debug(s);
        }
    }

    // intentionally empty
    public void ping() {

    }

    public void completedQuery(Object guid, Object ret) throws RemoteException {
        // asynchronous callbacks are not supported by the dispatcher
        throw new RuntimeException("Invalid asynchronous callback");
    }

    public void block() {
        // blocks the calling thread indefinitely
        Object o = new Object();
        // The lock object is local, so nothing else can notify it; only an interrupt ends the
        // wait, and the method then returns.
        synchronized (o) {
            try {
                o.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    } // end block()

    public void clearStats() {
        ds.clearStats();
    } // end clearStats()

    public static Dispatcher getDispatcher() {
        return singleton;
    }

    VersionDataUsageCount vduc() {
        return vduc;
    }

    public synchronized void delcache(Collection ids) {
        // Forwarded to every processor at once, without checking for data in use.
        for (int i = 0; i < processors.length; i++) {
            processors[i].delcache(ids);
        } // end for
    } // end delcache(java.util.Collection)

    public synchronized void delcache() {
        // While any query holds usage counts the clear is only flagged, and addSubqueries retries
        // it when the next query starts.
        if (!vduc.empty()) {
            deferredClear = true;
        } else {
            for (int i = 0; i < processors.length; i++) {
                processors[i].delcache();
            } // end for
        } // end if (have queriesRunning) else
    } // end delcache()

    public synchronized void delcache(int piGuid) {
        int index = -1;
        for (int i = 0; index == -1 && i < processors.length; i++) {
            if (processors[i].getGuid() == piGuid) {
                index = i;
            }
        }
        // An unknown guid is ignored.
        if (index == -1) {
            return;
        }

        processors[index].delcache();
    } // end delcache(int)

    public boolean isUseInternalQP() {
        return useInternalQP;
    } // end isUseInternalQP()

    public void setUseInternalQP(boolean useInternalQP) {
        this.useInternalQP = useInternalQP;

        int externalProcessorCount = 0;
        for (int i = 0; i < processors.length; i++) {
            if (!processors[i].isColocated())
                externalProcessorCount++;
        }
        // Applies the same rule as removeProcessor, so with no remote processor the flag does not
        // disable the colocated threads.
        if (externalProcessorCount < 1)
            setInternalThreadsDisabled(false);
        else
            setInternalThreadsDisabled(!useInternalQP);
        if (useInternalQP) {
            synchronized (internalMutex) {
                internalMutex.notify();
            }
        }
        notifyThreads();
    } // end setUseInternalQP(boolean)

}

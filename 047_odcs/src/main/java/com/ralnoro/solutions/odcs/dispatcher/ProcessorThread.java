package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.datasynch.CompressedFactListId;
import com.ralnoro.solutions.odcs.datasynch.StrippedData;
import com.ralnoro.solutions.odcs.datasynch.VersionDataUsageCount;
import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.ProcessorResponse;
import com.ralnoro.solutions.odcs.processor.QueryData;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class ProcessorThread implements Runnable {
    private static final Logger logger = Logger.getLogger(ProcessorThread.class);
    private Object mutex;
    private Dispatcher dispatcher;
    private ProcessorInfo pi;
    private boolean shutdown;
    private SubQueryQueue queue;
    private int cpuid;
    private boolean disabled;

    public ProcessorThread(Dispatcher dispatcher, ProcessorInfo pi, Object mutex, SubQueryQueue queue, int cpuid) {
        this.dispatcher = dispatcher;
        this.pi = pi;
        this.mutex = mutex;
        this.queue = queue;
        this.cpuid = cpuid;
    }

    public void setShutdown(boolean b) {
        shutdown = b;
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    private void waitForSignal() {
        synchronized (mutex) {
            // wait with a timeout so the queues are polled again even without a notification
            try {
                // The 5-second timeout bounds how long a missed notify can leave queued work idle;
                // an interrupt ends the run loop.
                mutex.wait(5000);
            } catch (InterruptedException e) {
                logger.debug("waitForSignal() interrupted", e);
                shutdown = true;
            }
        }
    }

    /**
     * check for continued successful contact with the RemoteQP
     *
     * @return true if the remote QP is dead
     */
    boolean deadProcessor() {
        if (pi.isColocated()) {
            return false;
        } else {
            // A processor once marked dead is not pinged again.
            if (pi.isDead()) {
                return true;
            } else {
                try {
                    pi.processor.ping();
                    return false;
                } catch (RemoteException e) {
                    pi.setDead(true);
                    return true;
                }
            }
        }
    }

    SubQuery getNextSubQuery() {
        SubQuery sq = null;
        // targeted subqueries first:
        if ((sq = pi.getLocalQueue().getFirst()) == null) {
            // then the dispatcher's shared queue:
            sq = queue.getFirst();
        }
        return sq;
    }

    boolean containsAllKeys(Set whatItHas, Set whatItNeeds) {
        Iterator needsIter = whatItNeeds.iterator();
        while (needsIter.hasNext()) {
            Object needsKey = needsIter.next();
            // A missing key is still accepted when a returned CompressedFactListId supersedes it;
            // any other key type has no such fallback.
            if (!whatItHas.contains(needsKey)) {
                // OK, here in the resynch case, there may be one or more keys in whatItNeeds that are
                // not in whatItHas. We have to check "whatItHas" to see if it contains *newer* versions for the
                // corresponding key. If yes, we're okay! If no, then we've got problem.
                boolean found = false;
                if (needsKey instanceof CompressedFactListId) {
                    Iterator hasIter = whatItHas.iterator();
                    while (hasIter.hasNext() && !found) {
                        Object hasKey = hasIter.next();
                        if (hasKey instanceof CompressedFactListId) {
                            CompressedFactListId needsFactListId = (CompressedFactListId) needsKey;
                            CompressedFactListId hasFactListId = (CompressedFactListId) hasKey;
                            if (needsFactListId.isSupercededBy(hasFactListId)) {
                                found = true;
                            }
                        }
                    }
                }
                if (!found) {
                    if (logger.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder(1024 * 2);
                        sb.append("Failed to find key: ");
                        sb.append(needsKey.toString());
                        sb.append("; whatItNeeds: ");
                        boolean first = true;
                        Iterator needsLoggingIter = whatItNeeds.iterator();
                        while (needsLoggingIter.hasNext()) {
                            Object o = needsLoggingIter.next();
                            if (!first) {
                                sb.append(",");
                            } else {
                                first = false;
                            }
                            sb.append(o.toString());
                        }
                        sb.append("; whatItHas: ");
                        first = true;
                        Iterator hasLoggingIter = whatItHas.iterator();
                        while (hasLoggingIter.hasNext()) {
                            Object o = hasLoggingIter.next();
                            if (!first) {
                                sb.append(",");
                            } else {
                                first = false;
                            }
                            sb.append(o.toString());
                        }
                        sb.append("; processorInfo: " + pi.toString() + ". ");
                        sb.append("This will likely force a full push of all state to the remote QP.");
                        logger.debug(sb.toString());
                    }
                }
                // The method returns on the first key that cannot be matched, so one unresolved
                // key makes the whole check false; an empty whatItNeeds is always true.
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * this code is executed in a separate thread for each CPU of a processor.
     */
    @Override
    public void run() {
        while (!shutdown) {
            SubQuery sq = null;
            // check targeted subqueries first:
            if ((sq = pi.getLocalQueue().getFirst()) == null) {
                // A disabled thread still serves its processor's targeted queue but takes nothing
                // from the shared queue.
                if (disabled || (sq = queue.getFirst()) == null) {
                    waitForSignal();
                    continue;
                }
            }
            if (sq == null) {
                continue;
            }
            runImpl(sq);
        }
        dispatcher.log(this + " runner thread terminating");
    }

    public void runImpl(SubQuery sq) {
        sq.attach(pi);
        pi.touch();
        boolean failover = false;
        ProcessorResponse response = null;
        try {
            pi.incrementThreads();
            sq.startData();
            StrippedData strippedData = null;
            ProcessorData dataReference = null;
            long start1 = System.currentTimeMillis();
            synchronized (pi) {
                sq.dispatchedQuery.vduc = pi.vduc();
                sq.dispatchedQuery.increaseReference();
                // Data is stripped and pushed while holding the ProcessorInfo monitor, so two CPU
                // threads of one processor never interleave updates of the remote key state; the
                // stripper's view and the remote cache change together.
                strippedData = pi.dataStripper().strip(sq, pi);
                Map dataCacheUpdateMap = strippedData.getMapForDataCache();
                VersionDataUsageCount vduc = new VersionDataUsageCount(sq.dispatchedQuery.vduc);

                dataReference = strippedData.getStrippedQueryData();
                Set newKeys = pi.processor.update(dataCacheUpdateMap, vduc);
                // Here we have a choice: 1) validate the returned vdvps as matching the vdvps that
                // we compressed, or 2) merely, and more conveniently, check to make sure that all of
                // the keys were actually used.
                Map allData = sq.dispatchedQuery.dataMap;
                // If the remote side reports a key set missing any key the query needs, and no
                // returned key supersedes it, the whole data map is sent again instead of the
                // stripped delta.
                if (!containsAllKeys(newKeys, allData.keySet())) {
                    long t0 = System.currentTimeMillis();

                    newKeys = pi.processor.update(allData, new VersionDataUsageCount(sq.dispatchedQuery.vduc));

                    long t1 = System.currentTimeMillis();
                    logger.debug("local and remote key expectations differed, full resynchronization required " + (t1 - t0) + " msecs");
                }
                // The stripper is told which keys the remote side now holds, so the next strip for
                // this processor sends only what is still missing.
                pi.dataStripper().updateRemoteKeys(newKeys);
            }
            long end1 = System.currentTimeMillis();
            sq.startExecution();
            VCube cube = null;
            if (logger.isDebugEnabled()) {
                QueryData data = (QueryData) sq.getData();
                VCubeID vcube = data.getRuntime().getVCubeId();
                cube = VCubeFactory.getInstance().get(vcube);
            }

            long start2 = System.currentTimeMillis();
            response = pi.processor.execute(dataReference, sq.request, sq.guid, cpuid);
            long end2 = System.currentTimeMillis();
            if (logger.isDebugEnabled()) {
                logger.debug(new StringBuilder().append("Query timings: processor: ").append(pi.getGuid()).append(", cpuid: ").append(cpuid).append(
                        "; vcube: ").append((cube != null) ? cube.getCode() : "?").append("; update time: ").append(end1 - start1)
                        .append(" msecs").append("; execute time: ").append(end2 - start2).append(" msecs").toString());
            }
            Set s = response.getKeys();
            if (s != null && s.size() > 0) {
                pi.dataStripper().getMapSynch().addRemoteKeys(s);
            }
        } catch (RemoteException x) {
            // Only RemoteException triggers failover; any other exception is returned to the
            // dispatched query as the response.
            failover = failover(sq);
            response = new ProcessorResponse(x);
        } catch (Exception x) {
            response = new ProcessorResponse(x);
        } finally {
            // When the query was failed over it sits on the shared queue again, so completing it
            // here would report a result for a query that is still pending.
            if (!failover) {
                dispatcher.log("completed " + sq + " in " + this);
                sq.dispatchedQuery.complete(sq.guid, response);
            }
            // The counters are adjusted in finally so they stay balanced even when the execution
            // throws.
            pi.decrementThreads();
            pi.incrementQueriesProcessed();
        }
    }

    @Override
    public String toString() {
        return "cpu#" + cpuid + "," + "d=" + disabled + " on " + pi;
    }

    /**
     * Called after a remote call to the query processor failed. First checks the "blockedCallReturned" attribute
     * in the ProcessorInfo; if that is not set, waits up to 2 seconds and checks it again, and finally pings the
     * processor. If the processor is treated as dead, this thread shuts down, the processor is removed, the query
     * and all targeted queries of the processor are put on the shared queue and the other threads are woken up.
     *
     * @param sq the query that got hung up
     * @return true if the processor was treated as dead and the query was requeued
     */
    boolean failover(SubQuery sq) {
        dispatcher.log("failover() " + sq + " in " + this);

        boolean remoteQPdied = false;

        // A returned blocked call marks the processor as dead without a ping; otherwise it waits
        // up to 2000 ms on the ProcessorInfo monitor for that flag before pinging.
        remoteQPdied = pi.blockedCallReturned;
        if (!remoteQPdied) {
            try {
                synchronized (pi) {
                    pi.wait(1000 * 2);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            remoteQPdied = pi.blockedCallReturned;
        }
        if (!remoteQPdied) {
            remoteQPdied = deadProcessor();
        }

        if (remoteQPdied) {
            // dead
            shutdown = true;
            // Status and the times are reset so the requeued query runs as if it were never
            // dispatched.
            sq.status = 0;
            sq.setStartTime(-1);
            sq.setFinishTime(-1);
            sq.setDataTime(-1);

            dispatcher.log("Failover " + sq + " to another node");
            dispatcher.removeProcessor(pi);
            queue.addFirst(sq); // put at the front so the query is not delayed any longer than necessary
            SubQuery q = null;
            while ((q = pi.getLocalQueue().getFirst()) != null) {
                // move the targeted queries of the dead processor to the shared queue
                dispatcher.log("Failover targeted query " + q + " to another node");
                queue.addLast(q);
            }
            // now wake up all of the ProcessorThreads
            dispatcher.notifyThreads();
        }
        return remoteQPdied;
    }
}

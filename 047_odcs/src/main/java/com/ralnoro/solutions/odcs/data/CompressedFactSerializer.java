/*
 * Persists each fact set's CompressedFactList as a binary file in a "facts" data directory. Writes
 * go through a single-threaded executor and reads happen on the caller's thread, both under a
 * per-fact-set lock. A fact set may have a .bin file (last good write), a .tmp file (write in
 * progress) and a .bad marker; the .bad marker and an in-memory set of bad ids make readers ignore
 * the cache. put queues a clone, and the worker merges all queued updates for that id, writes only
 * the newest through the temp file, while get prefers a queued version over the file. A clean.txt
 * marker left by an orderly shutdown decides at the next construction whether existing .bin files
 * are kept, and with fact serialization disabled get returns null while put, remove, clear and
 * startup cleanup skip all file work.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public final class CompressedFactSerializer
{
    private static final Logger logger = Logger.getLogger(CompressedFactSerializer.class);
    
    /**
     * File suffixes for the artifacts of a fact set, for example 42.bin, 42.bad and 42.tmp;
     * startup cleanup only recognizes a file whose name before the first dot parses as an integer
     * id.
     */
    private static final String GOOD_CACHE = ".bin";
    private static final String BAD_CACHE = ".bad";
    private static final String TEMP_CACHE = ".tmp";
    
    // the clean startup marker file ensures that any untrusted fact
    // sets will be cleaned up ahead of server startup
    private static final String CLEAN_STARTUP_MARKER_FILE = "clean.txt";

    /**
     * A queued write of one fact set, carried out by execute on the worker thread. Equality and
     * hash use only the fact set id, so a probe built with null facts, as in clearFactSet, matches
     * any queued update for that id.
     */
    private final class PendingCacheUpdate implements Runnable
    {
        final FactSetID factSetId;
        final CompressedFactList facts;
        /**
         * Set at construction and used only for the queue-delay figures in debug logs.
         */
        final long createTime;
        
        PendingCacheUpdate(FactSetID factSetId, CompressedFactList facts)
        {
            this.createTime = System.currentTimeMillis();
            this.factSetId = factSetId;
            this.facts = facts;
        }
        
        public void run()
        {
            execute(this);
        }
        
        public long getElapsedTime()
        {
            return System.currentTimeMillis() - createTime;
        }

        public int hashCode()
        {
            return factSetId.intValue();
        }
        
        public boolean equals(Object o)
        {
            if (o != null && o instanceof PendingCacheUpdate) {
                return factSetId.equals(((PendingCacheUpdate)o).factSetId);
            }
            else {
                return false;
            }
        }
        
    }
    
    public static final File DIR = new File(ODCSConfig.getDataDirectory(), "facts");
    
    /**
     * Must stay declared after DIR: static fields initialize in textual order and the constructor
     * reads DIR, which would still be null if this came first.
     */
    private static final CompressedFactSerializer singleton = new CompressedFactSerializer();

    /**
     * One lock per fact set id, created on demand by getLock and never removed; reads, queued
     * writes and cache deletions for an id take it.
     */
    private final Map<FactSetID, ReentrantLock> mutexes = new ConcurrentHashMap<FactSetID, ReentrantLock>();
    /**
     * Ids whose cache get must ignore; filled by markCacheUntrusted and emptied by
     * markCacheTrusted. It is held only in memory, so after a restart the .bad files are handled
     * by startup cleanup instead.
     */
    private final Set<FactSetID> badFactSets = Collections.synchronizedSet(new HashSet<FactSetID>());
    
    /**
     * Kept as a field because getLatest walks and prunes this queue directly to find pending
     * versions of a fact set.
     */
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    
    /**
     * One worker thread, so queued writes run one at a time in submission order; with an unbounded
     * queue, execute rejects tasks only after shutdown.
     */
    private ThreadPoolExecutor executor = 
        new ThreadPoolExecutor(1,  // core pool size
                               1,  // maximum pool size (same as core)
                               0,
                               TimeUnit.MILLISECONDS,
                               queue);
    
    public final static CompressedFactSerializer getInstance()
    { return singleton; }
    
    private CompressedFactSerializer()
    {
        // The directory must exist before cleanup lists it, since listFiles returns null for a
        // missing directory.
        IOUtil.mkdirs(DIR);
        cleanCacheOnStartup(DIR, false); 
    }
    
    /**
     * Reports whether the previous run shut down cleanly and consumes the marker at once, so a
     * crash during this run leaves no marker and the next start is treated as untrusted. If the
     * marker cannot be deleted, startup is aborted, because otherwise the marker would remain and
     * vouch for caches written later.
     */
    private boolean isCleanStartup()
    {
        File f = new File(DIR, CLEAN_STARTUP_MARKER_FILE);
        boolean isClean = f.exists();
        if (isClean && !f.delete()) {
            throw new RuntimeException("cannot delete cache marker file " + f.getPath() + ", please remove it manually and restart");
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("system restart state is " + (isClean ? "trusted" : "untrusted"));
        }
        
        return isClean;
    }
    
    /**
     * Called only from shutdown after the executor drained in time; if creating the file fails, no
     * marker is left and the next start is untrusted.
     */
    private void setCleanStartup()
    {
        File f = new File(DIR, CLEAN_STARTUP_MARKER_FILE);
        f.delete();
        try {
            f.createNewFile();
            logger.debug("system marked for trusted (clean) restart");
        } catch (IOException e) {
            f.delete();
        }
    }
    
    private void setDirtyStartup()
    {
        File f = new File(DIR, CLEAN_STARTUP_MARKER_FILE);
        if (!f.delete()) {
            logger.error("cannot delete cache marker file " + f.getPath() + ", please remove it manually prior to restart");
        }
        else {
            logger.debug("system marked for untrusted (dirty) restart");
        }
    }
    
    /**
     * Collects suspect ids from file names, then deletes all three artifacts of each under its
     * lock. .bad and .tmp files are always suspect, and .bin files are suspect when the last
     * shutdown was not clean or the configuration asks for a full clean. Example: with 7.bin and
     * 9.tmp present, a start after a crash clears both 7 and 9, while a start after a clean
     * shutdown clears only 9. An id whose files cannot be deleted is marked untrusted, so get
     * ignores it for this run.
     */
    private void cleanCacheOnStartup(File dir, boolean cleanAll)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION)
        {
        	boolean isCleanStartup = isCleanStartup();            
            HashSet<FactSetID> suspect = new HashSet<FactSetID>();
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String s = files[i].getName();
                
                // first, crawl for any bad or temp(interrupted) caches
                if (s.endsWith(BAD_CACHE) || s.endsWith(TEMP_CACHE)) {
                    FactSetID fsId = getFactSetID(s);
                    if (fsId != null) {
                        suspect.add(fsId);
                    }
                }
                
                // if untrusted restart or config says to clean up
                // all binary caches, then clean up where we find
                else if (!isCleanStartup || ODCSConfig.CLEAN_BIN_FILE_CACHE_ON_STARTUP)
                {
                    if (s.endsWith(GOOD_CACHE)) {
                        FactSetID fsId = getFactSetID(s);
                        if (fsId != null) {
                            suspect.add(fsId);
                        }
                    }                   
                }
            }
            
            Iterator<FactSetID> iter = suspect.iterator();
            while(iter.hasNext()) {
                FactSetID fsid = iter.next();
                if (deleteAllCachesArtifactsLocked(fsid)) {
                    iter.remove();
                    if (logger.isInfoEnabled()) {
                        logger.info("clearing fact set " + fsid + " [cause: " + (ODCSConfig.CLEAN_BIN_FILE_CACHE_ON_STARTUP ? "startup configuration" : "untrusted") + "]");
                    }
                }
                else {
                    logger.warn("cache file cleanup failed for fact set " + fsid);
                    markCacheUntrusted(fsid);
                }
            }
        }
    }

    /**
     * Synchronized so that two threads asking for a new id cannot each create and install a
     * different lock for it.
     */
    private synchronized ReentrantLock getLock(FactSetID fsid)
    {
        ReentrantLock lock = mutexes.get(fsid);
        if (lock == null) {
            lock = new ReentrantLock();
            mutexes.put(fsid, lock);
        }
        return lock;
    }
    
    private void logLock(String action, ReentrantLock lock)
    {
        if (logger.isDebugEnabled()) {
            String thread = Thread.currentThread().getName();
            long id = Thread.currentThread().getId();
            String msg = "thread " + thread + " [" + id + "] " + action + " " + lock.toString();
            logger.debug(msg);
        }
    }
    
    /**
     * Waits interruptibly; every caller catches the InterruptedException and still calls unlock in
     * its finally block.
     */
    private void lock(FactSetID fsid)
        throws InterruptedException
    {
        ReentrantLock lock = getLock(fsid);
        logLock("wants", lock);
        lock.lockInterruptibly();
        logLock("locked", lock);
    }
    
    /**
     * Tolerates a lock that was never acquired, which happens when lock was interrupted while
     * waiting and the caller's finally block still runs.
     */
    private void unlock(FactSetID fsid)
    {
        ReentrantLock lock = getLock(fsid);
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
            logLock("unlocked", lock);
        }
        else {
            logLock("doesn't hold lock", lock);
        }
    }
    
    /**
     * Guard for writeBinFile and readBinFile, which rely on the caller already holding the fact
     * set's lock.
     */
    private void checkLock(FactSetID fsid)
    {
        ReentrantLock lock = getLock(fsid);
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("lock " + fsid + " not held as expected");
        }
    }
    
    /**
     * executor.shutdown lets already queued writes finish but accepts no new ones. The clean
     * marker is written only if they all finish within the configured wait; a timeout or an
     * interrupt marks the restart untrusted.
     */
    public void shutdown()
    {
        logger.info("shutdown initiated, waiting for any pending fact set writes to complete");
        executor.shutdown();
        boolean retval = false;
        try {
            retval = executor.awaitTermination(ODCSConfig.MAXIMUM_CFS_SHUTDOWN_WAIT_TIME_SECS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            retval = false;
        }
        if (retval) {
            setCleanStartup();
        }
        else {
            setDirtyStartup();
        }
        logger.info("shutdown complete");
    }
    
    /**
     * Parses the digits before the first dot: "42.bin" gives id 42, while "clean.txt" or a name
     * without a dot gives null.
     */
    private FactSetID getFactSetID(String filename)
    {
        FactSetID fsId = null;
        int dot = filename.indexOf(".");
        if (dot != -1) {
            try {
                fsId = new FactSetID(Integer.parseInt(filename.substring(0, dot)));
            } catch (NumberFormatException nfe) {
                fsId = null;
            }
        }
        return fsId;
    }
    
    /**
     * Returns true when the file is absent afterwards, including when it never existed or
     * serialization is disabled; returns false only when delete fails or throws.
     */
    private boolean deleteCacheArtifactIfExists(FactSetID fsid, String extension)
    {
        boolean retval = true;
        
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            try {
                File f = new File(DIR, fsid.getId() + extension);
                if (f.exists() && !f.delete()) {
                    retval = false;
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                retval = false;
            }
            if (!retval) {
                logger.error("unable to remove cache artifact " + fsid + extension);
            }
        }
        
        return retval;
    }
    
    /**
     * Replaces any existing file with a new empty one; only the file's existence serves as the
     * marker.
     */
    private boolean createCacheArtifact(FactSetID fsid, String extension)
    {      
        boolean retval = false;
        
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            try {
                File f = new File(DIR, fsid.getId() + extension);
                
                // make sure that any old one is deleted prior to creating a new one just to be safe
                if (f.exists()) {
                    f.delete();
                }
                
                retval = f.createNewFile();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                retval = false;
            }
            if (!retval) {
                logger.error("unable to create cache artifact " + fsid + extension);
            }
        }
        else {
            // if serialization disabled, then treat as success
            retval = true;
        }

        return retval;
    }
    
    private boolean deleteGoodCache(FactSetID fsid)
    {
        return deleteCacheArtifactIfExists(fsid, GOOD_CACHE);
    }
    
    private boolean deleteTempCache(FactSetID fsid)
    {
        return deleteCacheArtifactIfExists(fsid, TEMP_CACHE);
    }
    
    private boolean deleteBadCache(FactSetID fsid)
    {
        return deleteCacheArtifactIfExists(fsid, BAD_CACHE);
    }

    /**
     * The short-circuit stops at the first failed deletion, so the remaining artifacts stay in
     * place and the result is false.
     */
    private boolean deleteAllCachesArtifacts(FactSetID fsid)
    {
        return deleteGoodCache(fsid) && deleteTempCache(fsid) && deleteBadCache(fsid);
    }
    
    /**
     * Lets startup cleanup and clear take each id's lock in turn; an interrupt is re-asserted on
     * the thread and reported as a failed deletion.
     */
    private boolean deleteAllCachesArtifactsLocked(FactSetID fsid)
    {
        try {
            lock(fsid);
            return deleteAllCachesArtifacts(fsid);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } finally {
            unlock(fsid);
        }
    }
    
    private File getGoodCacheFile(FactSetID fsid)
    {
        return new File(DIR, fsid.intValue() + GOOD_CACHE);
    }

    private File getTempCacheFile(FactSetID fsid)
    {
        return new File(DIR, fsid.intValue() + TEMP_CACHE);
    }
    
    /**
     * Clears both the .bad file and the in-memory flag so get reads this id's cache again.
     */
    private void markCacheTrusted(FactSetID fsid)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            if (logger.isDebugEnabled()) {
                logger.debug("marking fact set cache " + fsid + " trusted");
            }
            deleteBadCache(fsid);
            badFactSets.remove(fsid);
        }
    }

    /**
     * Removes the .bin and .tmp files and leaves a .bad marker, so get ignores the id for the rest
     * of this run and the next startup clears it; each step is attempted even if an earlier one
     * fails.
     */
    private void markCacheUntrusted(FactSetID fsid)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            if (logger.isDebugEnabled()) {
                logger.debug("marking fact set cache " + fsid + " untrusted");
            }
            deleteGoodCache(fsid);
            deleteTempCache(fsid);
            createCacheArtifact(fsid, BAD_CACHE);
            badFactSets.add(fsid);
        }
    }
    
    /**
     * Deletes the id's files and then repeats executor.remove with an id-only probe until no
     * queued write for that id remains, all while holding its lock. If a file cannot be deleted or
     * anything throws, the id is marked untrusted instead.
     */
    private void clearFactSet(FactSetID fsid)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            try {
                lock(fsid);
                if (deleteAllCachesArtifacts(fsid)) {
                    markCacheTrusted(fsid);
                    
                    // scrub pending cache for the fact set
                    int removeCount = 0;
                    PendingCacheUpdate pcu = new PendingCacheUpdate(fsid, null);
                    while(executor.remove(pcu)) {
                        removeCount++;
                    }
                    if (removeCount > 0 && logger.isDebugEnabled()) {
                        logger.debug("scrubbed " + removeCount + " previously queued fact set writes for " + fsid);
                    }
                }
                else {
                    markCacheUntrusted(fsid);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                markCacheUntrusted(fsid);
            } finally {
                unlock(fsid);
            }
        }
    }
    
    /**
     * Marks the id untrusted instead of propagating anything that escapes clearFactSet.
     */
    public void remove(FactSetID fsid, String cause)
    {
        try {
            if (logger.isInfoEnabled()) {
                logger.info("clearing fact set " + fsid + " [cause: " + cause + "]");
            }
            clearFactSet(fsid);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            markCacheUntrusted(fsid);
        }
    }
    
    /**
     * Returns null when serialization is off, the id is marked bad, the file is missing or
     * unreadable, its dim types differ from the database, or anything throws, and a throw also
     * marks the id untrusted. If any update for the id is still queued, the newest queued version
     * is returned and the file is not read at all.
     */
    public CompressedFactList get(FactSetID fsid)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            
            if (logger.isDebugEnabled()) {
                logger.debug("getting " + fsid + " from fact set cache");
            } 

            try {
                lock(fsid);
                if (badFactSets.contains(fsid)) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(fsid + " is not trusted, ignoring");
                    }
                    return null;
                }
                
                // first check pending queue, return most current version if found
                CompressedFactList latestCFL = getLatest(fsid, null, false);             
                if (latestCFL != null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(fsid + " found on pending queue");
                    }
                    // A clone is returned, so the caller never receives the object still waiting
                    // in the queue.
                    return latestCFL.quickClone();
                }
                else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("reading " + fsid + " from bin file");
                    }
                    return readBinFile(fsid);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                markCacheUntrusted(fsid);
                return null;
            } finally {
                unlock(fsid);
            }
        }
        return null;
    }

    /**
     * Returns as soon as the write is queued; the file is written later on the worker thread. The
     * queue holds a quickClone of the list, not the caller's object. A failed enqueue, for example
     * after shutdown, marks the id untrusted so the old file is not served.
     */
    public void put(FactSetID fsid, CompressedFactList cfl)
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            if (cfl == null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("ignoring put of null fact set " + fsid);
                }
                return;
            }
            
            try {
                long start = System.currentTimeMillis();
                cfl = cfl.quickClone();
                
                PendingCacheUpdate pcu = new PendingCacheUpdate(fsid, cfl);
                executor.execute(pcu);

                if (logger.isDebugEnabled()) {
                    logger.debug("asynchronous cache write queued for " + fsid + " in " + (System.currentTimeMillis() - start) + " msecs");
                }              
            } catch (Exception e) {
                logger.error("unable to put to fact set write queue " + fsid, e);
                markCacheUntrusted(fsid);
            }
        }
    }

    /**
     * Runs on the executor's worker thread. Under the fact set lock it folds in every still-queued
     * update for the same id, keeps the newest version and removes the rest from the queue, so
     * several puts lead to a single file write. Example: with versions 4 and 5 queued behind this
     * task's version 3, both are removed and only version 5 is written.
     */
    private void execute(PendingCacheUpdate task)
    {
        FactSetID fsid =  task.factSetId;
        
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("asynchronous cache write of initial " + fsid + " dequeued after " + task.getElapsedTime() + " msecs");
            }
            lock(fsid);
            CompressedFactList latestCFL = getLatest(fsid, task.facts, true);
            if (writeBinFile(fsid, latestCFL)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("asynchronous cache write successful for " + fsid);
                }
                markCacheTrusted(fsid);
            }
            else {
                logger.error("asynchronous cache write failed for " + fsid);
                markCacheUntrusted(fsid);
            }
        } catch (Exception e) {
            logger.error("asynchronous cache write failed for " + fsid, e);
            markCacheUntrusted(fsid);
        } finally {
            unlock(fsid);
        }
    }
    
    /**
     * Writes the .tmp file first and only then replaces the .bin by rename, so an interrupted
     * write leaves a .tmp for startup cleanup to discard, not a truncated .bin. Any failure,
     * including a Throwable from serialization, returns false and execute then marks the id
     * untrusted.
     */
    private boolean writeBinFile(FactSetID fsid, CompressedFactList cfl)
    {
    	long start = System.currentTimeMillis();
    	checkLock(fsid);
        try {

            if (deleteTempCache(fsid)) {      
                File tmp = getTempCacheFile(fsid);
                IOUtil.writeObject(cfl, tmp);
                
                if (deleteGoodCache(fsid)) {
                    File good = getGoodCacheFile(fsid);
                    return tmp.renameTo(good);
                }
                else {
                    logger.error("unable to delete good cache backing file " + fsid);
                    return false;
                }
            }
            else {
                logger.error("unable to delete temp cache backing file " + fsid);
                return false;
            }

        } catch (Throwable e) {
            logger.error("unable to write cache backing temp file " + fsid, e);
            return false;
        } finally {
            if (logger.isDebugEnabled()) {
                logger.debug("writeBinFile completed in " + (System.currentTimeMillis() - start) + " msecs");
            }
        }
    }
    
    /**
     * An unreadable or null object and a dim type mismatch all count as a miss and return null;
     * dim type ids are compared by count and in order. Example: database ids [3, 7] against stored
     * [3, 8] or against [3] both return null.
     */
    private CompressedFactList readBinFile(FactSetID fsid)
    {
        long start = System.currentTimeMillis();
        try {

            checkLock(fsid);
            
            File bin = getGoodCacheFile(fsid);
            CompressedFactList facts = null;
            
            try {
                facts = (CompressedFactList)IOUtil.readObject(bin);
            } catch (Exception e) {
                logger.warn("unable to read cache backing file " + fsid + ", will read from db instead", e);
                return null;
            }
            
            if (facts == null) {
                logger.warn("unable to read cache backing file " + fsid + ", will read from db instead");
                return null;
            }
            else {
                // now, we need to check the dim types to see if we need to recompute this
                int[] dimTypeIds = FactSetDimTypeFactory.getInstance().find(fsid);
                boolean validDimTypeIds = true;
                
                if (dimTypeIds.length == facts.getDimTypeIds().length) {
                    for(int i = 0; i < dimTypeIds.length; i++) {
                        if (dimTypeIds[i] != facts.getDimTypeIds()[i]) {
                            validDimTypeIds = false;
                            break;
                        }
                    }
                }
                else {
                    validDimTypeIds = false;
                }
                
                if (!validDimTypeIds) {
                    logger.error("cache " + fsid + " dim types don't match database");
                    return null;
                }
                else {
                    return facts;
                }
            }
        } finally {
            if (logger.isDebugEnabled()) {
                logger.debug("readBinFile completed in " + (System.currentTimeMillis() - start) + " msecs");
            }
        }
    }
    
    /**
     * Ties at every level return second. Example: immutable 2, mutable 0 beats immutable 1,
     * mutable 9, and two lists with equal versions at all three levels return second.
     */
    private CompressedFactList getLatest(CompressedFactList first, CompressedFactList second)
    {
        // the "most current" fact set is the one with the highest immutable version, or equal immutable
        // and higher mutable version, or equal immutable, equal mutable and higher mapping version
        
        if (first.getImmutableVersion() > second.getImmutableVersion()) {
            return first;
        }
        else if (first.getImmutableVersion() == second.getImmutableVersion() &&
                 first.getMutableVersion() > second.getMutableVersion()) {
            return first;
        }
        else if (first.getImmutableVersion() == second.getImmutableVersion() &&
                first.getMutableVersion() == second.getMutableVersion() &&
                first.getMappingVersion() > second.getMappingVersion()) {
            return first;
        }
        else {
            return second;
        }
    }
    
    /**
     * Walks the executor queue for updates to factSetId and keeps the newest, starting from
     * latestCFL, which may be null. With cleanOld set, each match compared against a current best
     * is removed; when latestCFL starts as null, the first match only becomes the best and stays
     * queued. queueTime records how long the winning update waited, for the debug log.
     */
    private CompressedFactList getLatest(FactSetID factSetId, CompressedFactList latestCFL, boolean cleanOld)
    {
        int removeCount = 0;
        long queueTime = 0;
        Iterator<Runnable> iter = queue.iterator();
        while(iter.hasNext()) {
            Runnable r = iter.next();
            if (r instanceof PendingCacheUpdate) {
                PendingCacheUpdate pcu = (PendingCacheUpdate)r;
                if (pcu.factSetId.equals(factSetId)) {
                    CompressedFactList pendingCFL = pcu.facts;
                    if (latestCFL == null) {
                        latestCFL = pendingCFL;
                    }
                    else {
                        latestCFL = getLatest(latestCFL, pendingCFL);
                        if (latestCFL == pendingCFL) {
                            queueTime = pcu.getElapsedTime();
                        }
                        if (cleanOld) {
                            iter.remove();
                            removeCount++;
                        }
                    }
                }
            }
        }
        
        if (removeCount > 0 && logger.isDebugEnabled()) {
            logger.debug("scrubbed " + removeCount + " additional but obsolete queued fact set writes for " + factSetId);
        }
        
        if (cleanOld && queueTime > 0 && logger.isDebugEnabled()) {
            logger.debug("asynchronous cache write of latest " + factSetId + " dequeued after " + queueTime + " msecs");
        }
        
        return latestCFL;
    }
    
    /**
     * Drops every queued write without running it, then reruns the startup cleanup rules on the
     * directory.
     */
    public void clear()
    {
        if (ODCSConfig.USE_FACT_SERIALIZATION) {
            logger.debug("last use timestamp mismatch: clearing all fact set caches");
            queue.clear();
            cleanCacheOnStartup(DIR, true);
        }
    }
    
}

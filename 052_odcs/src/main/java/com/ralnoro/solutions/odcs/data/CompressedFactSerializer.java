package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.QueuedExecutor;
import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.odcs.util.LinkedSet;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Writes fact sets to disk in a background thread and loads them back.
 */
public final class CompressedFactSerializer {

    private static final Logger logger = Logger.getLogger(CompressedFactSerializer.class);

    private static final int MIN_SIZE = 1;

    private static final File DIR = new File(ODCSConfig.DATA_DIR, "facts");

    private static final CompressedFactSerializer singleton = new CompressedFactSerializer();

    public static final CompressedFactSerializer getInstance() {
        return singleton;
    }

    private final ReentrantLock mutex = new ReentrantLock();

    /**
     * This is the queue of tasks to be run (persist a compressed fact set).
     */
    private final LinkedSet queue = new LinkedSet(new HashMap(), mutex);
    /**
     * The queue is a LinkedSet keyed through a HashMap and guarded by the same mutex, so queuing a
     * Task whose ID is already waiting does not add a second entry, because Task equality is by
     * fact set ID only.
     */
    private final QueuedExecutor executor = new QueuedExecutor(queue);

    /**
     * This is the list of fact set IDs persisted on disk. Fact sets are removed from this
     * list, their serialized files thrown away, when their value changes.
     */
    private final HashSet persisted = new HashSet();

    /**
     * Runs during static initialization of the singleton, so a directory that cannot be made fails
     * class loading with ODCSRuntimeException.
     */
    private CompressedFactSerializer() {
        makeDirectory(DIR);
        initPersistedSet(DIR);
    }

    public void shutdown() {
        executor.shutdownAfterProcessingCurrentlyQueuedTasks();
    }

    private void makeDirectory(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new ODCSRuntimeException("can't make directory: " + DIR);
        }
    }

    /**
     * Set up the {@link #persisted} list of serialized and valid fact sets.
     *
     * @param dir the directory to search
     */
    private void initPersistedSet(File dir) {
        // Only file names of the form "<int>.bin" or "<int>.bad" count; any other name is ignored,
        // and an unparsable number is only logged.
        File[] files = dir.listFiles();
        HashSet bad = new HashSet(); // dealt with at the end
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            try {
                final String binSuffix = ".bin";
                final String badSuffix = ".bad";
                if (name.endsWith(binSuffix)) {
                    name = name.substring(0, name.length() - binSuffix.length());
                    persisted.add(new FactSetID(Integer.parseInt(name)));
                } else if (name.endsWith(badSuffix)) {
                    name = name.substring(0, name.length() - badSuffix.length());
                    bad.add(new FactSetID(Integer.parseInt(name)));
                }
                // else, ignore it.
            } catch (NumberFormatException e) {
                logger.warn("Couldn't parse persisted file " + name + " in " + dir.getName());
            }
        }
        // Anything on the bad list is a contradiction of what we added to persisted.
        persisted.removeAll(bad);
        // So, remove anything on the bad list from the filesystem.
        for (Iterator iterator = bad.iterator(); iterator.hasNext();) {
            FactSetID factSetID = (FactSetID) iterator.next();
            File serializedFile = getSerializedFile(factSetID);
            // The ".bad" marker is deleted only once the ".bin" file is gone; if the ".bin" cannot
            // be deleted, both files stay and the ID is dropped again on the next start.
            if (serializedFile.delete()) {
                File badFile = getBadFile(factSetID);
                if (!badFile.delete())
                    logger.error("can't delete file: " + badFile.getAbsolutePath());
            } else {
                logger.error("can't delete file: " + serializedFile.getAbsolutePath());
            }
        }
    }

    /**
     * Get the appropriate file for the corresponding ID
     *
     * @param factSetId ID of the fact set
     * @return File (doesn't check existence)
     */
    private File getSerializedFile(FactSetID factSetId) {
        return new File(DIR, factSetId.intValue() + ".bin");
    }

    /**
     * Get the File where a bad fact set ID is persisted.
     *
     * @param factSetId ID of the fact set
     * @return File (doesn't check existence)
     */
    private File getBadFile(FactSetID factSetId) {
        return new File(DIR, factSetId.intValue() + ".bad");
    }

    /**
     * Delete the serialized fact set, if possible. Otherwise, mark it as bad.
     *
     * @param factSetId ID to delete.
     */
    private void deleteSerialOrMarkBad(FactSetID factSetId) {
        // If the ".bin" file cannot be deleted, a ".bad" marker records that it is stale, and the
        // startup scan then ignores it.
        if (!getSerializedFile(factSetId).delete()) {
            // Can't be deleted? Mark it as invalid so we don't try this again.
            IOUtil.create(getBadFile(factSetId));
        }
    }

    /**
     * Remove the fact set, because it's changed. Doesn't do anything
     * if <tt>ODCSConfig.USE_FACT_SERIALIZATION == false</tt>.
     *
     * @param factSetID the ID of the fact set
     */
    public void remove(FactSetID factSetID) {
        if (!ODCSConfig.USE_FACT_SERIALIZATION)
            return;
        // A call from the executor thread would queue work from inside a Task, which the assertion
        // rules out.
        assert !Thread.currentThread().equals(executor.getThread());
        // Nothing is persisted; any persisted copy is discarded.
        submit(factSetID, null, true);
    }

    /**
     * Queuing the task and dropping the persisted entry happen under one lock, so execute() sees
     * the requeued task and never publishes a copy older than this call.
     */
    private void submit(FactSetID factSetId, CompressedFactList facts, boolean schedulePersist) {
        try {
            mutex.acquire();
            if (schedulePersist) {
                executor.execute(new Task(factSetId, facts));
            }
            // The old file is discarded whether or not new facts follow; a non-null task writes
            // them again later.
            if (persisted.remove(factSetId))
                deleteSerialOrMarkBad(factSetId);
        } catch (InterruptedException e) {
            // If anything has interrupted us, gotta avoid inconsistencies.
            deleteSerialOrMarkBad(factSetId);
            // The interrupt flag is restored before the exception is raised, so callers still see
            // that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        } finally {
            mutex.release();
        }
    }

    /**
     * Enqueue a fact set to be involved in the persisted fact sets.
     * It can then be retrieved with {@link #get(com.ralnoro.solutions.odcs.client.model.FactSetID)}.
     * Fact sets that are <tt>null</tt> or are smaller than <tt>MIN_SIZE</tt> are still enqueued,
     * but nothing is written for them and any persisted copy is discarded.
     *
     * @param factSetId   the ID of the fact set to put
     * @param compressedFacts the fact set to put
     */
    public void put(FactSetID factSetId, CompressedFactList compressedFacts) {
        if (!ODCSConfig.USE_FACT_SERIALIZATION)
            return;

        // Avoid the problem of a Task within a Task.
        if (Thread.currentThread().equals(executor.getThread()))
            return;

        CompressedFactList clonedFacts;
        // A null list or one smaller than MIN_SIZE (1), so an empty list, is queued as a null
        // task, which only discards any persisted copy.
        if (compressedFacts != null && compressedFacts.size() >= MIN_SIZE) {
            // The clone is written on the background thread, so later changes by the caller do not
            // reach the file.
            clonedFacts = compressedFacts.quickClone();
        } else {
            // If we *keep* it, it'll blow up because it's too small.
            clonedFacts = null;
        }
        submit(factSetId, clonedFacts, true);
    }

    /**
     * Find out if the factSetId can be found on the filesystem.
     *
     * @param factSetId fact set ID to check for.
     * @return true or false
     */
    private boolean isValid(FactSetID factSetId) {
        try {
            mutex.acquire();
            return persisted.contains(factSetId);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        } finally {
            mutex.release();
        }
    }

    /**
     * Get a persisted fact set from disk. Must not be called from the executor thread.
     *
     * @param factSetId ID to get
     * @return the fact set, or null if it isn't persisted or can't be read
     */
    public CompressedFactList get(FactSetID factSetId) {
        if (!ODCSConfig.USE_FACT_SERIALIZATION)
            return null;
        assert !Thread.currentThread().equals(executor.getThread());

        if (isValid(factSetId)) {
            CompressedFactList factList;
            try {
                factList = (CompressedFactList) IOUtil.readObject(getSerializedFile(factSetId));
            } catch (IOException e) {
                // Forget the unreadable copy so it isn't read again.
                logger.warn("Error reading serialized fact set " + factSetId + ", " +
                        "loading from database instead.");
                if (logger.isDebugEnabled()) {
                    logger.debug("Encountered IOException", e);
                }
                // schedulePersist is false here, so nothing is queued; the entry is only removed
                // from persisted and its file deleted or marked bad.
                submit(factSetId, null, false);
                return null;
            }
            // The fact set may have been removed while it was being read.
            return isValid(factSetId) ? factList : null;
        } else {
            // Awww, not valid. It's gone.
            return null;
        }
    }

    /**
     * Persist a fact set to disk; put it in the <tt>persisted</tt> list.
     *
     * @param task the fact set to persist
     */
    void execute(Task task) {
        FactSetID factSetID = task.factSetId;
        CompressedFactList factSet = task.facts;
        if (factSet == null)
            return;

        assert factSet.size() >= MIN_SIZE;

        // A persisted ID is always removed in submit() before its task is queued, so it cannot
        // still be valid when the task runs.
        assert !isValid(factSetID);

        // This is DIR's path joined directly to "worktmp", not a file inside DIR; there is only
        // one such file, and tasks run one at a time on the single executor thread.
        File tempFile = new File(DIR + "work" + ".tmp");
        try {
            IOUtil.writeObject(factSet, tempFile);
        } catch (IOException e) {
            logger.error("an error occured writing file " + tempFile.getAbsolutePath(), e);
            return;
        }
        File serializedFile = getSerializedFile(factSetID);
        try {
            mutex.acquire();
            // The task's ID is queued again, so this write is stale; the temp file is left and is
            // overwritten by the next task.
            if (queue.contains(task)) {
                // The fact set was queued again while it was being written, so this copy is stale.
                return;
            }
            // Now we know we're not sharing it with the task queue, so go ahead and
            // rename it.
            if (tempFile.renameTo(serializedFile)) {
                persisted.add(factSetID);
            } else {
                logger.error("can't rename " + tempFile.getAbsolutePath() + " -> " +
                        serializedFile.getAbsoluteFile());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        } finally {
            mutex.release();
        }
    }

    /**
     * Cached FactSetID and FactSet to work with.
     */
    private final class Task implements Runnable {
        final FactSetID factSetId;
        final CompressedFactList facts;

        Task(FactSetID factSetId, CompressedFactList facts) {
            this.factSetId = factSetId;
            this.facts = facts;
        }

        public void run() {
            execute(this);
        }

        /**
         * Two tasks with the same factSetId have the same hashCode.
         */
        public int hashCode() {
            // Hashes by ID only, matching equals(), so the LinkedSet merges tasks for the same
            // fact set.
            return factSetId.intValue();
        }

        /**
         * Tests factSetId and factSetId only.
         *
         * @param obj the object to compare
         * @return true iff factSetId matches
         */
        public boolean equals(Object obj) {
            // Throws ClassCastException for a non-Task and NullPointerException for null.
            return factSetId.equals(((Task) obj).factSetId);
        }
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    static Class class$com$sas$solutions$odcs$data$CompressedFactSerializer;

}

/*
 * Stores a fact set as rows of integer member keys paired with double values, split into a sorted,
 * summed immutable part and an append-only mutable part that add fills and compress folds into the
 * immutables once it outgrows the threshold. Each compress bumps both version counters and can
 * record the folded batch in versionedMutables, which getDelta uses to ship only the change since
 * a receiver's versions and applyDelta merges back in through another compress. A background
 * IndexRegenerationThread builds one DimensionIndex per indexable column over a snapshot of the
 * immutables and publishes it through indicesLock, so queries use IndexedFactListIterator only
 * once a build has finished and scan otherwise. writeExternal and readExternal carry the lists,
 * versions and index column layout, encoding immutable keys column by column as runs and single
 * values.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.dispatcher.Dispatcher;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.IndexedCubeFactIterator;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.TimeStats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * add, compress, clear and the version setters are synchronized on the instance, while the index
 * fields are volatile and set under indicesLock so the build thread can publish without taking the
 * instance lock. The code here replaces its key and value arrays rather than writing into ones
 * already in use, which is what lets quickClone and getDelta share arrays by reference.
 */
public class CompressedListRowMajor
implements Cloneable, CompressedList, Externalizable {
    
    /**
     * Written first by writeExternal and checked first by readExternal; a stream carrying any
     * other value is refused with an IOException.
     */
    private static final short EXTERNALIZABLE_VERSION = 1;
    
    private static final boolean traceCLRMs = false;
    
    static final Logger logger = Logger.getLogger(CompressedListRowMajor.class);
    
    /**
     * Public no-argument constructor that Java serialization needs to create an Externalizable
     * instance before readExternal fills it; it leaves the fact set unset, the width at -1 and the
     * configured compaction threshold.
     */
    public CompressedListRowMajor() {
        this((FactSetID) null);
    }
    
    /**
     * A numberDims of -1 leaves the key width unknown; reallocKeys reads the width from the first
     * row whenever rows exist.
     */
    public CompressedListRowMajor(FactSetID fsid) {
        this(fsid, -1, ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD);
    }
    
    public CompressedListRowMajor(FactSetID fsid, int numberDims) {
        this(fsid, numberDims, ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD);
    }

    /**
     * Positions within a key row of the columns that get a DimensionIndex, in the same order as
     * the indices array; null until findColumnsToIndex runs or readExternal restores them.
     */
    protected volatile int[] indexableFactSetColumnIdxs = null;
    /**
     * Inverse of the array above with one slot per key column: the index slot used for that
     * column, or -1 when the column is not indexed.
     */
    protected volatile int[] reverseLookupIndexableFactSetColumnIdxs = null;
    /**
     * Dimension type codes parallel to indexableFactSetColumnIdxs, printed in the debug report
     * after a build and written by writeExternal.
     */
    protected volatile String[] indexableFactSetColumnNames;
    /**
     * GENERATING is set by rebuildIndices before its thread starts; setIndices moves to GENERATED
     * on non-null indices and back to NON_EXISTENT on null, which is what a terminated or failed
     * build publishes.
     */
    public static enum INDEXER_STATE { NON_EXISTENT, GENERATING, GENERATED };
    protected volatile INDEXER_STATE indexerState = INDEXER_STATE.NON_EXISTENT;

    /**
     * One DimensionIndex per entry of indexableFactSetColumnIdxs, built over the immutables only;
     * the mutables are always scanned without an index.
     */
    protected volatile DimensionIndex[] indices = null;
    
    /**
     * Guards indices together with indexerState inside setIndices and getIndices so the pair is
     * read and written as a unit.
     */
    protected final Object indicesLock = new Object();

    /**
     * Withholds indices while a build is in progress even if older ones are still held, so callers
     * such as getHybridFactListIterator scan instead of using indices built over other immutables.
     */
    public DimensionIndex[] getIndices() {
        synchronized (indicesLock) {
            if (indexerState == INDEXER_STATE.NON_EXISTENT ||
                indexerState == INDEXER_STATE.GENERATING ||
                indices == null)
            {
                return null;
            } else {
                return indices;
            }
        }
    }

    /**
     * Sets the indices and the state together under the lock: non-null indices mean GENERATED,
     * null means NON_EXISTENT.
     */
    private void setIndices(DimensionIndex[] indices) {
        synchronized (indicesLock) {
            this.indices = indices;
            this.indexerState=(indices!=null? INDEXER_STATE.GENERATED : INDEXER_STATE.NON_EXISTENT);
        }
    }

    /**
     * Builds the dimension indices over a snapshot of the immutables in a
     * background thread and publishes them when the build completes
     * without being terminated.
     */
    private class IndexRegenerationThread extends Thread {
        /**
         * Volatile so the request from terminate, made on another thread, is seen by the build
         * loop, which checks it before each fact.
         */
        private volatile boolean terminate;
        /**
         * Keys and values captured when the thread was created; the build reads these instead of
         * the outer fields, which compress and clear can replace while it runs.
         */
        private final int[][] immutableKeys;
        private final double[] immutableVals;
        private final FactSetID fsid;

        public IndexRegenerationThread(FactSetID fsid,
                                       int[][] immutableKeys,
                                       double[] immutableVals)
        {            
            this.fsid = fsid;
            this.immutableKeys = immutableKeys;
            this.immutableVals = immutableVals;
            terminate = false;
        }
        
        /**
         * Only raises the flag; the loop in rebuildIndicesImpl notices it at the next fact, and
         * terminateIndexerThreadIfRunning waits for the thread to end.
         */
        public void terminate() {
            logger.debug("terminating background index generation thread");
            terminate = true;
        }

        /**
         * Publishes whatever the build returned, so a null from termination or failure resets the
         * state to NON_EXISTENT instead of leaving it at GENERATING.
         */
        @Override
        public void run() {
            DimensionIndex[] indices = rebuildIndicesImpl();
            setIndices(indices);
        }
        
        /**
         * Returns the finished indices, or null when no indexable columns can be found, when
         * terminated, or when any exception is thrown; a caught exception is logged, not rethrown.
         */
        public DimensionIndex[] rebuildIndicesImpl() {
            try {
                if (logger.isDebugEnabled())
                    logger.debug("Fact set "+fsInfo()+
                                 " index generation initiated");
                // Heap in use before the build, compared with the figure afterwards for the debug
                // size estimate; other threads and garbage collection can skew the difference.
                long startFootprint = Runtime.getRuntime().totalMemory() -
                                      Runtime.getRuntime().freeMemory();
                long t0 = System.currentTimeMillis();
                
                // The column layout is looked up once from the fact set's dimension types and
                // reused by later builds; without a fact set ID it cannot be found and the build
                // gives up.
                if (indexableFactSetColumnIdxs == null) {
                    if (fsid != null) {
                        findColumnsToIndex(fsid); // start by capturing relevant dimensions
                    } else {
                        logger.warn("Cannot build index for fact set "+fsInfo()+
                                    ": no indexable columns");
                        return null;
                    }
                }

                // Generate and populate indices for immutables.

                DimensionIndex[] indices = new DimensionIndex[indexableFactSetColumnIdxs.length];
                // Each index is handed the number of immutable facts when created.
                for (int i = 0; i < indices.length; i++) {
                    indices[i] = new DimensionIndex(immutableKeys.length);
                }

                // Each fact registers its member in every indexed column: with indexed columns
                // {0,2} and fact 5 keyed [7,3,9], index 0 records member 7 at fact 5 and index 1
                // records member 9 at fact 5.
                int mid = 0, columnBeingIndex = 0; 
                for (int factIdx = 0; factIdx < immutableKeys.length && !terminate; factIdx++) {
                    for (int dimIdx = 0; dimIdx < indexableFactSetColumnIdxs.length; dimIdx++) {
                        columnBeingIndex = indexableFactSetColumnIdxs[dimIdx];
                        mid = immutableKeys[factIdx][columnBeingIndex];
                        indices[dimIdx].set(mid,factIdx);
                    }
                }

                // A stopped build returns null so a partly filled index set is never published.
                if (terminate) {
                    if (logger.isDebugEnabled())
                        logger.debug("Fact set "+fsInfo()+
                                     " index generation terminated");
                    return null;
                }

                // complete is reached only after every fact was recorded.
                for (int i = 0; i < indices.length; i++)
                    indices[i].complete();

                if (logger.isDebugEnabled()) {
                    long t1 = System.currentTimeMillis();
                    logger.debug("Fact set "+fsInfo()+
                                 " index generation completed:");
                    for (int i = 0; i < indices.length; i++) {
                        logger.debug("    "+indexableFactSetColumnNames[i]+": "+
                                     indices[i].members()+" unique member(s) "+
                                     "found in fact set");
                    }
                
                    long endFootprint = Runtime.getRuntime().totalMemory() -
                                        Runtime.getRuntime().freeMemory();
                    logger.debug("    SIZE:       ~"+
                                 (endFootprint-startFootprint)+" bytes");
                    logger.debug("    BUILD TIME: "+(t1-t0)+" msecs");
                }
            
                return indices;
            } catch (Exception e) {
                logger.error("index generation failed for "+
                             "the following reason", e);
                return null;
            }
        }
    }

     /**
      * Most recent build thread for this instance; rebuildIndices replaces it after stopping the
      * previous one.
      */
     private volatile IndexRegenerationThread indexRegenerationThread = null;

    /*
     * Terminate any index generation thread which may be running.
     */
    public void terminateIndexerThreadIfRunning() {
        // Nothing to do when no thread was ever started or the last one has already finished.
        if (indexRegenerationThread == null
            || !indexRegenerationThread.isAlive())
            return;

        //
        // Index generation thread is running; first order it to cease
        // immediately and without finishing.
        //        

        indexRegenerationThread.terminate();
        // Start of the wait, measured so a build that ignores the flag for too long can be stopped
        // by force.
        long startTime = System.currentTimeMillis();

        // Spins without sleeping, yielding on each pass, until the thread ends or the time limit
        // passes.
        for (;;) {
            if (!indexRegenerationThread.isAlive())
                return; // thread has HALTED gracefully

            Thread.yield(); // allow thread to see termination request

            if (!indexRegenerationThread.isAlive())
                return; // thread has HALTED gracefully

            long elapsedTime = System.currentTimeMillis()-startTime;
            
            // Once the limit passes, the thread's stack is logged so the point where it was stuck
            // is recorded before it is stopped.
            if (elapsedTime > 60000L /* i.e., 1 min */) {
                StackTraceElement[] stackTrace;
                try {
                    // getStackTrace may throw SecurityException under a security manager; the log
                    // then shows an unknown call frame.
                    stackTrace = indexRegenerationThread.getStackTrace();
                } catch (SecurityException e ) {
                    stackTrace = null;
                }
                
                StringBuilder sb = new StringBuilder(4096);
                sb.append("forcing background index generation"+
                          " thread stop after ");
                sb.append(elapsedTime);
                sb.append(" msecs at");
                String newLine = System.getProperty("line.separator");
                sb.append(newLine);
                if (stackTrace != null && stackTrace.length > 0) {
                    for (int i = 0; i < stackTrace.length; i++) {
                        sb.append("    ");
                        sb.append(stackTrace[i].toString());
                        sb.append(newLine);
                    }
                } else {
                    sb.append("    [unknown call frame]");
                }
                logger.error(sb.toString());
                indexRegenerationThread.stop(); // last resort
                setIndices(null); // purge indices (any already built force raw search)
                break;
            }
        }
    }

    /**
     * Starts a background build over the current immutables; queries keep scanning until the
     * thread publishes its result through setIndices.
     */
    public void rebuildIndices() {
        // Indexing is skipped when disabled in configuration or when the immutables hold fewer
        // facts than CFL_INDEXING_CUTOFF, for example 999 immutables against a cutoff of 1000;
        // getHybridFactListIterator applies the same cutoff, so such lists are scanned.
        if (!ODCSConfig.CFL_INDEXING_ENABLE) return;
        if (immutableKeys == null ||
            immutableKeys.length<ODCSConfig.CFL_INDEXING_CUTOFF) return;

        // Waiting for any earlier build to end first keeps its result from being published over
        // the one started here.
        terminateIndexerThreadIfRunning();

        // Set before the thread starts so getIndices returns null from now until the build
        // publishes.
        indexerState = INDEXER_STATE.GENERATING;

        // The thread is handed the current immutable arrays, so later compress calls that replace
        // the fields do not affect this build.
        indexRegenerationThread =
                new IndexRegenerationThread(factSetID,
                                            immutableKeys,
                                            immutableVals);

        indexRegenerationThread.setDaemon(true); // does not block jvm shutdown
        indexRegenerationThread.setPriority(Thread.NORM_PRIORITY);

        indexRegenerationThread.start();
    }
    
    /**
     * Resolves the fact set's dimension types as of the current time and keeps the key columns
     * whose role IndexedCubeFactIterator.isIndexableRole accepts, taking column i of a key as the
     * i-th type returned. With four dimension types and indexable roles at columns 1 and 3,
     * indexableFactSetColumnIdxs becomes [1,3] and the reverse lookup [-1,0,-1,1].
     */
    public void findColumnsToIndex(FactSetID fsid) {
       int[] dimTypes = FactSetDimTypeFactory.getInstance().find(fsid);
       DimensionTypeID[] dtIds = new DimensionTypeID[dimTypes.length];
       for (int i=0; i<dimTypes.length; i++) {
           dtIds[i] = new DimensionTypeID(dimTypes[i]);
       }
       Timestamp timestamp = new Timestamp(System.currentTimeMillis());
       DimensionType[] dts = DimensionTypeFactory.getInstance().get(dtIds,
                                                                    timestamp);
       ArrayList<Integer> columns = new ArrayList<Integer>();
       ArrayList<String> names = new ArrayList<String>();
       for (int i=0; i<dts.length; i++) {
           DimensionType dt = dts[i];
           if (IndexedCubeFactIterator.isIndexableRole(dt.getRole())) {
               columns.add(i);
               names.add(dt.getCode());
           }
       }
       int length = names.size();
       indexableFactSetColumnIdxs = new int[length];
       indexableFactSetColumnNames = new String[length];
       // Every column starts at -1, meaning not indexed, before the indexed ones are filled in.
       reverseLookupIndexableFactSetColumnIdxs = new int[dimTypes.length];
       for (int i=0; i<reverseLookupIndexableFactSetColumnIdxs.length; i++) {
           reverseLookupIndexableFactSetColumnIdxs[i] = -1;
       }
       for (int i=0; i<length; i++) {
           int c = columns.get(i);
           indexableFactSetColumnIdxs[i] = c;
           reverseLookupIndexableFactSetColumnIdxs[c] = i;
           indexableFactSetColumnNames[i] = names.get(i);
       }
    }

    /**
     * Every other constructor chains here, so versionedMutables always exists; the threshold is
     * the mutable count that compressIfNeeded must exceed before it compresses.
     */
    public CompressedListRowMajor(FactSetID fsid,
                                  int numberDims, int threshold)
    {
        this.factSetID = fsid;
        this.numberDims = numberDims;
        this.threshold = threshold;
        this.versionedMutables = new ConcurrentHashMap<Long, KeysAndValues>();
        this.indices = null;
    }

    /**
     * Takes the given arrays by reference; clone passes freshly copied ones.
     */
    protected CompressedListRowMajor(FactSetID fsid,
                                     int numberDims,
                                     int[][] immutableKeys,
                                     double[] immutableVals)
    {
        this(fsid, numberDims);
        this.immutableKeys = immutableKeys;
        this.immutableVals = immutableVals;
    }
    
    protected CompressedListRowMajor(FactSetID fsid,
                                     int numberDims,
                                     int[][] immutableKeys,
                                     double[] immutableVals,
                                     int[][] mutableKeys,
                                     double[] mutableVals)
    {
        this(fsid,numberDims, immutableKeys, immutableVals);
        this.mutableKeys = mutableKeys;
        this.mutableVals = mutableVals;
    }
    
    /**
     * Deep-copies both lists through KeysAndValues, which copies every value and key row, while
     * the history map is filled with the same KeysAndValues objects and indices are shared only
     * when a finished set exists. The threshold comes from configuration through the constructor
     * chain, not from this instance.
     */
    @Override
    public synchronized Object clone() {
        KeysAndValues immutablesClone = new KeysAndValues(immutableKeys,
                                                          immutableVals);
        KeysAndValues mutablesClone = new KeysAndValues(mutableKeys, mutableVals);
        CompressedListRowMajor retval = new CompressedListRowMajor(factSetID,
                                                                   numberDims,
                                                                   immutablesClone.getKeys(),
                                                                   immutablesClone.getVals(),
                                                                   mutablesClone.getKeys(),
                                                                   mutablesClone.getVals());
        retval.saveMutableHistory = this.saveMutableHistory;
        if (this.saveMutableHistory) {
            retval.versionedMutables.clear();
            retval.versionedMutables.putAll(this.versionedMutables);
        }
        // getIndices gives null during a build, so a clone made then starts without indices and in
        // NON_EXISTENT state.
        retval.setIndices(this.getIndices());
        retval.mutableVersion = this.mutableVersion;
        retval.immutableVersion = this.immutableVersion;
        retval.isDelta = this.isDelta;
        retval.indexableFactSetColumnIdxs=
                this.indexableFactSetColumnIdxs!=null?
                this.indexableFactSetColumnIdxs.clone() : null;
        retval.reverseLookupIndexableFactSetColumnIdxs=
                this.reverseLookupIndexableFactSetColumnIdxs!=null?
                this.reverseLookupIndexableFactSetColumnIdxs.clone() : null;
        retval.indexableFactSetColumnNames=
                this.indexableFactSetColumnNames!=null?
                this.indexableFactSetColumnNames.clone() : null;
        // A new DeltaVersions is made with the same four numbers rather than sharing the object.
        retval.dv = this.dv==null? null : new DeltaVersions(dv.fromImmutableVersion,
                                                            dv.fromMutableVersion,
                                                            dv.toImmutableVersion,
                                                            dv.toMutableVersion);
        return retval;
    }

    /**
     * Adds facts to the mutables; when there are no mutables yet, the
     * given arrays are taken over directly.
     */

    @Override
    public synchronized void add(int[][] keys, double[] vals) {
        add(keys,vals,false);
    }

    /**
     * Appends the batch and then compresses, forcibly or when over the threshold; keys must hold
     * at least one row per value, matched by position.
     */
    public synchronized void add(int[][] keys, double[] vals, boolean forceCompression) {
    	// An empty batch returns before mutableVersion changes, so it does not register as a new
    	// version.
    	if (vals.length == 0) {
			return;
    	}
    	
    	// With no mutables the caller's arrays become the mutables directly; grow allocates new
    	// arrays on every later addition, so these are not written into afterwards.
    	if (mutableKeys.length == 0) {
    		mutableKeys = keys;
    		mutableVals = vals;
    	} else {
			int n = vals.length;
			// grow returns the old length, the first free slot: with 3 mutables and 2 new facts
			// the arrays grow to 5 and the new rows land at 3 and 4.
			int startPos = grow(n);
			for (int i = 0; i < n; i++) {
				int dest = i + startPos;
				mutableKeys[dest] = keys[i];
				mutableVals[dest] = vals[i];
			}
		}
    	// One version step per non-empty call, whatever the number of facts added.
    	mutableVersion++;
    	// Forced compression ignores the threshold; otherwise compressIfNeeded decides.
    	if (forceCompression) {
        	compress();
    	} else {
        	compressIfNeeded();
    	}
    }

    /**
     * Stores each fact's memberIdxs array by reference as a key row; unlike the array form it
     * copies into grown arrays even when no mutables exist.
     */
    public synchronized void add(CompressedFact[] cfv) {
        int n = cfv.length;
        if (n == 0) {
            return;
        }
        int startPos = grow(n);
        for (int i=0; i<n; i++) {
            int dest = i+startPos;
            CompressedFact cf = cfv[i];
            mutableKeys[dest] = cf.memberIdxs;
            mutableVals[dest] = cf.value;
        }
        mutableVersion++;
        compressIfNeeded();
    }
    
	/**
	 * Same as the array form, taking the facts in list order.
	 */
	public synchronized void add(ArrayList<CompressedFact> cfList) {
    	int n = cfList.size();
    	if (n == 0) {
			return;
    	}
    	int startPos = grow(n);
		for (int i = 0; i < n; i++) {
			int dest = i + startPos;
			CompressedFact cf = cfList.get(i);
			mutableKeys[dest] = cf.memberIdxs;
			mutableVals[dest] = cf.value;
		}
		mutableVersion++;
		compressIfNeeded();
	}
    
    @Override
    public synchronized int size() {
        // Counts facts in both parts, including any duplicates and zero values still in the
        // mutables.
        return immutableVals.length + mutableVals.length;
    }
    
    /**
     * Empties both parts and the history and bumps both versions, so a later getDelta for a
     * receiver behind this immutable version finds no history for the gap and sends a full push.
     */
    @Override
    public synchronized void clear() {
        mutableKeys = new int[0][];
        mutableVals = new double[0];
        mutableVersion++;
        immutableKeys = new int[0][];
        immutableVals = new double[0];
        immutableVersion++;
        versionedMutables.clear();
    }

    @Override
    public synchronized CompressedList quickClone() {
        CompressedListRowMajor cl2 = new CompressedListRowMajor(factSetID, numberDims);
        // History recording is off in the copy, yet the entries recorded so far are carried over,
        // so getDelta on the copy can still use them.
        cl2.setSaveMutableHistory(false);
        cl2.immutableKeys = this.immutableKeys;
        cl2.immutableVals = this.immutableVals;
        cl2.mutableKeys = this.mutableKeys;
        cl2.mutableVals = this.mutableVals;
        cl2.immutableVersion = this.immutableVersion;
        cl2.mutableVersion = this.mutableVersion;
        cl2.versionedMutables.putAll(this.versionedMutables);
        cl2.indexableFactSetColumnIdxs = this.indexableFactSetColumnIdxs;
        cl2.reverseLookupIndexableFactSetColumnIdxs =
                this.reverseLookupIndexableFactSetColumnIdxs;
        cl2.indexableFactSetColumnNames = this.indexableFactSetColumnNames;
        cl2.setIndices(getIndices());
        // The fact set ID is rebuilt from its number instead of shared.
        if (factSetID != null) {
            cl2.factSetID = new FactSetID(factSetID.getId());
        }
        return cl2;
    }

    /**
     * Records the pair of versions a delta was computed from, as requested by the receiver, and
     * the pair this list held when the delta was made.
     */
    public static class DeltaVersions implements Serializable {
        private long fromImmutableVersion;
        private long fromMutableVersion;
        private long toImmutableVersion;
        private long toMutableVersion;

        protected DeltaVersions(long fromImmutableVersion, long fromMutableVersion, long toImmutableVersion, long toMutableVersion) {
            this.fromImmutableVersion = fromImmutableVersion;
            this.fromMutableVersion = fromMutableVersion;
            this.toImmutableVersion = toImmutableVersion;
            this.toMutableVersion = toMutableVersion;
        }

        public long getFromImmutableVersion() {
            return fromImmutableVersion;
        }
        
        public long getFromMutableVersion() {
            return fromMutableVersion;
        }

        public long getToImmutableVersion() {
            return toImmutableVersion;
        }
        
        public long getToMutableVersion() {
            return toMutableVersion;
        }
    }
    
    /**
     * Set only on lists returned by getDelta, and carried by clone and serialization; null on
     * ordinary lists.
     */
    protected DeltaVersions dv = null;
    
    public DeltaVersions getDeltaVersions() {
        return dv;
    }
    
    /**
     * Builds a new list holding what a receiver at versions (immutableVer, mutableVer) lacks, in
     * one of four shapes: a full push of shared arrays, an empty delta when the receiver is ahead
     * or level, or a true delta whose immutables are the compressed history batches since the
     * receiver's immutable version and whose mutables are all current mutables. Mutables are sent
     * whole because applyDelta replaces the receiver's mutables with them rather than appending.
     */
    @Override
    public synchronized CompressedList getDelta(long immutableVer, long mutableVer, boolean forceFullDelta) {
        if (logger.isDebugEnabled())
            logger.debug("getDelta("+immutableVer+","+mutableVer+","+forceFullDelta+
            ") of CLRM #"+guid+" called as against its versions ("+
            immutableVersion+","+mutableVersion+")");
        // The copy starts empty with the configured threshold; only the index column layout and
        // any finished indices are carried across before a shape is chosen.
        CompressedListRowMajor cl2 = new CompressedListRowMajor(factSetID, numberDims);
        cl2.indexableFactSetColumnIdxs =
            this.indexableFactSetColumnIdxs!=null?
            this.indexableFactSetColumnIdxs.clone() : null;
        cl2.reverseLookupIndexableFactSetColumnIdxs
            = this.reverseLookupIndexableFactSetColumnIdxs!=null?
            this.reverseLookupIndexableFactSetColumnIdxs.clone() : null;
        cl2.indexableFactSetColumnNames
            = this.indexableFactSetColumnNames!=null?
            this.indexableFactSetColumnNames.clone() : null;
        cl2.setIndices(getIndices());
        // Versions (0,0) mark a receiver with nothing yet, and turning ENABLE_TRUE_DIFF off sends
        // everything on every call.
        forceFullDelta = forceFullDelta || !ODCSConfig.ENABLE_TRUE_DIFF; // if true, force an undifferentiated push of all local facts
        if ((mutableVer == 0 && immutableVer == 0) || forceFullDelta) {
            // full push
            cl2.setDelta(false);
            cl2.immutableKeys = this.immutableKeys;
            cl2.immutableVals = this.immutableVals;
            cl2.mutableKeys = this.mutableKeys;
            cl2.mutableVals = this.mutableVals;
            cl2.immutableVersion = this.immutableVersion;
            cl2.mutableVersion = this.mutableVersion;
            if (mutableVer == 0 && immutableVer == 0) {
                if (logger.isDebugEnabled())
                    logger.debug("getDelta() - FIRST TIME - "+
                        "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                        "mutable version = "+cl2.mutableVersion+"; "+
                        "mutable size = "+cl2.mutableKeys.length+"; "+
                        "immutable version = "+cl2.immutableVersion+"; "+
                        "immutable size = "+cl2.immutableKeys.length+"; "+
                        "isDelta = "+cl2.isDelta);
            } else {
                if (logger.isDebugEnabled())
                    logger.debug("getDelta() - FORCED FULL - "+
                        "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                        "mutable version = "+cl2.mutableVersion+"; "+
                        "mutable size = "+cl2.mutableKeys.length+"; "+
                        "immutable version = "+cl2.immutableVersion+"; "+
                        "immutable size = "+cl2.immutableKeys.length+"; "+
                        "isDelta = "+cl2.isDelta);
            }
        } else if (immutableVer > immutableVersion
                    || (immutableVer == immutableVersion 
                        && mutableVer > mutableVersion)) {
            // requested version is newer than ours -> no delta
            cl2.setDelta(true);
            // For example a receiver at (5,2) against this list at (4,9); the empty delta carries
            // the receiver's own versions back.
            cl2.immutableKeys = new int[0][];
            cl2.immutableVals = new double[0];
            cl2.mutableKeys = new int[0][];
            cl2.mutableVals = new double[0];
            cl2.immutableVersion = immutableVer;
            cl2.mutableVersion = mutableVer;
            if (logger.isDebugEnabled())
                logger.debug("getDelta() - ALREADY UPDATED - "+
                    "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                    "mutable version = "+cl2.mutableVersion+"; "+
                    "mutable size = "+cl2.mutableKeys.length+"; "+
                    "immutable version = "+cl2.immutableVersion+"; "+
                    "immutable size = "+cl2.immutableKeys.length+"; "+
                    "isDelta = "+cl2.isDelta);
        } else if (mutableVer == mutableVersion && immutableVer == immutableVersion) {
            // no new version -> no delta
            cl2.setDelta(true);
            cl2.immutableKeys = new int[0][];
            cl2.immutableVals = new double[0];
            cl2.mutableKeys = new int[0][];
            cl2.mutableVals = new double[0];
            cl2.immutableVersion = immutableVersion;
            cl2.mutableVersion = mutableVersion;
            if (logger.isDebugEnabled())
                logger.debug("getDelta() - NO DIFF - "+
                    "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                    "mutable version = "+cl2.mutableVersion+"; "+
                    "mutable size = "+cl2.mutableKeys.length+"; "+
                    "immutable version = "+cl2.immutableVersion+"; "+
                    "immutable size = "+cl2.immutableKeys.length+"; "+
                    "isDelta = "+cl2.isDelta);
        } else {
            // true delta
            cl2.setDelta(true);
            // Example: receiver at (3,7), this list at (5,2). The immutables differ, so the
            // batches recorded at versions 4 and 5 are gathered and compress on the copy sorts,
            // sums and strips them into its immutables; that compress also clears the indices set
            // above and bumps the copy's counters, which are overwritten below. When the
            // immutables match, the copy's immutables stay empty.
            if (immutableVer != immutableVersion) {
                // immutables have changed - use versioned mutables to get delta
                KeysAndValues kv = this.extractVersionedMutables(immutableVer, immutableVersion);
                if (kv == null) {
                    // the required versioned mutables are no longer available;
                    // push all local facts instead
                    return getDelta(immutableVer, mutableVer, true);
                }
                int[][] k1 = kv.getKeys();
                double[] v1 = kv.getVals();
                cl2.mutableKeys = k1;
                cl2.mutableVals = v1;
                cl2.compress();
            }
            // Whichever branch ran, the copy's mutables are this list's full current mutables,
            // shared by reference.
            cl2.mutableKeys = mutableKeys;
            cl2.mutableVals = mutableVals;
            cl2.immutableVersion = immutableVersion;
            cl2.mutableVersion = mutableVersion;
            if (logger.isDebugEnabled())
                logger.debug("getDelta() - TRUE DIFF - "+
                    "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                    "mutable version = "+cl2.mutableVersion+"; "+
                    "mutable size = "+cl2.mutableKeys.length+"; "+
                    "immutable version = "+cl2.immutableVersion+"; "+
                    "immutable size = "+cl2.immutableKeys.length+"; "+
                    "isDelta = "+cl2.isDelta);
        }
        
        // Recorded in every shape, including the full push, with the receiver's versions as the
        // starting point.
        cl2.dv = new DeltaVersions(immutableVer,mutableVer,immutableVersion,mutableVersion);
        return cl2;
    }
    
    /**
     * Produces the result of applying a getDelta list to this one, reusing the delta object itself
     * as the result except for an empty delta during an index build, where this list is returned;
     * callers must use the returned list. The delta must be a CompressedListRowMajor or the cast
     * throws ClassCastException, and its fact set must match when both IDs are set.
     */
    @Override
    public synchronized CompressedList applyDelta(CompressedList delta) {
        CompressedListRowMajor cl2 = (CompressedListRowMajor)delta;
        if (cl2.factSetID != null && this.factSetID != null &&
            cl2.factSetID.getId() != factSetID.getId()) 
        {
            throw new ODCSRuntimeException("fact sets don't match");
        }
        if (logger.isDebugEnabled())
            logger.debug("applyDelta() of DELTA/CLRM #"+cl2.guid+
            " called against CLRM #"+guid+" - "+
            "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
            "mutable version = "+cl2.mutableVersion+"; "+
            "mutable size = "+cl2.mutableKeys.length+"; "+
            "immutable version = "+cl2.immutableVersion+"; "+
            "immutable size = "+cl2.immutableKeys.length+"; "+
            "isDelta = "+cl2.isDelta);
        // An empty delta carries no facts, so the result is this list's data and versions.
        if (cl2.immutableKeys.length == 0 && cl2.mutableKeys.length == 0) {
            // empty delta
            if (indexerState == CompressedListRowMajor.INDEXER_STATE.GENERATING) {
                // indices are being rebuilt in the background; keep this
                // instance so the running build and its indices stay with it
                cl2  = this;
                if (logger.isDebugEnabled())
                    logger.debug("applyDelta() - NO DIFF (SPECIAL INDEX BUILD CASE) - "+
                                 "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                                 "mutable version = "+cl2.mutableVersion+"; "+
                                 "mutable size = "+cl2.mutableKeys.length+"; "+
                                 "immutable version = "+cl2.immutableVersion+"; "+
                                 "immutable size = "+cl2.immutableKeys.length+"; "+
                                 "isDelta = "+cl2.isDelta);
            } else {
                // ordinary case
                cl2.immutableKeys = this.immutableKeys;
                cl2.immutableVals = this.immutableVals;
                cl2.mutableKeys = this.mutableKeys;
                cl2.mutableVals = this.mutableVals;
                // The delta's own versions, which are the receiver's when it was ahead, are
                // replaced by this list's versions.
                cl2.mutableVersion = this.mutableVersion;
                cl2.immutableVersion = this.immutableVersion;
                cl2.setIndices(getIndices());
                if (logger.isDebugEnabled())
                    logger.debug("applyDelta() - NO DIFF - "+
                                 "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                                 "mutable version = "+cl2.mutableVersion+"; "+
                                 "mutable size = "+cl2.mutableKeys.length+"; "+
                                 "immutable version = "+cl2.immutableVersion+"; "+
                                 "immutable size = "+cl2.immutableKeys.length+"; "+
                                 "isDelta = "+cl2.isDelta);
            }
        } else {
            // non-empty delta
            boolean rebuildIndex = cl2.immutableKeys.length > 0;
            // The delta's mutables are set aside while its immutables, the summed change since the
            // receiver's immutable version, are posed as mutables over this list's immutables, so
            // compress merges and sums them and strips zero sums. Example: this list holds
            // [1,2]=5.0 and the delta holds [1,2]=-5.0 and [3,4]=2.0, leaving only [3,4]=2.0.
            int[][] k = cl2.mutableKeys;
            double[] v = cl2.mutableVals;
            cl2.mutableKeys = cl2.immutableKeys;
            cl2.mutableVals = cl2.immutableVals;
            cl2.immutableKeys = this.immutableKeys;
            cl2.immutableVals = this.immutableVals;
            // compress bumps both counters, so the delta's versions, which are the sender's, are
            // saved and restored around it.
            long immutable = cl2.immutableVersion;
            long mutable = cl2.mutableVersion;
            cl2.compress();
            cl2.immutableVersion = immutable;
            cl2.mutableVersion = mutable;
            // The sender's current mutables replace, not extend, the receiver's mutables.
            cl2.mutableKeys = k;
            cl2.mutableVals = v;
            // Indices are rebuilt only when immutables changed; otherwise compress returned at
            // once, the immutables are still this list's, and its finished indices match them.
            if (rebuildIndex) {
                cl2.rebuildIndices();
            } else {
                cl2.setIndices(getIndices());
            }
            if (logger.isDebugEnabled())
                logger.debug("applyDelta() - TRUE DIFF - "+
                    "fact set = "+(factSetID!=null? factSetID.getId() : -1)+"; "+
                    "mutable version = "+cl2.mutableVersion+"; "+
                    "mutable size = "+cl2.mutableKeys.length+"; "+
                    "immutable version = "+cl2.immutableVersion+"; "+
                    "immutable size = "+cl2.immutableKeys.length+"; "+
                    "isDelta = "+cl2.isDelta);
        }
        
        return cl2;
    }
    
    
    @Override
    public synchronized long getImmutableVersion() {
        return immutableVersion;
    }
    
    @Override
    public synchronized void setImmutableVersion(long immutableVersion) {
        this.immutableVersion = immutableVersion;
    }
    
    @Override
    public synchronized long getMutableVersion() {
        return mutableVersion;
    }
    
    @Override
    public synchronized void setMutableVersion(long mutableVersion) {
        this.mutableVersion = mutableVersion;
    }
    
    
    /**
     * Allocates arrays exactly n1+n2 long with no spare room, copies the existing row references
     * and values, and returns n1 as the first slot for the new facts; each call therefore copies
     * all current mutables.
     */
    private int grow(int addedSize) {
        int n1 = mutableKeys.length;
												int n2 = addedSize;
        int[][] tempMutableKeys = new int[n1+n2][];
        double[] tempMutableVals = new double[n1+n2];
        System.arraycopy(mutableKeys, 0, tempMutableKeys, 0, n1);
        System.arraycopy(mutableVals, 0, tempMutableVals, 0, n1);
        mutableKeys = tempMutableKeys;
        mutableVals = tempMutableVals;
        return n1;
    }
    
    /**
     * The test is strict: with a threshold of 1000, the 1001st mutable fact triggers compression.
     */
    private void compressIfNeeded() {
        if (mutableKeys.length > threshold) {
            compress();
        }
    }
    
    /**
     * Folds the mutables into the immutables in a fixed order: sort, optionally snapshot the batch
     * for history, merge with the immutables, sum equal keys, drop zero values and copy the rows
     * into fresh arrays. Sorting must come first because merging and summing assume sorted input.
     * Indices are cleared and not rebuilt here; rebuildIndices must be called for new ones.
     */
    public synchronized void compress() {
        // With no mutables there is nothing to fold, so versions and indices stay as they are.
        if (mutableVals.length == 0) {
            return;
        }
        
        // Any running build is stopped before it can publish indices over the immutables about to
        // be replaced.
        terminateIndexerThreadIfRunning();

        setIndices(null); // destroy current indices until rebuild completed
            // (explicitly nulled to allow GC to reclaim prior indices)

        int initialSize = size();
        // Six intervals are timed, one per step, for the debug report below.
        TimeStats stats = new TimeStats(6);
        sortMutableFacts();
        stats.takeTiming();
        KeysAndValues kv = null;
        // The history snapshot is summed and stripped on the mutables alone, before the merge, so
        // it holds only this batch's change; KeysAndValues copies it, so the later steps cannot
        // alter it.
        if (saveMutableHistory) {
            compressDuplicateMembers();
            stripZeros();
            kv = new KeysAndValues(mutableKeys, mutableVals);
        }
        stats.takeTiming();
        mergeImmutableFacts();
        stats.takeTiming();
        // Summing after the merge also combines a mutable key with an equal immutable key, since
        // the merge leaves them adjacent.
        compressDuplicateMembers();
        int compressedSize = size();
        stats.takeTiming();
        // Zeros are stripped after summing, so facts that cancel out vanish from the immutables.
        stripZeros();
        stats.takeTiming();
        // Gives the immutables new row arrays not shared with the key rows callers passed to add.
        reallocKeys();
        stats.takeTiming();
        int strippedSize = size();
        if (logger.isDebugEnabled()) {
            logger.debug("Compressed facts: initial="+initialSize+
                ", compressed="+compressedSize+", stripped="
                +strippedSize+".  total time="+stats.getTotal()
                +", ms (sort: "+stats.getInterval(1)
                +", delta: "+stats.getInterval(2)
                +", merge: "+stats.getInterval(3)
                +", compress: "+stats.getInterval(4)
                +", strip: "+stats.getInterval(5)
                +", realloc: "+stats.getInterval(6)
                +", CLRM #"+guid+")");
        }
        // transfer mutables to immutables
        immutableKeys = mutableKeys;
        immutableVals = mutableVals;
        // clear old mutables
        mutableKeys = new int[0][];
        mutableVals = new double[0];
        // Both counters move, and the history entry is keyed by the new immutable version, so
        // version v holds the batch that turned version v-1 into v.
        immutableVersion++;
        mutableVersion++;
        if (saveMutableHistory && kv != null) {
            // A second batch for an existing version throws ODCSRuntimeException instead of
            // replacing the first, as happens if setImmutableVersion moved the counter back.
            if (versionedMutables.containsKey(immutableVersion)) {
                throw new ODCSRuntimeException("attempt to overwrite versioned mutables at version "+immutableVersion);
            }
            versionedMutables.put(immutableVersion, kv);
        }

        // scrub versioned mutables older than the oldest version of this
        // fact set still held by a remote manager
        if (versionedMutables != null && versionedMutables.size() > 0) {
            // Entries of this fact set's history with a version below the value the dispatcher
            // pairs with its ID are scrubbed: with a value of 7, versions 5 and 6 are emptied and
            // 7 is kept. Scrubbed entries stay in the map, so extractVersionedMutables meets the
            // marker and falls back to a full push.
            Map<Integer, Long> crossQPFactSetOldestVersions = Dispatcher.getDispatcher().getCrossQPFactSetOldestVersions();
            Iterator<Map.Entry<Integer, Long>> iterator = crossQPFactSetOldestVersions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Long> next = iterator.next();
                int remoteFactSet = next.getKey();
                long oldestRemoteVersion = next.getValue();
                if (factSetID != null && factSetID.getId() == remoteFactSet) {
                    // pair with a matching fact set - find versioned mutables older than
                    // oldestRemoteVersion and wipe them...
                    for (Map.Entry<Long, KeysAndValues> cached : versionedMutables.entrySet()) {
                        Long cachedVersion = cached.getKey();
                        KeysAndValues cachedMutables = cached.getValue();
                        if (cachedVersion < oldestRemoteVersion && cachedMutables != null) {
                            // cache version older than any possible remote - kill it...
                            if (logger.isDebugEnabled()) {
                                logger.debug("scrubbing versioned mutables "+
                                        cachedVersion+" from fact set "+
                                        factSetID.getId()+" (guid="+guid+")");
                            }
                            cachedMutables.scrub();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Return negative, zero or positive depending on whether first parameter
     * is less than, equal or greater than the second parameter, comparing
     * element by element over the length of the first parameter.
     */
    int compareInt(int[] sv1, int[] sv2) {
        // Example: [1,2,3] against [1,3,0] returns -1 at the second element; the second array must
        // be at least as long as the first.
        for (int i=0; i<sv1.length; i++) {
            int i1 = sv1[i];
            int i2 = sv2[i];
            if (i1 < i2) {
                return -1;
            } else if (i1 > i2) {
                return 1;
            }
        }
        return 0;
    }
    
    /**
     * Copies every row into new rows as wide as the first row, or numberDims when there are no
     * rows; every row must be at least that wide.
     */
    private void reallocKeys() {
        int rowSize = mutableKeys.length;
        int colSize = this.numberDims;
        if (rowSize > 0) {
            colSize = mutableKeys[0].length;
        }
        int[][] tmpKeys = new int[rowSize][colSize];
        for (int i=0; i<rowSize; i++) {
            System.arraycopy(mutableKeys[i], 0, tmpKeys[i], 0, colSize);
        }
        mutableKeys = tmpKeys;
    }
    
    /**
     * Counts first so the new arrays are sized exactly, then copies the non-zero facts in order;
     * the test is exact equality, so -0.0 is dropped too and tiny non-zero remainders of summing
     * are kept.
     */
    private void stripZeros() {
        int n = mutableKeys.length;
        int nzeros = 0;
        for (int i=0; i<n; i++) {
            if (mutableVals[i] == 0) {
                nzeros++;
            }
        }
        if (nzeros > 0) {
            int newsize = n-nzeros;
            int[][] svt = new int[newsize][];
            double[] dvt = new double[newsize];
            int index = 0;
            for (int i=0; i<n; i++) {
                if (mutableVals[i] != 0) {
                    svt[index] = mutableKeys[i];
                    dvt[index] = mutableVals[i];
                    index++;
                }
            }
            mutableKeys = svt;
            mutableVals = dvt;
        }
    }
    
    /**
     * Requires sorted keys; walks them once, adding each value whose key equals the current record
     * into that record and moving other records down, then trims. Keys a,a,b with values 1,2,4
     * become a=3 and b=4.
     */
    private void compressDuplicateMembers() {
        int n = mutableKeys.length;
        int currec = 0;
        int peekrec = 1;
        // The arrays are cloned before being written in place because they may be shared with a
        // quick clone, a delta or a caller; with 0 or 1 facts nothing is written.
        if (n > 1) {
            mutableKeys = mutableKeys.clone();
            mutableVals = mutableVals.clone();
        }
        for (peekrec=1; peekrec<n; peekrec++) {
            int[] key1 = mutableKeys[currec];
            int[] key2 = mutableKeys[peekrec];
            if (compareInt(key1, key2) == 0) {
                // duplicate found - sum them
                mutableVals[currec] += mutableVals[peekrec];
            } else {
                currec++;
                mutableKeys[currec] = mutableKeys[peekrec];
                mutableVals[currec] = mutableVals[peekrec];
            }
        }
        // currec ends as the position of the last kept record, so one more gives the count kept.
        currec++;
        if (currec < n) {
            // some records were combined - cull them out
            int[][] svt = new int[currec][];
            double[] dvt = new double[currec];
            for (int i=0; i<currec; i++) {
                svt[i] = mutableKeys[i];
                dvt[i] = mutableVals[i];
            }
            mutableKeys = svt;
            mutableVals = dvt;
        }
    }
    
    /**
     * Two-way merge of the sorted immutables and sorted mutables into one sorted array held in the
     * mutables, leaving the immutables empty for compress to refill; on equal keys the mutable
     * fact goes first and the summing step joins them. With no immutables the sorted mutables
     * already stand as the result.
     */
    private void mergeImmutableFacts() {
        if (immutableKeys.length > 0) {
            // this requires combining 2 pre-sorted lists
            int i1 = 0;
            int n1 = immutableKeys.length;
            int i2 = 0;
            int n2 = mutableKeys.length;
            int i = 0;
            int n = n1+n2;
            int[][] sv = new int[n][];
            double[] dv = new double[n];
            while (i1 < n1 && i2 < n2) {
                if (compareInt(immutableKeys[i1], mutableKeys[i2]) < 0) {
                    sv[i] = immutableKeys[i1];
                    dv[i] = immutableVals[i1];
                    i1++;
                    i++;
                } else {
                    sv[i] = mutableKeys[i2];
                    dv[i] = mutableVals[i2];
                    i2++;
                    i++;
                }
            }
            while (i1 < n1) {
                sv[i] = immutableKeys[i1];
                dv[i] = immutableVals[i1];
                i++;
                i1++;
            }
            while (i2 < n2) {
                sv[i] = mutableKeys[i2];
                dv[i] = mutableVals[i2];
                i++;
                i2++;
            }
            immutableKeys = new int[0][];
            immutableVals = new double[0];
            mutableKeys = sv;
            mutableVals = dv;
        }
    }
    
    /**
     * Checks order in one pass first, so already sorted input such as a delta's immutables skips
     * the sort; otherwise it sorts a permutation of row positions with compareInt and gathers keys
     * and values through it, keeping both arrays aligned. Arrays.sort on objects is stable, so
     * equal keys keep their arrival order.
     */
    private void sortMutableFacts() {
        int n = mutableKeys.length;
        // check whether the mutables are already sorted
        boolean sorted = true;
        int i = 1;
        while (sorted && i < n) {
            sorted = compareInt(mutableKeys[i - 1], mutableKeys[i]) <= 0;
            i++;
        }
        if (!sorted) {
            Integer[] iv = new Integer[n];
            for (int i1 = 0; i1<n; i1++) {
                iv[i1] = new Integer(i1);
            }
            Comparator comparator = new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Integer int1 = (Integer)o1;
                    Integer int2 = (Integer)o2;
                    int ix1 = int1.intValue();
                    int ix2 = int2.intValue();
                    
                    int[] sv1 = mutableKeys[ix1];
                    int[] sv2 = mutableKeys[ix2];
                    return compareInt(sv1, sv2);
                }
            };
            Arrays.sort(iv, comparator);
            int[][] svt = new int[n][];
            double[] dvt = new double[n];
            for (int i1 = 0; i1<n; i1++) {
                int srcLoc = iv[i1].intValue();
                svt[i1] = mutableKeys[srcLoc];
                dvt[i1] = mutableVals[srcLoc];
            }
            mutableKeys = svt;
            mutableVals = dvt;
        }
    }
    
    /**
     * Each key is written as a short when every key fits in a short, and as an int otherwise. The
     * row count comes first, then the width, then whether shorts follow, then the rows in row-major
     * order.
     */
    protected void writeKeys(DataOutput stream, int[][] keys) throws IOException {
        // A null list is written as -1 and an empty one as 0 with nothing after it; readKeys maps
        // them back to null and an empty array.
        if (keys == null) {
            stream.writeInt(-1);
        } else {
            stream.writeInt(keys.length);
            if (keys.length > 0) {
                stream.writeInt(keys[0].length);
                // A key fits when casting it to short and back leaves it unchanged, that is
                // between -32768 and 32767; a single key outside that range makes every key use
                // int.
                boolean useShort = true;
                for (int[] row : keys) {
                    for (int key : row) {
                        useShort &= key == (short) key;
                    }
                }
                stream.writeBoolean(useShort);
                if (useShort) {
                    for (int rowIdx=0; rowIdx<keys.length; rowIdx++) {
                        for (int colIdx=0; colIdx<keys[rowIdx].length; colIdx++) {
                            stream.writeShort(keys[rowIdx][colIdx]);
                        }
                    }
                } else {
                    for (int rowIdx=0; rowIdx<keys.length; rowIdx++) {
                        for (int colIdx=0; colIdx<keys[rowIdx].length; colIdx++) {
                            stream.writeInt(keys[rowIdx][colIdx]);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Same header as writeKeys without the short flag, then each column is encoded on its own by
     * odcsEncodeKeyIds, in column order; suited to sorted immutables, whose leading column forms
     * long runs.
     */
    protected void writeCompressedKeys(DataOutput stream, int[][] keys) throws IOException {
        if (keys == null) {
            stream.writeInt(-1);
        } else {
            stream.writeInt(keys.length);
            if (keys.length > 0) {
                stream.writeInt(keys[0].length);
                for (int colIdx=0; colIdx<keys[0].length; colIdx++) {
                    odcsEncodeKeyIds(stream, keys, colIdx);
                }
            }
        }
    }

    /* write keys passed into the compressed output stream
     */
    private void odcsEncodeKeyIds(DataOutput stream, int[][] keys, int colIdx) throws IOException {
        if (keys.length == 1) {
            // corner case - only one member in the list; return it as a negative
            stream.writeInt(-(keys[0][colIdx] + 1));
            return;
        }
        int lastRow = keys.length - 1;
        int delta = keys[1][colIdx] - keys[0][colIdx];
        stream.writeInt(keys[0][colIdx]);
        for (int rowIdx = 1; rowIdx < keys.length; rowIdx++) {
            stream.writeInt(delta+1);
            // A run stops only where the next value is not the previous plus the current step, so
            // if the new step is again 0 or 1 it is the other of the two, which lets the reader
            // switch steps without reading one.
            while (rowIdx < keys.length && (delta == 0 || delta == 1)) {
                // scan sequential (contiguous block)
                while (rowIdx < keys.length &&
                    ((keys[rowIdx - 1][colIdx] + delta) == keys[rowIdx][colIdx]))
                {
                    rowIdx++;    
                }
                stream.writeInt(rowIdx);
                if (rowIdx < keys.length) {
                    delta = (keys[rowIdx][colIdx] - keys[rowIdx - 1][colIdx]);
                }
            }
            // rowIdx is pointing to first element for which delta is neither 0 or 1
            while (rowIdx < lastRow && (delta < 0 || delta > 1)) {
                // Values that break the 0-or-1 step are written one at a time as negatives until
                // one is followed by a step of 0 or 1 or the row before last is reached.
                stream.writeInt(-keys[rowIdx++][colIdx]);
                delta = (keys[rowIdx][colIdx] - keys[rowIdx - 1][colIdx]);
            }
            if (rowIdx == lastRow) {
                // ensures last element gets written along with special case
                // where rowIdx is not greater than lastRow initially
                stream.writeInt(-keys[rowIdx++][colIdx]);
            }
        }
    }    
    
    /**
     * Mirrors odcsEncodeKeyIds for one column, filling keys[row][colIdx] in place and returning
     * the same array; it must consume exactly the ints the encoder wrote so the next column starts
     * at the right place.
     */
    private int[][] odcsDecodeKeyIds(DataInput stream, int[][] keys, int colIdx) throws IOException {
        int temp = 0;
        int value = stream.readInt();
        if (value < 0) {
            keys[0][colIdx] = -value - 1; // single key vector as a negative value
        } else {
            // The first number was the first value; the one after it is the first step plus one.
            int delta = stream.readInt() - 1;
            keys[0][colIdx] = value;
            for (int rowIdx = 1; rowIdx < keys.length; rowIdx++) {
                int indexOrKey = stream.readInt();
                while (rowIdx < keys.length && indexOrKey > 0) {
                    // run of keys with delta 0 or 1 up to the given row index
                    for (int i = rowIdx; i < indexOrKey; i++) {
                        value += delta;
                        keys[i][colIdx] = value;
                    }
                    rowIdx = indexOrKey;
                    if (rowIdx < keys.length) {
                        // Consecutive runs alternate between steps 0 and 1, as the encoder
                        // guarantees, so the step is switched rather than read.
                        delta=(delta==0? 1 : 0);
                        indexOrKey = stream.readInt();
                    }
                }
                temp = indexOrKey;
                value=-temp;
                // Non-positive numbers are negated single values; a positive one here is the next
                // step plus one, and the run it opens starts right after the last single value.
                while (rowIdx < keys.length && temp <= 0) {
                    keys[rowIdx][colIdx] = value;
                    if (rowIdx < keys.length - 1) {
                        temp = stream.readInt();
                        if (temp > 0) {
                            delta = temp - 1;
                        } else {
                            value=-temp;
                            rowIdx++;
                        }
                    } else {
                        rowIdx++;
                    }
                }
            }
        }
        return keys;
    }    
    
    /**
     * Reads the header written by writeCompressedKeys and decodes the columns in the same order; 0
     * rows gives an empty array and -1 gives null.
     */
    private int[][] readCompressedKeys(DataInput stream) throws IOException {
        int[][] keys =  new int[0][];
        int rowSize = stream.readInt();
        if (rowSize > 0) {
            int colSize = stream.readInt();
            keys = new int[rowSize][colSize];
            for (int colIdx=0; colIdx<keys[0].length; colIdx++) {
                keys = odcsDecodeKeyIds(stream, keys, colIdx);
            }
        } else if (rowSize < 0) {
            keys = null;
        }
        return keys;
    }
    
    /**
     * Counterpart of writeKeys; a short read back is sign-extended to the int that was written.
     */
    protected int[][] readKeys(DataInput stream) throws IOException {
        int[][] keys =  new int[0][];
        int rowSize = stream.readInt();
        if (rowSize > 0) {
            int colSize = stream.readInt();
            boolean useShort = stream.readBoolean();
            keys = new int[rowSize][colSize];
            if (useShort) {
                for (int rowIdx=0; rowIdx<rowSize; rowIdx++) {
                    for (int colIdx=0; colIdx<colSize; colIdx++) {
                        keys[rowIdx][colIdx] = stream.readShort();
                    }
                }
            } else {
                for (int rowIdx=0; rowIdx<rowSize; rowIdx++) {
                    for (int colIdx=0; colIdx<colSize; colIdx++) {
                        keys[rowIdx][colIdx] = stream.readInt();
                    }
                }
            }
        } else if (rowSize < 0) {
            keys = null;
        }
        return keys;
    }
    
    /**
     * Writes a version tag, the settings and counters, the fact set ID, the index column layout,
     * the delta versions and then both lists, in the order readExternal reads them. History,
     * indices, indexer state, member counts and the guid are not written, so a read instance
     * starts with no history and no indices.
     */
    @Override
    public void writeExternal(ObjectOutput stream) throws IOException {
        stream.writeShort(EXTERNALIZABLE_VERSION);
        // write parameters
        stream.writeInt(this.numberDims);
        stream.writeInt(this.threshold);
        stream.writeLong(immutableVersion);
        stream.writeLong(mutableVersion);
        stream.writeBoolean(saveMutableHistory);
        stream.writeBoolean(isDelta);
        // -1 stands for no fact set, matching readExternal.
        stream.writeInt(factSetID == null ? -1 : factSetID.getId());
        // A null layout is written as count 0 and read back as null; each column position travels
        // with its name.
        int count =
                indexableFactSetColumnIdxs!=null?
                indexableFactSetColumnIdxs.length : 0;
        stream.writeInt(count);
        for (int i=0; i<count; i++) {
            stream.writeInt(indexableFactSetColumnIdxs[i]);
            stream.writeUTF(indexableFactSetColumnNames[i]);
        }
        count =
                reverseLookupIndexableFactSetColumnIdxs!=null?
                reverseLookupIndexableFactSetColumnIdxs.length : 0;
        stream.writeInt(count);
        for (int i=0; i<count; i++) {
            stream.writeInt(reverseLookupIndexableFactSetColumnIdxs[i]);
        }
        // dv goes through ordinary object serialization, since DeltaVersions is Serializable.
        stream.writeObject(dv);
        // write data
        writeCompressedKeys(stream, immutableKeys);
        DoubleUtils.writeArray(stream, immutableVals);
        // Immutables, sorted by compress, use the run encoding; mutables are in arrival order and
        // use the plain form.
        writeKeys(stream, mutableKeys);
        DoubleUtils.writeArray(stream, mutableVals);
    }
    
    /**
     * Must read fields in exactly the order writeExternal wrote them; a different version tag
     * throws IOException before anything else is read. The history map from the constructor stays
     * empty and indexerState stays NON_EXISTENT.
     */
    @Override
    public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
        short externalizationVersion = stream.readShort();
        if (externalizationVersion != EXTERNALIZABLE_VERSION) {
            throw new IOException("Unknown object version:" + externalizationVersion);
        }
        this.numberDims = stream.readInt();
        this.threshold = stream.readInt();
        this.immutableVersion = stream.readLong();
        this.mutableVersion = stream.readLong();
        this.saveMutableHistory = stream.readBoolean();
        this.isDelta = stream.readBoolean();
        int fsid = stream.readInt();
        if (fsid == -1) {
            factSetID = null;
        } else {
            factSetID = new FactSetID(fsid);
        }
        // Count 0 leaves the layout null, so a layout of zero columns also comes back as null.
        int length = stream.readInt();
        if (length == 0) {
            indexableFactSetColumnIdxs = null;
            indexableFactSetColumnNames = null;
        } else {
            indexableFactSetColumnIdxs = new int[length];
            indexableFactSetColumnNames = new String[length];
            for (int i=0; i<length; i++) {
                indexableFactSetColumnIdxs[i] = stream.readInt();
                indexableFactSetColumnNames[i] = stream.readUTF();
            }
        }
        length = stream.readInt();
        if (length == 0) {
            reverseLookupIndexableFactSetColumnIdxs = null;
        } else {
            reverseLookupIndexableFactSetColumnIdxs = new int[length];
            for (int i=0; i<length; i++) {
                reverseLookupIndexableFactSetColumnIdxs[i] = stream.readInt();
            }
        }
        dv = (DeltaVersions)stream.readObject();
        // read data
        this.immutableKeys = readCompressedKeys(stream);
        this.immutableVals = DoubleUtils.readArray(stream);
        this.mutableKeys = readKeys(stream);
        this.mutableVals = DoubleUtils.readArray(stream);
    }
    
    /**
     * Key width given at construction; -1 when unknown.
     */
    int numberDims;
    int threshold;
    
    /**
     * After a compress the immutables are in compareInt order, hold each key once and hold no zero
     * value; the mutables are in arrival order and may repeat keys.
     */
    int[][] immutableKeys = new int[0][];
    transient double[] immutableVals = new double[0];
    
    int[][] mutableKeys = new int[0][];
    transient double[] mutableVals = new double[0];
    
    /**
     * immutableVersion rises with each compress and clear; mutableVersion also with each non-empty
     * add. getDelta compares the pair against a receiver's.
     */
    long immutableVersion = 0;
    long mutableVersion = 0;
    
    private transient int[] dimensionMemberCount;
    
    /**
     * Instance counter whose next value becomes each list's guid, which tags the list in log and
     * exception text.
     */
    private static long _guid = 0L;
    protected long guid = (++_guid);
    
    /**
     * Holds a private copy of one batch of facts for the history map; scrub frees the data but
     * leaves a marker so the loss can be detected.
     */
    public static class KeysAndValues
    implements Serializable {
        private int[][] keys;
        private double[] vals;
        private boolean scrubbed = false;
        
        /**
         * Copies every value and key row; all rows are given the width of the first one, and with
         * no values the keys are not read at all.
         */
        public KeysAndValues(int[][] keys, double[] vals) {
            int n = vals.length;
            this.vals = new double[n];
            System.arraycopy(vals, 0, this.vals, 0, n);
            if (n > 0) {
                this.keys = new int[n][keys[0].length];
                for (int i=0; i<n; i++) {
                    System.arraycopy(keys[i], 0, this.keys[i], 0, keys[i].length);
                }
            } else {
                this.keys = new int[n][];
            }
        }
        
        public int[][] getKeys() {
            return keys;
        }
        
        public double[] getVals() {
            return vals;
        }
        
        public int size() {
            return vals.length;
        }
        
        public void scrub() {
            keys = new int[0][];
            vals = new double[0];
            scrubbed = true;
        }
        
        public boolean isScrubbed() {
            return scrubbed;
        }
    }
    
    /**
     * Unlike size(), tolerates null lists, which readKeys and readCompressedKeys produce when -1
     * was written.
     */
    public int mutableSize() {
        if (mutableKeys!=null) {
          return mutableKeys.length;
        } else {
          return 0;
        }
    }

    public int immutableSize() {
        if (immutableKeys!=null) {
          return immutableKeys.length;
        } else {
          return 0;
        }
    }

    private FactSetID factSetID = null;
    /**
     * Maps each immutable version produced by a compress to a copy of the summed, zero-free batch
     * it merged; filled only while saveMutableHistory is on, scrubbed in compress and read by
     * extractVersionedMutables.
     */
    protected transient Map<Long, KeysAndValues> versionedMutables = null;
    protected boolean saveMutableHistory = false;
    /**
     * True on lists made by getDelta other than full pushes.
     */
    protected boolean isDelta = false;
    
    public FactSetID getFactSetID () {
        return factSetID;
    }
    
    @Override
    public void setFactSetID (FactSetID factSetID) {
        this.factSetID = factSetID;
    }
    
    /* method to summarize key info */
    String fsInfo() {
        return "[factSetId="
            +(factSetID==null? "null" : factSetID.getId())+"; "
            +"mutable.length="+(mutableVals==null? 0 : mutableVals.length)+"; "
            +"immutable length="+(immutableVals==null? 0 : immutableVals.length)
            +"; CLRM #"+guid+"]";
    }

    /**
     * Wraps the immutables alone as a one-segment scan.
     */
    private FactListIterator nonIndexedImmutableIterator() {
    	return new NonIndexedFactListIterator(new int[][][]{immutableKeys},
																					new double[][]{immutableVals});
	}

	/**
	 * Scans the mutables, with the additional facts as a second segment only when there are any.
	 */
	private FactListIterator nonIndexedMutableIterator(int[][] additionalKeys,
																											double[] additionalVals)
	{
		FactListIterator retval;
		if (additionalKeys != null && additionalKeys.length > 0) {
			retval = new NonIndexedFactListIterator(new int[][][]{mutableKeys,additionalKeys},
																							new double[][]{mutableVals,additionalVals});
		} else {
			retval = new NonIndexedFactListIterator(new int[][][]{mutableKeys},
																							new double[][]{mutableVals});
		}
    return retval;
  }

    /**
     * The indexed entry point, with no additional facts.
     */
    @Override
    public FactListIterator getIndexedFactListIterator(QueryCube queryCube,
                                                       CubeFactInfo factInfo,
                                                       int[] queryCubeIdxMappings,
                                                       Set<Integer>[] members,
                                                       int factSetIdx,
                                                       CompressedIdxs compressedIdxs)
    {
      return getHybridFactListIterator(queryCube,
                                       factInfo,
                                       queryCubeIdxMappings,
                                       members,
                                       factSetIdx,
                                       compressedIdxs,
                                       null,
                                       null);
    }

    @Override
    public FactListIterator getNonIndexedFactListIterator() {
        // Use our data immediately to generate a simple fact list iterator
        if (logger.isDebugEnabled())
            logger.debug("utilizing NonIndexedFactListIterator "+
                "for immutables and mutables "+fsInfo());
        // Immutables come first, then mutables.
        return new NonIndexedFactListIterator(new int[][][]{immutableKeys,mutableKeys},
                                              new double[][]{immutableVals,mutableVals});
    }
    
    /**
     * Combines an IndexedFactListIterator over the immutables, used only when they meet
     * CFL_INDEXING_CUTOFF and a finished index set exists, with a scan of the mutables and any
     * additional facts. With 5000 immutables, a cutoff of 1000 and indices GENERATED the
     * immutables go through the index; during a build they are scanned. The composite yields
     * immutables first.
     */
    public FactListIterator getHybridFactListIterator(QueryCube queryCube,
                                                      CubeFactInfo factInfo,
                                                      int[] queryCubeIdxMappings,
                                                      Set<Integer>[] members,
                                                      int factSetIdx,
                                                      CompressedIdxs compressedIdxs,
                                                      int[][] additionalKeys,
                                                      double[] additionalVals)
    {
        // use indexes and immutables, and perform indexed
        // query of immutables, whenever possible. Use
        // NonIndexedFactListIterator to search the mutables
        FactListIterator[] itrs = new FactListIterator[2];
        if (immutableKeys != null &&
            immutableKeys.length >= ODCSConfig.CFL_INDEXING_CUTOFF &&
            getIndices() != null)
        {
            if (logger.isDebugEnabled())
                logger.debug("utilizing IndexedFactListIterator "+
                             "for immutables "+fsInfo());
            // members needs one entry per index, that is per indexable column, else
            // ODCSRuntimeException is thrown.
            if (members.length != getIndices().length)
              throw new ODCSRuntimeException(
                        "index dimensionality mismatch in CLRM "
                        +"#"+guid+"; requested="+members.length
                        +"; actual="+getIndices().length);
            itrs[0] = new IndexedFactListIterator(this,
                                                  immutableKeys,
                                                  immutableVals,
                                                  queryCube,
                                                  factInfo,
                                                  queryCubeIdxMappings,
                                                  members,
                                                  factSetIdx,
                                                  compressedIdxs);
    	} else {
            if (logger.isDebugEnabled()) {
                StringBuilder sb = 
                    new StringBuilder("utilizing NonIndexedFactListIterator "+
                                      "for immutables ");
                sb.append(fsInfo());
                sb.append(" (indexer state="); sb.append(indexerState); sb.append(")");
                logger.debug(sb.toString());
            }
            itrs[0] = nonIndexedImmutableIterator();
        }
        // Always use data immediately to create a simple fact list iterator
        if (logger.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder("utilizing NonIndexedFactListIterator "+
                                                 "for mutables ");
            if (additionalKeys != null && additionalKeys.length > 0) {
                sb.append("and additionals ");
            }
            sb.append(fsInfo());
        logger.debug(sb.toString());
        }
        itrs[1] = nonIndexedMutableIterator(additionalKeys,additionalVals);
        return new CompositeFactListIterator(itrs);
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("size=").append(size());
        sb.append(" (immutableSize=").append(immutableVals.length);
        sb.append(", mutableSize=").append(mutableVals.length);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns a RowMajorInitializer for the given width, size and compressed indexes.
     */
    public static com.ralnoro.solutions.odcs.fact.CompressedListInitializer getInitializer(int numberDims, int size, CompressedIdxs compressedIdxs) {
        return new RowMajorInitializer(numberDims, size, compressedIdxs);
    }

    @Override
    public boolean includeIds() {
        return false;
    }

    @Override
    public void setDimensionMemberCount(int[] dimensionMemberCounts) {
        dimensionMemberCount= dimensionMemberCounts;
    }

    private int getDimensionMemberCount(int dimensionIndex) {
        return dimensionMemberCount[dimensionIndex];
    }

    /**
     * Affects only later compress calls; entries already recorded stay.
     */
    @Override
    public synchronized void setSaveMutableHistory(boolean saveMutableHistory) {
        this.saveMutableHistory = saveMutableHistory;
    }

    public synchronized boolean getSaveMutableHistory() {
        return saveMutableHistory;
    }

    /*
     * Collect copies of the versioned mutables saved for versions after
     * startVer up to and including endVer; null if any of them is missing
     * or was scrubbed.
     */
    private KeysAndValues extractVersionedMutables(long startVer, long endVer) {
        int size = 0;
        int count = 0;
        // First pass checks each version after startVer up to and including endVer and totals the
        // facts to copy.
        for (Map.Entry<Long, KeysAndValues> e : versionedMutables.entrySet()) {
            long ver = e.getKey().longValue();
            if (ver > startVer && ver <= endVer) {
                KeysAndValues kv = e.getValue();
                if (kv.isScrubbed()) {
                    logger.warn(new StringBuilder()
                        .append("unable to locate required versioned mutables for version ")
                        .append(ver).append(" ")
                        .append("(fact set=").append(factSetID == null ? -1 : factSetID.getId())
                        .append(",guid=").append(guid).append(")")
                        .append("; they may have been pruned during compression to conserve memory. ")
                        .append("forcing full fact push instead.").toString());
                    return null;
                }
                size += kv.size();
                count++;
            }
        }
        // Exactly one entry per version is needed: from 3 to 5 the entries for 4 and 5 must both
        // exist, so a gap left while history was off makes the caller push everything.
        if (count != endVer - startVer) {
            logger.warn("versioned mutables missing between versions "+startVer+" and "+endVer+
                        " (fact set="+(factSetID == null ? -1 : factSetID.getId())+
                        ",guid="+guid+"); forcing full fact push instead.");
            return null;
        }
        int[][] k = new int[size][];
        double[] v = new double[size];
        int pos = 0;
        // The map is not ordered by version, so batches are concatenated in no set order; getDelta
        // sorts and sums them through compress, which makes that order irrelevant.
        for (Map.Entry<Long, KeysAndValues> e : versionedMutables.entrySet()) {
            long ver = e.getKey().longValue();
            if (ver > startVer && ver <= endVer) {
                KeysAndValues kv = e.getValue();
                int[][] vmKeys = kv.getKeys();
                double[] vmVals = kv.getVals();
                for (int i=0; i<vmVals.length; i++) {
                    k[pos] = new int[vmKeys[i].length];
                    System.arraycopy(vmKeys[i], 0, k[pos], 0, vmKeys[i].length);
                    v[pos] = vmVals[i];
                    pos++;
                }
            }
        }
        return new KeysAndValues(k, v);
    }

    public synchronized boolean isDelta() {
        return isDelta;
    }

    public synchronized void setDelta(boolean isDelta) {
        this.isDelta = isDelta;
    }
}

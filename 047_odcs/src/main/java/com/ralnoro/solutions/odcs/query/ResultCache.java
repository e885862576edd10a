/*
 * Holds one cell cache of computed query results behind a SoftReference, so the garbage collector
 * can drop it under memory pressure. put flattens a result vector into cube-keyed cells across
 * every combination of axis positions and merges them into the cache under the write lock. get
 * reads each cell back under the read lock and fills the vector, optionally with cell types. clear
 * drops the cache and records the time, and results from any query that started at or before that
 * time are refused. Both put and get skip the cache while transaction changes are pending or when
 * an axis has excluded members.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.ByteKeyCellCache;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.CellTypeOverride;
import com.ralnoro.solutions.odcs.client.util.SimplePermuter;
import com.ralnoro.solutions.odcs.data.TxnManager;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.util.NaNConstants;

import java.lang.ref.SoftReference;

/**
 * 
 * Utility class to cache the results of compute.
 */
public final class ResultCache {

    /**
     * Guards replacement of ref and every read or write of lastClear, keeping the clear check and
     * the merge together.
     */
    private final Object clearLock = new Object();
    /**
     * Readers share the lock and a writer holds it alone; waiting writers are served before new
     * readers.
     */
    private final Sync writeLock;
    private final Sync readLock;
    /**
     * Checked only in put, before merging.
     */
    private final int maxSize;

    public ResultCache() {
        this.maxSize = ODCSConfig.QUERY_CACHE_SIZE;
        WriterPreferenceReadWriteLock x = new WriterPreferenceReadWriteLock();
        writeLock = x.writeLock();
        readLock = x.readLock();
    }

    /**
     * Starts empty, so get returns false until the first successful put.
     */
    private SoftReference ref = new SoftReference(null);
    /**
     * Wall-clock millis of the last clear; 0 until clear is called.
     */
    private long lastClear = 0;

    public void clear() {
        // Takes only clearLock, not the write lock, so a clear can happen while a get is reading.
        synchronized (clearLock) {
            ref.clear();
            lastClear = System.currentTimeMillis();
        }
    }

    private boolean hasExcludedMembers(IndexAxis[] axes) {
    	for (int i = 0; i < axes.length; i++) {
    		if (axes[i].hasExcludedMembers() == true) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Returns how many cells the cache grew by, or 0 when the result was not stored.
     */
    public int put(IndexAxis[] axes, MDVector mdv, long queryStart, QueryRuntime runtime) {
        if (TxnManager.getInstance().hasChangesPending())
            return 0;

        if (hasExcludedMembers(axes) == true) {
            return 0;
        }

        // toCellCache returns null when a clear came after the query started or memory ran out.
        ByteKeyCellCache cc = toCellCache(axes, mdv, queryStart, runtime);
        return cc == null ? 0 : put(cc, queryStart);
    }
    
    
    private int put(ByteKeyCellCache mycc, long queryStart) {
        boolean locked = false;
        try {
            // An interrupted wait is rethrown below as a RuntimeException.
            writeLock.acquire();
            locked = true;
            ByteKeyCellCache cc = (ByteKeyCellCache) ref.get();
            if (cc == null) {
                //No cache yet, use the new one
                synchronized (clearLock) {
                    // Rechecked under clearLock because a clear may have run after toCellCache.
                    // For example, a query started at 1000 and a clear at 1500 gives 1000 <= 1500,
                    // so nothing is stored.
                    if (queryStart <= lastClear) {
                        return 0;
                    }
                    ref = new SoftReference(mycc);
                }
                return mycc.size();
            }
            
            //flush the cache when it's full
            if (cc.size() > maxSize) {
                // A cache over the limit is emptied entirely, not trimmed, and the new cells are
                // merged afterwards, so the size can pass maxSize by up to one batch.
                cc.clear();
            }
            
            int x = cc.size();

            synchronized (clearLock) {
                if (queryStart <= lastClear) {
                    return 0;
                }
                cc.putAll(mycc);
            }
    
            return cc.size() - x;
        } catch (InterruptedException e) {
             throw new RuntimeException(e);
        } catch (OutOfMemoryError x) {
        	//Toss the cache and bail if we run out of memory
        	ref.clear();
        	return 0;
        }finally {
            // The lock is released only if acquire succeeded.
            if (locked) {
                writeLock.release();
            }
        }
    }
    
    private ByteKeyCellCache toCellCache(IndexAxis[] axes, MDVector mdv, long queryStart, QueryRuntime runtime) {
    	try {
	        synchronized (clearLock) {
	            // Skips building cells at all for a query that started before the latest clear.
	            if (queryStart <= lastClear) {
	                return null;
	            }
	        }
	        // Each axis length bounds one position of the permuter, which then visits every
	        // combination of axis positions.
	        int[] permutations = new int[axes.length];
	        for (int i = 0; i < axes.length; i++) {
	            permutations[i] = axes[i].getLength();
	        }
	        // Cube dimensions not on any axis keep their default member in the key; axis members
	        // overwrite their own cube positions.
	        int[] key = runtime.getQueryCube().getDefaultMemberIdxs();
			ByteKeyCellCache cc = new ByteKeyCellCache(runtime.getQueryCube().getMaxMbrIdxs());
	        ByteKeyCellCache.Key ccKey = cc.newKey();
	        SimplePermuter permuter = new SimplePermuter(permutations);
	        loop1: while (permuter.next()) {
	            for (int i = 0; i < permuter.permutation.length; i++) {
	                IndexAxis axis = axes[i];
	                for (int j = 0; j < axis.getDimensionality(); j++) {
	                    int memberIdx = axis.getMemberIdx(j, permuter.permutation[i]);
	                    // A -1 member marks a cell that has no valid member, so that cell is not
	                    // cached.
	                    if (memberIdx == -1) {
	                        continue loop1;
	                    }
	                    key[axis.getCubeIdx(j)] = memberIdx;
	                }
	            }
	            // Maps the per-axis positions to the flat index of the value in mdv.
	            int idx = mdv.normalize(permuter.permutation);
	            double d = mdv.get(idx);
	            assert !NaNConstants.isNaNDueToSecurity(d);
	            // The one reusable key object is repacked from the full cube key before each put.
	            ccKey.pack(key, cc);
	            cc.put(ccKey, d);
	        }
	        return cc;
    	} catch (OutOfMemoryError x) {
    		// Returning null makes put store nothing.
    		return null;
    	}
    }
    
    /**
     * Returns true only when every valid cell was found; on false the vector may have been
     * cleared.
     */
    public boolean get(IndexAxis[] axes, MDVector mdv, QueryRuntime runtime, QueryOptions options) {
        // The local strong reference keeps this cache alive for the rest of the call, even if ref
        // is cleared meanwhile.
        ByteKeyCellCache cc = (ByteKeyCellCache) ref.get();
        if (cc == null)
            return false;

        if (TxnManager.getInstance().hasChangesPending())
            return false;

        if (hasExcludedMembers(axes) == true) {
        	return false;
        }

        int[] permutations = new int[axes.length];
        for (int i = 0; i < axes.length; i++) {
            permutations[i] = axes[i].getLength();
        }
        boolean locked = false;
        try {
            readLock.acquire();
            locked = true;
            // A cache holding fewer cells than the vector cannot answer the whole query.
            if (cc.size() < mdv.size()) {
                return false;
            }
            int[] cacheKey = runtime.getQueryCube().getDefaultMemberIdxs();
            //scratch space used for cell type results
            char[] cellTypes = options.isReturnCellTypes() == false ? null : new char[mdv.size()];
            int[] cellTypeKey = cellTypes == null ? null : new int[runtime.getQueryCube().getMaxMbrIdxsLength()];
            CubeFormulasInfo formulaInfo = cellTypes == null ? null : runtime.getFormulasInfo();
            CellTypeOverride[] overrides = cellTypes == null ? null : options.getCellTypeOverrides();
            int[] overrideCubeIdxs = overrides == null ? null : new int[overrides.length];
            int[] overrideOldMemberIdxs = overrides == null ? null : new int[overrides.length];
            int[] overrideNewMemberIdxs = overrides == null ? null : new int[overrides.length];
            if (overrides != null) {
                for (int i = 0; i < overrides.length; i++) {
                    // Each override becomes a cube position plus the old and new member indexes at
                    // that position.
                    overrideCubeIdxs[i] = runtime.getQueryCube().getDimTypeIdx(overrides[i].getDimensionTypeId());
                    overrideOldMemberIdxs[i] = runtime.getQueryCube().getMemberIdx(overrideCubeIdxs[i], overrides[i].getOldMemberId());
                    overrideNewMemberIdxs[i] = runtime.getQueryCube().getMemberIdx(overrideCubeIdxs[i], overrides[i].getNewMemberId());
                }
            }

            SimplePermuter permuter = new SimplePermuter(permutations);
            ByteKeyCellCache.Key ccKey = cc.newKey();
            loop1: while (permuter.next()) {
                for (int i = 0; i < permuter.permutation.length; i++) {
                    IndexAxis axis = axes[i];
                    for (int j = 0; j < axis.getDimensionality(); j++) {
                        int memberIdx = axis.getMemberIdx(j, permuter.permutation[i]);
                        if (memberIdx == -1) {
                            //If the member is invalid, set that cell out
                            if (cellTypes != null) {
                                int index = mdv.normalize(permuter.permutation);
                                // Cells with an invalid member are marked 'I' and get no value.
                                cellTypes[index] = 'I';
                            }
                            continue loop1;
                        }
                        cacheKey[axis.getCubeIdx(j)] = memberIdx;
                    }
                }

                ccKey.pack(cacheKey, cc);
                ByteKeyCellCache.Node value = cc.get(ccKey);
                if (value == null) { //Could be if someone else had a flush going on and the collection got cleaned out
                    // Clearing discards the cells already copied, so the caller never sees a
                    // partly filled vector.
                    mdv.clear();
                    return false;
                }
                int index = mdv.normalize(permuter.permutation);
                mdv.set(index, value.getValue());

                if (cellTypes != null) {
                    // The cell type is looked up on a copy so that overrides do not change
                    // cacheKey for later cells.
                    for (int i = 0; i < cellTypeKey.length; i++) {
                        cellTypeKey[i] = cacheKey[i];
                    }
                    if (overrideCubeIdxs != null) {
                        for (int i = 0; i < overrideCubeIdxs.length; i++) {
                            int cubeIdx = overrideCubeIdxs[i];
                            // With an override from old index 3 to new index 7 at some cube
                            // position, a key holding 3 there is typed as if it held 7.
                            if (cellTypeKey[cubeIdx] == overrideOldMemberIdxs[i]) {
                                cellTypeKey[cubeIdx] = overrideNewMemberIdxs[i];
                            }
                        }
                    }
                    cellTypes[index] = formulaInfo.getCellType(cellTypeKey);
                }
            }
            if (cellTypes != null) {
                // One character per cell, in the vector's normalized index order.
                mdv.setCellTypes(new String(cellTypes));
            }
            return true;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        finally {
            if (locked) {
                readLock.release();
            }
        }
    }
    
    public int size() {
       ByteKeyCellCache cc = (ByteKeyCellCache) ref.get();
       // Reports 0 both before the first put and after the garbage collector has dropped the
       // cache.
       return cc == null ? 0 : cc.size();
    }
}

package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Set;

/**
 * This class extends CompressedListRowMajor by adding a third list, additional,
 * holding keys and values next to the mutable and immutable data.
 */
public final class CompressedListAdditional extends CompressedListRowMajor {
	/**
	 * Version tag written first by writeExternal; readExternal rejects any other value.
	 */
	private final static int EXTERNALIZABLE_VERSION = 1;
	
	/**
	 * An additional set of keys stored with the compressed list next to the
	 * immutable and mutable keys.
	 */
	int[][] additionalKeys;
	/** The set of values associated with the additionalKeys set. */
	transient double[] additionalVals;

	/**
	 * Unsynchronized static counter; guid only labels instances in fsInfo log text.
	 */
	private static long _guid = 0;
	private long guid = ++_guid;

	public CompressedListAdditional() {
		// No fact set id; both versions start at -1.
		super(null);
		immutableVersion = -1;
		mutableVersion = -1;
	}
	
	public CompressedListAdditional(CompressedListRowMajor base) {
		// Key and value arrays are shared with base, not copied.
		super(base.getFactSetID(), base.numberDims, base.immutableKeys, base.immutableVals, base.mutableKeys, base.mutableVals);
		this.isDelta = base.isDelta;
		this.immutableVersion = base.immutableVersion;
		this.mutableVersion = base.mutableVersion;
		// DeltaVersions is rebuilt so the new object does not share base's instance.
		this.dv = base.dv == null ? null : new DeltaVersions(base.dv.getFromImmutableVersion(), base.dv.getFromMutableVersion(), base.dv.getToImmutableVersion(), base.dv.getToMutableVersion());
		this.saveMutableHistory = base.saveMutableHistory;
		if(this.saveMutableHistory) {
			this.versionedMutables.clear();
			this.versionedMutables.putAll(base.versionedMutables);
		}
		this.indexableFactSetColumnIdxs = base.indexableFactSetColumnIdxs == null ? null : base.indexableFactSetColumnIdxs.clone();
		this.indexableFactSetColumnNames = base.indexableFactSetColumnNames == null ? null : base.indexableFactSetColumnNames.clone();
		this.reverseLookupIndexableFactSetColumnIdxs = base.reverseLookupIndexableFactSetColumnIdxs == null ? null : base.reverseLookupIndexableFactSetColumnIdxs.clone();
	}
	
	/**
	 * @param addedSize
	 * @return the size of the additional arrays before growing.
	 * @see CompressedListRowMajor#grow
	 */
	private int grow(int addedSize) {
		// Requires the additional arrays to be non-null; add only calls this after the first set
		// has been stored.
		int originalSize = additionalKeys.length;
		int[][] tempAdditionalKeys = new int[originalSize+addedSize][];
		double[] tempAdditionalVals = new double[originalSize+addedSize];
		System.arraycopy(additionalKeys, 0, tempAdditionalKeys, 0, originalSize);
		System.arraycopy(additionalVals, 0, tempAdditionalVals, 0, originalSize);
		additionalKeys = tempAdditionalKeys;
		additionalVals = tempAdditionalVals;
		return originalSize;
	}
	
	@Override
	public synchronized void add(int[][] keys, double[] vals) {
		// The first add keeps the caller's arrays by reference, so later changes by the caller
		// show up here; growth also stops the first two arrays being shared.
		if(additionalKeys == null && additionalVals == null) { // Allows for keys and vals to not be copied at all.
			this.additionalKeys = keys;
			this.additionalVals = vals;
		} else {
			final int n = vals.length;
			// Empty input after the first set leaves the arrays untouched.
			if(n == 0) return; // No change.
			int startPos = grow(n);
			for(int i=0;i<n;i++) {
				int dest=i+startPos;
				additionalKeys[dest] = keys[i];
				additionalVals[dest] = vals[i];
			}
		}
	}
	
	@Override
	String fsInfo() {
		final FactSetID factSetID = getFactSetID();
		return "[factSetId="+(factSetID== null ? "null" : factSetID.getId())+"; mutable.length="+(mutableVals==null?0:mutableVals.length)+"; immutable length="+(immutableVals==null?0:immutableVals.length)+"; additional length="+(additionalVals==null?0:additionalVals.length)+"; CLA #"+guid+"; CLRM #"+super.guid+"]";
	}

	@Override
	public synchronized int size() {
		// Counts values, not keys; each of the three lists may be null and then counts as zero.
		int size = (mutableVals == null ? 0 : mutableVals.length);
		size += (immutableVals == null ? 0 : immutableVals.length);
		size += (additionalVals == null ? 0 : additionalVals.length);
		return size;
	}

	@Override
	public synchronized void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public synchronized CompressedList quickClone() {
		// Returns this instance rather than a copy.
		return this;
	}
	
	/**
	 * {@inheritDoc}
	 * @param myImmutableVer
	 * @param myMutableVer
	 * @param forceFullDelta
	 * @return a CompressedListAdditional object representing the delta from the our immutable version to my version
	 * @see com.ralnoro.solutions.odcs.fact.CompressedListRowMajor#getDelta(long, long, boolean)
	 */
	@Override
	public synchronized CompressedList getDelta(long myImmutableVer, long myMutableVer, boolean forceFullDelta) {
		CompressedListRowMajor clrmDelta = (CompressedListRowMajor)super.getDelta(myImmutableVer, myMutableVer, forceFullDelta);
		CompressedListAdditional claDelta = new CompressedListAdditional(clrmDelta);
		// The delta carries all additional facts, regardless of the requested versions.
		claDelta.add(additionalKeys, additionalVals); // The whole additional set is included.
		return claDelta;
	}
	
	/**
	 * Apply the given delta to this compressedListAdditional and return a new CompressedListAdditional as the result.
	 * This is very similar to the same method in CompressedListRowMajor except that there is a third list of
	 * additional data to deal with.
	 * @param delta
	 * @see com.ralnoro.solutions.odcs.fact.CompressedListRowMajor#applyDelta(CompressedList delta)
	 */
	@Override
	public synchronized CompressedList applyDelta(CompressedList delta) {
		// Throws ClassCastException unless the delta is also a CompressedListAdditional.
		CompressedListAdditional claDelta = (CompressedListAdditional)delta;
		CompressedListRowMajor clrmDelta = (CompressedListRowMajor)super.applyDelta(delta);
		CompressedListAdditional retval = new CompressedListAdditional(clrmDelta);
		// The result takes the delta's additional set, not this instance's.
		retval.add(claDelta.additionalKeys, claDelta.additionalVals); // The whole additional set of the delta is included.
		return retval;
	}
	
	/**
	 * Return a set of facts for iteration having non-zero values for each of the dimensions specified in the fact query,
	 * including the additional keys and values.
	 * 
	 * @param queryCube - the parent query cube to reference for cube dimension specific data such as missing and stored values.
	 * @param factInfo - fact information of the cube.
	 * @param queryCubeIdxMappings - the idx mappings from the queryCube to this FactList (a subset of the dimensions of the queryCube)
	 * @param members - the unqiue ids of the members making up the cube that match the slice of this CompressedList.
	 * @param factSetIdx - index of the fact set to apply.
	 * @param compressedIdxs - the member id to index maps of each dimension.
	 * 
	 * @return {@link FactListIterator}
	 */
	@Override
	public FactListIterator getIndexedFactListIterator(QueryCube queryCube, CubeFactInfo factInfo, int[] queryCubeIdxMappings, Set<Integer>[] members, int factSetIdx, final CompressedIdxs compressedIdxs) {
		return super.getHybridFactListIterator(queryCube, factInfo, queryCubeIdxMappings, members, factSetIdx, compressedIdxs, additionalKeys, additionalVals);
	}
	
	/**
	 * Return a set of facts for iteration without consideration for the member id values in any dimension in the fact query.
	 * @return a non-indexable fact list iterator
	 */
	@Override
	public FactListIterator getNonIndexedFactListIterator() {
		if(logger.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder("utilizing NonIndexedFactListIterator for immutables ");
			if(this.additionalKeys != null && additionalKeys.length > 0) {
				sb.append(", mutables, and additionals ");
			} else {
				sb.append("and mutables (no additionals)");
			}
			sb.append(fsInfo());
			logger.debug(sb.toString());
		}
		// Additionals are iterated only when present and non-empty; otherwise two lists are used.
		if(this.additionalKeys != null && additionalKeys.length > 0) {
			return new NonIndexedFactListIterator(new int[][][]{immutableKeys, mutableKeys, additionalKeys}, new double[][]{immutableVals, mutableVals, additionalVals});
		}
		return new NonIndexedFactListIterator(new int[][][]{immutableKeys, mutableKeys}, new double[][]{immutableVals, mutableVals});
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("size=").append(this.size());
		sb.append(" (immutableSize=").append(immutableVals == null ? 0 : immutableVals.length);
		sb.append(", mutableSize=").append(mutableVals == null ? 0 : mutableVals.length);
		sb.append(", additionalSize=").append(additionalVals == null ? 0 : additionalVals.length);
		sb.append(")");
		return sb.toString();
	}
	
	public static CompressedListInitializer getInitializer(int numberDims, int size, CompressedIdxs compressedIdxs) {
		throw new UnsupportedOperationException();
	}

	/** Implementation method to write out this instance.
	 * @see #readExternal
	 */
	public void writeExternal(ObjectOutput stream) throws IOException {
		// The subclass fields are written before the superclass data, and readExternal must read
		// in the same order.
		stream.writeInt(EXTERNALIZABLE_VERSION);
		
		writeKeys(stream, additionalKeys);
		DoubleUtils.writeArray(stream, additionalVals);
		
		super.writeExternal(stream);
	}
	
	/** Implementation method to read in this instance.
	 * @see #writeExternal
	 */
	public void readExternal(ObjectInput stream) throws IOException, ClassNotFoundException {
		int externalizationVersion = stream.readInt();
		if(externalizationVersion != EXTERNALIZABLE_VERSION) {
			throw new IOException("Unknown object version:"+externalizationVersion);
		}
		
		// Read order mirrors writeExternal: version, additional keys, additional values, then
		// superclass data.
		this.additionalKeys = readKeys(stream);
		this.additionalVals = DoubleUtils.readArray(stream);
		super.readExternal(stream);
	}
}

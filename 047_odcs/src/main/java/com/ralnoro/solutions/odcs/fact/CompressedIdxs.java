package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.data.UncompressedFact;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds Maps of member ids to member-indexes and utility methods to compress keys.
 */
public final class CompressedIdxs implements Cloneable, Externalizable {
	private final static int EXTERNALIZABLE_VERSION = 1;
	
	private final static Logger logger = Logger.getLogger(CompressedIdxs.class);

	private final transient Object lock = new Object();
	
	/**
	 * One map per dimension from member id to compressed index; insertion order equals index
	 * order, so the n-th entry always maps to n-1.
	 */
	private volatile LinkedHashMap<Integer, Integer>[] memberIdToIdxMaps; 

	/** Version counter, incremented each time a new member index is registered.
	 * @see #getVersion
	 * @see #setVersion
	 **/
	protected long version = 0;
	
	/** Default constructor. Used by readExternal, deserialization. */
	public CompressedIdxs() {
	}
	
	/**
	 * Create an instance to compress keys with allocated per-dimension maps.
	 * @param numberDims - dimensionality of the fact list.
	 */
	public CompressedIdxs(int numberDims) {
		// Allocating constructor; every dimension starts with an empty map.
		this(numberDims, true);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CompressedIdxs(int numberDims, boolean allocate) {
		// With allocate false the maps array stays null until readExternal or quickClone assigns
		// one; most methods would throw until then.
		if(allocate) {
			memberIdToIdxMaps = new LinkedHashMap[numberDims];
			for(int i=0;i<numberDims;i++) {
				memberIdToIdxMaps[i] = new LinkedHashMap<Integer, Integer>();
			}
		}
	}

	/**
	 * Converts keys from Member Print Ids to compressed Member Indices using the current
	 * index map, extending the Member Print Ids to Indices map with new elements if necessary.
	 * WARNING: This method is not synchronized and updates the maps in place; it must not run
	 * at the same time as getCompressedKey or another compressKeysDuringDBLoad on the same instance.
	 * @param memberIds are the keys to be compressed
	 * @return the compressed keys.
	 */
	public int[] compressKeysDuringDBLoad(int[] memberIds) {
		// memberIds must have one entry per dimension; a longer array indexes past the maps array
		// and throws.
		int[] compressedKeys = new int[memberIds.length];
		for(int i=0;i<memberIds.length;i++) {
			Integer key = memberIds[i];
			Integer compressedKey = memberIdToIdxMaps[i].get(key);
			if(compressedKey == null) {
				//this is thread-safe (but not conceptually isolated) given nobody is running getCompressedKey
				//when this is running and vice-versa
				//also, of course, nobody else is running compressKeysDuringDBLoad on the same instance at that time.
				compressedKey = memberIdToIdxMaps[i].size();
				memberIdToIdxMaps[i].put(key, compressedKey);
			}
			compressedKeys[i] = compressedKey;
		}
		return compressedKeys;
	}
	
	/**
	 * Converts keys from Member Print Ids to compressed Member Indices using the current
	 * index map, extending the Member Print Ids to Indices map with new elements if necessary.
	 * @param memberIds are the keys to be compressed
	 * @return the compressed keys.
	 * @see #getCompressedKey(int, int)
	 */
	public int[] compressKeys(int[] memberIds) {
		int[] compressedKeys = new int[memberIds.length];
		for(int i=0;i<memberIds.length;i++) {
			compressedKeys[i] = getCompressedKey(i, memberIds[i]);
		}
		return compressedKeys;
	}
	
	/**
	 * Returns the compressed key for this dimension or registers and returns a new compressed key if no mapping exists in this instance of CompressedIdxs.
	 * @param dimIndex - the index of the dimension of this compressed key.
	 * @param memberId - the member id in this dimension to lookup and compress.
	 * @return the compressed member id within this dimension.
	 */
	public int getCompressedKey(int dimIndex, int memberId) {
		return getCompressedKey(dimIndex, memberId, true);
	}

	/**
	 * Returns the compressed key for this dimension optionally registering a new compressed key if none exists in this instance of CompressedIdxs.
	 * @param dimIndex - the index of the dimension of this compressed key.
	 * @param memberId - the member id in this dimension to lookup and compress.
	 * @param createFlag - if true create a new compressed key for the given memberId in this DimIndex is one does not exist.
	 * @return the compressed member id within this dimension, or -1 if none exists and createFlag is false.
	 */
	public int getCompressedKey(int dimIndex, int memberId, boolean createFlag) {
		Integer key = Integer.valueOf(memberId);
		Integer compressedKey = memberIdToIdxMaps[dimIndex].get(key);
		if(compressedKey == null) {
			// Lookup without create leaves the maps and version unchanged and signals absence with
			// -1, which bulkCompressKeys relies on.
			if(!createFlag) return -1;
			// Re-check under the lock before registering a new index.
			synchronized(lock) {
				// The unlocked get may race a registration; the second get under the lock keeps
				// one member from getting two indices.
				if((compressedKey = memberIdToIdxMaps[dimIndex].get(key)) == null) {
					compressedKey = compressKey(dimIndex, key);
					// Version counts registered indices, so it rises by exactly one per new
					// member.
					version++;
					if(logger.isDebugEnabled()) {
						logger.debug("CompressedIdxs: new ver="+version+", dimIdx="+dimIndex+" memId="+memberId+"->"+compressedKey);
					}
				}
			}
		}
		return compressedKey;
	}
	
	/**
	 * Creates a new member index 1-up from the previous key position in the idxMaps for
	 * dimIndex.  This method creates clones of its underlying structures to prevent concurrent
	 * exceptions with quickClones. 
	 * @param dimIndex - index of the dimension to lookup the member id to compress.
	 * @param memberId - member to lookup the compressed key for.
	 * @return the compress member index for the memberId and dimIndex.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Integer compressKey(int dimIndex, Integer memberId) {
		// The new index is read before the copy so it equals the old map size.
		Integer memberIdx = memberIdToIdxMaps[dimIndex].size();
		// Copy-on-write: a shallow copy of the array plus a copy of only the changed map, then a
		// reference swap, so maps shared with quickClone copies are never mutated here.
		LinkedHashMap<Integer,Integer>[] tempMaps = memberIdToIdxMaps.clone();
		// Allocate and populate cloned dim map only for dims with changes.
		tempMaps[dimIndex] = (LinkedHashMap<Integer,Integer>)memberIdToIdxMaps[dimIndex].clone();
		tempMaps[dimIndex].put(memberId, memberIdx);
		memberIdToIdxMaps = tempMaps;
		return memberIdx;
	}
	
	/**
	 * Returns a copy holding cloned memberIdToIdx Maps.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes", "hiding" })
	public Object clone() {
		// Unlike quickClone, every per-dimension map is copied, so later registrations on either
		// instance do not show in the other.
		synchronized(lock) {
			try {
				CompressedIdxs clone = (CompressedIdxs)super.clone();
				int numberDims = getNumberDims();
				clone.memberIdToIdxMaps = new LinkedHashMap[numberDims];
				for(int i=0;i<numberDims;i++) {
					clone.memberIdToIdxMaps[i] = (LinkedHashMap<Integer,Integer>)memberIdToIdxMaps[i].clone();
				}
				return clone;
			} catch(CloneNotSupportedException cnse) {
				throw new InternalError();
			}
		}
	}
	
	/**
	 * Shares the current maps array without copying; this stays consistent only because
	 * getCompressedKey and bulkCompressKeys replace the array rather than edit it.
	 * compressKeysDuringDBLoad does edit in place, so its changes show through shared arrays.
	 */
	public CompressedIdxs quickClone() {
		synchronized(lock) {
			// allocate false skips building empty maps that would be replaced at once.
			CompressedIdxs clone = new CompressedIdxs(getNumberDims(), false);
			clone.memberIdToIdxMaps = memberIdToIdxMaps;
			clone.version = version; 
			return clone;
		}
	}
	
	/**
	 * Returns the number of dimension id-index-maps in this instance.
	 * @return the number of dimension id-index-maps in this instance.
	 */
	private int getNumberDims() {
		return memberIdToIdxMaps.length;
	}
	
	/**
	 * Returns the uncompressed member ids of every dimension, in index order.
	 * @return the uncompressed member ids for each dimension.
	 */
	public int[][] getUncompressedMembers() {
		synchronized(lock) {
			int len = memberIdToIdxMaps.length;
			int[][] members = new int[len][];
			for(int i=0;i<len;i++) {
				int size = memberIdToIdxMaps[i].size();
				members[i] = new int[size];
				// Entry order is insertion order, so position j holds the member whose index is j.
				Iterator<Map.Entry<Integer,Integer>> iterator = memberIdToIdxMaps[i].entrySet().iterator();
				for(int j=0;iterator.hasNext();j++) {
					Map.Entry<Integer,Integer> e = iterator.next();
					members[i][j] = e.getKey().intValue();
				}
			}
			return members;
		}
	}

	/**
	 * 
	 * @param dimIndex - the dimension number (or index) of the cube.
	 * @return an ArrayList of unique member ids in the given dimension for this cube.
	 */
	public ArrayList<Integer> getUncompressedMembers(int dimIndex) {
		// Size is read before the lock; it only presizes the list, and the contents come from the
		// locked iteration.
		ArrayList<Integer> retval = new ArrayList<Integer>(memberIdToIdxMaps[dimIndex].size());
		synchronized(lock) {
			Iterator<Map.Entry<Integer,Integer>> iterator = memberIdToIdxMaps[dimIndex].entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry<Integer,Integer> e = iterator.next();
				retval.add(e.getKey());
			}
		}
		return retval;
	}
	
	/**
	 * Return the member count for each dimension in this fact list.
	 * @return the member count for each dimension in this fact list.
	 */
	public int[] getMemberCounts() {
		int[] counts = new int[memberIdToIdxMaps.length];
		synchronized(lock) {
			// Reads the field on each step; a concurrent swap would only be seen between lock
			// holders, and the lock keeps the whole array read consistent.
			for(int i=memberIdToIdxMaps.length-1;i>=0;i--) {
				counts[i] = memberIdToIdxMaps[i].size();
			}
		}
		return counts;
	}

	/** Returns the version number of this CompressedIdxs.
	 * @see #version 
	 **/
	public long getVersion() {
		synchronized(lock) {
			return version; 
		}
	}

	/** Set the version number of this CompressedIdxs.
	 * @see #version 
	 **/
	protected void setVersion(long version) {
		synchronized(lock) {
			// A lower version is accepted and only logged.
			if(version < this.version) {
		    	logger.warn("version rollback from "+this.version+" to "+version);
			}
			this.version = version;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(200);
		synchronized(lock) {
			sb.append("cardinalities=[");
			for(int i=0;i<memberIdToIdxMaps.length;i++) {
				if(i>0) sb.append(",");
				sb.append(memberIdToIdxMaps[i].size());
			}
			sb.append("]");
		}
		return sb.toString();
	}
	
	public String toStringDebug() {
		StringBuilder sb = new StringBuilder(2000);
		synchronized(lock) {
			for(int i=0;i<memberIdToIdxMaps.length;i++) {
				if(memberIdToIdxMaps[i].size() == 0) continue;
				sb.append("\n\t").append(i).append("=");
				Iterator<Map.Entry<Integer,Integer>> iterator = memberIdToIdxMaps[i].entrySet().iterator();
				// Prints at most 100 entries per dimension, then "..." when more remain.
				for(int j=0;iterator.hasNext() && j<100;j++) {
					if(j != 0) sb.append(",");
					Map.Entry<Integer, Integer> e = iterator.next();
					int key = e.getKey(); 
					int val = e.getValue();
					// Printed as [index]=memberId.
					sb.append("[").append(val).append("]=").append(key);
				}
				if(iterator.hasNext()) sb.append("...");
			}
		}
		return sb.toString();
	}
	
	/** Implementation method to read in this instance.
	 * @see #writeExternal
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		int externalizationVersion = in.readInt();
		// Only version 1 is readable; any other leading int fails before further reads.
		if(externalizationVersion != EXTERNALIZABLE_VERSION) {
			throw new IOException("Unknown object version:"+externalizationVersion);
		}
		version = in.readLong();

        memberIdToIdxMaps = readMemberIdxMaps(in);
	}
	
	/**
	 * <p>Read the memberIndexes from the ObjectInput.</p>
	 * 
	 * @param in - the ObjectInput to read from.
	 * @return an array of maps of member id to integer index values.
	 * @throws IOException
	 */
	private LinkedHashMap<Integer, Integer>[] readMemberIdxMaps(ObjectInput in) throws IOException {
		// Layout matches writeMemberIdxMaps: dimension count, then per dimension an entry count
		// followed by (memberId, index) int pairs in insertion order, which rebuilds the same
		// index order.
		int memberIdxListsSize = in.readInt();
		@SuppressWarnings("unchecked")
		LinkedHashMap<Integer, Integer>[] memberIdxMaps = new LinkedHashMap[memberIdxListsSize];
		for(int i=0;i<memberIdxListsSize;i++) {
			int keySize = in.readInt();
			LinkedHashMap<Integer, Integer> memberIndexes = new LinkedHashMap<Integer, Integer>(keySize);
			memberIdxMaps[i] = memberIndexes;
			for(int j=0;j<keySize;j++) {
				memberIndexes.put(Integer.valueOf(in.readInt()), Integer.valueOf(in.readInt()));
			}
		}
		return memberIdxMaps;
	}
	
	/** Implementation method to write out this instance.
	 * @see #readExternal
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(EXTERNALIZABLE_VERSION);
		out.writeLong(version);

		writeMemberIdxMaps(out);
	}
	
	/**
	 * <p>Write the memberIndexes to the ObjectOutput.</p>
	 * 
	 * @param out - the ObjectOutput to write to.
	 * @throws IOException
	 */
	private void writeMemberIdxMaps(ObjectOutput out) throws IOException {
		// Written without the lock, so the result reflects whichever maps array is current when
		// the write starts.
		out.writeInt(memberIdToIdxMaps.length);
		for(int i=0;i<memberIdToIdxMaps.length;i++) {
			LinkedHashMap<Integer, Integer> memberIndexes = memberIdToIdxMaps[i];
			Set<Integer> keys = memberIndexes.keySet();
			out.writeInt(keys.size());
			
			for(Iterator<Integer> keyIterator = keys.iterator();keyIterator.hasNext();) {
				Integer key = keyIterator.next();
				out.writeInt(key.intValue());
				out.writeInt(memberIndexes.get(key).intValue());
			}
		}
	}
	
	/**
	 * Two passes: first lookups without creating, then registration of only the new members under
	 * one lock. Returns an empty array for no facts; all facts must have the same dimension count
	 * as the first.
	 */
	public int[][] bulkCompressKeys(UncompressedFact[] facts) {
		if(facts.length == 0) return new int[0][];
		int[][] interimMemberIdxs = new int[facts.length][];
		boolean[] thisDimensionHasNewMembers = new boolean[facts[0].memberIds.length];
		boolean anyDimensionHasNewMembers = false;
		for(int factIdx=0;factIdx<facts.length;factIdx++) {
			interimMemberIdxs[factIdx] = new int[facts[factIdx].memberIds.length];
			for(int dimIdx=0;dimIdx<interimMemberIdxs[factIdx].length;dimIdx++) {
				int mbrIdOrIdx = getCompressedKey(dimIdx, facts[factIdx].memberIds[dimIdx], false);
				if(mbrIdOrIdx < 0) {
					// An unknown member is kept as its negated id, e.g. id 42 becomes -42, to be
					// resolved in the second pass; this marker relies on member ids being
					// positive.
					mbrIdOrIdx = -facts[factIdx].memberIds[dimIdx];
					anyDimensionHasNewMembers = true;
					thisDimensionHasNewMembers[dimIdx] = true;
				}
				interimMemberIdxs[factIdx][dimIdx] = mbrIdOrIdx;
			}
		}
		// With no new members nothing is locked or copied.
		if(!anyDimensionHasNewMembers) return interimMemberIdxs;
		return bulkCompressKeys(thisDimensionHasNewMembers, interimMemberIdxs);
	}
	
	/**
	 * Same two-pass scheme as the UncompressedFact variant, reading ids through getMemberIds.
	 */
	public int[][] bulkCompressKeys(FactDTO[] facts) {
		if(facts.length == 0) return new int[0][];
		int[][] interimMemberIdxs = new int[facts.length][];
		boolean[] thisDimensionHasNewMembers = new boolean[facts[0].getMemberIds().length];
		boolean anyDimensionHasNewMembers = false;
		for(int factIdx=0;factIdx<facts.length;factIdx++) {
			interimMemberIdxs[factIdx] = new int[facts[factIdx].getMemberIds().length];
			for(int dimIdx=0;dimIdx<interimMemberIdxs[factIdx].length;dimIdx++) {
				int mbrIdOrIdx = getCompressedKey(dimIdx, facts[factIdx].getMemberIds()[dimIdx], false);
				if(mbrIdOrIdx < 0) {
					mbrIdOrIdx = -facts[factIdx].getMemberIds()[dimIdx];
					anyDimensionHasNewMembers = true;
					thisDimensionHasNewMembers[dimIdx] = true;
				}
				interimMemberIdxs[factIdx][dimIdx] = mbrIdOrIdx;
			}
		}
		if(!anyDimensionHasNewMembers) return interimMemberIdxs;
		return bulkCompressKeys(thisDimensionHasNewMembers, interimMemberIdxs);
	}
	
	private void debugDumpInterimIdxs(String state, int[][] interimMemberIdxs) {
		logger.debug("interimMemberIdxs \""+state+"\" dump:");
		for(int i=0;i<interimMemberIdxs.length;i++) {
			StringBuilder sb = new StringBuilder(200);
			for(int j=0;j<interimMemberIdxs[i].length;j++) {
				sb.append(interimMemberIdxs[i][j]);
				sb.append(" ");
				while(sb.length()%8 != 0) sb.append(" ");
			}
			logger.debug(sb.toString());
		}
	}
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	private int[][] bulkCompressKeys(boolean[] thisDimensionHasNewMembers, int[][] interimMemberIdxs) {
		synchronized(lock) {
			boolean debug = logger.isDebugEnabled();
			if(debug) debugDumpInterimIdxs("before", interimMemberIdxs);
			LinkedHashMap<Integer,Integer>[] tempMaps = memberIdToIdxMaps.clone();
			assert tempMaps.length == thisDimensionHasNewMembers.length;
			assert thisDimensionHasNewMembers.length == interimMemberIdxs[0].length;
			ArrayList<Integer> justDimsWithNewMembers = new ArrayList<Integer>(tempMaps.length);
			for(int dimIdx=0; dimIdx < tempMaps.length; dimIdx++) {
				if(thisDimensionHasNewMembers[dimIdx]) { // Allocate and populate cloned dim map only for dims with changes.
					// Only dimensions with new members are copied; the rest keep sharing the
					// current maps.
					tempMaps[dimIdx] = (LinkedHashMap<Integer,Integer>)memberIdToIdxMaps[dimIdx].clone();
					justDimsWithNewMembers.add(dimIdx);
				}
			}
			for(int factIdx=0; factIdx < interimMemberIdxs.length; factIdx++) {
				Iterator<Integer> iterator = justDimsWithNewMembers.iterator();
				while(iterator.hasNext()) {
					int dimIdx = iterator.next();
					// Negative entries hold the negated member id of a not yet registered member.
					if(interimMemberIdxs[factIdx][dimIdx] < 0) {
						Integer mbrId = -interimMemberIdxs[factIdx][dimIdx];
						Integer mbrIdx = tempMaps[dimIdx].get(mbrId);
						// The same new member can appear in many facts; the first one registers it
						// and later ones reuse the index.
						if(mbrIdx == null) {
							mbrIdx = tempMaps[dimIdx].size();
							tempMaps[dimIdx].put(mbrId, mbrIdx);
							// Version rises once per newly registered member, matching
							// getCompressedKey.
							version++;
						}
						interimMemberIdxs[factIdx][dimIdx] = mbrIdx;
					}
				}
			}
			// Store new maps; outstanding quick clones keep the previous ones.
			memberIdToIdxMaps = tempMaps;
			if(debug) debugDumpInterimIdxs("after", interimMemberIdxs);
		}
		return interimMemberIdxs;
	}
}

package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable description of an axis: its dimension type ids and member ids.
 * The member ids are kept as int arrays and compressed into strings for serialization.
 */
public class AxisDescriptor implements Serializable {
	
	/**
	 * Only dimTypeIds and compMemberIds are serialized; memberIds is transient and rebuilt on
	 * demand.
	 */
	private static final long serialVersionUID = 1L;

	private int[] dimTypeIds;

	private String[] compMemberIds;
	
	/**
	 * Lazily decompressed cache of compMemberIds; when set directly, it becomes the source and the
	 * compressed form is cleared.
	 */
	private transient int[][] memberIds;

	public AxisDescriptor() {
		// for deserialization
	}

	public AxisDescriptor(int[] dimTypeIds, String[] memberIds) {
		this.dimTypeIds = dimTypeIds;
		this.compMemberIds = memberIds;
	}

	public int[] getDimTypeIds() {
		return dimTypeIds;
	}

	public void setDimTypeIds(int[] dimTypeIds) {
		this.dimTypeIds = dimTypeIds;
	}

	public MemberID[] getMemberIDs(int idx) {
		// Gives an empty array, not null, when the index has no member list.
		int[] mbrIds = getMemberIds(idx);
		MemberID[] mbrIDs = new MemberID[mbrIds.length];
		int currIdx = 0;
		for (int mbrId : mbrIds) {
			mbrIDs[currIdx++] = new MemberID(mbrId);
		}
		return mbrIDs;
	}

	public MemberID[][] getMemberIDs() {
		// Null rather than an empty array when either part is missing.
		if (compMemberIds == null || dimTypeIds == null) {
			return null;
		}
		MemberID[][] mbrIDs = new MemberID[dimTypeIds.length][];
		for (int i = 0; i < mbrIDs.length; i++) {
			mbrIDs[i] = getMemberIDs(i);
		}
		return mbrIDs;
	}

	public int[] getMemberIds(int idx) {
		int[][] mbrIds = getMemberIds();
		// An index past the end yields an empty array instead of throwing.
		if (mbrIds == null || idx >= mbrIds.length) {
			return new int[0];
		}
		return mbrIds[idx];
	}

	public int[][] getMemberIds() {
		// Decompresses once; the result is cached until setMemberIds is called.
		if (memberIds == null) {
			memberIds = CompressionUtil.uncompressStringArray(this.compMemberIds);
		}
		return memberIds;
	}

	public void setMemberIds(int[][] mbrIds) {
		this.memberIds = mbrIds;
		// Clearing the compressed form makes getCompressedMemberIds rebuild it from the new
		// arrays.
		this.compMemberIds = null;
	}
	
	/**
	 * Returns the corresponding size of the MDSchema or MDVector that this Member
	 * ID Array would represent. This is just the size of the first dimension.
	 * 
	 * @return int size of the first dimension
	 */
	public int getMemberSize() {
		// Never null, because getMemberIds(int) returns an empty array instead.
		int[] dimMbrs = getMemberIds(0);
		if (dimMbrs != null) {
			return dimMbrs.length;
		}
		return 0;
	}

	public String[] getCompressedMemberIds() {
		if (compMemberIds == null && memberIds != null) {
			compMemberIds = new String[memberIds.length];
			for (int i = 0; i < memberIds.length; i++) {
				if (memberIds[i] != null) {
					// The last dimension is compressed with a different second argument than the
					// others.
					if (i == memberIds.length - 1) {
						compMemberIds[i] = CompressionUtil.compressIntArrayToString(memberIds[i], 1, false);				
					} else {
						compMemberIds[i] = CompressionUtil.compressIntArrayToString(memberIds[i], 0, false);				
					}
				}
			}
		}
		return compMemberIds;
	}
	
	/**
	 * @deprecated use {@link #getCompressedMemberIds()}.
	 * @return the compressed member ids
	 */
	@Deprecated
	public String[] getCompressedMemberIdsString() {
		return getCompressedMemberIds();
	}
	
	/**
	 * Replaces the compressed form and clears the decompressed memberIds cache, so getMemberIds
	 * rebuilds it from the new values.
	 */
	public void setCompressedMemberIds(String[] compressedMemberIdsString) {
		this.compMemberIds = compressedMemberIdsString;
		this.memberIds = null;
	}
	
	/**
	 * @deprecated use {@link #setCompressedMemberIds(String[])}.
	 * @param compressedMemberIdsString
	 */
	@Deprecated
	public void setCompressedMemberIdsString(String[] compressedMemberIdsString) {
		setCompressedMemberIds(compressedMemberIdsString);
	}
	
	/**
	 * Initialize compressed members before serializing.
	 * 
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Rebuilds compMemberIds from memberIds when needed, because only the compressed form is
		// written.
		getCompressedMemberIds();
	    out.defaultWriteObject();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AxisDescriptor@");
		sb.append(System.identityHashCode(this));
		sb.append("{dimTypeIds=");
		sb.append(Arrays.toString(getDimTypeIds()));
		sb.append(", mbrIds=[");
		int[][] mbrIds = getMemberIds();
		// Throws NullPointerException if no member ids are available in either form.
		for (int i = 0; i < mbrIds.length; i++) {
			if (i != 0) {
				sb.append(", ");
			}
			sb.append(Arrays.toString(mbrIds[i]));
		}
		sb.append("]}");
		return sb.toString();
	}
  
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the decompressed member ids, so a compressed and an uncompressed instance with
		// the same content match.
		result = prime * result + Arrays.hashCode(dimTypeIds);
		result = prime * result + Arrays.deepHashCode(getMemberIds());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AxisDescriptor other = (AxisDescriptor) obj;
		if (!Arrays.equals(dimTypeIds, other.dimTypeIds))
			return false;
		if (!Arrays.deepEquals(getMemberIds(), other.getMemberIds()))
			return false;
		return true;
	}
}

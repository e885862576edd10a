package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Represents a physical layer axis. An axis is defined by dimension types and
 * members of those dimensions. The i'th element of {@link #getDimTypeIds()}
 * corresponds to i'th element of {@link #getMemberIds()}.
 *
 */
public class AxisDescriptor implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Constructor - for clients who prefer JavaBeans-style
   */
  public AxisDescriptor()
  {
  }

  /**
   * Constructor
   * @param dimTypeIds
   * @param memberIds compressed member IDs
   */
  public AxisDescriptor(int[] dimTypeIds, String[] memberIds)
  {
    // The member IDs passed here are taken as the compressed form; the uncompressed form is built
    // only when getMemberIds() is first called.
    this.dimTypeIds = dimTypeIds;
    this.compMemberIds = memberIds;
  }

  /**
   * Returns a array of dimension type IDs in this axis
   * @return the dimTypeIds
   */
  public int[] getDimTypeIds()
  {
    return dimTypeIds;
  }

  /**
   * @param dimTypeIds the dimTypeIds to set
   */
  public void setDimTypeIds(int[] dimTypeIds)
  {
    this.dimTypeIds = dimTypeIds;
  }

  /**
   * Returns an array of {@link MemberID}s  of the member dimension identified via
   * idx
   * @param idx - index of the member dimension in which member IDs are desired
   * @return array of {@link MemberID}. Will never return null - if dimension 
   * index is invalid will return empty array.
   */
  public MemberID[] getMemberIDs(int idx)
  {
    // An out-of-range index gives an empty array, so this method never returns null.
    int[] mbrIds = getMemberIds(idx);
    MemberID[] mbrIDs = new MemberID[mbrIds.length];
    int currIdx = 0;
    for (int mbrId : mbrIds) {
      mbrIDs[currIdx++] = new MemberID(mbrId);
    }
    return mbrIDs;
  }
  
  /**
   * Returns a 2D array of the {@link MemberID}s of all member dimensions
   * of this axis
   * @return array of {@link MemberID}, or null if the compressed member IDs
   * or the dimension type IDs are not set.
   */
  public MemberID[][] getMemberIDs()
  {
    if (compMemberIds == null || dimTypeIds == null) {
      return null;
    }

    MemberID[][] mbrIDs = new MemberID[dimTypeIds.length][];
    for (int i = 0; i < mbrIDs.length; ++i) {
      mbrIDs[i] = getMemberIDs(i);
    }
    return mbrIDs;
  }
  
  /**
   * Returns the member IDs of the member dimension at the given index
   *
   * @param memberDimensionIdx
   * @return member IDs. If memberDimensionIdx is invalid will
   * return empty array.
   */
  public int[] getMemberIds(int memberDimensionIdx)
  {
    int[][] mbrIds = getMemberIds();
    // Only the upper bound is checked, so a negative index is not turned into an empty array.
    if (mbrIds != null && memberDimensionIdx < mbrIds.length) {
      return mbrIds[memberDimensionIdx];
    }
    return new int[]{};
  }

  /**
   * Returns the member IDs of the member dimensions along this axis
   * @return the memberIds
   */
  public int[][] getMemberIds()
  {
    // Uncompresses on first access and caches the result in the transient field; it is rebuilt
    // after deserialization.
    if (memberIds == null) {
      memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
    }
    return memberIds;
  }

  /**
   * Sets the member IDs of the member dimensions along this axis and
   * discards the compressed form
   * @param memberIds
   */
  public void setMemberIds(int[][] memberIds)
  {
    this.memberIds = memberIds;
    // Clearing the compressed form forces getCompressedMemberIds() to recompress from the new
    // values, so the two forms cannot disagree.
    compMemberIds = null;
  }

  /**
   * Returns the number of members in this axis
   * @return the number of members in this axis
   */
  public int getMemberSize()
  {
    // The size is taken from the first member dimension only; an axis with no member dimensions
    // reports 0.
    int[] dimMbrs = getMemberIds(0);
    return (dimMbrs != null) ? dimMbrs.length : 0;
  }

  /**
   * Returns the compressed list of MemberIds of the dimensions in this axes
   * @return the compMemberIds
   */
  public String[] getCompressedMemberIds()
  {
    if (compMemberIds == null && memberIds != null) {
      compMemberIds = new String[memberIds.length];
      for (int i = 0; i < memberIds.length; ++i) {
        // A null dimension leaves a null entry in the compressed array.
        if (memberIds[i] != null) {
          // the last member dimension is compressed with order 1, all others with order 0
          if (i == (memberIds.length - 1)) {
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
   * @deprecated use {@link #getCompressedMemberIds()}
   * 
   * Returns the compressed list of MemberIds of the dimensions usually used
   * to convert compressed member IDs usually part of {@link FactSet}s.
   * 
   * This method is not intended for direct use.
   * 
   * @return the compMemberIds
   */
  @Deprecated
  public String[] getCompressedMemberIdsString()
  {
    return getCompressedMemberIds();
  }

  /**
   * @param compressedMemberIdsString the compMemberIds to set
   */
  public void setCompressedMemberIds(String[] compressedMemberIdsString)
  {
    // The cached uncompressed IDs are cleared here, so getMemberIds() rebuilds them from the
    // new compressed values.
    this.compMemberIds = compressedMemberIdsString;
    this.memberIds = null;
  }

  /**
   * @deprecated use {@link #setCompressedMemberIds(String[])}
   * 
   * @param compMemberIdsString the compMemberIds to set
   */
  @Deprecated
  public void setCompressedMemberIdsString(String compMemberIdsString[])
  {
    setCompressedMemberIds(compMemberIdsString);
  }

  /* ===================================== Private =================================== */

  private int[] dimTypeIds;
  private String[] compMemberIds;
  private transient int[][] memberIds;

  /**
   * memberIds is transient, so the compressed form must exist before defaultWriteObject or the
   * member IDs would be lost.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    // ensure is compressed before writing out to serialized stream
	  getCompressedMemberIds();
	  // we want to save dimTypeIds and compMemberIds
	  out.defaultWriteObject();
  }
  
  @Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AxisDescriptor@");
		sb.append(System.identityHashCode(this));
		sb.append("{");
		sb.append("dimTypeIds=");
		sb.append(Arrays.toString(getDimTypeIds()));
		sb.append(", mbrIds=[");
		int[][] mbrIds = getMemberIds();
		// Assumes member IDs are set; with neither form set this loop runs on null.
		for (int i=0; i<mbrIds.length; ++i) {
			if (i != 0) {
				sb.append(", ");
			}
			sb.append(Arrays.toString(mbrIds[i]));
		}
		sb.append("]");
		sb.append("}");
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(dimTypeIds);
		// Both hashCode and equals compare the uncompressed IDs, so objects that differ only in
		// which form they hold still match.
		result = prime * result + Arrays.deepHashCode(getMemberIds());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		AxisDescriptor other = (AxisDescriptor) obj;
		if (!Arrays.equals(dimTypeIds, other.dimTypeIds)) {
			return false;
		}
		if (!Arrays.deepEquals(getMemberIds(), other.getMemberIds())) {
			return false;
		}
		return true;
	}
}

package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Member ids are stored either as raw arrays or as compressed strings; each setter clears the
 * other form.
 */
public class WritebackOrderRequest implements Serializable {

  private int vCubeId;
  private int[] dimIds;
  private transient int[][] memberIds;
  private String[] compMemberIds;

  public void setVCube(int cubeID) {
    this.vCubeId = cubeID;
  }

  public int getVCube() {
    return vCubeId;
  }

  /**
   * Returns the array of dimension type ids that denote the dimensions of the
   * order
   */
  public int[] getDimensionIds() {
    return dimIds;
  }

  /**
   * Accepts the array of the dimension type ids to be the order dimensions
   */
  public void setDimensionIds(int[] dimIds) {
    this.dimIds = dimIds;
  }

  public int[][] getMemberIds() {
    if (memberIds == null) {
      // Expands lazily after deserialization, when only the compressed strings survive.
      memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
    }
    return memberIds;
  }

  public void setMemberIds(int[][] mbrIds) {
    memberIds = mbrIds;
    compMemberIds = null;
  }

  public void setCompressedMemberIds(String[] compMbrIds) {
    compMemberIds = compMbrIds;
    memberIds = null;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // memberIds is transient, so compress it before defaultWriteObject
    if (compMemberIds == null && memberIds != null) {
      compMemberIds = new String[memberIds.length];
      for (int i = 0; i < memberIds.length; i++) {
        compMemberIds[i] = CompressionUtil
            .compressIntArrayToString(memberIds[i]);
      }
    }

    out.defaultWriteObject();
  }
}

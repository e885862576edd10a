/*
 * Asks for the members of given dimension types in a vcube, taking member ids either as a raw int
 * matrix or as compressed strings that are decoded lazily.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

public class VCubeDetailRequest implements Serializable {

  private static final long serialVersionUID = 1L;

  private int vcubeId;
  private int[] dimTypeIds;
  private int options;
  private String[] compMemberIds;
  private int[][] memberIds;

  public VCubeDetailRequest() {

  }

  public int[] getDimTypeIds() {
    return dimTypeIds;
  }

  /**
   * Specify the dimensions (dimTypeIds) whose members you need
   */
  public void setDimTypeIds(int[] ids) {
    this.dimTypeIds = ids;
  }

  public int getOptions() {
    return options;
  }

  public void setOptions(int options) {
    this.options = options;
  }

  public int getVcubeId() {
    return vcubeId;
  }

  public void setVcubeId(int vcubeId) {
    this.vcubeId = vcubeId;
  }

  public void setMemberIds(int[][] memberIds) {
    this.memberIds = memberIds;
  }

  /**
   * Decodes compMemberIds on first call and caches the result until setCompressedMemberIds clears
   * it. With dimTypeIds of length 3 and no compressed strings, it first stores a three-slot array
   * of nulls in compMemberIds and decodes that.
   */
  public int[][] getMemberIds() {
    if (memberIds == null) {
      if (dimTypeIds != null
          && (compMemberIds == null || compMemberIds.length == 0)) {
        compMemberIds = new String[this.dimTypeIds.length];
      }
      memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
    }
    return memberIds;
  }

  public void setCompressedMemberIds(String[] compressedMemberIds) {
    this.compMemberIds = compressedMemberIds;
    memberIds = null;
  }
}

/*
 * Holds one query axis as plain ints (dimension id, hierarchy id, member ids and optional excluded
 * member ids) and turns it into a Selector. The static convert maps an array of axes position by
 * position through the instance convert, which wraps each id in its model ID type. toString prints
 * one field per line.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;

import java.io.Serializable;

/**
 * Represents a single dimension axis
 */

public class SingleDimAxis implements Serializable {

  private int dimId;
  private int hierId;
  private int[] mbrIds;
  private int[] excludedMbrIds;

  /**
   * The array must not be null or hold null elements, or a NullPointerException is thrown; the
   * result has the same length and order.
   */
  public static Selector[] convert(SingleDimAxis[] axes) {
    Selector[] odcs = new Selector[axes.length];
    for (int i = 0; i < axes.length; i++)
      odcs[i] = axes[i].convert();
    return odcs;
  }

  public Selector convert() {
    Selector odcs = new Selector();
    odcs.setDimensionID(new DimensionID(dimId));
    odcs.setHierarchyID(new HierarchyID(hierId));

    MemberID[] odcsMbrIds = MemberID.toMemberIdArray(mbrIds);
    odcs.setMemberIDs(odcsMbrIds);
    // Exclusions are set only when present, so a null excludedMbrIds leaves the Selector's
    // excluded ids as the Selector initialises them.
    if (excludedMbrIds != null) {
      MemberID[] odcsExclude = MemberID.toMemberIdArray(excludedMbrIds);
      odcs.setExcludedMemberIDs(odcsExclude);
    }

    return odcs;
  }

  public int getHierarchyID() {
    return hierId;
  }

  public void setHierarchyID(int hierId) {
    this.hierId = hierId;
  }

  /**
   * Specific member ids on the axis
   */
  public int[] getMemberIDs() {
    return mbrIds;
  }

  public void setMemberIDs(int[] mbrIds) {
    this.mbrIds = mbrIds;
  }

  /**
   * Excluded member ids from the axis
   *
   * @return null if no exclusions - otherwise excluded from the axis
   */
  public int[] getExcludedMemberIDs() {
    return excludedMbrIds;
  }

  /**
   * Specifies member ids to exclude
   */
  public void setExcludedMemberIDs(int[] mbrIds) {
    this.excludedMbrIds = mbrIds;
  }

  public int getDimensionID() {
    return dimId;
  }

  public void setDimensionID(int dimId) {
    this.dimId = dimId;
  }

  /**
   * Counts included members only; mbrIds must be set first, because a null array throws
   * NullPointerException.
   */
  public int size() {
    return mbrIds.length;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("dimId=").append(dimId).append("\n");
    sb.append("hierId=").append(hierId).append("\n");
    if (mbrIds == null)
      sb.append("mbrIds=null\n");
    else {
      sb.append("mbrIds=");
      // Ids are comma-joined with the newline written after the last one, so {3,7} gives
      // mbrIds=3,7 and a newline, while an empty array leaves mbrIds= with no newline.
      for (int i = 0; i < mbrIds.length; i++) {
        sb.append(mbrIds[i]);
        if (i == mbrIds.length - 1) {
          sb.append("\n");
        } else {
          sb.append(",");
        }
      }
    }

    if (excludedMbrIds == null)
      sb.append("excludedMbrIds=null\n");
    else {
      sb.append("excludedMbrIds=");
      for (int i = 0; i < excludedMbrIds.length; i++) {
        sb.append(excludedMbrIds[i]);
        if (i == excludedMbrIds.length - 1) {
          sb.append("\n");
        } else {
          sb.append(",");
        }
      }
    }

    return sb.toString();
  }
}

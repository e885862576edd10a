/*
 * Carries the ancestor, ancestor caterpillar, sibling, descendent and leaf descendent member ids
 * of a member, each as an int array plus a separately stored count. Each array has a plain getter
 * and setter and a compressed getter that runs it through CompressionUtil on every call, with no
 * caching. MemberRelationsResponseBeanInfo exposes only the counts and those compressed strings,
 * so the raw arrays stay out of bean introspection. Arrays are kept by reference, so later changes
 * by the caller show through.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;

/**
 * includes ancestor,sibling and descendent MemberIds of a given member Id.
 */

public class MemberRelationsResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Shared zero-length array, usable wherever an empty result is needed without allocating a new
   * one.
   */
  public static final MemberRelationsResponse[] EMPTY_ARRAY = new MemberRelationsResponse[0];

  private int[] ancestorIds;
  private int[] ancestorCaterpillarIds;
  private int[] siblingIds;
  private int[] descendentIds;
  private int[] leafDescendentIds;

  /**
   * Counts are set independently of the arrays, and nothing here keeps a count equal to its
   * array's length, so a count can be set while its array stays null.
   */
  private int ancestorCount;
  private int ancestorCaterpillarCount;
  private int siblingCount;
  private int descendentCount;
  private int leafDescendentCount;

  public MemberRelationsResponse() {

  }

  public void setAncestorIds(int[] ancestorIds) {
    this.ancestorIds = ancestorIds;
  }

  public int[] getAncestorIds() {
    return ancestorIds;
  }

  public String getCompressedAncestorIds() {
    return CompressionUtil.compressIntArrayToString(ancestorIds, 0, true);
  }

  public void setAncestorCaterpillarIds(int[] ids) {
    this.ancestorCaterpillarIds = ids;
  }

  public int[] getAncestorCaterpillarIds() {
    return ancestorCaterpillarIds;
  }

  public String getCompressedAncestorCaterpillarIds() {
    return CompressionUtil.compressIntArrayToString(ancestorCaterpillarIds, 0,
        true);
  }

  public void setSiblingIds(int[] siblingIds) {
    this.siblingIds = siblingIds;
  }

  public int[] getSiblingIds() {
    return siblingIds;
  }

  /**
   * Siblings and leaf descendants pass 1 as the second argument, ancestors and descendants pass 0,
   * and only descendents pass false; changing these arguments changes the encoded string the
   * receiver must decode.
   */
  public String getCompressedSiblingIds() {
    return CompressionUtil.compressIntArrayToString(siblingIds, 1, true);
  }

  public void setDescendentIds(int[] descendentIds) {
    this.descendentIds = descendentIds;
  }

  public int[] getDescendentIds() {
    return descendentIds;
  }

  public String getCompressedDescendentIds() {
    return CompressionUtil.compressIntArrayToString(descendentIds, 0, false);
  }

  public void setLeafDescendentIds(int[] descendentIds) {
    this.leafDescendentIds = descendentIds;
  }

  public int[] getLeafDescendentIds() {
    return leafDescendentIds;
  }

  public String getCompressedLeafDescendentIds() {
    return CompressionUtil.compressIntArrayToString(leafDescendentIds, 1, true);
  }

  public void setAncestorCount(int ancestorCount) {
    this.ancestorCount = ancestorCount;
  }

  public int getAncestorCount() {
    return ancestorCount;
  }

  public void setAncestorCaterpillarCount(int count) {
    this.ancestorCaterpillarCount = count;
  }

  public int getAncestorCaterpillarCount() {
    return ancestorCaterpillarCount;
  }

  public void setSiblingCount(int siblingCount) {
    this.siblingCount = siblingCount;
  }

  public int getSiblingCount() {
    return siblingCount;
  }

  public void setDescendentCount(int descendentCount) {
    this.descendentCount = descendentCount;
  }

  public int getDescendentCount() {
    return descendentCount;
  }

  public void setLeafDescendentCount(int descendentCount) {
    this.leafDescendentCount = descendentCount;
  }

  public int getLeafDescendentCount() {
    return leafDescendentCount;
  }
}

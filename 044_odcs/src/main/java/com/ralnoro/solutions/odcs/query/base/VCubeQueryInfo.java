package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;

import java.util.HashMap;
import java.util.Map;

/**
* vCube info from within the context of a query.
*
*/
public final class VCubeQueryInfo extends VCubeInfo {

  /**
   * Maps axis position to fact tuple index; axisIndices holds the reverse, fact tuple index to
   * axis position.
   */
  private final FastIntMap axisToIndex;

  private final int[] axisIndices;

  /**
  * Builds query info sharing the given {@link VCubeInfo}, mapping each
  * {@link Axis} to the fact tuple index of its dimension.
  * There must be exactly one axis per entry of the fact tuple.
  * @param vcubeInfo VCubeInfo
  * @param axes Axis[]
  */
  public VCubeQueryInfo(VCubeInfo vcubeInfo, Axis[] axes) {
    super(vcubeInfo);
    // Equal lengths let axisIndices be filled completely when every axis names a distinct
    // dimension; two axes on one dim would leave some slot at its default 0.
    if (axes.length != dimIds.length) {
      throw new IllegalArgumentException("axis length must equal fact tuple length");
    }

    axisIndices = new int[dimIds.length];

    Map map = new HashMap();
    //map axis to fact index
    for (int i = 0; i < axes.length; i++) {
      Axis axis = axes[i];
      // Axes are matched by dimension, not hierarchy, so the dim-to-index map decides the fact
      // position. Example: axes [dimB, dimA] with fact order [dimA, dimB] give axisToIndex {0→1,
      // 1→0} and axisIndices [1, 0].
      Integer index = (Integer) dimToIndex.get(axis.getDimensionID().intValue());
      if (index == null) {
        throw new IllegalStateException("can't index for dim " +
                                        axis.getDimensionID());
      } else {
        map.put(new Integer(i), index);
        //map fact index to axis
        axisIndices[index.intValue()] = i;
      }
    }

    axisToIndex = FastIntMap.create(map);
  }

  /**
  * Returns fact tuple index for the given axis index, or -1 if none.
  */
  public int getFactIndexForAxis(int axisIndex) {
    Integer index = (Integer) axisToIndex.get(axisIndex);
    return index != null ? index.intValue() : -1;
  }

  public int getAxisIndexForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? axisIndices[index.intValue()] : -1;
  }

  public int getAxisIndexForDim(int dimId) {
    Integer index = (Integer) dimToIndex.get(dimId);
    return index != null ? axisIndices[index.intValue()] : -1;
  }

  public int getAxisIndexForHier(int hierId) {
    Integer index = (Integer) hierToIndex.get(hierId);
    return index != null ? axisIndices[index.intValue()] : -1;
  }

  /**
   * Same role 0 guard as the inherited role lookups.
   */
  public int getAxisIndexForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? axisIndices[index.intValue()] : -1;
  }

}

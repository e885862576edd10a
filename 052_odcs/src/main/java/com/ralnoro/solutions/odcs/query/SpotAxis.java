package com.ralnoro.solutions.odcs.query;

/**
 * Shares members with the wrapped axis but reports only the rollups for the one member currently
 * set.
 */
public final class SpotAxis extends AbstractAxis {

  private final Axis originalAxis;

  /**
   * The single selected member idx
   */
  private short memberIdx;

  /**
   * Create a spot axis from an existing axis
   *
   * @param axis
   *          the axis providing members and rollups
   */
  public SpotAxis (final Axis axis) {
    originalAxis = axis;
  }

  public short[] getMemberIdxs() {
    return originalAxis.getMemberIdxs();
  }

  public short[][] getRollups() {
    // memberIdx is 0 until setMemberIdx is called.
    return originalAxis.getMemberRollups(memberIdx);
  }

  public void setMemberIdx(final short memberIdx) {
    this.memberIdx = memberIdx;
  }
}

package com.ralnoro.solutions.odcs.client;

/**
 * Describes an axis with a number of positions.
 */
public abstract class Axis {

  
  /**
   * Answers with the number of positions on this axis.
   * @return int number of positions on the axis
   */
  public abstract int size();

}

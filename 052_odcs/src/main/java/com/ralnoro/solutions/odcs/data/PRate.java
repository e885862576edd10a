package com.ralnoro.solutions.odcs.data;

/**
 * A rate entry of a PRate set.
 */
public final class PRate
  extends Rate
{


} // end PRate

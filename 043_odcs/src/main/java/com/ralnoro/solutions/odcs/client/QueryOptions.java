package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * This class specifies options for the query
 * This object can be passed in to various queryBean methods to affect server behavior.
 */
public class QueryOptions implements Serializable
{
  boolean statsIncluded;

  /**
   * is statistics generation and return enabled
   * @return boolean - whether or not query statistics are computed.
   */
  public boolean isStatsIncluded()
  {
    return statsIncluded;
  }

  /**
   * @param statsIncluded boolean - whether or not query statistics are computed.
   */
  public void setStatsIncluded(boolean statsIncluded)
  {
    this.statsIncluded = statsIncluded;
  }

  public static QueryOptions getDefaultOptions()
  {
    QueryOptions defaultOptions = new QueryOptions();
    // Statistics are off by default.
    defaultOptions.setStatsIncluded(false);
    return defaultOptions;
  }

}

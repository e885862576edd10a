package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.model.FactDTO;

/**
 * Interface that needs to be implemented by all fact filters.
 * Filter method takes a fact object and either returns the 
 * same fact object if it satisfies the conditions or a null
 * value if not.
 *
 * CHECKSTYLE:OFF
 */
public interface FactFilter {

  /**
   * Gives this filter a chance to inspect a fact.  If this filter
   * accepts the fact, the fact object is returned, otherwise null.
   * @param fact the fact to be filtered
   * @return the same or null fact object
   */
  public FactDTO filter (FactDTO fact);

} // end FactFilter

// CHECKSTYLE:ON

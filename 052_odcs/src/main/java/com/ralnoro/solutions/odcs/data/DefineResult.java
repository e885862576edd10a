package com.ralnoro.solutions.odcs.data;

import java.util.Collection;

/**
 * A container for the results of a definition intervention.
 */

public final class DefineResult {
  /**
   * Fields are public and may be left null.
   */
  public Collection inserts;
  public Collection updates;
  public Collection deletes;
}

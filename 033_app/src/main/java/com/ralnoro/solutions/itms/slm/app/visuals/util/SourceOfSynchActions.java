/*
 * Declares a source of a list of synchronized actions.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.util.List;

public interface SourceOfSynchActions {

  /**
   * Gets synchronized actions. 
   */
  List getSynchActions();
}

/*
 * Checked exception whose message appends the string form of the rejected PersistentSelection.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

public class InvalidSelectionException extends Exception
{
  public InvalidSelectionException(PersistentSelection selection)
  {
    super("The selection is invalid: " + selection);
  }
  
}

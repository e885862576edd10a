/*
 * Error subclass, so catch (Exception) misses it; carries why ElementColumnOperation creation
 * failed.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public class ElementColumnCreationException extends Error
{
  public ElementColumnCreationException(Throwable t)
  {
    super("Could not create an ElementColumnOperation", t);
  }

}

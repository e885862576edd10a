/*
 * Abstract base class whose subclasses implement next(), which returns a boolean result.
 */
package com.ralnoro.solutions.odcs.fact;

public abstract class FactIterator {
  
  protected FactIterator() {
    
  }
  
  public abstract boolean next();
  
}

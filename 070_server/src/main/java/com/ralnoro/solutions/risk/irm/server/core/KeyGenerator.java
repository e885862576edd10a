package com.ralnoro.solutions.risk.irm.server.core;

/**
 * Interface for  key generator objects within the mid-tier.
 * 
 * 
 */
public interface KeyGenerator {

  /**
   * Creates a new, unique key.
   *
   * @return long unique key.
   */
  public long createUniqueKey();

  /**
   * Resets the key generation.
   */
  public void resetKey();

}

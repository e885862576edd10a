package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Streaming interface for storing detailed facts containing "atomic"
 * information into a detail table.
 */
public interface StoreDetailFacts extends java.rmi.Remote
{
  /**
   * Store detail facts into a detail table.
   * @param aFacts The facts to store.
   * @param aDetailTableID The ID of the detail table.
   * @param aNumFacts The number of facts.
   * @param aSecurityContext The security context for this session.
   */
  public void storeDetailFacts( java.util.Map aFacts,
      int aDetailTableID, int aNumFacts, 
      SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;
}

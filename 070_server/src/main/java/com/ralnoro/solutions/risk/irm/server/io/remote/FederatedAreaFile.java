/*
 * Holds a federated identifier paired with a file name; both are set only by the constructor and
 * read back through getters.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

public class FederatedAreaFile
{
  private String _federatedId;
  private String _Filename;
  
  public FederatedAreaFile( String id, String filename )
  {
    _federatedId = id;
    _Filename = filename;
  }
  public String getFederatedID()
  {
    return _federatedId;
  }
  
  public String getFilename()
  {
    return _Filename;
  }
}

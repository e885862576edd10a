/*
 * Wraps a CAS library record as an external library reference, adding its id, data source and path
 * to the fields it passes to the base class.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

public class ExternalCASLibRef extends ExternalLibRef
{
  private long _id;
  private String _dataSource;
  private String _path;

  public ExternalCASLibRef(String libname, String verbatim, long id, String dataSource, String path,
      boolean credsReq, boolean useUserCreds)
  {
    // The CAS flag is always true, and no authentication domain, userid or password is kept.
    super(libname, true, verbatim, credsReq, useUserCreds, null, null, null);
    this._id = id;
    this._dataSource = dataSource;
    this._path = path;
  }

  /**
   * @return the id
   */
  public long getId()
  {
    return _id;
  }

  /**
   * @return the dataSource
   */
  public String getDataSource()
  {
    return _dataSource;
  }

  /**
   * @return the path
   */
  public String getPath()
  {
    return _path;
  }

  public String getName()
  {
    // An id of 42 yields "ICL42", whatever libname was passed in.
    return "ICL" + Long.toString(_id);
  }

}

package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * Plain holder for a CAS library row. Only the key can be changed after construction; the other
 * fields are fixed by the constructor.
 */
public class CASLib
{
  private long _casLibKey;
  private String _name;
  private String _poolId;
  private String _dataSource;
  private String _path;
  private String _faId;

  public CASLib(long casLibKey, String name, String poolIdIn, String dataSource, String path,
      String faIdIn)
  {
    super();

    _casLibKey = casLibKey;
    _name = name;
    _poolId = poolIdIn;
    _dataSource = dataSource;
    _path = path;
    _faId = faIdIn;
  }

  /**
   * @return the _casLibKey
   */
  public long getCASLibKey()
  {
    return _casLibKey;
  }

  /**
   * @param key the key to set
   */
  public void setCASLibKey(long key)
  {
    // The key is settable so a row can be built before its key is known and given the key
    // afterwards.
    this._casLibKey = key;
  }

  /**
   * @return the name
   */
  public String getName()
  {
    return _name;
  }

  /**
   * @return the poolId
   */
  public String getPoolId()
  {
    return _poolId;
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

  /**
   * @return the faId
   */
  public String getFAId()
  {
    return _faId;
  }

}

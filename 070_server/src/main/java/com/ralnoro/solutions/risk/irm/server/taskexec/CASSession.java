package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.util.Date;

/**
 * Plain holder for a CAS session row. _inuse is meant to hold SESSION_NOT_IN_USE or
 * SESSION_IN_USE, but the setters do not enforce that.
 */
public class CASSession
{
  private long _sessionKey;
  private String _name;
  private String _uuid;
  private String _state;
  private String _authentication;
  private String _userid;
  private Date _created;

  /**
   * Kept as an int rather than a boolean, so any value outside 0 and 1 is stored unchecked and
   * callers must compare against the constants.
   */
  private int _inuse;
  public static final int SESSION_NOT_IN_USE = 0;
  public static final int SESSION_IN_USE = 1;

  /**
   * @param key
   * @param name
   * @param uuid
   * @param state
   * @param auth
   * @param userid
   * @param created
   * @param inUse
   */
  public CASSession(long key, String name, String uuid, String state, String auth, String userid,
      Date created, int inUse)
  {
    super();
    this._sessionKey = key;
    this._name = name;
    this._uuid = uuid;
    this._state = state;
    this._authentication = auth;
    this._userid = userid;
    this._created = created;
    this._inuse = inUse;
  }

  /**
   * @return the _sessionKey
   */
  public long getSessionKey()
  {
    return _sessionKey;
  }

  /**
   * @param key the key to set
   */
  public void setSessionKey(long key)
  {
    this._sessionKey = key;
  }

  /**
   * @return the name
   */
  public String getName()
  {
    return _name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name)
  {
    this._name = name;
  }

  /**
   * @return the uuid
   */
  public String getUUID()
  {
    return _uuid;
  }

  /**
   * @param uuid the uuid to set
   */
  public void setUUID(String uuid)
  {
    this._uuid = uuid;
  }

  /**
   * @return the state
   */
  public String getState()
  {
    return _state;
  }

  /**
   * @param state the state to set
   */
  public void setState(String state)
  {
    this._state = state;
  }

  /**
   * @return the authentication
   */
  public String getAuthentication()
  {
    return _authentication;
  }

  /**
   * @param authentication the authentication to set
   */
  public void setAuthentication(String authentication)
  {
    this._authentication = authentication;
  }

  /**
   * @return the userid
   */
  public String getUserid()
  {
    return _userid;
  }

  /**
   * @param userid the userid to set
   */
  public void setUserid(String userid)
  {
    this._userid = userid;
  }

  /**
   * @return the created
   */
  public Date getCreated()
  {
    return _created;
  }

  /**
   * @param created the created to set
   */
  public void setCreated(Date created)
  {
    this._created = created;
  }

  public int getInUse()
  {
    return _inuse;
  }

  /**
   * Takes any int; pass SESSION_NOT_IN_USE or SESSION_IN_USE so comparisons elsewhere stay
   * meaningful.
   */
  public void setInUse(int inuse)
  {
    this._inuse = inuse;
  }
}

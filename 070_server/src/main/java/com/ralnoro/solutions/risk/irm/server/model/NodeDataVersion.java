package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * This extends <var>AuditInfo</var> object and defines version specific values 
 * related to an existing <var>NodeData</var> object. 
 * 
 *
 */
public class NodeDataVersion extends AuditInfo
{
  private long _rootProcessKey;
  private String _path;
  private String _rawPath;
  private String _overridePath;
  private String _overrideRawPath;
  private String _overrideUrl;
  
  
  /**
   * Empty constructor
   */
  public NodeDataVersion()
  {
    super();
  }
  
  
  /**
   * Copy constructor
   * @param rhs a <var>NodeDataVersion</var> to copy from
   */
  public NodeDataVersion(
    NodeDataVersion rhs)
  {
    // The AuditInfo state is copied, followed by the path, raw path, override and root process key fields.
    super(rhs);
    copyVersionFields(rhs);
  }

  private void copyVersionFields(
    NodeDataVersion rhs)
  {
    _rootProcessKey = rhs._rootProcessKey;
    _path = rhs._path;
    _rawPath = rhs._rawPath;
    _overridePath = rhs._overridePath;
    _overrideRawPath = rhs._overrideRawPath;
    _overrideUrl = rhs._overrideUrl;
  }

	/**
	 * Copies the values for the provided <var>NodeDataVersion</var> into this <var>NodeDataVersion</var>.
	 * 
	 * @param rhs a <var>NodeDataVersion</var> to copy from
	 */
  public void copyFrom(
    NodeDataVersion rhs)
  {
    // Like the copy constructor, this copies the inherited AuditInfo fields and the path and
    // override values declared in this class.
    super.copyFrom(rhs);
    copyVersionFields(rhs);
  }
  
	/**
	 * Returns the current relative path
	 * 
	 * @return a <var>String</var> containing the current relative path
	 */
  public String getPath()
  {
    return _path;
  }

	/**
	 * Sets the current path for the underlying resource.
	 * 
	 * @param	value a <var>String</var> denoting the current path for the underlying resource.
	 */
  public void setPath(
    String value)
  {
    _path = value;
  }

  
	/**
	 * Returns the current raw path for the underlying resource.
	 * 
	 * @return a <var>String</var> denoting the current raw path of the underlying resource.
	 * This  denoted the file system URI/path.
	 */
  @JsonIgnore
  public String getRawPath()
  {
    return _rawPath;
  }


	/**
	 * Sets the current raw path for the underlying resource.
	 * 
	 * @param	value a <var>String</var> denoting the current raw path for the underlying resource.
	 */
  public void setRawPath(
    String value)
  {
    _rawPath = value;
  }


	/**
	 * Returns the current override value for the fully qualified URI.
	 * 
	 * @return a <var>String</var> denoting the override URI for the <var>NodeData</var>
	 */
  public String getOverridePath()
  {
    return _overridePath;
  }


	/**
	 * Sets the current override value for the fully qualified URI.
	 * 
	 * @param value a <var>String</var> denoting the override URI for the underlying resource
	 */
  public void setOverridePath(
    String value)
  {
    _overridePath = value;
  }


	/**
	 * Returns the current raw override path for this <var>NodeDataVersion</var>
	 * 
	 * @return a <var>String</var> denoting the current override raw path
	 */
  public String getOverrideRawPath()
  {
    return _overrideRawPath;
  }
  
  public void setOverrideRawPath(
    String value)
  {
    _overrideRawPath = value;
  }
  
  public String getOverrideUrl()
  {
    return _overrideUrl;
  }
  
  public void setOverrideUrl(String value)
  {
    _overrideUrl = value;
  }

	public long getRootProcessKey()
	{
		return _rootProcessKey;
	}


  public void setRootProcessKey(
  	long value)
  {
  	_rootProcessKey = value;
  }
}

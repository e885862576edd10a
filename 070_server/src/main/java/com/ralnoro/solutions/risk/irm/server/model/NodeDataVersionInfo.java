package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * This extends <var>AuditInfoVersion</var> object and defines version specific values 
 * related to an existing <var>NodeData</var> object. 
 * 
 *
 */
public class NodeDataVersionInfo extends AuditInfoVersion
{
  private long _nodeDataKey;
  private long _dataObjKey;
  private String _sourcePath;
  private String _url;
	private long _rootProcessKey;
  private String _path;
  private String _rawPath;
  
  
  /**
   * Empty constructor
   */
  public NodeDataVersionInfo()
  {
    super();
  }
  
	/**
	 * Copy constructor
	 * 
	 * @param rhs a <var>NodeDataVersionInfo</var> to copy from
	 */
  public NodeDataVersionInfo(final NodeDataVersionInfo rhs) 
  { 
  	// copyFrom runs super.copyFrom a second time, and then copies the fields declared in this
  	// class.
  	super(rhs);
  	copyFrom(rhs); 
  }

	/**
	 * Copies the values for the provided <var>NodeDataVersionInfo</var> into this <var>NodeDataVersionInfo</var>.
	 * 
	 * @param rhs a <var>NodeDataVersionInfo</var> to copy from
	 */
  public void copyFrom(
    NodeDataVersionInfo rhs)
  {
    super.copyFrom(rhs);
    _path = rhs.getPath();
    _rawPath = rhs.getRawPath();
    _dataObjKey = rhs.getDataObjKey();
    _url = rhs.getUrl();
		_rootProcessKey = rhs.getRootProcessKey();
    _nodeDataKey = rhs.getNodeDataKey();
    _sourcePath = rhs.getSourcePath();
  }

  @Override
  public NodeDataVersionInfo clone() 
  { 
  	// Unlike NodeData.copyFrom, this copies no inherited audit key explicitly; it relies on
  	// whatever the super copyFrom carries over.
  	NodeDataVersionInfo data = new NodeDataVersionInfo();  
  	data.copyFrom(this); 
  	return data; 
  }

  /**
   * External URL
   * 
   * @return a <var>String</var> containing the URL associated external to this <var>NodeDataVersionInfo</var>
   */
  public String getUrl()
  {
    return _url;
  }

  public void setUrl(String value)
  {
    _url = value;
  }

	/**
	 * Returns the unique instance identifier for the flow containing the <var>DataObjVersion</var>.
	 * 
	 * @return a <var>long</var> containing the unique key to a Job Flow Instance
	 */
  public long getRootProcessKey()
	{
  	return _rootProcessKey;
  }

	public void setRootProcessKey(long value)
	{
		_rootProcessKey = value;
	}


  /**
   * Node Data Key
   * @return a <var>long</var> containing the key of the associated <var>NodeData</var>
   */
  public long getNodeDataKey()
  {
    return _nodeDataKey;
  }

  /**
   * Sets the key of the associated <var>NodeData</var>
   * @param value a <var>long</var> containing the node data key
   */
  public void setNodeDataKey(long value)
  {
    _nodeDataKey = value;
  }
  
  /**
   * Data graph internal system primary key.
   * <p>
   * Data class primary key
   */
	@JsonIgnore
  public long getDataObjKey()
  {
    return _dataObjKey;
  }


  /**
   * Sets the data object key for this <var>NodeDataVersionInfo</var>
   * @param value a <var>long</var> denoting the data object key for this <var>NodeDataVersionInfo</var>
   */
  public void setDataObjKey(long value)
  {
    _dataObjKey = value;
  }
  
	/**
	 * Returns the current relative path
	 * 
	 * @return a <var>String</var> containing the current relative path
	 */
	@JsonIgnore
  public String getPath()
  {
    return _path;
  }
  
  
	public void setPath(String value)
  {
    _path = value;
  }
  

  @JsonIgnore
  public String getSourcePath()
  {
    return _sourcePath;
  }

  
  public void setSourcePath(String value)
  {
    _sourcePath = value;
  }
  
	/**
	 * Returns the raw path of this <var>NodeDataVersionInfo</var>
	 * 
	 * @return a <var>String</var> containing the underlying raw path
	 */
  @JsonIgnore
  public String getRawPath()
  {
    return _rawPath;
  }


	public void setRawPath(
		String value)
	{
		_rawPath = value;
	}
}

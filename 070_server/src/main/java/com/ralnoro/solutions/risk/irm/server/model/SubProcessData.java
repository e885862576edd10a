package com.ralnoro.solutions.risk.irm.server.model;

import javax.persistence.PrimaryKeyJoinColumn;

/**
 * This node data class is used to model
 * data associated with a flow SubProcess.
 * 
 *
 */
@PrimaryKeyJoinColumn(name = "key")
public class SubProcessData extends NodeData
{
  
  /**
   * Empty Constructor
   */
  public SubProcessData()
  {
    super();
  }
  
  
  /**
   * Default constructor
   * @param name a <var>String</var> denoting the name of the resource
   */
  public SubProcessData(String name)
  {
    super(name);
  }
  

  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.irm.server.model.NodeData#clone()
   */
  @Override
  public SubProcessData clone()
  {
    // Overridden so that cloning keeps the subclass type; NodeData.clone would return a plain
    // NodeData.
    SubProcessData data = new SubProcessData();
    data.copyFrom(this);
    return data;
  }
  
}

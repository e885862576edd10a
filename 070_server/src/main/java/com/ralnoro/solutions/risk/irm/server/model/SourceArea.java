/*
 * Models a language-specific content area that owns a child ContentArea named "nodes" and a set of
 * JobFlowTaskDefinition nodes. The overrides of setId, setParent and setRootPath pass each change
 * on to the nodes area, so the two areas stay aligned. The nodes area's root path is built from
 * the language, so setLanguage has to run before setRootPath, or the path will contain "null".
 */
package com.ralnoro.solutions.risk.irm.server.model;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class SourceArea extends ContentArea
{
  public static final String SAS = "sas";
  public static final String CAS = "cas";
  public static final String JAVA = "java";
  public static final String LUA  = "lua";
  public static final String PYTHON = "python";

  private String _language;
	private ContentArea _nodesArea;
	private Set<JobFlowTaskDefinition> _nodes;

	public SourceArea()
	{
		super();
		_nodes = new HashSet<JobFlowTaskDefinition>();
		_nodesArea = new ContentArea();
		_nodesArea.setName("nodes");
	}
  
  public SourceArea(String language)
	{
		super();
		_nodes = new HashSet<JobFlowTaskDefinition>();
    _nodesArea = new ContentArea();
    _nodesArea.setName("nodes");
    // A null or empty language leaves both the language and the name unset.
    if (language != null && language.length() > 0) {
      setLanguage(language);
      setName(language);
    }
	}
	
  public SourceArea(
    SourceArea rhs)
  {
    // The nodes set must exist before copyFrom, because copyFrom clears it; the nodes area is
    // taken from rhs and stays null when rhs has none.
    super();
		_nodes = new HashSet<JobFlowTaskDefinition>();
    this.copyFrom(rhs);
  }
  
	public void copyFrom(
		SourceArea rhs)
	{
		super.copyFrom(rhs);
    _language = rhs._language;
    _nodesArea = null;
    if (rhs._nodesArea != null) {
      _nodesArea = new ContentArea(rhs._nodesArea);
    }
		// The set is new, but the JobFlowTaskDefinition objects it holds are shared with rhs.
		_nodes.clear();
		if (rhs._nodes != null) {
			_nodes.addAll(rhs._nodes);
		}
	}

  
	/**
   * A <var>Set</var> containing the nodes associated with the source area
 	 * 
 	 * @return a <var>Set</var> containing the nodes
   */
  public Set<JobFlowTaskDefinition> getNodes()
  {
    return _nodes;
  }
  
	/**
   * Sets the nodes associated with this source area
	 * 
	 * @param value a <var>Set</var> containing the nodes associated with this source area
	 * @throws IllegalArgumentException if the provided Set is null
   */
  public void setNodes(
    Set<JobFlowTaskDefinition> value)
  {
		// The caller's set is stored by reference, so later changes to it are seen here.
		if (value ==null)
			throw new IllegalArgumentException();

		_nodes = value;
  }
  
	
  @Override
  public void setId(String value)
  {
		super.setId(value);
		// For example, the id "a1" gives the nodes area the id "a1.nodes".
		_nodesArea.setId(getId()+"."+"nodes");
  }

  @Override
  public void setParent(FederatedArea value)
  {
		super.setParent(value);
		_nodesArea.setParent(value);
  }
  
  @Override
  public void setRootPath(String value)
  {
		// A null or empty value is ignored, so both root paths keep their earlier values.
		if (StringUtils.isEmpty(value))
			return;

		super.setRootPath(value);
		// For example, root "/r" with language "sas" gives "/r/sas/nodes".
		_nodesArea.setRootPath(value + '/' + getLanguage() + '/' + "nodes");
  }

  public ContentArea getNodesArea()
  {
		return _nodesArea;
  }

  public String getLanguage()
  {
    return _language;
  }
  
  public void setLanguage(String value)
  {
    _language = value;
  }


 }

/*
 * Stores every attribute of the OrgChart element in a name-to-value map that OrgChartViewParser
 * fills through the package-private setAttribute. The typed getters look up fixed attribute names
 * and return null when the view lacks them.
 */
package com.ralnoro.solutions.hcm.webapp.util.orgchartxml;

import java.util.HashMap;
import java.util.Map;

/**
 * What the view XML of an org chart presentation says of its data: the attributes of its OrgChart
 * element, which name the data set of the nodes (nodeData) and the variables of the data that
 * give a node's id (nid), label, tip, manager, colour, whether it has children and whether it was
 * modified, and those of the links between nodes (linkData, lid, lfrom, lto).
 */
public class OrgChartViewInfo
{
	private final Map<String, String> attributes = new HashMap<String, String>();

	void setAttribute(String name, String value)
	{
		attributes.put(name, value);
	}

	/** The value of an attribute of the OrgChart element, or null. */
	public String getAttribute(String name)
	{
		// Attributes without a typed getter, such as linkData, are read here by name.
		return attributes.get(name);
	}

	/** The name of the data set (IQData) that holds the nodes. */
	public String getNodeData()
	{
		return getAttribute("nodeData");
	}

	/** The variable that holds a node's id. */
	public String getNodeIdVariable()
	{
		return getAttribute("nid");
	}

	/** The variable that tells whether a node has children. */
	public String getHasChildrenVariable()
	{
		return getAttribute("nhaschildren");
	}
}

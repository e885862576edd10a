/*
 * Builds the tree incrementally from addParentChild calls and answers lookups from two maps: one
 * from a parent id to its ordered child ids, one from a child id to its node.
 */
package com.ralnoro.solutions.hcm.webapp.util.orgchartxml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.solutions.hcm.core.data.TreeTableNode;

/**
 * The org chart's tree as the presentation asks for it: the ids of each node's children, in
 * order, and the node of each id. The nodes under no parent (parent id null) are the top levels.
 */
public class OrgChartParentChildMap
{
	private final Map<String, List<String>> children = new HashMap<String, List<String>>();
	private final Map<String, TreeTableNode> nodes = new LinkedHashMap<String, TreeTableNode>();

	public void addParentChild(String parentId, String childId, TreeTableNode child)
	{
		// Child lists are created on first use, so a parent id appears only once it has a child;
		// HashMap accepts the null key used for top-level nodes.
		List<String> ids = children.get(parentId);
		if (ids == null)
		{
			ids = new ArrayList<String>();
			children.put(parentId, ids);
		}
		ids.add(childId);
		// A child added twice keeps the later node but appears twice in its parent's list.
		nodes.put(childId, child);
	}

	/** The ids of the node's children, or null when it has none. */
	public List<String> getChildNodeIDs(String parentId)
	{
		return children.get(parentId);
	}

	public List<String> getTopLevelNodeIDs()
	{
		return getChildNodeIDs(null);
	}

	public TreeTableNode getNode(String nodeId)
	{
		return nodes.get(nodeId);
	}
}

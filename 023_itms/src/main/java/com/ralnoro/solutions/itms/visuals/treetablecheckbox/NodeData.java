/*
 * Holds the values of one checkbox tree-table node: an identifier, a display name, folder,
 * expanded and recommended-table flags, a leaf icon and tooltip text. The constructor fills only
 * the identifier, name, folder flag and icon. The other values stay false or null until their
 * setters are called. Instances serve as tree-node user objects, which TreeUtil collects from
 * checked leaves, and toString supplies the name as the node's text.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import javax.swing.ImageIcon;

/**
 * A simple class to store and retrieve the information related to a tree node.
 * 
 */
public class NodeData
// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
{
	/**
	 * Fixed at construction, since this class has no setter for it.
	 */
	private String s_nodeID = null;
	/**
	 * Also set only by the constructor; toString returns it, so a null name gives the node a null
	 * string form.
	 */
	private String s_nodeName = null;
	/**
	 * Starts from the constructor argument and can be changed later through setFolder.
	 */
	private boolean b_isFolder = false;
	/**
	 * The constructor leaves this out, so a new node reads as collapsed until setExpand(true) is
	 * called.
	 */
	private boolean b_isExpand = false;
	private boolean b_isRecommendedTable = false;
	/**
	 * May be null when no icon is passed; setLeafImageIcon can replace it at any time.
	 */
	private ImageIcon m_leafImageIcon = null;
	/**
	 * Stays null until setToolTipText is called, because the constructor does not take it.
	 */
	private String s_toolTipText = null;

	// ************************************************************************************************************************
	public NodeData(String nodeID, String nodeName, boolean isFolder, ImageIcon leafImageIcon)
	// ************************************************************************************************************************
	{
		s_nodeID = nodeID;
		s_nodeName = nodeName;
		b_isFolder = isFolder;
		m_leafImageIcon = leafImageIcon;
	}

	public String getNodeID()
	{
		return s_nodeID;
	}

	public String getName()
	{
		return s_nodeName;
	}

	public boolean isFolder()
	{
		return b_isFolder;
	}

	public void setFolder(boolean isFolder)
	{
		b_isFolder = isFolder;
	}

	// ************************************************************************************************************************
	public void setExpand(boolean isExpand)
	// ************************************************************************************************************************
	{
		b_isExpand = isExpand;
	}

	// ************************************************************************************************************************
	public boolean isExpand()
	// ************************************************************************************************************************
	{
		return b_isExpand;
	}

	// ************************************************************************************************************************
	public void setRecommendedTable(boolean isRecommendedTable)
	// ************************************************************************************************************************
	{
		b_isRecommendedTable = isRecommendedTable;
	}

	// ************************************************************************************************************************
	public boolean isRecommendedTable()
	// ************************************************************************************************************************
	{
		return b_isRecommendedTable;
	}

	// ************************************************************************************************************************
	public void setLeafImageIcon(ImageIcon leafImageIcon)
	// ************************************************************************************************************************
	{
		this.m_leafImageIcon = leafImageIcon;
	}

	// ************************************************************************************************************************
	public ImageIcon getLeafImageIcon()
	// ************************************************************************************************************************
	{
		return m_leafImageIcon;
	}

	// ************************************************************************************************************************
	public void setToolTipText(String toolTipText)
	// ************************************************************************************************************************
	{
		this.s_toolTipText = toolTipText;
	}

	// ************************************************************************************************************************
	public String getToolTipText()
	// ************************************************************************************************************************
	{
		return s_toolTipText;
	}

	@Override
	public String toString()
	// ************************************************************************************************************************
	{
		// Delegates to getName, so anything that shows the node through its string form, such as a
		// DefaultMutableTreeNode holding it as user object, displays the name rather than the
		// default object text.
		return getName();
	}
	
}
// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

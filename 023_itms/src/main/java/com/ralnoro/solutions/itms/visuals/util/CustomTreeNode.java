package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;

import java.rmi.RemoteException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Custom tree node class for ITMS Tree components. The structure holds a String 
 * type visual item (folder) or a CMetadata, ITTemplateTable or TemplateColumn object.
 * 
 *  
 */
public class CustomTreeNode extends DefaultMutableTreeNode
{
	private static final long serialVersionUID = 1L;

	// This is the data this node must hold
	// It can be either CMetadata, ITTemplateTable or TemplateColumn; null for a String folder name
	private Object m_userObject = null;
	
	/**
	 * Defaults to an empty string, so a null root still gives a non-null name.
	 */
	private String m_name = "";

	private String m_description = "";

	private boolean m_isLeaf = false;
	
	private boolean m_isAdapter = false;

	public CustomTreeNode(CMetadata root, boolean isLeaf, boolean isAdapter)
	{
		// A null root leaves an empty node that is not a leaf and not an adapter.
		if (root != null)
		{
			m_userObject = root;
			try
			{
				m_name = root.getName();
				m_description = root.getDesc();
				// These flags are set only if both remote reads succeed; a RemoteException leaves
				// them false.
				m_isLeaf = isLeaf;
				m_isAdapter = isAdapter;
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
	}

	public CustomTreeNode(ITTemplateTable itTemplateTable)
	{
		if (itTemplateTable != null)
		{
			m_userObject = itTemplateTable;
			m_name = itTemplateTable.getName();
			m_description = itTemplateTable.getDescription();
		}
	}
	
	public CustomTreeNode(TemplateColumn templateColumn)
	{
		if (templateColumn != null)
		{
			m_userObject = templateColumn;
			m_name = templateColumn.getName();
			m_description = templateColumn.getDescription();
			// Template columns are always leaves; the other constructors leave m_isLeaf false
			// unless told otherwise.
			m_isLeaf = true;
		}
	}	

	/**
	 * A folder node has no user object, so getObject returns null.
	 */
	public CustomTreeNode(String oName)
	{
		m_name = oName;
	}

	public String toString()
	{
		return getName();
	}

	public String getName()
	{
		return m_name;
	}

	public String getDescription()
	{
		return m_description;
	}

	public Object getObject()
	{
		return m_userObject;
	}

	/**
	 * Comes from the stored flag, not from the child count, so a node with children can still
	 * report itself as a leaf.
	 */
	public boolean isLeaf() 
	{
		return m_isLeaf;
	}

	public boolean isAdapter()
	{
		return m_isAdapter;
	}
	
}

/*
 * Collects the NodeData user objects found beneath checked tree paths into one flat list.
 * getSelectedData takes the last node of each path and passes it to getSelectedUserObjects. That
 * method adds a leaf's NodeData directly, or walks a branch depth-first, recursing into child
 * branches and adding leaf children. Every call appends to the same shared list.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

// ------------------------------------------------------------------------------------------------------------------
public class TreeUtil
// ------------------------------------------------------------------------------------------------------------------
{
	public static ArrayList getSelectedData(TreePath[] checkedPaths)
	// ------------------------------------------------------------------------------------------------------------------
	{
		ArrayList selectedData = new ArrayList();

		// A null array yields an empty list.
		if (checkedPaths != null)
		{
			for (int i = 0; i < checkedPaths.length; i++)
			{
				TreePath checkedPath = checkedPaths[i];
				// Each path must end in a DefaultMutableTreeNode, or the cast throws
				// ClassCastException.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) checkedPath.getLastPathComponent();

				// Overlapping paths add the same data twice; for example, a checked folder plus
				// one of its checked leaves adds that leaf twice.
				getSelectedUserObjects(selectedData, node);
			}
		}

		return selectedData;
	}

	public static ArrayList getSelectedUserObjects(ArrayList selectedUserObjects, DefaultMutableTreeNode node)
	// ------------------------------------------------------------------------------------------------------------------
	{
		// If the node is the leaf node then we need to move it to the return list.
		if (node.isLeaf())
		{
			Object userObject = node.getUserObject();
			// A leaf whose user object is null or not a NodeData is skipped.
			if (userObject != null)
			{
				if (userObject instanceof NodeData)
				{
					NodeData myNodeData = (NodeData) userObject;
					selectedUserObjects.add(myNodeData);					
				}
			}
		}
		// If the node has children then we need to traverse down.
		else if (!node.isLeaf())
		{
			Enumeration childrens = node.children();
			while (childrens.hasMoreElements())
			{
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) childrens.nextElement();
				// Only leaves contribute; a branch's own user object is never added.
				if (!childNode.isLeaf())
				{
					getSelectedUserObjects(selectedUserObjects, childNode);
				}
				else
				{
					Object userObject = childNode.getUserObject();
					if (userObject != null)
					{
						if (userObject instanceof NodeData)
						{
							NodeData myChildNodeData = (NodeData) userObject;
							selectedUserObjects.add(myChildNodeData);
						}
					}
				}
			}
		}

		return selectedUserObjects;
	}

}
// ------------------------------------------------------------------------------------------------------------------

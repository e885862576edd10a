/*
 * Flattens a tree into post-order, children before parent, and stamps each node's info with its
 * position in that list; the single-root constructor leaves the root itself out.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlatTimeTree
{
	private final ArrayList chronological = new ArrayList();
	
	public FlatTimeTree(TreeNode root)
	{
		for (Iterator iter = root.children().iterator(); iter.hasNext();)
		{
			TreeNode kid = (TreeNode)iter.next();
			depthFirst(kid);
		}
	}	

	public FlatTimeTree(TreeNode[] roots)
	{
		for (int i = 0; i < roots.length; i++)
		{
			depthFirst(roots[i]);
		}		
	}	
	
	void depthFirst(TreeNode t)
	{
		for (Iterator iter = t.children().iterator(); iter.hasNext();)
		{
			TreeNode kid = (TreeNode)iter.next();
			depthFirst(kid);
		}
		chronological.add(t);
		t.info().postIndex = (chronological.size() - 1);
	}
	
	/**
	 * Returns the internal list itself, so changes by the caller show in this object.
	 */
	public ArrayList getChronologicalOrderedList()
	{
		return chronological;
	}
	
	public static ArrayList order(TreeNode root)
	{
		FlatTimeTree ftt = new FlatTimeTree(root);
		return ftt.getChronologicalOrderedList();
	}
}

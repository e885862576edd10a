package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * A set intended to hold set expressions of dimensional axes like so
 * [[Dim1.Home, Dim2.January],[Dim1.USA, Dim2.February]]
 *
 */
public class CellSet
{
	/**
	 * Exact cells added without descendants; a cell here is never covered by an ancestor entry.
	 */
	Set pointSet;
	/**
	 * Cells that stand for themselves and all descendants; no entry here covers another one.
	 */
	List ancestorList;
	FastRelationshipTree[] frts;

	public CellSet()
	{
		super();
	}

	/**
	 * The trees, one per axis in coordinate order, are required only for descendant cells and the
	 * covers test.
	 */
	public CellSet( FastRelationshipTree[] frts )
	{
		this.frts = frts;
	}

	/**
	 * Adds a cell
	 *
	 * @param coord - MemberIDs
	 * @param addDescendents - true if descendents should be considered
	 * @return true if the cell was added
	 */
	public boolean addCell(MemberID[] coord, boolean addDescendents)
	{
		if(addDescendents)
		{
			return addCellWithDescendents(coord);
		}
		else
		{
			return addCell(coord);
		}
	}

	/**
	 * Add a cell when all the items are leaf items.
	 *
	 */
	public boolean addCell(MemberID[] coord)
	{
		CellKey key = new CellKey(coord);
		// A cell already covered by an ancestor entry is not stored again and returns false.
		if(ancestorListContains(key))
		{
			return false;
		}
		return getPointSet().add(key);
	}

	/**
	 * Add a cell when an item, or items, are non-leaf items.
	 */
	public boolean addCellWithDescendents(MemberID[] coord)
	{
		throwIfTreeless();
		CellKey key = new CellKey(coord);
		// An exact entry with the same coordinate is dropped before the ancestor check, so it is
		// gone even when this call returns false.
		getPointSet().remove(key);
		if(ancestorListContains(key))
		{
			return false;
		}
		//go thru and remove items that are covered by the
		//item we are about to add
		for(ListIterator iter = getAncestorList().listIterator(); iter.hasNext();)
		{
			CellKey k = (CellKey)iter.next();
			if(key.covers(k))
			{
				iter.remove();
			}
		}
		getAncestorList().add(key);
		return true;
	}

	public boolean contains(MemberID[] coord)
	{
		CellKey key = new CellKey(coord);
		if(getPointSet().contains(key))
		{
			return true;
		}
		return ancestorListContains(key);
	}

	protected Set getPointSet()
	{
		if(pointSet == null)
		{
			pointSet = new HashSet();
		}
		return pointSet;
	}

	protected List getAncestorList()
	{
		if(ancestorList == null)
		{
			ancestorList = new ArrayList();
		}
		return ancestorList;
	}

	protected boolean ancestorListContains(CellKey key)
	{
		for(Iterator iter = getAncestorList().iterator(); iter.hasNext();)
		{
			CellKey k = (CellKey)iter.next();
			if(k.covers(key))
			{
				return true;
			}
		}
		return false;
	}

	protected void throwIfTreeless()
	{
		if(frts == null)
		{
			throw new IllegalArgumentException("Must initialize CellSet with trees for this operation.");
		}
	}

	protected class CellKey extends CompoundPrimaryKey
	{
		protected CellKey(MemberID[] coord)
		{
			super(coord);
		}

		protected boolean covers(CellKey rhs)
		{
			// Covers only if every axis member is the same as, or an ancestor of, the other member
			// in that axis's tree.
			FastRelationshipTree[] trees = CellSet.this.frts;
			MemberID[] lhsKeys = (MemberID[])this.getKeys();
			MemberID[] rhsKeys = (MemberID[])rhs.getKeys();
			for(int i = 0; i < lhsKeys.length; ++i)
			{
				// a virtual child only covers itself
				if(lhsKeys[i].getIsVirtualChild() && lhsKeys[i].equals(rhsKeys[i]) == false)
				{
					return false;
				}
				// The last argument is passed as true, so a member is taken to cover itself.
				if( trees[i].isDescendant( rhsKeys[i].intValue(),lhsKeys[i].intValue(), true ) == false)
				{
					return false;
				}
			}
			return true;
		}
	}
}

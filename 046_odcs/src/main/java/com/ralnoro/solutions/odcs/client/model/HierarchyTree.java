/*
 * Exposes a FastRelationshipTree of integer member IDs as MemberID values. Each query unwraps its
 * MemberID arguments with intValue(), calls the matching tree method, and wraps the integers it
 * gets back in new MemberID objects. Methods taking a parent pass it through getParentID, so a
 * null parent reaches the tree as -1. Single-member lookups return null when the tree answers with
 * zero or a negative ID. The whole-tree walks start from getChildren() and recurse through
 * getChildren(MemberID) and isLeaf.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HierarchyTree implements Serializable
{
	/**
	 * Backing tree shared by every query; the no-argument constructor leaves it null, and only the
	 * other constructor sets it.
	 */
	private FastRelationshipTree frTree = null;
    
    
    /**
     * Default Constructor
     */
    public HierarchyTree()
    {
        super();
        
    }
    
    
    public HierarchyTree(FastRelationshipTree frTree)
    {
        super();
        this.frTree = frTree;
    }
    
    
    
    public FastRelationshipTree getTree()
    {
    	return frTree;
    }
    
    
    /**
     * Each call builds a new ArrayList of new MemberID objects, so callers may change it without
     * touching the tree. getAllMembers and getAllLeafMembers use these members as their starting
     * points.
     */
    public List getChildren()
    {
        List children = new ArrayList();
        Iterator i = frTree.getChildren();
        while (i.hasNext())
        {
            // The tree's iterator must yield Integer elements; anything else fails on this cast.
            children.add( new MemberID( ((Integer) i.next()).intValue() ) ); 
        }
        return children; 
    }
    
    
    public List getChildren(MemberID parent)
    {
        List children = new ArrayList();
        Iterator i = (frTree.getChildren(getParentID(parent)));
        while (i.hasNext())
        {
            children.add( new MemberID( ((Integer) i.next()).intValue() ) );
        }
        return children;
    }

    
    public List getChildrenAtLevel(MemberID parent, int level)
    {
        List children = new ArrayList();
        Iterator i = (frTree.getChildrenAtLevel(getParentID(parent), level));
        while (i.hasNext())
        {
            children.add( new MemberID( ((Integer) i.next()).intValue() ) );
        }
        return children;
    }


    public List getAllMembersAtLevel(MemberID memberAtTargetLevel)
    {
        List members = new ArrayList();
        Iterator i = frTree.getNodesAtLevel( memberAtTargetLevel.intValue() );
        while ( i.hasNext() )
        {
            members.add( new MemberID( ((Integer) i.next()).intValue() ) );
        }
        return members;
    }
    
    
    public MemberID getImmediateDominator(MemberID child1, MemberID child2) 
    {
        int parent = frTree.getImmediateDominator( child1.intValue(), child2.intValue());
        // A result of zero or less means no dominator and gives null; for example, a tree answer
        // of -1 returns null, while 7 returns MemberID 7.
        return parent > 0 ? new MemberID( parent ) : null;
    }
    
    
    public MemberID getLeftSibling(MemberID member)
    {
        int parent = frTree.getLeftSibling( member.intValue() );
        return parent > 0 ? new MemberID( parent ) : null;
    }
    
    public MemberID getLeftSiblingInLevel(MemberID parent, MemberID member)
    {
        // A null parent becomes -1 through getParentID; the same rule that turns zero or less into
        // null applies.
        int sibbling = frTree.getLeftSiblingInLevel( getParentID( parent ), member.intValue() );
        return sibbling > 0 ? new MemberID( sibbling ) : null;
    }
    
    
    public int getLevel(MemberID member)
    {
        // member must not be null, since intValue() is called on it here and in the other
        // single-member methods.
        return frTree.getLevel( member.intValue() );
    }

    public MemberID getParent(MemberID member)
    {
        int parent = frTree.getParent( member.intValue() );
        return parent > 0 ? new MemberID( parent ) : null;
    }
    
    public MemberID getRightSibling(MemberID member)
    {
        int sibbling = frTree.getRightSibling( member.intValue() );
        return sibbling > 0 ? new MemberID( sibbling ) : null;
    }

    public MemberID getRightSiblingInLevel(MemberID parent, MemberID member)
    {
        int sibbling = frTree.getRightSiblingInLevel( getParentID( parent ), member.intValue() );
        return sibbling > 0 ? new MemberID( sibbling ) : null;
    }
    
    
    public boolean isDescendant(MemberID child, MemberID parent, boolean includeSelf)
    {
        // Both members must be non-null; includeSelf goes straight to the tree.
        return frTree.isDescendant( child.intValue(), parent.intValue(), includeSelf );
    }
    
    
    public List getDescendants(MemberID parent, boolean includeSelf)
    {
        List descendants = new ArrayList();
        Iterator i = frTree.getDescendants( getParentID( parent ), includeSelf );
        while (i.hasNext()) 
        {
            descendants.add( new MemberID( ((Integer) i.next()).intValue() ) );   
        }         
        return descendants;
    }
    
    
    
    public boolean isLeaf(MemberID member)
    {
        return frTree.isLeaf( member.intValue() );
    }
    
    
    public Object setData(MemberID member, Object value)
    {
        // Returns whatever the tree's setData returns for this member's ID.
        return frTree.setData(member.intValue(), value);
    }
    
    
    public Object getData(MemberID member)
    {
        return frTree.getData(member.intValue());
    }
    

    
	public int size()
	{
        return frTree.size();
	}
    
    
    
    /**
     * Collects in depth-first preorder, so each member comes before its descendants. With roots A
     * and E, where A has children B and C and B has child D, the list is A, B, D, C, E.
     */
    public List getAllMembers() 
    {
        List members = new ArrayList();
        Iterator i = getChildren().iterator();
        while (i.hasNext()) 
        {
            getAllMembers( (MemberID) i.next(), members );   
        }
        return members;
    }
    
    
    /**
     * Gathers only members for which isLeaf is true, in the same left-to-right order as
     * getAllMembers, skipping every inner member.
     */
    public List getAllLeafMembers() 
    {
        List members = new ArrayList();
        Iterator i = getChildren().iterator();
        while (i.hasNext()) 
        {
            getAllLeafMembers( (MemberID) i.next(), members );  
        }
        return members;
    }
    
    
    /**
     * parent itself is the only result if it is a leaf; unlike getChildren, a null parent here
     * fails in isLeaf.
     */
    public List getAllLeafMembers( MemberID parent )
    {
        List members = new ArrayList();
        getAllLeafMembers( parent, members );
        return members;
    }
    
    
    public int getMaximumNumberOfLevels(MemberID parent)
    {
        return frTree.getMaximumNumberOfLevels( getParentID( parent ) );
    }
    
    /**
     * Recursion uses one stack frame per tree level, so depth grows with the hierarchy.
     */
    private void getAllMembers( MemberID parent, List members ) 
    {
        members.add( parent );
        Iterator i = getChildren( parent ).iterator();
        while (i.hasNext()) 
        {
            getAllMembers( (MemberID) i.next(), members );
        }
    }
    
    
    private void getAllLeafMembers( MemberID parent, List members ) 
    {
        if ( isLeaf( parent ) )
        {
            members.add( parent );
        }
        else
        {
            Iterator i = getChildren( parent ).iterator();
            while (i.hasNext()) 
            {
                getAllLeafMembers( (MemberID) i.next(), members );
            }  
        }
    }
    
    
    /**
     * Maps a missing parent to -1.
     */
    private int getParentID( MemberID parent )
    {
        int id = -1;
        if (parent != null)
        {
            id = parent.intValue();   
        }
        return id;
    }
    
}

package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a simple wrapper for {@link com.ralnoro.solutions.collections.FastRelationshipTree}
 * to allow passing values to/from entity beans
 */
public class HierarchyTree implements Serializable {

	/**
	 * Null after the default constructor; every query method dereferences it and then throws
	 * NullPointerException.
	 */
	private FastRelationshipTree frTree;
	
	/**
	 * Default constructor, which initializes an empty tree.
	 */
	public HierarchyTree() {
		this.frTree = null;
	}

	/**
	 * Constructor, which initializes the wrapper with the given tree. 
	 * 
	 * @param frTree
	 */
	public HierarchyTree(FastRelationshipTree frTree) {
		this.frTree = frTree;
	}

	/**
	 * Returns the tree instance.

	 * @return
	 */
	public FastRelationshipTree getTree() {
		return this.frTree;
	}

    /**
     * Gets all children of the root tree node.
     * @return The list of children, which elements of type {@link MemberID}.
     */
    public List getChildren() {
        List result = new ArrayList();
        Iterator it = frTree.getChildren();
        while (it.hasNext()) {
            result.add(new MemberID((Integer) it.next()));
        }
        return result;
    }

    /**
     * Gets all children of a particular tree node.
     * @param id The node.
     * @return The list of children, which elements of type {@link MemberID}. If 
     * id is null, all children of the root tree node are returned.
     */
    public List getChildren(MemberID id) {
        List result = new ArrayList();
        // A null id becomes -1, which this wrapper passes to the tree to mean the root node.
        Iterator it = frTree.getChildren(getParentID(id));
        while (it.hasNext()) {
            result.add(new MemberID((Integer) it.next()));
        }
        return result;
    }

    /**
     * Gets the children of a specific node with a particular level.
     * @param id The parent tree node.
     * @param level The required level
     * @return The list of children, which elements of type {@link MemberID}. If 
     * id is null, the required children of the root tree node are returned.
     */
    public List getChildrenAtLevel(MemberID id, int level) {
        List result = new ArrayList();
        Iterator it = frTree.getChildrenAtLevel(getParentID(id), level);
        while (it.hasNext()) {
            result.add(new MemberID((Integer) it.next()));
        }
        return result;
    }

    /**
     * Gets all the nodes, which have a particular level.
     * @param id The level
     * @return The list of nodes, which elements of type {@link MemberID}.
     */
    public List getAllMembersAtLevel(MemberID id) {
        List result = new ArrayList();
        // The MemberID argument is read as a level number, not as a member.
        Iterator it = frTree.getNodesAtLevel(id.intValue());
        while (it.hasNext()) {
            result.add(new MemberID((Integer) it.next()));
        }
        return result;
    }

    /**
     * Gets the lowest common ancestor of two nodes.
     * @param id1 One node
     * @param id2 The other node
     * @return The lowest common ancestor of the two nodes id1 and id2. May be
     * null if both nodes have no common ancestor other than the root tree node
     */
    public MemberID getImmediateDominator(MemberID id1, MemberID id2) {
        int memberID = frTree.getImmediateDominator(id1.intValue(), id2.intValue());
        // Values of zero or below are read as "none" and mapped to null, so member ids must be
        // positive to be returned.
        return memberID > 0 ? getMemberID(memberID) : null;
    }
    
    /**
     * Gets the left sibling of a particular node.
     * @param id The node
     * @return The left sibling of node id. May be null if there is no left 
     * sibling.
     */
    public MemberID getLeftSibling(MemberID id) {
        int memberID = frTree.getLeftSibling(id.intValue());
        return memberID > 0 ? getMemberID(memberID) : null;
    }

    /**
     * Gets the left sibling of a particular node with a particular level.
     * @param parentID The parent node
     * @param id The node
     * @return The left sibling of node id. May be null if there is no left 
     * sibling with a given level.
     */
    public MemberID getLeftSiblingInLevel(MemberID parentID, MemberID id) {
        int memberID = frTree.getLeftSiblingInLevel(getParentID(parentID), id.intValue());
        return memberID > 0 ? getMemberID(memberID) : null;
    }

    /**
     * Gets the level of a particular node.
     * @param id The node
     * @return The level
     */
    public int getLevel(MemberID id) {
        // Unlike the sibling and parent lookups, this passes no null guard; a null id throws
        // NullPointerException.
        return frTree.getLevel(id.intValue());
    }
    
    /**
     * Gets the parent of a particular node.
     * @param id The node
     * @return The parent of the node id. May be null if there is no parent.
     */
    public MemberID getParent(MemberID id) {
        int memberID = frTree.getParent(id.intValue());
        return memberID > 0 ? getMemberID(memberID) : null;
    }

    /**
     * Gets the right sibling of a particular node.
     * @param id The node
     * @return The right sibling of node id. May be null if there is no right 
     * sibling.
     */
    public MemberID getRightSibling(MemberID id) {
        int memberID = frTree.getRightSibling(id.intValue());
        return memberID > 0 ? getMemberID(memberID) : null;
    }
    
    /**
     * Gets the right sibling of a particular node with a particular level.
     * @param parentID The parent node
     * @param id The node
     * @return The right sibling of node id. May be null if there is no right 
     * sibling with a given level.
     */
    public MemberID getRightSiblingInLevel(MemberID parentID, MemberID id) {
        int memberID = frTree.getRightSiblingInLevel(getParentID(parentID), id.intValue());
        return memberID > 0 ? getMemberID(memberID) : null;
    }
    
    /**
     * Checks if a particular tree node a descendant or itself of another 
     * particular tree node.
     * @param id1 The first tree node
     * @param id2 The second tree node
     * @param directDescendant Flag, which indicates whether just the direct 
     * descendant or all descendants are tested
     * @return true if and only if the node id1 is the same as other node id2
     * or a (recursive) descendant of the node. If directDescendant is true, 
     * the test only proceeds to the direct descendant.
     */
    public boolean isDescendant(MemberID id1, MemberID id2, boolean directDescendant) {
        return frTree.isDescendant(id1.intValue(), id2.intValue(), directDescendant);
    }

    /**
     * Gets the descendants of a particular tree node.
     * @param id The tree node
     * @param directDescendant Flag, which indicates whether just the direct 
     * descendant or all descendants are returned
     */
    public List getDescendants(MemberID id, boolean directDescendant) {
        List result = new ArrayList();
        Iterator it = frTree.getDescendants(getParentID(id), directDescendant);
        while (it.hasNext()) {
            result.add(new MemberID((Integer) it.next()));
        }
        return result;
    }

    /**
     * Checks if a particular node is a leaf node.
     * @param id The node
     * @return true if and only if node id has no children. false otherwise.
     */
    public boolean isLeaf(MemberID id) {
        return frTree.isLeaf(id.intValue());
    }

    /**
	 * Sets the data object, which is associated with a particular node.
	 * @param id The node, which the data object is associated with.
	 * @param object The data object
	 * @return The old associated data or null, if the old data did not exist 
	 */
	public Object setData(MemberID id, Object object) {
	    return frTree.setData(id.intValue(), object);
	}

	/**
	 * Gets the data object, which is associated with a particular node.
	 * @param id The node
	 * @return The associated data object. May be null if there is no data 
	 * object associated with the given node.
	 */
	public Object getData(MemberID id) {
	    return frTree.getData(id.intValue());
	}
	
	public int size() {
		return frTree.size();
	}

	/**
	 * Gets all nodes in the hierarchy tree.
	 * 
	 * @return The list of member IDs of the nodes.
	 * 
	 * @see #getAllLeafMembers()
	 */
	public List getAllMembers() {
		ArrayList result = new ArrayList();
		
		List currentLevelIDs = getChildren();
		Iterator currentLevelIDsIt = currentLevelIDs.iterator();
		while(currentLevelIDsIt.hasNext()) {
			MemberID parentID = (MemberID)currentLevelIDsIt.next();
			getAllMembers(parentID, result);
		}

		return result;
	}

	/**
	 * Gets all leaf nodes of the hierarchy tree.
	 * 
	 * @return The list of member IDs of the leaf nodes.
	 * 
	 * @see #getAllMembers()
	 */
	public List getAllLeafMembers() {
		ArrayList result = new ArrayList();
		
		List currentLevelIDs = getChildren();
		Iterator currentLevelIDsIt = currentLevelIDs.iterator();
		while(currentLevelIDsIt.hasNext()) {
			MemberID parentID = (MemberID)currentLevelIDsIt.next(); 
			getAllLeafMembers(parentID, result);
		}

		return result;
	}

	/**
	 * Gets all leaf nodes that are descendants (or this particular node) of a 
	 * particular node.
	 * 
	 * @param node The head node.
	 * @return The list of member IDs of the leaf nodes.
	 */
	public List getAllLeafMembers(MemberID node) {
		ArrayList result = new ArrayList();
		
		getAllLeafMembers(node, result);

		return result;
	}

	/**
	 * Returns the maximum number of levels in a tree starting at node nodeID.
	 * 
	 * @param nodeID Head node of the tree.
	 * @return The maximum number of levels.
	 */
	public int getMaximumNumberOfLevels(MemberID nodeID) {
		return frTree.getMaximumNumberOfLevels(getParentID(nodeID)); 
	}

	/**
	 * Recursive with one call per tree level, so very deep trees can overflow the stack.
	 */
	private void getAllMembers(MemberID node, List result) {
		result.add(node);
		List currentLevelIDs = getChildren(node);
		Iterator currentLevelIDsIt = currentLevelIDs.iterator();
		while(currentLevelIDsIt.hasNext()) {
			getAllMembers((MemberID)currentLevelIDsIt.next(), result);
		}
	}
	
	private void getAllLeafMembers(MemberID node, List result) {
		if (!isLeaf(node)) {
			// node is intermediate node => get children
			List children = getChildren(node);
			Iterator it = children.iterator();
			while(it.hasNext()) {
				getAllLeafMembers((MemberID)it.next(), result);
			}
		} else {
			// node is a leaf => add to result
			result.add(node);
		}
	}
	
	/**
	 * Converts a member ID into an integer value, -1 for null inputs.
	 * @param id The member ID
	 * @return The integer value of the id or -1 if id = null
	 */
	private int getParentID(MemberID id) {
		// -1 is the value used throughout this class for "no node", meaning the root.
		int result = -1;
		if (id != null) {
			result = id.intValue();
		}
		return result;
	}
	
	/**
	 * Converts an int into a MemberID.
	 * @param id the integer value to be converted.
	 * @return the new MemberID.
	 */
	 private MemberID getMemberID(int id) {
		// Always a new instance, so callers must compare results with equals, not ==.
		return new MemberID(new Integer(id));
	}
}

package com.ralnoro.solutions.formula.dependency;

import com.ralnoro.text.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * GraphNodes have in and out connections and the concept of parents and children.
 * Connections are "<em><strong>referenced</strong></em>" both ways meaning this
 * node is referenced as a parent and referenced as a child.<p>
 * 
 * It is guaranteed that there will be only one node that has no parents at which
 * all graph tree requests originate.  If there is/are more than one node(s) having
 * no parents, all of those nodes are conjoined (or added) as a parent child
 * relationship of an implied top level, IMPLICIT-ROOT node, to retain the
 * definition of a single parent for the graph's overall root.
 * 
 */
class GraphNode implements Serializable {
	private static final String RB_KEY = "Dependency.";
    private static final Logger logger = Logger.getLogger(Graph.class);

	/**
	 * Final because the id is the key in the graph's node map and the basis of equality.
	 */
	public final Object id;
	/**
	 * Left at 0 when the id is not an Integer.
	 */
	public int intId;
	public List parents = new ArrayList();
	public List children = new ArrayList();
	public Object userData;
	public boolean visited;
	public int vertex;
	public int vertexParent;

	protected GraphNode(Object id) { 
		this.id = id;
		this.visited = false;
		if (id instanceof Integer) this.intId = ((Integer) id).intValue();
	}
	
	/**
	 * Detects whether the relation "is" a parent relationship or a child
	 * relationship.
	 * 
	 * @param relation  the relationship being added to the graph
	 * 
	 */
	public void addRelationship(GraphRelationship relation) { 
		// Checked by reference: a self edge has the same node as parent and child and is stored
		// only as a child link.
		if (relation.parent == this) this.children.add(relation);
		else if (relation.child == this) this.parents.add(relation);
		else {
			// A relation that names neither side as this node is a misuse and is refused.
			String errMsg = (new Message(RB.getResources(), RB_KEY + "cylic3.fmt.txt", relation.parent.id, relation.child.id)).toString();
			logger.error(errMsg);
			throw(new IllegalArgumentException(errMsg));
		}
	}
	
	/**
	 * Removes a relationship from the parent list.
	 * 
	 * @param relation  the GraphRelationship reference that is to be removed
	 * 
	 */
	public void removeParentRelationship(GraphRelationship relation) {
		parents.remove(relation);
	}
	
	/**
	 * Removes a relationship from the child list.
	 * 
	 * @param relation  the GraphRelationship reference that is to be removed
	 * 
	 */
	public void removeChildRelationship(GraphRelationship relation) {
		children.remove(relation);
	}
	
	/**
	 * Determines if a relationship exists in the parent relationship list.
	 * 
	 * @param relation  the GraphRelationship in question
	 * 
	 */
	public boolean containsParentRelationship(GraphRelationship relation) { 
		boolean exists = false;
		for (int i = 0; i < this.parents.size(); ++i) {
			GraphRelationship parentRel = (GraphRelationship) this.parents.get(i);
			// Matches on parent id and exact weight, so the same parent with another weight counts
			// as absent.
			if (relation.parent.id.equals(parentRel.parent.id)) {
				if (relation.weight == parentRel.weight) {
					exists = true;
					break;
				}
			}
		}
		return exists;
	}
	
	/**
	 * Finds the relationship for the parent.
	 * 
	 * @param parent  the parent node we are searching for
	 * 
	 */
	public GraphRelationship getParentRelationship(GraphNode parent) { 
		for (int i = 0; i < this.parents.size(); ++i) {
			GraphRelationship relation = (GraphRelationship) this.parents.get(i);
			if (relation.parent.equals(parent)) return relation;
		}
		return null;
	}
	
	/**
	 * Returns a <code>List</code> of <code>id</code>s that are children of this
	 * node, or an empty list if no children exist.
	 * 
	 * @return a list of the node's children.
	 * 
	 */
	public List getChildren() {
		List childIds = new ArrayList();
		if (this.children != null) {
			Iterator iter = this.children.iterator();
			while (iter.hasNext()) childIds.add(((GraphRelationship) iter.next()).child.id);
		}
		return childIds;
	}
	
	/**
	 * Returns a <code>List</code> of nodes that are children of this node,
	 * or an empty list if no children exist.
	 * 
	 * @return a list of the node's child nodes
	 * 
	 */
	public List getChildNodes() {
		List childNodes = new ArrayList();
		if (this.children != null) {
			Iterator iter = this.children.iterator();
			while (iter.hasNext()) childNodes.add(((GraphRelationship) iter.next()).child);
		}
		return childNodes;
	}
	
	/**
	 * Returns a <code>List</code> of <code>id</code>s that are parents of this
	 * node, or an empty list if no parents exist.
	 * 
	 * @return a list of the node's parents
	 * 
	 */
	public List getParents() {
		List parentIds = new ArrayList();
		if (this.parents != null) {
			Iterator iter = this.parents.iterator();
			while (iter.hasNext()) parentIds.add(((GraphRelationship) iter.next()).parent.id);
		}
		return parentIds;
	}
	
	/**
	 * Returns a <code>List</code> of nodes that are parents of this
	 * node, or an empty list if no parents exist.
	 * 
	 * @return a list of the node's parent nodes
	 * 
	 */
	public List getParentNodes() {
		List parentNodes = new ArrayList();
		if (this.parents != null) {
			Iterator iter = this.parents.iterator();
			while (iter.hasNext()) parentNodes.add(((GraphRelationship) iter.next()).parent);
		}
		return parentNodes;
	}
	
	/**
	 * Returns the weight magnitude for the specified child. 
	 * 
     * @param i  the index of the child whose weight is to be retrieved
	 * @return the weight magnitude for the specified child or 
	 *         <code>Double.NaN</code> if no children exist.
	 * 
	 */
	public double getChildWeight(int i) {
		double weight = Double.NaN;
		// An index out of range throws rather than returning NaN; NaN comes only from a null list.
		if (this.children != null) weight = ((GraphRelationship) this.children.get(i)).weight;
		return weight;
	}
	
	/**
	 * Returns the weight magnitude for the specified parent. 
	 * 
     * @param i  the index of the parent whose weight is to be retrieved
	 * @return the weight magnitude for the specified parent or 
	 *         <code>Double.NaN</code> if no parents exist.
	 * 
	 */
	public double getParentWeight(int i) {
		double weight = Double.NaN;
		if (this.parents != null) weight = ((GraphRelationship) this.parents.get(i)).weight;
		return weight;
	}
	
	/**
	 * Returns the total number of child nodes.  
	 * 
     * @return count of child nodes
	 * 
	 */
	public int getChildCount() {
		int cnt = 0;
		if (this.children != null) cnt = this.children.size();
		return cnt;
	}
	
	/**
	 * Returns the total number of parent nodes.  
	 * 
     * @return count of parent nodes
	 * 
	 */
	public int getParentCount() {
		int cnt = 0;
		if (this.parents != null) cnt = this.parents.size();
		return cnt;
	}

	/**
	 * De-references the parent <code>id</code>s if any exist.  The child
	 * relationships are left untouched.
	 * 
	 */
	public void clearParents() {
		// Child lists of former parents still hold these relations, so traversal from them still
		// reaches this node.
		this.parents.clear();
	}
	
	/**
	 * Returns whether the specified <code>node</code>'s <code>id</code> equals
	 * (value of) this node's <code>id</code>.
	 * 
	 * @param node  the input reference or graph reference
	 * 
	 */
	public boolean equals(GraphNode node) {
		boolean same = false;
		if (node != null) {
			if (this.id == null) {
				if (node.id == null) same = true;
			} else {
				same = this.id.equals(node.id);				
			}
		}
		return same;
	}
	
	public String toString() {
		return("[" + this.id + " parents=" + this.parents + " children=" + this.children + "]");
	}
	
	/**
	 * No hashCode override, so hash-based collections of nodes use identity hashing.
	 */
	public boolean equals (Object o) {
		if (this == o) return true;
		if ( !(o instanceof GraphNode) ) return false;
		GraphNode other = (GraphNode) o;
		return this.id.equals(other.id);
	}
	
	public void setVisited(boolean visited) {
	    this.visited = visited;
	}
	
	public boolean hasBeenVisited() {
	    return visited;
	}
}

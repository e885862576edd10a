/*
 * Holds one graph vertex: its id, the relations that link it to parents and children, an attached
 * user value, and scratch fields that Graph.topsort writes. Each GraphRelationship is shared by
 * both of its ends, sitting in the parent's children list and in the child's parents list. The
 * accessors turn those relation lists into fresh lists of ids, nodes or weights, so changing a
 * returned list leaves the node as it was.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GraphNode implements Serializable {
    public Object id = null;
    /**
     * Integer value of the key when the key is an Integer, otherwise 0; Graph reads it to track
     * the id range.
     */
    public int intId;

    /**
     * Relations in which this node is the child.
     */
    public List parents;
    /**
     * Relations in which this node is the parent.
     */
    public List children;
    public Object userData;
    /**
     * Scratch state for Graph.topsort: visited guards the depth-first numbering, vertex holds the
     * assigned number, and vertexParent holds the mark of the group that claimed the node.
     */
    public boolean visited;
    public int vertex;
    public int vertexParent;

    protected GraphNode(Object key) {
        this.id = key;
        this.parents = new ArrayList();
        this.children = new ArrayList();

        if (key instanceof Integer)
            intId = ((Integer)key).intValue();
    }

    /**
     * Chooses the list by the identity of each end. A self edge lands only in children, and a
     * relation that touches neither end throws IllegalArgumentException.
     */
    public void addRelationship(GraphRelationship relation) {
        if (relation.parent == this)
            children.add(relation);
        else if (relation.child == this)
            parents.add(relation);
        else
            throw (new IllegalArgumentException());
    }

    public void removeParentRelationship(GraphRelationship relation) {
        parents.remove(relation);
    }

    public void removeChildRelationship(GraphRelationship relation) {
        children.remove(relation);
    }

    /**
     * Matches on the parent's id and an exactly equal weight, ignoring the child and the weighted
     * flag.
     */
    public boolean containsParentRelationship(GraphRelationship relation) {
        GraphRelationship parent;
        boolean found = false;

        for (int ii = 0; ii < parents.size(); ii++) {
            parent = (GraphRelationship)parents.get(ii);

            if (relation.parent.id.equals(parent.parent.id) && (relation.weight == parent.weight)) {
                found = true;
                break;
            }
        }

        return (found);
    }

    /**
     * Child ids in the order their relations were added; Graph uses this list to spot duplicate
     * edges.
     */
    public List getChildren() {
        List listChildren = new ArrayList();
        GraphRelationship relation;

        if (children != null) {
            for (Iterator iter = children.iterator(); iter.hasNext();) {
                relation = (GraphRelationship)iter.next();
                listChildren.add(relation.child.id);
            }
            return (listChildren);
        }
        else
            return (listChildren);
    }

    public List getChildNodes() {
        List listChildren = new ArrayList();
        GraphRelationship relation;

        if (children != null) {
            for (Iterator iter = children.iterator(); iter.hasNext();) {
                relation = (GraphRelationship)iter.next();
                listChildren.add(relation.child);
            }
            return (listChildren);
        }
        else
            return (listChildren);
    }

    public List getParents() {
        List listParents = new ArrayList();
        GraphRelationship relation;

        if (parents != null) {
            for (Iterator iter = parents.iterator(); iter.hasNext();) {
                relation = (GraphRelationship)iter.next();
                listParents.add(relation.parent.id);
            }
        }
        return (listParents);
    }

    public List getParentNodes() {
        List listParents = new ArrayList();
        GraphRelationship relation;

        if (parents != null) {
            for (Iterator iter = parents.iterator(); iter.hasNext();) {
                relation = (GraphRelationship)iter.next();
                listParents.add(relation.parent);
            }
        }
        return (listParents);
    }

    /**
     * The index follows the order of the children list. NaN comes back only if the list has been
     * set to null; an out-of-range index throws from ArrayList.get.
     */
    public double getChildWeight(int index) {
        double weight = Double.NaN;
        GraphRelationship relation;

        if (children != null) {
            relation = (GraphRelationship)children.get(index);
            weight = relation.weight;
        }
        return (weight);
    }

    public double getParentWeight(int index) {
        double weight = Double.NaN;
        GraphRelationship relation;

        if (parents != null) {
            relation = (GraphRelationship)parents.get(index);
            weight = relation.weight;
        }
        return (weight);
    }

    public int getChildCount() {
        int numChildren = 0;

        if (children != null)
            numChildren = children.size();
        return numChildren;
    }

    public int getParentCount() {
        int numParents = 0;

        if (parents != null)
            numParents = parents.size();
        return numParents;
    }

    /**
     * Clears only this side; the former parents still list this node among their children.
     */
    public void clearParents() {
        parents.clear();
    }

    /**
     * Compares by id and tolerates null: two null ids count as equal, and a null argument is
     * unequal.
     */
    public boolean equals(GraphNode tree) {
        boolean equal = false;

        if (tree != null) {
            if ((id == null))
                if (tree.id == null)
                    equal = true;
                else
                    equal = false;
            else
                equal = id.equals(tree.id);
        }
        return (equal);
    }

    public String toString() {
        StringBuffer str = new StringBuffer();

        str.append("[");
        str.append(id);
        str.append(" parents=");
        str.append(parents);
        str.append(" children=");
        str.append(children);
        str.append("]");
        return (str.toString());
    }

    /**
     * Any GraphNode with an equal id matches, whatever its relations.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GraphNode)) {
            return false;
        }
        GraphNode thatTree = (GraphNode)that;
        return id.equals(thatTree.id);
    }
}

/*
 * Represents one directed parent-to-child edge with its weight, shared by both endpoint nodes.
 * weighted records whether the caller supplied the weight. cycleMarker is the stamp Graph's cycle
 * walk leaves so that each edge is visited once per check.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;

class GraphRelationship implements Serializable {
    public GraphNode parent, child;
    public boolean weighted;
    public double weight;
    public int cycleMarker;
    public boolean inCycle;

    protected GraphRelationship(GraphNode child, GraphNode parent, boolean isWeighted, double weight) {
        this.parent = parent;
        this.child = child;
        this.weighted = isWeighted;
        this.weight = weight;
    }

    public String toString() {
        StringBuffer str = new StringBuffer();

        str.append(parent.id);
        str.append("->");
        str.append(child.id);
        str.append(" (");
        str.append(weight);
        str.append(")");
        return(str.toString());
    }

}

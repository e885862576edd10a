package com.ralnoro.solutions.formula.dependency;

import java.io.Serializable;

/**
 * This class defines a relationships between nodes(vertices) in the graph
 * structure.<p>
 * 
 * "<b>Weighted</b>" is used to specify that the relationship has a weight
 * magnitude.
 * 
 */
class GraphRelationship implements Serializable {
	public GraphNode parent;
	public GraphNode child;
	public boolean weighted;
	public double weight;
	/**
	 * Last cycle search that crossed this edge; compared with Graph.getCycleMarker values.
	 */
	public int cycleMarker;
	/**
	 * Not set anywhere in these classes.
	 */
	public boolean inCycle;
	
	protected GraphRelationship(GraphNode child, GraphNode parent, boolean weighted, double weight) { 
		this.parent = parent;
		this.child = child;
		this.weighted = weighted;
		this.weight = weight;
	}
	
	public String toString() { 
		return(this.parent.id + "->" + this.child.id + " (" + this.weight + ")");
	}
}

package com.ralnoro.solutions.formula.dependency;

import java.io.Serializable;

/**
 * This class simply marks a special root node.
 * 
 */
class GraphRootNode extends GraphNode implements Serializable {
	protected GraphRootNode(Object id) { super(id); }
	/**
	 * Every GraphRootNode equals every other regardless of id, so getGraphNode treats any of them
	 * as the implicit root.
	 */
	public boolean equals(Object o) {
		boolean equal = false;
		if (o instanceof GraphRootNode) equal = true;
		return equal;
	}
}

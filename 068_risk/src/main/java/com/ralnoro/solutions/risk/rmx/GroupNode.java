/*
 * Immutable pair of a group key and a node key, with equals and hashCode over both, so it can key
 * hashed maps and sets.
 */
package com.ralnoro.solutions.risk.rmx;

/**
 * A node of a portfolio group: the group's key and the node's key (DefaultPortfolioGroupManager).
 */
public class GroupNode {

	private final int _groupRk;
	private final int _nodeRk;

	public GroupNode(int groupRk, int nodeRk) {
		_groupRk = groupRk;
		_nodeRk = nodeRk;
	}

	public int getGroupRk() {
		return _groupRk;
	}

	public int getNodeRk() {
		return _nodeRk;
	}

	public boolean equals(Object o) {
		return o instanceof GroupNode && ((GroupNode) o)._groupRk == _groupRk && ((GroupNode) o)._nodeRk == _nodeRk;
	}

	public int hashCode() {
		// Equal pairs give equal hashes; for example, (1, 2) hashes to 31 * 1 + 2 = 33.
		return 31 * _groupRk + _nodeRk;
	}
}

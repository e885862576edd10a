package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;

/**
 * A custom implementation of DependencyGraph that connects two sparse dependency graphs and
 * can traverse the union of them - using a "set-union" approach. That is, the returned results of a
 * query represent the actual cells that are dependend upon BY a vertex (getChild) or who depend ON
 * a vertex (getParents).
 * 
 * A marking system is also provided for graph traversals to avoid infinite path looping. Note that
 * there is an abstraction issue here - the marking is tied to internal ids from the base graph and
 * therefore changing the base graph will revoke the validity of any marks.
 * The marks have to be reset after each query. Use clear().
 */
public final class CoupledDependencyGraph extends DependencyGraph
{

	private DependencyGraph baseGraph;

	private DependencyGraph overlayGraph;

	protected boolean visited[];

	public CoupledDependencyGraph(DependencyGraph aBase) {
		super(aBase.getAllowWildcard());
		baseGraph = aBase;
		// Sized one past the graph size, so internal ids up to getGraphSize() can be used as
		// indexes.
		visited = new boolean[aBase.getGraphSize() + 1];

		/** set internal id map */
		incomingMap = baseGraph.getInternalNodeIDMap();
	}

	/**
	 * Reset all marks. This method is generally called after a vertex is start processed.
	 */
	public void clear() {
		Arrays.fill(visited, false);
	}

	public DependencyGraph getBaseGraph() {
		return baseGraph;
	}

	/**
	 * Implements contract. This method essentially gets the nth child of this combined vertex
	 * relationship.
	 */
	public short getChild(short external, short position) {
		short baseLength = baseGraph.getChildCount(external);
		// The base graph keeps positions up to and including its count; anything above moves on to
		// the overlay, with the base count taken off.
		if (position <= baseLength)
			return baseGraph.getChild(external, position);
		if (overlayGraph != null) {
			position = (short) (position - baseLength);
			return overlayGraph.getChild(external, position);
		}
		// -2 means no such vertex, the same value the iterators and the internal id lookup use.
		return -2;
	}

	/**
	 * Implements contract for child iterator
	 */
	public final class ChildIterator implements GraphVertexIterator {

		private GraphVertexIterator subIterator;

		private boolean completedBaseIterator;

		private short vertex;

		public ChildIterator(short external) {
			vertex = external;
			// start with base graph iterator
			subIterator = getBaseGraph().getChildren(external);
			completedBaseIterator = false;
			switchSubIterators();
		}

		public boolean hasNext() {
			return subIterator.hasNext();
		}

		public short next() {
			short next = -2;
			if (hasNext()) {
				next = subIterator.next();
				switchSubIterators();
			}
			return next;
		}

		/**
		 * Moves to the overlay once the base runs out, so the caller sees one joined sequence; it
		 * is checked again after every next() and at creation, in case the base is empty.
		 */
		private void switchSubIterators() {
			if (completedBaseIterator || getOverlayGraph() == null)
				return;
			if (!hasNext()) {
				subIterator = getOverlayGraph().getChildren(vertex);
				completedBaseIterator = true;
			}
		}

	}

	/**
	 * Implements contract. This method simply calls getChildCount on each graph and totals the
	 * result - not counting duplicates.
	 */
	public short getChildCount(short external) {
		short overlayLen = (overlayGraph == null) ? 0 : overlayGraph.getChildCount(external);
		// This is a plain sum cast to short, so duplicates are counted twice and a very large
		// total wraps around.
		short result = (short) (baseGraph.getChildCount(external) + overlayLen);
		return result;
	}

	/**
	 * Return iterator for children (cells dependent on) a specified cell.
	 */
	public GraphVertexIterator getChildren(short external) {
		return new ChildIterator(external);
	}

	public DependencyGraph getCreatingGraph() {
		return baseGraph;
	}

	public int getGraphSize() {
		return baseGraph.getGraphSize();
	}

	public DependencyGraph getOverlayGraph() {
		return overlayGraph;
	}

	/**
	 * Implements contract. This method essentially gets the Nth parent of this combined vertex
	 * relationship.
	 */
	public short getParent(short external, short position) {
		short baseLength = baseGraph.getParentCount(external);
		if (position <= baseLength)
			return baseGraph.getParent(external, position);
		if (overlayGraph != null) {
			position = (short) (position - baseLength);
			return overlayGraph.getParent(external, position);
		}
		return -2;
	}

	/**
	 * Implements contract for parent iterator
	 */
	public final class ParentIterator implements GraphVertexIterator {

		private GraphVertexIterator subIterator;

		private boolean completedBaseIterator;

		private short vertex;

		public ParentIterator(short external) {
			vertex = external;

			// start with base graph iterator
			subIterator = getBaseGraph().getParents(external);
			completedBaseIterator = false;
			switchSubIterators();
		}

		public boolean hasNext() {
			return subIterator.hasNext();
		}

		public short next() {
			short next = -2;
			if (hasNext()) {
				next = subIterator.next();
				switchSubIterators();
			}
			return next;
		}

		private void switchSubIterators() {
			if (completedBaseIterator || getOverlayGraph() == null)
				return;
			if (!hasNext()) {
				subIterator = getOverlayGraph().getParents(vertex);
				completedBaseIterator = true;
			}
		}

	}

	/**
	 * Implements contract. This method simply calls getParentCount on each graph and totals the
	 * result - not counting duplicates.
	 */
	public short getParentCount(short external) {
		short overlayLen = (overlayGraph == null) ? 0 : overlayGraph.getParentCount(external);
		short result = (short) (baseGraph.getParentCount(external) + overlayLen);
		return result;
	}

	/**
	 * Return iterator for parents (cells that this cell depends on) of a specified cell.
	 */
	public GraphVertexIterator getParents(short external) {
		return new ParentIterator(external);
	}

	/**
	 * Implements contract.
	 */
	public boolean isMarked(short external) {
		short internal = convertToInternal(external);
		// External ids that have no internal id are never marked.
		if (internal == -2)
			return false;
		else
			return visited[internal];
	}

	/**
	 * Implements contract.
	 */
	public void mark(short external) {
		short internal = convertToInternal(external);
		if (internal == -2)
			return;
		visited[internal] = true;
	}

	public void setOverlayGraph(DependencyGraph aBase) {
		// An overlay is accepted only when it was built from this same base graph, since marks and
		// positions rely on the base's internal ids.
		if (aBase != null && aBase.getCreatingGraph() != baseGraph)
			throw new IllegalArgumentException("Mismatched base and overlay graph");
		overlayGraph = aBase;
	}
}

/*
 * Walks a Block and its nested Blocks, keeping a stack of queues whose top queue is the level now
 * being visited. Dequeuing a Block appends its unseen successors to the current queue and pushes a
 * queue of its unseen starting vertices, so a nested Block's contents come out before its
 * remaining siblings. addedSet keeps an element from being queued twice.
 */
package com.ralnoro.solutions.risk.irm.server.scheduler;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;

public class BreadthFirstBlockIterator implements BlockIterator {
	Block block;
	Set<BlockElement> addedSet;
	Stack<Queue<BlockElement>> visitBlockStack;
	
	public BreadthFirstBlockIterator(Block rootBlock) {
		block = rootBlock; 
		addedSet = new HashSet<BlockElement>();
		visitBlockStack = new Stack<Queue<BlockElement>>();
		Queue<BlockElement> visitBlockElementQ = new LinkedList<BlockElement>();
		// Each Block starting vertex gets its own one-element queue, while plain vertices share
		// one queue pushed last, on top; for starting vertices {A, B1} with B1 a Block, A comes
		// out before B1.
		for (BlockElement e : rootBlock.getStartingVertexSet()) {
			if (e instanceof Block) {
				Queue<BlockElement> visitQ = new LinkedList<BlockElement>();
				visitQ.add(e);
				visitBlockStack.push(visitQ);
			} else {
				visitBlockElementQ.add(e);
			}
		}
		if (!visitBlockElementQ.isEmpty()) visitBlockStack.push(visitBlockElementQ);
	}
	
	@Override
	public boolean hasNext() {
		return !visitBlockStack.isEmpty();
	}

	@Override
	public BlockElement next() {
		Queue<BlockElement> currentVisitQ = visitBlockStack.peek();
		// Throws NoSuchElementException if the top queue is empty; queues are only pushed when
		// non-empty.
		BlockElement e = currentVisitQ.remove();
		if (e instanceof Block) {
			if (e.getSuccessorsSet() != null) {
				for (BlockElement successor : e.getSuccessorsSet()) {
					if (!addedSet.contains(successor)) {
						currentVisitQ.add(successor);
						addedSet.add(successor);
					}
				}
			}
			Queue<BlockElement> newVisitQ = new LinkedList<BlockElement>();
			for (BlockElement startingVertex : ((Block)e).getStartingVertexSet()) {
				if (!addedSet.contains(startingVertex)) {
					newVisitQ.add(startingVertex);
					addedSet.add(startingVertex);
				}
			}
			// The emptied parent queue is popped before the child is pushed, so the child ends up
			// on top; for Block B with starting vertex x and successor C, next returns B, then x,
			// then C.
			if (currentVisitQ.isEmpty()) visitBlockStack.pop();
			// The child queue is pushed only when the block has unseen starting vertices.
			if (!newVisitQ.isEmpty()) visitBlockStack.push(newVisitQ);
		} else {
			if (e.getSuccessorsSet() != null) {
				for (BlockElement successor : e.getSuccessorsSet()) {
					if (!addedSet.contains(successor)) {
						currentVisitQ.add(successor);
						addedSet.add(successor);
					}
				}
			}
			if (currentVisitQ.isEmpty()) visitBlockStack.pop();
		}
		return e;
	}
}

package com.ralnoro.solutions.risk.irm.server.scheduler;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

/**
 * Walks a block's elements depth first, descending into nested blocks; each nested block's
 * starting vertices get their own stack so they are emitted before the rest of the enclosing
 * level.
 */
public class DepthFirstBlockIterator
	implements BlockIterator
{
	Stack<Stack<BlockElement>> visitBlockStack;
	/**
	 * Elements already pushed onto some stack; keeps an element reachable by several paths from
	 * being returned twice.
	 */
	Set<BlockElement> addedSet;
	Block block;
	
	public DepthFirstBlockIterator(Block block)
	{
		this.block = block;
		this.addedSet = new HashSet<BlockElement>();
		this.visitBlockStack = new Stack<Stack<BlockElement>>();
		
		Stack<BlockElement> visitBlockElementStack = new Stack<BlockElement>();
		
		// Starting vertices are not put in addedSet, so one that is also a successor of another
		// element can be returned a second time.
		for(BlockElement e : block.getStartingVertexSet())
		{
			// if teh block element is a block, it needs to be in it's
			// own stack
			if (e instanceof Block)
			{
				Stack<BlockElement> visitStack = new Stack<BlockElement>();
				visitStack.add(e);
				visitBlockStack.push(visitStack);
			}
			else
				visitBlockElementStack.add(e);
		}
			
		// An empty stack is never pushed, so hasNext can rely on the outer stack being non-empty.
		if (!visitBlockElementStack.isEmpty())
			visitBlockStack.push(visitBlockElementStack);
	}
	
	public boolean hasNext()
	{
		return !this.visitBlockStack.isEmpty();
	}

	/**
	 * Calling this when hasNext is false throws EmptyStackException from peek.
	 */
	public BlockElement next()
	{
		Stack<BlockElement> currentVisitStack = this.visitBlockStack.peek();
		
		BlockElement e = currentVisitStack.pop();
		
		if (e instanceof Block)
		{
			// add all of the successors of the block into this stack
			if (e.getSuccessorsSet() != null)
			{
				for (BlockElement successor : e.getSuccessorsSet())
				{
					if (!this.addedSet.contains(successor))
					{
						currentVisitStack.push(successor);
						this.addedSet.add(successor);
					}
				}
			}

			// create a new stack and add all of the starting vertex for the
			// block into it
			Stack<BlockElement> newVisitStack = new Stack<BlockElement>();
			
			for (BlockElement startingVertex : ((Block) e)
					.getStartingVertexSet())
			{				
				if (!this.addedSet.contains(startingVertex))			
				{
					newVisitStack.push(startingVertex);
					this.addedSet.add(startingVertex);
				}
			}

			// pop off the stack if currentVisitStack is now empty
			if (currentVisitStack.isEmpty())
			{
				// The emptied stack must come off before the new one is pushed, or the new stack
				// would sit beneath it and never be reached.
				this.visitBlockStack.pop();
			}
			
			// push the new stack onto the visitBlockStack
			if (!newVisitStack.isEmpty())
			{
				this.visitBlockStack.push(newVisitStack);
			}
		}
		else
		{
			// add all of the successors of the element into the stack
			if (e.getSuccessorsSet() != null)
			{
				for (BlockElement successor : e.getSuccessorsSet())
				{
					if (!this.addedSet.contains(successor))
					{
						currentVisitStack.push(successor);
						this.addedSet.add(successor);
					}
				}
			}

			// pop off the stack if currentVisitStack is now empty
			if (currentVisitStack.isEmpty())
			{
				this.visitBlockStack.pop();
			}
		}
		
		return e;
	}

}

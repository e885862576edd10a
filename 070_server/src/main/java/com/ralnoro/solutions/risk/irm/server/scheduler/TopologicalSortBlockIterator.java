/*
 * Lists the elements reachable from a block's starting vertices in reverse depth-first post-order,
 * all computed in the constructor. The visited set keeps any element from being walked twice, and
 * hasNext and next only drain the result stack.
 */
package com.ralnoro.solutions.risk.irm.server.scheduler;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class TopologicalSortBlockIterator
	implements BlockIterator
{
	Stack<BlockElement> result;
	Set<BlockElement> visited;
	
	public TopologicalSortBlockIterator(Block block)
	{
		this.result = new Stack<BlockElement>();
		this.visited = new HashSet<BlockElement>();
					
		topologicalSort(block);
	}
	
	private void topologicalSort(Block block) 
	{
		for(BlockElement e : block.getStartingVertexSet()) 
		{
			if (!this.visited.contains(e))
				dfs_visit(e);
		}
	}

	private void dfs_visit(BlockElement visitBlockElement)
	{
		visited.add(visitBlockElement);
		
		// first walk all the successors of this element
		if(visitBlockElement.getSuccessorsSet() != null)
		{
			for(BlockElement e : visitBlockElement.getSuccessorsSet())
			{
				if (!visited.contains(e))
					dfs_visit(e);
			}
		}
		
		// second, walk all the starting elements of this block (if visitBlockElement is a block)
		if (visitBlockElement instanceof Block)
		{
			for(BlockElement e : ((Block) visitBlockElement).getStartingVertexSet())
			{
				if (!visited.contains(e))
					dfs_visit(e);
			}
		}
		
		// Pushing only after the successors and, for a block, its starting elements, leaves those
		// deeper in the stack. So a block pops before its inner elements, which pop before the
		// block's successors.
		result.push(visitBlockElement);
	}

	public boolean hasNext()
	{
		return !this.result.isEmpty();
	}

	public BlockElement next()
	{
		// Once hasNext is false, Stack.pop throws EmptyStackException.
		return this.result.pop();			
	}
}

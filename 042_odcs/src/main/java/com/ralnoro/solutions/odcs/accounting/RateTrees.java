/*
 * Keeps one tree per rate key, each with a root and a stack of open nodes whose bottom is that
 * root. addRoot must be called for a rate key before push, pop or peek, since those find the stack
 * by key. push hangs a node under the current top's same-rate children and makes it the new top,
 * and pop closes it, so nesting follows call order.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public final class RateTrees
{
	private final TreeMap treeMap = new TreeMap();
	private final TreeMap stackMap = new TreeMap();
	
	TreeNode addRoot(int rateKey)
	{
		Object key = key(rateKey);
		Object val = treeMap.get(key);
		if (val == null)
		{
			val = new TreeNode();
			treeMap.put(key, val);
			Stack stack = new Stack();
			stackMap.put(key, stack);
			stack.push(val);
		}
		return (TreeNode)val;
	}
	
	TreeNode push(int rateKey, TreeNode node)
	{
		Stack stack = stack(rateKey);
		TreeNode parent = (TreeNode)stack.peek();		
		TreeNode child = node;
		parent.sameRateChildren().add(child);
		// Stack.push returns its argument, so this returns the node just pushed, not the previous
		// top.
		TreeNode oldNode = (TreeNode)stack.push(node);
		return oldNode;
	}
	
	TreeNode pop(int rateKey)
	{
		TreeNode oldNode = (TreeNode)stack(rateKey).pop();
		return oldNode;
	}
	
	TreeNode peek(int rateKey)
	{
		TreeNode oldNode = (TreeNode)stack(rateKey).peek();
		return oldNode;
	}
	
	Stack stack(int rateKey) 
	{ 
		Stack stack = (Stack)stackMap.get(key(rateKey)); 
		return stack; 		
	}
	
	Integer key(int rateKey) { return new Integer(rateKey); }
	
	/**
	 * Trees print in ascending rate key; only nodes with a parent are shown, indented three spaces
	 * per level.
	 */
	void print()
	{
		System.out.println("individual trees by rate type");
		for (Iterator iter = treeMap.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			Integer rateKeyInt = (Integer)key;
			TreeNode root = (TreeNode)val;
			System.out.println("Rate = " + rateKeyInt);
			print(root, 1);
		}
	}
	
	private void print(TreeNode n, int depth)
	{
		if (n.parent() != null)
		{
			NodeInfo info = n.info();
			for (int i = 0; i < depth; i++) {System.out.print("   ");}
			System.out.println("to=" + info.treeOrdinal + " l=" + info.level + " so=" + info.siblingOrdinal + " rk=" + info.rateKey);
		}
		for (Iterator iter = n.sameRateChildren().iterator(); iter.hasNext();)
		{
			print((TreeNode)iter.next(), depth+1);
		}	
	}

}

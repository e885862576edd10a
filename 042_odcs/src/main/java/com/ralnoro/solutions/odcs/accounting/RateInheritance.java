/*
 * Builds a rate tree from flat node records, then assigns buckets: selected nodes get buckets 0,
 * 1, ... in selection order. Unselected additive descendants of a selected node share one bucket
 * per rate, and each new rate gets a fresh bucket that rolls up into that selected node. Excluded
 * subtrees are skipped, and a non-additive unselected node stops inheritance below it. All work
 * happens in the constructor; the getters then report each bucket's node ids, the bucket rollup
 * pairs, each node's bucket and each bucket's rate.
 */
package com.ralnoro.solutions.odcs.accounting;

import com.ralnoro.solutions.collections.ShortSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RateInheritance implements Serializable
{
	private final HashMap nodeIdMap = new HashMap();
	private final ArrayList rootNodes = new ArrayList();
	private final TreeMap nodesInBuckets = new TreeMap();
	private final ArrayList rollups = new ArrayList();
	private short buckets;
	
	/**
	 * Nodes must come parent before child, since a parent id is looked up as the child is read; a
	 * negative parent id makes a root, and a repeated id or unknown parent throws.
	 */
	public RateInheritance(RateInheritanceNode[] initNodes, Short[] selections, short[] exclusions)
	{
		for (int i = 0; i < initNodes.length; i++)
		{
			Short parentId = initNodes[i].getParentId() < 0 ? null : new Short(initNodes[i].getParentId());
			Short id = new Short(initNodes[i].getId());
			Short rate = new Short(initNodes[i].getRate());
			boolean additive = initNodes[i].isAdditive();

			if (this.nodeIdMap.containsKey(id)) throw new RuntimeException("Key " + id +" already in use");
			if (parentId != null && ! this.nodeIdMap.containsKey(parentId)) throw new RuntimeException("Invalid parentId " + parentId + " for node " + id);
			
			if (parentId == null)
			{
				RateNode node = new RateNode(null, id, rate, additive);
				this.rootNodes.add(node);
				this.nodeIdMap.put(id, node);
			}
			else
			{
				RateNode parent = (RateNode)this.nodeIdMap.get(parentId);
				RateNode node = new RateNode(parent, id, rate, additive);
				this.nodeIdMap.put(id, node);
			}					
		}
		
		setSelections(selections, exclusions);
	}
	private void setSelections(Short[] selections, short[] exclusions)
	{
		ShortSet excludes = new ShortSet(exclusions);
		for (int i = 0; i < selections.length; i++)
		{
			RateNode node = (RateNode)this.nodeIdMap.get(selections[i]);
			if (node == null) throw new RuntimeException("Node " + selections[i] + " is selected for display but does not appear in list " + nodeIdMap);
			
			node.bucket = buckets++;
		}
		// Only roots are checked for exclusion here; excluded nodes further down are skipped
		// inside solve.
		for (Iterator iter = this.rootNodes.iterator(); iter.hasNext();)
		{
			RateNode node = (RateNode)iter.next();
			boolean exclude = excludes.contains(node.id);
			if (! exclude) solve(node, null, null, excludes);
		}
		
		// Lists are made for every bucket, including those solve created beyond the selections,
		// before the walk fills them.
		for (short i = 0; i < buckets; i++)
		{
			this.nodesInBuckets.put(new Short(i), new ArrayList());
		}
		for (Iterator iter = this.rootNodes.iterator(); iter.hasNext();)
		{
			RateNode node = (RateNode)iter.next();
			createOutputParms(node);
		}
	}
	
	private void createOutputParms(RateNode node)
	{
		if (node.bucket != -1)
		{
			ArrayList currentNodes = (ArrayList)nodesInBuckets.get(new Short(node.bucket));
			currentNodes.add(node.id);
		}
		for (Iterator iter = node.children.iterator(); iter.hasNext();)
		{
			RateNode kid = (RateNode)iter.next();
			createOutputParms(kid);
		}		
	}
	
	/**
	 * Example: selected S with rate 5 has bucket 0; an additive unselected rate-7 node under it
	 * gets new bucket 1 and rollup {1,0}, a later additive rate-7 node under S reuses bucket 1,
	 * and an additive rate-5 node joins bucket 0 with no rollup.
	 */
	private void solve(RateNode node, RateNode lastDisplayParent, HashMap rateBuckets, ShortSet exclusions)
	{
		if (node.bucket > -1)
		{
			if (node.additive)
			{
				addRollup(node, lastDisplayParent);
			}
			// A fresh map per selected node keeps rates from pooling across different selected
			// ancestors; the whole subtree below shares it.
			rateBuckets = new HashMap();
			rateBuckets.put(node.rate, new Short(node.bucket));
			lastDisplayParent = node;
		}
		else if (lastDisplayParent != null)
		{
			if (node.additive)
			{
				Short bucket = (Short)rateBuckets.get(node.rate);
				if (bucket != null)
				{
					node.bucket = bucket.shortValue();
				}
				else
				{
					node.bucket = buckets++;
					rateBuckets.put(node.rate, new Short(node.bucket));
					addRollup(node, lastDisplayParent);
				}
			}
			else
			{
				// Descendants of a non-additive unselected node see no display parent and keep
				// bucket -1 unless they are selected themselves.
				lastDisplayParent = null;
			}
		}
		for (Iterator iter = node.children.iterator(); iter.hasNext();)
		{
			RateNode kid = (RateNode)iter.next();
			if (! exclusions.contains(kid.id))
			{
				solve(kid, lastDisplayParent, rateBuckets, exclusions);
			}
		}
	}
	
	/**
	 * With no display parent nothing is recorded, so a selected node with no selected ancestor has
	 * no rollup.
	 */
	private void addRollup(RateNode node, RateNode parent)
	{
		if (parent != null)
		{
			node.rollup = parent.bucket;
			rollups.add(new short[]{node.bucket, parent.bucket});
		}
	}
	
	public void print()
	{
		for (Iterator iter = this.rootNodes.iterator(); iter.hasNext();)
		{
			RateNode node = (RateNode)iter.next();
			print(node, 0);
		}		
	}
	
	private void print(RateNode node, int level)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < level; i++)
		{
			sb.append("   ");
		}
		sb.append(node.toString());
		System.out.println(sb.toString());
		
		for (Iterator iter = node.children.iterator(); iter.hasNext();)
		{
			RateNode kid = (RateNode)iter.next();
			print(kid, level + 1);
		}
	}
	
	public short[][] getBuckets()
	{
		short[][] rv = new short[nodesInBuckets.size()][];
		for (short i = 0; i < rv.length; i++)
		{
			ArrayList list = (ArrayList)nodesInBuckets.get(new Short(i));
			rv[i] = new short[list.size()];
			for (int j = 0; j < list.size(); j++)
			{
				rv[i][j] = ((Short)list.get(j)).shortValue();
			}
		}
		
		return rv;
	}
	
	/**
	 * Returned newest first, so a rollup found deeper in the walk comes before the rollup of its
	 * display ancestor.
	 */
	public short[][] getRollups()
	{
		int n = rollups.size();
		short[][] iv = new short[n][];
		for (int i = 0; i < n; i++)
		{
			iv[i] = (short[])rollups.get(n - i - 1);
		}
		return iv;
	}
	
	/**
	 * Every node appears, with -1 for nodes left without a bucket.
	 */
	public HashMap getIndirections()
	{
		HashMap map = new HashMap();
		for (Iterator iter = nodeIdMap.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iter.next();
			Short key = (Short)entry.getKey();
			RateNode node = (RateNode)entry.getValue();
			map.put(key, new Short(node.bucket));
		}
		return map;
	}
	
	/**
	 * Indexed by bucket; nodes that solve places in one bucket have equal rates, so the order of
	 * writes does not change the result.
	 */
	public Short[] getBucketRateTypes()
	{
		Short[] rt = new Short[buckets];
		for (Iterator iter = nodeIdMap.entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iter.next();
			RateNode node = (RateNode)entry.getValue();
			if (node.bucket != -1)
			{
				rt[node.bucket] = node.rate;
			}
		}		
		return rt;
	}
	
	/**
	 * The constructor links the node into its parent's children; bucket and rollup stay -1 until
	 * assigned.
	 */
	private static class RateNode implements Serializable
	{
		final ArrayList children = new ArrayList();
		final Short id;
		final Short rate;
		final boolean additive;
		short bucket = -1;
		short rollup = -1;
		RateNode(RateNode parent, Short id, Short rate, boolean additive)
		{
			this.id = id;
			this.rate = rate;
			this.additive = additive;
			if (parent != null)
			{
				parent.children.add(this);
			}
		}
		
		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			sb.append("id=" + id);
			sb.append(",additive=" + additive);
			sb.append(",rate=" + rate);
			sb.append(",bucket=" + bucket);
			if (rollup > -1){ sb.append(",rollup=" + rollup); }
			return sb.toString();
		}
	}
}

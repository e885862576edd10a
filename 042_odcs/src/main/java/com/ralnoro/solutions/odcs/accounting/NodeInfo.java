/*
 * Mutable per-node record of tree position, rate key, id, code and post-order index.
 */
package com.ralnoro.solutions.odcs.accounting;

public class NodeInfo implements Cloneable
{
	public int level;
	public int siblingOrdinal;
	public int treeOrdinal;
	public int rateKey;
	public int id;
	public String code;
	public int postIndex;
	
	public NodeInfo() {}
	
	public NodeInfo(int l, int so, int to, int rk)
	{
		level = l;
		siblingOrdinal = so; 
		treeOrdinal = to; 
		rateKey = rk;
	}

	public String toString()
	{
		return "treeOrdinal=" + treeOrdinal + " siblingOrdinal=" + siblingOrdinal + " level=" + level + " rateKey=" + rateKey + " id=" + id + " code=" + code;
	}
	
	/**
	 * Copies only level, the two ordinals and rate key; id, code and postIndex are left at 0, null
	 * and 0.
	 */
	public Object clone()
	{
		NodeInfo n2 = new NodeInfo();
		n2.level = level;
		n2.siblingOrdinal = siblingOrdinal;
		n2.treeOrdinal = treeOrdinal;
		n2.rateKey = rateKey;
		return n2;
	}	
}

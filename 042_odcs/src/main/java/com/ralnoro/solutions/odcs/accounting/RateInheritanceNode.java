/*
 * Immutable flat record of one rate node: parent id, id, rate and whether it is additive, as read
 * by RateInheritance, where a negative parent id marks a root.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.io.Serializable;

public final class RateInheritanceNode implements Serializable
{
	private final short parentId;
	private final short id;
	private final short rate;
	private final boolean additive;

	/**
	 * Values are narrowed by cast, so 40000 is stored as -25536.
	 */
	public RateInheritanceNode(int parentId, int id, int rate, boolean additive)
	{
		this((short)parentId, (short)id, (short)rate, additive);
	}
	
	public RateInheritanceNode(short parentId, short id, short rate, boolean additive)
	{
		this.parentId = parentId;
		this.id = id;
		this.rate = rate;
		this.additive = additive;		
	}
	
	public boolean isAdditive() { return this.additive; }
	public short getId() { return this.id; }
	public short getParentId() { return this.parentId; }
	public short getRate() { return this.rate; }
}

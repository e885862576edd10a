/*
 * Represents one target currency member of an exchange rate group. Equality, hashing and ordering
 * depend on mbrId alone and ignore groupId, so a sorted set holds at most one entry per member.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

final public class XRateGroupTargetCurrency extends Entity
	implements Comparable
{
	/**
	 * Converts an entity to its MemberID, which is how a group DTO's target currency array is
	 * filled.
	 */
	public final static TransformInterface mbrIdTransform = new TransformInterface()
	{
		public Object transform(Object o)
		{
			XRateGroupTargetCurrency e = (XRateGroupTargetCurrency) o;
			return new MemberID(e.mbrId);
		}
	};

	int groupId;
	int mbrId; // FK

	XRateGroupTargetCurrency()
	{
	}

	public XRateGroupTargetCurrency(int groupId, int mbrId)
	{
		this.groupId = groupId;
		this.mbrId = mbrId;
	}

	public int hashCode()
	{
		return mbrId;
	}

	public boolean equals(Object o)
	{
		return mbrId == ((XRateGroupTargetCurrency) o).mbrId;
	}

	public int compareTo(Object o)
	{
		return mbrId - ((XRateGroupTargetCurrency) o).mbrId;
	}

	public String getPropertyName()
	{
		return "TargetCurrency";
	}
}

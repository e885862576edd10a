/*
 * Link between a group id and a target currency member id, where identity and ordering come from
 * the member id alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

public final class XRateGroupTargetCurrency
	extends Entity implements Comparable
	{
	/**
	 * Converts an entity into a MemberID carrying its member id.
	 */
	public static final TransformInterface mbrIdTransform =
		new TransformInterface()
			{
			public Object transform(Object obj)
				{ return new MemberID(((XRateGroupTargetCurrency)obj).mbrId); }
			};

	XRateGroupTargetCurrency()
		{ }

	public XRateGroupTargetCurrency(int groupId, int mbrId)
		{
		this.groupId = groupId;
		this.mbrId = mbrId;
		}

	int groupId;
	int mbrId;

	/**
	 * hashCode, equals and compareTo ignore groupId, so two links to the same member from
	 * different groups are equal; the factory's TreeSet diff relies on this to match rows by
	 * member.
	 */
	public int hashCode() { return mbrId; }
	public boolean equals(Object obj)
		{ return mbrId == ((XRateGroupTargetCurrency)obj).mbrId; }
	public int compareTo(Object obj)
		{ return this.mbrId - ((XRateGroupTargetCurrency)obj).mbrId; }
	public String getPropertyName()
		{ return "TargetCurrency"; }
	}

/*
 * Asks for member ids by dimension type id and member codes.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class MemberIdRequest
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	private int dimTypeId;
	private String[] memberCodes;
	/**
	 * Bean-style construction leaves dimTypeId at 0 and memberCodes null until the setters are
	 * called.
	 */
	public MemberIdRequest()
	{
		super();
	}
	/**
	 * Stores the codes array by reference.
	 */
	public MemberIdRequest(int dimTypeId, String[] codes)
	{
		this.dimTypeId = dimTypeId;
		this.memberCodes = codes;
	}
	public int getDimensionTypeId()
	{
		return dimTypeId;
	}
	public void setDimensionTypeId(int id)
	{
		this.dimTypeId = id;
	}
	public String[] getMemberCodes()
	{
		return memberCodes;
	}
	public void setMemberCodes(String[] codes)
	{
		this.memberCodes = codes;
	}
}

/*
 * Base type for account problems: it holds the member id of the account that failed, and
 * subclasses add their own details after the message built here.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.QueryBeanException;

/**
 * Problem with Account(s) primary key or hierarchy
 * or status
 */
public class InvalidAccountException extends QueryBeanException
{
	private final int invalidAccountMemberId;

	/**
	 * Protected, so only subclasses and this package can create one.
	 */
	protected InvalidAccountException(int invalidAccountMemberId)
	{
		this.invalidAccountMemberId = invalidAccountMemberId;
	}

	@Override
	public String getMessage()
	{
		// For member id 42 this gives "Account with memberId 42 is invalid".
		StringBuffer sb = new StringBuffer();
		sb.append("Account with memberId ");
		sb.append(invalidAccountMemberId);
		sb.append(" is invalid");
		return sb.toString();
	}
}

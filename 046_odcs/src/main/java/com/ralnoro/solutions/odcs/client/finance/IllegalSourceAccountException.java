/*
 * Names the source account that may not feed the invalid account, and why; getMessage builds the
 * text from both.
 */
package com.ralnoro.solutions.odcs.client.finance;

/**
 * One of the accounts in the hierarchy, shouldn't be a source for another account. 
 * An example is a Target account, trying to assign a row value, when it is
 * supposed to only be a primary (column) source.
 */
public final class IllegalSourceAccountException extends InvalidAccountException
{
	private final int illegalSourceAccountId;
	private final String reason;

	public IllegalSourceAccountException(int invalidAccountMemberId, int illegalSourceAccountId, String reason)
	{
		super(invalidAccountMemberId);
		this.illegalSourceAccountId = illegalSourceAccountId;
		this.reason = reason;
	}

	@Override
	public String getMessage()
	{
		// Appends straight after the base message with no separator, then the source id and the
		// reason as given.
		StringBuffer sb = new StringBuffer();
		sb.append(super.getMessage());
		sb.append("source account ");
		sb.append(illegalSourceAccountId);
		sb.append(" is illegal because ");
		sb.append(reason);
		return sb.toString();
	}
}

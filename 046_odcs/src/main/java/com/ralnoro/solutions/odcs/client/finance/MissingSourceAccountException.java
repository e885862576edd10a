/*
 * Reports a source member used by an account that is not in the Account hierarchy, naming both
 * member ids.
 */
package com.ralnoro.solutions.odcs.client.finance;

/**
 * Exception to report the source (input, column) member being
 * used in an account does not exist within the hierarchy.  
 */
public class MissingSourceAccountException extends InvalidAccountException
{
	private int missingSourceAccountId;

	public MissingSourceAccountException(int invalidAccountMemberId, int missingSourceAccountId)
	{
		super(invalidAccountMemberId);
		this.missingSourceAccountId = missingSourceAccountId;
	}

	@Override
	public String getMessage()
	{
		// Puts the missing id, followed by a fixed phrase, straight after the base message with no
		// separator.
		StringBuffer sb = new StringBuffer();
		sb.append(super.getMessage());
		sb.append("source account ");
		sb.append(missingSourceAccountId);
		sb.append(" can't be found in the Account hierarchy. ");
		return sb.toString();
	}
}

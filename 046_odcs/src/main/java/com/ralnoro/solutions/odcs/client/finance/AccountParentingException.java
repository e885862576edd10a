/*
 * Reports an account that is invalid because of its own parenting or its children's, carrying the
 * child member ids and a free-text reason that getMessage appends after the base message.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.Utils;

/**
 * Invalid Account because of parenting issues, either the
 * account itself, or one or more of it's children.
 */
public class AccountParentingException extends InvalidAccountException
{
	/**
	 * Null when the array constructor is given null; getMessage then leaves out the child list.
	 */
	private int[] invalidChildMemberIds;
	
	/**
	 * An exception detailing the problem for a related  
	 * member (usually, a child member).
	 * 
	 * @param invalidAccountMemberId
	 * @param invalidChildMemberId
	 * @param reason of problem
	 */
	public AccountParentingException(int invalidAccountMemberId, int invalidChildMemberId, String reason) {
		// Wraps the single child id in a one-element array.
		this(invalidAccountMemberId, new int[] { invalidChildMemberId }, reason);
	}
	
	/**
	 * An exception detailing the problem for an array of
	 * related members (most likely to be child members)
	 * 
	 * @param invalidAccountMemberId
	 * @param invalidChildMemberId
	 * @param reason of problem
	 */
	public AccountParentingException(int invalidAccountMemberId, int[] invalidChildMemberId, String reason) {
		super(invalidAccountMemberId);
		this.invalidChildMemberIds = invalidChildMemberId;
		this.reason = reason;
	}
	
	@Override
	public String getMessage() {
		// The base message is followed by the parenting phrase, the child ids as formatted by
		// Utils.toString with ". " when present, and finally the reason, exactly as given.
		StringBuffer sb = new StringBuffer();
		sb.append(super.getMessage());
		sb.append(" due to an account parenting issue ");
		if (invalidChildMemberIds != null) {
			sb.append("with child memberIds ").append(Utils.toString(invalidChildMemberIds)).append(". ");
		}
		sb.append(reason);
		return sb.toString();
	}

	/**
	 * Assigned only by the array constructor.
	 */
	private String reason;
	
}

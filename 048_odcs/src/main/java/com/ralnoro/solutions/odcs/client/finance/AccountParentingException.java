/*
 * Extends the invalid-account message with the child member ids that broke a parent-child rule and
 * a free-text reason. The single-child constructor wraps its id in a one-element array, so both
 * constructors share one path.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.Utils;

/**
 * When a parent-child invalid relationship happens (e.g. a non-balance-sheet node assigned
 * as a parent to a balance sheet account) this exception is thrown.
 */
public class AccountParentingException extends InvalidAccountException {
	private static final long serialVersionUID = 1L;
	
	private int[] invalidChildMemberIds;
	
	private String reason;

    public AccountParentingException(int invalidAccountMemberId, int invalidChildMemberId, String reason) {
        this(invalidAccountMemberId, new int[] { invalidChildMemberId }, reason);
    }
		
    public AccountParentingException(int invalidAccountMemberId, int[] invalidChildMemberIds, String reason) {
    	super(invalidAccountMemberId);
        this.invalidChildMemberIds = invalidChildMemberIds;
        this.reason = reason;
    }

    /**
     * The message starts with the base text and adds the child ids only when the array is
     * non-null. It then appends the reason, which StringBuffer renders as "null" if none was
     * given.
     */
    public String getMessage() {
    	StringBuffer sb = new StringBuffer();
    	sb .append(super.getMessage());
    	sb.append(" due to an account parenting issue ");
    	if (invalidChildMemberIds != null) {
    		sb.append("with child memberIds ");
    		sb.append(Utils.toString(invalidChildMemberIds)).append(". ");
    	}
    	sb.append(reason);
    	
        return sb.toString();
    }

}

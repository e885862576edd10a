/*
 * Base for the account validation exceptions that holds the member id of the offending account.
 * Subclasses call getMessage through super and append their own detail to its "Account with
 * memberId N is invalid" text.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.QueryBeanException;

/**
 * Parent exception for account validation issues.
 */
public class InvalidAccountException extends QueryBeanException {
	private static final long serialVersionUID = 1L;
	
	private final int invalidAccountMemberId;

    protected InvalidAccountException(int invalidAccountMemberId) {
        this.invalidAccountMemberId = invalidAccountMemberId;
    }

    public String getMessage() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("Account with memberId ");
    	sb.append(invalidAccountMemberId);
    	sb.append(" is invalid");
    	return sb.toString();
    }
}

/*
 * Reports an account member id that a query found invalid, and builds its message from that id.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.QueryBeanException;

public class InvalidAccountException extends QueryBeanException {
	private final int invalidAccountMemberId;

	protected InvalidAccountException(final int invalidAccountId) {
		super();
		this.invalidAccountMemberId = invalidAccountId;
	}

	/**
	 * The message is built on each call from the stored id: id 42 gives "Account with memberId 42
	 * is invalid".
	 */
	public String getMessage () {
		StringBuffer sb = new StringBuffer();
		sb.append("Account with memberId ");
		sb.append(invalidAccountMemberId);
		sb.append(" is invalid");
		return sb.toString();
	}
}

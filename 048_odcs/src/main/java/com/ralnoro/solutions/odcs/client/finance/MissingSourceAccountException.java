/*
 * Reports a source account id that is not found in the account hierarchy by appending that id to
 * the base invalid-account message. For account 5 and source 9 the message reads "Account with
 * memberId 5 is invalid, source account 9 can't be found in the Account hierarchy. "
 */
package com.ralnoro.solutions.odcs.client.finance;

/**
 * Thrown when a Balance Sheet account refers to a non existing account.
 */
public class MissingSourceAccountException extends InvalidAccountException {
	private static final long serialVersionUID = 1L;

	private int missingSourceAccountId;

    public MissingSourceAccountException(int invalidAccountMemberId, int missingSourceAccountId) {
    	super(invalidAccountMemberId);
        this.missingSourceAccountId = missingSourceAccountId; 
    }

    public String getMessage() {
    	StringBuffer sb = new StringBuffer();
    	sb.append(super.getMessage());
    	sb.append(", source account ");
    	sb.append(missingSourceAccountId);
    	sb.append(" can't be found in the Account hierarchy. ");
    	return sb.toString();
    }

}

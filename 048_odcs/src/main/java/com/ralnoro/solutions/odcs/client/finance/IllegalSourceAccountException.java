package com.ralnoro.solutions.odcs.client.finance;

/**
 * When a source account is set of which the calculation fails (e.g. a Balance Sheet account refers to 
 * an Non-balance-sheet account) this exception is thrown.
 */
public final class IllegalSourceAccountException extends InvalidAccountException {
	private static final long serialVersionUID = 1L;
	
	private final int illegalSourceAccountId;
	
	private final String reason;

    public IllegalSourceAccountException(int invalidAccountMemberId, int illegalSourceAccountId, String reason) {
    	super(invalidAccountMemberId);
        this.illegalSourceAccountId = illegalSourceAccountId;
        this.reason = reason;
    }

    /**
     * Builds on the base message, e.g. "Account with memberId 7 is invalid, source account 9 is
     * illegal because " followed by the reason.
     */
    public String getMessage() {
    	StringBuffer sb = new StringBuffer();
    	sb.append(super.getMessage());
    	sb.append(", source account ");
    	sb.append(illegalSourceAccountId);
    	sb.append(" is illegal because ");
    	sb.append(reason);
    	return sb.toString();
    }
}

/*
 * Supplies a yes/no column filter for account members whose two choices carry the debit and credit
 * labels. Each member counts as true when its balance type is debit and as false otherwise.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;

/**
 * A <code>MemberColumnModelFilter</code> for dealing with the balance type for
 * accounts.
 */
class BalanceTypeMemberColumnModelFilter extends AbstractYesNoMemberColumnModelFilter {

	/**
	 * Constructor.
	 */
	public BalanceTypeMemberColumnModelFilter() {
		// Debit is passed in the true position and credit in the false position, which matches the
		// mapping in transformValueToBoolean.
		super(Resources.getColumnAccountBalanceTypeLabelTxt(), BalanceType.DEBIT.getLabel(), BalanceType.CREDIT.getLabel());
	}

	protected Boolean transformValueToBoolean(MemberHelper helper, MemberInterface member) {
		// The cast requires an AccountMemberHelper; any other helper type throws
		// ClassCastException.
		return ((AccountMemberHelper) helper).getBalanceType() == BalanceType.DEBIT ? Boolean.TRUE : Boolean.FALSE;
	}

}

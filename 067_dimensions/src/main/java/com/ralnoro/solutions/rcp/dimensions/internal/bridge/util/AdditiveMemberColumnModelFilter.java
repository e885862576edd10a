/*
 * Supplies a yes/no column filter for members, labelled with the additive-column text, that puts
 * each member in the true or false group according to its helper's additive flag.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;

/**
 * A <code>MemberColumnModelFilter</code> for dealing with additive values for
 * members.
 */
class AdditiveMemberColumnModelFilter extends AbstractYesNoMemberColumnModelFilter {

	/**
	 * Constructor.
	 */
	public AdditiveMemberColumnModelFilter() {
		super(Resources.getColumnMemberAdditiveLabelTxt());
	}

	/**
	 * The result depends on the helper alone, so the member argument plays no part.
	 */
	protected Boolean transformValueToBoolean(MemberHelper helper, MemberInterface member) {
		return helper.isAdditive() ? Boolean.TRUE : Boolean.FALSE;
	}

}

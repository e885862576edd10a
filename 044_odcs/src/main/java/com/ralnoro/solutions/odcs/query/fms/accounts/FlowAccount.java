package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

/**
 *  This class represents an Account with FMS behavior Flow.  Certain restrictions
 *  apply to the organization of Flow accounts in a hierarchy; namely they
 *  cannot have non-Flow accounts as children.
 *
 */
public class FlowAccount extends StandardAccount {

	public FlowAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType) {
		super(fmsVCube, memberDTO, "Flow", xrateType, "EveryPeriod");
	}

	public void validate() throws InvalidAccountException {

		// Only direct children are checked; each child enforces the rule for its own children.
		MemberID[] children = getChildren();
		for (int i = 0; i < children.length; i++) {

			FMSAccount fmsAccount = getFMSAccount(children[i]);
			if (fmsAccount == null)
				throw new InvalidAccountException("can't find FMSAccount for member" + children[i]);

			// Flow accounts may only have Flow children, so NonFrequency children are rejected
			// too.
			if (!(fmsAccount instanceof FlowAccount))
				throw new InvalidAccountException("Flow account " + this.toString() + " has an illegal non-Flow child account " + fmsAccount);

		}
	}
}

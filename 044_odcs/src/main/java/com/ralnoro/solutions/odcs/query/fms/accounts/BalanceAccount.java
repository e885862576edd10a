/*
 * Models a Balance-behavior account and checks its place in the account tree. The public
 * constructor fixes the currency behavior at FinalPeriod, and the protected one lets a subclass
 * choose another. validate() first caches which of the cube's Hybrid, ComplexBalance and CTA
 * accounts lie below this member. It then fails on any child that has no account object or is a
 * Flow or NonFrequencyFlow account. The getters return the cached sets.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

import java.util.HashSet;
import java.util.Set;

/**
 *  This class represents an Account with FMS behavior Balance.  Certain restrictions
 *  apply to the organization of Balance accounts in a hierarchy; namely they
 *  cannot have Flow or NonFrequency accounts as children.
 * @see FlowAccount
 * @see HybridAccount
 */

public class BalanceAccount
	extends StandardAccount {

	/**
	 * Filled by validate(), which replaces each set rather than adding to it; until then all three
	 * are empty.
	 */
	private Set descendantHybridAccountIDs = new HashSet();
	private Set descendantComplexBalanceAccountIDs = new HashSet();
	private Set descendantCTAAccountIDs = new HashSet();

	public BalanceAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType) {

		super(
			fmsVCube,
			memberDTO,
			"Balance",
			xrateType,
			"FinalPeriod");
	}

	protected BalanceAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType, String currencyBehavior) {

		super(fmsVCube, memberDTO, "Balance", xrateType, currencyBehavior);
	}

	public void validate() throws InvalidAccountException {
        
        descendantHybridAccountIDs = getDescendantHybridAccounts(getMemberID()); 
        descendantComplexBalanceAccountIDs = getDescendantComplexBalanceAccounts(getMemberID());
        descendantCTAAccountIDs = getDescendantCTAAccounts(getMemberID());

         MemberID[] children = getChildren();
		for (int i = 0; i < children.length; i++) {

			FMSAccount fmsAccount = getFMSAccount(children[i]);
			if (fmsAccount == null)
				throw new InvalidAccountException("can't find FMSAccount for member" + children[i]);

			// Every other kind of child, such as a Balance, Hybrid or CTA account, passes this
			// check.
			if (fmsAccount instanceof FlowAccount || fmsAccount instanceof NonFrequencyFlowAccount)
				throw new InvalidAccountException("Balance account " + this.toString() + " has an illegal child account " + fmsAccount);
           
		}

	}
    
    public Set getDescendantComplexBalanceAccountIDs () {
        return descendantComplexBalanceAccountIDs;
    }
    public Set getDescendantCTAAccountIDs () {
        return descendantCTAAccountIDs;
    }
    public Set getDescendantHybridAccountIDs () {
        return descendantHybridAccountIDs;
    }
}

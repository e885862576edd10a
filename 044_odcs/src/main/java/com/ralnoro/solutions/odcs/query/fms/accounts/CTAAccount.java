/*
 * Models a CTA-behavior account tied to source accounts. validate() runs the SourceLinkedAccount
 * checks first. It then gathers, across every source account, the Hybrid, ComplexBalance and CTA
 * accounts that the tree places below that source. Finally it fails on any child that has no
 * account object or is a Flow or NonFrequencyFlow account. The three getters return the gathered
 * sets.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

import java.util.HashSet;
import java.util.Set;

/**
 *  This class represents an Account with FMS behavior CTA.  Certain restrictions
 *  apply to the organization of CTA accounts in a hierarchy; namely they
 *  cannot have Flow or NonFrequency accounts as children.
 *  
 */
public class CTAAccount extends SourceLinkedAccount {

	private Set sourceDescendantHybridAccountIDs = new HashSet();
	private Set sourceDescendantComplexBalanceAccountIDs = new HashSet();
	private Set sourceDescendantCTAAccountIDs = new HashSet();	

	public CTAAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType, String sourceBehavior) {
		// Passes null as the currency behavior, so getCurrencyBehavior() returns null for CTA
		// accounts.
		super(fmsVCube, memberDTO, "CTA", xrateType, null, sourceBehavior);

	}
	
	public void validate() throws InvalidAccountException {

		super.validate();

		FMSAccount fmsAccount;
		MemberID[] sourceAccountIDs = getSourceAccountIDs();
		for (int i = 0; i < sourceAccountIDs.length; i++) {
            MemberID sourceAccountID = sourceAccountIDs[i];
            // addAll merges the results of all sources, so an account below two sources appears
            // once. validate() does not clear these sets, so a second call adds to what the first
            // one collected.
            sourceDescendantHybridAccountIDs.addAll(getDescendantHybridAccounts(sourceAccountID)); 
            sourceDescendantComplexBalanceAccountIDs.addAll(getDescendantComplexBalanceAccounts(sourceAccountID));
            sourceDescendantCTAAccountIDs.addAll(getDescendantCTAAccounts(sourceAccountID));
        }
        // Drops this account's own ID from the CTA set, so a source whose subtree reaches this
        // account does not list it as a CTA descendant.
        sourceDescendantCTAAccountIDs.remove(this.getMemberID());  //  better not point back at me
        
        
        MemberID[] children = getChildren();
		for (int i = 0; i < children.length; i++) {

			fmsAccount = getFMSAccount(children[i]);
			if (fmsAccount == null)
				throw new InvalidAccountException("can't find FMSAccount for member" + children[i]);

			if (fmsAccount instanceof FlowAccount || fmsAccount instanceof NonFrequencyFlowAccount)
				throw new InvalidAccountException("CTA account " + this.toString() + " has an illegal source account " + fmsAccount);
            
		}
	}
    
    public Set getSourceDescendantComplexBalanceAccountIDs () {
        return sourceDescendantComplexBalanceAccountIDs;
    }
    public Set getSourceDescendantHybridAccountIDs () {
        return sourceDescendantHybridAccountIDs;
    }
    public Set getSourceDescendantCTAAccountIDs () {
        return sourceDescendantCTAAccountIDs;
    }      

}

/*
 * Models a Balance account that must have no children and that keeps a set of ancestor IDs added
 * through addAncestor(). It passes EveryPeriod as its currency behavior through the protected
 * BalanceAccount constructor. Its validate() replaces the Balance checks: the descendant sets are
 * not filled, and the only test is that the inherited child list is empty.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.HashSet;
import java.util.Set;

/**
 *
 *  This represents an extension to Balances by adding an AncestorIDs list.
 *  Complex balance accounts may not have children.
 */
public class ComplexBalanceAccount extends BalanceAccount {

	private static final ODCSLogger logger = new ODCSLogger((ComplexBalanceAccount.complexBalanceAccountClass == null ? (ComplexBalanceAccount.complexBalanceAccountClass = loadClass("com.ralnoro.solutions.odcs.query.fms.accounts.ComplexBalanceAccount")) : ComplexBalanceAccount.complexBalanceAccountClass).getName());
	
	private Set ancestorIDs = new HashSet();

	public ComplexBalanceAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType) {

		super(fmsVCube, memberDTO, xrateType, "EveryPeriod");
	}

	public void validate() throws InvalidAccountException {
		
		// Must call super.getChildren(), because this class's own getChildren() always returns an
		// empty array and the check would then never fail. The error flag is set before the
		// exception is thrown.
		if (super.getChildren().length > 0) { 
			setHasError(true);
			throw new InvalidAccountException("complex balance account " + getMemberID() + " should not have children, but children were found " + Utils.toString(super.getChildren()));
		}
		
	}

	public MemberID[] getChildren() {
		return new MemberID[0];
		
	}

	public void addAncestor(MemberID ancestorID) {
		ancestorIDs.add(ancestorID);
	}

	public Set getAncestorIDs() {
		return ancestorIDs;
	}

    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */

    static Class complexBalanceAccountClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the static logger
     * initializer can call this without a try block.
     */
    static Class loadClass(String clasname) 
    {
        try { 
            return Class.forName(clasname); 
        }
        catch(ClassNotFoundException e) { 
            throw new java.lang.NoClassDefFoundError(e.getMessage()); 
        }
    }    
}

/*
 * Models a NonFrequency-behavior account that must stand alone in the account tree, with
 * EveryPeriod as its currency behavior. validate() fails if the account has any children or if the
 * tree reports a parent for it. The other validate() methods shown here, in turn, reject it as a
 * child.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

public class NonFrequencyFlowAccount extends StandardAccount { 
	
	private static final ODCSLogger logger = new ODCSLogger((NonFrequencyFlowAccount.nonFrequencyFlowAccountClass == null ? (NonFrequencyFlowAccount.nonFrequencyFlowAccountClass = loadClass("com.ralnoro.solutions.odcs.query.fms.accounts.NonFrequencyFlowAccount")) : NonFrequencyFlowAccount.nonFrequencyFlowAccountClass).getName());

	public NonFrequencyFlowAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType) {
		super(fmsVCube, memberDTO, "NonFrequency", xrateType, "EveryPeriod");
	}

	public void validate() throws InvalidAccountException {
		
		MemberID[] children = getChildren();
		if (children.length > 0)
			throw new InvalidAccountException("NonFrequency account has children " + Utils.toString(children));
		
		// A result of -1 is read as no parent. Any other value fails validation, and the parent's
		// ID is put in the message.
		int parentID = getAccountTree().getParent(getMemberID().intValue());
		if (parentID != -1)
			throw new InvalidAccountException("NonFrequency account has parent " + parentID);
	}
    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */

    static Class nonFrequencyFlowAccountClass;
    /**
     * A missing class surfaces as NoClassDefFoundError, which lets the static logger initializer
     * call this without a try block.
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

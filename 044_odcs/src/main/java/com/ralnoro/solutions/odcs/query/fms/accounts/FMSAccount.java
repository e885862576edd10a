/*
 * Abstract base for the account kinds. It holds the member, its behavior and currency behavior
 * strings, the exchange-rate type and an error flag, and it takes the account tree from the shared
 * FMSVCube. Subclasses implement validate() and getChildren(). The protected helpers let them look
 * up another member's FMSAccount through the cube's member-to-account map, and find which IDs in
 * the cube's Hybrid, CTA or ComplexBalance sets lie below a given member.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FMSAccount {

	protected FMSVCube fmsVCube = null;
	protected FastRelationshipTree accountTree = null;
	
	protected String behavior = "";
	
	protected String currencyBehavior = "";
    protected boolean isComplexExchangeRate = false;
    protected int xrateType;

	protected boolean hasError = false;

	protected MemberDTO memberDTO;
	
	/**
	 * Reads the cube at once, so fmsVCube must not be null and must already supply the account
	 * tree and the set of complex exchange-rate types.
	 */
	public FMSAccount(FMSVCube fmsVCube, MemberDTO memberDTO, String behavior, int xrateType, String currencyBehavior) {
		this.fmsVCube = fmsVCube;
		this.memberDTO = memberDTO;
		this.behavior = behavior;
		this.xrateType = xrateType;
		this.currencyBehavior = currencyBehavior;
		accountTree = fmsVCube.getAccountTree();
		// The set is probed with a boxed Integer, so it matches only Integer entries. With complex
		// types {2, 5} and xrateType 5 the flag becomes true, and it is never recomputed.
		if (fmsVCube.getComplexExchangeRateTypes().contains(new Integer(xrateType)))
			isComplexExchangeRate = true;
	}
    
	public abstract void validate() throws InvalidAccountException;

	public abstract MemberID[] getChildren();


    protected Set getDescendantHybridAccounts (MemberID memberID) {
        return getDescendantsFromSet(memberID, fmsVCube.getAllHybridAccountIDs());
    }

    protected Set getDescendantCTAAccounts (MemberID memberID) {
        return getDescendantsFromSet(memberID, fmsVCube.getAllCTAAccountIDs());
    }

    protected Set getDescendantComplexBalanceAccounts (MemberID memberID) {
        return getDescendantsFromSet(memberID, fmsVCube.getAllComplexBalanceAccountIDs());
    }

    /**
     * Tests each ID in the candidate set against the account tree and keeps those reported as
     * descendants of memberID, so one call costs one tree test per candidate. The result is always
     * a new set, which callers may store or merge.
     */
    private Set getDescendantsFromSet (MemberID memberID, Set set) {
        Set resultSet = new HashSet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            MemberID nextIDFromSet = (MemberID) iterator.next();
            if (accountTree.isDescendant(nextIDFromSet.intValue(), memberID.intValue(), true))
                resultSet.add(nextIDFromSet);
        }
        return resultSet;
    }
    
	public String getBehavior() {
		return behavior;
	}
	/**
	 * Null when no MemberDTO is held. isVC() and the subclasses' tree lookups call methods on this
	 * result, so they require a DTO to be present.
	 */
	public MemberID getMemberID() {
        MemberID memberID = null;
        if (memberDTO != null)
            memberID = memberDTO.getID();
		return memberID;
	}
    public MemberDTO getMemberDTO() {
        return this.memberDTO;
    }

	public int getXrateType() {
		return xrateType;
	}

	public String getCurrencyBehavior() {
		return currencyBehavior;
	}

	public boolean isVC() {
		return getMemberID().getIsVirtualChild();
	}
    
    public boolean isComplexExchangeRate() {
        //determines whether Account is a type associated with complex exchange rates:
        return isComplexExchangeRate;
    }

	public boolean hasError() {
		return hasError;
	}
	protected void setHasError(boolean hasError) {
		this.hasError = hasError;
	}	
	protected FMSVCube getFmsVCube() {
		return fmsVCube;
	}
	protected FastRelationshipTree getAccountTree() {
		return accountTree;
	}
	public String getCode() {
		String code = "";
        if (memberDTO != null)
    		code = memberDTO.getCode();
		return code;
	}

	/**
	 * Returns null when the cube has no map or the member has no entry in it; the subclasses'
	 * validate() methods turn that null into an InvalidAccountException.
	 */
	protected FMSAccount getFMSAccount(MemberID memberID) {
        FMSAccount fmsAccount = null;
        FastIntMap fmsAccountMap = fmsVCube.getMemberToFMSAccountMap();
        if (fmsAccountMap != null)
    		fmsAccount = (FMSAccount) fmsAccountMap.get(memberID.intValue());
		return fmsAccount;
	}	
    
    public String toString() {
        StringBuffer retval = new StringBuffer();
        retval.append("id = ").append(getMemberID());
        retval.append(" code = ").append(getCode());
        retval.append(" behavior = ").append(getBehavior());
        retval.append(" xrateType = ").append(getXrateType());
        if (isComplexExchangeRate())
			retval.append(" isComplexRate ");
        return retval.toString();
    }

}

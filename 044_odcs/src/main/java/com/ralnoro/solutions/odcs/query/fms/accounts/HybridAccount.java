/*
 * Models a Hybrid-behavior account tied to source accounts, carrying a basis data method and a
 * roll forward method. The constructor fills in defaults for missing values and turns the basis
 * data method string into four flags by substring search. validate() runs the SourceLinkedAccount
 * checks and then walks each child returned by getChildren(). Flow children pass and any other
 * non-Balance child fails. Each Balance child is recorded, and its whole subtree is scanned so
 * that no Hybrid or CTA account lies beneath it.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.odcs.util.PropertyConstants;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *
 *  This represents an Account with FMS behavior Hybrid.  This holds the Basis Data
 *  Method and Roll Forward Method properties as well as a seperate
 *  list of its Source Accounts of Balance behavior only.  
 */
public class HybridAccount extends SourceLinkedAccount {

	private static final ODCSLogger logger = new ODCSLogger((HybridAccount.hybridAccountClass == null ? (HybridAccount.hybridAccountClass = loadClass("com.ralnoro.solutions.odcs.query.fms.accounts.HybridAccount")) : HybridAccount.hybridAccountClass).getName());

	private String basisDataMethod = "";
	private String rollForwardMethod = "";
	/**
	 * source accounts with Balance behavior
	 */
	private Set balanceSourceAccountIDs;

	/**
	 * Set once in the constructor from the basis data method string, and read by
	 * getBasisDataMethodArray().
	 */
	private boolean isBasisElim = false;
	private boolean isBasisAdj = false;
	private boolean isBasisForm = false;
	private boolean isBasisImport = false;
	
	/**
	 * Positions of the four basis flags in the array built by getBasisDataMethodArray(). These are
	 * instance constants, not static ones.
	 */
	public final int BASIS_ELIM_INDEX = 0;
	public final int BASIS_ADJ_INDEX = 1;
	public final int BASIS_BF_INDEX = 2;
	public final int BASIS_TAI_INDEX = 3;
	/**
	 * Default basis data method used when none is given. It contains all four names, so every flag
	 * ends up true.
	 */
	public static final String BASIS_ALL = "Elim,Adj,BaseForm,TotalAfterImport";

	public HybridAccount(FMSVCube fmsVCube, MemberDTO memberDTO, int xrateType, String sourceBehavior, String basisDataMethod, String rollForwardMethod) {

		// Passes null as the currency behavior, as CTAAccount does.
		super(fmsVCube, memberDTO, "Hybrid", xrateType, null, sourceBehavior);

		// A null or empty roll forward method is replaced by the LTD value from PropertyConstants,
		// after a warning is logged.
		if (Utils.isNullOrEmpty(rollForwardMethod)) {
			logger.warn("no RollForwardMethod property was found for account Member " + getMemberID() + "using " + PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
			rollForwardMethod = PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD;
		}
		this.rollForwardMethod = rollForwardMethod;

		balanceSourceAccountIDs = new HashSet();

		if (Utils.isNullOrEmpty(basisDataMethod)) {
			logger.warn("no BasisData property was found for account Member " + getMemberID() + "using " + BASIS_ALL);
			basisDataMethod = BASIS_ALL;
		}
		this.basisDataMethod = basisDataMethod;
		
		// Each flag comes from a case-sensitive substring search rather than from splitting on
		// commas. For example, Elim,BaseForm sets isBasisElim and isBasisForm and leaves the other
		// two false.
		if (this.basisDataMethod.indexOf("Elim") >= 0)
			isBasisElim = true;
		if (this.basisDataMethod.indexOf("Adj") >= 0)
			isBasisAdj = true;
		if (this.basisDataMethod.indexOf("BaseForm") >= 0)
			isBasisForm = true;
		if (this.basisDataMethod.indexOf("TotalAfterImport") >= 0)
			isBasisImport = true;
	}

	/**
	 *
	 *  Certain restrictions in the organization of hybrid accounts must be checked.
	 *  In addition to the restrictions that the super classes must check, 
	 *  source accounts must be Flow or Balance, and Balance source accounts
	 *  cannot have any Hybrid or CTA descendants.  It also builds its
	 *  own Balance Account children list.
	 */
	public void validate() throws InvalidAccountException {

		super.validate();

		MemberID[] children = getChildren();
		for (int i = 0; i < children.length; i++) {

			FMSAccount fmsAccount = getFMSAccount(children[i]);
			if (fmsAccount == null)
				throw new InvalidAccountException("can't find FMSAccount for member" + children[i]);

			// Flow children are accepted with no further checks and are not added to the balance
			// source set.
			if (fmsAccount instanceof FlowAccount)
				continue;  //  anything goes here
            
            // Any child that is neither Flow nor a BalanceAccount, or a subclass such as
            // ComplexBalanceAccount, fails here.
            if (!(fmsAccount instanceof BalanceAccount))
				throw new InvalidAccountException("Hybrid account " + this.toString() + " has an illegal source account " + fmsAccount);
			
			//  now we have a Balance Account 
            
            balanceSourceAccountIDs.add(fmsAccount.getMemberID());

            Set hybridAccountIDs = getFmsVCube().getAllHybridAccountIDs();
            Set ctaAccountIDs = getFmsVCube().getAllCTAAccountIDs();

			FastRelationshipTree ratree = getAccountTree();
			// Walks the whole subtree of the Balance child, not only its direct children, so a
			// Hybrid or CTA account at any depth below it fails validation.
			Iterator accountDescendants = ratree.getDescendants(fmsAccount.getMemberID().intValue());
			MemberID descendantID;

			while (accountDescendants.hasNext()) {
				// The tree yields Integer values. Each one is wrapped in a MemberID so that it can
				// be compared against the cube's sets of MemberID.
				descendantID = new MemberID(((Integer) accountDescendants.next()).intValue());

				if (hybridAccountIDs.contains(descendantID))
					throw new InvalidAccountException("Hybrid account " + this.toString() + " has an illegal source account " + fmsAccount + " with a hybrid descendant " + descendantID);

				if (ctaAccountIDs.contains(descendantID))
					throw new InvalidAccountException("Hybrid account " + this.toString() + " has an illegal source account " + fmsAccount + " with a CTA descendant " + descendantID);
			}
		}

	}

	public String getBasisDataMethod() {
		return basisDataMethod;
	}

	public String getRollForwardMethod() {
		return rollForwardMethod;
	}

	/**
	 * Reports only what validate() collected, so it is false before validate() runs.
	 */
	public boolean hasBalanceSourceAccounts() {
		return (balanceSourceAccountIDs.size() > 0);
	}

	public Set getBalanceSourceAccountIDs() {
		return balanceSourceAccountIDs;
	}

	public boolean isBasisElim() {
		return isBasisElim;
	}

	public boolean isBasisAdj() {
		return isBasisAdj;
	}

	public boolean isBasisForm() {
		return isBasisForm;
	}

	public boolean isBasisImport() {
		return isBasisImport;
	}

	/**
	 * Copies the four flags into a new array in index order. For Adj,TotalAfterImport the result
	 * is false, true, false, true.
	 */
	public boolean[] getBasisDataMethodArray() {
		boolean[] basisDataMethodArray = new boolean[4];
		if (isBasisElim())
			basisDataMethodArray[BASIS_ELIM_INDEX] = true;
		if (isBasisAdj())
			basisDataMethodArray[BASIS_ADJ_INDEX] = true;
		if (isBasisForm())
			basisDataMethodArray[BASIS_BF_INDEX] = true;
		if (isBasisImport())
			basisDataMethodArray[BASIS_TAI_INDEX] = true;
		return basisDataMethodArray;
	}

    /**
     * Extends the base description with the two method strings, so validation messages show them.
     */
    public String toString() {
        StringBuffer retval = new StringBuffer();
        retval.append(super.toString());
        retval.append(" basisMethod = ").append(basisDataMethod);
        retval.append(" rollForwardMethod = ").append(rollForwardMethod);
        return retval.toString();
    }

    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */

    static Class hybridAccountClass;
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

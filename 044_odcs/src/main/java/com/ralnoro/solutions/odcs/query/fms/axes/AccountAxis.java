/*
 * Builds the account axis for a query by expanding the original axis with the Balance,
 * ComplexBalance, Hybrid and CTA accounts, and their source accounts, that its valid members lead
 * to. buildMappedAxis resets every collection and starts one processAccount traversal per valid
 * original member. Each traversal fills the required sets and a map from Balance roots to their
 * Balance and ComplexBalance descendants. It also fills a map from Hybrid and CTA accounts to the
 * roots they were reached from, which is turned into per-account result write indices. Callers
 * pick a mode with setRollupMode and then call getRollups for index pairs; the getters return the
 * collected sets directly.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.query.fms.accounts.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.CTAAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FMSAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FlowAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.HybridAccount;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Account axis whose mapped axis has the Hybrid and CTA accounts masked out.
// While building the mapped axis, the required Balance, ComplexBalance, Hybrid
// and CTA accounts and their source accounts are collected, so that their values
// can be handled separately from the normal rollups.

public final class AccountAxis extends FMSAxis{

    private static final ODCSLogger logger = new ODCSLogger(AccountAxis.class.getName());

	/**
	 * These required sets are created anew in buildMappedAxis and returned as-is by the getters,
	 * so callers share these instances.
	 */
	private Set requiredHybridIDs;
	private Set requiredCTAIDs;
	private Set requiredBalanceAccountIDs;
	private Set requiredComplexBalanceAccountIDs;
	private Set requiredHybridSourceAccountIDs;
	private Set requiredCTASourceAccountIDs;
	// indicates whether the execution of Balance accounts needs to 
	// handle the on the fly currency conversion
	private boolean hasHybridsWithBalanceSource;
	
	// this map is keyed by the untyped IDs of hybrid and CTA accounts
	// each value holds the indices in the original axis of the members they were reached from
	private FastIntMap hybridAndCTAResultWriteIndices;

	// key = account ID
	// value = set of descendant Balance account IDs, which doesn't include the key accountID
	private Map axisOrSourceBalanceAccountDescendantIDs;
	
	// this is the non-additive member IDs without any additional CB or B, 
	// unlike getNonAdditiveMemberSet() which returns a set of all non-additive accounts 
	// that the execution engine must take care
	private Set realNonAdditiveMemberIDs;
	
	/**
	 * Hybrid and CTA source accounts that the cube reports as formula-dependent; they are kept out
	 * of the required source sets, so this route does not put them on the expanded axis.
	 */
	private Set sourceAccountsThatDependOnFormulas; 
	
	/**
	 * Cache for getRollupsWithoutCB, filled on first use.
	 */
	private int[][] normalRollups;
	
	/**
	 * Modes for getRollups; any other value makes getRollups return an empty array.
	 */
	public static final int ROLLUP_MODE_NORMAL = 0;
	public static final int ROLLUP_MODE_CB = 1;
	public static final int ROLLUP_MODE_HYBRID_SOURCE = 2;
	public static final int ROLLUP_MODE_NON_BALANCE = 3;
	
	private int rollupMode = ROLLUP_MODE_NORMAL;

    public AccountAxis(FMSVCube vcube, FMSQuery query, Axis origAxis) throws QueryBeanException, NotFoundException, SQLException
    {
        // The mask calls below read requiredCTAIDs and requiredHybridIDs, so buildMappedAxis must
        // have filled them by the time this super call returns.
        super(vcube, query, origAxis);
    	// mask out CTA and Hybrid accounts out of mappedAxis
        mappedAxis.mask(requiredCTAIDs);
    	mappedAxis.mask(requiredHybridIDs);
    }

    protected com.ralnoro.solutions.odcs.query.base.Axis buildMappedAxis() throws QueryBeanException, NotFoundException, SQLException{
    	requiredHybridIDs = new HashSet();
    	requiredCTAIDs = new HashSet();
    	requiredBalanceAccountIDs = new HashSet();
    	requiredComplexBalanceAccountIDs = new HashSet();
    	requiredHybridSourceAccountIDs = new HashSet();
    	requiredCTASourceAccountIDs = new HashSet();
    	sourceAccountsThatDependOnFormulas = new HashSet();
    	hasHybridsWithBalanceSource = false;
    	axisOrSourceBalanceAccountDescendantIDs = new HashMap();
    	
    	// Read before any traversal because isAdditive consults this set while ComplexBalance and
    	// Balance accounts are processed.
    	realNonAdditiveMemberIDs = MemberHelper.getNonAdditiveMemberSet(origAxis.getDimensionID(), origAxis.getAxisLocator());
    	
    	Map sourceOrAxisMembersThatRequireConversion = new HashMap();
    	Set expandedAxisMembers = new HashSet();
    	MemberID[] origMemberIDs = origAxis.getMemberIDs();
    	for( int i=0; i < origMemberIDs.length; i++ ){
    		// Members flagged invalid are neither kept on the expanded axis nor traversed.
    		if( origAxis.isMemberInvalid(i) ) continue;
    		
    		MemberID origMemberID = origMemberIDs[i];
    		expandedAxisMembers.add(origMemberID);
    		// each valid axis member starts its own traversal
    		processAccount(origMemberID, null, origMemberID, new HashSet(), axisOrSourceBalanceAccountDescendantIDs, sourceOrAxisMembersThatRequireConversion);
    	}
    	
    	if( this.hasHybridsWithBalanceSource() && logger.isInfoEnabled() ){
    		logger.info("Enabling on-the-fly currency conversion of Balance accounts because Hybrid accounts were found to have Balance source accounts.");
    	}   	
    	
    	// Formula-independent source accounts join here even when they were never on the original
    	// axis; because this is a set, an account reached several ways appears once.
    	expandedAxisMembers.addAll(requiredHybridIDs);
    	expandedAxisMembers.addAll(requiredCTAIDs);
    	expandedAxisMembers.addAll(requiredComplexBalanceAccountIDs);
    	expandedAxisMembers.addAll(requiredBalanceAccountIDs);
    	expandedAxisMembers.addAll(requiredHybridSourceAccountIDs);
    	expandedAxisMembers.addAll(requiredCTASourceAccountIDs);
    	
    	// Write indices refer to positions in the full original member array, invalid members
    	// included. Example: if Hybrid H was reached from original members at positions 0 and 3,
    	// H's untyped ID maps to an array holding 0 and 3 in set order.
    	hybridAndCTAResultWriteIndices = convertToFastIndexMap(sourceOrAxisMembersThatRequireConversion, Arrays.asList(origAxis.getMemberIDs()));
    	    	
        return createNewAxis( expandedAxisMembers );
    }
    
    // if any accounts other than CB, B, H, CTA is encountered, this method cutoffs there
    // i.e. only collecting required B, CB, H, CTA accs and their source accs
    //
	// we still need to use recursion here to traverse the whole hierarchical structure so that we 
	// will not miss anything.
	// using hCons ensures that every path from the root is processed once
    private void processAccount(MemberID accountID, MemberID immediateParentID, MemberID rootOfDelegatedBalanceAccounts, Set hCons, Map bDescendants, Map sourceOrAxisMembersThatRequireConversion)
        throws QueryBeanException, NotFoundException, SQLException{
    	    	
    	// The visit key joins the string forms of account, immediate parent and traversal root. An
    	// account is processed again when it is reached through a different parent or root, but
    	// never twice for the same triple, which also stops loops through source links. Example: a
    	// top-level call for account 7 uses the key 7.null.7.
    	String hc;
    	if( immediateParentID == null )
    		hc = accountID+".null."+rootOfDelegatedBalanceAccounts;
    	else
    		hc = accountID+"."+immediateParentID+"."+rootOfDelegatedBalanceAccounts;
    	
		if( hCons.contains(hc) ) return;
		else hCons.add(hc);
		
		FMSAccount account = getAccountOrThrow(accountID);
		
		// we are really only interested in Hybrid, CTA, CB, B accounts
		// the recursion must be cutoff as soon as we hit any other accounts
		if( account instanceof FlowAccount ) return;
		
		if( logger.isDebugEnabled() )
			logger.debug("processing account "+account.toString());
		
		MemberID[] children = account.getChildren();
		List childrenList = Arrays.asList(children);
		
		// A CTA account records itself and sorts each source into the required or
		// formula-dependent set. It then records the root that reached it and starts a fresh
		// traversal from every source.
		if( account instanceof CTAAccount ){
			addToRequiredSet(accountID, requiredCTAIDs);			
			for( Iterator i=childrenList.iterator(); i.hasNext(); ){
				MemberID sourceAccID = (MemberID)i.next();
				if( !fmsVCube.sourceAccountDependsOnFormula(sourceAccID) )
					requiredCTASourceAccountIDs.add(sourceAccID);
				else
					sourceAccountsThatDependOnFormulas.add(sourceAccID);
			}
			
			// Maps this CTA to the traversal root; convertToFastIndexMap later turns those roots
			// into write indices.
			this.addToAncestorSet(sourceOrAxisMembersThatRequireConversion, accountID, rootOfDelegatedBalanceAccounts);
			
			for( int i=0; i < children.length; i++ ){
				MemberID sourceID = children[i];
				// The parent is null and the source becomes its own root, so Balance descendants
				// found below it are filed under that source, not under this CTA.
				this.processAccount(sourceID, null, sourceID, hCons, bDescendants, sourceOrAxisMembersThatRequireConversion);
			}
	
		} else if( account instanceof HybridAccount ){
			addToRequiredSet(accountID, requiredHybridIDs);
			
			HybridAccount hAcc = (HybridAccount)account;
			for( Iterator i=childrenList.iterator(); i.hasNext(); ){
				MemberID sourceAccID = (MemberID)i.next();
				if( !fmsVCube.sourceAccountDependsOnFormula(sourceAccID) )
					requiredHybridSourceAccountIDs.add(sourceAccID);
				else
					sourceAccountsThatDependOnFormulas.add(sourceAccID);
			}
			
			this.addToAncestorSet(sourceOrAxisMembersThatRequireConversion, accountID, rootOfDelegatedBalanceAccounts);
			
			// Only Balance sources are followed from a Hybrid; its other sources are collected but
			// not traversed. Finding any Balance source turns on the flag for on-the-fly
			// conversion.
			if( hAcc.hasBalanceSourceAccounts() ){
				this.hasHybridsWithBalanceSource = true;
				
				Set balanceAccountIDs = hAcc.getBalanceSourceAccountIDs();
				
				for( Iterator i = balanceAccountIDs.iterator(); i.hasNext(); ){
					MemberID balanceSourceID = (MemberID)i.next();
					// note that balanceSourceID doesn't have to be in the querySetID's axis member list
					this.processAccount(balanceSourceID, null, balanceSourceID, hCons, bDescendants, sourceOrAxisMembersThatRequireConversion);
				}
			}
			
		} else if( account instanceof ComplexBalanceAccount ){				
				// Non-additive ComplexBalance accounts are ignored entirely, and a ComplexBalance
				// account is never traversed further.
				if( this.isAdditive(accountID) ){
					addToRequiredSet(accountID, requiredComplexBalanceAccountIDs);
					// if the root of this traversal is a B account, the CB is
					// recorded as one of its descendants
					FMSAccount rootAccount = getAccountOrThrow(rootOfDelegatedBalanceAccounts);
					if( rootAccount instanceof BalanceAccount )
						this.addToDescendantSet(bDescendants, accountID, rootOfDelegatedBalanceAccounts);
				}
	
		} else if( account instanceof BalanceAccount ){
				addToRequiredSet(accountID, requiredBalanceAccountIDs);
				// A Balance root also passes itself here, but addToDescendantSet records nothing
				// because the same object arrives as both account and root.
				FMSAccount rootAccount = getAccountOrThrow(rootOfDelegatedBalanceAccounts);
				if( rootAccount instanceof BalanceAccount )
					this.addToDescendantSet(bDescendants, accountID, rootOfDelegatedBalanceAccounts);

				// additive children are only followed when the root is not a virtual child
				if( !rootOfDelegatedBalanceAccounts.getIsVirtualChild() ){			
					for( int i=0; i < children.length; i++ ){
						MemberID balanceChildID = children[i];
						// Non-additive children are skipped; the recursion keeps the original
						// root, so every nested Balance or ComplexBalance account is filed under
						// that single root.
						if( this.isAdditive(balanceChildID) )
							this.processAccount(balanceChildID, accountID, rootOfDelegatedBalanceAccounts, hCons, bDescendants, sourceOrAxisMembersThatRequireConversion);
					}
				}
		}
    }
    
    // a real account replaces its virtual counterpart; a virtual account is skipped if the real one is already present
    private void addToRequiredSet(MemberID accountID, Set requiredSet){
    	// Example: adding virtual 42 while real 42 is present does nothing, and adding real 42
    	// while virtual 42 is present swaps the virtual one out, so at most one form of each
    	// account stays in the set.
    	if( accountID.getIsVirtualChild() ){
			MemberID realAcc = new MemberID(accountID.intValue(), false);
			if( requiredSet.contains(realAcc) ) return;
		} else {
			MemberID virtualAcc = new MemberID(accountID.intValue(), true);
			if( requiredSet.contains(virtualAcc) ){
				requiredSet.remove(virtualAcc);
			}
		}
		requiredSet.add(accountID);
    }
    
    private void addToDescendantSet(Map dMap, MemberID accountID, MemberID deepestAncestorID){
		// Reference comparison: when processAccount passes the same object as account and root, as
		// it does for a traversal's starting account, nothing is recorded.
		if( accountID != deepestAncestorID ){
			Set children = (Set)dMap.get(deepestAncestorID);
			if( children == null ){
				children = new HashSet();
				dMap.put(deepestAncestorID, children);
			}
			children.add(accountID);
		}
    }
    
    private void addToAncestorSet(Map powerMap, MemberID accountID, MemberID ancestorAccountID){
		// A virtual root is kept only as an ancestor of its own account; reached from any other
		// account, the entry is dropped.
		if( ancestorAccountID.getIsVirtualChild() && ancestorAccountID.intValue() != accountID.intValue() ) return;
		
		MemberID key;
		// A virtual account ID is re-keyed from its int value alone so that the key does not carry
		// the virtual form.
		if( accountID.getIsVirtualChild() ){
			key = new MemberID(accountID.intValue());
		} else {
			key = accountID;
		}
		Set ancestors = (Set)powerMap.get(key);
		if( ancestors == null ){
			ancestors = new HashSet();
			powerMap.put(key, ancestors);
		}
		ancestors.add(ancestorAccountID);
    }
    
    // each value in balanceDescendantAccountIDs is a Set of MemberID objects
    // convert these IDs into their indices in memberIDs, keyed by untyped ID
    private FastIntMap convertToFastIndexMap(Map balanceDescendantAccountIDs, List memberIDs){
    	List tmpList;
    	Map balanceDescendantAccountMap = new HashMap();
    	Map memberIDToIndexMap = Utils.createIndexMap(memberIDs);
    	// Called with the map of Hybrid and CTA accounts to their ancestor roots; each value set
    	// becomes an int array of positions.
    	for( Iterator i = balanceDescendantAccountIDs.keySet().iterator(); i.hasNext(); ){
    		MemberID balanceAccID = (MemberID)i.next();
    		Set descendantAccountIDs = (Set)balanceDescendantAccountIDs.get(balanceAccID);
    		if( descendantAccountIDs == null ) continue;
    		
    		tmpList = new ArrayList();
       		Iterator j = descendantAccountIDs.iterator();
       		while( j.hasNext() ){
       			// IDs that are not in memberIDs are skipped
       			MemberID descendantIDs = (MemberID)j.next();
       			// A root absent from memberIDs, such as a source account that is not itself an
       			// original member, has no index and is left out.
       			Integer descendantIndex = (Integer)memberIDToIndexMap.get(descendantIDs);
       			if( descendantIndex != null ){
       				tmpList.add(descendantIndex);
       			}
       		}
       		int[] arr = new int[tmpList.size()];
       		int k=0;
       		for( Iterator iter = tmpList.iterator(); iter.hasNext(); ){
       			arr[k++] = ((Integer)iter.next()).intValue();
       		}
       		// An account whose roots all lack an index still gets an entry, holding an empty
       		// array.
       		balanceDescendantAccountMap.put(balanceAccID.getUntypedID(), arr);
    	}
    	
    	return FastIntMap.create(balanceDescendantAccountMap);
    }
    
    public void setRollupMode(int rollupMode){
    	this.rollupMode = rollupMode;
    }
    
    public int getRollupMode(){
    	return this.rollupMode;
    }
    
    /**
     * Each rollup is an index pair on this axis. NORMAL gives the base rollups minus pairs whose
     * first index is a ComplexBalance account. CB gives only pairs of descendant ComplexBalance
     * index and Balance index. HYBRID_SOURCE gives pairs of source index and Hybrid index.
     * NON_BALANCE gives the NORMAL list minus pairs whose first index is a required Balance
     * account.
     */
    public int[][] getRollups(){
    	int[][] retVal = new int[0][];
    	if( rollupMode == ROLLUP_MODE_NORMAL ){
    		retVal = this.getRollupsWithoutCB();
    	} else if( rollupMode == ROLLUP_MODE_CB ){
    		List rollups = new ArrayList();
    		MemberID[] ids = this.getMemberIDs();
    		for( int i=0; i < ids.length; i++ ){
    			MemberID id = ids[i];
    			// Virtual children are skipped, and the account is looked up by its int value.
    			if( id.getIsVirtualChild() ) continue;
    			FMSAccount account = (FMSAccount)memberToFMSAccount.get(id.intValue());
    			if( account == null ){
    				logger.error("can't find fmsAccount for solution axis member "+id);
    			} else if( account instanceof BalanceAccount && !account.isComplexExchangeRate() ) {
    				Set sources = ((BalanceAccount)account).getDescendantComplexBalanceAccountIDs();
    				addExtraRollups(id, sources, rollups);
    			}
    		}
    		retVal = this.convertRollups(rollups);
    	} else if( rollupMode == ROLLUP_MODE_HYBRID_SOURCE ){
    		List rollups = new ArrayList();
    		MemberID[] ids = this.getMemberIDs();
    		for( int i=0; i < ids.length; i++ ){
    			MemberID id = ids[i];
    			if( id.getIsVirtualChild() ) continue;
    			FMSAccount account = (FMSAccount)memberToFMSAccount.get(id.intValue());
    			if( account == null ){
    				logger.error("can't find fmsAccount for solution axis member "+id);
    			} else if( account instanceof HybridAccount ) {
    				MemberID[] sources = ((HybridAccount)account).getChildren();
    				Set hybridIDs = fmsVCube.getAllHybridAccountIDs();
    				Set ctaIDs = fmsVCube.getAllCTAAccountIDs();
    				for( int j=0; j < sources.length; j++ ){
    					MemberID source = sources[j];
    					// Sources that are themselves Hybrid or CTA accounts, anywhere in the
    					// cube, get no rollup in this mode.
    					if( hybridIDs.contains(source) || ctaIDs.contains(source) ) 
    						continue;
    					else 
    						addExtraRollup(id, source, rollups);
    				}
    			}
    		}
    		retVal = this.convertRollups(rollups);
    	} else if( rollupMode == ROLLUP_MODE_NON_BALANCE ){
    		int[][] rUps = this.getRollupsWithoutCB();
    		Set balanceIdxs = new HashSet();
    		for( Iterator i = requiredBalanceAccountIDs.iterator(); i.hasNext(); ){
    			MemberID b = (MemberID)i.next();
    			// Balance accounts without an index on this axis cannot match any rollup and are
    			// skipped.
    			Integer idx = this.getAxisIndex(b);
    			if( idx != null ) balanceIdxs.add(idx);
    		}
    		List rollups = new ArrayList();
    		for( int i=0; i < rUps.length; i++ ){
    			int[] r = rUps[i];
    			if( !balanceIdxs.contains(new Integer(r[0])) ) rollups.add(new Rollup(r[0], r[1]));
    		}
    		retVal = this.convertRollups(rollups);
    	}
    	return retVal;
    }
    
    private int[][] getRollupsWithoutCB(){
    	// Computed once and reused; this list does not depend on rollupMode, so it is valid in
    	// every mode.
    	if( normalRollups == null ){
    		int[][] rUps = super.getRollups();
    		Set complexSet = new HashSet();
    		// Filters on every ComplexBalance account in the cube, not only the required ones.
    		for( Iterator i = fmsVCube.getAllComplexBalanceAccountIDs().iterator(); i.hasNext(); ){
    			MemberID c = (MemberID)i.next();
    			Integer idx = this.getAxisIndex(c);
    			if( idx != null ) complexSet.add(idx);
    		}
    		List rollups = new ArrayList();
    		for( int i=0; i < rUps.length; i++ ){
    			int[] r = rUps[i];
    			if( !complexSet.contains(new Integer(r[0])) ) rollups.add(new Rollup(r[0], r[1]));
    		}
    		normalRollups = this.convertRollups(rollups);
    	}
    	return normalRollups;
    }
    
    /**
     * getRollups passes a Balance account as the first argument and its descendant ComplexBalance
     * IDs as the set, so each pair is descendant index then Balance index; nothing is added if the
     * Balance account has no axis index.
     */
    private void addExtraRollups(MemberID complexID, Set ancestors, List rollups){
    	Integer childIdx = this.getAxisIndex(complexID);
    	if( childIdx != null ){			
			for( Iterator i = ancestors.iterator(); i.hasNext(); ){
				MemberID ancestor = (MemberID)i.next();
				Integer parentIdx = this.getAxisIndex(ancestor);
				if( parentIdx != null ) rollups.add(new Rollup(parentIdx.intValue(), childIdx.intValue()));
			}
    	}
    }
    
    /**
     * Produces a pair of source index then Hybrid index; nothing is added when either account has
     * no axis index.
     */
    private void addExtraRollup(MemberID hybridID, MemberID source, List rollups){
    	Integer hybridIdx = this.getAxisIndex(hybridID);
    	if( hybridIdx != null ){
			Integer sourceIdx = this.getAxisIndex(source);
			if( sourceIdx != null ) rollups.add(new Rollup(sourceIdx.intValue(), hybridIdx.intValue()));
    	}
    }
    
    /**
     * Keeps the list order, so rollups come out in the order they were added.
     */
    private int[][] convertRollups(List rollups){
		int[][] r = new int[rollups.size()][];
		int i=0;
		for( Iterator j=rollups.iterator(); j.hasNext(); ){
			Rollup rollup = (Rollup)j.next();
			r[i++] = rollup.getRollup();
		}
    	return r;
    }
    
    /**
     * Tests only the real non-additive set, not the wider set built by getNonAdditiveMemberSet.
     */
    private boolean isAdditive(MemberID refID){
    	return !realNonAdditiveMemberIDs.contains(refID);
    }
    
    public Set getRequiredComplexBalanceAccountIDs() {
		return requiredComplexBalanceAccountIDs;
	}

	public Set getRequiredCTAIDs() {
		return requiredCTAIDs;
	}

	public Set getRequiredHybridIDs() {
		return requiredHybridIDs;
	}
    
    public Set getCTASourceAccountIDs(){
    	return this.requiredCTASourceAccountIDs;
    }
    
    public Set getHybridSourceAccountIDs(){
    	return this.requiredHybridSourceAccountIDs;
    }
    
    public boolean hasHybridAccounts(){
    	return this.requiredHybridIDs.size() > 0;
    }
    
    public boolean hasCTAAccounts(){
    	return this.requiredCTAIDs.size() > 0;
    }
    
    public boolean hasComplexBalanceAccounts(){
    	return this.requiredComplexBalanceAccountIDs.size() > 0;
    }
    
    /**
     * Unions the real non-additive accounts with the required ComplexBalance and Balance accounts
     * and converts each to its untyped ID in a new set; the collected sets themselves are not
     * changed.
     */
    protected Set getNonAdditiveMemberSet(){  	
    	Set set = new HashSet();
    	set.addAll(getRealNonAdditiveMemberIDs());
    	set.addAll(this.requiredComplexBalanceAccountIDs);
    	set.addAll(this.requiredBalanceAccountIDs);
    	
    	// convert to untyped ID
    	Set res = new HashSet();
    	for( Iterator i = set.iterator(); i.hasNext(); ){
    		MemberID id = (MemberID)i.next();
    		logger.debug("non additive member: "+id);
    		res.add(id.getUntypedID());
    	}
    	
    	return res;
    }
    
    public Set getRealNonAdditiveMemberIDs(){
    	return realNonAdditiveMemberIDs;
    }
    
    public boolean hasHybridsWithBalanceSource(){
    	return this.hasHybridsWithBalanceSource;
    }
    
    /**
     * Looks up by the exact MemberID key, whose entries are Balance roots of traversals, and
     * returns an empty array rather than null when nothing was recorded.
     */
    public MemberID[] getBalanceDescendantIDs(MemberID accountID){
		MemberID[] descendants = new MemberID[0];
		Set descendantSet = (Set)(this.axisOrSourceBalanceAccountDescendantIDs.get(accountID));
		if( descendantSet != null ){
			descendants = (MemberID[])descendantSet.toArray(new MemberID[descendantSet.size()]);
		}				
		return descendants;
    }
    
    // this method returns an array of write indices
    public int[] getResultWriteIndicesForHybridOrCTAAccount(MemberID accountID){
    	int[] indices = (int[])hybridAndCTAResultWriteIndices.get(accountID.intValue());
    	if( indices == null ) indices = new int[0];
    	return indices;
    }
	
	public Set getSourceAccountsThatDependOnFormulas() {
		return sourceAccountsThatDependOnFormulas;
	}
	
	public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append("Account Axis ");
		buf.append(super.toString());
		return buf.toString();
	}
	
	/**
	 * Ordered index pair; getRollup builds a new two-element array on each call.
	 */
	private class Rollup{
		
		int fromIndex, toIndex;
		
		public Rollup(int f, int t){
			this.fromIndex = f;
			this.toIndex = t;
		}
		
		public int[] getRollup(){
			return new int[] { fromIndex, toIndex };
		}
	}
}

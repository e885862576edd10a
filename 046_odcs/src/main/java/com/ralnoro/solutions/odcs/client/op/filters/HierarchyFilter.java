package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This filter allows filtering on hierarchy constraints.  Facts not in the hierarchy will get removed.
 * Each member of the fact MUST be contained in the constraint hierarchy of its dimension type for the fact to
 * be returned.
 * <p>
 * Note that the hierarchy check is currently done against the appropriate dimension type in the fact, so if 
 * you want to allow  all members of other dimension types then do NOT add a hierarchy member for that 
 * dimension type.  If you are passing in the HierarchyTree(s) directly then you need to set the array index
 * to null if you want to allow everything for that member id.
 *  
 *  
 */   
public class HierarchyFilter                                                 implements FactFilter 
{
    /**
     * Log4j Logger variable
     */
	private static final Logger logger = Logger.getLogger(HierarchyFilter.class);
	
	
	// variables
	private HierarchyTree[] hierTrees;

	/**
	 * Constructor that takes array of hierarchy trees to validate against.  Facts will only be returned if all of their members are in the 
	 * corresponding trees in the array.
	 */
	public HierarchyFilter(
			HierarchyTree[] hierTrees) {
		this.hierTrees = hierTrees; 
	}
	
	
	
    /**
     * Filter method returns the same FactDTO instance if it 
     * satisfies filter conditions or null if it not(removes the fact 
     * if it is not in the constraint hierarchies).
     * @param fact FactDTO object to be filtered
     * @return returns this fact
     */
	public FactDTO filter(
			FactDTO fact) 
	{
		// no constraint hierarchies, keep everything
		if (hierTrees == null) {
			return fact;
		}
		
		boolean retainFact = true;
		
		int[] mbrs = fact.getMemberIds();
		// The fact must have no more member ids than there are trees, or this throws an index
		// error.
		for (int i = 0; i < mbrs.length; i++) {
			// A null tree at a position means any member is allowed for that dimension type.
			if (hierTrees[i]==null) continue;
			
			if (! hierTrees[i].getTree().contains(mbrs[i])) {
				retainFact = false;
				break;
			}
		}
		
		if (retainFact) {
			return fact;
		} else {
			return null;
		}
	}

	
	/**
	 * Construct a hierarchy filter from a list of hierarchies, dimension types, and asof date/time loc.
	 * @param dimTypes DimensionTypeID[] in the FactSetID that you want to constrain.
	 * @param hiers the list of constraint hierarchies, matched to the dimension types by their dimension type.
	 * @param asof the asof locator
	 */
	public HierarchyFilter(
			DimensionTypeID[] dimTypes, 
			List hiers, 
			Locator asof,
			SecurityContext security) {
		this(dimTypes, (VCubeHierarchyDTO[])hiers.toArray(new VCubeHierarchyDTO[hiers.size()]), asof, security);
	}
	
	/**
	 * Construct a hierarchy filter from a directly passing an array of hierarchies, dimension types, and asof date/time loc.
	 * @param dimTypes DimensionTypeID[] in the FactSetID that you want to constrain.
	 * @param hiers the constraint hierarchies, matched to the dimension types by their dimension type.
	 * @param asof the asof locator
	 */
	public HierarchyFilter(
			DimensionTypeID[] dimTypes, 
			VCubeHierarchyDTO[] hiers, 
			Locator asof,
			SecurityContext security) {

		Utils.throwIfNull(dimTypes,"dimTypes");
		Utils.throwIfNull(asof,"locator");
		Utils.throwIfNull(security,"security");
		
		// With no hierarchies the trees stay null and filter keeps every fact.
		if (hiers==null || hiers.length <= 0) return;
		
		hierTrees = new HierarchyTree[dimTypes.length];
		Arrays.fill(hierTrees, null);
		HierarchyDelegate hd = new HierarchyDelegate();
		
		// load and give out the hierarchies
		HierarchyTree[] hTree = new HierarchyTree[hiers.length];
		for (int i=0; i<hiers.length; i++) {
			Date locDate = hiers[i].getAsof();
			// A hierarchy without an as-of date is loaded as of the asof argument.
			Locator hierLocator = (locDate==null) ? asof : new Locator(locDate, null);
			hTree[i] = hd.getTreeAndMembers(
				hiers[i].getHierarchyID(), hierLocator, security);

			for (int j=0; j<dimTypes.length; j++) {
				// A hierarchy matching several positions fills all of them; if two hierarchies
				// share a dimension type the later one wins.
				if (dimTypes[j].equals(hiers[i].getDimensionType())) {
					hierTrees[j]= hTree[i];
				}
			}
		}
	}
}

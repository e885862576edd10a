package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.ElimFactQueryResults;
import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for elimination queries; the excluded-org table is built once when the class
 * loads, so a lookup failure there surfaces as a class initialization error.
 */
public final class ElimQueryHelper {
    private static final ODCSLogger logger = new ODCSLogger(ElimQueryHelper.class
                                   .getName());
    private static final boolean isDebugEnabled = logger.isDebugEnabled();

    private static final String[] excludeAllAndExt = { "ALL", "EXT" };

    /**
     * Sorted ascending by fetchOrgIDs so Arrays.binarySearch can be used on it; codes not found
     * stay as -1 entries.
     */
    private static final int[] excludedMembers = fetchOrgIDs(excludeAllAndExt);

    /**
     * Credit and debit amounts closer than this are treated as matching and produce no elimination
     * row.
     */
    public final static double ELIMINATION_THRESHOLD = 0.001d;

    /**
     * Specially formatted query to look up eliminated balances. This method
     * looks up either:<ul>
     * <li>Intercompany eliminations (where intercompany eliminations for balance
     * sheet and income accounts are zeroed out in both inter organisation
     * directions)</li>
     * <li> Net Intercompany Eliminations
     * (where balance sheet nd income eliminations between two organizations net
     * each other if they are in the same tree).</li>
     * </ul>
     *   Compares X axis members to y axis members.
     *
     * @param securityDTO
     *            required for ODCS security
     * @param vCubeId
     *            VCube to query
     * @param query
     *            the elimination rule query to process
     * @param locator
     *            locator to look up the vcube and facts with
     * @return the elimination results
     * @throws ODCSException
     *             if a problem occurs
     * @throws SQLException
     *             if a problem occurs
     */
    public static ElimRuleResultSet processElimRuleQuery(SecurityDTO securityDTO,
                                                        VCubeID vCubeId,
                                                        ElimRuleQuery query, Locator locator)
                                                        throws ODCSException, SQLException {
        VCubeDTO vcube = VCubesHelper.getVCubeDTO(vCubeId, locator);
        VCubeHierarchyDTO[] hierarchies = vcube.getHierarchies();
        // The org dimension is located by role 7; its hierarchy, as-of date and relationship tree
        // drive every later lookup.
        int orgDimPosition = vcube.getIndexByRole(7);
        DimensionID orgDimId = hierarchies[orgDimPosition].getDimensionID();
        HierarchyID orgHierarchyID = hierarchies[orgDimPosition].getHierarchyID();
        // Members and the tree are read at the hierarchy's own as-of date, not at the caller's
        // locator.
        Locator hierarchyLocator = new Locator(hierarchies[orgDimPosition].getAsOfDate(), null);
       	FastRelationshipTree relationshipTree = RelationshipTreeHelper.getTree(orgHierarchyID, hierarchyLocator);
        ElimRuleResultSet ret = null;
        long startTime = 0;
        // The start time is only taken when debug is on; both timing logs below read it under the
        // same condition.
        if (logger.isDebugEnabled()) {
            startTime = System.currentTimeMillis();
        }
        ElimFactQueryResults fqr =
        	QueryHelper.executeElimFactQuery(securityDTO, vCubeId,
        							 convertSlicers(query.getSlicers()),
        							 query.getCreditAccountMembers(),
			        				 query.getDebitAccountMembers(), locator);
        if (isDebugEnabled) {
            logger.debug("FMSQuery execution required "
                         + (System.currentTimeMillis() - startTime) + "ms");
        }

        // Calculate functional currency for each member
        Map funcCurrencyMap = getFuncCurrencyMap(orgDimId, fqr.getCurrencyWrapper().getVcubeCurrencyHelper().getTargetCurrencyMember(), hierarchyLocator);

        // Assigned but never read in this method.
        DefaultingHashMap summaryRecords = null;
        switch (query.getQueryType()) {
        case 1:
        	// Get intercompany facts
        	ret = getInterCoElims(orgDimId, orgHierarchyID, hierarchyLocator,
        								 relationshipTree, funcCurrencyMap, fqr, query);

        	break;
        case 2:
        	// Get repentinterco facts
            ret = getNetInterCoElims(orgDimId, orgHierarchyID, hierarchyLocator,
            						 relationshipTree, funcCurrencyMap, fqr);
        	break;
        default:
            // Any query type other than 1 or 2 fails here before any result is built.
            throw new ODCSEJBException("Unkown query type");
        }

        if (isDebugEnabled) {
            logger.debug("FMSQuery (rep ent) processing required "
                         + (System.currentTimeMillis() - startTime) + "ms");
            // Reached only after a successful switch, so ret is not null here.
            logger.debug(ret.toString());
        }

        return ret;
    }

    /**
     * Gets elims where for each JV, fact(X, Y) == -(fact(Y, X))
     * @param orgDimId the id of the org dim
     * @param hierarchyId the org hierarchy
     * @param locator locator to pull the members with
     * @param tree the org relationship tree
     * @param fcMap map from org member id to functional currency member id
     * @param fqr the elimination fact query results
     * @param query the elimination rule query
     * @return the elimination results
     */
    private static ElimRuleResultSet getInterCoElims(DimensionID orgDimId, HierarchyID hierarchyId, Locator locator,
    												FastRelationshipTree tree, Map fcMap, ElimFactQueryResults fqr,
    												ElimRuleQuery query) {
    	List summaryList = new ArrayList();
    	// For each combination of members
		// Get the members for this dimension
        MemberID [] members = getDimensionMembs(orgDimId, hierarchyId, locator, excludeAllAndExt);


    	// Every ordered pair (i, j) with i != j is visited, so each pair of orgs is checked in
    	// both directions.
    	for (int i = 0; i < members.length; i++) {
			for (int j = 0; j < members.length; j++) {
				if (i == j) {
					continue;
				}
				// Get the org id's that we're using
				int xOrgId  = fqr.getOrgMap().get(members[i].intValue());
				int yTrader = fqr.getTraderMap().get(members[j].intValue());
				// Credit is keyed by X's org and Y's trader; debit below is keyed the other way
				// round, so a balanced pair gives credit == debit.
				double credit = fqr.getCredits().get(new int [] {xOrgId, yTrader});
				int yOrgId  = fqr.getOrgMap().get(members[j].intValue());
				int xTrader = fqr.getTraderMap().get(members[i].intValue());
				double debit = fqr.getDebits().get(new int [] {yOrgId, xTrader});
				// If the difference between the debits and credits is more than a
				// penny, there's an elimination
				if (Math.abs(credit - debit) < ELIMINATION_THRESHOLD) {
					continue;
				}

				int orgID = getOrgIdForCurrency(tree, members[i], members[j], query);
				// fcMap is a DefaultingHashMap, so orgs without a FunctionalCurrency property get
				// the target currency instead of null.
				MemberID fcMember = (MemberID)fcMap.get(MemberHelper.getMemberID(orgID));
				double curRate = fqr.getCurrencyWrapper().getRateForTarget(fcMember.intValue());
				// A missing rate is recorded on the results but the row is still added, carrying
				// NaN amounts.
				if (Double.isNaN(curRate)) {
					fqr.addMissingRate(fqr.getCurrencyWrapper().getDefaultCurrency(), fcMember.intValue());
				}
				summaryList.add(new ElimRuleResultElement(members[i], members[j], fcMember, credit * curRate, debit * curRate));
            }
    	}

        ElimRuleResultSet ret = new ElimRuleResultSet();
        ret.setMissingXRates(fqr.getMissingXRates());
        ret.setResults((ElimRuleResultElement [])
                       summaryList.toArray(
                       new ElimRuleResultElement [summaryList.size()]));
        return ret;
    }

    /**
     * Net variant: each unordered pair is visited once (j > i) and the credit plus debit totals of
     * both sides are compared.
     */
    private static ElimRuleResultSet getNetInterCoElims(DimensionID orgDimId, HierarchyID hierarchyId, Locator locator,
			FastRelationshipTree tree, Map fcMap, ElimFactQueryResults fqr) {
   		List orgSummaryList = new ArrayList();
		MemberID [] members = getDimensionMembs(orgDimId, hierarchyId, locator, excludeAllAndExt);
		for (int i = 0; i < members.length; i++) {
			for (int j = i + 1; j < members.length; j++) {
				// Get the org id's that we're using
				int xOrgId  = fqr.getOrgMap().get(members[i].intValue());
				int yTrader = fqr.getTraderMap().get(members[j].intValue());
				double credit = fqr.getCredits().get(new int [] {xOrgId,yTrader});
				double debit = fqr.getDebits().get(new int [] {xOrgId,yTrader});
				double total1 = credit + debit;
				int yOrgId  = fqr.getOrgMap().get(members[j].intValue());
				int xTrader = fqr.getTraderMap().get(members[i].intValue());
				// Debits and credits are swapped for the Y side; since total2 is a sum the swap
				// does not change it.
				credit = fqr.getDebits().get(new int [] {yOrgId,xTrader});
				debit = fqr.getCredits().get(new int [] {yOrgId,xTrader});
				double total2 = credit + debit;
				if (Math.abs(total1 - total2) < ELIMINATION_THRESHOLD) {
                    continue;
                }
    			int orgID = tree.getImmediateDominator(members[i].intValue(),
						                               members[j].intValue());
    			// The dominator is looked up in the sorted excludedMembers table; a pair whose
    			// common parent is ALL or EXT yields no row.
    			if (Arrays.binarySearch(excludedMembers, orgID) >= 0) {
    				// Skip an elimination if it involves ignored orgs
    				continue;
    			}

    			MemberID fcMember = (MemberID)fcMap.get(MemberHelper.getMemberID(orgID));
				double curRate = fqr.getCurrencyWrapper().getRateForTarget(fcMember.intValue());
				if (Double.isNaN(curRate)) {
					fqr.addMissingRate(fqr.getCurrencyWrapper().getDefaultCurrency(), fcMember.intValue());
				}

				orgSummaryList.add(new ElimRuleResultElement(members[i], members[j], fcMember, total1 * curRate, total2 * curRate));
			}
		}

        ElimRuleResultSet orgSummaryResultSet = new ElimRuleResultSet();
        orgSummaryResultSet.setMissingXRates(fqr.getMissingXRates());

        orgSummaryResultSet.setResults((ElimRuleResultElement [])
                       orgSummaryList.toArray(
                       new ElimRuleResultElement [orgSummaryList.size()]));
		return orgSummaryResultSet;
	}

    /**
	  * Get all the organization members for this vcube.
	  *
	  * @param orgDimId the id of the org dim
	  * @param hierarchyId the hierarchy we want the members from
	  * @param locator locator to pull these values with
	  * @param excludedNames hierachy elements to exclude
      * @return an array of the member ID's in the orgDim on this vcube
      * @throws ODCSEJBException if there's a problem
      */
    private static MemberID[] getDimensionMembs(DimensionID orgDimId, HierarchyID hierarchyId, Locator locator, 
    		String [] excludedNames) {
    	MemberID [] allMembIds = null;
    	try {
			allMembIds = HierarchyHelper.getMemberIds(hierarchyId.getId(), locator);
			// With a null exclusion list all hierarchy members are returned unfiltered.
			if (excludedNames != null) {
				ArrayList fltMems = new ArrayList();
				List excluded = Arrays.asList(excludedNames);
				for (int i = 0; i < allMembIds.length; i++) {
					// One member lookup per hierarchy member to compare its code with the excluded
					// names.
					if (!excluded.contains(MemberHelper.getMember(orgDimId, allMembIds[i], locator).getCode())) {
						fltMems.add(allMembIds[i]);
					}
				}
				allMembIds = (MemberID [])fltMems.toArray(new MemberID [fltMems.size()]);
			}
    	} catch (SQLException e) {
    		// handleException always throws, so a null array is never returned from a failed
    		// lookup.
    		handleException("error retrieving members", e);
    	} catch (NotFoundException e) {
    		handleException("error retrieving members", e);
    	}
    	return allMembIds;
    }

    /**
  * Get the functional currency id out for all members of the given org dimension. For
  * each member that has the functional currency member property. A map will
  * be provided where the key is a member id and the value is a member id for the
  * functional currency.
  * <p/>
  * All organizations that do not have a functional currency will be mapped to the
  * given currency.
  *
  * @param orgDimID    the org dimension to get the member properties from
  * @param result      the currency id to associate with unspecified organizations
  * @param locator     locator table to search for members by
  * @return a map where each key is a member id for an org member
  *         and the value is a member id for the functional currency.
  * @throws SQLException if there's a problem
  * @throws NotFoundException if there's a problem
  */
    private static Map getFuncCurrencyMap(DimensionID orgDimID, 
                                    int result,
                                    Locator locator)
    throws SQLException, NotFoundException {
        List list = MemberPropertyValueHelper.getMemberPropertyValues(orgDimID, "FunctionalCurrency", locator);
        // Orgs with no property fall back to the target currency member passed in as result.
        DefaultingHashMap ret = new DefaultingHashMap(MemberHelper.getMemberID(result));
        for (int i = 0; i < list.size(); i++) {
            MemberPropertyValue mpv = (MemberPropertyValue) list.get(i);
            // The property value must be a numeric member key; any other text throws
            // NumberFormatException.
            int functionalCurrencyId = Integer.parseInt(mpv.getValue());
            ret.put(MemberHelper.getMemberID(mpv.getMemberRecordKey()), MemberHelper.getMemberID(functionalCurrencyId));
        }
        return ret;
    }

    /**
     * HashMap whose get returns the given default instead of null for absent keys or keys mapped
     * to null; containsKey is unchanged.
     */
    public static final class DefaultingHashMap extends HashMap {
        private Object _default;

        public DefaultingHashMap(Object defVal) {
            _default = defVal;
        }

        public Object get(Object key) {
            Object ret = super.get(key);
            ret = ret == null ? _default : ret;
            return ret;
        }
    }

    /**
     * Convert a <code>AxisTupleElement</code> to a <code>SingleDimAxis</code>.
     *
     * @param args array to convert
     * @return converted array
     */
    private static SingleDimAxis [] convertSlicers(AxisTupleElement [] args) {
        // Each tuple element becomes a one-member axis on its own dimension and hierarchy; a null
        // args array throws.
        SingleDimAxis [] ret = new SingleDimAxis[args.length];
        for (int i = 0; i < args.length; i++) {
            ret[i] = new SingleDimAxis(args[i].getDimensionId(), args[i].getHierarchyId(), new MemberID [] {args[i].getMemberId()});
        }
        return ret;
    }

	/**
	 * Returns the org ID whose functional currency is used, based on the
	 * query's currency setting: the common dominator, the Y member or the X member.
	 */
	private static int getOrgIdForCurrency(FastRelationshipTree tree, MemberID x, MemberID y, ElimRuleQuery query) { 
		// 1 uses the immediate dominator of the two orgs, 2 the Y org and 3 the X org.
		switch (query.getCurrencySetting()) {
		    case 1 : {
			    return tree.getImmediateDominator(x.getId(),
			                                      y.getId());
		    }
		    case 2 : {
			    return y.getId();
		    }
		    case 3 : {
			    return x.getId();
		    }
		}
		// Any other setting returns -1, which the callers pass on as a member id.
		return -1;
	}
 
    /**
     * Always throws; the stack trace is printed first when an exception is given.
     */
    private static void handleException(String msg, Exception ex) throws ODCSEJBException {
    	if (ex != null) {
    		ex.printStackTrace();
    	}
    	throw new ODCSEJBException(msg, ex);
    }

	private static int [] fetchOrgIDs(String [] memCodes) {
		try {
			Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME;
			// Only the first dimension type with role 12 is used; with none, nothing is excluded.
			DimensionType [] types = DimensionTypeHelper.getDimensionTypesByRole(12, locator);
			if (types.length == 0) {
				return new int [0];
			}
			List dims = DimensionHelper.getDimensions(types[0].getRecordKey(), locator);
			int [] excludedOrgIds = new int [memCodes.length];
			Arrays.fill(excludedOrgIds, -1);
			for (int i = 0; i < excludedOrgIds.length; i++) {
				Iterator it = dims.iterator();
				// For each code the first dimension holding a member with that code wins.
				while (it.hasNext()) {
					Dimension dim = (Dimension) it.next();
					Member memb =
						MemberHelper.getMember(DimensionHelper.getDimensionID(dim.getRecordKey()),
							 					memCodes[i], locator);
					if (memb != null) {
						excludedOrgIds[i] = memb.getRecordKey();
						break;
					}
				}
			}
			// Sorting is required for the binarySearch in getNetInterCoElims.
			Arrays.sort(excludedOrgIds);
			return excludedOrgIds;
		} catch (NotFoundException e) {
			throw new ODCSEJBException("Error looking up org ids", e);
		} catch (SQLException e) {
			throw new ODCSEJBException("Error looking up org ids", e);
		}
	}
}

/*
 * Static entry points that run a query through one of a fixed set of singleton factories and
 * unwrap its result. execute returns the factory's solution vector and adds stats when the options
 * ask for them. The fact, elimination, non-leaf, coverage and intercompany methods each pack their
 * arguments into a string-keyed map, pass it to their own factory, and cast getUserSolution to the
 * type that query kind yields. Mid2Int and Int2Mid convert between member IDs and a plain int form
 * in which virtual children are negative.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ElimFactQueryResults;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseQueryFactory;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.odcs.query.fms.ElimFactQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.FMSFormulaQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.FMSQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.FactCoverageQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.FactQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.InterCompanyFactQueryFactory;
import com.ralnoro.solutions.odcs.query.fms.NonLeafFactQueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class QueryHelper {

    /**
     * Each factory is fetched once at class load and shared by every call and thread that uses
     * this class.
     */
    private static QueryFactory baseQueryFactory =
        BaseQueryFactory.getInstance();
    private static QueryFactory fmsQueryFactory = FMSQueryFactory.getInstance();
    private static QueryFactory factQueryFactory =
        FactQueryFactory.getInstance();
    private static QueryFactory interCompanyFactQueryFactory =
        InterCompanyFactQueryFactory.getInstance();
    private static QueryFactory nonLeafFactQueryFactory =
        NonLeafFactQueryFactory.getInstance();
    private static QueryFactory factCoverageQueryFactory =
        FactCoverageQueryFactory.getInstance();
    private static QueryFactory fmsFormulaQueryFactory =
        FMSFormulaQueryFactory.getInstance();

    private static QueryFactory elimFactQueryFactory =
        ElimFactQueryFactory.getInstance();

    /**
     * Only the base, FMS and FMS formula factories are exposed, for callers to pass to execute.
     * The other factories are reached only through the dedicated methods below.
     */
    public static QueryFactory getBaseQueryFactory() {
        return baseQueryFactory;
    }

    public static QueryFactory getFMSQueryFactory() {
        return fmsQueryFactory;
    }

    public static QueryFactory getFMSFormulaQueryFactory() {
        return fmsFormulaQueryFactory;
    }

    /**
     * Convert from virtual member id's to negative ints.
     */
    static int Mid2Int(MemberID m) {
        // Virtual children are shifted below zero: virtual 5 becomes -105 and virtual 0 becomes
        // -100, while a plain 5 stays 5.
        int val = m.intValue();
        return m.getIsVirtualChild() ? (-val - 100) : val;
    }

    /**
     * Convert from negative ints to MemberIDs 
     */
    static MemberID Int2Mid(int i) {
        // Reverses Mid2Int by sign alone: -105 gives MemberID(5) and 5 gives MemberID(5). The
        // round trip holds for Mid2Int results on non-negative IDs. An int between -99 and -1
        // decodes to a negative ID, for example -3 gives -97. The returned MemberID is built from
        // the int only, with no virtual flag passed.
        boolean isVirtual = (i < 0);
        return (isVirtual) ? new MemberID(-i - 100) : new MemberID(i);
    }

    /**
     * Execute on the base vcube.
     */
    public static MDVector execute(SecurityDTO securityContext, VCubeID vcubeId, 
     SingleDimAxis[] axes, QueryFactory factory, Locator locator, 
     QueryOptions options) throws ODCSException, VCubesBeanException, NotFoundException, QueryBeanException, SQLException {
        // The factory receives null for its parameter map; options must be non-null, since it is
        // read below.
        BaseQuery q = 
            factory.execute(securityContext, vcubeId, axes, null);
        // The solution vector is taken from the query before stats are added, so the stats land in
        // the same object that is returned.
        MDVector mdvector = q.getSolution();
        if(options.isStatsIncluded()) {
            // Stat values are appended to the returned vector itself, and only when the options
            // request them.
            mdvector.addStatValues(q.getBaseQueryStats().getValues());
        }
        
        return mdvector;
    }

    /**
     * Execute on the fact vcube with selectors for the base vcube.
     */
    public static FactQueryResults executeFactQuery(SecurityDTO securityContext,
                                                    VCubeID vcubeID, 
                                                    SingleDimAxis[] axes, 
                                                    int maxFacts, 
                                                    int objectTypeID, 
                                                    int objectID, 
                                                    SourceSystemID ssid, 
                                                    double minVal, 
                                                    double maxVal, 
                                                    Locator locator) throws ODCSException, VCubesBeanException, NotFoundException, QueryBeanException, SQLException {
        // Numeric arguments are boxed into Integer and Double for the map; ssid goes in as given,
        // and a HashMap also holds a null ssid.
        Map params = new HashMap();
        params.put("max-facts", 
                   new Integer(maxFacts));
        params.put("object-type-id", 
                   new Integer(objectTypeID));
        params.put("object-id", 
                   new Integer(objectID));
        params.put("ssid", ssid);
        // minVal and maxVal are passed through unchecked, so a min above max is left for the
        // factory to handle.
        params.put("min", new Double(minVal));
        params.put("max", new Double(maxVal));
        // Security context, vcube and axes go to the factory directly; everything else travels in
        // the map.
        BaseQuery query = 
            factQueryFactory.execute(securityContext, vcubeID, axes, 
                                     params);
        // The cast assumes this factory's user solution is FactQueryResults; any other type throws
        // ClassCastException here.
        FactQueryResults results = 
            (FactQueryResults)query.getUserSolution();
        // Returned as produced by the factory, with no copying or filtering here.
        return results;
    }

    /**
     * Execute on the fact vcube with selectors for the base vcube.
     */
    public static ElimFactQueryResults executeElimFactQuery(SecurityDTO securityContext,
                                                            VCubeID vcubeId, 
                                                            SingleDimAxis[] axes, 
                                                            MemberID[] creditAccounts, 
                                                            MemberID[] debitAccounts, 
                                                            Locator locator) throws ODCSException, VCubesBeanException, NotFoundException, 
                                                                                    QueryBeanException, SQLException {
        // Credit and debit account arrays go into the map as the same array objects the caller
        // passed, not copies.
        Map params = new HashMap();

        params.put("credit-accounts", creditAccounts);
        params.put("debit-accounts", debitAccounts);
        BaseQuery query = 
            elimFactQueryFactory.execute(securityContext, vcubeId, axes, 
                                         params);
        // Cast to ElimFactQueryResults, the result type expected from the elimination factory.
        ElimFactQueryResults results = 
            (ElimFactQueryResults)query.getUserSolution();
        return results;
    }

    /**
     * Execute on the fact vcube with selectors for the base vcube.
     */
    public static FactQueryResults executeNonLeafFactQuery(SecurityDTO securityContext,
                                                           VCubeID vcubeId, 
                                                           SingleDimAxis[] axes, 
                                                           int maxFacts, 
                                                           Locator locator) throws ODCSException, VCubesBeanException, NotFoundException, 
                                                                                   QueryBeanException, SQLException {
        // Only the fact limit is passed; the non-leaf query takes no object, source-system or
        // value-range filters.
        Map params = new HashMap();
        params.put("max-facts", 
                   new Integer(maxFacts));
        BaseQuery query = 
            nonLeafFactQueryFactory.execute(securityContext, vcubeId, axes, 
                                            params);
        FactQueryResults results = 
            (FactQueryResults)query.getUserSolution();
        return results;
    }

    /**
     * Gets the fact coverage information for the axes of the vcube.
     */
    public static SingleDimAxis[] executeFactCoverageQuery(SecurityDTO securityContext,
                                                           VCubeID vcubeID, 
                                                           SingleDimAxis[] axes, 
                                                           Locator locator) throws  ODCSException, 
                                                                                    VCubesBeanException, NotFoundException, 
                                                                                    QueryBeanException, SQLException {
        // Passes an empty map rather than null, unlike execute, so the factory receives a non-null
        // map.
        BaseQuery query = 
            factCoverageQueryFactory.execute(securityContext, vcubeID, axes, 
                                             new HashMap());
        // Cast to a SingleDimAxis array; a different type throws ClassCastException.
        return (SingleDimAxis[])query.getUserSolution();
    }

    /**
     * Execute intercompany transactions on the fact vcube with selectors for the base vcube.
     */
    public static FactQueryResults executeInterCompanyFactQuery(SecurityDTO securityContext,
                                                                VCubeID vcubeId, 
                                                                SingleDimAxis[] axes, 
                                                                int maxFacts, 
                                                                Locator locator) throws ODCSException, VCubesBeanException, NotFoundException, 
                                                                                        QueryBeanException, SQLException {
        // Same parameter shape as executeNonLeafFactQuery; the two differ only in which factory
        // runs the query.
        Map params = new HashMap();
        params.put("max-facts", 
                   new Integer(maxFacts));
        BaseQuery query = 
            interCompanyFactQueryFactory.execute(securityContext, vcubeId, 
                                                 axes, params);
        FactQueryResults results = 
            (FactQueryResults)query.getUserSolution();

        return results;
    }
}

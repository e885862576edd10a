/*
 * Serves read-only lookups of exchange rate groups, sets, rates and rate types, and computes
 * converted rates. Group and set finders load entity lists from factories, fetch per-entity extras
 * (localized descriptions, look-throughs, precedences, currencies, dimension types) and pass them
 * together to DTO mills. Rate-type finders turn the locator's as-of date into a dimension ID and
 * hand the lookup to the member finder EJB. Cube methods build a query runtime and reorder caller
 * tuples into the query cube's dimension order before asking the FM info for rates.
 * getExchangeRateConversions builds an in-memory QuickRate over one set and returns forward and
 * reversed rates for every member combination.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocalHome;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLS;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateSet;
import com.ralnoro.solutions.odcs.data.XRateSetNLS;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * <p>Provides functionality for retrieving exchange rates and related data.</p>
 */
public class ExchangeRateFinderBean extends AbstractStatelessSessionBean {
    private static final Logger logger =
        Logger.getLogger(ExchangeRateFinderBean.class);

    public ExchangeRateFinderBean() {
    }

    /**
     * Return all exchange rate group codes (aka mnemonics)
     * @param sec SecurityContext
     * @return String[]
     */
    public String[] getXRateGroupCodes(SecurityContext sec){
        ObjectUtil.touch(sec);
        ArrayList groupCodes =
            XRateGroupFactory.getInstance().getCodes();
        // The list from getCodes is copied into a String array of the same size, so its elements
        // must all be Strings or toArray throws ArrayStoreException.
        return (String[]) (String[]) groupCodes.toArray(new String[groupCodes.size()]);
    }

    /**
     * Retrieve the exchange rate groups corresponding to the exchange rate group IDs
     * provided.
     * @param ids an array of <code>ExchangeRateGroupID</code>
     * @param loc Locator
     * @return exchange rate groups
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] ids, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);
        List grps = xrateGroupFactory.find(Arrays.asList(ids));
        // Group descriptions use getRateGroupLocaleIds(loc), while set descriptions use
        // LocatorUtil.getLocaleIds(loc) directly.
        LocaleID[] localeIds = getRateGroupLocaleIds(loc);

        XRateGroupNLS[] groupDescs =  (XRateGroupNLS[])
            XRateGroupNLSFactory.getInstance().find(ids, localeIds);
        // The look-through, precedence and currency lookups each return one ArrayList per group,
        // and toDTOs takes these arrays together with grps and groupDescs to build each group's
        // DTO.
        ArrayList[] lookThrus = xrateGroupLookthruFactory.find(grps);
        ArrayList[] precs = xrateGroupPrecedenceFactory.find(grps);
        ArrayList[] srcCurrs = xrateGroupTgtCurrencyFactory.find(grps);

        return xrateGroupDTOMill.toDTOs(grps,groupDescs,lookThrus,precs,srcCurrs);
    }

    /**
     * Retrieve the exchange rate sets corresponding to the exchange rate set IDs
     * provided.
     * @param ids an array of <code>ExchangeRateSetID</code>
     * @param loc Locator
     * @return exchange rate sets
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] ids, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);
        List sets = xrateSetFactory.find(Arrays.asList(ids));
        return findExchangeRateSets(sets,loc);
    }

    private ExchangeRateSetDTO[] findExchangeRateSets(List sets,Locator loc){
        XRateSetNLS[] setDescs = null;
        int[][] dimTypeIds = null;
        // Descriptions and dimension types are fetched only when sets.contains(ObjectUtil.nonNull)
        // is true; otherwise both stay null and toDTOs receives null for them.
        if (sets.contains(ObjectUtil.nonNull)){
            setDescs = (XRateSetNLS[])
                    xrateSetNLSFactory.find(sets, LocatorUtil.getLocaleIds(loc));
            dimTypeIds = xrateSetDimTypeFactory.find(sets);
        }
        return xrateSetDTOMill.toDTOs(sets,setDescs,dimTypeIds);
    }

    public ExchangeRateSetDTO[] getExchangeRateSets(Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);
        ArrayList sets = xrateSetFactory.find();
        return findExchangeRateSets(sets,loc);
    }

    /**
     * Retrieve all exchange rates contained in the exchange rate set associated
     * with the exchange rate set ID provided.
     * @param xrateSetId The exchange rate set ID
     * @return exchange rates
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, SecurityContext sec){
        // A time of 0 means timing is off, so the clock is read and the debug line written only
        // when debug logging is enabled at entry.
        long time = 0;
        if (logger.isDebugEnabled()){
            time = System.currentTimeMillis();
        }
        ObjectUtil.touch(sec);

        ArrayList c = xrateFactory.find(xrateSetId);
        ExchangeRateDTO[] xrates = (ExchangeRateDTO[])xrateDTOMill.toDTOs(c);

        if (time != 0){
            logger.debug("getExchangeRates("+xrateSetId+") took "+(System.currentTimeMillis()-time)+"ms");
        }

        return xrates;
    }

    public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds, Locator loc, SecurityContext sec){
        // The locator's timestamp selects which dimension holds the rate types;
        // getDefaultIntDimensionId resolves it for that date.
        Timestamp asOfDate = LocatorUtil.getTimestamp(loc);
        Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asOfDate);

        MemberDTO[] mbrs = null;
        // The member finder is looked up through the local EJB reference on every call and not
        // cached in the bean.
        MemberFinderLocal memberFinder =  (MemberFinderLocal)
            getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal",
                              MemberFinderLocalHome.class);
        mbrs = memberFinder.findMembers(intDimId, mbrIds, loc,sec);

        return mbrs;
    }
    public MemberDTO[] findExchangeRateTypes(String[] mbrCodes, Locator loc, SecurityContext sec){
        Timestamp asOfDate = LocatorUtil.getTimestamp(loc);
        Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asOfDate);

        MemberDTO[] mbrs = null;
        MemberFinderLocal memberFinder =  (MemberFinderLocal)
            getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal",
                              MemberFinderLocalHome.class);
        mbrs = memberFinder.findMembersByCode(intDimId, mbrCodes, loc,sec);

        return mbrs;
    }

    public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);

        List sets = xrateSetFactory.findForced(codes);
        return findExchangeRateSets(sets,loc);
    }

    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);

    	// Unlike the ID-based overload, the descriptions here are found from the loaded group list
    	// rather than from the caller's IDs.
    	List grps = xrateGroupFactory.findForced(codes);
    	LocaleID[] localeIds = getRateGroupLocaleIds(loc);

    	XRateGroupNLS[] groupDescs =  (XRateGroupNLS[])
    	    XRateGroupNLSFactory.getInstance().find(grps, localeIds);
		ArrayList[] lookThrus = xrateGroupLookthruFactory.find(grps);
		ArrayList[] precs = xrateGroupPrecedenceFactory.find(grps);
		ArrayList[] srcCurrs = xrateGroupTgtCurrencyFactory.find(grps);

		return xrateGroupDTOMill.toDTOs(grps,groupDescs,lookThrus,precs,srcCurrs);
    }

    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);

      // The no-argument find loads every group, so the DTO array covers all groups known to the
      // factory.
      ArrayList grps = xrateGroupFactory.find();
      LocaleID[] localeIds = getRateGroupLocaleIds(loc);

      XRateGroupNLS[] groupDescs =  (XRateGroupNLS[])
          XRateGroupNLSFactory.getInstance().find(grps, localeIds);
      ArrayList[] lookThrus = xrateGroupLookthruFactory.find(grps);
      ArrayList[] precs = xrateGroupPrecedenceFactory.find(grps);
      ArrayList[] srcCurrs = xrateGroupTgtCurrencyFactory.find(grps);

      return xrateGroupDTOMill.toDTOs(grps,groupDescs,lookThrus,precs,srcCurrs);
    }

    public MemberDTO[] getExchangeRateTypes( Locator loc, SecurityContext sec ){
        Timestamp asOfDate = LocatorUtil.getTimestamp(loc);
        Integer intDimId = XRateTypeUtil.getDefaultIntDimensionId(asOfDate);

        MemberDTO[] mbrs = null;
        MemberFinderLocal memberFinder =  (MemberFinderLocal)
            getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal",
                              MemberFinderLocalHome.class);
        mbrs = memberFinder.getMembers( intDimId,loc,sec );

        return mbrs;
    }
    public double getExchangeRate(VCubeID vCubeId,
                                  MemberID[] tuple,
                                  MemberID toCurrencyMbrId,
                                  SecurityContext sec){
        ObjectUtil.touch(sec);

        QueryCubeWrapper qcw = QueryCubeFactory.getInstance()
            .find(vCubeId);

        // query runtime option flags
        final int mask = 179;

        // Each call builds a new query runtime; the FM info, fact info, rate cube and query cube
        // are all taken from that one runtime.
        QueryRuntime qr = qcw.newQueryRuntime(mask);
        CubeFMInfo fmInfo = qr.getFMInfo();
        CubeFactInfo factInfo = qr.getFactInfo();
        // Row 0 gives, for each cube position, an index into the caller's tuple; for example
        // mappings [2,0] and tuple [m0,m1,m2] give cubeTuple [m2, m0] as ints.
        short[]  cubeFactMappings = factInfo.getCubeDimTypeIdxs()[0];
        int[] cubeTuple = new int[cubeFactMappings.length];
        for (int i = 0; i < cubeTuple.length; i++) {
            cubeTuple[i] = tuple[cubeFactMappings[i]].intValue();
        }
        double value =
        fmInfo.getXRate(qr.getXRateCube(),qr.getQueryCube(),
                        cubeTuple,toCurrencyMbrId.getId());
        return value;
    }
    public double[] getExchangeRates(VCubeID vCubeId,
                                     int[][] tuples,
                                     int toCurrencyMbrId,
                                     SecurityContext sec){
        ObjectUtil.touch(sec);
        // An empty input returns at once, which also guards the tuples[0] access used to size
        // qcTuples.
        if (tuples.length == 0){
            return new double[0];
        }
        QueryCubeWrapper qcw = QueryCubeFactory.getInstance()
            .find(vCubeId);

        // query runtime option flags
        final int mask = 179;

        QueryRuntime qr = qcw.newQueryRuntime(mask);
        CubeFMInfo fmInfo = qr.getFMInfo();
        XRateCube xrates = qr.getXRateCube();
        QueryCube queryCube = qr.getQueryCube();

        ArrayList hierarchies = VCubeHierarchyFactory.getInstance()
                .find(vCubeId);
        short[] vcIndexMapping = new short[hierarchies.size()];
        // vcIndexMapping maps a query-cube position to a hierarchy position; with hierarchies
        // [A,B,C] at cube indexes A=2, B=0, C=1 it becomes [1,2,0].
        for (short i = 0; i < hierarchies.size(); i++) {
            VCubeHierarchy hierarchy = (VCubeHierarchy) hierarchies.get(i);
            short index = queryCube.getDimTypeIdx(hierarchy.getDimTypeId());
            vcIndexMapping[index] = i;
        }

        // Every row is sized from tuples[0], so all tuples must have the same length, and no
        // longer than vcIndexMapping.
        int[][] qcTuples = new int[tuples.length][tuples[0].length];
        for (int j = 0; j < tuples.length; j++) {
            int[] tuple = tuples[j];
            for (int i = 0; i < tuple.length; i++) {
                // Each tuple is in hierarchy order and is rearranged into cube order; with the
                // mapping [1,2,0], tuple [a,b,c] becomes [b,c,a].
                qcTuples[j][i] = tuple[vcIndexMapping[i]];
            }
        }

        double[] values = fmInfo.getXRates(xrates, queryCube, qcTuples, toCurrencyMbrId);
        return values;
    }

    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId,
                                   MemberID xrateTypeMbrId,
                                   MemberID timeMbrId,
                                   SecurityContext sec){
        ObjectUtil.touch(sec);
        ArrayList c = xrateFactory.find(xrateSetId,xrateTypeMbrId,timeMbrId);
        return (ExchangeRateDTO[])xrateDTOMill.toDTOs(c);
    }

    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId,
                                   MemberID xrateTypeMbrId,
                                   MemberID timeMbrId,
                                   MemberID toCurrencyMbrId,
                                   SecurityContext sec){
        ObjectUtil.touch(sec);
	    ArrayList c = xrateFactory.find( xrateSetId,xrateTypeMbrId,
	                                  timeMbrId,toCurrencyMbrId );
	    return (ExchangeRateDTO[])xrateDTOMill.toDTOs(c);
	}
    
	public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] rateTypeTimeScenarioCur, SecurityContext sec) {
        ObjectUtil.touch(sec);
        // The set row is needed for its base currency member below, so a missing set is rejected
        // with IllegalArgumentException before any rates are loaded.
        XRateSet xRateSet = (XRateSet)xrateSetFactory.find( setId );
        if( xRateSet == null ){
            throw new IllegalArgumentException("XRateSet "+setId+" doesn't exist");
        }
        int[] dimTypes = xrateSetDimTypeFactory.find(setId);

        ArrayList rates = xrateFactory.find(setId);
        // All rates of the one set are wrapped in a single-set group, so the QuickRate lookups see
        // only this set's stored rates and what it derives from them.
        QuickRateSet set = new QuickRateSet(dimTypes,rates);
        QuickRateGroup group = new QuickRateGroup(dimTypes,new QuickRateSet[]{set});
        // The base currency comes from the set, and missing rates yield the
        // MISSING_EXCHANGE_RATE_NAN value.
        QuickRate quickRate = new QuickRate(group,1,2,xRateSet.getBaseCurrencyMember(),true,NaNConstants.MISSING_EXCHANGE_RATE_NAN);
        // The combinations span the rows of rateTypeTimeScenarioCur, one row per tuple position,
        // so index receives one position per row.
        RowMajor rowMajor = new RowMajor(RowMajor.getCardinality(rateTypeTimeScenarioCur));
        int size = rowMajor.size();
        ExchangeRateDTO[] exchangeRates = new ExchangeRateDTO[size];
        ExchangeRateDTO[] reverseExchangeRates = new ExchangeRateDTO[size];
        // rateMap.get is later called with the int[] member tuple, so Rate.comparator must order
        // that array against the stored rates.
        TreeMap rateMap = new TreeMap(Rate.comparator);
        CollectionUtil.toMap(rateMap,rates);
        Rate rate;
        double exRate;
        int[] index = new int[rateTypeTimeScenarioCur.length];
        MemberIdFactory memberIdFactory = new MemberIdFactory();
        for (int i=0;i<size;i++){
            rowMajor.denormalize(i,index);
            // After blah, index holds member IDs rather than positions, which is the form
            // flatIndex, memberIdFactory.get and rateMap expect.
            blah(index,rateTypeTimeScenarioCur);
            int flatIndex = quickRate.flatIndex(index);
            exRate = quickRate.lookup(flatIndex);
            exchangeRates[i] = new ExchangeRateDTO(memberIdFactory.get(index),exRate);
            // Only rates that QuickRate reports as not derived carry the stored rate's index;
            // derived rates keep a DTO without setIndex.
            if (quickRate.isDerivedRate(flatIndex)==false){
                if ((rate=(Rate)rateMap.get(index))!=null){
                    exchangeRates[i].setIndex(rate.getIndex());
                }
            }
            // swap the two currency positions for the reverse rate
            int tmp = index[1];index[1] = index[2];index[2] = tmp;
            // After the swap of positions 1 and 2, the same flatIndex and lookup steps give the
            // reverse-direction rate for combination i.
            flatIndex = quickRate.flatIndex(index);
            exRate = quickRate.lookup(flatIndex);
            reverseExchangeRates[i] = new ExchangeRateDTO(memberIdFactory.get(index),exRate);
            if (quickRate.isDerivedRate(flatIndex)==false){
                if ((rate=(Rate)rateMap.get(index))!=null){
                    reverseExchangeRates[i].setIndex(rate.getIndex());
                }
            }
        }
        
        // Element 0 holds the forward rates and element 1 the reversed ones, both in the same
        // combination order i.
        ExchangeRateDTO[][] conversions = new ExchangeRateDTO[][]{exchangeRates,reverseExchangeRates};
        return conversions;
	}   
    
    /**
     * Replaces each position in index with the member ID found at that position.
     */
    private void blah(int[] index, MemberID[][] mbrIds){
        // Each index[i] is a position into row i; for example index [1,0] becomes [mbrIds[0][1],
        // mbrIds[1][0]] as ints.
        for( int i=0;i<index.length;i++ ){
            index[i] = mbrIds[i][index[i]].intValue();
        }
    }
}

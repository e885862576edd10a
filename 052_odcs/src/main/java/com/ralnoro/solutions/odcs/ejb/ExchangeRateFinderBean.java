/*
 * Serves exchange-rate lookups as a stateless session bean: groups, sets, individual rates, rate
 * types and computed conversions, each returned as DTO arrays. Group and set methods fetch base
 * rows from a factory, then fetch per-row localized text and related lists in parallel arrays, and
 * hand them all to a DTO mill that zips them together. Rate-type queries are delegated to a member
 * finder bean looked up by JNDI name. The conversion method builds an in-memory rate structure
 * from every rate in a set and evaluates it over every combination of requested members, in both
 * currency directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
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
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.data.XRateGroupNLS;
import com.ralnoro.solutions.odcs.data.XRateSet;
import com.ralnoro.solutions.odcs.data.XRateSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderLocalHome;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The factories and DTO mills used below are not declared here, so they are inherited; every
 * public method takes a SecurityDTO that is only passed to ObjectUtil.touch in the methods that
 * use it at all.
 */
public class ExchangeRateFinderBean extends AbstractStatelessSessionBean 
{
    private static final Logger logger = Logger.getLogger(ExchangeRateFinderBean.class);

    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] ids, Locator locator, SecurityDTO security)
    {
        ObjectUtil.touch(security);
        // The NLS lookup below is keyed by the requested ids and locale ids, while the lookthru,
        // precedence and target currency lookups are keyed by the loaded group list; the mill
        // pairs them by position.
        List xrateGroups = xrateGroupFactory.find(Arrays.asList(ids));
        LocaleID[] localeIds = LocatorUtil.getLocaleIds(locator);
        XRateGroupNLS[] xgrateGroupsNLS = (XRateGroupNLS[]) xrateGroupNLSFactory.find(ids, localeIds);

        // Each of these three calls returns one ArrayList per entry of xrateGroups, so the arrays
        // passed to the mill line up with the group list index by index.
        ArrayList[] xrateGroupLookthrus = xrateGroupLookthruFactory.find(xrateGroups);
        ArrayList[] xrateGroupPrecedences = xrateGroupPrecedenceFactory.find(xrateGroups);
        ArrayList[] xrateGroupTgtCurrencies = xrateGroupTgtCurrencyFactory.find(xrateGroups);

        ExchangeRateGroupDTO[] tempRates = (ExchangeRateGroupDTO[])xrateGroupDTOMill.toDTOs(
                xrateGroups, xgrateGroupsNLS, xrateGroupLookthrus, xrateGroupPrecedences, xrateGroupTgtCurrencies);

        return tempRates;
    }

    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] ids, Locator locator, SecurityDTO security)
    {
        ObjectUtil.touch(security);
        List xrateSets = xrateSetFactory.find(Arrays.asList(ids));

        return findExchangeRateSets(xrateSets, locator);
    }

    /**
     * Shared by all three set queries: NLS text and dimension types are loaded only when the list
     * contains ObjectUtil.nonNull, otherwise the mill receives null for both arrays and builds
     * DTOs from the bare set rows.
     */
    private ExchangeRateSetDTO[] findExchangeRateSets(List xrateSets, Locator locator) {
        XRateSetNLS[] xrateSetNLS = null;
        int[][] xrateSetDimTypes = null;

        if (xrateSets.contains(ObjectUtil.nonNull)) {
            xrateSetNLS = (XRateSetNLS[])xrateSetNLSFactory.find(xrateSets, LocatorUtil.getLocaleIds(locator));
            xrateSetDimTypes = xrateSetDimTypeFactory.find(xrateSets);
        }
        ExchangeRateSetDTO[] tempRates = (ExchangeRateSetDTO[])xrateSetDTOMill.toDTOs(xrateSets, xrateSetNLS, xrateSetDimTypes);
        return tempRates;
    }

    public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO security)
    {
        ObjectUtil.touch(security);

        List xrateSets = xrateSetFactory.find();

        return findExchangeRateSets(xrateSets, locator);
    }

    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, SecurityDTO security)
    {
        // Zero is the sentinel for timing disabled, so the elapsed time is logged only when debug
        // was enabled when the call began.
        long time = 0;
        if (logger.isDebugEnabled()) {
            time = System.currentTimeMillis();
        }

        ObjectUtil.touch(security);
        ArrayList tempRates = xrateFactory.find(xrateSetId);
        ExchangeRateDTO[] tempDTOs = (ExchangeRateDTO[])xrateDTOMill.toDTOs(tempRates);

        if (time != 0) {
            logger.debug("getExchangeRates(" + xrateSetId + ") took " + (System.currentTimeMillis() - time) + "ms");
        }

        return tempDTOs;
    }

    public MemberDTO[] findExchangeRateTypes(MemberID[] ids, Locator locator, SecurityDTO security) {
        // Rate types are members of a dimension whose id is derived from the locator's timestamp,
        // so the same ids can resolve differently for different timestamps.
        Integer xrateSetId = XRateTypeUtil.getDefaultIntDimensionId(LocatorUtil.getTimestamp(locator));
        return ((MemberFinderLocal) getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal", MemberFinderLocalHome.class))
                                .findMembers(xrateSetId, ids, locator, security);
    }

    public MemberDTO[] findExchangeRateTypes(String[] mbrCodeName, Locator locator, SecurityDTO security) {
        Integer xrateSetId = XRateTypeUtil.getDefaultIntDimensionId(LocatorUtil.getTimestamp(locator));
        return ((MemberFinderLocal) getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal", MemberFinderLocalHome.class))
                                .findMembers(xrateSetId, mbrCodeName, locator, security);
    }

    public ExchangeRateSetDTO[] findExchangeRateSets(String[] xrateSetCodeNames, Locator locator, SecurityDTO security) {
        ObjectUtil.touch(security);
        List xrateSets = xrateSetFactory.findByCode(Arrays.asList(xrateSetCodeNames));

        return findExchangeRateSets(xrateSets, locator);
    }

    /**
     * Same assembly as the id-based lookup, but groups are found by code and the NLS lookup is
     * keyed by the loaded groups instead of by ids.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] xrateGroupCodeNames, Locator locator, SecurityDTO security)
    {
        ObjectUtil.touch(security);
        List xrateGroups = xrateGroupFactory.findByCode(Arrays.asList(xrateGroupCodeNames));
        XRateGroupNLS[] xgrateGroupsNLS = (XRateGroupNLS[]) xrateGroupNLSFactory.find(xrateGroups, LocatorUtil.getLocaleIds(locator));

        ArrayList[] xrateGroupLookthrus = xrateGroupLookthruFactory.find(xrateGroups);
        ArrayList[] xrateGroupPrecedences = xrateGroupPrecedenceFactory.find(xrateGroups);
        ArrayList[] xrateGroupTgtCurrencies = xrateGroupTgtCurrencyFactory.find(xrateGroups);

        ExchangeRateGroupDTO[] tempRates = (ExchangeRateGroupDTO[])xrateGroupDTOMill.toDTOs(
                xrateGroups, xgrateGroupsNLS, xrateGroupLookthrus, xrateGroupPrecedences, xrateGroupTgtCurrencies);

        return tempRates;
    }

    /**
     * Loads every group with no filter and assembles them exactly as the code-based lookup does.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO security)
    {
        ObjectUtil.touch(security);
        ArrayList xrateGroups = xrateGroupFactory.find();
        XRateGroupNLS[] xgrateGroupsNLS = (XRateGroupNLS[]) xrateGroupNLSFactory.find(xrateGroups, LocatorUtil.getLocaleIds(locator));

        ArrayList[] xrateGroupLookthrus = xrateGroupLookthruFactory.find(xrateGroups);
        ArrayList[] xrateGroupPrecedences = xrateGroupPrecedenceFactory.find(xrateGroups);
        ArrayList[] xrateGroupTgtCurrencies = xrateGroupTgtCurrencyFactory.find(xrateGroups);

        ExchangeRateGroupDTO[] tempRates = (ExchangeRateGroupDTO[])xrateGroupDTOMill.toDTOs(
                xrateGroups, xgrateGroupsNLS, xrateGroupLookthrus, xrateGroupPrecedences, xrateGroupTgtCurrencies);

        return tempRates;
    }

    public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO security) {
        Integer xrateSetId = XRateTypeUtil.getDefaultIntDimensionId(LocatorUtil.getTimestamp(locator));
        return ((MemberFinderLocal) getEJBLocalObject("java:comp/env/ejb/MemberFinderLocal", MemberFinderLocalHome.class))
                                .getMembers(xrateSetId, locator, security);
    }

    public double getExchangeRate(
        VCubeID            vcubeId, 
        MemberID[]         dimIds, 
        MemberID           baseCurrencyId,
        SecurityDTO        security
    )
    {
        ObjectUtil.touch(security);

        // The rate is computed by the cube's query runtime rather than read from stored rows, so
        // it reflects whatever the cube's rate cube holds for the given members.
        QueryRuntime queryRuntime = QueryCubeFactory.getInstance().find(vcubeId).newQueryRuntime(48);

        // dimIds become the target member ids and the base currency id is the source; getXRate
        // receives both together with the runtime's rate cube.
        int[] targetMbrs = BaseEntityID.toIntArray(dimIds);
        int sourceMbr = baseCurrencyId.getId();

        double xrate = queryRuntime.getFMInfo().getXRate(queryRuntime.getXRateCube(), targetMbrs, sourceMbr);

        return xrate;
    }
    public ExchangeRateDTO[] getExchangeRates(
        ExchangeRateSetID    id, 
        MemberID             fromCurcyId,
        MemberID             toCurcyId,
        SecurityDTO          security
    )
    {
        ObjectUtil.touch(security);

        // Filters the set's rates by both currencies; the overload below also filters by rate
        // type.
        ArrayList tempRates = xrateFactory.find(id, fromCurcyId, toCurcyId);
        ExchangeRateDTO[] tempDTOs = (ExchangeRateDTO[])xrateDTOMill.toDTOs(tempRates);

        return tempDTOs;
    }

    public ExchangeRateDTO[] getExchangeRates(
        ExchangeRateSetID    id, 
        MemberID             fromCurcyId,
        MemberID             toCurcyId,
        MemberID             rateId,
        SecurityDTO          security
    )
    {
        ObjectUtil.touch(security);

        ArrayList tempRates = xrateFactory.find(id, fromCurcyId, toCurcyId, rateId);

        return (ExchangeRateDTO[])xrateDTOMill.toDTOs(tempRates);
    }

    // replaces each per-dimension position in the cursor with the member id found there
    private void blah(int[] cursor, MemberID[][] members) {
        for (int d=0; d<cursor.length; d++) {
            cursor[d] = members[d][cursor[d]].intValue();
        }
    }

    /**
     * Returns two parallel arrays of equal length: entry m of the first holds the rate for the
     * m-th member combination, entry m of the second holds the rate with the members at positions
     * 1 and 2 exchanged.
     */
    public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID id, MemberID[][] members, SecurityDTO security) {
        ObjectUtil.touch(security);

        XRateSet xrateSet = (XRateSet)xrateSetFactory.find(id);
        // An unknown set id is rejected here so the rate structure below is never built from an
        // empty dimension-type array.
        if (xrateSet == null) {
            throw new IllegalArgumentException("XRateSet " + id + " doesn't exist");
        }

        int[] dimTypes = xrateSetDimTypeFactory.find(id);
        ArrayList rates = xrateFactory.find(id);

        // The set is wrapped alone in a group so that QuickRate can evaluate it, including rates
        // it reports as derived rather than stored.
        QuickRateSet qrateSet = new QuickRateSet(dimTypes, rates);
        QuickRateGroup qrateGroup = new QuickRateGroup(dimTypes, new QuickRateSet[] {qrateSet});


        // create a rate
        QuickRate rate = new QuickRate(qrateGroup, 1, 2, xrateSet.getBaseCurrencyMember(), true, NaNConstants.MISSING_EXCHANGE_RATE_NAN);

        // row-major walk over every combination of the requested members
        int[] dims = RowMajor.getCardinality(members);
        RowMajor rowMajor = new RowMajor(dims);
        // Size is the product of the member counts per dimension; for example 2, 3 and 3 members
        // give 18 combinations and 18 entries in each result array.
        int size = rowMajor.size();

        ExchangeRateDTO[] array1 = new ExchangeRateDTO[size];
        ExchangeRateDTO[] array2 = new ExchangeRateDTO[size];

        // convert mixed array so we can do key lookup
        TreeMap map = new TreeMap(Rate.comparator);
        // The map holds the stored Rate rows ordered by Rate.comparator, and is later queried
        // directly with int member-id arrays.
        CollectionUtil.toMap(map, rates);

        int[] indicies = new int[members.length];
        MemberIdFactory memberIdFactory = new MemberIdFactory();
        for (int m=0; m<size; m++) {
            // denormalize rewrites every slot of indicies on each pass, so the in-place id mapping
            // and the swap below never leak into the next combination.
            rowMajor.denormalize(m, indicies);

            blah(indicies, members);

            int xflatIndex = rate.flatIndex(indicies);
            double xrate = rate.lookup(xflatIndex);

            array1[m] = new ExchangeRateDTO(memberIdFactory.get(indicies), xrate);
            // Only rates that are not derived can have a stored row, so only they get the stored
            // row's index; a null lookup leaves the index unset.
            if (!rate.isDerivedRate(xflatIndex)) {
                Rate tmp = (Rate)map.get(indicies);
                if (tmp != null) array1[m].setIndex(tmp.getIndex());
            }

            // swap the two currencies to get the inverse conversion
            int quoteCurrency = indicies[1];
            indicies[1] = indicies[2];
            indicies[2] = quoteCurrency;

            xflatIndex = rate.flatIndex(indicies);
            xrate = rate.lookup(xflatIndex);

            // The DTO key is built from the swapped ids, so array2[m] is keyed by the reversed
            // currency pair rather than the requested one.
            array2[m] = new ExchangeRateDTO(memberIdFactory.get(indicies), xrate);
            if (!rate.isDerivedRate(xflatIndex)) {
                Rate tmp = (Rate)map.get(indicies);
                if (tmp != null) array2[m].setIndex(tmp.getIndex());
            }
        }
        return new ExchangeRateDTO[][] {array1, array2};
    }
}

package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * In-VM exchange-rate lookups; arrays passed in are shared with the bean, and no RemoteException
 * is declared.
 */
public interface ExchangeRateFinderLocal extends EJBLocalObject {

    /**
     * Returns the codes for the exchange rate ExchangeRateGroups in the system.
     * @return list of group codes.
     */
    public String[] getXRateGroupCodes(SecurityDTO sec);

    /**
     * Find ExchangeRateGroups.
     * @return list of exchange rate groups.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIds, Locator locator, SecurityDTO sec);

    /**
     * Find ExchangeRateSets.
     * @return list of exchange rate sets.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] setIds, Locator locator, SecurityDTO sec);

    /**
     * Returns the exchange rate sets in the system.
     * @return list of exchange rate sets.
     */
    public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO sec);

    /**
     * Returns the exchange rates of a given exchange rate set.
     * @return ExchangeRateDTO array with the qualifying exchange rates.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, SecurityDTO sec);

    /**
     * Returns exchange rate types by their IDs.
     * @return list of rate types.
     */
    public MemberDTO[] findExchangeRateTypes(MemberID[] ids, Locator locator, SecurityDTO sec);

    /**
     * Finds exchange rate types by their code.
     * @return list of rate types.
     */
    public MemberDTO[] findExchangeRateTypes(String[] codes, Locator locator, SecurityDTO sec);

    /**
     * Returns exchange rate sets by their code.
     * @return list of exchange rate sets.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator locator, SecurityDTO sec);

    /**
     * Find ExchangeRateGroups by their code.
     * @return list of exchange rate groups.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator locator, SecurityDTO sec);

    /**
     * Find ExchangeRateGroups.
     * @return list of exchange rate groups.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO sec);

    /**
     * Returns all different exchange rate types.
     * @return list of exchange rate types.
     */
    public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO sec);

    /**
     * Returns a single rate as a primitive double, read at the given VCube coordinates for the
     * given value type.
     */
    public double getExchangeRate(VCubeID vcubeID, MemberID[] coordinates, MemberID xrateValueTypeID, SecurityDTO sec);

    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID valueTypeID, MemberID yearID, SecurityDTO sec);

    /**
     * Same as the previous overload but narrowed further by period.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID valueTypeID, MemberID yearID, MemberID periodID, SecurityDTO sec);

    /**
     * Each row of currencies yields one row of the returned two-dimensional array.
     */
    public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] currencies, SecurityDTO sec);
}

/*
 * Declares lookup operations over exchange-rate groups, rate sets, individual rates and rate
 * types; every method returns a value (DTOs, DTO arrays, code strings or a double) and none is
 * void. A lookup addresses its targets in one of three ways: by typed ID, by name string, or by a
 * Locator alone. Single-ID methods return one DTO and ID-array methods return DTO arrays, so
 * several lookups can be sent in one call. Rates themselves are always reached through an
 * ExchangeRateSetID or a cube ID, combined with currency member IDs.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

public interface ExchangeRateFinderInterfaceRemote
{
    /**
     * Key string carried by the interface; fields of an interface are implicitly public, static
     * and final, so every caller and implementation sees this one value.
     */
    public static final String SPRING_SERVICE_KEY =
        "odcs.exchangeRateFinderHttpService";

    String[] getXRateGroupCodes();
    ExchangeRateGroupDTO getExchangeRateGroup(
        ExchangeRateGroupID exchangeRateGroupID,
        Locator locator);

    /**
     * The get and find methods for groups and sets share the same parameter list (ID array plus
     * Locator) and differ only in name; find also has overloads by name strings or Locator alone.
     */
    ExchangeRateGroupDTO[] getExchangeRateGroups(
        ExchangeRateGroupID[] exchangeRateGroupIDs, Locator locator);
    
    ExchangeRateGroupDTO[] findExchangeRateGroups(
        ExchangeRateGroupID[] exchangeRateGroupIDs,Locator locator);
    
     ExchangeRateSetDTO[] findExchangeRateSets(
        ExchangeRateSetID[] exchangeRateSetIDs,Locator locator);
    
    ExchangeRateSetDTO getExchangeRateSet(
        ExchangeRateSetID exchangeRateSetID,
        Locator locator);

    ExchangeRateSetDTO[] getExchangeRateSets(
        ExchangeRateSetID[] exchangeRateSetIDs,
        Locator locator);

    /**
     * Locator-only overload: takes no IDs, so the Locator alone decides which sets come back.
     */
    ExchangeRateSetDTO[] getExchangeRateSets(Locator locator);

    ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID exchangeRateSetID);

    MemberDTO[] findExchangeRateTypes(
        MemberID[] exchangeRateTypeIDs,
        Locator locator);

    MemberDTO[] findExchangeRateTypes(
		String[] names,
		Locator locator);
    
    ExchangeRateSetDTO[] findExchangeRateSets(
        String[] names,
        Locator locator);
    
    ExchangeRateGroupDTO[] findExchangeRateGroups(
        String[] names,
        Locator locator);

    ExchangeRateGroupDTO[] findExchangeRateGroups(
        Locator locator);

    MemberDTO[] getExchangeRateTypes(Locator locator);

	/**
	 * Returns a primitive double, so the signature has no null to signal a missing rate; it takes
	 * a cube ID, a slicer of member IDs and a target currency, but no source currency or set ID.
	 */
	double getExchangeRate(
		VCubeID cubeID,
		MemberID[] slicer,
		MemberID targetCurrencyID);

    ExchangeRateDTO[] getExchangeRates(
        ExchangeRateSetID exchangeRateSetID,
        MemberID sourceCurrencyID,
        MemberID targetCurrencyID);

    /**
     * Adds a rate-type member ID to the source and target currency IDs of the three-argument
     * overload above.
     */
    ExchangeRateDTO[] getExchangeRates(
        ExchangeRateSetID exchangeRateSetID,
        MemberID sourceCurrencyID,
        MemberID targetCurrencyID,
        MemberID exchangeRateTypeID);

	/**
	 * Takes a two-dimensional array of currency member IDs and returns a two-dimensional array of
	 * rate DTOs, both scoped to one rate set.
	 */
	ExchangeRateDTO[][] getExchangeRateConversions(
		ExchangeRateSetID exchangeRateSetID,
		MemberID[][] currencyPairIDs);
}

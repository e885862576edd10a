/*
 * Declares the write operations for exchange-rate data: creating, importing, updating, setting,
 * copying and deleting rates, rate sets, rate groups and rate types. Each method takes an options
 * object whose type matches its verb (CreateOptions, UpdateOptions, DeleteOptions or CopyOptions),
 * with setExchangeRates as the one method that takes none. Operations on individual rates take an
 * ExchangeRateSetID, while set and group creation pass their rates as a two-dimensional
 * ExchangeRateDTO array alongside the set DTOs.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public interface ExchangeRateManagerInterfaceRemote
{
    /**
     * Key string for this interface, implicitly public, static and final as every interface field
     * is.
     */
    public static final String SPRING_SERVICE_KEY =
        "odcs.exchangeRateManagerHttpService";


	/**
	 * Takes a relative filename instead of rate DTOs, so the rates come from a file whose base
	 * location the signature leaves to the implementation.
	 */
	void importExchangeRates(
		ExchangeRateSetID changeRateSetID,
		String relativeFilename,
		CreateOptions options);
	/**
	 * Same parameter shape as the import method but with DeleteOptions; the String filename is
	 * what selects this overload among the four deleteExchangeRates forms.
	 */
	void deleteExchangeRates(
		ExchangeRateSetID exchangeRateSetID,
		String relativeFilename,
		DeleteOptions options);
	
	/**
	 * Returns an array of DTOs for the created rates rather than void.
	 */
	ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID exchangeRateSetID,
											ExchangeRateDTO []exchangeRateDTOs,
											CreateOptions options);
	ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO []exchangeRateSetDTOs,
												ExchangeRateDTO [][]exchangeRateDTOs,
												CreateOptions options);
	ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] exchangeRateGroups,
													CreateOptions options);
	/**
	 * Single-group create that also takes the group's set DTOs and a two-dimensional rate array,
	 * and returns one group DTO.
	 */
	ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO exchangeRateGroup,
												ExchangeRateSetDTO [] exchangeRateSets,
												ExchangeRateDTO [][]exchangeRateDTOs,
												CreateOptions options);
    /**
     * Rate types are passed as plain MemberDTO and MemberID values, the same types used for
     * currency members elsewhere in this interface.
     */
    MemberDTO[] createExchangeRateTypes(MemberDTO[] memberDTOs,
                                        CreateOptions options);
    MemberDTO[] updateExchangeRateTypes(MemberDTO[] memberDTOs,
                                        UpdateOptions options);
    
    void deleteExchangeRateTypes(MemberID[] memberIDs,
                                 DeleteOptions options);

	/**
	 * Copies between two sets named by ID and returns nothing, unlike copyExchangeRateGroup, which
	 * returns a group DTO.
	 */
	void copyExchangeRates(
		ExchangeRateSetID fromExchangeRateSetID,
		ExchangeRateSetID toExchangeRateSetID,
		CopyOptions options);


	/**
	 * Takes both the source group ID and a group DTO, and returns a group DTO.
	 */
	ExchangeRateGroupDTO copyExchangeRateGroup(
		ExchangeRateGroupID exchangeRateGroupID,
		ExchangeRateGroupDTO exchangeRateGroupDTO,
		CopyOptions options);
	
    
    
    void updateExchangeRates(ExchangeRateSetID exchangeRateSetID,
							ExchangeRateDTO[] exchangeRateDTOs,
							UpdateOptions options);

    /**
     * The only mutator in this interface with no options parameter.
     */
    void setExchangeRates(ExchangeRateSetID exchangeRateSetID, 
							ExchangeRateDTO[] exchangeRateDTOs);

    ExchangeRateSetDTO[] updateExchangeRateSets(
        ExchangeRateSetDTO[] exchangeRateSetDTOs,
        UpdateOptions options);

    ExchangeRateGroupDTO[] updateExchangeRateGroups(
        ExchangeRateGroupDTO[] exchangeRateGroupDTOs,
        UpdateOptions options);

	/**
	 * deleteExchangeRates overloads are picked by argument types: a String filename, a DTO array,
	 * a source and target currency pair, or that pair plus an array of rate-type IDs.
	 */
	void deleteExchangeRates(
		ExchangeRateSetID exchangeRateSetID, 
		ExchangeRateDTO[] exchangeRates, 
		DeleteOptions options);
    
    void deleteExchangeRates(
		ExchangeRateSetID exchangeRateSetID,
		MemberID sourceCurrencyID,
		MemberID targetCurrencyID,
		DeleteOptions options);

	void deleteExchangeRates(
		ExchangeRateSetID exchangeRateSetID,
		MemberID sourceCurrencyID,
		MemberID targetCurrencyID,
		MemberID[] exchangeRateTypeIDs,
		DeleteOptions options);
    
    /**
     * Sets are deleted only through the array form, while groups have both single-ID and array
     * forms below.
     */
    void deleteExchangeRateSets(
		ExchangeRateSetID[] exchangeRateSetIDs,
		DeleteOptions options);

    void deleteExchangeRateGroup(ExchangeRateGroupID exchangeRateGroupID,
                                DeleteOptions options);

    void deleteExchangeRateGroups(
        ExchangeRateGroupID[] exchangeRateGroupIDs,
        DeleteOptions options);
}

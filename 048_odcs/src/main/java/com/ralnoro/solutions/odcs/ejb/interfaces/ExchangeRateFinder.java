/*
 * Remote lookups over exchange rate groups, sets, rates and rate types, each taking a SecurityDTO
 * and declaring RemoteException. Groups, sets and types can be found by an id array or a name
 * array, or listed whole, with a Locator passed alongside. Rates are fetched per ExchangeRateSetID
 * and can be narrowed by from and to MemberIDs and a rate type. Rate types come back as MemberDTO
 * rather than a dedicated DTO.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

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

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ExchangeRateFinder extends EJBObject 
{
	/**
	 * This overload and the String[] one differ only in the array type, so passing a literal null
	 * needs a cast to pick one.
	 */
	public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID idArray[], Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID idArray[], Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID id, SecurityDTO security) throws RemoteException;
	/**
	 * The MemberID[] and String[] overloads clash on a literal null the same way, so a cast is
	 * needed there.
	 */
	public MemberDTO[] findExchangeRateTypes(MemberID memberIDs[], Locator locator, SecurityDTO security) throws RemoteException;
	public MemberDTO[] findExchangeRateTypes(String names[], Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateSetDTO[] findExchangeRateSets(String names[], Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateGroupDTO[] findExchangeRateGroups(String names[], Locator locator, SecurityDTO security) throws RemoteException;
	public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO secyrity) throws RemoteException; // get all Exchange Rate Groups
	public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO security) throws RemoteException;
	
	
	/**
	 * Returns a single primitive double rather than a DTO; measureID is a MemberID array, while
	 * the rate type is a single MemberID.
	 */
	public double getExchangeRate(VCubeID vcube,MemberID[] measureID,MemberID exchangeRateTypeID, SecurityDTO security ) throws RemoteException;
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID id, MemberID fromID, MemberID toID, SecurityDTO security ) throws RemoteException;
	/**
	 * Adds rateTypeID to the from and to narrowing of the four-argument overload above.
	 */
	public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID id, MemberID fromID, MemberID toID, MemberID rateTypeID, SecurityDTO security ) throws RemoteException;
	/**
	 * Both fromList and the result are two-dimensional arrays, all resolved against one
	 * ExchangeRateSetID.
	 */
	public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID id, MemberID[][] fromList, SecurityDTO security) throws RemoteException;


}

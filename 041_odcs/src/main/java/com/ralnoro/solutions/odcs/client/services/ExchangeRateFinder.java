/*
 * Remote lookups of exchange-rate data over Java RMI: groups, sets, rates within a set, rate types
 * as MemberDTOs, and a single rate value for a cube. Lookups by ID and by code are separate
 * overloads, and several calls take a Locator. Every call takes the caller's SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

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

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ExchangeRateFinder extends Remote
{
   /**
    * Returns bare codes as strings, which match the String array taken by the code-based
    * findExchangeRateGroups overload.
    */
   public String[] getXRateGroupCodes(SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] setIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setID, SecurityDTO securityDTO) throws RemoteException;
   /**
    * These two findExchangeRateTypes overloads differ only in the type of the first array. A null
    * literal there, as in findExchangeRateTypes(null, locator, sec), will not compile until it is
    * cast to MemberID[] or String[]. The same holds for the set and group finders.
    */
   public MemberDTO[] findExchangeRateTypes(MemberID[] typeIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public MemberDTO[] findExchangeRateTypes(String[] codes, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Returns a primitive double for one rate type and a list of member IDs, so the result can
    * never be null.
    */
   public double getExchangeRate(VCubeID vCubeID, MemberID[] memberIDs, MemberID rateTypeID, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setID, MemberID sourceMemberID, MemberID targetMemberID, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setID, MemberID sourceMemberID, MemberID targetMemberID, MemberID rateTypeID, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Batches several conversions into one remote call, taking and returning two-dimensional
    * arrays.
    */
   public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setID, MemberID[][] conversions, SecurityDTO securityDTO) throws RemoteException;
}

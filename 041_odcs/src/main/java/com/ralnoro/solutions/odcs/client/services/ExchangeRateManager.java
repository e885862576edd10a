/*
 * Remote calls over Java RMI that change exchange-rate data: importing, creating, copying,
 * updating, setting and deleting rates, sets, groups and rate types. Every call except
 * setExchangeRates takes an options object of the matching kind. Every call takes the caller's
 * SecurityDTO last, and a RemoteException leaves it unknown whether the change took place.
 */
package com.ralnoro.solutions.odcs.client.services;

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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ExchangeRateManager extends Remote
{
   /**
    * Import takes its source as a String and is governed by CreateOptions, the same options type
    * used by the create calls.
    */
   public void importExchangeRates(ExchangeRateSetID setID, String source, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * The three deleteExchangeRates overloads select rates by a String filter, by explicit DTOs, or
    * by a source and target member pair. The first two have the same arity, so a null second
    * argument must be cast to String or ExchangeRateDTO[] to compile.
    */
   public void deleteExchangeRates(ExchangeRateSetID setID, String filter, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRates, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Creates sets and their rates together in one remote call, with the rates passed as a
    * two-dimensional array beside the array of sets.
    */
   public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSets, ExchangeRateDTO[][] exchangeRates, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] exchangeRateGroups, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Creates a single group together with its sets and their rates in one call, and returns one
    * group DTO rather than an array.
    */
   public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO exchangeRateGroup, ExchangeRateSetDTO[] exchangeRateSets, ExchangeRateDTO[][] exchangeRates, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public MemberDTO[] createExchangeRateTypes(MemberDTO[] exchangeRateTypes, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public MemberDTO[] updateExchangeRateTypes(MemberDTO[] exchangeRateTypes, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteExchangeRateTypes(MemberID[] exchangeRateTypeIDs, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Copies rates between two sets named by ID and returns void, whereas copyExchangeRateGroup
    * returns an ExchangeRateGroupDTO.
    */
   public void copyExchangeRates(ExchangeRateSetID sourceSetID, ExchangeRateSetID targetSetID, CopyOptions copyOptions, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID groupID, ExchangeRateGroupDTO copy, CopyOptions copyOptions, SecurityDTO securityDTO) throws RemoteException;
   public void updateExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRates, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Unlike updateExchangeRates above, this takes no UpdateOptions, so the caller has no per-call
    * options to pass.
    */
   public void setExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRates, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSets, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] exchangeRateGroups, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRates, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteExchangeRates(ExchangeRateSetID setID, MemberID sourceMemberID, MemberID targetMemberID, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteExchangeRateSets(ExchangeRateSetID[] setIDs, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteExchangeRateGroups(ExchangeRateGroupID[] groupIDs, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
}

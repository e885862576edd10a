/*
 * Declares the complete method set of an exchange-rate session bean. Business operations create,
 * copy, update, set, import and delete exchange-rate groups, sets, types and individual rates. The
 * standard EJB session lifecycle callbacks sit alongside them. Every business method takes a
 * SecurityDTO as its last argument. Every business method except setExchangeRates also takes an
 * options object (copy, create, update or delete). Business methods declare no checked exceptions;
 * only the lifecycle callbacks do.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Because it extends WLEnterpriseBean, an implementing bean must satisfy that type as well as
 * every business and lifecycle method listed here. Any method added to this interface has to be
 * implemented by the bean class before it compiles.
 */
public interface ExchangeRateManager_445ea8_Intf
   extends WLEnterpriseBean
{
   /**
    * Copies an existing group, found by exchangeRateGroupID, under a new code and name. localeID
    * travels with the new name, and the result comes back as a group DTO rather than as an ID.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO copyExchangeRateGroup (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID exchangeRateGroupID, String newGroupCode, String newGroupName, com.ralnoro.solutions.odcs.client.model.LocaleID localeID, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Copies rates from one set to another, both addressed by ID. It returns nothing, so a caller
    * that needs the copied rates must read them back separately.
    */
   public void copyExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID fromExchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID toExchangeRateSetID, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Creates a group together with its sets and their rate values in a single call. The sets come
    * as a one-dimensional array, while the rate values come as a two-dimensional array, so rates
    * are nested rather than flattened.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO createExchangeRateGroup (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO exchangeRateGroupDTO, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] exchangeRates, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] exchangeRateValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Batch form that takes only group DTOs, with no sets or rate values.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] createExchangeRateGroups (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] exchangeRateGroupDTOs, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Creates several sets at once, with rate values shaped as in createExchangeRateGroup, but
    * without creating a group.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] createExchangeRateSets (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] newExchangeRateSets, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] exchangeRateValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Exchange-rate types are passed and returned as generic MemberDTOs, not as a dedicated type
    * DTO.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createExchangeRateTypes (com.ralnoro.solutions.odcs.client.model.MemberDTO[] m, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Adds rates to one existing set and returns a rate array.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] createExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Group, set and type deletions each take an array of IDs, so a single call can remove several
    * items.
    */
   public void deleteExchangeRateGroups (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] exchangeRateGroupIDs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public void deleteExchangeRateSets (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] exchangeRateSetIDs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public void deleteExchangeRateTypes (com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * This is the first of three overloads that select the rates to delete from one set. This one
    * matches explicit rate DTOs, the next matches a single currency code string, and the third
    * matches a from/to currency pair given as MemberIDs.
    */
   public void deleteExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public void deleteExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, String currencyCode, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public void deleteExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID fromCurrencyID, com.ralnoro.solutions.odcs.client.model.MemberID toCurrencyID, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * The lifecycle callbacks are invoked by the container rather than by clients. Unlike the
    * business methods, they declare checked exceptions.
    */
   public void ejbActivate () throws EJBException, RemoteException;
   public void ejbCreate () throws CreateException;
   public void ejbPassivate () throws EJBException, RemoteException;
   public void ejbRemove () throws EJBException, RemoteException;
   /**
    * Takes its input as a single String rather than as DTOs, and writes the result into the given
    * set.
    */
   public void importExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, String angleDelimitedSourceFile, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * This is the only business method here with no options argument.
    */
   public void setExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   /**
    * Supplies the session context that the container hands to the bean.
    */
   public void setSessionContext (javax.ejb.SessionContext ctx) throws EJBException, RemoteException;
   /**
    * Each update method takes changed DTOs plus UpdateOptions. The group, set and type updates
    * return arrays, while updateExchangeRates returns nothing.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] updateExchangeRateGroups (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] changedExchangeRateGroups, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] updateExchangeRateSets (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] changedExchangeRateSets, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateExchangeRateTypes (com.ralnoro.solutions.odcs.client.model.MemberDTO[] changedExchangeRateTypes, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
   public void updateExchangeRates (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO callerDto);
}

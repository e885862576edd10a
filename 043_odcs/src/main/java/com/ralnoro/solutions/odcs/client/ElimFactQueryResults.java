/*
 * Collects the parts of an elimination fact query: credit and debit vectors, org and trader int
 * maps, a currency conversion wrapper, an exchange rate type and missing exchange rates. Fields
 * are set one at a time through setters. addMissingRate needs the currency wrapper and the rate
 * type set first, because it reads both to build each MissingXRateDTO.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.metadata.ExchangeRateTypeHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.fms.CurrencyConversionWrapper;
import com.ralnoro.solutions.odcs.util.StaticIntIntMap;

import java.util.Collection;
import java.util.HashSet;

/**
 * This class carries a collection of informations related to the query
 * for elimination result.
 */
public class ElimFactQueryResults {
   
   private MDVector credits;
   private MDVector debits;
   private StaticIntIntMap orgMap;
   private StaticIntIntMap traderMap;
   private CurrencyConversionWrapper currencyWrapper;
   private Collection missingXRates;
   /**
    * Int form of the exchange rate type; it is turned into an ID only when a missing rate is
    * recorded.
    */
   private int xRateType;
   
   public MDVector getCredits() {
      return credits;
   }

   public void setCredits(MDVector credits) {
      this.credits = credits;
   }

   public MDVector getDebits() {
      return debits;
   }

   public void setDebits(MDVector debits) {
      this.debits = debits;
   }

   public StaticIntIntMap getOrgMap() {
      return orgMap;
   }

   public void setOrgMap(StaticIntIntMap orgMap) {
      this.orgMap = orgMap;
   }

   public StaticIntIntMap getTraderMap() {
      return traderMap;
   }

   public void setTraderMap(StaticIntIntMap traderMap) {
      this.traderMap = traderMap;
   }

   public CurrencyConversionWrapper getCurrencyWrapper() {      
      return currencyWrapper;
   }

   public void setCurrencyWrapper(CurrencyConversionWrapper currencyWrapper) {
      this.currencyWrapper = currencyWrapper;
   }

   public int getXRateType() {
      return xRateType;
   }

   public void setXRateType(int xRateType) {
      this.xRateType = xRateType;
   }


   /**
    * Creates the HashSet on first use, so callers never get null and may add to the returned set
    * directly; entries are de-duplicated by MissingXRateDTO's equals and hashCode.
    */
   public Collection getMissingXRates() {
      if (missingXRates == null)
         missingXRates = new HashSet();
      return missingXRates;
   }

   /**
    * Converts the int keys from and to into member IDs. The time member is taken from the currency
    * wrapper, so calling this before setCurrencyWrapper throws NullPointerException.
    */
   public void addMissingRate(int from, int to) {      
      MissingXRateDTO mdto= new MissingXRateDTO();
      mdto.setFromMemberID(MemberHelper.getMemberID(from));
      mdto.setToMemberID(MemberHelper.getMemberID(to));
      mdto.setTimeMemberID(MemberHelper.getMemberID(currencyWrapper.getTimeMember()));
      mdto.setExchangeRateTypeID(ExchangeRateTypeHelper.getExchangeRateTypeID(xRateType));
      getMissingXRates().add(mdto);
   }

}

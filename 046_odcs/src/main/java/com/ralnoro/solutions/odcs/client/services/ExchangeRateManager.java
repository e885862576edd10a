/*
 * Declares remote create, update, copy and delete calls for exchange rates, rate sets, rate groups
 * and rate types, plus calls that import or delete rates named in a file. Each change call carries
 * an options object matching its kind, CreateOptions, UpdateOptions, CopyOptions or DeleteOptions.
 * The create and update calls for sets, groups and types return DTO arrays, as does
 * createExchangeRates, while rate updates, rate deletes and copyExchangeRates return nothing.
 * createExchangeRateGroup and createExchangeRateSets accept a two-level ExchangeRateDTO array next
 * to their DTOs. The SecurityContext is the last argument of every call, and every call declares
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

/**
 * setExchangeRates is the only call here without an options argument. The two four-argument
 * deleteExchangeRates overloads differ only in taking a file name String or an ExchangeRateDTO
 * array second, so a literal null in that position does not compile without a cast.
 */
public interface ExchangeRateManager extends java.rmi.Remote {
     
   /** Add a set of rates from a flat file to a set */
	public void importExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, String fileName, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	throws java.rmi.RemoteException;
	
   /** Delete a set of rates from a flat file from a set */
	public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, String fileName, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Create a set of rates */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] 
		createExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /** Create a set of Exchange Rate Sets */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] 
		createExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] exchangeRateSets, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] rates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /** Create a set of Exchange Rate Groups */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] 
		createExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] exchangeRateGroups, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Create a single Exchange Rate Group with optional creation of the rates or sets also */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO 
		createExchangeRateGroup(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO exchangeRateGroup, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] exchangeRateSets, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] rates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	
   /**
    * Rate types are passed and returned as MemberDTO, the same type ExchangeRateFinder returns for
    * them, so lookup results have the right type for the update call below.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] 
      	createExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberDTO[] exchangeRateTypeMember, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
      throws java.rmi.RemoteException;
   
   /**
    * Returns MemberDTO[] like the create call, but under UpdateOptions instead of CreateOptions.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] 
		updateExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberDTO[] exchangeRateTypeMember, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/**
	 * Deletion takes MemberID ids rather than the MemberDTO objects that create and update use.
	 */
	public void
		deleteExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberID[] exchangeRateTypeMember, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Copy all rates from fromSetID to  toSetID.  Destination set must already exist. */
	public void 
		copyExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID fromSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID toSetID, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/**
	 * Unlike copyExchangeRates, which takes two set ids and returns nothing, this names the target
	 * with a group DTO and returns an ExchangeRateGroupDTO.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO 
		copyExchangeRateGroup(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID fromGroupId, com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO toGroupDTO , com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Update a set of rates */
	public void 
		updateExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates,  com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
		
   /** Set (add or update) the supplied rates.*/
	public void
		setExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] rates, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Update a set of Group Exchange Rate Sets */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] 
		updateExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] exchangeRateSets, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Update a set of Exchange Rate Groups */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] 
		updateExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] exchangeRateGroup, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Delete rates from an Exchange Rate Set */
	public void 
		deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchanegRateSetID, com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] ids, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Delete rates from an Exchange Rate Set for the given date and time perspective */
	public void 
		deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID dataSource, com.ralnoro.solutions.odcs.client.model.MemberID dateMemberId, com.ralnoro.solutions.odcs.client.model.MemberID timePerspectiveId, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Delete rates from an Exchange Rate Set for the given date, time perspective and rate types */
	public void 
		deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID dateMemberId, com.ralnoro.solutions.odcs.client.model.MemberID timePerspectiveId, com.ralnoro.solutions.odcs.client.model.MemberID[] exchangeRateTypeIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Delete sets of rates */
	public void 
		deleteExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] exchangeRateSetIDs, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Delete groups of exchange rates */
	public void 
		deleteExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] exchangeRateGroupIDs, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

}

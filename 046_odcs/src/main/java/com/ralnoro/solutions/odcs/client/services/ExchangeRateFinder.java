/*
 * Declares remote lookups over exchange rate groups, rate sets, rate types and individual rates.
 * Groups, sets and types can be fetched by typed id arrays, by name arrays, or with only a
 * Locator, and rate types come back as MemberDTO. Rate values come either as ExchangeRateDTO
 * arrays for a set, optionally narrowed by scenario and dimension members, or as bare doubles for
 * a VCubeID and member context. Every method takes a SecurityContext last and declares
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

/**
 * Cube Exchange Rate specific service interface.
 */

public interface ExchangeRateFinder extends java.rmi.Remote {
	
   /** Gets the valid set of exchange rate group codes */
	public String[] getXRateGroupCodes(com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /** Finds exchange rate groups by their ids */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] 
		findExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /** Finds exchange rate sets by their ids */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] 
		findExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
   /** Gets all of the exchange rate sets */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] 
		getExchangeRateSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
   /**
    * Returns an ExchangeRateDTO[] for one set id with no other filter. The other getExchangeRates
    * overloads add scenario members and a dimension member, or take a VCubeID with an int[][]
    * block and return double[]; Java picks among them by argument count and types, and the int
    * third argument keeps the two four-argument versions apart.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[]
      	getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
      throws java.rmi.RemoteException;
   
   /**
    * Overloaded with a String[] names variant of the same arity, so a call with a literal null
    * first argument does not compile; cast the null to MemberID[] or String[] to choose one.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] 
      	findExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
      throws java.rmi.RemoteException;

   /** Finds exchange rate types by their names */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] 
		findExchangeRateTypes(String[] userNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
   /**
    * Paired with the ExchangeRateSetID[] overload in the same way as findExchangeRateTypes, so a
    * null first argument must be cast to String[] or ExchangeRateSetID[].
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] 
		findExchangeRateSets(String[] userNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
   /**
    * Names variant of findExchangeRateGroups; it clashes with the id-array overload on a literal
    * null first argument in the same way.
    */
   public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] 
		findExchangeRateGroups(String[] userNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/**
	 * Takes no ids or names, only the Locator, so it is told apart from the other
	 * findExchangeRateGroups overloads by having two parameters instead of three.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] 
		findExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /**
    * Counterpart to findExchangeRateTypes without an id or name filter, returning rate types as
    * MemberDTO just as those overloads do.
    */
   public com.ralnoro.solutions.odcs.client.model.MemberDTO[] 
      	getExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
      throws java.rmi.RemoteException;
   
   /** Gets the xRate rate for the given context */
	public double
	 getExchangeRate(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.odcs.client.model.MemberID srcMemberId, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;	
	
	/** Gets the valid set of xRate rates for the given context */
	public double[]
	 getExchangeRates(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, int[][] baseBlock, int isForward, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;	
	
	/** Gets the valid set of xRate Currencies for the given context */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] 
		getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID xRateSetId, com.ralnoro.solutions.odcs.client.model.MemberID fromScenario, com.ralnoro.solutions.odcs.client.model.MemberID toScenario, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Gets the valid set of xRate Currencies for the given context */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] 
		getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID xRateSetId, com.ralnoro.solutions.odcs.client.model.MemberID fromScenario, com.ralnoro.solutions.odcs.client.model.MemberID toScenario, com.ralnoro.solutions.odcs.client.model.MemberID dimensionId, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	
	/** Get the xrate rates array of arrays for the given rate set id and member id factors */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] 
		getExchangeRateConversions(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID rateSetId, com.ralnoro.solutions.odcs.client.model.MemberID[][] xRateFactors, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	

}

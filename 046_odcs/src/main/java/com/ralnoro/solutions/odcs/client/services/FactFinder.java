/*
 * Declares remote reads over fact sets and the facts in them. These calls count facts under member
 * or member-dimension filters, find FactSetDTO metadata by names, ids or a Locator, and fetch
 * FactDTO arrays for a whole set, for a row of MemberIDs, up to a count, or by offset and size.
 * The findFacts overloads are told apart by arity and types: with three arguments, an int second
 * argument picks the maxCount version, and a MemberID[] or null picks the cellRow version, because
 * null cannot bind to int. Every call takes a SecurityContext last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * fact specific service interface.
 */

public interface FactFinder extends java.rmi.Remote {
	
	
	/** Count all Facts in a Fact Set.
	  */
	public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, MemberID[] memberids, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;

	/** Count all Facts in a Fact Set.
	  */
	public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, MemberDimensionTypeIdSet[] memberdims, Integer modValue, boolean extraCol, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;

	/** Finds a set of FactSet metadata objects for the given set of names.
  */
	public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] 
	  findFactSets(String[] names, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;
  
	/** Finds a set of FactSet metadata objects for the given set of ids.
  */
	public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] 
	  findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;

  /**
   * Takes only a Locator, no ids or names, which sets it apart from the two three-parameter
   * findFactSets overloads.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] 
	  getFactSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;
   
  /** Gets an entire set of FactDTO.
  */
   public com.ralnoro.solutions.odcs.client.model.FactDTO[] 
	  getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;
  
   
  /** Finds FactDTO objects from a FactSet using data block specifications
  */
   public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, com.ralnoro.solutions.odcs.client.model.MemberID[] cellRow, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;
   
  /** Finds a set of FactDTO objects from a FactSet using data block specifications
  */
   public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, int maxCount,  com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	  throws java.rmi.RemoteException;
	
   /** Find a bunch of FactDTOs given the offset and size
   */ 
	public FactDTO[]  findFacts(FactSetID dataSource, 
					    MemberID[] cellRow, int cellJump, 
						int parseColumns,  
					    com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
        throws java.rmi.RemoteException;
	
   /** Finds a set of FactDTO objects from a FactSet using data block specifications
   */
	public FactDTO[] findFacts(FactSetID dataSource, int offset, int recordCount,  
	                 com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
	    throws java.rmi.RemoteException;
	

	
}

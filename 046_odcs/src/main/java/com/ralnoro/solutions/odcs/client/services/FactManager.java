/*
 * Declares remote writes to fact sets. These calls create, update and delete FactSetDTO metadata,
 * and import, create, set, copy, remap and delete the facts inside the sets. Most deletes are
 * overloads of deleteFacts, chosen by argument types: a file name, FactDTO objects, MemberID
 * blocks with offset and size, MemberDimensionTypeIdSet keys, whole sets, or sets grouped by
 * ServerID, VCubeID or a Map. The keyed and offset-based overloads return an int, while the file,
 * DTO, whole-set and grouped ones return void. Among the four-argument overloads that take a
 * FactSetID first, the second parameter is a String, a FactDTO array or a MemberDimensionTypeIdSet
 * array. A literal null there needs a cast, because String is not an array type and so none of
 * these overloads is more specific.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;

/**
 *  fact specific service interface.
 */

public interface FactManager extends java.rmi.Remote {
   
	/* Import numeric values from a flat file. The first line, beginning with #, must contain the Dimension objects IDs in the order of the factSet defn  */
	public void
		importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, String fileName, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/* Delete numeric values from a flat file. The first line, beginning with #, must contain the Dimension objects IDs in the order of the factSet defn  */
	public void
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, String fileName, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;	
	
	/** Delete facts objects from a FactSet that have negative MemberIds (null eq)  
	 * @param factSetId
	 * @param options
	 * @param secCtx
	 * @throws java.rmi.RemoteException
	 */
	public int  deleteFactsWithNegativeObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	throws java.rmi.RemoteException;
							
	/** Delete fact objects from a FactSet usiong the  data block specified as an an offset of main dimension and a size 
	 */
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, com.ralnoro.solutions.odcs.client.model.MemberID[] params, int offset, int size, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	

	/** to efficiently allow general table dimensions as key in deleting some records
	*/
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, MemberDimensionTypeIdSet[] tableMembers, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** to efficiently allow general table dimensions as key in deleteing one row
	*/
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, MemberDimensionTypeIdSet[] tableMembers, Integer offset, boolean useMainDim, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** to effieciently interface with the table formula for changes on lhs and/or allocation changes on rhs */
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, MemberDimensionTypeIdSet[] tableMembers, Integer offset,  Integer[] doDims, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** to effieciently interface with the table formula for changes on lhs and/or allocation changes on rhs */
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, MemberDimensionTypeIdSet[] tableMembers, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** to effieciently interface with the table formula for changes on lhs and/or allocation changes on rhs */
	public int
		deleteFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, MemberDimensionTypeIdSet[] tableMembers, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Create a set of facts from a set of DTO 
	 * throws RemoteException if the validity check fails o on other interface problems
	 */
	public com.ralnoro.solutions.odcs.client.model.FactDTO[] 
		createFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Creates a new Fact Data object associated with the factSetID.  
	 * This creates the metadata for the factSet before any filling of facts.
	 * throws RemoteException if the validity check fails o on other interface problems
	 */
  	public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] 
		createFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] dataSources, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

   /** Copy numeric values from one set to another. The copy options determine what get copied and if overwrite existing values. The target set must have the same number/order of dimensions.  */
	public void
		copyFacts(com.ralnoro.solutions.odcs.client.model.FactSetID fromFactSetID, com.ralnoro.solutions.odcs.client.model.FactSetID toFactSetID, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
	/** Update a new Fact Data object associated with the factSetID.  
	 * This does not affect the facts in the set but changes some of the metadata 
	 */
  	public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] 
		updateFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] dataSources, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Set (add or update) the supplied facts in a FactSet */
	public void
		setFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/* Replace the object ids in one of the dimensions.
	 * This will be mostly used to add/delete units to dimensions that use the unit instance members
	 * The objId may be positive or negative the same id as the dimensionTypeId will be used
	 */  
	public void 
		updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int objectType, int[] oldObjIds, int[] newObjIds, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Updates factSet to replace oldMemberIds with newMemberIds for any non-negative values of the given objectType.
	 * This allows for the deletion of a member by simple listing -1 of the newMemberIds values.
	 * This is intended to be called when updating units in a vcube.
	 */
	public void
		updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int fromIndex, int objectType, int [] oldMemberIds, int[] newMemberIds, com.ralnoro.svcs.authentication.client.SecurityContext sctx) 
		throws java.rmi.RemoteException;

   /** Delete fact objects from a FactSet */
	public void 
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
   /** Delete all facts objects from the given FactStets */
	public void
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetID, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
	/** Delete all facts objects from a single FactSet */
	public void
		deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID dataSource, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
  
   /** Delete fact set objects */
	public void
		deleteFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSets, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
	/**
	 * Same as the three-argument deleteFactSets, but with a ServerID first; the extra leading
	 * parameter is what separates the overloads.
	 */
	public void
		deleteFactSets(com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.solutions.odcs.client.model.FactSetID[] factSets, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
	/**
	 * factsByServer is a raw Map, so the compiler checks neither its key nor its value types. It
	 * shares arity with deleteFactSets(FactSetID[], ...), and because an array type is never a
	 * Map, a literal null first argument is ambiguous and needs a cast.
	 */
	public void
		deleteFactSets(java.util.Map factsByServer, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
   
   /** Destroy the set of facts from the cube environment.  This is not a delete row operation.  If the facts are persistent they will remain.
	*/
	public void
		deleteFacts(com.ralnoro.solutions.odcs.client.model.VCubeID cubeID, 
					com.ralnoro.solutions.odcs.client.model.FactSetID[] dataSources, 
					com.ralnoro.solutions.odcs.client.DeleteOptions options, 
					com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/**
	 * ServerID counterpart to the VCubeID overload above it. It takes the same FactSetID array,
	 * options and context, and only the type of the first argument selects between the two at
	 * compile time.
	 */
	public void
		deleteFacts(com.ralnoro.solutions.odcs.client.model.ServerID serverID, 
					com.ralnoro.solutions.odcs.client.model.FactSetID[] dataSources, 
					com.ralnoro.solutions.odcs.client.DeleteOptions options, 
					com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/**
	 * This method has its own name. A second deleteFacts(Map, DeleteOptions, SecurityContext)
	 * would have the same signature as the factsByServer overload and would not compile, so this
	 * map of vCube ids by server needs a distinct name. The Map is raw here too.
	 */
	public void
		deleteFactsByVCubeIds(java.util.Map vCubeIdsByServerId, 
					com.ralnoro.solutions.odcs.client.DeleteOptions options, 
					com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/**
	 * Shares its three-argument arity with deleteFacts(FactSetID[], ...) and
	 * deleteFacts(FactSetID, ...), so a null first argument matches more than one of them and
	 * needs a cast. The raw Map leaves its content types unchecked.
	 */
	public void
		deleteFacts(java.util.Map factsByServer, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

}

package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Local EJB view of fact and fact set operations; every call takes a SecurityContext, and callers
 * are expected to pass the one for the user on whose behalf the work is done.
 */
public interface FactManagerLocal extends EJBLocalObject {
   /**
    * Loads facts from the named file into the fact set under the given create options.
    */
   void importFacts(FactSetID factSetID,String fileName,CreateOptions createOpts,SecurityContext sc);

   /**
    * Deletes the facts listed in the named file from the fact set.
    */
   void deleteFacts(FactSetID factSetID, String fileName, DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes only the facts whose object id is negative within the given fact set, and returns how
    * many were removed.
    */
   int deleteFactsWithNegativeObjectIds(FactSetID factSetID, DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes facts from a fact set that map to the supplied members.   Used for pre-aggregated data.
    *
    * @param factSetID
    * @param pMember
    * @param pObjectID
    * @param pDimensionID
    * @param options
    * @param securityContext
    * @return the number of facts deleted
    */
   int deleteFacts (FactSetID factSetID, MemberID[] pMember, int pObjectID, int pDimensionID, DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes facts from a fact set for a list of valid, non-dynamic members.  This method assumes that
    * the members have been resolved on the server.
    *
    * @param factSetID
    * @param memberTypeSets
    * @param options
    * @param securityContext
    * @return the number of facts deleted
    */
   int deleteFacts (FactSetID factSetID, MemberDimensionTypeIdSet[] memberTypeSets, DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes facts from a fact set for a list of valid, non-dynamic members.  This method assumes that
    * the members have been resolved on the server.  It will also check the member type set for the
    * given object id and either include or exclude members of that object type base on the
    * delete include object flag.
    *
    * @param factSetID the fact set id
    * @param memberTypeSets array of MemberID and TypeId values to be loaded
    * @param objectId the object id to filter on
    * @param deleteIncludeObjectIdsFlag if true, only delete facts with an object id
    * that matches the given objectId, otherwise delete all facts that do not match
    * the given objectId
    * @param options delete options
    * @param securityContext security context
    * @return the number of facts deleted
    */
	int deleteFacts(FactSetID factSetID, MemberDimensionTypeIdSet[] memberTypeSets,
			Integer objectId, boolean deleteIncludeObjectIdsFlag,
			DeleteOptions options, SecurityContext securityContext);

	/**
    * Deletes facts from a fact set for a list of valid, non-dynamic members.  This method assumes that
    * the members have been resolved on the server.  It will also check the member type set for the
    * given object id and either include or exclude members of that object type base on the
    * delete include object flag.
    *
    * @param factSetID the fact set id
    * @param memberTypeSets array of MemberID and TypeId values to be loaded
    * @param objectId the object id to filter on
    * @param objectIds array of object ids to filter on
    * @param options delete options
    * @param securityContext security context
    * @return the number of facts deleted
    */
	int deleteFacts(FactSetID factSetID, MemberDimensionTypeIdSet[] memberTypeSets,
			Integer objectId, Integer[] objectIds,
			DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes facts from a fact set for a list of valid, non-dynamic members.  This method assumes that
    * the members have been resolved on the server.
    *
    * @param serverID
    * @param pFactSetID
    * @param memberTypeSets
    * @param options
    * @param securityContext
    * @return the number of facts deleted
    */
   int deleteFacts (ServerID serverID, FactSetID pFactSetID, MemberDimensionTypeIdSet[] memberTypeSets, DeleteOptions options, SecurityContext securityContext);

   /**
    * Deletes facts from a fact set for a list of valid, non-dynamic members.  This method assumes that
    * the members have been resolved on the server.
    *
    * @param vCubeID
    * @param pFactSetID
    * @param memberTypeSets
    * @param options
    * @param securityContext
    * @return the number of facts deleted
    */
   int deleteFacts (VCubeID vCubeID, FactSetID pFactSetID, MemberDimensionTypeIdSet[] memberTypeSets, DeleteOptions options, SecurityContext securityContext);


   /**
    * Returns the created facts as an array, so callers should use the returned DTOs rather than
    * the ones they passed in.
    */
   FactDTO[] createFacts ( FactSetID factSetID, FactDTO[] facts, CreateOptions createOptions, SecurityContext securityContext );

   /**
    * Returns the created fact sets; use the returned DTOs for later calls instead of the inputs.
    */
   FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions createOptions, SecurityContext securityContext);

   /**
    * Source and target are separate fact sets; copyOptions controls how the facts are copied.
    */
   void copyFacts ( FactSetID factSetIDToCopyFrom, FactSetID factSetIDToCopyTo, CopyOptions copyOptions, SecurityContext securityContext );


   /**
    * Returns the updated fact sets; use them instead of the inputs.
    */
   FactSetDTO[] updateFactSets (FactSetDTO[] factSets, UpdateOptions updateOptions, SecurityContext securityContext );

   /**
    * Writes the given facts into the fact set under the update options.
    */
   void setFacts ( FactSetID factSetID, FactDTO[] facts, UpdateOptions updateOptions, SecurityContext securityContext);


   /**
    * The old and new arrays are read as parallel lists, so oldMemberIDs[i] maps to newMemberIDs[i]
    * and both arrays should have the same length; here the values replace fact object ids within
    * the given dimension.
    */
   void updateFactObjectIds (FactSetID factSetID, int dimensionID, int[] oldMemberIDs, int[] newMemberIDs, SecurityContext securityContext);
   /**
    * Same pairing rule as updateFactObjectIds, but member ids are replaced only for facts of the
    * given dimension and objectID.
    */
   void updateFactMemberIds (FactSetID factSetID, int dimensionID, int objectID, int[] oldMemberIDs, int[] newMemberIDs, SecurityContext securityContext);

   /**
    * Deletes exactly the given facts, unlike the member based overloads, which return a count.
    */
   void deleteFacts( FactSetID factSetID, FactDTO[] facts, DeleteOptions deleteOptions, SecurityContext securityContext );

   /**
    * The raw List is expected to hold fact set ids; it mirrors the FactSetID[] overload below.
    */
   void deleteFacts( List factSetIDs, DeleteOptions deleteOptions, SecurityContext securityContext );

   void deleteFacts ( FactSetID[] factSetIDs, DeleteOptions deleteOptions, SecurityContext securityContext );

    /**
     * Deletes the facts of a single fact set; the fact set itself remains, since deleteFactSets is
     * the call that removes sets.
     */
    void deleteFacts(FactSetID factSetID, DeleteOptions deleteOptions,SecurityContext securityContext);
   /**
    * Deletes the given fact sets
    *
    * @param factSetIDs fact sets to be deleted
    * @param deleteOptions deleteOptions
    * @param securityContext
    */
   void deleteFactSets (FactSetID[] factSetIDs, DeleteOptions deleteOptions, SecurityContext securityContext);

   /**
    * Deletes the given fact sets on a server.
    */
   void deleteFactSets ( ServerID serverID, FactSetID[] factSetIDs, DeleteOptions deleteOptions, SecurityContext securityContext );

   /**
    * delete factsets for one or more factsets for each server, sorter according to their factsets first.
    */
    void deleteFactSets(Map vsCubes, DeleteOptions deleteOptions, SecurityContext securityContext);



   /**
    * Deletes facts from multiple fact sets
    *
    * @param vCubeID cube ID of the cube whose facts are to be deleted
    * @param factSetIDsToDeleteFrom FactSetID of the cube
    * @param deleteOptions deleteOptions
    * @param securityContext
    */
   void deleteFacts ( VCubeID vCubeID, FactSetID[] factSetIDsToDeleteFrom, DeleteOptions deleteOptions, SecurityContext securityContext );


   /**
    * Server scoped form of the multi fact set delete; the fact sets are read as belonging to
    * serverID.
    */
   void deleteFacts ( ServerID serverID, FactSetID[] pFactSetIDsToDeleteFrom, DeleteOptions deleteOptions, SecurityContext securityContext );


   /**
    * Delete multiple sets of facts
    */
   void deleteFactsByVCubeIds(Map factSetsByVCube, DeleteOptions deleteOptions, SecurityContext securityContext);



   /**
    * The raw Map is keyed by vcube; its value types are set by the implementation, so callers must
    * match that layout.
    */
   void deleteFacts(Map deleteFactsByVcubes, DeleteOptions deleteOptions, SecurityContext securityContext);
   /**
    * Takes the same map shape as deleteFacts(Map, ...) but is a separate entry point, so the two
    * should not be assumed to behave the same.
    */
   void deleteFactsByVCubeIdsAndFactRequest(Map deleteFactsByVcubes, DeleteOptions deleteOptions, SecurityContext securityContext);
   /**
    * Delete multiple sets of facts
    */
   void deleteFactsByServer(Map factSets, DeleteOptions deleteOptions, SecurityContext securityContext);

}

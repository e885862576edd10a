package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the fact manager: imports, creates, copies, updates and deletes facts and fact sets.
 */
public interface FactManagerLocal extends EJBLocalObject {



	/**
	 * Local counterpart of the remote importFacts; same parameters, no RemoteException, so callers
	 * must share the container.
	 */
	public void importFacts( FactSetID factSetID, String sourceDriver, CreateOptions options, SecurityDTO user );

	/**
	 * Local delete keyed by a source driver string, mirroring importFacts.
	 */
	public void deleteFacts( FactSetID factSetID, String sourceDriver, DeleteOptions options, SecurityDTO user );

	/**
	 * Returns an int count; action and count are plain ints passed through with the member ids.
	 */
	public int deleteFacts( FactSetID factSetID, MemberID[] memberIDs, int action, int count, DeleteOptions options, SecurityDTO user ) ;
	
	
	/**
	 * This method creates a set of facts within a set.
	 * 
	 * @param factSetID The handle pointing to a FactSet
	 * @param createOptions Post creation behavior options
	 * @param user The user and security context the request is executing under.
	 * @param facts An array of FactDTO instances.
	 */
	public FactDTO[] createFacts( FactSetID factSetID, FactDTO[] facts, CreateOptions createOptions, SecurityDTO user );
	
	
	/**
	 * This is the creator of FactSets.  Yah FactSets. This method allows you to create FactSets within ODCS.  Please ensure that the appropriate references
	 * such as fact definitions, dimension associations and hierarchy/level references are set prior to calling this.
	 * 
	 * @param factSets An array of FactSetDTO instances
	 * @param options The options driving the post-processing behavior of the execution.
	 * @param user The security and userinfo the execution is to run under 
	 */
	public FactSetDTO[] createFactSets( FactSetDTO[] factSets, CreateOptions options, SecurityDTO user );


	
	/**
	 * Copy the facts from a fact set into another fact set.
	 * 
	 * @param sourceFactSetID A factset handle
	 * @param targetFactSetID A factset handle
	 * @param options The options driving the post-processing behavior of the execution.
	 * @param user The security and userinfo the execution is to run under 
	 */
	public void copyFacts( FactSetID sourceFactSetID, FactSetID targetFactSetID, CopyOptions options, SecurityDTO user );
	
	/**
	 * Update the details of one or more FactSets
	 * 
	 * @param factSets
	 * @param updateOptions
	 * @param user
	 */
	public FactSetDTO[] updateFactSets( FactSetDTO[] factSets, UpdateOptions updateOptions, SecurityDTO user );
	
	/**
	 * Sets the given facts in a fact set.
	 * 
	 * @param factSetID
	 * @param factDTOs
	 * @param options
	 * @param user
	 */
	public void setFacts( FactSetID factSetID, FactDTO[] factDTOs, UpdateOptions options, SecurityDTO user );
		
	
	/** 
	 * This method is used to update any fact object ids that changed when an object was
	 * saved. Because the objects hang around and then are referenced in every FactDTO 
	 * object, we must submit both the old and new values so the FactDTO and FactItemDTO
	 * objects can get swapped out. It is logically identical to updating a Foreign Key
	 * in the FactItem table, which is what we should do.
	 * 
	 * @param factSetID
	 * @param dimensionID
	 * @param oldIds
	 * @param changeIds
	 * @param user
	 */
	public void updateFactObjectIds(FactSetID factSetID, 
			                        int dimensionID,
			                        int[] oldIds,
			                        int[] changeIds,
			                        SecurityDTO user);
	
	/** 
	 * This method is used to update any fact member ids that changed when an object was
	 * saved. Because the objects hang around and then are referenced in every FactDTO 
	 * object, we must submit both the old and new values so the FactDTO and FactItemDTO
	 * objects can get swapped out. It is logically identical to updating a Foreign Key
	 * in the FactItem table, which is what we should do.
	 * 
	 * @param factSetID
	 * @param dimensionID
	 * @param hierarchyID
	 * @param oldIds
	 * @param changeIds
	 * @param user
	 */
	public void updateFactMemberIds(FactSetID factSetID, 
			                        int dimensionID,
			                        int hierarchyID,
			                        int[] oldIds,
			                        int[] changeIds,
			                        SecurityDTO user);
	
	/**
	 * Deletes a collection of Facts that are rows of data from the fact set
	 * 
	 * @param factSetID The fact set the facts belong to
	 * @param facts The collection of facts to be deleted
	 * @param options the options that control the behavior
	 * @param user The user and security credentials
	 */
	public void deleteFacts( FactSetID factSetID, FactDTO[] facts, DeleteOptions options, SecurityDTO user );
	
	/**
	 * 
	 * @param factSetID is the ID of the factset we are deleting from
	 * @param options the options that control the behavior
	 * @param user the user credentials
	 */
	public void deleteFacts( FactSetID factSetID, DeleteOptions options, SecurityDTO user ) ;

	/**
	 * This will actually delete/remove factset instances from the system.
	 * @param factSetIDs Arrays of factset handles
	 * @param options The options driving the post-processing behavior of the execution.
	 * @param user The security and userinfo the execution is to run under 
	 */
	public void deleteFactSets( FactSetID[] factSetIDs, DeleteOptions options, SecurityDTO user );



}

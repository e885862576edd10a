package com.ralnoro.solutions.odcs.client.services.ejb;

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
 * In-VM fact writes; arrays handed in are shared with the bean, so they should not be changed
 * while a call is running.
 */
public interface FactManagerLocal extends EJBLocalObject {

    /**
     * Imports fact data into the specified fact set.
     */
    public void importFacts(FactSetID factSetId, String importSpec, CreateOptions options, SecurityDTO sec);

    /**
     * Deletes the facts in the fact set that match the specified filter.
     */
    public void deleteFacts(FactSetID factSetID, String filter, DeleteOptions options, SecurityDTO sec);

    /**
     * Deletes some fact data by object coordinates.
     */
    public int deleteFacts(FactSetID factSetId, MemberID[] coordinates, int flags, int maxRows, DeleteOptions options, SecurityDTO sec);

    /**
     * Returns a FactDTO array from the facts handed in.
     */
    public FactDTO[] createFacts(FactSetID factSetId, FactDTO[] facts, CreateOptions options, SecurityDTO sec);

    /*
     * Create a new fact set.
     */
    public FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions options, SecurityDTO sec);

    /**
     * Copies all the facts from one fact set to a new fact set that shares the same structure.
     */
    public void copyFacts(FactSetID oldFactSet, FactSetID newFactSet, CopyOptions options, SecurityDTO sec);

    /*
    * Update a factset.
    */
    public FactSetDTO[] updateFactSets(FactSetDTO[] factSets, UpdateOptions options, SecurityDTO sec);
    public void setFacts(FactSetID factSetId, FactDTO[] facts, UpdateOptions options, SecurityDTO sec);

    /**
     * fromIds and toIds are parallel arrays; an id in fromIds is rewritten to the id at the same
     * index in toIds.
     */
    public void updateFactObjectIds(FactSetID factSetID, int objectID, int[] fromIds, int[] toIds, SecurityDTO sec);
    /**
     * Same parallel fromIds/toIds remapping, applied to member ids within the given level and
     * alias.
     */
    public void updateFactMemberIds(FactSetID factSetID, int uaidLev, int uaidAls, int[] fromIds, int[] toIds, SecurityDTO sec);
    public void deleteFacts(FactSetID factSetID, FactDTO[] factIDs, DeleteOptions options, SecurityDTO sec);
    /**
     * Deletes facts with no filter; compare the filtered overloads above.
     */
    public void deleteFacts(FactSetID factSetID, DeleteOptions options, SecurityDTO sec);
    /**
     * Removes whole fact sets rather than individual facts.
     */
    public void deleteFactSets(FactSetID[] factSetIDs, DeleteOptions options, SecurityDTO sec);

}

package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactRequestDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.soap.Crossing;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <blockquote>
 *       <pre>
 *       Fact sets.
 *       The ODCS allows us to partition facts into seperate areas called fact sets.
 *       You can think of this as separate tables.
 *       Much of what the fact manager can do is to support querying and writing fact sets.
 *       </pre>
 * </blockquote>
 */
public interface FactManagerInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.factManagerHttpService";

    public void createFactTable(final String factTableName, final List<DimensionTypeID> dimTypeIds);

    public void deleteFactTable(final String factTableName);

    /**
     * Loads facts into the given fact set from a CSV file.
     */
    public void importFacts(final FactSetID factSetId, final String csvFileName, final CreateOptions options);
    
    /**
     * ETL variant of importFacts over the same CSV input.
     */
    public void importFactsETL(final FactSetID factSetId, final String csvFileName, final CreateOptions options);

    public void deleteFacts(final FactSetID factSetId, final String csvFileName, final DeleteOptions options);

    /**
     * Returns how many facts were deleted, as do the other int-returning deleteFacts overloads.
     */
    public int deleteFactsWithNegativeObjectIds(final FactSetID factSetId, final DeleteOptions options);

    /**
     * Deletes the facts at one cell given as member ids.
     */
    public int deleteFacts(final FactSetID factSetId, final MemberID[] cell, final DeleteOptions options);

    public int deleteFacts(final FactSetID factSetId, final int dimTypeId, final DeleteOptions options);

    /**
     * Deletes by a leaf member and a time member.
     */
    public int deleteFacts(final FactSetID factSetId, final int leaf, final int time, final DeleteOptions options);

    /**
     * Narrows the deletion to one object type and object id within the given members.
     */
    public int deleteFacts(final FactSetID factSetId, final MemberID[] memberIDs, final int objectTypeId, final int objectId, final DeleteOptions options);

    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] selections, final DeleteOptions options);

    /**
     * The allow flag and object type further narrow the selection-based delete.
     */
    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] selections, Integer objectTypeId, final boolean allow, final DeleteOptions options);

    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] selectors, Integer opcode, Integer[] objectTypes, final DeleteOptions options);

    public int deleteFacts(final VCubeID vCubeId, final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberSelectors, final DeleteOptions options);

    /**
     * MDX tuples further restrict which facts are deleted besides the selectors, opcode and object
     * types.
     */
    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberSelectors, Integer opcode, Integer[] objectTypes, final MDXTuple[] mdxTuples, DeleteOptions deleteOptions);

    /**
     * The most selective delete form: crossings, a label, MDX tuples, protection context and the
     * included, root, leaf and excluded member maps together bound what gets removed.
     */
    public int deleteFacts(final FactSetID deleteFactSetId, MemberDimensionTypeIdSet memberIds, final Crossing[] crossings, final Integer labelDimensionTypeId, final Integer labelValue,
            final MDXTuple[] mdxTuples, final DataProtectionQuery dataProtectionQuery, Set<DimensionTypeID> includedDimensionTypeIds, Map<DimensionTypeID, MemberID> rootDimensionTypeIdMemberIdMappings,
            Map<DimensionTypeID, MemberID> leafDimensionTypeIdMemberIdMappings, Map<DimensionTypeID, Set<MemberID>> excludedDimensionTypeIdMemberIdMappings, final DeleteOptions deleteOptions);
        
    /**
     * Returns the created facts as the backend stored them.
     */
    public FactDTO[] createFacts(final FactSetID factSetId, final FactDTO[] factDTOs, final CreateOptions options);

    /**
     * Creates a fact set.
     * 
     * @param factSetDTO The fact set description.
     * @param options The extra create options.
     * 
     * @return Returns the description of created fact set with valid fact set id.
     */
    public FactSetDTO createFactSet(final FactSetDTO factSetDTO, final CreateOptions options);

    /**
     * Creates fact set using the fact set descriptions passed as parameter.
     * 
     * @param factSetDTOs the descriptions of fact sets to create.
     * @param options the extra create options.
     * 
     * @return Returns the descriptions of created fact sets with valid fact set IDs.
     */
    public FactSetDTO[] createFactSets(final FactSetDTO[] factSetDTOs, final CreateOptions options);

    /**
     * Copy the base fact set to the update fact set.
     */

    public void copyFacts(final FactSetID anotherFactSetId, final FactSetID fsId, final CopyOptions options);

    /**
     * Same copy as above, with an input file supplying extra data for it.
     */
    public void copyFacts(final FactSetID anotherFactSetId, final FactSetID fsId, final CopyOptions options, String inputFileName);

    public FactSetDTO[] updateFactSets(final FactSetDTO[] fsDTOsItem, final UpdateOptions options);

    public void setFact(final FactSetID fsId, final FactDTO factDTOItem, final UpdateOptions options);

    /**
     * Sets the array of facts into the given fact set.
     * 
     * @param fsId Id of the fact set to set the facts into.
     * @param factDTOs The array of facts to set.
     * @param options the options.
     */
    public void setFacts(final FactSetID fsId, final FactDTO[] factDTOs, final UpdateOptions options);

    /**
     * The oldIds and newIds arrays are treated as pairs by position, so they must be the same
     * length and in the same order.
     */
    public void updateFactObjectIds(final FactSetID fsId, final int dimTypeId, final int[] oldIds, final int[] newIds);

    /**
     * Same pairing by position as updateFactObjectIds, limited to one object type.
     */
    public void updateFactMemberIds(final FactSetID fsId, final int dimTypeId, final int objTypeId, final int[] oldIds, final int[] newIds);

    public void deleteFacts(final FactSetID fsId, final FactDTO[] factDTOs, final DeleteOptions options);

    /**
     * Deletes every fact in each of the listed fact sets.
     */
    public void deleteFacts(final FactSetID[] fsIDs, final DeleteOptions options);

    public void deleteFacts(final List<FactRequestDTO> requests, final DeleteOptions options);

    /**
     * Deletes every fact in the fact set and keeps the set itself; deleteFactSet removes the set.
     */
    public void deleteFacts(final FactSetID fsId, final DeleteOptions options);

    /**
     * Deletes a fact set. The deleted fact set must be in root path of fact set hierarchy.
     * 
     * @param factSetID fact set to delete.
     * @param options Options to ODCS to not to persist the fact removal status.
     */
    public void deleteFactSet(final FactSetID factSetID, final DeleteOptions options);

    /**
     * Deletes fact sets using the fact set IDs passed as parameter.
     * 
     * @param factSetIDs the IDs of fact sets to delete.
     * @param options the extra delete options.
     * 
     */
    public void deleteFactSets(final FactSetID[] factSetIDs, final DeleteOptions options);
    

    /**
     * ETL variant of deleting facts listed in a CSV file.
     */
    public void deleteFactsETL(final FactSetID factSetId, final String csvFileName, final DeleteOptions options);
    
    /**
     * ETL variant of the selection-based delete; returns the number of facts deleted.
     */
    public int deleteFactsETL(final FactSetID factSetId, final MemberDimensionTypeIdSet[] selections, final DeleteOptions options);

}

package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CellMetadataResponse;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.SliceResponse;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;

/**
 * Cell protection map manager provides APIs to determine which cells of a multi-dimensional slice participate in cell protection rules.
 * Additionally, APIs are provided to determine the protected base slice from a given slice, user credentials and selected dimensions.
 */

public interface CellProtectionMapManagerInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.cellProtectionMapManagerHttpService";

    /**
     * Retrieves the metadata of a cell including whether the cell is protected, its secondary cell as well as if it is protected needed members
     * for the secondary cells.
     * 
     * @param cube The virtual cube into which the cell is addressing.
     * @param dpQuery The data protection context aiding in determining which nodes are coming from protected trees.
     * @param slice A slice of the cube including the cell and the neighboring cells.
     * @return The metadata of the cell. The structure of the metadata is described in the {@link CellMetadataResponse} class.
     */
    CellMetadataResponse getCellMetadata(int cube, DataProtectionQuery dpQuery, SliceDescriptor slice);

    /**
     * Retrieves the metadata of cells as a vector of short values.
     * 
     * @param cube The virtual cube into which the cells are addressing.
     * @param dpQuery The data protection context aiding in determining which nodes are coming from protected trees.
     * @param cells The members / cells describing the cells that the cube contains.
     * @param newVector The vector for the metadata.
     * @return The metadata of the cells.
     */
    short[] getCellMetadata(int cube, DataProtectionQuery dpQuery, DimTypeMemberSelectorDTO[] cells, short[] newVector);

    /**
     * Retrieves the metadata of a cell including whether the cell is protected, its secondary cell as well as if it is protected needed members
     * for the secondary cells.
     * 
     * @param cube The virtual cube into which the cell is addressing.
     * @param dpQuery The data protection context aiding in determining which nodes are coming from protected trees.
     * @param cell The members describing the cell that the cube contains.
     * @return The metadata of the cell. The structure of the metadata is described in the {@link CellMetadataResponse} class.
     */
    CellMetadataResponse getCellMetadata(int cube, DataProtectionQuery dpQuery, DimTypeMemberSelectorDTO[] cell);

    /**
     * Retrieves the protection status of the supplied cell locations.
     * 
     * The cell location is described by an array of selectors, one selector for each dimension.
     * 
     * The query should contain the virtual cube defining the scope of the data.
     * 
     * @param dpQuery The data protection query specifying the cube that is being accessed / queried. The data protection query contains the
     *        OLAP view of the cube, as well as the user performing the requests.
     * @param slice The selectors describing the location of the cells.
     * @param cells The MDShortVector containing secondary cell locations as input. Optional.
     * @return A vector describing the processed locations.
     */
    MDShortVector getProtectedCells(DataProtectionQuery dpQuery, Selector[] slice, MDShortVector cells);

    /**
     * Returns the required members of a secondary cell.
     * 
     * @param dpQuery The data protection query specifying the cube to access. The data protection query contains the OLAP view of the cube, as
     *        well as the user performing the requests.
     * @param pCell The protected base slice locations as cell selectors. The array of selectors describes which locations should return their
     *        required members.
     * @return An array of member dim type ids / offsets describing the required members for the given locations.
     * @see DataProtectionQuery
     */
    DimTypeMemberSelectorDTO[] getRequiredMembers(DataProtectionQuery dpQuery, DimTypeMemberSelectorDTO[] pCell);

    /**
     * Returns the ids of the participating dimension types for each cell metadata component.
     * 
     * @param cube The id of the virtual cube.
     * @param dpContext The data protection context.
     * @param version The version.
     * @param cellMetadataComponents The cell metadata components.
     * @return The array containing participating dimension type ids.
     */
    String[] getRuleParticipatingDimensionTypeIds(int cube, int dpContext, int version, String cellMetadataComponents);

    /**
     * Get the required members of the secondary cell by reducing the MDX queries request size.
     * 
     * @param dpQuery DataProtectionQuery
     * @param pCell DimTypeMemberSelectorDTO[]
     * @return Required members
     */
    DimTypeMemberSelectorDTO[] getRequiredMembersWithReducedScope(DataProtectionQuery dpQuery, DimTypeMemberSelectorDTO[] pCell);

    /**
     * Retrieves the protection status of the supplied cell locations.
     * 
     * The cell location is described by an array of dimension type ids / offsets, one item for each dimension.
     * 
     * The query should contain the virtual cube defining the scope of the data.
     * 
     * @param cube The id of the virtual cube into which the cells are addressing.
     * @param dpQuery The data protection context aiding in determining which nodes are coming from protected trees.
     * @param cell The members / cells describing the cells that the cube contains.
     * @param rules The cell protection rules.
     * @param protectedMap The protection map.
     * @return An array describing the protection status of the processed cells.
     */
    short[] getProtectedCells(int cube, DataProtectionQuery dpQuery, DimTypeMemberSelectorDTO[] cell, CellProtectionRuleDTO[] rules,
        short[] protectedMap);

    /**
     * Resolves the valid slice for the given slice.
     * 
     * @param dpQuery The data protection query specifying the cube to access. The data protection query contains the OLAP view of the cube, as
     *        well as the user performing the requests.
     * @param slice The slice containing the locations / MDX queries / protected base locations.
     * @param rowAllOffsets The array which defines which slice index belongs to which axis.
     * @return The slice response for the given slice.
     */
    SliceResponse getValidSlice(DataProtectionQuery dpQuery, SliceDescriptor slice, SingleDimAxis[] rowAllOffsets);

    /**
     * Resolve secondary steal cells required for reconciliation.
     * 
     * @param context The data protection query specifying the cube to access. The data protection query contains the OLAP view of the cube, as
     *        well as the user performing the requests.
     * @param queries The MDX queries whose evaluations are associated with the records to obtain secondary steal cells from.
     * @param dims The dimension to expand the query result records with.
     * @param requiredMembersOnly The switch to use to determine what part of the requirements should be loaded for.
     */
    Object[] getReconcileCells(DataProtectionQuery context, Selector[] queries, Selector[] dims, boolean requiredMembersOnly);
}

/*
 * Computes cell-level protection results for a DataProtectionQuery: cell metadata, protected
 * cells, required members, rule-participating dimension type ids, valid slices and reconcile
 * cells. Several operations come as overloads that differ in how cells are addressed: by a
 * SliceDescriptor, by DimTypeMemberSelectorDTO arrays, or by Selector arrays with an
 * MDShortVector.
 */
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

public interface CellProtectionMapManagerInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cellProtectionMapManagerHttpService";
    public abstract CellMetadataResponse getCellMetadata (int formSetId, DataProtectionQuery query, SliceDescriptor slice);
    /**
     * This overload takes and returns raw short arrays instead of a CellMetadataResponse, and the
     * caller supplies a metadata array alongside the selectors.
     */
    public abstract short[] getCellMetadata (int formSetId, DataProtectionQuery query, DimTypeMemberSelectorDTO[] selectors, short[] metadata);
    public abstract CellMetadataResponse getCellMetadata (int formSetId, DataProtectionQuery query, DimTypeMemberSelectorDTO[] selectors);
    public abstract MDShortVector getProtectedCells (DataProtectionQuery query, Selector[] selectors, MDShortVector cells);
    public abstract DimTypeMemberSelectorDTO[] getRequiredMembers (DataProtectionQuery query, DimTypeMemberSelectorDTO[] selectors);
    public abstract String[] getRuleParticipatingDimensionTypeIds (int formSetId, int formId, int pageNumber, String mode);
    public abstract DimTypeMemberSelectorDTO[] getRequiredMembersWithReducedScope (DataProtectionQuery query, DimTypeMemberSelectorDTO[] selectors);
    /**
     * Unlike the MDShortVector overload, this one takes the rules to apply as an explicit
     * CellProtectionRuleDTO array and works on short arrays.
     */
    public abstract short[] getProtectedCells (DataProtectionQuery query, DimTypeMemberSelectorDTO[] selectors, CellProtectionRuleDTO[] rules, short[] cells);
    public abstract SliceResponse getValidSlice (DataProtectionQuery query, SliceDescriptor slice, SingleDimAxis[] singleAxes);
    /**
     * The result is an Object array, so callers must cast each element to whatever type the
     * implementation places there.
     */
    public abstract Object[] getReconcileCells (DataProtectionQuery query, Selector[] sourceSelectors, Selector[] targetSelectors);
}

package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CellProtectionMapManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * Delegate for Cell Protection Map Manager. Provides interface to get the
 * cell protection bits for a given query and scope.
 */
public class CellProtectionMapDelegate extends ODCSBaseDelegate
{
    /** the bean. */
    private CellProtectionMapManagerInterfaceRemote manager = null;

    /**
     * Get metadata (aka protection bits) for a result set defined by a
     * query+scope.
     * 
     * @param aDpqOptions
     *            query options
     * @param aDpqClientContext
     *            context that is driving the data protection
     * @param aScope
     *            the result scope
     * @return holds result cell data protection flag and metadata attributes
     */
    public CellMetadataResponse getCellMetadata(
            int aDpqOptions,
            DataProtectionQuery aDpqClientContext,
            SliceDescriptor aScope)
    {
        try
        {
            // Any exception from the manager, checked or not, is wrapped in ODCSRuntimeException,
            // so callers only ever see that type.
            return getManager().getCellMetadata(aDpqOptions, aDpqClientContext, aScope);
        }
        catch (Exception e)
        {
            throw new ODCSRuntimeException(e);
        }

    }

    /**
     * Get the protected cells for a given scope.
     * 
     * @param aDataProtectionMap
     *            the protection query
     * @param aCubeScope
     *            the cube scope
     * @param aRules
     *            hold the rules in which to process
     * @param aCellVector
     *            the result vector, can be 'null'
     * @return the protected cells
     */
    public MDShortVector getProtectedCells(
            DataProtectionQuery aDataProtectionMap,
            DimTypeMemberSelectorDTO[] aCubeScope,
            CellProtectionRuleDTO[] aRules, MDShortVector aCellVector)
    {
        short[] pMapArray = null;
        // When a vector is supplied, a short array of its size is sent to the manager. When none
        // is supplied, the array stays null and a new vector is sized from the scope's
        // cardinalities.
        if (aCellVector != null)
        {
            pMapArray = new short[aCellVector.size()];
        }
        else
        {
            int[] cadinalities =
                    DimTypeMemberSelectorDTO.getCardinalities(aCubeScope);
            aCellVector = new MDShortVector(cadinalities);
        }
        pMapArray = getManager().getProtectedCells(aDataProtectionMap,
                aCubeScope, aRules, pMapArray);
        // The vector passed in, or the one just created, is filled from the returned array by
        // shortToMap and then returned.
        return MDShortVector.shortToMap(pMapArray, aCellVector);
    }

    /**
     * Get the protected cells for a given scope.
     * 
     * @param aDataProtectionMap
     *            the protection query
     * @param aCubeScope
     *            the cube scope
     * @param aCellVector
     *            the result vector, can be 'null'
     * @return the protected cells
     */
    public MDShortVector getProtectedCells(
            DataProtectionQuery aDataProtectionMap,
            DimTypeMemberSelectorDTO[] aCubeScope, MDShortVector aCellVector)
    {
        short[] pMapArray = null;
        if (aCellVector != null)
        {
            pMapArray = new short[aCellVector.size()];
        }
        else
        {
            int[] cadinalities =
                    DimTypeMemberSelectorDTO.getCardinalities(aCubeScope);
            aCellVector = new MDShortVector(cadinalities);
        }

        // The bit mask is read from the query itself, so aDataProtectionMap must not be null here.
        pMapArray =
                getManager().getCellMetadata(aDataProtectionMap.getBitMask(),
                        aDataProtectionMap, aCubeScope, pMapArray);

        return MDShortVector.shortToMap(pMapArray, aCellVector);
    }

    /**
     * Get the protected cells for a given scope.
     * 
     * @param aDataProtectionMap
     *            the protection query
     * @param aCubeScope
     *            the cube scope
     * @param aCellVector
     *            the result vector, can be 'null'
     * @return the protected cells
     */
    public MDShortVector getProtectedCells(
            DataProtectionQuery aDataProtectionMap, Selector[] aCubeScope,
            MDShortVector aCellVector)
    {
        // Unlike the other overloads, this one passes the vector to the manager as is and returns
        // whatever the manager gives back.
        return getManager().getProtectedCells(aDataProtectionMap, aCubeScope,
                aCellVector);
    }

    /**
     * Get the required members for a result set.
     * 
     * @param aDataProtectionMap
     *            context that is driving the data protection (query options and
     *            client object context)
     * @param aScope
     *            the result scope
     * @return the required members of the result set
     */
    public DimTypeMemberSelectorDTO[] getRequiredMembers(
            DataProtectionQuery aDataProtectionMap,
            DimTypeMemberSelectorDTO[] aScope)
    {
        return getManager().getRequiredMembers(aDataProtectionMap, aScope);
    }

    /**
     * Get a valid slicer scope for the grid.
     * 
     * @param aGridClientCtx
     *            query client context definition the grid and client state.
     * @param aGridDescriptor
     *            grid definition w/o the slicer.
     * @param aSlicer
     *            slicer to check for validity.
     */
    public SliceResponse getValidSlice(
            DataProtectionQuery aGridClientCtx,
            SliceDescriptor aGridDescriptor, SingleDimAxis[] aSlicer)
    {
        return getManager().getValidSlice(aGridClientCtx, aGridDescriptor,
                aSlicer);
    }

    /**
     * Get the reconcile cells for the given scopes.
     * 
     * @param aDataProtectionQuery
     *            context that is driving the data protection (query options and
     *            client object context)
     * @param aCubeScopeV
     *            the first cube scope
     * @param aCubeScopeSV
     *            the second cube scope
     * @return the reconcile cells as returned by the manager
     */
    public Object[] getReconcileCells(DataProtectionQuery aDataProtectionQuery,
            Selector[] aCubeScopeV, Selector[] aCubeScopeSV)
    {
        return getManager().getReconcileCells(aDataProtectionQuery,
                aCubeScopeV, aCubeScopeSV);
    }

    /**
     * Retrieve the manager.
     * 
     * @return the manager
     */
    private CellProtectionMapManagerInterfaceRemote getManager()
    {
        // The current value is passed in so the lookup result can be reused; the manager is not
        // resolved until the first call.
        manager =
                (CellProtectionMapManagerInterfaceRemote)getBean(manager,
                        "odcs.cellProtectionMapManagerHttpService");
        return manager;
    }
}

package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CellProtectionMapManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

public class CellProtectionMapDelegate extends ODCSBaseDelegate {
	private CellProtectionMapManagerInterfaceRemote manager = null;

	/**
	 * Retrieves the cell metadata based on the data protection query and slice
	 * descriptor.
	 * 
	 * <br/>
	 * The queryOptions indicates the type of response.
	 * Any failure is wrapped in an {@link ODCSRuntimeException}.
	 * 
	 * @param queryOptions
	 * @param dpq
	 * @param sliceDescriptor
	 * 
	 * @return
	 */
	public CellMetadataResponse getCellMetadata(int queryOptions,
			DataProtectionQuery dpq, SliceDescriptor sliceDescriptor) {
		try {
			return getManager().getCellMetadata(queryOptions, dpq,
					sliceDescriptor);
		} catch (Exception e) {
			// Checked and unchecked failures alike are rethrown unchecked, so callers see no
			// checked exception here.
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Retrieves the protection bits of all cells in the given cube scope,
	 * based on the query and the given cell protection rules.
	 * 
	 * If the query is null, a default bit mask is used.
	 * If the passed in <code>mdShortVector</code> is null, a new vector
	 * sized by the cardinalities of the cube scope is created.
	 * 
	 * @param dpq
	 * @param cubeScopeArray
	 * @param components
	 * @param mdShortVector
	 * @return the vector holding the protection bits
	 * 
	 */
	public MDShortVector getProtectedCells(DataProtectionQuery dpq,
			DimTypeMemberSelectorDTO[] cubeScopeArray,
			CellProtectionRuleDTO[] components, MDShortVector mdShortVector) {
		// Only the length of this buffer is used on this side; the remote call returns the array
		// that is finally stored.
		short[] pMapArray = null;
		if (mdShortVector != null) {
			// When a vector is supplied, its existing contents are replaced by the result rather
			// than merged with it.
			pMapArray = new short[mdShortVector.size()];
		} else {
			// no vector passed in: create one sized by the cube scope
			int[] cadinalities = DimTypeMemberSelectorDTO
					.getCardinalities(cubeScopeArray);
			// In this branch pMapArray stays null, and a null buffer is sent to the remote call.
			mdShortVector = new MDShortVector(cadinalities);
		}

		// 16383 is the bit mask used when no query is given
		pMapArray = getManager().getProtectedCells(
				dpq == null ? 16383 : dpq.getBitMask(), dpq,
				cubeScopeArray, components, pMapArray);
		// The vector passed in is changed in place and also returned.
		mdShortVector.setArray(pMapArray);
		return mdShortVector;
	}

	/**
	 * Retrieves the protection bits of all cells in the given cube scope,
	 * using the bit mask of the query.
	 * 
	 * Note that, this method should be used indirectly by clients, maybe only
	 * within the ODCS client, and not otherwise. Use
	 * {@link #getProtectedCells(DataProtectionQuery, DimTypeMemberSelectorDTO[], CellProtectionRuleDTO[], MDShortVector)}
	 * directly.
	 * 
	 * @param dpq
	 * @param cubeScopeArray
	 * @param mdShortVector
	 * @return
	 */
	public MDShortVector getProtectedCells(DataProtectionQuery dpq,
			DimTypeMemberSelectorDTO[] cubeScopeArray, MDShortVector mdShortVector) {
		short[] pMapArray = null;
		if (mdShortVector != null) {
			pMapArray = new short[mdShortVector.size()];
		} else {
			int[] cadinalities = DimTypeMemberSelectorDTO
					.getCardinalities(cubeScopeArray);
			mdShortVector = new MDShortVector(cadinalities);
		}
		// Unlike the overload that takes rules, a null query fails here, because no default bit
		// mask is used.
		pMapArray = getManager().getCellMetadata(dpq.getBitMask(), dpq,
				cubeScopeArray, pMapArray);
		mdShortVector.setArray(pMapArray);
		return mdShortVector;
	}

	/**
	 * Get all protected cells in a particular scope defined by selectors
	 * 
	 * @param dpq
	 * @param scopeSelectorsDTOArray
	 * @param cellVector
	 *            an optional MDShortVector
	 * @return
	 */
	public MDShortVector getProtectedCells(DataProtectionQuery dpq,
			Selector[] scopeSelectorsDTOArray, MDShortVector cellVector) {
		// The vector, whether supplied or null, is handled entirely by the remote manager.
		return getManager().getProtectedCells(dpq, scopeSelectorsDTOArray,
				cellVector);
	}

	/**
	 * Given an input scope defined by DimTypeMemberSelectorDTO, return the
	 * members required by the query in this scope.
	 * 
	 * @param query
	 * @param cubeScope
	 *            the requested slice or scope of the query
	 * @return
	 */
	public DimTypeMemberSelectorDTO[] getRequiredMembers(
			DataProtectionQuery query, DimTypeMemberSelectorDTO[] cubeScope) {
		return getManager().getRequiredMembers(query, cubeScope);
	}

	/**
	 * Given an input slice request and the navigable slicer members, returns
	 * a valid slice.
	 * 
	 * @param dpq
	 *            the initiator of the query or slice context
	 * @param currentSlice
	 *            the user request slice
	 * @param navigableSlicerMembers
	 */
	public SliceResponse getValidSlice(DataProtectionQuery dpq,
			SliceDescriptor currentSlice,
			SingleDimAxis[] navigableSlicerMembers) {
		return getManager().getValidSlice(dpq, currentSlice,
				navigableSlicerMembers);
	}

	/**
	 * Determine the cells to reconcile for the requested and provided cells.
	 * The data is not treated as Demand Planning information.
	 * 
	 * @param dpq
	 *            the initiator of the query
	 * @param requestedCells
	 *            the cells that will be requested for reconciliation
	 * @param providedCells
	 *            the cells that provide the reconciliation of the
	 *            requested cells
	 * @return
	 */
	public Object[] getReconcileCells(DataProtectionQuery dpq,
			Selector[] requestedCells, Selector[] providedCells) {
		// Defaults forDemandPlanning to false.
		return getManager().getReconcileCells(dpq, requestedCells,
				providedCells, false);
	}

	/**
	 * Same method as {@link #getReconcileCells(DataProtectionQuery,
	 * Selector[], Selector[])} but include further guidance as to whether the
	 * data being modified is Demand Planning information.
	 * 
	 * @param dpq
	 * @param requestedCells
	 * @param providedCells
	 * @param forDemandPlanning
	 * @return
	 */
	public Object[] getReconcileCells(DataProtectionQuery dpq,
			Selector[] requestedCells, Selector[] providedCells,
			boolean forDemandPlanning) {
		return getManager().getReconcileCells(dpq, requestedCells,
				providedCells, forDemandPlanning);
	}

	/**
	 * Looks the proxy up lazily under the service name and caches it in the manager field for
	 * later calls.
	 */
	private CellProtectionMapManagerInterfaceRemote getManager() {
		manager = (CellProtectionMapManagerInterfaceRemote) getBean(manager,
				"odcs.cellProtectionMapManagerHttpService");
		return manager;
	}
}

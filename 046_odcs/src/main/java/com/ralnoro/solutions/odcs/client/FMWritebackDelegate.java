package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.FMWriteback;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/**
* Class enabling Financial Management style writeback/childwriteback.
* Provides a mapping delegate to the FMWriteback service
*/
public class FMWritebackDelegate
{
	/**
	 * May be null when built with the no-argument constructor; overloads without a SecurityContext
	 * pass this field on unchanged.
	 */
	private final SecurityContext security;

	/**
	 * Cached remote service reference, looked up lazily in getEJB on first use.
	 */
	private FMWriteback ejb;

	public FMWritebackDelegate(){this(null);}

	public FMWritebackDelegate(SecurityContext sec)
	{
		security = sec;
	}


	/**
	 * Method executeBatchWriteback
	 *
	 * Execute a batch of writebacks using this delegate's security context.
	 *
	 * @param writebackDTO    the WritebackDTOs
	 * @param targetCurrencyMemberId targetCurrencyMemberId - the member id of the currency being written to
	 *
	 * @return an int - status of the operation
	 */
	public int executeBatchWriteback(WritebackDTO[] writebackDTO, int targetCurrencyMemberId)
	{
		// Convenience overload that supplies this delegate's stored security context.
		return executeBatchWriteback(writebackDTO, targetCurrencyMemberId, security);
	}

	/**
	 * Method executeBatchWriteback
	 *
	 * Execute a batch of writebacks.
	 *
	 * @param writebackDTO    the WritebackDTOs
	 * @param targetCurrencyMemberId targetCurrencyMemberId - the member id of the currency being written to
	 * @param sec    a SecurityContext
	 *
	 * @return an int - status of the operation
	 */
	public int executeBatchWriteback(WritebackDTO[] writebackDTO, int targetCurrencyMemberId, SecurityContext sec)
	{
		try
		{
			// The whole batch goes in one remote call; a RemoteException is rethrown unchecked as
			// ODCSRuntimeException, so no partial status is returned to the caller.
			return getEJB().executeBatchWriteback(writebackDTO, targetCurrencyMemberId, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Method executeWriteback
	 *
	 * Execute a writeback using this delegate's security context.
	 *
	 * @param writebackDTO    a WritebackDTO
	 * @param targetCurrencyMemberId - memberId of the currency being written to
	 *
	 * @return an int - status of the operation
	 */
	public int executeWriteback(WritebackDTO writebackDTO, int targetCurrencyMemberId)
	{
		return executeWriteback(writebackDTO, targetCurrencyMemberId, security);
	}

	/**
	 * Method executeWriteback
	 *
	 * Execute a writeback.
	 *
	 * @param writeback    a WritebackDTO
	 * @param targetCurrencyMemberId - memberId of the currency being written to
	 * @param sec    a SecurityContext
	 *
	 * @return an int - status of the operation
	 */
	public int executeWriteback(WritebackDTO writeback, int targetCurrencyMemberId, SecurityContext sec)
	{
		try
		{
			return getEJB().executeWriteback(writeback, targetCurrencyMemberId, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Execute a batch of child writebacks using this delegate's security context
	 * 
	 * @param dtos
	 * 
	 * @return the results of the child writebacks
	 */
	public int[] executeBatchChildWriteback(ChildWritebackDTO[] dtos)
	{
		return executeBatchChildWriteback(dtos, security);
	}

	/**
	 * Execute a batch of child writebacks
	 * 
	 * @param dtos
	 * @param sec
	 * 
	 * @return the results of the child writebacks
	 */
	public int[] executeBatchChildWriteback(ChildWritebackDTO[] dtos, SecurityContext sec)
	{
		try
		{
			// Returns the service's int array of child writeback results without checking its
			// length against dtos.
			return getEJB().executeBatchChildWriteback(dtos, sec);
		}
		catch (RemoteException e)
		{
			throw new ODCSRuntimeException(e);
		}
	}
	
	/**
	 * Method executeChildWriteback
	 *
	 * Execute a child writeback using this delegate's security context
	 *
	 * @param fmObjectId object of write
	 * @param allocationDimensionId the allocation dimension
	 * @param sourceMemberId the source member
	 * @param newValue      adjusted value
	 * @param oldValue      old value
	 * @param targetCurrencyMemberId target currency member
	 * @param destinationMemberId     destination member
	 * @param vCubeId vCubeId of the destination fact set
	 * @param factSetId factset to read
	 * @param formulaFactSetId factsetId to read with for formulas
	 * @param otherDimensionIds Non-allocation dimension ids
	 * @param otherMemberIds Member ids for dimensions with otherDimensionIds.
	 * @param otherReadMemberIds Other read member ids.
	 * @param calculatedObjectId Calculated object.
	 * @param writeableTimeMembers writeable time members
	 *
	 * @return an int - status of the operation
	 */
	public int executeChildWriteback(int fmObjectId, int allocationDimensionId, int sourceMemberId, double newValue,
		double oldValue, int targetCurrencyMemberId, int destinationMemberId, int vCubeId, int factSetId,
		int formulaFactSetId, int[] otherDimensionIds, int[] otherMemberIds, int[] otherReadMemberIds,
		int calculatedObjectId, int[] writeableTimeMembers)
	{
		// Forwards all fifteen arguments in the same order; the three member id arrays are
		// expected to line up with otherDimensionIds, which is not checked here.
		return executeChildWriteback(fmObjectId, allocationDimensionId, sourceMemberId, newValue, oldValue,
			targetCurrencyMemberId, destinationMemberId, vCubeId, factSetId, formulaFactSetId, otherDimensionIds,
			otherMemberIds, otherReadMemberIds, calculatedObjectId, writeableTimeMembers, security);
	}

	/**
	 * Method executeChildWriteback
	 *
	 * Execute a child writeback
	 *
	 * @param fmObjectId object of write
	 * @param allocationDimensionId the allocation dimension
	 * @param sourceMemberId the source member
	 * @param newValue       adjusted value
	 * @param oldValue       old value
	 * @param targetCurrencyMemberId target currency member
	 * @param destinationMemberId destination member
	 * @param vCubeId of fact set to write to
	 * @param factSetId fact set to read
	 * @param formulaFactSetId factset to read with for formulas
	 * @param otherDimensionIds Non-allocation dimension ids
	 * @param otherMemberIds Member ids for dimensions with otherDimensionIds.
	 * @param otherReadMemberIds Other read member ids.
	 * @param calculatedObjectId Calculated object.
	 * @param writeableTimeMembers writeable time members
	 * @param sec a SecurityContext
	 *
	 * @return an int - status of the operation
	 */
	public int executeChildWriteback(int fmObjectId, int allocationDimensionId, int sourceMemberId, double newValue,
		double oldValue, int targetCurrencyMemberId, int destinationMemberId, int vCubeId, int factSetId,
		int formulaFactSetId, int[] otherDimensionIds, int[] otherMemberIds, int[] otherReadMemberIds,
		int calculatedObjectId, int[] writeableTimeMembers, SecurityContext sec)
	{
		try
		{
			// Argument order must match the remote interface exactly; several adjacent parameters
			// share type int and would not be caught by the compiler if swapped.
			return getEJB().executeChildWriteback(fmObjectId, allocationDimensionId, sourceMemberId, newValue, oldValue,
				targetCurrencyMemberId, destinationMemberId, vCubeId, factSetId, formulaFactSetId, otherDimensionIds,
				otherMemberIds, otherReadMemberIds, calculatedObjectId, writeableTimeMembers, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

    /**
     * Execute client FM formulas, targeting the input vcube, with left hand side scope.
     * @param vCubeId VCubeID
     * @param lhsScopeMemberIds LHS scope
     * @param targetDimType
     * @param factSetId for retrieving source fact values
     * @param objectId the object to persist to
     * @param persistOptions options for persistance
     * @param securityCx
     * @return int
     */
    public int executeFormulas(VCubeID vCubeId, Map lhsScopeMemberIds, DimensionTypeID targetDimType, FactSetID factSetId,
                               int objectId, FormulaPersistFactsOptions persistOptions, SecurityContext securityCx)
    {
        // Takes the security context only as an explicit argument; the stored security field is
        // not used by either executeFormulas overload.
        try
        {
            return getEJB().executeFormulas(vCubeId, lhsScopeMemberIds, targetDimType, factSetId, objectId,
                                          persistOptions, securityCx);
        }
        catch (RemoteException x)
        {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Batch form with no status result; a failure reaches the caller only as ODCSRuntimeException.
     */
    public void executeFormulas(VCubeFormulasDTO[] dtos, SecurityContext securityCx)
    {
		try
		{
			getEJB().executeFormulas(dtos, securityCx);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
    }

	private FMWriteback getEJB()
	{
		// Unsynchronized lazy lookup; concurrent first calls may each fetch the service.
		if (ejb == null)
		{
			ejb = (FMWriteback) ServicesUtils.getService(FMWriteback.class);
		}

		return ejb;
	}
}

/*
 * Forwards client requests to the remote CPO service for POC factors, associations and relation
 * closures of a virtual cube. The facts can be given as dimension IDs with fact DTOs, or as a fact
 * set ID. The CPO stub is looked up lazily through ServicesUtils on the first call and cached in
 * ejb. Each RemoteException is rethrown as ODCSRuntimeException. Overloads without a SecurityDTO
 * use the one fixed at construction.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.CPO;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.RemoteException;

public final class CPODelegate implements Serializable
{
	/**
	 * Null until getEJB first runs, after which every call reuses the same stub.
	 */
	private CPO ejb;
	private final SecurityDTO security;

	public CPODelegate()
	{
		// Creates a delegate whose default security is null.
		this((SecurityDTO) null);
	}

	public CPODelegate(SecurityDTO sec)
	{
		security = sec;
	}

	/**
	 * Has no overload taking a SecurityDTO, so it always sends the security fixed at construction.
	 */
	public POCFactors getPOCFactors(VCubeID vCubeID)
	{
		try
		{
			return getEJB().getPOCFactors(vCubeID, security);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	/**
	 * Pairs dimension IDs with fact DTOs and uses the constructor's security. Both arrays go to
	 * the service as given.
	 */
	public POCFactors getAssociations(VCubeID vCubeID, DimensionID[] dimIDs, FactDTO[] factDTOs)
	{
		return getAssociations(vCubeID, dimIDs, factDTOs, security);
	}

	public POCFactors getAssociations(VCubeID vCubeID, DimensionID[] dimIDs, FactDTO[] factDTOs, SecurityDTO sec)
	{
		try
		{
			return getEJB().getAssociations(vCubeID, dimIDs, factDTOs, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	/**
	 * The fact set ID form, also using the constructor's security.
	 */
	public POCFactors getAssociations(VCubeID vCubeID, FactSetID factSetID)
	{
		return getAssociations(vCubeID, factSetID, security);
	}

	public POCFactors getAssociations(VCubeID vCubeID, FactSetID factSetID, SecurityDTO sec)
	{
		try
		{
			return getEJB().getAssociations(vCubeID, factSetID, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	/**
	 * Like getAssociations, but returns a POCAssociations built from the same inputs.
	 */
	public POCAssociations getRelationsClosure(VCubeID vCubeID, DimensionID[] dimIDs, FactDTO[] factDTOs)
	{
		return getRelationsClosure(vCubeID, dimIDs, factDTOs, security);
	}

	public POCAssociations getRelationsClosure(VCubeID vCubeID, DimensionID[] dimIDs, FactDTO[] factDTOs, SecurityDTO sec)
	{
		try
		{
			return getEJB().getRelationsClosure(vCubeID, dimIDs, factDTOs, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public POCAssociations getRelationsClosure(VCubeID vCubeID, FactSetID factSetID)
	{
		return getRelationsClosure(vCubeID, factSetID, security);
	}

	/**
	 * Every service call goes through getEJB, so the stub is never looked up before a request
	 * actually needs it.
	 */
	public POCAssociations getRelationsClosure(VCubeID vCubeID, FactSetID factSetID, SecurityDTO sec)
	{
		try
		{
			return getEJB().getRelationsClosure(vCubeID, factSetID, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	private CPO getEJB()
	{
		if (ejb == null)
		{
			// The CPO class literal is resolved by name once and cached in cpoClass. A failed
			// lookup becomes NoClassDefFoundError in loadClass.
			ejb = (CPO) (ServicesUtils.getService(cpoClass == null
				? (cpoClass = loadClass("com.ralnoro.solutions.odcs.client.services.CPO"))
				: cpoClass));
		}

		return ejb;
	}

	static Class loadClass(String cl) {
		try {
			return Class.forName(cl);
		}
		catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Static cache of the CPO interface class, shared by all delegates.
	 */
	static Class cpoClass;
}

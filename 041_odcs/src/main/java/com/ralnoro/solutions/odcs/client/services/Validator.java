/*
 * Declares four remote validate overloads. Each returns a ValidationResult and takes
 * ValidateOptions and a SecurityDTO. They differ by target: a single request ID, a root request
 * with child request IDs, a DimensionID, or a DimensionID narrowed to an array of HierarchyIDs.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Validator extends Remote
{
	public ValidationResult validate(String requestId, ValidateOptions options, SecurityDTO securityDTO)
		throws RemoteException;
	public ValidationResult validate(DimensionID dimId, ValidateOptions options, SecurityDTO securityDTO)
		throws RemoteException;
    public ValidationResult validate(String rootRequestId, String[] childRequestIds, ValidateOptions options, SecurityDTO securityDTO)
        throws RemoteException;
    public ValidationResult validate(DimensionID dimId, HierarchyID[] hierIds, ValidateOptions options, SecurityDTO securityDTO)
        throws RemoteException;
}

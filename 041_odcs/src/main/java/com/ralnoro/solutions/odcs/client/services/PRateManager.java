/*
 * Declares Java RMI write calls for PRates, PRate sets and PRate groups. Each level has create,
 * update, delete and copy forms, and each method takes an options object and a SecurityDTO. Rates
 * are addressed through their PRateSetID, while sets and groups use their own id arrays for
 * deletion.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PRateManager extends Remote
{

	public PRateDTO[] createPRates( PRateSetID setID, PRateDTO[] pRateDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Rates come as a two-dimensional PRateDTO array next to the flat set array.
	 */
	public PRateSetDTO[] createPRateSets( PRateSetDTO[] setDTOList, PRateDTO[][] pRateDTOList, 
			CreateOptions options, SecurityDTO security )
		throws RemoteException;

	public PRateGroupDTO[] createPRateGroups( PRateGroupDTO[] groupDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Creates one group together with its sets and their two-dimensional rate array, and returns a
	 * single PRateGroupDTO. createPRateGroups above takes only group DTOs.
	 */
	public PRateGroupDTO createPRateGroup( PRateGroupDTO groupDTO, PRateSetDTO[] pRateSetDTOList, 
		PRateDTO[][] pRateDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Returns the copied group's DTO. copyPRates below copies between two set ids and returns
	 * void.
	 */
	public PRateGroupDTO copyPRateGroup( PRateGroupID sourceID, PRateGroupDTO targetDTO, CopyOptions options, SecurityDTO security )
		throws RemoteException;

	public void copyPRates( PRateSetID source, PRateSetID target, CopyOptions options, SecurityDTO security )
		throws RemoteException;

	public void updatePRates( PRateSetID setID, PRateDTO[] pRateDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public PRateSetDTO[] updatePRateSets( PRateSetDTO[] setDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public PRateGroupDTO[] updatePRateGroups( PRateGroupDTO[] groupDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Takes rate DTOs inside a set. deletePRateSets and deletePRateGroups take id arrays instead.
	 */
	public void deletePRates( PRateSetID setID, PRateDTO[] pRateDTOList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	public void deletePRateSets( PRateSetID[] IDList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	public void deletePRateGroups( PRateGroupID[] IDList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

}

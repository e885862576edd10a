/*
 * Declares remote write calls on VCubes: batch create, update and delete, setting property values
 * on one VCube, and updating its localized names. Every call carries a SecurityDTO and may throw
 * RemoteException. Create and update return VCubeDTO arrays, and the rest return nothing.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface VCubeManager extends Remote
{
	public VCubeDTO[] createVCubes(VCubeDTO[] vcubes, CreateOptions options, SecurityDTO securityInfo)
		throws RemoteException;
	public VCubeDTO[] updateVCubes(VCubeDTO[] vcubes, UpdateOptions options, SecurityDTO securityInfo)
		throws RemoteException;
	/**
	 * Deletion is keyed by VCubeID alone, while create and update send whole VCubeDTO objects.
	 */
	public void deleteVCubes(VCubeID[] vcubeIds, DeleteOptions options, SecurityDTO securityInfo)
		throws RemoteException;
	public void setPropertyValues(VCubeID vcubeId, PropertyValueDTO[] values, SecurityDTO securityInfo)
		throws RemoteException;

	//update locale name and description for the vcube
	public void updateVCube(VCubeID vcubeID, Localization[] locNames, UpdateOptions options, SecurityDTO securityDTO)
			throws RemoteException;

}

/*
 * Declares remote lookups that return VCube DTOs, component holders, property values and
 * localizations. Most of these calls take a Locator and a SecurityDTO, but getLocalizations takes
 * a LocaleID array in place of the Locator. A caller can select VCubes by a VCubeID array, by a
 * code string array, or with no filter through getVCubes.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface VCubeFinder extends Remote
{
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds, Locator locator, SecurityDTO securityDTO)
		throws RemoteException;
	public VCubeDTO[] findVCubes(VCubeID[] vcubeIds, Locator locator, SecurityDTO securityDTO)
		throws RemoteException;
	public VCubeDTO[] findVCubesByCode(String[] codes, Locator locator, SecurityDTO securityDTO)
		throws RemoteException;
	/**
	 * Has no ID or code argument, unlike the two find methods above, so its result is not narrowed
	 * by any key the caller passes.
	 */
	public VCubeDTO[] getVCubes(Locator locator, SecurityDTO securityDTO)
			throws RemoteException;

	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId, Locator locator, SecurityDTO securityDTO)
		throws RemoteException;

	public Localization[] getLocalizations(VCubeID vcubeId, LocaleID[] localeIDs, SecurityDTO securityDTO)
	throws RemoteException;


}

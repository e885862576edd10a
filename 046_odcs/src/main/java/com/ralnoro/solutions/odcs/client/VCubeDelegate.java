package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.VCubeFinder;
import com.ralnoro.solutions.odcs.client.services.VCubeManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Set;

/**
 * Each overload without a Locator or SecurityContext falls back to the delegate-level values,
 * which may be null.
 */
public final class VCubeDelegate {
	
	private VCubeManager mngr;
	private VCubeFinder fndr;
	private final Locator locator;
	private final SecurityContext security;
	
	/**
	 * ctor
	 */
	public VCubeDelegate() {
		this(null, null);
	}
	
	/**
	 * ctor
	 *
	 * @param loc the delegate-level locator
	 * @param sec the delegate-level security context
	 */
	public VCubeDelegate(Locator loc, SecurityContext sec) {
		locator = loc;
		security = sec;
	}
	
	
	/**
	 * Finds a single VCube, if it exists.  If it doesn't exist, 
	 * this method will return <code>null</code>.
	 */
	public VCubeDTO findVCube(VCubeID vCubeId, Locator loc, SecurityContext sec) {
		// The one-element array means element 0 is that id's result, null when it does not exist.
		return findVCubes(new VCubeID[] { vCubeId }, loc, sec)[0];
	}
	
	/**
	 * Finds a single VCube.  If it doesn't exist, 
	 * this method will return <code>null</code>.
	 */
	public VCubeDTO findVCube(VCubeID vCubeId) {
		return findVCube(vCubeId, locator, security);
	}
	
	
	/**
	 * Finds a single VCube.  If it doesn't exist, 
	 * it will throw NotFoundRuntimeException
	 */
	public VCubeDTO getVCube(VCubeID vcubeId) {
		return getVCube(vcubeId, locator, security);
	}
	
	/**
	 * Finds a single VCube.  If it doesn't exist, 
	 * it will throw NotFoundRuntimeException
	 */
	public VCubeDTO getVCube(VCubeID vcubeId, Locator loc, SecurityContext sec) {
		VCubeDTO dto = findVCube(vcubeId, loc, sec);
		if (dto == null) {
			// Throws for a null result rather than returning it; a null vcubeId fails earlier in
			// findVCubes.
			throw new NotFoundRuntimeException(vcubeId.toString());
		}
		
		return dto;
	}
	
	/**
	 * Finds a single VCubeComponentDTOHolder
	 *
	 * @param vcubeId the id
	 */
	public VCubeComponentDTOHolder getVCubeComponentHolder(VCubeID vcubeId) {
		return getVCubeComponentHolder(vcubeId, locator, security);
	}
	
	
	/**
	 * Finds VCubeComponentDTOHolders by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 */
	public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vcubeIds) {
		return getVCubeComponentHolders(vcubeIds, locator, security);
	}
	
	/**
	 * Finds VCubeComponentDTOHolders by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 * @param loc the locator
	 *
	 */
	public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vcubeIds,
	Locator loc, SecurityContext sec) {
		
		VCubeComponentDTOHolder[] dtos = findVCubeComponentHolders(vcubeIds, loc, sec);
		
		// Index of the first missing holder; since results line up with the ids, the same index
		// names the missing id.
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(vcubeIds[x].toString());
		}
		
		return dtos;
	}
	
	/**
	 * Finds a single VCubeComponentDTOHolder
	 *
	 * @param vcubeId the id
	 *
	 * @param loc the locator
	 */
	public VCubeComponentDTOHolder getVCubeComponentHolder(VCubeID vcubeId,
	Locator loc, SecurityContext sec) {
		
		// Index 0 is safe because getVCubeComponentHolders throws rather than return a null entry.
		return getVCubeComponentHolders(new VCubeID[] { vcubeId }, loc, sec)[0];
	}
	
	/**
	 * Finds VCubeComponentDTOHolders by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds) {
		return findVCubeComponentHolders(vcubeIds, locator, security);
	}
	
	/**
	 * Finds VCubeComponentDTOHolders by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 * @param loc the locator
	 *
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds,
	Locator loc, SecurityContext sec) {
		try {
			// Unlike findVCubes, an empty id array is rejected here instead of sent to the finder.
			ArrayUtil.affirmNotEmpty("vcubeIds", vcubeIds);
			ArrayUtil.affirmNoNulls("vcubeIds", vcubeIds);
			
			VCubeComponentDTOHolder[] dtos =
			getFinder().findVCubeComponentHolders(vcubeIds, loc, sec);
			return dtos;
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Finds a single VCube with the specified code.  If it doesn't exist,
	 * this method will return <code>null</code>.
	 */
	public VCubeDTO findVCube(String code) {
		return findVCube(code, locator, security);
	}
	
	/**
	 * Finds a single VCube with the specified code.  If it doesn't exist,
	 * this method will return <code>null</code>.
	 */
	public VCubeDTO findVCube(String code, Locator loc, SecurityContext sec) {
		// Element 0 is the result for this code, or null when no VCube has it.
		return findVCubes(new String[] { code }, loc, sec)[0];
	}
	
	/**
	 * Finds VCubes by their codes.  Any VCubes that don't exist
	 * will be returned as <code>null</code>.
	 */
	public VCubeDTO[] findVCubes(String[] codes) {
		return findVCubes(codes, locator, security);
	}
	
	/**
	 * Finds VCubes by their codes.  Any VCubes that don't exist
	 * will be returned as <code>null</code>.
	 *
	 * @param codes the VCube codes
	 *
	 * @param loc the locator
	 *
	 * @return VCube DTOs, any of which may be null
	 */
	public VCubeDTO[] findVCubes(String[] codes, Locator loc, SecurityContext sec) {
		try {
			// An empty codes array passes both checks and goes to the finder.
			ObjectUtil.affirmNotNull("codes", codes);
			ArrayUtil.affirmNoNulls("codes", codes);
			
			return getFinder().findVCubesByCode(codes, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Finds VCubes by their ids.  Any VCubes that don't exist
	 * will be returned as <code>null</code>.
	 */
	public VCubeDTO[] findVCubes(VCubeID[] vCubeIds, Locator loc,
	SecurityContext sec) {
		
		try {
			ObjectUtil.affirmNotNull("vCubeIds", vCubeIds);
			ArrayUtil.affirmNoNulls("vCubeIds", vCubeIds);
			
			return getFinder().findVCubes(vCubeIds, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Finds VCubes by their ids.  If ANY VCube in the list is not retrieved,
	 * a NotFoundRuntimeException will be thrown.
	 *
	 * @throws NotFoundRuntimeException if a VCube is not found
	 */
	public VCubeDTO[] getVCubes(VCubeID[] vCubeIds, Locator loc,
	SecurityContext sec) {
		
		VCubeDTO[] dtos = findVCubes(vCubeIds, loc, sec);
		
		// The finder's results are assumed to be in the same order as vCubeIds.
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(vCubeIds[x].toString());
		}
		
		return dtos;
	}
	
	/**
	 * Gets all VCubes.
	 */
	public VCubeDTO[] getVCubes() {
		return getVCubes(locator, security);
	}
	
	/**
	 * Gets all VCubes.
	 */
	public VCubeDTO[] getVCubes(Locator loc, SecurityContext sec) {
		try {
			return getFinder().getVCubes(loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Gets the VCubeDTO codes that are active.
	 */
	public Set getActiveVCubeCodes() {
		return getActiveVCubeCodes(security);
	}
	
	/**
	 * Gets the VCubeDTO codes that are active.
	 */
	public Set getActiveVCubeCodes(SecurityContext sec) {
		try {
			return getFinder().getActiveVCubeCodes(sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Creates the specified vcube
	 *
	 * @param cube the entity
	 *
	 */
	
	public VCubeDTO createVCube(VCubeDTO cube, CreateOptions options) {
		return createVCube(cube, options, security);
	}
	
	/**
	 * Creates the specified vcube
	 *
	 * @param cube the entity
	 *
	 */
	
	public VCubeDTO createVCube(VCubeDTO cube, CreateOptions options, SecurityContext sec) {
		VCubeDTO[] dtos = createVCubes(new VCubeDTO[] { cube }, options, sec);
		// The null check covers a manager that returns no array, as UpdateOptions allows with
		// returnDTOs off.
		return dtos == null ? null : dtos[0];
	}
	
	/**
	 * Creates the specified vcubes
	 *
	 * @param cubes the entities
	 *
	 */
	
	public VCubeDTO[] createVCubes(VCubeDTO[] cubes, CreateOptions options) {
		return createVCubes(cubes, options, security);
	}
	
	/**
	 * Creates the specified vcubes
	 *
	 * @param cubes the entities
	 * @param options
	 * @param sec security context
	 *
	 */
	
	public VCubeDTO[] createVCubes(VCubeDTO[] cubes,
	CreateOptions options, SecurityContext sec) {
		
		try {
			ObjectUtil.affirmNotNull("cubes", cubes);
			// Validation runs on the client before the remote call, so invalid DTOs never reach
			// the manager.
			DTO.affirmValid(cubes);
			
			return getMngr().createVCubes(cubes, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Updates the specified vcube
	 *
	 * @param dto the entity
	 *
	 */
	
	public VCubeDTO updateVCube(VCubeDTO dto, UpdateOptions options) {
		return updateVCube(dto, options, security);
	}
	
	/**
	 * Updates the specified vcube
	 *
	 * @param dto the entity
	 *
	 */
	
	
	public VCubeDTO updateVCube(VCubeDTO dto, UpdateOptions options, SecurityContext security) {
		VCubeDTO[] dtos = updateVCubes(new VCubeDTO[] { dto }, options, security);
		// Null when the manager returns no array, e.g. when DTOs are not requested.
		return dtos == null ? null : dtos[0];
	}
	
	/**
	 * Updates the specified vcubes
	 *
	 * @param dtos the entities
	 *
	 */
	
	
	public VCubeDTO[] updateVCubes(VCubeDTO[] dtos, UpdateOptions options) {
		return updateVCubes(dtos, options, security);
	}
	
	/**
	 * Updates the specified vcubes
	 *
	 * @param dtos the entities
	 *
	 */
	
	
	public VCubeDTO[] updateVCubes(VCubeDTO[] dtos, UpdateOptions options,
	SecurityContext security) {
		
		try {
			// An empty array is rejected here, while createVCubes accepts one.
			ArrayUtil.affirmNotEmpty("dtos", dtos);
			DTO.affirmValid(dtos);
			
			return getMngr().updateVCubes(dtos, options, security);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Deletes VCubes by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 */
	public void deleteVCubes(VCubeID[] vcubeIds, DeleteOptions options) {
		deleteVCubes(vcubeIds, options, security);
	}
	
	
	/**
	 * Deletes VCubes by their ids.
	 *
	 * @param vcubeIds the ids
	 *
	 */
	public void deleteVCubes(VCubeID[] vcubeIds, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("vcubeIds", vcubeIds);
			ArrayUtil.affirmNoNulls("vcubeIds", vcubeIds);
			
			// An empty array is a no-op and never reaches the manager.
			if (vcubeIds.length > 0) {
				getMngr().deleteVCubes(vcubeIds, options, sec);
			}
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Deletes a single VCube by its id.
	 *
	 * @param vcubeId the id
	 *
	 */
	public void deleteVCube(VCubeID vcubeId, DeleteOptions options) {
		deleteVCube(vcubeId, options, security);
	}
	
	/**
	 * Deletes a single VCube by its id.
	 *
	 * @param vcubeId the id
	 *
	 */
	public void deleteVCube(VCubeID vcubeId, DeleteOptions options, SecurityContext sec) {
		deleteVCubes(new VCubeID[] { vcubeId }, options, sec);
	}
	
	/**
	 * Sets the specified property value for the VCubeDTO.
	 */
	public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO pv) {
		return setPropertyValue(pv, security);
	}
	
	/**
	 * Sets the specified property value for the VCubeDTO.
	 */
	public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO pv, SecurityContext sec) {
		// pv's own VCube id is used, so a null id inside pv goes to the manager unchecked.
		setPropertyValues(pv.getVCubeID(), new VCubePropertyValueDTO[] { pv }, sec);
		return pv;
	}
	
	/**
	 * Sets the specified property values for the VCubeDTO.
	 */
	public Collection setPropertyValues(VCubeID vcubeId, Collection pvs) {
		return setPropertyValues(vcubeId, pvs, security);
	}
	
	/**
	 * Sets the specified property values for the VCubeDTO.
	 */
	public Collection setPropertyValues(VCubeID vcubeId, Collection pvs, SecurityContext sec) {
		// The array is sized to the collection; toArray throws ArrayStoreException if an element
		// is not a VCubePropertyValueDTO.
		VCubePropertyValueDTO[] pvArray = new VCubePropertyValueDTO[pvs.size()];
		pvs.toArray(pvArray);
		setPropertyValues(vcubeId, pvArray, sec);
		// The same collection is returned, not anything from the manager.
		return pvs;
	}
	
	/**
	 * Sets the specified property values for the VCubeDTO.
	 */
	public VCubePropertyValueDTO[]
	setPropertyValues(VCubeID vcubeId,
	VCubePropertyValueDTO[] pvs) {
		return setPropertyValues(vcubeId, pvs, security);
	}
	
	/**
	 * Sets the specified property values for the VCubeDTO.
	 */
	public VCubePropertyValueDTO[]
	setPropertyValues(VCubeID vcubeId,
	VCubePropertyValueDTO[] pvs,
	SecurityContext sec) {
		
		try {
			ObjectUtil.affirmNotNull("pvs", pvs);
			ArrayUtil.affirmNoNulls("pvs", pvs);
			
			getMngr().setPropertyValues(vcubeId, pvs, sec);
			// The input array is returned as is; the manager's result is not used.
			return pvs;
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Gets all property values for the VCubeDTO.
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId) {
		return getPropertyValues(vcubeId, locator, security);
	}
	
	/**
	 * Gets all property values for the VCubeDTO.
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId, Locator loc,
	SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("vcubeId", vcubeId);
			
			return getFinder().getPropertyValues(vcubeId, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Gets the Property Value with the specified PropertyID.
	 */
	public VCubePropertyValueDTO getPropertyValue(VCubePropertyValueDTO[] values,
	PropertyID propId) {
		
		// Linear scan returning the first match; a null entry or null property id in values throws
		// NullPointerException.
		for (int i = 0; i < values.length; i++) {
			if (values[i].getPropertyID().equals(propId)) {
				return values[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the SecurityContext for this delegate
	 */
	public SecurityContext getSecurityContext() {
		return security;
	}
	
	/**
	 * Gets the Locator for this delegate
	 */
	public Locator getLocator() {
		return locator;
	}
	
	private VCubeManager getMngr() {
		if (mngr == null) {
			mngr = (VCubeManager)ServicesUtils.getService(VCubeManager.class);
		}
		return mngr;
	}
	
	private VCubeFinder getFinder() {
		if (fndr == null) {
			fndr = (VCubeFinder)ServicesUtils.getService(VCubeFinder.class);
		}
		return fndr;
	}
	public Localization[] getLocalizations(VCubeID cubeId, LocaleID[] localeIds) {
		ObjectUtil.affirmNotNull("cubeId", cubeId);
		
		try {
			// Always uses the delegate-level security context; this method has no overload taking
			// one.
			return getFinder().getLocalizations(cubeId, localeIds, security);
			
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	public void updateVCube(VCubeID cubeId, Localization[] l10ns, UpdateOptions opts,SecurityContext sec) {
		ObjectUtil.affirmNotNull("cubeId", cubeId);
		// Null elements are checked before emptiness, so both checks run before any remote call.
		ArrayUtil.affirmNoNulls("l10ns", l10ns);
		ArrayUtil.affirmNotEmpty("l10ns", l10ns);
		try {
			getMngr().updateVCube(cubeId, l10ns, opts,sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	public void updateVCube(VCubeID cubeId, Localization[] l10ns,
			UpdateOptions opts) {
				updateVCube(cubeId, l10ns, opts, security);
	}
}

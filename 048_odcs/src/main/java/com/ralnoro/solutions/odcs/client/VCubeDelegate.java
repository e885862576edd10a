package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.VCubeFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.VCubeManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.Set;

/**
 * Interface for creating, retrieving, updating, and deleting data sources (vcubes).
 * 
 */
public class VCubeDelegate extends ODCSBaseDelegate {
	/**
	 * Remote services are looked up lazily through getMngr and getFinder and kept here after the
	 * first call.
	 */
	private VCubeManagerInterfaceRemote mngr;
	private VCubeFinderInterfaceRemote fndr;
	/**
	 * Fixed default locator used by the overloads that take no Locator; it may be null.
	 */
	private final Locator locator;

	/**
	 * Constructor for VCubeDelegate.java using no locator
	 * 
	 */
	public VCubeDelegate() {
		this(null);
	}

	/**
	 * Constructor for VCubeDelegate.java
	 * 
	 * @param loc
	 */
	public VCubeDelegate(final Locator loc) {
		locator = loc;
	}

	/**
	 * @see #getVCube(VCubeID)
	 */
	public VCubeDTO findVCube(final VCubeID vCubeID, final Locator loc) {
		// Wraps the ID in a one-element array; element 0 is null when the vcube is not found.
		return findVCubes(new VCubeID[] {vCubeID}, loc)[0];
	}
	
    public VCubeDTO findVCube(VCubeID vCubeID)
    {
       return findVCube(vCubeID, locator);
    }

    /**
     * Get an array of {@link MemberDimensionTypeIdSet} objects representing the members that are not 
     * visible (or not writable depending on mode) by the user context for the vcube specified.  
     * (if any)
     * @param vCubeID the vcube to query for denied (or read-only depending on access type) members.
     * @param accessType the kind of access (read or write) to query for
     * @return an array of objects representing the list of disallowed (in either read or write mode)
     * members (if any) for the vcube specified.
     */
    public MemberDimensionTypeIdSet[] getDeniedMembers(VCubeID vCubeID, int accessType)
    {
       return getFinder().getDeniedMembers(vCubeID, accessType);
    }
    
    public VCubeDTO getVCube(VCubeID vCubeID)
    {
        return getVCube(vCubeID, locator);
    }
  
	/**
	 * Unlike findVCube, this throws NotFoundRuntimeException instead of returning null.
	 */
	public VCubeDTO getVCube(VCubeID vCubeID, Locator loc) {

		VCubeDTO result = findVCube(vCubeID, loc);
		if (result == null) {
			throw new NotFoundRuntimeException(vCubeID.toString());
		}
		return result;
	}

    public VCubeComponentDTOHolder getVCubeComponentHolder(VCubeID vCubeID)
    {
        return getVCubeComponentHolder(vCubeID, locator);
    }
    
	public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vCubeIDs) {

		return getVCubeComponentHolders(vCubeIDs, locator);
	}

    /**
     * The first null entry in the result raises NotFoundRuntimeException with the matching
     * requested ID, since results line up with the requested IDs by position.
     */
    public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vCubeIDs, Locator loc)
    {
        VCubeComponentDTOHolder[] result = findVCubeComponentHolders(vCubeIDs, loc);
        int nullIndex = ArrayUtil.indexOfNull(result);
        if (nullIndex >= 0) {
            throw new NotFoundRuntimeException(vCubeIDs[nullIndex].toString());
        }
        return result;
    }

    public VCubeComponentDTOHolder getVCubeComponentHolder(VCubeID vCubeID, Locator loc)
    {
        return getVCubeComponentHolders(new VCubeID[] {vCubeID}, loc)[0];
    }

    public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vCubeIDs)
    {
        return findVCubeComponentHolders(vCubeIDs, locator);
    }
    
    /**
     * Finds an array of VCubeComponentDTOHolder objects. The entries correspond to the requested IDs, 
     * vCubeIDs. If invalid ids are requested, a corresponding position in the array entry for that request 
     * contains null.
     * 
     * @param vCubeIDs a VCubeID object containing a requested id
     * @param loc ODCS locator to use to lookup the vcube (can be null)
     * 
     * @return the holder array
     * @see VCubeComponentDTOHolder
     */
    public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vCubeIDs, Locator loc)
    {
       // Empty or null-containing ID arrays are rejected before the remote call.
       ArrayUtil.affirmNotEmpty("vcubeIds", vCubeIDs);
        ArrayUtil.affirmNoNulls("vcubeIds", vCubeIDs);
        VCubeComponentDTOHolder[] result =
                getFinder().findVCubeComponentHolders(vCubeIDs, loc);
        return result;
    }
    
	public VCubeDTO findVCube(String code) {
		return findVCube(code, locator);
	}

    /**
     * Returns null when no vcube has the code.
     */
    public VCubeDTO findVCube(String code, final Locator loc)
    {
        return findVCubes(new String[] {code}, loc)[0];
    }

    public VCubeDTO[] findVCubes(String[] codes)
    {
        return findVCubes(codes, locator);
    }

    /**
     * Results line up with codes by position. An empty array passes these checks, unlike
     * findVCubeComponentHolders.
     */
    public VCubeDTO[] findVCubes(final String[] codes, final Locator loc) {
        ObjectUtil.affirmNotNull("codes", codes);
        ArrayUtil.affirmNoNulls("codes", codes);
        final VCubeDTO[] result = getFinder().findVCubesByCode(codes, loc);
        return result;
    }
    

    /**
     * Find vcubes by Id
     * 
     * @param vCubeIDs
     *            array of vcube ids to find
     * @param loc
     *            ODCS Locator to userid/permission mappings, or null to use default
     * @return array of VCubeDTO
     * @throws IllegalArgumentException
     *             if vCubeIDs contains a null value
     */
    public VCubeDTO[] findVCubes(final VCubeID[] vCubeIDs, final Locator loc) {
        ObjectUtil.affirmNotNull("vCubeIds", vCubeIDs);
        ArrayUtil.affirmNoNulls("vCubeIds", vCubeIDs);
        final VCubeDTO[] found = getFinder().findVCubes(vCubeIDs, loc);
        return found;
    }
    
    /**
     * Get vcube by id(s)
     * 
     * @param vCubeIDs
     *            array of vcube ids to find
     * @param loc
     *            ODCS Locator to userid/permission mappings, or null to use default
     * @return array of VCubeDTO
     * @throws NotFoundRuntimeException
     *             if vcube was not found
     */
    public VCubeDTO[] getVCubes(final VCubeID[] vCubeIDs, final Locator loc)
    {
        // Same position-based check as getVCubeComponentHolders; the first missing ID is the one
        // reported.
        VCubeDTO[] result = findVCubes(vCubeIDs, loc);
        int nullIndex = ArrayUtil.indexOfNull(result);
        if (nullIndex >= 0) {
            throw new NotFoundRuntimeException(vCubeIDs[nullIndex].toString());
        }
        return result;
    }
    
	public VCubeDTO[] getVCubes() {
		return getVCubes(locator);
	}

	public VCubeDTO[] getVCubes(final Locator loc) {
		return getFinder().getVCubes(loc);
	}

	/**
     * Get vcube codes which are "active", meaning that they are allowed to be queried in the current
     * context.
     * 
     * @return {@link Set} of String vcube codes.
     */
    public Set getActiveVCubeCodes() {
        return getFinder().getActiveVCubeCodes();
    }

    /**
     * Create a vcube
     * 
     * @param vcube
     *            the source data source object
     * @param options
     * 
     * @return the created vcube, or null if no DTOs were returned
     * @throws IllegalArgumentException
     *             if the vcube contains any invalid properties
     */
    public VCubeDTO createVCube(final VCubeDTO vcube, final CreateOptions options) {

        // The null check only guards against a null array; an array with a null element still
        // returns null.
        final VCubeDTO[] result = createVCubes(new VCubeDTO[] {vcube}, options);
        return result == null ? null : result[0];
    }
    
    /**
     * Create multiple vcubes in an array.  Similar to {@link #createVCube(VCubeDTO, CreateOptions)} but
     * accepts an array of cubes to insert.
     * @param cubes
     * @param options
     * @return Array of created cube DTOs, or null if no DTOs were returned.
     */
    public VCubeDTO[] createVCubes(VCubeDTO[] cubes, CreateOptions options) {
        ObjectUtil.affirmNotNull("cubes", cubes);
        DTO.affirmValid(cubes);

        return getMngr().createVCubes(cubes, options);
    }
    
	/**
	 * Update a vcube
	 * 
	 * @param vcube
	 * @param options
	 * @return VCubeDTO
	 */
	public VCubeDTO updateVCube(final VCubeDTO vcube, final UpdateOptions options) {
		// A null vcube goes into the array unchecked; DTO.affirmValid decides how it is handled.
		VCubeDTO[] vcubes = new VCubeDTO[1];
		vcubes[0] = vcube;
		VCubeDTO[] ret = updateVCubes(vcubes, options);
		return ret == null ? null : ret[0];
	}
    
	/**
	 * Update an array of vcubes
	 * 
	 * @param vcubes
	 * @param options
	 * @return VCubeDTO[]
	 */
	public VCubeDTO[] updateVCubes(final VCubeDTO[] vcubes,
			final UpdateOptions options) {
		// Rejects a null or empty array, unlike deleteVCubes, which allows an empty one.
		ArrayUtil.affirmNotEmpty("dtos", vcubes);
		DTO.affirmValid(vcubes);
		return getMngr().updateVCubes(vcubes, options);
	}
    
    /**
     * Delete vcubes
     * 
     * @param vcubeIDs
     *            the unique ids of the vcubes to delete
     * @param options
     * @throws IllegalArgumentException
     *             if any of the vcubeIDs IDs are null.
     */
    public void deleteVCubes(final VCubeID[] vcubeIDs, final DeleteOptions options) {
        // Null IDs are rejected even when nothing would be deleted; an empty array then skips the
        // remote call.
        ObjectUtil.affirmNotNull("vcubeIds", vcubeIDs);
        ArrayUtil.affirmNoNulls("vcubeIds", vcubeIDs);
        if (vcubeIDs.length > 0) {
            getMngr().deleteVCubes(vcubeIDs, options);
        }
    }
    
    /**
     * Delete a vcube object
     * 
     * @param vcubeID
     *            the unique identifier of the vcube to delete
     * @param options
     * @throws IllegalArgumentException
     *             if the vcubeID is null.
     */
    public void deleteVCube(final VCubeID vcubeID, final DeleteOptions options) {
        deleteVCubes(new VCubeID[] {vcubeID}, options);
    }
    
    /**
     * Creates snapshots of the hierarchies with a snapshot mode which are contained by the specified VCube.
     * 
     * @param vcubeID
     * @return array of HierarchyIDs with defined snapshots in the cube.
     */
    public HierarchyID[] createSnapshot(final VCubeID vcubeID) {
        return getMngr().createSnapshot(vcubeID);
    }

    /**
     * Releases all snapshots of hierarchies with a snapshot mode which are contained by the specified VCube.
     * 
     * @param vcubeID
     */
    public boolean releaseSnapshot(final VCubeID vcubeID) {
        return getMngr().releaseSnapshot(vcubeID);
    }

    /**
     * Load the given vcube into the ODCS Cache.
     * 
     * @param vcubeCd
     *            the vcube code
     * @return true if the vcube was loaded into the cache (false = it was not loaded)
     */
    public boolean loadVCube(String vcubeCd) {
        return getMngr().loadVCube(vcubeCd);
    }

    /**
     * Load the given vcube into the ODCS cache.
     * 
     * @param vcubeID
     *            the unique ID
     * @return true if the vcube was loaded into the cache (false = it was not loaded)
     */
    public boolean loadVCube(VCubeID vcubeID) {
        return getMngr().loadVCube(vcubeID);
    }
    /**
     * Save PropertyValue for vcube
     * @param pv
     * @see #setPropertyValues(VCubeID, Collection)
     * @see VCubePropertyValueDTO
     * @see #getPropertyValues(VCubeID, Locator)
     * @return pv
     */
    public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO pv)
    {
       // pv must not be null, because its vcube ID is read before any check.
       this.setPropertyValues(pv.getVCubeID(), new VCubePropertyValueDTO[] {pv});
       return pv;
    }
    /**
     * For a given vcubeId, set the values in the collection.
     * 
     * @param vcubeId
     *            vcubeID of interest;
     * @param pvs
     *            field of type {@link com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO}
     * @return the collection passed in
     * @see VCubePropertyValueDTO
     * @see #getPropertyValues(VCubeID, Locator)
     */
    public Collection setPropertyValues(final VCubeID vcubeId, final Collection<VCubePropertyValueDTO> pvs) {
        // A null collection throws NullPointerException here, before the array checks run.
        final VCubePropertyValueDTO[] a = new VCubePropertyValueDTO[pvs.size()];
        pvs.toArray(a);
        setPropertyValues(vcubeId, a);
        return pvs;
    }
    
    /**
     * This method works exactly the same as {@link #setPropertyValues(VCubeID, Collection)} This method
     * merely serves as a helper wrapper. The returned object is the same object passed in.
     * 
     * @param vcubeID A VCubeID object representing the VCube of interest
     * @param pvs An array of VCubePropertyValueDTO objects
     * @return pvs the input array
     */
    public VCubePropertyValueDTO[] setPropertyValues(VCubeID vcubeID, VCubePropertyValueDTO[] pvs) {
        ObjectUtil.affirmNotNull("pvs", pvs);
        ArrayUtil.affirmNoNulls("pvs", pvs);
        getMngr().setPropertyValues(vcubeID, pvs);
        return pvs;
    }
    /**
     * Get PropertyValues for a given vcubeID.
     * @see #getPropertyValues(VCubeID, Locator)
     */
    public VCubePropertyValueDTO[] getPropertyValues(final VCubeID vcubeId) {
        return getPropertyValues(vcubeId, locator);
    }

    /**
     * Get property values of a vcube
     * 
     * @param vcubeId the vcube of interest
     * @param loc The locator to use. If null, then the default locator is used.
     * @see VCubePropertyValueDTO
     * @see #setPropertyValues(VCubeID, Collection)
     * @return field of type {@link com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO}
     */
    public VCubePropertyValueDTO[] getPropertyValues(final VCubeID vcubeId, final Locator loc) {
        ObjectUtil.affirmNotNull("vcubeId", vcubeId);
        return getFinder().getPropertyValues(vcubeId, loc);
    }
    /**
     * Find a PropertyValue in a set of PropertyValues
     * @param values a field of type {@link com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO}.  Usually the result from {@link #getPropertyValues(VCubeID)} 
     * @param propId type of PropertyId
     * @return property dto for the given property, null if not found
     */
    public VCubePropertyValueDTO getPropertyValue(VCubePropertyValueDTO[] values,
                                                     PropertyID propId) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getPropertyID().equals(propId))
                return values[i];
        }

        return null;
    }
    public Localization[] getLocalizations(VCubeID vcubeId, LocaleID[] localeIds) {
        ObjectUtil.affirmNotNull("cubeId", vcubeId);
        return getFinder().getLocalizations(vcubeId, localeIds);
    }
    /**
     * The null check runs before the empty check, so both null entries and an empty array are
     * rejected.
     */
    public void updateVCube(VCubeID vcubeId, Localization[] l10ns, UpdateOptions opts) {
        ObjectUtil.affirmNotNull("cubeId", vcubeId);
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        getMngr().updateVCube(vcubeId, l10ns, opts);
    }
    public Locator getLocator() {
        return locator;
    }
    
    private VCubeManagerInterfaceRemote getMngr() {
        mngr = (VCubeManagerInterfaceRemote) getBean(mngr, "odcs.vcubeManagerHttpService");
        return mngr;
    }
    
    private VCubeFinderInterfaceRemote getFinder() {
        fndr = (VCubeFinderInterfaceRemote) getBean(fndr, "odcs.vcubeFinderHttpService");
        return fndr;
    }


}

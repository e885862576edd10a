package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.PropertyFinder;
import com.ralnoro.solutions.odcs.client.services.PropertyManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * Client-side wrapper over the PropertyFinder and PropertyManager services. Every RemoteException
 * is rethrown as the unchecked ODCSRuntimeException, so callers never declare it.
 */
public final class PropertyDelegate {

    private final SecurityContext security;
    private final Locator locator;
    private PropertyManager mngr;
    private PropertyFinder fndr;

    /**
     * Both locator and security are null here, so the no-argument overloads pass nulls to the
     * services unless an explicit locator and context are given.
     */
    public PropertyDelegate() {
        this(null, null);
    }

    public PropertyDelegate(Locator loc, SecurityContext sec) {
        locator = loc;
        security = sec;
    }

    public Map getPropertyMapByCode() {
        return getPropertyMapByCode(locator, security);
    }

    /**
     * Keys come from BaseEntityDTO.codeTransform. What happens when two properties share a code is
     * decided by ArrayUtil.toMap.
     */
    public Map getPropertyMapByCode(Locator loc, SecurityContext sec) {
        PropertyDTO[] props = getProperties(loc, sec);
        return ArrayUtil.toMap(props, BaseEntityDTO.codeTransform);
    }

    public Map getPropertyMapById() {
        return getPropertyMapById(locator, security);
    }

    public Map getPropertyMapById(Locator loc, SecurityContext sec) {
        PropertyDTO[] props = getProperties(loc, sec);
        return ArrayUtil.toMap(props, BaseEntityDTO.idTransform);
    }

    /**
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] getProperties() {
        return getProperties(locator, security);
    }

    /**
     * Every read in this class goes through this method or through one of the findProperties
     * overloads.
     */
    public PropertyDTO[] getProperties(Locator loc, SecurityContext sec) {
        try {
            return getFinder().getProperties(loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Finds a property by its code.
     *
     * @return <code>PropertyDTO</code>
     */
    public PropertyDTO findProperty(String code) {
        return findProperty(code, locator, security);
    }

    /**
     * Indexes [0] directly, so an empty result array throws ArrayIndexOutOfBoundsException rather
     * than returning null.
     */
    public PropertyDTO findProperty(String code, Locator loc, SecurityContext sec) {
        return findProperties(new String[] {code}, loc, sec)[0];
    }

    /**
     * Gets a property by code. An exception is thrown if the property was
     * not found.
     *
     * @return <code>PropertyDTO</code>
     */
    public PropertyDTO getProperty(String code) {
        return getProperty(code, locator, security);
    }

    /**
     * Unlike findProperty, this checks for both an empty array and a null first element, and
     * throws NotFoundRuntimeException in either case.
     */
    public PropertyDTO getProperty(String code, Locator loc, SecurityContext sec) {
        PropertyDTO[] p = findProperties(new String[] {code}, loc, sec);
        if (p.length == 0 || p[0] == null) {
            throw new NotFoundRuntimeException(code);
        }
        return p[0];
    }

    /**
     * Get property by code
     *
     * @param code property code
     * @return property id
     */
    public PropertyID getPropertyId(String code) {
        return getPropertyId(code, security);
    }

    /**
     * Get property by code
     *
     * @param code property code
     * @param sec security
     * @return property id
     */
    public PropertyID getPropertyId(String code, SecurityContext sec) {
        PropertyDTO dto = findProperty(code, Locator.CURRENT_TIME_NO_NLS, sec);
        // Throws when the property is missing, whereas findPropertyId returns null in that case.
        if (dto == null) throw new NotFoundRuntimeException("there is no property with code \"" + code + "\"");
        return dto.getID();
    }

    /**
     * Finds a property id by code. It returns <code>null</code> if the
     * property was not found.
     * @param code property code
     * @return property id
     */
    public PropertyID findPropertyId(String code) {
        return findPropertyId(code, security);
    }

    /**
     * Finds a property id by code. It returns <code>null</code> if the
     * property was not found.
     * @param code property code
     * @param sec security
     * @return property id
     */
    public PropertyID findPropertyId(String code, SecurityContext sec) {
        // Uses the same fixed locator as getPropertyId, so the two methods differ only in how they
        // handle a missing property.
        PropertyDTO dto = findProperty(code, Locator.CURRENT_TIME_NO_NLS, sec);
        return (dto == null ? null : dto.getID());
    }

    /**
     * Finds properties by their codes.
     *
     * @param codes property codes
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] findProperties(String[] codes) {
        return findProperties(codes, locator, security);
    }

    /**
     * Finds properties by their codes.
     *
     * @param codes property codes
     * @param loc locator
     * @param sec security
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] findProperties(String[] codes, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("codes", codes);
            ArrayUtil.affirmNoNulls("codes", codes);
            return getFinder().findProperties(codes, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Gets a property by its id. An exception is thrown if the property was
     * not found.
     *
     * @return <code>PropertyDTO</code>
     */
    public PropertyDTO getProperty(PropertyID propId) {
        return getProperty(propId, locator, security);
    }

    /**
     * Indexes [0] without checking the length. A null propId is rejected by the affirmNoNulls
     * check in findProperties.
     */
    public PropertyDTO getProperty(PropertyID propId, Locator loc, SecurityContext sec) {
        PropertyDTO p = findProperties(new PropertyID[] {propId}, loc, sec)[0];
        if (p == null) {
            throw new NotFoundRuntimeException(propId.toString());
        }
        return p;
    }

    /**
     * Finds properties by their ids.
     *
     * @param propIds property IDs
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] findProperties(PropertyID[] propIds) {
        return findProperties(propIds, locator, security);
    }

    /**
     * Finds properties by their ids.
     *
     * @param propIds property IDs
     * @param loc locator
     * @param sec security
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] findProperties(PropertyID[] propIds, Locator loc, SecurityContext sec) {
        try {
            ObjectUtil.affirmNotNull("propIds", propIds);
            ArrayUtil.affirmNoNulls("propIds", propIds);
            return getFinder().findProperties(propIds, loc, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Creates a property.
     *
     * @param dto property
     * @param options options for create
     * @return <code>PropertyDTO</code>
     */
    public PropertyDTO createProperty(PropertyDTO dto, CreateOptions options) {
        return createProperty(dto, options, security);
    }

    public PropertyDTO createProperty(PropertyDTO dto, CreateOptions options,
        SecurityContext sec)
    {
        // A null result from the manager yields null here. An empty result throws
        // ArrayIndexOutOfBoundsException.
        PropertyDTO[] dtos = createProperties(new PropertyDTO[] {dto}, options, sec);
        return (dtos == null ? null : dtos[0]);
    }

    /**
     * Creates properties.
     *
     * @param dtos properties
     * @param options options for create
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] createProperties(PropertyDTO[] dtos, CreateOptions options) {
        return createProperties(dtos, options, security);
    }

    public PropertyDTO[] createProperties(PropertyDTO[] dtos, CreateOptions options,
        SecurityContext sec)
    {
        try {
            ObjectUtil.affirmNotNull("dtos", dtos);
            ArrayUtil.affirmNoNulls("dtos", dtos);
            return getMngr().createProperties(dtos, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Updates a property.
     *
     * @param dto property
     * @param options options for update
     * @return <code>PropertyDTO</code>
     */
    public PropertyDTO updateProperty(PropertyDTO dto, UpdateOptions options) {
        return updateProperty(dto, options, security);
    }

    public PropertyDTO updateProperty(PropertyDTO dto, UpdateOptions options,
        SecurityContext sec)
    {
        // Same null and empty-array handling as createProperty.
        PropertyDTO[] dtos = updateProperties(new PropertyDTO[] {dto}, options, sec);
        return (dtos == null ? null : dtos[0]);
    }

    /**
     * Updates properties.
     *
     * @param dtos properties
     * @param options options for update
     * @return <code>PropertyDTO[]</code> [&gt;=0]
     */
    public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options) {
        return updateProperties(dtos, options, security);
    }

    public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options,
        SecurityContext sec)
    {
        try {
            ObjectUtil.affirmNotNull("dtos", dtos);
            ArrayUtil.affirmNoNulls("dtos", dtos);
            return getMngr().updateProperties(dtos, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Deletes a property.
     *
     * @param propId property ID
     */
    public void deleteProperty(PropertyID propId, DeleteOptions options) {
        deleteProperty(propId, options, security);
    }

    public void deleteProperty(PropertyID propId, DeleteOptions options,
        SecurityContext sec)
    {
        deleteProperties(new PropertyID[] {propId}, options, sec);
    }

    /**
     * Deletes properties.
     *
     * @param propIds property IDs
     */
    public void deleteProperties(Collection propIds, DeleteOptions options) {
        deleteProperties(propIds, options, security);
    }

    /**
     * toArray fills the presized array, so every element must be a PropertyID or an
     * ArrayStoreException is thrown. A null collection throws NullPointerException on size().
     */
    public void deleteProperties(Collection propIds, DeleteOptions options,
        SecurityContext sec)
    {
        PropertyID[] p = new PropertyID[propIds.size()];
        propIds.toArray(p);
        deleteProperties(p, options, sec);
    }

    /**
     * Deletes properties.
     *
     * @param propIds property IDs
     */
    public void deleteProperties(PropertyID[] propIds, DeleteOptions options) {
        deleteProperties(propIds, options, security);
    }

    public void deleteProperties(PropertyID[] propIds, DeleteOptions options,
        SecurityContext sec)
    {
        try {
            ObjectUtil.affirmNotNull("propIds", propIds);
            ArrayUtil.affirmNoNulls("propIds", propIds);
            getMngr().deleteProperties(propIds, options, sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    public SecurityContext getSecurityContext() {
        return security;
    }

    public Locator getLocator() {
        return locator;
    }

    /**
     * Lazily resolves the service once and reuses it. There is no synchronization, so concurrent
     * first calls may each look the service up.
     */
    private PropertyManager getMngr() {
        if (mngr == null) mngr = (PropertyManager) ServicesUtils.getService(PropertyManager.class);
        return mngr;
    }
    
    /**
     * Lazily cached in the same unsynchronized way as getMngr.
     */
    private PropertyFinder getFinder() {
        if (fndr == null) fndr = (PropertyFinder) ServicesUtils.getService(PropertyFinder.class);
        return fndr;
    }
}

package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.PropertyFinder;
import com.ralnoro.solutions.odcs.client.services.PropertyManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * Provides the operations for applications to query and maintain properties.
 * The following queries operations are supported:
 *<ul>
 *	<li>getProperties
 *	<li>findProperty(s)
 *	<li>getProperty
 *	<li>getPropertyMapBy(Id/Code)
 *</ul>
 */
public final class PropertyDelegate
{
	/**
	 * Held as given to the constructor, possibly null; every overload without a SecurityDTO
	 * argument passes this value on unchanged.
	 */
	private final SecurityDTO security;
	private final Locator locator;

	/**
	 * Created lazily by getMngr() on first create, update or delete, so a delegate used only for
	 * reads never looks up the manager service.
	 */
	private PropertyManager mngr;
	private PropertyFinder fndr;
	/**
	 * Holds the Class object for the service interface so Class.forName runs at most once per
	 * loaded class, not once per lookup.
	 */
	static Class class$com$sas$solutions$odcs$client$services$PropertyManager; /* synthetic field */
	static Class class$com$sas$solutions$odcs$client$services$PropertyFinder; /* synthetic field */

	public PropertyDelegate () {
		this (null, null);
	}

	/**
	 * Both arguments may be null; nothing is checked here, and the values are only passed through
	 * to the finder and manager calls.
	 */
	public PropertyDelegate (Locator locator, SecurityDTO security) {
		this.locator = locator;
		this.security = security;
	}


	/**
	 * Retrieve the Properties found using the locator and security
	 * and return them in a Map with the code as the key.
	 * @return Map
	 */
	public Map getPropertyMapByCode () 
	{
		return getPropertyMapByCode (this.locator, this.security);
	}

	/**
	 * Retrieve the Properties found using the specified locator and security
	 * and return them in a Map with the code as the key.
	 * @return Map
	 * @throws ODCSRuntimeException
	 */
	public Map getPropertyMapByCode (final Locator locator, final SecurityDTO security)
	{
		// Fetches every property visible under the locator and security, then keys them by code;
		// BaseEntityDTO.codeTransform determines the key.
		PropertyDTO[] propertys = getProperties (locator, security);
		return ArrayUtil.toMap (propertys, BaseEntityDTO.codeTransform);
	}
	
	/**
	 * Retrieve the properties found using the locator and security
	 * and return them in a Map with the id as the key.
	 * @return Map
	 */
	public Map getPropertyMapById ()
	{
		return getPropertyMapById (this.locator, this.security);
	}
	
	/**
	 * Retrieve the properties found using the specified locator and security
	 * and return them in a Map with the id as the key.
	 * @return Map
	 * @throws ODCSRuntimeException
	 */
	public Map getPropertyMapById (final Locator locator, final SecurityDTO security)
	{
		// The same full fetch as getPropertyMapByCode, but keyed by id through
		// BaseEntityDTO.idTransform.
		PropertyDTO[] propertys = getProperties (locator, security);
		return ArrayUtil.toMap (propertys, BaseEntityDTO.idTransform);
	}
	
	/**
	 * Wrapper method.  <b>Retrieves all the properties</b> using the locator and 
	 * security specified in the constructor.
	 * @return PropertyDTO[]
	 * @throws ODCSRuntimeException
	 */
	public PropertyDTO[] getProperties ()
	{
		return getProperties (this.locator, this.security);
	}
	
	/**
	 * <b>Retrieves all the properties</b> using the specified locator and security.
	 * @return PropertyDTO[]
	 * @exception ODCSRuntimeException
	 */
	public PropertyDTO[] getProperties (final Locator locator, final SecurityDTO security) 
	{
		try {
			// A RemoteException from the finder is rethrown unchecked as ODCSRuntimeException, so
			// callers need no throws clause.
			return getFinder().getProperties (locator, security);
		}
		catch (RemoteException e) {
			throw new ODCSRuntimeException (e);
		}
	}

	/**
	 * Wrapper Method.
	 * Retrieves the property using the default locator and security  if 
	 * a property is found that matches the parameter specified otherwise it will return null.
	 * 
	 * @return PropertyDTO
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO findProperty (final String code)
	{
		return findProperty (code, this.locator, this.security);
	}

	/**
	 * Retrieves the property using the specified locator and security if 
	 * a property is found that matches the parameter specified otherwise it will return null.
	 * 
	 * @return PropertyDTO
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO findProperty (final String code, final Locator locator, final SecurityDTO security)
	{
		// Looks up a single code through the array form; a null code fails the no-nulls check in
		// findProperties.
		PropertyDTO[] results = findProperties (new String[] { code }, locator, security);
		// A match yields the property and no match yields the finder's null entry; an empty result
		// array throws ArrayIndexOutOfBoundsException here instead of returning null.
		return results[0];
	}

	/**
	 * Wrapper Method.
	 * Retrieve the property using the default locator and security if a 
	 * property is found that matches the parameter specified otherwise
	 * it throws a NotFoundRuntimeException.
	 * @param code - the PropertyDTO code.
	 * 
	 * @return - PropertyDTO.
	 * @throws NotFoundRuntimeException
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO getProperty (final String code) 
	{
		return getProperty (code, this.locator, this.security);
	}

	/**
	 * Retrieve the property using the specified locator and security.
	 * @param code - the property code.
	 * @param locator - the locator.
	 * @param security - the security.
	 * 
	 * @return - PropertyDTO
	 * @throws NotFoundRuntimeException
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO getProperty (final String code, final Locator locator, final SecurityDTO security) 
	{
		PropertyDTO[] results = findProperties (new String[] { code }, locator, security);
		// The empty-array check guards the index below, so an empty result and a null entry both
		// end as NotFoundRuntimeException.
		if (	results.length == 0
			||	results[0] == null)
		{
			throw new NotFoundRuntimeException (code);
		}

		return results[0];
	}

	/**
	 * Wrapper Method.
	 * Retrieves the ID of the property that matches the code, using the
	 * CURRENT_TIME_NO_NLS locator and the default security.
	 * @param code - the property code.
	 * 
	 * @return - the property ID. 
	 * @throws NotFoundRuntimeException.
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyID getPropertyId (final String code) 
	{
		return getPropertyId (code, this.security);
	}

	/**
	 * Retrieves the ID of the property that matches the code, using the
	 * CURRENT_TIME_NO_NLS locator and the specified security.
	 * @param code - the property code.
	 * @param security - the security.
	 * 
	 * @return - the property ID. 
	 * @throws NotFoundRuntimeException.
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyID getPropertyId (final String code, final SecurityDTO security) 
	{
		// Always uses Locator.CURRENT_TIME_NO_NLS rather than this.locator, so the id comes from
		// that view whatever the delegate was built with.
		PropertyDTO rule = findProperty (code, Locator.CURRENT_TIME_NO_NLS, security);
		// findProperty signals no match with null, which is turned here into
		// NotFoundRuntimeException carrying the code.
		if (rule == null) 
		{
			throw new NotFoundRuntimeException ("there is no property with code \"" + code + "\"");
		}
		
		return rule.getID();
	}

	/**
	 * Wrapper Method.
	 * Retrieves the ID of the property that matches the code, using the
	 * CURRENT_TIME_NO_NLS locator and the default security, otherwise 
	 * it returns null.
	 * @param code - the property code.
	 * 
	 * @return - the property ID. 
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyID findPropertyId (final String code) 
	{
		return findPropertyId (code, this.security);
	}

	/**
	 * Retrieves the ID of the property that matches the code, using the
	 * CURRENT_TIME_NO_NLS locator and the specified security, otherwise 
	 * it returns null.
	 * @param code - the property code.
	 * 
	 * @return - the property ID. 
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyID findPropertyId (final String code, final SecurityDTO security) 
	{
		PropertyDTO property = findProperty (code, Locator.CURRENT_TIME_NO_NLS, security);
		// The lenient form of getPropertyId: no match returns null instead of throwing.
		return property == null ? null : property.getID();
	}


	/**
	 * Wrapper Method.
	 * Retrieves the properties using the default locator and security if a 
	 * property is found that matches the parameter specified otherwise it will return null.
	 * @param symbols - the symbols for the property to find.
	 * 
	 * @return PropertyDTO[]
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO[] findProperties (final String[] symbols)
	{
		return findProperties(symbols, this.locator, this.security);
	}

	/**
	 * Retrieves the properties using the specified locator and security if a 
	 * property is found that matches the parameter specified otherwise it will return null.
	 * @param symbols - the symbols for the property to find.
	 * 
	 * @return PropertyDTO[]
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO[] findProperties (
		final String[] symbols,
		final Locator locator,
		final SecurityDTO security)
	{
		try
		{
			// Both checks run inside the try, but their failures are not RemoteException and so
			// propagate as thrown rather than being wrapped.
			ObjectUtil.affirmNotNull ("codes", symbols);
			ArrayUtil.affirmNoNulls ("codes", symbols);
			// The symbols are passed to the finder as given; a null, or an array containing a
			// null, is rejected before any remote call.
			return getFinder().findProperties(symbols, locator, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	/**
	 * Wrapper Method.
	 * Retrieves the property using the specified PropertyID and the default locator and security,
	 * otherwise it throws a NotFoundRuntimeException.
	 * @param id - the PropertyID of the property to find.
	 * 
	 * @return PropertyDTO
	 * @throws NotFoundRuntimeException
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO getProperty (final PropertyID id) 
	{
		return getProperty (id, this.locator, this.security);
	}

	/**
	 * Retrieves the property using the specified PropertyID, locator and security,
	 * otherwise it throws a NotFoundRuntimeException.
	 * @param id - the PropertyID of the property to find.
	 * 
	 * @return PropertyDTO
	 * @throws NotFoundRuntimeException
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO getProperty (
		final PropertyID id, 
		final Locator locator, 
		final SecurityDTO security) 
	{
		// Unlike the lookup by code, this indexes results[0] without checking the length, so an
		// empty result throws ArrayIndexOutOfBoundsException.
		PropertyDTO[] results = findProperties (new PropertyID[] { id }, locator, security);
		PropertyDTO result = results[0];
		if (result == null) 
		{
			// Only reached for a non-null id, because the no-nulls check in findProperties rejects
			// a null id before this point.
			throw new NotFoundRuntimeException (id.toString());
		}
		
		return result;
	}

	/**
	 * Wrapper Method.
	 * Retrieves the properties using the specified PropertyIDs and the default locator and security if a 
	 * property is found that matches the parameter specified otherwise it will return null.
	 * @param propIds - the PropertyID of the property to find.
	 * 
	 * @return PropertyDTO[]
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO[] findProperties (final PropertyID[] propIds) 
	{
		return findProperties(propIds, this.locator, this.security);
	}

	/**
	 * Retrieves the properties using the specified PropertyID, locator and security if a 
	 * property is found that matches the parameter specified otherwise it will return null.
	 * @param propIds - the PropertyID of the property to find.
	 * 
	 * @return PropertyDTO[]
	 * @see #getProperties (Locator, SecurityDTO)
	 */
	public PropertyDTO[] findProperties (
		final PropertyID[] propIds, 
		final Locator locator, 
		final SecurityDTO security) 
	{
		try
		{
			// The same validation as the lookup by code, then the id-based finder call.
			ObjectUtil.affirmNotNull ("propIds", propIds);
			ArrayUtil.affirmNoNulls ("propIds", propIds);
			return getFinder().findProperties(propIds, locator, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	/**
	 * Wrapper Method.
	 * Creates a property using the default security and the specified CreateOptions.
	 * @param dto - the property to create.
	 * @param opts - the CreateOptions to apply when creation occurs
	 * 
	 * @return PropertyDTO
	 * @see #createProperties(PropertyDTO[], CreateOptions, SecurityDTO)
	 */
	public PropertyDTO createProperty (
		final PropertyDTO dto, 
		final CreateOptions opts)
	{
		return createProperty (dto, opts, this.security);
	}

	/**
	 * Creates a property using the specified SecurityDTO and the specified CreateOptions.
	 * @param dto - the property to create.
	 * @param opts - the CreateOptions to apply when creation occurs
	 * @param security - the security to use when creating.
	 * 
	 * @return PropertyDTO
	 * @see #createProperties(PropertyDTO[], CreateOptions, SecurityDTO)
	 */
	public PropertyDTO createProperty (
		final PropertyDTO dto,
		final CreateOptions opts,
		final SecurityDTO security)
	{
		PropertyDTO[] results = createProperties(new PropertyDTO[] { dto }, opts, security);
		// A null array from the manager becomes a null result rather than a NullPointerException.
		return results == null ? null : results[0];
	}

	/**
	 * Wrapper Method.
	 * Creates properties using the default security and the specified CreateOptions.
	 * @param dtos - the properties to create.
	 * @param opts - the CreateOptions to apply when creation occurs
	 * 
	 * @return PropertyDTO[]
	 * @see #createProperties(PropertyDTO[], CreateOptions, SecurityDTO)
	 */
	public PropertyDTO[] createProperties (
		final PropertyDTO[] dtos, 
		final CreateOptions opts)
	{
		return createProperties (dtos, opts, this.security);
	}

	/**
	 * Creates properties using the specified SecurityDTO and the specified CreateOptions.
	 * @param dtos - the properties to create.
	 * @param opts - the CreateOptions to apply when creation occurs
	 * @param security - the security to use when creating.
	 * 
	 * @return PropertyDTO[]
	 */
	public PropertyDTO[] createProperties (
		final PropertyDTO[] dtos, 
		final CreateOptions opts,
		final SecurityDTO security) 
	{
		try
		{
			// The input array must be non-null and have no null entries before the remote call;
			// the manager's result array is returned as is.
			ObjectUtil.affirmNotNull ("dtos", dtos);
			ArrayUtil.affirmNoNulls ("dtos", dtos);
			return getMngr().createProperties (dtos, opts, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	/////////
	// UPDATE
	/////////
			
	/**
	 * Wrapper Method.
	 * Updates a property using the default security and specified UpdateOptions.
	 * @param dto - the property to update.
	 * @param opts - the UpdateOptions to apply when updating.
	 * 
	 * @return PropertyDTO
	 * 
	 * @see #updateProperty(PropertyDTO, UpdateOptions, SecurityDTO)
	 */
	public PropertyDTO updateProperty (
		final PropertyDTO dto,
		final UpdateOptions opts)
	{
		return updateProperty (dto, opts, this.security);
	}

	/**
	 * Updates a property using the specified SecurityDTO and the UpdateOptions.
	 * @param dto - the property to update.
	 * @param opts - the UpdateOptions to apply when updating.
	 * @param security - the security to use when updating.
	 * 
	 * @return PropertyDTO.
	 * 
	 * @see #updateProperties(PropertyDTO[], UpdateOptions, SecurityDTO)
	 */
	public PropertyDTO updateProperty (
		final PropertyDTO dto,
		final UpdateOptions opts,
		final SecurityDTO security)
	{
		PropertyDTO[] results = updateProperties(new PropertyDTO[] { dto }, opts, security);
		// A null array from the manager becomes a null result, as in createProperty.
		return results == null ? null : results[0];
	}
		
	/**
	 * Wrapper Method.
	 * Updates properties using the default security and specified UpdateOptions.
	 * @param dtos - the properties to update.
	 * @param opts - the UpdateOptions to apply when updating.
	 * 
	 * @return PropertyDTO[]
	 * @see #updateProperties(PropertyDTO[], UpdateOptions, SecurityDTO)
	 */
	public PropertyDTO[] updateProperties (
		final PropertyDTO[] dtos, 
		final UpdateOptions opts)
	{
		return updateProperties (dtos, opts, this.security);
	}

	/**
	 * Updates properties using the specified SecurityDTO and the UpdateOptions.
	 * @param dtos - the properties to update.
	 * @param opts - the UpdateOptions to apply when updating.
	 * @param security - the security to use when updating.
	 * @return PropertyDTO[]
	 */
	public PropertyDTO[] updateProperties (
		final PropertyDTO[] dtos, 
		final UpdateOptions opts,
		final SecurityDTO security) 
	{
		try
		{
			ObjectUtil.affirmNotNull ("dtos", dtos);
			ArrayUtil.affirmNoNulls ("dtos", dtos);
			return getMngr().updateProperties (dtos, opts, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	////////
	// DELETE
	////////
			
	/**
	 * Wrapper Method.
	 * Deletes a property using the default security and specified DeleteOptions.
	 * @param propId - the property to delete.
	 * @param opts - the DeleteOptions to apply when deleting.
	 * 
	 * @see #deleteProperty(PropertyID, DeleteOptions, SecurityDTO)
	 */
	public void deleteProperty (
		final PropertyID propId, 
		final DeleteOptions opts)
	{
		deleteProperty (propId, opts, this.security);
	}

	/**
	 * Deletes a property using the specified SecurityDTO and the DeleteOptions.
	 * @param propId - the property to delete.
	 * @param opts - the DeleteOptions to apply when deleting.
	 * @param security - the security to use when deleting.
	 * 
	 * @see #deleteProperties(PropertyID[], DeleteOptions, SecurityDTO)
	 */
	public void deleteProperty (
		final PropertyID propId,
		final DeleteOptions opts,
		final SecurityDTO security)
	{
		deleteProperties (new PropertyID[] { propId }, opts, security);
	}
		
	/**
	 * Wrapper Method.
	 * Deletes properties using the default security and specified DeleteOptions.
	 * @param propIds - the properties to delete.
	 * @param opts - the DeleteOptions to apply when deleting.
	 * 
	 * @see #deleteProperties(PropertyID[], DeleteOptions, SecurityDTO)
	 */
	public void deleteProperties (
		final PropertyID[] propIds, 
		final DeleteOptions opts)
	{
		deleteProperties (propIds, opts, this.security);
	}

	/**
	 * Wrapper Method.
	 * Deletes properties using the default security and the DeleteOptions.
	 * @param propIds - the PropertyIDs of the properties to delete.
	 * @param opts - the DeleteOptions to apply when deleting.
	 */
	public void deleteProperties (
		final Collection propIds, 
		final DeleteOptions opts)
	{
		deleteProperties (propIds, opts, this.security);
	}
	
	public void deleteProperties (
		final Collection propIds, 
		final DeleteOptions opts, 
		final SecurityDTO security)
	{
		// A null collection throws NullPointerException at size(); elements that are not
		// PropertyID fail toArray with ArrayStoreException.
		final PropertyID[] ids = new PropertyID[propIds.size()];
		propIds.toArray (ids);
		// Funnels into the array overload, which also rejects null elements.
		deleteProperties (ids, opts, security);
	}

	/**
	 * Deletes properties using the specified SecurityDTO and the DeleteOptions.
	 * @param propIds - the properties to delete.
	 * @param opts - the DeleteOptions to apply when deleting.
	 * @param security - the security to use when deleting.
	 */
	public void deleteProperties (final PropertyID[] propIds, final DeleteOptions opts, final SecurityDTO security) 
	{
		try
		{
			ObjectUtil.affirmNotNull ("propIds", propIds);
			ArrayUtil.affirmNoNulls ("propIds", propIds);
			// Nothing is returned; the only failure signals are the checks above and the wrapped
			// RemoteException.
			getMngr().deleteProperties (propIds, opts, security);
		}
		catch (RemoteException e) 
		{
			throw new ODCSRuntimeException (e);
		}
	}

	public SecurityDTO getSecurityDTO () {
		return this.security;
	}

	public Locator getLocator () {
		return this.locator;
	}

	/**
	 * The lazy creation is not synchronized, so concurrent first calls may each look up the
	 * service; the last assignment wins.
	 */
	private PropertyManager getMngr () 
	{
		if (this.mngr == null) 
		{
			// Fills the static Class cache on first use; later calls skip Class.forName.
			Class cls = (class$com$sas$solutions$odcs$client$services$PropertyManager == null
				?	class$com$sas$solutions$odcs$client$services$PropertyManager = class$ ("com.ralnoro.solutions.odcs.client.services.PropertyManager")
				:	class$com$sas$solutions$odcs$client$services$PropertyManager);

			// The cast assumes ServicesUtils.getService returns an implementation of the requested
			// interface; anything else throws ClassCastException.
			this.mngr = (PropertyManager)ServicesUtils.getService (cls);
		}

		return this.mngr;
	}

	/**
	 * Lazy like getMngr, with the same unsynchronized first-use lookup.
	 */
	private PropertyFinder getFinder ()
	{
		if (this.fndr == null) 
		{
			Class cls = (class$com$sas$solutions$odcs$client$services$PropertyFinder == null
				?	class$com$sas$solutions$odcs$client$services$PropertyFinder = class$ ("com.ralnoro.solutions.odcs.client.services.PropertyFinder")
				:	class$com$sas$solutions$odcs$client$services$PropertyFinder);

			this.fndr = (PropertyFinder)ServicesUtils.getService (cls);
		}

		return this.fndr;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing service
	 * interface fails as a linkage error.
	 */
	static Class class$ (String className) /* synthetic method */
	{
		try 
		{
			return Class.forName (className);
		} catch (ClassNotFoundException ex) 
		{
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}
}

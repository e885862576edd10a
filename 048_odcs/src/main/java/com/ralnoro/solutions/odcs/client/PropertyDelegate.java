/*
 * Client-side facade for property definitions. It checks arguments and forwards reads to a remote
 * finder, and creates, updates and deletes to a remote manager. Overloads without a Locator use
 * the one fixed at construction, except getPropertyId and findPropertyId, which use
 * Locator.CURRENT_TIME_NO_NLS. Single-item methods wrap their argument in a one-element array and
 * take slot 0. getProperty throws NotFoundRuntimeException when nothing comes back, while
 * findProperty returns the finder's result unchanged.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.PropertyFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.PropertyManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.Map;

public class PropertyDelegate extends ODCSBaseDelegate {

	private final Locator locator;

	public PropertyDelegate() {
		this(null);
	}

	public PropertyDelegate(Locator loc) {
		locator = loc;
	}

	public Map getPropertyMapByCode() {
		return getPropertyMapByCode(locator);
	}

	/**
	 * Loads every property visible under loc and keys the map by each DTO's code through
	 * BaseEntityDTO.codeTransform; getPropertyMapById does the same keyed through idTransform.
	 */
	public Map getPropertyMapByCode(Locator loc) {
		PropertyDTO[] props = getProperties(loc);
		return ArrayUtil.toMap(props, BaseEntityDTO.codeTransform);
	}

	public Map getPropertyMapById() {
		return getPropertyMapById(locator);
	}

	public Map getPropertyMapById(Locator loc) {
		PropertyDTO[] props = getProperties(loc);
		return ArrayUtil.toMap(props, BaseEntityDTO.idTransform);
	}

	public PropertyDTO[] getProperties() {
		return getProperties(locator);
	}

	public PropertyDTO[] getProperties(Locator loc) {
		return getFinder().getProperties(loc);
	}

	/**
	 * These filtered reads by dimension type, dimension or hierarchy pass the id straight to the
	 * finder with no null check.
	 */
	public PropertyDTO[] getProperties(DimensionTypeID dimTypeId) {
		return getProperties(dimTypeId, locator);
	}

	public PropertyDTO[] getProperties(DimensionTypeID dimTypeId, Locator loc) {
		return getFinder().getProperties(dimTypeId, loc);
	}

	public PropertyDTO[] getProperties(DimensionID dimId) {
		return getProperties(dimId, locator);
	}

	public PropertyDTO[] getProperties(DimensionID dimId, Locator loc) {
		return getFinder().getProperties(dimId, loc);
	}

	public PropertyDTO[] getProperties(HierarchyID hierId) {
		return getProperties(hierId, locator);
	}

	public PropertyDTO[] getProperties(HierarchyID hierId, Locator loc) {
		return getFinder().getProperties(hierId, loc);
	}

	public PropertyDTO findProperty(String code) {
		return findProperty(code, locator);
	}

	/**
	 * Returns slot 0 as the finder gave it, so an unknown code can yield null rather than an
	 * exception.
	 */
	public PropertyDTO findProperty(String code, Locator loc) {
		return findProperties(new String[] { code }, loc)[0];
	}

	public PropertyDTO getProperty(String code) {
		return getProperty(code, locator);
	}

	/**
	 * Uses the finder's three-argument form with true, unlike findProperty. It treats both an
	 * empty result and a null first slot as not found and throws with the code as the message.
	 */
	public PropertyDTO getProperty(String code, Locator loc) {
		PropertyDTO[] props = getFinder().findProperties(new String[] { code }, true, loc);
		if (props.length == 0 || props[0] == null) {
			throw new NotFoundRuntimeException(code);
		} else {
			return props[0];
		}
	}

	/**
	 * Ignores the delegate's locator and reads with Locator.CURRENT_TIME_NO_NLS; throws through
	 * getProperty if the code is unknown.
	 */
	public PropertyID getPropertyId(String code) {
		return getProperty(code, Locator.CURRENT_TIME_NO_NLS).getID();
	}

	/**
	 * Uses the same fixed locator as getPropertyId, but returns null instead of throwing when no
	 * property matches.
	 */
	public PropertyID findPropertyId(String code) {
		final PropertyDTO dto = findProperty(code, Locator.CURRENT_TIME_NO_NLS);
		return dto == null ? null : dto.getID();
	}

	public PropertyDTO[] findProperties(String[] codes) {
		return findProperties(codes, locator);
	}

	public PropertyDTO[] findProperties(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findProperties(codes, loc);
	}

	public boolean[] havePermission(PropertyID[] propIds, int permissionType, Locator loc) {
		return getFinder().havePermission(propIds, permissionType);
	}

	public PropertyDTO getProperty(PropertyID propId) {
		return getProperty(propId, locator);
	}

	/**
	 * Same not-found rule as the code form, but by id: a null slot 0 throws with propId's
	 * toString().
	 */
	public PropertyDTO getProperty(PropertyID propId, Locator loc) {
		ObjectUtil.affirmNotNull("propId", propId);
		ArrayUtil.affirmNoNulls("propIds", new PropertyID[] { propId });
		PropertyDTO prop = getFinder().findProperties(new PropertyID[] { propId }, true, loc)[0];
		if (prop == null) {
			throw new NotFoundRuntimeException(propId.toString());
		}
		return prop;
	}

	public PropertyDTO[] findProperties(PropertyID[] propIds) {
		return findProperties(propIds, locator);
	}

	public PropertyDTO[] findProperties(PropertyID[] propIds, Locator loc) {
		ObjectUtil.affirmNotNull("propIds", propIds);
		ArrayUtil.affirmNoNulls("propIds", propIds);
		return getFinder().findProperties(propIds, loc);
	}

	public PropertyDTO createProperty(PropertyDTO dto, CreateOptions options) {
		final PropertyDTO[] dtos = createProperties(new PropertyDTO[] { dto }, options);
		return dtos == null ? null : dtos[0];
	}

	public PropertyDTO[] createProperties(PropertyDTO[] dtos, CreateOptions options) {
		ObjectUtil.affirmNotNull("dtos", dtos);
		ArrayUtil.affirmNoNulls("dtos", dtos);
		return getMngr().createProperties(dtos, options);
	}

	/**
	 * Only the property id is checked; localeIds go to the finder as given.
	 */
	public Localization[] getLocalizations(PropertyID propId, LocaleID[] localeIds) {
		ObjectUtil.affirmNotNull("dimId", propId);
		return getFinder().getLocalizations(propId, localeIds);
	}

	/**
	 * l10ns must hold at least one entry and no nulls; both checks throw before the manager is
	 * reached.
	 */
	public void updateProperty(PropertyID propId, Localization[] l10ns, UpdateOptions opts) {
		ObjectUtil.affirmNotNull("dimId", propId);
		ArrayUtil.affirmNoNulls("l10ns", l10ns);
		ArrayUtil.affirmNotEmpty("l10ns", l10ns);
		getMngr().updateProperty(propId, l10ns, opts);
	}

	public PropertyDTO updateProperty(PropertyDTO dto, UpdateOptions options) {
		final PropertyDTO[] dtos = updateProperties(new PropertyDTO[] { dto }, options);
		return dtos == null ? null : dtos[0];
	}

	public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options) {
		ObjectUtil.affirmNotNull("dtos", dtos);
		ArrayUtil.affirmNoNulls("dtos", dtos);
		return getMngr().updateProperties(dtos, options);
	}

	public void deleteProperty(PropertyID propId, DeleteOptions options) {
		deleteProperties(new PropertyID[] { propId }, options);
	}

	/**
	 * Copies the collection into an array of its size; the null checks run in the array overload,
	 * so a null element is rejected there before any remote call.
	 */
	public void deleteProperties(Collection<PropertyID> propIds, DeleteOptions options) {
		PropertyID[] ids = new PropertyID[propIds.size()];
		propIds.toArray(ids);
		deleteProperties(ids, options);
	}
	
	public void deleteProperties(PropertyID[] propIds, DeleteOptions options) {
		ObjectUtil.affirmNotNull("propIds", propIds);
		ArrayUtil.affirmNoNulls("propIds", propIds);
		getMngr().deleteProperties(propIds, options);
	}

	public Locator getLocator() {
		return locator;
	}

	private PropertyManagerInterfaceRemote mngr;
	private PropertyFinderInterfaceRemote fndr;

	/**
	 * Passes the current handle and the service name to getBean and keeps the result in mngr;
	 * getFinder does the same for fndr, and every remote call goes through one of the two.
	 */
	private PropertyManagerInterfaceRemote getMngr() {
		mngr = (PropertyManagerInterfaceRemote) getBean(mngr, "odcs.propertyManagerHttpService");
		return mngr;
	}

	private PropertyFinderInterfaceRemote getFinder() {
		fndr = (PropertyFinderInterfaceRemote) getBean(fndr, "odcs.propertyFinderHttpService");
		return fndr;
	}

}

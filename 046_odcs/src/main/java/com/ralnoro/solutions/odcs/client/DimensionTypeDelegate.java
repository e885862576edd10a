/*
 * Client-side wrapper over the remote dimension type finder and manager services, with the same
 * pattern as the dimension wrapper. Argument checks run before forwarding, RemoteException is
 * rethrown as ODCSRuntimeException, and both services are looked up lazily and cached. Short
 * overloads use the constructor's locator and security context, and long overloads take them per
 * call. Lookups by type id or code come in find and get forms: find passes null results through,
 * while get throws NotFoundRuntimeException naming the missing key. Lookups by role must match
 * exactly one type to yield a single result. Lookups by dimension id always reject null results.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Delegate for Dimension Types
 */
public final class DimensionTypeDelegate {
	/**
	 * Default security context for the short overloads. It is also the only context used by
	 * defineDimensionType, getLocalizations and the localization form of updateDimensionType, and
	 * getSecurityContext exposes it.
	 */
	private final SecurityContext security;
	private final Locator locator;
	/**
	 * Cached service proxies, null until getMngr or getFinder first runs.
	 */
	private DimensionTypeManager mngr;
	private DimensionTypeFinder fndr;

	/**
	 * Leaves locator and security null, and both are forwarded to the services as null.
	 */
	public DimensionTypeDelegate() {
		this(null,null);
		}
	public DimensionTypeDelegate(Locator loc,SecurityContext sec) {
		locator = loc;
		security = sec;
		}

	public void defineDimensionType(DimensionTypeDTO dtDTO,DimensionDTO dimDTO,MemberDTO[] mbrDTOs,MemberPropertyValueDTO[][] mpvDTOs,HierarchyDTO hierDTO,int[] parentIdxs,int[] ordinals,CreateOptions opts) {
		try {
			// No argument is checked here; every DTO and array, including the two int arrays, goes
			// to the manager unchanged, using the constructor's security context.
			getMngr().defineDimensionType(dtDTO,dimDTO,mbrDTOs,mpvDTOs,hierDTO,parentIdxs,ordinals,opts,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO[] getDimensionTypes(int role) {
		return getDimensionTypes(role,locator,security);
		}
	
	public DimensionTypeDTO[] getDimensionTypes(int role,Locator loc,SecurityContext security) {
		try {
			return getFinder().getDimensionTypes(role,loc,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO getDimensionType(int role) {
		return getDimensionType(role,locator,security);
		}
	
	public DimensionTypeDTO getDimensionType(int role,Locator loc,SecurityContext security) {
		// Exactly one match is required. For example, two types for role 3 raise
		// ODCSRuntimeException with the message "expected 1, found 2 for role 3", and none raise
		// NotFoundRuntimeException with the text "3".
		DimensionTypeDTO[] dtos = getDimensionTypes(role,loc,security);
		if (dtos.length == 1)
			return dtos[0];
		else if (dtos.length == 0)
			throw new NotFoundRuntimeException(String.valueOf(role));
		else
			throw new ODCSRuntimeException("expected 1, found " + dtos.length + " for role " + role);
		}
	
	
	public DimensionTypeDTO getDimensionType(DimensionID dimId) {
		return getDimensionType(dimId,locator,security);
		}
	
	public DimensionTypeDTO getDimensionType(DimensionID dimId,Locator locator,SecurityContext sec) {
		// The locator parameter shadows the field, so the caller's value is used, not the
		// constructor's.
		return getDimensionTypes(new DimensionID[] { dimId },locator,sec)[0];
		}
	
	public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds) {
		return getDimensionTypes(dimIds,locator,security);
		}
	
	public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds,Locator loc,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dimIds",dimIds);
			ArrayUtil.affirmNoNulls("dimIds",dimIds);
			// Unlike the other lookups by id, the null check happens inside this method, so there
			// is no find form for dimension ids. NotFoundRuntimeException is not a
			// RemoteException, so it passes through the catch. The check relies on results
			// matching the positions of dimIds.
			DimensionTypeDTO[] dtos = getFinder().findDimensionTypesByDimension(dimIds,loc,security);
			final int x = ArrayUtil.indexOfNull(dtos);
			if (x >= 0)
				throw new NotFoundRuntimeException(dimIds[x].toString());
			return dtos;
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO[] getDimensionTypes() {
		return getDimensionTypes(locator,security);
		}
	
	public DimensionTypeDTO[] getDimensionTypes(Locator loc,SecurityContext sec) {
		try {
			// No argument checks: returns the finder's full list for the given locator and
			// context.
			return getFinder().getDimensionTypes(loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId) {
		return getDimensionType(dimTypeId,locator,security);
		}
	
	public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId,Locator loc,SecurityContext sec) {
		// Goes through the get form, so a missing type throws instead of yielding null.
		return getDimensionTypes(new DimensionTypeID[] { dimTypeId },loc,sec)[0];
		}
	
	public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds) {
		return getDimensionTypes(dimTypeIds,locator,security);
		}
	
	
	public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId) {
		return findDimensionType(dimTypeId,locator,security);
		}
	public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId,Locator loc,SecurityContext security) {
		// Returns position 0 of the finder's result, which may be null; getDimensionType by type
		// id relies on the get form instead.
		return findDimensionTypes(new DimensionTypeID[] { dimTypeId },loc,security)[0];
		}

	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds) {
		return findDimensionTypes(dimTypeIds,locator,security);
		}
	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds,Locator loc,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dimTypeIds",dimTypeIds);
			ArrayUtil.affirmNoNulls("dimTypeIds",dimTypeIds);
			return getFinder().findDimensionTypes(dimTypeIds,loc,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds,Locator loc,SecurityContext security) {
		// Example: type ids {T1, T2} with results {d1, null} give x = 1, and the exception message
		// is T2's string form.
		DimensionTypeDTO[] dtos = findDimensionTypes(dimTypeIds,loc,security);
		final int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0)
			throw new NotFoundRuntimeException(dimTypeIds[x].toString());
		return dtos;
		}

	public DimensionTypeDTO findDimensionType(String code) {
		return findDimensionType(code,locator,security);
		}
	public DimensionTypeDTO findDimensionType(String code,Locator locator,SecurityContext sec) {
		// Indexes position 0 directly, so the result is null only when the finder returns a null
		// entry for the code.
		return findDimensionTypes(new String[] { code },locator,sec)[0];
		}
	
	public DimensionTypeDTO getDimensionType(String code) {
		return getDimensionType(code,locator,security);
		}
	
	public DimensionTypeDTO getDimensionType(String code,Locator loc,SecurityContext sec) {
		// Converts the null returned by findDimensionType into NotFoundRuntimeException carrying
		// the code.
		DimensionTypeDTO dto = findDimensionType(code,loc,sec);
		if (dto == null)
			throw new NotFoundRuntimeException(code);
		return dto;
		}
	
	public DimensionTypeDTO[] findDimensionTypes(String[] codes) {
		return findDimensionTypes(codes,locator,security);
		}
	
	public DimensionTypeDTO[] findDimensionTypes(String[] codes,Locator loc,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("codes",codes);
			ArrayUtil.affirmNoNulls("codes",codes);
			return getFinder().findDimensionTypesByCode(codes,loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO createDimensionType(DimensionTypeDTO dimType,CreateOptions options) {
		return createDimensionType(dimType,options,security);
		}
	public DimensionTypeDTO createDimensionType(DimensionTypeDTO dimType,CreateOptions opts,SecurityContext sec) {
		// Wraps the single type in an array so that creation goes through createDimensionTypes and
		// its element checks. If the manager returns null, null is returned instead of indexing.
		DimensionTypeDTO[] dts = new DimensionTypeDTO[] { dimType };
		dts = createDimensionTypes(dts,opts,sec);
		return dts == null ? null : dts[0];
		}
	
	public DimensionTypeDTO[] createDimensionTypes(DimensionTypeDTO[] dimTypes,CreateOptions options) {
		return createDimensionTypes(dimTypes,options,security);
		}
	public DimensionTypeDTO[] createDimensionTypes(DimensionTypeDTO[] dimTypes,CreateOptions options,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dimTypes",dimTypes);
			ArrayUtil.affirmNoNulls("dimTypes",dimTypes);
			// The manager receives the whole array in one call.
			return getMngr().createDimensionType(dimTypes,options,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId,DimensionTypeDTO dimType,CreateOptions options) {
		return createDimensionTypeAlias(aliasId,dimType,options,security);
		}
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId,DimensionTypeDTO dimType,CreateOptions options,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("aliasId",aliasId);
			ObjectUtil.affirmNotNull("dimType",dimType);
			// Both the alias id and the target type must be non-null; options may be null.
			return getMngr().createDimensionTypeAlias(aliasId,dimType,options,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto,UpdateOptions options) {
		return updateDimensionType(dto,options,security);
		}
	public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto,UpdateOptions options,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dto",dto);
			return getMngr().updateDimensionType(dto,options,sec);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}
	
	public void deleteDimensionType(DimensionTypeID dimTypeId,DeleteOptions options) {
		deleteDimensionType(dimTypeId,options,security);
		}
	public void deleteDimensionType(DimensionTypeID dimTypeId,DeleteOptions options,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimTypeId",dimTypeId);
			getMngr().deleteDimensionType(dimTypeId,options,sec);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}

	/**
	 * Exposes the constructor's security context, which may be null.
	 */
	public SecurityContext getSecurityContext() {
		return security;
		}
	/**
	 * @return the locator
	 */
	public Locator getLocator() {
		return locator;
	}
	/**
	 * On first use this looks up the manager through ServicesUtils; later calls reuse the cached
	 * proxy.
	 */
	private DimensionTypeManager getMngr() {
		if (mngr == null)
			mngr = (DimensionTypeManager) ServicesUtils.getService(DimensionTypeManager.class);
		return mngr;
		}
	/**
	 * Same lazy caching as getMngr, for the finder service.
	 */
	private DimensionTypeFinder getFinder() {
		if (fndr == null)
			fndr = (DimensionTypeFinder) ServicesUtils.getService(DimensionTypeFinder.class);
		return fndr;
		}

	public Localization[] getLocalizations(DimensionTypeID dimTypeId,LocaleID[] localeIds) {
		// The id check runs outside the try, and localeIds is forwarded unchecked with the
		// constructor's security context.
		ObjectUtil.affirmNotNull("dimTypeId",dimTypeId);
		try {
			return getFinder().getLocalizations(dimTypeId,localeIds,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	public void updateDimensionType(DimensionTypeID dimTypeId,Localization[] l10ns,UpdateOptions opts) {
		// Rejects a null type id, null elements, and an empty localization array before any remote
		// call.
		ObjectUtil.affirmNotNull("dimTypeId",dimTypeId);
		ArrayUtil.affirmNoNulls("l10ns",l10ns);
		ArrayUtil.affirmNotEmpty("l10ns",l10ns);
		try {
			getMngr().updateDimensionType(dimTypeId,l10ns,opts,security);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}
	}

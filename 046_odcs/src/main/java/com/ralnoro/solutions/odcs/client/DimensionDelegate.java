/*
 * Client-side wrapper over the remote dimension finder and manager services. Each public method
 * checks its arguments, forwards the call to one of the two services, and rethrows any
 * RemoteException as an unchecked ODCSRuntimeException. Both services are looked up on first use
 * and then cached in fields. Most operations come in pairs: the short form supplies the locator
 * and security context given to the constructor, and the long form takes them per call. The find
 * methods return whatever the finder returns, while the get methods build on them and throw
 * NotFoundRuntimeException when a requested dimension comes back null.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionFinder;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Delegate for Dimensions
 */
public final class DimensionDelegate {
	/**
	 * Default locator for the overloads that take none. It is null when the no-argument
	 * constructor is used, and it is passed to the services as is.
	 */
	private final Locator locator;
	/**
	 * Default security context for the short overloads. It is also the only context used by
	 * getLocalizations and by the localization form of updateDimension.
	 */
	private final SecurityContext security;
	/**
	 * Service proxies filled lazily by getFinder and getMngr. Read them through those methods,
	 * because a field stays null until its getter has run once.
	 */
	private DimensionFinder fndr;
	private DimensionManager mngr;

	/**
	 * Leaves both defaults null, so the short overloads send a null locator and a null security
	 * context.
	 */
	public DimensionDelegate() {
		this(null,null);
		}
	public DimensionDelegate(Locator loc,SecurityContext sec) {
		locator = loc;
		security = sec;
		}
	
	public DimensionDTO copyDimension(DimensionID srcDimId,DimensionDTO dto,CopyOptions options) {
		return copyDimension(srcDimId,dto,options,security);
		}
	public DimensionDTO copyDimension(DimensionID srcDimId,DimensionDTO dto,CopyOptions options,SecurityContext security) {
		try {
			// The named checks run before dto.getDimensionTypeId() is read, so a null dto fails
			// its own check rather than with a NullPointerException. The third check requires the
			// copy to carry a dimension type id.
			ObjectUtil.affirmNotNull("srcDimId",srcDimId);
			ObjectUtil.affirmNotNull("dto",dto);
			ObjectUtil.affirmNotNull(dto.getDimensionTypeId());
			return getMngr().copyDimension(srcDimId,dto,options,security);
			}
		catch (RemoteException x) {
			// Remote failures reach callers as the unchecked ODCSRuntimeException wrapping the
			// original exception. Every service call in this class does the same.
			throw new ODCSRuntimeException(x);
			}
		}

	public DimensionDTO createDimension(DimensionDTO dto,MemberDTO[] mbrs,MemberPropertyValueDTO[][] mpvs,CreateOptions options) {
		return createDimension(dto,mbrs,mpvs,options,security);
		}
	public DimensionDTO createDimension(DimensionDTO dto,MemberDTO[] mbrs,MemberPropertyValueDTO[][] mpvs,CreateOptions options,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dto",dto);
			// The arrays are checked only for null elements. No check here ties the length of mpvs
			// to the length of mbrs.
			ArrayUtil.affirmNoNulls("mbrs",mbrs);
			ArrayUtil.affirmNoNulls("mpvs",mpvs);
			return getMngr().createDimension(dto,mbrs,mpvs,options,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}

	public DimensionDTO createDimensionAlias(DimensionID aliasId,DimensionDTO dim,CreateOptions options) {
		return createDimensionAlias(aliasId,dim,options,security);
		}
	public DimensionDTO createDimensionAlias(DimensionID aliasId,DimensionDTO dim,CreateOptions options,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("aliasId",aliasId);
			ObjectUtil.affirmNotNull("dim",dim);
			return getMngr().createDimensionAlias(aliasId,dim,options,security);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}

	public void deleteDimension(DimensionID dimId,DeleteOptions options) {
		deleteDimension(dimId,options,security);
		}
	public void deleteDimension(DimensionID dimId,DeleteOptions options,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dimId",dimId);
			getMngr().deleteDimension(dimId,options,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO findDimension(DimensionID dimId) {
		return findDimension(dimId,locator,security);
		}
	public DimensionDTO findDimension(DimensionID dimId,Locator loc,SecurityContext sec) {
		// Wraps the id in a one-element array and returns position 0 of the finder's result;
		// getDimension treats a null there as not found.
		return findDimensions(new DimensionID[]{dimId},loc,sec)[0];
		}
	
	public DimensionDTO findDimension(String code) {
		return findDimension(code,locator,security);
		}
	public DimensionDTO findDimension(String code,Locator loc,SecurityContext sec) {
		DimensionDTO[] dtos = findDimensions(new String[] { code },loc,sec);
		// An empty result array becomes null, so callers get the same not-found value whether the
		// finder omits the code or returns a null entry.
		return dtos.length == 0 ? null : dtos[0];
		}

	public DimensionDTO[] findDimensions(DimensionID[] dimIds) {
		return findDimensions(dimIds,locator,security);
		}
	public DimensionDTO[] findDimensions(DimensionID[] dimIds,Locator loc,SecurityContext sec) {
		try {
			// The array and its elements are checked before any service lookup, so null input
			// never reaches the remote finder.
			ObjectUtil.affirmNotNull("dimIds",dimIds);
			ArrayUtil.affirmNoNulls("dimIds",dimIds);
			return getFinder().findDimensions(dimIds,loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO[] findDimensions(String[] codes) {
		return findDimensions(codes,locator,security);
		}
	public DimensionDTO[] findDimensions(String[] codes,Locator loc,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("codes",codes);
			ArrayUtil.affirmNoNulls("codes",codes);
			return getFinder().findDimensionsByCode(codes,loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO getDimension(DimensionID dimId) {
		return getDimension(dimId,locator,security);
		}
	public DimensionDTO getDimension(DimensionID dimId,Locator loc,SecurityContext security) {
		// dimId cannot be null when toString is called below, because findDimensions has already
		// rejected a null id.
		DimensionDTO dto = findDimension(dimId,loc,security);
		if (dto == null)
			throw new NotFoundRuntimeException(dimId.toString());
		return dto;
		}
	
	public DimensionDTO getDimension(String code) {
		return getDimension(code,locator,security);
		}
	public DimensionDTO getDimension(String code,Locator loc,SecurityContext sec) {
		// Goes through getDimensions, so a missing code throws NotFoundRuntimeException naming
		// that code instead of returning null.
		return getDimensions(new String[] { code },loc,sec)[0];
		}

	public DimensionID[] getDimensionAliases(DimensionID dimId) {
		return getDimensionAliases(dimId,security);
		}
	public DimensionID[] getDimensionAliases(DimensionID dimId,SecurityContext sec) {
		// The as-of time comes only from the constructor's locator; with no locator, null is
		// passed to the finder.
		Timestamp asof = locator == null ? null : locator.getTimestamp();
		return getDimensionAliases(dimId,asof,sec);
		}
	
	public DimensionID[] getDimensionAliases(DimensionID dimId,Timestamp asof) {
		return getDimensionAliases(dimId,asof,security);
		}
	public DimensionID[] getDimensionAliases(DimensionID dimId,Timestamp asof,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimId",dimId);
			return getFinder().getDimensionAliases(dimId,asof,sec);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}

	public DimensionDTO[] getDimensions() {
		return getDimensions(locator,security);
		}
	
	public Localization[] getLocalizations(DimensionID dimId,LocaleID[] locIds) {
		// Unlike most methods here, the id check runs outside the try block, and the call always
		// uses the constructor's security context. locIds is forwarded unchecked.
		ObjectUtil.affirmNotNull("dimId",dimId);
		try {
			return getFinder().getLocalizations(dimId,locIds,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO[] getDimensions(DimensionID[] dimIds) {
		return getDimensions(dimIds,locator,security);
		}
	public DimensionDTO[] getDimensions(DimensionID[] dimIds,Locator loc,SecurityContext sec) {
		DimensionDTO[] dtos = findDimensions(dimIds,loc,sec);
		// Relies on the finder returning results in the same positions as the requested ids. For
		// example, ids {A, B, C} with results {dA, null, dC} give x = 1, and the exception names
		// B.
		final int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0)
			throw new NotFoundRuntimeException(dimIds[x].toString());
		return dtos;
		}
	
	public DimensionDTO[] getDimensions(DimensionTypeID dimTypeId) {
		return getDimensions(dimTypeId,locator,security);
		}
	public DimensionDTO[] getDimensions(DimensionTypeID dimTypeId,Locator loc,SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("dimTypeId",dimTypeId);
			return getFinder().getDimensions(dimTypeId,loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO[] getDimensions(Locator loc,SecurityContext sec) {
		try {
			// No argument checks: the finder's full list for this locator and context is returned
			// as is.
			return getFinder().getDimensions(loc,sec);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	
	public DimensionDTO[] getDimensions(String[] codes) {
		return getDimensions(codes,locator,security);
		}
	public DimensionDTO[] getDimensions(String[] codes,Locator loc,SecurityContext sec) {
		DimensionDTO[] dtos = findDimensions(codes,loc,sec);
		final int x = ArrayUtil.indexOfNull(dtos);
		// Same positional rule as the id form; here the exception message is the missing code
		// itself.
		if (x >= 0)
			throw new NotFoundRuntimeException(codes[x]);
		return dtos;
		}
	
	/**
	 * On the first call this asks ServicesUtils for the service and caches it; later calls reuse
	 * the cached proxy.
	 */
	private DimensionFinder getFinder() {
		if (fndr == null)
			fndr = (DimensionFinder) ServicesUtils.getService(DimensionFinder.class);
		return fndr;
		}
	/**
	 * Same lazy caching as getFinder, applied to the manager service.
	 */
	private DimensionManager getMngr() {
		if (mngr == null)
			mngr = (DimensionManager) ServicesUtils.getService(DimensionManager.class);
		return mngr;
		}

	public void updateDimension(DimensionID dimId,Localization[] l10ns,UpdateOptions opts) {
		// These checks run before the try. Besides null elements, an empty localization array is
		// rejected. The constructor's security context is always used.
		ObjectUtil.affirmNotNull("dimId",dimId);
		ArrayUtil.affirmNoNulls("l10ns",l10ns);
		ArrayUtil.affirmNotEmpty("l10ns",l10ns);
		try {
			getMngr().updateDimension(dimId,l10ns,opts,security);
			}
		catch (RemoteException ex) {
			throw new ODCSRuntimeException(ex);
			}
		}
	
	public DimensionDTO updateDimension(DimensionDTO dto,UpdateOptions options) {
		return updateDimension(dto,options,security);
		}
	public DimensionDTO updateDimension(DimensionDTO dto,UpdateOptions options,SecurityContext security) {
		try {
			ObjectUtil.affirmNotNull("dto",dto);
			return getMngr().updateDimension(dto,options,security);
			}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
			}
		}
	}

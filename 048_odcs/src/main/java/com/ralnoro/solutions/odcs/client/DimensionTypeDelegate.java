package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeManagerInterfaceRemote;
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
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Delegate client code to create and access Dimension Types.
 *
 */
public class DimensionTypeDelegate extends ODCSBaseDelegate {

	/** Local copy of the reference to the remote EJB */
	private DimensionTypeManagerInterfaceRemote mngr;

	/** Local copy of the reference to the remote EJB */
	private DimensionTypeFinderInterfaceRemote fndr;

	/** Locator of OLAP Server with which to communicate, or null if default */
	private final Locator locator;

	/**
	 * Creates a Dimension Type Delegate for local ODCS Server
	 */
	public DimensionTypeDelegate() {
		// Passes a null Locator, so every call without an explicit Locator goes to the local
		// server.
		this(null);
	}

	/**
	 * Creates a Dimension Type Delegate for OLAP Server at Locator
	 *
	 * @param loc
	 *            Locator of OLAP Server with which to communicate, or null
	 *            indicates local.
	 */
	public DimensionTypeDelegate(Locator loc) {
		// Kept for the life of the delegate and used by every overload that takes no Locator
		// argument.
		this.locator = loc;
	}

	/**
	 * Method defines DimensionType(s) based on passed in properties
	 *
	 * @param dimTypeDTO
	 * @param dimDTO
	 * @param memberDTOs
	 * @param mpvDTOs
	 * @param hierDTO
	 * @param baseHierIndices
	 * @param flags
	 * @param opts
	 * @throws ODCSRuntimeException
	 */
	public void defineDimensionType(DimensionTypeDTO dimTypeDTO, DimensionDTO dimDTO, MemberDTO[] memberDTOs, MemberPropertyValueDTO[][] mpvDTOs, HierarchyDTO hierDTO, int[] baseHierIndices,
			int[] flags, CreateOptions opts) throws ODCSRuntimeException {
		getMngr().defineDimensionType(dimTypeDTO, dimDTO, memberDTOs, mpvDTOs, hierDTO, baseHierIndices, flags, opts);
	}

	/**
	 * Uses the Locator given at construction, which may be null.
	 */
	public DimensionTypeDTO[] getDimensionTypes(int role) throws ODCSRuntimeException {
		return getDimensionTypes(role, locator);
	}

	public DimensionTypeDTO[] getDimensionTypes(int role, Locator loc) throws ODCSRuntimeException {
		return getFinder().getDimensionTypes(role, loc);
	}

	public DimensionTypeDTO getDimensionType(int role) throws ODCSRuntimeException {
		return getDimensionType(role, locator);
	}

	/**
	 * Requires exactly one match for the role: none gives NotFoundRuntimeException naming the
	 * role, two or more give a plain ODCSRuntimeException with the count.
	 */
	public DimensionTypeDTO getDimensionType(int role, Locator loc) throws ODCSRuntimeException {
		DimensionTypeDTO dts[] = getDimensionTypes(role, loc);
		if (dts.length == 1) {
			return dts[0];
		} else if (dts.length == 0) {
			throw new NotFoundRuntimeException(String.valueOf(role));
		}
		throw new ODCSRuntimeException("expected 1, found " + dts.length + " for role " + role);
	}

	public DimensionTypeDTO getDimensionType(DimensionID dimId) throws ODCSRuntimeException {
		return getDimensionType(dimId, locator);
	}

	/**
	 * Throws NotFoundRuntimeException rather than returning null when the dimension has no type,
	 * because the array overload rejects null entries.
	 */
	public DimensionTypeDTO getDimensionType(DimensionID dimId, Locator loc) throws ODCSRuntimeException {
		return getDimensionTypes(new DimensionID[] { dimId }, loc)[0];
	}

	public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds) throws ODCSRuntimeException {
		return getDimensionTypes(dimIds, locator);
	}

	/**
	 * Strict lookup: the result lines up index by index with dimIds, and the first null entry is
	 * reported through the id at that same index.
	 */
	public DimensionTypeDTO[] getDimensionTypes(DimensionID[] dimIds, Locator loc) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimIds", dimIds); //$NON-NLS-1$
		ArrayUtil.affirmNoNulls("dimIds", dimIds); //$NON-NLS-1$
		DimensionTypeDTO dtos[] = getFinder().findDimensionTypesByDimension(dimIds, true, loc);
		// If entries 0 and 2 are both null, only dimIds[0] is named in the exception.
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(dimIds[x].toString());
		}
		return dtos;
	}

	public DimensionTypeDTO[] getDimensionTypes() throws ODCSRuntimeException {
		return getDimensionTypes(locator);
	}

	public DimensionTypeDTO[] getDimensionTypes(Locator loc) throws ODCSRuntimeException {
		return getFinder().getDimensionTypes(loc);
	}

	public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId) throws ODCSRuntimeException {
		return getDimensionType(dimTypeId, locator);
	}

	/**
	 * Throws NotFoundRuntimeException if the id is unknown; findDimensionType is the variant that
	 * does no null check on the result.
	 */
	public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId, Locator loc) throws ODCSRuntimeException {
		return getDimensionTypes(new DimensionTypeID[] { dimTypeId }, loc)[0];
	}

	public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] ids) throws ODCSRuntimeException {
		return getDimensionTypes(ids, locator);
	}

	public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId) throws ODCSRuntimeException {
		return findDimensionType(dimTypeId, locator);
	}

	/**
	 * Returns whatever the finder puts at index 0 without checking it for null.
	 */
	public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId, Locator loc) throws ODCSRuntimeException {
		return findDimensionTypes(new DimensionTypeID[] { dimTypeId }, loc)[0];
	}

	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds) throws ODCSRuntimeException {
		return findDimensionTypes(dimTypeIds, locator);
	}

	/**
	 * Lenient lookup: the result is not checked for null entries.
	 */
	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds, Locator loc) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimTypeIds", dimTypeIds); //$NON-NLS-1$
		ArrayUtil.affirmNoNulls("dimTypeIds", dimTypeIds); //$NON-NLS-1$
		return getFinder().findDimensionTypes(dimTypeIds, loc);
	}

	/**
	 * Same as the lenient form, but passes true to the finder and then treats any null entry as
	 * not found, naming the matching id.
	 */
	public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds, Locator loc) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimTypeIds", dimTypeIds); //$NON-NLS-1$
		ArrayUtil.affirmNoNulls("dimTypeIds", dimTypeIds); //$NON-NLS-1$
		DimensionTypeDTO dtos[] = getFinder().findDimensionTypes(dimTypeIds, true, loc);
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(dimTypeIds[x].toString());
		}
		return dtos;
	}

	public DimensionTypeDTO findDimensionType(String code) throws ODCSRuntimeException {
		return findDimensionType(code, locator);
	}

	public DimensionTypeDTO findDimensionType(String code, Locator loc) throws ODCSRuntimeException {
		return findDimensionTypes(new String[] { code }, loc)[0];
	}

	public DimensionTypeDTO getDimensionType(String code) throws ODCSRuntimeException {
		return getDimensionType(code, locator);
	}

	/**
	 * Calls the finder directly, so a null code is not checked here; an empty result or a null
	 * first entry both count as not found.
	 */
	public DimensionTypeDTO getDimensionType(String code, Locator loc) throws ODCSRuntimeException {
		DimensionTypeDTO[] dtos = getFinder().findDimensionTypesByCode(new String[] { code }, true, loc);
		if ((dtos.length == 0) || (dtos[0] == null)) {
			throw new NotFoundRuntimeException(code);
		}
		return dtos[0];
	}

	public DimensionTypeDTO[] findDimensionTypes(String[] codes) throws ODCSRuntimeException {
		return findDimensionTypes(codes, locator);
	}

	/**
	 * Lenient lookup by code: the array and its elements must be non-null, but the result is not
	 * checked for nulls.
	 */
	public DimensionTypeDTO[] findDimensionTypes(String[] codes, Locator loc) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("codes", codes); //$NON-NLS-1$
		ArrayUtil.affirmNoNulls("codes", codes); //$NON-NLS-1$
		return getFinder().findDimensionTypesByCode(codes, loc);
	}

	public boolean[] havePermission(DimensionTypeID[] dimTypeIds, int permissionType, Locator loc) throws ODCSRuntimeException {
		return getFinder().havePermission(dimTypeIds, permissionType, loc);
	}

	/**
	 * Returns null when the manager returns null; otherwise returns the first created type.
	 */
	public DimensionTypeDTO createDimensionType(DimensionTypeDTO dimType, CreateOptions options) throws ODCSRuntimeException {
		DimensionTypeDTO dts[] = { dimType };
		dts = createDimensionTypes(dts, options);
		return dts == null ? null : dts[0];
	}

	public DimensionTypeDTO[] createDimensionTypes(DimensionTypeDTO[] dimTypes, CreateOptions options) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimTypes", dimTypes); //$NON-NLS-1$
		ArrayUtil.affirmNoNulls("dimTypes", dimTypes); //$NON-NLS-1$
		return getMngr().createDimensionType(dimTypes, options);
	}

	/**
	 * Both the alias id and the dimension type are checked for null; options are passed on
	 * unchecked.
	 */
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId, DimensionTypeDTO dimType, CreateOptions options) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("aliasId", aliasId); //$NON-NLS-1$
		ObjectUtil.affirmNotNull("dimType", dimType); //$NON-NLS-1$
		return getMngr().createDimensionTypeAlias(aliasId, dimType, options);
	}

	public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto, UpdateOptions options) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dto", dto); //$NON-NLS-1$
		return getMngr().updateDimensionType(dto, options);
	}

	public void deleteDimensionType(DimensionTypeID dimTypeId, DeleteOptions options) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimTypeId", dimTypeId); //$NON-NLS-1$
		getMngr().deleteDimensionType(dimTypeId, options);
	}

	public Locator getLocator() {
		return locator;
	}

	/**
	 * Returns the EJBManager to be used by this instance. This method
	 * implements the Manager pattern by delegating the actual acquisition of
	 * the EJB Manager to the ODCSBaseDelegate class.
	 *
	 * @return EJB Manager.
	 * @throws ODCSRuntimeException
	 */
	private DimensionTypeManagerInterfaceRemote getMngr() throws ODCSRuntimeException {
		// getBean receives the cached reference so it can reuse it; the returned value is stored
		// again, which lets a replacement take its place.
		mngr = (DimensionTypeManagerInterfaceRemote) getBean(mngr, "odcs.dimensionTypeManagerHttpService");
		return mngr;
	}

	/**
	 * Returns the EJBFinder to be used by this instance. This method
	 * implements the Finder pattern by delegating the actual acquisition of
	 * the EJB Finder to the ODCSBaseDelegate class.
	 *
	 * @return EJB Finder.
	 * @throws ODCSRuntimeException
	 */
	private DimensionTypeFinderInterfaceRemote getFinder() throws ODCSRuntimeException {
		// Cached the same way as the manager, but under the finder service name.
		fndr = (DimensionTypeFinderInterfaceRemote) getBean(fndr, "odcs.dimensionTypeFinderHttpService");
		return fndr;
	}

	/**
	 * Returns array of Localizations for the given DimensionType.
	 *
	 * @param dimTypeId Referencing DimensionType
	 * @param localeIds of Locales whose localizations are desired
	 * @return array of Localizations for the given Dimension Type.
	 * @throws ODCSRuntimeException
	 */
	public Localization[] getLocalizations(DimensionTypeID dimTypeId, LocaleID[] localeIds) throws ODCSRuntimeException {
		// localeIds is passed on without a null check.
		ObjectUtil.affirmNotNull("dimTypeId", dimTypeId); //$NON-NLS-1$
		return getFinder().getLocalizations(dimTypeId, localeIds);
	}

	/**
	 * Update localizations for the given Dimension Type.
	 *
	 * @param dimTypeId Dimension Type
	 * @param l10ns Localizations to be updated
	 * @param opts
	 * @throws ODCSRuntimeException
	 */
	public void updateDimensionType(DimensionTypeID dimTypeId, Localization[] l10ns, UpdateOptions opts) throws ODCSRuntimeException {
		ObjectUtil.affirmNotNull("dimTypeId", dimTypeId); //$NON-NLS-1$
		// The null-element check runs before the empty check; the array itself is not tested for
		// null here.
		ArrayUtil.affirmNoNulls("l10ns", l10ns); //$NON-NLS-1$
		ArrayUtil.affirmNotEmpty("l10ns", l10ns); //$NON-NLS-1$
		getMngr().updateDimensionType(dimTypeId, l10ns, opts);
	}
}

/*
 * Answers read-only lookups of dimensions by ID, by code, by dimension type or all at once, as of
 * the time a Locator resolves to, and returns them as DTOs carrying localized texts. Each lookup
 * asks SecurityChecker which dimension IDs the caller may read, loads Dimension rows through
 * DimensionFactory and their texts through DimensionNLSFactory, and has DimensionMill build the
 * DTOs, which are then trimmed to the accessible IDs. The find variants default the whole flag to
 * false and return whatever survives, while the get variants default it to true and throw
 * NotFoundRuntimeException when a slot comes back null. The bean keeps no instance state, and each
 * public call made through the Spring proxy runs in a transaction with a 600 second timeout that
 * rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionMill;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service that looks up dimensions and their localizations, limited to the
 * dimensions the caller may access.
 */
@Scope("singleton")
@Service("odcs.dimensionFinderService")
@SuppressWarnings("ucd")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
public class DimensionFinderBean extends ODCSBaseBean implements
        DimensionFinderInterface {
    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensionAliases(com.ralnoro.solutions.odcs.client.model.DimensionID, java.sql.Timestamp)
     */
    public DimensionID[] getDimensionAliases(DimensionID dimId, Timestamp asof) {
        // The Locator is built from the caller's asof before that value is resolved below, so the
        // access check sees the raw argument while the factory lookups use the resolved time.
        Locator loc = new Locator(asof);
        SecurityChecker.checkDimensionAccessible(dimId,
                SecurityChecker.READ_PERMISSION, loc);
        // getTimestamp is inherited from ODCSBaseBean, and the value it returns is the single
        // as-of time used for both the dimension and its aliases.
        asof = getTimestamp(asof);
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        // Aliases are looked up from the loaded Dimension object rather than from the ID, so the
        // dimension has to be fetched first.
        List list = df.findAliases(dim, asof);
        // The array is sized to the alias count and CollectionUtil fills it using
        // Dimension.idTransform; with no aliases the caller gets an empty array, not null.
        DimensionID[] dimIds = new DimensionID[list.size()];
        CollectionUtil.toArray(list, Dimension.idTransform, dimIds);
        return dimIds;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO findDimension(DimensionID dimId, Locator loc) {
        // Lenient single lookup with whole set to false.
        return findDimension(dimId, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO findDimension(DimensionID dimId, boolean whole, Locator loc) {
        // Wraps the ID in a one-element array; the length check covers an empty result, otherwise
        // the first slot is returned as is, and that slot may itself be null.
        DimensionDTO[] dtos = findDimensions(new DimensionID[] { dimId }, whole,
                loc);
        return (dtos.length == 0) ? null : dtos[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensions(com.ralnoro.solutions.odcs.client.model.DimensionID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] findDimensions(DimensionID[] dimIds, Locator loc) {
        // Lenient default: whole is false here.
        return findDimensions(dimIds, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensions(com.ralnoro.solutions.odcs.client.model.DimensionID[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] findDimensions(DimensionID[] dimIds, boolean whole,
            Locator loc) {
        // The accessible IDs are computed before anything is loaded, but the full dimIds array is
        // still loaded below, and this list is only applied at the end by SecurityChecker.filter.
        DimensionID[] filter = SecurityChecker.getAccessibleDimensions(dimIds,
                SecurityChecker.READ_PERMISSION, whole, loc);

        // Both factories are queried with this one resolved time, so the dimension rows and their
        // texts describe the same moment.
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension[] dims = df.find(dimIds, asof);
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
        // Texts are fetched for every requested ID in the locales the Locator names; the cast
        // requires the factory to hand back a DimensionNLS array at runtime.
        DimensionNLS[] nlss = (DimensionNLS[]) dnf.find(dimIds,
                LocatorUtil.getLocaleIds(loc), asof);
        // The mill result is typed as BaseEntityDTO, and the cast on the next line requires
        // SecurityChecker.filter to return a DimensionDTO array.
        BaseEntityDTO[] dtos = new DimensionMill().toDTOs(dims, nlss);
        return (DimensionDTO[]) SecurityChecker.filter(dtos, filter);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensions(com.ralnoro.solutions.odcs.client.model.DimensionID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensions(DimensionID[] dimIds, Locator loc) {
        // Strict default: whole is true, the opposite of findDimensions.
        return getDimensions(dimIds, true, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensions(com.ralnoro.solutions.odcs.client.model.DimensionID[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensions(DimensionID[] dimIds, boolean whole,
            Locator loc) {
        DimensionDTO[] dtos = findDimensions(dimIds, whole, loc);
        // The index of the first null DTO picks the requested ID for the error message, which
        // relies on the result being parallel to dimIds; for example, dimIds [A, B, C] with a null
        // at index 1 raises NotFoundRuntimeException for B.
        int x = ArrayUtil.indexOfNull((Object[]) dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(dimIds[x].toString());
        }
        return dtos;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO getDimension(DimensionID dimId, Locator loc) {
        return getDimension(dimId, true, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO getDimension(DimensionID dimId, boolean whole, Locator loc) {
        // The not-found check is left to getDimensions, and this method returns the first slot of
        // its result.
        return getDimensions(new DimensionID[] { dimId }, whole, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensionByCode(java.lang.String, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO findDimensionByCode(String code, Locator loc) {
        // Lenient default: whole is false.
        return findDimensionByCode(code, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensionByCode(java.lang.String, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO findDimensionByCode(String code, boolean whole,
            Locator loc) {
        // Same pattern as findDimension: an empty result gives null, otherwise the first slot is
        // returned unchecked.
        DimensionDTO[] dtos = findDimensionsByCode(new String[] { code }, whole,
                loc);
        return (dtos.length == 0) ? null : dtos[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensionsByCode(java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] findDimensionsByCode(String[] codes, Locator loc) {
        return findDimensionsByCode(codes, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#findDimensionsByCode(java.lang.String[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    @SuppressWarnings("unchecked")
    public DimensionDTO[] findDimensionsByCode(String[] codes, boolean whole,
            Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        // Codes are resolved to Dimension rows first because the access check works on IDs; the
        // returned list can hold null entries, and the loop skips them.
        List<Dimension> dims = df.find(codes, asof);
        List<DimensionID> dimIdList = new ArrayList<DimensionID>(dims.size());
        for (Iterator<Dimension> itr = dims.iterator(); itr.hasNext();) {
            Dimension dim = itr.next();
            if (dim != null) {
                dimIdList.add(new DimensionID(dim.getId()));
            }
        }
        // Only IDs of dimensions actually found are checked, so a code with no match never reaches
        // SecurityChecker.
        DimensionID[] dimIds = dimIdList.toArray(new DimensionID[0]);
        DimensionID[] filter = SecurityChecker.getAccessibleDimensions(dimIds,
                SecurityChecker.READ_PERMISSION, whole, loc);
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
        // Unlike the ID path, texts are looked up from the Dimension list itself, nulls included,
        // and the mill receives that same list.
        DimensionNLS[] nlss = (DimensionNLS[]) dnf.find(dims,
                LocatorUtil.getLocaleIds(loc), asof);
        BaseEntityDTO[] dtos = new DimensionMill().toDTOs(dims, nlss);
        return (DimensionDTO[]) SecurityChecker.filter(dtos, filter);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensionByCode(java.lang.String, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO getDimensionByCode(String code, Locator loc) {
        return getDimensionByCode(code, true, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensionByCode(java.lang.String, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO getDimensionByCode(String code, boolean whole,
            Locator loc) {
        return getDimensionsByCode(new String[] { code }, whole, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensionsByCode(java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensionsByCode(String[] codes, Locator loc) {
        // Strict default: whole is true.
        return getDimensionsByCode(codes, true, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensionsByCode(java.lang.String[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensionsByCode(String[] codes, boolean whole,
            Locator loc) {
        DimensionDTO[] dtos = findDimensionsByCode(codes, whole, loc);
        // The error names the code at the first null slot, which relies on the result staying
        // parallel to codes; if codes is ["X", "Y"] and slot 1 is null, the exception carries "Y".
        int x = ArrayUtil.indexOfNull((Object[]) dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(codes[x]);
        }
        return dtos;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#havePermission(com.ralnoro.solutions.odcs.client.model.DimensionID[], int, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public boolean[] havePermission(DimensionID[] dimIds, int permissionType,
            Locator loc) {
        // Access is evaluated with whole set to false, and areObjectsEnabled then maps the
        // accessible subset back onto the requested IDs as a boolean array.
        DimensionID[] returnedIds = SecurityChecker.getAccessibleDimensions(
                dimIds, permissionType, false, loc);
        return SecurityChecker.areObjectsEnabled(dimIds,
                returnedIds);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensions(com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensions(Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        // Loads every dimension valid at the resolved time and collects their IDs in list order
        // for the access check.
        List dims = df.find(asof);
        DimensionID[] dimIds = new DimensionID[dims.size()];
        for (int i = 0; i < dimIds.length; i++) {
            dimIds[i] = new DimensionID(((Dimension) dims.get(i)).getId());
        }
        // This overload of getAccessibleDimensions takes no whole flag, unlike the call in the
        // type-based getDimensions.
        DimensionID[] filteredId = SecurityChecker.getAccessibleDimensions(
                dimIds, SecurityChecker.READ_PERMISSION, loc);

        // keep only the dimensions the caller may access
        HashSet<DimensionID> filterMap = new HashSet<DimensionID>();
        // The accessible IDs go into a HashSet so each membership test below is a hash lookup,
        // which depends on DimensionID's equals and hashCode.
        for (int i = 0; i < filteredId.length; i++) {
            filterMap.add(filteredId[i]);
        }
        DimensionID dimId = null;
        Dimension dim = null;
        List filteredDims = new ArrayList();
        // Walks the loaded list rather than the accessible IDs, so the factory's order is kept;
        // loaded [A, B, C] with accessible {C, A} gives [A, C].
        for (int i = 0; i < dims.size(); i++) {
            dim = (Dimension) dims.get(i);
            dimId = new DimensionID(dim.getId());
            if (filterMap.contains(dimId)) {
                filteredDims.add(dim);
            }
        }
        // load the localized texts of the filtered dimensions
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
        // Texts are loaded only for dimensions that passed, and the mill gets that same list, so
        // this path returns the mill output directly with no SecurityChecker.filter step.
        DimensionNLS[] nlss = (DimensionNLS[]) dnf.find(filteredDims,
                LocatorUtil.getLocaleIds(loc), asof);
        return new DimensionMill().toDTOs(filteredDims, nlss);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getDimensions(com.ralnoro.solutions.odcs.client.model.DimensionTypeID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionDTO[] getDimensions(DimensionTypeID dimTypeId, Locator loc) {
        // check security by dimension type id first
        SecurityChecker.checkDimensionTypeAccessible(dimTypeId,
                SecurityChecker.READ_PERMISSION);

        // Runs only after the dimension type has passed the read check above, then fetches the
        // dimensions of that type valid at the resolved time.
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        List<Dimension> dims = df.find(dimTypeId, asof);
        DimensionID[] dimIds = new DimensionID[dims.size()];
        for (int i = 0; i < dimIds.length; i++) {
            dimIds[i] = new DimensionID(dims.get(i).getId());
        }
        // Each dimension is still checked on its own with whole false, so being able to read the
        // type does not by itself make its dimensions visible.
        DimensionID[] filteredId = SecurityChecker.getAccessibleDimensions(
                dimIds, SecurityChecker.READ_PERMISSION, false, loc);

        // keep only the dimensions the caller may access
        HashSet<DimensionID> filterMap = new HashSet<DimensionID>();
        for (int i = 0; i < filteredId.length; i++) {
            filterMap.add(filteredId[i]);
        }
        DimensionID dimId = null;
        Dimension dim = null;
        List<Dimension> filteredDims = new ArrayList<Dimension>();
        // Same order-preserving filter as in getDimensions(Locator): a loaded dimension is kept
        // only when its ID is in the accessible set.
        for (int i = 0; i < dims.size(); i++) {
            dim = dims.get(i);
            dimId = new DimensionID(dim.getId());
            if (filterMap.contains(dimId)) {
                filteredDims.add(dim);
            }
        }
        // load the localized texts of the filtered dimensions
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
        // Texts are loaded only for the kept dimensions, and the same list is passed to the mill.
        DimensionNLS[] nlss = (DimensionNLS[]) dnf.find(filteredDims,
                LocatorUtil.getLocaleIds(loc), asof);
        return new DimensionMill().toDTOs(filteredDims, nlss);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderInterface#getLocalizations(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.LocaleID[])
     */
    public Localization[] getLocalizations(DimensionID dimId,
            LocaleID[] localeIds) {
        // The Locator argument is null here, so the check runs without time or locale context;
        // texts are then loaded for the requested locales only.
        SecurityChecker.checkDimensionAccessible(dimId,
                SecurityChecker.READ_PERMISSION, null);
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
        List list = dnf.findNLSs(dimId, localeIds);
        // DimensionMill converts the NLS rows into client Localization objects.
        return new DimensionMill().toLocalizations(list);
    }
}

/*
 * Answers read-only lookups of dimension types by role, by ID, by code, by the dimensions that use
 * them or all at once, returning DTOs with localized texts as of the time a Locator resolves to.
 * Each lookup resolves that time through LocatorUtil, loads DimensionType rows from
 * DimensionTypeFactory and texts from DimensionTypeNLSFactory, asks SecurityChecker which type IDs
 * the caller may access, and trims the DimensionTypeMill output to them. The role and list-all
 * lookups filter the loaded list before building DTOs, while the ID, code and by-dimension lookups
 * build DTOs for everything and pass them through SecurityChecker.filter. Find defaults pass whole
 * as false and get defaults pass true. The bean keeps no instance state, and each proxied call
 * runs in a 600 second transaction that rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service that looks up dimension types and their localizations, limited to
 * the dimension types the caller may access.
 */
@Scope("singleton")
@Service("odcs.dimensionTypeFinderService")
@SuppressWarnings("ucd")
@Transactional(propagation=Propagation.REQUIRED,timeout=600,rollbackFor=Exception.class)
public class DimensionTypeFinderBean extends ODCSBaseBean implements
        DimensionTypeFinderInterface {
    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionType(int, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO getDimensionType(int role, Locator loc) {
        // Requires exactly one accessible type for the role. None raises NotFoundRuntimeException
        // with the role number, and more than one raises ODCSRuntimeException; for example, three
        // matches for role 7 give "expected 1, found 3 for role 7".
        DimensionTypeDTO[] dts = getDimensionTypes(role, loc);
        if (dts.length == 1)
            return dts[0];
        if (dts.length == 0)
            throw new NotFoundRuntimeException(String.valueOf(role));
        throw new ODCSRuntimeException("expected 1, found " + dts.length
                + " for role " + role);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypes(int, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] getDimensionTypes(int role, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // Looks up types by role at the resolved time, with the role passed as an Integer object.
        List dts = dtf.find(new Integer(role), asof);
        DimensionTypeID[] dimTypeIds = new DimensionTypeID[dts.size()];
        for (int i = 0; i < dimTypeIds.length; i++) {
            dimTypeIds[i] = new DimensionTypeID(((DimensionType) dts.get(i))
                    .getId());
        }
        // Asks which of the loaded type IDs are accessible with whole set to true, passing 2 as
        // the permission argument, the same value the other access lists in this class use.
        DimensionTypeID[] filteredId = SecurityChecker
                .getAccessibleDimensionTypes(dimTypeIds,
                        2, true);

        // keep only the dimension types the caller may access
        HashSet<DimensionTypeID> filterMap = new HashSet<DimensionTypeID>();
        // HashSet membership here depends on DimensionTypeID's equals and hashCode.
        for (int i = 0; i < filteredId.length; i++) {
            filterMap.add(filteredId[i]);
        }
        DimensionTypeID dimTypeId = null;
        DimensionType dt = null;
        List filteredDimTypes = new ArrayList();
        // Keeps the factory's order and drops any type whose ID was not returned as accessible; if
        // the role matches [T1, T2] and only T2 is accessible, the result holds just T2.
        for (int i = 0; i < dts.size(); i++) {
            dt = (DimensionType) dts.get(i);
            dimTypeId = new DimensionTypeID(dt.getId());
            if (filterMap.contains(dimTypeId)) {
                filteredDimTypes.add(dt);
            }
        }

        // load the localized texts of the filtered dimension types
        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // Texts are loaded only for the kept types, and the same list goes to the mill, so no
        // SecurityChecker.filter step follows.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[]) dtnf.find(filteredDimTypes,
                LocatorUtil.getLocaleIds(loc), asof);

        return new DimensionTypeMill().toDTOs(filteredDimTypes, nlss);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] getDimensionTypes(Locator loc) {

        Timestamp asof = LocatorUtil.getTimestamp(loc);
        // Loads every dimension type valid at the resolved time.
        List dts = DimensionTypeFactory.getInstance().find(asof);

        DimensionTypeID[] dimTypeIds = new DimensionTypeID[dts.size()];
        for (int i = 0; i < dimTypeIds.length; i++) {
            dimTypeIds[i] = new DimensionTypeID(((DimensionType) dts.get(i))
                    .getId());
        }
        // This two-argument overload omits the whole flag that the role lookup passes as true.
        DimensionTypeID[] filteredId = SecurityChecker
                .getAccessibleDimensionTypes(dimTypeIds,
                        2);

        // keep only the dimension types the caller may access
        HashSet<DimensionTypeID> filterMap = new HashSet<DimensionTypeID>();
        for (int i = 0; i < filteredId.length; i++) {
            filterMap.add(filteredId[i]);
        }
        DimensionTypeID dimTypeId = null;
        DimensionType dt = null;
        List filteredDimTypes = new ArrayList();
        // Same order-preserving filter as the role lookup.
        for (int i = 0; i < dts.size(); i++) {
            dt = (DimensionType) dts.get(i);
            dimTypeId = new DimensionTypeID(dt.getId());
            if (filterMap.contains(dimTypeId)) {
                filteredDimTypes.add(dt);
            }
        }

        // load the localized texts of the filtered dimension types
        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // Texts are fetched only for the kept types, in the Locator's locales, at the same
        // resolved time.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[]) dtnf.find(
                filteredDimTypes, LocatorUtil.getLocaleIds(loc), asof);

        return new DimensionTypeMill().toDTOs(filteredDimTypes, nlss);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypeByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO getDimensionTypeByDimension(DimensionID dimId,
            Locator loc) {
        // Calls findDimensionTypesByDimension with whole true and checks the slot itself, so the
        // message names the dimension ID that was passed in.
        DimensionTypeDTO[] dtos = findDimensionTypesByDimension(
                new DimensionID[] { dimId }, true, loc);
        int x = ArrayUtil.indexOfNull((Object[]) dtos);
        if (x >= 0) {
            throw new NotFoundRuntimeException(dimId.toString());
        }
        return dtos[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeId,
            Locator loc) {
        // getDimensionTypes throws NotFoundRuntimeException for a null slot before the first
        // element is read here.
        return getDimensionTypes(new DimensionTypeID[] { dimTypeId }, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    @Override
    public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] dimTypeIds,
            Locator loc) {
        // whole is forced to true; the first null slot names the matching input ID, which relies
        // on the result being parallel to dimTypeIds, so a null at index 0 of [T5] reports T5.
        DimensionTypeDTO[] dtos = findDimensionTypes(dimTypeIds, true, loc);
        int x = ArrayUtil.indexOfNull((Object[]) dtos);
        if (x >= 0)
            throw new NotFoundRuntimeException(dimTypeIds[x].toString());
        return dtos;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypesByCode(java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes,
            Locator loc) {
        // Lenient default: whole is false.
        return findDimensionTypesByCode(codes, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypeByCode(java.lang.String, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO findDimensionTypeByCode(String code, Locator loc) {
        // Lenient default: whole is false.
        return findDimensionTypeByCode(code, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypeByCode(java.lang.String, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO findDimensionTypeByCode(String code, boolean whole,
            Locator loc) {
        // No null check is made here, unlike getDimensionTypeByCode, so slot 0 is returned as is.
        return findDimensionTypesByCode(new String[] { code }, whole, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypesByCode(java.lang.String[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes,
            boolean whole, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        // Resolves codes to DimensionType rows; the array may hold nulls for codes with no match,
        // and the loop skips those when it collects IDs for the access check.
        DimensionType[] dts = DimensionTypeFactory.getInstance()
                .find(codes, asof);
        List<DimensionTypeID> dimTypeIdList = new ArrayList<DimensionTypeID>(
                dts.length);
        for (int i = 0; i < dts.length; i++) {
            if (dts[i] != null) {
                dimTypeIdList.add(new DimensionTypeID((dts[i]).getId()));
            }
        }
        DimensionTypeID[] dimTypeIds = dimTypeIdList
                .toArray(new DimensionTypeID[0]);
        // Only found types are checked for access, using the caller's whole flag.
        DimensionTypeID[] filter = SecurityChecker
                .getAccessibleDimensionTypes(dimTypeIds,
                        2, whole);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // Texts and DTOs are built from the full dts array, nulls included, and the access filter
        // is applied last.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[]) dtnf.find(dts,
                LocatorUtil.getLocaleIds(loc), asof);

        BaseEntityDTO[] dtos = new DimensionTypeMill().toDTOs(dts, nlss);
        return (DimensionTypeDTO[]) SecurityChecker.filter(dtos, filter);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionType(com.ralnoro.solutions.odcs.client.model.DimensionTypeID, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeId,
            Locator loc) {
        // The two-argument findDimensionTypes applies whole as false, and slot 0 is returned
        // without a null check.
        return findDimensionTypes(new DimensionTypeID[] { dimTypeId }, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds,
            Locator loc) {
        return findDimensionTypes(dimTypeIds, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds,
            boolean whole, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        // The access list is computed from the requested IDs before any rows are loaded, and it is
        // applied to the finished DTOs on the last line.
        DimensionTypeID[] filter = SecurityChecker
                .getAccessibleDimensionTypes(dimTypeIds,
                        2, whole);
        // Rows and texts are both read at the same resolved time.
        DimensionType[] dts = DimensionTypeFactory.getInstance().find(
                dimTypeIds, asof);
        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[]) dtnf.find(dts,
                LocatorUtil.getLocaleIds(loc), asof);
        BaseEntityDTO[] dtos = new DimensionTypeMill().toDTOs(dts, nlss);
        return (DimensionTypeDTO[]) SecurityChecker.filter(dtos, filter);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#havePermission(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[], int, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public boolean[] havePermission(DimensionTypeID[] dimTypeIds,
            int permissionType, Locator loc) {
        // Passes whole as false, and no Locator goes to this check; areObjectsEnabled then maps
        // the accessible IDs back onto the requested ones as a boolean array.
        DimensionTypeID[] returnedIds = SecurityChecker
                .getAccessibleDimensionTypes(dimTypeIds, permissionType, false);
        return SecurityChecker.areObjectsEnabled(dimTypeIds,
                returnedIds);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypesByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] dimIds,
            Locator loc) {
        // Lenient default: whole is false.
        return findDimensionTypesByDimension(dimIds, false, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypeByCode(java.lang.String, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO getDimensionTypeByCode(String code, Locator loc) {
        // Uses the by-code find with whole true and does its own check, covering both an empty
        // result and a null first slot, before throwing with the code.
        DimensionTypeDTO[] dtos = findDimensionTypesByCode(new String[] { code },
                true, loc);
        if (dtos.length != 0 && dtos[0] != null) {
            return dtos[0];
        }
        throw new NotFoundRuntimeException(code);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypeByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID, boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO getDimensionTypeByDimension(DimensionID dimId,
            boolean whole, Locator loc) {
        // Delegates the not-found check to getDimensionTypesByDimension and returns its first
        // slot.
        return getDimensionTypesByDimension(new DimensionID[] { dimId }, whole, loc)[0];
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypesByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[], com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] getDimensionTypesByDimension(DimensionID[] dimIds,
            Locator loc) {
        // Strict default: whole is true.
        return getDimensionTypesByDimension(dimIds, true, loc);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getDimensionTypesByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] getDimensionTypesByDimension(DimensionID[] dimIds,
            boolean whole, Locator loc) {
        DimensionTypeDTO[] dtos = findDimensionTypesByDimension(dimIds, whole, loc);
        // The message names the input dimension at the first null position, which relies on the
        // result lining up with dimIds.
        int x = ArrayUtil.indexOfNull((Object[]) dtos);
        if (x >= 0)
            throw new NotFoundRuntimeException(dimIds[x].toString());
        return dtos;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#findDimensionTypesByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[], boolean, com.ralnoro.solutions.odcs.client.model.Locator)
     */
    public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] dimIds,
            boolean whole, Locator loc) {
        Timestamp asof = LocatorUtil.getTimestamp(loc);
        DimensionFactory df = DimensionFactory.getInstance();
        // Dimensions are loaded first because each type ID is read from its Dimension row; dtIds
        // is sized to dims and filled through Dimension.dtIdTransform.
        Dimension[] dims = df.find(dimIds, asof);
        DimensionTypeID[] dtIds = new DimensionTypeID[dims.length];
        ArrayUtil.transform(dims, Dimension.dtIdTransform, dtIds);
        // Type rows are fetched for the derived type IDs rather than for the dimensions
        // themselves.
        DimensionType[] dts = DimensionTypeFactory.getInstance().find(dtIds,
                asof);
        // Access is checked on the derived type IDs, not on the dimension IDs passed in, so
        // readable dimensions do not by themselves make their types visible.
        DimensionTypeID[] filter = SecurityChecker
                .getAccessibleDimensionTypes(dtIds,
                        2, whole);
        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // Unlike the other paths in this class, texts are looked up by the ID array dtIds rather
        // than by the loaded DimensionType array.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[]) dtnf.find(dtIds,
                LocatorUtil.getLocaleIds(loc), asof);
        BaseEntityDTO[] dtos = new DimensionTypeMill().toDTOs(dts, nlss);
        return (DimensionTypeDTO[]) SecurityChecker.filter(dtos, filter);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface#getLocalizations(com.ralnoro.solutions.odcs.client.model.DimensionTypeID, com.ralnoro.solutions.odcs.client.model.LocaleID[])
     */
    public Localization[] getLocalizations(DimensionTypeID dimTypeId,
            LocaleID[] localeIds) {
        // The type must pass the read check before any texts are loaded; texts are then fetched
        // for the requested locales.
        SecurityChecker.checkDimensionTypeAccessible(dimTypeId,
                SecurityChecker.READ_PERMISSION);
        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        List list = dtnf.findNLSs(dimTypeId, localeIds);
        // DimensionTypeMill converts the NLS rows into client Localization objects.
        return new DimensionTypeMill().toLocalizations(list);
    }
}

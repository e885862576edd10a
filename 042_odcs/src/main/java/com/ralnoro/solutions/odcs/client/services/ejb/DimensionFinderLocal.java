package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * DimensionFinderLocal.
 */
public interface DimensionFinderLocal
    extends EJBLocalObject
{
    /**
     * Gets dimension aliases as of the specified time.
     *
     * @param id Dimension ID.
     * @param asof As-of time.
     * @param ctx Security context.
     */
    DimensionID[] getDimensionAliases(
        DimensionID id,
        Timestamp asof, 
        SecurityContext ctx);


    /**
     * Finds dimensions by ID.
     *
     * @param ids
     * @param loc
     * @param ctx
     */
    DimensionDTO[] findDimensions(
        DimensionID[] ids,
        Locator loc,
        SecurityContext ctx);


    /**
     * Finds dimensions by code.
     *
     * @param codes
     * @param loc
     * @param ctx
     */
    DimensionDTO[] findDimensionsByCode(
        String[] codes,
        Locator loc,
        SecurityContext ctx);


    /**
     * Gets all dimensions.
     *
     * @param loc
     * @param ctx
     */
    DimensionDTO[] getDimensions(
        Locator loc,
        SecurityContext ctx);


    /**
     * Gets dimensions by dimension type.
     *
     * @param typeId Dimension type ID.
     * @param loc
     * @param ctx
     */
    DimensionDTO[] getDimensions(
        DimensionTypeID typeId,
        Locator loc, 
        SecurityContext ctx);


    /**
     * Gets localizations.
     *
     * @param id
     * @param localeIds
     * @param ctx Security context.
     */
    Localization[] getLocalizations(
        DimensionID id,
        LocaleID[] localeIds,
        SecurityContext ctx);
}

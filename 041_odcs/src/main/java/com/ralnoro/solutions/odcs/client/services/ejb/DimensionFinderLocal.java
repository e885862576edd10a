package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * In-VM view of the dimension finder: no RemoteException, and arguments pass by reference, so
 * callers and bean share array objects.
 */
public interface DimensionFinderLocal extends EJBLocalObject {

    /**
     * Returns a list of aliases.
     */
    public DimensionID[] getDimensionAliases(DimensionID id, Timestamp freshness, SecurityDTO security);

    /**
     * Returns the localizations of a dimension.
     */
    public Localization[] getLocalizations(DimensionID id, LocaleID[] localeIds, SecurityDTO security);

    /**
     * Finds the specified dimensions and returns their properties.
     */
    public DimensionDTO[] findDimensions(DimensionID[] dimensionIds, Locator locator, SecurityDTO security);

    /**
     * Finds the specified dimensions and returns their properties.
     */
    public DimensionDTO[] findDimensionsByCode(String[] dimensionCodes, Locator locator, SecurityDTO security);

    /**
     * Returns the dimensions within a given locator.
     */
    public DimensionDTO[] getDimensions(Locator locator, SecurityDTO security);

    /**
     * Returns the dimensions of a certain type within a given locator.
     */
    public DimensionDTO[] getDimensions(DimensionTypeID typeId, Locator locator, SecurityDTO security);
}

package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Remote reads of member property definitions, resolved under SPRING_SERVICE_KEY.
 */
public interface PropertyFinderInterfaceRemote {

	public final static String SPRING_SERVICE_KEY = "odcs.propertyFinderHttpService";

	public PropertyDTO[] findProperties(PropertyID[] propertyIds, Locator locator);

	/**
	 * includeLocalizations asks for localized names to be included with each property.
	 */
	public PropertyDTO[] findProperties(
		PropertyID[] propertyIds,
		boolean includeLocalizations,
		Locator locator);

	public PropertyDTO[] getProperties(Locator locator);

	public PropertyDTO[] getProperties(DimensionID DimId, Locator locator);

	/**
	 * Looks a property up by code without a locator.
	 */
	public PropertyDTO getProperty(String code);

	public PropertyDTO getProperty(String code, Locator locator);

	public PropertyDTO[] getProperties(DimensionTypeID dimTypeId, Locator locator);

	public PropertyDTO[] getProperties(HierarchyID hierId, Locator locator);

	public PropertyDTO[] findProperties(String[] propertyCodes, Locator locator);

	public PropertyDTO[] findProperties(
		String[] propertyCodes,
		boolean includeLocalizations,
		Locator locator);

	/**
	 * For a given array of propertyIDs, return an array of corresponding boolean
	 * values, indicating "true" if the permission is granted for the corresponding 
	 * propertyID and "false" if the permission is not granted.
	 *  
	 * @param propertyIDs - The array of propertyIDs
	 * @param permission - The permission to check
	 * @return - array of results of the form propertyIDs.length;
	 */
	public boolean[] havePermission(PropertyID[] propertyIDs, int permission);
	
	/**
	 * Returns a property's localized names for just the requested locales.
	 */
	public Localization[] getLocalizations(PropertyID propertyId, LocaleID[] localeIds);
}

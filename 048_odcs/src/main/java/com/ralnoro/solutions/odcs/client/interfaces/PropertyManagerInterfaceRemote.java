/*
 * Declares remote writes on properties. A batch etl call takes and returns ETLProperty arrays
 * under ETLOptions. Create and update work on PropertyDTO arrays and return DTOs. There is also
 * deletion by id and a localization-only update of one property.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

public interface PropertyManagerInterfaceRemote {
	
	public final static String SPRING_SERVICE_KEY = "odcs.propertyManagerHttpService";
	
	public ETLProperty[] etl(
		ETLProperty[] etlProperties,
		ETLOptions options);

	public PropertyDTO[] createProperties(
		PropertyDTO[] properties,
		CreateOptions options);

	public PropertyDTO[] updateProperties(
		PropertyDTO[] properties,
		UpdateOptions options);

	public void deleteProperties(PropertyID[] propertyIds, DeleteOptions options);

	/**
	 * Addressed by PropertyID and changes only localizations, beside the DTO-based
	 * updateProperties.
	 */
	public void updateProperty(PropertyID propertId, Localization[] localizations, UpdateOptions options);

}

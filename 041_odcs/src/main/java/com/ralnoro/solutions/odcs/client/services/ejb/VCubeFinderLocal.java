/*
 * Local EJB lookup of VCubes and their related data. Every method ends with a SecurityDTO context
 * and declares no checked exceptions. Searches take either VCubeID arrays or code strings, and
 * most methods accept a Locator.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBLocalObject;

public interface VCubeFinderLocal extends EJBLocalObject {
	/**
	 * Returns component holders for the given ids instead of plain VCubeDTOs.
	 */
	public com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] findVCubeComponentHolders(
			com.ralnoro.solutions.odcs.client.model.VCubeID[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubes(
			com.ralnoro.solutions.odcs.client.model.VCubeID[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Matches cubes by code strings instead of by ids.
	 */
	public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubesByCode(
			java.lang.String[] pQuery,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Takes no query array, only the Locator.
	 */
	public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] getVCubes(
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Returns the property values of a single cube.
	 */
	public com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] getPropertyValues(
			com.ralnoro.solutions.odcs.client.model.VCubeID pVCubeId,
			com.ralnoro.solutions.odcs.client.model.Locator pLocator,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);

	/**
	 * Returns the localizations of a single cube for the requested locales.
	 */
	public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(
			com.ralnoro.solutions.odcs.client.model.VCubeID pVCubeID,
			com.ralnoro.solutions.odcs.client.model.LocaleID[] pLocales,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext);
}

/*
 * Declares the local EJB view for reading VCubes: their DTOs by ID, by code or all, their
 * component holders, active codes, property values and localizations. Each method takes a
 * SecurityContext, and most take a Locator.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public interface VCubeFinderLocal extends javax.ejb.EJBLocalObject {

  /**
   * Returns VCubeComponentDTOHolder objects rather than VCubeDTOs for the same kind of ID array.
   */
  public com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] findVCubeComponentHolders(com.ralnoro.solutions.odcs.client.model.VCubeID[] vCubeIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] vCubeIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubesByCode(String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Returns a raw java.util.Set rather than an array, and takes no Locator.
   */
  public java.util.Set getActiveVCubeCodes(com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] getVCubes(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] getPropertyValues(VCubeID vCubeID, Locator locator, SecurityContext securityContext);

  /**
   * Takes the wanted LocaleIDs instead of a Locator.
   */
  public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}

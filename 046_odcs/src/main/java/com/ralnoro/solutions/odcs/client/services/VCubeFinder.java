package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * VCube finder
 */
public interface VCubeFinder extends java.rmi.Remote
{

  /**
   * Return the component holders of specified vcubes.
   *
   * @param IDs The IDs of the vcubes to be returned as a VCubeComponentDTOHolder[].
   * @param aLocator Specifies a given vcube's localizations and locale to 
   *      return localizations for.
   * @param aSecurityContext The security context for this session.
   * @return The component holders for the given vcubes.
   */
  public VCubeComponentDTOHolder[] findVCubeComponentHolders(
      VCubeID[] IDs, Locator aLocator, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Return specified vcubes.
   *
   * @param IDs The IDs of the vcubes to be returned as a VCubeDTO[].
   * @param aLocator Specifies a given vcube's localizations and locale to 
   *      return localizations for.
   * @param aSecurityContext The security context for this session.
   * @return The vcube definitions for the given vcubes.
   */
  public VCubeDTO[] findVCubes( VCubeID[] IDs, Locator aLocator,
      SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

    /**
     * Return vcubes specified by code.
     *
     * @param codes The codes of the cubes to be returned as an array of VCubeDTO.
     * @param aLocator Specifies a given vcube's localizations and locale to
     *      return localizations for.
     * @param aSecurityContext The security context for this session.
     * @return The vcube definitions for the given codes.
     */

  public VCubeDTO[] findVCubesByCode ( String[] codes, Locator aLocator, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Return a set of active vcube codes.
   * @param aSecurityContext The security context for this session.
   * @return A set of active vcube codes (Strings).
   */
  public java.util.Set getActiveVCubeCodes( SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Return vcubes of which the calling user has authorization to.
   *
   * @param aLocator Specifies the locales used in Localizations to return and
   * if localizations should be returned at all.
   * @param aSecurityContext The security context for this session.
   * @return All vcubes of which the caller is authorized for read access.
   */
  public VCubeDTO[] getVCubes( Locator aLocator, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Get the overriding values for a given vcube.
   * @param aVCubeID The ID of the vcube to get property values for.
   * @param aLocator The locator.
   * @param aSecurityContext The security context for this session.
   * @return VCubePropertyValueDTO[] for the vcube's local property values.
   */
  public VCubePropertyValueDTO[] getPropertyValues( VCubeID aVCubeID, 
      Locator aLocator, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Return the localizations for the given vcube and locales.
   * @param aVCubeID The ID of the vcube to get localizations for.
   * @param aLocaleIDs An array of locales.
   * @param aSecurityContext The security context for this session.
   * @return The specified localizations.
   */
  public Localization[] getLocalizations(
      VCubeID aVCubeID, LocaleID[] aLocaleIDs, SecurityContext 
      aSecurityContext ) throws java.rmi.RemoteException;
}

package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * VCube manager
 */
public interface VCubeManager extends java.rmi.Remote
{

  /**
   * Create vcubes.
   *
   * @param aVCubes An array of vcubes to create.
   * @param aCreateOptions The options to use during create.
   * @param aSecurityContext The security context for this session.
   * @return The new vcubes according to create requests.
   */
  public VCubeDTO[] createVCubes( VCubeDTO[] aVCubes, CreateOptions aCreateOptions,
      SecurityContext aSecurityContext ) throws java.rmi.RemoteException;

  /**
   * Update vcubes referenced by IDs.
   *
   * @param aVCubes Fully qualified vcube definitions modifying
   *      the given vcubes.
   * @param aUpdateOptions Any options related to the update.
   * @param aSecurityContext The security context for this session.
   * @return The updated vcubes.
   */
  public VCubeDTO[] updateVCubes( VCubeDTO[] aVCubes, UpdateOptions aUpdateOptions,
      SecurityContext aSecurityContext ) throws java.rmi.RemoteException;

  /**
   * Delete existing vcubes.
   *
   * @param aVCubeIDs The IDs of the vcubes to delete.
   * @param aDeleteOptions Delete options.
   * @param aSecurityContext The security context for this session.
   */
  public void deleteVCubes( VCubeID[] aVCubeIDs, DeleteOptions aDeleteOptions, 
      SecurityContext aSecurityContext ) throws java.rmi.RemoteException;

  /**
   * Set vcube property values.
   *
   * @param aVCubeID The ID of the vcube to update properties for.
   * @param aPropertyValues Property definition to set properties to the vcube.
   * @param aSecurityContext The security context for this session.
   */
  public void setPropertyValues( VCubeID aVCubeID, PropertyValueDTO[] aPropertyValues,
      SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Update a vcube's localizable information (caption, description, etc).
   *
   * @param aVCubeID Specifies the vcube to update.
   * @param aLocalizations Specified localizations to update.
   * @param aUpdateOptions Any options related to the update.
   * @param aSecurityContext The security context for this session.
   */
  public void updateVCube(
      VCubeID aVCubeID, Localization[] aLocalizations, UpdateOptions
      aUpdateOptions, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;
}

package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Dimension Administration. */
public interface DimensionManager extends Remote {
  /**
   * The ETL server only for dimension.
   * 
   * @param dim a <code>ETLDimension</code> value
   * @param etlOptions a <code>ETLOptions</code> value
   * @param securityContext a <code>SecurityContext</code> value
   * @return a <code>ETLDimension</code> value
   * @exception RemoteException if an error occurs
   */
  public ETLDimension etlDimension(final ETLDimension dim, ETLOptions etlOptions, SecurityContext securityContext)
      throws RemoteException;

  /**
   * Create a new dimension. A dimension with its children can be created in one step. Deep creates are not allowed for
   * graphs of arbitrary depth and with arbitrary links between children and parents, as there is no way to identify
   * which DTO in the tree is referred to by a given child ID. In effect the DTO tree is pre-resolved so as to make the
   * integrity constraints happy. All children added to the dimension have the parentId set to -1 for the first child,
   * and subsequent children are parented by the previous child in the array, to form a list. The ordering of this list
   * is relative to the order of the array on the call. Put a child ID of -1 on the last child, and link the previous
   * child to this last child, to form a cyclic list, or create the children in separate calls to
   * createLevelMemberChild().
   * 
   * @param dimensionDTO a <code>DimensionDTO</code> value
   * @param childMemberDTOs a <code>MemberDTO[]</code> value
   * @param attributeData a <code>MemberPropertyValueDTO[][]</code> value
   * @param createOptions a <code>CreateOptions</code> that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return a <code>DimensionDTO</code> value
   */
  DimensionDTO createDimension(DimensionDTO dimensionDTO,
                               MemberDTO[] childMemberDTOs,
                               MemberPropertyValueDTO[][] attributeData,
                               CreateOptions createOptions,
                               SecurityContext securityContext) throws RemoteException;

  /**
   * Create an alias for the specified dimension.
   * 
   * @param id the id
   * @param dimensionDTO a <code>DimensionDTO</code> value
   * @param createOptions a <code>CreateOptions</code> value
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return a <code>DimensionDTO</code> value
   */
  DimensionDTO createDimensionAlias(DimensionID id,
                                    DimensionDTO dimensionDTO,
                                    CreateOptions createOptions,
                                    SecurityContext securityContext) throws RemoteException;

  /**
   * Copy the layout and data associated with a dimension to a new dimension.
   * 
   * @param dimID The ID of the dimension to be copied
   * @param template The DTO that describes the new dimension to be created and associated with the alias
   * @param securityContext a <code>SecurityContext</code> value
   * @return a <code>DimensionDTO</code> value
   * @param copyOptions a <code>CopyOptions</code> value
   * @exception RemoteException if an error occurs
   */
  DimensionDTO copyDimension(DimensionID dimID,
                             DimensionDTO template,
                             CopyOptions copyOptions,
                             SecurityContext securityContext) throws RemoteException;

  /**
   * Update the dimension.
   * 
   * @param dimensionDTO a <code>DimensionDTO</code> value
   * @param updateOptions a <code>UpdateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return a <code>DimensionDTO</code> value
   */
  DimensionDTO updateDimension(DimensionDTO dimensionDTO, UpdateOptions updateOptions, SecurityContext securityContext)
      throws RemoteException;

  /**
   * Update or add to the list of localizable properties.
   * 
   * @param dimensionID The dimension ID to which this applies.
   * @param localizations The localizations to replace or add. These must exactly match the AttributeID, (but not the
   *          Localization Value), of some already existing attribute in this dimension.
   * @param updateOptions a <code>UpdateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void updateDimension(DimensionID dimensionID,
                       Localization[] localizations,
                       UpdateOptions updateOptions,
                       SecurityContext securityContext) throws RemoteException;

  /**
   * Delete the dimension.
   * 
   * @param dimensionID The dimension ID to be deleted
   * @param deleteOptions a <code>DeleteOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void deleteDimension(DimensionID dimensionID, DeleteOptions deleteOptions, SecurityContext securityContext)
      throws RemoteException;

}

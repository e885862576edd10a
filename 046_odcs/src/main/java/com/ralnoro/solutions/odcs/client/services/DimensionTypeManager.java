package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Dimension Type Administration. Dimension type services do not take AuditLimits. */
public interface DimensionTypeManager extends Remote {

  /**
   * General dimension type delivery for ETL.
   * 
   * @param dts a <code>ETLDimensionType</code> array
   * @param createOptions a <code>ETLOptions</code> value
   * @param securityContext a <code>SecurityContext</code> value
   * @return a <code>ETLDimensionType</code> array of non committed (errored and invalid) types
   * @exception RemoteException if an error occurs
   */
  public ETLDimensionType[] etlDimensionTypes(final ETLDimensionType[] dts,
                                              ETLOptions createOptions,
                                              SecurityContext securityContext) throws RemoteException;

  /**
   * Creates dimension types.
   * 
   * @param dimensionTypeDTOs the dimension type DTOs.
   * @param createOptions a <code>CreateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the array of dimensiontypes
   */
  DimensionTypeDTO[] createDimensionType(final DimensionTypeDTO[] dimensionTypeDTOs,
                                         CreateOptions createOptions,
                                         SecurityContext securityContext) throws RemoteException;

  /**
   * A dimension type with its dimension and member level tree, and optional default aggregation hierarchy can be
   * created in one step. This method is needed when a dimension type definition requires an aggregate hierarchy, since
   * this hierarchy cannot be established without explicitly knowing the other dimension members, as there is no
   * programmatic name scope that causes foreign keys to unambiguously reference members in the in-memory tree. In
   * effect the DTO tree is pre-resolved so as to make the integrity constraints happy. The tree cannot distinguish
   * among nodes with the same name. All children added to the node have the parentId set to -1 for the first child, and
   * subsequent children are parented by the previous child in the array, to form a list. The ordering of this list is
   * relative to the order of the array on the call. Put a child ID of -1 on the last child, and link the previous child
   * to this last child, to form a cyclic list, or create the children in separate calls to
   * createDimensionHeirarchy() and createLevelMemberChild().
   * 
   * @param dimensionTypeDTO a <code>DimensionTypeDTO</code> value
   * @param dimensionDTO a <code>DimensionDTO</code> value
   * @param memberDTOs a <code>MemberDTO[]</code> value
   * @param attributeData a <code>MemberPropertyValueDTO[][]</code> value
   * @param hierarchyDTO a <code>HierarchyDTO</code> value
   * @param levelMemberIDs a <code>int[]</code> value
   * @param orders a <code>int[]</code> value containing references to the members in this dimension type that make up
   *          the aggregation hierarchy.
   * @param createOptions a <code>CreateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void defineDimensionType(DimensionTypeDTO dimensionTypeDTO,
                           DimensionDTO dimensionDTO,
                           MemberDTO[] memberDTOs,
                           MemberPropertyValueDTO[][] attributeData,
                           HierarchyDTO hierarchyDTO,
                           int[] levelMemberIDs,
                           int[] orders,
                           CreateOptions createOptions,
                           SecurityContext securityContext) throws RemoteException;

  /**
   * Create an alias for the specified dimension type.
   * 
   * @param sourceID The ID of the source dimension type, for which this is to be an alias. Must not itself be an alias.
   * @param template The dimension type template that describes various security information for the alias
   * @param createOptions a <code>CreateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return a <code>DimensionTypeDTO</code> value
   */
  DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID sourceID,
                                            DimensionTypeDTO template,
                                            CreateOptions createOptions,
                                            SecurityContext securityContext) throws RemoteException;

  /**
   * Update the dimension type.
   * 
   * @param dimensionTypeDTO a <code>DimensionTypeDTO</code> value
   * @param updateOptions a <code>UpdateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return a <code>DimensionTypeDTO</code> value
   */
  DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionTypeDTO,
                                       UpdateOptions updateOptions,
                                       SecurityContext securityContext) throws RemoteException;

  /**
   * Delete the dimension type.
   * 
   * @param id the id
   * @param deleteOptions a <code>DeleteOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void deleteDimensionType(DimensionTypeID id, DeleteOptions deleteOptions, SecurityContext securityContext)
      throws RemoteException;

  /**
   * Update or add to the list of localizable properties.
   * 
   * @param dimensionTypeID The dimension type to which this applies.
   * @param localizations The list of localizations.
   * @param updateOptions a <code>UpdateOptions</code> value that required
   * @param securityContext a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void updateDimensionType(DimensionTypeID dimensionTypeID,
                           Localization[] localizations,
                           UpdateOptions updateOptions,
                           SecurityContext securityContext) throws RemoteException;

}

/*
 * Remote calls over Java RMI that change dimension types. They cover bulk ETL loading, batch
 * creation, one-call definition of a type with its dimension, members, property values and
 * hierarchy, aliases, updates, localization updates and deletion. Every call takes the caller's
 * SecurityDTO last.
 */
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DimensionTypeManager extends Remote
{
   /**
    * The ETL and create calls both work on arrays, so many types pass through one remote call.
    */
   public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] etlDimensionTypes, ETLOptions etlOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypes, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * Defines a type with its whole initial structure in one remote call and returns void.
    * memberIndexes and parentIndexes are plain int arrays, and the signature does not tie their
    * lengths to members.
    */
   public void defineDimensionType(DimensionTypeDTO dimensionType, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, HierarchyDTO hierarchy, int[] memberIndexes, int[] parentIndexes, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID dimensionTypeID, DimensionTypeDTO alias, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteDimensionType(DimensionTypeID dimensionTypeID, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
   public void updateDimensionType(DimensionTypeID dimensionTypeID, Localization[] localizations, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
}

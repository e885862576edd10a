/*
 * Remote calls over Java RMI that change dimensions, from bulk ETL loading through creating,
 * aliasing, copying, updating and deleting. Every call pairs its arguments with an options object
 * of the matching kind and the caller's SecurityDTO. A RemoteException leaves the caller unsure
 * whether the change was applied.
 */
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DimensionManager extends Remote
{
   /**
    * Returns an ETLDimension rather than void, so the caller gets back an object of the same type
    * it sent in.
    */
   public ETLDimension etlDimension(ETLDimension etlDimension, ETLOptions etlOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO createDimensionAlias(DimensionID dimensionID, DimensionDTO alias, CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO copyDimension(DimensionID dimensionID, DimensionDTO copy, CopyOptions copyOptions, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   /**
    * This updateDimension overload takes a dimension ID and a Localization array and returns void,
    * unlike the overload above, which takes a whole DimensionDTO and returns one.
    */
   public void updateDimension(DimensionID dimensionID, Localization[] localizations, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException;
   public void deleteDimension(DimensionID dimensionID, DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException;
}

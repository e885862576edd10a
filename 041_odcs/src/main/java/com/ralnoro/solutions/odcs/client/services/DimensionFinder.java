/*
 * Remote lookups of dimensions over Java RMI, by ID, by code, by dimension type or all at once,
 * plus the aliases of one dimension at a timestamp and its localizations for given locales. Four
 * of the six calls take a Locator, and every call takes the caller's SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;

public interface DimensionFinder extends Remote
{
   /**
    * Takes a single DimensionID and a Timestamp but returns an array of IDs, so one dimension can
    * yield several aliases, or none.
    */
   public DimensionID[] getDimensionAliases(DimensionID dimensionID, Timestamp timestamp, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO[] findDimensions(DimensionID[] dimensionIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO[] getDimensions(Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionDTO[] getDimensions(DimensionTypeID dimensionTypeID, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public Localization[] getLocalizations(DimensionID dimensionID, LocaleID[] localeIDs, SecurityDTO securityDTO) throws RemoteException;
}

/*
 * Remote lookups of dimension types over Java RMI: all of them, those of one kind, by code, by ID
 * or by dimension IDs, plus the localizations of one type for given locales. Every call takes the
 * caller's SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DimensionTypeFinder extends Remote
{
   /**
    * The kind is a bare int, so the signature sets no range for it. This overload differs from the
    * Locator-only one by arity.
    */
   public DimensionTypeDTO[] getDimensionTypes(int dimensionTypeKind, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimensionTypeIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] dimensionIDs, Locator locator, SecurityDTO securityDTO) throws RemoteException;
   public Localization[] getLocalizations(DimensionTypeID dimensionTypeID, LocaleID[] localeIDs, SecurityDTO securityDTO) throws RemoteException;
}

package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Dimension Type services. */
public interface DimensionTypeFinder extends Remote {

  /**
   * Gets all dimension types that match the specified IDs.
   * 
   * @param ids the dimension type IDs.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the matching dimension types
   */
  DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] ids, Locator locator, SecurityContext context)
      throws RemoteException;

  /**
   * Retrieve dimension types whose aliases fall within the specified application realm.
   * 
   * @param code The application realm (Source system) in which to look for aliases for this dimension type.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the matching dimension types
   */
  DimensionTypeDTO[] findDimensionTypesByCode(String[] code, Locator locator, SecurityContext context)
      throws RemoteException;

  /**
   * Finds all dimension types used by the specified dimension IDs.
   * 
   * @param ids the dimension IDs.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the applicable dimension types
   */
  DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] ids, Locator locator, SecurityContext context)
      throws RemoteException;

  /**
   * Get all dimension types.
   * 
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return all dimension types
   */
  DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityContext context) throws RemoteException;

  /**
   * Gets all dimension types of the specified type.
   * 
   * @param storageDimensionTypeID the storage dimension ID.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the matching dimension types
   */
  DimensionTypeDTO[] getDimensionTypes(int storageDimensionTypeID, Locator locator, SecurityContext context)
      throws RemoteException;

  /**
   * Retrieve the list of localizable properties.
   * 
   * @param dimensionTypeID The dimension for which these are requested.
   * @param locales The list of locales for which these are requested.
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the locales
   */
  Localization[] getLocalizations(DimensionTypeID dimensionTypeID, LocaleID[] locales, SecurityContext context)
      throws RemoteException;

}

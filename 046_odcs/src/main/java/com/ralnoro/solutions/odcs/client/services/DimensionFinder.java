package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;

/** Dimension services. */
public interface DimensionFinder extends Remote {

  /**
   * Finds the aliases of a given dimension.
   * 
   * @param dimID the dimension for which the aliases should be returned. Non-dimension IDs will return no results.
   * @param asOfTime the "as of" time
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the dimension alias IDs
   */
  DimensionID[] getDimensionAliases(DimensionID dimID, Timestamp asOfTime, SecurityContext context)
      throws RemoteException;

  /**
   * Gets all dimensions that match the specified IDs.
   * 
   * @param ids the specified dimension IDs.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the dimensions
   */
  DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator, SecurityContext context) throws RemoteException;

  /**
   * Gets all dimensions that match the specific codes.
   * 
   * @param codes the codes.
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the matching dimensions
   */
  DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator, SecurityContext context) throws RemoteException;

  /**
   * Gets all dimensions.
   * 
   * @param locator the locator
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the dimensions
   */
  DimensionDTO[] getDimensions(Locator locator, SecurityContext context) throws RemoteException;

  /**
   * Gets all dimensions of the specified type.
   * 
   * @param dimensionTypeId return dimensions used by this type.
   * @param locator the locator for auditing
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the matching dimensions
   */
  DimensionDTO[] getDimensions(DimensionTypeID dimensionTypeId, Locator locator, SecurityContext context)
      throws RemoteException;

  /**
   * Retrieve the list of localizable properties.
   * 
   * @param dimensionID The dimension for which these are requested.
   * @param locales An array of locales in which to retrieve the localizations. If null returns all locales. By
   *          convention, the first element of this array is the default and is not the null locale.
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the localization
   */
  Localization[] getLocalizations(DimensionID dimensionID, LocaleID[] locales, SecurityContext context)
      throws RemoteException;
}

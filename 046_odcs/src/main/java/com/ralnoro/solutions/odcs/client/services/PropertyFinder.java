package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * PropertyFinder is used to find Properties by unique identifier. The following
 * methods listed in the SAS Business Intelligence Web Service for Metadata
 * Creation that queries metadata for SAS OLAP cube metadata are NOT supported:
 * - Definition and HideOption properties of the SetProperty class, and related
 * methods. -
 * CubeDimension_DataItems.FormatString, CubeDimension_DataItems.HideOption, and
 * FES properties of the VACubeQuery class, and related methods.
 */
public interface PropertyFinder extends Remote {

  /**
   * Retrieves the properties with the given ids.
   * 
   * @param ids an array of PropertyID.
   * @param locator the locator for looking up the properties.
   * @param context the client context for the call.
   * @return PropertyDTO[] which contains PropertyDTO having matching PropertyIDs.
   * @throws RemoteException.
   */
  public PropertyDTO[] findProperties(PropertyID[] ids, Locator locator,
                                      SecurityContext context) throws RemoteException;

  /**
   * Retrieves all the Property objects in an array.
   * 
   * @param locator
   * @param context
   * @return PropertyDTO[] containing all defined properties. Would never be null.
   * @throws RemoteException.
   */
  public PropertyDTO[] getProperties(Locator locator, SecurityContext context) throws
      RemoteException;

  /**
   * Find properties for given codes.
   * 
   * @param codes array containing the codes of each property to find.
   * @param locator for scoping the query.
   * @param context client security context.
   * @return the array of properties for the given codes. Note that properties
   * that cannot be retrieved will return null.
   */
  public PropertyDTO[] findProperties(String[] codes, Locator locator,
                                      SecurityContext context) throws RemoteException;

}

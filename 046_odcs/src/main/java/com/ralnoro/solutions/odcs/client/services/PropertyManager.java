package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * PropertyManager is used to create, update, and delete Property objects.  In
 * addition, PropertyManager provides operations for performing extraction,
 * transformation, and loading of Property objects. The following methods listed
 * in the SAS Business Intelligence Web Service for Metadata Creation that
 * update metadata for SAS OLAP cube metadata are not supported:
 * - Add and New methods of the SetProperty class. - Add, New, and Attach
 * methods of the DataItems class collection. - Attach method of the
 * DataItemClassifiers class collection.
 */
public interface PropertyManager extends Remote {

  /**
   * Extract, transform, and load the Property objects for the vcube located by
   * the property Locators in properties[]. The properties to load are specified
   * in properties[]. The options for the properties specified in options[]. The
   * options are represented in an String in String format. The options in
   * String format and as a zero length array are assumed to be string format
   * "option_name=option_value", where "option_name" is the name of a DataModel
   * object property that has the same restrictions as an AddIn property
   * definition and the option_string is a boolean on/off string .
   * The following options are supported.: Option Name = "Add" The properties
   * are added by copying the Property definitions from the related Data Item in
   * the DataModel. All of the options for this option are copied as additional
   * option strings after the name of the Property. Option Name =
   * "Synchronize". If a property exists in the cube for the data item return
   * full information for the Property with added ourself. If the option has a
   * value of true then synchronize WS. The synchronized option simplifies error
   * handling and can be used to put Web Service in to sleep mode if it is true.
   *
   * @param properties Array of partially specified Properties
   * @param options array of options
   * @return The array of Properties created using the DataItem in the data
   * model.
   */
  public ETLProperty[] etl(ETLProperty[] properties, ETLOptions options, SecurityContext context) throws
      RemoteException;

  /**
   * Create a Property definition for each Property object in properties, if all
   * Property objects are well formed. This will be done by setting in the
   * values in PropertyDTO from each property. The id must be a Locator
   * instance. Every Property object and Locator must be valid. If the allow
   * overwrite flag in options is false (default), the locators in the Property
   * objects must not be already be in use.
   * 
   * @param properties an array of PropertyDTO to be created.
   * @param options with the "AllowOverwrite" option.
   * @param context security context for the calling user.
   * @return the current state of the properties where the Locator does not
   * change. If the operation fails a SecurityException is thrown and null is
   * returned.
   * @throws RemoteException.
   */
  public PropertyDTO[] createProperties(PropertyDTO[] properties,
                                        CreateOptions options,
                                        SecurityContext context) throws RemoteException;

  /**
   * Update the Properties in data model field properties, if the operation
   * fails, a remote exception is thrown and the result is null. There should be
   * a Property specified for every Property[] in the data model. The Locator in
   * the id field must also be set in the Locator in the id of each property
   * being updated.
   * 
   * @param Property DTO[] which container objects defining Properties.
   * Attributes are specific to the Property type.
   * @param options UpdateOptions.
   * @param context
   * @return the current state of the properties, they should not change. If the
   * Property does not exist in the DataModel, it is created.
   */
  public PropertyDTO[] updateProperties(PropertyDTO[] properties,
                                        UpdateOptions options,
                                        SecurityContext context) throws RemoteException;

  /**
   * Deletes from the data model all Peoperty objects specified in properties[].
   * If vcube does not exist as a data model on the data model, the call throws
   * a RemoteException.
   * 
   * @param propertyIDs PropertyIDs indicating which Propertys to delete.
   * null or the array is zero length, all Propertys are deleted. If
   * PropertyTypeID is null, the vcube name is used to delete a data model. If an
   * DataDTO is a SetProperty, delete any child Property PropertyIDs
   * @param options DeleteOption
   * @param context
   * @throws RemoteException
   */
  public void deleteProperties(PropertyID[] propertyIDs,
                               DeleteOptions options,
                               SecurityContext context) throws RemoteException;

}

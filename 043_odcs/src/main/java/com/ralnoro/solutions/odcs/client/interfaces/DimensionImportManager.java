package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Work with the ETL (Extract, Transform, Load) process on Dimension definitions.
 * These definitions originate from external resources. This interface provides
 * capabilities to load data from external resources to the ODCS metadata, as well
 * as manage the records previously loaded from external resources.
 */
public interface DimensionImportManager extends EJBObject
{
  //==========================//
  //        operations        //
  //==========================//

  /** Loads a single ODCS dimension definition.
   * 
   * @param id The identity of the dimension to load
   * @param security Security credential information
   * @return Status of the ETL process
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
  public MetadataETLStatusDTO load (DimensionID id, SecurityDTO security) 
    throws ODCSException, RemoteException;

  /** Loads all instances of a particular dimension type.
   * 
   * @param dimensionTypeName The name of the type to load
   * @param options ETL configuration options
   * @param security Security credential information
   * @return Status of the ETL process
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
  public MetadataETLStatusDTO load (String dimensionTypeName, ETLOptions options, SecurityDTO security) 
    throws ODCSException, RemoteException;

  /** Loads a single ODCS dimension definition.
   * 
   * @param id The identity of the dimension to load
   * @param options ETL configuration options
   * @param security Security credential information
   * @return Status of the ETL process
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
  public MetadataETLStatusDTO load (DimensionID id, ETLOptions options, SecurityDTO security) 
    throws ODCSException, RemoteException;

  public MetadataETLStatusDTO load (DimensionID id, boolean includeSecurity, boolean includeUsers, boolean includeNONECurrencyMember, SecurityDTO security)
    throws ODCSException, RemoteException;

  /** Returns the URI of the report for the ETL process.
   * 
   * @param status The ETL status to retrieve the URI for
   * @param security Security credential information
   * @return URI of the report data
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
  public String getReportURI(MetadataETLStatusDTO status, SecurityDTO security)
      throws ODCSException, RemoteException;

  /** Removes records originating from an external system that are 
   * <b>older</b> in versioning than the version specified. This does not
   * affect the currently loaded record.
   *
   * @param importUri The external system's URI
   * @param versionToKeep The version to keep
   * @param dimensionTypeName Filter records by the dimension type
   * @param security Security credential information
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
  public void removeUpdateRecords(String importUri, 
                           String versionToKeep, 
                           String dimensionTypeName, 
                           SecurityDTO security) 
    throws ODCSException, RemoteException ;
  /** Creates a new dimension.
   * 
   * @param dimensionTypeName The dimension type
   * @param dimensionName The name of dimension to create
   * @param externalSystemName The external system that this record came from
   * @param externalSystemKey The unique key for this record in the external system
   * @param security Security credential information
   * @return Status of the ETL process
   * @exception ODCSException Thrown when an exception occurs
   * @exception RemoteException Thrown when a system exception occurs
   */
	public MetadataETLStatusDTO createDimension(String dimensionTypeName, String dimensionName,
				String externalSystemName, String externalSystemKey, SecurityDTO security)
  throws ODCSException, RemoteException;
	
}

/*
 * Declares the remote EJB view for reading metadata ETL status records: one record by its ID,
 * collections filtered by schema type and status or by schema and dimension (optionally with
 * status), the latest date for such a filter, and a report URI by type. Every call passes a
 * SecurityDTO and can fail with ODCSException or RemoteException. Clients get an instance from the
 * home interface's create.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBObject;

/** Remote interface for Enterprise Bean: MetadataETLStatus */
public interface MetadataETLStatusManager extends EJBObject
{
  public MetadataETLStatusDTO get(MetadataETLStatusID metadataETLStatusID, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  /**
   * This overload and the next both take three arguments and differ only in the second parameter's
   * type, so passing a DimensionID selects the schema and dimension lookup.
   */
  public Collection get(int schemaTypeID, int status, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  public Collection get(int schemaID, DimensionID dimensionID, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  public Collection get(int schemaID, DimensionID dimensionID, int status, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  public Date getLastDateTime(int schemaTypeID, int status, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  public Date getLastDateTime(int schemaID, DimensionID dimensionID, int status, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;

  public String getReportURI(String type, SecurityDTO securityDTO)
          throws ODCSException, RemoteException;
}

/*
 * Declares the in-container EJB view of the same status lookups as the remote interface, without
 * RemoteException, plus a create call that takes a MetadataETLStatusDTO and returns a DTO. Each
 * method takes a SecurityDTO and may throw ODCSException.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;

/** Local interface for Enterprise Bean: MetadataETLStatus */
public interface MetadataETLStatusManagerLocal extends EJBLocalObject
{
  /**
   * Only this local view declares this create; the remote interface offers reads alone, so status
   * records can be added only by callers in the same container.
   */
  public MetadataETLStatusDTO create(MetadataETLStatusDTO dto, SecurityDTO securityDTO)
          throws ODCSException;

  public MetadataETLStatusDTO get(MetadataETLStatusID metadataETLStatusID, SecurityDTO securityDTO)
          throws ODCSException;

  public Collection get(int schemaTypeID, int status, SecurityDTO securityDTO)
          throws ODCSException;

  public Collection get(int schemaID, DimensionID dimensionID, SecurityDTO securityDTO)
          throws ODCSException;

  public Collection get(int schemaID, DimensionID dimensionID, int status, SecurityDTO securityDTO)
          throws ODCSException;

  public Date getLastDateTime(int schemaTypeID, int status, SecurityDTO securityDTO)
          throws ODCSException;

  public Date getLastDateTime(int schemaID, DimensionID dimensionID, int status, SecurityDTO securityDTO)
          throws ODCSException;

  public String getReportURI(String type, SecurityDTO securityDTO)
          throws ODCSException;
}

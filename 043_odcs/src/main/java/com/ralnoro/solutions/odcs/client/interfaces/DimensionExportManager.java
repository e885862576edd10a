/*
 * Remote contract for exporting one dimension's members into a named library. The caller chooses
 * whether security and users go along, passes its own SecurityDTO, and gets an ETL status back.
 * Remote failures arrive as RemoteException and ODCS failures as ODCSException.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Remote interface of the bean that exports a dimension's members to a library's tables. */
public interface DimensionExportManager extends EJBObject
{
  /**
   * The two flags are independent booleans. The status DTO is the caller's only report of how the
   * export went.
   */
  public MetadataETLStatusDTO export (DimensionID id, String library, boolean includeSecurity, boolean includeUsers, SecurityDTO security)
    throws ODCSException, RemoteException;
}

/*
 * Represents a dataset file in a federated area as a read-only filtered dataset context whose data
 * comes from the servlet singleton, using the file passed to the constructor.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFilteredDatasetContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmSasDataset;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

/**
 * repesent a sas7bdat file in federated area
 * 
 *
 */
public class IrmFilteredDatasetInFaContext extends IrmFilteredDatasetContext {
  
  public IrmFilteredDatasetInFaContext(String name, String path, IrmContext parentCxt, File file) {
    super(name, path, parentCxt, file);
    
    // Read-only is set in the constructor, so the flag holds from the moment the context exists.
    setPermissionFlag(IrmContextPermission.READONLY);
  }

  /**
   * reads the dataset from the file in the FA
   */
  @Override
  protected IrmSasDataset getIrmSasDataset() {
    // Each call asks the servlet for this file's dataset; nothing here caches the result.
    return IrmWebdavServlet.getInstance().getSASDataset(file);
  }

}

/*
 * Presents a SAS dataset as a downloadable Excel file rather than a folder. Every content query,
 * whether for the file, its size or its timestamp, looks the dataset up again through the servlet.
 * The lookup uses the top-level flow instance key, the data key, the data's unique id path and the
 * rank, then asks the dataset for its Excel file. Lookup exceptions are logged and treated as no
 * file.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileResource;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmSasDataset;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import org.apache.catalina.WebResource;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmSasToExcelContext
    extends IrmFileContext //Attention: this is not a directory context
{
  private String nodeDataIdPath;
  private static final Logger logger = LogManager.getLogger(IrmSasToExcelContext.class);
  /**
   * Zero unless set by the ranked constructor, and passed through to every dataset lookup.
   */
  private int rank = 0;

  public IrmSasToExcelContext(String name, String path, IrmContext parentCxt, File file,
      NodeData nodeData, boolean readOnly) {
    super(name, path, parentCxt, file);
    this.nodeDataKey = nodeData.getKey();
    // Both constructors require a top-level flow instance context above the parent, since its key
    // is read without a null check.
    this.nodeDataIdPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(
        IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(),
        nodeData);
    // Only this constructor allows a writable entry; the ranked one is always read-only.
    setPermissionFlag( readOnly ? IrmContextPermission.READONLY : IrmContextPermission.READWRITE );
    getLogger().debug("IrmFolderContext " + getPath() + " isEditable=" + isEditable()
        + ", areAllChildFilesAndFoldersEditable=" + areAllChildFilesAndFoldersEditable());
  }
  
  public IrmSasToExcelContext(String name, String path, IrmContext parentCxt, File file,
      NodeData nodeData, int rank) {
    super(name, path, parentCxt, file);
    this.nodeDataKey = nodeData.getKey();
    this.nodeDataIdPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(
        IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(),
        nodeData,
        rank);
    setPermissionFlag(IrmContextPermission.READONLY);
    this.rank = rank;
  }

  public IrmSasDataset getIrmSasDataset() {
    return IrmWebdavServlet.getInstance().getSASDataset(
        IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(),
        nodeDataKey, nodeDataIdPath, rank);
  }
  
  @Override
  public File getFile() { 
    try {
      // Passes false where the overload below forwards its createNewIfNull flag; on error the
      // caller gets null.
      return getIrmSasDataset().getExcelFile(false);
    }catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }
  
  @Override
  public File getFile(boolean createNewIfNull) {
    if (createNewIfNull && DataImportExportService.isTrackingUserDownload()) {
      //track the user download before the file is created.
      super.trackUserDownload();
    }
    try {
      return getIrmSasDataset().getExcelFile(createNewIfNull);
    }catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }
  
  @Override
  public boolean isEditable() {
    // Only the permission flag set by a constructor decides editability.
    return (getPermissionFlag() == IrmContextPermission.READWRITE);
  }


  @Override
  public WebResource getResourceOrDirCxt() {
    // Created once and cached in the inherited resource field, so every request for this context
    // shares one file resource.
    if (resource == null) {
      resource = new IrmFileResource(this);
    }
    return resource;
  }
  
  @Override
  public long getLastModified() {
    IrmSasDataset ds = getIrmSasDataset();
    File excelFile = null;
    try {
      excelFile = ds.getExcelFile(false);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    // Before an Excel file exists, the unfiltered dataset file's time is reported instead.
    if (excelFile != null) {
      return excelFile.lastModified();
    } else {
      return ds.getUnfilteredFile().lastModified();
    }
  }

  @Override
  public long getCreation() {
    // No separate creation time is kept, so it always matches the last-modified time.
    return getLastModified();
  }

  /**
   * @return the Excel file's size in bytes, or the inherited content length if there is no Excel file.
   */
  @Override
  public long getContentLength() {
    File excelFile = null;
    try {
      excelFile = getIrmSasDataset().getExcelFile(false);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    if (excelFile != null) {
      return excelFile.length();
    } else {
      return super.getContentLength();
    }
  }
}

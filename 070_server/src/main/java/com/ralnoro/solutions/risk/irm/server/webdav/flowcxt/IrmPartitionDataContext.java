/*
 * Shows partitioned data as a read-only folder with one numbered subfolder per rank, each filled
 * by the servlet with the file contexts for that rank's data.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentMap;

public class IrmPartitionDataContext extends IrmFolderContext {
  private int maxRank;

  public IrmPartitionDataContext(String name, String path, IrmContext parentCxt,
      NodeData nodeData) {
    super(name, path, parentCxt);
    setPermissionFlag(IrmContextPermission.READONLY);
    // Must be set before the build below, whose loop reads it.
    this.maxRank = DataImportExportService.getMaxRankOfData(nodeData);
    buildChildContextList(nodeData);
  }

  /**
   * The constructor calls this overload with the data rather than the inherited no-argument build.
   */
  public void buildChildContextList(NodeData data) {
    setChildContextList(new ArrayList<IrmContext>());
    ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();
    FileVersionService fvSrv = ComputationServerEngine.getInstance().getFileVersionService();
    // Ranks run from 1 to maxRank inclusive, so maxRank 3 gives subfolders 1, 2 and 3, and a value
    // below 1 gives none.
    for(int rank = 1; rank <= maxRank; rank++ ) {
      IrmFolderContext rankFolderCxt = new IrmFolderContext(String.valueOf(rank), getPath() + '/' + rank, this);
      getChildContextList().add(rankFolderCxt);
      cxtMap.put(rankFolderCxt.getPath(), rankFolderCxt);
      IrmWebdavServlet.getInstance().buildFileContextsForRankData(data, rankFolderCxt, cxtMap, fvSrv, rank);
    }
  }
}

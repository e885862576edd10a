/*
 * Serves a node's SAS dataset as an Excel file whose content is made on request and not cached.
 * The dataset comes from the servlet, keyed by the flow instance key of the topmost enclosing flow
 * instance context together with the node data.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;

public class IrmSasToExcelContext extends IrmFileContext {
	public final IrmSasDataset dataSet;

	public IrmSasToExcelContext(String name, String path, IrmDirContext parentCxt, File file, NodeData nodeData) {
		super(name, path, parentCxt, file);

		// The file content is produced on demand, so it is not cached
		this.setCached(false);

		dataSet = IrmWebdavServlet.getInstance().getSASDataset(
				IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentCxt).getFlowInstKey(), nodeData);
	}

	@Override
	public File getFile() {
		// Passes true for createNewIfNull.
		return dataSet.getExcelFile(true);
	}

	public File getFile(boolean createNewIfNull) {
		return dataSet.getExcelFile(createNewIfNull);
	}

	@Override
	public boolean isReadOnly() {
		// Writability is decided by the servlet from this context and the node data.
		return !IrmWebdavServlet.getInstance().isDataWritable(this, dataSet.nodeData);
	}
}

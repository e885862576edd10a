package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;

import org.apache.log4j.Logger;

/**
 * Similar to IrmSasToExcelContext, this class define a file context for a filtered SAS dataset.
 */
public class IrmSasFilteredContext extends IrmFileContext {
	/**
	 * File context that serves the entity-filtered copy of a SAS dataset.
	 */
	private static final Logger logger = Logger.getLogger(IrmSasFilteredContext.class);
	public final IrmSasDataset dataSet;

	public IrmSasFilteredContext(String name, String path, IrmDirContext parentCxt, File file, NodeData nodeData) {
		super(name, path, parentCxt, file);

		// The file content is produced on demand, so it is not cached
		this.setCached(false);

		// Datasets are keyed by the top-level flow instance, so contexts in nested sub-flows share
		// one filtered file.
		dataSet = IrmWebdavServlet.getInstance().getSASDataset(
				IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentCxt).getFlowInstKey(), nodeData);
	}

	@Override
	public File getFile() {
		// Creates the filtered file on first access; may return null if filtering fails.
		return dataSet.getFilteredFile(true);
	}

	public File getFile(boolean createNewIfNull) {
		return dataSet.getFilteredFile(createNewIfNull);
	}

	@Override
	public boolean isReadOnly() {
		// Writability is decided per context and dataset by the servlet.
		return !IrmWebdavServlet.getInstance().isDataWritable(this, dataSet.nodeData);
	}
}

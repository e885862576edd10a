package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFilteredDatasetContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmSasDataset;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Represent a sas data set that is in job flow instance
 *
 */
public class IrmFilteredDatasetInFlowContext extends IrmFilteredDatasetContext
{
	/**
	 * Unique id of the data inside the top-level flow instance, passed on when the data set is
	 * fetched.
	 */
	private String nodeDataIdPath;
	/**
	 * Stays 0 for output data sets; only the filtered data set constructor sets it.
	 */
	private int rank = 0;
	private static final Logger logger = LogManager.getLogger(IrmFlowDefinitionContext.class);
	
	/**
	 * The constructor used by lazy load, used for output data set in a job
	 * @param name
	 * @param path
	 * @param parentCxt
	 * @param file
	 * @param nodeData
	 * @param readOnly
	 */
	public IrmFilteredDatasetInFlowContext(String name, String path, IrmContext parentCxt, File file, NodeData nodeData, boolean readOnly)
	{
		super(name, path, parentCxt, file);
		this.nodeDataKey = nodeData.getKey();
		// The id is made relative to the top-level parent flow instance, so a data set in a
		// sub-flow resolves against the outermost flow.
		nodeDataIdPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(), nodeData);
		this.setPermissionFlag(readOnly ? IrmContextPermission.READONLY : IrmContextPermission.READWRITE);
		// Logged after the permission flag is set, so isEditable reflects readOnly.
		getLogger().debug("IrmFolderContext " + this.getPath() + " isEditable=" + this.isEditable() + ", areAllChildFilesAndFoldersEditable=" + areAllChildFilesAndFoldersEditable());
	}
	
	/**
	 * The constructor used by lazy load, used for FilteredDataSet
	 * @param name
	 * @param path
	 * @param parentCxt
	 * @param file
	 * @param nodeData
	 * @param rank
	 */
	public IrmFilteredDatasetInFlowContext(String name, String path, IrmContext parentCxt, File file, NodeData nodeData, int rank)
	{
		super(name, path, parentCxt, file);
		this.nodeDataKey = nodeData.getKey();
		nodeDataIdPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(), nodeData, rank);
		// data sets created this way are always read only
		this.setPermissionFlag(IrmContextPermission.READONLY);
		this.rank = rank;
	}
	
	@Override
	protected IrmSasDataset getIrmSasDataset() {
		// The key and path are resolved each time from the top-level parent flow instance and the
		// stored node data.
		return IrmWebdavServlet.getInstance().getSASDataset(IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext).getFlowInstKey(), nodeDataKey, nodeDataIdPath, rank);
	}
	
	@Override
	public boolean isEditable()
	{
		return this.getPermissionFlag() == IrmContextPermission.READWRITE;
	}
}

package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmSasDataset;

/**
 * Filtered dataset in a generic library; it has no persistent file, so size and time come from the
 * dataset's filtered file.
 */
public class IrmFilteredDatasetInGenericLibContext extends IrmFilteredDatasetInFlowContext {

	public IrmFilteredDatasetInGenericLibContext(String name, String path, IrmContext parentCxt, NodeData nodeData,
			boolean readOnly) {
		super(name, path, parentCxt, null, nodeData, readOnly);
	}

	//Persistent filteredfile may be null so get the time from IrmSasDataset's filteredfile that may be created using temp file or RSE file.
	@Override
	public long getLastModified() {
		IrmSasDataset ds = getIrmSasDataset();
		File filteredFile = ds.getFilteredFile(false);
		if (filteredFile != null)
			return filteredFile.lastModified();
		// Zero is returned when no filtered file exists yet.
		return 0;
	}
	
	@Override
	public long getContentLength() {
		IrmSasDataset ds = getIrmSasDataset();
		File filteredFile = ds.getFilteredFile(false);
		if (filteredFile != null)
			return filteredFile.length();
		// Fixed size reported when no filtered file exists yet.
		return 132096L;
	}

}

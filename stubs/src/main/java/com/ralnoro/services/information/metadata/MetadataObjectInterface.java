// Stand-in for the metadata server's common object members beyond the metadata bean's: its parent folder (its path is MetadataInterface.getPathUrl).
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

public interface MetadataObjectInterface extends MetadataInterface {

	default FolderInterface getParent() throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getParent");
	}
}

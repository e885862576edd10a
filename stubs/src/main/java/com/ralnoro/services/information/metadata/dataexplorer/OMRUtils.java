// Stand-in for the platform's metadata explorer helpers: the folder a path URL names, walked down from its root folder.
package com.ralnoro.services.information.metadata.dataexplorer;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;

public final class OMRUtils {

	private OMRUtils() {
	}

	/** The folder of the path URL, made on the way when create is set; null when it is missing. */
	public static FolderInterface getFolderForPath(SessionContextInterface sci, PathUrl url, boolean create)
			throws ServiceException, RemoteException {
		RepositoryInterface repository = sci.getUserContext().getRepository(url.getRepository());
		FolderInterface folder = repository.getRootFolder(url.getRootTree());
		String rest = url.getPath() == null ? "" : url.getPath();
		if (url.getName() != null && !url.getName().equals(url.getRootTree()) && url.getType() == null) {
			rest = rest.isEmpty() ? url.getName() : rest + "/" + url.getName();
		}
		for (String name : rest.split("/")) {
			if (folder == null || name.isEmpty()) {
				continue;
			}
			FolderInterface sub = folder.getSubfolder(name);
			folder = sub == null && create ? folder.makeSubfolder(name) : sub;
		}
		return folder;
	}
}

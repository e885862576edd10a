package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.metadata.PackageInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import com.ralnoro.util.Log;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The Information Services navigation model
 * 
 * 
 */
public class InformationServicesNavigationModel
	extends
		BaseInformationServicesModel
	implements
		RemoteFileNavigationModelInterface {
	private Log log = null;

	/**
	 * Creates a new InformationServicesNavigationModel instance.
	 * 
	 * @param repository
	 */
	public InformationServicesNavigationModel(RepositoryInterface repository) {
		super(repository);
		log = Log.getInstance(InformationServicesNavigationModel.class.getName());
		currentPath = "";
		modelNeedsRefresh = true;
	}

	/**
	 * Creates a new InformationServicesNavigationModel instance.
	 * 
	 * @param userContext
	 */
	public InformationServicesNavigationModel(
		UserContextInterface userContext) {
		super(userContext);
		log = Log.getInstance(InformationServicesNavigationModel.class.getName());
		currentPath = "";
		modelNeedsRefresh = true;
	}

	/**
	 * Rebuilds infoList from currentPath, then notifies table listeners and clears the refresh
	 * flag.
	 */
	public void loadFileInfo() {
		log.debug("Loading files for path " + currentPath);
		infoList = new ArrayList();
		// An empty path lists the repositories when there are several, and the root folders of the
		// single one otherwise.
		if (currentPath.trim().equals("")) {
			if ((reposList.size() > 1)) {
				loadRepositoryInfo();
			} else {
				loadRootFolderInfo();
			}
		} else {
			if (reposList.size() > 1) {
				// With several repositories the path also selects which repository is current
				// before the folder is loaded.
				PathUrl reposUrl = new PathUrl(currentPath);
				repository = getCurrentRepository(reposUrl);
				// A path without a root tree names only a repository, so its root folders are
				// listed.
				if (reposUrl.getRootTree() == null || reposUrl.getRootTree().equals("")) {
					loadRootFolderInfo();
				} else {
					loadFolderInfo();
				}
			} else {
				PathUrl reposUrl = new PathUrl(currentPath);
				if (reposUrl.getRootTree() == null || reposUrl.getRootTree().equals("")) {
					loadRootFolderInfo();
				} else {
					loadFolderInfo();
				}
			}

		}
		fireTableDataChanged();
		modelNeedsRefresh = false;
	}

	/**
	 * method to load files/folder from a folder
	 */
	private void loadFolderInfo() {
		// Determining whether we're opening a package or not
		if (isOpenPackageOn()) {
			// In package mode the current object may be a package; its entries are listed in place
			// of folder contents.
			Object currentObject = getCurrentObject(currentPath);
			if (currentObject != null) {
				// If the current object is a package we need to get the
				// entries within it and create
				// our remotefileinfo object structure
				if (currentObject instanceof PackageInterface) {
					try {
						Object packageObj = null;
						// Only a ResultPackageInterface service object contributes entries; any
						// other type leaves the list empty.
						packageObj = ((PackageInterface)currentObject).newServiceObject();
						if (packageObj instanceof ResultPackageInterface) {
							List pkgList = createMetadataPackageItems(((ResultPackageInterface)packageObj)
								.getEntries());
							infoList.addAll(pkgList);
						}
					} catch (ServiceException e) {
						log.error(e);
					} catch (RemoteException e) {
						log.error(e);
					}
				} else if (currentObject instanceof FolderInterface) {
					// If the current path isn't a package, we just go normal
					// and traverse the folders + files
					List metaInfo = getFolderInterfaceFiles((FolderInterface)currentObject);
					infoList.addAll(metaInfo);
				}
			}
		} else {
			FolderInterface fInterface = getCurrentFolder(currentPath);
			if (fInterface != null) {
				List metaInfo = getFolderInterfaceFiles(fInterface);
				infoList.addAll(metaInfo);
			}
		}
	}

	/**
	 * method to load files for the root folder
	 */
	private void loadRootFolderInfo() {
		List rootFolderList = new ArrayList();
		List resultList = null;
		try {
			List rootFolders = repository.getRootFolders();
			Iterator foldersIter = rootFolders.iterator();
			while (foldersIter.hasNext()) {
				FolderInterface folderInfo = (FolderInterface)foldersIter.next();
				String tmpKey = folderInfo.getEntityKey();
				// Each root folder is fetched again by entity key so that the items are browse
				// metadata rather than folder objects.
				rootFolderList.add(repository.browseFetch(tmpKey, null));
			}
			resultList = createMetadataItems(rootFolderList);
			infoList.addAll(resultList);
		} catch (ServiceException e) {
			log.error(e);
		} catch (RemoteException e) {
			log.error(e);
		}
	}

	/**
	 * This method loads the list of available repositories
	 */
	private void loadRepositoryInfo() {
		infoList.addAll(createRepositoryNodeMetadataItems(getRepositoryList()));
	}

	/**
	 * method to load a list of the remotefileinfo items for a folder
	 * @param folder
	 * @return List of RemoteFileMetadataInterface items
	 */
	public List getFolderInterfaceFiles(FolderInterface folder) {
		String tmpKey;
		List tmpList = null;
		try {
			tmpKey = folder.getEntityKey();

			// This template asks for keywords, responsible parties with persons, and timestamps,
			// which the file metadata getters for owner, keywords and dates read.
			String OMRTemplate = "<Templates>\n"
				+ "  <Transformation>\n"
				+ "    <Keywords/>\n"
				+ "    <ResponsibleParties/>\n"
				+ "    <Timestamps/>\n" + "  </Transformation>\n"
				+ "  <ClassifierMap>\n" + "    <Keywords/>\n"
				+ "    <ResponsibleParties/>\n" + "  </ClassifierMap>\n"
				+ "  <ResponsibleParty>\n" + "    <Persons/>\n"
				+ "  </ResponsibleParty>\n" + "</Templates>";
			FilterInterface filter = new Filter();
			filter.setOMRTemplate(OMRTemplate);

			tmpList = repository.browseFolder(tmpKey, filter);

		} catch (IllegalStateException e) {
			log.error(e);
		} catch (ServiceException e) {
			log.error(e);
		} catch (RemoteException e) {
			log.error(e);
		}

		// After a failure tmpList is still null and is passed on as is.
		return createMetadataItems(tmpList);
	}

}

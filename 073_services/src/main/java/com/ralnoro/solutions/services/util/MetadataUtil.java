/*
 * Static helpers that walk every repository of a user and join what each returns into one list.
 * find and browse differ only in calling search or browse on each repository. The lookups by id
 * and by path build a Filter, run find and keep the first suitable hit. A non-null group name
 * limits the walk to the repository with that name.
 */
package com.ralnoro.solutions.services.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Searches of the metadata repositories of a user.
 */
public class MetadataUtil {

	/**
	 * The metadata beans that match the filter in all repositories of the user.
	 */
	public static List find(UserContextInterface user, Filter filter) throws RemoteException, ServiceException {
		return findWithGroup(user, filter, null);
	}

	/**
	 * The metadata beans that match the filter in the repositories of the named group (all repositories
	 * when the group is null).
	 */
	public static List findWithGroup(UserContextInterface user, Filter filter, String group)
			throws RemoteException, ServiceException {
		List found = new ArrayList();
		for (Iterator i = user.getRepositories().iterator(); i.hasNext();) {
			RepositoryInterface repository = (RepositoryInterface) i.next();
			// An exact, case-sensitive name match; a group that names no repository gives an empty
			// list, not an error.
			if (group == null || group.equals(repository.getName())) {
				// Results are appended in repository order, so an object found in two repositories
				// appears twice.
				found.addAll(repository.search(filter));
			}
		}
		return found;
	}

	/**
	 * The browse beans (BrowseMetadataInterface) that match the filter in the repositories of the named
	 * group (all repositories when the group is null).
	 */
	public static List browseWithGroup(UserContextInterface user, Filter filter, String group)
			throws RemoteException, ServiceException {
		List found = new ArrayList();
		for (Iterator i = user.getRepositories().iterator(); i.hasNext();) {
			RepositoryInterface repository = (RepositoryInterface) i.next();
			if (group == null || group.equals(repository.getName())) {
				found.addAll(repository.browse(filter));
			}
		}
		return found;
	}

	/**
	 * The metadata bean with that id in the repositories of the user; null when none holds it.
	 */
	public static MetadataInterface findByGUID(UserContextInterface user, String id) throws RemoteException, ServiceException {
		// When several repositories answer, the first hit in repository order is returned.
		List found = find(user, new Filter("Id", 0, id));
		return found.isEmpty() ? null : (MetadataInterface) found.get(0);
	}

	/**
	 * The stored process at the path ("folder/.../name") in the repositories of the user; null when none
	 * holds it.
	 */
	public static StoredProcessInterface findStoredProcessByPath(UserContextInterface user, String path)
			throws RemoteException, ServiceException {
		Filter filter = new Filter();
		filter.setType("StoredProcess");
		// Only the last path segment is searched: "Reports/Sales/Monthly" looks for the name
		// "Monthly", so a stored process of that name in any folder matches; a path with no slash
		// is used whole, and a null path throws.
		filter.setName(path.substring(path.lastIndexOf('/') + 1));
		for (Iterator i = find(user, filter).iterator(); i.hasNext();) {
			Object found = i.next();
			// Results of any other bean class are skipped, and the first stored process found is
			// returned.
			if (found instanceof StoredProcessInterface) {
				return (StoredProcessInterface) found;
			}
		}
		return null;
	}
}

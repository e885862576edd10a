// Stand-in for the platform information service's factory of metadata beans for repository objects.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;

public class Factory {

	private static final Factory INSTANCE = new Factory();

	public static Factory getInstance() {
		return INSTANCE;
	}

	/** The bean for the repository object (a column bean for a remote column, a document bean for a document); null when it is no metadata bean. */
	public MetadataInterface process(Object repositoryObject) throws RemoteException {
		if (repositoryObject instanceof Column) {
			return new ColumnBean((Column) repositoryObject);
		}
		if (repositoryObject instanceof com.ralnoro.metadata.remote.PhysicalTable) {
			return new PhysicalTableBean((com.ralnoro.metadata.remote.PhysicalTable) repositoryObject);
		}
		if (repositoryObject instanceof com.ralnoro.metadata.remote.Tree) {
			return new TreeBean((com.ralnoro.metadata.remote.Tree) repositoryObject);
		}
		if (repositoryObject instanceof com.ralnoro.metadata.remote.Document) {
			return new com.ralnoro.services.information.metadata.OMRDocument((com.ralnoro.metadata.remote.Document) repositoryObject);
		}
		return repositoryObject instanceof MetadataInterface ? (MetadataInterface) repositoryObject : null;
	}

	/** The bean for the repository object, joined to the repository it was read from; null when it is no metadata bean. */
	public MetadataInterface processWithRepository(Object repositoryObject, RepositoryInterface repository) throws RemoteException {
		MetadataInterface bean = process(repositoryObject);
		if (bean instanceof Metadata || bean instanceof com.ralnoro.services.information.metadata.OMRDocument) {
			bean.setRepository(repository);
		}
		return bean;
	}

	/** The metadata bean over a remote column: its name and description are the column's. */
	private static final class ColumnBean extends Metadata implements ColumnInterface {

		ColumnBean(Column column) throws RemoteException {
			super(column);
		}

		public String getName() throws RemoteException {
			return ((Column) _repositoryObject).getName();
		}

		public String getDescription() throws RemoteException {
			return ((Column) _repositoryObject).getDesc();
		}
	}

	/** The metadata bean over a remote physical table: its name and description are the table's. */
	private static final class PhysicalTableBean extends Metadata implements com.ralnoro.services.information.metadata.PhysicalTableInterface {

		PhysicalTableBean(com.ralnoro.metadata.remote.PhysicalTable table) throws RemoteException {
			super(table);
		}

		public String getName() throws RemoteException {
			return ((com.ralnoro.metadata.remote.PhysicalTable) _repositoryObject).getName();
		}

		public String getDescription() throws RemoteException {
			return ((com.ralnoro.metadata.remote.PhysicalTable) _repositoryObject).getDesc();
		}
	}

	/** The folder bean over a remote tree: its items are the beans of the tree's members, read from the same repository. */
	private static final class TreeBean extends Metadata implements com.ralnoro.services.information.metadata.FolderInterface {

		TreeBean(com.ralnoro.metadata.remote.Tree tree) throws RemoteException {
			super(tree);
		}

		public Object getRepositoryEntity() {
			return _repositoryObject;
		}

		public java.util.List getItems() throws RemoteException {
			java.util.List items = new java.util.ArrayList();
			try {
				for (Object member : ((com.ralnoro.metadata.remote.Tree) _repositoryObject).getMembers()) {
					MetadataInterface item = getInstance().processWithRepository(member, _repository);
					if (item != null) {
						items.add(item);
					}
				}
			} catch (com.ralnoro.metadata.remote.MdException e) {
				throw new RemoteException(e.getMessage(), e);
			}
			return items;
		}
	}
}

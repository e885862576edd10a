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

	/** The metadata bean over a remote physical table: its name is the table's. */
	private static final class PhysicalTableBean extends Metadata implements com.ralnoro.services.information.metadata.PhysicalTableInterface {

		PhysicalTableBean(com.ralnoro.metadata.remote.PhysicalTable table) throws RemoteException {
			super(table);
		}

		public String getName() throws RemoteException {
			return ((com.ralnoro.metadata.remote.PhysicalTable) _repositoryObject).getName();
		}
	}
}

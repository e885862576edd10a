/*
 * Exposes the attributes of a column stored in a metadata repository by fetching the wrapped
 * repository entity on each call and reading the matching field from it. Every getter except
 * getType goes through getColumnObject, so the entity behind the key must be a Column or the cast
 * fails with a ClassCastException.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

/**
 * Representation of a Column as it is define in a metadata repository.
 */
public class OMRColumn extends Metadata implements ColumnInterface {
	public OMRColumn() throws RemoteException {
	}

	public OMRColumn(Object key) throws RemoteException {
		super(key);
	}

	/**
	 * A fixed label; unlike the other getters it never touches the repository entity.
	 */
	public String getType() throws RemoteException {
		return "Column";
	}

	public String getColumnName() throws RemoteException, ServiceException {
		return getColumnObject().getColumnName();
	}

	public String getSASColumnName() throws RemoteException, ServiceException {
		return getColumnObject().getSASColumnName();
	}

	public String getSASColumnType() throws RemoteException, ServiceException {
		return getColumnObject().getSASColumnType();

	}	
	public String getSASFormat() throws RemoteException, ServiceException {
		return getColumnObject().getSASFormat();
	}

	public String getSASInformat() throws RemoteException, ServiceException {
		return getColumnObject().getSASInformat();
	}

	public String getSummaryRole() throws RemoteException, ServiceException {
		return getColumnObject().getSummaryRole();
	}

	// private method
	private Column getColumnObject() throws RemoteException {
		// The cast is not cached, so each getter reads whatever getRepositoryEntity returns at
		// that moment.
		return (Column) getRepositoryEntity();
	}


}

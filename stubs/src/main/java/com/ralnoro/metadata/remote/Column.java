// Stand-in for the platform's remote metadata object Column (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Column extends CMetadata, com.ralnoro.metadata.remote.Root {

	String getColumnName() throws RemoteException;

	String getSASColumnName() throws RemoteException;

	String getSASColumnType() throws RemoteException;

	String getSASFormat() throws RemoteException;

	String getSASInformat() throws RemoteException;

	String getSummaryRole() throws RemoteException;

	AssociationList getExternalIdentities() throws MdException, RemoteException;

	int getColumnType() throws MdException, RemoteException;

	String getId() throws RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getKeywords");
    }
    default com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPropertySets");
    }
    default java.lang.String getSASExtendedColumnType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSASExtendedColumnType");
    }
    default com.ralnoro.metadata.remote.AssociationList getSourceFeatureMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSourceFeatureMaps");
    }
    default com.ralnoro.metadata.remote.AssociationList getTables() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTables");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetFeatureMaps");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetFeatureMaps");
    }
    default void setSASExtendedColumnType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSASExtendedColumnType");
    }
    default void setSummaryRole(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSummaryRole");
    }
    default com.ralnoro.metadata.remote.PhysicalTable getTable() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTable");
    }

	default void setSASColumnName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASColumnName");
	}

	default void setSASColumnType(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASColumnType");
	}

	default int getSASColumnLength() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSASColumnLength");
	}

	default void setSASColumnLength(int value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASColumnLength");
	}

	default void setSASFormat(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASFormat");
	}

	default void setSASInformat(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASInformat");
	}

	default void setColumnName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setColumnName");
	}

	default void setColumnType(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setColumnType");
	}

	default String getColumnLength() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getColumnLength");
	}

	default void setColumnLength(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setColumnLength");
	}
    com.ralnoro.metadata.remote.AssociationList getIndexes() throws java.rmi.RemoteException;
    String getSortOrder() throws java.rmi.RemoteException;
}

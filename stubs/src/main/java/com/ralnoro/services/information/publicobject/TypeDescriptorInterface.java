// Stand-in for the platform's type descriptor of a public object: the icon its type is shown with.
package com.ralnoro.services.information.publicobject;

import java.rmi.RemoteException;

public interface TypeDescriptorInterface {

	default String getIconName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getIconName");
	}
}

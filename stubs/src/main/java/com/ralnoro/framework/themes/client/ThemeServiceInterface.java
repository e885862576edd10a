// Stand-in for the platform's theme service: the themes by name.
package com.ralnoro.framework.themes.client;

import java.rmi.RemoteException;

public interface ThemeServiceInterface {

	Theme getTheme(String name) throws RemoteException;
}

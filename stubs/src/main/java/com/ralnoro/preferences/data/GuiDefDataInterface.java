// Stand-in for the maker's preferences framework: the data of a preference editor (its valid values and their texts).
package com.ralnoro.preferences.data;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;

public interface GuiDefDataInterface {
    /** The text shown for a stored value. */
    String translateInternalVal(Locale locale, String internalVal) throws RemoteException;

    /** The values a preference may take, as stored. */
    List getValidValues() throws RemoteException;
}

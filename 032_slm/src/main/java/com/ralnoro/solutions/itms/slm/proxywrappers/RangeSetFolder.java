/*
 * Wraps a folder proxy that holds range sets as items and other folders as subfolders. Reads build
 * RangeSet or RangeSetFolder wrappers from the proxy's id lists through getAssociation. Additions
 * go through reflective calls declared with an Object parameter, and removals call the
 * RANGESETFOLDERInterface directly, without sentinel checks.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDERInterface;

import java.util.List;

public class RangeSetFolder extends NamedObject {

    /**
     * This initialiser runs before the static cache further down, which is still null, so the
     * class is looked up by name here.
     */
    private static Class proxyClass = (null != RangeSetFolder.rangeSetFolderInterfaceClass ? RangeSetFolder.rangeSetFolderInterfaceClass : (RangeSetFolder.rangeSetFolderInterfaceClass=classForName( "com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDERInterface" )));
    private RANGESETFOLDERInterface rangeSetFolderInterface = null;
    public RangeSetFolder( Connection con ) {
        super( con, proxyClass );
        rangeSetFolderInterface = (RANGESETFOLDERInterface) getProxy();
    }

    public RangeSetFolder(Connection con, Double objID) {
        super(con, proxyClass, objID);
        rangeSetFolderInterface = (RANGESETFOLDERInterface) getProxy();
    }

	public List getRangeSets() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// The proxy's getItems ids become RangeSet wrappers; an empty folder yields a list holding
		// one null.
		return getAssociation("getItems", (null != rangeSetClass ? rangeSetClass : (rangeSetClass = classForName( "com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet" ))));
	}

	public List getRangeSetFolders() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Subfolders come back as RangeSetFolder wrappers built through the (Connection, Double)
		// constructor above.
		return getAssociation("getSubfolders", (null != rangeSetFolderClass ? rangeSetFolderClass : (rangeSetFolderClass = classForName( "com.ralnoro.solutions.itms.slm.proxywrappers.RangeSetFolder" ))));
	}

    public void addRangeSetFolder(RangeSetFolder rangeSetFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
        // Declaring Object as the parameter type matches addSubfolder(Object) whatever the proxy's
        // runtime class is. A double result of -6.0 raises ObjectNotSavedException.
        invokeMethod("addSubfolder", rangeSetFolder.getProxy(), (null != objectClass ? objectClass : (objectClass = classForName( "java.lang.Object" ))));
    }

    public void addRangeSet(RangeSet rangeSet) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
        invokeMethod("addItem", rangeSet.getProxy(), (null != objectClass ? objectClass : (objectClass = classForName( "java.lang.Object" ))));
    }

    public void removeRangeSetFolder(RangeSetFolder rangeSetFolder) {
        // Direct interface call, so there is no sentinel check and no checked exception.
        rangeSetFolderInterface.removeSubfolder(rangeSetFolder.getProxy());
    }

    public void removeRangeSet(RangeSet rangeSet) {
        rangeSetFolderInterface.removeItem(rangeSet.getProxy());
    }
    /**
     * These hide the same-named static fields of ProxyWrapper; objectClass is shared by both add
     * methods.
     */
    static Class rangeSetFolderInterfaceClass, rangeSetClass, rangeSetFolderClass, objectClass;
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

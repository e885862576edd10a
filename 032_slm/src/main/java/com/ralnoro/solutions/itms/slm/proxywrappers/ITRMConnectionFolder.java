/*
 * Wraps a remote connection folder so callers can list, add and remove the connections and
 * subfolders it holds. Each constructor passes the CONNECTIONFOLDERInterface class to the
 * superclass and then casts the resulting proxy into a typed field. Listing and adding go through
 * the inherited getAssociation and invokeMethod by remote method name. Removing calls the typed
 * proxy directly. Class objects are loaded on first use and kept in static fields shared by every
 * instance.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDERInterface;

import java.util.List;

public class ITRMConnectionFolder extends NamedObject {

  /**
   * connectionFolderInterfaceClass is declared below with no initializer, so static initialization
   * order leaves it null here. The ternary loads the interface class and stores it in both fields,
   * and the later declaration does not reset it.
   */
  private static Class proxyClass = 
          (ITRMConnectionFolder.connectionFolderInterfaceClass == null) ?
		  (connectionFolderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONFOLDERInterface")):
		  ITRMConnectionFolder.connectionFolderInterfaceClass;

  private CONNECTIONFOLDERInterface connectionFolderInterface = null;

	public ITRMConnectionFolder (Connection con) {
		super(con,proxyClass);
		// getProxy must return a CONNECTIONFOLDERInterface implementation, or construction fails
		// with ClassCastException.
		connectionFolderInterface = (CONNECTIONFOLDERInterface)getProxy();
	}

	public ITRMConnectionFolder (Connection con, Double objID) {
		super(con,proxyClass,objID);
		connectionFolderInterface = (CONNECTIONFOLDERInterface)getProxy();
	}

	public List getITRMConnections() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // Items are fetched by the remote name getItems, and the ITRMConnection wrapper class is
	    // passed along. It is loaded on the first call and cached in itrmConnectionClass.
	    return getAssociation("getItems",
			        itrmConnectionClass == null ?
			        (itrmConnectionClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection"))
			        :
			        itrmConnectionClass
			        );
	}

	public List getITRMConnectionFolders() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // Subfolders come from getSubfolders and are typed as ITRMConnectionFolder, so folders
	    // nest to any depth the remote side returns.
	    return getAssociation("getSubfolders",
			        itrmConnectionFolderClass == null ?
			        (itrmConnectionFolderClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnectionFolder"))
			        :
			        itrmConnectionFolderClass
			        );
  	}

	public void addITRMConnectionFolder(ITRMConnectionFolder connectionFolder) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // The folder proxy is passed with the Object class. addITRMConnection reuses the same
	    // cached objectClass.
	    invokeMethod("addSubfolder",connectionFolder.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
			     );
	}

	public void addITRMConnection(ITRMConnection connection) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    invokeMethod("addItem",connection.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
			     );
	}

	public void removeITRMConnectionFolder( ITRMConnectionFolder connectionFolder ){
		// Removal calls the typed proxy directly rather than invokeMethod, so it declares no
		// checked exceptions.
		connectionFolderInterface.removeSubfolder(connectionFolder.getProxy());
    }

	public void removeITRMConnection( ITRMConnection connection ){
		connectionFolderInterface.removeItem(connection.getProxy());
    }

    //------------------------------------------------------------

    /*
     * static holders caching the loaded classes; one copy is held
     * for all objects and not one per object.
     */
    static Class connectionFolderInterfaceClass;
    static Class itrmConnectionClass;
    static Class itrmConnectionFolderClass;
    static Class objectClass;
    /*
     * classForName
     *
     * loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     *
     * @param  className  name of class to create
     * @return Class      returned class for the input
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            // Turning a missing class into an Error lets the static proxyClass initializer use
            // this without a try block. The message is kept, but the original exception is not
            // attached as the cause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    } //end classForName

    //------------------------------------------------------------

}

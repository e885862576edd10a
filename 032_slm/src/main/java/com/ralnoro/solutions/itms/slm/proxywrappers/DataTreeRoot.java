/*
 * Wraps the root of a remote data tree, giving access to its contract PDBs, source PDBs and ITRM
 * connections and to the folders of each. The one-argument constructor builds a fresh proxy and
 * then calls load. load fetches the root through loadRoot and swaps both the inherited proxy and
 * the typed dataInterface field to it. The constructor taking an object id skips load. Listing and
 * adding go through the inherited getAssociation and invokeMethod by remote method name, while
 * each remove method calls dataInterface directly.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxies.DATATREEROOTInterface;

import java.util.List;

public class DataTreeRoot extends ProxyWrapper {

    private DATATREEROOTInterface dataInterface = null;

    /**
     * dataTreeRootInterfaceClass is declared below with no initializer, so it is null when this
     * runs. The ternary therefore loads the interface class and stores it in both fields.
     */
    private static Class proxyClass =
            (DataTreeRoot.dataTreeRootInterfaceClass == null) ?
            (dataTreeRootInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.DATATREEROOTInterface")):
            DataTreeRoot.dataTreeRootInterfaceClass;


	public DataTreeRoot (Connection con) {
		super(con,proxyClass);
		// This cast is only temporary, because load, called next, replaces dataInterface with the
		// loaded root's proxy.
		dataInterface = (DATATREEROOTInterface)getProxy();
		// A failed load is rethrown unchecked, so no object is handed out that still keeps the
		// fresh proxy set by the superclass constructor.
		try {
		    load();
		}catch (SLMMidTierException smte){
		    // Wrapping in RuntimeException keeps the original exception as the cause. It lets
		    // callers create a root without handling checked exceptions.
		    throw new RuntimeException(smte);
		}
	}

	public DataTreeRoot (Connection con, Double objID) {
		super(con,proxyClass,objID);
		// This constructor never calls load, so dataInterface stays on the proxy the superclass
		// builds for the given id.
		dataInterface = (DATATREEROOTInterface)getProxy();
	}

	public void load() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // The DataTreeRoot wrapper class is passed so each list element can be cast to
	    // DataTreeRoot below. Only the first element is used, and an empty list makes get(0) throw
	    // IndexOutOfBoundsException.
	    List dtrList =  getAssociation("loadRoot",
	            dataTreeRootClass == null ?
	            (dataTreeRootClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.DataTreeRoot"))
			    :
			    dataTreeRootClass
			    );
	    // The typed field and the inherited proxy are switched together so that dataInterface and
	    // getProxy keep naming the same loaded root. If only one were updated, the remove methods
	    // would act on a different object than getProxy returns.
	    dataInterface = (DATATREEROOTInterface) ((DataTreeRoot)dtrList.get(0)).getProxy();
	    setProxy(((DataTreeRoot)dtrList.get(0)).getProxy());
	}

	public List getContractPDBs() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    return getAssociation("getContractPDBs",
			        contractPdbClass == null ?
			        (contractPdbClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB"))
			        :
			        contractPdbClass
			        );
	}

	public List getSourcePDBs() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException  {
	    return getAssociation("getSourcePDBs",
			        sourcePdbClass == null ?
			        (sourcePdbClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB"))
			        :
			        sourcePdbClass
			        );
	}

	public List getITRMConnections() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException  {
	    return getAssociation("getConnections",
			        itrmConnectionClass == null ?
			        (itrmConnectionClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection"))
			        :
			        itrmConnectionClass
			        );
	}

	public void addContractPDB(ContractPDB contractPDB) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // Each add passes the item's proxy with the Object class, which is cached in objectClass
	    // on first use and shared by every add method here.
	    invokeMethod("addContractPDB",contractPDB.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
		);
	}

	public void addITRMConnection(ITRMConnection connection) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    invokeMethod("addConnection",connection.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
		);
	}

	public void addSourcePDB(SourcePDB sourcePDB) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    invokeMethod("addSourcePDB",sourcePDB.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
		);
	}

	public void removeContractPDB( ContractPDB contractPDB ){
	    // Removal goes straight to dataInterface, so after load it acts on the loaded root. It
	    // declares no checked exceptions.
	    dataInterface.removeContractPDB(contractPDB.getProxy());
	}

	public void removeITRMConnection( ITRMConnection connection ){
	    dataInterface.removeConnection(connection.getProxy());
	}

	public void removeSourcePDB( SourcePDB sourcePDB ){
	    dataInterface.removeSourcePDB(sourcePDB.getProxy());
	}

	public List getContractPDBFolders() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // Folder lists use their own remote method names and wrapper classes, each cached in its
	    // own static field apart from the item classes.
	    return getAssociation("getContractPDBFolders",
			        contractPdbFolderClass == null ?
			        (contractPdbFolderClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder"))
			        :
			        contractPdbFolderClass
			        );
	}

	public List getSourcePDBFolders() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException  {
	    return getAssociation("getSourcePDBFolders",
			        sourcePdbFolderClass == null ?
			        (sourcePdbFolderClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDBFolder"))
			        :
			        sourcePdbFolderClass
			        );
	}

	public List getITRMConnectionFolders() throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException  {
	    return getAssociation("getConnectionFolders",
			        itrmConnectionFolderClass == null ?
			        (itrmConnectionFolderClass = classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnectionFolder"))
			        :
			        itrmConnectionFolderClass
			        );
	}

	public void addContractPDBFolder(ContractPDBFolder contractPDBFolder) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    // This add uses the two-argument form of invokeMethod and passes only the folder proxy,
	    // without the Object class.
	    invokeMethod("addContractPDBFolder",contractPDBFolder.getProxy());
	}

	public void addITRMConnectionFolder(ITRMConnectionFolder connectionFolder) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    invokeMethod("addConnectionFolder",connectionFolder.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
		);
	}

	public void addSourcePDBFolder(SourcePDBFolder sourcePDBFolder) throws  SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
	    invokeMethod("addSourcePDBFolder",sourcePDBFolder.getProxy(),
			     objectClass == null ?
			     (objectClass = classForName("java.lang.Object"))
			     :
			     objectClass
		);
	}

	public void removeContractPDBFolder( ContractPDBFolder contractPDBFolder ){
	    dataInterface.removeContractPDBFolder(contractPDBFolder.getProxy());
	}

	public void removeITRMConnectionFolder( ITRMConnectionFolder connectionFolder ){
	    dataInterface.removeConnectionFolder(connectionFolder.getProxy());
	}

	public void removeSourcePDBFolder( SourcePDBFolder sourcePDBFolder ){
	    dataInterface.removeSourcePDBFolder(sourcePDBFolder.getProxy());
	}

    //------------------------------------------------------------

    /*
     * static holders caching the loaded classes; one copy is held
     * for all objects and not one per object.
     */
    static Class dataTreeRootInterfaceClass;
    static Class dataTreeRootClass;
    static Class contractPdbClass;
    static Class sourcePdbClass;
    static Class itrmConnectionClass;
    static Class objectClass;
    static Class contractPdbFolderClass;
    static Class sourcePdbFolderClass;
    static Class itrmConnectionFolderClass;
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
            // A missing class surfaces as an Error rather than a checked exception, so the caching
            // ternaries and static initializers can call this freely.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    } //end classForName

    //------------------------------------------------------------
}

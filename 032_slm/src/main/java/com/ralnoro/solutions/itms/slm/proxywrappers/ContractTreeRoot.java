package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOTInterface;

import java.util.List;

/**
 * Provides an interface representing the root of the contract catalogs.
 * <p>Allows 
 * <ul>
 * <li>the retrieval of ContractTreeRoot objects from the attribute space of
 * the ContractTreeRoot class.
 * </ul>
 * 
 */

public class ContractTreeRoot extends ProxyWrapper
{
	/**
	 * The interface class is resolved once and cached; both constructors build their proxy from
	 * it.
	 */
	private static Class proxyClass = (ContractTreeRoot.contractTreeRootInterfaceClass==null)
			? ContractTreeRoot.contractTreeRootInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTTREEROOTInterface")
			: ContractTreeRoot.contractTreeRootInterfaceClass;

	/**
	 * Default constructor; loads the root catalog.
	 * @param con Connection
	 */
	public ContractTreeRoot(Connection con)
	{
		super(con, proxyClass);
		catalogInterface = (CONTRACTTREEROOTInterface)getProxy();

		// A failed load is rethrown unchecked, so no object is handed out that still keeps the
		// unloaded proxy made by super.
		try {
			load();
		} catch (SLMMidTierException smte) {
			throw new RuntimeException(smte);
		}
	}


	/**
	 * Returns the catalog with objID.
	 * @param con Connection
	 * @param objID Double
	 */

	public ContractTreeRoot(Connection con, Double objID)
	{
		// This constructor does not call load, so the proxy refers to objID rather than the root
		// returned by loadRoot.
		super(con, proxyClass, objID);
		catalogInterface = (CONTRACTTREEROOTInterface)getProxy(); 
	}

	
	/**
	 * Loads definition of the catalog and attaches it
	 * to this ProxyWrapper.
	 */

	public void load() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Only the first element returned by loadRoot is used. An empty result throws
		// IndexOutOfBoundsException.
		List catList = getAssociation("loadRoot",(contractTreeRootClass==null)?contractTreeRootClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractTreeRoot"):contractTreeRootClass);
		// Both the typed field and the base proxy are replaced so that later getAssociation,
		// invokeMethod and direct calls all target the loaded root.
		catalogInterface = (CONTRACTTREEROOTInterface)((ContractTreeRoot)catList.get(0)).getProxy();
		setProxy(((ContractTreeRoot)catList.get(0)).getProxy());
	}


	/**
	 * Returns a List of the contracts that are members of this 
	 * catalog.
	 * @return java.util.List
	 */
	public List getContracts() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{	
		return getAssociation("getContracts",(contractClass==null)?contractClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Contract"):contractClass);
	}


	/**
	 * Returns a List of the folders that are members of this catalog.
	 * @return java.util.List
	 */
	public List getContractFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{	
		return getAssociation("getContractFolders",(contractFolderClass==null)?contractFolderClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder"):contractFolderClass);
	}


	/**
	 * Adds contract as a member of this catalog
     * @param pddContract com.ralnoro.solutions.itms.slm.proxywrappers.Contract
	 */
	public void addContract(Contract pddContract) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{	
		invokeMethod("addContract",pddContract.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Adds folder as a member of this catalog
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder
	 */
	public void addContractFolder(ContractFolder pddFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("addContractFolder",pddFolder.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Removes contract from this catalog
	 * @param pddContract com.ralnoro.solutions.itms.slm.proxywrappers.Contract
	 */
	public void removeContract(Contract pddContract)
	{
		// catalogInterface is the loaded root only after load has succeeded; otherwise it is still
		// the proxy from construction.
		catalogInterface.removeContract(pddContract.getProxy());
	}


	/**
	 * Removes folder from this catalog
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder
	 */
	public void removeContractFolder(ContractFolder pddFolder)
	{
		catalogInterface.removeContractFolder(pddFolder.getProxy());
	}

	private CONTRACTTREEROOTInterface catalogInterface = null;
	static Class contractTreeRootInterfaceClass;
	static Class contractTreeRootClass;
	static Class contractClass;
	static Class contractFolderClass;
	static Class objectClass;
	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}

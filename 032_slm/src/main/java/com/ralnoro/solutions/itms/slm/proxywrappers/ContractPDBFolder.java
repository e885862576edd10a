package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDERInterface;

import java.util.List;

/**
 * Provides an interface representing the ContractPDBFolder object on
 * the Midtier.
 * <p>Allows 
 * <ul>
 * <li>the retrieval of ContractPDBFolder objects from the attribute space of
 * the ContractPDBFolder class.
 * <li>the addition and removal of instances as subfolders of
 * ContractPDBFolder objects.
 * <li>the addition and removal of ContractPDB objects as local members of
 * ContractPDBFolder objects.
 * </ul>
 * 
 */

public class ContractPDBFolder extends NamedObject
{
	/**
	 * The interface class is resolved once and cached; every constructor builds its proxy from it.
	 */
	private static Class proxyClass = (ContractPDBFolder.contractPDBFolderInterfaceClass==null)
			? ContractPDBFolder.contractPDBFolderInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBFOLDERInterface")
			: ContractPDBFolder.contractPDBFolderInterfaceClass;


	/**
	 * Default constructor.
	 * @param con Connection
	 */
	public ContractPDBFolder(Connection con)
	{
		super(con, proxyClass);
		contractPDBFolderInterface = (CONTRACTPDBFOLDERInterface)getProxy();
	}


   /**
      * Returns the folder with ID objID from the attribute space of 
      * the ContractPDBFolder class
     * @param con com.ralnoro.rmi.Connection
     * @param objID java.lang.Double
      */
	public ContractPDBFolder(Connection con, Double objID) 
	{
		super(con, proxyClass, objID);
		contractPDBFolderInterface= (CONTRACTPDBFOLDERInterface)getProxy();
	}


	/**
	 * Returns a List of the contractPDBs that are members of this 
	 * folder.
     * @return  java.util.List
	 */
	public List getContractPDBs() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{	
		// Resolves the ContractPDB wrapper class lazily, so each item from getItems comes back
		// wrapped as a ContractPDB.
		return getAssociation("getItems",(contractPDBClass==null)?contractPDBClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB"):contractPDBClass);
	}


	/**
	 * Returns a List of the folders that are members of this 
	 * folder.
     * @return  java.util.List
	 */
	public List getContractPDBFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{	
		// Subfolders are wrapped with this same class, so the tree can be walked recursively.
		return getAssociation("getSubfolders",(contractPDBFolderClass==null)?contractPDBFolderClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder"):contractPDBFolderClass);
	}


	/**
	 * Adds folder as a member of this folder
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder
	 */
	public void addContractPDBFolder(ContractPDBFolder pddFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The parameter type is declared as Object to match the midtier addSubfolder signature,
		// and failures surface as the declared checked exceptions.
		invokeMethod("addSubfolder",pddFolder.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Adds contract pdb as a member of this folder
     * @param pddContractPDB com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB
	 */
	public void addContractPDB(ContractPDB pddContractPDB) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("addItem",pddContractPDB.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}

	/**
	 * Removes folder from this folder
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDBFolder
	 */
	public void removeContractPDBFolder(ContractPDBFolder pddFolder)
	{
		// Removal uses the typed proxy directly and declares no checked exceptions.
		contractPDBFolderInterface.removeSubfolder(pddFolder.getProxy());
	}


	/**
	 * Removes contract PDB from this folder
	 * @param pddContractPDB com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB
	 */
	public void removeContractPDB(ContractPDB pddContractPDB)
	{
		contractPDBFolderInterface.removeItem(pddContractPDB.getProxy());
	}

	private CONTRACTPDBFOLDERInterface contractPDBFolderInterface = null;
	static Class contractPDBFolderInterfaceClass;
	static Class contractPDBClass;
	static Class contractPDBFolderClass;
	static Class objectClass;
	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}

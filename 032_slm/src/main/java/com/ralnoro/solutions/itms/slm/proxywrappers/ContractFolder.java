package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERInterface;

import java.util.List;

/**
 * Provides an interface representing the ContractFolder object on
 * the Midtier.
 * <p>Allows 
 * <ul>
 * <li>the retrieval of ContractFolder objects from the attribute space of
 * the ContractFolder class.
 * <li>the addition and removal of instances as subfolders of
 * ContractFolder objects.
 * <li>the addition and removal of Contract objects as local members of
 * ContractFolder objects.
 * </ul>
 * 
 */

public class ContractFolder extends NamedObject
{
	/**
	 * The interface class is resolved once per class load, cached in contractFolderInterfaceClass,
	 * and handed to every constructor so the base class builds a proxy of that type.
	 */
	private static Class proxyClass = (ContractFolder.contractFolderInterfaceClass==null)
			? ContractFolder.contractFolderInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTFOLDERInterface")
			: ContractFolder.contractFolderInterfaceClass;


	/**
	 * Default constructor.
	 * @param con Connection
	 */
	public ContractFolder(Connection con)
	{
		super(con, proxyClass);
		// The cast holds because the base class was given the CONTRACTFOLDERInterface class, so
		// getProxy returns an instance of it.
		contractFolderInterface = (CONTRACTFOLDERInterface)getProxy();
	}


   /**
      * Returns the folder with ID objID from the attribute space of 
      * the ContractFolder class
	  * @param con Connection
	  * @param objID Double
      */
	public ContractFolder(Connection con, Double objID) 
	{
		super(con, proxyClass, objID);
		contractFolderInterface = (CONTRACTFOLDERInterface)getProxy();
	}


	/**
	 * Returns a List of the contracts that are members of this 
	 * folder.
     * @return  java.util.List
	 */
	public List getContracts() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Resolves the Contract wrapper class lazily and caches it, so getAssociation can wrap
		// each item returned by getItems.
		return getAssociation("getItems",(contractClass==null)?contractClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.Contract"):contractClass);
	}


	/**
	 * Returns a List of the folders that are members of this 
	 * folder.
     * @return  java.util.List
	 */
	public List getContractFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return getAssociation("getSubfolders",(contractFolderClass==null)?contractFolderClass=classForName("com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder"):contractFolderClass);
	}


	/**
	 * Adds folder as a member of this folder
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder
	 */
	public void addContractFolder(ContractFolder pddFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Adding goes through invokeMethod with the parameter type declared as Object, so the
		// midtier method is matched on a generic argument and errors arrive as the declared
		// checked exceptions.
		invokeMethod("addSubfolder",pddFolder.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Adds contract as a member of this folder
	 * @param pddContract com.ralnoro.solutions.itms.slm.proxywrappers.Contract
	 */
	public void addContract(Contract pddContract) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("addItem",pddContract.getProxy(),(objectClass==null)?objectClass=classForName("java.lang.Object"):objectClass);
	}


	/**
	 * Removes folder from this folder
	 * @param pddFolder com.ralnoro.solutions.itms.slm.proxywrappers.ContractFolder
	 */
	public void removeContractFolder(ContractFolder pddFolder)
	{
		// Removal calls the typed proxy directly, so unlike the add methods it declares no checked
		// exceptions.
		contractFolderInterface.removeSubfolder(pddFolder.getProxy());
	}


	/**
	 * Removes contract from this folder
	 * @param pddContract com.ralnoro.solutions.itms.slm.proxywrappers.Contract
	 */
	public void removeContract(Contract pddContract)
	{
		contractFolderInterface.removeItem(pddContract.getProxy());
	}

	private CONTRACTFOLDERInterface contractFolderInterface = null;
	static Class contractFolderInterfaceClass;
	static Class contractClass;
	static Class contractFolderClass;
	static Class objectClass;
	/**
	 * A missing class is rethrown as NoClassDefFoundError, so a wrong class name fails as an Error
	 * rather than a checked exception.
	 */
	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}

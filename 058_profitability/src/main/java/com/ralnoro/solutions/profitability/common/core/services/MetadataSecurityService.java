/*
 * Answers permission questions for the current user on metadata folders and objects by asking the
 * security utility from the server's metadata factory. Each check returns the utility's answer
 * directly. It logs a CORBA COMM_FAILURE, a RemoteException or an MdException and rethrows it as a
 * ProfitabilityManagementException with a localized message. Every check reads the server field,
 * which only the IServer constructor sets.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdSecurityUtil;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.COMM_FAILURE;

public class MetadataSecurityService
{
	/**
	 * Leaves server null, and the class has no setter, so the check methods need an instance built
	 * with the other constructor.
	 */
	public MetadataSecurityService() {} //empty constructor
	public MetadataSecurityService(IServer server)
	{
		this.server = server;
	}
	
	/**
	 * This method checks for write permissions on a single SAS Folder.
	 * 
	 * @param folderID
	 * @return true - if user has write authorization on the folder
	 * @throws ProfitabilityManagementException
	 */
	public boolean checkFolderPermissions(String folderID) throws ProfitabilityManagementException
	{
		boolean isFolderWriteAuthorized = false;
		
		// The factory is fetched outside the try, so anything it throws passes through without the
		// translation done by the catches below.
		MdFactory mdFact = server.getMetadataFactory();

		try
		{	
			// Check user's authorization for write access to the folder.
			MdSecurityUtil securityUtil = mdFact.getSecurityUtil();
			// Uses the folder-specific write check, unlike checkFolderReadWritePermissions, which
			// queries by the Tree type.
			isFolderWriteAuthorized = securityUtil.isFolderWriteAuthorized(folderID);
		} catch(COMM_FAILURE ex)
		{
			// COMM_FAILURE is an unchecked CORBA exception; catching it gives a lost connection
			// the same message as the checked failures.
			log.error("Error checking folder permissions", ex);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), ex);
		} catch (RemoteException e)
		{
			log.error("Error checking folder permissions", e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), e);
		} catch (MdException e)
		{
			log.error("Error checking folder permissions", e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), e);
		}
		
		return isFolderWriteAuthorized;
	}

	/**
	 * Returns true only when the user may both write and read the folder, checked as a Tree
	 * object.
	 */
	public boolean checkFolderReadWritePermissions(String folderID) throws ProfitabilityManagementException
	{
		boolean isFolderReadWriteAuthorized = false;
		
		MdFactory mdFact = server.getMetadataFactory();

		try
		{	
			// Check user's authorization for read and write access to the folder.
			MdSecurityUtil securityUtil = mdFact.getSecurityUtil();
			// The && short-circuits, so the read check runs only when write is granted; a denied
			// write returns false without a second call.
			isFolderReadWriteAuthorized = 
				securityUtil.isWriteAuthorized("Tree", folderID) && securityUtil.isReadAuthorized("Tree", folderID);
		} catch(COMM_FAILURE ex)
		{
			log.error("Error checking folder read/write permissions", ex);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), ex);
		} catch (RemoteException e)
		{
			log.error("Error checking folder read/write permissions", e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), e);
		} catch (MdException e)
		{
			log.error("Error checking folder read/write permissions", e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.SASFolders.Permissions.txt"), e);
		}
		
		return isFolderReadWriteAuthorized;
	}
	
	/**
	 * Checks whether the user has write permission on a metadata object.
	 * @param mdType
	 * @param metadataID
	 * @return true - if user has write authorization on the object
	 * @throws ProfitabilityManagementException
	 */
	public boolean checkMDObjectPermissions(String mdType, String metadataID) throws ProfitabilityManagementException
	{
		// Despite its name, holds the write answer for whatever metadata type is passed as mdType.
		boolean isFolderWriteAuthorized = false;
		
		MdFactory mdFact = server.getMetadataFactory();

		try
		{	
			// Check user's authorization for write access to the object.
			MdSecurityUtil securityUtil = mdFact.getSecurityUtil();
			isFolderWriteAuthorized = securityUtil.isWriteAuthorized(mdType, metadataID);
		} catch(COMM_FAILURE ex)
		{
			// Logs only the exception, without the message text that the folder checks add.
			log.error(ex);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.Metadata.Object.Permissions.txt"), ex);
		} catch (RemoteException e)
		{
			log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.Metadata.Object.Permissions.txt"), e);
		} catch (MdException e)
		{
			log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("MetadataSecurityService.Check.Metadata.Object.Permissions.txt"), e);
		}
		
		return isFolderWriteAuthorized;
	}
	
	private IServer server= null;
	private static Log log = LogFactory.getLog(MetadataSecurityService.class);
}

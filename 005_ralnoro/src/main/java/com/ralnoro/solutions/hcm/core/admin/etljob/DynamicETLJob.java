/*
 * Creates a metadata Job that holds user-written source code and files it under a folder in the
 * metadata repository. The constructor opens the repository connection and object store, and
 * createETLjob then uses them: it builds a uniquely named Job, attaches a TextStore with the code,
 * adds the Job to the folder's members and writes everything with updateMetadataAll. The
 * connection is released when createETLjob ends, whether it succeeds or fails.
 */
package com.ralnoro.solutions.hcm.core.admin.etljob;

import com.ralnoro.metadata.remote.AbstractTransformation;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.rmi.RemoteException;

public class DynamicETLJob {
	
	private ServerContext _serverContext = null;
	private String strFQID = null;
	private MdFactory mdFactory = null;
	private MdObjectStore mdObjectStore = null;
	private String m_folderID = null;
	
	
	/**
	 * folderID must have at least 8 characters, or substring throws
	 * StringIndexOutOfBoundsException before any connection is opened.
	 */
	public DynamicETLJob(String folderID, String host, String port, String userName, String password) throws MdException, RemoteException{
		m_folderID = folderID;
		// The repository part of the folder's fully qualified id
		strFQID = m_folderID.substring(0, 8);
		mdFactory = new MdFactoryImpl();
		mdFactory.makeOMRConnection(host, port, userName, password);
		mdObjectStore = mdFactory.createObjectStore();
	}
	
	/**
	 * Creates a user-written source code job in the folder and closes the metadata connection.
	 */
    public void createETLjob(String tableName, String sourceCode) throws HCMCoreException, RemoteException{
    	try{
	        // The job is created before the folder is set, because setFolder needs the Job object
	        // to add it to the folder's members.
	        Job stagingJob = getJobObject(tableName);
	        stagingJob.setTransformRole("UserWrittenSourceCode");
	        stagingJob.setPublicType("Job");
	        AssociationList sourceCodesList = stagingJob.getSourceCodes();
	        sourceCodesList.add(getSourceCode(sourceCode));
	        stagingJob.setSourceCodes(sourceCodesList);
	        setFolder(stagingJob);
	        stagingJob.setIsActive("1");
	        stagingJob.setUsageVersion("1000000");
	        stagingJob.setIsUserDefined("1");
	        // This runs after the source code, folder and flags are set, so they are all written
	        // in one update.
	        stagingJob.updateMetadataAll();
	        
    	}
    	catch(Exception e){
    		// Any failure, remote errors included, is wrapped with the original exception kept as
    		// the cause.
    		throw new HCMCoreException("Error while creating ETL Job", e);
    	}finally{
			// Runs on both success and failure, so the object store and connection are not left
			// open.
			mdObjectStore.dispose();
			mdFactory.closeOMRConnection();
    	}
    }

    private TextStore getSourceCode(String sourceCode) throws RemoteException{
        TextStore codeTextStore = (TextStore) mdFactory.createComplexMetadataObject(mdObjectStore, " My Code Text", "TextStore", strFQID);
		codeTextStore.setStoredText(sourceCode);
		return codeTextStore;
    }
    
    private void setExecutionHost(AbstractTransformation absTran) throws RemoteException{
		AssociationList servers = new AssociationList("ComputeLocations");
		// The server context field is never set in this class, so no compute location is added
		// unless it is assigned somewhere else.
		if (_serverContext == null) {
			return;
		}
		servers.add(_serverContext);
		absTran.setComputeLocations(servers);
    }

    private Job getJobObject(String tableName) throws RemoteException {
        // A random suffix keeps names distinct for the same table, for example "EMPLOYEE" becomes
        // "EMPLOYEE0.73..." on one call and a different value on the next.
        Job job = (Job) mdFactory.createComplexMetadataObject(mdObjectStore, tableName+Math.random(), "Job", strFQID);
        setExecutionHost(job);
        return job;

    }
    
    private void setFolder(Job stagingJob) throws MdException, RemoteException {
        // Uses the full folder id, not the 8-character prefix used for new objects.
        Tree folder = (Tree) mdFactory.createComplexMetadataObject(mdObjectStore, null, "Tree", m_folderID);
        AssociationList members = folder.getMembers();
        members.add(stagingJob);
        folder.setMembers(members);
        
    }
}

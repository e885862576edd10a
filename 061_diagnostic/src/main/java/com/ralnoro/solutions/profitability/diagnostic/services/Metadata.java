/*
 * Manages one session with a remote metadata server and answers queries against its main
 * repository. connect builds the metadata factory and connection and logs on, either through the
 * security package (peer authentication) or with a user name and password. Every query method then
 * uses the factory, so connect must have succeeded first. The repository list, main repository and
 * repository ID are fetched lazily and cached, and getRepositoryID chains through
 * getMainRepository and getRepositories. Errors are logged or swallowed, and each query returns
 * null, an empty value or whatever it had gathered so far instead of throwing.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurityPackage.NoCredential;
import com.ralnoro.meta.SASOMI.ISecurityPackage.NotTrustedUser;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Helper;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Connection;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdOMRConnectionImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.impl.ServerComponentImpl;
import com.ralnoro.services.connection.Credential;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.StringHolder;

public class Metadata {

	/**
	 * Once connected, returns true without looking up the account again; an account with no
	 * ConnectionInfo gives false.
	 */
	public boolean connect(int accountID) {
		if (!connected ) {
			ConnectionInfo connectionInfo = LoginAccounts.getConnectionInfo(accountID);
			if (connectionInfo == null) {
				return false;
			}
			return this.connect(connectionInfo);
		}
		return true;
	}
	
    public boolean connect(ConnectionInfo connectionInfo) {
        // Cleared first so that a failed factory build leaves connection null, which getCredential
        // checks.
        connection = null;
        try {
        	//
        	// First create the factory.
        	//
        	metaDataFactory = new MdFactoryImpl( false );
			metaDataWorkspace = new MdOMRConnectionImpl(metaDataFactory);
			connection = metaDataFactory.getConnection();
		} catch (Exception e1) {
			log.error("Cannot connect to Metadata " + e1.getMessage());
			e1.printStackTrace();
			return false;
		}  
		try {
			//
			// Make the connection through the security package when
			// peer authentication is used, otherwise with the user
			// name and password.
			//
			if ( connectionInfo.getUsePeerAuth() ) {
				// Peer authentication passes only host and port, with null user and password.
				metadataConnection = connection.makeOMRConnectionUsingSecurityPackage( connectionInfo.getHost(), connectionInfo.getPort(), null, null );
			} else {
				metadataConnection = connection.makeOMRConnection(connectionInfo.getHost(), connectionInfo.getPort(),
						connectionInfo.getUsername(), connectionInfo.getPassword());
			}
		} catch (Exception e) {
            log.error("Cannot login to Metadata " + e.getMessage());
			e.printStackTrace();
			return false;
		}
        // Returns true whenever no exception occurred, but marks the session connected only if a
        // connection object came back.
        if ( metadataConnection != null ) {
            connected =  true;
        }
        return true;
    }
        
    public List<CMetadata> getRepositories() {
        // Cached after the first successful call. If fetching the list throws, the cache stays
        // null, null is returned and the next call retries; a failure partway through the copy
        // keeps a partial list.
        if ( repositoryList == null ) {
            try {
                List<CMetadata> repositories = metaDataFactory.getOMIUtil().getRepositories();
                repositoryList = new ArrayList<CMetadata>();
                Iterator<CMetadata> i = repositories.iterator();
                while ( i.hasNext()) {
                    CMetadata repository = i.next();
                    repositoryList.add(repository);
                }
            } catch (Exception e) {
                log.error("Cannot get Repositories from metadata " + e.getMessage() );
                e.printStackTrace();
            }
        }
        return repositoryList;
    }
    
    public Credential  getCredential() {
        // Stores the credentials in credentialHolder instead of credential.
        if (credential == null && connection != null) {
            try {
                ISecurity_1_1 iSec = ISecurity_1_1Helper.narrow(connection.getCMRHandle());
                iSec.GetCredentials(null, credentialHolder);
            }
            catch (NoCredential e)
            {
                log.error("No credential");
                e.printStackTrace();
            }       
            catch (NotTrustedUser e)
            {
                log.error("Not trusted User");
                e.printStackTrace();
            }
            catch (GenericError e)
            {
                log.error("Generic e " + e.ErrorText);
                e.printStackTrace();
            }
            catch (RemoteException e)
            {
                log.error("remote exception " + e.getMessage() );
                e.printStackTrace();
            }
        }
        return credential;
    }
    
    public List<SASLibrary> getSASLibraries() {
        List<SASLibrary> SASLibraries = null;
        // Makes sure the repository ID is cached before it is used in the query below.
        getRepositoryID();
        
        try {
        	MdObjectStore mdStore = metaDataFactory.createObjectStore();
        	// Any failure is printed and null is returned.
        	SASLibraries = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryID , "SASLibrary", 264, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SASLibraries;
    }
    
    public List<SoftwareComponent> getSoftwareComponents() {
        List<SoftwareComponent> SoftwareComponents = null;
        getRepositoryID();
        
        try {
        	MdObjectStore mdStore = metaDataFactory.createObjectStore();
        	SoftwareComponents = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryID , "SoftwareComponent", 264, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SoftwareComponents;
    }

    public List<SoftwareComponent> getSoftwareComponentsByName(String type, String name) {
    	List<SoftwareComponent> components = null;
    	List<SoftwareComponent> returnObjects = new ArrayList<SoftwareComponent>();
    	
    	// An empty repositoryID means it has not been fetched yet.
    	if (repositoryID.length() <= 0) {
    		getRepositoryID();
    	}
        
        try {
        	MdObjectStore mdStore = metaDataFactory.createObjectStore();
			components = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, repositoryID , type, 266, "");
			Iterator<SoftwareComponent> object = components.iterator();
			while (object.hasNext()) {
			    SoftwareComponent component = object.next();
			    // Matches names case-insensitively; for example, "server" matches a component
			    // named "Server". A failure returns the matches gathered so far.
			    if ( name.equalsIgnoreCase(component.getName())) {
			    	returnObjects.add(component);
			    }
			}
    	} catch (Exception e) {
    		return returnObjects;
    	}
    	return returnObjects;
    }

    public List<Connection> getSourceConnectionsFromComponent(SoftwareComponent PMComponent) {
        
        List<SoftwareComponent> deployedComponents = null;
        List<Connection> sourceConnections = new ArrayList<Connection>();
        
        try {
            // Collect the first source connection of each deployed
            // component of the given component.
            deployedComponents = PMComponent.getDeployedComponents();
            Iterator<SoftwareComponent> iteration = deployedComponents.iterator();
            while ( iteration.hasNext() ) {
                // Each deployed component is cast to DeployedComponent; one with no source
                // connections adds nothing, and only its first connection is kept.
                DeployedComponent component = (DeployedComponent)iteration.next();
                List<Connection> connections = component.getSourceConnections();
                if (connections != null && connections.size() > 0) {
                    sourceConnections.add(connections.get(0));
                }
            }
        }   
        catch (Exception e) {
              // Returns the connections collected before the failure.
              return sourceConnections;
        }
        return sourceConnections;
    }

    
    /**
     * The cached repository list, main repository and repository ID are not cleared here, and
     * remoteQuery is static, so disconnecting also drops the query shared by every instance.
     */
    public void disconnect() {
        try {
        	if (remoteQuery != null) {
        		remoteQuery.disconnect();
        	}
        	if (metaDataWorkspace != null) {
        		metaDataWorkspace.closeOMRConnection();
        	}
        	// Reached only if both disconnect calls succeed; after a RemoteException the object
        	// still counts as connected.
        	remoteQuery = null;
            connected = false;
            metaDataFactory = null;
        } catch (RemoteException e) {
            log.error("Cannot disconnect from Metadata");
            e.printStackTrace();
        }
    }
    
   
    public CMetadata getMainRepository() {
        if (mainRepository == null) {
            // Takes the first repository as the main one; a null or empty list makes this line
            // throw.
            mainRepository = getRepositories().get(0);
        }
        return mainRepository;
    }
    
    public String getRepositoryID() {
        // Get the repository ID for the Main repository
        if (repositoryID.length() <= 0) {
            try {
                 repositoryID = getMainRepository().getFQID();
            } catch (RemoteException e) {
                log.error("Cannot get repository " + e.getMessage() );
                e.printStackTrace();
            }
        }
        return repositoryID;
    }
    
public String getWorkspaceServerFromLibrary() {
        
        String workspaceServerID = "";
        ServerContext serverContext = null;
        ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
        // The target library name comes from the shared server configuration.
        String libraryName = serverConfig.getLibraryName();
        
        if ( libraryName != null && ! (libraryName == null || libraryName.length() <0)) {
            
            MetadataQuery query = new MetadataQuery();

            try {
            	MdObjectStore mdStore = metaDataFactory.createObjectStore();
                List serverContexts = query.getServerContexts(this, mdStore);
                if (serverContexts.isEmpty()) {
                    return workspaceServerID;
                }
                
                Iterator iServerContexts = serverContexts.iterator();
                
                // The labelled break leaves both loops as soon as a server context lists a
                // SASLibrary with the configured name (ignoring case); if none matches,
                // serverContext is left as the last context visited.
                contexts:
                while ( iServerContexts.hasNext() ) {
                    serverContext = (ServerContext) iServerContexts.next();
                    
                    AssociationList dataPackages = query.getObjectAssociations(this, mdStore, "DeployedComponent", serverContext.getId(), "DataPackages" );
                    Iterator iAssociatedObjects = dataPackages.iterator();
                    while (iAssociatedObjects.hasNext()) {
                        
                        Object object = iAssociatedObjects.next();
                        if (object instanceof SASLibrary) {
                            SASLibrary library = (SASLibrary)object;
                            if (library.getName().equalsIgnoreCase(libraryName)) {
                                break contexts;
                            }
                        }
                    }

               
                }                    

                // Now we have the serverContext, we have to find the workspace server
                if ( serverContext != null  ) {
                    // Searches the chosen context's dependent components for the server to return.
                    AssociationList localServers = query.getObjectAssociations(this, mdStore, 
                    		"DeployedComponent", serverContext.getId(), "DependentComponents" );

                    Iterator<CMetadata> iLocalServers = localServers.iterator();
                    while (iLocalServers.hasNext()) {
                        Object obj = iLocalServers.next();
                        
                        // The workspace server is recognised by its class identifier
                        if (obj instanceof ServerComponentImpl) {
                            
                            ServerComponentImpl logicalServer = (ServerComponentImpl) obj;
                            String classId = logicalServer.getClassIdentifier();
                            // Picks the first ServerComponentImpl whose class identifier equals
                            // this fixed value, ignoring case, and returns its ID.
                            if (classId.equalsIgnoreCase("440196d4-90f0-11d0-9f41-00a024bb830c")) {
                                workspaceServerID = logicalServer.getId();
                                return workspaceServerID;
                            }
                        }
                        
                    } 
                    return workspaceServerID;                                 
                }
                return workspaceServerID;

            } catch (Exception e) {
                // Any failure gives the empty ID.
                e.printStackTrace();
                return workspaceServerID;
            }
        }
        
        return workspaceServerID;
 }
    
    public MdFactoryImpl getMetaDataFactory() {
    	return metaDataFactory;
    }
    
    /**
     * Creates the shared static RemoteQuery on first use.
     */
    public RemoteQuery getRemoteQuery() {
    	if ( remoteQuery == null ) {
    		remoteQuery = new RemoteQuery();
    	}
    	return remoteQuery;
    }
    
    /**
     * Drops the shared query so the next getRemoteQuery call creates a new one.
     */
    public void disconnectRemoteQuery() {
    	if (remoteQuery != null) {
    		remoteQuery.disconnect();
    		remoteQuery = null;
    	}
    }
    
    private ArrayList<CMetadata> repositoryList = null;
    private IOMI metadataConnection = null;
	private MdOMRConnectionImpl metaDataWorkspace = null;
    private CMetadata mainRepository = null;
    /**
     * The empty string means the ID has not been fetched yet.
     */
    private String repositoryID = "";
    private MdOMRConnection connection = null;
    private boolean connected;
    private Credential credential = null;
    private StringHolder credentialHolder = null;
    /**
     * Static, so one RemoteQuery is shared by all Metadata instances.
     */
    static private RemoteQuery remoteQuery = null;
    private MdFactoryImpl  metaDataFactory = null;
	private static final Log log = LogFactory.getLog(Metadata.class);
}

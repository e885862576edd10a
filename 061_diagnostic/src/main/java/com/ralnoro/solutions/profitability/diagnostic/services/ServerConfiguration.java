package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.Machine;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.impl.ServerComponentImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class deals with the Configuration in the MIO and will extract the
 * correct information. 
 * 
 */
public class ServerConfiguration extends MetadataQuery
{

	public ServerConfiguration()
	{
	}

	/**
	 * Constructor
	 * 
	 * @param metadata
	 */
	public ServerConfiguration(Metadata metadata)
	{
		initialize(metadata);
	}
	
    public String getDatabaseType()
    {
        return databaseType;
    }
    public String getLibraryName()
    {
        return libraryName;
    }
    public String getInfoMapFolder()
    {
        return infoMapFolder;
    }
    public String getSeparateMapsFlag()
    {
        return separateMapsViaModelNames;
    }
    /**
     * This returns the same folder name as getModelFolder.
     */
    public String getCubeFolder()
    {
        return modelFolderName;
    }
    public String getModelFolder()
    {
        return modelFolderName;
    }
    public String getSASCodeFolder()
    {
        return sasCodeFolderName;
    }
    public String getWorkspaceId()
    {
        return workspaceID;
    }
    public String getWorkspaceName()
    {
        return workspaceName;
    }
    public String getOLAPServerId()
    {
        return OLAPServerID;
    }
    public String getOLAPServerName()
    {
        return OLAPServerName;
    }
    public String getDatabaseExtensions()
    {
        return databaseExtensions;
    }
    
    public boolean configurationExists()
    {
        return configExists;
    }
    public String getWebComponentVersion()
    {
        return webComponentVersion;
    }

	/**
	 * Read key information in the model and verify that the components we have
	 * installed are valid.
	 */
	private void initialize(Metadata metadata)
	{
		/**
		 * This is top level request. This is going to ask for the top level
		 * OmrServer and walk through how the Model has been configured and
		 * validate parts of this.
		 */
		MdFactoryImpl metaDataFactory = null;
		MdObjectStore mdStore = null;
		try
		{
	        metaDataFactory = metadata.getMetaDataFactory();
			mdStore = metaDataFactory.createObjectStore();		
		
	        Collection repositories = metadata.getRepositories();
			/**
			 * Here we search through all of the repositories looking for the
			 * deployed component with this class id.
			 */
			CMetadata pmServiceRepository = null;			
			SoftwareComponent pmService = null;			
			// The search stops at the first repository that has the deployed component, and
			// pmServiceRepository is left pointing at that repository.
			for (Iterator iRepository = repositories.iterator(); iRepository.hasNext() && pmService==null;)
			{
				pmServiceRepository = (CMetadata) iRepository.next();				
				// This class id names the PM service deployed component; if no repository contains
				// it, configExists stays false and every field stays null.
				pmService = getComponentByClsid(metadata, mdStore, pmServiceRepository.getId(), "DeployedComponent", "2222F354-7AD5-43b7-86EA-5CC9EDBD45A2");
			}		
			
			/**
			 * If there is no PMService we can't gather information from the Web App?
			 */
			if (pmService!=null)
			{
				configExists = true;
				
			    /**
		         * Read the Package information to obtain the location of the
		         * Model and SASCode folder along with the name of the library.				
		         */
				AssociationList dataPackages = getObjectAssociations(metadata, mdStore, "DeployedComponent", pmService.getId(), 
		                                                             "DataPackages");
				/**
				 * Here we are looping trying to locate the "SASCode" && "Model" folders and then
		         * find the library name.				
				 */
				for (Iterator iDataPackage = dataPackages.iterator(); iDataPackage.hasNext(); )
				{
					CMetadata dataPackage = (CMetadata) iDataPackage.next();
					if (dataPackage instanceof Directory)
					{
						Directory directory = (Directory)dataPackage;
						// Folder names match case-insensitively; if several directories or
						// libraries qualify, the last one seen wins.
						if (directory.getName().equalsIgnoreCase("SASCode"))
							sasCodeFolderName = directory.getDirectoryName();
						else if (directory.getName().equalsIgnoreCase("Model"))
							modelFolderName = directory.getDirectoryName();						
					}
					else if (dataPackage instanceof SASLibrary)
					{
						libraryName = dataPackage.getName();
					}
				}			
				
				/**
				 * Read the properties of the deployed component: the model
				 * folder, the separate maps flag, the database type and the
				 * workspace and OLAP server ids.
				 */
				AssociationList properties = getObjectAssociations(metadata, mdStore, "DeployedComponent", pmService.getId(), "Properties");
				for (Iterator iProperty = properties.iterator(); iProperty.hasNext(); )
				{
					Property property = (Property)iProperty.next();					
					// Only the default value of each property is read, and property names match
					// case-insensitively.
					if (property.getPropertyName().equalsIgnoreCase("Model"))
						infoMapFolder = property.getDefaultValue();
					else if (property.getPropertyName().equalsIgnoreCase("SeparateMapsViaModelNames"))
						separateMapsViaModelNames = property.getDefaultValue();		
					else if (property.getPropertyName().equalsIgnoreCase("DatabaseType"))
						databaseType = property.getDefaultValue();
					else if (property.getPropertyName().equalsIgnoreCase("WorkspaceServerId"))
						workspaceID = property.getDefaultValue();
					else if (property.getPropertyName().equalsIgnoreCase("OlapServerId"))
						OLAPServerID = property.getDefaultValue();				
				}
				
				AssociationList softwareComponents = getObjectAssociations(metadata, mdStore, "DeployedComponent", pmService.getId(), 
				                                                           "DescriptiveComponent");
				for (Iterator iSoftwareComponent = softwareComponents.iterator(); iSoftwareComponent.hasNext(); )
				{
				    SoftwareComponent softwareComponent = (SoftwareComponent)iSoftwareComponent.next();
				    // With several descriptive components the version of the last one is kept.
				    webComponentVersion = softwareComponent.getSoftwareVersion();			    				
				}				
				
				/**
				 * Loop through all of the repositories trying to find the LogicalServer identified by the
				 * workspace server id above.  This gives the name of the machine the SAS Workspace
				 * resides on.
				 */
				if (workspaceID != null)
				{
					for (Iterator<CMetadata> iRepository = repositories.iterator(); iRepository.hasNext();)
					{
						CMetadata repository = iRepository.next();
                        /**
                         * This is our main query, it will find all of the servers.  The returning
                         * Metadata server doesn't filter.
                         */
						List<CMetadata> serverObjects = metaDataFactory.getOMIUtil().getMetadataObjectsSubset(mdStore, 
						                                                                                      repository.getId(),
						                                                                                      "ServerComponent",
						                                                                                      268435713, "");
						
						/**
						 * When you query for <ServerComponent> you may get a mixed
						 * listing of server types.  Here we look for the
						 * LogicalServers each one is used by.
						 */
						for (Iterator<CMetadata> server = serverObjects.iterator(); server.hasNext();)
						{							
							ServerComponentImpl serverComp = (ServerComponentImpl)server.next();

							/**
							 * Here we are looking for the association of UsedByComponents->LogicalServer.
							 */
							AssociationList logicalServers = getObjectAssociations(metadata, mdStore, "ServerComponent", serverComp.getId(), "UsedByComponents");
							for (Iterator<CMetadata> iLogicalServer = logicalServers.iterator(); iLogicalServer.hasNext();)
							{
								Object obj = iLogicalServer.next();								
								if (obj instanceof LogicalServer)
								{
									LogicalServer logicalServer = (LogicalServer)obj;
									// Ids match case-insensitively; if several servers use this
									// logical server, the machine of the last match overwrites
									// workspaceName.
									if (logicalServer.getId().equalsIgnoreCase(workspaceID))
									{
										/**
										 * Important this is the name of the server the
										 * workspace resides on.
										 */
										// Here we are looking for the association of ServerComponent->AssociatedMachine
										AssociationList machines = getObjectAssociations(metadata, mdStore, "ServerComponent", serverComp.getId(), "AssociatedMachine");
										for (Iterator<CMetadata> iMachines = machines.iterator(); iMachines.hasNext();)
										{
											// A null entry leaves workspaceName unchanged, but the
											// loop still stops after the first entry.
											Machine machine = (Machine)iMachines.next();										
											if (machine != null)
												workspaceName = machine.getName();
											
											// Only the first machine is used
											break;
										}
									}
								}
							}
						}						
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any metadata failure is only printed, so fields set before the failure keep their
			// values and the rest stay null.
			e.printStackTrace();
		}
		finally
		{
			// The store is disposed even on failure; it may still be null if creating the factory
			// or store threw.
			mdDispose(mdStore);
		}
	}

	private String infoMapFolder = null;
    private String separateMapsViaModelNames = null;
	private String databaseType = null;
	private String libraryName = null;
    private String sasCodeFolderName = null;
	private String modelFolderName = null;
    private String workspaceID = null;
    private String workspaceName = null;
    private String OLAPServerID = null;
    /**
     * OLAPServerName and databaseExtensions are never assigned here, so their getters return null.
     */
    private String OLAPServerName = null;
    private String databaseExtensions = null;
    private String webComponentVersion = null;

	// Here we determine if the configuration exists.
	private boolean configExists = false;
}

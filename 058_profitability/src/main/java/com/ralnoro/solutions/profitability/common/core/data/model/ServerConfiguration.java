/*
 * Holds the settings for one server setup: metadata repository, workspace and OLAP servers, model
 * library, folder paths, a flag for separating maps by model name, and database details. The
 * setters store values, and the folder and flag setters normalise their input. isValid checks that
 * every required piece is present. It also compares the stored database version with a target,
 * unless the version still holds the -100 marker set at construction. The database info decides
 * which Hibernate configuration the factory returns, with type 1 used when no info is set.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.factory.HibernateConfigFactory;
import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;

public class ServerConfiguration
implements IServerConfiguration
{

    public ServerConfiguration()
    {
        super();
    }

    public Repository getRepository()
    {
        return repository;
    }

    public void setRepository(Repository repository)
    {
        this.repository = repository;
    }

    public SASLogicalServer getWorkspaceServer()
    {
        return wspServer;
    }

    public void setWorkspaceServer(SASLogicalServer server)
    {
        wspServer = server;
    }

    public SASLogicalServer getOlapServer()
    {
        return olapServer;
    }

    public void setOlapServer(SASLogicalServer server)
    {
        olapServer = server;
    }

    public String getModelDataRootFolder()
    {
        return modelDataRootFolder;
    }
    
    public void setModelDataRootFolder(String folder)
    {
        modelDataRootFolder = folder;
    }
    
    public String getSasCodeFolder()
    {
        return sasCodeFolder;
    }
    
    public void setSasCodeFolder(String folder)
    {
        sasCodeFolder = folder;
    }
    
    public SASLibrary getModelLibrary()
    {
        return modelLibrary;
    }

    public void setModelLibrary(SASLibrary library)
    {
        modelLibrary = library;
    }

    public String getInformationMapsMetadataFolder()
    {
        return informationMapsMetadataFolder;
    }
    
    public void setInformationMapsMetadataFolder(String folder)
    {
        // Adds a missing leading slash, so "Maps/Sales" becomes "/Maps/Sales"; null and "" are
        // stored unchanged, and isValid rejects both.
        if ( folder != null && folder.length() > 0 && folder.charAt(0) != '/' )
            folder = "/" + folder;
        informationMapsMetadataFolder = folder;
    }
    
    public boolean getSeparateMapsViaModelNames()
    {
        return separateMapsViaModelNames;
    }
    
    public String getSeparateMapsViaModelNamesString()
    {
        // Gives the flag as "1" or "0", matching what the String setter below accepts.
        return ( separateMapsViaModelNames ? "1" : "0" );
    }
    
    public void setSeparateMapsViaModelNames( boolean separate )
    {
        separateMapsViaModelNames = separate;
    }
    
    public void setSeparateMapsViaModelNames( String separate )
    {
        // Only "1", ignoring case, turns the flag on; any other text such as "true" or "yes" turns
        // it off.
        if ( separate.equalsIgnoreCase( "1" ) )
            separateMapsViaModelNames = true;
        else
            separateMapsViaModelNames = false;
    }
    
    public boolean isValid( Integer targetVersion )
    {
        // -100 stays until setDBVersion stores another value. In this branch targetVersion is
        // never read, so it may be null.
        if (version.intValue() == -100)
        {
            // db version of this server configuration wasn't retrieved from db.
            // -> if all metadata objects are set, then the version check should be true

            return (    repository != null &&
                        modelDataRootFolder != null && modelDataRootFolder.length() > 0 &&
                        sasCodeFolder != null && sasCodeFolder.length() > 0 &&
                        modelLibrary != null &&
                        wspServer != null &&
                        olapServer != null &&
                        informationMapsMetadataFolder != null && informationMapsMetadataFolder.length() > 0);
        }
        else
        {
            // db version was set --> check if it corresponds with the user supplied target version of the database

            return (    repository != null &&
                        modelDataRootFolder != null && modelDataRootFolder.length() > 0 &&
                        sasCodeFolder != null && sasCodeFolder.length() > 0 &&
                        modelLibrary != null &&
                        wspServer != null &&
                        olapServer != null &&
                        informationMapsMetadataFolder != null && informationMapsMetadataFolder.length() > 0 &&
                        version.intValue() == targetVersion.intValue());
        }
    }
    /**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration#getDBVersion()
     */
    public Integer getDBVersion()
    {
        return version;
    }

    /**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration#setDBVersion(java.lang.Integer)
     */
    public void setDBVersion(Integer dbVersion)
    {
        version = dbVersion;
    }

    public void setModelDatabaseInfo(ModelDatabaseInfo dbInfo)
    {
        this.dbInfo = dbInfo;
    }
    
    public ModelDatabaseInfo getDatabaseInfo()
    {
        // With no info set, a new ModelDatabaseInfo is returned on each call and nothing is
        // stored, so changes made to it are lost.
        if(dbInfo != null) return dbInfo;
        else
            return new ModelDatabaseInfo();
    }
    
    public IHibernateConfig getDBHibernateConfiguration()
    {
        // database type 1 is the default configuration
        IHibernateConfig hibernateConfig = HibernateConfigFactory.getConfigClass(1);
        // The database type from dbInfo replaces the type-1 default, which is still fetched first
        // on every call.
        if(dbInfo != null)
        {
            hibernateConfig = HibernateConfigFactory.getConfigClass(dbInfo.getDatabaseType());
            
        }
        return hibernateConfig;
    }

    public void setDatabaseServerType(String dbType)
    {
        // Stored on its own; getDBHibernateConfiguration reads dbInfo's type, not this string.
        this.dbType = dbType;
    }

    public String getDatabaseServerType()
    {
        return dbType;
    }

    
    /**
     * -100 marks a version never loaded from the database, which is what isValid tests for.
     */
    private Integer version   = new Integer(-100);
    private Repository repository = null;
    private SASLogicalServer wspServer = null;
    private SASLogicalServer olapServer = null;
    /**
     * The folder strings start as "" rather than null, so isValid fails until real folders are
     * set.
     */
    private String informationMapsMetadataFolder = "";
    private String modelDataRootFolder = "";
    private String sasCodeFolder = "";
    /**
     * Maps are separated by model name unless this is turned off.
     */
    private boolean separateMapsViaModelNames = true;
    private SASLibrary modelLibrary = null;
    private String dbType = "";
    private ModelDatabaseInfo dbInfo = null;

}

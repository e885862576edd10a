package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.DatabaseSchema;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.Login;
import com.ralnoro.metadata.Machine;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.SASClientConnection;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.ServerComponent;
import com.ralnoro.metadata.ServerContext;
import com.ralnoro.metadata.ServiceType;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Map;
import java.util.Properties;

/**
 * Metadata repository library manager.
 * 
 *
 */
public class OMRLibrary  {
	
	protected static final String BASE_ENGINE = "BASE";
	protected static final String MYSQL_ENGINE = "MYSQL";
	
	protected static final String MYSQL_CLASS = "MYSQL";
	protected static final String MYSQL_PROTOCOL = "MYSQLPROTOCOL";
	
	private Repository repository;
	
    private String reposId;
    private String reposFqId;
    
    private MdObjectStore store;    
	
    /**
     * Create a library metadata object manger for this repository.
     * @param repo
     */
	public OMRLibrary(Repository repo) {
		repository = repo;
		reposId = repository.getId();
        reposFqId = repository.getFqid();		
	}
	
	/**
	 * Create a SAS base engine library.
	 * 
	 * @param name The metadata name of this library.
	 * @param libref The SAS libref or shortcut.
	 * @param paths A list of directory path.
	 * @param context THe context to connect to.
	 * @throws MdException
	 */
	public void newBaseLib(String name, String libref, String paths, String context) throws MdException {
		// A library that already exists by this name is left as is and nothing is created or
		// updated, even if its paths or context differ.
		if (checkLibrary(name)) {
			return; //Already exists
		}
		
		newStore();
		
		// The context must already exist; createLibrary throws MdException if it does not, and the
		// store opened above is then not disposed.
		SASLibrary lib = createLibrary(name, libref, context);
		connectPathsToLib(lib, paths);
		
		//update
		lib.updateMetadataAll();
		
		// The store is only disposed on success; any MdException above leaves it open.
		disposeStore();
	}
	
	/**
	 * Create a library that points to MySQL.
	 * 
	 * @param name The metdata name of this library.
	 * @param libref The SAS libref or shortcut.
	 * @param userId The user id to use when connecting to MySQL.
	 * @param domain The domain used to store the MySQL userid and password.
	 * @param host The host name MySQL is running on.
	 * @param port The port used by MySQL
	 * @param serverName The name of the MySQL server.
	 * @param database The MySQL database.
	 * @param context The context to connect this library to.
	 * @throws MdException
	 */
	public void newMySqlLib(String name, String libref, String userId, String domain, String host, String port, String serverName, String database, String context) throws MdException {
	    // The existing library check runs before the store is created, so a duplicate name returns
	    // without touching the repository.
	    if (checkLibrary(name)) {
			return; //Already exists
		}
	    	   	    
	    newStore();	    
	    	    
	    // The login for userId in domain must already exist; the library is created as a DBMS
	    // library with the MYSQL engine properties.
	    SASLibrary library = createLibrary(name, libref, context, "MYSQL", userId, domain);
	    	   
	    ServerComponent server = createServer(serverName, host, "MYSQL");
	    	    
	    // The connection is named after the server, and the host and port given here are stored as
	    // properties on it.
	    SASClientConnection conn = createClientConnection(serverName, database, host, port, domain, "MYSQLPROTOCOL");
	    
	    // The connection and the schema are each linked to both the library and the server so the
	    // one updateMetadataAll on the library writes all of them.
	    library.getLibraryConnections().add(conn);
	    server.getSourceConnections().add(conn);
	    
	    DatabaseSchema schema = createSchema(serverName);
	    
	    library.getUsingPackages().add(schema);
	    server.getDataPackages().add(schema);
	    	    
	    	    
	    library.updateMetadataAll();
	    
	    disposeStore();
	}
	
	public void createMachine(String machine) throws MdException {
		newStore();
		
		Machine mach;
		
		// An existing machine is left untouched; the store is disposed on both paths.
		if ((mach = (Machine)Utility.findMachine(reposFqId, store, machine, "DeployedComponents")) != null) {
		    //Already exists
		    disposeStore();
			return;
		}
		mach = (Machine)createMdObject(machine, "Machine");
		
		mach.updateMetadataAll();
		
		disposeStore();		
	}
	
	protected SASLibrary createLibrary(String name, String libref, String context) throws MdException {
	    SASLibrary library = (SASLibrary)this.createMdObject(name, "SASLibrary");
	    library.setLibref(libref);
	    library.setEngine(BASE_ENGINE);
	    // A base library is not a DBMS library and not preassigned; the DBMS overload changes the
	    // engine and the DBMS flag afterwards.
	    library.setIsDBMSLibname(0);
	    library.setIsPreassigned(0);
	    connectServerContextToLib(library, context);
        return library;
	}
	
	protected SASLibrary createLibrary(String name, String libref, String context, String engine, String userId, String domain) throws MdException {
	    SASLibrary library = createLibrary(name, libref, context);
	    library.setEngine(engine);
	    library.setIsDBMSLibname(1);
	    createDbLibProperties(library, engine);
	    connectLoginToLib(library, userId, domain);
	    return library;
	}
	
	protected void createDbLibProperties(SASLibrary lib, String engine) throws MdException {
	    // Property names, labels, types and defaults all come from ServerComponentAttributes keyed
	    // by engine, e.g. "MYSQL.ENGINE.AutoCommit.Type".
	    Properties prop = new ServerComponentAttributes();
	    Map propertyTypeMap = Utility.findEntityPropertyTypes(reposFqId, store);
	    
	    AssociationList properties = lib.getProperties();
	    
	    // Create Table
	    String propertyName = prop.getProperty(engine + ".ENGINE.CreateTable");
	    String name = prop.getProperty(engine + ".ENGINE.CreateTable.Name");
	    String type = prop.getProperty(engine + ".ENGINE.CreateTable.Type");
	    String defaultValue = prop.getProperty(engine + ".ENGINE.CreateTable.Default");	    	    
	    properties.add(createProperty(propertyName, name, defaultValue, type, propertyTypeMap));
	    
	    // Auto Commit
	    propertyName = prop.getProperty(engine + ".ENGINE.AutoCommit");
	    name = prop.getProperty(engine + ".ENGINE.AutoCommit.Name");
	    type = prop.getProperty(engine + ".ENGINE.AutoCommit.Type");
	    defaultValue = prop.getProperty(engine + ".ENGINE.AutoCommit.Default");	    	    
	    properties.add(createProperty(propertyName, name, defaultValue, type, propertyTypeMap));
	    
	    // DBConInit
	    propertyName = prop.getProperty(engine + ".ENGINE.DBConInit");
	    name = prop.getProperty(engine + ".ENGINE.DBConInit.Name");
	    type = prop.getProperty(engine + ".ENGINE.DBConInit.Type");
	    defaultValue = prop.getProperty(engine + ".ENGINE.DBConInit.Default");	    	    
	    properties.add(createProperty(propertyName, name, defaultValue, type, propertyTypeMap));	    
	}
	
	/**
	 * Create s simple directory object. 
	 * 
	 * @param path The drectory to create metadata for.
	 * @return The directory object.
	 */
	protected Directory createDirectory(String path) {    
	    String directoryName;	    
	    String type = "Directory";
	    
	    // Get the system fil separator
	    String seperator = System.getProperty("file.separator");
	    String name = path;
	    
	    // Root directory
	    if (name.equals(seperator)) {
	        name = "Lib";
	    }
	    
	    // Only one trailing separator is removed; "/data/sas/" becomes "/data/sas" and gives
	    // "sas.Path".
	    if (name.endsWith(seperator)) {
	        name = name.substring(0, name.length() - 1);
	    }
		
		// Remove directory paths to create Metadata name.
		directoryName = name.substring(name.lastIndexOf(seperator)+1, name.length()) + ".Path";
		
		// Directory names can't contain slashes.
		if (directoryName.indexOf("/") != -1) {
		    directoryName = directoryName.replace('/', '_');
		}
		
		if (directoryName.indexOf("\\") != -1) {
		    directoryName = directoryName.replace('\\', '_');
		}
		
		if (directoryName.indexOf("!") != -1) {
		    directoryName = directoryName.replace('!', '_');
		}
				
		Directory dir = (Directory)this.createMdObject(directoryName, type);		
		// The directory object keeps the full path as given, and it is marked absolute.
		dir.setDirectoryName(path);
		dir.setIsRelative(0);
		return dir;
	}	
	
	/**
	 * Create the server MetaData
	 * 
	 * @param serverName The name of the server.
	 * @param machineName The machine the server is running on.
	 * @param serverClassName The MetaData Server class name.
	 * @return The implementation object.
	 * @throws MdException
	 */
	protected ServerComponent createServer(String serverName, String machineName, String serverClassName) throws MdException {
	    String type = "ServerComponent";
	    Properties prop = new ServerComponentAttributes();
	    
	    ServerComponent server = (ServerComponent)this.createMdObject(serverName, type);
	    server.setClassIdentifier(serverClassName);
	    server.setProductName(prop.getProperty(serverClassName + ".ProductName"));
	    server.setSoftwareVersion(prop.getProperty(serverClassName + ".SoftwareVersion"));
	    server.setVendor(prop.getProperty(serverClassName + ".Vendor"));
	    server.setMajor(prop.getProperty(serverClassName + ".Major"));
	    server.setMinor(prop.getProperty(serverClassName + ".Minor"));
	    
	    // Create a services type
	    ServiceType serviceType = (ServiceType)this.createMdObject(prop.getProperty(serverClassName + ".ServiceType"), "ServiceType");
	    server.getServiceTypes().add(serviceType);
	    
	    connectMachineToServer(server, machineName);
	    
	    return server;
	}

	/**
	 * Create the Client Connection Metadata
	 * 
	 * @param name
	 * @param database
	 * @param host
	 * @param port
	 * @param domain
	 * @param clientName
	 * @return The client connection.
	 * @throws MdException
	 */
	protected SASClientConnection createClientConnection(String name, String database, String host, String port, String domain, String clientName) throws MdException {
	    String type = "SASClientConnection";
	    Properties prop = new ServerComponentAttributes();
	    
	    SASClientConnection clientConn = (SASClientConnection)this.createMdObject(RB.formatString("metadata.ClientConnectionName.fmt.txt", name), type);
        clientConn.setApplicationProtocol(clientName);
        clientConn.setAuthenticationType("user/password");
        clientConn.setCommunicationProtocol("TCP");
        // The port attribute is fixed at "0"; the real port is stored as a property below.
        clientConn.setPort("0");
        
        Map propertyTypeMap = Utility.findEntityPropertyTypes(reposFqId, store);
        
        AssociationList properties = clientConn.getProperties();
        
        String propertyName = prop.getProperty(clientName + ".Server.Property");
        String attrName = prop.getProperty(clientName + ".Server.Property.Name");
        String type1 = prop.getProperty(clientName + ".Server.Property.Type");
        // The host is stored wrapped in double quotes, e.g. myhost becomes "myhost".
        String defaultValue = "\"" + host + "\"";
        properties.add(createProperty(propertyName, attrName, defaultValue, type1, propertyTypeMap ));
        
        propertyName = prop.getProperty(clientName + ".Port.Property");
        attrName = prop.getProperty(clientName + ".Port.Property.Name");
        type1 = prop.getProperty(clientName + ".Port.Property.Type");        
        properties.add(createProperty(propertyName, attrName, port, type1, propertyTypeMap));

        propertyName = prop.getProperty(clientName + ".Database.Property");
        attrName = prop.getProperty(clientName + ".Database.Property.Name");
        type1 = prop.getProperty(clientName + ".Database.Property.Type");        
        properties.add(createProperty(propertyName, attrName, database, type1, propertyTypeMap));
                
        // A null domain leaves the connection without an authentication domain; a domain that is
        // given must exist or MdException is thrown.
        if (domain != null) {
            connectDomaintoConnection(clientConn, domain);
        }
        
        return clientConn;
	}
	
	/**
	 * Create a simple package with the name of the database and schema.
	 */
	protected DatabaseSchema createSchema(String schemaName) {
	    DatabaseSchema schema = (DatabaseSchema)this.createMdObject(RB.formatString("metadata.DatabaseSchemaName.fmt.txt", schemaName), "DatabaseSchema");
	    schema.setDesc(RB.formatString("metadata.DAtabaseSchemaDesc.fmt.txt", schemaName));
	    return schema;
	}
		
	protected Property createProperty(String name, String propertyName, String defaultValue, String type, Map propertyTypeMap) throws MdException {
	    Property property = (Property)this.createMdObject(name, "Property");
        property.setDelimiter("=");
        property.setPropertyName(propertyName);
        property.setDefaultValue(defaultValue);
        PropertyType pType;
        // "Yes or No Types" is built as a new type each time with its own enumeration; other type
        // names are looked up, and an unknown name gives a null owning type.
        if (type.equals("Yes or No Types")) {
            pType = createYesOrNoType();
        } else {
            pType = (PropertyType)propertyTypeMap.get(type);
        }
        property.getOwningTypes().add(pType);
        
        return property;
	}
	
	protected PropertyType createYesOrNoType() throws MdException {
	    PropertyType type = (PropertyType)this.createMdObject("Yes or No Types", "PropertyType");
	    // 12 is the JDBC VARCHAR type code, so YES and NO are stored as text.
	    type.setSQLType(12);
	    TextStore text = (TextStore)this.createMdObject("Enumeration of Yes or No Types", "TextStore");
	    text.setTextRole("config");
	    text.setTextType("xml");
	    text.setStoredText("<Configuration> <Enumeration> <Value name=\"YES\">YES</Value> <Value name=\"NO\">NO</Value> </Enumeration> </Configuration>");
	    type.getStoredConfigurations().add(text);
	    return type;
	}
	
	/**
	 * Connect each directory of the path list to the library, creating
	 * the directories that are not yet in the repository.
	 * @param lib The library to connect the directories to.
	 * @param paths A list of paths.
	 * @throws MdException
	 */
	protected void connectPathsToLib(SASLibrary lib, String paths) throws MdException {	    
	    String pathSeperator = System.getProperty("path.separator");
	    String usedBy = "UsedByPackages";
	    
	    // Paths are split on the platform path separator, e.g. ":" on Unix, so a single path needs
	    // no separator.
	    String[] dirs = paths.split(pathSeperator);
	    Directory dir;
	    for (int i = 0; i < dirs.length ; i++) {
			// An existing directory with this path is reused; a new one is created only when none
			// is found.
			dir = (Directory)Utility.getDirectory(reposFqId, store, dirs[i], usedBy);
			if (dir == null) {
			    dir = createDirectory(dirs[i]);
			}
			
			lib.getUsingPackages().add(dir);
		}
	}	
	
	/**
	 * Retrieve the server context by name and connect the library to that context.
	 * 
	 * @param lib
	 * @param context
	 * @throws MdException
	 */
	protected void connectServerContextToLib(SASLibrary lib, String context) throws MdException {
	    
	    ServerContext serverContext = (ServerContext)Utility.findServerContext(reposFqId, store, context, "DataPackages");
	    
	    if (serverContext == null) {
            throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "ServerContext", context));
        }
	    // The library is deployed to the context; a missing context throws before anything is
	    // linked.
	    lib.getDeployedComponents().add(serverContext);
	    
	}
	
	protected void connectLoginToLib(SASLibrary lib, String userId, String domain) throws MdException {
	    
	    Login login = (Login)Utility.findLogin(reposFqId, store, userId, domain, "Libraries");	    
	    if (login == null) {
	        throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Login", userId));
	    }	    
	    lib.getDefaultLogins().add(login);
	}
	
	protected void connectMachineToServer(ServerComponent server, String machine) throws MdException {
	    Machine mach;
	    mach = (Machine)Utility.findMachine(reposFqId, store, machine, "DeployedComponents");
	    	    
	    if (mach == null) {
	        throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Machine", machine));
	    }
	    
	    server.getAssociatedMachines().add(mach);
	}
	
	protected void connectDomaintoConnection(SASClientConnection clientConn, String domain) throws MdException {
	    AuthenticationDomain ad = (AuthenticationDomain)Utility.findAuthenticationDomain(reposFqId, store, domain, "Connections");
	    if (ad == null) {
	        throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "AuthenticationDomain", domain));
	    }
	    
	    clientConn.getDomains().add(ad);
	}
	
	/** Find out if the library alreayd exists.
	 * 
	 * @param name
	 * @return true/false.
	 * @throws MdException
	 */
	protected boolean checkLibrary(String name) throws MdException {		
		// Only the metadata name is checked, not the libref.
		return Utility.getObjectMap(repository, "SASLibrary").containsKey(name);
	}
	
	protected CMetadata createMdObject(String name, String type) {
	    return MdObjectFactory.createComplexMetadataObject(store, null, name, type, reposId);
	}
	
	protected void newStore() {
	    store = MdObjectFactory.createObjectStore();
	}
	
	protected void disposeStore() {
	    store.dispose();
	}
}

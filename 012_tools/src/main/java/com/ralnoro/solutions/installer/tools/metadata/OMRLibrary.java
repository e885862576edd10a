/*
 * Creates library-related metadata in one repository: base-engine libraries tied to directory
 * paths, MySQL-engine libraries with their server, client connection and schema, and machines.
 * Each public method opens an object store with newStore, builds new objects in it through
 * createMdObject, links them through association lists, saves the root object with
 * updateMetadataAll and then calls disposeStore. The protected helpers use the store field and so
 * work only between those two calls. checkLibrary reads the repository directly, so it runs before
 * any store exists.
 */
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

public class OMRLibrary {
	
	protected static final String BASE_ENGINE = "BASE";
	protected static final String MYSQL_ENGINE = "MYSQL";
	
	protected static final String MYSQL_CLASS = "MYSQL";
	protected static final String MYSQL_PROTOCOL = "MYSQLPROTOCOL";

	private Repository repository;
	private String reposId;
	private String reposFqId;
	/**
	 * Shared by every helper and set by newStore; it is null until the first newStore.
	 */
	private MdObjectStore store;
	
	public OMRLibrary(Repository repository) {
		this.repository = repository;
		this.reposId = repository.getId();
		this.reposFqId = repository.getFqid();
	}

	/**
	 * Returns at once when a library of that name exists, so an existing library is not updated
	 * with the given libref or paths.
	 */
	public void newBaseLib(String libraryName, String libref, String paths, String serverContextName) throws MdException {
		if(checkLibrary(libraryName))
			return;
		newStore();
		SASLibrary library = createLibrary(libraryName, libref, serverContextName);
		connectPathsToLib(library, paths);
		library.updateMetadataAll();
		disposeStore();		
	}

	/**
	 * Builds a MySQL-engine library plus a ServerComponent named mySqlDb on the machine named by
	 * host, a client connection and a DatabaseSchema. The connection is attached to both the
	 * library and the server, and the schema to the library's using packages and the server's data
	 * packages. Everything is then saved through one updateMetadataAll on the library. The machine
	 * named by host must already exist; createMachine can add it.
	 */
	public void newMySqlLib(String libraryName, String libref, String loginName, String password, String host, String port, 
			String mySqlDb, String schema, String serverContextName) throws MdException {
		if(checkLibrary(libraryName))
			return;
		newStore();
		// The password argument goes to the login lookup and also to createClientConnection, where
		// it is used as an authentication domain name.
		SASLibrary library = createLibrary(libraryName, libref, serverContextName, OMRLibrary.MYSQL_ENGINE, loginName, password);

		ServerComponent mySqlServer = createServer(mySqlDb, host, MYSQL_CLASS);
		SASClientConnection mySqlConnection = createClientConnection(mySqlDb, schema, host, port, password, MYSQL_PROTOCOL);			

		AssociationList libraryConns = library.getLibraryConnections();
		libraryConns.add(mySqlConnection);
		AssociationList sourceConns = mySqlServer.getSourceConnections();
		sourceConns.add(mySqlConnection);
		DatabaseSchema dataBaseSchema = createSchema(mySqlDb);

		AssociationList libUsingPacks = library.getUsingPackages();		
		libUsingPacks.add(dataBaseSchema);

		AssociationList serverPacks = mySqlServer.getDataPackages();
		serverPacks.add(dataBaseSchema);

		library.updateMetadataAll();
		
		disposeStore();	
	}
	
	/**
	 * Find-or-create: an existing machine is left untouched, and the store is released before
	 * returning.
	 */
	public void createMachine(String machineName) throws MdException {
		newStore();
		Machine machine = (Machine) Utility.findMachine(reposFqId, store, machineName, "DeployedComponents");
		if(machine != null) {
			disposeStore();
			return;
		}
		machine = (Machine) createMdObject(machineName, "Machine");
		machine.updateMetadataAll();
		disposeStore();
	}
	
	/**
	 * Base library: engine BASE, DBMS and preassigned flags 0, attached to the named server
	 * context. The caller saves the library and disposes the store.
	 */
	protected SASLibrary createLibrary(String libraryName, String libref, String serverContextName) throws MdException{
		String libClass = "SASLibrary";
		SASLibrary library = (SASLibrary) createMdObject(libraryName, libClass);
		library.setLibref(libref);
		String engine = BASE_ENGINE;
		library.setEngine(engine);
		int isDBMSLibName = 0;
		library.setIsDBMSLibname(isDBMSLibName);
		int isPreassigned = 0;
		library.setIsPreassigned(isPreassigned);
		connectServerContextToLib(library, serverContextName);
		return library;
	}

	/**
	 * Calls the base overload, then overrides its BASE engine and sets the DBMS flag to 1. It then
	 * adds the engine's properties and the default login.
	 */
	protected SASLibrary createLibrary(String libraryName, String libref, String serverContextName, String engine, String loginName, String password) throws MdException{
		SASLibrary library = createLibrary(libraryName, libref, serverContextName);
		library.setEngine(engine);
		int isDBMSLibName = 1;
		library.setIsDBMSLibname(isDBMSLibName);
		createDbLibProperties(library, engine);
		connectLoginToLib(library, loginName, password);
		return library;
	}

	/**
	 * Adds CreateTable and AutoCommit properties. Their names, property names, defaults and types
	 * are read from ServerComponentAttributes under keys prefixed by the engine, for example
	 * "MYSQL.ENGINE.CreateTable.Default" for engine MYSQL.
	 */
	protected void createDbLibProperties(SASLibrary library, String engine) throws MdException {
		Properties egUtils = new ServerComponentAttributes();
		Map propTypeMap = Utility.findEntityPropertyTypes(reposFqId, store);

		String name = null;
		String propName = null;
		String value = null; 
		String propTypeName = null;

		AssociationList libProperties = library.getProperties();

		// CreateTable
		name = egUtils.getProperty(engine+".ENGINE.CreateTable");
		propName = egUtils.getProperty(engine+".ENGINE.CreateTable.Name");
		value = egUtils.getProperty(engine+".ENGINE.CreateTable.Default"); 
		propTypeName = egUtils.getProperty(engine+".ENGINE.CreateTable.Type");
		libProperties.add(createProperty(name, propName, value, propTypeName, propTypeMap));

		// AutoCommit
		name = egUtils.getProperty(engine+".ENGINE.AutoCommit");
		propName =egUtils.getProperty(engine+".ENGINE.AutoCommit.Name");
		value = egUtils.getProperty(engine+".ENGINE.AutoCommit.Default");
		propTypeName = egUtils.getProperty(engine+".ENGINE.AutoCommit.Type");
		libProperties.add(createProperty(name, propName, value, propTypeName, propTypeMap));

	}

	/**
	 * Names the Directory after its last path segment plus ".Path", while the full path is kept as
	 * its directory name. With "/" as separator, "/data/lib/" loses its trailing slash and becomes
	 * "lib.Path", and the root "/" becomes "Lib.Path". Any '/', '\' or '!' left in the segment is
	 * replaced by '_', so on Windows C:\a/b gives "a_b.Path".
	 */
	protected Directory createDirectory(String pathName) { 
		String dirClass = "Directory";  
		String separator = System.getProperty("file.separator");
		String dirName = pathName;
		if(dirName.equals(separator))
			dirName = "Lib";
		if(dirName.endsWith(separator)) 
			dirName = dirName.substring(0,dirName.length()-1);

		String name = dirName.substring(dirName.lastIndexOf(separator)+1, dirName.length());
		name += ".Path"; 

		if(name.indexOf("/") != -1) {
			name = name.replace('/', '_');
		}		
		if(name.indexOf("\\") != -1) {
			name = name.replace('\\', '_');
		} 
		if(name.indexOf("!") != -1) {
			name = name.replace('!', '_');
		}

		Directory newDir = (Directory) createMdObject(name, dirClass);
		newDir.setDirectoryName(pathName);
		newDir.setIsRelative(0);
		return newDir;		
	}

	/**
	 * Product name, version, vendor, major and minor values come from ServerComponentAttributes
	 * under keys prefixed by compClass, such as "MYSQL.ProductName". A new ServiceType is created
	 * on each call rather than looked up. A missing machine raises MdException.
	 */
	protected ServerComponent createServer(String serverName, String machineName, String compClass) throws MdException{	
		String serverClass = "ServerComponent";
		Properties egUtils = new ServerComponentAttributes();
		ServerComponent server = (ServerComponent) createMdObject(serverName, serverClass);	
		server.setClassIdentifier(compClass);
		server.setProductName(egUtils.getProperty(compClass + ".ProductName"));
		server.setSoftwareVersion(egUtils.getProperty(compClass + ".SoftwareVersion"));
		server.setVendor(egUtils.getProperty(compClass + ".Vendor"));
		server.setMajor(egUtils.getProperty(compClass + ".Major"));
		server.setMinor(egUtils.getProperty(compClass + ".Minor"));
		ServiceType serviceType = (ServiceType) createMdObject(egUtils.getProperty(compClass + ".ServiceType"), "ServiceType");
		AssociationList serviceTypes = server.getServiceTypes();
		serviceTypes.add(serviceType);
		connectMachineToServer(server, machineName);
		return server;
	}

	/**
	 * The port attribute is fixed to "0". The real host, port and schema are stored as Property
	 * objects whose names and types come from keys prefixed by clientProtocol, such as
	 * "MYSQLPROTOCOL.Port.Property.Name".
	 */
	protected SASClientConnection createClientConnection(String serverComponentName, String schema, String host, String port, String password, String clientProtocol) throws MdException {	
		String connectionClass = "SASClientConnection";
		Properties egUtils = new ServerComponentAttributes();
		SASClientConnection conn = (SASClientConnection) createMdObject(RB.formatString("metadata.ClientConnectionName.fmt.txt", serverComponentName), connectionClass);
		conn.setApplicationProtocol(clientProtocol);
		conn.setAuthenticationType("user/password");
		conn.setCommunicationProtocol("TCP");
		conn.setPort("0");

		Map propTypeMap = Utility.findEntityPropertyTypes(reposFqId, store);

		String serverPropName = null;
		String propName = null;
		String value = null; 
		String propTypeName = null;

		AssociationList connProperties = conn.getProperties();

		//Host
		serverPropName = egUtils.getProperty(clientProtocol + ".Server.Property");
		propName = egUtils.getProperty(clientProtocol + ".Server.Property.Name");
		// The quotes are part of the stored value, so host db1 is stored as "db1" including the
		// quotes.
		value = "\"" + host + "\"";
		propTypeName = egUtils.getProperty(clientProtocol + ".Server.Property.Type");
		connProperties.add(createProperty(serverPropName, propName, value, propTypeName, propTypeMap));

		//Port
		serverPropName = egUtils.getProperty(clientProtocol + ".Port.Property");
		propName = egUtils.getProperty(clientProtocol + ".Port.Property.Name"); 
		value = port;
		propTypeName = egUtils.getProperty(clientProtocol + ".Port.Property.Type");
		connProperties.add(createProperty(serverPropName, propName, value, propTypeName, propTypeMap));

		//Schema
		serverPropName = egUtils.getProperty(clientProtocol + ".Database.Property");
		propName = egUtils.getProperty(clientProtocol + ".Database.Property.Name"); 
		value = schema;
		propTypeName = egUtils.getProperty(clientProtocol + ".Database.Property.Type");
		connProperties.add(createProperty(serverPropName, propName, value, propTypeName, propTypeMap));

		// A domain is linked only for a non-null value, and that value is used as the domain name
		// to look up.
		if(password != null)
			connectDomaintoConnection(conn, password);
		return conn;
	}

	/**
	 * Name and description both come from resource formats around the database name. The schema is
	 * always created, so each call makes a separate object.
	 */
	protected DatabaseSchema createSchema(String schemaName) {
		DatabaseSchema schema = (DatabaseSchema) createMdObject(RB.formatString("metadata.DatabaseSchemaName.fmt.txt", schemaName), "DatabaseSchema");
		schema.setDesc(RB.formatString("metadata.DAtabaseSchemaDesc.fmt.txt", schemaName));
		return schema;
	}

	/**
	 * The type name "Yes or No Types" builds a fresh PropertyType through createYesOrNoType. Any
	 * other name is looked up in the map of existing property types.
	 */
	protected Property createProperty(String name, String propName, String value, String propTypeName, Map propTypeMap) throws MdException {
		Property newProperty = (Property) createMdObject(name, "Property");
		newProperty.setDelimiter("=");
		newProperty.setPropertyName(propName);
		newProperty.setDefaultValue(value);
		PropertyType propType = null;
		if(propTypeName.equals("Yes or No Types")) {
			propType= createYesOrNoType();
		} else {
			propType = (PropertyType) propTypeMap.get(propTypeName);
		}
		AssociationList owningTypes = newProperty.getOwningTypes();
		owningTypes.add(propType);
		return newProperty;
	}	

	/**
	 * Builds a PropertyType whose stored XML configuration lists YES and NO as the allowed values.
	 */
	protected PropertyType createYesOrNoType() throws MdException {
		PropertyType newPropType = (PropertyType) createMdObject("Yes or No Types", "PropertyType"); 
		int sqlType = 12;
		newPropType.setSQLType(sqlType); //set java.sql.Types value. 12 is the value for VARCHAR.
		TextStore enumSpecs = (TextStore) createMdObject("Enumeration of Yes or No Types", "TextStore"); 
		String textRole = "config"; //java.lang.String value where text role is a controlled value.
		enumSpecs.setTextRole(textRole);
		String textType = "xml"; //java.lang.String value where text type is a controlled value.
		enumSpecs.setTextType(textType);
		enumSpecs.setStoredText("<Configuration>"
				+ " <Enumeration>"
				+" <Value name=\"YES\">YES</Value>"
				+" <Value name=\"NO\">NO</Value>"
				+" </Enumeration>"
				+" </Configuration>"); //java.lang.String value where the attribute is defined by the mdx.
		AssociationList storedConfigs = newPropType.getStoredConfigurations();
		storedConfigs.add(enumSpecs);
		return newPropType;
	}

	/**
	 * Splits on the platform path separator, so on Unix "/a:/b" gives two paths. An existing
	 * Directory for a path is reused, otherwise one is created, and either way it joins the
	 * library's using packages.
	 */
	protected void connectPathsToLib(SASLibrary library, String lstPaths) throws MdException{
		String searchAssoc = "UsedByPackages";
		String[] paths_array = lstPaths.split(System.getProperty("path.separator"));
		for(int i = 0; i < paths_array.length; i++) {
			Directory dirPath = (Directory) Utility.getDirectory(reposFqId, store, paths_array[i], searchAssoc);
			if(dirPath == null)
				dirPath = createDirectory(paths_array[i]);
			AssociationList usingPacks = library.getUsingPackages();
			usingPacks.add(dirPath);			
		}
	}

	/**
	 * A missing context raises MdException before updateMetadataAll is reached, so the library is
	 * not saved.
	 */
	protected void connectServerContextToLib(SASLibrary library, String serverContextName) throws MdException{
		ServerContext serverContext = (ServerContext) Utility.findServerContext(reposFqId, store, serverContextName, "DataPackages");
		if(serverContext == null)
			throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "ServerContext", serverContextName));
		AssociationList deployedComps = library.getDeployedComponents();
		deployedComps.add(serverContext);
	}

	protected void connectLoginToLib(SASLibrary library, String loginName, String password) throws MdException {
		Login login = (Login) Utility.findLogin(reposFqId, store, loginName, password, "Libraries");
		if(login == null)
			throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Login", loginName));
		AssociationList defaultLogins = library.getDefaultLogins();
		defaultLogins.add(login);
	}

	protected void connectMachineToServer(ServerComponent server, String machineName) throws MdException{
		Machine machine = (Machine) Utility.findMachine(reposFqId, store, machineName, "DeployedComponents");
		if(machine == null)
			throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "Machine", machineName));
		AssociationList machines = server.getAssociatedMachines();
		machines.add(machine);		
	}

	/**
	 * The value passed as password is the domain name searched for and the name reported when none
	 * is found.
	 */
	protected void connectDomaintoConnection(SASClientConnection conn, String password) throws MdException { 
		AuthenticationDomain autenticationDomain = (AuthenticationDomain) Utility.findAuthenticationDomain(reposFqId, store, password, "Connections");
		if(autenticationDomain == null) {
			throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", "AuthenticationDomain", password));
		}
		AssociationList domains = conn.getDomains();
		domains.add(autenticationDomain);        
	}	

	/**
	 * Reads existing SASLibrary objects as a map keyed by name, without using the object store,
	 * and tests for the given name as a key.
	 */
	protected boolean checkLibrary(String libraryName) throws MdException { 
		Map objectMap = Utility.getObjectMap(repository, "SASLibrary");
		if(objectMap.containsKey(libraryName))
			return true;
		else
			return false;		
	}
	/**
	 * Creates the object in the current store, assigned to this repository by its id, so newStore
	 * must have run first.
	 */
	protected CMetadata createMdObject(String name, String className) { 
		CMetadata newObj = MdObjectFactory.createComplexMetadataObject(store, null,  name, className, reposId );
		return newObj; 
	}

	/**
	 * Each call replaces the store reference, so calls must alternate with disposeStore or the
	 * earlier store can no longer be disposed.
	 */
	protected void newStore() { 
		store = MdObjectFactory.createObjectStore();	
	}

	protected void disposeStore() {
		store.dispose();		
	}	
}

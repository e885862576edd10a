/*
 * Runs HCM diagnostics as JUnit tests. A class-level setup reads connection settings and expected
 * values from system properties into one shared static map and opens a single metadata server
 * connection, and every test reads from that map. The event listener test sends a synchronous
 * event through an event broker looked up over RMI and checks the XML reply. The metadata test
 * resolves the configured repository's id, and the employee mapping test calls it first, then
 * queries persons in the configured groups and matches their names against a database
 * user-to-employee mapping. Setup failures are collected rather than thrown and reported by the
 * tests, and teardown closes the connection.
 */
package com.ralnoro.solutions.hcm.diagnostics.test;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.IOMIHelper;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionFactoryInterface;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.services.connection.Server;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.solutions.diagnostics.test.BaseDiagnostic;
import com.ralnoro.solutions.diagnostics.test.DatabaseDiagnostic;
import com.ralnoro.solutions.diagnostics.test.DiagnoticTestMapper;
import com.ralnoro.solutions.diagnostics.test.JunitCustomRunner;
import com.ralnoro.solutions.diagnostics.test.dto.MessageDTO;
import com.ralnoro.solutions.diagnostics.test.dto.MessageSeverity;
import com.ralnoro.solutions.diagnostics.test.dto.UserDTO;
import com.ralnoro.solutions.diagnostics.test.exceptions.DiagnosticsException;
import com.ralnoro.solutions.diagnostics.test.i18n.RB;
import com.ralnoro.solutions.diagnostics.test.util.DiagnosticsUtil;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import junit.framework.Assert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.omg.CORBA.StringHolder;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class represents the custom diagnostics test for HCM. 
 * All customer specific diagnostic tests can be added to this class and metadata has to be added under configuration
 */

@DiagnoticTestMapper(module="HCMCustomTest")
@RunWith(JunitCustomRunner.class)
public class HCMCustomDiagnostics extends BaseDiagnostic {

	/**
	 * Identifier returned by getModule and passed to every logMessage call, so all messages from
	 * these tests are grouped under this class's fully qualified name.
	 */
	private static String MODULE_ID = HCMCustomDiagnostics.class.getName();
	/**
	 * Captured once when the class loads and used for every resource bundle lookup, so messages
	 * follow the JVM default locale at that moment.
	 */
	private static Locale locale = Locale.getDefault();
	
	/**
	 * Path segments and suffixes in this block are only joined into system property names in
	 * initialize; they are never used as map keys.
	 */
	private static final String DIAGNOSIS_CONTAINER_COMPONENT_NODE = "Container";
	private static final String DIAGNOSE_APPLICATIONS_DEPLOYED_NODE = "ApplicationsDeployed";
	private static final String DIAGNOSE_EVENT_LISTENER = "EventListener";
	/**
	 * Appended after a dotted prefix, so it starts with its own dot, giving for example
	 * Configuration.Connection.Properties.Container.ApplicationsDeployed.Application.name.
	 */
	private static final String PROPERTIES_APPLICATION_NAME_SUFFIX_NODE = ".Application.name";
	private static final String PROPERTIES_APPLICATION_TYPE_SUFFIX_NODE = ".Application.type";
	private static final String CONNECTION_SETTINGS_HOST_ATTR = "serverHost";
	private static final String CONNECTION_SETTINGS_PORT_ATTR = "adminPort";
	private static final String CONNECTION_SETTINGS_USERNAME_ATTR = "username";
	private static final String CONNECTION_SETTINGS_PASSWORD_ATTR = "password";
	private static final String CONNECTION_SETTINGS_SERVER_TYPE_ATTR = "serverType";
	private static final String CONNECTION_SETTINGS_REMOTE_SERVICES_PORT_ATTR = "remoteServicesPort";
	private static final String CONNECTION_SETTINGS_DATASOURCE = "dataSource";
	
	private static final String PROPERTIES_EVENT_NAME = "EventName";
	private static final String PROPERTIES_EVENT_HANDLER = "EventHandler";
	private static final String PROPERTIES_EVENT_ACTION = "Action";
	private static final String DIAGNOSIS_SASSERVER_COMPONENT_NODE = "SASServers";
	private static final String DIAGNOSE_METADATA_SERVER_NODE = "MetadataServer";
	private static final String DIAGNOSE_WORKSPACE_SERVER_NODE = "WorkspaceServers";
	private static final String DIAGNOSE_STOREDPROCESS_SERVER_NODE = "StoredProcessServers";
	private static final String DIAGNOSE_OLAP_SERVER_NODE = "OLAPServers";
	private static final String DIAGNOSE_SOFTWARE_COMPONENT_SERVER_NODE = "SoftwareComponents";
	private static final String DIAGNOSE_ROLES_AND_GROUPS_NODE = "RolesAndGroups";

	private static final String DIAGNOSE_CONTENT_TYPE_NODE = "ContentType";
	private static final String DIAGNOSE_DATA_LIBRARY = "DataLibrary";
	private static final String DIAGNOSE_CONTENT_SERVER = "ContentServer";

	/**
	 * Joined straight after a server type node such as WorkspaceServers, so the full name ends in
	 * WorkspaceServers.Server.name.
	 */
	private static final String SERVER_NAMES_POSTFIX_NODE = ".Server.name";
	private static final String HCM_ROLES_POSTFIX_NODE = ".Roles.Role.name";
	private static final String HCM_GROUPS_POSTFIX_NODE = ".Groups.Group.name";

	private static final String CONNECTION_SETTINGS_SERVER_HOST_ATTR = "serverHost";
	private static final String CONNECTION_SETTINGS_SERVER_PORT_ATTR = "port";
	private static final String CONNECTION_SETTINGS_REPOSITORY_ATTR = "repository";
	private static final String CONNECTION_SETTINGS_INTERNAL_USERNAME_ATTR = "internalUser";
	private static final String CONNECTION_SETTINGS_INTERNAL_PASSWORD_ATTR = "internalUserPassword";
	private static final String CONNECTION_SETTINGS_DOMAIN_ATTR = "domain";
	private static final String CONNECTION_SETTINGS_HOST_USERNAME_ATTR = "hostUser";
	private static final String CONNECTION_SETTINGS_HOST_PASSWORD_ATTR = "hostUserPassword";

	private static final String PROPERTIES_SERVER_TYPE = "LogicalServers";
	private static final String PROPERTIES_CONTENT_TYPES_NAME_POSTFIX_NODE = ".Type.name";
	private static final String PROPERTIES_CONTENT_TYPES_ASSOC_POSTFIX_NODE = ".Type.association";
	private static final String PROPERTIES_DATA_LIBRARY_NAME_POSTFIX_NODE = ".Library";
	private static final String PROPERTIES_DATA_LIBRARY_TABLES_POSTFIX_NODE = ".Tables.Table.name";
	private static final String PROPERTIES_DATA_LIBRARY_TABLES_VERIFY_POSTFIX_NODE = ".Tables.Table.verifyHonorSecurity";
	private static final String PROPERTIES_DATA_LIBRARY_TABLES_VALUE_POSTFIX_NODE = ".Tables.Table.expectedValue";
	
	private static final String PROPERTIES_SOFTWARE_COMPONENT_NAME_SUFFIX = ".SoftwareComponent.name";
	private static final String PROPERTIES_SOFTWARE_COMPONENT_VERIFY_PROP_SUFFIX = ".SoftwareComponent.verifyKeyProperties";
	private static final String PROPERTIES_SOFTWARE_COMPONENT_PROPERTIES_SUFFIX = ".SoftwareComponent.keyProperties";
	private static final String PROPERTIES_SOFTWARE_COMPONENT_PROPERTIES_PRINT_SUFFIX = ".SoftwareComponent.propertiesToPrint";
	private static final String PROPERTIES_CONTENT_SERVER_NAME_POSTFIX_NODE = ".name";
	/**
	 * Shared by all tests and filled only by initialize; a property that is not set is stored as a
	 * null value, which the tests treat as not configured.
	 */
	private static Map<String, String> paramMap = new HashMap<String, String>();
	
	/**
	 * Keys in this block are internal lookup keys into paramMap only, not system property names.
	 */
	private static final String PARAM_KEY_SERVERTYPE = "PARAM_KEY_SERVERTYPE";
	private static final String PARAM_KEY_SERVERHOST = "PARAM_KEY_SERVERHOST";
	private static final String PARAM_KEY_SERVERPORT = "PARAM_KEY_SERVERPORT";
	private static final String PARAM_KEY_USERNAME = "PARAM_KEY_USERNAME";
	private static final String PARAM_KEY_PASSWORD = "PARAM_KEY_PASSWORD";
	private static final String PARAM_KEY_APPS_NAMES = "PARAM_KEY_APPS_NAMES";
	private static final String PARAM_KEY_APPS_TYPES = "PARAM_KEY_APPS_TYPES";
	private static final String PARAM_KEY_DATASOURCE_NAME = "PARAM_KEY_DATASOURCE_NAME";
	private static final String PARAM_KEY_REMOTE_SERVICES_PORT = "PARAM_KEY_REMOTE_SERVICES_PORT";
	
	private static final String PARAM_KEY_EVENT_NAME = "PARAM_KEY_EVENT_NAME";
	private static final String PARAM_KEY_EVENT_ACTION = "PARAM_KEY_EVENT_ACTION";
	private static final String PARAM_KEY_EVENT_HANDLER = "PARAM_KEY_EVENT_HANDLER";
	private static final String PARAM_KEY_HOST = "PARAM_KEY_HOST";
	private static final String PARAM_KEY_PORT = "PARAM_KEY_PORT";
	private static final String PARAM_KEY_REPOSITORY = "PARAM_KEY_REPOSITORY";
	private static final String PARAM_KEY_INTERNAL_USERNAME = "PARAM_KEY_INTERNAL_USERNAME";
	private static final String PARAM_KEY_INTERNAL_PASSWORD = "PARAM_KEY_INTERNAL_PASSWORD";
	private static final String PARAM_KEY_HOST_USERNAME = "PARAM_KEY_HOST_USERNAME";
	private static final String PARAM_KEY_HOST_PASSWORD = "PARAM_KEY_HOST_PASSWORD";
	private static final String PARAM_KEY_DOMAIN = "PARAM_KEY_DOMAIN";
	private static final String PARAM_KEY_SOFTWARE_COMPONENT_NAMES = "PARAM_KEY_SOFTWARE_COMPONENT_NAMES";
	private static final String PARAM_KEY_SOFTWARE_COMPONENT_VERIFY_PROPERTIES = "PARAM_KEY_SOFTWARE_COMPONENT_VERIFY_PROPERTIES";
	private static final String PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES = "PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES";
	private static final String PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES_PRINT = "PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES_PRINT";

	private static final String PARAM_KEY_WORKSPACE_SERVER_NAMES = "PARAM_KEY_WORKSPACE_SERVER_NAMES";
	private static final String PARAM_KEY_STOREDPROC_SERVER_NAMES = "PARAM_KEY_STOREDPROC_SERVER_NAMES";
	private static final String PARAM_KEY_OLAP_SERVER_NAMES = "PARAM_KEY_OLAP_SERVER_NAMES";
	private static final String PARAM_KEY_ROLE_NAMES = "PARAM_KEY_ROLE_NAMES";
	private static final String PARAM_KEY_GROUP_NAMES = "PARAM_KEY_GROUP_NAMES";
	private static final String PARAM_KEY_CONTENT_TYPE_NAMES = "PARAM_KEY_CONTENT_TYPE_NAMES";
	private static final String PARAM_KEY_CONTENT_TYPE_ASSOC = "PARAM_KEY_CONTENT_TYPE_ASSOC";
	private static final String PARAM_KEY_CONTENT_SERVER = "PARAM_KEY_CONTENT_SERVER";
	private static final String PARAM_KEY_DATA_LIBRARY_NAME = "PARAM_KEY_DATA_LIBRARY_NAME";
	private static final String PARAM_KEY_DATA_LIBRARY_TABLES = "PARAM_KEY_DATA_LIBRARY_TABLES";
	private static final String PARAM_KEY_DATA_LIBRARY_TABLES_VERIFY_FLAG = "PARAM_KEY_DATA_LIBRARY_TABLES_VERIFY_FLAG";
	private static final String pARAM_KEY_DATA_LIBRARY_TABLES_EXPECTED_VAL = "pARAM_KEY_DATA_LIBRARY_TABLES_EXPECTED_VAL";

	/**
	 * Single connection opened in initialize and closed in destroy; stays null when the connection
	 * attempt failed, which verifyMetadataServer asserts against.
	 */
	private static ConnectionInterface omrConnection = null;
	/**
	 * Filled by populateRepositoryId on the instance that runs verifyMetadataServer;
	 * getUsersInHCMGroups reads it, so it must be resolved on the same instance first.
	 */
	private String repositoryId = null;

	/**
	 * Holds any exception from the connection attempt in initialize so that each metadata test can
	 * report it through addException instead of the class setup failing.
	 */
	private static List<Exception> setupExceptions = new ArrayList<Exception>();

	/**
	 * Set true partway through initialize and reset to false in destroy.
	 */
	private static boolean arePropertiesInitialized = false;

	@Override
	protected String getModule() {
		return MODULE_ID;
	}

	/**
	 * This method is the entry point for Junit tests.
	 * Test attributes will be populated from configuration xml here.
	 */
	@BeforeClass
	public static void initialize() {

		// Yields keys like Configuration.ConnectionSettings.Container.serverHost; these container
		// settings feed the event listener test.
		String conSettingsPrefix = "Configuration.ConnectionSettings." + DIAGNOSIS_CONTAINER_COMPONENT_NODE + ".";
		paramMap.put(PARAM_KEY_SERVERHOST, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_HOST_ATTR));
		paramMap.put(PARAM_KEY_SERVERPORT, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_PORT_ATTR));
		paramMap.put(PARAM_KEY_SERVERTYPE, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_SERVER_TYPE_ATTR));
		paramMap.put(PARAM_KEY_USERNAME, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_USERNAME_ATTR));
		paramMap.put(PARAM_KEY_PASSWORD, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_PASSWORD_ATTR));
		paramMap.put(PARAM_KEY_REMOTE_SERVICES_PORT, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_REMOTE_SERVICES_PORT_ATTR));
		paramMap.put(PARAM_KEY_DATASOURCE_NAME, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_DATASOURCE));

		String containerPropertiesPrefix = "Configuration.Connection.Properties." + DIAGNOSIS_CONTAINER_COMPONENT_NODE + "." ;
		paramMap.put(PARAM_KEY_APPS_NAMES, System.getProperty(containerPropertiesPrefix+DIAGNOSE_APPLICATIONS_DEPLOYED_NODE+PROPERTIES_APPLICATION_NAME_SUFFIX_NODE));
		paramMap.put(PARAM_KEY_APPS_TYPES, System.getProperty(containerPropertiesPrefix+DIAGNOSE_APPLICATIONS_DEPLOYED_NODE+PROPERTIES_APPLICATION_TYPE_SUFFIX_NODE));
		
		String eventPropertiesPrefix = containerPropertiesPrefix+DIAGNOSE_EVENT_LISTENER +".";
		paramMap.put(PARAM_KEY_EVENT_NAME, System.getProperty(eventPropertiesPrefix+PROPERTIES_EVENT_NAME));
		paramMap.put(PARAM_KEY_EVENT_ACTION, System.getProperty(eventPropertiesPrefix+PROPERTIES_EVENT_ACTION));
		paramMap.put(PARAM_KEY_EVENT_HANDLER, System.getProperty(eventPropertiesPrefix+PROPERTIES_EVENT_HANDLER));
		
		// Set here, before the metadata server settings below are read.
		arePropertiesInitialized = true;

		// The prefix variable is reused for the metadata server settings, for example
		// Configuration.ConnectionSettings.SASServers.port.
		conSettingsPrefix = "Configuration.ConnectionSettings." + DIAGNOSIS_SASSERVER_COMPONENT_NODE+ "." ;
		paramMap.put(PARAM_KEY_HOST, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_SERVER_HOST_ATTR));
		paramMap.put(PARAM_KEY_PORT, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_SERVER_PORT_ATTR));
		paramMap.put(PARAM_KEY_REPOSITORY, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_REPOSITORY_ATTR));
		paramMap.put(PARAM_KEY_INTERNAL_USERNAME, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_INTERNAL_USERNAME_ATTR));
		// The configured value goes through the inherited decode call before storage, so paramMap
		// holds decode's result and connectToOMR uses it as is.
		paramMap.put(PARAM_KEY_INTERNAL_PASSWORD, decode(System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_INTERNAL_PASSWORD_ATTR)));
		paramMap.put(PARAM_KEY_DOMAIN, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_DOMAIN_ATTR));
		paramMap.put(PARAM_KEY_HOST_USERNAME, System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_HOST_USERNAME_ATTR));
		paramMap.put(PARAM_KEY_HOST_PASSWORD, decode(System.getProperty(conSettingsPrefix+CONNECTION_SETTINGS_HOST_PASSWORD_ATTR)));

		// Every metadata-related property below shares this prefix, ending in MetadataServer
		// followed by a dot.
		String metadataPropertiesPrefix = "Configuration.Connection.Properties." + DIAGNOSIS_SASSERVER_COMPONENT_NODE+ "." + DIAGNOSE_METADATA_SERVER_NODE + "." ;

		// No trailing dot is added because each software component suffix begins with one.
		String softwareComponentPrefix = metadataPropertiesPrefix + DIAGNOSE_SOFTWARE_COMPONENT_SERVER_NODE;
		paramMap.put(PARAM_KEY_SOFTWARE_COMPONENT_NAMES, System.getProperty(softwareComponentPrefix + PROPERTIES_SOFTWARE_COMPONENT_NAME_SUFFIX));
		paramMap.put(PARAM_KEY_SOFTWARE_COMPONENT_VERIFY_PROPERTIES, System.getProperty(softwareComponentPrefix + PROPERTIES_SOFTWARE_COMPONENT_VERIFY_PROP_SUFFIX));
		paramMap.put(PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES, System.getProperty(softwareComponentPrefix + PROPERTIES_SOFTWARE_COMPONENT_PROPERTIES_SUFFIX));
		paramMap.put(PARAM_KEY_SOFTWARE_COMPONENT_PROPERTIES_PRINT, System.getProperty(softwareComponentPrefix + PROPERTIES_SOFTWARE_COMPONENT_PROPERTIES_PRINT_SUFFIX));

		String contentTypeNames = metadataPropertiesPrefix + DIAGNOSE_CONTENT_TYPE_NODE + PROPERTIES_CONTENT_TYPES_NAME_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_CONTENT_TYPE_NAMES, System.getProperty(contentTypeNames));

		String contentTypeAssoc = metadataPropertiesPrefix + DIAGNOSE_CONTENT_TYPE_NODE + PROPERTIES_CONTENT_TYPES_ASSOC_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_CONTENT_TYPE_ASSOC, System.getProperty(contentTypeAssoc));

		// The content server name is read from the node name plus .name, for example
		// ...MetadataServer.ContentServer.name.
		paramMap.put(PARAM_KEY_CONTENT_SERVER, System.getProperty(metadataPropertiesPrefix + DIAGNOSE_CONTENT_SERVER + PROPERTIES_CONTENT_SERVER_NAME_POSTFIX_NODE));

		String dataLibrary = metadataPropertiesPrefix + DIAGNOSE_DATA_LIBRARY + PROPERTIES_DATA_LIBRARY_NAME_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_DATA_LIBRARY_NAME, System.getProperty(dataLibrary));

		String dataLibraryTables = metadataPropertiesPrefix + DIAGNOSE_DATA_LIBRARY + PROPERTIES_DATA_LIBRARY_TABLES_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_DATA_LIBRARY_TABLES, System.getProperty(dataLibraryTables));

		String dataLibraryTablesVefifyFlag = metadataPropertiesPrefix + DIAGNOSE_DATA_LIBRARY+ PROPERTIES_DATA_LIBRARY_TABLES_VERIFY_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_DATA_LIBRARY_TABLES_VERIFY_FLAG, System.getProperty(dataLibraryTablesVefifyFlag));

		String dataLibraryTablesValue = metadataPropertiesPrefix + DIAGNOSE_DATA_LIBRARY + PROPERTIES_DATA_LIBRARY_TABLES_VALUE_POSTFIX_NODE;
		paramMap.put(pARAM_KEY_DATA_LIBRARY_TABLES_EXPECTED_VAL, System.getProperty(dataLibraryTablesValue));

		// Roles and groups live under the same RolesAndGroups node; only the group list is read by
		// the tests shown here.
		String hcmRoles = metadataPropertiesPrefix + DIAGNOSE_ROLES_AND_GROUPS_NODE + HCM_ROLES_POSTFIX_NODE;
		String hcmGroups = metadataPropertiesPrefix + DIAGNOSE_ROLES_AND_GROUPS_NODE + HCM_GROUPS_POSTFIX_NODE;
		paramMap.put(PARAM_KEY_ROLE_NAMES, System.getProperty(hcmRoles));
		paramMap.put(PARAM_KEY_GROUP_NAMES, System.getProperty(hcmGroups));

		// Server name lists use a LogicalServers prefix rather than the MetadataServer one, e.g.
		// ...SASServers.LogicalServers.OLAPServers.Server.name.
		String serverTypePropertiesPrefix = "Configuration.Connection.Properties." + DIAGNOSIS_SASSERVER_COMPONENT_NODE+ "." + PROPERTIES_SERVER_TYPE + "." ;
		paramMap.put(PARAM_KEY_WORKSPACE_SERVER_NAMES, System.getProperty(serverTypePropertiesPrefix+DIAGNOSE_WORKSPACE_SERVER_NODE+SERVER_NAMES_POSTFIX_NODE));
		paramMap.put(PARAM_KEY_STOREDPROC_SERVER_NAMES, System.getProperty(serverTypePropertiesPrefix+DIAGNOSE_STOREDPROCESS_SERVER_NODE+SERVER_NAMES_POSTFIX_NODE));
		paramMap.put(PARAM_KEY_OLAP_SERVER_NAMES, System.getProperty(serverTypePropertiesPrefix+DIAGNOSE_OLAP_SERVER_NODE+SERVER_NAMES_POSTFIX_NODE));

		// Runs last, because connectToOMR reads the host, port and internal user entries that were
		// just put into paramMap.
		try {
			omrConnection = connectToOMR();
		} catch (Exception e) {
			// Swallowed here so class setup still succeeds; the tests later add these exceptions
			// to their own results and then fail on the null connection.
			setupExceptions.add(e);
		}
		
	}

	/**
	 * This method connects to Omr with connection factory
	 * @return ConnectionInterface
	 * @throws Exception
	 */
	private static ConnectionInterface connectToOMR() throws Exception {
		// Stays null only if an exception is thrown, since any failure below propagates to
		// initialize.
		ConnectionInterface omrCon = null;
		// Parses the port before any network call, so a bad port fails here with a
		// DiagnosticsException and no connection is attempted.
		ConnectionFactoryConfiguration cxfConfig = getOMRConnectionFactory();
		// Logs in with the internal user and the decoded internal password read in initialize.
		String userName = paramMap.get(PARAM_KEY_INTERNAL_USERNAME);
		String password = paramMap.get(PARAM_KEY_INTERNAL_PASSWORD);
		ConnectionFactoryManager cxfManager = new ConnectionFactoryManager();
		// The manager builds a connection factory from the manual configuration; getConnection
		// then opens the session with those credentials.
		ConnectionFactoryInterface cxf = cxfManager.getFactory(cxfConfig);
		omrCon = cxf.getConnection(userName, password);
		return omrCon;
	}

	/**
	 * This method creates ConnectionFactoryConfiguration for metadat server
	 * @return ConnectionFactoryConfiguration
	 * @throws DiagnosticsException
	 */
	private static ConnectionFactoryConfiguration getOMRConnectionFactory()
			throws DiagnosticsException {

		// Fixed class identifier handed to BridgeServer together with host and port.
		String classID = "0217e202-b560-11db-ad91-001083ff6836";
		String host = paramMap.get(PARAM_KEY_HOST);
		String portStr = paramMap.get(PARAM_KEY_PORT);

		// The -1 is only a placeholder; parseInt either assigns a real value or throws.
		int port = -1;
		try {
			// For example a configured port of 8561 yields 8561; an absent property makes portStr
			// null, and parseInt throws NumberFormatException for null as well as for text like
			// abc.
			port = Integer.parseInt(portStr);
		} catch (NumberFormatException e) {
			// Wraps the parse failure in a localized DiagnosticsException that keeps the original
			// as its cause.
			throw new DiagnosticsException(RB.getString("Diagnostics.SASServer.MetadataServer.NonNumericPort.Error.txt",locale), e);
		}
		Server server = new BridgeServer(classID, host, port);
		ConnectionFactoryConfiguration cxfConfig = new ManualConnectionFactoryConfiguration(server);

		return cxfConfig;
	}

/**
 * This method is to verify the Event Listener for HCM
 * This method uses metadata configuration to fetch the event name,action and handler
 * Created a new event and made a call over the event broker.The result from the broker is verified accordingly
 */
	@DiagnoticTestMapper(test="EventListner")
	@Test 
	public void verifyEventListener() {
		// Name under which exceptions and messages for this test are recorded.
		final String METHOD_NAME = "verifyEventListener";
		String eventName = paramMap.get(PARAM_KEY_EVENT_NAME);
		String eventAction = paramMap.get(PARAM_KEY_EVENT_ACTION);
		String eventHandler = paramMap.get(PARAM_KEY_EVENT_HANDLER);
		
		// All three event settings are required; if any is missing the test logs a warning below
		// and passes without contacting the broker.
		if (eventName != null && eventAction != null && eventHandler != null) {
		
			String serverName = paramMap.get(PARAM_KEY_SERVERHOST);
			String portStr = paramMap.get(PARAM_KEY_REMOTE_SERVICES_PORT);
			// Parsed outside the try block, so a missing or non-numeric remote services port
			// throws NumberFormatException from the test itself rather than reaching the catch
			// blocks.
			int port = Integer.parseInt(portStr); 
			try
			{
				// Connects to the RMI registry on the container host at the remote services port,
				// then looks up the broker by its bound service name.
				Registry r = LocateRegistry.getRegistry(serverName, port);
			    EventBrokerServiceInterface eventBroker = (EventBrokerServiceInterface) r.lookup("com.ralnoro.services.events.broker.EventBrokerService");
 				String entityKey = null;
				// A new event of the configured name; the body built next names the configured
				// action as an empty element under Actions.
				EventInterface event = new EventFactory().newEvent(eventName);
				// building request body
				String body = "<TableInfoServiceRequest>"+
				"<SessionContext>" +entityKey + "</SessionContext>" +
				"<TableName>hcm.EMPMAST</TableName>" +
				"<Repository>Foundation</Repository>" +
				"<Actions>" +
					"<" + eventAction + "/>" +
				"</Actions>"+
				"</TableInfoServiceRequest>";
	
				// Asks for a result response, serializes the event with argument 0 and sends it
				// synchronously, so the broker's reply string comes back on this call.
				event.setBody(body);
				event.setResponseType("result");
				Object sendString = event.serialize(0);
				String respString = eventBroker.sendSyncEvent((String)sendString);
				// Parses the reply into a DOM document; malformed XML raises SAXException, handled
				// below.
				Document doc = DiagnosticsUtil.getDocumentFromString(respString);
	 			
				// The broker signals an error through this attribute on the root element, so its
				// presence means the event name is not configured.
				Node eventAttrNode = doc.getDocumentElement().getAttributes().getNamedItem("sas-event:errorMessage");
				
				Assert.assertNull(RB.formatString("Diagnostics.Container.EventListener.InvalidConfiguration.Error.txt", locale, eventName), eventAttrNode);
				
				// Passes only when exactly one element named like the action exists and its
				// trimmed text equals the handler ignoring case; for example handler MyHandler
				// matches text " myhandler ", while two matching elements fail.
				NodeList nodeList = doc.getDocumentElement().getElementsByTagName(eventAction);
				Assert.assertTrue(RB.formatString("Diagnostics.Container.EventListener.NotFound.Error.txt", locale, eventHandler, eventName), 
						nodeList != null && nodeList.getLength() == 1 && eventHandler.equalsIgnoreCase(nodeList.item(0).getTextContent().trim()));
	
			} catch (RemoteException e) {
				// Each catch records the exception under this test and fails with the same generic
				// message; only the recorded exception tells the causes apart.
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.getString("Diagnostics.Container.EventListener.GenericError.Error.txt", locale));
			} catch (NotBoundException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.getString("Diagnostics.Container.EventListener.GenericError.Error.txt", locale));
			} catch (SAXException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.getString("Diagnostics.Container.EventListener.GenericError.Error.txt", locale));
			} catch (ParserConfigurationException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.getString("Diagnostics.Container.EventListener.GenericError.Error.txt", locale));
			} catch (IOException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.getString("Diagnostics.Container.EventListener.GenericError.Error.txt", locale));
			}
			
		} else {
			// Missing configuration is reported as a warning message, not a failure.
			List<MessageDTO> list = new ArrayList<MessageDTO>();
			list.add(new MessageDTO(null, RB.getString("Diagnostics.Container.EventListener.InvalidConfiguration.Warning.txt", locale),
					MessageSeverity.WARNING));
			logMessage(MODULE_ID, METHOD_NAME, list);
		}
	}

	/**
	 * This method is to verify if a HCM user is mapped to an employee ID in the database.
	 * All the users who are in the specified hcm groups are extracted and verification is done
	 * against the user to employee mapping.
	 */
	@DiagnoticTestMapper(test="EmployeeMapping")
	@Test 
	public void verifyUserEmployeeMapping() {
		// Name under which exceptions and messages for this test are recorded.
		final String METHOD_NAME = "verifyUserEmployeeMapping";

		// verify if exception happened in @BeforeClass 
		if (setupExceptions.size() > 0) {
			// Reports connection setup failures here too, since this test depends on the metadata
			// connection.
			super.addException(METHOD_NAME, setupExceptions);
		}

		// Called directly so the repository id is resolved on this same instance; its assertions
		// throw and end this test when the connection or repository is missing.
		verifyMetadataServer(); // verify if metadata server settings is good

		// extract HCM groups to be checked from XML
		List<String> hcmGroups = getHCMGroupsToVerify();

		// verify input configuration
		if (!isInputConfigurationValid(hcmGroups, METHOD_NAME,
				RB.getString("Diagnostics.SASServer.RolesAndGroups.NoGroups.Error.txt",locale)))
			return;
		//verify if each user has an associated employee
		try {

			// Users are split into those with and without a database mapping so both lists can be
			// reported on failure.
			List<String> usersWithNoEmployeeMapping = new ArrayList<String>();
			List<String> usersWithEmployeeMapping = new ArrayList<String>();

			// extracts users in hcm groups from repository
			List<UserDTO> userList = getUsersInHCMGroups(hcmGroups);

			// extracts employee id mapping from database table
			DatabaseDiagnostic diagnosis = new DatabaseDiagnostic();
			// Map keyed by user name; only the presence of a key matters here, the employee value
			// is not read.
			Map<String, String> userEmpMapping = diagnosis.getUserEmployeeMapping();

			for (UserDTO userDTO : userList) {
				String userName = userDTO.getName();

				// Tries the name as is, then all lower case, then all upper case; for JSmith it
				// checks JSmith, jsmith and JSMITH, so a key written Jsmith would not match.
				if (userEmpMapping.get(userName) == null
						&& userEmpMapping.get(userName.toLowerCase()) == null
						&& userEmpMapping.get(userName.toUpperCase()) == null) {
					usersWithNoEmployeeMapping.add(userName);
				} else {
					usersWithEmployeeMapping.add(userName);
				}
			}

			// The test fails only when at least one user is unmapped; if all are mapped it passes
			// without logging anything.
			if (usersWithNoEmployeeMapping.size() > 0) {
				String failureMsg = RB.getString("Diagnostics.SASServer.UserEmployeeMapping.UnavailableMapping.Error.txt",locale);
				String successMsg = RB.getString("Diagnostics.SASServer.UserEmployeeMapping.AvailableMapping.Error.txt",locale);
				List<MessageDTO> messageList = new ArrayList<MessageDTO>();
				// The failure message carries the list of unmapped users; the success message with
				// mapped users is added only when that list is not empty.
				messageList.add(new MessageDTO(null, failureMsg, usersWithNoEmployeeMapping,MessageSeverity.FAILURE));
				if (usersWithEmployeeMapping.size() > 0) {
					messageList.add(new MessageDTO(null, successMsg, usersWithEmployeeMapping,MessageSeverity.SUCCESS));
				}
				logMessage(MODULE_ID, METHOD_NAME, messageList);
				// Assert.fail throws AssertionError, an Error rather than an Exception, so the
				// catch below does not intercept this failure.
				Assert.fail(DiagnosticsUtil.getConcatenatedMsg(messageList));
			}

		} catch (Exception e) {
			// Covers metadata query, XML parsing and database errors alike, recording the cause
			// and failing with one generic message.
			super.addException(METHOD_NAME, e);
			Assert.fail(RB.getString("Diagnostics.SASServer.UserEmployeeMapping.GenericError.Error.txt",locale));
		}
	}

	/**
	 * Returns false and logs the given text as a warning when the list is null or empty; callers
	 * then return early, so the test passes with only that warning.
	 */
	private boolean isInputConfigurationValid(List<String> elementList,	String methodName, String msg) {
		boolean isInputConfigurationValid = true;
		if (elementList == null || elementList.size() <= 0) {
			List<MessageDTO> messageList = new ArrayList<MessageDTO>();
			messageList.add(new MessageDTO(null, msg, MessageSeverity.WARNING));
			logMessage(MODULE_ID, methodName, messageList);
			isInputConfigurationValid = false;
		}
		return isInputConfigurationValid;
	}
	/**
	 * Fetches user entered group names to be verified from configuration xml
	 * @return List<String>
	 */
	private List<String> getHCMGroupsToVerify() { // read data from config xml
		// Reads the comma-separated group list; an absent property gives an empty list, which the
		// caller treats as invalid input.
		String groupNamesStr = paramMap.get(PARAM_KEY_GROUP_NAMES);
		if (groupNamesStr == null)
			return new ArrayList<String>();
		// Entries are not trimmed, so "HR, Payroll" yields "HR" and " Payroll" with a leading
		// space; an empty string yields one empty entry and passes the emptiness check.
		String[] groupsToVerify = groupNamesStr.split(",");
		return Arrays.asList(groupsToVerify);
	}
	/**
	 * returns list of users in HCM groups
	 * @param hcmGroups
	 * @return List<UserDTO>
	 * @throws IOException
	 * @throws GenericError
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	private List<UserDTO> getUsersInHCMGroups(List<String> hcmGroups) throws IOException, GenericError, SAXException, ParserConfigurationException {

		// Search criteria and template are sent together as one options string, the XMLSELECT
		// element first.
		String searchCriteria = getXMLSelectForUsersInHCMGroups(hcmGroups);

		// Template asks for each person's Id and Name plus its identity group associations, and
		// for each identity group its Name and PublicType, which the extraction methods read.
		String template = "<Templates><"
				+ MetadataConstants.MetadataType.PERSON.toString() 
				+ " Id='' Name=''>"
				+ "<" + MetadataConstants.Association.IDENTITY_GROUPS + " />"
				+ "</" + MetadataConstants.MetadataType.PERSON + ">" 
				+ "<" + MetadataConstants.MetadataType.IDENTITY_GROUP
				+ " Name='' PublicType='' />" 
				+ "</Templates>";

		// Narrows the connection's CORBA object to the metadata interface before calling it.
		org.omg.CORBA.Object obj_omr = omrConnection.getObject();
		IOMI iOMI = IOMIHelper.narrow(obj_omr);
		StringHolder returnInfoFromOMI = new StringHolder();

		// Queries persons in the repository resolved by verifyMetadataServer, with an empty
		// namespace and flags 388; the result XML is returned through the StringHolder.
		iOMI.GetMetadataObjects(repositoryId,
				MetadataConstants.MetadataType.PERSON.toString(), returnInfoFromOMI,
				"", 388,
				searchCriteria + template);
		String returnedXml = returnInfoFromOMI.value;
		// Converts the returned XML into user DTOs carrying names and role lists.
		List<UserDTO> hcmUsers = extractUsersInHCMGroupsFromXML(returnedXml);

		return hcmUsers;
	}

	/**
	 * Prepares XMLSelect search criteria to get all persons in HCM Roles and
	 * Groups.
	 * 
	 * @param hcmGroups
	 * @return
	 */
	private String getXMLSelectForUsersInHCMGroups(List<String> hcmGroups) {

		// Marker inside the search string that is replaced by the built group predicate.
		final String SEARCH_CRITERIA_PLACE_HOLDER = "search_criteria";

		// Selects persons that have an identity group association to an identity group matching
		// the predicate inserted in place of the marker.
		String searchCriteria = "<XMLSELECT search=\""
				+ MetadataConstants.MetadataType.PERSON.toString() 
				+ "[" + MetadataConstants.Association.IDENTITY_GROUPS + "/" 
				+ MetadataConstants.MetadataType.IDENTITY_GROUP
				+ "[" + SEARCH_CRITERIA_PLACE_HOLDER + "]] \" />";

		StringBuilder searchCriteriaBuilder = new StringBuilder();

		// Ensures or is only placed between clauses, never before the first one.
		boolean isFirstElement = true;
		if (hcmGroups != null) {
			// Each group adds a clause requiring both the name and the user group public type, so
			// for groups A and B the predicate is ( @Name='A' and @PublicType = '...') or (
			// @Name='B' and ...) with the USERGROUP constant as type.
			for (String groupName : hcmGroups) { // This is required to match the name and the security metadata object type
				if (!isFirstElement)
					searchCriteriaBuilder.append(" or ");
						// Group names are inserted verbatim between single quotes; a name
						// containing a single quote changes the resulting expression.
						searchCriteriaBuilder.append(" ( @Name='").append(groupName).append("' and @PublicType = '")
						.append(MetadataConstants.MetadataType.USERGROUP).append("')");
				isFirstElement = false;
			}
		}
		// With a null or empty list the marker is replaced by an empty string, leaving an empty
		// bracket predicate in the search.
		return searchCriteria.replace(SEARCH_CRITERIA_PLACE_HOLDER,	searchCriteriaBuilder.toString());
	}
/**
 * Extracts list of Users in Roles and Groups from XML
 * @param xml
 * @return List<UserDTO>
 * @throws ParserConfigurationException
 * @throws IOException
 * @throws SAXException
 */
	private List<UserDTO> extractUsersInHCMGroupsFromXML(String xml)
			throws ParserConfigurationException, IOException, SAXException {
		// Collects every person element anywhere under the root, each becoming one UserDTO.
		Document doc = DiagnosticsUtil.getDocumentFromString(xml);
		NodeList nodeList = doc.getDocumentElement()
				.getElementsByTagName(MetadataConstants.MetadataType.PERSON.toString());
		List<UserDTO> userDtoList = new ArrayList<UserDTO>();
		if (nodeList != null) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				NamedNodeMap nodeMap = node.getAttributes();
				// Expects a Name attribute on every person element; getNamedItem returns null
				// otherwise and this call throws NullPointerException.
				String userName = nodeMap.getNamedItem("Name").getNodeValue();
				UserDTO userDTO = new UserDTO();
				userDTO.setName(userName);
				userDtoList.add(userDTO); // add to the user list

				// Direct children are scanned for the identity groups association, matched
				// case-insensitively by node name.
				NodeList childNodes = node.getChildNodes();
				if (childNodes != null) {
					int noOfChildNodes = childNodes.getLength();
					for (int j = 0; j < noOfChildNodes; j++) {
						Node childNode = childNodes.item(j);
						String nodeName = childNode.getNodeName();
						if (MetadataConstants.Association.IDENTITY_GROUPS.toString().equalsIgnoreCase(nodeName)) {
							List<String> roles = extractRolesFromNode(childNode);
							// If a person has more than one such association child, each call
							// replaces the roles, so the last one wins.
							userDTO.setRoles(roles);
						}
					}
				}
			}
		}
		return userDtoList;
	}
/**
 * Extract Roles from the node
 * @param allRolesNode
 * @return
 */
	private List<String> extractRolesFromNode(Node allRolesNode) {
		// Empty when the association holds no identity groups of role type.
		List<String> roles = new ArrayList<String>();

		NodeList childNodes = allRolesNode.getChildNodes();
		if (childNodes != null) {
			int size = childNodes.getLength();
			for (int i = 0; i < size; i++) {
				Node node = childNodes.item(i);
				String nodeName = node.getNodeName();
				// Only identity group children are considered; text nodes and other elements are
				// skipped.
				if (MetadataConstants.MetadataType.IDENTITY_GROUP.toString().equalsIgnoreCase(nodeName)) {
					NamedNodeMap identityGroupsAttributesMap = node.getAttributes();
					String identityType = identityGroupsAttributesMap
							.getNamedItem("PublicType").getNodeValue();
					// Keeps a group only when its PublicType equals the role type ignoring case,
					// so user groups are excluded from the role list.
					if (MetadataConstants.MetadataType.ROLE.toString().equalsIgnoreCase(identityType))
						roles.add(identityGroupsAttributesMap.getNamedItem("Name").getNodeValue());
				}
			}
		}
		return roles;
	}
/**
 * Verifies if metadata server settings are good
 */
	@Test 
	public void verifyMetadataServer() {
		// Name under which exceptions and messages for this test are recorded.
		final String METHOD_NAME = "verifyMetadataServer";

		// verify if exception happened in @BeforeClass 
		if (setupExceptions.size() > 0) {
			// Reports exceptions captured during class setup before checking the connection
			// itself.
			super.addException(METHOD_NAME, setupExceptions);
		}

		// A null connection means setup failed; the assertion ends the test here before any call
		// on it.
		Assert.assertNotNull(RB.getString("Diagnostics.SASServer.MetadataServer.GenericMessage.Error.txt",locale), omrConnection);

		// Skips the lookup when this instance already resolved the id, for example on a second
		// call.
		if (this.repositoryId == null) { // only when the repository id is not yet resolved
			try {
				org.omg.CORBA.Object obj_omr = omrConnection.getObject();
				IOMI iOMI = IOMIHelper.narrow(obj_omr);
				StringHolder returnInfoFromOMI = new StringHolder();
				// Fetches the list of repositories as XML into the holder, with 0 flags and no
				// options.
				iOMI.GetRepositories(returnInfoFromOMI, 0, "");
				// Sets repositoryId only when a repository with the configured name is found;
				// otherwise it stays null and the assertion below fails.
				populateRepositoryId(returnInfoFromOMI.value);
			} catch (GenericError e) {
				// Each failure records the exception and fails with a message naming the
				// configured repository; Assert.fail throws, so the final assertion is not reached
				// in these cases.
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.formatString("Diagnostics.SASServer.MetadataServer.RepositoryFindError.Error.txt", locale,
								paramMap.get(PARAM_KEY_REPOSITORY)));
			} catch (ParserConfigurationException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.formatString("Diagnostics.SASServer.MetadataServer.RepositoryFindError.Error.txt", locale,
								paramMap.get(PARAM_KEY_REPOSITORY)));
			} catch (IOException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.formatString("Diagnostics.SASServer.MetadataServer.RepositoryFindError.Error.txt", locale,
								paramMap.get(PARAM_KEY_REPOSITORY)));
			} catch (SAXException e) {
				super.addException(METHOD_NAME, e);
				Assert.fail(RB.formatString("Diagnostics.SASServer.MetadataServer.RepositoryFindError.Error.txt", locale,
								paramMap.get(PARAM_KEY_REPOSITORY)));
			}
			// Fails with a not-found message when the lookup ran without error but no repository
			// name matched.
			Assert.assertNotNull(RB.formatString("Diagnostics.SASServer.MetadataServer.RepositoryNotFound.Error.txt", locale,
					paramMap.get(PARAM_KEY_REPOSITORY)), this.repositoryId);
		}
	}
	

	private void populateRepositoryId(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		// Expects Repository elements each with Name and Id attributes; a missing Name makes the
		// comparison throw NullPointerException.
		Document doc = DiagnosticsUtil.getDocumentFromString(xml);
		NodeList nodeList = doc.getDocumentElement().getElementsByTagName("Repository");
		if (nodeList != null) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				NamedNodeMap nodeMap = node.getAttributes();
				// Compares ignoring case against the configured repository name; if that name is
				// null, equalsIgnoreCase returns false and no repository matches.
				if (nodeMap.getNamedItem("Name").getNodeValue().equalsIgnoreCase(paramMap.get(PARAM_KEY_REPOSITORY))) {
					// Takes the first match and stops, so later repositories with the same name
					// are ignored.
					this.repositoryId = nodeMap.getNamedItem("Id").getNodeValue();
					return;
				}
			}
		}
	}
/**
 * Resets the static method attributes
 */
	@AfterClass
	public static void destroy() {
	
		// Runs once after all tests; resets the flag so the shared state is marked uninitialized
		// again.
		arePropertiesInitialized = false;
		// Skips closing when setup never produced a connection.
		if(omrConnection != null)
			omrConnection.close();
	}

}

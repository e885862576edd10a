/*
 * JUnit checks of a metadata server installation: login, the Foundation repository, licensing and
 * procedures on a workspace server, configured folders, BI service associations, library
 * registration, groups, write access and the count of web software components. Each test method
 * opens a connection into the shared metadata field with connectToMetadata, runs its queries
 * through MetadataQuery or the RemoteQuery handed out by Metadata, then clears the field with
 * disconnectFromMetadata. Problems are reported through fail with texts from Resources; fail
 * throws at once, so a test stops at its first failed check and the closing assertTrue only
 * settles the passing path.
 */
package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.ConnectionInfo;
import com.ralnoro.solutions.profitability.diagnostic.services.LoginAccounts;
import com.ralnoro.solutions.profitability.diagnostic.services.Metadata;
import com.ralnoro.solutions.profitability.diagnostic.services.MetadataQuery;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.RemoteQuery;
import com.ralnoro.solutions.profitability.diagnostic.services.ServerConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class performs those tests that examine the metadata server
 */


public class MetadataTests extends TestCase {
	/**
	 * Shared connection for the instance methods; null means not connected, and every test checks
	 * it after connectToMetadata before querying.
	 */
	private Metadata metadata;
	/**
	 * JUnit 3 runs the public no-argument method whose name is passed here, so each test gets its
	 * own instance and its own metadata field.
	 */
	public MetadataTests(String test) {
		super(test);
	}
	protected void setUp() throws Exception {
		super.setUp();
	}
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	/**
	 * Static check that does not touch the metadata field: it connects with the given connection
	 * info and disconnects at once. It returns true only when connect succeeded, and logs an error
	 * otherwise.
	 */
	public static boolean testValidMetatdataLogin(ConnectionInfo connectionInfo) {
		boolean found = false;
		Metadata metadata = new Metadata();
        log.debug("Log onto Metadata server");
		if (metadata.connect(connectionInfo)) {
			found = true;
			metadata.disconnect();
		}
		else
			log.error("Can not log onto Metadata server");
		return found;
	}
	/*
	 * Verify that the Foundation directory exists and attempt to identify the host
	 */
	public void testRepository() {
		boolean found = false;
		connectToMetadata(1); // try to login to single user
		MetadataQuery query = new MetadataQuery();
		if (metadata != null) {
			// The repository lookup result alone decides the outcome; when it is false, the fail
			// after disconnecting throws, so the assertTrue below is reached only on success.
			found = query.getFoundationRepository(metadata);
		}
		else {
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		}
		disconnectFromMetadata();
		if (!found)
			fail(Resources.getString("MetadataTests.FoundationNotFound.txt"));
		assertTrue(found);
	}
    /**
     * Make sure PM is licensed and the TRANASSIGN proc is available in SAS Server
     */
	public void testTranassign() {
		boolean found = false;
		// The same id is used for the login and for getWorkspaceServer, so the workspace server is
		// started for the account that logged in.
		int id = 1;
		connectToMetadata(id);
		RemoteQuery query;
		IWorkspace workspaceServer ;
		if (metadata != null) {
			query = metadata.getRemoteQuery();
			if (query != null) {
				workspaceServer = query.getWorkspaceServer(metadata, id);
				if (workspaceServer != null) {
					// The licence check returns a string, and only the exact value "1" counts as
					// licensed; any other value, including an empty string, takes the not-licensed
					// branch.
					String licensed = query.isProfitabilityManagementLicensed(workspaceServer);
					if (licensed.equals("1")) {
						String version = query.isProcTranassignAvailable(workspaceServer);
						// A non-empty version string from the workspace server is taken as proof
						// that the procedure exists; an empty one fails the test.
						if (version.length() > 0) {
							found = true;
						}
						else {
							fail(Resources.getString("MetadataTests.TranassignNotAvailable.txt"));
						}
					}
					else {
						fail(Resources.getString("MetadataTests.PM.notlicensed.txt"));
					}
				}
				else {
					fail(Resources.getString("MetadataTests.WorkspaceServerCannotBeStarted.txt"));
				}
				// This test releases the remote query with query.disconnect, while testOlap closes
				// the workspace server and then calls metadata.disconnectRemoteQuery.
				query.disconnect();
			}
			else {
				fail(Resources.getString("MetadataTests.CannotConnectToWorkspace.txt"));
			}
		}
		else {
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		}
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * Make sure OLAP proc is available in SAS Server
	 */
	public void testOlap() {
		boolean found = false;
		int id = 1;
		connectToMetadata(id);
		RemoteQuery query;
		IWorkspace workspaceServer ;
		if (metadata != null) {
			query = metadata.getRemoteQuery();
			if (query != null) {
				workspaceServer = query.getWorkspaceServer(metadata, id);
				if (workspaceServer != null) {
					if (query.isProcOlapAvailable(workspaceServer)) {
						found = true;
					}
					else {
						fail(Resources.getString("MetadataTests.OLAPNotAvailable.txt"));
					}
					// The workspace server is closed only when it was started; the remote query is
					// released afterwards in either case.
					query.disconnectWorkspaceServer();
				}
				else {
					fail(Resources.getString("MetadataTests.WorkspaceServerCannotBeStarted.txt"));
				}
				metadata.disconnectRemoteQuery();
			}
			else {
				fail(Resources.getString("MetadataTests.CannotConnectToWorkspace.txt"));
			}
		}
		else {
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		}
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * Not run by JUnit because it returns a value. Each failed step is silent: without a
	 * connection, remote query or workspace server it returns the empty string, never null.
	 */
	public String getHostName() {
		String hostName = "";
		int id = 1;
		connectToMetadata(id);
		RemoteQuery query;
		IWorkspace workspaceServer;
		if (metadata != null) {
			query = metadata.getRemoteQuery();
			if (query != null) {
				workspaceServer = query.getWorkspaceServer(metadata, id);
				if (workspaceServer != null) {
					hostName = query.getHostName(workspaceServer);
				}
				metadata.disconnectRemoteQuery();
			}
		}
		disconnectFromMetadata();
		return hostName;
	}
	/**
	 * Compares the code template folder named in the server configuration against a file list read
	 * from the diagnostic jar, for the SAS version that InfoTests reports. A missing
	 * configuration, folder name or directory each fail with their own message before any
	 * comparison.
	 */
	public void testSASCodeTemplates() {
		boolean found = false;
		String name = null;
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
		connectToMetadata(1);
		if (metadata != null) {
			if (serverConfig != null && serverConfig.configurationExists()) {
				/*
				 * Get the folder name from configuration file
				 */
				name = serverConfig.getSASCodeFolder();
				if (name != null) {
					/*
					 * See if the folder exists
					 */
					if (ApplicationFiles.directoryExists(name)) {
						String vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath();
						/*
						 * Get the SAS version number
						 */
						String version = InfoTests.getVersion(3, 3);
						/*
						 * get the file containing the list of files
						 */
						String fileName = "PM_CodeTemplateFiles.txt";
						// compareFiles returns one message per mismatch; an empty list is the only
						// passing result, and otherwise all messages are joined by the list's
						// toString into the failure text.
						ArrayList<String> errors = ApplicationFiles.compareFiles(name, vjrDiagnosticPath, fileName, version);
						if (errors.isEmpty())
							found = true;
						else
							fail(errors.toString());
					}
					else
						fail(MessageFormat.format(Resources.getString("MetadataTests.CodeTemplateDirectoryNotFound.fmt"), new String(name)));
				}
				else
					fail(Resources.getString("MetadataTests.NoLocationForCodeTemplates.txt"));
			}
			else
				fail(Resources.getString("MetadataTests.NoPMServerConfig.txt"));
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * See if physical model directory exists
	 */
	public void testPMModelFolder() {
		// Passes only when the server configuration exists, names a model folder, and that
		// directory exists; each missing piece fails with its own message.
		boolean found = false;
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
		connectToMetadata(1);
		if (metadata != null) {
			if (serverConfig != null && serverConfig.configurationExists()) {
				/*
				 * Get the folder name from configuration file
				 */
				String name = serverConfig.getModelFolder();
				if (name != null) {
					/*
					 * See if the folder exists
					 */
					if (ApplicationFiles.directoryExists(name)) {
						found = true;
					}
					else
						fail(MessageFormat.format(Resources.getString("MetadataTests.ModelDirectoryNotExist.fmt"), new String(name)));
				}
				else
					fail(Resources.getString("MetadataTests.NoLocationForModels.txt"));
			}
			else
				fail(Resources.getString("MetadataTests.NoPMServerConfig.txt"));
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * See if infomap folder has been assigned to BIP Service
	 */
	public void testInfomapLocation() {
		boolean found = false;
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
		connectToMetadata(1); // login to single user
		MetadataQuery query = new MetadataQuery();
		if (metadata != null) {
			if (serverConfig != null && serverConfig.configurationExists()) {
				/*
				 * Get the folder name from configuration file
				 */
				String infomapLocation = serverConfig.getInfoMapFolder();
				if (infomapLocation != null) {
					// MetadataQuery takes the arguments as metadata, type, then name; the private
					// helper getComponentByName below takes name, metadata, type.
					SoftwareComponent BIComponent = query.getComponentByName(metadata, "SoftwareComponent", "BIP Service");
					if (BIComponent != null) {
						// The configured infomap folder is handed to getBIPMAssociations, and any
						// non-empty result passes; null and empty lists both fail.
						ArrayList<String> associations = query.getBIPMAssociations(BIComponent, metadata, infomapLocation);
						// does location appear in associations list
						if (associations != null && associations.size() > 0)
							found = true;
						else
							fail(Resources.getString("MetadataTests.NoBIAssociations.txt"));
					}
					else
						fail(Resources.getString("MetadataTests.NoBIComponent.txt"));
				}
				else
					fail(Resources.getString("MetadataTests.NoLocationForMaps.txt"));
			}
			else
				fail(Resources.getString("MetadataTests.NoPMServerConfig.txt"));
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * See if PM physical model has been registered as a SAS library
	 */
	public void testPMModelDatabaseRegistered() {
		// getPMModelDatabase issues its own fail calls, so a null library reaching assertNotNull
		// shows the lookup returned nothing.
		SASLibrary pmdatabaseLibrary = null;
		int id = 1;
		connectToMetadata(id);
		if (metadata == null)
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		else {
			pmdatabaseLibrary = getPMModelDatabase(metadata);
		}
		disconnectFromMetadata();
		assertNotNull(pmdatabaseLibrary);
	}
	/**
	 * Looks up the configured library name first and fails when none is assigned, then fetches the
	 * registered library from metadata. It calls disconnectFromMetadata itself, so the field is
	 * null on return and the caller's later disconnect does nothing.
	 */
	private SASLibrary getPMModelDatabase(Metadata metadata) {
		String databaseName = null;
		SASLibrary pmdatabaseLibrary = null;
		MetadataQuery query = new MetadataQuery();
		databaseName = query.getPMModelLibraryName();
		if (databaseName == null)
			fail(Resources.getString("MetadataTests.NoPMModelAssigned.txt"));
		else {
			pmdatabaseLibrary = query.getPMModelLibrary(metadata);
		}
		if (pmdatabaseLibrary == null)
			fail(Resources.getString("MetadataTests.NoPMModelRegistered.txt"));
		disconnectFromMetadata();
		return pmdatabaseLibrary;
	}
	/**
	 * Returns the first group whose name matches groupName ignoring case, or null when none
	 * matches. Groups with a null name are skipped. It connects with id 2 but does not disconnect,
	 * so the caller owns the open connection and must call disconnectFromMetadata.
	 */
	public IdentityGroup getGroup(String groupName) {
		MetadataQuery query = new MetadataQuery();
		connectToMetadata(2); // enter groups in metadata
		IdentityGroup group = null;
		if (metadata != null) {
			/*
			 * Get the groups from metadata
			 */
			List<IdentityGroup> Groups = query.getMetadataGroups( metadata);
			Iterator<IdentityGroup> iteration = Groups.iterator();
			// Linear scan; with duplicate names the earliest in the list returned by
			// getMetadataGroups wins.
			while (iteration.hasNext()) {
				group = iteration.next();
				try {
					if (group.getName() != null) 
						if (group.getName().equalsIgnoreCase(groupName)) {
							return group;
        				}
				}
				catch (RemoteException e) {
					e.printStackTrace();
					fail(Resources.getString("MetadataTests.CannotGetGroupName.txt"));
					return group;
				}
			}
			/*
			 * Not found so return null
			 */
			group = null;
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt") );
		return group;
	}
	/*
	 *  See if PM user group has been defined in metadata
	 */
	public void testPMGroup() {
		boolean found = false;
		String groupName = null;
		ArrayList<String> errors = new ArrayList<String>();
		// The group name comes from LoginAccounts, not from metadata, and is also used in the
		// failure message.
		groupName = LoginAccounts.getPMGroupName();
		connectToMetadata(2); // enter groups in metadata
		if (metadata == null) {
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
			return;
		}
		MetadataQuery query = new MetadataQuery();
		// Any problems found during the lookup are added to the errors list; the test decides only
		// on whether a group came back.
		IdentityGroup pmGroup = query.getPMGroup(groupName, metadata, errors);
		if (pmGroup == null)
			fail(MessageFormat.format(Resources.getString("MetadataTests.GroupNameNotExists.fmt"),new String(groupName)));
		else
			found = true;
		disconnectFromMetadata();
		assertTrue(found);
	}
	/**
	 * See if PM user can write to folders
	 */
	public void testPMUsers() {
		// Checks three write operations as the account for connection 1 and counts each success. A
		// run needs either peer authentication or a non-empty user name before it connects at all.
		boolean found = false;
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
		String userName = LoginAccounts.getConnectionInfo(1).getUsername();
		boolean usePeerAuth = LoginAccounts.getConnectionInfo(1).getUsePeerAuth();
		int writeSuccess = 0;
		if ( usePeerAuth || (userName != null && userName.length() > 0)) {
			connectToMetadata(1); // login as single user
			if (metadata != null) {
				MetadataQuery query = new MetadataQuery();
				RemoteQuery remoteQuery = metadata.getRemoteQuery();
				/*
				 * Get the library that has been registered for the PM physical model
				 */
				SASLibrary pmModelLibrary = query.getPMModelLibrary(metadata);
				// The configured library name is used only in the failure message; the library
				// written to is the one fetched from metadata.
				String pmModelLibraryName = serverConfig.getLibraryName();
				if (pmModelLibrary != null) {
					if (remoteQuery.writeTestFileToSASLibrary(metadata, pmModelLibrary, 1)) {
						writeSuccess++;
					}
					else
						fail(MessageFormat.format(Resources.getString("MetadataTests.NoAccessForUserOnLibrary.fmt"),new String (userName),new String(pmModelLibraryName)));
				}
				else
					fail(Resources.getString("MetadataTests.NoPMModelAssigned.txt"));
				// get Cube folder from configuration
				String fileName = serverConfig.getCubeFolder();
				// The cube folder path from the server configuration is passed as given to
				// writeTestFile.
				if ( remoteQuery.writeTestFile(metadata,fileName,1)) {
					writeSuccess++;
				}
				else
					fail(MessageFormat.format(Resources.getString("MetadataTests.NoAccessForUser.fmt"),new String (userName), new String(fileName)));
				// Creating an information map is the third write check; it takes no path here.
				if ( remoteQuery.createInfoMap(metadata,1)) {
					writeSuccess++;
				}
				else
					fail(MessageFormat.format(Resources.getString("MetadataTests.UserCannotCreateInfomap.fmt"),new String (userName)) );
				// Only the remote query is released here; the metadata connection is closed after
				// this block.
				remoteQuery.disconnect();
			}
			else
				fail(MessageFormat.format(Resources.getString("MetadataTests.UserCannotLoginToMetadata.fmt"),new String(userName)) );
			disconnectFromMetadata();
		}
		else {
			fail(Resources.getString("MetadataTests.InvalidUserName.txt"));
		}
		// Each of the three checks adds one, so only a run where the library, cube folder and
		// infomap writes all succeed reaches found = true.
		if (writeSuccess >= 3)  // three tests: 1. write to libary, 2. cube folder, 3. infomap folder
			found = true;
		assertTrue(found);
	}
	/*
	 * Is PM Web Software Component in metadata and only 1 entry ?
	 */
	public void testPMWebComponents()
	{
		// Counts software components whose name equals the PM web component name ignoring case.
		// Exactly one passes; zero fails as not found and two or more fail with a message made
		// from two resource strings.
		boolean found = false;
		connectToMetadata(1); // try to login to single user
		if (metadata != null) { 
			int count = 0;
			List<SoftwareComponent> SoftwareComponents = metadata.getSoftwareComponents();
			/*
			 * See if the components exist and count those named as the PM Web component
			 */
			if (SoftwareComponents != null) {
				// The raw Iterator needs the cast below; a name lookup that throws RemoteException
				// fails the test at once.
				Iterator iteration = SoftwareComponents.iterator();
				while (iteration.hasNext()) {
					SoftwareComponent component = (SoftwareComponent) iteration.next();
					String name;
					try {
						name = component.getName();
						if (name.equalsIgnoreCase(PMConstants.getPMWebComponentName()))
							count++;
					} catch (RemoteException e) {
						e.printStackTrace();
						fail(Resources.getString("MetadataTests.CannotGetComponentName.txt"));
						disconnectFromMetadata();
						return;
					}
				}
				/*
				 * Look to see if we have found one and only one such component
				 */
				if (count <= 0)
					fail(Resources.getString("MetadataTests.NoPMSoftwareComponentFound.txt"));
				else if (count > 1)
					fail(Resources.getString("MetadataTests.MoreThanOneSoftwareComponent.txt") +
							Resources.getString("MetadataTests.MoreThanOneSoftwareComponentAdd.txt") );
				else
					found = true;
			}
			else
				fail(Resources.getString("MetadataTests.NoSoftwareComponentsFound.txt"));
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		disconnectFromMetadata();
		assertTrue(found);
	}
	public void testBI() {
		boolean found = false;
		connectToMetadata(1); // try to login to single user
		if (metadata != null) {
			// The private helper already fails with the component name when the lookup returns
			// null.
			SoftwareComponent BIComponent = getComponentByName("BIP Service",metadata, "SoftwareComponent");
			if (BIComponent != null) {
				MetadataQuery query = new MetadataQuery();
				// Unlike testInfomapLocation, the location checked here is a fixed metadata path,
				// not a value from the server configuration.
				ArrayList<String> associations = query.getBIPMAssociations(BIComponent, metadata, "/System/Applications/SAS Profitability Management");
				// does location appear in associations list
				if (associations != null && associations.size() > 0)
					found = true;
				else
					fail(MessageFormat.format(Resources.getString("MetadataTests.NoPMDirectoriesInBI.fmt"),new String("BIP Service")));
			}
			else
				fail(Resources.getString("MetadataTests.NoBIComponentFound.txt"));
		}
		else
			fail(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
		disconnectFromMetadata();
		assertTrue(found);
	}
	public void testSQLServerConfig() {
		connectToMetadata(1); // try to login to single user
		if (metadata != null) { 
		}
	}
	/**
	 * Wraps MetadataQuery.getComponentByName, reordering the arguments, and fails with a message
	 * naming the component when nothing is found.
	 */
	private SoftwareComponent getComponentByName(String componentName, Metadata metadata, String type) {
		SoftwareComponent component = null;
		MetadataQuery query = new MetadataQuery();
		component = query.getComponentByName(metadata,type, componentName);
		if (component == null) {
			fail(MessageFormat.format(Resources.getString("MetadataTests.CannotFindComponent.fmt"),new String(componentName)));
		}
		return component;
	}
	/**
	 * Opens a connection only when none is held; if one is already open, the id is ignored and the
	 * existing connection is reused. A failed connect leaves the field null, which each caller
	 * checks.
	 */
	private void connectToMetadata(int id) {
		if (metadata == null) {
			metadata = new Metadata();
			if (!metadata.connect(id))
				metadata = null;
		}
	}
	private void disconnectFromMetadata()
	{
		// Calling it twice is harmless, and resetting to null lets the next connectToMetadata open
		// a new connection.
		if (metadata != null) {
			metadata.disconnect();
			metadata = null;
		}
	}
	/**
	 * Used only by the static login check above.
	 */
	private static final Log log = LogFactory.getLog(MetadataTests.class);
}

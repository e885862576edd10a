/*
 * Checks the client workstation's prerequisites as JUnit 3 tests: the install location and
 * executable from the registry, the client version, the documentation picklist, the application
 * and VJR jar files, the browser version, two authentication DLLs and the log4j setup named in the
 * client ini file. Each test clears a local flag, calls fail with a message from Resources at the
 * first missing piece, and asserts the flag at the end. The client location is read through
 * setClientLocation and kept in the clientLocation field, so later calls on the same instance
 * reuse it. Version checks turn registry strings into numbers with PMConstants.getVersionAsNumber
 * and compare them with fixed minimums.
 */
package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.SASRegistry;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import junit.framework.TestCase;

/**
 * Client pre-requisite tests
 * 
 */
public class ClientTests extends TestCase {

	/**
	 * The name is the test method that JUnit 3 runs on this instance.
	 */
	public ClientTests(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Passes only when the location is non-empty, ProfitabilityManagement.exe exists there, and
	 * the client version as a number is at least 2.1; a version of 2.0 fails with a message naming
	 * the product and that version.
	 */
	public void testRegistry() {
		boolean found = false;

		// check registry to see if PM Client is installed
		// get client location
		setClientLocation();
		// Null and empty both count as the client not being installed.
		if ((clientLocation != null) && (clientLocation.length() > 0)) {
			String slash = System.getProperty("file.separator");
			File file = new File(clientLocation + slash
					+ "ProfitabilityManagement.exe");
			// check if ProfitabilityManagement.exe is found
			if (file.exists()) {				
				String version = Diagnostic.registry.getPMVersion("client");
				if (PMConstants.getVersionAsNumber(version) >= 2.1)
					found = true;
				else
					fail(MessageFormat.format(Resources.getString("InfoTests.Version.fmt"), new String(
							"Profitability Management Client"), new String(
							version)));
			} else
				fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));
		} else
			fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));

		// Because fail throws, this line is reached only after every check has passed.
		assertTrue(found);
	}

	/**
	 * The documentation location from the registry must hold an entry named picklist; File.exists
	 * is also true when that entry is a directory.
	 */
	public void testClientDoc() {
		boolean found = false;

		// check registry for client documentation
		String docLocation = Diagnostic.registry.getClientDocLocation();
		if ((docLocation != null) && (docLocation.length() > 0)) {
			// client documentation installed
			// now check for picklist file
			String slash = System.getProperty("file.separator");
			File file = new File(docLocation + slash + "picklist");
			// check if file is found
			if (file.exists()) 
                found = true;
			else
				fail(Resources.getString("ClientTests.ClientDocNotInstalled.txt"));
		} else
			fail(Resources.getString("ClientTests.ClientDocNotInstalled.txt"));

		assertTrue(found);
	}

	/**
	 * Runs in two stages: it compares the client directory with the files listed in
	 * PM_clientFiles.txt under the diagnostic list jar path, then checks two client jars against
	 * the VJR path.
	 */
	public void testApplicationFiles() {
        boolean found = false;
        // get the PMClient location
        setClientLocation();
        if ((clientLocation != null) && (clientLocation.length() > 0)) {
            // check if client location exist
            if (ApplicationFiles.directoryExists(clientLocation)) {
                // get Jar list
                String vjrDiagnosticPath = DiagnosticTests
                        .getDiagnosticListJarPath();
                String version = InfoTests.getVersion(1, 3);
                String fileName = "PM_clientFiles.txt";
                ArrayList<String> errors = ApplicationFiles.compareFiles(
                        clientLocation, vjrDiagnosticPath, fileName,
                        version);
                if (errors.isEmpty())
                    found = true;
                else {
                    // Joins the errors one per line, so the errors "a" and "b" give "a\nb\n".
                    String failMessage = "";
                    for (int index = 0; index < errors.size(); index++)
                        failMessage = failMessage + errors.get(index) + "\n";
                    fail(failMessage);
                }
            } else
                fail(MessageFormat.format(Resources
                        .getString(Resources
                                .getString("ClientTests.ClientDirectoryNoFound.fmt")),
                        new String(clientLocation)));
        } else
            fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));

        // The second stage runs only once the file comparison has passed.
        if (found) {
            ArrayList<String> errors = new ArrayList<String>();
            // getVRJPath collects its problems in errors; when it returns an empty path, the jar
            // checks are skipped and the first stage alone decides the result.
            String vjrPath = SASRegistry.getVRJPath(errors);
            if (vjrPath.length() > 0) {
                // Each call looks up the jar in the client location's picklist and adds the
                // versioned jar name to errors when neither the plain nor the versioned jar file
                // is found.
                DiagnosticTests.checkVJRJarExist(clientLocation,
                        "sas.solutions.profitability.client", vjrPath, errors);
                DiagnosticTests.checkVJRJarExist(clientLocation,
                        "sas.solutions.profitability.common.core", vjrPath, errors);
                if (!errors.isEmpty()) {
                    found = false;
                    // toString on the list gives the messages in brackets, separated by commas.
                    fail(errors.toString());
                }
            }
        }
        assertTrue(found);
	}

	/**
	 * Delegates to CheckVJRJarsExist with the client location and PM_VJRClientFiles.txt; any
	 * message it returns fails the test.
	 */
	public void testVJR() {
        boolean found = false;
        ArrayList<String> jarsNotFound = null;

        // get client location
        setClientLocation();

        jarsNotFound = DiagnosticTests.CheckVJRJarsExist(clientLocation,
                "PM_VJRClientFiles.txt");
        // CheckVJRJarsExist always returns a list it created, so size can be read directly.
        if (jarsNotFound.size() == 0)
            found = true;
        else {
            String failMessage = "";
            for (int index = 0; index < jarsNotFound.size(); index++)
                failMessage = failMessage + jarsNotFound.get(index) + "\n";
            fail(failMessage);
        }

		assertTrue(found);
	}

	/***************************************************************************
	 * Check for Internet Explorer
	 **************************************************************************/
	public void testInternetExplorer() {
		boolean found = false;

		String explorerVersion = Diagnostic.registry
				.getInternetExplorerVersion();
		if (explorerVersion == null || explorerVersion.length() <= 0)
			fail(Resources.getString("ClientTests.MSInternetExplorerNotInstalled.txt"));
		else {
			// The version must be at least 5.5 as a number: "6.0" passes and "5.0" fails.
			if (PMConstants.getVersionAsNumber(explorerVersion) >= Double
					.valueOf("5.5").doubleValue())
				found = true;
			else
				fail(MessageFormat
						.format(Resources
								.getString(Resources
										.getString("ClientTests.MSInternetExplorerMinimumVersion.fmt")),
								new String(explorerVersion)));
		}
		assertTrue(found);
	}

	/**
	 * Passes when sspiauth.dll sits directly in the client location.
	 */
	public void testIWADll() {
		boolean found = false;

        // get the PMClient location
        setClientLocation();
        if ((clientLocation != null) && (clientLocation.length() > 0)) {
            // check that sspiauth dll is there
            String slash = System.getProperty("file.separator");
            File file = new File(clientLocation + slash + "sspiauth.dll");
            if (file.exists())
                found = true;
            else
                fail(Resources.getString("ClientTests.NoAuthDll.txt"));
        } else
            fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));
		
        assertTrue(found);
	}

	/**
	 * Same shape as testIWADll, but looks for sqljdbc_auth.dll.
	 */
	public void MSSQLServerDll() {
		boolean found = false;

        // get the PMClient location
        setClientLocation();
        if ((clientLocation != null) && (clientLocation.length() > 0)) {
            // check that sqljdbc_auth dll is there
            String slash = System.getProperty("file.separator");
            File file = new File(clientLocation + slash + "sqljdbc_auth.dll");
            if (file.exists())
                found = true;
            else
                fail(Resources.getString("ClientTests.NoSQLAuthDll.txt"));
        } else
            fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));

		assertTrue(found);
	}

	/**
	 * Reads ProfitabilityManagement.ini from the client location, finds the line that sets
	 * log4j.configuration, takes the properties file name from it, then checks that file with
	 * readLog4jFile.
	 */
	public void testLogging() {
		boolean found = false;

        String logger = "log4j.configuration";
        String logFileName = "log4j.properties";
        int pos;

        // get client location
        setClientLocation();
        if ((clientLocation != null) && (clientLocation.length() > 0)) {
            // get the ini file for this client
            ArrayList<String> iniFile = ApplicationFiles.readTextFile(clientLocation,
                    "ProfitabilityManagement.ini");
            if ((iniFile != null) && (iniFile.size() > 0)) {
                // find the logger entry
                pos = 0;
                String line = iniFile.get(pos);
                // Stops on the first line that contains the key; when no line does, line is left
                // holding the last entry read.
                while ((line.indexOf(logger) < 0) && (pos < iniFile.size())) {
                    line = iniFile.get(pos);
                    pos = pos + 1;
                }
                // The key must start after index 1 and the line must contain "-D";
                // "-Dlog4j.configuration=file:./log4j.properties" puts the key at index 2 and
                // yields "log4j.properties". Without a match, the default name stays in place.
                if ((line.indexOf(logger) > 1) && (line.indexOf("-D") >= 0))
                    logFileName = line.substring(line.indexOf("file:./")
                            + "file:./".length());
                else
                    fail(MessageFormat.format(Resources
                            .getString("ClientTests.NoLoggingSetUP.fmt"),
                            new String(logger)));
                found = readLog4jFile(null, logFileName,
                        "log4j.appender.file.File");
            } else
                fail(Resources.getString("ClientTests.PMiniFileNotFound.txt"));
        } else
            fail(Resources.getString("ClientTests.ClientNotInstalled.txt"));

		assertTrue(found);
	}	

    // **********************************************************
    // private methods
    // **********************************************************

	/**
	 * Reads the client location from the registry once and keeps it.
	 */
	private void setClientLocation() {
		// A null from the registry is not cached, so the next call queries the registry again.
		if (clientLocation == null)
			clientLocation = Diagnostic.registry.getClientLocation();
	}

	/**
	 * Check to see if the log4j file has been set up
	 * 
	 * @param filePath
	 *            log4j directory
	 * @param fileName
	 *            log4j file name
	 * @param loggerFileName
	 *            logger that specifies where the log file is located
	 * @return boolean value is TRUE if root logger options and log file are set
	 */
	private boolean readLog4jFile(String filePath, String fileName,
			String loggerFileName) {
		boolean available = false;
		String loggerOptions = "";
		String nameLogFile = "";
		String logFileName = fileName;
		String line = "";

		// A null list means the file could not be read, which fails the test before any scan.
		ArrayList<String> log4jFile = ApplicationFiles.readTextFile(filePath,
				logFileName);

		if (log4jFile == null) {
			fail(MessageFormat.format(Resources
					.getString("ClientTests.NoLoggingFileFound.fmt"),
					new String(logFileName)));
			return available;
		}

		// Every line is scanned and later matches overwrite earlier ones, so the last occurrence
		// wins. The +1 skips one separator character: "log4j.rootLogger=INFO, file" yields "INFO,
		// file".
		for (int index = 0; index < log4jFile.size(); index++) {
			line = log4jFile.get(index);

			// Get root logger and logging level
			int found = line.indexOf("log4j.rootLogger");
			if (found >= 0)
				loggerOptions = line.substring(found + "log4j.rootLogger"
						.length() + 1);

			// Get file for logging
			found = line.indexOf(loggerFileName);
			if (found >= 0)
				nameLogFile = line.substring(found + loggerFileName.length()
						+ 1);
		}

		// Since fail throws, a missing root logger ends the test before the log file check runs.
		if (loggerOptions.length() <= 0)
			fail(Resources.getString("ClientTests.NoLoggingOptions.txt"));

		if (nameLogFile.length() <= 0)
			fail(Resources.getString("ClientTests.NoLoggingFile.txt"));

		// True only when both the root logger options and the log file setting were found.
		if ((loggerOptions.length() > 0) && (nameLogFile.length() > 0))
			available = true;

		return available;
	}

	/**
	 * Null until setClientLocation first gets a value from the registry.
	 */
	private String clientLocation;
}

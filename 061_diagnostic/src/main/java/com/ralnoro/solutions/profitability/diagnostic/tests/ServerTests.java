/*
 * Runs JUnit 3 checks that a machine has the profitability server, its supporting SAS products,
 * database drivers and a logging setup in place. Most tests read an install location from the
 * shared Diagnostic.registry, or the running JRE's java.home. They then build a path whose layout
 * depends on Diagnostic.isWindows() and check that a marker file or directory exists. Failures go
 * through fail() with a localized message from Resources, and a test passes only when it sets its
 * found flag and reaches assertTrue. The server location is looked up lazily into one field used
 * by testRegistry and testApplicationFiles.
 */
package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import junit.framework.TestCase;

public class ServerTests extends TestCase {

	/**
	 * Filled by setServerLocation; JUnit 3 builds a separate instance for each test method, so
	 * each test that needs it triggers its own registry lookup.
	 */
	private String serverLocation;

	public ServerTests(String name) {
		super(name);
	}

    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }
    
    public void testRegistry() {
    	// fail() throws, so assertTrue(found) is reached only on the success path in this and the
    	// other tests, except where a branch neither sets found nor fails.
    	boolean found = false;
    	
    	setServerLocation();

		if (serverLocation != null && serverLocation.length() > 0) {
			// The Windows and other layouts differ in depth, so the marker path is joined with the
			// platform separator rather than a fixed slash.
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()) {
				file = new File(serverLocation + slash + "abmprofmva");
			} else {
				file = new File(serverLocation + slash + "misc" + slash + "abmprofmva");
			}

			if (file.exists()){
				String version = Diagnostic.registry.getPMVersion("server");
				// A version that converts below 9.2 fails with a message naming the product and
				// the raw version string; passing needs both the marker file and a high enough
				// version.
				if (PMConstants.getVersionAsNumber(version) >= 9.2){
					found = true;
				} else {
					fail(MessageFormat.format(Resources.getString("InfoTests.Version.fmt"),
							                  new String("Profitability Management Server"),
							                  new String(version)));
				}
			} else {
				fail(Resources.getString("ServerTests.ServerNotInstalled.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.ServerNotInstalled.txt"));
		}

    	assertTrue(found);
    }
    
    public void testApplicationFiles(){
    	boolean found = false;
    	
    	setServerLocation();

		if (serverLocation != null && serverLocation.length() > 0){
			if (ApplicationFiles.directoryExists(serverLocation)){
				// compareFiles receives the server location, this path, a file list chosen by
				// platform and a version; an empty error list passes, otherwise the list's
				// toString becomes the failure text.
				String vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath();
				String version = InfoTests.getVersion(3, 3);
				String fileName = "";
				
				if (Diagnostic.isWindows()) {
					fileName = "PM_ServerWindowFiles.txt";
				} else {
					fileName = "PM_ServerUNIXFiles.txt";
				}
				
				ArrayList<String> errors = ApplicationFiles.compareFiles(serverLocation, vjrDiagnosticPath, fileName, version);
				if (errors.isEmpty()) {
					found = true;
				} else {
					fail(errors.toString());
				}
			} else {
				fail(MessageFormat.format(Resources.getString("ServerTests.ServerDirectoryNotExists.fmt"),
						                  new String(serverLocation)));
			}
		} else {
			fail(Resources.getString("ServerTests.ServerNotInstalled.txt"));
		}
    	assertTrue(found);
    }
    
    public void testBaseSAS(){
    	boolean found = false;
		// The SAS product tests here and below share one shape: a null or empty registry location
		// fails with the same message as a missing marker file.
		String baseSASPath = Diagnostic.registry.getBaseSASLocation();
		
		if(baseSASPath != null && baseSASPath.length() > 0){
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()) {
				file = new File(baseSASPath + slash + "core");
			} else {
				file = new File(baseSASPath + slash + "sashelp");
			}

			if (file.exists()){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NoBaseSAS.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoBaseSAS.txt"));
		}
		
		assertTrue(found);
    }

    public void testSASIT(){
    	boolean found = false;
		String SASITPath = Diagnostic.registry.getSASITLocation();
		
		if(SASITPath != null && SASITPath.length() > 0){
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()){
				file = new File(SASITPath + slash + "inttech");
			} else {
				// Off Windows, presence is judged by a message file under sasmsg rather than by a
				// product directory.
				file = new File(SASITPath + slash + "sasmsg" + slash + "inttech.msg");
			}
			
			if (file.exists()){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NOSASIT.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NOSASIT.txt"));
		}

		assertTrue(found);
    }
    
    public void testSASAccess(){
    	boolean found = false;
		String SASAccessPath = Diagnostic.registry.getSASAccessLocation();
		
		if(SASAccessPath != null && SASAccessPath.length() > 0){
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()) {
				file = new File(SASAccessPath + slash + "access");
			} else {
				file = new File(SASAccessPath + slash + "sasexe" + slash + "sasxdbi");
			}

			if (file.exists()){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NoSASAccess.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoSASAccess.txt"));
		}
		
		assertTrue(found);
    }
    
    public void testSASShare(){
    	boolean found = false;
		String SASSharePath = Diagnostic.registry.getSASShareLocation();
		
		if(SASSharePath != null && SASSharePath.length() > 0){
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()) {
				file = new File(SASSharePath + slash + "share");
			} else { 
				file = new File(SASSharePath + slash + "sasmsg" + slash + "inttech.msg");
			}

			if (file.exists()){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NoSASShare.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoSASShare.txt"));
		}
		
		assertTrue(found);
    }
    
    // MSSQL Tests
    public void testMSSQLServer(){
    	boolean found = false;
		String sqlServerPath = Diagnostic.registry.getSQLServerLocation();
		
		if(sqlServerPath != null && sqlServerPath.length() > 0){
			// The subpath is written with backslashes, so this check follows a Windows directory
			// layout whatever platform runs it.
			String exePath = ApplicationFiles.combinePath(sqlServerPath, "\\Binn\\exe");

			if(ApplicationFiles.fileExists(exePath, "sqlservr.pdb")){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NoMSSQLServer.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoMSSQLServer.txt"));
		}
		
		assertTrue(found);
    }

    public void testMSSQLServerJar(){
    	boolean found = false;
		// java.home is the JRE running these tests, so the driver jar must sit in that JRE's
		// lib/ext folder, not in one used by another process.
		String jrePath = System.getProperty("java.home");
		String libPath = ApplicationFiles.combinePath(jrePath, "lib");
		String extPath = ApplicationFiles.combinePath(libPath, "ext");

		// A missing ext directory gets its own message, separate from a missing jar.
		if(ApplicationFiles.directoryExists(extPath)){
			if(ApplicationFiles.fileExists(extPath, "sqljdbc.jar")){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NoMSSQLServerJar.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoJREExtPath.txt"));
		}
		
		assertTrue(found);
    }

    // MySQL tests
    public void testMySQLServer(){
    	boolean found = false;
		String sqlServerPath = Diagnostic.registry.getSQLServerLocation();
		
		if(sqlServerPath != null && sqlServerPath.length() > 0){
			String exePath = ApplicationFiles.combinePath(sqlServerPath, "\\Binn\\exe");

			if(ApplicationFiles.fileExists(exePath, "sqlservr.pdb")){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NomySQL.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NomySQL.txt"));
		}
		
		assertTrue(found);
    }

    public void testMySQLJar(){
    	boolean found = false;
		String jrePath = System.getProperty("java.home");
		String libPath = ApplicationFiles.combinePath(jrePath, "lib");
		String extPath = ApplicationFiles.combinePath(libPath, "ext");

		if(ApplicationFiles.directoryExists(extPath)){
			// Unlike the SQL Server jar check, which asks for the exact file sqljdbc.jar, this
			// passes a name without extension to directoryContains.
			if(ApplicationFiles.directoryContains(extPath, "mysql-connector-java")){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NomySQLJar.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NoJREExtPath.txt"));
		}
		
		assertTrue(found);
    }

    public void testOLAPPath(){
    	boolean found = false;
		String OLAPPath = Diagnostic.registry.getOLAPLocation();
		
		if(OLAPPath != null && OLAPPath.length() > 0){
			String slash = System.getProperty("file.separator");
			File file;
			
			if(Diagnostic.isWindows()) {
				file = new File(OLAPPath + slash + "inttech");
			} else {
				// Windows looks for the same inttech entry as the SAS/IT check, while other
				// platforms look for olap.msg.
				file = new File(OLAPPath + slash + "sasmsg" + slash + "olap.msg");
			}

			if (file.exists()){
				found = true;
			} else {
				fail(Resources.getString("ServerTests.NOOLAPServer.txt"));
			}
		} else {
			fail(Resources.getString("ServerTests.NOOLAPServer.txt"));
		}
		
		assertTrue(found);
    }

    // Checks the logging configuration if the -LOG option has been used.
    public void testLogging(){
    	boolean found = false;
    	String configurationFileName = null;
		String baseSASPath = Diagnostic.registry.getBaseSASLocation();
		
		if(baseSASPath != null && baseSASPath.length() > 0){
			// A null result means the top-level sasv9.cfg could not be read, which fails with the
			// config-file message.
			ArrayList<String> topConfiguration = ApplicationFiles.readTextFile(baseSASPath, "sasv9.cfg");
			
			if(topConfiguration != null){
				// The search starts at entry 0 and returns a negative index when no line has
				// -CONFIG.
				int index = ApplicationFiles.findInFiles(topConfiguration, "-CONFIG", 0);

				// When no -CONFIG line is found, neither fail() nor found = true runs, so
				// assertTrue(false) fails with no message.
				if(index >= 0){
					String configurationLine = topConfiguration.get(index);
					
					// Everything after the -CONFIG token is the file name; for example, -CONFIG
					// "C:\x\sasv9.cfg" yields " \"C:\x\sasv9.cfg\"" here, then C:\x\sasv9.cfg
					// after quotes are stripped and the text trimmed.
					configurationFileName = configurationLine.substring(configurationLine.indexOf("-CONFIG") + "-CONFIG".length());
					configurationFileName = configurationFileName.replaceAll("\"", "");
					configurationFileName = configurationFileName.trim();
					
					// A null directory passes the extracted name through as the full path, since
					// it already came from the config line.
					ArrayList<String> configurationFile = ApplicationFiles.readTextFile(null, configurationFileName);
					int index2 = ApplicationFiles.findInFiles(configurationFile, "-LOG", 0);
					
					// Logging counts as configured when any line in the referenced config file
					// contains -LOG.
					if(index2 >= 0){
						found = true;
					} else {
						fail(MessageFormat.format(Resources.getString("ServerTests.CouldNotReadFile.fmt"),
								                  new String(configurationFileName)));
					}
				}
			} else {
				fail(MessageFormat.format(Resources.getString("ServerTests.CouldNotReadConfig.fmt"),
						                  new String(baseSASPath + "sasv9.cfg")));
			}
		} else {
			fail(Resources.getString("ServerTests.NoBaseSAS.txt"));
		}
		
		assertTrue(found);
    }
    
    // Private methods
    
    private void setServerLocation(){
    	// Check to see if it is already set
		if (serverLocation == null){
			// The registry is asked only while the field is null, so a null answer is retried on
			// the next call, while an empty string is kept and the callers treat it as not
			// installed.
			serverLocation = Diagnostic.registry.getServerLocation();
		}
    }
}

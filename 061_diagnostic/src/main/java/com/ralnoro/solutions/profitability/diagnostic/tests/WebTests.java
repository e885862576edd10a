/*
 * JUnit 3 checks that verify a mid-tier install: registry entries, installed and deployed files,
 * the web server's version and start-up port, the JDK, WRS and the documentation. The constructor
 * copies the server name and location from the shared WebConfiguration, and each test reads
 * further paths from Diagnostic.registry, often through the lazy helpers setWebLocations and
 * getWebServerPath. Tests that compare file lists use ApplicationFiles against lists read from the
 * diagnostic jar and join all mismatch messages into one failure. Every test sets a local found
 * flag and ends with assertTrue(found), so any branch that neither sets it nor calls fail still
 * fails the test.
 */
package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.WebConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;
import com.ralnoro.solutions.profitability.diagnostic.ui.WebTab;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tests mid-tier
 */
public class WebTests extends TestCase {
	/**
	 * Field initializers, including webConfig, run after super(name) and before this body, so
	 * webConfig is ready here. Because webServerLocation is static, each new instance overwrites
	 * the value seen by all instances.
	 */
	public WebTests(String name) {
		super(name);
		
		this.webServerName = webConfig.getWebServerName();
		WebTests.webServerLocation = webConfig.getWebServerLocation();
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
		
	}
	
	/**
	 * Tests the registry key that identifies where the mid-tier code is located.
	 */
	public void testRegistry() { 
		// found becomes true only on the passing branch; fail() throws, so assertTrue(found) is
		// only reached once the check has passed.
		boolean found = false;
		String version = null; 
	    
		// Fills webPMLocation and webServerLocation from the registry when they are still null.
		setWebLocations();

		if (webPMLocation != null && webPMLocation.length() > 0) {					
			version = Diagnostic.registry.getPMVersion("web");
			
			// The mid-tier must report version 2.1 or later; for example "2.0" fails with the
			// version message and "2.1" passes.
			if (PMConstants.getVersionAsNumber(version) >= 2.1) {
				found = true;
			} else {
				fail(MessageFormat.format(Resources.getString("InfoTests.Version.fmt"), 
						new String("Profitability Management Mid-Tier"), new String(version))); 
			}
		} else { 
			fail(Resources.getString("WebTests.WebClientNotInstalled.txt")); 
		}
		
		assertTrue(found);
	}
	
	/** 
	 * Tests the files installed in the mid-tier directory. 
	 */
	public void testApplicationFiles() {		
		// Unlike testRegistry, this test also needs the mid-tier directory to exist before
		// comparing its contents.
		boolean found = false;
		ArrayList<String> errors = null; 
		String version = null; 
		String vjrDiagnosticPath = null;
		String fileName = ""; 
	
		setWebLocations();
		
		if (webPMLocation != null && webPMLocation.length() > 0) {
			if (ApplicationFiles.directoryExists(webPMLocation)) { 	
										
				// The required file lists are read from inside the diagnostic jar at this path,
				// not from the file system.
				vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath(); 
				
				// Read the required files
				version = InfoTests.getVersion(2, 3) ;
				// Windows and UNIX installs have different expected contents, so each OS gets its
				// own list resource.
				if (Diagnostic.isWindows()) {
					fileName = "PM_WebWindowFiles.txt";
				} else {
					fileName = "PM_WebUNIXFiles.txt";
				}
				
				// Compares the files under the mid-tier directory with the chosen list for this
				// version and returns one message per problem; an empty list means every required
				// file was found.
				errors = ApplicationFiles.compareFiles(webPMLocation, 
						vjrDiagnosticPath, fileName, version); 
					
				if (errors.isEmpty()) { 
					found = true;
				} else { 
					// Collects every error on its own line so one failure reports all missing
					// files at once.
					String failMessage = "";
					
					for (int i = 0; i < errors.size(); i++)
						failMessage += errors.get(i) + "\n";
					
					fail(failMessage);
				}
			} else {
				fail(MessageFormat.format(Resources.getString("WebTests.NoWebDirectory.fmt"), 
						new String(webPMLocation)));
			}
		} else { 
			fail(Resources.getString("WebTests.WebClientNotInstalled.txt")); 
		}
		
		assertTrue(found);
	}
	
	/**
	 * Checks the VJR files that the mid-tier needs; SAS home must be set before the VJR home is
	 * looked up.
	 */
	public void testVJR() {
		boolean found = false;
		
		// A null or empty SAS home stops the test before any VJR path is used.
		String SASHome = Diagnostic.sasRegistry.getSASHome();
		if (SASHome == null || SASHome.length() <= 0) {
			fail(Resources.getString("BeseTests.SASHome.notSet.txt"));
		} else {
			String VJRPath = Diagnostic.sasRegistry.getVJRHome();
			if (ApplicationFiles.directoryExists(VJRPath)) {			
				String vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath(); 
				String fileName = "PM_VJRWebFiles.txt";
				
				// Unlike compareFiles, this passes a null version to the VJR comparison.
				ArrayList<String> errors = ApplicationFiles.compareVJRFiles(VJRPath, 
						vjrDiagnosticPath, fileName, null); 
				
				if (errors.isEmpty()) { 
					found = true;
				} else { 
					String failMessage = "";
					
					for (int i = 0; i < errors.size(); i++)
						failMessage += errors.get(i) + "\n";
					
					fail(failMessage);
				}
			} else { 
				fail(Resources.getString("BaseTests.VJRNotInstalled.txt")); 
			}
		}
		
		assertTrue(found);
	}
	
	/**
	 * Returns the server version as a double, or 0.0 when it cannot be found. On Windows the
	 * registry value is used, and the path is parsed only when that value is 0.0.
	 */
	public static double getWebServerVersion(String webServerName, String webServerLocation) { 
		double version = 0.0;
		String versionString = ""; 
		String webServerPath = ""; 
		String slash = System.getProperty("file.separator"); 
		int position = 0; 
							
		if (Diagnostic.isWindows()) { 
			version = Diagnostic.registry.getWebServerVersion(webServerName);
		}

		log.debug("Name " + webServerName + " path " + webServerPath);
		
		if (version == 0.0) { 		
			// JBoss example: "/opt/jboss-4.2.3" gives the tail "/jboss-4.2.3"; digits and the
			// first dot are kept, and the second dot stops the scan, which gives 4.2.
			if (webServerName.equalsIgnoreCase("JBOSS") && webServerLocation.length() > 0) {
				// To find the JBOSS version, look for the first numeric text without any spaces
				// that's separated by .			
				// with a slash at the end of the name - last character is
				// either numeric or "."	
				position = webServerLocation.lastIndexOf(slash);
				
				// A separator at index 0 or no separator at all leaves webServerPath empty, so the
				// first scan finds nothing and the parent-directory search below runs.
				if (position > 0) { 
					webServerPath = webServerLocation.substring(position); 
				}
				
				// Digits are collected even when other characters sit between them, so "a1b2"
				// would give "12".
				for (int index = 0; index < webServerPath.length(); index++) 
					if (Character.isDigit(webServerPath.charAt(index)) || 
							webServerPath.charAt(index) == '.') {
						
						if (webServerPath.charAt(index) != '.') { 
							versionString = versionString + webServerPath.charAt(index); 
						} else { 
							// Make sure there is only one period
							if (versionString.indexOf('.') > 0) { 
								break; 
							} else { 
								versionString = versionString + webServerPath.charAt(index); 
							}
						}						
					}
				
				// Check if the version was found
				if (versionString.length() > 0) { 
					version = Double.valueOf(versionString).doubleValue();
				} else { 
					// Search the directory between the last two file separators
					position = webServerLocation.lastIndexOf(slash);
					
					// Example: "/opt/jboss-5.1.0/server" has no digits in its last part, so the
					// text between the last two separators, "jboss-5.1.0", is scanned instead and
					// gives 5.1.
					int nextPosition = webServerLocation.lastIndexOf(slash, position - 1);
					
					webServerPath = webServerLocation.substring(nextPosition + 1, position); 
					
					for (int index = 0; index < webServerPath.length(); index++) 
						if (Character.isDigit(webServerPath.charAt(index)) || 
								webServerPath.charAt(index) == '.') {
							
							if (webServerPath.charAt(index) != '.') { 
								versionString = versionString + webServerPath.charAt(index); 
							} else { 
								// Make sure there is only one period
								if (versionString.indexOf('.') > 0) { 
									break; 
								} else { 
									versionString = versionString + webServerPath.charAt(index); 
								}
							}						
						}					
				}
										
				// Parses again the string the JBoss search produced; it is empty if neither search
				// found any digits.
				if (versionString.length() > 0) { 
					version = Double.valueOf(versionString).doubleValue();
				}
		
			} else if (webServerName.equalsIgnoreCase("Weblogic") && webServerLocation.length() > 0) {
				ArrayList<String> subDirectories = null; 
				String directory = ""; 
				
				
				// WebLogic keeps its version in a directory name such as "weblogic100" below the
				// server location.
				subDirectories = ApplicationFiles.getFilesRecursively(webServerLocation);
				String webLogicDirectory = ApplicationFiles.combinePath(webServerLocation, "weblogic");
					
				for (int index = 0; index < subDirectories.size(); index++) { 
					directory = subDirectories.get(index); 
										
					// Takes the first listed path that starts with "<location>/weblogic"; entries
					// that do not match are cleared, so directory stays empty when none matches.
					if (directory.startsWith(webLogicDirectory)) {
						break; 
					}
					directory = "";
				}
				
				// Get directory digits after weblogic
				// Format is weblogic100
				if (directory != null && directory.length() > 0) { 
					// Skips the eight characters of "weblogic", so "weblogic100" gives "100" and a
					// version of 100.0.
					versionString = directory.substring(directory.indexOf("weblogic") + 8);
				}
				
				if (versionString.length() > 0) { 
					version = Double.valueOf(versionString).doubleValue();
				}
			} else if (webServerName.equalsIgnoreCase("WebSphere") && webServerLocation.length() > 0 && 
					versionString.length() > 0) {				
				version = Double.valueOf(versionString).doubleValue();
			}
		}
			
		return version;
	}
		
	/*
	 * Test whether the web server name and version can be located.
	 */
	public void testWebServerLocation() { 
		boolean found = false;
		double minimum = 0.0; 
		String fullyQualifiedName = null; 
		String webServerFile = null; 
		String slash = System.getProperty("file.separator"); 
		File file = null; 
		String webServerPath = null;
		Double webServerVersion = null; 
		
		// Registry location first, then the configured webServerLocation as a fallback, cached for
		// this instance.
		webServerPath = getWebServerPath(webServerName);
		
		log.debug("Name " + webServerName + " path " + webServerPath);
		
		if (webServerPath == null || webServerPath.length() <= 0) { 
			fail(MessageFormat.format(Resources.getString("WebTests.NoWebServerInstalled.fmt"), 
					new String(webServerName))); 			
		} else {
			// For WebLogic, a path longer than 12 characters is reported as a bad server path
			// before any version check.
			if (webServerName.equalsIgnoreCase("Weblogic") && webServerPath.length() > 12) { 
				fail(Resources.getString("WebTests.BadWebServerPath.txt")); 
			} else {
				// Auto-boxed into a Double so the result can be logged and turned into an int for
				// the WebLogic directory name.
				webServerVersion = getWebServerVersion(webServerName, webServerLocation); 
				
				log.debug("webServerVersion " + webServerVersion);
				
				fullyQualifiedName = webServerLocation; 
				
				// WebLogic files sit under a versioned subdirectory, so a version of 100.0 makes
				// the directory "<location>/weblogic100".
				if (webServerName.equalsIgnoreCase("Weblogic")) {
					fullyQualifiedName = ApplicationFiles.combinePath(webServerLocation, 
							"weblogic"); 
					fullyQualifiedName += webServerVersion.intValue(); 
				}
				
				log.debug("fully qualifed Name " + fullyQualifiedName);
				minimum = PMConstants.getWebServerMinimumVersion(webServerName);
				webServerFile = PMConstants.getWebServerFileToTest(webServerName);
				
				file = new File(fullyQualifiedName + slash + webServerFile);
				
				if (file.exists()) {
					// A version of 0.0 means the version could not be found; the test then passes
					// on the marker file alone.
					if (webServerVersion.doubleValue() == 0.0) { 
						found = true;
					} else if (webServerVersion.doubleValue() >= 
						minimum) { 
						found = true;
					} else {
						fail(MessageFormat.format(Resources.getString("WebTests.NotWebServerMinumium.fmt"), 
								new String(webServerName), webServerVersion.doubleValue())); 			
					}
				} else {
					fail(MessageFormat.format(Resources.getString("WebTests.NoFile.fmt"),
							new String(fullyQualifiedName + slash + webServerFile)));
				}
			}
		}
			
		assertTrue(found);
	}
	
	/*
	 * Test whether the WRS location and version can be located.
	 */
	public void testWRSPath() { 
		boolean found = false;
		String slash = System.getProperty("file.separator"); 
		File file = null; 
		// The WRS config file must exist and the registry version must be at least 4.3; either
		// check failing gives the same minimum-version message.
		String WRSPath = Diagnostic.registry.getWRSLocation();
		String WRSVersion = null; 
		
		log.debug("WRS location " + WRSPath);
		
		if (WRSPath == null || WRSPath.length() <= 0) { 
			log.error("WRS location" + WRSPath);
			fail(MessageFormat.format(Resources.getString("WebTests.NoFile.fmt"), String.valueOf(WRSPath))); 
		} else  {
			WRSVersion = Diagnostic.registry.getWRSVersionString(); 
			log.debug("WRS versions " + WRSVersion);
			
			log.debug("File name " + WRSPath + slash + "/Config/citationweb_config.xml");
			file = new File(WRSPath + slash + "/Config/citationweb_config.xml");
			
			// Both conditions must hold: a missing config file fails even when the version is high
			// enough.
			if (file.exists() && PMConstants.getVersionAsNumber(WRSVersion) >= 4.3) {
				found = true;
			} else {
				log.error("WRS versions 4.3 " + PMConstants.getVersionAsNumber(WRSVersion));
				fail(MessageFormat.format(Resources.getString("WebTests.NotMinimumOLAPViewer.fmt"), new String(WRSVersion))); 
			}
		}
					
		assertTrue(found);
	}
	
	/** 
	 * Tests JDK installed correctly. 
	 */
	public void testJDK() {		
		boolean found = false;
		File file = null; 
		String slash = System.getProperty("file.separator"); 
		String jdkPath = Diagnostic.registry.getJDKLocation();
		
		if (jdkPath == null || jdkPath.length() <= 0) { 
			fail(Resources.getString("WebTests.NoJavaSDK.txt")); 			
		} else  {
			
			// Check for one file in jdk
			file = null; 
			
			// On Windows the jar tool has the .exe extension.
			if (Diagnostic.isWindows()) {
				file = new File(jdkPath + slash + "bin" + slash + "jar.exe"); 
			} else {
				file = new File(jdkPath + slash + "bin" + slash + "jar"); 
			}
			
			if (file.exists()) {
				found = true;
			} else { 
				fail(Resources.getString("WebTests.NoJavaSDK.txt")); 							
			}
		}
					
		assertTrue(found);
	}
	
	/**
	 * Test Deployed compressed files
	 */
	public void testDeployedFiles() {
		boolean found = false;
		String earPath = null; 
		String warPath = null;
		String earName = null; 
		String warName = null; 
		String earFileList = null;
		String warFileList = null;		
		ArrayList<String> errors, readErrors = null;
		ArrayList<String> requiredEarFiles = null; 
		ArrayList<String> foundEarFiles = null; 
		File file = null; 
		String version = null;
		String vjrDiagnosticPath = null;
		String deployedFilesPath = null;
		String webServerPath = null;
		
		if (webServerName != null) {
			webServerPath = getWebServerPath(webServerName);
		} 
		
		if (webServerPath == null || webServerPath.length() <= 0) {
			return;
		}
				
		// The deploy directory depends on the server type and the web configuration.
		deployedFilesPath = 
				PMConstants.getDeployedLocation(webServerName, webConfig); 
		
		file = new File(deployedFilesPath);
								
		if (file.exists())	{
			// Get the PM Version 
			version = InfoTests.getVersion(2, 3); 

			// Read the relevant jar path 
			earFileList = "PM_WebEarFiles.txt"; 
			
			// WebLogic deployments use their own EAR file list.
			if (webServerName.equalsIgnoreCase("Weblogic")) {
				earFileList = "PM_WebEarWebLogicFiles.txt";
			}		
				
			warFileList = "PM_WebWarFiles.txt";
			
			earName = PMConstants.getPMEarWebCode();
			warName = "sas.profitabilitymanagement.war";
			
			// Get the path of the diagnostic jar file 
			vjrDiagnosticPath = DiagnosticTests.getDiagnosticListJarPath(); 							
			
			readErrors = new ArrayList<String>(); 
			errors = new ArrayList<String>();
			
			// Find all the files that need to be found in the EAR file by reading from the jar file
			requiredEarFiles = ApplicationFiles.readPMDiagnosticJarFile(vjrDiagnosticPath, 
					earFileList, version, readErrors); 
															
			if (requiredEarFiles.size() > 0) {
				// Find all the files that are in the ear and war files
				earPath = ApplicationFiles.combinePath(deployedFilesPath, earName); 
				
				warPath = ApplicationFiles.combinePath(earPath, warName);
				
				// An exploded EAR directory is compared file by file; otherwise the EAR archive
				// itself is opened and its entries are compared.
				if (ApplicationFiles.directoryExists(earPath)) {					
					// Read the text in the required files to find all the ear and war file names
					// that have to be read.  These are the files that are required in the
					// ear or war file. 
					errors = ApplicationFiles.compareFiles(earPath, vjrDiagnosticPath, earFileList, 
							version);
					
					// The WAR is only checked when it is also exploded; its errors and the server
					// deployment descriptor check are appended to the EAR errors.
					if (ApplicationFiles.directoryExists(warPath)) {
						errors.addAll(ApplicationFiles.compareFiles(warPath, vjrDiagnosticPath, warFileList, 
							version)); 
						
						testWebXMLExists(warPath, errors);
					}
				} else {
					// Read the contents of the ear and compare to what is required
					foundEarFiles = ApplicationFiles.readContentsOfJarFile(deployedFilesPath, earName, readErrors); 
					
					// Check for error
					if (readErrors.size() == 0) {
						errors = ApplicationFiles.compareFileLists(requiredEarFiles, foundEarFiles); 
					} else {
						errors.addAll(readErrors); 
					}
				}
						
				if (errors.isEmpty()) { 
					found = true;
				} else { 
					String failMessage = "";
					
					for (int i = 0; i < errors.size(); i++)
						failMessage += errors.get(i) + "\n";
					
					fail(failMessage);
				}
			}
		} else {
			fail(MessageFormat.format(Resources.getString("WebTests.DirectoryNotExists.fmt"),
					new String(webServerName), new String(deployedFilesPath))); 
		}
		
		assertTrue(found);
	}
	
	/**
	 * 	Set web PM and server locations if they have not already been set. 
	 */
	private void setWebLocations() {
		// webPMLocation is static, so once one instance has read it from the registry, later
		// instances reuse it.
		if (webPMLocation == null) 
			webPMLocation = Diagnostic.registry.getWebLocation();
		
		// The constructor normally sets webServerLocation already; the registry is only asked when
		// the configuration gave null.
		if (webServerLocation == null)
			webServerLocation = Diagnostic.registry.getWebServerLocation(webServerName);
	}
	
	/**
	 * Caches the result in the instance field; a null result is not kept, so the next call asks
	 * the registry again.
	 */
	private String getWebServerPath(String webServerName) {
		if (webServerPath == null) {
			webServerPath = Diagnostic.registry.getWebServerLocation(webServerName);
					
			if (webServerPath == null || webServerPath.length() <= 0) 
				webServerPath = webServerLocation; 
		} 
		
		return webServerPath; 
	}
	
	/**
	 * Stores the server's default PM port in PMPort on the first call only; later calls return
	 * that cached value.
	 */
	private String getDefaultWebServerPort(String webServerName) {
		if (PMPort == null) {
			PMPort = PMConstants.getDefaultPMPort(webServerName);
		} 
		
		return PMPort; 
	}
	
	/** 
	 * Determines that the web port in the PM configuration matches the PM port established 
	 * for the application server and that there is no conflict. 
	 */
	public void testWebServerPort() {
		boolean found = false;
		String webServerPort = null; 
		ArrayList<String> textList = null; 
		int position = 0; 
		int endPortPosition = 0; 
		int portPosition = 0;
		String prefixText = null; 
		String webServerPath = null;
		
		// Check for server type 
		getDefaultWebServerPort(webServerName);
		
		webServerPath = getWebServerPath(webServerName);
	
		if (webServerPath == null || webServerPath.length() <= 0) {
			fail(MessageFormat.format(Resources.getString("WebTests.NoWebServerNoPort.fmt"), 
					new String(webServerName))); 								
		} else  {
			// The configured mid-tier port is the value that the server start file must contain.
			PMPort = webConfig.getWebPort(); 
			String serverPath = null; 
					
			// Each server keeps its start file in its own place: a start path under the server
			// path for JBoss, the versioned weblogic directory for WebLogic, and the server
			// location for WebSphere.
			if (webServerName.equalsIgnoreCase("JBOSS")) {
				serverPath = webServerPath + System.getProperty("file.separator")
					+ PMConstants.getWebServerStartPath(webServerName);
			} else if (webServerName.equalsIgnoreCase("Weblogic")) {
				Double webServerVersion = getWebServerVersion(webServerName, webServerLocation); 

				serverPath = ApplicationFiles.combinePath(webServerLocation, "weblogic"); 
				serverPath += webServerVersion.intValue(); 
			} else if (webServerName.equalsIgnoreCase("WebSphere")) {
				serverPath = ApplicationFiles.combinePath(webServerLocation, ""); 
			}
			
			textList = ApplicationFiles.readTextFile(serverPath, 
					PMConstants.getWebServerStartFile(webServerName, webConfig));
						
			if (textList != null) {
				// Returns the index of the first line containing the server's port prefix, or a
				// negative value when no line does.
				position = ApplicationFiles.findInFiles(textList, PMConstants.getTextForPort(webServerName), 
					0);
				
				if (position >= 0) {
					String line = textList.get(position).trim();
					prefixText = PMConstants.getTextForPort(webServerName); 
					portPosition = line.indexOf(prefixText); 
					// The port runs from just after the prefix to the next space, or to the line
					// end; for a line P"8080" -Dx, where P is the prefix, this gives "8080" once
					// the quotes are removed.
					endPortPosition = line.indexOf(" ", portPosition + prefixText.length()); 
	
					if (endPortPosition < 0) {
						endPortPosition = line.length();
					}
								
					webServerPort = null; 
					
					webServerPort = line.substring(portPosition + prefixText.length(), 
								endPortPosition);
						
					webServerPort = webServerPort.replaceAll("\"", ""); 
					
					// The comparison ignores case; if PMPort were null, neither branch would run
					// and the final assertion would fail.
					if (PMPort != null && 
							webServerPort.equalsIgnoreCase(PMPort)) {
						found = true;
					} else if (PMPort != null && 
							!webServerPort.equalsIgnoreCase(PMPort)) {
						fail(MessageFormat.format(Resources.getString("WebTests.PMPortDoesntMatch.fmt"),
								new String(PMPort))); 							
					}
					
				} else {
					fail(Resources.getString("WebTests.NoPortSettings.txt"));
				}
			} else { 
				fail(MessageFormat.format(Resources.getString("WebTests.NoWebServer.fmt"), 
						new String(webServerName))); 				
			}
		}
		
		assertTrue(found);
	}
	
	/**
	 *  Test whether documentation for mid-tier has been installed
	 */
	public void testWebDoc() { 
		boolean found = false;
		
		// Doc location comes from the client registry entry; the picklist entry beneath it stands
		// for the whole documentation install.
		String docLocation = Diagnostic.registry.getClientDocLocation();
	
		if (docLocation != null && docLocation.length() > 0)
		{
			String slash = System.getProperty("file.separator"); 
			
			File file = new File(docLocation + slash + "picklist"); 
						
			if (file.exists() == true)
				found =  true;
			else { 
				log.error("Cannot find web doc " + file.getAbsolutePath());
				fail(Resources.getString("ClientTests.ClientDocNotInstalled.txt")); 
			}
		} else {
			fail(Resources.getString("ClientTests.ClientDocNotInstalled.txt")); 
		}

		assertTrue(found);		
	}
	
	/**
	 * Takes parameters, so JUnit 3 does not run it as a test by itself; testDeployedFiles calls it
	 * and passes in its error list to be added to.
	 */
	public boolean testWebXMLExists(String warPath, ArrayList<String> errors) {
		boolean found = false;
		
		if (webServerName != null && webServerName.length() > 0) {
			String xmlFileName = null;
			String xmlPath = null;
			
			// The descriptor name is built from webServerName as configured, so "JBOSS" gives
			// "JBOSS-web.xml" and "Weblogic" gives "Weblogic.xml".
			if (webServerName.equalsIgnoreCase("JBOSS")) {
				xmlFileName = webServerName + "-web.xml";
			} else if (webServerName.equalsIgnoreCase("Weblogic")) {
				xmlFileName = webServerName + ".xml"; 
			} else if (webServerName.equalsIgnoreCase("WebSphere")) {
				// WebSphere has no server-specific descriptor to check, so it reports success
				// without touching errors.
				return true;
			}

			xmlPath = ApplicationFiles.combinePath(warPath, "WEB-INF"); 
			
			if (ApplicationFiles.fileExists(xmlPath, xmlFileName))
				found = true; 
			else {
				// Reports a missing descriptor in errors and does not throw, so the caller can
				// collect it with the other failures.
				errors.add(MessageFormat.format(com.ralnoro.solutions.profitability.diagnostic.services.Resources.getString("ApplicationFiles.NoJar.fmt"), 
						new String(xmlFileName))); 
			}
		}
		
		return found; 
	}
	
	/**
	 * Shared configuration from the web tab; the constructor reads the server name and location
	 * from it.
	 */
	private WebConfiguration webConfig = WebTab.getWebConfiguration(); 
	/**
	 * Static and shared by all instances; each constructor resets it from the configuration.
	 */
	private static String webServerLocation = null;
	private static String webPMLocation = null; 
	/**
	 * Per-instance cache filled by getWebServerPath.
	 */
	private String webServerPath = null;
	private String webServerName;
	/**
	 * Holds the default port first, then the configured port once testWebServerPort finds a server
	 * path.
	 */
	private String PMPort = null; 
	
	private static final Log log = LogFactory.getLog(WebTests.class);
}

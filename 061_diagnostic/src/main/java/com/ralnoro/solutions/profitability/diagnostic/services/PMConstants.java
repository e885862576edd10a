package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.solutions.profitability.diagnostic.Version;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Set constants for Profitability Management installer and tests.
 */
public class PMConstants {
	
	// Minimum version levels needed
	
	public static final double MimimumSASVersion = 9.2;
	public static final double MimimumEclipseVersion = 3.4;
	public static final double MimimumIEVersion = 5.5;
	public static final double MinimumWRSVersion = 4.3;


	public static final double MinimumPMClientVersion = 2.1;
	public static final double MinimumPMServerVersion = 9.2;
	public static final double MinimumPMDataVersion = 2.1;
	public static final double MinimumPMMidtierVersion = 2.1;

	// Foundation Services Version
	public static final String FoundationServicesVersion = "1.4";

	// SAS installed Java versions
	public static final String JDKVersion = "1.5.0_15";
	public static final String JREVersion="1.5.0_15";

	// toolName
	public static final String ProductTitle = "SAS Profitability Management Diagnostic";


	// SAS Product title - used to find SetInit.sas
	public static final String SetinitProductName="SAS Profitability Management";


	// VJR path name in SAS
	public static final String VJRPathInSAS="SASVersionedJarRepository";

	// various paths / program names
	public static final String SASHome="SASHOME";
	public static final String vjrHome="VJRHOME";
	public static final String jreHome="JREHOME";
	public static final String deploymentHome="DPLMTREGLOC";

	// level name for registry
	public static final String LevelName="Lev";

	/**
	 * If the client does not have the "Profitability Management Users" group set we have a problem.
	 */
	public static final String PMUserGroup="Profitability Management Users";

	// to get SAS program version
	public static final String deploymentJar="sas.tools.deploymntreg";

	// to get PM client version
	public static final String clientJar="sas.solutions.profitability.client";
	
	// JAR where client and server convert version registry number to string
	public static final String commonJar = "sas.solutions.profitability.common.core";
	
	public static final String windowsOperatingSystem="Windows";

	// Below are the SAS repository identifiers for software / objects

	// Web Report Studio
	public static final String BISERVICE_SOFTWARECOMPONENT_CLASSIDENTIFIER = "E5F27790-2149-11D6-8828-AA0004006D06"; 


	// SAS Profitability Management Service
	public static final String PMSERVICE_DEPLOYEDCOMPONENT_CLASSIDENTIFIER = "2222F354-7AD5-43b7-86EA-5CC9EDBD45A2"; 
	
	
	//
	// Configuration information
	//
	
	// Names of folders in the PM configuration area
	public static final String PMCONFIG_SASCODE_FOLDER_NAME="SASCode";
	public static final String PMCONFIG_MODEL_FOLDER_NAME="Model";
	/**
	 * The information maps folder shares the name of the model folder.
	 */
	public static final String PMCONFIG_INFORMATION_MAPS_METADATA_FOLDER_NAME="Model";
	
	// setup.xml XPath entries
	public static final String PMCONFIG_SEPARATE_MAPS_FLAG = "SeparateMapsViaModelNames";
	public static final String PMCONFIG_DATABASE_TYPE = "DatabaseType";
	public static final String PMCONFIG_OLAPServer = "OlapServerId";
	public static final String PMCONFIG_DATABASE_LIBRARY_NAME = "PMModel";
	public static final String PMCONFIG_WORKSPACE = "WorkspaceServerId";
	public static final String PMConfig_Repository = "Foundation";


	// Files list file names
	
	/**
	 * Directory where PM stores the wrs themes
	 */
	public static final String SASThemeDirectory="SASWebApplicationThemes";
	
	/**
	 * Directory where PM client stores its documents / html
	 */
	public static final String SASWIPDirectory="SASWebReportStudio";
	
	/**
	 * Name of the pick list file needed on client and component
	 */
	public static final String PickListName = "picklist";
	
	/**
	 * Jar file name prefix containing PM file lists
	 */
	public static final String FileListJar="sas.solutions.profitability.diagnostic.list";
	
	/**
	 * Name of the file where PM show ini file entries live
	 */
	public static final String iniFileName = "ProfitabilityManagement.ini";
	
	
	/**
	 * For checking changes to standard ini file entries
	 */
	public static final String iniDiagFileName = "ProfitabilityMgmtDiag.ini";
	

	/**
	 * JUNIT licensed jar file to check on client and component
	 */
	public static final String junitFileName = "junit.jar";
	
	public static final String sasLauncherFileName = "sas.launcher.jar";

	/**
	 * Install property
	 */
	public static final String MasterProp = "MASTERPROP";
	
	/**
	 * log4j parameter - i.e. log4j.configuration
	 */
	public static final String log4jParameter = "log4j.configuration";
	
	/**
	 * default log4j file name
	 */
	public static final String defaultLog4jFileName = "log4j.properties";
	

	/**
	 * Used to set the file location to local directory for log files
	 */
	public static final String startLogFileName = "file:./";
		
	// Only on client
	public static final String clientFileList = "PM_clientFiles.txt";
	public static final String clientDocFileList = "PM_clientDocFiles.txt";
	public static final String vjrClientFileList = "PM_VJRClientFiles.txt";
	public static final String vjrDiagnosticFileList = "PM_VJRDiagnosticFiles.txt";	// in diagnostic for old style installs, not PM current client

	public static final String vjrWebFileList = "PM_VJRWebFiles.txt";
	public static final String deployedEarFileList = "PM_WebEarFiles.txt";
	public static final String deployedEarWebLogicFileList = "PM_WebEarWebLogicFiles.txt";
	public static final String deployedWarFileList = "PM_WebWarFiles.txt";

	// Log4J information - used in Diagnostics and PM client
	public static final String loggerInfo = "log4j.rootLogger" ;
	public static final String clientLoggerFileName = "log4j.appender.file.File" ;
	
	// client install property
	public static final String PMJars = "plugins";	
	
	
	// Jar names to ignore when checking file date stamps
	public static final String ignoreFolders = "META_INF";




	public static final String SASWindowsMenus = "NOWINDOWSMENU";


	/**
	 * J-Unit search name in SAS.INI
	 */
	public static final String iniJunit = "sas.app.class.path";
	
	/**
	 * JUNIT_HOME environment variable
	 */
	public static final String JUnitHome = "JUNIT_HOME";

	/**
	 * JRE_HOME environment variable
	 */
	public static final String JREHome = "JRE_HOME";
	
	/**
	 * Standard lib directory in JDK
	 */
	public static final String JRELibrary = "lib";
	
	/**
	 * Standard location of junit.jar file in JDK
	 */
	public static final String JREExtLibrary = "lib/ext";

	public static final String JUNITJARPrefix = "junit";
	public static final String JUNITJARSuffix = ".jar";

	/**
	 * How SAS datasets are reported
	 */
	public static final String sasDataSets = "SAS";
	public static final String sqlDataSets = "Microsoft SQL Server";
	public static final String sqlExePath = "\\Binn\\exe";
	/**
	 * Only part of the file name is matched when searching for the SQL Server executable.
	 */
	public static final String sqlExeFile = "sqlservr.pdb";			// matched partially
	public static final String sqlJarFile = "sqljdbc.jar";			// needed to check JT connection to database
	
	public static final String mysqlDataSets = "MySQL";
	public static final String mysqlExePath = "\\Binn\\exe";
	/**
	 * The trailing "*" marks this name as a partial match pattern.
	 */
	public static final String mysqlExeFile = "mysql-Connection_java*";			// matched partially
	public static final String mysqlJarFile = "mysql-connector-java";
	
	public static final String oracleDataSets = "Oracle";
	public static final String oracleExePath = "\\Binn\\exe";
	public static final String oracleExeFile = "";
	

	/**
	 * For Server on Window
	 */
	public static final String serverWindowFileList = "PM_ServerWindowFiles.txt";
	
	/**
	 * For Server on UNIX
	 */
	public static final String serverUNIXFileList = "PM_ServerUNIXFiles.txt";
	
	/**
	 * For Code Templates
	 */
	public static final String codeTemplateFileList = "PM_CodeTemplateFiles.txt";
	
	/**
	 * For PM physical model datasets
	 */
	public static final String pmModelDatasetList = "CreateDatabase.sas";
	public static final String serverParms = "TRANSCHEMA";					// Parameter to find physical model schema in model parms
	public static final String createTable = "create table &_pmmodel..";
	public static final String olapParm = "METASVR";
	
	
	
	/**
	 * SAS configuration file name
	 */
	public static final String sasConfigurationFile = "sasv9.cfg";
	public static final String sasLogStatement = "-LOG";
	public static final String sasConfigStatement = "-CONFIG";
	
	public static final String sasWebUserFullName = "SAS Web User";
	public static final String sasAdmFullName = "SAS Administrator";
	public static final String sasModlerFullName = "SAS Modeler";
	public static final String sasUserFullName = "SAS User";
	
	/*
	 * Server test strings
	 */
	public static final String SASError="ERROR";
	public static final String PMServerVersionTag = "VERSION:";

	// EXE for client
	public static final String PMClientExeFile = "ProfitabilityManagement.exe";
	

	/**
	 * Client document file name
	 */
	public static final String PMClientDocFile = PickListName;

	/**
	 * Windows authentication libraries
	 */
	public static final String WindowsAuthDLL = "sspiauth.dll";
	public static final String MSSQLAuthDLL = "sqljdbc_auth.dll";

	public static final String PMWebUninstallFile = "_uninstAPMID";	// for displaying removal


	//
	// PM Web Application Server Information
	//

	// Web/Report file names
	public static final String webWindowFileList = "PM_WebWindowFiles.txt";
	public static final String webUNIXFileList = "PM_WebUNIXFiles.txt";

	
	//
	// Installation Mangement log information / SAS components for install
	//

	/**
	 * Find the PM Data Component information in deployment registry
	 */
	public static final String PMDataComponentName = "Profitability Mgmt Data Tier";
	
	/**
	 * Find the PM Client Component information in deployment registry
	 */
	public static final String PMClientName = "Profitability Management Client";
	
	/**
	 * Find the PM Mid-Tier Component information in deployment registry
	 */
	public static final String PMMidTierName = "Profitability Management Mid-Tier";
	
	/**
	 * Find the PM Server Component information in deployment registry
	 */
	public static final String PMServerName = "Profitability Management Server";

	/**
	 * Find the PM Web Component information in deployment registry
	 */
	public static final String PMWebComponentName = "Profitability Mgmt";
	
	/**
	 * Find the PM Tree information in deployment registry
	 */
	public static final String PMTreeName = "ProfitabilityManagement";
	
	/**
	 * Find WRS tree information in deployment registry
	 */
	public static final String WebAppActions = "WebApp.Actions";
		
	/**
	 * Find PMAppServser object ID in deployment registry
	 */
	public static final String PMAppServer = "PMAppServer";

	/**
	 * Find WRS tree information in deployment registry
	 */
	public static final String WebAppResources = "WebApp.Resources";
	
	
	/**
	 * Find WRS information in deployment registry
	 */
	public static final String WRSComponentName = "Web Report Studio ";
	
	/**
	 * Find BI Service information in deployment registry
	 */
	public static final String BIComponentName = "BIP Service";

	
	
	
	/**
	 * WRS file to test for to verify the web install
	 */
	public static final String WRSFileToTestFor = "/Config/citationweb_config.xml";
	
	
	
	/**
	 * WRS Logger file name - used to find log4j file name
	 */
	public static final String webLoggerFileName = "log4j.appender.A2.File" ;

	
	/**
	 * PM ear file name prefix
	 */
	public static final String pmEarWebCodePrefix = "sas.profitabilitymanagement";
	/**
	 * PM ear file name suffix
	 */
	public static final String pmEarWebCodeSuffix = ".ear";
	
	/**
	 * Web Components replacement code
	 */
	public static final String pmWarWebCode = "sas.profitabilitymanagement.war";
	
	/**
	 * Web Components log folder
	 */
	public static final String pmWindowsWebLog = "Web\\Common\\LogConfig";
	public static final String pmUNIXWebLog = "Web/Common/LogConfig";
	public static final String pmWebLogFile = "SASProfitabilityManagement-log4j.xml";
	
	//
	// JBOSS Var
	// 
	
	public static final String JBoss = "JBOSS";
	public static final String WebXMLLocationInJBoss = "webapps/SASProfitability/WEB-INF";	
	
	public static final String locationForJBossPrefix = "/server/";
	public static final String locationForJBossSuffix = "/deploy_sas";
	
	public static final String addJarLocationInJBoss = "/sas.profitabilitymanagement.war/WEB-INF/lib";
	
	public static final String WebServerFileToTestJBoss = "bin/run";
	
	public static final double MinimumJBossVersion = 4.2;
	public static final String DefaultJBossPort = "8080";
	
	//		
	// WebLogic Item - might not need
	//
	
	public static final String WebXMLLocationInWebLogic = WebXMLLocationInJBoss;
	
	public static final String WebLogic = "Weblogic";
	public static final String locationForWebLogic = "/Web/Common";
	public static final String jarLocationForWebLogic = "/Web/Staging";
	
	/*
	* The minmimum Weblogic being used . No minimum version test - will just use the 9.2 
	*/ 
	public static final double MinimumWebLogicVersion = 92.0;
	public static final String DefaultWebLogicPort = "7001";
	public static final String WebServerFileToTestWebLogic = "common/bin/startManagedWebLogic";
	
	
	//
	// WebSphere Items - right now basically hard coded except for version number
	// 
	
	public static final String  WebSphere = "WebSphere";
	public static final String locationForWebSphere = "/Web/Common";
	public static final String jarLocationForWebSphere = "/Web/Staging";
	public static final double MinimumWebSphereVersion = 6.1;
	public static final String DefaultWebSpherePort = "9080";
	
	public static final String WebServerFileToTestWebSphere = "bin/wsdeploy";
	
	
	//
	// Other Information
	//
	
	/**
	 * Data Foundation Component name for default authentication domain value
	 */
	public static final String defaultACT = "Default ACT";
	
	
	//
	// installPM parameter options for setup.sas
	//
	public static final String usePeerAuthParm = "usePeerAuth=";
	public static final String metadataServerParm = "metadataServer=";
	public static final String metadataPortParm = "metadataPort=";
	public static final String webNameParm = "WebUserName=";
	public static final String sastrustPasswordParm = "sastrustPassword=";
	public static final String sasadmNameParm = "sasadmName=";
	public static final String sasadmPasswordParm = "sasadmPassword=";
	public static final String PMUserGroupNameParm = "PMUserGroupName=";
	public static final String PMUserNameParm = "PMUserName=";
	public static final String PMUserPasswordParm = "PMUserPassword=";
	public static final String DefaultMetadataPort = "8561";
	public static final String sasadm = "sasadm@saspw";


	
	
	//
	// Below are methods
	//
	
	
	/**
	 * Build the VJR eclipse plugins path
	 *
	 */
	public static String getVJRPluginPath(String vjrPath)
		{
		
		String vjrPluginPath = "";

		// Get O/S separater
		String separator = System.getProperty("file.separator");

		
		// The result is "<vjrPath>/eclipse/plugins" using the platform separator; a null vjrPath
		// yields the text "null" at the front.
		vjrPluginPath = vjrPluginPath + vjrPath + separator + "eclipse" + separator + "plugins";
		
		return vjrPluginPath;
		}
	
	
	/**
	 * Build the VJR eclipse plugins path from the registry VJR home
	 *
	 */
	public static String getVJRPluginPath()
		{
		
		String vjrPluginPath = "";
		
		// Get VJR Home
		String vjrPath = Diagnostic.sasRegistry.getVJRHome();

		// Get O/S separater
		String separator = System.getProperty("file.separator");

		
		vjrPluginPath = vjrPluginPath + vjrPath + separator + "eclipse" + separator + "plugins";
		
		return vjrPluginPath;
		}
	
	/**
	 * Get the double version #.#.#.#
	 * 
	 * @param version
	 * @return
	 */
	public static double getVersionAsNumber(String version)
		{
		Double versionNumber = null;
		String smallVersion = version;
		// A string with no "." keeps smallVersion as the whole input, so "9" parses as 9.0; a null
		// version throws here before any check.
		int decimalPoint = version.indexOf(".");
		
		// Find the minor version number
		if (decimalPoint > 0)
			{
			decimalPoint = version.indexOf(".",decimalPoint + 1);
			if (decimalPoint > 0)
				{
				smallVersion = version.substring(0,decimalPoint);
				}		// End if second decimal place
			}		// End if there is a decimal point

		// IF there is a version - convert to a number
		if (smallVersion != null && smallVersion.length()>0)
			{
			// Throws NumberFormatException when the kept part is not numeric, such as "9.2a" or
			// "V9.2".
			versionNumber = new Double(smallVersion);
			}		// End if there is a version
		else
			{
			// An empty input string yields 0.0, which is below every minimum version above.
			versionNumber = 0.0d;
			}		// set the version to 0 if there is none
		
		return versionNumber;

		}		// End version number
	


	/** 
	 * Build the file list jar name, with the version if there is one
	 * 
	 * @param fileName
	 * @param version
	 * @return
	 */
	public static String getJarName(String fileName, String version)
		{
		if (version != null && version.length() > 0)
			{
			// fileName is not used; the name always starts with FileListJar, e.g. version "2.1"
			// gives "sas.solutions.profitability.diagnostic.list_2.1.jar".
			return PMConstants.FileListJar + "_" + version + ".jar";
			}
		
		return PMConstants.FileListJar + ".jar";		// No Version exists
		}

	/**
	 * Based on the web server, get the XML location / sub path where to copy the XML files.
	 * 
	 *
	 */
	public static String getXMLLocationInWebServer(String webServerName)
		{
		String location = "";
		
		// If the location is not passed in, just base the path on the web server
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			location = PMConstants.WebXMLLocationInJBoss;
			}		// End if we have JBOSS
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			// WebLogic deliberately yields an empty sub path; WebSphere and any unknown server
			// also fall through to empty.
			location = ""; 
			}
		
		return location;
		}
	
	/**
	 * Based on the web server, get the XML location / sub path relative to the servlet / start up location to check for as a 
	 * tested for file
	 * 
	 *
	 */
	public static String getWebServerFileToTest(String webServerName)
		{
		String fileName = "";
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			// JBoss and WebSphere use ".bat" on Windows while WebLogic uses ".cmd"; both use ".sh"
			// elsewhere.
			fileName = PMConstants.WebServerFileToTestJBoss + getOSBatchExtension();
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			fileName = PMConstants.WebServerFileToTestWebLogic + getOSCommandExtension();
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			fileName = PMConstants.WebServerFileToTestWebSphere + getOSBatchExtension();
			}
		
		return fileName;
		}
	

	
	/**
	 * Based on the web server, get the deployed location
	 * 
	 *
	 */
	public static String getDeployedLocation(String webServerName, WebConfiguration webServerConfig)
		{
		String location = "";
		SASRegistry sasRegistry = Diagnostic.sasRegistry;
		String SASConfigPath = sasRegistry.getConfigurationLocation();
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			// Get server name
			String serverNumberName = webServerConfig.getServerNumberName();	
			// JBoss deployments sit under the server's own folder, e.g.
			// "<home>/server/default/deploy_sas" for a server named "default".
			location = webServerConfig.getWebServerLocation() + PMConstants.locationForJBossPrefix
							+ serverNumberName + PMConstants.locationForJBossSuffix;
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			// WebLogic and WebSphere read from the SAS configuration staging area instead of the
			// web server install.
			location = SASConfigPath + PMConstants.jarLocationForWebLogic;
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			location = SASConfigPath + PMConstants.jarLocationForWebSphere;
			}

		return location;
		}
	
	
	/**
	 * Based on the web server, get the minimum version
	 * 
	 *
	 */
	public static double getWebServerMinimumVersion(String webServerName)
		{
		double version = 0;
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			version = PMConstants.MinimumJBossVersion;
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			version = PMConstants.MinimumWebLogicVersion; 
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			version = PMConstants.MinimumWebSphereVersion; 
			}

		// Zero for an unknown server means any found version passes the minimum check.
		return version;
		}
	
	
	/**
	 * Based on the web server, get the startup File
	 * 
	 *
	 */
	public static String getWebServerStartFile(String webServerName, WebConfiguration webServerConfig)
		{
		String file = "";
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			// Get server name
			file = webServerConfig.getServerNumberName();
			// JBoss start files are named after the server, so "default" gives "default.bat" on
			// Windows and "default.sh" elsewhere.
			if (Diagnostic.isWindows())
				{
				file = file + ".bat";
				}
			else
				{
				file = file + ".sh";
				}
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			file = "/common/bin/startManagedWebLogic" + getOSCommandExtension(); 
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			file = "/AppServer/bin/WASService.exe";  
			}

		return file;
		}
	

	/**
	 * Based on the web server, get the relative location for the executable
	 * 
	 *
	 */
	public static String getWebServerStartPath(String webServerName)
		{
		String path = "";
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			path = "bin/";
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			// For WebLogic and WebSphere this returns the default port string rather than a path,
			// so callers get "7001" or "9080" here.
			path = PMConstants.DefaultWebLogicPort; 
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			path = PMConstants.DefaultWebSpherePort; 
			}

		return path;
		}	

	/**
	 * Based on the web server, get the default port
	 * 
	 *
	 */
	public static String getDefaultPMPort(String webServerName)
		{
		String port = "";
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			port = DefaultJBossPort;
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			port = PMConstants.DefaultWebLogicPort; 
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			port = PMConstants.DefaultWebSpherePort; 
			}

		return port;
		}	
	
	
	/**
	 * Based on the web server, get a string to test for the port in the ini file.
	 * 
	 *
	 */
	public static String getTextForPort(String webServerName)
		{
		String testString = "";
		
		if (webServerName.equalsIgnoreCase(PMConstants.JBoss))
			{
			testString = "sas.auto.publish.port=";
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebLogic))
			{
			testString = "managedserver1 http://localhost:"; 
			}
		else if (webServerName.equalsIgnoreCase(PMConstants.WebSphere))
			{
			// WebSphere is matched by its bare default port number, not by a key and value.
			testString = "9080";
			}

		return testString;
		}

	
	/**
	 * Build the Profitability Management ear file name
	 * 
	 * @return
	 */
	public static String getPMEarWebCode()
		{
		String name = "";

		// The ear name depends on the server configuration being loaded; getPMWebVersion reads it
		// without a null check.
		name = PMConstants.pmEarWebCodePrefix + getPMWebVersion() + PMConstants.pmEarWebCodeSuffix;
		
		return name;
		}


	/**
	 * Build the appropriate WRS version
	 * 
	 * @return
	 */
	public static String getWRSComponentName()
		{
		String name = "";

		// Concatenating a double gives "Web Report Studio 4.3"; the trailing space in
		// WRSComponentName supplies the gap.
		name = PMConstants.WRSComponentName + PMConstants.MinimumWRSVersion;
		
		return name;
		}


	/**
	 * Return the web component version from the server configuration
	 * 
	 * @return
	 */
	public static String getPMWebVersion()
		{
		
		String version = Diagnostic.getServerConfiguration().getWebComponentVersion();
		
		return version;
		}


	/**
	 * Return the diagnostic version up to the minor version
	 * 
	 * @return
	 */
	public static String getPMDiagnosticVersion()
		{
		String longVersion =  Version.getVersion();
		
		// Get version name - should be yyyy.m
		int position = longVersion.indexOf('.');
		if (position > 0)
			{
			// Cuts after the second dot, so "2010.1.0.5" returns "2010.1"; with only one dot the
			// whole string is kept.
			position = longVersion.indexOf('.',position + 1);		// get to main maintenance release
			if (position < 0)
				{
				position = longVersion.length();		// No maintenance need to get to last place
				}
			}
		else
			{
			// No dot at all, or a leading dot at index 0, returns the whole version unchanged.
			position = longVersion.length();		// No maintenance need to get to last place
			}
		
		return longVersion.substring(0,position);
		}



	/**
	 * Return the computer name
	 */
	public static String getComputerName()
		{
		String name = "";
		
		// Get host name
		try {
			name = InetAddress.getLocalHost().getHostName();
		} 
			catch (UnknownHostException e) 
			{
			log.error("Cannot get computer name from inet  " + e.getMessage());
			e.printStackTrace();
			// Host lookup failure is logged and reported as a placeholder instead of failing the
			// diagnostic run.
			name = "<unavailable>";
			}
		
		return name;
		}


	/**
	 * Return os script extension
	 * 
	 * @return
	 */
	private static String getOSBatchExtension()
		{
		if (Diagnostic.isWindows())
			{
			return ".bat";
			}
		
		// Assume all UNIX a bash shell
		return ".sh";
		}
	
	/**
	 * Return os script extension
	 * 
	 * @return
	 */
	private static String getOSCommandExtension()
		{
		if (Diagnostic.isWindows())
			{
			return ".cmd";
			}
		
		// Assume all UNIX a bash shell
		return ".sh";
		}

	
	/**
	 * Build the Profitability Management component name with the diagnostic version
	 * 
	 * @return
	 */
	public static String getPMComponentName()
		{
		// The client component name tracks the diagnostic tool's own version, while the web name
		// tracks the configured web component version.
		return "Profitability Mgmt " + getPMDiagnosticVersion();
		}
	
	/**
	 * Find the right Profitability Management component name
	 * 
	 * @return
	 */
	public static String getPMWebComponentName()
		{
		return "Profitability Mgmt " + getPMWebVersion();
		}
	

	/**
	 * Logger
	 */
	private final static Log log = LogFactory.getLog(PMConstants.class);

}

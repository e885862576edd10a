package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.metadata.remote.Connection;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.impl.TCPIPConnectionImpl;
import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.LoginAccounts;
import com.ralnoro.solutions.profitability.diagnostic.services.Metadata;
import com.ralnoro.solutions.profitability.diagnostic.services.MetadataQuery;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.RemoteQuery;
import com.ralnoro.solutions.profitability.diagnostic.services.ServerConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.services.WebConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.ui.BaseTab;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The Class InfoTests. It gathers together all the 
 * informational sections of the output.
 * 
 */
public class InfoTests {
	
	public InfoTests(String dummy){
		
	}
	/**
	 * This is a placeholder for the method where we would 
	 * get system and java configuration information.
	 * 
	 * @param resultsList the results list
	 */
	public void getSystemInfo(ArrayList<String> resultsList ){
		
	}
	
	/**
	 * Gets the user Information from the metadata. It puts the
	 * information in the resultsList.
	 * 
	 * @param resultsList the results list
	 */
	public void getUserInfo(ArrayList<String> resultsList ){
		
		
		// write out the section header
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.UserConfiguration.txt")));
		resultsList.add(BaseTab.getBreak());
		
		// write out the general information
		resultsList.add(Resources.getString("InfoTests.MetadataServerName.txt") + " "+ LoginAccounts.getHost());
				
		// add break
		resultsList.add(BaseTab.getBreak());
		resultsList.add(Resources.getString("InfoTests.MetadataServerArch.txt") + " "+ LoginAccounts.getArchitecture());
		
		resultsList.add(BaseTab.getBreak());
		Locale locale = Locale.getDefault();
		resultsList.add(Resources.getString("InfoTests.Locale.txt") + " "+ locale);
		
		// add the Modeler specific information (1 = modeler connection)
		if (LoginAccounts.hasModelerInfo()){ 			
			resultsList.add(BaseTab.getBreak());
			resultsList.add(Resources.getString("InfoTests.ModelerName.txt") + " "+ LoginAccounts.getConnectionInfo(1).getUsername());			
											
		}		
		// 2 = admin connection
		if (LoginAccounts.hasAdminInfo()){ 			
			resultsList.add(BaseTab.getBreak());
			resultsList.add(Resources.getString("InfoTests.AdminName.txt") + " "+ LoginAccounts.getConnectionInfo(2).getUsername());					
		}
		
		if (LoginAccounts.hasPMGroupName()){ 			
			resultsList.add(BaseTab.getBreak());
			resultsList.add(Resources.getString("InfoTests.ModelerGroupName.txt") + " "+ LoginAccounts.getPMGroupName());
						
		}		
		
		//OK write out the name of the server
		MetadataTests test = new MetadataTests("Host");
		
		String hostName = test.getHostName();
		// Calls length() without a null check, so getHostName is relied on not to return null.
		if (hostName.length() > 0 ){
			resultsList.add(BaseTab.getBreak());
			resultsList.add(Resources.getString("InfoTests.WorkspaceServerName.txt") + " "+ hostName);						
		}
		String OlapName = Diagnostic.getServerConfiguration().getOLAPServerName();
		if (OlapName != null){
			if (OlapName.length() > 0 ){
				resultsList.add(BaseTab.getBreak());
				resultsList.add(Resources.getString("InfoTests.OLAPServerName.txt") + " "+ OlapName);						
			}			
		}
				
					
	}
	
	public void getJavaVersions(ArrayList<String> resultsList ){
		
				
		// write out the section header
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.LocalJavaConfig.txt")));
		resultsList.add(BaseTab.getBreak());
		
		// write out the general information
		String javaHome = System.getProperty("java.home");		
				
		resultsList.add(Resources.getString("InfoTests.JaveHome.txt") + javaHome);
		
		// write out the java version
		resultsList.add(BaseTab.getBreak());
		String javaVersion = System.getProperty("java.version");	
		
		resultsList.add(Resources.getString("InfoTests.JavaVersion.txt") + javaVersion);
		
		// write out the VM version
		resultsList.add(BaseTab.getBreak());
		String javaVM = System.getProperty("java.vm.version");	
		
		resultsList.add(Resources.getString("InfoTests.JavaVM.txt") + javaVM);
				
	}	
	
	/**
	 * Gets the PM Library information and does the library tests.
	 * 
	 * @param resultsList the results list
	 * @param serverType the type of platform being run
	 * @param serverVersion the server platform verison
	 * 
	 */
	public void getPMModelDatabase(ArrayList<String> resultsList, int serverType, String serverVersion){
	
		
		int connectType = 1;
		String library =null; 
		ServerConfiguration serverConfig = Diagnostic.getServerConfiguration();
			
		// write out the section header
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMDatabase.txt")));
		resultsList.add(BaseTab.getBreak());
				
		// get the library -- make sure you connect as the modeler
		connectType = 1;
		
		// If metadata is already set, this reuses that connection whatever its connect type. The
		// method disconnects at the end either way.
		connectToMetadata(connectType);
		
		if(metadata != null){
			library = null;
												
			// connect according to the connectType
			MetadataQuery query = new MetadataQuery();	

			library = serverConfig.getLibraryName();
			if(library != null){
				
				// OK write out the library information
				resultsList.add(Resources.getString("InfoTests.PMDatabase.Name.txt") + " "+ library);
				resultsList.add(BaseTab.getBreak());
				
				// get the type of library 
				String type = serverConfig.getDatabaseType();
				if (type == null){
					type =" ";
				}
				resultsList.add(Resources.getString("InfoTests.PMDatabase.Type.txt") + " "+ type);
				resultsList.add(BaseTab.getBreak());
				
				// check the model library
				ArrayList<String> results= null;
				// The code assumes checkPMModelLibrary returns a list and not null. Each line it
				// returns is followed by a break.
				results = query.checkPMModelLibrary(metadata, connectType, serverVersion);
			
				for (int counter=0; counter < results.size(); counter++ ){
																
					resultsList.add(results.get(counter));
					resultsList.add(BaseTab.getBreak());
				}				
				
			}
			else{
				resultsList.add(Resources.getString("MetadataTests.NoPMModelAssigned.txt"));
			}
			
								
			// disconnect from metadata
			disconnectFromMetadata();
		}
		else{
			resultsList.add(Resources.getString("InfoTests.CouldNotConnectToMetadata.txt"));
		}
	}	
	
	/**
	 * 
	 * Write a message to the Results Arraylist telling the
	 * customer where to find the client side logging.
	 * <p>To make this work, I have to look for if the user
	 * elected to run with logging, which is set through the
	 * log4j.configuration option in the ini file.
	 * <p>This code cooks out the location of the file and prints that
	 * in the results file.
	 * 
	 * @param resultsList the results list
	 */
	public void getClientLoggingNote(ArrayList<String> resultsList){
		
		
		
		if( clientLocation != null && clientLocation.length() > 0){  
							
			// OK write out the header
			resultsList.add(BaseTab.getBlankLine());
			resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.CLientLogging.txt")));
			resultsList.add(BaseTab.getBreak());
										
			String logFileName="log4j.properties";
			
			ArrayList<String> picklistContents = null;
						
			// look for the property file
			String propertyFile ="ProfitabilityManagement.ini";
					
			picklistContents = ApplicationFiles.readTextFile(clientLocation,propertyFile);
			
			if (picklistContents != null && picklistContents.size() >0){
				String configString ="log4j.configuration";
				String optionPrefix = "-D";
				
				String logger ="file:./";
				
				String logName=null;
				// find the line that sets the log4j configuration
				int counter=0;
				// Safe only because the guard above ensures the list is not empty.
				String line = picklistContents.get(counter);
				// The first read repeats index 0, because counter is only incremented after each
				// read. If no line holds configString, the loop ends after reading the last line,
				// with that line kept in line.
				while(line.indexOf(configString) < 0 && counter < picklistContents.size()){
					line = picklistContents.get(counter);
					counter++;
				}
				
				// get the name of the logging file if it exists
				if (line.indexOf(configString) > 1){					
					
					// If "file:./" is absent, indexOf returns -1, and the substring starts at
					// index 6 of the line instead of after the prefix.
					logName = line.substring(line.indexOf(logger)+logger.length());
					// The name found is used only when the line also contains "-D". Otherwise the
					// default "log4j.properties" is kept and a note is written.
					if (line.indexOf(optionPrefix) >=0){
						// I have the right log4j.property file 						
						logFileName = logName;
					}
					else{
						resultsList.add(MessageFormat.format(Resources.getString("InfoTests.NoLoggingSet.fmt"), new String(configString)));
					}
					
				}
				else{
					resultsList.add(MessageFormat.format(Resources.getString("InfoTests.NoLoggingSet.fmt"), new String(configString)));
					
				}
				// look to see if there are specific logging options, otherwise get the defaults
				String loggingProperty = "log4j.appender.file.File";
				// Always runs once the ini file has been read, using either the parsed name or the
				// default "log4j.properties", resolved against clientLocation.
				readLog4jFile(clientLocation,logFileName, loggingProperty, resultsList);				
				
			}
			else{
				// logging might be enabled of some other means, write a generic statement
				resultsList.add(Resources.getString("InfoTests.NoPMiniFile.txt"));
			}			
		}		
	}
	
	/**
	 * Write the Logging statements from the 
	 * server to the log file.
	 * 
	 * @param resultsList the results list
	 * 
	 */
	public void getServerLoggingNote(ArrayList<String> resultsList){
		
		// write the header the results file
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.ServerLogging.txt")));
		
		String fileName = "sasv9.cfg";
		String location = null;
		
		// make sure you have something to check
		String sasLocation = Diagnostic.registry.getBaseSASLocation();
		if (sasLocation != null && sasLocation.length() >0){
			ArrayList<String> templateFile = null;
			templateFile = ApplicationFiles.readTextFile(sasLocation, fileName);
			
			if (templateFile != null){
				
				String configLine = "-CONFIG";
				
				// Looking for 
				// -CONFIG "C:\Program Files\SAS\SASFoundation\9.2\nls\en\sasfiles\sasv9.cfg"
				// find the line and extract the configuration file
				int index= ApplicationFiles.findInFiles(templateFile, configLine,0);
				if (index >=0){
					String line = templateFile.get(index);
					// Everything after "-CONFIG" is taken. Quotes are stripped and the result is
					// trimmed, so a quoted path that contains spaces still works.
					location = line.substring(line.indexOf(configLine)+configLine.length());
				
					// remove the quotes
					
					location = location.replaceAll("\"","");
					// trim the remaining whitespace definitely!!
					location = location.trim();
					
					// read in the configuration file
					templateFile = ApplicationFiles.readTextFile(null,location);
									
					// look for the log statements
					if (templateFile != null && !(templateFile.isEmpty())){
						// Read in the first line
						String logMessage="-LOG";
						index= ApplicationFiles.findInFiles(templateFile, logMessage,0);
						if (index >= 0){
							
							
							String logLine = templateFile.get(index);
							resultsList.add(Resources.getString("InfoTests.LogStatement.txt")+logLine);
						}
						else{
							resultsList.add(Resources.getString("InfoTests.NoLogStatements.txt")+ location);
						}					
					}
					else{
						resultsList.add(Resources.getString("InfoTests.CannotReadConfig.txt")+ location);
					}
				}
			}
			else{
				// sasLocation is joined to the name with no separator added, so the message shows
				// the raw concatenation.
				fileName = sasLocation+ "sasv9.cfg";
				resultsList.add(Resources.getString("InfoTests.CannotReadConfig.txt")+ fileName);
			}
		}			
		else{
			resultsList.add(Resources.getString("InfoTests.BaseSASNotInstalled.txt"));
		}		
	}
	
	/**
	 * Write the Logging statements from the 
	 * webserver to the log file.
	 * 
	 * @param resultsList the results list
	 * 
	 */
	public void getWebLoggingNote(ArrayList<String> resultsList,WebConfiguration webConfig){
		
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.Weblogging.txt")));
		resultsList.add(BaseTab.getBreak());
		
		// look for the location
		String log4jxmlPath=   Diagnostic.sasRegistry.getConfigurationLocation();
		
		// construct the full path 
			
		if (Diagnostic.windowsMachine){ 
			log4jxmlPath = ApplicationFiles.combinePath(log4jxmlPath, "Web\\Common\\LogConfig");
		}
		else{
			log4jxmlPath = ApplicationFiles.combinePath(log4jxmlPath, "Web/Common/LogConfig");
		}
		// get the file
		String log4jxmlFileName = "SASProfitabilityManagement-log4j.xml";
		
		if (ApplicationFiles.fileExists(log4jxmlPath, log4jxmlFileName)){
			resultsList.add(log4jxmlPath + System.getProperty("file.separator") + log4jxmlFileName);
		}
		else{
			// report that the file cannot be found
			resultsList.add(MessageFormat.format(Resources.getString("ClientTests.NoLoggingFileFound.fmt"),
					new String(log4jxmlPath + System.getProperty("file.separator") + log4jxmlFileName)));
		}
			
	}
		
	/**
	 * Gets the client jar versions. If the jars are present, then   
	 * gets the jar information if it is available and writes it to 
	 * resultsList.
	 * 
	 * @param resultsList the results list
	 */
	public void getClientJarVersions(ArrayList<String> resultsList){
		
		String fileName = null;
		int filesFound = 0;
		String location = null;
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMClientJar.txt")));
		
		// see if the jars exist
		
		// get the clientlocation - I have to find the version name.		
        location = PMConstants.getVJRPluginPath();            
		if(location != null  && location.length() > 0 ){
			
			// read in the list of jar files
			String propertyFile = "picklist";
			
			// The picklist is read from clientLocation, while the guard above checks only the
			// plugin path.
			String[][] jarContent = ApplicationFiles.readPickList(clientLocation, propertyFile);
			
			if (jarContent != null && jarContent.length > 0){
			
				// Stops after two PM jars have been found, the client jar and the core jar. Any
				// later entries are not examined.
				for (int count = 0; count < jarContent.length && filesFound < 2; count++){
					
					// Get the Jar File Name 
					String jarName = jarContent[count][0];                        
					String version = jarContent[count][1];
					
					if (jarName != null){
						if (jarName.equalsIgnoreCase("sas.solutions.profitability.client")){ 
		                    
		                    // The client jar's file name includes the version, and it sits
		                    // directly in the plugin path.
		                    fileName = jarName + "_" + version + ".jar";
		                    filesFound++;
		                    // Resets location, because the core branch may have changed it to a
		                    // versioned subfolder on an earlier pass.
		                    location = PMConstants.getVJRPluginPath();
		                    
						}
						else{
							if(jarName.equalsIgnoreCase("sas.solutions.profitability.common.core")) {
			                    location = PMConstants.getVJRPluginPath();
		                        
			                    // The core jar sits in a versioned subfolder "<name>_<version>",
			                    // and its file name has no version.
			                    location = ApplicationFiles.combinePath(location, (jarName + "_" + version));                            
			                    fileName = jarName + ".jar";                                
			                    filesFound++;
			                    
							}
							else{
								// not a PM Jar file so keep looking
								continue;
							}
						}
					
		                
		                // we found a PM Jar, write it out
						                
		                resultsList.add(BaseTab.getBreak());
		                resultsList.add(Resources.getString("InfoTests.PMJarsIn.txt") + location + ":");
						// check to see if the jar exists
						
						if(ApplicationFiles.fileExists(location, fileName)) { 							
							getJarVersion(location, fileName, resultsList);
							resultsList.add(BaseTab.getBreak());
		                }
						else{
							resultsList.add(MessageFormat.format(Resources.getString("InfoTests.CannotFindJar.fmt"), new String (fileName)));
						}
					}					
				}
				// Fewer than two matches is reported as missing jars, even when one of the two was
				// found.
				if (filesFound < 2){
					resultsList.add(BaseTab.getBreak());
					resultsList.add(Resources.getString("InfoTests.NoJars.txt"));
				}				
				
			}
			else{
				resultsList.add(MessageFormat.format(Resources.getString("DiagnosticTests.Error.NoPickList.fmt"), new String(clientLocation)));
				
			}
					
		}
		else{
			resultsList.add(Resources.getString("BaseTests.VJRNotInstalled.txt"));
		}
	
	}
	
	/**
	 * Gets the web jar versions. If the jars are present, then   
	 * writes it to resultsList.
	 * 
	 * @param resultsList the results list
	 */
	public void getWebJarVersions(ArrayList<String> resultsList,WebConfiguration webConfig){
		
		File exployedEarDirectory = null;
		File exployedWarDirectory = null;
		
		ArrayList<String> listOfJars =null;
		ArrayList<String> listOfWars =null;
		
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMWebJarsVersion.txt")));
		resultsList.add(BaseTab.getBreak());
		
		
		// Need to find the directory of the deployed server
		String webServerPath = webConfig.getWebServerLocation();
		String webServer = webConfig.getWebServerName();
		if (webServerPath != null && webServerPath.length() >0){
			
			
			// get the deployed location of the web server
			String path = PMConstants.getDeployedLocation(webServer,webConfig);
			
			// I am going to try to read the Archive jar file and get the contents of the 
			// jar file
			
			// Get the web code ear file
						
			// OK make sure it exists
			File pmWebCodeEarFile = new File(ApplicationFiles.combinePath(path,PMConstants.getPMEarWebCode()));			
			
			// Now if exists -- extract the jars			
			if (pmWebCodeEarFile.exists()  && !(pmWebCodeEarFile.isDirectory())){
				
				// extract the jars	and delete the unneeded directories and files
				// explode the ear file
				if (!pmWebCodeEarFile.isDirectory()){
					// explodeJar is given resultsList so it can report its own problems. A null
					// directory ends the report here.
					exployedEarDirectory = ApplicationFiles.explodeJar(
							pmWebCodeEarFile.getName(),
							path,
							pmWebCodeEarFile.getName(),
							resultsList
							);
													
					resultsList.add(MessageFormat.format(Resources.getString("InfoTests.PMWebJars.fmt"), new String(pmWebCodeEarFile.getAbsolutePath())));
					if (exployedEarDirectory == null){
						return;
					}
					// Look for jars in the ear directory
					listOfJars = ApplicationFiles.getFilesWithExtensionRecursively(exployedEarDirectory.getAbsolutePath(),"jar");
					
					for (int counter=0; counter < listOfJars.size(); counter++){
						ApplicationFiles.getJarVersion(null,listOfJars.get(counter), resultsList);
							
						// delete the file
						File file = new File(listOfJars.get(counter));
						// Each extracted jar is deleted after its version is read, so nothing
						// extracted is left behind.
						file.delete();
					}
					
					// Get War Directories
					
					ArrayList<String> listOfWarFileNames = null;
										
					listOfWarFileNames = ApplicationFiles.getFilesWithExtension(exployedEarDirectory.getAbsolutePath(),"war");
					
					
					
					for (int counter=0; counter < listOfWarFileNames.size(); counter++){								
				
						resultsList.add(BaseTab.getBlankLine());
						// The second argument is null, so the war name from the list is passed as
						// found, with no directory added to it.
						exployedWarDirectory = ApplicationFiles.explodeJar(
								pmWebCodeEarFile.getName(),
								null,
								listOfWarFileNames.get(counter),
								resultsList
								);
						
						// now get the jars associated with the war files
						if (exployedWarDirectory != null){
							
							listOfWars = ApplicationFiles.getFilesWithExtensionRecursively(exployedWarDirectory.getAbsolutePath(),"jar");
																
							resultsList.add(MessageFormat.format(Resources.getString("InfoTests.PMWebJars.fmt"), new String(listOfWarFileNames.get(counter))));
							if(listOfWars.size() <= 0){
								resultsList.add(Resources.getString("InfoTests.NoWebJars.txt"));
							}
							for (int jarCounter=0; jarCounter < listOfWars.size(); jarCounter++){
								ApplicationFiles.getJarVersion(null,listOfWars.get(jarCounter), resultsList);
								
								// delete the file
								File file = new File(listOfWars.get(jarCounter));
								file.delete();
							}
						}
					}
					// delete the files
					for (int counter=0; counter < listOfWarFileNames.size(); counter++){
						File warFile = new File(listOfWarFileNames.get(counter));
						warFile.delete();
					}
												
					// delete the remaining
					// list all the subdirectories under the directory
					ApplicationFiles.deleteDirectories(exployedEarDirectory);					
					
				}
			}
			else{
				// check for a directory
				if(pmWebCodeEarFile.exists() && pmWebCodeEarFile.isDirectory()){
					// find all the  *.jar
					// make sure it exists					
					if (ApplicationFiles.directoryExists(path)){
						resultsList.add(MessageFormat.format(Resources.getString("InfoTests.PMWebJars.fmt"), new String(path)));
						resultsList.add(BaseTab.getBreak());
				   						
						// The scan covers all of path, not only the EAR directory, so jars from
						// any other deployments under path are listed as well.
						listOfJars = ApplicationFiles.getFilesWithExtensionRecursively(path,"jar");						
						
						for (int jarCounter=0; jarCounter < listOfJars.size(); jarCounter++){
							String jarPath = listOfJars.get(jarCounter);
							getJarVersion(null,jarPath, resultsList);
							resultsList.add(BaseTab.getBreak());
						}
						if (listOfJars.size() <= 0){
							resultsList.add(Resources.getString("InfoTests.NoWebJars.txt"));
						}
					}
				
				}
				else{
					// the ear File doesn't exist. Report it.
					resultsList.add(MessageFormat.format(Resources.getString("InfoTests.WebServerNotInstalled.fmt"),new String(pmWebCodeEarFile.getName())));
				}
			}
		}
		else{
			resultsList.add(MessageFormat.format(Resources.getString("InfoTests.WebServerNotInstalled.fmt"),new String( Diagnostic.webServerName)));
		}	
	}	
	
		

	/**
	 * Gets the TCPIP information from the source connections of the named
	 * component. Write it to the result list and write an error message if
	 * we could not connect to the metadata.
	 * 
	 * @param resultsList the results list
	 */
	public void getTCPIPInfo(ArrayList<String> resultsList, String componentName){
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(MessageFormat.format(Resources.getString("InfoTests.TCPIP.fmt"), new String(componentName))));
		resultsList.add(BaseTab.getBreak());
		
		int connectType = 1;
			
		connectToMetadata(connectType);
		if(metadata != null){
			SoftwareComponent component = getComponentByName(componentName, metadata, "SoftwareComponent",resultsList);
			
			// Now iterate through the TCPIP objects
			if (component != null){
				 List<Connection> connections = metadata.getSourceConnectionsFromComponent(component);
				 				
				 Connection conn=null;
				 Iterator<Connection> connectionIterator = null;
				 if (connections != null){
					 connectionIterator = connections.iterator();
				 }
				 
				 // I actually need to iterate through all the connections
				 
				 while (connectionIterator != null && connectionIterator.hasNext() ){
					 // A RemoteException on one connection skips the rest of that connection's
					 // lines, and the loop moves on to the next connection.
					 try{
						 conn = connectionIterator.next();			 				 
						 
						 // The cast assumes every source connection is a TCP/IP connection. Any
						 // other type throws ClassCastException, which is not caught here.
						 TCPIPConnectionImpl connect = (TCPIPConnectionImpl) conn;
						 
						 String protocol = connect.getCommunicationProtocol();
						 resultsList.add(Resources.getString("InfoTests.Protocol.txt") + protocol);
						 
						 // now the server name
						 String host = connect.getHostName();
						 resultsList.add(Resources.getString("InfoTests.Host.txt") + host);
						 
						 // get port
						 int port=  connect.getPort();
						 resultsList.add(Resources.getString("InfoTests.Port.txt") + port);					 
						 
						 // get service type
						 String serviceName=  connect.getService();
						 resultsList.add(Resources.getString("InfoTests.Service.txt") + serviceName);						 
				 
					 }catch (RemoteException e){
					
					 }
				 }
				 // This is checked after the loop, so the "no connections" note appears only when
				 // the list is null or empty.
				 if (connections == null || connections.size() <= 0 ){
					 resultsList.add(MessageFormat.format(Resources.getString("InfoTests.NoSourceConnections.fmt"), new String(componentName)));
				 }
			}
			else{
				resultsList.add(MessageFormat.format(Resources.getString("InfoTests.CouldNotLocate.fmt"),new String(componentName)));
			}
			disconnectFromMetadata();
					 
				
		}
		else{
			resultsList.add(Resources.getString("InfoTests.CannotConnecttoMetadata.txt"));
		}		 				
	}	

	
	/**
	 *Get the browser version information from the registry. 
	 * 
	 * WEB ONLY
	 * 
	 * @param resultsList the results list
	 */
	public void getInternetExplorerVersion(ArrayList<String> resultsList){
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.IEVersion.txt")));
		resultsList.add(Diagnostic.registry.getInternetExplorerVersion());
		
		
	}

	
	/**
	 * Get the PM Client version.
	 * 
	 * @param resultsList the results list
	 */
	public String getPMClientVersion( ArrayList<String> resultsList){
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMClientVersion.txt")));
		
		pmClientVersion = Diagnostic.registry.getPMVersion("client");
		if (pmClientVersion != null && pmClientVersion.length() > 0){
			resultsList.add(pmClientVersion);
		}
		else{
			resultsList.add(Resources.getString("InfoTests.PMClientNotInstalled.txt"));
		}
		// return the client version in jar format (1 = client)
		return InfoTests.getVersion(1,InfoTests.JARFORMAT);
				
	}	
	
	/**
	 * Get the Profitability Management Web Version from the Registry.
	 * 
	 * WEB ONLY
	 * 
	 * @param resultsList the results list
	 */
	public String getPMWebVersion( ArrayList<String> resultsList){
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMWebVersion.txt")));
			
		pmWebVersion = Diagnostic.registry.getPMVersion("web");
		if (pmWebVersion != null && pmWebVersion.length() > 0){
			resultsList.add(pmWebVersion);
		}
		else{
			resultsList.add(Resources.getString("InfoTests.PMWebNotInstalled.txt"));
			
		}
		// return the web version in jar format (2 = web)
		return InfoTests.getVersion(2,InfoTests.JARFORMAT);
		
	}	
	
	/**
	 * Get the Profitability Management Data Version from the Registry.
	 * 
	 * @param resultsList the results list
	 */
	public String getPMDataVersion( ArrayList<String> resultsList){
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMDataVersion.txt")));
		resultsList.add(Diagnostic.registry.getPMVersion("data"));
		
		return Diagnostic.registry.getPMVersion("data");
		
	}
	
	/**
	 * Writes the Web Server Name from the config File name.
	 * 
	 * WEB ONLY
	 * 
	 * @param resultsList the results list
	 */
	public void getWebServerName(ArrayList<String> resultsList,WebConfiguration webConfig){
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.WebServerName.txt") + " "+ webConfig.getWebServerName()));		
	}
	
	/**
	 * Write the versions of the Web Server.
	 * <p><b>Development isues</b></p>
	 * <p>This makes a <i>statically</i> bound 
	 * call to the WebTests class.  This call 
	 * should be replaced to allow for different Web Servers</p>
	 * <p> If you need to extend the number of Web Servers supported, then
	 *  make sure that you update the getWebServerVersion in the web test
	 *  class.
	 * </p> 
	 * 
	 * WEB ONLY
	 * 
	 * @param resultsList the results list
	 */
	public void getWebServerVersion(ArrayList<String> resultsList, WebConfiguration webConfig){
		
		double webServerVersion= 0.0;
		
		resultsList.add(BaseTab.getBreak());
		
		String name = webConfig.getWebServerName();
		String location = webConfig.getWebServerLocation();
		
		// If they are null -- best not to do the steps below
		if (name != null){
			resultsList.add(MessageFormat.format(Resources.getString("InfoTests.WebServerVersion.fmt"),new String(name)));
			
			
			// I can only get the version if I have something to get it from
			if (location != null){			
				 webServerVersion = WebTests.getWebServerVersion(name, location);			
			}
						
			// A version of 0 also covers the case where location is null, because then no lookup
			// is made.
			if (webServerVersion > 0 ){
				if (name.equalsIgnoreCase("Weblogic")){
					// WebLogic versions are divided by ten before they are shown. For example, 103
					// is shown as 10.3.
					webServerVersion = webServerVersion/10; 					
				}
				resultsList.add( new Double(webServerVersion).toString());
			}
			else{
				resultsList.add(MessageFormat.format(Resources.getString("InfoTests.WebServerVersionUndefined.fmt"), new String(webConfig.getWebServerName())));
			}				
		
		}
		else{
				resultsList.add(Resources.getString("InfoTests.WebServerNotKnown.txt"));
		}
	}
	
	/**
	 * Gets the Profitability Management Server Version by
	 * checking whether PROC TRANASSIGN is available on the
	 * workspace server.
	 * <p>If no version is found, the version derived from the
	 * registry is written instead.
	 * 
	 * @param resultsList the results list
	 */
	
	public String getPMServerVersion(ArrayList<String> resultsList){
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.PMServerVersion.txt")));
		
		int connectType= 1;
		
		// test if connected
		
		if (metadata == null){
			connectToMetadata(connectType);
		}
		if (metadata != null){
			RemoteQuery query = metadata.getRemoteQuery();
			
			if (query != null){
				IWorkspace workSpace = null;
				
				// connect to the workspace server
				workSpace = query.getWorkspaceServer(metadata, connectType);
				
				if (workSpace != null){
					pmServerVersion = query.isProcTranassignAvailable(workSpace);												
				}
			}
		}
		if(pmServerVersion != null && pmServerVersion.length() > 0){
			resultsList.add(pmServerVersion);
		}
		else{
			// A null value makes later calls to getVersion(3, ...) use the registry fallback.
			pmServerVersion = null;
			// 3 = server
			resultsList.add(getVersion(3,NORMALFORMAT));
		}		
		// return the Jar format
		return getVersion(3,InfoTests.JARFORMAT);	
		
	}	
	
	
	/**
	 * Reads in the SAS version as described from the Registry.
	 * <p>Writes the information to the resultsList.</p>
	 * 
	 * @param resultsList the results list
	 */
	
	public void getSASVersion(ArrayList<String> resultsList){		
		
		resultsList.add(BaseTab.getBlankLine());
		resultsList.add(BaseTab.makeBold(Resources.getString("InfoTests.SASVersion.txt")));
		
		resultsList.add(Diagnostic.registry.getSASVersionString());	
	}
	
	/**
	 * If the Modeler is a member of a group, then this method will return
	 * the users within the group.
	 * 
	 * @param resultsList the results list
	 */
	public void getUsersInGroup(ArrayList<String> resultsList){
		
		String groupName = LoginAccounts.getPMGroupName();
		// connect as the admin
		int connectType= 2;
		// No output at all is written when the group name is null or empty.
		if(groupName != null && groupName.length() > 0){
			
			// put the group in the tab
			resultsList.add(BaseTab.getBlankLine());
			resultsList.add(BaseTab.makeBold(MessageFormat.format(Resources.getString("InfoTests.UsersInGroup.fmt"),new String(groupName))));
				
		
			connectToMetadata(connectType);
			if(metadata != null){
				MetadataQuery query = new MetadataQuery();
			
				resultsList.addAll(query.getUsersInGroup(groupName, metadata));							
						
				// disconect from the metadata	 
				disconnectFromMetadata();
			}
			else{
				resultsList.add(Resources.getString("MetadataTests.CouldNotConnectToMetadata.txt"));
			}
		}
	}	
	
	
	
	/**
	 * Get the version of the given platform (1 = client, 2 = web,
	 * 3 = server) and format according to the format parameter.
	 * 
	 * @param platform the platform
	 * @param format the format
	 */
	static public String getVersion(int platform, int format){
		
		String version="";
		
		// get the client version
		if (platform == 1){
			
						
			version = pmClientVersion;
			if (version == null || version.length() <= 0){
				version = Diagnostic.registry.getPMVersion("client");
			}
			if(version == null || version.length() <= 0){
				version = "";
			}
			
											
		}
		else if (platform == 2){
			version =  pmWebVersion;
			if (version == null || version.length() <= 0){
				version = Diagnostic.registry.getPMVersion("web");					
			}
			
			// make sure the version is not none
			if(version == null || version.length() <= 0){
				version = "";
			}			
		}
		else if (platform == 3){
			
			// pmServerVersion is static and is set by getPMServerVersion. Before that call it is
			// null, and this falls through to the registry web version and then the client
			// version.
			version = pmServerVersion;
			if (version != null && version.length() > 0){
				
				// drop the last part of the version
				int firstDot = version.indexOf(".");
				int lastDot =version.lastIndexOf(".");
				
				// Drops the last part only when there are at least two dots. For example, "4.3.1"
				// becomes "4.3", while "4.3" is kept as it is.
				if (firstDot < lastDot){
					version = version.substring(0, lastDot);
				}
						
			}
			if (version == null || version.length() <= 0 ){
				
				// default to web
				version = Diagnostic.registry.getPMVersion("web");
				if (version == null || version.length() <= 0){
					version = Diagnostic.registry.getPMVersion("client");
				}
				if (version == null || version.length() <= 0){
					version="";
				}			
			}
		}
		// format correctly
		if (format == RELEASEFORMAT){
			// if there is a version, replace the "." with "_"
												
			if(version != null && version.length() > 0){
				version = version.replace('.', '_');
			}	
		}
		else if (format == JARFORMAT){				
			// make sure the version has three parts
			
			// find the first "."
			int firstDot= version.indexOf(".");
			int secondDot=-1;
			
			// secondDot is computed again inside the next block and is not read between the two,
			// so the value set here does not affect the result.
			if (firstDot > 0 ){
				secondDot=version.indexOf(".", firstDot + 1);
			}
									
			// A version ending in a dot, such as "9.", has no digit after it, so the else branch
			// appends ".0.0" and gives "9..0.0".
			if (firstDot > 0 && (firstDot +1) < version.length()){
				secondDot=version.indexOf(".", firstDot + 1);
				// Exactly one dot pads the version to three parts, so "4.2" becomes "4.2.0". A
				// version that already has a second dot is left as it is.
				if (secondDot <= 0){
					version += ".0";
				}				
			}
			else{					
				// Reached for an empty version, for a dot in the first position, or for no dot at
				// all. For example, "4" becomes "4.0.0" and "" becomes ".0.0".
				version += ".0.0";
			}
		}					
		return version;
		
	}	
	
	
	/**
	 * <p>Gets information on the Server Platform from the Remote Query. 
	 * If the information has already been set then passs back
	 * <i>ServerPlatform</i>.</p>
	 * 
	 * NOTE. Only look up the platform if the variable is 0. Zero equals no
	 * preference. 
	 * 
	 * <p>The method returns an integer that indicates what the appropriate
	 * platform is.</p>
	 * 
	 * 
	 * @param resultsList the resultList
	 */
	
	public int getServerPlatform(ArrayList<String> resultsList ){
		
		// A non-zero ServerPlatform is cached in a static field and shared by every instance, so
		// the lookup and the results line happen once per run. A value of 0 means that no lookup
		// has succeeded yet.
		if (ServerPlatform == 0 ){
			
			int connectType = 1;
						
			connectToMetadata(connectType);
			if (metadata != null){
				// get the server platform
				RemoteQuery query = new RemoteQuery ();
				// If the connection fails, ServerPlatform stays 0, and the next call retries the
				// lookup.
				ServerPlatform = query.getServerPlatform(metadata, connectType);
			}
			
			// set in the results List (1 = Windows, 2 = Unix)
			if (ServerPlatform == 1) {				
				resultsList.add(Resources.getString("InfoTests.PMServerArch.txt") + com.ralnoro.solutions.profitability.diagnostic.services.Resources.getString("LoginDialog.Windows.txt"));				
			}
			else if(ServerPlatform == 2){				
			}			
		}
		return ServerPlatform;		
	}		
	

	/**
	 * <p>Look up a SW Component by Name. This is a convenience method
	 * that wraps around an external metadata query. It reports a
	 * missing component so you don't have to repeat the code.</p>
	 *
	 * 
	 * @param name the name
	 * @param metadata the metadata
	 * @param component_type the component_type
	 * 
	 * 
	 * @return the component by name
	 */
	
	private SoftwareComponent getComponentByName(String name, Metadata metadata,String component_type, ArrayList<String> resultsList){
		
		SoftwareComponent sw = null;
		
		// use the Metadata Query to make life easier
		MetadataQuery query = new MetadataQuery();
		sw=query.getComponentByName(metadata, component_type, name);
		
		if (sw == null){
			resultsList.add(MessageFormat.format(Resources.getString("InfoTests.CannotFindComponent.fmt"), new String(name)));
		}
		return sw;
	}
	
	
	
		/**
		 * Connect to the metadata server.
		 * <p>The method does some checking to make 
		 * sure that the metadata is 
		 * not already connected. If the object is
		 * not null, then that means you are already connected.
		 * <p>After you call this method, make sure you 
		 * check metadata for <b>null</b> before 
		 * running and subequent code.
		 * <p>When you are done, <b>DISCONNECT</b>.  Use the
		 * disconnectFromMetadata method to do that for you. 
		 * 
		 * @param connectType the connect type
		 */
		private void connectToMetadata(int connectType){
						
			// only connect if not already connected
			if (metadata == null){
				// Failed connections are not kept. metadata is set back to null, so callers must
				// check it before using it.
				metadata = new Metadata();
				if (!metadata.connect(connectType)){
					// connection did not happen
					metadata = null;
				}
			}		
		}
		
		private void disconnectFromMetadata(){
			// Clears the field so that the next connectToMetadata opens a fresh connection.
			if (metadata != null){
				metadata.disconnect();
				metadata = null;
			}
		}
		
		/**
		 * 
		 * Try to extract the version from the manifest.
		 * If you can do it, write it to the resultsList.
		 * To get this information, you need to open the
		 * jar and read its manifest.
		 * 
		 * @param directoryName the directory name
		 * @param fileName the file name
		 * @param resultsList the resultslist
		 */
		private void getJarVersion(String directoryName,
				String fileName,
				ArrayList<String> resultsList){
			
			
			JarFile jarFile = null;
			Attributes manifestMap = null;
			Manifest manifest = null;
			String fullyQualifiedJarName = null;
			
			
			try {
				// the version is the Implementation-Version entry of the manifest
				
				// make sure you build the qualified jar name
				if (directoryName != null){
					 fullyQualifiedJarName = ApplicationFiles.combinePath(directoryName, fileName);
				}
				else{
					fullyQualifiedJarName = fileName;
				}
				
				// The JarFile constructor throws IOException for a missing file. That is handled
				// by the catch block, not by the else branch below.
				jarFile = new JarFile(fullyQualifiedJarName);
				
				
				if (jarFile != null){
					// get the manifest
					manifest = jarFile.getManifest();
					if (manifest != null){
						// get the Versions
						manifestMap = manifest.getMainAttributes();
						
						// A manifest that has no Implementation-Version is reported with an empty
						// version string.
						String version = manifestMap.getValue("Implementation-Version");
						
						
						if (version == null){
							version = "";
						}
						
						resultsList.add(BaseTab.getBreak());
						resultsList.add(MessageFormat.format(Resources.getString("InfoTests.Version.fmt"), new String(fileName),new String(version)));
												
					}
				}
				else{
					// can't get the Jar
					resultsList.add(BaseTab.getBreak());
					resultsList.add(MessageFormat.format(Resources.getString("InfoTests.CannotFindJar.fmt"), new String(fullyQualifiedJarName)));
				}
				
			} catch (IOException e) {
				// report the error write to the resultsList
				
				resultsList.add(BaseTab.getBreak());
				resultsList.add(MessageFormat.format(Resources.getString("InfoTests.CannotGetManifest.fmt"), new String(fileName)));
			} 
			finally{
				// always close 
				if (jarFile != null){
					try {
						jarFile.close();
					} catch (IOException e) {
						// can't close file, oh well......
						
					}
					jarFile = null;					
				}			
			}					
		}
		
		
			/**
			 * Read in a log4j file and look for the logging 
			 * statements.
			 * 
			 * @param folder the folder of the logging file
			 * @param logFile the logging file
			 * @param loggerFile the name of the property holding the log file name
			 */
			private void readLog4jFile(String folder,String logFile,String loggerFile,ArrayList<String> resultsList){
				
				// Find the lines and read them in
				ArrayList<String> logFileContents = null;
				String loggingOptions = "";
				String nameLogFile = "";
				String lineToRead = " ";
				
				logFileContents = ApplicationFiles.readTextFile(folder,logFile);
				
				if (logFileContents == null){
					resultsList.add(MessageFormat.format(Resources.getString("InfoTests.NoLoggingFile.fmt"),new String(logFile)));
					return;
				}
					
				
				// look for the string and save the line
				for (int counter =0; counter < logFileContents.size(); counter++){
					lineToRead = logFileContents.get(counter);
					String rootLogger = "log4j.rootLogger";
								
					// find the logging options
					int index = lineToRead.indexOf(rootLogger);
					if (index >= 0){																			
						// The "+ 1" skips one separator character, such as "=", after the key.
						// Because the loop keeps going, the last matching line in the file wins.
						loggingOptions = lineToRead.substring(index + rootLogger.length() + 1);
											
					}
					
					// match the line that you need
					index = lineToRead.indexOf(loggerFile);					
									
					if (index >= 0){												
						
						// The "+ 1" skips the "=" after the property name. The last matching line
						// wins. A key that ends the line with nothing after it throws
						// StringIndexOutOfBoundsException.
						nameLogFile = lineToRead.substring(index + loggerFile.length() + 1);
							
					}
					
				}
				// write out the logging Options
				if (loggingOptions.length() > 0){
					resultsList.add(Resources.getString("InfoTests.LoggingOptions.txt") + loggingOptions);
				}
				else{
					resultsList.add(Resources.getString("InfoTests.NoLoggingOptions.txt"));
				}
				resultsList.add(BaseTab.getBreak());
				if (nameLogFile.length() > 0){
					resultsList.add(Resources.getString("InfoTests.LoggingFile.txt") + nameLogFile);									
				}
				else{
					resultsList.add(Resources.getString("InfoTests.NoLoggingFileName.txt"));
				}
				
			}	
	
	
	// CLASS VARIABLES	
	
	//connect to the server
	private Metadata metadata=null;
	/**
	 * Evaluated when each instance is created. A null or empty value makes getClientLoggingNote
	 * write nothing.
	 */
	private String clientLocation= Diagnostic.registry.getClientLocation();	
	/**
	 * These are static, so every instance shares them. getVersion reads them as a cache that comes
	 * before the registry lookups.
	 */
	public static String pmClientVersion;
	public static String pmWebVersion;
	public static String pmServerVersion;	
	
	// Constants used for version releases
	public static final int NORMALFORMAT=0;
	/**
	 * There is no constant with the value 2. Any format other than RELEASEFORMAT or JARFORMAT,
	 * including NORMALFORMAT, returns the version unchanged.
	 */
	public static final int RELEASEFORMAT=1;
	// full jar format - each number separated by a "."
	public static final int JARFORMAT=3;
	
	// static caching variables
	public static int ServerPlatform=0;
}

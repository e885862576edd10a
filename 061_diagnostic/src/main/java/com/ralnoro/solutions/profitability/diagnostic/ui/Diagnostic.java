package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.ConnectionInfo;
import com.ralnoro.solutions.profitability.diagnostic.services.DiagnosticTypeDialog;
import com.ralnoro.solutions.profitability.diagnostic.services.GenericRegistry;
import com.ralnoro.solutions.profitability.diagnostic.services.LoginAccounts;
import com.ralnoro.solutions.profitability.diagnostic.services.LoginDialog;
import com.ralnoro.solutions.profitability.diagnostic.services.Metadata;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.SASRegistry;
import com.ralnoro.solutions.profitability.diagnostic.services.ServerConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.services.UnixRegistry;
import com.ralnoro.solutions.profitability.diagnostic.services.WebPromptDialog;
import com.ralnoro.solutions.profitability.diagnostic.services.WindowRegistry;
import com.ralnoro.solutions.profitability.diagnostic.tests.DiagnosticTests;
import com.ralnoro.solutions.profitability.diagnostic.tests.MetadataTests;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import junit.framework.TestSuite;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Main entry point of the diagnostic
 */
public class Diagnostic
{
	/**
	 * 
	 * @param args 
	 *   args[0] is the optional silent parameters file
	 * 
	 */
	public static void main(String[] args)
	{	
		// the first parameter, if any, is the silent parameters file
		int argCount = 0;	
		// The diagnostic type is never taken from the command line here, so open() always prompts
		// for it.
		String diagType = "";
		String filename = "";
		// An argument beginning with -D is treated as a JVM-style option rather than a parameters
		// file name.
		if (argCount < args.length && !args[0].startsWith("-D"))
		{
			filename = args[argCount];
		}
		
		Diagnostic dialog = new Diagnostic();
		dialog.open(diagType, filename);
	}

	/**
	 * 
	 * @param diagType
	 * @param filename
	 */
	public void open(String diagType, String filename)
	{
		log.info("Starting SAS Profitability Management Diagnostic");
		log.info("Java version: " + System.getProperty("java.version"));
		log.info("Host version: " + System.getProperty("os.name"));

		// set the look and feel to that of the host platform
		try
		{			
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());			
		}
		catch (Exception e)
		{
			log.error("Cannot set System Look and Feel ", e);
		}	

		// check if the VJR is installed 
		ArrayList <String> errors = new ArrayList <String>();	
		// Any failure here or in the jar check is appended to errors, which blocks everything
		// below.
		String vjrPath = SASRegistry.getVRJPath(errors);
		
		// check if the  VJR jar files exit 
		String classPath = System.getProperty("user.dir");
		// The jar check runs only when a VJR path was found; an empty path leaves the error from
		// getVRJPath to stop startup.
		if (vjrPath.length() > 0)
		{
			DiagnosticTests.checkVJRJarExist(classPath, "sas.solutions.profitability.diagnostic.list", vjrPath, errors);
		}
		
		if (errors.size() == 0)
		{
			// get the SAS registry
			sasRegistry = new SASRegistry(errors);
		}
		// The prerequisite checks run in order and each one closes the application at its first
		// failure, so later checks assume earlier products exist.
		if (errors.size() == 0)
		{
			// check if the JUnit product exists
			if (!testPreReqProductExist(JUnitProduct, Resources.getString("Diagnostic.Error.NoJUnit.fmt")))
			{
				close();
				return;
			}
			log.info("JUnit code found in " + sasRegistry.getJUnitHome());
			
			// test if the Base SAS product exist			
			if (!testPreReqProductExist(BaseSASProduct, Resources.getString("Diagnostic.Error.NoBaseSAS.fmt")))
			{
				close();
				return;
			}
			log.info("Base SAS code found in " + sasRegistry.getSASHome());
						
			// test if SASVJR product exist
			if (!testPreReqProductExist(SASVJRProduct, Resources.getString("Diagnostic.Error.NoSASVJR.fmt")))
			{
				close();
				return;
			}
			log.info("SAS VJR code found in " + sasRegistry.getVJRHome());
			
			// test if PM Diagnostic product exist
			if (!testPreReqProductExist(PMDiagnosticProduct, Resources.getString("")))
			{
				close();
				return;
			}
			log.info("PM Diagnostic code found in " + System.getProperty("user.dir"));
			
			// test if the SAS VJR "pick list" contains all the diagnostics
			ArrayList <String> errorList = DiagnosticTests.testPickList();
			// Every missing pick list entry is listed on its own line beneath the formatted
			// heading.
			if (errorList.size() > 0)
			{
				StringBuffer errorsFormatted = new StringBuffer("\n");
				for (int i=0; i<errorList.size(); i++)
				{
					errorsFormatted.append(errorList.get(i));
					errorsFormatted.append("\n");
				}
				
       		    String message =  MessageFormat.format (Resources.getString("Diagnostic.Error.NotAllDiagnostic.fmt"), sasRegistry.getVJRHome());
       		    message += errorsFormatted.toString();
				JOptionPane.showMessageDialog(frame, message, Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);	
				// Returns without close(), leaving the process alive with no frame yet shown.
				return;									
			}		
			log.info("PM Diagnostic picklist verified ");
			
			// set up the main frame
			setupFrame();
			
			// if the diagnostic type was not praces from a parameter then get from the user
			if (diagType.length() <= 0)
			{				
				// windowsMachine is set only on this path; when a type is supplied it stays false
				// and a Unix registry is used.
				if (System.getProperty("os.name").startsWith("Windows"))
				{
					windowsMachine = true;
				}
				
				// get diagnostic type  from the user
				promptForDiagnosticType(frame);
			}
			else
			{
				// get the diagnostic type from the command line
				setDiagnosticType(diagType);
			}
			
			// The registry must exist before the SAS home is set and before the login prompt looks
			// up the JDK location.
			if (windowsMachine == false)
			{
				registry = new UnixRegistry();							
			}
			else
			{
				registry = new WindowRegistry();
			}
			
			// set the registry for the SAS home				
			registry.setSASHome(sasRegistry.getSASHome());
						
			boolean filterSuccess = false;
			boolean accountInfoSupplied = false;
			// A parameters file replaces the interactive login prompts entirely.
			if (filename.length() > 0)
			{
				filterSuccess = setSilentParameters(filename);
			}			
			else
			{							
				// get the logins from the user 
				accountInfoSupplied = promptForLoginAccounts(diagnosticType);
				if (accountInfoSupplied == false)
				{
					// no metadat information or admin.  We cannot continue
					if (LoginAccounts.hasModelerInfo() == false || (LoginAccounts.hasAdminInfo() == false && (diagnosticType == ALL || diagnosticType == SERVER)))
					{
						close();
					}
					return;
				}				
			}	
			
			// check if the parameters been processed
			if (filename.length() > 0 && filterSuccess == false)
			{
				JOptionPane.showMessageDialog(null, Resources.getString("Diagnostic.ParametersNoCorrect.txt"), 
						Resources.getString("Diagnostic.DiagnosticParameters.txt"), JOptionPane.ERROR_MESSAGE);
				close();
				return;
			}
			
			// get the server configuration from the metadata server
			Metadata metadata = new Metadata();
			// If the connection fails, serverConfig stays null and databaseType keeps its previous
			// value, which later tabs read.
			boolean connected = metadata.connect(CLIENT);
			if (connected)
			{
				serverConfig = new ServerConfiguration(metadata);
				if (serverConfig != null)
				{
					databaseType = serverConfig.getDatabaseType();
				}				
				metadata.disconnect();
			}
			
			// instantiate tabs
			addTabs(frame, diagnosticType);
								
			// check initial state	
			infoTab.test();	
			
			return;
		}
		
		// Error occurred.  Show them to the user
		String errorMessage = errors.get(0);
		JOptionPane.showMessageDialog(frame, errorMessage, Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);		
		close();		
	}
	
	/**
	 * set up the frame
	 * 
	 */
	public void setupFrame()
	{
		// set up the frame
		frame = new JFrame();
		// The title includes the diagnostic version so logs and screenshots identify the build.
		frame.setTitle("SAS Profitability Management Diagnostic " + PMConstants.getPMDiagnosticVersion());
		
		String imageName = Resources.getString("Diagnostic.Icon.image");		
		ImageIcon icon = null;
		// The icon is looked up on the system class path; a missing icon is reported but not
		// fatal.
		URL imgURL = ClassLoader.getSystemResource(imageName);
		if (imgURL != null)
		{		
			// get image
			icon = new ImageIcon(imgURL, "PM Image" );						
			
			frame.setIconImage(icon.getImage());	        						
		} 
		else
		{
			System.err.println("Couldn't find file: " + imageName);
			icon = null;
		}	
		// Closing the window ends the JVM, not just this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocation(80, 100);
		frame.pack();
		// setSize after pack overrides the packed size with a fixed initial size.
		frame.setSize(600, 530);
		frame.setVisible(true);
	}
	
	/**
	 * add tabs for either all tests or for the diagnostic type request
	 */
	public void addTabs(JFrame frame, int diagnosticType)
	{
		int maxDialogWidth = 0;
		
 		// set up a tab structure
		JTabbedPane tabbedPane = new JTabbedPane();	
				
		// The client tab is built only on Windows, even when all diagnostics are requested.
		if ((diagnosticType == CLIENT || diagnosticType == ALL) && isWindows())
		{
			// get the client tests for a Windows client machine (dialog will not be displayed a UNIX) 	 		
			ClientTab clientTab = new ClientTab(tabbedPane, this);	
			// The frame ends up as wide as the widest tab; with no tab built, maxDialogWidth stays
			// 0.
			maxDialogWidth = Math.max(maxDialogWidth, clientTab.getPreferedDialogWidth());
		}
		
		if (diagnosticType == SERVER || diagnosticType == ALL)
		{	
			// Get the server tab            
			serverTab = new ServerTab(tabbedPane, this);			            
			maxDialogWidth = Math.max(maxDialogWidth, serverTab.getPreferedDialogWidth());
		}
		
		if (diagnosticType == WEB || diagnosticType == ALL)
		{
			// Get the web tab           	
			webTab = new WebTab(tabbedPane, this); 			
			maxDialogWidth = Math.max(maxDialogWidth, webTab.getPreferedDialogWidth());
		}
		
		// get the info tab
		infoTab = new InfoTab(tabbedPane, diagnosticType, this);
		
		// add Tabbed pane to frame
		frame.getContentPane().add(Box.createRigidArea(new Dimension(0, 8)), BorderLayout.NORTH);
		frame.getContentPane().add(tabbedPane);
		
		frame.pack();
		// Width comes from the tabs, height is fixed at 530.
		frame.setSize(maxDialogWidth, 530);		
		frame.setVisible(true);		
	}
	
  	/**
  	 *  Close the dialog
  	 */
  	public void close()
  	{
		if (frame != null)
		{
	   		frame.dispose();
		}
  	}

	/**
	 * Returns whether this is a Windows machine
	 * @return
	 */
	public static boolean isWindows()
	{
		return windowsMachine;
	}
	
	/**
	 * Get the Web serve ri.e. weblogic, websphere, tomcat
	 * 
	 * @return
	 */
	public static String getWebServerName()
	{
		return webServerName;
	}
	
	/**Get the type of datbase ri.e. Oracle, SQL Server
	 * 
	 * @return
	 */
	public static String getDatabaseType()
	{
		return databaseType;
	}
	
	
	/**
	 * Get the Web server location
	 * .e.g. ...wls10.3 
	 * 
	 * @return
	 */
	public static String getWebServerLocation()
	{
		return webServerLocation;
	}
	
	/**
	 * Get the server configuration.  If null then metadata could not be connected
	 * 
	 * @return
	 */
	public static ServerConfiguration getServerConfiguration()
	{
		return serverConfig;
	}
	
	/**
	 * test if the product exists
	 * 
	 * @param product
	 * @return
	 */
	public boolean testPreReqProductExist(String product, String noProductMessage )
	{			
		String location = "";
		String fileName = "";
					
		String junitHome = sasRegistry.getJUnitHome();
		// JUnit is detected by any .jar under its home whose name contains "junit"; other products
		// are detected by a marker file.
		if (product.equalsIgnoreCase(JUnitProduct))		
		{		
			boolean foundJUnit = false;
			if (junitHome != null && junitHome.length() > 0)
			{
				// get all the directory files with the .jar extension
				ArrayList <String> fileList = ApplicationFiles.getFilesWithExtension( junitHome, ".jar".substring(1)); // don't include '.'
				for (int i=0; i<fileList.size(); i++)
				{
					String jarfile = fileList.get(i);
					// search for the JUnit file
					if (jarfile.contains("junit"))
					{
						foundJUnit = true;
						break;
					}
				}
			}
								
			if (foundJUnit == false)
			{
				// A null home is shown as a blank so the message never reads "null".
				if (junitHome == null)
				{
					junitHome = " "; 
				}
       		    String message =  MessageFormat.format (noProductMessage, "\"" + junitHome + "\"");
				JOptionPane.showMessageDialog(frame, message, Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		else
		{
			if (product.equalsIgnoreCase(BaseSASProduct))
			{
				location = sasRegistry.getSASHome();
				fileName = sasRegistry.getSASSWConfigFileName();
			}	
			else if (product.equalsIgnoreCase(SASVJRProduct))
			{
				location = sasRegistry.getVJRHome();				
				String pluginPath = PMConstants.getVJRPluginPath();
				
				// get the plugin path sub directories below the VJR home location
				pluginPath = pluginPath.substring(location.length());
				fileName = ApplicationFiles.combinePath(pluginPath, "sas.launcher.jar");
			}
			else if (product.equalsIgnoreCase(PMDiagnosticProduct))
			{
				location = System.getProperty("user.dir");
				fileName = "ProfitabilityMgmtDiag.ini";
			}
			
			log.debug("Product " + product + " location " + location + " fileName " + fileName);
			// On failure the message names the location searched, with a null location shown as a
			// blank.
			if (!DiagnosticTests.doesPreReqProductExist(product, location, fileName))
			{
				if (location == null)
				{
					location = " ";
				}
				// show error message to user
       		    String message =  MessageFormat.format (noProductMessage, "\"" + location + "\"");
				JOptionPane.showMessageDialog(frame, message, Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}		
		return true;
	}
	
	/**
	 * Set the silent parameters from file to the Login accounts object
	 * 
	 * @param filter
	 * @return
	 */
	private static boolean setSilentParameters(String filter)
	{
		boolean processedFilter = false;
		
		// get the filter
		ArrayList <String> textLines = ApplicationFiles.readTextFile(System.getProperty("user.dir"), filter);
		// A missing or empty file leaves processedFilter false, which the caller treats as bad
		// parameters.
		if (textLines != null && textLines.size() > 0)
		{			
			// get the metadata server
			String metadataServer = getValue(textLines,  "metadataServer=");
			// metadataServer is mandatory; without it nothing else in the file is read.
			if (metadataServer != null && metadataServer.length() > 0)
			{
				// Set the host 
				LoginAccounts.setHost(metadataServer);
		    	
				// get metadata port
				String port = getValue(textLines,  "metadataPort=");
				if (port == null || port.length() <= 0)
				{
					// Falls back to 8561 when no port is given.
					port = "8561";
				}
		    	
				// get the architecture
				String arch = getValue(textLines,  "metadataPort=");
			
				// get the PM user name
				String PMUserName = getValue(textLines,  "PMUserName=");
			
				// get the PM user password
				String PMUserPassword = getValue(textLines,  "PMUserPassword=");
				boolean usePeerAuthentication = false;
				String peerAuthentication = getValue(textLines,  "usePeerAuth=");
				// Peer authentication is on only for the exact value "1".
				if ("1".equals(peerAuthentication))
				{
					usePeerAuthentication = true;
				}
				
				// A user account is stored only when both the name and the password are non-empty.
				if (PMUserName != null && PMUserName.length() > 0 && PMUserPassword != null && PMUserPassword.length() > 0)
				{
					LoginAccounts.setConnectionInfo(CLIENT, new ConnectionInfo (usePeerAuthentication, PMUserName, PMUserPassword, metadataServer, port, arch));	
				}
				
				// get the metadata server administrator
				String metadataAdmin = getValue(textLines,  "sasadmName=");
				// get the admin password
				String adminPassword = getValue(textLines,  "sasadmPassword=");
				if (metadataAdmin != null && metadataAdmin.length() > 0 && adminPassword != null && adminPassword.length() > 0)
				{
					// Slot 2 holds the administrator account, matching the slot used by the
					// interactive administrator login.
					LoginAccounts.setConnectionInfo(2, new ConnectionInfo (false, metadataAdmin, adminPassword, metadataServer, port, arch));	
				}
									
				// get the PM metadata user group
				String PMUserGroup  = getValue(textLines,  "PMUserGroupName=");
				if (PMUserGroup != null && PMUserGroup.length() > 0)
				{			
					// set the PM group name
					LoginAccounts.setPMGroupName(PMUserGroup);
				}							
				// Success depends only on metadataServer; missing accounts do not make the parse
				// fail.
				processedFilter = true;
			}
		}	
		return processedFilter;
	}
	
	/**
	 * get the diagnostic that will be run
	 *  
	 */
	private void promptForDiagnosticType(JFrame mainFrame)
	{
    	DiagnosticTypeDialog dialog = new DiagnosticTypeDialog(mainFrame);
    	int logins = dialog.open(mainFrame);
        // Any result other than OK closes the frame; diagnosticType then stays -1.
        if (logins == JOptionPane.OK_OPTION)
        {
        	// remember the diagnostic type
        	diagnosticType = dialog.getDiagnosticType();
        }
        else
        {	
        	// exit
        	close();
        }  
	}
	
	/**
	 * prompt the user for the logon accounts required for this test
	 * 	 
	 * @return
	 */
	private static boolean promptForLoginAccounts(int diagnosticType)
	{
		boolean accountSupplied = false;
		boolean usePeerAuthentiation = false;
		// Resets the shared host so the administrator dialog only defaults to a host entered in
		// this session.
		host = "";
		String port = "";
		String architecture = "";
		
		if (diagnosticType == ALL || diagnosticType == CLIENT || diagnosticType == WEB || diagnosticType == SERVER)
		{				
			// check for user credentials 
			String instructions = "";
			String title = "";
			if (diagnosticType == ALL || diagnosticType == CLIENT)
			{		
				// get the modeler security credentials
				instructions = Resources.getString("Diagnostic.EnterModelerCredentials.txt");
				title = Resources.getString("Diagnostic.GetModelerCredentials.txt");
			}
			else if (diagnosticType == WEB)
			{
				instructions = Resources.getString("Diagnostic.EnterWebCredentials.txt");
				title = Resources.getString("Diagnostic.GetWebCredentials.txt");					
			}
			else
			{
				instructions = Resources.getString("Diagnostic.EnterUserCredentials.txt");
				title = Resources.getString("Diagnostic.GetUserCredentials.txt");								
			}
        	
			// create empty accounts (from user input it will be populated)
			ConnectionInfo connectionInfo = new ConnectionInfo (usePeerAuthentiation, "", "", "", "", "");
	        boolean connected = false;       
	        boolean cancelOutstanding = false;
			// Repeats the login dialog until the credentials validate against the metadata server
			// or the user cancels.
			while (connected == false && cancelOutstanding == false)
			{	
				LoginDialog loginDialog = new LoginDialog(frame, title, instructions, true);	
				
				// The same ConnectionInfo is passed back in on each retry, so the user's earlier
				// input is shown again.
				loginDialog.setConnectionInfo(connectionInfo);
					        
				// open a login dialog
		        int logins = loginDialog.open(frame, false);
		        if (logins == JOptionPane.OK_OPTION)
		        {
		        	// log into the metadata server 
		    	   	log.info("Logging on the Metadata server with user " + loginDialog.getConnectionInfo().getUsername() 
		        			+ " Host " + loginDialog.getConnectionInfo().getHost() 
		        			+ " Port " + loginDialog.getConnectionInfo().getPort());
		    	   
		    	   	// test if these are valid metadata credentials (the user must exist on the SAS metadata server) 
		        	if (MetadataTests.testValidMetatdataLogin(loginDialog.getConnectionInfo()) == false)
		        	{
		        		JOptionPane.showMessageDialog(frame, com.ralnoro.solutions.profitability.diagnostic.services.Resources.getString("LoginDialog.Error.NotValidMetadataLogin.txt"), 
		        				Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);
		        	}
		        	else
		        	{	        		
		        		// save the log-in accounts (and optionally modeler access credentials)
		        		LoginAccounts.setConnectionInfo(CLIENT, loginDialog.getConnectionInfo());
		    			
		        		accountSupplied = true;
		        		
		        		host = loginDialog.getConnectionInfo().getHost();
		        		port = loginDialog.getConnectionInfo().getPort();
		        		architecture = loginDialog.getConnectionInfo().getArchitecture();
	        		
		        		// set the metadata connection information
		        		LoginAccounts.setHost(host);
		        		LoginAccounts.setArchitecture(architecture);
	        		
		        		connected = true;
		        	}
		        }
		        else
		        {
		        	cancelOutstanding = true;
		        }		
			}
			// Cancelling the first login stops here, so the JDK and administrator prompts are
			// skipped.
			if (cancelOutstanding)
			{
				return accountSupplied;
			}				
			
			// if this is a Web server test, get the location of the JDK (prompt when it is not found)
			if ((diagnosticType == ALL || diagnosticType == WEB))
			{
				String jdkLocation = null;			
				if (Diagnostic.isWindows())
				{
					jdkLocation = registry.getJDKLocation();  // can be null
				}
				// Outside Windows the JDK location is never looked up, so the user is always asked
				// for it.
				if (jdkLocation == null || (jdkLocation != null && jdkLocation.length() <= 0))
				{
					WebPromptDialog unixPromptDialog = new WebPromptDialog(frame, Resources.getString("UNIXPrompt.Title.txt"), 
							Resources.getString("UNIXPrompt.Instructions.txt"));
		        	unixPromptDialog.open(frame);
		        	jdkLocation = unixPromptDialog.getJDKLocation();	        	
	        
		        	// set the JDK location
		        	registry.setJDKLocation(jdkLocation);
				}				       				
			}						
		}
		
		if ((diagnosticType == ALL || diagnosticType == SERVER))
		{
			// get the SAS administrator credentials
			boolean connected = false;	      
			boolean cancelOutstanding = false;	        
			
			// Set the SAS ADmin account to sasadm that is the default
			// Set the host and port from the client dialog to be the default.			
			ConnectionInfo connectionInfo = new ConnectionInfo (false, "sasadm@saspw", "", host, port, architecture);	
						
			while (connected == false && cancelOutstanding == false)
			{						
				LoginDialog loginDialog = new LoginDialog(frame, "SAS Administrator", Resources.getString("Diagnostic.EnterAdminCredentials.txt"), false);
											
				loginDialog.setConnectionInfo(connectionInfo);
					             			        
				// open a logging dialog
		        int logins = loginDialog.open(frame, false);
		        if (logins == JOptionPane.OK_OPTION)
		        {	
		        	// log into the metadata server 
			   	   	log.info("Logging on the Metadata server with user " + loginDialog.getConnectionInfo().getUsername() 
			        			+ " Host " + loginDialog.getConnectionInfo().getHost() 
			        			+ " Port " + loginDialog.getConnectionInfo().getPort());
			    	  
			   		// test if these are valid metadata credentials (the user must exist on the SAS metadata server)
			       	if (MetadataTests.testValidMetatdataLogin(loginDialog.getConnectionInfo()) == false)
			       	{
			      		JOptionPane.showMessageDialog(frame, com.ralnoro.solutions.profitability.diagnostic.services.Resources.getString("LoginDialog.Error.NotValidMetadataLogin.txt"), 
			   		    	Resources.getString("Diagnostic.Error.Title.txt"), JOptionPane.ERROR_MESSAGE);
			       	}
			       	else
			       	{
		        			        			
			       		LoginAccounts.setConnectionInfo(2, loginDialog.getConnectionInfo());
			    			
			       		// Host and architecture are filled from the administrator login only when
			       		// the earlier login did not supply them, as in a server-only run.
			       		if (host.length() <= 0 )
			       		{
			       			host = loginDialog.getConnectionInfo().getHost();
			       			LoginAccounts.setHost(loginDialog.getConnectionInfo().getHost());
			       		}
			       		if (architecture.length() <= 0  )
			       		{
			       			architecture = loginDialog.getConnectionInfo().getArchitecture();
			       			LoginAccounts.setArchitecture(architecture);
			       		}
		        			        			
			       		// set the SAS administrator account of the SAS metadata server
			       		sasAdmName = loginDialog.getConnectionInfo().getUsername();		        			        		
			        			        		
			       		accountSupplied = true;
			       		connected = true;
			       	}
			   }		
		       else
		       {
		   	   		cancelOutstanding = true;
		       }		
			}	
			// input the PM "users" metadata group
			// set the default to Profitability Management Users
			String PMUserGroupName = JOptionPane.showInputDialog(Resources.getString("Diagnostic.NamePMGroup.txt"), 
					"Profitability Management Users");
			
			// set the PM group name
			LoginAccounts.setPMGroupName(PMUserGroupName);
		}			
		return accountSupplied;
	}

	/** 
	 * Get the value from the parameter 
	 * 
	 * @param parameters
	 * @param parameter
	 * @return
	 */
	private static String getValue(ArrayList <String> parameters, String parameter)
	{
		String parmValue = null;
		
		// Only the first line containing the key is used; the value is everything after the key,
		// trimmed.
		int index = ApplicationFiles.findInFiles(parameters, parameter, 0);
		if (index >= 0)
		{
			// get parameter line
			String line = parameters.get(index);
			// e.g. metadataServer=metadata.example
			parmValue = line.substring(line.indexOf(parameter) + parameter.length());
			parmValue = parmValue.trim();
		}
		return parmValue;
	}		


	/**
	 * Set the diagnostic type from the string type
	 * @param type
	 */
	private void setDiagnosticType(String type)
	{
		// A null or empty type leaves -1; any unrecognized non-empty text selects all diagnostics.
		diagnosticType = -1;
		if (type != null && type.length() > 0)
		{
			if (type.equalsIgnoreCase("Client"))
			{		
				diagnosticType = CLIENT;		
			}		
			else if (type.equalsIgnoreCase("DataServer"))
			{
				diagnosticType = DATASERVER;
			}	
			else if (type.equalsIgnoreCase("Server"))
			{
				diagnosticType = SERVER;
			}	
			else if (type.equalsIgnoreCase("TranAssign"))
			{
				diagnosticType = TRANASSIGNSERVER;
			}	
			else if (type.equalsIgnoreCase("Web"))
			{		
				diagnosticType = WEB;		
			}		
			else
			{
				// default to all components	
				diagnosticType = ALL;	
			}		
		}
	}

	// JUnit
	public static TestSuite testSuite = null;

	// Main diagnostic frame
	public static JFrame frame;	

	public static String JUnitProduct = "JUnit";	
	public static String BaseSASProduct = "BaseSAS";
	public static String SASVJRProduct = "SASVJR";
	public static String PMDiagnosticProduct = "PMDiagnostic";
	
	// enumeration of diagnositc types
	public static final int ALL = 0;
	/**
	 * These values are compared directly against diagnosticType, so they must stay distinct.
	 */
	public static final int CLIENT = 1;
	public static final int WEB = 2;
	public static final int SERVER = 3;
	public static final int DATASERVER = 4;
	public static final int TRANASSIGNSERVER = 5;
	
	// type of diagnostic that is being invoked 
	public static int diagnosticType = -1;
	
	// common registry looking up SAS and PM client drivers
	public static GenericRegistry registry = null;	
	
	// SAS registry
	public static SASRegistry sasRegistry = null;
	
	// type of Web server .e.g. weblogic
	public static String webServerName = "";
	// location of the Web server on the host
	public static String webServerLocation = "";
		
	public static String databaseType = "";
	
	// The SAS Configuration directory related to the Web
	public static String SASConfigurationDirectoryForWeb = "";
	
	// image for the frame
	public static Image image = null;
	
	// Information tab		 
	public static InfoTab infoTab = null;
			
	// Web tab
	public static WebTab webTab = null;
	
	// Server tab
	public static ServerTab serverTab = null;
	
	public static String sasTrustName = null;
	public static String sasAdmName = null;
	public static String host = null;
	
	/**
	 * Stays false unless the interactive type prompt ran on a Windows host.
	 */
	public static boolean windowsMachine = false;
	
	public static ServerConfiguration serverConfig = null;
	
    /** Log */
	private static final Log log = LogFactory.getLog(Diagnostic.class);	
}

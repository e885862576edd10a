package com.ralnoro.solutions.profitability.client.automation;

import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessage;
import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessageEntry;
import com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.io.SAXReader;

/**
 * This class does the work of connecting to the server and
 * executing the operation.
 */
public class AutoOperation extends Object
{
    /**
     * Logger
     */
    private final static Log log = LogFactory.getLog(AutoOperation.class);
	/**
	 * Constructor
	 * 
	 * @param serverName java.lang.String
	 * @param portNumber java.lang.String
	 * @param user java.lang.String
	 * @param password java.lang.String
	 * @param config java.lang.String
	 */
	public AutoOperation(String serverName, String portNumber, String user, String password, String config) 
	{		
		connectInfo.setHost(serverName);
		connectInfo.setPort(portNumber);
		connectInfo.setUsername(user);
		connectInfo.setPassword(password);
		
		configFilePath = config;		
	}
	
	/**
	 * Constructor
	 */
	public AutoOperation(String serverName, String portNumber, String config) 
	{		
		connectInfo.setHost(serverName);
		connectInfo.setPort(portNumber);
		connectInfo.setPeerAuthentication(true);
		connectInfo.setUsername(System.getenv("USERDOMAIN") + "\\" + System.getProperty("user.name"));
		connectInfo.setPassword("");
		
		configFilePath = config;		
	}

	/**
	 * Executes the automated configuration operation.
	 * @return boolean indicating success (true or false)
	 */
	public boolean execute() 
	{	
		// Connect to server
		log.debug("Connecting to " + connectInfo.getHost() + ":" + connectInfo.getPort() + " with " + connectInfo.getUsername() + "/********");

		// Connection failures are already reported inside connectToServer, so this branch only
		// returns false.
		if(connectToServer())
		{
			log.debug("Connection successful");
			
			// Create a new operation object
			Operation op = new Operation(server);

			try
            {            	
				// read the xml into dom document object
				File file = new File(configFilePath);
				SAXReader reader = new SAXReader(DOMDocumentFactory.getInstance());
				// do not resolve external entities
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DOMDocument xmlDoc = (DOMDocument)reader.read(file);		
				// The parsed document is serialised back to text because Operation.execute takes
				// an XML string.
				String xmlText = xmlDoc.asXML();

				// execute the operation
				op.execute(xmlText);
				
	            // Get the operation summary
	            OperationSummary opSummary = op.getOperationSummary();
	            // Levels are 2=warning, 3=error, 4=fatal; a maximum below 3 means at most
	            // warnings, which still count as success.
	            boolean bSuccess = opSummary.getMaxErrorLevel() < 3;
	            if(!bSuccess)
	            {
	            	AutoOutput.infoOutput(log, Resources.getString("Operation.Info.CompletedWithErrors.txt"));
	            }
	            else
	            {
	            	AutoOutput.infoOutput(log, Resources.getString("Operation.Info.CompletedSuccessfully.txt"));
	            }	           
	            // Log the operation summary messages
	            showOperationSummary(opSummary);

	            // return status
	            return bSuccess;
            }
			catch(Exception e)
            {	            
				AutoOutput.errorOutput(log, Resources.getString("Operation.Error.FailedToComplete.txt"), e);
	            return false;
            }
        }
		else 
        { 
			return false;
		}
	}


	/**
	 * Provides access to the connected server object
	 * @return com.ralnoro.solutions.profitability.common.core.interfaces.IServer
	 */
	public IServer getServer()
	{
		return server;
	}

	/**
	 * Provides a mechanism to display the error messages after
	 * an operation completes
	 * 
	 * @param opSummary com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary
	 */
	public void showOperationSummary(OperationSummary opSummary) throws ProfitabilityManagementException
	{
		// Messages are listed from most to least severe; level-1 messages are never shown.
		showMessageSet(opSummary, 4, "ErrorHandling.Info.Fatal.txt");
		showMessageSet(opSummary, 3, "ErrorHandling.Info.Error.txt");	
		showMessageSet(opSummary, 2, "ErrorHandling.Info.Warning.txt");	
	}


	/**
	 * Shows all messages of a certain type.  Used internally by showOperationSummary
	 * for fatals, errors, and warnings.
	 * 
	 * @param opSummary com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary
	 * @param errLevel int identifier for the error type (2=warning, 3=error, 4=fatal)
	 * @param errLevelResource java.lang.String resource key for the error message
	 */
	private void showMessageSet(OperationSummary opSummary, int errLevel, String errLevelResource) throws ProfitabilityManagementException
	{
		// Resource keys here come from the errorHandling package's Resources, not this package's.
		Collection msgSet = opSummary.getErrorMessages(errLevel);
		Iterator it = msgSet.iterator();
		while(it.hasNext())
		{				
			ErrorMessage errMsg = (ErrorMessage)it.next();
			String msg = errMsg.getMessageString();
			
			AutoOutput.infoOutput(log, com.ralnoro.solutions.profitability.common.core.errorHandling.Resources.getString(errLevelResource) + msg);				

			Vector vec = errMsg.getMsgEntries();
			for (int i = 0; i < vec.size(); i++)
			{
				ErrorMessageEntry itm = (ErrorMessageEntry) vec.get(i);
				
				AutoOutput.infoOutput(log, "\t" + itm.getMessageDetail());
			}			
		}
	}
	

	/**
	 * Connects to server with authentication and establishes hibernate context
	 * returns boolean indicating successes (true or false)
	 */
	private boolean connectToServer() 
	{
	    try 
	    {	        
			// Order matters: the base connection must exist before the workspace server and
			// hibernate connections are opened on it. Any failing step leaves server set but
			// partly connected.
			server = new ClientServerConnection();
    		server.connect(connectInfo);
	    	// connect to the correct workspace server
		    server.connectWorkspaceServer();
			// connect hibernate
			server.connectHibernate();
	    }
	    catch (Exception e) 
	    {	        
			AutoOutput.errorOutput(log, Resources.getString("Automation.Error.ServerConnectionFailed.txt"), e);
			return false;
	    }
	    return true;
	}

	/**
	 * Connect info to pass into the operation
	 */
	private ClientServerConnection.ConnectionInfo connectInfo = new ClientServerConnection.ConnectionInfo();
	
	/**
	 * Field to hold the connection to the back-end server object
	 */
	private ClientServerConnection server;

	/**
	 * Field to hold the configuration file
	 */
	private String configFilePath;

}

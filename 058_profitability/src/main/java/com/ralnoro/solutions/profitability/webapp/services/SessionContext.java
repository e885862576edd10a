package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.profitability.webapp.beans.BeanDetailReport;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * Class used to store <Session> level data.<br>
 * In general: "This class is NOT threadsafe" <br/>
 *
 */
/**
 *  use of this class is to be in a context of use by <SessionStore>
 *  data stored and accesed through here is therefore maintained at a <Session> level and NOT thread save. 
 *  to ensure this, access to this class should be made solely through <SessionStore>
 */
public class SessionContext 
{		
	/**
	 * Goes to the services delegate, which throws a NullPointerException if PMServices has not
	 * been given one.
	 */
	public static SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException, RemoteException 
    { 
		return PMServices.getServicesDelegate().getSessionContext(request);
	}

	private static final Log log = LogFactory.getLog(SessionContext.class);

    /**
     * Needs PMServices to have a user session factory, since the user context is fetched from it.
     */
    public SessionContext(HttpServletRequest request)  throws Exception
    {
    	//get Id and create store
		Id =  request.getSession().getId();
		alDetailReports = new ArrayList();
    	UserContextInterface user = PMServices.getUserContext(request);
    	//initialize the wrapper containing the connection info
    	oConnInfo = new MidtierServerConnection.ConnectionInfo();
    	//set the session context
    	oConnInfo.setUserContext(user);
    }
    public String getId()
    {
    	return Id;
    }

    public MidtierServerConnection.ConnectionInfo getConnectionInfo()
    {
    	return oConnInfo;
    }
    	
    // Connection info: user context
    private MidtierServerConnection.ConnectionInfo oConnInfo;
    //the list of detail reports for this session
    private ArrayList alDetailReports;

    public void addDetailReport(BeanDetailReport report)
    {
    	log.debug("SessionContext:addDetailReport() - add a report: model-" + report.getModelId() + ", index-" + report.getCubeName());
    	this.alDetailReports.add(report);
    }
    public ArrayList getDetailReports()
    {
    	return this.alDetailReports;
    }
    /**
     * Returns a snapshot and empties the stored list, so each report is handed out once. Callers
     * can change the returned list without touching this context.
     */
    public ArrayList popDetailReports()
    {
    	ArrayList clone = new ArrayList();
    	clone.addAll(this.alDetailReports);
    	this.alDetailReports.clear();
    	return clone;
    }
    public MidtierServerConnection getMetadataServer() {
    	return this.metaServer;
    }
    public void setMetadataServer(MidtierServerConnection metaServer) {
    	this.metaServer = metaServer;
    }
    private String Id;
    private MidtierServerConnection metaServer = null;
}

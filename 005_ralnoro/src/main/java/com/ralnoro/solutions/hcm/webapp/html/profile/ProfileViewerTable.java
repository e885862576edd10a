/*
 * Renders a table-view model as a paged HTML table inside a one-cell wrapper table. write throws
 * IOException when no model is set, otherwise calls writeTable and prints any exception text into
 * the page. writeTable reuses the TableViewComposite cached in the model, or builds one through
 * initialize. initialize registers a new HttpActionProvider in the session, configures the
 * TableView's parameters, paging, form action, command URL and row styles, and stores the
 * composite, table and provider back in the model. The request and response are reattached to the
 * composite on every write, but the other settings here only take effect during that first
 * initialize.
 */
package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableRowRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerTableModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.util.SimpleTemplate;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Class ProfileViewerTable
 */
public class ProfileViewerTable extends BaseActionTransformation
{
    private static final long serialVersionUID = 6299567779962785720L;

	public static final String className    = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerTable";
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileViewerTable.class);
  
    public static final String DEFAULT_ACTION_KEY = "";
    /**
     * Names under which the id prefix, document id and action key are added to the table's
     * additional parameters.
     */
    private static final String KEY_FIELD         = "VIEWER_TABLE_KEY";
    private static final String DOCUMENT_ID_FIELD = "DOCUMENT_ID";
    private static final String ACTION_KEY_FIELD  = "ACTION_KEY"; 
    
    /**
     * Holds the composite across writes once initialize has stored it.
     */
    private ProfileViewerTableModel _model                  = null;
    private HashMap<String,String>  _additionalParameters  ;
    private String                  _idPrefix               = "";
    /**
     * When null or empty, getFormAction falls back to the current request URI.
     */
    private String                  _formAction             = null;
    private String                  _actionKey              = DEFAULT_ACTION_KEY;
	
    /**
     * Traces only whether the model is null, then stores it through setModel.
     */
    public void ProfileViewerTable(ProfileViewerTableModel model)
	{
    	String methodName = "ProfileViewerTable";
        TraceUtility.TRACE_IN(className, methodName, "model");
        
        if (TraceUtility.isTraceOn(className)) {
        	if (model == null) {
        		logger.debug("   model=null");
        	} else {
        		logger.debug("   model HAS VALUE");
        	}
        }
        
        setModel(model);
    	
    	TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
    
    
    /**
     * Method write
     *
     * @param out
     * 
     * @throws IOException
     */
    public void write(PrintWriter out) throws IOException
    {
    	String methodName = "write";
    	TraceUtility.TRACE_IN(className, methodName, "");
        
        out.println("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\">");
        out.println("<tr><td>");
        
        // A null model is the only failure thrown to the caller; it is raised after the wrapper's
        // opening tags have already been printed.
        if (_model == null)
	    {
	          // Fatal error
	          IOException ioe = new IOException("TableModel is null.");
	          throw ioe;
	    }
        
        // Any exception from writeTable, including IOException, is printed as text inside the
        // cell, so the wrapper is still closed and write returns normally.
        try {
        	// get/build objects needed to display the table
	        writeTable(out);
        }
        catch (Exception e) {
        	out.println("ProfileViewerTable.write(): Exception - ");
        	out.println(e.toString());
        }
        
        out.println("</td></tr>");
        out.println("</table>");
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
    }

    
    private void writeTable(PrintWriter out) throws IOException
    {
        String methodName = "writeTable";
    	TraceUtility.TRACE_IN(className, methodName, "out");
        
        HttpServletRequest request = getRequest();
        HttpServletResponse response = getResponse();
   	
        // After the first initialize the composite comes from the model, so later changes to the
        // id prefix, action key, form action or additional parameters do not reach an
        // already-built table.
        TableViewComposite tableComposite = _model.getTableViewComposite();
       
	    if (tableComposite == null) {
	    	// initialize stores the new composite in the model, so this branch runs once per
	    	// model.
	    	tableComposite = initialize(request);
	    }
        
   	    // Set the request and response before writing.
  	    tableComposite.setRequest(request);
  	    tableComposite.setResponse(response);
  	    
  	    tableComposite.write(out);

    	TraceUtility.TRACE_OUT(className, methodName, null, false);
    }
    
    
    private TableViewComposite initialize(HttpServletRequest request)
    {
        String methodName = "initialize";
    	TraceUtility.TRACE_IN(className, methodName, "");
        
        TableViewComposite tableComposite = new TableViewComposite();
        tableComposite.setModel(_model.getTableModel());
        
        // Find the first unused "ap<n>" session attribute name for the action provider
        HttpSession session = request.getSession();
        // Probes "ap0", "ap1" and so on until a name has no session attribute; with ap0 and ap1
        // taken, the provider is stored as "ap2".
        String basename = "ap";
        int i = 0;
        String apname = basename + i;
        boolean found = true;
        
        while (found)
        {
            Object ap = session.getAttribute(apname);
            if (ap != null) {
            	i++;
            	apname = basename + i;
            }
            else {
            	found = false;
            }
        }
        
        // The provider is registered in the session under the chosen name and attached to the
        // composite, so each initialize adds one more session attribute.
        HttpActionProvider actionProvider = new HttpActionProvider();
        actionProvider.setName(apname);
        session.setAttribute(apname, actionProvider);
        tableComposite.setActionProvider(actionProvider);
        
        // The cast assumes the composite's "TABLEVIEW_TABLEDATA" component is a TableView.
        TableView table = (TableView)tableComposite.getComponent("TABLEVIEW_TABLEDATA");
        // The three fixed parameters are set first, and any caller-supplied map is applied after
        // them.
        table.setAdditionalParameter(KEY_FIELD, getIdPrefix());
        table.setAdditionalParameter(DOCUMENT_ID_FIELD, _model.getDocumentId());
        table.setAdditionalParameter(ACTION_KEY_FIELD, getActionKey());
        HashMap parms = getAdditionalParameters();
        if (parms != null) {
            table.setAdditionalParameters(parms);
        }
        
        // Shows ten rows per page.
        table.setRowPageSize(10);
        // Uses the explicit form action, or the encoded request URI when none was set.
        table.getFormObject().setAction(getFormAction());
        // The command URL calls a JavaScript function with the table form's name filled in now,
        // and keeps the %CMDID, %APNAME and %DYNAMICATTRS placeholders for the template.
        table.setURLTemplate(new SimpleTemplate(
        		"javascript: void(sas_TableView_executeCmd('" +
		        table.getFormObject().getName() + "','%CMDID','%APNAME','%DYNAMICATTRS'));"));
        table.setRowHeaderVisible(false);
        
        StyleInfo si = new StyleInfo("mainTable", null);
        tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA", "TABLEVIEW_STYLE", si);
        
        si = new StyleInfo("tableHeader", null);
        tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA", "TABLEVIEW_COLUMN_HEADER_STYLE", si);
        
        // The two row renderers differ only in style class, dataRow1 versus dataRow2, and are
        // registered with first arguments 1 and 2.
        DefaultTableRowRenderer rend1 = new DefaultTableRowRenderer();
        si = new StyleInfo("dataRow1_tableRow", null);
        rend1.setStyleInfo(si);
        table.setRowRenderer(1, -1, 2, rend1);
        
        DefaultTableRowRenderer rend2 = new DefaultTableRowRenderer();
        si = new StyleInfo("dataRow2_tableRow", null);
        rend2.setStyleInfo(si);
        table.setRowRenderer(2, -1, 2, rend2);
        
        // Store components in model for future use
        _model.setTableViewComposite(tableComposite);
        _model.setTableView(table);
        _model.setHttpActionProvider(actionProvider);
        
        // The string is built only for the trace output.
        String retValue = "";
   	    if (tableComposite == null)
	    {
	          retValue = "tableComposite=null";
	    }
	    else
	    {
	          retValue = "tableComposite=HAS VALUE";
	    }
        
        TraceUtility.TRACE_OUT(className, methodName, retValue, true);
        
        return tableComposite;
    }
    
    
    /**
	 * @param actionName
	 */
	public void setActionVisible(String actionName, String actionKey, boolean visible)
	{
    	// Does nothing
    }

    
	/**
	 * @param model
	 */
	public void setModel(ProfileViewerTableModel model)
	{
		String methodName = "setModel";
        String data = "model=" + model;
        TraceUtility.TRACE_IN(className, methodName, data);
        
        _model = model;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
  }
    
    
	/**
	 * @param idPrefix
	 */
	public void setIdPrefix(String idPrefix)
	{
		String methodName = "setIdPrefix";
        TraceUtility.TRACE_IN(className, methodName, idPrefix);
        
        _idPrefix = idPrefix;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
    }
	
	
	public String getIdPrefix()
	{
		String methodName = "getIdPrefix";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _idPrefix, true);
        
        return _idPrefix;
	}
  

    /**
	 * @param formAction
	 */
	public void setFormAction(String formAction)
	{
		String methodName = "setFormAction";
        TraceUtility.TRACE_IN(className, methodName, formAction);
        
        _formAction = formAction;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
    }
  
    
	public String getFormAction()
	{
		String methodName = "getFormAction";
        TraceUtility.TRACE_IN(className, methodName, "");
        
        String action = _formAction;
        if ( (action == null) || (action.length() <= 0) )
        {
             HttpServletRequest request = getRequest();
             HttpServletResponse response = getResponse();
             
             // With no explicit action, the form posts back to the current request URI, passed
             // through encodeURL when a response is available.
             action = request.getRequestURI();
             if (response != null)
                 action = response.encodeURL(action);
        }
 
        TraceUtility.TRACE_OUT(className, methodName, action, true);
        
        return action;
    }
  
    
    /**
	 * @param actionKey
	 */
	public void setActionKey(String actionKey)
	{
		String methodName = "setActionKey";
        TraceUtility.TRACE_IN(className, methodName, actionKey);
        
        _actionKey = actionKey;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
  
    
	public String getActionKey()
	{
		String methodName = "getActionKey";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _actionKey, true);
        
        return _actionKey;
	}
    
    
    /**
     * Returns the stored map itself, not a copy.
     */
    public HashMap getAdditionalParameters()
    {
    	return _additionalParameters;
    }

    /**
	 * @param additionalParameters
	 */
	public void setAdditionalParameters(HashMap<String, String> additionalParameters)
	{
		// Keeps the caller's map reference, so later setAdditionalParameter calls write into that
		// same map.
		_additionalParameters = additionalParameters;	
	}
  
	 
	/**
	 * @param name
	 * @param value
	 */
	public void setAdditionalParameter(String name,
                                       String value)
	{
		// The map is created on first use; putting a name that already exists replaces its value.
		if (_additionalParameters == null)
		{
			_additionalParameters = new HashMap<String,String>();
		}
   	
		_additionalParameters.put(name, value);
	}
    
    
}

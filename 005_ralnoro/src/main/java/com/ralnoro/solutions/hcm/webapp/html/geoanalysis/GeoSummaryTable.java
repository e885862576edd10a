/*
 * Renders a paged HTML table from a geo summary model inside a one-cell layout table, and turns
 * one column into links that open ProfileViewer.do. write checks the model and passes control to
 * writeTable. On the first write, writeTable has initialize build a TableViewComposite: it
 * registers a uniquely named HttpActionProvider in the session, sets paging, styles and request
 * parameters, and caches the composite, view and provider on the model. Every write then rebuilds
 * the link renderer if the link column moved, and hands the current request and response to the
 * composite. Form action, action key and extra parameters are read only when initialize runs.
 */
package com.ralnoro.solutions.hcm.webapp.html.geoanalysis;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsSimpleTemplateRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableRowRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.storage.jdbc.JDBCToTableModelAdapter;
import com.ralnoro.util.SimpleTemplate;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

/**
 * This business component is a table view as composite of other components.
 */
public class GeoSummaryTable extends BaseActionTransformation 
{
    /** 
     * Class name to be used in TraceUtility tracing to suppress the entire
     * class at once
     */
    public static final String className = 
    	"com.ralnoro.solutions.hcm.webapp.html.geoanalysis.GeoSummaryTable"+
        "/*I18nOK:EMS*/";

    /**
     * Prefix for resource-bundle keys, giving for example
     * "ProfileSummaryTable.TableInitialization.Error.txt" for the initialization error text.
     */
    static final String RB_KEY = "ProfileSummaryTable.";
    /**
     * Initial value of _actionKey, sent as the ACTION_KEY parameter until setActionKey replaces
     * it.
     */
    public static final String DEFAULT_ACTION_KEY = "";
    
    /**
     * Names of request parameters placed on the table view, the hidden form and the profile links.
     */
    private static final String KEY_FIELD = "SUMMARY_TABLE_KEY";
    private static final String DOCUMENT_ID_FIELD = "DOCUMENT_ID";
    private static final String VIEWER_KEY_FIELD = "VIEWKEY";
    private static final String COMMAND_FIELD = "command";
    private static final String ACTION_KEY_FIELD = "ACTION_KEY";

	// Action and label to return to the GeographicTableViewer.jsp from the ProfileViewer.jsp
	private static final String BACKTO_ACTION_FIELD = "BACKTO_ACTION";
	private static final String BACKTO_LABEL_FIELD = "BACKTO_LABEL";

	// action and label resource key used to return to the GeographicTableViewer
    private final String GEOANALYSIS_BACKTO_ACTION_MEMBERLIST = 
            "GeographicTableViewer.do?";
    private final String GEOANALYSIS_BACKTO_ACTION_TABLE_LABEL_KEY = 
    		"GeographicTableAction.BackLink.txt";
    
    /**
     * Supplies data, document id, link attribute and the cached composite; write refuses to run
     * while this is null.
     */
    private GeoSummaryTableModel _model = null;
    private Form _formObject;
    private boolean _formEnabled;
    private HashMap _additionalParameters;
    /**
     * Identifies this table's model; it is sent as SUMMARY_TABLE_KEY and as MODEL_PREFIX in the
     * viewer and return links.
     */
    private java.lang.String             _idPrefix       = "";
    private java.lang.String             _formAction     = null;
    private java.lang.String             _actionKey      = DEFAULT_ACTION_KEY;
    /**
     * A null value means isWriteLimited defers to the model; setWriteLimited fills it so the local
     * value wins.
     */
    private Boolean                      _writeLimited = null;
    
    // following should always be ZERO in shipped code..
    private static final int DEBUG = 0;

    /**
     * Assigns the model.
     */
    public void GeoSummaryTable(GeoSummaryTableModel model)
    {
		// Goes through setModel so that the assignment is traced.
		setModel( model );
    }
    
    /**
     * Writes the summary table wrapped in an HTML layout table.
     *
     * @param out the PrintWriter by which to write the view tier
     */
    public void write(PrintWriter out) throws IOException
    {
        TraceUtility.TRACE_IN(
            className,
            "write",
            "" );

        // The opening tags are written before the null check, so a null model leaves them unclosed
        // in the output when the IOException is thrown.
        out.println("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\">");
        out.println("<tr><td>"); 
        if( _model == null)
			throw new IOException("TableModel is null."); 
			
        // The closing tags below are written only if writeTable returns normally.
        try
        {          
            writeTable(out);
        }
        catch(IOException e)
        {
            TraceUtility.DUMP_EXCEPTION(
                className,
                "write",
                e,
                true);
                
			throw e;
        }
        catch(Exception e)
        {
            TraceUtility.DUMP_EXCEPTION(
                className,
                "write",
                e,
                true);

            // Converts any other exception into an IOException to fit the signature of write,
            // copying the stack trace so the trace still points to the real failure.
            IOException ioe = new IOException(e.getLocalizedMessage());
            ioe.setStackTrace(e.getStackTrace());
			throw ioe;
        }        
        out.println("</td></tr>");
        out.println("</table>");
      
        TraceUtility.TRACE_OUT(
            className,
            "write",
            null,
            false);
    }
    
	/**
	 * A viewer form is maintained to enable the launching of the selected member's viewer.
	 * Since the request variables that point to the original profile may change at any time, 
	 * all the field variables necessary to open the profile must be persistently maintained.
	 * 
	 * @param out
	 * @throws java.io.IOException
	 * @throws Exception
	 */
	private void writeLaunchViewerForm(PrintWriter out)
		throws java.io.IOException, Exception {
	    	
	    TraceUtility.TRACE_IN(className,
	                          "writeLaunchViewerForm",
	                          "out");
	    
	    // profile viewer attributes
	    String uniqueKeyAttr = _model.getUniqueKey().getName();
	    // The return action and label are built the same way as in getViewerLinkParameters, but
	    // here they go into hidden fields instead of a query string.
	    String documentId    = _model.getDocumentId();
	    String backtoAction  = GEOANALYSIS_BACKTO_ACTION_MEMBERLIST +
								"&MODEL_PREFIX=" + getIdPrefix() + "&" +
								"BACKTO_RETURNING";
		
		// strings for labels must be resolved via the resource bundle
		String backtoLabel   = RB.get(GEOANALYSIS_BACKTO_ACTION_TABLE_LABEL_KEY,
									  ServicesDelegate.getUserLocale(getRequest()));
		
	    if (TraceUtility.isTraceOn(className)) {
	        System.out.println("   uniqueKeyAttr=" + uniqueKeyAttr);
	        System.out.println("   documentId=" + documentId);
	        System.out.println("   backtoAction=" + backtoAction);
	        System.out.println("   backtoLabel=" + backtoLabel);
	    }
	    // target "_top" loads the profile viewer into the whole window, not into a frame that
	    // holds this table.
	    out.println("<form name=\"sas_LaunchViewer_FORM\" action=\"ProfileViewer.do\" target=\"_top\">");
	    // VIEWKEY starts empty; execute_LaunchViewer below fills it with the clicked row's key
	    // just before it submits the form.
	    out.println("  <input type=\"hidden\" name=\"" + VIEWER_KEY_FIELD +
	    		"\" value=\"\" />");
	    out.println("  <input type=\"hidden\" name=\"" + DOCUMENT_ID_FIELD +
	    		"\" value=\"" + documentId + "\" />");
	       
	    // the following are required to return to the user to a appropriate vieiwer
	    out.println("  <input type=\"hidden\" name=\"" + BACKTO_ACTION_FIELD +
	    		"\" value=\"" + backtoAction + "\" />");
	    out.println("  <input type=\"hidden\" name=\"" + BACKTO_LABEL_FIELD +
	    		"\" value=\"" + backtoLabel + "\" />");
	    out.println("  <input type=\"hidden\" name=\"BACKTO_INCLUDE\" value=\"\" />");

	    out.println("</form>");
	    
	    out.println("<script language='javaScript'>");
	    out.println("  function execute_LaunchViewer(uniqueKey)");
	    out.println("  {");
	    out.println("    document.sas_LaunchViewer_FORM." + VIEWER_KEY_FIELD +
	    			".value=uniqueKey;");
	    out.println("    document.sas_LaunchViewer_FORM.submit();");    
	    out.println("  }");
	    out.println("</script>");
	    
	    TraceUtility.TRACE_OUT(className,
	                           "writeLaunchViewerForm",
	                           null,
	                           false);
	}

    /**
     * Builds the query string parameters used by the profile viewer link,
     * including the values needed to return to this table.
     * 
     * @return String
     */
    private String getViewerLinkParameters()
    {
        TraceUtility.TRACE_IN(className,
                              "getViewerLinkParameters",
                              "out");
        
        // profile viewer attributes
        String documentId    = _model.getDocumentId();
	    // For prefix "geo1" this gives
	    // "GeographicTableViewer.do?&MODEL_PREFIX=geo1&BACKTO_RETURNING".
	    String backtoAction  = GEOANALYSIS_BACKTO_ACTION_MEMBERLIST +
									"&MODEL_PREFIX=" + getIdPrefix() + "&" +
									"BACKTO_RETURNING";
        // strings for labels must be resolved via the resource bundle
		String backtoLabel   = RB.get(GEOANALYSIS_BACKTO_ACTION_TABLE_LABEL_KEY,
									  ServicesDelegate.getUserLocale(getRequest()));
        
        // URL-encode the action to prevent the string from being interpreted as multiple parameters
        String encBacktoAction;
        
        try {
            // Encoding turns "?", "&" and "=" into %3F, %26 and %3D, so the return action travels
            // as the single BACKTO_ACTION value; if encoding throws, the raw string is used.
            encBacktoAction = URLEncoder.encode(backtoAction, "UTF-8");
    	} catch (Exception e) {
    	    encBacktoAction = backtoAction;	
    	}

        // The label is appended unencoded, and BACKTO_INCLUDE is sent empty. The result has the
        // form "DOCUMENT_ID=d&BACKTO_LABEL=l&BACKTO_ACTION=enc&BACKTO_INCLUDE=".
        String linkParameters = (DOCUMENT_ID_FIELD + '=' + documentId + '&' +
					               BACKTO_LABEL_FIELD + '=' + backtoLabel + '&' +
					               BACKTO_ACTION_FIELD + '=' + encBacktoAction + '&' +
					               "BACKTO_INCLUDE" + '=');
        
        TraceUtility.TRACE_OUT(className,
                               "getViewerLinkParameters",
                               linkParameters,
                               true);
        
        return linkParameters;
    } 

    /**
     * Given a TableModel, writes out the view tier.
     *
     * @param      out --> the PrintWriter by which to write the view tier
     */
 	private void writeTable(PrintWriter out) throws IOException, Exception
	{
	    TraceUtility.TRACE_IN(className,
	                          "writeTable",
	                          "out");
		
		// Sets the model's where-applied flag before the limit test below reads it.
		if( !_model.hasWhereApplied() )
			_model.setWhereApplied(true);
		
		// force checking to avoid expensive SQL query is user pressed BACK.
		if( isWriteLimited() && !_model.hasWhereApplied())
		{
			TraceUtility.TRACE_OUT(className,
								   "writeTable -- limiting write",
								   null,
								   false);
			return;
		}
		
		HttpServletRequest request = getRequest();  
		HttpServletResponse response = getResponse();
		TableViewComposite tableComposite = _model.getTableViewComposite();

		// Only a model with no cached composite gets a new one. Later writes reuse the composite
		// that initialize stored on the model.
		if( tableComposite == null)
			tableComposite = initialize(request);

		// If no composite is available, a localized error message is written in place of the
		// table.
		if (tableComposite == null) {
			out.println(RB.get(RB_KEY + "TableInitialization.Error.txt",
							   ServicesDelegate.getUserLocale(request)));

			TraceUtility.TRACE_OUT(className,
									"writeTable()",
									new String(
										"ERROR: Unable to initialize table viewer."),
									true);
			return;
		}
		
		// Runs on every write because the model's link attribute can change between writes, and
		// the renderer must follow it.
		setRendererForLinkAttribute(tableComposite);

		// The composite is cached across requests, so it must be given the current request and
		// response before each write.
		tableComposite.setRequest(request);
		tableComposite.setResponse(response);
		tableComposite.write(out);

		TraceUtility.TRACE_OUT(className,
							   "writeTable",
							   null,
							   false);
	}
		
	/**
	 * Initializes the HTML table view composite
	 */
	private TableViewComposite initialize(HttpServletRequest request)
		throws Exception
	{
		TraceUtility.TRACE_IN(className, "initialize", "");

		try {
			// The cast needs a JDBCToTableModelAdapter. Any other model type throws
			// ClassCastException, which the catch below traces and rethrows.
			TableModel m = _model.getTableModel();
			
			((JDBCToTableModelAdapter) m).setColumnInfoUsed("LABEL");
			
			TableViewComposite tableComposite = new TableViewComposite();
            tableComposite.setModel(m);
	        
			// Construct HttpActionProvider with unique name in session scope
			HttpSession session = request.getSession();
			String apName = "ap";
			int apNameIndex = 0;
			String tmpName = apName + apNameIndex;
			
			// Tries ap0, ap1 and so on until a name has no session attribute. With ap0 and ap1
			// taken, the result is ap2. The update clause runs once more after a free name is
			// found, but the index has not changed, so it rebuilds the same name.
			for (boolean currentNameInUse = true; currentNameInUse; tmpName = apName
					+ apNameIndex) {
				if (session.getAttribute(tmpName) == null) {
					currentNameInUse = false;
				} else {
					apNameIndex++;
				}
			}

			HttpActionProvider ap = new HttpActionProvider();
			ap.setName(tmpName);
			// Storing the provider under its name reserves that name, so the next table
			// initialized in the same session gets the following index.
			session.setAttribute(tmpName, ap);
			tableComposite.setActionProvider(ap);
            
			// Obtain the TableView and configure it
			TableView tableView = (TableView)tableComposite.getComponent(
					"TABLEVIEW_TABLEDATA");

			// These parameters go with every table request, so the handling action can tell which
			// model, document and action key the request refers to.
			tableView.setAdditionalParameter(KEY_FIELD,getIdPrefix());
			tableView.setAdditionalParameter( DOCUMENT_ID_FIELD, _model.getDocumentId());
            tableView.setAdditionalParameter(ACTION_KEY_FIELD, getActionKey());

			// Include additional request parameters
			HashMap additionalParams = getAdditionalParameters();

			// Extra parameters are copied in only here, so entries added after the first write do
			// not reach this view.
			if (additionalParams != null) {
				tableView.setAdditionalParameters(additionalParams);
			}

			// set the table view's default parameters
			tableView.setRowPageSize(10);
			tableView.setRowHeaderVisible(false);

			// With no explicit form action, getFormAction falls back to the current request URI.
			tableView.getFormObject().setAction(getFormAction());

            // Table commands run client-side through sas_TableView_executeCmd. %CMDID, %APNAME and
            // %DYNAMICATTRS are template tokens, and the form name is fixed now.
            tableView.setURLTemplate(new SimpleTemplate("javascript: void("
                + "sas_TableView_executeCmd("
                + "'" + tableView.getFormObject().getName() + "',"
                + "'%CMDID',"
                + "'%APNAME',"
                + "'%DYNAMICATTRS'"
                + "));"));

            tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA",
                                        "TABLEVIEW_STYLE",
                                        new StyleInfo(
                                            "mainTable",
                                            null
                                            ));

            tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA",
                                        "TABLEVIEW_COLUMN_HEADER_STYLE",
                                        new StyleInfo(
                                            "tableHeader",
                                            null
                                            ));
	        
            // The two row renderers differ only in their first argument (1 or 2) and their style
            // class, giving alternating dataRow1 and dataRow2 styling.
            DefaultTableRowRenderer odd = new DefaultTableRowRenderer();
            
            odd.setStyleInfo(new StyleInfo(
                             "dataRow1_tableRow",
                             null));

            tableView.setRowRenderer(1,
                                     -1,
                                     2,
                                     odd);

            DefaultTableRowRenderer even = new DefaultTableRowRenderer();
            
            even.setStyleInfo(new StyleInfo(
                              "dataRow2_tableRow",
                              null));

            tableView.setRowRenderer(2,
                                     -1,
                                     2,
                                     even);

	        // Caching these on the model lets writeTable skip initialize on later writes for the
	        // same model.
	        _model.setTableViewComposite(tableComposite);
			_model.setTableView(tableView);
			_model.setHttpActionProvider(ap);
	        
            String tmpString = "";
        
            if (tableComposite == null)
            {
                tmpString = "tableComposite=null";
            }
            else
            {
                tmpString = "tableComposite=HAS VALUE";
            }

			TraceUtility.TRACE_OUT(className,
								   "initialize",
								   tmpString,
								   true);
			return tableComposite;
		}
        catch (Exception e)
        {
            // The exception is traced and rethrown unchanged, so write can dump it and wrap it.
            TraceUtility.TRACE_OUT(className,
                    "initialize",
                    "Exception: " + e.toString(),
                    true);
    
            throw e;
        }
        
	}
    
    /**
     * Detects link attribute change and regenerates the link template accordingly
     * 
     */
    private void setRendererForLinkAttribute(TableViewComposite tableComposite) throws Exception 
    {
        TraceUtility.TRACE_IN(className,
                              "setRendererForLinkAttribute",
                              "");
    
        TableView tableView = (TableView) tableComposite.getComponent("TABLEVIEW_TABLEDATA");
    
        String linkattrName = _model.getLinkAttribute().getName();
        String linkattrLabel = _model.getLinkAttribute().getLabel();
		// Link column numbers are stored one-based by this method; only values above zero are
		// treated as a column that already has a renderer.
		int oldColumn = _model.getLinkAttributeColumnNumber();
		int ColumnCount = tableView.getColumnCount();
		System.out.println("************** linkattrName "+linkattrName);
		System.out.println("************** ColumnCount "+ColumnCount);
    
        int col = 0;
        
		try
		{
			// The column is found by the attribute name first and, if that lookup throws, by its
			// label. The index is made one-based, so index 2 gives column 3.
			col = tableView.getColumnModel().getColumnIndex(linkattrName) + 1;
		}
		catch(Exception e)
		{
			col = tableView.getColumnModel().getColumnIndex(linkattrLabel) + 1;
		}

		// If the link is still on the same column, the existing renderer is kept and nothing is
		// rebuilt.
		if (col == oldColumn)
		{
			return;
		}

		// The new column is recorded before rendering. For example, moving from 5 to 3 clears
		// column 5's renderer and installs the link on column 3.
		_model.setLinkAttributeColumnNumber(col);

		if( oldColumn > 0)
		{
			// column changed, reset old column..
			tableView.setCellRenderer(1,-1,1,oldColumn,oldColumn,1,null);
		}

		String linkParms = getViewerLinkParameters();
		// The VIEWKEY token is fixed to EMPLOYEE_ID, whatever the model's unique key is.
		String keyAttribute = "EMPLOYEE_ID"; 
		System.out.println("******** Key attribute i got is "+keyAttribute);
		System.out.println("******** Linkparms attribute i got is "+linkParms);
		System.out.println("******** LinkattrName attribute i got is "+linkattrName);
        // For prefix "geo1" and link attribute NAME this gives <a
        // href="ProfileViewer.do?MODEL_PREFIX=geo1&VIEWKEY=%EMPLOYEE_ID&...">%NAME</a>; the %
        // tokens are left for the template renderer.
        String template = new String("<a href=\"ProfileViewer.do?MODEL_PREFIX="+getIdPrefix()+"&"+
                                   "VIEWKEY=%" + keyAttribute + "&"+linkParms+"\">"+"%"+linkattrName+"</a>");
	    
        System.out.println("******** template i got is "+template);
        CellContentsSimpleTemplateRenderer content = new CellContentsSimpleTemplateRenderer();
        content.setTemplate(template);
    
        DefaultTableCellRenderer cell = new DefaultTableCellRenderer(content);
    
        // The link column number is passed as both column bounds, so only that one column gets the
        // link renderer.
        tableView.setCellRenderer(1,
    			                  -1,
    			                  1,
    			                  col,
    			                  col,
    			                  1,
    			                  cell);
    	
        TraceUtility.TRACE_OUT(className,
                               "setRendererForLinkAttribute",
                               null,
                               false);
	}
	
	
	/**
	 * Does nothing; no actions are registered for this table.
	 */
	public void setActionVisible(String command, String actionName, boolean visible){
	}	
 
	/**
	 * A new model with no cached composite makes the next write run initialize again.
	 */
	public void setModel(GeoSummaryTableModel model){
		TraceUtility.TRACE_IN(className,
							  "setModel",
							  "model=" + model);

		_model = model;

		TraceUtility.TRACE_OUT(className,
							   "setModel",
							   null,
							   false);

		return;
	}
	
	/**
	 * The prefix is read into SUMMARY_TABLE_KEY only when initialize runs. It enters the link
	 * template only when the link column changes.
	 */
	public void setIdPrefix( String prefix){

		TraceUtility.TRACE_IN(className,
							  "setIdPrefix",
							  prefix);
		_idPrefix = prefix;

		TraceUtility.TRACE_OUT(className,
							   "setIdPrefix",
							   null,
							   false);
	}
	
	public String getIdPrefix(){

		TraceUtility.TRACE_IN(className,
							  "getIdPrefix",
							  "");

		TraceUtility.TRACE_OUT(className,
							   "getIdPrefix",
							   _idPrefix,
							   true);
		return _idPrefix;
	}
	
	public boolean isWriteLimited()
	{
		TraceUtility.TRACE_IN(className, "isWriteLimited", "");
		
		boolean limit;
		
		// A value set on this object overrides the model's setting.
		if ( _writeLimited == null ) {
			limit = _model.isWriteLimited();
		}
		else {
			limit = _writeLimited.booleanValue();
		}
		
		TraceUtility.TRACE_OUT(className, "isWriteLimited", new Boolean(limit), true);
		return limit;
	}
    
	public void setWriteLimited(boolean limit)
	{
		TraceUtility.TRACE_IN(className, "setWriteLimited", new Boolean(limit));
		
		// Stores the value on both the model and this object, so isWriteLimited returns it here
		// without asking the model.
		_model.setWriteLimited(limit);
		_writeLimited = new Boolean(limit);
		
		TraceUtility.TRACE_OUT(className, "setWriteLimited", null, false);
	}	
	public void setFormAction(String action){
		TraceUtility.TRACE_IN(className, "setFormAction", action);
		_formAction = action;
		TraceUtility.TRACE_OUT(className, "setFormAction", null, false);
	}  
	
	public String getFormAction(){
		TraceUtility.TRACE_IN(className, "getFormAction", "");
		
		String action = _formAction;
        
		// Null and empty are treated the same: both fall back to the request URI.
		if ( action == null || action.length() <= 0 ) {
            HttpServletRequest  req = getRequest();
            HttpServletResponse rsp = getResponse();
            
			action = req.getRequestURI();
            
            // encodeURL may add a session id for URL rewriting; without a response, the bare URI
            // is used.
            if( rsp != null){
                action = rsp.encodeURL(action);
            }
		}
		
		TraceUtility.TRACE_OUT(className, "getFormAction", action, true);
		return action;
	}
	
	public void setActionKey(String actionKey)
	{
		TraceUtility.TRACE_IN(className, "setActionKey", actionKey);
		_actionKey = actionKey;
		TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
	}
	
	public String getActionKey()
	{
		TraceUtility.TRACE_IN(className, "getActionKey", "");

		TraceUtility.TRACE_OUT(className, "getActionKey", _actionKey, true);
		return _actionKey;
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap getAdditionalParameters()
	{
		return _additionalParameters;
	}
	
	/**
	 * Replaces the whole map, dropping any entries added earlier with setAdditionalParameter.
	 */
	public void setAdditionalParameters(HashMap map)
	{
        _additionalParameters = map;
	}
	
	public void setAdditionalParameter(String name, String value)
	{
		// The map is created on first use. Adding a name again overwrites its earlier value.
		if( _additionalParameters == null)
			_additionalParameters = new HashMap();

		_additionalParameters.put(name, value);
	}
}

package com.ralnoro.solutions.hcm.webapp.html.profile;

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
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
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
 * This class implements a "ProfileSummaryTable".
 * It renders the contents of a ProfileSummaryTableModel in a table based format
 * for review, with the link attribute column rendered as a link to the Profile Viewer.
 * The action and additional parameters are configurable through actionKey and additionalParameters.
 */
public class ProfileSummaryTable extends BaseActionTransformation{

	static public final String className = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileSummaryTable" ;
	
	final static String RB_KEY = "ProfileSummaryTable." ;	// resource bundle key
	
	/** Default action key; an empty string indicates use default */
	static public final String DEFAULT_ACTION_KEY = "" ;
	
	// request parameter names
	private static final String KEY_FIELD ="SUMMARY_TABLE_KEY";
	private static final String DOCUMENT_ID_FIELD ="DOCUMENT_ID";
	private static final String VIEWER_KEY_FIELD ="VIEWKEY";
	
	private static final String COMMAND_FIELD ="command";
	private static final String ACTION_KEY_FIELD ="ACTION_KEY";
	private static final String BACKTO_ACTION_FIELD ="BACKTO_ACTION";
	private static final String BACKTO_LABEL_FIELD ="BACKTO_LABEL";
	// model
	private ProfileSummaryTableModel _model = null ; // the data model (input)
	
	// output controlling properties
	private Form _formObject ;
	private boolean _formEnabled ;
	private HashMap _additionalParameters ; // these additional parameters are set on the TableView
	
	// internal variables
	private String _idPrefix = "" ;	// the prefix passed as the model prefix / summary table key parameter
	
	private String _formAction = null ;	// action for form submit
	
	private String _actionKey = DEFAULT_ACTION_KEY;
	
	private Boolean _writeLimited = null;
	
	/** Debugging utility; default value is 0, or off */
	private static final int DEBUG = 0 ;
	
	// #######################
	// #### Java Methods #####
	// #######################
	public void ProfileSummaryTable(ProfileSummaryTableModel model)
	{
		// This is a method named like the class, not a constructor, so creating an instance never
		// sets the model.
		setModel(model);
	}
	 
	/** write
	* write out the HTML component for this transformation instance
	*/
	public void write(PrintWriter out) throws IOException
	{
		String methodName = "write" ;
		TraceUtility.TRACE_IN(className, methodName, "");
		
		out.println("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\">") ;
		out.println("<tr><td>") ;

		// The null check follows the opening table tags, so on a null model the output already
		// holds an unclosed table when the exception is thrown.
		if( _model == null ) {
			throw new IOException ("TableModel is null.");
		}
		
		try {
			writeTable(out);
		}
		catch ( IOException ioe ) {
			TraceUtility.DUMP_EXCEPTION(className, methodName, ioe, true);
			throw ioe;
		}
		catch ( Exception e ) {
			TraceUtility.DUMP_EXCEPTION(className, methodName, e, true);
			IOException ioExcep = new IOException(e.getLocalizedMessage());
			ioExcep.setStackTrace(e.getStackTrace());
			throw ioExcep;
		}
		// These closing tags are written only on success; an exception leaves the table open.
		out.println("</td></tr>") ;
		
		out.println("</table>") ;
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}

	
	/** 
	* writeLaunchViewerForm
	* In this method we write a form and JavaScript for linking to the viewer from table rows.
	* Note that the form action attribute is hard-coded to "ProfileViewer.do".
	*/
	private void writeLaunchViewerForm(PrintWriter out) throws IOException, Exception
	{
		String methodName = "writeLaunchViewerForm" ;
		TraceUtility.TRACE_IN(className, methodName, "out");
		
		String uniqueKeyAttr = _model.getUniqueKey().getName() ;
		String documentId = _model.getDocumentId();
		// The back-to URL is built unencoded here because escapeAttribute below makes it safe only
		// as an HTML attribute value; the browser encodes it on form submit.
		String backtoAction = "ProfileLister.do?" + DOCUMENT_ID_FIELD + "=" +documentId + "&" + "MODEL_PREFIX" + "=" + getIdPrefix() + "&" + "BACKTO_RETURNING" ;
		String backtoLabel = RB.get("ProfileLister.BackTo.ShortLabel.txt", ServicesDelegate.getUserLocale(getRequest()));
		if( TraceUtility.isTraceOn( className ) ) {
			System.out.println("   uniqueKeyAttr=" + uniqueKeyAttr);
			System.out.println("   documentId=" + documentId);
			System.out.println("   backtoAction=" + backtoAction);
			System.out.println("   backtoLabel=" + backtoLabel);
		}
		
		// Write the form which posts to the Viewer
		out.println("<form name=\"sas_LaunchViewer_FORM\" action=\"ProfileViewer.do\" target=\"_top\">");
		// Left empty here; execute_LaunchViewer fills it with the chosen row's key just before
		// submitting.
		out.println("  <input type=\"hidden\" name=\"" + VIEWER_KEY_FIELD + "\" value=\"\" />");
		out.println("  <input type=\"hidden\" name=\"" + DOCUMENT_ID_FIELD + "\" value=\"" + escapeAttribute(documentId) + "\" />");
		out.println("  <input type=\"hidden\" name=\"" + BACKTO_ACTION_FIELD + "\" value=\"" + escapeAttribute(backtoAction) + "\" />");
		out.println("  <input type=\"hidden\" name=\"" + BACKTO_LABEL_FIELD + "\" value=\"" + escapeAttribute(backtoLabel) + "\" />");
		out.println("  <input type=\"hidden\" name=\"BACKTO_INCLUDE\" value=\"\" />");
		out.println("</form>");
		// Write JavaScript function which submits the form with the selected key
		out.println("<script language='javaScript'>");
		out.println("  function execute_LaunchViewer(uniqueKey)");
		out.println("  {");
		out.println("    document.sas_LaunchViewer_FORM." + VIEWER_KEY_FIELD + ".value=uniqueKey;");
		out.println("    document.sas_LaunchViewer_FORM.submit();");
		out.println("  }");
		out.println("</script>");
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
		return;
	}

	/** 
	* getViewerLinkParameters
	* Builds the request parameters (document id, back-to label, back-to action and back-to include)
	* appended to links to the Profile Viewer.
	*/
	private String getViewerLinkParameters() 
	{
		String methodName = "getViewerLinkParameters" ;
		TraceUtility.TRACE_IN(className, methodName, "out");
		
		String documentId = _model.getDocumentId();
		String backtoAction = "ProfileLister.do?" + DOCUMENT_ID_FIELD + "=" +documentId + "&" + "MODEL_PREFIX" + "=" + getIdPrefix() + "&" + "BACKTO_RETURNING" ;
		// The whole back-to URL is encoded as one parameter value so its own '?', '&' and '=' are
		// not read as separate parameters of the viewer link.
		try {
			backtoAction = URLEncoder.encode(backtoAction, "UTF-8");
		} catch (Exception e) { /* Ignore - just use the unencoded value */ }
		String backtoLabel = RB.get("ProfileLister.BackTo.ShortLabel.txt", ServicesDelegate.getUserLocale(getRequest()));
		
		// The back-to label is appended without URL encoding, so a label with '&', '=' or spaces
		// from the resource bundle would split or corrupt the query string.
		String results = DOCUMENT_ID_FIELD + "=" + encodeParameter(documentId)
								+ "&" +	BACKTO_LABEL_FIELD +"="+backtoLabel
								+ "&" +	BACKTO_ACTION_FIELD +"="+backtoAction
								+ "&" +	"BACKTO_INCLUDE=";
		
		TraceUtility.TRACE_OUT(className, methodName, results, true);
		return results;
	}

	private static String encodeParameter(String value)
	{
		// String.valueOf turns null into the text "null" rather than failing.
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (Exception e) {
			// Reached only if UTF-8 encoding throws; the value then goes out HTML-escaped instead
			// of URL-encoded.
			return escapeAttribute(text);
		}
	}

	private static String escapeAttribute(String value)
	{
		// Null passes through as null, so the caller's concatenation writes the text "null" into
		// the attribute.
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	// #######################
	// ## Writing Methods ####
	// #######################

	/** writeTable
	* write out table using its tableViewComposite object
	*/
	private void writeTable(PrintWriter out) throws IOException, Exception
	{	
		String methodName = "writeTable" ;
		TraceUtility.TRACE_IN(className, methodName, "out");
		
		// When limiting is on, nothing is written until the model has a where clause applied, so
		// an unfiltered table is never shown.
		if( isWriteLimited() && ! _model.hasWhereApplied() ) {
			TraceUtility.TRACE_OUT(className, methodName + " -- limiting write", null, false);
			return;
		}	

		HttpServletRequest req = getRequest();
		HttpServletResponse resp = getResponse();
		
		// The composite cached on the model is reused across requests; only the request and
		// response are reset on it before each write.
		TableViewComposite tableViewComposite = _model.getTableViewComposite(); //  composite window
		if ( tableViewComposite == null ) {
			tableViewComposite = initialize(req); //  initialize the table renderer
		}
		if ( tableViewComposite == null ) {
			out.println(RB.get("ProfileSummaryTable.TableInitialization.Error.txt", 
				ServicesDelegate.getUserLocale(req))) ;
			TraceUtility.TRACE_OUT(className, "writeTable()", new String("ERROR: Unable to initialize table viewer."), true);
			return;
		}
		
		setRendererForLinkAttribute( tableViewComposite );
		
		tableViewComposite.setRequest(req);
		tableViewComposite.setResponse(resp);
		tableViewComposite.write(out);
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
	
	/** 
	* initialize
	* Initialization method creates the hierarchy of classes used to render
	* a Profile in a table presenting a summary.
	*/
	private com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite initialize(HttpServletRequest request) throws Exception
	{
		String methodName = "initialize" ;
		TraceUtility.TRACE_IN(className, methodName, "");
		
		try {
			//Step 1 - get the tableModel
			TableModel tableModel = _model.getTableModel();
			((JDBCToTableModelAdapter)tableModel ).setColumnInfoUsed( "LABEL" );
			
			//Step 2 - create a TableViewComposite and and bind the model to it
			com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite tableComposite = new com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite();
			tableComposite.setModel(tableModel);
			
			// Step 3 - Set up an action provider under the first unused session name "ap0", "ap1", ...
			HttpSession session = request.getSession();
			String apBeanNameBase = "ap";
			int apNum = 0;
			String apInstanceName = apBeanNameBase + apNum;
			boolean notFound = true;
			// Each call claims a fresh session slot, so repeated initialization keeps adding
			// action providers to the session; the loop ends because a session holds only finitely
			// many attributes.
			while (notFound) {
				if (session.getAttribute(apInstanceName) == null) {
					notFound = false;
				} else {
					++apNum;
					apInstanceName = apBeanNameBase + apNum;
				}
			}
			HttpActionProvider apSelect = new HttpActionProvider();
			apSelect.setName(apInstanceName);
			session.setAttribute(apInstanceName, apSelect);
			tableComposite.setActionProvider(apSelect);

			//Step 4 - Initialize the TableView and configure its features
			TableView tableView = (TableView)tableComposite.getComponent("TABLEVIEW_TABLEDATA");

			tableView.setAdditionalParameter(KEY_FIELD, getIdPrefix());
			tableView.setAdditionalParameter(DOCUMENT_ID_FIELD, _model.getDocumentId());
			tableView.setAdditionalParameter(ACTION_KEY_FIELD, getActionKey());

			// Applied after the three fixed parameters, so a map entry with the same key as one of
			// them replaces it.
			HashMap params = getAdditionalParameters(); // can set more params
			if(params!=null){
					tableView.setAdditionalParameters(params);
			}
			
			// Allow 10 rows/page
			tableView.setRowPageSize(10);
			
			tableView.setRowHeaderVisible(false);
		    
			//Step 5 - Add the URL generator
			tableView.getFormObject().setAction(getFormAction());

			// %CMDID, %APNAME and %DYNAMICATTRS are placeholders filled in by the table view for
			// each command link.
			SimpleTemplate stu = new SimpleTemplate("javascript: void(sas_TableView_executeCmd('" + tableView.getFormObject().getName() + "','%CMDID','%APNAME','%DYNAMICATTRS'));");
			tableView.setURLTemplate(stu);
		
			//Step 6 - Set styleInfo for various components
			//Define the style as MainTable.
			tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA", "TABLEVIEW_STYLE",new StyleInfo("mainTable",null));
			tableComposite.setStyleInfo("TABLEVIEW_TABLEDATA", "TABLEVIEW_COLUMN_HEADER_STYLE",new StyleInfo("tableHeader",null));

			//Define row style for odd rows as dataRow1_tableRow. Even rows will get dataRow2_tableRow
			DefaultTableRowRenderer rowRenderer = new DefaultTableRowRenderer();
			rowRenderer.setStyleInfo(new StyleInfo("dataRow1_tableRow",null));
			// Start at row 1, run to the end (-1), step 2: odd rows; the next call starts at row 2
			// for even rows.
			tableView.setRowRenderer(1,-1,2,rowRenderer);
		
			//Define the even row style
			DefaultTableRowRenderer evenRowRenderer = new DefaultTableRowRenderer();
			evenRowRenderer.setStyleInfo(new StyleInfo("dataRow2_tableRow",null));
			tableView.setRowRenderer(2,-1,2,evenRowRenderer);
			
			//Step 7 - Set the components in our model
			_model.setTableViewComposite(tableComposite );
			_model.setTableView(tableView);
			_model.setHttpActionProvider( apSelect );
			
			String results = "";
			if (tableComposite == null) {
				results = "tableComposite=null";
			} else {
				results = "tableComposite=HAS VALUE";
			}
			TraceUtility.TRACE_OUT(className, "initialize", results, true);
			return tableComposite;
		}
		catch (Exception ex) {
			TraceUtility.TRACE_OUT(className, "initialize", "Exception: " + ex.toString(), true);
			throw ex;
		}
	}
	
	private void setRendererForLinkAttribute( TableViewComposite tableComposite )
	throws Exception
	{
		String methodName = "setRendererForLinkAttribute" ;
		TraceUtility.TRACE_IN(className, methodName, "");
		
		TableView tableView = (TableView)tableComposite.getComponent("TABLEVIEW_TABLEDATA");
		String colName = _model.getLinkAttribute().getName();
		int prevColIndex = _model.getLinkAttributeColumnNumber() ;
		
		// get the column index
		int colIndex = tableView.getColumnModel().getColumnIndex(colName) + 1; // Column starts at 1
	
		// The link renderer is kept once installed; it is rebuilt only when the link column moves,
		// so later changes to the id prefix or document id are not picked up while the column
		// stays put.
		if ( colIndex == prevColIndex ) {
			return;
		}
		_model.setLinkAttributeColumnNumber(colIndex);
		
		// clear the former renderer
		if ( prevColIndex > 0 ) {
			// Rows 1 to -1 step 1 covers every row; passing null removes the renderer from the old
			// column before the new one is set.
			tableView.setCellRenderer(1,-1,1,prevColIndex,prevColIndex,1,null); // first 2 args are for row, last 2 are for column		
		}
		
		// render the applicable action as an link to the viewer			
		String viewerLinkParams = getViewerLinkParameters();
		String viewerKeyName = _model.getUniqueKey().getName();
		// %name tokens are filled per row by the template renderer from the named columns, so the
		// unique key column and the link column must both exist in the table model.
		String template = new String("<a href=\"ProfileViewer.do?" + "MODEL_PREFIX" + "=" + encodeParameter(getIdPrefix()) + "&" + VIEWER_KEY_FIELD + "=%" + viewerKeyName + "&" + viewerLinkParams +"\">"+"%" + colName+"</a>");
		CellContentsSimpleTemplateRenderer contRend = new CellContentsSimpleTemplateRenderer();
		contRend.setTemplate(template);
		DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer(contRend);
		tableView.setCellRenderer(1,-1,1,colIndex,colIndex,1,dtcr); // first 2 args are for row, last 2 are for column
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
	/** Not implemented at the moment; does nothing.
	 */
	public void setActionVisible(String actionLabel, String layoutLabel, boolean disableFlag) {
			
		return;
	}
	
	// ###############################
	// ## Getters/Setters Methods ####
	// ###############################
	
	public void setModel(ProfileSummaryTableModel model) 
	{
		String methodName = "setModel" ;
		TraceUtility.TRACE_IN(className, methodName, "model=" + model);
		_model = model;
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
	
	public void setIdPrefix( String prefix )
	{
		String methodName = "setIdPrefix" ;
		TraceUtility.TRACE_IN(className, methodName, prefix);
		_idPrefix = prefix;	
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
	
	public String getIdPrefix( )
	{
		String methodName = "getIdPrefix" ;
		TraceUtility.TRACE_IN(className, methodName, "");

		TraceUtility.TRACE_OUT(className, methodName, _idPrefix, true);
		return _idPrefix;
	}
	
	public boolean isWriteLimited( )
	{
		String methodName = "isWriteLimited" ;
		TraceUtility.TRACE_IN(className, methodName, "");

		boolean writeLimited ;
		// An explicit setting on this table takes precedence; until setWriteLimited is called the
		// model's own setting decides.
		if ( _writeLimited == null ) {
			writeLimited = _model.isWriteLimited();
		} else {
			writeLimited = _writeLimited.booleanValue();
		}
		
		TraceUtility.TRACE_OUT(className, methodName, new Boolean(writeLimited), true);
		return writeLimited;
	}

	public void setWriteLimited( boolean limited )
	{
		String methodName = "setWriteLimited" ;
		TraceUtility.TRACE_IN(className, methodName, new Boolean(limited));
		// The setting is written both to the model and locally, so it also changes what the model
		// reports to other users of it.
		_model.setWriteLimited(limited);
		_writeLimited = new Boolean(limited);	
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
	
	/** setFormAction
	 * This sets the URL of the Form which posts to the action.
	 * If this is not set, or set to null or empty string, the default is the encoded request URI.
	 * @param formAction The URL of the Form which posts to the action.
	 */
	public void setFormAction(String formAction)
	{
		String methodName = "setFormAction" ;
		TraceUtility.TRACE_IN(className, methodName, formAction);
		_formAction = formAction;
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}

	public String getFormAction( )
	{
		String methodName = "getFormAction" ;
		TraceUtility.TRACE_IN(className, methodName, "");
		String formAction = _formAction;
		// An empty string counts as unset, so the form posts back to the current request URI,
		// URL-encoded through the response so session tracking is kept when cookies are off.
		if (formAction == null || formAction.length() <= 0 ) {
			HttpServletRequest request = getRequest();
			HttpServletResponse response = getResponse();
			// This needs a request to be set; with none this fails with a NullPointerException.
			formAction = request.getRequestURI();
			if (response != null) {
				formAction = response.encodeURL(formAction);
			}
		}
		TraceUtility.TRACE_OUT(className, methodName, formAction, true);
		return formAction;
	}
	
	/** setActionKey
	* sets value of actionKey
	*/
	public void setActionKey( String actionKey )
	{
		String methodName = "setActionKey" ;
		TraceUtility.TRACE_IN(className, methodName, actionKey);
		_actionKey = actionKey;
		
		TraceUtility.TRACE_OUT(className, methodName, null, false);
	}

	/** getActionKey
	* gets value of actionKey
	*/
	public String getActionKey( )
	{
		String methodName = "getActionKey" ;
		TraceUtility.TRACE_IN(className, methodName, "");
		TraceUtility.TRACE_OUT(className, methodName, _actionKey, true);
		return _actionKey ;
	}
	/** getAdditionalParameters
	* These are the additional parameters set on the TableView bean.
	*/
	public HashMap getAdditionalParameters( )
	{
		return _additionalParameters;
	}
	/** setAdditionalParameters
	* @see #getAdditionalParameters
	*/
	public void setAdditionalParameters( HashMap pairs )
	{
		_additionalParameters = pairs;
	}
	/** setAdditionalParameter
	* sets a key/value pair in the hashmap that gets applied to the tableview; the hashmap is created if none exists.
	* @see #getAdditionalParameters
	*/
	public void setAdditionalParameter( String key, String value )
	{
		if ( _additionalParameters == null ) {
			_additionalParameters = new HashMap();
		}
		_additionalParameters.put(key, value);
	}
	
} // end of class ProfileSummaryTable

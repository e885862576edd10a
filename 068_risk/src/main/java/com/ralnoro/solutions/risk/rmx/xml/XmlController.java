/*
 * Spring handlers that answer client requests either by writing hand-built XML straight to the
 * response or by returning a named view with a model map. Playpen, PSDM, result-folder and job
 * listings are turned into lists of maps and serialized through listToXml and mapToXml as entry
 * elements with attributes. Table browsing opens a DataConnection, reads one page and caches the
 * connection in a session attribute keyed by its id, so later requests carrying conId reuse it.
 * All collaborators arrive through setters and must be set before any handler runs; handlers that
 * write the response themselves return null so no view is rendered.
 */
package com.ralnoro.solutions.risk.rmx.xml;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.SasCodeBundle;
import com.ralnoro.solutions.risk.SasCodeExecutor;
import com.ralnoro.solutions.risk.data.ColumnMetadata;
import com.ralnoro.solutions.risk.data.DataConnection;
import com.ralnoro.solutions.risk.data.DataConnectionFactory;
import com.ralnoro.solutions.risk.data.TableMetadata;
import com.ralnoro.solutions.risk.exec.RiskJob;
import com.ralnoro.solutions.risk.exec.RiskJobExecutor;
import com.ralnoro.solutions.risk.exec.StoredProcessJobTask;
import com.ralnoro.solutions.risk.flex.RiskSessionHolder;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.ResultDescriptor;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;
import com.ralnoro.solutions.risk.rmx.flex.PlaypenService;
import com.ralnoro.solutions.risk.util.XML;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

public class XmlController extends MultiActionController
{

	private SessionStateManager _sessionStateManager;
	private RiskJobExecutor _executor;

	private SasCodeBundle _psdmRetriever;
	private SasCodeExecutor _sasExecutor;
	
	private DataConnectionFactory _dataConnectionFactory;
	
	/**
	 * Session attribute holding the per-session map from connection id to DataConnection;
	 * dataFromConnection fills it and the conId lookups read it.
	 */
	private final static String DATA_CONNECTIONS = "data.connections";
	
	static Logger log = Logger.getLogger( XmlController.class );

	/**
	 * Writes the attribute map of every playpen in the session's entity context as one entry each,
	 * inside a playpens root element.
	 */
	public ModelAndView getPlaypens(HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
	    UserEntityContext context = _sessionStateManager.getEntityContext( session );
		List<Playpen> playpens = context.getPlaypens(session);
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		for ( Playpen playpen : playpens )
			result.add( playpen.getAttributes() );
		response.getWriter().println( "<playpens>" + listToXml( result ) + "</playpens>" );
		return null;
	}
	
	/**
	 * Builds the paging model for the data_xsl view; conId must name a connection already cached
	 * by readTable, since the lookup returns null otherwise.
	 */
	public ModelAndView getDataXsl( HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		log.debug( "getDataXsl" );
		Map model = new HashMap();
		model.put( "CONTEXT", request.getContextPath() );
		String conId = request.getParameter( "conId" );
		DataConnection connection =
			getDataConnection( RiskSessionHolder.getSession(), conId );
		connection.getMetadata();
		// page, pageSize and dataSize are required integer parameters; a missing or non-numeric
		// value makes parseInt throw.
		int page = Integer.parseInt( request.getParameter( "page" ) );
		int pageSize = Integer.parseInt( request.getParameter( "pageSize" ) );
		int dataSize = Integer.parseInt( request.getParameter( "dataSize" ) );
		int rowCount = connection.getMetadata().getRowCount();
		boolean showNext = false;
		boolean showPrev = page > 0;
		// With a known row count, next is offered while the current page's start is below it:
		// rowCount 45, pageSize 20, page 2 gives 40 < 45, so true; page 3 gives 60, so false.
		if ( rowCount > 0 )
		{
			if ( pageSize < rowCount && page * pageSize < rowCount )
			{
				showNext = true;
			}
		}
		else if ( rowCount < 0 )
		{
			// A negative row count means the total is unknown, so next is offered only when the
			// last read filled a whole page, e.g. dataSize 20 equals pageSize 20; a row count of
			// zero leaves next off.
			showNext = dataSize == pageSize;
		}
		model.put( "showPrev", showPrev );
		model.put( "showNext", showNext );
		// prevPage is -1 on page 0; showPrev stays false there, so the view can use it to hide
		// that link.
		model.put( "prevPage", page - 1 );
		model.put( "nextPage", page + 1 );
		model.put( "page", page );
		model.put( "connection", connection );
		model.put( "conId", conId );
		model.put( "rowCount", connection.getMetadata().getRowCount() );
		model.put( "pageSize", pageSize );
		log.debug( "model=" + model );
		return new ModelAndView( "data_xsl", model );
	}
	
	/**
	 * Creates the map lazily and stores it in the session, so every later call in the same session
	 * gets the same instance.
	 */
	private Map<String, DataConnection> getDataConnections( RiskSession session )
	{
		Map<String, DataConnection> connections =
			(Map<String, DataConnection>) session.getAttribute( DATA_CONNECTIONS );
		if ( connections == null )
		{
			connections = new HashMap<String, DataConnection>();
			session.setAttribute( DATA_CONNECTIONS, connections );
		}
		return connections;
	}
	
	/**
	 * Returns null when conId is null or names no cached connection.
	 */
	private DataConnection getDataConnection( RiskSession session, String conId )
	{
		Map<String, DataConnection> connections = getDataConnections( session );
		return connections.get( conId );
	}
	
	/**
	 * Without conId, opens a fresh connection on a playpen result table and shows page 0; with
	 * conId, reuses the cached connection and shows the requested page.
	 */
	public ModelAndView readTable( HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
		String conId = request.getParameter( "conId" );
		DataConnection connection = null;
		int page = 0;
		Map<String, Object> model = null;
		if ( conId == null )
		{
			String playpenName = request.getParameter( "playpen" );
			// The name parameter is required and is upper-cased before matching against the
			// playpen's results.
			String name = request.getParameter( "name" ).toUpperCase();
			String path = request.getParameter( "path" );
		    UserEntityContext context = _sessionStateManager.getEntityContext( session );
		    Playpen playpen = context.getPlaypen( session, playpenName );
		    boolean opened = false;
		    // Opens the playpen only when this session does not already hold its lock, and
		    // remembers that in opened so the finally block closes only what this call opened.
		    if ( playpen.getLockHolder() != session )
		    {
				playpen.open( session, true );
				opened = true;
		    }
		    try
		    {
				ResultDescriptor descriptor = PlaypenService.getMatchingResult( session, playpen, name, path, "TABLE" );
		    	Map<String, Object> ctx = playpen.prepareForReading( session, descriptor );
		    	String theTable = (String) ctx.get( "table" );
				// Page size is fixed at 20 here and passed the same to dataFromConnection, so
				// paging stays consistent.
				connection = _dataConnectionFactory.open( session,
					theTable,
					20 );
				model = dataFromConnection( session, connection, 20, page );
		    }
		    finally
		    {
			    // Also checks the lock holder, so a playpen whose lock this session no longer
			    // holds is left alone.
			    if ( opened && playpen.getLockHolder() == session )
			    	playpen.close( session );
		    }
		}
		else
		{
			String pageStr = request.getParameter( "page" );
			page = Integer.parseInt( pageStr );
			connection =
				getDataConnection( session, conId );
			model = dataFromConnection( session, connection, 20, page );
		}

		log.debug( "model is " + model );
		model.put( "context", request.getContextPath() );
		ModelAndView mav = new ModelAndView( "data", model );
		return mav;
	}
	
	/**
	 * Flattens the connection's metadata, column list and one page of rows into a view model, then
	 * registers the connection in the session cache under its id; this side effect is what makes
	 * later conId requests work.
	 */
	private Map<String,Object> dataFromConnection(
		RiskSession session,
		DataConnection connection,
		int pageSize,
		int page
	) throws Exception
	{
		Map<String,Object> result = new HashMap<String, Object>();
		result.put( "id", connection.getId() );
		TableMetadata meta = connection.getMetadata();
		result.put( "rowCount", meta.getRowCount() );
		List<ColumnMetadata> columns = meta.getColumns();
		List<Map<String,String>> resultColumns = new ArrayList<Map<String,String>>();
		for ( ColumnMetadata column : columns )
		{
			Map columnData = new HashMap();
			columnData.put( "name", column.getName() );
			columnData.put( "label", column.getLabel() );
			columnData.put( "type", column.getType() );
			resultColumns.add( columnData );
		}
		result.put( "columns", resultColumns );
		// If reading the page throws, the cache step below is skipped and the connection is not
		// registered.
		List<Object[]> data = connection.readPage( page, false );
		result.put( "data", data );
		result.put( "dataSize", data.size() );
		result.put( "page", page );
		result.put( "pageSize", pageSize );
		Map<String, DataConnection> connections =
			getDataConnections( session );
		connections.put( connection.getId(), connection );
		return result;
	}

	/**
	 * Runs the PSDM code bundle with no extra arguments and writes each returned row map as an
	 * entry inside a psdm element.
	 */
	public ModelAndView getPsdm( HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
		List<Map<String,Object>> list = _sasExecutor.executeWithTableResult( session, _psdmRetriever, null );
		response.getWriter().println( "<psdm>" + listToXml( list ) + "</psdm>" );
		return null;
	}

	/**
	 * Unknown playpen names raise an exception before any open; once opened, the playpen is always
	 * closed, even when getResults fails.
	 */
	public ModelAndView getResultsForPlaypen( HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
		String playpenName = request.getParameter( "playpen" );
	    UserEntityContext context = _sessionStateManager.getEntityContext( session );
	    Playpen playpen = context.getPlaypen( session, playpenName );
	    if ( playpen == null )
	    {
	    	throw new Exception( "No such playpen " + playpenName );
	    }
	    playpen.open( session, false );
		List<FolderDescriptor> results;
		try
		{
			results = playpen.getResults(session);
		}
		finally
		{
			playpen.close( session );
		}
		List<Map<String,Object>> returnList = 
			new ArrayList<Map<String,Object>>(results.size());
		// A folder map that carries a children list is nested by mapToXml inside the entry.
		for ( FolderDescriptor resultFolder : results ) {
			returnList.add( resultFolder.toMap() );
		}
		response.getWriter().println( "<results>" + listToXml( returnList ) + "</results>" );
		return null;
	}
	
	public ModelAndView getJobs( HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
		writeJobs( session, response );
		return null;
	}
	
	
	/**
	 * Shared by getJobs and cancelJob so both answer with the same jobs document.
	 */
	private void writeJobs( RiskSession session, HttpServletResponse response ) throws Exception
	{
		List<RmxStoredProcessJob> jobs = getJobsForUser( session );
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>(jobs.size());
		for ( RmxStoredProcessJob job : jobs ) {
			list.add( createJobMap(job) );
		}
		response.getWriter().println( "<jobs>" + listToXml( list ) + "</jobs>" );
	}
	
	
	/**
	 * Keeps only RmxStoredProcessJob entries from the session user's queue, in queue order; other
	 * RiskJob types are dropped.
	 */
	public List<RmxStoredProcessJob> getJobsForUser( RiskSession session ) throws Exception {
		List<RiskJob> ajobs = _executor.getUserQueue( session ).getJobs();
		List<RmxStoredProcessJob> jobs = new ArrayList<RmxStoredProcessJob>(ajobs.size());
		for ( RiskJob ajob : ajobs ) {
			if ( ajob instanceof RmxStoredProcessJob ) {
				RmxStoredProcessJob job = (RmxStoredProcessJob)ajob;
				jobs.add( job );
			}
		}

		return jobs;
	}
	
	/**
	 * Times are rendered with Date.toString in the JVM's default time zone; playpen and entity
	 * attributes are omitted entirely when those are null.
	 */
	private Map<String,Object> createJobMap( RmxStoredProcessJob job ) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("uid", job.getId() );
		map.put("name",job.getName());
		map.put("status", job.getStatus() );
		map.put("errors", job.getErrorCount() );
		map.put("startTime", new Date(job.getStartTime()).toString() );
		map.put("endTime", new Date(job.getEndTime()).toString() );
		
		
		Playpen playpen = job.getPlaypen();
		if ( null != playpen ) {
			map.put("playpen",playpen.getName() );
		}

		UserEntityContext entity = job.getUserEntityContext();
		if ( null != entity ) {
			map.put("entity", entity.getName() );
		}

		List<StoredProcessJobTask> tasks = job.getTasks();
		List<Map<String,Object>> taskList = new ArrayList<Map<String,Object>>(tasks.size());
		for( StoredProcessJobTask task : tasks ) {

			Map<String,Object> taskMap = new HashMap<String,Object>();

			String id = task.getDescriptor().getPath();
			// The task name is the text between the last '/' and the last '(' of the descriptor
			// path, e.g. "/A/B/Report(x)" gives "Report"; a path without '(' makes substring
			// throw.
			String name = id.substring( id.lastIndexOf('/') + 1, id.lastIndexOf("(") );
			taskMap.put("name",name);
			taskMap.put("startTime", new Date(task.getStartTime()).toString());
			taskMap.put("endTime", new Date(task.getEndTime()).toString() );
			taskMap.put("status", task.getStatus().toString());

			taskList.add( taskMap );

		}

		map.put("tasks", taskList );

		return map;
	}




	/**
	 * Searches only the current user's jobs, so an id outside that queue or an unknown id cancels
	 * nothing; either way the refreshed job list is written back.
	 */
	public ModelAndView cancelJob( HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		RiskSession session = RiskSessionHolder.getSession();
		String jobId = request.getParameter( "jobId" );

		List<RmxStoredProcessJob> jobs = getJobsForUser( session );

		for( RmxStoredProcessJob job : jobs ) {

			if ( job.getId().equals(jobId) ) {

				job.cancel();
				break;

			}

		}

		writeJobs( session, response );


		return null;
	}

	public void setSessionStateManager( SessionStateManager manager ) {
		this._sessionStateManager = manager;
	}
	
	public void setExecutor( RiskJobExecutor executor ) {
		this._executor = executor;
	}
	
	/**
	 * Every element must be a Map; an empty list yields an empty string.
	 */
	public static String listToXml( List list )
	{
		StringBuffer buf = new StringBuffer();
		for ( Object o : list )
		{
			buf.append( mapToXml( (Map) o ) );
		}
		return buf.toString();
	}

	/**
	 * Writes each non-children key as an attribute with its value passed through XML.normalize and
	 * null written as an empty string; keys must be strings and are written unescaped, in the
	 * map's iteration order.
	 */
	public static String mapToXml( Map map )
	{
		StringBuffer buf = new StringBuffer( "\n<entry " );
		for ( Iterator iter = map.entrySet().iterator(); iter.hasNext(); )
		{
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			if ( key.equals( "children" ) )
			{
				continue;
			}
			Object val = entry.getValue();
			String value = "";
			if ( val != null )
			{
				value = XML.normalize( val.toString() );
			}
			buf.append( key ).append( "=" ).append( "\"" ).append( value ).append( "\" " );
		}
		buf.append( ">" );
		// A children list is rendered recursively: {name=A, children=[{name=B}]} yields an entry
		// for A whose children element holds an entry for B.
		if ( map.containsKey( "children" ) )
		{
			List children = (List) map.get( "children" );
			buf.append( "<children>" );
			buf.append( listToXml( children ) );
			buf.append( "</children>" );
		}
		buf.append( "</entry>" );
		return buf.toString();
	}
	
	public void setSasCodeExecutor( SasCodeExecutor sasExecutor )
	{
		this._sasExecutor = sasExecutor;
	}
	
	public void setPsdmRetriever( SasCodeBundle bundle )
	{
		this._psdmRetriever = bundle;
	}
	
	public void setDataConnectionFactory( DataConnectionFactory factory )
	{
		this._dataConnectionFactory = factory;
	}

}

/*
 * Serves an org chart client over a pseudo-SOAP protocol. POST bodies are parsed as XML and split
 * into method calls, and the SOAPDispatcher routes each call to a public doXxx handler on this
 * servlet, whose XML string result is wrapped in the response envelope. Handlers rely on session
 * state: the OrgProperty, the tree table model, the measure headers and the saved presentation
 * view and data, and they rebuild the models through the view actions when an attribute is
 * missing. Chart view and node data are XML files read from a DAV content service, at locations
 * that OrgDiagramViewAction.locateDAVFiles leaves in request attributes. Node requests filter the
 * data file down to node IDs taken from a parent/child map of the tree model, and a session
 * timestamp detects structure changes between calls.
 */
package com.ralnoro.solutions.hcm.webapp.servlet;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMSystemException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.orgchart.OrgChartViewAction;
import com.ralnoro.solutions.hcm.webapp.actions.orgchart.OrgDiagramViewAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.orgchartxml.OrgChartNodeFilter;
import com.ralnoro.solutions.hcm.webapp.util.orgchartxml.OrgChartParentChildMap;
import com.ralnoro.solutions.hcm.webapp.util.orgchartxml.OrgChartViewInfo;
import com.ralnoro.solutions.hcm.webapp.util.orgchartxml.OrgChartViewParser;
import com.ralnoro.solutions.hcm.webapp.util.soap.SOAPDispatcher;
import com.ralnoro.solutions.hcm.webapp.util.soap.SOAPFault;
import com.ralnoro.solutions.hcm.webapp.util.soap.SOAPMethodCall;
import com.ralnoro.solutions.hcm.webapp.util.soap.SOAPUtil;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.springframework.util.StopWatch;
import org.w3c.dom.Document;

public class OrgChartServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	/**
	 * Keys passed to getFile and readFile, which map each one to a DAV location: the view
	 * definition or the node data.
	 */
	private static final String FILE_KEY_VIEW = "view_xml";
	private static final String FILE_KEY_DATA = "data_xml";
	/**
	 * Prefixed with the class name so the session entry cannot collide with attributes that other
	 * components store under short keys.
	 */
	private static final String SESSION_ATTR_KEY_TIMESTAMP = OrgChartServlet.class.getName() + ".TIMESTAMP";

	static final Logger logger = Logger.getLogger(OrgChartServlet.class);
	/**
	 * Built once in the constructor and shared by every request thread that reaches this instance.
	 */
	private SOAPDispatcher _dispatcher;

	/**
	 * These watches are shared by concurrent requests, so they are only touched through startTimer
	 * and stopTimer. Totals accumulate from construction on, and stats() reports them.
	 */
	private StopWatch _sw1 = new StopWatch("OMR call timer");
	private StopWatch _sw2 = new StopWatch("DAV read timer");
	private StopWatch _sw3 = new StopWatch("URL open timer");

	/**
	 * Static, so calling the setter on any instance sets it for all. The static helpers
	 * getSessionAttribute and getSessionContext need it set before the first request.
	 */
	private static WebappServicesFacadeInterface ServicesDelegate;

    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        ServicesDelegate = s;
    }

	/**
	 * Static like ServicesDelegate; getXMLFileStream and the OrgChartInit thread both read this
	 * field directly.
	 */
	private static DAVContentServiceInterface davService;

	public void setDavContentService(DAVContentServiceInterface ds){
		davService = ds;
	}


	private ConfigurationServiceInterface configurationService;

	public void setConfigurationService(ConfigurationServiceInterface cs){
	    configurationService = cs;
	}

	/**
	 * Initializes the servlet.
	 *
	 * @param config servlet configuration object
	 */
	@Override
    public void init(ServletConfig config) throws ServletException {

	    super.init();
	    super.init(config);
	}


	/**
	 * A background task that polls the configuration service and the DAV service until both return
	 * a result, sleeping between attempts and giving up after a bounded number of tries.
	 */
	private class OrgChartInit extends Thread {

		private String compName;
		private ConfigurationServiceInterface configurationService;
		private ServletContext servletContext;
		/**
		 * numTries is the attempt limit, numSecs the pause in milliseconds, and numFreq the
		 * starting value of run()'s display counter.
		 */
		private int numTries;
		private int numSecs;
		private int numFreq;

		/**
		 * Initialize the thread.
		 */
		public OrgChartInit(String cn, ConfigurationServiceInterface cs, DAVContentServiceInterface davService,  ServletContext sc,
		                String tries, String secs, String freqs) {
		    compName = cn;
		    configurationService = cs;
		    servletContext = sc;

		    // A null or non-numeric string makes parseInt throw, and the catch falls back to the
		    // default. For example, tries "abc" gives 90.
		    try
		    {
                numTries = Integer.parseInt(tries);
            }
		    catch (Exception e)
		    {
                numTries = 90;
                logger.debug("Invalid numTries specified so use default.", e);
            }
		    try
		    {
                // Seconds are converted to milliseconds for Thread.sleep, so secs "30" gives
                // 30000.
                numSecs = Integer.parseInt(secs) * 1000;
            }
		    catch (Exception e)
		    {
                numSecs = 20000;
                logger.debug("Invalid numSecs specified so use default.", e);
            }
		    try
		    {
                numFreq = Integer.parseInt(freqs);
            }
		    catch (Exception e)
		    {
                numFreq = 5;
                logger.debug("Invalid numFreq specified so use default.", e);
            }
		}

		/**
		 * The servlet initialization thread.
		 */
		@Override
		public void run() {
		    Properties props = null;
		    String davURL = null;
		    // Starts at numFreq and gains one for every failed attempt, so it equals numFreq plus
		    // the failure count.
		    int displayCounter = numFreq;
		    try
		    {
		        // The loop breaks on the first attempt where both the settings and the DAV URL are
		        // non-null. With the defaults it can wait 90 times 20 seconds, about 30 minutes.
		        for (int t = 0; t < numTries; t++)
		        {
		            try
		            {
		                // Throwing here sends missing services into the same wait-and-retry path
		                // as null results.
		                if(configurationService==null || davService==null){
		                    throw new HCMSystemException("configurationService OR davService is null in run() in OrgChartServlet");
		                }
		                props = configurationService.getSettings(compName);
		              //get the DAV URL
                        davURL=davService.getDavFileServletURL();
		                if(props!=null && davURL!=null)
		                    break;
		                else
		                throw new HCMSystemException("davURL & getSettings is null in run() in OrgChartServlet");
		            }
		            catch (Exception ex) {
		                // Couldn't get the settings yet; wait for a while
		                // before trying again.
		                Thread.sleep(numSecs);
		                displayCounter++;
		            }
		        }
		        try {
		            // With the defaults (numFreq 5, numTries 90), the failure branch is taken once
		            // 85 attempts have failed.
		            if (displayCounter >= numTries) {
		                throw new HCMSystemException("displayCounter >= this.numTries in run() in OrgChartServlet");
		            }

		            logger.info("Logger has been initialized.");
		            logger.debug("Properties from ConfigurationService:"
		                    + System.getProperty("line.separator"));

		            logger.info("OrgChartServlet initialization completed successfully.");
		        }
		        catch (Exception se) {
		            logger.info("OrgChartServlet initialization failed.", se);
		        }
		    }
		    catch (InterruptedException ie)
		    {
		        // interrupted while waiting; stop initializing
		    }
		}
	}


	/**
	 * Builds one shortSummary line per watch, in the order model lookup, DAV read, URL open.
	 */
	public String stats() {
	    String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append(_sw1.shortSummary());
		sb.append(lineSeparator);
		sb.append(_sw2.shortSummary());
		sb.append(lineSeparator);
		sb.append(_sw3.shortSummary());
		return sb.toString();
	}

	/**
	 * The lock makes the check and the start atomic. StopWatch.start throws if the watch is
	 * already running, so a request that overlaps a running interval skips its start, and
	 * whichever stop comes first ends the interval.
	 */
	private static void startTimer(StopWatch sw) {
		synchronized (sw) {
			if (!sw.isRunning()) {
				sw.start();
			}
		}
	}

	private static void stopTimer(StopWatch sw) {
		synchronized (sw) {
			if (sw.isRunning()) {
				sw.stop();
			}
		}
	}

	/**
	 * Maps each client method name to the name of a handler on this instance. Every handler listed
	 * here has the form String doX(SOAPMethodCall).
	 */
	public OrgChartServlet() {
		_dispatcher = new SOAPDispatcher();
		_dispatcher.mapSoapMethod("callPlugin", "doCallPlugin", this);
		_dispatcher.mapSoapMethod("getAnalysisColumns", "doGetAnalysisColumns", this);
		_dispatcher.mapSoapMethod("getChildren", "doGetChildren", this);
		_dispatcher.mapSoapMethod("getMeasureHeadings", "doGetMeasureHeadings", this);
		_dispatcher.mapSoapMethod("getMeasures", "doGetMeasures", this);
		_dispatcher.mapSoapMethod("getSilkData", "doGetSilkData", this);
		_dispatcher.mapSoapMethod("getSilkView", "doGetSilkView", this);
		_dispatcher.mapSoapMethod("getOrgChartInfo", "doGetOrgChartInfo", this);
		_dispatcher.mapSoapMethod("logout", "doLogout", this);
		_dispatcher.mapSoapMethod("openOrgChart", "doOpenOrgChart", this);
		_dispatcher.mapSoapMethod("savePresentationViewState", "doSavePresentationViewState", this);
	}

	/**
	 * GET does not speak the SOAP protocol; it only returns the diagnostic HTML page.
	 */
	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		doHelloWorld(request, response);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException
	{
		// Set before getWriter so the UTF-8 charset applies to the writer.
		response.setContentType("text/xml; charset=UTF-8");

		Writer w = response.getWriter();
		// The envelope begins before parsing, so a parse failure still produces a complete begin,
		// fault, end response.
		SOAPUtil.sendSoapBegin(w);
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// no DTDs or external entities in incoming requests
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(request.getInputStream());
			List<SOAPMethodCall> methodCalls = SOAPUtil.parseSoapCall(request, doc);
			Iterator<SOAPMethodCall> it = methodCalls.iterator();
			// Calls run in document order. A SOAPFault from one call is written as an error entry,
			// and the remaining calls still run.
			while (it.hasNext()) {
				SOAPMethodCall call = it.next();
				try {
					String result = _dispatcher.callSoapMethod(call);
					SOAPUtil.sendResponse(w, call.getMethodName(), result);
				}
				catch (SOAPFault e) {
					SOAPUtil.sendError(w, e);
				}
			}
		}
		catch (Exception e) {
			// Any other Exception, such as a parse failure or a runtime error inside a handler,
			// ends the loop. The remaining calls are skipped and one fault is written before the
			// envelope closes.
			logger.error("Unexpected exception in pseudo-SOAP call", e);
			SOAPUtil.sendError(w, new SOAPFault(e));
		}
		SOAPUtil.sendSoapEnd(w);
	}

	/**
	 * arg1 names a class in the plugins package, arg2 a method on it taking (HttpServletRequest,
	 * String), and arg3 the string passed to that method.
	 */
	public String doCallPlugin(SOAPMethodCall call) throws SOAPFault
	{
		HttpServletRequest request = call.getRequest();
		getSessionContext(request); // leave this here to throw SOAPFault if session gone
		String classParam = call.getParam("arg1");
		String methodParam = call.getParam("arg2");
		String stringParam = call.getParam("arg3");
		// For example, arg1 "Foo" resolves to com.ralnoro.solutions.hcm.webapp.plugins.Foo.
		String className = "com.ralnoro.solutions.hcm.webapp.plugins." + classParam;
		try
		{
			Class targetClass = Class.forName(className);
			Method method = targetClass.getMethod(
				methodParam, new Class[] { HttpServletRequest.class, String.class }
			);
			Object target = null;
			// Static methods are invoked with a null target. Instance methods get a fresh instance
			// per call, which needs an accessible no-argument constructor.
			if (!Modifier.isStatic(method.getModifiers())) {
				target = targetClass.newInstance();
			}
			// The return value is cast to String. A different return type raises
			// ClassCastException, which none of the catches below handle, so doPost's general
			// handler reports it.
			return (String)method.invoke(target, new Object[] { request, stringParam });
		}
		catch (SecurityException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (IllegalArgumentException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (ClassNotFoundException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (NoSuchMethodException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (InstantiationException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (IllegalAccessException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (InvocationTargetException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
	}

	/**
	 * Lists the OrgProperty's analysis columns, escaped, one element each. A null array yields an
	 * empty AnalysisColumns element.
	 */
	public String doGetAnalysisColumns(SOAPMethodCall call) throws SOAPFault
	{
		HttpServletRequest request = call.getRequest();
		String lineSeparator = System.getProperty("line.separator");
		OrgProperty orgProperty = getOrgProperty(request);
		StringBuilder w = new StringBuilder();
		w.append("<AnalysisColumns>");
		w.append(lineSeparator);
		String[] analysisColumns = orgProperty.getAnalysisColumns();
		if (analysisColumns != null)
		{
			for (int i = 0; i < analysisColumns.length; i++) {
				w.append("<AnalysisColumn>");
				w.append(HcmCoreUtil.escape(analysisColumns[i]));
				w.append("</AnalysisColumn>");
				w.append(lineSeparator);
			}
		}
		w.append("</AnalysisColumns>");
		w.append(lineSeparator);
		return w.toString();
	}

	/**
	 * A non-empty arg1 asks for the direct children of that node. Otherwise the whole chart is
	 * returned, preferring the presentation data saved in the session.
	 */
	public String doGetChildren(SOAPMethodCall call) throws SOAPFault
	{
		String nodeId = call.getParam("arg1");
		if (nodeId != null && nodeId.length() != 0) {
			return getDirectChildren(call);
		}
		HttpSession session = call.getRequest().getSession();
		String data = (String)session.getAttribute("com.ralnoro.solutions.hcm.webapp.PresentationData");
		// RefreshView is a one-shot flag cleared here. doGetSilkView reads it without clearing it,
		// so it also sees the flag only when it runs before this call.
		if ("true".equals(session.getAttribute("RefreshView"))) {
			data = null;
			session.removeAttribute("RefreshView");
		}
		if (data != null) {
			return data;
		}
		// With no saved data, or after a refresh, the top three levels are rebuilt from the data
		// file.
		return getTopLevels(call);
	}

	/**
	 * Returns the hierarchy code and the GUID, escaped, of the OrgProperty in the session.
	 */
	public String doGetOrgChartInfo(SOAPMethodCall call) throws SOAPFault
	{
		String lineSeparator = System.getProperty("line.separator");
		HttpServletRequest request = call.getRequest();
		OrgProperty orgProperty = getOrgProperty(request);
		String hierarchyCode = orgProperty.getHierarchyCode();
		String guid = orgProperty.getOrgGUId();
		StringBuffer result = new StringBuffer();
		result.append("<OrgChartInfo>");
		result.append(lineSeparator);
		result.append("<HierarchyCode>");
		result.append(hierarchyCode);
		result.append("</HierarchyCode>");
		result.append(lineSeparator);
		result.append("<OrgChartGUID>");
		result.append(HcmCoreUtil.escape(guid));
		result.append("</OrgChartGUID>");
		result.append(lineSeparator);
		result.append("</OrgChartInfo>");
		result.append(lineSeparator);
		return result.toString();
	}
	/**
	 * Returns filtered node XML for every top-level node and its descendants down to three levels.
	 */
	private String getTopLevels(SOAPMethodCall call) throws SOAPFault
	{
		HttpServletRequest request = call.getRequest();
		OrgChartViewParser vp = new OrgChartViewParser();
		try
		{
			OrgChartViewInfo viewInfo = vp.parse(getFile(call, FILE_KEY_VIEW));
			OrgChartParentChildMap childMap = getParentChildMap(request);
			List<String> topNodes = childMap.getTopLevelNodeIDs();
			if (topNodes == null) {
				topNodes = new ArrayList<String>();
			}
			List<String> result = new ArrayList<String>();
			Iterator<String> it = topNodes.iterator();
			while (it.hasNext()) {
				String topNodeId = it.next();
				getLevels(childMap, topNodeId, 3, result);
			}
			// The set drops any duplicate IDs before they are passed to the filter.
			Set<String> nodeIDs = new HashSet<String>(result);
			OrgChartNodeFilter nodeFilter = new OrgChartNodeFilter(viewInfo, nodeIDs, childMap, request);
			StringWriter body = new StringWriter();
			nodeFilter.filter(getFile(call, FILE_KEY_DATA), body);
			// Records the data file's timestamp. getDirectChildren compares later timestamps
			// against it, and only this method updates it.
			setTimestamp(request, nodeFilter.getTimestamp());
			// document head and tail are written after filtering
			StringWriter head = new StringWriter();
			nodeFilter.writeDocumentHead(head);	
			nodeFilter.writeDocumentTail(body);
			return head.toString() + body.toString();
		}
		catch (IOException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
	}

	/**
	 * getSessionAttribute either returns a non-null value or throws, so the headers array can be
	 * used without a null check.
	 */
	public String doGetMeasureHeadings(SOAPMethodCall call) throws SOAPFault
	{
	    String lineSeparator = System.getProperty("line.separator");
		HttpServletRequest request = call.getRequest();
		String[] modelHeaders = (String[])getSessionAttribute(request, "com.ralnoro.solutions.hcm.webapp.org.columheaders");
		StringWriter w = new StringWriter();
		w.write("<MeasureColumnHeaders>");
		w.write(lineSeparator);
		for (int i = 0; i < modelHeaders.length; i++) {
			w.write("<MeasureColumnHeader>");
			w.write(HcmCoreUtil.escape(modelHeaders[i]));
			w.write("</MeasureColumnHeader>");
			w.write(lineSeparator);
		}
		w.write("</MeasureColumnHeaders>");
		w.write(lineSeparator);
		return w.toString();
	}

	/**
	 * Same shape as doGetAnalysisColumns, listing the OrgProperty's measures. A null array yields
	 * an empty Measures element.
	 */
	public String doGetMeasures(SOAPMethodCall call) throws SOAPFault {
		String lineSeparator = System.getProperty("line.separator");
		HttpServletRequest request = call.getRequest();
		OrgProperty orgProperty = getOrgProperty(request);
		StringWriter w = new StringWriter();
		w.write("<Measures>");
		w.write(lineSeparator);
		String[] measures = orgProperty.getMeasures();
		if (measures != null) {
			for (int i = 0; i < measures.length; i++) {
				w.write("<Measure>");
				w.write(HcmCoreUtil.escape(measures[i]));
				w.write("</Measure>");
				w.write(lineSeparator);
			}
		}
		w.write("</Measures>");
		w.write(lineSeparator);
		return w.toString();
	}

	/**
	 * Returns the whole node data file as UTF-8 text, without node filtering.
	 */
	public String doGetSilkData(SOAPMethodCall call) throws SOAPFault
	{
		try {
			return readFile(call, FILE_KEY_DATA);
		}
		catch (IOException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
	}

	/**
	 * Returns the saved view unless RefreshView is "true". This method leaves the flag in place,
	 * and only doGetChildren removes it.
	 */
	public String doGetSilkView(SOAPMethodCall call) throws SOAPFault
	{
		HttpSession session = call.getRequest().getSession();
		String viewState = (String)session.getAttribute("com.ralnoro.solutions.hcm.webapp.PresentationView");
		if ("true".equals(session.getAttribute("RefreshView"))) {
			viewState = null;
		}
		if (viewState != null) {
			return viewState;
		}
		try {
			return readFile(call, FILE_KEY_VIEW);
		}
		catch (IOException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
	}

	/**
	 * A diagnostic page showing the current time and, when a session context exists, its entity
	 * key.
	 */
	public void doHelloWorld(HttpServletRequest request, HttpServletResponse response) throws IOException {
	    String lineSeparator = System.getProperty("line.separator");
		Writer w = response.getWriter();
		w.write("<html>");
		w.write(lineSeparator);
		w.write("<head>");
		w.write(lineSeparator);
		w.write("  <title>OrgChartServlet</title>");
		w.write(lineSeparator);
		w.write("</head>");
		w.write(lineSeparator);
		w.write("<body>");
		w.write(lineSeparator);
		w.write("  <h1>OrgChartServlet</h1>");
		w.write(lineSeparator);
		w.write("  <p>Current time: " + new Date() + "</p>");
		w.write(lineSeparator);
		SessionContextInterface sci = null;
		try
		{
			// A SOAPFault here means there is no session context; its message is shown in the page
			// instead of an error response.
			sci = getSessionContext(request);
		}
		catch (SOAPFault e) {
			w.write("<p>SOAPFault while getting session context: ");
			w.write(HcmCoreUtil.escape(e.getMessage()));
			w.write("</p>");
			w.write(lineSeparator);
		}
		catch (RuntimeException e) {
			logger.error(e, e);
			w.write("<p>RuntimeException while getting session context:</p>");
			w.write(lineSeparator);
			w.write("<pre>");
			w.write(lineSeparator);
			StringWriter sw = new StringWriter();
			w.write(HcmCoreUtil.escape(sw.toString()));
			w.write(lineSeparator);
			w.write("</pre>");
			w.write(lineSeparator);
		}
		if (sci != null)
		{
			w.write("  <p>Session key: ");
			w.write(sci.getEntityKey());
			w.write("</p>");
			w.write(lineSeparator);
		}
		else
		{
			w.write("  <p>No session context");
			w.write(lineSeparator);
		}
		w.write("</body>");
		w.write(lineSeparator);
		w.write("</html>");
		w.write(lineSeparator);
	}

	/**
	 * Obtains the session first so the finally block can invalidate it. If getSessionContext
	 * faults, it does so before the try, and the HTTP session is left valid.
	 */
	public String doLogout(SOAPMethodCall call) throws SOAPFault {
		HttpServletRequest request = call.getRequest();
		HttpSession session = request.getSession();
		SessionContextInterface sci = getSessionContext(request);
		try {
			sci.destroy();
		}
		catch (LockingException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (IllegalStateException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		catch (RemoteException e) {
			logger.error(e, e);
			throw new SOAPFault(e);
		}
		finally {
			// Runs whether or not destroy succeeds, so a failed destroy still ends the HTTP
			// session before the fault reaches the client.
			session.invalidate();
		}
		return "<LogoutOK/>";
	}

	public String doOpenOrgChart(SOAPMethodCall call) throws SOAPFault
	{
		String orgGUId = call.getParam("arg1");
		HttpServletRequest request = call.getRequest();
		// Request attributes last only for this request. When the session already holds an
		// OrgProperty, getOrgProperty returns it without rebuilding.
		request.setAttribute("GUID", orgGUId);
		/* ensure that the org property was created successfully - throws SOAP fault if not,
		 * otherwise returns OpenOrgChartOK
		 */
		getOrgProperty(request);
		return "<OpenOrgChartOK/>";
	}

	/**
	 * Stores the client's view and data strings for doGetSilkView and doGetChildren to return
	 * later. A missing parameter gives null, and setAttribute with null removes the attribute.
	 */
	public String doSavePresentationViewState(SOAPMethodCall call) {
		String view = call.getParam("arg1");
		String data = call.getParam("arg2");
		HttpSession session = call.getRequest().getSession();
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.PresentationView", view);
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.PresentationData", data);
		return "<SavePresentationViewStateOK/>";
	}

	/**
	 * Always throws, with a message localized for the caller.
	 */
	static void raiseNoOrgChart(Locale locale) throws SOAPFault
	{
		throw new SOAPFault("noOrgChart", RB.get("OrgChart.Presentation.noOrgChart.error.txt", locale));
	}

	/**
	 * On a missing key, rebuilds both the tree table model and the XML model, whatever the key,
	 * then reads the attribute again. If it is still missing, it raises noOrgChart, so this method
	 * never returns null.
	 */
	public static Object getSessionAttribute(HttpServletRequest request, String key) throws SOAPFault
	{
		HttpSession session = request.getSession();
		Object attr = session.getAttribute(key);
		if (attr == null) {

			//get the security dto object
		    try{
			SecurityDTO securityDTO;
			securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
						//rebuild the session objects:
						//the tree table model
						OrgChartViewAction.setUpTreeTableModel(request, securityDTO, ServicesDelegate.getSessionContext(request));
						//the XML model
						OrgDiagramViewAction.setUpXMLModel(request);
		    }
		    catch (SASServicesException e){
		        throw new SOAPFault(e);
		    }catch (RemoteException e){
		        throw new SOAPFault(e);
		    }catch (Exception e){
		        throw new SOAPFault(e);
		    }

                        attr = session.getAttribute(key);
                        if (attr == null){
                        logger.error("Unexpected null session attribute: " + key);
                        raiseNoOrgChart(HcmWebUtil.getHCMLocale(request));
			}
		}
		return attr;
	}

	public static OrgProperty getOrgProperty(HttpServletRequest	request) throws SOAPFault
	{
		return (OrgProperty)getSessionAttribute(request, "com.ralnoro.solutions.hcm.webapp.org.orgproperty");
	}

	/**
	 * getSession creates an HTTP session if none exists before the context lookup. Service
	 * exceptions are rethrown as Error, which the Exception handlers in doPost do not catch. A
	 * null context becomes the noSessionContext fault.
	 */
	public static SessionContextInterface getSessionContext(HttpServletRequest request)
			throws SOAPFault
	{
	    request.getSession();
		SessionContextInterface sessionContext = null;
		try
		{
			sessionContext = ServicesDelegate.getSessionContext(request);
		}
		catch (SASServicesException e)
		{
			throw new Error(e);
		}catch (RemoteException e)
        {
            throw new Error(e);
        }
		if (sessionContext == null) {
			throw new SOAPFault("noSessionContext", RB.get("OrgChart.Presentation.noSessionContext.error.txt", HcmWebUtil.getHCMLocale(request)));
		}
		return sessionContext;
	}

	/**
	 * Built fresh on every call from the session tree. The root's children are recorded with a
	 * null parent, which makes them the top-level nodes.
	 */
	private OrgChartParentChildMap getParentChildMap(HttpServletRequest request) throws SOAPFault
	{
		TreeTableNode root = (TreeTableNode)getSessionAttribute(request, "com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
		 OrgChartParentChildMap childMap =  new OrgChartParentChildMap();
		addOrgChartChildren(childMap, root, null);
		return childMap;
	}

	/**
	 * Walks the tree depth-first, using each node's name as its ID, so the child's name becomes
	 * the parent ID for its own children.
	 */
	private void addOrgChartChildren(OrgChartParentChildMap childMap, TreeTableNode parent, String parentId)
	{
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			TreeTableNode child = (TreeTableNode)parent.getChildAt(i);
			childMap.addParentChild(parentId, child.getName(), child);
			if (child.getChildCount() > 0)
			{
				addOrgChartChildren(childMap, child, child.getName());
			}
		}
	}

	/**
	 * Adds nodeId, then recurses into its children with one fewer level, in pre-order. For a chain
	 * A, B, C, D with levels 3, A is added at 3, B at 2 and C at 1, and D gets 0 and is skipped.
	 */
	private void getLevels(OrgChartParentChildMap childMap, String nodeId, int levels, List<String> result)
	{
		if (levels <= 0) {
			return;
		}
		result.add(nodeId);
		List<String> children =  childMap.getChildNodeIDs(nodeId);
		if (children == null) {
			return;
		}
		Iterator<String> it = children.iterator();
		while (it.hasNext()) {
			String childNodeId = it.next();
			getLevels(childMap, childNodeId, levels - 1, result);
		}
	}

	private String getDirectChildren(SOAPMethodCall call) throws SOAPFault
	{
		HttpServletRequest request = call.getRequest();
		String nodeId = call.getParam("arg1");
		// An empty ID becomes null, which getChildNodeIDs treats as a parent key and answers with
		// the top-level nodes.
		if (nodeId != null && nodeId.length() == 0) {
			nodeId = null;
		}
		OrgChartViewParser vp = new OrgChartViewParser();
		try
		{
			InputStream viewStream = getFile(call, FILE_KEY_VIEW);
			// The DAV read timer covers both parsing the view and filtering the data.
			startTimer(_sw2);
			OrgChartViewInfo viewInfo = vp.parse(viewStream);
			stopTimer(_sw2);
			OrgChartParentChildMap childMap = getParentChildMap(request);
			List<String> children = childMap.getChildNodeIDs(nodeId);
			if (children == null) {
				children = new ArrayList<String>();
			}
			Set<String> nodeIDs = new HashSet<String>(children);
			OrgChartNodeFilter nodeFilter = new OrgChartNodeFilter(viewInfo, nodeIDs, childMap, request);
			StringWriter	sw = new StringWriter();
			InputStream dataStream = getFile(call, FILE_KEY_DATA);
			startTimer(_sw2);
			nodeFilter.filter(dataStream, sw);
			stopTimer(_sw2);
			OrgProperty orgProperty = getOrgProperty(request);
			String prevTimestamp = getLastTimestamp(request);
			String currTimestamp = nodeFilter.getTimestamp();
			// A fault is raised when the timestamp appeared, disappeared, or changed while
			// isModified is not "false". For example, prev "A" and curr "B" pass when isModified
			// is "false" but fault when it is "true". The stored timestamp is not updated here, so
			// the fault repeats until getTopLevels runs.
			if ((prevTimestamp == null && currTimestamp != null) ||
				(prevTimestamp != null && currTimestamp == null) ||
				(prevTimestamp != null && !prevTimestamp.equals(currTimestamp) &&
				(orgProperty == null || !"false".equalsIgnoreCase(orgProperty.getIsModified()))))
			{
				throw new SOAPFault("structureChanged", RB.get("OrgChart.Presentation.structureChanged.error.txt", HcmWebUtil.getHCMLocale(request)));
			}
			return sw.toString();
		}
		catch (IOException e)
		{
			logger.error(e, e);
			throw new SOAPFault(e);
		}
	}

	/**
	 * Reads the stream to the end as UTF-8, in 4096-character chunks, until read returns -1. The
	 * stream is closed in finally.
	 */
	private String readFile(SOAPMethodCall call, String shortFileName)
			throws IOException, SOAPFault
	{
		InputStream inStr = getFile(call, shortFileName);
		startTimer(_sw2);
		StringBuffer sb = new StringBuffer();
		Reader reader = new InputStreamReader(inStr, "utf-8");
		char[] buffer = new char[4096];
		int result = 0;
		try
		{
			while (result >= 0)
			{
				result = reader.read(buffer);
				if (result >= 0)
				{
					sb.append(buffer, 0, result);
				}
			}
		}
		finally
		{
			inStr.close();
		}
		stopTimer(_sw2);
		return sb.toString();
	}

	/**
	 * Resolves the key to a DAV location through the request attributes and opens it through the
	 * DAV service. An unknown key raises noOrgChart.
	 */
	private InputStream getFile(SOAPMethodCall call, String shortFileName)
			throws IOException, SOAPFault
	{
		HttpServletRequest request = call.getRequest();
		URL url = null; 
		if (FILE_KEY_DATA.equals(shortFileName))
		{
		    String servletUrlData = getDataURL(request);
		    return getXMLFileStream(servletUrlData);
		}
		else if (FILE_KEY_VIEW.equals(shortFileName))
		{
		    String servletUrlView = getViewURL(request);
		    return getXMLFileStream(servletUrlView);
		}
		else
		{
			logger.error("Unknown file name: " + shortFileName);
			raiseNoOrgChart(HcmWebUtil.getHCMLocale(request));
		}
		startTimer(_sw3);
		InputStream inputStream = url.openStream();
		stopTimer(_sw3);
		return inputStream;
	}

	private String getViewURL(HttpServletRequest request) throws SOAPFault
	{
		return getDAVInfo(request, "orgDiagramView");
	}

	private String getDataURL(HttpServletRequest request) throws SOAPFault
	{
		return getDAVInfo(request, "orgDiagramNodes");
	}

	/**
	 * Request attributes cache the DAV locations, so locateDAVFiles runs only when the attribute
	 * is not already set in this request. If it is still absent after the lookup, noOrgChart is
	 * raised.
	 */
	private String getDAVInfo(HttpServletRequest request, String requestAttrName)
			throws SOAPFault
	{
		String attrVal = (String)request.getAttribute(requestAttrName);
		if (attrVal == null)
		{
			SessionContextInterface sci = getSessionContext(request);
			OrgProperty orgProperty = getOrgProperty(request);
			try
			{
				startTimer(_sw1);
				OrgDiagramViewAction.locateDAVFiles(request, sci, orgProperty);
				stopTimer(_sw1);
			}
			catch (Exception e)
			{
				logger.error(e, e);
				throw new SOAPFault(e);
			}
		}
		attrVal = (String)request.getAttribute(requestAttrName);
		if (attrVal == null)
		{
			logger.error("Could not locate DAV info for OrgChart: " + requestAttrName);
			raiseNoOrgChart(HcmWebUtil.getHCMLocale(request));
		}
		return attrVal;
	}

	private void setTimestamp(HttpServletRequest request, String timestamp) {
		HttpSession session = request.getSession();
		session.setAttribute(SESSION_ATTR_KEY_TIMESTAMP, timestamp);
	}

	private String getLastTimestamp(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute(SESSION_ATTR_KEY_TIMESTAMP);
	}

	/**
	 * Splits the location at its last slash, so "/a/b/view.xml" gives path "/a/b" and file
	 * "view.xml". Returns null when the name is null, when the content does not exist, or when the
	 * service throws.
	 */
	private InputStream getXMLFileStream(String xmlFileName){
		if(xmlFileName==null){
			return null;
		}
		String name=xmlFileName;
		int index=name.lastIndexOf("/");
		String file=name.substring(index+1);
		String path=name.substring(0,index);
		ContentDTO content=null;
		ContentDTO contentDto=new ContentDTO();
		contentDto.setFileName(file);
		contentDto.setPath(path);
		contentDto.setType("PLAIN_TEXT");
		contentDto.setDocType("text/xml");
		try {
			if(davService.contentExists(contentDto)){
				content=davService.getItem(contentDto);
			}
		} catch(Exception ex){
			// content not available; null is returned below
		}
		if(content!=null){
			return content.getInputStream();
		}
		return null;
	}
}

package com.ralnoro.solutions.hcm.core.security.dto;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.solutions.hcm.core.exceptions.EventMessageParseException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.apache.commons.lang.StringEscapeUtils;

public class FilterResponseDTO {

	private static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(FilterResponseDTO.class);
	public static final String RB_KEY = "TableInfoServiceResponse.";

	public static final String CDATA_BEGIN = "<![CDATA[";
	public static final String CDATA_END = "]]>";

	/* XML Elements */
	public static final String ELEMENT_INFO_RESPONSE 	= "TableInfoServiceResponse";
	public static final String ELEMENT_IS_AUTHORIZED 	= "IsAuthorized";
	public static final String ELEMENT_FILTER 			= "Filter";
	public static final String ELEMENT_AUTHORIZED_COLS 	= "AuthorizedColumns";
	public static final String ELEMENT_COLUMN 			= "Column";
	public static final String ELEMENT_IS_SESSION_UP	= "IsSessionAvailable";
	public static final String ELEMENT_CHECK_LISTENER	= "CheckListener";
	public static final String ELEMENT_REFRESH_CACHE	= "CacheRefreshed";
	public static final String ELEMENT_ERROR			= "Error";
	
	/* XML Attributes */
	public static final String ATTRIBUTE_TABLE 			= "table";
	public static final String ATTRIBUTE_LIBREF 		= "libref";
	public static final String ATTRIBUTE_PATH 			= "path";
	public static final String ATTRIBUTE_ACCESS_ID 		= "accessID";
	public static final String ATTRIBUTE_ACCESS_PWD 	= "accessPassword";
	public static final String ATTRIBUTE_SQLENGINE 		= "sqlEngine";
	public static final String ATTRIBUTE_DATABASE 		= "database";
	public static final String ATTRIBUTE_PORT 			= "port";
	public static final String ATTRIBUTE_SERVER 		= "server";
	public static final String ATTRIBUTE_REPOSITORYID	= "reposID";
	public static final String ATTRIBUTE_REPOSITORYNAME = "reposName";
	
	/* Column Attributes */
	public static final String ATTRIBUTE_LABEL 			= "label";
	public static final String ATTRIBUTE_TYPE 			= "type";
	public static final String ATTRIBUTE_LENGTH 		= "length";
	public static final String ATTRIBUTE_FORMAT 		= "format";
	public static final String ATTRIBUTE_INFORMAT		= "informat";
	
	/* Member variables */
	private String filter;
	private String tableName;
	private String tableLibref;
	private String tablePath;
	private String tableAccessID;
	private String tableAccessPassword;
	private String engine;
	private String port;
	private String server;
	private String database;
	private String repositoryID;
	private String repositoryName;
	private List columns;
	private String error;
	private Node startNode;
	private String listener;
	private boolean sessionAvailable;
	private boolean authorized;
	private boolean requestedIsAuthorized;
	private boolean inError;
	private boolean requestedCheckListener;
	private boolean requestCacheRefresh;
	private boolean cacheRefreshed;

	/**
	 * The defaults here match the reset at the start of create.
	 */
	public FilterResponseDTO(){
		sessionAvailable = true;
		authorized = false;
		requestedIsAuthorized = false;
		inError = false;
	}
	
	/**
	 * Converts response XML into a FilterResponseDTO
	 * @param message
	 * @throws EventMessageParseException
	 */
	public FilterResponseDTO(String message) throws EventMessageParseException {
		DocumentFragment docfrag = null;
		docfrag = getMessageAsDocumentFragment(message);
		create(docfrag);
	}

	/**
	 * Takes XML from a response and converts it into a DocumentFragmentObject
	 * @param message
	 * @return
	 * @throws EventMessageParseException
	 */
	public DocumentFragment getMessageAsDocumentFragment(Object message) throws EventMessageParseException {
		DocumentFragment documentFragment = null;
		boolean debug = logger.isDebugEnabled();
		if (debug) logger.debug("Creating DocumentFragment from passed in message.");
		// Only an exact DocumentFragment or String class is accepted. Any other type, including
		// subclasses, falls through and returns null.
		if (message.getClass() == DocumentFragment.class) {
			documentFragment = (DocumentFragment)message;
		} 
		else if (message.getClass() == String.class) {
			String body = (String)message;
			
			if (debug) logger.debug("Initial body length is: " + body.length());

			Document doc = null;
			try {
				StringBuffer buffer = new StringBuffer();
				/**
				 * Wrap the body in an outer root node, keeping the XML prolog in front if it exists
				 */
				int index = body.indexOf("?>");
				if(index != -1){
					buffer.append(body.substring(0, index+2));
					buffer.append("<Root>");
					buffer.append(body.substring(index+2));
					buffer.append("</Root>");
				}
				else{
					buffer.append("<Root>");
					buffer.append(body);
					buffer.append("</Root>");
				}
				body = buffer.toString();
				
				if (debug) logger.debug("2nd Body length is " + body.length());
				doc = XMLUtil.convertStringToDocument(body);
				documentFragment = doc.createDocumentFragment();
				
				Element root = doc.getDocumentElement();
				// The deep clone gives the fragment its own copies of the parsed top-level
				// children. The element list collected below still points into the original tree,
				// so moving clone children does not disturb it.
				Node cloned = root.cloneNode(true);
				NodeList nodeList = root.getChildNodes(); 
				if (debug) logger.debug("nodeList: " + nodeList);
				int listLength = nodeList.getLength();
				if (debug) logger.debug("listLength: " + listLength);
				Vector nodes = new Vector();
				for (int i=0;i<listLength;i++) {
					Node node = nodeList.item(i);
					if (debug) logger.debug("Node name: " + node.getNodeName());
					if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
						nodes.add(node);
					}
				}
				while (cloned.hasChildNodes()) {
					documentFragment.appendChild(cloned.removeChild(cloned.getFirstChild()));
				}
				// Now add the first child of each original element to it
				Iterator nodeIter = nodes.iterator();
				while (nodeIter.hasNext()) {
					// After the cloned children, the first child of each original top-level
					// element is moved into the fragment as well. Moving a node detaches it from
					// its parent.
					documentFragment.appendChild(((Node)nodeIter.next()).getFirstChild());
				}
			} catch (Throwable t) {
				throw new EventMessageParseException("Cannot parse the String value as an event message of type " + this.getClass().getName() + ".");
			}
		}
		return documentFragment;
	}
	
	/**
	 * Returns whether or not the user is authorized on this table
	 * @return
	 */
	public boolean isAuthorized(){
		return authorized;
	}
	
	/**
	 * Returns whether or not the IsAuthorized request was actually reqeusted or not
	 * @return true if IsAuthorized was requested, false otherwise
	 */
	public boolean hasRequestedIsAuthorized(){
		return requestedIsAuthorized;
	}
	
	
	
	/**
	 * Sets the requestedIsAuthorized flag for this request
	 * @param flag
	 */
	private void setRequestedIsAuthorized(boolean flag){
		requestedIsAuthorized = flag;
	}

	/**
	 * Gets the name of the listener that is listening for this table
	 * @return
	 */
	public String getListener(){
		return listener;
	}
	
	/**
	 * Returns whether or not the CheckListener request was actually requested
	 * @return
	 */
	public boolean hasRequestedCheckListener(){
		return requestedCheckListener;
	}
	
	/**
	 * Returns whether or not the CacheRefresh request was actually requested
	 * @return
	 */
	public boolean hasRequestedCacheRefresh() {
		return requestCacheRefresh;
	}
	
	/**
	 * Sets the value of the CheckListener requested flag
	 * @param flag
	 */
	private void setRequestedCheckListener(boolean flag){
		requestedCheckListener = flag;
	}

	/**
	 * Sets the value of the CacheRefresh requested flag
	 * @param flag
	 */
	private void setRequestedCacheRefresh(boolean flag){
		requestCacheRefresh = flag;
	}
	
	/**
	 * Gets the list of ColumnTO objects
	 * @return
	 */
	public List getColumns(){
		return columns;
	}
	
	/**
	 * Gets the filter
	 * @return
	 */
	public String getFilter(){
		return filter;
	}
	
	/**
	 * returns whether or not a session is available
	 * @return
	 */
	public boolean isSessionAvailable(){
		return sessionAvailable;
	}
	
	/**
	 * Sets whether or not the user is authorized
	 * @param flag
	 */
	public void setAuthorized(boolean flag){
		// Recording the value also marks IsAuthorized as requested. This flag is what makes
		// toString emit that element; a parsed IsAuthorized element sets it the same way.
		setRequestedIsAuthorized(true);
		authorized = flag;
	}
	
	/**
	 * Sets the name of the listener for this table
	 * @param flag
	 */
	public void setListener(String flag){
		// Setting the listener, even to null, marks CheckListener as requested, so toString writes
		// the element with the listener text.
		setRequestedCheckListener(true);
		listener = flag;
	}
	
	/**
	 * Sets whether or not the Cache was successfully refreshed
	 * @param refreshComplete
	 */
	public void setCacheRefreshed(boolean refreshComplete) {
		// Marks CacheRefreshed as requested so that toString emits the element. create never reads
		// that element back.
		setRequestedCacheRefresh(true);
		cacheRefreshed = refreshComplete;
	}
	
	/**
	 * Sets the repository ID
	 * @param id
	 */
	public void setRepositoryID(String id){
		repositoryID = id;
	}

	/**
	 * Gets the repository id
	 * @return
	 */
	public String getRepositoryID(){
		return repositoryID;
	}
	
	/**
	 * Sets the repository name
	 * @param name
	 */
	public void setRepositoryName(String name){
		repositoryName = name;
	}
	
	/**
	 * Returns the repository name
	 * @return
	 */
	public String getRepositoryName(){
		return repositoryName;
	}
	
	/**
	 * Sets the list of ColumnTO objects for this table
	 * @param list
	 */	
	public void setColumns(List list){
		columns = list;
	}
	
	/**
	 * Sets the Filter for this table
	 * @param filter
	 */
	public void setFilter(String filter){
		this.filter = filter;
	}
	
	/**
	 * Sets whether or not a session is available
	 * @param flag
	 */
	public void setSessionAvailable(boolean flag){
		sessionAvailable = flag;
	}
	
	/**
	 * Returns the error message
	 * @return
	 */
	public String getError(){
		return error;
	}

	public boolean isInError(){
		return inError;
	}
	
	/**
	 * Sets the error message
	 * @param txt
	 */
	public void setError(String txt){
		error = txt;
		setInError(true);
	}
	
	/**
	 * Resets the error and error flag
	 */
	public void resetError(){
		error = null;
		setInError(false);
	}
		
	/**
	 * Sets the inError flag
	 */
	public void setInError(boolean b){
		inError = b;
	}
	

	/**
	 * Sets the Table name
	 * @param tbl
	 */
	public void setTableName(String tbl){
		tableName = tbl;
	}
	
	/**
	 * Gets the Table name
	 * @return
	 */
	public String getTableName(){
		return tableName;
	}
	
	/**
	 * sets the Table Libref
	 * @param lib
	 */
	public void setTableLibref(String lib){
		tableLibref = lib;
	}
	
	/**
	 * Gets the table libref
	 * @return
	 */
	public String getTableLibref(){
		// Returns "" instead of null so the serialized attribute never reads "null". The same
		// holds for path, access ID and password. Engine, database, port, server, repository
		// fields and the table name have no such default.
		if(tableLibref == null){
			return "";
		}
		else{
			return tableLibref;
		}
	}

	/**
	 * Sets the table Path
	 * @param path
	 */
	public void setTablePath(String path){
		tablePath = path;
	}
	
	/**
	 * Gets the table path
	 * @return
	 */
	public String getTablePath(){
		if(tablePath == null){
			return "";
		}
		else{
			return tablePath;
		}
	}

	/**
	 * Sets the ID to use to access this table
	 * @param id
	 */
	public void setTableAccessID(String id){
		tableAccessID = id;
	}
	
	/**
	 * Gets the ID used to access this table
	 * @return
	 */
	public String getTableAccessID(){
		if(tableAccessID == null){
			return "";
		}
		else{
			return tableAccessID;
		}
	}

	/**
	 * Sets the password to use to access this table
	 * @param pwd
	 */
	public void setTableAccessPassword(String pwd){
		tableAccessPassword = pwd;
	}
	
	/**
	 * Returns the password used to access this table
	 * @return
	 */
	public String getTableAccessPassword(){
		if(tableAccessPassword == null){
			return "";
		}
		else{
			return tableAccessPassword;
		}
	}

	/**
	 * Sets the engine to use
	 * @param engine
	 */
	public void setEngine(String engine){
		this.engine = engine;
	}

	/**
	 * Returns the engine to use
	 * @return
	 */
	public String getEngine(){
		return engine;
	}
	
	/**
	 * Sets the database to use
	 * @param database
	 */
	public void setDb(String database){
		this.database = database;
	}
	
	/**
	 * Returns the database to use
	 * @return
	 */
	public String getDb(){
		return database;
	}
	
	/**
	 * Sets the port to use
	 * @param port
	 */
	public void setP(String port){
		this.port = port;
	}
	
	/**
	 * Returns the port to use
	 * @return
	 */
	public String getP(){
		return port;
	}
	
	/**
	 * Sets the server to use
	 * @param server
	 */
	public void setSer(String server){
		this.server = server;
	}
	
	/**
	 * Returns the server to use
	 * @return
	 */
	public String getSer(){
		return server;
	}
	
	/**
	 * Converts object into the XML that FilterResponseDTO is initiated from
	 * @return
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String columnElements = null;
		
		/**
		 * Build uo the column elements if there are any
		 */
		if(columns != null && !columns.isEmpty()){
			columnElements = buildColumnElements();
		}
		/**
		 * Build the start of the response element
		 */
		sb.append("<" + ELEMENT_INFO_RESPONSE + " " + ATTRIBUTE_TABLE + "=\"" + StringEscapeUtils.escapeXml(getTableName()) + "\"");
		sb.append(" " + ATTRIBUTE_LIBREF + "=\"" + StringEscapeUtils.escapeXml(getTableLibref()) + "\"");
		sb.append(" " + ATTRIBUTE_PATH + "=\"" + StringEscapeUtils.escapeXml(getTablePath()) + "\"");
		sb.append(" " + ATTRIBUTE_ACCESS_ID + "=\"" + StringEscapeUtils.escapeXml(getTableAccessID()) + "\"");
		sb.append(" " + ATTRIBUTE_ACCESS_PWD + "=\"" + StringEscapeUtils.escapeXml(getTableAccessPassword()) + "\"");
		sb.append(" " + ATTRIBUTE_SQLENGINE + "=\"" + StringEscapeUtils.escapeXml(getEngine()) + "\"");
		sb.append(" " + ATTRIBUTE_DATABASE + "=\"" + StringEscapeUtils.escapeXml(getDb()) + "\"");
		sb.append(" " + ATTRIBUTE_PORT + "=\"" + StringEscapeUtils.escapeXml(getP()) + "\"");
		sb.append(" " + ATTRIBUTE_SERVER + "=\"" + StringEscapeUtils.escapeXml(getSer()) + "\"");
		sb.append(" " + ATTRIBUTE_REPOSITORYID + "=\"" + StringEscapeUtils.escapeXml(getRepositoryID()) + "\"");
		sb.append(" " + ATTRIBUTE_REPOSITORYNAME + "=\"" + StringEscapeUtils.escapeXml(getRepositoryName()) + "\"");
		sb.append(">\n");
		
		/**
		 * Add IsAuthorized node if requested
		 */
		if(hasRequestedIsAuthorized()){
			sb.append("<" + ELEMENT_IS_AUTHORIZED + ">\n");
			// Element text follows the newline written after the opening tag. On parsing, trim()
			// removes that newline again.
			sb.append(Boolean.toString(isAuthorized()));
			sb.append("</" + ELEMENT_IS_AUTHORIZED + ">\n");
		}
		
		/**
		 * Add the ChecklListener Node if requested
		 */
		if(hasRequestedCheckListener()){
			sb.append("<" + ELEMENT_CHECK_LISTENER + ">\n");
			sb.append(getListener());
			sb.append("</" + ELEMENT_CHECK_LISTENER + ">\n");
		}
		
		/**
		 * Add the node for CacheRefreshed when it is requested
		 */
		if (hasRequestedCacheRefresh()) {
			sb.append("<" + ELEMENT_REFRESH_CACHE + ">");
			// This element uses the platform line separator, while the others use "\n".
			sb.append(System.getProperty("line.separator"));
			sb.append(cacheRefreshed);
			sb.append("</" + ELEMENT_REFRESH_CACHE + ">");
			sb.append(System.getProperty("line.separator"));
		}
		
		/**
		 * Add the error node if the response is in error
		 */
		if (isInError()) {
			// The error text is written before the filter. When the response is in error, the
			// filter and the columns are both left out.
			sb.append("<" + ELEMENT_ERROR + ">\n" + StringEscapeUtils.escapeXml(getError()) + "</" + ELEMENT_ERROR + ">\n");
		}
		
		/**
		 * Add the filter if the response isn't in error and the filter is not empty or null
		 */
		if(filter != null && !isInError() && filter.length() > 0){


			final String tempFilter = getFilter();

			// Filters longer than 32000 characters are written as one CDATA section broken into
			// lines of roughly 10000 characters, so that no single line grows too long. Shorter
			// filters go out unchanged in the else branch.
			if(tempFilter != null && tempFilter.length() > 32000) {

				// using current system separator
				String separatorToInsert = System.getProperty("line.separator");
				String filterBlock = "";
				int i = 0;
				int blockSize = 10000;

				sb.append("<" + ELEMENT_FILTER + ">\n");
				sb.append(CDATA_BEGIN);
				// The first separator is searched for one block past the start of the filter
				int startIndexToSearchSeparator = blockSize;
				int startIndexToSubstring = 0;

				// Splits happen at commas. When the filter holds quoted lists (the "','" pattern),
				// only the comma between quotes counts as a break point, so a comma inside a
				// quoted value is never used.
				String separator = ",";
				if( tempFilter.contains("','"))
					separator = "','";
				
				int indexOfSeparator = -1;
				// Each pass looks for the next separator at least blockSize characters past the
				// current block start. The block is cut just after the separator's first
				// character. Example: start 0, "," found at 10005, block is [0,10006), the next
				// block starts at 10006 and the search resumes at 20006. When no separator is
				// left, the rest of the filter becomes the last block and the loop ends.
				do{
					try{
						indexOfSeparator = ",".equals(separator) ? indexOfUnquotedComma(tempFilter, startIndexToSearchSeparator) : tempFilter.indexOf(separator, startIndexToSearchSeparator);
						if(indexOfSeparator != -1) {
							// Math.min keeps the end index within the string length.
							filterBlock = tempFilter.substring(startIndexToSubstring, Math.min(tempFilter.length(),indexOfSeparator + 1));
							startIndexToSubstring = indexOfSeparator + 1;		
							startIndexToSearchSeparator = startIndexToSubstring + blockSize;
						} else{
							filterBlock = tempFilter.substring(startIndexToSubstring, tempFilter.length());
						}
							
					} catch (IndexOutOfBoundsException e){
						logger.error("Error inserting line breaks into filter", e);
						filterBlock = "";
					}
					
					// Only whitespace is inserted between blocks, and the blocks are joined in
					// their original order. Line breaks are therefore the only change made to the
					// filter text, apart from dropping blocks that are all blank.
					if (filterBlock.trim().length() != 0) {   // avoid empty blocks

						if (i > 0) {   // avoid new line between CDATA begin and first filter block
							sb.append(separatorToInsert);
						}
						sb.append(filterBlock);
					}
					i++;
				}while (indexOfSeparator != -1);
				
				sb.append(CDATA_END);				
				sb.append("</" + ELEMENT_FILTER + ">\n");
				
			} else {
				sb.append("<" + ELEMENT_FILTER + ">\n" + wrapCDATA(tempFilter) + "</" + ELEMENT_FILTER + ">\n");
			}
		}
		
		/**
		 * Add the IsSessionAvailable node
		 */
		sb.append("<" + ELEMENT_IS_SESSION_UP + ">\n");
		sb.append(Boolean.toString(isSessionAvailable()));
		sb.append("</" + ELEMENT_IS_SESSION_UP + ">\n");

		/**
		 * Add the columns if they exist and the response wasn't in error (no point in having columns if the response is in error, so the error takes precedence)
		 */
		if(columnElements != null && !isInError()){
			sb.append(columnElements);
		}
		
		/**
		 * Build the end of the response element
		 */
		sb.append("</" + ELEMENT_INFO_RESPONSE + ">\n");
		return sb.toString();
	}

	/**
	 * Builds the column elements from the list of column objects
	 * @return
	 */
	private String buildColumnElements(){
		StringBuffer sb = new StringBuffer();
		sb.append("<" + ELEMENT_AUTHORIZED_COLS + ">");
		Iterator iter = columns.iterator();
		while(iter.hasNext()){
			// Each entry must be a ColumnTO, or the cast throws ClassCastException.
			ColumnTO column = (ColumnTO)iter.next();
			sb.append("<" + ELEMENT_COLUMN);
			sb.append(" " + ATTRIBUTE_LABEL + "=\"" + column.getLabel() + "\"");
			sb.append(" " + ATTRIBUTE_TYPE + "=\"" + column.getType() + "\"");
			sb.append(" " + ATTRIBUTE_LENGTH + "=\"" + Integer.toString(column.getLength()) + "\"");
			sb.append(" " + ATTRIBUTE_FORMAT + "=\"" + column.getFormat() + "\"");
			sb.append(" " + ATTRIBUTE_INFORMAT+ "=\"" + column.getInformat() + "\">");
			// The column name is the element text, and the other fields are attributes. create
			// reads them back with the same split.
			sb.append(StringEscapeUtils.escapeXml(column.getName()));
			sb.append("</" + ELEMENT_COLUMN + ">\n");
		}
		sb.append("</" + ELEMENT_AUTHORIZED_COLS + ">\n");
		return sb.toString();
	}

	/**
	 * Recursively search the document node looking for a node with a tagName of TableInfoServiceResponse
	 * @param node
	 */
	private void findTableInfoServiceResponseNode(Node node) {
				
		// The first matching node ends the descent along that branch. Sibling subtrees are still
		// visited, so a later match in the same top-level item replaces startNode.
		if ( ELEMENT_INFO_RESPONSE.equals(node.getNodeName() ) ) {
			startNode = node;
		}
		else {
			
			NodeList children = node.getChildNodes();
			for(int i=0;i<children.getLength();i++)
				findTableInfoServiceResponseNode(children.item(i));
			
		}

	}
	
	
	
	/**
	 * The item is placed between CDATA markers unchanged. Text containing "]]>" would end the
	 * section early.
	 */
	protected String wrapCDATA(String item) {
		StringBuffer sb = new StringBuffer();
		sb.append(CDATA_BEGIN);
		sb.append(item);
		sb.append(CDATA_END);
		return sb.toString();
	}

	/**
	 * Returns the index of the first comma at or after from that lies outside single quotes, or -1.
	 */
	private static int indexOfUnquotedComma(String s, int from) {
		boolean inQuote = false;
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c == '\'') {
				inQuote = !inQuote;
			} else if (c == ',' && !inQuote && k >= from) {
				return k;
			}
		}
		return -1;
	}

	/**
	 * Creates the DTO from a XML DocumentFragment
	 * @param doc
	 * @throws EventMessageParseException
	 */
	protected void create(DocumentFragment doc) throws EventMessageParseException {
		// Flags are reset to the same defaults as the no-argument constructor, so values absent
		// from the XML read as: session available, not authorized, not in error.
		sessionAvailable = true;
		authorized = false;
		requestedIsAuthorized = false;
		inError = false;
		
		boolean debug = logger.isDebugEnabled();
		if (debug) logger.debug("Creating TableInfoServiceResponse from XML Document.");
		
		NodeList items = doc.getChildNodes();
		NodeList columnNodes;
		Node node, n1, n;
		NamedNodeMap attrs;
		int i;
		int ii;
		String tagName;
				
		if ( debug ) logger.debug("Fetching main " + ELEMENT_INFO_RESPONSE + " node.");
		
		// startNode is cleared before each top-level item is searched. The loop stops at the first
		// item whose subtree holds a TableInfoServiceResponse element.
		for (i=0;i<items.getLength();i++) {
			startNode = null;
			findTableInfoServiceResponseNode(items.item(i));
			if ( startNode != null) {
				break;
			}
		}
		
		if ( startNode != null && ELEMENT_INFO_RESPONSE.equals( startNode.getNodeName() )) {
			// Fill in the attributes
			attrs = startNode.getAttributes();
			if (debug) logger.debug("Attributes from " + ELEMENT_INFO_RESPONSE + ": " + attrs);
			n = attrs.getNamedItem(ATTRIBUTE_TABLE);
			if (n!=null) {
				setTableName(n.getNodeValue());
				if (debug) logger.debug("set table: " + n.getNodeValue());
			}
			n = attrs.getNamedItem(ATTRIBUTE_LIBREF);
			if (n!=null) {
				setTableLibref(n.getNodeValue());
				if (debug) logger.debug("set libref: " + n.getNodeValue());
			}
			n = attrs.getNamedItem(ATTRIBUTE_PATH);
			if (n!=null) {
				setTablePath(n.getNodeValue());
				if (debug) logger.debug("set path: " + n.getNodeValue());
			}
			n = attrs.getNamedItem(ATTRIBUTE_ACCESS_ID);
			if (n!=null) {
				setTableAccessID(n.getNodeValue());
				if (debug) logger.debug("set access id: " + n.getNodeValue());
			}
			n = attrs.getNamedItem(ATTRIBUTE_ACCESS_PWD);
			if (n!=null) {
				setTableAccessPassword(n.getNodeValue());
				if (debug) logger.debug("set access pwd");
			}
			n = attrs.getNamedItem(ATTRIBUTE_REPOSITORYID);
			if(n != null){
				setRepositoryID(n.getNodeValue());
				if(debug){ logger.debug("set repository id: " + n.getNodeValue());}
			}
			n = attrs.getNamedItem(ATTRIBUTE_REPOSITORYNAME);
			if( n != null){
				setRepositoryName(n.getNodeValue());
				if(debug){ logger.debug("set repository name: " + n.getNodeValue()); }
			}
			if (debug) logger.debug("Done getting attributes from " + ELEMENT_INFO_RESPONSE + ".");
            items = startNode.getChildNodes();
			if (debug) logger.debug("Retrieved main " + ELEMENT_INFO_RESPONSE + " node.");
			for (i=0;i<items.getLength();i++) {
                node = items.item(i);
				tagName = node.getNodeName();
				if (debug) logger.debug("Reading in tagName: " + tagName);
				if (tagName.equals(ELEMENT_FILTER)) {
					NodeList nl = node.getChildNodes();
					String text = "";
					if (debug) logger.debug("Number of child nodes: " + nl.getLength());
					if (nl.getLength()>0) {
						// Index 1 follows the layout that toString writes: a newline text node
						// after <Filter>, then the CDATA section that holds the filter. A filter
						// element whose content has a different child layout will not be read
						// through this index.
						text = nl.item(1).getNodeValue().trim();
					}
					if (debug) logger.debug("Child node text: " + text);
					setFilter(text);
				}
				else if (tagName.equals(ELEMENT_IS_AUTHORIZED)) {
					NodeList nl = node.getChildNodes();
					String text = "";
					if (debug) logger.debug("Number of child nodes: " + nl.getLength());
					if (nl.getLength()>0) {
						text = nl.item(0).getNodeValue().trim();
						if (debug) logger.debug("Child node text: " + text);
						// Only "true" or "yes" (any case) count as true. Any other text counts as
						// false. An element with no children leaves the default unchanged.
						if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("yes")) {
							setAuthorized(true);
						}
						else {
							setAuthorized(false);
						}
					}
				}
				else if (tagName.equals(ELEMENT_IS_SESSION_UP)) {
					NodeList nl = node.getChildNodes();
					String text = "";
					if (debug) logger.debug("Number of child nodes: " + nl.getLength());
					if (nl.getLength()>0) {
						text = nl.item(0).getNodeValue().trim();
						if (debug) logger.debug("Child node text: " + text);
						if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("yes")) {
							setSessionAvailable(true);
						}
						else {
							setSessionAvailable(false);
						}
					}
				}
				else if (tagName.equals(ELEMENT_ERROR)) {
					NodeList nl = node.getChildNodes();
					String text = "";
					if (debug) logger.debug("Number of child nodes: " + nl.getLength());
					if (nl.getLength()>0) {
						text = nl.item(0).getNodeValue().trim();
						if (debug) logger.debug("Child node text: " + text);
						// setError already raises the error flag, so the extra setInError call
						// only repeats it.
						setError(text);
						setInError(true);
					}
				}
				else if (tagName.equals(ELEMENT_AUTHORIZED_COLS)) {
					if (debug) logger.debug("Going to get all the column info.");
					columnNodes = node.getChildNodes();
					ArrayList list = new ArrayList();
					for (ii=0;ii<columnNodes.getLength();ii++) {
						n1 = columnNodes.item(ii);
						if (debug) logger.debug("Node " + ii + " type: " + n1.getNodeType());
						if (n1.getNodeType() == Node.ELEMENT_NODE) {
							String subName = n1.getNodeName();
							if (debug) logger.debug("subName: " + subName);
							if (subName.equals(ELEMENT_COLUMN)) {
								NodeList nl = n1.getChildNodes();
								String name = "";
								String label = "";
								String type = "";
								int length = 0;
								String format = "";
								String informat = "";
								String len;
								if (nl.getLength()>0) {
									name = nl.item(0).getNodeValue().trim();
								}
								if (debug) logger.debug("getting attributes for column: " + name);
								NamedNodeMap nodeMap = n1.getAttributes();
								Node namedItem = nodeMap.getNamedItem(ATTRIBUTE_LABEL);
								if (namedItem != null) {
									label = namedItem.getNodeValue();
								}
								namedItem = nodeMap.getNamedItem(ATTRIBUTE_TYPE);
								if (namedItem != null) {
									type = namedItem.getNodeValue();
								}
								namedItem = nodeMap.getNamedItem(ATTRIBUTE_LENGTH);
								if (namedItem != null) {
									len = namedItem.getNodeValue();
									try {
										// A length that is not numeric is logged and stored as 0,
										// so one bad column does not fail the whole message.
										length = Integer.parseInt(len);
									}
									catch (Exception e) {
										logger.error(e,e);
										length = 0;
									}
								}
								namedItem = nodeMap.getNamedItem(ATTRIBUTE_FORMAT);
								if (namedItem != null) {
									format = namedItem.getNodeValue();
								}
								namedItem = nodeMap.getNamedItem(ATTRIBUTE_INFORMAT);
								if (namedItem != null) {
									informat = namedItem.getNodeValue();
								}
								ColumnTO colTO = new ColumnTO(name, label, type, length, format, informat);
								if (debug) logger.debug("Got all the column attributes." + colTO);
								list.add(colTO);
							}
						}
					}
					// An AuthorizedColumns element with no Column children leaves columns
					// unchanged rather than setting an empty list.
					if (! list.isEmpty()) {
						setColumns(list);
					}
				}
			}

		}
		else throw new EventMessageParseException("Document fragment is not a valid " + ELEMENT_INFO_RESPONSE + " message.");
	}
}

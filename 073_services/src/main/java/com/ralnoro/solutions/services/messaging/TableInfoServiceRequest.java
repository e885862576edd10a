package com.ralnoro.solutions.services.messaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is the transport for requesting work to be done by the Table Info Service. 
 * 
 */
public class TableInfoServiceRequest extends BaseEventMessage {
    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * A key used to retrieve info relating to this class.
     */
    public static final String RB_KEY = "TableInfoServiceRequest.";

    /**
     * Constants used when parsing and writing the messages.
     */
    // Main tag and main subordinate elements.
    public static final String ELEMENT_INFO_REQUEST = "TableInfoServiceRequest";
    /**
     * These element names must stay the same in toString and create.
     */
    public static final String ELEMENT_SESSION = "SessionContext";
    public static final String ELEMENT_SESSION_LOCK = "SessionLockID";
    public static final String ELEMENT_USERID = "Userid";
    public static final String ELEMENT_PASSWORD = "Password";
    public static final String ELEMENT_DOMAIN = "Domain";
    public static final String ELEMENT_TABLE_NAME = "TableName";
    public static final String ELEMENT_REPOSITORY = "Repository";
    public static final String ELEMENT_ACTIONS = "Actions";
    
    // Action tags.
    public static final String ELEMENT_IS_AUTHORIZED = "IsUserAuthorized";
    public static final String ELEMENT_GET_FILTER = "GetFilter";
    public static final String ELEMENT_GET_COLUMNS = "GetColumnNames";
    public static final String ELEMENT_UNLOCK = "UnlockSession";

    // Action constants.
    public static final int IS_AUTHORIZED = 0;
    public static final int GET_FILTER = 1;
    public static final int GET_COLUMNS = 2;
    public static final int UNLOCK = 99;
    
    private String tableName;
    private String repository;
    private String sessionContext;
    private String sessionLockID;
    private String userid;
    private String password;
    private String domain;
    private List actions;
    private boolean unlock = false;

    /**
     * Constructor.
     */
    public TableInfoServiceRequest() {
        super();
    }
    /**
     * Constructor.
     * <pre>
     * Usage ex:
     *   <?xml version="1.0"?>
     *   <TableInfoServiceRequest>
     *     <SessionContext>sessionXML</SessionContext>
     *     <SessionLockID>lockID</SessionLockID>
     *     <TableName>name</TableName>
     *     <Repository>alias</Repository>
     *     <Actions>
     *       <IsUserAuthorized />
     *       <GetFilter />
     *       <GetColumnNames />
     *     </Actions>
     *   </TableInfoServiceRequest>
     * </pre>
     * @param msg java.lang.String
     */
    public TableInfoServiceRequest(String msg) throws EventMessageParseException {
        super(msg);
    }

    /**
     * Returns the actions to be performed.
     * 
     * @return The actions to be performed.
     */
    public List getActions() {
        return actions;
    }
    /**
     * Returns the repository alias.
     *  
     * @return The repository alias.
     */
    public String getRepository() {
        return repository;
    }
    /**
     * Returns the table name to be operated upon.
     *  
     * @return The table name to be operated upon.
     */
    public String getTableName() {
        return tableName;
    }
    /**
     * Returns a value indicating whether the session is to be unlocked.
     *  
     * @return A value indicating whether the session is to be unlocked.
     */
    public boolean isUnlock() {
        return unlock;
    }
    /**
     * Sets the actions to be performed.
     * 
     * @param actions The actions to be performed.
     */
    public void setActions(List actions) {
        this.actions = actions;
    }
    /**
     * Sets the repository alias to be used.
     * 
     * @param repository The repository alias to be used.
     */
    public void setRepository(String repository) {
        this.repository = repository;
    }
    /**
     * Sets the name of the table on which the service is operating.
     * 
     * @param tableName The name of the table on which the service is operating.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
    /**
     * Sets an indicator whether the session lock should be freed.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
    /**
     * Returns the domain of the user.
     */
    public String getDomain() {
        return domain;
    }
    /**
     * Returns the password of the user.
     */
    public String getPassword() {
        return password;
    }
    /**
     * Returns the session context.
     */
    public String getSessionContext() {
        return sessionContext;
    }
    /**
     * Returns the session lock id.
     */
    public String getSessionLockID() {
        return sessionLockID;
    }
    /**
     * Returns the userid.
     */
    public String getUserid() {
        return userid;
    }
    /**
     * Sets the domain of the user.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }
    /**
     * Sets the password of the user.
     */
    public void setPassword(String password) {
        this.password = password;
    }
    /**
     * Sets the session context.
     */
    public void setSessionContext(String sessionContext) {
        this.sessionContext = sessionContext;
    }
    /**
     * Sets the session lock id.
     */
    public void setSessionLockID(String sessionLockID) {
        this.sessionLockID = sessionLockID;
    }
    /**
     * Sets the userid.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }
    /**
     * Returns a value indicating whether the session context and lock id are available.
     * @return A value indicating whether the session context and lock id are available.
     */
    public boolean hasSessionContext() {
        // The session is used only when both the context and the lock id are set.
        return ((sessionContext != null) && (sessionLockID != null));
    }
    /**
     * Returns a value indicating whether the user credentials are available.
     * @return A value indicating whether the user credentials are available.
     */
    public boolean hasUserCredentials() {
        // Credentials count only when userid, password and domain are all set.
        return ((userid != null) && (password != null) && (domain != null));
    }
    /**
     * Converts the underlying data into a string representation of the message
     * ready to send.
     * 
     * @return String
     */
    public String toString() {
        // No XML declaration is written; values are escaped before they are inserted.
        StringBuffer s = new StringBuffer();
        // start message and add session info if present
        s.append("<" + ELEMENT_INFO_REQUEST + ">");
        if (hasSessionContext()) {
            s.append("<" + ELEMENT_SESSION + ">");
            s.append(StringEscapeUtils.escapeXml(getSessionContext()));
            s.append("</" + ELEMENT_SESSION + ">");
            s.append("<" + ELEMENT_SESSION_LOCK + ">");
            s.append(StringEscapeUtils.escapeXml(getSessionLockID()));
            s.append("</" + ELEMENT_SESSION_LOCK + ">");
        }
        // add user info if present
        if (hasUserCredentials()) {
            s.append("<" + ELEMENT_USERID + ">");
            s.append(StringEscapeUtils.escapeXml(getUserid()));
            s.append("</" + ELEMENT_USERID + ">");
            s.append("<" + ELEMENT_PASSWORD + ">");
            s.append(StringEscapeUtils.escapeXml(getPassword()));
            s.append("</" + ELEMENT_PASSWORD + ">");
            s.append("<" + ELEMENT_DOMAIN + ">");
            s.append(StringEscapeUtils.escapeXml(getDomain()));
            s.append("</" + ELEMENT_DOMAIN + ">");
        }
        // table name
        if (tableName != null) {
            s.append("<" + ELEMENT_TABLE_NAME + ">");
            s.append(StringEscapeUtils.escapeXml(getTableName()));
            s.append("</" + ELEMENT_TABLE_NAME + ">");
        }
        // repository
        if (repository != null) {
            s.append("<" + ELEMENT_REPOSITORY + ">");
            s.append(StringEscapeUtils.escapeXml(getRepository()));
            s.append("</" + ELEMENT_REPOSITORY + ">");
        }
        // actions
        if ((actions != null) && (!actions.isEmpty())) {
            s.append("<" + ELEMENT_ACTIONS + ">");
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                // Throws ClassCastException if the list holds anything other than Integer.
                Integer val = (Integer) it.next();
                switch (val.intValue()) {
                    case IS_AUTHORIZED :
                        {
                            s.append("<" + ELEMENT_IS_AUTHORIZED + "/>");
                            break;
                        }
                    case GET_FILTER :
                        {
                            s.append("<" + ELEMENT_GET_FILTER + "/>");
                            break;
                        }
                    case GET_COLUMNS :
                        {
                            s.append("<" + ELEMENT_GET_COLUMNS + "/>");
                            break;
                        }
                    case UNLOCK :
                        {
                            s.append("<" + ELEMENT_UNLOCK + "/>");
                            break;
                        }
                }
            }
            s.append("</" + ELEMENT_ACTIONS + ">");
        }
        //
        s.append("</" + ELEMENT_INFO_REQUEST + ">");
        return s.toString();
    }
    /**
     * Returns the text of an element, or throws if the element is empty.
     */
    private String getText(Node n) throws EventMessageParseException {
        Node child = n.getFirstChild();
        if (child == null) {
            throw new EventMessageParseException("Empty " + n.getNodeName()
                + " element in " + ELEMENT_INFO_REQUEST + " message.");
        }
        return child.getNodeValue();
    }
    /**
     * Creates the body of the message from the DocumentFragment
     * 
     * @param df The DocumentFragment representation of the messaging data used for
     * creating the proper object.
     * @exception com.ralnoro.solutions.services.messaging.EventMessageParseException
     */
    protected void create(DocumentFragment df)
        throws EventMessageParseException {
        NodeList children = df.getChildNodes();
        boolean exists = false;

        // search for the start of the parameters list.
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            String name = n.getNodeName();

            // Get out when we get to the parameters.
            if (ELEMENT_INFO_REQUEST.equals(name)) {
                children = n.getChildNodes();
                exists = true;
                break;
            }
        }
        // throw an exception if we don't have content.
        if (!exists) {
            throw new EventMessageParseException("Document fragment is not a valid "
                + ELEMENT_INFO_REQUEST
                + " message.");
        }
        // Process the child elements.
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                String name = n.getNodeName();
                // Session context.
                if (name.equals(ELEMENT_SESSION)) {
                    // An empty element is reported as a parse exception, here and for each field below.
                    setSessionContext(getText(n));
                }
                // Session lock id.
                if (name.equals(ELEMENT_SESSION_LOCK)) {
                    setSessionLockID(getText(n));
                }
                // Userid.
                if (name.equals(ELEMENT_USERID)) {
                    setUserid(getText(n));
                }
                // Password.
                if (name.equals(ELEMENT_PASSWORD)) {
                    setPassword(getText(n));
                }
                // Domain.
                if (name.equals(ELEMENT_DOMAIN)) {
                    setDomain(getText(n));
                }
                // Table name.
                if (name.equals(ELEMENT_TABLE_NAME)) {
                    setTableName(getText(n));
                }
                // Repository.
                if (name.equals(ELEMENT_REPOSITORY)) {
                    setRepository(getText(n));
                }
                // Actions
                if (name.equals(ELEMENT_ACTIONS)) {
                    // Process the action
                    NodeList nl = n.getChildNodes();
                    // Create a list
                    List aList = new ArrayList();
                    // Loop through the actions and add appropriate value.
                    for (int ii = 0; ii < nl.getLength(); ii++) {
                        Node aNode = nl.item(ii);
                        if (aNode.getNodeType() == Node.ELEMENT_NODE) {
                            // Get the node name.
                            String actionName = aNode.getNodeName();
                            // Add the appropriate constant to the list
                            if (actionName.equals(ELEMENT_IS_AUTHORIZED)) {
                                aList.add(new Integer(IS_AUTHORIZED));
                            } else
                                if (actionName.equals(ELEMENT_GET_FILTER)) {
                                    aList.add(new Integer(GET_FILTER));
                                } else
                                    if (actionName.equals(ELEMENT_GET_COLUMNS)) {
                                        aList.add(new Integer(GET_COLUMNS));
                                    } else
                                        if (actionName.equals(ELEMENT_UNLOCK)) {
                                            aList.add(new Integer(UNLOCK));
                                        }
                        }
                    }
                    // Set resulting list to class if not empty.
                    if (!aList.isEmpty()) {
                        setActions(aList);
                    }
                }
            }
        }
        
        // validate the current settings.
        if (!hasSessionContext() && !hasUserCredentials()) {
            // log
            logger.debug(
                "Missing session or user for request: " + df.toString());
            throw new EventMessageParseException("Missing session or user for request.");
        }
    }
}

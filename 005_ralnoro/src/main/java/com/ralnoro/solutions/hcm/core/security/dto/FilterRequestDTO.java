/*
 * Holds the fields of a TableInfoServiceRequest XML message and converts between that XML and the
 * fields. The String constructor first turns the raw text into a DOM DocumentFragment with
 * getMessageAsDocumentFragment. It then calls create, which walks that fragment, copies the text
 * of each known child element into a field and maps each action element to an int code. create
 * rejects a message that has neither a session context nor a full set of credentials. toString
 * goes the other way and writes the set fields back out under the same element names, so parsing
 * and writing share the element-name constants and action codes.
 */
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.apache.commons.lang.StringEscapeUtils;

/**
 * <p>
 * Title: FilterRequestDTO
 * </p>
 * <p>
 * Description: Represents the requesting message content.
 * </p>
 * <TableInfoServiceRequest>
 *      <SessionContext></SessionContext>
 *      <SessionLockID></SessionLockID>
 *      <Userid></Userid>
 *      <Password></Password>
 *      <Domain></Domain>
 *      <TableName></TableName>
 *      <Repository></Repository>
 *      <Actions></Actions>
 * </TableInfoServiceRequest>
 */
public class FilterRequestDTO {

  /**
   * Shared by all instances. It traces message parsing at debug level and logs the cause of a
   * parse failure before it is rethrown.
   */
  private static LoggerInterface logger = HcmCoreUtil
      .getDefaultLogger(FilterRequestDTO.class);
  public static final String RB_KEY = "FilterRequestDTO.";

  //Elements
  public static final String ELEMENT_INFO_REQUEST = "TableInfoServiceRequest";

  /**
   * Element names read by create and written by toString, so changing one changes both the
   * accepted input and the produced output.
   */
  public static final String ELEMENT_SESSION = "SessionContext";

  public static final String ELEMENT_SESSION_LOCK = "SessionLockID";

  public static final String ELEMENT_USERID = "Userid";

  public static final String ELEMENT_PASSWORD = "Password";

  public static final String ELEMENT_DOMAIN = "Domain";

  public static final String ELEMENT_TABLE_NAME = "TableName";

  public static final String ELEMENT_REPOSITORY = "Repository";
 
  // Action elements   
  public static final String ELEMENT_ACTIONS = "Actions";

  /**
   * Names of the empty child elements accepted inside Actions; create ignores any other child
   * there.
   */
  public static final String ELEMENT_IS_AUTHORIZED = "IsUserAuthorized"; 
  
  public static final String ELEMENT_GET_FILTER = "GetFilter"; 
    
  public static final String ELEMENT_GET_COLUMNS = "GetColumnNames"; 
  
  public static final String ELEMENT_CHECK_LISTENER = "CheckListener"; 
  
  public static final String ELEMENT_REFRECH_CACHE = "RefreshCache";
  
  public static final String ELEMENT_UNLOCK = "UnlockSession";

  // Action constants
  public static final int IS_AUTHORIZED = 0;
  
  /**
   * Action codes are stored as Integer values in the actions list. create maps each action element
   * to one of these codes and the switch in toString maps it back, so each code must stay paired
   * with its ELEMENT_ name. UNLOCK breaks the 0 to 4 run with 99.
   */
  public static final int GET_FILTER = 1; 
    
  public static final int GET_COLUMNS = 2; 
  
  public static final int CHECK_LISTENER = 3; 
  
  public static final int REFRESH_CACHE = 4;
  
  public static final int UNLOCK = 99;

  private String tableName;
  
  private String repository;
  
  private String sessionContext;
  
  private String sessionLockID;
  
  private String userid;

  private String password;

  private String domain;

  /**
   * List of Integer action codes in document order, with duplicates kept. It stays null until
   * create finds at least one recognised action or setActions is called.
   */
  private List actions;
  
  /**
   * Not read from or written to XML; create leaves it false, and only setUnlock changes it.
   */
  private boolean unlock = false;
  
  /**
   * Leaves every field null and unlock false, so a caller can fill the object through setters and
   * serialize it with toString; no validation runs on this path.
   */
  public FilterRequestDTO() {
  }
  

  //*****************************************************************
  // Constructors
  //*****************************************************************

  /** 
   * Creates a message with the specifed string message.
   * 
   */
  public FilterRequestDTO(String message)
      throws EventMessageParseException {
    // Parsing happens in two steps, text to fragment and then fragment to fields. Either step can
    // throw EventMessageParseException, in which case no object is returned to the caller.
    DocumentFragment docfrag = null;
      
    // time to create the documentFragment
    docfrag = this.getMessageAsDocumentFragment(message);
    
    // Parse the message content as xml and cache it's content. The xml validation occurs here
    this.create(docfrag);
  }
  
  //****************************************************************
  // Setters/Getters 
  //****************************************************************
  
  public List getActions() {
    return actions;
  }


  public String getRepository() {
    return repository;
  }



  public String getTableName() {
    return tableName;
  }


  public boolean isUnlock() {
    return unlock;
  }


  public void setActions(List list) {
    actions = list;
  }


  public void setRepository(String repos) {
    repository = repos;
  }


  public void setTableName(String table) {
    tableName = table;
  }


  public void setUnlock(boolean flag) {
    unlock = flag;
  }


  public String getDomain() {
    return domain;
  }

  public String getPassword() {
    return password;
  }

  public String getSessionContext() {
    return sessionContext;
  }

  public String getSessionLockID() {
    return sessionLockID;
  }

  public String getUserid() {
    return userid;
  }

  public void setDomain(String dom) {
    domain = dom;
  }

  public void setPassword(String pwd) {
    password = pwd;
  }

  public void setSessionContext(String key) {
    sessionContext = key;
  }

  public void setSessionLockID(String lock) {
    sessionLockID = lock;
  }  

  public void setUserid(String userid) {
    this.userid = userid;
  }
  
  //**************************************************************
  // Public methods
  //**************************************************************
  
  public boolean hasSessionContext() {
    // True for any non-null value, including an empty string; the session lock ID is not checked.
    if(sessionContext != null) {
      return true;
    } 
    return false;
  }
  
  public boolean hasUserCredentials() {
    // Userid, password and domain must all be non-null; having only some of them counts as no
    // credentials.
    if(userid != null && password != null && domain != null) {
      return true;
    } 
    return false;
  }
  /**
   * @param message
   * @return DocumentFragment
   * @throws EventMessageParseException
   */
  public DocumentFragment getMessageAsDocumentFragment(
      Object message) throws EventMessageParseException {
    // If the message is null or invalid format throw an exception.
    if (message == null) {
      // A null message is rejected before any parsing.
      throw new EventMessageParseException(
          "Cannot parse the String value as an event message of type "
              + this.getClass().getName() + ".");
    }
    
    DocumentFragment documentFragment = null;
    boolean debug = logger.isDebugEnabled();
      
    // time to create the documentFragment
    if(debug) logger.debug("Creating DocumentFragment from passed in message.");
    
    // Only the two branches below are handled; a message of any other type falls through both and
    // the method returns null without throwing.
    if (message.getClass() == DocumentFragment.class) {
      documentFragment = (DocumentFragment) message;
    } else if (message.getClass() == String.class) {
      String body = (String)message;
      if(debug) logger.debug("Initial body length is: " + body.length());
      
      Document doc = null;
      try {
    
           //Wrap the incoming content in a single document root ("<Root>...</Root>"),
           //keeping any leading "<?...?>" header in front of the new root.
			StringBuffer buffer = new StringBuffer();
			
			//Determine if xml header is present
			int index = body.indexOf("?>");
			// Only the first "?>" is used. For example, <?xml version="1.0"?><A/> becomes <?xml
			// version="1.0"?><Root><A/></Root>, while <A/> becomes <Root><A/></Root>. The extra
			// root lets a body with several top-level elements parse as one document.
			if(index != -1) {
				//Hoist the xml header.
				buffer.append(body.substring(0, index+2));	
				
				//Wrap legacy xml body with new root
				buffer.append("<Root>");
				buffer.append(body.substring(index+2));
				buffer.append("</Root>");
			} else {
				//No xml header specified.

				//Wrap xml content with new root
				buffer.append("<Root>");
				buffer.append(body);
				buffer.append("</Root>");
			}    
			//Build our updated xml body
			body = buffer.toString();           
           if(debug) logger.debug("2nd Body length is " + body.length());
    
           // A parse error here, like any other Throwable in this block, is turned into an
           // EventMessageParseException by the catch below.
           doc = XMLUtil.convertStringToDocument(body);
    
           // create the DocumentFragment
           //
           // All the children of the root tag are moved into the document fragment,
           // followed by the first child of each element under the root.
           documentFragment = doc.createDocumentFragment();
           Element root = doc.getDocumentElement();
           // A deep copy of the root is taken so its children can be moved into the fragment,
           // while the original root and its elements stay in place for the second pass.
           Node cloned = root.cloneNode(true);
           NodeList nodeList = root.getChildNodes();
           if(debug) logger.debug("nodeList: " + nodeList);
           int listLength = nodeList.getLength();
           if(debug) logger.debug("listLength: " + listLength);
           Vector nodes = new Vector();
           
           // Collects only the element children of the root and skips other nodes, such as
           // whitespace text between tags.
           for (int i=0; i<listLength; i++) {
               Node node = nodeList.item(i);
               if(debug) logger.debug("Node name: " + node.getNodeName());
               if (node == null || node.getNodeType() != Node.ELEMENT_NODE) {
                   continue;
               }
               nodes.add(node);
           }
  
           //first remove all the children of the root node, and add it to the node fragment
           while (cloned.hasChildNodes()) {
              // Moves every child of the copy into the fragment, including any text between
              // elements. For a body of <TableInfoServiceRequest>...</TableInfoServiceRequest>,
              // the fragment's first element is a full copy of TableInfoServiceRequest, which is
              // what create looks for.
              documentFragment.appendChild(cloned.removeChild(cloned.getFirstChild()));
           }
           
           //then add the first child of each collected element.
           for (Iterator nodeIter = nodes.iterator(); nodeIter.hasNext(); ) {
              // appendChild moves each first child out of its original element and places it in
              // the fragment after the copied nodes. create reads only the first
              // TableInfoServiceRequest it finds, so these extra nodes come after it.
              documentFragment.appendChild(((Node)nodeIter.next()).getFirstChild());
           }
      } catch( Throwable t ) {
    	  // The cause is logged here because the rethrown exception carries only a generic message
    	  // and not the cause.
    	  logger.error(t,t);
        throw new EventMessageParseException(
            "Cannot parse the String value as an event message of type "
                + this.getClass().getName() + ".");
      }
    }
      
    return documentFragment;
  }
  
  //**************************************************************
  //Public utility methods
  //**************************************************************
  
  public String toString() {
    StringBuffer sb = new StringBuffer();    
   
    // The output has no XML declaration and no Root wrapper, so it is a message body that
    // getMessageAsDocumentFragment would wrap again when it is read back.
    sb.append("<" + FilterRequestDTO.ELEMENT_INFO_REQUEST + ">");

    if(hasSessionContext()) {
      sb.append("<" + FilterRequestDTO.ELEMENT_SESSION + ">");
      // Values are escaped with StringEscapeUtils.escapeXml, so characters such as < and & in a
      // value cannot break the element structure.
      sb.append(StringEscapeUtils.escapeXml(getSessionContext()));
      sb.append("</" + FilterRequestDTO.ELEMENT_SESSION + ">");
      // The lock ID is written only alongside a session context, never on its own.
      sb.append("<" + FilterRequestDTO.ELEMENT_SESSION_LOCK + ">");
      sb.append(StringEscapeUtils.escapeXml(getSessionLockID()));
      sb.append("</" + FilterRequestDTO.ELEMENT_SESSION_LOCK + ">");
    }
    
    // Credentials are written only as a full set of three, matching the check in
    // hasUserCredentials.
    if(hasUserCredentials()) {
      sb.append("<" + FilterRequestDTO.ELEMENT_USERID + ">");
      sb.append(StringEscapeUtils.escapeXml(getUserid()));
      sb.append("</" + FilterRequestDTO.ELEMENT_USERID + ">");
      sb.append("<" + FilterRequestDTO.ELEMENT_PASSWORD + ">");
      sb.append(StringEscapeUtils.escapeXml(getPassword()));
      sb.append("</" + FilterRequestDTO.ELEMENT_PASSWORD + ">");
      sb.append("<" + FilterRequestDTO.ELEMENT_DOMAIN + ">");
      sb.append(StringEscapeUtils.escapeXml(getDomain()));
      sb.append("</" + FilterRequestDTO.ELEMENT_DOMAIN + ">");
    }

    if (this.tableName != null) {
      sb.append("<" + FilterRequestDTO.ELEMENT_TABLE_NAME + ">");
      sb.append(StringEscapeUtils.escapeXml(getTableName()));
      sb.append("</" + FilterRequestDTO.ELEMENT_TABLE_NAME + ">");
    }    
    
    if (this.repository != null) {
      sb.append("<" + FilterRequestDTO.ELEMENT_REPOSITORY + ">");
      sb.append(StringEscapeUtils.escapeXml(getRepository()));
      sb.append("</" + FilterRequestDTO.ELEMENT_REPOSITORY + ">");
    }
    
    // A null or empty list writes no Actions element at all.
    if(actions != null && !actions.isEmpty()) {
      
      Integer action= null;
      sb.append("<" + FilterRequestDTO.ELEMENT_ACTIONS + ">");
      
      for(Iterator iter = actions.iterator();iter.hasNext();) {
      // Each entry must be an Integer. Codes with no case here are skipped without notice, and
      // duplicates are written once per occurrence.
      action  = (Integer) iter.next();
      
      switch (action.intValue()) {
        case FilterRequestDTO.IS_AUTHORIZED :
          sb.append("<" + FilterRequestDTO.ELEMENT_IS_AUTHORIZED + "/>");
          break;
        case FilterRequestDTO.GET_FILTER :
          sb.append("<" + FilterRequestDTO.ELEMENT_GET_FILTER + "/>");
          break;
        case FilterRequestDTO.GET_COLUMNS :
          sb.append("<" + FilterRequestDTO.ELEMENT_GET_COLUMNS + "/>");
          break;
        case FilterRequestDTO.CHECK_LISTENER :
          sb.append("<" + FilterRequestDTO.ELEMENT_CHECK_LISTENER + "/>");
          break;
        case FilterRequestDTO.REFRESH_CACHE:
          sb.append("<" + FilterRequestDTO.ELEMENT_REFRECH_CACHE + "/>");
          break;
        case FilterRequestDTO.UNLOCK :
            sb.append("<" + FilterRequestDTO.ELEMENT_UNLOCK + "/>");
            break;    
        }
      }      
      sb.append("</" + FilterRequestDTO.ELEMENT_ACTIONS + ">");      
    }
    
    sb.append("</" + FilterRequestDTO.ELEMENT_INFO_REQUEST + ">");
    
    return sb.toString();
  }
  
  /**
   * Returns the value of the element's first child node only, so <TableName>abc</TableName> gives
   * abc. If that first child is an element rather than text, the value is null, and an element
   * with no children at all throws.
   */
  private static String getElementText(Node node) throws EventMessageParseException {
    Node child = node.getFirstChild();
    if (child == null) throw new EventMessageParseException(
        "Empty " + node.getNodeName() + " element in TableInfoServiceRequest message.");
    return child.getNodeValue();
  }

  protected void create(DocumentFragment doc) throws EventMessageParseException {
    // The DocumentFragment should have at least 1 child, and it should be a node
    // called TableInfoServiceRequest. Find it.
    Node node = null;
    NodeList items = doc.getChildNodes();    
    if(items == null) return;
    
    boolean found = false;
  
    // find the TableInfoServiceRequest node to start with
    for (int i = 0; i < items.getLength(); i++) {
      node = items.item(i);
      if (node != null) {
        // Only the first top-level TableInfoServiceRequest is used; items is replaced by its
        // children so the second loop reads inside it.
        if (FilterRequestDTO.ELEMENT_INFO_REQUEST.equals(node.getNodeName())) {
          items = node.getChildNodes();
          found = true;
          break;
        }
      }
    }
    // If it doesn't exists, then this document fragment isn't valid message.
    if (!found) throw new EventMessageParseException(
        "Document fragment is not a valid TableInfoServiceRequest " +
            "message.");
    
    // Known tags may appear in any order and unknown tags are ignored. If a tag repeats, the later
    // value overwrites the earlier one.
    for (int i = 0; i < items.getLength(); i++) {
      node = items.item(i);
      
      // Non-element children, such as whitespace text, are skipped.
      if (node.getNodeType() == Node.ELEMENT_NODE) {
        String tagName = node.getNodeName();
              
        if (tagName.equals(FilterRequestDTO.ELEMENT_SESSION)) {
          // An empty element has no first child and is rejected with a parse exception.
          String text = getElementText(node);
          this.setSessionContext(text);
        }
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_SESSION_LOCK)) {
          String text = getElementText(node);
          this.setSessionLockID(text);
        }
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_USERID)) {
          String text = getElementText(node);
          this.setUserid(text);
        }
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_PASSWORD)) {
          String text = getElementText(node);
          this.setPassword(text);
        }
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_DOMAIN)) {
          String text = getElementText(node);
          this.setDomain(text);
        }  
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_TABLE_NAME)) {
          String text = getElementText(node);
          this.setTableName(text);
        }
        
        if (tagName.equals(FilterRequestDTO.ELEMENT_REPOSITORY)) {
          String text = getElementText(node);
          this.setRepository(text);
        }
               
        if (tagName.equals(FilterRequestDTO.ELEMENT_ACTIONS)) {
          NodeList actionNodes = node.getChildNodes();
          
          ArrayList list = new ArrayList();
          
          // Child elements map to action codes in document order; for example,
          // <IsUserAuthorized/><GetFilter/> yields [0, 1].
          for(int ii = 0; ii < actionNodes.getLength();ii++) {
            
            Node n = actionNodes.item(ii);
            
            if(n.getNodeType() == Node.ELEMENT_NODE) {
              String subName = n.getNodeName();
              
              if(subName.equals(FilterRequestDTO.ELEMENT_IS_AUTHORIZED)) {
                list.add(new Integer(FilterRequestDTO.IS_AUTHORIZED));
              } else if (subName.equals(FilterRequestDTO.ELEMENT_GET_FILTER)) {
                list.add(new Integer(FilterRequestDTO.GET_FILTER));
              } else if (subName.equals(FilterRequestDTO.ELEMENT_GET_COLUMNS)) {
                list.add(new Integer(FilterRequestDTO.GET_COLUMNS));
              } else if (subName.equals(FilterRequestDTO.ELEMENT_CHECK_LISTENER)) {
                list.add(new Integer(FilterRequestDTO.CHECK_LISTENER));
              } else if (subName.equals(FilterRequestDTO.ELEMENT_REFRECH_CACHE)) {
                list.add(new Integer(FilterRequestDTO.REFRESH_CACHE));
              } else if (subName.equals(FilterRequestDTO.ELEMENT_UNLOCK)) {
                  list.add(new Integer(FilterRequestDTO.UNLOCK));
              } 
            }
          }
          // If no recognised action was found, the actions field is left as it was (null for a new
          // object) rather than set to an empty list.
          if(!list.isEmpty()) {
            this.setActions(list);
          }
        }        
      }
    }
    // This check runs after all fields are read. A request passes with either a non-null
    // SessionContext or all of Userid, Password and Domain, whatever their order in the message.
    if(!hasSessionContext() && !hasUserCredentials()){ 
        logger.debug("Missing session or user for request: " + doc.toString());
        throw new EventMessageParseException("Missing session or user for request.");
    }
 }
}

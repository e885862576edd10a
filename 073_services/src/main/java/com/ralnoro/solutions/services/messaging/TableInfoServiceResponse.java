package com.ralnoro.solutions.services.messaging;

import com.ralnoro.solutions.data.dto.ColumnTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Container class for information for Table info service.
 *
 */
public class TableInfoServiceResponse extends BaseEventMessage {

  private Logger logger = Logger.getLogger(
      this.getClass());

  /**
   * Prefix for resource bundle keys of this message type.
   */
  public final static String RB_KEY = "TableInfoServiceResponse.";
  
  /**
   * INFO_RESPONSE
   */
  public final static String ELEMENT_INFO_RESPONSE = "TableInfoServiceResponse";

  public final static String ELEMENT_IS_AUTHORIZED = "IsAuthorized";
  public final static String ELEMENT_FILTER = "Filter";
  public final static String ELEMENT_AUTHORIZED_COLS = "AuthorizedColumns";
  public final static String ELEMENT_COLUMN = "Column";
  public final static String ELEMENT_IS_SESSION_UP = "IsSessionAvailable";
  
  public final static String ELEMENT_ERROR = "Error";

  // Attribute constants for table info service response
  public final static String ATTRIBUTE_TABLE = "table";
  public final static String ATTRIBUTE_LIBREF = "libref";
  public final static String ATTRIBUTE_PATH = "path";
  public final static String ATTRIBUTE_ACCESS_ID = "accessID";
  public final static String ATTRIBUTE_ACCESS_PWD = "accessPassword";
  public final static String ATTRIBUTE_REPOSITORYID = "reposID";
  public final static String ATTRIBUTE_REPOSITORYNAME = "reposName";
  public final static String ATTRIBUTE_LABEL = "label";
  public final static String ATTRIBUTE_TYPE = "type";
  public final static String ATTRIBUTE_LENGTH = "length";
  public final static String ATTRIBUTE_FORMAT = "format";
  public final static String ATTRIBUTE_INFORMAT = "informat";
  
  /**
   * The post filter string for this table
   */
  private String filter;

  /**
   * The name of the table for this table info service response.
   */
  private String tableName;

  /**
   * The libref of the table for this table info service response.
   */
  private String tableLibref;

  /**
   * The path of the table for this table info service response.
   */
  private String tablePath;

  /**
   * The access Id of the table for this table info service response.
   */
  private String tableAccessID;

  /**
   * The access password of the table for this table info service response.
   */
  private String tableAccessPassword;

  /**
   * The repository id for this table info service response.
   */
  private String repositoryID;

  /**
   * The repository name for this table info service response.
   */
  private String repositoryName;

  /**
   * The columns for this table.
   */
  private List columns;

  /**
   * The error that occurred during the table info service.
   */
  private String error;

  /**
   * The main/root node of the message.
   */
  private Node startNode;

  /**
   * Flag indicating whether or not the SAS session is currently available.
   */
  private boolean sessionAvailable;

  /**
   * Flag indicating whether or not the user has permission to access the
   * requested table/information
   */
  private boolean authorized;

  /**
   * Flag indicating whether the isAuthorized flag was explicitly set for this
   * response.
   */
  private boolean requestedIsAuthorized;

  /**
   * Flag indicating whether or not this response is in error.
   */
  private boolean inError;

  /**
   * Retrieves the isAuthorized flag.
   *
   * @return The isAuthorized flag or default false if not set.
   */
  public boolean isAuthorized() {
    return authorized;
  }

  /**
   * Determines whether the request explictly set the isAuthorized flag. This
   * flag gives whether an action should be taken based on the isAuthorized
   * status.
   *
   * @return Flag indicating whether the isAuthorized flag was explicitly set by
   * the line of code that built the response.
   */
  public boolean hasRequestedIsAuthorized() {
    return this.requestedIsAuthorized;
  }

  /**
   * Indicates the the authorization was explicitly requested by the
   * client.
   *
   * @param setIsAuth Whether the requested auth is set.
   */
  private void setRequestedIsAuthorized(boolean setIsAuth) {
    this.requestedIsAuthorized = setIsAuth;
  }

  /**
   * Retrieves the ColumnTO columns for this table info service response message.
   *
   * @return The table columns or null if they do not exist (or could not be
   * parsed).
   */
  public List getColumns() {
    return columns;
  }

  /**
   * Retrieves the filter string or null if none was set.
   *
   * @return the filter
   */
  public String getFilter() {
    return filter;
  }

  /**
   * Retrieves the flag specifying whether the SAS session is available.
   *
   * @return True if the session is available, false otherwise.
   */
  public boolean isSessionAvailable() {
    return sessionAvailable;
  }

  /**
   * Sets the isAuthorized flag, indicating whether the user is authorized to
   * access the information requested
   *
   * @param authorized The new status of the isAuthorized flag.
   */
  public void setAuthorized(boolean authorized) {
    // Any call marks the flag as explicitly set, even a call with false. After that, toString
    // always emits IsAuthorized.
    this.setRequestedIsAuthorized(true);
    this.authorized = authorized;
  }

  /**
   * Sets the repository ID for this table info service response message.
   *
   * @param repositoryID The repositoryId to set.
   */
  public void setRepositoryID(String repositoryID) {
    this.repositoryID = repositoryID;
  }

  /**
   * Retrieves the repository ID of the repository where the table for this
   * table info service response message is stored.
   *
   * @return the repositoryID
   */
  public String getRepositoryID() {
    return repositoryID;
  }

  /**
   * Sets the repositoryName for this table info service response message.
   *
   * @param name The repositoryName to set.
   */
  public void setRepositoryName(String name) {
    this.repositoryName = name;
  }

  /**
   * Retrieves the repository name of the repository where the table for this
   * table info service response message is stored.
   *
   * @return the repositoryName
   */
  public String getRepositoryName() {
    return repositoryName;
  }

  /**
   * Sets the list of ColumnTO objects representing the authorized columns of the
   * requested table/view. (Message must not be in error).
   *
   * @param columns The columns to set.
   */
  public void setColumns(List columns) {
    this.columns = columns;
  }

  /**
   * Sets the filter string for this table info service response message.
   *
   * @param filter the filter to set
   */
  public void setFilter(String filter) {
    this.filter = filter;
  }

  /**
   * Sets the flag indicating whether the SAS session is available.
   *
   * @param sessionAvailable The sessionAvailable flag to set.
   */
  public void setSessionAvailable(boolean sessionAvailable) {
    this.sessionAvailable = sessionAvailable;
  }

  /**
   * Retrieves the error associated with this table info service response
   * message.
   *
   * @return The error or null if this message is not in error.
   */
  public String getError() {
    return error;
  }

  /**
   * Retrieves the flag indicating whether this message is in error.
   *
   * @return The inError flag status.
   */
  public boolean isInError() {
    return inError;
  }

  /**
   * Sets the error for this table info service response message. The inError
   * flag will be set to true.
   *
   * @param error The error to set.
   */
  public void setError(String error) {
    this.error = error;
    setInError(true);
  }

  /**
   * Resets the error for this table info service response message. The inError
   * flag will be set to false.
   */
  public void resetError() {
    this.error = null;
    setInError(false);
  }

  /**
   * Sets the inError flag for this table info service response message.
   *
   * @param inError The inError to set.
   */
  public void setInError(boolean inError) {
    this.inError = inError;
  }

  /**
   * Sets the name of the table in this message.
   *
   * @param table the table to set
   */
  public void setTableName(String table) {
    this.tableName = table;
  }

  /**
   * Retrieves the table name associated with this table info service response
   * message.
   *
   * @return the tableName
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Sets the tableLibref for this table info service response message.
   *
   * @param libref the tableLibref to set
   */
  public void setTableLibref(String libref) {
    this.tableLibref = libref;
  }

  /**
   * Retrieves the tableLibref associated with this table info service response
   * message. If the tableLibref was not set this will return an empty string.
   *
   * @return the tableLibref
   */
  public String getTableLibref() {
    // Null is returned as "", so toString writes an empty attribute instead of "null". The same
    // rule holds for path, access ID and password.
    return tableLibref==null?"":tableLibref;
  }

  /**
   * Sets the tablePath for this table info service response message.
   *
   * @param path the tablePath to set
   */
  public void setTablePath(String path) {
    this.tablePath = path;
  }

  /**
   * Retrieves the tablePath associated with this table info service response
   * message. If the tablePath was not set this will return an empty string.
   *
   * @return the tablePath
   */
  public String getTablePath() {
    return tablePath==null?"":tablePath;
  }

  /**
   * Sets the tableAccessID for this table info service response message.
   *
   * @param aid the tableAccessID to set
   */
  public void setTableAccessID(String aid) {
    this.tableAccessID = aid;
  }

  /**
   * Retrieves the tableAccessID associated with this table info service
   * response message. If the tableAccessID was not set this will return an
   * empty string.
   *
   * @return the tableAccessID
   */
  public String getTableAccessID() {
    return tableAccessID==null?"":tableAccessID;
  }

  /**
   * Sets the tableAccessPassword for this table info service response message.
   *
   * @param pwd the tableAccessPassword to set
   */
  public void setTableAccessPassword(String pwd) {
    this.tableAccessPassword = pwd;
  }

  /**
   * Retrieves the tableAccessPassword associated with this table info service
   * response message. If the tableAccessPassword was not set this will return
   * an empty string.
   *
   * @return the tableAccessPassword
   */
  public String getTableAccessPassword() {
    return tableAccessPassword==null?"":tableAccessPassword;
  }

  /**
   * Default Constructor.
   */
  public TableInfoServiceResponse() {
    sessionAvailable = true;
    authorized = false;
    requestedIsAuthorized = false;
    inError = false;
  }

  /**
   * Constructor taking in the String XML message to parse.
   *
   * @param content The XML String message to parse.
   *
   * @throws EventMessageParseException Couldn't parse the XML message.
   */
  public TableInfoServiceResponse(String content)
      throws EventMessageParseException {
    // Parsing is done by the superclass. Any reset of the flags happens in create rather than in
    // this constructor.
    super(content);
  }

  /**
   *
   * @return A string of XML representing this TableInfoServiceResponse.
   *
   * @see java.lang.Object#toString()
   */
  public String toString() {
    StringBuffer result = new StringBuffer();
    String columnElements = null;
    // Column elements are built only for a non-empty list. They are appended later, and only if
    // the message is not in error.
    if (this.columns != null && !this.columns.isEmpty()) {
      columnElements = buildColumnElements();
    }
    // Attribute values are XML-escaped. A name that is still null is written as the text "null".
    // Libref, path and access ID fall back to "" through their getters.
    result.append("<"
            + ELEMENT_INFO_RESPONSE
            + " "
            + ATTRIBUTE_TABLE + "=\""
            + StringEscapeUtils.escapeXml(getTableName())
            + "\"");
    result.append(" "
            + ATTRIBUTE_LIBREF + "=\""
            + StringEscapeUtils.escapeXml(getTableLibref())
            + "\"");
    result.append(" "
            + ATTRIBUTE_PATH + "=\""
            + StringEscapeUtils.escapeXml(getTablePath())
            + "\"");
    result.append(" "
            + ATTRIBUTE_ACCESS_ID + "=\""
            + StringEscapeUtils.escapeXml(getTableAccessID())
            + "\"");
    // The password is always written masked, whatever the field holds. A response built from this
    // string and parsed back therefore carries the mask as its access password.
    result.append(" "
            + ATTRIBUTE_ACCESS_PWD + "=\"" + "**************" + "\"");
    result.append(" "
            + ATTRIBUTE_REPOSITORYID + "=\""
            + StringEscapeUtils.escapeXml(getRepositoryID())
            + "\"");
    result.append(" "
            + ATTRIBUTE_REPOSITORYNAME + "=\""
            + StringEscapeUtils.escapeXml(getRepositoryName())
            + "\"");
    result.append(">\n");

    // If the isAuthorized status has been requested [ie it exists], add the
    // isAuthorized node.
    if (hasRequestedIsAuthorized()) {
      result.append("<").append(ELEMENT_IS_AUTHORIZED).append(">\n");
      result.append(Boolean.toString(isAuthorized()));
      result.append("</").append(ELEMENT_IS_AUTHORIZED).append(">\n");
    }
    // If an error occurs, don't include the filter or the columns.
    if (isInError()) {
      result.append("<"
              + ELEMENT_ERROR + ">\n"
              + getError()
              + "</" + ELEMENT_ERROR + ">\n");
    }
    // Create chunks of filter if any
    if (filter != null) {
      // Splits a non-empty filter into CDATA chunks of at most 5000 characters, each written as
      // its own Filter element. A 12000-character filter gives three elements of 5000, 5000 and
      // 2000 characters. The loop stops on the first empty chunk. When the length is an exact
      // multiple of 5000, that empty chunk is the substring starting at the length.
      if (!isInError() && filter.length() > 0) {
        String f = getFilter();
        String chunk = "";
        int chunkLength = 5000;
        int counter = 0;
        do {
          try {
            // Math.min caps the end index at the string length. Once the start index passes the
            // length, substring throws, and the catch turns that into the empty chunk that ends
            // the loop.
            chunk = f.substring(counter * chunkLength, Math.min(f.length(), (counter + 1) * chunkLength));
          } catch (IndexOutOfBoundsException out) {
            chunk = "";
          }
          if (!chunk.equals("")) {
            result.append("<" + ELEMENT_FILTER + ">\n" + wrapCDATA(chunk) + "</"
                    + ELEMENT_FILTER + ">\n");
          }
          counter++;
        } while (!chunk.equals(""));
      }
    }

    result.append("<").append(ELEMENT_IS_SESSION_UP).append(">\n");
    result.append(Boolean.toString(isSessionAvailable()));
    result.append("</").append(ELEMENT_IS_SESSION_UP).append(">\n");

    if (columnElements != null && !isInError()) {
      result.append(columnElements);
    }

    result.append("</" + ELEMENT_INFO_RESPONSE + ">\n");

    return result.toString();
  }

  /**
   * Builds the column elements for the XML message from the columns.
   *
   * @return The column elements for the XML message from the columns.
   */
  private String buildColumnElements() {

    StringBuffer result = new StringBuffer();

    result.append("<" + ELEMENT_AUTHORIZED_COLS + ">");
    // Assumes every element of columns is a ColumnTO. Any other element type fails here with a
    // ClassCastException.
    for (ColumnTO column : (List<ColumnTO>) this.columns) {
      result.append("<" + ELEMENT_COLUMN);
      result.append(" " + ATTRIBUTE_LABEL + "=\"" + column.getLabel() + "\"");
      result.append(" " + ATTRIBUTE_TYPE + "=\"" + column.getType() + "\"");
      result.append(" " + ATTRIBUTE_LENGTH + "=\"" + Integer.toString(
          column.getLength()) + "\"");
      result.append(" " + ATTRIBUTE_FORMAT + "=\"" + column.getFormat() + "\"");
      result.append(" " + ATTRIBUTE_INFORMAT + "=\"" + column.getInformat() + "\">");

      // The column name becomes the element text. label, type, length, format and informat go into
      // the attributes, which is the layout create reads back.
      result.append(column.getName());
      result.append("</" + ELEMENT_COLUMN + ">\n");
    }
    result.append("</" + ELEMENT_AUTHORIZED_COLS + ">\n");

    return result.toString();
  }

  /**
   * Finds the root node for this request info message using depth-first search.
   *
   * @param node The current node being evaluated.
   */
  private void findTableInfoServiceResponseNode(Node node) {
    // Depth-first search that never stops early. If the response element appears more than once
    // under the given node, startNode ends up holding the last match visited. Nodes below a match
    // are not searched.
    if (!ELEMENT_INFO_RESPONSE.equals(node.getNodeName())) {
      // Get a list of children nodes of this node
      NodeList list = node.getChildNodes();

      // Recurse through etree looking for main node
      for (int i = 0; i < list.getLength(); i++) {
        // Visit the child node
        findTableInfoServiceResponseNode(list.item(i));
      }
    } else {
      // Found the node we're looking for
      startNode = node;
    }
  }

  /**
   * Fills in the TableInfoServiceResponse fields based on the contents of the
   * passed in Document Fragment.
   *
   * @param fragment The XML message representing the TableInfoServiceResponse;
   * used to populate this object.
   *
   * @throws com.ralnoro.solutions.services.messaging.EventMessageParseException
   * if the fragment is not a valid TableInfoServiceResponse message.
   */
  protected void create(DocumentFragment fragment)
      throws EventMessageParseException {

    // reset flag values
    sessionAvailable = true;
    authorized = false;
    requestedIsAuthorized = false;
    inError = false;
    // set the local debug flag.
    boolean debugFlag = logger.isDebugEnabled();

    if (debugFlag) {
      logger.debug("Creating TableInfoServiceResponse from XML Document.");
    }

    NodeList list = fragment.getChildNodes();

    if (debugFlag) {
      logger.debug("Fetching main TableInfoServiceResponse node.");
    }

    // Searches each top-level child in turn and stops at the first subtree that contains the
    // response element. startNode is cleared before each search, so a match in an earlier child
    // never carries over.
    for (int i = 0; i < list.getLength(); i++) {
      startNode = null;

      // Find this section of the D0M for the NodeList representing the
      // properties for the message
      findTableInfoServiceResponseNode(list.item(i));
      if (startNode != null) {
        // Found it...don't need to search further
        break;
      }
    }

    // Picks up the fragments from hierarchy tree
    if (startNode != null && ELEMENT_INFO_RESPONSE.equals(startNode.getNodeName())) {
      // Read the attributes of the response node
      NamedNodeMap attributeNodes = startNode.getAttributes();
      if (debugFlag) {
        logger.debug("Attributes from TableInfoServiceResponse: "
                + attributeNodes);
      }

      Node table = attributeNodes.getNamedItem(
          ATTRIBUTE_TABLE);
      if (table != null) {
        this.setTableName(table.getNodeValue());
        if (debugFlag) {
          logger.debug("set table: " + table.getNodeValue());
        }
      }

      Node libref = attributeNodes.getNamedItem(
          ATTRIBUTE_LIBREF);
      if (libref != null) {
        this.setTableLibref(libref.getNodeValue());
        if (debugFlag) {
          logger.debug("set libref: " + libref.getNodeValue());
        }
      }

      Node path = attributeNodes.getNamedItem(
          ATTRIBUTE_PATH);
      if (path != null) {
        this.setTablePath(path.getNodeValue());
        if (debugFlag) {
          logger.debug("set path: " + path.getNodeValue());
        }
      }

      Node accessID = attributeNodes.getNamedItem(
          ATTRIBUTE_ACCESS_ID);
      if (accessID != null) {
        this.setTableAccessID(accessID.getNodeValue());
        if (debugFlag) {
          logger.debug("set access id: " + accessID.getNodeValue());
        }
      }

      Node accessPwd = attributeNodes.getNamedItem(
          ATTRIBUTE_ACCESS_PWD);
      // The password value is never logged, only a mask.
      if (accessPwd != null) {
        this.setTableAccessPassword(accessPwd.getNodeValue());
        if (debugFlag) {
          logger.debug("set access pwd: **************");
        }
      }

      Node aspReposID = attributeNodes.getNamedItem(
          ATTRIBUTE_REPOSITORYID);
      if (aspReposID != null) {
        this.setRepositoryID(aspReposID.getNodeValue());
        if (debugFlag) {
          logger.debug("set repository id: " + aspReposID.getNodeValue());
        }
      }

      Node aspReposName = attributeNodes.getNamedItem(
          ATTRIBUTE_REPOSITORYNAME);
      if (aspReposName != null) {
        this.setRepositoryName(aspReposName.getNodeValue());
        if (debugFlag) {
          logger.debug("set repository name: " + aspReposName.getNodeValue());
        }
      }

      if (debugFlag) {
        logger.debug("Done getting attributes from TableInfoServiceResponse.");
      }

      list = startNode.getChildNodes();

      if (debugFlag) {
        logger.debug("Retrieved main TableInfoServiceResponse node.");
      }

      // Child elements are handled in document order. For IsAuthorized, IsSessionAvailable and
      // Error, a later element of the same name overwrites an earlier one.
      for (int i = 0; i < list.getLength(); i++) {

        // Get the node
        Node node = list.item(i);
        // Get the tag name
        String tagName = node.getNodeName();

        if (debugFlag) {
          logger.debug("Reading in tagName: " + tagName);
        }

        // Check for the filter element
        if (tagName.equals(ELEMENT_FILTER)) {

          NodeList childNodes = node.getChildNodes();
          String nodeText = "";
          if (debugFlag) {
            logger.debug("Number of child nodes: " + childNodes.getLength());
          }
          // An empty Filter element still sets the filter to "". A non-null filter of length zero
          // produces no Filter output in toString.
          if (childNodes.getLength() > 0) {
            // Reads item(1), not item(0). The filter element's text is taken from its second child
            // node, which matches the layout toString writes: a newline text node followed by the
            // CDATA section. A Filter element with exactly one child throws here instead of
            // yielding text. Only the second child is read, so a filter split into several Filter
            // elements keeps only the last one parsed.
            nodeText = childNodes.item(1).getNodeValue().trim();
          }
          if (debugFlag) {
            logger.debug("Child node text: " + nodeText);
          }
          setFilter(nodeText);

        } else if (tagName.equals(ELEMENT_IS_AUTHORIZED)) {// check for isAuthorized

          NodeList childNodes = node.getChildNodes();

          if (debugFlag) {
            logger.debug("Number of child nodes: " + childNodes.getLength());
          }

          // Only the first child node is read. "true" or "yes" in any case means true, and
          // anything else means false. An empty element leaves the flag untouched and does not
          // mark it as explicitly set.
          if (childNodes.getLength() > 0) {
            String nodeText = childNodes.item(0).getNodeValue().trim();

            if (debugFlag) {
              logger.debug("Child node text: " + nodeText);
            }

            if (nodeText.equalsIgnoreCase("true") || nodeText.equalsIgnoreCase(
                "yes")) {
              this.setAuthorized(true);
            } else {
              this.setAuthorized(false);
            }
          }

        } else if (tagName.equals(ELEMENT_IS_SESSION_UP)) { // check for sessionAvailable flag

          NodeList childNodes = node.getChildNodes();

          if (debugFlag) {
            logger.debug("Number of child nodes: " + childNodes.getLength());
          }

          if (childNodes.getLength() > 0) {
            String nodeText = childNodes.item(0).getNodeValue().trim();

            if (debugFlag) {
              logger.debug("Child node text: " + nodeText);
            }

            // Same parsing rule as IsAuthorized. An empty element leaves the session flag at its
            // default of true.
            if (nodeText.equalsIgnoreCase("true") || nodeText.equalsIgnoreCase(
                "yes")) {
              this.setSessionAvailable(true);
            } else {
              this.setSessionAvailable(false);
            }
          }

        } else if (tagName.equals(ELEMENT_ERROR)) { // check for error

          NodeList childNodes = node.getChildNodes();

          if (debugFlag) {
            logger.debug("Number of child nodes: " + childNodes.getLength());
          }

          // setError already sets inError, so the extra call below has no further effect. An empty
          // Error element does not put the message in error.
          if (childNodes.getLength() > 0) {
            String nodeText = childNodes.item(0).getNodeValue().trim();

            if (debugFlag) {
              logger.debug("Child node text: " + nodeText);
            }

            setError(nodeText);
            setInError(true);
          }
        // Extract the columns
        } else if (tagName.equals(ELEMENT_AUTHORIZED_COLS)) {

          if (debugFlag) {
            logger.debug("Going to get all the column info.");
          }

          // auth columns was found, get all the children and extract the column info from them.
          NodeList children = node.getChildNodes();
          ArrayList columnList = new ArrayList();

          for (int j = 0; j < children.getLength(); j++) {
            Node child = children.item(j);

            if (debugFlag) {
              logger.debug("Node " + j + " type: " + child.getNodeType());
            }
            // Whitespace text nodes between the Column elements are skipped, and so is any element
            // other than Column.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
              String subName = child.getNodeName();

              if (debugFlag) {
                logger.debug("subName: " + subName);
              }
              if (subName.equals(ELEMENT_COLUMN)) {

                NodeList cChildren = child.getChildNodes();
                String nodeText = "";
                String label = "";
                String type = "";
                int length = 0;
                String format = "";
                String informat = "";
                // The column name is taken from the first child only. A column with no text gets
                // an empty name.
                if (cChildren.getLength() > 0) {
                  // get the column name from the text.
                  nodeText = cChildren.item(0).getNodeValue().trim();

                }

                if (debugFlag) {
                  logger.debug("getting attributes for column: " + nodeText);
                }

                // get attributes for the column.
                NamedNodeMap attrs = child.getAttributes();
                Node cLabel = attrs.getNamedItem(
                    ATTRIBUTE_LABEL);
                if (cLabel != null) {
                  label = cLabel.getNodeValue();
                }

                Node cType = attrs.getNamedItem(
                    ATTRIBUTE_TYPE);
                if (cType != null) {
                  type = cType.getNodeValue();
                }

                Node cLength = attrs.getNamedItem(
                    ATTRIBUTE_LENGTH);
                if (cLength != null) {
                  String len = cLength.getNodeValue();
                  // A missing or non-numeric length becomes 0 rather than failing the parse.
                  try {
                    length = Integer.parseInt(len);
                  } catch (Exception e) {
                    length = 0;
                  }
                }

                Node cFormat = attrs.getNamedItem(
                    ATTRIBUTE_FORMAT);
                if (cFormat != null) {
                  format = cFormat.getNodeValue();
                }

                Node cInformat = attrs.getNamedItem(
                    ATTRIBUTE_INFORMAT);
                if (cInformat != null) {
                  informat = cInformat.getNodeValue();
                }

                ColumnTO cTO = new ColumnTO(nodeText, label, type, length, format,
                    informat);
                if (debugFlag) {
                  logger.debug("Got all the column attributes." + cTO);
                }
                columnList.add(cTO);
              }
            }
          }
          // An AuthorizedColumns element with no usable Column children leaves columns as it was,
          // not as an empty list. This keeps getColumns returning null when no columns were
          // parsed.
          if (!columnList.isEmpty()) {
            this.setColumns(columnList);
          }
        }
      }
    } else {
      // Raised when no TableInfoServiceResponse element exists anywhere in the fragment.
      throw new EventMessageParseException("Document fragment is not a valid "
              + ELEMENT_INFO_RESPONSE + " message.");
    }
  }
}

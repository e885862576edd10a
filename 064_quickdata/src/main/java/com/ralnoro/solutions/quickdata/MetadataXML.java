package com.ralnoro.solutions.quickdata;

import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.quickdata.util.DAVUtility;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the DAV XML file that contains the metadata that defines the QuickData
 * configuration
 */
public class MetadataXML
{

    public static final String className = "com.ralnoro.solutions.quickdata.QuickDataMetadataXML";

    private static final String QUICKDATA_DIR = "Solutions/Templates/quickdata";
    private static final String DEFAULT_DATASOURCE = "DEFAULT_DATASOURCE";
    private static final String UNSPECIFIED_LIBREF = "_____NOT_SPECIFIED_____";
    private static final String SAS_CHARACTER_TYPE = "C";
    private static final String SAS_NUMERIC_TYPE = "N";
    private static final String SAS_DATE_TYPE = "D";

    // List of XML tags that could occur in the DAV file
    private static final String MAIN_TAG = "quickdata";
    private static final String SEARCH_ATTRIBUTES_TAG = "searchAttributes";
    private static final String ATTRIBUTE_TAG = "attribute";
    private static final String HIERARCHIES_TAG = "hierarchies";
    private static final String HIERARCHY_TAG = "hierarchy";
    private static final String SUMMARY_TABLE_ATTRS_TAG = "summaryTableAttributes";
    private static final String CATEGORIES_TAG = "categories";
    private static final String CATEGORY_TAG = "category";
    private static final String HEADER_TAG = "header";
    private static final String ADDITIONAL_TABLES_TAG = "additionalTables";
    private static final String ADDITIONAL_TABLE_TAG = "table";

    // List of XML attributes that could be used on the tags in the DAV file
    private static final String NAME_ATTR = "name";
    private static final String DESCRIPTION_ATTR = "desc";
    private static final String DATASOURCE_ATTR = "datasource";
    private static final String KEYATTR_ATTR = "keyattr";
    private static final String IDENTIFIER_ATTR = "identifier";
    private static final String LINKATTR_ATTR = "linkattr";
    private static final String LABEL_ATTR = "label";
    private static final String FORMAT_ATTR = "format";
    private static final String HREF_ATTR = "href";
    private static final String ADVSEARCH_ATTR = "advsearch";
    private static final String STYLESHEER_ATTR = "stylesheet";
    private static final String LABELSTYLE_ATTR = "lstyle";
    private static final String DATASTYLE_ATTR = "dstyle";
    private static final String TYPE_ATTR = "type";
    private static final String MODELID_ATTR = "modelid";
    private static final String MENULABEL_ATTR = "menulabel";

    public static final String COLUMN_TYPE = "COLUMN";

    /**
     * Reads the DAV XML file and returns a Java object representation of it
     * 
     * @param entityKey
     *            Used to identify the WAS session for getting the DAV
     *            connection.
     * 
     * @param documentId
     *            The document id in Metadata server for the user context for
     *            the DAV connection.
     * 
     */
    public static MetadataModel getMetadata(String entityKey, String documentId)
            throws QuickDataException
    {
        MetadataModel model = null;

        // Read the DAV file into an input stream
        DAVUtility davUtil = new DAVUtility();
        InputStream xmlContents = null;
        try {
            xmlContents = davUtil.getXmlInputStream(entityKey, documentId,
                    QUICKDATA_DIR, null);
        }
        catch (IOException e) {
            SASServicesFactory.logException(e);
            // Any read, parser setup or parse failure is logged and returns null instead of
            // throwing.
            return null;
        }

        // Initialize some objects needed by the DOM parsing
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(false);
        dbf.setValidating(false);

        // Do not resolve external entities or external DTDs
        try {
            // These settings stop the parser from fetching external entities or DTDs named in the
            // file. A parser that rejects these features keeps its default behaviour.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (ParserConfigurationException e) {
            // the parser does not support these features; continue with its defaults
        }

        DocumentBuilder db;
        Document doc = null;
        try {
            db = dbf.newDocumentBuilder();
        }
        catch (ParserConfigurationException e) {
            SASServicesFactory.logException(e);
            return null;
        }

        try {
            doc = db.parse(xmlContents);
        }
        catch (SAXException e) {
            SASServicesFactory.logException(e);
            return null;
        }
        catch (IOException e) {
            SASServicesFactory.logException(e);
            return null;
        }

        if (doc != null) {
            model = new MetadataModel();
            // parseDocument may return early on missing required attributes, so the model returned
            // here can be non-null but unpopulated.
            parseDocument(entityKey, documentId, doc, model);
        }

        return model;
    }

    /**
     * Parses the given Document (using the DOM parser) and fills out the given
     * MetadataModel object. This is where all the work occurs in parsing the
     * Document from the metadata XML file, and retrieving additional info from
     * Metadata Server.
     * 
     * @param entityKey
     *            Used to identify the WAS session for getting the DAV
     *            connection.
     * 
     * @param documentId
     *            The document id in Metadata server for the user context for
     *            the DAV connection.
     * 
     * @param document
     *            The Java object representation of the XML file that contains
     *            the metadata
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     * 
     */
    private static void parseDocument(String entityKey, String documentId,
            Document document, MetadataModel model) throws QuickDataException
    {
        // Initialize some global data structures
        HashMap tablesMap = new HashMap();
        HashMap columnsMap = new HashMap();

        // Find the top-level tag in the document, which must be 'quickdata'
        NodeList children = document.getChildNodes();
        if (children == null)
            return;
        Node maintag = null;
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            int type = node.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                String nodeName = node.getNodeName();
                // The root tag is matched ignoring case, while sub-tags are matched exactly.
                if (nodeName.equalsIgnoreCase(MAIN_TAG)) {
                    maintag = node;
                    break;
                }
            }
        }
        if (maintag == null)
            return;

        // The 'quickdata' top-level element contains a set of attributes with
        // various types of information.
        NamedNodeMap attrs = maintag.getAttributes();

        // Retrieve the top-level quickdata information from the attributes on
        // the top-level quickdata tag
        String name = getStringAttribute(attrs, NAME_ATTR, documentId);
        String datasrc = getStringAttribute(attrs, DATASOURCE_ATTR, null);
        ProfileAttributeModel keyattr = getAttributeModelAttribute(columnsMap,
                attrs, KEYATTR_ATTR);
        if (keyattr != null)
            keyattr.setType(0);
        // name, datasource and keyattr are required
        if (name == null || datasrc == null || keyattr == null)
            return;

        // Set some basic data in the model from the top-level quickdata tag
        // information from the attributes
        model.setName(name);
        model.setDataSourceName(datasrc);
        model.setKeyAttribute(keyattr);
        model.setDescription(getStringAttribute(attrs, DESCRIPTION_ATTR, ""));
        model.setLabel(getStringAttribute(attrs, LABEL_ATTR, ""));

        model.setStylesheet(getStringAttribute(attrs, STYLESHEER_ATTR, null));
        model.setLabelStyle(getStringAttribute(attrs, LABELSTYLE_ATTR, null));
        model.setDataStyle(getStringAttribute(attrs, DATASTYLE_ATTR, null));

        model.setIdentifierAttribute(getAttributeModelAttribute(columnsMap,
                attrs, IDENTIFIER_ATTR));
        model.setLinkAttribute(getAttributeModelAttribute(columnsMap, attrs,
                LINKATTR_ATTR));

        model.setAdvancedSearchAllowed(getBooleanAttribute(attrs,
                ADVSEARCH_ATTR, true));

        // The rest of the quickdata attributes come from various
        // configuration-set level 1 sub-tags
        children = maintag.getChildNodes(); // get nodes by reading child nodes
                                            // of the top-level quickdata tag
        if (children != null) { // now scan all nodes under the top-level
                                // quickdata node
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                parseLevelOneSubtag(tablesMap, columnsMap, node, model);
            }
        }

        // Finished parsing the data from the metadata XML file
        // Now, we need to retrieve additional 'extra' data from various Metadata Serve
        // tables
        postProcessOMRmetadata(entityKey, datasrc, tablesMap, columnsMap, model);
    }

    /**
     * Utility function that extracts a given attribute of the given node map as
     * a String; Returns a default value if the attribute is not specified in
     * the node map.
     * 
     * @param attrs
     *            A node map containing a set of attributes
     * 
     * @param attrName
     *            The name of the attribute to extract
     * 
     * @param defaultValue
     *            The value to use as default if the attribute is not in the
     *            node map
     * 
     * @return The value of the given attribute in the node map (or default value)
     */
    private static String getStringAttribute(NamedNodeMap attrs,
            String attrName, String defaultValue)
    {
        String attrValue = defaultValue;
        Node attrNode = attrs.getNamedItem(attrName);
        if (attrNode != null) {
            attrValue = attrNode.getNodeValue();
        }
        return attrValue;
    }

    /**
     * Utility function that extracts a given attribute of the given node map as
     * an attribute object.
     * 
     * The value of this attribute is created as a ProfileAttributeModel object.
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param attrs
     *            A node map containing a set of attributes
     * 
     * @param attrName
     *            The name of the attribute to extract
     * 
     * @return The value of the given attribute in the node map
     */
    private static ProfileAttributeModel getAttributeModelAttribute(
            HashMap columnsMap, NamedNodeMap attrs, String attrName)
    {
        ProfileAttributeModel attrModel = null;
        Node attrNode = attrs.getNamedItem(attrName);
        if (attrNode != null) {
            String name = attrNode.getNodeValue();
            attrModel = new ProfileAttributeModel(name, "", -1);

            // Every column named in a top-level attribute is also registered under
            // DEFAULT_DATASOURCE, so that it can be looked up later.
            addColumn(DEFAULT_DATASOURCE, name, columnsMap);
        }
        return attrModel;
    }

    /**
     * Utility function that extracts a given attribute of the given node map as
     * a boolean.
     * 
     * @param attrs
     *            A node map containing a set of attributes
     * 
     * @param attrName
     *            The name of the attribute to extract
     * 
     * @param defaultValue
     *            The value to use as default if the attribute is not in the
     *            node map
     * 
     * @return The boolean value of the given attribute in the node map (or
     *         default value)
     */
    private static boolean getBooleanAttribute(NamedNodeMap attrs,
            String attrName, boolean defaultValue)
    {
        String svalue = null;
        boolean attrValue = defaultValue;

        Node attrNode = attrs.getNamedItem(attrName);
        if (attrNode != null) {
            svalue = attrNode.getNodeValue();
        }
        if (svalue != null) {
            attrValue = Boolean.valueOf(svalue).booleanValue();
        }
        return attrValue;
    }

    /**
     * Parses the individual level one sub-tag found under the top-level
     * 'quickdata' tag in the DAV file.
     * 
     * @param tablesMap
     *            The master data structure to keep track of all the tables
     *            retrieved for the current configuration
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse.
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseLevelOneSubtag(HashMap tablesMap,
            HashMap columnsMap, Node node, MetadataModel model)
    {
        int type = node.getNodeType();
        if (type != Node.ELEMENT_NODE)
            return; // must be an element
        String nodeName = node.getNodeName();
        if (nodeName.equals(SEARCH_ATTRIBUTES_TAG))
            parseSearchAttributes(columnsMap, node, model);
        else if (nodeName.equals(HIERARCHIES_TAG))
            parseHierarchies(node);
        else if (nodeName.equals(SUMMARY_TABLE_ATTRS_TAG))
            parseSummaryTableAttributes(columnsMap, node, model);
        else if (nodeName.equals(CATEGORIES_TAG))
            parseCategories(columnsMap, node, model);
        else if (nodeName.equals(HEADER_TAG))
            parseHeader(columnsMap, node, model);
        else if (nodeName.equals(ADDITIONAL_TABLES_TAG))
            parseAdditionalTables(tablesMap, node, model);
    }

    /**
     * Utility function that extracts the set of quickdata attributes (column)
     * as an array of AttributeModel objects.
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param defaultDataSource
     *            The default data source (if the column does not specify
     *            another data source)
     * 
     * @param nodes
     *            The nodes representing the children of a tag, which would be
     *            the set of column XML elements
     * 
     * @return The attributes found among the nodes, or null if there are none
     */
    private static AttributeModel[] getQuickDataAttributesArray(
            HashMap columnsMap, String defaultDataSource, NodeList nodes)
    {
        ArrayList attrsList = new ArrayList();
        for (int i = 0; i < nodes.getLength(); i++) { // scan all nodes
            Node node = nodes.item(i);

            // Make sure we found the 'attribute' sub-tag
            int nodeType = node.getNodeType();
            if (nodeType == Node.ELEMENT_NODE) {
                String nodeName = node.getNodeName();
                if (nodeName.equals(ATTRIBUTE_TAG)) { // this is an attribute
                                                      // tag
                    // Retrieve the actual value of the attribute from a text
                    // sub-node
                    String attrname = "STUB_" + i;
                    NodeList children = node.getChildNodes();
                    for (int j = 0; j < children.getLength(); j++) { // scan all
                                                                     // children
                        Node childNode = children.item(j);
                        int childType = childNode.getNodeType();
                        if (childType == Node.TEXT_NODE) {
                            // Only the first text child is used as the column name, with
                            // surrounding whitespace trimmed.
                            attrname = childNode.getNodeValue().trim();
                            break;
                        }
                    }

                    // Now process the attribute tag and retrieve all the
                    // information for this attribute
                    AttributeModel attrModel = new AttributeModel(attrname, "",
                            -1, "");
                    String dataSource = null;

                    NamedNodeMap attrs = node.getAttributes(); // the attribute
                                                               // tag has
                                                               // attributes in
                                                               // it, which
                                                               // define
                                                               // additional
                                                               // data to
                                                               // retrieve
                    if (attrs != null) {
                        Node attrNode = attrs.getNamedItem(DATASOURCE_ATTR);
                        if (attrNode != null) {
                            dataSource = attrNode.getNodeValue();
                            if (dataSource != null) {
                                attrModel.setDataSourceName(dataSource);
                            }
                        }
                        String attrValue = null;
                        attrNode = attrs.getNamedItem(LABELSTYLE_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setLabelStyle(attrValue);
                            }
                        }
                        attrValue = null;
                        attrNode = attrs.getNamedItem(DATASTYLE_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setDataStyle(attrValue);
                            }
                        }

                        attrValue = null;
                        attrNode = attrs.getNamedItem(LABEL_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setLabel(attrValue);
                            }
                        }

                        attrValue = null;
                        attrNode = attrs.getNamedItem(FORMAT_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setFormat(attrValue);
                            }
                        }

                        attrValue = null;
                        attrNode = attrs.getNamedItem(HREF_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setUrl(attrValue);
                            }
                        }

                        attrValue = null;
                        attrNode = attrs.getNamedItem(TYPE_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                int attrType = -1;
                                // Type codes are 0 for CHARACTER, 1 for DATE and 2 for NUMERIC.
                                // Any other value is stored as -1, which later lets the Metadata
                                // Server type fill it in.
                                if (attrValue.equals("CHARACTER"))
                                    attrType = 0;
                                else if (attrValue.equals("DATE"))
                                    attrType = 1;
                                else if (attrValue.equals("NUMERIC"))
                                    attrType = 2;
                                attrModel.setType(attrType);
                            }
                        }
                    }

                    // A null columnsMap means the columns are not registered for the Metadata
                    // Server lookup; additional tables pass null here. The column is filed under
                    // its own datasource, else under the caller's default, else under
                    // DEFAULT_DATASOURCE.
                    if (columnsMap != null) {
                        if (dataSource != null && dataSource.length() > 0)
                            addColumn(dataSource, attrname, columnsMap);
                        else if (defaultDataSource == null)
                            addColumn(DEFAULT_DATASOURCE, attrname, columnsMap);
                        else
                            addColumn(defaultDataSource, attrname, columnsMap);
                    }

                    // Add this AttributeModel object to the array we are
                    // creating as we scan the nodes
                    attrsList.add(attrModel);
                }
            }
        }

        // Convert the arraylist to a simple java array of AttributeModel and
        // return the array to the caller
        int len = attrsList.size();
        AttributeModel[] attrsArray = null;
        if (len > 0) {
            attrsArray = new AttributeModel[len];
            // A list with no attribute tags returns null rather than an empty array. Callers then
            // pass that null on into the model.
            attrsArray = (AttributeModel[]) attrsList.toArray(attrsArray);
        }
        return attrsArray;
    }

    /**
     * Utility function that extracts the set of quickdata attributes (column)
     * as an array of ProfileAttributeModel objects.
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param nodes
     *            The nodes representing the children of a tag, which would be
     *            the set of column XML elements
     * 
     * @return The attributes found among the nodes, or null if there are none
     */
    private static ProfileAttributeModel[] getAttributesArray(
            HashMap columnsMap, NodeList nodes)
    {
        ArrayList attrsList = new ArrayList();
        for (int i = 0; i < nodes.getLength(); i++) { // scan all nodes
            Node node = nodes.item(i);
            int nodeType = node.getNodeType();
            if (nodeType == Node.ELEMENT_NODE) {
                String nodeName = node.getNodeName();
                if (nodeName.equals(ATTRIBUTE_TAG)) { // this is an attribute
                                                      // tag
                    // Retrieve the actual value of the attribute from a text
                    // sub-node
                    String attrname = "";
                    NodeList children = node.getChildNodes();
                    for (int j = 0; j < children.getLength(); j++) {
                        Node childNode = children.item(j);
                        int childType = childNode.getNodeType();
                        if (childType == Node.TEXT_NODE) {
                            attrname = childNode.getNodeValue().trim();
                            break;
                        }
                    }

                    // Now process the attribute tag and retrieve all the
                    // information for this attribute
                    ProfileAttributeModel attrModel = new ProfileAttributeModel(
                            attrname, "", -1, "");

                    // Save the column underneath the default data source
                    addColumn(DEFAULT_DATASOURCE, attrname, columnsMap);

                    NamedNodeMap attrs = node.getAttributes();
                    // the attribute tag has attributes in it, which define
                    // additional data to retrieve
                    if (attrs != null) {
                        String attrValue = null;
                        Node attrNode = attrs.getNamedItem(LABEL_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                attrModel.setLabel(attrValue);
                            }
                        }
                        attrValue = null;
                        attrNode = attrs.getNamedItem(TYPE_ATTR);
                        if (attrNode != null) {
                            attrValue = attrNode.getNodeValue();
                            if (attrValue != null) {
                                int attrType = -1;
                                if (attrValue.equals("CHARACTER"))
                                    attrType = 0;
                                else if (attrValue.equals("DATE"))
                                    attrType = 1;
                                else if (attrValue.equals("NUMERIC"))
                                    attrType = 2;
                                attrModel.setType(attrType);
                            }
                        }
                    }

                    // Add this AttributeModel object to the array we are
                    // creating as we scan the nodes
                    attrsList.add(attrModel);
                }
            }
        }

        // Convert the arraylist to a simple java array of
        // ProfileAttributeModel and return the array to the caller
        int len = attrsList.size();
        ProfileAttributeModel[] attrsArray = null;
        if (len > 0) {
            attrsArray = new ProfileAttributeModel[len];
            attrsArray = (ProfileAttributeModel[]) attrsList.toArray(attrsArray);
        }
        return attrsArray;
    }

    /**
     * Utility function that parses the search attributes level one tag
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'searchAttributes' sub-tag under the top-level
     *            'quickdata' tag.
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseSearchAttributes(HashMap columnsMap, Node node,
            MetadataModel model)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the
                                                  // 'searchAttributes' tag
        if (children != null) { // now scan all nodes under the
                                // 'searchAttributes' node
            ProfileAttributeModel[] attrsArray = getAttributesArray(columnsMap,
                    children);
            model.setSearchAttributes(attrsArray);
        }
    }

    /**
     * Utility function that parses the hierarchies level one tag
     * 
     * TODO: This functionality is not yet implemented
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'hierachies' sub-tag under the top-level 'quickdata'
     *            tag.
     */
    private static void parseHierarchies(Node node)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the 'hierarchies'
                                                  // tag
        if (children != null) { // now scan all nodes under the 'hierarchies'
                                // node
            Node childNode;
            int type;
            for (int i = 0; i < children.getLength(); i++) { // scan all nodes
                childNode = children.item(i); // get a child node - this
                                              // is a hierarchy tag
                type = childNode.getNodeType();
                if (type == Node.ELEMENT_NODE) { // we expect an element
                    String nodeName = childNode.getNodeName();
                    if (nodeName.equals(HIERARCHY_TAG)) {
                        // TODO: hierarchy tags are not processed yet
                    }
                }
            }
        }
        return;
    }

    /**
     * Utility function that parses the 'summary table attributes' level one tag
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'summaryTableAttributes' sub-tag, under the
     *            top-level 'quickdata' tag.
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseSummaryTableAttributes(HashMap columnsMap,
            Node node, MetadataModel model)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the
                                                  // 'summaryTableAttributes'
                                                  // tag
        if (children != null) {
            ProfileAttributeModel[] attributes = getAttributesArray(columnsMap,
                    children);
            model.setSummaryTableAttributes(attributes);
        }
        return;
    }

    /**
     * Utility function that parses the categories level one tag
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'categories' sub-tag, under the top-level
     *            'quickdata' tag.
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseCategories(HashMap columnsMap, Node node,
            MetadataModel model)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the 'categories'
                                                  // tag
        if (children != null) {
            ArrayList categoryList = new ArrayList();
            Node childNode;
            int type;
            for (int i = 0; i < children.getLength(); i++) { // scan all nodes
                childNode = children.item(i); // get a child node - this
                                              // is a category tag
                type = childNode.getNodeType();
                if (type == Node.ELEMENT_NODE) { // we expect an element
                    String nodeName = childNode.getNodeName();
                    if (nodeName.equals(CATEGORY_TAG)) {
                        // parse the category tag to create a CategoryModel
                        // object
                        CategoryModel cmodel = parseCategory(columnsMap,
                                childNode);
                        if (cmodel != null) {
                            categoryList.add(cmodel);
                        }
                    }
                }
            }

            // add the CategoryModel objects just retrieved to the model object.
            int len = categoryList.size();
            CategoryModel[] categoryArray = null;
            if (len > 0) {
                categoryArray = new CategoryModel[len];
                categoryArray = (CategoryModel[]) categoryList.toArray(categoryArray);
            }
            // A categories tag with no valid category children sets the categories to null.
            model.setCategories(categoryArray);
        }
        return;
    }

    /**
     * Utility function that parses the individual category tag
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'category' sub-tag, under the 'categories' tag.
     */
    static CategoryModel parseCategory(HashMap columnsMap, Node node)
    {
        NamedNodeMap attrs = node.getAttributes();
        if (attrs == null)
            return null;

        // Retrieve some information from the attrbute values on the category
        // tag
        Node attrNode = attrs.getNamedItem(NAME_ATTR);
        // Both name and label are required on a category tag; without either one, a
        // NullPointerException is thrown here.
        String name = attrNode.getNodeValue();
        attrNode = attrs.getNamedItem(LABEL_ATTR);
        String label = attrNode.getNodeValue();
        String datasourceName = null;
        attrNode = attrs.getNamedItem(DATASOURCE_ATTR);
        if (attrNode != null) {
            datasourceName = attrNode.getNodeValue();
        }
        String lstyle = null;
        attrNode = attrs.getNamedItem(LABELSTYLE_ATTR);
        if (attrNode != null) {
            lstyle = attrNode.getNodeValue();
        }
        String dstyle = null;
        attrNode = attrs.getNamedItem(DATASTYLE_ATTR);
        if (attrNode != null) {
            dstyle = attrNode.getNodeValue();
        }

        // Each category tag has a set of attribute sub-tags under it.
        // These represent the columns
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the 'category'
                                                  // tag
        AttributeModel[] attributes = getQuickDataAttributesArray(columnsMap,
                datasourceName, children);
        CategoryModel cmodel = new CategoryModel(name, label, attributes,
                datasourceName);
        if (lstyle != null) {
            cmodel.setLabelStyle(lstyle);
        }
        if (dstyle != null) {
            cmodel.setDataStyle(dstyle);
        }
        return cmodel;
    }

    /**
     * Utility function that parses the header level one tag
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'header' sub-tag, under the top-level 'quickdata'
     *            tag.
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseHeader(HashMap columnsMap, Node node,
            MetadataModel model)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the 'header' tag
        if (children != null) {
            AttributeModel[] attributes = getQuickDataAttributesArray(
                    columnsMap, null, children);
            model.setHeaderAttributes(attributes);
        }
        return;
    }

    /**
     * Utility function that parses the additional tables level one tag
     * 
     * @param tablesMap
     *            The master data structure to keep track of all the tables
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be the 'additionalTables' sub-tag, under the top-level
     *            'quickdata' tag
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void parseAdditionalTables(HashMap tablesMap, Node node,
            MetadataModel model)
    {
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the
                                                  // 'additionalTables' tag
        if (children != null) {
            ArrayList addtableList = new ArrayList();
            Node childNode;
            int type;
            for (int i = 0; i < children.getLength(); i++) { // scan all nodes
                childNode = children.item(i); // get a child node - this
                                              // is a table tag
                type = childNode.getNodeType();
                if (type == Node.ELEMENT_NODE) { // we expect an element
                    String nodeName = childNode.getNodeName();
                    if (nodeName.equals(ADDITIONAL_TABLE_TAG)) {
                        // parse the table tag to create a DataModel object
                        DataModel tmodel = parseAdditionalTable(tablesMap,
                                childNode);
                        if (tmodel != null) {
                            addtableList.add(tmodel);
                        }
                    }
                }
            }

            // save this list of additional tables in the model object
            int len = addtableList.size();
            DataModel[] addtableArray = null;
            if (len > 0) {
                addtableArray = new DataModel[len];
                addtableArray = (DataModel[]) addtableList.toArray(addtableArray);
            }
            // An additionalTables tag with no valid table children sets the additional tables to
            // null.
            model.setAdditionalTables(addtableArray);
        }
        return;
    }

    /**
     * Utility function that parses the individual table tag
     * 
     * @param tablesMap
     *            The master data structure to keep track of all the tables
     *            retrieved for the current configuration
     * 
     * @param node
     *            The current node (tag) to parse. In this case, it is expected
     *            to be a single 'table' sub-tag, under the 'additionalTables'
     *            tag.
     */
    private static DataModel parseAdditionalTable(HashMap tablesMap, Node node)
    {
        NamedNodeMap attrs = node.getAttributes();
        if (attrs == null)
            return null;

        // Retrieve some information from the attrbute values on the table tag
        Node attrNode = attrs.getNamedItem(DATASOURCE_ATTR);
        // The datasource attribute is required on a table tag; without it, a NullPointerException
        // is thrown here.
        String datasourceName = attrNode.getNodeValue();
        String modelid = null;
        attrNode = attrs.getNamedItem(MODELID_ATTR);
        if (attrNode != null) {
            modelid = attrNode.getNodeValue();
        }
        String menulabel = null;
        attrNode = attrs.getNamedItem(MENULABEL_ATTR);
        if (attrNode != null) {
            menulabel = attrNode.getNodeValue();
        }

        // Each table tag has a set of attribute sub-tags under it.
        // These represent the columns
        AttributeModel[] attributes = null;
        NodeList children = node.getChildNodes(); // get nodes by reading child
                                                  // nodes of the 'table' tag
        if (children != null) {
            // A table's columns are not registered in columnsMap, so they get no Metadata Server
            // labels or types.
            attributes = getQuickDataAttributesArray(null, null, children);
        }

        DataModel tmodel = new DataModel(modelid, datasourceName, attributes,
                menulabel);

        // Save this table name in the tables map so we can retrieve metadata
        // for this table later
        addTable(datasourceName, tablesMap);

        return tmodel;
    }

    /**
     * This method is called at the point where all the metadata information has
     * been gathered from the configuration XML file. It performs metadata
     * processing of items stored in the Metadata Server, and properly merges
     * these values into the internal Object representation of the configuration
     * XML file.
     * 
     * @param entityKey
     *            The identifier for the modeling context
     * 
     * @param defaultDataSource
     *            The default data source (if the column does not specify
     *            another data source)
     * 
     * @param tablesMap
     *            The master data structure to keep track of all the tables
     *            retrieved for the current configuration
     * 
     * @param columnsMap
     *            The master data structure to keep track of all the columns
     *            retrieved for the current configuration
     * 
     * @param model
     *            The Java object to fill out based on the information read from
     *            the given document and other metadata sources
     */
    private static void postProcessOMRmetadata(String entityKey,
            String defaultDataSource, HashMap tablesMap, HashMap columnsMap,
            MetadataModel model) throws QuickDataException
    {
        // Loop on each data source in the columnsMap
        Iterator keys = columnsMap.keySet().iterator();
        int datasourceCount = 0;
        while (keys.hasNext()) { // scan all HashMap key/value pairs
            String datasrcName = (String) keys.next(); // get current key
            HashMap dsMap = (HashMap) columnsMap.get(datasrcName); // get
                                                                   // HashMap of
                                                                   // current
                                                                   // datasource
            if (datasrcName.equals(DEFAULT_DATASOURCE)) { // this is a default
                                                          // datasrc, to fill in
                                                          // columns
                datasrcName = defaultDataSource; // set the default datasource
                                                 // name now
            }

            // Retrieve the column metadata for all columns in this table from
            // Metadata Server
            // Notice that this processing also updates the attributes in the
            // columns map
            getOMRColumnMetadata(entityKey, datasrcName, dsMap);

            datasourceCount++;
        }

        // Now, we need to apply this information back to the ProfileAttributeModel
        // objects
        HashMap defaultDsMap = (HashMap) columnsMap.get(DEFAULT_DATASOURCE);

        // First, update the key attribute
        ProfileAttributeModel keyAttribute = model._getKeyAttribute();
        updateAttrModel(keyAttribute, defaultDsMap);

        // Then, the identifier attribute
        ProfileAttributeModel identifierAttribute = model._getIdentifierAttribute();
        updateAttrModel(identifierAttribute, defaultDsMap);

        // Then, the link attribute
        ProfileAttributeModel linkAttribute = model._getLinkAttribute();
        updateAttrModel(linkAttribute, defaultDsMap);

        // Now, the search attributes
        ProfileAttributeModel[] searchAttributes = model._getSearchAttributes();
        for (int searchIndex = 0; searchAttributes != null
                && searchIndex < searchAttributes.length; searchIndex++) {
            updateAttrModel(searchAttributes[searchIndex], defaultDsMap);
        }

        // Then, the header attributes
        ProfileAttributeModel[] headerAttributes = model._getHeaderAttributes();
        for (int headerIndex = 0; headerAttributes != null
                && headerIndex < headerAttributes.length; headerIndex++) {
            HashMap headerDsMap = defaultDsMap;
            if (headerAttributes[headerIndex] instanceof AttributeModel) {
                String headerDatasrcName = ((AttributeModel) headerAttributes[headerIndex]).getDataSourceName();
                if (headerDatasrcName != null && headerDatasrcName.length() > 0) {
                    headerDsMap = (HashMap) columnsMap.get(headerDatasrcName);
                }
            }
            updateAttrModel(headerAttributes[headerIndex], headerDsMap);
        }

        // Then, the category attributes
        CategoryModel[] categories = model._getCategories();
        for (int categoryIndex = 0; categories != null
                && categoryIndex < categories.length; categoryIndex++) {
            // The lookup map is chosen from the most specific datasource that is set: the
            // attribute's own, then the category's, then the default. This is the same order in
            // which getQuickDataAttributesArray registered the columns.
            HashMap catDsMap = defaultDsMap;
            String catDatasrcName = categories[categoryIndex].getDataSourceName();
            if (catDatasrcName != null && catDatasrcName.length() > 0) {
                catDsMap = (HashMap) columnsMap.get(catDatasrcName);
            }
            AttributeModel[] attributes = categories[categoryIndex].getAttributes();
            for (int j = 0; attributes != null && j < attributes.length; j++) {
                HashMap attrDsMap = catDsMap;
                String attrDatasrcName = attributes[j].getDataSourceName();
                if (attrDatasrcName != null && attrDatasrcName.length() > 0) {
                    attrDsMap = (HashMap) columnsMap.get(attrDatasrcName);
                }
                updateAttrModel(attributes[j], attrDsMap);
            }
        }

        // Now, process the tables map to retrieve the tables description
        keys = tablesMap.keySet().iterator();
        int tableCount = 0;
        while (keys.hasNext()) { // scan all HashMap key/value pairs
            String libref = (String) keys.next(); // get current libref key

            HashMap dsMap = (HashMap) tablesMap.get(libref); // get HashMap of
                                                             // current libref
            if (libref.equals(UNSPECIFIED_LIBREF)) {
                // A null libref makes getOMRTableMetadata leave out the SASLibrary predicate, so
                // tables are matched by name alone in every library. The map key stays
                // UNSPECIFIED_LIBREF, but full names built in that pass then carry no "libref."
                // prefix.
                libref = null; // null out the libref if it is unspecified.  
                               // this is done so the PhysicalTable WHERE clause 
                               // only looks at TableName
            }

            // Retrieve the table metadata for all tables in this libref from
            // Metadata Server
            // Notice that this processing also updates the descriptions in the
            // tables map
            getOMRTableMetadata(entityKey, libref, dsMap);

            tableCount++;
        }

        // Finally, we need to apply this information back to the DataModel objects
        // To make this easier, let's simply create a simple set of tables indexed by datasource name
        tablesMap = simplifyTablesMap(tablesMap);

        DataModel[] tables = model._getAdditionalTables();
        for (int j = 0; tables != null && j < tables.length; j++) {
            String tableName = tables[j].getDataSourceName();
            // A table whose datasource was never matched still maps to its bare table name, which
            // then becomes its description.
            String tableDesc = (String) tablesMap.get(tableName);
            tables[j].setDataSourceDescription(tableDesc);
        }
    }

    /**
     * This method updates the current attribute model with any Metadata
     * information retrieved from Metadata Server. This includes the attribute
     * label and attribute type information.
     * 
     * @param originalAttrModel
     *            The Java attribute object which the caller wants to update
     *            from the Metadata Server information.
     * 
     * @param dsMap
     *            The Java map object which contains ProfileAttributeModel
     *            objects retrieved from the Metadata Server
     */
    private static void updateAttrModel(
            ProfileAttributeModel originalAttrModel, HashMap dsMap)
    {
        if (originalAttrModel != null) {
            String attrname = originalAttrModel.getName();
            // The attribute name must have been registered through addColumn in this same
            // datasource map, or the lookup returns null and the label or type access below
            // throws.
            ProfileAttributeModel attrModelFromOMR = (ProfileAttributeModel) dsMap.get(attrname);
            String originalLabel = originalAttrModel.getLabel();
            // Values from the XML take priority. Metadata Server values only fill in an empty
            // label or a type that is still -1.
            if (originalLabel == null || originalLabel.length() <= 0) {
                String labelFromOMR = attrModelFromOMR.getLabel();
                originalAttrModel.setLabel(labelFromOMR);
            }
            int originalType = originalAttrModel.getType();
            if (originalType == -1) {
                int typeFromOMR = attrModelFromOMR.getType();
                originalAttrModel.setType(typeFromOMR);
            }
        }
    }

    /**
     * This method issues a call to the Metadata Server to retrieve various
     * pieces of metadata information.
     * 
     * @param entityKey
     *            The identifier for the modeling context
     * 
     * @param filter
     *            A filter for the find() method on the Metadata Server
     * 
     * @return An iterator containing results from the find() call
     */
    private static Iterator getOMRMetadata(String entityKey,
            BaseAssociationFilter filter)
    {
        // This returns an empty iterator rather than throwing when the session or the search
        // fails; the error is only logged.
        Iterator items = new ArrayList().iterator();
        try {
            SessionContextInterface sessionContext = SASServicesFactory.getSessionContext(entityKey);
            UserContextInterface userContext = sessionContext.getUserContext();
            items = MetadataUtil.find(userContext, filter).iterator();
        }
        catch (SASServicesException e) {
            SASServicesFactory.logException(e);
        }
        catch (RemoteException e) {
            SASServicesFactory.logException(e);
        }
        catch (ServiceException e) {
            SASServicesFactory.logException(e);
        }
        return items;
    }

    /**
     * @param entityKey
     *            The identifier for the modeling context
     * 
     * @param datasrc
     *            The datasource used in this method (of form
     *            'libref.tablename').
     * 
     * @param dsMap
     *            A HashMap containing all the columns for this datasource
     */
    private static void getOMRColumnMetadata(String entityKey,
            String datasrc, HashMap dsMap) throws QuickDataException
    {
        // The datasource is split at the first dot. With no dot the whole string is the table
        // name. A leading dot also means no libref. Example: "LIB.T" gives libref "LIB" and table
        // "T".
        int dot = datasrc.indexOf(".");
        String libref = null;
        String tableName = "";
        if (dot < 0) {
            tableName = datasrc;
        }
        else if (dot == 0) {
            tableName = datasrc.substring(1);
        }
        else {
            libref = datasrc.substring(0, dot);
            tableName = datasrc.substring(dot + 1);
        }

        // Create a SAS Metadata Server filter to find the table corresponding
        // to the underlying data set, and all of the table columns for that
        // table.
        StringBuffer sFilter = new StringBuffer();
        // This builds a single search that matches every wanted column name, joined with OR, and
        // restricts the result to the given table and, when known, to its library. Example: the
        // columns A and B in LIB.T give Column[@Name='A' OR
        // @Name='B'][Table/PhysicalTable[@Name='T']/TablePackage/SASLibrary[@Name='LIB']].
        sFilter.append("<XMLSELECT search=\"Column[");
        Iterator keys = dsMap.keySet().iterator();
        while (keys.hasNext()) { // scan all columns in the HashMap
            sFilter.append("@Name='");
            sFilter.append(keys.next());
            sFilter.append("'");
            if (keys.hasNext())
                sFilter.append(" OR ");
        }
        sFilter.append("][Table/PhysicalTable[@Name='");
        sFilter.append(tableName);
        sFilter.append("']");
        if (libref != null) { // only add the Library info if it specified
            sFilter.append("/TablePackage/SASLibrary[@Name='");
            sFilter.append(libref);
            sFilter.append("']");
        }
        sFilter.append("]\"/>");

        // Now, query the SAS Metadata Server to get the column information per
        // this filter
        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setType("Column");
        filter.setXMLSelect(sFilter.toString());
        // getOMRMetadata returns an empty iterator when the lookup fails.
        Iterator cols = getOMRMetadata(entityKey, filter);

        // Finally, process the column information returned
        processOMRColumnMetadata(cols, dsMap);
    }

    /**
     * @param cols
     *            The Column information retrieved from Metadata Server.
     * 
     * @param dsMap
     *            A HashMap containing all the columns for this datasource
     */
    private static void processOMRColumnMetadata(Iterator cols, HashMap dsMap)
            throws QuickDataException
    {
        while (cols.hasNext()) {
            MetadataInterface mI = (MetadataInterface) cols.next();
            Column column;
            String name, label, type;
            try {
                column = (Column) mI.getRepositoryEntity();
                name = column.getName();
                label = column.getDesc();
                type = column.getSASColumnType();
            }
            catch (RemoteException e) {
                SASServicesFactory.logException(e);
                // A remote failure on any single column stops the whole metadata load.
                throw new QuickDataException(e);
            }

            // Columns without a name are skipped. A blank description falls back to the column
            // name as its label.
            if (name == null)
                continue;
            if (label == null || label.trim().length() <= 0) {
                label = name;
            }
            int attrType = -1;
            // The type may not be null, or equals throws. Any SAS type code other than C, D or N
            // is stored as -1.
            if (type.equals(SAS_CHARACTER_TYPE))
                attrType = 0;
            else if (type.equals(SAS_DATE_TYPE))
                attrType = 1;
            else if (type.equals(SAS_NUMERIC_TYPE))
                attrType = 2;

            // Finally, save this column information in the HashMap
            ProfileAttributeModel attrModel = (ProfileAttributeModel) dsMap.get(name);
            // Returned columns that were not requested are ignored. A matching column has both its
            // label and its type overwritten.
            if (attrModel != null) {
                attrModel.setLabel(label);
                attrModel.setType(attrType);
            }
        }
    }

    /**
     * @param entityKey
     *            The identifier for the modeling context
     * 
     * @param libref
     *            The libref used in this method.
     * 
     * @param dsMap
     *            A HashMap containing all the tables for this libref. The key
     *            is a datasource, which will be of form 'libref.tablename').
     */
    private static void getOMRTableMetadata(String entityKey, String libref,
            HashMap dsMap) throws QuickDataException
    {
        // Create a SAS Metadata Server filter to find the table corresponding
        //    to the specified libref.tablename.
        StringBuffer sFilter = new StringBuffer();
        // This builds a single search that matches any of the wanted table names, joined with OR.
        // Example: the names CUST and ORD give PhysicalTable[@Name='CUST' OR @Name='ORD']. The
        // name values go into the search string as they are, with no escaping.
        sFilter.append("<XMLSELECT search=\"PhysicalTable[");
        Iterator keys = dsMap.keySet().iterator();
        while (keys.hasNext()) { // scan all tables in the HashMap
            String fullTableName = (String) keys.next();
            String tableName = (String) dsMap.get(fullTableName);
            sFilter.append("@Name='");
            sFilter.append(tableName);
            sFilter.append("'");
            if (keys.hasNext())
                sFilter.append(" OR ");
        }
        sFilter.append("]");
        if (libref != null) { // only add the Library info if it specified
                              // (otherwise, just find all PhysicalTable's with
                              // this name)
            sFilter.append("[TablePackage/SASLibrary[@Name='");
            sFilter.append(libref);
            sFilter.append("']]");
        }
        sFilter.append("\"/>");

        // Now, query the SAS Metadata Server to get the table information per
        // this filter
        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setType("PhysicalTable");
        filter.setXMLSelect(sFilter.toString());
        // getOMRMetadata returns an empty iterator when the lookup fails.
        Iterator tables = getOMRMetadata(entityKey, filter);

        // Finally, process the table information returned
        while (tables.hasNext()) {
            MetadataInterface mI = (MetadataInterface) tables.next();
            PhysicalTable table;
            String name, label;
            try {
                table = (PhysicalTable) mI.getRepositoryEntity();
                name = table.getName();
                label = table.getDesc();
            }
            catch (RemoteException e) {
                SASServicesFactory.logException(e);
                throw new QuickDataException(e);
            }

            // The full name is rebuilt as "libref.name" so that it matches the keys that addTable
            // stored. With a null libref it is just the table name.
            String fullTableName = "";
            if (libref != null) {
                fullTableName += (libref + ".");
            }
            fullTableName += name;

            if (name == null)
                continue;
            if (label == null || label.trim().length() <= 0) {
                label = name;
            }

            // Finally, find the full table name in the HashMap and augment it
            // with this label
            String savedName = (String) dsMap.get(fullTableName);
            if (savedName != null) {
                dsMap.put(fullTableName, label);
            }
        }
    }

    /**
     * Adds the column to the columnsMap HashMap. The key to the top-level
     * HashMap is the data source name, and the key to the second-level map is
     * the column name within that data source. The value of the second-level
     * map is a ProfileAttributeModel object.
     * 
     * @param datasrc
     *            The datasource name of the column to be added. In this case,
     *            it will only be the table name itself.
     * 
     * @param attrname
     *            The attribute name of the column to be added.
     * 
     * @param columnsMap
     *            The map to save this column in.
     */
    private static void addColumn(String datasrc, String attrname,
            HashMap columnsMap)
    {
        HashMap dsMap = (HashMap) columnsMap.get(datasrc);
        ProfileAttributeModel attrModel = null;
        if (dsMap == null) { // no entry for this data source in the master map
            dsMap = new HashMap();
            columnsMap.put(datasrc, dsMap);
        }
        else {
            attrModel = (ProfileAttributeModel) dsMap.get(attrname);
        }

        if (attrModel == null) { // no entry for this column in the
                                 // per-datasource map
            attrModel = new ProfileAttributeModel(attrname, attrname, -1);
            dsMap.put(attrname, attrModel);
        }
    }

    /**
     * Adds the table to the tablesMap HashMap.
     * 
     * @param datasrc
     *            The datasource name of the table to be added. In this case, it
     *            will be of form 'libref.tablename'.
     * 
     * @param tablesMap
     *            The map to save this table in.
     */
    private static void addTable(String datasrc, HashMap tablesMap)
    {
        // Parse apart the datasource to extract the libref and table name
        int dot = datasrc.indexOf(".");
        // Datasources without a libref are grouped under this sentinel key.
        String libref = UNSPECIFIED_LIBREF;
        String tableName = "";
        if (dot < 0) {
            tableName = datasrc;
        }
        else if (dot == 0) {
            tableName = datasrc.substring(1);
        }
        else {
            libref = datasrc.substring(0, dot);
            tableName = datasrc.substring(dot + 1);
        }

        HashMap dsMap = (HashMap) tablesMap.get(libref);
        String ds = null;
        if (dsMap == null) { // no entry for this libref in the master map
            dsMap = new HashMap(); // create a second-level map for the libref
            tablesMap.put(libref, dsMap); // save this new second-level map for
                                          // the libref
        }
        else {
            ds = (String) dsMap.get(tableName);
        }

        if (ds == null) {
            // The entry is keyed by the full datasource string while the lookup above uses the
            // bare table name, so for a datasource with a libref the lookup does not find the
            // earlier entry and the put runs again. The value stored is the bare table name;
            // getOMRTableMetadata later replaces it with the table description. Example:
            // "LIB.CUST" is stored as "LIB.CUST" -> "CUST" under the key "LIB".
            dsMap.put(datasrc, tableName); // save this libref/table combo in
                                           // the map
        }
    }

    /**
     * Simplifies the tables map to return a more straightforward HashMap
     * containing only the datasource name, and the corresponding table
     * description (or label).
     * 
     * The tables retrieval process saved the HashMap of HashMaps to ensure
     * duplicate data sources were only queried once from Metadata Server.
     * 
     * But, now, it is easier if this map is just simplified to a map of
     * datasource's to the table descriptions of those datasources.
     * 
     * @param tablesMap
     *            The tables map to be simplified
     * 
     * @return A simplified version of the tables map
     */
    private static HashMap simplifyTablesMap(HashMap tablesMap)
    {
        HashMap newTablesMap = new HashMap();
        Iterator keys = tablesMap.keySet().iterator();
        while (keys.hasNext()) { // scan all librefs in the top-level HashMap
            String librefKey = (String) keys.next();

            HashMap dsMap = (HashMap) tablesMap.get(librefKey);

            Iterator dskeys = dsMap.keySet().iterator();
            while (dskeys.hasNext()) { // scan all tables in second-level HashMap
                String fullTableName = (String) dskeys.next();
                String desc = (String) dsMap.get(fullTableName);
                // Full datasource names are unique across librefs, so nothing is overwritten when
                // the maps are merged.
                newTablesMap.put(fullTableName, desc);
            }

        }
        return newTablesMap;
    }

}

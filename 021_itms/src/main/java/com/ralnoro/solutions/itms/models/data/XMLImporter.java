package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This is the abstract class for xml importers. The specific classes extend this one and
 * implement the readTag() method.
 */
public abstract class XMLImporter {

    // constants for tags/attributes in the ITMS XML
    public static String DESCRIPTION = "DESCRIPTION"; //$NON-NLS-1$
    public static String METADATACREATED = "METADATACREATED"; //$NON-NLS-1$
    public static String NAME = "NAME"; //$NON-NLS-1$
    public static String OUTPUTSASTABLENAME = "OUTPUTSASTABLENAME"; //$NON-NLS-1$

    public static String ASW_CONFIG_LEVEL = "ASWCONFIGLEVEL"; //$NON-NLS-1$

    public static String XMLEXCEPTION = "XML Importer: "; //$NON-NLS-1$

    /**
     * Attribute levels are compared against this ceiling by isWithinExpectedASWConfigLevel; a
     * parsed level of 4 or lower passes, 5 or higher is rejected.
     */
    protected int m_iASWConfigLevel = 4; // up to (include) level 4
    
    /**
     * This method creates xml Document from xml file
     * 
     * @param xmlFilePath
     * @return the parsed document
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
     */
    public Document getDocument(String xmlFilePath) throws SAXException, IOException, ParserConfigurationException {
        String location = null;
        // Lookup order is classpath, then "Source/" on the classpath, then the file system; the
        // first stream found wins, so a classpath resource hides a file with the same path.
        InputStream fStream = this.getClass().getClassLoader().getResourceAsStream(xmlFilePath);
        if (fStream != null) {
            location = xmlFilePath;
        }
        else {
            // Not on the classpath, see if the Source directory will work
            String eclipseFilePath = "Source/" + xmlFilePath; //$NON-NLS-1$
            fStream = this.getClass().getClassLoader().getResourceAsStream(eclipseFilePath);
            if (fStream != null) {
                location = eclipseFilePath;
            }
            else {
                // Didn't work either, try to read it off the file system (indicated by the full path)
                fStream = new FileInputStream(xmlFilePath);
                // FileInputStream either returns a stream or throws FileNotFoundException, so this
                // check always succeeds and a missing file surfaces as that exception to the
                // caller.
                if (fStream != null) {
                    location = xmlFilePath;
                }
            }
        }
        // The stream opened here is not closed by this method or by the stream overload it
        // delegates to.
        return getDocument(fStream);
    }
    
    /**
    * This method creates xml Document from IO input stream.
    * 
    * @param fStream
    */
    public Document getDocument(InputStream fStream) throws SAXException, IOException, ParserConfigurationException {
        
        Document doc = null;

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder m_docBuilder = null;

        // These features are set before newDocumentBuilder because a builder takes its
        // configuration from the factory when it is created; setting them afterwards would not
        // reach it.
        try {
            // Do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
            dbf.setXIncludeAware(false);
            dbf.setExpandEntityReferences(false);
            m_docBuilder = dbf.newDocumentBuilder();
        }
        catch (ParserConfigurationException e) {
            e.printStackTrace();
            throw e;
        }

        try {
            // Whitespace ignoring is set after the builder was created, so it does not apply to
            // this builder; whitespace text nodes still reach readNode and readTag.
            dbf.setIgnoringElementContentWhitespace(true);
            doc = m_docBuilder.parse(fStream);
        }
        catch (SAXException e) {
            e.printStackTrace();
            throw e;
        }
        catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        // Release the parser references
        m_docBuilder = null;
        dbf = null;
        
        return doc;
    }

    /**
     * This is a common method used to parse xml file.
     * 
     * @param xmlFilePath
     */
    public void parseXML(String xmlFilePath) throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException {

        // A null path is reported as an importer error rather than falling through to the
        // classpath lookup.
        if (xmlFilePath == null) {
            throw new XMLImporterException("NULL File"); //$NON-NLS-1$
        }

        Document doc = getDocument(xmlFilePath);

        // Parsing starts at the root element, so the root tag itself is passed to readTag before
        // any children.
        Node topNode = doc.getDocumentElement();

        readNode(topNode);
    }

    /**
     * This is a common method used to parse xml stream.
     * 
     * @param xmlStream
     */
    public void parseXML(InputStream xmlStream) throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException {

        if (xmlStream == null) {
            throw new XMLImporterException("NULL File"); //$NON-NLS-1$
        }

        Document doc = getDocument(xmlStream);
        
        Node topNode = doc.getDocumentElement();

        readNode(topNode);
    }

    /**
     * This method reads a node and its children nodes.
     * 
     * @param aNode
     * @throws XMLImporterException
     * @throws XMLSyntaxException
     */
    public void readNode(Node aNode) throws XMLImporterException, XMLSyntaxException {

        // Every node type is visited, including text and comment nodes, whose names begin with
        // "#"; readTag implementations must ignore tags they do not know.
        String tag = aNode.getNodeName();
        readTag(aNode, tag);

        if (aNode.hasChildNodes()) {
            NodeList children = aNode.getChildNodes();
            // Depth-first, document-order traversal: a parent's readTag always runs before any of
            // its descendants.
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                readNode(child);
            }
        }
    }

    /**
     * This needs to be implemented by specific importer.
     * 
     * @param aNode Currently read node.
     * @param aTag Tag of the currently read node.
     * @throws XMLSyntaxException
     */
    public abstract void readTag(Node aNode, String aTag) throws XMLImporterException, XMLSyntaxException;

    /**
     * Reads all the attributes of the passed node and returns a hash map with a (string)key/value list. The key is the name of the attribute and
     * values are the values of the attributes.
     * 
     * @param aNode
     * @return the attribute map, keyed by upper-case attribute name
     */
    public HashMap readAttributes(Node aNode) {

        HashMap attributeList = new HashMap();

        if (aNode.hasAttributes()) {
            NamedNodeMap attributes = aNode.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Node attribute = attributes.item(i);

                // Names are upper-cased so lookups with the upper-case constants match regardless
                // of the case used in the XML. Two attributes differing only in case collapse to
                // one key, and the later one in the map wins.
                String name = attribute.getNodeName().toUpperCase();
                String value = attribute.getNodeValue();
                attributeList.put(name, value);
            }
        }

        return attributeList;
    }

    protected boolean isWithinExpectedASWConfigLevel(HashMap attributeList) {
        // A missing attribute passes null on to ModelsUtils.getASWConfigLevel, so the outcome for
        // an absent level depends on that method.
        String sASWConfigLevel = (String) attributeList.get(ASW_CONFIG_LEVEL);
        return isWithinExpectedASWConfigLevel(sASWConfigLevel);
    }
    
    protected boolean isWithinExpectedASWConfigLevel(String sASWConfigLevel) {
        int iASWConfigLevel = ModelsUtils.getASWConfigLevel(sASWConfigLevel);
        return (iASWConfigLevel <= m_iASWConfigLevel);
    }
}

package com.ralnoro.solutions.services.messaging;

import com.ralnoro.services.util.XMLUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class to define common methods for the message. Subclasses
 * should provide methods for setting/getting data into and out of the
 * message.
 *  
 */
public abstract class BaseEventMessage {
    private static Logger logger = Logger.getLogger(BaseEventMessage.class);

    /**
     * A key used to retrieve info relating to this class.
     */
    public static final String RB_KEY = "BaseEventMessage.";
    //-------------------------------------------------------------------------
    // Constants
    //
    public static final String UTF8_ENCODING = "UTF-8";
    /**
     * XML declaration declaring UTF-8, to match encode and decode.
     */
    public static final String XML_PROCESS =
        "<?xml version=\"1.0\" encoding=\"" + UTF8_ENCODING + "\" ?>";
    public static final String ELEMENT_ROOT = "Root";
    public static final String ATTRIBUTE_NAME = "name";
    public static final String CDATA_BEGIN = "<![CDATA[";
    public static final String CDATA_END = "]]>";
    public static final String EMPTY_ELEMENT = "";

    /**
     * Logging context name used for this class.
     */
    static String LOGGINGCONTEXT = "com.ralnoro.solutions.services.messaging.BaseEventMessage";

    /** 
     * Constructor.
     */
    public BaseEventMessage() {
        super();
    }

    /**
     * Parses the XML string and hands the result to the subclass create; parse errors pass through
     * unchanged.
     */
    public BaseEventMessage(String msg) throws EventMessageParseException {
        super();

        // create the message
        DocumentFragment df = null;
        try {
            // get the DocFragment
            df = getMessageAsDocumentFragment(msg);

            // create the object for the specific type
            create(df);
        }
        catch (EventMessageParseException ex) {
            // rethrow the exception
            throw ex;
        }
    }

    /**
     * Converts the underlying data into a string representation of the message
     * ready to send.
     * 
     * @return String
     */
    public abstract String toString();

    /**
     * Creates the body of the message from the DocumentFragment
     * 
     * @param df The DocumentFragment representation of the messaging data used for
     * creating the proper object.
     * @exception com.ralnoro.solutions.services.messaging.EventMessageParseException
     */
    protected abstract void create(DocumentFragment df)
        throws EventMessageParseException;

    /**
     * Creates from the message object passed in the DocumentFragment version.
     * 
     * @return The <code>DocumentFragment</code> version of the message
     * @param msg A message passed as either a DocumentFragment or a String. A
     * <code>DocumentFragment</code> will be returned directly. A <code>String</code> object
     * will result in the DocumentFragment version being returned. If the object passed in
     * is not one of these types, then null is returned.
     * @exception com.ralnoro.solutions.services.messaging.EventMessageParseException
     */
    public DocumentFragment getMessageAsDocumentFragment(Object msg)
        throws EventMessageParseException {
        //
        // Proper format for the content is:
        // 
        // <?xml version="1.0" ?>
        // <element>content</element>
        //
        // The method accepts the message in two basic forms, either as
        // a DocumentFragment object or as XML encoded in a String.
        //
        DocumentFragment df = null;
        boolean isDebugEnabled = logger.isDebugEnabled();
        if (isDebugEnabled) {
            logger.debug("Creating DocumentFragment from passed in message.");
        }
        // Any type other than DocumentFragment or String, null included, gives null.
        if (msg instanceof DocumentFragment) {
            df = (DocumentFragment) msg;
        } else
            if (msg instanceof String) {
                String body = (String) msg;
                if (isDebugEnabled) {
                    logger.debug("Initial body is: " + body);
                }
                try {
                    // wrap the content in a root element
                    StringBuffer doc = new StringBuffer();
                    // The declaration, if present, has to stay in front, so the Root wrapper is
                    // inserted after the first "?>".
                    int y = body.indexOf("?>");
                    if (y != -1) {
                        // Example: "<?xml ... ?><A/>" becomes "<?xml ... ?><Root><A/></Root>", so
                        // a body with several top-level elements still parses.
                        doc.append(body.substring(0, y + 2));
                        doc.append("<" + ELEMENT_ROOT + ">");
                        doc.append(body.substring(y + 2));
                        doc.append("</" + ELEMENT_ROOT + ">");
                    } else {
                        doc.append("<" + ELEMENT_ROOT + ">");
                        doc.append(body);
                        doc.append("</" + ELEMENT_ROOT + ">");
                    }
                    body = doc.toString();
                    if (isDebugEnabled) {
                        logger.debug("2nd Body is " + body);
                    }
                    //
                    Document d = XMLUtil.convertStringToDocument(body);
                    DocumentFragment docFragment =
                        d.createDocumentFragment();
                    Element elem = d.getDocumentElement();
                    // The clone is emptied into the fragment; the element list is taken from the
                    // original root and stays intact.
                    Node rootNode = elem.cloneNode(true);
                    NodeList nl = elem.getChildNodes();
                    if (isDebugEnabled) {
                        logger.debug("nodeList: " + nl);
                    }
                    int listLength = nl.getLength();
                    if (isDebugEnabled) {
                        logger.debug("listLength: " + listLength);
                    }
                    Vector list = new Vector();
                    for (int i = 0; i < listLength; i++) {
                        Node n = nl.item(i);
                        if (isDebugEnabled) {
                            logger.debug("Node name: " + n.getNodeName());
                        }
                        if ((n != null)
                            && (n.getNodeType() == Node.ELEMENT_NODE)) {
                            list.add(n);
                        }
                    }
                    // move all children of the cloned root into the fragment
                    while (rootNode.hasChildNodes()) {
                        docFragment.appendChild(
                            rootNode.removeChild(rootNode.getFirstChild()));
                    }
                    Enumeration details = list.elements();
                    while (details.hasMoreElements()) {
                        Node e = (Node) details.nextElement();
                        // Each top-level element is already in the fragment through the cloned
                        // children, so it is only logged here.
                        if (isDebugEnabled) {
                            logger.debug("Fragment element: " + e.getNodeName());
                        }
                    }
                    return docFragment;
                } catch (Throwable t) {
                    throw new EventMessageParseException(
                        "Cannot parse the String value as an event message of type "
                            + this.getClass().getName()
                            + ".");
                }
            }
        //
        return df;
    }
    /**
     * URL-encodes the data using UTF-8.
     * 
     * @param data Data to be encoded.
     * @return The encoded version of the data, or an empty string for null.
     */
    protected String encode(String data) {
        // null encodes to an empty string rather than the text "null".
        if (data == null) {
            return EMPTY_ELEMENT;
        }
        try {
            return URLEncoder.encode(data, UTF8_ENCODING);
        } catch (UnsupportedEncodingException u) {
            u.printStackTrace();
            // UTF-8 is always supported in Java, so this fallback is not reached in practice.
            return data;
        }
    }
    /**
     * URL-decodes the data using UTF-8.
     * 
     * @return The decoded version of the data.
     * @param data Data to be decoded.
     */
    protected String decode(String data) {
        try {
            // Unlike encode, null is not handled here.
            return URLDecoder.decode(data, UTF8_ENCODING);
        } catch (UnsupportedEncodingException u) {
            u.printStackTrace();
        }
        return data;
    }
    /**
     * Wraps the data using CDATA tags.
     * 
     * @return The CDATA-wrapped version of the data.
     * @param data Data to be protected for CDATA.
     */
    protected String wrapCDATA(String data) {
        StringBuffer s = new StringBuffer();
        s.append(CDATA_BEGIN);
        // The data is not escaped; data that itself contains "]]>" ends the CDATA section early.
        s.append(data);
        s.append(CDATA_END);
        return s.toString();
    }
}

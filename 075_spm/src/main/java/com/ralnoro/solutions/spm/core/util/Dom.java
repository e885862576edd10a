package com.ralnoro.solutions.spm.core.util;

import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XNumber;
import org.apache.xpath.objects.XString;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Collection of static methods for reading/writing to an xml node/document
 */
public class Dom {
	
	/** Ascending sort order */
	public static final int SortAscending  = 0;
	
	/** Descending sort order */
	public static final int SortDescending = 1;
	
	
	private static final int CaseInsensitive  = 1;
	
	
	/**
	 * Private class constructor to prevent subclassing or instantiation
	 */
	private Dom() {
	}
		
	
	static DocumentBuilderFactory _validating    = null;
	
	static DocumentBuilderFactory _nonvalidating = null;
	

	
	
	/**
	 * Create a new empty XML document
	 *
	 * @return the document
	 */
        static Document newDocument() {

		DocumentBuilder builder = null;

		try {
			// This builder comes from a plain factory, not newParserFactory, because it only
			// creates empty documents and never parses.
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// If the builder could not be created, this line throws NullPointerException after the
		// stack trace is printed.
		return builder.newDocument();
	}
	

	
	
	/**
	 * Create a new XML document from the specified file
	 *
	 * @param file  file with XML content to add to the document
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(File file) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			builder = newParserFactory().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A builder creation failure is printed and then shows up as NullPointerException here.
		// Parse errors propagate as SAXException or IOException.
		return builder.parse(file);
	}
	

	
	
	/**
	 * Create a new XML document from the specified file
	 *
	 * @param file  file with XML content to add to the document
	 * @param validate  true to use dtd to validate, false otherwise
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(File file, boolean validate) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			// getFactory(true) builds a fresh validating factory on every call.
			builder = getFactory(validate).newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return builder.parse(file);
	}
	

	
	
	/**
	 * Create a new XML document from the specified URL
	 *
	 * @param url  URL with XML content to add to the document
	 * @param validate  true to use dtd to validate, false otherwise
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(URL url, boolean validate) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			builder = getFactory(validate).newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The URL is passed as a system id string, so relative references in the document resolve
		// against it.
		return builder.parse(url.toString());
	}
	

	
	
	/**
	 * Create a new XML document from the specified input stream
	 *
	 * @param is  input stream with XML string to add to the document
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(InputStream is) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			builder = newParserFactory().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return builder.parse(is);
	}
	

	
	
	/**
	 * Create a new XML document from the specified URL
	 *
	 * @param url  URL with XML content to add to the document
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(URL url) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			builder = newParserFactory().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return builder.parse(url.toString());
	}
	

	
	
	
	/**
	 * Create a new XML document from the specified input source
	 *
	 * @param isrc  input source with positive system id and XML content to add to the document
	 *
	 * @return the document
	 *
	 * @exception SAXException
	 * @exception IOException
	 */
	public static Document newDocument(InputSource isrc) throws SAXException, IOException {
		DocumentBuilder builder = null;

		try {
			builder = newParserFactory().newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The input source's system id is used to resolve relative references such as a DTD path.
		return builder.parse(isrc);
	}
	

	
	
	/**
	 * Create a new XML document with the specified type
	 *
	 * @param type  type of the document
	 *
	 * @return the document
	 */
	public static Document newDocument(String type) {
		Document	doc;
		Element	top;

		doc = newDocument();
		
		// The type string becomes the root element's tag name, so it must be a legal XML name.
		top = doc.createElement(type);
		
		doc.appendChild(top);
		
		return doc;
	}
	

	
	
	/**
	 * Add a new outside element to the element of the document where the content is the string
	 * representation of the specified integer value
	 *
	 * @param document  document to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value  value to add
	 *
	 * @return newly created element
	 */
	public static Element addInt(Document document, String tagname, int value) {
		// The document must already have a document element, or this throws NullPointerException.
		return addElement(document.getDocumentElement(), tagname, "" + value);
	}
	

	
	
	/**
	 * Add a new subelement to the element where the content is the string
	 * representation of the specified integer value
	 *
	 * @param parent  parent to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value  value to add
	 *
	 * @return newly created element
	 */
	public static Element addInt(Element parent, String tagname, int value) {
		return addElement(parent, tagname, "" + value);
	}
	

	
	
	/**
	 * Add a new outside element to the element of the document where the content is the string
	 * representation of the specified double value
	 *
	 * @param document  document to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 *
	 * @return newly created element
	 */
	public static Element addDouble(Document document, String tagname, double value) {
		
		// The precision value 2 is passed along but never affects the text. Double.toString
		// decides the digits, so 0.1 is written as "0.1" and 1e21 as "1.0E21".
		return addDouble(document.getDocumentElement(), tagname, value, 2);
	}
	

	
	
	/**
	 * Add a new subelement to the element where the content is the string
	 * representation of the specified double value
	 *
	 * @param parent  parent to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 *
	 * @return newly created element
	 */
	public static Element addDouble(Element parent, String tagname, double value) {
		
		return addDouble(parent, tagname, value, 2);
	}
	

	
	
	/**
	 * Add a new outside element to the element in the document with the string
	 * representation of the specified value (empty if NaN)
	 *
	 * @param document  document to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 * @param precision  not used
	 *
	 * @return newly created element
	 */
	public static Element addDouble(Document document, String tagname, double value, 
					int precision) {
		
		return addElement(document.getDocumentElement(), tagname, doubleToEleText(value));
	}
	

	
	
	/**
	 * Add a new subelement to the element in the parent with the string
	 * representation of the specified value (empty if NaN)
	 *
	 * @param parent  parent to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 * @param precision  not used
	 *
	 * @return newly created element
	 */
	public static Element addDouble(Element parent, String tagname, double value, 
					int precision) {
		
		return addElement(parent, tagname, doubleToEleText(value));
	}
	

	
	
	/**
	 * Add a new outside element to the document element subelement tuples with 
	 * the specified tagname and having as the content the string "true" if the
	 * value parameter is true, "false" otherwise 
	 *
	 * @param document  document to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 *
	 * @return newly created element
	 */
	public static Element addBool(Document document, String tagname, boolean value) {
		
		if (value == true)
			return addElement(document.getDocumentElement(), tagname, "true");
		else 
			return addElement(document.getDocumentElement(), tagname, "false");
	}
	

	
	
	/**
	 * Add a new subelement to the element specified value as the content of the new
	 * subelement with the specified tagname and having as the content the string "true" 
	 * if the  value parameter is true, "false" otherwise 
	 *
	 * @param parent  parent to which the element will be added
	 * @param tagname  tagname of the new element
	 * @param value    value to add
	 *
	 * @return newly created element
	 */
	public static Element addBool(Element parent, String tagname, boolean value) {
		
		if (value == true)
			return addElement(parent, tagname, "true");
		else 
			return addElement(parent, tagname, "false");
	}
	

	
	
	/**
	 * Add a new outside element to the document
	 *
	 * @param document  document to which the element will be added
	 * @param tagname       tagname of the new element
	 *
	 * @return newly created element
	 */
	public static Element addElement(Document document, String tagname) {
		
		return addElement(document.getDocumentElement(), tagname, null);
	}
	

	
	
	/**
	 * Add a new outside element to the document with the specified content
	 *
	 * @param document  document to which the element will be added
	 * @param tagname       tagname of the new element
	 * @param text          text content of the new element
	 *
	 * @return newly created element
	 */
	public static Element addElement(Document document, String tagname, String text) {
		
		return addElement(document.getDocumentElement(), tagname, text);
	}
	

	
	
	/**
	 * Add a new subelement to the specified element
	 *
	 * @param parent  parent element to which the new subelement will be applied
	 * @param tagname tagname of the new element
	 *
	 * @return newly created element
	 */
	public static Element addElement(Element parent, String tagname) {
		
		return addElement(parent, tagname, null);
	}
	

	
	
	/**
	 * Add a new subelement to the specified element with the specified tagname and content
	 *
	 * @param parent  parent element to which the new subelement will be applied
	 * @param tagname       tagname of the new element
	 * @param text          text content of the new element
	 *
	 * @return newly created element
	 */
	public static Element addElement(Element parent, String tagname, String text) {
		
		Document	document;
		Element		child;
		
		document = parent.getOwnerDocument();
		
		child = document.createElement(tagname);
	
		// With null text, an empty element is created, which getText later reads as "".
		if (text != null)
			child.appendChild(document.createTextNode(text));

		// The child is appended after any existing children, so repeated calls build a list in
		// call order.
		parent.appendChild(child);

		return child;
	}
	

	
	
	/**
	 * Set the first subelement of the document element with the name tagname
	 * to be the specified text
	 *
	 * @param document document whose document element subelements will be acted on
	 * @param tagname  tagname of the element whose content will be set to text
	 * @param text     text value to set
	 *
	 * @return the element, newly added if none was found
	 */
	public static Element setElement(Document document, String tagname, String text) {
		
		return setElement(document.getDocumentElement(), tagname, text, 0);
	}
	

	
	
	/**
	 * Set the subelement of element at the specified index with the name tagname
	 * to be the specified text
	 *
	 * @param document  document whose document element subelements will be acted on
	 * @param tagname   tagname of the element whose content will be set to text
	 * @param text      text value to set
	 * @param idx       index of the subelement

	 * @return the element, newly added if none was found
	 */
	public static Element setElement(Document document, String tagname, String text,
		int idx) {
		
		return setElement(document.getDocumentElement(), tagname, text, idx);
	}
	

	
	
	/**
	 * Set the subelement of element at index 0 with the name tagname
	 * to be the specified text
	 *
	 * @param parent  parent containing the element
	 * @param tagname   tagname of the element whose content will be set to text
	 * @param text      text value to set

	 * @return the element, newly added if none was found
	 */
	public static Element setElement(Element parent, String tagname, String text) {
		
		return setElement(parent, tagname, text, 0);
	}
	

	
	
	/**
	 * Set the subelement of element at the specified index with the name tagname
	 * to be the specified text
	 *
	 * @param parent  parent containing the element
	 * @param tagname   tagname of the element whose content will be set to text
	 * @param text      text value to set
	 * @param idx       index of the subelement

	 * @return the element, newly added if none was found
	 */
	public static Element setElement(Element parent, String tagname, String text, int idx) {
		
		List			children;
		Element		child;
		Node			grandchild;
		
		children = Dom.getChildren(parent, tagname);

		child = null;
		
		try {
			
			// getChildren returns a Vector, so an index past the end throws
			// ArrayIndexOutOfBoundsException. In that case a new element is appended, not inserted
			// at idx.
			child = (Element) children.get(idx);
		}
		
		catch (ArrayIndexOutOfBoundsException e) {

			return addElement(parent, tagname, text);
		}

		catch (NullPointerException npe) {

			return addElement(parent, tagname, text);
		}

		catch (ClassCastException npc) {

			// This path returns null while the other failure paths create an element, so callers
			// must handle a null return.
			return null;
		}

		try {
		
			grandchild = child.getFirstChild();
			
			// If the first child exists, its value is overwritten in place. If the element has no
			// children, the resulting exception leads to a text node being appended instead.
			grandchild.setNodeValue(text);
		}
		
		catch (Exception e2) {
			
			child.appendChild(parent.getOwnerDocument().createTextNode(text));
		}
					
		return child;
	}
	

	
	
	/**
	 * Remove the element from its parent with the specified name
	 *
	 * @param parent   parent element containing the subelement
	 * @param tagname  tagname of the element to be removed
	 *
	 * @return the removed element
	 */
	public static Element removeElement(Element parent, String tagname) {
		
		return removeElement(parent, tagname, 0);
		
	}
	

	
	
	/**
	 * Remove the index occurrence of the subelement of parent having the specified tag name
	 *
	 * @param parent   parent element containing the subelement
	 * @param tagname  tagname of the element to be removed
	 * @param idx      index of element to remove, 0-relative
	 *
	 * @return the removed element or null if none was found
	 */
	public static Element removeElement(Element parent, String tagname, int idx) {
		
		List			children;
		Element		child;
		
		children = Dom.getChildren(parent, tagname);

		try {
			
			// An index past the end returns null and leaves the parent unchanged. A negative index
			// also throws ArrayIndexOutOfBoundsException from Vector.
			child = (Element) children.get(idx);
		}
		
		catch (ArrayIndexOutOfBoundsException ae) {
			
			return null;
		}
		
		catch (ClassCastException ce) {
			
			return null;
		}
		
		parent.removeChild(child);
		
		return child;
	}
	

	
	
	/**
	 * Set attributes specified in a string to element
	 * @param element  element to be acted on
	 * @param attributes  semicolon separated list of name-colon-value pairs 
	 */
        public static void setAttributes(Element element, String attributes) {

		setAttributes(element, attributes, ";", ":");

	}
	

	
        
        /**
         * Set attributes specified in a string to element using delimiters
         * @param element  element to be acted on
         * @param attributes  delimiter (outside) separated list of name-delimiter (inside)-value pairs 
	 * @param outside  delimiter between name-value pairs
	 * @param inside  delimiter between name and value
         */
        public static void setAttributes(Element element, String attributes, String outside, String inside) {

                Properties    props;
                Iterator      it;
                Map.Entry     entry;

                // Properties splits the string on outside and then on inside. For example,
                // "a:1;b:2" sets a="1" and b="2". A name that repeats overwrites the earlier
                // value, and setAttribute replaces any existing attribute.
                props = new Properties(attributes, outside, inside);

                it = props.entrySet().iterator();

                while (it.hasNext()) {

                        entry = (Map.Entry) it.next();

                        element.setAttribute((String) entry.getKey(), (String) entry.getValue());
                }
        }
        
        
	/**
	 * Retrieve the first element of a document with the given tagname whose content is interpretable
	 * as an integer value, create and return an associated integer from the content
	 *
	 * @param document  document from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return integer representing the value or 0
	 */
	public static int getInt(Document document, String tagname) {
		
		return getInt(document.getDocumentElement(), tagname);
	}
	

	/**
	 * Retrieve the first element of an element with the tag name, create and return an associated
	 * integer representing the value
	 *
	 * @param element  element from which access will be made
	 * @param tagname  tagname on which access will be made
	 *
	 * @return integer representing the value or 0
	 */
	public static int getInt(Element element, String tagname) {
		String		s;
		int		i;

		s = Dom.getText(element, tagname);

		i = 0;		

		try {
			
			// Any parse failure, including empty text from a missing element, leaves the result at
			// 0. A stored 0 therefore cannot be told apart from an absent element.
			i = Integer.parseInt(s);
		}

		catch (Exception e) {
		}
		
		return i;
	}
	

	
	
	/**
	 * Retrieve the first element of a document with the given tagname, parse its content as a 
	 * double value and return the double value
	 *
	 * @param document  document from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return double representing the value
	 */
	public static double getDouble(Document document, String tagname) {
		
		return getDouble(document.getDocumentElement(), tagname);
		
	}	
	

	
	
	/**
	 * Retrieve the first element of an element having the given tagname, parse its content as a 
	 * double value and return the double value
	 *
	 * @param element  element from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return double representing the value
	 */
	public static double getDouble(Element element, String tagname) {
		String		s;

		s = Dom.getText(element, tagname);
		
		// Missing elements and empty content become NaN, not 0 as in getInt. Non-numeric content
		// propagates NumberFormatException.
		return eleTextToDouble(s);
		
	}
	

	
	
	
	/**
	 * Retrieve the first element of a document with the given tagname and return the value of its content. 
	 * If the content is a string which ignore-case equals "true" return true.  For any other value return false.
	 *
	 * @param document  document from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return true if is equals "true", ignore case, false otherwise
	 */
	public static boolean getBool(Document document, String tagname) {
		
		return getBool(document.getDocumentElement(), tagname);
		
		
	}

	

	
	
	/**
	 * Retrieve the first element of an element with the given tagname, and return the value of its content. 
	 * If the element is a string which ignore-case equals "true" return true.  For any other value return false.
	 *
	 * @param element  element from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return true if is equals "true", ignore case, false otherwise
	 */
	public static boolean getBool(Element element, String tagname) {
		
		// A missing element yields "" from getText, so it reads as false rather than throwing.
		if (Dom.getText(element, tagname).equalsIgnoreCase("true"))
			return true;
		else
			return false;
		
		
	}

	

	
	
	

	
	/**
	 * Retrieve the first element of a document with the given tagname and return the value of its content. 
	 * If no such element exists or the content of the element could not be retrieved, return a zero length string.
	 * This is a tolerant read method.
	 *
	 * @param document  document from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return string representing the content
	 */
	public static String getText(Document document, String tagname) {
		
		return getText(document.getDocumentElement(), tagname);
		
	}
	
	

	
	
	/**
	 * Retrieve the first element of an element with the given tagname and return the value of its first child. 
	 * If no such element exists or the child of the element could not be retrieved, return a zero length string.
	 * This is a tolerant read method.
	 *
	 * @param element  element from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return string representing the content
	 */
	public static String getText(Element element, String tagname) {
		Element		child;

	
		child = getElement(element, tagname);
		
		if (child == null)
			return "";
		
		try {
			
			// Only the first child is read. For mixed content, or text split across nodes, only
			// that first node's value is returned. An element whose first child is another element
			// yields null here rather than "".
			return child.getFirstChild().getNodeValue();
			
		} catch (Exception e) {
			
			return "";
		} 
		
		
	}
	

	
	
	
	/**
	 * Retrieve the first element of a document with the given tagname and return the value of its content. 
	 * If no such element exists or the content of the element could not be retrieved return null.
	 * This is a strict read method, in contrast to getText, which is tolerant.
	 *
	 * @param document  document from which access will be made
	 * @param tagname    tag name whose content will be accessed
	 *
	 * @return string representing the content
	 */
	public static String checkText(Document document, String tagname) {
		
		return checkText(document.getDocumentElement(), tagname);
		
	}
	
	

	
	
	
	/**
	 * Retrieve the first element of an element with the given tagname and return the value of its content. 
	 * If no such element exists or the content of the element could not be retrieved return null.
	 * This is a strict read method, in contrast to getText, which is tolerant.
	 *
	 * @param element  element from which access will be made
	 * @param tagname  tag name whose content will be accessed
	 *
	 * @return string representing the content
	 */
	public static String checkText(Element element, String tagname) {
		Element		child;

		child = getElement(element, tagname);
		
		if (child == null)
			return null;
		
		
		try {
			
			// Unlike getText, a missing element or missing first child gives null. Callers can use
			// this to tell "absent" apart from "empty".
			return child.getFirstChild().getNodeValue();
			
		} catch (Exception e) {
			
			return null;
		}
		
		
	}
	

	
	
	
	/**
	 * Retrieve the first element of an element with the given tagname.  If no such element exists, null is returned.
	 *
	 * @param node    node beneath which access will be made
	 * @param tagname  tag name
	 *
	 * @return the first element matching the tagname or null
	 */
	public static Element getElement(Node node, String tagname) {
		
		return getElement(node, tagname, true);
	}

	

	
	/**
	 * Retrieve the first element of an element with the given tagname.  If no such element exists, null is returned.
	 *
	 * @param node    node beneath which access will be made
	 * @param tagname tag name
	 * @param caseSensitive true means given tagname must exactly match the parameter, else string matching occurs without 
	 * regard to case
	 *
	 * @return the first element matching the tagname or null
	 */
	public static Element getElement(Node node, String tagname, boolean caseSensitive) {
		
		NodeList    nodeList;
		
		Element     element;
		
		int 	    n, i;

		if (node == null) {
			
			return null;
		}

		nodeList = node.getChildNodes();

		n = nodeList.getLength();
		
		for (i = 0; i < n; i++) {
			
			try {
				
			   // Non-element children such as whitespace text fail the cast and are skipped. Only
			   // direct children are searched.
			   element = (Element) nodeList.item(i);

			} catch (Exception e) {

			    continue;
			}

			// With caseSensitive false, "Name" matches "NAME". Only the first match in document
			// order is returned.
			if (! caseSensitive) {
				
				if (element.getTagName().equalsIgnoreCase(tagname))
					return element;
				
			} else {
				
				if (element.getTagName().equals(tagname))
					return element;
				
			}
			
		} // end of for

		return null;
	}
	

	
	
	
	/**
	 * Retrieve the text value of an element.
	 *
	 * @param element    node from which value will be retrieved
	 *
	 * @return the node value
	 */
	public static String getTextValue(Element element) {

		Node    node;

		try {

			node = element.getFirstChild();

			return node.getNodeValue();

		} catch (Exception e) {

			return "";
		}
	}
	

	
	
	
	/**
	 * Retrieve the integer value of an element.
	 *
	 * @param element    node from which value will be retrieved
	 *
	 * @return the node value as an integer or 0
	 */
	public static int getIntValue(Element element) {

		Node    node;

		try {

			node = element.getFirstChild();

			// Leading or trailing whitespace in the text makes parseInt fail, and the result is 0.
			return Integer.parseInt(node.getNodeValue());

		} catch (Exception e) {

			return 0;
		}
	}
	

	
	
	
	/**
	 * Retrieve the double value of an element.
	 *
	 * @param element    node from which value will be retrieved
	 *
	 * @return the node value as an double or NaN
	 * 
	 */
	public static double getDoubleValue(Element element) {

		Node    node = element.getFirstChild();
		
		// The assert only runs with assertions enabled. Without them, an element with no children
		// fails with NullPointerException on the next line.
		assert(null != node);
		
		return eleTextToDouble(node.getNodeValue());

	}
	

	
	
	/**
	 * Retrieve the boolean value of an element.  The element's value should be a string "true" or 
	 * "false", ignoring case.
	 *
	 * @param element    node from which value will be retrieved
	 *
	 * @return true if the text value of the element equals "true" regardless of case, false 
	 * otherwise.
	 * 
	 */
	public static boolean getBooleanValue(Element element) {

		Node    node;

		try {

			node = element.getFirstChild();

			// Only a first child whose value is "true" in any case gives true. A missing child, or
			// a child element with a null value, gives false.
			if (! node.getNodeValue().equalsIgnoreCase("true")) {
				
				return false;
				
			} else {
			
				return true;
			
			}
			
		} catch (Exception e) {

			return false;
			
		}
		
	}
	

	
	
	
	/**
	 * Retrieve the list of elements having the given tag name as children
	 * of the given starting node
	 *
	 * @param context	    context node with which to start list
	 * @param s		    tag name to find, "*" for all
	 * @return list	    possibly empty

	 */
	public static List getChildren(Node context, String s) {
		
		Vector		list;
		NodeList	children;
		boolean		star;
		int 		n, i;
		Node		node;
		Element		element;
		
		list = new Vector();

		// Nodes without children return an empty list, never null, so callers can iterate without
		// checking.
		if (!context.hasChildNodes())
		{
			
			return list;
		}

		star = false;
		
		// "*" selects every child element. Any other value must match the tag name exactly,
		// including case.
		if (s.equals("*"))
			star = true;

		children = context.getChildNodes();
		
		n = children.getLength();
		
		for (i = 0; i < n; i++) {
			
			node = children.item(i);
			
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				
				element = (Element) node;
				
				// Only direct children are collected. Deeper descendants with the same tag are not
				// included.
				if (star || element.getTagName().equals(s))
					list.addElement(element);

			}
			
		}

		return list;
	}
	

	
	
	
	/**
	 * Return a string representation of a document
	 *
	 * @param document  document to be translated to a string
	 *
	 * @return string presentation of the document
	 */
	public static String docstr(Document document) {
		
		StringWriter	writer;
		TransformerFactory factory;
		// A new factory and transformer are created on every call, so the method shares no state
		// between callers.
		Transformer	transformer;
		DOMSource	source;
		StreamResult	result;
		
		writer = new StringWriter();
		
		try {
			
			factory = TransformerFactory.newInstance();
			
			source = new DOMSource(document);
			
			result = new StreamResult( writer );
			
			transformer = factory.newTransformer();

		   // With default output properties, the writer holds the XML declaration followed by the
		   // serialised document. On any failure, whatever was written so far is returned.
		   transformer.transform(source, result);
		
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		return writer.toString();
	}
	

	
	
	
	/**
	 * Return the 1-relative distance of the argument node from the root of the document element tree
	 * of the document that contains the node.
	 *
	 * @param node	    node whose depth will be computed
	 *
	 * @return depth 1 indicates "root", 2 indicates one up from root and so on.
	 */
	public static int getNodeDepth(Node node) {
		
		int		i;
		Node		p;
		
		i = 0;
		
		// The Document node itself is counted. The document element of an attached tree has depth
		// 2, and a detached node with no parent has depth 1.
		for (p = node; p != null; p = p.getParentNode())
			i++;
		
		return i;	
		
	}
	

	
	
	
	/**
	 * Return a string representation of a double value where NaN is empty string.
	 *
	 * @param value    value to be converted
	 *
	 * @return string representation of double value or empty string if NaN
	 */
	private static String doubleToEleText(double value) {
		
		
		// NaN is written as empty text so that eleTextToDouble can read it back as NaN.
		if (Utility.isNaN(value))
			return "";
		else
			return Double.toString(value);
		
	}
	

	
	
	
	/**
	 * Return a double representation of a string value where empty string is NaN.  Non-numeric string values
	 * will cause a NumberFormatException to be throw.
	 *
	 * @param valueStr  string to be converted
	 *
	 * @return double representing the string if valid, NaN if invalid
	 * 
	 */
	private static double eleTextToDouble(String valueStr) {
				
		// Text that fails Utility.stringIsValid maps to NaN, mirroring doubleToEleText, which
		// writes NaN as empty text. Any other non-numeric text throws NumberFormatException to the
		// caller.
		if (! Utility.stringIsValid(valueStr, false, false))
			
			return Double.NaN;
		
		else
		
			return Double.parseDouble(valueStr);
		 
	}
	

	
	
	
	/**
	 * Recursively add descendant nodes of the argument node to the list
	 *
	 * @param node	    node whose descendants are to accessed
	 * @param list	    output list of descendants, not including the node itself
	 *
	 */
	private static void addDescendants(Node node, List list) {
		
		
		NodeList children;
		int i;
		Node child;
		
		children = node.getChildNodes();
		
		// Depth-first pre-order: each child is listed before its own descendants.
		for (i = 0; i < children.getLength(); i++) {
			
			child = children.item(i);

			list.add(child);
			
			// recursive call
			addDescendants(child, list);
			

		}

		
	}
	

	
	
	
	/**
	 * Return a list of descendant nodes of the argument node
	 *
	 * @param node	    node whose descendants are to accessed
	 *
	 * @return list of descendants, not including the node itself
	 */
	public static List getDescendants(Node node) {
		
		Vector list;
		
		list = new Vector();
		
		addDescendants(node, list);
		
		return list;
		
	}
	

	
	
	
	/**
	 * Recursively add descendant nodes of the argument node of the given nodetype to the list.
	 * Only nodes of the given nodetype are descended into.
	 *
	 * @param node	    node whose descendants are to accessed
	 * @param list	    output list of descendants, not including the node itself
	 * @param nodetype	    type of nodes to include in list
	 *
	 */
	private static void addDescendants(Node node, List list, int nodetype) {
		
		
		NodeList children;
		int i;
		Node child;
		
		children = node.getChildNodes();
		
		for (i = 0; i < children.getLength(); i++) {
			
			child = children.item(i);

			// A child of another type is not added, and its subtree is never searched. Matching
			// nodes below it are therefore missed.
			if (child.getNodeType() == nodetype) {
				
				list.add(child);

				// recursive call
				addDescendants(child, list, nodetype);
			}
			

		}

		
	}
	

	
	
	
	/**
	 * Return a list of descendant nodes of the argument node of given node type
	 *
	 * @param node	    node whose descendants are to accessed
	 * @param nodetype	    type of nodes to include in list
	 *
	 * @return list of descendants of given type, not including the given node
	 */
	public static List getDescendants(Node node, int nodetype) {
		
		Vector list;
		
		list = new Vector();
		
		addDescendants(node, list, nodetype);
		
		return list;
		
	}
	

	
	
	
	/**
	 * Return an element having the specified child tag and attribute attributename
	 * with the specific attributevalue.
	 * 	
	 * @param element parent element of potentially matching elements
	 * @param tagname child tag name
	 * @param attributename	    name of attribute on which filter will be applied
	 * @param attributevalue	    value of attribute to accept (all others rejected)
	 *
	 * @return element or null
	*/
	public static Element findChild(Element element, String tagname,
	    						String attributename, String attributevalue) {
		
		List children;
		
		children = Dom.getChildren(element, tagname);

		Element child;
		
		for (Iterator it = children.iterator(); it.hasNext(); ) {
			
			child = (Element) it.next();

			// getAttribute returns an empty string for a missing attribute, so an attributevalue
			// of "" also matches children that lack the attribute.
			if (child.getAttribute(attributename).equals(attributevalue))

  				return child;

		} // end of for
		
		return null;
		
	}
	

	
	
	
	/**
	 * Return a list of elements having the specified child tag and attribute attributename
	 * with the specific attributevalue.
	 * 	
	 * @param element parent element of potentially matching elements
	 * @param tagname child tag name
	 * @param attributename	    name of attribute on which filter will be applied
	 * @param attributevalue	    value of attribute to accept (all others rejected)
	 *
	 * @return list possibly empty of matches to test
	*/
	public static List findChildren(Element element, String tagname,
	    						String attributename, String attributevalue) {
		
		List children;
		List results;
		
		children = Dom.getChildren(element, tagname);

		results = new Vector();

		Element child;
		
		for (Iterator it = children.iterator(); it.hasNext(); ) {
			
			child = (Element) it.next();

			// Matching is exact and case-sensitive. The returned list keeps document order.
			if (child.getAttribute(attributename).equals(attributevalue))
				results.add(child);

		} // end of for
		
		return results;
		
	}
	

	
	
	
	/**
	 * Returns an Element in the subtree of the argument Element that has 
	 * tagname, and attributename with the value attributevalue.  An exhaustive
	 * search is performed on all elements below the argument context Element.
	 * Returns null if not found.
	 * @param 	context		Element that serves as root for search.
	 * @param 	tagname		tag name for which search will be carried out.
	 * @param 	attributename	the attribute name for which the value will be matched.
	 * @param	attributevalue	the value of the attribute name required to accept the
	 * 					Element (otherwise continue search)
	 * @return Element		the matching Element or null if none match
	 */
	public static Element findElement(Element context, String tagname,
    								String attributename, String attributevalue) {
		
		NodeList list;
		int		n;
		int		i;
		Element 	element;
	
		// getElementsByTagName searches the whole subtree in document order, unlike findChild,
		// which looks only at direct children.
		list = context.getElementsByTagName(tagname);

		n = list.getLength();

		for (i = 0; i< n; i++) {
		
			element = (Element)list.item(i);

			if (element.getAttribute(attributename).equals(attributevalue))

  				return element;
		
		} // end of for
	
		return null;
	}

	
	
	
	/**
	 * Removes direct child elements whose first child has an empty value from element.
	 * Child nodes that are not elements are not acted on.
	 * @param 	element		Element from which empty child elements will be removed.
	 */
	public static void filterEmptyElements(Element element) {
		
		NodeList	children;
		Iterator	it;
		Vector	toremove;
		int		i;
		String	content;
		Element	child;
		
		children = element.getChildNodes();

		toremove = new Vector();

		// Removal is deferred to the second loop because the child NodeList is live. Removing
		// nodes during this loop would shift the indexes and skip nodes.
		for (i = 0; i < children.getLength(); i++) {
			
			try {
				
				child = (Element) children.item(i);

				
			} catch (ClassCastException e) {
				
				// ignore
				continue;
			}

			content = getTextValue(child);

			// getTextValue returns "" when an element has no children, so childless elements are
			// removed as well as those with empty text.
			if (content != null && content.length() == 0) {

				toremove.addElement(child);

			}
		}

		for (it = toremove.iterator(); it.hasNext(); ) {
	
			child = (Element) it.next();

			element.removeChild(child);

		}


	}


	
	
	
	/**
	 * Returns the value of the requested attribute for the ancestor Elements 
	 * in the DOM ancestor chain from the specified Element to the root of the 
	 * document. 
	 * 
	 * @param	element	    Context Element for which ancestor (parent) 
	 *			    attribute values are requested.
	 * @param	attributeName	name of the attribute for which values are sought.
	 * @param	delimiter		delimiter string used to separate values.
	 * @return	String		a delimited sequence of values from the top of the 
	 *					hierarchy (root) to the given Element.
	 */
	public static String getAttributeTree(Element element, String attributeName, String delimiter) {
		String		tree;
		List			list;
		Element		e;
		
		list = getElementTree(element);
		
		tree = "";
		
		for (Iterator it = list.iterator(); it.hasNext(); ) {

			e = (Element) it.next();

			// The delimiter is added only after a non-empty prefix. An empty attribute on the root
			// therefore produces no leading delimiter, and later empty values collapse. For
			// example, values "", "x", "y" with "/" give "x/y".
			if (tree.length() > 0)

				tree += delimiter;
			
			tree += e.getAttribute(attributeName);
			
				
		} // end of for
		
		return tree;
		
	}
	

	
	
	
	/**
	 * Returns a List of ancestor Elements of the specified Element; the list is in
	 * descending hierarchical order starting with the document element
	 * and ending with the argument context element.
	 * The list will include the argument context element.
	 * @param	context	the context element for which the parents will be returned
	 */
	public static List getElementTree(Element context) {
		
		return getElementTree(context, true);
	}
	

	
	
	
	/**
	 * Returns the ancestor element the given number of levels above the context element.
	 *
	 * @param context  element from which the search starts
	 * @param ancestor  number of levels to go up
	 * @return the ancestor element or null if there is no such element
	 */
	public static Element getAncestor(Element context, int ancestor) {

		Element parent;
		int i;

		parent = context;

		for (i = 0; i < ancestor; i++) {

			try {
				
				parent = (Element) parent.getParentNode();

			} catch (ClassCastException e) {
				
				return null;

			}

			if (parent == null)
				return null;

		}

		return parent;

	}
	

	
	
	
	/**
	 * Returns a List of ancestor Elements of the specified Element through the root.
	 * The list is in descending hierarchical order starting with the document element.
	 * If flag is true, the List will include the argument context element.
	 *
	 * @param	context	the context element for which the parents will be returned
	 * @param	inclusive  specifies whether the context will be included in the parents list
	 *
	 * @return List of ancestors
	 */
	public static List getElementTree(Element context, boolean inclusive) {

		Vector		parents;
		Element		parent;
		
		parents = new Vector();
		
		if (inclusive)
			parent = context;

		else {			
			
			try {
					
				// The cast fails at the Document node, so the returned list stops at the document
				// element.
				parent = (Element) context.getParentNode();
					
			} catch (Exception e) {
					
				return parents;
								
			}
				
		}			

		while (parent != null) {

			// Each parent is inserted at the front, which gives root-first order. For a root r
			// with child a and grandchild b, the list for b is [r, a, b].
			parents.insertElementAt(parent, 0);

			try {
				
				// This cast throws once the walk reaches the Document node, which is how the loop
				// ends with the document element first.
				parent = (Element) parent.getParentNode();
				
			} catch (Exception e) {
					
				return parents;
				
			}
			
		}
		
		return parents;
	}
	

	
	
	
	/**
	 * Returns true if the specified Element has at least one Element child.  The method is non-recursive and
	 * only looks at the children of the Element argument.
	 * Otherwise false.
	 * 
	 * @param	element	    Element whose children are examined
	 * @return	boolean	    true  if the Element has at least one Element child
	 */
	public static boolean isElementContainer(Element element) {
		
		NodeList	nodeList;
		Node 	node;
		int	i, n;
	
		nodeList = element.getChildNodes();

		n = nodeList.getLength();

		for (i = 0; i < n; i++) {
				
			node = nodeList.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) {

				return true;
			}
		}

		return false;
		
		
	}              
	

	
	
	
	/**
	 * Constructs a delimited list of name-value pairs from the argument tag names, where each
	 * value is the text of the child element of the same name.  The operation is performed
	 * for all element names in the tag list and returns names and values in appending fashion.
	 *
	 * @param element	       the context element for name values will be retrieved
	 * @param tags	       delimited list of element tag names to be used in search
	 * @param delimiter     delimiter for the input tag list
	 * @param outside	       delimiter between name-value pairs
	 * @param inside	       delimiter between each name and value
	 *
	 * @return String contained delimited name-value pairs.
	 */
	public static String getPropertyString(Element element, String tags, String delimiter, 
					       String outside, String inside) {
		
		Tokenizer	toks;
		String		s;
		String		properties;
		
		toks = new Tokenizer(tags, delimiter);
		
		properties = "";
		
		// A tag missing from the element still produces a "name" + inside pair with an empty
		// value. For example, tags "a,b" with only a=1 give "a:1;b:".
		while ((s = toks.getString()) != null) {

			if (properties.length() > 0)

				properties += outside;
			
                                properties += s;

                                properties += inside;
			
			// set value from dom
			properties += getText(element, s);
			
			
			
		} //end of while
		
		return properties;
	}





	/**
	 * Constructs a semicolon separated list of name-colon-value pairs from the argument tag names,
	 * where each value is the text of the child element of the same name.  The operation is
	 * performed for all element names in the tag list and returns names and values in appending fashion.
	 *
	 * @param element	       the context element for name values will be retrieved
	 * @param tags	       delimited list of element tag names to be used in search
	 * @param delimiter     delimiter for the input tag list
	 *
	 * @return String contained delimited tag:value pairs.
	 */
	public static String getPropertyString(Element element, String tags, String delimiter) {
		
		Tokenizer	toks;
		String		s;
		String		properties;
		
		toks = new Tokenizer(tags, delimiter);
		
		properties = "";
		
		// The fixed separators are ";" and ":". Values that contain them cannot be split back
		// unambiguously.
		while ((s = toks.getString()) != null) {

			if (properties.length() > 0)

				properties += ";";
			
                                properties += s;

                                properties += ":";

                                // set value from dom
			properties += getText(element, s);
			
			
			
		} //end of while
		
		return properties;
	}
	

	
	
	/**
	 * Remove all children of the given node
	 *
	 * @param node	    node to clear of children
	 *
	 */
	public static void clearNode(Node node) {

			
		NodeList children;
		int n, i;
		Node child;
		
		children = node.getChildNodes();
		
		n = children.getLength();

		// remove from the end since the child list is live
		for (i = n - 1; i >= 0; i--) {
			
			child = children.item(i);

			node.removeChild(child);

		}

		
	}
	

	
	
	
	/**
	 * Return a string representation of node
	 *
	 * @param node	    node to translate to a string
	 *
	 * @return string tree of node
	 */
	public static String nodestr(Node node) {

                try {

                        TransformerFactory tFactory = TransformerFactory.newInstance();

                        Transformer transformer = tFactory.newTransformer();

                        transformer.setOutputProperty(OutputKeys.INDENT, "yes");

                        // The html method is used for output, so XML-only forms such as
                        // self-closing tags may be written differently. The indent-amount property
                        // is an Apache Xalan extension and may be ignored by other transformers.
                        transformer.setOutputProperty(OutputKeys.METHOD, "html");
                        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

                        DOMSource source = new DOMSource(node);

                        StringWriter swriter = new StringWriter();

                        StreamResult result = new StreamResult( swriter );

                        transformer.transform(source, result);

                        return swriter.toString();

                } catch (TransformerConfigurationException tce) {
                        // Error generated by the transformer factory
                        System.out.println("\n** Transformer Factory error");
                        System.out.println("   " + tce.getMessage() );

                        // Use the contained exception, if any
                        Throwable x = tce;

                        // The wrapped cause is printed when present, because it usually carries
                        // the underlying error.
                        if (tce.getException() != null) {
                                x = tce.getException();
                        }

                        x.printStackTrace();


                } catch (TransformerException te) {
                        // Error generated by the transformer
                        System.out.println("\n** Transformation error");
                        System.out.println("   " + te.getMessage() );

                        // Use the contained exception, if any
                        Throwable x = te;

                        if (te.getException() != null) {
                                x = te.getException();
                        }

                        x.printStackTrace();
                }

                // Return "" on a caught error
                return "";
        }

	
	
	/**
	 * Return a string representation of node recursively
	 *
	 * @param node	    node to translate to a string
	 * @param buf	    string output stream
	 * @param depth	    depth of node in output
	 *
	 */
	private static void nodestring(Node node, StringBuffer buf, int depth) {
		
		int i, n;
		Element element;
		NamedNodeMap attrs;
		Attr attr;
		NodeList children;
		Node child;
		boolean text, elements;
		
		if (node == null)
			return;
		
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			
			element = (Element) node;
			
			buf.append("\n");
			
			for (i = 0; i < depth; i++)
				buf.append("  ");

			buf.append("<" + element.getTagName());
			
			attrs = element.getAttributes();

			n = attrs.getLength();

			for (i = 0; i < n; i++) {
				
				attr = (Attr) attrs.item(i);

				buf.append (" " + attr.getName() + "=\"" + attr.getValue() + "\"");

			}
			
			children = node.getChildNodes();

			child = null;
			
			text = false;
			
			elements = false;

			if (node.hasChildNodes()) {
				
				buf.append(">");
				
				n = children.getLength();

				for (i = 0; i < n; i++) {
					
					child = children.item(i);

					// One element child is enough to treat the node as element content. In that
					// case text siblings are skipped entirely in the output loop below.
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						elements = true;
						
						text = false;
						
						break;
						
					} else if (child.getNodeType() == Node.TEXT_NODE) {

						text = true;
					}
				} // end of for
				
	
				for (i = 0; i < n; i++) {

					child = children.item(i);
					
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						nodestring(child, buf, depth + 1);
						
					} else if (text) {
						
						if (child.getNodeType() == Node.TEXT_NODE) {
							
							String s = child.getNodeValue();

							// Text is escaped with Tokenizer.htmlSpecialChars, but attribute
							// values above are written as they are.
							buf.append(Tokenizer.htmlSpecialChars(s));
						}
					}
				}
						
				if (elements) {

					buf.append("\n");
					
					for (i = 0; i < depth; i++)					
						buf.append("  ");

				}
				
				buf.append("</" + element.getTagName() + ">");
				
			} else {

				// Elements without children are written in self-closing form.
				buf.append("/>");
				
			}
			
		} else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			
		
		} else if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
		
		} else if (node.getNodeType() == Node.COMMENT_NODE) {
		
		} else if (node.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE) {
		
		} else if (node.getNodeType() == Node.DOCUMENT_NODE) {
			
			Document doc;
			
			// A Document is rendered through its document element at the same depth. Other node
			// types produce no output.
			doc = (Document) node;
			
			nodestring(doc.getDocumentElement(), buf, depth);
		
		} else if (node.getNodeType() == Node.DOCUMENT_TYPE_NODE) {
		
		} else if (node.getNodeType() == Node.ENTITY_NODE) {
		
		} else if (node.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
		
		} else if (node.getNodeType() == Node.NOTATION_NODE) {
		
		} else if (node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) {
		
		}  // end of else if
		
	}
	

	
	
	
	/**
	 * Write a text representation of node to the output.
	 *
	 * @param node	    node to translate to a string
	 * @param out	    output stream to which content is written.
	 *
	 * @exception IOException
	 */
	public static void nodeoutput(Node node, DataOutput out) throws IOException {

		nodeoutput(node, out, 0);
		
	}
	

	
	
	
	/**
	 * Write a text representation of node to the output recursively
	 *
	 * @param node	    node to translate to a string
	 * @param out	    output stream to which content is written.
	 * @param depth	    depth of node in output
	 *
	 * @exception IOException
	 */
	private static void nodeoutput(Node node, DataOutput out, int depth) throws IOException {
		
		int i, n;
		Element element;
		NamedNodeMap attrs;
		Attr attr;
		NodeList children;
		Node child;
		boolean text, elements;
		
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			
			element = (Element) node;
			
			// writeBytes keeps only the low eight bits of each char, so non-Latin-1 characters are
			// not written faithfully.
			out.writeBytes("\n");
			
			for (i = 0; i < depth; i++)
				out.writeBytes("  ");

			out.writeBytes("<" + element.getTagName());
			
			attrs = element.getAttributes();

			n = attrs.getLength();

			for (i = 0; i < n; i++) {
				
				attr = (Attr) attrs.item(i);

				out.writeBytes (" " + attr.getName() + "=\"" + attr.getValue() + "\"");

			}
			
			children = node.getChildNodes();

			child = null;
			
			text = false;
			
			elements = false;

			if (node.hasChildNodes()) {
				
				out.writeBytes(">");
				
				n = children.getLength();

				for (i = 0; i < n; i++) {
					
					child = children.item(i);

					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						elements = true;
						
						text = false;
						
						break;
						
					} else if (child.getNodeType() == Node.TEXT_NODE) {

						text = true;
					}
				} // end of for
				
	
				for (i = 0; i < n; i++) {

					child = children.item(i);
					
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						nodeoutput(child, out, depth + 1);
						
					} else if (text) {
						
						if (child.getNodeType() == Node.TEXT_NODE) {

							String s = child.getNodeValue();
							
							// As in nodestring, text is written only when the element has no
							// element children.
							out.writeBytes(Tokenizer.htmlSpecialChars(s));
						}
					}
				}
						
				if (elements) {

					out.writeBytes("\n");
					
					for (i = 0; i < depth; i++)					
						out.writeBytes("  ");

				}
				
				out.writeBytes("</" + element.getTagName() + ">");
				
			} else {

				out.writeBytes("/>");
				
			}
			
		} else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			
		
		} else if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
		
		} else if (node.getNodeType() == Node.COMMENT_NODE) {
		
		} else if (node.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE) {
		
		} else if (node.getNodeType() == Node.DOCUMENT_NODE) {
			
			Document doc;
			
			doc = (Document) node;
			
			nodeoutput(doc.getDocumentElement(), out, depth);
		
		} else if (node.getNodeType() == Node.DOCUMENT_TYPE_NODE) {
		
		} else if (node.getNodeType() == Node.ENTITY_NODE) {
		
		} else if (node.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
		
		} else if (node.getNodeType() == Node.NOTATION_NODE) {
		
		} else if (node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE) {
		
		}  // end of else if
		
		
	}
	

	
	
	
	/**
	 * Return a string representation of node
	 *
	 * @param node	    node to translate to a string
	 *
	 * @return string tree of node
	 */
	public static String nodestring(Node node) {
		
		StringBuffer buf;
		
		buf = new StringBuffer();
		
		nodestring(node, buf, 0);
		
		return buf.toString();
		
	}
	

	
	
	
	/**
	 * Sort the contents of element by the content of the element given in query xpath.
	 *
	 * @param element	    node to be sorted
	 * @param tag	    tag name of children to be sorted
	 * @param query	    xpath query on which double precision numeric sorting will be performed
	 * @param sortorder	    sort order, one of Dom.SortAscending, Dom.SortDescending.
	 *
	 */
	public static void sortByValue(Element element, String tag, String query, int sortorder) {
		
		List nodes;
		Iterator it;
		Iterator it2;
		Vector numbers;
		Vector sorted;
		XNumber value;
		double num;
		int idx;
		Double inlist;
		Element child;
		
		
		// get list of children
		nodes = Dom.getChildren(element, tag);

		// accumulate sortable numbers
		numbers = new Vector();

		// rearranged sorted nodes
		sorted = new Vector();


		// for each node
		for (it = nodes.iterator(); it.hasNext(); ) {

			child = (Element) it.next();
				
			// compute double for insertion
			try {
				
				value = (XNumber) XPathAPI.eval(child, query);

				num = value.num();

			} catch (Exception e) {
				
				// A child whose query does not evaluate to an XNumber is skipped. It is never
				// removed, so it stays in place ahead of the sorted children, which are appended
				// at the end.
				num = 0.0;

				continue;
			}
			
			
			// insert, sort
			idx = 0;
				
			// This is an insertion sort. The loop stops at the first stored number that the new
			// value should precede, so equal values keep their document order. For example,
			// ascending with stored values 1, 3, 3 and a new 3 gives idx = 3, which places it
			// after both existing 3s.
			for (it2 = numbers.iterator(); it2.hasNext(); ) {
				
				inlist = (Double) it2.next();

				// Any sortorder value other than SortDescending is treated as ascending.
				if (sortorder == SortDescending) {
					
					if (num > inlist.doubleValue())
						break;
					
				} else {
					
					if (num < inlist.doubleValue())
						break;
					
				}
				
				idx++;
				
			} // end of for
			
			// numbers and sorted are always updated at the same idx, so position k in both vectors
			// refers to the same child.
			numbers.insertElementAt(new Double(num), idx);
			
			sorted.insertElementAt(child, idx);

			// Each child is detached as it is ranked and then re-appended in sorted order below.
			// Only children with the given tag move, and other nodes keep their relative order
			// before them.
			element.removeChild(child);

		} // end of for
			
		// append children in sorted order
		
		for (it2 = sorted.iterator(); it2.hasNext(); ) {

			child = (Element) it2.next();
			
			element.appendChild(child);

		}

	} // end of sort
	

	
	
	
	/**
	 * Sort the contents of element by the content of the element given in query xpath.
	 *
	 * @param element	    node to be sorted
	 * @param tag	    tag name of children to be sorted
	 * @param query	    xpath query on which case-sensitive string sorting will be performed
	 * @param sortorder	    sort order, one of Dom.SortAscending, Dom.SortDescending.
	 *
	 */
	public static void sortByString(Element element, String tag, String query, int sortorder) {
		
		List nodes;
		Iterator it;
		Iterator it2;
		Vector strings;
		Vector sorted;
		XString value;
		String s;
		int idx;
		String inlist;
		Element child;
		
		
		// get list of children
		nodes = Dom.getChildren(element, tag);

		// accumulate sortable strings
		strings = new Vector();

		// rearranged sorted nodes
		sorted = new Vector();


		// for each node
		for (it = nodes.iterator(); it.hasNext(); ) {

			child = (Element) it.next();
				
			// compute string for insertion
			try {
				
				value = (XString) XPathAPI.eval(child, query);

				s = value.toString();
					
			} catch (Exception e) {
					
				// A child whose query does not yield an XString is skipped and left where it was.
				// Sorted children end up after it.
				s = "";

				continue;
			}
				
				
			// insert, sort
			idx = 0;
				
			// This uses the same stable insertion as sortByValue, but compares with
			// String.compareTo, which is case-sensitive: every uppercase ASCII letter sorts before
			// every lowercase one.
			for (it2 = strings.iterator(); it2.hasNext(); ) {
					
				inlist = (String) it2.next();

				if (sortorder == SortDescending) {
						
					if (s.compareTo(inlist) > 0)
						break;
						
				} else {
						
					if (s.compareTo(inlist) < 0)
						break;
						
				}
					
				idx++;
					
			} // end of for
				
			strings.insertElementAt(new String(s), idx);
				
			sorted.insertElementAt(child, idx);

			// Only matched children are detached and re-appended, so unsorted siblings end up
			// ahead of the sorted block.
			element.removeChild(child);

		} // end of for
			
		// append children in sorted order
			
		for (it2 = sorted.iterator(); it2.hasNext(); ) {

			child = (Element) it2.next();
				
			element.appendChild(child);

		}

	} // end of sort

	
	
	
	/**
	 * Retrieves an existing or creates a new DocumentBuilderFactory.
	 * 
	 * @param validating
	 *            true if validating parser is returned.
	 * @return the factory
	 */
	private static DocumentBuilderFactory getFactory(boolean validating) {

		// A validating request always builds and configures a fresh factory and stores it in
		// _validating, whereas the non-validating factory is built once and then reused.
		if (validating) {

			_validating = newParserFactory();

			_validating.setValidating(true);

			return _validating;

		} else {

			// The non-validating factory is created lazily on first use and is shared by later
			// calls, so it must not be reconfigured by any caller.
			if (_nonvalidating == null) {

				_nonvalidating = newParserFactory();


			}

			return _nonvalidating;

		}

	}



	/**
	 * Creates a DocumentBuilderFactory whose parsers do not resolve external entities.
	 *
	 * @return the factory
	 */
	private static DocumentBuilderFactory newParserFactory() {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {

			// Turning off external general and parameter entities means parsed documents do not
			// pull in content named by entity declarations. The file, URL and stream overloads
			// rely on this factory.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		} catch (ParserConfigurationException e) {

			// parser does not support the features, keep its defaults
		}

		return factory;

	}
	
}

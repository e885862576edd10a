package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.Externalizable;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

import org.apache.xml.serializer.OutputPropertiesFactory;
import org.apache.xml.serializer.Serializer;
import org.apache.xml.serializer.SerializerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <code>SpmExternalizable</code> implements the <code>Externalizable</code> data
 * transfer protocol for higher level classes.
 */
public class SpmExternalizable implements Externalizable {

	/**
	 * The serialized form is the XML written by writeExternal, not the field layout, so this UID
	 * only guards the class identity.
	 */
	private static final long serialVersionUID = 491741490563381152L;

	/**
	 * Transient because writeExternal and readExternal carry the document as XML text; every
	 * accessor assumes it is non-null once constructed.
	 */
	protected transient Document _document = null;

	/**
	 * Empty constructor (for serialization).
	 */
	public SpmExternalizable() {
		// Left null until readExternal fills it; calling accessors before then throws
		// NullPointerException.
		_document = null;
	}

	/**
	 * Bootstrap constructor. Creates a new <code>Document</code> containing the
	 * specified Document Element tag.
	 * 
	 * @param type
	 *            Document Element tag
	 */
	SpmExternalizable(String type) {
		// Package-private so only subclasses in this package can create a fresh document with a
		// chosen root tag.
		_document = Dom.newDocument(type);
	}

	/** imports a node into this document */
	protected Node importNode(Node node, boolean deep) {
		// Nodes from another document must be imported before they can be appended here, or DOM
		// raises WRONG_DOCUMENT_ERR.
		return _document.importNode(node, deep);
	}

	/**
	 * Returns the <code>Document</code> contained.
	 * 
	 * @return the <code>Document</code>
	 */
	public Document getDocument() {
		return _document;
	}

	/**
	 * Returns the Document Element of the <code>Document</code> contained.
	 * 
	 * @return the Document Element
	 */
	public Element getDocumentElement() {
		return _document.getDocumentElement();
	}

	/**
	 * Returns the string representation of the <code>Document</code> contained.
	 * 
	 * @return the string representation
	 */
	@Override
	public String toString() {
		return Dom.nodestring(_document);
	}

	/**
	 * Returns <code>true</code> if the tag for the Document Element of the
	 * <code>Document</code> contained matches <code>type</code>, ignoring case.
	 * 
	 * @param type
	 *            the tag for the Document Element
	 * @return <code>true</code> if the tag for the Document Element of the
	 *         <code>Document</code> contained matches <code>type</code>
	 */
	public boolean isType(String type) {
		// Guards the serialization-constructed state; other accessors do not check for null.
		if (_document == null) {
			return false;
		}

		// Compares the root tag name, while SpmStatus overrides this to compare the type attribute
		// instead.
		if (_document.getDocumentElement().getTagName()
				.equalsIgnoreCase(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Finds an element with a particular tag name at document level and returns
	 * the first one.
	 * 
	 * @param tagname
	 *            the tag name sought
	 * @return the first element found with this tagname. <code>null</code> if
	 *         none is found.
	 */
	public Element findElementByTagName(String tagname)
			throws ScorecardException {

		Element element = findElementByTagName(getDocumentElement(), tagname);
		return element;
	}

	/**
	 * Finds an element with a particular tag name in context and returns the
	 * first one.
	 * 
	 * @param context
	 *            the current position of the search in the document
	 * @param tagname
	 *            the tag name sought
	 * @return the first element found with this tagname. <code>null</code> if
	 *         none is found.
	 */
	public Element findElementByTagName(Element context, String tagname)
			throws ScorecardException {

		// getElementsByTagName searches all descendants in document order, not just direct
		// children, so the first match may be nested deeply.
		NodeList list = context.getElementsByTagName(tagname);
		if (list.getLength() > 0) {
			return (Element) list.item(0);
		}
		return null;
	}

	/**
	 * Finds an element by id and returns the first one.
	 * 
	 * @param id
	 *            the id value sought
	 * @return the element found with this value
	 * @throws ScorecardException
	 *             if none is found
	 */
	public Element findElementById(String id) throws ScorecardException {
		// The "*" tag matches every element, so any descendant with a matching id attribute
		// qualifies.
		return findElementById(getDocumentElement(), "*", id);
	}

	/**
	 * Finds an element by id and returns the first one.
	 * 
	 * @param tagname
	 *            the tag name of the element to find
	 * @param id
	 *            the id value sought
	 * @return the element found with this value
	 * @throws ScorecardException
	 *             if none is found
	 */
	public Element findElementById(String tagname, String id)
			throws ScorecardException {
		return findElementById(getDocumentElement(), tagname, id);
	}

	/**
	 * Finds an element by id and returns the first one.
	 * 
	 * @param context
	 *            the current position of the search in the document
	 * @param tagname
	 *            the tag name of the element to find
	 * @param id
	 *            the id value sought
	 * @return the element found with this value
	 * @throws ScorecardException
	 *             if none is found
	 */
	public Element findElementById(Element context, String tagname, String id)
			throws ScorecardException {
		return findElementByAttribute(context, tagname, "id", id);
	}

	/**
	 * Finds an element by attribute and returns the first one.
	 * 
	 * @param context
	 *            the current position of the search in the document
	 * @param tagname
	 *            the tag name of the element to find
	 * @param attribute
	 *            the name of the attribute to compare
	 * @param value
	 *            the attribute value sought
	 * @return the element found with this value
	 * @throws ScorecardException
	 *             if none is found
	 */
	public Element findElementByAttribute(Element context, String tagname,
			String attribute, String value) throws ScorecardException {
		// An absent attribute reads as an empty string, so a value of "" matches every element
		// lacking the attribute.
		NodeList list = context.getElementsByTagName(tagname);
		int length = list.getLength();
		for (int i = 0; i < length; i++) {
			Element element = (Element) list.item(i);
			if (element.getAttribute(attribute).equals(value)) {
				return element;
			}
		}
		// Unlike findElementByTagName, a miss here throws rather than returning null.
		throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
				new Object[] { tagname + ": " + attribute + "=" + value });
	}

	/**
	 * Gets the specified <code>Element</code> tagged <code>tagname</code> whose
	 * parent is <code>element</code>.
	 * 
	 * @param element
	 *            parent <code>Element</code>
	 * @param tagname
	 *            tag name of the <code>Element</code>
	 * 
	 * @return the specified <code>Element</code>
	 * @throws ScorecardException
	 *             if no such element exists
	 */
	public Element getElement(Element element, String tagname)
			throws ScorecardException {

		// A missing child is turned into an exception so callers never receive null.
		Element e = Dom.getElement(element, tagname);
		if (e == null)
			throw new ScorecardException("DOMElementNotFound.ex.txt",
					new Object[] { tagname });

		return e;
	}

	/**
	 * Returns the string enclosed by <code>element</code>s child tag called
	 * <code>tagname</code>.
	 * 
	 * @param element
	 *            the parent <code>Element</code>
	 * @param tagname
	 *            the tag of the child of <code>element</code>
	 * 
	 * @return the String representation
	 */
	public String getElementString(Element element, String tagname)
			throws ScorecardException {
		Element e = getElement(element, tagname);
		return Dom.getTextValue(e);
	}

	/**
	 * Returns the integer enclosed by <code>element</code>s child tag called
	 * <code>tagname</code>. If the child won't parse as an integer, 0 is
	 * returned.
	 * 
	 * @param element
	 *            the parent <code>Element</code>
	 * @param tagname
	 *            the tag of the child of <code>element</code>
	 * 
	 * @return the integer value
	 */
	public int getElementInt(Element element, String tagname)
			throws ScorecardException {
		// Any unparsable text, including surrounding whitespace, yields 0, so 0 cannot be told
		// apart from a bad value.
		String s = getElementString(element, tagname);
		int value = 0;
		try {
			value = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			// Problems with format: return 0
		}

		return value;
	}

	/**
	 * Returns the double enclosed by <code>parent</code>s tag called
	 * <code>tag</code>.
	 * 
	 * @param parent
	 *            the parent <code>Element</code>
	 * @param tag
	 *            the tag of the child of <code>parent</code>
	 * 
	 * @return the double value
	 */
	public double getElementDouble(Element parent, String tag)
			throws ScorecardException {
		// Parsing and missing-element behaviour are left entirely to Dom.getDouble.
		return Dom.getDouble(parent, tag);

	}

	/**
	 * Returns the boolean value enclosed by <code>parent</code>s tag called
	 * <code>tag</code>.
	 * 
	 * @param parent
	 *            the parent <code>Element</code>
	 * @param tag
	 *            the tag of the child of <code>parent</code>
	 * 
	 * @return a boolean
	 */
	public boolean getElementBoolean(Element parent, String tag)
			throws ScorecardException {
		String s = getElementString(parent, tag);
		// Only "true" in any case counts as true; "1", "yes" or an empty element all give false.
		if (s.compareToIgnoreCase("true") == 0) {
			return true;
		}
		return false;
	}

	public String getElementId(Element element) throws ScorecardException {
		String id = element.getAttribute("id");
		// An empty id is treated the same as a missing one, because getAttribute returns "" for
		// both.
		if (id.length() == 0) {
			throw new ScorecardException("DOMIdNotSet.ex.fmt.txt",
					new Object[] { element.getTagName() });
		}
		return id;
	}

	/**
	 * Writes the contained document as XML. Nothing is written unless
	 * <code>out</code> is an <code>ObjectOutputStream</code>.
	 * 
	 * @param out
	 *            the ObjectOutput stream to write the object to
	 * @exception IOException
	 *                Includes any I/O exceptions that may occur
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		// Any other ObjectOutput is silently ignored, so the object would read back with no
		// document.
		if (out instanceof ObjectOutputStream) {
			Serializer serializer = SerializerFactory
					.getSerializer(OutputPropertiesFactory
							.getDefaultMethodProperties("xml"));
			// The serializer writes straight into the object stream, so the XML bytes sit inline
			// with the surrounding serialized data.
			serializer.setOutputStream((ObjectOutputStream) out);
			// Only the root element is written, so any prolog siblings such as comments or
			// processing instructions are lost.
			serializer.asDOMSerializer().serialize(
					_document.getDocumentElement());
		}
	}

	/**
	 * Reads the contained document from XML.
	 * 
	 * @param in
	 *            the ObjectInput stream to read from
	 * @exception IOException
	 *                Includes any I/O exceptions that may occur
	 * @exception ClassNotFoundException
	 *                Thrown if the class of the <code>Externalizable</code>
	 *                object cannot be found
	 */
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		try {
			// Mirrors writeExternal, which only writes to an ObjectOutputStream.
			if (!(in instanceof ObjectInputStream)) {
				throw new NotSerializableException();
			}
			// The parse must consume exactly what writeExternal produced, or later objects in the
			// stream will be misread.
			_document = Dom.newDocument((ObjectInputStream) in);
		}
		catch (SAXException se) {
			// A parse failure is only printed, leaving _document null or unchanged rather than
			// failing the read.
			se.printStackTrace();
		}
	}
}

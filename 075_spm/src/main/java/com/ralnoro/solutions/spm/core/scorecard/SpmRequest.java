package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * <code>SpmRequest</code> is a wrapper for the structure of a typical
 * client-server request. <code>SpmRequest</code> is a type of
 * <code>SpmExternalizable</code>.
 */
public class SpmRequest extends SpmStatus {

	/**
	 * Empty constructor. Creates an empty request.
	 */
	public SpmRequest() {
		// The root tag is always "SpmRequest"; the request kind lives in the type attribute.
		super("SpmRequest");
	}

	/**
	 * Creates a request whose type attribute <code>requestType</code> is the
	 * string argument.
	 * 
	 * @param requestType
	 *            the type of the request as a string
	 */
	public SpmRequest(String requestType) {
		super("SpmRequest");
		getDocumentElement().setAttribute("type", requestType);
	}

	/**
	 * Creates a request with root <code>SpmRequest</code> from a given
	 * top-level element.
	 * 
	 * @param element
	 *            an existing top-level element
	 */
	public SpmRequest(Element element) {
		super("SpmRequest");
		// The source element's tag becomes the request type, e.g. a <save> element yields
		// SpmRequest type="save".
		getDocumentElement().setAttribute("type", element.getTagName());
		// Only element children are copied; the source's own attributes and text are dropped.
		Iterator children = Dom.getChildren(element, "*").iterator();
		while (children.hasNext()) {
			Node child = (Element) children.next();
			// A deep import copies the whole subtree, leaving the source document unchanged.
			Node node = importNode(child, true);
			getDocumentElement().appendChild(node);
		}
	}

	/**
	 * Creates a request from a stream containing XML.
	 * 
	 * @param is
	 *            the stream containing XML data
	 * 
	 * @throws ScorecardException
	 *             if the document tag does not match tag
	 * @throws IOException
	 *             if the stream throws an exception
	 * @throws SAXException
	 *             if the XML cannot be parsed correctly
	 */
	public SpmRequest(InputStream is) throws ScorecardException, IOException,
			SAXException {

		// Throws ScorecardException when the parsed root tag is not "SpmRequest".
		super("SpmRequest", is);
	}

	public String getStyleId() {
		// Throws NullPointerException if no style child is present.
		Element e = Dom.getElement(getDocumentElement(), "style");
		String id = e.getAttribute("id");
		return id;
	}

	public Element getStyle() {
		Element e = Dom.getElement(getDocumentElement(), "style");
		return e;
	}
}

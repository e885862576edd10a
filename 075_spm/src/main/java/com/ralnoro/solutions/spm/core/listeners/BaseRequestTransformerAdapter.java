/*
 * Base helper for reading values out of an XML request. createDocument parses a string into a DOM,
 * and the lookup methods build an XPath expression and return the text of the first match in the
 * public doc field. createDocument only returns the document, so callers must assign it to doc
 * themselves before any lookup. A lookup with no match yields an empty string rather than null.
 */
package com.ralnoro.solutions.spm.core.listeners;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class BaseRequestTransformerAdapter {
	
	private final static Logger logger =
		Logger.getLogger(BaseRequestTransformerAdapter.class);
	private static boolean debug =
		logger.isDebugEnabled();
	
	public Document doc = null;

	// this is here to support subclasses using the DOM and XPath
	public Document createDocument(String xml) throws Exception {
		if (logger.isDebugEnabled()) {
			logger.debug("creating DOM document from: "+xml);
		}
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// no DOCTYPE, so no external entities are resolved
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputSource is = new InputSource(new StringReader(xml));
		if (logger.isDebugEnabled()) {
			logger.debug("document created");
		}
		return builder.parse(is);
		
	}


	public String getNonPropertiesTagValue(String tagName) throws Exception {
		StringBuffer sb = new StringBuffer();
		// For tagName "userid" this builds //userid/text(), which matches that element anywhere in
		// the document, whatever its parent.
		sb.append("//");
		sb.append(tagName);
		sb.append("/text()");
		
		if (logger.isDebugEnabled()) {
			logger.debug("fetching "+tagName+" value from document with xpath of: "+sb.toString());
		}
		
		return xpathCall(sb.toString());
		
	}

	public String getTagValue(String tagName) throws Exception {
		StringBuffer sb = new StringBuffer();
		// Limits the match to direct children of a Properties element, e.g.
		// //Properties/userid/text().
		sb.append("//Properties/");
		sb.append(tagName);
		sb.append("/text()");
		
		if (logger.isDebugEnabled()) {
			logger.debug("fetching "+tagName+" value from document with xpath of: "+sb.toString());
		}
		
		return xpathCall(sb.toString());
		
	}

	public String xpathCall(String expression) throws Exception {
		
		// A new XPath object is built and compiled on each call, so calls share no compiled state.
		XPath xpath = XPathFactory.newInstance().newXPath();
		
		XPathExpression expr = xpath.compile(expression);
		
		Object result = expr.evaluate(doc, XPathConstants.NODESET);
		
		NodeList nodes = (NodeList) result;
		
		// Only the first matching text node is returned; further matches, or text split across
		// several nodes, are ignored, and no match gives "".
		if (nodes != null && nodes.getLength() > 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("got a value of: "+nodes.item(0).getNodeValue());
			}
			return nodes.item(0).getNodeValue();
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("did not find anything for "+expression);
			}			
			return "";
		}
		
	}


	
}

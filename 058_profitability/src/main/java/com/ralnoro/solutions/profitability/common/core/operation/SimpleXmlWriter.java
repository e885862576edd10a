/*
 * Writes XML to a stream in UTF-8, one tag at a time. startElement writes an opening tag and
 * pushes its name on a stack, and endElement pops that name to write the matching closing tag, so
 * the nesting follows the order of the calls. write outputs a complete dom4j element in one step.
 * close ends every element still open, innermost first, and then closes the writer.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Attribute;
import org.dom4j.Element;

public class SimpleXmlWriter {

	public SimpleXmlWriter(OutputStream ostream) {
		try {
			this.writer = new OutputStreamWriter(ostream, XML_FILE_ENCODING);
		} catch (UnsupportedEncodingException ex) {
			log.error(ex);
			// An unsupported encoding is reported to the caller as an IllegalArgumentException
			// that carries the encoding name.
			throw new IllegalArgumentException(XML_FILE_ENCODING);
		}

	}

	public void startElement(String name) throws IOException {
		// The name is written exactly as given, with no escaping.
		this.writer.write("<" + name + ">");
		this.openElements.push(name);
	}

	public void startElement(Element elem) throws IOException {
		this.writer.write("<" + elem.getName());
		for (Iterator iAttr = elem.attributeIterator(); iAttr.hasNext();) {
			Attribute attr = (Attribute) iAttr.next();
			// Use the attribute implementation from dom4j so the escaping
			// is consistent
			this.writer.write(" " + attr.asXML());
		}
		this.writer.write(">");
		this.openElements.push(elem.getName());
	}

	public void write(Element elem) throws IOException {
		// This does not touch the stack, so no endElement call is needed for an element written
		// this way.
		this.writer.write(elem.asXML());
	}

	public void endElement() throws IOException {
		// Calling endElement more times than startElement raises IllegalStateException instead of
		// popping an empty stack.
		if (this.openElements.isEmpty())
			throw new IllegalStateException(Resources
					.getString("ExportTask.Error.NoMoreXMLElements.txt"));
		this.writer.write("</" + (String) this.openElements.pop() + ">");
	}

	public void close() throws IOException {
		while (!this.openElements.isEmpty())
			endElement();
		// Closing the OutputStreamWriter also closes the stream passed to the constructor.
		this.writer.close();
	}

	private Stack openElements = new Stack();
	private OutputStreamWriter writer;
	private static final String XML_FILE_ENCODING = "UTF-8"; //$NON-NLS-1$
	private static final Log log = LogFactory.getLog(SimpleXmlWriter.class);
}

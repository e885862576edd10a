/*
 * Works in two halves: parseSoapCall turns a parsed request Document into SOAPMethodCall objects,
 * and the send methods stream the response XML. A response must be written in this order:
 * sendSoapBegin, then sendResponse or sendError for each call, then sendSoapEnd, which also
 * flushes the writer. The class keeps no state.
 */
package com.ralnoro.solutions.hcm.webapp.util.soap;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Reads the method calls of a SOAP 1.1 request and writes the envelope of the response around
 * their results. Each element in the Body is a call of the method of its local name; its child
 * elements are the call's parameters (by their local names, "arg1", "arg2", ...), their text the
 * values. A call the body holds in any other form becomes a SOAPMangledMessage, which the
 * dispatcher answers with a fault.
 */
public class SOAPUtil
{
	public static final String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	public static List<SOAPMethodCall> parseSoapCall(HttpServletRequest request, Document doc)
	{
		List<SOAPMethodCall> calls = new ArrayList<SOAPMethodCall>();
		Element envelope = doc.getDocumentElement();
		// The envelope and Body are matched by local name only, so any prefix or namespace passes;
		// Body is the first child element with that name.
		Element body = "Envelope".equals(localName(envelope)) ? firstChild(envelope, "Body") : null;
		if (body == null)
		{
			calls.add(mangled(request, "no SOAP Body in the request"));
			return calls;
		}
		for (Node node = body.getFirstChild(); node != null; node = node.getNextSibling())
		{
			// Whitespace, comments and other non-element nodes between calls are skipped.
			if (node.getNodeType() != Node.ELEMENT_NODE)
			{
				continue;
			}
			SOAPMethodCall call = new SOAPMethodCall(request);
			call.setMethodName(localName(node));
			for (Node param = node.getFirstChild(); param != null; param = param.getNextSibling())
			{
				if (param.getNodeType() == Node.ELEMENT_NODE)
				{
					// getTextContent joins all text below the parameter, so nested elements are
					// flattened into one string; parameters are added in document order.
					call.addParam(localName(param), param.getTextContent());
				}
				else if (param.getNodeType() == Node.TEXT_NODE && param.getNodeValue().trim().length() > 0)
				{
					// Non-blank text beside the parameters replaces the whole call with a parse
					// fault and discards the parameters already read; whitespace-only text is
					// allowed.
					call = mangled(request, "text outside the parameters of " + localName(node));
					break;
				}
			}
			calls.add(call);
		}
		// An empty Body still yields one entry, so the caller always has at least one call to
		// answer.
		if (calls.isEmpty())
		{
			calls.add(mangled(request, "no method call in the SOAP Body"));
		}
		return calls;
	}

	public static void sendSoapBegin(Writer w) throws IOException
	{
		w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		w.write(LINE_SEPARATOR);
		w.write("<soap:Envelope xmlns:soap=\"" + ENVELOPE_NS + "\">");
		w.write(LINE_SEPARATOR);
		w.write("<soap:Body>");
		w.write(LINE_SEPARATOR);
	}

	/** The result (an XML fragment) of the method, in its element methodName + "Response". */
	public static void sendResponse(Writer w, String methodName, String result) throws IOException
	{
		// Example: methodName getEmployees gives <getEmployeesResponse>; result is written
		// unescaped because it is already XML, and null leaves the element empty.
		w.write("<" + methodName + "Response>");
		w.write(LINE_SEPARATOR);
		if (result != null)
		{
			w.write(result);
		}
		w.write("</" + methodName + "Response>");
		w.write(LINE_SEPARATOR);
	}

	public static void sendError(Writer w, SOAPFault fault) throws IOException
	{
		w.write("<soap:Fault>");
		w.write(LINE_SEPARATOR);
		// Code and reason are plain text, so they are escaped.
		w.write("<faultcode>" + HcmCoreUtil.escape(fault.getCode()) + "</faultcode>");
		w.write(LINE_SEPARATOR);
		w.write("<faultstring>" + HcmCoreUtil.escape(fault.getReason()) + "</faultstring>");
		w.write(LINE_SEPARATOR);
		w.write("</soap:Fault>");
		w.write(LINE_SEPARATOR);
	}

	public static void sendSoapEnd(Writer w) throws IOException
	{
		w.write("</soap:Body>");
		w.write(LINE_SEPARATOR);
		w.write("</soap:Envelope>");
		w.write(LINE_SEPARATOR);
		w.flush();
	}

	private static SOAPMethodCall mangled(HttpServletRequest request, String detail)
	{
		SOAPMethodCall call = new SOAPMangledMessage(request, detail);
		call.setMethodName(SOAPDispatcher.PARSE_FAULT_METHOD);
		return call;
	}

	private static String localName(Node node)
	{
		// Falls back to the qualified name when the parser was not namespace-aware: "soap:Body"
		// gives "Body", and an unprefixed "Body" gives itself, because indexOf returns -1 and
		// substring then starts at 0.
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName().substring(node.getNodeName().indexOf(':') + 1);
	}

	private static Element firstChild(Element parent, String localName)
	{
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(node)))
			{
				return (Element) node;
			}
		}
		return null;
	}
}

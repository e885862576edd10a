/*
 * Filters a parsed data XML down to the rows of selected nodes and writes the surrounding document
 * markup separately. The constructor fixes the view, the wanted ids and the session tree. filter
 * parses the stream, records the data set's name, type, timestamp and variables in fields, and
 * writes matching rows to its writer at once. writeDocumentHead reads those fields, so it is only
 * meaningful after filter; for a whole document, filter into a buffer first, then write the head,
 * the buffer and the tail. filter appends to variables and variablesXML without clearing them, so
 * use each instance for one filter call.
 */
package com.ralnoro.solutions.hcm.webapp.util.orgchartxml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Copies from the data XML of an org chart presentation (SASReport/Data/IQData, as
 * core.util.XMLFileWriter writes it) the rows (Values) of the nodes asked for: those whose node id
 * (the view's nid variable) is among the ids given. Whether a node has children is taken from the
 * org chart's tree as the session holds it (the parent-child map), not from the stored data. The
 * head of the document (the data set with its variables) and its tail are written apart, so that
 * the rows can stand alone or in a whole document.
 */
public class OrgChartNodeFilter
{
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private final OrgChartViewInfo viewInfo;
	private final Set<String> nodeIDs;
	private final OrgChartParentChildMap childMap;
	private String timestamp;
	private String dataName;
	private String dataType;
	/**
	 * Holds the Variable names in document order, so a name's index is the position of its Value
	 * in each row; variablesXML keeps the same elements serialized again for the head.
	 */
	private final List<String> variables = new ArrayList<String>();
	private final StringBuilder variablesXML = new StringBuilder();

	public OrgChartNodeFilter(OrgChartViewInfo viewInfo, Set<String> nodeIDs, OrgChartParentChildMap childMap,
			HttpServletRequest request)
	{
		this.viewInfo = viewInfo;
		this.nodeIDs = nodeIDs;
		this.childMap = childMap;
	}

	/** Writes the rows of the nodes asked for; reads the data set's name, timestamp and variables. */
	public void filter(InputStream data, Writer out) throws IOException
	{
		if (data == null)
		{
			throw new IOException("No data XML of the org chart");
		}
		Element dataSet;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Any DOCTYPE makes parsing fail, which reaches the caller as the IOException below.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dataSet = findDataSet(factory.newDocumentBuilder().parse(data).getElementsByTagName("IQData"));
		}
		catch (Exception e)
		{
			throw new IOException("The data XML of the org chart cannot be read: " + e.getMessage(), e);
		}
		finally
		{
			// The stream is closed whether parsing succeeds or fails, so the caller must not read
			// it again.
			data.close();
		}
		dataName = dataSet.getAttribute("name");
		dataType = dataSet.getAttribute("type");
		// getAttribute returns "" when an attribute is absent, so hasAttribute is what tells a
		// missing timestamp (null, and left out of the head) from an empty one.
		timestamp = dataSet.hasAttribute("timestamp") ? dataSet.getAttribute("timestamp") : null;
		NodeList variableElements = dataSet.getElementsByTagName("Variable");
		for (int i = 0; i < variableElements.getLength(); i++)
		{
			Element variable = (Element) variableElements.item(i);
			variables.add(variable.getAttribute("name"));
			write(variablesXML, variable);
			variablesXML.append(LINE_SEPARATOR);
		}
		// Example: with variables [nid, label, haschild] and a view naming nid and haschild,
		// idColumn is 0 and hasChildrenColumn is 2; a has-children variable the data lacks gives
		// -1, and rows are then copied unchanged.
		int idColumn = variables.indexOf(viewInfo.getNodeIdVariable());
		int hasChildrenColumn = variables.indexOf(viewInfo.getHasChildrenVariable());
		if (idColumn < 0)
		{
			throw new IOException("The data XML has no variable " + viewInfo.getNodeIdVariable() + " of the node ids");
		}
		NodeList rows = dataSet.getElementsByTagName("Values");
		for (int r = 0; r < rows.getLength(); r++)
		{
			// Only direct Value children count, so positions line up with the variable list; a row
			// with fewer than idColumn+1 Values has no id and is skipped.
			List<Element> values = childElements((Element) rows.item(r), "Value");
			String nodeId = idColumn < values.size() ? values.get(idColumn).getTextContent() : null;
			if (nodeId == null || !nodeIDs.contains(nodeId))
			{
				continue;
			}
			if (hasChildrenColumn >= 0 && hasChildrenColumn < values.size())
			{
				// Overwrites the stored flag in the parsed DOM with "true" or "false" taken from
				// the session tree before the row is serialized; childMap returns null for a node
				// with no children.
				values.get(hasChildrenColumn).setTextContent(String.valueOf(childMap.getChildNodeIDs(nodeId) != null));
			}
			StringBuilder row = new StringBuilder();
			// Matching rows are written one per line, in document order, as soon as they are
			// found.
			write(row, (Element) rows.item(r));
			out.write(row.toString());
			out.write(LINE_SEPARATOR);
		}
	}

	/** The timestamp of the data set read by filter (its version), or null. */
	public String getTimestamp()
	{
		return timestamp;
	}

	public void writeDocumentHead(Writer out) throws IOException
	{
		out.write("<SASReport>" + LINE_SEPARATOR + "<Data>" + LINE_SEPARATOR);
		// dataName, dataType and variablesXML are filled by filter, so filter must run first.
		out.write("<IQData type=\"" + HcmCoreUtil.escape(dataType) + "\" name=\"" + HcmCoreUtil.escape(dataName) + "\"");
		if (timestamp != null)
		{
			out.write(" timestamp=\"" + HcmCoreUtil.escape(timestamp) + "\"");
		}
		out.write(">" + LINE_SEPARATOR + "<EmbeddedData>" + LINE_SEPARATOR + "<Variables>" + LINE_SEPARATOR);
		out.write(variablesXML.toString());
		out.write("</Variables>" + LINE_SEPARATOR + "<ValuesList>" + LINE_SEPARATOR);
	}

	public void writeDocumentTail(Writer out) throws IOException
	{
		// Closes the elements opened by writeDocumentHead in reverse order; the rows written by
		// filter go between the two.
		out.write("</ValuesList>" + LINE_SEPARATOR + "</EmbeddedData>" + LINE_SEPARATOR + "</IQData>" + LINE_SEPARATOR
				+ "</Data>" + LINE_SEPARATOR + "</SASReport>" + LINE_SEPARATOR);
	}

	/** The data set the view names (nodeData), else the first. */
	private Element findDataSet(NodeList dataSets) throws IOException
	{
		for (int i = 0; i < dataSets.getLength(); i++)
		{
			// Matches on the exact name only; when the view gives no nodeData (null), nothing
			// matches and the first data set is used.
			if (((Element) dataSets.item(i)).getAttribute("name").equals(viewInfo.getNodeData()))
			{
				return (Element) dataSets.item(i);
			}
		}
		if (dataSets.getLength() == 0)
		{
			// This runs inside filter's try, so it reaches the caller wrapped in the general
			// cannot-be-read IOException.
			throw new IOException("The data XML of the org chart holds no data set");
		}
		return (Element) dataSets.item(0);
	}

	private static List<Element> childElements(Element parent, String name)
	{
		List<Element> elements = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName()))
			{
				elements.add((Element) node);
			}
		}
		return elements;
	}

	/** The element as XML, its text escaped. */
	private static void write(StringBuilder out, Element element)
	{
		out.append('<').append(element.getNodeName());
		for (int i = 0; i < element.getAttributes().getLength(); i++)
		{
			Node attribute = element.getAttributes().item(i);
			out.append(' ').append(attribute.getNodeName()).append("=\"").append(HcmCoreUtil.escape(attribute.getNodeValue())).append('"');
		}
		out.append('>');
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				write(out, (Element) node);
			}
			else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				out.append(HcmCoreUtil.escape(node.getNodeValue()));
			}
		}
		out.append("</").append(element.getNodeName()).append('>');
	}
}

/*
 * Parses the view XML with DOM and copies every attribute of the first OrgChart element into a new
 * OrgChartViewInfo. Each call returns a new instance, and the parser keeps no state between calls.
 */
package com.ralnoro.solutions.hcm.webapp.util.orgchartxml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Reads the view XML of an org chart presentation (Document/Form/Graph/ChartAreaList/OrgChart, as
 * core.util.XMLFileWriter writes it) into an OrgChartViewInfo.
 */
public class OrgChartViewParser
{
	public OrgChartViewInfo parse(InputStream in) throws IOException
	{
		if (in == null)
		{
			throw new IOException("No view XML of the org chart");
		}
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// The first OrgChart found anywhere in the document is used, and any others are
			// ignored; a DOCTYPE makes parsing fail.
			NodeList charts = factory.newDocumentBuilder().parse(in).getElementsByTagName("OrgChart");
			if (charts.getLength() == 0)
			{
				throw new IOException("The view XML has no OrgChart element");
			}
			OrgChartViewInfo info = new OrgChartViewInfo();
			NamedNodeMap attributes = ((Element) charts.item(0)).getAttributes();
			for (int i = 0; i < attributes.getLength(); i++)
			{
				info.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
			}
			return info;
		}
		catch (IOException e)
		{
			// Rethrown unchanged so the missing-OrgChart message is not wrapped by the general
			// handler below; the stream is closed in every case.
			throw e;
		}
		catch (Exception e)
		{
			throw new IOException("The view XML of the org chart cannot be read: " + e.getMessage(), e);
		}
		finally
		{
			in.close();
		}
	}
}

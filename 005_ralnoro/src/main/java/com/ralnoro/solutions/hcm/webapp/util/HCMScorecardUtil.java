/*
 * Fetches scorecard and project lists from a remote RPC web service and turns the XML it returns
 * into bean lists. Each public method builds a new client through getServiceClient and sends the
 * session entity key plus a configured ID. It releases the transport in a finally block, parses
 * the single returned string with newDocument, and hands the Document to a private walker that
 * builds the beans. The class keeps no state: namespace, operation names, endpoint path and IDs
 * all come from ConfigurationUtility properties.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.webapp.beans.ProjectBean;
import com.ralnoro.webapp.beans.ScorecardBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.rpc.client.RPCServiceClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class HCMScorecardUtil {
	
	public static List<ScorecardBean> getHCMScorecards(ConfigurationServiceInterface csi, SessionContextInterface sci, HttpServletRequest request) throws AxisFault, IOException, SAXException {
			
			// A new client is built for each call, so no connection is shared between requests.
			// The arguments go to the remote operation by position: entity key first, then the
			// configured project ID.
			RPCServiceClient serviceClient = getServiceClient(csi);
			String [] args = new String[2];
			args[0] = sci.getEntityKey();
			args[1] = ConfigurationUtility.getPropertyValue("SPMPRJID");
			QName callId = new QName(ConfigurationUtility.getPropertyValue("SPMNS"), ConfigurationUtility.getPropertyValue("SPMGETPRJ"));
			Class [] retTest = {String.class};
			String xml;
			try {
				// invokeBlocking waits for the reply and converts it to the types listed in
				// retTest, so wsResponse[0] holds the whole response as one XML string.
				Object [] wsResponse = serviceClient.invokeBlocking(callId, args, retTest);
				xml = (String)wsResponse[0];
			}
			finally {
				// Runs even when the call throws AxisFault, so the transport is released before
				// the exception leaves the method.
				serviceClient.cleanupTransport();
			}
			Document scorecardDoc = newDocument(new InputSource(new StringReader(xml)));
			return getScorecardList(scorecardDoc);
	}
	
	public static List<ProjectBean> getHCMProjects(ConfigurationServiceInterface csi, SessionContextInterface sci, HttpServletRequest request, String hierarchyId) throws AxisFault, IOException, SAXException {
		
		RPCServiceClient serviceClient = getServiceClient(csi);
		String [] args = new String[2];
		args[0] = sci.getEntityKey();
		args[1] = ConfigurationUtility.getPropertyValue("SPMTEMPLATEID");
		QName callId = new QName(ConfigurationUtility.getPropertyValue("SPMNS"), ConfigurationUtility.getPropertyValue("SPMGETPRJLIST"));
		Class [] retTest = {String.class};
		String xml;
		try {
			Object [] wsResponse = serviceClient.invokeBlocking(callId, args, retTest);
			xml = (String)wsResponse[0];
		}
		finally {
			serviceClient.cleanupTransport();
		}
		Document projectDoc = newDocument(new InputSource(new StringReader(xml)));
		return getProjectList(projectDoc, hierarchyId);
	}
	
	private static RPCServiceClient getServiceClient(ConfigurationServiceInterface csi) throws AxisFault {
		
		ApplicationRegistration ag =  csi.getRegistration(ConfigurationUtility.getPropertyValue("SASSPM"));
		// The endpoint is the registered base URL with the configured path appended directly. No
		// separator is inserted, so the two values must join correctly on their own.
		String endPointUrl = ag.getIPUrl() + ConfigurationUtility.getPropertyValue("SPMENDPOINT");
		RPCServiceClient serviceClient = new RPCServiceClient();
		Options options = serviceClient.getOptions();
		EndpointReference targetEPR = new EndpointReference(endPointUrl);
		options.setTo(targetEPR);
		return serviceClient;		
	}
	
	private static List<ScorecardBean> getScorecardList(Document doc) {
		
		List<ScorecardBean> beans = new ArrayList<ScorecardBean>();
		
		try {
		
			Element docElement = doc.getDocumentElement();
			// getElementsByTagName searches all descendants, so only the first scorecards element
			// is used, and every scorecard anywhere beneath it is listed. With no scorecards
			// element, item(0) is null, the next call throws, and the catch returns an empty list.
			// A failure partway through returns the beans added so far.
			NodeList scorecardList = docElement.getElementsByTagName("scorecards");
			Element element = (Element)scorecardList.item(0);
			NodeList list = element.getElementsByTagName("scorecard");
			
			for ( int i=0; i< list.getLength(); i++) {
				
				Element scorecardElement = (Element)list.item(i);
				String scorecardId = scorecardElement.getAttribute("id");
				
				NodeList labelList = scorecardElement.getElementsByTagName("DISPLAYLABEL");
				Element labelElement = (Element)labelList.item(0);
				String label = labelElement.getTextContent();
				
				ScorecardBean bean = new ScorecardBean();
				bean.setGuid(scorecardId);
				bean.setScorecardName(label);
				beans.add(bean);
			}
		}
		catch(Exception e) {
			
		}
		return beans;
		
	}
	
	private static List<ProjectBean> getProjectList(Document doc, String hierarchyId) {
		
		List<ProjectBean> beans = new ArrayList<ProjectBean>();
		
		try {			
		
		Element docElement = doc.getDocumentElement();
		
		NodeList list = docElement.getElementsByTagName("project");
			
			for ( int i=0; i< list.getLength(); i++) {
					
				Element projectElement = (Element)list.item(i);
				String projectId = projectElement.getAttribute("id");
				
				NodeList hiearchyList = projectElement.getElementsByTagName("hierarchyid");
				Element hierarchyElement = (Element)hiearchyList.item(0);
				String xmlHierarchyId = hierarchyElement.getTextContent();
				
				NodeList labelList = projectElement.getElementsByTagName("DISPLAYLABEL");
				Element labelElement = (Element)labelList.item(0);
				String projectName = labelElement.getTextContent();
				
				// A null hierarchyId keeps every project, and a non-empty one keeps only exact
				// matches. For example, H1 keeps a project whose hierarchyid text is H1 and drops
				// one with H2. An empty string matches nothing.
				if (hierarchyId == null) {
					ProjectBean bean = new ProjectBean();
					bean.setHierarchyId(xmlHierarchyId);
					bean.setProjectId(projectId);
					bean.setProjectName(projectName);
					beans.add(bean);
				}
				else if (hierarchyId.length() > 0 && hierarchyId.equals(xmlHierarchyId)) {
					ProjectBean bean = new ProjectBean();
					bean.setHierarchyId(xmlHierarchyId);
					bean.setProjectId(projectId);
					bean.setProjectName(projectName);
					beans.add(bean);				
				}
			}
		}
		catch(Exception e) {
			
		}
		return beans;		
	} 
	
	private static Document newDocument(InputSource source) throws SAXException, IOException {
		DocumentBuilder builder = null;
		     
		try {
		        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		        // Reject DOCTYPE declarations so external entities in the response are never resolved.
		        try {
		            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		        }
		        catch(Exception e) {
		        }
		        // Entity references are left in the tree as reference nodes instead of being
		        // replaced by their text.
		        factory.setExpandEntityReferences(false);
		        builder = factory.newDocumentBuilder();
		}
		catch(Exception e) {
		    	
		}
		return builder.parse(source);
	}

}

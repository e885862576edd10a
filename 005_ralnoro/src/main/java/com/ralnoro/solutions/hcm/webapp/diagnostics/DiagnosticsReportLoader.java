package com.ralnoro.solutions.hcm.webapp.diagnostics;

import com.ralnoro.solutions.hcm.webapp.diagnostics.dto.DiagnosticsTestDTO;
import com.ralnoro.solutions.hcm.webapp.diagnostics.dto.MessageDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class loads the XML content into the list of beans.
 *
 */
public class DiagnosticsReportLoader {

    /**
     * Only static methods are used, so the constructor is private to stop instances.
     */
    private DiagnosticsReportLoader() {

    }

	/**
	 * 
	 * This method reads the diagnostic XML file and the junit test report file (generates after test
     * cases run) and generate list of {@link DiagnosticsTestDTO}.
	 * 
	 * @param customReportFile The diagnostics XML report file.
     * @param junitReportFile The Junit test report file.
	 * @return List of {@link DiagnosticsTestDTO}.
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static List<DiagnosticsTestDTO> getDiagnosticsReport(String customReportFile, String junitReportFile) throws ParserConfigurationException,
			SAXException, IOException {

		// One entry is added per junit testcase reported, in junit order, so an empty or
		// testcase-free junit report yields an empty list.
		List<DiagnosticsTestDTO> listOfTestReports = new ArrayList<DiagnosticsTestDTO>();

		// Both files are parsed up front, so a parse failure in either one throws before any
		// matching is done.
		Document customReportDoc = getDocument(customReportFile);
		Document junitReportDoc = getDocument(junitReportFile);

		/**
		 * The Junit test case report is scanned for failures and errors. The failed and error test cases are retrieved
		 * and matched with the diagnostics report.
		 */
		NodeList junitTestCaseNodes = junitReportDoc.getElementsByTagName("testcase");
		
		// The custom report is indexed only when there is at least one junit testcase to match
		// against it.
		if(junitTestCaseNodes != null && junitTestCaseNodes.getLength() > 0 ) {
			
			NodeList customModuleNodes = customReportDoc.getElementsByTagName("Module");
			
			/**
			 * This map will contain all the nodes contains the modules
			 */
			Map<String, Node> customModuleNodesMap = new HashMap<String, Node>();
			
			/**
			 * This map will keep the Test map for each Module node. The Test map will have the key and its Test node. 
			 * 
			 * Map<String, Map<String, Node>>{
			 * 		Module.systemName attribute -> Map <
			 * 				Module.Test.systemName -> Test Node
			 * }
			 */
			Map<String, Map<String, Node>> customModuleTestNodesMap = new HashMap<String, Map<String,Node>>();
			
			if(customModuleNodes != null && customModuleNodes.getLength() > 0) {
				
				// The Module index is built before the junit loop so each testcase lookup is a map
				// hit rather than a rescan of the custom document.
				for(int i = 0; i < customModuleNodes.getLength(); i++) {
					
					Node customModuleNode = customModuleNodes.item(i);
					// Every Module must carry a systemName attribute. If two Modules share one,
					// the later one replaces the earlier in both maps.
					String moduleId = customModuleNode.getAttributes().getNamedItem("systemName").getNodeValue();
					customModuleNodesMap.put(moduleId, customModuleNode);
					
					NodeList customTestNodeList = customModuleNode.getChildNodes();
					
					Map<String, Node> customTestNodesMap = new HashMap<String, Node>();
					// The per-module Test map is registered before it is filled, so a Module with
					// no Test children still gets an empty map.
					customModuleTestNodesMap.put(moduleId, customTestNodesMap);
					
					if(customTestNodeList != null && customTestNodeList.getLength() > 0) {
						for(int j = 0; j < customTestNodeList.getLength(); j++) {
							Node childNode = customTestNodeList.item(j);
							// Element names are matched ignoring case here and throughout, so
							// "test" and "TEST" also count. Text and comment children are skipped
							// by this name check.
							if("Test".equalsIgnoreCase(childNode.getNodeName())) {
								// Test systemName values are unique only within their Module, and
								// a duplicate keeps the last Test node.
								customTestNodesMap.put(childNode.getAttributes().getNamedItem("systemName").getNodeValue(), childNode);
							}
						}
					}
				}
			}
			
			for(int i = 0; i < junitTestCaseNodes.getLength(); i++) {
				
				Node junitTestCaseNode = junitTestCaseNodes.item(i);
				
				boolean isTestFailure = false;
				boolean isError = false;
				
				NamedNodeMap junitTestCaseNodeAttrs = junitTestCaseNode.getAttributes();
				
				// The junit classname is the key into the Module map and the test name is the key
				// into that module's Test map. They must equal the systemName attributes in the
				// custom report, for example classname "Db" with name "conn" matching Module
				// systemName "Db" and Test systemName "conn".
				String moduleId = junitTestCaseNodeAttrs.getNamedItem("classname").getNodeValue();
				String testId = junitTestCaseNodeAttrs.getNamedItem("name").getNodeValue();
				
				// let's find out the custom module node
				Node customModuleNode = customModuleNodesMap.get(moduleId);
				NodeList customModuleChildNodes = customModuleNode == null ? null : customModuleNode.getChildNodes();
				Map<String, Node> testNodeMap = customModuleTestNodesMap.get(moduleId);
				
				String moduleName = null;
				
				// Only the first Name child of the Module is used. If there is none (or no Module),
				// moduleName stays null and the row shows no component.
				for(int j = 0; customModuleChildNodes != null && j < customModuleChildNodes.getLength(); j++) {
					
					Node childNode = customModuleChildNodes.item(j);
					
					if("Name".equalsIgnoreCase(childNode.getNodeName())) {
						moduleName = childNode.getTextContent();
						break;
						
					} else if(testNodeMap != null && testNodeMap.containsValue(childNode)) {
						
					}
				}
				
				/**
				 * Let's determine whether the test case is failed somewhere
				 */
				NodeList junitTestNodeChildren = junitTestCaseNode.getChildNodes();
				// A testcase counts as failed on its first failure or error child. An error sets
				// both flags, so every error is also a failure.
				for(int j = 0; j < junitTestNodeChildren.getLength(); j++) {
					
					Node junitTestNodeChild = junitTestNodeChildren.item(j);
					String nodeName = junitTestNodeChild.getNodeName();

					if("failure".equalsIgnoreCase(nodeName)) {
						isTestFailure = true;
						break;
						
					} else if("error".equalsIgnoreCase(nodeName)) {
						isError = true;
						isTestFailure = true;
						break;
					}
				}
				
				// A test that is absent from the custom report (or whose Module is) leaves
				// customTestNode null, and it is then reported only if it failed.
				Node customTestNode = testNodeMap == null ? null : testNodeMap.get(testId);

				/**
				 * For each test in custom module node
				 */
				DiagnosticsTestDTO testDTO = null;
				if(customTestNode != null) {
					
					NodeList testNodeChildList = customTestNode.getChildNodes();
					
					// Children are read in document order. The DTO is created when Name is seen,
					// and Message and Exceptions content is attached to that DTO, so Name is
					// expected to come before them.
					for(int j = 0; j < testNodeChildList.getLength(); j++) {
						
						// testName is reset for every child. It is only used right away, on the
						// Name branch.
						String testName = null;
						
						Node childNode = testNodeChildList.item(j);
						String nodeName = childNode.getNodeName();
						
						if("Name".equalsIgnoreCase(nodeName)) {
							
							testName = childNode.getTextContent();
							testDTO = new DiagnosticsTestDTO(moduleName, testName, isTestFailure);

						} else if("Message".equalsIgnoreCase(nodeName)) {
							
							// Each element child of a Message element is expected to be a message element
							// with msgType and msgSeverity attributes, as read by getMessages.
							List<MessageDTO> listOfMessages = getMessages(childNode.getChildNodes());
							for(MessageDTO messageDTO : listOfMessages) {
								testDTO.addMessageDTO(messageDTO);
							}
							
						} else if("Exceptions".equalsIgnoreCase(nodeName)) {
							
							NodeList exceptionNodes = childNode.getChildNodes();
							
							for(int k = 0; k < exceptionNodes.getLength(); k++) {
								
								Node exceptionNode = exceptionNodes.item(k);
								
								if("ExceptionTrace".equalsIgnoreCase(exceptionNode.getNodeName())) {
									testDTO.addExceptionTrace(exceptionNode.getTextContent());
								}
							}
						}
					}
				}
				
				// The junit failure text is used only when the custom report gave no messages.
				// Custom messages, when present, take precedence over junit's.
				if(isTestFailure) {
					if(testDTO == null || testDTO.getMessageDTOList().size() == 0) {
						
						// the test is missing from the custom report, report it under its junit name
						if(testDTO == null) {
							// With no custom entry, the junit test name is used as the display
							// name.
							testDTO = new DiagnosticsTestDTO(moduleName, testId, isTestFailure);
						}
						
						NodeList junitTestNodeChildNodes = junitTestCaseNode.getChildNodes();
						for(int k = 0; k < junitTestNodeChildNodes.getLength(); k++) {
							Node childNode = junitTestNodeChildNodes.item(k);
							String nodeName = childNode.getNodeName();
							if("failure".equalsIgnoreCase(nodeName)) {
								// add the failed message
								String failureMsg = childNode.getAttributes().getNamedItem("message").getNodeValue();
								testDTO.addMessageDTO(new MessageDTO("", failureMsg, MessageSeverity.Failure));
							
							} else if("error".equalsIgnoreCase(nodeName)) {
								
								NamedNodeMap attrMap = childNode.getAttributes();
								// junit error elements are expected to carry a type attribute.
								// Their text content is the stack trace, which is kept as an
								// exception trace so the PDF links to it.
								String failureType = attrMap.getNamedItem("type").getNodeValue();
								String failureException = childNode.getTextContent();
								
								String msg = "An unexpected error has occured, please contact technical support...";
								// A missing class at runtime is reported as a classpath problem.
								// Every other error type gets the generic message.
								if("java.lang.NoClassDefFoundError".equalsIgnoreCase(failureType)) {
									msg = "Invalid Diagostics Configuration...Some key JAR's are missing from Diagnostic classpath";
								}
								
								testDTO.addMessageDTO(new MessageDTO("", msg, MessageSeverity.Failure));
								
								testDTO.addExceptionTrace(failureException);
							}
						}
					}
				}
				
				// A passing test with no custom entry leaves testDTO null here, and it is not added.
				if(testDTO != null) {
					listOfTestReports.add(testDTO);
				}
			}
		}
		
		return listOfTestReports;
	}
	
	/**
	 * 
	 * This methods processes the Message and MessageData elements on test report XML file. 
	 * 
	 * @param messageElementList NodeList
	 * @return list of messages
	 * 
	 */
	private static List<MessageDTO> getMessages(NodeList messageElementList) {
		
		// One MessageDTO is returned per element child, in order. Text and comment children are
		// skipped.
		List<MessageDTO> list = new ArrayList<MessageDTO>();
		
		for(int i = 0; i < messageElementList.getLength(); i++) {
			
			MessageDTO messageDTO = null;
			
			Node messageElementNode = messageElementList.item(i);
			if(messageElementNode.getNodeType() != Node.ELEMENT_NODE) { continue; }
			
			NamedNodeMap attrMap = messageElementNode.getAttributes();
			// msgType and msgSeverity must exactly match enum constant names, such as
			// "FreeFormText" or "Warning". valueOf is case-sensitive and throws
			// IllegalArgumentException for any other value.
			String msgType = attrMap.getNamedItem("msgType").getNodeValue();
			String msgSeverity = attrMap.getNamedItem("msgSeverity").getNodeValue();
			
			MessageType messageType = Enum.valueOf(MessageType.class, msgType);
			
			NodeList msgElementChilren = messageElementNode.getChildNodes();
			
			String msgHeader = null;
			String msgFreeFormText = null;
			NodeList msgListNodeList = null;
			
			// If a child name repeats, the last occurrence wins.
			for(int j = 0; j < msgElementChilren.getLength(); j++) {
				 Node childNode = msgElementChilren.item(j);
				 if("MessageHeader".equalsIgnoreCase(childNode.getNodeName())) {
					 msgHeader = childNode.getTextContent();
				 } else if("MessageList".equalsIgnoreCase(childNode.getNodeName())) {
					 msgListNodeList = childNode.getChildNodes();
				 } else if("MessageData".equalsIgnoreCase(childNode.getNodeName())) {
					msgFreeFormText = childNode.getTextContent(); 
				 }
			}
			
			switch(messageType) {
			
				case ElementList: {
					
					List<String> messages = new ArrayList<String>();
					
					// ElementList and ElementMap both need a MessageList child. Each of its
					// element children must have a value attribute, and for ElementMap also a key
					// attribute.
					for(int j = 0; j < msgListNodeList.getLength(); j++) {						
						Node msgNode = msgListNodeList.item(j);
						if(msgNode.getNodeType() != Node.ELEMENT_NODE) { continue; }
						messages.add(msgNode.getAttributes().getNamedItem("value").getNodeValue());
					}
					
					messageDTO = new MessageDTO("", msgHeader, messages, MessageSeverity.valueOf(msgSeverity));
					
					break;
				}
				case FreeFormText: {
					messageDTO = new MessageDTO("", msgFreeFormText, MessageSeverity.valueOf(msgSeverity));
					break;
				}
				case ElementMap: {
					
					Map<String, String> messagesMap = new HashMap<String, String>();
					
					for(int j = 0; j < msgListNodeList.getLength(); j++) {
						Node msgNode = msgListNodeList.item(j);
						if(msgNode.getNodeType() != Node.ELEMENT_NODE) { continue; }
						NamedNodeMap msgAttrMap = msgNode.getAttributes();
						// A duplicate key keeps the last value. HashMap also drops the document
						// order of the entries.
						messagesMap.put(msgAttrMap.getNamedItem("key").getNodeValue(), msgAttrMap.getNamedItem("value").getNodeValue());
					}
					
					messageDTO = new MessageDTO("", msgHeader, messagesMap, MessageSeverity.valueOf(msgSeverity));
					break;
				}
			}
			
			list.add(messageDTO);
		}
		
		return list;
	}

	/**
	 * Creates Document for the given File
	 * @param file
	 * @return Document 
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	private static Document getDocument(String file) throws ParserConfigurationException, SAXException, IOException {
		
		// A new factory is created for each call, so each parse gets these settings.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// External general and parameter entities are both switched off, and entity references are
		// left unexpanded, so the parser loads no outside content.
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(file);
		
		return doc;
	}

}

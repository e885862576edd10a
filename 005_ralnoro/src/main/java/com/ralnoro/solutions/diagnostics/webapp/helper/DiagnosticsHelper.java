/*
 * Builds the diagnostics configuration from XML files under a base path. getDiagnosisConfigDoc
 * parses the master file and turns each configuration element into a solution. It then parses each
 * solution's own file for its modules and their tests, reads server and container credentials from
 * CommonDiagnosticsConfig.xml, and last reads email settings from the master file. The results go
 * into a new DiagnosticForm, which is returned with the master and common documents in a
 * DocConfig. getDoc returns null rather than throwing, so an unreadable file shows up only when a
 * later step dereferences it.
 */
package com.ralnoro.solutions.diagnostics.webapp.helper;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.diagnostics.webapp.form.ModuleDetails;
import com.ralnoro.solutions.diagnostics.webapp.form.SolutionDetails;
import com.ralnoro.solutions.diagnostics.webapp.form.TestDetails;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class which parses the XML diagnostics configuration files and
 * returns the solutions and their modules to verify.
 * 
 */
public class DiagnosticsHelper {

	private static final DiagnosticsLogger logger = LoggerUtil
			.getLogger(DiagnosticsHelper.class);

	/**
	 * Convenience method - parses the XML config file and returns the solutions
	 * and associated modules and test cases within them which need to be
	 * verified.
	 * 
	 * @param configFile
	 * @throws Exception
	 */
	public static DocConfig getDiagnosisConfigDoc(final String diagnosticsBasePath,
			final String configFile) throws Exception {
		logger.info("Diagnostics home path is " + diagnosticsBasePath);
		logger.info("Master configuration file name is " + configFile);
		
		DiagnosticForm diagnosticForm = null; 
		DocConfig docConfig = null;
		diagnosticForm = new DiagnosticForm();

		try {
			Document doc = getDoc(diagnosticsBasePath +"/" + configFile);
			// Solutions must be read first, because each one's config-file-name attribute names
			// the file parsed in the loop below.
			List<SolutionDetails> solutionList = readMasterConfigFile(doc);

			for (SolutionDetails solutionDetails : solutionList) {
				logger.info("Reading " + solutionDetails.getName()
						+ " configurations from " + diagnosticsBasePath + "/"
						+ solutionDetails.getConfigFileName());

				Document solutionDoc = getDoc(diagnosticsBasePath + "/"
						+ solutionDetails.getConfigFileName());

				// This sets the solution's module list and document from its own file.
				readSolutionsDiagnosticDetails(solutionDetails, solutionDoc);
			}

			diagnosticForm.setSolutionList(solutionList);

			// The common file name is fixed and is looked up in the same base directory as the
			// master file.
			Document commonConfigDoc = getDoc(diagnosticsBasePath +"/CommonDiagnosticsConfig.xml");
			readCommonDiagnosticsConfig(commonConfigDoc, diagnosticForm);
			
			//Read Email
			readEmailConfiguration(doc, diagnosticForm);

			docConfig = new DocConfig(doc, commonConfigDoc, diagnosticForm);
			return docConfig;
		} catch (Exception e) {
			logger.error("Error in parsing Diagnostics config file ", e);
			// Any failure in the steps above, including the NullPointerException from a null
			// document, is logged and rethrown with the original as its cause.
			throw new Exception("Error in parsing Diagnostics config file", e);
		}

	}

	private static void readCommonDiagnosticsConfig(Document commonConfigDoc,
			DiagnosticForm diagnosticForm) {

		// Only the first SASServers element is read. Without one, item(0) returns null and
		// getAttribute throws NullPointerException, while an absent attribute yields an empty
		// string rather than null.
		Element sasServer = (Element) commonConfigDoc
				.getElementsByTagName("SASServers").item(0);
		diagnosticForm.setHostUserName(sasServer.getAttribute("hostUser"));
		diagnosticForm.setHostUserPassword(sasServer
				.getAttribute("hostUserPassword"));
		diagnosticForm.setInternalUserName(sasServer
				.getAttribute("internalUser"));
		diagnosticForm.setInternalUserPassword(sasServer
				.getAttribute("internalUserPassword"));

		// The container type, user and password come from the first Container element under the
		// same rules.
		Element container = (Element) commonConfigDoc.getElementsByTagName(
				"Container").item(0);
		diagnosticForm.setContainerName(container.getAttribute("serverType"));
		diagnosticForm.setContainerUserName(container.getAttribute("username"));
		diagnosticForm.setContainerUserPassword(container
				.getAttribute("password"));

	}

	private static void readEmailConfiguration(Document doc,
			DiagnosticForm diagnosticForm) {
		logger.debug("Reading email configuration");
		// The flags and sendTo are taken from the text content of the first matching elements.
		diagnosticForm.setEmailReortFlag(Boolean.parseBoolean(doc
				.getElementsByTagName("EmailReport").item(0).getTextContent()));
		// parseBoolean compares the raw text, so <EmailPDFReport> true </EmailPDFReport> with
		// spaces reads as false, and a missing element throws NullPointerException.
		diagnosticForm.setEmailPDFReortFlag(Boolean.parseBoolean(doc
				.getElementsByTagName("EmailPDFReport").item(0).getTextContent()));
		diagnosticForm.setEmailZipReortFlag(Boolean.parseBoolean(doc
				.getElementsByTagName("EmailZipReport").item(0).getTextContent()));
		diagnosticForm.setSendTo(doc.getElementsByTagName("MailTo").item(0).getTextContent());

	}

	private static void readSolutionsDiagnosticDetails(
			SolutionDetails solutionDetails, Document doc) {

		List<ModuleDetails> moduleList = new ArrayList<ModuleDetails>();

		// Only the first Diagnosis element is used, and only its direct children are examined as
		// modules.
		Node diagnosticNode = doc.getElementsByTagName("Diagnosis").item(0);
		NodeList moduleNodeList = diagnosticNode.getChildNodes();

		// Only element nodes are read as modules; text, comments and other nodes are skipped.
		for (int m = 0; m < moduleNodeList.getLength(); m++) {

			ModuleDetails moduleDetails = new ModuleDetails();
			Node moduleNode = moduleNodeList.item(m);

			if (moduleNode.getNodeType() == Node.ELEMENT_NODE) {

				Element element = (Element) moduleNode;

				// A CustomJunit child, matched in any letter case, is not a module itself. Its
				// children are inserted as custom modules at its position, so file order is kept.
				if (!element.getNodeName().equalsIgnoreCase("CustomJunit")) {
					// The tag name becomes the module id and the name attribute the display name,
					// while verify is true only for "true" in any letter case.
					moduleDetails.setModuleId(element.getNodeName());
					moduleDetails.setModuleName(element.getAttribute("name"));
					moduleDetails.setVerifyOn(Boolean.valueOf(element
							.getAttribute("verify")));
					moduleDetails.setCustom(false);
					moduleDetails.setNode(moduleNode);
					moduleDetails.setTestList(readModuleTestDetails(moduleNode));

					logger.debug("Adding " + moduleDetails.getModuleName()
							+ " module");
					moduleList.add(moduleDetails);
				} else {
					List<ModuleDetails> customJunitList = readCustomJunitDetails(moduleNode);
					moduleList.addAll(customJunitList);
				}
			}
		}

		// Connection settings are optional. A Database element anywhere under the first
		// ConnectionSettings sets the flag to the string "true" along with its credentials;
		// otherwise these fields are left untouched.
		Element connectionSettings = (Element) doc.getElementsByTagName(
				"ConnectionSettings").item(0);
		if (connectionSettings != null) {
			Element database = (Element) connectionSettings
					.getElementsByTagName("Database").item(0);
			if (database != null) {
				solutionDetails.setDatabaseFlag("true");
				solutionDetails.setDatabaseUserName(database
						.getAttribute("username"));
				solutionDetails.setDatabaseUserPassword(database
						.getAttribute("password"));
			}
		}

		solutionDetails.setModuleList(moduleList);
		solutionDetails.setDocument(doc);

		logger.info("Total number of modules are " + moduleList.size());
	}

	/**
	 * This method reads CustomJunits node
	 * 
	 * @param customJunitNode
	 */
	private static List<ModuleDetails> readCustomJunitDetails(
			final Node customJunitNode) {

		List<ModuleDetails> moduleList = new ArrayList<ModuleDetails>();

		// Every element child of CustomJunit becomes a module marked custom, read like an ordinary
		// module, and non-element children are skipped.
		NodeList moduleNodeList = customJunitNode.getChildNodes();

		for (int m = 0; m < moduleNodeList.getLength(); m++) {

			ModuleDetails moduleDetails = new ModuleDetails();
			Node moduleNode = moduleNodeList.item(m);

			if (moduleNode.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) moduleNode;
				moduleDetails.setModuleId(element.getNodeName());
				moduleDetails.setModuleName(element.getAttribute("name"));
				moduleDetails.setVerifyOn(Boolean.valueOf(element
						.getAttribute("verify")));
				moduleDetails.setCustom(true);
				moduleDetails.setNode(moduleNode);
				moduleDetails.setTestList(readModuleTestDetails(moduleNode));
				logger.debug("Adding custom " + moduleDetails.getModuleName()
						+ " module");
				moduleList.add(moduleDetails);
			}

		}

		logger.info("Number of custom modules are " + moduleList.size());

		return moduleList;
	}

	/**
	 * This method reads all test case details of particular module
	 * 
	 * @param moduleNode
	 */
	private static List<TestDetails> readModuleTestDetails(Node moduleNode) {

		List<TestDetails> testDetailsList = new ArrayList<TestDetails>();

		// Only direct children become tests, and deeper elements stay reachable through the stored
		// test node.
		NodeList testList = moduleNode.getChildNodes();

		for (int s = 0; s < testList.getLength(); s++) {
			Node test = testList.item(s);
			// Element children become tests; their element name is the test id.
			if (test.getNodeType() == Node.ELEMENT_NODE) {
				TestDetails testDetails = new TestDetails();
				testDetails.setTestId(test.getNodeName());
				testDetails.setTestName(((Element) test).getAttribute("name"));
				testDetails.setVerifyOn(Boolean.valueOf(((Element) test)
						.getAttribute("verify")));
				testDetails.setNode(test);
				logger.debug("Adding " + testDetails.getTestName() + " test");
				testDetailsList.add(testDetails);
			}
		}

		logger.info("Number of tests are " + testDetailsList.size());

		return testDetailsList;
	}

	/**
	 * Parses one file into a DOM document with external general and parameter entities turned off.
	 * Any failure, whether a missing file, a parse error or a parser that rejects those features,
	 * is logged and yields null instead of an exception.
	 */
	public static Document getDoc(String _configFile) {
		Document doc = null;
		FileInputStream inputStream;
		try {
			File file = new File(_configFile);

			inputStream = new FileInputStream(file);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities out of the parsed configuration
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			doc = db.parse(inputStream);
			// normalize merges adjacent text nodes and drops empty ones before the tree is walked.
			doc.getDocumentElement().normalize();

			inputStream.close();
		} catch (Exception e) {
			logger.error("Unable to get document of " + _configFile, e);
		}
		return doc;
	}

	/**
	 * Reads the configured solutions from the master configuration document.
	 */
	public static List<SolutionDetails> readMasterConfigFile(
			final Document document) throws Exception {

		logger.info("Reading master configuration file");
		NodeList configLst;
		List<SolutionDetails> solutionsToDiagnose = new ArrayList<SolutionDetails>();

		try {

			logger.info("Reading all configured solutions");

			// Every configuration element anywhere in the document counts, in document order, and
			// a document with none gives an empty list.
			configLst = document.getElementsByTagName("configuration");

			for (int s = 0; s < configLst.getLength(); s++) {

				SolutionDetails solutionDetails = new SolutionDetails();

				Node config = configLst.item(s);

				org.w3c.dom.Element element = (org.w3c.dom.Element) config;

				String verify = element.getAttribute("verify");
				solutionDetails.setName(element.getAttribute("project-name"));
				solutionDetails.setDescription(element
						.getAttribute("description"));
				solutionDetails.setConfigFileName(element
						.getAttribute("config-file-name"));
				solutionDetails.setNode(config);

				// Unlike module and test flags, this check is case-sensitive: verify="TRUE", "
				// true" or a missing attribute all turn the solution off.
				if (verify.equals("true")) {
					solutionDetails.setVerifyOn(true);
				} else {
					solutionDetails.setVerifyOn(false);
				}

				logger.debug("Adding solution " + solutionDetails.getName()
						+ " for diagnostics");

				solutionsToDiagnose.add(solutionDetails);
			}

		} catch (Exception e) {
			logger.error("Unable to read master configuration file", e);
			// Any exception, such as the NullPointerException from a null document, is logged and
			// rethrown with its cause.
			throw new Exception("Unable to read master configuration file", e);
		}

		logger.info("Number of solution configured are "
				+ solutionsToDiagnose.size());

		return solutionsToDiagnose;
		
	}

	/**
	 * Bundles the master document, the common document and the filled form, and its private
	 * constructor means only DiagnosticsHelper creates one.
	 */
	public static class DocConfig {

		private Document document = null;
		private Document commonDocument = null;
		private DiagnosticForm diagnosticForm;

		private DocConfig(Document document, Document commonDocument, DiagnosticForm diagnosticForm) {
			this.document = document;
			this.diagnosticForm = diagnosticForm;
			this.commonDocument = commonDocument;
		}

		public DiagnosticForm getDiagnosticForm() {
			return this.diagnosticForm;
		}
		
		public Document getDocument(){
			return this.document;
		}
		public Document getCommonDocument(){
			return commonDocument;
		}
		
	}
	
	

}

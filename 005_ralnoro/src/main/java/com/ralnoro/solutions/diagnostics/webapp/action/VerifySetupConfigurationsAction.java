/*
 * Checks the credentials entered on the setup page by running an Ant build and copying its result
 * file into the response as XML. Request flags select which checks run. For each selected check,
 * host and port come from CommonDiagnosticsConfig.xml, and user name and password come from
 * request parameters; all of it goes into one properties map. verifySolutionConfig then adds
 * database checks for the solutions listed in the master config file. The steps must stay in
 * order: AntRunner.init, then setProperties with the finished map, then runTarget, then
 * updateResponse reading the file the build wrote.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.SolutionDetails;
import com.ralnoro.solutions.hcm.webapp.util.AntRunner;
import com.ralnoro.solutions.diagnostics.webapp.helper.DiagnosticsHelper;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VerifySetupConfigurationsAction extends HCMBaseAction {
	private static final DiagnosticsLogger logger = LoggerUtil.getLogger(VerifySetupConfigurationsAction.class);
	private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
	private static final String configFile = PropertyManager.getProperty("diagnosticsMasterConfigFileName");
	private static final String verifySetupCredentialsResultFileName=PropertyManager.getProperty("verifySetupCredentialsResultFileName");
	private static final String verifySetupcredentialsBuildFileName = PropertyManager.getProperty("verifySetupcredentialsBuildFileName");
	/**
	 * Full path of the result file that updateResponse copies into the response once the build has
	 * run.
	 */
	private static final String path =diagnosticsBasePath+"/"+verifySetupCredentialsResultFileName;
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// parseBoolean is case-insensitive and yields false for a missing parameter, so an absent
		// flag simply skips that check.
		boolean verifyHostUserFlag = Boolean.parseBoolean(request.getParameter("verifyHostUserFlag"));
		boolean verifyInternalUserFlag = Boolean.parseBoolean(request.getParameter("verifyInternalUserFlag"));
		boolean verifyContainerUserFlag = Boolean.parseBoolean(request.getParameter("verifyContainerUserFlag"));

		// Holds each parsed config Document under a name key for the length of this request; it is
		// cleared before returning.
		Map<String, Document> documentMaps = new HashMap<String, Document>();
		AntRunner antRunner = new AntRunner();
		logger.info("Diagnostics base path is "+diagnosticsBasePath);
		logger.info("Verify Setup Credentials Build File Name "+verifySetupcredentialsBuildFileName);
		// The build file and the working base folder are both resolved under the diagnostics home
		// folder.
		antRunner.init(diagnosticsBasePath + "/" + verifySetupcredentialsBuildFileName, diagnosticsBasePath);


		// Every entry put into this map is later handed to AntRunner.setProperties in a single
		// call.
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("diagnoticsHome", diagnosticsBasePath);
		Document configDoc = null;
		// configDoc is loaded only when at least one of the three flags is set. Each branch below
		// that dereferences it runs under one of those flags, so it is non-null there.
		if (verifyHostUserFlag || verifyInternalUserFlag || verifyContainerUserFlag) {
			configDoc = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/CommonDiagnosticsConfig.xml");
			documentMaps.put("CommonConfigDoc", configDoc);
		}	
		
		// The content type is set before getWriter so the XML copied in later is sent as text/xml.
		response.setContentType("text/xml");
		PrintWriter writer = response.getWriter();
		
		logger.info("Verify Host User Flag is "+verifyHostUserFlag);
		if (verifyHostUserFlag)
		{
			// Uses the first SASServers element. The internal-user branch reads the same element,
			// so both checks write identical sasServerHost and sasServerPort values.
			Element sasServer = (Element) configDoc.getElementsByTagName("SASServers").item(0);
			String hostUserName = request.getParameter("hostUserName");
			String hostUserPassword =request.getParameter("hostUserPassword");
			
			properties.put("Configuration.verifyHostUser", "true");
			properties.put("Configuration.sasServerHost", sasServer.getAttribute("serverHost"));
			properties.put("Configuration.sasServerPort", sasServer.getAttribute("port"));
			properties.put("Configuration.hostUserName", hostUserName);
			properties.put("Configuration.hostUserName", hostUserName);
			properties.put("Configuration.hostUserPassword", hostUserPassword);
		}
		else
		{
			// Each verify key is always set to "true" or "false", so the build receives an
			// explicit value for every check.
			properties.put("Configuration.verifyHostUser", "false");
		}
		logger.info("Verify Internal User Flag is "+verifyInternalUserFlag);
		if (verifyInternalUserFlag) {
			Element sasServer = (Element) configDoc.getElementsByTagName("SASServers").item(0);
			String internalUserName = request.getParameter("internalUserName");
			String internalUserPassword = request.getParameter("internalUserPassword");
			
			properties.put("Configuration.verifyInternalUser", "true");
			properties.put("Configuration.sasServerHost", sasServer.getAttribute("serverHost"));
			properties.put("Configuration.sasServerPort", sasServer.getAttribute("port"));
			properties.put("Configuration.internalUserName", internalUserName);
			properties.put("Configuration.internalUserPassword", internalUserPassword);
		} else {
			properties.put("Configuration.verifyInternalUser", "false");
		}
		logger.info("Verify Container User Flag is "+verifyContainerUserFlag);
		if (verifyContainerUserFlag) {
			Element container = (Element) configDoc.getElementsByTagName("Container").item(0);
			String containerUserName = request.getParameter("containerUserName");
			String containerUserPassword = request.getParameter("containerUserPassword");
			
			properties.put("Configuration.verifyContainerUser", "true");
			properties.put("Configuration.serverType", container.getAttribute("serverType"));
			properties.put("Configuration.containerServerHost", container.getAttribute("serverHost"));
			// The container check takes its port from the adminPort attribute, not from port.
			properties.put("Configuration.containerServerPort", container.getAttribute("adminPort"));
			properties.put("Configuration.containerUserName", containerUserName);
			properties.put("Configuration.containerUserPassword", containerUserPassword);
		} else {
			properties.put("Configuration.verifyContainerUser", "false");
		}
		// The master config file lists the solutions. Each one's own config file is opened inside
		// verifySolutionConfig.
		Document masterConfigDoc = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/"+ configFile);
		List<SolutionDetails> solutionList = DiagnosticsHelper.readMasterConfigFile(masterConfigDoc);
		verifySolutionConfig(request, properties, documentMaps, solutionList);
		antRunner.setProperties(properties, true);

		// Runs the build with no target name given; it must finish before the result file is read.
		antRunner.runTarget(null);
		
		updateResponse(writer,properties);
		
		//Clear the document objects in hashmap.
		documentMaps.clear();
		
		// A null forward tells Struts that the response has already been written directly.
		return null;
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
	}

	/**
	 * Copies the result file into the response one line at a time with no separator, so line
	 * breaks are dropped: "<r>" and "<ok/></r>" become "<r><ok/></r>". On an error the stack trace
	 * is printed and the response keeps whatever was appended so far.
	 */
	private void updateResponse(PrintWriter writer, Map<String, String> properties) {
		File file = new File(path);
		FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        
        try {
        	fis = new FileInputStream(file);
        	bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);
    		// available() reports the bytes left in the buffered stream, so the loop ends once the
    		// file has been fully read.
    		while (dis.available() != 0) {    		    
    			writer.append(dis.readLine());
    	     }
    		fis.close();
    		bis.close();
    		dis.close();
    		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Adds database-credential checks for each solution in list order and records the names of the
	 * solutions being tested in Configuration.solutionsToTest.
	 */
	private void verifySolutionConfig(HttpServletRequest request, Map<String, String> properties, Map<String, Document> documentMaps, List<SolutionDetails> solutionList) throws Exception {
		StringBuilder solutionsToTest = new StringBuilder();
		for (int i = 0; i < solutionList.size(); i++) {
			SolutionDetails solutionDetails = solutionList.get(i);
			// Each solution's config file path comes from the master config and is resolved under
			// the diagnostics home folder.
			Document solDocument = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/"+ solutionDetails.getConfigFileName());
			// adding solution Document to documentMaps
			documentMaps.put(solutionDetails.getName() + "DocumentConfig",solDocument);

			Element connectionSettings = (Element) solDocument.getElementsByTagName("ConnectionSettings").item(0);

			// A solution whose config has no ConnectionSettings or no Database element gets no
			// verify key at all and is left out of solutionsToTest.
			if (connectionSettings != null) {
				Element database = (Element) connectionSettings.getElementsByTagName("Database").item(0);
				if (database != null) {

					// The flag name embeds the solution name; for a solution named HR the
					// parameter is "verifyHRdatabaseUserFlag".
					boolean verifySolutiondatabaseUserFlag = Boolean.parseBoolean(request.getParameter("verify" + solutionDetails.getName() + "databaseUserFlag"));
					logger.info("Verify"+solutionDetails.getName()+"Database User Flag is"+verifySolutiondatabaseUserFlag);
					if (verifySolutiondatabaseUserFlag) {
						
						// Takes the text of the first Driver element anywhere in the solution
						// document, not only the one inside Database.
						String driver = solDocument.getElementsByTagName("Driver").item(0).getFirstChild().getNodeValue();
						// Entries after index 0 are prefixed with "~"; with HR and Payroll both
						// flagged, the value is "HR~Payroll".
						if(i==0){
							solutionsToTest.append(solutionDetails.getName());
						}else{
							solutionsToTest.append("~"+solutionDetails.getName());
						}
						// Keys are namespaced by solution name, for example
						// Configuration.verifyHRDBUser and Configuration.HR.Driver.
						properties.put("Configuration.verify" + solutionDetails.getName() + "DBUser", "true");
						properties.put("Configuration."+solutionDetails.getName()+".Driver", driver);
						properties.put("Configuration."+solutionDetails.getName()+".DBUserUrl", database.getAttribute("url"));
						// The credential parameters are named with the solution name and a dot,
						// for example "HR.databaseUserName".
						String dbUserName = request.getParameter(solutionDetails.getName() + ".databaseUserName");
						String dbUserPassword = request.getParameter(solutionDetails.getName()+ ".databaseUserPassword");
						properties.put("Configuration."+solutionDetails.getName()+".databaseUserName", dbUserName);
						properties.put("Configuration."+solutionDetails.getName()+".databaseUserPassword", dbUserPassword);
					} 

				}
			}

		}
		// Always set, even to an empty string when no solution is flagged.
		properties.put("Configuration.solutionsToTest",solutionsToTest.toString());
	}

}

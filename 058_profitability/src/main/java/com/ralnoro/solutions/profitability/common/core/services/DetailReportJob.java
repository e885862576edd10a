package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.codegen.CubeCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.MapCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.MapXmlGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.ViewCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.CodeTaskFactory;
import com.ralnoro.solutions.profitability.common.core.operation.SASCodeTask;

import java.util.ArrayList;

/**
 * <b>DetailReportJob</b>
 *
 * This class is the central execution control for generating detail report
 * datamarts and Information Maps. It is responsible for generating the various
 * assets and executing them.
 */
public class DetailReportJob {
	
	/**
	 * launch
	 *
	 * @param report the detail report to generate assets for
	 * @param server the server to execute against
	 */
	public void launch(DetailReport report, IServer server) throws CodeGenerationException, CodeExecutionException, Exception {
		launch (report, server, false);
	}

		
	/**
	 * launch
	 *
	 * @param report the detail report to generate assets for
	 * @param server the server to execute against
	 * @param validate validation flag
	 */
	public void launch(DetailReport report, IServer server, boolean validate) throws CodeGenerationException, CodeExecutionException, Exception {
		// With both flags fixed, the PROC INFOMAP path always runs and cube data is never
		// validated with a WHERE clause.
		boolean bUseProcInfomap = true; // false= use XML file, true=use PROC INFOMAP
		boolean bValidateCubeData = false; // Add WHERE clause to cube to validate data
		
		SasWorkspaceService service = new SasWorkspaceService(server);
		ArrayList log = new ArrayList();
		
		// generate and execute the cube code
		CubeCodeGenerator cubeCodeGen = new CubeCodeGenerator(bValidateCubeData);
		String cubeCode = cubeCodeGen.generateCreate(report);
		// Cube code runs first because the information map is built on the cube.
		log.addAll(service.executeCode(cubeCode));
		
		if (bUseProcInfomap) {
			// Generate and execute the information map code via PROC INFOMAP
			MapCodeGenerator mapCodeGen = new MapCodeGenerator();
			String mapCode = mapCodeGen.generateCreate(report);
			log.addAll(service.executeCode(mapCode));
		}
		else {
			// Generate the information map XML and create the information map through the metadata service.
			synchronized (lockInfoMapObject) {
				MapXmlGenerator mapXmlGen = new MapXmlGenerator(report, ServerConnection.getServer().getMetadataService());
				String mapXmlCode = mapXmlGen.getMapXmlCode();
				ServerConnection.getServer().getMetadataService().createInfomap(server.getServerConfiguration().getRepository(),
						report.getCubeName(), report.getCubeName(), mapXmlCode, report.getReportsInfoMapMetadataFolder());
			}
		}	
	}
	
	
	/**
	 * cleanUp
	 *
	 * @param model a Model to remove assets from
	 * @param cubeName the name of the cube to remove
	 * @param server the server to execute against
	 */
	public void cleanUp(Model model, String cubeName, IServer server) throws CodeExecutionException, Exception {
		
		//construct a dummy report object
		DetailReport report = new DetailReport(model);
		// The report exists only to carry the cube name into the overload below.
		report.setCubeName(cubeName);
		cleanUp (model, report, server);
	}
	
	
	/**
	 * cleanUp
	 *
	 * @param model a Model to remove assets from
	 * @param report the report specification whose assets are removed
	 * @param server the server to execute against
	 */
	public void cleanUp(Model model, IReportSpecification report, IServer server) throws CodeExecutionException, Exception {
				
		SasWorkspaceService service = new SasWorkspaceService(server);	
	
		// clean up Information Maps
		MapCodeGenerator mapGenerator = new MapCodeGenerator();
		// The information map is deleted first, then the cube, then the view, the reverse of the
		// order they were built in.
		String code = mapGenerator.generateDelete(report.getInfoMapName(), model.getDetailReportsMetadataFolder());
		service.executeCode(code);
		
		// clean up cube
		CubeCodeGenerator cubeGenerator = new CubeCodeGenerator(false);
		code = cubeGenerator.generateDelete(report);
		service.executeCode(code);
		
		cleanUpView (model, report.getCubeName() , service);
	}
	
	
	/**
	 * validMember
	 *
	 * @param report a report specification to validate
	 */
	public boolean validMember(DetailReport report, IServer server) throws CodeGenerationException, CodeExecutionException, Exception {
		boolean valid = false;
		ArrayList saslog;
		SasWorkspaceService service = new SasWorkspaceService(server);
		CodeTaskFactory factory = new CodeTaskFactory(service);
		SASCodeTask task;
			
		task = factory.createDetailReportViewTask(report );
		task.execute();
			
		// The emptiness check reads the analysis table, whose view the previous task creates.
		task = factory.createCheckForEmptyTask(report.getAnalysisTable() );
		task.execute();
		
		saslog = task.getLogList();
				
		// find the line "NOBS= xx" where xx is the number of obs in the table/view
		String emptyString = com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("ViewCodeGenerator.Create.View.Empty.txt");		
		int lineNumber = -1, index = -1;

		// search from the bottom of the sas log for the emptyString
		for ( lineNumber = saslog.size() - 1; lineNumber >=0; lineNumber --) {
			String line = (String) saslog.get(lineNumber);
			index = line.indexOf(emptyString);
			if (index >= 0) {
				break;
			}
		}
				
		// if we got the right line, extract the number from the line
		String outputLine = "";
		if (lineNumber >= 0) {
			outputLine = (String)saslog.get(lineNumber);
		}
		
		if (index >= 0) {
			// The count begins one character past the marker text; for "marker 0" it yields "0".
			// Text that is not an integer throws NumberFormatException.
			String countString = outputLine.substring (index + emptyString.length() + 1).trim();
			Integer count = new Integer(countString);
			// The report counts as valid only when the checked table is empty; otherwise the view
			// is removed.
			if (count.intValue() == 0) {
				valid = true;
			}	
		}
		
		if (!valid) {
			cleanUpView (report.getModel(), report.getName() , service);
		}
		
		return valid;
	}
	
	/**
	 * cleanUpView
	 *
	 * @param model a Model to remove assets from
	 * @param view the name of the view to delete
	 * @param service SasWorkspaceService to use
	 */
	private void cleanUpView(Model model, String view , SasWorkspaceService service) throws ProfitabilityManagementException {
		ViewCodeGenerator viewGenerator = new ViewCodeGenerator();
		// Libraries are checked before their libref is used in the generated delete code.
		model.getAnalysisTable().checkLibrariesForCodeGeneration();
		
		SASLibrary library = model.getAnalysisTable().getSasLibrary();
		
		String code = viewGenerator.generateDelete(library, view);
		service.executeCode(code);
		
		// Delete view's table registration
		StringBuffer codeBuffer = new StringBuffer();
		// Passing null deletes registrations without naming a single table, which is how the
		// view's registration is removed here.
		library.writeDeleteTableRegistrationCode(codeBuffer, null);
		code = codeBuffer.toString();
		service.executeCode(code);
	}
	
	
	/*
	 * static object used to make information map loading thread-safe
	 */
	private static final Object lockInfoMapObject = new Object();
	
	

}

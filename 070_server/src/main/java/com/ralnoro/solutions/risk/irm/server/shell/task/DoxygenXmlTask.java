package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.shell.api.DoxygenXmlParser;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Set;

import org.apache.logging.log4j.Logger;

/**
 * Task which runs doxygen to export API documentations in xml and then convert them to JSON
 * 
 *
 */
public class DoxygenXmlTask extends AbstractDoxygenTask implements Runnable {

	@InjectProperty(name="InputData")
	public Set<TaskData> inputData;

	@InjectProperty(name="OutputData")
	public Set<TaskData> outputData;

	@InjectProperty(name="Logger")
	public Logger logger;

	@InjectProperty(name="JdbcConnection")
	public Connection jdbcConnection;

	@InjectProperty(name="JobFlowTask")
	public JobFlowTask jobFlowTask;

	@Override
	public void run() {

		// The injected task is used through JavaTask to read injected properties; a JobFlowTask
		// that is not a JavaTask fails here with ClassCastException.
		JavaTask jobFlowTask = (JavaTask) this.jobFlowTask;

		// Runs before doxygen so node file sizes are checked against the current sources.
		scanNodeFileSize(jobFlowTask,logger);
		
		// Blocking launch: parsing below needs doxygen to have finished writing its XML.
		launchDoxygenJavaTaskInBlocking(
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.bin.path"),
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.cfg.path"),
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.log.path"),
				logger);

		// Property keys must match the names the job flow injects; a missing key yields whatever
		// getInjectedProperty returns for it.
		parseDoxygenXmlAndSaveAsJson(
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.xml.path"),
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.fa.id"),
				jobFlowTask
						.getInjectedProperty("com.ralnoro.solutions.risk.irm.doxygen.task.json.path"));

	}

	/**
	 * Runs doxygen XML output parser to convert XML files into Json file. 
	 * The result Json file is saved under the path specified in <code>taskJsonFilePath</code>  
	 * 
	 * @param doxygenXmlPath path of doxygen output XML files
	 * @param faId Federated Area id
	 * @param taskJsonFilePath Task Json file save path
	 */
	private void parseDoxygenXmlAndSaveAsJson(String doxygenXmlPath,
			String faId, String taskJsonFilePath) {
		logger.info("Starting to parse Doxygen XML output: " + doxygenXmlPath);

		//Create DoxygenXmlParser
		DoxygenXmlParser parser = new DoxygenXmlParser();
		//Set FA id
		parser.setFaId(faId);
		//Parse the XMLs and generate JSON String
		String taskJson = parser.generateJsonApiFromXML(doxygenXmlPath);
		// Failures while writing are logged and swallowed, so run() still completes and the finish
		// message is logged.
		try {
			//Create parent directory if needed
			File parentDir = new File(taskJsonFilePath).getParentFile();
			// Proceeds when the directory already exists or was just created; otherwise fails
			// before opening the writer.
			if(!(parentDir.isDirectory() || parentDir.mkdirs()))
				throw new RuntimeException("Failed to create task json directory: " + parentDir);

			//Write to the file
			FileWriter writer = new FileWriter(taskJsonFilePath, false);
			writer.write(taskJson);
			writer.flush();
			// Close is skipped if write or flush throws.
			writer.close();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		logger.info("Finished parsing Doxygen XML output.");
	}

}

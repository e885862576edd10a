/*
 * Writes tooltip files from an already saved task JSON file, and sends every message to a logger
 * supplied by the caller. generateToolTip first rejects a missing JSON file, or one older than the
 * newest node change under the area root. It then parses the file into task nodes, creates the
 * tooltip folder and hands the nodes to the inherited writer. That writer reads the folder path
 * stored by the constructor.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.shell.TaskShellManager;
import com.ralnoro.solutions.risk.irm.server.shell.api.DoxygenXmlParser;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.utils.DoxygenToolTipGenerator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ToolTipRemoteGenerator extends DoxygenToolTipGenerator{
	
	/** Logger passed in by the caller; all messages of this generator are written to it. */
	private final Logger remoteLogger;
	
	private String taskJsonFilePath;
	
	private String faRootPath;
	
	public ToolTipRemoteGenerator(Logger logger, String toolTipPath, String taskJsonFilePath, String faRootPath){
		remoteLogger = logger;
		// Sets the inherited field that createToolTipFilesFromTaskNodes prefixes to each tooltip
		// path.
		this._toolTipFolderPath = toolTipPath;
		this.taskJsonFilePath = taskJsonFilePath;
		this.faRootPath = faRootPath;
	}

	public void generateToolTip() throws IOException{
		writeMessageToLogAndOut("Starting Tooltip Generator ...");
		
		//check whether taskJsonFilePath exists
		File taskJsonFile = new File(taskJsonFilePath);
		if(!taskJsonFile.exists())
		{
			// Unchecked, so a caller that catches only IOException, as main does, does not catch
			// it.
			throw new RuntimeException("Task Json file " + taskJsonFilePath + " doesn't exist. Execute task API generation first.");
		}
		
		//Check if the task json file is potentially out of date then 
		// raise exception
		long latestLastModTimeStampOfNodes = TaskShellManager.scanLatestLastModifiedTimeStampInNode(faRootPath);
		// Staleness check: a file time of 1000 against a newest node time of 1500 fails, while
		// equal times pass.
		if(taskJsonFile.lastModified() < latestLastModTimeStampOfNodes)
		{
			throw new RuntimeException("Task Json file " + taskJsonFilePath + " is out of date. Execute task API generation first.");
		}
		
		//extract json string from it
		String taskJsonString = FileUtils.readFileToString(taskJsonFile);
		
		//generate ArrayList<TaskNode> from it
		ArrayList<TaskNode> taskNodeArray = DoxygenXmlParser.generateTaskNodeArrayFromJsonString(taskJsonString);
		
		//Create the tool-tip FolderPath
		createFolder(_toolTipFolderPath);

		//Generate Tooltip
		createToolTipFilesFromTaskNodes(taskNodeArray);
		
		// Per-node write failures are logged inside the loop and skipped, so this message can
		// follow partial output.
		writeMessageToLogAndOut("Finished generating tool tip files.");
	}

	@Override
	protected void writeMessageToLogAndOut(String message) 
	{
		writeMessageToLogAndOut(message, "info");
	}
	
	/**
	 * Unlike the parent, which prints to standard output unless a log4j file name is set, this
	 * sends every message to remoteLogger; any unrecognised level is logged as info.
	 */
	@Override
	protected void writeMessageToLogAndOut(String message, String level) 
	{
		if (level.equalsIgnoreCase("info")) 
		{
			remoteLogger.info(message);
		} 
		else if (level.equalsIgnoreCase("error")) 
		{
			remoteLogger.error(message);
		} 
		else if (level.equalsIgnoreCase("warn")) 
		{
			remoteLogger.warn(message);
		} 
		else if (level.equalsIgnoreCase("debug")) 
		{
			remoteLogger.debug(message);
		} 
		else 
		{
			remoteLogger.info(message);
		}
	}

	/**
	 * Runs the generator once on fixed sample paths, using this class's own logger.
	 */
	public static void main(String[] args) {
		Logger logger = LogManager.getLogger(ToolTipRemoteGenerator.class);
		ToolTipRemoteGenerator gen = new ToolTipRemoteGenerator(logger,"/home/sas/SASIRM/pa/fas/fa.sasdemo/doc/tooltip","/home/sas/SASIRM/pa/fas/fa.sasdemo/client_packages/json/task.json","/home/sas/SASIRM/pa/fas/fa.sasdemo");
		try
		{
			gen.generateToolTip();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

}

/*
 * Base for job flow script generators. Subclasses build the script text in generateJobFlowScript,
 * locate it with getJobflowScriptFilePath under the generated client scripts folder of a personal
 * federated area, and write it with saveScriptFileToPersonalFederatedArea.
 */
package com.ralnoro.solutions.risk.irm.server.shell.script;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileWriter;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class AbstractJobFlowScriptGenerator implements IJobFlowScriptGenerator
{
	
	protected final Logger logger = LogManager.getLogger( AbstractJobFlowScriptGenerator.class );

	@Override abstract public String generateJobFlowScript(String federatedId, JobFlowMutable jobFlow);

	protected void saveScriptFileToPersonalFederatedArea(StringBuffer script, String scriptFilePath )
	{
		try
		{
			File scriptFile = new File(scriptFilePath);
			File parentDir = scriptFile.getParentFile();
			// Missing parent folders are created first. The RuntimeException thrown here is caught
			// below, logged and wrapped again.
			if( !parentDir.isDirectory() )
			{
				if( !parentDir.mkdirs() )
				{
					throw new RuntimeException("Failed to create job flow script directory: "+parentDir);
				}
			}
			
			// False means overwrite, so an existing script at the same path is replaced rather
			// than appended to.
			FileWriter writer = new FileWriter(scriptFile, false);
			writer.write(script.toString());
			writer.flush();
			writer.close();
		}
		catch (Exception e)
		{
			logger.error(e.getMessage());
			throw new RuntimeException( e.getMessage(), e );
		}
	}

	/***
	 * return complete file name, which include path
	 * @param personalFederatedId
	 * @param jobFlow
	 * @param categoryId -- treat this as the job flow's category.
	 * @param fileExtension
	 * @return the script file path
	 */
	protected String getJobflowScriptFilePath(String personalFederatedId, JobFlowMutable jobFlow, String categoryId, String fileExtension)
	{
		// Builds root/client_scripts/generated/categoryId/jobFlowName followed directly by the
		// extension, so category cat, flow flow and extension .sh give
		// root/client_scripts/generated/cat/flow.sh.
		StringBuffer buff = new StringBuffer();		
		FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
		String rootPath = fSrv.getFederatedArea(personalFederatedId).getRootPath();
		buff.append(rootPath);
		buff.append('/');
		buff.append("client_scripts");
		buff.append('/');
		buff.append("generated");
		buff.append('/');
		buff.append(categoryId);
		buff.append('/');
		buff.append(jobFlow.getJobFlowName());
		buff.append(fileExtension);
		String scriptFilePath = buff.toString();
		Path baseDir = Paths.get(rootPath, "client_scripts", "generated").toAbsolutePath().normalize();
		Path target = Paths.get(scriptFilePath).toAbsolutePath().normalize();
		// The normalized path must lie strictly inside the generated folder. Category .. with flow
		// x and extension .sh normalizes to root/client_scripts/x.sh and is rejected, as is a path
		// equal to the folder itself.
		if (!target.startsWith(baseDir) || target.equals(baseDir))
		{
			throw new IllegalArgumentException("Invalid job flow script path: " + scriptFilePath);
		}
		// Returns the joined string, not the normalized path.
		return scriptFilePath;
	}
}

/*
 * Helpers that turn batch request data into what a batch run needs. getTemplateAndProjectNames
 * looks up a project by ID under the caller's entity key, then finds that project's template, and
 * returns both names in a BatchSetupBean. getInputFiles maps the file paths of a BMFRequestDTO
 * onto fixed slots of a twelve-element File array, and leaves a slot null when its path is blank.
 * Neither method keeps state between calls; the only shared field is the class logger.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;

import org.apache.log4j.Logger;

public class BMFListenerUtil 
{
	
	private static Logger logger = Logger.getLogger(BMFListenerUtil.class);
	
	private static final String IMSG_BEGIN_GTANDP = "Getting Template and Project objects for project ID=";
	private static final String EMSG_NO_PROJECT = "ERROR:  returned Project was null";
	private static final String EMSG_GTANDP_FAILED = "ERROR:  exception while getting Template and Project objects";
	
	private static final String IMSG_SETUP = "Setup file=";
	private static final String IMSG_PROJECT = ",Project file=";
	private static final String IMSG_RANGE = ",Range file=";
	private static final String IMSG_SCORECARD = ",Scorecard file=";
	private static final String IMSG_ELEMENT = ",Element file=";
	private static final String IMSG_ATTRIBUTE = ",Attribute file=";
	private static final String IMSG_CELL = ",Cell file=";
	private static final String IMSG_CELLFORMAT = ",Cell format file=";
	private static final String IMSG_LINK = ",Links file=";
	private static final String IMSG_BEGIN = "Getting input files";
	private static final String IMSG_END = "Got input files";
	
	
	/**
	 * Throws SPMException when the project or template cannot be loaded. The entity key is passed
	 * unchanged to both lookup operations.
	 */
	public static BatchSetupBean getTemplateAndProjectNames(String projectId,
			String entityKey) throws SPMException 
	{
		
		if(logger.isDebugEnabled())
		{
			StringBuffer sb = new StringBuffer(150);
			sb.append(IMSG_BEGIN_GTANDP).append(projectId);
			logger.debug(sb.toString());
		}
		
		Project project = null;
		Template template = null;
		BatchSetupBean bBean = new BatchSetupBean();
		
		try
		{
			ProjectOperationLite projectOperation = new ProjectOperationLite(entityKey);
			project = projectOperation.getProjectForId(projectId);
			// This SPMException is thrown inside the try, so the catch below replaces it with one
			// carrying EMSG_GTANDP_FAILED; callers never receive EMSG_NO_PROJECT as the message.
			if(project==null)
			{
				logger.debug(EMSG_NO_PROJECT);
				throw new SPMException(EMSG_NO_PROJECT);
			}
			
		}
		catch(Exception e)
		{
			logger.error(e);
			throw new SPMException(EMSG_GTANDP_FAILED);
		}
		
		try
		{
			TemplateOperationLite templateOperation = new TemplateOperationLite(entityKey);
			// The template is found through the project's template ID, so this step depends on the
			// project loaded above. A null template also ends in the generic failure message.
			template = templateOperation.getTemplateForId(project.getTemplateId());
			if(template==null)
			{
				throw new SPMException(EMSG_GTANDP_FAILED);
			}
		}
		catch(Exception e)
		{
			logger.error(e);			
			throw new SPMException(EMSG_GTANDP_FAILED);
		}
		
		// One culture ID serves both names, and only the template's default culture is consulted.
		String cultureId = template.getDefaultCultureId();
		bBean.setTemplateName(template.getName(cultureId));
		bBean.setProjectName(project.getName(cultureId));
		
		return bBean;
	}
	
	
	/**
	 * Slot order is fixed: 0 scorecard, 1 element, 2 attribute, 3 cell, 4 setup, 5 project, 6
	 * range, 7 cell format, 11 links. Slots 8 to 10 are never filled here and stay null. Callers
	 * read files by slot index, so moving a path changes which file they get. Example: a DTO with
	 * only a setup path yields an array whose index 4 holds that File and all other entries null.
	 */
	public static File[] getInputFiles(BMFRequestDTO dto) 
	{
		
		File[] iFiles = new File[12];
		for(int i=0; i<12; i++)
		{
			iFiles[i] = null;
		}
		

		String setupFilePath = dto.getSetupFilePath();
		String projectFilePath = dto.getProjectFilePath();
		String rangeFilePath = dto.getRangeFilePath();
		String scorecardFilePath = dto.getScorecardFilePath();
		String elementFilePath = dto.getElementFilePath();
		String attributeFilePath = dto.getAttributeFilePath();
		String cellFilePath = dto.getCellFilePath();
		String cellFormatFilePath = dto.getCellFormatFilePath();
		String linksFilePath = dto.getLinksFilePath();
		
		// Every path is logged, blank or null ones included.
		if(logger.isDebugEnabled())
		{
			StringBuffer sb = new StringBuffer(1024);
			sb.append(IMSG_BEGIN);
			sb.append(IMSG_SETUP).append(setupFilePath);
			sb.append(IMSG_PROJECT).append(projectFilePath);
			sb.append(IMSG_RANGE).append(rangeFilePath);
			sb.append(IMSG_SCORECARD).append(scorecardFilePath);
			sb.append(IMSG_ELEMENT).append(elementFilePath);
			sb.append(IMSG_ATTRIBUTE).append(attributeFilePath);
			sb.append(IMSG_CELL).append(cellFilePath);
			sb.append(IMSG_CELLFORMAT).append(cellFormatFilePath);
			sb.append(IMSG_LINK).append(linksFilePath);
			logger.debug(sb.toString());
		}
		
		// A path that Utility.isBlank judges blank leaves its slot null instead of creating a
		// File. Creating a File does not check that the file exists.
		if(!Utility.isBlank(setupFilePath))
		{
			iFiles[4] = new File(setupFilePath);
		}
	
		if(!Utility.isBlank(projectFilePath))
		{
			iFiles[5] = new File(projectFilePath);
		}
		
		if(!Utility.isBlank(rangeFilePath))
		{
			iFiles[6] = new File(rangeFilePath);
		}
		
		if(!Utility.isBlank(scorecardFilePath))
		{
			iFiles[0] = new File(scorecardFilePath);
		}
		
		if(!Utility.isBlank(elementFilePath))
		{
			iFiles[1] = new File(elementFilePath);
		}
		
		if(!Utility.isBlank(attributeFilePath))
		{
			iFiles[2] = new File(attributeFilePath);
		}
		
		if(!Utility.isBlank(cellFilePath))
		{
			iFiles[3] = new File(cellFilePath);
		}
		
		if(!Utility.isBlank(cellFormatFilePath))
		{
			iFiles[7] = new File(cellFormatFilePath);
		}
		
		if(!Utility.isBlank(linksFilePath))
		{
			iFiles[11] = new File(linksFilePath);
		}
		
		logger.debug(IMSG_END);

		return iFiles;
	}
}

/*
 * Creates, modifies, deletes and re-adds projects during a batch run, using the values parsed into
 * a BatchProjectBean. createProject looks up the time dimension and hierarchy and an optional
 * extra dimension and hierarchy, then asks the project broker to create the project and stores the
 * result back into the bean. modifyProject reads the bean's operation code and calls modify,
 * delete or add, each given the template held by the data bean. Failures are logged and rethrown
 * as batch exceptions that carry the current input line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

public class BatchProjectBuilder {
	private static Logger logger = Logger.getLogger(BatchProjectBuilder.class.getName());
	
	public static void createProject(BatchProjectBean pBean, BatchDataBean dataBean, Template template, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
	throws BatchObjectCreateException
	{
		String templateID = template.getId();
		String folderId = null;
		String projectType = "SPMProject";
		// All four lookups go through the broker chosen by the bean's time hierarchy id, including
		// those for the non-time dimension and hierarchy.
		Dimension timeDimension = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionForId(pBean.getTimeDimension());
		Hierarchy timeHierarchy = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getHierarchyForId(timeDimension, pBean.getTimeHierarchy());
		Dimension dimension = null;
		// A dimension id of -1 means the project has no extra dimension, so null is passed to the
		// broker.
		if(pBean.getDimension() == -1){
			dimension = null;
		}else{
			dimension = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getDimensionForId(pBean.getDimension());
		}
		Hierarchy hierarchy = null;
		if(pBean.getHierarchy() == -1){
			hierarchy = null;
		}else{
			// When the dimension id is -1 but the hierarchy id is not, this lookup receives a null
			// dimension.
			hierarchy = operationsBroker.getDimensionBroker(pBean.getTimeHierarchy()).getHierarchyForId(dimension, pBean.getHierarchy());
		}
		
		try
		{
			Project p = null;
			
			// When migrating, or when the bean is GUID based, the id from the input is passed as
			// the GUID so the project keeps it. Otherwise the broker's createProject call runs
			// without an id.
			if (dataBean.isMigrate() || pBean.isGuidBased())
			{
					p = operationsBroker.getProjectBroker().createProjectWithGuid(
						operationsBroker.getSessionContextInterface(), 
						pBean.getProjectName(), 
						pBean.getDescription(), 
						projectType, 
						folderId, 
						templateID, 
						timeDimension, 
						timeHierarchy,
						dimension, 
						hierarchy, 
						null,
						-1, 
						operationsBroker.getLocale(), 
						pBean.getId(), 
						false);
			}
			else
			{
				p = operationsBroker.getProjectBroker().createProject(
						operationsBroker.getSessionContextInterface(), 
						pBean.getProjectName(), 
						pBean.getDescription(), 
						projectType, 
						folderId, 
						templateID, 
						timeDimension, 
						timeHierarchy,
						dimension, 
						hierarchy, 
						null, 
						-1, 
						operationsBroker.getLocale(), 
						false);
			}

			// After a non-null result, the bean holds the new project and its id, so later modify
			// and delete operations act on this project.
			if(p!=null){
				pBean.setProject(p);
				pBean.setId(p.getId());
				pBean.setProjectExists(true);
			}
		}catch(Exception e){
			// Only the creation calls are wrapped. Exceptions from the dimension and hierarchy
			// lookups above this try are not turned into BatchObjectCreateException.
			logger.error(e);
			// The message keys are passed here unresolved, while delete and modify resolve them
			// through RB before formatting.
			throw new BatchObjectCreateException("bmf.object.type.project.txt", pBean.getProjectName(), "bmf.header.project.name.txt", errorBroker.getCurrentLineNumber());
		}
	}
	
	
	public static void modifyProject(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
	throws BatchObjectBuildException, BatchIgnoreExceptionException
	{
		// Code 1 modifies, 2 deletes and 3 adds; any other code leaves the project untouched.
		switch (pBean.getOperationCode())
		{
		case 1:
			modify(pBean, dataBean, operationsBroker, dataBean.getTemplateArg().getTemplate(), errorBroker);
			break;
		case 2:
			delete(pBean, dataBean, operationsBroker, dataBean.getTemplateArg().getTemplate(), errorBroker);
			break;
		case 3:
			add(pBean, dataBean, operationsBroker, dataBean.getTemplateArg().getTemplate(), errorBroker);
			break;
		default:
			break;
		}
	}
	
	
	private static void delete(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			Template template, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		try
		{
			operationsBroker.getProjectBroker().delete(operationsBroker.getSessionContextInterface(), pBean.getProject(), true);
			// After a successful delete, RC is set to 6 and the data bean's project argument is
			// cleared, so it no longer marks the project as existing.
			dataBean.setRC(6);
			dataBean.getProjectArg().setProjectExists(false);
			dataBean.getProjectArg().setProject(null);
		}
		catch (Exception e)
		{
			logger.error(e);
			String emsg = BatchOperationsUtil.generateErrorMsg(
				"bmf.emsg.build.delete.fmt.txt", 
				RB.getString("bmf.object.type.project.txt"), 
				pBean.getProjectName(), 
				RB.getString("bmf.header.project.name.txt"), 
				Integer.toString(errorBroker.getCurrentLineNumber()));
			// Delete failures are reported as BatchIgnoreExceptionException with a formatted
			// message that includes the line number.
			throw new BatchIgnoreExceptionException(emsg);
		}
	}
	
	
	private static void modify(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			Template template, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// Names and descriptions are written in the template's default culture.
		String cultureId = template.getDefaultCultureId();
		Project project;
		project = pBean.getProject();
		
		try
		{
			String name;
			name = pBean.getNewProjectName();
			// A blank new name or description keeps the current value.
			if (!Utility.isBlank(name))
			{
				project.setName(name, cultureId);
			}
			
			String desc;
			desc = pBean.getNewDescription();
			if (!Utility.isBlank(desc))
			{
				project.setDescription(desc, cultureId);
			}
			
			String owner = pBean.getOwner();
			if(!Utility.isBlank(owner)){
				project.setSecurityOwnerId(owner);
			}
			
			// When isDimLink is set, the project's hierarchy is unlinked and its synch status is
			// reset to an empty string.
			if(pBean.isDimLink()){
				project.unlinkHierarchy();
				project.setSynchStatus("");
			}
				
			
			// The metadata update gets the raw name and description even when they were blank and
			// skipped above; store then saves the changed project.
			MetadataWrapper.updateProjectByGUID(operationsBroker.getSessionContextInterface(), project.getId(), name, desc, null);
			operationsBroker.getProjectLiteOperation().store(project);
		}
		catch (Exception e)
		{
			logger.error(e);
			String emsg = BatchOperationsUtil.generateErrorMsg(
				"bmf.emsg.build.modify.fmt.txt", 
				RB.getString("bmf.object.type.project.txt"), 
				pBean.getProjectName(), 
				RB.getString("bmf.header.project.name.txt"), 
				Integer.toString(errorBroker.getCurrentLineNumber()));
			throw new BatchIgnoreExceptionException(emsg);
		}
	}
	

	/**
	 * add reuses createProject and rethrows a create failure as BatchObjectAddException with the
	 * same keys and line number.
	 */
	private static void add(BatchProjectBean pBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			Template template, BatchOperationsErrorBroker errorBroker)
	throws BatchObjectAddException
	{
		try
		{
			createProject(pBean, dataBean, template, operationsBroker, errorBroker);
		}
		catch (BatchObjectCreateException oce)
		{
			logger.error(oce);
			throw new BatchObjectAddException("bmf.object.type.project.txt", pBean.getProjectName(), "bmf.header.project.name.txt", errorBroker.getCurrentLineNumber());
		}
	}
}

/*
 * Runs batch create, modify, add and delete operations on projects and builds export beans from
 * stored projects. createProjects and modifyProjects are the entry points: each reads the template
 * and project beans out of the BatchDataBean and sends the row to a private worker, keyed first on
 * the project keyword and then, for modify, on the operation code. The workers call the project
 * and dimension brokers from the OperationsObjectBroker. Any failure is logged through the error
 * broker with the current input line number and rethrown as a typed batch exception.
 * getProjectData works the other way, reading a Project into a BatchProjectBean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsRBManager;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Locale;

public class BatchOperationsProject extends BatchOperationsBase {
	static Class projectClass;
	/**
	 * The class is resolved once through loadClass and cached in projectClass before the logger is
	 * named after it.
	 */
	private static Logger	logger					= Logger.getLogger((projectClass == null ? (projectClass = loadClass("com.ralnoro.solutions.spm.core.persistence.batch.project.BatchOperationsProject")) : projectClass).getName());
	public static final String	EMSG_WHILE				= "bmf.imsg.while.projects";
	private static final String	OBJECT_LIST				= "bmf.object.type.projects";
	private static final String	OBJECT_TYPE				= "bmf.object.type.project";

	public BatchOperationsProject(String sessionId, Locale aLocale) {
		super(sessionId, aLocale);
	}

	/**
	 * firstTime only controls whether the start-of-processing debug message is written. Only
	 * project keyword 9 leads to creation; any other keyword returns without doing anything.
	 */
	public void createProjects(boolean firstTime, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, BatchOperationsErrorBroker bErrorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchOperationsRBManager rBundleMgr = objBroker.getRBManager();
		Template template = batchDataBean.getTemplateArg().getTemplate();
		BatchProjectBean batchProjectBean = batchDataBean.getProjectArg();
		if (firstTime)
			logger.debug(BatchOperationsDebug.getInfoMessage("bmf.imsg.process.start", true, OBJECT_LIST, true, " "));
		switch (batchProjectBean.getProjectKeyword()) {
		case 9:
			createProject(batchProjectBean, batchDataBean, objBroker, rBundleMgr, template, bErrorBroker);
			break;
		}
	}

	/**
	 * Follows the same dispatch as createProjects, but passes the row to modifyProject, which then
	 * switches on the bean's operation code.
	 */
	public void modifyProjects(boolean firstTime, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, BatchOperationsErrorBroker bErrorBroker) throws IOException, SPMException {
		BatchOperationsRBManager rBundleMgr = objBroker.getRBManager();
		BatchTemplateBean batchTemplateBean = batchDataBean.getTemplateArg();
		BatchProjectBean batchProjectBean = batchDataBean.getProjectArg();
		if (firstTime)
			logger.debug(BatchOperationsDebug.getInfoMessage("bmf.imsg.process.start", true, OBJECT_LIST, true, " "));
		switch (batchProjectBean.getProjectKeyword()) {
		case 9:
			modifyProject(batchProjectBean, batchDataBean, objBroker, rBundleMgr, batchTemplateBean.getTemplate(), bErrorBroker);
			break;
		}
	}

	/**
	 * Dimension and hierarchy codes are copied only when the ids resolve. With a null dimension
	 * id, or an id the broker cannot find, neither the dimension nor the hierarchy string is set,
	 * and a missing hierarchy leaves only the hierarchy string unset. Every name and description
	 * is read in the template's default culture, not the session locale.
	 */
	public BatchProjectBean getProjectData(OperationsObjectBroker xObjBroker, Template xTemplate, Project xProject) throws SPMException {
		Hierarchy hierarchy = null;
		Hierarchy timeHierarchy = null;
		String locale = xTemplate.getDefaultCultureId();
		BatchProjectBean batchProjectBean = new BatchProjectBean();
		batchProjectBean.setTemplateName(xTemplate.getNameForCultureId(locale));
		batchProjectBean.setProjectName(xProject.getNameForCultureId(locale));
		batchProjectBean.setId(xProject.getId());
		batchProjectBean.setRefNumber(1);
		batchProjectBean.setDescription(xProject.getDescriptionForCultureId(locale));
		// Keyword 9 is the same value createProjects and modifyProjects dispatch on, so a bean
		// built here takes the project path if it is fed back in.
		batchProjectBean.setProjectKeyword(9);
		try {
			Dimension dimension = null;
			Integer dimensionId = xProject.getDimensionId();
			if (dimensionId != null) {
				dimension = xObjBroker.getDimensionBroker().getDimensionForId(dimensionId);
				if (dimension != null) {
					batchProjectBean.setDimString(dimension.getCode());
					Integer hierarchyId = xProject.getHierarchyId();
					hierarchy = xObjBroker.getDimensionBroker().getHierarchyForId(dimension, hierarchyId);
					if (hierarchy != null)
						batchProjectBean.setHierString(hierarchy.getCode());
				}
			}
			// The time dimension is looked up through the BatchBrokerUtilProject helper, while the
			// plain dimension uses the dimension broker directly.
			Dimension timeDimension = BatchBrokerUtilProject.getTimeDimension(xProject.getTimeDimensionId(), xObjBroker);
			if (timeDimension != null) {
				batchProjectBean.setTimeDimString(timeDimension.getCode());
				timeHierarchy = xObjBroker.getDimensionBroker().getHierarchyForId(timeDimension, xProject.getTimeHierarchyId());
				if (timeHierarchy != null)
					batchProjectBean.setTimeHierString(timeHierarchy.getCode());
			}
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e.getMessage());
		}
		// Synch status is copied after the try block, so it is set only when every dimension
		// lookup has succeeded.
		batchProjectBean.setSynchStatus(xProject.getSynchStatus());
		return batchProjectBean;
	}

	/**
	 * The project is created under the template's id as its model id, and the new Project is
	 * stored back on the bean. The object type depends only on whether that id equals one fixed
	 * value.
	 */
	private void createProject(BatchProjectBean batchProjectBean, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, BatchOperationsRBManager rBundleMgr, Template template, BatchOperationsErrorBroker bErrorBroker)
			throws BatchObjectCreateException, IOException, SPMException {
		Dimension timeDimension = null;
		Hierarchy hierarchy = null;
		String modelId = template.getId();
		String objectType;
		if (modelId.equals("bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf"))
			objectType = "KPIProject";
		else
			objectType = "SPMProject";
		// The time dimension and time hierarchy are resolved outside the try block, so broker
		// exceptions here reach the caller unwrapped rather than as BatchObjectCreateException.
		timeDimension = objBroker.getDimensionBroker().getDimensionForId(batchProjectBean.getTimeDimension());
		Hierarchy timeHierarchy = objBroker.getDimensionBroker().getHierarchyForId(timeDimension, batchProjectBean.getTimeHierarchy());
		Dimension dimension;
		// A value of -1 means no dimension is linked. The same check is made for the hierarchy on
		// its own, so a hierarchy id can be looked up against a null dimension.
		if (batchProjectBean.getDimension() == -1)
			dimension = null;
		else
			dimension = objBroker.getDimensionBroker().getDimensionForId(batchProjectBean.getDimension());
		if (batchProjectBean.getHierarchy() == -1)
			hierarchy = null;
		else
			hierarchy = objBroker.getDimensionBroker().getHierarchyForId(dimension, batchProjectBean.getHierarchy());
		try {
			// The locale passed here is the inherited field, not the template's default culture.
			Project project = objBroker.getProjectBroker().createProject(objBroker.getSessionContextInterface(), batchProjectBean.getProjectName(), batchProjectBean.getDescription(), objectType, null, modelId, timeDimension,
					timeHierarchy, dimension, hierarchy, null, -1, locale);
			batchProjectBean.setProject(project);
		} catch (Exception e) {
			// The exception is thrown and caught at once only to get its formatted message for the
			// log, together with the original cause. A fresh instance with the same arguments is
			// then thrown to the caller.
			try {
				throw new BatchObjectCreateException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException x) {
				bErrorBroker.logErrorAndOutputData(logger, bErrorBroker.getTok(), x.getMessage(), e);
				throw new BatchObjectCreateException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			}
		}
	}

	private void modifyProject(BatchProjectBean batchProjectBean, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, BatchOperationsRBManager rBundleMgr, Template template, BatchOperationsErrorBroker bErrorBroker)
			throws BatchIgnoreExceptionException, IOException, SPMException {
		// Operation code 1 modifies, 2 deletes and 3 adds. Any other code falls through silently.
		switch (batchProjectBean.getOperationCode()) {
		case 1:
			modify(batchProjectBean, batchDataBean, objBroker, template, bErrorBroker);
			break;
		case 2:
			delete(batchProjectBean, batchDataBean, objBroker, template, bErrorBroker);
			break;
		case 3:
			add(batchProjectBean, batchDataBean, objBroker, rBundleMgr, template, bErrorBroker);
			break;
		}
	}

	/**
	 * Wraps createProject. A creation failure is logged inside createProject and then logged again
	 * here before it is rethrown as BatchObjectAddException.
	 */
	private void add(BatchProjectBean batchProjectBean, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, BatchOperationsRBManager rBundleMgr, Template template, BatchOperationsErrorBroker bErrorBroker)
			throws BatchObjectAddException, IOException {
		try {
			createProject(batchProjectBean, batchDataBean, objBroker, rBundleMgr, template, bErrorBroker);
		} catch (Exception e) {
			try {
				throw new BatchObjectAddException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException x) {
				bErrorBroker.logErrorAndOutputData(logger, bErrorBroker.getTok(), x.getMessage(), e);
				throw new BatchObjectAddException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			}
		}
	}

	private void delete(BatchProjectBean batchProjectBean, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, Template template, BatchOperationsErrorBroker bErrorBroker) throws BatchObjectDeleteException, IOException, SPMException {
		try {
			// Expects the bean to already hold a resolved Project. If it is null, the failure is
			// reported as BatchObjectDeleteException like any other error.
			objBroker.getProjectBroker().delete(objBroker.getSessionContextInterface(), batchProjectBean.getProject(), true);
			// The return code is set only after the broker delete returns, so a failed delete
			// leaves it unchanged.
			batchDataBean.setRC(5);
		} catch (Exception e) {
			try {
				throw new BatchObjectDeleteException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException x) {
				bErrorBroker.logErrorAndOutputData(logger, bErrorBroker.getTok(), x.getMessage(), e);
				throw new BatchObjectDeleteException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			}
		}
	}

	/**
	 * Blank name or description values leave those fields as they were. The project comes from the
	 * bean, and a null one fails inside the try block, so it is reported as a modify error.
	 */
	private void modify(BatchProjectBean batchProjectBean, BatchDataBean batchDataBean, OperationsObjectBroker objBroker, Template template, BatchOperationsErrorBroker bErrorBroker) throws BatchObjectModifyException, IOException {
		String defaultLocale = template.getDefaultCultureId();
		Project p = null;
		p = batchProjectBean.getProject();
		try {
			String newProjectName = batchProjectBean.getNewProjectName();
			if (!Utility.isBlank(newProjectName)) {
				p.setName(newProjectName, defaultLocale);
			}
			String description = batchProjectBean.getDescription();
			if (!Utility.isBlank(description))
				p.setDescription(description, defaultLocale);
			// Unlinking drops the dimension hierarchy and clears the synch status, so a project
			// later exported through getProjectData carries an empty status.
			if (batchProjectBean.isDimLink()) {
				p.unlinkHierarchy();
				p.setSynchStatus("");
			}
			// The metadata service is updated before the project is stored. It receives the new
			// name and description even when they are blank and were skipped above, and if store
			// fails the metadata update has already been made.
			MetadataWrapper.updateProjectByGUID(objBroker.getSessionContextInterface(), p.getId(), newProjectName, description, null);
			objBroker.getProjectLiteOperation().store(p);
		} catch (Exception e) {
			try {
				throw new BatchObjectModifyException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException x) {
				bErrorBroker.logErrorAndOutputData(logger, bErrorBroker.getTok(), x.getMessage(), e);
				throw new BatchObjectModifyException("bmf.object.type.project", batchProjectBean.getProjectName(), "bmf.header.project.name", bErrorBroker.getCurrentLineNumber());
			}
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so it can be used
	 * inside a static field initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}

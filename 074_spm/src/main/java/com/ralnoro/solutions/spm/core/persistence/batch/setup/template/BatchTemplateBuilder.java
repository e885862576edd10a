package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.entities.GUID;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Static helpers that turn one parsed batch template row into a stored Template, and edit, delete
 * or add it. Every failure reaches the caller as a BatchObjectBuildException carrying the current
 * input line number.
 */
public class BatchTemplateBuilder {
	private static Logger logger = Logger.getLogger(BatchTemplateBuilder.class.getName());
	private static final String SECURITY_TYPE = "SPMTemplate";
	private static final String EMSG_AUTH_DELETE = "bmf.emsg.auth.insufficient.delete.fmt";

    /**
     * create template objects
     */
	public static void createTemplate(BatchTemplateBean tBean, 
									  BatchDataBean dataBean,
									  OperationsObjectBroker operationsBroker,
									  BatchOperationsErrorBroker errorBroker)
		throws BatchObjectBuildException {
		if (logger.isDebugEnabled()) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
										 RB.getString("bmf.object.type.templates.txt")));
		}

		//create new Template to be added
		Template template = new Template();
		//// generate new guid for provided template
		template.setId(GUID.newGUID());
		template.setName(tBean.getTemplateName());
		String desc = tBean.getDescription();
		if (!Utility.isBlank(desc)) {
			template.setDescription(desc);
		} else {
			// The description is never left empty: a blank or null value is stored as a single
			// space.
			template.setDescription(" ");
		}

		try {
			// The bean is updated only after store succeeds, so on failure it still holds the old
			// template and name.
			operationsBroker.getTemplateOperation().store(template, dataBean.getLocale());
			//need to swap template object here in bean with newly created template
 			tBean.setTemplate(template);
 			//reset tBean template name from blank
 			tBean.setTemplateName(template.getNameForCultureId(template.getDefaultCultureId()));
		} catch (Exception e) {
			logger.error(e);
			// The typed exception is thrown and caught at once only to build its message, which is
			// then rethrown as the one exception type callers handle.
			try {
				throw new BatchObjectCreateException("bmf.object.type.template.txt", 
						  							template.getId(), "bmf.header.template.id.txt",
						  							errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException inner) {
				logger.error(inner);
				throw new BatchObjectBuildException(inner.getMessage());
			}
		}
   	}
	
    /**
     * modify template objects per operation code:
     * 	1 = edit
     *  2 = delete
     *  3 = add
     */
	public static void modifyTemplate(BatchTemplateBean tBean, 
										    BatchDataBean dataBean,
										    OperationsObjectBroker operationsBroker,
										    BatchOperationsErrorBroker errorBroker)
	throws BatchObjectBuildException {
		if (logger.isDebugEnabled()) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
										 RB.getString("bmf.object.type.templates.txt")));
		}

		// Any code other than 1, 2 or 3 falls through and does nothing, with no error reported.
		switch (tBean.getOperationCode()) {
		case 1:  //edit
			editTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		case 2:  //delete
			deleteTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		case 3:  //add
			addTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		}
		
	}
	
	/**
	 * add
	 */
	public static void addTemplate(BatchTemplateBean tBean, 
								   BatchDataBean dataBean,
								   OperationsObjectBroker operationsBroker, 
								   BatchOperationsErrorBroker errorBroker)
		throws BatchObjectBuildException {
		//create new Template to be added
		Template template = new Template();
		// In migrate mode or for GUID-based rows the row's id is kept, so references to it
		// elsewhere in the file still resolve. Otherwise a fresh GUID is written back to the bean
		// for later rows and output.
		if (dataBean.isMigrate() || tBean.isGuidBased()) {
			//// use provided guid for provided template
			template.setId(tBean.getId());
		} else {
			//// generate new guid for provided template
			template.setId(GUID.newGUID());
			tBean.setId(template.getId());
		}
		template.setName(tBean.getTemplateName());
		if (!Utility.isBlank(tBean.getDescription())) {
			template.setDescription(tBean.getDescription(), template.getDefaultCultureId());
		} else {
			template.setDescription(" ", template.getDefaultCultureId());
		}

		//need to swap template object here in bean with newly created template
		tBean.setTemplate(template);
		//reset the security owner of an existing template
		try {
			// The owner is reset only when the id may already exist. A failure here is swallowed
			// so that adding a template that is not yet there still goes on to store.
			if (dataBean.isMigrate() || tBean.isGuidBased()) {
				SecurityMgr.resetSecurityOwner(tBean.getId(), SECURITY_TYPE);
			}
		} catch (Exception e) {
			//in case of template doesnt exist already
			//and it is not migrate
			//we will get exception here
			//do nothing and update template owner during modify later in process
		}
		String id;
		try {
			operationsBroker.getTemplateOperation().store(template, dataBean.getLocale());
		} catch (Exception e) {
			logger.error(e);
			try {
				if (dataBean.isMigrate() || tBean.isGuidBased()) {
					id = tBean.getId();
				} else {
					// For generated ids the error reports the row's reference number, since the
					// new GUID means nothing to the user.
					id = Integer.toString(tBean.getRefNumber());
				}
				throw new BatchObjectAddException("bmf.object.type.template.txt",
			  							id, "bmf.object.type.template.txt",
			  							errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException inner) {
				logger.error(inner);
				throw new BatchObjectBuildException(inner.getMessage());
			}
		}    		
   	}
	
	/**
	 * edit
	 */
	public static void editTemplate(BatchTemplateBean tBean, 
									BatchDataBean dataBean,
									OperationsObjectBroker operationsBroker,
									BatchOperationsErrorBroker errorBroker)
		throws BatchObjectBuildException {
		// The template must already be on the bean, for example from a lookup step; a null here
		// throws outside the try block.
		Template template = null;
		template = tBean.getTemplate();

		//if new name was set 
    	try {
			if (!Utility.isBlank(tBean.getNewTemplateName())) {
				template.setName(tBean.getNewTemplateName(), template.getDefaultCultureId());
			}
			if (!Utility.isBlank(tBean.getOwner())) {
				template.setSecurityOwnerId(tBean.getOwner());
			}
			if (!Utility.isBlank(tBean.getLanguage())) {
				// The culture is changed before the description is set, so a new description goes
				// under the new default culture.
				template.setDefaultCultureId(tBean.getLanguage());
			}
			// A blank description leaves the current one unchanged, unlike add, which stores a
			// space.
			if (!Utility.isBlank(tBean.getDescription())) {
				template.setDescription(tBean.getDescription(), template.getDefaultCultureId());
			}
			operationsBroker.getTemplateOperation().store(template);
		} catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectModifyException("bmf.object.type.template.txt",
										template.getId(), "bmf.object.type.template.txt",
										errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException inner) {
				logger.error(inner);
				throw new BatchObjectBuildException(inner.getMessage());
			}
		}
	}

	/**
	 * delete
	 */
	public static void deleteTemplate(BatchTemplateBean tBean, 
									  BatchDataBean dataBean,
									  OperationsObjectBroker operationsBroker,
									  BatchOperationsErrorBroker errorBroker)
		throws BatchObjectBuildException {
		Template template = null;
		template = tBean.getTemplate();
		boolean okToDelete = true;
		boolean err = false;
		List projectList = null;
		// Linked projects must all pass the DELETE check before anything is removed. A lookup or
		// check error sets err, which is reported as a plain delete failure rather than an
		// authorization one.
		try {
			//check project dependency here
			//if one or more projects associated to the template and there is
			//authorization problem with any project --> do not delete
			projectList = operationsBroker.getProjectLiteOperation().getProjectsForTemplate(template);
			okToDelete = verifyProjectsForDeletion(template, dataBean, operationsBroker,
											 	   projectList, 
											 	   operationsBroker.getSessionContextInterface());
		} catch (Exception e) {
			logger.error(e);
			err = true;
		}
		if (!err && okToDelete) {
			try {
				// Projects are deleted before the template they depend on. A failure partway
				// through leaves the projects already removed deleted.
				Iterator iter = projectList.iterator();
				while (iter.hasNext()) {
					Project project = (Project)iter.next();
					//delete Project from Project table
					operationsBroker.getProjectBroker().delete(operationsBroker.getSessionContextInterface(), project, true);
				}
				//delete Template
				operationsBroker.getTemplateOperation().delete(template, true);
				// A return code of 5 marks a completed template delete for the caller.
				dataBean.setRC(5);
			} catch (Exception e) {
				logger.error(e);
				try {
					throw new BatchObjectDeleteException("bmf.object.type.template.txt", 
														  template.getId(), "bmf.header.template.id.txt",
														  errorBroker.getCurrentLineNumber());
				} catch (BatchObjectDeleteException inner) {
					logger.error(inner);
					throw new BatchObjectBuildException(inner.getMessage());
				}
			}    		
		} else {
			//can not delete
			try {
				if (err) {
					throw new BatchObjectDeleteException("bmf.object.type.template.txt", 
							   tBean.getId(), "bmf.header.template.id.txt",
							   errorBroker.getCurrentLineNumber());
				} else {
					// Authorization failures add a reason key, so the output tells them apart from
					// general errors.
					throw new BatchObjectDeleteException("bmf.object.type.template.txt", 
							   tBean.getId(), "bmf.header.template.id.txt",
							   errorBroker.getCurrentLineNumber(), 
							   "bmf.emsg.auth.insufficient.txt");					
				}
			} catch (BatchObjectDeleteException inner) {
				logger.error(inner);
				throw new BatchObjectBuildException(inner.getMessage());
			}
		} 
	}

	/**
	 * verify that security authorization is to the DELETE all projects
	 * that may get tied to the template
	 * if any fail to authorization, the template will not delete
	 * false will be returned for the okToDelete if something halts the delete
	 */
	private static boolean verifyProjectsForDeletion(Template template,
												 	 BatchDataBean dataBean,
	   											 	 OperationsObjectBroker operationsBroker,
												 	 List projectList,
												 	 SessionContextInterface sci)
		throws Exception {
		boolean okToDelete = true;
		String emsg = null;
		SecurityContext secDTO = null;
		secDTO = SecurityMgr.getSecurityDTO(sci);
		Project project = null;
		Iterator iter = projectList.iterator();
		// The loop stops at the first project that fails authorization. Its error is logged to the
		// output file and the data bean is flagged. An empty list returns true.
		while (iter.hasNext() && okToDelete) {
			project = (Project)iter.next();
			try {
				// The check uses the project security type with the project id.
				SecurityMgr.authorize(secDTO,
									  EnumSecurityAction.DELETE, 
									  project.getId(),
									  "SPMProject");
			} catch (ExceptionSecurity esec) {
				logger.error(esec);
				emsg = BatchOperationsUtil.generateErrorMsg(EMSG_AUTH_DELETE, project.getId());
				BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);	      				
				okToDelete = false;
			}
			//the loop ends through its okToDelete condition
		}
		return okToDelete;
	}
}

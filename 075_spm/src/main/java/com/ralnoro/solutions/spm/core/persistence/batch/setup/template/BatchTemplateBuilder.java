/*
 * Builds, changes and removes Template records during a batch load, driven by a BatchTemplateBean
 * and saved through the template operation of an OperationsObjectBroker. createTemplate and
 * addTemplate make a new template, while modifyTemplate picks add, edit or delete from the bean's
 * operation code. Edit and delete work on the template the bean already holds. Each failure is
 * logged and wrapped in a typed batch exception that carries the error broker's current line
 * number. That exception's message is then rethrown as BatchObjectBuildException for create and
 * add, or as BatchIgnoreExceptionException for edit and delete.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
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
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.security.core.context.SecurityContextHolder;

public class BatchTemplateBuilder {

	private static Logger logger = Logger.getLogger(BatchTemplateBuilder.class.getName());
	/**
	 * Security object type passed to SecurityMgr when a template's owner is reset.
	 */
	private static final String SECURITY_TYPE = "SPMTemplate";
	/**
	 * Message key formatted with a project ID when the user may not delete that project.
	 */
	private static final String EMSG_AUTH_DELETE = "bmf.emsg.auth.insufficient.delete.fmt";

	/**
	 * Stores a new template under a fresh GUID, then writes the stored template, its
	 * default-culture name and the got-template flag back into the bean so later steps can use
	 * them.
	 */
	public static void createTemplate(BatchTemplateBean tBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchObjectBuildException {

		if (logger.isDebugEnabled()) {

			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.process.start.fmt",
					RB.getString("bmf.object.type.templates.txt")));

		}

		Template template = new Template();
		template.setId(GUID.newGUID());
		template.setName(tBean.getTemplateName());
		String desc = tBean.getDescription();
		// A blank description is stored as a single space.
		if (!Utility.isBlank(desc)) {
			template.setDescription(desc);
		} else {
			template.setDescription(" ");
		}
		try {
			operationsBroker.getTemplateOperation().store(template,
					dataBean.getLocale());
			// The bean is updated only after store succeeds, so on failure it keeps its earlier
			// template and flag.
			tBean.setTemplate(template);
			tBean.setTemplateName(template.getNameForCultureId(template.
					getDefaultCultureId()));
			tBean.setGotTemplate(true);
		} catch (Exception e) {
			logger.error(e);
			try {
				// The create exception is thrown and caught at once only to build its message,
				// which then travels on in a BatchObjectBuildException.
				throw new BatchObjectCreateException(
						"bmf.object.type.template.txt",
						template.getId(),
						"bmf.header.template.id.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error(boce);
				throw new BatchObjectBuildException(boce.getMessage());
			}
		}
	}

	public static void modifyTemplate(BatchTemplateBean tBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchObjectBuildException, BatchIgnoreExceptionException {

		if (logger.isDebugEnabled()) {

			logger.debug(BatchOperationsUtil.generateInfoMsg(
					"bmf.imsg.process.start.fmt",
					RB.getString("bmf.object.type.templates.txt")));

		}

		// Code 3 adds, 1 edits and 2 deletes; any other code returns without doing anything.
		switch (tBean.getOperationCode()) {
		case 3:
			addTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		case 1:
			editTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		case 2:
			deleteTemplate(tBean, dataBean, operationsBroker, errorBroker);
			break;
		}
	}

	public static void addTemplate(BatchTemplateBean tBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchObjectBuildException {

		Template template = new Template();
		// In migrate mode or for a GUID-based bean the bean's own ID is kept; otherwise a new GUID
		// is made and copied back into the bean so the caller sees it.
		if (dataBean.isMigrate()
				|| tBean.isGuidBased()) {
			template.setId(tBean.getId());
		} else {
			template.setId(GUID.newGUID());
			tBean.setId(template.getId());
		}
		template.setName(tBean.getTemplateName());
		if (!Utility.isBlank(tBean.getDescription())) {
			template.setDescription(tBean.getDescription(),
					template.getDefaultCultureId());
		} else {
			template.setDescription(" ", template.getDefaultCultureId());
		}
		// The bean is given the template before store, so it holds it even when store fails.
		tBean.setTemplate(template);
		try {
			// A template with a preassigned ID gets its security owner reset.
			if (dataBean.isMigrate()
					|| tBean.isGuidBased()) {
				SecurityMgr.resetSecurityOwner(tBean.getId(),
						SECURITY_TYPE);
			}
		} catch (Exception e) {
			// a failed owner reset is ignored
		}
		try {
			operationsBroker.getTemplateOperation().store(template,
					dataBean.getLocale());
		} catch (Exception e) {
			logger.error(e);
			try {
				String id;
				// The ID shown in the error is the preassigned ID when one was used, otherwise the
				// bean's reference number as text; for example, reference number 42 is reported as
				// "42".
				if (dataBean.isMigrate()
						|| tBean.isGuidBased()) {
					id = tBean.getId();
				} else {
					id = Integer.toString(tBean.getRefNumber());
				}
				throw new BatchObjectAddException("bmf.object.type.template.txt",
						id,
						"bmf.object.type.template.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException boae) {
				logger.error(boae);
				throw new BatchObjectBuildException(boae.getMessage());
			}
		}
	}

	/**
	 * Applies only the bean's non-blank fields to the template it already holds, leaving the
	 * others unchanged, then stores the template without a locale.
	 */
	public static void editTemplate(BatchTemplateBean tBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException {
		Template template = null;
		template = tBean.getTemplate();
		try {
			if (!Utility.isBlank(tBean.getNewTemplateName())) {
				template.setName(tBean.getNewTemplateName(),
						template.getDefaultCultureId());
			}
			if (!Utility.isBlank(tBean.getOwner())) {
				template.setSecurityOwnerId(tBean.getOwner());
			}
			if (!Utility.isBlank(tBean.getLanguage())) {
				// The language is set before the description, so a new description is saved under
				// the new default culture.
				template.setDefaultCultureId(tBean.getLanguage());
			}
			if (!Utility.isBlank(tBean.getDescription())) {
				template.setDescription(tBean.getDescription(),
						template.getDefaultCultureId());
			}
			operationsBroker.getTemplateOperation().store(template);
		} catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectModifyException("bmf.object.type.template.txt",
						template.getId(),
						"bmf.object.type.template.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				// Edit failures become BatchIgnoreExceptionException rather than a build
				// exception.
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}

	}

	/**
	 * Deletes a template together with every project that uses it, but only when the user may
	 * delete each of those projects.
	 */
	public static void deleteTemplate(BatchTemplateBean tBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker)
					throws BatchIgnoreExceptionException {
		Template template = null;
		List projectList = null;
		template = tBean.getTemplate();
		// okToDelete turns false when authorization is refused; err turns true when the project
		// lookup or the check throws.
		boolean okToDelete = true;
		boolean err = false;
		try {
			// verifyProjectsForDeletion may return false after logging its own message, but it
			// does not throw for that case.
			projectList = operationsBroker.getProjectLiteOperation().getProjectsForTemplate(template);
			okToDelete = verifyProjectsForDeletion(template,
					dataBean,
					operationsBroker,
					projectList);
		} catch (Exception e) {
			logger.error(e);
			err = true;
		}
		if (!err) {
			if (okToDelete) {
				try {

					// We need to delete the projects before we delete their Template.
					Project project = null;
					// Each project under the template is deleted before the template itself.
					Iterator iter = projectList.iterator();
					while (iter.hasNext()) {
						project = (Project) iter.next();
						operationsBroker.getProjectBroker().
								delete(CoreHelper.getSessionContextInterface(),
										project,
										true);
					}
					operationsBroker.getTemplateOperation().delete(template,
							true);
					// On success the return code is set to 5 and the method returns, skipping the
					// error section below.
					dataBean.setRC(5);
					return;
				} catch (Exception e) {
					logger.error(e);
					try {
						throw new BatchObjectDeleteException("bmf.object.type.template.txt",
								template.getId(),
								"bmf.header.template.id.txt",
								errorBroker.getCurrentLineNumber());
					} catch (BatchObjectDeleteException bode) {
						logger.error(bode);
						throw new BatchIgnoreExceptionException(bode.getMessage());
					}

				}
			}
		}
		// Reached only after a lookup error or a refused authorization. The refused case adds the
		// insufficient-authorization message key, and both report the bean's ID.
		try {
			if (err) {
				throw new BatchObjectDeleteException("bmf.object.type.template.txt",
						tBean.getId(),
						"bmf.header.template.id.txt",
						errorBroker.getCurrentLineNumber());
			} else {
				throw new BatchObjectDeleteException("bmf.object.type.template.txt",
						tBean.getId(),
						"bmf.header.template.id.txt",
						errorBroker.getCurrentLineNumber(),
						"bmf.emsg.auth.insufficient.txt");
			}
		} catch (BatchObjectDeleteException bode) {
			logger.error(bode);
			throw new BatchIgnoreExceptionException(bode.getMessage());
		}

	}

	/**
	 * Checks delete rights on each project in turn and stops at the first refusal, which writes an
	 * error message naming the project to the output file and flags the data bean for error. An
	 * empty list returns true. Exceptions other than ExceptionSecurity pass up to deleteTemplate,
	 * which treats them as errors.
	 */
	private static boolean verifyProjectsForDeletion(Template template,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			List projectList) throws Exception {

		boolean okToDelete = true;
		SecurityContextHolder.getContext();
		// First, make sure that the user trying to delete this template
		// is authorized to delete the projects under this template.
		Project project = null;
		Iterator iter = projectList.iterator();
		// The loop stops as soon as okToDelete is false, so only the first refused project is
		// reported.
		while (iter.hasNext() && okToDelete) {
			project = (Project) iter.next();
			try {
				SecurityMgr.authorize(EnumSecurityAction.DELETE,
						project.getId(),
						"SPMProject");
			} catch (ExceptionSecurity esec) {
				logger.error(esec);
				String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_AUTH_DELETE,
						project.getId());
				BatchOperationsUtil.logMessage(emsg,
						operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
				okToDelete = false;
			}
		}
		return okToDelete;
	}

}

/*
 * Creates, looks up, copies and deletes scorecard projects, and finds projects by structure
 * dimension and hierarchy, by delegating each database step to a per-table operation object.
 * Creation fills a Project, rejects duplicate names, stores it, registers it in a metadata folder,
 * grants initial security, and can build a scorecard hierarchy, undoing earlier steps if a later
 * one fails. Copying runs the copy and the final rename in two separate thread-based transactions
 * and deletes the partial copy on failure. Bulk deletion removes dependent records child before
 * parent and removes the project row last.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.spm.core.CoreConst;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.dimension.Member;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.persistence.PersistentId;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCount;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.CorrOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramCorrOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramGroupEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramLinkOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramNodeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateSpmNameException;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnDisplayOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FilterOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FilterSelectionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ImportTableOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectNotEmptyException;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ShapeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.SuggestionElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewAttributeFunctionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewHierarchyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ViewdefOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormAttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormPeriodOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormUserOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkParameterOperation;
import com.ralnoro.solutions.spm.core.projectsync.ProjectBuilder;
import com.ralnoro.solutions.spm.core.security.SecurityHelper;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Operation objects are built with the entity key held by DataBroker through get_sciEntityKey(),
 * except in copy, which uses the session's key, and in the static finders, which take their own
 * key.
 */
public class ProjectBroker extends DataBroker {
	private static Logger logger = Logger.getLogger(ProjectBroker.class.getName());

	/**
	 * These texts are logged on failure; the blank-name and blank-folder messages are also used as
	 * the message of the unchecked exception thrown to the caller.
	 */
	private static String EMSG_PROJECT_COPY = "Error copying Project";
	private static String EMSG_PROJECT_DELETE = "Error deleting Project";
	private static String EMSG_PROJECT_CREATE = "Error creating Project";
	private static String EMSG_PROJECT_COPY_BLANK_NAME = "Error copying Project, Project name cannot be <blank>";
	private static String EMSG_PROJECT_COPY_BLANK_FOLDER = "Error copying Project, invalid folder ID";
	private static String EMSG_PROJECT_COPY_SECURITY = "Error copying Project, problem with setting security";
	private static String EMSG_PROJECT_COPY_REGISTER = "Error copying Project, problem with registering Project";

	/**
	 * Resolved once from the entity key at construction and written as security owner on each
	 * project built by createNewProject; setInitialProjectSecurity reads the user from the session
	 * instead.
	 */
	private String _userid;

	public ProjectBroker(String sciEntityKey) {
		super(sciEntityKey);
		_userid = SecurityMgr.getUserid(sciEntityKey);
	}

	/**
	 * A fresh ProjectOperation is returned on each call, so a setting changed on one, such as
	 * setReturnLabels, does not carry over to the next.
	 */
	private ProjectOperation getProjectOperation() {
		return new ProjectOperation(get_sciEntityKey());
	}

	public Project getProjectForId(String projectId) throws Exception {
		ProjectOperation op = getProjectOperation();
		return op.getProjectForId(projectId);
	}

	public Project getProjectForId(PersistentId pid) throws Exception {
		return getProjectForId(pid.getId());
	}

	/**
	 * Only removes the project through ProjectOperation; the metadata registration made by
	 * registerProject is left in place.
	 */
	public void delete(Project p, boolean force) throws ProjectNotEmptyException {
		ProjectOperation op = getProjectOperation();
		op.delete(p, force);		
	}
	
	/**
	 * If op.delete throws ProjectNotEmptyException, unregistering is never attempted. If
	 * unregistering fails, the project rows are already gone and the failure surfaces as an
	 * unchecked exception.
	 */
	public void delete(SessionContextInterface sci, Project p, boolean force) throws ProjectNotEmptyException {
		// delete project then unregister it
		ProjectOperation op = getProjectOperation();
		op.delete(p, force);
		
		try {
			MetadataWrapper.unRegisterProjectByGUID(sci, p.getId(), null, false);
		} catch (Exception e) {
			logger.error(EMSG_PROJECT_DELETE, e);
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Removes every record tied to projectId with no emptiness check, in an order where children
	 * go before the tables they depend on, ending with the project row. It opens no transaction
	 * itself, so an exception part way stops the sequence and leaves earlier deletions in effect
	 * unless the caller wraps the call in one.
	 */
	public void deleteQuick(String projectId) throws Exception {

		// Created lazily and shared by both orphan-formula passes, so at most one DelegateFormula
		// is built per call.
		DelegateFormula formulaDelegate = null;

		// //////////////////////
		// delete permission rules for this project
		SecurityHelper.deletePermissionRulesForProjectId(projectId);

		// //////////////////////
		// delete orphaned formulas
		ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());
		// Per-formula counts of references from this project's element columns; these must be read
		// before the element columns are deleted further down.
		List formulaL = ecop.getFormulaCountForProjectId(projectId);
		if ((formulaL != null) && (formulaL.size() > 0)) {
			// determine total references to these formulas
			List totalL = ecop.getTotalFormulaCountForFormulaIds(formulaL);
			// A formula is deleted only when all of its references come from this project. For
			// example, a count of 3 in this project against a total of 3 deletes it, while 3
			// against 5 keeps it for the other projects.
			if ((totalL != null) && (totalL.size() > 0)) {
				// delete orphaned formulas
				formulaDelegate = new DelegateFormula(get_sciEntityKey());
				// Relies on totalL holding entries in the same order as formulaL, because the two
				// lists are paired by index.
				for (int i = 0; i < formulaL.size(); i++) {
					FormulaCount totalNode = (FormulaCount) totalL.get(i);
					FormulaCount formulaNode = (FormulaCount) formulaL.get(i);
					// Counts are compared with intValue() so that the values are compared rather
					// than the object references.
					if (totalNode.getCount().intValue() == formulaNode.getCount().intValue())
						formulaDelegate.delete(formulaNode.getFormula());
				}
			}
		}

		// //////////////////////
		// delete alerts
		ElementOperation eop = new ElementOperation(get_sciEntityKey());
		// Element ids are collected before the elements are deleted, because the alerts are
		// removed by those ids.
		List eids = eop.getElementIdsForProjectId(projectId);
		if ((eids != null) && (eids.size() > 0)) {
			AlertBroker alertBroker = new AlertBroker(get_sciEntityKey());
			alertBroker.deleteAlertsForElementIds(eids);
		}

		// //////////////////////
		// delete filter selections
		new FilterSelectionOperation(get_sciEntityKey()).deleteFilterSelectionsForProjectId(projectId);

		// //////////////////////
		// delete filters
		new FilterOperation(get_sciEntityKey()).deleteFiltersForProjectId(projectId);

		// //////////////////////
		// delete correlations
		new CorrOperation(get_sciEntityKey()).deleteCorrsForProjectId(projectId);

		// //////////////////////
		// delete diagram corrs
		new DiagramCorrOperation(get_sciEntityKey()).deleteDiagramCorrsForProjectId(projectId);

		// //////////////////////
		// delete diagram element types
		new DiagramElementTypeOperation(get_sciEntityKey()).deleteDiagramElementTypesForProjectId(projectId);

		// //////////////////////
		// delete diagram group entries
		new DiagramGroupEntryOperation(get_sciEntityKey()).deleteDiagramGroupEntriesForProjectId(projectId);

		// //////////////////////
		// delete diagram links
		new DiagramLinkOperation(get_sciEntityKey()).deleteDiagramLinksForProjectId(projectId);

		// //////////////////////
		// delete diagram nodes
		new DiagramNodeOperation(get_sciEntityKey()).deleteDiagramNodesForProjectId(projectId);

		// //////////////////////
		// delete diagram shapes
		new ShapeOperation(get_sciEntityKey()).deleteShapesForProjectId(projectId);

		// //////////////////////
		// delete diagrams
		new DiagramOperation(get_sciEntityKey()).deleteDiagramsForProjectId(projectId);

		// //////////////////////
		// delete element attribute dates
		new ElementAttributeDateOperation(get_sciEntityKey()).deleteElementAttributeDatesForProjectId(projectId);

		// //////////////////////
		// delete element attribute keys
		new ElementAttributeKeyOperation(get_sciEntityKey()).deleteElementAttributeKeysForProjectId(projectId);

		// //////////////////////
		// delete element attribute texts
		new ElementAttributeTextOperation(get_sciEntityKey()).deleteElementAttributeTextsForProjectId(projectId);

		// //////////////////////
		// delete element attribute link emails
		new ElementAttributeLinkEmailOperation(get_sciEntityKey())
				.deleteElementAttributeLinkEmailsForProjectId(projectId);

		// //////////////////////
		// delete element column displays
		new ElementColumnDisplayOperation(get_sciEntityKey()).deleteElementColumnDisplaysForProjectId(projectId);

		// //////////////////////
		// delete element columns
		ecop.deleteElementColumnsForProjectId(projectId);

		// /////////////
		// delete WDE element columns
		ecop.deleteWDEElementColumnsForProjectId(projectId);

		// /////////////
		// delete suggestion elements
		new SuggestionElementOperation(get_sciEntityKey()).deleteSuggestionElementsForProjectId(projectId);

		// /////////////
		// delete user cell thresholds
		new UserCellThresholdOperation(get_sciEntityKey()).deleteUserCellThresholdsForProjectId(projectId);

		// //////////////////////
		// delete elements
		eop.deleteElementsForProjectId(projectId);

		// //////////////////////
		// delete table importers
		new ImportTableOperation(get_sciEntityKey()).deleteImportersForProjectId(projectId);

		// //////////////////////
		// delete input form attributes
		new InputFormAttributeOperation(get_sciEntityKey()).deleteInputFormAttributesForProjectId(projectId);

		// //////////////////////
		// delete input form elements
		new InputFormElementOperation(get_sciEntityKey()).deleteInputFormElementsForProjectId(projectId);

		// //////////////////////
		// delete input form periods
		new InputFormPeriodOperation(get_sciEntityKey()).deleteInputFormPeriodsForProjectId(projectId);

		// //////////////////////
		// delete input form users
		new InputFormUserOperation(get_sciEntityKey()).deleteInputFormUsersForProjectId(projectId);

		// //////////////////////
		// delete input forms
		new InputFormOperation(get_sciEntityKey()).deleteInputFormsForProjectId(projectId);

		// //////////////////////
		// delete orphaned formulas
		IntervalOperation iop = new IntervalOperation(get_sciEntityKey());
		// formulaL is reused for the formulas used by intervals; it must be read before
		// deleteIntervalsAndGradesForProjectId removes the intervals it comes from.
		formulaL = iop.getIntervalFormulaUseList(projectId);
		if ((formulaL != null) && (formulaL.size() > 0)) {
			// Only created here when the first pass found no element-column formulas to process.
			if (formulaDelegate == null)
				formulaDelegate = new DelegateFormula(get_sciEntityKey());
			for (int i = 0; i < formulaL.size(); i++) {
				// Entries are formula ids, and each is deleted without the reference-count check
				// used for element-column formulas.
				formulaDelegate.delete((String) formulaL.get(i));
			}
		}

		// //////////////////////
		// delete intervals and grades
		iop.deleteIntervalsAndGradesForProjectId(projectId);

		// //////////////////////
		// delete ranges
		new RangeOperation(get_sciEntityKey()).deleteRangesForProjectId(projectId);

		// //////////////////////
		// delete link parameters
		new LinkParameterOperation(get_sciEntityKey()).deleteLinkParametersForProjectId(projectId);

		// //////////////////////
		// delete links
		new LinkOperation(get_sciEntityKey()).deleteLinksForProjectId(projectId);

		// //////////////////////
		// delete scorecards
		new ScorecardOperation(get_sciEntityKey()).deleteScorecardsForProjectId(projectId);

		// //////////////////////
		// delete view attribute functions
		new ViewAttributeFunctionOperation(get_sciEntityKey()).deleteViewAttributeFunctionsForProjectId(projectId);

		// //////////////////////
		// delete viewdefs
		new ViewdefOperation(get_sciEntityKey()).deleteViewdefsForProjectId(projectId);

		// //////////////////////
		// delete views
		new ViewHierarchyOperation(get_sciEntityKey()).deleteViewsForProjectId(projectId);

		// //////////////////////
		// delete project
		new ProjectOperation(get_sciEntityKey()).deleteProjectForProjectId(projectId);
	}

	public List getListOfProjects() throws Exception {
		ProjectOperation op = getProjectOperation();
		return op.getListOfProjects();
	}

	/**
	 * Always asks for a dummy scorecard; the flag only matters when no structure dimension or
	 * hierarchy is supplied.
	 */
	public Project createProject(SessionContextInterface sci, String name, String description, String projectType,
			String folderId, String templateId, Dimension timeDimension, Hierarchy timeHierarchy,
			Dimension structureDimension, Hierarchy structureHierarchy, Member structureMember, int levels, Locale locale)
			throws DuplicateSpmNameException, MdException {

		boolean createDummyScorecard = true;
		Project project = createProject(sci, name, description, projectType, folderId, templateId, timeDimension,
				timeHierarchy, structureDimension, structureHierarchy, structureMember, levels, locale,
				createDummyScorecard);
		return project;
	}

	public Project createProject(SessionContextInterface sci, String name, String description, String projectType,
			String folderId, String templateId, Dimension timeDimension, Hierarchy timeHierarchy,
			Dimension structureDimension, Hierarchy structureHierarchy, Member structureMember, int levels,
			Locale locale, boolean createDummyScorecard) throws DuplicateSpmNameException, MdException {

		// The project's shape is decided first, and createNewProject then fills in the remaining
		// fields and persists it.
		Project project = determineHierarchicalProject(structureDimension, structureHierarchy, createDummyScorecard);
		createNewProject(sci, name, description, projectType, folderId, templateId, timeDimension, timeHierarchy,
				structureMember, levels, locale, project);
		return project;
	}
	
	/**
	 * The caller's guid is set before createNewProject, so the label lookup, store, registration
	 * and security calls all use that id.
	 */
	public Project createProjectWithGuid(SessionContextInterface sci, String name, String description, String projectType,
			String folderId, String templateId, Dimension timeDimension, Hierarchy timeHierarchy,
			Dimension structureDimension, Hierarchy structureHierarchy, Member structureMember, int levels,
			Locale locale, String guid, boolean createDummyScorecard) throws DuplicateSpmNameException, MdException {

		Project project = determineHierarchicalProject(structureDimension, structureHierarchy, createDummyScorecard);
		project.setId(guid);
		createNewProject(sci, name, description, projectType, folderId, templateId, timeDimension, timeHierarchy,
				structureMember, levels, locale, project);
		return project;
	}

	/**
	 * A project is hierarchy-based only when both structureDimension and structureHierarchy are
	 * given. For example, a dimension with a null hierarchy takes the first branch, the dimension
	 * is ignored, and the flag goes to the Project constructor.
	 */
	private Project determineHierarchicalProject(Dimension structureDimension, Hierarchy structureHierarchy, boolean createDummyScorecard) {
		Project project;
		if (structureDimension == null || structureHierarchy == null) {
			project = new Project(createDummyScorecard);
		} else {
			project = new Project();
			project.setDimensionId(new Integer(structureDimension.getId()));
			project.setHierarchyId(new Integer(structureHierarchy.getId()));
		}
		return project;
	}

	/**
	 * Runs, in order: fill fields, check the name against existing labels, store, register if a
	 * folder is given, set security, build the hierarchy for hierarchy-based projects, and create
	 * default column selections.
	 */
	private void createNewProject(SessionContextInterface sci, String name, String description, String projectType,
			String folderId, String templateId, Dimension timeDimension, Hierarchy timeHierarchy,
			Member structureMember, int levels, Locale locale, Project project) throws DuplicateSpmNameException,
			MdException {
		
		project.setTemplateId(templateId);

		// The template's default culture decides which culture the name and description are stored
		// under; a lookup failure surfaces as ExceptionCoreBaseUnchecked.
		String cultureId = getDefaultCultureFromTemplateId(templateId);

		project.setName(name, cultureId);
		project.setDescription(description, cultureId);
		project.setTimeDimension(timeDimension);
		project.setTimeHierarchy(timeHierarchy);
		// The owner is the broker's user from construction, not necessarily the user in sci.
		project.setSecurityOwnerId(_userid);

		ProjectOperation op = getProjectOperation();

		List textLabels;
		try {
			// Returning labels is switched off only for the candidate lookup and then restored. If
			// the lookup throws, the restore is skipped, but op is local and the exception is
			// rethrown, so the changed setting goes nowhere.
			boolean retLabels = op.getReturnLabels();
			op.setReturnLabels(false);
			textLabels = op.getCandidateLabelsForProject(project.getId());
			op.setReturnLabels(retLabels);
		} catch (Exception e2) {
			logger.error(EMSG_PROJECT_CREATE, e2);
			throw new ExceptionCoreBaseUnchecked(e2);
		}

		// List.contains uses equals, so only an exact match is rejected here; "Sales" and "sales "
		// pass this check and are left to store to catch.
		if (textLabels.contains(name)) {
			logger.error(EMSG_PROJECT_CREATE);
			throw new DuplicateSpmNameException(project, name, "");
		}
		
		// This becomes true only after registration succeeds, so that the cleanup below
		// unregisters only a project that was actually registered.
		boolean bProjRegistered;
		try {
			op.store(project);
			bProjRegistered = false;
		} catch (DuplicateSpmNameException dne) {
			logger.error(EMSG_PROJECT_CREATE, dne);
			throw dne;
		} catch (Exception e) {
			if (e.getCause() instanceof DuplicateSpmNameException) {
				logger.error(EMSG_PROJECT_CREATE, e);
				throw (DuplicateSpmNameException) e.getCause();
			} else {
				logger.error(EMSG_PROJECT_CREATE, e);
				throw new ExceptionCoreBaseUnchecked(e);
			}
		}
		try {
			// A null or empty folderId skips registration, so the project is stored but
			// unregistered, and bProjRegistered stays false.
			if (folderId != null && folderId.length() > 0)
				bProjRegistered = registerProject(project, sci, projectType, folderId);
			// Security is set whether or not a folder was given.
			setInitialProjectSecurity(sci, project);
		} catch (Exception e) {
			logger.error(EMSG_PROJECT_CREATE, e);
			try {
				if (bProjRegistered)
					MetadataWrapper.unRegisterProjectByGUID(sci, project.getId(), null, false);
				} catch (MdException mdex) {
					logger.error(EMSG_PROJECT_CREATE, mdex);
					throw mdex;
				} catch (Exception e1) {
				}
				op.delete(project);
			throw new ExceptionCoreBaseUnchecked(e);
		}
		
		// The hierarchy is built only after security is set, so setInitialProjectSecurity sees no
		// built scorecards for these projects and skips them anyway.
		if (project.isBasedOnHierarchy()) {
			ProjectBuilder projectBuilder = new ProjectBuilder(get_sciEntityKey());
			projectBuilder.buildScorecardHierarchy(project, false);
		}

		// A failure here is only logged; the project stays created and registered. locale is null
		// when the call comes through store().
		try {
			op.createDefaultColumnSelections(project, locale);
		} catch (Exception e) {
			logger.error(EMSG_PROJECT_CREATE, e);
		}
	}

	/**
	 * Registers under project.getName() and maps the metadata result code: 1 returns true, 0
	 * throws RegistrationFailureException, 2 throws DuplicateNameInFolderException, and any other
	 * value throws UnspecifiedRegistrationFailureException.
	 */
	public boolean registerProject(Project project, SessionContextInterface sci, String projectType, String folderId) throws Exception {
		String name = project.getName();
		String description = project.getDescription();
		int result;
		try {
			result = MetadataWrapper.registerProject(sci, name, project.getId(), projectType, description, folderId,
					null);
		} catch (Exception e) {
			logger.error(EMSG_PROJECT_CREATE, e);
			throw e;
		}
		// For example, a result of 2 means the folder already holds that name, and
		// DuplicateNameInFolderException is thrown.
		if (result == 0)
			throw new RegistrationFailureException();
		else if (result == 2)
			throw new DuplicateNameInFolderException();
		else if (result != 1)
			throw new UnspecifiedRegistrationFailureException();
		else
			return true;
	}

	private String getDefaultCultureFromTemplateId(String templateId) {
		TemplateOperation top = new TemplateOperation(get_sciEntityKey());
		try {
			return top.getDefaultCultureForTemplateId(templateId);
		} catch (Exception e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Only the name, description, template and time settings are read from proj. A new
	 * non-hierarchy project with a dummy scorecard is created and stored, and the created Project
	 * is not returned to the caller.
	 */
	public void store(Project proj, SessionContextInterface sci, String projectType, String folderId) throws DuplicateSpmNameException, MdException {
		createProject(sci, proj.getName(), proj.getDescription(), projectType, folderId, proj.getTemplateId(),
				proj.getTimeDimension(), proj.getTimeHierarchy(), null, // structure dimension
				null, // structure hierarchy
				null, // structure member
				0, // structure levels
				null); // locale
	}

	/**
	 * Copies under a temporary guid name in one transaction, sets the real name in a second
	 * transaction, then sets security and registers. A failure in either transaction or in
	 * security deletes the copy; a registration failure keeps it.
	 */
	public Project copy(Project oldProject, SessionContextInterface sci, String projectType,
			String folderId, CopyContainerParameter copyParm, String newName, String cultureId)
			throws DuplicateNameException {

		// pop stays null until the first transaction starts, and deletePartialCopy then does
		// nothing.
		ProjectOperation pop = null;


		// Both inputs are checked before any object or row is touched.
		if (Utility.isBlank(newName)) {
			logger.error(EMSG_PROJECT_COPY_BLANK_NAME);
			throw new ExceptionCoreBaseUnchecked(EMSG_PROJECT_COPY_BLANK_NAME);
		}
		if (Utility.isBlank(folderId)) {
			logger.error(EMSG_PROJECT_COPY_BLANK_FOLDER);
			throw new ExceptionCoreBaseUnchecked(EMSG_PROJECT_COPY_BLANK_FOLDER);
		}

		// Default to a name for the copied project that is temporary and guaranteed unique.
		// The actual name we want for the project will be set in a second step once we know
		// the copy of the project is valid.
		String guidName = Utility.newGuid();
		// The guid is written onto oldProject itself in every culture, so the caller's object
		// keeps the guid names whatever the outcome.
		oldProject.setAllNames(guidName);

		boolean renameCopySuccess = false;
		boolean initialCopySuccess = false;
		Project newProject = null;
		try {
			SpmThreadBasedTransaction.begin();

			// The entity key comes from the session passed in, not from the broker.
			pop = new ProjectOperation(sci.getEntityKey());
			// If copy throws, newProject stays null and cleanup relies on the rollback; if commit
			// throws, newProject is set and deletePartialCopy removes it.
			newProject = pop.copy(oldProject, copyParm);
			initialCopySuccess = true;

			SpmThreadBasedTransaction.commit();

		} catch (DuplicateNameException dne) {
			logger.error(EMSG_PROJECT_COPY, dne);
			SpmThreadBasedTransaction.rollback();
			deletePartialCopy(newProject, pop);
			throw dne;

		} catch (Throwable e) {
			logger.error(EMSG_PROJECT_COPY, e);
			SpmThreadBasedTransaction.rollback();
			deletePartialCopy(newProject, pop);
			throw new ExceptionCoreBaseUnchecked(e);
		}

		// If we managed to copy the project, try to set the name.
		if (newProject != null && initialCopySuccess) {
			try {
				SpmThreadBasedTransaction.begin();

				// Only the name for cultureId is replaced, with surrounding whitespace trimmed;
				// names in other cultures keep what the copy gave them.
				newProject.setName(newName.trim(), cultureId);
				pop.store(newProject);
				renameCopySuccess = true;


				SpmThreadBasedTransaction.commit();
			} catch (DuplicateNameException dne) {
				logger.error(EMSG_PROJECT_COPY, dne);  // Name is duplicate - copy fails
				SpmThreadBasedTransaction.rollback();
				deletePartialCopy(newProject, pop);
				throw dne;
			} catch (Throwable e) {
				logger.error(EMSG_PROJECT_COPY, e);
				SpmThreadBasedTransaction.rollback();
				deletePartialCopy(newProject, pop);
				throw new ExceptionCoreBaseUnchecked(e);
			}
		}

		// Security is set before registration. A security failure deletes the copy. A registration
		// failure throws but keeps the copy, so the caller gets no reference to the project that
		// remains.
		if (renameCopySuccess) {
			try {
				setInitialProjectSecurity(sci, newProject);
			} catch (Throwable e) {
				// If we can't set security, remove the copy and return an error.
				logger.error(EMSG_PROJECT_COPY_SECURITY, e);
				deletePartialCopy(newProject, pop);
				throw new ExceptionCoreBaseUnchecked(e);
			}
			try {
				registerProject(newProject, sci, projectType, folderId);
			} catch (Throwable e) {
				// If we can't register the project, return an error but leave copy intact.
				logger.error(EMSG_PROJECT_COPY_REGISTER, e);
				throw new ExceptionCoreBaseUnchecked(e);
			}
		}

		return newProject;
	}

	/**
	 * Every failure of the delete is swallowed, so the caller sees the error that caused the
	 * cleanup rather than one from the cleanup itself.
	 */
	private void deletePartialCopy(Project project, ProjectOperation projectOperation) {
		try {
			if (project != null && projectOperation != null) {
				projectOperation.delete(project);
			}
		} catch (Throwable e) {
			// Return the original error (since the delete itself may fail)
			// so ignore this exception
		}
	}

	/**
	 * Grant the initial permissions for a newly created Project.
	 * @param sci the session context (including userid) to inherit for security purposes
	 * @param proj the new Project
	 * @return true for success
	 * @throws Exception
	 */
	protected final boolean setInitialProjectSecurity(SessionContextInterface sci, Project proj) throws Exception {

		String projectId = proj.getId();
		// The user comes from the session and may differ from _userid, for example when copy runs
		// on a broker built for another key.
		String thisUserid = SecurityMgr.getUserid(sci);
		String permCRUD = "CruDARU";
		// bRet reflects only this project-level grant; the scorecard owner calls below do not
		// affect the returned value.
		boolean bRet = SecurityMgr.setSecurity(sci, projectId, "SPMProject.Initial", thisUserid,
				1, permCRUD);

		// Only projects not based on a hierarchy have their existing scorecards given an owner;
		// hierarchy projects have none built at this point in creation.
		if (!proj.isBasedOnHierarchy()) {
			ScorecardOperationLite so = new ScorecardOperationLite(get_sciEntityKey());
			List scList = so.getScorecardsForProjectId(projectId);

			// Also set the security owner of each scorecard within the Project
			Iterator iter = scList.iterator();
			while (iter.hasNext()) {
				Scorecard sc = (Scorecard) iter.next();
				String scId = sc.getId();
				SecurityMgr.setSecurityOwner(sci, scId, "SPMScorecard", thisUserid);
			}
		}
		return bRet;
	}


	/**
	 * A RemoteException is wrapped in Error, not Exception, so a caller's catch (Exception) will
	 * not catch it.
	 */
	public static List getProjectsForDimensionAndHierarchy(SessionContextInterface sci, DimensionID dimId, HierarchyID hierId) {
		String entityKey;
		try {
			entityKey = sci.getEntityKey();
		} catch (RemoteException e1) {
			logger.error(e1);
			throw new Error(e1);
		}
		return getProjectsForDimensionAndHierarchy(entityKey, dimId, hierId);
	}

	/**
	 * Only hierarchy-based projects can match. Both ids set requires both to match, one id set
	 * matches on that id alone, and both null returns an empty list. For example, a dimension id
	 * with a null hierarchy id returns every hierarchy project on that dimension, whatever its
	 * hierarchy.
	 */
	public static List getProjectsForDimensionAndHierarchy(String sessionEntityKey, DimensionID dimId, HierarchyID hierId) {

		ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
		List projects;
		try {
			// Every project is loaded and filtered in memory; a load failure surfaces as Error.
			projects = pol.getAllProjects();
		} catch (Exception e) {
			logger.error(e);
			throw new Error(e);
		}

		List result = new ArrayList();
		for (Iterator it = projects.iterator(); it.hasNext();) {
			Project project = (Project) it.next();
			if (project.isBasedOnHierarchy()) {
				// Each project's stored ids are wrapped in DimensionID and HierarchyID so they can
				// be compared with equals against the arguments.
				DimensionID projDimId = new DimensionID(project.getDimensionId());
				HierarchyID projHierId = new HierarchyID(project.getHierarchyId());
				if (dimId != null && hierId != null) {
					if (dimId.equals(projDimId) && hierId.equals(projHierId)) {
						result.add(project);
					}
				} else if (dimId != null) {
					if (dimId.equals(projDimId)) {
						result.add(project);
					}
				} else if (hierId != null) {
					if (hierId.equals(projHierId)) {
						result.add(project);
					}
				}
			}
		}
		return result;
	}


	/**
	 * Resolves codes to ids. An unknown dimension code returns an empty list. A null hierarchy
	 * code matches any hierarchy of the dimension, while an unknown hierarchy code returns an
	 * empty list rather than widening the search.
	 */
	public static List getProjectsForDimensionAndHierarchy(String sessionEntityKey, String dimCode, String hierCode) {

		DimensionBroker db = new DimensionBroker(sessionEntityKey, CoreConst.ODCS_HIER_IMPL);
		com.ralnoro.solutions.spm.core.dimension.Dimension dim = db.getDimensionForCode(dimCode);
		if (dim == null)
			return new ArrayList();
		DimensionID dimId = new DimensionID(dim.getId());
		HierarchyID hierId = null;
		if (hierCode != null) {
			Hierarchy hier = db.getHierarchyForCode(dim, hierCode);
			if (hier == null)
				return new ArrayList();
			hierId = new HierarchyID(hier.getId());
		}
		return getProjectsForDimensionAndHierarchy(sessionEntityKey, dimId, hierId);
	}
}

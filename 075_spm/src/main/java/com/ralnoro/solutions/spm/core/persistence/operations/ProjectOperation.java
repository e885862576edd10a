package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.FormulaPostProcessor;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 *
 * Facade to manage the retrieval, update, deletion, and search for
 * Project PO instances.
 *
 * As usual, this is responsible for only this object and it's
 * children and nested children.
 *
 */
public class ProjectOperation extends UtilProjectOperation
{

	/**
	 * Helper operations are created lazily by the private getters below and then reused for the
	 * life of this instance, so they all share its session key.
	 */
	private ViewHierarchyOperation 	_vhop = null;
	private ElementOperation 		_eop = null;
	private DiagramOperation 		_dop = null;
	private CorrOperation 			_cop = null;
	private RangeOperation 			_rop = null;
	private InputFormOperation 		_ifop = null;
	private LinkOperation 			_lop = null;
	private ImportTableOperation 	_itop = null;

	private static Logger logger = Logger.getLogger ( ProjectOperation.class.getName() );


	public ProjectOperation(String sciEntityKey) {
		super(sciEntityKey);
	}

	public ProjectOperation(SessionContextInterface sci) throws Exception {
		super(sci);
	}

// -- Query Services


	/**
	 * Search for all projects.
	 * @return
	 * @throws Exception
	 */
	public List getListOfProjects() throws Exception{
		return queryForList("getListOfProjects");
	}


// -- Management

	/**
	 * If the parameter is true, the project is deleted even if it
	 * still contains scorecards.
	 *
	 * @param proj the project to delete
	 * @param force delete even if the project has scorecards
	 * @throws ProjectNotEmptyException
	 */
	public void delete(Project proj, boolean force) throws ProjectNotEmptyException {

		// With force set, scorecards are not checked here; delete(proj) goes on to remove the
		// project's components, scorecards included.
		if (force) {
			delete(proj);
		}
		else {
			// getScorecards() is used only from the loaded object, so scorecards added or removed
			// in the database since loading are not seen by this check.
			List scorecards = proj.getScorecards();

			// Only an empty project may be removed.
			if (!scorecards.isEmpty()) {
				throw new ProjectNotEmptyException();
			}

			delete(proj);
		}
	}

	/**
	 * The to be deleted domain is loaded and deleted.
	 *
	 * @param id project id
	 * @param force delete even if the project has scorecards
	 * @throws Exception
	 */
	public void deleteProjectById(String id, boolean force) throws Exception
	{
		// Loads the project first so that a missing id gives ProjectDoesNotExistException rather
		// than a silent no-op.
		Project p = getProjectForId(id);

		if (null == p)
			throw new ProjectDoesNotExistException (id);

		delete(p, force);
	}


	/**
	 * Deletes the project with the given id.
	 *
	 * @param projectId
	 * @throws Exception
	 */
	public void deleteProjectForProjectId(String projectId) throws Exception
	{
		Map props = new HashMap();
		props.put("id", projectId);
		// Deletes by id through the mapped statement alone; unlike delete(Project), it does not go
		// through deleteComponents.
		deleteUsing("deleteProject", props, false);
	}

	/**
	 * Following cascade delete pattern of top-down, delete from parents
	 * all their children.
	 */
	public void deleteComponents(PersistentObject po) throws Exception
	{
		// Children are removed before super.deleteComponents runs, so the project's own rows go
		// only after everything that refers to them.
		String projId = ((Project)po).getId();

		try {

			// Scorecard.
			List scorecards = _sop.getAllScorecardsForProjectId(projId,"DELETE",1);
			Iterator iter = scorecards.iterator();
			while (iter.hasNext()) {
				Scorecard scorecard = (Scorecard)iter.next();
				_sop.delete(scorecard);
			}

			// ViewHierachy
			List views = getViewHierarchyOperation().getViewHierarchiesForProjectId(projId);
			getViewHierarchyOperation().delete(views);

			// Range
			List ranges = getRangeOperation().getRangesForProjectId(projId);
			getRangeOperation().delete(ranges);

			// Link
			getLinkOperation().deleteLinksForProject(projId);

			// Diagram
			List diagrams = getDiagramOperation().getDiagramsForProjectId(projId);
			getDiagramOperation().delete(diagrams);

			// Coordination
			getCorrOperation().deleteCorrsForProjectId(projId);

			// AttributeFilter.

			List filters = _fop.getFiltersForProjectId(projId);
			_fop.delete(filters);

			// InputForm
			getInputFormOperation().deleteInputFormsForProject(projId);

			// Remove ElementColumns from ELement.
			ElementColumnOperation eco = new ElementColumnOperation(get_sciEntityKey(),true);
			eco.deleteWDEElementColumnsForProjectId(projId);

			// Remove ImportEntry bindings from existing COlumns.
			getImportTableOperation().deleteImportEntriesForProject(projId);
		}

		catch (Exception e) {
			logger.error("Exception deleting components", e);
			throw new ExceptionCoreBaseUnchecked(e);
		}

		super.deleteComponents(po);
	}

	/**
	 * Stores the scorecards and filters of this Project and deletes
	 * the filters on its deletion list.
	 */
	public void storeComponents(PersistentObject po) throws Exception {

		Project proj = (Project)po;

		try {
			// Store Scorecards of the Project.
			Collection scorecards = proj.getScorecards();
			Iterator iter = scorecards.iterator();
			while (iter.hasNext()) {
				Scorecard scorecard = (Scorecard)iter.next();

				// Each scorecard is attached to this project before it is stored, and
				// parentScorecardId is set to "", which marks it as top-level.
				scorecard.setProjectId(proj.getId());

				// Only new scorecards inherit the project's security owner; scorecards already in
				// the database keep their owner.
				if (!scorecard.isStoredInDb())
					scorecard.setSecurityOwnerId(proj.getSecurityOwnerId());

				scorecard.setParentScorecardId("");

				getSop().store(scorecard);
			}

			// Store ProjectFilters.

			Iterator filters = proj.getAllFilters();
			while (filters.hasNext()) {
				AttributeFilter af = (AttributeFilter)filters.next();
				getFop().store(af);
			}

			// Delete the filters on the deletion list.

			Iterator toBeDeleted = proj.getFiltersOnDeletionList();
			while (toBeDeleted.hasNext()) {
				AttributeFilter af = (AttributeFilter)toBeDeleted.next();
				getFop().delete(af);
			}

			// The three deletion lists are flushed only after every delete has succeeded; on
			// failure they are kept for a retry.
			proj.getScorecardFilters().flushDeletionList();
			proj.getProjectFilters().flushDeletionList();
			proj.getViewHierarchyFilters().flushDeletionList();
		}

		catch (Exception e) {
			logger.error("Exception storing project components", e);
			throw new Exception(e);
		}
	}


	/**
	 * Retrieves the projects using the given time dimension.
	 *
	 */
	public List getProjectsWithDimensionId(String dimensionId) throws Exception {

		// A null culture id is passed through to the query as "cultureid".
		return getProjectsWithDimensionId(dimensionId, null);
	}

	/**
	 * Retrieves the projects using the given time dimension, for the given culture.
	 *
	 */
	public List getProjectsWithDimensionId(String dimensionId, String cultureId) throws Exception {

		HashMap props = new HashMap();
		props.put("dimid", dimensionId);
		props.put("cultureid", cultureId);

		return queryForList("getProjectsForTimeDimension", props);
	}

	/**
	** Get Element types based on Template Id
	**
	*
	*  This is valid even if the project is not template driven
	*/
	public List getElementTypesForProject(Project proj) throws Exception {
		return _etop.getElementTypesForTemplate(proj.getTemplateId());
	}

	/**
	* Retrieve views belonging to a Project
	*
	*  This is valid even if the project is not hierarchy driven
	*/
	public List getViewHierarchiesForProject(Project proj) throws Exception {

		return getViewHierarchyOperation().getViewHierarchiesForProjectId(proj.getId());
	}

	/**
	* Get all dump strings for a given template
	*/
	public void collectDumpStringsForTemplate(Template template, List ans, DumpOptions dumpOpts)
	throws Exception
	{
		Iterator projects =  getProjectsForTemplate(template).iterator();
		collectDumpStrings(projects,ans, dumpOpts);
	}

	/**
	* Get all dump strings tokens unique to this object type
	*/
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {

		Project project = (Project)po;

		// These options change the project object itself before it is dumped, so the caller's
		// instance keeps the changed owner, time ids and synch status.
		if ( dumpOpts.bNoPermissions )
			project.setSecurityOwnerId(" ");
		if ( dumpOpts.bResetTime ) {
			project.setTimeDimensionId(0);
			project.setTimeHierarchyId(0);
		}
		if ( project.isBasedOnHierarchy() )
			project.setSynchStatus("H");

		super.collectDumpStrings(project, ans, dumpOpts);

		if ( "E".equals(project.getSecurityUseType()) ) {
			// TODO: FIX THIS (SECURITY is based on owner Id right now)
		}

		// security dump entry for this Project
		String secexp = "-- export security: SPMProject " + project.getId();
		if ( project.isBasedOnHierarchy() )
			secexp += " " + project.getHierarchyId() + " " + project.getDimensionId() + " " + project.getName();
		else
			secexp += " " + "NONHIERARCHY " + project.getName();

		ans.add(secexp);

		// The child sections are appended after the project's own strings, in this fixed order, so
		// a reader of the dump meets the project before its parts.
		_sop.collectDumpStringsForProject(project, ans, dumpOpts);
		getElementOperation().collectDumpStringsForContainer(project, ans, dumpOpts);
		getRangeOperation().collectDumpStringsForProject(project, ans, dumpOpts);
		getInputFormOperation().collectDumpStringsForProject(project, ans, dumpOpts);
		getViewHierarchyOperation().collectDumpStringsForProject(project, ans, dumpOpts);
		_fop.collectDumpStringsForProject(project, ans, dumpOpts);
		getDiagramOperation().collectDumpStringsForProject(project, ans, dumpOpts);
		getLinkOperation().collectDumpStringsForProject(project, ans, dumpOpts);
	}

	/**
	 * Create a version of a project, its scorecards, elements, etc.
	 *
	 * After the copy, linked elements are remapped for every scorecard,
	 * element attribute keys are remapped when requested, and formula
	 * cells are compiled for project copies.
	 *
	 * @param project object that needs to be copied to create a new one
	 * @param copyparm parameter containing info regarding the copy
	 * @return a new copy of the project that has been created
	 */
	public Project copy(Project project, CopyContainerParameter copyparm) throws Exception
	{

		Project newProject = null;

		try
		{
			ElementAttributeKeyOperation eakop = new ElementAttributeKeyOperation(get_sciEntityKey());
			// The element mappings map is read before super.copy but is filled during it, since
			// the same map object is reused.
			HashMap elementMappings = copyparm.getMappingBean().getElementMappings();

			// super.copy drives basicCopy and then extendedCopy, which fill the mapping bean read
			// below.
			newProject = (Project)super.copy(project, copyparm);

			// Scorecards are read from the source project's id, so linked elements are remapped
			// through the mappings for each original scorecard.
			List scorecards = _sop.getScorecardsForProjectId(project.getId());

			Iterator iter = scorecards.iterator();
			while (iter.hasNext())
			{
				Scorecard currentScorecard = (Scorecard)iter.next();
				getElementOperation().mapLinkedElementsForProjectCopy(currentScorecard, copyparm.getMappingBean());
				if ((copyparm.isProjectCopy()) && (copyparm.isIncludeAttributes()) &&
				(copyparm.isMaintainElementAttributeLinks()))
				{
					mapElementAttributeKeysForScorecard(currentScorecard, elementMappings, eakop);
				}
			}
			// Formula cells are compiled only for project copies that produced at least one cell
			// mapping.
			if((copyparm.isProjectCopy()) && (!copyparm.getMappingBean().getCellMappings().isEmpty()))
			{
				FormulaPostProcessor.compileFormulaCells(copyparm.getMappingBean().getCellMappings(),
														copyparm,
														get_sciEntityKey());
			}

			return newProject;
		}

		catch (Exception e) {
			logger.error("Exception copying project", e);
			throw new Exception(e);
		}
	}

	/**
	 * Maps the attribute keys of the elements of a scorecard and of all its
	 * child scorecards to the new elements.
	 */
	private void mapElementAttributeKeysForScorecard(Scorecard currentScorecard, HashMap elementMappings,
			ElementAttributeKeyOperation eakop) throws Exception
	{
		List elements = getElementOperation().getElementsForContainer(currentScorecard.getId());
		Iterator iter2 = elements.iterator();
		while (iter2.hasNext())
		{
			Element currentElement = (Element)iter2.next();
			eakop.mapKeyToNewElement(currentElement, elementMappings);
		}

		// Recurses into child scorecards to any depth; a cycle in the scorecard tree would not
		// terminate.
		List childScorecards = currentScorecard.getChildScorecards();
		Iterator iter = childScorecards.iterator();
		while (iter.hasNext())
		{
			Scorecard current = (Scorecard)iter.next();
			mapElementAttributeKeysForScorecard(current, elementMappings, eakop);
		}
	}

	/**
	* This 'copy' method is invoked from UtilProjectOperation 'copy' method and does the 'basic' copy of
	* a project hanging everything from the to-be-copied project under the new one.
	* Also note that ranges are hanging directly from the project level
	*
	* The return type has not been defined and is LabeledEntity...it's up to the implementation to
	* decide if an update on the copyParm hash is preferred or the return of a separate created type.
	*/
	protected LabeledEntity basicCopy(LabeledEntity from, CopyContainerParameter copyParm) throws Exception
	{
		Project fromProject = ((Project)from);
		Project newProject = fromProject.copy(copyParm.isMaintainHierarchyBasis());
		// The copy starts with no scorecards or filters; they are re-added below from copies so
		// that no objects are shared with the source.
		newProject.getScorecards().clear();
		newProject.getProjectFilters().clear();
		newProject.getScorecardFilters().clear();
		newProject.getViewHierarchyFilters().clear();

		// overriding destination name if specified on copyParm
		String destName = copyParm.getDestinationName();
		if (destName != null)
			newProject.setName(destName);

		// overriding destination user if specified in copyParm
		newProject.setSecurityOwnerId(copyParm.getUserId());

		// Saving the new object
		store(newProject);

		// copy element for the container (ScorecardParent)
		getElementOperation().copyForContainer(from.getId(),
												newProject.getId(),
												copyParm,
												null,
												null);

		// copying the scorecards
		Iterator cards = fromProject.getScorecards().iterator();
		while (cards.hasNext())
		{
			Scorecard card = (Scorecard)cards.next();

			// must set the new project id before calling the copy because otherwise wrong FKs will be assigned
			copyParm.setNewProjectId(newProject.getId());
			String name = card.getNameForCultureId(card.getDefaultCulture());
			// copyParm is shared and is changed on every loop pass, so after the loop it holds the
			// last scorecard's name as destination name.
			copyParm.setDestinationName(name);
			Scorecard newCard = _sop.copy(card, copyParm);
			newProject.addScorecard(newCard);
		}

		// copying filters
		Iterator filters = fromProject.getAllFilters();
		while (filters.hasNext())
		{
			AttributeFilter af = (AttributeFilter)filters.next();
			AttributeFilter newAf = af.copy();
			newAf.addToProject(newProject);
		}

		if(copyParm.isIncludeRanges())
		{
			// mapping ranges
			HashMap map = copyParm.getMappingBean().getRangeMappings();

			Iterator ranges = getRangeOperation().getRangesForProjectId(from.getId()).iterator();
			while (ranges.hasNext())
			{
				Range range = (Range)ranges.next();
				Range newRange = range.copy();
				newRange.setProjectId(newProject.getId());
				getRangeOperation().store(newRange);

				// Adding mapping to structure
				map.put(range.getId(), newRange.getId());
			}
			// The range mappings collected here are what extendedCopy uses later to remap element
			// columns.
			copyParm.getMappingBean().setRangeMappings(map);
		}

		// Making a last reiteration to save changes
		store(newProject);

		return newProject;
	}

	/**
	* This method is invoked from UtilProjectOperation and handles extended copy of specific
	* objects like ViewHierarchy and Diagram
	*/
	protected void extendedCopy(LabeledEntity from, LabeledEntity to, CopyContainerParameter copyparm) throws Exception
	{
		// Element attribute keys are remapped before diagrams, views and links are copied, since
		// those depend on the element mappings.
		if ((copyparm.isIncludeAttributes()) && (copyparm.isMaintainElementAttributeLinks()))
			getElementOperation().mapElementAttributeKeys(from.getId(),copyparm.getMappingBean().getElementMappings());

		// restoring the diagrams after all the mappings have been made-up
		getDiagramOperation().copyForProject((Project)from, (Project)to, copyparm.getMappingBean().getElementMappings());

		// updating ranges
		if ((copyparm.isIncludeRanges()) && (!copyparm.getMappingBean().getRangeMappings().isEmpty()))
			remapRanges((Project)to, copyparm.getMappingBean().getRangeMappings());

		// Restoring ViewHierarchies.ElementColums after ranges have been copied.
		getViewHierarchyOperation().copyForProject((Project)from, (Project)to, copyparm);

		// mapping filters ids
		Iterator filters = ((Project)to).getAllFilters();
		HashMap maps = copyparm.getMappingBean().getAssociationMappings();
		FilterOperation fop = new FilterOperation(get_sciEntityKey());
		while (filters.hasNext())
		{
			AttributeFilter af = (AttributeFilter)filters.next();
			// Only filters of type "H" hold an associated id to remap; an id with no mapping is
			// left as it is and not stored.
			if (af.getFilterType().equals("H"))
			{
				String id = af.getAssociatedId();
				if (id != null)
				{
					id = (String)maps.get(id);
					if (id != null)
					{
						af.setAssociatedId(id);
						fop.store(af);
					}
				}
			}
		}

		getInputFormOperation().copyForProject((Project)from, (Project)to, copyparm);

		// Restoring Links after Elements have been copied.
		if(copyparm.isIncludeLinks())
			getLinkOperation().copyForProject((Project)from, (Project)to, copyparm);
	}

	/**
	* Restores ranges on the element columns of the new project and its scorecards.
	*/
	private void remapRanges(Project newProject, HashMap map) throws Exception
	{
		ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());

		List scoreCards = newProject.getScorecards();
		Iterator iter = scoreCards.iterator();

		while (iter.hasNext())
		{
			Scorecard sCard = (Scorecard)iter.next();
			applyRangeToElementColumns(sCard.getId(), ecop, map);
		}

		// The project itself is also a container of elements, so its columns are handled after
		// those of the scorecards.
		applyRangeToElementColumns(newProject.getId(), ecop, map);
	}

	/**
	* Connects ElementColumns and ranges.
	*/
	private void applyRangeToElementColumns(String containerId, ElementColumnOperation ecop, HashMap map) throws Exception
	{
		List elements = getElementOperation().getElementsForContainer(containerId);

		// Loop through the elements of the container.
		Iterator iter = elements.iterator();
		while(iter.hasNext())
		{
			Element element = (Element)iter.next();

			// Loop through element columns.
			List columns = ecop.getElementColumnsForElementId(element.getId());
			Iterator iter2 = columns.iterator();
			while(iter2.hasNext())
			{
				ElementColumn eCol = (ElementColumn)iter2.next();
				Range range = ecop.getRangeForElementColumn(eCol);

				if (range != null)
				{
					// A range missing from the map gives a null id, which is passed on to
					// getRangeForId as it is.
					String rId = (String)map.get(range.getId());
					Range mappedRange = getRangeOperation().getRangeForId(rId, eCol);
					ecop.applyRange(mappedRange, eCol, eCol.isRangeExplicitlySet());
				}
			}
		}
	}

// -- Services for Site Dump

	/**
	 * Gathers all the dump strings for a given project.
	 *
	 * @param projectId whose strings we want to retrieve
	 * @param dumpOpts
	 * @return a list containing the strings
	 * @throws ExceptionCoreBaseUnchecked on database failure
	 * @see PersistentObject#collectDumpStrings (PersistentObject, List, DumpOptions)
	 *
	 */
	public List getDumpStringsFor(String projectId, DumpOptions dumpOpts) throws Exception
	{
		try {
			List ans = new Vector();

			ans.add(dumpOpts.optionsStr);

			// The options string is always the first entry; a missing project yields a list
			// holding only that string.
			SpmThreadBasedTransaction.begin();

			Project project = this.getProjectForId(projectId);
			if ( null != project ) {
				collectDumpStrings(project, ans, dumpOpts);
			}

			SpmThreadBasedTransaction.commit();
			return ans;
		} catch (Throwable e) {
			SpmThreadBasedTransaction.rollback();
			throw new ExceptionCoreBaseUnchecked(e);
		}
    }

// -- Inner Services

	private ViewHierarchyOperation getViewHierarchyOperation() {
		if (_vhop == null)
			_vhop = new ViewHierarchyOperation(get_sciEntityKey());
		return _vhop;
	}

	private ElementOperation getElementOperation() {
		if (_eop == null)
			_eop = new ElementOperation(get_sciEntityKey());
		return _eop;
	}

	private DiagramOperation getDiagramOperation() {
		if (_dop == null)
			_dop = new DiagramOperation(get_sciEntityKey());
		return _dop;
	}

	private CorrOperation getCorrOperation() {
		if (_cop == null)
			_cop = new CorrOperation(get_sciEntityKey());
		return _cop;
	}

	private RangeOperation getRangeOperation() {
		if (_rop==null)
			_rop = new RangeOperation(get_sciEntityKey());
		return _rop;
	}

	private InputFormOperation getInputFormOperation() {
		if (_ifop==null)
			_ifop = new InputFormOperation(get_sciEntityKey());
		return _ifop;
	}

	private LinkOperation getLinkOperation() {
		if (_lop==null)
			_lop = new LinkOperation(get_sciEntityKey());
		return _lop;
	}

	private ImportTableOperation getImportTableOperation() {
		if (_itop==null)
			_itop = new ImportTableOperation(get_sciEntityKey());
		return _itop;
	}

}

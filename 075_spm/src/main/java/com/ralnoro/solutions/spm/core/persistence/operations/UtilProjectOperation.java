/*
 * Loads, stores and queries Project records through the query helpers inherited from
 * ContainerOperation, supplying the key, security and column maps written for each project. A full
 * decode attaches labels, the project's default culture, its filters from a FilterOperation and
 * its scorecards from a ScorecardOperation, then stamps the entity key; decodeLite does the same
 * without filters and scorecards. Both constructors call init after super, so the three helper
 * operations share this instance's entity key. Element column lookups resolve a TimePeriod from
 * the project and may query two ElementColumnOperation sources in turn. Default filters for a new
 * project are built from the template's column definitions and element type attributes, then
 * stored.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.persistence.PersistenceLog;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.personalization.SpmProfileDelegate;
import com.ralnoro.solutions.spm.core.time.TimePeriod;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Persistence operations for SPM projects.
 */
public class UtilProjectOperation extends ContainerOperation {
	/**
	 * Helper operations created by init with this operation's entity key; decode, the
	 * filter-building code and the getters below all use them.
	 */
	protected ScorecardOperation _sop;
	protected FilterOperation _fop;
	protected ElementTypeOperation _etop;
	
	public UtilProjectOperation(String sciEntityKey) {
		super (sciEntityKey,"Project");
		init( sciEntityKey);
	}

	/**
	 * Takes the entity key from the session context and then builds the same helpers as the String
	 * constructor.
	 */
	public UtilProjectOperation(SessionContextInterface sci) throws Exception {
		super (sci.getEntityKey(), "project");
		init(sci.getEntityKey());
	}
	
	private void init(String sciEntityKey) {
		_sop = new ScorecardOperation(sciEntityKey);
		_fop = new FilterOperation(sciEntityKey);
		_etop = new ElementTypeOperation(sciEntityKey);
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// The cast throws ClassCastException for anything other than a Project, so only project
		// rows may reach this decode.
		Project proj = (Project) po;
		decodeLabel(proj);
		proj.setDefaultCulture(getDefaultCultureForProjectId(proj.getId()));
		// Each stored filter for the project links itself into it through addToProject, rather
		// than the project adding it.
		Iterator filters = _fop.getFiltersForProjectId(proj.getId()).iterator();
		while (filters.hasNext()) {
			AttributeFilter af = (AttributeFilter) filters.next();
			af.addToProject(proj);
		}
		List scorecards = _sop.getScorecardsForProjectId(proj.getId());
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s = (Scorecard) iter.next();
			proj.addScorecard(s);
		}
		// The entity key is stamped last, after labels, culture, filters and scorecards are
		// attached.
		proj.setEntityKey(get_sciEntityKey());
		return proj;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		Project proj = (Project) po;
		HashMap values = new HashMap();
		// Only the id identifies a project row, so updates and deletes match on id alone.
		values.put("id", proj.getId());
		return values;
	}

	public List getProjectsForTemplate(Template template) throws Exception {
		return getProjectsForTemplateId(template.getId());
	}

	public List getProjectsForTemplateId(String tid) throws Exception {
		List ans;
		// A null template id gives an empty Vector without running the query.
		if (null == tid) {
			ans = new Vector();
		} else {
			ans = queryForList("getProjectsForTemplateId", tid);
		}
		return ans;
	}

	@Override
	protected Map getSecurityProperties(PersistentObject po) {
		// Holds the same first four entries as getProperties, without the recalc date, synch and
		// dimension fields.
		Project proj = (Project) po;
		Map props = new HashMap();
		props.put("id", proj.getId());
		props.put("templateid", proj.getTemplateId());
		props.put("SecurityOwnerId", proj.getSecurityOwnerId());
		props.put("SecurityUseType", proj.getSecurityUseType());
		return props;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		Project proj = (Project) po;
		Map props = new HashMap();
		props.put("id", proj.getId());
		props.put("templateid", proj.getTemplateId());
		props.put("SecurityOwnerId", proj.getSecurityOwnerId());
		props.put("SecurityUseType", proj.getSecurityUseType());
		// The recalc date is stored as the string produced by getDateString, not as a Date object.
		props.put("lastrecalcdate", getDateString(proj.getLastRecalcDate()));
		props.put("v14key", proj.getV14Key());
		props.put("synchstatus", proj.getSynchStatus());
		// Concatenating with an empty string stores both time ids as strings.
		props.put("timedimensionid", "" + proj.getTimeDimensionId());
		props.put("timehierarchyid", "" + proj.getTimeHierarchyId());
		// A ClassCastException from either getter is swallowed. If the dimension getter throws,
		// neither key is added; if only the hierarchy getter throws, dimensionid stays in the map.
		try {
			props.put("dimensionid", proj.getDimensionIdObject());
			props.put("hierarchyid", proj.getHierarchyIdObject());
		} catch (ClassCastException cce) {}
		return props;
	}

	protected ScorecardOperation getSop() {
		return _sop;
	}

	protected FilterOperation getFop() {
		return _fop;
	}

	public int countProjectsForTemplateId(String tid) throws Exception {
		// The count comes back as an Integer and is unboxed for the caller.
		Integer count = queryForInt( "countProjectsForTemplateId", tid);
		return count.intValue();
	}
	public int countProjectsForTemplate(Template template) throws Exception {
		return countProjectsForTemplateId(template.getId());
	}

	public Project getProjectForId(String projId) throws Exception {
		return (Project) getPersistentObjectForId(projId);
	}

	public List getProjectsForIds(List ids) throws Exception {
		return getPersistentObjectsForIdList(ids);
	}
	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception {
		// The label default culture is resolved through the project's template id, while decode
		// sets the project's own default culture by project id.
		Project proj = (Project) labeledEntity;
		return getDefaultCultureForTemplateId(proj.getTemplateId());
	}
	/**
	 * A lighter decode that sets labels, default culture and entity key but loads no filters or
	 * scorecards.
	 */
	protected Project decodeLite(PersistentObject po) throws Exception {
		Project proj = (Project) po;
		decodeLabel(proj);
		proj.setDefaultCulture(getDefaultCultureForProjectId(proj.getId()));
		proj.setEntityKey(get_sciEntityKey());
		return proj;
	}
	/******
	 * Return an ElementColumn matching the specified Element, Calendar, and ColumnId in
	 * the specified Project.
	 * @param cal its time is used as the date of the lookup
	 ******/
	public ElementColumn getElementColumnFor(
			Project proj, Element elem, Calendar cal, String columnId) throws Exception {
		// Delegates to the Date overload using the calendar's current time.
		return getElementColumnFor(proj,elem,cal.getTime(), columnId);
	}

	/******
	 * Return an ElementColumn matching the specified Element, Date, and ColumnId in
	 * the specified Project, or null if the element is null or no time period matches.
	 ******/
	public ElementColumn getElementColumnFor(
		Project proj, Element elem, Date date, String columnId) throws Exception {
		// Stays null when elem is null or no time period matches; only the period-miss case is
		// logged.
		ElementColumn ans = null;
		if (null != elem) {
			String elementId = elem.getId();
			String periodType = elem.getPeriodType();
			// The element's period type chooses which kind of period, for example a month or a
			// quarter, the date is mapped into within the project's time periods.
			TimePeriod tp = proj.getTimePeriod(date, periodType);
			if (tp == null) {
				ans = null;
				PersistenceLog.error("TimePeriods returned a null time period for: " +
						" period type=" + periodType + " date=" + getDateString(date));
			} else {
				String periodId = tp.getId();
				ElementColumnOperation ecoSPM = new ElementColumnOperation(get_sciEntityKey());
				// When the profile flag is set, the operation built with the extra true argument
				// is queried first, and the standard one only if that returns null. Otherwise only
				// the standard one is used.
				if (useWDETable(proj.getId())) {
					ElementColumnOperation ecoWDE =
						new ElementColumnOperation(get_sciEntityKey(), true);
					ans = ecoWDE.getElementColumnFor(elementId,columnId,periodId);
					if (ans == null) {
						ans = ecoSPM.getElementColumnFor(elementId,columnId,periodId);
					}
				} else {
					ans = ecoSPM.getElementColumnFor(elementId,columnId,periodId);
				}
			}
		}
		return ans;
	}
	public List getProjectsForLabel(String cultureId, String labelText)
	throws Exception {
		// Starts from the name scope rule for a blank Project, then adds culture and label text as
		// query parameters.
		Map props = getNameScopeRule(new Project());
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getProjectsForLabel", props);
	}
	public List getCandidateLabelsForProject(String excludedId) throws Exception {
		Map props = new HashMap();
		props.put("id", excludedId);
		List labels = queryForList("getCandidateLabelsForProject",
				props, false, "SELECT", 0, false);
		return labels;
	}
	/*********
	 * Gets a List of all Projects
	 */
	public List getAllProjects() throws Exception {
		return queryForList("getListOfProjects");
	}

	public void createDefaultColumnSelections(Project project) throws Exception {
		createDefaultColumnSelections(project,null);
	}
	/**
	 * With a null locale, resource strings come from the overloads without a locale; otherwise
	 * from the given locale. Stores one filter per column definition, then one filter holding
	 * every column. Then, for each element type that has attributes, it stores a non-metric filter
	 * and an all-attributes filter.
	 */
	public void createDefaultColumnSelections(Project project,Locale locale) throws Exception {
		ColumnDefinitionOperation cdop = new ColumnDefinitionOperation(get_sciEntityKey());
		AttributeOperation aop = new AttributeOperation(get_sciEntityKey());
		String owner = project.getSecurityOwnerId();
		String templateId = project.getTemplateId();
		String projId = project.getId();
		// Column definitions come from the project's template, so every project of a template gets
		// the same metric filters.
		List colDefs = cdop.getColumnDefsForTemplateId(templateId);
		AttributeFilter allMetricFilter = new AttributeFilter();
		allMetricFilter.setMetricAttributeFilter();
		allMetricFilter.setProjectId(projId);
		if (locale == null) {
			allMetricFilter.setName(ResourceMgr.getResourceString(
					EnumCoreModule.CORE,"allmetricattributes.name.txt"));
			allMetricFilter.setDescription(ResourceMgr.getResourceString(
					EnumCoreModule.CORE,"allmetricattributes.desc.txt"));
		} else {
			allMetricFilter.setName(ResourceMgr.getResourceString(
					EnumCoreModule.CORE,locale,"allmetricattributes.name.txt"));
			allMetricFilter.setDescription(ResourceMgr.getResourceString(
					EnumCoreModule.CORE,locale,"allmetricattributes.desc.txt"));
		}
		allMetricFilter.setShared(true);
		allMetricFilter.setOwner(owner);
		// Each column definition yields a shared single-metric filter with one selection. A copy
		// of that selection goes into the all-metric filter, so the two filters never hold the
		// same selection instance.
		Iterator i = colDefs.iterator();
		while (i.hasNext()) {
			ColumnDefinition columnDef = (ColumnDefinition) i.next();
			String colId = columnDef.getId();
			List labels = columnDef.getLabels();
			AttributeFilter singleMetricFilter = new AttributeFilter();
			singleMetricFilter.setMetricAttributeFilter();
			singleMetricFilter.setProjectId(projId);
			singleMetricFilter.setAssociatedId(colId);
			singleMetricFilter.addLabels(labels);
			singleMetricFilter.setDescription(columnDef.getDescription());
			singleMetricFilter.setShared(true);
			singleMetricFilter.setOwner(owner);
			PersistentSelection columnSelection = new PersistentSelection();
			columnSelection.setMetricColumnSelection();
			columnSelection.addLabels(labels);
			columnSelection.setAssociatedId(colId);
			// Default selection: relative period 0, no fixed date, shown as "value".
			columnSelection.setRelativePeriod(0);
			columnSelection.setDate(null);
			columnSelection.setDisplayOptions("value");
			singleMetricFilter.addSelection(columnSelection);
			allMetricFilter.addSelection(columnSelection.copy());
			// Each single-metric filter is stored inside the loop. The all-metric filter is stored
			// once after the loop, when it holds a selection for every column.
			_fop.store(singleMetricFilter);
		}
		_fop.store(allMetricFilter);

		List elementTypes = _etop.getElementTypesForTemplate(templateId);
		String allNonName;
		String allNonDesc;
		String allName;
		String allDesc;
		// The metric selections collected above are kept here so copies can be appended to each
		// element type's all-attributes filter.
		List metricSelections = allMetricFilter.getSelectionList();

		// The resource strings are fetched once, outside the element type loop. The two name
		// strings are MessageFormat patterns filled per culture below.
		if (locale == null) {
			allNonName = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, "allnonmetricattributes.name.fmt.txt");
			allNonDesc = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, "allnonmetricattributes.desc.txt");
			allName = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, "allattributes.name.fmt.txt");
			allDesc = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, "allattributes.desc.txt");
		} else {
			allNonName = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, locale,"allnonmetricattributes.name.fmt.txt");
			allNonDesc = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, locale,"allnonmetricattributes.desc.txt");
			allName = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, locale,"allattributes.name.fmt.txt");
			allDesc = ResourceMgr.getResourceString(
				EnumCoreModule.CORE, locale,"allattributes.desc.txt");
		}
		Iterator i1 = elementTypes.iterator();
		while( i1.hasNext() ) {
			ElementType et = (ElementType) i1.next();
			String typeId = et.getId();
			List attrs = aop.getAttributesForElementType(typeId);
			// Element types with no attributes get no filters at all.
			if( attrs.size() == 0) continue;
			AttributeFilter allNonMetricFilter = new AttributeFilter();
			allNonMetricFilter.setElementTypeFilter();
			allNonMetricFilter.setProjectId(projId);
			allNonMetricFilter.setAssociatedId(typeId);
			AttributeFilter allFilter = new AttributeFilter();
			allFilter.setElementTypeFilter();
			allFilter.setProjectId(projId);
			allFilter.setAssociatedId(typeId);
			// One name per label culture: the pattern is formatted with the type's name in that
			// culture, so a pattern like "All {0}" with name "Risk" gives "All Risk".
			Iterator labels = et.getLabels().iterator();
			while (labels.hasNext()) {
				Label label = (Label) labels.next();
				String cultureId = label.getCultureId();
				Object[] formatArgs = {et.getName(cultureId)};
				String formattedAllNonName = MessageFormat.format(allNonName,formatArgs);
				allNonMetricFilter.setName(formattedAllNonName ,cultureId);
				String formattedAllName = MessageFormat.format(allName,formatArgs);
				allFilter.setName(formattedAllName ,cultureId);
			}
			// Descriptions are set once, not per culture, unlike the names.
			allNonMetricFilter.setDescription(allNonDesc);
			allNonMetricFilter.setShared(true);
			allNonMetricFilter.setOwner(owner);
			allFilter.setDescription(allDesc);
			allFilter.setShared(true);
			allFilter.setOwner(owner);
			Iterator ii = attrs.iterator();
			while( ii.hasNext() ) {
				Attribute attr = (Attribute) ii.next();
				PersistentSelection selection = new PersistentSelection();
				selection.setColumnSelection();
				selection.setAssociatedId(attr.getId());
				selection.addLabels(attr.getLabels());
				// The all-attributes filter gets a copy, so the non-metric and all filters do not
				// share selection objects.
				PersistentSelection selectionAll = selection.copy();
				selectionAll.setColumnSelection();
				allNonMetricFilter.addSelection(selection);
				allFilter.addSelection(selectionAll);
			}
			// The non-metric filter is stored before the metric selections are appended to
			// allFilter, so only allFilter carries them.
			_fop.store(allNonMetricFilter);
			// Metric selection copies are appended after the attribute selections, so attributes
			// come first in the all filter's list.
			Iterator ii1 = metricSelections.iterator();
			while( ii1.hasNext() ) {
				PersistentSelection metricSelection = (PersistentSelection) ii1.next();
				allFilter.addSelection(metricSelection.copy());
			}
			_fop.store(allFilter);
		}
	}
	
	/**
	 * Any exception while reading the profile flag counts as false, so the lookup then uses only
	 * the standard element column source.
	 */
	private boolean useWDETable(String projectId) {
		boolean ans = false;
		try {
			ans = SpmProfileDelegate.getWDETempTableFlag(projectId);
			return ans;
		} catch(Exception e) {
			return false;
		}		
	}
	
	/******
	 * Method to return a list of Projects for a given template to be deleted.
	 * Labels are not returned while the list is queried.
	 */
	public List getProjectsToDeleteForTemplateId(String tid) throws Exception  {
		List ans;
		if (null == tid) {
			ans = new Vector();
		} else {
			// The return-labels setting is saved, switched off for this query, then put back to
			// its earlier value.
			boolean retLabels = getReturnLabels();
			setReturnLabels(false);
			ans =  queryForList("getProjectsForTemplateId",tid, true,"DELETE", 1);
			setReturnLabels(retLabels);
		}
		return ans;
	}
	public Project getProjectForScorecardId(String scorecardId) throws Exception {
	    // Looks up the project that owns the given scorecard through a single-object query.
	    return (Project) queryForObject("getProjectForScorecardId",scorecardId);
	}
	@Override
	public String getSecObjType() {
		// Security object type name used for this table's secured access.
		return "SPMProject";
	}
	@Override
	public boolean isTableSecured() {
		return true;
	}
}

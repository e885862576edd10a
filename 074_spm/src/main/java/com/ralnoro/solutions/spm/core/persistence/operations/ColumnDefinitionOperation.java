/*
 * Stores and queries column definitions in the ColumnDef table, each belonging to a template whose
 * default culture drives its label. decode fills that culture in after the label is decoded, and
 * storeComponents sets it on the cultured label before a write. Names are scoped per template.
 * Column lookups can be narrowed by the metric selections of a filter, or reached from a view
 * hierarchy through its project's template. deleteComponents clears references to a definition
 * from element columns, diagrams, diagram element types, filters, filter selections and pending
 * data-entry metrics.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchy;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryPendingMetricOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ColumnDefinitionOperation extends LabeledEntityOperation {

	public ColumnDefinitionOperation(String entityKey) {
		super(entityKey, "ColumnDef");
	}

	/**
	 * The default culture comes from the template id.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// The label is decoded before the culture is set, and the culture is looked up again from
		// the template id rather than taken from the stored row.
		ColumnDefinition cd = (ColumnDefinition) po;
		decodeLabel(cd);
		String cid = getDefaultCultureForTemplateId(cd.getTemplateId());
		cd.setDefaultCulture(cid);
		return cd;
	}

	protected Map getKeyValues(PersistentObject po) {
		ColumnDefinition cd = (ColumnDefinition) po;
		HashMap values = new HashMap();
		values.put("id", cd.getId());
		return values;
	}

	/*
	 * Property definition for the column definition table
	 */
	protected Map getProperties(PersistentObject po) {
		ColumnDefinition columnDef = (ColumnDefinition) po;
		Map ans = new HashMap();
		ans.put("id", columnDef.getId());
		ans.put("templateid", columnDef.getTemplateId());
		ans.put("formattype", columnDef.getFormatType());
		ans.put("format", columnDef.getFormat());
		ans.put("width", columnDef.getWidth());
		ans.put("decimalwidth", columnDef.getDecimalWidth());
		ans.put("alignment", columnDef.getAlignment());
		ans.put("textstyle", columnDef.getTextStyle());
		ans.put("textcolor", columnDef.getTextColor());
		ans.put("BgColor", columnDef.getBgColor());
		return ans;
	}

	/**
	 * Returns null for a null view, or when the view's project id finds no project; otherwise the
	 * project's template id. A new lightweight project operation with the same entity key is
	 * created on each call.
	 */
	private String getTemplateIdForView(ViewHierarchy vh) throws Exception {
		if (vh == null) {
			return null;
		}

		Project proj = new ProjectOperationLite(get_sciEntityKey())
				.getProjectForId(vh.getProjectId());
		final String ans;
		if (null == proj) {
			ans = null;
		} else {
			ans = proj.getTemplateId();
		}
		return ans;
	}

	public List getColumnDefsForTemplateId(String templateId) throws Exception {
		return queryForList("getColumnDefsForTemplate", templateId);
	}

	/**
	 * Passes an empty iterator, so the columns parameter of the query is null rather than an empty
	 * list.
	 */
	public List getColumnDefsForViewHierarchy(ViewHierarchy vh)
			throws Exception {
		return getColumnDefsForTemplateId(getTemplateIdForView(vh),
				new ArrayList().iterator());
	}

	public List getColumnDefsForViewHierarchy(ViewHierarchy vh,
			AttributeFilter filter) throws Exception {
		return getColumnDefsForTemplateId(getTemplateIdForView(vh), filter
				.getSelections());
	}

	public List getColumnDefsForTemplateId(String templateId,
			AttributeFilter filter) throws Exception {
		return getColumnDefsForTemplateId(templateId, filter.getSelections());
	}

	/**
	 * The list is created on the first selection of any kind and filled only with the associated
	 * ids of metric selections. Example: selections [column "x", metric "m1", metric "m2"] give
	 * columns [m1, m2]; column selections alone give an empty list; no selections give null. A
	 * metric selection with a null or empty id stops the loop with InvalidSelectionException
	 * before any query runs.
	 */
	private List getColumnDefsForTemplateId(String templateId,
			Iterator selections) throws Exception {
		Map props = new HashMap();
		props.put("templateid", templateId);
		List metricList = null;
		while (selections.hasNext()) {
			if (metricList == null) {
				metricList = new ArrayList();
			}
			PersistentSelection selection = (PersistentSelection) selections
					.next();
			if (selection.isMetricColumnSelection()) {
				String selectionId = selection.getAssociatedId();
				if (null == selectionId) {
					throw new InvalidSelectionException(selection);
				}
				if ("".equals(selectionId)) {
					throw new InvalidSelectionException(selection);
				}
				metricList.add(selectionId);
			}
		}
		props.put("columns", metricList);
		return queryForList("getColumnDefsForTemplateAndColumns", props);
	}

	public ColumnDefinition getColumnDefinitionForId(String columnDefId)
			throws Exception {
		return (ColumnDefinition) getPersistentObjectForId(columnDefId);
	}

	public List getColumnDefinitionsForIds(List ids) throws Exception {
		return getPersistentObjectsForIdList(ids);
	}

	public void deleteById(String id) throws Exception {
		ColumnDefinition cdef = getColumnDefinitionForId(id);
		delete(cdef);
	}

	public void deleteAllForTemplateId(String tid) throws Exception {
		deleteAllForTemplateId(tid, false);
	}

	/**
	 * The flag picks between deleteUsing with only the id key and the full delete of each
	 * definition. A single props map is reused, and its id entry is replaced on every pass.
	 */
	public void deleteAllForTemplateId(String tid, boolean justDeleteColumnDefs)
			throws Exception {

		Iterator cdefs = getColumnDefsForTemplateId(tid).iterator();
		Map props = new HashMap();
		while (cdefs.hasNext()) {
			ColumnDefinition cdef = (ColumnDefinition) cdefs.next();
			if (justDeleteColumnDefs) {
				props.put("id", cdef.getId());
				deleteUsing(props);
			} else {
				delete(cdef);
			}
		}
	}

	/**
	 * Every cleanup is keyed by this definition's id. The diagram removal also passes the template
	 * id, and diagram element types are cleared both of references to the definition and of range
	 * colors stored under the same id.
	 */
	protected void deleteComponents(PersistentObject po) throws Exception {
		ColumnDefinition cdef = (ColumnDefinition) po;

		ElementColumnOperation ecop = new ElementColumnOperation(
				get_sciEntityKey());
		ecop.deleteElementColumnsForColumnId(cdef.getId());

		DiagramOperation dop = new DiagramOperation(get_sciEntityKey());
		List ids = new ArrayList();
		ids.add(cdef.getId());
		dop.removeDiagramAssociationsForIds(ids, cdef.getTemplateId());

		DiagramElementTypeOperation detop = new DiagramElementTypeOperation(
				get_sciEntityKey());
		detop.removeReferencesToColumnDef(cdef);
		detop.deleteAllForRangeColorId(cdef.getId());

		FilterOperation fop = new FilterOperation(get_sciEntityKey());
		fop.deleteFiltersForAssociatedId(cdef.getId());

		FilterSelectionOperation fsop = new FilterSelectionOperation(
				get_sciEntityKey());
		fsop.deleteFilterSelectionsForAssociatedId(cdef.getId());
		
		DataEntryPendingMetricOperation depmop =
			new DataEntryPendingMetricOperation(get_sciEntityKey());
		depmop.deleteDataEntryPendingMetricsForColumnId(cdef.getId());
	}

	/**
	 * Reads all definitions of the template and hands them to the shared dump collector, passing
	 * the result list and the options through.
	 */
	public void collectDumpStringsForTemplate(Template template, List ans,
			DumpOptions dumpOpts) throws Exception {
		Iterator cdefs = getColumnDefsForTemplateId(template.getId())
				.iterator();
		collectDumpStrings(cdefs, ans, dumpOpts);
	}

	/**
	 * Sets the default culture of the template on the label, so getCulturedLabel must return a
	 * label here.
	 */
	protected void storeComponents(PersistentObject po) throws Exception {
		ColumnDefinition cdef = (ColumnDefinition) po;
		String defCultureId = getDefaultCultureForTemplateId(cdef
				.getTemplateId());
		CulturedLabel cl = cdef.getCulturedLabel();
		cl.setDefaultCultureId(defCultureId);
	}

	/**
	 * Names are unique per template, so the rule holds only templateid, which may be null.
	 */
	protected Map getNameScopeRule(LabeledEntity po) {
		Map props = new HashMap();
		ColumnDefinition s = (ColumnDefinition) po;
		props.put("templateid", s.getTemplateId());
		return props;
	}

	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception {
		ColumnDefinition o = (ColumnDefinition) labeledEntity;
		return getDefaultCultureForTemplateId(o.getTemplateId());
	}

	/**
	 * The placeholder definition exists only to reuse getNameScopeRule before the culture and
	 * label text are added.
	 */
	public List getColumnDefsForLabel(String cultureId, String labelText,
			String templateId) throws Exception {
		ColumnDefinition bogusColumnDef = new ColumnDefinition();
		bogusColumnDef.setTemplateId(templateId);

		Map props = getNameScopeRule(bogusColumnDef);
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getColumnDefsForLabel", props);
	}

}

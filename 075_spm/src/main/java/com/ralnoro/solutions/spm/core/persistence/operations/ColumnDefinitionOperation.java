/*
 * Maps column definitions to the "ColumnDef" table and answers queries for them by template, view
 * hierarchy, label or id. A view hierarchy is turned into a template id through its project, and
 * filter selections narrow the query to the metric columns they name. Decoding and storing take
 * the default culture from the owning template. Deleting a column definition also removes its
 * element column rows, diagram links, diagram colour ranges, filters, filter selections and input
 * form attributes.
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
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormAttributeOperation;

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
	 * The default culture comes from the column's template and is looked up again on each decode.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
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
	 * Returns null for a null hierarchy or when no project matches its project id; otherwise the
	 * project's template id.
	 */
	private String getTemplateIdForView(ViewHierarchy vh) throws Exception {
		if (vh == null) {
			return null;
		}
		Project proj = (new ProjectOperationLite(get_sciEntityKey())).getProjectForId(vh.getProjectId());
		String ans;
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
	 * An empty iterator means no column filter, so the columns parameter is sent as null.
	 */
	public List getColumnDefsForViewHierarchy(ViewHierarchy vh) throws Exception {
		return getColumnDefsForTemplateId(getTemplateIdForView(vh), new ArrayList().iterator());
	}

	public List getColumnDefsForViewHierarchy(ViewHierarchy vh, AttributeFilter filter) throws Exception {
		return getColumnDefsForTemplateId(getTemplateIdForView(vh), filter.getSelections());
	}

	public List getColumnDefsForTemplateId(String templateId, AttributeFilter filter) throws Exception {
		return getColumnDefsForTemplateId(templateId, filter.getSelections());
	}

	/**
	 * The columns parameter has three states: null when there are no selections, an empty list
	 * when selections exist but none is a metric column, and the metric ids otherwise. For
	 * example, one non-metric selection plus metric selections with ids "c1" and "c2" give the
	 * list [c1, c2]. A metric selection with a null or empty associated id stops with
	 * InvalidSelectionException before any query runs.
	 */
	private List getColumnDefsForTemplateId(String templateId, Iterator selections) throws Exception {
		Map props = new HashMap();
		props.put("templateid", templateId);
		List metricList = null;
		while (selections.hasNext()) {
			if (metricList == null) {
				metricList = new ArrayList();
			}
			PersistentSelection selection = (PersistentSelection) selections.next();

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

	public ColumnDefinition getColumnDefinitionForId(String columnDefId) throws Exception {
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
	 * With justDeleteColumnDefs true each row is removed by its id through deleteUsing; otherwise
	 * the whole object is passed to delete. One props map is reused, its id overwritten on each
	 * pass.
	 */
	public void deleteAllForTemplateId(String tid, boolean justDeleteColumnDefs) throws Exception {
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
	 * Each cleanup keys on the column definition id; diagram associations are also scoped by its
	 * template id, and diagram element types both drop their references and delete entries whose
	 * range colour id is this id.
	 */
	protected void deleteComponents(PersistentObject po) throws Exception {
		ColumnDefinition cdef = (ColumnDefinition) po;

		// remove instances of columndef from the ElementColumn table
		ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());
		ecop.deleteElementColumnsForColumnId(cdef.getId());

		// remove instances of columndef from the Diagram table
		DiagramOperation dop = new DiagramOperation(get_sciEntityKey());
		List ids = new ArrayList();
		ids.add(cdef.getId());
		dop.removeDiagramAssociationsForIds(ids, cdef.getTemplateId());

		// remove instances of columndef from the DiagramElementType
		// table (or
		// dissociate the color range with it, as appropriate)
		DiagramElementTypeOperation detop = new DiagramElementTypeOperation(get_sciEntityKey());
		detop.removeReferencesToColumnDef(cdef);
		detop.deleteAllForRangeColorId(cdef.getId());

		// delete from and deselect any filters using this column def

		FilterOperation fop = new FilterOperation(get_sciEntityKey());
		fop.deleteFiltersForAssociatedId(cdef.getId());

		FilterSelectionOperation fsop = new FilterSelectionOperation(get_sciEntityKey());
		fsop.deleteFilterSelectionsForAssociatedId(cdef.getId());

		// remove input form attributes that use this column def
		InputFormAttributeOperation ifaop = new InputFormAttributeOperation(get_sciEntityKey());
		ifaop.deleteAllForColumnId(cdef.getId());
	}

	public void collectDumpStringsForTemplate(Template template, List ans, DumpOptions dumpOpts)
			throws Exception {
		Iterator cdefs = getColumnDefsForTemplateId(template.getId()).iterator();
		collectDumpStrings(cdefs, ans, dumpOpts);
	}

	/**
	 * Sets the template's default culture id on the definition's cultured label; the label must
	 * not be null, as it is used without a check.
	 */
	protected void storeComponents(PersistentObject po) throws Exception {
		ColumnDefinition cdef = (ColumnDefinition) po;
		String defCultureId = getDefaultCultureForTemplateId(cdef.getTemplateId());
		CulturedLabel cl = cdef.getCulturedLabel();
		cl.setDefaultCultureId(defCultureId);
	}

	protected Map getNameScopeRule(LabeledEntity labeled) {
		Map props = new HashMap();
		ColumnDefinition s = (ColumnDefinition) labeled;
		props.put("templateid", s.getTemplateId());
		return props;
	}

	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		ColumnDefinition o = (ColumnDefinition) labeledEntity;
		return getDefaultCultureForTemplateId(o.getTemplateId());
	}

	/**
	 * A throwaway ColumnDefinition carrying only the template id lets the query reuse
	 * getNameScopeRule's scope properties, to which the culture id and the label text under
	 * DISPLAYLABEL are added.
	 */
	public List getColumnDefsForLabel(String cultureId, String labelText, String templateId) throws Exception {
		ColumnDefinition bogusColumnDef = new ColumnDefinition();
		bogusColumnDef.setTemplateId(templateId);
		Map props = getNameScopeRule(bogusColumnDef);
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getColumnDefsForLabel", props);
	}

}

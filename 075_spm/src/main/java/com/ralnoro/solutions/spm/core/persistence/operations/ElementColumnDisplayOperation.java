/*
 * Maps per-element column display settings to persistence, keyed by element id and column id. The
 * inherited compound-key operations read an ElementColumnDisplay through getKeyFields,
 * getKeyValues and getProperties. The public methods look up one display, all displays of an
 * element, or a batch for a set of columns and scorecards. The batch lookup turns a mixed list of
 * column definitions and selections into distinct column ids, runs one query and returns the rows
 * in a map indexed by element id joined to column id.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementColumnDisplayOperation extends CompoundKeyedOperations {
	public ElementColumnDisplayOperation(String entityKey) {
		super(entityKey, "ElementColumnDisplay");
	}

	protected List getKeyFields() {
		List keys = new Vector();
		keys.add("elementid");
		keys.add("columnid");
		return keys;
	}

	protected Map getKeyValues(PersistentObject po) {
		ElementColumnDisplay ecd = (ElementColumnDisplay) po;
		HashMap values = new HashMap();
		values.put("elementid", ecd.getElementId());
		values.put("columnid", ecd.getColumnId());
		return values;
	}

	protected Map getProperties(PersistentObject po) {
		ElementColumnDisplay ead = (ElementColumnDisplay) po;
		Map props = new HashMap();
		props.put("elementid", ead.getElementId());
		props.put("columnid", ead.getColumnId());
		props.put("formattype", ead.getFormatType());
		props.put("format", ead.getFormat());
		// Width and decimal width go in as their string form, so a width of 12 is stored as "12";
		// the other settings are passed as returned.
		props.put("width", "" + ead.getWidth());
		props.put("decimalwidth", "" + ead.getDecimalWidth());
		props.put("alignment", ead.getAlignment());
		props.put("textstyle", ead.getTextStyle());
		props.put("textcolor", ead.getTextColor());
		props.put("BgColor", ead.getBgColor());
		return props;
	}

	protected PersistentObject decode(PersistentObject po) throws Exception {
		ElementColumnDisplay ecd = (ElementColumnDisplay) po;

		return ecd;
	}

	public ElementColumnDisplay getElementColumnDisplayFor(String elementId,
			String columnId) throws Exception {
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("columnid", columnId);
		return (ElementColumnDisplay) queryForObject(
				"getElementColumnDisplayFor", props);
	}

	/**
	 * Only the two key fields of ecd are used; its display settings play no part in the lookup.
	 */
	public ElementColumnDisplay getElementColumnDisplayFor(
			ElementColumnDisplay ecd) throws Exception {
		return this.getElementColumnDisplayFor(ecd.getElementId(), ecd
				.getColumnId());
	}

	public List getElementColumnDisplayForElementId(String elementId)
			throws Exception {
		return this.queryForList("getElementColumnDisplayForElementId",
				elementId);
	}

	/**
	 * Wraps the single scorecard id in a one-element list so both overloads share one query path.
	 */
	public Map getElementColumnDisplaysFor(String elementTypeId, List columnSelections, String scorecardId)
			throws Exception {
		List scIds = new ArrayList();
		scIds.add(scorecardId);
		return getElementColumnDisplaysFor(elementTypeId, columnSelections, scIds);
	}

	/**
	 * Returns the column displays for the given columns and scorecards, keyed
	 * by element id followed by column id.
	 */
	public Map getElementColumnDisplaysFor(String elementTypeId,
			List columnSelections, List scorecardIds) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", elementTypeId);
		props.put("scorecards", scorecardIds);
		
		List columnIds = new ArrayList();
		// Each entry is either a ColumnDefinition, giving its id, or is cast to
		// PersistentSelection, giving its associated id, so any other type fails with
		// ClassCastException. The contains check keeps each column id once, so two entries for
		// column C1 add C1 a single time.
		for (int j = 0; j < columnSelections.size(); j++) {
			Object o2 = columnSelections.get(j);
			if (o2 instanceof com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition) {
				com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition colDef = (com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition) o2;
				if (!columnIds.contains(colDef.getId()))
					columnIds.add(colDef.getId());
			} else {
				com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection selection = (com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection) o2;
				if (!columnIds.contains(selection.getAssociatedId()))
					columnIds.add(selection.getAssociatedId());
			}
		}
		props.put("columns", columnIds);
		List ecds = queryForList("getElementColumnDisplaysFor", props, false, 
				null, 0, false);
		Map ecdMap = new HashMap();
		for (int i = 0; i < ecds.size(); i++) {
			ElementColumnDisplay ecd = (ElementColumnDisplay) ecds.get(i);
			// The key joins the two ids with no separator, so element E1 and column C2 give
			// "E1C2". Callers must build the same string to look a row up, and a later row with
			// the same key replaces an earlier one.
			ecdMap.put(ecd.getElementId() + ecd.getColumnId(), ecd);
		}
		return ecdMap;
	}

	public void collectDumpStringsForElement(Element elem, List ans,
			DumpOptions dumpOpts) throws Exception {
		List ecDisplays = getElementColumnDisplayForElementId(elem.getId());
		Iterator iter_ecd = ecDisplays.iterator();
		super.collectDumpStrings(iter_ecd, ans, dumpOpts);
	}

	public void copyForElement(Element source, Element dest) throws Exception {
		// All displays of the source element are loaded first, then each is stored as a copy bound
		// to the destination element.
		List ecDisplays = getElementColumnDisplayForElementId(source.getId());
		Iterator iter = ecDisplays.iterator();
		while (iter.hasNext()) {
			ElementColumnDisplay current = (ElementColumnDisplay) iter.next();
			ElementColumnDisplay newCopy = current.copy(dest);
			store(newCopy);
		}
	}

	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementColumnDisplaysForElementIds", ids);
	}

	public void deleteElementColumnDisplaysForProjectId(String projectId)
			throws Exception {
		Map props = new HashMap();
		delete("deleteElementColumnDisplaysForProjectId", projectId, props);
	}

}

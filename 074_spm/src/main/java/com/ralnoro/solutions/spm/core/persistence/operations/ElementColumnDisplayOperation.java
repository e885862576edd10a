package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Database operation for ElementColumnDisplay, keyed by element id and column id.
 *
 */
public class ElementColumnDisplayOperation extends CompoundKeyedOperations {

	public ElementColumnDisplayOperation(String entityKey) {
		super(entityKey, "ElementColumnDisplay");
	}

	/**
	 * See super for documentation
	 */
	@Override
	protected List getKeyFields() {
		// The order of these names gives the compound key that identifies one row: element first,
		// then column.
		List keys = new Vector();
		keys.add("elementid");
		keys.add("columnid");
		return keys;
	}

	/**
	 * See super for documentation
	 */
	@Override
	protected Map getKeyValues(PersistentObject po) {
		ElementColumnDisplay ecd = (ElementColumnDisplay) po;
		HashMap values = new HashMap();
		values.put("elementid", ecd.getElementId());
		values.put("columnid", ecd.getColumnId());
		return values;
	}

	/**
	 * Gets the column values of the object
	 */
	@Override
	protected Map getProperties(PersistentObject po) {
		ElementColumnDisplay ead = (ElementColumnDisplay) po;
		Map props = new HashMap();
		props.put("elementid", ead.getElementId());
		props.put("columnid", ead.getColumnId());
		props.put("formattype", ead.getFormatType());
		props.put("format", ead.getFormat());
		// Width and decimal width are stored as strings; the empty-string prefix turns the numbers
		// into text, so a width of 12 is written as "12".
		props.put("width", "" + ead.getWidth());
		props.put("decimalwidth", "" + ead.getDecimalWidth());
		props.put("alignment", ead.getAlignment());
		props.put("textstyle", ead.getTextStyle());
		props.put("textcolor", ead.getTextColor());
		props.put("BgColor", ead.getBgColor());
		return props;
	}

	/**
	 * See super for documentation
	 */
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// No decoding is needed for this type; the object is returned exactly as loaded.
		ElementColumnDisplay ecd = (ElementColumnDisplay) po;
		return ecd;
	}

	/**
	 * Get the display settings for this element in this column
	 * 
	 * @param elementId
	 *            the element id
	 * @param columnId
	 *            the column id
	 * @return the display settings found by the query
	 * @throws Exception
	 *             if the query fails
	 */
	public ElementColumnDisplay getElementColumnDisplayFor(String elementId, String columnId) throws Exception {
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("columnid", columnId);
		return (ElementColumnDisplay) queryForObject("getElementColumnDisplayFor", props);
	}

	/**
	 * Get the display settings for this element in this column.
	 * 
	 * Really only a wrapper for passing in a single prototype object
	 * 
	 * @param ecd
	 *            prototype holding the element id and column id
	 * @return the display settings found by the query
	 * @throws Exception
	 *             if the query fails
	 */
	public ElementColumnDisplay getElementColumnDisplayFor(ElementColumnDisplay ecd) throws Exception {
		// Only the two key fields of the prototype are read; its other settings play no part in
		// the lookup.
		ElementColumnDisplay elementColumnDisplay = getElementColumnDisplayFor(ecd.getElementId(), ecd.getColumnId());
		return elementColumnDisplay;
	}

	/**
	 * Get the element column displays for the given element id
	 * 
	 * @param elementId
	 *            the element to get column displays for
	 * @return The list of displays for this element
	 * @throws Exception
	 *             if the query fails
	 */
	public List getElementColumnDisplayForElementId(String elementId) throws Exception {
		List ans = queryForList("getElementColumnDisplayForElementId", elementId);
		return ans;
	}

	/**
	 * Get a map of element column displays keyed by element id + column id
	 * 
	 * @return map of element column displays
	 * @throws Exception
	 *             if the query fails
	 */
	public Map getElementColumnDisplaysFor(String elementTypeId, List columnSelections, String scorecardId)
			throws Exception {
		// A single scorecard is wrapped in a one-item list so that both overloads run the same
		// query.
		List scIds = new ArrayList();
		scIds.add(scorecardId);
		return getElementColumnDisplaysFor(elementTypeId, columnSelections, scIds);
	}

	/**
	 * Get a map of element column displays keyed by element id + column id
	 * 
	 * @return map of element column displays
	 * @throws Exception
	 *             if the query fails
	 */
	public Map getElementColumnDisplaysFor(String elementTypeId, List columnSelections, List scorecardIds)
			throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", elementTypeId);
		props.put("scorecards", scorecardIds);
		List columnIds = new ArrayList();

		// Column selections may mix ColumnDefinition and PersistentSelection objects; anything
		// else fails the cast below. Each id is kept once, in first-seen order.
		for (int j = 0; j < columnSelections.size(); j++) {
			Object columnSelection = columnSelections.get(j);

			if (columnSelection instanceof ColumnDefinition) {
				ColumnDefinition colDef = (ColumnDefinition) columnSelection;
				if (!columnIds.contains(colDef.getId())) {
					columnIds.add(colDef.getId());
				}
			} else {
				PersistentSelection selection = (PersistentSelection) columnSelection;
				if (!columnIds.contains(selection.getAssociatedId())) {
					columnIds.add(selection.getAssociatedId());
				}
			}
		}

		props.put("columns", columnIds);
		// Map keys are element id and column id joined with no separator, so element "a1" with
		// column "2" gives the same key as element "a" with column "12"; a later row replaces an
		// earlier one.
		List ecds = queryForList("getElementColumnDisplaysFor", props, false, null, 0, false);

		Map ecdMap = new HashMap();

		for (int i = 0; i < ecds.size(); i++) {
			ElementColumnDisplay ecd = (ElementColumnDisplay) ecds.get(i);
			ecdMap.put(ecd.getElementId() + ecd.getColumnId(), ecd);
		}

		return ecdMap;
	}

	/**
	 * Adds the dump text for every column display of the given element to the list passed in.
	 */
	public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
		List ecDisplays = getElementColumnDisplayForElementId(elem.getId());
		Iterator iter = ecDisplays.iterator();
		collectDumpStrings(iter, ans, dumpOpts);
	}

	/**
	 * Copies the element column displays from the source element to the destination element.
	 * 
	 * @param source
	 *            the element to copy from
	 * @param dest
	 *            the element to copy to
	 * @throws Exception
	 *             if reading or storing fails
	 */
	public void copyForElement(Element source, Element dest) throws Exception {
		List ecDisplays = getElementColumnDisplayForElementId(source.getId());
		Iterator iter = ecDisplays.iterator();
		while (iter.hasNext()) {
			ElementColumnDisplay current = (ElementColumnDisplay) iter.next();
			// Each copy points at the destination element and is stored as a new row; the source
			// rows stay unchanged.
			ElementColumnDisplay newCopy = current.copy(dest);
			store(newCopy);
		}
	}

	/**
	 * Deletes every column display whose element id is in the given list.
	 */
	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementColumnDisplaysForElementIds", ids);
	}

	public void deleteElementColumnDisplaysForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		delete("deleteElementColumnDisplaysForProjectId", projectId, props);
	}

	public void deleteElementColumnDisplaysForContainerIds(List containerIds) throws Exception {
		delete("deleteElementColumnDisplaysForContainerIds", containerIds);
	}

}

/*
 * Serializes a project's attribute filters into XML by visiting each object in turn.
 * generateAdditional hands every filter from the project to its accept method with this generator
 * as the visitor, and visit(AttributeFilter) writes the filter's fields, labels and selections
 * inside one filter element. Each selection is visited the same way and writes its common fields,
 * plus period, date and display options when it is a metric column selection. Cultured labels
 * write every Label element first and then every Description element, each carrying a cultureId
 * attribute.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;

public class XmlGeneratorForAttributeFilter extends
		XmlProjectGenerationVisitor {
	
	/**
	 * Element names shared by the filter, selection and label output below; the "id", "projectid"
	 * and "scope" tags are written as literals instead.
	 */
	private static String TAG_NAME_FILTER = "filter";
	private static String TAG_NAME_ASSOCIATED_ID = "AssociatedId";
	private static String TAG_NAME_FILTER_TYPE = "FilterType";
	private static String TAG_NAME_OWNER = "Owner";
	private static String TAG_NAME_FILTER_SELECTION = "filterSelection";
	private static String TAG_NAME_FILTERID = "FilterId";
	private static String TAG_NAME_SELECTION_ORDER = "SelectionOrder";
	private static String TAG_NAME_ATTRIBUTE_TYPE = "AttributeType";
	private static String TAG_NAME_RELATIVE_PERIOD = "RelativePeriod";
	private static String TAG_NAME_DATE = "Date";
	private static String TAG_NAME_DISPLAY_OPTIONS = "DisplayOptions";
	private static String TAG_NAME_LABEL = "Label";
	private static String TAG_NAME_DESCRIPTION = "Description";
	private static String TAG_NAME_LOCALE = "Locale";
	private static String TAG_NAME_VALUE = "Value";
	
	
	public XmlGeneratorForAttributeFilter() {
	}


	public XmlGeneratorForAttributeFilter(String sciEntityKey) {
		super(sciEntityKey);
	}
	
	@Override
	public void visit(AttributeFilter filter) {
		// The labels and selections are written between this open tag and the matching close, so
		// they nest inside the filter element.
		openTag(TAG_NAME_FILTER);
		simpleTag("id", filter.getId());
		simpleTag(TAG_NAME_ASSOCIATED_ID, filter.getAssociatedId());
		simpleTag(TAG_NAME_FILTER_TYPE, filter.getFilterTypeCode());
		simpleTag(TAG_NAME_OWNER, filter.getOwner());
		simpleTag("projectid", filter.getProjectId());
		simpleTag("scope", filter.getScope());
		visitLabels(filter);
		visitSelections(filter);
		closeTag(TAG_NAME_FILTER);
	}
	
	/**
	 * Selections are written in the order the filter's iterator returns them; each element is
	 * cast, so a non-PersistentSelection entry throws ClassCastException.
	 */
	private void visitSelections(AttributeFilter filter) {
		Iterator selections = filter.getSelections();
		while (selections.hasNext()) {
			PersistentSelection selection =
				(PersistentSelection)selections.next();
			
			selection.accept(this);
		}
	}

	/**
	 * Any entry that is not an AttributeFilter throws ClassCastException and stops the generation.
	 */
	private void visitFilters(Project project) {
		Iterator filters = project.getAllFilters();
		while (filters.hasNext()) {
			AttributeFilter filter =
				(AttributeFilter)filters.next();
			filter.accept(this);
		}
	}
	
	/**
	 * Fields shared by every selection, written before any metric-specific tags.
	 */
	private void visitCommon(PersistentSelection selection) {
		simpleTag("id", selection.getId());
		simpleTag(TAG_NAME_FILTERID, selection.getFilterId());
		// Concatenating with an empty string turns the order into text, for example 3 becomes "3".
		simpleTag(TAG_NAME_SELECTION_ORDER, "" + selection.getSelectionOrder());
		simpleTag(TAG_NAME_ATTRIBUTE_TYPE, selection.getTypeCode());
		simpleTag(TAG_NAME_ASSOCIATED_ID, selection.getAssociatedId());
		visitLabels(selection);
	}

	@Override
	public void visit(PersistentSelection selection) {
		// Stays null when the selection has no date, so null is passed to simpleTag for the Date
		// tag.
		String theDate = null;
		openTag(TAG_NAME_FILTER_SELECTION);
		visitCommon(selection);
		if (selection.isMetricColumnSelection()) {
			Date date = selection.getDate();
			if (null != date) {
				// SHORT style follows the JVM default locale, so the same date can be written as
				// different text on different machines.
				theDate = DateFormat.getDateInstance(DateFormat.SHORT).format(date);
			}
			simpleTag(TAG_NAME_RELATIVE_PERIOD, "" + selection.getRelativePeriod());
			simpleTag(TAG_NAME_DATE, theDate);
			simpleTag(TAG_NAME_DISPLAY_OPTIONS, selection.getDisplayOptions());
		}
		closeTag(TAG_NAME_FILTER_SELECTION);
	}

	@Override
	public void visit(CulturedLabel cl) {
		Label label;
		
		// This first pass writes only Label elements, so every label comes before any description.
		Iterator labels = cl.getLabels().iterator();
		while (labels.hasNext()) {
			label = (Label)labels.next();
			// The locale argument is null, so the Locale tag always receives null from this
			// method.
			generateLabeledInfo(TAG_NAME_LABEL, label.getCultureId(), null,
				translateXMLChars(label.getLabel()));
		}
		// A new iterator is needed because the first one is used up; this second pass writes the
		// descriptions.
		labels = cl.getLabels().iterator();
		while (labels.hasNext()) {
			label = (Label)labels.next();
			generateLabeledInfo(TAG_NAME_DESCRIPTION, label.getCultureId(), null,
				translateXMLChars(label.getDescription()));
		}
		
	}
	/**
	 * Writes one element named tag with a cultureId attribute, holding the Value and then the
	 * Locale child.
	 */
	private void generateLabeledInfo(String tag, String cultureId,
		String locale, String text) {
		String cultureIdString = "cultureId=" + quoted(cultureId);
		openTag(tag, cultureIdString);
		simpleTag(TAG_NAME_VALUE, text);
		simpleTag(TAG_NAME_LOCALE, locale);
		closeTag(tag);
	}

	@Override
	protected void generateAdditional(Project project) {
		visitFilters(project);
	}

	@Override
	protected String getServiceName() {
		return "getAttributeFilterListDocument";
	}

}

/*
 * Holds a list of reports, three filter lists and a map from each by-variable name to the sorted
 * set of values seen for it. applyFilter(DateRange) narrows the report list in place. The
 * inclusive applyFilter instead returns a new list and leaves the gallery unchanged. The date
 * pattern comes from the Constants key report.dateFormat.txt. Serialization writes the reports and
 * filter lists but reads nothing back.
 */
package com.ralnoro.solutions.itms.gm.core;

import com.ralnoro.solutions.itms.gm.util.Constants;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class ReportGallery implements Externalizable {
	private static final Log logger = LogFactory.getLog(ReportGallery.class);

	private List reports = null;

	private List staticFilters = null;

	private List byVariableFilters = null;

	private List dateByVariableFilters = null;

	/**
	 * Each value set is a TreeSet, so values are kept sorted and without duplicates.
	 */
	private Map<String, Set> dynmicVarMap = null;

	private DateFormat dateFormat = null;

	/**
	 * Chooses whether the date-range filter reads the creation-date or the content-date property.
	 */
	private boolean useGenerationdate = false;

	public ReportGallery() {
		reports = new LinkedList();
		staticFilters = new ArrayList();
		byVariableFilters = new ArrayList();
		dateByVariableFilters = new ArrayList();
		dynmicVarMap = new HashMap<String, Set>();
		dateFormat = new SimpleDateFormat(Constants
				.getString("report.dateFormat.txt"));
	}

	public void setStaticFilters(List staticFilters) {
		this.staticFilters = staticFilters;
	}

	public List getStaticFilters() {
		return staticFilters;
	}

	public void setByVariableFilters(List byVariableFilters) {
		this.byVariableFilters = byVariableFilters;
	}

	/**
	 * @return the byVariableFilters
	 */
	public List getByVariableFilters() {
		return byVariableFilters;
	}

	/**
	 * 
	 * @param dateByVariableFilters
	 *            the dateByVariableFilters to set
	 */
	public void setDateByVariableFilters(List dateByVariableFilters) {
		this.dateByVariableFilters = dateByVariableFilters;
	}

	/**
	 * 
	 * @return List
	 */
	public List getDateByVariableFilters() {
		return dateByVariableFilters;
	}

	public void setReports(List reports) {
		this.reports = reports;
	}

	public List getReports() {
		return reports;
	}

	public void addReport(Report report) {
		reports.add(report);
	}

	public Map getDynamicVariableMap() {
		return dynmicVarMap;
	}

	public void addDynamicVariables(String key, String value) {

		Set valueSet = dynmicVarMap.get(key);
		// An existing but empty set is also replaced with a fresh TreeSet; a value of "A,B" adds
		// both A and B.
		if (CollectionUtils.isEmpty(valueSet)) {
			valueSet = new TreeSet();
			dynmicVarMap.put(key, valueSet);
		}

		// add the values into the dynamicVariable Map
		String[] values = StringUtils.commaDelimitedListToStringArray(value);
		CollectionUtils.mergeArrayIntoCollection(values, valueSet);
	}

	public void addDynamicVariables(Collection<KeyValues> dynVars) {

		Iterator<KeyValues> itr = dynVars.iterator();
		KeyValues keyVal = null;
		Set valueSet = null;
		while (itr.hasNext()) {
			keyVal = itr.next();
			valueSet = dynmicVarMap.get(keyVal.getKey());
			if (CollectionUtils.isEmpty(valueSet)) {
				valueSet = new TreeSet();
				dynmicVarMap.put(keyVal.getKey(), valueSet);
			}

			Object[] values = keyVal.getValueArray();
			// Sorting happens before the merge into the TreeSet, so the values must be mutually
			// comparable.
			Arrays.sort(values);

			// add the values into the dynamicVariable Map
			CollectionUtils.mergeArrayIntoCollection(values, valueSet);

		}

	}

	/**
	 * Filters the reports on a date range
	 * 
	 * @param dateRange
	 */
	public void applyFilter(DateRange dateRange) throws ParseException {

		// A null range keeps every report. Both bounds are exclusive, so a report dated exactly at
		// the start or end is dropped. Each report must have the chosen date property in the
		// report.dateFormat.txt pattern. A ParseException is thrown before the list is cleared, so
		// the list is left unchanged.
		if (dateRange != null) {
			LinkedList tmpList = new LinkedList();
			Report report = null;
			Date date = null;
			int size = reports.size();
			for (int i = 0; i < size; i++) {
				report = (Report) reports.get(i);
				date = null;
				if (isUseGenerationdate()) {
					date = dateFormat
							.parse(report
									.getProperty(Constants
											.getString("report.properties.rptCreateDate.key.notrans")));
				} else {
					date = dateFormat
							.parse(report
									.getProperty(Constants
											.getString("report.properties.rptContDate.key.notrans")));
				}
				if ((dateRange.getEndDate().getTime() > date.getTime())
						&& (dateRange.getStartDate().getTime() < date
								.getTime())) {
					tmpList.add(report);
				}
			}
			reports.clear();
			reports.addAll(tmpList);
		}
	}

	/**
	 * By variable INCLUSIVE filter
	 * 
	 * @param filters
	 * @param dateTypeStr
	 * @param locale
	 * @return List
	 */
	public List applyFilter(List filters, String dateTypeStr, Locale locale) {

		// With no filters, the live reports list itself is returned, not a copy.
		if (filters == null || filters.isEmpty()) {
			return reports;
		}
		Report rpt;
		GalleryFilter galeryFilter;
		DateFormat df = java.text.DateFormat.getDateInstance(
				java.text.DateFormat.SHORT, locale);
		List tmpList = new LinkedList();

		Iterator reportsItr = reports.iterator();

		while (reportsItr.hasNext()) {

			rpt = (Report) reportsItr.next();
			boolean allFilterTrue = true;

			Iterator filterItr = filters.iterator();
			// A report passes only if every filter holds; the loop stops at the first one that
			// fails, and if dateTypeStr is null every filter is skipped, so every report passes.
			while (filterItr.hasNext() && allFilterTrue) {

				galeryFilter = (GalleryFilter) filterItr.next();
				if (dateTypeStr == null)
					continue;
				// A filter counts as a date filter when its key appears inside dateTypeStr. Its
				// first value is parsed in the locale's SHORT format and turned into milliseconds
				// text, which must equal the report's content-date string exactly. A parse failure
				// is logged and the report fails the filter.
				if (dateTypeStr.indexOf(galeryFilter.getKey()) >= 0) {
					String rptDate = rpt
							.getProperty(Constants
									.getString("report.properties.rptContDate.key.notrans"));
					Object[] vals = galeryFilter.getValueArray();
					String dateToCompare = null;
					Date tmpDate;
					try {
						tmpDate = df.parse((String) vals[0]);
						dateToCompare = Long.toString(tmpDate.getTime());
					} catch (ParseException e) {
						if (logger.isErrorEnabled()) {
							logger.error(e.getMessage(), e);
						}
					}
					if (rptDate != null && rptDate.equals(dateToCompare)) {
						continue;
					}
					allFilterTrue = false;
					continue;
				} else {
					// Any other filter uses hasByVariable, so its text only has to appear inside
					// one of the report's by-variables.
					if (!rpt.hasByVariable(galeryFilter.toString())) {
						allFilterTrue = false;
					}
				}
			}
			if (allFilterTrue) {
				tmpList.add(rpt);
			}
		}
		return tmpList;
	}

	/**
	 * @return the useGenerationdate
	 */
	public boolean isUseGenerationdate() {
		return useGenerationdate;
	}

	/**
	 * @param useGenerationdate
	 *            the useGenerationdate to set
	 */
	public void setUseGenerationdate(boolean useGenerationdate) {
		this.useGenerationdate = useGenerationdate;
	}

	public String[] getByVariables() {

		// Returns the by-variable names in sorted order.
		String[] values = StringUtils.toStringArray(dynmicVarMap.keySet());
		Arrays.sort(values);
		return values;
	}

	public String[] getNonDateByVariables(String dateByVars) {

		// Returns the names not listed in the comma-separated dateByVars, in the map's key order
		// rather than sorted.
		ArrayList<java.lang.String> list = new ArrayList(dynmicVarMap.keySet());
		Set<String> dateVariavles = StringUtils
				.commaDelimitedListToSet(dateByVars);
		list.removeAll(dateVariavles);
		String[] values = StringUtils.toStringArray(list);
		return values;
	}

	/**
	 * Nothing is read, so a deserialized gallery keeps the empty lists and the date format from
	 * the no-arg constructor.
	 */
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {

	}

	public void writeExternal(ObjectOutput output) throws IOException {
		// Writes four objects in this order; the variable map and the generation-date flag are not
		// written, and each Report in the list is written through its own writeExternal.
		output.writeObject(reports);
		output.writeObject(staticFilters);
		output.writeObject(byVariableFilters);
		output.writeObject(dateByVariableFilters);
	}
}

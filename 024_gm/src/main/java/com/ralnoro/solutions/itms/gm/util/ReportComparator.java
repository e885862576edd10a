package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.i18n.RB;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This Class represents the comparison logic for displaying the reports in Gallery Manager
 * The comparators are defined to sort in following order.
 * 	Description Ascending, By-variable text Ascending
 */
class ReportComparator implements Comparator<Report> {
	
	/**
	 * Ordering is by the "descr" property first; the by-variable text breaks ties only when the
	 * descriptions are equal.
	 */
	public int compare(Report rep1, Report rep2) {
		int result = defaultCompare(rep1.getProperty("descr"), rep2.getProperty("descr"));
		// First this is checked for sorting
		if(result == 0) {
			int result2 = defaultCompare(getPopuptext(rep1.getByVars(), null), getPopuptext(rep2.getByVars(), null));
			return result2;
		} else {
			return result;
		}
	}

	/**
	 * Null sorts before any non-null value, so reports without a value come first in ascending
	 * order.
	 */
	private int defaultCompare(Comparable obj1, Comparable obj2) {
		if(obj1 == null && obj2 == null) {
			return 0;
		} else if (obj1 != null && obj2 == null) {
			return 1;
		} else if (obj1 == null && obj2 != null) {
			return -1;
		} else {
			return obj1.compareTo(obj2);
		}		
	}

	/**
	 * Gets the hover text to be associated with the Tree node. The Tree node is represented either as a Report or Filter
	 */
	private String getPopuptext(List<KeyValues> reports, HttpServletRequest request) {
		// Sort the contents of the List
		Collections.sort(reports);
		
		DateFormat df = null;
		if (request == null){
			df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		} else {
			df = DateFormat.getDateInstance(DateFormat.MEDIUM, request.getLocale());
		}

		Iterator<KeyValues> itr1 = reports.iterator();
		StringBuffer byVarBuff = new StringBuffer();

		while(itr1.hasNext()){
			KeyValues kvElem = itr1.next();
			// This is a substring match against the combined date-variable text, so a key that is
			// part of a longer name also counts as a date.
			if (GMObjectComparator.getDateVariablesStr().indexOf(kvElem.getKey()) >= 0 ){
				// A date value is taken as epoch milliseconds in text form. A non-numeric value
				// is shown as plain key/value text instead.
				String dateValue = (String)kvElem.getValueArray()[0];
				try {
					String dateStr = df.format(new Date(Long.parseLong(dateValue)));
					Object[] params = {kvElem.getKey(),dateStr}; 
					String str = RB.formatString("keyValues.display.fmt",params);
					byVarBuff.append(str);
				} catch (NumberFormatException e) {
					byVarBuff.append(kvElem.toString());
				}
			} else {
				byVarBuff.append(kvElem.toString());
			}
			if (itr1.hasNext()){
				byVarBuff.append(", ");
			}
		}
		return byVarBuff.toString();
	}

}

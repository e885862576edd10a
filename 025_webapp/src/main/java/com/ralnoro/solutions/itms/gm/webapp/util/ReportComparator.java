/*
 * Orders reports by their description property, whose property name is itself looked up in the web
 * key table. Ties are broken by the popup text built from each report's by-variables, and a null
 * value sorts before any non-null value.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.solutions.itms.gm.core.Report;

import java.util.Comparator;

class ReportComparator implements Comparator<Report> {
	
	/**
	 * Compare two report object .
	 * 
	 */
	public int compare(Report rep1, Report rep2) {
		int result = defaultCompare(rep1.getProperty(ReferenceWebKeys.getString("report.properties.descr.key.notrans")), rep2.getProperty(ReferenceWebKeys.getString("report.properties.descr.key.notrans")));
		if(result == 0){
		    int result2 = defaultCompare(GalleryManagerUtil.getInstance().getPopuptext(rep1.getByVars(),null), GalleryManagerUtil.getInstance().getPopuptext(rep2.getByVars(),null));
			return result2;
		}
		return result;
	}
	
	/**
	 * Two nulls are equal, and a null ranks below any value: (null, "A") gives -1 and ("A", null)
	 * gives 1.
	 */
	private int defaultCompare(Comparable obj1, Comparable obj2){
		if(obj1 == null && obj2 == null)
			return 0;
		
		if(obj1 != null && obj2 == null)
			return 1;
		
		if(obj1 == null && obj2 != null)
			return -1;
			
		return obj1.compareTo(obj2);
	}
}

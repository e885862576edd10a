/*
 * Holds a package URL, the package's primary filters and its reports. Report reads the primary
 * filters when it serializes itself.
 */
package com.ralnoro.solutions.itms.gm.core;

import java.util.ArrayList;

public class WebDAVMetadataEntity {

	private String packageUrl;

	private KeyValueMap primaryFilters;

	private ArrayList<Report> reports;

	public String getPackageURL() {
		return this.packageUrl;
	}

	public KeyValueMap getPrimaryFilters() {
		return this.primaryFilters;
	}

	public ArrayList<Report> getReports() {
		return this.reports;
	}

	public void setPrimaryFilters(KeyValueMap primaryFilters) {
		this.primaryFilters = primaryFilters;
	}

	public void setReports(ArrayList<Report> reports) {
		this.reports = reports;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public boolean containsPrimaryFilters(KeyValueMap staticFilters) {
		// Delegates the test to KeyValueMap.contains, so primaryFilters must be set first.
		return this.primaryFilters.contains(staticFilters);
	}

}

/*
 * Represents one report as a map from property name to a String array, plus a list of by-variable
 * KeyValues and the package entity it came from. Single-value properties are stored as one-element
 * arrays, so getProperty and the ordering in compareTo can read the first element. compareTo
 * orders reports by their first sorted by-variable, then by RptContentDate, then by name. When
 * written out, the by-variables are stored along with a copy of the properties that also holds the
 * package's primary filters. Reading back restores only those two fields, so pkg stays null.
 */
package com.ralnoro.solutions.itms.gm.core;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.StringUtils;

public class Report implements Comparable, Externalizable {

	/**
	 * Stays null for a report built with the no-arg constructor or read back by readExternal;
	 * serialisableReportProperties then adds no filters.
	 */
	WebDAVMetadataEntity pkg = null;

	private HashMap<String, Object> properties;

	private List<KeyValues> byVars = null;

	public Report(WebDAVMetadataEntity pkg) {
		this.pkg = pkg;
		byVars = new ArrayList<KeyValues>();
		properties = new HashMap<String, Object>();
	}

	/**
	 * Public no-arg constructor required by Externalizable; byVars stays null until setByVars or
	 * readExternal supplies it.
	 */
	public Report() {
		properties = new HashMap<String, Object>();
	}

	public WebDAVMetadataEntity getPackage() {
		return pkg;
	}

	public List<KeyValues> getByVars() {
		return byVars;
	}

	public void setByVars(List<KeyValues> list) {
		byVars = list;
	}

	/**
	 * Matches by substring of each entry's toString, so "Region" matches any by-variable whose
	 * text contains it; a null or empty name matches nothing.
	 */
	public boolean hasByVariable(String var) {
		if (var == null || "".equals(var)) {
			return false;
		}
		Iterator itr = byVars.iterator();
		while (itr.hasNext()) {
			KeyValues key = (KeyValues) itr.next();
			if (key.toString().indexOf(var) != -1) {
				return true;
			}
		}
		return false;

	}

	public void addProperty(String key, String value) {
		if (StringUtils.hasText(key) && StringUtils.hasText(value)) {
			// Wrapping in a one-element array keeps every value the same shape that getProperty
			// reads; a blank key or value is ignored, and an existing key is replaced.
			String[] values = { value };
			properties.put(key.trim(), values);
		}
	}

	public void addProperty(String key, String[] values) {
		if (StringUtils.hasText(key)) {
			// Only the key is checked for text; each element of values is trimmed before storing.
			properties.put(key.trim(), StringUtils.trimArrayElements(values));
		}
	}

	public void removeProperty(String key) {
		properties.remove(key);
	}

	/**
	 * Replaces the map itself; its values must be arrays, because getProperty casts them to
	 * Object[].
	 */
	public void setProperties(HashMap properties) {
		this.properties = properties;
	}

	public String getProperty(String key) {
		// The key is trimmed, so it must not be null; only the first stored value is returned.
		Object[] values = (Object[]) properties.get(key.trim());
		if (values == null) {
			return null;
		}
		return (String) values[0];
	}

	/**
	 * Example: two reports whose first by-variables are equal are then ordered by their
	 * RptContentDate strings, and only if those match, by name; any non-Report sorts after this
	 * one.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof Report) {
			Report repObj = (Report) obj;
			int res = myCompare(repObj.getByVars());
			if (res == 0) {
				int res2 = myCompare(this.getProperty("RptContentDate"),
						repObj.getProperty("RptContentDate"));
				if (res2 == 0) {
					return myCompare(this.getProperty("name"),
							repObj.getProperty("name"));
				}
				return res2;
			}
			return res;
		}
		return -1;
	}

	/**
	 * Nulls sort before non-null values, and two nulls are equal.
	 */
	private int myCompare(Comparable obj1, Comparable obj2) {
		if (obj1 == null && obj2 == null) {
			return 0;
		}
		if (obj1 != null && obj2 == null) {
			return 1;
		}
		if (obj1 == null && obj2 != null) {
			return -1;
		}
		return obj1.compareTo(obj2);
	}

	/**
	 * Both lists are sorted in place, so comparing reorders this report's byVars and the other
	 * report's list; a null list sorts first, and an empty list compares equal to anything.
	 */
	private int myCompare(List list) {
		if (byVars == null && list == null) {
			return 0;
		}
		if (byVars != null && list == null) {
			return 1;
		}
		if (byVars == null && list != null) {
			return -1;
		}
		Collections.sort(byVars);
		Collections.sort(list);
		Iterator itr1 = byVars.iterator();
		Iterator itr2 = list.iterator();
		// only the first by variable of each sorted list is compared
		if (itr1.hasNext() && itr2.hasNext()) {
			int res = myCompare(itr1.next().toString(), itr2.next().toString());
			if (res != 0) {
				return res;
			}
			return 0;
		}
		return 0;
	}

	public String[] getProperties(String key) {
		// Unlike getProperty, the key is not trimmed, and the stored value must be a String[].
		String[] values = (String[]) properties.get(key);
		return values;
	}

	/**
	 * Copies the report properties and adds the package's primary filters as
	 * single comma-delimited values.
	 * 
	 * @return map of properties to serialize.
	 */
	private HashMap<String, Object> serialisableReportProperties() {
		// The copy keeps package filters out of the live map; a filter key overwrites a report
		// property of the same name, e.g. filter values {East, West} become the single value
		// "East,West".
		HashMap<String, Object> serProps = new HashMap<String, Object>(
				properties);

		if (pkg != null) {
			KeyValueMap keyValueMap = pkg.getPrimaryFilters();
			if (keyValueMap != null) {
				Iterator<String> iterator = keyValueMap.keys().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					KeyValues keyValueObject = keyValueMap.getKeyValue(key);
					String value = StringUtils
							.arrayToCommaDelimitedString(keyValueObject
									.getValueArray());
					if (StringUtils.hasText(key) && StringUtils.hasText(value)) {
						String[] values = { value };
						serProps.put(key.trim(), values);
					}

				}

			}
		}

		return serProps;

	}

	/**
	 * Builds display properties by fetching the package metadata at the folder part of
	 * LargeRptUrl, which must be set. The result follows the order of staticKeys, with extra
	 * entries added after ReportTitle, Keywords and ReportURL. If the fetch returns null, the list
	 * is empty.
	 */
	public synchronized List<KeyValues> getReportProperties(
			RepositoryInterface ri) throws ServiceException,
			RemoteException, UnsupportedEncodingException {
		String[] staticKeys = { "Project", "ProcessFlow", "GalleryTask",
				"ReportTitle", "DomainCategory", "DomainSubcategory",
				"ScheduleFrequency", "Keywords", "DataSource", "DataPath",
				"ReportAuthor", "ExpireAfter", "ReportURL" };

		String fullReportURL = getProperty("LargeRptUrl");

		// keep the URL up to and including the last forward slash

		int inedx = fullReportURL.lastIndexOf("/");
		// Example: ".../pkg/report.html" gives ".../pkg/"; a URL with no slash gives an empty
		// string.
		String reportURL = fullReportURL.substring(0, inedx + 1);

		final MetadataInterface pkgMetadata = ri.fetchByUrl(reportURL, false);
		ArrayList<KeyValues> properties = new ArrayList<KeyValues>(10);
		KeyValues keyValElement = null;
		if (pkgMetadata != null) {
			for (int i = 0; i < staticKeys.length; i++) {
				String value = pkgMetadata
						.getAttribute("{}" + staticKeys[i]);
				// Strips any run of single quotes at either end, then splits on commas, so "'A,B'"
				// becomes {A, B}.
				value = StringUtils.trimTrailingCharacter(value, '\'');
				value = StringUtils.trimLeadingCharacter(value, '\'');
				if (StringUtils.hasText(value)) {
					String[] valueArray = StringUtils
							.commaDelimitedListToStringArray(value);
					keyValElement = new KeyValues(staticKeys[i], valueArray);
					properties.add(keyValElement);
				}
				// The last key always gets a second ReportURL entry built from the full
				// LargeRptUrl, added after any metadata value for that key.
				if (i == (staticKeys.length - 1)) {
					keyValElement = new KeyValues(
							"ReportURL",
							StringUtils
									.commaDelimitedListToStringArray(fullReportURL));
					properties.add(keyValElement);
				} else if (i == 3) { // report instance title from physical
										// dataset's descr
					// property
					keyValElement = new KeyValues(staticKeys[i]);
					keyValElement.addValue(this.getProperty("descr"));
					properties.add(keyValElement);
				} else if (i == 7) { // by variables
					properties.addAll(this.getByVars());
				}
			}
		}
		return properties;
	}

	// read the serialized properties

	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// Reads in the same order writeExternal writes; the package filters come back as ordinary
		// entries in properties.
		byVars = (List) input.readObject();
		properties = (HashMap) input.readObject();

	}

	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeObject(byVars);

		// write out only report INSTANCE properties

		output.writeObject(serialisableReportProperties());

	}

}

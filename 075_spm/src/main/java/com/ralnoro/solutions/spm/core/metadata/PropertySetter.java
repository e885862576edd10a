/*
 * Stores and reads named string properties on an SPMReport by scanning its object property list
 * and matching names without regard to case. setProperty changes a matching property in place, or
 * adds a new "String" property and updates the report, while holding a lock; getProperty reads
 * without the lock and returns the first match's value, or null.
 */
package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.information.metadata.PropertyInterface;

public class PropertySetter {

	/**
	 * Fallback lock shared by every report whose repository or user context is null, so those
	 * writes are serialized with each other.
	 */
	private static Object classSyncObj = new Object();

	public static void setProperty(SPMReport smartSPMReport, String propName,
			String propValue) throws java.rmi.RemoteException,
			com.ralnoro.services.ServiceException {
		Object obj = null;
		if (smartSPMReport.getRepository() != null
				&& smartSPMReport.getRepository().getUserContext() != null)
			obj = smartSPMReport.getRepository().getUserContext();
		else
			obj = classSyncObj;		
		// Concurrent setProperty calls that share this lock cannot both miss the name and each add
		// a duplicate property.
		synchronized (obj) {
			java.util.List<PropertyInterface> props = smartSPMReport
					.getObjectProperties();
			if (props == null || props.size() <= 0) {
				smartSPMReport.addObjectProperty(propName, propName, propValue,
						"String");
				smartSPMReport.update();
			} else {
				for (PropertyInterface prop : props) {
					String pname = prop.getName();
					if (pname != null && propName.equalsIgnoreCase(pname)) {
						prop.setValue(propValue);
						prop.update();
						return;
					}
				}
				smartSPMReport.addObjectProperty(propName, propName, propValue,
						"String");
				smartSPMReport.update();
			}
		}
	}

	public static String getProperty(SPMReport smartSPMReport, String propName)
			throws java.rmi.RemoteException, com.ralnoro.services.ServiceException {
		com.ralnoro.services.information.metadata.PropertyInterface prop;
		String ret = null;
		java.util.List<PropertyInterface> props = smartSPMReport
				.getObjectProperties();
		if (props != null && props.size() > 0) {
			for (PropertyInterface p : props) {
				prop = (PropertyInterface) p;
				String pname = prop.getName();
				if (pname != null && propName.equalsIgnoreCase(pname)) {
					ret = prop.getValue();
					break;
				}
			}
		}
		return ret;
	}
}

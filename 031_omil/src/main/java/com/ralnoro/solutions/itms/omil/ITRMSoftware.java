/*
 * Keeps one lazily created ITRMSoftware whose data sits in an ITRMSoftwareDO. getInstance builds
 * it, loads it from metadata once and caches it, and the getters and setters then read and write
 * that data object.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.itms.omil.meta.ITRMSoftwareDO;

public class ITRMSoftware extends BusinessObject {
	/**
	 * Cached instance, set only after a load succeeds.
	 */
	private static ITRMSoftware itrmSW = null;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private ITRMSoftware() {
		super();
		dObject = new ITRMSoftwareDO();
	}

	private void loadITRMSoftware() throws MdException {
		((ITRMSoftwareDO) dObject).loadITRMSoftware();
	}

	public static ITRMSoftware getInstance() throws MdException {
		if (ITRMSoftware.itrmSW == null) {
			ITRMSoftware sw = new ITRMSoftware();
			// If loading throws, nothing is cached and later calls try loading again.
			sw.loadITRMSoftware();
			itrmSW = sw;
		}
		return itrmSW;
	}

	public void dispose() throws MdException {
		dObject.dispose();
	}

	public int getMajor() {
		return ((ITRMSoftwareDO) dObject).getMajor();
	}

	public int getMinor() {
		return ((ITRMSoftwareDO) dObject).getMinor();
	}

	public String getSoftwareVersion() {
		return ((ITRMSoftwareDO) dObject).getSoftwareVersion();
	}

	/**
	 * Wraps the data object's tree through ITRMSoftwareTree.getITRMSoftwareTree.
	 */
	public ITRMSoftwareTree getITRMSoftwareTree() throws MdException {
		return ITRMSoftwareTree.getITRMSoftwareTree(((ITRMSoftwareDO) dObject)
				.getITRMSoftwareTree());
	}

	public void setMajor(String val) {
		((ITRMSoftwareDO) dObject).setMajor(val);
	}

	public void setMinor(String val) {
		((ITRMSoftwareDO) dObject).setMinor(val);
	}

	public void setSoftwareVersion(String val) {
		((ITRMSoftwareDO) dObject).setSoftwareVersion(val);
	}
}

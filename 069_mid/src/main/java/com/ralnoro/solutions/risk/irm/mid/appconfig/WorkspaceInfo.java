/*
 * Holds the index, logical name, host name and CPU count of one workspace server in a mutable
 * object. The constructor sets all four values, and each has a getter and setter that read or
 * replace it without checks.
 */
package com.ralnoro.solutions.risk.irm.mid.appconfig;

/**
 * Describes a workspace server: its index, logical server name, host name and number of CPUs.
 * 
 * 
 */
public class WorkspaceInfo {

	private String _logicalServerName;
	private String _hostname;
	private int _index;
	private int _nCPUs;

	/**
	 * The arguments come in the order index, logical name, host, CPU count, and null names or
	 * negative counts are accepted as given.
	 */
	public WorkspaceInfo(int idxIn, String logicalNameIn, String hostnameIn, int nCPUsIn) {
		_index = idxIn;
		_logicalServerName = logicalNameIn;
		_hostname = hostnameIn;
		_nCPUs = nCPUsIn;
	}

	public String getLogicalServerName() {
		return _logicalServerName;
	}

	public void setLogicalServerName(String logicalServerName) {
		this._logicalServerName = logicalServerName;
	}

	public String getHostname() {
		return _hostname;
	}

	public void setHostname(String hostname) {
		this._hostname = hostname;
	}

	public int getIndex() {
		return _index;
	}

	public void setIndex(int index) {
		this._index = index;
	}

	public int getnCPUs() {
		return _nCPUs;
	}

	public void setnCPUs(int nCPUs) {
		this._nCPUs = nCPUs;
	}
}

/*
 * Adds a mutable integer status to the key, area id, path and modification time kept by
 * SourceValidationInfo, so the status can change in place.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * The validation state of a node's source file in a federated area: its status
 * (SourceValidationInfo.NODE_*) and when the file was modified.
 */
public class NodeValidationInfo extends SourceValidationInfo {

	private int _status;

	public NodeValidationInfo(long primaryKey, String faId, String path, int status, long modified) {
		super(primaryKey, faId, path, modified);
		_status = status;
	}

	public int getStatus() { return _status; }

	public void setStatus(int status) { _status = status; }

}

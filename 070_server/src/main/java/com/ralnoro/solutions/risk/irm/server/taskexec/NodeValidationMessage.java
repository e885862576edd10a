/*
 * Carries one validation message with its key, faId, path, text and ordinal, all set by the
 * constructor.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * The class containing information about a validation message.
 */
public class NodeValidationMessage {
	private long _primaryKey;
	private String _faId;
	private String _path;
	private String _msg;
	private int _ordinal;
	
	public NodeValidationMessage(long primaryKey, String faId, String path, String msg, int ordinal) {
		_primaryKey = primaryKey;
		_faId = faId;
		_path = path;
		_msg = msg;
		_ordinal = ordinal;
	}
	
	public long getPrimaryKey() { return _primaryKey; }
	
	/**
	 * The key is the only field that can change after construction, and only from code in this
	 * package.
	 */
	void setPrimaryKey(long key) { _primaryKey = key; }
	
	public String getFAId() { return _faId; }
	
	public String getPath() { return _path; }
	
	public String getMessage() { return _msg; }
	
	public int getOrdinal() { return _ordinal; }
}

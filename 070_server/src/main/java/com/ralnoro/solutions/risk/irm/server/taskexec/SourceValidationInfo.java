/*
 * Abstract holder for a source's primary key, FA id, path and modification time, plus four int
 * status codes for subclasses and callers.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

public abstract class SourceValidationInfo {

    /**
     * Distinct codes 0 through 3; this class stores no status itself.
     */
    public static final int       NODE_NOT_RUN = 0;
    public static final int       NODE_RUN_SUCCESSFUL = 1;
    public static final int       NODE_RUN_FAILED = 2;
    public static final int       NODE_CHANGED_SINCE_RUN = 3;

    private long                  _primaryKey;
    private String                _faId;
    private String                _path;
    private long                  _modified;

    /**
     * Protected, so only subclasses can create instances; the FA id has no setter and stays fixed
     * afterwards.
     */
    protected SourceValidationInfo(long primaryKey, String faId, String path, long modified) {

        _primaryKey = primaryKey;
        _faId       = faId;
        _path       = path;
        _modified   = modified;

    } //SourceValidationInfo


    public long getPrimaryKey() { return _primaryKey; }


    /**
     * Package-private, like setPath, so only code in this package can reassign the key or path.
     */
    void setPrimaryKey(long primaryKey) {
        _primaryKey = primaryKey;
    }


    public String getFAId() { return _faId; }


    public String getPath() { return _path; }


    void setPath(String newPath) { _path = newPath; }


    public long getModifiedDateTime() { return _modified; }


    /**
     * Public, unlike the key and path setters, so any caller may update the time.
     */
    public void setModifiedDateTime(long newTime) { _modified = newTime; }

} //SourceValidationInfo

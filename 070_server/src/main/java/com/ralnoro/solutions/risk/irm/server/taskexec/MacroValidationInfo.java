/*
 * Holds a macro's source validation record: the name is stored upper-cased (null stays null), and
 * a flag records whether the path or modification time changed after being set.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

public class MacroValidationInfo extends SourceValidationInfo {

	private String _name;
	private boolean _macroDefChanged;
	
	public MacroValidationInfo(long primaryKey, String faId, String name, String path, long modified) {
		super(primaryKey, faId, path, modified);
		_name = name == null ? name : name.toUpperCase();
		_macroDefChanged = false;
	}
	
	public String getName() { return _name; }
	
	void setPath(String newPath) {
    	String prevPath = getPath();
    	if ((prevPath != null) && (newPath != null)) {
    		// The flag stays true until clearMacroDefinitionChanged resets it; a null old or new
    		// path never counts as a change.
    		_macroDefChanged = _macroDefChanged || (! prevPath.equals(newPath));
    	}
		super.setPath(newPath);
	}

    public void setModifiedDateTime(long newTime) {
    	long prevModified = getModifiedDateTime();
    	// A previous time of 0 counts as unset, so 0 then 500 leaves the flag false, while 500
    	// then 600 sets it.
    	if (prevModified != 0) {
    		_macroDefChanged = _macroDefChanged || (prevModified != newTime);
    	}
    	super.setModifiedDateTime(newTime);
    }
    
    void clearMacroDefinitionChanged() { _macroDefChanged = false; }
    
}

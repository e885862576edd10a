/*
 * A job flow task that holds a source string and a flag saying whether CAS state should be
 * updated; a clone copies both fields and the base task state, then resets its key.
 */
package com.ralnoro.solutions.risk.irm.server.task;

public class CASTask extends JobFlowTask {
    
    private boolean _updateCASState;
    private String _source;

    /**
     * The source defaults to null and the flag to false.
     */
    public CASTask () 
    {
    	this(null, false);
    }
    
    public CASTask (String source)
    {
        this(source, false);
    }
    
    public CASTask (String source, boolean updateCASState)
    {
        super();
        _updateCASState = updateCASState;
        _source = source;
    }

    @Override
    public JobFlowTask clone () {
    	// The clone carries over the CAS state update flag of the original.
    	CASTask clone = new CASTask (this._source, this._updateCASState);
    	clone.setSource(this._source);
		clone.copyFrom(this);
		clone.resetKey ();
		return clone;
    }
	public String getSource() {
		return _source;
	}
	public void setSource(String source) {
		this._source = source;
	}
	/**
	 * The flag has no setter, so only a constructor can set it.
	 */
	public boolean getUpdateCASState() {
		return _updateCASState;
	}

    
}

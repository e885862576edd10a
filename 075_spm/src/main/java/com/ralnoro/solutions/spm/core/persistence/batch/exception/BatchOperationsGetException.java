/*
 * A plain SPMException subclass for failures while reading batch data. It extends SPMException
 * directly, so the errorMessage-based getMessage of BatchObjectBuildException does not apply to
 * it.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;

public class BatchOperationsGetException extends SPMException {
	
	public BatchOperationsGetException()
	{
	    super();
	}
	
	public BatchOperationsGetException( String errorMessage )
	{
	    super( errorMessage );
	}
	
	
	private String getRBString(final String key)
	  {
	    final String rbString = RB.getString(key);
	    
	    return rbString;
	  }
}

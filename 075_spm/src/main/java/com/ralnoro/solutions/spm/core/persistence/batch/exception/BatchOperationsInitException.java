/*
 * Setup-time batch exception that extends SPMException directly.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

public class BatchOperationsInitException extends SPMException {
	 
  	private static final String  EMSG_SETUP_MESSAGE       = "bmf.emsg.setup.fmt";
	public BatchOperationsInitException()
	{
	    super();
	}
	
	public BatchOperationsInitException( String errorMessage )
	{
	    super( errorMessage );
	}
	
	public BatchOperationsInitException( String dataType, String reason, Locale locale){
		
		// The data type and the reason are both resource keys resolved in the given locale. They
		// are formatted into the setup message, which is passed to the SPMException constructor.
		super (BatchOperationsUtil.generateErrorMsg(EMSG_SETUP_MESSAGE, RB.getString(dataType, locale), 
				RB.getString(reason, locale)));
	}
}

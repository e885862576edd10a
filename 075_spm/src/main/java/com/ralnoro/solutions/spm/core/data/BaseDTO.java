/*
 * Base for data transfer objects that check themselves before use. validate asks the subclass's
 * internalValidate for error messages and, if any come back, joins them into one localized message
 * and throws it as a checked ExceptionCoreBase. Both constructors and clear call a private reset
 * that changes nothing here, and a subclass's own private clearDataMembers does not override it.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBase;
import com.ralnoro.solutions.spm.core.ResourceMgr;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDTO
implements IDTO
{
	
	//---------------------------------------------------------------------
    // construction
    //---------------------------------------------------------------------
	public BaseDTO()
	{
		clearDataMembers();
	}

	public BaseDTO(String entityKey)
	{
		clearDataMembers();
	}

	//---------------------------------------------------------------------
    // public
    //---------------------------------------------------------------------
	public void clear()
	{
		clearDataMembers();
	}

	public void validate() throws Exception
	{
		List internalErrors, errorList = new ArrayList();
		
		internalErrors = internalValidate();
		
		// A null or empty list counts as passing; only a non-empty list is copied in.
		if ((null != internalErrors) && (0 == internalErrors.size()) == false)
		{
			errorList.addAll(internalErrors);
		}
		
		int numErrors = errorList.size();
		if (0 != numErrors)
		{
			// The message is the resource root text, a space, then the errors in list order.
			StringBuffer errorMsg = new StringBuffer(ResourceMgr.getResourceString(EnumCoreModule.DATA, "validationErrorMsgRoot.ex.txt") + " ");

			for (int i = 0; i < numErrors; ++i)
			{
				// Errors are separated by ", " and the last ends with "."; with errors "a" and "b"
				// the text is root, " a, b.".
				if (i == numErrors - 1)
				{
					errorMsg.append((String) errorList.get(i) + ".");
				}
				else
				{
					errorMsg.append((String) errorList.get(i) + ", ");
				}
			}
			throw new ExceptionCoreBase(errorMsg.toString());
		}
	}
	
	//---------------------------------------------------------------------
    // protected
    //---------------------------------------------------------------------
	/**
	 * Concrete DTOs override this method to provide custom validation before 
	 * the DTO is used in business logic methods.
	 * @return an empty list if validation passes, or a list of error messages.
	 * @throws Exception
	 */
    protected abstract List internalValidate() throws Exception;

	//---------------------------------------------------------------------
    // private
    //---------------------------------------------------------------------
	private void clearDataMembers()
	{
		
	}
}

package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/** 
 * Exception thrown when we have an attempt to delete a project, but the project is not empty.
 *  
 */
public class ProjectNotEmptyException extends ExceptionCoreBase
{
    /**
     * Looked up once when the class loads; later changes to the message bundle do not reach this
     * text.
     */
    private static String msg = SpmMessages.getString("ProjectNotEmptyException.ATTEMPT_TO_DELETE_NON_EMPTY_PROJECT_WITH_FORCE_FALSE.txt");  //$NON-NLS-1$

    public ProjectNotEmptyException()
    {
        super(msg);
    }
}

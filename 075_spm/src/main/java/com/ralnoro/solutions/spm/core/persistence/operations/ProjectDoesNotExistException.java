package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/** 
 * Signals that an attempt was made to modify a project that does not exist in the db. 
 * No project with the name supplied exists in the database
 */
public class ProjectDoesNotExistException extends ExceptionCoreBase
{
    /** Constructor
     *   
     * @param id Id of the non-existent project 
     */
    public ProjectDoesNotExistException(final String id)
    {
        // The id is not used, so the message does not say which project was missing.
        super(SpmMessages.getString("ProjectDoesNotExistException.ProjectDoesNotExist.txt")); //$NON-NLS-1$
    }
}

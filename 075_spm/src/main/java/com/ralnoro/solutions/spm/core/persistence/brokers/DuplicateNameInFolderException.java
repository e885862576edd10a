package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;

/**
 * Signals a duplicate name within one folder. Being a DuplicateNameException, it is caught by
 * handlers for that type.
 */
public class DuplicateNameInFolderException extends DuplicateNameException
{

    /**
     *  Thrown when duplicate name applied to project (or other generic name) using a folder
     */
    public DuplicateNameInFolderException()
    {
        super("Duplicate project name in folder");
    }

}

/*
 * Name-clash exception that records the entity's class name, the offending name and the culture
 * id. It also puts all three into its message, in the form "Duplicate name for (type, cultureId):
 * ( type, culture ) Offending name: name". ClassUtil supplies the class name for both the message
 * and getClassName.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

public class DuplicateSpmNameException extends DuplicateNameException {
    private LabeledEntity _duplicate;
    private String _className;
    private String _cultureId;
    private String _offendingName;

    public DuplicateSpmNameException (LabeledEntity le, String offendingName, String cultureid) {
        super("Duplicate name for (type, cultureId): ( " +
              ClassUtil.getClassName(le) + ", " + cultureid + " ) Offending name: " + offendingName);
        _className = ClassUtil.getClassName(le);
        _offendingName = offendingName;
        _cultureId = cultureid;
    }

    public LabeledEntity getDuplicate () {
        return _duplicate;
    }

    public String getClassName () {
        return _className;
    }

    public String getCultureId () {
        return _cultureId;
    }

    public String getOffendingName () {
        return _offendingName;
    }
}

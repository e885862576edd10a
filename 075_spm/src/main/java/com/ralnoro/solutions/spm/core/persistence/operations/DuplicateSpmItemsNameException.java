/*
 * Subtype of DuplicateSpmNameException taking the same three arguments, so callers can catch
 * item-name clashes separately.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

public class DuplicateSpmItemsNameException extends DuplicateSpmNameException {

    public DuplicateSpmItemsNameException (LabeledEntity le, String offendingName, String cultureid) {
        super(le, offendingName, cultureid);
    }
}

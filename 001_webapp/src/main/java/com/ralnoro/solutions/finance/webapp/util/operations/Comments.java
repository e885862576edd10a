/*
 * This operation is always allowed, ignoring the checkout state and the form's action list.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

public class Comments extends AbstractFormOperation {
    public Comments() {
        super("TableRowComments");
    }

    @Override
    public boolean isAllowedOn(IFormIDO formIDO) {
        return true;
    }
}

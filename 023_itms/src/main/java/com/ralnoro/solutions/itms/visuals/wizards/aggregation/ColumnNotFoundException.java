/*
 * Checked exception for a column name that cannot be found; its message is a bundle pattern filled
 * with that name, and the aggregation tabs catch and print it.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.workspace.WAdminResource;

public class ColumnNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;
    private static final WAdminResource bundle = WAdminResource.getBundle(ColumnNotFoundException.class);

    public ColumnNotFoundException(String name) {
        super(bundle.formatString("ColumnNotFoundException.NoColumn.fmt", name));
    }
}

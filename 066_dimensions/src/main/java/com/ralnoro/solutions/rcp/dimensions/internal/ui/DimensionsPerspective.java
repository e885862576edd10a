/*
 * Builds the initial layout of the dimensions perspective. The superclass lays out the rigid base
 * with the dimensions view as the primary view. This class then reserves workspace folder places
 * for three hierarchies views and adds the workspace action set.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.RigidLayoutPerspectiveFactory;

import org.eclipse.ui.IPageLayout;

/**
 * Implements the "Dimensions" perspective factory.
 */
public class DimensionsPerspective extends RigidLayoutPerspectiveFactory {

    /** The perspective id for this perspective factory. */
    public static final String PERSPECTIVE_ID = "sas.solutions.rcp.dimensions";


    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.RigidLayoutPerspectiveFactory#getPrimaryViewIDs()
     */
    @Override
    protected String[] getPrimaryViewIDs() {
        // The only primary view is the dimensions view.
        return new String[] {
                "sas.solutions.rcp.dimensions.ui.dimensionsView"
        };
    }


    /**
     * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
     */
    @Override
    public void createInitialLayout(IPageLayout layout) {
        // This must run first: the lines below use the inherited _workspaceFolder, which this
        // class does not set itself.
        super.createInitialLayout(layout);
        // Placeholders reserve spots in the workspace folder so these hierarchies views open there
        // when shown; they are not opened at startup.
        _workspaceFolder.addPlaceholder(createWildcardViewID("sas.solutions.rcp.dimensions.ui.hierarchiesView"));
        _workspaceFolder.addPlaceholder(createWildcardViewID("sas.solutions.rcp.dimensions.ui.hierarchiesViewFrequency"));
        _workspaceFolder.addPlaceholder(createWildcardViewID("sas.solutions.rcp.dimensions.ui.hierarchiesViewSource"));
        layout.addActionSet("sas.solutions.rcp.dimensions.workspaceActions");
    }

}

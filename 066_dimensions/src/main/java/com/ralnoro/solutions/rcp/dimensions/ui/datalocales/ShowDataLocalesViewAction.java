/*
 * Action that opens the Data Locales view by handing its view id to ShowViewAction.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.datalocales;

import com.ralnoro.solutions.rcp.commons.ui.actions.ShowViewAction;

public class ShowDataLocalesViewAction extends ShowViewAction
{
    public ShowDataLocalesViewAction()
    {
        super(DataLocalesView.VIEW_ID);
    }
}

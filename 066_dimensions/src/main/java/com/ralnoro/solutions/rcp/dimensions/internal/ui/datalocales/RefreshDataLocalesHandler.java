package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;

/**
 * Refresh the data locales.
 */
public class RefreshDataLocalesHandler
    extends AbstractNoSelectionHandler
{

    /**
     * Executes the command.
     * @throws Exception if something goes wrong.
     */
    protected void executeHandler()
        throws Exception
    {
        // Refresh the data locales.
        DataLocalesCore.getInstance().reload();
    }
}

/*
 * Reloads the calendars held by the CalendarsCore singleton when run; it sets no label or icon and
 * keeps no state.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;

/**
 * Refresh available calendars.
 */
public class RefreshCalendarsHandler extends AbstractNoSelectionHandler {

   @Override
   protected void executeHandler() throws Exception {
      CalendarsCore.getInstance().reload();
   }

}

/*
 * Opens the calendars view; the id passed here matches CalendarsView.VIEW_ID.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.solutions.rcp.commons.ui.actions.ShowViewAction;

public class ShowCalendarsViewAction extends ShowViewAction {

   public ShowCalendarsViewAction() {
      super("sas.solutions.rcp.dimensions.ui.calendarsView");
   }
}

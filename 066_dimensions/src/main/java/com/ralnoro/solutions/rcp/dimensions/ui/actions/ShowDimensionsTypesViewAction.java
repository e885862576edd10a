/*
 * Opens the dimension types view by passing its view id to the generic show-view action.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.actions;

import com.ralnoro.solutions.rcp.commons.ui.actions.ShowViewAction;

public class ShowDimensionsTypesViewAction extends ShowViewAction {

   public ShowDimensionsTypesViewAction() {
      super("sas.solutions.rcp.dimensions.ui.dimensionTypesView");
   }
}

/*
 * Workbench view that shows the calendars table, with search turned on and the table's own find
 * turned off. createController builds the control, ties its column state to this plug-in's
 * preference store under the "CalendarsView" key, and creates its widgets. initPart then sets the
 * viewer input and makes the controller's search target the active one. Double-clicking runs the
 * standard properties command.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSearchableColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;

import org.eclipse.swt.widgets.Composite;

public class CalendarsView extends AbstractSearchableColumnViewerView implements IDoubleClickCommandProvider {

   /**
    * The view id
    */
   public static final String VIEW_ID = "sas.solutions.rcp.dimensions.ui.calendarsView";

   private CalendarsTableControl _control;

   @Override
   protected IColumnViewerController createController(Composite parent) {
      _control = new CalendarsTableControl();
      ColumnPersistenceManager.enableColumnStateSerialization("CalendarsView", _control.getColumnProvider(), DimensionsUIActivator.getDefault().getPreferenceStore());

      _control.createContainer().createControl(parent);

      IColumnViewerController controller = _control.getController();
      // This switches find off even though CalendarsTableControl turns it on, which leaves search
      // as the only lookup in this view.
      controller.setFindSupported(false);

      controller.setSearchSupported(true);
      ColumnUtils.setSearchElementName(controller, Resources.Search_Calendars_elementName_txt());
      ColumnUtils.setSearchIdentificationColumnIds(controller, new String[] {"Name", "Description"});

      return controller;
   }

   @Override
   protected void initPart() {
      setHelpContext("viewcaltemplates");

      // The input is a placeholder, because the content provider ignores it and reads the
      // calendars from CalendarsCore.
      getViewer().setInput(this);

      setActiveSearchTarget(getController().getSearchTarget());
   }

   public String getDoubleClickCommand() {
      return "org.eclipse.ui.file.properties";
   }

   public ITaskProvider getTaskProvider() {
      // Returns null; this view supplies no task provider.
      return null;
   }
}

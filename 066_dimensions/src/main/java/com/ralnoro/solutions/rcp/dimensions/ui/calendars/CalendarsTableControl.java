/*
 * Table control that lists all fiscal calendars held by CalendarsCore. It has name and description
 * columns, plus an id column in developer mode and an identity-hashcode column in debug mode. A
 * nested content provider reads the calendars on each getElements call. It registers a core
 * listener so that add, change, reload and remove events refresh the viewer on the SWT thread, and
 * dispose unregisters it. Find looks only at the Name and Description columns.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IdentityHashcodeColumn;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.ICalendarsCoreListener;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;

import java.util.Collection;

import org.eclipse.swt.layout.GridData;

public class CalendarsTableControl extends TableViewerControl {

   /**
    * This method creates the model for the control.
    * 
    * @return The {@link ColumnProvider} model.
    */
   private static ColumnProvider createColumnProvider() {
      ColumnProvider columnProvider = new ColumnProvider();

      ColumnDescriptor column;

      // Each cell transform returns null for rows that are not calendars, so an unexpected element
      // gets an empty cell instead of a failed cast. The Name column is required and shows the row
      // image.
      column = new ColumnDescriptor("Name", CommonResources.Column_Name_header_title());
      column.setCellValueTransform(new ITransform() {
         public Object transform(Object object) {
            return (object instanceof FiscalCalendarDTO) ? (((FiscalCalendarDTO) object).getName()) : (null);
         }
      });
      column.setRequired(true);
      column.setShowImage(true);
      columnProvider.addColumn(column);

      column = new ColumnDescriptor("Description", CommonResources.Column_Description_header_title());
      column.setCellValueTransform(new ITransform() {
         public Object transform(Object object) {
            return (object instanceof FiscalCalendarDTO) ? (((FiscalCalendarDTO) object).getDescription()) : (null);
         }
      });
      columnProvider.addColumn(column);

      // The developer and debug columns are chosen once, when the provider is built. Switching
      // modes later does not change a table that already exists.
      if (DeveloperUtils.isDeveloperMode()) {
         ITransform idAdapter = new ITransform() {
            public Object transform(Object object) {
               return (object instanceof FiscalCalendarDTO) ? (((FiscalCalendarDTO) object).getFiscalCalendarId()) : (null);
            }
         };
         // addIdColumn returns the column it added, and that column then takes its values from
         // getFiscalCalendarId.
         DimensionsColumns.addIdColumn(columnProvider).setCellValueTransform(idAdapter);
      }

      if (DeveloperUtils.isDebugMode()) {
         columnProvider.addColumn(new IdentityHashcodeColumn());
      }

      return columnProvider;
   }

   /**
    * Standard constructor
    */
   public CalendarsTableControl() {
      super(new CalendarsContentProvider(), createColumnProvider(), new CalendarsImageProvider());
      setFindSupported(true);
      setFindIncludeAllIdentificationColumnsScope(false);
      // These ids must match the ColumnDescriptor ids used in createColumnProvider.
      setFindIdentificationColumnIds(new String[] {"Name", "Description"});
      // The input is only a placeholder: getElements ignores it and always asks CalendarsCore for
      // the calendars.
      setInput(this);
   }

   @Override
   protected Object createDefaultLayoutData() {
      GridData data = (GridData) super.createDefaultLayoutData();
      // A 5-pixel height hint stops the table from asking for height based on how many rows it
      // has.
      data.heightHint = 5;
      return data;
   }

   static class CalendarsContentProvider extends AbstractStructuredContentProvider {

      /**
       * The listener is created with the provider and registered in its constructor. Each provider
       * instance must therefore be disposed, or it keeps receiving calendar events.
       */
      private ICalendarsCoreListener _listener = new ICalendarsCoreListener() {

         public void calendarsAdded(Collection<FiscalCalendarDTO> calendars) {
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
         }

         public void calendarsChanged(Collection<FiscalCalendarDTO> calendars) {
            // Only change events pass true to the refresh helper; the other three events use its
            // shorter form.
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer(), true);
         }

         public void calendarsReloaded() {
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
         }

         public void calendarsRemoved(java.util.Collection<FiscalCalendarDTO> calendars) {
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
         }
      };

      public CalendarsContentProvider() {
         CalendarsCore.getInstance().addCalendarsCoreListener(_listener);
      }

      public Object[] getElements(Object inputElement) {
         // The elements come from the core on every refresh, so the table always shows the core's
         // current collection.
         return getSafeArray(CalendarsCore.getInstance().getCalendars());
      }

      @Override
      public void dispose() {
         super.dispose();
         CalendarsCore.getInstance().removeCalendarsCoreListener(_listener);
      }
   }
}

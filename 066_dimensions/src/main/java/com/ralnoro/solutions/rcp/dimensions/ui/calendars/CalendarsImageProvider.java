/*
 * Gives FiscalCalendarDTO elements the calendar icon and returns null for every other element, so
 * other element types get no image from this provider.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;

public class CalendarsImageProvider implements IImageProvider {

   public ImageDescriptor getImageDescriptor(Object element) {
      ImageDescriptor imageDescriptor = null;

      if (element instanceof FiscalCalendarDTO) {
         imageDescriptor = SASIcons.getImageDescriptor("Calendar");
      }

      return imageDescriptor;
   }
}

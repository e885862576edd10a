/*
 * Property page for a calendar's name and description, built on an identification control. The
 * constructor sets up the control and its rules once. initializeFromProperties fills the control
 * from the calendar properties, picks read-only mode from the user's role and rebuilds the
 * name-in-use list. onCommit copies the edited values back.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.NameCollectionValidator;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.IdentificationCompositeControl;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.FiscalCalendarNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.CalendarPropertiesPropertyPage;

import java.util.ArrayList;
import java.util.Collection;

public class CalendarTemplateGeneralPropertyPage extends CalendarPropertiesPropertyPage {

   private IdentificationCompositeControl _idControl;

   public CalendarTemplateGeneralPropertyPage() {
      noDefaultAndApplyButton();
      setHelpContext("propscalendarident");

      _idControl = new IdentificationCompositeControl();
      getCompositeControl().add(_idControl);

      _idControl.setNameRequired(true);
      // Name validity is left to FiscalCalendarDTO.isValidName; the cast expects the control to
      // pass the name as a String.
      _idControl.setValidNameValidator(new IValidator() {
         public boolean isValid(Object object) {
            return FiscalCalendarDTO.isValidName((String) object);
         }
      });
   }

   @Override
   protected void initializeFromProperties(CalendarProperties properties) {
      // Only users for whom RoleUtils.isFMSProcessAdmin returns true can edit; everyone else gets
      // read-only fields.
      _idControl.setReadOnly(!RoleUtils.isFMSProcessAdmin());

      String name = properties.getName();
      _idControl.setNameValue(name);

      _idControl.setDescriptionValue(properties.getDescription());

      Collection<FiscalCalendarDTO> calendars = CalendarsCore.getInstance().getCalendars();
      FiscalCalendarNameTransform nameTransform = new FiscalCalendarNameTransform();
      ArrayList<String> existingCalNames = new ArrayList<String>();
      for (FiscalCalendarDTO c : calendars) {
         existingCalNames.add((String) nameTransform.transform(c));
      }
      // Removing the calendar's own name keeps an unchanged name from being flagged as a
      // duplicate. For example, existing names [A, B] with current name A leave [B]; remove drops
      // only the first match.
      existingCalNames.remove(name);
      _idControl.setNameInUseValidator(new NameCollectionValidator(existingCalNames));
   }

   @Override
   protected boolean onCommit(CalendarProperties properties) {
      properties.setName(_idControl.getNameValue());
      properties.setDescription(_idControl.getDescriptionValue());

      // Always returns true, so this page never blocks the commit.
      return true;
   }
}

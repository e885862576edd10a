/*
 * Checkbox wizard page for choosing several period types from
 * NewMemberWizard.getPotentialPeriodTypes(provider, true). Every candidate starts checked, and the
 * ALL_YEARS and YEAR boxes are then disabled. setCalendar disables and clears the WEEK box when
 * the calendar's year pattern is MONTHLY. getPeriodTypes and the summary both read the currently
 * checked items.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.EnumCheckBoxPane;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import javax.swing.AbstractButton;

class SwingTimePeriodTypesPage extends WorkerPage2
{
  private EnumCheckBoxPane _periodTypesSelector;
  private FiscalCalendarDTO _calendar;

  /**
   * Constructor for SwingTimePeriodTypesPage
   */
  public SwingTimePeriodTypesPage(EntityProvider provider)
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
        .Member_New_PeriodTypes_header_title(), Resources
        .Member_New_PeriodTypes_description_txt());
    
    setHelpTopic("wizmemperiodtypes");
    
    PeriodTypeName[] periodTypes = NewMemberWizard
        .getPotentialPeriodTypes(provider, true);
    _periodTypesSelector = new EnumCheckBoxPane(periodTypes);
    // by default, we want everything checked
    for (int i = 0; i < periodTypes.length; i++)
    {
      // Looks each button up by its enum key, so each candidate type is expected to have a button.
      _periodTypesSelector.getButton(periodTypes[i].getKey()).setSelected(true);
    }

    // ... but "All years" and "Years" shouldn't be valid choices
    AbstractButton allYears = _periodTypesSelector.getButton(PeriodTypeName.ALL_YEARS
        .getKey());
    // Disabling happens after the check above, so these boxes stay checked but the user cannot
    // change them.
    if (allYears != null) allYears.setEnabled(false);

    AbstractButton years = _periodTypesSelector.getButton(PeriodTypeName.YEAR
        .getKey());
    if (years != null) years.setEnabled(false);

    getWorkerPanel().add(_periodTypesSelector);
  }

  //////////////////////////////////////////////////////////////////

  /**
   * @param calendar The calendar to set.
   */
  public void setCalendar(FiscalCalendarDTO calendar)
  {
    _calendar = calendar;

    // weeks are not selectable when the calendar's year pattern is monthly;
    // in that case the "weeks" checkbox is disabled and cleared.
    
    AbstractButton weeks = _periodTypesSelector.getButton(PeriodTypeName.WEEK
        .getKey());
    
    // With a null calendar or no WEEK button nothing changes. Re-enabling weeks for a non-monthly
    // pattern does not check the box again.
    if (weeks != null && _calendar != null)
    {
      String s = _calendar.getYearPattern();
      weeks.setEnabled(FiscalYearPattern.getType(s) != FiscalYearPattern.MONTHLY);
      if (!weeks.isEnabled())
      {
        weeks.setSelected(false);
      }
    }
  }

  public String getSummaryMessage()
  {
    // Stays null when nothing is checked. For example, Day and Month checked give "Day, Month".
    String msg = null;
    
    AbstractEnum[] selectedItems = _periodTypesSelector.getSelectedItems();
    for (int i = 0; i < selectedItems.length; i++)
    {
      if (msg == null)
      {
        msg = selectedItems[i].getLabel();
      } else
      {
        msg += ", " + selectedItems[i].getLabel(); //$NON-NLS-1$
      }
    }
    
    return msg;
  }

  /**
   * @return The selected period type names.
   */
  public PeriodTypeName[] getPeriodTypes()
  {
    AbstractEnum[] selectedItems = _periodTypesSelector.getSelectedItems();
    PeriodTypeName[] periodTypes = new PeriodTypeName[selectedItems.length];
    // arraycopy requires every selected item to be a PeriodTypeName, or it throws
    // ArrayStoreException.
    System.arraycopy(selectedItems, 0, periodTypes, 0, selectedItems.length);
    return periodTypes;
  }
}

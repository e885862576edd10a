package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;
import com.ralnoro.solutions.personalization.i18n.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *  Translates the valid values for the tag that controls the start day of
 * the week.
 *
 */
public class CalendarStartDayData extends OMRGuiDefData
    implements GuiDefDataInterface {
  /**
   *  Translates the start day values into localized preferences values.
   *
   *@param  locale        The user's locale.
   *@param  internalVal   The value of "0" or "1"
   *@return               The start day of week in the user's language.
   *@exception  RemoteException
   */
  public String translateInternalVal(Locale locale,
      String internalVal)
      throws RemoteException {
    // The stored value becomes part of the key, so "0" looks up CalendarStartDay.0.txt. The prefix
    // has no "Data" suffix, unlike the other data classes.
    return RB.getString("CalendarStartDay." + internalVal + ".txt",
        locale);
  }


  /**
   *  For each valid value, returns the valid value.
   *
   *@return    Valid values.
   */
  public List getValidValues()
      throws RemoteException {
    ArrayList validVals = new ArrayList();
    // Only "0" and "1" are offered, and each one needs a CalendarStartDay.<value>.txt entry in the
    // bundle. Adding a day here also needs a new resource key.
    validVals.add("0");
    validVals.add("1");
    return validVals;
  }
}

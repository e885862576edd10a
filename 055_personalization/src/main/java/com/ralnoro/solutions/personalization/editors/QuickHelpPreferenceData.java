package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;
import com.ralnoro.solutions.personalization.i18n.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *  This data class displays valid values for the quick help preference,
 * which has a value of on, off, or alwayson. This class returns these
 * values as localized preferences values.
 *
 */
public class QuickHelpPreferenceData extends OMRGuiDefData
    implements GuiDefDataInterface {
  /**
   *  Translates on, off, and alwayson into localized preferences values.
   *
   *@param  locale        The user's locale.
   *@param  internalVal   On, off, or alwayson.
   *@return               On, off, or alwayson in the user's language.
   *@exception  RemoteException
   */
  public String translateInternalVal(Locale locale, String internalVal)
      throws RemoteException {
    // For example, "alwayson" looks up QuickHelpPreferenceData.alwayson.txt. A value with no key
    // in the bundle gets whatever RBBase returns for a missing key.
    return RB.getString("QuickHelpPreferenceData." + internalVal + ".txt",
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

    // The list order is the order the drop-down shows. These exact strings are what gets stored
    // and matched against resource keys.
    validVals.add("on");
    validVals.add("off");
    validVals.add("alwayson");

    return validVals;
  }
}

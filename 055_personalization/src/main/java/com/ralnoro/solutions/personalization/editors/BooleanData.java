package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;
import com.ralnoro.solutions.personalization.i18n.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *  <p/>
 *  This data class displays valid values for a tag that has a value of true or
 * false. This class returns "true" and "false" localized preferences values.
 *
 */
public class BooleanData extends OMRGuiDefData implements GuiDefDataInterface {
  /**
   *  Translates true and false into localized preferences values.
   *
   *@param  locale        The user's locale.
   *@param  internalVal   True or false.
   *@return               True or false in the user's language.
   *@exception  RemoteException
   */
  public String translateInternalVal(Locale locale, String internalVal)
      throws RemoteException {
    // The resource key is built from the stored value, so "true" looks up BooleanData.true.txt;
    // every value in getValidValues needs a matching key in the bundle.
    return RB.getString("BooleanData." + internalVal + ".txt", locale);
  }


  /**
   *  For each valid value, returns the valid value.
   *
   *@return    Valid values.
   */
  public List getValidValues()
      throws RemoteException {
    ArrayList validVals = new ArrayList();

    // These strings are the stored internal values, and translateInternalVal adds them to resource
    // keys, so renaming one changes both the stored data and the key.
    validVals.add("true");
    validVals.add("false");

    return validVals;
  }
}

/*
 * Supplies two internal values, "0" and "1", for a drop-down and turns each into a label looked up
 * through RB. ShowInViewEditor returns this class's name as its data class.
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;
import com.ralnoro.solutions.spm.core.personalization.i18n.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowInViewData extends OMRGuiDefData implements
GuiDefDataInterface {
  
  
  public String translateInternalVal(Locale locale, String value) throws RemoteException {
    /** translate internal value into a localized value */
    return RB.getString("ShowInViewData." + value + ".txt", locale);
  }
  
  /**
   * Builds a new two-entry list on each call; its order is the order the values are added.
   */
  public List getValidValues() throws RemoteException {

    ArrayList vals = new ArrayList();

    vals.add( "0" );
    vals.add( "1" );
    return(vals);
  }
}

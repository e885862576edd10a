/*
 * Supplies the fixed choices for a columns-per-page drop-down and shows each stored value
 * unchanged as its label. ColumnsPerPageEditor returns this class's name as its data class.
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ColumnsPerPageData extends OMRGuiDefData implements
GuiDefDataInterface {


   public String translateInternalVal(Locale locale, String value) throws RemoteException {
     // column counts are shown as-is, without localization
     return value;
   }
   
   /**
    * Builds a new list on each call, so a caller may change it without affecting later calls; it
    * holds the odd counts 3 through 11 as strings, in ascending order.
    */
   public List getValidValues() throws RemoteException {

     ArrayList vals = new ArrayList();

     vals.add( "3" );
     vals.add( "5" );
     vals.add( "7" );
     vals.add( "9" );
     vals.add( "11" );
     return(vals);
   }
}

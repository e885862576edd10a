/*
 * Supplies a yes/no editor's data, with "0" and "1" as the stored values and a locale-specific
 * display text for each.
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.data.GuiDefDataInterface;
import com.ralnoro.preferences.data.OMRGuiDefData;
import com.ralnoro.solutions.spm.core.personalization.i18n.RB;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YesNoData extends OMRGuiDefData implements GuiDefDataInterface
{
    public YesNoData()
    {
        
    }
    
    public String translateInternalVal(Locale locale, String byValue) throws RemoteException
    {
        // The key is built from the raw value, so "1" looks up "YesNo.1.txt" for the given locale.
        String result = RB.getString("YesNo." + byValue + ".txt",locale);
        return result;
    }
    
    public List getValidValues() throws RemoteException
    {
        // A new list is built on each call, so a caller's changes never affect later calls.
        ArrayList inputList = new ArrayList();
        inputList.add("0");
        inputList.add("1");
        return inputList;
    }
}

/*
 * Design-time client proxy for an outage-exception component. The constructor sets a catalog entry
 * and a name on the inherited base. Property access then goes through the inherited _getValue,
 * _getDoubleValue and _setValue calls, each keyed by a property name, a dot, and a type name. The
 * load, save, delete, refresh and parent-link methods return fixed values (null or 0) or do
 * nothing. Only the setters write to the stored properties.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeOUTAGEEXCEPTION extends   RemoteDesignTimeBaseClient
implements OUTAGEEXCEPTIONInterface, ComponentInterface
{
    /**
     * Same serialization identifier as the other proxy classes in this package; Java serialization
     * compares it when reading a stored instance back.
     */
    static final long serialVersionUID = 4392522388994828023L;
    /**
     * Fully qualified class names of two sibling proxies in this package for the same component,
     * held as plain strings.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2OUTAGEEXCEPTION";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLOUTAGEEXCEPTION";
    public _rprxRemoteDesignTimeOUTAGEEXCEPTION()
    {
        // Catalog entry and name are set in the constructor, so they are in place before any other
        // method of the instance can run.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGEEXCEPTION.CLASS");
        _RemoteObject_setName("OUTAGEEXCEPTION");
    }

    public int _RemoteObject_version()
    {
        return 12;
    }
    /**
     * Always throws, so a proxy cannot be copied with clone; create a new instance instead.
     */
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public HListInterface getParent()
    {
        // The cast throws ClassCastException if the stored value is not an HListInterface; a null
        // value passes through the cast as null.
        return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }

/*!!remote*/ public HListInterface load(/*!!in*/double ID)
    {
        // Returns null for every ID, so callers must check for null before using the result.
        return null;
    }

    public double save()
    {
        return 0;
    }

    public double delete()
    {
        return 0;
    }

    public HListInterface duplicate()
    {
        return null;
    }

/*!!remote*/ public double saveValues(/*!!in*/double nValuesToSave)
    {
        return 0;
    }

    public String getExceptionDate()
    {
          // setExceptionDate writes under this exact key string, so the two must change together.
          return (String)_getValue("ExceptionDate.java.lang.String");
    }

    public void setExceptionDate(String ExceptionDate)
    {
          _setValue("ExceptionDate.java.lang.String",ExceptionDate);
    }

    public String getReason()
    {
          return (String)_getValue("Reason.java.lang.String");
    }

    public void setReason(String Reason)
    {
          _setValue("Reason.java.lang.String",Reason);
    }

/*!!remote*/ public double loadKeepOpen(/*!!in*/double ID, /*!!in*/double unkown)
    {
        return 0;
    }

/*!!remote*/ public void addParent(/*!!in*/Object parent)
    {
    }

    public void removeParent(/*!!in*/Object parent)
    {
    }

    public double getID()
    {
        // There is no setter for ID in this class; the value is only read, under the key
        // ID.double.
        return _getDoubleValue("ID.double");
    }

    public double refresh()
    {
        return 0;
    }

    public double refreshParents()
    {
        return 0;
    }

    public String getModuser()
    {
        return (String)_getValue("Moduser.java.lang.String");
    }

    public void submitLogEntry(String str, String selector)
    {
    }

/*!!remote*/ public double saveWithAuditLogFlag(/*!!in*/double bool)
    {
        return 0;
    }

    public double forceSave()
    {
        return 0;
    }

    public String getDeleteFlag()
    {
          return (String)_getValue("DeleteFlag.java.lang.String");
    }



     public String getCreated()
     {
         return (String)_getValue("Created.java.lang.String");
     }

     public String getModified()
     {
         return (String)_getValue("Modified.java.lang.String");
     }

     public String getDeleted()
     {
         return (String)_getValue("Deleted.java.lang.String");
     }

     public String getSasSupplied()
     {
         return (String)_getValue("SasSupplied.java.lang.String");
     }

     public void setSasSupplied(String SasSupplied)
     {
           _setValue("SasSupplied.java.lang.String",SasSupplied);

     }

     public double getUpdateCount()
     {
         return _getDoubleValue("UpdateCount.double");
     }



     public double getMasterId()
     {
         return _getDoubleValue("MasterId.double");
     }

     public void setMasterId(double a_MasterId)
     {
           // Writes under the same MasterId.double key that getMasterId reads.
           _setValue("MasterId.double",a_MasterId);

     }

}

/*
 * Wraps a remote CONTRACTFOLDER object for design time. Construction pins the catalog class and
 * name. Property getters and setters pass a name-plus-type key to the inherited _getValue,
 * _getDoubleValue and _setValue calls, and a getter and setter share state only through that key.
 * All load, save, list, duplicate, add, remove and refresh methods return a fixed 0 or null, or do
 * nothing, and call nothing inherited.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeCONTRACTFOLDER extends RemoteDesignTimeBaseClient implements CONTRACTFOLDERInterface, ComponentInterface
{

      /**
       * Changing this number makes instances serialized earlier fail to deserialize.
       */
      static final long serialVersionUID = 4392522388994828023L;

      String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTRACTFOLDER";

      String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTRACTFOLDER";


      /**
       * Bound once here with no caller input; every instance of this class targets the same
       * catalog entry and name.
       */
      public _rprxRemoteDesignTimeCONTRACTFOLDER()
      {
            // -----
            // Identify the remote SCL class by its catalog entry and name.
            // -----
            _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTFOLDER.CLASS");
            _RemoteObject_setName("CONTRACTFOLDER");
      }

      public int _RemoteObject_version()
      {
            return 12;
      }

      public Object clone() throws CloneNotSupportedException
      {
            // Copying by clone() is refused outright; any call ends in CloneNotSupportedException.
            throw new CloneNotSupportedException();
      }

      // -----
      // Methods and properties implemented by the CONTRACTFOLDER object.
      // Property keys carry the fully qualified Java type after a dot.
      // -----
      public String getName()
            {
            return (String)_getValue("Name.java.lang.String");
      }

      public HListInterface getParent()
      {
            // Returns whatever the inherited lookup holds for the parent key, cast to a list; null
            // comes back unchanged.
            return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface load(double id)
      {
            return null;
      }

      public void setName(String value)
            {
            _setValue("Name.java.lang.String", value);
      }


      public HListInterface list()
            {
            // Always null, whatever the object holds, so iterating the result without a null check
            // throws NullPointerException.
            return null;
      }

      public double save()
      {
            return 0D;
      }

      public double delete()
      {
            // Reports 0 on every call and leaves the object's properties as they were.
            return 0D;
      }

      public HListInterface duplicate()
      {
            return null;
      }

      public double addURL(Object url)
      {
            return 0D;
      }

      public HListInterface getURLs()
      {
            return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface getItems()
      {
            return (HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface getSubfolders()
      {
            return (HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
      }

      public double addItem(Object item)
      {
            // The item argument is not stored; getItems still returns only what the inherited
            // lookup holds.
            return 0D;
      }

      public double addSubfolder(Object subfolder)
      {
            return 0D;
      }

      public double removeItem(Object item)
      {
            return 0D;
      }

      public double removeSubfolder(Object subfolder)
      {
            return 0D;
      }

      public double saveValues(double flag)
      {
            return 0D;
      }

      public String getNotes()
            {
            return (String)_getValue("Notes.java.lang.String");
      }

      public void setNotes(String value)
            {
            // Uses exactly the key that getNotes reads, which is what ties the pair together.
            _setValue("Notes.java.lang.String", value);
      }

      public void submitLogEntry(String action, String message)
      {
            // do nothing
      }

      public double removeURL(Object url)
      {
            return 0D;
      }

      public double clearURLs()
      {
            return 0D;
      }

      public double loadKeepOpen(double id, double keepOpen)
      {
            // Neither id nor keepOpen affects the result, which is always 0.
            return 0D;
      }

      public void addParent(Object parent)
      {
            // do nothing
      }

      public void removeParent(Object parent)
      {
            // do nothing
      }

      public double getID()
            {
            // Read as a primitive through the numeric lookup, so no cast is needed and the value
            // cannot be null.
            return _getDoubleValue("ID.double");
      }

      public double refresh()
      {
            return 0D;
      }

      public double refreshParents()
      {
            return 0D;
      }

      public String getModuser()
            {
            return (String)_getValue("Moduser.java.lang.String");
      }

      public double saveWithAuditLogFlag(double auditLogFlag)
      {
          return 0D;
      }

      public double forceSave()
      {
          return 0D;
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

      public void setSasSupplied(String value)
            {
            // The key must match getSasSupplied character for character, including the type
            // suffix.
            _setValue("SasSupplied.java.lang.String", value);
        }

      public double getUpdateCount()
      {
            // No setter exists for this key in this class, so the value is read-only from here.
            return _getDoubleValue("UpdateCount.double");
        }

      public double getMasterId()
      {
            return _getDoubleValue("MasterId.double");
      }

      public void setMasterId(double masterId)
      {
            _setValue("MasterId.double", masterId);
      }

}

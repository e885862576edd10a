/*
 * Gives a design-time client for a remote CONTACTFOLDER object. The constructor fixes which
 * catalog class and name the instance refers to, and property accessors read and write through the
 * inherited _getValue, _getDoubleValue and _setValue calls, each keyed by a property name with a
 * type suffix. A getter and its setter meet only through an identical key string. Every other
 * method returns a fixed 0 or null, or does nothing, and calls nothing inherited, so results of
 * load, save, add, remove or refresh calls never depend on their arguments.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

/**
 * Offers both the folder interface and ComponentInterface, so one instance can be handed to code
 * expecting either type.
 */
public class _rprxRemoteDesignTimeCONTACTFOLDER extends RemoteDesignTimeBaseClient implements CONTACTFOLDERInterface, ComponentInterface
{

      /**
       * Declared explicitly so Java serialization uses this fixed number instead of one computed
       * from the class members; the CONTRACT proxies in this package declare the same number.
       */
      static final long serialVersionUID = 4392522388994828023L;

      String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTACTFOLDER";

      String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTACTFOLDER";


      /**
       * Takes no arguments, so every instance is bound to the same catalog entry and name before
       * any accessor can run on it.
       */
      public _rprxRemoteDesignTimeCONTACTFOLDER()
      {
            // -----
            // Identify the remote SCL class by its catalog entry and name.
            // -----
            _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACTFOLDER.CLASS");
            _RemoteObject_setName("CONTACTFOLDER");
      }

      public int _RemoteObject_version()
      {
            // A constant 12 on every call; no field or argument feeds into it.
            return 12;
      }

      public Object clone() throws CloneNotSupportedException
      {
            // Always throws, so clone() never yields a copy of this object; callers must catch or
            // declare the checked exception.
            throw new CloneNotSupportedException();
      }

      // -----
      // Methods and properties implemented by the CONTACTFOLDER object.
      // Property keys carry the fully qualified Java type after a dot.
      // -----
      public String getName()
            {
            // The cast lets a null result through unchanged, but a stored value of another type
            // fails here with ClassCastException.
            return (String)_getValue("Name.java.lang.String");
      }

      public HListInterface getParent()
      {
            return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface load(double id)
      {
            // Ignores id and always returns null, so a caller must null-check before using the
            // result as a list.
            return null;
      }

      public void setName(String value)
            {
            // Must use the same key as getName; if the two strings drift apart, the setter writes
            // a value the getter never reads.
            _setValue("Name.java.lang.String", value);
      }


      public HListInterface list()
            {
            return null;
      }

      public double save()
      {
            // Returns 0 on every call without touching inherited state; the add, remove, refresh
            // and other save methods behave the same way.
            return 0D;
      }

      public double delete()
      {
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
            _setValue("Notes.java.lang.String", value);
      }

      /**
       * Both arguments are dropped; this method writes no log record anywhere.
       */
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
            // Goes through the numeric lookup, so the result is a primitive double and never null.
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
            _setValue("SasSupplied.java.lang.String", value);
        }

      public double getUpdateCount()
      {
            return _getDoubleValue("UpdateCount.double");
        }

      public double getMasterId()
      {
            return _getDoubleValue("MasterId.double");
      }

      public void setMasterId(double masterId)
      {
            // Writes under the same key that getMasterId reads back with the numeric lookup.
            _setValue("MasterId.double", masterId);
      }

}

/*
 * Provides a design-time client for a remote CONTRACTPDB object. The constructor fixes its catalog
 * class and name. Properties such as Name, Path, Notes and Tables are read and written by passing
 * a name-plus-type key to the inherited _getValue, _getDoubleValue and _setValue calls. The PDB
 * actions, including validate, createPDB, the two activate methods, deactivate and pdbExists,
 * return a fixed 0 without calling anything inherited, as do the save, add, remove and refresh
 * methods; load, list and duplicate return null.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeCONTRACTPDB extends RemoteDesignTimeBaseClient implements CONTRACTPDBInterface, ComponentInterface
{

      /**
       * Fixed so Java serialization does not compute its own id from the class shape.
       */
      static final long serialVersionUID = 4392522388994828023L;

      String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTRACTPDB";

      String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTRACTPDB";


      /**
       * Each instance is tied to the same catalog entry and name; no constructor argument can
       * change the target.
       */
      public _rprxRemoteDesignTimeCONTRACTPDB()
      {
            // -----
            // Identify the remote SCL class by its catalog entry and name.
            // -----
            _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTPDB.CLASS");
            _RemoteObject_setName("CONTRACTPDB");
      }

      public int _RemoteObject_version()
      {
            // Constant 12, independent of any property value.
            return 12;
      }

      public Object clone() throws CloneNotSupportedException
      {
            throw new CloneNotSupportedException();
      }

      // -----
      // Methods and properties implemented by the CONTRACTPDB object.
      // Property keys carry the fully qualified Java type after a dot.
      // -----
      public String getName()
            {
            return (String)_getValue("Name.java.lang.String");
      }

      public HListInterface getParent()
      {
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
            return null;
      }

      public double save()
      {
            return 0D;
      }

      public double delete()
      {
            return 0D;
      }

      public String getPath()
            {
            // Path is a plain string property; the cast fails with ClassCastException if the
            // stored value is not a String.
            return (String)_getValue("Path.java.lang.String");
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

      public double validate(Object target, double mode, String context)
      {
            // Returns 0 for any target, mode and context; nothing is checked against the
            // arguments.
            return 0D;
      }

      public double pdbExists()
      {
            // Reports 0 on every call, whatever Path currently holds.
            return 0D;
      }

      public double saveValues(double flag)
      {
            return 0D;
      }

      public void setPath(String value)
            {
            // Uses the same key as getPath; createPDB and the activate methods take their own path
            // argument and do not read this property.
            _setValue("Path.java.lang.String", value);
      }

      public double deactivate()
      {
            return 0D;
      }

      public double setStartOfWeek(String startOfWeek)
      {
            // The startOfWeek string does not affect the result, which is always 0, and no
            // property is updated.
            return 0D;
      }

      public double createPDB(double mode, String path)
      {
            // Neither mode nor path is used; every call returns 0.
            return 0D;
      }

      public double activateForRead(double mode, String path)
      {
            return 0D;
      }

      public double activateForWrite(double mode, String path)
      {
            return 0D;
      }

      public HListInterface getTables()
      {
            // Tables has a getter but no setter in this class, so it can only be read from here.
            return (HListInterface)_getValue("Tables.com.sas.collection.hlist.HListInterface");
      }

      public String getNotes()
            {
            return (String)_getValue("Notes.java.lang.String");
      }

      public void setNotes(String value)
            {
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

      /**
       * Returns 0 for any id and keepOpen value.
       */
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
            // Read with the numeric lookup, so a primitive double comes back; there is no matching
            // setter.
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

/*
 * Serves as a design-time client for a remote CONTRACTTREEROOT object, which, unlike the folder
 * clients, has no Name, Notes or URL members. The constructor pins the catalog class and name. The
 * Contracts and ContractFolders lists and the Created, Modified, Deleted, DeleteFlag, Moduser,
 * UpdateCount and ID values are read through the inherited _getValue and _getDoubleValue calls,
 * and SasSupplied and MasterId can also be written with _setValue. loadRoot, load and duplicate
 * return null, and the add, remove, save and refresh methods return a fixed 0 or do nothing,
 * without calling anything inherited.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeCONTRACTTREEROOT extends RemoteDesignTimeBaseClient implements CONTRACTTREEROOTInterface, ComponentInterface
{

      /**
       * Declared so Java serialization uses this fixed id rather than one derived from the class.
       */
      static final long serialVersionUID = 4392522388994828023L;

      String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTRACTTREEROOT";

      String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTRACTTREEROOT";


      /**
       * Every instance targets the same catalog class and name; nothing is read from the caller.
       */
      public _rprxRemoteDesignTimeCONTRACTTREEROOT()
      {
            // -----
            // Identify the remote SCL class by its catalog entry and name.
            // -----
            _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTTREEROOT.CLASS");
            _RemoteObject_setName("CONTRACTTREEROOT");
      }

      public int _RemoteObject_version()
      {
            return 12;
      }

      public Object clone() throws CloneNotSupportedException
      {
            // Always throws; no instance can be cloned.
            throw new CloneNotSupportedException();
      }

      // -----
      // Methods and properties implemented by the CONTRACTTREEROOT object.
      // Property keys carry the fully qualified Java type after a dot.
      // -----
      public HListInterface getParent()
      {
            return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface load(double id)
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

      public HListInterface duplicate()
      {
            return null;
      }

      public HListInterface loadRoot()
      {
            // Returns null on every call, so code walking the tree from its root must null-check
            // first.
            return null;
      }

      public HListInterface getContracts()
      {
            // Contracts are only read here; addContract and removeContract do not change what this
            // returns.
            return (HListInterface)_getValue("Contracts.com.sas.collection.hlist.HListInterface");
      }

      public HListInterface getContractFolders()
      {
            return (HListInterface)_getValue("ContractFolders.com.sas.collection.hlist.HListInterface");
      }

      public double addContract(Object contract)
      {
             // The contract argument is dropped and 0 is returned.
             return 0D;
      }

      public double addContractFolder(Object contractFolder)
      {
            return 0D;
      }

      public double removeContractFolder(Object contractFolder)
      {
            // Returns 0 for any folder passed in.
            return 0D;
      }

      public double removeContract(Object contract)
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
            // Uses the numeric lookup, so a primitive double comes back and is never null.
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

      public void submitLogEntry(String action, String message)
      {
            // do nothing
      }

      public double saveValues(double flag)
      {
            // flag does not affect the result, which is always 0.
            return 0D;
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
            // Read-only here: no setter writes this key.
            return _getDoubleValue("UpdateCount.double");
        }

      public double getMasterId()
      {
            return _getDoubleValue("MasterId.double");
      }

      public void setMasterId(double masterId)
      {
            // Uses the same key as getMasterId, which reads the value back through the numeric
            // lookup.
            _setValue("MasterId.double", masterId);
      }

}

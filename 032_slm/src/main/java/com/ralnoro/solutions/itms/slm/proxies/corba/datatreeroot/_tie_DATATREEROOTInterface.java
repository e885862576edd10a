/*
 * Lets an object that implements only the operations interface serve calls on the data-tree-root
 * interface by extending its implementation base and forwarding each method to one delegate. Every
 * method passes its arguments unchanged and in the same order and returns the delegate's result
 * unchanged. The delegate is set once in the constructor and shared by all calls, so its error and
 * threading behaviour become the tie's.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

public class _tie_DATATREEROOTInterface extends _DATATREEROOTInterfaceImplBase
  {
    //  Constructor
    //  ~~~~~~~~~~~
    public _tie_DATATREEROOTInterface(DATATREEROOTInterfaceOperations _delegate)
      {
        // This is the only assignment; the field starts as null, so a null argument makes every
        // later call throw NullPointerException.
        this._delegate = _delegate;
      }

    //  Methods
    //  ~~~~~~~
    public byte[] loadRoot()
      {
        // The delegate's byte array is returned as-is, with no copying in this class.
        return _delegate.loadRoot();
      }

    public byte[] getContractPDBs()
      {
        return _delegate.getContractPDBs();
      }

    public byte[] getSourcePDBs()
      {
        return _delegate.getSourcePDBs();
      }

    public byte[] getConnections()
      {
        return _delegate.getConnections();
      }

    public double addContractPDB(org.omg.CORBA.Object inContractPDB)
      {
        // Object references go straight to the delegate with no checks here, so null or unexpected
        // references are the delegate's to handle.
        return _delegate.addContractPDB(inContractPDB);
      }

    public double addSourcePDB(org.omg.CORBA.Object inSourcePDB)
      {
        return _delegate.addSourcePDB(inSourcePDB);
      }

    public double addConnection(org.omg.CORBA.Object inConnection)
      {
        return _delegate.addConnection(inConnection);
      }

    public double removeSourcePDB(org.omg.CORBA.Object inSourcePDB)
      {
        return _delegate.removeSourcePDB(inSourcePDB);
      }

    public double removeContractPDB(org.omg.CORBA.Object inContractPDB)
      {
        return _delegate.removeContractPDB(inContractPDB);
      }

    public double removeConnection(org.omg.CORBA.Object inConnection)
      {
        return _delegate.removeConnection(inConnection);
      }

    public double addSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder)
      {
        return _delegate.addSourcePDBFolder(inSourcePDBFolder);
      }

    public double addConnectionFolder(org.omg.CORBA.Object inConnectionFolder)
      {
        return _delegate.addConnectionFolder(inConnectionFolder);
      }

    public double addContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder)
      {
        return _delegate.addContractPDBFolder(inContractPDBFolder);
      }

    public byte[] getSourcePDBFolders()
      {
        return _delegate.getSourcePDBFolders();
      }

    public byte[] getConnectionFolders()
      {
        return _delegate.getConnectionFolders();
      }

    public byte[] getContractPDBFolders()
      {
        return _delegate.getContractPDBFolders();
      }

    public double removeSourcePDBFolder(org.omg.CORBA.Object inSourcePDBFolder)
      {
        return _delegate.removeSourcePDBFolder(inSourcePDBFolder);
      }

    public double removeConnectionFolder(org.omg.CORBA.Object inConnectionFolder)
      {
        return _delegate.removeConnectionFolder(inConnectionFolder);
      }

    public double removeContractPDBFolder(org.omg.CORBA.Object inContractPDBFolder)
      {
        return _delegate.removeContractPDBFolder(inContractPDBFolder);
      }

    public byte[] load(double idx)
      {
        // idx passes through as the same double the caller supplied.
        return _delegate.load(idx);
      }

    public double loadKeepOpen(double idx, double dsid)
      {
        // Argument order is kept, idx then dsid, matching the order the stub sends them.
        return _delegate.loadKeepOpen(idx,dsid);
      }

    public byte[] getParent()
      {
        return _delegate.getParent();
      }

    public void addParent(org.omg.CORBA.Object inParent)
      {
        // Void operations forward and return nothing; a RuntimeException from the delegate
        // propagates out of the tie unchanged.
        _delegate.addParent(inParent);
      }

    public void removeParent(org.omg.CORBA.Object inParent)
      {
        _delegate.removeParent(inParent);
      }

    public double getID()
      {
        return _delegate.getID();
      }

    public double refresh()
      {
        return _delegate.refresh();
      }

    public double refreshParents()
      {
        return _delegate.refreshParents();
      }

    public String getModuser()
      {
        return _delegate.getModuser();
      }

    public void submitLogEntry(String inAction, String inDescription)
      {
        // inAction and inDescription keep their order, as in the stub's request.
        _delegate.submitLogEntry(inAction,inDescription);
      }

    public double saveValues(double dsid)
      {
        return _delegate.saveValues(dsid);
      }

    public double saveWithAuditLogFlag(double auditLogFlag)
      {
        // The numeric flag is forwarded without being read or converted here.
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
      }

    public double save()
      {
        return _delegate.save();
      }

    public double forceSave()
      {
        return _delegate.forceSave();
      }

    public String getDeleteFlag()
      {
        return _delegate.getDeleteFlag();
      }

    public String getCreated()
      {
        return _delegate.getCreated();
      }

    public String getModified()
      {
        return _delegate.getModified();
      }

    public String getDeleted()
      {
        return _delegate.getDeleted();
      }

    public String getSasSupplied()
      {
        return _delegate.getSasSupplied();
      }

    public void setSasSupplied(String inSasSupplied)
      {
        _delegate.setSasSupplied(inSasSupplied);
      }

    public double getUpdateCount()
      {
        return _delegate.getUpdateCount();
      }

    public double getMasterId()
      {
        return _delegate.getMasterId();
      }

    public void setMasterId(double inMasterId)
      {
        // The new master ID is handed over unchanged; nothing is cached in the tie.
        _delegate.setMasterId(inMasterId);
      }

    public double delete()
      {
        return _delegate.delete();
      }

    public byte[] duplicate()
      {
        // Whatever bytes the delegate produces for duplicate are returned directly to the caller.
        return _delegate.duplicate();
      }


    //  Fields
    //  ~~~~~~
    private DATATREEROOTInterfaceOperations _delegate = null;

  }

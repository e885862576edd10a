/*
 * Lets an object that implements only OUTAGEEXCEPTIONInterfaceOperations be served through
 * OUTAGEEXCEPTIONInterfacePOA. The POA's invoke calls the operations on this Tie, and each one
 * forwards unchanged to the stored delegate. The delegate can be replaced at run time with
 * _delegate(ops), and a POA given to the constructor becomes the default POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public class OUTAGEEXCEPTIONInterfacePOATie extends OUTAGEEXCEPTIONInterfacePOA
{
   /**
    * With no POA argument, _poa stays null and _default_POA falls back to the inherited behaviour.
    */
   public OUTAGEEXCEPTIONInterfacePOATie (OUTAGEEXCEPTIONInterfaceOperations _delegate)
   {
      this._delegate = _delegate;
   }

   public OUTAGEEXCEPTIONInterfacePOATie (OUTAGEEXCEPTIONInterfaceOperations _delegate, org.omg.PortableServer.POA _poa)
   {
      this._delegate = _delegate;
      this._poa = _poa;
   }

   public OUTAGEEXCEPTIONInterfaceOperations _delegate ()
   {
      return _delegate;
   }

   /**
    * Replacing the delegate changes the target of every later forwarded call; the POA and object
    * id this servant was activated with are unaffected.
    */
   public void _delegate (OUTAGEEXCEPTIONInterfaceOperations _delegate)
   {
      this._delegate = _delegate;
   }

   /**
    * A POA passed to the constructor takes precedence; otherwise the inherited _default_POA
    * decides.
    */
   public org.omg.PortableServer.POA _default_POA ()
   {
      if (_poa != null)
      {
         return _poa;
      }
      else
      {
         return super._default_POA ();
      }
   }

   /**
    * This method and each operation below pass their arguments straight to _delegate and return
    * its result unchanged; if the delegate is null, they throw NullPointerException.
    */
   public double saveValues(double dsid)
   {
      return _delegate.saveValues(dsid);
   }

   public java.lang.String getExceptionDate()
   {
      return _delegate.getExceptionDate();
   }

   public void setExceptionDate(java.lang.String inExceptionDate)
   {
      _delegate.setExceptionDate(inExceptionDate);
   }

   public java.lang.String getReason()
   {
      return _delegate.getReason();
   }

   public void setReason(java.lang.String inReason)
   {
      _delegate.setReason(inReason);
   }

   public byte[] load(double idx)
   {
      return _delegate.load(idx);
   }

   public double loadKeepOpen(double idx, double dsid)
   {
      return _delegate.loadKeepOpen(idx, dsid);
   }

   public byte[] getParent()
   {
      return _delegate.getParent();
   }

   public void addParent(org.omg.CORBA.Object inParent)
   {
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

   public java.lang.String getModuser()
   {
      return _delegate.getModuser();
   }

   public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription)
   {
      _delegate.submitLogEntry(inAction, inDescription);
   }

   public double saveWithAuditLogFlag(double auditLogFlag)
   {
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

   public java.lang.String getDeleteFlag()
   {
      return _delegate.getDeleteFlag();
   }

   public java.lang.String getCreated()
   {
      return _delegate.getCreated();
   }

   public java.lang.String getModified()
   {
      return _delegate.getModified();
   }

   public java.lang.String getDeleted()
   {
      return _delegate.getDeleted();
   }

   public java.lang.String getSasSupplied()
   {
      return _delegate.getSasSupplied();
   }

   public void setSasSupplied(java.lang.String inSasSupplied)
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
      _delegate.setMasterId(inMasterId);
   }

   public double delete()
   {
      return _delegate.delete();
   }

   public byte[] duplicate()
   {
      return _delegate.duplicate();
   }

   /**
    * Holds whatever the constructors or the setter were given; nothing in this class checks it for
    * null.
    */
   private OUTAGEEXCEPTIONInterfaceOperations _delegate = null;
   /**
    * Null unless the two-argument constructor supplied a POA.
    */
   private org.omg.PortableServer.POA _poa = null;
}

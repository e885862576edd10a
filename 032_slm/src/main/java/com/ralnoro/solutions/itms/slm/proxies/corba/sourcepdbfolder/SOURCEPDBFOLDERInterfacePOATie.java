/*
 * Turns any object that implements the folder operations into a servant by delegation. Each
 * operation, abstract in the dispatching base, is implemented by passing the call and its
 * arguments unchanged to the held delegate and returning its result. The base class decodes
 * requests and calls these methods, so no marshalling happens here. An optional POA given at
 * construction replaces the default POA that the servant reports.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

/**
 * Lets an implementation that does not extend the servant base still be served, since it only
 * needs to provide the operations interface.
 */
public class SOURCEPDBFOLDERInterfacePOATie extends SOURCEPDBFOLDERInterfacePOA
{
   public SOURCEPDBFOLDERInterfacePOATie (SOURCEPDBFOLDERInterfaceOperations __delegate)
   {
      // No POA is stored, so _default_POA falls back to the inherited default.
      this._delegate = __delegate;
   }

   public SOURCEPDBFOLDERInterfacePOATie (SOURCEPDBFOLDERInterfaceOperations __delegate, org.omg.PortableServer.POA poa)
   {
      this._delegate = __delegate;
      // The stored POA is returned by _default_POA in place of the inherited default.
      this._poa = poa;
   }

   public SOURCEPDBFOLDERInterfaceOperations _delegate ()
   {
      return this._delegate;
   }

   /**
    * Replacing the delegate redirects every later call on this servant to the new object.
    */
   public void _delegate (SOURCEPDBFOLDERInterfaceOperations delegate)
   {
      this._delegate = delegate;
   }

   public org.omg.PortableServer.POA _default_POA ()
   {
      // A null field means no POA was supplied at construction, so the base class default applies.
      if (_poa != null)
         return _poa;
      else
         return super._default_POA ();
   }

   public byte[] getItems ()
   {
      // Every forwarding method below follows this pattern: no checks and no conversion, and any
      // exception thrown by the delegate propagates back to the dispatcher in the base class.
      return this._delegate.getItems ();
   }

   public byte[] getSubfolders ()
   {
      return this._delegate.getSubfolders ();
   }

   public double addItem (org.omg.CORBA.Object item)
   {
      return this._delegate.addItem (item);
   }

   public double addSubfolder (org.omg.CORBA.Object folder)
   {
      return this._delegate.addSubfolder (folder);
   }

   public double removeItem (org.omg.CORBA.Object item)
   {
      return this._delegate.removeItem (item);
   }

   public double removeSubfolder (org.omg.CORBA.Object folder)
   {
      return this._delegate.removeSubfolder (folder);
   }

   public double delete ()
   {
      return this._delegate.delete ();
   }

   public byte[] duplicate ()
   {
      return this._delegate.duplicate ();
   }

   public double saveValues (double dsid)
   {
      return this._delegate.saveValues (dsid);
   }

   public String getName ()
   {
      return this._delegate.getName ();
   }

   public void setName (String inName)
   {
      this._delegate.setName (inName);
   }

   public String getNotes ()
   {
      return this._delegate.getNotes ();
   }

   public void setNotes (String innotes)
   {
      this._delegate.setNotes (innotes);
   }

   public void submitLogEntry (String inAction, String inDescription)
   {
      this._delegate.submitLogEntry (inAction, inDescription);
   }

   public byte[] list ()
   {
      return this._delegate.list ();
   }

   public byte[] getURLs ()
   {
      return this._delegate.getURLs ();
   }

   public double addURL (org.omg.CORBA.Object inURL)
   {
      return this._delegate.addURL (inURL);
   }

   public double removeURL (org.omg.CORBA.Object inURL)
   {
      return this._delegate.removeURL (inURL);
   }

   public double clearURLs ()
   {
      return this._delegate.clearURLs ();
   }

   public byte[] load (double idx)
   {
      return this._delegate.load (idx);
   }

   public double loadKeepOpen (double idx, double dsid)
   {
      return this._delegate.loadKeepOpen (idx, dsid);
   }

   public byte[] getParent ()
   {
      return this._delegate.getParent ();
   }

   public void addParent (org.omg.CORBA.Object inParent)
   {
      this._delegate.addParent (inParent);
   }

   public void removeParent (org.omg.CORBA.Object inParent)
   {
      this._delegate.removeParent (inParent);
   }

   public double getID ()
   {
      return this._delegate.getID ();
   }

   public double refresh ()
   {
      return this._delegate.refresh ();
   }

   public double refreshParents ()
   {
      return this._delegate.refreshParents ();
   }

   public String getModuser ()
   {
      return this._delegate.getModuser ();
   }

   public double saveWithAuditLogFlag (double auditLogFlag)
   {
      return this._delegate.saveWithAuditLogFlag (auditLogFlag);
   }

   public double save ()
   {
      return this._delegate.save ();
   }

   public double forceSave ()
   {
      return this._delegate.forceSave ();
   }

   public String getDeleteFlag ()
   {
      return this._delegate.getDeleteFlag ();
   }

   public String getCreated ()
   {
      return this._delegate.getCreated ();
   }

   public String getModified ()
   {
      return this._delegate.getModified ();
   }

   public String getDeleted ()
   {
      return this._delegate.getDeleted ();
   }

   public String getSasSupplied ()
   {
      return this._delegate.getSasSupplied ();
   }

   public void setSasSupplied (String inSasSupplied)
   {
      this._delegate.setSasSupplied (inSasSupplied);
   }

   public double getUpdateCount ()
   {
      return this._delegate.getUpdateCount ();
   }

   public double getMasterId ()
   {
      return this._delegate.getMasterId ();
   }

   public void setMasterId (double inMasterId)
   {
      this._delegate.setMasterId (inMasterId);
   }

   /**
    * Set by either constructor or by the setter, and read anew by every forwarded call.
    */
   private SOURCEPDBFOLDERInterfaceOperations _delegate = null;
   /**
    * Stays null unless the two-argument constructor supplied a POA.
    */
   private org.omg.PortableServer.POA _poa = null;
}

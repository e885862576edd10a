/*
 * Server-side tie that exposes any SERVICEFOLDERInterfaceOperations implementation through the
 * _SERVICEFOLDERInterfaceImplBase servant class without that implementation inheriting from it.
 * The constructor stores the implementation object. Every operation then forwards its arguments
 * unchanged to that object and returns its result, with no conversion, checking or exception
 * handling of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

/**
 * Extending the ImplBase keeps the servant role in this class, so the delegate can be a plain Java
 * object implementing only the operations interface.
 */
public class _tie_SERVICEFOLDERInterface extends _SERVICEFOLDERInterfaceImplBase
{

  // Constructors
  public _tie_SERVICEFOLDERInterface (com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterfaceOperations _delegate)
  {
    // The delegate is fixed here and nothing else assigns it; passing null makes every later
    // operation throw NullPointerException.
    this._delegate = _delegate;
  }

  public byte[] getItems ()
  {
    // Returns the delegate's byte array directly, without copying.
    return this._delegate.getItems ();
  } // getItems

  public byte[] getSubfolders ()
  {
    return this._delegate.getSubfolders ();
  } // getSubfolders

  public double addItem(org.omg.CORBA.Object item)
  {
	  // The object reference is passed straight through, so the delegate sees the same reference
	  // this servant received.
	  return this._delegate.addItem(item);
  }
  
  public double addSubfolder(org.omg.CORBA.Object folder)
  {
	  return this._delegate.addSubfolder(folder);
  }
  
  public double removeItem(org.omg.CORBA.Object item)
  {
	  return this._delegate.removeItem(item);
  }
     
  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
	  return this._delegate.removeSubfolder(folder);
  }
  
  public double delete()
  {
	  // Whatever double the delegate returns, including any status value, goes back to the caller
	  // unchanged.
	  return this._delegate.delete();
  }
  
  public byte[] duplicate()
  {
	  return this._delegate.duplicate();
  }

  public double saveValues(double dsid)
  {
	  return this._delegate.saveValues(dsid);
  }
  
  public String getName()
  {
	  return this._delegate.getName();
  }
  
  public void setName(String inName)
  {
	  // Void forwards return nothing, so an exception thrown by the delegate is the only outcome a
	  // caller can observe.
	  this._delegate.setName(inName);
  }
  
  public String getNotes()
  {
	  return this._delegate.getNotes();
  }
  
  public void setNotes(String innotes)
  {
	  this._delegate.setNotes(innotes);
  }
  
  public void submitLogEntry(String inAction, String inDescription)
  {
	  // Argument order is preserved: inAction first, inDescription second.
	  this._delegate.submitLogEntry(inAction, inDescription);
  }
  
  public byte[] list()
  {
	  return this._delegate.list();
  }
  
  public byte[] getURLs()
  {
	  return this._delegate.getURLs();
  }
  
  public double addURL(org.omg.CORBA.Object inURL)
  {
	  return this._delegate.addURL(inURL);
  }
  
  public double removeURL(org.omg.CORBA.Object inURL)
  {
	  return this._delegate.removeURL(inURL);
  }
  
  public double clearURLs()
  {
	  return this._delegate.clearURLs();
  }
  
  public byte[] load(double idx)
  {
	  return this._delegate.load(idx);
  }
  
  public double loadKeepOpen(double idx, double dsid)
  {
	  // idx and dsid are forwarded in the same positions they arrived in.
	  return this._delegate.loadKeepOpen(idx, dsid);
  }
  
  public byte[] getParent()
  {
	  return this._delegate.getParent();
  }
  
  public void addParent(org.omg.CORBA.Object inParent)
  {
	  
	  // Exceptions from the delegate propagate unchanged, since this method does not catch them.
	  this._delegate.addParent(inParent);
  }
  
  public void removeParent(org.omg.CORBA.Object inParent)
  {
	  this._delegate.removeParent(inParent);
  }
  
  public double getID()
  {
	  return this._delegate.getID();
  }
  
  public double refresh()
  {
	  return this._delegate.refresh();
  }
  
  public double refreshParents()
  {
	  return this._delegate.refreshParents();
  }
  
  public String getModuser()
  {
	  return this._delegate.getModuser();
  }
  
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
	  // The audit flag is forwarded as the raw double, with no interpretation here.
	  return this._delegate.saveWithAuditLogFlag(auditLogFlag);
  }
  
  public double save()
  {
	  return this._delegate.save();
  }
  
  public double forceSave()
  {
	  return this._delegate.forceSave();
  }
  
  public String getDeleteFlag()
  {
	  return this._delegate.getDeleteFlag();
  }
  
  public String getCreated()
  {
	  return this._delegate.getCreated();
  }
  
  public String getModified()
  {
	  return this._delegate.getModified();
  }
  
  public String getDeleted()
  {
	  return this._delegate.getDeleted();
  }
  
  public String getSasSupplied()
  {
	  return this._delegate.getSasSupplied();
  }
  
  public void setSasSupplied(String inSasSupplied)
  {
	  this._delegate.setSasSupplied(inSasSupplied);
  }
  
  public double getUpdateCount()
  {
	  return this._delegate.getUpdateCount();
  }
  
  public double getMasterId()
  {
	  return this._delegate.getMasterId();
  }
  
  public void setMasterId(double inMasterId)
  {
	  // The value is handed over unchanged, with no range checking.
	  this._delegate.setMasterId(inMasterId);
  }
  
  /**
   * Starts as null and is overwritten by the constructor, the only place it is assigned.
   */
  private com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterfaceOperations _delegate = null;
  

} // class _tie_SERVICEFOLDERInterface

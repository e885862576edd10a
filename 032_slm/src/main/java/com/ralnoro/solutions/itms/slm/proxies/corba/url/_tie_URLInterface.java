/*
 * Server-side tie that serves the URL interface by forwarding each operation to a
 * URLInterfaceOperations object supplied at construction. It extends _URLInterfaceImplBase, and
 * every method passes its arguments to the delegate unchanged and returns the delegate's result
 * unchanged. It adds no checks, conversions or exception handling, so anything the delegate throws
 * reaches the caller as is. The delegate is its only state.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

public class _tie_URLInterface extends _URLInterfaceImplBase
{
  /**
   * The delegate is stored as given and never replaced. It must be non-null, because every
   * forwarding method dereferences it without a check.
   */
  public _tie_URLInterface (URLInterfaceOperations delegate)
  {
    _delegate = delegate;
  }
  public double saveValues (double dsid)
  {
    return _delegate.saveValues(dsid);
  }
  public String getBeginDate ()
  {
    return _delegate.getBeginDate();
  }
  public void setBeginDate (String inbeginDate)
  {
    _delegate.setBeginDate(inbeginDate);
  }
  public String getEndDate ()
  {
    return _delegate.getEndDate();
  }
  public void setEndDate (String inendDate)
  {
    _delegate.setEndDate(inendDate);
  }
  public void setReportInclude (String inReportInclude)
  {
    _delegate.setReportInclude(inReportInclude);
  }
  public String getReportInclude ()
  {
    return _delegate.getReportInclude();
  }
  public String getName ()
  {
    return _delegate.getName();
  }
  public void setName (String inname)
  {
    _delegate.setName(inname);
  }
  public String getNotes ()
  {
    return _delegate.getNotes();
  }
  public void setNotes (String innotes)
  {
    _delegate.setNotes(innotes);
  }
  public String getUrl ()
  {
    return _delegate.getUrl();
  }
  public void setUrl (String inurl)
  {
    _delegate.setUrl(inurl);
  }
  /**
   * Arguments keep their order, action before description, matching the stub's marshalling order.
   */
  public void submitLogEntry (String inAction, String inDescription)
  {
    _delegate.submitLogEntry(inAction, inDescription);
  }
  /**
   * Returns the delegate's array itself. The tie makes no copy, so the payload is exactly what the
   * delegate produced.
   */
  public byte[] load (double idx)
  {
    return _delegate.load(idx);
  }
  public double loadKeepOpen (double idx, double dsid)
  {
    return _delegate.loadKeepOpen(idx, dsid);
  }
  public byte[] getParent ()
  {
    return _delegate.getParent();
  }
  /**
   * The object reference is handed on exactly as received. Resolving or narrowing it is left to
   * the delegate.
   */
  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent(inParent);
  }
  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent(inParent);
  }
  public double getID ()
  {
    return _delegate.getID();
  }
  public double refresh ()
  {
    return _delegate.refresh();
  }
  public double refreshParents ()
  {
    return _delegate.refreshParents();
  }
  public String getModuser ()
  {
    return _delegate.getModuser();
  }
  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag(auditLogFlag);
  }
  public double save ()
  {
    return _delegate.save();
  }
  public double forceSave ()
  {
    return _delegate.forceSave();
  }
  public String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag();
  }
  public String getCreated ()
  {
    return _delegate.getCreated();
  }
  public String getModified ()
  {
    return _delegate.getModified();
  }
  public String getDeleted ()
  {
    return _delegate.getDeleted();
  }
  public String getSasSupplied ()
  {
    return _delegate.getSasSupplied();
  }
  public void setSasSupplied (String inSasSupplied)
  {
    _delegate.setSasSupplied(inSasSupplied);
  }
  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount();
  }
  public double getMasterId ()
  {
    return _delegate.getMasterId();
  }
  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId(inMasterId);
  }
  /**
   * The result of delete is whatever double the delegate returns. The tie does not interpret it.
   */
  public double delete ()
  {
    return _delegate.delete();
  }
  public byte[] duplicate ()
  {
    return _delegate.duplicate();
  }
  /**
   * Starts null and is assigned only in the constructor, and every operation reads it.
   */
  private URLInterfaceOperations _delegate = null;
}

package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import org.omg.PortableServer.POA;

/**
 * Interface definition: URLInterface.
 */

// It is delegation based tie.
public class URLInterfacePOATie extends URLInterfacePOA
{

  // Constructors
  public URLInterfacePOATie(URLInterfaceOperations _delegate)
  {
    // With this constructor _poa stays null, so _default_POA falls back to the inherited default.
    this._delegate = _delegate;
  }
  public URLInterfacePOATie(URLInterfaceOperations _delegate, POA _poa)
  {
    // The delegate receives every operation; if it is null, each forwarded call throws
    // NullPointerException when invoked.
    this._delegate = _delegate;
    this._poa = _poa;
  }
  public URLInterfaceOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate redirects all later calls at once, including calls that arrive while
   * the object is already activated.
   */
  public void _delegate(URLInterfaceOperations _delegate)
  {
    this._delegate = _delegate;
  }
  public POA _default_POA()
  {
    // An explicitly supplied POA takes precedence; otherwise the inherited default is used, which
    // is usually the root POA.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA( );
    }
  }

  // implementation of saveValues

  public double saveValues(double dsid)
  {
    // Every operation below forwards unchanged to the delegate: arguments, results and exceptions
    // pass through the tie without any conversion.
    return _delegate.saveValues(dsid);
  }

  // implementation of getBeginDate
  public String getBeginDate()
  {
    return _delegate.getBeginDate();
  }

  // implementation of setBeginDate
  public void setBeginDate(String inbeginDate)
  {
    _delegate.setBeginDate(inbeginDate);
  }

  // implementation of getEndDate
  public String getEndDate()
  {
    return _delegate.getEndDate();
  }

  // implementation of setEndDate
  public void setEndDate(String inendDate)
  {
    _delegate.setEndDate(inendDate);
  }

  // implementation of setReportInclude
  public void setReportInclude(String inReportInclude)
  {
    _delegate.setReportInclude(inReportInclude);
  }

  // implementation of getReportInclude
  public String getReportInclude()
  {
    return _delegate.getReportInclude();
  }

  // implementation of getName
  public String getName()
  {
    return _delegate.getName();
  }

  // implementation of setName
  public void setName(String inname)
  {
    _delegate.setName(inname);
  }

  // implementation of getNotes
  public String getNotes()
  {
    return _delegate.getNotes();
  }

  // implementation of setNotes
  public void setNotes(String innotes)
  {
    _delegate.setNotes(innotes);
  }

  // implementation of getUrl
  public String getUrl()
  {
    return _delegate.getUrl();
  }

  // implementation of setUrl
  public void setUrl(String inurl)
  {
    _delegate.setUrl(inurl);
  }

  // implementation of submitLogEntry
  public void submitLogEntry(String inAction, String inDescription)
  {
    _delegate.submitLogEntry(inAction, inDescription);
  }

  // implementation of load
  public byte[] load(double idx)
  {
    return _delegate.load(idx);
  }

  // implementation of loadKeepOpen
  public double loadKeepOpen(double idx, double dsid)
  {
    return _delegate.loadKeepOpen(idx, dsid);
  }

  // implementation of getParent
  public byte[] getParent()
  {
    return _delegate.getParent();
  }

  // implementation of addParent
  public void addParent(org.omg.CORBA.Object inParent)
  {
    _delegate.addParent(inParent);
  }

  // implementation of removeParent
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent(inParent);
  }

  // implementation of getID
  public double getID()
  {
    return _delegate.getID();
  }

  // implementation of refresh
  public double refresh()
  {
    return _delegate.refresh();
  }

  // implementation of refreshParents
  public double refreshParents()
  {
    return _delegate.refreshParents();
  }

  // implementation of getModuser
  public String getModuser()
  {
    return _delegate.getModuser();
  }

  // implementation of saveWithAuditLogFlag
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag(auditLogFlag);
  }

  // implementation of save
  public double save()
  {
    return _delegate.save();
  }

  // implementation of forceSave
  public double forceSave()
  {
    return _delegate.forceSave();
  }

  // implementation of getDeleteFlag
  public String getDeleteFlag()
  {
    return _delegate.getDeleteFlag();
  }

  // implementation of getCreated
  public String getCreated()
  {
    return _delegate.getCreated();
  }

  // implementation of getModified
  public String getModified()
  {
    return _delegate.getModified();
  }

  // implementation of getDeleted
  public String getDeleted()
  {
    return _delegate.getDeleted();
  }

  // implementation of getSasSupplied
  public String getSasSupplied()
  {
    return _delegate.getSasSupplied();
  }

  // implementation of setSasSupplied
  public void setSasSupplied(String inSasSupplied)
  {
    _delegate.setSasSupplied(inSasSupplied);
  }

  // implementation of getUpdateCount
  public double getUpdateCount()
  {
    return _delegate.getUpdateCount();
  }

  // implementation of getMasterId
  public double getMasterId()
  {
    return _delegate.getMasterId();
  }

  // implementation of setMasterId
  public void setMasterId(double inMasterId)
  {
    _delegate.setMasterId(inMasterId);
  }

  // implementation of delete
  public double delete()
  {
    return _delegate.delete();
  }

  // implementation of duplicate
  public byte[] duplicate()
  {
    return _delegate.duplicate();
  }

  /**
   * Starts out null until a constructor or the setter assigns it; this class performs no null
   * check.
   */
  private URLInterfaceOperations _delegate  = null;
  /**
   * Null means no POA was given; only the two-argument constructor sets it.
   */
  private POA       _poa              = null;
}

/*
 * Client-side proxy that turns each folder operation into a CORBA dynamic invocation on the remote
 * object this stub refers to. Every method follows the same sequence. It creates a Request named
 * after the operation, declares the return TypeCode when there is a result, and appends
 * in-arguments in parameter order. It then invokes synchronously, rethrows any system exception
 * recorded in the request's environment, and unpacks the result from the returned Any. Binary
 * results travel as octet sequences decoded by OctetSeqHelper, numeric results as IDL doubles and
 * text as IDL strings. No state is kept between calls apart from the object reference held by
 * ObjectImpl.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

/**
 * Extends ObjectImpl, whose delegate, set by the ORB through _set_delegate, supplies _request and
 * _orb; calling any method before a delegate is attached fails inside ObjectImpl with
 * BAD_OPERATION.
 */
public class _portable_stub_SERVICEFOLDERInterface extends org.omg.CORBA.portable.ObjectImpl implements com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface
{

  // getItems method
  public byte[] getItems ()
  {
    // The operation name must match the remote interface's operation exactly, because the server
    // dispatches on this string; a misspelling is reported back as a system exception, not caught
    // at compile time.
    org.omg.CORBA.Request r = _request ("getItems");
    // Declaring the return TypeCode before invoke tells the ORB how to decode the reply; the
    // octet-sequence TypeCode makes the result arrive as raw bytes rather than a structured value.
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    // invoke blocks until the reply arrives and records failures in the request's environment
    // instead of throwing them here, which is why env() is inspected next.
    r.invoke ();
    // Pulls out any exception the ORB recorded during invoke; null means the call completed and a
    // return value is available.
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    // OctetSeqHelper.extract converts the result Any into the byte[] returned here; interpreting
    // those bytes is left to the caller.
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  } // getItems

  // getSubfolders method
  public byte[] getSubfolders ()
  {
    // Same request shape as getItems, with only the operation name changed; the returned bytes are
    // passed through uninterpreted.
    org.omg.CORBA.Request r = _request ("getSubfolders");
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  } // getSubfolders

  // addItem method
  public double addItem(org.omg.CORBA.Object item)
  {
    org.omg.CORBA.Request r = _request ("addItem");
    // Primitive TypeCodes come from the ORB itself rather than a helper class; the double result
    // is passed back unchanged.
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    // add_in_arg appends a new in-parameter and returns its Any, so arguments reach the server in
    // the order these calls are made.
    org.omg.CORBA.Any item_any = r.add_in_arg ();
    // insert_Object stores the object reference itself, so the server receives a reference to the
    // item, not a copy of its state.
    item_any.insert_Object (item);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    // extract_double throws BAD_OPERATION if the reply's Any does not hold a double, as happens
    // when the server's result type disagrees with the TypeCode declared above.
    return r.return_value ().extract_double ();
  }

  // addSubfolder method
  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    org.omg.CORBA.Request r = _request ("addSubfolder");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    // The local is named item_any as in addItem, but it carries the folder argument.
    org.omg.CORBA.Any item_any = r.add_in_arg ();
    item_any.insert_Object (folder);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // removeItem method
  public double removeItem(org.omg.CORBA.Object item)
  {
    // Mirrors addItem exactly apart from the operation name, so the same reference-passing rules
    // apply.
    org.omg.CORBA.Request r = _request ("removeItem");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any item_any = r.add_in_arg ();
    item_any.insert_Object (item);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // removeSubfolder method
  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
    org.omg.CORBA.Request r = _request ("removeSubfolder");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any folder_any = r.add_in_arg ();
    folder_any.insert_Object (folder);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // delete method
  public double delete()
  {
    // No in-arguments are added: the operation targets the remote object this stub references.
    org.omg.CORBA.Request r = _request ("delete");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // duplicate method
  public byte[] duplicate()
  {
    org.omg.CORBA.Request r = _request ("duplicate");
    // Unlike the add and remove operations, the result here is an octet sequence, so the helper
    // TypeCode is declared instead of tk_double.
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  }

  // saveValues method
  public double saveValues(double dsid)
  {
    org.omg.CORBA.Request r = _request ("saveValues");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any dsid_any = r.add_in_arg ();
    // dsid travels as an IDL double, so an identifier survives exactly only if a double can
    // represent it; every integer up to 2^53 can.
    dsid_any.insert_double (dsid);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // getName method
  public String getName()
  {
    org.omg.CORBA.Request r = _request ("getName");
    // tk_string declares an unbounded IDL string result, read back with extract_string.
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  };

  // setName method
  public void setName(String inName)
  {
    // No return type is declared because nothing is read back; after invoke only the exception
    // check runs.
    org.omg.CORBA.Request r = _request ("setName");
    org.omg.CORBA.Any inName_any = r.add_in_arg ();
    inName_any.insert_string (inName);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // getNotes method
  public String getNotes()
  {
    org.omg.CORBA.Request r = _request ("getNotes");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // setNotes method
  public void setNotes(String innotes)
  {
    org.omg.CORBA.Request r = _request ("setNotes");
    org.omg.CORBA.Any innotes_any = r.add_in_arg ();
    innotes_any.insert_string (innotes);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // submitLogEntry method
  public void submitLogEntry(String inAction, String inDescription)
  {
    org.omg.CORBA.Request r = _request ("submitLogEntry");
    // Two in-arguments are appended, action first and description second; swapping these calls
    // would swap the values on the server, since DII matches arguments by position.
    org.omg.CORBA.Any inAction_any = r.add_in_arg ();
    inAction_any.insert_string (inAction);
    org.omg.CORBA.Any inDescription_any = r.add_in_arg ();
    inDescription_any.insert_string (inDescription);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // list method
  public byte[] list()
  {
    // Another octet-sequence result; the bytes are returned without decoding.
    org.omg.CORBA.Request r = _request ("list");
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  }

  // getURLs method
  public byte[] getURLs()
  {
    // Same shape as list, differing only in the operation name.
    org.omg.CORBA.Request r = _request ("getURLs");
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  }

  // addURL method
  public double addURL(org.omg.CORBA.Object inURL)
  {
    org.omg.CORBA.Request r = _request ("addURL");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any inURL_any = r.add_in_arg ();
    // The URL is sent as an object reference, not a string, in line with the parameter type.
    inURL_any.insert_Object (inURL);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // removeURL method
  public double removeURL(org.omg.CORBA.Object inURL)
  {
    // Identical to addURL apart from the operation name.
    org.omg.CORBA.Request r = _request ("removeURL");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any inURL_any = r.add_in_arg ();
    inURL_any.insert_Object (inURL);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // clearURLs method
  public double clearURLs()
  {
    // Sends no arguments; the double result is returned unchanged.
    org.omg.CORBA.Request r = _request ("clearURLs");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // load method
  public byte[] load(double idx)
  {
    org.omg.CORBA.Request r = _request ("load");
    // Combines a double argument with an octet-sequence result; for example, load(2.0) sends one
    // in-argument holding 2.0 and returns whatever bytes the server produces.
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    org.omg.CORBA.Any idx_any = r.add_in_arg ();
    idx_any.insert_double (idx);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  }

  // loadKeepOpen method
  public double loadKeepOpen(double idx, double dsid)
  {
    org.omg.CORBA.Request r = _request ("loadKeepOpen");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    // Argument order is idx then dsid: loadKeepOpen(3.0, 7.0) sends 3.0 as the first in-argument
    // and 7.0 as the second.
    org.omg.CORBA.Any idx_any = r.add_in_arg ();
    idx_any.insert_double (idx);
    org.omg.CORBA.Any dsid_any = r.add_in_arg ();
    dsid_any.insert_double (dsid);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // getParent method
  public byte[] getParent()
  {
    org.omg.CORBA.Request r = _request ("getParent");
    // Returns bytes rather than an object reference, so the caller must decode them itself.
    r.set_return_type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (r.return_value ());
  }

  // addParent method
  public void addParent(org.omg.CORBA.Object inParent)
  {
    // Void like setName, so a failure shows up only through the exception check.
    org.omg.CORBA.Request r = _request ("addParent");
    org.omg.CORBA.Any inParent_any = r.add_in_arg ();
    inParent_any.insert_Object (inParent);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // removeParent method
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    // Same shape as addParent, with only the operation name changed.
    org.omg.CORBA.Request r = _request ("removeParent");
    org.omg.CORBA.Any inParent_any = r.add_in_arg ();
    inParent_any.insert_Object (inParent);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // getID method
  public double getID()
  {
    org.omg.CORBA.Request r = _request ("getID");
    // The identifier arrives as a double; integers above 2^53 cannot be carried exactly in that
    // type.
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // refresh method
  public double refresh()
  {
    // No arguments and a double result, like clearURLs.
    org.omg.CORBA.Request r = _request ("refresh");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // refreshParents method
  public double refreshParents()
  {
    // Same request shape as refresh under a different operation name.
    org.omg.CORBA.Request r = _request ("refreshParents");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // getModuser method
  public String getModuser()
  {
    // A string result with no arguments, read back with extract_string.
    org.omg.CORBA.Request r = _request ("getModuser");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // saveWithAuditLogFlag method
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    org.omg.CORBA.Request r = _request ("saveWithAuditLogFlag");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    org.omg.CORBA.Any auditLogFlag_any = r.add_in_arg ();
    // The flag is sent as a double rather than a boolean, so which numeric values count as set is
    // decided on the server.
    auditLogFlag_any.insert_double (auditLogFlag);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // save method
  public double save()
  {
    // No arguments are sent; the double result is returned as is.
    org.omg.CORBA.Request r = _request ("save");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // forceSave method
  public double forceSave()
  {
    // Same request shape as save, so any difference in behaviour lies entirely on the server side.
    org.omg.CORBA.Request r = _request ("forceSave");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // getDeleteFlag method
  public String getDeleteFlag()
  {
    org.omg.CORBA.Request r = _request ("getDeleteFlag");
    // This flag comes back as a string, unlike the double flag passed to saveWithAuditLogFlag.
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // getCreated method
  public String getCreated()
  {
    // The value arrives as a plain string; the stub does no parsing or format checking.
    org.omg.CORBA.Request r = _request ("getCreated");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // getModified method
  public String getModified()
  {
    // Same shape as getCreated.
    org.omg.CORBA.Request r = _request ("getModified");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // getDeleted method
  public String getDeleted()
  {
    // Same shape as getCreated.
    org.omg.CORBA.Request r = _request ("getDeleted");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // getSasSupplied method
  public String getSasSupplied()
  {
    // String getter paired with setSasSupplied below.
    org.omg.CORBA.Request r = _request ("getSasSupplied");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_string ();
  }

  // setSasSupplied method
  public void setSasSupplied(String inSasSupplied)
  {
    // Sends one string in-argument and reads nothing back.
    org.omg.CORBA.Request r = _request ("setSasSupplied");
    org.omg.CORBA.Any inSasSupplied_any = r.add_in_arg ();
    inSasSupplied_any.insert_string (inSasSupplied);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  // getUpdateCount method
  public double getUpdateCount()
  {
    // The count arrives as a double rather than an integer type.
    org.omg.CORBA.Request r = _request ("getUpdateCount");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // getMasterId method
  public double getMasterId()
  {
    // Double result, paired with setMasterId below.
    org.omg.CORBA.Request r = _request ("getMasterId");
    r.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
    return r.return_value ().extract_double ();
  }

  // setMasterId method
  public void setMasterId(double inMasterId)
  {
    // The double passes through unchanged, so the 2^53 exactness limit applies here too.
    org.omg.CORBA.Request r = _request ("setMasterId");
    org.omg.CORBA.Any inMasterId_any = r.add_in_arg ();
    inMasterId_any.insert_double (inMasterId);
    r.invoke ();
    org.omg.CORBA.SystemException __ex = (org.omg.CORBA.SystemException) r.env ().exception ();
    if (__ex != null)
      throw __ex;
  }

  /**
   * Repository IDs this stub answers to, taken from the helper so they follow the interface's
   * declared ID; ObjectImpl's type checks rely on _ids.
   */
  private static String[] __ids = {
    com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterfaceHelper.id ()};

  /**
   * Returns the shared static array itself rather than a copy, so callers must not modify it.
   */
  public String[] _ids ()
  {
    return __ids;
  }

} // class _portable_stub_SERVICEFOLDERInterface

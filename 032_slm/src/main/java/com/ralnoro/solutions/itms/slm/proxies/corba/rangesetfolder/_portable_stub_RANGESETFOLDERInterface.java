/*
 * Client-side proxy that turns each interface method into a CORBA Dynamic Invocation Interface
 * request on the remote object this ObjectImpl refers to. Every method runs the same steps: create
 * a Request named after the operation, declare the reply TypeCode if a value comes back, append
 * in-arguments in signature order, invoke synchronously, rethrow any exception left in the request
 * environment, then extract the result from the reply Any. Byte sequences are decoded through
 * OctetSeqHelper, numbers travel as IDL double and text as IDL string. The only field is the
 * static repository id array; the ORB and target come from the ObjectImpl delegate, which must be
 * attached before any method is called.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Each public method maps one-to-one to a remote operation of the same name, so renaming a Java
 * method here without changing the string passed to _request still calls the old remote operation.
 */
public class _portable_stub_RANGESETFOLDERInterface extends org.omg.CORBA.portable.ObjectImpl
        implements RANGESETFOLDERInterface
{
 /**
  * ObjectImpl consults this list when asked which interfaces the reference supports. The shared
  * static array itself is returned, so every stub instance hands out the same array.
  */
 public String[] _ids () {
         return __ids;
 }

 public byte[] getItems ()
 {
         // The operation string must match the server's operation name exactly, because it is sent
         // as-is and is the only thing that selects the remote method.
         org.omg.CORBA.Request r = _request ("getItems");
         // The reply TypeCode has to be set before invoke so the ORB knows to unmarshal the reply
         // as an octet sequence.
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         // invoke blocks the calling thread until the reply or a failure arrives.
         r.invoke();
         // With dynamic invocation a failure is not thrown by invoke but stored in the request's
         // Environment, so it has to be fetched and rethrown here.
         Exception ex = r.env().exception();
         // It is rethrown as an unchecked SystemException, which is why none of these methods
         // declare a throws clause.
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         // The helper pulls the byte array out of the reply Any; this only works because the
         // matching OctetSeq TypeCode was declared before invoke.
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public byte[] getSubfolders ()
 {
         // Same sequence as getItems, only the operation name differs.
         org.omg.CORBA.Request r = _request ("getSubfolders");
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public double addItem (org.omg.CORBA.Object item)
 {
         org.omg.CORBA.Request r = _request ("addItem");
         // Numeric results use the ORB's primitive double TypeCode, and extract_double below
         // depends on this declaration.
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         // add_in_arg appends an empty in-mode Any to the request's argument list; arguments are
         // marshalled in the order they are added, so that order must follow the remote signature.
         org.omg.CORBA.Any $item= r.add_in_arg ();
         // The argument is sent as a CORBA object reference, not as a copy of the object's state.
         $item.insert_Object (item);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         // extract_double reads the reply Any that was typed as double before invoke.
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double addSubfolder (org.omg.CORBA.Object folder)
 {
         org.omg.CORBA.Request r = _request ("addSubfolder");
         // addSubfolder mirrors addItem: one object-reference in-argument, double result.
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $folder= r.add_in_arg ();
         $folder.insert_Object (folder);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double removeItem (org.omg.CORBA.Object item)
 {
         // removeItem has the same shape as addItem, with a different operation name.
         org.omg.CORBA.Request r = _request ("removeItem");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $item= r.add_in_arg ();
         $item.insert_Object (item);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double removeSubfolder (org.omg.CORBA.Object folder)
 {
         // Same shape as addSubfolder, sent as the removeSubfolder operation.
         org.omg.CORBA.Request r = _request ("removeSubfolder");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $folder= r.add_in_arg ();
         $folder.insert_Object (folder);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double delete ()
 {
         // No arguments are added; only the operation name and the double return type go out.
         org.omg.CORBA.Request r = _request ("delete");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public byte[] duplicate ()
 {
         org.omg.CORBA.Request r = _request ("duplicate");
         // duplicate's result comes back as an octet sequence, not as an object reference.
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public double saveValues (double dsid)
 {
         org.omg.CORBA.Request r = _request ("saveValues");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         // dsid is sent by value as an IDL double in-argument.
         org.omg.CORBA.Any $dsid= r.add_in_arg ();
         $dsid.insert_double (dsid);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public String getName ()
 {
         org.omg.CORBA.Request r = _request ("getName");
         // String results use the primitive string TypeCode; extract_string raises BAD_OPERATION
         // if the reply Any holds any other type.
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public void setName (String inName)
 {
         // No return type is set for void operations, so the request keeps its default void result
         // and nothing is extracted afterwards.
         org.omg.CORBA.Request r = _request ("setName");
         org.omg.CORBA.Any $inName= r.add_in_arg ();
         // The name travels as an IDL string in a single in-argument.
         $inName.insert_string (inName);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public String getNotes ()
 {
         org.omg.CORBA.Request r = _request ("getNotes");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public void setNotes (String innotes)
 {
         // setNotes follows the same void, single-string pattern as setName.
         org.omg.CORBA.Request r = _request ("setNotes");
         org.omg.CORBA.Any $innotes= r.add_in_arg ();
         $innotes.insert_string (innotes);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public void submitLogEntry (String inAction, String inDescription)
 {
         org.omg.CORBA.Request r = _request ("submitLogEntry");
         // Two in-arguments are added, action first and description second; swapping these lines
         // would swap the values the server receives.
         org.omg.CORBA.Any $inAction= r.add_in_arg ();
         $inAction.insert_string (inAction);
         org.omg.CORBA.Any $inDescription= r.add_in_arg ();
         $inDescription.insert_string (inDescription);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public byte[] list ()
 {
         // list takes no arguments and returns an octet sequence, decoded as in getItems.
         org.omg.CORBA.Request r = _request ("list");
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public byte[] getURLs ()
 {
         org.omg.CORBA.Request r = _request ("getURLs");
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public double addURL (org.omg.CORBA.Object inURL)
 {
         // The URL is passed as an object reference, the same way addItem passes its item.
         org.omg.CORBA.Request r = _request ("addURL");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $inURL= r.add_in_arg ();
         $inURL.insert_Object (inURL);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double removeURL (org.omg.CORBA.Object inURL)
 {
         // removeURL mirrors addURL with a different operation name.
         org.omg.CORBA.Request r = _request ("removeURL");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $inURL= r.add_in_arg ();
         $inURL.insert_Object (inURL);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double clearURLs ()
 {
         // clearURLs sends no arguments and returns a double.
         org.omg.CORBA.Request r = _request ("clearURLs");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public byte[] load (double idx)
 {
         // load is the only octet-returning operation here that takes an argument, a single double
         // idx.
         org.omg.CORBA.Request r = _request ("load");
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         // idx is marshalled as a double even if callers think of it as an index.
         org.omg.CORBA.Any $idx= r.add_in_arg ();
         $idx.insert_double (idx);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public double loadKeepOpen (double idx, double dsid)
 {
         // Two double in-arguments are sent, idx before dsid, matching the Java parameter order.
         org.omg.CORBA.Request r = _request ("loadKeepOpen");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         org.omg.CORBA.Any $idx= r.add_in_arg ();
         $idx.insert_double (idx);
         org.omg.CORBA.Any $dsid= r.add_in_arg ();
         $dsid.insert_double (dsid);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public byte[] getParent ()
 {
         org.omg.CORBA.Request r = _request ("getParent");
         // getParent returns an octet sequence rather than an object reference.
         r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         byte[] ret = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(r.return_value());
         return ret;
 }

 public void addParent (org.omg.CORBA.Object inParent)
 {
         // addParent is void, so only the object-reference argument is set up before invoke.
         org.omg.CORBA.Request r = _request ("addParent");
         org.omg.CORBA.Any $inParent= r.add_in_arg ();
         $inParent.insert_Object (inParent);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public void removeParent (org.omg.CORBA.Object inParent)
 {
         // removeParent has the same shape as addParent.
         org.omg.CORBA.Request r = _request ("removeParent");
         org.omg.CORBA.Any $inParent= r.add_in_arg ();
         $inParent.insert_Object (inParent);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public double getID ()
 {
         org.omg.CORBA.Request r = _request ("getID");
         // getID returns its identifier as an IDL double.
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double refresh ()
 {
         org.omg.CORBA.Request r = _request ("refresh");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double refreshParents ()
 {
         // refreshParents repeats the argument-free double pattern of refresh.
         org.omg.CORBA.Request r = _request ("refreshParents");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public String getModuser ()
 {
         org.omg.CORBA.Request r = _request ("getModuser");
         // getModuser returns an IDL string, decoded as in getName.
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public double saveWithAuditLogFlag (double auditLogFlag)
 {
         org.omg.CORBA.Request r = _request ("saveWithAuditLogFlag");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         // The audit flag is sent as a double, not as a boolean.
         org.omg.CORBA.Any $auditLogFlag= r.add_in_arg ();
         $auditLogFlag.insert_double (auditLogFlag);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double save ()
 {
         // save, forceSave and saveWithAuditLogFlag differ on the wire only by operation name and,
         // for the last, its one double argument.
         org.omg.CORBA.Request r = _request ("save");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double forceSave ()
 {
         org.omg.CORBA.Request r = _request ("forceSave");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public String getDeleteFlag ()
 {
         // The delete flag comes back as a string, not a boolean.
         org.omg.CORBA.Request r = _request ("getDeleteFlag");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public String getCreated ()
 {
         // getCreated, getModified and getDeleted all return IDL strings through the same steps.
         org.omg.CORBA.Request r = _request ("getCreated");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public String getModified ()
 {
         org.omg.CORBA.Request r = _request ("getModified");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public String getDeleted ()
 {
         org.omg.CORBA.Request r = _request ("getDeleted");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public String getSasSupplied ()
 {
         org.omg.CORBA.Request r = _request ("getSasSupplied");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         String ret = r.return_value().extract_string();
         return ret;
 }

 public void setSasSupplied (String inSasSupplied)
 {
         // Void setter with one string in-argument, as in setName.
         org.omg.CORBA.Request r = _request ("setSasSupplied");
         org.omg.CORBA.Any $inSasSupplied= r.add_in_arg ();
         $inSasSupplied.insert_string (inSasSupplied);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 public double getUpdateCount ()
 {
         // The update count is decoded as a double.
         org.omg.CORBA.Request r = _request ("getUpdateCount");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public double getMasterId ()
 {
         org.omg.CORBA.Request r = _request ("getMasterId");
         r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
         double ret = r.return_value().extract_double();
         return ret;
 }

 public void setMasterId (double inMasterId)
 {
         // setMasterId sends its id as a double in-argument and expects no result.
         org.omg.CORBA.Request r = _request ("setMasterId");
         org.omg.CORBA.Any $inMasterId= r.add_in_arg ();
         $inMasterId.insert_double (inMasterId);
         r.invoke();
         Exception ex = r.env().exception();
         if ( ex != null )
             throw (org.omg.CORBA.SystemException)ex;
 }

 /**
  * Holds a single repository id taken from the helper when the class loads, so the stub reports
  * exactly one interface type.
  */
 private static String[] __ids = {
         RANGESETFOLDERInterfaceHelper.id()
         };
}

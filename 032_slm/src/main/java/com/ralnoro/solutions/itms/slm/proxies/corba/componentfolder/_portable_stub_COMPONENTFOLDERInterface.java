/*
 * Client-side proxy for a remote folder object: each method builds a CORBA dynamic invocation
 * request named after the operation, declares the reply type, adds any in-arguments as Any values
 * in parameter order, invokes it and unpacks the result. Replies come in three shapes: a double, a
 * string, or an octet sequence that OctetSeqHelper turns into a byte[]. Operations with no result
 * declare no return type. Every call goes through the object reference inherited from ObjectImpl,
 * so a delegate must be attached to the stub before any method runs, or ObjectImpl throws
 * BAD_OPERATION. Errors recorded in a request's environment are thrown after invoke, never
 * returned as values.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.TCKind;

/**
 * Keeps no per-call state in fields: each method creates its own Request, so one call's arguments
 * or reply never leak into another through the stub.
 */
public class _portable_stub_COMPONENTFOLDERInterface extends org.omg.CORBA.portable.ObjectImpl implements com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterface
{

  /**
   * The ORB machinery behind ObjectImpl reads this list for type checks such as _is_a, so it has
   * to contain the interface's repository ID.
   */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Pattern for every byte[] operation: no arguments, reply typed as an octet sequence, and the
   * bytes unpacked with OctetSeqHelper.extract. The server defines the layout of the bytes; the
   * stub passes them through unparsed.
   */
  public byte[] getItems ()
   {

        org.omg.CORBA.Request _request;
			  // _request creates a new dynamic request for the named operation on this reference.
			  // The string must match the remote operation name exactly, or the call goes to the
			  // wrong operation or to none.
			  _request = _request ("getItems");
						// The return type has to be set before invoke so the ORB can decode the
						// reply into return_value. Without it, the extract call below would have
						// no octet sequence to read.
						_request.set_return_type(OctetSeqHelper.type());
      	// Blocks until a reply or a failure arrives. A failure is not thrown here; it is stored in
      	// the request's environment.
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        // A non-null environment exception means the call failed, so the reply value is never
        // read. The exception is rethrown unchecked as a SystemException.
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        // Copies the octet sequence in the reply Any into a Java byte[]. An empty sequence gives a
        // zero-length array.
        return OctetSeqHelper.extract(_request.return_value());
   } // getItems

  /**
   * Same octet-sequence pattern as getItems, sent to the getSubfolders operation.
   */
  public byte[] getSubfolders ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getSubfolders");
						_request.set_return_type(OctetSeqHelper.type());
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // getSubfolders

  /**
   * Pattern for single object-reference arguments: the reference is wrapped in an Any with
   * insert_Object, and the reply is read back as a double.
   */
  public double addItem (org.omg.CORBA.Object item)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("addItem");
						// get_primitive_tc(tk_double) supplies the TypeCode for an IDL double.
						// _orb() is the ORB that owns this reference, so this line also needs the
						// stub to be connected.
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        // add_in_arg appends an argument slot. Slots are marshalled in the order they are added,
        // and that order must match the remote operation's parameter order.
        org.omg.CORBA.Any $item = _request.add_in_arg();
						// insert_Object stores an object reference, so the server receives a
						// reference to the same remote object, not a copy of its state.
						$item.insert_Object(item);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        // extract_double reads the reply Any as the double declared above. The value is returned
        // unchanged; the stub attaches no meaning to it.
        return _request.return_value().extract_double();
   } // addItem

  /**
   * Same shape as addItem for addSubfolder: one reference argument in, one double out.
   */
  public double addSubfolder (org.omg.CORBA.Object folder)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("addSubfolder");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $folder = _request.add_in_arg();
						$folder.insert_Object(folder);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // addSubfolder

  /**
   * Mirrors addItem, but sends the removeItem operation name.
   */
  public double removeItem (org.omg.CORBA.Object item)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("removeItem");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $item = _request.add_in_arg();
						$item.insert_Object(item);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // removeItem

  /**
   * Mirrors addSubfolder, but sends the removeSubfolder operation name.
   */
  public double removeSubfolder (org.omg.CORBA.Object folder)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("removeSubfolder");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $folder = _request.add_in_arg();
						$folder.insert_Object(folder);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // removeSubfolder

  /**
   * Takes no arguments, so the request carries only the operation name and expects a double reply.
   */
  public double delete ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("delete");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // delete

  /**
   * Returns the server's reply as raw bytes from an octet sequence. The stub does not turn those
   * bytes into a new object reference.
   */
  public byte[] duplicate ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("duplicate");
						_request.set_return_type(OctetSeqHelper.type());
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // duplicate

  /**
   * Pattern for a double argument: insert_double packs the value into the single in-slot, and the
   * double reply is returned as is.
   */
  public double saveValues (double dsid)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("saveValues");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
						$dsid.insert_double(dsid);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // saveValues

  /**
   * Pattern for string getters: the reply is declared as an unbounded IDL string through tk_string
   * and read back with extract_string.
   */
  public String getName ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getName");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getName

  /**
   * Pattern for setters: no return type is set, so the reply carries no value and only the
   * environment is checked after invoke.
   */
  public void setName (String inName)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("setName");
						org.omg.CORBA.Any $inName = _request.add_in_arg();
						$inName.insert_string(inName);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // setName

  public String getNotes ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getNotes");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getNotes

  /**
   * Same setter pattern as setName, with one string argument for setNotes.
   */
  public void setNotes (String innotes)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("setNotes");
						org.omg.CORBA.Any $innotes = _request.add_in_arg();
						$innotes.insert_string(innotes);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // setNotes

  /**
   * Sends two string arguments, action first and description second. Swapping the two add_in_arg
   * blocks would swap the values the server receives.
   */
  public void submitLogEntry (String inAction, String inDescription)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("submitLogEntry");
						org.omg.CORBA.Any $inAction = _request.add_in_arg();
						$inAction.insert_string(inAction);
						org.omg.CORBA.Any $inDescription = _request.add_in_arg();
						$inDescription.insert_string(inDescription);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // submitLogEntry

  /**
   * Octet-sequence getter with no arguments, built the same way as getItems.
   */
  public byte[] list ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("list");
						_request.set_return_type(OctetSeqHelper.type());
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // list

  /**
   * The URL list arrives as an octet sequence of bytes, not as a string array.
   */
  public byte[] getURLs ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getURLs");
						_request.set_return_type(OctetSeqHelper.type());
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // getURLs

  /**
   * Takes an object reference rather than a string, packed with insert_Object as in addItem.
   */
  public double addURL (org.omg.CORBA.Object inURL)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("addURL");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
						$inURL.insert_Object(inURL);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // addURL

  /**
   * Mirrors addURL with the removeURL operation name.
   */
  public double removeURL (org.omg.CORBA.Object inURL)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("removeURL");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
						$inURL.insert_Object(inURL);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // removeURL

  /**
   * Takes no arguments and expects one double in reply.
   */
  public double clearURLs ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("clearURLs");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // clearURLs

  /**
   * Combines two patterns: a double argument goes in and an octet sequence comes out.
   */
  public byte[] load (double idx)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("load");
						_request.set_return_type(OctetSeqHelper.type());
        org.omg.CORBA.Any $idx = _request.add_in_arg();
						$idx.insert_double(idx);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // load

  /**
   * Sends two double arguments in order, idx first and dsid second. For example, loadKeepOpen(3,
   * 7) puts 3 in the first slot and 7 in the second; the double reply is returned unchanged.
   */
  public double loadKeepOpen (double idx, double dsid)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("loadKeepOpen");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $idx = _request.add_in_arg();
						$idx.insert_double(idx);
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
						$dsid.insert_double(dsid);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // loadKeepOpen

  /**
   * Returns the parent as raw bytes through OctetSeqHelper, not as an object reference.
   */
  public byte[] getParent ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getParent");
						_request.set_return_type(OctetSeqHelper.type());
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return OctetSeqHelper.extract(_request.return_value());
   } // getParent

  /**
   * A void call with an object-reference argument, so only the environment is checked after
   * invoke.
   */
  public void addParent (org.omg.CORBA.Object inParent)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("addParent");
						org.omg.CORBA.Any $inParent = _request.add_in_arg();
						$inParent.insert_Object(inParent);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // addParent

  /**
   * Mirrors addParent with the removeParent operation name.
   */
  public void removeParent (org.omg.CORBA.Object inParent)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("removeParent");
						org.omg.CORBA.Any $inParent = _request.add_in_arg();
						$inParent.insert_Object(inParent);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // removeParent

  /**
   * The identifier travels as an IDL double and is returned to the caller unconverted.
   */
  public double getID ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getID");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // getID

  /**
   * Takes no arguments and expects one double in reply.
   */
  public double refresh ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("refresh");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // refresh

  /**
   * Same shape as refresh, sent to a separate remote operation.
   */
  public double refreshParents ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("refreshParents");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // refreshParents

  /**
   * String getter built like getName.
   */
  public String getModuser ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getModuser");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getModuser

  /**
   * The flag travels as a double, not a boolean. The stub passes any value through without
   * checking it.
   */
  public double saveWithAuditLogFlag (double auditLogFlag)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("saveWithAuditLogFlag");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
						$auditLogFlag.insert_double(auditLogFlag);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // saveWithAuditLogFlag

  /**
   * Takes no arguments and expects one double in reply. Only the operation name distinguishes it
   * from forceSave.
   */
  public double save ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("save");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // save

  /**
   * Identical to save apart from the operation name.
   */
  public double forceSave ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("forceSave");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // forceSave

  /**
   * Returns the flag as a string. The stub does no parsing or conversion.
   */
  public String getDeleteFlag ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getDeleteFlag");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getDeleteFlag

  /**
   * The timestamp-like values from this and the next two getters stay strings; the stub does no
   * date handling.
   */
  public String getCreated ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getCreated");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getCreated

  public String getModified ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getModified");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getModified

  public String getDeleted ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getDeleted");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getDeleted

  /**
   * String getter built like getName.
   */
  public String getSasSupplied ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getSasSupplied");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_string();
   } // getSasSupplied

  /**
   * String setter built like setName.
   */
  public void setSasSupplied (String inSasSupplied)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("setSasSupplied");
						org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
						$inSasSupplied.insert_string(inSasSupplied);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // setSasSupplied

  /**
   * The count arrives as a double, not an integer type.
   */
  public double getUpdateCount ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getUpdateCount");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // getUpdateCount

  /**
   * Returns the identifier as a double, the same way getID does.
   */
  public double getMasterId ()
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("getMasterId");
						_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
        return _request.return_value().extract_double();
   } // getMasterId

  /**
   * Setter with a double argument packed by insert_double, and no return type.
   */
  public void setMasterId (double inMasterId)
   {

        org.omg.CORBA.Request _request;
			  _request = _request ("setMasterId");
						org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
						$inMasterId.insert_double(inMasterId);
      	_request.invoke ();

        // Check for exceptions.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
          throw(org.omg.CORBA.SystemException)_exception;
        }
   } // setMasterId

  /**
   * Holds one repository ID from the helper. The array is static, so every stub instance reports
   * the same list.
   */
  private static String[] __ids = {
    COMPONENTFOLDERInterfaceHelper.id()};

 
} // class _portable_stub_COMPONENTFOLDERInterface

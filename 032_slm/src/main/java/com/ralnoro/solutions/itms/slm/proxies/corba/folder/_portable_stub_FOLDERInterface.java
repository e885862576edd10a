package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * Portable client stub for FOLDERInterface; every operation is sent as a
 * dynamic CORBA request.
 */

public class _portable_stub_FOLDERInterface
		extends org.omg.CORBA.portable.ObjectImpl
		implements FOLDERInterface {
	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the ids
	 * reported by every stub instance.
	 */
	public String[] _ids() { return __ids; }

	/**
	 * @return    get all contained item objects, could be sequence of all FOLDER and FILE implementations
	 */
	public byte[] getItems () {
		// The operation name sent here must match the server's operation name exactly; a rename on
		// one side only makes the call fail at invoke time rather than at compile time.
		final org.omg.CORBA.Request _request = _request ( "getItems" );
		// The return type must be declared before invoke so the reply can be decoded; without it
		// the octet sequence could not be read by OctetSeqHelper.extract.
		_request.set_return_type ( OctetSeqHelper.type() );
		// Runs synchronously; errors are not thrown by invoke but recorded in the request
		// environment, which is why it is checked on the next lines.
		_request.invoke();
		// Only the exception held in the environment is checked; the cast below assumes it is a
		// SystemException, so any other kind stored there would raise ClassCastException instead.
		Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return OctetSeqHelper.extract ( _request.return_value() );
	}

	/**
	 * @return    get all contained folder objects which are FOLDER implementations only
	 */
	public byte[] getSubfolders () {
		// Same request pattern as getItems: name, return type, invoke, then check the environment
		// before extracting.
		final org.omg.CORBA.Request _request = _request ( "getSubfolders" );
		_request.set_return_type ( OctetSeqHelper.type() );
		_request.invoke();
		Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return OctetSeqHelper.extract ( _request.return_value() );
	}

	
	/**
	 * @param      item
	 * @return     status of adding the item
	 */
	public double addItem ( final org.omg.CORBA.Object item ) {
		// Sends the item as an object reference argument; the reply is a double status code, not a
		// boolean.
		final org.omg.CORBA.Request _request = _request ( "addItem" );
		// The return TypeCode must be tk_double so extract_double below succeeds; a mismatch
		// throws BAD_OPERATION on extraction.
		_request.set_return_type ( _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double) );
		// Arguments are sent in the order add_in_arg is called, so each must be added before
		// invoke and in the server's declared order.
		final org.omg.CORBA.Any $item = _request.add_in_arg();
		$item.insert_Object ( item );
		_request.invoke();
		Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * @param      folder
	 * @return     status of adding the folder
	 */
	public double addSubfolder ( final org.omg.CORBA.Object folder ) {
		// Unlike its siblings this local is not final; behavior is the same since it is never
		// reassigned.
		org.omg.CORBA.Request _request = _request ( "addSubfolder" );
		_request.set_return_type ( _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double) );
		final org.omg.CORBA.Any $folder = _request.add_in_arg();
		$folder.insert_Object( folder );
		_request.invoke ();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception);
		else
			return _request.return_value().extract_double();
	}

	/**
	 * @param      item
	 * @return     status of removing the item
	 */
	public double removeItem ( final org.omg.CORBA.Object item ) {
		// Mirrors addItem: one object reference in, double status out.
		final org.omg.CORBA.Request _request = _request ( "removeItem" );
		_request.set_return_type ( _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double) );
		final org.omg.CORBA.Any $item = _request.add_in_arg();
		$item.insert_Object( item );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if (_exception != null)
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * @param     folder
	 * @return    status of removing the subfolder
	 */
	public double removeSubfolder ( final org.omg.CORBA.Object folder ) {
		// Mirrors addSubfolder: one object reference in, double status out.
		final org.omg.CORBA.Request _request = _request( "removeSubfolder" );
		_request.set_return_type (_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
		final org.omg.CORBA.Any $folder = _request.add_in_arg();
		$folder.insert_Object ( folder );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * Deletes the object from the Object Server
	 */
	public double delete () {
		// Acts on the remote object; this stub still holds its reference after the call returns.
		final org.omg.CORBA.Request _request = _request ( "delete" );
		_request.set_return_type ( _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double) );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * @return a byte array representative of a FOLDERInterface object
	 */
	public byte[] duplicate() {
		 // Returns serialized bytes from the server rather than a new stub, so the caller must
		 // decode them itself.
		 final org.omg.CORBA.Request _request = _request ( "duplicate" );
		 _request.set_return_type ( OctetSeqHelper.type() );
		 _request.invoke();
		 final Exception _exception = _request.env().exception();
		 if ( _exception != null )
		 	throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return OctetSeqHelper.extract ( _request.return_value() );
	}

	/**
	 * saveValues
	 *
	 * @param dsid data set identifier
	 * @return a double with the status of this operation
	 */
	public double saveValues (final double dsid ) {
		// The data set identifier travels as a CORBA double, so integer ids above 2^53 lose
		// precision.
		final org.omg.CORBA.Request _request = _request( "saveValues" );
		_request.set_return_type ( _orb().get_primitive_tc ((org.omg.CORBA.TCKind.tk_double)));
		final org.omg.CORBA.Any $dsid= _request.add_in_arg();
		$dsid.insert_double( dsid);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if( _exception != null )
			throw (( org.omg.CORBA.SystemException) _exception );
		else 
			return _request.return_value().extract_double();
	}
	
	/**
	 * get the name of the folder
	 *
	 * @return a string representing the name of the folder
	 */
	public String getName () {
		// The return type is tk_string, which maps to an unbounded IDL string; extract_string
		// fails if the server replies with another type.
		final org.omg.CORBA.Request _request = _request ( "getName" );
		_request.set_return_type ( _orb().get_primitive_tc ((org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null)
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_string();
	}

	/**
	 * set the name of the folder
	 *
	 * @param inName
	 */
	public void setName( final String inName ) {
		// No return type is set, so the reply is treated as void and nothing is extracted after
		// invoke.
		final org.omg.CORBA.Request _request = _request ( "setName" );
		final org.omg.CORBA.Any $inName = _request.add_in_arg();
		// The string is copied into the Any here, before invoke, so later changes to the caller's
		// variable have no effect on the call.
		$inName.insert_string ( inName);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw ( (org.omg.CORBA.SystemException) _exception );
	}

	/**
	 * get the notes associated with the folder
	 *
	 * @return a string representing the notes associated with the folder
	 */
	public String getNotes () {
		final org.omg.CORBA.Request _request = _request("getNotes");
		_request.set_return_type ( _orb().get_primitive_tc((org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if( _exception != null)
			throw (( org.omg.CORBA.SystemException) _exception );
		else 
			return _request.return_value().extract_string();
    }

	/**
	 * set the notes for the folder
	 *
	 * @param innotes
	 */
	public void setNotes(final String innotes) {
		// Void operation like setName: only failure is reported, through the environment
		// exception.
		final org.omg.CORBA.Request _request = _request("setNotes");
		final org.omg.CORBA.Any $innotes = _request.add_in_arg();
		$innotes.insert_string( innotes);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if (_exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
	}

	/**
	 * submitLogEntry
	 *
	 * @param inAction
	 * @param inDescription
	 */
	public void submitLogEntry( final String inAction, final String inDescription) {
		// Two arguments are sent positionally, action first then description; swapping the
		// add_in_arg calls would swap their meaning on the server.
		final org.omg.CORBA.Request _request = _request("submitLogEntry");
		final org.omg.CORBA.Any $inAction = _request.add_in_arg();
		$inAction.insert_string( inAction);
		final org.omg.CORBA.Any $inDescription = _request.add_in_arg();
		$inDescription.insert_string( inDescription );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception !=  null ) 
			throw (( org.omg.CORBA.SystemException) _exception );
    }

	/**
	 * list the contents of the folder
	 *
	 * @return a byte array listing the contents of the folder
	 */
	public byte[] list () {
		// Returns the listing as raw bytes; its layout is decided by the server.
		final org.omg.CORBA.Request _request = _request("list");
		_request.set_return_type( OctetSeqHelper.type() );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * get a list of all the URLs referenced by the folder
	 *
	 * @return a byte array listing the URLs for folder objects
	 */
	public byte[] getURLs () {
    	// Returns the URL references as one octet sequence, decoded by the caller.
    	final org.omg.CORBA.Request _request = _request("getURLs");
		_request.set_return_type( OctetSeqHelper.type() );	
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null)
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * add a URL for a folder object
	 *
	 * @param inURL
	 * @return a double value with the status of this operation
	 */
	public double addURL( final org.omg.CORBA.Object inURL ) {
		// The URL is passed as an object reference, not a string, so the caller must already hold
		// a CORBA object for it.
		final org.omg.CORBA.Request _request = _request("addURL");
		_request.set_return_type ( _orb().get_primitive_tc((org.omg.CORBA.TCKind.tk_double)));
		final org.omg.CORBA.Any $inURL = _request.add_in_arg();
		$inURL.insert_Object( inURL );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else 
			return _request.return_value().extract_double();
	}

	/**
	 * remove the specified URL
	 *
	 * @param inURL
	 * @return a double value with the status of this operation
	 */
	public double removeURL( final org.omg.CORBA.Object inURL ) {
		// Same shape as addURL; the double reply carries the status.
		final org.omg.CORBA.Request _request =  _request("removeURL");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		final org.omg.CORBA.Any $inURL = _request.add_in_arg();
		$inURL.insert_Object ( inURL );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if (_exception !=  null ) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else
			return _request.return_value().extract_double();
	}

	/**
	 * clearURLs
	 *
	 * @return a double value with the status of this operation
	 */
	public double clearURLs() {
		// No arguments; clears every URL on the server side and returns a double status.
		final org.omg.CORBA.Request _request = _request("clearURLs");
		_request.set_return_type ( _orb().get_primitive_tc((org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return _request.return_value().extract_double();
	}

	/**
	 * load the folder object with the given index
	 *
	 * @param idx
	 * @return a byte array representing the folder object
	 */
	public byte[] load( final double idx ) {
		// The index is sent as a double; a fractional value is passed as is, with no rounding
		// here.
		final org.omg.CORBA.Request _request = _request("load");
		_request.set_return_type ( OctetSeqHelper.type() );
		final org.omg.CORBA.Any $idx = _request.add_in_arg();
		$idx.insert_double( idx);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * loadKeepOpen
	 *
	 * @param idx
	 * @param dsid
	 * @return a double value with the status of this operation
	 */
	public double loadKeepOpen( final double idx, final double dsid ) {
		// Index is added before dsid; the server reads them in that order.
		final org.omg.CORBA.Request _request =  _request("loadKeepOpen");
		_request.set_return_type( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		final org.omg.CORBA.Any $idx = _request.add_in_arg();
		$idx.insert_double( idx);
		final org.omg.CORBA.Any $dsid = _request.add_in_arg();
		$dsid.insert_double ( dsid);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception !=  null ) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return _request.return_value().extract_double();
	}

	/**
	 * getParent - returns a list of the parent folders of this object
	 *
	 * @return a byte array of parent folders
	 */
	public byte[] getParent() {
		// Despite the singular name this returns a byte sequence that may hold several parents.
		final org.omg.CORBA.Request _request = _request("getParent");
		_request.set_return_type ( OctetSeqHelper.type() );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else 
			return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * add the specified object as a parent folder
	 *
	 * @param inParent
	 */
	public void addParent(final org.omg.CORBA.Object inParent) {
		// Void operation; a failure surfaces only as the SystemException thrown below.
		final org.omg.CORBA.Request _request = _request("addParent");
		final org.omg.CORBA.Any $inParent = _request.add_in_arg();
		$inParent.insert_Object(inParent);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
	}

	/**
	 * remove the specified parent
	 *
	 * @param inParent
	 */
	public void removeParent(final org.omg.CORBA.Object inParent) {
		// Mirrors addParent with the same single object reference argument.
		final org.omg.CORBA.Request _request = _request("removeParent");
		final org.omg.CORBA.Any $inParent = _request.add_in_arg();
		$inParent.insert_Object( inParent);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
	}


	/**
	 * get the unique ID of this folder object
	 *
	 * @return a double with the unique ID of this folder object
	 */
	public double getID () {
		// The identifier arrives as a double; comparing ids exactly is reliable only while values
		// stay below 2^53.
		final org.omg.CORBA.Request _request = _request("getID");
		_request.set_return_type ( _orb().get_primitive_tc((org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null)
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return _request.return_value().extract_double();
	}

	/**
	 * refresh
	 *
	 * @return a double with the status of this operation
	 */
	public double refresh () {
		// Returns a double status; refreshed state stays on the server until requested again.
		final org.omg.CORBA.Request _request = _request("refresh");
		_request.set_return_type ( _orb().get_primitive_tc(( org.omg.CORBA.TCKind.tk_double)));
		_request.invoke ();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * obtain a refreshed copy of the parent folders
	 *
	 * @return a double with the status of this operation
	 */
	public double refreshParents() {
		// Same request shape as refresh, applied to the parent folders.
		final org.omg.CORBA.Request _request = _request("refreshParents");
		_request.set_return_type ( _orb().get_primitive_tc(( org.omg.CORBA.TCKind.tk_double)));
		_request.invoke ();
		final Exception _exception = _request.env().exception();
		if ( _exception != null)
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * getModuser
	 *
	 * @return a string representing the user who edited this object
	 */
	public String getModuser() {
		// String reply extracted with extract_string, matching the tk_string return type.
		final org.omg.CORBA.Request _request = _request("getModuser");
		_request.set_return_type ( _orb().get_primitive_tc(( org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else	
			return _request.return_value().extract_string();
	}

	/**
	 * @param  auditLogFlag            audit log flag passed to the server
	 * @return a double with the status of this operation
	 */
	public double saveWithAuditLogFlag ( double auditLogFlag ) {
		// The flag is sent as a double, so any numeric value reaches the server unchanged.
		final org.omg.CORBA.Request _request = _request ( "saveWithAuditLogFlag" );
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		final org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
		$auditLogFlag.insert_double ( auditLogFlag );
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null )
			throw ( (org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_double();
	}

	/**
	 * save
	 * @return a double with the status of this operation
	 */
	public double save () {
		// Plain save with no arguments; forceSave and saveWithAuditLogFlag are separate
		// operations.
		final org.omg.CORBA.Request _request= _request ( "save" );
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else 
			return _request.return_value().extract_double();
	}

	/**
	 * forceSave
	 * @return a double with the status of this operation
	 */
	public double forceSave() {
	    // Separate operation from save; both return a double status.
	    final org.omg.CORBA.Request _request = _request("forceSave");
		_request.set_return_type ( _orb().get_primitive_tc((org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else	
			return _request.return_value().extract_double();
	}

	/**
	 * getDeleteFlag
	 *
	 * @return a string with the delete flag
	 */
	public String getDeleteFlag() {
		// The flag comes back as a string, not a boolean, so callers must compare its text.
		final org.omg.CORBA.Request _request = _request("getDeleteFlag");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_string();
	}

	/**
	 * get the creation date for this object
	 *
	 * @return a String representing the creation date for this object
	 */
	public String getCreated()  {
		// The date is a server-formatted string; no parsing is done here.
		final org.omg.CORBA.Request _request = _request("getCreated");
		_request.set_return_type (  _orb().get_primitive_tc(( org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception );
		else
			return _request.return_value().extract_string();
	}

	/**
	 * getModified
	 * get the date this object was last modified
	 *
	 * @return a String representing the date when this object was last modified
	 */
	public String getModified() {
		// String date as produced by the server, returned unparsed.
		final org.omg.CORBA.Request _request = _request("getModified");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null)
			throw (( org.omg.CORBA.SystemException) _exception);
		else
			return _request.return_value().extract_string();
	}

	/**
	 * getDeleted
	 *
	 * @return a String representing the date when this object was marked for deletion
	 */
	public String getDeleted() {
        // String reply; the stub does not interpret its content.
        final org.omg.CORBA.Request _request = _request("getDeleted");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else 
			return _request.return_value().extract_string();
	}

	/**
	 * getSasSupplied
	 *
	 * @return a String with the SAS supplied value
	 */
	public String getSasSupplied() {
		// Returned as a string even though it reads like a flag.
		final org.omg.CORBA.Request _request = _request("getSasSupplied");
		_request.set_return_type(_orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_string)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else
			return _request.return_value().extract_string();
	}

	/**
	 * setSasSupplied
	 *
	 * @param inSasSupplied
	 */
	  public void setSasSupplied(final String inSasSupplied) {
		// Void setter; only failures are reported back.
		final org.omg.CORBA.Request _request = _request("setSasSupplied");
		final org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
		$inSasSupplied.insert_string( inSasSupplied);
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
	}

	/**
	 * getUpdateCount
	 *
	 * @return a double with the update count
	 */
	public double getUpdateCount () {
		// The count travels as a double and is returned as one.
		final org.omg.CORBA.Request _request = _request("getUpdateCount");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception = _request.env().exception();
		if ( _exception != null) 
			throw (( org.omg.CORBA.SystemException) _exception);
		else 	
			return _request.return_value().extract_double();
	}

	/**
	 * getMasterId
	 *
	 * @return a double with the master id
	 */
	public double getMasterId () {
		// Id returned as a double, same precision limits as getID.
		final org.omg.CORBA.Request _request = _request("getMasterId");
		_request.set_return_type ( _orb().get_primitive_tc( (org.omg.CORBA.TCKind.tk_double)));
		_request.invoke();
		final Exception _exception =_request.env().exception();
		if ( _exception != null)
			throw ( (org.omg.CORBA.SystemException) _exception);
		else 
			return _request.return_value().extract_double ();
	}

	/**
	 * setMasterId
	 *
	 * @param inMasterId
	 */
	public void setMasterId (final double inMasterId ) {
		// Void setter sending one double argument.
		final org.omg.CORBA.Request _request = _request("setMasterId");
			final org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
			$inMasterId.insert_double( inMasterId);
			_request.invoke();
			final Exception _exception = _request.env().exception();
			if ( _exception != null) 
				throw (( org.omg.CORBA.SystemException) _exception);
	}

    // repository ids of the interfaces this stub supports
    private static String[] __ids = {
		FOLDERInterfaceHelper.id()
	};
	
} // _portable_stub_FOLDERInterface

package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

/**
 * Tie servant that forwards every FOLDERInterface operation to a delegate.
 */
											      
public class _tie_FOLDERInterface extends _FOLDERInterfaceImplBase {
	/**
	 * Every call below dereferences this field, so constructing the tie with null makes each
	 * operation throw NullPointerException.
	 */
	private FOLDERInterfaceOperations _delegate = null;
	public _tie_FOLDERInterface ( FOLDERInterfaceOperations _delegate) 
	{ this. _delegate = _delegate; }

	// FOLDERInterface methods as delegates
	/**
	 * @return get all contained item objects, could be sequence of all FOLDER and FILE implementations
	 */
	public byte[] getItems () { return _delegate.getItems ( ); }
															     
	/**
	 * @return 	  get all contained folder objects which are FOLDER implementations only
	 */
	public byte[] getSubfolders () { return _delegate. getSubfolders ( ); }
																					     
	/**
	 * @param    item adds item
	 * @return 	status of adding the item
	 */
	public double addItem ( org.omg.CORBA.Object item )
	{ return _delegate. addItem ( item ); }

	/**
	 * @param  folder
	 * @return 	  status of adding the folder
	 */
	public double addSubfolder ( org.omg.CORBA.Object folder )
	{ return _delegate.addSubfolder ( folder ); }

	/**
	 * @param  item item to remove
	 * @return status of removing the item
	 */
	public double removeItem ( org.omg.CORBA.Object item )
	{ return _delegate.removeItem ( item ); }
		
	/**
	 * @param folder
	 * @return status of removing the subfolder
	 */
	public double removeSubfolder ( org.omg.CORBA.Object folder)
	{ return _delegate.removeSubfolder ( folder ); }

	/**
	 * Forwards directly; any status or exception comes from the delegate unchanged.
	 */
	public double delete ( )
	{ return _delegate.delete ( ) ; }

	/**
	 * returns a byte array representation of the FOLDERInterface
	 * @return a byte array object
	 */
	public byte[] duplicate() { return _delegate.duplicate(); }

	/**
	 * saveValues method definition
	 *
	 * @param dsid data set identifier
	 * @return a double type with the status of this operation
	 */
	public double saveValues(final double dsid) { return _delegate.saveValues( dsid); }

	/**
	 * Pure forwarders: the tie adds no checks, so argument handling is entirely the delegate's.
	 */
	public String getName() { return _delegate.getName(); }
			
	/**
	 * Null names are passed through to the delegate as is.
	 */
	public void setName(final String inName) { _delegate.setName(inName); }

	public String getNotes () { return _delegate.getNotes ( ); }
			
	public void setNotes( final String innotes) { _delegate.setNotes(innotes); }

	/**
	 * submitLogEntry method definition
	 *
	 * @param inAction the action that occurred
	 * @param inDescription details related to the action
	 */
	public void submitLogEntry( final String inAction, final String inDescription)
	{ _delegate.submitLogEntry(inAction, inDescription); }

	public byte[] list() { return _delegate.list(); }

	public byte[] getURLs() { return _delegate.getURLs(); }

	/**
	 * The object reference is handed over unchanged; any narrowing is the delegate's job.
	 */
	public double addURL ( final org.omg.CORBA.Object inURL) { 
	    	return _delegate.addURL(inURL);
	}

	/**
	 * removeURL
	 *
	 * @param inURL
	 * @return a double type with the status of this operation
	 */
	public double removeURL( final org.omg.CORBA.Object inURL) 
	{ return _delegate.removeURL(inURL); }

	/**
	 * clearURLs
	 *
	 * @return a double type with the status of this operation
	 */
	public double clearURLs() 	{ return _delegate.clearURLs(); }

	/**
	 * load method definition as a delegate mapping to FOLDERInterface implementation
	 *
	 * @param idx - index
	 * @return a byte array representation of the FOLDERInterface
	 */
	public byte[] load( final double idx) { return _delegate.load(idx); }

	/**
	 * loadKeepOpen method definition as a delegate mapping to FOLDERInterface implementation
	 *
	 * @param idx - index
	 * @param dsid
	 * @return a double with the status
	 */
	public double loadKeepOpen( final double idx, final double dsid)
	{ return _delegate.loadKeepOpen(idx, dsid); }

	/**
	 * getParent method obtains the parent folders
	 *
	 * @return a byte representation of the parent folders
	 */
	public byte[] getParent() { return _delegate.getParent(); }
		
	/**
	 * addParent - appends the specified object as a parent folder
	 *
	 * @param inParent
	 */
	public void addParent(final org.omg.CORBA.Object inParent)
	{ _delegate.addParent(inParent); }

	/**
	 * removeParent - removes the specified parent folder
	 *
	 * @param inParent
	 */
	public void removeParent(final org.omg.CORBA.Object inParent)
	{ _delegate.removeParent(inParent); }

	/**
	 * Numeric results are returned exactly as the delegate produced them.
	 */
	public double getID() { return _delegate.getID(); }

	public double refresh() { return _delegate.refresh(); }

	public double refreshParents() { return _delegate.refreshParents(); }

	public String getModuser() { return _delegate.getModuser(); }

	/**
	 * The flag is forwarded unmodified.
	 */
	public double saveWithAuditLogFlag(  double auditLogFlag ) 	{ 
	    return _delegate.saveWithAuditLogFlag(  auditLogFlag );
	}

	public double save() { return _delegate.save(); }

	public double forceSave() { return _delegate.forceSave(); }

	public String getDeleteFlag() { return _delegate.getDeleteFlag(); }

	public String getCreated() { return _delegate.getCreated(); }

	public String getModified() { return _delegate.getModified(); }

	public String getDeleted() { return _delegate.getDeleted(); }

	public String getSasSupplied() { return _delegate.getSasSupplied(); }

	public void setSasSupplied(final String inSasSupplied)
	{ _delegate.setSasSupplied(inSasSupplied); }

	/**
	 * Forwarders keep the delegate's return types, so the stub and tie stay in step with
	 * FOLDERInterfaceOperations.
	 */
	public double getUpdateCount() { return _delegate.getUpdateCount(); }

	public double getMasterId() { return _delegate.getMasterId(); }

	public void setMasterId(final double inMasterId)
	{ _delegate.setMasterId(inMasterId); }

} // _tie_FOLDERInterface

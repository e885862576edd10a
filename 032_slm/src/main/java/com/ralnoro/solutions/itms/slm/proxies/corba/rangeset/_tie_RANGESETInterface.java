/*
 * Server-side tie that serves RANGESETInterface operations from an object implementing
 * RANGESETInterfaceOperations, so that object need not extend _RANGESETInterfaceImplBase itself.
 * Each method here forwards its arguments unchanged to the delegate and returns the delegate's
 * result, so every behaviour and exception comes from the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

public class _tie_RANGESETInterface
    extends _RANGESETInterfaceImplBase
{

    /**
     * The delegate is fixed at construction and never replaced afterwards. Passing null makes
     * every forwarded call fail with a NullPointerException.
     */
    public _tie_RANGESETInterface( RANGESETInterfaceOperations _delegate)
    {
	this._delegate = _delegate;
    }

    public double saveValues( double dsid)
    {
	// Forwards with no conversion, so dsid and the double result pass through as they are.
	return _delegate.saveValues(dsid);
    }

    public String getIsInCatalog()
    {
	return _delegate.getIsInCatalog();
    }

    public void putInContract()
    {
	_delegate.putInContract();
    }

    public void setVersion( String inversion)
    {
	_delegate.setVersion(inversion);
    }

    public String getVersion()
    {
	return _delegate.getVersion();
    }

    public byte[] getRanges()
    {
	return _delegate.getRanges();
    }

    public double addRange( org.omg.CORBA.Object inRange)
    {
	return _delegate.addRange(inRange);
    }

    public double removeRange( org.omg.CORBA.Object inRange)
    {
	return _delegate.removeRange(inRange);
    }

    public double clearRanges()
    {
	return _delegate.clearRanges();
    }

    public byte[] duplicate()
    {
	// Returns the delegate's byte array itself, without copying it.
	return _delegate.duplicate();
    }

    public byte[] duplicateToContractDomain()
    {
	return _delegate.duplicateToContractDomain();
    }

    public double delete()
    {
	return _delegate.delete();
    }

    public double generateCode( String inSLIName, String inScoreName, String inColorName, String inDescName, String inSASCatalog)
    {
	// The five strings are forwarded in the same order they arrive, so the delegate's parameters
	// line up with the interface's.
	return _delegate.generateCode(inSLIName, inScoreName, inColorName, inDescName, inSASCatalog);
    }

    public double validate( org.omg.CORBA.Object inLog)
    {
	return _delegate.validate(inLog);
    }

    public String getName()
    {
	return _delegate.getName();
    }

    public void setName( String inName)
    {
	_delegate.setName(inName);
    }

    public String getNotes()
    {
	return _delegate.getNotes();
    }

    public void setNotes( String innotes)
    {
	_delegate.setNotes(innotes);
    }

    public void submitLogEntry( String inAction, String inDescription)
    {
	_delegate.submitLogEntry(inAction, inDescription);
    }

    public byte[] list()
    {
	return _delegate.list();
    }

    public byte[] getURLs()
    {
	return _delegate.getURLs();
    }

    public double addURL( org.omg.CORBA.Object inURL)
    {
	return _delegate.addURL(inURL);
    }

    public double removeURL( org.omg.CORBA.Object inURL)
    {
	return _delegate.removeURL(inURL);
    }

    public double clearURLs()
    {
	return _delegate.clearURLs();
    }

    public byte[] load( double idx)
    {
	return _delegate.load(idx);
    }

    public double loadKeepOpen( double idx, double dsid)
    {
	return _delegate.loadKeepOpen(idx, dsid);
    }

    public byte[] getParent()
    {
	return _delegate.getParent();
    }

    public void addParent( org.omg.CORBA.Object inParent)
    {
	// Void operations only forward the call; nothing is returned or checked here.
	_delegate.addParent(inParent);
    }

    public void removeParent( org.omg.CORBA.Object inParent)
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

    public String getModuser()
    {
	return _delegate.getModuser();
    }

    public double saveWithAuditLogFlag( double auditLogFlag)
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

    public String getDeleteFlag()
    {
	return _delegate.getDeleteFlag();
    }

    public String getCreated()
    {
	return _delegate.getCreated();
    }

    public String getModified()
    {
	return _delegate.getModified();
    }

    public String getDeleted()
    {
	return _delegate.getDeleted();
    }

    public String getSasSupplied()
    {
	return _delegate.getSasSupplied();
    }

    public void setSasSupplied( String inSasSupplied)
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

    public void setMasterId( double inMasterId)
    {
	_delegate.setMasterId(inMasterId);
    }

    /**
     * The null initializer runs before the constructor body, so the constructor's assignment
     * always takes effect, and it is the only place this field is set.
     */
    private RANGESETInterfaceOperations _delegate = null;
} // class _tie_RANGESETInterface

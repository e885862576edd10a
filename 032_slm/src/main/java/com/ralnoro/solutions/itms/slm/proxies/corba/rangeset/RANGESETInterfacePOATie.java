/*
 * Implements a CORBA tie servant for the RANGESET interface. The POA skeleton it extends
 * dispatches incoming requests to the overrides here. Each override forwards the call, with the
 * same arguments, to a held RANGESETInterfaceOperations delegate and returns its result untouched.
 * The servant keeps two pieces of state: the delegate and an optional POA. The delegate can be
 * replaced at any time through the setter, so later requests reach the new object, while the POA
 * only decides what _default_POA reports.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

import org.omg.PortableServer.POA;

/**
* Tie servant that forwards every operation to the wrapped delegate.
*/

public class RANGESETInterfacePOATie
        extends RANGESETInterfacePOA
{

    /**
     * Leaves _poa null, so _default_POA falls back to the skeleton's inherited default.
     */
    public RANGESETInterfacePOATie( RANGESETInterfaceOperations _delegate )
    {
        // A null delegate is stored as given, and every forwarding method then throws
        // NullPointerException when called until the setter supplies one.
        this._delegate = _delegate;
    }

    /**
     * Pins the servant to a specific POA; passing null here behaves like the one-argument
     * constructor.
     */
    public RANGESETInterfacePOATie( RANGESETInterfaceOperations _delegate, POA _poa )
    {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public RANGESETInterfaceOperations _delegate()
    {
        return this._delegate;
    }

    /**
     * Replaces the target for calls made after this one; no null check is made.
     */
    public void _delegate( RANGESETInterfaceOperations _delegate )
    {
        this._delegate = _delegate;
    }

    @Override
    public POA _default_POA()
    {
        // A POA given at construction takes precedence, so a tie built with the one-argument
        // constructor always reports super._default_POA().
        if ( _poa != null )
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    @Override
    public double saveValues( double dsid )
    {
        // Results such as this double come back from the delegate without conversion or range
        // checking.
        return _delegate.saveValues( dsid );
    }

    @Override
    public String getIsInCatalog()
    {
        return _delegate.getIsInCatalog();
    }

    @Override
    public void putInContract()
    {
        _delegate.putInContract();
    }

    @Override
    public void setVersion( String inversion )
    {
        _delegate.setVersion( inversion );
    }

    @Override
    public String getVersion()
    {
        return _delegate.getVersion();
    }

    @Override
    public byte[] getRanges()
    {
        // The tie returns the same array reference the delegate produced, without copying it.
        return _delegate.getRanges();
    }

    @Override
    public double addRange( org.omg.CORBA.Object inRange )
    {
        // The CORBA object reference is handed over as received; no narrowing to a more specific
        // type happens here.
        return _delegate.addRange( inRange );
    }

    @Override
    public double removeRange( org.omg.CORBA.Object inRange )
    {
        return _delegate.removeRange( inRange );
    }

    @Override
    public double clearRanges()
    {
        return _delegate.clearRanges();
    }

    @Override
    public byte[] duplicate()
    {
        return _delegate.duplicate();
    }

    @Override
    public byte[] duplicateToContractDomain()
    {
        return _delegate.duplicateToContractDomain();
    }

    @Override
    public double delete()
    {
        return _delegate.delete();
    }

    @Override
    public double generateCode( String inSLIName, String inScoreName, String inColorName, String inDescName, String inSASCatalog )
    {
        // All five names are forwarded in the order they arrive, so the argument order must match
        // the operations interface exactly.
        return _delegate.generateCode( inSLIName, inScoreName, inColorName, inDescName, inSASCatalog );
    }

    @Override
    public double validate( org.omg.CORBA.Object inLog )
    {
        return _delegate.validate( inLog );
    }

    @Override
    public String getName()
    {
        return _delegate.getName();
    }

    @Override
    public void setName( String inName )
    {
        _delegate.setName( inName );
    }

    @Override
    public String getNotes()
    {
        return _delegate.getNotes();
    }

    @Override
    public void setNotes( String innotes )
    {
        _delegate.setNotes( innotes );
    }

    @Override
    public void submitLogEntry( String inAction, String inDescription )
    {
        _delegate.submitLogEntry( inAction, inDescription );
    }

    @Override
    public byte[] list()
    {
        return _delegate.list();
    }

    @Override
    public byte[] getURLs()
    {
        return _delegate.getURLs();
    }

    @Override
    public double addURL( org.omg.CORBA.Object inURL )
    {
        return _delegate.addURL( inURL );
    }

    @Override
    public double removeURL( org.omg.CORBA.Object inURL )
    {
        return _delegate.removeURL( inURL );
    }

    @Override
    public double clearURLs()
    {
        return _delegate.clearURLs();
    }

    @Override
    public byte[] load( double idx )
    {
        return _delegate.load( idx );
    }

    @Override
    public double loadKeepOpen( double idx, double dsid )
    {
        // Both numeric arguments pass through as doubles, unchanged.
        return _delegate.loadKeepOpen( idx, dsid );
    }

    @Override
    public byte[] getParent()
    {
        return _delegate.getParent();
    }

    @Override
    public void addParent( org.omg.CORBA.Object inParent )
    {
        _delegate.addParent( inParent );
    }

    @Override
    public void removeParent( org.omg.CORBA.Object inParent )
    {
        _delegate.removeParent( inParent );
    }

    @Override
    public double getID()
    {
        return _delegate.getID();
    }

    @Override
    public double refresh()
    {
        return _delegate.refresh();
    }

    @Override
    public double refreshParents()
    {
        return _delegate.refreshParents();
    }

    @Override
    public String getModuser()
    {
        return _delegate.getModuser();
    }

    @Override
    public double saveWithAuditLogFlag( double auditLogFlag )
    {
        // The flag is forwarded as a double with no interpretation of its value.
        return _delegate.saveWithAuditLogFlag( auditLogFlag );
    }

    @Override
    public double save()
    {
        return _delegate.save();
    }

    @Override
    public double forceSave()
    {
        return _delegate.forceSave();
    }

    @Override
    public String getDeleteFlag()
    {
        return _delegate.getDeleteFlag();
    }

    @Override
    public String getCreated()
    {
        return _delegate.getCreated();
    }

    @Override
    public String getModified()
    {
        return _delegate.getModified();
    }

    @Override
    public String getDeleted()
    {
        return _delegate.getDeleted();
    }

    @Override
    public String getSasSupplied()
    {
        return _delegate.getSasSupplied();
    }

    @Override
    public void setSasSupplied( String inSasSupplied )
    {
        _delegate.setSasSupplied( inSasSupplied );
    }

    @Override
    public double getUpdateCount()
    {
        return _delegate.getUpdateCount();
    }

    @Override
    public double getMasterId()
    {
        return _delegate.getMasterId();
    }

    @Override
    public void setMasterId( double inMasterId )
    {
        _delegate.setMasterId( inMasterId );
    }

    /**
     * Field initializers run before the constructor body, so the constructor's assignment replaces
     * this null.
     */
    private RANGESETInterfaceOperations _delegate = null;
    /**
     * Stays null unless the two-argument constructor set it, since no setter exists for it.
     */
    private POA _poa = null;
}

package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

import org.omg.PortableServer.POA;

public class  DATATREEROOTInterfacePOATie 
    extends DATATREEROOTInterfacePOA
{
    //
    //  A delegate is an object that implements the operations.
    //
    private DATATREEROOTInterfaceOperations _delegate = null;

    //
    //  The POA that we use for the skeletal services.
    //
    private POA _poa = null;
    
    //
    //  This constructor is to be called by the application developer and
    //  constructs the tie with the application-supplied delegate.  If
    //  the application does not use a POA, the superclass will supply
    //  a POA.  If the application uses a POA (such as for persistent objects)
    //  the application should use the constructor that follows this one.
    //      
    public DATATREEROOTInterfacePOATie(DATATREEROOTInterfaceOperations delegate) {
        // No null check is made here; a null delegate is stored as given and every operation then
        // throws NullPointerException on its first call rather than at construction.
        _delegate = delegate;
    }
    
    //
    //  This constructor is an alternative to the one that precedes it.
    //  This aternative can be used for the case when the application developer
    //  wishes to use a specific POA for the skeletal services (rather than
    //  the default POA).
    //
    public DATATREEROOTInterfacePOATie(DATATREEROOTInterfaceOperations delegate, POA poa) {
        // The POA is fixed for the life of this tie, since no setter for _poa exists; only the
        // delegate can be swapped later.
        _delegate = delegate;
        _poa = poa;
    }
    
    //
    //  This operation returns the application-surpplied delegated.
    //
    public DATATREEROOTInterfaceOperations _delegate()
    {
        // Returns the delegate as currently set, which may be null if null was supplied.
        return _delegate;
    }
    
    //
    //  This operation sets the delegate to be different than the
    //  one set by the constructor.
    //
    public void _delegate(DATATREEROOTInterfaceOperations delegate)
    {
        // Replacing the delegate takes effect for the next incoming call only; a call already
        // running on another thread keeps the delegate it read, and the field is not volatile or
        // synchronized.
        _delegate = delegate;
    }
    
    //
    //  This operation returns the POA for this service if one has been
    //  supplied.  If none has been supplied, its returns the super
    //  class implementation which provides the default POA.  The ORB
    //  calls this operation.  The POA is important as it provides the
    //  scope for Object IDs that must be unique and unambiguous.
    //
    public org.omg.PortableServer.POA _default_POA() {
        // An explicit POA given to the two-argument constructor always takes precedence; with the
        // one-argument constructor _poa stays null and the superclass default is used, so Object
        // IDs are then scoped to that default POA.
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }

    //
    //  This implementation of each operation simply delegates the
    //  operation call back up to one of the methods that the 
    //  application developer provided when constructing the 
    //  Tie.
    // 
    public  byte[] loadRoot( ) {
        // Each operation below forwards its arguments and return value unchanged, adding no
        // conversion, validation or exception handling; any runtime exception from the delegate
        // propagates to the ORB as thrown.
        return _delegate.loadRoot( );
    }

    public  byte[] getContractPDBs( ) {
        return _delegate.getContractPDBs( );
    }

    public  byte[] getSourcePDBs( ) {
        return _delegate.getSourcePDBs( );
    }

    public  byte[] getConnections( ) {
        return _delegate.getConnections( );
    }

    /**
     * Object references are passed through as received from the ORB, so null or nil references
     * reach the delegate unfiltered.
     */
    public  double addContractPDB( org.omg.CORBA.Object inContractPDB ) {
        return _delegate.addContractPDB( inContractPDB );
    }

    public  double addSourcePDB( org.omg.CORBA.Object inSourcePDB ) {
        return _delegate.addSourcePDB( inSourcePDB );
    }

    public  double addConnection( org.omg.CORBA.Object inConnection ) {
        return _delegate.addConnection( inConnection );
    }

    public  double removeSourcePDB( org.omg.CORBA.Object inSourcePDB ) {
        return _delegate.removeSourcePDB( inSourcePDB );
    }

    public  double removeContractPDB( org.omg.CORBA.Object inContractPDB ) {
        return _delegate.removeContractPDB( inContractPDB );
    }

    public  double removeConnection( org.omg.CORBA.Object inConnection ) {
        return _delegate.removeConnection( inConnection );
    }

    public  double addSourcePDBFolder( org.omg.CORBA.Object inSourcePDBFolder ) {
        return _delegate.addSourcePDBFolder( inSourcePDBFolder );
    }

    public  double addConnectionFolder( org.omg.CORBA.Object inConnectionFolder ) {
        return _delegate.addConnectionFolder( inConnectionFolder );
    }

    public  double addContractPDBFolder( org.omg.CORBA.Object inContractPDBFolder ) {
        return _delegate.addContractPDBFolder( inContractPDBFolder );
    }

    public  byte[] getSourcePDBFolders( ) {
        return _delegate.getSourcePDBFolders( );
    }

    public  byte[] getConnectionFolders( ) {
        return _delegate.getConnectionFolders( );
    }

    public  byte[] getContractPDBFolders( ) {
        return _delegate.getContractPDBFolders( );
    }

    public  double removeSourcePDBFolder( org.omg.CORBA.Object inSourcePDBFolder ) {
        return _delegate.removeSourcePDBFolder( inSourcePDBFolder );
    }

    public  double removeConnectionFolder( org.omg.CORBA.Object inConnectionFolder ) {
        return _delegate.removeConnectionFolder( inConnectionFolder );
    }

    public  double removeContractPDBFolder( org.omg.CORBA.Object inContractPDBFolder ) {
        return _delegate.removeContractPDBFolder( inContractPDBFolder );
    }

    /**
     * The double index is forwarded without rounding or range checks; any interpretation of
     * fractional or negative values is up to the delegate.
     */
    public  byte[] load( double idx ) {
        return _delegate.load( idx );
    }

    /**
     * Both idx and dsid are forwarded in this order; swapping them here would not be caught by the
     * compiler since both are double.
     */
    public  double loadKeepOpen( double idx, double dsid ) {
        return _delegate.loadKeepOpen( idx, dsid );
    }

    public  byte[] getParent( ) {
        return _delegate.getParent( );
    }

    /**
     * The void operations return nothing to the caller, so any outcome of the delegate is visible
     * only through exceptions.
     */
    public  void addParent( org.omg.CORBA.Object inParent ) {
        _delegate.addParent( inParent );
    }

    public  void removeParent( org.omg.CORBA.Object inParent ) {
        _delegate.removeParent( inParent );
    }

    public  double getID( ) {
        return _delegate.getID( );
    }

    public  double refresh( ) {
        return _delegate.refresh( );
    }

    public  double refreshParents( ) {
        return _delegate.refreshParents( );
    }

    public  String getModuser( ) {
        return _delegate.getModuser( );
    }

    /**
     * Both strings are passed in the order action, then description; they share a type, so
     * reordering would compile silently.
     */
    public  void submitLogEntry( String inAction, String inDescription ) {
        _delegate.submitLogEntry( inAction, inDescription );
    }

    public  double saveValues( double dsid ) {
        return _delegate.saveValues( dsid );
    }

    public  double saveWithAuditLogFlag( double auditLogFlag ) {
        return _delegate.saveWithAuditLogFlag( auditLogFlag );
    }

    public  double save( ) {
        return _delegate.save( );
    }

    public  double forceSave( ) {
        return _delegate.forceSave( );
    }

    public  String getDeleteFlag( ) {
        return _delegate.getDeleteFlag( );
    }

    public  String getCreated( ) {
        return _delegate.getCreated( );
    }

    public  String getModified( ) {
        return _delegate.getModified( );
    }

    public  String getDeleted( ) {
        return _delegate.getDeleted( );
    }

    public  String getSasSupplied( ) {
        return _delegate.getSasSupplied( );
    }

    public  void setSasSupplied( String inSasSupplied ) {
        _delegate.setSasSupplied( inSasSupplied );
    }

    public  double getUpdateCount( ) {
        return _delegate.getUpdateCount( );
    }

    public  double getMasterId( ) {
        return _delegate.getMasterId( );
    }

    public  void setMasterId( double inMasterId ) {
        _delegate.setMasterId( inMasterId );
    }

    public  double delete( ) {
        return _delegate.delete( );
    }

    public  byte[] duplicate( ) {
        return _delegate.duplicate( );
    }

    
}

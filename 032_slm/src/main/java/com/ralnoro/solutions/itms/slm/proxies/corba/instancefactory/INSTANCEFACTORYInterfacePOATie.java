/*
 * Wraps a delegate object as a CORBA servant. Each attribute read or write, and each SAS_factory
 * call that reaches this servant, is passed unchanged to the INSTANCEFACTORYInterfaceOperations
 * delegate. The delegate's result or exception goes back to the caller as is. The delegate and an
 * optional POA are set at construction, and the delegate can be replaced later. Only those two
 * references are held here, so all attribute values live in the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

import org.omg.PortableServer.POA;

/**
 * The POA skeleton is the superclass, so the delegate only has to implement the operations
 * interface and need not extend any CORBA class.
 */
public class INSTANCEFACTORYInterfacePOATie extends INSTANCEFACTORYInterfacePOA
{
    //        Constructors 
    public INSTANCEFACTORYInterfacePOATie(INSTANCEFACTORYInterfaceOperations delegate)
    {
        // The POA field stays null here, so _default_POA falls back to the superclass result.
        this._delegate = delegate;
    }

    public INSTANCEFACTORYInterfacePOATie(INSTANCEFACTORYInterfaceOperations delegate, POA poa)
    {
        this._delegate = delegate;
        // A non-null POA given here is what _default_POA returns, in place of the superclass
        // default.
        this._poa = poa;
    }

    //        Methods 
    public INSTANCEFACTORYInterfaceOperations _delegate()
    {
        // Returns the current target of every forwarded call, which is null if null was passed in.
        return this._delegate;
    }

    public void _delegate(INSTANCEFACTORYInterfaceOperations delegate)
    {
        // Every later forwarded call goes to the new object, and attribute values held by the old
        // delegate are not carried over.
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        // Passing null as the POA to the two-argument constructor therefore behaves the same as
        // the one-argument constructor.
        if (_poa != null) {
            return _poa;
        }
        else {
            // In the standard org.omg.PortableServer.Servant this default is the root POA of the
            // ORB the servant is associated with.
            return super._default_POA();
        }
    }

    public String agreementType()
    {
        // Every getter and setter pair from here on follows one pattern: a read returns what the
        // delegate returns, and a write passes the string on without checks, so null or empty
        // values are the delegate's concern. If the delegate is null, each call throws
        // NullPointerException.
        return _delegate.agreementType();
    }

    public void agreementType(String agreementType)
    {
        _delegate.agreementType(agreementType);
    }

    public String serviceType()
    {
        return _delegate.serviceType();
    }

    public void serviceType(String serviceType)
    {
        _delegate.serviceType(serviceType);
    }

    public String componentType()
    {
        return _delegate.componentType();
    }

    public void componentType(String componentType)
    {
        _delegate.componentType(componentType);
    }

    public String measureType()
    {
        return _delegate.measureType();
    }

    public void measureType(String measureType)
    {
        _delegate.measureType(measureType);
    }

    public String rangeType()
    {
        return _delegate.rangeType();
    }

    public void rangeType(String rangeType)
    {
        _delegate.rangeType(rangeType);
    }

    public String customerFolderType()
    {
        return _delegate.customerFolderType();
    }

    public void customerFolderType(String customerFolderType)
    {
        _delegate.customerFolderType(customerFolderType);
    }

    public String customerType()
    {
        return _delegate.customerType();
    }

    public void customerType(String customerType)
    {
        _delegate.customerType(customerType);
    }

    public String providerFolderType()
    {
        return _delegate.providerFolderType();
    }

    public void providerFolderType(String providerFolderType)
    {
        _delegate.providerFolderType(providerFolderType);
    }

    public String providerType()
    {
        return _delegate.providerType();
    }

    public void providerType(String providerType)
    {
        _delegate.providerType(providerType);
    }

    public String contactType()
    {
        return _delegate.contactType();
    }

    public void contactType(String contactType)
    {
        _delegate.contactType(contactType);
    }

    public String contractFolderType()
    {
        return _delegate.contractFolderType();
    }

    public void contractFolderType(String contractFolderType)
    {
        _delegate.contractFolderType(contractFolderType);
    }

    public String contractType()
    {
        return _delegate.contractType();
    }

    public void contractType(String contractType)
    {
        _delegate.contractType(contractType);
    }

    public String serviceFolderType()
    {
        return _delegate.serviceFolderType();
    }

    public void serviceFolderType(String serviceFolderType)
    {
        _delegate.serviceFolderType(serviceFolderType);
    }

    public String connectionType()
    {
        return _delegate.connectionType();
    }

    public void connectionType(String connectionType)
    {
        _delegate.connectionType(connectionType);
    }

    public String componentFolderType()
    {
        return _delegate.componentFolderType();
    }

    public void componentFolderType(String componentFolderType)
    {
        _delegate.componentFolderType(componentFolderType);
    }

    /**
     * The capital letters are part of the operation name and match
     * INSTANCEFACTORYInterfaceOperations exactly, since the delegate is called through that
     * interface.
     */
    public String URLType()
    {
        return _delegate.URLType();
    }

    public void URLType(String URLType)
    {
        _delegate.URLType(URLType);
    }

    public String resourceType()
    {
        return _delegate.resourceType();
    }

    public void resourceType(String resourceType)
    {
        _delegate.resourceType(resourceType);
    }

    public String outageType()
    {
        return _delegate.outageType();
    }

    public void outageType(String outageType)
    {
        _delegate.outageType(outageType);
    }

    public String agreementFolderType()
    {
        return _delegate.agreementFolderType();
    }

    public void agreementFolderType(String agreementFolderType)
    {
        _delegate.agreementFolderType(agreementFolderType);
    }

    public String contactFolderType()
    {
        return _delegate.contactFolderType();
    }

    public void contactFolderType(String contactFolderType)
    {
        _delegate.contactFolderType(contactFolderType);
    }

    public String rangeSetType()
    {
        return _delegate.rangeSetType();
    }

    public void rangeSetType(String rangeSetType)
    {
        _delegate.rangeSetType(rangeSetType);
    }

    public String rangeSetFolderType()
    {
        return _delegate.rangeSetFolderType();
    }

    public void rangeSetFolderType(String rangeSetFolderType)
    {
        _delegate.rangeSetFolderType(rangeSetFolderType);
    }

    public String connectionFolderType()
    {
        return _delegate.connectionFolderType();
    }

    public void connectionFolderType(String connectionFolderType)
    {
        _delegate.connectionFolderType(connectionFolderType);
    }

    public String sourcePDBFolderType()
    {
        return _delegate.sourcePDBFolderType();
    }

    public void sourcePDBFolderType(String sourcePDBFolderType)
    {
        _delegate.sourcePDBFolderType(sourcePDBFolderType);
    }

    public String contractPDBFolderType()
    {
        return _delegate.contractPDBFolderType();
    }

    public void contractPDBFolderType(String contractPDBFolderType)
    {
        _delegate.contractPDBFolderType(contractPDBFolderType);
    }

    public String contractPDBType()
    {
        return _delegate.contractPDBType();
    }

    public void contractPDBType(String contractPDBType)
    {
        _delegate.contractPDBType(contractPDBType);
    }

    public String sourcePDBType()
    {
        return _delegate.sourcePDBType();
    }

    public void sourcePDBType(String sourcePDBType)
    {
        _delegate.sourcePDBType(sourcePDBType);
    }

    /**
     * This is the one forwarded operation that takes an argument and returns a number. The type
     * string goes to the delegate, and its double comes back with no conversion or rounding here.
     */
    public double SAS_factory(String type)
    {
        return _delegate.SAS_factory(type);
    }

    //        Fields 
    private INSTANCEFACTORYInterfaceOperations _delegate = null;
    /**
     * Set only by the two-argument constructor and never changed afterwards, so the POA choice is
     * fixed for the life of this tie.
     */
    private POA _poa = null;
}

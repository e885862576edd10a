/*
 * Server-side tie that lets any INSTANCEFACTORYInterfaceOperations implementation serve remote
 * calls without itself extending the skeleton base. The inherited base class handles incoming
 * requests, and each method here forwards its call unchanged to the delegate given at construction
 * and returns its result. The delegate is the only state, set once in the constructor and never
 * replaced by this class.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

/**
 * Adds no logic of its own: every attribute accessor and SAS_factory is a one-line pass-through,
 * so behaviour, validation and any locking come from the delegate.
 */
public class _tie_INSTANCEFACTORYInterface extends _INSTANCEFACTORYInterfaceImplBase
{
    /**
     * A null delegate is accepted here, but then every forwarded call throws NullPointerException.
     */
    public _tie_INSTANCEFACTORYInterface(INSTANCEFACTORYInterfaceOperations delegate)
    {
        // This assignment wins over the field's null initializer, because Java runs field
        // initializers before the constructor body wherever the field is declared.
        this._delegate = delegate;
    }

    /**
     * Getter results, null included, are returned to the caller untouched.
     */
    public String agreementType()
    {
        return _delegate.agreementType();
    }

    /**
     * Setters pass the incoming string straight through without checks, so any validation of
     * attribute values belongs in the delegate.
     */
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
     * URLType keeps its upper-case spelling exactly as declared in the operations interface it
     * delegates to.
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
     * The one non-accessor operation; the double computed by the delegate is returned as is, and
     * any exception it throws propagates out unchanged.
     */
    public double SAS_factory(String type)
    {
        return _delegate.SAS_factory(type);
    }

    /**
     * Initialised to null but overwritten by the only constructor, so it holds whatever delegate
     * was passed in.
     */
    private INSTANCEFACTORYInterfaceOperations _delegate = null;

}

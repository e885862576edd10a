/*
 * Client-side proxy that turns each call on INSTANCEFACTORYInterface into a dynamic CORBA request
 * on the remote object and returns the reply. Each attribute getter builds a request named _get_
 * plus the attribute name, declares a string return TypeCode, invokes it synchronously and
 * extracts the string. Each setter builds _set_ plus the attribute name, packs the new value as
 * its single string in argument, invokes, and returns nothing. SAS_factory is the one plain
 * operation, sending a string and receiving a double. Every method checks the request's
 * Environment for an exception after invoke and rethrows it, and every method relies on the ORB
 * delegate inherited from ObjectImpl being set first.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

/**
 * Holds no per-instance state of its own; the target reference and ORB live in the delegate that
 * ObjectImpl keeps, so one stub instance stands for one remote object.
 */
public class _portable_stub_INSTANCEFACTORYInterface extends org.omg.CORBA.portable.ObjectImpl
        implements INSTANCEFACTORYInterface
{

    /**
     * Leaves the delegate unset; ObjectImpl methods such as _request and _orb throw BAD_OPERATION
     * until _set_delegate has been called, so a stub built here is usable only once it is attached
     * to an object reference.
     */
    public _portable_stub_INSTANCEFACTORYInterface()
    {
    }

    /**
     * Reports the repository IDs this stub claims, which ObjectImpl uses when answering _is_a; the
     * same static array is handed out on every call.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Reads the remote agreementType attribute; under the IDL attribute mapping the wire operation
     * name is _get_ followed by the attribute name, so the string here must match the server's IDL
     * exactly, case included.
     */
    public String agreementType()
    {
        // _request builds a new DII Request aimed at this stub's target, with an empty argument
        // list and the given operation name.
        org.omg.CORBA.Request _request = _request("_get_agreementType");
        // Declaring the string TypeCode before invoke tells the ORB how to unmarshal the reply;
        // the extract_string call below throws BAD_OPERATION if the returned Any does not hold a
        // string.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        // Blocks until the reply or an error arrives; under DII a failure is recorded in the
        // request's Environment rather than thrown from invoke.
        _request.invoke();
        // The exception is rethrown as an unchecked SystemException, so no throws clause is
        // needed, and the reply value is read only when no exception was recorded.
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes the agreementType attribute through the _set_agreementType operation; no return type
     * is declared, so the request expects a void reply.
     */
    public void agreementType(String agreementType)
    {
        org.omg.CORBA.Request _request = _request("_set_agreementType");
        // add_in_arg appends an empty Any to the request's argument list and returns it, so the
        // value has to be inserted before invoke to be sent.
        org.omg.CORBA.Any $agreementType = _request.add_in_arg();
        $agreementType.insert_string(agreementType);
        _request.invoke();
        // A setter has nothing to return, so this check is its only outcome: it either returns
        // normally or throws.
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads serviceType by sending _get_serviceType, with the same build, invoke, check and
     * extract steps as agreementType.
     */
    public String serviceType()
    {
        org.omg.CORBA.Request _request = _request("_get_serviceType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Sends the new serviceType as the sole in argument of _set_serviceType.
     */
    public void serviceType(String serviceType)
    {
        org.omg.CORBA.Request _request = _request("_set_serviceType");
        org.omg.CORBA.Any $serviceType = _request.add_in_arg();
        $serviceType.insert_string(serviceType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads componentType through _get_componentType and returns the server's string as received.
     */
    public String componentType()
    {
        org.omg.CORBA.Request _request = _request("_get_componentType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes componentType through _set_componentType; the insert comes before invoke so the
     * argument holds the value when the request is sent.
     */
    public void componentType(String componentType)
    {
        org.omg.CORBA.Request _request = _request("_set_componentType");
        org.omg.CORBA.Any $componentType = _request.add_in_arg();
        $componentType.insert_string(componentType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads measureType via _get_measureType; a communication or server failure reaches the caller
     * as a SystemException, never as a null result.
     */
    public String measureType()
    {
        org.omg.CORBA.Request _request = _request("_get_measureType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes measureType via _set_measureType; success is signalled only by the absence of an
     * exception.
     */
    public void measureType(String measureType)
    {
        org.omg.CORBA.Request _request = _request("_set_measureType");
        org.omg.CORBA.Any $measureType = _request.add_in_arg();
        $measureType.insert_string(measureType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads rangeType via _get_rangeType, declaring tk_string so the reply can be extracted as a
     * String.
     */
    public String rangeType()
    {
        org.omg.CORBA.Request _request = _request("_get_rangeType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes rangeType via _set_rangeType with one string in argument and no declared return type.
     */
    public void rangeType(String rangeType)
    {
        org.omg.CORBA.Request _request = _request("_set_rangeType");
        org.omg.CORBA.Any $rangeType = _request.add_in_arg();
        $rangeType.insert_string(rangeType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads customerFolderType through _get_customerFolderType.
     */
    public String customerFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_customerFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes customerFolderType through _set_customerFolderType; the argument order is fixed at
     * one, so only a single add_in_arg call is made.
     */
    public void customerFolderType(String customerFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_customerFolderType");
        org.omg.CORBA.Any $customerFolderType = _request.add_in_arg();
        $customerFolderType.insert_string(customerFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads customerType via _get_customerType; each call makes its own round trip, because
     * nothing here caches the value.
     */
    public String customerType()
    {
        org.omg.CORBA.Request _request = _request("_get_customerType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes customerType via _set_customerType; a later customerType() call asks the server again
     * rather than reusing this value locally.
     */
    public void customerType(String customerType)
    {
        org.omg.CORBA.Request _request = _request("_set_customerType");
        org.omg.CORBA.Any $customerType = _request.add_in_arg();
        $customerType.insert_string(customerType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads providerFolderType through _get_providerFolderType.
     */
    public String providerFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_providerFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes providerFolderType through _set_providerFolderType as a single string in argument.
     */
    public void providerFolderType(String providerFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_providerFolderType");
        org.omg.CORBA.Any $providerFolderType = _request.add_in_arg();
        $providerFolderType.insert_string(providerFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads providerType via _get_providerType, returning whatever string the server reports.
     */
    public String providerType()
    {
        org.omg.CORBA.Request _request = _request("_get_providerType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes providerType via _set_providerType; the call returns only after the server has
     * replied.
     */
    public void providerType(String providerType)
    {
        org.omg.CORBA.Request _request = _request("_set_providerType");
        org.omg.CORBA.Any $providerType = _request.add_in_arg();
        $providerType.insert_string(providerType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contactType via _get_contactType.
     */
    public String contactType()
    {
        org.omg.CORBA.Request _request = _request("_get_contactType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contactType via _set_contactType, with the in argument added and filled before
     * invoke.
     */
    public void contactType(String contactType)
    {
        org.omg.CORBA.Request _request = _request("_set_contactType");
        org.omg.CORBA.Any $contactType = _request.add_in_arg();
        $contactType.insert_string(contactType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contractFolderType through _get_contractFolderType.
     */
    public String contractFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_contractFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contractFolderType through _set_contractFolderType.
     */
    public void contractFolderType(String contractFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_contractFolderType");
        org.omg.CORBA.Any $contractFolderType = _request.add_in_arg();
        $contractFolderType.insert_string(contractFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contractType via _get_contractType; note that contractFolderType and contractPDBType
     * are separate remote attributes with their own operation names.
     */
    public String contractType()
    {
        org.omg.CORBA.Request _request = _request("_get_contractType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contractType via _set_contractType, leaving the related folder and PDB attributes
     * untouched.
     */
    public void contractType(String contractType)
    {
        org.omg.CORBA.Request _request = _request("_set_contractType");
        org.omg.CORBA.Any $contractType = _request.add_in_arg();
        $contractType.insert_string(contractType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads serviceFolderType through _get_serviceFolderType.
     */
    public String serviceFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_serviceFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes serviceFolderType through _set_serviceFolderType.
     */
    public void serviceFolderType(String serviceFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_serviceFolderType");
        org.omg.CORBA.Any $serviceFolderType = _request.add_in_arg();
        $serviceFolderType.insert_string(serviceFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads connectionType via _get_connectionType.
     */
    public String connectionType()
    {
        org.omg.CORBA.Request _request = _request("_get_connectionType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes connectionType via _set_connectionType with a single string in argument.
     */
    public void connectionType(String connectionType)
    {
        org.omg.CORBA.Request _request = _request("_set_connectionType");
        org.omg.CORBA.Any $connectionType = _request.add_in_arg();
        $connectionType.insert_string(connectionType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads componentFolderType through _get_componentFolderType.
     */
    public String componentFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_componentFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes componentFolderType through _set_componentFolderType.
     */
    public void componentFolderType(String componentFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_componentFolderType");
        org.omg.CORBA.Any $componentFolderType = _request.add_in_arg();
        $componentFolderType.insert_string(componentFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads URLType via _get_URLType; the upper-case prefix is part of the attribute name and is
     * sent unchanged.
     */
    public String URLType()
    {
        org.omg.CORBA.Request _request = _request("_get_URLType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes URLType via _set_URLType, keeping the same spelling as the getter.
     */
    public void URLType(String URLType)
    {
        org.omg.CORBA.Request _request = _request("_set_URLType");
        org.omg.CORBA.Any $URLType = _request.add_in_arg();
        $URLType.insert_string(URLType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads resourceType via _get_resourceType.
     */
    public String resourceType()
    {
        org.omg.CORBA.Request _request = _request("_get_resourceType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes resourceType via _set_resourceType.
     */
    public void resourceType(String resourceType)
    {
        org.omg.CORBA.Request _request = _request("_set_resourceType");
        org.omg.CORBA.Any $resourceType = _request.add_in_arg();
        $resourceType.insert_string(resourceType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads outageType via _get_outageType.
     */
    public String outageType()
    {
        org.omg.CORBA.Request _request = _request("_get_outageType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes outageType via _set_outageType as one string in argument.
     */
    public void outageType(String outageType)
    {
        org.omg.CORBA.Request _request = _request("_set_outageType");
        org.omg.CORBA.Any $outageType = _request.add_in_arg();
        $outageType.insert_string(outageType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads agreementFolderType through _get_agreementFolderType, separate from the agreementType
     * attribute.
     */
    public String agreementFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_agreementFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes agreementFolderType through _set_agreementFolderType.
     */
    public void agreementFolderType(String agreementFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_agreementFolderType");
        org.omg.CORBA.Any $agreementFolderType = _request.add_in_arg();
        $agreementFolderType.insert_string(agreementFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contactFolderType through _get_contactFolderType.
     */
    public String contactFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_contactFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contactFolderType through _set_contactFolderType.
     */
    public void contactFolderType(String contactFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_contactFolderType");
        org.omg.CORBA.Any $contactFolderType = _request.add_in_arg();
        $contactFolderType.insert_string(contactFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads rangeSetType via _get_rangeSetType, distinct from both rangeType and
     * rangeSetFolderType on the wire.
     */
    public String rangeSetType()
    {
        org.omg.CORBA.Request _request = _request("_get_rangeSetType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes rangeSetType via _set_rangeSetType.
     */
    public void rangeSetType(String rangeSetType)
    {
        org.omg.CORBA.Request _request = _request("_set_rangeSetType");
        org.omg.CORBA.Any $rangeSetType = _request.add_in_arg();
        $rangeSetType.insert_string(rangeSetType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads rangeSetFolderType through _get_rangeSetFolderType.
     */
    public String rangeSetFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_rangeSetFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes rangeSetFolderType through _set_rangeSetFolderType.
     */
    public void rangeSetFolderType(String rangeSetFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_rangeSetFolderType");
        org.omg.CORBA.Any $rangeSetFolderType = _request.add_in_arg();
        $rangeSetFolderType.insert_string(rangeSetFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads connectionFolderType through _get_connectionFolderType.
     */
    public String connectionFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_connectionFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes connectionFolderType through _set_connectionFolderType.
     */
    public void connectionFolderType(String connectionFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_connectionFolderType");
        org.omg.CORBA.Any $connectionFolderType = _request.add_in_arg();
        $connectionFolderType.insert_string(connectionFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads sourcePDBFolderType through _get_sourcePDBFolderType.
     */
    public String sourcePDBFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_sourcePDBFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes sourcePDBFolderType through _set_sourcePDBFolderType.
     */
    public void sourcePDBFolderType(String sourcePDBFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_sourcePDBFolderType");
        org.omg.CORBA.Any $sourcePDBFolderType = _request.add_in_arg();
        $sourcePDBFolderType.insert_string(sourcePDBFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contractPDBFolderType through _get_contractPDBFolderType.
     */
    public String contractPDBFolderType()
    {
        org.omg.CORBA.Request _request = _request("_get_contractPDBFolderType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contractPDBFolderType through _set_contractPDBFolderType.
     */
    public void contractPDBFolderType(String contractPDBFolderType)
    {
        org.omg.CORBA.Request _request = _request("_set_contractPDBFolderType");
        org.omg.CORBA.Any $contractPDBFolderType = _request.add_in_arg();
        $contractPDBFolderType.insert_string(contractPDBFolderType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads contractPDBType via _get_contractPDBType.
     */
    public String contractPDBType()
    {
        org.omg.CORBA.Request _request = _request("_get_contractPDBType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes contractPDBType via _set_contractPDBType.
     */
    public void contractPDBType(String contractPDBType)
    {
        org.omg.CORBA.Request _request = _request("_set_contractPDBType");
        org.omg.CORBA.Any $contractPDBType = _request.add_in_arg();
        $contractPDBType.insert_string(contractPDBType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * Reads sourcePDBType via _get_sourcePDBType, the last of the string attribute pairs.
     */
    public String sourcePDBType()
    {
        org.omg.CORBA.Request _request = _request("_get_sourcePDBType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_string();
    }

    /**
     * Writes sourcePDBType via _set_sourcePDBType.
     */
    public void sourcePDBType(String sourcePDBType)
    {
        org.omg.CORBA.Request _request = _request("_set_sourcePDBType");
        org.omg.CORBA.Any $sourcePDBType = _request.add_in_arg();
        $sourcePDBType.insert_string(sourcePDBType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    /**
     * The only operation that is not an attribute accessor: the request name is the operation name
     * itself, with no _get_ or _set_ prefix, and it combines both patterns by sending one string
     * and declaring a return value.
     */
    public double SAS_factory(String type)
    {
        org.omg.CORBA.Request _request = _request("SAS_factory");
        // tk_double makes the ORB unmarshal the reply as a double, matching extract_double below;
        // a string TypeCode here would make that extraction throw BAD_OPERATION.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // type is the operation's only in parameter, so it is the first and only Any in the
        // argument list.
        org.omg.CORBA.Any $type = _request.add_in_arg();
        $type.insert_string(type);
        _request.invoke();
        Exception _exception = _request.env().exception();
        // On failure no double is produced; the method throws instead of returning a default such
        // as zero.
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        else
            return _request.return_value().extract_double();
    }

    /**
     * Single repository ID taken from the helper when the class is initialised; the stub reports
     * only this one ID from _ids.
     */
    private static String[] __ids = { INSTANCEFACTORYInterfaceHelper.id() };

}

/*
 * Serves remote calls for the instance-factory interface through the CORBA Dynamic Skeleton
 * Interface. The ORB hands each request to invoke, which maps the operation name to an integer
 * code through a static table filled once at class load. It then decodes any arguments into typed
 * Any values, calls the matching abstract operation that a subclass supplies, and wraps any result
 * back into an Any. Attribute reads take no arguments and return a string, attribute writes take
 * one string and return nothing, and SAS_factory takes a string and returns a double. Within each
 * request, the argument list must be handed to the ServerRequest before any value is extracted or
 * a result is set.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract servant base: a concrete subclass implements each method of the operations interface,
 * while this class does the unmarshalling, dispatch and result marshalling. The subclass therefore
 * never touches ServerRequest, NVList or Any.
 */
public abstract class INSTANCEFACTORYInterfacePOA extends DynamicImplementation
    implements INSTANCEFACTORYInterfaceOperations
{
    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        INSTANCEFACTORYInterfaceHelper.id()
    };

    /**
     * Returns a typed reference to this servant. It takes the generic object reference from the
     * servant base and narrows it through the generated helper, which checks it against the
     * interface's repository id.
     */
    public INSTANCEFACTORYInterface _this()
    {
        return INSTANCEFACTORYInterfaceHelper.narrow(super._this_object());
    }

    /**
     * Works like the no-argument form but obtains the reference through the given ORB; the
     * narrowing step is identical.
     */
    public INSTANCEFACTORYInterface _this(ORB orb)
    {
        return INSTANCEFACTORYInterfaceHelper.narrow(super._this_object(orb));
    }

    /**
     * Reports the repository ids this servant supports. The POA and object id are ignored, so
     * every object served by this class reports the single id taken from the helper, and the same
     * static array instance is returned on every call.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID)
    {
        return __ids;
    }

    // Dispatch call to correct method
    private static Hashtable _methodTable = new Hashtable();
    /**
     * Fills the operation table once when the class loads; afterwards the table is only read.
     * Names beginning with _get_ and _set_ are the CORBA wire names for reading and writing an IDL
     * attribute. Each attribute therefore takes two consecutive codes, an even read code followed
     * by the next odd write code, running from 0 up to 53. Code 54 is the one plain operation.
     * Adding an operation needs both a new key here and a case with the same number below.
     */
    static
    {
        // Example: a client reading agreementType sends the operation name _get_agreementType,
        // which maps to 0, while writing it sends _set_agreementType, which maps to 1.
        _methodTable.put("_get_agreementType", new Integer(0));
        _methodTable.put("_set_agreementType", new Integer(1));
        _methodTable.put("_get_serviceType", new Integer(2));
        _methodTable.put("_set_serviceType", new Integer(3));
        _methodTable.put("_get_componentType", new Integer(4));
        _methodTable.put("_set_componentType", new Integer(5));
        _methodTable.put("_get_measureType", new Integer(6));
        _methodTable.put("_set_measureType", new Integer(7));
        _methodTable.put("_get_rangeType", new Integer(8));
        _methodTable.put("_set_rangeType", new Integer(9));
        _methodTable.put("_get_customerFolderType", new Integer(10));
        _methodTable.put("_set_customerFolderType", new Integer(11));
        _methodTable.put("_get_customerType", new Integer(12));
        _methodTable.put("_set_customerType", new Integer(13));
        _methodTable.put("_get_providerFolderType", new Integer(14));
        _methodTable.put("_set_providerFolderType", new Integer(15));
        _methodTable.put("_get_providerType", new Integer(16));
        _methodTable.put("_set_providerType", new Integer(17));
        _methodTable.put("_get_contactType", new Integer(18));
        _methodTable.put("_set_contactType", new Integer(19));
        _methodTable.put("_get_contractFolderType", new Integer(20));
        _methodTable.put("_set_contractFolderType", new Integer(21));
        _methodTable.put("_get_contractType", new Integer(22));
        _methodTable.put("_set_contractType", new Integer(23));
        _methodTable.put("_get_serviceFolderType", new Integer(24));
        _methodTable.put("_set_serviceFolderType", new Integer(25));
        _methodTable.put("_get_connectionType", new Integer(26));
        _methodTable.put("_set_connectionType", new Integer(27));
        _methodTable.put("_get_componentFolderType", new Integer(28));
        _methodTable.put("_set_componentFolderType", new Integer(29));
        _methodTable.put("_get_URLType", new Integer(30));
        _methodTable.put("_set_URLType", new Integer(31));
        _methodTable.put("_get_resourceType", new Integer(32));
        _methodTable.put("_set_resourceType", new Integer(33));
        _methodTable.put("_get_outageType", new Integer(34));
        _methodTable.put("_set_outageType", new Integer(35));
        _methodTable.put("_get_agreementFolderType", new Integer(36));
        _methodTable.put("_set_agreementFolderType", new Integer(37));
        _methodTable.put("_get_contactFolderType", new Integer(38));
        _methodTable.put("_set_contactFolderType", new Integer(39));
        _methodTable.put("_get_rangeSetType", new Integer(40));
        _methodTable.put("_set_rangeSetType", new Integer(41));
        _methodTable.put("_get_rangeSetFolderType", new Integer(42));
        _methodTable.put("_set_rangeSetFolderType", new Integer(43));
        _methodTable.put("_get_connectionFolderType", new Integer(44));
        _methodTable.put("_set_connectionFolderType", new Integer(45));
        _methodTable.put("_get_sourcePDBFolderType", new Integer(46));
        _methodTable.put("_set_sourcePDBFolderType", new Integer(47));
        _methodTable.put("_get_contractPDBFolderType", new Integer(48));
        _methodTable.put("_set_contractPDBFolderType", new Integer(49));
        _methodTable.put("_get_contractPDBType", new Integer(50));
        _methodTable.put("_set_contractPDBType", new Integer(51));
        _methodTable.put("_get_sourcePDBType", new Integer(52));
        _methodTable.put("_set_sourcePDBType", new Integer(53));
        // SAS_factory carries no prefix because it is an ordinary operation rather than an
        // attribute accessor. Its code 54 selects the one case that both takes an argument and
        // returns a value.
        _methodTable.put("SAS_factory", new Integer(54));
    }

    /**
     * Handles every incoming call for this servant. The ORB calls it with the request, and the
     * method returns normally once the result, if there is one, has been set on the request.
     */
    public void invoke(ServerRequest _request)
    {
        // Looks up the integer code for the operation name the client sent. Names absent from the
        // table give null, and so do names that differ only in letter case, since Hashtable
        // compares String keys exactly.
        Integer _method = (Integer)_methodTable.get(_request.operation());
        if (_method == null) {
            // An unknown operation goes back to the client as a CORBA system exception whose
            // message is the requested name, and nothing else in the request is touched.
            throw new BAD_OPERATION(_request.operation());
        }
        // Each case ends with its own return, so no case falls through. A code present in the
        // table but lacking a case would leave the switch with no result set.
        switch (_method.intValue())
        {
        // Reads agreementType, following the pattern shared by every even code below 54.
        case 0:
        {
            // An empty list is still built and passed in, because the Dynamic Skeleton Interface
            // requires arguments to be called on the request before set_result, even when the
            // operation has no parameters.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            // The subclass supplies the value; the string is then placed into a fresh Any so the
            // ORB can marshal it as the reply.
            String _result = agreementType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            // Setting the result hands the reply value to the ORB. It comes last, after the
            // argument list has been consumed.
            _request.set_result(_resultAny);
            return;
        }
        // Writes agreementType, following the pattern shared by every odd code: the new value
        // arrives as a single string argument and the reply carries no value.
        case 1:
        {
            NVList _params = _orb().create_list(0);
            // The Any must have its type set to string before it is added to the list, because the
            // ORB uses each Any's type to decide how to unmarshal the incoming argument into it.
            Any $agreementType = _orb().create_any();
            $agreementType.type(_orb().get_primitive_tc(TCKind.tk_string));
            // The name labels the parameter, and the flag 1 is the value of ARG_IN, which marks it
            // as input only. The ORB fills it from the request and sends nothing back for it.
            _params.add_value("agreementType", $agreementType, 1);
            // Only after this call does the Any hold the client's value, so every extraction must
            // come after it.
            _request.arguments(_params);
            // The extraction matches the string type set above, and the value goes straight to the
            // subclass setter with no checking here.
            String agreementType = $agreementType.extract_string();
            // No set_result call follows, so the client receives a void reply.
            agreementType(agreementType);
            return;
        }
        // Codes 2 and 3 read and write serviceType the same way codes 0 and 1 handle
        // agreementType.
        case 2:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = serviceType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 3:
        {
            NVList _params = _orb().create_list(0);
            Any $serviceType = _orb().create_any();
            $serviceType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("serviceType", $serviceType, 1);
            _request.arguments(_params);
            // The local variable and the operation share a name, but Java keeps variable and
            // method names apart, so the next line still calls the one-argument operation.
            String serviceType = $serviceType.extract_string();
            serviceType(serviceType);
            return;
        }
        // Codes 4 and 5 serve componentType; a request named _get_componentType maps to 4 and
        // lands here.
        case 4:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = componentType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        // The value written here is whatever string the client sent; length and content checks, if
        // any, belong to the subclass setter.
        case 5:
        {
            NVList _params = _orb().create_list(0);
            Any $componentType = _orb().create_any();
            $componentType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("componentType", $componentType, 1);
            _request.arguments(_params);
            String componentType = $componentType.extract_string();
            componentType(componentType);
            return;
        }
        // Codes 6 and 7 serve measureType with the same read and write handling.
        case 6:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = measureType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 7:
        {
            NVList _params = _orb().create_list(0);
            Any $measureType = _orb().create_any();
            $measureType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("measureType", $measureType, 1);
            _request.arguments(_params);
            String measureType = $measureType.extract_string();
            measureType(measureType);
            return;
        }
        // Codes 8 and 9 serve rangeType. Codes 40 to 43 serve the separate rangeSetType and
        // rangeSetFolderType attributes, which have their own operations.
        case 8:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 9:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeType = _orb().create_any();
            $rangeType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeType", $rangeType, 1);
            _request.arguments(_params);
            String rangeType = $rangeType.extract_string();
            rangeType(rangeType);
            return;
        }
        // Codes 10 and 11 serve customerFolderType, paired with customerType at 12 and 13.
        case 10:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = customerFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 11:
        {
            NVList _params = _orb().create_list(0);
            Any $customerFolderType = _orb().create_any();
            $customerFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("customerFolderType", $customerFolderType, 1);
            _request.arguments(_params);
            String customerFolderType = $customerFolderType.extract_string();
            customerFolderType(customerFolderType);
            return;
        }
        // Codes 12 and 13 serve customerType; each attribute's read and write always sit at
        // adjacent codes.
        case 12:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = customerType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 13:
        {
            NVList _params = _orb().create_list(0);
            Any $customerType = _orb().create_any();
            $customerType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("customerType", $customerType, 1);
            _request.arguments(_params);
            String customerType = $customerType.extract_string();
            customerType(customerType);
            return;
        }
        // Codes 14 and 15 serve providerFolderType, and 16 and 17 serve providerType.
        case 14:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = providerFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 15:
        {
            NVList _params = _orb().create_list(0);
            Any $providerFolderType = _orb().create_any();
            $providerFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("providerFolderType", $providerFolderType, 1);
            _request.arguments(_params);
            String providerFolderType = $providerFolderType.extract_string();
            providerFolderType(providerFolderType);
            return;
        }
        case 16:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = providerType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 17:
        {
            NVList _params = _orb().create_list(0);
            Any $providerType = _orb().create_any();
            $providerType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("providerType", $providerType, 1);
            _request.arguments(_params);
            String providerType = $providerType.extract_string();
            providerType(providerType);
            return;
        }
        // Codes 18 and 19 serve contactType; its folder counterpart sits further down at 38 and
        // 39, so code order does not follow any grouping by subject.
        case 18:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contactType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 19:
        {
            NVList _params = _orb().create_list(0);
            Any $contactType = _orb().create_any();
            $contactType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contactType", $contactType, 1);
            _request.arguments(_params);
            String contactType = $contactType.extract_string();
            contactType(contactType);
            return;
        }
        // Codes 20 and 21 serve contractFolderType, and 22 and 23 serve contractType.
        case 20:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 21:
        {
            NVList _params = _orb().create_list(0);
            Any $contractFolderType = _orb().create_any();
            $contractFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractFolderType", $contractFolderType, 1);
            _request.arguments(_params);
            String contractFolderType = $contractFolderType.extract_string();
            contractFolderType(contractFolderType);
            return;
        }
        case 22:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 23:
        {
            NVList _params = _orb().create_list(0);
            Any $contractType = _orb().create_any();
            $contractType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractType", $contractType, 1);
            _request.arguments(_params);
            String contractType = $contractType.extract_string();
            contractType(contractType);
            return;
        }
        // Codes 24 and 25 serve serviceFolderType, distinct from serviceType at 2 and 3.
        case 24:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = serviceFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 25:
        {
            NVList _params = _orb().create_list(0);
            Any $serviceFolderType = _orb().create_any();
            $serviceFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("serviceFolderType", $serviceFolderType, 1);
            _request.arguments(_params);
            String serviceFolderType = $serviceFolderType.extract_string();
            serviceFolderType(serviceFolderType);
            return;
        }
        // Codes 26 and 27 serve connectionType; connectionFolderType uses 44 and 45.
        case 26:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = connectionType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 27:
        {
            NVList _params = _orb().create_list(0);
            Any $connectionType = _orb().create_any();
            $connectionType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("connectionType", $connectionType, 1);
            _request.arguments(_params);
            String connectionType = $connectionType.extract_string();
            connectionType(connectionType);
            return;
        }
        // Codes 28 and 29 serve componentFolderType, distinct from componentType at 4 and 5.
        case 28:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = componentFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 29:
        {
            NVList _params = _orb().create_list(0);
            Any $componentFolderType = _orb().create_any();
            $componentFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("componentFolderType", $componentFolderType, 1);
            _request.arguments(_params);
            String componentFolderType = $componentFolderType.extract_string();
            componentFolderType(componentFolderType);
            return;
        }
        // Codes 30 and 31 serve URLType, whose accessors begin with capitals exactly as the wire
        // names _get_URLType and _set_URLType spell them.
        case 30:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = URLType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 31:
        {
            NVList _params = _orb().create_list(0);
            Any $URLType = _orb().create_any();
            $URLType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("URLType", $URLType, 1);
            _request.arguments(_params);
            // As with the other setters, the local variable named URLType does not hide the
            // operation URLType, because the call on the next line is resolved as a method.
            String URLType = $URLType.extract_string();
            URLType(URLType);
            return;
        }
        // Codes 32 and 33 serve resourceType, and 34 and 35 serve outageType.
        case 32:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = resourceType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 33:
        {
            NVList _params = _orb().create_list(0);
            Any $resourceType = _orb().create_any();
            $resourceType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("resourceType", $resourceType, 1);
            _request.arguments(_params);
            String resourceType = $resourceType.extract_string();
            resourceType(resourceType);
            return;
        }
        case 34:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = outageType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 35:
        {
            NVList _params = _orb().create_list(0);
            Any $outageType = _orb().create_any();
            $outageType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("outageType", $outageType, 1);
            _request.arguments(_params);
            String outageType = $outageType.extract_string();
            outageType(outageType);
            return;
        }
        // Codes 36 and 37 serve agreementFolderType, and 38 and 39 serve contactFolderType.
        case 36:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = agreementFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 37:
        {
            NVList _params = _orb().create_list(0);
            Any $agreementFolderType = _orb().create_any();
            $agreementFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("agreementFolderType", $agreementFolderType, 1);
            _request.arguments(_params);
            String agreementFolderType = $agreementFolderType.extract_string();
            agreementFolderType(agreementFolderType);
            return;
        }
        case 38:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contactFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 39:
        {
            NVList _params = _orb().create_list(0);
            Any $contactFolderType = _orb().create_any();
            $contactFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contactFolderType", $contactFolderType, 1);
            _request.arguments(_params);
            String contactFolderType = $contactFolderType.extract_string();
            contactFolderType(contactFolderType);
            return;
        }
        // Codes 40 and 41 serve rangeSetType, and 42 and 43 serve rangeSetFolderType.
        case 40:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeSetType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 41:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeSetType = _orb().create_any();
            $rangeSetType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeSetType", $rangeSetType, 1);
            _request.arguments(_params);
            String rangeSetType = $rangeSetType.extract_string();
            rangeSetType(rangeSetType);
            return;
        }
        case 42:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeSetFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 43:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeSetFolderType = _orb().create_any();
            $rangeSetFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeSetFolderType", $rangeSetFolderType, 1);
            _request.arguments(_params);
            String rangeSetFolderType = $rangeSetFolderType.extract_string();
            rangeSetFolderType(rangeSetFolderType);
            return;
        }
        // Codes 44 and 45 serve connectionFolderType.
        case 44:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = connectionFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 45:
        {
            NVList _params = _orb().create_list(0);
            Any $connectionFolderType = _orb().create_any();
            $connectionFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("connectionFolderType", $connectionFolderType, 1);
            _request.arguments(_params);
            String connectionFolderType = $connectionFolderType.extract_string();
            connectionFolderType(connectionFolderType);
            return;
        }
        // Codes 46 to 53 cover four more attributes: sourcePDBFolderType, contractPDBFolderType,
        // contractPDBType and sourcePDBType, in that code order. Each has the usual read and write
        // pair.
        case 46:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = sourcePDBFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 47:
        {
            NVList _params = _orb().create_list(0);
            Any $sourcePDBFolderType = _orb().create_any();
            $sourcePDBFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("sourcePDBFolderType", $sourcePDBFolderType, 1);
            _request.arguments(_params);
            String sourcePDBFolderType = $sourcePDBFolderType.extract_string();
            sourcePDBFolderType(sourcePDBFolderType);
            return;
        }
        case 48:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractPDBFolderType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 49:
        {
            NVList _params = _orb().create_list(0);
            Any $contractPDBFolderType = _orb().create_any();
            $contractPDBFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractPDBFolderType", $contractPDBFolderType, 1);
            _request.arguments(_params);
            String contractPDBFolderType = $contractPDBFolderType.extract_string();
            contractPDBFolderType(contractPDBFolderType);
            return;
        }
        case 50:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractPDBType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 51:
        {
            NVList _params = _orb().create_list(0);
            Any $contractPDBType = _orb().create_any();
            $contractPDBType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractPDBType", $contractPDBType, 1);
            _request.arguments(_params);
            String contractPDBType = $contractPDBType.extract_string();
            contractPDBType(contractPDBType);
            return;
        }
        // Code 52 is the last attribute read; code 53 just below it is the last attribute write
        // before the plain operation.
        case 52:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = sourcePDBType();
            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            return;
        }
        case 53:
        {
            NVList _params = _orb().create_list(0);
            Any $sourcePDBType = _orb().create_any();
            $sourcePDBType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("sourcePDBType", $sourcePDBType, 1);
            _request.arguments(_params);
            String sourcePDBType = $sourcePDBType.extract_string();
            sourcePDBType(sourcePDBType);
            return;
        }
        // The one operation with both a parameter and a return value. The string argument named
        // type is decoded as in the write cases, and the double from SAS_factory is returned the
        // way reads return strings.
        case 54:
        {
            NVList _params = _orb().create_list(0);
            // Uses the same typed-Any setup as the attribute writes. The parameter name type is
            // unrelated to the type(...) call on the Any, which sets the Any's TypeCode.
            Any $type = _orb().create_any();
            $type.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("type", $type, 1);
            _request.arguments(_params);
            String type = $type.extract_string();
            // The subclass computes the double. For a request named SAS_factory, the table lookup
            // gives 54 and this is the call that runs.
            double _result = SAS_factory(type);
            Any _resultAny = _orb().create_any();
            // The reply value travels as a CORBA double, so the Any is filled with insert_double
            // rather than insert_string. A client expecting any other type must extract it as a
            // double.
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            return;
        }
        }
    }
}

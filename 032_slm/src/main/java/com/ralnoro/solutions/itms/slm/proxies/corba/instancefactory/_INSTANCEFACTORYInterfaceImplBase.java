/*
 * Serves the INSTANCEFACTORYInterface CORBA interface on the server side through the dynamic
 * skeleton interface, handing each call on to abstract methods that a subclass supplies. The ORB
 * passes each incoming request to invoke. invoke looks up the operation name in the static
 * _methodTable to get an index from 0 to 54 and then switches on that index. Attribute reads (the
 * _get_ names, even indices 0 to 52) call the matching getter and return its string. Attribute
 * writes (the _set_ names, odd indices 1 to 53) unmarshal one string and pass it to the setter,
 * and index 54 runs SAS_factory and returns a double. The method table and the repository id array
 * are static, filled once when the class loads, and shared by every servant instance.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Leaves the getters, setters and SAS_factory of INSTANCEFACTORYInterface abstract, so a concrete
 * subclass must implement them before it can be registered with an ORB. Because the class extends
 * DynamicImplementation and not a typed skeleton, all marshalling is done by hand with NVList and
 * Any objects inside invoke.
 */
public abstract class _INSTANCEFACTORYInterfaceImplBase
    extends DynamicImplementation
    implements INSTANCEFACTORYInterface
{

    /**
     * Reports the repository ids this servant answers to. The array has exactly one entry, taken
     * from INSTANCEFACTORYInterfaceHelper.id() in the static block below, so it is already filled
     * before any instance can call this.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * The ORB calls this once per incoming request. Every branch keeps the order the dynamic
     * skeleton requires: describe the expected parameters in an NVList, call _request.arguments
     * exactly once so the ORB unmarshals into that list, run the servant method, and only then
     * call set_result if there is a return value. Exceptions thrown by the abstract methods are
     * not caught here, so they propagate out of invoke to the ORB.
     */
    public void invoke(ServerRequest _request)
    {
        // Maps the operation name sent by the client to a case index. For example,
        // "_get_rangeType" gives 8 and "_set_rangeType" gives 9. Names match exactly, case
        // included.
        Integer _method = (Integer)_methodTable.get(_request.operation());
        // An operation missing from the table is rejected with BAD_OPERATION carrying its name,
        // before any argument is read. A misspelt name or an operation of some other interface
        // ends up here.
        if(_method == null)
            throw new BAD_OPERATION(_request.operation());
        // Each index from 0 to 54 has its own braced block, which keeps locals such as _params and
        // _resultAny scoped per case so the repeated names don't clash.
        switch(_method.intValue())
        {
        // Reads agreementType. The operation takes no parameters, so the list stays empty, but
        // arguments must still be called so the ORB has consumed the request before a result is
        // set.
        case 0:
        {
            // The 0 passed to create_list is only an initial size. A getter adds no entries to the
            // list.
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = agreementType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            // insert_string wraps the getter's string in an Any typed tk_string, which set_result
            // then sends back as the reply's return value.
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        // Writes agreementType. It has one string in-parameter, and nothing is returned.
        case 1:
        {
            NVList _params = _orb().create_list(0);
            Any $agreementType = _orb().create_any();
            // Setting the TypeCode before handing the Any to the ORB tells the ORB to decode the
            // incoming value as a string. Without it, the ORB would not know how to unmarshal the
            // argument into this Any.
            $agreementType.type(_orb().get_primitive_tc(TCKind.tk_string));
            // ARG_IN marks the parameter as input only, so the ORB does not marshal it back into
            // the reply.
            _params.add_value("agreementType", $agreementType, org.omg.CORBA.ARG_IN.value);
            // The ORB fills $agreementType with the client's value during this call, so
            // extract_string must come after it, not before.
            _request.arguments(_params);
            // The local variable has the same name as the getter method. The call on the next line
            // still resolves to the setter because Java keeps method names and variable names
            // apart, and the call has one String argument.
            String agreementType = $agreementType.extract_string();
            // No set_result follows, so the reply carries no return value, which matches a void
            // setter.
            agreementType(agreementType);
            break;
        }

        // Indices 2 and 3 repeat the pattern of 0 and 1 for serviceType. Every even index up to 52
        // is a getter and the next odd index is its setter, in the same order as the keys in
        // _methodTable.
        case 2:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = serviceType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 3:
        {
            NVList _params = _orb().create_list(0);
            Any $serviceType = _orb().create_any();
            $serviceType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("serviceType", $serviceType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String serviceType = $serviceType.extract_string();
            serviceType(serviceType);
            break;
        }

        // componentType uses indices 4 and 5. componentFolderType, further down at 28 and 29, is a
        // separate attribute with its own getter and setter.
        case 4:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = componentType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 5:
        {
            NVList _params = _orb().create_list(0);
            Any $componentType = _orb().create_any();
            $componentType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("componentType", $componentType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String componentType = $componentType.extract_string();
            componentType(componentType);
            break;
        }

        // measureType uses indices 6 and 7, with the same empty-list getter and one-string setter
        // as the other attribute pairs.
        case 6:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = measureType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 7:
        {
            NVList _params = _orb().create_list(0);
            Any $measureType = _orb().create_any();
            $measureType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("measureType", $measureType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String measureType = $measureType.extract_string();
            measureType(measureType);
            break;
        }

        // Worked path: a client reading rangeType sends "_get_rangeType", the table yields 8, and
        // this branch calls rangeType() and returns its string in an Any.
        case 8:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        // Writing rangeType arrives as "_set_rangeType" with one string argument. Index 9 extracts
        // that string and calls rangeType(String), and the reply is empty.
        case 9:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeType = _orb().create_any();
            $rangeType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeType", $rangeType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String rangeType = $rangeType.extract_string();
            rangeType(rangeType);
            break;
        }

        // customerFolderType (10 and 11) and customerType (12 and 13) are two separate attributes.
        // Each has its own table key and its own abstract methods.
        case 10:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = customerFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 11:
        {
            NVList _params = _orb().create_list(0);
            Any $customerFolderType = _orb().create_any();
            $customerFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("customerFolderType", $customerFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String customerFolderType = $customerFolderType.extract_string();
            customerFolderType(customerFolderType);
            break;
        }

        case 12:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = customerType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 13:
        {
            NVList _params = _orb().create_list(0);
            Any $customerType = _orb().create_any();
            $customerType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("customerType", $customerType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String customerType = $customerType.extract_string();
            customerType(customerType);
            break;
        }

        // The provider pair follows the customer pair. providerFolderType is 14 and 15, and
        // providerType is 16 and 17.
        case 14:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = providerFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 15:
        {
            NVList _params = _orb().create_list(0);
            Any $providerFolderType = _orb().create_any();
            $providerFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("providerFolderType", $providerFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String providerFolderType = $providerFolderType.extract_string();
            providerFolderType(providerFolderType);
            break;
        }

        case 16:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = providerType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 17:
        {
            NVList _params = _orb().create_list(0);
            Any $providerType = _orb().create_any();
            $providerType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("providerType", $providerType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String providerType = $providerType.extract_string();
            providerType(providerType);
            break;
        }

        // contactType is 18 and 19, while contactFolderType comes much later at 38 and 39. The
        // numbering follows the order of the table, not the grouping of the names.
        case 18:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contactType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 19:
        {
            NVList _params = _orb().create_list(0);
            Any $contactType = _orb().create_any();
            $contactType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contactType", $contactType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contactType = $contactType.extract_string();
            contactType(contactType);
            break;
        }

        // contractFolderType is 20 and 21, and contractType is 22 and 23. The PDB variants of
        // contract are distinct attributes at 48 to 51.
        case 20:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 21:
        {
            NVList _params = _orb().create_list(0);
            Any $contractFolderType = _orb().create_any();
            $contractFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractFolderType", $contractFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contractFolderType = $contractFolderType.extract_string();
            contractFolderType(contractFolderType);
            break;
        }

        case 22:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 23:
        {
            NVList _params = _orb().create_list(0);
            Any $contractType = _orb().create_any();
            $contractType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractType", $contractType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contractType = $contractType.extract_string();
            contractType(contractType);
            break;
        }

        // serviceFolderType (24 and 25) is unrelated in this code to serviceType at 2 and 3, apart
        // from the shared name prefix.
        case 24:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = serviceFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 25:
        {
            NVList _params = _orb().create_list(0);
            Any $serviceFolderType = _orb().create_any();
            $serviceFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("serviceFolderType", $serviceFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String serviceFolderType = $serviceFolderType.extract_string();
            serviceFolderType(serviceFolderType);
            break;
        }

        // connectionType is 26 and 27. connectionFolderType sits later at 44 and 45.
        case 26:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = connectionType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 27:
        {
            NVList _params = _orb().create_list(0);
            Any $connectionType = _orb().create_any();
            $connectionType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("connectionType", $connectionType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String connectionType = $connectionType.extract_string();
            connectionType(connectionType);
            break;
        }

        case 28:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = componentFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 29:
        {
            NVList _params = _orb().create_list(0);
            Any $componentFolderType = _orb().create_any();
            $componentFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("componentFolderType", $componentFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String componentFolderType = $componentFolderType.extract_string();
            componentFolderType(componentFolderType);
            break;
        }

        // URLType keeps its capital letters in the getter name, the table key and the parameter
        // name, so a client asking for "_get_urlType" gets BAD_OPERATION.
        case 30:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = URLType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 31:
        {
            NVList _params = _orb().create_list(0);
            Any $URLType = _orb().create_any();
            $URLType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("URLType", $URLType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // The local variable URLType has the same name as the setter. URLType(URLType) still
            // calls the method and passes the local string.
            String URLType = $URLType.extract_string();
            URLType(URLType);
            break;
        }

        // resourceType is 32 and 33, and outageType below is 34 and 35. Both follow the same
        // getter and setter handling.
        case 32:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = resourceType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 33:
        {
            NVList _params = _orb().create_list(0);
            Any $resourceType = _orb().create_any();
            $resourceType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("resourceType", $resourceType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String resourceType = $resourceType.extract_string();
            resourceType(resourceType);
            break;
        }

        case 34:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = outageType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 35:
        {
            NVList _params = _orb().create_list(0);
            Any $outageType = _orb().create_any();
            $outageType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("outageType", $outageType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String outageType = $outageType.extract_string();
            outageType(outageType);
            break;
        }

        // agreementFolderType (36 and 37) is separate from agreementType at 0 and 1.
        case 36:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = agreementFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 37:
        {
            NVList _params = _orb().create_list(0);
            Any $agreementFolderType = _orb().create_any();
            $agreementFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("agreementFolderType", $agreementFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String agreementFolderType = $agreementFolderType.extract_string();
            agreementFolderType(agreementFolderType);
            break;
        }

        case 38:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contactFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 39:
        {
            NVList _params = _orb().create_list(0);
            Any $contactFolderType = _orb().create_any();
            $contactFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contactFolderType", $contactFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contactFolderType = $contactFolderType.extract_string();
            contactFolderType(contactFolderType);
            break;
        }

        // rangeSetType (40 and 41) and rangeSetFolderType (42 and 43) are distinct from rangeType
        // at 8 and 9 despite the shared prefix. Each has its own exact table key.
        case 40:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeSetType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 41:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeSetType = _orb().create_any();
            $rangeSetType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeSetType", $rangeSetType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String rangeSetType = $rangeSetType.extract_string();
            rangeSetType(rangeSetType);
            break;
        }

        case 42:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = rangeSetFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 43:
        {
            NVList _params = _orb().create_list(0);
            Any $rangeSetFolderType = _orb().create_any();
            $rangeSetFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("rangeSetFolderType", $rangeSetFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String rangeSetFolderType = $rangeSetFolderType.extract_string();
            rangeSetFolderType(rangeSetFolderType);
            break;
        }

        case 44:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = connectionFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 45:
        {
            NVList _params = _orb().create_list(0);
            Any $connectionFolderType = _orb().create_any();
            $connectionFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("connectionFolderType", $connectionFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String connectionFolderType = $connectionFolderType.extract_string();
            connectionFolderType(connectionFolderType);
            break;
        }

        // The four PDB attributes occupy 46 to 53: sourcePDBFolderType, contractPDBFolderType,
        // contractPDBType and sourcePDBType, in that order. That order differs from the
        // folder-then-type order used elsewhere, so the table and the switch must be read
        // together.
        case 46:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = sourcePDBFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 47:
        {
            NVList _params = _orb().create_list(0);
            Any $sourcePDBFolderType = _orb().create_any();
            $sourcePDBFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("sourcePDBFolderType", $sourcePDBFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String sourcePDBFolderType = $sourcePDBFolderType.extract_string();
            sourcePDBFolderType(sourcePDBFolderType);
            break;
        }

        case 48:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractPDBFolderType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 49:
        {
            NVList _params = _orb().create_list(0);
            Any $contractPDBFolderType = _orb().create_any();
            $contractPDBFolderType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractPDBFolderType", $contractPDBFolderType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contractPDBFolderType = $contractPDBFolderType.extract_string();
            contractPDBFolderType(contractPDBFolderType);
            break;
        }

        case 50:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = contractPDBType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 51:
        {
            NVList _params = _orb().create_list(0);
            Any $contractPDBType = _orb().create_any();
            $contractPDBType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("contractPDBType", $contractPDBType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String contractPDBType = $contractPDBType.extract_string();
            contractPDBType(contractPDBType);
            break;
        }

        // sourcePDBType at 52 and 53 is the last getter and setter pair. Everything after it is
        // not an attribute.
        case 52:
        {
            NVList _params = _orb().create_list(0);
            _request.arguments(_params);
            String _result = sourcePDBType();
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }

        case 53:
        {
            NVList _params = _orb().create_list(0);
            Any $sourcePDBType = _orb().create_any();
            $sourcePDBType.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("sourcePDBType", $sourcePDBType, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String sourcePDBType = $sourcePDBType.extract_string();
            sourcePDBType(sourcePDBType);
            break;
        }

        // SAS_factory is the only plain operation. It takes one string in-parameter named type and
        // returns a double, so it both reads an argument and sets a result. arguments is called
        // before set_result, as in every other branch.
        case 54:
        {
            NVList _params = _orb().create_list(0);
            Any $type = _orb().create_any();
            $type.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("type", $type, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String type = $type.extract_string();
            // The extracted type string goes straight to the subclass's SAS_factory. What values
            // are accepted and what the double means are decided there.
            double _result = SAS_factory(type);
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            // insert_double gives the reply Any a tk_double TypeCode, so the client must read the
            // result as a double.
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }

        // Every key in _methodTable maps to an index from 0 to 54, and each of those has a case
        // above. This branch is reached only if a table entry is added without a matching case,
        // and then the request returns with no arguments read and no result set.
        default:
            return;
        }
    }

    /**
     * Repository id array returned by _ids. It holds one element.
     */
    private static String __ids[];

    /**
     * Runs once at class load, before any servant can be built, so _ids never sees a null array.
     */
    static 
    {
        // Reads the id from INSTANCEFACTORYInterfaceHelper, so this servant and the helper report
        // the same id.
        __ids = (new String[] {
            com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory.INSTANCEFACTORYInterfaceHelper.id()
        });
    }

    /**
     * Maps each operation name to its case index and is shared by all instances. In this class it
     * is filled only during class initialization and only read afterwards, in invoke. Hashtable
     * synchronizes each get, so concurrent invoke calls on ORB threads can read it.
     */
    private static Hashtable _methodTable = new Hashtable();

    /**
     * Keys must be the exact names the ORB reports through operation(). Attribute accessors take
     * the _get_ and _set_ prefixes, and plain operations use their bare name.
     */
    static 
    {
        // Each value must equal the case label in invoke that handles that key. Renumbering one
        // side without the other sends requests to the wrong method or to the default branch.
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
        // SAS_factory has no prefix because it is an operation, not an attribute. Index 54 is also
        // the last case handled in invoke.
        _methodTable.put("SAS_factory", new Integer(54));
    }
}

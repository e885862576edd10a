/*
 * Serves one remote object through the CORBA Dynamic Skeleton Interface: the ORB hands each
 * incoming call to invoke as a ServerRequest, and invoke turns the operation name into a case
 * number through the static _methodTable. Each case builds a list of typed, empty Any values for
 * the operation's in-parameters and lets the request fill them. It then unpacks them into Java
 * values, calls the matching abstract interface method that a concrete subclass supplies, and
 * wraps any return value in an Any for the reply. Both static tables are built once at class load
 * and shared by every instance, and _ids reports the single repository id this servant answers to.
 * Within a case, the request's arguments must be read before values are extracted and before a
 * result is set.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

/**
 * Abstract because it implements none of the interface's operations itself; a subclass provides
 * loadRoot, save and the rest, and this class only converts between ServerRequest data and those
 * Java calls.
 */
public abstract class _PEOPLECATALOGTREEROOTInterfaceImplBase
	extends  org.omg.CORBA.DynamicImplementation
	implements com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterface
	{

	/**
	 * Returns the static __ids array itself rather than a copy; its single entry is the repository
	 * id obtained from the interface helper, which is the id list this servant reports for itself.
	 */
	public String[] _ids() 
		{
		return __ids;
		}

	// dispatches a dynamic request to the operation registered under its name in _methodTable
	public void invoke(final org.omg.CORBA.ServerRequest _request) 
		{
		// The lookup is by exact, case-sensitive operation name; the raw Hashtable yields an
		// Object, hence the cast to Integer, and a name that is not a key yields null rather than
		// an exception.
		final Integer _method = (Integer) _methodTable.get( _request.operation() );

		if ( _method == null ) 
			{
			// A name absent from the table, such as "getId" where the key is "getID", is rejected
			// here with BAD_OPERATION carrying that name, before any argument is read.
			throw new org.omg.CORBA.BAD_OPERATION (_request.operation() );
			}

		// Each case number must equal the value stored under the same name in the static block
		// below; for example "save" maps to 31 and lands in case 31. A stored number with no
		// matching case would leave the switch with no result set, so the table and the cases must
		// change together.
		switch ( _method.intValue() ) 
			{ // begin switch

			case 0: 
				{ // loadRoot
				// Operations without parameters still pass an empty list, because the Dynamic
				// Skeleton Interface expects the request's arguments to be read before set_result
				// is called.
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// The subclass's loadRoot produces the raw bytes; nothing here inspects or checks
				// them before they go back to the caller.
				final byte[] _result            = loadRoot();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				// OctetSeqHelper stores the byte array in the Any together with its octet-sequence
				// type code, which is how every byte[] result in this switch is sent back.
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				// The return after set_result is what stops control falling into case 1; without
				// it the same request would also run getContacts and try to set a second result.
				return;
				}

			case 1: 
				{ // getContacts
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// Same no-argument, byte-array reply shape as loadRoot; only the method called
				// differs, and cases 2, 3, 13, 14, 15, 21 and 43 repeat it.
				final byte[] _result            = getContacts();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 2: 
				{ // getCustomers
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getCustomers();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 3: 
				{ // getProviders
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getProviders();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 4: 
				{ // addContact
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				// For an operation with an in-parameter, an empty Any is created first and given
				// only a type code; the ORB later writes the caller's value into it.
				final org.omg.CORBA.Any incontactAny = _orb().create_any();
				// tk_objref tells the ORB to read an object reference for this slot; the type code
				// has to match the parameter's declared kind for the value to be read.
				incontactAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				// ARG_IN marks the value as input only, so nothing is written back; the request
				// fills list entries by position, so parameters must be added in the interface's
				// declared order.
				_params.add_value( "incontact", incontactAny, org.omg.CORBA.ARG_IN.value );

				// Only after this call does the Any created above hold the incoming reference;
				// extracting earlier would find no value.
				_request.arguments (_params);

				// extract_Object throws BAD_OPERATION if the Any does not hold an object
				// reference, so a type mismatch surfaces here rather than inside addContact.
				final org.omg.CORBA.Object incontact  = incontactAny.extract_Object();
				// The reference reaches addContact as a plain CORBA Object with no narrowing here,
				// so any narrowing to a specific interface has to happen in the implementation.
				final double _result       = addContact( incontact );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				// insert_double also sets the Any's type code to double; the caller receives
				// exactly the value addContact returned.
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 5: 
				{ // addCustomer
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any incustomerAny = _orb().create_any();
				incustomerAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				// Cases 5 and 7 both use the parameter name incustomer; adding and removing a
				// customer take the same single object-reference argument and differ only in the
				// method they call.
				_params.add_value( "incustomer", incustomerAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object incustomer  = incustomerAny.extract_Object();
				final double _result       = addCustomer( incustomer );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 6: 
				{ // addProvider
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inProviderAny = _orb().create_any();
				// The provider cases spell the parameter inProvider with a capital P, while the
				// contact and customer cases are all lowercase; since values are taken by
				// position, this does not change how they are read.
				inProviderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inProvider", inProviderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inProvider  = inProviderAny.extract_Object();
				final double _result       = addProvider( inProvider );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 7: 
				{ // removeCustomer
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any incustomerAny = _orb().create_any();
				incustomerAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "incustomer", incustomerAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object incustomer  = incustomerAny.extract_Object();
				final double _result       = removeCustomer( incustomer );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 8: 
				{ // removeContact
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any incontactAny = _orb().create_any();
				incontactAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "incontact", incontactAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object incontact  = incontactAny.extract_Object();
				final double _result       = removeContact( incontact );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 9: 
				{ // removeProvider
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inProviderAny = _orb().create_any();
				inProviderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inProvider", inProviderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inProvider  = inProviderAny.extract_Object();
				final double _result       = removeProvider( inProvider );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 10: 
				{ // addCustomerFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inCustomerFolderAny = _orb().create_any();
				inCustomerFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inCustomerFolder", inCustomerFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inCustomerFolder  = inCustomerFolderAny.extract_Object();
				// Folder additions reuse the object-reference pattern of cases 4 to 9; cases 10 to
				// 12 and their removal counterparts 16 to 18 each take one reference and return a
				// double.
				final double _result       = addCustomerFolder( inCustomerFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 11: 
				{ // addProviderFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inProviderFolderAny = _orb().create_any();
				inProviderFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inProviderFolder", inProviderFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inProviderFolder  = inProviderFolderAny.extract_Object();
				final double _result       = addProviderFolder( inProviderFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 12: 
				{ // addContactFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inContactFolderAny = _orb().create_any();
				inContactFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inContactFolder", inContactFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inContactFolder  = inContactFolderAny.extract_Object();
				final double _result       = addContactFolder( inContactFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 13: 
				{ // getCustomerFolders
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getCustomerFolders();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 14: 
				{ // getProviderFolders
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getProviderFolders();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 15: 
				{ // getContactFolders
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getContactFolders();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 16: 
				{ // removeCustomerFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inCustomerFolderAny = _orb().create_any();
				inCustomerFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inCustomerFolder", inCustomerFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inCustomerFolder  = inCustomerFolderAny.extract_Object();
				final double _result       = removeCustomerFolder( inCustomerFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 17: 
				{ // removeProviderFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inProviderFolderAny = _orb().create_any();
				inProviderFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inProviderFolder", inProviderFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inProviderFolder  = inProviderFolderAny.extract_Object();
				final double _result       = removeProviderFolder( inProviderFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 18: 
				{ // removeContactFolder
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inContactFolderAny = _orb().create_any();
				inContactFolderAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inContactFolder", inContactFolderAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inContactFolder  = inContactFolderAny.extract_Object();
				final double _result       = removeContactFolder( inContactFolder );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 19: 
				{ // load
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any idxAny = _orb().create_any();
				// The index arrives as a double rather than an integer type, and no rounding or
				// range check happens here; a caller sending 2.5 reaches load with 2.5.
				idxAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final double idx       = idxAny.extract_double();
				final byte[] _result            = load( idx );
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 20: 
				{ // loadKeepOpen
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any idxAny = _orb().create_any();
				idxAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value );

				// loadKeepOpen takes two doubles; idx is added before dsid, so the caller's first
				// argument becomes idx and the second dsid, and a call with 3 and 7 yields idx 3
				// and dsid 7.
				final org.omg.CORBA.Any dsidAny = _orb().create_any();
				dsidAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final double idx       = idxAny.extract_double();
				final double dsid       = dsidAny.extract_double();
				// Unlike load, which returns bytes, loadKeepOpen returns a double that is passed
				// back unchanged.
				final double _result       = loadKeepOpen( idx, dsid );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 21: 
				{ // getParent
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final byte[] _result            = getParent();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

			case 22: 
				{ // addParent
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inParentAny = _orb().create_any();
				inParentAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inParent  = inParentAny.extract_Object();
				// addParent returns nothing, so no result is set; a void operation is completed
				// simply by returning after the call.
				addParent( inParent );
				return;
				}

			case 23: 
				{ // removeParent
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inParentAny = _orb().create_any();
				inParentAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));			
				_params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final org.omg.CORBA.Object inParent  = inParentAny.extract_Object();
				removeParent( inParent );
				return;
				}

			case 24: 
				{ // getID
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// The no-argument operations returning a double, in cases 24 to 26, 31, 32, 39, 40
				// and 42, share this shape: an empty argument list and the result wrapped with
				// insert_double.
				final double _result            = getID();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 25: 
				{ // refresh
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = refresh();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 26: 
				{ // refreshParents
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = refreshParents();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 27: 
				{ // getModuser
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// String results go out through insert_string, which types the Any as tk_string;
				// cases 27 and 33 to 37 follow this form.
				final String _result            = getModuser();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 28: 
				{ // submitLogEntry
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inActionAny = _orb().create_any();
				// String parameters use a tk_string type code; inAction is added before
				// inDescription, so the caller's first string becomes inAction.
				inActionAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));			
				_params.add_value( "inAction", inActionAny, org.omg.CORBA.ARG_IN.value );

				final org.omg.CORBA.Any inDescriptionAny = _orb().create_any();
				inDescriptionAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));			
				_params.add_value( "inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final String inAction  = inActionAny.extract_string();
				final String inDescription  = inDescriptionAny.extract_string();
				// submitLogEntry has no return value, so, like addParent, this case sets no
				// result.
				submitLogEntry( inAction, inDescription );
				return;
				}

			case 29: 
				{ // saveValues
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any dsidAny = _orb().create_any();
				// saveValues takes the same dsid double that loadKeepOpen takes second, here as
				// its only argument, and returns a double.
				dsidAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final double dsid       = dsidAny.extract_double();
				final double _result       = saveValues( dsid );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 30: 
				{ // saveWithAuditLogFlag
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any auditLogFlagAny = _orb().create_any();
				// auditLogFlag is sent as a double, not a boolean, so what particular values mean
				// is decided by saveWithAuditLogFlag, not by this dispatch.
				auditLogFlagAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final double auditLogFlag       = auditLogFlagAny.extract_double();
				final double _result       = saveWithAuditLogFlag( auditLogFlag );
				final org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				return;
				}

			case 31: 
				{ // save
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = save();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 32: 
				{ // forceSave
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = forceSave();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 33: 
				{ // getDeleteFlag
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final String _result            = getDeleteFlag();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 34: 
				{ // getCreated
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final String _result            = getCreated();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 35: 
				{ // getModified
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final String _result            = getModified();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 36: 
				{ // getDeleted
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final String _result            = getDeleted();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 37: 
				{ // getSasSupplied
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final String _result            = getSasSupplied();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_string (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 38: 
				{ // setSasSupplied
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inSasSuppliedAny = _orb().create_any();
				inSasSuppliedAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));			
				_params.add_value( "inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				// Paired with getSasSupplied in case 37; it takes one string and, being void, sets
				// no result.
				final String inSasSupplied  = inSasSuppliedAny.extract_string();
				setSasSupplied( inSasSupplied );
				return;
				}

			case 39: 
				{ // getUpdateCount
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = getUpdateCount();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 40: 
				{ // getMasterId
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				final double _result            = getMasterId();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 41: 
				{ // setMasterId
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				final org.omg.CORBA.Any inMasterIdAny = _orb().create_any();
				inMasterIdAny.type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));			
				_params.add_value( "inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value );

				_request.arguments (_params);

				final double inMasterId       = inMasterIdAny.extract_double();
				// Paired with getMasterId in case 40; the id travels as a double and is passed on
				// without conversion.
				setMasterId( inMasterId );
				return;
				}

			case 42: 
				{ // delete 
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// The operation is dispatched under the table key "delete"; the spacing in the
				// call and in the comment above has no effect on which case runs.
				final double _result            = delete ();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				_resultAny.insert_double  (_result);		
				_request.set_result (_resultAny);
				return;
				}

			case 43: 
				{ // duplicate
				final org.omg.CORBA.NVList _params = _orb().create_list (0);
				_request.arguments (_params);

				// duplicate returns bytes wrapped the same way as loadRoot's result; as the last
				// case, a new operation would follow it as case 44 with a matching table entry.
				final byte[] _result            = duplicate();
				final org.omg.CORBA.Any _resultAny   = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);	
				_request.set_result (_resultAny);
				return;
				}

		} // end switch

	} // end invoke


	// repository iDs

	private static String[] __ids = 
        {   
		com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceHelper.id(),    
        };

/**
 * Maps each operation name the ORB may deliver to the case number used in invoke; it is static,
 * filled once when the class loads and only read afterward, so all instances share one table.
 */
private static java.util.Hashtable _methodTable = new java.util.Hashtable();
     /**
      * Forty-four names map to 0 through 43 in the same order as the cases; each number appears
      * once, and putting the same name twice would keep only the later number.
      */
     static 
	{
	_methodTable.put("loadRoot", new Integer(0));
	_methodTable.put("getContacts", new Integer(1));
	_methodTable.put("getCustomers", new Integer(2));
	_methodTable.put("getProviders", new Integer(3));
	_methodTable.put("addContact", new Integer(4));
	_methodTable.put("addCustomer", new Integer(5));
	_methodTable.put("addProvider", new Integer(6));
	_methodTable.put("removeCustomer", new Integer(7));
	_methodTable.put("removeContact", new Integer(8));
	_methodTable.put("removeProvider", new Integer(9));
	_methodTable.put("addCustomerFolder", new Integer(10));
	_methodTable.put("addProviderFolder", new Integer(11));
	_methodTable.put("addContactFolder", new Integer(12));
	_methodTable.put("getCustomerFolders", new Integer(13));
	_methodTable.put("getProviderFolders", new Integer(14));
	_methodTable.put("getContactFolders", new Integer(15));
	_methodTable.put("removeCustomerFolder", new Integer(16));
	_methodTable.put("removeProviderFolder", new Integer(17));
	_methodTable.put("removeContactFolder", new Integer(18));
	_methodTable.put("load", new Integer(19));
	_methodTable.put("loadKeepOpen", new Integer(20));
	_methodTable.put("getParent", new Integer(21));
	_methodTable.put("addParent", new Integer(22));
	_methodTable.put("removeParent", new Integer(23));
	_methodTable.put("getID", new Integer(24));
	_methodTable.put("refresh", new Integer(25));
	_methodTable.put("refreshParents", new Integer(26));
	_methodTable.put("getModuser", new Integer(27));
	_methodTable.put("submitLogEntry", new Integer(28));
	_methodTable.put("saveValues", new Integer(29));
	_methodTable.put("saveWithAuditLogFlag", new Integer(30));
	_methodTable.put("save", new Integer(31));
	_methodTable.put("forceSave", new Integer(32));
	_methodTable.put("getDeleteFlag", new Integer(33));
	_methodTable.put("getCreated", new Integer(34));
	_methodTable.put("getModified", new Integer(35));
	_methodTable.put("getDeleted", new Integer(36));
	_methodTable.put("getSasSupplied", new Integer(37));
	_methodTable.put("setSasSupplied", new Integer(38));
	_methodTable.put("getUpdateCount", new Integer(39));
	_methodTable.put("getMasterId", new Integer(40));
	_methodTable.put("setMasterId", new Integer(41));
	// The key has no trailing space, so a request for the operation "delete" dispatches to case
	// 42.
	_methodTable.put("delete",  new Integer(42));
	_methodTable.put("duplicate", new Integer(43));
	}

} // class _PEOPLECATALOGTREEROOTInterfaceImplBase

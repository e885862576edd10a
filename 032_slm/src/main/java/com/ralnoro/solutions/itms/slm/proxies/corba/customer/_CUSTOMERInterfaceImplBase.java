package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

import java.util.Hashtable;

/**
 * Dynamic skeleton for CUSTOMERInterface: the ORB hands every call to invoke, which maps the
 * operation name through _methodTable to a case number and then unpacks arguments, calls the
 * abstract method and packs the result by hand. A subclass supplies only the interface methods.
 */
public abstract class _CUSTOMERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterface
{

  /* Return all of the repository ids supported by this object */
  public String[] _ids () {
    // Returns the shared static array itself, so a caller that writes into it changes the ids
    // reported by every instance.
    return __ids;
  }

  // Invoke the correct method based on the request
  public void invoke(org.omg.CORBA.ServerRequest _request ) {

    // Lookup the method
    Integer method = (Integer)_methodTable.get(_request.operation());

    // An operation name absent from _methodTable is rejected before any argument is read, so no
    // server method runs for it.
    if (method == null) { 
      // The unknown operation name goes back to the client as the exception message.
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }

    // Each case number must match the number put into _methodTable for the same operation name in
    // the static block. Renumbering one side without the other sends calls to the wrong method
    // with the wrong argument layout.
    switch (method.intValue()) {

  // Every case follows the same order: build the NVList with each in-parameter's type set, hand it
  // to _request.arguments, and only then extract values. Before arguments() fills the Any it holds
  // only a type, so extracting earlier has no value to read.
  case 0:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $dsid = _orb().create_any();
         // The type code must match the type the client sends for this parameter, since
         // arguments() decodes the incoming value into this Any by that type.
         $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    // Parameters are added in the order the client sends them, and arguments() fills them by
    // position, not by name.
    _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
    // arguments() is called once per request, and only after every parameter has been added to the
    // list.
    _request.arguments(_params);
    // Read only after arguments() has filled $dsid; the double from the wire is passed to
    // saveValues unchanged.
    double dsid = $dsid.extract_double();

    // Call the server side method
    double _result = (double)this.saveValues(dsid);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    // set_result is the only way the return value reaches the client, so a case that skips it
    // sends no result.
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  // Even an operation with no parameters passes an empty list to arguments() before the server
  // method runs.
  case 1:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.getPrimaryApprover();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    // byte[] results travel as an octet sequence through OctetSeqHelper rather than insert_
    // methods on the Any. The client has to decode them with the same helper.
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 2:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inContact = _orb().create_any();
         // Object-reference parameters arrive as plain org.omg.CORBA.Object; narrowing them to a
         // specific interface is left to setPrimaryApprover.
         $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    // The reference is passed on as extracted; what it points to is left to the server method to
    // check.
    org.omg.CORBA.Object inContact = $inContact.extract_Object();

    // Call the server side method
    double _result = (double)this.setPrimaryApprover(inContact);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 3:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.removePrimaryApprover();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 4:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.getPrimaryContact();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 5:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inContact = _orb().create_any();
         $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inContact = $inContact.extract_Object();

    // Call the server side method
    double _result = (double)this.setPrimaryContact(inContact);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 6:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.removePrimaryContact();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 7:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getIsInCatalog();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    // insert_string puts the returned String into the reply as is, and the ORB does the encoding.
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 8:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inIsInCatalog = _orb().create_any();
         $inIsInCatalog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inIsInCatalog", $inIsInCatalog, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    // The string is passed to setIsInCatalog as received, with no checking here.
    String inIsInCatalog = $inIsInCatalog.extract_string();

    // Call the server side method
    this.setIsInCatalog(inIsInCatalog);

      } break;
      

  case 9:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    this.putInContract();

      } break;
      

  case 10:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inEntity = _orb().create_any();
         $inEntity.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inEntity", $inEntity, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inEntity = $inEntity.extract_string();

    // Call the server side method
    this.setEntity(inEntity);

      } break;
      

  case 11:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getEntity();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 12:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getCompany();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 13:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inCompany = _orb().create_any();
         $inCompany.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inCompany", $inCompany, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inCompany = $inCompany.extract_string();

    // Call the server side method
    this.setCompany(inCompany);

      } break;
      

  case 14:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.getContacts();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 15:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inContact = _orb().create_any();
         $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inContact = $inContact.extract_Object();

    // Call the server side method
    double _result = (double)this.addContact(inContact);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 16:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inContact = _orb().create_any();
         $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inContact = $inContact.extract_Object();

    // Call the server side method
    double _result = (double)this.removeContact(inContact);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 17:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.clearContacts();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 18:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $forContract = _orb().create_any();
         $forContract.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("forContract", $forContract, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double forContract = $forContract.extract_double();

    // Call the server side method
    byte[]_result = (byte[])this.duplicateCatalogObject(forContract);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 19:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.duplicateToContractDomain();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 20:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.duplicate();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 21:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.delete();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 22:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getName();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 23:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inName = _orb().create_any();
         $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inName = $inName.extract_string();

    // Call the server side method
    this.setName(inName);

      } break;
      

  case 24:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getNotes();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 25:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $innotes = _orb().create_any();
         $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String innotes = $innotes.extract_string();

    // Call the server side method
    this.setNotes(innotes);

      } break;
      

  case 26:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inAction = _orb().create_any();
         $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
    // A second in-parameter is added after the first; a client must send inAction before
    // inDescription for each value to land in the right variable.
    org.omg.CORBA.Any $inDescription = _orb().create_any();
         $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    // Values are read in the same order the parameters were added to the list.
    String inAction = $inAction.extract_string();
    String inDescription = $inDescription.extract_string();

    // Call the server side method
    this.submitLogEntry(inAction, inDescription);

      } break;
      

  case 27:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.list();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 28:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.getURLs();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 29:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inURL = _orb().create_any();
         $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inURL = $inURL.extract_Object();

    // Call the server side method
    double _result = (double)this.addURL(inURL);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 30:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inURL = _orb().create_any();
         $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inURL = $inURL.extract_Object();

    // Call the server side method
    double _result = (double)this.removeURL(inURL);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 31:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.clearURLs();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 32:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $idx = _orb().create_any();
         $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    // The index comes in as a double, as every numeric parameter of this interface does, and is
    // passed to load without being rounded or range-checked.
    double idx = $idx.extract_double();

    // Call the server side method
    byte[]_result = (byte[])this.load(idx);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 33:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $idx = _orb().create_any();
         $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
    // loadKeepOpen takes idx before dsid, and the values are filled by that position in the list.
    org.omg.CORBA.Any $dsid = _orb().create_any();
         $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double idx = $idx.extract_double();
    double dsid = $dsid.extract_double();

    // Call the server side method
    double _result = (double)this.loadKeepOpen(idx, dsid);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 34:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    byte[]_result = (byte[])this.getParent();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
    _request.set_result(_resultAny);
      } break;
      

  case 35:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inParent = _orb().create_any();
         $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inParent = $inParent.extract_Object();

    // Call the server side method
    this.addParent(inParent);

      } break;
      

  case 36:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inParent = _orb().create_any();
         $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inParent = $inParent.extract_Object();

    // Call the server side method
    this.removeParent(inParent);

      } break;
      

  case 37:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.getID();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 38:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.refresh();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 39:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.refreshParents();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 40:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getModuser();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 41:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
         $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    // The flag comes in as a double and is passed through as is; what each value means is up to
    // saveWithAuditLogFlag.
    double auditLogFlag = $auditLogFlag.extract_double();

    // Call the server side method
    double _result = (double)this.saveWithAuditLogFlag(auditLogFlag);

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 42:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.save();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 43:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.forceSave();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 44:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getDeleteFlag();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 45:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getCreated();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 46:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getModified();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 47:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getDeleted();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 48:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    String _result = (String)this.getSasSupplied();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 49:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
         $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inSasSupplied = $inSasSupplied.extract_string();

    // Call the server side method
    this.setSasSupplied(inSasSupplied);

      } break;
      

  case 50:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.getUpdateCount();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 51:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);

    // Call the server side method
    double _result = (double)this.getMasterId();

      // Return to the client
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double(_result);
    _request.set_result(_resultAny);
      } break;
      

  case 52:	
    {
    // Extract the [] parameters into the NVList
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inMasterId = _orb().create_any();
         $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double inMasterId = $inMasterId.extract_double();

    // Call the server side method
    this.setMasterId(inMasterId);

      } break;
      


    // No case here needs to cover an unmapped operation, because those were already rejected
    // above. A number that is in _methodTable but has no case reaches this branch and returns
    // without setting a result.
    default:
      break;
    }
  }

  // Type strings for this class and its superclases
  private static String[] __ids = {
    com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterfaceHelper.id()
  };

  // Method table
  private static Hashtable _methodTable = new Hashtable();
  static {
    // Maps each operation name, which must match the IDL spelling exactly and case-sensitively, to
    // the case number in invoke. Names are unique, so a second put under the same name would
    // replace the first mapping. The map is filled once when the class loads and is only read
    // afterward.
    _methodTable.put("saveValues", new java.lang.Integer(0));
    _methodTable.put("getPrimaryApprover", new java.lang.Integer(1));
    _methodTable.put("setPrimaryApprover", new java.lang.Integer(2));
    _methodTable.put("removePrimaryApprover", new java.lang.Integer(3));
    _methodTable.put("getPrimaryContact", new java.lang.Integer(4));
    _methodTable.put("setPrimaryContact", new java.lang.Integer(5));
    _methodTable.put("removePrimaryContact", new java.lang.Integer(6));
    _methodTable.put("getIsInCatalog", new java.lang.Integer(7));
    _methodTable.put("setIsInCatalog", new java.lang.Integer(8));
    _methodTable.put("putInContract", new java.lang.Integer(9));
    _methodTable.put("setEntity", new java.lang.Integer(10));
    _methodTable.put("getEntity", new java.lang.Integer(11));
    _methodTable.put("getCompany", new java.lang.Integer(12));
    _methodTable.put("setCompany", new java.lang.Integer(13));
    _methodTable.put("getContacts", new java.lang.Integer(14));
    _methodTable.put("addContact", new java.lang.Integer(15));
    _methodTable.put("removeContact", new java.lang.Integer(16));
    _methodTable.put("clearContacts", new java.lang.Integer(17));
    _methodTable.put("duplicateCatalogObject", new java.lang.Integer(18));
    _methodTable.put("duplicateToContractDomain", new java.lang.Integer(19));
    _methodTable.put("duplicate", new java.lang.Integer(20));
    _methodTable.put("delete", new java.lang.Integer(21));
    _methodTable.put("getName", new java.lang.Integer(22));
    _methodTable.put("setName", new java.lang.Integer(23));
    _methodTable.put("getNotes", new java.lang.Integer(24));
    _methodTable.put("setNotes", new java.lang.Integer(25));
    _methodTable.put("submitLogEntry", new java.lang.Integer(26));
    _methodTable.put("list", new java.lang.Integer(27));
    _methodTable.put("getURLs", new java.lang.Integer(28));
    _methodTable.put("addURL", new java.lang.Integer(29));
    _methodTable.put("removeURL", new java.lang.Integer(30));
    _methodTable.put("clearURLs", new java.lang.Integer(31));
    _methodTable.put("load", new java.lang.Integer(32));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(33));
    _methodTable.put("getParent", new java.lang.Integer(34));
    _methodTable.put("addParent", new java.lang.Integer(35));
    _methodTable.put("removeParent", new java.lang.Integer(36));
    _methodTable.put("getID", new java.lang.Integer(37));
    _methodTable.put("refresh", new java.lang.Integer(38));
    _methodTable.put("refreshParents", new java.lang.Integer(39));
    _methodTable.put("getModuser", new java.lang.Integer(40));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(41));
    _methodTable.put("save", new java.lang.Integer(42));
    _methodTable.put("forceSave", new java.lang.Integer(43));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(44));
    _methodTable.put("getCreated", new java.lang.Integer(45));
    _methodTable.put("getModified", new java.lang.Integer(46));
    _methodTable.put("getDeleted", new java.lang.Integer(47));
    _methodTable.put("getSasSupplied", new java.lang.Integer(48));
    _methodTable.put("setSasSupplied", new java.lang.Integer(49));
    _methodTable.put("getUpdateCount", new java.lang.Integer(50));
    _methodTable.put("getMasterId", new java.lang.Integer(51));
    _methodTable.put("setMasterId", new java.lang.Integer(52));
  }

}

/*
 * Client-side proxy that turns each PROVIDERInterface call into a CORBA Dynamic Invocation
 * Interface request on the remote object this ObjectImpl is bound to. Every method follows the
 * same sequence: create a Request named after the operation, declare its return TypeCode when
 * there is one, append the in-arguments as Any values in parameter order, invoke synchronously,
 * then throw any exception the request's environment holds before extracting the result. Results
 * come back as doubles, strings, or byte arrays read through OctetSeqHelper, and object arguments
 * travel as CORBA object references. The only state the class defines is the static repository id
 * array returned by _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Apart from the object reference held by ObjectImpl, no state carries over between calls, since
 * each method builds and discards its own Request.
 */
public class _portable_stub_PROVIDERInterface

    extends ObjectImpl

    implements PROVIDERInterface

{

    /**
     * Returns the static __ids array, which holds one entry, the repository id from
     * PROVIDERInterfaceHelper.id().
     */
    public String[] _ids()

    { return __ids; }

    /**
     * Sends dsid as the single double in-argument of the remote operation saveValues and returns
     * the double reply; the steps below are the template every other method repeats with a
     * different operation name, argument list and return type.
     */
    public double saveValues(
      double dsid)

    {

    Request _request;

    // The ObjectImpl helper _request creates a DII Request aimed at this object reference; the
    // string must match the remote operation name exactly, since the request is dispatched by that
    // name.
    _request = _request("saveValues");
    // The return TypeCode must be set before invoke so the reply can be decoded; tk_double here
    // pairs with extract_double below, and a mismatch between the two makes extraction throw
    // BAD_OPERATION.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    // add_in_arg appends a new IN argument and returns its empty Any; arguments are positional, so
    // the order of these calls fixes the order the server receives them in.
    Any $dsid = _request.add_in_arg();
    $dsid.insert_double(dsid);
    // Blocks until the remote reply arrives or the invocation fails.
    _request.invoke();
    // The outcome of the call is read from the request's Environment; a null exception means the
    // call completed normally.
    Exception _exception = _request.env().exception();

    // The recorded exception is cast to SystemException and thrown; because SystemException is
    // unchecked, callers get no compile-time signal that any of these methods can fail remotely.
    if (_exception != null)
        throw (SystemException) _exception;


    // return_value is the Any carrying the reply, typed by the TypeCode declared before invoke.
    return _request.return_value().extract_double();
    }

    /**
     * Calls getPrimaryApprover with no arguments and returns the reply as a byte array.
     */
    public byte[] getPrimaryApprover()

    {

    Request _request;

    _request = _request("getPrimaryApprover");
    // Octet-sequence replies use OctetSeqHelper.type() rather than get_primitive_tc, since a
    // sequence is a constructed type and not one of the primitive TypeCodes.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    // OctetSeqHelper.extract converts the reply Any into a Java byte[]; the layout of those bytes
    // is decided by the server and is not interpreted here.
    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Passes inContact as an object reference to setPrimaryApprover and returns the double reply.
     */
    public double setPrimaryApprover(
      org.omg.CORBA.Object inContact)

    {

    Request _request;

    _request = _request("setPrimaryApprover");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inContact = _request.add_in_arg();
    // insert_Object places an object reference into the argument, so the server receives a
    // reference to the same remote object rather than its state.
    $inContact.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * No in-arguments are added, so the request carries only the operation name and the double
     * return type.
     */
    public double removePrimaryApprover()

    {

    Request _request;

    _request = _request("removePrimaryApprover");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Same octet-sequence pattern as getPrimaryApprover, sent as getPrimaryContact.
     */
    public byte[] getPrimaryContact()

    {

    Request _request;

    _request = _request("getPrimaryContact");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Same shape as setPrimaryApprover: one object-reference argument and a double reply, sent as
     * setPrimaryContact.
     */
    public double setPrimaryContact(
      org.omg.CORBA.Object inContact)

    {

    Request _request;

    _request = _request("setPrimaryContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inContact = _request.add_in_arg();
    $inContact.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to removePrimaryContact returning the server's double.
     */
    public double removePrimaryContact()

    {

    Request _request;

    _request = _request("removePrimaryContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Returns the string reply of getIsInCatalog; the tk_string TypeCode matches the
     * extract_string call that reads the result.
     */
    public String getIsInCatalog()

    {

    Request _request;

    _request = _request("getIsInCatalog");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends inIsInCatalog as a string in-argument to setIsInCatalog. No return type is set and
     * nothing is extracted, so the only outcome a caller observes is whether an exception is
     * thrown.
     */
    public void setIsInCatalog(
      String inIsInCatalog)

    {

    Request _request;

    _request = _request("setIsInCatalog");
    Any $inIsInCatalog = _request.add_in_arg();
    $inIsInCatalog.insert_string(inIsInCatalog);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Invokes putInContract with neither arguments nor a return value; the call is still
     * synchronous and returns only after the server replies.
     */
    public void putInContract()

    {

    Request _request;

    _request = _request("putInContract");
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Sends inEntity to setEntity; like the other string setters it returns nothing but still
     * waits for the reply before returning.
     */
    public void setEntity(
      String inEntity)

    {

    Request _request;

    _request = _request("setEntity");
    Any $inEntity = _request.add_in_arg();
    $inEntity.insert_string(inEntity);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * String-returning call to getEntity.
     */
    public String getEntity()

    {

    Request _request;

    _request = _request("getEntity");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * String-returning call to getCompany, built the same way as getEntity.
     */
    public String getCompany()

    {

    Request _request;

    _request = _request("getCompany");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends inCompany as the single string argument of setCompany.
     */
    public void setCompany(
      String inCompany)

    {

    Request _request;

    _request = _request("setCompany");
    Any $inCompany = _request.add_in_arg();
    $inCompany.insert_string(inCompany);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Returns the octet-sequence reply of getContacts as a byte array, leaving its contents for
     * the caller to decode.
     */
    public byte[] getContacts()

    {

    Request _request;

    _request = _request("getContacts");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Passes inContact by reference to addContact and returns the double reply.
     */
    public double addContact(
      org.omg.CORBA.Object inContact)

    {

    Request _request;

    _request = _request("addContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inContact = _request.add_in_arg();
    $inContact.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Same argument and return types as addContact, sent as removeContact.
     */
    public double removeContact(
      org.omg.CORBA.Object inContact)

    {

    Request _request;

    _request = _request("removeContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inContact = _request.add_in_arg();
    $inContact.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to clearContacts returning a double.
     */
    public double clearContacts()

    {

    Request _request;

    _request = _request("clearContacts");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Sends forContract as a double argument to duplicateCatalogObject and returns the reply
     * bytes, combining a primitive in-argument with an octet-sequence return.
     */
    public byte[] duplicateCatalogObject(
      double forContract)

    {

    Request _request;

    _request = _request("duplicateCatalogObject");
    _request.set_return_type(OctetSeqHelper.type());
    Any $forContract = _request.add_in_arg();
    $forContract.insert_double(forContract);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Argument-free call to duplicateToContractDomain returning bytes.
     */
    public byte[] duplicateToContractDomain()

    {

    Request _request;

    _request = _request("duplicateToContractDomain");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Argument-free call to the remote operation duplicate returning bytes; it does not clash with
     * ObjectImpl, whose own method is named _duplicate.
     */
    public byte[] duplicate()

    {

    Request _request;

    _request = _request("duplicate");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Argument-free call to delete returning a double.
     */
    public double delete()

    {

    Request _request;

    _request = _request("delete");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * String-returning call to getName.
     */
    public String getName()

    {

    Request _request;

    _request = _request("getName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends inName as the string argument of setName.
     */
    public void setName(
      String inName)

    {

    Request _request;

    _request = _request("setName");
    Any $inName = _request.add_in_arg();
    $inName.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * String-returning call to getNotes.
     */
    public String getNotes()

    {

    Request _request;

    _request = _request("getNotes");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends innotes as the string argument of setNotes.
     */
    public void setNotes(
      String innotes)

    {

    Request _request;

    _request = _request("setNotes");
    Any $innotes = _request.add_in_arg();
    $innotes.insert_string(innotes);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Sends two string arguments, inAction then inDescription; swapping the two add_in_arg blocks
     * below would swap them on the server, since DII matches arguments by position.
     */
    public void submitLogEntry(
      String inAction,
      String inDescription)

    {

    Request _request;

    _request = _request("submitLogEntry");
    Any $inAction = _request.add_in_arg();
    $inAction.insert_string(inAction);
    Any $inDescription = _request.add_in_arg();
    $inDescription.insert_string(inDescription);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Argument-free call to list returning bytes.
     */
    public byte[] list()

    {

    Request _request;

    _request = _request("list");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Argument-free call to getURLs returning bytes.
     */
    public byte[] getURLs()

    {

    Request _request;

    _request = _request("getURLs");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Passes inURL as an object reference to addURL and returns the double reply.
     */
    public double addURL(
      org.omg.CORBA.Object inURL)

    {

    Request _request;

    _request = _request("addURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
    $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Sends inURL by reference to removeURL, with the same types as addURL.
     */
    public double removeURL(
      org.omg.CORBA.Object inURL)

    {

    Request _request;

    _request = _request("removeURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
    $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to clearURLs returning a double.
     */
    public double clearURLs()

    {

    Request _request;

    _request = _request("clearURLs");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Sends idx as a double argument to load and returns the reply bytes.
     */
    public byte[] load(
      double idx)

    {

    Request _request;

    _request = _request("load");
    _request.set_return_type(OctetSeqHelper.type());
    Any $idx = _request.add_in_arg();
    $idx.insert_double(idx);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Sends idx first and dsid second to loadKeepOpen, then returns the double reply; the order of
     * the two add_in_arg calls must match the remote signature.
     */
    public double loadKeepOpen(
      double idx,
      double dsid)

    {

    Request _request;

    _request = _request("loadKeepOpen");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $idx = _request.add_in_arg();
    $idx.insert_double(idx);
    Any $dsid = _request.add_in_arg();
    $dsid.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to getParent returning bytes.
     */
    public byte[] getParent()

    {

    Request _request;

    _request = _request("getParent");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Passes inParent by reference to addParent; no result is returned.
     */
    public void addParent(
      org.omg.CORBA.Object inParent)

    {

    Request _request;

    _request = _request("addParent");
    Any $inParent = _request.add_in_arg();
    $inParent.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Passes inParent by reference to removeParent; no result is returned.
     */
    public void removeParent(
      org.omg.CORBA.Object inParent)

    {

    Request _request;

    _request = _request("removeParent");
    Any $inParent = _request.add_in_arg();
    $inParent.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Argument-free call to getID; the identifier arrives as a double, not an integer type.
     */
    public double getID()

    {

    Request _request;

    _request = _request("getID");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to refresh returning a double.
     */
    public double refresh()

    {

    Request _request;

    _request = _request("refresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to refreshParents returning a double.
     */
    public double refreshParents()

    {

    Request _request;

    _request = _request("refreshParents");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * String-returning call to getModuser.
     */
    public String getModuser()

    {

    Request _request;

    _request = _request("getModuser");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends auditLogFlag as a double argument to saveWithAuditLogFlag and returns the double
     * reply.
     */
    public double saveWithAuditLogFlag(
      double auditLogFlag)

    {

    Request _request;

    _request = _request("saveWithAuditLogFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $auditLogFlag = _request.add_in_arg();
    $auditLogFlag.insert_double(auditLogFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to save returning a double.
     */
    public double save()

    {

    Request _request;

    _request = _request("save");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to forceSave returning a double.
     */
    public double forceSave()

    {

    Request _request;

    _request = _request("forceSave");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * String-returning call to getDeleteFlag; the flag arrives as text, not a boolean.
     */
    public String getDeleteFlag()

    {

    Request _request;

    _request = _request("getDeleteFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * String-returning call to getCreated.
     */
    public String getCreated()

    {

    Request _request;

    _request = _request("getCreated");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * String-returning call to getModified.
     */
    public String getModified()

    {

    Request _request;

    _request = _request("getModified");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * String-returning call to getDeleted.
     */
    public String getDeleted()

    {

    Request _request;

    _request = _request("getDeleted");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * String-returning call to getSasSupplied.
     */
    public String getSasSupplied()

    {

    Request _request;

    _request = _request("getSasSupplied");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_string();
    }

    /**
     * Sends inSasSupplied as the string argument of setSasSupplied; nothing is returned.
     */
    public void setSasSupplied(
      String inSasSupplied)

    {

    Request _request;

    _request = _request("setSasSupplied");
    Any $inSasSupplied = _request.add_in_arg();
    $inSasSupplied.insert_string(inSasSupplied);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Argument-free call to getUpdateCount; the count arrives as a double.
     */
    public double getUpdateCount()

    {

    Request _request;

    _request = _request("getUpdateCount");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Argument-free call to getMasterId returning a double.
     */
    public double getMasterId()

    {

    Request _request;

    _request = _request("getMasterId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    return _request.return_value().extract_double();
    }

    /**
     * Sends inMasterId as a double argument to setMasterId; no return type is declared, so nothing
     * is read back.
     */
    public void setMasterId(
      double inMasterId)

    {

    Request _request;

    _request = _request("setMasterId");
    Any $inMasterId = _request.add_in_arg();
    $inMasterId.insert_double(inMasterId);
    _request.invoke();
    Exception _exception = _request.env().exception();

    if (_exception != null)
        throw (SystemException) _exception;


    }

    /**
     * Repository ids for this stub, built once from PROVIDERInterfaceHelper.id() when the class
     * loads and shared by every instance through _ids.
     */
    private static String[] __ids =

    {

    PROVIDERInterfaceHelper.id()

    }

    ;

}

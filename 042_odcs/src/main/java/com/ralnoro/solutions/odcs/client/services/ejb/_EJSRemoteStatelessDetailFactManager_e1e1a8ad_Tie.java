/*
 * Receives remote IIOP requests for a stateless bean and turns each into a call on an
 * EJSRemoteStatelessDetailFactManager_e1e1a8ad target. _invoke picks a private handler by
 * operation name. Each handler reads the arguments from the request stream in a fixed order, calls
 * the target, and writes any result into a reply created by the ResponseHandler. Every handler
 * dereferences target, so a request that arrives before setTarget turns into an UnknownException.
 * Classes needed to read and write values are loaded on first use by loadClass and kept in static
 * fields that all instances share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * CORBA tie that dispatches remote calls to the DetailFactManager EJB wrapper
 * (com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager).
 */
public class _EJSRemoteStatelessDetailFactManager_e1e1a8ad_Tie 
    extends org.omg.CORBA_2_3.portable.ObjectImpl 
    implements javax.rmi.CORBA.Tie
{
    /**
     * The bean every handler calls, null until setTarget. The EJBObject handlers cast it to
     * EJSWrapper; the business handlers call it directly.
     */
    private EJSRemoteStatelessDetailFactManager_e1e1a8ad target = null;
    /**
     * The ORB of the current delegate. Only _set_delegate assigns it, and deactivate disconnects
     * only while it is non-null.
     */
    private org.omg.CORBA.ORB orb = null;

// ==== _get_EJBHome =========================================================================================================

    private OutputStream _get_EJBHome (InputStream in, ResponseHandler reply) throws Throwable
    {
        // invoke the impl
    	javax.ejb.EJBHome _result = ((EJSWrapper) target).getEJBHome ();
        
        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The home goes out as an object reference, so the client gets a reference to it rather
        // than a serialized copy.
        Util.writeRemoteObject (_out, _result);
        
      return _out;

    } // end method

// ==== _get_handle =========================================================================================================

    private OutputStream _get_handle (InputStream in, ResponseHandler reply) throws Throwable
    {
        // invoke the impl
    	javax.ejb.Handle _result = ((EJSWrapper) target).getHandle ();
        
        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // A Handle may be sent either as a value or as a reference, so writeAbstractObject lets
        // the stream choose the encoding from the runtime type.
        Util.writeAbstractObject (_out, _result);
        
      return _out;

    } // end method

// ==== _get_primaryKey ======================================================================================================

    private OutputStream _get_primaryKey (InputStream in, ResponseHandler reply) throws Throwable
    {
        // invoke the impl
    	Object _result = ((EJSWrapper) target).getPrimaryKey ();
        
        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The key is typed only as Object, so it is written as a CORBA any, which carries its own
        // type code for the client to decode.
        Util.writeAny (_out, _result);
        
      return _out;

    } // end method

    /**
     * Repository ids this tie answers to, with the ejb DetailFactManager interface first; the ORB
     * reads them through _ids.
     */
    private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager:0000000000000000",
                                                 "RMI:javax.ejb.EJBObject:0000000000000000",
                                                 "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactManager:0000000000000000",
                                                 "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
                                                 "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    /**
     * Returns the shared static array itself, so every instance reports the same ids.
     */
    public String[] _ids () { return _type_ids; }
    
    /**
     *     Constructor <code>_EJSRemoteStatelessDetailFactManager_e1e1a8ad_Tie</code>
     */
    public _EJSRemoteStatelessDetailFactManager_e1e1a8ad_Tie ()
    {
        // The tie starts with no target and no delegate; setTarget and a delegate from the ORB
        // must both be supplied before it can serve calls.
        super ();
    }

// ==== isIdentical ============================================================================================================

    private OutputStream isIdentical (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        javax.ejb.EJBObject otherEJBObject = (javax.ejb.EJBObject) 
              in.read_Object (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass ("javax.ejb.EJBObject")));
        
        // invoke the impl
         boolean _result = ((EJSWrapper) target).isIdentical (otherEJBObject);
        
        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // A single IDL boolean is the whole reply body.
        _out.write_boolean (_result);
        
        return _out;

    } // end method
    
// ==== remove ===============================================================================================================

    private OutputStream remove (InputStream in, ResponseHandler reply) throws Throwable
    {
        // invoke the impl
        try
        {
             ((EJSWrapper)target).remove ();

            // marshall return and out parameters
            return reply.createReply ();
        }
        catch (javax.ejb.RemoveException ex)
        {
            // marshall the user exception
            String exName = "IDL:javax/ejb/RemoveEx:1.0";
            // RemoveException is sent as a user exception reply: first the repository id string,
            // then the exception as a value, in the order a client reads them back. Any other
            // throwable from remove escapes to _invoke.
            org.omg.CORBA_2_3.portable.OutputStream _out = 
                (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply ();
            
            // exception repository id
            _out.write_string (exName);
            
            // exception value
            _out.write_value (ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass ("javax.ejb.RemoveException")));
            return _out;
        }
        
    } // end method

// ==== findFacts =================================================================================================================

    private OutputStream findFacts (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId = (int)in.read_long();
        // Arguments must be read in exactly the order the caller wrote them: setId as an IDL long,
        // then the selector array, then the index array as values. Reading in another order would
        // misparse the request.
        com.ralnoro.solutions.odcs.client.query.Selector[] selectors =
            (com.ralnoro.solutions.odcs.client.query.Selector[])in.read_value (
                selectorArrayClass != null ? selectorArrayClass :
                  (selectorArrayClass = loadClass ("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
        // The int array is read as a value, and its class is loaded on first use by its JVM name
        // "[I".
        int[] attrIndexes =
            (int[])in.read_value (intArrayClass != null ? intArrayClass : 
                (intArrayClass = loadClass ("[I")));

        // invoke the impl
        com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] _result =
            target.findFacts (setId, selectors, attrIndexes);

        // marshall return and out parameters
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply ();
        // cast_array only changes the static type to Serializable so that the write_value overload
        // taking a class is chosen. The array itself, null included, is passed through unchanged.
        _out.write_value (cast_array (_result),
            detailFactDTOArrayClass != null ? detailFactDTOArrayClass : 
                (detailFactDTOArrayClass = loadClass ("[Lcom.ralnoro.solutions.odcs.client.model.DetailFactDTO;")));
                return _out;

    } // end method
// ====importFacts =================================================================================================================
    private OutputStream importFacts (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId =  (int)in.read_long();
        // fileName is sent as a boxed String value rather than an IDL string, so it is read with
        // read_value and the String class.
        String fileName = (String)in.read_value ((stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))) );

        com.ralnoro.solutions.odcs.client.CreateOptions options = 
        (com.ralnoro.solutions.odcs.client.CreateOptions)in.read_value ((createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass ("com.ralnoro.solutions.odcs.client.CreateOptions"))) );
        // All four arguments are read before the bean is called, so a stream that fails to parse
        // aborts the request before any import starts.
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

         // The call returns nothing, so the reply below has an empty body. A non-CORBA exception
         // from the bean goes back to the client as UnknownException through _invoke.
         target.importFacts(setId, fileName, options, context);

        // marshall return and out parameters
        return reply.createReply ();
    } 


// ==== createFacts =================================================================================================================

    private OutputStream createFacts (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId =  (int)in.read_long();
        // facts shares detailFactDTOArrayClass with the result of findFacts, so whichever of the
        // two handlers runs first loads the class for both.
        com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] facts =
            (com.ralnoro.solutions.odcs.client.model.DetailFactDTO[])in.read_value (
               detailFactDTOArrayClass != null ? detailFactDTOArrayClass :
                  (detailFactDTOArrayClass = loadClass ("[Lcom.ralnoro.solutions.odcs.client.model.DetailFactDTO;")));
        com.ralnoro.solutions.odcs.client.CreateOptions options = 
        (com.ralnoro.solutions.odcs.client.CreateOptions)in.read_value ((createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass ("com.ralnoro.solutions.odcs.client.CreateOptions"))) );
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

         // As in importFacts, a successful call produces an empty reply.
         target.createFacts(setId, facts, options, context);

        // marshall return and out parameters
        return reply.createReply ();
    } 

// ==== createDetailFactTable =======================================================================================================

    private OutputStream createDetailFactTable (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        String name =
            (String)in.read_value ((stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))) );
        // name and label share stringClass: the ternary loads the class only while the field is
        // null, so the second read reuses the first lookup.
        String label =
            (String)in.read_value ((stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))) );
        // The declared type is java.util.List; the concrete list class is whatever the stream says
        // the sender wrote.
        java.util.List columns =
            (java.util.List)in.read_value ((listClass != null ? listClass : (listClass = loadClass ("java.util.List"))) );
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
        int _result = target.createDetailFactTable(name, label, columns, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The bean's int result goes out as a 32-bit IDL long.
        _out.write_long (_result);
        
        return _out;

    } // end method

// ==== deleteFacts ================================================================================================================

    private OutputStream deleteFacts__long__long__com_ralnoro_svcs_authentication_client_SecurityContext (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId1 = (int)in.read_long();
        // This overload reads two ints, then the context, and writes back the bean's int result.
        int setId2 = (int)in.read_long();
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
         int _result = target.deleteFacts(setId1, setId2, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        _out.write_long (_result);
        
        return _out;

    } // end method

// ==== deleteFacts ================================================================================================================

    private OutputStream deleteFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId1 = (int)in.read_long();
        // IIOP operation names cannot be overloaded, so each Java overload of deleteFacts arrives
        // under its own name, mangled from its parameter types. This one takes a MemberIdSet
        // array.
        com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds =
            (com.ralnoro.solutions.odcs.client.model.MemberIdSet[])in.read_value (
                memberIdSetArrayClass != null ? memberIdSetArrayClass :
                (memberIdSetArrayClass = loadClass ("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
        // options is read between memberIds and context, matching the parameter order in the
        // operation name.
        com.ralnoro.solutions.odcs.client.DeleteOptions options =
            (com.ralnoro.solutions.odcs.client.DeleteOptions) in.read_value ((deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass ("com.ralnoro.solutions.odcs.client.DeleteOptions"))) );
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
         int _result = target.deleteFacts(setId1, memberIds, options, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The bean's int result is the only thing in the reply body.
        _out.write_long (_result);
        
        return _out;

    } // end method
// ==== deleteFacts ================================================================================================================

    private OutputStream deleteFacts__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId1 = (int)in.read_long();
        // Here the second argument is a String, marked in the operation name as a CORBA
        // WStringValue, and it is read as a boxed value.
        String whereClause =
            (String)in.read_value ((stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))) );
        com.ralnoro.solutions.odcs.client.DeleteOptions options =
            (com.ralnoro.solutions.odcs.client.DeleteOptions) in.read_value ((deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass ("com.ralnoro.solutions.odcs.client.DeleteOptions"))) );
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
         target.deleteFacts(setId1, whereClause, options, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // Nothing from the call is written, so the reply has no body.
        return _out;

    } // end method
// ===== deleteDetailFactTable =======================================================================================================
    private OutputStream deleteDetailFactTable (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId =  (int)in.read_long();
        // Only setId and context are read for this operation.
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) 
           in.read_value ((securityContextClass != null ? securityContextClass : 
           (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );
        // Once the bean returns normally, the empty reply below signals success.
        target.deleteDetailFactTable(setId,context);
       OutputStream _out = reply.createReply ();
        return _out;
    } // end method

// ===== countFacts =======================================================================================================

    private OutputStream countFacts__long__com_ralnoro_svcs_authentication_client_SecurityContext (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId = (int)in.read_long();

        // The simpler countFacts overload reads only the set id and the context.
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
        int _result = target.countFacts(setId, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The count from the bean is sent as an IDL long.
        _out.write_long (_result);
        
        return _out;

    } // end method

// ===== countFacts =======================================================================================================

    private OutputStream countFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext (InputStream in, ResponseHandler reply) throws Throwable
    {
        // unmarshal parameters
        int setId = (int)in.read_long();
        // This overload adds a MemberIdSet array between setId and context, using the same cached
        // array class as the matching deleteFacts handler.
        com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIds =
            (com.ralnoro.solutions.odcs.client.model.MemberIdSet[])in.read_value (
                memberIdSetArrayClass != null ? memberIdSetArrayClass :
                (memberIdSetArrayClass = loadClass ("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")));
        com.ralnoro.svcs.authentication.client.SecurityContext context =
            (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value ((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass ("com.ralnoro.svcs.authentication.client.SecurityContext"))) );

        // invoke the impl
        int _result = target.countFacts(setId, memberIds, context);

        // marshall return and out parameters
        OutputStream _out = reply.createReply ();
        
        // The int result is the whole reply body.
        _out.write_long (_result);
        
        return _out;

    } // end method

    /**
     * Asks the current delegate for its ORB rather than returning the cached orb field.
     */
    public ORB orb ()
    {    
        return _orb ();
    }

    /**
     * The parameter shadows the field, so the field is not assigned here. The cached ORB changes
     * only when a delegate is set through _set_delegate.
     */
    public void orb (ORB orb)
    {    
        orb.connect (this);
    }

    // ================================================================================
    // Lazily loaded classes used for unmarshalling
    // ================================================================================
    static Class removeExceptionClass;
    /**
     * Each cache stays null until the first handler that needs it calls loadClass. The fields are
     * static, so every tie instance sees the loaded Class.
     */
    static Class ejbObjectClass;
    static Class selectorArrayClass;
    static Class intArrayClass;
    static Class createOptionsClass;

    /**
     * stringClass serves every String argument, while listClass is used only by
     * createDetailFactTable.
     */
    static Class stringClass;
     static Class securityContextClass;
    static Class memberIdSetArrayClass;
    static Class deleteOptionsClass;
    static Class detailFactDTOArrayClass;
    static Class listClass;

    /**
     * Used so that write_value receives a Serializable. A value that is not Serializable would
     * fail this cast with ClassCastException.
     */
    private java.io.Serializable cast_array (Object obj)
    { 
        return (java.io.Serializable) obj; 
    }
    
    /**
     * Takes names in Class.forName syntax, where arrays use the JVM descriptor form, for example
     * "[I" for int[] and "[L...;" for object arrays.
     */
    static Class loadClass (String className)
    {
        try 
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        { 
            // A missing class becomes NoClassDefFoundError, an Error. _invoke catches it as a
            // Throwable and returns it to the client wrapped in UnknownException.
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }

   

    /**
     * Acts only while an ORB is recorded. Clearing the delegate afterwards also nulls orb through
     * _set_delegate, so a second call does nothing.
     */
    public void deactivate() 
    {
        if (orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * A Remote of any other class fails the cast with ClassCastException, and the previous target
     * stays in place.
     */
    public void setTarget(java.rmi.Remote target) 
    {
        this.target = (EJSRemoteStatelessDetailFactManager_e1e1a8ad)target;
    }

    /**
     * Returns null until setTarget has been called.
     */
    public java.rmi.Remote getTarget() 
    {
        return target;
    }

    /**
     * The tie is its own CORBA object, because it extends ObjectImpl.
     */
    public org.omg.CORBA.Object thisObject() 
    {
        return this;
    }

    /**
     * Called by the ORB once per request with the operation name. It returns the reply stream
     * built by the matching handler.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String methodName,
                                                        org.omg.CORBA.portable.InputStream in,
                                                        org.omg.CORBA.portable.ResponseHandler reply)
        throws org.omg.CORBA.SystemException    {

        try
        {
           
           // Handlers need the CORBA_2_3 stream to read values. A stream of another type fails
           // this cast, and the ClassCastException reaches the client as UnknownException.
           org.omg.CORBA_2_3.portable.InputStream input = (org.omg.CORBA_2_3.portable.InputStream) in;

            // Dispatch first narrows by the length of the name and then compares the full name.
            // The cases have no break, so a name that fails the tests in its case goes on through
            // the tests of the cases below it, and a name that no test accepts reaches the
            // BAD_OPERATION throw.
            switch (methodName.length ())
            {
                // For example, "remove" has 6 characters, so it enters here and a single equals
                // test sends it to remove.
                case 6:
                {
                    if (methodName.equals ("remove"))
                        return remove        (input, reply);

                }
               
                case 15:
                {
                    if (methodName.equals ("_get_primaryKey"))
                            return _get_primaryKey (input, reply);

                }
                case 12:
                {
                    if (methodName.equals ("_get_EJBHome"))
                            return _get_EJBHome (input, reply);

                }
                 case 9:
                {
                    if (methodName.equals ("findFacts"                        ))
                        return findFacts        (input, reply);

                }
                // Four operation names have 11 characters, so successive equals tests tell them
                // apart; "createFacts" is tried only after the three names above fail.
                case 11:
                {
                    if (methodName.equals ("_get_handle"))
                        return _get_handle (input, reply);
                    
                    // "isIdentical" is checked after "_get_handle"; the order does not matter
                    // because equals needs an exact match.
                    if (methodName.equals ("isIdentical"))
                        return isIdentical (input, reply);
                    
                  if (methodName.equals ("importFacts"                        ))
                        return importFacts        (input, reply);
                  
                  if (methodName.equals ("createFacts"                        ))
                    return createFacts        (input, reply);
                      
                }
                case 21:
                {
                    if (methodName.equals ("createDetailFactTable"                        ))
                        return createDetailFactTable        (input, reply);
                      
                    if (methodName.equals ("deleteDetailFactTable"                        ))
                            return deleteDetailFactTable        (input, reply);
                          
                }
                 // Overloaded deleteFacts and countFacts operations arrive under their mangled
                 // names, and each is compared in full by equals.
                 case 75:
                {
                    if (methodName.equals ("deleteFacts__long__long__com_ralnoro_svcs_authentication_client_SecurityContext"                        ))
                            return deleteFacts__long__long__com_ralnoro_svcs_authentication_client_SecurityContext        (input, reply);
                }
                case 68:
                {
                    if (methodName.equals ("countFacts__long__com_ralnoro_svcs_authentication_client_SecurityContext"                        ))
                            return countFacts__long__com_ralnoro_svcs_authentication_client_SecurityContext        (input, reply);
                }
                case 139:
                {
                    if (methodName.equals ("countFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext"))
                            return countFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_svcs_authentication_client_SecurityContext(input, reply);
                }
                case 185:
                {
                    if (methodName.equals ("deleteFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                            return deleteFacts__long__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext(input, reply);
                }
                case 134:
                {
                    if (methodName.equals ("deleteFacts__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext"                        ))
                            return deleteFacts__long__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext        (input, reply);
                }

           
            }
        
            // Reached when no handler took the request; an unknown operation is reported with the
            // standard BAD_OPERATION system exception.
            throw new org.omg.CORBA.BAD_OPERATION ();
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            // CORBA system exceptions, including the BAD_OPERATION above, pass through unchanged
            // so the client sees their own type.
            throw ex;
        }
        catch (Throwable t)
        {
            // Anything else, such as an exception from the bean, a failed cast or a missing class,
            // is wrapped in UnknownException, which the ORB returns to the client as a system
            // exception.
            throw new org.omg.CORBA.portable.UnknownException (t);
        }
	
    } // end method 

    /**
     * super must run first, because _orb reads the delegate just stored. The orb field is then
     * non-null exactly while a delegate is set, which is what deactivate checks.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate orbDelegate){
        super._set_delegate(orbDelegate);
        if (orbDelegate != null)
            orb = _orb();
        else
            orb = null;
    }
   

} // end class

/*
 * Acts as the client-side proxy for the Query remote interface over RMI-IIOP. Each of its five
 * methods either marshals its arguments into a CORBA request and reads back the result, or, when
 * the target servant lives in the same ORB, calls that servant directly on copies of the
 * arguments. Both branches sit in an endless loop that is left only by return or throw. A
 * RemarshalException, or a null servant from preinvoke, restarts the loop, which checks locality
 * again. The static Class fields are a lazy cache that loadClass fills on first use and that every
 * method reads to tell write_value and read_value which type to marshal.
 */
package com.ralnoro.solutions.odcs.client.services;

public class _Query_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.Query {

    /**
     * Holds the one repository id that _ids reports, which the ORB uses to identify the remote
     * interface this stub speaks for.
     */
    private static final java.lang.String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.Query:0000000000000000"        };

    public java.lang.String[] _ids ()
    {
        return _type_ids;
    }

    /**
     * Every Java array is Serializable, so this cast succeeds for any array argument and for null;
     * typing the argument as Serializable makes the call resolve to write_value(Serializable,
     * Class).
     */
    private java.io.Serializable cast_array(java.lang.Object obj) {
        return (java.io.Serializable) obj;
    }

    /**
     * Each Class field starts null, is loaded through loadClass the first time a method marshals
     * that type, and is then reused by every method. There is no locking, so concurrent first
     * calls may each run loadClass, and each stores the same Class object.
     */
    static java.lang.Class vcubeIdClass; 
    static java.lang.Class selectorArrayClass; 
    static java.lang.Class queryOptionsClass; 
    static java.lang.Class securityContextClass; 
    static java.lang.Class queryResultClass; 
    static java.lang.Class queryClass; 
    static java.lang.Class mdxCubeClass; 
    static java.lang.Class mdxAxisArrayClass; 
    static java.lang.Class mdxSlicerClass; 
    static java.lang.Class stringClass; 
    static java.lang.Class factQueryOptionsClass; 
    static java.lang.Class factQueryResultsClass; 
    static java.lang.Class elimQueryOptionsClass; 
    static java.lang.Class elimRuleResultSetClass; 
    /**
     * Resolves the name with Class.forName. A ClassNotFoundException becomes NoClassDefFoundError,
     * an unchecked Error, so callers need not declare it and the SystemException handlers below
     * never catch it.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        } 
    } 


    /**
     * Sends vcubeId, options and context as the elimQuery operation and returns the
     * ElimRuleResultSet from the reply. The write order must match the order in which the
     * receiving side reads the arguments.
     */
    public com.ralnoro.solutions.odcs.client.ElimRuleResultSet elimQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId, com.ralnoro.solutions.odcs.client.ElimQueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        while (true) {
        // isLocal is true when the reference's servant is hosted by this process's ORB; only then
        // is the in-process branch taken.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {

            // Declared outside the inner try so the finally block can release whichever reply
            // stream was obtained, including the one taken from an ApplicationException; it stays
            // null if the call fails before any reply arrives.
            org.omg.CORBA_2_3.portable.InputStream inp = null;

            try {
            try {
                // The true flag asks for a two-way request, so _invoke waits for and returns a
                // reply stream.
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream)  _request("elimQuery", true);

                // Passing the declared class lets the stream write the value with its type
                // information; the conditional expression loads and caches the class only when the
                // field is still null.
                out.write_value(vcubeId, (vcubeIdClass != null) ? 
                     vcubeIdClass : (vcubeIdClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));

                out.write_value(options, (elimQueryOptionsClass != null) ? 
                     elimQueryOptionsClass : (elimQueryOptionsClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.ElimQueryOptions")));

                out.write_value(context, (securityContextClass != null) ? 
                     securityContextClass : (securityContextClass = 
                       loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));



                // _invoke sends the marshalled request and blocks for the reply; a user exception
                // on the server side arrives here as ApplicationException, and a request that must
                // be resent arrives as RemarshalException.
                inp = (org.omg.CORBA_2_3.portable.InputStream)  _invoke(out);
                com.ralnoro.solutions.odcs.client.ElimRuleResultSet ret = 
                    (com.ralnoro.solutions.odcs.client.ElimRuleResultSet) inp.read_value((elimRuleResultSetClass != null) ? 
                      elimRuleResultSetClass : (elimRuleResultSetClass = 
                        loadClass("com.ralnoro.solutions.odcs.client.ElimRuleResultSet")));
                return ret;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // The reply stream of a user exception begins with the exception's repository id.
                // This stub declares no exceptions besides RemoteException, so any such id is
                // reported as an UnexpectedException that carries the id as its message.
                inp = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = inp.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                continue;
            } finally {
                // Runs on every exit from the inner try, including return, throw and the continue
                // for remarshalling, so each reply stream is handed back to the ORB before the
                // next attempt.
                _releaseReply(inp);
            }
            } catch (org.omg.CORBA.SystemException ex) {
                // Converts a CORBA system exception into the matching java.rmi exception, so
                // callers of the Query interface only deal with Java RMI failure types.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Asks the ORB for the co-located servant for this operation and interface. A null
            // result means the servant cannot be used locally now, and the loop starts over from
            // the isLocal check.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("elimQuery", (queryClass != null) ? 
                  queryClass : (queryClass = 
                    loadClass("com.ralnoro.solutions.odcs.client.services.Query")));

            if (so == null) {
                continue;
            }

            try {
                    // All arguments are copied in one call so that references shared between them
                    // stay shared among the copies. The servant therefore gets pass-by-value
                    // semantics and cannot change the caller's objects.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{vcubeId, options, context}, _orb());
                    com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId_copy = 

                    (com.ralnoro.solutions.odcs.client.model.VCubeID) copies[0];
                    com.ralnoro.solutions.odcs.client.ElimQueryOptions options_copy = 

                    (com.ralnoro.solutions.odcs.client.ElimQueryOptions) copies[1];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 

                    (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2];
                // The servant's result is copied back as well, so the caller and the servant never
                // share the returned object graph.
                com.ralnoro.solutions.odcs.client.ElimRuleResultSet ret =

                      



                (com.ralnoro.solutions.odcs.client.ElimRuleResultSet) javax.rmi.CORBA.Util.copyObject((((com.ralnoro.solutions.odcs.client.services.Query)so.servant).elimQuery(vcubeId_copy, options_copy, context_copy)), _orb());

                return ret;
            } catch (java.lang.Throwable ex) {
                // Any Throwable from the servant, unchecked ones included, is first copied and
                // then turned by wrapException into the client-side exception a remote call would
                // have produced.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                // Pairs with the successful _servant_preinvoke above and runs whether the call
                // returned or threw. It is never reached when so is null, because the continue
                // comes before the try.
                _servant_postinvoke(so);
            }
        }
        } 
    }

    /**
     * Sends vcubeId, the selectors array, options and context as the factQuery operation and
     * returns FactQueryResults. It follows the same remote and local paths as elimQuery.
     */
    public com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.query.FactQueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {

            org.omg.CORBA_2_3.portable.InputStream inp = null;

            try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream)  _request("factQuery", true);

                out.write_value(vcubeId, (vcubeIdClass != null) ? 
                     vcubeIdClass : (vcubeIdClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));

                // The array goes through cast_array so it is written as one serializable value.
                // The class name with the "[L" prefix and ";" suffix is the JVM binary name of a
                // Selector array, which Class.forName accepts.
                out.write_value(cast_array(selectors), (selectorArrayClass != null) ? 
                     selectorArrayClass : (selectorArrayClass = 
                       loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));

                out.write_value(options, (factQueryOptionsClass != null) ? 
                     factQueryOptionsClass : (factQueryOptionsClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.query.FactQueryOptions")));

                out.write_value(context, (securityContextClass != null) ? 
                     securityContextClass : (securityContextClass = 
                       loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));



                // Blocks until the reply to factQuery arrives; the result is read with the cached
                // FactQueryResults class.
                inp = (org.omg.CORBA_2_3.portable.InputStream)  _invoke(out);
                com.ralnoro.solutions.odcs.client.FactQueryResults ret = 
                    (com.ralnoro.solutions.odcs.client.FactQueryResults) inp.read_value((factQueryResultsClass != null) ? 
                      factQueryResultsClass : (factQueryResultsClass = 
                        loadClass("com.ralnoro.solutions.odcs.client.FactQueryResults")));
                return ret;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // Same handling as in elimQuery: the user-exception id is read and reported as an
                // UnexpectedException.
                inp = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = inp.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                continue;
            } finally {
                _releaseReply(inp);
            }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // The operation name must be the same plain name used in _request above so the ORB
            // matches the local dispatch to this method.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("factQuery", (queryClass != null) ? 
                  queryClass : (queryClass = 
                    loadClass("com.ralnoro.solutions.odcs.client.services.Query")));

            if (so == null) {
                continue;
            }

            try {
                    // Indexes 0 to 3 of copies follow the order of this array literal, which the
                    // casts below depend on.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{vcubeId, selectors, options, context}, _orb());
                    com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId_copy = 

                    (com.ralnoro.solutions.odcs.client.model.VCubeID) copies[0];
                    com.ralnoro.solutions.odcs.client.query.Selector[] selectors_copy = 

                    (com.ralnoro.solutions.odcs.client.query.Selector[]) copies[1];
                    com.ralnoro.solutions.odcs.client.query.FactQueryOptions options_copy = 

                    (com.ralnoro.solutions.odcs.client.query.FactQueryOptions) copies[2];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 

                    (com.ralnoro.svcs.authentication.client.SecurityContext) copies[3];
                com.ralnoro.solutions.odcs.client.FactQueryResults ret =

                      



                (com.ralnoro.solutions.odcs.client.FactQueryResults) javax.rmi.CORBA.Util.copyObject((((com.ralnoro.solutions.odcs.client.services.Query)so.servant).factQuery(vcubeId_copy, selectors_copy, options_copy, context_copy)), _orb());

                return ret;
            } catch (java.lang.Throwable ex) {
                // Servant exceptions follow the same copy-and-wrap path as in elimQuery.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
        } 
    }

    /**
     * Uses query, which is overloaded, so the operation name carries each parameter type, with the
     * Selector array written as a boxed sequence. This lets the receiver tell the three overloads
     * apart, and the string must match exactly what it dispatches on.
     */
    public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {

            org.omg.CORBA_2_3.portable.InputStream inp = null;

            try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream)  _request("query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                out.write_value(vcubeId, (vcubeIdClass != null) ? 
                     vcubeIdClass : (vcubeIdClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));

                // Shares selectorArrayClass with factQuery, so whichever method runs first loads
                // the array class for both.
                out.write_value(cast_array(selectors), (selectorArrayClass != null) ? 
                     selectorArrayClass : (selectorArrayClass = 
                       loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));

                // queryOptionsClass is shared by all three query overloads.
                out.write_value(options, (queryOptionsClass != null) ? 
                     queryOptionsClass : (queryOptionsClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.QueryOptions")));

                out.write_value(context, (securityContextClass != null) ? 
                     securityContextClass : (securityContextClass = 
                       loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));



                // Sends the request under the mangled name and reads back a QueryResult.
                inp = (org.omg.CORBA_2_3.portable.InputStream)  _invoke(out);
                com.ralnoro.solutions.odcs.client.query.QueryResult ret = 
                    (com.ralnoro.solutions.odcs.client.query.QueryResult) inp.read_value((queryResultClass != null) ? 
                      queryResultClass : (queryResultClass = 
                        loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult")));
                return ret;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                inp = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = inp.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                continue;
            } finally {
                _releaseReply(inp);
            }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // The local dispatch uses the same mangled name as the remote request, keeping both
            // paths bound to this overload.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (queryClass != null) ? 
                  queryClass : (queryClass = 
                    loadClass("com.ralnoro.solutions.odcs.client.services.Query")));

            if (so == null) {
                continue;
            }

            try {
                    // Four arguments are copied, so indexes 0 to 3 map to vcubeId, selectors,
                    // options and context in that order.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{vcubeId, selectors, options, context}, _orb());
                    com.ralnoro.solutions.odcs.client.model.VCubeID vcubeId_copy = 

                    (com.ralnoro.solutions.odcs.client.model.VCubeID) copies[0];
                    com.ralnoro.solutions.odcs.client.query.Selector[] selectors_copy = 

                    (com.ralnoro.solutions.odcs.client.query.Selector[]) copies[1];
                    com.ralnoro.solutions.odcs.client.QueryOptions options_copy = 

                    (com.ralnoro.solutions.odcs.client.QueryOptions) copies[2];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 

                    (com.ralnoro.svcs.authentication.client.SecurityContext) copies[3];
                com.ralnoro.solutions.odcs.client.query.QueryResult ret =

                      



                (com.ralnoro.solutions.odcs.client.query.QueryResult) javax.rmi.CORBA.Util.copyObject((((com.ralnoro.solutions.odcs.client.services.Query)so.servant).query(vcubeId_copy, selectors_copy, options_copy, context_copy)), _orb());

                // Returns the copied result, never the servant's own object.
                return ret;
            } catch (java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
        } 
    }

    /**
     * This overload describes the query by cube, axes and slicer instead of a VCubeID and
     * selectors. It sends five values in parameter order under its own mangled operation name.
     */
    public com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.query.MDXCube queryCube, com.ralnoro.solutions.odcs.client.query.MDXAxis[] axisArray, com.ralnoro.solutions.odcs.client.query.MDXSlicer mdxSlicer, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {

            org.omg.CORBA_2_3.portable.InputStream inp = null;

            try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream)  _request("query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                out.write_value(queryCube, (mdxCubeClass != null) ? 
                     mdxCubeClass : (mdxCubeClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.query.MDXCube")));

                // The MDXAxis array is marshalled like the Selector arrays, through cast_array
                // with an array class name that Class.forName accepts.
                out.write_value(cast_array(axisArray), (mdxAxisArrayClass != null) ? 
                     mdxAxisArrayClass : (mdxAxisArrayClass = 
                       loadClass("[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;")));

                // The slicer is written as its own value between the axes and the options; moving
                // it would shift every later argument read by the receiver.
                out.write_value(mdxSlicer, (mdxSlicerClass != null) ? 
                     mdxSlicerClass : (mdxSlicerClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.query.MDXSlicer")));

                out.write_value(options, (queryOptionsClass != null) ? 
                     queryOptionsClass : (queryOptionsClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.QueryOptions")));

                out.write_value(context, (securityContextClass != null) ? 
                     securityContextClass : (securityContextClass = 
                       loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));



                // Reads the reply as a QueryResult, the same result type used by the other two
                // query overloads.
                inp = (org.omg.CORBA_2_3.portable.InputStream)  _invoke(out);
                com.ralnoro.solutions.odcs.client.query.QueryResult ret = 
                    (com.ralnoro.solutions.odcs.client.query.QueryResult) inp.read_value((queryResultClass != null) ? 
                      queryResultClass : (queryResultClass = 
                        loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult")));
                return ret;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // A user exception is again reduced to its repository id inside an
                // UnexpectedException.
                inp = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = inp.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                continue;
            } finally {
                _releaseReply(inp);
            }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // This preinvoke name must stay identical to the mangled request name above.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (queryClass != null) ? 
                  queryClass : (queryClass = 
                    loadClass("com.ralnoro.solutions.odcs.client.services.Query")));

            if (so == null) {
                continue;
            }

            try {
                    // Five arguments are copied here, so indexes run from 0 to 4 in the order of
                    // this literal.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{queryCube, axisArray, mdxSlicer, options, context}, _orb());
                    com.ralnoro.solutions.odcs.client.query.MDXCube queryCube_copy = 

                    (com.ralnoro.solutions.odcs.client.query.MDXCube) copies[0];
                    com.ralnoro.solutions.odcs.client.query.MDXAxis[] axisArray_copy = 

                    (com.ralnoro.solutions.odcs.client.query.MDXAxis[]) copies[1];
                    com.ralnoro.solutions.odcs.client.query.MDXSlicer mdxSlicer_copy = 

                    (com.ralnoro.solutions.odcs.client.query.MDXSlicer) copies[2];
                    com.ralnoro.solutions.odcs.client.QueryOptions options_copy = 

                    (com.ralnoro.solutions.odcs.client.QueryOptions) copies[3];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 

                    (com.ralnoro.svcs.authentication.client.SecurityContext) copies[4];
                com.ralnoro.solutions.odcs.client.query.QueryResult ret =

                      



                (com.ralnoro.solutions.odcs.client.query.QueryResult) javax.rmi.CORBA.Util.copyObject((((com.ralnoro.solutions.odcs.client.services.Query)so.servant).query(queryCube_copy, axisArray_copy, mdxSlicer_copy, options_copy, context_copy)), _orb());

                return ret;
            } catch (java.lang.Throwable ex) {
                // Servant failures are copied and wrapped as in the other methods.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
        } 
    }

    /**
     * This overload takes the query as text. Its String parameter appears as CORBA_WStringValue in
     * the mangled operation name, the form a Java String takes in this overload's name.
     */
    public com.ralnoro.solutions.odcs.client.query.QueryResult query(java.lang.String mdx, com.ralnoro.solutions.odcs.client.QueryOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {
        while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {

            org.omg.CORBA_2_3.portable.InputStream inp = null;

            try {
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = 
                    (org.omg.CORBA_2_3.portable.OutputStream)  _request("query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                // mdx is written as a value of class String, not as a bare IDL string, which
                // matches the WStringValue in the operation name.
                out.write_value(mdx, (stringClass != null) ? 
                     stringClass : (stringClass = 
                       loadClass("java.lang.String")));

                out.write_value(options, (queryOptionsClass != null) ? 
                     queryOptionsClass : (queryOptionsClass = 
                       loadClass("com.ralnoro.solutions.odcs.client.QueryOptions")));

                out.write_value(context, (securityContextClass != null) ? 
                     securityContextClass : (securityContextClass = 
                       loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));



                // Blocks for the reply and reads back a QueryResult.
                inp = (org.omg.CORBA_2_3.portable.InputStream)  _invoke(out);
                com.ralnoro.solutions.odcs.client.query.QueryResult ret = 
                    (com.ralnoro.solutions.odcs.client.query.QueryResult) inp.read_value((queryResultClass != null) ? 
                      queryResultClass : (queryResultClass = 
                        loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult")));
                return ret;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // The user-exception id is read from the reply and thrown as an
                // UnexpectedException.
                inp = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String id = inp.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // the request must be sent again
                continue;
            } finally {
                _releaseReply(inp);
            }
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local dispatch uses the same WStringValue-mangled name as the remote request.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (queryClass != null) ? 
                  queryClass : (queryClass = 
                    loadClass("com.ralnoro.solutions.odcs.client.services.Query")));

            if (so == null) {
                continue;
            }

            try {
                    // Three arguments are copied, so indexes 0 to 2 map to mdx, options and
                    // context.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{mdx, options, context}, _orb());
                    java.lang.String mdx_copy = 

                    (java.lang.String) copies[0];
                    com.ralnoro.solutions.odcs.client.QueryOptions options_copy = 

                    (com.ralnoro.solutions.odcs.client.QueryOptions) copies[1];
                    com.ralnoro.svcs.authentication.client.SecurityContext context_copy = 

                    (com.ralnoro.svcs.authentication.client.SecurityContext) copies[2];
                com.ralnoro.solutions.odcs.client.query.QueryResult ret =

                      



                (com.ralnoro.solutions.odcs.client.query.QueryResult) javax.rmi.CORBA.Util.copyObject((((com.ralnoro.solutions.odcs.client.services.Query)so.servant).query(mdx_copy, options_copy, context_copy)), _orb());

                // Returns the copied result so the caller never holds the servant's object.
                return ret;
            } catch (java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                // Releases the servant obtained by preinvoke on every exit from this try block.
                _servant_postinvoke(so);
            }
        }
        } 
    }

}

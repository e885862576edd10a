/*
 * Serves remote calls to a dimension manager over RMI-IIOP (the Java-to-CORBA remoting standard).
 * The ORB hands _invoke an operation name and an input stream. _invoke picks a private handler,
 * which reads the arguments in order, calls the same method on the target and writes the result
 * into a reply stream from the ResponseHandler. setTarget must supply the target before any call
 * arrives. orb(ORB) connects the tie, and _set_delegate keeps the cached orb field in step so
 * deactivate can disconnect it. Argument classes are loaded on first use into static fields that
 * every instance shares.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

/**
 * Acts as a CORBA object through ObjectImpl, whose delegate links it to an ORB, and as the Tie
 * that forwards each request to one target object.
 */
public class _EJSRemoteStatelessDimensionManager_172abdcf_Tie
        extends org.omg.CORBA_2_3.portable.ObjectImpl
        implements javax.rmi.CORBA.Tie {
    /**
     * Stays null until setTarget runs. Every handler dereferences it, so a request that arrives
     * first raises NullPointerException, which _invoke turns into UnknownException.
     */
    private EJSRemoteStatelessDimensionManager_172abdcf target = null;
    /**
     * Assigned only in _set_delegate, so it is non-null exactly while a delegate is installed;
     * deactivate tests it to decide whether there is anything to disconnect.
     */
    private org.omg.CORBA.ORB orb = null;

    /**
     * Repository ids of the remote interfaces this servant supports, handed to the ORB through
     * _ids.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.ralnoro.solutions.odcs.client.services.DimensionManager:0000000000000000",
            "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
            "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify the
     * returned array.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Chooses a handler by switching on the name length first, so only names of that length are
     * compared with equals. For example, "remove" has 6 characters and lands in case 6. A
     * different 6-character name fails equals and raises BAD_OPERATION, as does any length with no
     * case. The stream returned is whatever reply the chosen handler prepared.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String methodName, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply)
            throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
            // The CORBA 2.3 stream type is needed for read_value with a Class argument, which the
            // handlers use to unmarshal value types. A stream of another type fails this cast, and
            // the ClassCastException comes back as UnknownException.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Unmarshal and dispatch on method name
            switch (methodName.length()) {
                case 6:
                    if (methodName.equals("remove"))
                        out = remove(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                // "_get_handle" and "isIdentical" both have 11 characters, so both are tested
                // here.
                case 11:
                    if (methodName.equals("_get_handle"))
                        out = _get_handle(in, reply);
                    else if (methodName.equals("isIdentical"))
                        out = isIdentical(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                // "etlDimension" and "_get_EJBHome" both have 12 characters and share this case.
                case 12:
                    if (methodName.equals("etlDimension"))
                        out = etlDimension(in, reply);
                    else if (methodName.equals("_get_EJBHome"))
                        out = _get_EJBHome(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                case 13:
                    if (methodName.equals("copyDimension"))
                        out = copyDimension(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                case 15:
                    // Three 15-character operations share this case: the primaryKey attribute
                    // getter, createDimension and deleteDimension.
                    if (methodName.equals("_get_primaryKey"))
                        out = _get_primaryKey(in, reply);
                    else if (methodName.equals("createDimension"))
                        out = createDimension(in, reply);
                    else if (methodName.equals("deleteDimension"))
                        out = deleteDimension(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                case 20:
                    if (methodName.equals("createDimensionAlias"))
                        out = createDimensionAlias(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                // Overloaded updateDimension methods reach the wire under names extended with
                // their parameter types, and the case label must equal the full length of that
                // long name. This one is the overload taking a DimensionDTO, UpdateOptions and
                // SecurityContext.
                case 162:
                    if (methodName.equals("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                        out = updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                case 233:
                    // The second updateDimension overload, whose name encodes a DimensionID, a
                    // boxed sequence of Localization, UpdateOptions and SecurityContext.
                    if (methodName.equals("updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                        out = updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    else
                        throw new org.omg.CORBA.BAD_OPERATION();
                    break;
                // No supported operation name has this length.
                default:
                    throw new org.omg.CORBA.BAD_OPERATION();
            }
            // A null here can only come from a handler, since every unmatched path throws before
            // reaching this return.
            return out;
        }
        // Rethrow CORBA system exceptions as they are
        catch (org.omg.CORBA.SystemException ex) {
            // SystemException is itself a Throwable, so it must be caught before the general
            // clause. Otherwise BAD_OPERATION and other system exceptions would be wrapped in
            // UnknownException instead of reaching the caller unchanged.
            throw ex;
        } catch (Throwable ex) {
            // Wrap anything else as a CORBA unknown exception
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    /**
     * Serves the EJBHome read from EJBObject and reads no arguments. It casts target to
     * EJSWrapper, so the target must also be of that type or the cast fails. The home goes out as
     * a remote object reference.
     */
    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        javax.ejb.EJBHome result = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * Writes the handle with writeAbstractObject because Handle is an abstract interface, so the
     * value may go out either as an object reference or by value.
     */
    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        javax.ejb.Handle result = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * The primary key is typed only as Object, so it is written as a CORBA any, which carries its
     * own type description.
     */
    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        java.lang.Object result = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        javax.rmi.CORBA.Util.writeAny(out, result);
        return out;
    }

    /**
     * Does something only while connected. Clearing the delegate also nulls orb through
     * _set_delegate, so calling this a second time does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            // Free resources associated with orb and this tie
            orb.disconnect(this);
            // Must come after disconnect, because clearing the delegate also drops the orb field
            // that the test above relies on.
            _set_delegate(null);
        }
    }

    /**
     * Asks the delegate for its ORB through _orb instead of reading the cached field. With no
     * delegate installed, the ObjectImpl lookup raises BAD_OPERATION.
     */
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * Returns the current target, or null before setTarget has been called.
     */
    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * Narrows to the concrete target type. A Remote of any other type fails with
     * ClassCastException, and target stays unchanged.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessDimensionManager_172abdcf) target;
    }

    /**
     * Does not assign the orb field itself. That happens when the ORB installs a delegate on this
     * object through _set_delegate.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup can sit inside the expressions that load the cached classes. Inside a request, that
     * error reaches the Throwable clause of _invoke and becomes UnknownException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Cached Class objects, each null until its first use by a handler and shared by all
     * instances. They are filled without synchronization, so two threads making a first call
     * together may each run loadClass and store the result.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class etlDimensionClass;
    static Class etlOptionsClass;
    static Class securityContextClass;
    static Class dimensionDTOClass;
    /**
     * The array types are loaded by their JVM binary names: "[L...;" for one dimension of
     * MemberDTO here and "[[L...;" for the two-dimensional MemberPropertyValueDTO array on the
     * next field.
     */
    static Class memberDTOArrayClass;
    static Class memberPropertyValueDTOArrayArrayClass;
    static Class createOptionsClass;
    static Class dimensionIDClass;
    static Class copyOptionsClass;
    static Class updateOptionsClass;
    static Class localizationArrayClass;
    static Class deleteOptionsClass;

    /**
     * Reads the ETL dimension, its options and the security context in the order the caller wrote
     * them. Changing that order would mismatch the stream. The returned dimension is written back
     * using the same cached class.
     */
    private org.omg.CORBA.portable.OutputStream etlDimension(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        // Each argument is read with the same idiom: use the cached class if the field is set,
        // otherwise load it and store it in the field in the same expression.
        com.ralnoro.solutions.odcs.client.etl.ETLDimension arg0 = (com.ralnoro.solutions.odcs.client.etl.ETLDimension) in.read_value((etlDimensionClass != null) ? etlDimensionClass : (etlDimensionClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")));
        com.ralnoro.solutions.odcs.client.etl.ETLOptions arg1 = (com.ralnoro.solutions.odcs.client.etl.ETLOptions) in.read_value((etlOptionsClass != null) ? etlOptionsClass : (etlOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Any exception from target propagates to _invoke, where it becomes UnknownException.
        // Among all handlers, only remove writes a typed exception reply.
        com.ralnoro.solutions.odcs.client.etl.ETLDimension result = target.etlDimension(arg0, arg1, arg2);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result, (etlDimensionClass != null) ? etlDimensionClass : (etlDimensionClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")));
        return out;
    }

    /**
     * Reads four arguments, including the Localization array, and calls the void updateDimension
     * overload.
     */
    private org.omg.CORBA.portable.OutputStream updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value((dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        // The array class is loaded by its binary name "[L...Localization;" and cached in its own
        // field.
        com.ralnoro.solutions.odcs.client.model.Localization[] arg1 = (com.ralnoro.solutions.odcs.client.model.Localization[]) in.read_value((localizationArrayClass != null) ? localizationArrayClass : (localizationArrayClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
        com.ralnoro.solutions.odcs.client.UpdateOptions arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions) in.read_value((updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.updateDimension(arg0, arg1, arg2, arg3);
        // A void call still needs a reply so the caller learns that it completed; the reply
        // carries no body.
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        return out;
    }

    /**
     * Reads the other EJB object with read_Object, passing EJBObject as the stub class, because it
     * arrives as an object reference and not by value. Like the other container operations, it
     * casts target to EJSWrapper. The boolean answer is the whole reply body.
     */
    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("javax.ejb.EJBObject")));
        boolean result = ((com.ibm.ejs.container.EJSWrapper) target).isIdentical(arg0);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Only handler that maps an application exception to an exception reply. It catches
     * RemoveException from the wrapper's remove.
     */
    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        try {
            ((com.ibm.ejs.container.EJSWrapper) target).remove();
        } catch (javax.ejb.RemoveException ex) {
            // Write out the remove exception
            String exName = "IDL:javax/ejb/RemoveEx:1.0";
            // The exception reply first carries the repository id string, so the receiving side
            // can tell which exception follows, and then the RemoveException itself as a value.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(exName);
            out.write_value(ex, (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("javax.ejb.RemoveException")));
            return out;
        }
        // Reached only when remove completed without RemoveException; the reply is empty.
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        return out;
    }

    /**
     * Reads a DimensionDTO, UpdateOptions and SecurityContext and calls the updateDimension
     * overload that returns a DimensionDTO. The result is written back with the same cached DTO
     * class.
     */
    private org.omg.CORBA.portable.OutputStream updateDimension__com_ralnoro_solutions_odcs_client_model_DimensionDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionDTO arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) in.read_value((dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        com.ralnoro.solutions.odcs.client.UpdateOptions arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions) in.read_value((updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO result = target.updateDimension(arg0, arg1, arg2);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result, (dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        return out;
    }

    /**
     * Reads five arguments in order: the dimension DTO, its members, a two-dimensional array of
     * member property values, the create options and the security context. It passes them to
     * createDimension and writes the returned DTO.
     */
    private org.omg.CORBA.portable.OutputStream createDimension(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionDTO arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) in.read_value((dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        com.ralnoro.solutions.odcs.client.model.MemberDTO[] arg1 = (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) in.read_value((memberDTOArrayClass != null) ? memberDTOArrayClass : (memberDTOArrayClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
        // Two-dimensional array class, loaded by its "[[L...;" binary name.
        com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] arg2 = (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][]) in.read_value((memberPropertyValueDTOArrayArrayClass != null) ? memberPropertyValueDTOArrayArrayClass : (memberPropertyValueDTOArrayArrayClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
        com.ralnoro.solutions.odcs.client.CreateOptions arg3 = (com.ralnoro.solutions.odcs.client.CreateOptions) in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO result = target.createDimension(arg0, arg1, arg2, arg3, arg4);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result, (dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        return out;
    }

    /**
     * Reads the id, delete options and security context for the void deleteDimension call, then
     * sends an empty reply.
     */
    private org.omg.CORBA.portable.OutputStream deleteDimension(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value((dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        com.ralnoro.solutions.odcs.client.DeleteOptions arg1 = (com.ralnoro.solutions.odcs.client.DeleteOptions) in.read_value((deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        target.deleteDimension(arg0, arg1, arg2);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        return out;
    }

    /**
     * Reads the source id, the new dimension DTO, the create options and the security context. It
     * returns the DTO that createDimensionAlias produces.
     */
    private org.omg.CORBA.portable.OutputStream createDimensionAlias(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value((dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO arg1 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) in.read_value((dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        com.ralnoro.solutions.odcs.client.CreateOptions arg2 = (com.ralnoro.solutions.odcs.client.CreateOptions) in.read_value((createOptionsClass != null) ? createOptionsClass : (createOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO result = target.createDimensionAlias(arg0, arg1, arg2, arg3);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result, (dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        return out;
    }

    /**
     * Has the same shape as createDimensionAlias, but takes CopyOptions and forwards to
     * copyDimension.
     */
    private org.omg.CORBA.portable.OutputStream copyDimension(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
            throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value((dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO arg1 = (com.ralnoro.solutions.odcs.client.model.DimensionDTO) in.read_value((dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        com.ralnoro.solutions.odcs.client.CopyOptions arg2 = (com.ralnoro.solutions.odcs.client.CopyOptions) in.read_value((copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null) ? securityContextClass : (securityContextClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.DimensionDTO result = target.copyDimension(arg0, arg1, arg2, arg3);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result, (dimensionDTOClass != null) ? dimensionDTOClass : (dimensionDTOClass = _EJSRemoteStatelessDimensionManager_172abdcf_Tie.loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")));
        return out;
    }

    /**
     * Keeps the orb field in step with the delegate: set from the delegate when one is installed,
     * cleared when it is removed. deactivate depends on this to know whether the tie is connected.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate del) {
        super._set_delegate(del);
        if (del != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Returns the tie itself, since this class is the CORBA object that the ORB dispatches to.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
}

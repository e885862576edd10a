/*
 * Client-side proxy that forwards every call on a metadata link object to a remote implementation
 * through Java RMI. Each public method packs its arguments into an Object array and hands them to
 * the RemoteRef inherited from RemoteStub, together with a cached reflected Method and a fixed
 * long hash. It then casts or unboxes whatever comes back. Exceptions are sorted the same way in
 * every method: runtime, remote and declared service exceptions pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException. The only shared state is the set of
 * static Method and Class fields, which the static initializer fills once when the class loads;
 * each instance holds nothing but its remote reference.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.security.PermissionInterface;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

/**
 * Declared final and built on RemoteStub, so an instance carries only the inherited remote
 * reference. It implements the three metadata interfaces and Remote, so a caller can hold it as
 * any of those types while every call crosses to the server.
 */
public final class OMRSolutionsLink_Stub extends RemoteStub
   implements com.ralnoro.solutions.services.information.metadata.SolutionsLinkInterface, com.ralnoro.solutions.services.information.metadata.DocumentInterface, MetadataInterface, Remote
{
    /**
     * Fixes the serialized identity of the class, since the stub is itself serializable through
     * RemoteStub and travels that way between JVMs. A peer whose loaded class declares a different
     * value rejects the stream with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * One reflected Method per remote operation, suffixed with a running index in alphabetical
     * order. Each is passed to RemoteRef.invoke to identify the call, so a field must hold the
     * Method whose name and parameter types match the stub method that reads it. All are null
     * until the static initializer finishes.
     */
    private static java.lang.reflect.Method $method_add_0;
    private static java.lang.reflect.Method $method_addAccessControl_1;
    private static java.lang.reflect.Method $method_addExtension_2;
    private static java.lang.reflect.Method $method_addKeyword_3;
    private static java.lang.reflect.Method $method_addPermissions_4;
    private static java.lang.reflect.Method $method_addRemark_5;
    private static java.lang.reflect.Method $method_addTransactionListener_6;
    private static java.lang.reflect.Method $method_commit_7;
    private static java.lang.reflect.Method $method_copyTo_8;
    private static java.lang.reflect.Method $method_delete_9;
    private static java.lang.reflect.Method $method_getAccessControls_10;
    private static java.lang.reflect.Method $method_getCreateDate_11;
    private static java.lang.reflect.Method $method_getDescription_12;
    private static java.lang.reflect.Method $method_getDocumentType_13;
    private static java.lang.reflect.Method $method_getEntityKey_14;
    private static java.lang.reflect.Method $method_getEntityURL_15;
    private static java.lang.reflect.Method $method_getExtensions_16;
    private static java.lang.reflect.Method $method_getGUID_17;
    private static java.lang.reflect.Method $method_getIdentities_18;
    private static java.lang.reflect.Method $method_getKeywords_19;
    private static java.lang.reflect.Method $method_getLinkedEntity_20;
    private static java.lang.reflect.Method $method_getLinkedType_21;
    private static java.lang.reflect.Method $method_getModifyDate_22;
    private static java.lang.reflect.Method $method_getName_23;
    private static java.lang.reflect.Method $method_getParentPath_24;
    private static java.lang.reflect.Method $method_getParents_25;
    private static java.lang.reflect.Method $method_getPath_26;
    private static java.lang.reflect.Method $method_getPathUrl_27;
    /**
     * The second getPathUrl field: field 27 holds the no-argument overload and this one the
     * overload taking a String. The two stub methods must keep their own field, or the server
     * would receive the wrong overload.
     */
    private static java.lang.reflect.Method $method_getPathUrl_28;
    private static java.lang.reflect.Method $method_getPaths_29;
    private static java.lang.reflect.Method $method_getPermission_30;
    private static java.lang.reflect.Method $method_getPermissions_31;
    /**
     * Holds the getPermissions overload that also takes a String array, while field 31 holds the
     * one that takes only an identity.
     */
    private static java.lang.reflect.Method $method_getPermissions_32;
    private static java.lang.reflect.Method $method_getRealEntity_33;
    private static java.lang.reflect.Method $method_getRealType_34;
    private static java.lang.reflect.Method $method_getRemarksList_35;
    private static java.lang.reflect.Method $method_getReposId_36;
    private static java.lang.reflect.Method $method_getReposKey_37;
    private static java.lang.reflect.Method $method_getRepository_38;
    private static java.lang.reflect.Method $method_getRepositoryEntity_39;
    private static java.lang.reflect.Method $method_getTextRole_40;
    private static java.lang.reflect.Method $method_getTextType_41;
    private static java.lang.reflect.Method $method_getTrackingId_42;
    private static java.lang.reflect.Method $method_getType_43;
    private static java.lang.reflect.Method $method_getURI_44;
    private static java.lang.reflect.Method $method_isAuthorized_45;
    private static java.lang.reflect.Method $method_isLoggingEnabled_46;
    private static java.lang.reflect.Method $method_logMessage_47;
    private static java.lang.reflect.Method $method_mapNameToFilesystem_48;
    private static java.lang.reflect.Method $method_mapUrlToFilesystem_49;
    private static java.lang.reflect.Method $method_moveTo_50;
    private static java.lang.reflect.Method $method_newServiceObject_51;
    private static java.lang.reflect.Method $method_refresh_52;
    private static java.lang.reflect.Method $method_removeAccessControl_53;
    private static java.lang.reflect.Method $method_removeExtension_54;
    private static java.lang.reflect.Method $method_removeKeyword_55;
    private static java.lang.reflect.Method $method_removePermissions_56;
    private static java.lang.reflect.Method $method_rollback_57;
    private static java.lang.reflect.Method $method_setDescription_58;
    private static java.lang.reflect.Method $method_setGUID_59;
    private static java.lang.reflect.Method $method_setKeywords_60;
    private static java.lang.reflect.Method $method_setName_61;
    private static java.lang.reflect.Method $method_setPermission_62;
    private static java.lang.reflect.Method $method_setRemarksList_63;
    private static java.lang.reflect.Method $method_setRepository_64;
    private static java.lang.reflect.Method $method_setTextRole_65;
    private static java.lang.reflect.Method $method_setTextType_66;
    private static java.lang.reflect.Method $method_setURI_67;
    private static java.lang.reflect.Method $method_startTransaction_68;
    private static java.lang.reflect.Method $method_transactionEvent_69;
    private static java.lang.reflect.Method $method_update_70;
    /**
     * A cache of Class objects used only while resolving the Method fields. Each starts null, is
     * loaded through class$ on first use and is read back on later uses. The class each field
     * holds is the one named in the string passed to class$ where it is first assigned.
     */
    static java.lang.Class class$com$sas$services$information$metadata$MetadataInterface;
    static java.lang.Class class$com$sas$services$information$metadata$AccessControlEntryInterface;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$java$util$List;
    static java.lang.Class class$com$sas$services$information$metadata$RemarksInterface;
    static java.lang.Class class$com$sas$services$information$metadata$FolderInterface;
    static java.lang.Class class$com$sas$solutions$services$information$metadata$DocumentInterface;
    static java.lang.Class class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface;
    static java.lang.Class class$com$sas$services$information$metadata$IdentityInterface;
    static java.lang.Class class$com$sas$services$security$PermissionInterface;
    /**
     * Holds the String array class, loaded by its binary array name in the static initializer for
     * the two-argument getPermissions lookup.
     */
    static java.lang.Class array$Ljava$lang$String;
    /**
     * Holds Throwable, the fourth parameter type used to resolve logMessage.
     */
    static java.lang.Class class$java$lang$Throwable;
    /**
     * Holds the repository interface class, the one parameter type used to resolve setRepository.
     */
    static java.lang.Class class$com$sas$services$information$RepositoryInterface;

    // Constructors
    
    public OMRSolutionsLink_Stub(java.rmi.server.RemoteRef ref)
    {
        // RemoteStub stores this reference in the protected field ref, which every remote method
        // below reads, so a stub built with a null reference fails on its first call. The single
        // RemoteRef parameter is the constructor form the RMI runtime uses when it builds a stub
        // from a reference.
        super(ref);
    }

    // Remote methods
    
    public void add()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        // add takes no parameters, so null is passed as the argument array. The call blocks until
        // the server replies or the transport fails.
        try {
            // The long is the method hash sent with the call so the server can select the
            // operation. It must stay paired with this Method field, just as each later method
            // keeps its own hash with its own field.
            this.ref.invoke(this, $method_add_0, null, 7442693827464960371L);
        } catch (java.lang.RuntimeException e) {
            // RuntimeException is caught first, so unchecked failures, including those the server
            // threw and RMI rethrew locally, reach the caller unchanged instead of falling into
            // the last clause. Errors are never caught and also propagate as they are.
            throw e;
        } catch (java.rmi.RemoteException e) {
            // RemoteException covers connection, marshalling and unmarshalling failures as well as
            // remote ones. It is declared, so it is rethrown untouched.
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            // ServiceException is declared by this method, so it reaches the caller exactly as
            // received.
            throw e;
        } catch (java.lang.Exception e) {
            // Any remaining checked exception cannot be declared here, so it is wrapped in
            // UnexpectedException, itself a RemoteException. The caller therefore only ever sees
            // types listed in the throws clause.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the entry as a one-element argument array. The entry must be serializable or an
     * exported remote object for the reference to marshal it; a marshalling failure arrives as a
     * RemoteException through the second clause.
     */
    public void addAccessControl(com.ralnoro.services.information.metadata.AccessControlEntryInterface entry)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addAccessControl_1, new java.lang.Object[] {entry}, -1959013048160515739L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends name, value and type in that order, matching the three String parameters of the
     * resolved Method. Because all three share one type, reordering the array would compile and
     * still send values into the wrong parameters.
     */
    public void addExtension(java.lang.String name, java.lang.String value, java.lang.String type)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addExtension_2, new java.lang.Object[] {name, value, type}, -8576251689251054743L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one keyword. Unlike removeKeyword, this method declares ServiceException and so has a
     * clause that passes it through unwrapped.
     */
    public void addKeyword(java.lang.String keyword)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addKeyword_3, new java.lang.Object[] {keyword}, 4441610229541387665L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Both lists travel as two separate arguments of one call, identities first and permissions
     * second. The stub itself does no checking of nulls, element types or matching lengths;
     * anything of that kind happens on the server.
     */
    public void addPermissions(java.util.List identities, java.util.List permissions)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addPermissions_4, new java.lang.Object[] {identities, permissions}, 4266949707165814556L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one remark object. If the server cannot deserialize it, for example because the class
     * is not available there, the failure comes back as a RemoteException.
     */
    public void addRemark(com.ralnoro.services.information.metadata.RemarksInterface remark)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addRemark_5, new java.lang.Object[] {remark}, 1300461909816599354L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Declares only RemoteException, so the catch chain has no ServiceException clause. The
     * listener argument is typed as MetadataInterface and is marshalled like any other argument.
     */
    public void addTransactionListener(com.ralnoro.services.information.metadata.MetadataInterface listener)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_addTransactionListener_6, new java.lang.Object[] {listener}, -6511777332369908940L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Without a ServiceException clause, a checked ServiceException from the server would
            // land here and be wrapped.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument call with a null argument array. The stub holds no transaction state, so any
     * required order among startTransaction, commit and rollback is enforced only by the server.
     */
    public void commit()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_commit_7, null, 8461082169793485964L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the target folder and new name, then casts the reply to MetadataInterface. A null
     * reply casts to null. A reply of another type raises ClassCastException inside the try, and
     * the RuntimeException clause rethrows it as is.
     */
    public com.ralnoro.services.information.metadata.MetadataInterface copyTo(com.ralnoro.services.information.metadata.FolderInterface folder, java.lang.String name)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_copyTo_8, new java.lang.Object[] {folder, name}, -8693026299199155888L);
            return (MetadataInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument call. The stub keeps no local state, so after a successful delete it is still
     * usable as an object; any further call goes to the server, which decides how it responds.
     */
    public void delete()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_delete_9, null, 5524676105212060426L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the reply cast to a raw List, so element types are not checked here. Callers must
     * cast each entry themselves, and a wrong element type only fails at that later cast.
     */
    public java.util.List getAccessControls()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getAccessControls_10, null, 2025869076689622458L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Casts the reply to java.util.Date. A null reply comes through as null, and any other reply
     * type raises ClassCastException through the first clause.
     */
    public java.util.Date getCreateDate()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getCreateDate_11, null, 8951706297049082161L);
            return (java.util.Date)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Declares only RemoteException, so there is no ServiceException clause. The reply is cast to
     * String.
     */
    public java.lang.String getDescription()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getDescription_12, null, 6422245352532609268L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolved on DocumentInterface rather than MetadataInterface in the static initializer.
     * Otherwise it is forwarded like any no-argument getter, and the reply is cast to String.
     */
    public java.lang.String getDocumentType()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getDocumentType_13, null, -7997100746504557942L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * IllegalStateException is listed in the throws clause. Since it is a RuntimeException, it has
     * no clause of its own and is rethrown by the first clause.
     */
    public java.lang.String getEntityKey()
        throws com.ralnoro.services.ServiceException, java.lang.IllegalStateException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getEntityKey_14, null, -4451258846044427579L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument getter that declares ServiceException, unlike getName or getDescription. The
     * reply is cast to String, and null passes through.
     */
    public java.lang.String getEntityURL()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getEntityURL_15, null, -7922427105319074282L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the reply as a raw List. The stub neither copies nor inspects its contents, so the
     * element type is whatever the server sent.
     */
    public java.util.List getExtensions()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getExtensions_16, null, -6484744825045916060L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A String getter declaring only RemoteException. It is paired with setGUID, which
     * additionally lists IllegalStateException.
     */
    public java.lang.String getGUID()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getGUID_17, null, 3260985488095191836L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns a raw List from the server. Its entries are not checked here, and the call declares
     * ServiceException as well as RemoteException.
     */
    public java.util.List getIdentities()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getIdentities_18, null, 3284329200960785564L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Declares only RemoteException, while setKeywords declares ServiceException too. The two
     * sides of the keyword list therefore differ in which server exceptions reach the caller
     * unwrapped.
     */
    public java.util.List getKeywords()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getKeywords_19, null, -232382517811083357L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolved on SolutionsLinkInterface in the static initializer. The reply is cast to
     * MetadataInterface, so a null reply yields null.
     */
    public com.ralnoro.services.information.metadata.MetadataInterface getLinkedEntity()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getLinkedEntity_20, null, 5776065274993809161L);
            return (MetadataInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Another SolutionsLinkInterface operation; the reply is cast to String, and the call declares
     * ServiceException.
     */
    public java.lang.String getLinkedType()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getLinkedType_21, null, 6008910915611004396L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The counterpart of getCreateDate: the reply is cast to Date, null passes through, and the
     * call declares ServiceException.
     */
    public java.util.Date getModifyDate()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getModifyDate_22, null, -6340275859991883193L);
            return (java.util.Date)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A String getter declaring only RemoteException. Its counterpart setName has the same
     * exception shape.
     */
    public java.lang.String getName()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getName_23, null, 6317137956467216454L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the format string as the only argument, and the reply is cast to String. Any meaning
     * of the format value is decided on the server.
     */
    public java.lang.String getParentPath(java.lang.String format)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getParentPath_24, new java.lang.Object[] {format}, 7561765735949755548L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns a raw List of whatever the server sends; entries are not cast here.
     */
    public java.util.List getParents()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getParents_25, null, -571488120429575443L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Uses the same argument layout as getParentPath but a different Method field and hash, so the
     * two calls reach separate operations.
     */
    public java.lang.String getPath(java.lang.String format)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPath_26, new java.lang.Object[] {format}, -7796083542636641799L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The no-argument getPathUrl, tied to field 27. The reply is cast to PathUrl, and
     * IllegalStateException, being unchecked, leaves through the first clause.
     */
    public com.ralnoro.services.information.metadata.PathUrl getPathUrl()
        throws com.ralnoro.services.ServiceException, java.lang.IllegalStateException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPathUrl_27, null, -5852690016123371910L);
            return (PathUrl)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The String overload, tied to field 28 and its own hash. Swapping either with the no-argument
     * overload would invoke the wrong remote method.
     */
    public com.ralnoro.services.information.metadata.PathUrl getPathUrl(java.lang.String format)
        throws com.ralnoro.services.ServiceException, java.lang.IllegalStateException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPathUrl_28, new java.lang.Object[] {format}, 1313704443948581275L);
            return (PathUrl)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the format as the only argument and returns the reply as a raw List, unlike getPath,
     * which returns a single String.
     */
    public java.util.List getPaths(java.lang.String format)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPaths_29, new java.lang.Object[] {format}, 4691299650759510396L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends identity and permission in that order, then casts the reply to PermissionInterface. A
     * reply that is not of that type raises ClassCastException through the first clause.
     */
    public com.ralnoro.services.security.PermissionInterface getPermission(com.ralnoro.services.information.metadata.IdentityInterface identity, com.ralnoro.services.security.PermissionInterface permission)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPermission_30, new java.lang.Object[] {identity, permission}, -3552837499407280324L);
            return (PermissionInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The one-argument overload, resolved with only the identity type, so it matches field 31 and
     * not field 32.
     */
    public java.util.List getPermissions(com.ralnoro.services.information.metadata.IdentityInterface identity)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPermissions_31, new java.lang.Object[] {identity}, -1111078348527248939L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The String array travels as one element of the argument array, not spread out. For names
     * {"Read","Write"} the array sent has length 2: the identity, then the whole String array. A
     * null array is sent as null.
     */
    public java.util.List getPermissions(com.ralnoro.services.information.metadata.IdentityInterface identity, java.lang.String[] permissionNames)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getPermissions_32, new java.lang.Object[] {identity, permissionNames}, 2644692351012011472L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolved on SolutionsLinkInterface. The reply is cast to MetadataInterface, with null
     * passing through.
     */
    public com.ralnoro.services.information.metadata.MetadataInterface getRealEntity()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getRealEntity_33, null, -3460066528894074260L);
            return (MetadataInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Another SolutionsLinkInterface getter; the reply is cast to String.
     */
    public java.lang.String getRealType()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getRealType_34, null, -2740739092345147136L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns a raw List. setRemarksList takes the same raw type in the other direction.
     */
    public java.util.List getRemarksList()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getRemarksList_35, null, -2226885436011130726L);
            return (java.util.List)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A String getter declaring only RemoteException, while getReposKey declares ServiceException
     * as well.
     */
    public java.lang.String getReposId()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getReposId_36, null, -6821354962582609225L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The reply is cast to String, and ServiceException passes through unwrapped.
     */
    public java.lang.String getReposKey()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getReposKey_37, null, -129831054376263649L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The reply is cast to the repository interface. setRepository sends the same type the other
     * way and also lists IllegalStateException.
     */
    public com.ralnoro.services.information.RepositoryInterface getRepository()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getRepository_38, null, -111660984176700213L);
            return (RepositoryInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the reply as a plain Object with no cast, so no ClassCastException can arise in this
     * method.
     */
    public java.lang.Object getRepositoryEntity()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getRepositoryEntity_39, null, 7600504658432399519L);
            return ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolved on DocumentInterface; the reply is cast to String, and only RemoteException is
     * declared.
     */
    public java.lang.String getTextRole()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getTextRole_40, null, 6002285327210231772L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Also resolved on DocumentInterface, with the same shape as getTextRole but its own Method
     * field and hash.
     */
    public java.lang.String getTextType()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getTextType_41, null, 4217142188423948446L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The int result arrives boxed, so it is cast to Integer and unboxed. A null reply would throw
     * NullPointerException during unboxing, which the RuntimeException clause passes on.
     */
    public int getTrackingId()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getTrackingId_42, null, -525969323502907592L);
            return ((java.lang.Integer)ret).intValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A String getter from MetadataInterface declaring only RemoteException.
     */
    public java.lang.String getType()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getType_43, null, 6339767745089472097L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Resolved on DocumentInterface; setURI sends a String the other way.
     */
    public java.lang.String getURI()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_getURI_44, null, -3978829511091163918L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the permission name and unboxes the Boolean reply. As with getTrackingId, a null reply
     * raises NullPointerException, which is rethrown unchanged.
     */
    public boolean isAuthorized(java.lang.String permission)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_isAuthorized_45, new java.lang.Object[] {permission}, -7458754144697034750L);
            return ((java.lang.Boolean)ret).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The int level must be boxed because invoke takes an Object array, while the resolved Method
     * still declares an int parameter. The Boolean reply is unboxed the same way as in
     * isAuthorized.
     */
    public boolean isLoggingEnabled(int level, java.lang.String source)
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_isLoggingEnabled_46, new java.lang.Object[] {new java.lang.Integer(level), source}, 2969419144513885340L);
            return ((java.lang.Boolean)ret).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends level, source, message and throwable in the order of the resolved parameters. The
     * level is boxed first, and a null throwable is sent as null. No reply is read.
     */
    public void logMessage(int level, java.lang.String source, java.lang.String message, java.lang.Throwable throwable)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_logMessage_47, new java.lang.Object[] {new java.lang.Integer(level), source, message, throwable}, 906756488655417102L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Boxes the option, then sends name and root. IllegalArgumentException is listed but is
     * unchecked, so the first clause passes it on; there is no ServiceException clause.
     */
    public java.lang.String mapNameToFilesystem(int option, java.lang.String name, java.lang.String root)
        throws java.lang.IllegalArgumentException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_mapNameToFilesystem_48, new java.lang.Object[] {new java.lang.Integer(option), name, root}, -2603739859729675193L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The same argument layout as mapNameToFilesystem, but this one declares ServiceException and
     * so has the extra clause.
     */
    public java.lang.String mapUrlToFilesystem(int option, java.lang.String url, java.lang.String root)
        throws com.ralnoro.services.ServiceException, java.lang.IllegalArgumentException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_mapUrlToFilesystem_49, new java.lang.Object[] {new java.lang.Integer(option), url, root}, 6144668774629123352L);
            return (java.lang.String)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends only the target folder. copyTo sends a new name as well, and only copyTo returns a
     * result.
     */
    public void moveTo(com.ralnoro.services.information.metadata.FolderInterface folder)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_moveTo_50, new java.lang.Object[] {folder}, 7580459055171175779L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the reply as a plain Object without any cast.
     */
    public java.lang.Object newServiceObject()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_newServiceObject_51, null, -1437652691020425890L);
            return ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument call with a null argument array. The stub caches nothing, so there is no local
     * copy to refresh.
     */
    public void refresh()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_refresh_52, null, -1839555486148286050L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Mirrors addAccessControl with its own Method field and hash; the entry is marshalled the
     * same way.
     */
    public void removeAccessControl(com.ralnoro.services.information.metadata.AccessControlEntryInterface entry)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_removeAccessControl_53, new java.lang.Object[] {entry}, -1862049023385373997L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Identifies the extension by name alone, whereas addExtension also sends a value and a type.
     */
    public void removeExtension(java.lang.String name)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_removeExtension_54, new java.lang.Object[] {name}, -2243322018182452874L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Declares only RemoteException, unlike addKeyword. A ServiceException, if it is a checked
     * type, would therefore reach the caller wrapped in UnexpectedException.
     */
    public void removeKeyword(java.lang.String keyword)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_removeKeyword_55, new java.lang.Object[] {keyword}, -2945422562335956220L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Mirrors addPermissions: identities first, then permissions, sent as two arguments of one
     * call.
     */
    public void removePermissions(java.util.List identities, java.util.List permissions)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_removePermissions_56, new java.lang.Object[] {identities, permissions}, -1430451686368349931L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument call with the same exception shape as commit. The stub does not track whether
     * a transaction was started.
     */
    public void rollback()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_rollback_57, null, -2202008398766919932L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one String and declares only RemoteException; no reply is read.
     */
    public void setDescription(java.lang.String description)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setDescription_58, new java.lang.Object[] {description}, 1187524813690193809L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * IllegalStateException is listed but is unchecked, so the first clause rethrows it.
     */
    public void setGUID(java.lang.String guid)
        throws java.lang.IllegalStateException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setGUID_59, new java.lang.Object[] {guid}, -8022097097633271269L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the whole list as one argument. This method declares ServiceException, unlike
     * getKeywords.
     */
    public void setKeywords(java.util.List keywords)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setKeywords_60, new java.lang.Object[] {keywords}, -1309350114524522354L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends one String. The exception shape matches getName, with no ServiceException clause.
     */
    public void setName(java.lang.String name)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setName_61, new java.lang.Object[] {name}, 1344297395548290975L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends identity and permission in the same order as getPermission, but returns nothing.
     */
    public void setPermission(com.ralnoro.services.information.metadata.IdentityInterface identity, com.ralnoro.services.security.PermissionInterface permission)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setPermission_62, new java.lang.Object[] {identity, permission}, 3407969378909405818L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the list as one argument, with the same exception shape as setKeywords.
     */
    public void setRemarksList(java.util.List remarks)
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setRemarksList_63, new java.lang.Object[] {remarks}, 3751382643998809091L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * IllegalStateException is listed and passes through the first clause; there is no
     * ServiceException clause.
     */
    public void setRepository(com.ralnoro.services.information.RepositoryInterface repository)
        throws java.lang.IllegalStateException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setRepository_64, new java.lang.Object[] {repository}, -590793409437549854L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A DocumentInterface setter; the value is sent as one String argument.
     */
    public void setTextRole(java.lang.String textRole)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setTextRole_65, new java.lang.Object[] {textRole}, 1121541043230016926L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A DocumentInterface setter with its own Method field and hash; otherwise it has the same
     * shape as setTextRole.
     */
    public void setTextType(java.lang.String textType)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setTextType_66, new java.lang.Object[] {textType}, 2181163506166532352L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A DocumentInterface setter paired with getURI.
     */
    public void setURI(java.lang.String uri)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_setURI_67, new java.lang.Object[] {uri}, 5684231051276507294L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Casts the reply to MetadataInterface. The stub keeps no reference to the returned object;
     * the caller must hold it if later calls depend on it.
     */
    public com.ralnoro.services.information.metadata.MetadataInterface startTransaction()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            java.lang.Object ret = this.ref.invoke(this, $method_startTransaction_68, null, -689457942801763159L);
            return (MetadataInterface)ret;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Sends the source object as the only argument and declares only RemoteException, like
     * addTransactionListener.
     */
    public void transactionEvent(com.ralnoro.services.information.metadata.MetadataInterface source)
        throws java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_transactionEvent_69, new java.lang.Object[] {source}, 8887735454357848532L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * A no-argument call with the same exception shape as add, commit and delete, but with its own
     * Method field and hash.
     */
    public void update()
        throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        try {
            this.ref.invoke(this, $method_update_70, null, 1280084423979775606L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.ralnoro.services.ServiceException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // Static initializer
    static
    {
        // Runs once when the class is initialized, before any stub method can run. It resolves
        // each Method on the interface that declares it: mostly MetadataInterface, but some on
        // DocumentInterface or SolutionsLinkInterface. The parameter types passed to getMethod
        // must match the stub's own signatures exactly.
        try {
            // The conditional reads the cached Class if set, or loads and stores it through
            // class$. The first lookup therefore loads MetadataInterface, and every later lookup
            // in this block reuses the stored value.
            $method_add_0 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("add");
            $method_addAccessControl_1 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addAccessControl", new java.lang.Class[] { class$com$sas$services$information$metadata$AccessControlEntryInterface != null ? class$com$sas$services$information$metadata$AccessControlEntryInterface : (class$com$sas$services$information$metadata$AccessControlEntryInterface = class$("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) });
            $method_addExtension_2 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addExtension", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_addKeyword_3 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addKeyword", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_addPermissions_4 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addPermissions", new java.lang.Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")), class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
            $method_addRemark_5 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addRemark", new java.lang.Class[] { class$com$sas$services$information$metadata$RemarksInterface != null ? class$com$sas$services$information$metadata$RemarksInterface : (class$com$sas$services$information$metadata$RemarksInterface = class$("com.ralnoro.services.information.metadata.RemarksInterface")) });
            $method_addTransactionListener_6 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addTransactionListener", new java.lang.Class[] { class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) });
            $method_commit_7 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("commit");
            $method_copyTo_8 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("copyTo", new java.lang.Class[] { class$com$sas$services$information$metadata$FolderInterface != null ? class$com$sas$services$information$metadata$FolderInterface : (class$com$sas$services$information$metadata$FolderInterface = class$("com.ralnoro.services.information.metadata.FolderInterface")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_delete_9 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("delete");
            $method_getAccessControls_10 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getAccessControls");
            $method_getCreateDate_11 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getCreateDate");
            $method_getDescription_12 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getDescription");
            $method_getDocumentType_13 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getDocumentType");
            $method_getEntityKey_14 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getEntityKey");
            $method_getEntityURL_15 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getEntityURL");
            $method_getExtensions_16 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getExtensions");
            $method_getGUID_17 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getGUID");
            $method_getIdentities_18 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getIdentities");
            $method_getKeywords_19 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getKeywords");
            $method_getLinkedEntity_20 = (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface != null ? class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface : (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface = class$("com.ralnoro.solutions.services.information.metadata.SolutionsLinkInterface"))).getMethod("getLinkedEntity");
            $method_getLinkedType_21 = (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface != null ? class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface : (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface = class$("com.ralnoro.solutions.services.information.metadata.SolutionsLinkInterface"))).getMethod("getLinkedType");
            $method_getModifyDate_22 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getModifyDate");
            $method_getName_23 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getName");
            $method_getParentPath_24 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getParentPath", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getParents_25 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getParents");
            $method_getPath_26 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPath", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getPathUrl_27 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPathUrl");
            $method_getPathUrl_28 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPathUrl", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getPaths_29 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPaths", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_getPermission_30 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermission", new java.lang.Class[] { class$com$sas$services$information$metadata$IdentityInterface != null ? class$com$sas$services$information$metadata$IdentityInterface : (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")), class$com$sas$services$security$PermissionInterface != null ? class$com$sas$services$security$PermissionInterface : (class$com$sas$services$security$PermissionInterface = class$("com.ralnoro.services.security.PermissionInterface")) });
            $method_getPermissions_31 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermissions", new java.lang.Class[] { class$com$sas$services$information$metadata$IdentityInterface != null ? class$com$sas$services$information$metadata$IdentityInterface : (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")) });
            // The String array class is loaded by its binary name, so this lookup selects the
            // getPermissions overload whose second parameter is a String array.
            $method_getPermissions_32 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermissions", new java.lang.Class[] { class$com$sas$services$information$metadata$IdentityInterface != null ? class$com$sas$services$information$metadata$IdentityInterface : (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")) });
            $method_getRealEntity_33 = (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface != null ? class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface : (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface = class$("com.ralnoro.solutions.services.information.metadata.SolutionsLinkInterface"))).getMethod("getRealEntity");
            $method_getRealType_34 = (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface != null ? class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface : (class$com$sas$solutions$services$information$metadata$SolutionsLinkInterface = class$("com.ralnoro.solutions.services.information.metadata.SolutionsLinkInterface"))).getMethod("getRealType");
            $method_getRemarksList_35 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRemarksList");
            $method_getReposId_36 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getReposId");
            $method_getReposKey_37 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getReposKey");
            $method_getRepository_38 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRepository");
            $method_getRepositoryEntity_39 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRepositoryEntity");
            $method_getTextRole_40 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getTextRole");
            $method_getTextType_41 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getTextType");
            $method_getTrackingId_42 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getTrackingId");
            $method_getType_43 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getType");
            $method_getURI_44 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getURI");
            $method_isAuthorized_45 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("isAuthorized", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            // Integer.TYPE is the Class for primitive int. Using it here matches the int
            // parameter, and the boxed Integer class would not find the method.
            $method_isLoggingEnabled_46 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("isLoggingEnabled", new java.lang.Class[] { java.lang.Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_logMessage_47 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("logMessage", new java.lang.Class[] { java.lang.Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$Throwable != null ? class$java$lang$Throwable : (class$java$lang$Throwable = class$("java.lang.Throwable")) });
            $method_mapNameToFilesystem_48 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("mapNameToFilesystem", new java.lang.Class[] { java.lang.Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_mapUrlToFilesystem_49 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("mapUrlToFilesystem", new java.lang.Class[] { java.lang.Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_moveTo_50 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("moveTo", new java.lang.Class[] { class$com$sas$services$information$metadata$FolderInterface != null ? class$com$sas$services$information$metadata$FolderInterface : (class$com$sas$services$information$metadata$FolderInterface = class$("com.ralnoro.services.information.metadata.FolderInterface")) });
            $method_newServiceObject_51 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("newServiceObject");
            $method_refresh_52 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("refresh");
            $method_removeAccessControl_53 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeAccessControl", new java.lang.Class[] { class$com$sas$services$information$metadata$AccessControlEntryInterface != null ? class$com$sas$services$information$metadata$AccessControlEntryInterface : (class$com$sas$services$information$metadata$AccessControlEntryInterface = class$("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) });
            $method_removeExtension_54 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeExtension", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_removeKeyword_55 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeKeyword", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_removePermissions_56 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removePermissions", new java.lang.Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")), class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
            $method_rollback_57 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("rollback");
            $method_setDescription_58 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setDescription", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_setGUID_59 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setGUID", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_setKeywords_60 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setKeywords", new java.lang.Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
            $method_setName_61 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setName", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_setPermission_62 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setPermission", new java.lang.Class[] { class$com$sas$services$information$metadata$IdentityInterface != null ? class$com$sas$services$information$metadata$IdentityInterface : (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")), class$com$sas$services$security$PermissionInterface != null ? class$com$sas$services$security$PermissionInterface : (class$com$sas$services$security$PermissionInterface = class$("com.ralnoro.services.security.PermissionInterface")) });
            $method_setRemarksList_63 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setRemarksList", new java.lang.Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
            $method_setRepository_64 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setRepository", new java.lang.Class[] { class$com$sas$services$information$RepositoryInterface != null ? class$com$sas$services$information$RepositoryInterface : (class$com$sas$services$information$RepositoryInterface = class$("com.ralnoro.services.information.RepositoryInterface")) });
            $method_setTextRole_65 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setTextRole", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_setTextType_66 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setTextType", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_setURI_67 = (class$com$sas$solutions$services$information$metadata$DocumentInterface != null ? class$com$sas$solutions$services$information$metadata$DocumentInterface : (class$com$sas$solutions$services$information$metadata$DocumentInterface = class$("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setURI", new java.lang.Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            $method_startTransaction_68 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("startTransaction");
            $method_transactionEvent_69 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("transactionEvent", new java.lang.Class[] { class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) });
            $method_update_70 = (class$com$sas$services$information$metadata$MetadataInterface != null ? class$com$sas$services$information$metadata$MetadataInterface : (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("update");
        } catch (java.lang.NoSuchMethodException e) {
            // A missing method turns into NoSuchMethodError, so class initialization fails. Every
            // later use of the stub class then fails instead of calling a null Method.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    // Utility methods
    static java.lang.Class class$(java.lang.String className)
    {
        // Called only from the static initializer to fill the Class caches.
        try {
            // Loads the class through Class.forName, which initializes it if needed.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // A ClassNotFoundException becomes NoClassDefFoundError, keeping only its message.
            // This lets the failure escape the static initializer, whose catch clause handles only
            // NoSuchMethodException.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}

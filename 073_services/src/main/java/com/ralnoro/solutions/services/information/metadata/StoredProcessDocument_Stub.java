/*
 * Client-side proxy that forwards calls on a stored-process document's metadata, document and
 * stored-process interfaces over Java RMI to a remote implementation. The static initializer
 * resolves one java.lang.reflect.Method per remote operation. It looks each one up on the
 * interface that declares it, and caches the Class objects it needs in static fields through
 * loadClass. Each public operation packs its arguments into an Object array and hands them, with
 * the matching Method and a long operation number, to the RemoteRef inherited from RemoteStub. It
 * then casts or unboxes the reply and sorts thrown exceptions so that only the declared ones
 * escape unchanged. The RemoteRef given to the constructor is the only per-instance state, so all
 * instances share the reflective lookups.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.entities.AttributeGroupInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RemarksInterface;
import com.ralnoro.services.security.PermissionInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Final, so no subclass can change how calls are routed, and the implemented interfaces decide
 * which types a caller can cast the proxy to. Every call goes through the protected field ref,
 * which is inherited through RemoteStub and set by the constructor. The class holds no other
 * instance state. A proxy can therefore be serialized and sent to another JVM, as RemoteObject
 * allows, and still target the same remote object.
 */
public final class StoredProcessDocument_Stub extends RemoteStub implements StoredProcessDocumentInterface, DocumentInterface, MetadataInterface, Remote {
    /**
     * Fixed stream version for this serializable proxy class. RemoteStub descends from
     * RemoteObject, which is Serializable, so a stream written with one value of this number
     * cannot be read back by a class carrying another.
     */
    private static final long serialVersionUID = 2;
    /**
     * Method handles for the remote operations, one field per operation. Each is filled once in
     * the static initializer and only read afterwards. Each is passed to RemoteRef.invoke together
     * with its own operation number. Adding an operation means adding a field here, a lookup in
     * the static block and a forwarding method that passes this field.
     */
    private static Method methodAdd;
    private static Method methodAddAccessControl;
    private static Method methodAddExtension;
    private static Method methodAddKeyword;
    private static Method methodAddPermissions;
    private static Method methodAddRemark;
    private static Method methodAddTransactionListener;
    private static Method methodCommit;
    private static Method methodCopyTo;
    private static Method methodDelete;
    private static Method methodExecute;
    private static Method methodGetAccessControls;
    private static Method methodGetAttributeGroup;
    private static Method methodGetCollectionName;
    private static Method methodGetCreateDate;
    private static Method methodGetDescription;
    private static Method methodGetDocumentType;
    private static Method methodGetEntityKey;
    private static Method methodGetEntityURL;
    private static Method methodGetExtensions;
    private static Method methodGetGUID;
    private static Method methodGetIdentities;
    private static Method methodGetKeywords;
    private static Method methodGetModifyDate;
    private static Method methodGetName;
    private static Method methodGetPDFFileURI;
    private static Method methodGetParentPath;
    private static Method methodGetParents;
    private static Method methodGetPath;
    private static Method methodGetPathUrl;
    /**
     * Separate handle for the one-String overload of getPathUrl, while methodGetPathUrl holds the
     * no-argument form. The two are distinct Method objects with different parameter lists. Each
     * forwarding method pairs its own handle with its own operation number.
     */
    private static Method methodGetPathUrlByPath;
    private static Method methodGetPaths;
    private static Method methodGetPermission;
    private static Method methodGetPermissions;
    /**
     * Handle for getPermissions taking only an IdentityInterface. The overload that also takes a
     * String array has its own field, methodGetPermissionsByNames, so the two cannot share a
     * handle.
     */
    private static Method methodGetPermissionsByNames;
    private static Method methodGetRemarksList;
    private static Method methodGetReposId;
    private static Method methodGetReposKey;
    private static Method methodGetRepository;
    private static Method methodGetRepositoryEntity;
    private static Method methodGetResultType;
    private static Method methodGetStoredProcessID;
    private static Method methodGetTextRole;
    private static Method methodGetTextType;
    private static Method methodGetTrackingId;
    private static Method methodGetType;
    private static Method methodGetURI;
    private static Method methodHasParameters;
    private static Method methodIsAuthorized;
    private static Method methodIsLoggingEnabled;
    private static Method methodLogMessage;
    private static Method methodMapNameToFilesystem;
    private static Method methodMapUrlToFilesystem;
    private static Method methodMoveTo;
    private static Method methodNewServiceObject;
    private static Method methodRefresh;
    private static Method methodRemoveAccessControl;
    private static Method methodRemoveExtension;
    private static Method methodRemoveKeyword;
    private static Method methodRemovePermissions;
    private static Method methodRollback;
    private static Method methodSetDescription;
    private static Method methodSetGUID;
    private static Method methodSetKeywords;
    private static Method methodSetName;
    private static Method methodSetParameterValues;
    private static Method methodSetPermission;
    private static Method methodSetRemarksList;
    private static Method methodSetRepository;
    private static Method methodSetTextRole;
    private static Method methodSetTextType;
    private static Method methodSetURI;
    private static Method methodStartTransaction;
    private static Method methodTransactionEvent;
    private static Method methodUpdate;
    // Class objects cached on first lookup through loadClass
    static Class metadataInterfaceClass;
    static Class accessControlEntryInterfaceClass;
    /**
     * Shared by every String parameter in the lookups. In a method with several String parameters,
     * such as addExtension, the first slot loads String into this field and the next two slots
     * find it already set.
     */
    static Class stringClass;
    static Class listClass;
    static Class remarksInterfaceClass;
    static Class folderInterfaceClass;
    /**
     * Used for the lookups of operations declared by StoredProcessDocumentInterface, such as
     * execute, getPDFFileURI and hasParameters. Those lookups go through this class rather than
     * through MetadataInterface.
     */
    static Class storedProcessDocumentInterfaceClass;
    /**
     * Used for the lookups of the document-type, text role, text type and URI operations, which
     * are resolved on DocumentInterface.
     */
    static Class documentInterfaceClass;
    static Class identityInterfaceClass;
    static Class permissionInterfaceClass;
    /**
     * Holds the Class of String[]. It is loaded by the name "[Ljava.lang.String;", because
     * Class.forName takes array types in that binary form, not in the source form String[].
     */
    static Class stringArrayClass;
    /**
     * Class of the Throwable parameter of logMessage. It is loaded only when that lookup runs.
     */
    static Class throwableClass;
    /**
     * Class of the Map parameter of setParameterValues, loaded by that single lookup.
     */
    static Class mapClass;
    /**
     * Class of the parameter of setRepository. It comes from the information package rather than
     * from metadata.
     */
    static Class repositoryInterfaceClass;

    static {
        // Runs once when the class is initialized, before any proxy method can run, so every
        // Method field is set by the time a call reads it. Each line follows one pattern. It takes
        // the declaring interface's Class from its cache field, loading it if needed. Then it asks
        // that class for the public method with the given name and parameter classes. A name or
        // signature that no longer matches the interface raises NoSuchMethodException.
        try {
            // The conditional reads the cache field and, only while it is null, assigns it the
            // result of loadClass. On this first line MetadataInterface is therefore loaded, and
            // every later line finds it set. An empty Class array selects the no-argument overload
            // of add.
            methodAdd = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("add", new Class[0]);
            methodAddAccessControl = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addAccessControl", new Class[]{accessControlEntryInterfaceClass != null ? accessControlEntryInterfaceClass : (accessControlEntryInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.AccessControlEntryInterface"))});
            // Three String parameter slots give the lookup the list (String, String, String). The
            // first slot loads String into stringClass, and the second and third reuse it.
            methodAddExtension = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addExtension", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodAddKeyword = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addKeyword", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodAddPermissions = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addPermissions", new Class[]{listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List")), listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List"))});
            methodAddRemark = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addRemark", new Class[]{remarksInterfaceClass != null ? remarksInterfaceClass : (remarksInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.RemarksInterface"))});
            // The listener parameter has the same type as the declaring interface. Both the
            // receiver of getMethod and the parameter class come from metadataInterfaceClass.
            methodAddTransactionListener = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("addTransactionListener", new Class[]{metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))});
            methodCommit = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("commit", new Class[0]);
            // getMethod matches parameters by position. copyTo is looked up as (FolderInterface,
            // String), the same order in which the copyTo forwarding method fills its argument
            // array.
            methodCopyTo = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("copyTo", new Class[]{folderInterfaceClass != null ? folderInterfaceClass : (folderInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.FolderInterface")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodDelete = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("delete", new Class[0]);
            // execute is resolved on StoredProcessDocumentInterface, because getMethod only finds
            // methods that the receiving type declares or inherits. This first use loads that
            // interface and caches it.
            methodExecute = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("execute", new Class[0]);
            methodGetAccessControls = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getAccessControls", new Class[0]);
            methodGetAttributeGroup = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("getAttributeGroup", new Class[0]);
            methodGetCollectionName = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("getCollectionName", new Class[0]);
            methodGetCreateDate = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getCreateDate", new Class[0]);
            methodGetDescription = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getDescription", new Class[0]);
            // First lookup through DocumentInterface. The text role, text type and URI getters and
            // setters further down reuse the class cached here.
            methodGetDocumentType = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getDocumentType", new Class[0]);
            methodGetEntityKey = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getEntityKey", new Class[0]);
            methodGetEntityURL = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getEntityURL", new Class[0]);
            methodGetExtensions = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getExtensions", new Class[0]);
            methodGetGUID = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getGUID", new Class[0]);
            methodGetIdentities = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getIdentities", new Class[0]);
            methodGetKeywords = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getKeywords", new Class[0]);
            methodGetModifyDate = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getModifyDate", new Class[0]);
            methodGetName = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getName", new Class[0]);
            methodGetPDFFileURI = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("getPDFFileURI", new Class[0]);
            // getParentPath takes one String. The next lines resolve getPath and getPaths with the
            // same parameter list but different names.
            methodGetParentPath = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getParentPath", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodGetParents = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getParents", new Class[0]);
            methodGetPath = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPath", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodGetPathUrl = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPathUrl", new Class[0]);
            // Same method name as the previous line but with a one-String parameter list, so
            // getMethod returns the other getPathUrl overload. It is stored in its own field, so
            // getPathUrl(String) can pass the matching Method.
            methodGetPathUrlByPath = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPathUrl", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodGetPaths = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPaths", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            // The permission lookups mix metadata and security types. IdentityInterface and
            // PermissionInterface are both loaded here on first use and reused by the next
            // lookups.
            methodGetPermission = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermission", new Class[]{identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.IdentityInterface")), permissionInterfaceClass != null ? permissionInterfaceClass : (permissionInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.security.PermissionInterface"))});
            methodGetPermissions = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermissions", new Class[]{identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.IdentityInterface"))});
            // The second parameter class is String[], loaded through its binary array name. That
            // parameter list selects the two-argument overload of getPermissions.
            methodGetPermissionsByNames = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getPermissions", new Class[]{identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.IdentityInterface")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = StoredProcessDocument_Stub.loadClass("[Ljava.lang.String;"))});
            methodGetRemarksList = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRemarksList", new Class[0]);
            methodGetReposId = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getReposId", new Class[0]);
            methodGetReposKey = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getReposKey", new Class[0]);
            methodGetRepository = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRepository", new Class[0]);
            methodGetRepositoryEntity = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getRepositoryEntity", new Class[0]);
            methodGetResultType = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("getResultType", new Class[0]);
            methodGetStoredProcessID = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("getStoredProcessID", new Class[0]);
            methodGetTextRole = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getTextRole", new Class[0]);
            methodGetTextType = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getTextType", new Class[0]);
            methodGetTrackingId = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getTrackingId", new Class[0]);
            methodGetType = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("getType", new Class[0]);
            methodGetURI = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("getURI", new Class[0]);
            methodHasParameters = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("hasParameters", new Class[0]);
            methodIsAuthorized = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("isAuthorized", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            // Integer.TYPE is the Class of primitive int, not of java.lang.Integer, so this lookup
            // finds isLoggingEnabled(int, String). Using Integer's class instead would raise
            // NoSuchMethodException.
            methodIsLoggingEnabled = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("isLoggingEnabled", new Class[]{Integer.TYPE, stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            // Parameters in the order (int, String, String, Throwable). Throwable is loaded here
            // on first use.
            methodLogMessage = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("logMessage", new Class[]{Integer.TYPE, stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), throwableClass != null ? throwableClass : (throwableClass = StoredProcessDocument_Stub.loadClass("java.lang.Throwable"))});
            // The two filesystem-mapping lookups share the parameter list (int, String, String)
            // and differ only in name.
            methodMapNameToFilesystem = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("mapNameToFilesystem", new Class[]{Integer.TYPE, stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodMapUrlToFilesystem = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("mapUrlToFilesystem", new Class[]{Integer.TYPE, stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodMoveTo = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("moveTo", new Class[]{folderInterfaceClass != null ? folderInterfaceClass : (folderInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.FolderInterface"))});
            methodNewServiceObject = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("newServiceObject", new Class[0]);
            methodRefresh = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("refresh", new Class[0]);
            methodRemoveAccessControl = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeAccessControl", new Class[]{accessControlEntryInterfaceClass != null ? accessControlEntryInterfaceClass : (accessControlEntryInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.AccessControlEntryInterface"))});
            methodRemoveExtension = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeExtension", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodRemoveKeyword = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removeKeyword", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodRemovePermissions = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("removePermissions", new Class[]{listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List")), listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List"))});
            methodRollback = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("rollback", new Class[0]);
            methodSetDescription = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setDescription", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodSetGUID = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setGUID", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodSetKeywords = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setKeywords", new Class[]{listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List"))});
            methodSetName = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setName", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            // Resolved on StoredProcessDocumentInterface with a java.util.Map parameter, loaded
            // here on first use.
            methodSetParameterValues = (storedProcessDocumentInterfaceClass != null ? storedProcessDocumentInterfaceClass : (storedProcessDocumentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.StoredProcessDocumentInterface"))).getMethod("setParameterValues", new Class[]{mapClass != null ? mapClass : (mapClass = StoredProcessDocument_Stub.loadClass("java.util.Map"))});
            methodSetPermission = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setPermission", new Class[]{identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.IdentityInterface")), permissionInterfaceClass != null ? permissionInterfaceClass : (permissionInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.security.PermissionInterface"))});
            methodSetRemarksList = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setRemarksList", new Class[]{listClass != null ? listClass : (listClass = StoredProcessDocument_Stub.loadClass("java.util.List"))});
            // The only lookup that loads RepositoryInterface. getRepository needs no such class
            // because getMethod matches on name and parameter types, not on return type.
            methodSetRepository = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("setRepository", new Class[]{repositoryInterfaceClass != null ? repositoryInterfaceClass : (repositoryInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.RepositoryInterface"))});
            methodSetTextRole = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setTextRole", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodSetTextType = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setTextType", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodSetURI = (documentInterfaceClass != null ? documentInterfaceClass : (documentInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.solutions.services.information.metadata.DocumentInterface"))).getMethod("setURI", new Class[]{stringClass != null ? stringClass : (stringClass = StoredProcessDocument_Stub.loadClass("java.lang.String"))});
            methodStartTransaction = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("startTransaction", new Class[0]);
            // Resolved like addTransactionListener, with MetadataInterface as both the declaring
            // type and the single parameter type.
            methodTransactionEvent = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("transactionEvent", new Class[]{metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))});
            methodUpdate = (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = StoredProcessDocument_Stub.loadClass("com.ralnoro.services.information.metadata.MetadataInterface"))).getMethod("update", new Class[0]);
        } catch (NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so the JVM passes it out of class initialization
            // unwrapped and marks the class as failed. Later attempts to use the class raise
            // NoClassDefFoundError, so no proxy exists whose Method fields are only partly filled.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Forwards add with no arguments. The other forwarding methods share this shape. They build
     * the argument array, then call invoke on the inherited ref with this proxy, the cached Method
     * and the operation number. Finally they cast the reply when there is one. Unchecked
     * exceptions, RemoteException and any declared ServiceException reach the caller as they are,
     * and any other checked exception is wrapped.
     */
    public void add() throws RemoteException, ServiceException {
        try {
            // The locals only name the arguments of invoke. The methods that pass these values
            // inline, in one call, behave the same way.
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAdd;
            // No parameters, so null is passed as the argument array. Each no-argument operation
            // in this class passes null rather than an empty array.
            Object[] objArr = null;
            // The long is the operation number that RemoteRef.invoke takes to name the operation
            // on the remote side. It belongs to this exact method and must stay paired with
            // methodAdd. The result of invoke is ignored because add returns nothing.
            remoteRef.invoke(remote, method, objArr, 7442693827464960371L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Sends one access-control entry to the remote object. Like any RMI argument, the entry is
     * marshalled, so it has to be Serializable or an exported remote object.
     */
    public void addAccessControl(AccessControlEntryInterface accessControlEntryInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddAccessControl;
            Object[] objArr = new Object[1];
            objArr[0] = accessControlEntryInterface;
            // The argument array has length one, with the entry at index 0, matching the single
            // parameter of methodAddAccessControl.
            remoteRef.invoke(remote, method, objArr, -1959013048160515739L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * The three Strings are packed at indexes 0 to 2 in declaration order. All three have the same
     * type, so swapping two of them in the array would swap them on the remote side without any
     * error.
     */
    public void addExtension(String str, String str2, String str3) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddExtension;
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = str2;
            objArr[2] = str3;
            remoteRef.invoke(remote, method, objArr, -8576251689251054743L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Same shape as addAccessControl, with a single String at index 0 and its own Method and
     * operation number.
     */
    public void addKeyword(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddKeyword;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 4441610229541387665L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Two lists travel as one two-element array, with the first list at index 0 and the second at
     * index 1. Unless they are remote objects, both are sent as serialized copies, so changes made
     * to them remotely are not seen in the caller's lists.
     */
    public void addPermissions(List list, List list2) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddPermissions;
            Object[] objArr = new Object[2];
            objArr[0] = list;
            objArr[1] = list2;
            remoteRef.invoke(remote, method, objArr, 4266949707165814556L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Forwards one remark object at index 0. It reaches the remote side as a copy unless it is
     * itself an exported remote object.
     */
    public void addRemark(RemarksInterface remarksInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddRemark;
            Object[] objArr = new Object[1];
            objArr[0] = remarksInterface;
            remoteRef.invoke(remote, method, objArr, 1300461909816599354L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException, so its catch chain has no ServiceException clause. A
     * ServiceException from the remote side would therefore arrive wrapped in UnexpectedException.
     * If the listener is an exported remote object, it travels as a stub the remote side can call
     * back on. Otherwise the remote side gets a serialized copy.
     */
    public void addTransactionListener(MetadataInterface metadataInterface) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodAddTransactionListener;
            Object[] objArr = new Object[1];
            objArr[0] = metadataInterface;
            remoteRef.invoke(remote, method, objArr, -6511777332369908940L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            // Last clause of the shorter chain. Every checked exception other than RemoteException
            // ends up here and is wrapped with its original as the cause.
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Resolves a class by name with Class.forName, for the cache fields that the static
     * initializer fills. It is static, so the static initializer can call it before any instance
     * exists.
     */
    static Class loadClass(String str) {
        Class forName;
        try {
            forName = Class.forName(str);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError with
            // the same message, and callers need not catch it. Like the NoSuchMethodError above,
            // raising it during the static initializer makes class initialization fail.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return forName;
    }

    /**
     * Forwards commit with no arguments. Apart from its Method and operation number it matches
     * add, including the ServiceException clause.
     */
    public void commit() throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodCommit;
            Object[] objArr = null;
            remoteRef.invoke(remote, method, objArr, 8461082169793485964L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Forwards copyTo with a folder at index 0 and a String at index 1, the order used by the
     * lookup. A result that is a remote object reaches the caller as a proxy, and a serializable
     * one arrives as a copy.
     */
    public MetadataInterface copyTo(FolderInterface folderInterface, String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodCopyTo;
            Object[] objArr = new Object[2];
            objArr[0] = folderInterface;
            objArr[1] = str;
            // A reply of another type fails this cast with ClassCastException, which the
            // RuntimeException clause rethrows unchanged. A null reply passes the cast as null.
            return (MetadataInterface) remoteRef.invoke(remote, method, objArr, -8693026299199155888L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Forwards delete with no arguments and ignores the invoke result, as add does.
     */
    public void delete() throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodDelete;
            Object[] objArr = null;
            remoteRef.invoke(remote, method, objArr, 5524676105212060426L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException. The one-line body passes the same four values as the longer
     * methods, just without locals.
     */
    public String execute() throws RemoteException {
        try {
            // The reply is cast to String. A null reply stays null, because casting null never
            // fails.
            return (String) ref.invoke(this, methodExecute, null, -1363237040472725807L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The reply is returned as a raw List, so callers must cast its elements themselves.
     * ServiceException passes through unwrapped.
     */
    public List getAccessControls() throws RemoteException, ServiceException {
        try {
            return (List) ref.invoke(this, methodGetAccessControls, null, 2025869076689622458L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Looked up on StoredProcessDocumentInterface and cast to AttributeGroupInterface. Only
     * RemoteException is declared, so other checked exceptions come out wrapped.
     */
    public AttributeGroupInterface getAttributeGroup() throws RemoteException {
        try {
            return (AttributeGroupInterface) ref.invoke(this, methodGetAttributeGroup, null, 212844886783846521L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * String getter resolved on StoredProcessDocumentInterface, with the same one-call body as
     * execute.
     */
    public String getCollectionName() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetCollectionName, null, 6757038383549946306L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The Date is cast from the reply. Unlike getDescription, this getter declares
     * ServiceException, so its chain keeps that exception unwrapped.
     */
    public Date getCreateDate() throws RemoteException, ServiceException {
        try {
            return (Date) ref.invoke(this, methodGetCreateDate, null, 8951706297049082161L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException. A ServiceException raised remotely would reach the caller as
     * the cause of an UnexpectedException, not as itself.
     */
    public String getDescription() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetDescription, null, 6422245352532609268L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * First getter resolved on DocumentInterface, with its reply cast to String.
     */
    public String getDocumentType() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetDocumentType, null, -7997100746504557942L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * IllegalStateException is unchecked and needs no clause of its own. The RuntimeException
     * catch already rethrows it unchanged, before the ServiceException clause is reached.
     */
    public String getEntityKey() throws RemoteException, IllegalStateException, ServiceException {
        try {
            return (String) ref.invoke(this, methodGetEntityKey, null, -4451258846044427579L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * String reply with ServiceException passed through. It has the same shape as getEntityKey,
     * with its own Method and operation number.
     */
    public String getEntityURL() throws RemoteException, ServiceException {
        try {
            return (String) ref.invoke(this, methodGetEntityURL, null, -7922427105319074282L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Returns the reply as a raw List, like the other list getters, with ServiceException passed
     * through.
     */
    public List getExtensions() throws RemoteException, ServiceException {
        try {
            return (List) ref.invoke(this, methodGetExtensions, null, -6484744825045916060L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares no ServiceException. It reads the value that setGUID, further down, sends as a
     * String.
     */
    public String getGUID() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetGUID, null, 3260985488095191836L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * No-argument call returning a raw List, with ServiceException passed through.
     */
    public List getIdentities() throws RemoteException, ServiceException {
        try {
            return (List) ref.invoke(this, methodGetIdentities, null, 3284329200960785564L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException while addKeyword also declares ServiceException. A
     * ServiceException from the remote getKeywords therefore arrives wrapped, while one from
     * addKeyword arrives as itself.
     */
    public List getKeywords() throws RemoteException {
        try {
            return (List) ref.invoke(this, methodGetKeywords, null, -232382517811083357L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Date getter with the same shape as getCreateDate but its own Method and operation number.
     */
    public Date getModifyDate() throws RemoteException, ServiceException {
        try {
            return (Date) ref.invoke(this, methodGetModifyDate, null, -6340275859991883193L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * String getter without a ServiceException clause, so any checked exception except
     * RemoteException comes out wrapped.
     */
    public String getName() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetName, null, 6317137956467216454L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * String getter resolved on StoredProcessDocumentInterface.
     */
    public String getPDFFileURI() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetPDFFileURI, null, 5733934666325916631L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * One String at index 0, with the reply cast to String. getPath below has the same layout, so
     * each method has to pass its own Method and operation number.
     */
    public String getParentPath(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetParentPath;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            return (String) remoteRef.invoke(remote, method, objArr, 7561765735949755548L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * No-argument call returning a raw List, with ServiceException passed through.
     */
    public List getParents() throws RemoteException, ServiceException {
        try {
            return (List) ref.invoke(this, methodGetParents, null, -571488120429575443L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Same argument layout as getParentPath, but it passes methodGetPath and its own operation
     * number.
     */
    public String getPath(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPath;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            return (String) remoteRef.invoke(remote, method, objArr, -7796083542636641799L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * No-argument overload. It passes methodGetPathUrl, while the overload below passes
     * methodGetPathUrlByPath. IllegalStateException leaves through the RuntimeException clause.
     */
    public PathUrl getPathUrl() throws RemoteException, IllegalStateException, ServiceException {
        try {
            return (PathUrl) ref.invoke(this, methodGetPathUrl, null, -5852690016123371910L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * One-String overload of getPathUrl. The choice of Method field here is what keeps the two
     * overloads apart, since they share a name.
     */
    public PathUrl getPathUrl(String str) throws RemoteException, IllegalStateException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPathUrlByPath;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            return (PathUrl) remoteRef.invoke(remote, method, objArr, 1313704443948581275L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * One String argument at index 0, with the reply returned as a raw List.
     */
    public List getPaths(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPaths;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            return (List) remoteRef.invoke(remote, method, objArr, 4691299650759510396L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * The identity goes at index 0 and the permission at index 1, matching the lookup order
     * (IdentityInterface, PermissionInterface). The reply is cast to PermissionInterface.
     */
    public PermissionInterface getPermission(IdentityInterface identityInterface, PermissionInterface permissionInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPermission;
            Object[] objArr = new Object[2];
            objArr[0] = identityInterface;
            objArr[1] = permissionInterface;
            return (PermissionInterface) remoteRef.invoke(remote, method, objArr, -3552837499407280324L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * One-argument getPermissions, which passes methodGetPermissions and returns a raw List.
     */
    public List getPermissions(IdentityInterface identityInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPermissions;
            Object[] objArr = new Object[1];
            objArr[0] = identityInterface;
            return (List) remoteRef.invoke(remote, method, objArr, -1111078348527248939L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Overload that adds a String array. The array is marshalled as a whole at index 1, and the
     * method passes methodGetPermissionsByNames so the other overload is not selected.
     */
    public List getPermissions(IdentityInterface identityInterface, String[] strArr) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodGetPermissionsByNames;
            Object[] objArr = new Object[2];
            objArr[0] = identityInterface;
            objArr[1] = strArr;
            return (List) remoteRef.invoke(remote, method, objArr, 2644692351012011472L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Returns the remarks as a raw List. setRemarksList further down sends a List the other way.
     */
    public List getRemarksList() throws RemoteException, ServiceException {
        try {
            return (List) ref.invoke(this, methodGetRemarksList, null, -2226885436011130726L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException, unlike getReposKey below, which also passes ServiceException
     * through.
     */
    public String getReposId() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetReposId, null, -6821354962582609225L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * String reply with ServiceException passed through.
     */
    public String getReposKey() throws RemoteException, ServiceException {
        try {
            return (String) ref.invoke(this, methodGetReposKey, null, -129831054376263649L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * The reply is cast to RepositoryInterface. setRepository further down sends one the other
     * way.
     */
    public RepositoryInterface getRepository() throws RemoteException {
        try {
            return (RepositoryInterface) ref.invoke(this, methodGetRepository, null, -111660984176700213L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The declared result is Object, so the reply is returned without a cast and callers decide
     * its type.
     */
    public Object getRepositoryEntity() throws RemoteException {
        try {
            return ref.invoke(this, methodGetRepositoryEntity, null, 7600504658432399519L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * invoke returns Object, so the int comes back boxed as an Integer and intValue() unwraps it.
     * A reply of another type fails with ClassCastException. A null reply throws
     * NullPointerException while unwrapping. Both pass through the RuntimeException clause.
     */
    public int getResultType() throws RemoteException {
        try {
            return ((Integer) ref.invoke(this, methodGetResultType, null, 4794796790890102346L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * String getter resolved on StoredProcessDocumentInterface.
     */
    public String getStoredProcessID() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetStoredProcessID, null, 7296313217691688099L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * DocumentInterface getter whose value setTextRole sends the other way.
     */
    public String getTextRole() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetTextRole, null, 6002285327210231772L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * DocumentInterface getter paired with setTextType.
     */
    public String getTextType() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetTextType, null, 4217142188423948446L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Unboxed from Integer like getResultType, with the same handling of a null or mistyped reply.
     */
    public int getTrackingId() throws RemoteException {
        try {
            return ((Integer) ref.invoke(this, methodGetTrackingId, null, -525969323502907592L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * String getter with only RemoteException declared.
     */
    public String getType() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetType, null, 6339767745089472097L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * DocumentInterface getter paired with setURI.
     */
    public String getURI() throws RemoteException {
        try {
            return (String) ref.invoke(this, methodGetURI, null, -3978829511091163918L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The reply is a Boolean, and booleanValue() unwraps it. A null reply would throw
     * NullPointerException, which leaves unchanged through the RuntimeException clause.
     */
    public boolean hasParameters() throws RemoteException {
        try {
            return ((Boolean) ref.invoke(this, methodHasParameters, null, 465445565063441885L)).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * One String at index 0 and a Boolean reply unwrapped to boolean. ServiceException passes
     * through.
     */
    public boolean isAuthorized(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodIsAuthorized;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            return ((Boolean) remoteRef.invoke(remote, method, objArr, -7458754144697034750L)).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * The int is boxed so it fits into the Object array. The Method, found with Integer.TYPE,
     * still records that parameter as primitive int.
     */
    public boolean isLoggingEnabled(int i, String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodIsLoggingEnabled;
            Object[] objArr = new Object[2];
            objArr[0] = new Integer(i);
            objArr[1] = str;
            return ((Boolean) remoteRef.invoke(remote, method, objArr, 2969419144513885340L)).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Void call with four arguments: the int boxed at index 0, two Strings, and the Throwable at
     * index 3. Throwable implements Serializable, so it can be marshalled as long as the objects
     * it holds can be too.
     */
    public void logMessage(int i, String str, String str2, Throwable th) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodLogMessage;
            Object[] objArr = new Object[4];
            objArr[0] = new Integer(i);
            objArr[1] = str;
            objArr[2] = str2;
            objArr[3] = th;
            remoteRef.invoke(remote, method, objArr, 906756488655417102L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * IllegalArgumentException is unchecked and leaves through the RuntimeException clause. This
     * method declares no ServiceException, so that clause is absent.
     */
    public String mapNameToFilesystem(int i, String str, String str2) throws RemoteException, IllegalArgumentException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodMapNameToFilesystem;
            Object[] objArr = new Object[3];
            // Arguments follow the lookup order (int, String, String), with the int boxed first.
            objArr[0] = new Integer(i);
            objArr[1] = str;
            objArr[2] = str2;
            return (String) remoteRef.invoke(remote, method, objArr, -2603739859729675193L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Same argument layout as mapNameToFilesystem, but it declares ServiceException, so its chain
     * has that extra clause.
     */
    public String mapUrlToFilesystem(int i, String str, String str2) throws RemoteException, ServiceException, IllegalArgumentException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodMapUrlToFilesystem;
            Object[] objArr = new Object[3];
            objArr[0] = new Integer(i);
            objArr[1] = str;
            objArr[2] = str2;
            return (String) remoteRef.invoke(remote, method, objArr, 6144668774629123352L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Void call with one folder argument at index 0. ServiceException passes through.
     */
    public void moveTo(FolderInterface folderInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodMoveTo;
            Object[] objArr = new Object[1];
            objArr[0] = folderInterface;
            remoteRef.invoke(remote, method, objArr, 7580459055171175779L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Returns the reply as an uncast Object, like getRepositoryEntity, but declares
     * ServiceException and passes it through.
     */
    public Object newServiceObject() throws RemoteException, ServiceException {
        try {
            return ref.invoke(this, methodNewServiceObject, null, -1437652691020425890L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * No-argument void call, shaped like commit.
     */
    public void refresh() throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRefresh;
            Object[] objArr = null;
            remoteRef.invoke(remote, method, objArr, -1839555486148286050L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Counterpart of addAccessControl with the same one-entry layout, but its own Method and
     * operation number.
     */
    public void removeAccessControl(AccessControlEntryInterface accessControlEntryInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRemoveAccessControl;
            Object[] objArr = new Object[1];
            objArr[0] = accessControlEntryInterface;
            remoteRef.invoke(remote, method, objArr, -1862049023385373997L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * One String at index 0. ServiceException passes through.
     */
    public void removeExtension(String str) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRemoveExtension;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, -2243322018182452874L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Declares only RemoteException, unlike addKeyword, so its chain has no ServiceException
     * clause.
     */
    public void removeKeyword(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRemoveKeyword;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, -2945422562335956220L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Same two-list layout as addPermissions, with the first list at index 0 and the second at
     * index 1.
     */
    public void removePermissions(List list, List list2) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRemovePermissions;
            Object[] objArr = new Object[2];
            objArr[0] = list;
            objArr[1] = list2;
            remoteRef.invoke(remote, method, objArr, -1430451686368349931L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * No-argument void call, shaped like commit.
     */
    public void rollback() throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodRollback;
            Object[] objArr = null;
            remoteRef.invoke(remote, method, objArr, -2202008398766919932L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Void setter with one String and only RemoteException declared.
     */
    public void setDescription(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetDescription;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 1187524813690193809L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * IllegalStateException is unchecked, so the RuntimeException clause rethrows it unchanged.
     */
    public void setGUID(String str) throws RemoteException, IllegalStateException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetGUID;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, -8022097097633271269L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Sends the whole keyword List as one argument at index 0. ServiceException passes through.
     */
    public void setKeywords(List list) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetKeywords;
            Object[] objArr = new Object[1];
            objArr[0] = list;
            remoteRef.invoke(remote, method, objArr, -1309350114524522354L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Void setter with one String and no ServiceException clause.
     */
    public void setName(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetName;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 1344297395548290975L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The parameter map travels as one argument. If a key or value cannot be serialized,
     * marshalling fails and the caller gets a RemoteException subclass from invoke.
     */
    public void setParameterValues(Map map) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetParameterValues;
            Object[] objArr = new Object[1];
            objArr[0] = map;
            remoteRef.invoke(remote, method, objArr, 3470198644035827671L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Identity at index 0 and permission at index 1, the same layout as getPermission, but the
     * call is void.
     */
    public void setPermission(IdentityInterface identityInterface, PermissionInterface permissionInterface) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetPermission;
            Object[] objArr = new Object[2];
            objArr[0] = identityInterface;
            objArr[1] = permissionInterface;
            remoteRef.invoke(remote, method, objArr, 3407969378909405818L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Sends the whole remarks List as one argument. ServiceException passes through.
     */
    public void setRemarksList(List list) throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetRemarksList;
            Object[] objArr = new Object[1];
            objArr[0] = list;
            remoteRef.invoke(remote, method, objArr, 3751382643998809091L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * IllegalStateException in the throws clause is unchecked and leaves through the
     * RuntimeException clause.
     */
    public void setRepository(RepositoryInterface repositoryInterface) throws RemoteException, IllegalStateException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetRepository;
            Object[] objArr = new Object[1];
            objArr[0] = repositoryInterface;
            remoteRef.invoke(remote, method, objArr, -590793409437549854L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Void setter on the DocumentInterface side, paired with getTextRole.
     */
    public void setTextRole(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetTextRole;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 1121541043230016926L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Void setter paired with getTextType.
     */
    public void setTextType(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetTextType;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 2181163506166532352L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * Void setter paired with getURI.
     */
    public void setURI(String str) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodSetURI;
            Object[] objArr = new Object[1];
            objArr[0] = str;
            remoteRef.invoke(remote, method, objArr, 5684231051276507294L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * The reply is cast to MetadataInterface. ServiceException passes through.
     */
    public MetadataInterface startTransaction() throws RemoteException, ServiceException {
        try {
            return (MetadataInterface) ref.invoke(this, methodStartTransaction, null, -689457942801763159L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Same single MetadataInterface argument as addTransactionListener. Only RemoteException is
     * declared.
     */
    public void transactionEvent(MetadataInterface metadataInterface) throws RemoteException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodTransactionEvent;
            Object[] objArr = new Object[1];
            objArr[0] = metadataInterface;
            remoteRef.invoke(remote, method, objArr, 8887735454357848532L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }

    /**
     * No-argument void call with ServiceException passed through, shaped like commit.
     */
    public void update() throws RemoteException, ServiceException {
        try {
            RemoteRef remoteRef = ref;
            Remote remote = this;
            Method method = methodUpdate;
            Object[] objArr = null;
            remoteRef.invoke(remote, method, objArr, 1280084423979775606L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (ServiceException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Wraps the given RemoteRef. RemoteStub stores it in the inherited ref field that every
     * forwarding method reads, and it is the only per-instance state.
     */
    public StoredProcessDocument_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }
}

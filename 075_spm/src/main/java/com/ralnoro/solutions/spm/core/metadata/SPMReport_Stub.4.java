package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.AuthorizationUtilInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.TextStoreInterface;
import com.ralnoro.services.information.publicobject.PublicObjectContainerInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.security.PermissionInterface;

import java.lang.reflect.Method;
import java.net.URI;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Date;
import java.util.List;

/**
 * RMI stub that forwards metadata accessor calls through the remote reference,
 * using cached Method handles for each remote operation.
 */
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface,
        PublicObjectInterface, MetadataInterface, Remote {
    /**
     * Each field must hold the Method of the interface operation named in it, and it is used only
     * with that operation's hash in the matching call below. Pairing a field with another method's
     * hash would send a call the server cannot match.
     */
    private static Method $method_getAuthorizationUtil_36;
    private static Method $method_getColumnSelectionId_37;
    private static Method $method_getContainer_38;
    private static Method $method_getCreateDate_39;
    private static Method $method_getCreatedBy_40;
    private static Method $method_getCurrentLanguageId_41;
    private static Method $method_getDate_42;
    private static Method $method_getDescription_43;
    private static Method $method_getDiagramId_44;
    private static Method $method_getDocumentType_45;
    private static Method $method_getDocuments_46;
    private static Method $method_getElementTypeId_47;
    private static Method $method_getEntityKey_48;
    private static Method $method_getEntityURL_49;
    private static Method $method_getExtensions_50;
    private static Method $method_getGUID_51;
    private static Method $method_getGroups_52;
    private static Method $method_getIdentifier_53;
    private static Method $method_getIdentities_54;
    private static Method $method_getImplementors_55;
    private static Method $method_getKeywords_56;
    private static Method $method_getLockedBy_57;
    private static Method $method_getModifiedBy_58;
    private static Method $method_getModifyDate_59;
    private static Method $method_getName_60;
    private static Method $method_getNoteTextStore_61;
    private static Method $method_getNoteTextStores_62;
    private static Method $method_getNoteTextStoresByRole_63;
    private static Method $method_getObjectProperties_64;
    private static Method $method_getObjectURI_65;
    private static Method $method_getObjects_66;
    private static Method $method_getParent_67;
    private static Method $method_getParentPath_68;
    private static Method $method_getParents_69;
    private static Method $method_getPath_70;
    private static Method $method_getPathUrl_71;
    private static Method $method_getPaths_72;
    private static Method $method_getPermission_73;
    private static Method $method_getPermissions_74;

    /**
     * Every accessor has the same shape. It forwards through the inherited remote reference, casts
     * the reply to the declared return type, and maps failures onto the throws clause.
     */
    public AuthorizationUtilInterface getAuthorizationUtil() throws ServiceException, RemoteException {
        try {
            // Null stands for an empty argument list. The long is the RMI method hash the server
            // uses to pick the operation. It is derived from the method name and parameter types,
            // so renaming the method or changing its parameters needs a new hash.
            Object result = ref.invoke(this, $method_getAuthorizationUtil_36, null, -999185121169981046L);
            // A null reply passes the cast. A reply of another type throws ClassCastException,
            // which the RuntimeException branch passes on unchanged.
            return (AuthorizationUtilInterface) result;
        } catch (RuntimeException e) {
            // This branch has to come first. Otherwise unchecked exceptions, including those the
            // server threw, would fall into the final Exception branch and be wrapped.
            throw e;
        } catch (RemoteException e) {
            // Transport failures and remote errors reach the caller as they are.
            throw e;
        } catch (ServiceException e) {
            // ServiceException is declared, so it is rethrown as is. This catch compiles only
            // because ServiceException is not a subtype of RemoteException, which was already
            // caught above.
            throw e;
        } catch (Exception e) {
            // Any other checked exception is outside the throws clause. UnexpectedException is a
            // RemoteException, so wrapping it keeps the signature and the cause stays available.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getColumnSelectionId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getColumnSelectionId_37, null, 3991325702121618560L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public PublicObjectContainerInterface getContainer() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getContainer_38, null, 3548151657593238510L);
            return (PublicObjectContainerInterface) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Date getCreateDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCreateDate_39, null, 8951706297049082161L);
            return (Date) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getCreatedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCreatedBy_40, null, -8861656628287700036L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getCurrentLanguageId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCurrentLanguageId_41, null, -1772035635541504176L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDate_42, null, -3691076916824424033L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * No ServiceException is declared here. A ServiceException raised for this call therefore
     * reaches the caller wrapped in UnexpectedException, not as itself.
     */
    public String getDescription() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDescription_43, null, 6422245352532609268L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // This branch also receives ServiceException, because this method does not declare it.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getDiagramId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDiagramId_44, null, 6217067589767330744L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getDocumentType() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDocumentType_45, null, -7997100746504557942L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The raw List carries whatever element types the server sends. Callers must cast the elements
     * themselves.
     */
    public List getDocuments() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDocuments_46, null, 9220837545405194418L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getElementTypeId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getElementTypeId_47, null, 5114382902103503746L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * IllegalStateException is unchecked, and listing it does not change the handling. When it
     * arrives, the RuntimeException branch passes it through untouched.
     */
    public String getEntityKey() throws IllegalStateException, ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getEntityKey_48, null, -4451258846044427579L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getEntityURL() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getEntityURL_49, null, -7922427105319074282L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getExtensions() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getExtensions_50, null, -6484744825045916060L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Only RemoteException is declared, so any checked exception other than RemoteException comes
     * back wrapped in UnexpectedException.
     */
    public String getGUID() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getGUID_51, null, 3260985488095191836L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getGroups() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getGroups_52, null, -563451600141922064L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getIdentifier() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getIdentifier_53, null, -8978735495292764410L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getIdentities() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getIdentities_54, null, 3284329200960785564L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getImplementors() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getImplementors_55, null, -1342738320897971246L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * This method declares only RemoteException, the same as getGUID and getName, so a
     * ServiceException arrives wrapped.
     */
    public List getKeywords() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getKeywords_56, null, -232382517811083357L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getLockedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getLockedBy_57, null, 5286113507560349541L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getModifiedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getModifiedBy_58, null, 5887764925157528303L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Date getModifyDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getModifyDate_59, null, -6340275859991883193L);
            return (Date) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Only RemoteException is declared. Every other checked failure is reported as
     * UnexpectedException.
     */
    public String getName() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getName_60, null, 6317137956467216454L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The two strings are sent to the server as arguments. Nothing is checked on this side, so
     * null or empty values are judged by the server.
     */
    public TextStoreInterface getNoteTextStore(String role, String name) throws ServiceException,
            RemoteException {
        try {
            // The array order must follow the parameter order of the Method in the field, role
            // first and then name. Swapping them would pass each value to the wrong parameter
            // without any error.
            Object result = ref.invoke(this, $method_getNoteTextStore_61,
                    new Object[]{role, name}, 8615468627639058808L);
            return (TextStoreInterface) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getNoteTextStores() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getNoteTextStores_62, null, -6307334318002702637L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The role goes to the server unchecked. What an unknown or null role returns is decided
     * there.
     */
    public List getNoteTextStoresByRole(String role) throws ServiceException, RemoteException {
        try {
            // Even a single argument travels inside an array. Only no-argument calls pass null.
            Object result = ref.invoke(this, $method_getNoteTextStoresByRole_63, new Object[]{role},
                    -5310082019536688684L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getObjectProperties() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjectProperties_64, null, 3790727268128200946L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The URI is returned as it arrives from the server, with only a cast applied.
     */
    public URI getObjectURI() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjectURI_65, null, -3389451203774971578L);
            return (URI) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getObjects() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjects_66, null, 1349116120192943956L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public FolderInterface getParent() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getParent_67, null, -2900055588143422843L);
            return (FolderInterface) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The path string is forwarded unchecked, so malformed or null paths are rejected, or not, by
     * the server.
     */
    public String getParentPath(String path) throws ServiceException, RemoteException {
        try {
            // This is the only argument of this operation and goes into the one-element array.
            Object result = ref.invoke(this, $method_getParentPath_68, new Object[]{path},
                    7561765735949755548L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getParents() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getParents_69, null, -571488120429575443L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Like getParentPath, this takes one path argument, but it has its own Method field and hash.
     * The two are not interchangeable.
     */
    public String getPath(String path) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPath_70, new Object[]{path}, -7796083542636641799L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * IllegalStateException is listed for callers, but it travels the RuntimeException branch like
     * any other unchecked exception.
     */
    public PathUrl getPathUrl() throws IllegalStateException, ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPathUrl_71, null, -5852690016123371910L);
            return (PathUrl) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The path is forwarded in a one-element argument array. The raw List holds whatever the
     * server returns for it.
     */
    public List getPaths(String path) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPaths_72, new Object[]{path}, 4691299650759510396L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Both arguments are sent with the call, identity first and then permission, matching the
     * parameter order of the Method.
     */
    public PermissionInterface getPermission(IdentityInterface identity, PermissionInterface permission)
            throws ServiceException, RemoteException {
        try {
            // Argument order in the array must match the declared parameters. Both are interface
            // types, so swapping identity and permission would fail on the server, not at compile
            // time.
            Object result = ref.invoke(this, $method_getPermission_73,
                    new Object[]{identity, permission}, -3552837499407280324L);
            return (PermissionInterface) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The identity is forwarded unchecked. The meaning of a null identity is left to the server.
     */
    public List getPermissions(IdentityInterface identity) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPermissions_74, new Object[]{identity},
                    -1111078348527248939L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

}

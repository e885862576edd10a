/*
 * Forwards every call on the metric-table, table and metadata interfaces to a remote object: each
 * method packs its arguments into an Object array, sends them through the RemoteRef that
 * RemoteStub holds, then casts or unboxes the reply. The static initializer at the end resolves
 * one java.lang.reflect.Method per remote operation from MetadataInterface, TableInterface or
 * MetricTableInterface, caching the Class objects it loads on the way. The instance methods read
 * those Method fields, so the class must finish initializing before any call can run. All methods
 * share one exception policy: unchecked and remote exceptions pass through, a declared
 * ServiceException passes through, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RemarksInterface;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;
import java.util.List;

/**
 * Besides the RemoteRef inherited through RemoteStub, instances hold no state; every other field
 * is static and shared by all instances. Implementing Remote marks the type as a remote interface
 * holder, so RMI can pass an instance as a reference to the server object.
 */
public final class OMRMetricTable_Stub
		extends RemoteStub
		implements MetricTableInterface, TableInterface, MetadataInterface, Remote {
	/**
	 * Pins the serialization stream version for this class; changing it makes stubs serialized
	 * under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * Each of these static fields holds the Method for one remote operation and is assigned once
	 * by the static initializer. RemoteRef.invoke receives it so the reference can marshal the
	 * arguments by the declared parameter types. The numeric suffix gives each field its own name,
	 * which is what keeps overloads apart.
	 */
	private static Method $method_add_0;
	private static Method $method_addAccessControl_1;
	private static Method $method_addExtension_2;
	private static Method $method_addKeyword_3;
	private static Method $method_addPermissions_4;
	private static Method $method_addRemark_5;
	private static Method $method_addTransactionListener_6;
	private static Method $method_commit_7;
	private static Method $method_copyTo_8;
	private static Method $method_delete_9;
	
	/**
	 * Same pattern for the getters: one Method per operation, including those declared on
	 * TableInterface and MetricTableInterface rather than MetadataInterface.
	 */
	private static Method $method_getAccessControls_10;
	private static Method $method_getAsTransferObject_11;
	private static Method $method_getColumns_12;
	private static Method $method_getCreateDate_13;
	private static Method $method_getDescription_14;
	private static Method $method_getDisplayName_15;
	private static Method $method_getEntityKey_16;
	private static Method $method_getEntityURL_17;
	private static Method $method_getExtensions_18;
	private static Method $method_getGUID_19;
	private static Method $method_getIdentities_20;
	private static Method $method_getKeyColumnAsTransferObject_21;
	private static Method $method_getKeyColumnsAsTransferObjects_22;
	private static Method $method_getKeywords_23;
	private static Method $method_getLibref_24;
	private static Method $method_getModifyDate_25;
	private static Method $method_getName_26;
	private static Method $method_getParentPath_27;
	private static Method $method_getParents_28;
	private static Method $method_getPath_29;
	/**
	 * _30 holds the no-argument getPathUrl and _31 the overload taking a String; swapping the two
	 * fields would send calls to the wrong remote overload.
	 */
	private static Method $method_getPathUrl_30;
	private static Method $method_getPathUrl_31;
	private static Method $method_getPaths_32;
	private static Method $method_getPermission_33;
	/**
	 * _34 is getPermissions(IdentityInterface) and _35 is getPermissions(IdentityInterface,
	 * String[]); their parameter lists differ, so the wrong field would marshal the wrong argument
	 * count.
	 */
	private static Method $method_getPermissions_34;
	private static Method $method_getPermissions_35;
	private static Method $method_getPhysicalName_36;
	private static Method $method_getRemarksList_37;
	private static Method $method_getReposId_38;
	private static Method $method_getReposKey_39;
	private static Method $method_getRepository_40;
	private static Method $method_getRepositoryEntity_41;
	private static Method $method_getTrackingId_42;
	private static Method $method_getType_43;
	private static Method $method_getValueColumnAsTransferObject_44;
	private static Method $method_getValueColumnsAsTransferObjects_45;
	private static Method $method_isAuthorized_46;
	private static Method $method_isLoggingEnabled_47;
	private static Method $method_logMessage_48;
	private static Method $method_mapNameToFilesystem_49;
	private static Method $method_mapUrlToFilesystem_50;
	private static Method $method_moveTo_51;
	private static Method $method_newServiceObject_52;
	private static Method $method_refresh_53;
	private static Method $method_removeAccessControl_54;
	private static Method $method_removeExtension_55;
	private static Method $method_removeKeyword_56;
	private static Method $method_removePermissions_57;
	private static Method $method_rollback_58;
	private static Method $method_setDescription_59;
	private static Method $method_setGUID_60;
	private static Method $method_setKeywords_61;
	private static Method $method_setName_62;
	private static Method $method_setPermission_63;
	private static Method $method_setRemarksList_64;
	private static Method $method_setRepository_65;
	private static Method $method_startTransaction_66;
	private static Method $method_transactionEvent_67;
	private static Method $method_update_68;
	/**
	 * Class objects loaded by name while the static initializer runs and kept here so each type is
	 * looked up once. They start as null, and each conditional in the initializer fills a field
	 * only if it is still null.
	 */
	static Class metadataInterfaceClass;
	static Class accessControlEntryInterfaceClass;
	static Class stringClass;
	static Class listClass;
	static Class remarksInterfaceClass;
	static Class folderInterfaceClass;
	static Class metricTableInterfaceClass;
	static Class tableInterfaceClass;
	static Class identityInterfaceClass;
	static Class permissionInterfaceClass;
	/**
	 * Holds the Class for String[], needed by the two-argument getPermissions overload.
	 */
	static Class stringArrayClass;
	/**
	 * Holds the Class for Throwable, the last parameter type of logMessage.
	 */
	static Class throwableClass;
	static Class repositoryInterfaceClass;

	/**
	 * Receives the live reference to the exported server object; RemoteStub keeps it in the
	 * protected ref field that every method below calls. Creating an instance triggers class
	 * initialization first, so all Method fields are already set when the first call runs.
	 */
	public OMRMetricTable_Stub(RemoteRef remoteRef) {
		super(remoteRef);
	}

	/**
	 * No arguments, so null is passed in place of an argument array. The long after the Method is
	 * the operation hash RemoteRef.invoke sends to identify the method, and it has to match the
	 * hash the server computes for the same signature, or the call is rejected on arrival.
	 */
	public void add()
			throws ServiceException, RemoteException {
		try {
			// The return value of invoke is ignored because the operation is void; the server's
			// reply only matters for the exception it may carry.
			this.ref.invoke(this, $method_add_0, null, 7442693827464960371L);
		} catch (RuntimeException e) {
			// Unchecked exceptions pass through unchanged. This covers both exceptions raised in
			// the remote implementation and a ClassCastException from a local cast on methods that
			// return a value.
			throw e;
		} catch (RemoteException e) {
			// Transport and marshalling failures keep their RemoteException type, so callers can
			// tell them apart from service errors.
			throw e;
		} catch (ServiceException e) {
			// This catch compiles only because ServiceException is a subtype of neither
			// RuntimeException nor RemoteException; otherwise the compiler would reject it as
			// unreachable.
			throw e;
		} catch (Exception e) {
			// Any other checked exception cannot be thrown from this method's signature, so it is
			// wrapped, with the original kept as the cause.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The entry becomes the single element of the argument array. RMI serializes it by value
	 * unless it is an exported remote object, in which case its stub is sent instead.
	 */
	public void addAccessControl(AccessControlEntryInterface accessControl)
			throws ServiceException, RemoteException {
		try {
			// Argument order must match the Class array used to resolve $method_addAccessControl_1
			// in the static initializer.
			this.ref.invoke(this, $method_addAccessControl_1, new Object[] { accessControl },
					-1959013048160515739L);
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
	 * The three strings travel in the order key, value, type, which matches the three String
	 * entries in the Class array resolved for addExtension; a reordering here would silently swap
	 * values on the server.
	 */
	public void addExtension(String extensionKey, String extensionValue, String extensionType)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_addExtension_2, new Object[] { extensionKey, extensionValue, extensionType },
					-8576251689251054743L);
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
	 * Sends a single String; a null keyword is sent as null, since nothing here checks it.
	 */
	public void addKeyword(String keyword)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_addKeyword_3, new Object[] { keyword }, 4441610229541387665L);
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
	 * Both lists are raw and are not type-checked locally, so any element that cannot be
	 * serialized fails only during marshalling, surfacing as a RemoteException. The server works
	 * on deserialized copies, so changes it makes to them do not reach the caller's lists.
	 */
	public void addPermissions(List identities, List permissions)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_addPermissions_4, new Object[] { identities, permissions },
					4266949707165814556L);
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
	 * Sends one remark object, resolved against the RemarksInterface parameter type.
	 */
	public void addRemark(RemarksInterface remark)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_addRemark_5, new Object[] { remark }, 1300461909816599354L);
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
	 * Declares only RemoteException, so there is no ServiceException catch. A ServiceException
	 * coming back from the server would fall to the final catch and reach the caller as
	 * UnexpectedException.
	 */
	public void addTransactionListener(MetadataInterface listener)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_addTransactionListener_6, new Object[] { listener },
					-6511777332369908940L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Called by the static initializer to turn a type name into a Class. It converts the checked
	 * ClassNotFoundException into NoClassDefFoundError, keeping the message, because a static
	 * initializer cannot throw checked exceptions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Void, no arguments, with ServiceException declared. The hash ties this call to commit on the
	 * server side, just as each method below uses its own hash.
	 */
	public void commit()
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_commit_7, null, 8461082169793485964L);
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
	 * The folder and new name go in that order. The reply is cast to MetadataInterface; a null
	 * reply passes the cast and reaches the caller as null.
	 */
	public MetadataInterface copyTo(FolderInterface newFolder, String newName)
			throws ServiceException, RemoteException {
		try {
			// A reply of any other type fails the cast with ClassCastException, which the first
			// catch rethrows unchanged.
			return (MetadataInterface) this.ref.invoke(this, $method_copyTo_8, new Object[]{newFolder, newName}, -8693026299199155888L);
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
	 * Carries no arguments and returns nothing, so its only observable outcome is normal return or
	 * one of the rethrown exceptions.
	 */
	public void delete()
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_delete_9, null, 5524676105212060426L);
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
	 * Returns a raw List as deserialized from the reply; element types are not checked here.
	 */
	public List getAccessControls()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getAccessControls_10, null, 2025869076689622458L);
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
	 * The Method comes from MetricTableInterface rather than MetadataInterface. The reply is cast
	 * to the MetricTable transfer type.
	 */
	public MetricTable getAsTransferObject()
			throws ServiceException, RemoteException {
		try {
			return (MetricTable) this.ref.invoke(this, $method_getAsTransferObject_11, null, -7362026102100264246L);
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
	 * Resolved from TableInterface. The list arrives as a deserialized copy, so editing it does
	 * not change the server's columns.
	 */
	public List getColumns()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getColumns_12, null, 1617500752750709948L);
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
	 * The Date is a deserialized copy; mutating it with setTime changes only the caller's copy.
	 */
	public Date getCreateDate()
			throws ServiceException, RemoteException {
		try {
			return (Date) this.ref.invoke(this, $method_getCreateDate_13, null, 8951706297049082161L);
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
	 * Declares only RemoteException, so a server-side ServiceException would arrive wrapped in
	 * UnexpectedException.
	 */
	public String getDescription()
			throws RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getDescription_14, null, 6422245352532609268L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Resolved from TableInterface. A null reply returns null, since the String cast accepts it.
	 */
	public String getDisplayName()
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getDisplayName_15, null, -7835182114035863220L);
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
	 * IllegalStateException in the throws clause is unchecked, so it is handled by the
	 * RuntimeException catch and needs no catch of its own.
	 */
	public String getEntityKey()
			throws ServiceException, IllegalStateException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getEntityKey_16, null, -4451258846044427579L);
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
	 * Same pattern as getEntityKey, but without IllegalStateException in the signature; the
	 * runtime catch still passes any unchecked exception through.
	 */
	public String getEntityURL()
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getEntityURL_17, null, -7922427105319074282L);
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
	 * Returns the extensions as a raw List; the element type is whatever the server serialized.
	 */
	public List getExtensions()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getExtensions_18, null, -6484744825045916060L);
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
	 * Only RemoteException is declared; every other checked failure becomes UnexpectedException.
	 */
	public String getGUID()
			throws RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getGUID_19, null, 3260985488095191836L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Resolved from MetadataInterface with no parameters; the List is returned as received.
	 */
	public List getIdentities()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getIdentities_20, null, 3284329200960785564L);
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
	 * Resolved from MetricTableInterface with one String parameter. The column name is forwarded
	 * unchanged, and the reply is cast to MetricKeyColumn.
	 */
	public MetricKeyColumn getKeyColumnAsTransferObject(String columnName)
			throws ServiceException, RemoteException {
		try {
			return (MetricKeyColumn) this.ref.invoke(this, $method_getKeyColumnAsTransferObject_21,
					new Object[] { columnName }, -611895713071558284L);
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
	 * Returns a raw List built by the server; nothing here checks that its elements are
	 * MetricKeyColumn.
	 */
	public List getKeyColumnsAsTransferObjects()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getKeyColumnsAsTransferObjects_22, null, -2643806907597094265L);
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
	 * Declares only RemoteException, unlike most list getters here, so a ServiceException would
	 * come back wrapped.
	 */
	public List getKeywords()
			throws RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getKeywords_23, null, -232382517811083357L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Resolved from TableInterface, one of four operations taken from that interface rather than
	 * MetadataInterface.
	 */
	public String getLibref()
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getLibref_24, null, -5223715454856534996L);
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
	 * Like getCreateDate, the returned Date is a private copy for the caller.
	 */
	public Date getModifyDate()
			throws ServiceException, RemoteException {
		try {
			return (Date) this.ref.invoke(this, $method_getModifyDate_25, null, -6340275859991883193L);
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
	 * Declares only RemoteException; the reply is cast to String.
	 */
	public String getName()
			throws RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getName_26, null, 6317137956467216454L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The type string is passed through as is; what it selects is decided by the server.
	 */
	public String getParentPath(String type)
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getParentPath_27, new Object[] { type },
					7561765735949755548L);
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
	 * The reply is a raw List with no local type check.
	 */
	public List getParents()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getParents_28, null, -571488120429575443L);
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
	 * Single String argument matched to the String parameter resolved for getPath.
	 */
	public String getPath(String type)
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getPath_29, new Object[] { type },
					-7796083542636641799L);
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
	 * The no-argument overload, sent through $method_getPathUrl_30. The reply is cast to PathUrl,
	 * so that class must be available to the caller for deserialization.
	 */
	public PathUrl getPathUrl()
			throws ServiceException, IllegalStateException, RemoteException {
		try {
			return (PathUrl) this.ref.invoke(this, $method_getPathUrl_30, null, -5852690016123371910L);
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
	 * The String overload, sent through $method_getPathUrl_31. Using the other field would marshal
	 * no argument and call the wrong remote method.
	 */
	public PathUrl getPathUrl(String type)
			throws ServiceException, IllegalStateException, RemoteException {
		try {
			return (PathUrl) this.ref.invoke(this, $method_getPathUrl_31, new Object[] { type },
					1313704443948581275L);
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
	 * Returns a raw List for the given type string.
	 */
	public List getPaths(String type)
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getPaths_32, new Object[] { type }, 4691299650759510396L);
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
	 * The identity and permission go in that order, matching the IdentityInterface,
	 * PermissionInterface parameter types used during resolution.
	 */
	public PermissionInterface getPermission(IdentityInterface identity, PermissionInterface permission)
			throws ServiceException, RemoteException {
		try {
			return (PermissionInterface) this.ref.invoke(this, $method_getPermission_33,
					new Object[] { identity, permission }, -3552837499407280324L);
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
	 * The one-argument overload, using $method_getPermissions_34.
	 */
	public List getPermissions(IdentityInterface identity)
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getPermissions_34, new Object[] { identity },
					-1111078348527248939L);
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
	 * The two-argument overload, using $method_getPermissions_35. The String array is marshalled
	 * whole, so later changes to it by the caller do not affect the call already sent.
	 */
	public List getPermissions(IdentityInterface identity, String[] permissionNames)
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getPermissions_35,
					new Object[] { identity, permissionNames }, 2644692351012011472L);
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
	 * Resolved from TableInterface; returns a String cast from the reply.
	 */
	public String getPhysicalName()
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getPhysicalName_36, null, 835642441526636993L);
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
	 * Returns the remarks as a raw List copy.
	 */
	public List getRemarksList()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getRemarksList_37, null, -2226885436011130726L);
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
	 * Declares only RemoteException; cast to String.
	 */
	public String getReposId()
			throws RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getReposId_38, null, -6821354962582609225L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Declares ServiceException as well, so a service error passes through unwrapped here but
	 * would be wrapped by getReposId.
	 */
	public String getReposKey()
			throws ServiceException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getReposKey_39, null, -129831054376263649L);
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
	 * The reply is cast to RepositoryInterface; if the server returns an exported remote object,
	 * the caller receives its stub.
	 */
	public RepositoryInterface getRepository()
			throws RemoteException {
		try {
			return (RepositoryInterface) this.ref.invoke(this, $method_getRepository_40, null, -111660984176700213L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Returns the reply with no cast at all, so the caller sees whatever type the server sent.
	 */
	public Object getRepositoryEntity()
			throws RemoteException {
		try {
			return this.ref.invoke(this, $method_getRepositoryEntity_41, null, 7600504658432399519L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The primitive result travels as an Integer and is unboxed here. A null reply would throw
	 * NullPointerException inside the try, and the runtime catch would rethrow it.
	 */
	public int getTrackingId()
			throws RemoteException {
		try {
			// The cast to Integer must succeed before intValue runs; any other reply type raises
			// ClassCastException.
			return ((Integer) this.ref.invoke(this, $method_getTrackingId_42, null, -525969323502907592L)).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Declares only RemoteException; the reply is cast to String.
	 */
	public String getType()
			throws RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_getType_43, null, 6339767745089472097L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Resolved from MetricTableInterface; the column name is forwarded and the reply cast to
	 * MetricValueColumn.
	 */
	public MetricValueColumn getValueColumnAsTransferObject(String columnName)
			throws ServiceException, RemoteException {
		try {
			return (MetricValueColumn) this.ref.invoke(this, $method_getValueColumnAsTransferObject_44,
					new Object[] { columnName }, -7269245383608331585L);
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
	 * Returns a raw List with no element check.
	 */
	public List getValueColumnsAsTransferObjects()
			throws ServiceException, RemoteException {
		try {
			return (List) this.ref.invoke(this, $method_getValueColumnsAsTransferObjects_45, null, -5228235673068566676L);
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
	 * The Boolean reply is unboxed, so a null reply surfaces as NullPointerException rather than
	 * false.
	 */
	public boolean isAuthorized(String permission)
			throws ServiceException, RemoteException {
		try {
			return ((Boolean) this.ref.invoke(this, $method_isAuthorized_46, new Object[] { permission },
					-7458754144697034750L)).booleanValue();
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
	 * The int level must be boxed to fit the Object array. The Method records Integer.TYPE, so the
	 * server side unboxes it back to int.
	 */
	public boolean isLoggingEnabled(int level, String context)
			throws RemoteException {
		try {
			// For example, level 3 with a context string is sent as an Integer of 3 followed by
			// that string, and the Boolean reply is unboxed to the result.
			return ((Boolean) this.ref.invoke(this, $method_isLoggingEnabled_47,
					new Object[] { new Integer(level), context }, 2969419144513885340L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * All four values are sent, including the Throwable, which is serialized with its message,
	 * cause and stack trace. The caller gets nothing back, but marshalling failures still surface
	 * as RemoteException.
	 */
	public void logMessage(int level, String context, String message, Throwable throwable)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_logMessage_48,
					new Object[] { new Integer(level), context, message, throwable },
					906756488655417102L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * IllegalArgumentException is unchecked and passes through the runtime catch. No
	 * ServiceException is declared, so one would be wrapped.
	 */
	public String mapNameToFilesystem(int mode, String name, String extension)
			throws IllegalArgumentException, RemoteException {
		try {
			// The mode is boxed like the level in isLoggingEnabled; name and extension follow in
			// declared order.
			return (String) this.ref.invoke(this, $method_mapNameToFilesystem_49,
					new Object[] { new Integer(mode), name, extension }, -2603739859729675193L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same argument layout as mapNameToFilesystem, with the URL in the second slot, but
	 * ServiceException is declared and passes through unwrapped.
	 */
	public String mapUrlToFilesystem(int mode, String url, String extension)
			throws ServiceException, IllegalArgumentException, RemoteException {
		try {
			return (String) this.ref.invoke(this, $method_mapUrlToFilesystem_50,
					new Object[] { new Integer(mode), url, extension }, 6144668774629123352L);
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
	 * Sends only the target folder; unlike copyTo, nothing is returned.
	 */
	public void moveTo(FolderInterface folder)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_moveTo_51, new Object[] { folder }, 7580459055171175779L);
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
	 * Returns the reply uncast as Object.
	 */
	public Object newServiceObject()
			throws ServiceException, RemoteException {
		try {
			return this.ref.invoke(this, $method_newServiceObject_52, null, -1437652691020425890L);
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
	 * Void and argument-free; any state it changes lives on the server.
	 */
	public void refresh()
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_refresh_53, null, -1839555486148286050L);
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
	 * Mirrors addAccessControl using $method_removeAccessControl_54; the entry is serialized to
	 * the server.
	 */
	public void removeAccessControl(AccessControlEntryInterface accessControl)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_removeAccessControl_54, new Object[] { accessControl },
					-1862049023385373997L);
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
	 * Removes by key alone; the value and type given to addExtension are not sent.
	 */
	public void removeExtension(String extensionKey)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_removeExtension_55, new Object[] { extensionKey }, -2243322018182452874L);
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
	 * Declares only RemoteException, although addKeyword declares ServiceException; a service
	 * error here arrives wrapped.
	 */
	public void removeKeyword(String keyword)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_removeKeyword_56, new Object[] { keyword }, -2945422562335956220L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same raw two-list layout as addPermissions, sent through $method_removePermissions_57.
	 */
	public void removePermissions(List identities, List permissions)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_removePermissions_57, new Object[] { identities, permissions },
					-1430451686368349931L);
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
	 * Argument-free and void, with ServiceException declared.
	 */
	public void rollback()
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_rollback_58, null, -2202008398766919932L);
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
	 * Declares only RemoteException; the description is forwarded without any local check.
	 */
	public void setDescription(String description)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_setDescription_59, new Object[] { description }, 1187524813690193809L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * IllegalStateException is unchecked and reaches the caller through the runtime catch.
	 */
	public void setGUID(String guid)
			throws IllegalStateException, RemoteException {
		try {
			this.ref.invoke(this, $method_setGUID_60, new Object[] { guid }, -8022097097633271269L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The list is serialized, so later edits to the caller's list do not affect what the server
	 * received.
	 */
	public void setKeywords(List keywords)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_setKeywords_61, new Object[] { keywords }, -1309350114524522354L);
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
	 * Declares only RemoteException; a ServiceException from the server would be wrapped.
	 */
	public void setName(String name)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_setName_62, new Object[] { name }, 1344297395548290975L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The identity and permission are sent in the same order as getPermission; the call returns
	 * nothing.
	 */
	public void setPermission(IdentityInterface identity, PermissionInterface permission)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_setPermission_63, new Object[] { identity, permission },
					3407969378909405818L);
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
	 * Replaces the remarks with the serialized list, resolved against a List parameter.
	 */
	public void setRemarksList(List remarks)
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_setRemarksList_64, new Object[] { remarks }, 3751382643998809091L);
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
	 * The repository is marshalled by RMI: as a stub if it is an exported remote object, otherwise
	 * by serialization.
	 */
	public void setRepository(RepositoryInterface repository)
			throws IllegalStateException, RemoteException {
		try {
			this.ref.invoke(this, $method_setRepository_65, new Object[] { repository },
					-590793409437549854L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The reply is cast to MetadataInterface, so a remote object returned by the server arrives as
	 * its stub.
	 */
	public MetadataInterface startTransaction()
			throws ServiceException, RemoteException {
		try {
			return (MetadataInterface) this.ref.invoke(this, $method_startTransaction_66, null, -689457942801763159L);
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
	 * The source is marshalled like addTransactionListener's argument. Only RemoteException is
	 * declared.
	 */
	public void transactionEvent(MetadataInterface source)
			throws RemoteException {
		try {
			this.ref.invoke(this, $method_transactionEvent_67, new Object[] { source },
					8887735454357848532L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The last operation; same void, argument-free pattern as add and commit.
	 */
	public void update()
			throws ServiceException, RemoteException {
		try {
			this.ref.invoke(this, $method_update_68, null, 1280084423979775606L);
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

	// Resolves the remote interface methods once; the Class fields are loaded lazily and cached.
	static {
		// Only NoSuchMethodException is caught. A missing class cannot reach this catch, because
		// loadClass already raised NoClassDefFoundError, which ends class initialization directly.
		try {
			// Each receiver expression uses the cached Class if it is set and otherwise loads and
			// stores it. An empty Class array tells getMethod to find the public no-argument add.
			$method_add_0 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("add", new Class[0]);
			
			// The parameter type is loaded on first use into accessControlEntryInterfaceClass, and
			// removeAccessControl later reuses it.
			$method_addAccessControl_1 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addAccessControl",
							new Class[] { accessControlEntryInterfaceClass != null ? accessControlEntryInterfaceClass
									: (accessControlEntryInterfaceClass = loadClass("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) });
			
			// Operands are evaluated left to right, so the first String entry loads stringClass
			// and the next two find it already set.
			$method_addExtension_2 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addExtension",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
			
			// Reuses the cached String class for the single parameter.
			$method_addKeyword_3 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addKeyword",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			// Two List parameters; the second entry reuses the class loaded by the first.
			$method_addPermissions_4 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addPermissions",
							new Class[] { listClass != null ? listClass
									: (listClass = loadClass("java.util.List")),
									listClass != null ? listClass : (listClass = loadClass("java.util.List")) });
			
			// Loads RemarksInterface, used only by this lookup.
			$method_addRemark_5 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addRemark",
							new Class[] { remarksInterfaceClass != null ? remarksInterfaceClass
									: (remarksInterfaceClass = loadClass("com.ralnoro.services.information.metadata.RemarksInterface")) });
			
			// The receiver expression has already filled metadataInterfaceClass, so the parameter
			// entry reuses it.
			$method_addTransactionListener_6 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("addTransactionListener",
							new Class[] { metadataInterfaceClass != null ? metadataInterfaceClass
									: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")) });
			
			// Like add, an empty Class array selects the no-argument commit.
			$method_commit_7 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("commit", new Class[0]);
			
			// The parameter types are FolderInterface then String, the same order copyTo packs its
			// arguments in.
			$method_copyTo_8 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("copyTo", new Class[] { folderInterfaceClass != null ? folderInterfaceClass
							: (folderInterfaceClass = loadClass("com.ralnoro.services.information.metadata.FolderInterface")),
							stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
			
			$method_delete_9 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("delete", new Class[0]);
			
			$method_getAccessControls_10 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getAccessControls", new Class[0]);
			
			// First use of metricTableInterfaceClass; this Method is looked up on
			// MetricTableInterface, not MetadataInterface.
			$method_getAsTransferObject_11 = (metricTableInterfaceClass != null ? metricTableInterfaceClass
					: (metricTableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.MetricTableInterface")))
					.getMethod("getAsTransferObject", new Class[0]);
			
			// First use of tableInterfaceClass; getColumns is resolved on TableInterface.
			$method_getColumns_12 = (tableInterfaceClass != null ? tableInterfaceClass
					: (tableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.TableInterface")))
					.getMethod("getColumns", new Class[0]);
			
			$method_getCreateDate_13 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getCreateDate", new Class[0]);
			
			$method_getDescription_14 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getDescription", new Class[0]);
			
			// getDisplayName is also taken from TableInterface.
			$method_getDisplayName_15 = (tableInterfaceClass != null ? tableInterfaceClass
					: (tableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.TableInterface")))
					.getMethod("getDisplayName", new Class[0]);
			
			$method_getEntityKey_16 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getEntityKey", new Class[0]);
			
			$method_getEntityURL_17 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getEntityURL", new Class[0]);
			
			$method_getExtensions_18 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getExtensions", new Class[0]);
			
			$method_getGUID_19 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getGUID", new Class[0]);
			
			$method_getIdentities_20 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getIdentities", new Class[0]);
			
			// A single String parameter on MetricTableInterface, matching the columnName argument.
			$method_getKeyColumnAsTransferObject_21 = (metricTableInterfaceClass != null ? metricTableInterfaceClass
					: (metricTableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.MetricTableInterface")))
					.getMethod("getKeyColumnAsTransferObject",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_getKeyColumnsAsTransferObjects_22 = (metricTableInterfaceClass != null ? metricTableInterfaceClass
					: (metricTableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.MetricTableInterface")))
					.getMethod("getKeyColumnsAsTransferObjects", new Class[0]);
			
			$method_getKeywords_23 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getKeywords", new Class[0]);
			
			// getLibref is resolved from TableInterface.
			$method_getLibref_24 = (tableInterfaceClass != null ? tableInterfaceClass
					: (tableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.TableInterface")))
					.getMethod("getLibref", new Class[0]);
			
			$method_getModifyDate_25 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getModifyDate", new Class[0]);
			
			$method_getName_26 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getName", new Class[0]);
			
			$method_getParentPath_27 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getParentPath",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_getParents_28 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getParents", new Class[0]);
			
			$method_getPath_29 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPath",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			// The no-argument getPathUrl, stored in the _30 field.
			$method_getPathUrl_30 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPathUrl", new Class[0]);
			
			// The String overload of getPathUrl, stored in the _31 field; the parameter array is
			// what tells the two apart.
			$method_getPathUrl_31 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPathUrl",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_getPaths_32 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPaths",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			// Two parameter types, IdentityInterface then PermissionInterface, each loaded once
			// and cached.
			$method_getPermission_33 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPermission", new Class[] {
							identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = loadClass("com.ralnoro.services.information.metadata.IdentityInterface")),
									permissionInterfaceClass != null ? permissionInterfaceClass
											: (permissionInterfaceClass = loadClass("com.ralnoro.services.security.PermissionInterface")) });
			
			$method_getPermissions_34 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPermissions",
							new Class[] { identityInterfaceClass != null ? identityInterfaceClass
									: (identityInterfaceClass = loadClass("com.ralnoro.services.information.metadata.IdentityInterface")) });
			
			// The second parameter uses the JVM binary name for String[], which Class.forName
			// accepts for array types.
			$method_getPermissions_35 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getPermissions",
							new Class[] { identityInterfaceClass != null ? identityInterfaceClass
									: (identityInterfaceClass = loadClass("com.ralnoro.services.information.metadata.IdentityInterface")),
									stringArrayClass != null ? stringArrayClass
											: (stringArrayClass = loadClass("[Ljava.lang.String;")) });
			
			// The last lookup on TableInterface.
			$method_getPhysicalName_36 = (tableInterfaceClass != null ? tableInterfaceClass
					: (tableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.TableInterface")))
					.getMethod("getPhysicalName", new Class[0]);
			
			$method_getRemarksList_37 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getRemarksList", new Class[0]);
			
			$method_getReposId_38 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getReposId", new Class[0]);
			
			$method_getReposKey_39 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getReposKey", new Class[0]);
			
			$method_getRepository_40 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getRepository", new Class[0]);
			
			$method_getRepositoryEntity_41 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getRepositoryEntity", new Class[0]);
			
			$method_getTrackingId_42 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getTrackingId", new Class[0]);
			
			$method_getType_43 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("getType", new Class[0]);
			
			// Mirrors the key-column lookup, on MetricTableInterface with a String parameter.
			$method_getValueColumnAsTransferObject_44 = (metricTableInterfaceClass != null ? metricTableInterfaceClass
					: (metricTableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.MetricTableInterface")))
					.getMethod("getValueColumnAsTransferObject",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_getValueColumnsAsTransferObjects_45 = (metricTableInterfaceClass != null ? metricTableInterfaceClass
					: (metricTableInterfaceClass = loadClass("com.ralnoro.solutions.services.information.metadata.MetricTableInterface")))
					.getMethod("getValueColumnsAsTransferObjects", new Class[0]);
			
			$method_isAuthorized_46 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("isAuthorized",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			// Integer.TYPE is the primitive int class. Using Integer.class here would make
			// getMethod fail to find isLoggingEnabled(int, String).
			$method_isLoggingEnabled_47 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("isLoggingEnabled", new Class[] {
							Integer.TYPE,
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
			
			// Four parameters: int, two Strings and Throwable, in the same order logMessage packs
			// them.
			$method_logMessage_48 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("logMessage", new Class[] { Integer.TYPE,
							stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
											throwableClass != null ? throwableClass : (throwableClass = loadClass("java.lang.Throwable")) });
			
			// Primitive int first, then two Strings, matching mapNameToFilesystem's boxed argument
			// array.
			$method_mapNameToFilesystem_49 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("mapNameToFilesystem", new Class[] { Integer.TYPE,
							stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
			
			// Same parameter shape as mapNameToFilesystem, under a different name.
			$method_mapUrlToFilesystem_50 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("mapUrlToFilesystem", new Class[] { Integer.TYPE,
							stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
									stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
			
			$method_moveTo_51 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("moveTo",
							new Class[] { folderInterfaceClass != null ? folderInterfaceClass
									: (folderInterfaceClass = loadClass("com.ralnoro.services.information.metadata.FolderInterface")) });
			
			$method_newServiceObject_52 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("newServiceObject", new Class[0]);
			
			$method_refresh_53 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("refresh", new Class[0]);
			
			// Reuses the AccessControlEntryInterface class loaded for addAccessControl.
			$method_removeAccessControl_54 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("removeAccessControl",
							new Class[] { accessControlEntryInterfaceClass != null ? accessControlEntryInterfaceClass
									: (accessControlEntryInterfaceClass = loadClass("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) });
			
			$method_removeExtension_55 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("removeExtension",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_removeKeyword_56 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("removeKeyword",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			// Same two-List shape as addPermissions.
			$method_removePermissions_57 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("removePermissions",
							new Class[] { listClass != null ? listClass
									: (listClass = loadClass("java.util.List")),
									listClass != null ? listClass : (listClass = loadClass("java.util.List")) });
			
			$method_rollback_58 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("rollback", new Class[0]);
			
			$method_setDescription_59 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setDescription",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_setGUID_60 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setGUID",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_setKeywords_61 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setKeywords",
							new Class[] { listClass != null ? listClass
									: (listClass = loadClass("java.util.List")) });
			
			$method_setName_62 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setName",
							new Class[] { stringClass != null ? stringClass
									: (stringClass = loadClass("java.lang.String")) });
			
			$method_setPermission_63 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setPermission", new Class[] {
							identityInterfaceClass != null ? identityInterfaceClass : (identityInterfaceClass = loadClass("com.ralnoro.services.information.metadata.IdentityInterface")),
									permissionInterfaceClass != null ? permissionInterfaceClass
											: (permissionInterfaceClass = loadClass("com.ralnoro.services.security.PermissionInterface")) });
			
			$method_setRemarksList_64 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setRemarksList",
							new Class[] { listClass != null ? listClass
									: (listClass = loadClass("java.util.List")) });
			
			// Loads RepositoryInterface for setRepository's single parameter.
			$method_setRepository_65 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("setRepository",
							new Class[] { repositoryInterfaceClass != null ? repositoryInterfaceClass
									: (repositoryInterfaceClass = loadClass("com.ralnoro.services.information.RepositoryInterface")) });
			
			$method_startTransaction_66 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("startTransaction", new Class[0]);
			
			// Like addTransactionListener, the parameter type is the declaring interface, which is
			// already cached.
			$method_transactionEvent_67 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("transactionEvent",
							new Class[] { metadataInterfaceClass != null ? metadataInterfaceClass
									: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")) });
			
			// The final lookup. Once it succeeds, every Method field has been assigned.
			$method_update_68 = (metadataInterfaceClass != null ? metadataInterfaceClass
					: (metadataInterfaceClass = loadClass("com.ralnoro.services.information.metadata.MetadataInterface")))
					.getMethod("update", new Class[0]);
		} catch (NoSuchMethodException e) {
			// Because this is an Error, it propagates from the static initializer unwrapped: the
			// first use of the class fails with it, and later uses get NoClassDefFoundError. The
			// original NoSuchMethodException, including the missing method's name, is dropped.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}
}

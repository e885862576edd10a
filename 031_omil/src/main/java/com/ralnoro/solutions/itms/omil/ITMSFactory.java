/*
 * Builds and caches a single factory that connects to a metadata server, records every repository
 * it finds by name, and picks the ITMS repository as the default. All later metadata work goes
 * through its current object store. Other classes use it to create ITMS wrapper objects by class
 * name via reflection, calling a public no-argument initialize() on each new object. It also wraps
 * loaded Root metadata in the subclass named by the object's first ServiceComponent implementor,
 * using a cache of implementors keyed by id. One of the initializing getInstance overloads must
 * run before the no-argument getInstance, getStore or getRepository are used. Otherwise those
 * return null or throw NullPointerException.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.ServiceComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * <PRE>
 *
 * Title: ITMSFactory.java
 *
 * Description: This class is used to load and create subclasses of root
 *
 * </PRE>
 */
public class ITMSFactory {
    /**
     * Store to identify access of the database.
     */
    private MdObjectStore currentStore = null ;
    /**
     * The store that was current before the last setStore or store-based getInstance call;
     * resetStore switches back to it if it has not been disposed.
     */
    private MdObjectStore oldStore = null;

    /**
     * Store to identify the default itms repository.
     */
    private String defaultReposId = null;
    /**
     * constant with the itms repository name.
     */
    public static final String ITMS = "ITMS";

    /**
     * Static map from repository name, as the server reports it, to that repository's fully
     * qualified id. Both initializing getInstance overloads add to it and nothing here removes
     * entries, so names from earlier connections stay.
     */
    private static Map repositories = new HashMap(5);

    /**
     * Singleton instance for the system, there can be only one.
     */
    private static ITMSFactory factory = null ;
    /**
     * Handle taken from the metadata workspace after each connect or reconnect and returned by
     * getConnection.
     */
    private IOMI connection = null;
    /** boolean to determine if to time certain events.*/
    private boolean timerFlag = false;

    /**
     * The purpose here is that we expect there to be only one active connection
     * at a time
     * @return ITMSFactory
     */
    public static final ITMSFactory getInstance() {
        // Returns null until one of the initializing overloads or newInstance has set the
        // singleton.
        return factory;
    }

    /**
     * Initializes the factory with an existing object store.
     * @param currentStore the Object store for the session
     * @param aDefaultReposId the default repository id, used when no ITMS repository is found.
     * @return ITMSFactory
     */
    public static final ITMSFactory getInstance(final MdObjectStore currentStore,
                                                String aDefaultReposId) throws MdException {
        // Reuses an existing factory, so each call replaces its store, connection and default
        // repository in place rather than building a new one.
        if (null == factory) {
            factory = new ITMSFactory() ;
        }else{
            // Remembers the previous store so that resetStore can switch back to it.
            factory.oldStore = factory.currentStore;
        }
        factory.currentStore = currentStore;
        // The connection handle is read from the workspace's current connection; this overload
        // does not open one itself.
        factory.connection = MetadataWorkspace.getWorkspace().getCMRHandle();

        CMetadata mdRepo = null;
        List reposList = null;
        reposList = MetadataUtil.getRepositories();
        for (Iterator comp = reposList.iterator(); comp.hasNext();) {
            mdRepo = (CMetadata)comp.next();
            // A repository named ITMS, matched ignoring case, overrides the caller's default id;
            // if several match, the last one in the list wins.
            if (mdRepo.getName().equalsIgnoreCase(factory.ITMS)) {
                aDefaultReposId = mdRepo.getFQID();
            }
            // Every repository is recorded by name, whether or not it is the ITMS one.
            repositories.put(mdRepo.getName(), mdRepo.getFQID());
        }

        // Thrown only when neither the caller nor the server supplied a default id; the store and
        // connection have already been replaced on the factory by this point.
        if (aDefaultReposId == null) {
            ITMSRepositoryNotFoundException e =
                    new ITMSRepositoryNotFoundException(
                            RB.getString("ITMSFactory.ITMSRepository.Notfound.msg.txt")) ;
            throw e;
        }
        // The implementor cache is cleared only when the default repository id changes. For
        // example, calling again with the same ITMS id keeps the cached implementors, while a
        // different id forces a reload from metadata.
        boolean reset = true;
        if (aDefaultReposId != null && aDefaultReposId.equals(factory.defaultReposId)) {
            reset = false;
        }
        factory.defaultReposId = aDefaultReposId;
        // Fills or refreshes the implementor cache that getImplementor falls back on.
        factory.getITMSImplementors(reset);
        return factory;
    }

    /**
     * This is the method to use on starting the session.  Initializes the system.
     * There is a check against metadata for the ITMS repository.
     * @param server The host name hosting the metadata server
     * @param user The user's login
     * @param password The user's password
     * @param repositoryName the repository name
     * @return ITMSFactory
     * @throws com.ralnoro.metadata.MdException
     */
    public static final ITMSFactory getInstance(final String server, final String user,
                                                final String password,final String repositoryName) throws MdException {

        try {
            // Does all its work only when no factory exists yet; otherwise the arguments are
            // ignored and the existing factory is returned unchanged (newInstance clears the
            // singleton first to force this path).
            if (null == factory) {
                MetadataWorkspace mWorkspace = MetadataWorkspace.getWorkspace();
                CMetadata mdRepo = null;
                String defaultReposId = null;
                // Opens the server connection that MetadataUtil and the connection handle below
                // rely on, so it must come before the repository scan.
                mWorkspace.makeOMRConnection(server, user, password, repositoryName);
                MdObjectFactory mdFactory = MdObjectFactory.getInstance();
                // Turns metadata logging off globally through the object factory singleton;
                // setLoggingEnabled on this class can turn it back on.
                mdFactory.setLoggingEnabled(false);
                MdObjectStore store = MdObjectFactory.createObjectStore();
                List reposList = MetadataUtil.getRepositories();
                for (Iterator comp = reposList.iterator(); comp.hasNext();) {
                    mdRepo = (CMetadata)comp.next();
                    // Unlike the store-based overload, there is no caller-supplied fallback here,
                    // so the ITMS repository must exist on the server.
                    if (mdRepo.getName().equalsIgnoreCase(ITMS)) {
                        defaultReposId = mdRepo.getFQID();
                    }
                    repositories.put(mdRepo.getName(), mdRepo.getFQID());
                }

                if (defaultReposId == null) {
                    ITMSRepositoryNotFoundException e =
                            new ITMSRepositoryNotFoundException(RB.getString("ITMSFactory.ITMSRepository.Notfound.msg.txt")) ;
                    throw e;
                }
                // The singleton is assigned before the implementor load below, so if that load
                // throws, later calls find a factory already set and skip this setup block.
                ITMSFactory.factory = new ITMSFactory() ;
                ITMSFactory.factory.currentStore = store;
                boolean reset = true;
                // A freshly built factory has no default id yet, so reset is always true here and
                // the cache is built from scratch.
                if (defaultReposId != null && defaultReposId.equals(ITMSFactory.factory.defaultReposId)) {
                    reset = false;
                }
                ITMSFactory.factory.defaultReposId = defaultReposId;
                ITMSFactory.factory.getITMSImplementors(reset);
                // The handle is taken after the implementors are loaded, so it is not yet set
                // while getITMSImplementors runs.
                ITMSFactory.factory.connection = MetadataWorkspace.getWorkspace().getCMRHandle();
            }
        } catch (MdException e) {
            // Connection failures and permission errors from CORBA, as well as exceptions with no
            // cause, print their message before being rethrown; other causes are rethrown without
            // printing.
            Throwable th = e.getCause();
            if (th != null) {
                if (th instanceof COMM_FAILURE) {
                    System.out.println(e.getLocalizedMessage());
                } else if (th instanceof NO_PERMISSION) {
                    System.out.println(e.getLocalizedMessage());
                }
            }else{
                System.out.println(e.getLocalizedMessage());
            }
            throw e;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new MdException(e);
        }
        return factory;
    }

    public static final ITMSFactory newInstance(final String server, final String user,
                                                final String password,final String repositoryName) throws MdException {
        // Clearing the singleton forces getInstance through its full connect-and-scan path; if
        // that throws, factory stays null.
        factory = null;
        getInstance(server,user,password,repositoryName);
        return factory;
    }

    /**
     * method to allow a new connection to the omr to be made during a session.
     * @param server String
     * @param user String
     * @param password String
     * @param repositoryName String
     * @return ITMSFactory
     * @throws MdException
     * @throws RemoteException
     */
    public static final ITMSFactory reconnect(final String server, final String user,
                                                final String password,final String repositoryName) throws MdException,RemoteException {
        // Without a factory, reconnecting is the same as a first getInstance with these arguments.
        if (null == factory) {
            getInstance(server,user,password,repositoryName);
        }else{
            // With an existing factory, only the server connection and its handle are replaced.
            // The store, the repository map, the default repository and the implementor cache are
            // kept as they were.
            MetadataWorkspace.getWorkspace().makeOMRConnection(server, user, password, repositoryName);
            factory.connection = MetadataWorkspace.getWorkspace().getCMRHandle();
        }
        return factory;

    }

    private ITMSFactory() {
        // The timer flag is fixed at construction. Boolean.valueOf treats only "true", ignoring
        // case, as true, so any other value or an absent property leaves timing off.
        String value = System.getProperty("itms.metadata.timer");
        if (value != null) {
            this.timerFlag = Boolean.valueOf(value).booleanValue();
        }
        Date now = new Date();
        System.out.println("ITMSFactory initialized at " + DateFormat.
                           getDateTimeInstance().format(now));
    }

    /**
     * creates a new instance according to the classname passed by the user.
     * @param className The class name to be created.
     * @return an Object of type as provided by the classname parameter
     * @throws MdException
     */
    public Object newInstance(final String className) throws MdException {
        Object obj = null;
        Method method = null;
        try {
            // Loads the class by name and builds it with its public no-argument constructor. The
            // class must also declare a public no-argument initialize(), which is called before
            // the object is returned.
            Class cls = Class.forName(className);
            obj = cls.newInstance();
            // A null parameter-type array means a method with no parameters; if initialize is
            // missing, NoSuchMethodException is wrapped in MdException below.
            method = obj.getClass().getMethod("initialize", null);
            method.invoke(obj, null);
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            throw new MdException(e);
        }

        return obj;
    }

    /**
     * creates a new instance according to the classname passed by the user.
     * @param className The class name to be created.
     * @return an Object of type as provided by the classname parameter
     * @throws MdException
     */
    public Object newInstance(final String className, SummaryTable suTab, ITMSColumn fromColumn, ITMSColumn toColumn) throws MdException {
        // Unwraps the summary table and both ITMS columns to their underlying metadata objects and
        // delegates to the PhysicalTable overload.
        return newInstance(className, suTab.getTable(),fromColumn.getColumn(), toColumn.getColumn());
    }

    public Object newInstance(final String className, SummaryTable suTab, Column fromColumn, Column toColumn) throws MdException {
        return newInstance(className, suTab.getTable(),fromColumn, toColumn);
    }

    /**
     * Lazily filled caches of the Class objects that the reflective constructor lookups below
     * need; each is loaded on first use through loadClass.
     */
    static Class physicalTableClass;
    static Class columnClass;
    static Class summaryTableClass;
    static Class stringClass;
    static Class listClass;
    static Class cmetadataClass;
    static Class rootClass;

    public Object newInstance(final String className, PhysicalTable suTab, Column fromColumn, Column toColumn) throws MdException {
        Object obj = null;
        Method method = null;
        try {
            Class cls = Class.forName(className);
            // Each entry of the form "x == null && (x = loadClass(...)) != null ? x : x" yields
            // the cached Class, loading and storing it on first use. loadClass throws rather than
            // returning null, so the expression never yields null. The lookup needs a public
            // constructor taking exactly (PhysicalTable, Column, Column).
            Constructor con = cls.getConstructor(new Class[] {
                                                     physicalTableClass == null &&
                                                     (physicalTableClass = loadClass(
                        "com.ralnoro.metadata.PhysicalTable")) != null ? physicalTableClass
                                                     : physicalTableClass,
                                                     columnClass == null &&
                        (columnClass = loadClass("com.ralnoro.metadata.Column")) != null
                        ? columnClass :
                        columnClass, columnClass == null
                            &&
                            (columnClass = loadClass("com.ralnoro.metadata.Column")) !=
                            null ? columnClass : columnClass});
            // Arguments are passed in constructor order: table, then the from column, then the to
            // column.
            obj = con.newInstance(new Object[] {suTab, fromColumn, toColumn});
            // As in the no-argument overload, every object built here must have a public
            // no-argument initialize(), which runs before it is returned.
            method = obj.getClass().getMethod("initialize", null);
            method.invoke(obj, null);
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            throw new MdException(e);
        }

        return obj;
    }

    /**
     * creates a new instance according to the classname passed by the user.
     * @param className The class name to be created.
     * @return an Object of type as provided by the classname parameter
     * @throws MdException
     */
    public Object newInstance(final String className, SummaryTable suTab, ITMSColumn column) throws MdException {
        return newInstance(className, suTab.getTable(), column.getColumn());
    }

    public Object newInstance(final String className, SummaryTable suTab, Column column) throws MdException {
        return newInstance(className, suTab.getTable(), column);
    }

    public Object newInstance(final String className, PhysicalTable table, Column column) throws MdException {
        Object obj = null;
        Method method = null;
        try {
            Class cls = Class.forName(className);
            // Looks up a public constructor taking exactly (PhysicalTable, Column), using the same
            // lazy Class caches.
            Constructor con = cls.getConstructor(new Class[] {physicalTableClass == null && (physicalTableClass = loadClass("com.ralnoro.metadata.PhysicalTable")) != null?physicalTableClass:physicalTableClass, columnClass == null && (columnClass = loadClass("com.ralnoro.metadata.Column")) != null?columnClass:columnClass});
            obj = con.newInstance(new Object[] {table, column});
            method = obj.getClass().getMethod("initialize", null);
            method.invoke(obj, null);
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            throw new MdException(e);
        }

        return obj;
    }

    /**
     * creates a new instance according to the classname passed by the user.
     * @param className The class name to be created.
     * @return an Object of type as provided by the classname parameter
     * @throws MdException
     */
    public Object newInstance(final String className, SummaryTable suTab, ITMSColumn column, String statistic, List params) throws MdException {
        Object obj = null;
        Method method = null;
        try {
            Class cls = Class.forName(className);
            // This overload needs a public constructor taking exactly (SummaryTable, Column,
            // String, List). The summary table is passed as the wrapper itself, not its underlying
            // PhysicalTable.
            Constructor con = cls.getConstructor(new Class[] {
                                                     summaryTableClass == null &&
                                                     (summaryTableClass =
                                                      loadClass(
                        "com.ralnoro.solutions.itms.omil.SummaryTable")) != null
                                                     ?
                                                     summaryTableClass :
                                                     summaryTableClass,
                                                     columnClass == null &&
                                                     (columnClass = loadClass(
                        "com.ralnoro.metadata.Column")) != null ? columnClass :
                                                     columnClass,
                                                     stringClass == null &&
                                                     (stringClass = loadClass(
                        "java.lang.String")) != null ? stringClass : stringClass,
                                                     listClass == null &&
                                                     (listClass = loadClass(
                        "java.util.List")) != null ? listClass : listClass});
            // The ITMS column is unwrapped to its metadata Column so that it matches the second
            // constructor parameter.
            obj = con.newInstance(new Object[] {suTab, column.getColumn(), statistic, params});
            method = obj.getClass().getMethod("initialize", null);
            method.invoke(obj, null);
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            throw new MdException(e);
        }

        return obj;
    }

    /** Given a ITMSColumn, it creates a column of the same name in the provided
     * SummaryTable if none exists yet and sets its SummaryRole to "CLASS"
     * @param table SummaryTable
     * @param itmsCol ITMSColumn
     * @return ITMSColumn
     * @throws MdException
     */
    public ITMSColumn createClassVariable(SummaryTable table, ITMSColumn itmsCol) throws MdException{
        // Returns null without setting a role when the table already has a column of that name.
        ITMSColumn newCol = createClassIdVariable(table,itmsCol);
        if (newCol != null) {
            newCol.setSummaryRole("CLASS");
        }
        return newCol;
    }

    /**
     * Same flow as createClassVariable, but the new column's summary role becomes "ID".
     */
    public ITMSColumn createIdVariable(SummaryTable table, ITMSColumn itmsCol) throws MdException{
        ITMSColumn newCol = createClassIdVariable(table,itmsCol);
        if (newCol != null) {
            newCol.setSummaryRole("ID");
        }
        return newCol;
    }

    public ITMSColumn createClassIdVariable(AbstractAggregateTable table, ITMSColumn itmsCol) throws MdException {
        ITMSColumn itmsColumn = null;
        // Columns are matched by getSASColumnName on the underlying table; only a name that is not
        // already present leads to a new column.
        if (ITMSUtil.getColumnFromTable(table.getTable(),itmsCol.getSASColumnName()) == null) {
            // A computed column is copied into a fresh plain ITMSColumn. Its metadata attributes
            // are copied, and the optional ITMS properties are copied one by one, each only when
            // it is non-null.
            if (itmsCol instanceof ComputedColumn) {
                ITMSFactory fact = ITMSFactory.getInstance();
                itmsColumn = (ITMSColumn)fact.newInstance("com.ralnoro.solutions.itms.omil.ITMSColumn");
                MdStoreUtil.copyObjectAttributes(itmsCol.getColumn(),itmsColumn.getColumn());
                if (itmsCol.getExternalNames()!= null) {
                    itmsColumn.setExternalNames(itmsCol.getExternalNames());
                }
                if (itmsCol.getDeletable() != null) {
                    itmsColumn.setDeletable(itmsCol.getDeletable());
                }
                if (itmsCol.isRecommended() != null) {
                    itmsColumn.setRecommended(itmsCol.isRecommended());
                }
                if (itmsCol.getUnits() != null) {
                    itmsColumn.setUnits(itmsCol.getUnits());
                }
                if (itmsCol.getTimeZone() != null) {
                    itmsColumn.setTimeZone(itmsCol.getTimeZone());
                }
                // setTable attaches the copy to the aggregate table on this branch, while the
                // other branch relies on cloneColumn(table).
                itmsColumn.setTable(table);
            }else{
                itmsColumn = itmsCol.cloneColumn(table);
            }
            // Records the lineage as a new FeatureMap in the current store and default repository:
            // the new column is the target and the original column is the source.
            FeatureMap fm = (FeatureMap)MdObjectFactory.createComplexMetadataObject(getStore(),
                                                                                     null,
                                                                                     "ITMS Feature map","FeatureMap",
                                                                                     getRepository(),
                                                                                    (String)null);
            // Each association list is read, extended and written back, so that any targets or
            // sources already on the map are kept.
            AssociationList fml =  fm.getFeatureTargets();
            fml.add(itmsColumn.getColumn());
            fm.setFeatureTargets(fml);
            AssociationList fms =  fm.getFeatureSources();
            fms.add(itmsCol.getColumn());
            fm.setFeatureSources(fms);
        }

        return itmsColumn;
    }

    public ITMSColumn createClassVariable(SummaryTable table, Column col) throws MdException{
        ITMSColumn newCol = createClassIdVariable(table,col);
        if (newCol != null) {
            newCol.setSummaryRole("CLASS");
        }
        return newCol;
    }

    public ITMSColumn createIdVariable(SummaryTable table, Column col) throws MdException{
        ITMSColumn newCol = createClassIdVariable(table,col);
        if (newCol != null) {
            newCol.setSummaryRole("ID");
        }
        return newCol;
    }

    public ITMSColumn createClassIdVariable(AbstractAggregateTable table, Column col) throws MdException {
        ITMSColumn itmsCol = null;
        // Returns null and changes nothing when the table already has a column with this name.
        if (ITMSUtil.getColumnFromTable(table.getTable(),col.getSASColumnName()) == null) {
            ITMSFactory fact = ITMSFactory.getInstance();
            itmsCol = (ITMSColumn)fact.newInstance("com.ralnoro.solutions.itms.omil.ITMSColumn");
            Column newCol = itmsCol.getColumn();
            // The new column starts as an attribute copy of the source column. The feature map
            // then records it as derived from that source, and only after that is it added to the
            // table.
            MdStoreUtil.copyObjectAttributes(col,newCol);
            newFeatureMap(col,newCol);
            table.addColumn(itmsCol);
        }

        return itmsCol;
    }

    /**
     * Creates a FeatureMap named "ITMS Feature map" in the current store under the short
     * repository id from getRepository, targeting newCol and sourcing oldCol. The factory must
     * already be initialized, because the store and repository come from it.
     */
    public void newFeatureMap(Column oldCol,Column newCol) throws MdException{
        FeatureMap fm = (FeatureMap)MdObjectFactory.createComplexMetadataObject(getStore(),
                                                                                 null,
                                                                                 "ITMS Feature map","FeatureMap",
                                                                                 getRepository(),
                                                                                (String)null);
        AssociationList fml =  fm.getFeatureTargets();
        fml.add(newCol);
        fm.setFeatureTargets(fml);
        AssociationList fms =  fm.getFeatureSources();
        fms.add(oldCol);
        fm.setFeatureSources(fms);
    }

    /**
     * Single-step variant for summary tables: the role is given by the caller, and it is set
     * before the column is added to the table.
     */
    public ITMSColumn createClassIdVariable(SummaryTable table, Column col, String role) throws MdException {
        ITMSColumn itmsCol = null;
        if (ITMSUtil.getColumnFromTable(table.getTable(),col.getSASColumnName()) == null) {
            ITMSFactory fact = ITMSFactory.getInstance();
            itmsCol = (ITMSColumn)fact.newInstance("com.ralnoro.solutions.itms.omil.ITMSColumn");
            MdStoreUtil.copyObjectAttributes(col,itmsCol.getColumn());
            itmsCol.setSummaryRole(role);
            FeatureMap fm = (FeatureMap)MdObjectFactory.createComplexMetadataObject(getStore(),
                                                                                     null,
                                                                                     "ITMS Feature map","FeatureMap",
                                                                                     getRepository(),
                                                                                    (String)null);
            AssociationList fml =  fm.getFeatureTargets();
            fml.add(itmsCol.getColumn());
            fm.setFeatureTargets(fml);
            AssociationList fms =  fm.getFeatureSources();
            fms.add(col);
            fm.setFeatureSources(fms);
            table.addColumn(itmsCol);
        }

        return itmsCol;
    }

    /**
     * loads an instance of the CMetadata object and calls the subclass constructor
     * @param className String
     * @param metadata CMetadata
     * @throws MdException
     * @return Object
     */
    public Object loadInstance(final String className, CMetadata metadata) throws MdException{
        Object obj = null;
        try {
            // The class must have a public constructor taking exactly one CMetadata; the result is
            // not passed to any initialize method.
            Class cls = Class.forName(className);
            Constructor con = cls.getConstructor(new Class[] {cmetadataClass == null && (cmetadataClass = loadClass("com.ralnoro.metadata.CMetadata")) != null?cmetadataClass:cmetadataClass});
            obj = con.newInstance(new Object[] {metadata});
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            throw new MdException(e);
        }

        return obj;
    }
    /**
     * loads/creates an instance of the root object and calls the subclass constructor
     * @param className String
     * @param root Root
     * @throws MdException
     * @return Object
     */
    public Object loadInstance(final String className, Root root) throws MdException{
        Object obj = null;
        try {
            Class cls = Class.forName(className);
            // Looks for a constructor taking exactly one Root before falling back to the CMetadata
            // constructor.
            Constructor con = cls.getConstructor(new Class[] {rootClass == null && (rootClass = loadClass("com.ralnoro.metadata.Root")) != null?rootClass:rootClass});
            obj = con.newInstance(new Object[] {root});
        }catch (ClassNotFoundException e) {
            throw new MdException(e);
        } catch (InstantiationException e) {
            throw new MdException(e) ;
        } catch (IllegalAccessException e) {
            throw new MdException(e);
        } catch (InvocationTargetException e) {
            throw new MdException(e);
        } catch (NoSuchMethodException e) {
            // A class without a Root constructor is retried through the CMetadata overload; if
            // that constructor is missing too, MdException is thrown from there.
            return loadInstance(className, (CMetadata)root);
        }catch(Exception ex){
            System.out.println("loadInstance("+className+","+root+"("+root.getClass().getName()+"))");
            ex.printStackTrace();
            return null;
        }
        return obj;
    }


    /***
     * Loads Instance By Metadata Object ID.  Returns the implementing subclass object,
     * or the Root itself when it has no implementor.
     * @param objectID the string with the internal metadata object identifier.
     * @return a Root subclass object that matches the objectID passed in.
     */
    public Object loadInstanceById(String objectType,String objectID) throws MdException {
        Root root = null;
        ServiceComponent implementor = null;
        Object obj = null;
        // Returns null when no object matches. An object with implementors is wrapped in the class
        // named by its first implementor, and one with none is returned as the plain Root.
        root = ITMSUtil.loadInstanceById(objectType,objectID);
        if (root != null) {
            AssociationList implList = root.getImplementors();
            // Unlike loadInstance(Root), this path does not check the implementor's class
            // identifier against the ITMS package and does not fall back to the server.
            if (implList.size() > 0) {
                implementor = (ServiceComponent)implList.get(0);
                obj = loadInstance(implementor.getClassIdentifier(),root);
            }else{
                obj = root;
            }
        }
        return obj;
    }

    /***
     * Loads Instance By Metadata Object ID.  Returns the implementing subclass object,
     * or the Root itself when it has no implementor.
     * @param objectID the string with the internal metadata object identifier.
     * @return a Root subclass object that matches the objectID passed in.
     */
    public Object loadInstanceByIdNoAssociations(String objectType,String objectID) throws MdException {
        Root root = null;
        ServiceComponent implementor = null;
        Object obj = null;
        // Same as loadInstanceById, except that the Root is loaded through ITMSUtil's
        // no-associations lookup.
        root = ITMSUtil.loadInstanceByIdNoAssociations(objectType,objectID);
        if (root != null) {
            AssociationList implList = root.getImplementors();
            if (implList.size() > 0) {
                implementor = (ServiceComponent)implList.get(0);
                obj = loadInstance(implementor.getClassIdentifier(),root);
            }else{
                obj = root;
            }
        }
        return obj;
    }


    /**
     * finds the implementor and loads the class named by its class identifier.
     * @param root Root
     * @throws MdException
     * @return Object
     */
    public Object loadInstance(Root root) throws MdException{
        ServiceComponent implementor = null;
        Object obj = null;
        // getImplementor only returns implementors whose class is in the ITMS package, so other
        // roots come back unwrapped.
        implementor = getImplementor(root);
        if (implementor != null) {
            obj = loadInstance(implementor.getClassIdentifier(), root);
        }else{
            obj = root;
        }
        return obj;
    }


    /**
     * this variable holds the cached list of implementors to speed up software tree load
     * and subsequent metadata loading.  Stores the SC by its guid
     */
    private HashMap implementors = null;
    /**
     * Clearing the cache here makes the call below rebuild it from metadata.
     */
    private HashMap getITMSImplementors(boolean aReload) throws MdException {
        //if the tree is to be reloaded, we need to reload the implementors after this point.
        if (aReload) {
            implementors = null;
        }
        HashMap mapImpl = getITMSImplementors();
        return mapImpl;
    }


    /**
     * gets the implementors from metadata and stores them in a hashmap keyed
     * by the guid.
     * @throws MdException
     * @return HashMap
     */
    private HashMap getITMSImplementors() throws MdException {

        // The cache is rebuilt when it is missing or empty, so an empty result from the server
        // leads to another load attempt on every access.
        if (implementors == null || implementors.size() == 0) {
            List list = ITMSUtil.loadImplementors();
            Iterator iter = list.iterator();
            implementors = new HashMap();

            while (iter.hasNext()) {
                ServiceComponent comp = (ServiceComponent)iter.next();
                // Entries are keyed by component id; if two components share an id, the later one
                // replaces the earlier.
                implementors.put(comp.getId(), comp);
            }
        }
        return implementors;
    }


    /**
     * returns the serviceComponent that is the optimized implementor for the metadata object passed in
     * @param root Root
     * @throws MdException
     * @return ServiceComponent
     */
    public ServiceComponent getImplementor(Root root) throws MdException {
        ServiceComponent implementor = null;
        AssociationList aList = null;
        // First checks the implementors already held locally, passing false so the server is not
        // asked yet.
        aList = root.getImplementors(false);
        if (aList.size() > 0) {
            implementor = (ServiceComponent)aList.get(0);
            // An implementor that has been saved but came back without a class identifier is
            // replaced by the cached copy with the same id. If the cache has no such id, the
            // implementor becomes null.
            if ( implementor != null && (implementor.getClassIdentifier() == null || implementor.getClassIdentifier().equals("")) && !implementor.isNewObject()) {
                implementor = (ServiceComponent)getITMSImplementors().get(implementor.getId());
            }
            // Only an implementor whose class identifier starts with the ITMS package name is
            // accepted; anything else is dropped so that the server path below runs.
            if (implementor != null && implementor.getClassIdentifier() != null && implementor.getClassIdentifier().startsWith("com.ralnoro.solutions.itms.omil")) {
                aList = null;
            }else{
                implementor = null;
            }
        }
        // On this path the implementors are re-read from the server. The metadata preloads below
        // run only here and never when the local list already gave an ITMS implementor.
        if (null == implementor) {
            //Either the implementors could not be found in the store
            //or the implementors were not the right type, so they are read again from the server.
            if (!root.getObjectStore().getIsGoToServerForMetadata()) {
                root.getObjectStore().setIsGotToServerForMetadata(true);
            }
            // Passing true requests the implementor associations again, this time with the server
            // flag set.
            aList = root.getImplementors(true);
            if (aList.size() > 0) {
                implementor = (ServiceComponent)aList.get(0);
                // Applies the same ITMS package-prefix filter to the freshly read implementor.
                if (implementor.getClassIdentifier() != null && implementor.getClassIdentifier().startsWith("com.ralnoro.solutions.itms.omil")) {
                    aList = null;
                }else{
                    implementor = null;
                }

            }
            if (implementor != null) {
                // A data mart preloads its tree, properties, subtrees, members and the tables of
                // any library, using the XML template below. Each template preload here uses depth
                // 12.
                if (implementor.getClassIdentifier().equalsIgnoreCase("com.ralnoro.solutions.itms.omil.ITDataMart")) {
                    MetadataUtil.getMetadataAllDepths(root, null,null,
                        "<Templates><Tree><Extensions/><Properties/><Keywords/><Implementors/><PropertySets/><SubTrees/><Members/></Tree>" +
                        "<PropertySet><Properties/><Keywords/></PropertySet><SASLibrary><Keywords/><UsingPackages/><DeployedComponents/><Tables/></SASLibrary></Templates>", 12,false);
                }
                // Physical tables preload their columns, roles, parent trees and table package in
                // one request, so that later wrapper code does not fetch them one by one.
                if ( root instanceof PhysicalTable) {
                    MetadataUtil.getMetadataAllDepths(root, null,null,
                        "<Templates>"+
                        "<PhysicalTable>"+
                        "<Extensions/>"+
                        "<Properties/>"+
                        "<Keywords/>"+
                        "<Implementors/>"+
                        "<Roles/>"+
                        "<PropertySets/>"+
                        "<Columns/>"+
                        "<Trees/>"+
                        "<TablePackage/>"+
                        "</PhysicalTable>"+
                        "<PropertySet><Properties/><Keywords/></PropertySet>"+
                        "<SASLibrary><Keywords/><UsingPackages/><DeployedComponents/></SASLibrary>"+
                        "<Tree>"+
                        "<Extensions/>"+
                        "<ParentTree/>"+
                        "</Tree>"+
                        "</Templates>",12,false);
                }
                // Classifier maps also preload their sources, targets, feature maps and the job,
                // activity and step objects the template lists.
                if ( root instanceof ClassifierMap) {
                    MetadataUtil.getMetadataAllDepths(root, null,null,
                        "<Templates>"+
                        "<ClassifierMap>"+
                        "<Extensions/><Properties/><Keywords/>"+
                        "<Implementors/>"+
                        "<PropertySets/>"+
                        "<ClassifierSources/>"+
                        "<ClassifierTargets/>"+
                        "<SourceSpecifications/>"+
                        "<FeatureMap/>"+
                        "</ClassifierMap>"+
                        "<PropertySet><Properties/><Keywords/></PropertySet> "+
                        "<Job><JobActivities/><SourceCode/><Extensions/><Notes/><Documents/><Properties/><Trees/></Job>"+
                        "<TransformationActivity><Steps/><TransformationTargets/><SourceCode/><Extensions/><Notes/><Documents/><Properties/></TransformationActivity>"+
                        "<TransformationStep><SuccessorDependencies/><Transformations/><SourceCode/><Extensions/><Notes/><Documents/><Properties/></TransformationStep>"+
                        "<Tree><Extensions/><ParentTree/></Tree>"+
                        "</Templates>",12,false);
                }
                // Columns preload their target feature maps together with the sources and targets
                // of those maps.
                if ( root instanceof Column) {
                    MetadataUtil.getMetadataAllDepths(root, null,null,
                        "<Templates>"+
                        "<Column>"+
                        "<Extensions/><Properties/><Keywords/>"+
                        "<Implementors/>"+
                        "<PropertySets/>"+
                        "<TargetFeatureMaps/>"+
                        "</Column>"+
                        "<PropertySet><Properties/><Keywords/></PropertySet>"+
                        "<FeatureMap><FeatureSources/><FeatureTargets/><SourceCode/><TransformationSources/></FeatureMap>" +
                        "</Templates>",12,false);
                }
            }
        }
        return implementor;
    }



    /**
     * method to allow to determine the initial default repository.
     * @return String -The properties profile or default repository
     */
    public String getRepository() {
        // Returns the part of the fully qualified id after the first '.'. For example, "X.Y" gives
        // "Y". With no '.', indexOf returns -1, so substring starts at 0 and the whole id is
        // returned.
        return defaultReposId.substring(defaultReposId.indexOf('.')+1,defaultReposId.length());
    }

    public String getFQRepository() {
        return defaultReposId;
    }

    /**
     * Returns the Current Store object used for this session
     * @return MdObjectStore - the Current Store object used for this session
     */
    public MdObjectStore getStore() {
        return currentStore;
    }

    /**
     * Keeps the replaced store in oldStore so that resetStore can return to it.
     */
    public void setStore(MdObjectStore store) {
        oldStore = currentStore;
        currentStore = store;
    }

    /**
     * Used to free up memory
     */
    public void disposeStore(){
        // Disposes the current store but keeps the reference, so getStore still returns it
        // afterwards.
        currentStore.dispose();
    }

    /**
     * Used to save any objects that we may want to get using a later store.
     */
    public void saveStore() throws MdException{
        ElapsedTimer et = null;
        if (timerFlag) {
            et = new ElapsedTimer();
        }
        // Writes every pending change in the current store back to the metadata server; when the
        // timer flag is set, the elapsed time is printed afterwards.
        currentStore.updatedMetadataAll();
        if (timerFlag) {
            String value = RB.messageString("ITMSFactory.Elapsed.saveStore.msg.fmt",et.getElapsed());
            System.out.println(value);
        }
    }

    public MdObjectStore newStore(){
        // Replaces the current store without recording the previous one in oldStore, so resetStore
        // does not return to the store used before this call.
        MdObjectStore newStore = MdObjectFactory.createObjectStore();
        currentStore = newStore;
        return newStore;
    }

    /**
     * Loads known instances of the subclass objects.
     * @param className the name of the class to check loaded instances of.
     * @return newly loaded itms subclasses that match classname as needed.
     */
    public List loadInstances(String className) throws MdException {
        ElapsedTimer et = null;
        if (timerFlag) {
            et = new ElapsedTimer();
        }
        List lstReturn = null;
        ITRMSoftwareTree tree = ITRMSoftwareTree.getITRMSoftwareTree();

        // Class names are compared ignoring case. A data mart request returns the software tree's
        // own list, and any unrecognised name returns null.
        if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.ITDataMart")) {
            lstReturn = tree.getITDataMarts();
        }else
        if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.StagedTable")) {
            //Load all data mart staged tables
            lstReturn = new Vector(10);
            // Walks every data mart's tables and keeps those that are StagedTable instances; the
            // detail and summary branches below repeat this with their own types.
            List lstMarts = tree.getITDataMarts();
            int dmCnt = lstMarts.size();
            ITMSPhysicalTable phyObj = null;
            ITDataMart mart = null;
            int itemCnt = 0;
            List lstObjects = null;
            for (int i = 0; i < dmCnt; i++) {
                mart = (ITDataMart)lstMarts.get(i);
                lstObjects = mart.getTables();
                itemCnt = lstObjects.size();
                for (int j = 0; j < itemCnt; j++) {
                    // Each entry in a mart's table list must be an ITMSPhysicalTable, or this cast
                    // throws ClassCastException.
                    phyObj = (ITMSPhysicalTable)lstObjects.get(j);
                    if (phyObj instanceof StagedTable) {
                        lstReturn.add(phyObj);
                    }
                }
            }
        }else
        if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.DetailTable")) {
            //Load all data mart detail tables
            lstReturn = new Vector(10);
            List lstMarts = tree.getITDataMarts();
            int dmCnt = lstMarts.size();
            ITMSPhysicalTable phyObj = null;
            ITDataMart mart = null;
            int itemCnt = 0;
            List lstObjects = null;
            for (int i = 0; i < dmCnt; i++) {
                mart = (ITDataMart)lstMarts.get(i);
                lstObjects = mart.getTables();
                itemCnt = lstObjects.size();
                for (int j = 0; j < itemCnt; j++) {
                    phyObj = (ITMSPhysicalTable)lstObjects.get(j);
                    if (phyObj instanceof DetailTable) {
                        lstReturn.add(phyObj);
                    }
                }
            }
        }else
        if (className.equalsIgnoreCase("com.ralnoro.solutions.itms.omil.SummaryTable")) {
            //Load all data mart summary tables
            lstReturn = new Vector(10);
            List lstMarts = tree.getITDataMarts();
            int dmCnt = lstMarts.size();
            ITMSPhysicalTable phyObj = null;
            ITDataMart mart = null;
            int itemCnt = 0;
            List lstObjects = null;
            for (int i = 0; i < dmCnt; i++) {
                mart = (ITDataMart)lstMarts.get(i);
                lstObjects = mart.getTables();
                itemCnt = lstObjects.size();
                for (int j = 0; j < itemCnt; j++) {
                    phyObj = (ITMSPhysicalTable)lstObjects.get(j);
                    if (phyObj instanceof SummaryTable) {
                        lstReturn.add(phyObj);
                    }
                }
            }
        }

        // et is non-null here because it is created under the same flag, which never changes after
        // construction.
        if (timerFlag) {
            String value = RB.messageString("ITMSFactory.Elapsed.loadInstances.msg.fmt",className,et.getElapsed());
            System.out.println(value);
        }
        return lstReturn;
    }

    /**
     * Returns the names of the repositories found when starting up the omil layer.
     * @return Collection the repository names
     */
    public static Collection getRepositories() {
        // Returns the live key set of the static map, so it reflects repositories added by later
        // initializing calls.
        return repositories.keySet();
    }

    /**
     * method to identify the default repository
     * @param repositoryID String
     */
    public void setActiveRepository(String repositoryID) {
        // Takes a repository name as the key and stores that repository's fully qualified id; a
        // null or unknown name leaves the default unchanged. The implementor cache is not
        // reloaded.
        if (repositoryID != null && repositories.containsKey(repositoryID)) {
            defaultReposId = (String)repositories.get(repositoryID);
        }
    }

    /**
     * loads any instances of the current type that have the passed in name
     * @return newly loaded itms subclasses that have the current name and type
     */
    public List loadInstancesByName(String objectType,String objectName) throws MdException {
        ElapsedTimer et = null;
        if (timerFlag) {
            et = new ElapsedTimer();
        }
        List lstObjects = null;
        List lstRoots = null;
        try{
            // Returns null when nothing matches or when an MdException occurs, since that
            // exception is printed and not rethrown.
            lstRoots = ITMSUtil.loadInstancesByName(objectType,objectName);
            if(lstRoots != null && lstRoots.size() > 0) {
                int listsize = lstRoots.size();
                lstObjects = new ArrayList(listsize);
                ServiceComponent implementor = null;
                Object obj = null;
                Root root = null;
                for (int i = 0; i < listsize; i++) {
                    root = (Root)lstRoots.get(i);
                    AssociationList implList = root.getImplementors();
                    if (implList.size() > 0) {
                        // The first implementor is itself passed through loadInstance(Root) and
                        // cast back to ServiceComponent; its class identifier then names the
                        // wrapper class for this root.
                        implementor = (ServiceComponent)loadInstance((ServiceComponent)implList.get(0));
                        obj = loadInstance(implementor.getClassIdentifier(),root);
                        lstObjects.add(obj);
                    }else{
                        lstObjects.add(root);
                    }
                }
            }
        }catch(MdException e){
            e.printStackTrace();
        }
        if (timerFlag) {
            String value = RB.messageString("ITMSFactory.Elapsed.loadInstancesByName.msg.fmt",objectType,objectName,et.getElapsed());
            System.out.println(value);
        }
        return lstObjects;
    }

    public void setLoggingEnabled(boolean b) {
        // Logging is a global setting of the metadata object factory, so this affects every user
        // of that factory, not only this instance.
        MdObjectFactory.getInstance().setLoggingEnabled(b);
    }

    public boolean getLoggingEnabled() {
        return MdObjectFactory.getInstance().getLoggingEnabled();
    }

    public IOMI getConnection(){
        return connection;
    }

    /**
     * Looks up by repository name and returns null for an unknown name.
     */
    public String getRepositoryFQId(String reposName) {
        String s = null;
        if (repositories.containsKey(reposName)) {
            s = (String)repositories.get(reposName);
        }
        return s;
    }

    public void resetStore() throws MdException {
        // Acts only when an earlier store was recorded and has not been disposed. It then rebuilds
        // the software tree, so that tree objects come from the restored store.
        if (factory.oldStore != null && factory.oldStore.isDisposed() == false) {
            factory.currentStore = factory.oldStore;
            ITRMSoftwareTree.resetITRMTree();
            ITRMSoftwareTree.getITRMSoftwareTree();
        }
    }

    /**
     * Returns the named class. A missing class becomes NoClassDefFoundError, so the caching
     * ternaries above never receive null.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}

/*
 * Converts remote metadata objects (libraries, physical tables, trees, columns and logical
 * servers) into the application's own model objects, copying the ids, names and attributes each
 * one needs. The largest path is toSasLibrary. It finds the library's TCP/IP connection through
 * getConnectionInfo and fills the library's JDBC property set according to the kind of its first
 * using package. It then picks credentials from the server connection or from an
 * authentication-domain login fetched by getLoginsForAuthDomain, and attaches a ModelDatabaseInfo
 * built by toModelDatabaseInfo and extractDBProperties. Every method is static and the class keeps
 * no mutable state, though extractDBProperties also reads the process-wide server held by
 * ServerConnection. Checked exceptions from the metadata and security calls are logged, then
 * either wrapped in ProfitabilityManagementException or rethrown unchanged.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Helper;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdLibGenInterface;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SASClientConnection;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModelMetadataUtil {

    /**
     * Returns null when metaObj is not a metadata SASLibrary; otherwise returns a new library
     * whose table set starts empty. Any checked failure is logged and wrapped, so no partly built
     * library is returned. Credentials are set in layers, and later steps override earlier ones:
     * first the server connection's user and password, then the first login of the TCP/IP
     * connection's authentication domain.
     */
    public static SASLibrary toSasLibrary(Repository repository, Object metaObj, IServer server, MdObjectStore mdStore, MdOMRConnection workspace) throws ProfitabilityManagementException {
        if (metaObj instanceof com.ralnoro.metadata.remote.SASLibrary) {
            SASLibrary library = null;
            try {
                com.ralnoro.metadata.remote.SASLibrary metaLibrary = (com.ralnoro.metadata.remote.SASLibrary) metaObj;
                library = new SASLibrary(repository, metaLibrary.getId(), metaLibrary.getName(), new TreeSet<PhysicalTable>());

                String strLibref = metaLibrary.getLibref();
                library.setLibref(strLibref);
                // A null connection means no matching logical server was found among the deployed
                // components. The library is still built but marked not assigned, and the host and
                // port steps below are skipped.
                TCPIPConnection tcp = getConnectionInfo(metaLibrary);
                if (tcp == null) {
                    library.setNotAssigned(true);
                }

                Properties props = library.getJdbcConnectionProperties();
                // Clearing first means the property set holds only the keys written by this
                // method.
                props.clear();
                props.setProperty("driver-class", SAS_DRIVER_CLASS);
                props.setProperty("table-libref", library.getLibref());
                // Only the first using package is examined here, while extractDBProperties walks
                // all of them.
                Iterator iUsingPackages = metaLibrary.getUsingPackages().iterator();

                if (iUsingPackages.hasNext()) {
                    Object usingPackage = iUsingPackages.next();

                    //get the directory connection info
                    if (usingPackage instanceof Directory) {
                        Directory directory = (Directory) usingPackage;
                        String driverUrl = SAS_DRIVER_URL_PREFIX;
                        if (tcp != null) {
                            driverUrl += tcp.getHostName() + ":" + tcp.getPort();
                        }
                        props.setProperty("driver-url", driverUrl);
                        // The value is the libref, a space, and the directory name in single
                        // quotes, for example MYLIB '/data/x'.
                        props.setProperty("librefs", library.getLibref() + " '" + directory.getDirectoryName() + "'");
                    } else if (usingPackage instanceof DatabaseSchema || usingPackage instanceof com.ralnoro.metadata.remote.SASLibrary) {
                        if (tcp != null) {
                            props.setProperty("host", tcp.getHostName());
                            // The port is turned into a string by concatenation with an empty
                            // string.
                            props.setProperty("port", "" + tcp.getPort());
                        }

                        if (usingPackage instanceof DatabaseSchema) {
                            // The engine becomes the dbms value. If several extensions are named
                            // DBMSType, the last one wins because each match overwrites the
                            // property.
                            props.setProperty("dbms", metaLibrary.getEngine());

                            //Get the DBMS-specific information
                            AssociationList list = metaLibrary.getExtensions();

                            for (int i = 0; i < list.size(); i++) {
                                Extension ext = (Extension) list.get(i);
                                if (ext.getName().equalsIgnoreCase("DBMSType")) {
                                    props.setProperty("DBMSType", ext.getValue());
                                }
                            }
                        } else {
                            // A nested library marks the result as a share library, which is what
                            // triggers the credential insertion into the libname statement below.
                            library.setSASShare();
                        }

                        MdLibGenInterface libGen = MdModelUtil.getInstance(null, null, true, true);
                        // The generated libname statement is stored whole under "libref-assign",
                        // so anything appended to it here is sent with the assignment.
                        String libnameStmt = libGen.genLibname(metaLibrary);
                        //Add user and password if not using peer authentication
                        if (library.isSASShare()) {
                            if (!server.getConnectionInfo().getPeerAuthentication()) {
                                // Expects the statement to end in a semicolon: the text after the
                                // last ';' is dropped, quoted USER and PASSWORD options are
                                // appended, and the semicolon is restored. For example, "libname A
                                // x;" becomes "libname A x USER="u" PASSWORD="p";".
                                int pos = libnameStmt.lastIndexOf(';');
                                libnameStmt = libnameStmt.substring(0, pos);
                                libnameStmt += " USER=\"" + server.getConnectionInfo().getUsername() + "\"";
                                libnameStmt += " PASSWORD=\"" + server.getConnectionInfo().getPassword() + "\";";
                            }
                        }
                        props.setProperty("libref-assign", libnameStmt);
                        props.setProperty("protocol", "bridge");
                    }
                }
                // These default credentials are overwritten below when the connection's
                // authentication domain yields at least one login.
                if (!server.getConnectionInfo().getPeerAuthentication()) {
                    props.setProperty("user", server.getConnectionInfo().getUsername());
                    props.setProperty("password", server.getConnectionInfo().getPassword());
                }

                if (tcp != null) {
                    // Only relevant when not peer authentication. In that case just leave default blank username and password.
                    if (!server.getConnectionInfo().getPeerAuthentication()) {
                        // Try to get authentication domain of the TCPIP connection. Only set up domain info if there is a domain.
                        AuthenticationDomain authenticationDomain = tcp.getDomain();
                        if (authenticationDomain != null) {
                            try {
                                String[][] loginArray =

                                        getLoginsForAuthDomain(workspace, server.getConnectionInfo(),
                                                authenticationDomain.getName());

                                // Row 0 holds user at index 0 and password at index 1. A blank
                                // stored password has already been replaced by the connection's
                                // credentials inside getLoginsForAuthDomain.
                                if (loginArray.length > 0) {
                                    props.setProperty("user", loginArray[0][0]);
                                    props.setProperty("password", loginArray[0][1]);
                                }

                            } catch (Exception ex) {
                                // Log error and continue with the credentials already set.
                                _log.error("Failed to get login information for the AuthDomain", ex);
                            }
                        }
                    }
                }

                // set the DbInfo object of the library...
                ModelDatabaseInfo dbInfo = toModelDatabaseInfo(repository, metaLibrary, server, mdStore, workspace);
                // The database info is derived from the same metadata library, so its errors fall
                // into the same catch blocks below.
                library.setRDBMSInfoOfLibrary(dbInfo);
            } catch (MdException e) {
                // Each checked type gets the same log message and is wrapped in the application
                // exception, so callers only need to handle one type.
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (RemoteException e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (SasPasswordEncodingException e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (InvalidCredHandle e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (InvalidOptionName e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (InvalidOptionValue e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (AuthDomainDoesNotExist e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            } catch (GenericError e) {
                _log.error("Error getting SAS library", e);
                throw new ProfitabilityManagementException(e);
            }
            return library;
        }
        return null;

    }

    /**
     * Asks the security interface behind the connection's CMR handle for the logins of the named
     * domain, including those with blank passwords, and returns the filled holder's array. Only
     * row 0 is checked: if its password is empty, that row is rewritten in place with the
     * connection's user and password. For example, [["dbuser",""]] becomes [[connUser, connPass]].
     * An empty result is returned unchanged.
     */
    public static String[][] getLoginsForAuthDomain(MdOMRConnection omrConnection, IConnectionInfo connectionInfo, String authDomain) throws RemoteException, InvalidCredHandle, InvalidOptionName, InvalidOptionValue, AuthDomainDoesNotExist, GenericError {
        // Get the DB UserName/Password (for Schema).
        VariableArray2dOfStringHolder loginArray = new VariableArray2dOfStringHolder();
        // Ask for logins including those with blank passwords.
        String[][] options = {{"IncludeBlankPasswords", "YES"}};

        // narrow converts the generic CMR handle into the typed security interface needed for the
        // login query.
        ISecurity_1_1 iSec = ISecurity_1_1Helper.narrow(omrConnection.getCMRHandle());
        iSec.GetLoginForAuthDomain("", authDomain, options, loginArray);
        String[][] resultArray = loginArray.value;

        // A blank password falls back to the connection credentials.
        if (resultArray.length > 0 && resultArray[0][1].length() == 0) {
            resultArray[0][0] = connectionInfo.getUsername();
            resultArray[0][1] = connectionInfo.getPassword();
        }
        return resultArray;
    }

    /**
     * Returns null both when metaObj is not a metadata PhysicalTable and when any exception
     * occurs, so callers cannot tell the two cases apart from the result.
     */
    public static PhysicalTable toPhysicalTable(Repository repository, SASLibrary library, Object metaObj) {
        try {
            if (!(metaObj instanceof com.ralnoro.metadata.remote.PhysicalTable)) {
                return null;
            }
            com.ralnoro.metadata.remote.PhysicalTable metaTable = (com.ralnoro.metadata.remote.PhysicalTable) metaObj;
            PhysicalTable table = new PhysicalTable(repository, metaTable.getId(), metaTable.getName());
            table.setSasTableName(metaTable.getSASTableName());
            // The table's library is looked up in the repository by libref instead of using the
            // library argument directly, so it points to the repository's instance.
            table.setSasLibrary(repository.findSasLibrary(library.getLibref()));

            return table;
        } catch (Exception e) {
            _log.error("Error getting SAS physical library", e);
            return null;
        }
    }

    /**
     * Copies only the id and name into a new MetadataTree; other objects give null.
     */
    public static MetadataTree toTree(Repository repository, Object metaObj) throws RemoteException {
        if (metaObj instanceof Tree) {
            Tree metaTree = (Tree) metaObj;
            MetadataTree tree = new MetadataTree(repository, metaTree.getId(), metaTree.getName());
            return tree;
        }
        return null;
    }

    public static Column toColumn(PhysicalTable table, Object metaObj) throws RemoteException {
        if (metaObj instanceof com.ralnoro.metadata.remote.Column) {
            com.ralnoro.metadata.remote.Column metaColumn = (com.ralnoro.metadata.remote.Column) metaObj;
            // The third constructor argument is the metadata description, not the metadata name.
            // The column name, length and type are set separately below.
            Column column = new Column(table, metaColumn.getId(), metaColumn.getDesc());
            column.setSasColumnLength(metaColumn.getSASColumnLength());
            column.setSasColumnName(metaColumn.getSASColumnName());
            column.setSasColumnType(metaColumn.getSASColumnType());
            return column;
        }
        return null;
    }

    public static SASLogicalServer toLogicalServer(Repository repository, Object metaObj) throws RemoteException {
        if (metaObj instanceof LogicalServer) {
            // Only the id and name of the logical server are carried over.
            SASLogicalServer wspServer = new SASLogicalServer(repository, ((LogicalServer) metaObj).getId(), ((LogicalServer) metaObj).getName());
            return wspServer;
        }
        return null;
    }

    /**
     * Returns null for anything but a metadata SASLibrary. Unlike toSasLibrary, its checked
     * exceptions reach the caller unwrapped.
     */
    public static ModelDatabaseInfo toModelDatabaseInfo(Repository repository, Object metaObj, IServer server, MdObjectStore mdStore, MdOMRConnection mdOMRConnection) throws RemoteException, MdException, SasPasswordEncodingException, InvalidCredHandle, InvalidOptionName, InvalidOptionValue, AuthDomainDoesNotExist, GenericError {
        if (metaObj instanceof com.ralnoro.metadata.remote.SASLibrary) {
            ModelDatabaseInfo dbInfo = extractDBProperties(repository, (com.ralnoro.metadata.remote.SASLibrary) metaObj, server, mdStore, mdOMRConnection);
            return dbInfo;
        }
        return null;
    }

    /*
     * This method follows the strategy below for evaluating the password assignment to the dbInfo object. - Login object associated with SASClientConnection of
     * the SAS Library - Default login assigned to the sasLibrary object - server connection credentials unless peer authentication is used, otherwise empty strings.
     */
    private static ModelDatabaseInfo extractDBProperties(Repository repository, com.ralnoro.metadata.remote.SASLibrary sasLibrary, IServer server, MdObjectStore mdStore,
            MdOMRConnection mdOMRConnection) throws RemoteException, MdException, SasPasswordEncodingException, InvalidCredHandle, InvalidOptionName, InvalidOptionValue, AuthDomainDoesNotExist, GenericError {

        // If the library has no using packages, this object is returned with only what its
        // constructor sets.
        ModelDatabaseInfo dbInfo = new ModelDatabaseInfo(repository, sasLibrary);

        try {
            _log.debug("Extracting underlying DB properties from the provided SAS Library: " + sasLibrary.getName());

            AssociationList usingPackages = sasLibrary.getUsingPackages(); // usingPackage is of type DatabaseSchema or
            // directory.

            Iterator iter = usingPackages.iterator();

            // Every using package is processed in turn, so fields written for a later package
            // overwrite those from an earlier one.
            while (iter.hasNext()) {
                Object usingPackage = iter.next();

                //Based on if SASDirectory, or DBMS resource set the DB type
                if (usingPackage instanceof DatabaseSchema) {
                    // Get underlying datasource user information.
                    String loginPassword = "";
                    // Set to true by either a client-connection domain login or the library's
                    // default login. It decides whether a stored password is decoded or the server
                    // fallback is used.
                    boolean defaultLoginAvailable = false;
                    AssociationList list = sasLibrary.getLibraryConnections();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        SASClientConnection clientConnection = (SASClientConnection) iterator.next();
                        AuthenticationDomain clientDomain = clientConnection.getDomain();
                        // Connections without an authentication domain cannot supply a login and
                        // are skipped.
                        if (clientDomain == null) {
                            continue;
                        }

                        // One client connection is expected; if there are several, the last login found is used.
                        String[][] loginArray = getLoginsForAuthDomain(mdOMRConnection, server.getConnectionInfo(),
                                clientDomain.getName());

                        if (loginArray.length > 0) {
                            dbInfo.setUsername(loginArray[0][0]);
                            loginPassword = loginArray[0][1];
                            defaultLoginAvailable = true;
                        }
                    }
                    // If no logins are available for the list of ClientConnection Domain attribute we should check for
                    // any default domain login.
                    if (!defaultLoginAvailable) {
                        // The default login is consulted only when no client connection produced a
                        // login.
                        Login login = sasLibrary.getDefaultLogin();
                        if (login != null) {
                            dbInfo.setUsername(login.getUserID());
                            loginPassword = login.getPassword();
                            defaultLoginAvailable = true;
                        }
                    }
                    // User/Password are available from SASClientConnection/DomainLogin or default-login
                    if (defaultLoginAvailable) {
                        // Only passwords that came from a stored login go through decode; the
                        // fallback credentials below are used as given.
                        dbInfo.setPassword(SasPasswordString.decode(loginPassword));
                    }
                    // No stored login: fall back to the server connection.
                    else {
                        // The fallback reads the process-wide ServerConnection server rather than
                        // the server argument passed to this method.
                        if (!ServerConnection.getServer().getConnectionInfo().getPeerAuthentication()) {
                            dbInfo.setUsername(ServerConnection.getServer().getConnectionInfo().getUsername());
                            dbInfo.setPassword(ServerConnection.getServer().getConnectionInfo().getPassword());
                        }
                        // In case of PeerAuthentication the user name and password are left blank
                        else {
                            dbInfo.setUsername("");
                            dbInfo.setPassword("");
                        }
                    }

                    AssociationList extns = sasLibrary.getExtensions();
                    // Extension names are matched case-insensitively. A DBMSType of MySQL sets
                    // type 4, Oracle sets 3 and MSSQL sets 2, and any other value leaves the type
                    // unchanged. For example, DBMSType=oracle gives 3.
                    if (extns.size() > 0) {
                        for (int i = 0; i < extns.size(); i++) {
                            Extension ext = (Extension) extns.get(i);
                            if (ext.getName().equalsIgnoreCase("DBMSType")) {
                                if (ext.getValue().equalsIgnoreCase("MySQL")) {
                                    dbInfo.setDatabaseType(4);
                                } else if (ext.getValue().equalsIgnoreCase("Oracle")) {
                                    dbInfo.setDatabaseType(3);
                                } else if (ext.getValue().equalsIgnoreCase("MSSQL")) {
                                    dbInfo.setDatabaseType(2);
                                }
                            } else if (ext.getName().equalsIgnoreCase("Database")) {
                                // The Database extension supplies the schema name, while port,
                                // service and host come from their own extensions.
                                dbInfo.setDatabaseSchemaName(ext.getValue());
                            } else if (ext.getName().equalsIgnoreCase("DBMSPort")) {
                                dbInfo.setPort(ext.getValue());
                            } else if (ext.getName().equalsIgnoreCase("DBMSService")) {
                                dbInfo.setAliasOrInstance(ext.getValue());
                            } else if (ext.getName().equalsIgnoreCase("DBMSHost")) {
                                dbInfo.setHostname(ext.getValue());
                            }
                        }
                    } else {
                        // With no extensions at all, the same defaults are used as for non-schema
                        // packages: type 1, an empty schema name, and the server connection's
                        // host.
                        dbInfo.setDatabaseType(1);
                        dbInfo.setDatabaseSchemaName("");
                        dbInfo.setHostname(ServerConnection.getServer().getConnectionInfo().getHost());
                    }

                } else {
                    // Any package that is not a DatabaseSchema, such as a Directory, gets type 1,
                    // an empty schema name and the server connection's host.
                    dbInfo.setDatabaseType(1);
                    dbInfo.setDatabaseSchemaName("");
                    dbInfo.setHostname(ServerConnection.getServer().getConnectionInfo().getHost());
                }
            }

        } catch (MdException e) {
            // Each checked type is logged and rethrown unchanged so callers still see the concrete
            // type.
            _log.error("Error extracting database properties", e);
            throw e;
        } catch (RemoteException e) {
            _log.error("Error extracting database properties", e);
            throw e;
        } catch (SasPasswordEncodingException e) {
            _log.error("Error extracting database properties", e);
            throw e;
        } catch (InvalidCredHandle e) {
            _log.error(e);
            throw e;
        } catch (InvalidOptionName e) {
            _log.error(e);
            throw e;
        } catch (InvalidOptionValue e) {
            _log.error(e);
            throw e;
        } catch (AuthDomainDoesNotExist e) {
            _log.error(e);
            throw e;
        } catch (GenericError e) {
            _log.error(e);
            throw e;
        } catch (NumberFormatException e) {
            // An unchecked NumberFormatException is also logged before it is rethrown.
            _log.error(e);
            throw e;
        }
        return dbInfo;
    }

    /**
     * Walks the library's deployed components (server contexts) and their using components until
     * one has the fixed class identifier, then casts it to LogicalServer. The outer loop stops
     * once one is found. From that server it takes the first using component as a ServerComponent
     * and returns that component's first source connection as a TCPIPConnection. It returns null
     * when no component matches.
     */
    private static TCPIPConnection getConnectionInfo(com.ralnoro.metadata.remote.SASLibrary library) throws ProfitabilityManagementException {
        try {
            LogicalServer logicalServer = null;

            Iterator iDeployedComponent = library.getDeployedComponents().iterator();

            while (iDeployedComponent.hasNext() && logicalServer == null) {
                DeployedComponent serverContext = (DeployedComponent) iDeployedComponent.next();

                Iterator iUsingComponent = serverContext.getUsingComponents().iterator();

                while (iUsingComponent.hasNext()) {
                    DeployedComponent server = (DeployedComponent) iUsingComponent.next();

                    // The identifier comparison ignores case, and the break ends the inner loop at
                    // the first match.
                    if (server.getClassIdentifier().equalsIgnoreCase("440196d4-90f0-11d0-9f41-00a024bb830c")) {
                        logicalServer = (LogicalServer) server;
                        break;
                    }
                }
            }

            if (logicalServer == null) {
                return null;
            }

            // Both casts and both next() calls assume the logical server has at least one server
            // component and that the component has at least one source connection.
            ServerComponent serverComponent = (ServerComponent) logicalServer.getUsingComponents().iterator().next();

            // it's the first connection
            return (TCPIPConnection) serverComponent.getSourceConnections().iterator().next();

        } catch (MdException e) {
            // Metadata and remote failures are logged and wrapped in the application exception,
            // which toSasLibrary declares.
            _log.error("Error getting TCPIP connection information", e);
            throw new ProfitabilityManagementException(e);
        } catch (RemoteException e) {
            _log.error("Error getting TCPIP connection information", e);
            throw new ProfitabilityManagementException(e);
        }
    }

    /**
     * The host and port of the library's TCP/IP connection are appended to this prefix to form the
     * "driver-url" property.
     */
    private static final String SAS_DRIVER_URL_PREFIX = "jdbc:sasiom://";
    /**
     * Written as the "driver-class" property of every library built by toSasLibrary.
     */
    private static final String SAS_DRIVER_CLASS = "com.ralnoro.rio.MVADriver";
    /**
     * A single class-wide logger, shared by all the static methods for error and debug output.
     */
    private static final Log _log = LogFactory.getLog(ModelMetadataUtil.class);
}

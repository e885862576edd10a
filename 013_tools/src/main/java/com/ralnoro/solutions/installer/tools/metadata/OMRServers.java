/*
 * Registers a new OLAP server in a metadata repository as one linked graph built in a single
 * store. A server context owns an OLAP schema and uses a logical server. The logical server uses a
 * server component tied to an existing machine, and that component has a TCP/IP connection tied to
 * an existing authentication domain. createOLAPServer calls the builders in that order, writes the
 * graph once through the context and returns the logical server's fully qualified id. Fixed
 * attribute values come from ServerComponentAttributes keys, and repository, reposId, reposFqId
 * and store are inherited fields.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AuthenticationDomain;
import com.ralnoro.metadata.LogicalServer;
import com.ralnoro.metadata.Machine;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.OLAPSchema;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.ServerComponent;
import com.ralnoro.metadata.ServerContext;
import com.ralnoro.metadata.ServiceType;
import com.ralnoro.metadata.TCPIPConnection;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Map;
import java.util.Properties;

/**
 * Add new server to metadata repository. Types of servers that can be created:<br>
 * <ul>
 * <li>OLAP
 * </ul>
 * <br>
 * The new connection is attached to an existing authentication domain.
 */
public class OMRServers extends OMRAdminClassAbstract {
    /**
     * Class identifier given to both the server component and the logical server, so the two carry
     * the same value.
     */
    protected static final String OLAP_CLASS_ID = "f3f46472-1e31-11d5-87c2-00c04f38f9f6";

    /**
     * Caches the repository's ids; reposFqId is the repository argument passed to every Utility
     * lookup in this class.
     */
    public OMRServers(final Repository repos) {
        repository = repos;
        reposId = repository.getId();
        reposFqId = repository.getFqid();
    }

    /**
     * Returns null, building nothing, when a server context with exactly this name already exists;
     * otherwise returns the new logical server's FQID. A missing machine or authentication domain
     * makes a builder throw MdException before updateMetadataAll is reached.
     */
    public String createOLAPServer(
            final String name,
            final String host,
            final String port,
            final String authDomain)
            throws MdException {
        // The duplicate check goes through the repository rather than the store, so it can run
        // before newStore.
        if (checkContext(name)) {
            return null;
        }
        // The Utility lookups in the builders all pass this store, so it must be opened before any
        // of them runs.
        newStore();
        final ServerContext context = newServerContextOLAP(name);
        final LogicalServer logicalServer = newLogicalServerOLAP(name);
        context.getUsingComponents().add(logicalServer);
        // create olap server
        final ServerComponent olap = newServerComponentOLAP(name, host);
        // connect logicalServer to server
        logicalServer.getUsingComponents().add(olap);
        // This is the formatted LogicalOLAPServerName value, not the caller's name; it is kept to
        // find the server again after the write.
        final String logicalId = logicalServer.getName();
        // add connection to server
        final TCPIPConnection tcpipcon = newTCPIPConnection(olap.getName(), host, port, authDomain);
        olap.getSourceConnections().add(tcpipcon);
        // Only the context is written; the logical server, component, connection and schema are
        // linked beneath it by this point.
        context.updateMetadataAll();
        // The lookup passes the store, so it must run before disposeStore.
        final String omrId = getLogicalId(logicalId);
        disposeStore();
        return omrId;
    }

    /**
     * Builds the component's TCP/IP connection, named from OLAPServerConnectionName with the
     * component's name. Host and port are set as passed, and protocol and authentication type come
     * from TCPIPAttr keys. It gets two encryption properties and the named domain. Unlike
     * addOLAPProperties, each property here gets a newly created PropertyType rather than one
     * found in the repository, and no delimiter is set.
     */
    protected TCPIPConnection newTCPIPConnection(
            final String serverName,
            final String host,
            final String port,
            final String authDomain)
            throws MdException {
        final Properties connProp = new ServerComponentAttributes();
        final String format = "OLAPServerConnectionName.fmt.txt";
        final String connName = RB.formatString(format, serverName);
        final TCPIPConnection conn = (TCPIPConnection) createMdObject(connName, "TCPIPConnection");
        conn.setHostName(host);
        conn.setPort(port);
        conn.setApplicationProtocol(connProp.getProperty("TCPIPAttr.ApplicationProtocol"));
        conn.setAuthenticationType(connProp.getProperty("TCPIPAttr.AuthenticationType"));
        conn.setCommunicationProtocol(connProp.getProperty("TCPIPAttr.CommunicationProtocol"));
        final AssociationList connProps = conn.getProperties();
        // add properties of the connection
        Property prop =
                (Property) createMdObject(
                        connProp.getProperty("TCPIPPROTOCOL.ServerEncryptionAlgorithms.Property"),
                        "Property");
        prop.setPropertyName(connProp.getProperty("TCPIPPROTOCOL.ServerEncryptionAlgorithms.Property.Name"));
        prop.setDefaultValue(connProp.getProperty("TCPIPPROTOCOL.ServerEncryptionAlgorithms.Property.Default"));
        PropertyType ptype =
                (PropertyType) createMdObject(
                        connProp.getProperty("TCPIPPROTOCOL.ServerEncryptionAlgorithms.Property.Type"),
                        "PropertyType");
        // The SQL type goes on the new PropertyType, which is then linked as the property's owning
        // type before the property joins the connection's list.
        ptype.setSQLType(connProp.getProperty("TCPIPPROTOCOL.ServerEncryptionAlgorithms.Property.SQL"));
        prop.getOwningTypes().add(ptype);
        connProps.add(prop);
        // The variables are reused for the second property; the first is already in connProps, so
        // reassigning them loses nothing.
        prop =
                (Property) createMdObject(
                        connProp.getProperty("TCPIPPROTOCOL.RequiredEncryptionLevel.Property"),
                        "Property");
        prop.setPropertyName(connProp.getProperty("TCPIPPROTOCOL.RequiredEncryptionLevel.Property.Name"));
        prop.setDefaultValue(connProp.getProperty("TCPIPPROTOCOL.RequiredEncryptionLevel.Property.Default"));
        ptype =
                (PropertyType) createMdObject(
                        connProp.getProperty("TCPIPPROTOCOL.RequiredEncryptionLevel.Property.Type"),
                        "PropertyType");
        ptype.setSQLType(connProp.getProperty("TCPIPPROTOCOL.RequiredEncryptionLevel.Property.SQL"));
        prop.getOwningTypes().add(ptype);
        connProps.add(prop);
        // Throws MdException with a DoesNotExist message when no authentication domain has this
        // name.
        connectDomaintoConnection(conn, authDomain);
        return conn;
    }

    /**
     * Creates the OLAP server component named from OLAPServerName with the caller's name. Product,
     * version, vendor and major/minor values come from OLAP.* keys, and it gets one service type,
     * the numbered properties and a machine link. The host argument is only used to find an
     * existing Machine; it is not stored on the component.
     */
    protected ServerComponent newServerComponentOLAP(final String name, final String host) throws MdException {
        final Properties serverProp = new ServerComponentAttributes();
        ServerComponent server = null;
        final String purpose = "OLAPServerName.fmt.txt";
        final String componentName = RB.formatString(purpose, name);
        server = (ServerComponent) createMdObject(componentName, "ServerComponent");
        server.setClassIdentifier(OLAP_CLASS_ID);
        server.setProductName(serverProp.getProperty("OLAP.ProductName"));
        server.setSoftwareVersion(serverProp.getProperty("OLAP.SoftwareVersion"));
        server.setVendor(serverProp.getProperty("OLAP.Vendor"));
        server.setMajor(serverProp.getProperty("OLAP.Major"));
        server.setMinor(serverProp.getProperty("OLAP.Minor"));
        // The OLAP.ServiceType value becomes the name of a newly created ServiceType object.
        final ServiceType stype = (ServiceType) createMdObject(serverProp.getProperty("OLAP.ServiceType"), "ServiceType");
        server.getServiceTypes().add(stype);
        addOLAPProperties(server, serverProp);
        connectMachineToServer(server, host);
        return server;
    }

    /**
     * Add the properties to the server component
     * 
     * @param server the server component to add props to
     * @param serverProp the props themselves
     * @throws MdException
     */
    protected void addOLAPProperties(final ServerComponent server, final Properties serverProp) throws MdException {
        final Map map = Utility.findEntityPropertyTypes(reposFqId, store); // property types by name
        final AssociationList props = server.getProperties();
        // Keys are numbered 1 through 21 inclusive. For i = 3 the keys read are OLAP.3.Property,
        // OLAP.3.Property.Name, OLAP.3.Property.Default and OLAP.3.Property.Type. Adding a
        // property means adding its four keys and raising the bound.
        for (int i = 1; i <= 21; i++) {
            final Property prop =
                    createProperty(
                            serverProp.getProperty(("OLAP." + i) + ".Property"),
                            serverProp.getProperty(("OLAP." + i) + ".Property.Name"),
                            serverProp.getProperty(("OLAP." + i) + ".Property.Default"),
                            serverProp.getProperty(("OLAP." + i) + ".Property.Type"),
                            map);
            props.add(prop);
        }
    }

    /**
     * Creates the logical server named from LogicalOLAPServerName, with one service type from the
     * LOGICAL.ServiceType key; the caller links it to the context and the component.
     */
    protected LogicalServer newLogicalServerOLAP(final String name) throws MdException {
        final Properties connProp = new ServerComponentAttributes();
        final String purpose = "LogicalOLAPServerName.fmt.txt";
        final String logicalName = RB.formatString(purpose, name);
        final LogicalServer server = (LogicalServer) createMdObject(logicalName, "LogicalServer");
        server.setClassIdentifier(OLAP_CLASS_ID);
        final ServiceType stype = (ServiceType) createMdObject(connProp.getProperty("LOGICAL.ServiceType"), "ServiceType");
        server.getServiceTypes().add(stype);
        return server;
    }

    /**
     * Creates the server context under the caller's name unchanged, using that name as its
     * description too. Attributes come from Context.* keys, plus one service type and a new OLAP
     * schema named from OLAPSchemaName as its data package.
     */
    protected ServerContext newServerContextOLAP(final String name) throws MdException {
        final Properties serverProp = new ServerComponentAttributes();
        final ServerContext context = (ServerContext) createMdObject(name, "ServerContext");
        context.setDesc(name);
        context.setClassIdentifier("SAS Application Server");
        context.setProductName(serverProp.getProperty("Context.ProductName"));
        context.setSoftwareVersion(serverProp.getProperty("Context.SoftwareVersion"));
        context.setVendor(serverProp.getProperty("Context.Vendor"));
        context.setMajor(serverProp.getProperty("Context.Major"));
        context.setMinor(serverProp.getProperty("Context.Minor"));
        final ServiceType stype = (ServiceType) createMdObject(serverProp.getProperty("Context.ServiceType"), "ServiceType");
        context.getServiceTypes().add(stype);
        // add the data package
        final String purpose = "OLAPSchemaName.fmt.txt";
        final String name1 = RB.formatString(purpose, name);
        final OLAPSchema dataPackage = (OLAPSchema) createMdObject(name1, "OLAPSchema");
        context.getDataPackages().add(dataPackage);
        return context;
    }

    /**
     * Check to see if a server context already exists with the name
     * 
     * @param serverName name of the server context
     * @return true if the server is found
     * @throws MdException
     */
    protected boolean checkContext(final String serverName) throws MdException {
        final String type = "ServerContext";
        final Map map = Utility.getObjectMap(repository, type);
        // containsKey needs an exact match, so a name differing only in case or surrounding spaces
        // is treated as new.
        return map.containsKey(serverName);
    }

    /**
     * Takes a physical machine and connects the component to it
     * 
     * @param component component to attach
     * @param machine physical machine to attach to
     * @throws MdException
     */
    protected void connectMachineToServer(final ServerComponent component, final String machine) throws MdException {
        final String hasMachine = "DeployedComponents";
        final Machine hasLoc = (Machine) Utility.findMachine(reposFqId, store, machine, hasMachine);
        // A missing machine stops the build with a DoesNotExist message naming the Machine type
        // and the host.
        if (hasLoc == null) {
            final String type = "Machine";
            throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", type, machine));
        }
        component.getAssociatedMachines().add(hasLoc);
    }

    /**
     * Make a new property
     * 
     * @param metaname name of metadata
     * @param psName name of property
     * @param def default value of property
     * @param type the property type it belongs to
     * @param map a map of property types
     * @return a new property
     * @throws MdException
     */
    protected Property createProperty(
            final String metaname,
            final String psName,
            final String def,
            final String type,
            final Map map)
            throws MdException {
        final Property prop = (Property) createMdObject(metaname, "Property");
        // Only properties built here get the = delimiter; the two connection properties do not.
        prop.setDelimiter("=");
        prop.setPropertyName(psName);
        prop.setDefaultValue(def);
        // The type is taken from the map by the Type key's value, so that value must name a
        // property type found by findEntityPropertyTypes.
        final PropertyType ptype = (PropertyType) map.get(type);
        prop.getOwningTypes().add(ptype);
        return prop;
    }

    /**
     * Connect a domain to a connection
     * 
     * @param conn the connection to add domain to
     * @param domain the domain to connect to
     * @throws MdException
     */
    protected void connectDomaintoConnection(final TCPIPConnection conn, final String domain) throws MdException {
        final String hasDomain = "Connections";
        final AuthenticationDomain authDomain =
                (AuthenticationDomain) Utility.findAuthenticationDomain(reposFqId, store, domain, hasDomain);
        if (authDomain == null) {
            final String type = "AuthenticationDomain";
            throw new MdException(RB.formatString("metadata.DoesNotExist.fmt.txt", type, domain));
        }
        conn.getDomains().add(authDomain);
    }

    /**
     * Takes a server name and retrieves the logical server id
     * 
     * @param serverName name of server
     * @return the logical server id
     * @throws MdException
     */
    protected String getLogicalId(final String serverName) throws MdException {
        // serverName must be the logical server's formatted name, as createOLAPServer passes it;
        // the result is the fully qualified id, not the short name.
        final LogicalServer server =
                (LogicalServer) Utility.getLogicalServer(reposFqId, store, serverName);
        return server.getFQID();
    }
}

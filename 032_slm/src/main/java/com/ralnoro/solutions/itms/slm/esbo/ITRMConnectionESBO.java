package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Enterprise Server Business Object for an ITRMConnection.
 */
public class ITRMConnectionESBO extends NamedObjectESBO {

    /**
     * Constructor for ITRMConnectionESBO.
     * @param con
     *            Connection to the Stored Process Server
     */
    public ITRMConnectionESBO(Connection con) {
        super(con);
    }

    /**
     * Lists the ITRMConnection entities.
     *
     * @return a List of entities of type ITRMCONNECTION
     * @exception com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public List list() throws SLMMidTierException {
        ITRMConnection pw = new ITRMConnection(con);
        return toEntityList("ITRMCONNECTION", pw.list());
    }

    /**
     * Converts an ITRMConnection ProxyWrapper into an Entity.
     *
     * @return an Entity typed ITRMCONNECTION
     * @exception com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        ITRMConnection connection = (ITRMConnection) pw;
        // The superclass fills the shared named-object attributes first. The attributes set below
        // then overwrite any with the same key, such as NAME.
        Entity entity = super.toEntity(null, pw);

        // Set the Entity type
        try {
            entity.setAttribute("TYPE", "ITRMCONNECTION");
            // Every connection field, including USERNAME and PASSWORD, is copied into the entity.
            // Anything that serialises or logs the entity therefore carries the credentials too.
            entity.setAttribute("NAME", connection.getName());
            entity.setAttribute("HOSTNAME", connection.getHostname());
            entity.setAttribute("HOSTOS", connection.getHostOS());
            entity.setAttribute("SPAWNER", connection.getSpawner());
            entity.setAttribute("SCRIPT", connection.getScript());
            entity.setAttribute("PGMLIB", connection.getPgmlib());
            entity.setAttribute("AUTOCALL", connection.getAutocall());
            entity.setAttribute("SITELIB", connection.getSitelib());
            entity.setAttribute("MXGFORMAT", connection.getMxgFormat());
            entity.setAttribute("PORT", connection.getPort());
            entity.setAttribute("SASCMD", connection.getSASCmd());
            entity.setAttribute("USERPROMPT", connection.getUserPrompt());
            // The three prompt timeouts are stored as they are. toProxyWrapper casts them back to
            // Double, so they must stay Double-valued in the entity.
            entity.setAttribute("USERPROMPTTIMEOUT", connection.getUserPromptTimeout());
            entity.setAttribute("PASSWORDPROMPT", connection.getPasswordPrompt());
            entity.setAttribute("PASSWORDPROMPTTIMEOUT", connection.getPasswordPromptTimeout());
            entity.setAttribute("COMMANDPROMPT", connection.getCommandPrompt());
            entity.setAttribute("COMMANDPROMPTTIMEOUT", connection.getCommandPromptTimeout());
            entity.setAttribute("SLMSERVER", connection.getSlmServer());
            entity.setAttribute("USERNAME", connection.getUsername());
            entity.setAttribute("PASSWORD", connection.getPassword());
        } catch (AttributeSetException ase) {
            // The exception is only printed, and the entity is still returned. If a set fails, the
            // later attributes in the block are never set.
            ase.printStackTrace();
        }

        return entity;
    }

    /**
     * Casts an Entity typed ITRMCONNECTION to an ITRMConnection ProxyWrapper.
     *
     * @param entity
     * @return a ProxyWrapper of type ITRMConnection
     */
    protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
        // The superclass finds the wrapper for this entity, and it must be an ITRMConnection or
        // the cast throws ClassCastException. Every attribute is then written back from the
        // entity, so changes made to the entity are pushed onto the proxy before any operation
        // runs.
        ITRMConnection connection = (ITRMConnection) super.toProxyWrapper(entity);

        connection.setName((String) entity.getAttribute("NAME"));
        connection.setHostname((String) entity.getAttribute("HOSTNAME"));
        connection.setHostOS((String) entity.getAttribute("HOSTOS"));
        connection.setSpawner((String) entity.getAttribute("SPAWNER"));
        connection.setScript((String) entity.getAttribute("SCRIPT"));
        connection.setPgmlib((String) entity.getAttribute("PGMLIB"));
        connection.setAutocall((String) entity.getAttribute("AUTOCALL"));
        connection.setSitelib((String) entity.getAttribute("SITELIB"));
        connection.setMxgFormat((String) entity.getAttribute("MXGFORMAT"));
        // PORT is read as a String. A non-String value, or a Double in a timeout field below,
        // throws ClassCastException.
        connection.setPort((String) entity.getAttribute("PORT"));
        connection.setSASCmd((String) entity.getAttribute("SASCMD"));
        connection.setUserPrompt((String) entity.getAttribute("USERPROMPT"));
        // A missing timeout attribute reaches the setter as null.
        connection.setUserPromptTimeout((Double)entity.getAttribute("USERPROMPTTIMEOUT"));
        connection.setPasswordPrompt((String) entity.getAttribute("PASSWORDPROMPT"));
        connection.setPasswordPromptTimeout((Double)entity.getAttribute("PASSWORDPROMPTTIMEOUT"));
        connection.setCommandPrompt((String) entity.getAttribute("COMMANDPROMPT"));
        connection.setCommandPromptTimeout((Double)entity.getAttribute("COMMANDPROMPTTIMEOUT"));
        connection.setSlmServer((String) entity.getAttribute("SLMSERVER"));
        connection.setUsername((String) entity.getAttribute("USERNAME"));
        connection.setPassword((String) entity.getAttribute("PASSWORD"));

        return connection;
    }

    /**
     * Creates an ITRMConnection, sets the attributes and returns it.
     *
     * @return an entity of type ITRMCONNECTION
     */
    public Entity newInstance() throws SLMMidTierException {
        ITRMConnection connection = new ITRMConnection(con);
        Entity entity = toEntity(connection);

        // cache proxywrapper
        cacheProxyWrapper(entity, connection);

        return entity;
    }

    /**
     * Returns an empty List.
     *
     * @param connectionEntity
     *            instance entity
     * @return a List
     * @exception com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public List getChildren(Entity connectionEntity) throws SLMMidTierException {
        return new ArrayList();
    }

    /**
     * Returns an empty String[].
     *
     * @return an empty String[]
     */
    public String[] getAssociations() {
        return new String[] {
        // no child object associations
        };
    }

    /**
     *
     * @param associationName
     */
    public int getMinimumCardinality(String associationName) {
        // A connection has no child associations, so every name is reported as unknown with -1.
        return -1;
    }

    /**
     *
     * @param associationName
     */
    public int getMaximumCardinality(String associationName) {
        return -1;
    }

    /**
     * Retrieves the associations of a particular entity.
     *
     * @param entity
     *            instance entity
     * @param association
     * @return a List
     * @exception com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public List getAssociation(Entity entity, String association) throws SLMMidTierException {
        return super.getAssociation(entity, association);
    }

    /**
     * Sets any associations to the connection entity.
     *
     * @param connectionEntity
     * @param association
     * @param entityList
     */
    public void setAssociation(Entity connectionEntity, String association, List entityList) throws SLMMidTierException {
        super.setAssociation(connectionEntity, association, entityList);
    }

    /**
     * Breaks any associations between the connection entity and the entity list.
     *
     * @param connectionEntity
     * @param association
     * @param entityList
     */
    public void removeAssociation(Entity connectionEntity, String association, List entityList) throws SLMMidTierException {
        super.removeAssociation(connectionEntity, association, entityList);
    }

    /**
     *
     * @param entity
     * @param libref
     * @param path
     * @param write
     */
    public void assign(Entity entity, String libref, String path, boolean write) throws SLMMidTierException {
        // Each operation first rebuilds the proxy from the entity's current attributes, then
        // delegates. Because of that, edits to the entity take effect on the next call, with no
        // separate save step.
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.assign(libref, path, write);
    }

    /**
     *
     * @param entity
     * @param libref
     */
    public void deassign(Entity entity, String libref) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.deassign(libref);
    }

    /**
     *
     * @param entity
     * @param inData
     * @param outData
     */
    public void upload(Entity entity, String inData, String outData) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.upload(inData, outData);
    }

    /**
     *
     * @param entity
     * @param inData
     * @param outData
     */
    public void download(Entity entity, String inData, String outData) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.download(inData, outData);
    }

    /**
     *
     * @param entity
     * @param inCat
     * @param outCat
     */
    public void uploadCatalog(Entity entity, String inCat, String outCat) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.uploadCatalog(inCat, outCat);
    }

    /**
     *
     * @param entity
     */
    public void connect(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.connect();
    }

    /**
     *
     * @param entity
     */
    public boolean testConnect(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.testConnect();
    }

    /**
     *
     * @param entity
     */
    public boolean isConnected(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.isConnected();
    }

    /**
     *
     * @param entity
     */
    public void disconnect(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.disconnect();
    }

    /**
     *
     * @param entity
     */
    public void testDisconnect(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.testDisconnect();
    }

    /**
     *
     * @param username
     */
    public void setUsername(Entity entity, String username) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        // This changes the proxy and the entity's USERNAME attribute, so the next call through
        // toProxyWrapper keeps this value. The same applies to setPassword.
        con.setUsername(username);
        try {
            entity.setAttribute("USERNAME", username);
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }
    }

    /**
     *
     * @param entity
     */
    public String getUsername(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getUsername();
    }

    /**
     *
     * @param password
     */
    public void setPassword(Entity entity, String password) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.setPassword(password);
        try {
            entity.setAttribute("PASSWORD", password);
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }
    }

    /**
     *
     * @param entity
     */
    public String getPassword(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getPassword();
    }

    /**
     *
     * @param username
     */
    public void setCurrentUsername(Entity entity, String username) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        // The current-username and current-password fields are not copied from the entity by
        // toProxyWrapper. Because of that, values set here on the cached proxy last across later
        // calls.
        con.setCurrentUsername(username);
    }

    /**
     *
     * @param entity
     */
    public String getCurrentUsername(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getCurrentUsername();
    }

    /**
     *
     * @param password
     */
    public void setCurrentPassword(Entity entity, String password) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.setCurrentPassword(password);
    }

    /**
     *
     * @param entity
     */
    public String getCurrentPassword(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getCurrentPassword();
    }

    /**
     * This service submits SAS code using an ITRMConnection.
     *
     * @param entity
     * @param code
     * @exception   com.ralnoro.solutions.itms.slm.SLMMidTierException
     */
    public void submit(Entity entity, String code) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        con.submit(code);
    }

    /**
     * Returns the physical path for a SAS LIBREF.
     */
    public String getLibPath(Entity entity, String libref) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getLibPath(libref);
    }

    /**
     * Returns true if the given object of the given type exists.
     */
    public boolean exist(Entity entity, String object, String type) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.exist(object, type);
    }

    /**
     * Returns true if the connected machine is a SLMServer.
     */
    public boolean isSlmServer(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.isSlmServer();
    }

    /**
     * Returns the host operating system of the connection.
     */
    public String getHostOS(Entity entity) throws SLMMidTierException {
        ITRMConnection con = (ITRMConnection) toProxyWrapper(entity);
        return con.getHostOS();
    }

}

/*
 * Describes one unit of work to be sent to a worker. Each request is given a unique object id and
 * a type name when it is built. The caller then attaches the invoking server id and, optionally, a
 * security context. affirmValid checks that the identity and the server id are set before the
 * request is used.
 */
package com.ralnoro.solutions.odcs.client.jms;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.server.UID;

/**
 * This class represents a unit of work request.
 */
public class WorkItemRequest implements ObjectIdentityInterface, Serializable {
    //
    // Private Variables
    //
    private String objectId;
    private String objectTypeName;
    private ServerID serverId;
    private SecurityContext sec;

    //
    // Constructors
    //

    public WorkItemRequest() {
        // java.rmi.server.UID gives an id that is unique on the host that made it. The runtime
        // class name is used, so a subclass reports its own name rather than WorkItemRequest.
        UID uid = new UID();
        setObjectId(uid.toString());
        setObjectTypeName(this.getClass().getName());
    }

    //
    // Public Methods
    //

    public String getObjectId() {
        return objectId;
    }

    /**
     * Package-private, so code outside this package cannot replace the generated id.
     */
    void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    void setObjectTypeName(String objectTypeName) {
        this.objectTypeName = objectTypeName;
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }

    public ServerID getInvokerServerId() {
        return serverId;
    }

    /**
     * This must be called before affirmValid, because the constructor leaves the server id null.
     */
    public void setInvokerServerId(ServerID serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return "ServerId:" + serverId + ", Id:" + objectId + ", Type:" + objectTypeName;
    }

    public String logFormat() {
        return "[" + getObjectId() + ", " + getObjectTypeName() + "]";
    }

    public SecurityContext getSecurity() {
        return sec;
    }

    public void setSecurity(SecurityContext sec) {
        this.sec = sec;
    }

    /**
     * The security context is not checked here; a request with no security context still passes.
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("objectId", objectId);
        ObjectUtil.affirmNotNull("objectTypeName", objectTypeName);
        ObjectUtil.affirmNotNull("serverId", serverId);
    }
}

// Stand-in for the platform's content navigation and lifecycle services: content objects are rows (PATH, TYPE) of table CONTENT_OBJECTS on the named in-memory analytics server, whose code registers there what it makes.
package com.ralnoro.svcs.content;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LocalContentService implements NavigationService, LifecycleService {
    private String serverName;

    /** Name of the logical workspace server whose database holds the content objects. */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /** A content object: its path and type. */
    static class Node implements NavigationNode {
        final String path;
        final String type;

        Node(String path, String type) {
            this.path = path;
            this.type = type;
        }
    }

    private Connection connect() throws SQLException {
        Connection c = DriverManager.getConnection(new InMemoryWorkspace(serverName).getUrl());
        c.createStatement().execute("create table if not exists CONTENT_OBJECTS (PATH varchar(1000), TYPE varchar(32), primary key (PATH, TYPE))");
        return c;
    }

    /** The object of that path and type (the type number), or null. */
    public NavigationNode getObjectByPath(String path, long type) throws SQLException {
        try (Connection c = connect();
             PreparedStatement ps = c.prepareStatement("select 1 from CONTENT_OBJECTS where PATH = ? and TYPE = ?")) {
            ps.setString(1, path);
            ps.setString(2, String.valueOf(type));
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? new Node(path, String.valueOf(type)) : null;
            }
        }
    }

    public void deleteObject(ObjectIdentity id) throws SQLException {
        Node node = (Node) id.getObject();
        try (Connection c = connect();
             PreparedStatement ps = c.prepareStatement("delete from CONTENT_OBJECTS where PATH = ? and TYPE = ?")) {
            ps.setString(1, node.path);
            ps.setString(2, node.type);
            ps.executeUpdate();
        }
    }
}

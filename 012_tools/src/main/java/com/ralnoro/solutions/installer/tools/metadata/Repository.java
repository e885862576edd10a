/*
 * Resolves a repository name to its fully qualified id through the connection's repository map and
 * derives the short id from it. exists tells whether the lookup succeeded; when it did not, fqid
 * and id stay null.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.MdException;

import java.util.Map;

public class Repository {
    private Connection connection;
    private String name;
    private String fqid;
    private String id;
    private boolean exists;

    public Repository(String repositoryName, Connection connection) {
        this.connection = connection;
        name = repositoryName;
        try {
            Map repositories = connection.getRepositories();
            fqid = (String) repositories.get(repositoryName);
            if (fqid != null) {
                exists = true;
                // The short id is everything after the first dot: "ABC.DEF" gives "DEF". With no
                // dot, indexOf returns -1 and the whole string is kept.
                int ix = fqid.indexOf(".");
                id = fqid.substring(ix+1, fqid.length());
            }
            else
                exists = false;
        }
        catch (MdException mde) {
            // A failing repository lookup is treated the same as an unknown name.
            exists = false;
        }
    }
    
    public Connection getConnection() {
        return connection;
    }
    
    public boolean exists() {
        return exists;
    }

    public String getFqid() {
        return fqid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

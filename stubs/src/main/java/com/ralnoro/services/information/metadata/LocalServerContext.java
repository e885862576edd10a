// Stand-in for a metadata server's application server context: a name and its servers.
package com.ralnoro.services.information.metadata;

import java.util.ArrayList;
import java.util.List;

public class LocalServerContext implements ServerContextInterface {
    private String name;
    private List servers = new ArrayList();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getServers() {
        return servers;
    }

    public void setServers(List servers) {
        this.servers = servers;
    }
}

// Stand-in for the maker's information services: a server the user authenticated against.
package com.ralnoro.services.information;

public interface ServerInterface {
    String getHost();
    int getPort();
    String getDomain();
}

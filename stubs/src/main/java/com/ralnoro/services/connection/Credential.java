// Stand-in for the maker's connection services: the identity a connection is made with.
package com.ralnoro.services.connection;

public interface Credential {
}

// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryConfiguration: where a connection factory connects.
package com.ralnoro.services.connection;

public interface ConnectionFactoryConfiguration
{
}

// Stand-in for the platform's configuration of a connection factory.
package com.ralnoro.services.connection;

public interface ConnectionFactoryConfiguration
{
}

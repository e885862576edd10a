// Stand-in for the platform's network registration of an application.
package com.ralnoro.svcs.config.client;

public interface Registration
{
    String getHost();

    int getPort();
}

// Stand-in for the platform's registration of an application with the configuration service: where it is served.
package com.ralnoro.svcs.config.client;

public interface ApplicationRegistration extends Registration
{
}

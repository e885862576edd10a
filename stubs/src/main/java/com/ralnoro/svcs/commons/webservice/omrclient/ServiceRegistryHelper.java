// Stand-in for the platform's com.ralnoro.svcs.commons.webservice.omrclient.ServiceRegistryHelper (svcs.commons.webservice.omrclient): only the members this program calls.
package com.ralnoro.svcs.commons.webservice.omrclient;

public class ServiceRegistryHelper {
}

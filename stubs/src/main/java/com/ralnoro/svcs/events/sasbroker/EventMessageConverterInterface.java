// Stand-in for the platform's com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface (svcs.events.sasbroker): only the members this program calls.
package com.ralnoro.svcs.events.sasbroker;

public interface EventMessageConverterInterface {
}

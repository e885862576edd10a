// Stand-in for the platform's com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate (svcs.events.client.adapters): only the members this program calls.
package com.ralnoro.svcs.events.client.adapters;

public class AbstractEventDelegate {
}

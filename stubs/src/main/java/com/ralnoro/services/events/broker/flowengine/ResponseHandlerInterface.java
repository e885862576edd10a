// Stand-in for the platform's com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface (services.events.broker.flowengine): only the members this program calls.
package com.ralnoro.services.events.broker.flowengine;

public interface ResponseHandlerInterface {
}

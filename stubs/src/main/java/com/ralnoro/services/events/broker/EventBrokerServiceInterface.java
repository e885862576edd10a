// Stand-in for the platform event broker service contract.
package com.ralnoro.services.events.broker;

import com.ralnoro.services.RemoteServiceInterface;

public interface EventBrokerServiceInterface extends RemoteServiceInterface {
}

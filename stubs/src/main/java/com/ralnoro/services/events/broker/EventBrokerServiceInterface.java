// Stand-in for the platform's EventBrokerServiceInterface (com.ralnoro.services.events.broker).
package com.ralnoro.services.events.broker;

public interface EventBrokerServiceInterface {
}

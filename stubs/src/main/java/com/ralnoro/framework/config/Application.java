// Stand-in for the platform's registered application of the configuration service.
package com.ralnoro.framework.config;

public class Application {

	private final ApplicationRegistration registration;

	public Application(ApplicationRegistration registration) {
		this.registration = registration;
	}

	public ApplicationRegistration getRegistration() {
		return registration;
	}
}

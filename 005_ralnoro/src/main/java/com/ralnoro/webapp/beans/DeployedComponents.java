/*
 * Wraps a single DeployedComponent so that a nested element can be reached through one getter.
 */
package com.ralnoro.webapp.beans;

public class DeployedComponents {
	private DeployedComponent deployedComponent;

	public DeployedComponent getDeployedComponent() {
		return deployedComponent;
	}

	public void setDeployedComponent(DeployedComponent deployedComponent) {
		this.deployedComponent = deployedComponent;
	}
}

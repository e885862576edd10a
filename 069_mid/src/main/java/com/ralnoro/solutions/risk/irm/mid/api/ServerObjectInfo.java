package com.ralnoro.solutions.risk.irm.mid.api;

/**
 * Contains information about an object that is registered in the server layer
 * 
 */
public class ServerObjectInfo {
	
	private final Class<?> interfaceClass; 
	
	public ServerObjectInfo(Class<?> interfaceClass) { 
		this.interfaceClass = interfaceClass; 	
	}

	public Class<?> getInterfaceClass() {
		return interfaceClass;
	}
	

}

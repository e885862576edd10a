// Stand-in for the platform information service's definition of a repository (name and protocol).
package com.ralnoro.services.information;

public interface RepositoryDef {

	String getName();

	String getProtocol();
}

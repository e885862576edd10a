package com.ralnoro.solutions.risk.irm.server.shell.api;

/**
 * Generates the client API package of one scripting language from the task nodes.
 */
public interface IScriptingClientApiGenerator {

	/**
	 * Writes the API package under the given path.
	 */
	void generateApiPackage(String apiPackageFilePath);
}

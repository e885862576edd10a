/*
 * Prepares the engine in this JVM for tests that skip the full server. start is synchronized and
 * returns at once if the cache service already runs, so several test classes may call it.
 * Otherwise it forces Java I/O, starts the cache through a configured factory, then registers key
 * namespaces.
 */
package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import org.apache.geode.cache.CacheFactory;

/**
 * The server's settings for a run on this machine: files through Java I/O (the workspace server is
 * this host), the embedded cache (a single member, regions of irm-cache.xml) and the key namespaces
 * that parsing and instance creation draw keys from.
 */
public final class IrmServerSetup {

	private IrmServerSetup() {
	}

	public static synchronized void start() {
		if (ComputationServerEngine.getInstance().getCacheService().isStarted()) {
			return;
		}
		System.setProperty("com.ralnoro.solutions.risk.irm.server.io.forcejavaio", "true");
		// mcast-port 0 and empty locators keep this member from finding peers. The regions come
		// from irm-cache.xml on the test classpath.
		CacheFactory factory = new CacheFactory().set("mcast-port", "0").set("locators", "")
				.set("log-level", "warn").set("cache-xml-file", IrmServerSetup.class.getResource("/irm-cache.xml").getFile());
		ComputationServerEngine.getInstance().getCacheService().setCacheFactory(factory);
		ComputationServerEngine.getInstance().getCacheService().start();
		// Registered only after the cache has started, each under the simple class name of the
		// type whose keys it supplies.
		KeyGeneratorService.getInstance().addNamespace(JobFlowInstance.class.getSimpleName(), "sas_gemfire_region_irm_kgjfi");
		KeyGeneratorService.getInstance().addNamespace(JobFlowTask.class.getSimpleName(), "sas_gemfire_region_irm_kgjft");
	}
}

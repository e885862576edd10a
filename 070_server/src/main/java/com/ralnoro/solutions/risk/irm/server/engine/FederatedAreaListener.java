/*
 * Forwards entry creation, update and removal in a region of federated areas keyed by string to
 * the file service held by the ComputationServerEngine singleton. Each call passes the key, the
 * area and the host of the member that produced the event. Each forwarding handler installs the
 * FederatedArea class loader as the thread's context loader for the duration of the call. A
 * finally block restores the previous loader, even if the file service throws. Invalidation,
 * region-level events, init and close do nothing.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;

import java.util.Properties;

import org.apache.geode.cache.CacheListener;
import org.apache.geode.cache.Declarable;
import org.apache.geode.cache.EntryEvent;
import org.apache.geode.cache.RegionEvent;

public class FederatedAreaListener implements CacheListener<String, FederatedArea>, Declarable {
	/**
	 * Captured once per listener and installed as the context class loader around each forwarded
	 * call, so lookups through the context loader resolve against the loader of the model classes.
	 */
	ClassLoader federatedAreaClassLoader = FederatedArea.class.getClassLoader();
	
	@Override
	public void close() {
	}

	@Override
	public void afterCreate(EntryEvent<String, FederatedArea> event) {
		// Saved first so the finally block can put the caller's loader back.
		ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			Thread.currentThread().setContextClassLoader(federatedAreaClassLoader);
			// The host is that of the distributed member the event came from, which can be a
			// remote member rather than this one.
			getFileService().onFederatedAreaAdded(event.getKey(), event.getNewValue(), 
					event.getDistributedMember().getHost());
		} finally {
			Thread.currentThread().setContextClassLoader(originalClassLoader);
		}
	}

	@Override
	public void afterDestroy(EntryEvent<String, FederatedArea> event) {
		ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			Thread.currentThread().setContextClassLoader(federatedAreaClassLoader);
			// On destroy the event carries no new value, so the removed area is taken from the
			// old value here.
			getFileService().onFederatedAreaRemoved(event.getKey(), event.getOldValue(), 
					event.getDistributedMember().getHost());
		} finally {
			Thread.currentThread().setContextClassLoader(originalClassLoader);
		}
	}

	@Override
	public void afterInvalidate(EntryEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterRegionClear(RegionEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterRegionCreate(RegionEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterRegionDestroy(RegionEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterRegionInvalidate(RegionEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterRegionLive(RegionEvent<String, FederatedArea> event) {
	}

	@Override
	public void afterUpdate(EntryEvent<String, FederatedArea> event) {
		ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			Thread.currentThread().setContextClassLoader(federatedAreaClassLoader);
			// Only the new value is forwarded; the previous area is not passed to the file service
			// on update.
			getFileService().onFederatedAreaUpdated(event.getKey(), event.getNewValue(), 
					event.getDistributedMember().getHost());
		} finally {
			Thread.currentThread().setContextClassLoader(originalClassLoader);
		}
	}

	@Override
	public void init(Properties props) {
	}
	
	/**
	 * Looked up on every event rather than held in a field, so whatever service the engine
	 * singleton holds at that moment is used.
	 */
	private FileService getFileService() {
		return ComputationServerEngine.getInstance().getFileVersionService();
	}
}

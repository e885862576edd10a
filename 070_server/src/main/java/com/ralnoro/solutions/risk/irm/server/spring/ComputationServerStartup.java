/*
 * Starts the computation server once, on a pool thread, when the Spring context starts or
 * refreshes, and shuts that pool down on stop. Spring first hands over the context through
 * setApplicationContext. A context event then calls start, which submits a runnable that passes
 * that context to the ComputationServerManager singleton and starts it. The _initialized flag,
 * changed only under this object's monitor, means repeated events submit the runnable only once.
 */
package com.ralnoro.solutions.risk.irm.server.spring;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationContextEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.ContextStartedEvent;

public class ComputationServerStartup implements Startup, ApplicationContextAware, ApplicationListener<ApplicationContextEvent> {

	private static final Logger Logger = LogManager.getLogger(ComputationServerStartup.class);

	/**
	 * Holds the startup object instead of the context, so the context is read on the pool thread
	 * when the runnable runs.
	 */
	private class ServerStartupThread implements Runnable {
		
		public ComputationServerStartup _serverStartup;
		
		public ServerStartupThread(ComputationServerStartup serverStartup)	{
			_serverStartup = serverStartup;
		}
		
		@Override
		public void run() {
			if (this._serverStartup != null)	{
				// Set the context in the computational server.
				ComputationServerManager.getInstance().setContext(this._serverStartup.getContext());
				
				ComputationServerManager.getInstance().start();	
			}
		}
	}
	
	private static final int MAX_NO_THREADS = 3;
	private static final int DEFAULT_TIMEOUT = 60;

	private ExecutorService _executorService;
	private boolean _initialized = false;
	private ApplicationContext _context;
	
	/**
	 * The unsynchronized check is a quick exit, and the second check inside the lock stops two
	 * concurrent events from both submitting; start returns once the runnable is queued, not when
	 * the server is running.
	 */
	public void start() {
		if (isStarted()) {
			return;
		}
		synchronized (this) {
			if (!_initialized) {
				Logger.info("Initializing ComputationServerStartup...");
				
			    _executorService.execute(new ServerStartupThread(this));
				
				Logger.info("Done initializing ComputationServerStartup.");
				_initialized = true;
			}
		}
	}

	/**
	 * Waits up to DEFAULT_TIMEOUT seconds (60) for queued work to finish before clearing the flag.
	 */
	public void stop() {
		synchronized (this) {
			if (_initialized) {
				shutdown(DEFAULT_TIMEOUT);
				_initialized = false;
				Logger.info("Stopped ComputationServerStartup.");
			}
		}
	}

	public ComputationServerStartup() {
		this._executorService = Executors.newFixedThreadPool(MAX_NO_THREADS);
		this._context = null;
	}
	
	public boolean isStarted() {
		return _initialized;
	}

	@Override
	public void onApplicationEvent(ApplicationContextEvent event) {
		// Start only on context started or refreshed events.
		if ((event instanceof ContextStartedEvent) || (event instanceof ContextRefreshedEvent)) {
			start();
		}
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this._context = applicationContext;
	}
	
	public ApplicationContext getContext() {
		return this._context;
	}

	/**
	 * A timeout of zero or less requests shutdown without waiting; an interrupt while waiting is
	 * logged and the method returns.
	 */
	private void shutdown(long timeout) {
		this._executorService.shutdown();
		if (timeout > 0) {
			try {
				this._executorService.awaitTermination(timeout, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Logger.error(e);
			}
		}
	}
}

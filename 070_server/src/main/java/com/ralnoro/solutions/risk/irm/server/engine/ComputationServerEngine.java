/*
 * Holds one process-wide instance of each server service and brings them up and down as a unit.
 * start() runs a fixed sequence: pending SQL table updates, the platform connection and login, the
 * user manager, the distributed cache and key generator, registration of this server, the
 * global-lock cache, background tasks, federated content, and then each engine service. stop()
 * shuts these down and drops the platform connection so a later start() can rebuild it. The lock
 * methods read and write a shared cache of GlobalLock entries keyed by id, and pause/resume
 * forward to the job flow service.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;
import com.ralnoro.solutions.risk.irm.server.admin.BackgroundTaskService;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.core.publish.Publisher;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.export.FederatedAreaImportExportService;
import com.ralnoro.solutions.risk.irm.server.i18n.MessageService;
import com.ralnoro.solutions.risk.irm.server.liveetl.LiveEtlService;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.migration.MigrationService;
import com.ralnoro.solutions.risk.irm.server.model.GlobalLock;
import com.ralnoro.solutions.risk.irm.server.platform.OmrConnection;
import com.ralnoro.solutions.risk.irm.server.platform.PlatformConnection;
import com.ralnoro.solutions.risk.irm.server.platform.PlatformConnectionFactory;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.IRMHFHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ResourceBundle;
import java.util.concurrent.locks.Lock;

import org.apache.commons.lang.StringUtils;
import org.apache.geode.distributed.LeaseExpiredException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Startup and PauseResume give the server lifecycle hooks; the instance is reached only through
 * getInstance().
 */
public class ComputationServerEngine implements Startup, PauseResume {
	public static final String PROPERTY_DEVELOPMENT_MODE = "com.ralnoro.solutions.risk.irm.server.devmode";
	private static final Logger Logger = LogManager.getLogger(ComputationServerEngine.class);
	/**
	 * Created lazily by getInstance() and never reset, so every caller shares the same services
	 * and state.
	 */
	private static ComputationServerEngine Instance;
	private Publisher _publisher = new Publisher();
	private JobFlowService _jobFlowService = new JobFlowService();
	private BusinessEntityService _entityService = new BusinessEntityService();
	private ConfigurationSetService _configurationSetService = new ConfigurationSetService();
	private FileVersionService _fileVersionService = new FileVersionService();
	private MessageService _messageService = new MessageService();
	private DistributedCacheService _cacheService = new DistributedCacheService();
	private DataImportExportService _importExportService = new DataImportExportService();
	private DataObjectPoolingService _dataObjectPoolingService = new DataObjectPoolingService();
	private MigrationService _migrationService = new MigrationService();
	private FederatedAreaImportExportService _faImportExportService = new FederatedAreaImportExportService();
	/**
	 * Stays null until start() finds or creates the cache, so lock, unlock, hasLock and addLock
	 * with a non-empty id need start() to have run first.
	 */
	private EntityCache<String, GlobalLock> _globalLocks = null;
	/**
	 * These two services come from their own getInstance() instead of being constructed here.
	 */
	private LiveEtlService _liveEtlService = LiveEtlService.getInstance();
	private ShellService _shellService = ShellService.getInstance();
	/**
	 * Guards start() and stop() so that repeated calls do nothing while the engine is already in
	 * that state.
	 */
	private boolean _initialized = false;
	private boolean _paused = false;
	/**
	 * The id, password and domain are read from system properties in
	 * initializePlatformConnection().
	 */
	private String _userId;
	private String _password;
	private String _domain;
	private OmrConnection _omrConnection;
	private PlatformConnection _platformConnection;
	private boolean _inDevMode = false;

	private ComputationServerEngine() {

	}

	/**
	 * Synchronized so that concurrent first calls create only one engine.
	 */
	public static synchronized ComputationServerEngine getInstance() {
		if (Instance == null) {
			Instance = new ComputationServerEngine();
		}
		return Instance;
	}

	public Publisher getPublisher() {
		return _publisher;
	}

	public JobFlowService getJobFlowService() {
		return _jobFlowService;
	}

	public BusinessEntityService getEntityService() {
		return _entityService;
	}

	public ConfigurationSetService getConfigurationSetService() {
		return _configurationSetService;
	}

	public FileVersionService getFileVersionService() {
		return _fileVersionService;
	}

	public MessageService getMessageService() {
		return _messageService;
	}

	public DistributedCacheService getCacheService() {
		return _cacheService;
	}

	public DataImportExportService getImportExportService() {
		return _importExportService;
	}

	public DataObjectPoolingService getDataObjectPoolingService() {
		return _dataObjectPoolingService;
	}

	public LiveEtlService getLiveEtlService() {
		return _liveEtlService;
	}

	public MigrationService getMigrationService() {
		return _migrationService;
	}

	public FederatedAreaImportExportService getFaImportExportService() {
		return _faImportExportService;
	}

	public ShellService getShellService() {
		return _shellService;
	}

	public String getUserId() {
		return _userId;
	}

	/**
	 * Stays false until start() has read the development-mode property.
	 */
	public boolean isInDevMode() {
		return _inDevMode;
	}

	@Override
	public void start() {
		synchronized (this) {
			// A second start() while initialized skips the whole sequence.
			if (!_initialized) {
				String value = System.getProperty(PROPERTY_DEVELOPMENT_MODE);
				Logger.info("Starting ComputationServerEngine (dev-mode=" + value + ") ...");
				_inDevMode = false;
				// Only the text "true" in any case turns dev mode on: "TRUE" gives true, while
				// "yes" or an unset property gives false.
				if (!StringUtils.isEmpty(value)) {
					_inDevMode = StringUtils.equalsIgnoreCase(value, "true");
				}

				try {
					ResourceBundle props = ResourceBundle.getBundle("com.ralnoro.solutions.risk.irm.server.utils.IRMHFInfo");
					// A negative count is logged as an error but the count is still logged
					// afterwards; any Throwable is logged and startup goes on.
					int nDone = IRMHFHelper.updatePostgresTables(null, props, "", null);
					if (nDone < 0) {
						Logger.error(ServerLocaleHelper.getMessage("irm.server.error.sqlUpdateError.txt"));
					}
					Logger.info(ServerLocaleHelper.getFormattedMessage("irm.server.info.numSQLUpdatesDone.fmt.txt",
							new Object[] { nDone }));
				} catch (Throwable e) {
					Logger.error(ServerLocaleHelper.getMessage("irm.server.error.sqlUpdateError.txt"), e);
				}

				// Runs before the services start, because ConfigurationSetService.start() loads
				// sets through getPlatformConnection(), which throws when no connection exists.
				initializePlatformConnection();

				UserManager.getInstance().init();

				_cacheService.start();

				KeyGeneratorService.getInstance().start();

				// The cache service is started above before the manager is given it.
				ComputationServerManager.getInstance().initializeCache(_cacheService);

				ComputationServerManager.getInstance().addLocalServer();

				// Reuses the region if it already exists and creates it otherwise; if both
				// attempts return null, startup continues with _globalLocks still null.
				_globalLocks = _cacheService.getEntityCache("sas_gemfire_region_irm_glbl");
				if (_globalLocks == null) {
					_globalLocks = _cacheService.addEntityCache("sas_gemfire_region_irm_glbl", String.class,
							GlobalLock.class);
					if (_globalLocks == null) {
						Logger.error("Cannot create global locks cache during startup!");
					}
				}

				BackgroundTaskService.getInstance().start();

				FederatedContentHelper fh = new FederatedContentHelper();
				fh.init();

				// ConfigurationSetService.start() reads federated areas from the file version
				// service, so that service starts before it.
				_fileVersionService.start();
				_entityService.start();

				_configurationSetService.start();

				_messageService.start();
				_jobFlowService.start();
				_importExportService.start();
				_dataObjectPoolingService.start();
				_migrationService.start();
				_faImportExportService.start();
				_liveEtlService.start();

				_shellService.start();

				Logger.info("Started ComputationServerEngine.");
			}
			// Set outside the check, so a repeat call leaves it true.
			_initialized = true;
		}
	}

	@Override
	public void stop() {
		synchronized (this) {
			// Reset at the end lets a later start() run the full sequence again, including a fresh
			// platform connection.
			if (_initialized) {
				_importExportService.stop();
				_fileVersionService.stop();
				_jobFlowService.stop();
				_messageService.stop();
				_configurationSetService.stop();
				_entityService.stop();
				_dataObjectPoolingService.stop();
				_migrationService.stop();
				_faImportExportService.stop();
				_liveEtlService.stop();
				_shellService.stop();
				BackgroundTaskService.getInstance().stop();
				KeyGeneratorService.getInstance().stop();
				ComputationServerManager.getInstance().removeLocalServer();
				_cacheService.stop();
				// Closed and cleared so that initializePlatformConnection() does not return early
				// on the next start().
				if (_platformConnection != null) {
					_platformConnection.close();
					_platformConnection = null;
				}
				_omrConnection = null;
				_initialized = false;
				Logger.info("Stopped ComputationServerEngine.");
			}
		}
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * Blocks until the cache's lock for this id is acquired; a null or empty id is ignored.
	 */
	public void lock(String lockId) {
		if (StringUtils.isEmpty(lockId)) {
			return;
		}

		Logger.trace("Locking global entity " + lockId + "...");
		Lock lock = _globalLocks.getLock(lockId);

		lock.lock();
		Logger.trace("Locked global entity " + lockId + ".");
	}

	public void unlock(String lockId) {
		if (StringUtils.isEmpty(lockId)) {
			return;
		}
		Logger.trace("Unlocking job global entity " + lockId + "...");
		// A LeaseExpiredException from the unlock is logged rather than thrown to the caller.
		try {
			Lock lock = _globalLocks.getLock(lockId);
			lock.unlock();
		} catch (LeaseExpiredException e) {
			Logger.error(e.getMessage(), e);
		}
		Logger.trace("Locked job global entity " + lockId + ".");
	}

	/**
	 * Builds a lock whose name is the id upper-cased, so "job42" becomes name "JOB42"; a null or
	 * empty id throws.
	 */
	public String addLock(String lockId) {
		if (StringUtils.isEmpty(lockId)) {
			throw new IllegalArgumentException("Invalid lock id !");
		}
		GlobalLock lock = new GlobalLock();
		lock.setId(lockId);
		lock.setName(lockId.toUpperCase());
		return addLock(lock);
	}

	public boolean hasLock(String lockId) {
		if (StringUtils.isEmpty(lockId)) {
			return false;
		}
		return _globalLocks.containsKey(lockId);
	}

	/**
	 * Stays null before start() or when login failed, because initializePlatformConnection() only
	 * logs its exceptions.
	 */
	public PlatformConnection getPlatformConnection() {
		if (_platformConnection == null) {
			throw new IllegalStateException("ComputationServerEngine was not started properly !");
		}
		return _platformConnection;
	}

	@Override
	public void pause() {
		synchronized (this) {
			// A second pause() or resume() in the same state does nothing, so the job flow service
			// is paused or resumed at most once per change.
			if (isPaused()) {
				return;// done
			}
			_jobFlowService.pause();
			_paused = true;
		}
	}

	@Override
	public void resume() {
		synchronized (this) {
			if (!isPaused()) {
				return;// done
			}
			_jobFlowService.resume();
			_paused = false;
		}
	}

	@Override
	public boolean isPaused() {
		return _paused;
	}

	/**
	 * Returns at once if a connection exists. Otherwise it waits for application setup, reads
	 * credentials from system properties, reuses or creates the OMR connection, logs in, and
	 * builds the platform connection. Any failure is logged and leaves the platform connection
	 * null.
	 */
	private void initializePlatformConnection() {
		Logger.debug("Initializing computational server platform connection");
		if (_platformConnection != null) {
			Logger.debug("Platform connection alreay initialized.");
			return;
		}

		Logger.info("-> Calling ApplicationConfig.waitForApplicationInitialized()...");
		ApplicationConfig.waitForApplicationInitialized();
		Logger.info("<- Done calling ApplicationConfig.waitForApplicationInitialized().");

		_userId = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
		_password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.password");
		_domain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain");

		try {
			if (_omrConnection == null) {
				Logger.debug("Creating computational server OMR connection");
				_omrConnection = new OmrConnection();
				Logger.debug("Done creating computational server OMR connection");
			}
			// The login must succeed before the factory is called; if it throws, neither the
			// platform connection nor the server user info is set.
			_omrConnection.loginUser(_userId, _password, _domain);
			_platformConnection = PlatformConnectionFactory.getInstance().createPlatformConnection(_omrConnection);

			// Passes the same credentials to the user manager only after a platform connection was
			// created.
			UserManager.getInstance().setServerUserInfo(_userId, _password);
		} catch (Exception e) {
			Logger.error(e.getMessage(), e);
		}
		Logger.debug("Done initializing computational server platform connection.");
	}

	/**
	 * A null lock returns null; an id that is already present keeps its stored entry, and the id
	 * is returned either way.
	 */
	private String addLock(GlobalLock lock) {
		if (lock == null) {
			return null;
		}

		if (_globalLocks.containsKey(lock.getId())) {
			return lock.getId();
		}

		_globalLocks.put(lock.getId(), lock);

		return lock.getId();
	}

}

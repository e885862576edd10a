package com.ralnoro.solutions.risk.irm.mid.common;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.api.User;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The UserFacade gets user info from the metadata repository and the appServer database. It caches the results so it only needs to do this once.
 */
public class UserFacade {
	private static final Logger logger = Logger.getLogger(UserFacade.class);
	private static UserFacade instance;

	private volatile Map<Long, User> usersByKey; //user key to matching user

	/**
	 * Lazily created under the class lock. The constructor is public, so other instances can still
	 * be created, each building its own cache.
	 */
	public static synchronized UserFacade getInstance() {
		if (instance == null) {
			instance = new UserFacade();
		}

		return instance;
	}

	/**
	 * Loads the user cache
	 */
	public UserFacade() {
		// Builds the cache at once, which needs a current session with a persistence manager.
		initCache();
	}

	/**
	 * Get display names of all users in metadata repository, keyed by user name
	 * @return
	 */
	private HashMap<String, String> getDisplayNames() {
		HashMap<String, String> displayNames = new HashMap<String, String>();
		// Any failure while reading the repository is logged and yields an empty map, so users
		// then fall back to their login names.
		try {
			ServerInterface server = SessionImpl.getCurrentSession()
				.getRepositoryHelper()
				.getSession()
				.getUserContext()
				.getAuthServer();
			Filter filter = new Filter();
			filter.setType("Person");
			List<BrowseMetadata> results = server.browseSearch(filter);
			for (BrowseMetadata nextPerson : results) {
				String displayName = (String) nextPerson.get("DisplayName");
				if (displayName == null) {
					// A Person with no DisplayName attribute uses its metadata name instead.
					displayName = nextPerson.getName();
				}
				displayNames.put(nextPerson.getName(), displayName);
			}
		} catch (Exception e) {
			String message = LocaleHelper.getMessage("irm.midtier.error.cannotGetOMRLoginInfo.txt");
			logger.error(message, e);
		}
		return displayNames;
	}

	/**
	 * Get and cache all users in app DB
	 */
	private void initCache() {
		// The whole map is replaced rather than cleared, so a caller holding the earlier map from
		// getUsersByKey keeps the old data.
		Map<Long, User> newUsersByKey = new HashMap<Long, User>();

		//get all users in app DB
		PersistenceManager pm = SessionImpl.getCurrentSession().getPersistenceManager();		
		String  sql = "select u.* from app_user u";
		logger.debug("SQL: " + sql);
		List<User> list = pm.getCurrentSessionTrans().createSQLQuery(sql).addEntity("u", User.class).list();

		//get all users in OMR and match them to the ones in applications
		Map<String, String> displayNames = getDisplayNames();
		for (User value : list) {
			String name = value.getName();
			String displayName = displayNames.get(name);
			// Users missing from the repository, or with an empty display name, show their login
			// name.
			if (displayName == null || displayName.length() == 0) {
				displayName = name;
			}
			value.setDisplayName(displayName);
			newUsersByKey.put((Long) value.getKey(), value);
		}
		usersByKey = newUsersByKey;
	}

	public Map<Long, User> getUsersByKey() {
		return usersByKey;
	}

	public User getUserByKey(Long key) {
		// On a cache miss the user is looked up in the database. Only if the user exists is the
		// whole cache rebuilt; otherwise the result is null.
		User user = usersByKey.get(key);
		if (user == null) {
			//check whether the user exists in app DB
			PersistenceManager pm = SessionImpl.getCurrentSession().getPersistenceManager();		
			String  sql = "select * from app_user where app_user_sk = " + key;
			logger.debug("SQL: " + sql);
			Object result = pm.getCurrentSessionTrans().createSQLQuery(sql).uniqueResult();

			if (result != null) {
				//if query is successful, initialize the cache again with latest info
				initCache();
			}
		}
		return usersByKey.get(key);
	}
}

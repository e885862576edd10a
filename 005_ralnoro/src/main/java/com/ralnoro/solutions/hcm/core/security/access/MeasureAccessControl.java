/*
 * Reads and updates permissions on measures that belong to a named cube in a metadata repository.
 * Reading finds each measure by its column name within the cube and returns its direct
 * permissions, keyed by the measure's Name. Updating takes such a map, finds each measure by Name,
 * re-reads its current direct permissions, and hands both to the base class's update. Searches are
 * XMLSELECT expressions whose values are quoted and entity-encoded by searchLiteral.
 */
package com.ralnoro.solutions.hcm.core.security.access;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This class enables HCM to get/update permission objects for a measure
 * object in the Information Map in SAS.
 * </p>
 */
public class MeasureAccessControl extends AccessControl {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("MeasureAccessControl");

	/**
	 * Defaults to true. The setter changes it for this instance only, and
	 * performValidationBeforeUpdate reports it.
	 */
	private boolean validateUpdate = true ;
	
	public void setValidateUpdate(boolean performValidationBeforeUpdate) {
		this.validateUpdate = performValidationBeforeUpdate;
	}
	
	protected boolean performValidationBeforeUpdate () {
		return validateUpdate;
	}


	/**
	 * Returns null if cubename, dto or measures is null. It also returns null, discarding entries
	 * already gathered, when a search yields a null list. Null measures and unmatched measures are
	 * skipped. Only the first match is used, keyed by its Name, so a measure given by column name
	 * may appear under a different key.
	 */
	public Map<String, PermissionsViewTO> getPermissions(String cubename,
			List<String> measures, String repos, SecurityDTO dto)
			throws HCMCoreException {
		logger.debug("getPermissions");
		Map<String, PermissionsViewTO> permissions = new HashMap<String, PermissionsViewTO>();
		if ((cubename == null) || (dto == null) || (measures == null))
			return null;

		for (String measure : measures) {
			if (measure == null)
				continue;

			try {
				SessionContextInterface sci = dto.getSci();
				UserContextInterface uci = null;
				if (sci != null)
					uci = sci.getUserContext();

				// An unquotable name yields an empty list here, so that measure is skipped rather
				// than the loop ending.
				List milist = getMetadataObjectWithColumnName(cubename,
						measure, repos, uci);

				if (milist == null)
					return null;

				logger.debug("Obtained cube MetadataInterface");

				Iterator it = milist.iterator();
				if (it != null && it.hasNext()) {
					MetadataInterface mi = (MetadataInterface) it.next();
					if (mi == null)
						continue;

					String name = mi.getName();
					// Only direct permissions are read, and a null view adds no entry.
					PermissionsViewTO to = super.getDirectPermissionsView(mi);

					if (to != null)
						permissions.put(name, to);
				}

			} catch (RemoteException re) {
				logger.error(re.getMessage(), re);
				throw new HCMCoreException(re.getMessage(), re);
			} catch (ServiceException se) {
				throw new HCMCoreException(se.getMessage(), se);
			}

		}
		return permissions;

	}

	/**
	 * Each key is treated as a measure Name within the cube, and an entry whose view is null is
	 * skipped. With no user context, no update call is made and no key is added to the result.
	 */
	public Map<String, PermissionsViewTO> updatePermissions(String cubename,
			String repos, SecurityDTO dto,
			Map<String, PermissionsViewTO> permissions) throws HCMCoreException {
		logger.debug("upfatePermissions");
		Map<String, PermissionsViewTO> newpermissionsmap = new HashMap<String, PermissionsViewTO>();

		try {
			if ((cubename == null) || (dto == null) || (permissions == null))
				return null;

			SessionContextInterface sci = dto.getSci();
			UserContextInterface uci = null;
			// The trust user context is preferred, and the session user's context is used only
			// when it is null.
			uci = SecurityUtil.getSASTrustUserContext();
			if (uci == null && sci != null)
				uci = sci.getUserContext();

			Set<String> keys = permissions.keySet();
			for (String key : keys) {
				PermissionsViewTO to = permissions.get(key);
				Map newpermissions = getNewPermissionsMap(to);
				if (newpermissions == null)
					continue;

				MetadataInterface mi = getMetadataObject(cubename, key, repos,
						uci);

				// The prior view given to update is a fresh read of direct permissions, while the
				// caller's view supplies only the new permission sets.
				PermissionsViewTO latestto = super
						.getDirectPermissionsView(mi);
				logger.debug("Obtained cube MetadataInterface");

				if (uci != null) {
					// The session context passed belongs to the chosen user context, which may be
					// the trust context rather than the caller's.
					PermissionsViewTO newto = super.update(mi, latestto,
							newpermissions, uci.getSessionContext(), dto);
					newpermissionsmap.put(key, newto);
				}
			}

		} catch (RemoteException re) {
			logger.error(re.getMessage(), re);
			throw new HCMCoreException(re.getMessage(), re);
		}
		return newpermissionsmap;

	}

	/**
	 * Returns null when cubename, uci or measure is null, when the repository is not found, or
	 * when either name cannot be quoted. Otherwise it returns the first match, or null if there is
	 * none. A null repos falls back to the HCMRepos property.
	 */
	private MetadataInterface getMetadataObject(String cubename,
			String measure, String repos_, UserContextInterface uci)
			throws HCMCoreException {

		String repos = repos_;
		MetadataInterface mi = null;
		try {
			if ((cubename == null) || (uci == null) || (measure == null))
				return null;

			if (repos == null)
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");

			String template = "<Templates><Measure Id=\"\" Name=\"\" Desc=\"\"></Measure></Templates>";

			RepositoryInterface ri = uci.getRepository(repos);
			if (ri == null) {
				return null;
			}

			String measureLiteral = searchLiteral(measure);
			String cubeLiteral = searchLiteral(cubename);
			if (measureLiteral == null || cubeLiteral == null) {
				return null;
			}

			BaseAssociationFilter filter = new BaseAssociationFilter();
			filter.setType("Measure");

			// For cube Sales and measure Headcount, the search is
			// Measure[@Name='Headcount'][Cubes/Cube[@Name='Sales']], which matches a Measure with
			// that Name linked to a Cube with that Name.
			String filterString = "<XMLSELECT search=\"Measure[@Name="
					+ measureLiteral + "]" + "[Cubes/Cube[@Name=" + cubeLiteral + "]]" + "\"" + "/>";

			logger.debug(filterString);
			filter.setXMLSelect(filterString);
			filter.setOMRTemplate(template);
			logger.debug(filter.getFilterString());

			List list = ri.search(filter);
			if (list != null && !list.isEmpty()) {
				mi = (MetadataInterface) list.get(0);

			}

		} catch (ServiceException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		}

		return mi;

	}

	/**
	 * Runs the same search on ColumnName and returns every match. An unquotable name gives an
	 * empty list rather than null, which getPermissions relies on to keep looping.
	 */
	private List getMetadataObjectWithColumnName(String cubename,
			String measure, String repos_, UserContextInterface uci)
			throws HCMCoreException {
		
		List list = null ;

		try {
			if ((cubename == null) || (uci == null) || (measure == null))
				return null;

			if (repos_ == null)
				repos_ = ConfigurationUtility.getPropertyValue("HCMRepos");

			String template = "<Templates><Measure Id=\"\" Name=\"\" Desc=\"\"></Measure></Templates>";

			RepositoryInterface ri = uci.getRepository(repos_);
			if (ri == null) {
				return null;
			}

			String measureLiteral = searchLiteral(measure);
			String cubeLiteral = searchLiteral(cubename);
			if (measureLiteral == null || cubeLiteral == null) {
				return new ArrayList();
			}

			BaseAssociationFilter filter = new BaseAssociationFilter();
			filter.setType("Measure");

			String filterString = "<XMLSELECT search=\"Measure[@ColumnName="
					+ measureLiteral + "]" + "[Cubes/Cube[@Name=" + cubeLiteral + "]]" + "\"" + "/>";

			logger.debug(filterString);
			filter.setXMLSelect(filterString);
			filter.setOMRTemplate(template);
			logger.debug(filter.getFilterString());

			list = ri.search(filter);

		} catch (ServiceException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error(e, e);
			throw new HCMCoreException(e.getMessage(), e);
		}

		return list;

	}

	/**
	 * Quotes a value as a string literal of the search expression and encodes
	 * it for use inside the search attribute. Returns null if the value
	 * contains both kinds of quotation marks and so cannot be expressed.
	 */
	private static String searchLiteral(String value) {
		// Single quotes are used unless the value contains one, in which case double quotes are
		// used. So only a value containing both kinds returns null. For example, say "hi" becomes
		// 'say &quot;hi&quot;'. Every caller checks the value for null first.
		char delimiter = value.indexOf('\'') < 0 ? '\'' : '"';
		if (value.indexOf(delimiter) >= 0)
			return null;
		// Only the wrapped value is encoded, not the surrounding expression, so the quotes added
		// here are encoded too. For example, "O'Neil" becomes &quot;O'Neil&quot;, which keeps the
		// search attribute well formed.
		String literal = delimiter + value + delimiter;
		StringBuilder sb = new StringBuilder(literal.length() + 16);
		for (int i = 0; i < literal.length(); i++) {
			char c = literal.charAt(i);
			switch (c) {
			// A single quote is left as is, since the search attribute itself is delimited by
			// double quotes.
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A null view returns null, so updatePermissions skips it. Inherited entries are added after
	 * direct ones, so for an identity present in both, the inherited set replaces the direct one.
	 */
	private Map getNewPermissionsMap(PermissionsViewTO to) {
		Map newPermissions = new HashMap();

		if (to == null)
			return null;

		newPermissions.putAll(to.getDirectPermissions());
		newPermissions.putAll(to.getInheritedPermissions());
		return newPermissions;
	}

}

package com.ralnoro.solutions.directives.client;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.information.Filter;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.services.information.metadata.OMRApplication;
import com.ralnoro.solutions.services.util.MetadataUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Looks up the directives that the applications (software components in the metadata) hold, as
 * the metadata user.
 */
public class DirectivesDelegate {

	/**
	 * The application's directives of the given access ("visible" or "hidden"); all of them when
	 * the access is null.
	 */
	public Collection getDirectives(String application, String access) throws SASSolutionsException {
		List directives = new ArrayList();
		try {
			Filter filter = new Filter("Name", 0, application);
			filter.setType("SoftwareComponent");
			for (Iterator i = MetadataUtil.find(PrivilegedUserLocator.getInstance().getMetadataUser(), filter)
					.iterator(); i.hasNext();) {
				Object component = i.next();
				if (!(component instanceof OMRApplication)) {
					continue;
				}
				for (Iterator d = ((OMRApplication) component).getDirectives().iterator(); d.hasNext();) {
					Map information = (Map) d.next();
					if (access == null || access.equals(information.get("Access"))) {
						directives.add(new Directive(information));
					}
				}
			}
		} catch (Exception e) {
			throw new SASSolutionsException("Cannot read the directives of " + application, e);
		}
		return directives;
	}

	/** The application's directive of that name; null when it has none. */
	public DirectivesInterface getDirective(String application, String name) throws SASSolutionsException {
		for (Iterator i = getDirectives(application, null).iterator(); i.hasNext();) {
			DirectivesInterface directive = (DirectivesInterface) i.next();
			if (directive.getName().equals(name)) {
				return directive;
			}
		}
		return null;
	}

	/** A directive read from its information map (see OMRDirective.getInformationMap). */
	private static class Directive implements DirectivesInterface {

		private final Map information;

		Directive(Map information) {
			this.information = information;
		}

		public String getName() {
			return (String) information.get("Name");
		}

		public String getDesc() {
			return (String) information.get("Desc");
		}

		public String getType() {
			return (String) getProperties().get("Directive.type");
		}

		public String getActual() {
			return (String) getProperties().get("Directive.actual");
		}

		public Hashtable getProperties() {
			return (Hashtable) information.get("Properties");
		}

		public List getParameters() {
			return (List) information.get("Parameters");
		}
	}
}

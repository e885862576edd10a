/*
 * Reads the session's geographic context and forwards to the appcontent view. The class also
 * writes a map of analysis settings into a metadata document as properties. setProperties creates
 * one Geographic_Analysis property type in the document's store. For each map key it then creates
 * a Property of that type, with the value as its default, and adds it to the document's property
 * list, which is set back on the document at the end.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action for saving the geographic analysis; forwards to the application
 * content. Also provides writing of analysis properties into a metadata
 * document.
 */
public class SaveGeographicAnalysisAction extends HCMBaseAction {

	/**
	 * Always returns the appcontent forward; no properties are written during the request.
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ServicesDelegate.getSessionContext(request);

		HttpSession session = request.getSession();

		GeographicAnalysisContext geoAnalysisContext = (GeographicAnalysisContext) session
				.getAttribute("geoContext");

		HashMap map = new HashMap();

		return StrutsHelper.forward(mapping, "appcontent");
	}

	/*
	 * Adds each map entry as a Property of the Geographic_Analysis property
	 * type to the document. Array values are joined with spaces.
	 */
	public void setProperties(HashMap properties, Document document,
			String namespace) throws Exception {
		AssociationList propers = null;
		MdStore store = document.getObjectStore();
		MdFactory factory = store.getFactory();
		Document metaDoc = document;

		// PropertyType
		Iterator it = properties.keySet().iterator();
		// Created once per call, before the loop, and shared as the owning type of every property
		// made from the map.
		PropertyType propType = (PropertyType) factory
				.createComplexMetadataObject(store, null,
						"Geographic_Analysis", "PropertyType", namespace, null);
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = null;
			if (properties.get(key) instanceof String[]) {
				String[] values = (String[]) properties.get(key);
				value = "";
				// Each element is followed by a space and null counts as empty, so {"a", null,
				// "b"} becomes "a  b " with a trailing space.
				for (int i = 0; i < values.length; i++) {
					String s = values[i];
					if (s == null)
						s = "";
					value += s + " ";
				}
			} else {
				// Any value that is not a String array is cast to String, so other types throw
				// ClassCastException.
				value = (String) properties.get(key);
			}
			// The document's list is fetched on each pass and the new property is added to it.
			// With an empty map the loop never runs and setProperties receives null.
			propers = metaDoc.getProperties();
			Property prop = (Property) factory.createComplexMetadataObject(
					store, null, key, "Property", namespace, null);
			prop.setOwningType(propType);
			prop.setDefaultValue(value);
			prop.updateMetadataAll();
			propers.add(prop);
		}
		metaDoc.setProperties(propers);
	}
}

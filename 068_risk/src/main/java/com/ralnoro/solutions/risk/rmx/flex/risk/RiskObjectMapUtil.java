/*
 * Copies the common fields of a risk object into a map and reads some of them back. The fields
 * written are the name, both descriptions, the inheritance, the modification date and the
 * environment name; only the name and the descriptions are read back. toMapCommon(map, object)
 * reads the fields and delegates to the field-level overload with addNulls set.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.objs.RiskObjectData;

import java.util.Date;
import java.util.Map;

public class RiskObjectMapUtil {

	/**
	 * A null object is rejected, and getInheritance must not return null. A blank description
	 * falls back to the name.
	 */
	public static void toMapCommon(Map<String, Object> map, RiskObjectData object) throws Exception {
		if (object == null)
			throw new IllegalStateException();
		String name = object.getName();
		String desc = object.getDescription();
		String longlabel = object.getLongDescription();
		String inherit = object.getInheritance().toString();
		Date lastmod = object.getModificationDate();
		String envname = object.getEnvironmentFullName();
		if (desc == null)
			desc = "";
		desc = desc.trim();
		if (desc.length() == 0)
			desc = name;
		toMapCommon(map, name, desc, longlabel, inherit, lastmod, envname, true);
	}

	/**
	 * With addNulls, null strings become empty and the modification date key is written even when
	 * it is null. Without it, null fields are left out. For example, description " " with name "X"
	 * stores description "X".
	 */
	public static void toMapCommon(Map<String, Object> map, String name,
			String desc, String longlabel, String inherit, Date lastmod,
			String envname, boolean addNulls) {
		if (desc == null)
			desc = "";
		desc = desc.trim();
		if (desc.length() == 0)
			desc = name;
		if (addNulls) {
			if (name == null)
				name = "";
			if (longlabel == null)
				longlabel = "";
			if (inherit == null)
				inherit = "";
			if (envname == null)
				envname = "";
		}
		if (name != null)
			map.put("name", name.trim());
		if (desc != null)
			map.put("description", desc);
		if (longlabel != null)
			map.put("longLabel", longlabel);
		if ((lastmod != null) || ((lastmod == null) && (addNulls)))
			map
					.put("modificationDate", lastmod != null ? lastmod
							: null);
		if (inherit != null)
			map.put("inherit", inherit);
		if (envname != null)
			map.put("environmentName", envname);
	}

	/**
	 * A null object or map is ignored. Name and description are set even when they are absent from
	 * the map, so they may become null. The long description is set only when it is present.
	 */
	public static void fromMapCommon(Map<String, Object> map, RiskObjectData object)
			throws Exception {
		if (object == null)
			return;
		if (map == null)
			return;
		String name = (String) map.get("name");
		String desc = (String) map.get("description");
		String longlabel = (String) map.get("longLabel");

		object.setName(name);
		object.setDescription(desc);
		if (longlabel != null)
			object.setLongDescription(longlabel);
	}
}

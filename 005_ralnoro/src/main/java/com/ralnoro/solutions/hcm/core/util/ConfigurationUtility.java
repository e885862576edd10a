/*
 * Reads a nested XML configuration of sections, primary groups, property groups and properties
 * into DTOs, caches that list in one cache region, and answers lookups by property id or group
 * name from it. Every read goes through getConfiguration, which reloads on a cache miss and falls
 * back to an empty list when loading fails. updateProperties edits both the file's DOM and the
 * cached beans, then writes the file back, which needs a writable file: URL. The repository and
 * application names stay null until init runs.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigPrimaryGroupDTO;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigPropertyGroupDTO;
import com.ralnoro.solutions.hcm.core.util.dto.HCMConfigSectionDTO;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The HCM configuration (HCMConfig.xml): sections hold primary groups, primary groups hold
 * property groups, property groups hold the properties read by id with getPropertyValue.
 * The file is read from the system property hcm.config when set, else from the class path
 * (hcm/HCMConfig.xml); the parsed sections are cached in the HCMConfigRegion cache region.
 */
public class ConfigurationUtility {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(ConfigurationUtility.class);

	public static final String CONFIG_RESOURCE = "hcm/HCMConfig.xml";
	private static final String CACHE_KEY = "HCMConfig";
	private static final String CACHE_REGION = "HCMConfigRegion";

	/**
	 * Set only by init and never changed afterwards by this class.
	 */
	private static String repositoryName;
	private static String applicationName;

	private ConfigurationUtility() {
	}

	/**
	 * Called once at start-up with the metadata repository and the deployment name, then loads
	 * the configuration.
	 */
	public static void init(String repository, String application) throws HCMCoreException {
		repositoryName = repository;
		applicationName = application;
		logger.debug("Configuration for " + application + " in repository " + repository);
		// Loading eagerly here means a missing or broken file makes init throw, instead of showing
		// up later only as null lookups.
		loadAndCacheConfiguration();
	}

	public static String getRepositoryName() {
		return repositoryName;
	}

	public static String getApplicationName() {
		return applicationName;
	}

	/**
	 * The value of the property of that id, or null when the configuration has no such property.
	 */
	public static String getPropertyValue(String propertyId) {
		// findProperty walks sections, primary groups and property groups in file order, so when
		// an id appears twice only the first one is ever returned.
		PropertyBean bean = findProperty(getConfiguration(), propertyId);
		return bean == null ? null : bean.getValue();
	}

	/**
	 * The properties of the property group of that name, keyed by property id; empty when there
	 * is no such group.
	 */
	public static Map<String, PropertyBean> getGroupProperties(String propertyGroupName) {
		// The search stops at the first primary group, in any section, that has a property group
		// of that name.
		for (HCMConfigSectionDTO section : getConfiguration()) {
			for (HCMConfigPrimaryGroupDTO primaryGroup : section.getPrimaryGroupsMap().values()) {
				HCMConfigPropertyGroupDTO group = primaryGroup.getPropertyGroup(propertyGroupName);
				if (group != null) {
					return group.getPropertyMap();
				}
			}
		}
		// A fresh empty map each time, so callers never get null.
		return new LinkedHashMap<String, PropertyBean>();
	}

	/**
	 * The configuration as it is cached (loaded first if it is not).
	 */
	public static List<HCMConfigSectionDTO> loadConfiguration() {
		return getConfiguration();
	}

	/**
	 * Reads the configuration file again and puts it into the cache.
	 */
	public static synchronized List<HCMConfigSectionDTO> loadAndCacheConfiguration() throws HCMCoreException {
		List<HCMConfigSectionDTO> sections = readConfiguration();
		// The freshly parsed list is stored under the same key and region that getConfiguration
		// reads, so later lookups see it.
		CacheManager.getCacheManager().replaceCacheObject(CACHE_KEY, sections, CACHE_REGION, false);
		return sections;
	}

	/**
	 * Sets the new values of the listed properties (by id) and writes the configuration file back.
	 * A configuration that is not a writable file (inside an archive, or read-only) is refused.
	 */
	public static synchronized void updateProperties(List<PropertyBean> updateList) throws HCMCoreException {
		URL url = getConfigurationURL();
		File file = null;
		// Only a file: URL can become a File, so a resource inside a jar leaves file null and ends
		// in PermissionDeniedException.
		if (url != null && "file".equals(url.getProtocol())) {
			try {
				file = new File(url.toURI());
			} catch (Exception e) {
				// A URL that File cannot take is handled like a non-file resource and refused
				// below.
				file = null;
			}
		}
		if (file == null || !file.canWrite()) {
			throw new PermissionDeniedException("The configuration " + url + " cannot be written");
		}
		try {
			Document doc = parse(url);
			// getElementsByTagName finds Property elements at any depth, so every element carrying
			// the id gets the new value.
			NodeList nodes = doc.getElementsByTagName("Property");
			List<HCMConfigSectionDTO> sections = getConfiguration();
			// Each update is applied to the DOM and then to the cached list, so no reload is
			// needed for lookups to see the new values.
			for (PropertyBean update : updateList) {
				for (int i = 0; i < nodes.getLength(); i++) {
					Element property = (Element) nodes.item(i);
					if (property.getAttribute("id").equals(update.getId())) {
						property.setAttribute("value", update.getValue());
					}
				}
				// Only the first cached bean with that id is changed, since findProperty stops at
				// the first match.
				PropertyBean cached = findProperty(sections, update.getId());
				if (cached != null) {
					cached.setValue(update.getValue());
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(file));
		} catch (HCMCoreException e) {
			throw e;
		} catch (Exception e) {
			throw new HCMCoreException("The configuration could not be written: " + e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<HCMConfigSectionDTO> getConfiguration() {
		CacheManager cm = CacheManager.getCacheManager();
		List<HCMConfigSectionDTO> sections = (List<HCMConfigSectionDTO>) cm.getCacheObject(CACHE_KEY, true, CACHE_REGION);
		// On a miss the file is read and cached; if that throws, the error is logged and an empty
		// list is returned without caching it, so the next call tries to load again.
		if (sections == null) {
			try {
				sections = loadAndCacheConfiguration();
			} catch (HCMCoreException e) {
				logger.error(e.getMessage(), e);
				sections = new ArrayList<HCMConfigSectionDTO>();
			}
		}
		return sections;
	}

	private static PropertyBean findProperty(List<HCMConfigSectionDTO> sections, String propertyId) {
		for (HCMConfigSectionDTO section : sections) {
			for (HCMConfigPrimaryGroupDTO primaryGroup : section.getPrimaryGroupsMap().values()) {
				for (HCMConfigPropertyGroupDTO group : primaryGroup.getPropertyGroupMap().values()) {
					PropertyBean bean = group.getPropertyMap().get(propertyId);
					if (bean != null) {
						return bean;
					}
				}
			}
		}
		return null;
	}

	private static URL getConfigurationURL() {
		// When hcm.config is set it names a file path that takes the place of the class-path
		// resource; if that path cannot become a URL the error is logged and the class path is
		// used instead.
		String path = System.getProperty("hcm.config");
		if (path != null) {
			try {
				return new File(path).toURI().toURL();
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return ConfigurationUtility.class.getClassLoader().getResource(CONFIG_RESOURCE);
	}

	/**
	 * The stream is closed in finally, whether or not parsing succeeds.
	 */
	private static Document parse(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
	}

	private static List<HCMConfigSectionDTO> readConfiguration() throws HCMCoreException {
		URL url = getConfigurationURL();
		// Both a missing hcm.config file and a missing class-path resource end up here.
		if (url == null) {
			throw new HCMCoreException("The configuration " + CONFIG_RESOURCE + " is not on the class path");
		}
		List<HCMConfigSectionDTO> sections = new ArrayList<HCMConfigSectionDTO>();
		try {
			Document doc = parse(url);
			// Only direct children with the exact tag are read at each level, so the nesting
			// Section, PrimaryGroup, PropertyGroup, Property must be followed exactly.
			for (Element sectionElement : children(doc.getDocumentElement(), "Section")) {
				HCMConfigSectionDTO section = new HCMConfigSectionDTO();
				section.setName(sectionElement.getAttribute("name"));
				section.setIsHidden(flag(sectionElement, "hidden"));
				for (Element primaryElement : children(sectionElement, "PrimaryGroup")) {
					HCMConfigPrimaryGroupDTO primaryGroup = new HCMConfigPrimaryGroupDTO();
					primaryGroup.setName(primaryElement.getAttribute("name"));
					primaryGroup.setDesc(primaryElement.getAttribute("desc"));
					primaryGroup.setIsHidden(flag(primaryElement, "hidden"));
					for (Element groupElement : children(primaryElement, "PropertyGroup")) {
						HCMConfigPropertyGroupDTO group = new HCMConfigPropertyGroupDTO();
						group.setName(groupElement.getAttribute("name"));
						group.setDesc(groupElement.getAttribute("desc"));
						group.setIsHidden(flag(groupElement, "hidden"));
						for (Element propertyElement : children(groupElement, "Property")) {
							PropertyBean property = new PropertyBean();
							property.setId(propertyElement.getAttribute("id"));
							String name = propertyElement.getAttribute("name");
							// getAttribute gives an empty string for a missing attribute, so a
							// Property with id "mail.host" and no name gets the name "mail.host".
							property.setName(name.length() == 0 ? property.getId() : name);
							property.setValue(propertyElement.getAttribute("value"));
							property.setDesc(propertyElement.getAttribute("desc"));
							// flag turns "Y" in any case into "Y", so readOnly="y" is true, while
							// any other value or no attribute at all is false.
							property.setReadOnly("Y".equals(flag(propertyElement, "readOnly")));
							property.setIsHidden(flag(propertyElement, "hidden"));
							group.addProperty(property);
						}
						primaryGroup.addPropertyGroup(group);
					}
					section.addPrimaryGroup(primaryGroup);
				}
				sections.add(section);
			}
		} catch (Exception e) {
			throw new HCMCoreException("The configuration " + url + " could not be read: " + e.getMessage(), e);
		}
		return sections;
	}

	private static String flag(Element element, String attribute) {
		// Any value other than Y or y, including a missing attribute, becomes "N".
		return "Y".equalsIgnoreCase(element.getAttribute(attribute)) ? "Y" : "N";
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		// Child nodes include text and comment nodes, which the instanceof check skips; the tag is
		// matched case-sensitively against the node name.
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && tag.equals(nodes.item(i).getNodeName())) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}
}

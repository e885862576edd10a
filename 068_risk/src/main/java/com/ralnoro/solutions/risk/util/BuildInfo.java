/*
 * Reads build metadata from an XML document once, at construction. Each constructor that obtains a
 * stream passes it to parseInputStream, which builds a DOM with external entities disabled. parse
 * then reads the first BuildInfo element, where version, buildstamp, buildID and branch are
 * required and hotfix is optional, and keeps the first ApplicationData element for later attribute
 * lookups. If the classpath resource is missing, only a warning is logged and every getter returns
 * null. A malformed document or a missing required attribute makes the constructor throw
 * IllegalArgumentException.
 */
package com.ralnoro.solutions.risk.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BuildInfo {

	private static final String DEFAULT_BUILDINFO_FILE = "buildinfo.xml";
	private static final Logger logger = Logger.getLogger(BuildInfo.class);

	/**
	 * Parsed document; it stays null when no resource was found.
	 */
	private Document buildInfo;

	private String buildInfoVersion;
	private String buildTimeStamp;
	private String buildId;
	private String branch;
	private String hotfix;

	/**
	 * First ApplicationData element, or null when the document has none or nothing was loaded.
	 */
	private Node applicationData;

	/**
	 * Loads buildinfo.xml through the class loader of this class.
	 */
	public BuildInfo() {
		this(BuildInfo.class.getClassLoader());
	}
	
	public BuildInfo(ClassLoader loader) {			
		this(loader,DEFAULT_BUILDINFO_FILE);
	}
	
	public BuildInfo(ClassLoader loader, String path) {
		// getResourceAsStream returns null when the resource is absent, which leads to the warning
		// branch rather than an exception.
		InputStream is = loader.getResourceAsStream(path);
		if (null != is) {
			parseInputStream(is);
		} else {
			logger.warn("Unable to find resource: "+path+", in class loader: "+loader+".  No build info will be available to the application.");
		}
	}
		
	/**
	 * The caller keeps ownership of the stream; it is not closed here.
	 */
	public BuildInfo(InputStream is) {
		parseInputStream(is);
	}
	
	public BuildInfo(String document) {
		try {
			InputStream is = new ByteArrayInputStream(document.getBytes("UTF-8"));
			parseInputStream(is);
		} catch (UnsupportedEncodingException e) {
		}
	}

	public String getBuildInfoVersion() {
		return buildInfoVersion;
	}

	public String getBuildTimeStamp() {
		return buildTimeStamp;
	}

	public String getBuildId() {
		return buildId;
	}

	public String getBranch() {
		return branch;
	}

	public String getHotfix() {
		return hotfix;
	}

	/**
	 * Returns the named attribute of the ApplicationData element; for example, name "x" on
	 * <ApplicationData x="1"/> gives "1". A missing attribute or element gives null.
	 */
	public String getApplicationDataValue(String name) {
		if (null == applicationData) {
			return null;
		}
		return getAttribute(applicationData, name);
	}

	private void parseApplicationData(Node applicationDataNode) {
		this.applicationData = applicationDataNode;
	}

	private String getAttribute(Node node, String name) {
		NamedNodeMap attributes = node.getAttributes();
		if (null != attributes) {
			Node n = attributes.getNamedItem(name);
			if (null != n) {
				return n.getNodeValue();
			}
		}
		return null;
	}

	/**
	 * Turns an absent attribute into IllegalStateException, which parseInputStream then rewraps as
	 * IllegalArgumentException.
	 */
	private String getRequiredAttribute(Node node, String name) {
		String value = getAttribute(node, name);
		if (null == value) {
			throw new IllegalStateException("Found no value for required attribute: " + name);
		}
		return value;
	}

	protected void parseInputStream(InputStream is) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
			// Any parse error, or a missing required attribute thrown from setBuildInfo, is caught
			// below.
			Document doc = builder.parse(is);
			setBuildInfo(doc);
		} catch (Exception e) {
			throw new IllegalArgumentException("Received exception parsing build information stream", e);
		}
	}
	
	private void setBuildInfo(Document buildInfo) {
		this.buildInfo = buildInfo;
		parse();
	}

	private void parse() {
		NodeList buildInfoElements = buildInfo.getElementsByTagName("BuildInfo");
		// A document without a BuildInfo element fails here, before any field is set.
		if (buildInfoElements.getLength() <= 0) {
			throw new IllegalStateException("BuildInfo element is required...");
		}
		if (buildInfoElements.getLength() > 1) {
			logger.info("More than one BuildInfo element in document, using the first one");
		}
		// getElementsByTagName lists matches in document order across the whole tree, so item(0)
		// is the first BuildInfo at any depth, not only the root.
		Node buildInfoElement = buildInfoElements.item(0);
		parseBuildInfo(buildInfoElement);
		NodeList applicationDataElements = buildInfo.getElementsByTagName("ApplicationData");
		// ApplicationData is optional; without it applicationData stays null.
		if (applicationDataElements.getLength() > 0) {
			if (applicationDataElements.getLength() > 1) {
				logger.info("More than one ApplicationData element in document, using the first one");
			}
			parseApplicationData(applicationDataElements.item(0));
		}
	}

	private void parseBuildInfo(Node buildInfoElement) {
		this.buildInfoVersion = getRequiredAttribute(buildInfoElement, "version");
		this.buildTimeStamp = getRequiredAttribute(buildInfoElement, "buildstamp");
		this.buildId = getRequiredAttribute(buildInfoElement, "buildID");
		this.branch = getRequiredAttribute(buildInfoElement, "branch");
		this.hotfix = getAttribute(buildInfoElement, "hotfix");
	}
}

/*
 * Cross-checks the UI plug-in's source against the plug-in descriptors of the UI, core and client
 * modules. Id literals in the UI sources must be declared, tested properties must be answered by
 * the core testers, and handler command ids must be declared or belong to the workbench. Every
 * class named in those descriptors, plus both bundle activators, must load on the test class path
 * and lie in a package that the commons manifest exports. Files are found relative to the parent
 * of the working directory, so the test must run from a module directory beside the others.
 */
package com.ralnoro.solutions.rcp.dimensions.ui;

import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The UI plug-in's plugin.xml and MANIFEST.MF against its code: every id the code names is
 * declared, every class that 065's, 066's and 067's plugin.xml and activators name is built and exported by the
 * commons plug-in (whose class path holds the build's classes in the client's start), and every property
 * tested is one the core plug-in's testers answer.
 */
public class PluginXmlTest {

	/**
	 * The parent of the working directory, from which each module is reached by its directory
	 * name.
	 */
	private static final Path ROOT = Paths.get(System.getProperty("user.dir")).getParent();

	private static Document parse(String part) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ROOT.resolve(part + "/plugin.xml").toFile());
	}

	private static String symbolicName(String part) throws Exception {
		try (InputStream in = new FileInputStream(ROOT.resolve(part + "/META-INF/MANIFEST.MF").toFile())) {
			// Drops any directives after the first semicolon, so x.y;singleton:=true yields x.y.
			return new Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0];
		}
	}

	private static Set<String> attributes(Document doc, String name) {
		Set<String> values = new HashSet<String>();
		// The wildcard lists every element at any depth; getAttribute gives an empty string when
		// the attribute is missing, and those are skipped.
		NodeList all = doc.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			String value = ((Element) all.item(i)).getAttribute(name);
			if (!value.isEmpty()) values.add(value);
		}
		return values;
	}

	private static boolean stands(String className) {
		try {
			// Loads without initializing, so no static initializer runs; only the class's presence
			// is checked.
			Class.forName(className, false, PluginXmlTest.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException ex) {
			return false;
		}
	}

	@Test
	public void theIdsAndClassesTheCodeNamesAreDeclared() throws Exception {
		Document ui = parse("066_dimensions");
		Document core = parse("067_dimensions");
		// Declared ids are every id attribute in the UI descriptor plus both bundles' symbolic
		// names.
		Set<String> declared = attributes(ui, "id");
		declared.add(symbolicName("066_dimensions"));
		declared.add(symbolicName("067_dimensions"));
		Set<String> testerProperties = new HashSet<String>();
		NodeList testers = core.getElementsByTagName("propertyTester");
		for (int i = 0; i < testers.getLength(); i++) {
			Element tester = (Element) testers.item(i);
			// Each tester contributes namespace.property for every listed property, so namespace n
			// with properties a,b gives n.a and n.b.
			for (String property : tester.getAttribute("properties").split(",")) {
				testerProperties.add(tester.getAttribute("namespace") + "." + property);
			}
		}

		// A double-quoted literal that starts with the fixed prefix and a dot and does not end
		// with a dot.
		Pattern literal = Pattern.compile("\"(sas\\.[A-Za-z0-9_.]*[A-Za-z0-9_])\"");
		try (Stream<Path> files = Files.walk(ROOT.resolve("066_dimensions/src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
				// Removing each quote, plus, quote sequence joins literals split by concatenation,
				// so "x." + "y" is matched as "x.y".
				Matcher m = literal.matcher(new String(Files.readAllBytes(file), "UTF-8").replaceAll("\"\\s*\\+\\s*\"", ""));
				while (m.find()) {
					String id = m.group(1);
					// Literals under the olap sub-prefix name tester properties; all others must
					// be declared ids.
					Set<String> in = id.startsWith("sas.olap.") ? testerProperties : declared;
					assertTrue(file.getFileName() + " names " + id + ", which no plugin.xml declares", in.contains(id));
				}
			}
		}
		for (String property : attributes(ui, "property")) {
			assertTrue("plugin.xml tests " + property + ", which no property tester answers", testerProperties.contains(property));
		}
		for (String commandId : attributes(ui, "commandId")) {
			// Command ids of the workbench itself are exempt.
			assertTrue("a handler of the undeclared command " + commandId,
					commandId.startsWith("org.eclipse.ui.") || declared.contains(commandId));
		}
		// Classes named by the UI, core and client descriptors, then the two activators.
		Set<String> classes = attributes(ui, "class");
		classes.addAll(attributes(core, "class"));
		classes.addAll(attributes(parse("065_client"), "class"));
		for (String part : new String[] { "066_dimensions", "067_dimensions" }) {
			try (InputStream in = new FileInputStream(ROOT.resolve(part + "/META-INF/MANIFEST.MF").toFile())) {
				classes.add(new Manifest(in).getMainAttributes().getValue("Bundle-Activator"));
			}
		}
		// in the client's start the plug-ins load the build's classes from the commons plug-in, through its exports
		Set<String> exported = new HashSet<String>();
		try (InputStream in = new FileInputStream(ROOT.resolve("065_client/commons/META-INF/MANIFEST.MF").toFile())) {
			for (String export : new Manifest(in).getMainAttributes().getValue("Export-Package").split(",")) {
				exported.add(export.trim());
			}
		}
		// Each class must load here, and its package, the text before the last dot, must appear
		// exactly among the trimmed export entries.
		for (String className : classes) {
			assertTrue("plugin.xml names the class " + className + ", which is not built", stands(className));
			assertTrue("the commons plug-in does not export the package of " + className,
					exported.contains(className.substring(0, className.lastIndexOf('.'))));
		}
	}
}

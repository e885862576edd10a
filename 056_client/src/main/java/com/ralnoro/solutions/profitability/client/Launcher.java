// Starts the desktop client in Equinox as an Eclipse install would: the Eclipse bundles of the class path, this part's folder as the client's bundle and its application.
package com.ralnoro.solutions.profitability.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;

/**
 * The class path (of Maven's exec:java, or java -cp) splits in three: jars whose symbolic names are
 * the Eclipse platform's are installed as bundles; Batik's CSS jars make the class path of the
 * bundle folder 056_client/launch/org.apache.batik.css; everything else (the build's classes and
 * libraries) makes the class path of the client's bundle, folder 056_client with its
 * META-INF/MANIFEST.MF and plugin.xml, through Equinox's development class path (osgi.dev).
 * Arguments are handed to Equinox (-application, -data, -consoleLog, ...).
 */
public final class Launcher {

    /**
     * The application id passed to Equinox is this name followed by ".application".
     */
    private static final String CLIENT = "sas.solutions.profitability.client";
    private static final String CSS = "org.apache.batik.css";
    /**
     * A bundle counts as platform when its symbolic name starts with one of these prefixes and
     * with none of those in NOT_PLATFORM.
     */
    private static final List<String> PLATFORM = Arrays.asList("org.eclipse.", "org.osgi.service.", "org.osgi.util.",
            "org.apache.felix.", "jakarta.inject", "jakarta.annotation", "org.apache.commons.jxpath", "com.ibm.icu", "com.sun.jna");
    /**
     * org.eclipse.osgi is the framework that EclipseStarter itself runs from. Jars whose names
     * match these prefixes are not installed as bundles and fall through to the CSS or client
     * class path.
     */
    private static final List<String> NOT_PLATFORM = Arrays.asList("org.eclipse.osgi", "org.eclipse.jetty", "org.eclipse.jdt");
    private static final List<String> STARTED = Arrays.asList("org.apache.felix.scr", "org.eclipse.equinox.common",
            "org.eclipse.equinox.event", "org.eclipse.core.runtime");

    private static final String JXPATH_IMPORTS = "javax.servlet,javax.servlet.http,javax.servlet.jsp,org.apache.commons.beanutils,org.jdom,org.jdom.input";

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // Both defaults are relative to the working directory and are made absolute; the system
        // properties pm.client.bundle and pm.client.area override them.
        File part = new File(System.getProperty("pm.client.bundle", "056_client")).getAbsoluteFile();
        File area = new File(System.getProperty("pm.client.area", "solutions/target/pm-client")).getAbsoluteFile();
        start(CLIENT + ".application", area, new File(part, "launch/" + CSS), new File[] { part }, args);
    }

    /**
     * Starts Equinox with the Eclipse bundles of the class path, the Batik CSS bundle folder and the given bundle
     * folders, and runs the application: the first folder's bundle has the rest of the class path (the build's
     * classes and libraries) as its class path.
     */
    public static void start(String application, File area, File cssBundle, File[] bundleFolders, String[] args) throws Exception {
        StringBuilder bundles = new StringBuilder();
        List<String> client = new ArrayList<String>();
        List<String> css = new ArrayList<String>();
        // Each entry goes to exactly one list. The symbolic-name test comes first, so a platform
        // jar whose file name starts with batik is still installed as a bundle; folders have no
        // symbolic name and are sorted by file name only.
        for (String entry : classPath()) {
            String name = symbolicName(entry);
            if (name != null && platform(name)) {
                bundles.append("reference:file:").append(entry);
                // For example, an org.eclipse.core.runtime jar adds
                // "reference:file:<path>@start,". A jar of some other platform bundle adds only
                // "reference:file:<path>,". "reference:file:" makes Equinox use the file in place.
                bundles.append(STARTED.contains(name) ? (name.equals("org.eclipse.core.runtime") ? "@start" : "@2:start") : "").append(',');
            } else if (new File(entry).getName().matches("(batik|xml-apis-ext|xmlgraphics).*"))
                css.add(entry);
            else
                client.add(entry);
        }
        // No comma is needed here, because every platform entry above ends with one.
        bundles.append("reference:file:").append(cssBundle.getAbsoluteFile());
        for (File folder : bundleFolders)
            bundles.append(',').append("reference:file:").append(folder.getAbsoluteFile());
        // FileOutputStream does not create missing directories, so the area is created before
        // dev.properties is written.
        area.mkdirs();
        Properties dev = new Properties();
        // The key is the Bundle-SymbolicName from the first folder's manifest, which must be
        // present because Properties refuses a null key. The value is the client entries joined
        // with commas.
        dev.setProperty(symbolicName(new File(bundleFolders[0], "META-INF/MANIFEST.MF")), String.join(",", client));
        // The Batik jars become the class path of the bundle whose symbolic name is CSS.
        dev.setProperty(CSS, String.join(",", css));
        File devFile = new File(area, "dev.properties");
        try (OutputStream out = new FileOutputStream(devFile)) {
            dev.store(out, "class paths of the client's bundles");
        }
        // Every install, dev and area setting must be in the system properties before
        // EclipseStarter.run reads them.
        System.setProperty("osgi.bundles", bundles.toString());
        System.setProperty("osgi.dev", devFile.toURI().toString());
        System.setProperty("osgi.configuration.area", new File(area, "configuration").toURI().toString());
        System.setProperty("osgi.instance.area.default", new File(area, "workspace").toURI().toString());
        // Discards the cached configuration at each start, so a changed class path or bundle list
        // takes effect.
        System.setProperty("osgi.clean", "true");
        System.setProperty("osgi.compatibility.bootdelegation", "true");
        // the servlet and JDOM sides of JXPath, which the workbench's model queries do not use, from the class path
        System.setProperty("org.osgi.framework.system.packages.extra", JXPATH_IMPORTS);
        System.setProperty("eclipse.application", application);
        // run, unlike main, shuts the framework down when the application ends; the JVM ends with the application
        Object result = EclipseStarter.run(args, null);
        // An Integer result becomes the exit code; any other result, null included, exits with 0.
        System.exit(result instanceof Integer ? (Integer) result : 0);
    }

    /**
     * NOT_PLATFORM is checked first. For example, "org.eclipse.jetty.server" matches
     * "org.eclipse.jetty" and is rejected, although it also starts with "org.eclipse.".
     */
    private static boolean platform(String name) {
        for (String prefix : NOT_PLATFORM)
            if (name.startsWith(prefix))
                return false;
        for (String prefix : PLATFORM)
            if (name.startsWith(prefix))
                return true;
        return false;
    }

    /**
     * exec:java runs with a URLClassLoader whose URLs are used directly. Under java -cp, the
     * application class loader of Java 9 and later is not a URLClassLoader, so java.class.path is
     * split instead.
     */
    private static List<String> classPath() throws Exception {
        List<String> entries = new ArrayList<String>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader instanceof URLClassLoader)
            for (URL url : ((URLClassLoader) loader).getURLs())
                entries.add(new File(url.toURI()).getPath());
        else
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
                entries.add(new File(entry).getAbsolutePath());
        return entries;
    }

    /**
     * Class folders and other entries that do not end in .jar give null, so they are never
     * installed as platform bundles.
     */
    private static String symbolicName(String entry) throws Exception {
        if (!entry.endsWith(".jar"))
            return null;
        try (JarFile jar = new JarFile(entry)) {
            // getManifest returns null for a jar without a manifest; the Manifest overload turns
            // that into a null name.
            return symbolicName(jar.getManifest());
        }
    }

    private static String symbolicName(File manifestFile) throws Exception {
        try (InputStream in = new FileInputStream(manifestFile)) {
            return symbolicName(new Manifest(in));
        }
    }

    private static String symbolicName(Manifest manifest) {
        String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
        // The split drops any directives after the name. For example, "org.eclipse.ui;
        // singleton:=true" gives "org.eclipse.ui".
        return name == null ? null : name.split(";")[0].trim();
    }
}

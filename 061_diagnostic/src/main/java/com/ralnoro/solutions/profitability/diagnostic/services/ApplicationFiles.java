/*
 * Static helpers that the diagnostic checks use to read installation files and compare them with
 * file lists. Paths are built with combinePath, text files and list entries are read as ISO-8859-1
 * lines, and names turns list lines into file names that compareFiles, compareVJRFiles and
 * compareFileLists check against the disk or another list. Failures do not throw: readers return
 * an empty list or null and add a formatted message to the caller's error or result list. The
 * remaining methods list, unpack, version and delete files and folders.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * The files of an installation: paths, text files, the file lists of the diagnostic list jar and
 * their comparison with what is installed, and the contents and versions of jar, war and ear files.
 * A null folder means that the name is a whole path.
 */
public class ApplicationFiles {

    /**
     * Only static methods; no instances are made.
     */
    private ApplicationFiles() {
    }

    public static String combinePath(String folder, String name) {
        // A null or empty folder returns the name unchanged; otherwise File joins them, so
        // "/opt/pm" and "lists/a.txt" give "/opt/pm/lists/a.txt" on Unix.
        return folder == null || folder.length() == 0 ? name : new File(folder, name).getPath();
    }

    public static boolean directoryExists(String path) {
        // Null gives false rather than throwing.
        return path != null && new File(path).isDirectory();
    }

    public static boolean fileExists(String folder, String name) {
        return new File(combinePath(folder, name)).isFile();
    }

    /** The lines of the text file, or an empty list when it cannot be read. */
    public static ArrayList<String> readTextFile(String folder, String name) {
        try {
            // ISO-8859-1 maps every byte to a character, so files in any single-byte encoding are
            // read without a decoding error. The copy is a mutable ArrayList that callers may
            // change.
            return new ArrayList<String>(Files.readAllLines(new File(combinePath(folder, name)).toPath(),
                    StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            return new ArrayList<String>();
        }
    }

    /** The index of the first line at or after start that contains the text, ignoring case; -1 if none. */
    public static int findInFiles(List<String> lines, String text, int start) {
        // A negative start is treated as 0 and null lines give -1; both sides are lowercased on
        // each line, so the match ignores case.
        for (int i = Math.max(start, 0); lines != null && i < lines.size(); i++)
            if (lines.get(i).toLowerCase().contains(text.toLowerCase()))
                return i;
        return -1;
    }

    /**
     * The lines of a file list of the diagnostic list jar (or folder): the entry of the version's
     * folder when version is given and has one, else the entry itself. Null, with an error added,
     * when there is none.
     */
    public static ArrayList<String> readPMDiagnosticJarFile(String jarPath, String fileName, String version,
            ArrayList<String> errors) {
        // A null path becomes an empty one, which is neither a folder nor a file, so it ends at
        // the error below.
        File source = new File(jarPath == null ? "" : jarPath);
        try {
            if (source.isDirectory()) {
                // The version's copy wins: version "4.3" and "files.txt" try "4.3/files.txt" first
                // and then "files.txt".
                File file = new File(source, version != null && version.length() > 0 ? version + "/" + fileName : fileName);
                if (!file.isFile())
                    file = new File(source, fileName);
                if (file.isFile())
                    return readTextFile(null, file.getPath());
            } else if (source.isFile()) {
                try (JarFile jar = new JarFile(source)) {
                    // Jar entry names use forward slashes on every platform, so the version prefix
                    // is joined with one.
                    ZipEntry entry = version != null && version.length() > 0 ? jar.getEntry(version + "/" + fileName) : null;
                    if (entry == null)
                        entry = jar.getEntry(fileName);
                    if (entry != null)
                        return readLines(jar.getInputStream(entry));
                }
            }
        } catch (IOException e) {
            // reported below
        }
        errors.add(MessageFormat.format(Resources.getString("ApplicationFiles.NoJar.fmt"), fileName));
        return null;
    }

    private static ArrayList<String> readLines(InputStream in) throws IOException {
        // Closing the reader also closes the entry's stream.
        ArrayList<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                lines.add(line);
        }
        return lines;
    }

    /** The names of a file list, without blank lines and # comments. */
    private static ArrayList<String> names(List<String> lines) {
        ArrayList<String> names = new ArrayList<String>();
        for (String line : lines)
            if (line.trim().length() > 0 && !line.trim().startsWith("#"))
                names.add(line.trim());
        return names;
    }

    /** An error for each file of the version's file list that is not below the location. */
    public static ArrayList<String> compareFiles(String location, String jarPath, String listName, String version) {
        ArrayList<String> errors = new ArrayList<String>();
        // When the list is missing, its error is already in errors and null stops the check.
        ArrayList<String> required = readPMDiagnosticJarFile(jarPath, listName, version, errors);
        if (required != null)
            for (String name : names(required))
                if (!new File(location, name).exists())
                    errors.add(MessageFormat.format(Resources.getString("ApplicationFiles.MissingFile.fmt"), combinePath(location, name)));
        return errors;
    }

    /** As compareFiles, for the plug-in folders of the Java runtime (a listed name matches a folder name_version too). */
    public static ArrayList<String> compareVJRFiles(String location, String jarPath, String listName, String version) {
        ArrayList<String> errors = new ArrayList<String>();
        ArrayList<String> required = readPMDiagnosticJarFile(jarPath, listName, version, errors);
        if (required == null)
            return errors;
        for (String name : names(required))
            if (!new File(location, name).exists() && !directoryContains(location, name + "_"))
                errors.add(MessageFormat.format(Resources.getString("ApplicationFiles.MissingFile.fmt"), combinePath(location, name)));
        return errors;
    }

    /** An error for each required name that the found names lack (ignoring case and blank lines). */
    public static ArrayList<String> compareFileLists(List<String> required, List<String> found) {
        ArrayList<String> errors = new ArrayList<String>();
        ArrayList<String> foundLower = new ArrayList<String>();
        // Found names are trimmed and lowercased once, so each required name is compared ignoring
        // case and surrounding blanks; a required name listed twice gives two errors.
        for (String name : found)
            foundLower.add(name.trim().toLowerCase());
        for (String name : names(required))
            if (!foundLower.contains(name.toLowerCase()))
                errors.add(MessageFormat.format(Resources.getString("ApplicationFiles.MissingFile.fmt"), name));
        return errors;
    }

    /** The rows name, version of the pick list (lines name=version or name version). */
    public static String[][] readPickList(String folder, String name) {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        for (String line : names(readTextFile(folder, name))) {
            // The separator is one = or blank with any blanks around it, and the limit 2 keeps the
            // rest whole. "app.war = 1.2" gives app.war and 1.2, and "app.war 1.2 b" gives app.war
            // and "1.2 b"; a line of one word has one part and is dropped.
            String[] row = line.split("\\s*[=\\s]\\s*", 2);
            if (row.length == 2)
                rows.add(row);
        }
        return rows.toArray(new String[rows.size()][]);
    }

    /** The entry names of the jar, ear or war file; empty, with an error added, when it cannot be read. */
    public static ArrayList<String> readContentsOfJarFile(String folder, String name, ArrayList<String> errors) {
        ArrayList<String> entries = new ArrayList<String>();
        // Entries read before a failure stay in the list.
        try (JarFile jar = new JarFile(combinePath(folder, name))) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements();)
                entries.add(e.nextElement().getName());
        } catch (IOException e) {
            errors.add(MessageFormat.format(Resources.getString("ApplicationFiles.NoJar.fmt"), combinePath(folder, name)));
        }
        return entries;
    }

    /**
     * Unpacks the archive into a folder of the temporary folder named after the enclosing archive
     * and returns that folder; null, with a line added to the results, when it cannot be read.
     */
    public static File explodeJar(String enclosingName, String folder, String name, ArrayList<String> results) {
        // enclosingName "pm.ear" and name "lib/a.war" give the folder a.war inside pm.ear.exploded
        // in the temporary folder.
        File target = new File(new File(System.getProperty("java.io.tmpdir"), enclosingName + ".exploded"), new File(name).getName());
        try (JarFile jar = new JarFile(combinePath(folder, name))) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                File file = new File(target, entry.getName());
                // An entry whose normalized path leaves the target folder, for example through ..,
                // is skipped and not written.
                if (!file.toPath().normalize().startsWith(target.toPath().normalize()))
                    continue;
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Archives need not hold an entry for each folder, so the parent is created
                    // here.
                    file.getParentFile().mkdirs();
                    try (InputStream in = jar.getInputStream(entry)) {
                        // Files left by an earlier unpacking into the same folder are overwritten;
                        // any others stay.
                        Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            return target;
        } catch (IOException e) {
            results.add(MessageFormat.format(Resources.getString("ApplicationFiles.NoJar.fmt"), combinePath(folder, name)));
            return null;
        }
    }

    /** Adds a line with the jar's name and the version of its manifest. */
    public static void getJarVersion(String folder, String name, ArrayList<String> results) {
        String version = "";
        try (JarFile jar = new JarFile(combinePath(folder, name))) {
            // With no manifest the version stays empty.
            if (jar.getManifest() != null) {
                Attributes main = jar.getManifest().getMainAttributes();
                // The implementation version is preferred over the specification version.
                version = main.getValue(Attributes.Name.IMPLEMENTATION_VERSION) != null
                        ? main.getValue(Attributes.Name.IMPLEMENTATION_VERSION) : String.valueOf(main.getValue(Attributes.Name.SPECIFICATION_VERSION));
            }
        } catch (IOException e) {
            // On a read failure the line holds the exception's message in place of a version.
            version = e.getMessage();
        }
        results.add(new File(name).getName() + " " + version);
    }

    /** The paths of the folder's files with the extension (without the dot). */
    public static ArrayList<String> getFilesWithExtension(String folder, String extension) {
        ArrayList<String> files = new ArrayList<String>();
        File[] list = new File(folder).listFiles();
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list. The extension matches ignoring case, so "jar" finds A.JAR.
        for (int i = 0; list != null && i < list.length; i++)
            if (list[i].isFile() && list[i].getName().toLowerCase().endsWith("." + extension.toLowerCase()))
                files.add(list[i].getPath());
        return files;
    }

    /** The paths of the files with the extension in the folder and all folders below it. */
    public static ArrayList<String> getFilesWithExtensionRecursively(String folder, String extension) {
        ArrayList<String> files = new ArrayList<String>();
        for (String path : getFilesRecursively(folder))
            if (path.toLowerCase().endsWith("." + extension.toLowerCase()))
                files.add(path);
        return files;
    }

    /** The paths of all files in the folder and the folders below it. */
    public static ArrayList<String> getFilesRecursively(String folder) {
        ArrayList<String> files = new ArrayList<String>();
        File[] list = new File(folder).listFiles();
        // The listing goes depth first: a folder's files are inserted where the folder stands, and
        // only files are listed.
        for (int i = 0; list != null && i < list.length; i++) {
            if (list[i].isDirectory())
                files.addAll(getFilesRecursively(list[i].getPath()));
            else
                files.add(list[i].getPath());
        }
        return files;
    }

    /** The names of the folders in the folder. */
    public static ArrayList<String> getDirectories(String folder) {
        ArrayList<String> folders = new ArrayList<String>();
        File[] list = new File(folder).listFiles();
        for (int i = 0; list != null && i < list.length; i++)
            if (list[i].isDirectory())
                folders.add(list[i].getName());
        return folders;
    }

    /** True when a file or folder of the folder has a name that starts with the text, ignoring case. */
    public static boolean directoryContains(String folder, String text) {
        File[] list = new File(folder).listFiles();
        for (int i = 0; list != null && i < list.length; i++)
            if (list[i].getName().toLowerCase().startsWith(text.toLowerCase()))
                return true;
        return false;
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDirectories(File folder) {
        File[] list = folder.listFiles();
        // Contents go first because File.delete does not remove a folder that still has entries;
        // failed deletions are not reported.
        for (int i = 0; list != null && i < list.length; i++)
            if (list[i].isDirectory())
                deleteDirectories(list[i]);
            else
                list[i].delete();
        folder.delete();
    }
}

/*
 * Groups the settings for one dump as public mutable fields. The boolean flags start false, the
 * strings start empty rather than null, and the locale and formula map start null.
 */
package com.ralnoro.solutions.spm.core.persistence;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class DumpOptions {

    public boolean bNoImages = false;
    public boolean bNoPermissions = false;
    public boolean bNoFormulas = false;
    public boolean bNoMetricFormulas = false;
    public boolean bAllProjects = false;
    public boolean bIncludeTemplate = false;
    public boolean bResetTime = false;
    public boolean bNoStats = false;
    public boolean bCreatedSession = false;
    public boolean bSupressTemplates = false;
    public boolean bImportFormulaText = false;
    public String optionsStr = "";
    public String type = "";
    public String objectGuid = "";
    public String filename = "";
    public String entityKey = "";
    public String metadataFolder = "";
    public String languageId = "";
    public String projectId = "";
    public Locale locale;
    public Map formulaMap = null;
    /**
     * This map is package-private and ordered by key, so only persistence classes reach it, and
     * its keys must be mutually comparable.
     */
    SortedMap tableMap = new TreeMap();
}

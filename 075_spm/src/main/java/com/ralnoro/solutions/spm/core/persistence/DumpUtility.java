/*
 * Exports one project, one template, or every template as SQL statements, or instead imports
 * metric formula text for one project. main turns the command-line options into a DumpOptions and
 * passes it to dumpObject or importFormulaTextForProject. dumpObject opens the output writers,
 * either files derived from the base filename or System.out, and checks the caller's capabilities.
 * It then calls dumpTemplate and dumpProject, which stream dump strings from the operation classes
 * into the SQL writer and gather image and security marker lines into lists. dumpImages and
 * dumpPermissions consume those lists afterwards. Per-table insert counts build up in
 * dumpOpts.tableMap during the run, and stats prints them at the end.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForAttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForHierarchies;
import com.ralnoro.solutions.spm.core.security.Capabilities;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Instances keep only a logger; everything that belongs to a single run travels in the DumpOptions
 * passed to each method, so one instance can serve successive dumps.
 */
public class DumpUtility {
    
    /**
     * Used by the instance methods for download and locale-lookup failures; static main fetches
     * its own logger by name because it has no instance.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Written after each template or project section; each non-blank line begins with the SQL
     * comment marker, so the separator is inert when the file is run as SQL.
     */
    private static final String dashedline = "\n\n-- -----------------------------------------------------------------------------\n\n";
    
    /**
     * Object id that selects every template. main and dumpObject also accept it with -p, where it
     * is converted to a template dump of all projects.
     */
    private static final String ALL_STRING = "all";
    
    /**
     * Mutable counter stored as a tableMap value, so incrementing count updates the map entry in
     * place without another put. Being a non-static inner class, it can only be created from
     * DumpUtility instance methods.
     */
    private class StatsLong {
        long count;
    }
    
    /**
     * The arguments to this method can be:   
     * [-locale <language> [ <country> [ <variant> ] ] ] 
     *    where <language> is an ISO 639 alpha-2 or alpha-3 language code 
     *    and <country> is an ISO 3166 alpha-2 country code 
     *    and <variant> is an browser and platform specific code. 
     * [-t <template-identifier>] [-p <project-indentifier>]  
     * [-basefile <base-filename>]  
     * [-register <metadataFolder>] 
     *    where <metadataFolder> is OMR Repository Tree               
     * [-noimages]
     * [-nopermissions]
     * [-noFormulas|-nometricformulas]
     * [-includetemplate]
     * [-importformulas] option only valid with the [-p] option.
     * @param args
     * @throws Exception
     */
    public static void main(String args[]) 
    throws Exception {
        // Decides in the catch block below whether a failure is rethrown to the caller.
        boolean bCreatedSession = false;
        int argCount = args.length;
        int argIndex = 0;
        // Set only by -login; destroyed after the dump or import finishes so it stays valid for
        // the whole run.
        SessionContextInterface sci = null; 
        
        DumpOptions dumpOpts = new DumpOptions();

        // Error messages raised before a -locale option is reached use this default locale.
        dumpOpts.locale = Locale.getDefault();

        String arg;

        // Each branch advances argIndex past any values it consumes, and the shared increment at
        // the bottom then steps to the next option. For "-p X -noimages", index 0 matches -p, the
        // pre-increment reads X at 1, the bottom moves to 2, -noimages is handled there, and the
        // loop ends at 3.
        while (argIndex < argCount) {
            arg = args[argIndex];
        
            if (arg.equalsIgnoreCase("-t") || arg.equalsIgnoreCase("-template")) { // template id for export.
                // Pre-increment moves onto the value; a missing value, or one starting with "-",
                // is rejected, so an id cannot begin with a dash.
                if (++argIndex >= argCount 
                        || args[argIndex].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.TemplateId.ex.txt", dumpOpts.locale));
                }
                // -t and -p share type and objectGuid, so when both are given the later one wins.
                dumpOpts.type = "t";
                dumpOpts.objectGuid = args[argIndex];
            }
            else if (arg.equalsIgnoreCase("-p") || arg.equalsIgnoreCase("-project")) { // project id for export.
                if (++argIndex >= argCount 
                        || args[argIndex].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.ProjectId.ex.txt", dumpOpts.locale));
                }
                dumpOpts.type = "p";
                dumpOpts.objectGuid = args[argIndex];
            }
            else if (arg.equalsIgnoreCase("-basefile")) { // base filename for all exported files.
                if (++argIndex >= argCount 
                        || args[argIndex].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.Basefile.ex.txt", dumpOpts.locale));
                }
                dumpOpts.filename = args[argIndex];                
            }
            else if (arg.equalsIgnoreCase("-entitykey")) { // entity key to use for connection
                // A later -login replaces this key with the session's own entity key, and a later
                // -entitykey replaces the session's.
                if (++argIndex >= argCount
                        || args[argIndex].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.Entitykey.ex.txt", dumpOpts.locale));
                }
                dumpOpts.entityKey = args[argIndex];      
            }
            else if (arg.equalsIgnoreCase("-login")) { // userid domain password needed for valid login
                // Three values must follow: userid, domain, password. For "-login u d pw" the
                // length is 4; argIndex becomes 1 and 1 + 2 = 3 < 4, so the option is accepted.
                if (++argIndex + 2 >= argCount
                        || args[argIndex].startsWith("-")
                        || args[argIndex+1].startsWith("-")
                        || args[argIndex+2].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.Login.ex.txt", dumpOpts.locale));
                }
                // The command line is userid, domain, password, but the call receives them as
                // userid, password, domain: the argument at +2 comes second.
                sci = ServiceWrapper.createSessionContext(args[argIndex], args[argIndex+2], args[argIndex+1]);
                if (sci == null) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Invalid.Login.ex.txt", dumpOpts.locale));
                }
                dumpOpts.entityKey = sci.getEntityKey();
                dumpOpts.bCreatedSession = true;
                // Moves from the userid to the password; the bottom increment then steps past it.
                argIndex += 2;
            }
            else if (arg.equalsIgnoreCase("-register")) { // write a SAS script registering the project in the given OMR folder.
               // The folder name is later written into the registration script and turns on
               // writing it.
               if (++argIndex >= argCount
                        || args[argIndex].startsWith("-")) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.Register.Foldername.ex.txt", dumpOpts.locale));
                }                    
                dumpOpts.metadataFolder = args[argIndex];
            }
            else if (arg.equalsIgnoreCase("-noimages")) { // do not export  images for project 
                dumpOpts.bNoImages = true;
            }
            else if (arg.equalsIgnoreCase("-nopermissions")) { // do not export permission data for project
                dumpOpts.bNoPermissions = true;
            }
            else if (arg.equalsIgnoreCase("-nometricformulas")) { // do not export metric formula text strings for project
                dumpOpts.bNoMetricFormulas = true;
            }
            else if (arg.equalsIgnoreCase("-noformulas")) { // do not export formulas for project
                dumpOpts.bNoFormulas = true;
            }
            else if (arg.equalsIgnoreCase("-allprojects")) { // when used with a template id, all project exports are included.
                dumpOpts.bAllProjects = true;
            }
            else if (arg.equalsIgnoreCase("-includetemplate")) { // when used with a project id, their template export is included
                dumpOpts.bIncludeTemplate = true;
            }
            else if (arg.equalsIgnoreCase("-resettime")) { // reset formula times in the export
                dumpOpts.bResetTime = true;
            }
            else if (arg.equalsIgnoreCase("-importformulas")) { // this option requires the -p option and imports metric formula  
                                                                // text for that project instead of exporting.
                dumpOpts.bImportFormulaText = true;
            }
            else if (arg.equalsIgnoreCase("-nostats")) {
                dumpOpts.bNoStats = false;
            }
            else if (arg.equalsIgnoreCase("-locale")) { // locale information for resource bundles
                // Only the language is required. The country and then the variant are each
                // consumed only if a next argument exists and does not start with "-". "-locale de
                // AT -p X" gives language de, country AT and an empty variant.
                if (++argIndex >= argCount) {
                    throw new IllegalArgumentException(RB.get("DumpUtility.Missing.Locale.ex.txt", dumpOpts.locale));
                }
                String language = args[argIndex];
                // check for country info, next arg must not start with "-"
                String country = "";
                String variant = "";
                if ( (argIndex+1 < argCount) && !args[argIndex+1].startsWith("-") ) {
                    argIndex += 1;
                    country = args[argIndex];
                }
                // check for variant info, next arg must not start with "-"
                if ( (argIndex+1 < argCount) && !args[argIndex+1].startsWith("-") ) {
                    argIndex += 1;
                    variant = args[argIndex];
                }
                // Later error messages and the dump itself use this locale.
                dumpOpts.locale = new Locale(language, country, variant);
            }
                
            else {
                // An unrecognised option aborts with the raw argument text as the message.
                throw new IllegalArgumentException( arg);
            }
        
            ++argIndex;
        }
        
        // Parsing is finished before any work starts, so a bad option never leaves partial output
        // behind.
        DumpUtility du = new DumpUtility();
        try {
            if (! dumpOpts.bImportFormulaText) {
                du.dumpObject(dumpOpts);
            } else {
                du.importFormulaTextForProject(dumpOpts);
            }
        } catch (Exception e) {
            Logger eLogger = Logger.getLogger("com.ralnoro.solutions.spm.core.persistence.DumpUtility");
            // Security failures are logged with the message alone; other failures also log the
            // stack trace.
            if (e instanceof ExceptionSecurity) {
                eLogger.error(e.getMessage());
            } else {
                eLogger.error(e.getMessage(), e);
            }
            if (! bCreatedSession) {
                throw e;
            }
        }
        // Released only after the dump or import, since the operations use the session's entity
        // key.
        if (null != sci) {
            sci.destroy();
        }
        // A run that logged in with -login ends the JVM with status 0 here.
        if (dumpOpts.bCreatedSession) {
            System.exit(0);
        }
    }
    
    /**
     * Writes every dump string of one template, each followed by " ; " and a line separator, then
     * a dashed separator. Image markers without "/customer/" after position 0 are dropped
     * entirely. Other image markers and security markers are written and also collected into the
     * lists when those are non-null. Statements starting with upper-case "INSERT INTO " are
     * counted per table in dumpOpts.tableMap.
     */
    private void dumpTemplate(String entityKey, String templateId, Writer writer, List imageExportList,  List permissionExportList,DumpOptions dumpOpts ) 
    throws Exception {
        String lineSeparator = " ; " + System.getProperty("line.separator");
        TemplateOperation top = new TemplateOperation(entityKey);
        
        for (Iterator dumpStrings = top.getDumpStringsFor(templateId, dumpOpts).iterator(); dumpStrings.hasNext(); ) {
            
            String dumpString = (String)dumpStrings.next();
            if ( null == dumpString) {
                continue;
            }
            // An image marker is skipped completely, neither written nor listed, unless
            // "/customer/" occurs past its first character.
            if (dumpString.startsWith("-- export image: ")) {
                if (dumpString.indexOf("/customer/") <= 0) {
                    continue;
                }
                // The list is null under -noimages, so the marker is still written but nothing is
                // gathered for download.
                if (null != imageExportList) {
                    imageExportList.add(dumpString);
                }
            }
            else if (dumpString.startsWith("-- export security: ")) {
                if (null != permissionExportList) {
                    permissionExportList.add(dumpString);
                }
            }
            else if (dumpString.startsWith("INSERT INTO ")) {
                // Splits on single whitespace characters into at most four parts, so x[2] is the
                // table token. "INSERT INTO SPM.t ( A ) VALUES ..." gives x[2] = "SPM.t". Two
                // spaces in a row would yield an empty token at that position instead.
                String[] x = dumpString.split("[\\s]", 4);
                String tableName = x[2];
                StatsLong longStat = (StatsLong) dumpOpts.tableMap.get(tableName);
                if (null == longStat) {
                    longStat = new StatsLong();
                    dumpOpts.tableMap.put(tableName, longStat);
                    longStat.count = 0L;
                }
                longStat.count++;
            }
            writer.write(dumpString);
            writer.write(lineSeparator);
            // Flushing after each statement makes the output written so far reach the file even if
            // a later statement fails.
            writer.flush();
        }
        writer.write(dashedline);
    }


    /**
     * Loads the project and walks it with an attribute-filter XML visitor; the visitor's collected
     * XML string is the result.
     */
    public static String getAttributeFilterListDocument(String projectId, String entityKey) throws Exception {
        ProjectOperation pop = new ProjectOperation(entityKey);
        Project project = pop.getProjectForId(projectId);
        XmlGeneratorForAttributeFilter visitor = new XmlGeneratorForAttributeFilter(entityKey);
        project.accept(visitor);
        return visitor.getXmlString();
    }
    
    /**
     * Same as above, but with the hierarchies visitor.
     */
    public static String getHierarchiesListDocument(String projectId, String entityKey) throws Exception {
        ProjectOperation pop = new ProjectOperation(entityKey);
        Project project = pop.getProjectForId(projectId);
        XmlGeneratorForHierarchies visitor = new XmlGeneratorForHierarchies(entityKey);
        project.accept(visitor);
        return visitor.getXmlString();
    }

    
    /**
     * Validates type and id, chooses file or console output, checks capabilities, then writes the
     * SQL dump and, where enabled, images, permissions and registration script. The SQL writer is
     * closed last, after the completion line and statistics. The caller must supply a non-null
     * filename, because its length is read unconditionally.
     */
    public void dumpObject(DumpOptions dumpOpts)
    throws Exception {
        Writer writerPermissionsSql = null;
        Writer writerRegisterSas = null;
        File sqlExportFile;
        File sqlPermissionFile;
        String baseFilename = null;
        sqlExportFile = null;
        sqlPermissionFile = null;
        // Type and id are checked before any file is created, so invalid options leave nothing on
        // disk.
        if (null == dumpOpts.type
                || !(dumpOpts.type.equals("p") 
                        || dumpOpts.type.equals("t"))) {
            throw new IllegalArgumentException(RB.get("DumpUtility.Invalid.Dump.Type.ex.txt", dumpOpts.locale));
        }
        
        if (null == dumpOpts.objectGuid
                || dumpOpts.objectGuid.length() < 1) {
            throw new IllegalArgumentException(RB.get("DumpUtility.Invalid.Dump.ObjectId.ex.txt", dumpOpts.locale));
        } 
        
        Writer writerSql;   
        
        Date now = new Date();
        String datetime = now.toString();

        // A filename longer than one character, other than ".", selects file output; anything else
        // goes to System.out. "out/p1.sql" gives base "out/p1" with files out/p1.sql,
        // out/p1_permissions.sql and out/p1_register.sas. A bare ".sql" (length 4) falls back to
        // type plus id, for example "p" followed by the guid.
        if (dumpOpts.filename.length() > 1 
                &&
                ! dumpOpts.filename.equals(".")) {
            
            if (dumpOpts.filename.toLowerCase().endsWith(".sql")) {
                baseFilename = dumpOpts.filename.substring(0, dumpOpts.filename.length() - 4);
                if (4 == dumpOpts.filename.length()) {
                    baseFilename = dumpOpts.type + dumpOpts.objectGuid;
                }
                dumpOpts.filename = baseFilename;
            } else {
                baseFilename = dumpOpts.filename;
            }
            // A forward slash is preferred; a backslash is used only if no forward slash exists.
            // The test lastslash > 0 skips creating a directory for a path whose only slash is the
            // leading one.
            int lastslash = dumpOpts.filename.lastIndexOf("/");
            if (lastslash < 0) {
                lastslash = dumpOpts.filename.lastIndexOf("\\");
            }
            if (lastslash > 0) {
                String pathDirStr = dumpOpts.filename.substring(0,lastslash);
                File pathDir = new File(pathDirStr);
                if (!pathDir.exists()) {
                    pathDir.mkdirs();
                }
            }
            sqlExportFile = new File(dumpOpts.filename + ".sql");
            // Both SQL files are UTF-8, while the registration script uses FileWriter and so the
            // platform default encoding.
            FileOutputStream fosSql = new FileOutputStream(sqlExportFile);
            writerSql = new OutputStreamWriter(fosSql, "UTF-8");

            sqlPermissionFile = new File(dumpOpts.filename + "_permissions.sql");
            FileOutputStream fosPermissions = new FileOutputStream(sqlPermissionFile);
            writerPermissionsSql = new OutputStreamWriter(fosPermissions, "UTF-8");
            if (dumpOpts.metadataFolder != null && dumpOpts.metadataFolder.length() > 0) {
                writerRegisterSas = new FileWriter(new File(dumpOpts.filename + "_register.sas"));
            }
        } else {
            // In console mode all three writers wrap System.out, so permission and registration
            // output would share the console with the SQL. baseFilename stays null, which disables
            // the image and permission dumps further down.
            writerSql = new PrintWriter(System.out);
            writerPermissionsSql = new PrintWriter(System.out);
            writerRegisterSas = new PrintWriter(System.out);
        }
        
        // A null list tells dumpTemplate and dumpProject not to collect that kind of marker.
        List imageList = null;
        List permissionList = null;
        if (! dumpOpts.bNoImages) {
            imageList = new LinkedList();   
        }
        if (! dumpOpts.bNoPermissions) {
            permissionList = new LinkedList();
        }
        
        
        UserContextInterface uci = CoreHelper.getUserContext(dumpOpts.entityKey);
        // Full export rights need both capabilities; without them only the project owner may
        // export, and only single projects.
        boolean bSysAdmin = Capabilities.hasCapability(uci, "Projects.ExportProject")
                && Capabilities.hasCapability(uci, "Administer.Permissions");
        String userId = SecurityMgr.getUserid(dumpOpts.entityKey);
     
            
        // Echoes the effective options as an SQL comment line kept in the options object.
        StringBuffer options = new StringBuffer("-- Export Options");
        options.append(" -" + dumpOpts.type);
        options.append(" " + dumpOpts.objectGuid);
        options.append(" -basefile " + baseFilename);
        if (dumpOpts.metadataFolder != null && dumpOpts.metadataFolder.length() > 0) {
            options.append(" -register " + dumpOpts.metadataFolder);
        } else {
            // With no folder the text reads "-noregister" followed by the folder value, which may
            // print as null.
            options.append(" -noregister " + dumpOpts.metadataFolder);    
        }
        if (dumpOpts.bNoImages) {
            options.append(" -noimages");
        }
        if (dumpOpts.bNoPermissions) {
            options.append(" -nopermissions");
        }
        if (dumpOpts.bNoMetricFormulas) {
            options.append(" -nometricformulas");
        }
        if (dumpOpts.bIncludeTemplate) {
            options.append(" -includetemplate");
        }
        if (dumpOpts.bAllProjects) {
            options.append(" -allprojects");
        }
        if (dumpOpts.bResetTime) {
            options.append(" -bresettime");
        }
        dumpOpts.optionsStr = options.toString();
    
        // A project id of "all" is exported as all templates with all their projects.
        boolean bSupressTemplates = false;
        // The match on "all" is case-sensitive here, whereas the template branch accepts any case.
        // Unless -includetemplate is given, template statements are suppressed so that only the
        // projects are exported.
        if  (dumpOpts.type.equals("p") 
                &&
                dumpOpts.objectGuid.equals(ALL_STRING)) {
            dumpOpts.type = "t";
            dumpOpts.bAllProjects = true;
            if (! dumpOpts.bIncludeTemplate) {
                dumpOpts.bSupressTemplates = true;
                bSupressTemplates = true;
            }
        }
        if (dumpOpts.type.equals("p")) {
            // The header is reused for the permissions file and the registration script so all
            // outputs of one run share it.
            String header = "-- SPM 05.30.0000  Project Export " + dumpOpts.objectGuid + "  " + datetime + "\n\n";
            
            writerSql.write(header);    
            ProjectOperation pop = new ProjectOperation(dumpOpts.entityKey);
            
            Project project = pop.getProjectForId(dumpOpts.objectGuid);

            // A missing project fails before any project content is written; the header line is
            // already in the SQL writer at this point.
            if (null == project) {
                String errMsg = RB.formatString("DumpUtility.Invalid.ProjectId.ex.fmt.txt", dumpOpts.locale, dumpOpts.objectGuid); 
                throw new IllegalArgumentException(errMsg);
            }
            // A caller without full rights must be the project's security owner; the export then
            // continues but starts with a warning comment line.
            if (! bSysAdmin ) {
                if (!userId.equals(project.getSecurityOwnerId())) {
                    String errMsg = RB.formatString("DumpUtility.Userid.Not.SystemAdmin.Or.Owner.ex.fmt.txt", dumpOpts.locale, userId);
                    throw new ExceptionSecurityNotAuthorized(errMsg);
                }
                writerSql.write("-- WARNING: Project export operation using owning userid without System Administrator role may be incomplete due to access restrictions.\n\n");
            }
            // When requested, the template's statements go into the same file ahead of the
            // project's.
            if (dumpOpts.bIncludeTemplate) {
                String templateId = project.getTemplateId();
                dumpTemplate(dumpOpts.entityKey, templateId, writerSql, imageList, permissionList, dumpOpts);
            }
            dumpProject(dumpOpts.entityKey, dumpOpts.objectGuid, writerSql, imageList, permissionList, dumpOpts); 

            // Images and permissions are written only in file mode, where baseFilename is set; the
            // lists collected from template and project are consumed here.
            if (! dumpOpts.bNoImages 
                  && baseFilename != null) {
                dumpImages(baseFilename, imageList);
            }
            if (! dumpOpts.bNoPermissions 
                && baseFilename != null) {
                dumpPermissions(dumpOpts.entityKey, header, writerPermissionsSql, permissionList);
            }

            if (dumpOpts.metadataFolder != null 
                    && dumpOpts.metadataFolder.length() > 0 ) {
                String contentType = "SPMProject";
                dumpRegSAS(header, dumpOpts.objectGuid, dumpOpts.metadataFolder, project.getName(), contentType, writerRegisterSas);
            }
        }
        
        // Also reached after "-p all" was turned into a template dump above.
        if (dumpOpts.type.equals("t")) {
            String header = "-- SPM 05.30.0000  Template Export " + dumpOpts.objectGuid + "  " + datetime + "\n\n";
            writerSql.write(header);
            // A single template always needs full rights, with no owner exception as there is for
            // projects.
            if (! dumpOpts.objectGuid.equalsIgnoreCase(ALL_STRING)) {
                TemplateOperation top = new TemplateOperation(dumpOpts.entityKey);
                Template template = top.getTemplateForId(dumpOpts.objectGuid);
                if (null == template) {
                    String errMsg = RB.formatString("DumpUtility.Invalid.TemplateId.ex.fmt.txt", dumpOpts.locale, dumpOpts.objectGuid); 
                    throw new IllegalArgumentException(errMsg);
                } 
                if (! bSysAdmin) {
                    String errMsg = RB.formatString("DumpUtility.Userid.Not.SystemAdmin.ex.fmt.txt", dumpOpts.locale, userId); 
                    throw new ExceptionSecurityNotAuthorized(errMsg);
                }
                dumpTemplate(dumpOpts.entityKey, dumpOpts.objectGuid, writerSql,imageList, permissionList, dumpOpts);
                if (dumpOpts.bAllProjects) {
                    ProjectOperation pop = new ProjectOperation(dumpOpts.entityKey);
                    // Every project based on this template follows the template section when
                    // -allprojects is set.
                    List projList = pop.getProjectsForTemplateId(dumpOpts.objectGuid);
                    for (Iterator projectIter = projList.iterator(); projectIter.hasNext();) {
                        Project project = (Project) projectIter.next();
                        dumpProject(dumpOpts.entityKey, project.getId(), writerSql, imageList, permissionList, dumpOpts);
                        if (dumpOpts.metadataFolder != null 
                                && dumpOpts.metadataFolder.length() > 0 ) {
                            // The content type depends on whether the project's template id equals
                            // this fixed id string; the all-templates branch below always uses
                            // SPMProject.
                            String contentType = project.getTemplateId().equals("ffffffff-ffff-ffff-ffff-ffffffffffff") 
                                                    ? "KPIProject" 
                                                    : "SPMProject";
                            dumpRegSAS(header, project.getId(), dumpOpts.metadataFolder, project.getName(), contentType, writerRegisterSas);
                        }
                    }   
                }
                if (! dumpOpts.bNoImages 
                      && baseFilename != null) {
                    dumpImages(baseFilename, imageList);
                }
                if (! dumpOpts.bNoPermissions 
                    && baseFilename != null) {
                    dumpPermissions(dumpOpts.entityKey, header, writerPermissionsSql, permissionList);
                }
            } 
            else {
                // Dumping every template requires full rights.
                if (! bSysAdmin) {
                    String errMsg = RB.formatString("DumpUtility.Userid.Not.SystemAdmin.ex.fmt.txt", dumpOpts.locale, userId); 
                    throw new ExceptionSecurityNotAuthorized(errMsg);
                }
                TemplateOperation top = new TemplateOperation(dumpOpts.entityKey);
                List templateList = top.getAllTemplates();
                Template template;
                for (Iterator iter = templateList.iterator(); iter.hasNext();) {
                    template = (Template) iter.next();
                    // Set only by "-p all" without -includetemplate; projects are still written.
                    if (! bSupressTemplates) {
                        dumpTemplate(dumpOpts.entityKey, template.getId(), writerSql, imageList, permissionList, dumpOpts);
                    }
                    if (dumpOpts.bAllProjects) {
                        // A new ProjectOperation is created for each template in the loop.
                        ProjectOperation pop = new ProjectOperation(dumpOpts.entityKey);
                        List projList = pop.getProjectsForTemplateId(template.getId());
                        for (Iterator projectIter = projList.iterator(); projectIter.hasNext();) {
                            Project project = (Project) projectIter.next();
                            dumpProject(dumpOpts.entityKey, project.getId(), writerSql, imageList, permissionList, dumpOpts);
                            if (dumpOpts.metadataFolder != null 
                                    && dumpOpts.metadataFolder.length() > 0 ) {
                                String contentType = "SPMProject";
                                dumpRegSAS(header, project.getId(), dumpOpts.metadataFolder, project.getName(), contentType, writerRegisterSas);
                            }
                        }
                    }
                }
                if (! dumpOpts.bNoImages 
                        && baseFilename != null) {
                    dumpImages(baseFilename, imageList);
                }
                if (! dumpOpts.bNoPermissions 
                   && baseFilename != null) {
                    dumpPermissions(dumpOpts.entityKey, header, writerPermissionsSql, permissionList);   
                }
            }
        }
        // The side writers are closed before the completion line, which the SQL writer receives
        // after them.
        if (null != writerPermissionsSql) {
            writerPermissionsSql.close();
        }
        if (null != writerRegisterSas) {
            writerRegisterSas.close();
        }

        Date end = new Date();
        // Elapsed time and table counts are measured from now, set before any output was written.
        writerSql.write("-- SPM Export 05.30.0000 completed at  " + end.toString() + "\n\n");
        if (! dumpOpts.bNoStats) {
            stats(now, end, writerSql, dumpOpts);
        }
        
        writerSql.close();
    }
        
    /**
     * Streams one project's dump strings. For each "-- export scorecard: " marker it also fetches
     * the scorecard's elements and writes their statements, merging consecutive lower-case inserts
     * into the same table into one multi-row insert. It then writes the marker itself like any
     * other string. Image and security markers are collected as in dumpTemplate, but the image
     * test looks for "customer/" without the leading slash.
     */
    private void dumpProject(String entityKey, String projectId, Writer writer, List imageExportList, List permissionExportList, DumpOptions dumpOpts) 
    throws Exception {
        String lineSeparator = " ; " + System.getProperty("line.separator");
        String commaSeparator = ",";

        // Holds the "insert into <table> " prefix of the currently open merged statement; empty
        // means no merged insert is open.
        String lastDumpString    = "";
        String currDumpString   = "";
        // Shows whether the last write left an insert without its terminator.
        boolean bValueContinued = false; // an insert statement is open and awaits its terminator

        // Limit on the value text appended to one merged statement. curDumpLength is reset when a
        // statement starts and grows only by appended value parts, so the first insert's own
        // length is not counted. When adding the next whole insert's length would reach the limit,
        // a new statement begins.
        int MAXDUMPLENGTH = 1048000;
        int curDumpLength = 0;
        
        ProjectOperation pop = new ProjectOperation(entityKey);
        ElementOperation eop = new ElementOperation(entityKey);

        for (Iterator dumpStrings = pop.getDumpStringsFor(projectId, dumpOpts).iterator(); dumpStrings.hasNext(); ) {
            
            String dumpString = (String)dumpStrings.next();
            if ( null == dumpString) {
                continue;
            }
            if (dumpString.startsWith("-- export image: ")) {
                // Unlike dumpTemplate, the slash before "customer/" is not required, but the match
                // must still come after position 0.
                if (dumpString.indexOf("customer/") <= 0) {
                    continue;
                }
                if (null != imageExportList) {
                    imageExportList.add(dumpString);
                }
            }
            else if (dumpString.startsWith("-- export security: ")) {
                if (null != permissionExportList) {
                    permissionExportList.add(dumpString);
                }
            }
            else if (dumpString.startsWith("-- export scorecard: ")) {            
                // The scorecard id is the first whitespace-separated word after the marker prefix.
                String [] words = dumpString.substring("-- export scorecard: ".length()).split("[\\s]", 4);
                String scId = words[0];
                
                // The list is cleared and refilled for each element, so only that element's
                // strings are written in the inner loop.
                List elemList = eop.getElementsForContainerId(scId);
                List elemDumpList = new LinkedList();
                for (Iterator elemIter = elemList.iterator(); elemIter.hasNext();) {
                    Element elem = (Element) elemIter.next();
                    elemDumpList.clear();
                    eop.collectDumpStrings(elem, elemDumpList, dumpOpts);
                    for (Iterator dumpListIter =  elemDumpList.iterator(); dumpListIter.hasNext(); ) {
                        String elemDumpString  = (String)dumpListIter.next();
                        if (elemDumpString.startsWith("insert into ")) {
                            // The table prefix is everything before the first "(". "insert into
                            // SPM.e (A,B) values (1,2)" yields "insert into SPM.e ". An insert
                            // without "(" would make substring throw
                            // StringIndexOutOfBoundsException.
                            currDumpString = elemDumpString.substring(0,elemDumpString.indexOf("("));
                            if ( ! currDumpString.equals(lastDumpString) 
                                    || (curDumpLength + elemDumpString.length()) >= MAXDUMPLENGTH) {
                                //  different table name or too long, write a new insert and
                                // value sequence.
                                if (lastDumpString.length() > 0) {
                                    // Terminates the previous open statement before a new one
                                    // starts; skipped when nothing is open, for example at the
                                    // first insert or right after a non-insert.
                                    writer.write(lineSeparator);
                                }
                                writer.write(elemDumpString);
                                bValueContinued = true;
                                lastDumpString = currDumpString;
                                curDumpLength = 0;
                            }
                            else {
                                // same table, just write the values of new insert (values) string
                                int valuesStart = elemDumpString.indexOf(") values") + 8;
                                writer.write(commaSeparator);
                                writer.write(elemDumpString.substring(valuesStart));
                                bValueContinued = true;
                                curDumpLength += elemDumpString.length() - valuesStart;
                            }
                        }                       
                        else  {
                            // write the non-insert SQL, no need for a comma, it is a new command
                            if (bValueContinued) {
                                writer.write(lineSeparator);
                            }
                            writer.write(elemDumpString);
                            writer.write(lineSeparator);
                            // reset to defaults for following statement
                            bValueContinued = false;
                            lastDumpString = "";
                            curDumpLength = 0;
                        }
                        // Called for every element insert, merged ones included, so the totals
                        // count rows rather than written statements.
                        updateStats(elemDumpString, dumpOpts);
                        // Element image and security markers were already written as ordinary
                        // statements above; here they are also gathered for later export.
                        if (elemDumpString.startsWith("-- export image: ")) {
                            if (elemDumpString.indexOf("customer/") > 0
                                  && null != imageExportList) {
                                imageExportList.add(elemDumpString);
                            }
                        }
                        else if (elemDumpString.startsWith("-- export security: ")) {
                            if (null != permissionExportList) {
                                permissionExportList.add(elemDumpString);
                            }
                        }
                        
                    }
                    // Flushing per element bounds how much buffered output a later failure could
                    // lose.
                    writer.flush();
                }
                // done with this scorecard, terminate an open insert statement.
                if (bValueContinued) {
                    writer.write(lineSeparator);
                    curDumpLength = 0;
                    lastDumpString = "";
                }
            }
            // Every project string, scorecard markers included, is counted, written and terminated
            // here, and the merge state is reset so no merging crosses these lines.
            updateStats(dumpString, dumpOpts);
            writer.write(dumpString);
            writer.write(lineSeparator);
            curDumpLength = 0;
            lastDumpString = "";
            bValueContinued = false;
            writer.flush();
        }
        // Marks the end of this project's section, the same way dumpTemplate ends a template.
        writer.write(dashedline);
    }  

    /**
     * Counts lower-case "insert into " statements by their third whitespace token. Upper-case
     * inserts are counted only in dumpTemplate, so each counted statement is counted once.
     */
    private void updateStats(String dumpString, DumpOptions dumpOpts) {
        StatsLong longStat;

        if (null == dumpString) {
            return;
        }
        if (dumpString.startsWith("insert into ")) {
            String[] x = dumpString.split("[\\s]", 4);
            String tableName = x[2];
            longStat = (StatsLong) dumpOpts.tableMap.get(tableName);
            if (null == longStat) {
                longStat = new StatsLong();
                dumpOpts.tableMap.put(tableName, longStat);
                longStat.count = 0L;
            }
            longStat.count++;
        }
    }
    
    /**
     * Downloads each collected image into "<baseFilename>/images/", keeping the path from the last
     * "customer/" onward. A relative image path is resolved against the application URL plus
     * "/images/", and one containing "://" is fetched as given. An image whose URL or target file
     * cannot be opened is logged and skipped; a read failure is logged after the part already
     * copied has been written.
     */
    private void dumpImages(String baseFilename, List imageList) {
        

        String customerBase = baseFilename+"/images/";
        InputStream is;
        FileOutputStream fos;
        int length;
        // Copies in 8 KB chunks, reusing one buffer for all images.
        byte[] buffer = new byte[8192];

        File baseDir = new File(customerBase);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        
        
        
        String spmImageURL = null;
        
        try {
            // A failure to look up the application URL falls back to a fixed default base URL
            // instead of aborting the export.
            spmImageURL = CoreHelper.getSpmUrl() +  "/images/";
        } catch (Exception e) {
            // set to a likely default
            spmImageURL = "http://localhost:7201/SASStrategyManagement/images/";
        }
        for (Iterator iter = imageList.iterator(); iter.hasNext(); ) {
            String imageItem = (String) iter.next();
            String imageUrl = imageItem.substring("-- export image: ".length());
            // lastIndexOf picks the deepest "customer/". For "-- export image:
            // /x/customer/a/b.png" the target is "<base>/images/customer/a/b.png" and the URL is
            // the image base plus "customer/a/b.png".
            int customerIndex =  imageUrl.lastIndexOf("customer/");
            if (customerIndex < 0) {
                continue;
            }
            URL url = null;
            fos = null;
            String path = customerBase + imageUrl.substring(customerIndex);
            // The image's parent directories are created before the file is opened, so the stream
            // can be created.
            String pathDirStr = path.substring(0, path.lastIndexOf("/"));
            File pathDir = new File(pathDirStr);
            if (!pathDir.exists()) {
                pathDir.mkdirs();
            }
            File file = new File(path);
            BufferedOutputStream bos = null;
            try {
                // Paths without a scheme are treated as relative to the application's image URL.
                if ( imageUrl.indexOf("://") < 0) {
                    String absImageUrl = spmImageURL+imageUrl.substring(customerIndex);
                    url = new URL(absImageUrl);
                } else {
                    url = new URL(imageUrl);
                }

                is = url.openStream();
                fos = new FileOutputStream(file);
                
            } catch (MalformedURLException e) {
                e.printStackTrace();
                logger.error(e.getMessage());
                continue;
            } catch (FileNotFoundException e) {
                logger.error(e.getMessage());
                continue;
            } catch (IOException e) {
                e.printStackTrace();
                logger.error(e.getMessage());
                continue;
            }
            bos = new BufferedOutputStream(fos);
            try {
                // read returns -1 at end of stream; each chunk is written with its actual length,
                // so a short final read copies only valid bytes.
                while ((length = is.read(buffer)) !=  -1) {
                    bos.write(buffer, 0, length);
                }
            } catch (IOException e) {
                e.printStackTrace();           
                logger.error(e.getMessage());
            } finally {
                // Closing the buffered stream also closes the underlying FileOutputStream.
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    logger.error(e.getMessage());
                }
            }
        }
    }
    
    
    /**
     * Turns security markers into PermissionItem queries, fetches all matching rules from
     * SecurityMgr, and writes one INSERT per rule into SPM.sas_permissionrule after the header.
     * The marker format is "-- export security: <type> <id> [<hierarchy id>]".
     */
    private void dumpPermissions(String entityKey, String header,  Writer writer, List exportList) 
    throws Exception {
        String lnsep = " ; " + System.getProperty("line.separator");
       

        List allPermissions;
        // The header is written even when no rules are found, so the file always shows which
        // export produced it.
        writer.write(header);
        
        List itemsList = new ArrayList(exportList.size() + 1);
        // Carries the hierarchy id of the latest SPMProject marker into the SPMScorecard markers
        // that follow it; before any project marker, scorecards get no hierarchy id.
        String hierId = "NONHIERARCHY";
        for (Iterator iter = exportList.iterator(); iter.hasNext(); ) {
            String expstr = (String) iter.next();
            if (! expstr.startsWith("-- export security: ")) {
                continue;
            }
            String [] words = expstr.substring("-- export security: ".length()).split("[\\s]", 4);
            String objType = words[0];
            String objId = words[1];
            if (objType.equals("SPMProject")) {
                // SPMProject markers must have a third word, or the array access throws
                // ArrayIndexOutOfBoundsException.
                hierId = words[2]; // if more than one hierarchy id, only use the last one
            }
            PermissionItem pItem = new PermissionItem();
            pItem.setObjectId(objId);
            pItem.setObjectType(objType);
            if (objType.equals("SPMScorecard")
                    && ! hierId.equals("NONHIERARCHY")) {
                pItem.setHierId(hierId);
            }
            itemsList.add(pItem);
        }
        try {
            allPermissions = SecurityMgr.getAllSecurity(entityKey, itemsList);
            // A null answer is treated as no rules, which leaves only the header in the file.
            if (null == allPermissions) {
                allPermissions = new ArrayList(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        int usercount = 0;
        int groupcount = 0;
        int dimcount = 0;
        
        for (Iterator iter = allPermissions.iterator(); iter.hasNext(); ) {
            PermissionItem pItem = (PermissionItem) iter.next();
            String type = pItem.getUIDType();
            if ("User".equals(type)) {
                ++usercount;
            }
            else if ("Group".equals(type)) {
                ++groupcount;
            }
            else if ("Hierarchy".equals(type)) {
                ++dimcount;
            }
        }

        
        StringBuffer buf = new StringBuffer(1000);
        String comma = " , ";

        // The buffer is cleared and reused for each rule, and each finished statement is written
        // straight away.
        for (Iterator iter = allPermissions.iterator(); iter.hasNext(); ) {
            PermissionItem pItem = (PermissionItem) iter.next();
            buf.setLength(0);
            buf.append("INSERT INTO ");
            String type = pItem.getUIDType();
            
            buf.append( "SPM.sas_permissionrule");
            buf.append("( ");
            buf.append("OBJECT_ID");
            buf.append(comma);
            buf.append("OBJECT_TYPE");
            buf.append(comma);
            buf.append("IDENTITY");
            buf.append(comma);
            buf.append("IDENTITY_TYPE");
            buf.append(comma);
            buf.append("PERMISSION_TYPE");
            buf.append(comma);
            buf.append("PERMISSIONS_MASK");
            buf.append(comma);
            buf.append("PERMISSIONS");
            buf.append(comma);
            buf.append("ORDERBY");
            buf.append(" )");
            buf.append(" VALUES ( ");
            buf.append(quoted(pItem.getObjectId()));
            buf.append(comma);
            buf.append(quoted(pItem.getObjectType()));
            buf.append(comma);
            buf.append(quoted(pItem.getUID()));
            buf.append(comma);
            // IDENTITY_TYPE is 1 for a user, 2 for a group, and 0 for any other type, such as a
            // hierarchy.
            if ("User".equals(type)) {
                buf.append(quoted(Integer.valueOf(1)));
                buf.append(comma);
            }
            else if ("Group".equals(type)) {
                buf.append(quoted(Integer.valueOf(2)));
                buf.append(comma);
            }
            else {
                buf.append(quoted(Integer.valueOf(0)));
                buf.append(comma);
            }
            // PERMISSION_TYPE and ORDERBY are always 0, and PERMISSIONS_MASK is 0x00FF, meaning
            // all of the low eight bits are set (255).
            buf.append(quoted(Integer.valueOf(0)));
            buf.append(comma);
            buf.append(quoted(Integer.valueOf(0x00FF)));
            buf.append(comma);
            // The converted permission bits are mirrored in their low eight bits before storing; a
            // converted value of 0x01 is written as 128. Every value is written as a quoted
            // string, numbers included.
            buf.append(quoted(Integer.valueOf(reverse8(SecurityMgr.convertPermissions(pItem.getPermissions(), true)))));
            buf.append(comma);
            buf.append(quoted(Integer.valueOf(0)));
            buf.append(" )  ");
            buf.append(lnsep);
            writer.write(buf.toString());
        }
    }


    /**
     * Mirrors the low eight bits, moving bit 0 to bit 7 and so on, and ignores any higher bits. 6
     * (00000110) becomes 96 (01100000), and 0x1FF becomes 0xFF.
     */
    public static int reverse8(int num) {
        int iRev = 0;
        int bitPos = 0x01;
        int revBit = 0x80;
        for (int i = 0; i < 8; i++) {
            if ((num & bitPos) != 0) {
                iRev |= revBit;
            }
            bitPos <<= 1;
            revBit >>= 1;
        }
        return iRev;
    }
    
    
    /**
     * Appends one complete registration script block per project. The block resolves the content
     * type, the parent tree named by the folder and the SPMProperty type. It writes a failing
     * error and abort if any of them is missing, puts an AddMetadata XML request into a temporary
     * file, and runs PROC METADATA on it. Multiple projects produce repeated self-contained blocks
     * in the same writer.
     */
    private void dumpRegSAS(String header, String projectId, String metadataFolder, String projectName, String contentType, Writer writer)
    throws Exception {
        String slnRepos = "Solutions";
        String fndRepos = "Foundation";
        String doctreeloc =  metadataFolder;
        String endl = "\n";
        
        // The header ends with two newlines, so the comment block spans several lines before the
        // closing marker.
        writer.write("/*--  " + header + "--*/" + endl + endl);

        writer.write("options metarepository=\"" + fndRepos + "\";" + endl);
        writer.write("data _null_;\n");
        writer.write("length contId $20; length contType $256;\n");
        writer.write("contId=\"\"; contType=\"\";\n");
        // The content type and folder name are inserted into these resolve strings as they are;
        // only the XML attribute values further down pass through sasXmlAttr.
        writer.write("rcProp = metadata_resolve(\"omsobj:ContentType?@Name='" + contentType + "\'\", contType, contId);" + endl);
        writer.write("if (rcProp < 1) then do;\n");
        writer.write("   ERROR \"Could not find '" + contentType + "' OMR ContentType to register SPM project.\";" + endl);
        writer.write("   ABORT;\n");
        writer.write("end;\n");
        // The resolved content-type id is handed to the second data step through a macro variable,
        // because variables do not survive between data steps.
        writer.write("else call symput('mcontID',contId);\n");
        writer.write("run;\n");
        writer.write("\n");
        writer.write("options metarepository=\"" +  slnRepos + "\";" + endl);
        writer.write("filename  metaxml TEMP;\n");
        writer.write("data _null_;\n");
        writer.write("\n");
        writer.write("/* Substitute the proper Objrefs to register the SPM Project\n");
        writer.write("   before running  PROC METADATA; */\n");
        writer.write("\n");
        writer.write("length projId $20; length projType $256;\n");
        writer.write("length propId $20; length propType $256;\n");
        writer.write("length contId $20; \n");
        writer.write("projId=\"\"; projType=\"\"; propId=\"\"; propType=\"\"; contId=symget('mcontID');\n");
        writer.write("\n");
        writer.write("rcProj = metadata_resolve(\"omsobj:Tree?@Name='" +  doctreeloc + "'\", projType, projId); " + endl);
        writer.write("if (rcProj < 1) then do;\n");
        writer.write("    ERROR \"Could not find parent '" + doctreeloc + "' Tree to register SPM project.\"; " + endl);
        writer.write("    ABORT;\n");
        writer.write("end;\n");
        writer.write("\n");
        writer.write("rcProp = metadata_resolve(\"omsobj:PropertyType?@Name='SPMProperty'\", propType, propId);\n");
        writer.write("if (rcProp < 1) then do;\n");
        writer.write("   ERROR \"Could not find \'SPMProperty\' OMR PropertyType to register SPM project.\";\n");
        writer.write("   ABORT;\n");
        writer.write("end;\n");
        writer.write("\n");
        writer.write("file metaxml;\n");
        writer.write("put '<Multiple_Requests>';\n");
        writer.write("put;\n");
        writer.write("put '<!-- Metadata generated by the SPM 2.x Export Utility';\n");
        writer.write("put '-->';\n");
        writer.write("\n");
        writer.write("put '<AddMetadata>';\n");
        writer.write("put '<Options/>';\n");
        writer.write("put '<Flags>268435456</Flags>';\n");
        writer.write("put '<ReposId>$METAREPOSITORY</ReposId>';\n");
        writer.write("put '<NS>SAS</NS>';\n");
        writer.write("put '<Metadata>';\n");
        // The name attributes are escaped because they sit inside a single-quoted put literal
        // within XML; the project id is inserted unescaped.
        writer.write("put '    <Document Desc=\"Exported Project:  " + projectId + "\" Name=\"" + sasXmlAttr(projectName) + "\" TextType=\"SPMProject\" URI=\"\">';" + endl);
        // The literal is closed around projID so put writes the id resolved earlier in this step;
        // propID and contID below work the same way.
        writer.write("put '       <Trees><Tree ObjRef=\"' projID '\" Name=\"" + sasXmlAttr(doctreeloc) + "\"/></Trees>';" + endl);
        writer.write("put '       <ExternalIdentities>';\n");
        writer.write("put '           <ExternalIdentity Name=\"" + sasXmlAttr(projectName) + "\" Desc=\"" + sasXmlAttr(projectName) + " GUID\" Context=\"GUID\" Identifier=\"" + projectId + "\"/>';" + endl);
        writer.write("put '       </ExternalIdentities>';\n");
        writer.write("put '       <Properties>';\n");
        writer.write("put '          <Property Name=\"SPMDataServer\" PropertyName=\"SPMDataServer\" DefaultValue=\"omsobj:DeployedComponent?Name=''SPM Data Server''\">';\n");
        writer.write("put '          <OwningType><PropertyType Objref=\"' propID '\" Name=\"SPMProperty\"/></OwningType>';\n");
        writer.write("put '          </Property>';\n");
        writer.write("put '       </Properties>';\n");
        writer.write("put '       <AssociatedContentType><ContentType Objref=\"' contID '\" Name=\"SPMProject\"/></AssociatedContentType>';\n");
        writer.write("put '   </Document>';\n");
        writer.write("put '</Metadata>';\n");
        writer.write("put '</AddMetadata>';\n");
        writer.write("put '</Multiple_Requests>';\n");
        writer.write("\n");
        writer.write("run;\n");
        writer.write("\n");
        writer.write("proc METADATA in=metaxml verbose; run;\n");
    }
    
    /**
     * Escapes the XML specials first, with "&" first so the entities added afterwards are not
     * escaped again. It then doubles single quotes for the enclosing put literal. "a'b<c" becomes
     * "a''b&lt;c", and null becomes "null".
     */
    private static String sasXmlAttr(String value) {
        String ans = (value + "").replace("&", "&amp;").replace("\"", "&quot;")
                .replace("<", "&lt;").replace(">", "&gt;");
        return ans.replace("'", "''");
    }

    /**
     * Returns the equivalent of " 'obj.toString()' " as an SQL string literal,
     * with embedded single quotes doubled. A null object reference becomes 'null'.
     * @param object
     * @return the quoted text
     */
    private String quoted(Object object) {
        // For example, "it's" becomes " 'it''s' ", with a space on each side so values can be
        // joined without extra spacing.
        String ans = (object + "").replace("'", "''");
        return (new StringBuffer(" ").append("\'").append(ans).append("\' ").toString());
    }
    
    /**
     * Writes the elapsed time and one comment line per table with its insert count, in whatever
     * order the key set of tableMap iterates.
     */
    private void  stats(Date start, Date end, Writer writerSql, DumpOptions dumpOpts) 
    throws Exception {
        // Adding 500 ms before the integer division rounds to the nearest second: 1499 ms gives 1
        // and 1500 ms gives 2.
        long elapsed = (end.getTime() - start.getTime() + 500) / 1000;
        writerSql.write("-- Export Utility runtime is " + elapsed +" seconds\n");
        
        Set tableNames = dumpOpts.tableMap.keySet();
        
        Iterator iter = tableNames.iterator();

        while ( iter.hasNext()) {
            String tableName = (String) iter.next();
            long count = ((StatsLong)dumpOpts.tableMap.get(tableName)).count;
            writerSql.write("-- Inserts for Table: " + tableName + " " + count+ "\n");
        }
    }
    
    /**
     * Imports metric formula text for one project instead of exporting. The last object option
     * must have been -p and the project must exist. The user's preferred locale is passed along
     * when it can be found; if the lookup throws, it is logged and null is passed instead.
     */
    public void importFormulaTextForProject(DumpOptions dumpOpts) throws Exception {
        if (! dumpOpts.type.equals("p")) {
            throw new IllegalArgumentException(RB.get("DumpUtility.Invalid.ImportFormulaText.Options.ex.fmt.txt", dumpOpts.locale));
        }
        ProjectOperation pop = new ProjectOperation(dumpOpts.entityKey);
        Project project = pop.getProjectForId(dumpOpts.objectGuid);
        if (null == project) {
            String errMsg = RB.formatString("DumpUtility.Invalid.ProjectId.ex.fmt.txt", dumpOpts.locale, dumpOpts.objectGuid); 
            throw new IllegalArgumentException(errMsg);
        }

        Locale userLocale;
        try {
            String userid = SecurityMgr.getUserid(dumpOpts.entityKey);
            userLocale  = EmailNotificationHelper.getPreferredLocale(userid);
        } catch (Exception e) {
            logger.warn("Locale information could not be retrieved.");
            userLocale = null;
        }
        // import the formula text for the project
        Calculate calc = new Calculate(dumpOpts.entityKey);
        // Only the project id, the version label and the locale are supplied; the three other
        // arguments are passed as null.
        calc.importFormulaTextForProject(dumpOpts.objectGuid, null, null, null, "05.30.0000", userLocale);     
    }
    
    /**
     * Applies the same filename rules as dumpObject and returns the absolute path of the .sql file
     * that would be written, or "" when output would go to the console. It creates no directories
     * and opens no files. "out/p1.sql" and "out/p1" both resolve to the absolute form of
     * out/p1.sql.
     */
    public static final String getFilePathString(String givenFilename, String type, String objectGuid) {
        String baseFilename;
        String filename = givenFilename;
        
        if (filename.length() > 1 
                &&
                ! filename.equals(".")) {
            
            if (filename.toLowerCase().endsWith(".sql")) {
                baseFilename = filename.substring(0, filename.length() - 4);
                if (4 == filename.length()) {
                    baseFilename = type + objectGuid;
                }
                filename = baseFilename;
            } else {
                baseFilename = filename;
            }
            int lastslash = filename.lastIndexOf("/");
            if (lastslash < 0) {
                lastslash = filename.lastIndexOf("\\");
            }
            File sqlExportFile = new File(filename + ".sql");
            return sqlExportFile.getAbsolutePath();
        }
        return "";
    }
}

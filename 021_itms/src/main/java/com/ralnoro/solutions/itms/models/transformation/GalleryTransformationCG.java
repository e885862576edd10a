/*
 * Generates the macro program text for a gallery transformation by appending it to a code segment.
 * The program starts with a z/OS option guard. It then defines an outer _itrm_reports macro that
 * sets global flags, the format search path and a run of %let variables taken from the connection
 * manager, the workspace file and the model. Inside that macro it posts a STARTED status URL,
 * emits one inner report macro per report definition from the stored text notes of that report's
 * metadata object, posts FINISHED, prints a URL listing and clears the admin libref.
 * genSetMacroVar and genRunDOProgram write the single escaped assignments and the guarded URL
 * fetch step, and a missing required setting stops generation with a CodegenException after part
 * of the code is already appended.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.impl.BaseDocument;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.IConnection;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Helper;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WorkspaceFile;
import com.ralnoro.workspace.connection.ConnectionManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * One instance serves one model, which it reads every setting from; it keeps no other state
 * between calls.
 */
public class GalleryTransformationCG {

    /**
     * Set once by the constructor and read throughout generation, including for the job, report
     * list and connections.
     */
    private GalleryTransformationModel m_model;
    /**
     * Keyed by this class; supplies the localized comment lines written into the program and the
     * texts of every CodegenException thrown here.
     */
    private static PluginResourceBundle bundle = new PluginResourceBundle(GalleryTransformationCG.class);
    /**
     * Used twice: as the metaRepository value when the model names none, and always as the
     * repository whose shared apps URI prefixes a relative ActiveX location.
     */
    private static String FOUNDATION="Foundation";
    private static String DEFAULTSERVICE="/ITRMGalleryManager";
    /**
     * Begins with the slash after the service and ends with "?", so the query "job=...&status=..."
     * is appended straight after it.
     */
    private static String WEBDAVUPDATEDO = "/WebdavUpdate.do?";
    /**
     * The same label is passed to startTimer and endTimer so the two calls pair up.
     */
    private static String TIMER_ALL_PHASE = "getGeneratedCode (all)";
    public GalleryTransformationCG(GalleryTransformationModel model) {
        m_model = model;
    }

    /**
     * Emission order matters: the outer macro is opened near the top and closed and invoked at the
     * end, and every indent() has a matching unIndent() so nesting in the text stays balanced.
     * RemoteException and MdException come from the metadata calls and are not caught here.
     */
    public void getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, RemoteException, MdException {
    	// The timer is ended only on the last line, so no end is recorded when an exception leaves
    	// the method early.
    	ElapsedTimer timer = ElapsedTimer.startTimer(this, TIMER_ALL_PHASE);
        // The adapter is built from the model and the metadata factory; it is used later to
        // acquire each report's metadata object and to find the shared apps URI, and it is
        // disposed just before the timer ends.
        OMRAdapter omr = new OMRAdapter(m_model.getModel(), Workspace
                        .getMdFactory(), "getDocuments");

        if (omr == null) {
            throw new CodegenException(bundle.messageString("GalleryTransformationCG.NoReportCode.fmt", 
            		m_model.getName()), m_model);
        }

        // When running on z/OS, turn off card image processing.
        codeSegment.addSourceCode("%macro rm_OS;\n").indent().addSourceCode(
                        "%if (&sysscp eq OS) %then \n").addSourceCode("%do;\n")
                        .indent().addSourceCode("options nocardimage;\n")
                        .unIndent().addSourceCode("%end;\n").unIndent()
                        .addSourceCode("%mend rm_OS;\n")
                        .addSourceCode("%rm_OS;\n\n");

        // start of macro to create all of the reports
        codeSegment.addSourceCode("%macro _itrm_reports;\n\n").indent();

        // setup
        codeSegment.addCommentLine(bundle.getString(
                        "GalleryTransformationCG.Setup.msg.txt"))
                        .addSourceCode("%global ITRMErr;\n")
                        .addSourceCode("%global ITRMDebug;\n")
                        .addSourceCode("%global ITRMNoWebdavUpdate;\n\n")
                        .addSourceCode("%if (&ITRMDebug eq 1) %then\n")
                        .addSourceCode("%do;\n").indent().addSourceCode(
                                        "options mprint;\n").unIndent()
                        .addSourceCode("%end;\n").addSourceCode("%else\n")
                        .addSourceCode("%do;\n").indent().addSourceCode(
                                        "options nomprint;\n").unIndent()
                        .addSourceCode("%end;\n\n").addSourceCode(
                                        "%RMMXGINI;\n").addSourceCode(
                                        "%RMCRMSG;\n\n").addSourceCode(
                                        "options nospool noerrorabend nofmterr;\n");
        
        // if an admin library is chosen, use it in generated code
        ILibrary adminLib = CodegenUtils.getAdminLibrary(m_model);        
        // With an admin library the generated search path lists &ADMIN..FORMATS before
        // SASHELP.ITMS_FORMATS; the first dot ends the macro variable name and the second
        // separates libref from catalog.
        if(adminLib != null){
        	CodegenUtils.genAdminLibname(m_model,  codeSegment);
        	codeSegment.addSourceCode("options fmtsearch=(&ADMIN..FORMATS SASHELP.ITMS_FORMATS);\n\n");
        	
        } else { //otherwise use the default
            // Without an admin library only the shared format catalog is searched.
            codeSegment.addSourceCode("options fmtsearch=(SASHELP.ITMS_FORMATS);\n\n");
        }
        
        // Derive metadata credentials
        codeSegment.addCommentLine(bundle.getString(
                        "GalleryTransformationCG.SetupMacroVars.msg.txt"));
        // All four start as null so each later source (single sign-on lookup, then workspace file)
        // fills only what earlier sources left null.
        String metaserver = null;
        String metaport = null;
        String metauser = null;
        String metapass = null;
      // load up server, port and credentials from the connection manager
        ConnectionManager cm = Workspace.getWorkspace()
                        .getConnectionManager();
        // The connection manager is the first source for all four values.
        metaserver = cm.getHost();
        metaport = cm.getPort();
        metauser = cm.getUser();
        metapass = cm.getPassword();
        // The domain matters only when no user is known; it drives the single sign-on lookup
        // below.
        String domain = cm.getDomain();

        /*
         * if user is null, check if domain is present. This
         * implies single sign-on
         */
        boolean isSingleSignon = false;
         
        // A null user with a known domain is taken as single sign-on, so the login stored for that
        // domain is looked up.
        if (metauser == null && domain != null) {
            // use the IOMI connection to get the login for the domain.
            IOMI iomi = cm.getIOMI();
            MdOMRConnection mws = Workspace.getMdFactory().getConnection();
            ISecurity_1_1 iSecurity_1_1 = ISecurity_1_1Helper.narrow(mws
                            .MakeISecurityConnection(iomi));
            // The lookup runs only when the security interface could be obtained; otherwise the
            // workspace-file fallback below has to supply the user.
            if (iSecurity_1_1 != null) {

                VariableArray2dOfStringHolder output = new VariableArray2dOfStringHolder();
                String[][] options = new String[1][2];

                // Asks for logins even when their password is blank, so a user with an empty
                // password can come back and then fails at the password check with the single
                // sign-on message.
                options[0][0] = "IncludeBlankPasswords";
                options[0][1] = "YES";

                // Each listed failure is printed and swallowed, so generation continues and
                // output.value alone decides whether a login was found.
                try {
                    iSecurity_1_1.GetLoginForAuthDomain("", domain,
                                    options, output);
                } catch (InvalidCredHandle e) {                   
                    e.printStackTrace();
                } catch (InvalidOptionName e) {                 
                    e.printStackTrace();
                } catch (InvalidOptionValue e) {                
                    e.printStackTrace();
                } catch (AuthDomainDoesNotExist e) {                
                    e.printStackTrace();
                } catch (GenericError e) {
                    e.printStackTrace();
                }
                // Only the first row is used: column 0 is the user and column 1 the password, e.g.
                // a row {"u1","p1"} sets user u1 and password p1.
                String[][] value = output.value;
                if (value != null && value.length > 0) {
                    // The flag only chooses which error text is used if the password turns out
                    // empty.
                    isSingleSignon = true;
                    metauser = value[0][0];
                    metapass = value[0][1];
                }
            }
        }

        /*
         * If missing any of server, port, user, and password, check the workspace file
         */
        if (metaserver == null || metaport == null || metauser == null
                        || metapass == null) {
            // The workspace file is the last source, and each property fills only a value still
            // null, so a host from the connection manager can be combined with a user id from the
            // file.
            WorkspaceFile wsf = Workspace.getWorkspace().getWorkspaceFile();
            if (wsf != null) {
                if (metaserver == null) {
                    metaserver = wsf.getPropertyString("host");
                }
                if (metaport == null) {
                    metaport = wsf.getPropertyString("port");
                }
                if (metauser == null) {
                    metauser = wsf.getPropertyString("userid");
                }
                if (metapass == null) {
                    metapass = wsf.getPropertyString("password");
                    // A password taken from the file is encoded unless it already is; if encoding
                    // fails the error is printed and the raw value is kept.
                    if (!SasPasswordString.isEncoded(metapass)){
            	     try {
            		  metapass = SasPasswordString.encode (metapass);
                    } catch (SasPasswordEncodingException e) {                       
            		  e.printStackTrace();
            	     }
                    }
                }
            }
        }

        // Checks run in the order server, port, user, password, and the first missing one throws;
        // an empty string counts as missing the same as null.
        if (metaserver == null || metaserver.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoMetaserver.txt"), m_model);
        }
        if (metaport == null || metaport.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoMetaport.txt"), m_model);
        }

        if (metauser == null || metauser.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoMetauser.txt"), m_model);
        }

        if (metapass == null || metapass.length() <= 0) {
            // The single sign-on message names the user and domain, since the looked-up login had
            // no password.
            if (isSingleSignon) {
                String message = bundle.messageString(
                                "GalleryTransformationCG.NoMetapass.SingleSignon.fmt",
                                metauser, domain);
                throw new CodegenException(message, m_model);
            } else {
                throw new CodegenException(bundle.getString(
                                "GalleryTransformationCG.NoMetapass.txt"), 
                                m_model);
            }
        }

        // Unlike genSetMacroVar, these assignments only happen when the variable is empty at run
        // time, so a value already set before the program runs takes precedence over the embedded
        // credentials.
        codeSegment
                        .addCommentLine(
                                        bundle
                                                        .getString("GalleryTransformationCG.MetadataCredentialsComment.txt"))
                        .addSourceCode("%global metaUser;\n")
                        .addSourceCode("%global metaPass;\n").addSourceCode(
                                        "%if (%str(&metaUser) eq ) %then \n")
                        .indent().addSourceCode(
                                        "%let metaUser = %str(" + codeSegment.getEscapedMacroValue(metauser)
                                                        + ");\n").unIndent()
                        .addSourceCode(
                                        "%if (%str(&metaPass) eq ) %then \n")
                        .indent().addSourceCode(
                                        "%let metaPass = %str(" + codeSegment.getEscapedMacroValue(metapass)
                                                        + ");\n\n").unIndent();

        // load up the metadata server 
        genSetMacroVar(codeSegment,"metaServer", metaserver);
        // Server and port are assigned unconditionally, in contrast to the user and password
        // above.
        genSetMacroVar(codeSegment,"metaPort", metaport);
        
        // A missing repository name falls back to the default repository name.
        String metarepos = m_model.getRepositoryName();
        if (metarepos == null || metarepos.length() <= 0) {
            metarepos = FOUNDATION;
        }
        genSetMacroVar(codeSegment,"metaRepository", metarepos);

        //Derive the content server information.
        IServer server = m_model.getContentServer();
        // The content server is required because its connection supplies the host and port for the
        // WebDAV root.
        if (server == null) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoContentServer.txt"), m_model);
        }
        // The missing-connection case reuses the missing-host message.
        IConnection scConn = server.getConnection();
        if (scConn == null) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoHost.txt"), m_model);
        }
        
        // Web server parameters are from the GM connection but
        // if there is none then use the sc connection.
        IConnection gmConn = m_model.getGMConnection();
        // Without a separate GM connection both URL bases point at the same host and port.
        if (gmConn == null) {
        	gmConn = scConn;
        }
        
        String scHost = scConn.getHostName();
        String gmHost = gmConn.getHostName();
        // Both hosts must be present even though only gmHost becomes webServer; scHost is used
        // later for davRoot.
        if (gmHost == null || gmHost.length() <= 0 || scHost == null
                        || scHost.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoHost.txt"), m_model);
        }
        genSetMacroVar(codeSegment,"webServer", gmHost);
     
        // The numeric port is turned into text, e.g. 8080 becomes "8080".
        String scPort = String.valueOf(scConn.getPort());
        String gmPort = String.valueOf(gmConn.getPort());
        if (gmPort == null || gmPort.length() <= 0 || scPort == null
                        || scPort.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoPort.txt"), m_model);
        }

        genSetMacroVar(codeSegment,"port", gmPort);

        // If we don't have a service in the GM connection then assign one
        String gmService = gmConn.getService();
        // An empty service gets the default; otherwise one trailing slash is stripped, e.g.
        // "/svc/" becomes "/svc" (but "/svc//" only becomes "/svc/"), because WEBDAVUPDATEDO
        // supplies the next slash.
        if (gmService == null || gmService.length() <= 0) {
            gmService = DEFAULTSERVICE;
        } else {
        	// If we do have a service then make sure there is no trailing slash, because
        	// we will add one later
        	if (gmService.endsWith("/")) { 
        		gmService = gmService.substring(0, gmService.length() -1);
        	}
        }

        // The repository folder path is required; it is both a macro variable and the path part of
        // davRoot.
        String rootPath = m_model.getRepositoryFolderPath();
        if (rootPath == null || rootPath.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoRootPath.txt"), m_model);
        }
        
        genSetMacroVar(codeSegment,"reposFolderPath", rootPath);
        
        String gmPath = "http://" + gmHost + ":" + gmPort;
        String scPath = "http://" + scHost + ":" + scPort;
        String davRoot = scPath + rootPath;
        
        genSetMacroVar(codeSegment,"davRoot", davRoot);

        // Style template and style sheet are both required; an empty value throws.
        String style = m_model.getStyleTemplate();
        if (style == null || style.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoStyle.txt"), m_model);
        }

        genSetMacroVar(codeSegment,"style", style);

        // style sheet
        String styleSheet = CodegenUtils.getActualPath(m_model.getStyleSheet());
        // The check applies to the path after CodegenUtils.getActualPath has resolved it.
        if (styleSheet == null || styleSheet.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoStyleSheet.txt"), m_model);
        }

        genSetMacroVar(codeSegment,"styleSheet", styleSheet);

        // A missing code base is written as an empty value instead of failing.
        String codeBase = m_model.getCodeBase();
        if (codeBase == null) {
            codeBase = "";
        }

        genSetMacroVar(codeSegment,"codeBase", codeBase);

        // The graph format is written as returned, with no default or check.
        String graphFormat = m_model.getGraphFormat();
        genSetMacroVar(codeSegment,"graphFormat", graphFormat);

        IJob job = m_model.getJob();
        // A job, its folder and the folder URL are all required and share one message; the URL
        // becomes jobPath.
        if (job == null) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoJobPath.txt"), m_model);
        }

        IFolder folder = job.getFolder();
        if (folder == null) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoJobPath.txt"), m_model);
        }

        String folderName = folder.getURLtoFolder();
        if (folderName == null || folderName.length() <= 0) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoJobPath.txt"), m_model);
        }
        genSetMacroVar(codeSegment,"jobPath", folderName);

        String reportExp = m_model.getReportExpiration();
        // -1 marks no expiration; only the "specified" mode writes a day count, e.g. 30 days gives
        // expire "30".
        int numDays = -1;
        if (reportExp.equals(GalleryTransformationModel.REPORT_EXPIRATION_SPECIFIED)) {
        		numDays = m_model.getReportExpirationSpecifiedDays();
        }
       
        genSetMacroVar(codeSegment,"expire", String.valueOf(numDays));       
     
        // Null becomes "" because genRunDOProgram calls length() on this value.
        String URLParms = m_model.getURLFileNameParameters();
        if (URLParms == null) {
            URLParms = "";
        }

        genSetMacroVar(codeSegment,"URLParameters", URLParms);

        String activeXLocation = m_model.getActiveXLocation();

        if (activeXLocation != null && activeXLocation.length() > 1) {
            if (!(activeXLocation.toUpperCase()
                                            .startsWith("HTTP://") || activeXLocation.toUpperCase().startsWith("HTTPS://"))) {
                String separator = "/";
                if (activeXLocation.startsWith("/")
                                || activeXLocation.startsWith("\\")) {
                    separator = "";
                }
                // The shared apps URI is looked up for the default repository, not for the
                // repository named in the model.
                String reposFQId = ITMSDataUtil
                                .getRepositoryFQID(FOUNDATION);
                String sharedAppsPath = ITMSDataUtil.getSharedAppURI(
                                omr.getOMRFactory(), omr.getOMRStore(),
                                reposFQId);
                activeXLocation = sharedAppsPath + separator
                                + activeXLocation;
            }
        } else {
            activeXLocation = "";
        }
        
        genSetMacroVar(codeSegment,"activeXcontrol", activeXLocation);

        String tempLocation = m_model.getTempLocation();
        if (tempLocation == null) {
            tempLocation = "";
        }
        
        genSetMacroVar(codeSegment,"tempSpace", tempLocation);

        codeSegment.addSourceCode("\n\n");

        // gen data table for report URLs
        codeSegment.addCommentLine(
                        "create data table for report definitions and actual URLs").addSourceCode(
                        "data _reportURLs;\n").indent().addSourceCode(
                        "length reportDefinition $60;\n").addSourceCode(
                        "length URL $500;\n").addSourceCode("stop;\n")
                        .unIndent().addSourceCode("run;\n\n");

        // Every non-word character is removed so the name can go straight into the query string,
        // e.g. "Load Job-1" becomes "LoadJob1".
        String jobName = m_model.getJob().getName().replaceAll("\\W", "");
        String program = gmPath + gmService + WEBDAVUPDATEDO + "job="
                        + jobName + "&status=STARTED";
        genRunDOProgram(codeSegment, program, URLParms);

        // A null list is an error, but an empty list simply produces no report sections.
        List reports = m_model.getReportDefinitions();
        if (reports == null) {
            throw new CodegenException(bundle.getString(
                            "GalleryTransformationCG.NoReportDefinitions.txt"), m_model);
        }

        for (int i = 0; i < reports.size(); i++) {
            // Each entry is cast to BaseDocument, and a null entry stops generation.
            BaseDocument reportDefinition = (BaseDocument) reports.get(i);
            if (reportDefinition == null) {
                throw new CodegenException(bundle.getString(
                                "GalleryTransformationCG.InvalidReportDefinition.txt"), m_model);
            }

            String reportID = reportDefinition.getID();
            String reportType = reportDefinition.getMetadataType();         
            String reportName = reportDefinition.getName();

            // start of macro to create one report
            String reportHeader = bundle
                            .getString("GalleryTransformationCG.ReportHeader.msg.txt")
                            + ": " + reportName;
            // reportHeader is reassigned for every report, so the %put below logs the current
            // report's name.
            codeSegment.addSectionComment(reportHeader);
            genSetMacroVar(codeSegment,"reportHeader", reportHeader);
          
            // The inner macro is always called report; it is redefined for each report and invoked
            // right after its %mend, so each definition runs once before the next replaces it.
            codeSegment.addSourceCode("%put --- &reportHeader;\n").addSourceCode(
                            "%macro report;\n\n"). // start of macro to create
                            // one report
                            indent();

            // Work tables and the graphics catalog left by the previous report are deleted before
            // this report's code runs.
            codeSegment.addSourceCode(
                            "proc datasets lib = work nolist nowarn; \n")
                            .indent().addSourceCode(
                                            "delete FileList NameTable / memtype = data;\n")
                            .addSourceCode(
                                            "delete Gseg / memtype = catalog;\n")
                            .unIndent().addSourceCode("quit;\n\n").addSourceCode(
                                            "%global _CLIENTTASKFILTER;\n");

           // Get the Data Path from the Override
            
            String dataPath = m_model.getReportDefinitionDataPath(reportDefinition); 
            // overridePath is set or cleared for every report so a path from an earlier report
            // never carries over.
            if (ModelsUtils.isNotNullAndEmpty (dataPath))   { 
            	genSetMacroVar(codeSegment,"overridePath", dataPath);
            } else {// be sure to clear it out even if we haven't chosen a path
                codeSegment.addSourceCode("%let overridePath = ;\n\n");
            }
            
            // Get a reference to the rootObject of the report
            Root mdoRoot = omr.acquireOMRObject(reportID, reportType);
            if (mdoRoot == null) { // report the problem to the user
                throw new CodegenException(bundle.messageString("GalleryTransformationCG.NoReportCode.fmt", reportName), 
                		m_model);
            }

            // Now get the notes that correspond to this report
            List notes = mdoRoot.getNotes();
            // A report with no notes has no code to emit, which is treated as an error.
            if (notes == null || notes.size() <= 0) { // report the problem to the user
                throw new CodegenException(bundle.messageString("GalleryTransformationCG.NoReportCode.fmt", reportName), 
                		m_model);
            }

            // The report is broken up into multiple parts, so now we
            // need to reconstruct those parts
            for (int j = 0; j < notes.size(); j++) {

                // Get a reference to its constituent part
                TextStore note = (TextStore) notes.get(j);
                // Notes are appended in list order with nothing between them, so the stored texts
                // join to form the report's program.
                if (note == null) {// inform the user that there was a problem
                   throw new CodegenException(bundle.messageString("GalleryTransformationCG.NoReportCode.fmt", reportName), 
                		   m_model);
                                    
                }

                // append the part of the report to the code segment.
                codeSegment.addSourceCode(note.getStoredText());
            }
            // After the report code, an ITRMErr of 1 makes the generated program set a return code
            // of 8.
            codeSegment.addSourceCode("\n").addSourceCode(
                            "%if (&ITRMErr eq 1) %then \n").indent()
                            .genRCSetCall("8").unIndent();
            // end of macro to create one report

            codeSegment.unIndent().addSourceCode("%mend report;\n")
                            .addSourceCode("%report;\n\n");

        }

        // The FINISHED status is posted once, after all report macros have run.
        program = gmPath + gmService + WEBDAVUPDATEDO + "job=" + jobName
                        + "&status=FINISHED";
        genRunDOProgram(codeSegment, program, URLParms);

        // The listing drops blank report definitions, sorts by definition and prints each name
        // once with its URLs inside a 70-column box (repeat('*', 69) yields 70 stars); the line
        // size is raised to 256 for the step and restored after.
        codeSegment.addCommentLine("URL report").addSourceCode(
                        "proc sort data = _reportURLs;\n").indent().addSourceCode(
                        "where reportDefinition ne '';\n").addSourceCode(
                        "by reportDefinition;\n").unIndent()
                        .addSourceCode("run;\n\n").addSourceCode(
                                        "%let saved_ls = %sysfunc(getoption(LINESIZE));\n")
                        .addSourceCode("options ls = 256;\n\n").addSourceCode(
                                        "data _null_;\n").indent()
                        .addSourceCode("set _reportURLs end=eof;\n")
                        .addSourceCode("by reportDefinition;\n")
                        .addSourceCode("length stars $70;\n").addSourceCode(
                                        "retain stars;\n").addSourceCode(
                                        "if (_n_ eq 1) then \n").addSourceCode(
                                        "do;\n").indent().addSourceCode(
                                        "stars = repeat('*', 69);\n")
                        .addSourceCode("put   stars\n").addSourceCode(
                                        "/ '* Report URLs' @70 '*'\n")
                        .addSourceCode("/ stars;\n").unIndent()
                        .addSourceCode("end;\n").addSourceCode(
                                        "if (first.reportDefinition) then \n")
                        .indent().addSourceCode(
                                        "put '* ' reportDefinition @70 '*';\n")
                        .unIndent().addSourceCode(
                                        "put '*    ' URL;\n").addSourceCode(
                                        "if (last.reportDefinition and not eof) then \n")
                        .indent().addSourceCode("put @1 '*' @70 '*';\n")
                        .unIndent().addSourceCode("if (eof) then\n").indent()
                        .addSourceCode("put stars;\n").unIndent(2)
                        .addSourceCode("run;\n").addSourceCode(
                                        "options ls = &saved_ls;\n\n")
                        .genTableDelete("_reportURLs");

		// The admin library is looked up again, and its libref is cleared at the end of the outer
		// macro.
		ILibrary admin = CodegenUtils.getAdminLibrary(m_model);
		if (admin != null) {
			codeSegment.addSourceCode("LIBNAME " + admin.getLibref() + " CLEAR;\n");
		}
        
        
        // end of macro to create all of the reports
        codeSegment.unIndent().addSourceCode("%mend _itrm_reports;\n")
                        .addSourceCode("%_itrm_reports;\n");

        // clean up & release all acquired resources
        omr.dispose();
        // Reached only when every report was generated without an exception.
        ElapsedTimer.endTimer(timer, this, TIMER_ALL_PHASE);
    }

    /**
     * Escapes the value, then writes an unconditional assignment; e.g. name "port" and value
     * "8080" give "%let port = %str(8080);".
     */
    private void genSetMacroVar(ICodeSegment codeSegment, String macroVar, String value) {
    	value = codeSegment.getEscapedMacroValue(value);
    	codeSegment.addSourceCode("%let " + macroVar + " = %str("+ value + ");\n");
    }
    
    /**
     * The fetch is skipped when ITRMNoWebdavUpdate is 1. The filename statement is built across
     * several lines and ended by the lone ";", so the optional URL parameters and the debug option
     * land inside it. The data step then copies each response record, up to 200 characters, to the
     * log, and the fileref is released.
     */
    private void genRunDOProgram(ICodeSegment codeSegment, String program,
                    String URLParms) {
        codeSegment
                        .addSourceCode(
                                        "%if (&ITRMNoWebdavUpdate ne 1) %then \n")
                        .addSourceCode("%do;\n\n").indent().addSourceCode(
                                        "filename do url '" + program
                                                        + "'\n");

        // Requires a non-null URLParms; when present it is added as an extra line of the filename
        // statement.
        if (URLParms.length() > 0) {
            codeSegment.addSourceCode("                 " + URLParms
                            + "\n");
        }
        codeSegment.addSourceCode("%if (&ITRMDebug eq 1) %then\n").addSourceCode(
                        "%do;\n").indent().addSourceCode("debug\n")
                        .unIndent().addSourceCode("%end;\n")
                        .addSourceCode(";\n\n").addSourceCode(
                                        "data _null_;\n").indent()
                        .addSourceCode("infile do length=len;\n")
                        .addSourceCode(
                                        "input record $varying200. len;\n")
                        .addSourceCode(
                                        "put record $varying200. len;\n")
                        .unIndent().addSourceCode("run;\n\n")
                        .addSourceCode("filename do;\n\n").unIndent()
                        .addSourceCode("%end;\n\n");

    }

}

package com.ralnoro.solutions.profitability.webapp;

import com.ralnoro.solutions.profitability.webapp.services.PMHibernateListener;

import org.hibernate.SessionFactory;

/**
 * Static constant keys used in request, session contexts as well as
 * within the properties files.
 * 
 */
public class Key {

   
	//Prefix of the names of the Profitability Management software components
	public static final String PM_SOFTWARE_COMPONENT = "Profitability Mgmt";

    //These value used in Struts message files
    public static final String APP_SMALL_TITLE = "application.smalltitle.txt";
    public static final String SUMMARY_REPORTS_TITLE = "summaryReports.title.txt";
    public static final String DETAIL_REPORTS_TITLE = "detailReports.title.txt";

    public static final String REPORTS_MENU = "ReportsMenu";
    public static final String SUMMARY_REPORTS_MENU = "SummaryReportsMenu";
    public static final String SUMMARY_REPORTS_MENU_ITEM = "SummaryReports";
    public static final String DETAIL_REPORTS_MENU = "DetailReportsMenu";
    public static final String DETAIL_REPORTS_MENU_ITEM = "DetailReports";

    public static final String ALL_MODELS = "allModels";
    public static final String MAP_SUMMARY_REPORTS = "mapSummaryReports";
    public static final String MAP_DETAIL_REPORTS = "mapDetailReports";
    public static final String FILTERED_SUMMARY_REPORTS = "filteredSummaryReports";
    public static final String FILTERED_DETAIL_REPORTS = "filteredDetailReports";
    public static final String INFOMAP_PATH = "infoMapPath";

    public static final String REFRESH = "refresh";

    public static final String ACTION_SOURCE = "pmActionSource";
    public static final String SELECTED_MODEL = "selectedModel";
    public static final String SESSION_STORE  = "sessionStore";

    public static final String REPORT_TITLE = "pmReportTitle";

    public static final String ACTION_SUMMARY = "summary";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_SUMMARY_PATH = "GetSummaryReports.do";
    public static final String ACTION_DETAIL_PATH = "GetDetailReports.do";

    public static final String PREFERENCE_URL = "/Director?_directive=SASPreferencesLogon";

    public static final String NAME = "Name";
    public static final String UTF8 = "UTF-8";
    public static final String TRANSFORMATION = "Transformation";
    public static final String TRANSFORM_ROLE = "TransformRole";
    public static final String INFORMATION_MAP = "InformationMap";

    /**
     * Keyed by the fully qualified class name, so the key follows the class if it is renamed or
     * moved.
     */
    public static final String SESSION_FACTORY_KEY = SessionFactory.class.getName();
    public static final String HIBERNATE_LISTENER_KEY = PMHibernateListener.class.getName();
    
    public static final String JDBC_DATASOURCES = "DataSources";
    /**
     * Not final, so it can be reassigned at run time; anything reading it sees the current value.
     */
    public static String configFilePath = "/hibernate.cfg.xml";
    
	/**
	 * Method gets the name of the PM software component, built from
	 * the component prefix and the major and minor version.
	 * 
	 * @return PM component name with major and minor version
	 *          e.g. Profitability Mgmt 2.21
	 */
	public static String getPMSoftwareComponentName() {

		// Worked example: "2.21.0" gives beginIndex 1, sub "21.0", endIndex 1 + 2 = 3, so the
		// version kept is "2.21".
		String version = Version.getVersion();
		
		int beginIndex = version.indexOf(".");   //first decimal that points to minor version
		String sub = version.substring(beginIndex+1);
		// Trimming is skipped when nothing follows the first dot, and the version is then used as
		// it stands.
		if(sub.length() > 0) {
			int endIndex = beginIndex + sub.indexOf("."); //first decimal that points to rev num
			version = version.substring(0,endIndex+1);  //want major and minor versions
		}

		// The result is matched by prefix against application names in ViewCubeAction, so the
		// prefix must stay first.
		String pmSoftwareComponent = Key.PM_SOFTWARE_COMPONENT + " " + version;

		return pmSoftwareComponent;
	}
}

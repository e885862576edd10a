package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolder;
import com.ralnoro.services.information.metadata.dav.DAVPackage;
import com.ralnoro.services.publish.metadata.PackageFilter;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.Gallery;
import com.ralnoro.solutions.itms.gm.core.GalleryFilter;
import com.ralnoro.solutions.itms.gm.core.KeyValueMap;
import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.core.ReportGallery;
import com.ralnoro.solutions.itms.gm.webapp.i18n.RB;

import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**The class encapsulates the webdav related functions 
 * Singleton.
 * Client of GalleryManagerUtil. Single instance of DAVRepository.
 */
public class WebDAVUtil {
	/**Class members**/
	private static WebDAVUtil _instance = null; //singleton;

	//For Connection to Web Dav
	private DAVRepository davRepository  = null;
	
	/**
	 * Bare property keys. The same names prefixed with "{}" are kept in staticParamsMod, in the
	 * same order, and are used to read the package metadata.
	 */
	private static String[] staticParams = null;
	private static String[] staticParamsMod = null;
	private boolean isConnected = false;
	/**
	 * Property key under which each report's full raw Rpt string is stored.
	 */
	private static String key = "{}BY"; //$NON-NLS-1$
	
	private static String ROOTFOLDER = "/"; //$NON-NLS-1$
	public static String  FORWARDSLASH = "/"; //$NON-NLS-1$
	
	private static SimpleDateFormat reportDateFormat = new SimpleDateFormat("MM/dd/yy"); //$NON-NLS-1$
	
	//Processing Job List
	private volatile ArrayList<String> jobs = null;
	
	private static final Log logger = LogFactory.getLog(WebDAVUtil.class);
	
	/**Private default Constructor **/
	private WebDAVUtil() {
		
		try {
			// If the repository cannot be created, the arrays and the job list stay null, and
			// later use of this instance throws NullPointerException.
			davRepository = new DAVRepository();
			//Adding '{}' prefix 
			staticParamsMod = new String[] {
					"{}" + ReferenceWebKeys.getString("report.properties.adapter.key.notrans"), //$NON-NLS-1$ //$NON-NLS-2$
					"{}" + ReferenceWebKeys.getString("report.properties.timePeriod.key.notrans"), //$NON-NLS-1$ //$NON-NLS-2$
					"{}" + ReferenceWebKeys.getString("report.properties.resMeasure.key.notrans"), //$NON-NLS-1$ //$NON-NLS-2$
					"{}" + ReferenceWebKeys.getString("report.properties.keywords.key.notrans")  //$NON-NLS-1$ //$NON-NLS-2$
			};
			staticParams = new String[] {
					ReferenceWebKeys.getString("report.properties.adapter.key.notrans"), //$NON-NLS-1$
					ReferenceWebKeys.getString("report.properties.timePeriod.key.notrans"), //$NON-NLS-1$
					ReferenceWebKeys.getString("report.properties.resMeasure.key.notrans"), //$NON-NLS-1$
					ReferenceWebKeys.getString("report.properties.keywords.key.notrans") //$NON-NLS-1$
			};
				
			jobs = new ArrayList<String>();
			
		} catch (RemoteException re) {
			if(logger.isErrorEnabled()) {
				logger.error(re.getMessage(), re);
			}
		}
	}
	
	/**Thread-safe lazy instantiation**/
	public synchronized static WebDAVUtil getInstance() {
		// Class-level synchronization guarantees at most one instance is ever created.
		if(_instance == null) {
			_instance = new WebDAVUtil();
		}
		return _instance;
	}
	
	/**
	 * Set Job to Process.
	 * @param name
	 * @param status
	 */
	public void addWebdavJob(String name, String status) {
		// Blank names are ignored. The traversal treats more than one queued job as the signal to
		// stop early.
		if(StringUtils.hasText(name)) {
			jobs.add(name);
		}
	}
	
	public void removeJob(String job) {
		jobs.remove(job);
	}
	
	public boolean connectWebDav(String davHost, int davPort, String url, String user, String password) throws GMException {
		if(davRepository == null) {
			return false;
		}
		
		try {
			if(logger.isInfoEnabled()) {
				logger.info("Connecting to SCS. Connection Parameters are WEBDAVHOST:"+davHost+
						" WEBDAVPORT:"+davPort+" WEBDAVURL:"+url+" WEBDAVUSER:"+user); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			// Only this method sets the connection flag. The exceptions caught below are logged
			// and then swallowed, so a failed call returns the previous flag value.
			isConnected = davRepository.connect(davHost, davPort, user, password, url);
			if(isConnected && logger.isInfoEnabled()) {
				logger.info("Connection to SCS is established with connection parameters. WEBDAVHOST:"+davRepository.getHost()+
						" WEBDAVPORT:"+davRepository.getPort()+" WEBDAVURL:"+davRepository.getBase()+" WEBDAVUSER:"+davRepository.getUser()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			}
		} catch (ServiceException e) {
			if(logger.isErrorEnabled()) {
				logger.error(e.getMessage(), e);
			}
			GMException gmex = new GMException(e, e.getMessage());
			
		} catch (RemoteException e) {
			if(logger.isErrorEnabled()) {
				logger.error(e.getMessage(), e);
			}
			GMException gmex = new GMException(e, e.getMessage());
			
		}
		
		return isConnected;
	}
	
	/**
	 * Opens a separate, short-lived repository for one operation. Returns null on any connection
	 * failure, so callers must check for null and must close the repository themselves.
	 */
	public static DAVRepository getAuthenticatedSCSConnectiion(String davHost, int davPort, String user, String password, String url) throws GMException {
		boolean isConn;
		DAVRepository tmpDAVRepository;
		
		try {
			tmpDAVRepository = new DAVRepository();
			if(logger.isInfoEnabled()) {
				logger.info("Connecting to SCS. Connection Parameters are WEBDAVHOST:"+davHost+" WEBDAVPORT:"+davPort+" WEBDAVURL:"+url+" WEBDAVUSER:"+user); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			isConn = tmpDAVRepository.connect(davHost, davPort, user, password, url);
			if(isConn && logger.isInfoEnabled()) {
				logger.info("Connection to SCS is established with connection parameters. WEBDAVHOST:"+tmpDAVRepository.getHost() //$NON-NLS-1$ 
						+ " WEBDAVPORT:"+tmpDAVRepository.getPort()+" WEBDAVURL:"+tmpDAVRepository.getBase()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			}
		} catch (ServiceException e) {
			if(logger.isErrorEnabled()) {
				logger.error(e.getMessage(), e);
			}
			GMException gmex = new GMException(e, e.getMessage());
			return null;
		} catch (RemoteException e) {
			if(logger.isErrorEnabled()) {
				logger.error(e.getMessage(), e);
			}
			GMException gmex = new GMException(e, e.getMessage());
			
			return null;
		}
		if(!isConn) {
			return null;
		}
		return tmpDAVRepository;
	}
	
	public void disconnectWebDav() throws GMException {
		try {
			if (isConnected) {
				davRepository.close();
				if(logger.isInfoEnabled()) {
					logger.info("Connection to SCS is closed. WEBDAVHOST:"+davRepository.getHost()+ //$NON-NLS-1$
							" WEBDAVPORT:"+davRepository.getPort()+" WEBDAVURL:"+davRepository.getHttpUrl()+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							" WEBDAVUSER:"+davRepository.getUser()); //$NON-NLS-1$
				}
			}
		} catch (RemoteException e) {
			if(logger.isErrorEnabled()) {
				logger.error(e.getMessage(), e);
			}
			GMException gmex = new GMException(e, e.getMessage());
			
		}
	}
	
	/**
	 * Method to revert back to String presentation. We extract the values from the Metadata 
	 * and construct a KeyValueMap 
	 * @param metadata - Source for extraction. DO NOT DELETE.
	 * @return
	 */
	public static KeyValueMap getPrimaryFilters(BrowseMetadataInterface metadata) {
		KeyValueMap primaryFilters = new KeyValueMap();
		String value = null;
		for(int i=0; i < staticParams.length; i++) {
			// Single quotes are stripped from both ends before the comma-split. Example: "'a,b'"
			// yields the values a and b. The index i pairs each prefixed key in staticParamsMod
			// with its bare name in staticParams, so both arrays must stay in the same order.
			value = StringUtils.trimTrailingCharacter((String)metadata.get(staticParamsMod[i]),'\'');
			value = StringUtils.trimLeadingCharacter(value, '\'');
			//Only added the key values if we have "some" data from the metadata. 
			if(StringUtils.hasText(value)) {
				primaryFilters.addKeyValues(staticParams[i], new KeyValues(staticParams[i], 
						StringUtils.commaDelimitedListToStringArray(value)));
			}
		}
		return primaryFilters;
	}
	
	/**
     * Traverse through the first two folder levels on SCS 
     * to build initial cache
     * We assume the current Directory to be a Proect/Process DAVFolder hence start with first child
     * @return String for loading status 
     * @throws GMException
     */
    private String traverseMetadata(String job, boolean full, DAVRepository tmpDAVRepository) throws GMException {
   	 if(logger.isInfoEnabled()) {
   		 logger.info("SCS traverse started for job "+job); //$NON-NLS-1$
   	 }
   
   	 try {    	
   		// The pending cache update is cleared before the walk, so only folders visited in this
   		// pass are recorded.
   		GMWebContext.getInstance().clearGMCacheUpdate();
        DAVFolder rootFolder = new DAVFolder(tmpDAVRepository, ROOTFOLDER);
        for (Iterator firstLevelIterator = rootFolder.getEntities().iterator(); firstLevelIterator.hasNext();) {
			//if new job found than stop further processing
			if(jobs.size() > 1) { return "STOPPED"; //$NON-NLS-1$
			}
       	
			Object entObj = firstLevelIterator.next();
			
			if(entObj instanceof DAVFolder) {
				//This is the first level folder . It can however contain report definition folder
				String reposId = ((DAVFolder)entObj).getReposId();
				
				//Get second level folders
				for (Iterator<BrowseMetadataInterface> secondLevelIterator = ((DAVFolder)entObj).getEntities().iterator(); secondLevelIterator.hasNext();) {
					Object reportDefFolderObj = secondLevelIterator.next();
					
					if(reportDefFolderObj instanceof DAVFolder) {
						//get report definition folder id
						reposId = ((DAVFolder)reportDefFolderObj).getReposId();
						//Get report definition relative path from base
						String relFolder = tmpDAVRepository.getReposIdwoTypeFromUrl(((DAVFolder)reportDefFolderObj).getURL());	
						//This path would now start with a leading forward slash  prefix before adding to cache
						String reportDefFolderKey = GalleryManagerUtil.appendWithLeadingChar(relFolder, FORWARDSLASH);
						GMWebContext.getInstance().updateSCSReportDef(reportDefFolderKey, tmpDAVRepository);
					}
				}
				
			}
		}
        return "COMPLETED"; //$NON-NLS-1$    	 
   	 } catch(ServiceException se) {
   		 if(logger.isErrorEnabled()) {
   			 logger.error("ERROR: Can't browse SCS metadata.", se); //$NON-NLS-1$
         }
   		 throw new GMException(se, "ERROR: Can't browse SCS metadata."); //$NON-NLS-1$
   	 } catch (RemoteException re) {
   		 if(logger.isErrorEnabled()) {
   			 logger.error("ERROR: Can't browse SCS metadata.", re); //$NON-NLS-1$
   		 }
   		 throw new GMException(re, "ERROR: Can't connect to SCS metadata.");  //$NON-NLS-1$
   	 } 
   }
    
    /**
     * Traverse through the declared folder structure on SCS recursively 
     * to build initial cache
     * We assume the current Directory to be a Proect/Process DAVFolder hence start with first child
     * @return String for loading status 
     * @throws GMException
     */
    private String traverseMetadata(String job, DAVRepository tmpDAVRepository) throws GMException {
    	try {
    		GMWebContext.getInstance().clearGMCacheUpdate();
            DAVFolder rootFolder = new DAVFolder(tmpDAVRepository, ROOTFOLDER);
            for (Iterator firstLevelIterator = rootFolder.getEntities().iterator(); firstLevelIterator.hasNext();) {
            	Object  projectProcessFolder = firstLevelIterator.next();
//            	If this is folder then it is one of our SCS Folder (project/process/) 
    			if(projectProcessFolder instanceof DAVFolder) {
    				//if new job found than stop further processing
    				if(jobs.size() > 1) { return "STOPPED"; //$NON-NLS-1$
    				}
    				
    				List tmpList = null;
    				String folderReposId = ((DAVFolder)projectProcessFolder).getReposId();
    				
    				//Skip folders lying under one of the configured base paths
    				List<String> basePathsFromRoot = GMWebContext.getInstance().getBasePathsFromRoot();	    			
	    			String firstLevelUrl= ((DAVFolder)projectProcessFolder).getUrl();
	    			
	    			boolean browseFolder = true;
	    			for(Iterator iterator = basePathsFromRoot.iterator(); iterator.hasNext();) {
						String rootPath = (String) iterator.next();
						// A simple substring match against each configured base path. Any
						// first-level URL containing one of them is skipped entirely.
						if(firstLevelUrl.indexOf(rootPath) != -1) {
							browseFolder = false;
							break;
						}
					}
	    			
	    			if(browseFolder) {
	    				//browse all packages below this folder recursively
	    				tmpList = tmpDAVRepository.browseFolderRecursive(folderReposId, new PackageFilter());
	    				for(ListIterator<BrowseMetadataInterface> packItr = tmpList.listIterator(); packItr.hasNext(); ) {
	    					//Process Package and update Cache
	    					GMWebContext.getInstance().populateReportDefinitionFolder(packItr.next(), tmpDAVRepository);
	    			    }
	    				if(logger.isDebugEnabled()) {
	    					logger.debug("SCS Folder "+folderReposId+" fetched "+tmpList.size()+" packages."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$			                			
	    				}
	    			} // no browsing
    			}
    		}
            return "COMPLETED"; //$NON-NLS-1$    	 
    	 } catch(ServiceException se) {
    		 if(logger.isErrorEnabled()) {
    			 logger.error("ERROR: Can't browse SCS metadata.", se); //$NON-NLS-1$
            }
    		 throw new GMException(se, "ERROR: Can't browse SCS metadata."); //$NON-NLS-1$
    	 } catch (RemoteException re) {
    		 if(logger.isErrorEnabled()) {
    			 logger.error("ERROR: Can't browse SCS metadata.", re); //$NON-NLS-1$
    		 }
    		 throw new GMException(re, "ERROR: Can't connect to SCS metadata.");  //$NON-NLS-1$
    	 } 
    }
    
	/**
	 * Method to process the SCS metadata entity 
	 * @param metadata
	 * @param full
	 * @return
	 */
	public static com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity processMetadata(BrowseMetadataInterface metadata, boolean full) {
		
		com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity pkg = new com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity();
		// A package counts as a report package only if the first static parameter, the adapter, is
		// present. Any other package returns null.
		String adapter = (String)metadata.get(staticParamsMod[0]);
		if(!StringUtils.hasText(adapter)) {//just pick 1st static param for above validation
			return null;
		}
		pkg.setPackageUrl((String)metadata.get("Url")); //$NON-NLS-1$
//		Obtain primary filter values.
		KeyValueMap primaryFilters = getPrimaryFilters(metadata);
		//If we need full load than process the rest of the metadata
		if(full) {
			ArrayList<Report> reports = new ArrayList<Report>();
			String localeStr = StringUtils.deleteAny((String)metadata.get("{}PXLocale"),"'"); //$NON-NLS-1$ //$NON-NLS-2$
			DateFormat df = null; 
			Locale locale = null;
			if(StringUtils.hasText(localeStr)) {
				// The locale is expected as "language_COUNTRY". A value with no "_" leaves only
				// one token, and reading localeInfos[1] then throws.
				String[] localeInfos = StringUtils.tokenizeToStringArray(localeStr, "_"); //$NON-NLS-1$
				locale = new Locale(localeInfos[0], localeInfos[1]);
				df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
			}
			else {
				df = DateFormat.getDateInstance(DateFormat.SHORT);
			}
			//look @ Rpt(Content) from which extract reports
			int rptOffsetLow = Integer.MAX_VALUE;
			int rptOffsetHigh = Integer.MIN_VALUE;
			String rptPrefix = "{}Rpt"; //$NON-NLS-1$
			for(Iterator<String> keyItr = metadata.getRawData().keySet().iterator(); keyItr.hasNext(); ) {
				String keyText = keyItr.next();
//				If we start with Rpt 
				if(StringUtils.startsWithIgnoreCase(keyText, rptPrefix)) {
					String count = StringUtils.delete(keyText, rptPrefix);
//					Check for lowest and highest suffix to start from while processing
					int tmpInt = Integer.parseInt(count);
					if(tmpInt < rptOffsetLow) {
						rptOffsetLow = tmpInt;
					}
					if(tmpInt > rptOffsetHigh) {
						rptOffsetHigh = tmpInt;
					}
				}
			}
//			Use that range to extract reports and not any other arbitrary value
			for(int rptCount = rptOffsetLow; rptCount <= rptOffsetHigh; rptCount++) {
//				get whole string
				String value = StringUtils.trimLeadingCharacter((String)metadata.get("{}Rpt"+rptCount),'\''); //$NON-NLS-1$
				value = StringUtils.trimTrailingCharacter(value, '\'');
				if(value == null) {break;}
				// Each report value is split on "::" into at least four fields: large report path,
				// thumbnail, description and BY variables. Fewer than three fields make the
				// indexing below throw ArrayIndexOutOfBoundsException, and the tokens[3] read
				// further down needs a fourth.
				String[] tokens = value.split("::"); //$NON-NLS-1$
			
				// The non-short-circuit & evaluates all three checks, so every index up to 2 is
				// read even when the first field is already empty.
				if(StringUtils.hasText(tokens[0]) & StringUtils.hasText(tokens[1]) & StringUtils.hasText(tokens[2])) {
					//We have a report and add it to the repGallery
					Report rpt = new Report(pkg);
					//the whole report is now stored as is at 2 levels: Report and Package
					rpt.addProperty(key, value);
					//now storing full paths and not just the names. 
					if(StringUtils.hasText(tokens[0])) {
						String tmpUrl = pkg.getPackageURL()+tokens[0];
						rpt.addProperty(ReferenceWebKeys.getString("report.properties.largeRpt.key.notrans"), tmpUrl); //$NON-NLS-1$
					}
					
					//thumbnail path; the static image is kept without the package URL
					if(StringUtils.hasText(tokens[1])){
						String tRptStr = pkg.getPackageURL()+tokens[1];
						// The static placeholder image is referenced by its bare name rather than
						// under the package URL.
						if(tokens[1].equals("static.png"))
						{tRptStr=tokens[1];}//$NON-NLS-1$
						rpt.addProperty(ReferenceWebKeys.getString("report.properties.thumbRpt.key.notrans"), tRptStr); //$NON-NLS-1$
					}
			

//					When the descr. tag is null we will enter NONE in that place. 
					if(StringUtils.hasText(tokens[2]) && !tokens[2].equals("NONE")){ //$NON-NLS-1$
						//Please note accouting for possible special characters
						rpt.addProperty(ReferenceWebKeys.getString("report.properties.descr.key.notrans"), StringEscapeUtils.unescapeXml(tokens[2])); //$NON-NLS-1$
					} else {
						// Setting it to at least something, than just empty
						rpt.addProperty(ReferenceWebKeys.getString("report.properties.descr.key.notrans"), ReferenceWebKeys.REPORT_DESCR_NOTFOUND); //$NON-NLS-1$
					}
					
					//Get report package creation date to be used as reportDate
					rpt.addProperty(ReferenceWebKeys.getString("report.properties.rptCreateDate.key.notrans"), //$NON-NLS-1$
								String.valueOf(metadata.getCreateDate()));
			//Extract Key-Values pairs
					if(StringUtils.hasText(tokens[3]) && !tokens[3].equals("NONE")) { //$NON-NLS-1$
						// BY variables are ";;"-separated "name=value" pairs. A value that is a
						// date variable is stored as epoch milliseconds and is also recorded as
						// the report's content date; the last such date wins.
						String[] dynValues = StringUtils.tokenizeToStringArray(tokens[3], ";;"); //$NON-NLS-1$
						List<KeyValues> byVars = new ArrayList<KeyValues>();
						for(int j = 0; j < dynValues.length; j++) {
//							expected output [0] = name [1] = value
							String[] keyValuePair = StringUtils.split(dynValues[j], "="); //$NON-NLS-1$
							// A pair with no "=" yields null from split and is skipped with a
							// warning.
							if(keyValuePair == null) {
								if(logger.isWarnEnabled()) {
									logger.warn("Unparsed BY Variable info:"+value+" URL:"+pkg.getPackageURL());	 //$NON-NLS-1$ //$NON-NLS-2$
								}
								continue;
							}
							if(StringUtils.hasText(keyValuePair[0]) && StringUtils.hasText(keyValuePair[1])) {
							
								KeyValues kv = new KeyValues(keyValuePair[0]);
								// A key counts as a date variable when it appears anywhere inside
								// the configured date variable string, so a key that is a
								// substring of a longer name also matches.
								if(GMWebContext.getInstance().getDateVariablesStr().indexOf(keyValuePair[0]) >= 0) {
									try {
										// The date is parsed with the package locale's SHORT
										// format. If no locale is set, the JVM default is used
										// instead.
										Date conDate = df.parse(keyValuePair[1]);
										kv.addValue(Long.toString(conDate.getTime()));
										byVars.add(kv);

										rpt.addProperty(ReferenceWebKeys.getString("report.properties.rptContDate.key.notrans"), Long.toString(conDate.getTime())); //$NON-NLS-1$
										rpt.addProperty(ReferenceWebKeys.getString("report.properties.rptContDateVar.key.notrans"), keyValuePair[0]); //$NON-NLS-1$
									} catch (ParseException e) {
										if(logger.isErrorEnabled()) {
											logger.error(e.getMessage(), e);
										}
										if(logger.isWarnEnabled()) {
											logger.warn("Unparsed BY Variable info:"+value+" URL:"+pkg.getPackageURL());	 //$NON-NLS-1$ //$NON-NLS-2$
										}
									}
								} else {
									kv.addValue(keyValuePair[1]);
									byVars.add(kv);
								}
							}
						}
						rpt.setByVars(byVars);
					}
					reports.add(rpt);
				}
			}
			pkg.setReports(reports);
		}
		// Returns null when the metadata has no "Url", even after the reports were built.
		if(pkg.getPackageURL() != null) {
			pkg.setPrimaryFilters(primaryFilters);
			return pkg;
		}
		else {
			return null;
		}	
	}
	
	public boolean isConnected() {
		return isConnected;
	}
	
	public DAVRepository getDavRepository() {
		return this.davRepository;
	}
	
	/**Returns the report list after applying the {@link Gallery} dynamic filter.
	 * @param staticReports
	 * @param gallery
	 * @param repGallery
	 * @param locale
	 * @return
	 */
	private List<Report> getReportsAfterDynamic(List<Report> staticReports, Gallery gallery,
			   ReportGallery repGallery, final Locale locale) {

	    List<Report> finalReports = new ArrayList<Report>();
	    List<Report> reportsAfterOccurances = new ArrayList<Report>();
	    String dateVarStr = GMWebContext.getInstance().getDateVariablesStr();
	    // The "NoDateReports" entry is removed from the gallery's filters once read, so a second
	    // call on the same gallery falls back to including reports that have no date.
	    KeyValues inDateReportKV = (KeyValues)gallery.getFilters().get("NoDateReports"); //$NON-NLS-1$
	    boolean includeDateReports = true;
	    if(inDateReportKV != null) {
	        includeDateReports = "TRUE".equals(inDateReportKV.getValueArray()[0]); //$NON-NLS-1$
	        gallery.getFilters().remove("NoDateReports"); //$NON-NLS-1$
	    }
	    KeyValueMap nonDateDynFilters = gallery.getDynamicFilterMap(dateVarStr, false);
	    KeyValueMap dateDynFilters = gallery.getDynamicFilterMap(dateVarStr, true);
	    //First filter the cases where the 1st filter is on as well as first occurrence is 
	    //selected in date filter box and the dates created are not after that day
	    
	    //Populate the ReportGallery dynamicVariableMap
	    for (Iterator<Report> rptEntItr = staticReports.iterator(); rptEntItr.hasNext();) {
	        Report report = rptEntItr.next();
	        addDynamicVariableToRepGallery(report.getByVars(), repGallery, locale);
	    }
	    for (Iterator<Report> rptEntItr = staticReports.iterator(); rptEntItr.hasNext();) {
	        Report report  = rptEntItr.next();
	        //retrieve the contDate var and value
	        String contDateVar = report.getProperty(ReferenceWebKeys.getString("report.properties.rptContDateVar.key.notrans"));
	        String contDateValue = report.getProperty(ReferenceWebKeys.getString("report.properties.rptContDate.key.notrans"));
	        if(StringUtils.hasText(contDateVar) && StringUtils.hasText(contDateValue)) {
	            //compare 
	            if(dateDynFilters.keys().contains(contDateVar)) {  
	                Collection values = (Collection)repGallery.getDynamicVariableMap().get(contDateVar);
	                if(!CollectionUtils.isEmpty(values)) {
	                    Object dates[] = values.toArray();
	                    String occValue = (String)dateDynFilters.getKeyValue(contDateVar).getValueArray()[0];
	                    // This relies on the stored dates being sorted as strings. The position
	                    // counted from the end is the report's rank among the newest dates.
	                    // Example: with 5 dates and a match at index 3, 5 - 3 = 2, so the report
	                    // is kept when the selected occurrence count is at least 2. When no match
	                    // is found, binarySearch returns a negative index, which makes the
	                    // difference larger than the array length.
	                    int sequence = Arrays.binarySearch(dates, contDateValue);
	                    // An empty occurrence value defaults to keeping only the newest date.
	                    int dateVarValue = 1;
	                    if(StringUtils.hasText(occValue)) {
	                        dateVarValue = Integer.parseInt(occValue);
	                    }
	                    if((dateVarValue >= (dates.length - sequence))) {
	                        reportsAfterOccurances.add(report);
	                    }
	                }
	            }	            
	            else {
	                reportsAfterOccurances.add(report);
	            }
	        }
	        else { //metadata do not contain date info
	            if(includeDateReports) {
	                reportsAfterOccurances.add(report);
	            }
	        }
	    }
	            
            if(!CollectionUtils.isEmpty(nonDateDynFilters.keys()))
            {	                
                for (Iterator<Report> reportEntityItr = reportsAfterOccurances.iterator(); reportEntityItr.hasNext();) {
                    Report reportEntity = reportEntityItr.next();
                    KeyValueMap byValsMap = new KeyValueMap();
                    for (Iterator<KeyValues> kvItr = reportEntity.getByVars().iterator(); kvItr.hasNext();) {
                        KeyValues kv = kvItr.next();
                        byValsMap.addKeyValues(kv.getKey(), kv);
                    }
                    // Keeps a report only if its BY values contain every non-date dynamic filter.
                    boolean dynamicFilterSatisfied = CollectionUtils.isEmpty(nonDateDynFilters.keys())
                    || byValsMap.contains(nonDateDynFilters);
                    if(dynamicFilterSatisfied)
                    {
                        finalReports.add(reportEntity);
                    }
                }
            }
            else 
            {
                finalReports.addAll(reportsAfterOccurances);
            }
        
	    return finalReports;
	}
	/**Returns the {@link ReportGallery} instance to the caller - {@link GalleryManagerUtil}
	 * @param gallery
	 * @param withStaticOnly
	 * @param locale
	 * @return
	 */
	@SuppressWarnings("unchecked") //$NON-NLS-1$
	public ReportGallery getReportGallery(Gallery gallery, boolean withStaticOnly, Locale locale) throws GMException {
		ReportGallery repGallery = new ReportGallery();
		ArrayList<Report> reports = new ArrayList<Report>();
		ArrayList<GalleryFilter>  staticValues = new ArrayList<GalleryFilter>();  
		// The four static filters are built in the order of staticParams, and the loop below
		// depends on that order.
		staticValues.add(0, new GalleryFilter(staticParams[0]));
		staticValues.add(1, new GalleryFilter(staticParams[1]));
		staticValues.add(2, new GalleryFilter(staticParams[2]));
		staticValues.add(3, new GalleryFilter(staticParams[3]));
		// Get the static filtered reports
		List<Report> staticReports = GMWebContext.getInstance().getReportsFromStaticFilter(gallery);
		List<Report> dynamicReports = null;
		if(!withStaticOnly) {
			dynamicReports =  getReportsAfterDynamic(staticReports, gallery, repGallery, locale);
		} else {
			dynamicReports = staticReports;
		}
		//Remove Any Dynamic Variables if available in this pass
		repGallery.getDynamicVariableMap().clear();
		for(Iterator<Report> galItr = dynamicReports.iterator(); galItr.hasNext(); ) {
			Report report = galItr.next();
			reports.add(report);
			addDynamicVariableToRepGallery(report.getByVars(), repGallery, locale);
			//From Primary filter values obtained and added values.
			for(int i=0; i< staticParams.length; i++) {
				Collection<String> valueSet = (Collection<String>) staticValues.get(i).getValues();
				if(CollectionUtils.isEmpty(valueSet)) {
					// A LinkedHashSet removes duplicate values while keeping the order in which
					// they first appeared.
					valueSet = new LinkedHashSet<String>();
					staticValues.get(i).setValues(valueSet);
				}
				KeyValues filter = report.getPackage().getPrimaryFilters().getKeyValue(staticParams[i]);
				if(filter != null && !filter.getValues().isEmpty()) 
				{
					CollectionUtils.mergeArrayIntoCollection(filter.getValueArray(), valueSet);
				}
			}
		}
		Collections.sort(reports, new ReportComparator());
		repGallery.setReports(reports);
		repGallery.setStaticFilters(staticValues);
		return repGallery;
	}
	
	/**Adds the dynamic variables to the {@link ReportGallery} instance.
	 * @param reports
	 * @param repGallery
	 * @param locale
	 */
	private void addDynamicVariableToRepGallery(List<KeyValues> reports, ReportGallery repGallery, Locale locale) 
	{
	    for(Iterator<KeyValues> itr1 = reports.iterator(); itr1.hasNext(); )
	    {
	        KeyValues kvElem = itr1.next();
	        
	        // A date variable is added as a single value. Any other variable is added as a
	        // one-element list.
	        if(GMWebContext.getInstance().getDateVariablesStr().indexOf(kvElem.getKey()) >= 0) 
	        {
	            String dateValue = (String)kvElem.getValueArray()[0];
	            repGallery.addDynamicVariables(kvElem.getKey(), dateValue);
	        }
	        else {
	            ArrayList<KeyValues> tmpList = new ArrayList<KeyValues>(2);
	            tmpList.add(kvElem);
	            repGallery.addDynamicVariables(tmpList);
	        }
	    }
	}
	
	
	/**
	 * Loads assumed SCS Metadata into memory.
	 * @param job
	 * @return
	 */
	public synchronized String loadSCSMetadata(String job) throws GMException {
		if(logger.isInfoEnabled()) {
			logger.info(RB.formatString("WebdavUpdate.Job.Received.fmt", job)); //$NON-NLS-1$
		}
		GMWebContext webContext = GMWebContext.getInstance();
		GMConfigProperties configProps = webContext.getConfigProperties();
		DAVRepository tmpDAVRepository= getAuthenticatedSCSConnectiion(configProps.getWebDAVHost(), configProps.getWebDAVPort(), 
				configProps.getWebDAVUser(), configProps.getWebDAVPassword(), configProps.getWebDAVFolder());
		if(tmpDAVRepository != null) {
			long start = System.currentTimeMillis();
			String status = traverseMetadata(job, tmpDAVRepository);
			long end = System.currentTimeMillis();
		    long elapsedTime = (end - start) / 1000;
		    Object[] params = new Object[3];
			params[0] = job;
			params[1] = status;
			params[2] = elapsedTime;
			if(logger.isInfoEnabled()) {
				logger.info(RB.formatString("WebdavUpdate.Job.Processing.Time.Status.fmt", params)); //$NON-NLS-1$
			}
			try {
				tmpDAVRepository.close();
				tmpDAVRepository = null;
			} catch (RemoteException re) {
				if(logger.isErrorEnabled()) {
					logger.info("Unable to close DAVRepository connection."); //$NON-NLS-1$
				}
				throw new GMException(re, re.getMessage());
			}
			// Once the first completed or stopped load has run, the application is marked
			// initialized.
			if(!webContext.isGMinitialized()) {
				webContext.setGMinitialized(true);
 			}
			return status;
    	} else {
    		if(logger.isWarnEnabled()) {
    			logger.info("Unable to get DAVRepository connection."); //$NON-NLS-1$
    			configProps.printProperties();
    		}
    		// "STOPPED" also stands for a failed connection.
    		return "STOPPED"; //$NON-NLS-1$
    	}
	}
	
	   public synchronized void purge(String url, int noDaysOld, PrintWriter out) throws ServiceException, RemoteException, GMException {
	    	String currReposId;
			List list;
			Date todayDate;
	    	// SimpleDateFormat is not thread-safe, so a new instance is created for each call. The
	    	// "hh" pattern is a 12-hour clock.
	    	DateFormat dateFormat= new SimpleDateFormat("ddMMMyyyy:hh:mm:ss"); //$NON-NLS-1$
	    	Date packageExpDate, packageCreateDate, truncatedDate;
	    	BrowseMetadataInterface objIt;
	    	boolean delete;
	    	DAVPackage davpackage;
	    	long daysDiff, start, end;
	    	DAVRepository tmpDAVRepository;
	    	GMWebContext webContext = GMWebContext.getInstance();
	    	GMConfigProperties configProps = webContext.getConfigProperties();
	    	tmpDAVRepository= getAuthenticatedSCSConnectiion(configProps.getWebDAVHost(), configProps.getWebDAVPort(), 
					configProps.getWebDAVUser(), configProps.getWebDAVPassword(), configProps.getWebDAVFolder());
	    	if(tmpDAVRepository != null) {
				currReposId = tmpDAVRepository.getReposIdwoTypeFromUrl(url);
				if(!StringUtils.hasText(currReposId)) {
					if(logger.isWarnEnabled()) {
						logger.warn("Purge is stopped. Base URL of DAV repository was not set correctly for URL "+url); //$NON-NLS-1$
					}
					return;
				}
				currReposId = GalleryManagerUtil.appendWithLeadingChar(currReposId, FORWARDSLASH);
		    	start = System.currentTimeMillis();
		    	list = tmpDAVRepository.browseFolderRecursive(currReposId, new PackageFilter());
		    	for(ListIterator<BrowseMetadataInterface> packItr = list.listIterator(); packItr.hasNext() ; ) {
		    		objIt = packItr.next();
//		    		We first check if it has a report associated with it.
		    		String adapter = (String)objIt.get(staticParamsMod[0]);
		    		if(StringUtils.hasText(adapter)) {//just pick 1st static param for above validation
		    			davpackage = new DAVPackage(tmpDAVRepository, objIt.getISEntityKey());
		    			// The timestamps are read with toString(), which fails if either property
		    			// is missing.
		    			String longDateStr = objIt.get("{http://www.ralnoro.com/rnd/itech/WebDAV}expirationDatetime").toString(); //$NON-NLS-1$
		    			String longCreateDateStr = objIt.get("{http://www.ralnoro.com/rnd/itech/WebDAV}creationDatetime").toString(); //$NON-NLS-1$
//		    			Expiration date in long format
		    			try {
		    				packageExpDate = dateFormat.parse(longDateStr);
		    				packageCreateDate= dateFormat.parse(longCreateDateStr);
		    				todayDate = new Date();

//							For Age based Expiration we will lets nullify the time so that it is date only before as all report are only updated once 
//		    				a day and latest update to be used
		    				truncatedDate = DateUtils.truncate(packageCreateDate, Calendar.DATE);
		    				// Whole days since the creation date, truncated to midnight. Example:
		    				// created yesterday at 23:00 and purged today at 01:00 gives (about
		    				// 26h) / 86400000 = 1.
		    				daysDiff = (todayDate.getTime() - truncatedDate.getTime()) / 86400000L;

		    				delete = todayDate.after(packageExpDate);
		    				if(!delete) {
		    					// A negative noDaysOld turns off age-based deletion; only
		    					// expiration applies. A value of 0 deletes every report package.
		    					delete = (noDaysOld > -1) && (daysDiff >= noDaysOld); //Delete only when at least noDayOld value is met
		    				}		    				
		    				if(delete) {
		    					davpackage.delete();
		    					if(logger.isInfoEnabled()) {
		    						logger.info("SCS Folder "+objIt.get("Url")+" deleted.."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    					}
		    				}
		    			} catch (ParseException e) {
		    				if(logger.isErrorEnabled()) {
		    					logger.error(e.getMessage(), e);
		    				}
		    			} 
		    		}
		    	}
		    	
//		    	Now update the cache
		    	GMWebContext.getInstance().updateSCSReportDef(currReposId, tmpDAVRepository);
		    	tmpDAVRepository.close();
		    	tmpDAVRepository = null;
		    	end = System.currentTimeMillis();
		    	if(logger.isInfoEnabled()) {
		    		logger.info("Purge completed in "+(end-start)/1000+" sec."); //$NON-NLS-1$ //$NON-NLS-2$
		    	}
    	}
	    }
}

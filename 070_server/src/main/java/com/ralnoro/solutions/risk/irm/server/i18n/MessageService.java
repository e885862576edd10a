package com.ralnoro.solutions.risk.irm.server.i18n;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.GlobalMessageList;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.rest.model.RestApiError;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Service to load and provide messages from the config/messages folder of the federated areas.
 */
public class MessageService implements Startup {

    private static final Logger Logger = LogManager.getLogger(MessageService.class);

    private static final String CONFIG = "config";
    private static final String MESSAGES = "messages";
    private boolean _initialized = false;    
    private ResourceBundle _serverMessages = null;
    
    
    public boolean initialize()
    {
    	boolean ok = true;
    	// This is the server's own message bundle from the classpath, separate from the per-area
    	// "jobflows" bundles.
    	_serverMessages = ResourceBundle.getBundle("com.ralnoro.solutions.risk.irm.server.properties.Messages");
		_initialized = true;
		return ok;
    }
    
    /**
     * Loads all job flow associated messages from the specific resource bundle.<p>
     *
     * @param definitionId the definition id of a job flow or rest job
     * @param locale the locale
     *
     * @return List<Message> the messages list
     */
    public List<Message> loadJobFlowMessages(String definitionId, Locale locale) {
        return loadAllJobFlowMessages(definitionId, locale, "message");
    }

    /**
     * Loads all job flow associated file names from the specific resource bundle.<p>
     *
     * @param federatedAreaId the federated area id
     * @param locale the locale
     *
     * @return Map<String,Message> the messages mapped by name
     */
    public Map<String,Message> loadJobFlowFileNamesMap(String federatedAreaId, Locale locale) {
    	Map<String,Message> map = new HashMap<String,Message>();
    	String definitionId = null;
        if (! StringUtils.isEmpty(federatedAreaId)) {
        	definitionId = federatedAreaId+"::";
        }
        // An empty id leaves definitionId null, so the default federated area applies.
        List<Message> messages = loadAllJobFlowMessages(definitionId, locale, "file");
        for(Message message: messages) {
        	// Names that repeat across areas or locales overwrite earlier entries, so the last one
        	// in list order is kept.
        	map.put(message.getName(), message);
        }
        return map;
    }
    
    /**
     * Load the global messages in a specific locale.
     * @param locale The desired locale for the message.
     * @return an empty GlobalMessageList object.
     */
    public GlobalMessageList getGlobalMessages(Locale locale) {
    	// No global messages are loaded here. Callers always receive an empty list.
    	GlobalMessageList messages = new GlobalMessageList();
    	return messages;
    }
    
	@Override
	public void start() {
		// The lock keeps concurrent start calls from loading the server bundle twice.
		synchronized(this) {
			if(!_initialized) {
				Logger.info("Initializing MessageService...");
				initialize();
			}
		}
		_initialized = true;
	}

	@Override
	public void stop() {
		// Stopping only clears the flag. The loaded server bundle stays in memory, so a later
		// start reloads it.
		synchronized(this) {
			if(_initialized) {
				_initialized = false;
				Logger.info("Stopped MessageService...");
			}
		}
	}

	@Override
	public boolean isStarted() {		
		return _initialized;
	}
	
    /**
     * Gets the messages root path.<p>
     *
     * @param federatedAreaId the federated area id
     *
     * @return String the root path
     */
    public String getMessagesRootPath(String federatedAreaId) {
    	FederatedArea fa = null;
    	// An empty id falls back to the highest federated area. If none is found, it looks up the
    	// id as given.
    	if(StringUtils.isEmpty(federatedAreaId)) {
    		Logger.debug("getMessagesRootPath(null) : Using default federated area!");
    		fa = ComputationServerEngine.getInstance().getFileVersionService().getHighestFederatedArea();
    	}
    	if(fa == null) {
	    	fa = ComputationServerEngine.getInstance().getFileVersionService().getFederatedArea(federatedAreaId);
    	}
    	if (fa == null) {
            Logger.error("Cannot load messages root path. Invalid federated area "+federatedAreaId);
            return null;
        }
        // For an area rooted at "/data/fa1" this gives "/data/fa1/config/messages".
        String messagesRootPath = fa.getRootPath()+'/'+CONFIG+'/'+MESSAGES;
        return messagesRootPath;
    }


    /**
     * Gets the job flow resource additional bundle file name.<p>
     *
     * @return String the file name
     */
    public String getJobFlowMessagesFile()
    {
        return "jobflows";
    }

    /**
     * Gets the job flow resource additional bundle path.<p>
     *
     * @param federatedAreaId the federated area id
     *
     * @return String the file path
     */
    public String getJobFlowMessagesPath(String federatedAreaId) {
        String messagesRootPath = getMessagesRootPath(federatedAreaId);
        // This returns a base name without extension. A null root path produces the text
        // "null/jobflows".
        return messagesRootPath+'/'+getJobFlowMessagesFile();
    }
    
    public String getServerMessage(String messageKey) {
    	return getServerMessage(messageKey, (Object[])null);
    }
    
    /**
     * With null arguments the pattern is returned unformatted, so quotes and braces stay literal.
     * Otherwise MessageFormat applies its quoting rules. Call start or initialize first, or
     * _serverMessages is still null. A missing key throws MissingResourceException.
     */
    public String getServerMessage(String messageKey, Object ... arguments) {
    	String message = _serverMessages.getString(messageKey);
        if(arguments != null) {
        	message = MessageFormat.format(message, arguments);	
        }
    	return message;
    }
    
    public Message getApiErrorMessage(int errorCode) {
    	return getApiErrorMessage(errorCode, (Object[])null);
    }
    
    public Message getApiErrorMessage(int errorCode, Object ... arguments) {
    	// An error code with no registered key is a programming error and is reported by throwing
    	// rather than by returning a message.
    	String key = RestApiError.getMessageKey(errorCode);
    	if(key==null) {
    		throw new IllegalStateException("Cannot find key for error: "+errorCode);
    	}
    	String value = getServerMessage(key, arguments);
    	Message message = new Message();
    	// The message carries both the textual key and the numeric code, so the client can use
    	// either one.
    	message.setId(key);
    	message.setKey(errorCode);
    	message.setValue(value);
    	return message;
    }
    
    private List<Message> loadAllJobFlowMessages(String definitionId, Locale locale, String option) 
    {
    	List<Message> messages = new ArrayList<Message>();
    	
        // locale
        if (locale == null) {
            locale = Locale.getDefault();
        }
        
        // max index
        String federatedAreaId = null;
        // Without a matching area every area is loaded.
        int index = Integer.MAX_VALUE;
        if(StringUtils.isNotEmpty(definitionId)) {
        	// StringUtils.split treats every ':' as a separator and merges runs of them, so
        	// "fa1::proc" yields ["fa1", "proc"] and only the first token is used as the area id.
        	String tokens[] = StringUtils.split(definitionId, "::");         
   	    	  if(tokens.length >=1) {      	
   	    		  federatedAreaId = tokens[0].trim();
   	    	 }
        }        
        Collection<FederatedArea> fas = 
            ComputationServerEngine.getInstance().getFileVersionService().getFederatedAreas(true);
        int i = 0;
        if(StringUtils.isNotEmpty(federatedAreaId)) {
        	for(FederatedArea fa: fas) {
            	if(StringUtils.isNotEmpty(federatedAreaId)) {
        			if(fa.getId().equalsIgnoreCase(federatedAreaId)) {
        				index = i;
        				break;
        			}
        			i++;
            	}
            }        	
        }
        
        Collection<FederatedArea> saf = ComputationServerEngine.getInstance().getFileVersionService().getFederatedAreas(true);
        // Areas are visited in the order returned by getFederatedAreas(true), and only while i is
        // not past the index found above. Within each area, localized entries come first and
        // default entries fill the gaps.
        i = 0;
        for(FederatedArea fa: saf) {
        	if(i++<=index) {
	        	List<Message> localeMessages = loadJobFlowMessages(fa.getId()+"::", locale, option);
	        	// A null locale here makes loadResourceBundle fall back to Locale.getDefault(), so
	        	// the "default" set is the JVM default locale's bundle.
	        	List<Message> defaultMessages = loadJobFlowMessages(fa.getId()+"::", null, option);
	        	messages.addAll(localeMessages);
	        	// A default entry is kept only if no localized entry has the same name, compared
	        	// case-insensitively, so the locale always wins over the default for a given key.
	        	for(Message message: defaultMessages) {
	                // does message with key exist in localized messages
	                boolean found = false;
	                for(Message localeMessage: localeMessages) {
	                    if(StringUtils.equalsIgnoreCase(message.getName(), localeMessage.getName())) {
	                		found = true;
	                		break;
	                    }
	                }
	                if(!found) {
	                	messages.add(message);
	                }
	            }
        	}
        }        
        return messages;
    }

    /**
     * Loads <code>Message</code>s from the jobflows resource bundle of a federated area.<p>
     *
     * @param definitionId the definition id, prefixed by the federated area id and "::"
     * @param locale the locale
     * @param option "message", "file" or any other value to load all entries
     *
     * @return List<Message> the messages list
     */
    private List<Message> loadJobFlowMessages(String definitionId, Locale locale, String option) {
    	
    	String federatedAreaId = null;
    	
    	
    	if(StringUtils.isNotEmpty(definitionId)) {
        	// Same parsing as the caller: ':' characters split the id, and the first token,
        	// trimmed, is the federated area id. A null or empty id leaves the area unset, which
        	// selects the highest federated area.
        	String tokens[] = StringUtils.split(definitionId, "::");         
   	    	  if(tokens.length >=1) {      	
   	    		  federatedAreaId = tokens[0].trim();
   	    	 }
        }        
    	
        // messages
        List<Message> messages = new ArrayList<Message>();
        com.ralnoro.solutions.risk.irm.server.io.ResourceBundle bundle = loadResourceBundle(federatedAreaId, locale);
        
        if(bundle == null) {
            return messages;
        }
                
        // find l10n messages
        Enumeration<String> keys = bundle.getKeys();
                
        // while we have keys
        while(keys.hasMoreElements()) {                
            
            // extract key
            String key = keys.nextElement();
            if(!StringUtils.isNotEmpty(key)) {
                continue;
            }
            
            // get string from bundle
            String value = null;
            Message extraMessage = null;
            // option must not be null. "message" loads every key; "file" loads only keys ending in
            // ".bpmn"; any other value loads every key.
            if(option.equalsIgnoreCase("message")) {
	            value = getStringFromBundle(key, bundle);
	            // if matching process name
	            if(key.endsWith(".bpmn")) {
                    // add the process base name
	            	String filename = FilenameUtils.getBaseName(key);
	                extraMessage = new Message(filename, value);
                }
            } else if(option.equalsIgnoreCase("file")) {
            	if(key.endsWith(".bpmn")) {
                	value = getStringFromBundle(key, bundle);
            	}
            } else {
	            value = getStringFromBundle(key, bundle);
            }
            
            // message object
            if(value != null) {
	            Message message = new Message(key, value);
	            messages.add(message);
            }
            if(extraMessage != null) {
	            messages.add(extraMessage);
            }
        }
        return messages;
    }
    
    /**
     * Gets a string from the bundle.<p>
     *
     * @param key the key
     * @param bundle the bundle
     *
     * @return String the string, null if not found
     */
    private String getStringFromBundle(String key, com.ralnoro.solutions.risk.irm.server.io.ResourceBundle bundle) {
                
        // if null bundle
        if(bundle == null) {
            return null;
        }

        // if null key
        if(StringUtils.isEmpty(key)) {
            return null;
        }

        // string
        String value = null;
        // Any lookup failure is swallowed so that one bad key leaves only that entry out of the
        // list.
        try {
            value = bundle.getString(key);
        } catch(Exception exception){
            // nothing to do
        }
        return value;
    }
    
    /**
     * Load the resource bundle having the base name "jobflows" from the messages
     * folder of a federated area, using the specified locale.
     *
     * @param federatedAreaId
     *            The federated area id
     * @param locale
     *            The locale, the default locale if null
     * @return ResourceBundle A resource bundle to query, null if load failed.
     */
    public com.ralnoro.solutions.risk.irm.server.io.ResourceBundle loadResourceBundle(String federatedAreaId, Locale locale) {
                
        // loading the additional job flow resource bundle
        String messagesRootPath = getMessagesRootPath(federatedAreaId);
        
        // must have a root folder
        if(messagesRootPath == null) {
            Logger.warn("Cannot load messages root folder: "+messagesRootPath);
            return null;
        }

        // if it does not exist, nothing to do
        File messagesRootFolder = new File(messagesRootPath);
        // A missing folder is logged and returns null, and callers treat null as "no messages".
        if(!messagesRootFolder.exists()) {
        	Logger.warn("Cannot find messages root folder: "+messagesRootPath);
            return null;
        }
        
        // calculate requested locale
        Locale theLocale = locale;
        if(theLocale == null) {
            theLocale = Locale.getDefault();
        }
        
        // attempt to load bundle: messages/jobflows.properties
        com.ralnoro.solutions.risk.irm.server.io.ResourceBundle bundle = null;
        try {
            // A load failure is logged only at debug level and leaves bundle null.
            bundle = com.ralnoro.solutions.risk.irm.server.io.ResourceBundle.getBundle(messagesRootPath, "jobflows", theLocale);
        } catch(Exception e) {	
        	Logger.debug("Cannot find resource bundle: "+messagesRootPath+"/"+"jobflows"+" in "+theLocale.toString());
        }

        // return bundle
        return bundle;
    }
}

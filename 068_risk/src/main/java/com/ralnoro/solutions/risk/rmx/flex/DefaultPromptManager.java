/*
 * Keeps, per risk session, the prompt groups loaded for stored-process tasks, keyed by task path
 * in a map stored as a session attribute. Loads go through PromptLoader, and the cache holds a
 * PromptValuesHolder with the loader's id for each entry. loadPromptsForTasks reuses cached
 * entries, while the public loadPromptsForStoredProcess and loadJobLevelPrompts always load again
 * and destroy any entry they replace. Every load registers this manager as a session listener, and
 * when the session is destroyed at application level the loader objects are released and the cache
 * is emptied. The information service and prompt factory setters must be called before any load
 * that needs them.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.PromptFactory;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.svcs.form.FormUtil;
import com.ralnoro.svcs.form.PromptLoader;
import com.ralnoro.svcs.form.PromptingApplicationContext;
import com.ralnoro.svcs.form.dto.GroupDTO;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultPromptManager implements PromptManager, RiskSessionListener {

   /**
    * Session attribute under which getCache keeps the task-path-to-holder map.
    */
   private static final String PROMPT_CACHE_KEY = "promptloader.prompt.cache";

private Logger log = Logger.getLogger(DefaultPromptManager.class);
   
   private InformationServiceInterface _infoService;
   
   private PromptFactory _promptFactory;
   
   public DefaultPromptManager() {
      super();
   }

   /**
    * Releases each cached loader id from PromptLoader's own cache before emptying the map.
    * Clearing the map alone would leave those objects held by the loader with nothing pointing to
    * them.
    */
   public void clearCache(RiskSession session) {
      Map<String, PromptValuesHolder> cache = getCache(session);

      Iterator<Map.Entry<String, PromptValuesHolder>> iterator = cache.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry<String, PromptValuesHolder> entry = iterator.next();

         PromptLoader.removeObjectFromCache(entry.getValue().id);
      }
      cache.clear();
   }

   /**
    * Returns a map from each task URL to its prompt id, loading only the tasks that are not yet
    * cached. Duplicate URLs collapse: for ["a","b","a"], "a" and "b" each load once and the result
    * has two entries.
    */
   public Map<String, String> loadPromptsForTasks(RiskSession session,
         List<String> taskUrls) throws Exception {
      
      if (log.isDebugEnabled()) {
         log.debug("received taskUrls");
         for (String taskUrl : taskUrls) {
            log.debug("taskUrl is " + taskUrl);
         }
      }
      
      // Registration lets sessionWillBeDestroyed release the cached prompts when the session ends.
      session.addSessionListener(this);
      
      ensurePromptingApplicationContext(session);
      
      Map<String, String> result = new HashMap<String, String>(taskUrls.size());

      Map<String, PromptValuesHolder> cache = getCache(session);

      // Build up context.
      UserContextInterface uci = FoundationHelper.getUserContext(session);
      Locale locale = session.getLocale();
      // One form context is built and shared by every load in the loop below.
      Map formContext = FormUtil.createContext(locale, uci);
      
      PromptValuesHolder holder = null;
      for (String taskUrl : taskUrls) {
         // A cached holder is reused as it is, so its id stays stable across calls until the entry
         // is replaced or cleared.
         if (cache.containsKey(taskUrl)) {
            holder = cache.get(taskUrl);
         } else {
            holder = loadPromptsForStoredProcess(uci, formContext, locale, taskUrl);
            cache.put(taskUrl, holder);

            if (log.isDebugEnabled()) {
               log.debug("task :" + taskUrl + ", promptId :" + holder.id);
            }
         }
         result.put(taskUrl, holder.id);
      }
      return result;
   }

   /**
    * Looks for the context under its attribute name in the risk session. If it is absent and the
    * current thread has a Flex session, a new context is built from the user context and stored on
    * the Flex session. The result is null when there is no Flex session, and callers ignore it.
    */
   private PromptingApplicationContext ensurePromptingApplicationContext(
         RiskSession session) {

      PromptingApplicationContext context = (PromptingApplicationContext) session.getAttribute(
      "com.ralnoro.prompts.midtier.PromptingApplicationContext");
      if (context == null) {
         FlexSession flexSession = FlexContext.getFlexSession();
         if (flexSession != null) {
            // set promptingapplicationcontext at flex session.
            
            UserContextInterface uci = FoundationHelper.getUserContext(session);
            context = new PromptingApplicationContext(uci);
            
            flexSession.setAttribute(
                  "com.ralnoro.prompts.midtier.PromptingApplicationContext", context);  
         }

      }
      
      return context;
   }

   /**
    * Fetches the prompt definition for the path through the information service, then loads and
    * caches it like the overload below.
    */
   public PromptValuesHolder loadPromptsForStoredProcess(RiskSession session, String path)
         throws Exception {

      UserContextInterface uci = FoundationHelper.getUserContext(session);

      PromptValuesInterface promptValues = FoundationHelper.getPromptsForStoredProcess(
            uci, path, _infoService);

      return loadPromptsForStoredProcess(session, path, promptValues);
   }

   /**
    * Always loads a fresh group, even when the path is cached. The new holder replaces the cached
    * one, and the replaced id is destroyed in PromptLoader, so clients still holding that id lose
    * it.
    */
   public PromptValuesHolder loadPromptsForStoredProcess(RiskSession session, String path,
         PromptValuesInterface promptValues) throws Exception {

      session.addSessionListener(this);
      
      ensurePromptingApplicationContext(session);
      
      UserContextInterface uci = FoundationHelper.getUserContext(session);
      Locale locale = session.getLocale();

      Map formContext = FormUtil.createContext(locale, uci);

      PromptValuesHolder holder = loadPromptsForStoredProcess(formContext,
            locale, promptValues);
      
      Map<String, PromptValuesHolder> cache = getCache(session);
      PromptValuesHolder retained = cache.get(path);
      if (retained != null) {

         // detach previous prompts.
         String id = retained.id;
         PromptLoader.destroy(id);
      }
      
      cache.put(path, holder);

      return holder;
   }

   /**
    * Job prompts come from the prompt factory but are cached under the task's path, so they
    * replace any stored-process prompts held for that same path.
    */
   public PromptValuesHolder loadJobLevelPrompts(RiskSession session, RmxTaskDescriptor task, Playpen playpen)
         throws Exception {
      PromptValuesInterface promptValues = _promptFactory.getJobPrompts(session, task, playpen);
      
      String taskUrl = task.getPath();
      
      return loadPromptsForStoredProcess(session, taskUrl ,promptValues); 
   }
   
   /**
    * Lookup-and-load step used by loadPromptsForTasks. It leaves caching to the caller.
    */
   private PromptValuesHolder loadPromptsForStoredProcess(UserContextInterface user, Map context, Locale locale,
         String path) throws Exception {

      PromptValuesInterface promptValues = FoundationHelper.getPromptsForStoredProcess(
            user, path, _infoService);

      return loadPromptsForStoredProcess(context, locale, promptValues);      
   }
   
   /**
    * PromptLoader receives the locale as its string form, e.g. "en_US". The loaded object is cast
    * to GroupDTO, and its internal id becomes the holder id. A failure is logged and rethrown
    * unchanged.
    */
   private PromptValuesHolder loadPromptsForStoredProcess(Map context, Locale locale,
         PromptValuesInterface promptValues) throws Exception {

      try {
         Object loaded = PromptLoader.loadObject(promptValues, null, context,
         locale.toString());

         return new PromptValuesHolder(promptValues, ((GroupDTO) loaded).internalId);
      } catch (Exception e) {
         log.error(e, e);
         throw e;
      }      
   }

   public void sessionWillBeDestroyed(RiskSession session,
         NotificationLevel level) {
      // Other notification levels leave the cache and the listener registration untouched.
      if (level == NotificationLevel.APPLICATION ) {
         clearCache(session);
         session.removeSessionListener(this);
      }
   }
   
   public void sessionDestroyed(RiskSession session) {}
   
   public void setInformationService(InformationServiceInterface infoService) {
      this._infoService = infoService;
   }
   
   public void setPromptFactory(PromptFactory promptFactory) {
      this._promptFactory = promptFactory;
   }
   
   /**
    * Creates and stores the map on first use, so later calls for the same session get the same
    * instance and changes to it persist.
    */
   public Map<String, PromptValuesHolder> getCache(RiskSession session){
      Map<String, PromptValuesHolder> map = (Map<String, PromptValuesHolder>) session.getAttribute(PROMPT_CACHE_KEY);
      if (map == null) {
         map = new HashMap<String, PromptValuesHolder>();
         session.setAttribute(PROMPT_CACHE_KEY, map);
      }
      
      return map;
   }
   
}

/*
 * Gathers and restores the context kept by a fixed set of context holders as one map keyed by each
 * holder's key, so a map returned by getContextInformation can later be handed back to
 * setContextInformation. clearContextInformation resets every holder. All state here is static and
 * shared by every caller.
 */
package com.ralnoro.svcs.context;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utility class to get/set/clear the current context information, held as a map keyed by
 * the key of each ContextInformationInterface.
 *
 */
public class ContextInformation {

	private static final Logger logger = Logger.getLogger(ContextInformation.class);

	/**
	 * Lookup from key to holder, filled once by the static block below; if two holders returned
	 * the same key, the later one in contexts would win.
	 */
	static HashMap<String, ContextInformationInterface> contextMap = new HashMap<String, ContextInformationInterface>();

	static ContextInformationInterface[] contexts = {
			new SecurityContextInformation(),
			new ClientApplicationInformation()
	};

	static {
		for(ContextInformationInterface memento : contexts) {
			contextMap.put(memento.getKey(), memento);
		}
	}

	public static Object getContextInformation() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for(ContextInformationInterface memento : contexts){
			String key = memento.getKey();
			Object o = memento.getContextInformation();
			// Holders with nothing to report are left out, so an empty map means no holder
			// currently has a value.
			if(null != o) {
				map.put(key, o);
			}
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static void setContextInformation(Object object) {
		if(null == object) {
			throw new NullPointerException("Argument must not be null...");
		}
		if(!(object instanceof Map)) {
			throw new IllegalArgumentException("Provided object must be a java.util.Map implementation. It was: " + object);

		}
		// The cast is unchecked, so a key that is not a String fails only when the entry is read.
		Map<String, Object> map = (Map<String, Object>) object;

		for(Map.Entry<String, Object> entry : map.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			ContextInformationInterface memento = contextMap.get(key);
			// Keys with no matching holder are skipped rather than failing the whole call, so the
			// map may carry extra entries.
			if(null == memento) {
				logger.debug("");
			} else {
				memento.setContextInformation(value);
			}
		}
	}

    public static void clearContextInformation(){
        for(ContextInformationInterface memento : contexts){
            memento.clearContextInformation();
        }
    }
}

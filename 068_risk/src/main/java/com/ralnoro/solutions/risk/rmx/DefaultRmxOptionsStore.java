/*
 * Stores RMX option name/value pairs through two MVA actions: one loads the option rows into a
 * map, and one writes a whole map back. save always loads first and calls the persister only when
 * the new map differs from what was loaded.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* The default implementation of the RmxOptionsStore interface.
*
*/
public class DefaultRmxOptionsStore extends MvaBridge implements RmxOptionsStore
{
    private static final String RMX_OPTIONS_PERSISTER = "rmxOptionsPersister";

    /**
    * @see com.ralnoro.solutions.risk.rmx.RmxOptionsStore#save(com.ralnoro.risk.common.RiskSession, java.util.Map)
    */
    public void save(RiskSession session, Map<String, String> options)
        throws Exception
    {
        // Only persist the data if the value has changed

        Map<String, String> original = load(session);

        // Map.equals compares every entry, so any added, removed or changed option causes a write
        // of the full map. Because load upper-cases keys, a map with any lower-case key never
        // compares equal and is always written.
        if ( !options.equals(original) )
        {
            Map<String, Object> args = new HashMap<String, Object>();

            args.put("VALUES", options);

            execute(session, RMX_OPTIONS_PERSISTER, args);
        }
    }

    /**
    * @see com.ralnoro.solutions.risk.rmx.RmxOptionsStore#load(com.ralnoro.risk.common.RiskSession)
    */
    public Map<String, String> load(RiskSession session)
        throws Exception
    {
        List<Map<String, Object>> list = executeWithTableResult(session, "rmxOptionsLoader", null);

        Map<String, String> result = new HashMap<String, String>();

        for (Map<String, Object> row : list)
        {
            String key = (String)row.get("config_name");
            String value = (String)row.get("config_value");

            // Keys are upper-cased, so rows whose names differ only by case collapse into one
            // entry, and the later row wins.
            result.put(key.toUpperCase(), value);
        }

        return result;
    }
}

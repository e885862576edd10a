/*
 * Content area that tracks job flow names, job flow categories, per-flow metadata and localized
 * messages. Flow names are stored as "category/flow", or as the bare flow when the category is
 * empty, and the add and remove methods build that key the same way, so removal matches only what
 * was added with the same pair. Messages are kept as one map per locale string, and the public
 * getMessage walks from the exact locale to its language and then to the JVM default locale.
 * Getters return the live collections, and setters replace them, rejecting null.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class JobFlowArea extends ContentArea {
    private Set<String> _jobFlows = new HashSet<String>();
    private Set<String> _jobFlowCategories = new HashSet<String>();
    /**
     * Keyed by whatever string callers use when filling the map through setJobFlowMetaData or the
     * copy constructor; getJobFlowMetaData(String) looks up by that exact string.
     */
    private Map<String, JobFlowDefinitionMetadata> _jobFlowMetaData = new ConcurrentHashMap<String, JobFlowDefinitionMetadata>();
    /**
     * Outer key is a locale string such as "fr_CA"; inner map goes from message key to Message.
     */
    private Map<String, Map<String, Message>> _messagesMap = new ConcurrentHashMap<String, Map<String, Message>>();

    public JobFlowArea() {
    }

    /**
     * putAll copies entries only, so the Message maps and metadata objects are shared with rhs
     * rather than duplicated, while the two sets become independent copies of rhs's contents.
     */
    public JobFlowArea(JobFlowArea rhs) {
        super(rhs);
        _jobFlows.addAll(rhs._jobFlows);
        _jobFlowCategories.addAll(rhs._jobFlowCategories);
        _jobFlowMetaData.putAll(rhs._jobFlowMetaData);
        _messagesMap.putAll(rhs._messagesMap);
    }

    /**
     * Removes a flow added with addJobFlow, with the same category and name.
     */
    public boolean removeJobFlow(String category, String jobFlow) {
        // An empty flow is refused, but an empty category is allowed and selects the bare-name
        // key, as in addJobFlow.
        if (StringUtils.isEmpty(jobFlow)) return false;
        return _jobFlows.remove(StringUtils.isEmpty(category) ? jobFlow : category + '/' + jobFlow);
    }

    public boolean removeJobFlowCategory(String category) {
        if (StringUtils.isEmpty(category)) return false;
        return _jobFlowCategories.remove(category);
    }

	public boolean addJobFlow(String category, String jobFlow) {
        if (StringUtils.isEmpty(jobFlow)) return false;
        // For example, ("risk", "daily") stores "risk/daily", while (null, "daily") stores
        // "daily".
        if (StringUtils.isEmpty(category)) _jobFlows.add(jobFlow);
        else _jobFlows.add(category + '/' + jobFlow);
        // Returns true even when the key was already present, because the set ignores duplicates.
        return true;
    }

    public boolean addJobFlowCategory(String category) {
        if (StringUtils.isEmpty(category)) return false;
        _jobFlowCategories.add(category);
        return true;
    }

    public JobFlowDefinitionMetadata getJobFlowMetaData(String jobflow) {
        if (StringUtils.isEmpty(jobflow)) return null;
        String value = jobflow;
        JobFlowDefinitionMetadata metadata = null;
        // An empty or null name returns null before the lookup, which matters because
        // ConcurrentHashMap rejects null keys.
        if (_jobFlowMetaData.containsKey(value)) metadata = _jobFlowMetaData.get(value);
        return metadata;
    }

    public Set<String> getJobFlowDefinitions() {
		return _jobFlows;
	}
	public void setJobFlowDefinitions(Set<String> value) {
        if (value == null) { throw new IllegalArgumentException(); }
		_jobFlows = value;
	}

	public Map<String, JobFlowDefinitionMetadata> getJobFlowMetaData() {
		return _jobFlowMetaData;
	}
	public void setJobFlowMetaData(Map<String, JobFlowDefinitionMetadata> value) {
        if (value == null) { throw new IllegalArgumentException(); }
		_jobFlowMetaData = value;
	}

    /**
     * For fr_CA, tries "fr_CA", then "fr" (only when both country and language are set), then the
     * default locale such as "en_US". A locale without a country goes straight from its own string
     * to the default.
     */
    public String getMessage(String key, Locale locale) {
        if (StringUtils.isEmpty(key) || locale == null) return null;
        String message = getMessage(key, locale.toString());
        if (StringUtils.isEmpty(message)) {
            String country = locale.getCountry();
            if (StringUtils.isNotEmpty(country) && StringUtils.isNotEmpty(locale.getLanguage())) { message = getMessage(key, locale.getLanguage()); }
            if (StringUtils.isEmpty(message)) message = getMessage(key, Locale.getDefault().toString());
        }
        return message;
    }

    /**
     * Returns null when the locale has no map or the map has no entry for the key.
     */
    private String getMessage(String key, String locale) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(locale)) return null;
        String value = null;
        Map<String, Message> map = _messagesMap.get(locale);
        if (map != null) {
            Message message = map.get(key);
            if (message != null) value = message.getValue();
        }
        return value;
    }

    public void setMessagesMap(String locale, Map<String, Message> map) {
        if (StringUtils.isEmpty(locale)) throw new IllegalArgumentException("Invalid locale !");
        // A null map removes that locale's messages instead of storing null, which
        // ConcurrentHashMap would reject.
        if (map == null) {
            if (_messagesMap.containsKey(locale)) _messagesMap.remove(locale);
        } else
            _messagesMap.put(locale, map);
    }

    public void clearMessagesMap() {
        _messagesMap.clear();
    }

	public Set<String> getJobFlowCategories() {
		return _jobFlowCategories;
	}
	public void setJobFlowCategories(Set<String> value) {
        if (value == null) { throw new IllegalArgumentException(); }
		_jobFlowCategories = value;
	}
}

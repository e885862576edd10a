// Stand-in for the platform template service.
package com.ralnoro.svcs.template.client;

import java.util.Locale;
import java.util.Map;

public interface TemplateServiceInterface {
    String applyTemplate(String application, String template, String type, Locale locale, Map<String, String> values);
}

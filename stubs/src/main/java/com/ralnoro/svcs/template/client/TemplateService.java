// Stand-in for the platform template service: the template "<application>/<template>.<type>" on the class path,
// merged with the values by Velocity.
package com.ralnoro.svcs.template.client;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.NullLogChute;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

public class TemplateService implements TemplateServiceInterface {

    private final VelocityEngine engine = new VelocityEngine();

    public TemplateService() {
        engine.setProperty(RuntimeConstants.RESOURCE_LOADER, "class");
        engine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
        engine.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS, NullLogChute.class.getName());
        engine.init();
    }

    public String applyTemplate(String application, String template, String type, Locale locale, Map<String, String> values) {
        StringWriter out = new StringWriter();
        engine.getTemplate(application + "/" + template + "." + type, "UTF-8")
            .merge(new VelocityContext(new HashMap<String, Object>(values)), out);
        return out.toString();
    }
}

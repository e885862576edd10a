/*
 * Holds the properties of one batch event as plain strings so the message can be serialized and
 * handed between components. The map constructor copies each value from a fixed property key, and
 * subclasses or same-package code then read identity and login values through protected accessors.
 * Project, output, action, migrate and invalid-character settings have public accessors. No value
 * is validated or parsed; getOutputType alone replaces null with an empty string.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.io.Serializable;
import java.util.Map;

/**
 * This class is a superclass for batch event messages
 */
public class BaseEventMessage implements Serializable
{

    /**
     * A fixed version number keeps serialized messages readable as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String entityKey;
    private String languageId;
    private String user;
    private String password;
    private String sentBy;
    private String domain;
    private String action;
    private String projectName;
    private String outputFolder;
    private String outputType;
    private String projectId;
    private String migrate;
    private String invalidChars;


    /**
     * Every field starts as null here and is filled only through the setters.
     */
    public BaseEventMessage()
    {
        super();
    }

    /**
     * Each field is filled from its own key, so a key absent from the map leaves that field null
     * and extra keys are ignored; a null map fails on the first lookup with a
     * NullPointerException.
     */
    public BaseEventMessage(Map eventProps)
    {
        this.entityKey = this.getMapValue(
            "entitykey", eventProps);
        this.languageId = this.getMapValue(
            "cultureid", eventProps);
        this.user =
            this.getMapValue("bobuser", eventProps);
        this.password =
            this.getMapValue("pw", eventProps);
        this.sentBy =
            this.getMapValue("sentby", eventProps);
        this.domain =
            this.getMapValue("bobdomain", eventProps);
        this.action =
            this.getMapValue("action", eventProps);
        this.projectName =
            this.getMapValue("projectname", eventProps);
        this.outputFolder =
            this.getMapValue("outputdir", eventProps);
        this.outputType =
            this.getMapValue("outputtype", eventProps);
        this.projectId =
            this.getMapValue("projectid", eventProps);
        this.migrate =
            this.getMapValue("migrate", eventProps);
        // This is the one key with upper-case letters, so the map must hold it spelled exactly
        // this way.
        this.invalidChars =
            this.getMapValue("invalidDirChars", eventProps);
    }

    /**
     * Gets the value with the given key in the given map
     * @param key The key to get
     * @param map The map to use
     * @return The value or null if none found
     */
    protected String getMapValue(String key, Map map)
    {

        // The value is cast without checking, so a non-String value under the key throws
        // ClassCastException instead of yielding null.
        String value = (String)map.get(key);
        return value;
    }

    /**
     * The entity, language, user, password, sender and domain accessors are protected, so code
     * outside the package reaches them only through subclasses.
     */
    protected String getEntityKey()
    {
        return entityKey;
    }

    protected String getLanguageId()
    {
        return languageId;
    }

    protected String getUser()
    {
        return user;
    }

    protected String getPassword()
    {
        return password;
    }


    protected String getSentBy()
    {
        return sentBy;
    }


    protected String getDomain()
    {
        return domain;
    }

    protected void setEntityKey(String entityKey)
    {
        this.entityKey = entityKey;
    }

    protected void setLanguageId(String languageId)
    {
        this.languageId = languageId;
    }

    protected void setUser(String user)
    {
        this.user = user;
    }

    protected void setPassword(String password)
    {
        this.password = password;
    }



    protected void setSentBy(String sentBy)
    {
        this.sentBy = sentBy;
    }


    protected void setDomain(String domain)
    {
        this.domain = domain;
    }


    /**
     * @return The action
     */
    public String getAction()
    {
        return action;
    }
    /**
     * @param action The action to set
     */
    public void setAction(String action)
    {
        this.action = action;
    }
    public String getProjectName()
    {
        return projectName;
    }
    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }
    public String getOutputFolder()
    {
        return outputFolder;
    }
    public void setOutputFolder(String outputFolder)
    {
        this.outputFolder = outputFolder;
    }
    public String getOutputType()
    {
        // A missing output type becomes an empty string, so callers can compare or concatenate it
        // without a null check, while every other getter may return null.
        if(this.outputType == null)
        {
            return "";
        }
        return outputType;
    }
    public void setOutputType(String outputType)
    {
        this.outputType = outputType;
    }
    public String getProjectId()
    {
        return projectId;
    }
    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    /**
     * The migrate flag is kept as raw text; any meaning such as true or false is left to the
     * caller.
     */
    public String getMigrate()
    {
        return this.migrate;
    }

    public void setMigrate(String migrate)
    {
        this.migrate = migrate;
    }

    public String getInvalidChars()
    {
        return this.invalidChars;
    }

    public void setInvalidChars(String invalidChars)
    {
        this.invalidChars = invalidChars;
    }
}

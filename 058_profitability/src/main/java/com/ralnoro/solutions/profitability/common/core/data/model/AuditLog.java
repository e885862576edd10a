package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

/**
 * <p>
 * Contains the information for a logged audit entry in the database
 */
public class AuditLog 
    implements IDatabaseIdentity,
               INamedProperties
{

    // define the table name
    public static final String TableName = "AuditLog";

    // column field names on the POJO object
    public static final String Column_Id = "id";
    /**
     * Property names used by getProperty; they are matched by reference, not by equals.
     */
    public static final String Column_ModelName = "modelName";
    public static final String Column_UserName = "userName";
    public static final String Column_ServerName = "server";
    public static final String Column_Model = "modelId";
    public static final String Column_OperationType = "operationType";
    public static final String Column_EventDescription = "eventDescription";
    public static final String Column_DateTimeStamp = "dateTimeStamp";

    // column length for critical fields 
    public final static int Column_NameLength = 64;

    public AuditLog()
    {
        model = null;
    }

    /**
     * Constructor
     *
     * @param model the model the log entry belongs to
     */
    public AuditLog( Model model )
    {
        this.model = model;
    }

    /**
     * @return the unique database id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * @return Model object
     */
    public Model getModel()
    {
        return model;
    }

    public String getProperty( Object obj, String property )
    {
	AuditLog table = (AuditLog) obj;

	// Reference comparison: callers must pass the literal or the Column_ constant.
	if( property == "id" )
            return table.getId().toString();

        if( property == "modelName" )
            return table.getModelName();

        if( property == "userName" )
            return table.getUserName();

        if( property == "server" )
            return table.getServer();

        if( property == "operationType" )
            return Integer.toString( table.getOperationType() );

        // This value may contain new line characters so we are replacing them with spaces
        if( property == "eventDescription" )
            return escapeInputString( table.getEventDescription() );

        // The timestamp is written in Double.toString form, for example 1.5E9 for 1500000000.
        if( property == "dateTimeStamp" )
            return Double.toString( table.getDateTimeStamp() );

        return "";
    }

    public void setModelId( Integer modelId )
    {
        this.modelId = modelId;
    }

    /**
     * @return the model id for the log
     */
    public Integer getModelId()
    {
        return modelId;
    }

    /**
     * @return the model name for the log
     */
    public String getModelName()
    {
        // An attached model overrides any stored name.
        if( model != null )
            return model.getName();
        else
            return modelName;
    }

    /**
     * @param modelName the model name for the log, ignored when a model is set
     */
    public void setModelName( String modelName )
    {
        // When a model is attached, the argument is ignored and the model's current name is
        // copied.
        if( model != null )
            this.modelName = model.getName();
        else
            this.modelName = modelName;
    }

    /**
     * @return the user name for the log
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * @param userName the user name for the log
     */
    public void setUserName( String userName )
    {
        this.userName = userName;
    }
    
    /**
     * @return the server name for the log
     */
    public String getServer()
    {
        return server;
    }

    /**
     * @param server the server name for the log
     */
    public void setServer( String server )
    {
        this.server = server;
    }

    /**
     * @return the date and time log was entered
     */
    public double getDateTimeStamp()
    {
        return dateTimeStamp;
    }

    /**
     * @param dateTimeStamp the date and time for the log entry
     */
    public void setDateTimeStamp( double dateTimeStamp )
    {
        this.dateTimeStamp = dateTimeStamp;
    }

    /**
     * @return the description of the log entry
     */
    public String getEventDescription()
    {
        return eventDescription;
    }

    /**
     * @param description the description of the log entry
     */
    public void setEventDescription( String description )
    {
        this.eventDescription = description;
    }

    /**
     * @return the IP address of the client that initiated the log entry
     */
    public String getClientIPAddress()
    {
        return clientIPAddress;
    }

    /**
     * @param clientIPAddress the IP address of the client that initiated the log entry
     */
    public void setClientIPAddress( String clientIPAddress )
    {
        this.clientIPAddress = clientIPAddress;
    }

    /**
     * @return the type of log operation
     */
    public int getOperationType()
    {
        return operationType;
    }

    /**
     * @param operationType the type of log operation
     */
    public void setOperationType( int operationType )
    {
        this.operationType = operationType;
    }

    /**
     * @param id the id for an existing AuditLog entry
     */
    protected void setId( Integer id )
    {
        this.id = id;
    }

    /**
     * @param text to be modified
     * @return modifed text
     */
    private String escapeInputString(String text) {
        // Line breaks are removed before tabs are replaced, so the result has neither.
        String message = escapeNewlines(text);
        message = escapeTabs(message);

        return message;
    }

    /**
     * @param text to be modified
     * @return modifed text
     */
    private String escapeNewlines(String text) {
        // Throws NullPointerException when the description is null.
        String message = "";
        // The platform separator is tried first. On Windows, "\r\n" becomes a single space, and a
        // bare "\n" is then handled only when no "\r\n" is present.
        if (text.indexOf(NEWLINE) >= 0) {
            // replaceAll treats the separator as a regular expression; the platform separators
            // contain no metacharacters.
            message = text.replaceAll(NEWLINE, SPACE);
        }
        else {
            if (text.indexOf("\n") >= 0) {
                message = text.replaceAll("\n", SPACE);
            }
        }

        // An empty result means nothing was replaced, so the original text is returned.
        if (message.length() > 0) {
            return message;
        } else {
            return text;
        }
    }

    /**
     * @param text to be modified
     * @return modifed text
     */
    private String escapeTabs(String text) {
        String message = "";
        if (text.indexOf("\t") >= 0) {
            message = text.replaceAll("\t", " ");
        }

        if (message.length() > 0) {
            return message;
        } else {
            return text;
        }
    }

    // private class variables
    private Model model = null;
    private Integer id = null;
    private Integer modelId = null;
    private String modelName = null;
    private String userName = null;
    private double dateTimeStamp = 0;
    private String eventDescription = null;
    private String clientIPAddress = null;
    private int operationType = -1;
    private String server = "";
    private final static String NEWLINE = System.getProperty("line.separator");
    /**
     * A single space, so line breaks become spaces rather than vanishing.
     */
    private final static String SPACE = " ";
}

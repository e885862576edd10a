/*
 * Carries the outcome of a Gallery Manager action back to the Flex client as a status code plus a
 * title and text for display. The no-argument constructor leaves status at SUCCESS with no title
 * or text, and the proxy's success replies rely on that by setting only the text.
 */
package com.ralnoro.solutions.itms.gm.webapp.flex;

/**
 * ActionMessage class represents the result of a perform action on an object in
 * the Gallery Manager. It hold the attributes to display a description of
 * success or failure as a message
 */
public class ActionMessage {

    /** Success status of the action */
    public static int SUCCESS = 0;

    /** Failure status of the action */
    public static int FAILURE = 1;

    /** Status of the action */
    public int        status  = SUCCESS;

    /** Title of the activity */
    public String     messageTitle;

    /** Description of the activity */
    public String     messageText;

    /**
     * Constructor of this type renders the object with success as the default
     * status
     */
    public ActionMessage() {
    }

    /**
     * 
     * Parameterized constructor of this type renders the object with the status
     * and the title and description parameters passed to it.
     * 
     * @param statusFlag
     *            Indicates whether the action was a success on failure
     * @param messageTitle
     *            States the activity for which this type of instance is
     *            returned
     * @param messageText
     *            Describes whether the activity was a success or failure
     */
    public ActionMessage(int statusFlag, String messageTitle, String messageText) {
        // No check is made that statusFlag is SUCCESS or FAILURE; any int is stored as given, and
        // title and text may be null.
        this.status = statusFlag;
        this.messageText = messageText;
        this.messageTitle = messageTitle;
    }

}

/*
 * Builds localized error text for a missing, unknown or malformed project setup in a batch input
 * file, resolving resource-bundle keys through getRBString and storing the result in the inherited
 * errorMessage field.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import java.util.List;

public class BatchSetupProjectException extends BatchOperationsInitException {

    /**
     * These are resource-bundle keys, not message text; getRBString turns them into the displayed
     * words.
     */
    private static final String EMSG_PROJECT = "bmf.object.type.project";
    private static final String EMSG_PROJECT_LIST = "bmf.emsg.project.list.bad";
    private static final String EMSG_ACTUAL_VALUE = "bmf.emsg.actual.value";
    private static final String EMSG_PROJECT_NOTFOUND = "bmf.emsg.project.list.notfound";
    private static final String EMSG_PROJECT_NOT_SPECIFIED = "bmf.emsg.project.not.specified.in.file";

    /**
     * This construct is called, when no project setup in the input file.
     */
    public BatchSetupProjectException() {
        // The superclass receives the raw key, while errorMessage holds its resolved text.
        super(EMSG_PROJECT_NOT_SPECIFIED);
        errorMessage = getRBString(EMSG_PROJECT_NOT_SPECIFIED);
    }

    /**
     * This constructor called, when the project/s specified does not exist in the database. value should be comma separated.
     *
     * @param value
     */
    public BatchSetupProjectException(String value) {
        super(value);

        StringBuffer tmp = new StringBuffer(STRINGBUFFER_DEFAULT);

        tmp.append(getRBString(EMSG_SETUP_PREFIX)).append(BLANK).append(getRBString(EMSG_PROJECT)).append(",");
        // The actual-value label is joined directly to the value, so "A,B" appears right after it
        // with no separator.
        tmp.append(getRBString(EMSG_ACTUAL_VALUE)).append(value).append(",");
        tmp.append(getRBString(EMSG_REASON)).append(getRBString(EMSG_PROJECT_NOTFOUND));
        errorMessage = tmp.toString();
    }

    /**
     * The list's entries never appear in the message, which only reports that the list is bad.
     */
    public BatchSetupProjectException(List value) {
        StringBuffer tmp = new StringBuffer(STRINGBUFFER_DEFAULT);

        tmp.append(getRBString(EMSG_SETUP_PREFIX)).append(BLANK).append(getRBString(EMSG_PROJECT)).append(",");
        tmp.append(getRBString(EMSG_REASON)).append(getRBString(EMSG_PROJECT_LIST));
        errorMessage = tmp.toString();
    }

}

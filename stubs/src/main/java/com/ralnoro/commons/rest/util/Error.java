// Stand-in for the platform's REST error body.
package com.ralnoro.commons.rest.util;

import java.util.List;

public class Error
{
    private int httpStatusCode;
    private int errorCode;
    private String message;
    private List<String> details;
    private String remediation;

    public int getHttpStatusCode()
    {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode)
    {
        this.httpStatusCode = httpStatusCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public List<String> getDetails()
    {
        return details;
    }

    public void setDetails(List<String> details)
    {
        this.details = details;
    }

    public String getRemediation()
    {
        return remediation;
    }

    public void setRemediation(String remediation)
    {
        this.remediation = remediation;
    }
}

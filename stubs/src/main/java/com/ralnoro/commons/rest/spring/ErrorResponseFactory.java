// Stand-in for the platform's REST error responses for Spring MVC.
package com.ralnoro.commons.rest.spring;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.Error;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public final class ErrorResponseFactory
{
    private ErrorResponseFactory()
    {
    }

    public static ResponseEntity<Error> newResponseEntity(HttpStatus status, int errorCode, String message)
    {
        return newResponseEntity(status, errorCode, message, null, null, null, null);
    }

    /**
     * @return a response of the status whose body is the error
     */
    public static ResponseEntity<Error> newResponseEntity(HttpStatus status, int errorCode, String message,
            List<String> details, String remediation, List<Link> links, Throwable cause)
    {
        Error error = new Error();
        error.setHttpStatusCode(status.value());
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setDetails(details);
        error.setRemediation(remediation);
        return new ResponseEntity<Error>(error, status);
    }
}

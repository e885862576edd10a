package com.ralnoro.solutions.finance.webapp;

/**
 * Contains the common constants used between the InterapplicationRedirectionServlet and
 * the ViewCommentsServlet.
 * 
 */
public class InterapplicationRedirectionConstants
{
    /**
     * Non-instantiable; the class only shares keys between the two servlets.
     */
    private InterapplicationRedirectionConstants()
    {
        // non-instantiable
    }

    /** The directive key */
    public static final String DIRECTIVE_KEY = "InterapplicationRedirectionServlet.Directive";

    /** "Generic" servlet URL */
    public static final String DIRECTOR_SERVLET_URL = "Director";
    
    /** The key for the comment ID handed to the ViewCommentsServlet. */
    public static final String VIEW_COMMENTS_SERVLET_COMMENT_ID_KEY = "ViewCommentsServlet.CommentID";
}

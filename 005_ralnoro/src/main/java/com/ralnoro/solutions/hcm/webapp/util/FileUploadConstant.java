package com.ralnoro.solutions.hcm.webapp.util;

/**
 * Request variable names and a status code shared by the upload handling.
 */
public class FileUploadConstant {

	/**
	 * The name of the request variable for the user handle.
	 */
	public static final String USER_HANDLE = "USER_HANDLE";

	/**
	 * The name of the request variable for the content type of the document being uploaded.
	 */
	public static final String CONTENT_TYPE = "CONTENT_TYPE";

	/**
	 * The name of the request variable for the content path of the document being uploaded.
	 */
	public static final String CONTENT_PATH = "CONTENT_PATH";

	/**
	 * The name of the request variable for the contentId about the document being uploaded.
	 */
	public static final String CONTENT_ID = "CONTENT_ID";

	/**
	 * The name of the request variable for the contentSubId about the document being uploaded.
	 */
	public static final String CONTENT_SUB_ID = "CONTENT_SUB_ID";

	/**
	 * The name of the request variable for the document type about the document being uploaded.
	 */
	public static final String CONTENT_DOC_TYPE = "DOC_TYPE";

	/**
	 * The name of the request variable for the file name of the document being uploaded.
	 */
	public static final String FILE_NAME = "FILE_NAME";

	/**
	 * The name of the request variable for the mime type of the document being uploaded.
	 */
	public static final String MIME_TYPE = "MIME_TYPE";

	/**
     * The name of the request parameter that identifies the force
     * refresh for the table in the UI.
     */
	public static final String FORCE_REFRESH = "FORCE_REFRESH";
	
	/**
	 * Error status code.
	 */
	public static final int ERROR_CODE = 599;
	
	/**
	 * Error message key.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

}

package com.ralnoro.solutions.webapp.util;

/**
 * Helper class to convert mime types into content types and vice versa.
 */
public class MimeTypeUtility 
{
    public static final String DOCUMENT = "Document";
    public static final String WORDDOCUMENT = "WordDocument";
    public static final String PDFDOCUMENT = "PDFDocument";
    public static final String EXCELREPORT = "ExcelReport";
    public static final String WEBDOCUMENT = "WebDocument";
    /**
     * Map from mime type to content type.
     * @param mimetype String representing mime type from attachment.
     * @return String representing content type.
     */
    public static String mapMimeTypeToContentType(String mimetype)
    {
        // Any unrecognised mime type maps to WEBDOCUMENT.
        String contenttype= MimeTypeUtility.WEBDOCUMENT;
        
        // A null mimetype throws NullPointerException here; matching is exact and case-sensitive.
        if ( mimetype.equals("application/ms-excel") || 
             mimetype.equals("application/vnd.ms-excel") ||
             mimetype.equals("application/msexcel"))
        {
            contenttype= MimeTypeUtility.EXCELREPORT;
        }
        else if (mimetype.equals("application/x-pdf") || 
                 mimetype.equals("application/pdf"))
        {
            contenttype= MimeTypeUtility.PDFDOCUMENT;
        }
        else if (mimetype.equals("application/msword") || 
                 mimetype.equals("application/ms-word"))
        {
            contenttype= MimeTypeUtility.WORDDOCUMENT;
        }
        else
        {
            contenttype= MimeTypeUtility.WEBDOCUMENT;
        }
        return contenttype;
    }

    /**
     * Map from content type to mime type.
     * @param contenttype String representing content type obtained from client.
     * @return String representing the mime type.
     */
    public static String mapContentTypeToMimeType(String contenttype)
    {
        String mimetype= "text/html";
        if (MimeTypeUtility.WORDDOCUMENT.equals(contenttype))
        {
            mimetype = "application/msword";
        }
        else if (MimeTypeUtility.PDFDOCUMENT.equals(contenttype))
        {
            mimetype = "application/pdf";
        }
        else if (MimeTypeUtility.EXCELREPORT.equals(contenttype))
        {
            mimetype = "application/msexcel";
        }
        return mimetype;
    }
}

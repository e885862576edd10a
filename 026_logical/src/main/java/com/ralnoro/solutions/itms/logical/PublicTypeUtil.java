/*
 * Checks a proposed name against a set of forbidden characters and supplies the localized message
 * to show when the check fails.
 */
package com.ralnoro.solutions.itms.logical;

import java.util.StringTokenizer;

public class PublicTypeUtil
{
   public static String TOKENIZER_DELIMITER_SPACE = " ";
   public static String INVALID_CHARS_IN_NAME = "\n\t*?\"'|\\/[]$&><(){}:;`~%^@#!+=";
   /**
    * Holds the same characters as INVALID_CHARS_IN_NAME, separated by spaces so that a tokenizer
    * on TOKENIZER_DELIMITER_SPACE returns them one at a time.
    */
   public static String INVALID_CHARS_IN_NAME_FOR_TOKENIZER = "\n \t * ? \" ' | \\ / [ ] $ & > < ( ) { } : ; ` ~ % ^ @ # ! + = \"";
   
   /**
    * 
    * @param name
    * @param invalidCharsForTokenizer
    * @param tokenizerDelimiter
    * @param checkForSpace
    * @return true if not found invalid char otherwise false
    */
   public static boolean containInvalidChars(
                                             String name,
                                             String invalidCharsForTokenizer,
                                             String tokenizerDelimiter,
                                             boolean checkForSpace)
   {
      
      // Returns true when name is acceptable and false as soon as it holds a space (only when
      // checkForSpace is set) or any token. With the default tokens, "a/b" gives false because "/"
      // is found at index 1. name must not be null.
      if (checkForSpace && name.indexOf(' ') != -1)
         return false;
      
      StringTokenizer invalidCharsTokenizer = new StringTokenizer(
                                                                  invalidCharsForTokenizer,
                                                                  tokenizerDelimiter);
      
      while (invalidCharsTokenizer.hasMoreElements())
      {
         String token = invalidCharsTokenizer.nextToken();
         if (name.indexOf(token) != -1)
         {
            return false;
         }
      }
      return true;
      
   }
   
   public static String getInvalidCharsMsg()
   {
      return RB.getStringResource("PublicTypeUtil.InvalidCharsInName.msg.txt");
   }
}

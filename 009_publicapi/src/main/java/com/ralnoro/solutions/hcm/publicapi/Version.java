package com.ralnoro.solutions.hcm.publicapi;

/**
 * Class for outputting version information for the HCM PublicAPI jar.
 */
public class Version
{
   /**
    * The version and build date are plain package-private statics, so whatever they hold when the
    * jar is built is what main and the getters report.
    */
   static String version = "5.1.0.0";
   static String buildDate = "20140609.1550";

   /**
    * Simple method for dumping out version and build date information for this jar.
    *
    * @param args command line arguments (none required)
    */
   public static void main(String[] args)
   {
      System.out.println("Copyright (c) 2014, Example Corp., Example City.  All Rights Reserved.");
      System.out.println("SAS Human CapitalManagement PublicAPI Jar");
      System.out.println("   Version:    " + version);
      System.out.println("   Build Date: " + buildDate);
   }

   public static String getVersion()
   {
      return version;
   }

   public static String getBuildDate()
   {
      return buildDate;
   }


}

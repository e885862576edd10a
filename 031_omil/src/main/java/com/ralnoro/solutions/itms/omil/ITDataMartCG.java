/*
 * Static helpers that append SAS code for an ITDataMart to a caller-supplied StringBuffer and
 * compute default library paths. The code generators read the mart's admin and spin libraries, or
 * its tables, and delegate the actual statements to SASCodeHelper or to each ITMSPhysicalTable. An
 * MdException is printed and swallowed, so the buffer may hold only part of the output. The path
 * helpers either join an explicit root path with a per-library extension from ITDataMart, or start
 * from the mart's default root path.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.SASLibrary;

import java.util.Iterator;
import java.util.List;

/**
 * This class generates code pertinent to an {@link ITDataMart}.
 */
public class ITDataMartCG {
	
   /**
    * Generates a "clear library" for the admin and spin SAS libraries associated with this ITDataMart.
    * 
    * @param sb
    *           StringBuffer where the code will be generated
    */
   public static void generateClearLibnames(ITDataMart dataMart, StringBuffer sb) {
	   // If reading the spin library fails, the clear statement already appended for the admin
	   // library stays in the buffer.
	   try {
		   SASLibrary sl = dataMart.getAdminLibrary();
		   if(sl != null)
			   SASCodeHelper.generateClearLibname(sb, sl);
		   sl = dataMart.getSpinLibrary();
		   if(sl != null)
			   SASCodeHelper.generateClearLibname(sb, sl);
	   } catch (MdException mdEx) { mdEx.printStackTrace(); }
   }

   public static void generateDeleteData(ITDataMart dataMart, StringBuffer sb) {
	   try {
		   // getTables returns only ITMSPhysicalTable instances from the staged and summarized
		   // folders, so delete code is generated for those tables alone.
		   List tables = dataMart.getTables();
		   for (Iterator iter = tables.iterator(); iter.hasNext(); ) {
			   BusinessObject bo = (BusinessObject)iter.next();
			   if ( bo instanceof ITMSPhysicalTable)
				   ((ITMSPhysicalTable)bo).generateDeleteData( sb);
		   }
	   } catch (MdException mdEx) { mdEx.printStackTrace(); }
   }

   public static void generateLibnames(ITDataMart dataMart, StringBuffer sb) {
	   try{
		   // The header is written even when both libraries are missing, in which case only the
		   // two warning comments follow it.
		   sb.append("/* IT Data Mart libraries */\n");
		   SASLibrary sl = dataMart.getAdminLibrary();
		   if (sl == null) {
			   sb.append("/* WARNING: No ADMIN library found for IT Data Mart*/\n");
		   }
		   else {
		       String libref = sl.getLibref();
		       SASCodeHelper.generateLibname(sb, sl);
		       // generateLet receives the fixed name ADMIN together with the library's actual
		       // libref, which can differ from ADMIN when the library was attached through
		       // setAdminLibrary(SASLibrary).
		       SASCodeHelper.generateLet(sb, "ADMIN", libref);
		   }
		   sl = dataMart.getSpinLibrary();
		   if (sl == null) {
			   sb.append("/* WARNING: No SPIN library found for IT Data Mart*/\n");
		   }
		   else {
		       String libref = sl.getLibref();
		       SASCodeHelper.generateLibname(sb, sl);
		       SASCodeHelper.generateLet(sb, "SPIN", libref);
		   }
	   } catch (MdException mdEx) { mdEx.printStackTrace();  }
   }
   
   /**
    * In the explicit-root variants, LibraryUtil.assemblePath joins the given root, the extension
    * for that library kind and libName.
    */
   public static String getDefaultAdminLibraryPath(String rootPath, String libName) {
      return(LibraryUtil.assemblePath( rootPath, ITDataMart.getAdminPathExtension(), libName));
   }

   public static String getDefaultSpinLibraryPath(String rootPath, String libName) {
      return(LibraryUtil.assemblePath( rootPath, ITDataMart.getSpinPathExtension(), libName));
   }

   public static String getDefaultStageLibraryPath(String rootPath, String libName) {
      return(LibraryUtil.assemblePath( rootPath, ITDataMart.getStagePathExtension(), libName));
   }

   public static String getDefaultSummaryLibraryPath(String rootPath, String libName) {
      return(LibraryUtil.assemblePath( rootPath, ITDataMart.getSummaryPathExtension(), libName));
   }
   
   public static String getDefaultSimpleLibraryPath(String rootPath, String libName) {
      return(LibraryUtil.assemblePath( rootPath, ITDataMart.getSimplePathExtension(), libName));
   }
   
   /**
    * Returns the default SpinTable path for this ITDataMart
    * @return spin table 
    */
   public static String getDefaultSpinLibraryPath(ITDataMart dataMart, String libName) {
      return(getDefaultPathWithExtension( dataMart, ITDataMart.getSpinPathExtension(), libName));
   }
   
   /**
    * Returns the default StagedTable path for this ITDataMart.
    * @return staged table library
    */
   public static String getDefaultStageLibraryPath(ITDataMart dataMart, String libName) {
      return(getDefaultPathWithExtension( dataMart, ITDataMart.getStagePathExtension(), libName));
   }

   /**
    * Returns the default SummaryTable path for this ITDataMart.
    * @return summary table library
    */
   public static String getDefaultSummaryLibraryPath(ITDataMart dataMart, String libName) {
      return(getDefaultPathWithExtension( dataMart, ITDataMart.getSummaryPathExtension(), libName));
   }

   /**
    * Returns the default SimpleTable path for this ITDataMart.
    * @return simple table library
    */
   public static String getDefaultSimpleLibraryPath(ITDataMart dataMart, String libName) {
      return(getDefaultPathWithExtension( dataMart, ITDataMart.getSimplePathExtension(), libName));
   }

   /**
    * Returns null when reading the mart's default root path throws MdException; unlike the code
    * generators above, this method does not print the exception.
    */
   public static String getDefaultPathWithExtension(ITDataMart dataMart, String pathExtenstion, String libName) {
      String path = null;
      try {
         path = LibraryUtil.getDefaultPathWithExtension( dataMart.getDefaultRootPath(), pathExtenstion, libName);
      }
      catch (MdException e) {
      }
      return(path);
   }
   
   
}

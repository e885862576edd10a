/*
 * Exercises the scorecard business delegate from the command line. The constructor parses
 * arguments and initializes the data cache from a descriptor file. It then builds an
 * SpmBusinessDelegate and round-trips the template list through Java serialization into test.xml,
 * printing it before and after, and ends the process. getTemplatesAndProjects walks the template
 * list, printing each template's element types and attributes, then walks that template's project
 * list. It relies on _spm having been set by the constructor.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.spm.core.util.Args;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import org.w3c.dom.Element;

public class TestDriver{
  // Members
  SpmBusinessDelegate _spm;
  /**
   * Parsed command-line options; only the "cache" key is read here.
   */
  Args _args;

  // Constructor parses the arguments, then connects.
  TestDriver( String[] argv )throws Exception
  {
    // Set the default directory of the cdc descriptor
    if( System.getProperty("unittest.config.dir")==null ) {
      String dir = ".";
    }

    _args = new Args( argv );

    // Attempt to set off a chain of events, which, hopefully, will result
    // in usable db connections.
    String cdcFile = _args.getValue("cache");
    // An empty cache value falls back to data-cache.xml, resolved against the working directory.
    if( cdcFile.length()==0 ) cdcFile = "data-cache.xml";
    // The cache is initialized from the descriptor before the delegate is created below.
    new DataCache().init( new java.io.FileInputStream(cdcFile), null );
  
    // Connect!
    _spm = new SpmBusinessDelegate( null );
    
    TemplateListDocument templates = _spm.getTemplateListDocument();
    System.out.println("Original:");
    System.out.println(templates.toString());
    // Writes binary Java serialization despite the .xml name; TemplateListDocument must be
    // Serializable or writeObject throws NotSerializableException.
    ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("test.xml"));
    
    oos.writeObject(templates);
    oos.flush();
    System.out.println();
    FileInputStream fis = new FileInputStream("test.xml");
    // Reports the file's byte count as written by the flushed object stream.
    System.out.println("avail=" + fis.available());
    ObjectInputStream ois = new ObjectInputStream(fis);
    // ObjectInputStream.available counts only buffered primitive block data, so it can differ from
    // the file size printed above.
    int avail = ois.available();
    System.out.println("avail=" + avail);
    // Rebuilds the object from the stream, so its printed form can be compared with the original.
    TemplateListDocument reconstituted = (TemplateListDocument)ois.readObject();
    System.out.println("Reconstituted:");
    System.out.println(reconstituted.toString());
    // Terminates the JVM here, after the round trip.
    System.exit(0);
  }

  // Dump templates and oglist
  void getTemplatesAndProjects() throws Exception {
    // For each template, the template is looked up again by id to get its full TemplateDocument.
    TemplateListDocument templates = _spm.getTemplateListDocument();
    System.out.println(templates);
    Iterator itl = templates.getTemplateIterator();
    while( itl.hasNext() ){
       Element template = (Element)itl.next();
       TemplateDocument x = _spm.getTemplateDocument(
          templates.getTemplateId(template)
       );

       // Dump all of the templates.
       System.out.println();
       System.out.println("Begin Template: "+ templates.getTemplateLabel(template) + " ("+ templates.getTemplateId(template)+")" );
       // Element details go to stderr while separators go to stdout, so console interleaving of
       // the two may not follow call order.
       Iterator itd = x.getElementTypeIterator();
       while( itd.hasNext() ){
          System.out.println("---------Element Type--------------------------");
          Element elementType = (Element)itd.next();
      System.out.println(Dom.nodestring(elementType));
    String elementTypeLabel = x.getElementTypeLabel(elementType);
    System.err.println("Element Type: " + elementTypeLabel + "(id=" + x.getElementTypeId(elementType) + ")");
    System.err.println("ElementType Description=" + x.getElementTypeDescription(elementType) + " Scope=" + x.getElementTypeScope(elementType) + " ImagePath=" + x.getElementTypeImagePath(elementType) + " FgColor=" + x.getElementTypeFgColor(elementType) + " BgColor=" + x.getElementTypeBgColor(elementType));
          System.out.println("-----------------------------------------------");
          System.out.println();
          System.out.println("*********Attributes****************************");
          System.out.println("\tAttributes:");
          // Attributes are iterated per element type, from that type's element.
          Iterator ita = x.getAttributeIterator( elementType );
          while( ita.hasNext() ){
        Element attribute = (Element)ita.next();
        String attributeLabel = x.getAttributeLabel(attribute);
        System.err.println("Attribute Label=" + attributeLabel + " Description=" + x.getAttributeDescription(attribute) + " BindingAttributeId=" + x.getAttributeBindingAttributeId(attribute) + " ElementTypeId=" + x.getAttributeElementTypeId(attribute) + " TypeElementTypeId=" + x.getAttributeTypeElementTypeId(attribute) + " IsMultiple=" + x.isAttributeMultiple(attribute) + " ExpandDetail=" + x.isAttributeExpandDetail(attribute));
        System.out.println(Dom.nodestring(attribute));
          }
          System.out.println("***********************************************");
       }
       System.out.println("End Template-----------------------------------");

       // Get projects for the template.
       ProjectListDocument oglist = _spm.getProjectListDocument( 
          templates.getTemplateId(template)
       );
       // The project list is fetched by the same template id used for the template document.
       Iterator itp = oglist.getProjectIterator();
       while( itp.hasNext() ){
          Element og = (Element)itp.next();
          _spm.getProjectDocument(
             oglist.getProjectId(og)
          );
          // Prints each project as "id: label" on stderr.
          System.err.println(
            oglist.getProjectId(og)+ ": "+
            oglist.getProjectLabel(og)
          );
       }
       // Closes the template block with a trailing blank line to separate templates.
       System.out.println("End Template: "+ templates.getTemplateLabel(template) + " ("+ templates.getTemplateId(template)+")\n" );
    }
  }

  // --- Run options ---
  // this will exit on done.
  public static void main( String[] argv ) throws Exception
  {
    // Builds the driver, which parses arguments, connects and runs the serialization round trip.
    TestDriver p = new TestDriver( argv );
    p.getTemplatesAndProjects();

    System.out.println("-----------------------------");
    System.out.println("exiting...");

    // Exits explicitly with status 0 when done.
    System.exit(0);
  }

  /**
   * Describes the only option read, -cache, which names the data-cache descriptor file.
   */
  public static void usage()
  {
    System.err.println("");
    System.err.println("java com.ralnoro.solutions.spm.core.scorecard.TestDriver");
    System.err.println("");
    System.err.println("Required Parameters:");
    System.err.println("\tNone");
    System.err.println("Optional Parameters:");
    System.err.println("\t-cache file\t\tCDC data descriptor location");
    System.err.println("");
  }
}

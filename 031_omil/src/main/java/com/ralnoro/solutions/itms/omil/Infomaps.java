package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AssociationProperty;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.metadata.Tree;

import java.sql.Types;
import java.util.List;

public class Infomaps
{
  public static final String INFOMAPS = "InfoMaps";
  public static ITMSFactory factory = ITMSFactory.getInstance();

  /**
   * Builds an information map transformation for one physical table and attaches it to the job. A
   * transformation activity and step are created, holding a Class property, an InfoMapOptions
   * property set with the map name and folder path, an InfoMapFilters set with date and rank
   * filters for summary tables, a ClassifierMap over the table, and a prototype with a single
   * input. The method always returns 0; failures surface only as MdException.
   */
  public int createInfomaps(Job j, ITDataMart dm, ITMSPhysicalTable pt, Tree folder) throws MdException
  {
    MdObjectStore  ostore;
    
    ostore         = factory.getStore();

    String         tablename    = pt.getName();

    System.out.println(RB.messageString("imap.creating.map.msg.txt", tablename));

    //
    // JOB
    //
    // get the job's activities
    //
    AssociationList   jact;
    // The job's activity list is fetched here but only written back at the end, after the whole
    // activity has been assembled.
    jact            = j.getJobActivities();
    
    //
    // TRANSFORMATION ACTIVITY
    //
    // create a Transformation Activity
    //
    TransformationActivity  ta;
    ta                   = (TransformationActivity)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                             "TransformationActivity_Object",
                             "TransformationActivity",
                             factory.getRepository(),
                             null);
    ta.setName(tablename);

    //
    // TRANSFORMATION STEP
    //
    // create a Transformation Step
    //
    TransformationStep      ts;
    ts                   = (TransformationStep)MdObjectFactory.createComplexMetadataObject (ostore, null,
                             "TransformationStep_Object",
                             "TransformationStep",
                             factory.getRepository(),
                             null);
    // set the step's role (MDP identifier)
    ts.setTransformRole("com.ralnoro.solutions.itms.sdisplugins.transforms.infomap.InfoMap");  
    // set the step's name
    ts.setName(tablename);

    //
    // TRANSFORMATION STEP
    // .. step properties
    //
    // get the transformation step's properties
    AssociationList   assoc2;
    assoc2               = ts.getProperties();
   
    // get the step's activities and add our transformation activity to it
    AssociationList   assoc3;
    assoc3               = ts.getActivities();
    // The activity is linked to the step before the job sees it, so the step is reachable through
    // the activity once the job is saved.
    assoc3.add(ta);
    ts.setActivities(assoc3);
    
    // create a transform property for this step
    Property     p;
    p                    = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                              "Property_Object",
                              "Property",
                              factory.getRepository(),
                              null);
    // assign the property some values
    p.setName("Class");
    p.setPropertyName("Class");
    // This class name matches the transform role set on the step and on the classifier map; all
    // three must agree.
    p.setDefaultValue("com.ralnoro.solutions.itms.sdisplugins.transforms.infomap.InfoMap");

    // create and add a type to the property
    PropertyType     pt2;
    pt2              = (PropertyType)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                             "String",
                             "PropertyType",
                             factory.getRepository(),
                             null);
    pt2.setSQLType(Types.VARCHAR);    
    p.setOwningType(pt2);

    // add the new property to the transformation step
    assoc2.add(p);
    ts.setProperties(assoc2);
    
    // now some Step Properties
    // create the property sets
      
    PropertySet      ps1;
    ps1              = (PropertySet) MdObjectFactory.createComplexMetadataObject(ostore, null, 
                          "PropertySet_Object",
                          "PropertySet",
                          factory.getRepository(),
                          null);
    ps1.setName("InfoMapOptions");
    ps1.setSetRole("InfoMapOptions");
    // Setting the owning object ties the property set to the step; the set is never added to a
    // step list directly.
    ps1.setOwningObject(ts);

    // get the properties from each property set
    AssociationList   assoc4;
    assoc4               = ps1.getProperties();
    // property 1
    Property     p2;
    p2                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                              "Property_Object",
                              "Property",
                              factory.getRepository(),
                              null);
    // assign the property some values
    p2.setName("InfoMapName");
    // The map takes the same name as the table, the activity and the step.
    p2.setDefaultValue(tablename);
    
    // create and add a type to the property
    PropertyType     pt3;
    pt3              = (PropertyType)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                             "String",
                             "PropertyType",
                             factory.getRepository(),
                             null);
    pt3.setSQLType(Types.VARCHAR);    
    p2.setOwningType(pt3);

    // add the new property to the first property set
    assoc4.add(p2);

    //get the path of a selected folder if the user has chosen to store in folder
    Property     p3;
    p3                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                              "Property_Object",
                              "Property",
                              factory.getRepository(),
                              null);
    // assign the property some values
    p3.setName("InfoMapPath");

    Tree    toptree;
    
    StringBuffer folderpaths = new StringBuffer();
    String  curPath = "/";
    
    toptree = folder;
    
    /*
     * Gets the folder path for the selected folder and builds a string
     * of the folder names, each one preceded by a path separator.
     */
    if(toptree != null)
    {
      /*
       * Traverse the parent trees until we reach the top.
       */
      for ( Tree t = toptree; t != null; t = t.getParentTree() )
      {
        // Each parent is prepended, so the path is built from the leaf outwards. For a folder
        // "Reports" whose parent is "Shared", the result is "/Shared/Reports". When no folder is
        // given the path stays empty rather than "/".
        folderpaths.insert(0, t.getName());
        folderpaths.insert(0, curPath);
      }
    }

    p3.setDefaultValue(folderpaths.toString());

    // create and add a type to the property
    PropertyType     pt4;
    pt4              = (PropertyType)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                            "String",
                            "PropertyType",
                            factory.getRepository(),
                            null);
    pt4.setSQLType(Types.VARCHAR);    
    p3.setOwningType(pt4);	

    assoc4.add(p3);
        
    // The options list is written back only after both the name and path properties have been
    // added.
    ps1.setProperties(assoc4);

    PropertySet      ps2;
    ps2              = (PropertySet) MdObjectFactory.createComplexMetadataObject(ostore, null, 
                          "PropertySet_Object",
                          "PropertySet",
                          factory.getRepository(),
                          null);
    ps2.setName("InfoMapFilters");
    ps2.setSetRole("InfoMapFilters");
    // The filter set is owned by the same step as the options set.
    ps2.setOwningObject(ts);
    

    // create the filter properties
    //
    // get the properties from each property set
    AssociationList   assoc5;
    assoc5                = ps2.getProperties();
    
    // property 0 
    // just get the 3 letter high level abbreviation  
    String  summarytype = tablename.substring(0, 3).toUpperCase();
    Property     pwk;
    
    // create a type shared by all filter properties
    PropertyType     ptwk;
    ptwk                  = (PropertyType)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                "String",
                                "PropertyType",
                                factory.getRepository(),
                                null);
    // This single VARCHAR type object is shared by every filter property created below instead of
    // one type per property.
    ptwk.setSQLType(Types.VARCHAR);    
    
    // Only summary tables get filters; for a detail table the filter set stays empty but is still
    // attached.
    if (pt instanceof SummaryTable)
    {
      SummaryTable st = (SummaryTable)pt;

      List ranks = st.getRankColumns();
      
      String daydescendingrank = RB.getString("imap.DayDateDescendingRank");
      String weekdescendingrank = RB.getString("imap.WeekDateDescendingRank");
      String monthDdescendingrank = RB.getString("imap.MonthDateDescendingRank");
      
      if(summarytype.equalsIgnoreCase("DAY"))
      {
        boolean hasdayrank = false;
        boolean hasweekrank = false;
        boolean hasmonthrank = false;

        // create some useful filter properties
        for (int i=0; i < ranks.size(); i++)
        {
          // Each rank entry is cast to Rank, so the list must hold only Rank objects or a
          // ClassCastException stops the build.
          Rank d = (Rank)ranks.get(i);
          String desc = d.getDesc();
          
          // Date ranks are found by comparing the rank description with the localized resource
          // strings, so a change to those resource values changes which filters are created.
          if (daydescendingrank.equalsIgnoreCase(desc))
            hasdayrank = true;
          
          if (weekdescendingrank.equalsIgnoreCase(desc))
            hasweekrank = true;
          
          if (monthDdescendingrank.equalsIgnoreCase(desc))
            hasmonthrank = true;

          // one filter for each day, week and month date descending Rank
          if (hasdayrank & hasweekrank & hasmonthrank)
            break;
        }
        
        // Day filters are added only when the day descending rank column exists, since each
        // expression refers to that column by name.
        if (hasdayrank)
        {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastday"));
          // Filter expressions take the form <<table.column>> followed by a condition. For a table
          // "DAYSALES" and a rank column "DayDateDescendingRank", this gives
          // "<<DAYSALES.DayDateDescendingRank>> = 1", which keeps only the most recent day.
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);		  
          pwk.setDesc(RB.getString("imap.lastday.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingweek"));
          // Ranks 1 to 7 keep the seven most recent days.
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 7");
          pwk.setOwningType(ptwk);   
          pwk.setDesc(RB.getString("imap.rollingweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);          
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingmonth"));
          // Ranks 1 to 30 keep the thirty most recent days.
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 30");
          pwk.setOwningType(ptwk);   
          pwk.setDesc(RB.getString("imap.rollingmonth.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", daydescendingrank));
          
        // In the daily branch the week and month checks run independently, so a daily table may
        // get any mix of day, week and month filters.
        if (hasweekrank)
      {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.thisweek"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);    
          pwk.setDesc(RB.getString("imap.thisweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastweek"));
          // Rank 2 is the week before the current one, since rank 1 is the most recent week.
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> = 2");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.lastweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last12weeks"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> between 1 and 12");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last12weeks.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last24weeks"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> between 1 and 24");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last24weeks.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", weekdescendingrank));
          
          
          // Month filters for a daily table depend only on the month rank being present.
          if (hasmonthrank)
          {
            pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                      "Property_Object",
                                      "Property",
                                      factory.getRepository(),
                                      null);  
            // assign the property some values
            pwk.setName(RB.getString("imap.thismonth"));
            pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> = 1");
            pwk.setOwningType(ptwk);    
            pwk.setDesc(RB.getString("imap.thismonth.desc"));
            
            // add the new property to the second property set
            assoc5.add(pwk);
            
            pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                      "Property_Object",
                                      "Property",
                                      factory.getRepository(),
                                      null);  
            // assign the property some values
            pwk.setName(RB.getString("imap.lastmonth"));
            // Rank 2 is the month before the current one, since rank 1 is the most recent month.
            pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> = 2");
            pwk.setOwningType(ptwk);      
            pwk.setDesc(RB.getString("imap.lastmonth.desc"));
            
            // add the new property to the second property set
            assoc5.add(pwk);
            
            pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                      "Property_Object",
                                      "Property",
                                      factory.getRepository(),
                                      null);  
            // assign the property some values
            pwk.setName(RB.getString("imap.last12months"));
            pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> between 1 and 12");
            pwk.setOwningType(ptwk);      
            pwk.setDesc(RB.getString("imap.last12months.desc"));
            
            // add the new property to the second property set
            assoc5.add(pwk);
            
            pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                      "Property_Object",
                                      "Property",
                                      factory.getRepository(),
                                      null);  
            // assign the property some values
            pwk.setName(RB.getString("imap.last24months"));
            pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> between 1 and 24");
            pwk.setOwningType(ptwk);      
            pwk.setDesc(RB.getString("imap.last24months.desc"));
            
            // add the new property to the second property set
            assoc5.add(pwk);
          }
          else
            System.out.println(RB.messageString("imap.column.not.found.msg.txt", monthDdescendingrank));
          
      } // end daily infomap filters
        else if( summarytype.equalsIgnoreCase("WEE"))
      {
        boolean hasweekrank = false;
        
        // create some useful filter properties
        for (int i=0; i < ranks.size(); i++)
        {
          Rank d = (Rank)ranks.get(i);
          String desc = d.getDesc();
          
          if (weekdescendingrank.equalsIgnoreCase(desc))
          {
            hasweekrank = true;
            break;
          }         
        }
        
        if (hasweekrank)
        {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.thisweek"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);    
          pwk.setDesc(RB.getString("imap.thisweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastweek"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> = 2");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.lastweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last12weeks"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> between 1 and 12");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last12weeks.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last24weeks"));
          pwk.setDefaultValue("<<" + tablename + "." + weekdescendingrank + ">> between 1 and 24");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last24weeks.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", weekdescendingrank));
      } // end weekly infomap filters
      else if( summarytype.equalsIgnoreCase("MON"))
      {
        boolean hasmonthrank = false;
        
        // create some useful filter properties
        for (int i=0; i < ranks.size(); i++)
        {
          Rank d = (Rank)ranks.get(i);
          String desc = d.getDesc();
          
          if (monthDdescendingrank.equalsIgnoreCase(desc))
          {
            hasmonthrank = true;
            break;
          }
        }
        
        if (hasmonthrank)
        {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.thismonth"));
          pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);    
          pwk.setDesc(RB.getString("imap.thismonth.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastmonth"));
          pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> = 2");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.lastmonth.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last12months"));
          pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> between 1 and 12");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last12months.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.last24months"));
          pwk.setDefaultValue("<<" + tablename + "." + monthDdescendingrank + ">> between 1 and 24");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.last24months.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", monthDdescendingrank));
      } // end monthly infomap filters
      else if( summarytype.equalsIgnoreCase("XMI"))
      {
        boolean hasdayrank = false;
        
        // create some useful filter properties
        for (int i=0; i < ranks.size(); i++)
        {
          Rank d = (Rank)ranks.get(i);
          String desc = d.getDesc();
          
          if (daydescendingrank.equalsIgnoreCase(desc))
          {
            hasdayrank = true;
            break;
          }
        }
        
        if (hasdayrank)
        {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastday"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);
          pwk.setDesc(RB.getString("imap.lastday.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingweek"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 7");
          pwk.setOwningType(ptwk);   
          pwk.setDesc(RB.getString("imap.rollingweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);          
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingmonth"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 30");
          pwk.setOwningType(ptwk);   
          pwk.setDesc(RB.getString("imap.rollingmonth.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", daydescendingrank));
      } // end XMI infomap filters
      else if( summarytype.equalsIgnoreCase("KEY"))
      {
        boolean hasdayrank = false;
        
        // create some useful filter properties
        for (int i=0; i < ranks.size(); i++)
        {
          Rank d = (Rank)ranks.get(i);
          String desc = d.getDesc();
          
          if (daydescendingrank.equalsIgnoreCase(desc))
          {
            hasdayrank = true;
            break;
          }
        }
        
        if (hasdayrank)
        {
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.lastday"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> = 1");
          pwk.setOwningType(ptwk);      
          pwk.setDesc(RB.getString("imap.lastday.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingweek"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 7");
          pwk.setOwningType(ptwk);
          pwk.setDesc(RB.getString("imap.rollingweek.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);          
          
          pwk                   = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                    "Property_Object",
                                    "Property",
                                    factory.getRepository(),
                                    null);  
          // assign the property some values
          pwk.setName(RB.getString("imap.rollingmonth"));
          pwk.setDefaultValue("<<" + tablename + "." + daydescendingrank + ">> between 1 and 30");
          pwk.setOwningType(ptwk);
          pwk.setDesc(RB.getString("imap.rollingmonth.desc"));
          
          // add the new property to the second property set
          assoc5.add(pwk);
        }
        else
          System.out.println(RB.messageString("imap.column.not.found.msg.txt", daydescendingrank));
      } // end KEY infomap filters
  
      // now create top/bottom filters for each rank that is not a date descending rank
      for (int i=0; i < ranks.size(); i++)
      {
        Rank d = (Rank)ranks.get(i);
        String desc = d.getDesc();
        
        boolean hasdatedescending = false;
        // Any rank whose description contains the localized date descending marker is skipped
        // here, since those ranks already got their own date filters above. The match is a plain
        // substring test and is case sensitive, unlike the equalsIgnoreCase checks used for the
        // date ranks.
        if (desc.indexOf(RB.getString("imap.datedescendingrank")) > -1)
          hasdatedescending = true;
          
        if (!hasdatedescending)
        {
          // The column name is the description up to and including "Rank", so a description like
          // "SalesRankByRegion" yields "SalesRank". If "Rank" is absent, indexOf gives -1 and the
          // cut falls at 3, keeping only the first three characters, and a description shorter
          // than three characters throws.
          String    datecolname = desc.substring(0, desc.indexOf("Rank") + 4);
          
          String ordertype = d.getRankType();
          String prop;
          
          // Only a rank type of "descending" (any case) gets the top label; every other value,
          // including an unexpected one, is treated as bottom. A null rank type throws here.
          if (ordertype.equalsIgnoreCase("descending"))
            prop = RB.getString("imap.top");
          else
            prop = RB.getString("imap.bot");
            
          String propname = prop + datecolname;
          // Every non-date rank gets one filter keeping ranks 1 to 10. For column "SalesRank" this
          // is "<<TABLE.SalesRank>> between 1 and 10".
          String filter = "<<" + tablename + "." + datecolname + ">> between 1 and 10";
          
          Property pekw = (Property)MdObjectFactory.createComplexMetadataObject (ostore, null, 
                                 "Property_Object",  
                                 "Property",    
                                 factory.getRepository(),
                                 null);               

          // assign the property some values
          pekw.setName(propname);
          pekw.setDefaultValue(filter);
          pekw.setOwningType(ptwk);
          pekw.setDesc(datecolname + RB.getString("imap.between1and10"));

          // add the new property to the second property set
          assoc5.add(pekw);
		}     
      }// end rank loop to create top/bottom filters
      
    } // end summary table
    
    // The filter list is written back even when it is empty.
    ps2.setProperties(assoc5);

    // create and add the infomaps to the transformation

     /*
      * Create the new ClassifierMap
      */

     ClassifierMap  cm;
     // The classifier map carries the table as its source and is linked to the step as its
     // transformation.
     cm               = (ClassifierMap)MdObjectFactory.createComplexMetadataObject ( ostore, null, 
                           "Information Map",
                           "ClassifierMap",
                           factory.getRepository(),
                           null               );


     /*
      * Add the AssociationList of ClassifierSources
      */

     AssociationList  al;
     al               = cm.getClassifierSources();

     // A table that is neither a SummaryTable nor a DetailTable leaves the source list unchanged,
     // so the map may end up with no source or target.
     if (pt instanceof SummaryTable)
     {
       SummaryTable st = (SummaryTable)pt;
       al.add(st.getTable());
     }

     if (pt instanceof DetailTable)
     {
       DetailTable dt = (DetailTable)pt;
       al.add(dt.getTable());
     }


     /*
      * Add the AssociationList of ClassifierSources
      * to the ClassifierMap
      */

     cm.setClassifierSources(al);


     /*
      * Add the Role
      */

     cm.setTransformRole("com.ralnoro.solutions.itms.sdisplugins.transforms.infomap.InfoMap");

    // The same association list serves as both sources and targets, so the map reads from and
    // writes to the one physical table added above.
    cm.setClassifierTargets( al );

    /*
     * Add the CM to the Transformations AssociationList
     * Add the updated AssociationList to the Step
     */
    AssociationList newTrans = ts.getTransformations();
    newTrans.add(cm);
    // The updated transformation list must be set back on the step for the map to be stored with
    // it.
    ts.setTransformations(newTrans);

    // 
    //  Step Prototype
    //
    
    Prototype        pt9;
    AssociationList  prop;
    // The prototype describes the step's single input slot.
    pt9         = (Prototype)MdObjectFactory.createComplexMetadataObject (ITMSFactory.getInstance().getStore(), null,
                                                                        "PFDTEMPLATE",
                                                                        "Prototype",
                                                                        ITMSFactory.getInstance().getRepository(),
                                                                        null);
                            
    // Step Prototype Properties - the only one is ClassifierSources
    AssociationProperty    ap;
    ap = (AssociationProperty)MdObjectFactory.createComplexMetadataObject (ITMSFactory.getInstance().getStore(), null,
                                                                       "Place table here",
                                                                       "AssociationProperty",
                                                                       ITMSFactory.getInstance().getRepository(),
                                                                       null);
                            
    ap.setAssociationName("ClassifierSources");
    // Minimum and maximum of 1 require exactly one table as the step's input.
    ap.setMaximum("1");
    ap.setMinimum("1");
    // The association is marked as an input, matching the ClassifierSources used on the map.
    ap.setMetadataType("INPUT");
    ap.setIsVisible("1");                                                           
    
    prop = pt9.getPrototypeProperties();
    prop.add(ap);
    pt9.setPrototypeProperties(prop);
                           
    // Step Prototype
    ts.setUsingPrototype(pt9);

    // ============================================================================
    //
    // save out the information
    //

    // add the transformation activity to the job's activities
    jact.add(ta);
    // The activity joins the job's activities last, once the step, properties and map are all in
    // place.
    j.setJobActivities(jact);

    return   0;
  }

}

/*
 * Collects string constants that name object attributes, together with fixed values that some
 * attributes take, such as schedule patterns, weekday names, statistic names, comparison
 * operators, status words and one-letter codes. The class holds only public static final String
 * fields and no methods. Every value is therefore a compile-time constant that the Java compiler
 * copies into each class that reads it, so changing a value here reaches a caller only after that
 * caller is recompiled. Several names share one value, so a value alone does not always tell which
 * constant produced it.
 */
package com.ralnoro.solutions.itms.slm.util;

/**
 * AttributeKeys is a table of constants to be used to identify objects properties to be used in Object Spec's(which are used to create objects using the local invoke methods)
 * throughout the SAS Enterprise ITRM Application interface.<BR>
 *
 */
public final class AttributeKeys
   {
      //Attribute Keys for SLMServer
      public static final String NAME = "NAME";
      /**
       * Most constants in this table hold their own name as text; the exceptions are marked where
       * they occur.
       */
      public static final String NOTES = "NOTES";
      public static final String CREATED = "CREATED";
      public static final String DELETED = "DELETED";
      public static final String CHILDREN  = "CHILDREN";
      public static final String PARENT = "PARENT";      
      public static final String TYPE = "TYPE";
      public static final String HOST = "HOST";
      public static final String PORT = "PORT";
      public static final String PATH = "PATH";
       public static final String MODUSER = "MODUSER";
       public static final String MODIFIED = "MODIFIED";
       public static final String UPDATECOUNT = "UPDATECOUNT";
       public static final String SASSUPPLIED = "SASSUPPLIED";
       public static final String ID = "ID";
       
       /**
        * All three ITMSSERVER_ constants carry the same text as HOST, PORT and PGMLIB, so a lookup
        * under either name reaches the same entry.
        */
       public static final String ITMSSERVER_HOST = "HOST";
       public static final String ITMSSERVER_PORT = "PORT";
       public static final String ITMSSERVER_PGMLIB = "PGMLIB";
       
       public static final String USERNAME = "USERNAME";
      public static final String PASSWORD = "PASSWORD";
      public static final String SLMSERVER = "SLMSERVER";
      public static final String TABLENAME = "TABLENAME";
      public static final String VERSION = "VERSION";
      public static final String EXTERNALFLAG = "EXTERNALFLAG";
      public static final String CURRENCY = "CURRENCY";
      public static final String AMOUNT = "AMOUNT";
      public static final String TERM = "TERM";
      public static final String STARTOFWEEK = "STARTOFWEEK";
      public static final String REVIEWDATE = "REVIEWDATE";
      public static final String PROVIDERAPPROVALDATE = "PROVIDERAPPROVALDATE";
      public static final String CUSTOMERAPPROVALDATE = "CUSTOMERAPPROVALDATE";
      public static final String AGGREGATIONTIMEPERIOD = "AGGREGATIONTIMEPERIOD";
      
    //Attribute Keys for PERSON AND ORG AND PROCESS
      public static final String NODENAME = "NODENAME";
      /**
       * NAME1 through NAME4 are separate keys with their own text, not aliases of NAME.
       */
      public static final String NAME1 = "NAME1";
      public static final String NAME2 = "NAME2";
      public static final String NAME3 = "NAME3";
      public static final String NAME4 = "NAME4";
      public static final String TITLE = "TITLE";

      public static final String DEPARTMENT = "DEPARTMENT";
      /**
       * ADDRESS1 to ADDRESS4 form a numbered set of four; no fifth key exists.
       */
      public static final String ADDRESS1 = "ADDRESS1";
      public static final String ADDRESS2 = "ADDRESS2";
      public static final String ADDRESS3 = "ADDRESS3";
      public static final String ADDRESS4 = "ADDRESS4";
      public static final String CITY = "CITY";
      public static final String COUNTYCD = "COUNTYCD";
      public static final String STATECD = "STATECD";
      public static final String COUNTRYCD = "COUNTRYCD";
      public static final String POSTALCD = "POSTALCD";
      public static final String PHONE = "PHONE";
      public static final String PAGER = "PAGER";
      public static final String FAX = "FAX";
      public static final String EMAIL = "EMAIL";
      
      //attribute keys for Organization
      public static final String CUSTOMERFLAG = "CUSTOMERFLAG";
      public static final String PROVIDERFLAG = "PROVIDERFLAG";
      public static final String SERVICECOMPONENTFLAG = "SERVICECOMPONENTFLAG";
      public static final String STATUS = "STATUS";
      
      //attribute keys for Process and Resource
      public static final String ENTITY = "ENTITY";
      public static final String COMPANY = "COMPANY";
      public static final String HOSTNAME = "HOSTNAME";
      public static final String HOSTOS = "HOSTOS";
      
      public static final String SPAWNER = "SPAWNER";
      public static final String SCRIPT = "SCRIPT";
      public static final String PGMLIB = "PGMLIB";
      public static final String AUTOCALL = "AUTOCALL";
      public static final String SITELIB = "SITELIB";
      public static final String MXGFORMAT = "MXGFORMAT";

      //subscriber
      public static final String URL = "URL";
      public static final String CODE = "CODE";
      public static final String SHOWCONTACT =  "SHOWCONTACT";
      
      public static final String TABLE = "TABLE";
      public static final String UNITLABEL = "UNITLABEL";
      public static final String ROLLUPMETHOD = "ROLLUPMETHOD";
      public static final String COLUMN = "COLUMN";
      
      public static final String AVAILCOMPFLAG = "AVAILCOMPFLAG";
      public static final String PERIOD = "PERIOD";
      public static final String RESPCOMPFLAG = "RESPCOMPFLAG";
      public static final String THRUCOMPFLAG = "THRUCOMPFLAG";
      public static final String OBJECTIVETYPE = "OBJECTIVETYPE";
      public static final String RANGESETFLAG = "RANGESETFLAG";
      
      public static final String ACTIVE = "ACTIVE";
      public static final String OUTAGETYPE = "OUTAGETYPE";
      public static final String REASON = "REASON";
      public static final String NODETYPE = "NODETYPE";
      public static final String NODEID = "NODEID";
      
     public static final String COLOR = "COLOR";
     public static final String HIGH = "HIGH";
     public static final String HIGHOPERATOR = "HIGHOPERATOR";
     public static final String LABEL = "LABEL";
     public static final String LOW = "LOW";
     public static final String LOWOPERATOR = "LOWOPERATOR";
     public static final String SCORE = "SCORE";
     /**
      * COLUMNVALUE, COLUMN, COLUMNTYPE and COLUMNDESC each come in six numbered keys, 1 to 6. A
      * key built from a base name and an index outside that range matches no constant here.
      */
     public static final String COLUMNVALUE1 = "COLUMNVALUE1";
     public static final String COLUMNVALUE2 = "COLUMNVALUE2";
     public static final String COLUMNVALUE3 = "COLUMNVALUE3";
     public static final String COLUMNVALUE4 = "COLUMNVALUE4";
     public static final String COLUMNVALUE5 = "COLUMNVALUE5";
     public static final String COLUMNVALUE6 = "COLUMNVALUE6";
     public static final String COLUMN1 = "COLUMN1";
     public static final String COLUMN2 = "COLUMN2";
     public static final String COLUMN3 = "COLUMN3";
     public static final String COLUMN4 = "COLUMN4";
     public static final String COLUMN5 = "COLUMN5";
     public static final String COLUMN6 = "COLUMN6";
     public static final String COLUMNTYPE1 = "COLUMNTYPE1";
     public static final String COLUMNTYPE2 = "COLUMNTYPE2";
     public static final String COLUMNTYPE3 = "COLUMNTYPE3";
     public static final String COLUMNTYPE4 = "COLUMNTYPE4";
     public static final String COLUMNTYPE5 = "COLUMNTYPE5";
     public static final String COLUMNTYPE6 = "COLUMNTYPE6";
     public static final String COLUMNDESC1 = "COLUMNDESC1";
     public static final String COLUMNDESC2 = "COLUMNDESC2";
     public static final String COLUMNDESC3 = "COLUMNDESC3";
     public static final String COLUMNDESC4 = "COLUMNDESC4";
     public static final String COLUMNDESC5 = "COLUMNDESC5";
     public static final String COLUMNDESC6 = "COLUMNDESC6";
     public static final String OPERATOR = "OPERATOR";
     public static final String VALUE = "VALUE";


     public static final String TARGETTYPE = "TARGETTYPE";
     public static final String INDICATORTYPE = "INDICATORTYPE";
     public static final String TARGETFLAG = "TARGETFLAG";
     public static final String PROCESSINGSTATUS = "PROCESSINGSTATUS";
     /**
      * REPORTPERIOD holds the text PERIOD, identical to PERIOD above, so both names address one
      * attribute.
      */
     public static final String REPORTPERIOD = "PERIOD";
         
     public static final String REPORTSTATISTIC = "REPORTSTATISTIC";
     public static final String TABLEDESC = "TABLEDESC";
      public static final String EXPIRATIONDATE = "EXPIRATIONDATE";
      
      //for Rate
      public static final String EFFECTIVEDATE ="EFFECTIVEDATE";
      /**
       * BEGIN and END are plain words, distinct from the BEGINDATE, BEGINTIME, ENDDATE and ENDTIME
       * keys in the schedule group below.
       */
      public static final String BEGIN = "BEGIN";
      public static final String END = "END";
      
      //for File Collector
      public static final String ISINCATALOG="ISINCATALOG";
      public static final String EXTRACTIONLSTPDATE="EXTRACTIONLSTPDATE";
      
      //daily schedule
      public static final String BEGINTIME = "BEGINTIME";
      public static final String BEGINDATE = "BEGINDATE";
      public static final String ENDTIME = "ENDTIME";
      public static final String ENDDATE = "ENDDATE";
      public static final String RECURRENCEPATTERN = "RECURRENCEPATTERN";
      public static final String DAYOFWEEK = "DAYOFWEEK";
      public static final String DAYOFMONTH = "DAYOFMONTH";
      public static final String LASTDAYOFMONTH = "LASTDAYOFMONTH";
      public static final String WEEKINMONTH = "WEEKINMONTH";
      public static final String EXCEPTIONDATE = "EXCEPTIONDATE";
      // day's name for weekly
      public static final String SUNDAY = "SUNDAY";
      public static final String MONDAY = "MONDAY";
      public static final String TUESDAY = "TUESDAY";
      public static final String WEDNESDAY = "WEDNESDAY";
      public static final String THURSDAY = "THURSDAY";
      public static final String FRIDAY = "FRIDAY";
      public static final String SATURDAY = "SATURDAY";
    
      public static final String SCHEDULED = "SCHEDULED";
      public static final String EXCUSED = "EXCUSED";
      public static final String UNSCHEDULED = "UNSCHEDULED";
      
      public static final String NONE = "NONE";
      public static final String DAILY = "DAILY";

      public static final String WEEKLY = "WEEKLY";
      /**
       * These two values contain a hyphen that their constant names lack, so the text cannot be
       * rebuilt from the name.
       */
      public static final String MONTHLYRELATIVE = "MONTHLY-RELATIVE";
      public static final String MONTHLYABSOLUTE = "MONTHLY-ABSOLUTE";
      public static final String NOFILTER="NOFILTER";
      public static final String PERCENTILE="PERCENTILE";
      /**
       * REQUESTEDPERCENTILE is a separate key from PERCENTILE, not a second spelling of it.
       */
      public static final String REQUESTEDPERCENTILE="REQUESTEDPERCENTILE";
      
      
      public static final String SUM = "SUM";
      public static final String MEAN = "MEAN";

      /**
       * WEIGHTED MEAN has an embedded space, and MIN and MAX hold the full words MINIMUM and
       * MAXIMUM, so these values differ from their constant names.
       */
      public static final String WEIGHTEDMEAN = "WEIGHTED MEAN";
      public static final String MIN = "MINIMUM";
      public static final String MAX = "MAXIMUM";

      /**
       * Y and N are single capital letters; a lowercase y or n will not equal these constants.
       */
      public static final String Y = "Y";
      public static final String N = "N";
      public static final String DAY = "DAY";
      public static final String WEEK = "WEEK";
      public static final String MONTH = "MONTH";
      public static final String YEAR = "YEAR";
      /**
       * The objective type codes are single letters: A, R, T and C. THROUGHTPUT and THROUGHPUT
       * both hold T, so either name matches the same value.
       */
      public static final String AVAILABILITY = "A";
      public static final String RESPONSETIME = "R";
      public static final String THROUGHTPUT = "T";
      public static final String THROUGHPUT = "T";
      public static final String COMPOSITE = "C";
      
      public static final String SLIBASED = "I";
      public static final String CHILDSCORE = "S";
      /**
       * CUSTOMCODE holds C, the same as COMPOSITE above, so an equality test or switch on the
       * value alone cannot tell the two apart.
       */
      public static final String CUSTOMCODE = "C";
      
      /**
       * Comparison operators are two-letter uppercase codes rather than symbols such as >.
       */
      public static final String GT = "GT";
      public static final String GE = "GE";
      public static final String LT = "LT";
      public static final String LE = "LE";
      public static final String EQ = "EQ";
      public static final String NE = "NE";

      /**
       * These status words hold their own names as text; ACTIVE, near the top of the table, is the
       * matching active state.
       */
      public static final String SERIAL = "SERIAL";
      public static final String REDUNDANT = "REDUNDANT";
      public static final String INACTIVE = "INACTIVE";
      public static final String PENDING = "PENDING";
      public static final String APPROVAL = "APPROVAL";
      public static final String BENCHMARKING = "BENCHMARKING";
      public static final String EXPIRED = "EXPIRED";
      public static final String CANCELLED = "CANCELLED";
      /**
       * The two data range keys end in DATETIME, unlike the separate DATE and TIME keys used for
       * schedules.
       */
      public static final String EARLIESTDATADATETIME ="EARLIESTDATADATETIME";
      public static final String LATESTDATADATETIME = "LATESTDATADATETIME";
      public static final String DATASOURCEINTERVAL = "DATASOURCEINTERVAL";
      public static final String CYCLE = "CYCLE";
      public static final String PRICE = "PRICE";
      
      //PERFORM2OS config attrs
      public static final String SASCMD = "SASCMD";
      public static final String USERPROMPT = "USERPROMPT";
      /**
       * Each prompt key has a matching TIMEOUT key with the same prefix.
       */
      public static final String USERPROMPTTIMEOUT = "USERPROMPTTIMEOUT";
      public static final String PASSWORDPROMPT = "PASSWORDPROMPT";
      public static final String PASSWORDPROMPTTIMEOUT = "PASSWORDPROMPTTIMEOUT";
      public static final String COMMANDPROMPT = "COMMANDPROMPT";
      public static final String COMMANDPROMPTTIMEOUT = "COMMANDPROMPTTIMEOUT";

      public static final String REPORTPATH = "REPORTPATH";
      public static final String REPORTURL = "REPORTURL";
      /**
       * The three report flags are separate keys, one each for detail, day and month reports.
       */
      public static final String DETAILREPORTFLAG = "DETAILREPORTFLAG";
      public static final String DAYREPORTFLAG = "DAYREPORTFLAG";
      public static final String MONTHREPORTFLAG = "MONTHREPORTFLAG";
      
      /**
       * REPORTINCLUDE holds the same text that the URL wrapper reads and writes through
       * getReportInclude and setReportInclude.
       */
      public static final String REPORTINCLUDE = "REPORTINCLUDE";
      public static final String REGISTER_SYNCH_ACTION = "REGISTER_SYNCH_ACTION";
      
      public static final String NEEDSDUP = "NEEDSDUP";      
      /**
       * New constants may go anywhere in the table, since callers refer to them by name. A changed
       * value, though, reaches a caller only after that caller is recompiled.
       */
      public static final String WEIGHT = "WEIGHT";
}

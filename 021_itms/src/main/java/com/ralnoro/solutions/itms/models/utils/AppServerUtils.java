package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Helpers for submitting SAS code to an application server.
 *  api :
 *  public static void submitSASCode(WsAppServer server,String code)
 *  public static void submitSASCode(WsAppServer server,ICodeSegment cs)
 *  public static String getSASLog(WsAppServer server)
 *
 */
public class AppServerUtils {

    /**
     * Macro names shared by resetServerStatus and checkServerStatus; they are public and not
     * final, so changing them changes both.
     */
    public static String RCMACNAME = "action_rc";
    public static String MSGMACNAME = "action_msg" ;


    /** Submits the code and checks the resulting server status.
     *
     * @param server - the AS to submit the code into
     * @param code   - ITMS code that is to be submitted. example:
     *               <code>"data;;a=1;put a=;run;";</code>
     * @throws WsAppServerFailException
     * @throws WsAppServerCodeException
     */
    public static void submitSASCode(WsAppServer server,String code) throws WsAppServerFailException, WsAppServerCodeException{
        //prepare
        if (ModelsUtils.isNullOrEmpty(code)){
            return; //nothing to submit
        }
        // Resets action_rc to 0 and clears action_msg first, so the check that follows sees only
        // this submission's result.
        resetServerStatus(server);
        //submit
        ServerLogger.getInstance();
        ServerLogger.submitSASCode(server,code);
        //check for server error
        checkServerStatus(server);
    }

    public static void submitSASCode(WsAppServer server,ICodeSegment cs) throws WsAppServerFailException, WsAppServerCodeException{
        submitSASCode(server,cs.toString());
    }


    public static String getSASLog(WsAppServer server) throws WsAppServerFailException{
        // Returns the server's whole log buffer, not just output from the last submission.
        return server.getLogBuffer().toString();
    }

    //prepares status environment
    private static void resetServerStatus(WsAppServer server) throws WsAppServerFailException,WsAppServerCodeException{
        //resets the return code and message macros
        ServerLogger.getInstance();
        ServerLogger.submitSASCode(server,
                      "%LET "+RCMACNAME+"=0; \n %LET "+MSGMACNAME+"= ;" );
    }

    /** Reads the value of a macro variable through a work data set.
     */
    public static String getMacroValue(WsAppServer server , String macroName) throws WsAppServerFailException,WsAppServerCodeException,SQLException{
        String value = "";
        ServerLogger.getInstance();
        ServerLogger.submitSASCode(server, "data work.macro; value=\"&"+macroName+"\"; run;\n");
        MVAConnection sqlC = server.getSQLConnection();
        if (sqlC == null)
            sqlC = server.openSQLConnection();
        ResultSet results = sqlC.createStatement().executeQuery("Select macro.value from work.macro");
        // Assumes one row; the data step always writes exactly one.
        results.next();
        value = results.getString("value");
        results.close();
        server.closeSQLConnection();
        return value;
    }



    /**
     * Captures sysmsg() into _sysMsg first so it can be read back as a macro value.
     */
    public static String getSysMsg(WsAppServer server) throws WsAppServerFailException,WsAppServerCodeException,SQLException{
        submitSASCode(server, "%LET _sysMsg=%sysfunc(sysmsg());\n");
        return getMacroValue(server, "_sysMsg");
    }

  /** basically, we check the two macros, and throw an WsAppServerCodeException if necessary
   */
   private static boolean checkServerStatus(WsAppServer server) throws WsAppServerFailException,WsAppServerCodeException{
        // Stays 999 when action_rc is empty, so an unset code counts as an error.
        int intRes = 999; //error status
        String message = null;
        try{
          String result = getMacroValue(server,RCMACNAME);
          message = getMacroValue(server,MSGMACNAME);
          if (result != null && result.length() > 0)
                  intRes = Integer.valueOf(result).intValue();
        } catch(SQLException sqle){ 
          throw new WsAppServerCodeException( (message==null ? sqle.getLocalizedMessage() : message),1);
        } catch (NumberFormatException nfe){
          throw new WsAppServerCodeException( (message==null ? nfe.getLocalizedMessage() : message),1);
        } catch (WsAppServerCodeException codee){
          throw new WsAppServerCodeException( (message==null ? codee.getLocalizedMessage() : message),1);
        }
      return (intRes==0);
   }
}

package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Properties;

/**
 * This DTO represents a server that is located using the ODCS HOST and PORT
 */
public final class ServerDTO extends DTO {

/**
    * The type used in entity joins.
    */
   public static final String OBJECT_TYPE_NAME = "odcs/server";

   /**
    * Values stored in serverType; no check limits it to these two.
    */
   public static final int SERVER_TYPE_SLAVE = 0;
   public static final int SERVER_TYPE_MASTER = 1;
   
   /**
    * the id of the server.
    */
   private ServerID id;
   /**
    * The server code.
    */
   private String code;
   /**
    * The hostname of the server.
    */
   private String hostname;
   /**
    * The port on which the server is running.
    */
   private int port;

   private Properties envProperties;

   private int serverType;
   
   // this variable indicates if the server is represented by a different server code
   private boolean isAliasedServer;
   
   /**
    * the power of server when compared to power of all model servers
    */
   private double serverPower;
   
   public double getServerPower(){
   	return serverPower;
   }
   
   public void setServerPower(double serverPower){
   	this.serverPower = serverPower;
   }
   /**
    * Default constructor.
    */
   public ServerDTO() {
   }
   
   /**
    * Initialization constructor.
    * @param code
    * @param host
    * @param port
    * @param serverPower
    */
   public ServerDTO(String code, String host, int port, double serverPower) {
      this.code = code;
      this.hostname = host;
      this.port = port;
      this.serverPower = serverPower;
   }

   public void affirmValid() {
      ObjectUtil.affirmNotNull("id", id);
      ObjectUtil.affirmNotNull("hostname", hostname);
      // An empty hostname is rejected separately from null.
      if(hostname.equals("")) {
         throw new IllegalArgumentException("invalid hostname: \"\"");
      }
      // Valid ports are 1025 through 65534; both 1024 and 65535 are rejected.
      if(port<=1024 || port>=65535) {
         throw new IllegalArgumentException("invalid port: "+port);
      }
   }

   /**
    * @return the id of the server.
    */
   public ServerID getID() {
      return id;
   }

   /**
    * @param id the id of the server.
    */
   public void setID(ServerID id) {
      this.id = id;
   }
   
   /**
    * @return the code of the server.
    */
   public String getCode(){
      return this.code;
   }

   /**
    *  @param code the code of the server.
    */
   public void setCode(String code){
      this.code = code;
   }
   
   /**
    * @return the hostname of the server.
    */
   public String getHost() {
      return hostname;
   }

   /**
    * @param host the hostname of the server.
    */
   public void setHost(String host) {
      this.hostname = host;
   }

   /**
    * @return the port of the server on which it runs.
    */
   public int getPort() {
      return port;
   }

   /**
    * @param port the port of the server on which it runs.
    */
   public void setPort(int port) {
      this.port = port;
   }

   

   /**
    * Equality uses only host and port, ignoring case, so id, code and power do not matter.
    */
   public boolean equals(Object o) {
      if(o==null || !(o instanceof ServerDTO)) {
         return false;
      }
      ServerDTO that = (ServerDTO)o;
      String thisConnectionInfo = buildConnectionString(this);
      String thatConnectionInfo = buildConnectionString(that);
      
      // "HOST:80" equals "host:80" here, and hashCode folds case the same way, so the two
      // hash alike.
      return thisConnectionInfo.equalsIgnoreCase(thatConnectionInfo);
   }
   
   public int hashCode() {
	   String s = buildConnectionString(this);
	   int h = 0;
	   for (int i = 0; i < s.length(); i++) {
		   h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
	   }
	   return h;
   }
   
   public String toString() {
      return "["+id+"] "+hostname+":"+port+" ("+code+")";
   }
   
   /**
    * Null host gives "null:port", so two servers with null hosts on the same port are equal.
    */
   private String buildConnectionString(ServerDTO server) {
   		return server.getHost()+":"+server.getPort();
   }


   public Properties getEnvironmentProperties() {
      return this.envProperties;
   }


   public void setEnvironmentProperties(Properties envProperties) {
      this.envProperties = envProperties;
   }

   public int getServerType() {
      return this.serverType;
   }


   public void setServerType(int serverType) {
      this.serverType = serverType;
   }
   
   
   /**
    * Indicates if this server is represented by a different server code.
    * @return whether this server is an aliased server
    */
   public boolean isAliasedServer() {
      return this.isAliasedServer;
   }


   /**
    * Marks a server as defined by a different server code
    * @param isAliasedServer
    */
   public void setAliasedServer(boolean isAliasedServer) {
      this.isAliasedServer = isAliasedServer;
   }


}

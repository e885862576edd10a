/*
 * Builds one Java class in memory with the sun.tools compiler tree API and turns it into bytecode.
 * A constructor gets the shared FormulaJavaEnvironment and creates a FormulaSourceClass with a
 * superclass and interfaces. Callers such as the parser's init then build statements with print,
 * assign and myReturn, and members with addField and addMethod. compile() checks the class and
 * writes it into a ByteArrayOutputStream, and getOutput hands that buffer back. The order
 * FormulaCompiler follows is: construct, add members, compile, then getOutput.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.util.FormulaClassLoader;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import sun.tools.java.ClassDeclaration;
import sun.tools.java.Constants;
import sun.tools.java.Environment;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;
import sun.tools.java.MemberDefinition;
import sun.tools.java.Type;
import sun.tools.javac.SourceClass;
import sun.tools.tree.AssignExpression;
import sun.tools.tree.CompoundStatement;
import sun.tools.tree.Expression;
import sun.tools.tree.ExpressionStatement;
import sun.tools.tree.FieldExpression;
import sun.tools.tree.IdentifierExpression;
import sun.tools.tree.MethodExpression;
import sun.tools.tree.ReturnStatement;
import sun.tools.tree.Statement;

public final class FormulaCodeGen 
implements Constants {
   /**
    * Prefix for resource bundle keys, e.g. "Compile.parser.codegenError.fmt.txt" in getOutput.
    */
   static final String RB_KEY = "Compile.";	      
   private static final FormulaClassLoader formulaClassLoader = new FormulaClassLoader();    
      
   String        m_classname;
   /**
    * Every member built here is created with this source class as its owner, and compile checks
    * and writes exactly this class.
    */
   SourceClass   m_sourceClass;
   Environment   m_env;    
   String        m_doc=null;
   IdentifierToken    m_superClass;   
   /**
    * The type-letter constructor fills the single slot; the other constructor replaces the whole
    * array.
    */
   IdentifierToken[]  m_interfaces = new IdentifierToken[1];   
   /**
    * Set only by compile; stays null until compile runs, and getOutput may reset it to null.
    */
   OutputStream  os;
   ClassDeclaration m_class;
   Environment   m_toplevel;
   
   /**
    * type is matched case-insensitively: N or D selects interface 0, S or C selects 1, B selects
    * 2, O selects 3, and any other letter throws IllegalArgumentException. A failure to get the
    * environment is rethrown as an Exception prefixed "In FormulaCodeGen: ".
    */
   public FormulaCodeGen(String className, String type)
   throws Exception {
	   
	   FormulaJavaEnvironment fje;
	   try {
		   fje = FormulaJavaEnvironment.getInstance();
	   }
	   catch (Exception e) {
		   String m = "In FormulaCodeGen: "+e.getMessage();
		   throw new Exception(m);
	   }
	   
	   String upperType = type.toUpperCase();	   
       if (upperType.compareTo("N") == 0 || upperType.compareTo("D") == 0) {    	   
    	   m_interfaces[0] = fje.getInterfaces(0);
       }
       else if ( upperType.compareTo("S") == 0 || upperType.compareTo("C") == 0) {    	   
    	   m_interfaces[0] = fje.getInterfaces(1);
       }
       else if (upperType.compareTo("B") == 0) {    	   
    	   m_interfaces[0] = fje.getInterfaces(2);
       }
       else if (upperType.compareTo("O") == 0) {    	   
    	   m_interfaces[0] = fje.getInterfaces(3);
       }       
       else {
          throw new IllegalArgumentException("unknown type: " + type);
       }      
      
	  // A trailing ".cfo" is stripped, so "Sales.cfo" becomes class "Sales"; a name that is
	  // exactly ".cfo" is kept, since the length must exceed 4.
	  if (className.length() > 4 && className.substring(className.length()-4, className.length()).compareTo(".cfo") == 0) m_classname = className.substring(0, className.length()-4);
	  else m_classname = className;
	  m_toplevel = fje.getToplevel();
	  m_superClass = fje.getSuperClass();
	  m_env = fje.getEnv();
      m_class = new ClassDeclaration(Identifier.lookup(m_classname));
      m_sourceClass = new FormulaSourceClass(m_toplevel, 0, m_class, m_doc, M_PUBLIC, m_superClass, m_interfaces, null, null);
   }      
   
   /**
    * The 1.1/1.2 compiler's generator: the class extends baseClass; null interfaces pick the 1.0
    * interface of the result type.
    */
   public FormulaCodeGen(String className, FormulaResultType resultType, Identifier baseClass, IdentifierToken[] interfaces) {
	   FormulaJavaEnvironment fje;
	   try {
		   fje = FormulaJavaEnvironment.getInstance();
	   }
	   catch (Exception e) {
		   // Unlike the type-letter constructor, an environment failure here is unchecked and
		   // keeps its cause.
		   throw new IllegalStateException("In FormulaCodeGen: "+e.getMessage(), e);
	   }
	   // With no interfaces given, the index is the position of the result type's string in
	   // "DSBO": a string "B" gives index 2, the third interface of the environment.
	   m_interfaces = (interfaces != null) ? interfaces : new IdentifierToken[] {fje.getInterfaces("DSBO".indexOf(resultType.toString()))};
	   m_classname = className;
	   m_toplevel = fje.getToplevel();
	   m_superClass = new IdentifierToken(baseClass);
	   m_env = fje.getEnv();
	   m_class = new ClassDeclaration(Identifier.lookup(m_classname));
	   m_sourceClass = new FormulaSourceClass(m_toplevel, 0, m_class, m_doc, M_PUBLIC, m_superClass, m_interfaces, null, null);
   }

   public void compile() {     
	   try {
		  os = new ByteArrayOutputStream();
	      m_sourceClass.getClassDeclaration().setDefinition(m_sourceClass, 4);	
	      // check runs before compile on the same environment, and the output goes into a fresh
	      // buffer on each call.
	      m_sourceClass.check(m_env);		      
	      m_sourceClass.compile(os);	      
	      os.close();
	   }
	   catch (Exception e) {    	  
		   // Any failure is printed and rethrown with only its message; FormulaCompiler turns that
		   // RuntimeException into a CompilerException.
		   e.printStackTrace();
	       throw new RuntimeException(e.getMessage());
	   }
   }   
   
   /**
    * An empty buffer means compile produced no class. In that case the localized codegen error is
    * put into fe and os is cleared, so this and later calls return null. Before compile runs, os
    * is null and fe is left untouched.
    */
   public OutputStream getOutput(FormulaError fe) {
	   if (os != null && ((ByteArrayOutputStream)os).size() == 0) {
  		   Message m = new Message(RB.getResources(), RB_KEY+"parser.codegenError.fmt.txt", null);
  		   fe.setMessage(m.toString());
  		   os = null;
	   }	   
	   return os;
   }
   
   /**
    * s is looked up as an identifier, not a string literal, so print("x") builds the statement
    * System.out.println(x).
    */
   public Statement print(String s) {	   
	   Expression[] arguments = new Expression[1];
	   arguments[0] = new IdentifierExpression(0, Identifier.lookup(s));    
	   IdentifierExpression systemId = new IdentifierExpression(0, Identifier.lookup("System"));
	   FieldExpression out = new FieldExpression(0, systemId, Identifier.lookup("out"));
	   MethodExpression printlnMe = new MethodExpression(0,  out, Identifier.lookup("println"), arguments);
	   return new ExpressionStatement(0, printlnMe); 
   }
   
   public Statement myReturn(Expression e) {	   
	   return new ReturnStatement(0, e);
   }
   
   /**
    * assign("total", e) builds the statement total = e.
    */
   public Statement assign(String s, Expression e) {	   
	   IdentifierExpression f = new IdentifierExpression(0, Identifier.lookup(s));
	   AssignExpression ae = new AssignExpression(0 ,f ,e);
	   return new ExpressionStatement(0, ae);
   }
   
   
   /**
    * A public field with no initializer; like every node here it carries position 0.
    */
   public MemberDefinition addField(String name, Type type) {
	   return m_env.makeMemberDefinition(m_env, 0, m_sourceClass, m_doc, M_PUBLIC, type,
			   Identifier.lookup(name), null, null, null);
   }
   
   /**
    * The statements become one block as the body of a public void method with no parameters.
    */
   public MemberDefinition addMethod(String name, Statement[] stmts) {
	   CompoundStatement compStmt = new CompoundStatement(0, stmts);
	   return m_env.makeMemberDefinition(m_env, 0, m_sourceClass, m_doc, M_PUBLIC, Type.tMethod(Type.tVoid),
			   Identifier.lookup(name), null, null, compStmt);
   }
   
   /**
    * Note the order argTypes then returnType here; the single-statement overload takes returnType
    * before argTypes.
    */
   public MemberDefinition addMethod(String name, Statement[] stmts, Type[] argTypes, Type returnType, IdentifierToken[] args, IdentifierToken[] throwTokens) {
	   CompoundStatement compStmt = new CompoundStatement(0, stmts);
	   return m_env.makeMemberDefinition(m_env, 0, m_sourceClass, m_doc, M_PUBLIC, Type.tMethod(returnType, argTypes),
			   Identifier.lookup(name), args, throwTokens, compStmt);
   }
   
   public MemberDefinition addMethod(String name, Statement[] stmts, Type returnType) {
	   CompoundStatement compStmt = new CompoundStatement(0, stmts);
	   return m_env.makeMemberDefinition(m_env, 0, m_sourceClass, m_doc, M_PUBLIC, Type.tMethod(returnType),
			   Identifier.lookup(name), null, null, compStmt);
   }

   /**
    * modifiers are used as given rather than forced to public, and value is the field's
    * initializer expression.
    */
   public MemberDefinition addField(Identifier name, int modifiers, Type type, Expression value) {
	   return m_env.makeMemberDefinition(m_env, 0, m_sourceClass, m_doc, modifiers, type, name, null, null, value);
   }

   public MemberDefinition addMethod(Identifier name, Statement stmt, Type returnType) {
	   return addMethod(name.toString(), new Statement[] {stmt}, returnType);
   }

   public MemberDefinition addMethod(String name, Statement stmt, Type returnType, Type[] argTypes, IdentifierToken[] args, IdentifierToken[] throwTokens) {
	   return addMethod(name, new Statement[] {stmt}, argTypes, returnType, args, throwTokens);
   }

   public Environment getEnv() { return m_env; }

}

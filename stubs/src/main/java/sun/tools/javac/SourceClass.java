// Stand-in for the old javac's sun.tools.javac.SourceClass: a class built from trees; its bytes come from the JDK compiler (javax.tools) run on the trees' source.
package sun.tools.javac;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import sun.tools.java.ClassDeclaration;
import sun.tools.java.ClassDefinition;
import sun.tools.java.ClassNotFound;
import sun.tools.java.Environment;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;
import sun.tools.java.MemberDefinition;
import sun.tools.java.Type;
import sun.tools.tree.Expression;
import sun.tools.tree.Statement;

public class SourceClass extends ClassDefinition
{
    private final Environment toplevel;
    private final IdentifierToken superClass;
    private final IdentifierToken[] interfaces;

    public SourceClass(Environment toplevel, long where, ClassDeclaration declaration, String documentation, int modifiers,
                       IdentifierToken superClass, IdentifierToken[] interfaces, SourceClass outerClass, Identifier localName)
    {
        // The where, documentation, outerClass and localName arguments are dropped here, so no
        // class built by this stub is nested in another or keeps a doc comment; the old compiler's
        // SourceClass records them.
        super(declaration, modifiers, null);
        this.toplevel = toplevel;
        this.superClass = superClass;
        this.interfaces = interfaces;
        toplevel.define(this);
    }

    public IdentifierToken getSuperClassId()
    {
        return superClass;
    }

    public IdentifierToken[] getInterfaceIds()
    {
        return interfaces;
    }

    /** Checks that the super class and interfaces can be found. */
    public void check(Environment env) throws ClassNotFound
    {
        // Member bodies are never looked at here, unlike the old compiler's check, which goes on
        // to check each field and method.
        if (superClass != null)
            env.getClassDefinition(superClass.getName());
        if (interfaces != null)
            for (IdentifierToken t : interfaces)
                if (t != null)
                    env.getClassDefinition(t.getName());
    }

    /** The class as Java source. */
    public String toSource()
    {
        StringBuilder sb = new StringBuilder(Modifier.toString(getModifiers())).append(" class ").append(getName());
        if (superClass != null)
            sb.append(" extends ").append(superClass.getName());
        String sep = " implements ";
        for (int i = 0; interfaces != null && i < interfaces.length; i++)
            if (interfaces[i] != null)
            {
                sb.append(sep).append(interfaces[i].getName());
                sep = ", ";
            }
        sb.append(" {\n");
        for (MemberDefinition m : getMembers())
        {
            sb.append("    ").append(Modifier.toString(m.getModifiers())).append(' ');
            if (m.isMethod())
            {
                Type[] argTypes = m.getType().getArgumentTypes();
                IdentifierToken[] argNames = m.getArguments();
                sb.append(m.getType().getReturnType()).append(' ').append(m.getName()).append('(');
                for (int i = 0; i < argTypes.length; i++)
                    sb.append(i > 0 ? ", " : "").append(argTypes[i]).append(' ').append(argNames != null ? argNames[i].getName() : "arg" + i);
                sb.append(')');
                IdentifierToken[] exceptions = m.getExceptionIds();
                for (int i = 0; exceptions != null && i < exceptions.length; i++)
                    sb.append(i == 0 ? " throws " : ", ").append(exceptions[i].getName());
                sb.append(' ').append(((Statement) m.getValue()).toSource());
            }
            else
            {
                sb.append(m.getType()).append(' ').append(m.getName());
                if (m.getValue() != null)
                    sb.append(" = ").append(((Expression) m.getValue()).toSource());
                sb.append(';');
            }
            sb.append('\n');
        }
        return sb.append("}\n").toString();
    }

    /** Writes the class bytes, compiled from toSource() against the class path of the top environment. */
    public void compile(OutputStream out) throws IOException
    {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null)
            throw new IllegalStateException("no Java compiler in this runtime (a JDK is needed)");
        String name = getName().toString();
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///" + name.replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE)
        {
            public CharSequence getCharContent(boolean ignoreEncodingErrors)
            {
                return toSource();
            }
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        StandardJavaFileManager standard = compiler.getStandardFileManager(diagnostics, null, null);
        ForwardingJavaFileManager<StandardJavaFileManager> files = new ForwardingJavaFileManager<StandardJavaFileManager>(standard)
        {
            public JavaFileObject getJavaFileForOutput(Location location, String className, JavaFileObject.Kind kind, FileObject sibling)
            {
                return new SimpleJavaFileObject(URI.create("bytes:///" + className.replace('.', '/') + ".class"), kind)
                {
                    public OutputStream openOutputStream()
                    {
                        return className.equals(name) ? bytes : new ByteArrayOutputStream();
                    }
                };
            }
        };
        List<String> options = Arrays.asList("-classpath", classPath(), "-proc:none", "-nowarn");
        if (!compiler.getTask(null, files, diagnostics, options, null, Arrays.asList(source)).call())
        {
            StringBuilder sb = new StringBuilder();
            for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics())
                if (d.getKind() == Diagnostic.Kind.ERROR)
                    sb.append(d.getMessage(null)).append('\n');
            throw new IOException(sb.toString().trim());
        }
        bytes.writeTo(out);
    }

    /** The class path of the running program followed by that of the top environment, entries that exist only. */
    private String classPath()
    {
        List<String> entries = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(System.getProperty("java.class.path", "") + ";" + toplevel.getClassPathString(), ";" + File.pathSeparator);
        while (st.hasMoreTokens())
        {
            String entry = st.nextToken();
            if (new File(entry).exists() && !entries.contains(entry))
                entries.add(entry);
        }
        return String.join(File.pathSeparator, entries);
    }
}

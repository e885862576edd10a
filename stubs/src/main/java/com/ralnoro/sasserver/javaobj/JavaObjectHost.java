// Stand-in for the analytics server's Java object interface (a DATA step's javaobj): runs a program of method calls on an object of a class.
package com.ralnoro.sasserver.javaobj;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JavaObjectHost {
    private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\s*=\\s*)?(\\w+)\\s*\\((.*)\\)\\s*;?\\s*");
    private static final Pattern ARG = Pattern.compile("\\s*(?:'((?:[^']|'')*)'|(\\w+))\\s*(,|$)");

    private JavaObjectHost() { }

    /**
     * Arguments: the class (its object is the class's public static INSTANCE, else a new one) and the program: one call a
     * line, "[name =] method('text', name, ...);" with text arguments ('' a quote inside) or the names of earlier results;
     * lines starting with * are comments. Each call is printed with its result; a call the object does not hold ends the run.
     */
    public static void main(String[] args) throws Exception {
        Class<?> cls = Class.forName(args[0]);
        Object object;
        try {
            object = cls.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            object = cls.getDeclaredConstructor().newInstance();
        }
        // the server's log: the object's output goes to it, and it stays open when the object closes System.out
        System.setOut(new java.io.PrintStream(System.out, true) {
            public void close() { flush(); }
        });
        Map<String, String> values = new HashMap<String, String>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            if (line.trim().isEmpty() || line.trim().startsWith("*"))
                continue;
            Matcher call = CALL.matcher(line);
            if (!call.matches())
                throw new IllegalArgumentException("Not a call: " + line);
            List<String> arguments = new ArrayList<String>();
            Matcher arg = ARG.matcher(call.group(3));
            while (!arg.hitEnd() && arg.find() && arg.group(0).length() > 0) {
                if (arg.group(2) != null && !values.containsKey(arg.group(2)))
                    throw new IllegalArgumentException("No result named " + arg.group(2) + ": " + line);
                arguments.add(arg.group(1) != null ? arg.group(1).replace("''", "'") : values.get(arg.group(2)));
            }
            Method method = null;
            for (Method m : cls.getMethods())
                if (m.getName().equals(call.group(2)) && m.getParameterCount() == arguments.size())
                    method = m;
            if (method == null)
                throw new IllegalArgumentException(cls.getName() + " has no method " + call.group(2) + " of " + arguments.size() + " arguments");
            Object result = method.invoke(object, arguments.toArray());
            if (call.group(1) != null)
                values.put(call.group(1), String.valueOf(result));
            System.out.println(line.trim().replaceAll(";$", "") + (method.getReturnType() == void.class ? "" : " = " + result));
        }
    }
}

/*
 * Turns parallel arrays of type names and string values into reflection parameter classes and
 * boxed arguments. The names int/Integer, float/Float, double/Double and boolean/Boolean map to
 * primitive classes; any other name maps to String, and its value passes through unchanged.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import android.annotation.SuppressLint;

public class ReflectArgs {
    public static Class[] toParamTypes(String[] argTypes) {
        Class[] paramTypes = new Class[argTypes.length];
        for (int i = 0; i < paramTypes.length; i++) {
            if ((argTypes[i].trim()).equals("") && (argTypes[i] == null))
                continue;
            // Boxed names also map to primitive classes, so getMethod finds signatures such as
            // checkOp(int, int, String).
            if (argTypes[i].equals("int") || argTypes[i].equals("Integer"))
                paramTypes[i] = int.class;
            else if (argTypes[i].equals("float") || argTypes[i].equals("Float"))
                paramTypes[i] = float.class;
            else if (argTypes[i].equals("double") || argTypes[i].equals("Double"))
                paramTypes[i] = double.class;
            else if (argTypes[i].equals("boolean") || argTypes[i].equals("Boolean"))
                paramTypes[i] = boolean.class;
            else
                paramTypes[i] = String.class;
        }
        return paramTypes;
    }

    @SuppressLint("UseValueOf")
    public static Object[] toArgValues(String[] argTypes, String[] argValues) {
        // The result is sized by argValues, so argTypes must be at least as long or indexing it
        // throws.
        Object[] arg = new Object[argValues.length];
        for (int i = 0; i < arg.length; i++) {
            if ((argValues[i].trim()).equals("") && (argValues[i] == null))
                continue;
            // new Integer("20") gives 20, while non-numeric text throws NumberFormatException; new
            // Boolean yields true only for "true", ignoring case.
            if (argTypes[i].equals("int") || argTypes[i].equals("Integer"))
                arg[i] = new Integer(argValues[i]);
            else if (argTypes[i].equals("float") || argTypes[i].equals("Float"))
                arg[i] = new Float(argValues[i]);
            else if (argTypes[i].equals("double") || argTypes[i].equals("Double"))
                arg[i] = new Double(argValues[i]);
            else if (argTypes[i].equals("boolean") || argTypes[i].equals("Boolean"))
                arg[i] = new Boolean(argValues[i]);
            else
                arg[i] = argValues[i];
        }
        return arg;
    }
}

package com.baidu.bair.impl.env;

/**
 * Hash of a stack (class, method and line of each frame, causes included) as 8 hex digits, so
 * that one crash site gives one tag.
 */
public class StackHasher {

    public static String hash(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            sb.append(t.getClass().getName()).append('\n');
            append(sb, t.getStackTrace());
            if (t.getCause() == t) {
                break;
            }
        }
        return Integer.toHexString(sb.toString().hashCode());
    }

    public static String hash(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        append(sb, stackTrace);
        return Integer.toHexString(sb.toString().hashCode());
    }

    private static void append(StringBuilder sb, StackTraceElement[] stackTrace) {
        for (StackTraceElement e : stackTrace) {
            sb.append(e.getClassName()).append('.').append(e.getMethodName()).append(':')
                    .append(e.getLineNumber()).append('\n');
        }
    }
}

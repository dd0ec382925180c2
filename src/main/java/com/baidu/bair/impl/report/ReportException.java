/*
 * A checked exception that wraps the cause of a failed report upload, carrying both a message and
 * the underlying Throwable.
 */
package com.baidu.bair.impl.report;

import com.baidu.bairInject.Hack;

public class ReportException extends Exception {
    public ReportException(final String message, final Throwable throwable) {
        super(message, throwable);
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}

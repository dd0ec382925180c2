package com.baidu.bair.impl.bairplugin.intent;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

/**
 * A data authority: host and optional port; a leading '*' marks a wildcard host.
 */
public final class PatternSpec implements Serializable{
    private final String authority;

    private final String host;
    private final int port;
    private final boolean wildcard;

    public PatternSpec(String authority, String port) {
        this.authority = authority;
        // "*.example.com" gives wildcard true and host ".example.com". An empty authority is not a
        // wildcard.
        wildcard = authority.length() > 0 && authority.charAt(0) == '*';
        this.host = this.wildcard ? authority.substring(1).intern() :
                authority;
        // A null port gives -1. A non-numeric port throws NumberFormatException.
        this.port = port != null ? Integer.parseInt(port) : -1;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
}

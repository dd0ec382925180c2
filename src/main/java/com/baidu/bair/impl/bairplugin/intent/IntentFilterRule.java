package com.baidu.bair.impl.bairplugin.intent;

import android.os.PatternMatcher;

import com.baidu.bairInject.Hack;

import java.io.Serializable;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Serializable intent-filter description. Only actions is always allocated. The other lists stay
 * null until their first add, so null means none were added. Stored strings are interned.
 */
public class IntentFilterRule implements Serializable {
    private final ArrayList<String> actions = new ArrayList<String>();
    private ArrayList<String> categories = null;
    private ArrayList<String> schemes = null;
    private ArrayList<PatternSpec> dataSpecs = null;
    private ArrayList<PatternEntry> pathPatterns = null;
    private ArrayList<String> mimeTypes = null;

    private int priority = 0;
    private boolean wildcardMimeType = false;

    public IntentFilterRule() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Adds an action to the filter, unless it is already there.
     *
     * @param action Name of the action.
     */
    public final void addAction(String action) {
        // The action must be non-null, since it is interned when added.
        if (!actions.contains(action)) {
            actions.add(action.intern());
        }
    }

    /**
     * Does the given action exist in the filter?
     *
     * @param action The action to look for.
     * @return True if the action is non-null and exists in the filter, else false.
     */
    public final boolean hasAction(String action) {
        return action != null && actions.contains(action);
    }

    /**
     * Adds a MIME type of the form "type/subtype". For "type/*" only the
     * base type is stored and the filter is marked as having a wildcard type.
     *
     * @param type The MIME type.
     * @throws FilterParseException if the type has no '/' after its first
     *                              character or nothing after the '/'.
     */
    public final void addMimeType(String type) throws FilterParseException {
        int slashpos = type.indexOf('/');
        int typelen = type.length();
        if (slashpos <= 0 || typelen < slashpos + 2) {
            throw new FilterParseException(type);
        }
        if (mimeTypes == null) {
            mimeTypes = new ArrayList<String>();
        }
        if (typelen == slashpos + 2 && type.charAt(slashpos + 1) == '*') {
            String str = type.substring(0, slashpos);
            if (!mimeTypes.contains(str)) {
                mimeTypes.add(str.intern());
            }
            wildcardMimeType = true;
        } else {
            if (!mimeTypes.contains(type)) {
                mimeTypes.add(type.intern());
            }
        }
    }

    /**
     * Adds a data scheme, for example "http", unless it is already there.
     *
     * @param scheme Name of the scheme.
     */
    public final void addScheme(String scheme) {
        if (schemes == null) {
            schemes = new ArrayList<String>();
        }
        if (!schemes.contains(scheme)) {
            schemes.add(scheme.intern());
        }
    }

    /**
     * Adds a data authority made of a host and an optional port.
     *
     * @param host The host.
     * @param port Optional port, may be null.
     */
    public final void addAuthority(String host, String port) {
        // A non-null port must parse as an int, or PatternSpec throws NumberFormatException.
        addDataSpec(new PatternSpec(host.intern(), port != null ? port.intern() : port));
    }

    /**
     * Adds a data authority.
     *
     * @param data The authority information.
     */
    public final void addDataSpec(PatternSpec data) {
        if (dataSpecs == null) {
            dataSpecs = new ArrayList<PatternSpec>();
        }
        // Authorities are not deduplicated, unlike actions, categories, schemes and MIME types.
        dataSpecs.add(data);
    }

    /**
     * Adds a data path.
     *
     * @param path The path.
     * @param type How the <var>path</var> is interpreted, per {@link android.os.PatternMatcher}.
     */
    public final void addPath(String path, int type) {
        addPathPattern(new PatternEntry(path.intern(), type));
    }

    /**
     * Adds a data path pattern.
     *
     * @param pattern The path pattern.
     */
    public final void addPathPattern(PatternEntry pattern) {
        if (pathPatterns == null) {
            pathPatterns = new ArrayList<PatternEntry>();
        }
        // Path patterns are not deduplicated.
        pathPatterns.add(pattern);
    }

    /**
     * Adds a category, unless it is already there.
     *
     * @param category Name of the category.
     */
    public final void addCategory(String category) {
        if (categories == null) {
            categories = new ArrayList<String>();
        }
        if (!categories.contains(category)) {
            categories.add(category.intern());
        }
    }

    /**
     * Reads an action, category or data element of an intent filter into this rule.
     */
    public void parseElement(String tag, XmlPullParser  xml ){
        // Attributes are looked up with no namespace. Tags other than action, category and data
        // are ignored.
        if(tag.equals("action")){
            String name = xml.getAttributeValue(null, "name");
            if(name != null)
                addAction(name);
        }else if(tag.equals("category")){
            String name = xml.getAttributeValue(null, "name");
            if(name != null)
                addCategory(name);
        }else if(tag.equals("data")){

            try {
                String str = xml.getAttributeValue(null, "type");
                if (str != null) {
                    // A rejected MIME type is dropped, and the scheme, authority and path of the
                    // same element are still read.
                    addMimeType(str);
                }
            } catch (FilterParseException e) {

            }

            String str = xml.getAttributeValue(null, "scheme");
            if (str != null) {
                addScheme(str);
            }

            String host = xml.getAttributeValue(null, "host");
            String port = xml.getAttributeValue(null, "port");

            if(host != null){
                addAuthority(host,port);
            }

            // Only one path is taken per element, in this order: literal, then prefix, then sglob.
            String literal = xml.getAttributeValue(null, "literal");
            if(literal != null){
                addPath(literal,PatternMatcher.PATTERN_LITERAL);
            }else{
                String prefix = xml.getAttributeValue(null, "prefix");
                if(prefix != null){
                    addPath(prefix,PatternMatcher.PATTERN_PREFIX);
                }else{
                    String sglob = xml.getAttributeValue(null, "sglob");
                    if(sglob != null){
                        addPath(sglob,PatternMatcher.PATTERN_SIMPLE_GLOB);
                    }
                }
            }

        }
    }
}

/*
 * Holds one card action: an ActionVersion key, the processing step (entrance) it is at, and string
 * parameters read from the card's page value. The constructors that take an op and version parse
 * the page value as XML once. Each direct child element of the root is stored as its tag name
 * mapped to its trimmed text. The copy constructor instead reuses the key and card and copies the
 * parsed map, so re-dispatching an action at a new step needs no second parse. Handlers read the
 * getters, which return null for any tag that was absent.
 */
package com.baidu.brain.strategy.action;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.CardDescriptor;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class ActionInfo {
    private static final String PKG = "PKG";
    private static final String CLASS = "CLASS";
    private static final String ACTION_NAME = "ACTION_NAME";
    private static final String ACTION_CATEGORY = "ACTION_CATEGORY";
    private static final String ACTION_URI_DATA = "ACTION_URI_DATA";
    private static final String ACTION_URI_TYPE = "ACTION_URI_TYPE";
    private static final String USER_DATA = "USER_DATA";
    private static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    private static final String PAGE_URL = "PAGE_URL";
    private static final String SPECIAL_FLAG = "SPECIAL_FLAG";
    
    /**
     * Filled only by parseParams or the copy constructor; keys are tag names, so the constants
     * above name the tags expected in the page XML.
     */
    private Map<String, String> params = new HashMap<String, String>();

    private ActionVersion key; // 唯一标识
    private String entrance; // 当前的处理点
    private CardDescriptor cardInfo; // 卡片信息, 控制Action触发逻辑
    
    public ActionInfo(String op, String version, CardDescriptor cardInfo) {
        // Actions built this way start at "ENTRANCE_STEP", the step OpenPageFallbackHandler
        // matches.
        this(op, version, cardInfo, "ENTRANCE_STEP");
        Class<Hack> hack = Hack.class;
    }

    public ActionInfo(String op, String version, CardDescriptor cardInfo, String entrance) {
        // The op becomes the key's id and the card id becomes its channel, so the same op and
        // version on two cards give distinct keys.
        this.key = new ActionVersion(op, version, cardInfo.getId());
        this.entrance = entrance;
        this.cardInfo = cardInfo;
        parseParams();
        Class<Hack> hack = Hack.class;
    }
    
    public ActionInfo(ActionInfo origin, String entrance) {
        this.key = origin.key;
        this.entrance = entrance;
        this.cardInfo = origin.cardInfo;
        
        // A new map, so later changes to either object's parameters do not reach the other.
        this.params = new HashMap<String, String>(origin.params);
        Class<Hack> hack = Hack.class;
    }
    
    public String getType() {
        // Handlers compare this title with names such as "DOWNLOAD" or "OPEN_PAGE", so it decides
        // which handler acts.
        return this.cardInfo.getTitle();
    }
    
    public String getPackage() {
        return params.get(PKG);
    }

    public String getClassName() {
        return params.get(CLASS);
    }

    public String getActionName() {
        return params.get(ACTION_NAME);
    }

    public String getCategory() {
        return params.get(ACTION_CATEGORY);
    }

    public String getUriData() {
        return params.get(ACTION_URI_DATA);
    }

    public String getUriType() {
        return params.get(ACTION_URI_TYPE);
    }
    
    public String getUserData() {
        return params.get(USER_DATA);
    }
    
    public String getDownloadUrl() {
        return params.get(DOWNLOAD_URL);
    }
    
    public String getPageUrl() {
        return params.get(PAGE_URL);
    }
    
    public String getSpecialFlag() {
        return params.get(SPECIAL_FLAG);
    }
    
    public String getEntrance() {
        return entrance;
    }
    
    public ActionVersion getKey() {
        return key;
    }

    private void parseParams() {
        params.clear();
        // The page value is read before the try block, so a null value throws out of the
        // constructor instead of leaving the map empty; getBytes uses the platform default
        // charset.
        String cardContent = cardInfo.getPageValue();
        ByteArrayInputStream stream = new ByteArrayInputStream(cardContent.getBytes());
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException featureError) {
                // the platform parser does not support these features
            }
            // Entity references stay as reference nodes, and an element whose first child is one
            // is skipped by the Text check below.
            factory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            Document doc = docBuilder.parse(stream);
            Element root = doc.getDocumentElement();

            NodeList lc = root.getChildNodes();
            // Only direct children of the root are read. Example: <a><PKG> com.x
            // </PKG><CLASS/></a> stores PKG = "com.x", while CLASS has no text child and stays
            // absent, so getClassName returns null. A repeated tag keeps its last value.
            for (int i = 0; i != lc.getLength(); i++) {
                if (lc.item(i) instanceof Element) {
                    Element el = (Element) (lc.item(i));
                    if (el.getFirstChild() instanceof Text) {
                        Text txt = (Text) el.getFirstChild();
                        params.put(el.getTagName(), txt.getData().trim());
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }
}

/*
 * Turns a list reply body into the card strings given to listeners.
 */
package com.baidu.brain.cardupdate;

import java.util.List;

public interface ListParser {
    public List<String> parse(String result);
}

/*
 * An OutputStream that discards every byte and only counts them, letting TrashManager measure an
 * encoded JPEG's size; reset clears the tally between trials.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import com.baidu.bairInject.Hack;

import java.io.OutputStream;

public class ByteCounter extends OutputStream {

    private int count;

    public ByteCounter() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void write(int oneByte) {
        count++;
    }

    public void reset() {
        count = 0;
    }

    public int getCount() {
        return count;
    }
}

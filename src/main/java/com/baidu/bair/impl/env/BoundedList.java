/*
 * Keeps at most a fixed number of elements by evicting from the head whenever an insertion would
 * exceed the limit, so the oldest entries drop out first. add, addLast and addAll trim the front,
 * while inserting at the front or doing a positional bulk insert is refused with
 * UnsupportedOperationException. toString joins the elements with no separator.
 */
package com.baidu.bair.impl.env;

import com.baidu.bairInject.Hack;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A list with predefined capacity.
 * <p>
 * This list is NOT synchronized!
 * </p>
 * 
 * @param <E>
 *            element type
 */
public class BoundedList<E> extends LinkedList<E> {
    private final int capacity;

    public BoundedList(final int capacity) {
        this.capacity = capacity;
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean add(final E arg0) {
        // Evicts before appending so that size never passes capacity; with capacity 3 and [a,b,c],
        // add(d) gives [b,c,d].
        if (this.size() == this.capacity) this.removeFirst();
        return super.add(arg0);
    }

    @Override
    public void add(final int arg0, final E arg1) {
        super.add(arg0, arg1);
        // The insert happens first and the head is dropped afterwards. With capacity 3 and
        // [a,b,c], add(0,x) builds [x,a,b,c] and then removes x itself, leaving [a,b,c].
        if (this.size() > this.capacity) this.removeFirst();
    }

    @Override
    public boolean addAll(final Collection<? extends E> arg0) {
        // This is the overflow count, and min caps the first removal at the current size. Example:
        // with capacity 3, size 2 and 5 incoming, 2+5-3=4 becomes min(4,2)=2, which empties the
        // list; after the append the second trim drops 2 more, leaving the last 3 incoming
        // elements.
        final int lengthMinusLeftCapacity = this.size() + arg0.size() - this.capacity;
        if (lengthMinusLeftCapacity > 0) {
            this.removeRange(0, Math.min(lengthMinusLeftCapacity, this.size()));
        }
        final boolean changed = super.addAll(this.size(), arg0);
        if (this.size() > this.capacity) {
            this.removeRange(0, this.size() - this.capacity);
        }
        return changed;
    }

    @Override
    public boolean addAll(final int arg0, final Collection<? extends E> arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addFirst(final E o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addLast(final E o) {
        this.add(o);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (final E e : this) {
            sb.append(e.toString());
        }
        return sb.toString();
    }
}

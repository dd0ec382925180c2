/*
 * Persists records in a memory-mapped file laid out as a 19-byte text header, a 4-byte used-size
 * field, then records appended back to back. put finds a record by id with a linear scan: an
 * unknown id is appended, and a known one is merged with the stored copy. The merged record is
 * rewritten in place when its key set is unchanged; otherwise every record is drained and written
 * again. When space runs out, records are drained into memory, grow recreates the file larger, and
 * they are written back.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bair.ext.util.common.codec.ByteConverter;
import com.baidu.bair.impl.quality.BairLog;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class QualityCache
{

    /**
     * Initial capacity in bytes, and the step grow adds each time.
     */
    private int defaultSize = 4 * 1024;
    /**
     * Guards every file access; Java monitors are re-entrant, so drainRecords can call readRecord
     * while already holding it.
     */
    private Object lock = new Object();

    /**
     * 16 magic bytes plus 3 version bytes give 19; the used-size int sits at offset 19, and
     * records begin at 23.
     */
    private final int headerSize = ("BAIRQUALITYCACHE".length() + "1.0".length());

    private String path;
    private MappedFile file;
    /**
     * Package-private because MappedFile replaces it with the length of an existing file.
     */
    int capacity;

    public QualityCache(String path)
    {
        this.path = path;
        capacity = defaultSize;
        open();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A new file gets the header and a used size of 23, meaning empty. An existing file without
     * the magic is deleted, and open recurses onto the created branch. On IOException, file stays
     * null and put ignores every call.
     */
    private void open()
    {
        try
        {
            file = new MappedFile(this, path, capacity);

            if (file.created)
            {
                writeHeader();
                writeUsedSize(headerSize + 4);
            } else if (!checkHeader())
            {
                file.close();
                new File(path).delete();
                open();
            }

        } catch (IOException e)
        {
            file = null;
            BairLog.log("create memoryfile failed!");
        }

    }

    /**
     * Deletes the file, so callers drain records first. Example from capacity 4096: neededSize 60
     * gives 8192; neededSize 5000 adds 4096 + (4 + 1) * 1024 = 9216, giving 13312.
     */
    private void grow(int neededSize)
    {
        synchronized (lock)
        {
            file.close();
            new File(path).delete();
            if (neededSize < defaultSize)
                capacity += defaultSize;
            else
                capacity += defaultSize + (neededSize / 1024 + 1) * 1024;
            open();
        }
    }

    // 读int
    private int readInt(int offset)
    {
        int value = -1;
        byte[] b = new byte[4];
        try
        {
            file.read(b, offset, 0, 4);
        } catch (IndexOutOfBoundsException e)
        {
            BairLog.log("read bytes error!");
            return value;
        }
        value = ByteConverter.bytesToInt(b, 0);
        return value;
    }

    // 写int
    private void writeInt(int offset, int value)
    {
        byte[] b = ByteConverter.intToBytes(value);
        try
        {
            file.write(b, 0, offset, 4);
        } catch (IndexOutOfBoundsException e)
        {
            BairLog.log("write bytes error!");
        }
    }

    // 写long
    private void writeLong(int offset, long value)
    {
        byte[] b = ByteConverter.longToBytes(value);
        try
        {
            file.write(b, 0, offset, 8);
        } catch (IndexOutOfBoundsException e)
        {
            BairLog.log("write bytes error!");
        }
    }

    private int readUsedSize()
    {
        return readInt(headerSize);
    }

    private void writeHeader()
    {
        try
        {
            file.write((new String("BAIRQUALITYCACHE")).getBytes(), 0, 0, "BAIRQUALITYCACHE".length());
            file.write((new String("1.0")).getBytes(), 0, "BAIRQUALITYCACHE".length(), "1.0".length());
        } catch (IndexOutOfBoundsException e)
        {
            BairLog.log("write bytes error!");
        }
    }

    /**
     * Only the 16 magic bytes are compared; the version bytes are not checked.
     */
    private boolean checkHeader()
    {
        boolean ret = false;
        byte[] b = new byte["BAIRQUALITYCACHE".length()];
        try
        {
            file.read(b, 0, 0, "BAIRQUALITYCACHE".length());
        } catch (IndexOutOfBoundsException e)
        {
            BairLog.log("read bytes error!");
            return ret;
        }
        String t = new String(b);
        if ("BAIRQUALITYCACHE".equals(t))
            ret = true;
        else
            ret = false;
        return ret;
    }

    private void writeUsedSize(int size)
    {
        writeInt(headerSize, size);
    }

    // 读Record
    private Record readRecord(int offset)
    {
        Record rc = null;
        synchronized (lock)
        {
            int recordSize = readInt(offset);
            int recordId = readInt(offset + 4);
            int secondaryId = readInt(offset + 8);
            int contentSize = recordSize - 12;

            byte[] b = new byte[contentSize];
            try
            {
                file.read(b, offset + 12, 0, contentSize);
            } catch (IndexOutOfBoundsException e)
            {
                BairLog.log("read bytes error!");
                return rc;
            }
            rc = new PersistentRecord(this, recordId, secondaryId);

            int count = contentSize / 12;

            byte[] key = new byte[4];
            byte[] value = new byte[8];
            for (int i = 0; i < count; i++)
            {
                try
                {
                    file.read(key, offset + 12 + i * 12, 0, 4);
                    file.read(value, offset + 12 + i * 12 + 4, 0, 8);
                } catch (IndexOutOfBoundsException e)
                {
                    BairLog.log("read bytes error!");
                    return null;
                }

                int keyInt = ByteConverter.bytesToInt(key, 0);
                long valueLong = ByteConverter.bytesToLong(value, 0);
                rc.values.put(keyInt, String.valueOf(valueLong));
            }
        }
        return rc;
    }

    /**
     * With isNew, this writes size, ids, keys and values at offset and adds the record size to the
     * used size. Without it, only the 8-byte values are rewritten, so slot i must already hold the
     * i-th smallest key; sameContent and the sort below provide that. Each value must parse as a
     * long.
     */
    private boolean writeRecord(int offset, Record rc, boolean isNew)
    {
        synchronized (lock)
        {
            if (rc == null)
                return false;
            int recordSize = rc.values.size() * 12 + 12;
            if (isNew)
            {
                writeInt(offset, recordSize);
                writeInt(offset + 4, rc.id);
                writeInt(offset + 8, rc.secondaryId);
            }
            Iterator<Integer> iterator = rc.values.keySet().iterator();
            List<Integer> sortedKeys = new LinkedList<Integer>();
            while (iterator.hasNext())
            {
                sortedKeys.add(iterator.next());
            }

            // Ascending key order fixes each entry's slot, the same in every write of a record
            // with this key set.
            Collections.sort(sortedKeys);

            int i = 0;

            for (Integer k : sortedKeys)
            {
                String v = rc.values.get(k);
                if (isNew)
                    writeInt(offset + 12 + i * 12, k);
                writeLong(offset + 12 + i * 12 + 4, Long.valueOf(v));
                i++;
            }

            if (isNew)
                writeUsedSize(readUsedSize() + recordSize);

            return true;
        }
    }

    /**
     * Walks records from offset 23 by their stored sizes up to the used size; returns the first
     * record with that id, or -1.
     */
    private int findRecordOffset(int recordId)
    {
        synchronized (lock)
        {
            int usedSize = readUsedSize();
            int offset = headerSize + 4;
            while (offset < usedSize)
            {
                int recordSize = readInt(offset);
                int curRecId = readInt(offset + 4);
                if (recordId == curRecId)
                {
                    return offset;
                }
                offset += recordSize;
            }

            return -1;
        }
    }

    /**
     * Compares key sets only: equal sizes and every key of each map present in the other. Values
     * are not compared, so a merge that changed only values counts as the same and is rewritten in
     * place.
     */
    private boolean sameContent(Record rc, Record crc)
    {
        if (rc.values.size() != crc.values.size())
            return false;
        else
        {
            Iterator<Integer> ite1 = rc.values.keySet().iterator();
            Iterator<Integer> ite2 = crc.values.keySet().iterator();
            while (ite1.hasNext())
            {
                Integer key = ite1.next();
                String value = crc.values.get(key);
                if (value == null)
                    return false;
            }

            while (ite2.hasNext())
            {
                Integer key = ite2.next();
                String value = rc.values.get(key);
                if (value == null)
                    return false;
            }
        }

        return true;
    }

    public synchronized void put(Record rc)
    {
        if (file != null && rc != null)
        {
            int recordSize = rc.values.size() * 12 + 12;
            boolean isFull = (readUsedSize() + recordSize > capacity) ? true : false;

            int recordOffset = findRecordOffset(rc.id);

            if (recordOffset == -1)
            {
                if (isFull)
                {
                    // Draining resets the used size to 23, grow recreates the file, and each
                    // drained record is appended again before the new one.
                    HashMap<Integer, Record> retMap = drainRecords();
                    grow(recordSize);
                    Iterator<Integer> it = retMap.keySet().iterator();
                    while (it.hasNext())
                    {
                        writeRecord(readUsedSize(), retMap.get(it.next()), true);
                    }

                }
                writeRecord(readUsedSize(), rc, true);
            } else
            {
                Record old = readRecord(recordOffset);
                // Merges the stored values into the incoming record, so rc carries the result that
                // is written back.
                rc.mergeWith(old);

                if (!sameContent(old, rc))
                {
                    // A changed key set moves entry slots, so every record is drained and the
                    // merged one replaces its stored copy in the map. All are then appended again,
                    // after growing the file if the merged size would not fit.
                    int mergedSize = rc.values.size() * 12 + 12;
                    boolean mergedFull = readUsedSize() + mergedSize > capacity;
                    HashMap<Integer, Record> retMap = drainRecords();
                    if (mergedFull)
                        grow(mergedSize);
                    retMap.put(rc.id, rc);

                    Iterator<Integer> it = retMap.keySet().iterator();
                    while (it.hasNext())
                    {
                        writeRecord(readUsedSize(), retMap.get(it.next()), true);
                    }
                } else
                    writeRecord(recordOffset, rc, false);
            }
        }
    }

    // 慎用
    public synchronized HashMap<Integer, Record> drainRecords()
    {
        // Reads every record into a map by id, then sets the used size back to 23 so later writes
        // start at the front; the old bytes stay until overwritten. With duplicate ids the later
        // record wins, and rewriting follows HashMap order, not file order.
        HashMap<Integer, Record> ret = new HashMap<Integer, Record>();
        synchronized (lock)
        {
            int usedSize = readUsedSize();
            int offset = headerSize + 4;
            while (offset < usedSize)
            {
                int recordSize = readInt(offset);
                int curRecId = readInt(offset + 4);
                Record rc = readRecord(offset);
                ret.put(curRecId, rc);
                offset += recordSize;
            }

            writeUsedSize(headerSize + 4);

            return ret;
        }
    }
}

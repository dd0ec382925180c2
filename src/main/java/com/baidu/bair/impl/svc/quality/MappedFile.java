/*
 * Maps a whole file into memory read-write and offers bounds-checked byte copies at absolute
 * positions. A missing file is created and mapped at the requested capacity. An existing file is
 * mapped at its current length, which is also written into the owner's capacity, so QualityCache
 * checks space against the real file size.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 一个内存映射文件，用于达到缓存文件持久化的目的
 * 
 * <p>
 * 内存映射文件首先检测给定路径的文件是否存在，如果不存在，会创建一个全零的文件
 */
class MappedFile {

	public MappedFile(QualityCache owner, String path, int cap) throws IOException {
		this.owner = owner;
		created = false;
		size = cap;

		File file = new File(path);
		if (!file.exists()) {
			file.createNewFile();
			created = true;
		} else {
			size = (int) file.length();
			owner.capacity = size;
		}

		RandomAccessFile raf = new RandomAccessFile(path, "rw");
		channel = raf.getChannel();
		// Mapping READ_WRITE past the end of a new empty file extends it to size bytes.
		buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, size);
		// 把所有内容先加载到内存
		buffer.load();
		// 引用注入的Hack类
		Class<Hack> hackClass = Hack.class;

	}

	public void close() {
		if (channel != null) {
			try {
				buffer = null;
				channel.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

    /**
     * Argument order is (buf, pos, offset, length), where pos is the file position; write takes
     * (buf, offset, pos, length). A request ending past size throws IndexOutOfBoundsException,
     * e.g. pos 4094 with length 4 on a 4096-byte map.
     */
    public int read(byte[] buf, int pos, int offset, int length)
    {
        if (offset < 0 || offset > buf.length || length < 0 || length > buf.length - offset ||
                pos < 0 || pos > size || length > size - pos)
        {
            throw new IndexOutOfBoundsException();
        }

        buffer.position(pos);
        buffer.get(buf, offset, length);
        return length;
    }

    public void write(byte[] buf, int offset, int pos, int length)
    {

        if (offset < 0 || offset > buf.length || length < 0 || length > buf.length - offset ||
                pos < 0 || pos > size || length > size - pos)
        {
            throw new IndexOutOfBoundsException();
        }

        buffer.position(pos);
        buffer.put(buf, offset, length);
    }

	// 如果为true，说明是新创建的。
	public boolean created;

	private MappedByteBuffer buffer;
	private FileChannel channel;
	private int size;
	final QualityCache owner;

}

package com.baidu.sw.adutils;

import com.baidu.bairInject.Hack;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.channels.FileChannel;

/**
 * Static copy and read helpers. None of them closes the streams it is given, so the caller keeps
 * ownership.
 */
public class IOUtils {
	public static final int DEFAULT_BUFFER_SIZE = 1024;

	public IOUtils() {
		// Keeps a reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Copy the data from reader to writer.
	 * 
	 * @param reader
	 *            input reader
	 * @param writer
	 *            output writer
	 * @return The number of characters copied.
	 * @throws IOException
	 **/
	public static int copy(Reader reader, Writer writer) throws IOException {
		return copy(reader, writer, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Copy the data from reader to writer.
	 * 
	 * @param reader
	 *            input reader
	 * @param writer
	 *            output writer
	 * @param bufferSize
	 *            the size of the buffer for reading
	 * @return The number of characters copied.
	 * @throws IOException
	 **/
	public static int copy(Reader reader, Writer writer, int bufferSize)
			throws IOException {
		int count = 0;
		char[] buffer = new char[bufferSize];
		int n = 0;
		// Loops until read returns -1. The count is an int, so it only holds totals up to
		// Integer.MAX_VALUE characters.
		while (-1 != (n = reader.read(buffer, 0, bufferSize))) {
			writer.write(buffer, 0, n);
			count += n;
		}
		// Flushes so buffered output reaches the writer's target before the count is returned.
		writer.flush();
		return count;
	}

	/**
	 * Copy the data from in to out using a common buffer size.
	 * 
	 * @param in
	 *            input stream
	 * @param out
	 *            output stream
	 * @return The number of bytes copied.
	 * @throws IOException
	 **/
	public static int copy(InputStream in, OutputStream out) throws IOException {
		return copy(in, out, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Copy the data from in to out.
	 * 
	 * @param in
	 *            input stream
	 * @param out
	 *            output stream
	 * @param bufferSize
	 *            the size of the buffer for reading
	 * @return The number of bytes copied.
	 * @throws IOException
	 **/
	public static int copy(InputStream in, OutputStream out, int bufferSize)
			throws IOException {
		int count = 0;
		byte[] buffer = new byte[bufferSize];
		int n = 0;
		// Each pass reads at most bufferSize bytes, the length of the array.
		while (-1 != (n = in.read(buffer))) {
			out.write(buffer, 0, n);
			count += n;
		}
		out.flush();
		return count;
	}

	public static long copy (FileInputStream sourceStream, FileOutputStream targetStream) throws IOException{

		FileChannel inC = sourceStream.getChannel();
		FileChannel outC = targetStream.getChannel();
		long position = 0;
		// Copies from offset 0, whatever the source stream's current position. transferTo can move
		// fewer than size bytes, and the return is the number actually moved.
		long size = inC.size();
		return inC.transferTo(position, size, outC);
	}
	
	/*
	 * 从输入流获取到字符串
	 * @param inputStream
	 * 
	 * @param charsetName
	 * 
	 * @return
	 */
	public static String getString(InputStream inputStream, String charsetName)
			throws IOException {		
		StringBuilder builder = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream, charsetName));
		// readLine drops line terminators and none are added back, so "a\nb" yields "ab". An empty
		// stream yields "".
		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			builder.append(line);
		}
		return builder.toString();
	}
}

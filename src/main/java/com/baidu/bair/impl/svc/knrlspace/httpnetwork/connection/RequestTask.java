/*
 * Runs one HTTP request as a Runnable. run() checks that the current network type is allowed by
 * the request's bit mask and that the request has not expired. prepareRequest then configures the
 * HttpConnection and picks a request type, and execute dispatches to sendData, downloadFile or
 * uploadFile, which write their outcome into the shared Payload in result. Their read and write
 * loops continue only while state is 1, so cancel and markOutOfDate can stop a transfer in
 * progress by changing state and disconnecting. Afterwards run() uses result.code to either defer
 * the task (state 4, 7 or 8) or report it through notifyCallback. setConnection must supply a
 * connection before run, since prepareRequest and the finally block of run use it without a null
 * check.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bair.impl.svc.knrlspace.AppEnvironment;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.NetStatReporter;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.record.DownloadRecord;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.record.DownloadRecordManager;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetworkUtils;
import com.baidu.bair.impl.sync.SignalQueue;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class RequestTask implements Runnable {
    private RequestBuilder requestInfo;
    /**
     * Outcome handed to the listener; its code field starts at 0 and is the value run() and
     * notifyCallback branch on.
     */
    private Payload result;
    private HttpConnection connection;
    /**
     * Lifecycle value written through setState under stateLock. 0 is the initial value, 1 lets the
     * transfer loops run, 3 is set by cancel, 6 by markOutOfDate, 2 after a delivered callback, 5
     * after an unrecognised code, and 4, 7 or 8 when run() defers the task.
     */
    private int state;
    private boolean started;
    /**
     * Timestamp taken just before the response code is fetched, or for uploads just before the
     * body is written.
     */
    private long responseTime;
    private long endTime;
    /**
     * Set once by notifyCallback under the task's monitor; progress updates test it under the same
     * monitor, so no progress is reported after the final callback.
     */
    private boolean finished;
    private long creationTime;
    private Object connectionLock = new Object();
    private Object stateLock = new Object();
    private Context context;
    /**
     * Chosen by prepareRequest: 1 sends the body through sendData, 2 downloads, 3 uploads a file
     * as multipart. With 0, execute does nothing and returns false.
     */
    private int requestType = 0;
    /**
     * Deferrals already granted for result code 8; run() compares this count with the builder's
     * retry limit.
     */
    private int retryCount = 0;
    /**
     * Used in run() for timed waits after an interrupted transfer; cancel and markOutOfDate call
     * its release through release().
     */
    private SignalQueue delayTimer = new SignalQueue();

    /**
     * Starts in state 0 with result code 0, copies the builder's request id into the payload's
     * contentType field and records the creation time.
     */
    public RequestTask(RequestBuilder builder, Context context) {
        this.started = false;
        this.finished = false;
        this.context = context;
        this.requestInfo = builder;
        this.state = 0;
        this.result = new Payload();
        this.result.code = 0;
        result.contentType = builder.getRequestId();
        this.creationTime = System.currentTimeMillis();
        // keeps the inject hack class referenced
        Class<Hack> hackClass = Hack.class;
    }

    public String getUrl() {
        return this.requestInfo.getRequestId();
    }

    public long getCreationTime() {
        return this.creationTime;
    }

    /**
     * Returns the builder's bit mask of allowed network types; run() ANDs this same value with
     * NetworkUtils.getNetworkType.
     */
    public int getFlags() {
        return this.requestInfo.getBufferSize();
    }

    public int getNetworkType() {
        return NetworkUtils.getNetworkType(this.context);
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Puts the task back in state 0 with code 0, so the next run() repeats the network-type check.
     * retryCount, started and finished keep their values, so a callback already delivered is not
     * delivered again.
     */
    public void reset() {
        this.result.code = 0;
        this.setState(0);
    }

    /**
     * to release timer and connection
     */
    private void release() {
        this.delayTimer.release();
        // Disconnects only when a connection exists and reports being connected.
        if (this.connection != null && this.connection.isConnected()) {
            this.connection.disconnect();
        }
    }

    /**
     * outtime
     */
    public void markOutOfDate() {
        // run() tests for state 6 to skip its retry and deferral paths, and notifyCallback turns
        // it into code 128.
        this.setState(6);
        this.release();
    }

    /**
     * cancel the request
     */
    public void cancel() {
        // State 3 ends the transfer loops, which require state 1, and makes notifyCallback report
        // code 2 through onCancel.
        this.setState(3);
        this.release();
    }

    /**
     * set state
     *
     * @param state
     */
    public void setState(int state) {
        synchronized (this.stateLock) {
            this.state = state;
        }
    }

    /**
     * get state
     *
     * @return state
     */
    public int getState() {
        return this.state;
    }

    /**
     * set connection
     *
     * @param conn
     * @return
     */
    public boolean setConnection(HttpConnection conn) {
        // A null argument is rejected and leaves the current connection in place.
        if (conn == null) {
            return false;
        }
        synchronized (this.connectionLock) {
            this.connection = conn;
        }
        return true;
    }

    /**
     * clear connection
     *
     * @return
     */
    public boolean clearConnection() {
        // The connection is kept while state is 1, since a transfer may still be using it.
        if (this.connection == null || 1 == this.state) {
            return false;
        }
        synchronized (this.connectionLock) {
            this.connection = null;
            return true;
        }
    }

    /**
     * getnconnection
     *
     * @return
     */
    public HttpConnection getConnection() {
        return this.connection;
    }

    /**
     * prepare request
     *
     * @param request
     * @return
     */
    public boolean prepareRequest(RequestBuilder request) {

        // Opened with the builder's app id value. If the connection does not report being
        // connected, code 0 and a false return tell run() to skip execute.
        this.connection.openConnection(request.getAppId());

        if (!connection.isConnected()) {
            this.result.code = 0;
            return false;
        }

        // Certificates are installed only for a secure connection.
        if (connection.isSecure()) {
            connection.setSslCertificates(request.getTrustStore(),
                    request.getKeyPassword(), request.getKeyStore());
        }

        // Later checks override earlier ones, so a signature wins over a url and a url wins over a
        // body. For example, a builder with both body and url becomes type 2, a download. If none
        // is set, requestType keeps its earlier value, which is 0 for a new task, and the default
        // branch is reached.
        if (request.getBody() != null)
            this.requestType = 1;
        if (request.getUrl() != null) {
            this.requestType = 2;
        }
        if (request.getSignature() != null) {
            this.requestType = 3;
        }
        connection.setConnectTimeout(NetworkConfig.getInstance()
                .getConnectTimeout());
        // The read timeout takes the config's send-timeout value.
        connection.setReadTimeout(NetworkConfig.getInstance()
                .getDfltSendTimeout());
        connection.setRequestProperty("User-agent", "bairsvc");

        String method = null;
        // Each param entry is sent as a request header, not in the body, and these headers are
        // applied before the type-specific ones.
        if (request.getParams() != null) {
            Iterator<Map.Entry<String, String>> it = request.getParams()
                    .entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                connection.setRequestProperty(entry.getKey(), entry.getValue());

            }
        }
        switch (this.requestType) {
            case 1:
                method = "POST";
                this.connection.setDoOutput(true);
                this.connection.setDoInput(true);
                this.connection.setRequestProperty("accept", "*/*");
                this.connection.setRequestProperty("connection", "keep-Alive");
                // Content-Length is the raw body array length, so a 512-byte body sends "512".
                Integer length = request.getBody().length;
                this.connection.setRequestProperty("Content-type",
                        "application/octet-stream");
                this.connection.setRequestProperty("Content-Length",
                        length.toString());
                break;

            case 2:
                method = "GET";
                this.connection.setDoInput(true);
                this.connection.setDefaultUseCaches(true);
                break;

            case 3:
                method = "POST";
                this.connection.setDoOutput(true);
                this.connection.setDoInput(true);
                this.connection.setRequestProperty("Connection", "keep-Alive");
                this.connection.setRequestProperty("Charset", "UTF-8");
                break;

            // Reached when no body, url or signature selected a type; a false return keeps execute
            // from running.
            default:
                HttpNetworkLog.info("please set request type");
                this.result.code = 0;
                this.result.message = "invalid params";
                return false;
        }

        // If the method cannot be set, the connection is closed here and false is returned before
        // any transfer.
        try {
            this.connection.setRequestMethod(method);
        } catch (ProtocolException e) {
            HttpNetworkLog.info("set method error" + e.toString());
            this.result.code = 0;
            this.connection.close();
            return false;
        }

        return true;
    }

    /**
     * deal with the request
     *
     * @param request
     * @return
     */
    private boolean downloadFile(RequestBuilder request) {
        FileOutputStream out = null;
        byte[] by = new byte[NetworkConfig.getInstance().getReadBufSize()];
        int len = 0;
        long total = 0, contentLen = -1;
        ProgressTracker tracker = null;
        FileChannel outChannl = null;
        InputStream inputStr=null;

        // Created before the try block so the finally block can always stop it.
        tracker = new ProgressTracker(request.getProgressListener());

        try {
            File file = null;
            String path = null;
            DownloadRecord filerecord = null;

            // A stored record for this app id marks an earlier partial download, and its path is
            // reused. Otherwise a new file named by a random UUID is created in the download
            // directory.
            DownloadRecordManager manager = RequestManager.getRecordManager();
            filerecord = manager.getRecord(request.getAppId());
            path = null == filerecord
                    ? AppEnvironment.getInstance().getDownloadDir() + "/" + UUID.randomUUID().toString()
                    : filerecord.getPath();
            file = new File(path);
            if (null != filerecord) {
                // If the partial file is missing or shorter than the recorded size, the record is
                // dropped and the file is restarted from zero. Otherwise writing resumes at the
                // recorded size, so a 4096-byte record with a 4096-byte file continues at 4096.
                if (file.length() < filerecord.getDownloadedSize() || !file.exists()) {
                    total = 0;
                    manager.removeRecord(request.getAppId());
                    out = new FileOutputStream(file);
                    outChannl = out.getChannel();
                    filerecord = null;
                    HttpNetworkLog.info("localFile not match record, re-downlod");
                } else {
                    total = filerecord.getDownloadedSize();
                    out = new FileOutputStream(file, true);
                    outChannl = out.getChannel();
                    outChannl.position(total);
                }
            } else {
                out = new FileOutputStream(file);
                outChannl = out.getChannel();
            }

            // Only a record that survived the check above adds a Range header, such as
            // "bytes=4096-", which asks for the rest of the file.
            if (null != filerecord) {
                String requestProperty = "bytes=" + filerecord.getDownloadedSize() + "-";
                connection.setRequestProperty("Range",requestProperty);
            }
            //verify the server
            if (connection.isSecure() && null != request.getTag()) {
                connection.connect();
                if (!connection.verifyServerCert(request.getTag())) {
                    HttpNetworkLog.info("verify subject error");
                    this.result.code = 0;
                    return false;
                }
            }

            responseTime = System.currentTimeMillis();
            // Any status of 400 or more ends with code 32; the finally block still closes the
            // streams and the connection.
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                HttpNetworkLog.info("responseCode " + responseCode);
                this.result.code = 32;
                return false;
            }

            // A changed Last-Modified value means the remote file no longer matches the partial
            // copy. The connection is reopened and set up for a plain GET, with no Range header
            // set on it here, and the local file is truncated and rewritten from zero.
            long newLastModify = connection.getLastModified();
            if (null != filerecord) {
                if (newLastModify != filerecord.getLastModified()) {
                    connection.disconnect();
                    connection.close();
                    connection.openConnection(request.getAppId());
                    connection.setConnectTimeout(NetworkConfig.getInstance()
                            .getConnectTimeout());
                    connection.setReadTimeout(NetworkConfig.getInstance()
                            .getDfltSendTimeout());
                    connection.setDoInput(true);
                    connection.setDefaultUseCaches(true);
                    connection.setRequestProperty("User-agent",
                            "bairsvc");
                    connection.setChunkedStreamingMode(NetworkConfig
                            .getInstance().getChunkSize());
                    if (connection.isSecure()) {
                        connection.setSslCertificates(request.getTrustStore(),
                                request.getKeyPassword(), request.getKeyStore());
                        if (null != request.getTag()) {
                            connection.connect();
                            if (!connection.verifyServerCert(request.getTag())) {
                                HttpNetworkLog.info("verify subject error");
                                this.result.code = 0;
                                return false;
                            }
                        }
                    }
                    total = 0;
                    outChannl.close();
                    out.close();
                    out = new FileOutputStream(file);
                    outChannl = out.getChannel();
                }
            }
            // Read again because the connection may have been reopened above.
            responseCode = connection.getResponseCode();
            contentLen = connection.getContentLength();
            if (responseCode >= 400) {
                HttpNetworkLog.info("responseCode" + responseCode);
                this.result.code = 32;
                return false;
            }
            // With a known length, the expected total adds the bytes already on disk: resuming at
            // 4096 with a 1000-byte partial body expects 5096. A length of -1 stays -1 and skips
            // the final size check.
            if (contentLen > -1) {
                contentLen = contentLen + total;
            }
            FileUtils2.checkParentDirectory(request.getUrl());
            // Any status other than 206 means the whole file is being sent, so the count, the
            // expected length and the local file restart from zero. For example, a 200 reply to a
            // Range request discards the 4096 bytes already saved.
            if (206 != responseCode) {
                //do not support resume
                contentLen = connection.getContentLength();
                total=0;
                outChannl.close();
                out.close();
                out = new FileOutputStream(file);
                outChannl = out.getChannel();
            }

            // Progress starts from the bytes already on disk, or from 0 after a restart.
            tracker.start(total, contentLen);

            inputStr = new BufferedInputStream(connection.getInputStream());
            //具体数据处理
            if(request.isEncrypted()){
            	if(contentLen<request.getTimeout() && request.getTimeout()<NetworkConfig.getInstance().getMaxToMemSize()){//小数据直接读入内存
            		result.data=readStream(inputStr);
            		
            	}else{//保存到文件
            		
            		//数据库中记录不存在
                	if (filerecord == null)
                		manager.addRecord(request.getAppId(), total, path, "null", newLastModify);
                    // Reading stops at end of stream, or as soon as state leaves 1, as it does
                    // after cancel or markOutOfDate.
                    while (1 == this.state
                            && (len = inputStr.read(by, 0, by.length)) >= 0) {
                    	if (len > 0) {
                            total += len;
                            // Each chunk is copied into a new buffer, written until drained and
                            // forced to disk before the record is updated, so the recorded size
                            // does not run ahead of the bytes on disk.
                            ByteBuffer buf = ByteBuffer.allocate(len);
                            buf.clear();
                            buf.put(by, 0, len);

                            buf.flip();

                            while (buf.hasRemaining()) {
                                outChannl.write(buf);
                            }
                            outChannl.force(true);
                            manager.updateRecord(request.getAppId(), total);

                            // Progress is published under the task monitor and only while the
                            // final callback has not been delivered.
                            synchronized (this) {
                                if (!finished)
                                    tracker.setTransferred(total);
                            }
                        }
                    }
                    // A short or long body on a transfer that was not stopped gives code 16, which
                    // run() treats as an interrupted network.
                    if (1 == this.state && -1 != contentLen && total != contentLen) {
                        HttpNetworkLog.info("recv length error: real: " + total
                                + " expected: " + contentLen);
                        this.result.code = 16;
                        this.result.message = "recv data not complete";
                        return false;
                    }               	
            	}
                
                
            }else{//保存到文件
            	// Same file-writing path as the encrypted large-data branch above, used for every
            	// request that is not encrypted.
            	if (filerecord == null)
            		manager.addRecord(request.getAppId(), total, path, "null", newLastModify);
                while (1 == this.state
                        && (len = inputStr.read(by, 0, by.length)) >= 0) {
                    if (len > 0) {
                        total += len;
                        ByteBuffer buf = ByteBuffer.allocate(len);
                        buf.clear();
                        buf.put(by, 0, len);

                        buf.flip();

                        while (buf.hasRemaining()) {
                            outChannl.write(buf);
                        }
                        outChannl.force(true);
                        manager.updateRecord(request.getAppId(), total);

                        synchronized (this) {
                            if (!finished)
                                tracker.setTransferred(total);
                        }
                    }
                }
                if (1 == this.state && -1 != contentLen && total != contentLen) {
                    HttpNetworkLog.info("recv length error: real: " + total
                            + " expected: " + contentLen);
                    this.result.code = 16;
                    this.result.message = "recv data not complete";
                    return false;
                }
            }
            

            // Only a transfer that was not stopped goes on to finish. If state left 1, the method
            // returns true and leaves result.code unchanged.
            if (1 == this.state) {
            	//移动到目标文件
                if(!request.isEncrypted() || ( contentLen>=request.getTimeout() || request.getTimeout()>=NetworkConfig.getInstance()
                        .getMaxToMemSize())){
                    // Locking on RequestManager.class serialises choosing and claiming target
                    // paths across tasks.
                    synchronized (RequestManager.class) {
                        // When isVerbose is false, a unique path derived from the url is used.
                        // Otherwise the url is the exact target, and any existing file there is
                        // deleted first; if it cannot be deleted, the method fails with code 64.
                        if (!request.isVerbose()) {
                            path = FileUtils2.getUniquePath(request.getUrl());
                        } else {
                            path = request.getUrl();
                            File localFile = new File(path);
                            if (localFile.exists()) {
                                if (!localFile.delete()) {
                                    HttpNetworkLog.info("The file exists and can't be remove");
                                    this.result.code = 64;
                                    this.result.message = "Local file IO exception occured: { "
                                            + "the file" + request.getUrl() + " is busy!" + "}";
                                    return false;
                                }
                            }
                        }
                        
                        // The streams are closed before the move, and the record is removed only
                        // after moveFile returns.
                        outChannl.close();
                        out.close();
                        FileUtils2.moveFile(file, path);
                        manager.removeRecord(request.getAppId());
                        HttpNetworkLog
                                .info("download file success " + path);
                        this.result.code = 1;
                        this.result.message = "byte contents";
                    }    
                }else{//数据已在内存中
                	// The temporary file is deleted because the bytes are already in result.data,
                	// and compressed is set to true on this path.
                	file.delete();
                	HttpNetworkLog.info("download file success and data is put in mem ");
                	this.result.code = 1;
                	this.result.compressed = true;
                }
                
            }
            return true;
        } catch (IOException e) {
            // ErrorHandler maps the exception into result's code and message.
            HttpNetworkLog.info(e.toString());
            ErrorHandler.handle(e, this.result);
            return false;
        } finally {
            // Runs on every exit, including early failures, so the connection is always
            // disconnected and closed and needs openConnection before it can be used again.
            HttpNetworkLog.info("close connection");
            tracker.stop();
            try {
                if (inputStr != null)
                    inputStr.close();
                if (outChannl != null)
                    outChannl.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                HttpNetworkLog.info(e.toString());
            }
            connection.disconnect();
            connection.close();
            HttpNetworkLog.info("request is handled success");
        }
    }

    /**
     * send data
     *
     * @param request
     * @return
     */
    private boolean sendData(RequestBuilder request) {
        // Writes the whole body, then reads the reply into result.data only for status 200; any
        // other status gives code 32.
        OutputStream out = null;
        InputStream in = null;
        try {
            if (connection.isSecure() && null != request.getTag()) {
                connection.connect();
                if (!connection.verifyServerCert(request.getTag())) {
                    HttpNetworkLog.info("verify subject error");
                    this.result.code = 0;
                    return false;
                }
            }
            out = new BufferedOutputStream(connection.getOutputStream());
            out.write(request.getBody());
            out.flush();
            responseTime = System.currentTimeMillis();
            int responseCode = connection.getResponseCode();
            if (200 == responseCode) {
                in = new BufferedInputStream(connection.getInputStream());
                result.data = readStream(in);
                HttpNetworkLog.info("Send data success");
                result.code = 1;
            } else {
                HttpNetworkLog.info("Send data failed ResponseCode: " + responseCode);
                result.code = 32;
                in = null;
            }
            // Returns true for a non-200 status and also after an IOException, so callers learn
            // the outcome only from result.code.
            return true;
        } catch (IOException e) {
            ErrorHandler.handle(e, result);
            return true;
        } finally {
            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                HttpNetworkLog.info(e.toString());
            }
            connection.disconnect();
            connection.close();
        }
    }

    /**
     * upload
     *
     * @param request
     * @return
     */
    private boolean uploadFile(RequestBuilder request) {
        OutputStream out = null;
        InputStream in = null;
        // The builder's signature value is used as the local path of the file to upload.
        File file = new File(request.getSignature());
        String BOUNDARY = "----WebKitFormBoundary5QQPSty5lkuBVTKc";
        byte[] by = new byte[NetworkConfig.getInstance().getWriteBufSize()];
        int len, total = 0;
        ProgressTracker tracker = null;
        FileInputStream fs = null;
        tracker = new ProgressTracker(request.getProgressListener());
        try {
            if (file.exists()) {
                fs = new FileInputStream(file);
            } else {
                HttpNetworkLog.info("The file don't exist!");
                this.result.code = 64;
                this.result.message = " file don't exist";
                return false;
            }
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=" + BOUNDARY);

            // sp holds the opening boundary and part headers, and epb holds the closing boundary
            // line.
            StringBuilder sp = new StringBuilder();
            StringBuilder epb = new StringBuilder();

            sp.append("--");
            sp.append(BOUNDARY);
            sp.append("\r\n");
            sp.append("Content-Disposition: form-data; name=\"file\";");
            sp.append("filename=\"" + file.getName() + "\"\r\n");
            sp.append("Content-Type: application/octet-stream\r\n\r\n");

            epb.append("\r\n");
            epb.append("--");
            epb.append(BOUNDARY);
            epb.append("--");
            epb.append("\r\n");

            //prepare request size
            long requestLength = sp.toString().getBytes().length + file.length()
                    + epb.toString().getBytes().length;
            // Content-Length is the size of the part headers plus the file plus the closing
            // delimiter. The delimiter is 46 bytes: CRLF, two dashes, the 38-character boundary,
            // two dashes, CRLF.
            connection.setRequestProperty("Content-Length", String.valueOf(requestLength));

            //verify server
            if (connection.isSecure() && null != request.getTag()) {
                connection.connect();
                if (!connection.verifyServerCert(request.getTag())) {
                    HttpNetworkLog.info("verify subject error");
                    this.result.code = 0;
                    return false;
                }
            }
            out = new BufferedOutputStream(connection.getOutputStream());
            responseTime = System.currentTimeMillis();
            out.write(sp.toString().getBytes());
            out.flush();

            tracker.start(total, file.length());

            // Sends the file chunk by chunk and stops at end of file or as soon as state leaves 1.
            while (1 == this.state && (len = fs.read(by, 0, by.length)) > 0) {

                out.write(by, 0, len);
                out.flush();
                total += len;
                synchronized (this) {
                    if (!finished) {
                        tracker.setTransferred(total);
                    }
                }
            }
            // If the loop was stopped, the closing delimiter and the reply are skipped, and the
            // method returns true with the code unchanged.
            if (1 == this.state) {

                out.write(epb.toString().getBytes());
                out.flush();
                // The reply body is read before the status check, so result.data holds it whenever
                // getInputStream succeeds.
                out.close();
                in = new BufferedInputStream(connection.getInputStream());
                result.data = readStream(in);

                if (200 == connection.getResponseCode()) {

                    HttpNetworkLog.info("Upload file success");
                    result.code = 1;
                } else {
                    HttpNetworkLog.info("Upload file failed");
                    result.code = 32;
                }
            }
            return true;
        } catch (IOException e) {
            ErrorHandler.handle(e, result);
            return false;
        } finally {
            try {
                if (fs != null)
                    fs.close();
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                HttpNetworkLog.info(e.toString());
            }
            tracker.stop();
            connection.disconnect();
            connection.close();
        }
    }

    /**
     * read stream from server
     *
     * @param in
     * @return
     * @throws IOException
     */
    private byte[] readStream(InputStream in) throws IOException {
        // Grows the result by allocating a buffer of the running total for each chunk and copying
        // the earlier bytes into it; chunks of 100 and then 50 bytes give arrays of 100 and then
        // 150. Returns null if nothing was read, including when state was not 1 at the start.
        int len;
        int total = 0;
        byte[] by = new byte[NetworkConfig.getInstance().getReadBufSize()];
        ByteBuffer buf = null;
        while (1 == this.state && (len = in.read(by, 0, by.length)) > 0) {
            total += len;
            ByteBuffer tmpBuf = ByteBuffer.allocate(total);
            if (null != buf) {
                tmpBuf.put(buf.array());
            }
            tmpBuf.put(by, 0, len);
            buf = tmpBuf;
        }
        return null != buf ? buf.array() : null;
    }

    /**
     * execute
     *
     * @param request
     * @return
     */
    public boolean execute(RequestBuilder request) {
        // Any other type leaves the return value false and does not touch result.code.
        boolean result = false;
        switch (this.requestType) {
            case 1:
                result = sendData(request);
                break;
            case 2:
                result = downloadFile(request);
                break;
            case 3:
                result = uploadFile(request);
                break;
        }
        return result;
    }

    /**
     * get request type
     *
     * @return
     */
    public int getRequestType() {
        return this.requestType;
    }

    /**
     * @return the result
     */
    public Payload getResult() {
        return result;
    }

    /**
     * notify calllback
     */
    public void notifyCallback() {
        // Testing and setting finished under the task monitor means only the first call delivers a
        // callback.
        synchronized (this) {
            if (finished)
                return;
            finished = true;
        }

        endTime = System.currentTimeMillis();
        RequestListener listener = this.requestInfo.getListener();

        HttpNetworkLog.info("callback" + this.requestInfo.getRequestId());
        // A cancelled task always reports code 2 through onCancel, whatever code the transfer
        // left.
        if (3 == this.state) {
            this.result.code = 2;
            this.result.message = "cancel by user";
            if (listener != null)
                listener.onCancel(this.result);
            this.setState(2);
        } else {
            // Being out of date overrides whatever code the transfer left.
            if (6 == this.state) {
                this.result.code = 128;
                this.result.message = "The request is out of date";
            }
            if (listener != null) {
                // The listed codes are delivered as failures and end in state 2. Any other value
                // is rewritten to 0 with a generic message, delivered as a failure, and leaves
                // state 5.
                switch (this.result.code) {
                    case 1:
                        listener.onSuccess(this.result);
                        this.setState(2);
                        break;
                    case 0:
                    case 4:
                    case 8:
                    case 16:
                    case 32:
                    case 64:
                    case 128:
                        listener.onFailure(this.result);
                        this.setState(2);
                        break;
                    default:
                        this.result.code = 0;
                        this.result.message = "unkown exception";
                        listener.onFailure(this.result);
                        this.setState(5);
                        break;
                }
            } else {
                // With no listener, the state is left unchanged.
                HttpNetworkLog.info("callback is null");
            }
        }
    }

    /**
     * runs the request
     */
    @Override
    public void run() {
        // The network type at start is kept so a change can be detected after an interrupted
        // transfer.
        int startNetType = NetworkUtils.getNetworkType(this.context);

        // Only a task in state 0 is checked: its allowed-type mask must share a bit with the
        // current type. Mask 3 with type 2 gives 2 and state 1; mask 1 with type 2 gives 0 and
        // code 4.
        if (this.state == 0) {
            if ((this.requestInfo.getBufferSize() & startNetType) != 0)
                this.setState(1);
            else
                result.code = 4;
        }

        // The request expires at its start time plus its cache TTL. Setting state 2 here keeps the
        // transfer from starting, even if state was just set to 1.
        if (System.currentTimeMillis() > (this.requestInfo.getStartTime() + this
                .requestInfo.getCacheTtl())) {
            this.result.code = 128;
            result.message = "The request is out of date";
            this.setState(2);
        }
        try {
            if (1 == this.state) {
                // onStart fires once per task, tracked by started; an exception it throws is
                // logged and does not stop the request.
                try {
                    RequestListener listener = this.requestInfo.getListener();
                    if (null != listener && !this.started) {
                        this.started = true;
                        listener.onStart();
                    }
                } catch (Exception ex) {
                    HttpNetworkLog.error("onStart exception" + ex.toString());
                }
                // execute runs only when the connection opened and a valid request type was
                // chosen.
                if (prepareRequest(this.requestInfo))
                    this.execute(this.requestInfo);
            }
        } catch (Exception e) {
            HttpNetworkLog.error("unhandle exception" + e.toString());
        }

        // When isDeferred is true, the task is left in state 4, 7 or 8 and no callback is sent.
        boolean isDeferred = false;
        try {
            // After code 16, run() waits for the configured time and checks whether the network
            // type changed. If it changed, it waits again, and if the new type is allowed by the
            // mask, state 4 defers the task.
            if (16 == this.result.code
                    && 3 != this.state
                    && 6 != this.state) {
                HttpNetworkLog.info("net interrupt, wait to identify...");
                this.delayTimer.acquireWithTimeout(NetworkConfig.getInstance().getNetChangeWaitTime());
                if (NetworkUtils.getNetworkType(this.context) != startNetType && 3 != this.state
                        && 6 != this.state) {
                    HttpNetworkLog.info("net change, wait to identify... ");
                    this.delayTimer.acquireWithTimeout(NetworkConfig.getInstance().getNetShakeDelayTime());
                    if (3 != this.state
                            && 6 != this.state) {
                        HttpNetworkLog.info("network chanage");

                        if ((NetworkUtils.getNetworkType(this.context) & this.requestInfo.getBufferSize()) != 0) {
                            this.setState(4);
                            isDeferred = true;
                        }
                    }
                } else {
                    HttpNetworkLog.info("net interrupt but network isn't chanaged");
                }
            }

            // an interrupted transfer on a changed network goes through the access policy check
            boolean netChanged = 16 == this.result.code
                    && !isDeferred
                    && NetworkUtils.getNetworkType(this.context) != startNetType
                    && 3 != this.state
                    && 6 != this.state
                    && 4 != this.state;

            // Code 4, or an undeferred interruption on a changed network, moves to state 7 when
            // the builder's isEnabled is true. Otherwise it ends as code 4 with a policy message.
            if ((4 == this.result.code
                    && 3 != this.state
                    && 6 != this.state
                    && 4 != this.state) || netChanged) {

                if (this.requestInfo.isEnabled()) {
                    this.setState(7);
                    isDeferred = true;
                }
                else {
                    this.result.code = 4;
                    this.result.message = "canceled because AccessPolicy don't permissed";
                    isDeferred = false;
                }
            }

            // Code 8 is retried while retryCount is below the builder's limit. A limit of 2 allows
            // two deferrals in state 8 and reports the third failure.
            if (8 == this.result.code
                    && 3 != this.state
                    && 6 != this.state
                    && 4 != this.state) {

                if (this.retryCount < this.requestInfo.getRetryCount()) {
                    this.retryCount = this.retryCount + 1;
                    this.setState(8);
                    isDeferred = true;
                } else {
                    isDeferred = false;
                }
            }

            if (!isDeferred) {
                try {
                    // An exception thrown from the listener is logged, so the finally block below
                    // still runs.
                    this.notifyCallback();
                } catch (Exception e) {
                    HttpNetworkLog.error("callback exception " + e.toString());
                }
            }
        } finally {
            // Runs on every exit, so the connection must be non-null here; it sets mode 2 and
            // passes the task to NetStatReporter.
            this.connection.setMode(2);
            NetStatReporter.getInstance().reportRequest(this);
        }
    }
}

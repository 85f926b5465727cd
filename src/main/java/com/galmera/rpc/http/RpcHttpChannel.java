/*
 * Sends RPC calls over HTTP POST with Apache HttpClient in two forms: a Java-serialized RpcRequest
 * that gets back a Java-serialized RpcResponse, or a JSON string that gets back the response body
 * as text. The constructor builds one client from Config (HTTP/1.1, charset, connect timeout, TCP
 * no-delay) and turns off connection reuse. Each call posts to the configured base URL with the
 * service name appended. Any status other than 200 aborts the request and is raised as an
 * IOException.
 */
package com.galmera.rpc.http;

import com.galmera.logger.LoggerFactory;
import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.NoConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class RpcHttpChannel implements RpcChannel {
    protected Config _config;
    protected String _baseServices;
    protected DefaultHttpClient _client;

    public RpcHttpChannel(Config config) throws URISyntaxException {
        _config = config;
        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        // The same configured charset is also used to encode request bodies and to decode JSON
        // replies.
        HttpProtocolParams.setContentCharset(params, _config.getEncoding());
        HttpConnectionParams
                .setConnectionTimeout(params, config.getConnectionTimeOut());
        HttpConnectionParams.setTcpNoDelay(params, true);
        _baseServices = config.getBaseUrl();
        _client = new DefaultHttpClient(params);
        // With no reuse, the connection is closed after each exchange instead of being kept alive
        // for the next call.
        _client.setReuseStrategy(new NoConnectionReuseStrategy());
        LoggerFactory.logger.info(RpcHttpChannel.class,
                "create rpc http channel instance,base url:" + _baseServices);
    }

    @Override
    public RpcResponse invokeBlockingRPC(RpcRequest request)
            throws URISyntaxException, IOException, ClassNotFoundException {
        // Throws URISyntaxException when the joined base URL and service name do not form a valid
        // URI.
        URI uri = new URI(_baseServices + request.getServiceName());
        LoggerFactory.logger.info(RpcHttpChannel.class,
                "invoke rpc call to url:" + uri.toString());
        // Version and credentials from the config overwrite whatever the caller put in the
        // request, and must be set before the entity is written.
        request.setVersion(_config.getVerionCode());
        request.setUserID(_config.getUserID());
        request.setPassWord(_config.getPassword());
        HttpPost post = new HttpPost(uri);
        // EntityTemplate writes the body only when the client sends the request, by calling the
        // producer's writeTo.
        EntityTemplate entity =
                new EntityTemplate(new RpcHttpContentProducer(request));
        entity.setContentType(_config.getContentType());
        entity.setContentEncoding(_config.getEncoding());
        entity.setChunked(false);
        post.setEntity(entity);
        HttpResponse httpResponse = _client.execute(post);
        StatusLine statusLine = httpResponse.getStatusLine();
        if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
            // Aborting drops the connection without reading the error body.
            post.abort();
            LoggerFactory.logger.error(RpcHttpChannel.class,
                    "invoke rpc response failed code and reason:["
                            + statusLine.getStatusCode() + "] "
                            + statusLine.getReasonPhrase());
            throw new IOException("HTTP Response code: "
                    + statusLine.getStatusCode() + " - "
                    + statusLine.getReasonPhrase());
        }
        InputStream stream = null;
        try {
            stream = httpResponse.getEntity().getContent();
            // The body must be a Java object stream; the cast below fails if the server sent
            // another type.
            ObjectInputStream input = new ObjectInputStream(stream);
            RpcResponse response = (RpcResponse) input.readObject();
            LoggerFactory.logger.info(RpcHttpChannel.class,
                    "invoke rpc call success response return code:"
                            + response.getReturnCode());
            return response;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public String invokeBlockingJSON(String service, String jsonContent)
            throws IOException, URISyntaxException {
        URI uri = new URI(_baseServices + service);
        LoggerFactory.logger.info(RpcHttpChannel.class,
                "invoke json rpc call to url:" + uri.toString());
        HttpPost httppost = new HttpPost(uri);
        // The JSON text is encoded with the configured charset.
        StringEntity se = new StringEntity(jsonContent, _config.getEncoding());
        httppost.setEntity(se);
        httppost.setHeader("Content-Type", _config.getContentType());
        httppost.setHeader("Content-Encoding", _config.getEncoding());
        HttpResponse response = _client.execute(httppost);
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            httppost.abort();
            LoggerFactory.logger
                    .info(RpcHttpChannel.class, "invoke json rpc call failed:"
                            + response.getStatusLine() + ",Error Code:"
                            + response.getStatusLine().getStatusCode());
            throw new IOException("Network Error:" + response.getStatusLine()
                    + ",Error Code:" + response.getStatusLine().getStatusCode());
        }
        HttpEntity entity = response.getEntity();
        // Reads the whole body and consumes the entity; the configured encoding is used when the
        // reply declares no charset.
        String content = EntityUtils.toString(entity, _config.getEncoding());
        return content;
    }

    /**
     * Serializes the request as a single Java object straight into the HTTP request body.
     */
    static class RpcHttpContentProducer implements ContentProducer {

        private final RpcRequest _request;

        public RpcHttpContentProducer(RpcRequest request) {
            _request = request;
        }

        public void writeTo(OutputStream outputStream) throws IOException {
            ObjectOutputStream out = new ObjectOutputStream(outputStream);
            out.writeObject(_request);
            // Flushes the object stream's buffer without closing it, leaving the underlying HTTP
            // stream to the client.
            out.flush();
        }
    }
}

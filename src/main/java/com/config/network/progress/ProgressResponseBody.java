/*
 * Wraps a response body so that each read from its source reports the cumulative bytes, the
 * declared length and completion to a callback. The content type and length pass straight through.
 */
package com.config.network.progress;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.config.util.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressCallback listener;
    /**
     * Built lazily on the first source() call and then reused, so all reads share one byte
     * counter.
     */
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        Logger.d("@Test = contentLength:" + responseBody.contentLength());
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(wrapSource(responseBody.source()));
        }
        return source;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The wrapped source returns the number of bytes read, or -1 once it is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                if (listener != null) {
                    // The total is the wrapped body's contentLength, which OkHttp gives as -1 when
                    // it is unknown; done is true only on the read that reaches end of stream, so
                    // 100 bytes followed by -1 reports (100, length, true).
                    listener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }


        };
    }
}

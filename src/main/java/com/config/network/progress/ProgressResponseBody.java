package com.config.network.progress;

import a.e;
import a.h;
import a.l;
import a.s;

import com.config.util.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressCallback listener;
    private e source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType a() {
        return responseBody.a();
    }

    @Override
    public long b() {
        Logger.d("@Test = contentLength:" + responseBody.b());
        return responseBody.b();
    }

    @Override
    public e c() {
        if (source == null) {
            source = l.a(wrapSource(responseBody.c()));
        }
        return source;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long totalBytesRead = 0L;

            @Override public long a(a.c sink, long byteCount) throws IOException {
                long bytesRead = super.a(sink, byteCount);
                // The wrapped source returns the number of bytes read, or -1 once it is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                if (listener != null) {
                    listener.update(totalBytesRead, responseBody.b(), bytesRead == -1);
                }
                return bytesRead;
            }


        };
    }
}

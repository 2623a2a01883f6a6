/*
 * Wraps a response body so that each read from it posts a ProgressEvent with the running byte
 * count to the app event bus; content type, length and closing are passed on to the wrapped body.
 */
package com.zenmeria.base.api;

import com.zenmeria.healthdoc.BaseApplication;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    //BufferedSource 是okio库中的输入流，这里就当作inputStream来使用
    private BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    /**
     * The wrapped source is built once and then reused, since a second wrap would start its own
     * count at zero.
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }



    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalRead = 0;

            // An event is posted on every read, including the final one that returns -1: reads of
            // 2048, 2048 and 904 bytes followed by -1 post totals of 2048, 4096, 5000 and 5000.
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalRead += bytesRead == -1 ? 0 : bytesRead;

                BaseApplication.getAppComponent().getBaseService().post(new ProgressEvent(
                        ProgressResponseBody.this.contentLength(), totalRead));
                return bytesRead;

            }
        };

    }
}

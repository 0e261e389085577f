// Stand-in for the B4A library aghajari.retrofit.Retrofit: form POSTs and GETs through HttpURLConnection on a
// worker thread, answered on the main thread by <tag>_onnext(Amir_ResponseBody) or <tag>_onerror(message, code).
package aghajari.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import anywheresoftware.b4a.BA;

public class Retrofit {
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService worker = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "retrofit");
        t.setDaemon(true);
        return t;
    });
    private BA ba;
    private String baseUrl;

    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    /** For test drivers: calls started whose event has not been raised yet. */
    public static int pendingCalls() {
        return pending.get();
    }

    /** Posts the map as x-www-form-urlencoded fields (UTF-8) to base URL + path. */
    @SuppressWarnings("rawtypes")
    public void Post(String tag, String path, Map fields) {
        call(tag, baseUrl + path, "POST", encode(fields));
    }

    /** GETs base URL + path (the app passes no query map). */
    @SuppressWarnings("rawtypes")
    public void Get(String tag, String path, Map query) {
        call(tag, baseUrl + path, "GET", null);
    }

    @SuppressWarnings("rawtypes")
    private static String encode(Map fields) {
        StringBuilder sb = new StringBuilder();
        if (fields != null)
            for (Object o : fields.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(URLEncoder.encode(BA.ObjectToString(e.getKey()), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : BA.ObjectToString(e.getValue()),
                                StandardCharsets.UTF_8));
            }
        return sb.toString();
    }

    private void call(final String tag, final String url, final String method, final String form) {
        final BA target = ba;
        pending.incrementAndGet();
        worker.execute(() -> {
            Object[] event;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                c.setRequestMethod(method);
                if (form != null) {
                    byte[] body = form.getBytes(StandardCharsets.UTF_8);
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    c.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = c.getResponseCode();
                if (code >= 200 && code < 300)
                    event = new Object[] {"_onnext", new Amir_ResponseBody(read(c.getInputStream(), c))};
                else {
                    read(c.getErrorStream(), c);
                    event = new Object[] {"_onerror", "HTTP " + code + " " + c.getResponseMessage(), code};
                }
                c.disconnect();
            } catch (Exception e) {
                event = new Object[] {"_onerror", String.valueOf(e), 0};
            }
            final Object[] ev = event;
            BA.handler.post(() -> {
                try {
                    Object[] args = new Object[ev.length - 1];
                    System.arraycopy(ev, 1, args, 0, args.length);
                    target.raiseEvent(Retrofit.this, tag + ev[0], args);
                } catch (BA.HandledError e) {
                    // Application_Error took care of it
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** Reads a whole stream as text in the answer's charset (UTF-8 when none is named). */
    private static String read(InputStream in, HttpURLConnection c) throws IOException {
        if (in == null)
            return "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream s = in) {
            s.transferTo(bytes);
        }
        Charset cs = StandardCharsets.UTF_8;
        String type = c.getContentType();
        int i = type == null ? -1 : type.toLowerCase(BA.cul).indexOf("charset=");
        if (i >= 0)
            try {
                cs = Charset.forName(type.substring(i + 8).replace("\"", "").split(";")[0].trim());
            } catch (RuntimeException e) {
                // unknown charset: keep UTF-8
            }
        return bytes.toString(cs);
    }
}

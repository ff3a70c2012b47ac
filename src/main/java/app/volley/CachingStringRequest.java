/*
 * String request that builds its own cache entry from the response headers. parseNetworkResponse
 * decodes the body with the header charset. It returns no cache entry when there are no headers or
 * when no-cache or no-store is present. Otherwise the entry's soft and hard expiry times come from
 * Cache-Control, or from Expires minus Date when Cache-Control is absent. deliverResponse reads
 * the listener under lock and passes the string on if one is set.
 */
package app.volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class CachingStringRequest extends Request {
    public final Object lock = new Object();
    public Response.Listener<String> listener;

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException ex) {
            // Falls back to the platform default charset when the named one is unsupported.
            parsed = new String(networkResponse.data);
        }
        long now = System.currentTimeMillis();
        Map<String, String> headers = networkResponse.headers;
        if (headers == null) {
            return Response.success(parsed, null);
        }
        long serverDate = 0;
        long serverExpire = 0;
        long lastModifiedDate = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long softExpire;
        long finalExpire;

        String headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            String[] tokens = cacheControl.split(",", 0);
            for (int index = 0; index < tokens.length; index++) {
                String token = tokens[index].trim();
                // Responses that must not be stored get no cache entry
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return Response.success(parsed, null);
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // A malformed number is ignored and leaves maxAge at 0, so the entry is
                        // soft-expired at once.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        String expires = headers.get("Expires");
        if (expires != null) {
            serverExpire = HttpHeaderParser.parseDateAsEpoch(expires);
        }
        String lastModified = headers.get("Last-Modified");
        if (lastModified != null) {
            lastModifiedDate = HttpHeaderParser.parseDateAsEpoch(lastModified);
        }
        String etag = headers.get("ETag");
        if (hasCacheControl) {
            // Expiry times are absolute epoch milliseconds. Example: with max-age=60,
            // stale-while-revalidate=30 and now T, softTtl is T+60000 and ttl is T+90000; with
            // must-revalidate both are T+60000. Cache-Control without max-age gives a softTtl
            // equal to now.
            softExpire = (maxAge * 1000) + now;
            if (mustRevalidate) {
                finalExpire = softExpire;
            } else {
                finalExpire = staleWhileRevalidate * 1000 + softExpire;
            }
        } else {
            // Without Cache-Control, Expires counts only relative to Date, so the device clock
            // does not shift it. For example, Date 10:00 and Expires 10:05 give now plus 300000
            // ms. A missing Date, or Expires before Date, gives 0 for both times.
            if (serverDate > 0 && serverExpire >= serverDate) {
                finalExpire = now + (serverExpire - serverDate);
            } else {
                finalExpire = 0;
            }
            softExpire = finalExpire;
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = networkResponse.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModifiedDate;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = networkResponse.allHeaders;
        return Response.success(parsed, entry);
    }

    public CachingStringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(Object response) {
        String result = (String) response;
        Response.Listener<String> listener;
        // Only the read is synchronized; the callback runs outside the lock.
        synchronized (lock) {
            listener = this.listener;
        }
        // A null listener silently drops the response.
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}

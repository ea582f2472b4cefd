// Stand-in for the app's backend: one request the stub server received, for tests to read.
package stubserver;

import java.util.Map;

public class RecordedRequest {
    public final String method;
    public final String path;
    /** Header names in lower case; repeated headers joined with ",". */
    public final Map<String, String> headers;
    public final String body;

    RecordedRequest(String method, String path, Map<String, String> headers, String body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + headers + " " + body;
    }
}

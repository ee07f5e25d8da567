// Stand-in for the app's backend (not available): method + path pattern → handler.
package com.ng.siteapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes "METHOD path" to a handler. A path segment "{name}" matches one segment and is handed to the
 * handler as a path variable. Paths are matched verbatim (a double slash stays a double slash).
 */
public class Router {

    /** Answers a request with the envelope's data, or (for a raw route) with the whole body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Ends a request with a code other than success; the message is shown to the user. */
    public static class ApiException extends RuntimeException {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }

        public ApiException(String message) {
            this("400", message);
        }
    }

    /** A raw route's answer sent as an HTML page. */
    public static final class Html {
        public final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    public static final class Route {
        public final String method;
        public final String path;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        /** Raw routes answer without the envelope and need no token (the outside services). */
        final boolean raw;

        Route(String method, String path, Handler handler, boolean raw) {
            this.method = method;
            this.path = path;
            this.handler = handler;
            this.raw = raw;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }

        /** Endpoints the app calls before login need no token. */
        boolean open() {
            return raw || path.contains("/open/");
        }
    }

    public final List<Route> routes = new ArrayList<>();

    public Router get(String path, Handler h) {
        routes.add(new Route("GET", path, h, false));
        return this;
    }

    public Router post(String path, Handler h) {
        routes.add(new Route("POST", path, h, false));
        return this;
    }

    public Router delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h, false));
        return this;
    }

    public Router raw(String method, String path, Handler h) {
        routes.add(new Route(method, path, h, true));
        return this;
    }

    /** The route for the request, filling vars with its path variables; null when none matches. */
    public Route match(String method, String path, Map<String, String> vars) {
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Matcher m = r.pattern.matcher(path);
            if (m.matches()) {
                for (int i = 0; i < r.names.size(); i++) vars.put(r.names.get(i), m.group(i + 1));
                return r;
            }
        }
        return null;
    }
}

/*
 * Checks the helper classes: the URL rewrite under the api.server system property, the HTTP
 * wrapper's form encoding and failure reporting against a local echo server, the preference
 * setter, and date formatting. call turns the wrapper's asynchronous callback into a return value:
 * it fills an array and polls until the done slot is set.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brabevel.helper.DateTimeUtils;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HelpersTest extends AppTestBase {

    private static final String URL = "https://api.example/sangh/api/v1/api.php?rquest=getAllGallery";

    @Test
    public void serverUrlTakesTheServerOfApiServerAndKeepsPathAndQuery() {
        // With the property set, only scheme, host and port are replaced; path and query stay as
        // they were.
        System.setProperty("api.server", "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/sangh/api/v1/api.php?rquest=getAllGallery",
                OkHttpClientWrapper.getServerUrl(URL).toString());
        // Clearing the property makes getServerUrl return the URL unchanged, and it keeps later
        // tests from reaching this address.
        System.clearProperty("api.server");
        assertEquals(URL, OkHttpClientWrapper.getServerUrl(URL).toString());
    }

    @Test
    public void formFieldsAreSentAndAStatusOutside2xxIsAFailure() throws Exception {
        // Echoes the posted form; paths under /fail answer 500
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The status depends only on the path, so the same form can test both success and
            // failure. The declared length matches the echoed body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        echo.start();
        System.setProperty("api.server", "http://127.0.0.1:" + echo.getAddress().getPort());
        try {
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("user_id", 1);
            form.put("name", "Anil Shah");
            form.put("left_out", null);
            // The host in this URL is replaced by api.server while the path is kept, so the
            // request reaches the echo server.
            Object[] ok = call("http://x.example/api.php", form);
            // Fields keep their insertion order, the space is encoded as %20, and the field with a
            // null value is left out entirely.
            assertEquals("user_id=1&name=Anil%20Shah", ok[0]);
            assertNull(ok[1]);

            Object[] failed = call("http://x.example/fail/api.php", form);
            assertNull(failed[0]);
            // A 500 answer reaches the callback as an exception whose text holds the status, with
            // no body.
            assertTrue(String.valueOf(failed[1]).contains("HTTP 500"));
        } finally {
            echo.stop(0);
        }
    }

    /** The body and the exception the callback gets. */
    private static Object[] call(String url, Map<String, Object> form) throws Exception {
        // Slot 0 holds the body, slot 1 the exception, and slot 2 is set to true once the callback
        // has run. A null body or error therefore cannot be taken for a callback that has not run
        // yet.
        Object[] result = new Object[3];
        new OkHttpClientWrapper(null).newCall(url, form, OkHttpClientWrapper.RequestMethod.POST, (body, e) -> {
            result[0] = body;
            result[1] = e;
            result[2] = true;
        });
        waitUntil(() -> result[2] != null);
        return result;
    }

    @Test
    public void setDataStoresEachTypeAsItIsAndNullRemoves() {
        SharedPrefHelper prefs = SharedPrefHelper.getPrefsHelper();
        prefs.setData("b", true);
        prefs.setData("i", 7);
        prefs.setData("f", 1.5f);
        prefs.setData("l", 9L);
        prefs.setData("s", "text");
        // An enum is stored by its name and read back as the string "DAYS".
        prefs.setData("e", TimeUnit.DAYS);
        assertEquals(Boolean.TRUE, prefs.getPref("b"));
        assertEquals(Integer.valueOf(7), prefs.getPref("i"));
        assertEquals(Float.valueOf(1.5f), prefs.getPref("f"));
        assertEquals(Long.valueOf(9L), prefs.getPref("l"));
        assertEquals("text", prefs.getPref("s"));
        assertEquals("DAYS", prefs.getPref("e"));

        // Passing null removes the key instead of storing a value.
        prefs.setData("s", null);
        assertFalse(prefs.isPrefExists("s"));
        try {
            // An unsupported type throws, and the value stored earlier under the same key is gone
            // as well.
            prefs.setData("i", new Object());
            fail("an object is not a preference");
        } catch (RuntimeException expected) {
            assertFalse(prefs.isPrefExists("i"));
        }
    }

    @Test
    public void datesFormatAndBadInputGivesEmpty() {
        // The leading space of the output pattern is kept in the result. Input that does not fit
        // the pattern gives an empty string, not an exception, in both methods.
        assertEquals(" 23 Dec 2019", DateTimeUtils.parseDateTime("2019-12-23", "yyyy-MM-dd", " dd MMM yyyy"));
        assertEquals("", DateTimeUtils.parseDateTime("23/12/2019", "yyyy-MM-dd", " dd MMM yyyy"));
        assertEquals("", DateTimeUtils.getRelativeTimeSpan("yesterday", "yyyy-MM-dd HH:mm:ss"));
    }
}

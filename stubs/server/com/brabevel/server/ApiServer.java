/*
 * Stand-in for the app's JSON API server (the "…/api.php?rquest=NAME" endpoint behind every URL in
 * the app). It answers each rquest the app calls from the tables of a data file (data.json beside
 * this file) and keeps the inquiries it is sent in memory. Run it on its own with
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.brabevel.server.ApiServer -Dexec.arguments=8089,stubs/server/data.json
 * or start it in-process from a test with ApiServer.start(0, dataFile).
 */
package com.brabevel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The API server stand-in. Every request is answered by its "rquest" query parameter, whatever the
 * path and method; form fields come from the form-encoded body. Answers are JSON with HTTP 200,
 * success or error alike, because the app reads "status" from the body.
 */
public class ApiServer {

    /** The member field that holds the login password; it is never sent in an answer. */
    public static final String PASSWORD_FIELD = "P_Password";

    /** The fields of the app's LoginUser model, sent as the data of a successful login. */
    private static final String[] LOGIN_USER_FIELDS = {
            "UD_Mobile", "P_ID", "P_FormNo", "P_UserName", "P_Name", "P_Gotra", "P_Village",
            "P_Father_Name", "P_DOB", "P_Age", "P_Gender", "P_ContactNo", "P_EmergencyContactNo",
            "P_Address", "P_Tapsya", "P_Tapsya_Detail", "P_SpecialAbility", "P_Medical",
            "P_AadharNo", "P_Child_Detail", "P_ReceiptNo", "P_DateOfReceipt", "P_GroupFormNo",
            "P_ReceiptAmount", "P_BankName", "P_ChequeNo", "P_Remark", "P_QRCode", "P_Image",
            "GP_ID", "P_Active", "P_Deleted", "P_Modified_On", "P_Added_On",
            // Not a LoginUser field, but the login screen reads it from the answer.
            "P_Train_Coach"
    };

    /** The form fields of sentEnquiry; all must be sent, all but user_id (empty for a guest) non-blank. */
    private static final String[] INQUIRY_FIELDS = {"inquiry_type", "name", "phone_no", "description", "user_id"};

    private final JSONObject data;
    private final List<JSONObject> inquiries = Collections.synchronizedList(new ArrayList<JSONObject>());
    private HttpServer httpServer;

    private ApiServer(JSONObject data) {
        this.data = data;
    }

    /**
     * Starts a server on 127.0.0.1 answering from the given data file.
     *
     * @param port     port to listen on, 0 for any free port
     * @param dataFile the data file (JSON with the tables members, committeeMembers, places,
     *                 sponsors, serviceProviders, gallery, food)
     * @return the running server: getPort(), getUrl(), getInquiries(), stop()
     */
    public static ApiServer start(int port, File dataFile) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(readText(new FileInputStream(dataFile)));
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        final ApiServer server = new ApiServer(data);
        server.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.httpServer.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer server = start(port, dataFile);
        System.out.println("API server stand-in listening on " + server.getUrl());
    }

    /** The port the server listens on. */
    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** The address to give the app as the api.server property, e.g. http://127.0.0.1:8089 */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** A copy of the inquiries kept so far, oldest first. */
    public List<JSONObject> getInquiries() {
        synchronized (inquiries) {
            return new ArrayList<JSONObject>(inquiries);
        }
    }

    public void stop() {
        httpServer.stop(0);
    }

    // Answer one request
    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = parseForm(readText(exchange.getRequestBody()));
            answer = answer(query.get("rquest"), form);
        } catch (Exception e) {
            e.printStackTrace();
            answer = error("Server error: " + e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject answer(String rquest, Map<String, String> form) throws JSONException {
        if (rquest == null || rquest.isEmpty()) {
            return error("No rquest given");
        }
        switch (rquest) {
            case "loginWithFormNo":
                return loginWithFormNo(form);
            case "getAllMembers":
                return list(rows("members"));
            case "getTodaysBirthday":
                return todaysBirthday();
            case "getAllCommitteeMembers":
                return list(rows("committeeMembers"));
            case "getAllPlaces":
                return list(rows("places"));
            case "getAllSponsors":
                return list(rows("sponsors"));
            case "getAllServiceProvider":
                return list(rows("serviceProviders"));
            case "getAllGallery":
                return list(rows("gallery"));
            case "getFoodDetail":
                return foodDetail(form);
            case "sentEnquiry":
                return sentEnquiry(form);
            default:
                return error("Unknown rquest: " + rquest);
        }
    }

    // Login: the form number and password of a stored member
    private JSONObject loginWithFormNo(Map<String, String> form) throws JSONException {
        String formNo = form.get("from_no");
        String password = form.get("password");
        if (isBlank(formNo) || isBlank(password)) {
            return error("Please enter form number and password");
        }
        for (JSONObject member : rows("members")) {
            if (formNo.trim().equals(member.optString("P_FormNo"))) {
                if (!password.equals(member.optString(PASSWORD_FIELD))) {
                    return error("Wrong password");
                }
                JSONObject user = new JSONObject();
                for (String field : LOGIN_USER_FIELDS) {
                    user.put(field, member.optString(field));
                }
                // LoginUser is keyed by mobile number: the member's contact number
                user.put("UD_Mobile", member.optString("P_ContactNo"));
                return new JSONObject()
                        .put("status", "success")
                        .put("msg", "Welcome " + member.optString("P_Name"))
                        .put("data", user);
            }
        }
        return error("No member with form number " + formNo.trim());
    }

    // Members whose P_DOB (yyyy-MM-dd) has today's month and day
    private JSONObject todaysBirthday() throws JSONException {
        LocalDate today = LocalDate.now();
        List<JSONObject> birthdays = new ArrayList<>();
        for (JSONObject member : rows("members")) {
            try {
                LocalDate dob = LocalDate.parse(member.optString("P_DOB"));
                if (dob.getMonthValue() == today.getMonthValue() && dob.getDayOfMonth() == today.getDayOfMonth()) {
                    birthdays.add(member);
                }
            } catch (DateTimeParseException e) {
                // No usable date of birth, no birthday
            }
        }
        return list(birthdays);
    }

    // Food rows of the posted F_Date (yyyy-MM-dd)
    private JSONObject foodDetail(Map<String, String> form) throws JSONException {
        String date = form.get("F_Date");
        if (isBlank(date)) {
            return error("F_Date is missing");
        }
        try {
            LocalDate.parse(date.trim());
        } catch (DateTimeParseException e) {
            return error("F_Date must be yyyy-MM-dd, not " + date);
        }
        List<JSONObject> food = new ArrayList<>();
        for (JSONObject row : rows("food")) {
            if (date.trim().equals(row.optString("F_Date"))) {
                food.add(row);
            }
        }
        return list(food);
    }

    // Keep and print a complete inquiry
    private JSONObject sentEnquiry(Map<String, String> form) throws JSONException {
        List<String> missing = new ArrayList<>();
        for (String field : INQUIRY_FIELDS) {
            String value = form.get(field);
            if (value == null || (!field.equals("user_id") && isBlank(value))) {
                missing.add(field);
            }
        }
        if (!missing.isEmpty()) {
            return error("Missing " + String.join(", ", missing));
        }
        JSONObject inquiry = new JSONObject();
        synchronized (inquiries) {
            inquiry.put("id", String.valueOf(inquiries.size() + 1));
            for (String field : INQUIRY_FIELDS) {
                inquiry.put(field, form.get(field).trim());
            }
            inquiry.put("received_on", LocalDateTime.now().withNano(0).toString());
            inquiries.add(inquiry);
        }
        System.out.println("Inquiry kept: " + inquiry);
        return new JSONObject()
                .put("status", "Success")
                .put("msg", "Thank you, your inquiry has been sent");
    }

    // A success answer carries status and data only (an empty list when no row matches)
    private static JSONObject list(List<JSONObject> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject copy = new JSONObject(row.toString());
            copy.remove(PASSWORD_FIELD);
            array.put(copy);
        }
        return new JSONObject().put("status", "success").put("data", array);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("status", "error").put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // The rows of one table of the data file, none when the table is missing
    private List<JSONObject> rows(String table) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = data.optJSONArray(table);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                rows.add(array.getJSONObject(i));
            }
        }
        return rows;
    }

    // name=value&name=value, URL-decoded as UTF-8
    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

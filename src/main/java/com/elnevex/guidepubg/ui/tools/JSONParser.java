/*
 * Fetches a URL over HttpURLConnection, reads the whole body as UTF-8 text and parses it as one
 * JSON object. The connection is disconnected afterwards whether parsing succeeds or not. Network
 * failures surface as IOException and a body that is not a JSON object surfaces as JSONException,
 * and the caller must handle both.
 */
package com.elnevex.guidepubg.ui.tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a JSON object from the config server. Call it off the main thread.
 */
public class JSONParser {

    public JSONObject getJSONFromUrl(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Only connecting is bounded here; no read timeout is set for the body.
        connection.setConnectTimeout(60000); //60 sg
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line ends with \n, which JSON treats as whitespace, so the result parses
                // the same as the original body.
                body.append(line).append('\n');
            }
            return new JSONObject(body.toString());
        } finally {
            connection.disconnect();
        }
    }
}

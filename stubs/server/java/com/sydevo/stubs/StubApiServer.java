// Stand-in for the three HTTP services named in di/Module.kt (text-to-image, chat text and text
// filter), which cannot be reached here: one local server on 127.0.0.1 that answers each from its
// input. Start it with StubApiServer.start(port) or `java com.sydevo.stubs.StubApiServer [port]`.
package com.sydevo.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Answers each POST to the three paths from its input alone, with no model behind it: the image is
 * drawn from a hash of the prompts, style and seed, the chat reply is filled from fixed line
 * templates and the filter checks a fixed word list. Wrong paths get 404 and other methods 405,
 * each as a JSON object with name and message.
 */
public final class StubApiServer {
    static final String IMAGE_PATH = "/v1/generation/stable-diffusion-xl-1024-v0-9/text-to-image";
    static final String TEXT_PATH = "/chatbot/";
    static final String FILTER_PATH = "/textfilter";

    /** Words the text filter refuses (violent or explicit). */
    static final Set<String> BLOCKED_WORDS = new HashSet<>(Arrays.asList(
            "kill", "killing", "murder", "blood", "gore", "torture", "rape", "nude", "naked",
            "porn", "sex", "sexy", "suicide", "terrorist", "bomb"));

    private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "a", "an", "and", "the", "of", "for", "on", "in", "to", "about", "with", "their",
            "my", "me", "your", "our", "some", "that", "this", "is", "are", "someone", "write",
            "tell"));

    private static final String[] LINE_TEMPLATES = {
            "Think of %s when the sun comes up",
            "Every thought of %s feels like home",
            "Let %s fill the quiet moments",
            "With %s, the heart learns to sing",
            "Here is to %s, now and always",
            "May %s turn the ordinary into gold",
            "Hold on to %s when the night is long",
            "A little %s makes the world brighter",
    };

    private static final Pattern WRITE_PROMPT =
            Pattern.compile("^\\s*write\\s+(\\d+)\\s+(?:lines?\\b)?\\s*(.*)$",
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new Gson();

    private StubApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubApiServer start(int port) throws IOException {
        HttpServer httpServer =
                HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StubApiServer stub = new StubApiServer(httpServer, executor);
        httpServer.createContext("/", stub::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubApiServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.equals(IMAGE_PATH) && !path.equals(TEXT_PATH) && !path.equals(FILTER_PATH)) {
                sendError(exchange, 404, "not_found", "No such endpoint: " + path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "method_not_allowed", "Use POST");
            } else if (path.equals(IMAGE_PATH)) {
                handleImage(exchange);
            } else if (path.equals(TEXT_PATH)) {
                handleText(exchange);
            } else {
                handleFilter(exchange);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, "server_error", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // ---- text-to-image ----

    private void handleImage(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty Bearer token passes; none is checked against an account.
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
            sendError(exchange, 401, "unauthorized", "Missing or invalid Bearer token");
            return;
        }
        JsonObject body = readJsonObject(exchange);
        if (body == null) {
            sendError(exchange, 400, "invalid_body", "Body must be a JSON object");
            return;
        }
        StringBuilder prompt = new StringBuilder();
        boolean hasPositive = false;
        JsonElement prompts = body.get("text_prompts");
        if (prompts != null && prompts.isJsonArray()) {
            for (JsonElement element : prompts.getAsJsonArray()) {
                if (!element.isJsonObject()) continue;
                JsonObject textPrompt = element.getAsJsonObject();
                String text = optString(textPrompt, "text", "").trim();
                // Negative weights describe what to avoid; they still vary the image.
                double weight = optNumber(textPrompt, "weight", 1);
                if (text.isEmpty()) continue;
                hasPositive |= weight > 0;
                prompt.append(weight > 0 ? "+" : "-").append(text).append('\n');
            }
        }
        if (!hasPositive) {
            sendError(exchange, 400, "invalid_prompts", "text_prompts needs a text with a positive weight");
            return;
        }
        for (String field : new String[]{"width", "height", "cfg_scale", "steps", "samples", "seed"}) {
            if (Double.isNaN(optNumber(body, field, 0))) {
                sendError(exchange, 400, "invalid_body", field + " must be a number");
                return;
            }
        }
        int width = (int) optNumber(body, "width", 1024);
        int height = (int) optNumber(body, "height", 1024);
        if (!validSide(width) || !validSide(height)) {
            sendError(exchange, 400, "invalid_size", "width and height must be multiples of 64 in 128..2048");
            return;
        }
        int cfgScale = (int) optNumber(body, "cfg_scale", 7);
        int steps = (int) optNumber(body, "steps", 30);
        long seed = (long) optNumber(body, "seed", 0);
        // As with the real service, seed 0 asks for a random seed.
        if (seed == 0) seed = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        String style = optString(body, "style_preset", "");
        byte[] png = renderImage(prompt + "|" + style + "|" + seed, width, height, cfgScale, steps);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.getResponseHeaders().set("Seed", String.valueOf(seed));
        send(exchange, 200, png);
    }

    private static boolean validSide(int side) {
        return side >= 128 && side <= 2048 && side % 64 == 0;
    }

    /**
     * A gradient between two colours, with shapes over it, all drawn from a hash of the key:
     * more steps give more shapes, a higher cfg scale gives stronger colours.
     */
    static byte[] renderImage(String key, int width, int height, int cfgScale, int steps)
            throws IOException {
        // Every choice below comes from this SHA-256 of the prompts, style and seed, so one
        // request repeated with its seed gives the same image; the image never depicts the prompt.
        // For steps 30 and cfg scale 7, as the defaults, that is 15 shapes at saturation 0.3 +
        // 7/35 = 0.5.
        byte[] hash = sha256(key);
        Random random = new Random(new java.math.BigInteger(1, Arrays.copyOf(hash, 8)).longValue());
        float saturation = Math.max(0.2f, Math.min(1f, 0.3f + cfgScale / 35f));
        float hue = (hash[8] & 0xff) / 255f;
        Color from = Color.getHSBColor(hue, saturation, 0.35f + (hash[9] & 0xff) / 600f);
        Color to = Color.getHSBColor(hue + 0.25f + (hash[10] & 0xff) / 1020f, saturation, 0.9f);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, from, width, height, to));
        g.fillRect(0, 0, width, height);
        int shapes = Math.max(3, Math.min(60, steps / 2));
        for (int i = 0; i < shapes; i++) {
            Color c = Color.getHSBColor(hue + random.nextFloat() * 0.5f, saturation, 0.5f + random.nextFloat() / 2);
            g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 60 + random.nextInt(140)));
            int size = (int) (Math.min(width, height) * (0.05 + random.nextDouble() * 0.3));
            int x = random.nextInt(width) - size / 2;
            int y = random.nextInt(height) - size / 2;
            switch (random.nextInt(3)) {
                case 0:
                    g.fillOval(x, y, size, size);
                    break;
                case 1:
                    g.fillRect(x, y, size, size / 2 + 1);
                    break;
                default:
                    g.setStroke(new BasicStroke(2 + random.nextInt(10)));
                    g.drawLine(x, y, x + size, y + size);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- chat text ----

    private void handleText(HttpExchange exchange) throws IOException {
        JsonObject body = readJsonObject(exchange);
        String prompt = body == null ? "" : optString(body, "prompt", "").trim();
        if (prompt.isEmpty()) {
            sendError(exchange, 400, "invalid_body", "Body needs a prompt");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("response", writeLines(prompt));
        sendJson(exchange, 200, answer);
    }

    /**
     * "Write N lines topic" or "Write N topic" gives N lines (1..20) built from the topic's words;
     * any other prompt gives one line about the whole prompt.
     */
    static String writeLines(String prompt) {
        // "Write 3 lines about love" gives count 3 and topic "about love", whose only kept word is
        // "love", so three lines about love. A count of three or more digits is taken as 20
        // without parsing, and a topic of only stop words falls back to "life".
        Matcher matcher = WRITE_PROMPT.matcher(prompt);
        int count = 1;
        String topic = prompt;
        if (matcher.matches()) {
            String digits = matcher.group(1);
            count = digits.length() > 2 ? 20 : Math.max(1, Math.min(20, Integer.parseInt(digits)));
            topic = matcher.group(2);
        }
        List<String> words = new ArrayList<>();
        for (String word : topic.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) {
            if (!word.isEmpty() && !STOP_WORDS.contains(word)) words.add(word);
        }
        if (words.isEmpty()) words.add("life");
        // Hashing the lower-cased topic picks the first template, so a repeated prompt gets the
        // same reply.
        int start = Math.floorMod(topic.toLowerCase(Locale.ROOT).hashCode(), LINE_TEMPLATES.length);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String subject = words.get(i % words.size());
            if (words.size() > 1 && i % 2 == 1) subject += " and " + words.get((i + 1) % words.size());
            String line = String.format(LINE_TEMPLATES[(start + i) % LINE_TEMPLATES.length], subject);
            if (i > 0) text.append('\n');
            text.append(Character.toUpperCase(line.charAt(0))).append(line.substring(1)).append('.');
        }
        return text.toString();
    }

    // ---- text filter ----

    private void handleFilter(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String prompt = query.get("prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            sendError(exchange, 400, "invalid_query", "Query needs a prompt");
            return;
        }
        JsonObject answer = new JsonObject();
        // The filter only matches whole words from the list, case-insensitively, and never
        // rewrites: a blocked prompt gets the text "400" as revisedPrompt with status 200, any
        // other comes back as sent. "A naked tree" is blocked; "nakedness" is not.
        answer.addProperty("revisedPrompt", isBlocked(prompt) ? "400" : prompt);
        sendJson(exchange, 200, answer);
    }

    static boolean isBlocked(String prompt) {
        for (String word : prompt.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
            if (BLOCKED_WORDS.contains(word)) return true;
        }
        return false;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    // ---- helpers ----

    private static JsonObject readJsonObject(HttpExchange exchange) {
        try (InputStreamReader reader =
                     new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    private static String optString(JsonObject object, String name, String fallback) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }

    private static double optNumber(JsonObject object, String name, double fallback) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) return fallback;
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) return Double.NaN;
        return value.getAsDouble();
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendError(HttpExchange exchange, int status, String name, String message)
            throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("name", name);
        error.addProperty("message", message);
        sendJson(exchange, status, error);
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

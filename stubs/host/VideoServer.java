// Stand-in for the video server: serves stubs/host/videos/ (one folder per category, NAME.mp4 with
// a NAME.png thumbnail) as the category list, a category's list and the files, on 127.0.0.1.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoServer {
    public static final String PROPERTY = "videoplayer.server";
    private static final File ROOT = new File("stubs/host/videos").getAbsoluteFile();
    private static String address;

    public static synchronized String start() throws IOException {
        if (address == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", VideoServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "video-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            address = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, address);
        return address;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : address;
            String[] p = ex.getRequestURI().getPath().substring(1).split("/");
            if (!ex.getRequestMethod().equals("GET") || Arrays.asList(p).contains("..")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (p.length == 1 && p[0].equals("categories")) {
                JSONArray data = new JSONArray();
                for (File dir : list(ROOT, null)) {
                    data.put(new JSONObject().put("name", dir.getName())
                            .put("more", base + "/category/" + dir.getName())
                            .put("data_videos", videos(dir, base)));
                }
                json(ex, data);
            } else if (p.length == 2 && p[0].equals("category") && new File(ROOT, p[1]).isDirectory()) {
                json(ex, videos(new File(ROOT, p[1]), base));
            } else if (p.length == 3 && p[0].equals("files") && new File(ROOT, p[1] + "/" + p[2]).isFile()) {
                String type = p[2].endsWith(".mp4") ? "video/mp4"
                        : p[2].endsWith(".png") ? "image/png" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(new File(ROOT, p[1] + "/" + p[2]).toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONArray videos(File dir, String base) throws JSONException {
        JSONArray list = new JSONArray();
        for (File f : list(dir, ".mp4")) {
            String name = f.getName().substring(0, f.getName().length() - 4);
            String files = base + "/files/" + dir.getName() + "/";
            list.put(new JSONObject().put("label", name).put("url", files + f.getName())
                    .put("image", files + name + ".png"));
        }
        return list;
    }

    // Subfolders (suffix null) or files with the suffix, in name order.
    private static File[] list(File dir, String suffix) {
        File[] files = dir.listFiles(f -> suffix == null ? f.isDirectory() : f.isFile() && f.getName().endsWith(suffix));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static void json(HttpExchange ex, JSONArray data) throws JSONException, IOException {
        String body = new JSONObject().put("data", data).toString();
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

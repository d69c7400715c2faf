// Stand-in for the HD wallpaper server behind WallpaperApi.WALLPAPER_URL. On localhost it serves
// /get_wallpaper.php, the list {"payload": [{"value": imageUrl}, ...]} of the images in its folder,
// and each of them under /wallpapers/name. Without a folder it fills a temporary one with a few
// solid-colour PNGs. Run: java wallpaperserver.WallpaperServer [port [folder]], then point the app at
// it with -Dwallpaper.url=http://localhost:port/get_wallpaper.php.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class WallpaperServer {

    public static HttpServer start(int port, File folder) throws IOException {
        if (folder == null) folder = generate(6);
        final File[] images = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        Arrays.sort(images);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get_wallpaper.php", exchange -> {
            StringBuilder json = new StringBuilder("{\"payload\":[");
            for (int i = 0; i < images.length; i++)
                json.append(i > 0 ? "," : "").append("{\"value\":\"http://")
                        .append(exchange.getRequestHeaders().getFirst("Host"))
                        .append("/wallpapers/").append(images[i].getName()).append("\"}");
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes("UTF-8"));
        });
        server.createContext("/wallpapers/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/wallpapers/".length());
            for (File image : images)
                if (image.getName().equals(name)) {
                    send(exchange, 200, name.endsWith("png") ? "image/png" : "image/jpeg", Files.readAllBytes(image.toPath()));
                    return;
                }
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        });
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static File generate(int count) throws IOException {
        File folder = Files.createTempDirectory("wallpapers").toFile();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(i / (float) count, 0.7f, 0.9f);
            for (int y = 0; y < image.getHeight(); y++)
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
            ImageIO.write(image, "png", new File(folder, String.format("hd_%02d.png", i + 1)));
        }
        return folder;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? new File(args[1]) : null);
        System.out.println("http://localhost:" + port + "/get_wallpaper.php");
    }
}

/*
 * Stand-in for the channel server that HomeActivity asks for its list, on loopback:
 * POST /api/by_country/<country> with the form username and password answers <country>.json of its folder.
 * Run: java stubs/server/ChannelServer.java <port> <username> <password> [folder, stubs/server]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class ChannelServer {

	public static HttpServer start(int port, final String username, final String password, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/by_country/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				List<String> form = Arrays.asList(new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&"));
				String country = exchange.getRequestURI().getPath().substring("/api/by_country/".length());
				File data = new File(folder, country + ".json");
				byte[] body = new byte[0];
				int status = 200;
				if (!form.contains("username=" + URLEncoder.encode(username, "UTF-8")) || !form.contains("password=" + URLEncoder.encode(password, "UTF-8")))
					status = 401;
				else if (!data.isFile())
					status = 404;
				else
					body = Files.readAllBytes(data.toPath());
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], args[2], new File(args.length > 3 ? args[3] : "stubs/server"));
		System.out.println("Channel server on http://localhost:" + args[0] + "/api/by_country/");
	}
}

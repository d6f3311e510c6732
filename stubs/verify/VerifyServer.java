// Stand-in for the real-name verification service: HTTPS on 127.0.0.1:443, POST /auth/Check.
import com.sun.net.httpserver.*;
import java.net.*;
import java.time.*;
import java.util.*;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

public class VerifyServer {
    public static void main(String[] args) throws Exception {
        System.setProperty("javax.net.ssl.keyStore", "stubs/verify/verify.p12");
        System.setProperty("javax.net.ssl.keyStorePassword", "verifypass");
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/auth/Check", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
            byte[] body = check(form).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Listening on 127.0.0.1:443");
    }

    static String check(Map<String, String> form) {
        for (String field : new String[]{"bizId", "uid", "idName", "idNum"}) {
            if (form.getOrDefault(field, "").isEmpty()) return "{\"code\":1,\"msg\":\"no " + field + "\"}";
        }
        String id = form.get("idNum");
        try {
            if (!id.matches("\\d{17}[\\dX]")) throw new DateTimeException(id);
            LocalDate birth = LocalDate.parse(id.substring(6, 14), BASIC_ISO_DATE);
            return "{\"code\":0,\"data\":{\"status\":0,\"isAdult\":" + !birth.plusYears(18).isAfter(LocalDate.now()) + "}}";
        } catch (DateTimeException e) {
            return "{\"code\":2,\"msg\":\"bad idNum\"}";
        }
    }
}

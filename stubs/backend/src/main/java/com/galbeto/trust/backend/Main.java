// Stand-in for the app's backend (entry point): starts the REST API and the chat WebSocket on 127.0.0.1 with the
// data dir they share. Options: --http-port N (8080), --ws-port N (8081), --ws-path P (/chat), --data DIR (or a
// bare DIR argument; target/backend-data), --public-url URL (http://localhost:<http port>, the start of the file
// URLs the beans carry), --skew SECONDS (300, how far a signed timestamp may be from the server's clock).
package com.galbeto.trust.backend;

import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public final class Main {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private Main() {
    }

    static synchronized void log(String line) {
        System.out.println(LocalTime.now().format(TIME) + " [trust-backend] " + line);
        System.out.flush();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = 8080;
        int wsPort = 8081;
        String wsPath = "/chat";
        String data = "target/backend-data";
        String publicUrl = null;
        long skew = 300;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (!a.startsWith("--")) {
                data = a;
                continue;
            }
            if (i + 1 >= args.length) usage("missing value for " + a);
            String v = args[++i];
            switch (a) {
                case "--http-port":
                    httpPort = Integer.parseInt(v);
                    break;
                case "--ws-port":
                    wsPort = Integer.parseInt(v);
                    break;
                case "--ws-path":
                    wsPath = v.startsWith("/") ? v : "/" + v;
                    break;
                case "--data":
                    data = v;
                    break;
                case "--public-url":
                    publicUrl = v.replaceAll("/+$", "");
                    break;
                case "--skew":
                    skew = Long.parseLong(v);
                    break;
                default:
                    usage("unknown option " + a);
            }
        }
        if (publicUrl == null) publicUrl = "http://localhost:" + httpPort;
        String host = "127.0.0.1";

        Store store = new Store(Path.of(data).toAbsolutePath(), publicUrl);
        ApiServer api = new ApiServer(store, host, httpPort, skew);
        ChatSocket chat = new ChatSocket(store, host, wsPort, wsPath);
        api.setChat(chat);
        api.start();
        chat.start();
        log("REST API on http://" + host + ":" + httpPort + " (files at " + publicUrl + "/files/), data in "
                + store.dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            chat.shutdown();
            api.stop();
            synchronized (store) {
                store.saveIfChanged();
            }
            log("stopped");
        }));
    }

    private static void usage(String problem) {
        System.err.println(problem);
        System.err.println("usage: run.sh [--http-port N] [--ws-port N] [--ws-path /chat] [--data DIR | DIR]"
                + " [--public-url URL] [--skew SECONDS]");
        System.exit(2);
    }
}

package com.braverex.stubs;

import com.braverex.stub.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IP location service that the connection monitor posts to (form field
 * "ipAndress"; the answer is shown as it comes). It answers from the address itself: the
 * special-use block an IPv4 address lies in, or, for a public address, the host name that a
 * reverse lookup on this machine gives.
 */
public final class IpLocationServer {
    private IpLocationServer() {
    }

    /** Serves the lookup on the local stand-in host; the address it returns goes to ServerConfig.ipLookupUrl. */
    public static String start() throws Exception {
        LocalServer.handle("/iplocation", exchange -> LocalServer.reply(exchange, answer(read(exchange.getRequestBody()))));
        return LocalServer.url("/iplocation");
    }

    /** The answer for one posted form body. */
    public static String answer(String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("ipAndress")) {
                try {
                    return locate(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")) + "\n";
                } catch (IOException e) {
                    break;
                }
            }
        }
        return "No address\n";
    }

    static String locate(String ip) {
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return "Not an IPv4 address";
        }
        int a, b;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) {
                    return "Not an IPv4 address";
                }
            }
            a = Integer.parseInt(parts[0]);
            b = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return "Not an IPv4 address";
        }
        int c = Integer.parseInt(parts[2]);
        if (a == 10 || (a == 172 && b >= 16 && b <= 31) || (a == 192 && b == 168)) {
            return "Private network";
        } else if (a == 127) {
            return "This device (loopback)";
        } else if (a == 169 && b == 254) {
            return "Link-local network";
        } else if (a == 100 && b >= 64 && b <= 127) {
            return "Carrier network (shared address space)";
        } else if (a == 0) {
            return "Unspecified address";
        } else if (a >= 224 && a <= 239) {
            return "Multicast group";
        } else if (a >= 240) {
            return "Reserved address";
        } else if ((a == 192 && b == 0 && c == 2) || (a == 198 && b == 51 && c == 100) || (a == 203 && b == 0 && c == 113)) {
            return "Documentation range";
        }
        try {
            String host = InetAddress.getByName(ip).getCanonicalHostName();
            return host.equals(ip) ? "Public address" : "Public address, host " + host;
        } catch (IOException e) {
            return "Public address";
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

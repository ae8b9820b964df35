/*
 * Adapter for okhttp's TLS setup that acts only on sockets Conscrypt itself created. The support
 * check defers to ConscryptVersionCheck, and each per-socket method first confirms the socket
 * belongs to Conscrypt.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import org.conscrypt.Conscrypt;

/**
 * The TLS socket adapter of Conscrypt sockets: session tickets on, and the ALPN protocols offered
 * by name (HTTP/1.0 is never offered).
 */
public final class ConscryptTlsAdapter implements TlsSocketAdapter {

    @Override
    public boolean isSupported() {
        return ConscryptVersionCheck.isAvailable();
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        // Sockets from other providers yield null, meaning this adapter knows of no negotiated
        // protocol.
        return matchesSocket(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
        // Sockets from other providers are left untouched.
        if (!matchesSocket(socket)) {
            return;
        }
        Conscrypt.setUseSessionTickets(socket, true);
        ArrayList<String> names = new ArrayList<>();
        for (Protocol protocol : protocols) {
            // ALPN has no identifier for HTTP/1.0, so it is filtered out. The other names are each
            // Protocol's toString, such as http/1.1 or h2.
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        // List order is kept, so the server sees the caller's order of preference.
        Conscrypt.setApplicationProtocols(socket, names.toArray(new String[0]));
    }
}

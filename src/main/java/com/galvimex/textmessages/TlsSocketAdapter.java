/*
 * Contract for one TLS provider: isSupported and matchesSocket tell whether the provider applies,
 * configureTlsExtensions prepares a socket for a hostname, and getSelectedProtocol reads the
 * negotiated protocol.
 */
package com.galvimex.textmessages;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Sets the TLS extensions (session tickets, ALPN protocols) of a provider's sockets and reads the
 * protocol the server picked.
 */
public interface TlsSocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols);
}

/*
 * A provider test paired with a maker: isSupported tells whether createAdapter can serve a socket
 * of this provider.
 */
package com.galvimex.textmessages;

import javax.net.ssl.SSLSocket;

/**
 * Makes a TLS socket adapter for the sockets of one TLS provider.
 */
public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket socket);

    TlsSocketAdapter createAdapter(SSLSocket socket);
}

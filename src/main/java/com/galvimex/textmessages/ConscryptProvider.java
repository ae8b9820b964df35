package com.galvimex.textmessages;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptProvider implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        // True only when Conscrypt is available and this particular socket is a Conscrypt socket.
        return ConscryptVersionCheck.isAvailable() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final TlsSocketAdapter createAdapter(SSLSocket socket) {
        return new ConscryptTlsAdapter();
    }
}

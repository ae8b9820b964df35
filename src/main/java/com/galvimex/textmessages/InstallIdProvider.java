/*
 * Exposes one call that returns both installation ids together in an immutable InstallIds value,
 * whose two fields are set only in its constructor.
 */
package com.galvimex.textmessages;

/**
 * Source of the ids that identify this installation of the app.
 */
public interface InstallIdProvider {
    InstallIds getInstallIds();

    /**
     * The installation id; the Firebase installation id may be null when it is unknown.
     */
    final class InstallIds {
        public final String installationId;
        public final String firebaseInstallationId;

        public InstallIds(String installationId, String firebaseInstallationId) {
            this.installationId = installationId;
            this.firebaseInstallationId = firebaseInstallationId;
        }
    }
}

package cct;

import com.google.firebase.encoders.DataEncoder;

/**
 * Sends batches of events to the log server, writing each body with the encoder.
 */
public final class CctBackend {

    public final DataEncoder encoder;

    public final int readTimeout;

    /**
     * Holds only these two values, kept as passed.
     */
    public CctBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}

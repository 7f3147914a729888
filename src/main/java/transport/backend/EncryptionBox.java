package transport.backend;

/**
 * How the samples of a description are encrypted. An ivSize of 0 means that every sample uses the
 * constant defaultIv.
 */
public final class EncryptionBox {

    public final boolean encrypted;

    public final int ivSize;

    public final byte[] defaultIv;

    /**
     * With ivSize 0, defaultIv must be set, because samples carry no IV of their own.
     */
    public EncryptionBox(boolean encrypted, int ivSize, byte[] defaultIv) {
        this.encrypted = encrypted;
        this.ivSize = ivSize;
        this.defaultIv = defaultIv;
    }
}

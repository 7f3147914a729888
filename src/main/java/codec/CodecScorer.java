package codec;

/**
 * Takes Object, so implementations cast to the codec type they expect.
 */
public interface CodecScorer {

    /**
     * Scores a codec; a higher score is a better codec.
     */
    int score(Object codecInfo);
}

package extractor;

import media.Format;

import parsing.ParsableBytes;

/**
 * Receives a track's format and then its sample data.
 */
public interface SampleOutput {

    /**
     * Takes media.Format, not format.MediaFormat, so all format fields are passed.
     */
    void format(Format format);

    /**
     * Reads length bytes from data, from its position on.
     */
    void sampleData(int length, ParsableBytes data);
}

package retry;

import java.io.IOException;

/**
 * One try at sending a request.
 */
public interface Attempt {

    /**
     * Throws IOException when this try fails.
     */
    Object sendRequest(Object request) throws IOException;
}

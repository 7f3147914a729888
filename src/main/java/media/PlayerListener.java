/*
 * Callback for player errors and for the first rendered frame.
 */
package media;

/**
 * Receives player events.
 */
public interface PlayerListener {

    void onPlayerError(PlayerException error);

    void onRenderedFirstFrame();
}

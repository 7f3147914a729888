/*
 * Restores a MediaItem with a star rating from nested Bundles and prints it, then fills an
 * EventDatabase with events of several ages and runs a clean-up task over them.
 */
import android.os.Bundle;

import media.MediaItem;
import media.MediaMetadata;
import media.Rating;
import media.StarRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.EventDatabase;
import storage.StoreConfig;

import transport.backend.TaskDispatcher;

// Uses the library as a caller would; run it with: mvn -q -B test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Bundle stars = new Bundle();
        // Type 2 picks StarRating; no max_stars is put, so maxStars takes the restorer's default,
        // which BundleRestoreTest expects to be 5.
        stars.putInt(Rating.KEY_RATING_TYPE, 2);
        stars.putFloat(StarRating.KEY_STAR_RATING, 4f);
        Bundle metadata = new Bundle();
        metadata.putCharSequence(MediaMetadata.KEY_TITLE, "Morning Song");
        metadata.putBundle(MediaMetadata.KEY_USER_RATING, stars);
        Bundle bundle = new Bundle();
        bundle.putString(MediaItem.KEY_MEDIA_ID, "song-7");
        bundle.putBundle(MediaItem.KEY_MEDIA_METADATA, metadata);
        MediaItem item = (MediaItem) MediaItem.CREATOR.fromBundle(bundle);
        StarRating rating = (StarRating) item.mediaMetadata.userRating;
        System.out.println("Restored item " + item.mediaId + ": \"" + item.mediaMetadata.title + "\", rated "
                + rating.starRating + " of " + rating.maxStars + " stars");

        long now = System.currentTimeMillis();
        // The clock always returns the same now, so the event ages below are measured against the
        // time the store sees.
        EventDatabase store = new EventDatabase(RuntimeEnvironment.getApplication(), null, () -> now, new StoreConfig(86_400_000));
        // Adds context 1 first so that the events' context_id refers to an existing row.
        store.getDatabase().execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL)");
        // Ages of three days, two days and one minute; against the one-day maxAgeMs only the first
        // two are older.
        for (long ageMs : new long[]{3 * 86_400_000L, 2 * 86_400_000L, 60_000}) {
            store.getDatabase().execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 'player', ?)",
                    new Object[]{now - ageMs});
        }
        System.out.println("Events removed by the clean-up: " + new TaskDispatcher(25, store).execute());
        store.close();
    }
}

/*
 * Delivers a queued listener event to an AnalyticsListener, with the int kind chosen at
 * construction selecting a branch of invoke. Each branch casts the target and calls only getClass
 * on it, so the work done is the cast plus a dereference of the listener. onIterationFinished
 * casts its target in the same way and does not read the FlagSet. The only state is the kind,
 * which is final.
 */
package analytics;

import common.FlagSet;

import listeners.IterationFinishedEvent;
import listeners.ListenerEvent;

public final class AnalyticsEvent implements ListenerEvent, IterationFinishedEvent {

    /**
     * Fixed at construction and read only by invoke to pick a switch branch; the labelled values
     * run from 0 to 28.
     */
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        // The cast comes before the switch, so a target that is not an AnalyticsListener throws
        // ClassCastException whatever the kind.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 0:
                // getClass on a null listener throws NullPointerException; on any other listener
                // it only returns the class, and the same holds for every branch below.
                listener.getClass();
                return;
            case 1:
                listener.getClass();
                return;
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            // Case 16 shares its body with default, so a kind below 0 or above 28 takes this path.
            case 16:
            default:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            case 21:
                listener.getClass();
                return;
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 27:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
        }
    }

    @Override
    public void onIterationFinished(Object obj, FlagSet flags) {
        // Only the cast happens here, so a target of the wrong type fails with ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) obj;
    }
}

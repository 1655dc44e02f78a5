/*
 * Two boolean queries, isEnabled and hasPending, for callers to poll.
 */
package app.recycling;

public interface ToggleSource {
    boolean isEnabled();
    boolean hasPending();
}

/*
 * Callbacks for changes to the session's items: one for a single addition, and one for any other
 * change.
 */
package upload;

public interface ListListener {
    void onItemAdded();

    void onListChanged();
}

package i1;

public interface ListListener {
    void onItemAdded();

    void onListChanged();
}

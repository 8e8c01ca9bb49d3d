package unnamed;

/** Told when a Play services client connects or its connection is suspended. */
public interface ConnectionListener {
    void connect();

    void disconnect();
}

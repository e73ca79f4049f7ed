// Stand-in for a crash log store: takes timestamped log lines, gives them back, clears them.
package listeners;

public interface EventListener {
    void write(String name, long time);

    String getContents();

    void clear();
}

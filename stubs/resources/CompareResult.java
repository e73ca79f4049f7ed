// Stand-in for the outcome of comparing two lookups: both values and the chosen side (-1, 1, or 0 for none).
package resources;

public final class CompareResult {
    public int resourceId;
    public int flagValue;
    public int selection = 0;
}

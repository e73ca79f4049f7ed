// Stand-in for a component supplier (javax.inject.Provider-like): gives a value on request.
package suppliers;

public interface ValueSupplier {
    Object get();
}

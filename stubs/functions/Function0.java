// Stand-in for Kotlin's Function0: a function of no arguments.
package functions;

public interface Function0 {
    Object invoke();
}

// Stand-in for Kotlin's Continuation: what a coroutine body resumes when it completes.
package support;

public interface Continuation {
}

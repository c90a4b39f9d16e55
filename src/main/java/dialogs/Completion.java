/*
 * Callback run when a prompt or a chain of prompts has finished.
 */
package dialogs;

public interface Completion {
    void onComplete();
}

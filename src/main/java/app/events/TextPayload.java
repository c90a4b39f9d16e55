/*
 * Holds one text string, replaceable through the public field.
 */
package app.events;

public final class TextPayload {
    
    public String text;
    
    public TextPayload(String text) {
        this.text = text;
    }
}

/*
 * Turns text smileys, and written code points such as U+1F642, into emoji characters. A static
 * table maps regular expressions to replacement strings and is filled once when the class loads.
 * replaceEmoticons then runs every pattern over the input in turn, and encode is the same
 * operation under another name.
 */
package app.device;

import java.util.Map;

public final class EmojiMapper {

    /**
     * Keys are regular expressions, not literal text, so characters such as ) and | are escaped.
     * ArrayMap does not keep insertion order, so the patterns run in the map's own order rather
     * than the order of the put calls below.
     */
    public static androidx.collection.ArrayMap<String, String> EMOJI_MAP = new androidx.collection.ArrayMap<>();

    /**
     * The backslash escapes the plus, so this pattern matches the literal text U+1F642 in a
     * message.
     */
    public static final String PLAIN_EMOJI_SMILE = "U\\+1F642";
    public static final String PLAIN_EMOJI_GRIN = "U\\+1F600";
    public static final String PLAIN_EMOJI_WINK = "U\\+1F609";
    public static final String PLAIN_EMOJI_SURPRISED = "U\\+1F62F";
    public static final String PLAIN_EMOJI_ZIP_MOUTH = "U\\+1F910";
    public static final String PLAIN_EMOJI_TASTE_LIKE = "U\\+1F61B";
    public static final String PLAIN_EMOJI_CRYING = "U\\+1F622";
    public static final String PLAIN_EMOJI_BLUSH = "U\\+1F633";
    public static final String PLAIN_EMOJI_PANIC = "U\\+1F631";
    public static final String PLAIN_EMOJI_DEVIL = "U\\+1F608";
    public static final String PLAIN_EMOJI_KISS = "U\\+1F617";
    public static final String PLAIN_EMOJI_CANDY = "U\\+1F36C";
    public static final String PLAIN_EMOJI_NEUTRAL = "U\\+1F610";
    public static final String PLAIN_EMOJI_TIRED = "U\\+1F62B";
    public static final String PLAIN_EMOJI_SLEEPING = "U\\+1F634";
    public static final String PLAIN_EMOJI_CRYING_LOUD = "U\\+1F62D";
    public static final String PLAIN_EMOJI_ANGRY = "U\\+1F620";
    public static final String PLAIN_EMOJI_CHILLY = "U\\+1F975";


    static {
        // Map smiley identifiers (regex patterns) to emojis.
        EMOJI_MAP.put(":\\)", "\uD83D\uDE42");
        EMOJI_MAP.put(":D", "\uD83D\uDE00");
        EMOJI_MAP.put(";\\)", "\uD83D\uDE09");
        EMOJI_MAP.put(":O", "\uD83D\uDE2F");
        EMOJI_MAP.put(":X", "\uD83E\uDD10");
        EMOJI_MAP.put(":P", "\uD83D\uDE1B");
        EMOJI_MAP.put(":'\\(", "\uD83D\uDE22");
        EMOJI_MAP.put("8o\\|", "\uD83D\uDE33");
        EMOJI_MAP.put(":'\\|", "\uD83D\uDE31");
        EMOJI_MAP.put(":S", "\uD83D\uDE08");
        EMOJI_MAP.put(":-\\*", "\uD83D\uDE17");
        EMOJI_MAP.put(":B", "\uD83C\uDF6C");
        EMOJI_MAP.put(":\\|", "\uD83D\uDE10");
        EMOJI_MAP.put("\\|-\\(", "\uD83D\uDE2B");
        EMOJI_MAP.put("\\|-\\)", "\uD83D\uDE34");
        EMOJI_MAP.put("<O", "\uD83D\uDE2D");
        EMOJI_MAP.put("\\]\\:\\)", "\uD83D\uDE20");
        EMOJI_MAP.put("\\(\\:\\|", "\uD83E\uDD75");

        // Allow unicode identifiers to be replaced as well.
        EMOJI_MAP.put(PLAIN_EMOJI_SMILE, "\uD83D\uDE42");
        EMOJI_MAP.put(PLAIN_EMOJI_GRIN, "\uD83D\uDE00");
        EMOJI_MAP.put(PLAIN_EMOJI_WINK, "\uD83D\uDE09");
        EMOJI_MAP.put(PLAIN_EMOJI_SURPRISED, "\uD83D\uDE2F");
        EMOJI_MAP.put(PLAIN_EMOJI_ZIP_MOUTH, "\uD83E\uDD10");
        EMOJI_MAP.put(PLAIN_EMOJI_TASTE_LIKE, "\uD83D\uDE1B");
        EMOJI_MAP.put(PLAIN_EMOJI_CRYING, "\uD83D\uDE22");
        EMOJI_MAP.put(PLAIN_EMOJI_BLUSH, "\uD83D\uDE33");
        EMOJI_MAP.put(PLAIN_EMOJI_PANIC, "\uD83D\uDE31");
        EMOJI_MAP.put(PLAIN_EMOJI_DEVIL, "\uD83D\uDE08");
        EMOJI_MAP.put(PLAIN_EMOJI_KISS, "\uD83D\uDE17");
        EMOJI_MAP.put(PLAIN_EMOJI_CANDY, "\uD83C\uDF6C");
        EMOJI_MAP.put(PLAIN_EMOJI_NEUTRAL, "\uD83D\uDE10");
        EMOJI_MAP.put(PLAIN_EMOJI_TIRED, "\uD83D\uDE2B");
        EMOJI_MAP.put(PLAIN_EMOJI_SLEEPING, "\uD83D\uDE34");
        EMOJI_MAP.put(PLAIN_EMOJI_CRYING_LOUD, "\uD83D\uDE2D");
        EMOJI_MAP.put(PLAIN_EMOJI_ANGRY, "\uD83D\uDE20");
        EMOJI_MAP.put(PLAIN_EMOJI_CHILLY, "\uD83E\uDD75");
    }

    /** Same as replaceEmoticons: the text a message is sent with (MessagingFragment's name). */
    public static String encode(String input) {
        return replaceEmoticons(input);
    }

    public static String replaceEmoticons(String input) {
        for (Map.Entry<String, String> emoji : EMOJI_MAP.entrySet()) {
            // replaceAll compiles the key as a regex on each pass. The values contain no dollar
            // sign or backslash, so they are inserted unchanged. Example: "hi :)" matches the :)
            // key and becomes "hi " followed by that key's emoji. A null input throws
            // NullPointerException on the first pass.
            input = input.replaceAll(emoji.getKey(), emoji.getValue());
        }
        return input;
    }
}
